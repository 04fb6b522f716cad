/*
 * Supplies the table-specific persistence logic for LY_ERRO_MOV_PAGAMENTO rows on top of the
 * generic ServicoDAO base: column metadata, message lookup, field and key validation, and calls to
 * optional stored procedures around insert, update and delete. The validation methods throw
 * LyceumException with text from getErrorMessage. That method prefers a MensagemLyceum translation
 * and falls back to a built-in Portuguese sentence. Each execute method first asks existeEP
 * whether its procedure exists and returns null if it does not. Otherwise it binds the entity
 * fields, runs the call on the repository connection, and returns output parameter 1 as an error
 * string. The pre-insert, pre-update and pre-delete calls also copy their output values back into
 * the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_erro_mov_pagamento;

/**
 * Typed on Ly_erro_mov_pagamento, so every hook below receives that entity and, in the
 * pre-procedures, changes its fields in place.
 */
public abstract class ServicoErroMovPagamentoDAOBase extends ServicoDAO<Ly_erro_mov_pagamento> {
    
    /**
     * The procedure names below embed this same table name after an a_APrI_, a_APoI_ (and similar)
     * prefix.
     */
    public String getTabela() {
        return "LY_ERRO_MOV_PAGAMENTO";
    }

    /**
     * Builds a new list on each call, with one map per column holding the keys nomeColuna,
     * tipoColuna and tamanhoColuna, in the same order the procedures bind their parameters. The
     * sizes 10, 10 and 20 match the limits that validarTamanhoCampos enforces. DT_ESTORNO is the
     * only column that validarNull does not require.
     */
    public java.util.List<DataMap> getDefinicaoColunas() {
        java.util.List<DataMap> listaColunas = new ArrayList<DataMap>();

        DataMap erro_mov = new DataMap();
        erro_mov.put("nomeColuna", "ERRO_MOV");
        erro_mov.put("tipoColuna", "T_NUMERO");
        erro_mov.put("tamanhoColuna", 10);
        listaColunas.add(erro_mov);

        DataMap lanc_cred = new DataMap();
        lanc_cred.put("nomeColuna", "LANC_CRED");
        lanc_cred.put("tipoColuna", "T_NUMERO");
        lanc_cred.put("tamanhoColuna", 10);
        listaColunas.add(lanc_cred);

        DataMap usuario = new DataMap();
        usuario.put("nomeColuna", "USUARIO");
        usuario.put("tipoColuna", "T_CODIGO");
        usuario.put("tamanhoColuna", 20);
        listaColunas.add(usuario);

        DataMap dt_insercao = new DataMap();
        dt_insercao.put("nomeColuna", "DT_INSERCAO");
        dt_insercao.put("tipoColuna", "T_DATA");
        dt_insercao.put("tamanhoColuna", 23);
        listaColunas.add(dt_insercao);

        DataMap dt_estorno = new DataMap();
        dt_estorno.put("nomeColuna", "DT_ESTORNO");
        dt_estorno.put("tipoColuna", "T_DATA");
        dt_estorno.put("tamanhoColuna", 23);
        listaColunas.add(dt_estorno);

        return listaColunas;
    }
    
