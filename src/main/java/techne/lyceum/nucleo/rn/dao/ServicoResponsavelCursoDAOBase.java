/*
 * Validates and writes LY_RESPONSAVEL_CURSO rows for the generic ServicoDAO. It supplies the table
 * name, the column layout and the message texts, and overrides the validation and procedure hooks
 * the base class declares. For each operation the hooks check required fields, field lengths, key
 * existence and the CURSO and FUNCAO references, and throw LyceumException at the first rule that
 * fails. Each of the six execute methods calls its own database procedure only when existeEP finds
 * it, sends every column, and reads back an error text from parameter 1. Some of them also copy
 * returned column values back into the entity. Every database access goes through
 * getRepositorio().
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_responsavel_curso;

/**
 * Abstract, so only a concrete subclass can be instantiated; the type argument ties every hook
 * below to Ly_responsavel_curso entities.
 */
public abstract class ServicoResponsavelCursoDAOBase extends ServicoDAO<Ly_responsavel_curso> {

    /**
     * The same literal table name is also written into each procedure name below, so renaming the
     * table means changing those strings as well.
     */
    public String getTabela() {
        return "LY_RESPONSAVEL_CURSO";
    }

    /**
     * Builds a new list on every call, one DataMap per column with the keys nomeColuna, tipoColuna
     * and tamanhoColuna; the column order matches parameters 2 to 9 of the nine-parameter
     * procedure calls below.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        
        DataMap id_resp_curso = new DataMap();
        id_resp_curso.put("nomeColuna", "ID_RESP_CURSO");
        id_resp_curso.put("tipoColuna", "T_NUMERO");
        // The sizes here match the limits enforced in validarTamanhoCampos: 10 characters for
        // ID_RESP_CURSO, 20 for CURSO and FUNCAO, 100 for NOME, 15 for RG_NUM and 255 for
        // PORTARIA.
        id_resp_curso.put("tamanhoColuna", 10);
        listaColunas.add(id_resp_curso);
        
        DataMap curso = new DataMap();
        curso.put("nomeColuna", "CURSO");
        curso.put("tipoColuna", "T_CODIGO");
        curso.put("tamanhoColuna", 20);
        listaColunas.add(curso);
        
        DataMap nome = new DataMap();
        nome.put("nomeColuna", "NOME");
        nome.put("tipoColuna", "T_ALFALARGE");
        nome.put("tamanhoColuna", 100);
        listaColunas.add(nome);
        
        DataMap funcao = new DataMap();
        funcao.put("nomeColuna", "FUNCAO");
        funcao.put("tipoColuna", "T_CODIGO");
        funcao.put("tamanhoColuna", 20);
        listaColunas.add(funcao);
        
        DataMap data_inicial = new DataMap();
        data_inicial.put("nomeColuna", "DATA_INICIAL");
        data_inicial.put("tipoColuna", "T_DATA");
        // Both T_DATA columns declare size 23, but validarTamanhoCampos has no date checks, so
        // this size is not enforced by this class.
        data_inicial.put("tamanhoColuna", 23);
        listaColunas.add(data_inicial);
        
        DataMap data_final = new DataMap();
        data_final.put("nomeColuna", "DATA_FINAL");
        data_final.put("tipoColuna", "T_DATA");
        data_final.put("tamanhoColuna", 23);
        listaColunas.add(data_final);
        
        DataMap rg_num = new DataMap();
        rg_num.put("nomeColuna", "RG_NUM");
        rg_num.put("tipoColuna", "T_ALFASMALL");
        rg_num.put("tamanhoColuna", 15);
        listaColunas.add(rg_num);
        
        DataMap portaria = new DataMap();
        portaria.put("nomeColuna", "PORTARIA");
        portaria.put("tipoColuna", "T_ALFA_HUGE");
        portaria.put("tamanhoColuna", 255);
        listaColunas.add(portaria);
        

        return listaColunas;
    }

    /**
     * Maps a message key to text in two steps: it asks MensagemLyceum for the key and returns that
     * answer when it differs from the key itself; otherwise it returns the built-in Portuguese
     * fallback for that key. Example: if MensagemLyceum.get returns the curso.nao.informado key
     * unchanged, the caller gets "Campo curso não informado.". A key not listed here comes back
     * unchanged, and a null key throws NullPointerException at the first equals call.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_responsavel_curso.cadastro.campo.id_resp_curso.nao.informado")) {
            // The lookup runs once for the comparison and again for the return value, so the text
            // returned is the one from the second call.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo id_resp_curso não informado.";
        } else if (chave.equals("lyceum.ly_responsavel_curso.cadastro.tamanho.campo.id_resp_curso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo id_resp_curso não permitido.";
        } else if (chave.equals("lyceum.ly_responsavel_curso.cadastro.campo.curso.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo curso não informado.";
        } else if (chave.equals("lyceum.ly_responsavel_curso.cadastro.tamanho.campo.curso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo curso não permitido.";
        } else if (chave.equals("lyceum.ly_responsavel_curso.cadastro.campo.nome.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo nome não informado.";
        } else if (chave.equals("lyceum.ly_responsavel_curso.cadastro.tamanho.campo.nome.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo nome não permitido.";
        } else if (chave.equals("lyceum.ly_responsavel_curso.cadastro.campo.funcao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo funcao não informado.";
        } else if (chave.equals("lyceum.ly_responsavel_curso.cadastro.tamanho.campo.funcao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo funcao não permitido.";
        } else if (chave.equals("lyceum.ly_responsavel_curso.cadastro.campo.data_inicial.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo data_inicial não informado.";
        } else if (chave.equals("lyceum.ly_responsavel_curso.cadastro.campo.data_final.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo data_final não informado.";
        } else if (chave.equals("lyceum.ly_responsavel_curso.cadastro.tamanho.campo.rg_num.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo rg_num não permitido.";
        } else if (chave.equals("lyceum.ly_responsavel_curso.cadastro.tamanho.campo.portaria.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo portaria não permitido.";
        } else if (chave.equals("lyceum.ly_responsavel_curso.cadastro.responsavelcurso.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "ResponsavelCurso não cadastrado.";
        } else if (chave.equals("lyceum.ly_responsavel_curso.cadastro.responsavelcurso.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "ResponsavelCurso já cadastrado.";
        } else if (chave.equals("lyceum.ly_responsavel_curso.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.responsavelcurso")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Curso associado a ResponsavelCurso.";
        } else if (chave.equals("lyceum.ly_responsavel_curso.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.responsavelcurso")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Curso associado a ResponsavelCurso.";
        } else if (chave.equals("lyceum.ly_responsavel_curso.cadastro.insercao.nao.permitida.nao.existe.funcao.associado.a.responsavelcurso")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Funcao associado a ResponsavelCurso.";
        } else if (chave.equals("lyceum.ly_responsavel_curso.cadastro.alteracao.nao.permitida.nao.existe.funcao.associado.a.responsavelcurso")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Funcao associado a ResponsavelCurso.";
        } else {
            return chave;
        }
    }

    /**
     * Checks the required columns in a fixed order and throws on the first one that
     * Validacoes.ehNullOuVazio flags, so each call reports only one missing field. RG_NUM and
     * PORTARIA are optional and are never checked here. Example: an entity with both curso and
     * nome empty fails with the curso message, because curso is tested first.
     */
    protected void validarNull(Ly_responsavel_curso entidade, boolean validaIdentity) {
        // Both conditions must hold, so when validaIdentity is false an empty id passes;
        // validarCampos relies on this for INSERCAO.
        if (Validacoes.ehNullOuVazio(entidade.getId_resp_curso()) && validaIdentity) {
            throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_curso.cadastro.campo.id_resp_curso.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_curso.cadastro.campo.curso.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getNome())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_curso.cadastro.campo.nome.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getFuncao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_curso.cadastro.campo.funcao.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getData_inicial())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_curso.cadastro.campo.data_inicial.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getData_final())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_curso.cadastro.campo.data_final.nao.informado"));
        }
    }

    /**
     * Rejects values longer than the column sizes in getDefinicaoColunas and skips null fields, so
     * optional columns pass when unset; the first field that is too long stops the check.
     */
    protected void validarTamanhoCampos(Ly_responsavel_curso entidade) {
        if (entidade.getId_resp_curso() != null) {
            // The id is measured by its decimal text, so a minus sign counts: 12345678901 has 11
            // characters and is rejected, while -123456789 has exactly 10 and passes.
            if (entidade.getId_resp_curso().toString().length() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_curso.cadastro.tamanho.campo.id_resp_curso.nao.permitido"));
            }
        }
        if (entidade.getCurso() != null) {
            // Lengths are counted in Java chars: a 20-char curso passes and a 21-char one throws.
            if (entidade.getCurso().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_curso.cadastro.tamanho.campo.curso.nao.permitido"));
            }
        }
        if (entidade.getNome() != null) {
            if (entidade.getNome().length() > 100) {
                throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_curso.cadastro.tamanho.campo.nome.nao.permitido"));
            }
        }
        if (entidade.getFuncao() != null) {
            if (entidade.getFuncao().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_curso.cadastro.tamanho.campo.funcao.nao.permitido"));
            }
        }
        if (entidade.getRg_num() != null) {
            if (entidade.getRg_num().length() > 15) {
                throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_curso.cadastro.tamanho.campo.rg_num.nao.permitido"));
            }
        }
        if (entidade.getPortaria() != null) {
            if (entidade.getPortaria().length() > 255) {
                throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_curso.cadastro.tamanho.campo.portaria.nao.permitido"));
            }
        }
    }

    /**
     * Picks the entity to validate by operation. INSERCAO checks only the new entity and allows an
     * empty id. REMOCAO checks only the old entity, with the id required. ALTERACAO checks the new
     * entity first and then the old one, both with the id required, so a problem in the new values
     * is reported before one in the old. Only the entity the operation names is read, so the other
     * may be null. Any other operation value passes with no checks.
     */
    @Override
    protected void validarCampos(Ly_responsavel_curso entidadeVelha, Ly_responsavel_curso entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            // Null checks run before size checks, so a field that is both missing and oversized
            // reports the missing message.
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
     * For REMOCAO the old entity's key must be non-null and found by existePK. For ALTERACAO the
     * key is looked up only when the new entity's key is non-null, so a null key passes. INSERCAO
     * and other values are not checked here, and both failures use the nao.cadastrado message.
     */
    @Override
    protected void validarPrimaryKey(Ly_responsavel_curso entidadeVelha, Ly_responsavel_curso entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The null test comes first, so existePK is never called with a null key on removal.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_responsavel_curso.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_curso.cadastro.responsavelcurso.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO){
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_responsavel_curso.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_curso.cadastro.responsavelcurso.nao.cadastrado"));
            }
        }
    }

    /**
     * Requires the CURSO value of an inserted or changed row to exist in LY_CURSO; REMOCAO and
     * other operations return without a query.
     */
    protected void validarForeignKeyFkLyRespCursoLyCurso(Ly_responsavel_curso entidadeVelha, Ly_responsavel_curso entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null curso is not looked up here; the rule that rejects a missing curso is in
            // validarNull.
            if (entidadeNova.getCurso() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                // On ALTERACAO an unchanged curso is not queried again, so the old entity must be
                // non-null for this operation.
                if (entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
                    return;
                }
            }
            StringBuilder query = new StringBuilder();
            // The query only has to return some row; the value is bound through the params map as
            // the named parameter :curso rather than concatenated into the SQL.
            query.append(" SELECT DISTINCT 1 FROM LY_CURSO WHERE ");
            query.append(" LY_CURSO.CURSO = :curso ");
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("curso", entidadeNova.getCurso());
            // Only a result of false from existeRegistroSql, meaning no LY_CURSO row matched,
            // throws.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built from the operation: when operacao.toString() gives INSERCAO,
                // the text becomes
                // lyceum.ly_responsavel_curso.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.responsavelcurso,
                // which getErrorMessage knows; any other text is thrown as the raw key.
                throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_curso.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.curso.associado.a.responsavelcurso"));
            }
        }
    }

    /**
     * Applies the same rule as the curso check to FUNCAO against LY_FUNCAO, with the same
     * shortcuts for a null value and an unchanged value.
     */
    protected void validarForeignKeyFkLyRespCursoLyFunca0(Ly_responsavel_curso entidadeVelha, Ly_responsavel_curso entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getFuncao() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (entidadeNova.getFuncao().equals(entidadeVelha.getFuncao())) {
                    return;
                }
            }
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_FUNCAO WHERE ");
            query.append(" LY_FUNCAO.FUNCAO = :funcao ");
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("funcao", entidadeNova.getFuncao());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_responsavel_curso.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.funcao.associado.a.responsavelcurso"));
            }
        }
    }

    /**
     * Runs the CURSO check before the FUNCAO check, so when both references are missing the curso
     * message is the one thrown.
     */
    @Override
    protected void validarForeignKey(Ly_responsavel_curso entidadeVelha, Ly_responsavel_curso entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyRespCursoLyCurso(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyRespCursoLyFunca0(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Calls a_APrI_LY_RESPONSAVEL_CURSO when existeEP finds it; otherwise it returns null and
     * leaves the entity untouched. All nine parameters are in/out. Slot 1 goes in as null and
     * comes back as the error text that is returned. Slots 2 to 9 carry the columns in
     * getDefinicaoColunas order and are copied back into the entity after the call, so the
     * procedure can change the values the entity holds.
     */
    @Override
    protected String executePrI(Ly_responsavel_curso entidade) {
        if (!existeEP("a_APrI_LY_RESPONSAVEL_CURSO")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Try-with-resources closes the statement; the connection taken from getRepositorio() is
        // not closed here.
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_RESPONSAVEL_CURSO(?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // The id is sent as a BigDecimal built from its long value, with null staying null;
            // the dates become Timestamps from their millisecond value.
            stmt.setBigDecimal(2, entidade.getId_resp_curso() != null ? new java.math.BigDecimal(entidade.getId_resp_curso().longValue()) : null);
            stmt.setString(3, entidade.getCurso());
            stmt.setString(4, entidade.getNome());
            stmt.setString(5, entidade.getFuncao());
            stmt.setTimestamp(6, entidade.getData_inicial() != null ? new java.sql.Timestamp(entidade.getData_inicial().getTime()) : null);
            stmt.setTimestamp(7, entidade.getData_final() != null ? new java.sql.Timestamp(entidade.getData_final().getTime()) : null);
            stmt.setString(8, entidade.getRg_num());
            stmt.setString(9, entidade.getPortaria());
            // Registering slots 2 to 9 as outputs is what lets the values read after execute
            // differ from the ones sent in.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // getLong returns 0 when the output value is SQL NULL, so a procedure that leaves the
            // id null sets it to 0 rather than null.
            entidade.setId_resp_curso(stmt.getLong(2));
            entidade.setCurso(stmt.getString(3));
            entidade.setNome(stmt.getString(4));
            entidade.setFuncao(stmt.getString(5));
            entidade.setData_inicial(stmt.getTimestamp(6));
            entidade.setData_final(stmt.getTimestamp(7));
            entidade.setRg_num(stmt.getString(8));
            entidade.setPortaria(stmt.getString(9));
            // getString yields null if the procedure leaves slot 1 as NULL, so the initial empty
            // string never reaches the caller after a successful call.
            return erro;
        } catch (SQLException e) {
            // Whatever the error code, every SQLException is rethrown as
            // TechneApplicationException carrying the driver's message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls a_APoI_LY_RESPONSAVEL_CURSO with the same nine values as executePrI but registers only
     * slot 1 as output, so the entity is never changed and only the error text is returned, or
     * null when the procedure does not exist.
     */
    @Override
    protected String executePoI(Ly_responsavel_curso entidade) {
        if (!existeEP("a_APoI_LY_RESPONSAVEL_CURSO")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_RESPONSAVEL_CURSO(?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId_resp_curso() != null ? new java.math.BigDecimal(entidade.getId_resp_curso().longValue()) : null);
            stmt.setString(3, entidade.getCurso());
            stmt.setString(4, entidade.getNome());
            stmt.setString(5, entidade.getFuncao());
            stmt.setTimestamp(6, entidade.getData_inicial() != null ? new java.sql.Timestamp(entidade.getData_inicial().getTime()) : null);
            stmt.setTimestamp(7, entidade.getData_final() != null ? new java.sql.Timestamp(entidade.getData_final().getTime()) : null);
            stmt.setString(8, entidade.getRg_num());
            stmt.setString(9, entidade.getPortaria());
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
     * Sends seventeen parameters: slot 1 for the error text, slots 2 to 9 with the old entity's
     * columns as inputs only, and slots 10 to 17 with the new entity's columns. The new columns
     * are registered as outputs and copied back into entidadeNova. The new entity comes first in
     * the method signature, but its values fill the second half of the call.
     */
    @Override
    protected String executePrU(Ly_responsavel_curso entidadeNova, Ly_responsavel_curso entidadeVelha) {
        if (!existeEP("a_APrU_LY_RESPONSAVEL_CURSO")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_RESPONSAVEL_CURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getId_resp_curso() != null ? new java.math.BigDecimal(entidadeVelha.getId_resp_curso().longValue()) : null);
            stmt.setString(3, entidadeVelha.getCurso());
            stmt.setString(4, entidadeVelha.getNome());
            stmt.setString(5, entidadeVelha.getFuncao());
            stmt.setTimestamp(6, entidadeVelha.getData_inicial() != null ? new java.sql.Timestamp(entidadeVelha.getData_inicial().getTime()) : null);
            stmt.setTimestamp(7, entidadeVelha.getData_final() != null ? new java.sql.Timestamp(entidadeVelha.getData_final().getTime()) : null);
            stmt.setString(8, entidadeVelha.getRg_num());
            stmt.setString(9, entidadeVelha.getPortaria());
            // Each new column sits eight slots after its old counterpart, for example CURSO at 3
            // and 11 and PORTARIA at 9 and 17.
            stmt.setBigDecimal(10, entidadeNova.getId_resp_curso() != null ? new java.math.BigDecimal(entidadeNova.getId_resp_curso().longValue()) : null);
            stmt.setString(11, entidadeNova.getCurso());
            stmt.setString(12, entidadeNova.getNome());
            stmt.setString(13, entidadeNova.getFuncao());
            stmt.setTimestamp(14, entidadeNova.getData_inicial() != null ? new java.sql.Timestamp(entidadeNova.getData_inicial().getTime()) : null);
            stmt.setTimestamp(15, entidadeNova.getData_final() != null ? new java.sql.Timestamp(entidadeNova.getData_final().getTime()) : null);
            stmt.setString(16, entidadeNova.getRg_num());
            stmt.setString(17, entidadeNova.getPortaria());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // As in executePrI, a NULL id returned in slot 10 becomes 0 through getLong.
            entidadeNova.setId_resp_curso(stmt.getLong(10));
            entidadeNova.setCurso(stmt.getString(11));
            entidadeNova.setNome(stmt.getString(12));
            entidadeNova.setFuncao(stmt.getString(13));
            entidadeNova.setData_inicial(stmt.getTimestamp(14));
            entidadeNova.setData_final(stmt.getTimestamp(15));
            entidadeNova.setRg_num(stmt.getString(16));
            entidadeNova.setPortaria(stmt.getString(17));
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
     * Uses the same seventeen-slot layout as executePrU, with old columns in 2 to 9 and new ones
     * in 10 to 17, but reads back only slot 1, so neither entity is modified; it returns null when
     * a_APoU_LY_RESPONSAVEL_CURSO is absent.
     */
    @Override
    protected String executePoU(Ly_responsavel_curso entidadeNova, Ly_responsavel_curso entidadeVelha) {
        if (!existeEP("a_APoU_LY_RESPONSAVEL_CURSO")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_RESPONSAVEL_CURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getId_resp_curso() != null ? new java.math.BigDecimal(entidadeVelha.getId_resp_curso().longValue()) : null);
            stmt.setString(3, entidadeVelha.getCurso());
            stmt.setString(4, entidadeVelha.getNome());
            stmt.setString(5, entidadeVelha.getFuncao());
            stmt.setTimestamp(6, entidadeVelha.getData_inicial() != null ? new java.sql.Timestamp(entidadeVelha.getData_inicial().getTime()) : null);
            stmt.setTimestamp(7, entidadeVelha.getData_final() != null ? new java.sql.Timestamp(entidadeVelha.getData_final().getTime()) : null);
            stmt.setString(8, entidadeVelha.getRg_num());
            stmt.setString(9, entidadeVelha.getPortaria());
            stmt.setBigDecimal(10, entidadeNova.getId_resp_curso() != null ? new java.math.BigDecimal(entidadeNova.getId_resp_curso().longValue()) : null);
            stmt.setString(11, entidadeNova.getCurso());
            stmt.setString(12, entidadeNova.getNome());
            stmt.setString(13, entidadeNova.getFuncao());
            stmt.setTimestamp(14, entidadeNova.getData_inicial() != null ? new java.sql.Timestamp(entidadeNova.getData_inicial().getTime()) : null);
            stmt.setTimestamp(15, entidadeNova.getData_final() != null ? new java.sql.Timestamp(entidadeNova.getData_final().getTime()) : null);
            stmt.setString(16, entidadeNova.getRg_num());
            stmt.setString(17, entidadeNova.getPortaria());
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
     * Follows executePrI for the entity being removed: all nine slots are in/out and the entity is
     * overwritten with what a_APrD_LY_RESPONSAVEL_CURSO returns. The result is slot 1's error
     * text, or null when the procedure does not exist.
     */
    @Override
    protected String executePrD(Ly_responsavel_curso entidade) {
        if (!existeEP("a_APrD_LY_RESPONSAVEL_CURSO")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_RESPONSAVEL_CURSO(?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId_resp_curso() != null ? new java.math.BigDecimal(entidade.getId_resp_curso().longValue()) : null);
            stmt.setString(3, entidade.getCurso());
            stmt.setString(4, entidade.getNome());
            stmt.setString(5, entidade.getFuncao());
            stmt.setTimestamp(6, entidade.getData_inicial() != null ? new java.sql.Timestamp(entidade.getData_inicial().getTime()) : null);
            stmt.setTimestamp(7, entidade.getData_final() != null ? new java.sql.Timestamp(entidade.getData_final().getTime()) : null);
            stmt.setString(8, entidade.getRg_num());
            stmt.setString(9, entidade.getPortaria());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The entity fields are replaced in column order; a NULL id again becomes 0, while
            // NULL strings and timestamps stay null.
            entidade.setId_resp_curso(stmt.getLong(2));
            entidade.setCurso(stmt.getString(3));
            entidade.setNome(stmt.getString(4));
            entidade.setFuncao(stmt.getString(5));
            entidade.setData_inicial(stmt.getTimestamp(6));
            entidade.setData_final(stmt.getTimestamp(7));
            entidade.setRg_num(stmt.getString(8));
            entidade.setPortaria(stmt.getString(9));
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
     * Sends the removed entity's nine values to a_APoD_LY_RESPONSAVEL_CURSO and reads back only
     * the error text in slot 1. The entity is left unchanged, and null is returned when the
     * procedure does not exist.
     */
    @Override
    protected String executePoD(Ly_responsavel_curso entidade) {
        if (!existeEP("a_APoD_LY_RESPONSAVEL_CURSO")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_RESPONSAVEL_CURSO(?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId_resp_curso() != null ? new java.math.BigDecimal(entidade.getId_resp_curso().longValue()) : null);
            stmt.setString(3, entidade.getCurso());
            stmt.setString(4, entidade.getNome());
            stmt.setString(5, entidade.getFuncao());
            stmt.setTimestamp(6, entidade.getData_inicial() != null ? new java.sql.Timestamp(entidade.getData_inicial().getTime()) : null);
            stmt.setTimestamp(7, entidade.getData_final() != null ? new java.sql.Timestamp(entidade.getData_final().getTime()) : null);
            stmt.setString(8, entidade.getRg_num());
            stmt.setString(9, entidade.getPortaria());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            // This is the only value read after execute, so nothing the procedure puts in slots 2
            // to 9 reaches the entity.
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
