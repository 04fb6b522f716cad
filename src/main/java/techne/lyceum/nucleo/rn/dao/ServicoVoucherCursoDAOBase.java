/*
 * Adds the LY_VOUCHER_CURSO table rules on top of ServicoDAO: column metadata, error-message
 * lookup, field, key and foreign-key checks, and optional stored-procedure hooks around insert,
 * update and delete. The validation methods receive the stored version (bdVelho), the incoming
 * version (bdNovo) and the operation, and report a failure by throwing LyceumException with text
 * from getErrorMessage. Key and foreign-key checks run named-parameter SQL through
 * getRepositorio(). Each execute hook first asks existeEP whether its a_A procedure exists and
 * returns null if it does not. Otherwise it calls the procedure on the repository connection and
 * reads an error string from parameter 1. The pre-insert, pre-update and pre-delete hooks also
 * copy the procedure's output values back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_voucher_curso;

/**
 * Classe responsável por todos os métodos das regras de negocio da tabela LY_VOUCHER_CURSO
 */
public abstract class ServicoVoucherCursoDAOBase extends ServicoDAO<Ly_voucher_curso>  {

    /**
     * Nome da tabela no SQL
     */
    public String getTabela() {
        return "LY_VOUCHER_CURSO";
    }


    /**
     * Retorna a definição das colunas da tabela (nome, tipo e tamanho).
     */
    public List<DataMap> getDefinicaoColunas() {
        // Builds a new list on every call, with one DataMap per column in table order, keyed
        // nomeColuna, tipoColuna and tamanhoColuna; the sizes 10, 10 and 20 are the same limits
        // that validarTamanhoCampos enforces.
        List <DataMap> listaColunas = new ArrayList<>();
        DataMap id_voucher_curso = new DataMap();
        id_voucher_curso.put("nomeColuna", "ID_VOUCHER_CURSO");
        id_voucher_curso.put("tipoColuna", "T_NUMERO");
        id_voucher_curso.put("tamanhoColuna", 10);
        listaColunas.add(id_voucher_curso);
        DataMap id_lote_voucher = new DataMap();
        id_lote_voucher.put("nomeColuna", "ID_LOTE_VOUCHER");
        id_lote_voucher.put("tipoColuna", "T_NUMERO");
        id_lote_voucher.put("tamanhoColuna", 10);
        listaColunas.add(id_lote_voucher);
        DataMap curso = new DataMap();
        curso.put("nomeColuna", "CURSO");
        curso.put("tipoColuna", "T_CODIGO");
        curso.put("tamanhoColuna", 20);
        listaColunas.add(curso);
        return listaColunas;
    }
    