    /**
     * For each known key, MensagemLyceum.get is consulted, and a result equal to the key itself is
     * treated as "no translation", which selects the hard-coded fallback. For example, with no
     * bundle entry, the key ending in campo.usuario.nao.informado yields "Campo usuario não
     * informado.". A key is matched only by exact equality.
     */
    public String getErrorMessage(String chave) {
        
            if (chave.equals("lyceum.ly_erro_mov_pagamento.cadastro.campo.erro_mov.nao.informado")){
                if (!chave.equals(MensagemLyceum.get(chave))) {
                    return MensagemLyceum.get(chave);
                } 
                return "Campo erro_mov não informado.";
            }
            if (chave.equals("lyceum.ly_erro_mov_pagamento.cadastro.tamanho.campo.erro_mov.nao.permitido")){
                if (!chave.equals(MensagemLyceum.get(chave))) {
                    return MensagemLyceum.get(chave);
                } 
                return "Tamanho do campo erro_mov não permitido.";
            }
            if (chave.equals("lyceum.ly_erro_mov_pagamento.cadastro.campo.lanc_cred.nao.informado")){
                if (!chave.equals(MensagemLyceum.get(chave))) {
                    return MensagemLyceum.get(chave);
                } 
                return "Campo lanc_cred não informado.";
            }
            if (chave.equals("lyceum.ly_erro_mov_pagamento.cadastro.tamanho.campo.lanc_cred.nao.permitido")){
                if (!chave.equals(MensagemLyceum.get(chave))) {
                    return MensagemLyceum.get(chave);
                } 
                return "Tamanho do campo lanc_cred não permitido.";
            }
            if (chave.equals("lyceum.ly_erro_mov_pagamento.cadastro.campo.usuario.nao.informado")){
                if (!chave.equals(MensagemLyceum.get(chave))) {
                    return MensagemLyceum.get(chave);
                } 
                return "Campo usuario não informado.";
            }
            if (chave.equals("lyceum.ly_erro_mov_pagamento.cadastro.tamanho.campo.usuario.nao.permitido")){
                if (!chave.equals(MensagemLyceum.get(chave))) {
                    return MensagemLyceum.get(chave);
                } 
                return "Tamanho do campo usuario não permitido.";
            }
            if (chave.equals("lyceum.ly_erro_mov_pagamento.cadastro.campo.dt_insercao.nao.informado")){
                if (!chave.equals(MensagemLyceum.get(chave))) {
                    return MensagemLyceum.get(chave);
                } 
                return "Campo dt_insercao não informado.";
            }
            if (chave.equals("lyceum.ly_erro_mov_pagamento.cadastro.erromovpagamento.nao.cadastrado")){
                if (!chave.equals(MensagemLyceum.get(chave))) {
                    return MensagemLyceum.get(chave);
                }
                return "ErroMovPagamento não cadastrado.";
            }
            if (chave.equals("lyceum.ly_erro_mov_pagamento.cadastro.erromovpagamento.ja.cadastrado")){
                if (!chave.equals(MensagemLyceum.get(chave))) {
                    return MensagemLyceum.get(chave);
                }
                return "ErroMovPagamento já cadastrado.";
            }


        // Unknown keys come back unchanged, so callers get the key text rather than null.
        return chave;
    }
    
