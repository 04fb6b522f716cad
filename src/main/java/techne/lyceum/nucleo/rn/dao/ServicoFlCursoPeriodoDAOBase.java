/*
 * Data-access service for the LY_FL_CURSO_PERIODO table, whose rows hold three required columns
 * (course, year, period) and ten optional free-text fields of up to 2000 characters. It describes
 * the columns and resolves message keys to text, and it implements the validation hooks it
 * overrides from ServicoDAO: required-field and size checks, primary-key existence per operation,
 * and a lookup of the course in LY_CURSO. Each validation failure throws LyceumException with text
 * from getErrorMessage. Six execute methods wrap optional stored procedures, each called only when
 * existeEP finds it. Each returns the procedure's first parameter as a message, and executePrI,
 * executePrU and executePrD also copy the procedure's output values back into the entity passed
 * in.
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
import techne.lyceum.nucleo.tabela.Ly_fl_curso_periodo;

/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still requires; the members here
 * all deal with the Ly_fl_curso_periodo entity.
 */
public abstract class ServicoFlCursoPeriodoDAOBase extends ServicoDAO<Ly_fl_curso_periodo> {

    /**
     * The same table name appears inside every message key and stored procedure name in this
     * class, so those strings must follow it.
     */
    public String getTabela() {
        return "LY_FL_CURSO_PERIODO";
    }

