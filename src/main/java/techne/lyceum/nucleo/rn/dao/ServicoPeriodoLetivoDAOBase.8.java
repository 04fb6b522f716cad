package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.ServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;

/**
 * This is the base DAO for Ly_periodo_letivo, and its update goes through the
 * a_APrU_LY_PERIODO_LETIVO stored procedure.
 */
public abstract class ServicoPeriodoLetivoDAOBase extends ServicoDAO<Ly_periodo_letivo> {

	/**
	 * Runs the update stored procedure of the school term, passing the old and
	 * new values, and copies the values it returns back into the new entity.
	 */
	@Override
	protected String executePrU(final Ly_periodo_letivo entidadeNova, final Ly_periodo_letivo entidadeVelha) {
		// When the procedure is absent, the method returns null and leaves entidadeNova unchanged.
		if (!existeEP("a_APrU_LY_PERIODO_LETIVO")) {
			return null;
		}
		final Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		
		try {
			// The call has 59 slots in a fixed order. Slot 1 carries the procedure's message,
			// slots 2–30 carry the old values, and slots 31–59 carry the new values in the same
			// field order, so a new field's slot is its old slot plus 29 (ano goes to 2 and 31). A
			// field added to only one half, or moved, shifts every later slot.
			final CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PERIODO_LETIVO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

			// Slot 1 is sent as null and registered as VARCHAR output below. It returns the
			// procedure's message, which this method hands back to the caller.
			stmt.setString(1, null);
			// shortValue and byteValue narrow the value before it is sent, so anything outside
			// that range wraps. A periodo of 300 would reach the procedure as 44.
			stmt.setBigDecimal(2, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);
			stmt.setBigDecimal(4, entidadeVelha.getPer_ano() != null ? new BigDecimal(entidadeVelha.getPer_ano().shortValue()) : null);
			stmt.setBigDecimal(5, entidadeVelha.getPer_periodo() != null ? new BigDecimal(entidadeVelha.getPer_periodo().byteValue()) : null);
			// setDate takes a java.sql.Date, so each date field is rebuilt from its millisecond
			// value, and a null field is sent as SQL NULL.
			stmt.setDate(6, entidadeVelha.getDt_inicio() != null ? new java.sql.Date(entidadeVelha.getDt_inicio().getTime()) : null);
			stmt.setDate(7, entidadeVelha.getDt_fim() != null ? new java.sql.Date(entidadeVelha.getDt_fim().getTime()) : null);
			stmt.setString(8, entidadeVelha.getId_reduzida());
			stmt.setString(9, entidadeVelha.getDescricao());
			stmt.setString(10, entidadeVelha.getTrancamento_cob());
			stmt.setString(11, entidadeVelha.getTranc_cob_integral());
			stmt.setDate(12, entidadeVelha.getData_limite_tranc() != null ? new java.sql.Date(entidadeVelha.getData_limite_tranc().getTime()) : null);
			stmt.setString(13, entidadeVelha.getTranc_cob_proporci());
			stmt.setBigDecimal(14, entidadeVelha.getDia_limite_tranc() != null ? new BigDecimal(entidadeVelha.getDia_limite_tranc().shortValue()) : null);
			stmt.setString(15, entidadeVelha.getCancelamento_cob());
			stmt.setString(16, entidadeVelha.getCanc_cob_integral());
			stmt.setDate(17, entidadeVelha.getData_limite_canc() != null ? new java.sql.Date(entidadeVelha.getData_limite_canc().getTime()) : null);
			stmt.setString(18, entidadeVelha.getCanc_cob_proporci());
			stmt.setBigDecimal(19, entidadeVelha.getDia_limite_canc() != null ? new BigDecimal(entidadeVelha.getDia_limite_canc().shortValue()) : null);
			stmt.setString(20, entidadeVelha.getDispensa_cob());
			stmt.setString(21, entidadeVelha.getDisp_cob_integral());
			stmt.setDate(22, entidadeVelha.getData_limite_disp() != null ? new java.sql.Date(entidadeVelha.getData_limite_disp().getTime()) : null);
			stmt.setString(23, entidadeVelha.getDisp_cob_proporci());
			stmt.setBigDecimal(24, entidadeVelha.getDia_limite_disp() != null ? new BigDecimal(entidadeVelha.getDia_limite_disp().shortValue()) : null);
			stmt.setDate(25, entidadeVelha.getDt_inicio_aula() != null ? new java.sql.Date(entidadeVelha.getDt_inicio_aula().getTime()) : null);
			stmt.setDate(26, entidadeVelha.getDt_fim_aula() != null ? new java.sql.Date(entidadeVelha.getDt_fim_aula().getTime()) : null);
			stmt.setString(27, entidadeVelha.getAcerto_credito());
			stmt.setBigDecimal(28, entidadeVelha.getDias_letivos() != null ? new BigDecimal(entidadeVelha.getDias_letivos().shortValue()) : null);
			stmt.setDate(29, entidadeVelha.getData_inicio_docente() != null ? new java.sql.Date(entidadeVelha.getData_inicio_docente().getTime()) : null);
			stmt.setDate(30, entidadeVelha.getData_fim_docente() != null ? new java.sql.Date(entidadeVelha.getData_fim_docente().getTime()) : null);
			// From here on the same fields are read from entidadeNova. The procedure may change
			// them, and they are copied back after the call.
			stmt.setBigDecimal(31, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(32, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);
			stmt.setBigDecimal(33, entidadeNova.getPer_ano() != null ? new BigDecimal(entidadeNova.getPer_ano().shortValue()) : null);
			stmt.setBigDecimal(34, entidadeNova.getPer_periodo() != null ? new BigDecimal(entidadeNova.getPer_periodo().byteValue()) : null);
			stmt.setDate(35, entidadeNova.getDt_inicio() != null ? new java.sql.Date(entidadeNova.getDt_inicio().getTime()) : null);
			stmt.setDate(36, entidadeNova.getDt_fim() != null ? new java.sql.Date(entidadeNova.getDt_fim().getTime()) : null);
			stmt.setString(37, entidadeNova.getId_reduzida());
			stmt.setString(38, entidadeNova.getDescricao());
			stmt.setString(39, entidadeNova.getTrancamento_cob());
			stmt.setString(40, entidadeNova.getTranc_cob_integral());
			stmt.setDate(41, entidadeNova.getData_limite_tranc() != null ? new java.sql.Date(entidadeNova.getData_limite_tranc().getTime()) : null);
			stmt.setString(42, entidadeNova.getTranc_cob_proporci());
			stmt.setBigDecimal(43, entidadeNova.getDia_limite_tranc() != null ? new BigDecimal(entidadeNova.getDia_limite_tranc().shortValue()) : null);
			stmt.setString(44, entidadeNova.getCancelamento_cob());
			stmt.setString(45, entidadeNova.getCanc_cob_integral());
			stmt.setDate(46, entidadeNova.getData_limite_canc() != null ? new java.sql.Date(entidadeNova.getData_limite_canc().getTime()) : null);
			stmt.setString(47, entidadeNova.getCanc_cob_proporci());
			stmt.setBigDecimal(48, entidadeNova.getDia_limite_canc() != null ? new BigDecimal(entidadeNova.getDia_limite_canc().shortValue()) : null);
			stmt.setString(49, entidadeNova.getDispensa_cob());
			stmt.setString(50, entidadeNova.getDisp_cob_integral());
			stmt.setDate(51, entidadeNova.getData_limite_disp() != null ? new java.sql.Date(entidadeNova.getData_limite_disp().getTime()) : null);
			stmt.setString(52, entidadeNova.getDisp_cob_proporci());
			stmt.setBigDecimal(53, entidadeNova.getDia_limite_disp() != null ? new BigDecimal(entidadeNova.getDia_limite_disp().shortValue()) : null);
			stmt.setDate(54, entidadeNova.getDt_inicio_aula() != null ? new java.sql.Date(entidadeNova.getDt_inicio_aula().getTime()) : null);
			stmt.setDate(55, entidadeNova.getDt_fim_aula() != null ? new java.sql.Date(entidadeNova.getDt_fim_aula().getTime()) : null);
			stmt.setString(56, entidadeNova.getAcerto_credito());
			stmt.setBigDecimal(57, entidadeNova.getDias_letivos() != null ? new BigDecimal(entidadeNova.getDias_letivos().shortValue()) : null);
			stmt.setDate(58, entidadeNova.getData_inicio_docente() != null ? new java.sql.Date(entidadeNova.getData_inicio_docente().getTime()) : null);
			stmt.setDate(59, entidadeNova.getData_fim_docente() != null ? new java.sql.Date(entidadeNova.getData_fim_docente().getTime()) : null);

			// Only slot 1 and slots 31–59 are registered as output, which makes the new-value
			// slots in/out. The old values in slots 2–30 are sent and never read back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(31, Types.NUMERIC);
			stmt.registerOutParameter(32, Types.NUMERIC);
			stmt.registerOutParameter(33, Types.NUMERIC);
			stmt.registerOutParameter(34, Types.NUMERIC);
			stmt.registerOutParameter(35, Types.TIMESTAMP);
			stmt.registerOutParameter(36, Types.TIMESTAMP);
			stmt.registerOutParameter(37, Types.VARCHAR);
			stmt.registerOutParameter(38, Types.VARCHAR);
			stmt.registerOutParameter(39, Types.CHAR);
			stmt.registerOutParameter(40, Types.CHAR);
			stmt.registerOutParameter(41, Types.TIMESTAMP);
			stmt.registerOutParameter(42, Types.CHAR);
			stmt.registerOutParameter(43, Types.NUMERIC);
			stmt.registerOutParameter(44, Types.CHAR);
			stmt.registerOutParameter(45, Types.CHAR);
			stmt.registerOutParameter(46, Types.TIMESTAMP);
			stmt.registerOutParameter(47, Types.CHAR);
			stmt.registerOutParameter(48, Types.NUMERIC);
			stmt.registerOutParameter(49, Types.CHAR);
			stmt.registerOutParameter(50, Types.CHAR);
			stmt.registerOutParameter(51, Types.TIMESTAMP);
			stmt.registerOutParameter(52, Types.CHAR);
			stmt.registerOutParameter(53, Types.NUMERIC);
			stmt.registerOutParameter(54, Types.TIMESTAMP);
			stmt.registerOutParameter(55, Types.TIMESTAMP);
			stmt.registerOutParameter(56, Types.CHAR);
			stmt.registerOutParameter(57, Types.NUMERIC);
			stmt.registerOutParameter(58, Types.TIMESTAMP);
			stmt.registerOutParameter(59, Types.TIMESTAMP);

			stmt.execute();

			// This runs only after execute succeeds. The returned text is whatever the procedure
			// put in slot 1 and may be null.
			erro = stmt.getString(1);
			// getShort and getByte return 0 for an SQL NULL, so a column the procedure leaves null
			// comes back as 0 on the entity rather than null. The getDate and getString reads keep
			// null.
			entidadeNova.setAno(stmt.getShort(31));
			entidadeNova.setPeriodo(stmt.getByte(32));
			entidadeNova.setPer_ano(stmt.getShort(33));
			entidadeNova.setPer_periodo(stmt.getByte(34));
			entidadeNova.setDt_inicio(stmt.getDate(35));
			entidadeNova.setDt_fim(stmt.getDate(36));
			entidadeNova.setId_reduzida(stmt.getString(37));
			entidadeNova.setDescricao(stmt.getString(38));
			entidadeNova.setTrancamento_cob(stmt.getString(39));
			entidadeNova.setTranc_cob_integral(stmt.getString(40));
			entidadeNova.setData_limite_tranc(stmt.getDate(41));
			entidadeNova.setTranc_cob_proporci(stmt.getString(42));
			entidadeNova.setDia_limite_tranc(stmt.getShort(43));
			entidadeNova.setCancelamento_cob(stmt.getString(44));
			entidadeNova.setCanc_cob_integral(stmt.getString(45));
			entidadeNova.setData_limite_canc(stmt.getDate(46));
			entidadeNova.setCanc_cob_proporci(stmt.getString(47));
			entidadeNova.setDia_limite_canc(stmt.getShort(48));
			entidadeNova.setDispensa_cob(stmt.getString(49));
			entidadeNova.setDisp_cob_integral(stmt.getString(50));
			entidadeNova.setData_limite_disp(stmt.getDate(51));
			entidadeNova.setDisp_cob_proporci(stmt.getString(52));
			entidadeNova.setDia_limite_disp(stmt.getShort(53));
			entidadeNova.setDt_inicio_aula(stmt.getDate(54));
			entidadeNova.setDt_fim_aula(stmt.getDate(55));
			entidadeNova.setAcerto_credito(stmt.getString(56));
			entidadeNova.setDias_letivos(stmt.getShort(57));
			entidadeNova.setData_inicio_docente(stmt.getDate(58));
			entidadeNova.setData_fim_docente(stmt.getDate(59));
		}catch (final SQLException e) {
			final int erros = e.getErrorCode();
			if (erros > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			}else{
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
	
}
