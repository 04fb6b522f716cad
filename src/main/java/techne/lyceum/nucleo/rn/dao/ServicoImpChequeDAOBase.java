/*
 * Data access base for the LY_IMP_CHEQUE table, holding the rules for records of type
 * Ly_imp_cheque. getDefinicaoColunas describes five text columns, and validarTamanhoCampos
 * enforces the same size limits. validarCampos dispatches on the OperacaoDAO value to the null and
 * length checks, and validarPrimaryKey asks the repository whether the key exists. Each rule
 * failure throws a LyceumException whose text comes from getErrorMessage. The six execute methods
 * each call a matching stored procedure only when existeEP finds it, using the repository
 * connection; position 1 comes back as an error string. Only executePrI, executePrU and executePrD
 * copy procedure outputs back onto the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_imp_cheque;

/**
 * Abstract, so a concrete subclass supplies the instance; all column, message and procedure names
 * here are fixed to LY_IMP_CHEQUE.
 */
public abstract class ServicoImpChequeDAOBase extends ServicoDAO<Ly_imp_cheque> {

    public ServicoImpChequeDAOBase() {
        super();
    }
    
    /**
     * Returned as a literal; it matches the suffix of every procedure name called below.
     */
    public String getTabela() {
        return "LY_IMP_CHEQUE";
    }

    /**
     * Builds a new list on every call, so a caller can change it without affecting later calls.
     * Each entry carries nomeColuna, tipoColuna and tamanhoColuna. The sizes 20, 20, 4, 5 and 50
     * are the same limits that validarTamanhoCampos checks.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
                DataMap maquina = new DataMap();
                    maquina.put("nomeColuna", "MAQUINA");
                    maquina.put("tipoColuna", "T_CODIGO");
                    maquina.put("tamanhoColuna", 20);
                    listaColunas.add(maquina);
                
                DataMap tipo_porta = new DataMap();
                    tipo_porta.put("nomeColuna", "TIPO_PORTA");
                    tipo_porta.put("tipoColuna", "T_CODIGO");
                    tipo_porta.put("tamanhoColuna", 20);
                    listaColunas.add(tipo_porta);
                
                DataMap porta = new DataMap();
                    porta.put("nomeColuna", "PORTA");
                    // PORTA and TAXA_TRANSF are typed as plain varchar, while the other three
                    // columns use T_ type names.
                    porta.put("tipoColuna", "varchar");
                    porta.put("tamanhoColuna", 4);
                    listaColunas.add(porta);
                
                DataMap taxa_transf = new DataMap();
                    taxa_transf.put("nomeColuna", "TAXA_TRANSF");
                    taxa_transf.put("tipoColuna", "varchar");
                    taxa_transf.put("tamanhoColuna", 5);
                    listaColunas.add(taxa_transf);
                
                // COMANDO is the only column that validarNull leaves unchecked, so only its length
                // is ever enforced.
                DataMap comando = new DataMap();
                    comando.put("nomeColuna", "COMANDO");
                    comando.put("tipoColuna", "T_ALFAMEDIUM");
                    comando.put("tamanhoColuna", 50);
                    listaColunas.add(comando);
                

        return listaColunas;
    }

    /**
     * Turns a message key into text. For each known key it asks MensagemLyceum first. If the
     * lookup hands back the key itself, that is treated as "no text configured" and the built-in
     * Portuguese sentence is returned instead. For example, when the catalog has no entry for the
     * porta size key, the result is "Tamanho do campo porta não permitido.". A null chave fails at
     * the first equals call.
     */
    public String getErrorMessage(String chave) {
        
            if (chave.equals("lyceum.ly_imp_cheque.cadastro.campo.maquina.nao.informado")) {
                // The catalog is queried twice on a hit: once for the comparison and once for the
                // returned value.
                if (!chave.equals(MensagemLyceum.get(chave))) {
                    return MensagemLyceum.get(chave);
                } else {
                    return "Campo maquina não informado."; 
                }
                
            } else if (chave.equals("lyceum.ly_imp_cheque.cadastro.tamanho.campo.maquina.nao.permitido")) {
                if (!chave.equals(MensagemLyceum.get(chave))) {
                    return MensagemLyceum.get(chave);
                } else {
                    return "Tamanho do campo maquina não permitido."; 
                }
                
            } else if (chave.equals("lyceum.ly_imp_cheque.cadastro.campo.tipo_porta.nao.informado")) {
                if (!chave.equals(MensagemLyceum.get(chave))) {
                    return MensagemLyceum.get(chave);
                } else {
                    return "Campo tipo_porta não informado."; 
                }
                
            } else if (chave.equals("lyceum.ly_imp_cheque.cadastro.tamanho.campo.tipo_porta.nao.permitido")) {
                if (!chave.equals(MensagemLyceum.get(chave))) {
                    return MensagemLyceum.get(chave);
                } else {
                    return "Tamanho do campo tipo_porta não permitido."; 
                }
                
            } else if (chave.equals("lyceum.ly_imp_cheque.cadastro.campo.porta.nao.informado")) {
                if (!chave.equals(MensagemLyceum.get(chave))) {
                    return MensagemLyceum.get(chave);
                } else {
                    return "Campo porta não informado."; 
                }
                
            } else if (chave.equals("lyceum.ly_imp_cheque.cadastro.tamanho.campo.porta.nao.permitido")) {
                if (!chave.equals(MensagemLyceum.get(chave))) {
                    return MensagemLyceum.get(chave);
                } else {
                    return "Tamanho do campo porta não permitido."; 
                }
                
            } else if (chave.equals("lyceum.ly_imp_cheque.cadastro.campo.taxa_transf.nao.informado")) {
                if (!chave.equals(MensagemLyceum.get(chave))) {
                    return MensagemLyceum.get(chave);
                } else {
                    return "Campo taxa_transf não informado."; 
                }
                
            } else if (chave.equals("lyceum.ly_imp_cheque.cadastro.tamanho.campo.taxa_transf.nao.permitido")) {
                if (!chave.equals(MensagemLyceum.get(chave))) {
                    return MensagemLyceum.get(chave);
                } else {
                    return "Tamanho do campo taxa_transf não permitido."; 
                }
                
            } else if (chave.equals("lyceum.ly_imp_cheque.cadastro.tamanho.campo.comando.nao.permitido")) {
                if (!chave.equals(MensagemLyceum.get(chave))) {
                    return MensagemLyceum.get(chave);
                } else {
                    return "Tamanho do campo comando não permitido."; 
                }
                
            } else if (chave.equals("lyceum.ly_imp_cheque.cadastro.impcheque.nao.cadastrado")) {
                if (!chave.equals(MensagemLyceum.get(chave))) {
                    return MensagemLyceum.get(chave);
                } else {
                    return "ImpCheque não cadastrado."; 
                }
                
            } else if (chave.equals("lyceum.ly_imp_cheque.cadastro.impcheque.ja.cadastrado")) {
                if (!chave.equals(MensagemLyceum.get(chave))) {
                    return MensagemLyceum.get(chave);
                } else {
                    return "ImpCheque já cadastrado."; 
                }
            }

        // Any key outside the list above comes back unchanged, so callers always get a non-null
        // string for a non-null key.
        return chave;
    }

