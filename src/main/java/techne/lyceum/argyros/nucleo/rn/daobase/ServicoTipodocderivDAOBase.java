/*
 * Base data-access logic for the AY_TIPODOCDERIV table, whose two varchar columns TIPODOC_TIPODOC
 * and ITEMCC_ITEMCC also form the entity's key values. The validation hooks check required fields
 * and lengths, then primary-key existence according to the operation, then that the referenced
 * AY_ITEMCC and AY_TIPODOC rows exist. The execute hooks call optional stored procedures before
 * and after insert, update and delete, and each returns the procedure's first output parameter as
 * an error string. Every error message comes from getErrorMessage, which prefers a MensagemLyceum
 * translation and falls back to built-in Portuguese text.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.argyros.nucleo.tabela.Ay_tipodocderiv;

/**
 * Abstract, so it is only used through a subclass, which inherits all of these hooks from
 * ServicoDAO.
 */
public abstract class ServicoTipodocderivDAOBase extends ServicoDAO<Ay_tipodocderiv> {

	/**
	 * The stored procedure names and foreign-key queries below hard-code their own table names
	 * instead of calling this method, so renaming the table means editing them as well.
	 */
	public String getTabela() {
		return "AY_TIPODOCDERIV";
	}

	/**
	 * Builds a new list on every call, with one DataMap per column holding its name, SQL type and
	 * size. The sizes 2 and 15 must stay equal to the limits enforced in validarTamanhoCampos.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap tipodoc_tipodoc = new DataMap();
		tipodoc_tipodoc.put("nomeColuna", "TIPODOC_TIPODOC");
		tipodoc_tipodoc.put("tipoColuna", "varchar");
		tipodoc_tipodoc.put("tamanhoColuna", 2);
		listaColunas.add(tipodoc_tipodoc);
		DataMap itemcc_itemcc = new DataMap();
		itemcc_itemcc.put("nomeColuna", "ITEMCC_ITEMCC");
		itemcc_itemcc.put("tipoColuna", "varchar");
		itemcc_itemcc.put("tamanhoColuna", 15);
		listaColunas.add(itemcc_itemcc);
		return listaColunas;
	}

	/**
	 * For each known key, a translation counts as present only when MensagemLyceum.get returns
	 * something other than the key itself; otherwise the hard-coded text is used. For example, if
	 * the lookup for the tipodoc "nao.informado" key returns that same key, the result is "Campo
	 * tipodoc_tipodoc não informado."
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ay_tipodocderiv.cadastro.campo.tipodoc_tipodoc.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else{
				return "Campo tipodoc_tipodoc não informado.";
			}
		} else if (chave.equals("lyceum.ay_tipodocderiv.cadastro.tamanho.campo.tipodoc_tipodoc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else{
				return "Tamanho do campo tipodoc_tipodoc não permitido.";
			}
		} else if (chave.equals("lyceum.ay_tipodocderiv.cadastro.campo.itemcc_itemcc.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else{
				return "Campo itemcc_itemcc não informado.";
			}
		} else if (chave.equals("lyceum.ay_tipodocderiv.cadastro.tamanho.campo.itemcc_itemcc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else{
				return "Tamanho do campo itemcc_itemcc não permitido.";
			}
		} else if (chave.equals("lyceum.ay_tipodocderiv.cadastro.tipodocderiv.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else{
				return "Tipodocderiv não cadastrado.";
			}
		} else if (chave.equals("lyceum.ay_tipodocderiv.cadastro.tipodocderiv.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else{
				return "Tipodocderiv já cadastrado.";
			}
		} else if (chave.equals("lyceum.ay_tipodocderiv.cadastro.insercao.nao.permitida.nao.existe.itemcc.associado.a.tipodocderiv")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else{
				return "Inserção não permitida: não existe Itemcc associado a Tipodocderiv.";
			}
		} else if (chave.equals("lyceum.ay_tipodocderiv.cadastro.alteracao.nao.permitida.nao.existe.itemcc.associado.a.tipodocderiv")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else{
				return "Alteração não permitida: não existe Itemcc associado a Tipodocderiv.";
			}
		} else if (chave.equals("lyceum.ay_tipodocderiv.cadastro.insercao.nao.permitida.nao.existe.tipodoc.associado.a.tipodocderiv")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else{
				return "Inserção não permitida: não existe Tipodoc associado a Tipodocderiv.";
			}
		} else if (chave.equals("lyceum.ay_tipodocderiv.cadastro.alteracao.nao.permitida.nao.existe.tipodoc.associado.a.tipodocderiv")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}else{
				return "Alteração não permitida: não existe Tipodoc associado a Tipodocderiv.";
			}
		}
		// Unknown keys come back unchanged. The foreign-key methods build their keys from
		// operacao.toString() in lower case, so those keys only match a branch above when that
		// text is insercao or alteracao.
		return chave;
	}

	/**
	 * Tipodoc is checked first, so when both fields are null or empty, only the tipodoc message is
	 * thrown.
	 */
	protected void validarNull(Ay_tipodocderiv entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getTipodoc_tipodoc())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_tipodocderiv.cadastro.campo.tipodoc_tipodoc.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getItemcc_itemcc())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_tipodocderiv.cadastro.campo.itemcc_itemcc.nao.informado"));
		}
	}

	/**
	 * Null values are skipped here because validarNull reports them. For example, an itemcc of 16
	 * characters throws the itemcc size message, while one of exactly 15 characters passes.
	 */
	protected void validarTamanhoCampos(Ay_tipodocderiv entidade) {
		if (entidade.getTipodoc_tipodoc() != null) {
			if (entidade.getTipodoc_tipodoc().length() > 2) {
				throw new LyceumException(getErrorMessage("lyceum.ay_tipodocderiv.cadastro.tamanho.campo.tipodoc_tipodoc.nao.permitido"));
			}
		}
		if (entidade.getItemcc_itemcc() != null) {
			if (entidade.getItemcc_itemcc().length() > 15) {
				throw new LyceumException(getErrorMessage("lyceum.ay_tipodocderiv.cadastro.tamanho.campo.itemcc_itemcc.nao.permitido"));
			}
		}
	}

	/**
	 * Insert checks only the new entity and delete only the old one. Update checks the new entity
	 * first and then the old one, so a bad new value is reported before a bad old one. Any other
	 * operation value checks nothing.
	 */
	@Override
	protected void validarCampos(Ay_tipodocderiv entidadeVelha, Ay_tipodocderiv entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Delete requires the old key to be non-null and present in the repository. Update only
	 * rejects a non-null new key that is absent. Insert only rejects a non-null new key that
	 * already exists, so a null key passes both update and insert.
	 */
	@Override
	protected void validarPrimaryKey(Ay_tipodocderiv entidadeVelha, Ay_tipodocderiv entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(),Ay_tipodocderiv.class)){
				throw new LyceumException(getErrorMessage("lyceum.ay_tipodocderiv.cadastro.tipodocderiv.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(),Ay_tipodocderiv.class)){
				throw new LyceumException(getErrorMessage("lyceum.ay_tipodocderiv.cadastro.tipodocderiv.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {			
			if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(),Ay_tipodocderiv.class)){
				throw new LyceumException(getErrorMessage("lyceum.ay_tipodocderiv.cadastro.tipodocderiv.ja.cadastrado"));
			}
		}
	}

	/**
	 * Returns without querying when the new itemcc is null, since validarNull covers that case, or
	 * when an update leaves it unchanged. This means an unchanged reference is not rechecked
	 * against AY_ITEMCC. Delete never queries.
	 */
	protected void validarForeignKeyCcdItemccFk(Ay_tipodocderiv entidadeVelha, Ay_tipodocderiv entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(	(entidadeNova.getItemcc_itemcc() == null)|| (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getItemcc_itemcc().equals(entidadeVelha.getItemcc_itemcc())) ){
				return;
			}		
			// The value is bound through the named parameter instead of being concatenated into
			// the SQL text. Any matching row is enough for existeRegistroSql to return true.
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM AY_ITEMCC WHERE  AY_ITEMCC.ITEMCC = :itemcc_itemcc ");		
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("itemcc_itemcc", entidadeNova.getItemcc_itemcc());
			boolean existeResultado = getRepositorio().existeRegistroSql(query.toString(),params);
			if(!existeResultado){
				// For an insert this builds
				// "lyceum.ay_tipodocderiv.cadastro.insercao.nao.permitida.nao.existe.itemcc.associado.a.tipodocderiv",
				// which is one of the keys handled by getErrorMessage.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_tipodocderiv.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.itemcc.associado.a.tipodocderiv").toString()));
			}
		}
	}

	/**
	 * Same rules as the itemcc check, applied to the tipodoc value against AY_TIPODOC.TIPODOC.
	 */
	protected void validarForeignKeyCcdTipodocFk(Ay_tipodocderiv entidadeVelha, Ay_tipodocderiv entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(	(entidadeNova.getTipodoc_tipodoc() == null)|| (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTipodoc_tipodoc().equals(entidadeVelha.getTipodoc_tipodoc())) ){
				return;
			}		
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM AY_TIPODOC WHERE  AY_TIPODOC.TIPODOC = :tipodoc_tipodoc ");		
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tipodoc_tipodoc", entidadeNova.getTipodoc_tipodoc());
			boolean existeResultado = getRepositorio().existeRegistroSql(query.toString(),params);
			if(!existeResultado){
				// For an update the key segment becomes "alteracao", which selects the "Alteração
				// não permitida" fallback text.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_tipodocderiv.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.tipodoc.associado.a.tipodocderiv").toString()));
			}
		}
	}

	/**
	 * Itemcc is checked before tipodoc, so when both references are missing, only the itemcc error
	 * surfaces.
	 */
	@Override
	protected void validarForeignKey(Ay_tipodocderiv entidadeVelha, Ay_tipodocderiv entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyCcdItemccFk(entidadeVelha, entidadeNova, operacao);
				validarForeignKeyCcdTipodocFk(entidadeVelha, entidadeNova, operacao);
			}

	/**
	 * Returns null without touching the database when existeEP reports the procedure is absent.
	 * Otherwise parameter 1 is an error output that starts as null. Parameters 2 and 3 are in/out,
	 * so the procedure can rewrite the key values on the entity before it is inserted.
	 */
	@Override
	protected String executePrI(Ay_tipodocderiv entidade) {
		if(!existeEP("a_APrI_AY_TIPODOCDERIV")) {
			return null;
		}
		// Only the statement is closed by try-with-resources; the connection obtained here is left
		// open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_TIPODOCDERIV(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipodoc_tipodoc());
			stmt.setString(3, entidade.getItemcc_itemcc());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.execute();			
			// The returned value is whatever the procedure leaves in parameter 1, which may be
			// null. The field values are copied back only after a successful execute.
			erro = stmt.getString(1);
			entidade.setTipodoc_tipodoc(stmt.getString(2));
			entidade.setItemcc_itemcc(stmt.getString(3));
		} catch (SQLException e) {
			// Both branches throw the same exception type, so any SQLException, whatever its error
			// code, surfaces as a TechneApplicationException carrying the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}	

	/**
	 * Takes the same three inputs as the pre-insert procedure, but only the error parameter is
	 * registered as output, so this after-insert call cannot change the entity.
	 */
	@Override
	protected String executePoI(Ay_tipodocderiv entidade) {
		if(!existeEP("a_APoI_AY_TIPODOCDERIV")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_TIPODOCDERIV(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipodoc_tipodoc());
			stmt.setString(3, entidade.getItemcc_itemcc());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();			
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * The procedure receives the old key values in parameters 2 and 3 and the new ones in 4 and 5,
	 * even though the method takes the new entity first. Only parameters 4 and 5 are in/out, so
	 * only entidadeNova can be rewritten by the procedure.
	 */
	@Override
	protected String executePrU(Ay_tipodocderiv entidadeNova, Ay_tipodocderiv entidadeVelha) {
		if(!existeEP("a_APrU_AY_TIPODOCDERIV")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_TIPODOCDERIV(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getTipodoc_tipodoc());
			stmt.setString(3, entidadeVelha.getItemcc_itemcc());
			stmt.setString(4, entidadeNova.getTipodoc_tipodoc());
			stmt.setString(5, entidadeNova.getItemcc_itemcc());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.execute();			
			erro = stmt.getString(1);
			// Copying back both new values means the procedure's output replaces what the caller
			// supplied, including a null if the procedure returns one.
			entidadeNova.setTipodoc_tipodoc(stmt.getString(4));
			entidadeNova.setItemcc_itemcc(stmt.getString(5));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}	

	/**
	 * Passes the same five values as the pre-update procedure, but reads back only the error
	 * string, so neither entity is modified.
	 */
	@Override
	protected String executePoU(Ay_tipodocderiv entidadeNova, Ay_tipodocderiv entidadeVelha) {
		if(!existeEP("a_APoU_AY_TIPODOCDERIV")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_TIPODOCDERIV(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getTipodoc_tipodoc());
			stmt.setString(3, entidadeVelha.getItemcc_itemcc());
			stmt.setString(4, entidadeNova.getTipodoc_tipodoc());
			stmt.setString(5, entidadeNova.getItemcc_itemcc());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();			
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Has the same shape as the pre-insert procedure: both key values are in/out and are written
	 * back to the entity before the delete.
	 */
	@Override
	protected String executePrD(Ay_tipodocderiv entidade) {
		if(!existeEP("a_APrD_AY_TIPODOCDERIV")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_TIPODOCDERIV(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipodoc_tipodoc());
			stmt.setString(3, entidade.getItemcc_itemcc());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.execute();			
			erro = stmt.getString(1);
			entidade.setTipodoc_tipodoc(stmt.getString(2));
			entidade.setItemcc_itemcc(stmt.getString(3));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}	

	/**
	 * After-delete procedure: only the error string is read back, so the entity keeps the values
	 * it was passed.
	 */
	@Override
	protected String executePoD(Ay_tipodocderiv entidade) {
		if(!existeEP("a_APoD_AY_TIPODOCDERIV")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_TIPODOCDERIV(?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipodoc_tipodoc());
			stmt.setString(3, entidade.getItemcc_itemcc());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();			
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

}
