package techne.lyceum.nucleo.rn.dao;
import java.util.HashMap;
import java.util.Map;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.tabela.Ly_aluno;

/*
 * Validates foreign-key references to the student table before a student record is removed.
 * Each method checks one related table for rows that point at the student.
 */
public abstract class ServicoAlunoDAOBase extends ServicoDAO<Ly_aluno>
{

	/**
	 * Blocks removal of a student while LY_H_CURSOS_CONCL_EXT still holds rows whose ALUNO matches
	 * the student's key. The other methods follow the same pattern, each against one table.
	 */
	protected void validarReferenceFkLyHCurAlunoConLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		// Only removal is checked. Any other operation returns without querying, and no method
		// here reads entidadeNova.
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// DISTINCT 1 yields at most one constant row. Only whether a referencing row exists
			// matters, not how many or which.
			String query = " SELECT DISTINCT 1 FROM LY_H_CURSOS_CONCL_EXT WHERE " + 
						   " LY_H_CURSOS_CONCL_EXT.ALUNO = :aluno ";
			
			// The map key "aluno" must match the :aluno placeholder in the query text, or the
			// parameter is not bound.
			Map<String, Object> params = new HashMap<String, Object>();
		    // The key comes from the old entity, the record being removed. A null entidadeVelha
		    // throws NullPointerException here, before any query runs.
		    params.put("aluno", entidadeVelha.getAluno());
			
