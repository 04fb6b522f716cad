package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.ServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_unidade_ensino;

/**
 * Calls the optional PoU, PrD and PoD stored procedures for Ly_unidade_ensino. Each call passes
 * the 33 columns in one fixed order. A column added to the table has to go into every placeholder
 * list, every set call and every out registration at the same position.
 */
public abstract class ServicoUnidadeEnsinoDAOBase extends ServicoDAO<Ly_unidade_ensino> {

	///////////////////////////////////////////////////////////////////////////////
	// Métodos de chamada à Procedure/Trigger: PoU / PrD / PoD
	///////////////////////////////////////////////////////////////////////////////

	@Override
	protected String executePoU(Ly_unidade_ensino entidadeNova, Ly_unidade_ensino entidadeVelha)
	{
		// When the procedure does not exist, nothing is called and null is returned. Otherwise the
		// result is whatever the procedure left in parameter 1, which may itself be null.
		if (!existeEP("a_APoU_LY_UNIDADE_ENSINO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try
		{
			// 67 placeholders. Parameter 1 is the message slot. Parameters 2 to 34 hold the old
			// row and 35 to 67 the new row, both in the same column order. Letting one half drift
			// out of step pairs values with the wrong columns without any error.
			CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_UNIDADE_ENSINO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			// Parameter 1 is sent as NULL and registered as an output below. The procedure
			// receives an empty message and returns its result through the same slot.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getUnidade_ens());
			stmt.setString(3, entidadeVelha.getNome_comp());
			stmt.setString(4, entidadeVelha.getNome_abrev());
			stmt.setString(5, entidadeVelha.getEndereco());
			stmt.setString(6, entidadeVelha.getEnd_num());
			stmt.setString(7, entidadeVelha.getEnd_compl());
			stmt.setString(8, entidadeVelha.getBairro());
			stmt.setString(9, entidadeVelha.getMunicipio());
			stmt.setString(10, entidadeVelha.getCep());
			stmt.setString(11, entidadeVelha.getCaixa_postal());
			stmt.setString(12, entidadeVelha.getFone());
			stmt.setString(13, entidadeVelha.getFax());
			stmt.setString(14, entidadeVelha.getCgc());
			stmt.setString(15, entidadeVelha.getE_mail());
			stmt.setString(16, entidadeVelha.getTurmapref());
			stmt.setString(17, entidadeVelha.getCcm());
			stmt.setString(18, entidadeVelha.getMnemonico());
			stmt.setString(19, entidadeVelha.getOutra_faculdade());
			// A non-null bank is narrowed to short and sent as a BigDecimal; null is passed as SQL
			// NULL.
			stmt.setBigDecimal(20, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco().shortValue()) : null);
			stmt.setString(21, entidadeVelha.getAgencia());
			stmt.setString(22, entidadeVelha.getConta_banco());
			stmt.setString(23, entidadeVelha.getTitular());
			stmt.setString(24, entidadeVelha.getWeb_site());
			stmt.setString(25, entidadeVelha.getInep_faculdade());
			stmt.setString(26, entidadeVelha.getInscr_estadual());
			stmt.setString(27, entidadeVelha.getMarca());
			stmt.setString(28, entidadeVelha.getGrupo());
			// The timestamp's millisecond value is wrapped in java.sql.Date and bound as a date;
			// null is passed as SQL NULL.
			stmt.setDate(29, entidadeVelha.getStamp_atualizacao() != null ? new Date(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setString(30, entidadeVelha.getNucleo());
			stmt.setString(31, entidadeVelha.getSetor());
			stmt.setString(32, entidadeVelha.getTipo());
			stmt.setString(33, entidadeVelha.getDependencia_adm());
			stmt.setString(34, entidadeVelha.getClassificacao());
			stmt.setString(35, entidadeNova.getUnidade_ens());
			stmt.setString(36, entidadeNova.getNome_comp());
			stmt.setString(37, entidadeNova.getNome_abrev());
			stmt.setString(38, entidadeNova.getEndereco());
			stmt.setString(39, entidadeNova.getEnd_num());
			stmt.setString(40, entidadeNova.getEnd_compl());
			stmt.setString(41, entidadeNova.getBairro());
			stmt.setString(42, entidadeNova.getMunicipio());
			stmt.setString(43, entidadeNova.getCep());
			stmt.setString(44, entidadeNova.getCaixa_postal());
			stmt.setString(45, entidadeNova.getFone());
			stmt.setString(46, entidadeNova.getFax());
			stmt.setString(47, entidadeNova.getCgc());
			stmt.setString(48, entidadeNova.getE_mail());
			stmt.setString(49, entidadeNova.getTurmapref());
			stmt.setString(50, entidadeNova.getCcm());
			stmt.setString(51, entidadeNova.getMnemonico());
			stmt.setString(52, entidadeNova.getOutra_faculdade());
			stmt.setBigDecimal(53, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco().shortValue()) : null);
			stmt.setString(54, entidadeNova.getAgencia());
			stmt.setString(55, entidadeNova.getConta_banco());
			stmt.setString(56, entidadeNova.getTitular());
			stmt.setString(57, entidadeNova.getWeb_site());
			stmt.setString(58, entidadeNova.getInep_faculdade());
			stmt.setString(59, entidadeNova.getInscr_estadual());
			stmt.setString(60, entidadeNova.getMarca());
			stmt.setString(61, entidadeNova.getGrupo());
			stmt.setDate(62, entidadeNova.getStamp_atualizacao() != null ? new Date(entidadeNova.getStamp_atualizacao().getTime()) : null);
			stmt.setString(63, entidadeNova.getNucleo());
			stmt.setString(64, entidadeNova.getSetor());
			stmt.setString(65, entidadeNova.getTipo());
			stmt.setString(66, entidadeNova.getDependencia_adm());
			stmt.setString(67, entidadeNova.getClassificacao());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// Replaces the initial empty string, so an empty string is never returned once the
			// call succeeds.
			erro = stmt.getString(1);
		}
		catch (SQLException e)
		{
			// Both branches throw the same exception. Every SQLException, whatever its error code,
			// reaches the caller as a TechneApplicationException carrying only the driver's
			// message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

			return erro;
	}

	/**
	 * Unlike PoU and PoD, all 34 parameters here are in/out. After the call, every field of the
	 * entity is overwritten with what the procedure hands back, so the caller sees any value the
	 * procedure changed.
	 */
	@Override
	protected String executePrD(Ly_unidade_ensino entidade)
	{
		if (!existeEP("a_APrD_LY_UNIDADE_ENSINO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try
		{
			CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_UNIDADE_ENSINO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			stmt.setString(1, null);
			stmt.setString(2, entidade.getUnidade_ens());
			stmt.setString(3, entidade.getNome_comp());
			stmt.setString(4, entidade.getNome_abrev());
			stmt.setString(5, entidade.getEndereco());
			stmt.setString(6, entidade.getEnd_num());
			stmt.setString(7, entidade.getEnd_compl());
			stmt.setString(8, entidade.getBairro());
			stmt.setString(9, entidade.getMunicipio());
			stmt.setString(10, entidade.getCep());
			stmt.setString(11, entidade.getCaixa_postal());
			stmt.setString(12, entidade.getFone());
			stmt.setString(13, entidade.getFax());
			stmt.setString(14, entidade.getCgc());
			stmt.setString(15, entidade.getE_mail());
			stmt.setString(16, entidade.getTurmapref());
			stmt.setString(17, entidade.getCcm());
			stmt.setString(18, entidade.getMnemonico());
			stmt.setString(19, entidade.getOutra_faculdade());
			stmt.setBigDecimal(20, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);
			stmt.setString(21, entidade.getAgencia());
			stmt.setString(22, entidade.getConta_banco());
			stmt.setString(23, entidade.getTitular());
			stmt.setString(24, entidade.getWeb_site());
			stmt.setString(25, entidade.getInep_faculdade());
			stmt.setString(26, entidade.getInscr_estadual());
			stmt.setString(27, entidade.getMarca());
			stmt.setString(28, entidade.getGrupo());
			stmt.setDate(29, entidade.getStamp_atualizacao() != null ? new Date(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setString(30, entidade.getNucleo());
			stmt.setString(31, entidade.getSetor());
			stmt.setString(32, entidade.getTipo());
			stmt.setString(33, entidade.getDependencia_adm());
			stmt.setString(34, entidade.getClassificacao());

			// Types follow the columns: 16 is CHAR, 20 NUMERIC, 29 TIMESTAMP and the rest VARCHAR.
			// Keep these in step with the input list above and the reads below.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.CHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.NUMERIC);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.TIMESTAMP);
			stmt.registerOutParameter(30, Types.VARCHAR);
			stmt.registerOutParameter(31, Types.VARCHAR);
			stmt.registerOutParameter(32, Types.VARCHAR);
			stmt.registerOutParameter(33, Types.VARCHAR);
			stmt.registerOutParameter(34, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// Every field is copied back, including ones the procedure may not have meant to
			// change. An out parameter left NULL clears that field on the entity.
			entidade.setUnidade_ens(stmt.getString(2));
			entidade.setNome_comp(stmt.getString(3));
			entidade.setNome_abrev(stmt.getString(4));
			entidade.setEndereco(stmt.getString(5));
			entidade.setEnd_num(stmt.getString(6));
			entidade.setEnd_compl(stmt.getString(7));
			entidade.setBairro(stmt.getString(8));
			entidade.setMunicipio(stmt.getString(9));
			entidade.setCep(stmt.getString(10));
			entidade.setCaixa_postal(stmt.getString(11));
			entidade.setFone(stmt.getString(12));
			entidade.setFax(stmt.getString(13));
			entidade.setCgc(stmt.getString(14));
			entidade.setE_mail(stmt.getString(15));
			entidade.setTurmapref(stmt.getString(16));
			entidade.setCcm(stmt.getString(17));
			entidade.setMnemonico(stmt.getString(18));
			entidade.setOutra_faculdade(stmt.getString(19));
			// getShort returns 0 for SQL NULL, so a bank that goes in as null comes back as 0.
			entidade.setBanco(stmt.getShort(20));
			entidade.setAgencia(stmt.getString(21));
			entidade.setConta_banco(stmt.getString(22));
			entidade.setTitular(stmt.getString(23));
			entidade.setWeb_site(stmt.getString(24));
			entidade.setInep_faculdade(stmt.getString(25));
			entidade.setInscr_estadual(stmt.getString(26));
			entidade.setMarca(stmt.getString(27));
			entidade.setGrupo(stmt.getString(28));
			entidade.setStamp_atualizacao(stmt.getDate(29));
			entidade.setNucleo(stmt.getString(30));
			entidade.setSetor(stmt.getString(31));
			entidade.setTipo(stmt.getString(32));
			entidade.setDependencia_adm(stmt.getString(33));
			entidade.setClassificacao(stmt.getString(34));
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

			return erro;
	}

	/**
	 * Passes the same 34 columns as PrD but registers and reads only parameter 1, so the entity is
	 * left as it was.
	 */
	@Override
	protected String executePoD(Ly_unidade_ensino entidade)
	{
		if (!existeEP("a_APoD_LY_UNIDADE_ENSINO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try
		{
			CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_UNIDADE_ENSINO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			stmt.setString(1, null);
			stmt.setString(2, entidade.getUnidade_ens());
			stmt.setString(3, entidade.getNome_comp());
			stmt.setString(4, entidade.getNome_abrev());
			stmt.setString(5, entidade.getEndereco());
			stmt.setString(6, entidade.getEnd_num());
			stmt.setString(7, entidade.getEnd_compl());
			stmt.setString(8, entidade.getBairro());
			stmt.setString(9, entidade.getMunicipio());
			stmt.setString(10, entidade.getCep());
			stmt.setString(11, entidade.getCaixa_postal());
			stmt.setString(12, entidade.getFone());
			stmt.setString(13, entidade.getFax());
			stmt.setString(14, entidade.getCgc());
			stmt.setString(15, entidade.getE_mail());
			stmt.setString(16, entidade.getTurmapref());
			stmt.setString(17, entidade.getCcm());
			stmt.setString(18, entidade.getMnemonico());
			stmt.setString(19, entidade.getOutra_faculdade());
			stmt.setBigDecimal(20, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco().shortValue()) : null);
			stmt.setString(21, entidade.getAgencia());
			stmt.setString(22, entidade.getConta_banco());
			stmt.setString(23, entidade.getTitular());
			stmt.setString(24, entidade.getWeb_site());
			stmt.setString(25, entidade.getInep_faculdade());
			stmt.setString(26, entidade.getInscr_estadual());
			stmt.setString(27, entidade.getMarca());
			stmt.setString(28, entidade.getGrupo());
			stmt.setDate(29, entidade.getStamp_atualizacao() != null ? new Date(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setString(30, entidade.getNucleo());
			stmt.setString(31, entidade.getSetor());
			stmt.setString(32, entidade.getTipo());
			stmt.setString(33, entidade.getDependencia_adm());
			stmt.setString(34, entidade.getClassificacao());

			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

			return erro;
	}
}
