/*
 * Data access base for the LY_ALERGIA table, whose rows are Ly_alergia entities with a numeric
 * ALERGIA key and a DESCRICAO text. It extends ServicoDAO and overrides its hooks. Validation
 * checks required fields, field lengths, key existence and dependent rows in
 * LY_FICHA_MEDICA_ALERGIA. Pre and post stored procedures run around insert, update and delete
 * when they exist. Failed checks throw LyceumException with text from getErrorMessage. Every
 * database call uses the connection that getRepositorio() supplies.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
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
import techne.lyceum.nucleo.tabela.Ly_alergia;

/**
 * Abstract DAO for Ly_alergia; subclasses inherit the validation, the message lookup and the
 * procedure calls defined here.
 */
public abstract class ServicoAlergiaDAOBase extends ServicoDAO<Ly_alergia> {
	
	/** Nome real da tabela
	* ******************************/
	public String getTabela() {
		return "LY_ALERGIA";
	}

	/**
	 * Builds a new list on each call, one DataMap per column with its name, type and size; the
	 * sizes 10 and 2000 are the same limits that validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap alergia_dm = new DataMap();
		alergia_dm.put("nomeColuna", "ALERGIA");
		alergia_dm.put("tipoColuna", "T_NUMERO");
		alergia_dm.put("tamanhoColuna",10);
		listaColunas.add(alergia_dm);
		
		DataMap descricao_dm = new DataMap();
		descricao_dm.put("nomeColuna", "DESCRICAO");
		descricao_dm.put("tipoColuna", "T_ALFAEXTRALARGE");
		descricao_dm.put("tamanhoColuna",2000);
		listaColunas.add(descricao_dm);
		
				
		return listaColunas;
	}	
	
	/** Identificadores de mensagens de erro
	* ******************************/
	public String getErrorMessage(String chave) {
		
		// For each known key, a MensagemLyceum text is used only when the lookup returns something
		// other than the key itself; otherwise a built-in Portuguese fallback is returned. A null
		// chave throws NullPointerException here.
		if (chave.equals("lyceum.ly_alergia.cadastro.campo.alergia.nao.informado")) {
			
			if (!chave.equals(MensagemLyceum.get(chave)))
					return MensagemLyceum.get(chave);
			return "Campo alergia não informado.";
		}
		else if (chave.equals("lyceum.ly_alergia.cadastro.tamanho.campo.alergia.nao.permitido")) {
			
			if (!chave.equals(MensagemLyceum.get(chave)))
					return MensagemLyceum.get(chave);
			return "Tamanho do campo alergia não permitido.";
		}
		else if (chave.equals("lyceum.ly_alergia.cadastro.campo.descricao.nao.informado")) {
			
			if (!chave.equals(MensagemLyceum.get(chave)))
					return MensagemLyceum.get(chave);
			return "Campo descricao não informado.";
		}
		else if (chave.equals("lyceum.ly_alergia.cadastro.tamanho.campo.descricao.nao.permitido")) {
			
			if (!chave.equals(MensagemLyceum.get(chave)))
					return MensagemLyceum.get(chave);
			return "Tamanho do campo descricao não permitido.";
		}
		else if (chave.equals("lyceum.ly_alergia.cadastro.alergia.nao.cadastrado")) {
			
			if (!chave.equals(MensagemLyceum.get(chave)))
					return MensagemLyceum.get(chave);
			return "Alergia não cadastrado.";
		}
		else if (chave.equals("lyceum.ly_alergia.cadastro.alergia.ja.cadastrado")) {
			
			if (!chave.equals(MensagemLyceum.get(chave)))
					return MensagemLyceum.get(chave);
			return "Alergia já cadastrado.";
		}
		else if (chave.equals("lyceum.ly_alergia.cadastro.remocao.nao.permitida.existe.alergia.associado.a.fichamedicaalergia")) {
			
			if (!chave.equals(MensagemLyceum.get(chave)))
					return MensagemLyceum.get(chave);
			return "Remoção não permitida: existe Alergia associado a FichaMedicaAlergia.";
		}
		else if (chave.equals("lyceum.ly_alergia.cadastro.alteracao.nao.permitida.existe.alergia.associado.a.fichamedicaalergia")) {
			
			if (!chave.equals(MensagemLyceum.get(chave)))
					return MensagemLyceum.get(chave);
			return "Alteração não permitida: existe Alergia associado a FichaMedicaAlergia.";
		}
					
			
		// Unknown keys come back unchanged as the message text, e.g. a key built in
		// validarReferenceFkFichaMedAlergia from an operation name that matches none of the
		// branches above.
		return chave;
	}
	
