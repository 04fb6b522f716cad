/*
 * Spring service that stores and reads uploaded résumé files in LY_MINI_CURRICULO. Writes go
 * through the inherited DAO base, and its validarOperacao hook is overridden here to limit which
 * file extensions are accepted on insert and update. Reads look up a record by person and return
 * either the entity or a DataMap with "data", "fileName" and "contentType" keys. Only
 * obterDocMiniCurriculo adds the extension to "fileName"; baixarMiniCurriculo returns the bare
 * name. The list query joins LY_PESSOA and adds a filter for each non-empty argument.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoMiniCurriculoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_mini_curriculo;
import techne.lyceum.util.Formatador;

@Service("servicoMiniCurriculoDAO")
public class ServicoMiniCurriculoDAOImpl extends ServicoMiniCurriculoDAOBase implements ServicoMiniCurriculoDAO
{

	@Override
	protected void validarOperacao(Ly_mini_curriculo entidadeVelha, Ly_mini_curriculo entidadeNova, OperacaoDAO operacao)
	{
		 // Extensions are compared without regard to case, so "PDF" and "Docx" pass and "xls" is
		 // rejected. The extension must be set on insert and on update, because equalsIgnoreCase
		 // is called on it directly. Deletions skip this check.
		 if((operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO) )
				 && !(entidadeNova.getExtensao().equalsIgnoreCase("pdf")
				 || entidadeNova.getExtensao().equalsIgnoreCase("doc") 
				 || entidadeNova.getExtensao().equalsIgnoreCase("docx")
				 || entidadeNova.getExtensao().equalsIgnoreCase("txt")
				 || entidadeNova.getExtensao().equalsIgnoreCase("xlsx"))){
			 
			throw new LyceumException("Formato não permitido. Os permitido são: DOC, DOCX, PDF, XLSX e TXT");
		 }
	}

	/**
	 * Validates that pessoa is given, then expects at most one row for that person.
	 */
	@Override
	public Ly_mini_curriculo buscarMiniCurriculoPorPessoa(Long pessoa)
	{
		Validacoes.validarCampoObrigatorio(pessoa, "Pessoa");
		DataMap param = new DataMap();
		param.put("pessoa", pessoa);
		String sql = "SELECT * FROM LY_MINI_CURRICULO WHERE PESSOA = :pessoa";
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_mini_curriculo.class);
	}
	
	@Override
	@Transactional
	public DataMap obterDocMiniCurriculo(Long pessoa)
	{
		Validacoes.validarCampoObrigatorio(pessoa, "Pessoa");
		DataMap param = new DataMap();
		param.put("pessoa", pessoa);
		String sql = "SELECT * FROM LY_MINI_CURRICULO WHERE PESSOA = :pessoa";
		Ly_mini_curriculo retorno = (Ly_mini_curriculo) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_mini_curriculo.class);		
		
		DataMap miniCurriculo = new DataMap();		
		// When no row exists, an empty map is returned rather than null. "contentType" holds the
		// raw extension, not a MIME type. For nome "cv" and extensao "pdf", "fileName" becomes
		// "cv.pdf".
		if(!Validacoes.ehNullOuVazio(retorno)) 
		{
			miniCurriculo.put("data", retorno.getDocumento_curriculo());
			miniCurriculo.put("fileName", (retorno.getNome() + "." + retorno.getExtensao()));
			miniCurriculo.put("contentType", retorno.getExtensao());
		}
		
		return miniCurriculo;
	}
	
	@Override
	public boolean existeMiniCurriculoPorPessoa(Long pessoa)
	{
		Validacoes.validarCampoObrigatorio(pessoa, "Pessoa");
		DataMap param = new DataMap();
		param.put("pessoa", pessoa);
		String sql = "SELECT 1 FROM LY_MINI_CURRICULO WHERE PESSOA = :pessoa";
		Boolean retorno = getRepositorio().existeRegistroSql(sql, param);
		
		// A null result is replaced with false so that returning it as a primitive boolean cannot
		// fail on unboxing.
		if (Validacoes.ehNullOuVazio(retorno))
		{
			retorno = false;
		}
		
		return retorno;
	}
	
	@Override
	public List<Ly_mini_curriculo> listarCurriculosPessoas(String pessoa, String oferta, String concurso, String somenteCandidato)
	{
		StringBuilder sql = new StringBuilder("SELECT ");
				      sql.append(" mc.CURRICULO_DESC, ");
				      sql.append(" mc.PESSOA, ");
				      sql.append(" mc.DOCUMENTO_CURRICULO, ");
				      // The file name and extension are concatenated with the T-SQL + operator and
				      // returned in the NOME column. NOME_PESSOA uses the abbreviated name unless
				      // it is null or empty, and otherwise uses the full name.
				      sql.append(" (mc.NOME + '.' + mc.EXTENSAO) AS NOME, ");
				      sql.append(" mc.EXTENSAO, ");
				      sql.append(" ISNULL(NULLIF(p.NOME_ABREV, ''), P.NOME_COMPL) AS NOME_PESSOA ");
				      sql.append(" FROM LY_MINI_CURRICULO mc ");
				      sql.append(" INNER JOIN LY_PESSOA p ON p.PESSOA = mc.PESSOA ");
				      sql.append(" WHERE mc.DOCUMENTO_CURRICULO IS NOT NULL");
		
		DataMap param = new DataMap();
		
		// Each filter is appended only when its argument is non-empty, so an empty argument adds
		// no condition. Filters that are present combine with AND.
		if(!Validacoes.ehNullOuVazio(pessoa)) 
		{
			sql.append(" AND (mc.PESSOA = :pessoa OR :pessoa IS NULL) ");
			param.put("pessoa", pessoa);
		}
		
		if(!Validacoes.ehNullOuVazio(concurso)) 
		{
			// Keeps people who have a candidate row in the given concurso.
			sql.append(" AND (mc.PESSOA IN (SELECT PESSOA FROM LY_CANDIDATO WHERE CONCURSO = :concurso) OR :concurso IS NULL) ");	
			param.put("concurso", concurso);
		}
		
		if(!Validacoes.ehNullOuVazio(oferta)) 
		{
			// Keeps people who are candidates in any concurso that has a course offering with the
			// given oferta code.
			sql.append(" AND (mc.PESSOA IN (SELECT PESSOA FROM LY_CANDIDATO can ") 
			   .append(" INNER JOIN LY_CONCURSO con ON con.CONCURSO = can.CONCURSO ") 
			   .append(" INNER JOIN LY_OFERTA_CURSO ofc ON ofc.CONCURSO = con.CONCURSO AND ofc.OFERTA_DE_CURSO = :oferta) OR :oferta IS NULL) ");
			param.put("oferta", oferta);
		}
		
		
		// The flag string is parsed by Formatador.stringToBoolean. When true, the results are
		// limited to people who have any LY_CANDIDATO row.
		if(!Validacoes.ehNullOuVazio(somenteCandidato) && Formatador.stringToBoolean(somenteCandidato))
		{
			sql.append(" AND mc.PESSOA IN (SELECT PESSOA FROM LY_CANDIDATO)");
		}
		
		return getRepositorio().buscarSQLDTO(sql.toString(), param, Ly_mini_curriculo.class);
	}

	@Override
	public DataMap baixarMiniCurriculo(String pessoa)
	{
		Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");
		
		DataMap arquivo = new DataMap();			
		byte[] conteudoArquivo = null;
		String nomeArquivo = null;
		String tipoArquivo = null;

		StringBuilder sql = new StringBuilder("SELECT * FROM LY_MINI_CURRICULO WHERE 1=1");
		DataMap parameters = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(pessoa)) {
			sql.append(" AND PESSOA = :pessoa ");
			parameters.put("pessoa", pessoa);
		}
		
		// If no row is found, an empty map is returned. Unlike obterDocMiniCurriculo, "fileName"
		// here holds the stored name without the extension.
		Ly_mini_curriculo miniCurriculo = (Ly_mini_curriculo) getRepositorio().buscarResultadoUnicoSQLDTO(sql.toString(), parameters, Ly_mini_curriculo.class);		
		if(!Validacoes.ehNullOuVazio(miniCurriculo)) {
			conteudoArquivo = miniCurriculo.getDocumento_curriculo();
			nomeArquivo = miniCurriculo.getNome();
			tipoArquivo = miniCurriculo.getExtensao();
			
			arquivo.put("data", conteudoArquivo);
			arquivo.put("fileName", nomeArquivo);
			arquivo.put("contentType", tipoArquivo);
		}
		return arquivo;
	}
}
