package techne.lyceum.nucleo.rn.dao;

import java.util.HashMap;
import java.util.Map;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;

/**
 * Validations that refuse the removal of an academic period while other
 * tables still reference it.
 */
public abstract class ServicoPeriodoLetivoDAOBase extends ServicoDAO<Ly_periodo_letivo> {

	/**
	 * Refuses removal of the old period while LY_GRA_ELET_ANO_PER has a row with the same ANO and
	 * PERIODO. Every validator in this class follows this pattern. Only REMOCAO is checked, and
	 * only entidadeVelha supplies the key. entidadeNova is never read, so inserts and updates pass
	 * untouched, including updates that change ANO or PERIODO.
	 */
	protected void validarReferenceFkLyGradeAnoPerLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		// Any other operation returns without querying the database.
		if (operacao == OperacaoDAO.REMOCAO) {
			// DISTINCT 1 only tells whether at least one referencing row exists; no column value
			// is read. The leading and trailing spaces keep the concatenated pieces from running
			// together.
			String query =
				" SELECT DISTINCT 1 FROM LY_GRA_ELET_ANO_PER"
				+ " WHERE "
				+ " LY_GRA_ELET_ANO_PER.PERIODO = :periodo"
				+ "  AND "
				+ " LY_GRA_ELET_ANO_PER.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			// The key comes from the old entity because on removal it is the row still stored. If
			// getPeriodo() or getAno() is null and bound as SQL NULL, the equality matches no row
			// and the removal is not blocked.
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			// query is already a String, so toString() returns it unchanged.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is built from operacao, which can only be REMOCAO at this point.
				// If its toString() yields "REMOCAO", the key becomes
				// lyceum.ly_periodo_letivo.cadastro.remocao.nao.permitida.existe.periodoletivo.associado.a.graeletanoper.
				// The last segment names the referencing table, so each validator reports which
				// table blocked the removal. The first match throws, and no further rows are
				// examined.
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.graeletanoper")
					.toString()
				));
			}
		}
	}

	protected void validarReferenceFkLyGradePerLetivLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// LY_GRADE_SERIE stores the period in SEMESTRE. The entity's periodo is bound to it
			// directly, so both columns must hold values from the same set for the check to find
			// anything.
			String query =
				" SELECT DISTINCT 1 FROM LY_GRADE_SERIE"
				+ " WHERE "
				+ " LY_GRADE_SERIE.SEMESTRE = :periodo"
				+ "  AND "
				+ " LY_GRADE_SERIE.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.gradeserie")
					.toString()
				));
			}
		}
	}

	protected void validarReferenceFkLyGrupoPeriodoGLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_GRUPO_SERV_PERIODO"
				+ " WHERE "
				+ " LY_GRUPO_SERV_PERIODO.ANO = :ano"
				+ "  AND "
				+ " LY_GRUPO_SERV_PERIODO.PERIODO = :periodo ";

			// Parameters are bound by name, so putting ano before periodo here is equivalent to
			// the reverse order used in the other validators.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.gruposervperiodo")
					.toString()
				));
			}
		}
	}

	protected void validarReferenceFkLyHistmPerLetivLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// Same mapping as LY_GRADE_SERIE: the entity's periodo is compared with SEMESTRE.
			String query =
				" SELECT DISTINCT 1 FROM LY_HISTMATRICULA"
				+ " WHERE "
				+ " LY_HISTMATRICULA.SEMESTRE = :periodo"
				+ "  AND "
				+ " LY_HISTMATRICULA.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.histmatricula")
					.toString()
				));
			}
		}
	}

	protected void validarReferenceFkLyHoraMedLyPerLetivo(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_JUR_HORA_MEDIACAO"
				+ " WHERE "
				+ " LY_JUR_HORA_MEDIACAO.ANO = :ano"
				+ "  AND "
				+ " LY_JUR_HORA_MEDIACAO.PERIODO = :periodo ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.jurhoramediacao")
					.toString()
				));
			}
		}
	}

	protected void validarReferenceFkLyIndAluLyPer(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_INDICE_ALUNO"
				+ " WHERE "
				+ " LY_INDICE_ALUNO.ANO = :ano"
				+ "  AND "
				+ " LY_INDICE_ALUNO.PERIODO = :periodo ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.indicealuno")
					.toString()
				));
			}
		}
	}

	protected void validarReferenceFkLyInterPerLetILyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_INTERCAMBIO"
				+ " WHERE "
				+ " LY_INTERCAMBIO.PERIODO = :periodo"
				+ "  AND "
				+ " LY_INTERCAMBIO.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.intercambio")
					.toString()
				));
			}
		}
	}

	protected void validarReferenceFkLyJurEqPerLetivo(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_JUR_EQUIPE"
				+ " WHERE "
				+ " LY_JUR_EQUIPE.PERIODO = :periodo"
				+ "  AND "
				+ " LY_JUR_EQUIPE.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.jurequipe")
					.toString()
				));
			}
		}
	}

	protected void validarReferenceFkLyJurPerLetivLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_JUR_PERIODO_LETIVO"
				+ " WHERE "
				+ " LY_JUR_PERIODO_LETIVO.PERIODO = :periodo"
				+ "  AND "
				+ " LY_JUR_PERIODO_LETIVO.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.jurperiodoletivo")
					.toString()
				));
			}
		}
	}

	protected void validarReferenceFkLyLancPerRefDLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// Debits point at the period through ANO_REF and PERIODO_REF rather than ANO and
			// PERIODO.
			String query =
				" SELECT DISTINCT 1 FROM LY_LANC_DEBITO"
				+ " WHERE "
				+ " LY_LANC_DEBITO.ANO_REF = :ano"
				+ "  AND "
				+ " LY_LANC_DEBITO.PERIODO_REF = :periodo ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.lancdebito")
					.toString()
				));
			}
		}
	}

	protected void validarReferenceFkLyMatriPerLetivLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_MATRICULA_DOCALU"
				+ " WHERE "
				+ " LY_MATRICULA_DOCALU.PERIODO = :periodo"
				+ "  AND "
				+ " LY_MATRICULA_DOCALU.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.matriculadocalu")
					.toString()
				));
			}
		}
	}

	protected void validarReferenceFkLyOfDiscGrpLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_OFERTA_DISC_GRUPO"
				+ " WHERE "
				+ " LY_OFERTA_DISC_GRUPO.PERIODO = :periodo"
				+ "  AND "
				+ " LY_OFERTA_DISC_GRUPO.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.ofertadiscgrupo")
					.toString()
				));
			}
		}
	}

	protected void validarReferenceFkLyOpcoesAcordoLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_OPCOES_ACORDO"
				+ " WHERE "
				+ " LY_OPCOES_ACORDO.PERIODO = :periodo"
				+ "  AND "
				+ " LY_OPCOES_ACORDO.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.opcoesacordo")
					.toString()
				));
			}
		}
	}

	protected void validarReferenceFkLyOpcoePerLetivLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// LY_OPCOES names its period columns SEM_LETIVO and ANO_LETIVO. The entity's periodo
			// and ano are bound to them unchanged.
			String query =
				" SELECT DISTINCT 1 FROM LY_OPCOES"
				+ " WHERE "
				+ " LY_OPCOES.SEM_LETIVO = :periodo"
				+ "  AND "
				+ " LY_OPCOES.ANO_LETIVO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.opcoes")
					.toString()
				));
			}
		}
	}

	protected void validarReferenceFkLyOpcoePerLetFLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_OPCOES_FINAN"
				+ " WHERE "
				+ " LY_OPCOES_FINAN.PERIODO = :periodo"
				+ "  AND "
				+ " LY_OPCOES_FINAN.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.opcoesfinan")
					.toString()
				));
			}
		}
	}

	protected void validarReferenceFkLyOrcamenLancLyPeriod(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// LY_ORCAMENTO_LANC points at the period through ANO_PER and SEM_PER. ano binds to
			// ANO_PER and periodo to SEM_PER.
			String query =
				" SELECT DISTINCT 1 FROM LY_ORCAMENTO_LANC"
				+ " WHERE "
				+ " LY_ORCAMENTO_LANC.ANO_PER = :ano"
				+ "  AND "
				+ " LY_ORCAMENTO_LANC.SEM_PER = :periodo ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.orcamentolanc")
					.toString()
				));
			}
		}
	}

	protected void validarReferenceFkLyPalmPeriodoPLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_PALM_SEMESTRE"
				+ " WHERE "
				+ " LY_PALM_SEMESTRE.ANO = :ano"
				+ "  AND "
				+ " LY_PALM_SEMESTRE.PERIODO = :periodo ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano", entidadeVelha.getAno());
			params.put("periodo", entidadeVelha.getPeriodo());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.palmsemestre")
					.toString()
				));
			}
		}
	}

	protected void validarReferenceFkLyParcCobLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			String query =
				" SELECT DISTINCT 1 FROM LY_OPCOES_PARCELA_COBR"
				+ " WHERE "
				+ " LY_OPCOES_PARCELA_COBR.PERIODO = :periodo"
				+ "  AND "
				+ " LY_OPCOES_PARCELA_COBR.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.opcoesparcelacobr")
					.toString()
				));
			}
		}
	}

	/**
	 * Refuses removal while any row of this same table names the period through PER_ANO and
	 * PER_PERIODO. A row whose PER_ANO and PER_PERIODO equal its own ANO and PERIODO also matches
	 * itself, so this check refuses its removal until those columns are changed.
	 */
	protected void validarReferenceFkLyPerioProxPeriLyPerio(
			Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova,
			OperacaoDAO operacao
		) {

		if (operacao == OperacaoDAO.REMOCAO) {
			// The referencing columns here carry the PER_ prefix, but the bound values still come
			// from the ANO and PERIODO of the period being removed, not from its own PER_ fields.
			String query =
				" SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO"
				+ " WHERE "
				+ " LY_PERIODO_LETIVO.PER_PERIODO = :periodo"
				+ "  AND "
				+ " LY_PERIODO_LETIVO.PER_ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("periodo", entidadeVelha.getPeriodo());
			params.put("ano", entidadeVelha.getAno());

			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					new StringBuilder("lyceum.ly_periodo_letivo.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.periodoletivo.associado.a.periodoletivo")
					.toString()
				));
			}
		}
	}

}