			// When no row matches, the method returns normally and the removal is not blocked by
			// this table.
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// The message key is a fixed prefix, then the lower-cased operation name, then a
				// per-table suffix. If the operation prints as REMOCAO, the key is
				// "lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.hcursosconclext".
				// Throwing ends the current call, so checks run after it in the same sequence do
				// not execute, and only the first blocking table is reported.
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.hcursosconclext").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_H_CURR_ALUNO. The message suffix is hcurraluno.
	 */
	protected void validarReferenceFkLyHCurAlHcurriLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_H_CURR_ALUNO WHERE " + 
						   " LY_H_CURR_ALUNO.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.hcurraluno").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_H_CURSOS_CONCL. The message suffix is hcursosconcl.
	 */
	protected void validarReferenceFkLyHCurAlHcursoLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_H_CURSOS_CONCL WHERE " + 
						   " LY_H_CURSOS_CONCL.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.hcursosconcl").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_INDICE_ALUNO. The message suffix is indicealuno.
	 */
	protected void validarReferenceFkLyIndicIndAlunoLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_INDICE_ALUNO WHERE " + 
						   " LY_INDICE_ALUNO.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.indicealuno").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_INTERCAMBIO. The message suffix is intercambio.
	 */
	protected void validarReferenceFkLyInterAlunoIntLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_INTERCAMBIO WHERE " + 
						   " LY_INTERCAMBIO.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.intercambio").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_LANC_DEBITO. The message suffix is lancdebito.
	 */
	protected void validarReferenceFkLyLancAlLancdeLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_LANC_DEBITO WHERE " + 
						   " LY_LANC_DEBITO.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.lancdebito").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_LOG_CONEXOES. A student with any logged row there cannot be
	 * removed. The suffix is logconexoes.
	 */
	protected void validarReferenceFkLyLogCAlLogconLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_LOG_CONEXOES WHERE " + 
						   " LY_LOG_CONEXOES.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.logconexoes").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_MATGRADE. The message suffix is matgrade.
	 */
	protected void validarReferenceFkLyMatgrAlunoMatLyAlu(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_MATGRADE WHERE " + 
						   " LY_MATGRADE.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.matgrade").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_MATRICULA. The message suffix is matricula.
	 */
	protected void validarReferenceFkLyMatriAlMatricLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_MATRICULA WHERE " + 
						   " LY_MATRICULA.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.matricula").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_MATRICULA_PROVAO. The message suffix is matriculaprovao.
	 */
	protected void validarReferenceFkLyMatriAlMatrprLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_MATRICULA_PROVAO WHERE " + 
						   " LY_MATRICULA_PROVAO.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.matriculaprovao").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_MATRICULA_DOCALU. The message suffix is matriculadocalu.
	 */
	protected void validarReferenceFkLyMatriMatrAludLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_MATRICULA_DOCALU WHERE " + 
						   " LY_MATRICULA_DOCALU.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.matriculadocalu").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_OCORRENCIA. The message suffix is ocorrencia.
	 */
	protected void validarReferenceFkLyOcorrAlunoOcoLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_OCORRENCIA WHERE " + 
						   " LY_OCORRENCIA.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.ocorrencia").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_OCORRENCIAS_POS. The message suffix is ocorrenciaspos.
	 */
	protected void validarReferenceFkLyOcorrPosLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_OCORRENCIAS_POS WHERE " + 
						   " LY_OCORRENCIAS_POS.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.ocorrenciaspos").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_ORIENTADORES, matched on its ALUNO column. The message suffix
	 * is orientadores.
	 */
	protected void validarReferenceFkLyOrienAlunoOriLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_ORIENTADORES WHERE " + 
						   " LY_ORIENTADORES.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.orientadores").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_PATROCINADORES. The message suffix is patrocinadores.
	 */
	protected void validarReferenceFkLyPatrocLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_PATROCINADORES WHERE " + 
						   " LY_PATROCINADORES.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.patrocinadores").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_PLANO_PGTO_PERIODO. The message suffix is planopgtoperiodo.
	 */
	protected void validarReferenceFkLyPlanoAlunoPlaLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_PLANO_PGTO_PERIODO WHERE " + 
						   " LY_PLANO_PGTO_PERIODO.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.planopgtoperiodo").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_PLANO_ESTUDO. The message suffix is planoestudo.
	 */
	protected void validarReferenceFkLyPlanoEstudoLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_PLANO_ESTUDO WHERE " + 
						   " LY_PLANO_ESTUDO.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.planoestudo").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_PREMATGRADE, which is a different table from LY_PRE_MATRICULA
	 * checked below. The message suffix is prematgrade.
	 */
	protected void validarReferenceFkLyPremaAlunoPreLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_PREMATGRADE WHERE " + 
						   " LY_PREMATGRADE.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.prematgrade").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_PRE_MATRICULA. The message suffix is prematricula.
	 */
	protected void validarReferenceFkLyPreMAlunoPreLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_PRE_MATRICULA WHERE " + 
						   " LY_PRE_MATRICULA.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.prematricula").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_RELAC_NOME_OFICIAL. The message suffix is relacnomeoficial.
	 */
	protected void validarReferenceFkLyRelacAlunoPesLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_RELAC_NOME_OFICIAL WHERE " + 
						   " LY_RELAC_NOME_OFICIAL.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.relacnomeoficial").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_SOLICITACAO_SERV. The message suffix is solicitacaoserv.
	 */
	protected void validarReferenceFkLySolicAlSolserLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_SOLICITACAO_SERV WHERE " + 
						   " LY_SOLICITACAO_SERV.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.solicitacaoserv").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_TAREFA. The message suffix is tarefa.
	 */
	protected void validarReferenceFkLyTarefaLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_TAREFA WHERE " + 
						   " LY_TAREFA.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.tarefa").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_TERMO_FINANC, matched on its ALUNO column like every other
	 * method here. The message suffix is termofinanc.
	 */
	protected void validarReferenceFkLyTermoFinancDefLyFinanc(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_TERMO_FINANC WHERE " + 
						   " LY_TERMO_FINANC.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.termofinanc").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_TRANC_INTERV_DATA. The message suffix is trancintervdata.
	 */
	protected void validarReferenceFkLyTrancintervLyAlu(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_TRANC_INTERV_DATA WHERE " + 
						   " LY_TRANC_INTERV_DATA.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.trancintervdata").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_TRANCAMENTO. The message suffix is trancamento.
	 */
	protected void validarReferenceFkLyTrancAlTrancaLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_TRANCAMENTO WHERE " + 
						   " LY_TRANCAMENTO.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.trancamento").toString()));
			}
		}
	}
	
	/**
	 * Same removal check against LY_TURMA_TRANSF. The message suffix is turmatransf.
	 */
	protected void validarReferenceFkLyTurmaAlunoTurLyAluno(
		Ly_aluno entidadeVelha,
		Ly_aluno entidadeNova, 
		OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			String query = " SELECT DISTINCT 1 FROM LY_TURMA_TRANSF WHERE " + 
						   " LY_TURMA_TRANSF.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
		    params.put("aluno", entidadeVelha.getAluno());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(
					getErrorMessage(new StringBuilder("lyceum.ly_aluno.cadastro.")
				    .append(operacao.toString().toLowerCase())
				    .append(".nao.permitida.existe.aluno.associado.a.turmatransf").toString()));
			}
		}
	}
	
}
