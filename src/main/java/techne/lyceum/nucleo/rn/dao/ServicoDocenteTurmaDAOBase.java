/*
 * Describes the LY_DOCENTE_TURMA table for the generic ServicoDAO layer and supplies the checks
 * and stored-procedure hooks that layer calls. It lists the nine columns, rejects missing required
 * fields and over-long values, checks the primary key in the repository, and checks for a matching
 * LY_TURMA row. The validarCampos, validarPrimaryKey and validarForeignKey overrides choose the
 * entity to inspect from the OperacaoDAO value, and every failure is a LyceumException whose text
 * comes from getErrorMessage. The six execute methods share one pattern: return null when existeEP
 * reports the procedure absent, otherwise bind the entity fields, call the procedure on the
 * repository connection and return the text of its first parameter. executePrI, executePrU and
 * executePrD also copy the procedure's output values back into the entity they were given.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_docente_turma;

/**
* Classe base mapeada com a tabela Ly_docente_turma
*/
public abstract class ServicoDocenteTurmaDAOBase extends ServicoDAO<Ly_docente_turma> {
    
    /**
     * Returns the fixed table name; the procedure names called by the execute methods end in the
     * same upper-case name.
     */
    public String getTabela(){ return "LY_DOCENTE_TURMA"; }

    /**
     * Builds a new list on every call, with one DataMap per column in table order, each holding
     * nomeColuna, tipoColuna and tamanhoColuna. The tamanhoColuna values match the limits in
     * validarTamanhoCampos for the eight columns checked there, while DATA_CONFIRMACAO, declared
     * with size 23, has no length check.
     */
    public List<DataMap> getDefinicaoColunas(){
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        /**
        * definicao coluna num_func
        */
        DataMap num_func = new DataMap();
        num_func.put("nomeColuna", "NUM_FUNC");
        num_func.put("tipoColuna", "T_NUMFUNC");
        num_func.put("tamanhoColuna", 15);
        listaColunas.add(num_func);

        /**
        * definicao coluna disciplina
        */
        DataMap disciplina = new DataMap();
        disciplina.put("nomeColuna", "DISCIPLINA");
        disciplina.put("tipoColuna", "T_CODIGO");
        disciplina.put("tamanhoColuna", 20);
        listaColunas.add(disciplina);

        /**
        * definicao coluna turma
        */
        DataMap turma = new DataMap();
        turma.put("nomeColuna", "TURMA");
        turma.put("tipoColuna", "T_CODIGO");
        turma.put("tamanhoColuna", 20);
        listaColunas.add(turma);

        /**
        * definicao coluna ano
        */
        DataMap ano = new DataMap();
        // ANO size 4 and PERIODO size 2 are the same character limits that validarTamanhoCampos
        // applies to the printed numbers.
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);

        /**
        * definicao coluna periodo
        */
        DataMap periodo = new DataMap();
        periodo.put("nomeColuna", "PERIODO");
        periodo.put("tipoColuna", "T_SEMESTRE2");
        periodo.put("tamanhoColuna", 2);
        listaColunas.add(periodo);

        /**
        * definicao coluna observacao
        */
        DataMap observacao = new DataMap();
        observacao.put("nomeColuna", "OBSERVACAO");
        observacao.put("tipoColuna", "T_ALFAEXTRALARGE");
        // OBSERVACAO allows up to 2000 characters and is not among the fields validarNull
        // requires.
        observacao.put("tamanhoColuna", 2000);
        listaColunas.add(observacao);

        /**
        * definicao coluna prioridade
        */
        DataMap prioridade = new DataMap();
        prioridade.put("nomeColuna", "PRIORIDADE");
        prioridade.put("tipoColuna", "T_NUMERO_PEQUENO");
        prioridade.put("tamanhoColuna", 3);
        listaColunas.add(prioridade);

        /**
        * definicao coluna tipo_alocacao
        */
        DataMap tipo_alocacao = new DataMap();
        tipo_alocacao.put("nomeColuna", "TIPO_ALOCACAO");
        // TIPO_ALOCACAO is the only column whose tipoColuna is a plain SQL type name rather than a
        // T_ prefixed name.
        tipo_alocacao.put("tipoColuna", "varchar");
        tipo_alocacao.put("tamanhoColuna", 40);
        listaColunas.add(tipo_alocacao);

