/*
 * Data-access base for the AY_PROCITEMCC table, whose rows carry two ITEMCC references and a small
 * numeric ORDEM. It describes the three columns and checks an entity before each write: required
 * fields, field lengths, whether the primary key exists, and that both references point at an
 * existing AY_ITEMCC row. Every failed check throws LyceumException with a text from
 * getErrorMessage. The execute hooks call optional stored procedures by JDBC. Three of them copy
 * the procedure's output values back into the entity, and the other three only read the error text
 * from the procedure.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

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
import techne.lyceum.argyros.nucleo.tabela.Ay_procitemcc;

/**
 * Abstract: subclasses supply whatever ServicoDAO still needs for Ay_procitemcc. The validation
 * and procedure hooks below override or extend the generic flow of ServicoDAO.
 */
public abstract class ServicoProcitemccDAOBase extends ServicoDAO<Ay_procitemcc> {
       
    /**
     * Physical table name used by the generic DAO; it matches the table named in the procedure
     * names below.
     */
    public String getTabela() {
        return "AY_PROCITEMCC";
    }
    
    /**
     * Builds a new list on every call, one DataMap per column with keys nomeColuna, tipoColuna and
     * tamanhoColuna. The sizes 15, 2 and 15 are the same limits that validarTamanhoCampos
     * enforces.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();
		
		// The varchar size is a character count. validarTamanhoCampos compares it against
		// String.length().
		DataMap itemcc_itemcc = new DataMap();
        itemcc_itemcc.put("nomeColuna", "ITEMCC_ITEMCC");
        itemcc_itemcc.put("tipoColuna", "varchar");
        itemcc_itemcc.put("tamanhoColuna", 15);
        listaColunas.add(itemcc_itemcc);

	    // For this numeric column the size 2 is checked as the length of the value's decimal text,
	    // not as a precision in bytes.
	    DataMap ordem = new DataMap();
        ordem.put("nomeColuna", "ORDEM");
        ordem.put("tipoColuna", "numeric");
        ordem.put("tamanhoColuna", 2);
        listaColunas.add(ordem);

	    DataMap itemcc_itemcc_param = new DataMap();
        itemcc_itemcc_param.put("nomeColuna", "ITEMCC_ITEMCC_PARAM");
        itemcc_itemcc_param.put("tipoColuna", "varchar");
        itemcc_itemcc_param.put("tamanhoColuna", 15);
        listaColunas.add(itemcc_itemcc_param);

		return listaColunas;
    }
    
	/**
	 * Resolves a message key to display text. A key with a translation returns that translation. A
	 * known key with no translation returns its Portuguese default. Any other key is returned
	 * unchanged, so callers always get a non-null string for a non-null key, and a null key throws
	 * NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {
	    if (chave.equals("lyceum.ay_procitemcc.cadastro.campo.itemcc_itemcc.nao.informado")) {
			// MensagemLyceum.get appears to hand back the key itself when it has no entry, so
			// equality with the key is treated as "not translated" and the built-in text is used
			// instead.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo itemcc_itemcc não informado.";
			}
		} else if (chave.equals("lyceum.ay_procitemcc.cadastro.tamanho.campo.itemcc_itemcc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
			    return "Tamanho do campo itemcc_itemcc não permitido.";
            }
        } else if (chave.equals("lyceum.ay_procitemcc.cadastro.campo.ordem.nao.informado")) {
	        if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo ordem não informado.";
			}
		} else if (chave.equals("lyceum.ay_procitemcc.cadastro.tamanho.campo.ordem.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
			    return "Tamanho do campo ordem não permitido.";
            }
        } else if (chave.equals("lyceum.ay_procitemcc.cadastro.campo.itemcc_itemcc_param.nao.informado")) {
	        if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo itemcc_itemcc_param não informado.";
			}
		} else if (chave.equals("lyceum.ay_procitemcc.cadastro.tamanho.campo.itemcc_itemcc_param.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
			    return "Tamanho do campo itemcc_itemcc_param não permitido.";
            }
        } else if (chave.equals("lyceum.ay_procitemcc.cadastro.procitemcc.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
			    return "Procitemcc não cadastrado.";
            }
        } else if (chave.equals("lyceum.ay_procitemcc.cadastro.procitemcc.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
			    return "Procitemcc já cadastrado.";
            }
        } else if (chave.equals("lyceum.ay_procitemcc.cadastro.insercao.nao.permitida.nao.existe.itemcc.associado.a.procitemcc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
			    return "Inserção não permitida: não existe Itemcc associado a Procitemcc.";
            }
        } else if (chave.equals("lyceum.ay_procitemcc.cadastro.alteracao.nao.permitida.nao.existe.itemcc.associado.a.procitemcc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
			    return "Alteração não permitida: não existe Itemcc associado a Procitemcc.";
            }
        } else if (chave.equals("lyceum.ay_procitemcc.cadastro.insercao.nao.permitida.nao.existe.itemcc.associado.a.procitemcc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
			    return "Inserção não permitida: não existe Itemcc associado a Procitemcc.";
            }
        } else if (chave.equals("lyceum.ay_procitemcc.cadastro.alteracao.nao.permitida.nao.existe.itemcc.associado.a.procitemcc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
			    return "Alteração não permitida: não existe Itemcc associado a Procitemcc.";
            }
        } else {
            // Unknown keys fall through to here, so a misspelt key shows up to the user as the key
            // text rather than as an error.
            return chave;
        }
    }

        
	/**
	 * Checks the fields in a fixed order: itemcc_itemcc, then ordem, then itemcc_itemcc_param.
	 * Only the first missing one is reported. What counts as missing is decided by
	 * Validacoes.ehNullOuVazio.
	 */
	protected void validarNull(Ay_procitemcc entidade, boolean validaIdentity) {
	    if (Validacoes.ehNullOuVazio(entidade.getItemcc_itemcc())) {
	        throw new LyceumException(getErrorMessage("lyceum.ay_procitemcc.cadastro.campo.itemcc_itemcc.nao.informado"));
	    }
		
		if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
	        throw new LyceumException(getErrorMessage("lyceum.ay_procitemcc.cadastro.campo.ordem.nao.informado"));
	    }
		
