/*
 * Defines the persistence rules for the LY_IMP_FISCAL table, whose four text columns are MAQUINA,
 * COD_IMP_FISCAL, PORTA and COMANDO. Before a write it checks required fields, maximum lengths and
 * whether the primary key already exists, raising LyceumException with a resolved message on the
 * first failure. Around each insert, update and delete it can call a database procedure named
 * after the event and the table. The "before" procedures may rewrite the entity's field values
 * through output parameters, while the "after" procedures only hand back an error string. A
 * procedure that existeEP reports as absent is skipped, and the hook returns null.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_imp_fiscal;

public abstract class ServicoImpFiscalDAOBase extends ServicoDAO<Ly_imp_fiscal> {

	public ServicoImpFiscalDAOBase() {
		super();
	}

	public String getTabela() {
		// This name is also the suffix of every procedure called by the hooks below, such as
		// a_APrI_LY_IMP_FISCAL.
		return "LY_IMP_FISCAL";
	}

	/**
	 * Each column is a DataMap with nomeColuna, tipoColuna and tamanhoColuna keys. The sizes 20,
	 * 20, 5 and 50 are the same limits that validarTamanhoCampos enforces, so a size changed here
	 * must also be changed there. The column order matches the parameter order of the procedures.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap maquina = new DataMap();
		maquina.put("nomeColuna", "MAQUINA");
		maquina.put("tipoColuna", "T_CODIGO");
		maquina.put("tamanhoColuna", 20);
		listaColunas.add(maquina);
		DataMap cod_imp_fiscal = new DataMap();
		cod_imp_fiscal.put("nomeColuna", "COD_IMP_FISCAL");
		cod_imp_fiscal.put("tipoColuna", "T_CODIGO");
		cod_imp_fiscal.put("tamanhoColuna", 20);
		listaColunas.add(cod_imp_fiscal);
		DataMap porta = new DataMap();
		porta.put("nomeColuna", "PORTA");
		porta.put("tipoColuna", "varchar");
		porta.put("tamanhoColuna", 5);
		listaColunas.add(porta);
		DataMap comando = new DataMap();
		comando.put("nomeColuna", "COMANDO");
		comando.put("tipoColuna", "T_ALFAMEDIUM");
		comando.put("tamanhoColuna", 50);
		listaColunas.add(comando);
		return listaColunas;
	}

	/**
	 * For each known key it asks MensagemLyceum for a text and uses that text unless the lookup
	 * returned the key itself. In that case it falls back to the built-in Portuguese sentence: for
	 * example, an unmapped "…impfiscal.ja.cadastrado" yields "ImpFiscal já cadastrado.". An
	 * unknown key is returned unchanged, and a null key throws NullPointerException at the first
	 * equals.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_imp_fiscal.cadastro.campo.maquina.nao.informado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave);
			return "Campo maquina não informado.";
		}
		if (chave.equals("lyceum.ly_imp_fiscal.cadastro.tamanho.campo.maquina.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave);
			return "Tamanho do campo maquina não permitido.";
		}
		if (chave.equals("lyceum.ly_imp_fiscal.cadastro.campo.cod_imp_fiscal.nao.informado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave);
			return "Campo cod_imp_fiscal não informado.";
		}
		if (chave.equals("lyceum.ly_imp_fiscal.cadastro.tamanho.campo.cod_imp_fiscal.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave);
			return "Tamanho do campo cod_imp_fiscal não permitido.";
		}
		if (chave.equals("lyceum.ly_imp_fiscal.cadastro.tamanho.campo.porta.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave);
			return "Tamanho do campo porta não permitido.";
		}
		if (chave.equals("lyceum.ly_imp_fiscal.cadastro.tamanho.campo.comando.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave);
			return "Tamanho do campo comando não permitido.";
		}
		if (chave.equals("lyceum.ly_imp_fiscal.cadastro.impfiscal.nao.cadastrado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave);
			return "ImpFiscal não cadastrado.";
		}
		if (chave.equals("lyceum.ly_imp_fiscal.cadastro.impfiscal.ja.cadastrado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) return MensagemLyceum.get(chave);
			return "ImpFiscal já cadastrado.";
		}
		return chave;
	}


	/**
	 * Only MAQUINA and COD_IMP_FISCAL are required, while PORTA and COMANDO may be missing.
	 * MAQUINA is checked first, so when both required fields are missing the message names
	 * maquina. The validaIdentity argument is not read in this body.
	 */
	protected void validarNull(Ly_imp_fiscal entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getMaquina())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_imp_fiscal.cadastro.campo.maquina.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCod_imp_fiscal())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_imp_fiscal.cadastro.campo.cod_imp_fiscal.nao.informado"));
		}
	}

	/**
	 * A null field skips its length check, and the comparison is strict: a 20-character MAQUINA
	 * passes and a 21-character one throws. Fields are checked in column order and the first one
	 * over its limit decides the message.
	 */
	protected void validarTamanhoCampos(Ly_imp_fiscal entidade) {
		if ((entidade.getMaquina()!= null) && (entidade.getMaquina().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_imp_fiscal.cadastro.tamanho.campo.maquina.nao.permitido"));
		}
		if ((entidade.getCod_imp_fiscal()!= null) && (entidade.getCod_imp_fiscal().length() > 20)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_imp_fiscal.cadastro.tamanho.campo.cod_imp_fiscal.nao.permitido"));
		}
		if ((entidade.getPorta()!= null) && (entidade.getPorta().length() > 5)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_imp_fiscal.cadastro.tamanho.campo.porta.nao.permitido"));
		}
		if ((entidade.getComando()!= null) && (entidade.getComando().length() > 50)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_imp_fiscal.cadastro.tamanho.campo.comando.nao.permitido"));
		}
	}


	@Override
	protected void validarCampos(Ly_imp_fiscal entidadeVelha, Ly_imp_fiscal entidadeNova, OperacaoDAO operacao) {
		// An insert checks only the new entity and a removal only the old one. An update checks
		// the new entity before the old one, so a fault in the new values is reported first. Any
		// other OperacaoDAO value passes with no checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}	else if(operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}	else if(operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_imp_fiscal entidadeVelha, Ly_imp_fiscal entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// A removal fails when the old entity has no key or the repository does not find that
			// key.
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_imp_fiscal.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_imp_fiscal.cadastro.impfiscal.nao.cadastrado"));
			}
		}	else if (operacao == OperacaoDAO.ALTERACAO) {
			// For an update a null new key is not rejected; only a non-null key that is not found
			// raises "não cadastrado".
			if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_imp_fiscal.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_imp_fiscal.cadastro.impfiscal.nao.cadastrado"));
			}
		}	else if (operacao == OperacaoDAO.INSERCAO) {
			// An insert fails only when a non-null key already exists in the repository; a null
			// key passes here.
			if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_imp_fiscal.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_imp_fiscal.cadastro.impfiscal.ja.cadastrado"));
			}
		}
	}

	// ###############################################################################################
	// ### Eventos de Processamento (Triggers)
	// ###############################################################################################
	// ===============================================================================================
	// === Before Insert Entidade
	// ===============================================================================================
	@Override
	protected String executePrI(Ly_imp_fiscal entidade) {
		// A null return means no procedure ran, which callers can tell apart from an error string
		// the procedure sends back.
		if (!existeEP("a_APrI_LY_IMP_FISCAL")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The statement is closed by try-with-resources, while the connection belongs to the
		// repository and is left open. Parameter 1 goes in as null and is registered as output, so
		// it serves as the channel through which the procedure reports an error.
		try (@SuppressWarnings("deprecation") CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_IMP_FISCAL(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getMaquina());
			stmt.setString(3, entidade.getCod_imp_fiscal());
			stmt.setString(4, entidade.getPorta());
			stmt.setString(5, entidade.getComando());
			// Registering parameters 2 to 5 as outputs makes them in/out, so the procedure sees
			// the values about to be inserted and may return replacements.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The entity is overwritten with whatever the procedure returned, so a field the
			// procedure returns as null becomes null in the record that gets inserted.
			entidade.setMaquina(stmt.getString(2));
			entidade.setCod_imp_fiscal(stmt.getString(3));
			entidade.setPorta(stmt.getString(4));
			entidade.setComando(stmt.getString(5));
			return erro;
		}	catch(SQLException e) {
			// Both branches wrap the driver's message in TechneApplicationException, so the SQL
			// error code does not change what the caller receives.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	// ===============================================================================================
	// === After Insert Entidade
	// ===============================================================================================
	@Override
	protected String executePoI(Ly_imp_fiscal entidade) {
		// Only parameter 1 is an output, so the after-insert procedure receives the stored values
		// but cannot change the entity.
		if (!existeEP("a_APoI_LY_IMP_FISCAL")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (@SuppressWarnings("deprecation") CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_IMP_FISCAL(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getMaquina());
			stmt.setString(3, entidade.getCod_imp_fiscal());
			stmt.setString(4, entidade.getPorta());
			stmt.setString(5, entidade.getComando());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}	catch(SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	// ===============================================================================================
	// === Before Update Entidade
	// ===============================================================================================
	@Override
	protected String executePrU(Ly_imp_fiscal entidadeNova, Ly_imp_fiscal entidadeVelha) {
		// Parameters 2 to 5 carry the old values as inputs only. Parameters 6 to 9 carry the new
		// values and are in/out, so only the new entity can be rewritten before the update.
		if (!existeEP("a_APrU_LY_IMP_FISCAL")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (@SuppressWarnings("deprecation") CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_IMP_FISCAL(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getMaquina());
			stmt.setString(3, entidadeVelha.getCod_imp_fiscal());
			stmt.setString(4, entidadeVelha.getPorta());
			stmt.setString(5, entidadeVelha.getComando());
			stmt.setString(6, entidadeNova.getMaquina());
			stmt.setString(7, entidadeNova.getCod_imp_fiscal());
			stmt.setString(8, entidadeNova.getPorta());
			stmt.setString(9, entidadeNova.getComando());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Output positions 6 to 9 map back in column order onto the new entity. The old entity
			// is never modified.
			entidadeNova.setMaquina(stmt.getString(6));
			entidadeNova.setCod_imp_fiscal(stmt.getString(7));
			entidadeNova.setPorta(stmt.getString(8));
			entidadeNova.setComando(stmt.getString(9));
			return erro;
		}	catch(SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	// ===============================================================================================
	// === After Update Entidade
	// ===============================================================================================
	@Override
	protected String executePoU(Ly_imp_fiscal entidadeNova, Ly_imp_fiscal entidadeVelha) {
		// This uses the same nine-parameter layout as the before-update call, with old values in 2
		// to 5 and new values in 6 to 9. Only the error string comes back, so neither entity
		// changes.
		if (!existeEP("a_APoU_LY_IMP_FISCAL")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (@SuppressWarnings("deprecation") CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_IMP_FISCAL(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getMaquina());
			stmt.setString(3, entidadeVelha.getCod_imp_fiscal());
			stmt.setString(4, entidadeVelha.getPorta());
			stmt.setString(5, entidadeVelha.getComando());
			stmt.setString(6, entidadeNova.getMaquina());
			stmt.setString(7, entidadeNova.getCod_imp_fiscal());
			stmt.setString(8, entidadeNova.getPorta());
			stmt.setString(9, entidadeNova.getComando());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}	catch(SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	// ===============================================================================================
	// === Before Delete Entidade
	// ===============================================================================================
	@Override
	protected String executePrD(Ly_imp_fiscal entidade) {
		// This mirrors the before-insert call: all four fields are in/out, so the procedure can
		// rewrite the entity that is about to be deleted, and parameter 1 returns its error
		// string.
		if (!existeEP("a_APrD_LY_IMP_FISCAL")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (@SuppressWarnings("deprecation") CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_IMP_FISCAL(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getMaquina());
			stmt.setString(3, entidade.getCod_imp_fiscal());
			stmt.setString(4, entidade.getPorta());
			stmt.setString(5, entidade.getComando());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// These values replace the entity's fields before the deletion continues, so a null
			// output clears the matching field.
			entidade.setMaquina(stmt.getString(2));
			entidade.setCod_imp_fiscal(stmt.getString(3));
			entidade.setPorta(stmt.getString(4));
			entidade.setComando(stmt.getString(5));
			return erro;
		}	catch(SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	// ===============================================================================================
	// === After Delete Entidade
	// ===============================================================================================
	@Override
	protected String executePoD(Ly_imp_fiscal entidade) {
		// The after-delete procedure receives the deleted row's four values as inputs only and
		// returns just parameter 1. Like the other hooks, it turns any SQLException into a
		// TechneApplicationException.
		if (!existeEP("a_APoD_LY_IMP_FISCAL")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (@SuppressWarnings("deprecation") CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_IMP_FISCAL(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getMaquina());
			stmt.setString(3, entidade.getCod_imp_fiscal());
			stmt.setString(4, entidade.getPorta());
			stmt.setString(5, entidade.getComando());
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}	catch(SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	
}