        /**
        * definicao coluna data_confirmacao
        */
        DataMap data_confirmacao = new DataMap();
        data_confirmacao.put("nomeColuna", "DATA_CONFIRMACAO");
        data_confirmacao.put("tipoColuna", "T_DATA");
        data_confirmacao.put("tamanhoColuna", 23);
        listaColunas.add(data_confirmacao);

        return listaColunas;
    }
    
    /**
     * Turns a message key into display text. For each known key it asks MensagemLyceum for a text
     * and treats a result equal to the key itself as no text, falling back to the Portuguese
     * wording written here. Unknown keys come back unchanged, and a null key throws
     * NullPointerException at the first equals call because chave is the receiver.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_docente_turma.cadastro.campo.num_func.nao.informado")) {
            // On a hit MensagemLyceum.get runs twice, once for this test and once for the value
            // returned on the next line.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo num_func não informado.";
            }
        } else if (chave.equals("lyceum.ly_docente_turma.cadastro.tamanho.campo.num_func.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo num_func não permitido.";
            }
        } else if (chave.equals("lyceum.ly_docente_turma.cadastro.campo.disciplina.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo disciplina não informado.";
            }
        } else if (chave.equals("lyceum.ly_docente_turma.cadastro.tamanho.campo.disciplina.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo disciplina não permitido.";
            }
        } else if (chave.equals("lyceum.ly_docente_turma.cadastro.campo.turma.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo turma não informado.";
            }
        } else if (chave.equals("lyceum.ly_docente_turma.cadastro.tamanho.campo.turma.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo turma não permitido.";
            }
        } else if (chave.equals("lyceum.ly_docente_turma.cadastro.campo.ano.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo ano não informado.";
            }
        } else if (chave.equals("lyceum.ly_docente_turma.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ano não permitido.";
            }
        } else if (chave.equals("lyceum.ly_docente_turma.cadastro.campo.periodo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo periodo não informado.";
            }
        } else if (chave.equals("lyceum.ly_docente_turma.cadastro.tamanho.campo.periodo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo periodo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_docente_turma.cadastro.tamanho.campo.observacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo observacao não permitido.";
            }
        } else if (chave.equals("lyceum.ly_docente_turma.cadastro.tamanho.campo.prioridade.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo prioridade não permitido.";
            }
        } else if (chave.equals("lyceum.ly_docente_turma.cadastro.tamanho.campo.tipo_alocacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo tipo_alocacao não permitido.";
            }
        } else if (chave.equals("lyceum.ly_docente_turma.cadastro.docenteturma.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "DocenteTurma não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_docente_turma.cadastro.docenteturma.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "DocenteTurma já cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_docente_turma.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.docenteturma")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Turma associado a DocenteTurma.";
            }
        } else if (chave.equals("lyceum.ly_docente_turma.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.docenteturma")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Turma associado a DocenteTurma.";
            }
        } else {
            // Any other key, including one built for an operation with no entry above, becomes the
            // exception message as raw key text.
            return chave;
        }
    }

    /**
     * Checks NUM_FUNC, DISCIPLINA, TURMA, ANO and PERIODO in that order and throws on the first
     * one Validacoes.ehNullOuVazio reports as missing, so only the first gap is reported.
     * OBSERVACAO, PRIORIDADE, TIPO_ALOCACAO and DATA_CONFIRMACAO are not checked here and may be
     * null.
     */
    protected void validarNull(Ly_docente_turma entidade, boolean validaIdentity){

        // validar null
        if( Validacoes.ehNullOuVazio(entidade.getNum_func()) ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_turma.cadastro.campo.num_func.nao.informado"));
        }

        // validar null
        if( Validacoes.ehNullOuVazio(entidade.getDisciplina()) ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_turma.cadastro.campo.disciplina.nao.informado"));
        }

        // validar null
        if( Validacoes.ehNullOuVazio(entidade.getTurma()) ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_turma.cadastro.campo.turma.nao.informado"));
        }

        // validar null
        if( Validacoes.ehNullOuVazio(entidade.getAno()) ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_turma.cadastro.campo.ano.nao.informado"));
        }

        // validar null
        if( Validacoes.ehNullOuVazio(entidade.getPeriodo()) ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_turma.cadastro.campo.periodo.nao.informado"));
        }

    }

    /**
     * Compares the printed length of each non-null field with its column size from
     * getDefinicaoColunas and throws on the first field that is too long. Null fields pass here,
     * so they are caught only by validarNull. Numeric fields are measured through toString, so a
     * minus sign counts as one character.
     */
    protected void validarTamanhoCampos(Ly_docente_turma entidade){

            // NUM_FUNC allows 15 characters: 123456789012345 passes, while 1234567890123456, with
            // 16 characters, throws.
            if( entidade.getNum_func() != null && (entidade.getNum_func().toString().length() > 15)  ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_turma.cadastro.tamanho.campo.num_func.nao.permitido"));
            }

            if( entidade.getDisciplina() != null && (entidade.getDisciplina().length() > 20)  ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_turma.cadastro.tamanho.campo.disciplina.nao.permitido"));
            }

            if( entidade.getTurma() != null && (entidade.getTurma().length() > 20)  ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_turma.cadastro.tamanho.campo.turma.nao.permitido"));
            }

            // ANO must print in at most 4 characters: 2024 gives length 4 and passes, while 20245
            // gives length 5 and throws.
            if( entidade.getAno() != null && (entidade.getAno().toString().length() > 4)  ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_turma.cadastro.tamanho.campo.ano.nao.permitido"));
            }

            // PERIODO allows 2 characters: 12 passes and 100, with length 3, throws.
            if( entidade.getPeriodo() != null && (entidade.getPeriodo().toString().length() > 2)  ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_turma.cadastro.tamanho.campo.periodo.nao.permitido"));
            }

            if( entidade.getObservacao() != null && (entidade.getObservacao().length() > 2000)  ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_turma.cadastro.tamanho.campo.observacao.nao.permitido"));
            }

            // PRIORIDADE allows 3 characters: 999 passes and 1000 throws.
            if( entidade.getPrioridade() != null && (entidade.getPrioridade().toString().length() > 3)  ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_turma.cadastro.tamanho.campo.prioridade.nao.permitido"));
            }

            if( entidade.getTipo_alocacao() != null && (entidade.getTipo_alocacao().length() > 40)  ) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_turma.cadastro.tamanho.campo.tipo_alocacao.nao.permitido"));
            }

    }

    /**
     * Picks the entity to check from the operation: the new one for INSERCAO, the old one for
     * REMOCAO, and both for ALTERACAO. Any other operation value checks nothing.
     */
    @Override
    protected void validarCampos(Ly_docente_turma entidadeVelha, Ly_docente_turma entidadeNova, OperacaoDAO operacao) {

        if( operacao == OperacaoDAO.INSERCAO ) {
            // validarNull runs before validarTamanhoCampos, so a missing required field is
            // reported rather than silently passing the null-tolerant length checks.
            validarNull(entidadeNova, false);

            validarTamanhoCampos(entidadeNova);
        } else if( operacao == OperacaoDAO.REMOCAO ) {
            validarNull(entidadeVelha, true);

            validarTamanhoCampos(entidadeVelha);
        }else if ( operacao == OperacaoDAO.ALTERACAO ) {
            // For ALTERACAO the new entity is checked first, so a bad new value is reported before
            // any problem with the stored one.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);

        }
    }

    /**
     * REMOCAO needs the old entity's key to be present and already stored. ALTERACAO needs the new
     * key to exist, and INSERCAO rejects a new key that already exists, but in both cases only
     * when the key is non-null. A null key skips those two checks entirely.
     */
    @Override
    protected void validarPrimaryKey(Ly_docente_turma entidadeVelha, Ly_docente_turma entidadeNova, OperacaoDAO operacao){
        if( operacao == OperacaoDAO.REMOCAO ){
            // The null test is evaluated first, so existePK is never called with a null key, and a
            // null key counts as not registered.
            if( entidadeVelha.getPK()==null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_docente_turma.class) ){
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_turma.cadastro.docenteturma.nao.cadastrado"));
            }
        } else if( operacao == OperacaoDAO.ALTERACAO ){
            // Only the new key is looked up for ALTERACAO; the old entity plays no part here.
            if( entidadeNova.getPK()!=null ){
                if( !getRepositorio().existePK(entidadeNova.getPK(), Ly_docente_turma.class) ){
                    throw new LyceumException(getErrorMessage("lyceum.ly_docente_turma.cadastro.docenteturma.nao.cadastrado"));
                }
            }
        } else if( operacao == OperacaoDAO.INSERCAO ){
            // INSERCAO throws ja.cadastrado only when existePK finds the key, the reverse of the
            // other two branches.
            if( entidadeNova.getPK()!=null ){
                if( getRepositorio().existePK(entidadeNova.getPK(), Ly_docente_turma.class)){
                    throw new LyceumException(getErrorMessage("lyceum.ly_docente_turma.cadastro.docenteturma.ja.cadastrado"));
                }
            }
        }
    }

    /**
     * For INSERCAO and ALTERACAO, requires a LY_TURMA row with the new entity's TURMA, DISCIPLINA,
     * PERIODO and ANO; REMOCAO and other operations are not checked. The lookup is skipped when
     * any of the four values is null. On ALTERACAO it is also skipped when all four equal the old
     * entity's values, so an update that keeps the same class runs no query.
     */
    protected void validarForeignKeyFkLyDocTurmaLyTurma(Ly_docente_turma entidadeVelha, Ly_docente_turma entidadeNova,
            OperacaoDAO operacao) {
        if ( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO ) {
            if (entidadeNova.getTurma() == null || entidadeNova.getDisciplina() == null
                    || entidadeNova.getPeriodo() == null || entidadeNova.getAno() == null) {
                return; // se qualquer campo da foreign key não estiver preenchido, então não valida a regra.
            } else if ( operacao == OperacaoDAO.ALTERACAO ) {
                // equals is called on the new values, which the branch above has already shown to
                // be non-null; a null old value just makes the comparison false, so the check
                // still runs.
                if (entidadeNova.getTurma().equals(entidadeVelha.getTurma())
                        && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())
                        && entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo())
                        && entidadeNova.getAno().equals(entidadeVelha.getAno())) {
                    return; // se a alteração não possui um campo relacionado a FK, então a regra não será validada.
                }
            }

            // This table's PERIODO is matched against the SEMESTRE column of LY_TURMA, and
            // DISTINCT 1 only has to show that at least one row exists.
            String query = " SELECT DISTINCT 1 "+
                           "FROM LY_TURMA "+
                           "WHERE  LY_TURMA.TURMA = :turma "+
                           " AND  LY_TURMA.DISCIPLINA = :disciplina "+
                           " AND  LY_TURMA.SEMESTRE = :periodo "+
                           " AND  LY_TURMA.ANO = :ano ";

            // The map keys must match the :turma, :disciplina, :periodo and :ano placeholders in
            // the query text.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turma", entidadeNova.getTurma());
            params.put("disciplina", entidadeNova.getDisciplina());
            params.put("periodo", entidadeNova.getPeriodo());
            params.put("ano", entidadeNova.getAno());

            // The error key is assembled from the lowercased operation text. When operacao prints
            // as ALTERACAO this gives the alteracao.nao.permitida key, which getErrorMessage
            // resolves to its fallback text if MensagemLyceum has none.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        "lyceum.ly_docente_turma.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.turma.associado.a.docenteturma"));
            }
        }
    }
    /**
     * The table has one foreign-key check, to LY_TURMA, and this hook passes its three arguments
     * straight to it.
     */
    @Override
    protected void validarForeignKey(Ly_docente_turma entidadeVelha, Ly_docente_turma entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyDocTurmaLyTurma(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Calls a_APrI_LY_DOCENTE_TURMA with ten parameters: position 1 carries the returned message
     * and positions 2 to 10 carry the entity fields in column order. All ten are registered as
     * outputs, and after the call every field of the entity is overwritten with what the procedure
     * returned.
     */
    @Override
    protected String executePrI(Ly_docente_turma entidade) {

               // The existence check comes before the connection is fetched, so nothing else is
               // done when the procedure is absent.
               if( !existeEP("a_APrI_LY_DOCENTE_TURMA") ){ return null; }

               // The connection comes from the repository and is not closed here; only the
               // statement is closed, by the try-with-resources block.
               java.sql.Connection conn = getRepositorio().getConnection();

               String erro="";
            // The call string has one placeholder per parameter, so its count of ten must match
            // the procedure's parameter list.
            try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOCENTE_TURMA(?,?,?,?,?,?,?,?,?,?)}")){

            // Position 1 is sent as null and comes back as the procedure's message, which becomes
            // the return value.
            stmt.setString(1, null);

            // Numbers are sent as BigDecimal, built from longValue for NUM_FUNC, shortValue for
            // ANO and PRIORIDADE, and byteValue for PERIODO; a null field is sent as SQL NULL.
            stmt.setBigDecimal(2, entidade.getNum_func() != null ? new java.math.BigDecimal(entidade.getNum_func().longValue()) : null);

            stmt.setString(3, entidade.getDisciplina());

            stmt.setString(4, entidade.getTurma());

            stmt.setBigDecimal(5, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno().shortValue()) : null);

            stmt.setBigDecimal(6, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade.getPeriodo().byteValue()) : null);

            stmt.setString(7, entidade.getObservacao());

            stmt.setBigDecimal(8, entidade.getPrioridade() != null ? new java.math.BigDecimal(entidade.getPrioridade().shortValue()) : null);

            stmt.setString(9, entidade.getTipo_alocacao());

            // The date is sent as a Timestamp built from its milliseconds, so the time of day is
            // kept.
            stmt.setTimestamp(10, entidade.getData_confirmacao() != null ? new java.sql.Timestamp(entidade.getData_confirmacao().getTime()) : null);

            // Each position is both bound and registered, which makes it an INOUT parameter in
            // JDBC; the registered SQL types follow the BigDecimal, String and Timestamp values
            // bound above.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);

            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);

            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);

            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(8, java.sql.Types.NUMERIC);

            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);

            // Output values can be read only after execute returns.
            stmt.execute();


            erro = stmt.getString(1);

            // getString is tested first because the JDBC getLong, getShort and getByte methods
            // return 0 for SQL NULL; without this test a NULL output would be stored as 0 instead
            // of null.
            entidade.setNum_func(stmt.getString(2) != null ? stmt.getLong(2) : null);

            entidade.setDisciplina( stmt.getString(3));

            entidade.setTurma( stmt.getString(4));

            entidade.setAno(stmt.getString(5) != null ? stmt.getShort(5) : null);

            entidade.setPeriodo(stmt.getString(6) != null ? stmt.getByte(6) : null);

            entidade.setObservacao( stmt.getString(7));

            entidade.setPrioridade(stmt.getString(8) != null ? stmt.getShort(8) : null);

            entidade.setTipo_alocacao( stmt.getString(9));

            // getTimestamp already gives null for SQL NULL, so this field needs no guard.
            entidade.setData_confirmacao(stmt.getTimestamp(10));


            } catch (java.sql.SQLException e) {
                // Every SQLException, whatever its error code, is rethrown as
                // TechneApplicationException carrying its message text.
                if (e.getErrorCode() > 50000) {
                        throw new TechneApplicationException(e.getMessage());
                } else {
                        throw new TechneApplicationException(e.getMessage());
                }
            }

            // Returns the text read from position 1, which is null when the procedure leaves SQL
            // NULL there.
            return erro;
     }

     /**
      * Binds the same ten parameters as executePrI, but for a_APoI_LY_DOCENTE_TURMA. Only position
      * 1 is registered as output, so the entity is left unchanged. Returns the procedure's
      * message, or null when existeEP reports the procedure absent.
      */
     @Override
     protected String executePoI(Ly_docente_turma entidade) {

               if( !existeEP("a_APoI_LY_DOCENTE_TURMA") ){ return null; }

               java.sql.Connection conn = getRepositorio().getConnection();

               String erro="";
            try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOCENTE_TURMA(?,?,?,?,?,?,?,?,?,?)}")){

            stmt.setString(1, null);

            stmt.setBigDecimal(2, entidade.getNum_func() != null ? new java.math.BigDecimal(entidade.getNum_func().longValue()) : null);

            stmt.setString(3, entidade.getDisciplina());

            stmt.setString(4, entidade.getTurma());

            stmt.setBigDecimal(5, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno().shortValue()) : null);

            stmt.setBigDecimal(6, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade.getPeriodo().byteValue()) : null);

            stmt.setString(7, entidade.getObservacao());

            stmt.setBigDecimal(8, entidade.getPrioridade() != null ? new java.math.BigDecimal(entidade.getPrioridade().shortValue()) : null);

            stmt.setString(9, entidade.getTipo_alocacao());

            stmt.setTimestamp(10, entidade.getData_confirmacao() != null ? new java.sql.Timestamp(entidade.getData_confirmacao().getTime()) : null);

            // Positions 2 to 10 are inputs only in this call, so nothing but the message is read
            // back.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();


            erro = stmt.getString(1);


            } catch (java.sql.SQLException e) {
                if (e.getErrorCode() > 50000) {
                        throw new TechneApplicationException(e.getMessage());
                } else {
                        throw new TechneApplicationException(e.getMessage());
                }
            }

            return erro;
     }

    /**
     * Calls a_APrU_LY_DOCENTE_TURMA with nineteen parameters: the message in 1, the old entity's
     * nine fields in 2 to 10 as inputs only, and the new entity's nine fields in 11 to 19.
     * Positions 11 to 19 are also outputs, and their returned values replace the fields of
     * entidadeNova, while entidadeVelha is never modified. The method takes the new entity first,
     * but the binding puts the old entity first.
     */
    @Override
    protected String executePrU(Ly_docente_turma entidadeNova, Ly_docente_turma entidadeVelha) {

               if( !existeEP("a_APrU_LY_DOCENTE_TURMA") ){ return null; }

               java.sql.Connection conn = getRepositorio().getConnection();

               String erro="";
            try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOCENTE_TURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){

            stmt.setString(1, null);

            stmt.setBigDecimal(2, entidadeVelha.getNum_func() != null ? new java.math.BigDecimal(entidadeVelha.getNum_func().longValue()) : null);

            stmt.setString(3, entidadeVelha.getDisciplina());

            stmt.setString(4, entidadeVelha.getTurma());

            stmt.setBigDecimal(5, entidadeVelha.getAno() != null ? new java.math.BigDecimal(entidadeVelha.getAno().shortValue()) : null);

            stmt.setBigDecimal(6, entidadeVelha.getPeriodo() != null ? new java.math.BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);

            stmt.setString(7, entidadeVelha.getObservacao());

            stmt.setBigDecimal(8, entidadeVelha.getPrioridade() != null ? new java.math.BigDecimal(entidadeVelha.getPrioridade().shortValue()) : null);

            stmt.setString(9, entidadeVelha.getTipo_alocacao());

            stmt.setTimestamp(10, entidadeVelha.getData_confirmacao() != null ? new java.sql.Timestamp(entidadeVelha.getData_confirmacao().getTime()) : null);

            // New fields sit nine positions after their old counterparts: ANO, for example, is
            // position 5 for the old entity and 14 for the new one.
            stmt.setBigDecimal(11, entidadeNova.getNum_func() != null ? new java.math.BigDecimal(entidadeNova.getNum_func().longValue()) : null);

            stmt.setString(12, entidadeNova.getDisciplina());

            stmt.setString(13, entidadeNova.getTurma());

            stmt.setBigDecimal(14, entidadeNova.getAno() != null ? new java.math.BigDecimal(entidadeNova.getAno().shortValue()) : null);

            stmt.setBigDecimal(15, entidadeNova.getPeriodo() != null ? new java.math.BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);

            stmt.setString(16, entidadeNova.getObservacao());

            stmt.setBigDecimal(17, entidadeNova.getPrioridade() != null ? new java.math.BigDecimal(entidadeNova.getPrioridade().shortValue()) : null);

            stmt.setString(18, entidadeNova.getTipo_alocacao());

            stmt.setTimestamp(19, entidadeNova.getData_confirmacao() != null ? new java.sql.Timestamp(entidadeNova.getData_confirmacao().getTime()) : null);

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            // Only positions 1 and 11 to 19 are registered, so positions 2 to 10 stay plain
            // inputs.
            stmt.registerOutParameter(11, java.sql.Types.NUMERIC);

            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(14, java.sql.Types.NUMERIC);

            stmt.registerOutParameter(15, java.sql.Types.NUMERIC);

            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(17, java.sql.Types.NUMERIC);

            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(19, java.sql.Types.TIMESTAMP);

            stmt.execute();


            erro = stmt.getString(1);

            // Uses the same SQL NULL guard as executePrI, applied to positions 11 to 19.
            entidadeNova.setNum_func(stmt.getString(11) != null ? stmt.getLong(11) : null);

            entidadeNova.setDisciplina( stmt.getString(12));

            entidadeNova.setTurma( stmt.getString(13));

            entidadeNova.setAno(stmt.getString(14) != null ? stmt.getShort(14) : null);

            entidadeNova.setPeriodo(stmt.getString(15) != null ? stmt.getByte(15) : null);

            entidadeNova.setObservacao( stmt.getString(16));

            entidadeNova.setPrioridade(stmt.getString(17) != null ? stmt.getShort(17) : null);

            entidadeNova.setTipo_alocacao( stmt.getString(18));

            entidadeNova.setData_confirmacao(stmt.getTimestamp(19));


            } catch (java.sql.SQLException e) {
                if (e.getErrorCode() > 50000) {
                        throw new TechneApplicationException(e.getMessage());
                } else {
                        throw new TechneApplicationException(e.getMessage());
                }
            }

            return erro;
     }

     /**
      * Binds the same nineteen parameters as executePrU, but for a_APoU_LY_DOCENTE_TURMA, and
      * reads back only the message in position 1, so neither entity is changed.
      */
     @Override
     protected String executePoU(Ly_docente_turma entidadeNova, Ly_docente_turma entidadeVelha) {

               if( !existeEP("a_APoU_LY_DOCENTE_TURMA") ){ return null; }

               java.sql.Connection conn = getRepositorio().getConnection();

               String erro="";
            try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOCENTE_TURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){

            stmt.setString(1, null);

            stmt.setBigDecimal(2, entidadeVelha.getNum_func() != null ? new java.math.BigDecimal(entidadeVelha.getNum_func().longValue()) : null);

            stmt.setString(3, entidadeVelha.getDisciplina());

            stmt.setString(4, entidadeVelha.getTurma());

            stmt.setBigDecimal(5, entidadeVelha.getAno() != null ? new java.math.BigDecimal(entidadeVelha.getAno().shortValue()) : null);

            stmt.setBigDecimal(6, entidadeVelha.getPeriodo() != null ? new java.math.BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null);

            stmt.setString(7, entidadeVelha.getObservacao());

            stmt.setBigDecimal(8, entidadeVelha.getPrioridade() != null ? new java.math.BigDecimal(entidadeVelha.getPrioridade().shortValue()) : null);

            stmt.setString(9, entidadeVelha.getTipo_alocacao());

            stmt.setTimestamp(10, entidadeVelha.getData_confirmacao() != null ? new java.sql.Timestamp(entidadeVelha.getData_confirmacao().getTime()) : null);

            stmt.setBigDecimal(11, entidadeNova.getNum_func() != null ? new java.math.BigDecimal(entidadeNova.getNum_func().longValue()) : null);

            stmt.setString(12, entidadeNova.getDisciplina());

            stmt.setString(13, entidadeNova.getTurma());

            stmt.setBigDecimal(14, entidadeNova.getAno() != null ? new java.math.BigDecimal(entidadeNova.getAno().shortValue()) : null);

            stmt.setBigDecimal(15, entidadeNova.getPeriodo() != null ? new java.math.BigDecimal(entidadeNova.getPeriodo().byteValue()) : null);

            stmt.setString(16, entidadeNova.getObservacao());

            stmt.setBigDecimal(17, entidadeNova.getPrioridade() != null ? new java.math.BigDecimal(entidadeNova.getPrioridade().shortValue()) : null);

            stmt.setString(18, entidadeNova.getTipo_alocacao());

            stmt.setTimestamp(19, entidadeNova.getData_confirmacao() != null ? new java.sql.Timestamp(entidadeNova.getData_confirmacao().getTime()) : null);

            // Positions 2 to 19 are inputs only in this call.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();


            erro = stmt.getString(1);


            } catch (java.sql.SQLException e) {
                if (e.getErrorCode() > 50000) {
                        throw new TechneApplicationException(e.getMessage());
                } else {
                        throw new TechneApplicationException(e.getMessage());
                }
            }

            return erro;
     }

    /**
     * Uses the same ten-parameter layout and read-back as executePrI, but for
     * a_APrD_LY_DOCENTE_TURMA, so the entity passed in is overwritten with the procedure's outputs
     * for positions 2 to 10.
     */
    @Override
    protected String executePrD(Ly_docente_turma entidade) {

               if( !existeEP("a_APrD_LY_DOCENTE_TURMA") ){ return null; }

               java.sql.Connection conn = getRepositorio().getConnection();

               String erro="";
            try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOCENTE_TURMA(?,?,?,?,?,?,?,?,?,?)}")){

            stmt.setString(1, null);

            stmt.setBigDecimal(2, entidade.getNum_func() != null ? new java.math.BigDecimal(entidade.getNum_func().longValue()) : null);

            stmt.setString(3, entidade.getDisciplina());

            stmt.setString(4, entidade.getTurma());

            stmt.setBigDecimal(5, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno().shortValue()) : null);

            stmt.setBigDecimal(6, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade.getPeriodo().byteValue()) : null);

            stmt.setString(7, entidade.getObservacao());

            stmt.setBigDecimal(8, entidade.getPrioridade() != null ? new java.math.BigDecimal(entidade.getPrioridade().shortValue()) : null);

            stmt.setString(9, entidade.getTipo_alocacao());

            stmt.setTimestamp(10, entidade.getData_confirmacao() != null ? new java.sql.Timestamp(entidade.getData_confirmacao().getTime()) : null);

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);

            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);

            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);

            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(8, java.sql.Types.NUMERIC);

            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);

            stmt.execute();


            erro = stmt.getString(1);

            // Guarded by getString for the same reason as in executePrI: the numeric getters turn
            // SQL NULL into 0.
            entidade.setNum_func(stmt.getString(2) != null ? stmt.getLong(2) : null);

            entidade.setDisciplina( stmt.getString(3));

            entidade.setTurma( stmt.getString(4));

            entidade.setAno(stmt.getString(5) != null ? stmt.getShort(5) : null);

            entidade.setPeriodo(stmt.getString(6) != null ? stmt.getByte(6) : null);

            entidade.setObservacao( stmt.getString(7));

            entidade.setPrioridade(stmt.getString(8) != null ? stmt.getShort(8) : null);

            entidade.setTipo_alocacao( stmt.getString(9));

            entidade.setData_confirmacao(stmt.getTimestamp(10));


            } catch (java.sql.SQLException e) {
                if (e.getErrorCode() > 50000) {
                        throw new TechneApplicationException(e.getMessage());
                } else {
                        throw new TechneApplicationException(e.getMessage());
                }
            }

            return erro;
     }

     /**
      * Binds the same ten parameters as executePrD, but for a_APoD_LY_DOCENTE_TURMA, with only
      * position 1 read back, so the entity is not changed.
      */
     @Override
     protected String executePoD(Ly_docente_turma entidade) {

               if( !existeEP("a_APoD_LY_DOCENTE_TURMA") ){ return null; }

               java.sql.Connection conn = getRepositorio().getConnection();

               String erro="";
            try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOCENTE_TURMA(?,?,?,?,?,?,?,?,?,?)}")){

            stmt.setString(1, null);

            stmt.setBigDecimal(2, entidade.getNum_func() != null ? new java.math.BigDecimal(entidade.getNum_func().longValue()) : null);

            stmt.setString(3, entidade.getDisciplina());

            stmt.setString(4, entidade.getTurma());

            stmt.setBigDecimal(5, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno().shortValue()) : null);

            stmt.setBigDecimal(6, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade.getPeriodo().byteValue()) : null);

            stmt.setString(7, entidade.getObservacao());

            stmt.setBigDecimal(8, entidade.getPrioridade() != null ? new java.math.BigDecimal(entidade.getPrioridade().shortValue()) : null);

            stmt.setString(9, entidade.getTipo_alocacao());

            stmt.setTimestamp(10, entidade.getData_confirmacao() != null ? new java.sql.Timestamp(entidade.getData_confirmacao().getTime()) : null);

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();


            // The message is the only value read back, and it is returned as is for the ServicoDAO
            // caller to act on.
            erro = stmt.getString(1);


            } catch (java.sql.SQLException e) {
                if (e.getErrorCode() > 50000) {
                        throw new TechneApplicationException(e.getMessage());
                } else {
                        throw new TechneApplicationException(e.getMessage());
                }
            }

            return erro;
     }

}
