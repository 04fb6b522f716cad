/*
 * Holds the LY_DADOS_POS specifics for a generic DAO working on Ly_dados_pos entities: the table
 * name, a column catalogue, validation rules and calls to optional stored procedures. Validation
 * is chosen by OperacaoDAO value. validarCampos does the required and length checks,
 * validarPrimaryKey checks that the key exists, and validarForeignKey checks the LY_ALUNO
 * reference. Each check fails by throwing LyceumException with text from getErrorMessage. Each of
 * the six execute methods looks up a named procedure with existeEP, binds the entity's eight
 * columns after a leading error slot, and returns that slot's text; some also copy the procedure's
 * outputs back into the entity. No method here calls validarCampos, validarPrimaryKey,
 * validarForeignKey or any execute method, so the order in which they run around a write is set by
 * the caller.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_dados_pos;


/**
 * Abstract, so a concrete subclass supplies whatever ServicoDAO still requires; this layer fixes
 * only what depends on the LY_DADOS_POS columns and keys.
 */
public abstract class ServicoDadosPosDAOBase extends ServicoDAO<Ly_dados_pos> {
    /**
     * The physical table name, written in upper case to match the table named in the procedure
     * names and column definitions below.
     */
    public String getTabela() {
        return "LY_DADOS_POS";
        }

    /**
     * Turns a message key into display text. For each of the eight keys it knows, it asks
     * MensagemLyceum for a translation. It treats a result equal to the key itself as "no
     * translation" and falls back to a built-in Portuguese sentence. Any other key comes back
     * unchanged, so a mistyped key shows up raw in the exception text instead of failing.
     */
    public String getErrorMessage(String chave) {

        // Each block compares the incoming key by equals, so a null chave throws
        // NullPointerException at this first comparison.
        if( chave.equals( "lyceum.ly_dados_pos.cadastro.campo.aluno.nao.informado") ) {
            // MensagemLyceum.get is called twice per matched key, once to test and once to return.
            // For example, if the bundle maps this key to "Aluno obrigatório", the test sees a
            // different string and that text is returned; if the bundle echoes the key back,
            // "Campo aluno não informado." is used.
            if( !chave.equals( MensagemLyceum.get(
                "lyceum.ly_dados_pos.cadastro.campo.aluno.nao.informado" ) ) )
                return MensagemLyceum.get(
                    "lyceum.ly_dados_pos.cadastro.campo.aluno.nao.informado" );
            else
                return "Campo aluno não informado.";
        }

        // The length-limit keys pair with validarTamanhoCampos, one key per checked text column:
        // aluno here, then observacao, descricao_pesq and meio_de_divulgacao.
        if( chave.equals( "lyceum.ly_dados_pos.cadastro.tamanho.campo.aluno.nao.permitido") ) {
            if( !chave.equals( MensagemLyceum.get(
                "lyceum.ly_dados_pos.cadastro.tamanho.campo.aluno.nao.permitido" ) ) )
                return MensagemLyceum.get(
                    "lyceum.ly_dados_pos.cadastro.tamanho.campo.aluno.nao.permitido" );
            else
                return "Tamanho do campo aluno não permitido.";
        }

        if( chave.equals( "lyceum.ly_dados_pos.cadastro.tamanho.campo.observacao.nao.permitido") ) {
            if( !chave.equals( MensagemLyceum.get(
                "lyceum.ly_dados_pos.cadastro.tamanho.campo.observacao.nao.permitido" ) ) )
                return MensagemLyceum.get(
                    "lyceum.ly_dados_pos.cadastro.tamanho.campo.observacao.nao.permitido" );
            else
                return "Tamanho do campo observacao não permitido.";
        }

        if( chave.equals( "lyceum.ly_dados_pos.cadastro.tamanho.campo.descricao_pesq.nao.permitido") ) {
            if( !chave.equals( MensagemLyceum.get(
                "lyceum.ly_dados_pos.cadastro.tamanho.campo.descricao_pesq.nao.permitido" ) ) )
                return MensagemLyceum.get(
                    "lyceum.ly_dados_pos.cadastro.tamanho.campo.descricao_pesq.nao.permitido" );
            else
                return "Tamanho do campo descricao_pesq não permitido.";
        }

        if( chave.equals( "lyceum.ly_dados_pos.cadastro.tamanho.campo.meio_de_divulgacao.nao.permitido") ) {
            if( !chave.equals( MensagemLyceum.get(
                "lyceum.ly_dados_pos.cadastro.tamanho.campo.meio_de_divulgacao.nao.permitido" ) ) )
                return MensagemLyceum.get(
                    "lyceum.ly_dados_pos.cadastro.tamanho.campo.meio_de_divulgacao.nao.permitido" );
            else
                return "Tamanho do campo meio_de_divulgacao não permitido.";
        }

        // validarPrimaryKey uses this key both for removal and for alteration when the row is
        // absent.
        if( chave.equals( "lyceum.ly_dados_pos.cadastro.dadospos.nao.cadastrado") ) {
            if( !chave.equals( MensagemLyceum.get(
                "lyceum.ly_dados_pos.cadastro.dadospos.nao.cadastrado" ) ) )
                return MensagemLyceum.get(
                    "lyceum.ly_dados_pos.cadastro.dadospos.nao.cadastrado" );
            else
                return "DadosPos não cadastrado.";
        }
        // Raised only on insertion, when the entity's key already matches a stored row.
        if( chave.equals( "lyceum.ly_dados_pos.cadastro.dadospos.ja.cadastrado") ) {
            if( !chave.equals( MensagemLyceum.get(
                "lyceum.ly_dados_pos.cadastro.dadospos.ja.cadastrado" ) ) )
                return MensagemLyceum.get(
                    "lyceum.ly_dados_pos.cadastro.dadospos.ja.cadastrado" );
            else
                return "DadosPos já cadastrado.";
        }
        // This key and the next one are not written out anywhere in the class.
        // validarForeignKeyFkLyDadosPosLyAluno builds them from the operation name, and they match
        // here only when that name lower-cases to "insercao" or "alteracao".
        if( chave.equals( "lyceum.ly_dados_pos.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.dadospos") ) {
            if( !chave.equals( MensagemLyceum.get(
                "lyceum.ly_dados_pos.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.dadospos" ) ) )
                return MensagemLyceum.get(
                    "lyceum.ly_dados_pos.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.dadospos" );
            else
                return "Inserção não permitida: não existe Aluno associado a DadosPos.";
        }
        if( chave.equals( "lyceum.ly_dados_pos.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.dadospos") ) {
            if( !chave.equals( MensagemLyceum.get(
                "lyceum.ly_dados_pos.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.dadospos" ) ) )
                return MensagemLyceum.get(
                    "lyceum.ly_dados_pos.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.dadospos" );
            else
                return "Alteração não permitida: não existe Aluno associado a DadosPos.";
        }
        // The fallback for unknown keys, including any key built from an operation name other than
        // the two matched above.
        return chave;
    }