    /**
     * Checks the four required fields in the order maquina, tipo_porta, porta, taxa_transf, and
     * throws at the first one Validacoes.ehNullOuVazio flags. Only one missing field is reported
     * per call. The validaIdentity argument does not affect any check in this body.
     */
    protected void validarNull(Ly_imp_cheque entidade, boolean validaIdentity) {
        
            if (Validacoes.ehNullOuVazio(entidade.getMaquina())) {
                throw new LyceumException(getErrorMessage("lyceum.ly_imp_cheque.cadastro.campo.maquina.nao.informado"));
            }
            if (Validacoes.ehNullOuVazio(entidade.getTipo_porta())) {
                throw new LyceumException(getErrorMessage("lyceum.ly_imp_cheque.cadastro.campo.tipo_porta.nao.informado"));
            }
            if (Validacoes.ehNullOuVazio(entidade.getPorta())) {
                throw new LyceumException(getErrorMessage("lyceum.ly_imp_cheque.cadastro.campo.porta.nao.informado"));
            }
            if (Validacoes.ehNullOuVazio(entidade.getTaxa_transf())) {
                throw new LyceumException(getErrorMessage("lyceum.ly_imp_cheque.cadastro.campo.taxa_transf.nao.informado"));
            }
            
    }

    /**
     * Null values are skipped here because required-field checks belong to validarNull. A value
     * longer than its limit throws, stopping at the first field that fails. For example, porta
     * "1234" (length 4) passes, while "12345" (length 5 > 4) throws the porta size message.
     */
    protected void validarTamanhoCampos(Ly_imp_cheque entidade) {

            if (entidade.getMaquina() != null && entidade.getMaquina().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_imp_cheque.cadastro.tamanho.campo.maquina.nao.permitido"));
            }
            
            if (entidade.getTipo_porta() != null && entidade.getTipo_porta().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_imp_cheque.cadastro.tamanho.campo.tipo_porta.nao.permitido"));
            }
            
            if (entidade.getPorta() != null && entidade.getPorta().length() > 4) {
                throw new LyceumException(getErrorMessage("lyceum.ly_imp_cheque.cadastro.tamanho.campo.porta.nao.permitido"));
            }
            
            if (entidade.getTaxa_transf() != null && entidade.getTaxa_transf().length() > 5) {
                throw new LyceumException(getErrorMessage("lyceum.ly_imp_cheque.cadastro.tamanho.campo.taxa_transf.nao.permitido"));
            }
            
            if (entidade.getComando() != null && entidade.getComando().length() > 50) {
                throw new LyceumException(getErrorMessage("lyceum.ly_imp_cheque.cadastro.tamanho.campo.comando.nao.permitido"));
            }
            
    }