	/** Validacoes
	* ******************************/
	protected void validarNull(Ly_alergia entidade, boolean validaIdentity) {
		// The key is required only when validaIdentity is true. Insert passes false, so a missing
		// key is accepted there; executePrI can then read a key back from its second parameter.
		if (Validacoes.ehNullOuVazio(entidade.getAlergia()) && validaIdentity)
			throw new LyceumException(getErrorMessage("lyceum.ly_alergia.cadastro.campo.alergia.nao.informado"));
		
		if (Validacoes.ehNullOuVazio(entidade.getDescricao()))
			throw new LyceumException(getErrorMessage("lyceum.ly_alergia.cadastro.campo.descricao.nao.informado"));
		
	}
	
	protected void validarTamanhoCampos(Ly_alergia entidade) {
		// Length is measured on the decimal text of the number, so 12345678901 (11 characters) is
		// rejected. A minus sign also counts: -999999999 passes but -1000000000 fails.
		if (entidade.getAlergia()!= null && entidade.getAlergia().toString().length() > 10)
				throw new LyceumException(getErrorMessage("lyceum.ly_alergia.cadastro.tamanho.campo.alergia.nao.permitido"));
		if (entidade.getDescricao()!= null && entidade.getDescricao().length() > 2000)
				throw new LyceumException(getErrorMessage("lyceum.ly_alergia.cadastro.tamanho.campo.descricao.nao.permitido"));
	}
	
	@Override
	protected void validarCampos(Ly_alergia entidadeVelha, Ly_alergia entidadeNova, OperacaoDAO operacao) {
		
		// Insert checks only the new entity, delete only the old one, and update both; any other
		// operation value runs no field checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);	
		}
			
