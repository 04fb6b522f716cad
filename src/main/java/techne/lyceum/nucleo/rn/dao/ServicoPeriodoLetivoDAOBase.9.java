package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.ServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;

/**
 * Binds Ly_periodo_letivo fields by index to the procedures a_APoU_, a_APrD_ and
 * a_APoD_LY_PERIODO_LETIVO. Each placeholder position must match the procedure's parameter order
 * exactly.
 */
public abstract class ServicoPeriodoLetivoDAOBase
	extends ServicoDAO<Ly_periodo_letivo> {

	/**
	 * Passes the old and new field values in one call and returns the procedure's message from
	 * parameter 1.
	 */
	@Override
	protected String executePoU(Ly_periodo_letivo novo,
			Ly_periodo_letivo antigo) {

		// When the procedure is absent nothing is called and null is returned. A procedure that
		// sets no message also yields null, so null alone does not show whether it ran.
		if (! existeEP("a_APoU_LY_PERIODO_LETIVO")) return null;

		String erro = "";

		Connection conn = getRepositorio().getConnection();

		// The 59 placeholders are one message slot plus 29 fields for each of the old and new
		// rows. Adding a column means two more placeholders and renumbering every new-value index
		// after it.
		try {
			// parameters 2-30 carry the old values, 31-59 the new ones
			CallableStatement stmt = conn
				.prepareCall("{call a_APoU_LY_PERIODO_LETIVO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
					+ "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			
	    // Parameter 1 carries the procedure's message back. It is sent as NULL and registered as
	    // VARCHAR output before execute.
	    stmt.setString(1,null);		
	    
			// Each field is converted only when present, because passing null to the BigDecimal
			// constructor would throw NullPointerException. setBigDecimal with null sends SQL NULL
			// instead.
			stmt.setBigDecimal(2, antigo.getAno() != null ? new BigDecimal(
				antigo.getAno()) : null);

			stmt.setBigDecimal(3, antigo.getPeriodo() != null
				? new BigDecimal(antigo.getPeriodo()) : null);

			stmt.setBigDecimal(4, antigo.getPer_ano() != null ? new BigDecimal(
				antigo.getPer_ano()) : null);

			stmt.setBigDecimal(5, antigo.getPer_periodo() != null
				? new BigDecimal(antigo.getPer_periodo()) : null);

			// setDate takes java.sql.Date, so each date is rebuilt from its millisecond value. An
			// absent date goes as SQL NULL.
			stmt.setDate(6, antigo.getDt_inicio() != null ? new Date(
				antigo.getDt_inicio().getTime()) : null);

			stmt.setDate(7, antigo.getDt_fim() != null ? new Date(antigo
				.getDt_fim().getTime()) : null);

			stmt.setString(8, antigo.getId_reduzida());

			stmt.setString(9, antigo.getDescricao());

			stmt.setString(10, antigo.getTrancamento_cob());

			stmt.setString(11, antigo.getTranc_cob_integral());

			stmt.setDate(12, antigo.getData_limite_tranc() != null
				? new Date(antigo.getData_limite_tranc().getTime()) : null);

			stmt.setString(13, antigo.getTranc_cob_proporci());

			stmt.setBigDecimal(14, antigo.getDia_limite_tranc() != null
				? new BigDecimal(antigo.getDia_limite_tranc()) : null);

			stmt.setString(15, antigo.getCancelamento_cob());

			stmt.setString(16, antigo.getCanc_cob_integral());

			stmt.setDate(17, antigo.getData_limite_canc() != null ? new Date(
				antigo.getData_limite_canc().getTime()) : null);

			stmt.setString(18, antigo.getCanc_cob_proporci());

			stmt.setBigDecimal(19, antigo.getDia_limite_canc() != null
				? new BigDecimal(antigo.getDia_limite_canc()) : null);

			stmt.setString(20, antigo.getDispensa_cob());

			stmt.setString(21, antigo.getDisp_cob_integral());

			stmt.setDate(22, antigo.getData_limite_disp() != null
				? new Date(antigo.getData_limite_disp().getTime()) : null);

			stmt.setString(23, antigo.getDisp_cob_proporci());

			stmt.setBigDecimal(24, antigo.getDia_limite_disp() != null
				? new BigDecimal(antigo.getDia_limite_disp()) : null);

			stmt.setDate(25, antigo.getDt_inicio_aula() != null ? new Date(
				antigo.getDt_inicio_aula().getTime()) : null);

			stmt.setDate(26, antigo.getDt_fim_aula() != null ? new Date(antigo
				.getDt_fim_aula().getTime()) : null);

			stmt.setString(27, antigo.getAcerto_credito());

			stmt.setBigDecimal(28, antigo.getDias_letivos() != null
				? new BigDecimal(antigo.getDias_letivos()) : null);

			stmt.setDate(29, antigo.getData_inicio_docente() != null
				? new Date(antigo.getData_inicio_docente().getTime())
				: null);

			stmt.setDate(30, antigo.getData_fim_docente() != null ? new Date(
				antigo.getData_fim_docente().getTime()) : null);

			// From here on come the new values, in the same field order as 2-30. For example,
			// index 31 pairs with 2 and index 59 with 30.
			stmt.setBigDecimal(31, novo.getAno() != null
				? new BigDecimal(novo.getAno()) : null);

			stmt.setBigDecimal(32, novo.getPeriodo() != null
				? new BigDecimal(novo.getPeriodo()) : null);

			stmt.setBigDecimal(33, novo.getPer_ano() != null ? new BigDecimal(
				novo.getPer_ano()) : null);

			stmt.setBigDecimal(34, novo.getPer_periodo() != null
				? new BigDecimal(novo.getPer_periodo()) : null);

			stmt.setDate(35, novo.getDt_inicio() != null ? new Date(
				novo.getDt_inicio().getTime()) : null);

			stmt.setDate(36, novo.getDt_fim() != null ? new Date(novo
				.getDt_fim().getTime()) : null);

			stmt.setString(37, novo.getId_reduzida());

			stmt.setString(38, novo.getDescricao());

			stmt.setString(39, novo.getTrancamento_cob());

			stmt.setString(40, novo.getTranc_cob_integral());

			stmt.setDate(41, novo.getData_limite_tranc() != null ? new Date(
				novo.getData_limite_tranc().getTime()) : null);

			stmt.setString(42, novo.getTranc_cob_proporci());

			stmt.setBigDecimal(43, novo.getDia_limite_tranc() != null
				? new BigDecimal(novo.getDia_limite_tranc()) : null);

			stmt.setString(44, novo.getCancelamento_cob());

			stmt.setString(45, novo.getCanc_cob_integral());

			stmt.setDate(46, novo.getData_limite_canc() != null ? new Date(
				novo.getData_limite_canc().getTime()) : null);

			stmt.setString(47, novo.getCanc_cob_proporci());

			stmt.setBigDecimal(48, novo.getDia_limite_canc() != null
				? new BigDecimal(novo.getDia_limite_canc()) : null);

			stmt.setString(49, novo.getDispensa_cob());

			stmt.setString(50, novo.getDisp_cob_integral());

			stmt.setDate(51, novo.getData_limite_disp() != null ? new Date(novo
				.getData_limite_disp().getTime()) : null);

			stmt.setString(52, novo.getDisp_cob_proporci());

			stmt.setBigDecimal(53, novo.getDia_limite_disp() != null
				? new BigDecimal(novo.getDia_limite_disp()) : null);

			stmt.setDate(54, novo.getDt_inicio_aula() != null ? new Date(novo
				.getDt_inicio_aula().getTime()) : null);

			stmt.setDate(55, novo.getDt_fim_aula() != null ? new Date(novo
				.getDt_fim_aula().getTime()) : null);

			stmt.setString(56, novo.getAcerto_credito());

			stmt.setBigDecimal(57, novo.getDias_letivos() != null
				? new BigDecimal(novo.getDias_letivos()) : null);

			stmt.setDate(58, novo.getData_inicio_docente() != null
				? new Date(novo.getData_inicio_docente().getTime()) : null);

			stmt.setDate(59, novo.getData_fim_docente() != null ? new Date(
				novo.getData_fim_docente().getTime()) : null);
			
			// The out registration must come before execute, or reading index 1 afterwards fails.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			// Both branches rethrow as TechneApplicationException with only the driver's message,
			// so callers never see the SQLException or its error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Unlike the other two methods, this one writes every out value back into entidade, so values
	 * the procedure changes are seen by the caller.
	 */
	@Override
	protected String executePrD(Ly_periodo_letivo entidade) {

		if (! existeEP("a_APrD_LY_PERIODO_LETIVO")) return null;

		String erro = "";

		Connection conn = getRepositorio().getConnection();

		try {
			// The 30 placeholders are the message slot plus the 29 fields, in the same order as
			// the old-value half of executePoU.
			CallableStatement stmt = conn
				.prepareCall("{call a_APrD_LY_PERIODO_LETIVO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			
	    stmt.setString(1,null);
			
			stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal(
				entidade.getAno()) : null);

			stmt.setBigDecimal(3, entidade.getPeriodo() != null
				? new BigDecimal(entidade.getPeriodo()) : null);

			stmt.setBigDecimal(4, entidade.getPer_ano() != null
				? new BigDecimal(entidade.getPer_ano()) : null);

			stmt.setBigDecimal(5, entidade.getPer_periodo() != null
				? new BigDecimal(entidade.getPer_periodo()) : null);

			stmt.setDate(6, entidade.getDt_inicio() != null ? new Date(
				entidade.getDt_inicio().getTime()) : null);

			stmt.setDate(7, entidade.getDt_fim() != null ? new Date(entidade
				.getDt_fim().getTime()) : null);

			stmt.setString(8, entidade.getId_reduzida());

			stmt.setString(9, entidade.getDescricao());

			stmt.setString(10, entidade.getTrancamento_cob());

			stmt.setString(11, entidade.getTranc_cob_integral());

			stmt.setDate(12, entidade.getData_limite_tranc() != null
				? new Date(entidade.getData_limite_tranc().getTime()) : null);

			stmt.setString(13, entidade.getTranc_cob_proporci());

			stmt.setBigDecimal(14, entidade.getDia_limite_tranc() != null
				? new BigDecimal(entidade.getDia_limite_tranc()) : null);

			stmt.setString(15, entidade.getCancelamento_cob());

			stmt.setString(16, entidade.getCanc_cob_integral());

			stmt.setDate(17, entidade.getData_limite_canc() != null
				? new Date(entidade.getData_limite_canc().getTime())
				: null);

			stmt.setString(18, entidade.getCanc_cob_proporci());

			stmt.setBigDecimal(19, entidade.getDia_limite_canc() != null
				? new BigDecimal(entidade.getDia_limite_canc()) : null);

			stmt.setString(20, entidade.getDispensa_cob());

			stmt.setString(21, entidade.getDisp_cob_integral());

			stmt.setDate(22, entidade.getData_limite_disp() != null ? new Date(
				entidade.getData_limite_disp().getTime()) : null);

			stmt.setString(23, entidade.getDisp_cob_proporci());

			stmt.setBigDecimal(24, entidade.getDia_limite_disp() != null
				? new BigDecimal(entidade.getDia_limite_disp()) : null);

			stmt.setDate(25, entidade.getDt_inicio_aula() != null ? new Date(
				entidade.getDt_inicio_aula().getTime()) : null);

			stmt.setDate(26, entidade.getDt_fim_aula() != null ? new Date(
				entidade.getDt_fim_aula().getTime()) : null);

			stmt.setString(27, entidade.getAcerto_credito());

			stmt.setBigDecimal(28, entidade.getDias_letivos() != null
				? new BigDecimal(entidade.getDias_letivos()) : null);

			stmt.setDate(29, entidade.getData_inicio_docente() != null
				? new Date(entidade.getData_inicio_docente().getTime())
				: null);

			stmt.setDate(30, entidade.getData_fim_docente() != null ? new Date(
				entidade.getData_fim_docente().getTime()) : null);

			// every parameter is also an output: the procedure may change the values
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			// Each out type here must suit the getter used below: NUMERIC slots are read with
			// getShort or getByte, and character slots with getString.
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			
      stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			
      stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			
      stmt.registerOutParameter(10, java.sql.Types.CHAR);
			
			stmt.registerOutParameter(11, java.sql.Types.CHAR);
			
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			
			stmt.registerOutParameter(13, java.sql.Types.CHAR);
			
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(15, java.sql.Types.CHAR);
			
			stmt.registerOutParameter(16, java.sql.Types.CHAR);
			
			stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP);
			
			stmt.registerOutParameter(18, java.sql.Types.CHAR);
			
			stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(20, java.sql.Types.CHAR);
			
			stmt.registerOutParameter(21, java.sql.Types.CHAR);
			
			stmt.registerOutParameter(22, java.sql.Types.TIMESTAMP);
			
			stmt.registerOutParameter(23, java.sql.Types.CHAR);
			
			stmt.registerOutParameter(24, java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP);
			
			stmt.registerOutParameter(26, java.sql.Types.TIMESTAMP);
			
			stmt.registerOutParameter(27, java.sql.Types.CHAR);
			
			stmt.registerOutParameter(28, java.sql.Types.NUMERIC);
			
			stmt.registerOutParameter(29, java.sql.Types.TIMESTAMP);
			
			stmt.registerOutParameter(30, java.sql.Types.TIMESTAMP);

			stmt.execute();

			erro = stmt.getString(1);

			// getShort and getByte return 0 when an out value is SQL NULL, so a numeric field the
			// procedure leaves null comes back as 0, not null. Every field below is overwritten
			// from the out values.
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
			
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Sends the same 30 inputs as executePrD, but only the message is read back; entidade is left
	 * unchanged.
	 */
	@Override
	protected String executePoD(Ly_periodo_letivo entidade) {

		if (! existeEP("a_APoD_LY_PERIODO_LETIVO")) return null;

		String erro = "";

		Connection conn = getRepositorio().getConnection();

		try {
			CallableStatement stmt = conn
				.prepareCall("{call a_APoD_LY_PERIODO_LETIVO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
					+ "?,?,?,?,?,?,?,?,?,?,?,?,?)}");

      stmt.setString(1,null);
      
			stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal(
				entidade.getAno()) : null);

			stmt.setBigDecimal(3, entidade.getPeriodo() != null
				? new BigDecimal(entidade.getPeriodo()) : null);

			stmt.setBigDecimal(4, entidade.getPer_ano() != null
				? new BigDecimal(entidade.getPer_ano()) : null);

			stmt.setBigDecimal(5, entidade.getPer_periodo() != null
				? new BigDecimal(entidade.getPer_periodo()) : null);

			stmt.setDate(6, entidade.getDt_inicio() != null ? new Date(
				entidade.getDt_inicio().getTime()) : null);

			stmt.setDate(7, entidade.getDt_fim() != null ? new Date(entidade
				.getDt_fim().getTime()) : null);

			stmt.setString(8, entidade.getId_reduzida());

			stmt.setString(9, entidade.getDescricao());

			stmt.setString(10, entidade.getTrancamento_cob());

			stmt.setString(11, entidade.getTranc_cob_integral());

			stmt.setDate(12, entidade.getData_limite_tranc() != null
				? new Date(entidade.getData_limite_tranc().getTime()) : null);

			stmt.setString(13, entidade.getTranc_cob_proporci());

			stmt.setBigDecimal(14, entidade.getDia_limite_tranc() != null
				? new BigDecimal(entidade.getDia_limite_tranc()) : null);

			stmt.setString(15, entidade.getCancelamento_cob());

			stmt.setString(16, entidade.getCanc_cob_integral());

			stmt.setDate(17, entidade.getData_limite_canc() != null
				? new Date(entidade.getData_limite_canc().getTime())
				: null);

			stmt.setString(18, entidade.getCanc_cob_proporci());

			stmt.setBigDecimal(19, entidade.getDia_limite_canc() != null
				? new BigDecimal(entidade.getDia_limite_canc()) : null);

			stmt.setString(20, entidade.getDispensa_cob());

			stmt.setString(21, entidade.getDisp_cob_integral());

			stmt.setDate(22, entidade.getData_limite_disp() != null ? new Date(
				entidade.getData_limite_disp().getTime()) : null);

			stmt.setString(23, entidade.getDisp_cob_proporci());

			stmt.setBigDecimal(24, entidade.getDia_limite_disp() != null
				? new BigDecimal(entidade.getDia_limite_disp()) : null);

			stmt.setDate(25, entidade.getDt_inicio_aula() != null ? new Date(
				entidade.getDt_inicio_aula().getTime()) : null);

			stmt.setDate(26, entidade.getDt_fim_aula() != null ? new Date(
				entidade.getDt_fim_aula().getTime()) : null);

			stmt.setString(27, entidade.getAcerto_credito());

			stmt.setBigDecimal(28, entidade.getDias_letivos() != null
				? new BigDecimal(entidade.getDias_letivos()) : null);

			stmt.setDate(29, entidade.getData_inicio_docente() != null
				? new Date(entidade.getData_inicio_docente().getTime())
				: null);

			stmt.setDate(30, entidade.getData_fim_docente() != null ? new Date(
				entidade.getData_fim_docente().getTime()) : null);

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

}
