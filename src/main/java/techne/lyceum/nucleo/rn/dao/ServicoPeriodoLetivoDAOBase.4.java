package techne.lyceum.nucleo.rn.dao;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;

/**
 * Base service for Ly_periodo_letivo with one referential check per dependent table. Every check
 * acts only on removal, takes the key from the old entity, and throws LyceumException when a
 * referencing row exists. The throw ends the method, so a blocked delete reports only the table
 * found in that call.
 */
public abstract class ServicoPeriodoLetivoDAOBase extends techne.data.ServicoDAO<techne.lyceum.nucleo.tabela.Ly_periodo_letivo>{

	// Each check below refuses the removal of a periodo letivo whose ano and periodo are still referenced by another table.
	protected void validarReferenceFkLyAlunoSemValidaAutomLyPeriodoLetivo(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
																		  techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
																		  techne.data.OperacaoDAO operacao) {
		// Inserts and updates return without querying. entidadeNova is never read. entidadeVelha
		// is the only source of the key, so it must be non-null on removal or the getters below
		// fail with a NullPointerException.
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			// SELECT DISTINCT 1 yields at most one row. Only whether a row exists is used, never
			// its content.
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_SEM_VALIDA_AUTOM");
			// Each fragment starts with a space so the pieces never fuse into one token, e.g.
			// "LY_ALUNO_SEM_VALIDA_AUTOM WHERE" rather than "LY_ALUNO_SEM_VALIDA_AUTOMWHERE".
			query.append(" WHERE ");
			query.append(" LY_ALUNO_SEM_VALIDA_AUTOM.PERIODO = :periodo ");
			query.append(" AND ");
			query.append(" LY_ALUNO_SEM_VALIDA_AUTOM.ANO = :ano ");
			// The map keys must equal the named placeholders :periodo and :ano. Insertion order in
			// the HashMap does not matter because the placeholders are named, not positional.
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			// A null ano or periodo makes the SQL equality unknown, so no row matches and this
			// check lets the removal through.
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			// Both columns must match. A row that shares only the ano, or only the periodo, does
			// not block the removal.
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built as prefix, lowercased operacao, then a table-specific suffix.
				// Only REMOCAO reaches this line, so the middle segment is always the same.
				// Renaming that constant or changing its toString changes which message is looked
				// up.
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.alunosemvalidaautom").toString()));
			}
		}
	}

	/**
	 * Same rule for LY_ALUNO_SERIE, with the same ANO and PERIODO column names.
	 */
	protected void validarReferenceFkLyAluSerPerLyPerio(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
														techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
														techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO_SERIE");
			query.append(" WHERE ");
			query.append(" LY_ALUNO_SERIE.ANO = :ano ");
			query.append(" AND ");
			query.append(" LY_ALUNO_SERIE.PERIODO = :periodo ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.alunoserie").toString()));
			}
		}
	}

	/**
	 * Removal is refused while any credit-use row in LY_APROVEITAMENTO_CREDITO still carries this
	 * ano and periodo.
	 */
	protected void validarReferenceFkLyAprovCredLyPerLet(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
														 techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
														 techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_APROVEITAMENTO_CREDITO");
			query.append(" WHERE ");
			query.append(" LY_APROVEITAMENTO_CREDITO.PERIODO = :periodo ");
			query.append(" AND ");
			query.append(" LY_APROVEITAMENTO_CREDITO.ANO = :ano ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.aproveitamentocredito").toString()));
			}
		}
	}

	/**
	 * Removal is refused while LY_ASSOC_GRUPO_COBRANCA still has rows for this ano and periodo.
	 */
	protected void validarReferenceFkLyAssGrpCobLyPerLet(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
														 techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
														 techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ASSOC_GRUPO_COBRANCA");
			query.append(" WHERE ");
			query.append(" LY_ASSOC_GRUPO_COBRANCA.ANO = :ano ");
			query.append(" AND ");
			query.append(" LY_ASSOC_GRUPO_COBRANCA.PERIODO = :periodo ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.assocgrupocobranca").toString()));
			}
		}
	}

	/**
	 * Removal is refused while LY_ATIVIDADES_COMPLEMENTARES still has rows for this ano and
	 * periodo.
	 */
	protected void validarReferenceFkLyAtiviAtivicompLyPerio(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
															 techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
															 techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_ATIVIDADES_COMPLEMENTARES");
			query.append(" WHERE ");
			query.append(" LY_ATIVIDADES_COMPLEMENTARES.PERIODO = :periodo ");
			query.append(" AND ");
			query.append(" LY_ATIVIDADES_COMPLEMENTARES.ANO = :ano ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.atividadescomplementares").toString()));
			}
		}
	}

	/**
	 * Removal is refused while LY_CENTRO_DE_CUSTO still has rows for this ano and periodo.
	 */
	protected void validarReferenceFkLyCentrPerLetivLyPerio(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
															techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
															techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_CENTRO_DE_CUSTO");
			query.append(" WHERE ");
			query.append(" LY_CENTRO_DE_CUSTO.ANO = :ano ");
			query.append(" AND ");
			query.append(" LY_CENTRO_DE_CUSTO.PERIODO = :periodo ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.centrodecusto").toString()));
			}
		}
	}

	protected void validarReferenceFkLyConcuPerLetivLyPerio(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
															techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
															techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_CONCURSO");
			query.append(" WHERE ");
			query.append(" LY_CONCURSO.ANO = :ano ");
			query.append(" AND ");
			// LY_CONCURSO stores the period in SEMESTRE, so :periodo is bound to that column here.
			query.append(" LY_CONCURSO.SEMESTRE = :periodo ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.concurso").toString()));
			}
		}
	}

	/**
	 * Checks LY_CONTRATO_ALUNO. The next two methods check the removed-contract tables separately,
	 * each with its own message suffix.
	 */
	protected void validarReferenceFkLyContrAlunoPerLetiv(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
														  techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
														  techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_CONTRATO_ALUNO");
			query.append(" WHERE ");
			query.append(" LY_CONTRATO_ALUNO.ANO = :ano ");
			query.append(" AND ");
			query.append(" LY_CONTRATO_ALUNO.PERIODO = :periodo ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.contratoaluno").toString()));
			}
		}
	}

	protected void validarReferenceFkLyContAluRemPerLetiv(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
														  techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
														  techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			// Rows in LY_CONTRATO_REMOVIDO still count as references, so removed contracts also
			// keep the periodo letivo from being deleted.
			query.append(" SELECT DISTINCT 1 FROM LY_CONTRATO_REMOVIDO");
			query.append(" WHERE ");
			query.append(" LY_CONTRATO_REMOVIDO.PERIODO = :periodo ");
			query.append(" AND ");
			query.append(" LY_CONTRATO_REMOVIDO.ANO = :ano ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.contratoremovido").toString()));
			}
		}
	}

	protected void validarReferenceFkLyContAlImgRemPerLet(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
														  techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
														  techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			// Likewise, rows in LY_CONTR_ALU_IMG_REMOV block the removal.
			query.append(" SELECT DISTINCT 1 FROM LY_CONTR_ALU_IMG_REMOV");
			query.append(" WHERE ");
			query.append(" LY_CONTR_ALU_IMG_REMOV.PERIODO = :periodo ");
			query.append(" AND ");
			query.append(" LY_CONTR_ALU_IMG_REMOV.ANO = :ano ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The suffix contraluimgremov needs its own entry in the message bundle. It is not
				// shared with contratoremovido or contratoaluno.
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.contraluimgremov").toString()));
			}
		}
	}

	protected void validarReferenceFkLyCurriPerLetivLyPerio(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
															techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
															techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_CURRICULO");
			query.append(" WHERE ");
			// LY_CURRICULO is matched on its starting pair ANO_INI and SEM_INI only. The
			// curriculum's period reference lives in those two columns, not in columns named ANO
			// and PERIODO.
			query.append(" LY_CURRICULO.ANO_INI = :ano ");
			query.append(" AND ");
			query.append(" LY_CURRICULO.SEM_INI = :periodo ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.curriculo").toString()));
			}
		}
	}

	protected void validarReferenceFkLyDadosPerLetivLyPerio(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
															techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
															techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_DADOS_VESTIBULAR");
			query.append(" WHERE ");
			// LY_DADOS_VESTIBULAR keeps the period in SEMESTRE, so :periodo is bound to that
			// column.
			query.append(" LY_DADOS_VESTIBULAR.SEMESTRE = :periodo ");
			query.append(" AND ");
			query.append(" LY_DADOS_VESTIBULAR.ANO = :ano ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.dadosvestibular").toString()));
			}
		}
	}

	/**
	 * Removal is refused while LY_DESCONTO_CURRICULO still has rows for this ano and periodo.
	 */
	protected void validarReferenceFkLyDescCurrPerLet(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
													  techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
													  techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_DESCONTO_CURRICULO");
			query.append(" WHERE ");
			query.append(" LY_DESCONTO_CURRICULO.PERIODO = :periodo ");
			query.append(" AND ");
			query.append(" LY_DESCONTO_CURRICULO.ANO = :ano ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.descontocurriculo").toString()));
			}
		}
	}

	/**
	 * Removal is refused while LY_DISCIPLINAS_DISPENSADAS still has rows for this ano and periodo.
	 */
	protected void validarReferenceFkLyDiscipDispLyPer(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
													   techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
													   techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_DISCIPLINAS_DISPENSADAS");
			query.append(" WHERE ");
			query.append(" LY_DISCIPLINAS_DISPENSADAS.PERIODO = :periodo ");
			query.append(" AND ");
			query.append(" LY_DISCIPLINAS_DISPENSADAS.ANO = :ano ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.disciplinasdispensadas").toString()));
			}
		}
	}

	protected void validarReferenceFkLyDiscAtivComplCargaHorLyPer(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
																  techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
																  techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_DISC_ATIV_COMPL_CARGA_HOR");
			query.append(" WHERE ");
			query.append(" LY_DISC_ATIV_COMPL_CARGA_HOR.ANO = :ano ");
			query.append(" AND ");
			// LY_DISC_ATIV_COMPL_CARGA_HOR also names the period column SEMESTRE.
			query.append(" LY_DISC_ATIV_COMPL_CARGA_HOR.SEMESTRE = :periodo ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.discativcomplcargahor").toString()));
			}
		}
	}

	/**
	 * The method name speaks of a docente periodo, but the table checked is
	 * LY_DOCENTE_ATIVIDADES_HORARIOS.
	 */
	protected void validarReferenceFkLyDocenPeriodoPerio(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
														 techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
														 techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_DOCENTE_ATIVIDADES_HORARIOS");
			query.append(" WHERE ");
			query.append(" LY_DOCENTE_ATIVIDADES_HORARIOS.PERIODO = :periodo ");
			query.append(" AND ");
			query.append(" LY_DOCENTE_ATIVIDADES_HORARIOS.ANO = :ano ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.docenteatividadeshorarios").toString()));
			}
		}
	}

	/**
	 * Removal is refused while LY_FIDELIDADE_ALUNO still has rows for this ano and periodo.
	 */
	protected void validarReferenceFkLyFidelidadeAlunoLetiv(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
															techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
															techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_FIDELIDADE_ALUNO");
			query.append(" WHERE ");
			query.append(" LY_FIDELIDADE_ALUNO.PERIODO = :periodo ");
			query.append(" AND ");
			query.append(" LY_FIDELIDADE_ALUNO.ANO = :ano ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.fidelidadealuno").toString()));
			}
		}
	}

	protected void validarReferenceFkLyFidelParamGeralLetiv(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
															techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
															techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_FIDELIDADE_PARAM_GERAL");
			query.append(" WHERE ");
			// LY_FIDELIDADE_PARAM_GERAL is matched on its initial pair ANO_INICIAL and
			// PERIODO_INICIAL only. A row is found only when both equal this periodo letivo's key.
			query.append(" LY_FIDELIDADE_PARAM_GERAL.ANO_INICIAL = :ano ");
			query.append(" AND ");
			query.append(" LY_FIDELIDADE_PARAM_GERAL.PERIODO_INICIAL = :periodo ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.fidelidadeparamgeral").toString()));
			}
		}
	}

	protected void validarReferenceFkLyFormandosLyPerio(techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeVelha,
														techne.lyceum.nucleo.tabela.Ly_periodo_letivo entidadeNova,
														techne.data.OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_FORMANDOS");
			query.append(" WHERE ");
			// LY_FORMANDOS refers to the periodo letivo through its enrollment pair ANO_MATR and
			// SEM_MATR. Only a graduate whose matriculation fell in this ano and periodo blocks
			// the removal.
			query.append(" LY_FORMANDOS.ANO_MATR = :ano ");
			query.append(" AND ");
			query.append(" LY_FORMANDOS.SEM_MATR = :periodo ");
			java.util.Map<String, Object> params = new java.util.HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(this.getErrorMessage(new StringBuilder().append("lyceum.ly_periodo_letivo.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.periodoletivo.associado.a.formandos").toString()));
			}
		}
	}

}