    /**
     * Translate message
     * Metodo para tradução de mensagens de erro.
     */
    public String getErrorMessage(String chave) {
        

        // Each branch looks the key up in MensagemLyceum and treats a result equal to the key
        // itself as having no translation, then falls back to a fixed Portuguese text; for
        // example, if the lookup returns this first key unchanged, the caller gets "Campo
        // id_voucher_curso não informado.". A null key throws NullPointerException here, because
        // equals is called on it.
        if (chave.equals("lyceum.ly_voucher_curso.cadastro.campo.id_voucher_curso.nao.informado")) {
            // When a translation exists the lookup runs twice, once for the comparison and once
            // for the returned value.
            if (!chave.equals(MensagemLyceum.get(chave))) 
                return MensagemLyceum.get(chave); 
            else 
                return "Campo id_voucher_curso não informado."; 
        } else if (chave.equals("lyceum.ly_voucher_curso.cadastro.tamanho.campo.id_voucher_curso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) 
                return MensagemLyceum.get(chave); 
            else 
                return "Tamanho do campo id_voucher_curso não permitido."; 
        } else if (chave.equals("lyceum.ly_voucher_curso.cadastro.campo.id_lote_voucher.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) 
                return MensagemLyceum.get(chave); 
            else 
                return "Campo id_lote_voucher não informado."; 
        } else if (chave.equals("lyceum.ly_voucher_curso.cadastro.tamanho.campo.id_lote_voucher.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) 
                return MensagemLyceum.get(chave); 
            else 
                return "Tamanho do campo id_lote_voucher não permitido."; 
        } else if (chave.equals("lyceum.ly_voucher_curso.cadastro.campo.curso.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) 
                return MensagemLyceum.get(chave); 
            else 
                return "Campo curso não informado."; 
        } else if (chave.equals("lyceum.ly_voucher_curso.cadastro.tamanho.campo.curso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) 
                return MensagemLyceum.get(chave); 
            else 
                return "Tamanho do campo curso não permitido."; 
        } else if (chave.equals("lyceum.ly_voucher_curso.cadastro.vouchercurso.nao.cadastrado")) {
            // Used by validarPrimaryKey for both removal and alteration when the key is absent or
            // not found.
            if (!chave.equals(MensagemLyceum.get(chave))) 
                return MensagemLyceum.get(chave); 
            else 
                return "VoucherCurso não cadastrado."; 
        } else if (chave.equals("lyceum.ly_voucher_curso.cadastro.vouchercurso.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) 
                return MensagemLyceum.get(chave); 
            else 
                return "VoucherCurso já cadastrado."; 
        } else if (chave.equals("lyceum.ly_voucher_curso.cadastro.vouchercurso.uqlyvouchercurso.ja.cadastrado")) {
            // Raised by validarUniqueKeyUqLyVoucherCurso when a row already holds the same
            // ID_LOTE_VOUCHER and CURSO pair.
            if (!chave.equals(MensagemLyceum.get(chave))) 
                return MensagemLyceum.get(chave); 
            else 
                return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: ID_LOTE_VOUCHER,CURSO"; 
        } else if (chave.equals("lyceum.ly_voucher_curso.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.vouchercurso")) {
            // No caller passes this key or the three below as literals; the foreign-key checks
            // assemble them from the lowercased operation text, so they match only when that text
            // reads insercao or alteracao.
            if (!chave.equals(MensagemLyceum.get(chave))) 
                return MensagemLyceum.get(chave); 
            else 
                return "Inserção não permitida: não existe Curso associado a VoucherCurso."; 
        } else if (chave.equals("lyceum.ly_voucher_curso.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.vouchercurso")) {
            if (!chave.equals(MensagemLyceum.get(chave))) 
                return MensagemLyceum.get(chave); 
            else 
                return "Alteração não permitida: não existe Curso associado a VoucherCurso."; 
        } else if (chave.equals("lyceum.ly_voucher_curso.cadastro.insercao.nao.permitida.nao.existe.lotevoucher.associado.a.vouchercurso")) {
            if (!chave.equals(MensagemLyceum.get(chave))) 
                return MensagemLyceum.get(chave); 
            else 
                return "Inserção não permitida: não existe LoteVoucher associado a VoucherCurso."; 
        } else if (chave.equals("lyceum.ly_voucher_curso.cadastro.alteracao.nao.permitida.nao.existe.lotevoucher.associado.a.vouchercurso")) {
            if (!chave.equals(MensagemLyceum.get(chave))) 
                return MensagemLyceum.get(chave); 
            else 
                return "Alteração não permitida: não existe LoteVoucher associado a VoucherCurso."; 
        }
        // An unlisted key falls through and is returned unchanged, so callers get the raw key text
        // rather than an exception.
        return chave;
    }

    /**
     * Validações de Nullabilidade
     *
     * @param entidade objeto fonte das validações
     */
    protected void validarNull(final Ly_voucher_curso entidade, boolean validaIdentity) {        
        // id_voucher_curso is required only when validaIdentity is true; validarCampos passes
        // false for insertion, so a new row may arrive without it, while removal and alteration
        // must carry it. The checks run in column order and the first missing value throws, so one
        // call reports a single field.
        if (Validacoes.ehNullOuVazio(entidade.getId_voucher_curso()) && validaIdentity) {
            throw new LyceumException(getErrorMessage("lyceum.ly_voucher_curso.cadastro.campo.id_voucher_curso.nao.informado"));
        }
        // id_lote_voucher and curso are required in every call, whatever validaIdentity says.
        if (Validacoes.ehNullOuVazio(entidade.getId_lote_voucher())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_voucher_curso.cadastro.campo.id_lote_voucher.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_voucher_curso.cadastro.campo.curso.nao.informado"));
        }
    }

    /**
     * validar o tamanho dos campos
     */
    protected void validarTamanhoCampos(final Ly_voucher_curso entidade) {
        // Length is measured on the decimal text, so a minus sign counts: 9999999999 (10
        // characters) passes, 12345678901 (11) fails, and -1234567890 (11) also fails. A null
        // value skips the check and is left to validarNull.
        if (entidade.getId_voucher_curso() != null && entidade.getId_voucher_curso().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_voucher_curso.cadastro.tamanho.campo.id_voucher_curso.nao.permitido"));
        }
        if (entidade.getId_lote_voucher() != null && entidade.getId_lote_voucher().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_voucher_curso.cadastro.tamanho.campo.id_lote_voucher.nao.permitido"));
        }
        // curso is measured in characters, so a 21-character code is rejected and a 20-character
        // one is accepted.
        if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_voucher_curso.cadastro.tamanho.campo.curso.nao.permitido"));
        }
    }

    /**
     * Realiza as validação dos campos da tabela
     *
     * @param bdVelho a versão da entidade achada no banco de dados
     * @param bdNovo  a nova versão da entidade
     */
    @Override
    protected void validarCampos(final Ly_voucher_curso bdVelho,
                                 final Ly_voucher_curso bdNovo,
                                 OperacaoDAO operacao) {
        // Insertion checks only the incoming entity and does not require id_voucher_curso.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(bdNovo, false);
            validarTamanhoCampos(bdNovo);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // Removal checks the stored version, because that is the row being deleted.
            validarNull(bdVelho, true);
            validarTamanhoCampos(bdVelho);
        }
        else if (operacao == OperacaoDAO.ALTERACAO) {
            // Alteration checks both versions, the new one first, so a problem in bdNovo is
            // reported before one in bdVelho. Any other operation value passes with no checks.
            validarNull(bdNovo, true);
            validarTamanhoCampos(bdNovo);
            validarNull(bdVelho, true);
            validarTamanhoCampos(bdVelho);
        }
    }

    /**
     * Metodo responsável por validar a primary Key na operação de EXCLUIR ou ALTERAR
     */
    @Override
    protected void validarPrimaryKey(Ly_voucher_curso bdVelho, Ly_voucher_curso bdNovo, OperacaoDAO operacao) {
        // Removal fails if the stored entity has no PK or if the repository cannot find that PK
        // for Ly_voucher_curso. On alteration a null PK passes, and insertion is not checked by
        // this method at all.
        if (operacao == OperacaoDAO.REMOCAO) {
            if (bdVelho.getPK() == null || !getRepositorio().existePK(bdVelho.getPK(), Ly_voucher_curso.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_voucher_curso.cadastro.vouchercurso.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Se a PK foi informada, ela precisa existir no banco.
            if (bdNovo.getPK() != null && !getRepositorio().existePK(bdNovo.getPK(), Ly_voucher_curso.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_voucher_curso.cadastro.vouchercurso.nao.cadastrado"));
            }
        }
    }
    
    /**
     * Método responsável por validar a chave única uqlyvouchercurso
     */
    protected void validarUniqueKeyUqLyVoucherCurso(Ly_voucher_curso bdVelho, Ly_voucher_curso bdNovo, OperacaoDAO operacao) {
        // Only insertion and alteration are checked here; removal is never tested for a duplicate
        // pair.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // The lookup is skipped only for an alteration that leaves both ID_LOTE_VOUCHER and
            // CURSO unchanged; two nulls count as equal, and curso is compared ignoring case. For
            // example, with the same lote, changing curso from "ADM" to "adm" skips the query,
            // while changing it to "ECO" runs it. Without this skip the stored row would conflict
            // with itself.
            if (!(operacao == OperacaoDAO.ALTERACAO && ((bdVelho.getId_lote_voucher() == null && bdNovo.getId_lote_voucher() == null) || (bdVelho.getId_lote_voucher() != null && bdVelho.getId_lote_voucher().equals(bdNovo.getId_lote_voucher()))) && ((bdVelho.getCurso() == null && bdNovo.getCurso() == null) || (bdVelho.getCurso() != null && bdVelho.getCurso().equalsIgnoreCase(bdNovo.getCurso()))) )) {

                // The query finds any record that already holds the new pair and does not exclude
                // the row being altered, which is why unchanged pairs are skipped above. Under SQL
                // comparison a null parameter matches no row, so a null lote or curso never
                // reports a conflict.
                String query = " SELECT DISTINCT 1 FROM LY_VOUCHER_CURSO WHERE "
                             + " ID_LOTE_VOUCHER = :id_lote_voucher "
                             + " AND "
                             + " CURSO = :curso "
                            ;
                Map<String, Object> params = new HashMap<>();
                params.put("id_lote_voucher", bdNovo.getId_lote_voucher());
                params.put("curso", bdNovo.getCurso());
                if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                    throw new LyceumException(getErrorMessage("lyceum.ly_voucher_curso.cadastro.vouchercurso.uqlyvouchercurso.ja.cadastrado"));
                }
            }
        }
    }
    

    /**
     * Método responsável por validar todos as chaves únicas da tabela
     */
    @Override
    protected void validarUniqueKey(final Ly_voucher_curso bdVelho, final Ly_voucher_curso bdNovo, OperacaoDAO operacao) {
        // uqlyvouchercurso is the only unique key checked for this table.
        validarUniqueKeyUqLyVoucherCurso(bdVelho, bdNovo, operacao);
    }


    /**
     * Método responsável por validar a foreignKey fkLyVoucherCursoLyCurso
     */
    protected void validarForeignKeyFkLyVoucherCursoLyCurso(Ly_voucher_curso bdVelho, Ly_voucher_curso bdNovo, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null curso is not looked up in LY_CURSO.
            if (bdNovo.getCurso() == null) {
                return;
            } else if (operacao == OperacaoDAO.ALTERACAO && bdNovo.getCurso() .equals(bdVelho.getCurso())) {
                return;
            }
            String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE "
                         + " LY_CURSO.CURSO = :curso "
                        ;
            Map<String, Object> params = new HashMap<>();
            params.put("curso", bdNovo.getCurso());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The message key embeds the lowercased operation text. For an INSERCAO operation
                // whose text is its name, this gives
                // lyceum.ly_voucher_curso.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.vouchercurso,
                // one of the keys getErrorMessage translates.
                throw new LyceumException(getErrorMessage("lyceum.ly_voucher_curso.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.curso.associado.a.vouchercurso"));
            }
        }
    }
    

    /**
     * Método responsável por validar a foreignKey fkLyVoucherCursoLyVoucher
     */
    protected void validarForeignKeyFkLyVoucherCursoLyVoucher(Ly_voucher_curso bdVelho, Ly_voucher_curso bdNovo, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // Same pattern as the curso check: a null lote, or on alteration a lote unchanged
            // under equals, skips the lookup in LY_LOTE_VOUCHER.
            if (bdNovo.getId_lote_voucher() == null) {
                return;
            } else if (operacao == OperacaoDAO.ALTERACAO && bdNovo.getId_lote_voucher() .equals(bdVelho.getId_lote_voucher())) {
                return;
            }
            String query = " SELECT DISTINCT 1 FROM LY_LOTE_VOUCHER WHERE "
                         + " LY_LOTE_VOUCHER.ID_LOTE_VOUCHER = :id_lote_voucher "
                        ;
            Map<String, Object> params = new HashMap<>();
            params.put("id_lote_voucher", bdNovo.getId_lote_voucher());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // Builds the lotevoucher variant of the operation-specific key, which is
                // translated the same way as the curso one.
                throw new LyceumException(getErrorMessage("lyceum.ly_voucher_curso.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.lotevoucher.associado.a.vouchercurso"));
            }
        }
    }
    

    /**
     * Metodo responsável por validar todos as Foreign Key's da tabela
     */
    @Override
    protected void validarForeignKey(final Ly_voucher_curso bdVelho, final Ly_voucher_curso bdNovo, OperacaoDAO operacao) {
        //Foreign Key da Tabela pai LY_CURSO
        validarForeignKeyFkLyVoucherCursoLyCurso(bdVelho, bdNovo, operacao);
        // Runs after the curso check, so when both parent rows are missing only the curso error is
        // raised.
        validarForeignKeyFkLyVoucherCursoLyVoucher(bdVelho, bdNovo, operacao);
    }


    /**
     * executa ePrI
     */
    @Override
    protected String executePrI(Ly_voucher_curso bdNovo) {
        
        // verificar se existe Procedure antes de tentar executar
        if (!existeEP("a_APrI_LY_VOUCHER_CURSO")) {
            // A missing procedure is not an error: the method returns null and leaves the entity
            // untouched.
            return null;
        }
        // The connection comes from the repository and is not closed here; the try-with-resources
        // closes only the statement.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_VOUCHER_CURSO(?,?,?,?)}")) {
            // Parameter 1 carries no input value and is registered below as a VARCHAR output for
            // the procedure's error text.
            stmt.setString(1, null);
            // Numeric ids are sent as a BigDecimal built from longValue, or as SQL NULL when
            // absent.
            stmt.setBigDecimal(2, (bdNovo.getId_voucher_curso() != null) ? new BigDecimal(bdNovo.getId_voucher_curso().longValue()) : null);
            stmt.setBigDecimal(3, (bdNovo.getId_lote_voucher() != null) ? new BigDecimal(bdNovo.getId_lote_voucher().longValue()) : null);
            stmt.setString(4, bdNovo.getCurso());
            // Parameters 2 to 4 serve as both input and output, so the procedure can rewrite the
            // values about to be inserted.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.execute(); 
            // erro is null when the procedure leaves parameter 1 as SQL NULL, because JDBC
            // getString returns null in that case.
            erro = stmt.getString(1);
            // The outputs are copied back into bdNovo. JDBC getLong returns 0 for SQL NULL, so an
            // id the procedure leaves null comes back as 0 rather than null.
            bdNovo.setId_voucher_curso(stmt.getLong(2));
            bdNovo.setId_lote_voucher(stmt.getLong(3));
            bdNovo.setCurso(stmt.getString(4));
            
        } catch (SQLException e) {
            // Any SQLException, whatever its error code, is rethrown as a
            // TechneApplicationException that carries only the driver's message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            
            throw new TechneApplicationException(e.getMessage());
        }
        
        return erro;
    }

