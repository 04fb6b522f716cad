/*
 * Validates and persists rows of the LY_AJUSTE_COB_DISCIPLINA table, which has a numeric CHAVE and
 * a text DISCIPLINA, on top of the generic ServicoDAO flow. The validation hooks (campos, primary
 * key, foreign keys) throw LyceumException with text from getErrorMessage, which prefers
 * MensagemLyceum and falls back to fixed Portuguese strings. The execute hooks call optional
 * database procedures named after the table, skipping each one when existeEP reports it absent.
 * Some of those procedures hand CHAVE and DISCIPLINA back, and the values are written into the
 * entity. Each JDBC failure is rethrown as TechneApplicationException.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_ajuste_cob_disciplina;

public abstract class ServicoAjusteCobDisciplinaDAOBase extends ServicoDAO<Ly_ajuste_cob_disciplina> {

	/**
	 * Table name used by the generic base; the procedure names below also end in it.
	 */
	public String getTabela() {
		return "LY_AJUSTE_COB_DISCIPLINA";
	}

    /**
     * Each map describes one column by name, type tag and size. The sizes 10 and 20 are the same
     * limits enforced by validarTamanhoCampos, so a change here should be mirrored there.
     */
    public List<DataMap> getDefinicaoColunas() {
    	List<DataMap> listaColunas = new ArrayList<DataMap>();
    	DataMap chave = new DataMap();
    	chave.put("nomeColuna","CHAVE");
    	chave.put("tipoColuna","T_NUMERO");
    	chave.put("tamanhoColuna", 10);
		listaColunas.add(chave);
		
    	DataMap disciplina = new DataMap();
    	disciplina.put("nomeColuna","DISCIPLINA");
    	disciplina.put("tipoColuna","T_CODIGO");
    	disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);
		
		return listaColunas;
	}
	
    // mensagens fixas
    public String getErrorMessage(String chave) {
		
		
	// For each known key, MensagemLyceum.get is asked first; a lookup that returns the key itself
	// is treated as "not found" and the hard-coded text is used instead. A null key would throw
	// NullPointerException on this first equals call.
	if(chave.equals("lyceum.ly_ajuste_cob_disciplina.cadastro.campo.chave.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo chave não informado.";
			}
		}		else if(chave.equals("lyceum.ly_ajuste_cob_disciplina.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo chave não permitido.";
			}
		}		else if(chave.equals("lyceum.ly_ajuste_cob_disciplina.cadastro.campo.disciplina.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo disciplina não informado.";
			}
		}		else if(chave.equals("lyceum.ly_ajuste_cob_disciplina.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo disciplina não permitido.";
			}
		}		else if(chave.equals("lyceum.ly_ajuste_cob_disciplina.cadastro.ajustecobdisciplina.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "AjusteCobDisciplina não cadastrado.";
			}
		} else if(chave.equals("lyceum.ly_ajuste_cob_disciplina.cadastro.ajustecobdisciplina.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "AjusteCobDisciplina já cadastrado.";
			}
		}		else if(chave.equals("lyceum.ly_ajuste_cob_disciplina.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.ajustecobdisciplina")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Disciplina associado a AjusteCobDisciplina.";
			}
		}   else if(chave.equals("lyceum.ly_ajuste_cob_disciplina.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.ajustecobdisciplina")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Disciplina associado a AjusteCobDisciplina.";
			}
		}		else if(chave.equals("lyceum.ly_ajuste_cob_disciplina.cadastro.insercao.nao.permitida.nao.existe.ajustecobranca.associado.a.ajustecobdisciplina")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe AjusteCobranca associado a AjusteCobDisciplina.";
			}
		}   else if(chave.equals("lyceum.ly_ajuste_cob_disciplina.cadastro.alteracao.nao.permitida.nao.existe.ajustecobranca.associado.a.ajustecobdisciplina")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe AjusteCobranca associado a AjusteCobDisciplina.";
			}
		}
		else {
		// Unknown keys come back unchanged, so a misspelled key surfaces as the raw key text
		// instead of failing.
		return chave;
		}
		
	}

	// Valida null
	protected void validarNull(Ly_ajuste_cob_disciplina entidade, boolean validaIdentity  ) {
		
		// Both CHAVE and DISCIPLINA are mandatory, checked in that order, so an entity missing
		// both reports only the CHAVE message.
		if (Validacoes.ehNullOuVazio(entidade.getChave())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_disciplina.cadastro.campo.chave.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_disciplina.cadastro.campo.disciplina.nao.informado"));
		}
		
    }		

    // Valida tamanho máximo dos campos
	protected void validarTamanhoCampos(Ly_ajuste_cob_disciplina entidade) {
		
		// The limit counts the characters of the number's text, so 12345678901 (11 characters) is
		// rejected; a minus sign counts too, making -123456789 exactly 10 and accepted.
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_disciplina.cadastro.tamanho.campo.chave.nao.permitido"));
		}
		
		// DISCIPLINA is limited to 20 characters, matching the size declared in
		// getDefinicaoColunas.
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_disciplina.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
		
    }

	/// Valida os campos
    @Override
    protected void validarCampos(Ly_ajuste_cob_disciplina entidadeVelha, Ly_ajuste_cob_disciplina entidadeNova, OperacaoDAO operacao) {

    	// Insertion checks only the new entity and removal only the old one; alteration checks the
    	// new entity first, then the old one. Any other operation value passes with no checks.
    	if (operacao == OperacaoDAO.INSERCAO) {
    		validarNull(entidadeNova, false);
		    validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha, true);
		    validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
		    validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
		    validarTamanhoCampos(entidadeVelha);
		}
			
		
	}

    // Valida PK
    @Override
	protected void validarPrimaryKey(Ly_ajuste_cob_disciplina entidadeVelha, Ly_ajuste_cob_disciplina entidadeNova, OperacaoDAO operacao) {
		// Removal needs a non-null key that exists in the repository, otherwise it reports "não
		// cadastrado".
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_ajuste_cob_disciplina.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_disciplina.cadastro.ajustecobdisciplina.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For alteration a null primary key passes this check; only a non-null key that is
			// absent is rejected.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_ajuste_cob_disciplina.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_disciplina.cadastro.ajustecobdisciplina.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insertion fails only when the key is already stored; a null key is let through to
			// later steps.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_ajuste_cob_disciplina.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_disciplina.cadastro.ajustecobdisciplina.ja.cadastrado"));
			}
		}
	}

    // Validar a condição de foreignKey 
    protected void validarForeignKeyFkAjCobDiscDisciplina(Ly_ajuste_cob_disciplina entidadeVelha, Ly_ajuste_cob_disciplina entidadeNova, OperacaoDAO operacao) {
    	// Removal never checks this reference, so only insertions and alterations need an existing
    	// LY_DISCIPLINA row.
    	if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
    		// A null DISCIPLINA skips the lookup here; validarNull is what rejects it.
    		if(entidadeNova.getDisciplina() == null) {
    			return;
    		}
    		// na alteração só valida se o valor mudou
    		if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())) {
				// An alteration that keeps the same DISCIPLINA skips the query, so an existing row
				// whose referenced discipline has since vanished can still be altered.
				return;
			}
	    	// Existence test against LY_DISCIPLINA with a named parameter; existeRegistroSql
	    	// decides whether any row came back.
	    	String query = " SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE  LY_DISCIPLINA.DISCIPLINA = :disciplina ";
    		Map<String, Object> params = new HashMap<String, Object>();
    		params.put("disciplina", entidadeNova.getDisciplina());
		    if(!getRepositorio().existeRegistroSql(query.toString(), params)) {
		    	// The message key is built from the lowercased operation text, so it reaches the
		    	// insercao or alteracao entries in getErrorMessage only when that text is exactly
		    	// those words; otherwise the built key is returned as the message.
		    	throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_disciplina.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.disciplina.associado.a.ajustecobdisciplina"));
		    }
		}
    	

    }

    // Validar a condição de foreignKey 
    protected void validarForeignKeyFkAjCobDiscUnidadeEns(Ly_ajuste_cob_disciplina entidadeVelha, Ly_ajuste_cob_disciplina entidadeNova, OperacaoDAO operacao) {
    	if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
    		// Same pattern as the discipline check, but for CHAVE against LY_AJUSTE_COBRANCA; a
    		// null key skips the lookup.
    		if(entidadeNova.getChave() == null) {
    			return;
    		}
    		// na alteração só valida se o valor mudou
    		if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getChave().equals(entidadeVelha.getChave())) {
				return;
			}
	    	// Confirms that the CHAVE value already exists as a CHAVE in LY_AJUSTE_COBRANCA.
	    	String query = " SELECT DISTINCT 1 FROM LY_AJUSTE_COBRANCA WHERE  LY_AJUSTE_COBRANCA.CHAVE = :chave ";
    		Map<String, Object> params = new HashMap<String, Object>();
    		params.put("chave", entidadeNova.getChave());
		    if(!getRepositorio().existeRegistroSql(query.toString(), params)) {
		    	// Builds the ajustecobranca message key the same way, from the lowercased
		    	// operation text.
		    	throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cob_disciplina.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.ajustecobranca.associado.a.ajustecobdisciplina"));
		    }
		}
    	

    }
 
    // Realiza a validacao das foreignkeys
    @Override
	protected void validarForeignKey(Ly_ajuste_cob_disciplina entidadeVelha, Ly_ajuste_cob_disciplina entidadeNova, OperacaoDAO operacao) {
    	
		//Valida a condição de foreignKey 
		validarForeignKeyFkAjCobDiscDisciplina(entidadeVelha, entidadeNova, operacao);	

		//Valida a condição de foreignKey 
		validarForeignKeyFkAjCobDiscUnidadeEns(entidadeVelha, entidadeNova, operacao);	
	}

    @Override
    protected String executePrI(Ly_ajuste_cob_disciplina entidade) {
    
    	// When the procedure is not present the hook returns null and the database is never
    	// touched.
    	if (!this.existeEP("a_APrI_LY_AJUSTE_COB_DISCIPLINA")) {
    		return null;
    	}
    	
    	// The connection belongs to the repository; only the statement is closed by the
    	// try-with-resources below.
    	Connection conn = this.getRepositorio().getConnection();
		String erro =  "";
		
		// Three parameters: an error text slot, then CHAVE and DISCIPLINA.
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_AJUSTE_COB_DISCIPLINA(?,?,?)}")) {
			
			
			// Slot 1 is sent as null and read back as the procedure's error text.
			stmt.setString(1, null);
			// A null CHAVE is passed as SQL NULL; otherwise the number goes as a BigDecimal to fit
			// the NUMERIC out type.
			stmt.setBigDecimal(2, (entidade.getChave() != null ? java.math.BigDecimal.valueOf(entidade.getChave()) : null ));
			stmt.setString(3, entidade.getDisciplina());
			
			// All three parameters are registered as outputs, so the procedure may rewrite the key
			// and discipline before the row is stored.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
			// getLong yields 0 when the procedure returns SQL NULL, so a null CHAVE comes back to
			// the entity as 0.
			entidade.setChave(stmt.getLong(2));
			entidade.setDisciplina(stmt.getString(3));
			
			return erro;
		} catch (SQLException e) {
			// Both branches rethrow the same way, so every SQLException becomes a
			// TechneApplicationException carrying only the driver message.
			if (e.getErrorCode() > 50000) 
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage()); 
	    }
	}

    /**
     * Same call shape as executePrI, but only the error text is read back; the entity is left
     * unchanged.
     */
    @Override
	protected String executePoI(Ly_ajuste_cob_disciplina entidade) {
    
    	if (!this.existeEP("a_APoI_LY_AJUSTE_COB_DISCIPLINA")) {
    		return null;
    	}
    	
    	Connection conn = this.getRepositorio().getConnection();
		String erro =  "";
		
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_AJUSTE_COB_DISCIPLINA(?,?,?)}")) {
			
			
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getChave() != null ? java.math.BigDecimal.valueOf(entidade.getChave()) : null ));
			stmt.setString(3, entidade.getDisciplina());
			
			// Only slot 1 is an output here, so values the procedure might compute for CHAVE or
			// DISCIPLINA are not read.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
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

    /**
     * Note the parameter order: the new entity comes first in the signature, while the procedure
     * receives old values before new ones.
     */
    @Override
	protected String executePrU(Ly_ajuste_cob_disciplina entidadeNova, Ly_ajuste_cob_disciplina entidadeVelha) {
    
    	if (!this.existeEP("a_APrU_LY_AJUSTE_COB_DISCIPLINA")) {
    		return null;
    	}
    	
    	Connection conn = this.getRepositorio().getConnection();
		String erro =  "";
		
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_AJUSTE_COB_DISCIPLINA(?,?,?,?,?)}")) {
			
			
			// Five parameters: error text, old CHAVE, old DISCIPLINA, new CHAVE, new DISCIPLINA.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getChave() != null ? java.math.BigDecimal.valueOf(entidadeVelha.getChave()) : null ));
			stmt.setString(3, entidadeVelha.getDisciplina());
			// Only the new pair (slots 4 and 5) is also registered as output; the old pair is
			// input only.
			stmt.setBigDecimal(4, (entidadeNova.getChave() != null ? java.math.BigDecimal.valueOf(entidadeNova.getChave()) : null ));
			stmt.setString(5, entidadeNova.getDisciplina());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
			// The procedure's outputs overwrite the new entity; as in executePrI, a NULL key
			// becomes 0.
			entidadeNova.setChave(stmt.getLong(4));
			entidadeNova.setDisciplina(stmt.getString(5));
			
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) 
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage()); 
	    }
	}

    /**
     * Same five-parameter layout as executePrU, but only the error text is returned and neither
     * entity is modified.
     */
    @Override
	protected String executePoU(Ly_ajuste_cob_disciplina entidadeNova, Ly_ajuste_cob_disciplina entidadeVelha) {
    
    	if (!this.existeEP("a_APoU_LY_AJUSTE_COB_DISCIPLINA")) {
    		return null;
    	}
    	
    	Connection conn = this.getRepositorio().getConnection();
		String erro =  "";
		
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_AJUSTE_COB_DISCIPLINA(?,?,?,?,?)}")) {
			
			
			// The error slot again starts as null and is the only registered output.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getChave() != null ? java.math.BigDecimal.valueOf(entidadeVelha.getChave()) : null ));
			stmt.setString(3, entidadeVelha.getDisciplina());
			stmt.setBigDecimal(4, (entidadeNova.getChave() != null ? java.math.BigDecimal.valueOf(entidadeNova.getChave()) : null ));
			stmt.setString(5, entidadeNova.getDisciplina());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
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

    /**
     * Receives the entity being removed and, like executePrI, lets the procedure rewrite both
     * columns before returning its error text.
     */
    @Override
	protected String executePrD(Ly_ajuste_cob_disciplina entidade) {
    
    	if (!this.existeEP("a_APrD_LY_AJUSTE_COB_DISCIPLINA")) {
    		return null;
    	}
    	
    	Connection conn = this.getRepositorio().getConnection();
		String erro =  "";
		
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_AJUSTE_COB_DISCIPLINA(?,?,?)}")) {
			
			
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getChave() != null ? java.math.BigDecimal.valueOf(entidade.getChave()) : null ));
			stmt.setString(3, entidade.getDisciplina());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Key and discipline are registered as outputs, so the entity reflects what the
			// procedure returned, including 0 for a NULL key.
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
			entidade.setChave(stmt.getLong(2));
			entidade.setDisciplina(stmt.getString(3));
			
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) 
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage()); 
	    }
	}

    /**
     * Same three-parameter call as executePrD, but the entity is only read.
     */
    @Override
	protected String executePoD(Ly_ajuste_cob_disciplina entidade) {
    
    	if (!this.existeEP("a_APoD_LY_AJUSTE_COB_DISCIPLINA")) {
    		return null;
    	}
    	
    	Connection conn = this.getRepositorio().getConnection();
		String erro =  "";
		
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_AJUSTE_COB_DISCIPLINA(?,?,?)}")) {
			
			
			// Slot 1 is the only output, so CHAVE and DISCIPLINA are passed in and never written
			// back.
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getChave() != null ? java.math.BigDecimal.valueOf(entidade.getChave()) : null ));
			stmt.setString(3, entidade.getDisciplina());
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			// Returns whatever error text the procedure placed in slot 1, possibly null.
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
