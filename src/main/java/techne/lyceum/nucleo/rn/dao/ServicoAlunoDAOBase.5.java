package techne.lyceum.nucleo.rn.dao;

import java.util.HashMap;
import java.util.Map;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.tabela.Ly_aluno;

/*
 * Validation methods that check whether an Ly_aluno record is still referenced by other tables
 * before it is removed.
 */
public abstract class ServicoAlunoDAOBase extends ServicoDAO<Ly_aluno> {

	/**
	 * Refuses to remove a student while LY_ALUNO_DOC_INGRESSO still has rows for it. Every method
	 * below repeats this pattern, with only the table, column and message suffix changed.
	 */
	protected void validarReferenceFkLyAlunoAlunoDocLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova,
			OperacaoDAO operacao) {

		// Only removal is validated. Insert and update return without querying, so every method
		// here can be called for any operation.
		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			// Only existence matters: DISTINCT 1 yields at most one row, and a single referencing
			// row is enough to block the removal.
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_DOC_INGRESSO");
			// The student key goes in through the :aluno named parameter, not into the SQL text.
			// The map key in params must match this placeholder name exactly.
			query.append(" WHERE  LY_ALUNO_DOC_INGRESSO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			// On removal the old state holds the key of the row being deleted, so that is the
			// value bound. The check reads nothing from entidadeNova.
			params.put("aluno", entidadeVelha.getAluno());

			// Throwing LyceumException stops the removal with the resolved message. This method
			// never changes any row itself.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is "lyceum.ly_aluno.cadastro." plus the lowercased operation
				// plus a suffix. The suffix is the referencing table name without the LY_ prefix
				// or underscores, in lower case. For example, if REMOCAO prints as "REMOCAO",
				// LY_ALUNO_DOC_INGRESSO gives
				// "lyceum.ly_aluno.cadastro.remocao.nao.permitida.existe.aluno.associado.a.alunodocingresso".
				// A new check needs a matching entry for getErrorMessage to resolve.
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunodocingresso")).toString()));
			}
		}

	}

	protected void validarReferenceFkLyAlunoAreaLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_AREA");
			query.append(" WHERE  LY_ALUNO_AREA.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunoarea")).toString()));
			}
		}

	}

	protected void validarReferenceFkLyAlunoBloqMatrwebLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_BLOQ_MATRWEB");
			query.append(" WHERE  LY_ALUNO_BLOQ_MATRWEB.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunobloqmatrweb")).toString()));
			}
		}

	}

	/**
	 * The name lacks the LyAluno ending of its neighbours, but the check is the same: any
	 * LY_ALUNO_COBRANCA row for this aluno blocks removal.
	 */
	protected void validarReferenceFkLyAlunoCobrancaAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_COBRANCA");
			query.append(" WHERE  LY_ALUNO_COBRANCA.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunocobranca")).toString()));
			}
		}

	}

	protected void validarReferenceFkLyAlunoCredCompLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_CRED_COMP");
			query.append(" WHERE  LY_ALUNO_CRED_COMP.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunocredcomp")).toString()));
			}
		}

	}

	/**
	 * The name abbreviates the table. The query reads LY_ALUNO_CURSO_PROXIMO, and the suffix is
	 * spelled out in full as "alunocursoproximo".
	 */
	protected void validarReferenceFkLyAlunoCurproxAlu(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_CURSO_PROXIMO");
			query.append(" WHERE  LY_ALUNO_CURSO_PROXIMO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunocursoproximo")).toString()));
			}
		}

	}

	/**
	 * Same abbreviation pattern as the check above. The table is LY_ALUNO_CURSO_SUBSEQUENTE, and
	 * the suffix is "alunocursosubsequente".
	 */
	protected void validarReferenceFkLyAlunoCurseqAlu(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_CURSO_SUBSEQUENTE");
			query.append(" WHERE  LY_ALUNO_CURSO_SUBSEQUENTE.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunocursosubsequente")).toString()));
			}
		}

	}

	protected void validarReferenceFkLyAlunoEtapasLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_ETAPAS");
			query.append(" WHERE  LY_ALUNO_ETAPAS.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunoetapas")).toString()));
			}
		}

	}

	/**
	 * Unlike the other checks, this one queries LY_ALUNO itself. Removal is refused while any
	 * LY_ALUNO row holds this aluno in REF_ALUNO_ANT, including the row being removed if it names
	 * itself there.
	 */
	protected void validarReferenceFkLyAlunoRefAlunoAnt(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO");
			// The parameter is still called aluno, but here it is matched against REF_ALUNO_ANT
			// instead of an ALUNO column. The message suffix is plain "aluno", the only key that
			// does not follow the table-name rule used by the other checks.
			query.append(" WHERE  LY_ALUNO.REF_ALUNO_ANT = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.aluno")).toString()));
			}
		}

	}

	protected void validarReferenceFkLyAlunoSemValidaAutomLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_SEM_VALIDA_AUTOM");
			query.append(" WHERE  LY_ALUNO_SEM_VALIDA_AUTOM.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunosemvalidaautom")).toString()));
			}
		}

	}

	protected void validarReferenceFkLyAlunoSerAluLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_SERIE");
			query.append(" WHERE  LY_ALUNO_SERIE.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunoserie")).toString()));
			}
		}

	}

	/**
	 * The name shortens both table and owner to Alu. The query reads LY_ALUNO_BLOQ_ENTRADA with
	 * suffix "alunobloqentrada".
	 */
	protected void validarReferenceFkLyAluBloqEntrLyAlu(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_BLOQ_ENTRADA");
			query.append(" WHERE  LY_ALUNO_BLOQ_ENTRADA.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.alunobloqentrada")).toString()));
			}
		}

	}

	/**
	 * The name shortens the table to AproveitCred, while the query and suffix use the full
	 * LY_APROVEITAMENTO_CREDITO and "aproveitamentocredito".
	 */
	protected void validarReferenceFkLyAproveitCredLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_APROVEITAMENTO_CREDITO");
			query.append(" WHERE  LY_APROVEITAMENTO_CREDITO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.aproveitamentocredito")).toString()));
			}
		}

	}

	/**
	 * The name says AreaTrab, but the table is LY_AREA_TRAB_CONCL and the suffix keeps the full
	 * "areatrabconcl".
	 */
	protected void validarReferenceFkLyAreaTrabLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_AREA_TRAB_CONCL");
			query.append(" WHERE  LY_AREA_TRAB_CONCL.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.areatrabconcl")).toString()));
			}
		}

	}

	protected void validarReferenceFkLyAtendAtendimenLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ATENDIMENTO");
			query.append(" WHERE  LY_ATENDIMENTO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.atendimento")).toString()));
			}
		}

	}

	/**
	 * The table is LY_ATIVIDADES_COMPLEMENTARES, so the suffix is the long
	 * "atividadescomplementares" rather than anything taken from the method name.
	 */
	protected void validarReferenceFkLyAtiviAlunoAtiLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ATIVIDADES_COMPLEMENTARES");
			query.append(" WHERE  LY_ATIVIDADES_COMPLEMENTARES.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.atividadescomplementares")).toString()));
			}
		}

	}

	protected void validarReferenceFkLyAutorizacaoAlunoDefLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_AUTORIZACAO_ALUNO");
			query.append(" WHERE  LY_AUTORIZACAO_ALUNO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.autorizacaoaluno")).toString()));
			}
		}

	}

	protected void validarReferenceFkLyAuxturmaAlunoLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_AUXTURMA_ALUNO");
			query.append(" WHERE  LY_AUXTURMA_ALUNO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.auxturmaaluno")).toString()));
			}
		}

	}

	/**
	 * LY_AVALIADOR and LY_AVALIADO, checked next, are separate tables. Each has its own method and
	 * suffix even though the names differ by one letter.
	 */
	protected void validarReferenceFkLyAvaliadorAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_AVALIADOR");
			query.append(" WHERE  LY_AVALIADOR.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.avaliador")).toString()));
			}
		}

	}

	/**
	 * The table is LY_AVALIADO with suffix "avaliado", not the LY_AVALIADOR check above.
	 */
	protected void validarReferenceFkLyAvaliadoAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_AVALIADO");
			query.append(" WHERE  LY_AVALIADO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.avaliado")).toString()));
			}
		}

	}

	/**
	 * Despite the Aviso in the name, this check reads LY_AVISO_SERVICO with suffix "avisoservico".
	 * The check on LY_AVISO is a separate method, and the two must not be merged.
	 */
	protected void validarReferenceFkLyAvisoAlunoAviLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_AVISO_SERVICO");
			query.append(" WHERE  LY_AVISO_SERVICO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.avisoservico")).toString()));
			}
		}

	}

	/**
	 * This one reads LY_AVISO with suffix "aviso". The method just above covers LY_AVISO_SERVICO.
	 */
	protected void validarReferenceFkLyAvisoAlAvisoLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_AVISO");
			query.append(" WHERE  LY_AVISO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.aviso")).toString()));
			}
		}

	}

	protected void validarReferenceFkLyBeneficioAlunoLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_BENEFICIO_ALUNO");
			query.append(" WHERE  LY_BENEFICIO_ALUNO.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.beneficioaluno")).toString()));
			}
		}

	}

	/**
	 * This checks only LY_BOLSA. LY_BOLSA_PESQUISA has its own check and suffix below.
	 */
	protected void validarReferenceFkLyBolsaAlBolsaLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_BOLSA");
			query.append(" WHERE  LY_BOLSA.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.bolsa")).toString()));
			}
		}

	}

	/**
	 * Separate from the LY_BOLSA check. Its suffix is "bolsapesquisa".
	 */
	protected void validarReferenceFkLyBolsaPesquisaLyAluno(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.REMOCAO) {

			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_BOLSA_PESQUISA");
			query.append(" WHERE  LY_BOLSA_PESQUISA.ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeVelha.getAluno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage((new StringBuilder("lyceum.ly_aluno.cadastro.").append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.aluno.associado.a.bolsapesquisa")).toString()));
			}
		}

	}

}
