/*
 * Reads and validates per-student service notices in LY_AVISO_SERVICO. The listing methods build
 * SQL with named parameters and run it through the inherited repository. listarAvisos and
 * buscaUsuario append one AND clause for each filter that is not empty. On inserts and changes,
 * validarOperacao checks the required fields and dates, and posOperacao fills MENSAGEMREDUZIDA
 * with a shortened copy of MENSAGEM.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoAvisoServicoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aviso_servico;
import techne.lyceum.util.Validacoes;

@Service("servicoAvisoServicoDAO")
public class ServicoAvisoServicoDAOImpl extends ServicoAvisoServicoDAOBase implements ServicoAvisoServicoDAO {

	@Autowired
	ServicoData servicoData;
	
	@Override
	public List<DataMap> listarAvisosServico(String aluno) {

		Map<String, Object> params = new HashMap<String, Object>();

		// Notices come back with the latest start date first.
		StringBuilder sql = new StringBuilder(
				"SELECT AVISO, DTINI, DTFIM, USUARIO, MENSAGEM, ALUNO FROM LY_AVISO_SERVICO WHERE ALUNO = :codAluno ORDER BY DTINI DESC ");
		
		params.put("codAluno", aluno);

		return (List<DataMap>) getRepositorio().buscarSqlMap(sql.toString(), params);
		
	}

	@Override
	public List<DataMap> listarAvisosServicoPorData(String aluno) {

		Map<String, Object> params = new HashMap<String, Object>();

		StringBuilder sql = new StringBuilder(
				"SELECT MENSAGEM FROM LY_AVISO_SERVICO WHERE ALUNO = :codAluno AND DTINI <= :data AND (DTFIm is null or DTFIM >= :data ) ");
		
		// A notice is active when it started on or before today and has no end or ends today or
		// later: with today the 10th, DTINI 5th and DTFIM 10th is returned, but DTFIM 9th is not.
		params.put("data", servicoData.getDataCorrenteSemHoraDate());
		params.put("codAluno", aluno);

		return (List<DataMap>) getRepositorio().buscarSqlMap(sql.toString(), params);
	}

	@Override
	public List<Ly_aviso_servico> listarAvisos(String aluno, String aviso, Date dtIni, Date dtFim, String usuario)
	{
		// WHERE 1=1 lets every filter begin with AND in any combination; the LEFT JOINs keep
		// notices whose student or user has no row, leaving nomeAluno or nomeUsuario null.
		StringBuilder sql = new StringBuilder(
				"SELECT \r\n" + 
				"  ase.*\r\n" + 
				"  ,a.NOME_COMPL nomeAluno\r\n" + 
				"  ,u.NOME nomeUsuario\r\n" +
				"FROM \r\n" + 
				"  LY_AVISO_SERVICO ase\r\n" + 
				"LEFT JOIN LY_ALUNO a\r\n" + 
				"  on a.ALUNO = ase.ALUNO\r\n" +
				"LEFT JOIN HD_USUARIO u\r\n" + 
				"  on u.USUARIO = ase.USUARIO\r\n" + 
				"WHERE 1=1\r\n"
				);

		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql.append(" AND ase.ALUNO = :aluno ");
			param.put("aluno", aluno);
		}
		if (!Validacoes.ehNullOuVazio(aviso)) {
			sql.append(" AND ase.AVISO = :aviso ");
			param.put("aviso", aviso);
		}
		if (!Validacoes.ehNullOuVazio(dtIni)) {
			// Dates match exactly, not as a range.
			sql.append(" AND ase.DTINI = :dtIni ");
			param.put("dtIni", dtIni);
		}
		if (!Validacoes.ehNullOuVazio(dtFim)) {
			sql.append(" AND ase.DTFIM = :dtFim ");
			param.put("dtFim", dtFim);
		}
		if (!Validacoes.ehNullOuVazio(usuario)) {
			sql.append(" AND ase.USUARIO = :usuario ");
			param.put("usuario", usuario);
		}
		
		return getRepositorio().buscarSQLDTO(sql.toString(), param, Ly_aviso_servico.class);
	};
	
	@Override
	public List<DataMap> buscaUsuario(String nomeUsuario, String codUsuario) {

		String sql = "SELECT USUARIO, NOMEUSUARIO FROM USUARIO WHERE 1=1 ";

		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(nomeUsuario)) {

			sql += " AND NOMEUSUARIO like :nomeUsuario ";
			// The name is wrapped in % so it matches anywhere in NOMEUSUARIO: "ana" becomes
			// "%ana%".
			params.put("nomeUsuario", "%" + nomeUsuario + "%");
		}

		if (!Validacoes.ehNullOuVazio(codUsuario)) {

			sql += " AND USUARIO = :codUsuario ";
			params.put("codUsuario", codUsuario);
		}
	
		return getRepositorio().buscarSqlMap(sql, params);
	}

	@Override
	protected void validarOperacao(Ly_aviso_servico entidadeVelha, Ly_aviso_servico entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.ALTERACAO
				|| operacao == OperacaoDAO.INSERCAO) {
			
			// Start date and student are checked as required before getDtini() is dereferenced
			// below.
			Validacoes.validarCampoObrigatorio(entidadeNova.getDtini(), "Data de Início");
			Validacoes.validarCampoObrigatorio(entidadeNova.getAluno(), "Código do Aluno");

			Date dataAtual = servicoData.getDataCorrenteSemHoraDate();
			// This rejects a start after today, the opposite direction from ServicoAvisoDAOImpl:
			// with today the 10th, DTINI 11th throws and DTINI 10th passes.
			if (entidadeNova.getDtini().after(dataAtual)) {
				throw new LyceumException("Data de início não pode ser maior que a data atual.");
			}

			// The end date is optional, and when given it must not precede the start.
			if (entidadeNova.getDtfim() != null && entidadeNova.getDtini().after(entidadeNova.getDtfim())) {
				throw new LyceumException("Data final não pode ser menor que data inicial.");
			}

		}
		
	}
	
	@Override
	protected void posOperacao(Ly_aviso_servico entidadeVelha, Ly_aviso_servico entidadeNova,
			OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.ALTERACAO
				|| operacao == OperacaoDAO.INSERCAO) {
			String strAviso = entidadeNova.getString("MENSAGEM");
			// Null, empty or shorter-than-100 messages are copied unchanged; a message of exactly
			// 100 or more characters keeps its first 100 plus "...", so a 150-character text
			// becomes 103 characters.
			if( Validacoes.ehNullOuVazio(strAviso) || strAviso.length() < 100 )
			{
				entidadeNova.put("MENSAGEMREDUZIDA", strAviso);
			}
			else
			{
				entidadeNova.put("MENSAGEMREDUZIDA", strAviso.substring(0, 100) + "...");
			}
		}
	}

}
