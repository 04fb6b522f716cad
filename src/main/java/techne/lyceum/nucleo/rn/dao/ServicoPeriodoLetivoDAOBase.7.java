package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;

/**
 * Reference checks and the insert stored-procedure hooks for Ly_periodo_letivo, built on the
 * generic ServicoDAO flow.
 */
public abstract class ServicoPeriodoLetivoDAOBase extends ServicoDAO<Ly_periodo_letivo> {
	/**
	 * Runs one check per foreign key that involves the period table, always passing the old and
	 * new state of the entity. The checks run in the listed order, so an exception from one stops
	 * all the checks after it.
	 */
	@Override
	protected void validarReferencias(Ly_periodo_letivo entidadeVelha,
			Ly_periodo_letivo entidadeNova, OperacaoDAO operacao) {
		this.validarReferenceFkAjusteCobPerLet(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkAlunoUnidEnsPerLet(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkConcuDocPeriodo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkConfigMatrPeriodo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkConsClassePerLet(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkDocDispImgPer(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkDocDispParPer(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkEventoGeralPerletivo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyAlunoCurproxLyPer(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyAlunoSemValidaAutomLyPeriodoLetivo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyAluSerPerLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyAprovCredLyPerLet(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyAssGrpCobLyPerLet(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyAtiviAtivicompLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyCentrPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyConcuPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyContrAlunoPerLetiv(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyContAluRemPerLetiv(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyContAlImgRemPerLet(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyCurriPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyDadosPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyDescCurrPerLet(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyDiscipDispLyPer(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyDiscAtivComplCargaHorLyPer(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyDocenPeriodoPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyFidelidadeAlunoLetiv(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyFidelParamGeralLetiv(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyFormandosLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyGradeAnoPerLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyGradePerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyGrupoPeriodoGLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyHistmPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyHoraMedLyPerLetivo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyIndAluLyPer(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyInterPerLetILyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyJurEqPerLetivo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyJurPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyLancPerRefDLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyMatriPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyOfDiscGrpLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyOpcoesAcordoLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyOpcoePerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyOpcoePerLetFLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyOrcamenLancLyPeriod(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyPalmPeriodoPLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyParcCobLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyPerioProxPeriLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyPerUnidLyPerLetivo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyPlanoEstudoLyPeriodoLetivo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyPlanoPeriodoPLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyPremaPerletPrLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyPreMPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyServMatPerletLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyTermoFinancPerLetiv(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyTrancTrancamenLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyTurmaPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyValorPeriodoSLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLyValMatCurLyPerLet(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkOfertacursoPeriodoletivo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkProvaInstPerLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkRelatAvalPerLet(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkRespCurriculoPerLetivo(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkUnidEnsNotaPerLet(entidadeVelha, entidadeNova, operacao);
		this.validarReferenceFkLySubperiodoLetivo(entidadeVelha, entidadeNova, operacao);
	}
	/**
	 * Calls the a_APrI_LY_PERIODO_LETIVO procedure with all 29 entity fields and lets it change
	 * them. Returns null when the procedure does not exist in the database, so callers must accept
	 * null as well as the error text.
	 */
	@Override
	protected String executePrI(Ly_periodo_letivo entidade) {
		// Without this check, prepareCall or execute would fail with an SQLException on a database
		// that lacks the procedure.
		if (!existeEP("a_APrI_LY_PERIODO_LETIVO")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try{
		    // The 30 placeholders are matched by position. Parameter 1 is the message slot, and 2
		    // to 30 follow the entity fields in the fixed order used by both the setters and the
		    // write-back. Adding or moving a column means changing all three lists and the
		    // procedure signature together.
		    CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PERIODO_LETIVO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
		    // Slot 1 starts as NULL and is registered as VARCHAR output below. After the call it
		    // holds the text this method returns, and the caller reads it as the procedure's error
		    // message.
		    stmt.setString(1, null);
		    // Numeric fields are sent as BigDecimal so that they bind to the NUMERIC slots. A null
		    // field is sent as SQL NULL. For example, an ano of 2024 is sent as the NUMERIC value
		    // 2024.
		    stmt.setBigDecimal(2,  entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null );
		    stmt.setBigDecimal(3,  entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null );
		    stmt.setBigDecimal(4,  entidade.getPer_ano() != null ? new BigDecimal(entidade.getPer_ano().shortValue()) : null );
		    stmt.setBigDecimal(5,  entidade.getPer_periodo() != null ? new BigDecimal(entidade.getPer_periodo().byteValue()) : null );
		    // The entity date is rewrapped as java.sql.Date from its epoch milliseconds, as
		    // setDate requires. A null date is sent as SQL NULL.
		    stmt.setDate(6,  entidade.getDt_inicio() != null ? new java.sql.Date(entidade.getDt_inicio().getTime()) : null );
		    stmt.setDate(7,  entidade.getDt_fim() != null ? new java.sql.Date(entidade.getDt_fim().getTime()) : null );
		    stmt.setString(8,  entidade.getId_reduzida());
		    stmt.setString(9,  entidade.getDescricao());
		    stmt.setString(10,  entidade.getTrancamento_cob());
		    stmt.setString(11,  entidade.getTranc_cob_integral());
		    stmt.setDate(12,  entidade.getData_limite_tranc() != null ? new java.sql.Date(entidade.getData_limite_tranc().getTime()) : null );
		    stmt.setString(13,  entidade.getTranc_cob_proporci());
		    stmt.setBigDecimal(14,  entidade.getDia_limite_tranc() != null ? new BigDecimal(entidade.getDia_limite_tranc().shortValue()) : null );
		    stmt.setString(15,  entidade.getCancelamento_cob());
		    stmt.setString(16,  entidade.getCanc_cob_integral());
		    stmt.setDate(17,  entidade.getData_limite_canc() != null ? new java.sql.Date(entidade.getData_limite_canc().getTime()) : null );
		    stmt.setString(18,  entidade.getCanc_cob_proporci());
		    stmt.setBigDecimal(19,  entidade.getDia_limite_canc() != null ? new BigDecimal(entidade.getDia_limite_canc().shortValue()) : null );
		    stmt.setString(20,  entidade.getDispensa_cob());
		    stmt.setString(21,  entidade.getDisp_cob_integral());
		    stmt.setDate(22,  entidade.getData_limite_disp() != null ? new java.sql.Date(entidade.getData_limite_disp().getTime()) : null );
		    stmt.setString(23,  entidade.getDisp_cob_proporci());
		    stmt.setBigDecimal(24,  entidade.getDia_limite_disp() != null ? new BigDecimal(entidade.getDia_limite_disp().shortValue()) : null );
		    stmt.setDate(25,  entidade.getDt_inicio_aula() != null ? new java.sql.Date(entidade.getDt_inicio_aula().getTime()) : null );
		    stmt.setDate(26,  entidade.getDt_fim_aula() != null ? new java.sql.Date(entidade.getDt_fim_aula().getTime()) : null );
		    stmt.setString(27,  entidade.getAcerto_credito());
		    stmt.setBigDecimal(28,  entidade.getDias_letivos() != null ? new BigDecimal(entidade.getDias_letivos().shortValue()) : null );
		    stmt.setDate(29,  entidade.getData_inicio_docente() != null ? new java.sql.Date(entidade.getData_inicio_docente().getTime()) : null );
		    stmt.setDate(30,  entidade.getData_fim_docente() != null ? new java.sql.Date(entidade.getData_fim_docente().getTime()) : null );
		    // Every slot from 2 to 30 is also registered as output. This makes them in/out, which
		    // the write-back after execute relies on. Each SQL type must match the value bound
		    // above: NUMERIC for the BigDecimal slots, TIMESTAMP for the dates, VARCHAR or CHAR
		    // for the strings.
		    stmt.registerOutParameter(1, Types.VARCHAR);
		    stmt.registerOutParameter(2, Types.NUMERIC);
		    stmt.registerOutParameter(3, Types.NUMERIC);
		    stmt.registerOutParameter(4, Types.NUMERIC);
		    stmt.registerOutParameter(5, Types.NUMERIC);
		    stmt.registerOutParameter(6, Types.TIMESTAMP);
		    stmt.registerOutParameter(7, Types.TIMESTAMP);
		    stmt.registerOutParameter(8, Types.VARCHAR);
		    stmt.registerOutParameter(9, Types.VARCHAR);
		    stmt.registerOutParameter(10, Types.CHAR);
		    stmt.registerOutParameter(11, Types.CHAR);
		    stmt.registerOutParameter(12, Types.TIMESTAMP);
		    stmt.registerOutParameter(13, Types.CHAR);
		    stmt.registerOutParameter(14, Types.NUMERIC);
		    stmt.registerOutParameter(15, Types.CHAR);
		    stmt.registerOutParameter(16, Types.CHAR);
		    stmt.registerOutParameter(17, Types.TIMESTAMP);
		    stmt.registerOutParameter(18, Types.CHAR);
		    stmt.registerOutParameter(19, Types.NUMERIC);
		    stmt.registerOutParameter(20, Types.CHAR);
		    stmt.registerOutParameter(21, Types.CHAR);
		    stmt.registerOutParameter(22, Types.TIMESTAMP);
		    stmt.registerOutParameter(23, Types.CHAR);
		    stmt.registerOutParameter(24, Types.NUMERIC);
		    stmt.registerOutParameter(25, Types.TIMESTAMP);
		    stmt.registerOutParameter(26, Types.TIMESTAMP);
		    stmt.registerOutParameter(27, Types.CHAR);
		    stmt.registerOutParameter(28, Types.NUMERIC);
		    stmt.registerOutParameter(29, Types.TIMESTAMP);
		    stmt.registerOutParameter(30, Types.TIMESTAMP);

		   // The write-back below depends on execute having completed, so no out parameter can be
		   // read before this line.
		   stmt.execute();
		   erro = stmt.getString(1);
		   // Values are copied back from the out parameters, so the procedure can rewrite any
		   // column before the row is saved. getShort and getByte return 0 for SQL NULL, so a
		   // field the procedure leaves NULL comes back as 0, not null. getString and getDate keep
		   // null.
		   entidade.setAno(stmt.getShort(2));
		   entidade.setPeriodo(stmt.getByte(3));
		   entidade.setPer_ano(stmt.getShort(4));
		   entidade.setPer_periodo(stmt.getByte(5));
		   entidade.setDt_inicio(stmt.getDate(6));
		   entidade.setDt_fim(stmt.getDate(7));
		   entidade.setId_reduzida(stmt.getString(8));
		   entidade.setDescricao(stmt.getString(9));
		   entidade.setTrancamento_cob(stmt.getString(10));
		   entidade.setTranc_cob_integral(stmt.getString(11));
		   entidade.setData_limite_tranc(stmt.getDate(12));
		   entidade.setTranc_cob_proporci(stmt.getString(13));
		   entidade.setDia_limite_tranc(stmt.getShort(14));
		   entidade.setCancelamento_cob(stmt.getString(15));
		   entidade.setCanc_cob_integral(stmt.getString(16));
		   entidade.setData_limite_canc(stmt.getDate(17));
		   entidade.setCanc_cob_proporci(stmt.getString(18));
		   entidade.setDia_limite_canc(stmt.getShort(19));
		   entidade.setDispensa_cob(stmt.getString(20));
		   entidade.setDisp_cob_integral(stmt.getString(21));
		   entidade.setData_limite_disp(stmt.getDate(22));
		   entidade.setDisp_cob_proporci(stmt.getString(23));
		   entidade.setDia_limite_disp(stmt.getShort(24));
		   entidade.setDt_inicio_aula(stmt.getDate(25));
		   entidade.setDt_fim_aula(stmt.getDate(26));
		   entidade.setAcerto_credito(stmt.getString(27));
		   entidade.setDias_letivos(stmt.getShort(28));
		   entidade.setData_inicio_docente(stmt.getDate(29));
		   entidade.setData_fim_docente(stmt.getDate(30));

		   // This may be null or empty when the procedure reports no message, and the entity
		   // already holds the values the procedure returned.
		   return erro;
		}catch(SQLException e) {
			// Both branches throw the same exception, so every SQLException reaches the caller as
			// a TechneApplicationException that carries only the driver's message text.
			if (e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
	/**
	 * Calls a_APoI_LY_PERIODO_LETIVO with the same 29 entity fields, in the same order as
	 * executePrI, but as input only. Returns null when the procedure is not present in the
	 * database.
	 */
	@Override
	protected String executePoI(Ly_periodo_letivo entidade) {
		// If the procedure is absent, the method skips the database call and returns null.
		if (!existeEP("a_APoI_LY_PERIODO_LETIVO")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try{
		    CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PERIODO_LETIVO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
		    // As in executePrI, slot 1 carries the returned message and starts as NULL.
		    stmt.setString(1, null);
		    stmt.setBigDecimal(2,  entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null );
		    stmt.setBigDecimal(3,  entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null );
		    stmt.setBigDecimal(4,  entidade.getPer_ano() != null ? new BigDecimal(entidade.getPer_ano().shortValue()) : null );
		    stmt.setBigDecimal(5,  entidade.getPer_periodo() != null ? new BigDecimal(entidade.getPer_periodo().byteValue()) : null );
		    stmt.setDate(6,  entidade.getDt_inicio() != null ? new java.sql.Date(entidade.getDt_inicio().getTime()) : null );
		    stmt.setDate(7,  entidade.getDt_fim() != null ? new java.sql.Date(entidade.getDt_fim().getTime()) : null );
		    stmt.setString(8,  entidade.getId_reduzida());
		    stmt.setString(9,  entidade.getDescricao());
		    stmt.setString(10,  entidade.getTrancamento_cob());
		    stmt.setString(11,  entidade.getTranc_cob_integral());
		    stmt.setDate(12,  entidade.getData_limite_tranc() != null ? new java.sql.Date(entidade.getData_limite_tranc().getTime()) : null );
		    stmt.setString(13,  entidade.getTranc_cob_proporci());
		    stmt.setBigDecimal(14,  entidade.getDia_limite_tranc() != null ? new BigDecimal(entidade.getDia_limite_tranc().shortValue()) : null );
		    stmt.setString(15,  entidade.getCancelamento_cob());
		    stmt.setString(16,  entidade.getCanc_cob_integral());
		    stmt.setDate(17,  entidade.getData_limite_canc() != null ? new java.sql.Date(entidade.getData_limite_canc().getTime()) : null );
		    stmt.setString(18,  entidade.getCanc_cob_proporci());
		    stmt.setBigDecimal(19,  entidade.getDia_limite_canc() != null ? new BigDecimal(entidade.getDia_limite_canc().shortValue()) : null );
		    stmt.setString(20,  entidade.getDispensa_cob());
		    stmt.setString(21,  entidade.getDisp_cob_integral());
		    stmt.setDate(22,  entidade.getData_limite_disp() != null ? new java.sql.Date(entidade.getData_limite_disp().getTime()) : null );
		    stmt.setString(23,  entidade.getDisp_cob_proporci());
		    stmt.setBigDecimal(24,  entidade.getDia_limite_disp() != null ? new BigDecimal(entidade.getDia_limite_disp().shortValue()) : null );
		    stmt.setDate(25,  entidade.getDt_inicio_aula() != null ? new java.sql.Date(entidade.getDt_inicio_aula().getTime()) : null );
		    stmt.setDate(26,  entidade.getDt_fim_aula() != null ? new java.sql.Date(entidade.getDt_fim_aula().getTime()) : null );
		    stmt.setString(27,  entidade.getAcerto_credito());
		    stmt.setBigDecimal(28,  entidade.getDias_letivos() != null ? new BigDecimal(entidade.getDias_letivos().shortValue()) : null );
		    stmt.setDate(29,  entidade.getData_inicio_docente() != null ? new java.sql.Date(entidade.getData_inicio_docente().getTime()) : null );
		    stmt.setDate(30,  entidade.getData_fim_docente() != null ? new java.sql.Date(entidade.getData_fim_docente().getTime()) : null );
		    // Only slot 1 is registered as output here. The procedure cannot change the entity,
		    // and the only result is the error text.
		    stmt.registerOutParameter(1, Types.VARCHAR);
		   stmt.execute();
		   // This is the only value read back. Any change the procedure makes to the other
		   // parameters is ignored.
		   erro = stmt.getString(1);
		   return erro;
		}catch(SQLException e) {
			if (e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
}