    /**
     * Builds a new list on each call, with one map per column giving its name, domain type name
     * and maximum size, in a fixed order. The sizes match the limits checked in
     * validarTamanhoCampos: 20 for CURSO, 4 for ANO, 2 for PERIODO and 2000 for each FL_FIELD. A
     * change to one should be mirrored in the other.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();
        DataMap curso = new DataMap();
        curso.put("nomeColuna", "CURSO");
        curso.put("tipoColuna", "T_CODIGO");
        curso.put("tamanhoColuna", 20);
        listaColunas.add( curso );
        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        // For ANO the size counts the characters of the number's text form, because
        // validarTamanhoCampos compares toString().length() with 4: 2024 passes, 10000 fails.
        ano.put("tamanhoColuna", 4);
        listaColunas.add( ano );
        DataMap periodo = new DataMap();
        periodo.put("nomeColuna", "PERIODO");
        periodo.put("tipoColuna", "T_SEMESTRE2");
        // PERIODO is limited to two characters of its text form, so 12 passes and 100 fails.
        periodo.put("tamanhoColuna", 2);
        listaColunas.add( periodo );
        DataMap fl_field_01 = new DataMap();
        fl_field_01.put("nomeColuna", "FL_FIELD_01");
        fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
        // The ten FL_FIELD columns share one type and one 2000-character limit and differ only in
        // name.
        fl_field_01.put("tamanhoColuna", 2000);
        listaColunas.add( fl_field_01 );
        DataMap fl_field_02 = new DataMap();
        fl_field_02.put("nomeColuna", "FL_FIELD_02");
        fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_02.put("tamanhoColuna", 2000);
        listaColunas.add( fl_field_02 );
        DataMap fl_field_03 = new DataMap();
        fl_field_03.put("nomeColuna", "FL_FIELD_03");
        fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_03.put("tamanhoColuna", 2000);
        listaColunas.add( fl_field_03 );
        DataMap fl_field_04 = new DataMap();
        fl_field_04.put("nomeColuna", "FL_FIELD_04");
        fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_04.put("tamanhoColuna", 2000);
        listaColunas.add( fl_field_04 );
        DataMap fl_field_05 = new DataMap();
        fl_field_05.put("nomeColuna", "FL_FIELD_05");
        fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_05.put("tamanhoColuna", 2000);
        listaColunas.add( fl_field_05 );
        DataMap fl_field_06 = new DataMap();
        fl_field_06.put("nomeColuna", "FL_FIELD_06");
        fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_06.put("tamanhoColuna", 2000);
        listaColunas.add( fl_field_06 );
        DataMap fl_field_07 = new DataMap();
        fl_field_07.put("nomeColuna", "FL_FIELD_07");
        fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_07.put("tamanhoColuna", 2000);
        listaColunas.add( fl_field_07 );
        DataMap fl_field_08 = new DataMap();
        fl_field_08.put("nomeColuna", "FL_FIELD_08");
        fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_08.put("tamanhoColuna", 2000);
        listaColunas.add( fl_field_08 );
        DataMap fl_field_09 = new DataMap();
        fl_field_09.put("nomeColuna", "FL_FIELD_09");
        fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_09.put("tamanhoColuna", 2000);
        listaColunas.add( fl_field_09 );
        DataMap fl_field_10 = new DataMap();
        fl_field_10.put("nomeColuna", "FL_FIELD_10");
        fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_10.put("tamanhoColuna", 2000);
        listaColunas.add( fl_field_10 );
        return listaColunas;
    }

    /**
     * Turns a message key into display text. For each known key it asks MensagemLyceum for a text
     * and treats a result equal to the key as "no text configured", falling back to the Portuguese
     * literal in that branch. Keys that match no branch are returned unchanged. The branches are
     * compared with equals in a fixed chain, and the first match returns.
     */
    public String getErrorMessage(String chave) {
        if(chave.equals("lyceum.ly_fl_curso_periodo.cadastro.campo.curso.nao.informado")) {
            // The lookup runs once to compare and once more to return. Only a result different
            // from the key replaces the built-in default.
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo curso não informado.";
            }
        } else if(chave.equals("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.curso.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo curso não permitido.";
            }
        } else if(chave.equals("lyceum.ly_fl_curso_periodo.cadastro.campo.ano.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo ano não informado.";
            }
        } else if(chave.equals("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.ano.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ano não permitido.";
            }
        } else if(chave.equals("lyceum.ly_fl_curso_periodo.cadastro.campo.periodo.nao.informado")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo periodo não informado.";
            }
        } else if(chave.equals("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.periodo.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo periodo não permitido.";
            }
        } else if(chave.equals("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_01 não permitido.";
            }
        } else if(chave.equals("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_02 não permitido.";
            }
        } else if(chave.equals("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_03 não permitido.";
            }
        } else if(chave.equals("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_04 não permitido.";
            }
        } else if(chave.equals("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_05 não permitido.";
            }
        } else if(chave.equals("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_06 não permitido.";
            }
        } else if(chave.equals("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_07 não permitido.";
            }
        } else if(chave.equals("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_08 não permitido.";
            }
        } else if(chave.equals("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_09 não permitido.";
            }
        } else if(chave.equals("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_10 não permitido.";
            }
        } else if(chave.equals("lyceum.ly_fl_curso_periodo.cadastro.flcursoperiodo.nao.cadastrado")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "FlCursoPeriodo não cadastrado.";
            }
        } else if(chave.equals("lyceum.ly_fl_curso_periodo.cadastro.flcursoperiodo.ja.cadastrado")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "FlCursoPeriodo já cadastrado.";
            }
        } else if(chave.equals("lyceum.ly_fl_curso_periodo.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.flcursoperiodo")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Curso associado a FlCursoPeriodo.";
            }
        } else if(chave.equals("lyceum.ly_fl_curso_periodo.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.flcursoperiodo")) {
            if(!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Curso associado a FlCursoPeriodo.";
            }
        }
        // Reached for any key not listed above, including composed keys that fit no branch, so the
        // caller then shows the raw key.
        return chave;
    }

    /**
     * Throws for the first of curso, ano and periodo, in that order, that is null or empty. Only
     * one message is produced even if several are missing. The FL_FIELD columns are not checked
     * and may be null.
     */
    protected void validarNull(Ly_fl_curso_periodo entidade, boolean validaIdentity) {
        if( Validacoes.ehNullOuVazio( entidade.getCurso() ) )
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_curso_periodo.cadastro.campo.curso.nao.informado"));
        if( Validacoes.ehNullOuVazio( entidade.getAno() ) )
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_curso_periodo.cadastro.campo.ano.nao.informado"));
        if( Validacoes.ehNullOuVazio( entidade.getPeriodo() ) )
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_curso_periodo.cadastro.campo.periodo.nao.informado"));
    }

    /**
     * Applies the size limits declared in getDefinicaoColunas. Null values are skipped because
     * checking presence belongs to validarNull, so this can run on partly filled entities. The
     * first field over its limit throws, and later fields are not examined.
     */
    protected void validarTamanhoCampos(Ly_fl_curso_periodo entidade) {
        if( entidade.getCurso() != null && entidade.getCurso().length() > 20 )
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.curso.nao.permitido"));
        // Year and period are measured by the length of their decimal text, so the limit is on
        // digit count, not on a value range: ano 9999 is accepted, 10000 is rejected.
        if( entidade.getAno() != null && entidade.getAno().toString().length() > 4 )
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.ano.nao.permitido"));
        if( entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2 )
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.periodo.nao.permitido"));
        // A text of exactly 2000 characters passes; at 2001 this throws.
        if( entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000 )
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        if( entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000 )
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        if( entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000 )
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        if( entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000 )
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        if( entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000 )
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
        if( entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000 )
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
        if( entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000 )
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
        if( entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000 )
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
        if( entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000 )
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
        if( entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000 )
            throw new LyceumException(getErrorMessage("lyceum.ly_fl_curso_periodo.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
    }

    /**
     * Picks which state to check for each operation: insertion checks only the new entity, removal
     * only the old one, and alteration checks both, new first. An invalid new value is therefore
     * reported before any problem with the stored row. Any other operation value passes without
     * checks.
     */
    @Override
    protected void validarCampos(Ly_fl_curso_periodo entidadeVelha, Ly_fl_curso_periodo entidadeNova, OperacaoDAO operacao) {
        if(operacao == OperacaoDAO.INSERCAO) {
            // entidadeVelha is not read in this branch, so an insertion has no previous state to
            // supply.
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if(operacao == OperacaoDAO.REMOCAO) {
            // On removal only the row being deleted is checked; entidadeNova is not read.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if(operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Checks key existence through the repository, with opposite expectations: removal and
     * alteration need an existing key, and insertion needs an absent one. Removal treats a null
     * key as not registered. Alteration and insertion skip the lookup when the new key is null.
     */
    @Override
    protected void validarPrimaryKey(Ly_fl_curso_periodo entidadeVelha, Ly_fl_curso_periodo entidadeNova, OperacaoDAO operacao) {
        if(operacao == OperacaoDAO.REMOCAO) {
            // The || short-circuits, so existePK is called only with a non-null key, and a null
            // key gets the same "não cadastrado" message as a missing row.
            if( ( entidadeVelha.getPK() == null) || ! getRepositorio().existePK( entidadeVelha.getPK(), Ly_fl_curso_periodo.class ) )
                throw new LyceumException(getErrorMessage("lyceum.ly_fl_curso_periodo.cadastro.flcursoperiodo.nao.cadastrado"));
        } else if(operacao == OperacaoDAO.ALTERACAO) { 
            // The key of the new state is checked, so an alteration whose new key matches no
            // stored row is rejected here.
            if( entidadeNova.getPK() != null && !getRepositorio().existePK( entidadeNova.getPK(), Ly_fl_curso_periodo.class ) )
                throw new LyceumException(getErrorMessage("lyceum.ly_fl_curso_periodo.cadastro.flcursoperiodo.nao.cadastrado"));
        } else if(operacao == OperacaoDAO.INSERCAO) { 
            // An insertion whose key is already stored makes existePK return true and raises "já
            // cadastrado".
            if( entidadeNova.getPK() != null && getRepositorio().existePK( entidadeNova.getPK(), Ly_fl_curso_periodo.class ) )
                throw new LyceumException(getErrorMessage("lyceum.ly_fl_curso_periodo.cadastro.flcursoperiodo.ja.cadastrado"));
        }
    }

    /**
     * Checks that the course in the new state exists in LY_CURSO. Removal is never checked, and a
     * null course counts as no reference and is accepted. On alteration the query runs only when
     * the course differs from the old one, which saves a lookup for updates that keep it.
     */
    protected void validarForeignKeyFkFlCursoPeriodoCurso(Ly_fl_curso_periodo entidadeVelha, Ly_fl_curso_periodo entidadeNova, OperacaoDAO operacao) {
        if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if(entidadeNova.getCurso() == null)
                return;
            // For insertion the first operand is true, so entidadeVelha is never dereferenced and
            // may be absent. For alteration, a null old course makes equals false and the lookup
            // runs.
            if(!(operacao == OperacaoDAO.ALTERACAO) || !entidadeNova.getCurso().equals(entidadeVelha.getCurso())) {
                // DISTINCT 1 only needs to show whether any course row matches. The course is
                // bound as the named parameter :curso rather than joined into the text.
                String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE " +
                    " LY_CURSO.CURSO = :curso ";
                Map<String,Object> params = new HashMap<>();
                params.put("curso", entidadeNova.getCurso());
                // When no row matches, the message key is built from the operation name.
                // ALTERACAO, for example, gives
                // "lyceum.ly_fl_curso_periodo.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.flcursoperiodo",
                // which matches a branch in getErrorMessage.
                if(!getRepositorio().existeRegistroSql(query.toString(), params))
                    throw new LyceumException(getErrorMessage("lyceum.ly_fl_curso_periodo.cadastro."+( operacao.toString().toLowerCase() )+".nao.permitida.nao.existe.curso.associado.a.flcursoperiodo"));
            }
        }
    }

    /**
     * Only the course relation is checked, so this delegates to that single check; a new relation
     * would add another call here.
     */
    @Override
    protected void validarForeignKey(Ly_fl_curso_periodo entidadeVelha, Ly_fl_curso_periodo entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkFlCursoPeriodoCurso( entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Executa a procedure a_APrI_LY_FL_CURSO_PERIODO.
     * @param entidade
     * @return Mensagem de erro
     */
    @Override
    protected String executePrI(Ly_fl_curso_periodo entidade) {
        // When the procedure does not exist, no statement is opened and null is returned, the same
        // value the caller would get from a procedure that ran and left its message empty as SQL
        // NULL.
        if( !existeEP("a_APrI_LY_FL_CURSO_PERIODO") ) return null;
        // The connection belongs to the repository and is not closed here; try-with-resources
        // closes only the CallableStatement.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Fourteen markers: slot 1 carries the message, and slots 2 to 14 carry the thirteen
        // columns in getDefinicaoColunas order. Adding a column means adding a marker and
        // renumbering every later set, register and get call.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_FL_CURSO_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // The message slot goes in as SQL NULL; only its value after execution matters.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getCurso());
            // Year and period go in as NUMERIC through BigDecimal, and a null value stays SQL NULL
            // instead of being converted.
            stmt.setBigDecimal(3, entidade.getAno() == null ? null : new BigDecimal(entidade.getAno()));
            stmt.setBigDecimal(4, entidade.getPeriodo() == null ? null : new BigDecimal(entidade.getPeriodo()));
            stmt.setString(5, entidade.getFl_field_01());
            stmt.setString(6, entidade.getFl_field_02());
            stmt.setString(7, entidade.getFl_field_03());
            stmt.setString(8, entidade.getFl_field_04());
            stmt.setString(9, entidade.getFl_field_05());
            stmt.setString(10, entidade.getFl_field_06());
            stmt.setString(11, entidade.getFl_field_07());
            stmt.setString(12, entidade.getFl_field_08());
            stmt.setString(13, entidade.getFl_field_09());
            stmt.setString(14, entidade.getFl_field_10());
            // Every slot is also registered as output, with the JDBC type matching how it was
            // bound, so the procedure can return a changed value for any column.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            stmt.execute();
            // The message slot is read first and returned after the entity has been updated from
            // the other outputs.
            erro = stmt.getString(1);
            // The entity passed in is overwritten with each output value, so the caller's object
            // reflects whatever the procedure returned.
            entidade.setCurso(stmt.getString(2));
            // getShort and getByte narrow the NUMERIC outputs to the entity's year and period
            // types; JDBC returns 0 from these getters for SQL NULL.
            entidade.setAno(stmt.getShort(3));
            entidade.setPeriodo(stmt.getByte(4));
            entidade.setFl_field_01(stmt.getString(5));
            entidade.setFl_field_02(stmt.getString(6));
            entidade.setFl_field_03(stmt.getString(7));
            entidade.setFl_field_04(stmt.getString(8));
            entidade.setFl_field_05(stmt.getString(9));
            entidade.setFl_field_06(stmt.getString(10));
            entidade.setFl_field_07(stmt.getString(11));
            entidade.setFl_field_08(stmt.getString(12));
            entidade.setFl_field_09(stmt.getString(13));
            entidade.setFl_field_10(stmt.getString(14));
            return erro;
        } catch(SQLException e) {
            // Any database failure is rethrown as an unchecked TechneApplicationException carrying
            // the driver's message, and the statement is still closed on the way out.
            if( e.getErrorCode() > 50000 )
                throw new TechneApplicationException( e.getMessage() );
            else throw new TechneApplicationException( e.getMessage() );
        }
    }

    /**
     * Executa a procedure a_APoI_LY_FL_CURSO_PERIODO.
     * @param entidade
     * @return Mensagem de erro
     */
    @Override
    protected String executePoI(Ly_fl_curso_periodo entidade) {
        // Same call pattern as executePrI, but only slot 1 is an output, so the entity is sent to
        // the procedure and left unchanged.
        if( !existeEP("a_APoI_LY_FL_CURSO_PERIODO") ) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_FL_CURSO_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getCurso());
            stmt.setBigDecimal(3, entidade.getAno() == null ? null : new BigDecimal(entidade.getAno()));
            stmt.setBigDecimal(4, entidade.getPeriodo() == null ? null : new BigDecimal(entidade.getPeriodo()));
            stmt.setString(5, entidade.getFl_field_01());
            stmt.setString(6, entidade.getFl_field_02());
            stmt.setString(7, entidade.getFl_field_03());
            stmt.setString(8, entidade.getFl_field_04());
            stmt.setString(9, entidade.getFl_field_05());
            stmt.setString(10, entidade.getFl_field_06());
            stmt.setString(11, entidade.getFl_field_07());
            stmt.setString(12, entidade.getFl_field_08());
            stmt.setString(13, entidade.getFl_field_09());
            stmt.setString(14, entidade.getFl_field_10());
            // Slots 2 to 14 are input only, so nothing the procedure does with them reaches the
            // entity.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch(SQLException e) {
            if( e.getErrorCode() > 50000 )
                throw new TechneApplicationException( e.getMessage() );
            else throw new TechneApplicationException( e.getMessage() );
        }
    }

    /**
     * Executa a procedure a_APrU_LY_FL_CURSO_PERIODO
     * @param entidadeNova
     * @param entidadeVelha
     * @return Mensagem de erro
     */
    @Override
    protected String executePrU(Ly_fl_curso_periodo entidadeNova, Ly_fl_curso_periodo entidadeVelha) {
        // Passes both states to the procedure: slots 2 to 14 hold the old row and 15 to 27 the new
        // one, each in column order, after the message slot 1.
        if( !existeEP("a_APrU_LY_FL_CURSO_PERIODO") ) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // 27 markers = 1 message slot + 13 old columns + 13 new columns. A new column adds one
        // marker to each half and shifts every slot number after it.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_FL_CURSO_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Old values are bound as input only, so the procedure can read the previous state but
            // not change it.
            stmt.setString(2, entidadeVelha.getCurso());
            stmt.setBigDecimal(3, entidadeVelha.getAno() == null ? null : new BigDecimal(entidadeVelha.getAno()));
            stmt.setBigDecimal(4, entidadeVelha.getPeriodo() == null ? null : new BigDecimal(entidadeVelha.getPeriodo()));
            stmt.setString(5, entidadeVelha.getFl_field_01());
            stmt.setString(6, entidadeVelha.getFl_field_02());
            stmt.setString(7, entidadeVelha.getFl_field_03());
            stmt.setString(8, entidadeVelha.getFl_field_04());
            stmt.setString(9, entidadeVelha.getFl_field_05());
            stmt.setString(10, entidadeVelha.getFl_field_06());
            stmt.setString(11, entidadeVelha.getFl_field_07());
            stmt.setString(12, entidadeVelha.getFl_field_08());
            stmt.setString(13, entidadeVelha.getFl_field_09());
            stmt.setString(14, entidadeVelha.getFl_field_10());
            stmt.setString(15, entidadeNova.getCurso());
            // New year and period are bound as NUMERIC and registered as NUMERIC outputs below,
            // which lets them be read back with getShort and getByte.
            stmt.setBigDecimal(16, entidadeNova.getAno() == null ? null : new BigDecimal(entidadeNova.getAno()));
            stmt.setBigDecimal(17, entidadeNova.getPeriodo() == null ? null : new BigDecimal(entidadeNova.getPeriodo()));
            stmt.setString(18, entidadeNova.getFl_field_01());
            stmt.setString(19, entidadeNova.getFl_field_02());
            stmt.setString(20, entidadeNova.getFl_field_03());
            stmt.setString(21, entidadeNova.getFl_field_04());
            stmt.setString(22, entidadeNova.getFl_field_05());
            stmt.setString(23, entidadeNova.getFl_field_06());
            stmt.setString(24, entidadeNova.getFl_field_07());
            stmt.setString(25, entidadeNova.getFl_field_08());
            stmt.setString(26, entidadeNova.getFl_field_09());
            stmt.setString(27, entidadeNova.getFl_field_10());
            // Only slot 1 and the new-state slots 15 to 27 are registered as outputs; slots 2 to
            // 14 stay input only.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Outputs replace the fields of entidadeNova only; entidadeVelha keeps the values it
            // was passed with.
            entidadeNova.setCurso(stmt.getString(15));
            entidadeNova.setAno(stmt.getShort(16));
            entidadeNova.setPeriodo(stmt.getByte(17));
            entidadeNova.setFl_field_01(stmt.getString(18));
            entidadeNova.setFl_field_02(stmt.getString(19));
            entidadeNova.setFl_field_03(stmt.getString(20));
            entidadeNova.setFl_field_04(stmt.getString(21));
            entidadeNova.setFl_field_05(stmt.getString(22));
            entidadeNova.setFl_field_06(stmt.getString(23));
            entidadeNova.setFl_field_07(stmt.getString(24));
            entidadeNova.setFl_field_08(stmt.getString(25));
            entidadeNova.setFl_field_09(stmt.getString(26));
            entidadeNova.setFl_field_10(stmt.getString(27));
            return erro;
        } catch(SQLException e) {
            if( e.getErrorCode() > 50000 )
                throw new TechneApplicationException( e.getMessage() );
            else throw new TechneApplicationException( e.getMessage() );
        }
    }

    /**
     * Executa a procedure a_APoU_LY_FL_CURSO_PERIODO
     * @param entidadeNova
     * @param entidadeVelha
     * @return Mensagem de erro
     */
    @Override
    protected String executePoU(Ly_fl_curso_periodo entidadeNova, Ly_fl_curso_periodo entidadeVelha) {
        // Same 27-slot layout as executePrU, but only the message slot is read back, so neither
        // entity is modified.
        if( !existeEP("a_APoU_LY_FL_CURSO_PERIODO") ) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // The marker count must stay equal to 1 + 2 × 13 to match the binds below.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_FL_CURSO_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getCurso());
            stmt.setBigDecimal(3, entidadeVelha.getAno() == null ? null : new BigDecimal(entidadeVelha.getAno()));
            stmt.setBigDecimal(4, entidadeVelha.getPeriodo() == null ? null : new BigDecimal(entidadeVelha.getPeriodo()));
            stmt.setString(5, entidadeVelha.getFl_field_01());
            stmt.setString(6, entidadeVelha.getFl_field_02());
            stmt.setString(7, entidadeVelha.getFl_field_03());
            stmt.setString(8, entidadeVelha.getFl_field_04());
            stmt.setString(9, entidadeVelha.getFl_field_05());
            stmt.setString(10, entidadeVelha.getFl_field_06());
            stmt.setString(11, entidadeVelha.getFl_field_07());
            stmt.setString(12, entidadeVelha.getFl_field_08());
            stmt.setString(13, entidadeVelha.getFl_field_09());
            stmt.setString(14, entidadeVelha.getFl_field_10());
            stmt.setString(15, entidadeNova.getCurso());
            stmt.setBigDecimal(16, entidadeNova.getAno() == null ? null : new BigDecimal(entidadeNova.getAno()));
            stmt.setBigDecimal(17, entidadeNova.getPeriodo() == null ? null : new BigDecimal(entidadeNova.getPeriodo()));
            stmt.setString(18, entidadeNova.getFl_field_01());
            stmt.setString(19, entidadeNova.getFl_field_02());
            stmt.setString(20, entidadeNova.getFl_field_03());
            stmt.setString(21, entidadeNova.getFl_field_04());
            stmt.setString(22, entidadeNova.getFl_field_05());
            stmt.setString(23, entidadeNova.getFl_field_06());
            stmt.setString(24, entidadeNova.getFl_field_07());
            stmt.setString(25, entidadeNova.getFl_field_08());
            stmt.setString(26, entidadeNova.getFl_field_09());
            stmt.setString(27, entidadeNova.getFl_field_10());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch(SQLException e) {
            if( e.getErrorCode() > 50000 )
                throw new TechneApplicationException( e.getMessage() );
            else throw new TechneApplicationException( e.getMessage() );
        }
    }

    /**
     * Executa a procedure a_APrD_LY_FL_CURSO_PERIODO.
     * @param entidade
     * @return Mensagem de erro
     */
    @Override
    protected String executePrD(Ly_fl_curso_periodo entidade) {
        // Deletion counterpart of executePrI: one entity, the same 14-slot layout, with every
        // column registered as output and copied back after execution.
        if( !existeEP("a_APrD_LY_FL_CURSO_PERIODO") ) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_FL_CURSO_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getCurso());
            stmt.setBigDecimal(3, entidade.getAno() == null ? null : new BigDecimal(entidade.getAno()));
            stmt.setBigDecimal(4, entidade.getPeriodo() == null ? null : new BigDecimal(entidade.getPeriodo()));
            stmt.setString(5, entidade.getFl_field_01());
            stmt.setString(6, entidade.getFl_field_02());
            stmt.setString(7, entidade.getFl_field_03());
            stmt.setString(8, entidade.getFl_field_04());
            stmt.setString(9, entidade.getFl_field_05());
            stmt.setString(10, entidade.getFl_field_06());
            stmt.setString(11, entidade.getFl_field_07());
            stmt.setString(12, entidade.getFl_field_08());
            stmt.setString(13, entidade.getFl_field_09());
            stmt.setString(14, entidade.getFl_field_10());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The entity being deleted is rewritten from the outputs, so a caller that keeps using
            // the object sees the procedure's values.
            entidade.setCurso(stmt.getString(2));
            entidade.setAno(stmt.getShort(3));
            entidade.setPeriodo(stmt.getByte(4));
            entidade.setFl_field_01(stmt.getString(5));
            entidade.setFl_field_02(stmt.getString(6));
            entidade.setFl_field_03(stmt.getString(7));
            entidade.setFl_field_04(stmt.getString(8));
            entidade.setFl_field_05(stmt.getString(9));
            entidade.setFl_field_06(stmt.getString(10));
            entidade.setFl_field_07(stmt.getString(11));
            entidade.setFl_field_08(stmt.getString(12));
            entidade.setFl_field_09(stmt.getString(13));
            entidade.setFl_field_10(stmt.getString(14));
            return erro;
        } catch(SQLException e) {
            if( e.getErrorCode() > 50000 ) 
                throw new TechneApplicationException( e.getMessage() );
            else throw new TechneApplicationException( e.getMessage() );
        }
    }

    /**
     * Executa a procedure a_APoD_LY_FL_CURSO_PERIODO.
     * @param entidade
     * @return Mensagem de erro
     */
    @Override
    protected String executePoD(Ly_fl_curso_periodo entidade) {
        // Mirrors executePoI for deletion: the row's values go in and only the message comes back,
        // so the entity is not modified.
        if( !existeEP("a_APoD_LY_FL_CURSO_PERIODO") ) return null;
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_FL_CURSO_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getCurso());
            stmt.setBigDecimal(3, entidade.getAno() == null ? null : new BigDecimal(entidade.getAno()));
            stmt.setBigDecimal(4, entidade.getPeriodo() == null ? null : new BigDecimal(entidade.getPeriodo()));
            stmt.setString(5, entidade.getFl_field_01());
            stmt.setString(6, entidade.getFl_field_02());
            stmt.setString(7, entidade.getFl_field_03());
            stmt.setString(8, entidade.getFl_field_04());
            stmt.setString(9, entidade.getFl_field_05());
            stmt.setString(10, entidade.getFl_field_06());
            stmt.setString(11, entidade.getFl_field_07());
            stmt.setString(12, entidade.getFl_field_08());
            stmt.setString(13, entidade.getFl_field_09());
            stmt.setString(14, entidade.getFl_field_10());
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            // The message, possibly null, is the only result; any SQLException skips this return
            // and leaves through the catch below.
            erro = stmt.getString(1);
            return erro;
        } catch(SQLException e) {
            if( e.getErrorCode() > 50000 )
                throw new TechneApplicationException( e.getMessage() );
            else throw new TechneApplicationException( e.getMessage() );
        }
    }

}
