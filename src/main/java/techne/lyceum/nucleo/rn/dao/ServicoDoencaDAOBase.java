/*
 * Data-access base for the LY_DOENCA table, which holds a numeric DOENCA key and a DESCRICAO text
 * of up to 2000 characters. The overridden validators take the old entity, the new entity and the
 * operation kind, and run three kinds of check: nulls and lengths, whether the key exists, and,
 * before removal, references from LY_FICHA_MEDICA_DOENCA. Each failing check throws
 * LyceumException with text from getErrorMessage. Six hooks call database procedures around
 * insert, update and delete when existeEP reports them present. Some hooks write values back into
 * the entity, and each returns the procedure's first output text.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_doenca;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still requires; the generic
 * argument binds every check and hook to Ly_doenca.
 */
public abstract class ServicoDoencaDAOBase extends ServicoDAO<Ly_doenca>{

	/**
	 * This table name also forms the suffix of every procedure name called below.
	 */
	public String getTabela() {
		return "LY_DOENCA";
	}
	
	/**
	 * Builds a fresh list of two column descriptors on each call, each a DataMap with name, type
	 * and size keys; the sizes 10 and 2000 are the same limits that validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap doenca = new DataMap();
		doenca.put("nomeColuna","DOENCA");
		doenca.put("tipoColuna","T_NUMERO");
		doenca.put("tamanhoColuna",Integer.valueOf(10));
		listaColunas.add(doenca);
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna","DESCRICAO");
		descricao.put("tipoColuna","T_ALFAEXTRALARGE");
		descricao.put("tamanhoColuna",Integer.valueOf(2000));
		listaColunas.add(descricao);
		return listaColunas;
	}
	
	/**
	 * Each of the eight known keys is first looked up in MensagemLyceum. When the lookup returns
	 * the key unchanged, it counts as a missing entry and a fixed Portuguese sentence is returned
	 * instead.
	 */
	public String getErrorMessage(String chave){
		if(chave.equals("lyceum.ly_doenca.cadastro.campo.doenca.nao.informado"))
			if(!chave.equals(MensagemLyceum.get(chave)))
			   return MensagemLyceum.get(chave);
			else
			   return "Campo doenca não informado."; 
		if(chave.equals("lyceum.ly_doenca.cadastro.tamanho.campo.doenca.nao.permitido"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
			   return "Tamanho do campo doenca não permitido."; 
		if(chave.equals("lyceum.ly_doenca.cadastro.campo.descricao.nao.informado"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
			   return "Campo descricao não informado."; 
		if(chave.equals("lyceum.ly_doenca.cadastro.tamanho.campo.descricao.nao.permitido"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
			   return "Tamanho do campo descricao não permitido."; 
		if(chave.equals("lyceum.ly_doenca.cadastro.doenca.nao.cadastrado"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
			   return "Doenca não cadastrado."; 
		if(chave.equals("lyceum.ly_doenca.cadastro.doenca.ja.cadastrado"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
			   return "Doenca já cadastrado."; 
		if(chave.equals("lyceum.ly_doenca.cadastro.remocao.nao.permitida.existe.doenca.associado.a.fichamedicadoenca"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
			   return "Remoção não permitida: existe Doenca associado a FichaMedicaDoenca.";
		if(chave.equals("lyceum.ly_doenca.cadastro.alteracao.nao.permitida.existe.doenca.associado.a.fichamedicadoenca"))
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
			   return "Alteração não permitida: existe Doenca associado a FichaMedicaDoenca.";
		// Unknown keys come back as-is, so a mistyped key shows up as the raw key text rather than
		// failing.
		return chave;
	}
	
	/**
	 * Always rejects a null or empty description; the key is required only when validaIdentity is
	 * true, which lets an insert pass with no DOENCA value.
	 */
	protected void validarNull(Ly_doenca entidade, boolean validaIdentity){
		if(Validacoes.ehNullOuVazio(entidade.getDoenca()) && (validaIdentity == true))
			throw new LyceumException(getErrorMessage("lyceum.ly_doenca.cadastro.campo.doenca.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getDescricao()))
			throw new LyceumException(getErrorMessage("lyceum.ly_doenca.cadastro.campo.descricao.nao.informado"));
		
	}
	/**
	 * Null fields pass here because validarNull handles them. The key is measured as characters of
	 * its string form: 1234567890 has 10 and passes, 12345678901 has 11 and is rejected. A
	 * description of 2001 characters is also rejected.
	 */
	protected void validarTamanhoCampos(Ly_doenca entidade){
		if((entidade.getDoenca() != null) && (entidade.getDoenca().toString().length() > 10))
			throw new LyceumException(getErrorMessage("lyceum.ly_doenca.cadastro.tamanho.campo.doenca.nao.permitido"));
		if((entidade.getDescricao() != null) && (entidade.getDescricao().length() > 2000))
			throw new LyceumException(getErrorMessage("lyceum.ly_doenca.cadastro.tamanho.campo.descricao.nao.permitido"));
	}
	/**
	 * Checks the new entity for insert, the old one for removal, and both for update. On update
	 * the new entity is checked first, so its errors are reported first. Any other operation value
	 * skips all checks.
	 */
	@Override
	protected void validarCampos(Ly_doenca entidadeVelha, Ly_doenca entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova,false);
			validarTamanhoCampos(entidadeNova);
		}
		else if(operacao == OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if(operacao == OperacaoDAO.ALTERACAO){
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);

			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Removal needs the old entity to have a key that exists in the repository. Update checks the
	 * new key only when one is present, so a null new key passes. Insert is not checked here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_doenca entidadeVelha, Ly_doenca entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO){
			// Testing for null first keeps existePK from being called with a null key.
			if((entidadeVelha.getPK() == null) || (!this.getRepositorio().existePK(entidadeVelha.getPK(),Ly_doenca.class)))
				throw new LyceumException(getErrorMessage("lyceum.ly_doenca.cadastro.doenca.nao.cadastrado"));
		}
		else if(operacao == OperacaoDAO.ALTERACAO){
			if((entidadeNova.getPK() != null) && (!this.getRepositorio().existePK(entidadeNova.getPK(),Ly_doenca.class)))
				throw new LyceumException(getErrorMessage("lyceum.ly_doenca.cadastro.doenca.nao.cadastrado"));
		}
	}
	
	/**
	 * Only removals are checked: if any LY_FICHA_MEDICA_DOENCA row uses the old DOENCA value, the
	 * removal is refused. Inserts and updates pass without running a query.
	 */
	protected void validarReferenceFkFichaMedDoenca(Ly_doenca entidadeVelha, Ly_doenca entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.REMOCAO){
			// SELECT DISTINCT 1 only has to show whether a matching row exists; the named
			// parameter :doenca is bound from the map built below.
			String query = " SELECT DISTINCT 1 FROM LY_FICHA_MEDICA_DOENCA WHERE "+
							" LY_FICHA_MEDICA_DOENCA.DOENCA = :doenca ";
			Map<String,Object> params = new HashMap<String,Object>();
			 params.put("doenca",entidadeVelha.getDoenca());
			 // The message key is built from the operation's lower-cased text, so it resolves to
			 // the remocao message when that text is REMOCAO.
			 if(this.getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_doenca.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.doenca.associado.a.fichamedicadoenca"));
		}
	}

	
	@Override
	protected void validarReferencias(Ly_doenca entidadeVelha, Ly_doenca entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkFichaMedDoenca(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_DOENCA with the entity's key and description as in-out parameters and copies
	 * the returned values into the entity, so the procedure can change them. Returns the
	 * procedure's first output text, or null without any database call when existeEP reports the
	 * procedure absent.
	 */
	@Override
	protected String executePrI(Ly_doenca entidade) {
		if(!this.existeEP("a_APrI_LY_DOENCA"))
		   return null;
		// The try-with-resources block closes only the statement; the connection comes from the
		// repository and stays open.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOENCA(?,?,?)}")){
		   // Parameter 1 starts as null and is registered for output; its value is what the method
		   // returns.
		   stmt.setString(1,null);
		   // The key is sent as NUMERIC through a BigDecimal built from its long value, or as SQL
		   // NULL when absent.
		   stmt.setBigDecimal(2,(entidade.getDoenca() != null) ? new BigDecimal(entidade.getDoenca().longValue()) : null);
		   stmt.setString(3,entidade.getDescricao());
		   stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
		   stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
		   stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
		   stmt.execute();
		   erro = stmt.getString(1);
		   // JDBC getLong yields 0 for SQL NULL, so a procedure that returns no key leaves the
		   // entity holding 0, not null.
		   entidade.setDoenca(stmt.getLong(2));
		   entidade.setDescricao(stmt.getString(3));
		   return erro;
		}catch(SQLException e){
		   // Both branches wrap the SQL error message in TechneApplicationException, so callers
		   // get the same exception type whatever the error code.
		   if(e.getErrorCode() > 50000)
			  throw new TechneApplicationException(e.getMessage());
		   else
			  throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Same call pattern as executePrI but for a_APoI_LY_DOENCA; only parameter 1 is an output, so
	 * the entity is never changed.
	 */
	@Override
	protected String executePoI(Ly_doenca entidade) {
		if(!this.existeEP("a_APoI_LY_DOENCA"))
		   return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOENCA(?,?,?)}")){
		   stmt.setString(1,null);
		   stmt.setBigDecimal(2,(entidade.getDoenca() != null) ? new BigDecimal(entidade.getDoenca().longValue()) : null);
		   stmt.setString(3,entidade.getDescricao());
		   stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
		   stmt.execute();
		   // Returned as-is; the procedure's text is neither checked nor interpreted here.
		   erro = stmt.getString(1);
		   return erro;
		}catch(SQLException e){
		   if(e.getErrorCode() > 50000)
			  throw new TechneApplicationException(e.getMessage());
		   else
			  throw new TechneApplicationException(e.getMessage());
		}
	}


	/**
	 * Update hook for a_APrU_LY_DOENCA. The method takes the new entity first, but the procedure
	 * receives the old values first. Parameters 2 and 3 carry the old values as inputs only, and 4
	 * and 5 carry the new values as in-out.
	 */
	@Override
	protected String executePrU(Ly_doenca entidadeNova, Ly_doenca entidadeVelha) {
		if(!this.existeEP("a_APrU_LY_DOENCA"))
		   return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOENCA(?,?,?,?,?)}")){
		   stmt.setString(1,null);
		   stmt.setBigDecimal(2,(entidadeVelha.getDoenca() != null) ? new BigDecimal(entidadeVelha.getDoenca().longValue()) : null);
		   stmt.setString(3,entidadeVelha.getDescricao());
		   stmt.setBigDecimal(4,(entidadeNova.getDoenca() != null) ? new BigDecimal(entidadeNova.getDoenca().longValue()) : null);
		   stmt.setString(5,entidadeNova.getDescricao());
		   stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
		   // Only parameters 4 and 5 are read back, so the procedure can change the new entity but
		   // never the old one.
		   stmt.registerOutParameter(4,java.sql.Types.NUMERIC);
		   stmt.registerOutParameter(5,java.sql.Types.VARCHAR);
		   stmt.execute();
		   erro = stmt.getString(1);
		   // As in executePrI, a NULL key from the procedure becomes 0 in the new entity.
		   entidadeNova.setDoenca(stmt.getLong(4));
		   entidadeNova.setDescricao(stmt.getString(5));
		   return erro;
		}catch(SQLException e){
		   if(e.getErrorCode() > 50000)
			  throw new TechneApplicationException(e.getMessage());
		   else
			  throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Uses the same five-parameter layout as executePrU for a_APoU_LY_DOENCA, but reads back only
	 * the output text, so neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_doenca entidadeNova, Ly_doenca entidadeVelha) {
		if(!this.existeEP("a_APoU_LY_DOENCA"))
		   return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOENCA(?,?,?,?,?)}")){
		   stmt.setString(1,null);
		   stmt.setBigDecimal(2,(entidadeVelha.getDoenca() != null) ? new BigDecimal(entidadeVelha.getDoenca().longValue()) : null);
		   stmt.setString(3,entidadeVelha.getDescricao());
		   stmt.setBigDecimal(4,(entidadeNova.getDoenca() != null) ? new BigDecimal(entidadeNova.getDoenca().longValue()) : null);
		   stmt.setString(5,entidadeNova.getDescricao());
		   stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
		   stmt.execute();
		   erro = stmt.getString(1);
		   return erro;
		}catch(SQLException e){
		   if(e.getErrorCode() > 50000)
			  throw new TechneApplicationException(e.getMessage());
		   else
			  throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Delete hook for a_APrD_LY_DOENCA. Like executePrI, it treats key and description as in-out
	 * and writes them back into the entity passed in.
	 */
	@Override
	protected String executePrD(Ly_doenca entidade) {
		if(!this.existeEP("a_APrD_LY_DOENCA"))
		   return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOENCA(?,?,?)}")){
		   stmt.setString(1,null);
		   stmt.setBigDecimal(2,(entidade.getDoenca() != null) ? new BigDecimal(entidade.getDoenca().longValue()) : null);
		   stmt.setString(3,entidade.getDescricao());
		   stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
		   stmt.registerOutParameter(2,java.sql.Types.NUMERIC);
		   stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
		   stmt.execute();
		   erro = stmt.getString(1);
		   // Here too a NULL key returned by the procedure becomes 0.
		   entidade.setDoenca(stmt.getLong(2));
		   entidade.setDescricao(stmt.getString(3));
		   return erro;
		}catch(SQLException e){
		   if(e.getErrorCode() > 50000)
			  throw new TechneApplicationException(e.getMessage());
		   else
			  throw new TechneApplicationException(e.getMessage());
		}
	}
	
	/**
	 * Calls a_APoD_LY_DOENCA with the same three parameters but reads only the output text,
	 * leaving the entity untouched.
	 */
	@Override
	protected String executePoD(Ly_doenca entidade) {
		if(!this.existeEP("a_APoD_LY_DOENCA"))
		   return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOENCA(?,?,?)}")){
		   stmt.setString(1,null);
		   stmt.setBigDecimal(2,(entidade.getDoenca() != null) ? new BigDecimal(entidade.getDoenca().longValue()) : null);
		   stmt.setString(3,entidade.getDescricao());
		   stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
		   stmt.execute();
		   erro = stmt.getString(1);
		   return erro;
		}catch(SQLException e){
		   if(e.getErrorCode() > 50000)
			  throw new TechneApplicationException(e.getMessage());
		   else
			  throw new TechneApplicationException(e.getMessage());
		}
	}



	
}