    /**
     * Método executado após a execução do comando INSERT.
     * O método pode ser usado para complementar o insert
     */
    @Override
    protected String executePoI(Ly_voucher_curso bdNovo) {
        

        // verificar se existe Procedure antes de tentar executar
        if (!existeEP("a_APoI_LY_VOUCHER_CURSO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Uses the same four inputs as the pre-insert call, but only parameter 1 is registered and
        // read back, so nothing is copied into bdNovo.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_VOUCHER_CURSO(?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (bdNovo.getId_voucher_curso() != null) ? new BigDecimal(bdNovo.getId_voucher_curso().longValue()) : null);
            stmt.setBigDecimal(3, (bdNovo.getId_lote_voucher() != null) ? new BigDecimal(bdNovo.getId_lote_voucher().longValue()) : null);
            stmt.setString(4, bdNovo.getCurso());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);            
            stmt.execute(); 
            erro = stmt.getString(1);
            
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            
            throw new TechneApplicationException(e.getMessage());
        }
        

    }

    /**
     * executa ePrU
     */
    @Override
    protected String executePrU(Ly_voucher_curso bdNovo, Ly_voucher_curso bdVelho) {
        
        // verificar se existe Procedure antes de tentar executar
        if (!existeEP("a_APrU_LY_VOUCHER_CURSO")) {
            return null;
        }
        // As in the insert hooks, the repository's connection stays open and only the statement is
        // closed.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_VOUCHER_CURSO(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Parameters 2 to 4 send the stored bdVelho values as input only, while 5 to 7 send
            // the new values and are registered as outputs. The method signature lists bdNovo
            // first, the reverse of this parameter order.
            stmt.setBigDecimal(2, (bdVelho.getId_voucher_curso() != null) ? new BigDecimal(bdVelho.getId_voucher_curso().longValue()) : null);
            stmt.setBigDecimal(3, (bdVelho.getId_lote_voucher() != null) ? new BigDecimal(bdVelho.getId_lote_voucher().longValue()) : null);
            stmt.setString(4, bdVelho.getCurso());
            stmt.setBigDecimal(5, (bdNovo.getId_voucher_curso() != null) ? new BigDecimal(bdNovo.getId_voucher_curso().longValue()) : null);
            stmt.setBigDecimal(6, (bdNovo.getId_lote_voucher() != null) ? new BigDecimal(bdNovo.getId_lote_voucher().longValue()) : null);
            stmt.setString(7, bdNovo.getCurso());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.execute(); 
            erro = stmt.getString(1);
            // Only the new-value outputs are copied back, into bdNovo; as in executePrI, getLong
            // turns a null id output into 0.
            bdNovo.setId_voucher_curso(stmt.getLong(5));
            bdNovo.setId_lote_voucher(stmt.getLong(6));
            bdNovo.setCurso(stmt.getString(7));
            
        } catch (SQLException e) {
            // Every SQLException ends the same way, as a TechneApplicationException carrying the
            // driver's message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            
            throw new TechneApplicationException(e.getMessage());
        }
        
