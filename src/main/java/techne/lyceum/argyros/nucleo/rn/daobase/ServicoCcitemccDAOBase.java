/*
 * Maps entities of table AY_CCITEMCC to the generic ServicoDAO machinery and guards every write to
 * that table. Its metadata methods describe four columns: cc_tipocc, ordem, itemcc_itemcc and req.
 * Its validation methods check required fields, field lengths, primary-key existence and two
 * foreign keys, against AY_CC and AY_ITEMCC. Its execute methods call optional stored procedures
 * before and after insert, update and delete, and pass back the error text the procedure writes.
 * Every rejection throws LyceumException with text from getErrorMessage, which prefers a
 * configured MensagemLyceum message over a built-in Portuguese default.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.argyros.nucleo.tabela.Ay_ccitemcc;

/**
 * Abstract base typed to Ay_ccitemcc. The hooks below are overrides that the inherited ServicoDAO
 * flow invokes with an old entity, a new entity and an OperacaoDAO value; subclasses can override
 * any of them.
 */
public abstract class ServicoCcitemccDAOBase extends
		ServicoDAO<Ay_ccitemcc> {

	
	@Override
	public String getTabela() {
		// Physical table name, written in uppercase like the procedure names a_APrI_AY_CCITEMCC
		// and the others below.
		return "AY_CCITEMCC";
	}
	
	@Override
	public List<DataMap> getDefinicaoColunas() {
		// Builds a fresh list on each call. It has one DataMap per column, in the same order the
		// stored procedures receive them in slots 2 to 5. The sizes here (2, 2, 15, 1) are the
		// same limits that validarTamanhoCampos enforces.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap cc_tipocc = new DataMap();
		cc_tipocc.put("nomeColuna", "CC_TIPOCC");
		cc_tipocc.put("tipoColuna", "numeric");
		cc_tipocc.put("tamanhoColuna", 2);
		listaColunas.add(cc_tipocc);
		
		
		DataMap ordem = new DataMap();
		ordem.put("nomeColuna", "ORDEM");
		ordem.put("tipoColuna", "numeric");
		ordem.put("tamanhoColuna", 2);
		listaColunas.add(ordem);
		
		
		DataMap itemcc_itemcc = new DataMap();
		itemcc_itemcc.put("nomeColuna", "ITEMCC_ITEMCC");
		itemcc_itemcc.put("tipoColuna", "varchar");
		itemcc_itemcc.put("tamanhoColuna", 15);
		listaColunas.add(itemcc_itemcc);
		
		
		DataMap req = new DataMap();
		req.put("nomeColuna", "REQ");
		req.put("tipoColuna", "char");
		req.put("tamanhoColuna", 1);
		listaColunas.add(req);
		
		return listaColunas;
	}
		
	/**
	 * Looks up a known key in MensagemLyceum and treats a result equal to the key itself as "no
	 * message configured", falling back to the hard-coded default. Any key not listed is returned
	 * unchanged, so an unknown key is shown to the user as raw text. chave must not be null,
	 * because the first comparison calls chave.equals.
	 */
	public String getErrorMessage(String chave) {
        if(chave.equals("lyceum.ay_ccitemcc.cadastro.campo.cc_tipocc.nao.informado")) {
            // The lookup runs twice on a hit, once to compare and once to return; both calls use
            // the same key.
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo cc_tipocc não informado.";
        }
        else if(chave.equals("lyceum.ay_ccitemcc.cadastro.tamanho.campo.cc_tipocc.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo cc_tipocc não permitido.";
        }
        else
        if(chave.equals("lyceum.ay_ccitemcc.cadastro.campo.ordem.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo ordem não informado.";
        }
        else if(chave.equals("lyceum.ay_ccitemcc.cadastro.tamanho.campo.ordem.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo ordem não permitido.";
        }
        else
        if(chave.equals("lyceum.ay_ccitemcc.cadastro.campo.itemcc_itemcc.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo itemcc_itemcc não informado.";
        }
        else if(chave.equals("lyceum.ay_ccitemcc.cadastro.tamanho.campo.itemcc_itemcc.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo itemcc_itemcc não permitido.";
        }
        else
        if(chave.equals("lyceum.ay_ccitemcc.cadastro.campo.req.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo req não informado.";
        }
        else if(chave.equals("lyceum.ay_ccitemcc.cadastro.tamanho.campo.req.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo req não permitido.";
        }
        else if(chave.equals("lyceum.ay_ccitemcc.cadastro.ccitemcc.nao.cadastrado")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Ccitemcc não cadastrado.";
        }
        else if(chave.equals("lyceum.ay_ccitemcc.cadastro.ccitemcc.ja.cadastrado")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Ccitemcc já cadastrado.";
        }
		else if(chave.equals("lyceum.ay_ccitemcc.cadastro.insercao.nao.permitida.nao.existe.cc.associado.a.ccitemcc")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Cc associado a Ccitemcc.";
        }
        else if(chave.equals("lyceum.ay_ccitemcc.cadastro.alteracao.nao.permitida.nao.existe.cc.associado.a.ccitemcc")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Cc associado a Ccitemcc.";
        }
		else if(chave.equals("lyceum.ay_ccitemcc.cadastro.insercao.nao.permitida.nao.existe.itemcc.associado.a.ccitemcc")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Itemcc associado a Ccitemcc.";
        }
        else if(chave.equals("lyceum.ay_ccitemcc.cadastro.alteracao.nao.permitida.nao.existe.itemcc.associado.a.ccitemcc")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Itemcc associado a Ccitemcc.";
        }
		// Fallback for unrecognised keys: the key string itself becomes the message.
		return chave;
    }

	/**
	 * Checks the four fields in column order and throws on the first one that
	 * Validacoes.ehNullOuVazio reports as null or empty, so a user sees one missing field at a
	 * time.
	 */
	protected void validarNull(Ay_ccitemcc entidade, boolean validaIdentity) {
	if(Validacoes.ehNullOuVazio(entidade.getCc_tipocc()))
		throw new LyceumException(getErrorMessage("lyceum.ay_ccitemcc.cadastro.campo.cc_tipocc.nao.informado")); 
	if(Validacoes.ehNullOuVazio(entidade.getOrdem()))
		throw new LyceumException(getErrorMessage("lyceum.ay_ccitemcc.cadastro.campo.ordem.nao.informado")); 
	if(Validacoes.ehNullOuVazio(entidade.getItemcc_itemcc()))
		throw new LyceumException(getErrorMessage("lyceum.ay_ccitemcc.cadastro.campo.itemcc_itemcc.nao.informado")); 
	if(Validacoes.ehNullOuVazio(entidade.getReq()))
		throw new LyceumException(getErrorMessage("lyceum.ay_ccitemcc.cadastro.campo.req.nao.informado")); 
}
	/**
	 * Null fields are skipped here because validarNull already rejects them when called first.
	 * Numbers are measured by the length of their decimal text, so a sign counts. For example, 99
	 * gives "99" (2 characters, accepted), while -12 gives "-12" (3 characters, rejected).
	 */
	protected void validarTamanhoCampos(Ay_ccitemcc entidade) {
		if(entidade.getCc_tipocc() != null
				&& entidade.getCc_tipocc().toString().length() > 2)
			throw new LyceumException(getErrorMessage(
					"lyceum.ay_ccitemcc.cadastro.tamanho.campo.cc_tipocc.nao.permitido"));
		if(entidade.getOrdem() != null
				&& entidade.getOrdem().toString().length() > 2)
			throw new LyceumException(getErrorMessage(
					"lyceum.ay_ccitemcc.cadastro.tamanho.campo.ordem.nao.permitido"));
		// itemcc_itemcc and req are measured directly as strings, up to 15 and 1 characters.
		if(entidade.getItemcc_itemcc() != null
				&& entidade.getItemcc_itemcc().length() > 15)
			throw new LyceumException(getErrorMessage(
					"lyceum.ay_ccitemcc.cadastro.tamanho.campo.itemcc_itemcc.nao.permitido"));
		if(entidade.getReq() != null
				&& entidade.getReq().length() > 1)
			throw new LyceumException(getErrorMessage(
					"lyceum.ay_ccitemcc.cadastro.tamanho.campo.req.nao.permitido"));
	}

	/**
	 * Insert checks only the new entity and remove checks only the old one. Update checks the new
	 * entity before the old one, so a fault in the new values is reported first. Any other
	 * operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ay_ccitemcc entidadeVelha, Ay_ccitemcc entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if(operacao == OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if(operacao == OperacaoDAO.ALTERACAO){
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	
	/**
	 * For remove, the old entity must carry a key that exists. For update and insert, a null key
	 * on the new entity skips the check entirely. Insert rejects a key that is already stored, and
	 * update rejects one that is not.
	 */
	@Override
	protected void validarPrimaryKey(Ay_ccitemcc entidadeVelha, Ay_ccitemcc entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO){
			if (entidadeVelha.getPK() == null 
					|| !getRepositorio().existePK(entidadeVelha.getPK(), Ay_ccitemcc.class))
				throw new LyceumException(getErrorMessage("lyceum.ay_ccitemcc.cadastro.ccitemcc.nao.cadastrado"));
		} else if(operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ay_ccitemcc.class))
				throw new LyceumException(getErrorMessage("lyceum.ay_ccitemcc.cadastro.ccitemcc.nao.cadastrado"));
		} else if(operacao == OperacaoDAO.INSERCAO){
			if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ay_ccitemcc.class))
				throw new LyceumException(getErrorMessage("lyceum.ay_ccitemcc.cadastro.ccitemcc.ja.cadastrado"));
		}
	}

	/**
	 * Foreign key to AY_CC via TIPOCC. It runs only for insert and update. A null cc_tipocc
	 * passes, because nullability is validarNull's job. On update, an unchanged value skips the
	 * query. For example, old 3 and new 3 return at once, while old 3 and new 4 query AY_CC for
	 * TIPOCC 4.
	 */
	protected void validarForeignKeyCcitemccCcFk(Ay_ccitemcc entidadeVelha, Ay_ccitemcc entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getCc_tipocc() == null)
				return;
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCc_tipocc().equals(entidadeVelha.getCc_tipocc())) {
				return;
			}
			// DISTINCT 1 makes the query a pure existence test; the value is bound through the
			// named parameter :cc_tipocc rather than concatenated into the text.
			String query = " SELECT DISTINCT 1 FROM AY_CC"
					+" WHERE  AY_CC.TIPOCC = :cc_tipocc ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("cc_tipocc" , entidadeNova.getCc_tipocc());
			// The message key includes the operation, so an insert and an update that fail the
			// same check get different texts.
			if(!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_ccitemcc.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.cc.associado.a.ccitemcc"));
			}
		}
	}

	/**
	 * Same pattern as the AY_CC check, here against AY_ITEMCC.ITEMCC using the string field
	 * itemcc_itemcc. A null value or an unchanged value on update skips the query.
	 */
	protected void validarForeignKeyCcitemccItemccFk(Ay_ccitemcc entidadeVelha, Ay_ccitemcc entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if(entidadeNova.getItemcc_itemcc() == null)
				return;
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getItemcc_itemcc().equals(entidadeVelha.getItemcc_itemcc())) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM AY_ITEMCC"
					+" WHERE  AY_ITEMCC.ITEMCC = :itemcc_itemcc ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("itemcc_itemcc" , entidadeNova.getItemcc_itemcc());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ay_ccitemcc.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.itemcc.associado.a.ccitemcc"));
			}
		}
	}

	/**
	 * Runs the AY_CC check before the AY_ITEMCC check; the first failure throws, so the second
	 * check is not reached.
	 */
	@Override
	protected void validarForeignKey(Ay_ccitemcc
			entidadeVelha, Ay_ccitemcc entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyCcitemccCcFk(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyCcitemccItemccFk(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Pre-insert hook. When no procedure named a_APrI_AY_CCITEMCC exists, it returns null without
	 * touching the entity. Otherwise it returns the error text the procedure writes into slot 1.
	 */
	@Override
	protected String executePrI(Ay_ccitemcc entidade) {
		if(!existeEP("a_APrI_AY_CCITEMCC"))
			return null;
		// The try-with-resources below closes only the CallableStatement; the connection obtained
		// here is left open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_CCITEMCC(?,?,?,?,?)}")) {
        	// Slot 1 starts as null and is registered as a VARCHAR output, so the procedure can
        	// report an error message through it.
        	stmt.setString(1, null);
        	// Slots 2 to 5 are both input and output: the procedure receives the current values
        	// and may overwrite them, and the setters after execute copy them back into the entity before
        	// the insert goes ahead.
        	stmt.setBigDecimal(2,entidade.getCc_tipocc() != null ?new BigDecimal(entidade.getCc_tipocc().byteValue()):null);
        	stmt.setBigDecimal(3,entidade.getOrdem() != null ?new BigDecimal(entidade.getOrdem().byteValue()):null);
        	stmt.setString(4, entidade.getItemcc_itemcc());
        	stmt.setString(5, entidade.getReq());
        	stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
        	stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
        	stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(5, java.sql.Types.CHAR);
        	stmt.execute();
        	// erro may be null when the procedure writes nothing to slot 1.
        	erro = stmt.getString(1);
			// Under JDBC, getByte returns 0 for SQL NULL, so a numeric slot that the procedure
			// leaves null comes back as 0 rather than null in the entity.
			entidade.setCc_tipocc(stmt.getByte(2));
			entidade.setOrdem(stmt.getByte(3));
			entidade.setItemcc_itemcc(stmt.getString(4));
			entidade.setReq(stmt.getString(5));
        	return erro;
		} catch (SQLException e) {
			// Both branches wrap the driver message in TechneApplicationException, so any
			// SQLException surfaces the same way whatever its error code.
			if(e.getErrorCode() > 50000){
				throw new techne.TechneApplicationException(e.getMessage());
			}else{
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
	}
		
	/**
	 * Post-insert hook. It sends the same five slots as the pre-insert call, but only slot 1 is
	 * registered as output, so the entity is not modified afterwards.
	 */
	@Override
	protected String executePoI(Ay_ccitemcc entidade) {
		if(!existeEP("a_APoI_AY_CCITEMCC"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_CCITEMCC(?,?,?,?,?)}")) {
        	stmt.setString(1, null);
        	stmt.setBigDecimal(2,entidade.getCc_tipocc() != null ?new BigDecimal(entidade.getCc_tipocc().byteValue()):null);
        	stmt.setBigDecimal(3,entidade.getOrdem() != null ?new BigDecimal(entidade.getOrdem().byteValue()):null);
        	stmt.setString(4, entidade.getItemcc_itemcc());
        	stmt.setString(5, entidade.getReq());
        	stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        	stmt.execute();
        	erro = stmt.getString(1);
        	return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new techne.TechneApplicationException(e.getMessage());
			}else{
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
	}
		
	/**
	 * Pre-update hook. Although the method takes the new entity first, the procedure receives the
	 * old values in slots 2 to 5 as input only, and the new values in slots 6 to 9. Slots 6 to 9
	 * are registered as outputs and copied back into entidadeNova, so the procedure may adjust the
	 * values about to be written.
	 */
	@Override
	protected String executePrU(Ay_ccitemcc entidadeNova, Ay_ccitemcc entidadeVelha) {
		if(!existeEP("a_APrU_AY_CCITEMCC"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_CCITEMCC(?,?,?,?,?,?,?,?,?)}")) {
        	stmt.setString(1, null);
        	stmt.setBigDecimal(2,entidadeVelha.getCc_tipocc() != null ?new BigDecimal(entidadeVelha.getCc_tipocc().byteValue()):null);
        	stmt.setBigDecimal(3,entidadeVelha.getOrdem() != null ?new BigDecimal(entidadeVelha.getOrdem().byteValue()):null);
        	stmt.setString(4, entidadeVelha.getItemcc_itemcc());
        	stmt.setString(5, entidadeVelha.getReq());
        	stmt.setBigDecimal(6, entidadeNova.getCc_tipocc() != null ?new BigDecimal(entidadeNova.getCc_tipocc().byteValue()):null);
        	stmt.setBigDecimal(7, entidadeNova.getOrdem() != null ?new BigDecimal(entidadeNova.getOrdem().byteValue()):null);
        	stmt.setString(8, entidadeNova.getItemcc_itemcc());
        	stmt.setString(9, entidadeNova.getReq());
        	stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
        	stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
        	stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(9, java.sql.Types.CHAR);
        	stmt.execute();
        	erro = stmt.getString(1);
			// The same getByte rule applies: a NULL in slot 6 or 7 becomes 0 in entidadeNova.
			entidadeNova.setCc_tipocc(stmt.getByte(6));
			entidadeNova.setOrdem(stmt.getByte(7));
			entidadeNova.setItemcc_itemcc(stmt.getString(8));
			entidadeNova.setReq(stmt.getString(9));
        	return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new techne.TechneApplicationException(e.getMessage());
			}else{
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
	}
		
	/**
	 * Post-update hook. It has the same nine-slot layout as the pre-update call, but only the
	 * error text in slot 1 is read back; neither entity is changed.
	 */
	@Override
	protected String executePoU(Ay_ccitemcc entidadeNova, Ay_ccitemcc entidadeVelha) {
		if(!existeEP("a_APoU_AY_CCITEMCC"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_CCITEMCC(?,?,?,?,?,?,?,?,?)}")) {
        	stmt.setString(1, null);
        	stmt.setBigDecimal(2,entidadeVelha.getCc_tipocc() != null ?new BigDecimal(entidadeVelha.getCc_tipocc().byteValue()):null);
        	stmt.setBigDecimal(3,entidadeVelha.getOrdem() != null ?new BigDecimal(entidadeVelha.getOrdem().byteValue()):null);
        	stmt.setString(4, entidadeVelha.getItemcc_itemcc());
        	stmt.setString(5, entidadeVelha.getReq());
        	stmt.setBigDecimal(6, entidadeNova.getCc_tipocc() != null ?new BigDecimal(entidadeNova.getCc_tipocc().byteValue()):null);
        	stmt.setBigDecimal(7, entidadeNova.getOrdem() != null ?new BigDecimal(entidadeNova.getOrdem().byteValue()):null);
        	stmt.setString(8, entidadeNova.getItemcc_itemcc());
        	stmt.setString(9, entidadeNova.getReq());
        	stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        	stmt.execute();
        	erro = stmt.getString(1);
        	return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new techne.TechneApplicationException(e.getMessage());
			}else{
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
	}
		
	/**
	 * Pre-delete hook. Slots 2 to 5 are in-out as in the pre-insert call, and their values are
	 * copied back into the entity being deleted.
	 */
	@Override
	protected String executePrD(Ay_ccitemcc entidade) {
		if(!existeEP("a_APrD_AY_CCITEMCC"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_CCITEMCC(?,?,?,?,?)}")) {
        	stmt.setString(1, null);
        	stmt.setBigDecimal(2,entidade.getCc_tipocc() != null ?new BigDecimal(entidade.getCc_tipocc().byteValue()):null);
        	stmt.setBigDecimal(3,entidade.getOrdem() != null ?new BigDecimal(entidade.getOrdem().byteValue()):null);
        	stmt.setString(4, entidade.getItemcc_itemcc());
        	stmt.setString(5, entidade.getReq());
        	stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
        	stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
        	stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(5, java.sql.Types.CHAR);
        	stmt.execute();
        	erro = stmt.getString(1);
			entidade.setCc_tipocc(stmt.getByte(2));
			entidade.setOrdem(stmt.getByte(3));
			entidade.setItemcc_itemcc(stmt.getString(4));
			entidade.setReq(stmt.getString(5));
        	return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new techne.TechneApplicationException(e.getMessage());
			}else{
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
	}
		
	/**
	 * Post-delete hook. It passes the deleted row's four values and reads back only the error text
	 * from slot 1.
	 */
	@Override
	protected String executePoD(Ay_ccitemcc entidade) {
		if(!existeEP("a_APoD_AY_CCITEMCC"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_CCITEMCC(?,?,?,?,?)}")) {
        	stmt.setString(1, null);
        	stmt.setBigDecimal(2,entidade.getCc_tipocc() != null ?new BigDecimal(entidade.getCc_tipocc().byteValue()):null);
        	stmt.setBigDecimal(3,entidade.getOrdem() != null ?new BigDecimal(entidade.getOrdem().byteValue()):null);
        	stmt.setString(4, entidade.getItemcc_itemcc());
        	stmt.setString(5, entidade.getReq());
        	stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        	stmt.execute();
        	erro = stmt.getString(1);
        	return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new techne.TechneApplicationException(e.getMessage());
			}else{
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
	}

}