    /**
     * Builds a fresh list on every call, one DataMap per column with the keys nomeColuna,
     * tipoColuna and tamanhoColuna. The list order (ALUNO, PRAZO_FINAL, DT_FASE_CURRICULAR,
     * OBSERVACAO, DT_PROTOCOLO_PESQ, DT_ACEITE_PESQ, DESCRICAO_PESQ, MEIO_DE_DIVULGACAO) is the
     * same order used for the parameters of every stored procedure call below.
     */
    public List<DataMap> getDefinicaoColunas() {
        // Callers receive their own ArrayList, so changing it does not affect later calls.
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap map;

        map = new DataMap();
        map.put("nomeColuna", "ALUNO");
        map.put("tipoColuna", "T_CODIGO");
        // The size 20 here matches the aluno length limit in validarTamanhoCampos; the two must be
        // changed together.
        map.put("tamanhoColuna", 20);
        listaColunas.add(map);

        map = new DataMap();
        map.put("nomeColuna", "PRAZO_FINAL");
        map.put("tipoColuna", "T_DATA");
        // Every T_DATA column carries size 23. validarTamanhoCampos does not check date columns,
        // so this size is used only by whatever reads the catalogue.
        map.put("tamanhoColuna", 23);
        listaColunas.add(map);

        map = new DataMap();
        map.put("nomeColuna", "DT_FASE_CURRICULAR");
        map.put("tipoColuna", "T_DATA");
        map.put("tamanhoColuna", 23);
        listaColunas.add(map);

        map = new DataMap();
        map.put("nomeColuna", "OBSERVACAO");
        map.put("tipoColuna", "T_ALFAEXTRALARGE");
        // The 2000 for OBSERVACAO, and again for DESCRICAO_PESQ, matches the limits checked in
        // validarTamanhoCampos.
        map.put("tamanhoColuna", 2000);
        listaColunas.add(map);

        map = new DataMap();
        map.put("nomeColuna", "DT_PROTOCOLO_PESQ");
        map.put("tipoColuna", "T_DATA");
        map.put("tamanhoColuna", 23);
        listaColunas.add(map);

        map = new DataMap();
        map.put("nomeColuna", "DT_ACEITE_PESQ");
        map.put("tipoColuna", "T_DATA");
        map.put("tamanhoColuna", 23);
        listaColunas.add(map);

        map = new DataMap();
        map.put("nomeColuna", "DESCRICAO_PESQ");
        map.put("tipoColuna", "T_ALFAEXTRALARGE");
        map.put("tamanhoColuna", 2000);
        listaColunas.add(map);

        map = new DataMap();
        map.put("nomeColuna", "MEIO_DE_DIVULGACAO");
        map.put("tipoColuna", "T_ALFALARGE");
        // The 100 for MEIO_DE_DIVULGACAO matches the meio_de_divulgacao limit in
        // validarTamanhoCampos.
        map.put("tamanhoColuna", 100);
        listaColunas.add(map);

        return listaColunas;
    }

    /**
     * Checks the one mandatory column, aluno. The rejection rule comes from
     * Validacoes.ehNullOuVazio, so whatever that helper treats as missing raises the "not
     * informed" message. All other columns may be null.
     */
    protected void validarNull(Ly_dados_pos entidade, boolean validaIdentity) {

        // Coluna: aluno
        if( Validacoes.ehNullOuVazio(entidade.getAluno()) )
            throw new LyceumException( getErrorMessage( "lyceum.ly_dados_pos.cadastro.campo.aluno.nao.informado" ) );
    }