    /**
     * Insertion checks only the new entity and removal only the old one. Alteration checks the new
     * entity first, so its errors are reported before those of the old one. Any other OperacaoDAO
     * value performs no checks.
     */
    @Override
    protected void validarCampos(Ly_imp_cheque entidadeVelha, Ly_imp_cheque entidadeNova, OperacaoDAO operacao) {
        
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
            
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
            
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }
    
    /**
     * Key rules per operation: removal needs a non-null key that exists, and alteration needs the
     * new key to exist when it is non-null. Insertion rejects a non-null key that already exists.
     * Other operations pass without a repository call.
     */
    @Override
    protected void validarPrimaryKey(Ly_imp_cheque entidadeVelha, Ly_imp_cheque entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The null test runs first, so existePK is never called with a null key. A removal
            // with no key is reported as not registered.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_imp_cheque.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_imp_cheque.cadastro.impcheque.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Alteration looks up the key of entidadeNova, not entidadeVelha. A null new key skips
            // the check entirely.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_imp_cheque.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_imp_cheque.cadastro.impcheque.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // A null key on insertion is let through, leaving any key assignment to code outside
            // this method.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_imp_cheque.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_imp_cheque.cadastro.impcheque.ja.cadastrado"));
            }
        }
    }

    /**
     * Returns null without touching the database when the procedure is absent. Otherwise it
     * returns whatever the procedure writes into position 1. The entity is updated in place from
     * the procedure's outputs.
     */
    @Override
    protected String executePrI(Ly_imp_cheque entidade) {
        if (!existeEP("a_APrI_LY_IMP_CHEQUE")) {
            return null;
        }
        // Only the statement sits in the try-with-resources, so it is closed on every exit, while
        // the connection is left as obtained from the repository.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The JDBC escape syntax has six placeholders: one for the error text plus one per column,
        // in the same order as getDefinicaoColunas.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_IMP_CHEQUE(?,?,?,?,?,?)}")) {
            // Position 1 starts as null and carries nothing in; it exists only to receive the
            // procedure's error text.
            stmt.setString(1, null);
                stmt.setString(2, entidade.getMaquina());
                stmt.setString(3, entidade.getTipo_porta());
                stmt.setString(4, entidade.getPorta());
                stmt.setString(5, entidade.getTaxa_transf());
                stmt.setString(6, entidade.getComando());
            
            // Registering positions 2 to 6 as outputs after setting them makes them in/out. The
            // procedure can therefore both read and replace each column value.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
                
            stmt.execute();
            // The error text is read before the field values. It is returned even when the fields
            // were also copied, leaving its meaning to the caller.
            erro = stmt.getString(1);
            
            // Each setter takes the value the procedure left in the matching position, so a
            // procedure that sets a column to null clears it on the entity.
            entidade.setMaquina(stmt.getString(2));
                entidade.setTipo_porta(stmt.getString(3));
                entidade.setPorta(stmt.getString(4));
                entidade.setTaxa_transf(stmt.getString(5));
                entidade.setComando(stmt.getString(6));
                
            return erro;

        } catch (SQLException e) {
            // Both branches wrap only the driver message in a TechneApplicationException, so the
            // SQL error code does not change the outcome.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Same inputs as executePrI, but only position 1 is an output. The entity is never modified,
     * and the result is the error text or null when the procedure is absent.
     */
    @Override
    protected String executePoI(Ly_imp_cheque entidade) {
        if (!existeEP("a_APoI_LY_IMP_CHEQUE")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_IMP_CHEQUE(?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
                stmt.setString(2, entidade.getMaquina());
                stmt.setString(3, entidade.getTipo_porta());
                stmt.setString(4, entidade.getPorta());
                stmt.setString(5, entidade.getTaxa_transf());
                stmt.setString(6, entidade.getComando());
            
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                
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
     * The method receives the new entity first, but the procedure gets the old values in positions
     * 2 to 6 and the new values in positions 7 to 11. Only the new values are in/out and are
     * copied back onto entidadeNova.
     */
    @Override
    protected String executePrU(Ly_imp_cheque entidadeNova, Ly_imp_cheque entidadeVelha) {
        if (!existeEP("a_APrU_LY_IMP_CHEQUE")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_IMP_CHEQUE(?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
                stmt.setString(2, entidadeVelha.getMaquina());
                stmt.setString(3, entidadeVelha.getTipo_porta());
                stmt.setString(4, entidadeVelha.getPorta());
                stmt.setString(5, entidadeVelha.getTaxa_transf());
                stmt.setString(6, entidadeVelha.getComando());
                stmt.setString(7, entidadeNova.getMaquina());
                stmt.setString(8, entidadeNova.getTipo_porta());
                stmt.setString(9, entidadeNova.getPorta());
                stmt.setString(10, entidadeNova.getTaxa_transf());
                stmt.setString(11, entidadeNova.getComando());
            
            // Positions 2 to 6 are not registered, so the old values are input only and
            // entidadeVelha is never changed.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
                
            stmt.execute();
            erro = stmt.getString(1);
            
            // Positions 7 to 11 map to maquina, tipo_porta, porta, taxa_transf and comando in that
            // order. Reordering the setString calls above requires the same change here.
            entidadeNova.setMaquina(stmt.getString(7));
                entidadeNova.setTipo_porta(stmt.getString(8));
                entidadeNova.setPorta(stmt.getString(9));
                entidadeNova.setTaxa_transf(stmt.getString(10));
                entidadeNova.setComando(stmt.getString(11));
                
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
     * Same eleven parameters as executePrU, but only position 1 is read back, so neither entity is
     * modified.
     */
    @Override
    protected String executePoU(Ly_imp_cheque entidadeNova, Ly_imp_cheque entidadeVelha) {
        if (!existeEP("a_APoU_LY_IMP_CHEQUE")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_IMP_CHEQUE(?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
                stmt.setString(2, entidadeVelha.getMaquina());
                stmt.setString(3, entidadeVelha.getTipo_porta());
                stmt.setString(4, entidadeVelha.getPorta());
                stmt.setString(5, entidadeVelha.getTaxa_transf());
                stmt.setString(6, entidadeVelha.getComando());
                stmt.setString(7, entidadeNova.getMaquina());
                stmt.setString(8, entidadeNova.getTipo_porta());
                stmt.setString(9, entidadeNova.getPorta());
                stmt.setString(10, entidadeNova.getTaxa_transf());
                stmt.setString(11, entidadeNova.getComando());
            
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                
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
     * Same shape as executePrI, but it calls the delete-side procedure a_APrD. Values the
     * procedure returns in positions 2 to 6 replace those on the entity being removed.
     */
    @Override
    protected String executePrD(Ly_imp_cheque entidade) {
        if (!existeEP("a_APrD_LY_IMP_CHEQUE")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_IMP_CHEQUE(?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
                stmt.setString(2, entidade.getMaquina());
                stmt.setString(3, entidade.getTipo_porta());
                stmt.setString(4, entidade.getPorta());
                stmt.setString(5, entidade.getTaxa_transf());
                stmt.setString(6, entidade.getComando());
            
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
                
            stmt.execute();
            erro = stmt.getString(1);
            
            entidade.setMaquina(stmt.getString(2));
                entidade.setTipo_porta(stmt.getString(3));
                entidade.setPorta(stmt.getString(4));
                entidade.setTaxa_transf(stmt.getString(5));
                entidade.setComando(stmt.getString(6));
                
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
     * Mirrors executePoI for a_APoD. The five column values go in, only the error text in position
     * 1 comes back, and the entity is left untouched.
     */
    @Override
    protected String executePoD(Ly_imp_cheque entidade) {
        if (!existeEP("a_APoD_LY_IMP_CHEQUE")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_IMP_CHEQUE(?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
                stmt.setString(2, entidade.getMaquina());
                stmt.setString(3, entidade.getTipo_porta());
                stmt.setString(4, entidade.getPorta());
                stmt.setString(5, entidade.getTaxa_transf());
                stmt.setString(6, entidade.getComando());
            
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
                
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
