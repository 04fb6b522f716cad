/*
 * Serves Ly_doc_restrito_curso rows, each pairing a DOC with a CURSO, and looks up
 * LY_DOCUMENTOS_INGRESSO entries as generic maps. listar adds the document and course names to
 * each row. buscaDocumentos searches by a name substring and an exact code. No extra validation
 * rule is added.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoDocRestritoCursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_doc_restrito_curso;
import techne.lyceum.util.Validacoes;

@Service("servicoDocRestritoCursoDAO")
public class ServicoDocRestritoCursoDAOImpl extends ServicoDocRestritoCursoDAOBase implements ServicoDocRestritoCursoDAO {

	@Override
	public List<Ly_doc_restrito_curso> listar(String curso, String documento) {
		// The inner joins leave out rows whose CURSO has no VW_CURSO match or whose DOC has no
		// LY_DOCUMENTOS_INGRESSO match.
		String sql = new String(
				"SELECT DRC.* , DC.NOME as NOME_DOC,C.NOME as NOME_CURSO FROM LY_DOC_RESTRITO_CURSO DRC " +
				"INNER JOIN VW_CURSO C ON DRC.CURSO = C.CURSO " +
				"INNER JOIN LY_DOCUMENTOS_INGRESSO DC ON DRC.DOC = DC.DOC " +
				"WHERE 1=1 ");
		DataMap params = new DataMap();
		
		// Empty filters are skipped; with both empty, every joined row is returned.
		if (!Validacoes.ehNullOuVazio(curso)) { 
			sql += "AND C.CURSO = :curso ";
			params.put("curso", curso);	
		}
		
		if(!Validacoes.ehNullOuVazio(documento)) {
			sql += " AND DC.DOC = :documento ";
			params.put("documento", documento);
		}
		
		sql += "ORDER BY DRC.DOC, DRC.CURSO";
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_doc_restrito_curso.class);
	}

	@Override
	protected void validarOperacao(Ly_doc_restrito_curso entidadeVelha, Ly_doc_restrito_curso entidadeNova, OperacaoDAO operacao) {
	}

	@Override
	public List<DataMap> buscaDocumentos(String nomeDocumento, String codDocumento) {
		String sql = "SELECT DOC, NOME FROM ly_documentos_ingresso WHERE 1=1 ";

		DataMap params = new DataMap();

		// The name matches as a substring, e.g. 'RG' becomes '%RG%'; the code must match exactly.
		if (!Validacoes.ehNullOuVazio(nomeDocumento)) {
			sql += " AND NOME like :nomeDocumento ";
			params.put("nomeDocumento", new StringBuilder("%").append(nomeDocumento).append("%").toString());
		}

		if (!Validacoes.ehNullOuVazio(codDocumento)) {
			sql += " AND DOC = :codDocumento ";
			params.put("codDocumento", codDocumento);
		}

		return getRepositorio().buscarSqlMap(sql, params);
	}

}