    /**
     * Rejects text longer than each column's declared size. A null value passes every check, so an
     * entity with only aluno set passes as long as aluno is at most 20 characters. For example, a
     * 21-character aluno throws the aluno-size message; a 2000-character observacao is accepted
     * and 2001 is not.
     */
    protected void validarTamanhoCampos(Ly_dados_pos entidade) {

        // Coluna: aluno
        if( entidade.getAluno()!=null && entidade.getAluno().length() > 20 )
            throw new LyceumException( getErrorMessage( "lyceum.ly_dados_pos.cadastro.tamanho.campo.aluno.nao.permitido" ) );

        // Coluna: observacao
        if( entidade.getObservacao()!=null && entidade.getObservacao().length() > 2000 )
            throw new LyceumException( getErrorMessage( "lyceum.ly_dados_pos.cadastro.tamanho.campo.observacao.nao.permitido" ) );

        // Coluna: descricao_pesq
        if( entidade.getDescricao_pesq()!=null && entidade.getDescricao_pesq().length() > 2000 )
            throw new LyceumException( getErrorMessage( "lyceum.ly_dados_pos.cadastro.tamanho.campo.descricao_pesq.nao.permitido" ) );

        // Coluna: meio_de_divulgacao
        if( entidade.getMeio_de_divulgacao()!=null && entidade.getMeio_de_divulgacao().length() > 100 )
            throw new LyceumException( getErrorMessage( "lyceum.ly_dados_pos.cadastro.tamanho.campo.meio_de_divulgacao.nao.permitido" ) );
    }

    /**
     * Picks which entity to check from the operation. Insertion checks only the new entity,
     * removal only the old one, and alteration both. Any other OperacaoDAO value falls through
     * every branch and checks nothing. Within each entity, missing values are checked before
     * lengths, so an absent aluno is reported before any length problem.
     */
    protected void validarCampos(Ly_dados_pos entidadeVelha, Ly_dados_pos entidadeNova, OperacaoDAO operacao) {

        // Operations are compared by reference with ==, which is how enum constants are normally
        // matched.
        if( operacao == OperacaoDAO.INSERCAO ) {
            validarNull( entidadeNova, false );
            validarTamanhoCampos( entidadeNova );
        }

        else if( operacao == OperacaoDAO.REMOCAO ) {
            // Removal validates the stored image, so entidadeVelha must be non-null here;
            // entidadeNova is not read.
            validarNull( entidadeVelha, true );
            validarTamanhoCampos( entidadeVelha );
        }

        else if( operacao == OperacaoDAO.ALTERACAO ) {
            // For alteration the new entity is checked first, so when both images are invalid the
            // exception describes the new values.
            validarNull( entidadeNova, true );
            validarTamanhoCampos( entidadeNova );
            validarNull( entidadeVelha, true );
            validarTamanhoCampos( entidadeVelha );
        }
    }

    /**
     * Checks the key against stored rows via getRepositorio().existePK for this entity class. The
     * rule differs by operation. Removal requires a non-null key that exists. Alteration requires
     * the key to exist only when it is non-null. Insertion rejects a non-null key that already
     * exists. With a null key, alteration and insertion pass this method without a lookup.
     */
    protected void validarPrimaryKey(Ly_dados_pos entidadeVelha, Ly_dados_pos entidadeNova, OperacaoDAO operacao)   {

        // The null test comes first so existePK is never called with a null key on removal.
        if( operacao == OperacaoDAO.REMOCAO ) {
            // verificar a existencia da entidade antiga
            if( entidadeVelha.getPK() == null 
                || !getRepositorio().existePK( entidadeVelha.getPK(), Ly_dados_pos.class ) ) {
                    throw new LyceumException( getErrorMessage( "lyceum.ly_dados_pos.cadastro.dadospos.nao.cadastrado" ) );
               }
        }
        else if( operacao == OperacaoDAO.ALTERACAO ) {
            // Alteration looks up the new entity's key, not the old one, so the row must already
            // exist under the key being written.
            if( entidadeNova.getPK() != null
                && !getRepositorio().existePK( entidadeNova.getPK(), Ly_dados_pos.class ) ) {
                    throw new LyceumException( getErrorMessage( "lyceum.ly_dados_pos.cadastro.dadospos.nao.cadastrado" ) );
            }
        } 
        else if( operacao == OperacaoDAO.INSERCAO ) {
            // The same existePK call as above, with the result reversed: here finding the row is
            // the failure.
            if( entidadeNova.getPK() != null
                && getRepositorio().existePK( entidadeNova.getPK(), Ly_dados_pos.class ) ) {
                    throw new LyceumException( getErrorMessage( "lyceum.ly_dados_pos.cadastro.dadospos.ja.cadastrado" ) );
            }
        }
    }