		if (Validacoes.ehNullOuVazio(entidade.getItemcc_itemcc_param())) {
	        throw new LyceumException(getErrorMessage("lyceum.ay_procitemcc.cadastro.campo.itemcc_itemcc_param.nao.informado"));
	    }
    }
    

	/**
	 * Null fields pass here, because validarNull is what reports a missing value. The limits match
	 * the column sizes declared in getDefinicaoColunas.
	 */
	protected void validarTamanhoCampos(Ay_procitemcc entidade) {
	    if ((entidade.getItemcc_itemcc() != null) && (entidade.getItemcc_itemcc().length() > 15)) {
            throw new LyceumException(getErrorMessage("lyceum.ay_procitemcc.cadastro.tamanho.campo.itemcc_itemcc.nao.permitido"));
	    }

		// Measures the decimal text, sign included. For example, 99 and -9 pass with length 2,
		// while 100 (length 3) and -10 (length 3) are rejected.
		if ((entidade.getOrdem() != null) && (entidade.getOrdem().toString().length() > 2)) {
            throw new LyceumException(getErrorMessage("lyceum.ay_procitemcc.cadastro.tamanho.campo.ordem.nao.permitido"));
	    }

		if ((entidade.getItemcc_itemcc_param() != null) && (entidade.getItemcc_itemcc_param().length() > 15)) {
            throw new LyceumException(getErrorMessage("lyceum.ay_procitemcc.cadastro.tamanho.campo.itemcc_itemcc_param.nao.permitido"));
	    }
    }
    

	@Override
	protected void validarCampos(Ay_procitemcc entidadeVelha, Ay_procitemcc entidadeNova, OperacaoDAO operacao) {
	    // Each operation checks the row it depends on. An insert checks only the new row, a
	    // removal only the old one, an update both. Any other operation value gets no field
	    // checks.
	    if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On update the new row is checked before the old one, so when both are invalid the
            // reported message is about the new values.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }
    
	@Override
	protected void validarPrimaryKey(Ay_procitemcc entidadeVelha, Ay_procitemcc entidadeNova, OperacaoDAO operacao) {
		// A removal needs a key that is present and stored. A null key is refused here without
		// querying the repository.
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ay_procitemcc.class))) {
		        throw new LyceumException(getErrorMessage("lyceum.ay_procitemcc.cadastro.procitemcc.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update a null key on the new row skips the existence check, and the update is
			// allowed to continue.
			if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ay_procitemcc.class))) {
		        throw new LyceumException(getErrorMessage("lyceum.ay_procitemcc.cadastro.procitemcc.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// An insert is refused only when a non-null key is already stored. A null key is let
			// through, leaving key generation or rejection to later steps.
			if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ay_procitemcc.class))) {
		        throw new LyceumException(getErrorMessage("lyceum.ay_procitemcc.cadastro.procitemcc.ja.cadastrado"));
			}
		}
	}
	
     
    /**
     * Checks that itemcc_itemcc_param names an existing AY_ITEMCC.ITEMCC. Only inserts and updates
     * are checked; removals return at once.
     */
    protected void validarForeignKeyPiccItemccFk(Ay_procitemcc entidadeVelha, 
	                                                            Ay_procitemcc entidadeNova, 
	                                                            OperacaoDAO operacao) {

		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			// A null reference is accepted as "no link", so only a value that is set must exist.
			if (entidadeNova.getItemcc_itemcc_param() == null) {
				return;
			} else {
				// An update that leaves the value unchanged skips the query. If the old value was
				// null, equals returns false and the new value is still looked up.
				if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getItemcc_itemcc_param().equals(entidadeVelha.getItemcc_itemcc_param()))) {
					return;
				}
				
				// DISTINCT 1 only tests whether a matching row exists; no column values are read.
				String query = " SELECT DISTINCT 1"
							 + " FROM AY_ITEMCC"
							 + " WHERE  AY_ITEMCC.ITEMCC = :itemcc_itemcc_param ";

				Map<String,Object> params = new HashMap<String,Object>();

				params.put("itemcc_itemcc_param", entidadeNova.getItemcc_itemcc_param());

				// The message key embeds the operation, e.g. INSERCAO gives
				// lyceum.ay_procitemcc.cadastro.insercao.nao.permitida.nao.existe.itemcc.associado.a.procitemcc.
				// This matches a branch in getErrorMessage.
				if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
					throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_procitemcc.cadastro.")
			                                                                            .append(operacao.toString().toLowerCase())
      		                                                                            .append(".nao.permitida.nao.existe.itemcc.associado.a.procitemcc").toString()));
				}
 			}
		}
	}

     
    /**
     * Same rule as validarForeignKeyPiccItemccFk, applied to itemcc_itemcc against the same
     * AY_ITEMCC table. A failure gives the identical message, so the user cannot tell which of the
     * two references failed.
     */
    protected void validarForeignKeyPiccItemccQueValidaOFk(Ay_procitemcc entidadeVelha, 
	                                                            Ay_procitemcc entidadeNova, 
	                                                            OperacaoDAO operacao) {

		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if (entidadeNova.getItemcc_itemcc() == null) {
				return;
			} else {
				if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getItemcc_itemcc().equals(entidadeVelha.getItemcc_itemcc()))) {
					return;
				}
				
				String query = " SELECT DISTINCT 1"
							 + " FROM AY_ITEMCC"
							 + " WHERE  AY_ITEMCC.ITEMCC = :itemcc_itemcc ";

				Map<String,Object> params = new HashMap<String,Object>();

				params.put("itemcc_itemcc", entidadeNova.getItemcc_itemcc());

				if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
					throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_procitemcc.cadastro.")
			                                                                            .append(operacao.toString().toLowerCase())
      		                                                                            .append(".nao.permitida.nao.existe.itemcc.associado.a.procitemcc").toString()));
				}
 			}
		}
	}


    /**
     * Runs the itemcc_itemcc_param check before the itemcc_itemcc check. When both are bad, the
     * first throws and the second never runs.
     */
    @Override
    protected void validarForeignKey(Ay_procitemcc entidadeVelha, Ay_procitemcc entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyPiccItemccFk(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyPiccItemccQueValidaOFk(entidadeVelha, entidadeNova, operacao);
	}	
	
       
    /**
     * Calls a_APrI_AY_PROCITEMCC when the database has it and returns null when it does not.
     * Otherwise it returns the procedure's error text from parameter 1, which may itself be null.
     * After the call the entity holds whatever values the procedure wrote back.
     */
    @Override
	protected String executePrI(Ay_procitemcc entidade) {
		if (!existeEP("a_APrI_AY_PROCITEMCC")) {
			return null;
		}

		// The connection belongs to the repository and is not closed here. The try-with-resources
		// closes only the CallableStatement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_PROCITEMCC(?,?,?,?)}")) {

            // Parameter 1 goes in as null and is used only to carry the procedure's error text
            // back out.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getItemcc_itemcc());
            // ORDEM is passed as a BigDecimal to fit the NUMERIC out type. A null ORDEM is sent as
            // SQL NULL.
            stmt.setBigDecimal(3, (entidade.getOrdem() != null) ? new BigDecimal(entidade.getOrdem()) : null);
            stmt.setString(4, entidade.getItemcc_itemcc_param());

            // Registering all four positions as outputs makes them in-out, so the procedure can
            // change the values before they are copied back.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.VARCHAR);

            stmt.execute();
			
			erro = stmt.getString(1);
			entidade.setItemcc_itemcc(stmt.getString(2));
			// JDBC getByte returns 0 for SQL NULL, so a null ORDEM coming back from the procedure
			// is stored in the entity as 0, not null.
			entidade.setOrdem(stmt.getByte(3));
			entidade.setItemcc_itemcc_param(stmt.getString(4));
        } catch(SQLException e) {
            // Whatever the vendor error code, the SQLException is rethrown as
            // TechneApplicationException carrying only its message. The original exception is not
            // attached as the cause.
            if (e.getErrorCode() > 50000) {
    			throw new TechneApplicationException(e.getMessage());
    		}

			throw new TechneApplicationException(e.getMessage());
		}        

		return erro;
	}

	/**
	 * Same call pattern as executePrI, but only the error text is an output. The entity is not
	 * changed by this procedure.
	 */
	@Override
	protected String executePoI(Ay_procitemcc entidade) {
		if (!existeEP("a_APoI_AY_PROCITEMCC")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_PROCITEMCC(?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getItemcc_itemcc());
            stmt.setBigDecimal(3, (entidade.getOrdem() != null) ? new BigDecimal(entidade.getOrdem()) : null);
            stmt.setString(4, entidade.getItemcc_itemcc_param());

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();
			
			erro = stmt.getString(1);
        } catch(SQLException e) {
            if (e.getErrorCode() > 50000) {
    			throw new TechneApplicationException(e.getMessage());
    		}

			throw new TechneApplicationException(e.getMessage());
		}        

		return erro;
	}

    /**
     * Update variant: positions 2 to 4 carry the old row and 5 to 7 the new row. Only the new-row
     * positions are outputs, and they are written back into entidadeNova.
     */
    @Override
	protected String executePrU(Ay_procitemcc entidadeNova, Ay_procitemcc entidadeVelha) {
    	if (!existeEP("a_APrU_AY_PROCITEMCC")) {
			return null;
		}

    	Connection conn = getRepositorio().getConnection();
		String erro = "";

        // Seven placeholders, in the order error text, old values, new values; the procedure's
        // parameter list must use that order.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_PROCITEMCC(?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getItemcc_itemcc());
            stmt.setBigDecimal(3, (entidadeVelha.getOrdem() != null) ? new BigDecimal(entidadeVelha.getOrdem()) : null);
            stmt.setString(4, entidadeVelha.getItemcc_itemcc_param());
            stmt.setString(5, entidadeNova.getItemcc_itemcc());
            stmt.setBigDecimal(6, (entidadeNova.getOrdem() != null) ? new BigDecimal(entidadeNova.getOrdem()) : null);
            stmt.setString(7, entidadeNova.getItemcc_itemcc_param());

            stmt.registerOutParameter(1, Types.VARCHAR);
            // The old-row positions 2 to 4 are input only, so the procedure cannot change
            // entidadeVelha.
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.VARCHAR);

            stmt.execute();
			
			erro = stmt.getString(1);
			entidadeNova.setItemcc_itemcc(stmt.getString(5));
			// As in executePrI, a NULL returned for ORDEM becomes 0 in entidadeNova.
			entidadeNova.setOrdem(stmt.getByte(6));
			entidadeNova.setItemcc_itemcc_param(stmt.getString(7));
        } catch(SQLException e) {
            if (e.getErrorCode() > 50000) {
    			throw new TechneApplicationException(e.getMessage());
    		}

			throw new TechneApplicationException(e.getMessage());
		}        

		return erro;
	}
    
	/**
	 * Same seven-parameter layout as executePrU, but only the error text is read back. Neither
	 * entity is changed.
	 */
	@Override
	protected String executePoU(Ay_procitemcc entidadeNova, Ay_procitemcc entidadeVelha) {
    	if (!existeEP("a_APoU_AY_PROCITEMCC")) {
			return null;
		}

    	Connection conn = getRepositorio().getConnection();
		String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_PROCITEMCC(?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getItemcc_itemcc());
            stmt.setBigDecimal(3, (entidadeVelha.getOrdem() != null) ? new BigDecimal(entidadeVelha.getOrdem()) : null);
            stmt.setString(4, entidadeVelha.getItemcc_itemcc_param());
            stmt.setString(5, entidadeNova.getItemcc_itemcc());
            stmt.setBigDecimal(6, (entidadeNova.getOrdem() != null) ? new BigDecimal(entidadeNova.getOrdem()) : null);
            stmt.setString(7, entidadeNova.getItemcc_itemcc_param());

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();
			
			erro = stmt.getString(1);
        } catch(SQLException e) {
            if (e.getErrorCode() > 50000) {
    			throw new TechneApplicationException(e.getMessage());
    		}

			throw new TechneApplicationException(e.getMessage());
		}        

		return erro;
	}

    
    /**
     * Delete variant over the single row being removed. The procedure's outputs for positions 2 to
     * 4 are copied back into that entity, with the same NULL-to-0 behaviour for ORDEM.
     */
    @Override
	protected String executePrD(Ay_procitemcc entidade) {
		if (!existeEP("a_APrD_AY_PROCITEMCC")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_PROCITEMCC(?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getItemcc_itemcc());
            stmt.setBigDecimal(3, (entidade.getOrdem() != null) ? new BigDecimal(entidade.getOrdem()) : null);
            stmt.setString(4, entidade.getItemcc_itemcc_param());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.VARCHAR);

            stmt.execute();
			
			erro = stmt.getString(1);
			entidade.setItemcc_itemcc(stmt.getString(2));
			entidade.setOrdem(stmt.getByte(3));
			entidade.setItemcc_itemcc_param(stmt.getString(4));
        } catch(SQLException e) {
            if (e.getErrorCode() > 50000) {
    			throw new TechneApplicationException(e.getMessage());
    		}

			throw new TechneApplicationException(e.getMessage());
		}        

		return erro;
	}

	/**
	 * Delete procedure that only reports an error text. Like the other hooks, it returns null when
	 * the procedure does not exist, which differs from a procedure that ran and returned a null
	 * error.
	 */
	@Override
	protected String executePoD(Ay_procitemcc entidade) {
		if (!existeEP("a_APoD_AY_PROCITEMCC")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_PROCITEMCC(?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getItemcc_itemcc());
            stmt.setBigDecimal(3, (entidade.getOrdem() != null) ? new BigDecimal(entidade.getOrdem()) : null);
            stmt.setString(4, entidade.getItemcc_itemcc_param());

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();
			
			erro = stmt.getString(1);
        } catch(SQLException e) {
            if (e.getErrorCode() > 50000) {
    			throw new TechneApplicationException(e.getMessage());
    		}

			throw new TechneApplicationException(e.getMessage());
		}        

		return erro;
	}

}