        return erro;
    }      

    /**
     * Método executado após a execução do comando UPDATE.
     * O método pode ser usado para complementar o UPDATE
     */
    @Override
    protected String executePoU(Ly_voucher_curso bdNovo, Ly_voucher_curso bdVelho) {       
        

        // verificar se existe Procedure antes de tentar executar
        if (!existeEP("a_APoU_LY_VOUCHER_CURSO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Sends the same seven inputs as the pre-update call but reads back only the error text in
        // parameter 1, leaving both entities unchanged.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_VOUCHER_CURSO(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (bdVelho.getId_voucher_curso() != null) ? new BigDecimal(bdVelho.getId_voucher_curso().longValue()) : null);
            stmt.setBigDecimal(3, (bdVelho.getId_lote_voucher() != null) ? new BigDecimal(bdVelho.getId_lote_voucher().longValue()) : null);
            stmt.setString(4, bdVelho.getCurso());
            stmt.setBigDecimal(5, (bdNovo.getId_voucher_curso() != null) ? new BigDecimal(bdNovo.getId_voucher_curso().longValue()) : null);
            stmt.setBigDecimal(6, (bdNovo.getId_lote_voucher() != null) ? new BigDecimal(bdNovo.getId_lote_voucher().longValue()) : null);
            stmt.setString(7, bdNovo.getCurso());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);            
            stmt.execute(); 
            erro = stmt.getString(1);
            
            return erro;
        } catch (SQLException e) {
            // Same translation of SQLException into TechneApplicationException as the other hooks.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            
            throw new TechneApplicationException(e.getMessage());
        }
        

    }

    /**
     * executa PrD
     */
    @Override
    protected String executePrD(Ly_voucher_curso bdNovo) {
        

        // verificar se existe Procedure antes de tentar executar
        if (!existeEP("a_APrD_LY_VOUCHER_CURSO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Uses the same four-parameter in/out layout as executePrI, applied to the entity passed
        // in. The procedure's output values overwrite that entity's fields before the method
        // returns.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_VOUCHER_CURSO(?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (bdNovo.getId_voucher_curso() != null) ? new BigDecimal(bdNovo.getId_voucher_curso().longValue()) : null);
            stmt.setBigDecimal(3, (bdNovo.getId_lote_voucher() != null) ? new BigDecimal(bdNovo.getId_lote_voucher().longValue()) : null);
            stmt.setString(4, bdNovo.getCurso());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.execute(); 
            erro = stmt.getString(1);
            // A null id output is stored as 0 here too, because getLong returns 0 for SQL NULL.
            bdNovo.setId_voucher_curso(stmt.getLong(2));
            bdNovo.setId_lote_voucher(stmt.getLong(3));
            bdNovo.setCurso(stmt.getString(4));
            
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            
            throw new TechneApplicationException(e.getMessage());
        }
        
        return erro;
    }  

    /**
     * Método executado após a execução do comando DELETE.
     * O método pode ser usado para complementar o DELETE
     */
    @Override
    protected String executePoD(Ly_voucher_curso bdNovo) {
        

        // verificar se existe Procedure antes de tentar executar
        if (!existeEP("a_APoD_LY_VOUCHER_CURSO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Mirrors executePoI for deletion: the entity's values are sent in and only the error text
        // from parameter 1 comes back.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_VOUCHER_CURSO(?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (bdNovo.getId_voucher_curso() != null) ? new BigDecimal(bdNovo.getId_voucher_curso().longValue()) : null);
            stmt.setBigDecimal(3, (bdNovo.getId_lote_voucher() != null) ? new BigDecimal(bdNovo.getId_lote_voucher().longValue()) : null);
            stmt.setString(4, bdNovo.getCurso());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);            
            stmt.execute(); 
            erro = stmt.getString(1);
            
            return erro;
        } catch (SQLException e) {
            // Error handling matches the other hooks: every SQLException becomes a
            // TechneApplicationException carrying its message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            
            throw new TechneApplicationException(e.getMessage());
        }
        

    }



}