    /**
     * Verifies that the aluno being written exists in LY_ALUNO. Removal is not checked at all, and
     * neither is a null aluno. An unchanged aluno on alteration is also skipped, which saves a
     * query.
     */
    protected void validarForeignKeyFkLyDadosPosLyAluno(Ly_dados_pos entidadeVelha, 
                                                        Ly_dados_pos entidadeNova, OperacaoDAO operacao) {

          // entidadeNova must be non-null for both operations that reach this block.
          if( operacao == OperacaoDAO.INSERCAO ||  operacao == OperacaoDAO.ALTERACAO ) {
              // A null aluno is left to validarNull, which rejects it separately as a missing
              // required column.
              if( entidadeNova.getAluno() == null ) {
                  return;
              }
              // This comparison dereferences entidadeVelha, so alteration needs the old image. If
              // the old aluno is null and the new one is set, equals returns false and the lookup
              // runs.
              if( operacao == OperacaoDAO.ALTERACAO
                  && entidadeNova.getAluno().equals( entidadeVelha.getAluno() ) ) {
                      return;
              }

              // An existence probe: the query returns at most one row whose value is ignored, and
              // existeRegistroSql only needs to know whether any row came back.
              String query = " SELECT DISTINCT 1 " +
                 " FROM LY_ALUNO " +
                 " WHERE "+
                 " LY_ALUNO.ALUNO = :aluno " ;

              // The value is bound through the named parameter :aluno, so the aluno text never
              // becomes part of the SQL string.
              Map<String, Object> params = new HashMap<String, Object>();

              params.put("aluno", entidadeNova.getAluno());

              // The message key includes the operation name. For example, inserting aluno "X1"
              // when LY_ALUNO has no such row builds
              // "lyceum.ly_dados_pos.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.dadospos",
              // which getErrorMessage resolves through its insertion branch.
              if( !getRepositorio().existeRegistroSql(query.toString(), params) )
                  throw new LyceumException( getErrorMessage( 
                      "lyceum.ly_dados_pos.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.aluno.associado.a.dadospos") );

          }
    }

          /**
           * The table has a single foreign key, so this entry point only delegates to it. A
           * further reference would need its own check method called here.
           */
          protected void validarForeignKey( Ly_dados_pos entidadeVelha, 
                                            Ly_dados_pos entidadeNova, 
                                            OperacaoDAO operacao ) {
                                                    validarForeignKeyFkLyDadosPosLyAluno(entidadeVelha, entidadeNova, operacao);
                               }

                                                        /**
                                                         * Calls procedure a_APrI_LY_DADOS_POS with the
                                                         * entity before insertion, if that procedure exists.
                                                         * All nine parameters are in-out. The procedure's
                                                         * values for parameters 2 to 9 replace every column
                                                         * of the passed entity, so it can rewrite the row
                                                         * being inserted. Returns null when there is no
                                                         * procedure, otherwise the text the procedure leaves
                                                         * in parameter 1.
                                                         */
                                                        protected String executePrI(Ly_dados_pos entidade) {
                                                            // existeEP decides whether any database work
                                                            // happens; when it reports false, no connection is
                                                            // fetched and no statement is prepared.
                                                            if( !existeEP( "a_APrI_LY_DADOS_POS") )
                                                                return null;
                                                                // The connection comes from the repository and is
                                                                // not closed here; only the CallableStatement is
                                                                // closed, by the try-with-resources.
                                                                Connection conn = getRepositorio().getConnection();
                                                                String erro = "";
                                                            // The JDBC escape syntax {call ...} lets the driver
                                                            // translate the call for its database. There is one
                                                            // placeholder for the error slot plus one per
                                                            // column, nine in total.
                                                            try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DADOS_POS(?,?,?,?,?,?,?,?,?)}")) {
                                                                // Parameter 1 starts as SQL null and is registered
                                                                // as a VARCHAR output below, so after execution it
                                                                // holds only what the procedure wrote into it.
                                                                stmt.setString(1,null);
                                                                                    // Parameters 2 to 9 follow the column order of
                                                                                    // getDefinicaoColunas: aluno, four dates, and three
                                                                                    // text columns placed around them.
                                                                                    stmt.setString(2,entidade.getAluno());
                                                                                    // A date is bound as a java.sql.Timestamp built
                                                                                    // from the same millisecond value. A null date is
                                                                                    // bound as SQL null.
                                                                                    stmt.setTimestamp(3, entidade.getPrazo_final()!=null?new java.sql.Timestamp(entidade.getPrazo_final().getTime()):null );
                                                                                    stmt.setTimestamp(4, entidade.getDt_fase_curricular()!=null?new java.sql.Timestamp(entidade.getDt_fase_curricular().getTime()):null );
                                                                                    stmt.setString(5,entidade.getObservacao());
                                                                                    stmt.setTimestamp(6, entidade.getDt_protocolo_pesq()!=null?new java.sql.Timestamp(entidade.getDt_protocolo_pesq().getTime()):null );
                                                                                    stmt.setTimestamp(7, entidade.getDt_aceite_pesq()!=null?new java.sql.Timestamp(entidade.getDt_aceite_pesq().getTime()):null );
                                                                                    stmt.setString(8,entidade.getDescricao_pesq());
                                                                                    stmt.setString(9,entidade.getMeio_de_divulgacao());
                                                                                    // Every bound position is registered as an output
                                                                                    // with a JDBC type matching its setter, VARCHAR for
                                                                                    // strings and TIMESTAMP for dates. This is what
                                                                                    // allows the reads after execute.
                                                                                    stmt.registerOutParameter(1,Types.VARCHAR);
                                                                                    stmt.registerOutParameter(2,Types.VARCHAR);
                                                                                    stmt.registerOutParameter(3,Types.TIMESTAMP);
                                                                                    stmt.registerOutParameter(4,Types.TIMESTAMP);
                                                                                    stmt.registerOutParameter(5,Types.VARCHAR);
                                                                                    stmt.registerOutParameter(6,Types.TIMESTAMP);
                                                                                    stmt.registerOutParameter(7,Types.TIMESTAMP);
                                                                                    stmt.registerOutParameter(8,Types.VARCHAR);
                                                                                    stmt.registerOutParameter(9,Types.VARCHAR);

