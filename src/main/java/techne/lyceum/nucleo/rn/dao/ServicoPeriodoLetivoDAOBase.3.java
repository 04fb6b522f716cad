package techne.lyceum.nucleo.rn.dao;

import java.util.HashMap;
import java.util.Map;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.data.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;

/**
 * Base validation for Ly_periodo_letivo. It covers required fields, column lengths, primary-key
 * existence, the outgoing next-period reference, and the tables that may block a removal.
 */
public abstract class ServicoPeriodoLetivoDAOBase extends ServicoDAO<Ly_periodo_letivo> {

	/**
	 * Required-field check. The validaIdentity flag does not change anything in the checks shown.
	 */
	protected void validarNull(Ly_periodo_letivo entidade, boolean validaIdentity) {
		// Ano and periodo together make up the row's identity in every lookup below. A null or
		// empty value in either is rejected before any length or key check.
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.campo.ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.campo.periodo.nao.informado"));
		}
	}

	/**
	 * Null fields are skipped, so this only caps lengths. Checks run in order and stop at the
	 * first oversized field, so only that field's message is reported.
	 */
	protected void validarTamanhoCampos(Ly_periodo_letivo entidade) {
		// Numeric fields are measured by their decimal text, so a minus sign counts. Ano 2024
		// gives "2024" (4, accepted) and 12345 gives 5 (rejected). Periodo -5 gives "-5" (2,
		// accepted) but -10 gives 3 (rejected).
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.periodo.nao.permitido"));
		}
		if (entidade.getPer_ano() != null && entidade.getPer_ano().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.per_ano.nao.permitido"));
		}
		if (entidade.getPer_periodo() != null && entidade.getPer_periodo().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.per_periodo.nao.permitido"));
		}
		if (entidade.getId_reduzida() != null && entidade.getId_reduzida().length() > 6) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.id_reduzida.nao.permitido"));
		}
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
		if (entidade.getTrancamento_cob() != null && entidade.getTrancamento_cob().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.trancamento_cob.nao.permitido"));
		}
		if (entidade.getTranc_cob_integral() != null && entidade.getTranc_cob_integral().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.tranc_cob_integral.nao.permitido"));
		}
		if (entidade.getTranc_cob_proporci() != null && entidade.getTranc_cob_proporci().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.tranc_cob_proporci.nao.permitido"));
		}
		if (entidade.getDia_limite_tranc() != null && entidade.getDia_limite_tranc().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dia_limite_tranc.nao.permitido"));
		}
		if (entidade.getCancelamento_cob() != null && entidade.getCancelamento_cob().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.cancelamento_cob.nao.permitido"));
		}
		if (entidade.getCanc_cob_integral() != null && entidade.getCanc_cob_integral().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.canc_cob_integral.nao.permitido"));
		}
		if (entidade.getCanc_cob_proporci() != null && entidade.getCanc_cob_proporci().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.canc_cob_proporci.nao.permitido"));
		}
		if (entidade.getDia_limite_canc() != null && entidade.getDia_limite_canc().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dia_limite_canc.nao.permitido"));
		}
		if (entidade.getDispensa_cob() != null && entidade.getDispensa_cob().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dispensa_cob.nao.permitido"));
		}
		if (entidade.getDisp_cob_integral() != null && entidade.getDisp_cob_integral().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.disp_cob_integral.nao.permitido"));
		}
		if (entidade.getDisp_cob_proporci() != null && entidade.getDisp_cob_proporci().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.disp_cob_proporci.nao.permitido"));
		}
		if (entidade.getDia_limite_disp() != null && entidade.getDia_limite_disp().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dia_limite_disp.nao.permitido"));
		}
		if (entidade.getAcerto_credito() != null && entidade.getAcerto_credito().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.acerto_credito.nao.permitido"));
		}
		if (entidade.getDias_letivos() != null && entidade.getDias_letivos().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.tamanho.campo.dias_letivos.nao.permitido"));
		}
	}

	@Override
	protected void validarCampos(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova, OperacaoDAO operacao) {
		// Any other operation value runs no field checks at all.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			// On update the stored row is validated as well as the new one. A stored row missing
			// ano or periodo, or with an oversized field, blocks the change even when the new
			// values are valid.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// Removal needs a non-null PK that is already stored. A null PK fails without querying
			// the repository.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_periodo_letivo.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.periodoletivo.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update a null PK passes without a lookup. Only a non-null PK that is not stored
			// is rejected.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_periodo_letivo.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.periodoletivo.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// On insert, a duplicate is rejected only when the PK is non-null. A null PK skips the
			// existence lookup.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_periodo_letivo.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_periodo_letivo.cadastro.periodoletivo.ja.cadastrado"));
			}
		}
	}

	/**
	 * Outgoing self-reference: per_ano/per_periodo must name an existing row of LY_PERIODO_LETIVO,
	 * matched on its ANO and PERIODO. This runs on insert and update only; removal is never
	 * checked here.
	 */
	protected void validarForeignKeyFkLyPerioProxPeriLyPerio(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// The next-period reference is checked only when both per_ano and per_periodo are set.
			// If either is null, the row passes with no lookup, so a half-filled reference is
			// accepted here.
			if (!((entidadeNova.getPer_ano() == null || entidadeNova.getPer_periodo() == null))) {
				// unchanged reference on update needs no new check
				if (operacao == OperacaoDAO.ALTERACAO) {
					// Only an identical pair skips the lookup. If the old row had no next period,
					// equals against null is false and the new reference is still checked.
					if (entidadeNova.getPer_ano().equals(entidadeVelha.getPer_ano())
							&& entidadeNova.getPer_periodo().equals(entidadeVelha.getPer_periodo())) {
						return;
					}
				}
				// SELECT DISTINCT 1 only tests whether a row exists. Any match means the
				// referenced period is there.
				final String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE  LY_PERIODO_LETIVO.ANO = :per_ano  AND  LY_PERIODO_LETIVO.PERIODO = :per_periodo ";
				Map<String, Object> params = new HashMap<>();
				params.put("per_ano", entidadeNova.getPer_ano());
				params.put("per_periodo", entidadeNova.getPer_periodo());
				boolean permitido = getRepositorio().existeRegistroSql(query.toString(), params);
				if (!permitido) {
					// The message key is built from the lower-cased operacao.toString(). If that
					// gives "INSERCAO", the key is
					// "lyceum.ly_periodo_letivo.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.periodoletivo",
					// so each operation needs its own entry.
					throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
							.append(operacao.toString().toLowerCase())
							.append(".nao.permitida.nao.existe.periodoletivo.associado.a.periodoletivo").toString()));
				}
			}
		}
	}

	/**
	 * The only outgoing reference of this table is the next-period pair.
	 */
	@Override
	protected void validarForeignKey(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyPerioProxPeriLyPerio(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Removal guard: deletion is refused while any LY_AJUSTE_COBRANCA row has the same ano and
	 * periodo. Insert and update are not affected.
	 */
	protected void validarReferenceFkAjusteCobPerLet(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_AJUSTE_COBRANCA WHERE  LY_AJUSTE_COBRANCA.ANO = :ano  AND  LY_AJUSTE_COBRANCA.PERIODO = :periodo ";
			Map<String, Object> params = new HashMap<>();
			// The keys are read from the stored row, because a removal carries no new entity.
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			boolean existeReferencia = getRepositorio().existeRegistroSql(query.toString(), params);
			if (existeReferencia) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.periodoletivo.associado.a.ajustecobranca").toString()));
			}
		}
	}

	/**
	 * Removal is refused while any LY_ALUNO_UNIDADE_ENSINO row has the same periodo and ano.
	 */
	protected void validarReferenceFkAlunoUnidEnsPerLet(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_ALUNO_UNIDADE_ENSINO WHERE  LY_ALUNO_UNIDADE_ENSINO.PERIODO = :periodo  AND  LY_ALUNO_UNIDADE_ENSINO.ANO = :ano ";
			Map<String, Object> params = new HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			boolean existeReferencia = getRepositorio().existeRegistroSql(query.toString(), params);
			if (existeReferencia) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.periodoletivo.associado.a.alunounidadeensino").toString()));
			}
		}
	}

	protected void validarReferenceFkConcuDocPeriodo(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// LY_CONCURSO_DOCENTE has no PERIODO column here; its SEMESTRE column is matched
			// against this period's periodo, so both tables must use the same value for the same
			// term.
			final String query = " SELECT DISTINCT 1 FROM LY_CONCURSO_DOCENTE WHERE  LY_CONCURSO_DOCENTE.ANO = :ano  AND  LY_CONCURSO_DOCENTE.SEMESTRE = :periodo ";
			Map<String, Object> params = new HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			boolean existeReferencia = getRepositorio().existeRegistroSql(query.toString(), params);
			if (existeReferencia) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.periodoletivo.associado.a.concursodocente").toString()));
			}
		}
	}

	/**
	 * Removal is refused while any LY_CONFIG_MATRICULA row has the same periodo and ano.
	 */
	protected void validarReferenceFkConfigMatrPeriodo(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_CONFIG_MATRICULA WHERE  LY_CONFIG_MATRICULA.PERIODO = :periodo  AND  LY_CONFIG_MATRICULA.ANO = :ano ";
			Map<String, Object> params = new HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			boolean existeReferencia = getRepositorio().existeRegistroSql(query.toString(), params);
			if (existeReferencia) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.periodoletivo.associado.a.configmatricula").toString()));
			}
		}
	}

	/**
	 * Removal is refused while any LY_CONSELHO_CLASSE row has the same ano and periodo.
	 */
	protected void validarReferenceFkConsClassePerLet(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_CONSELHO_CLASSE WHERE  LY_CONSELHO_CLASSE.ANO = :ano  AND  LY_CONSELHO_CLASSE.PERIODO = :periodo ";
			Map<String, Object> params = new HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			boolean existeReferencia = getRepositorio().existeRegistroSql(query.toString(), params);
			if (existeReferencia) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.periodoletivo.associado.a.conselhoclasse").toString()));
			}
		}
	}

	/**
	 * Removal is refused while any LY_DOCENTE_DISPON_IMG row has the same ano and periodo.
	 */
	protected void validarReferenceFkDocDispImgPer(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_DOCENTE_DISPON_IMG WHERE  LY_DOCENTE_DISPON_IMG.ANO = :ano  AND  LY_DOCENTE_DISPON_IMG.PERIODO = :periodo ";
			Map<String, Object> params = new HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			boolean existeReferencia = getRepositorio().existeRegistroSql(query.toString(), params);
			if (existeReferencia) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.periodoletivo.associado.a.docentedisponimg").toString()));
			}
		}
	}

	/**
	 * Removal is refused while any LY_DOCENTE_DISPON_PARAM row has the same periodo and ano.
	 */
	protected void validarReferenceFkDocDispParPer(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_DOCENTE_DISPON_PARAM WHERE  LY_DOCENTE_DISPON_PARAM.PERIODO = :periodo  AND  LY_DOCENTE_DISPON_PARAM.ANO = :ano ";
			Map<String, Object> params = new HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			boolean existeReferencia = getRepositorio().existeRegistroSql(query.toString(), params);
			if (existeReferencia) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.periodoletivo.associado.a.docentedisponparam").toString()));
			}
		}
	}

	/**
	 * Removal is refused while any LY_EVENTO_GERAL row has the same periodo and ano.
	 */
	protected void validarReferenceFkEventoGeralPerletivo(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_EVENTO_GERAL WHERE  LY_EVENTO_GERAL.PERIODO = :periodo  AND  LY_EVENTO_GERAL.ANO = :ano ";
			Map<String, Object> params = new HashMap<>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());
			boolean existeReferencia = getRepositorio().existeRegistroSql(query.toString(), params);
			if (existeReferencia) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.periodoletivo.associado.a.eventogeral").toString()));
			}
		}
	}

	/**
	 * Removal is refused while any LY_ALUNO_CURSO_PROXIMO row has the same ano and periodo.
	 */
	protected void validarReferenceFkLyAlunoCurproxLyPer(Ly_periodo_letivo entidadeVelha, Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			final String query = " SELECT DISTINCT 1 FROM LY_ALUNO_CURSO_PROXIMO WHERE  LY_ALUNO_CURSO_PROXIMO.ANO = :ano  AND  LY_ALUNO_CURSO_PROXIMO.PERIODO = :periodo ";
			Map<String, Object> params = new HashMap<>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());
			boolean existeReferencia = getRepositorio().existeRegistroSql(query.toString(), params);
			if (existeReferencia) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
						.append(operacao.toString().toLowerCase())
						.append(".nao.permitida.existe.periodoletivo.associado.a.alunocursoproximo").toString()));
			}
		}
	}

}