    /**
     * Valida que os campos obrigatorios da entidade foram informados.
     */
    protected void validarNull(Ly_erro_mov_pagamento entidade, boolean validaIdentity) {
        // Checks run in column order and the first failure throws, so only one missing field is
        // reported per call. Validacoes.ehNullOuVazio decides what counts as empty for the numeric
        // and date fields.
        if (Validacoes.ehNullOuVazio(entidade.getErro_mov())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_erro_mov_pagamento.cadastro.campo.erro_mov.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getLanc_cred())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_erro_mov_pagamento.cadastro.campo.lanc_cred.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getUsuario())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_erro_mov_pagamento.cadastro.campo.usuario.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDt_insercao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_erro_mov_pagamento.cadastro.campo.dt_insercao.nao.informado"));
        }
    }
    
    /**
     * Valida que os campos informados nao excedem o tamanho das colunas da tabela.
     */
    protected void validarTamanhoCampos(Ly_erro_mov_pagamento entidade) {
        // The length is measured on the decimal string of the number. 12345678901 has 11
        // characters and is rejected; -123456789 has 10 characters, counting the minus sign, and
        // passes. A null value skips the check, because absence is validarNull's job.
        if (entidade.getErro_mov() != null && entidade.getErro_mov().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_erro_mov_pagamento.cadastro.tamanho.campo.erro_mov.nao.permitido"));
        }
        if (entidade.getLanc_cred() != null && entidade.getLanc_cred().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_erro_mov_pagamento.cadastro.tamanho.campo.lanc_cred.nao.permitido"));
        }
        // The count is in Java chars, with a limit of 20, matching tamanhoColuna. Neither date
        // column is length-checked.
        if (entidade.getUsuario() != null && entidade.getUsuario().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_erro_mov_pagamento.cadastro.tamanho.campo.usuario.nao.permitido"));
        }
    }
    
    /**
     * Usado para validar os campos de uma entidade de acordo com suas constraints (Not Null)
     * e o tamanho das colunas.
     * @param entidadeVelha entidade antes das alterações realizadas.
     * @param entidadeNova	entidade apos as alterações realizadas.
     * @param operacao operacao realizada sobre a entidade.
     * @throws LyceumException caso uma validação falhe.
     */
    @Override
   	protected void validarCampos(Ly_erro_mov_pagamento entidadeVelha, Ly_erro_mov_pagamento entidadeNova, OperacaoDAO operacao) {
   		// An insert checks only the new entity and a removal only the old one. An update checks
   		// the new entity first, so its errors are reported before any in the old entity. Any other
   		// operation value passes with no checks.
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
     * Usado para validar a existencia da primary key da entidade de acordo com a operacao.
     * @param entidadeVelha entidade antes das alterações realizadas.
     * @param entidadeNova	entidade apos as alterações realizadas.
     * @param operacao operacao realizada sobre a entidade.
     * @throws LyceumException caso uma validação falhe.
     */
    @Override
   	protected void validarPrimaryKey(Ly_erro_mov_pagamento entidadeVelha, Ly_erro_mov_pagamento entidadeNova, OperacaoDAO operacao) {
		// A removal needs a non-null key that exists in the repository; otherwise it fails as "não
		// cadastrado".
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_erro_mov_pagamento.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_erro_mov_pagamento.cadastro.erromovpagamento.nao.cadastrado"));
			}
   		} else if (operacao == OperacaoDAO.ALTERACAO) {
   	    	// On update, a null key on the new entity skips the existence lookup entirely. Only a
   	    	// non-null key that is absent fails.
   	    	if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_erro_mov_pagamento.class)) {
   	    		throw new LyceumException(getErrorMessage("lyceum.ly_erro_mov_pagamento.cadastro.erromovpagamento.nao.cadastrado"));
       		}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// On insert, the check is the reverse: a non-null key that already exists fails as "já
			// cadastrado", and a null key is not looked up.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_erro_mov_pagamento.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_erro_mov_pagamento.cadastro.erromovpagamento.ja.cadastrado"));
			}
		}
   	}
    
   	/**
   	 * Executa a stored procedure Pre Insert
   	 */
   	@Override
	protected String executePrI(Ly_erro_mov_pagamento entidade) {
		// A null return means no procedure ran and no error text was produced.
		if (!existeEP("a_APrI_LY_ERRO_MOV_PAGAMENTO")) {
			return null;
		}
		// The connection belongs to the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Slot 1 is the error text and slots 2 to 6 are ERRO_MOV, LANC_CRED, USUARIO, DT_INSERCAO
		// and DT_ESTORNO, in the order of getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ERRO_MOV_PAGAMENTO(?,?,?,?,?,?)}")) {
		
			// Slot 1 is sent as null input so that the error output starts empty.
			stmt.setString(1, null);
			// The Long key fields are converted to BigDecimal to bind as NUMERIC; null stays null.
			stmt.setBigDecimal(2, (entidade.getErro_mov() != null)?new BigDecimal(entidade.getErro_mov()):null);
			stmt.setBigDecimal(3, (entidade.getLanc_cred() != null)?new BigDecimal(entidade.getLanc_cred()):null);
			stmt.setString(4, entidade.getUsuario());
			// The date is rebuilt as java.sql.Timestamp from the same millisecond value.
			stmt.setTimestamp(5, ((entidade.getDt_insercao() != null)?new java.sql.Timestamp(entidade.getDt_insercao().getTime()):null));
			stmt.setTimestamp(6, ((entidade.getDt_estorno() != null)?new java.sql.Timestamp(entidade.getDt_estorno().getTime()):null));
			
			// All six slots are registered as outputs, so the pre-insert procedure can rewrite any
			// column before the row is inserted.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			stmt.registerOutParameter(6, Types.TIMESTAMP);
			
			stmt.execute();
	
			erro = stmt.getString(1);
			// The driver's getString result is checked first because getLong returns 0 for SQL
			// NULL. Without this check, a null column would come back as 0 instead of null.
			entidade.setErro_mov((stmt.getString(2) != null)?stmt.getLong(2):null);
			entidade.setLanc_cred((stmt.getString(3) != null)?stmt.getLong(3):null);
			entidade.setUsuario(stmt.getString(4));
			// getTimestamp returns a java.sql.Timestamp, which is stored directly as the entity's
			// date.
			entidade.setDt_insercao(stmt.getTimestamp(5));
			entidade.setDt_estorno(stmt.getTimestamp(6));
	
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	/**
   	 * Executa a stored procedure Post Insert
   	 */
	@Override
	protected String executePoI(Ly_erro_mov_pagamento entidade) {
		if (!existeEP("a_APoI_LY_ERRO_MOV_PAGAMENTO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The same six-slot layout is used as in pre-insert.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ERRO_MOV_PAGAMENTO(?,?,?,?,?,?)}")) {
		
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getErro_mov() != null)?new BigDecimal(entidade.getErro_mov()):null);
			stmt.setBigDecimal(3, (entidade.getLanc_cred() != null)?new BigDecimal(entidade.getLanc_cred()):null);
			stmt.setString(4, entidade.getUsuario());
			stmt.setTimestamp(5, ((entidade.getDt_insercao() != null)?new java.sql.Timestamp(entidade.getDt_insercao().getTime()):null));
			stmt.setTimestamp(6, ((entidade.getDt_estorno() != null)?new java.sql.Timestamp(entidade.getDt_estorno().getTime()):null));
			
			// Only slot 1 is an output here, so the post-insert procedure can report an error but
			// its values are never read back into the entity.
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
	
			erro = stmt.getString(1);
	
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	/**
   	 * Executa a stored procedure Pre Update
   	 */
	@Override
	protected String executePrU(Ly_erro_mov_pagamento entidadeNova, Ly_erro_mov_pagamento entidadeVelha) {
		if (!existeEP("a_APrU_LY_ERRO_MOV_PAGAMENTO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// There are eleven slots: 1 is the error, 2 to 6 are the old values and 7 to 11 are the
		// new values. The procedure receives old before new, although this method takes
		// entidadeNova first.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ERRO_MOV_PAGAMENTO(?,?,?,?,?,?,?,?,?,?,?)}")) {
		
			stmt.setString(1, null);
			// Old values come from entidadeVelha and are bound as input only.
			stmt.setBigDecimal(2, (entidadeVelha.getErro_mov() != null)?new BigDecimal(entidadeVelha.getErro_mov()):null);
			stmt.setBigDecimal(3, (entidadeVelha.getLanc_cred() != null)?new BigDecimal(entidadeVelha.getLanc_cred()):null);
			stmt.setString(4, entidadeVelha.getUsuario());
			stmt.setTimestamp(5, ((entidadeVelha.getDt_insercao() != null)?new java.sql.Timestamp(entidadeVelha.getDt_insercao().getTime()):null));
			stmt.setTimestamp(6, ((entidadeVelha.getDt_estorno() != null)?new java.sql.Timestamp(entidadeVelha.getDt_estorno().getTime()):null));
			
			// New values come from entidadeNova and are bound in the same column order, offset by
			// five.
			stmt.setBigDecimal(7, (entidadeNova.getErro_mov() != null)?new BigDecimal(entidadeNova.getErro_mov()):null);
			stmt.setBigDecimal(8, (entidadeNova.getLanc_cred() != null)?new BigDecimal(entidadeNova.getLanc_cred()):null);
			stmt.setString(9, entidadeNova.getUsuario());
			stmt.setTimestamp(10, ((entidadeNova.getDt_insercao() != null)?new java.sql.Timestamp(entidadeNova.getDt_insercao().getTime()):null));
			stmt.setTimestamp(11, ((entidadeNova.getDt_estorno() != null)?new java.sql.Timestamp(entidadeNova.getDt_estorno().getTime()):null));
		
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only the new-value slots 7 to 11 are registered as outputs, so the procedure can
			// adjust the values about to be written but not the old snapshot.
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.TIMESTAMP);
			stmt.registerOutParameter(11, Types.TIMESTAMP);
		
			stmt.execute();
	
			erro = stmt.getString(1);
			// Outputs are written back into entidadeNova with the same null-preserving check used
			// for the numeric columns in pre-insert.
			entidadeNova.setErro_mov((stmt.getString(7) != null)?stmt.getLong(7):null);
			entidadeNova.setLanc_cred((stmt.getString(8) != null)?stmt.getLong(8):null);
			entidadeNova.setUsuario(stmt.getString(9));
			entidadeNova.setDt_insercao(stmt.getTimestamp(10));
			entidadeNova.setDt_estorno(stmt.getTimestamp(11));
	
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	/**
   	 * Executa a stored procedure Post Update
   	 */
	@Override
	protected String executePoU(Ly_erro_mov_pagamento entidadeNova, Ly_erro_mov_pagamento entidadeVelha) {
		if (!existeEP("a_APoU_LY_ERRO_MOV_PAGAMENTO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// This uses the same old-then-new, eleven-slot layout as pre-update.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ERRO_MOV_PAGAMENTO(?,?,?,?,?,?,?,?,?,?,?)}")) {
		
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidadeVelha.getErro_mov() != null)?new BigDecimal(entidadeVelha.getErro_mov()):null);
			stmt.setBigDecimal(3, (entidadeVelha.getLanc_cred() != null)?new BigDecimal(entidadeVelha.getLanc_cred()):null);
			stmt.setString(4, entidadeVelha.getUsuario());
			stmt.setTimestamp(5, ((entidadeVelha.getDt_insercao() != null)?new java.sql.Timestamp(entidadeVelha.getDt_insercao().getTime()):null));
			stmt.setTimestamp(6, ((entidadeVelha.getDt_estorno() != null)?new java.sql.Timestamp(entidadeVelha.getDt_estorno().getTime()):null));
			
			stmt.setBigDecimal(7, (entidadeNova.getErro_mov() != null)?new BigDecimal(entidadeNova.getErro_mov()):null);
			stmt.setBigDecimal(8, (entidadeNova.getLanc_cred() != null)?new BigDecimal(entidadeNova.getLanc_cred()):null);
			stmt.setString(9, entidadeNova.getUsuario());
			stmt.setTimestamp(10, ((entidadeNova.getDt_insercao() != null)?new java.sql.Timestamp(entidadeNova.getDt_insercao().getTime()):null));
			stmt.setTimestamp(11, ((entidadeNova.getDt_estorno() != null)?new java.sql.Timestamp(entidadeNova.getDt_estorno().getTime()):null));
		
			// Only the error slot is read back; neither entity is modified after the update.
			stmt.registerOutParameter(1, Types.VARCHAR);
		
			stmt.execute();
	
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	/**
   	 * Executa a stored procedure Pre Delete
   	 */
	@Override
	protected String executePrD(Ly_erro_mov_pagamento entidade) {
		if (!existeEP("a_APrD_LY_ERRO_MOV_PAGAMENTO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The same six-slot layout is used as for insert, bound from the entity being deleted.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ERRO_MOV_PAGAMENTO(?,?,?,?,?,?)}")) {
		
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getErro_mov() != null)?new BigDecimal(entidade.getErro_mov()):null);
			stmt.setBigDecimal(3, (entidade.getLanc_cred() != null)?new BigDecimal(entidade.getLanc_cred()):null);
			stmt.setString(4, entidade.getUsuario());
			stmt.setTimestamp(5, ((entidade.getDt_insercao() != null)?new java.sql.Timestamp(entidade.getDt_insercao().getTime()):null));
			stmt.setTimestamp(6, ((entidade.getDt_estorno() != null)?new java.sql.Timestamp(entidade.getDt_estorno().getTime()):null));
			
			// All six slots are INOUT, so the pre-delete procedure can rewrite the entity's fields
			// before the base continues with the removal.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			stmt.registerOutParameter(6, Types.TIMESTAMP);
		
			stmt.execute();
	
			erro = stmt.getString(1);
			// The write-back mirrors executePrI, preserving SQL NULL as a Java null.
			entidade.setErro_mov((stmt.getString(2) != null)?stmt.getLong(2):null);
			entidade.setLanc_cred((stmt.getString(3) != null)?stmt.getLong(3):null);
			entidade.setUsuario(stmt.getString(4));
			entidade.setDt_insercao(stmt.getTimestamp(5));
			entidade.setDt_estorno(stmt.getTimestamp(6));
	
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	/**
   	 * Executa a stored procedure Post Delete
   	 */
   	@Override
	protected String executePoD(Ly_erro_mov_pagamento entidade) {
		if (!existeEP("a_APoD_LY_ERRO_MOV_PAGAMENTO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The layout matches the other single-entity calls, but only the error text returns.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ERRO_MOV_PAGAMENTO(?,?,?,?,?,?)}")) {
		
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getErro_mov() != null)?new BigDecimal(entidade.getErro_mov()):null);
			stmt.setBigDecimal(3, (entidade.getLanc_cred() != null)?new BigDecimal(entidade.getLanc_cred()):null);
			stmt.setString(4, entidade.getUsuario());
			stmt.setTimestamp(5, ((entidade.getDt_insercao() != null)?new java.sql.Timestamp(entidade.getDt_insercao().getTime()):null));
			stmt.setTimestamp(6, ((entidade.getDt_estorno() != null)?new java.sql.Timestamp(entidade.getDt_estorno().getTime()):null));
			
			// With only slot 1 registered, the post-delete procedure cannot alter the entity.
			stmt.registerOutParameter(1, Types.VARCHAR);
		
			stmt.execute();
	
			erro = stmt.getString(1);
			
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
}
