/*
 * Data-access service base for the LY_BOLETO_CUMUL_RESP table, which has a numeric CHAVE and a
 * text RESP column. It describes the two columns, turns message keys into display text, and throws
 * LyceumException when a field is missing, too long or has the wrong key state for the operation.
 * The overrides let the ServicoDAO base hook optional stored procedures around insert, update and
 * delete. Each hook sends the entity's values and returns the procedure's first output parameter
 * as error text. The pre-insert and pre-delete hooks also copy CHAVE and RESP back from the
 * procedure, and pre-update copies back the new pair.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_resp;

/** 
 * Classe abstrata de serviço de BoletoCumulResp
 */

public abstract class ServicoBoletoCumulRespDAOBase extends ServicoDAO<Ly_boleto_cumul_resp>  {
	
	/**
	 * The six procedure names below are built from this same table name with a prefix in front.
	 */
	public String getTabela() {
		return "LY_BOLETO_CUMUL_RESP";
	}
	/**
	 * Lists the two columns in table order with type and size: CHAVE as T_NUMERO of size 10 and
	 * RESP as T_CODIGO of size 20. validarTamanhoCampos checks the same limits.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", 10);
		listaColunas.add(chave);
		DataMap resp = new DataMap();
		resp.put("nomeColuna", "RESP");
		resp.put("tipoColuna", "T_CODIGO");
		resp.put("tamanhoColuna", 20);
		listaColunas.add(resp);
		return listaColunas;
	}
	/**
	 * Each of the six known keys is looked up in MensagemLyceum. When the lookup gives back the
	 * key itself, a built-in Portuguese default is returned instead. Any other key is returned
	 * unchanged, so callers always get a non-null string for a non-null key.
	 */
	public String getErrorMessage(String chave) {
		if(chave.equals("lyceum.ly_boleto_cumul_resp.cadastro.campo.chave.nao.informado")) {
			if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
			}
			else {
				return "Campo chave n\u00E3o informado."; } 
		}
		else if(chave.equals("lyceum.ly_boleto_cumul_resp.cadastro.tamanho.campo.chave.nao.permitido")) {
			if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
			}
			else {
				return "Tamanho do campo chave n\u00E3o permitido."; } 
		}
		else if(chave.equals("lyceum.ly_boleto_cumul_resp.cadastro.campo.resp.nao.informado")) {
			if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
			}
			else {
				return "Campo resp n\u00E3o informado."; } 
		}
		else if(chave.equals("lyceum.ly_boleto_cumul_resp.cadastro.tamanho.campo.resp.nao.permitido")) {
			if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
			}
			else {
				return "Tamanho do campo resp n\u00E3o permitido."; } 
		}
		else if(chave.equals("lyceum.ly_boleto_cumul_resp.cadastro.boletocumulresp.nao.cadastrado")) {
			if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
			}
			else {
				return "BoletoCumulResp n\u00E3o cadastrado."; } 
		}
		else if(chave.equals("lyceum.ly_boleto_cumul_resp.cadastro.boletocumulresp.ja.cadastrado")) {
			if(!chave.equals(techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave))) {
				return techne.lyceum.apresentacao.texto.MensagemLyceum.get(chave);
			}
			else {
				return "BoletoCumulResp j\u00E1 cadastrado."; } 
		}
		else
			return chave;
	}
	/**
	 * Stops at the first missing field, checking CHAVE before RESP, so an entity missing both
	 * reports only CHAVE.
	 */
	protected void validarNull(Ly_boleto_cumul_resp entidade, boolean validaIdentity) {
		// Validação dos campos não nulos
		if(Validacoes.ehNullOuVazio(entidade.getChave())) {
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_resp.cadastro.campo.chave.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getResp())) {
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_resp.cadastro.campo.resp.nao.informado"));
		}
	}
	/**
	 * Null fields are skipped because validarNull reports them. CHAVE is measured by its decimal
	 * text, so 9999999999 (10 characters) passes and 10000000000 (11) is rejected. A minus sign
	 * also counts toward the limit.
	 */
	protected void validarTamanhoCampos(Ly_boleto_cumul_resp entidade) {
		// Validação dos tamanhos dos campos
		if(entidade.getChave()!=null && entidade.getChave().toString().length() > 10) {
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_resp.cadastro.tamanho.campo.chave.nao.permitido"));
		}
		if(entidade.getResp()!=null && entidade.getResp().length() > 20) {
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_resp.cadastro.tamanho.campo.resp.nao.permitido"));
		}
	}
	/**
	 * Insertion checks only the new entity and removal only the old one. Alteration checks both,
	 * new before old. Any other operation value passes with no checks.
	 */
	@Override
	protected void validarCampos(Ly_boleto_cumul_resp entidadeVelha, Ly_boleto_cumul_resp entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if(operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if(operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	/**
	 * Checks the key against the repository for each operation. Removal and alteration need an
	 * existing key, and insertion needs one that does not exist yet.
	 */
	@Override
	protected void validarPrimaryKey(Ly_boleto_cumul_resp entidadeVelha, Ly_boleto_cumul_resp entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			// A null old key fails removal without querying the repository.
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_boleto_cumul_resp.class))
			{
				throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_resp.cadastro.boletocumulresp.nao.cadastrado"));
			}
		}
		else if(operacao == OperacaoDAO.ALTERACAO) {
			// For alteration a null new key skips the lookup. Only a non-null key that is absent
			// from the repository fails.
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_boleto_cumul_resp.class))
			{
				throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_resp.cadastro.boletocumulresp.nao.cadastrado"));
			}
		}
		else if(operacao == OperacaoDAO.INSERCAO) {
			// Insertion fails only for a non-null key that already exists, so a null key gets past
			// this check.
			if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_boleto_cumul_resp.class))
			{
				throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_boleto_cumul_resp.cadastro.boletocumulresp.ja.cadastrado"));
			}
		} 
	}
	/**
	 * Runs the optional pre-insert procedure. Parameter 1 is the error slot and is sent as null.
	 * Parameters 2 and 3 are in-out, so the procedure can rewrite CHAVE and RESP, and the entity
	 * takes whatever it returns.
	 */
	@Override
	protected String executePrI(Ly_boleto_cumul_resp entidade) {
		// When existeEP reports no such procedure, the hook does nothing and returns null without
		// opening a statement.
		if(!existeEP("a_APrI_LY_BOLETO_CUMUL_RESP")) {
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_BOLETO_CUMUL_RESP(?,?,?)}")) {
			stmt.setString(1, null);
			// A null CHAVE is sent as SQL NULL; otherwise the number is sent as a BigDecimal to
			// match the NUMERIC output type.
			stmt.setBigDecimal(2, entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getResp());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// JDBC getLong gives 0 for an SQL NULL, so a procedure that returns a null key leaves
			// CHAVE as 0, not null.
			entidade.setChave(stmt.getLong(2));
			entidade.setResp(stmt.getString(3));
		}
		catch(SQLException e) {
			// Both branches wrap only the driver message in TechneApplicationException. The error
			// code does not change the exception thrown.
			if(e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			}
			throw new techne.TechneApplicationException(e.getMessage());
		}

		return erro;
	}
	/**
	 * Post-insert hook with the same three inputs as executePrI. Only the error slot is read back,
	 * so the entity is left unchanged.
	 */
	@Override
	protected String executePoI(Ly_boleto_cumul_resp entidade) {
		if(!existeEP("a_APoI_LY_BOLETO_CUMUL_RESP")) {
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_BOLETO_CUMUL_RESP(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getResp());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}
		catch(SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			}
			throw new techne.TechneApplicationException(e.getMessage());
		}

		return erro;
	}
	/**
	 * The signature takes new then old, but the call sends old values in parameters 2 and 3 and
	 * new values in 4 and 5. Only the new pair is registered as output, so the procedure may
	 * rewrite entidadeNova while entidadeVelha stays as sent.
	 */
	@Override
	protected String executePrU(Ly_boleto_cumul_resp entidadeNova, Ly_boleto_cumul_resp entidadeVelha) {
		if(!existeEP("a_APrU_LY_BOLETO_CUMUL_RESP")) {
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_BOLETO_CUMUL_RESP(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new java.math.BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setString(3, entidadeVelha.getResp());
			stmt.setBigDecimal(4, entidadeNova.getChave() != null ? new java.math.BigDecimal(entidadeNova.getChave()) : null);
			stmt.setString(5, entidadeNova.getResp());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// As in executePrI, a NULL returned for the new key becomes 0 here.
			entidadeNova.setChave(stmt.getLong(4));
			entidadeNova.setResp(stmt.getString(5));
		}
		catch(SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			}
			throw new techne.TechneApplicationException(e.getMessage());
		}

		return erro;
	}
	/**
	 * Post-update hook with the same five parameters as executePrU. It reads back only the error
	 * text, so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ly_boleto_cumul_resp entidadeNova, Ly_boleto_cumul_resp entidadeVelha) {
		if(!existeEP("a_APoU_LY_BOLETO_CUMUL_RESP")) {
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_BOLETO_CUMUL_RESP(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new java.math.BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setString(3, entidadeVelha.getResp());
			stmt.setBigDecimal(4, entidadeNova.getChave() != null ? new java.math.BigDecimal(entidadeNova.getChave()) : null);
			stmt.setString(5, entidadeNova.getResp());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}
		catch(SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			}
			throw new techne.TechneApplicationException(e.getMessage());
		}

		return erro;
	}
	/**
	 * Pre-delete hook. Like executePrI it treats CHAVE and RESP as in-out and copies them back
	 * into the entity, so the procedure can change the values the delete then sees.
	 */
	@Override
	protected String executePrD(Ly_boleto_cumul_resp entidade) {
		if(!existeEP("a_APrD_LY_BOLETO_CUMUL_RESP")) {
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_BOLETO_CUMUL_RESP(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getResp());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setChave(stmt.getLong(2));
			entidade.setResp(stmt.getString(3));
		}
		catch(SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			}
			throw new techne.TechneApplicationException(e.getMessage());
		}

		return erro;
	}
	/**
	 * Post-delete hook. It sends the removed entity's values and returns only the procedure's
	 * error text.
	 */
	@Override
	protected String executePoD(Ly_boleto_cumul_resp entidade) {
		if(!existeEP("a_APoD_LY_BOLETO_CUMUL_RESP")) {
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_BOLETO_CUMUL_RESP(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave()) : null);
			stmt.setString(3, entidade.getResp());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}
		catch(SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			}
			throw new techne.TechneApplicationException(e.getMessage());
		}

		return erro;
	}
}