		else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);	
		}
			
		else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);	
		}
			
	}
	
	
	@Override
	protected void validarPrimaryKey(Ly_alergia entidadeVelha, Ly_alergia entidadeNova, OperacaoDAO operacao) {
		
		// Delete needs a non-null key in the old entity that also exists in the repository.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_alergia.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_alergia.cadastro.alergia.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update the key check runs only when the new key is set; a null new key is not
			// rejected by this method.
			if (entidadeNova.getPK() != null) {
					if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_alergia.class)) {
						throw new LyceumException(getErrorMessage("lyceum.ly_alergia.cadastro.alergia.nao.cadastrado"));
			   		}
			}
		}		
		
	}
	
		
	/** Validacoes de referencia
	* ******************************/
	protected void validarReferenceFkFichaMedAlergia(Ly_alergia entidadeVelha, Ly_alergia entidadeNova, OperacaoDAO operacao) {
		// Only removal is checked. The message key is built from operacao.toString() in lower
		// case; when that yields "remocao" it matches a key in getErrorMessage, otherwise the raw
		// key becomes the message.
		if (operacao == OperacaoDAO.REMOCAO) {
			// An existence test: any row in LY_FICHA_MEDICA_ALERGIA pointing at this allergy
			// blocks the delete. :alergia is bound from the params map.
			String query = " SELECT DISTINCT 1 FROM LY_FICHA_MEDICA_ALERGIA WHERE  LY_FICHA_MEDICA_ALERGIA.ALERGIA = :alergia ";
			Map<String,Object> params = new HashMap<String, Object>();
			params.put("alergia", entidadeVelha.getAlergia());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_alergia.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.alergia.associado.a.fichamedicaalergia").toString()));
			}
		}
	}
	
		
	@Override
	protected void validarReferencias(Ly_alergia entidadeVelha, Ly_alergia entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkFichaMedAlergia(entidadeVelha, entidadeNova, operacao);	
	}

	/** Execute procedure
	* ******************************/
	@Override
	protected String executePrI(Ly_alergia entidade) {
		// When existeEP reports no procedure by this name, nothing is called and null is returned,
		// meaning no error text.
		if (!existeEP("a_APrI_LY_ALERGIA"))
			return null;
	 	
		// The connection belongs to the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ALERGIA(?,?,?)}")) {
	    	
	    					
			// Parameter 1 is an error-message slot: it is sent as null and read back after
			// execution as the method's result.
			stmt.setString(1, null); 
						
			// The Long key is sent as BigDecimal to match the NUMERIC out type; a null key is sent
			// as SQL NULL.
			stmt.setBigDecimal(2, 
				entidade.getAlergia() != null ? new BigDecimal(entidade.getAlergia()) : null);
			stmt.setString(3, entidade.getDescricao());
			
			// Registering parameters 2 and 3 as outputs lets the procedure change the key and
			// description before the insert; both are copied back into the entity below.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
						
	    	stmt.execute();
	    	
	    	
			erro = stmt.getString(1);
			// Under JDBC, getLong returns 0 for SQL NULL, so a procedure that leaves the key null
			// sets the entity key to 0, not null.
			entidade.setAlergia(stmt.getLong(2));
			entidade.setDescricao(stmt.getString(3));
			
			return erro;
				
		} catch (SQLException e) {
			// Any SQLException leaves the method as a TechneApplicationException that carries the
			// driver's message, whatever its error code.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
			
			
	}
	
	@Override
	protected String executePoI(Ly_alergia entidade) {
		// The post-insert procedure receives the same three values, but only the error slot is an
		// output, so the entity is left unchanged.
		if (!existeEP("a_APoI_LY_ALERGIA"))
			return null;
	 	
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ALERGIA(?,?,?)}")) {
	    	
	    					
			stmt.setString(1, null); 
						
			stmt.setBigDecimal(2, 
				entidade.getAlergia() != null ? new BigDecimal(entidade.getAlergia()) : null);
			stmt.setString(3, entidade.getDescricao());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
						
	    	stmt.execute();
	    			
			erro = stmt.getString(1);
			
			return erro;
				
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
			
			
	}
	
	@Override
	protected String executePrU(Ly_alergia entidadeNova, Ly_alergia entidadeVelha) {
		// The old values go in parameters 2–3 and the new ones in 4–5. Only the new pair is
		// registered as output, so the procedure can adjust only the incoming values.
		if (!existeEP("a_APrU_LY_ALERGIA"))
			return null;
	 	
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ALERGIA(?,?,?,?,?)}")) {
	    	
	    					
			stmt.setString(1, null); 
						
			stmt.setBigDecimal(2, 
				entidadeVelha.getAlergia() != null ? new BigDecimal(entidadeVelha.getAlergia()) : null);
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setBigDecimal(4, 
				entidadeNova.getAlergia() != null ? new BigDecimal(entidadeNova.getAlergia()) : null);
			stmt.setString(5, entidadeNova.getDescricao());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
						
	    	stmt.execute();
	    	
	    	
			erro = stmt.getString(1);
			// The adjusted key and description are written into entidadeNova. As with insert, a
			// NULL key comes back as 0.
			entidadeNova.setAlergia(stmt.getLong(4));
			entidadeNova.setDescricao(stmt.getString(5));
			
			return erro;
				
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
			
			
	}
	
	@Override
	protected String executePoU(Ly_alergia entidadeNova, Ly_alergia entidadeVelha) {
		// The post-update call binds parameters in the same order as executePrU, but reads back
		// only the error text.
		if (!existeEP("a_APoU_LY_ALERGIA"))
			return null;
	 	
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ALERGIA(?,?,?,?,?)}")) {
	    	
	    					
			stmt.setString(1, null); 
						
			stmt.setBigDecimal(2, 
				entidadeVelha.getAlergia() != null ? new BigDecimal(entidadeVelha.getAlergia()) : null);
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setBigDecimal(4, 
				entidadeNova.getAlergia() != null ? new BigDecimal(entidadeNova.getAlergia()) : null);
			stmt.setString(5, entidadeNova.getDescricao());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
						
	    	stmt.execute();
	    			
			erro = stmt.getString(1);
			
			return erro;
				
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
			
			
	}
	
	@Override
	protected String executePrD(Ly_alergia entidade) {
		// The pre-delete procedure can rewrite the key and description of the entity about to be
		// deleted; the values read back at 368–369 replace the entity's own.
		if (!existeEP("a_APrD_LY_ALERGIA"))
			return null;
	 	
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ALERGIA(?,?,?)}")) {
	    	
	    					
			stmt.setString(1, null); 
						
			stmt.setBigDecimal(2, 
				entidade.getAlergia() != null ? new BigDecimal(entidade.getAlergia()) : null);
			stmt.setString(3, entidade.getDescricao());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
						
	    	stmt.execute();
	    	
	    	
			erro = stmt.getString(1);
			entidade.setAlergia(stmt.getLong(2));
			entidade.setDescricao(stmt.getString(3));
			
			return erro;
				
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
			
			
	}
	
	@Override
	protected String executePoD(Ly_alergia entidade) {
		// The post-delete call sends the deleted entity's values and returns only the procedure's
		// error text.
		if (!existeEP("a_APoD_LY_ALERGIA"))
			return null;
	 	
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ALERGIA(?,?,?)}")) {
	    	
	    					
			stmt.setString(1, null); 
						
			stmt.setBigDecimal(2, 
				entidade.getAlergia() != null ? new BigDecimal(entidade.getAlergia()) : null);
			stmt.setString(3, entidade.getDescricao());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
						
	    	stmt.execute();
	    			
			erro = stmt.getString(1);
			
			return erro;
				
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
			
			
	}
	
	
}
