package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.ServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_unidade_ensino;

/*
 * Stored-procedure calls run before insert, after insert and before update
 * of a teaching unit record.
 *
 * Members used here, declared elsewhere in the class:
 *   boolean existeEP(String nomeProcedure)
 *   getRepositorio()  - gives access to the connection via getConnection()
 */
public abstract class ServicoUnidadeEnsinoDAOBase extends ServicoDAO<Ly_unidade_ensino> {

    /**
     * Runs the before-insert procedure. Every field is sent and then read back into the entity, so
     * whatever the procedure changes replaces the entity's values. Returns the procedure's message
     * from parameter 1, or null when the procedure does not exist.
     */
    @Override
    protected String executePrI (Ly_unidade_ensino entidade) {

		// No procedure by this name: nothing is sent, the entity is left as it is and null is
		// returned.
		if (!existeEP("a_APrI_LY_UNIDADE_ENSINO")) {
			return null;
		}
		// The connection belongs to the repository and is not closed here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try {
			// There are 34 placeholders. Parameter 1 carries the message back and parameters 2 to
			// 34 are the 33 entity fields. Count and order must match the procedure's parameter
			// list. Adding a field needs a placeholder, a set call, an output registration and a
			// read, all at the same position.
			CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_UNIDADE_ENSINO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			// Parameter 1 has no input value. It is sent as null and used only as output.
			stmt.setString(1,null);
			stmt.setString(2,entidade.getUnidade_ens());
			stmt.setString(3,entidade.getNome_comp());
			stmt.setString(4,entidade.getNome_abrev());
			stmt.setString(5,entidade.getEndereco());
			stmt.setString(6,entidade.getEnd_num());
			stmt.setString(7,entidade.getEnd_compl());
			stmt.setString(8,entidade.getBairro());
			stmt.setString(9,entidade.getMunicipio());
			stmt.setString(10,entidade.getCep());
			stmt.setString(11,entidade.getCaixa_postal());
			stmt.setString(12,entidade.getFone());
			stmt.setString(13,entidade.getFax());
			stmt.setString(14,entidade.getCgc());
			stmt.setString(15,entidade.getE_mail());
			stmt.setString(16,entidade.getTurmapref());
			stmt.setString(17,entidade.getCcm());
			stmt.setString(18,entidade.getMnemonico());
			stmt.setString(19,entidade.getOutra_faculdade());
			// banco is sent as a NUMERIC built from its short value, and null stays SQL NULL.
			stmt.setBigDecimal(20,entidade.getBanco()!=null?new BigDecimal(entidade.getBanco().shortValue()):null);
			stmt.setString(21,entidade.getAgencia());
			stmt.setString(22,entidade.getConta_banco());
			stmt.setString(23,entidade.getTitular());
			stmt.setString(24,entidade.getWeb_site());
			stmt.setString(25,entidade.getInep_faculdade());
			stmt.setString(26,entidade.getInscr_estadual());
			stmt.setString(27,entidade.getMarca());
			stmt.setString(28,entidade.getGrupo());
			// The date is built from the same epoch milliseconds, and null stays SQL NULL.
			stmt.setDate(29,entidade.getStamp_atualizacao()!=null?new Date(entidade.getStamp_atualizacao().getTime()):null);
			stmt.setString(30,entidade.getNucleo());
			stmt.setString(31,entidade.getSetor());
			stmt.setString(32,entidade.getTipo());
			stmt.setString(33,entidade.getDependencia_adm());
			stmt.setString(34,entidade.getClassificacao());

			// Registering parameters 2 to 34 as outputs as well makes them in/out. The procedure
			// receives the values set above and may rewrite them.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			
			stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15,java.sql.Types.VARCHAR);
			// turmapref is registered as CHAR rather than VARCHAR, as is its counterpart 49 in the
			// update call.
			stmt.registerOutParameter(16,java.sql.Types.CHAR);
			stmt.registerOutParameter(17,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(21,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(30,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(34,java.sql.Types.VARCHAR);

			// This must come after every set and registration, and outputs can be read only after
			// it.
			stmt.execute();

			// Parameter 1 becomes the return value. Every entity field is then overwritten from
			// its output, including fields the procedure left unchanged.
			erro = stmt.getString(1);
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
			// getShort yields 0 for SQL NULL, so a null banco comes back as 0.
			entidade.setBanco(stmt.getShort(20));
			entidade.setAgencia(stmt.getString(21));
			entidade.setConta_banco(stmt.getString(22));
			entidade.setTitular(stmt.getString(23));
			entidade.setWeb_site(stmt.getString(24));
			entidade.setInep_faculdade(stmt.getString(25));
			entidade.setInscr_estadual(stmt.getString(26));
			entidade.setMarca(stmt.getString(27));
			entidade.setGrupo(stmt.getString(28));
			// The parameter is registered as TIMESTAMP but read with getDate, so the entity
			// receives a java.sql.Date.
			entidade.setStamp_atualizacao(stmt.getDate(29));
			entidade.setNucleo(stmt.getString(30));
			entidade.setSetor(stmt.getString(31));
			entidade.setTipo(stmt.getString(32));
			entidade.setDependencia_adm(stmt.getString(33));
			entidade.setClassificacao(stmt.getString(34));
			return erro;

		} catch (SQLException e) {
			// Any SQLException ends up as a TechneApplicationException that carries only the
			// driver's message.
			if (e.getErrorCode()>50000) throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
     }
	/**
	 * Runs the after-insert procedure with the same 34 parameters as executePrI. Only parameter 1
	 * is an output, so the entity is never changed. Returns null when the procedure does not
	 * exist.
	 */
	@Override
	protected String executePoI (Ly_unidade_ensino entidade) {

		if (!existeEP("a_APoI_LY_UNIDADE_ENSINO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try {
			// This uses the same parameter layout as the before-insert call, and the two must stay
			// in step.
			CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_UNIDADE_ENSINO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			stmt.setString(1,null);
			stmt.setString(2,entidade.getUnidade_ens());
			stmt.setString(3,entidade.getNome_comp());
			stmt.setString(4,entidade.getNome_abrev());
			stmt.setString(5,entidade.getEndereco());
			stmt.setString(6,entidade.getEnd_num());
			stmt.setString(7,entidade.getEnd_compl());
			stmt.setString(8,entidade.getBairro());
			stmt.setString(9,entidade.getMunicipio());
			stmt.setString(10,entidade.getCep());
			stmt.setString(11,entidade.getCaixa_postal());
			stmt.setString(12,entidade.getFone());
			stmt.setString(13,entidade.getFax());
			stmt.setString(14,entidade.getCgc());
			stmt.setString(15,entidade.getE_mail());
			stmt.setString(16,entidade.getTurmapref());
			stmt.setString(17,entidade.getCcm());
			stmt.setString(18,entidade.getMnemonico());
			stmt.setString(19,entidade.getOutra_faculdade());
			stmt.setBigDecimal(20,entidade.getBanco()!=null?new BigDecimal(entidade.getBanco().shortValue()):null);
			stmt.setString(21,entidade.getAgencia());
			stmt.setString(22,entidade.getConta_banco());
			stmt.setString(23,entidade.getTitular());
			stmt.setString(24,entidade.getWeb_site());
			stmt.setString(25,entidade.getInep_faculdade());
			stmt.setString(26,entidade.getInscr_estadual());
			stmt.setString(27,entidade.getMarca());
			stmt.setString(28,entidade.getGrupo());
			stmt.setDate(29,entidade.getStamp_atualizacao()!=null?new Date(entidade.getStamp_atualizacao().getTime()):null);
			stmt.setString(30,entidade.getNucleo());
			stmt.setString(31,entidade.getSetor());
			stmt.setString(32,entidade.getTipo());
			stmt.setString(33,entidade.getDependencia_adm());
			stmt.setString(34,entidade.getClassificacao());

			// Only the message is registered as output, so parameters 2 to 34 are plain inputs.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			
			stmt.execute();

			erro = stmt.getString(1);
			return erro;

		} catch (SQLException e) {
			if (e.getErrorCode()>50000) throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
     }
	/**
	 * Runs the before-update procedure with the old and new versions of the record. Only
	 * entidadeNova is written back, and entidadeVelha is only read. Returns null when the
	 * procedure does not exist.
	 */
	@Override
	protected String executePrU (Ly_unidade_ensino entidadeNova, 
                                 Ly_unidade_ensino entidadeVelha) {

		if (!existeEP("a_APrU_LY_UNIDADE_ENSINO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try {
			// There are 67 placeholders: 1 for the message, 2 to 34 for the old record and 35 to
			// 67 for the new one. Each block keeps the field order of the insert calls. A field at
			// position n in the insert call sits at n for the old record and at n + 33 for the new
			// one, so banco is 20 and 53.
			CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_UNIDADE_ENSINO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			stmt.setString(1,null);
			stmt.setString(2,entidadeVelha.getUnidade_ens());
			stmt.setString(3,entidadeVelha.getNome_comp());
			stmt.setString(4,entidadeVelha.getNome_abrev());
			stmt.setString(5,entidadeVelha.getEndereco());
			stmt.setString(6,entidadeVelha.getEnd_num());
			stmt.setString(7,entidadeVelha.getEnd_compl());
			stmt.setString(8,entidadeVelha.getBairro());
			stmt.setString(9,entidadeVelha.getMunicipio());
			stmt.setString(10,entidadeVelha.getCep());
			stmt.setString(11,entidadeVelha.getCaixa_postal());
			stmt.setString(12,entidadeVelha.getFone());
			stmt.setString(13,entidadeVelha.getFax());
			stmt.setString(14,entidadeVelha.getCgc());
			stmt.setString(15,entidadeVelha.getE_mail());
			stmt.setString(16,entidadeVelha.getTurmapref());
			stmt.setString(17,entidadeVelha.getCcm());
			stmt.setString(18,entidadeVelha.getMnemonico());
			stmt.setString(19,entidadeVelha.getOutra_faculdade());
			stmt.setBigDecimal(20,entidadeVelha.getBanco()!=null?new BigDecimal(entidadeVelha.getBanco().shortValue()):null);
			stmt.setString(21,entidadeVelha.getAgencia());
			stmt.setString(22,entidadeVelha.getConta_banco());
			stmt.setString(23,entidadeVelha.getTitular());
			stmt.setString(24,entidadeVelha.getWeb_site());
			stmt.setString(25,entidadeVelha.getInep_faculdade());
			stmt.setString(26,entidadeVelha.getInscr_estadual());
			stmt.setString(27,entidadeVelha.getMarca());
			stmt.setString(28,entidadeVelha.getGrupo());
			stmt.setDate(29,entidadeVelha.getStamp_atualizacao()!=null?
	                                   new Date(entidadeVelha.getStamp_atualizacao().getTime()):null);
			stmt.setString(30,entidadeVelha.getNucleo());
			stmt.setString(31,entidadeVelha.getSetor());
			stmt.setString(32,entidadeVelha.getTipo());
			stmt.setString(33,entidadeVelha.getDependencia_adm());
			stmt.setString(34,entidadeVelha.getClassificacao());
			// The new record starts here, each field 33 positions after its old-record
			// counterpart.
			stmt.setString(35,entidadeNova.getUnidade_ens());
			stmt.setString(36,entidadeNova.getNome_comp());
			stmt.setString(37,entidadeNova.getNome_abrev());
			stmt.setString(38,entidadeNova.getEndereco());
			stmt.setString(39,entidadeNova.getEnd_num());
			stmt.setString(40,entidadeNova.getEnd_compl());
			stmt.setString(41,entidadeNova.getBairro());
			stmt.setString(42,entidadeNova.getMunicipio());
			stmt.setString(43,entidadeNova.getCep());
			stmt.setString(44,entidadeNova.getCaixa_postal());
			stmt.setString(45,entidadeNova.getFone());
			stmt.setString(46,entidadeNova.getFax());
			stmt.setString(47,entidadeNova.getCgc());
			stmt.setString(48,entidadeNova.getE_mail());
			stmt.setString(49,entidadeNova.getTurmapref());
			stmt.setString(50,entidadeNova.getCcm());
			stmt.setString(51,entidadeNova.getMnemonico());
			stmt.setString(52,entidadeNova.getOutra_faculdade());
			stmt.setBigDecimal(53,entidadeNova.getBanco()!=null?new BigDecimal(entidadeNova.getBanco().shortValue()):null);
			stmt.setString(54,entidadeNova.getAgencia());
			stmt.setString(55,entidadeNova.getConta_banco());
			stmt.setString(56,entidadeNova.getTitular());
			stmt.setString(57,entidadeNova.getWeb_site());
			stmt.setString(58,entidadeNova.getInep_faculdade());
			stmt.setString(59,entidadeNova.getInscr_estadual());
			stmt.setString(60,entidadeNova.getMarca());
			stmt.setString(61,entidadeNova.getGrupo());
			stmt.setDate(62,entidadeNova.getStamp_atualizacao()!=null?
	                                   new Date(entidadeNova.getStamp_atualizacao().getTime()):null);
			stmt.setString(63,entidadeNova.getNucleo());
			stmt.setString(64,entidadeNova.getSetor());
			stmt.setString(65,entidadeNova.getTipo());
			stmt.setString(66,entidadeNova.getDependencia_adm());
			stmt.setString(67,entidadeNova.getClassificacao());

			// Parameters 2 to 34 are not registered, so the old values are input only.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			
			// Parameters 35 to 67 are in/out, so the procedure can rewrite the new values before
			// they are copied back into entidadeNova.
			stmt.registerOutParameter(35,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(36,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(37,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(38,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(39,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(40,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(41,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(42,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(43,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(44,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(45,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(46,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(47,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(48,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(49,java.sql.Types.CHAR);
			stmt.registerOutParameter(50,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(51,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(52,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(53,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(54,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(55,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(56,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(57,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(58,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(59,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(60,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(61,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(62,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(63,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(64,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(65,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(66,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(67,java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			entidadeNova.setUnidade_ens(stmt.getString(35));
			entidadeNova.setNome_comp(stmt.getString(36));
			entidadeNova.setNome_abrev(stmt.getString(37));
			entidadeNova.setEndereco(stmt.getString(38));
			entidadeNova.setEnd_num(stmt.getString(39));
			entidadeNova.setEnd_compl(stmt.getString(40));
			entidadeNova.setBairro(stmt.getString(41));
			entidadeNova.setMunicipio(stmt.getString(42));
			entidadeNova.setCep(stmt.getString(43));
			entidadeNova.setCaixa_postal(stmt.getString(44));
			entidadeNova.setFone(stmt.getString(45));
			entidadeNova.setFax(stmt.getString(46));
			entidadeNova.setCgc(stmt.getString(47));
			entidadeNova.setE_mail(stmt.getString(48));
			entidadeNova.setTurmapref(stmt.getString(49));
			entidadeNova.setCcm(stmt.getString(50));
			entidadeNova.setMnemonico(stmt.getString(51));
			entidadeNova.setOutra_faculdade(stmt.getString(52));
			// As with parameter 20 in the insert call, SQL NULL reads as 0 here.
			entidadeNova.setBanco(stmt.getShort(53));
			entidadeNova.setAgencia(stmt.getString(54));
			entidadeNova.setConta_banco(stmt.getString(55));
			entidadeNova.setTitular(stmt.getString(56));
			entidadeNova.setWeb_site(stmt.getString(57));
			entidadeNova.setInep_faculdade(stmt.getString(58));
			entidadeNova.setInscr_estadual(stmt.getString(59));
			entidadeNova.setMarca(stmt.getString(60));
			entidadeNova.setGrupo(stmt.getString(61));
			entidadeNova.setStamp_atualizacao(stmt.getDate(62));
			entidadeNova.setNucleo(stmt.getString(63));
			entidadeNova.setSetor(stmt.getString(64));
			entidadeNova.setTipo(stmt.getString(65));
			entidadeNova.setDependencia_adm(stmt.getString(66));
			entidadeNova.setClassificacao(stmt.getString(67));
			return erro;

		} catch (SQLException e) {
			// The error handling is the same as in executePrI: only the driver's message is passed
			// on.
			if (e.getErrorCode()>50000) throw new TechneApplicationException(e.getMessage());
			else throw new TechneApplicationException(e.getMessage());
		}
     }
}