                                                                // execute runs the call; any result sets it produces
                                                                // are not read, only the output parameters.
                                                                stmt.execute();
                                                                // A procedure that never assigns parameter 1 leaves
                                                                // it null, so a null return means either no
                                                                // procedure or no error text.
                                                                erro = stmt.getString(1);
                                                                // These setters overwrite the entity in place, so a
                                                                // value the procedure sets to null clears that
                                                                // column in the caller's object.
                                                                entidade.setAluno(stmt.getString(2));
                                                                    // Dates come back through getTimestamp, so the
                                                                    // entity receives java.sql.Timestamp values here,
                                                                    // not the object the caller put in.
                                                                    entidade.setPrazo_final( stmt.getTimestamp(3) );
                                                                    entidade.setDt_fase_curricular( stmt.getTimestamp(4) );
                                                                    entidade.setObservacao(stmt.getString(5));
                                                                    entidade.setDt_protocolo_pesq( stmt.getTimestamp(6) );
                                                                    entidade.setDt_aceite_pesq( stmt.getTimestamp(7) );
                                                                    entidade.setDescricao_pesq(stmt.getString(8));
                                                                    entidade.setMeio_de_divulgacao(stmt.getString(9));
                                                            } catch( SQLException e) {
                                                                // Whatever the error code, the SQLException is
                                                                // rethrown as a TechneApplicationException carrying
                                                                // only its message, and the statement is already
                                                                // closed by then. The original exception is not
                                                                // attached as a cause.
                                                                if(e.getErrorCode() > 50000)
                                                                    throw new TechneApplicationException( e.getMessage() );
                                                                else
                                                                    throw new TechneApplicationException( e.getMessage() );
                                                            }
                                                            // Reached only after a successful execute, so the
                                                            // value is whatever getString(1) returned.
                                                            return erro;
                             }

                                                        /**
                                                         * Calls a_APoI_LY_DADOS_POS with the entity around
                                                         * insertion, if that procedure exists. It binds the
                                                         * same nine positions as executePrI, but only
                                                         * parameter 1 is an output. The entity is passed in
                                                         * and never changed. Returns null when there is no
                                                         * procedure, otherwise the text from parameter 1.
                                                         */
                                                        protected String executePoI(Ly_dados_pos entidade) {
                                                            if( !existeEP( "a_APoI_LY_DADOS_POS") )
                                                                return null;
                                                                Connection conn = getRepositorio().getConnection();
                                                                String erro = "";
                                                            // Same nine-placeholder layout as executePrI, so one
                                                            // procedure signature works for both methods.
                                                            try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DADOS_POS(?,?,?,?,?,?,?,?,?)}")) {
                                                                stmt.setString(1,null);
                                                                                    stmt.setString(2,entidade.getAluno());
                                                                                    stmt.setTimestamp(3, entidade.getPrazo_final()!=null?new java.sql.Timestamp(entidade.getPrazo_final().getTime()):null );
                                                                                    stmt.setTimestamp(4, entidade.getDt_fase_curricular()!=null?new java.sql.Timestamp(entidade.getDt_fase_curricular().getTime()):null );
                                                                                    stmt.setString(5,entidade.getObservacao());
                                                                                    stmt.setTimestamp(6, entidade.getDt_protocolo_pesq()!=null?new java.sql.Timestamp(entidade.getDt_protocolo_pesq().getTime()):null );
                                                                                    stmt.setTimestamp(7, entidade.getDt_aceite_pesq()!=null?new java.sql.Timestamp(entidade.getDt_aceite_pesq().getTime()):null );
                                                                                    stmt.setString(8,entidade.getDescricao_pesq());
                                                                                    stmt.setString(9,entidade.getMeio_de_divulgacao());
                                                                                    // Only the error slot is registered; positions 2 to
                                                                                    // 9 stay input-only, which is why nothing is copied
                                                                                    // back into the entity afterwards.
                                                                                    stmt.registerOutParameter(1,Types.VARCHAR);

                                                                stmt.execute();
                                                                // The returned text is the only result; the entity
                                                                // keeps exactly the values it had when passed in.
                                                                erro = stmt.getString(1);
                                                            } catch( SQLException e) {
                                                                if(e.getErrorCode() > 50000)
                                                                    throw new TechneApplicationException( e.getMessage() );
                                                                else
                                                                    throw new TechneApplicationException( e.getMessage() );
                                                            }
                                                            return erro;
                             }

                                                    /**
                                                     * Calls a_APrU_LY_DADOS_POS for an alteration, if
                                                     * that procedure exists, passing both images of the
                                                     * row. The Java parameter order is new then old, but
                                                     * the call binds the old image first, at positions 2
                                                     * to 9, and the new image at 10 to 17. Only the new
                                                     * image is in-out, and its eight columns are
                                                     * replaced by the procedure's values. Returns null
                                                     * when there is no procedure, otherwise the text
                                                     * from parameter 1.
                                                     */
                                                    protected String executePrU(Ly_dados_pos entidadeNova, Ly_dados_pos entidadeVelha) {
                                                        if( !existeEP( "a_APrU_LY_DADOS_POS") )
                                                            return null;
                                                            Connection conn = getRepositorio().getConnection();
                                                            String erro = "";
                                                        // Seventeen placeholders: the error slot, eight
                                                        // old-column values, then eight new-column values,
                                                        // each group in getDefinicaoColunas order.
                                                        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DADOS_POS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
                                                            // As in the insert calls, the error slot starts null
                                                            // and is filled only by the procedure.
                                                            stmt.setString(1,null);
                                                                                                // Positions 2 to 9 carry entidadeVelha and are never
                                                                                                // registered as outputs, so the old image cannot be
                                                                                                // changed by the call.
                                                                                                stmt.setString(2,entidadeVelha.getAluno());
                                                                                                stmt.setTimestamp(3, entidadeVelha.getPrazo_final()!=null?new java.sql.Timestamp(entidadeVelha.getPrazo_final().getTime()):null );
                                                                                                stmt.setTimestamp(4, entidadeVelha.getDt_fase_curricular()!=null?new java.sql.Timestamp(entidadeVelha.getDt_fase_curricular().getTime()):null );
                                                                                                stmt.setString(5,entidadeVelha.getObservacao());
                                                                                                stmt.setTimestamp(6, entidadeVelha.getDt_protocolo_pesq()!=null?new java.sql.Timestamp(entidadeVelha.getDt_protocolo_pesq().getTime()):null );
                                                                                                stmt.setTimestamp(7, entidadeVelha.getDt_aceite_pesq()!=null?new java.sql.Timestamp(entidadeVelha.getDt_aceite_pesq().getTime()):null );
                                                                                                stmt.setString(8,entidadeVelha.getDescricao_pesq());
                                                                                                stmt.setString(9,entidadeVelha.getMeio_de_divulgacao());
                                                                                                // Positions 10 to 17 carry entidadeNova in the same
                                                                                                // column order; position 10 is aluno, eleven through
                                                                                                // twelve and fourteen through fifteen are dates, and
                                                                                                // the rest are text.
                                                                                                stmt.setString(10,entidadeNova.getAluno());
                                                                                                stmt.setTimestamp(11, entidadeNova.getPrazo_final()!=null?new java.sql.Timestamp(entidadeNova.getPrazo_final().getTime()):null );
                                                                                                stmt.setTimestamp(12, entidadeNova.getDt_fase_curricular()!=null?new java.sql.Timestamp(entidadeNova.getDt_fase_curricular().getTime()):null );
                                                                                                stmt.setString(13,entidadeNova.getObservacao());
                                                                                                stmt.setTimestamp(14, entidadeNova.getDt_protocolo_pesq()!=null?new java.sql.Timestamp(entidadeNova.getDt_protocolo_pesq().getTime()):null );
                                                                                                stmt.setTimestamp(15, entidadeNova.getDt_aceite_pesq()!=null?new java.sql.Timestamp(entidadeNova.getDt_aceite_pesq().getTime()):null );
                                                                                                stmt.setString(16,entidadeNova.getDescricao_pesq());
                                                                                                stmt.setString(17,entidadeNova.getMeio_de_divulgacao());
                                                                                                // Besides the error slot, only positions 10 to 17
                                                                                                // are registered, matching the eight reads below
                                                                                                // that copy values into entidadeNova.
                                                                                                stmt.registerOutParameter(1,Types.VARCHAR);
                                                                                                stmt.registerOutParameter(10,Types.VARCHAR);
                                                                                                stmt.registerOutParameter(11,Types.TIMESTAMP);
                                                                                                stmt.registerOutParameter(12,Types.TIMESTAMP);
                                                                                                stmt.registerOutParameter(13,Types.VARCHAR);
                                                                                                stmt.registerOutParameter(14,Types.TIMESTAMP);
                                                                                                stmt.registerOutParameter(15,Types.TIMESTAMP);
                                                                                                stmt.registerOutParameter(16,Types.VARCHAR);
                                                                                                stmt.registerOutParameter(17,Types.VARCHAR);

                                                            stmt.execute();
                                                            erro = stmt.getString(1);
                                                            // Position 10 maps back to aluno, so a procedure
                                                            // that changes it also changes the key the caller
                                                            // will write with.
                                                            entidadeNova.setAluno(stmt.getString(10));
                                                                entidadeNova.setPrazo_final( stmt.getTimestamp(11) );
                                                                entidadeNova.setDt_fase_curricular( stmt.getTimestamp(12) );
                                                                entidadeNova.setObservacao(stmt.getString(13));
                                                                entidadeNova.setDt_protocolo_pesq( stmt.getTimestamp(14) );
                                                                entidadeNova.setDt_aceite_pesq( stmt.getTimestamp(15) );
                                                                entidadeNova.setDescricao_pesq(stmt.getString(16));
                                                                entidadeNova.setMeio_de_divulgacao(stmt.getString(17));
                                                        } catch( SQLException e) {
                                                            if(e.getErrorCode() > 50000)
                                                                throw new TechneApplicationException( e.getMessage() );
                                                            else
                                                                throw new TechneApplicationException( e.getMessage() );
                                                        }
                                                        return erro;
                             }

                                                    /**
                                                     * Calls a_APoU_LY_DADOS_POS for an alteration, if
                                                     * that procedure exists. It uses the same
                                                     * seventeen-position old-then-new layout as
                                                     * executePrU, but every column is input-only and
                                                     * neither entity is modified. Returns null when
                                                     * there is no procedure, otherwise the text from
                                                     * parameter 1.
                                                     */
                                                    protected String executePoU(Ly_dados_pos entidadeNova, Ly_dados_pos entidadeVelha) {
                                                        if( !existeEP( "a_APoU_LY_DADOS_POS") )
                                                            return null;
                                                            Connection conn = getRepositorio().getConnection();
                                                            String erro = "";
                                                        // The placeholder count and order must match
                                                        // executePrU, since both bind old values at 2 to 9
                                                        // and new values at 10 to 17.
                                                        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DADOS_POS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
                                                            stmt.setString(1,null);
                                                                                                stmt.setString(2,entidadeVelha.getAluno());
                                                                                                stmt.setTimestamp(3, entidadeVelha.getPrazo_final()!=null?new java.sql.Timestamp(entidadeVelha.getPrazo_final().getTime()):null );
                                                                                                stmt.setTimestamp(4, entidadeVelha.getDt_fase_curricular()!=null?new java.sql.Timestamp(entidadeVelha.getDt_fase_curricular().getTime()):null );
                                                                                                stmt.setString(5,entidadeVelha.getObservacao());
                                                                                                stmt.setTimestamp(6, entidadeVelha.getDt_protocolo_pesq()!=null?new java.sql.Timestamp(entidadeVelha.getDt_protocolo_pesq().getTime()):null );
                                                                                                stmt.setTimestamp(7, entidadeVelha.getDt_aceite_pesq()!=null?new java.sql.Timestamp(entidadeVelha.getDt_aceite_pesq().getTime()):null );
                                                                                                stmt.setString(8,entidadeVelha.getDescricao_pesq());
                                                                                                stmt.setString(9,entidadeVelha.getMeio_de_divulgacao());
                                                                                                stmt.setString(10,entidadeNova.getAluno());
                                                                                                stmt.setTimestamp(11, entidadeNova.getPrazo_final()!=null?new java.sql.Timestamp(entidadeNova.getPrazo_final().getTime()):null );
                                                                                                stmt.setTimestamp(12, entidadeNova.getDt_fase_curricular()!=null?new java.sql.Timestamp(entidadeNova.getDt_fase_curricular().getTime()):null );
                                                                                                stmt.setString(13,entidadeNova.getObservacao());
                                                                                                stmt.setTimestamp(14, entidadeNova.getDt_protocolo_pesq()!=null?new java.sql.Timestamp(entidadeNova.getDt_protocolo_pesq().getTime()):null );
                                                                                                stmt.setTimestamp(15, entidadeNova.getDt_aceite_pesq()!=null?new java.sql.Timestamp(entidadeNova.getDt_aceite_pesq().getTime()):null );
                                                                                                stmt.setString(16,entidadeNova.getDescricao_pesq());
                                                                                                stmt.setString(17,entidadeNova.getMeio_de_divulgacao());
                                                                                                // Only the error slot is an output here, so the
                                                                                                // procedure's view of both images is read-only.
                                                                                                stmt.registerOutParameter(1,Types.VARCHAR);

                                                            stmt.execute();
                                                            erro = stmt.getString(1);
                                                        } catch( SQLException e) {
                                                            if(e.getErrorCode() > 50000)
                                                                throw new TechneApplicationException( e.getMessage() );
                                                            else
                                                                throw new TechneApplicationException( e.getMessage() );
                                                        }
                                                        return erro;
                             }

                                                    /**
                                                     * Calls a_APrD_LY_DADOS_POS for a removal, if that
                                                     * procedure exists, with the same nine in-out
                                                     * positions as executePrI. The passed entity,
                                                     * normally the row being removed, has all eight
                                                     * columns overwritten with what the procedure
                                                     * returns. Returns null when there is no procedure,
                                                     * otherwise the text from parameter 1.
                                                     */
                                                    protected String executePrD(Ly_dados_pos entidade) {
                                                        if( !existeEP( "a_APrD_LY_DADOS_POS") )
                                                            return null;
                                                            Connection conn = getRepositorio().getConnection();
                                                            String erro = "";
                                                        // Same nine-placeholder layout as the insertion
                                                        // calls: error slot, then the eight columns.
                                                        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DADOS_POS(?,?,?,?,?,?,?,?,?)}")) {
                                                            stmt.setString(1,null);
                                                                                stmt.setString(2,entidade.getAluno());
                                                                                stmt.setTimestamp(3, entidade.getPrazo_final()!=null?new java.sql.Timestamp(entidade.getPrazo_final().getTime()):null );
                                                                                stmt.setTimestamp(4, entidade.getDt_fase_curricular()!=null?new java.sql.Timestamp(entidade.getDt_fase_curricular().getTime()):null );
                                                                                stmt.setString(5,entidade.getObservacao());
                                                                                stmt.setTimestamp(6, entidade.getDt_protocolo_pesq()!=null?new java.sql.Timestamp(entidade.getDt_protocolo_pesq().getTime()):null );
                                                                                stmt.setTimestamp(7, entidade.getDt_aceite_pesq()!=null?new java.sql.Timestamp(entidade.getDt_aceite_pesq().getTime()):null );
                                                                                stmt.setString(8,entidade.getDescricao_pesq());
                                                                                stmt.setString(9,entidade.getMeio_de_divulgacao());
                                                                                // All nine positions are registered as outputs, so
                                                                                // each value read below is the procedure's final
                                                                                // value for that parameter.
                                                                                stmt.registerOutParameter(1,Types.VARCHAR);
                                                                                stmt.registerOutParameter(2,Types.VARCHAR);
                                                                                stmt.registerOutParameter(3,Types.TIMESTAMP);
                                                                                stmt.registerOutParameter(4,Types.TIMESTAMP);
                                                                                stmt.registerOutParameter(5,Types.VARCHAR);
                                                                                stmt.registerOutParameter(6,Types.TIMESTAMP);
                                                                                stmt.registerOutParameter(7,Types.TIMESTAMP);
                                                                                stmt.registerOutParameter(8,Types.VARCHAR);
                                                                                stmt.registerOutParameter(9,Types.VARCHAR);

                                                            stmt.execute();
                                                            erro = stmt.getString(1);
                                                            // After this block the entity reflects the
                                                            // procedure's outputs, including any column it
                                                            // changed to null.
                                                            entidade.setAluno(stmt.getString(2));
                                                                entidade.setPrazo_final( stmt.getTimestamp(3) );
                                                                entidade.setDt_fase_curricular( stmt.getTimestamp(4) );
                                                                entidade.setObservacao(stmt.getString(5));
                                                                entidade.setDt_protocolo_pesq( stmt.getTimestamp(6) );
                                                                entidade.setDt_aceite_pesq( stmt.getTimestamp(7) );
                                                                entidade.setDescricao_pesq(stmt.getString(8));
                                                                entidade.setMeio_de_divulgacao(stmt.getString(9));
                                                        } catch( SQLException e) {
                                                            if(e.getErrorCode() > 50000)
                                                                throw new TechneApplicationException( e.getMessage() );
                                                            else
                                                                throw new TechneApplicationException( e.getMessage() );
                                                        }
                                                        return erro;
                             }

                                                    /**
                                                     * Calls a_APoD_LY_DADOS_POS for a removal, if that
                                                     * procedure exists, binding the nine positions like
                                                     * executePrD. Only parameter 1 is an output, so the
                                                     * entity is left unchanged. Returns null when there
                                                     * is no procedure, otherwise the text from parameter
                                                     * 1.
                                                     */
                                                    protected String executePoD(Ly_dados_pos entidade) {
                                                        if( !existeEP( "a_APoD_LY_DADOS_POS") )
                                                            return null;
                                                            Connection conn = getRepositorio().getConnection();
                                                            String erro = "";
                                                        // Uses the same nine-placeholder signature as the
                                                        // other single-entity procedures of this table.
                                                        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DADOS_POS(?,?,?,?,?,?,?,?,?)}")) {
                                                            stmt.setString(1,null);
                                                                                stmt.setString(2,entidade.getAluno());
                                                                                stmt.setTimestamp(3, entidade.getPrazo_final()!=null?new java.sql.Timestamp(entidade.getPrazo_final().getTime()):null );
                                                                                stmt.setTimestamp(4, entidade.getDt_fase_curricular()!=null?new java.sql.Timestamp(entidade.getDt_fase_curricular().getTime()):null );
                                                                                stmt.setString(5,entidade.getObservacao());
                                                                                stmt.setTimestamp(6, entidade.getDt_protocolo_pesq()!=null?new java.sql.Timestamp(entidade.getDt_protocolo_pesq().getTime()):null );
                                                                                stmt.setTimestamp(7, entidade.getDt_aceite_pesq()!=null?new java.sql.Timestamp(entidade.getDt_aceite_pesq().getTime()):null );
                                                                                stmt.setString(8,entidade.getDescricao_pesq());
                                                                                stmt.setString(9,entidade.getMeio_de_divulgacao());
                                                                                // Registering only the error slot means the
                                                                                // procedure's changes to columns 2 to 9, if any,
                                                                                // never reach the Java entity.
                                                                                stmt.registerOutParameter(1,Types.VARCHAR);

                                                            stmt.execute();
                                                            erro = stmt.getString(1);
                                                        } catch( SQLException e) {
                                                            if(e.getErrorCode() > 50000)
                                                                throw new TechneApplicationException( e.getMessage() );
                                                            else
                                                                throw new TechneApplicationException( e.getMessage() );
                                                        }
                                                        // Returned only after a successful call; a database
                                                        // failure has already been turned into
                                                        // TechneApplicationException above.
                                                        return erro;
                             }
}
