/*
 * Applies the persistence rules for LY_FORMANDOS rows, held as Ly_formandos entities, on top of
 * the generic ServicoDAO machinery. It describes the table's nine columns, checks required fields
 * and field sizes, checks primary keys against the repository, and checks that the matriculation
 * year and semester match a row in LY_PERIODO_LETIVO. Every failed check throws LyceumException
 * with text resolved through getErrorMessage. Six execute hooks each call a same-named stored
 * procedure when the database has one, using a shared parameter layout: slot 1 for error text,
 * then the columns in definition order. The overridden hooks are invoked by ServicoDAO, which sets
 * their order.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_formandos;

/**
 * Servico para persistencia de Ly_formandos.
 */
public abstract class ServicoFormandosDAOBase extends ServicoDAO<Ly_formandos> {

    /**
     * Names the table the inherited ServicoDAO logic works on; every stored procedure called below
     * carries the same name as its suffix.
     */
    public String getTabela() {
        return "LY_FORMANDOS";
    }

    /**
     * Builds a new list on each call, describing the columns in a fixed order. Each entry holds
     * the column name, a domain type name and a size. The execute methods pass the same fields in
     * this order as procedure parameters 2 to 10, so adding a column means changing both places.
     */
    public List<DataMap> getDefinicaoColunas() {

        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // The three code columns allow 20 characters, the same limit validarTamanhoCampos enforces
        // on aluno, curso and faculdade.
        DataMap aluno = new DataMap();
        aluno.put("nomeColuna", "ALUNO");
        aluno.put("tipoColuna", "T_CODIGO");
        aluno.put("tamanhoColuna", 20);
        listaColunas.add(aluno);

        DataMap curso = new DataMap();
        curso.put("nomeColuna", "CURSO");
        curso.put("tipoColuna", "T_CODIGO");
        curso.put("tamanhoColuna", 20);
        listaColunas.add(curso);

        DataMap faculdade = new DataMap();
        faculdade.put("nomeColuna", "FACULDADE");
        faculdade.put("tipoColuna", "T_CODIGO");
        faculdade.put("tamanhoColuna", 20);
        listaColunas.add(faculdade);

        // Size 7 for MEDIA is the total digit count that validarTamanhoCampos allows after
        // rounding the value to 4 decimal places.
        DataMap media = new DataMap();
        media.put("nomeColuna", "MEDIA");
        media.put("tipoColuna", "T_DECIMAL_PRECISO");
        media.put("tamanhoColuna", 7);
        listaColunas.add(media);

        // Year columns have size 4 and semester columns size 2; validarTamanhoCampos compares
        // these with the length of the value's decimal text.
        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);

        DataMap sem = new DataMap();
        sem.put("nomeColuna", "SEM");
        sem.put("tipoColuna", "T_SEMESTRE2");
        sem.put("tamanhoColuna", 2);
        listaColunas.add(sem);

        DataMap ano_matr = new DataMap();
        ano_matr.put("nomeColuna", "ANO_MATR");
        ano_matr.put("tipoColuna", "T_ANO");
        ano_matr.put("tamanhoColuna", 4);
        listaColunas.add(ano_matr);

        DataMap sem_matr = new DataMap();
        sem_matr.put("nomeColuna", "SEM_MATR");
        sem_matr.put("tipoColuna", "T_SEMESTRE2");
        sem_matr.put("tamanhoColuna", 2);
        listaColunas.add(sem_matr);

        DataMap ano_term = new DataMap();
        ano_term.put("nomeColuna", "ANO_TERM");
        ano_term.put("tipoColuna", "T_ANO");
        ano_term.put("tamanhoColuna", 4);
        listaColunas.add(ano_term);

        return listaColunas;

    }

    /**
     * Resolves a message key to display text. For the keys listed here it first asks
     * MensagemLyceum and falls back to a built-in Portuguese text. Because chave.equals is called
     * first, chave must not be null.
     */
    public String getErrorMessage(String chave) {

        if (chave.equals("lyceum.ly_formandos.cadastro.campo.aluno.nao.informado")) {

            // A lookup that returns the key itself is treated as having no text, so the built-in
            // message below is used instead. Every branch follows this same pattern.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo aluno não informado.";
            }
        } else if (chave.equals("lyceum.ly_formandos.cadastro.tamanho.campo.aluno.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo aluno não permitido.";
            }
        } else if (chave.equals("lyceum.ly_formandos.cadastro.campo.curso.nao.informado")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo curso não informado.";
            }
        } else if (chave.equals("lyceum.ly_formandos.cadastro.tamanho.campo.curso.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo curso não permitido.";
            }
        } else if (chave.equals("lyceum.ly_formandos.cadastro.campo.faculdade.nao.informado")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo faculdade não informado.";
            }
        } else if (chave.equals("lyceum.ly_formandos.cadastro.tamanho.campo.faculdade.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo faculdade não permitido.";
            }
        } else if (chave.equals("lyceum.ly_formandos.cadastro.tamanho.campo.media.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo media não permitido.";
            }
        } else if (chave.equals("lyceum.ly_formandos.cadastro.precisao.campo.media.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Precisão do campo media não permitido.";
            }
        } else if (chave.equals("lyceum.ly_formandos.cadastro.tamanho.campo.ano.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ano não permitido.";
            }
        } else if (chave.equals("lyceum.ly_formandos.cadastro.campo.sem.nao.informado")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo sem não informado.";
            }
        } else if (chave.equals("lyceum.ly_formandos.cadastro.tamanho.campo.sem.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo sem não permitido.";
            }
        } else if (chave.equals("lyceum.ly_formandos.cadastro.tamanho.campo.ano_matr.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ano_matr não permitido.";
            }
        } else if (chave.equals("lyceum.ly_formandos.cadastro.tamanho.campo.sem_matr.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo sem_matr não permitido.";
            }
        } else if (chave.equals("lyceum.ly_formandos.cadastro.tamanho.campo.ano_term.nao.permitido")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ano_term não permitido.";
            }
        } else if (chave.equals("lyceum.ly_formandos.cadastro.formandos.nao.cadastrado")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Formandos não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_formandos.cadastro.formandos.ja.cadastrado")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Formandos já cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_formandos.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.formandos")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe PeriodoLetivo associado a Formandos.";
            }
        } else if (chave.equals("lyceum.ly_formandos.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.formandos")) {

            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe PeriodoLetivo associado a Formandos.";
            }
        } else {
            // Keys not listed above come back unchanged, so the caller gets the key itself as the
            // message text.
            return chave;
        }
    }

    /**
     * Requires aluno, curso, faculdade and sem to be neither null nor empty, as judged by
     * Validacoes.ehNullOuVazio. It throws for the first one missing, in that order. All other
     * columns may stay null.
     */
    protected void validarNull(Ly_formandos entidade, boolean validaIdentity) {

        if (Validacoes.ehNullOuVazio(entidade.getAluno())) { throw new LyceumException(getErrorMessage("lyceum.ly_formandos.cadastro.campo.aluno.nao.informado")); }
        if (Validacoes.ehNullOuVazio(entidade.getCurso())) { throw new LyceumException(getErrorMessage("lyceum.ly_formandos.cadastro.campo.curso.nao.informado")); }
        if (Validacoes.ehNullOuVazio(entidade.getFaculdade())) { throw new LyceumException(getErrorMessage("lyceum.ly_formandos.cadastro.campo.faculdade.nao.informado")); }
        if (Validacoes.ehNullOuVazio(entidade.getSem())) { throw new LyceumException(getErrorMessage("lyceum.ly_formandos.cadastro.campo.sem.nao.informado")); }
    }

    /**
     * Null fields pass here. Each non-null field is compared with its column size, and the first
     * one that is too large throws LyceumException with the matching tamanho key.
     */
    protected void validarTamanhoCampos(Ly_formandos entidade) {
        if (entidade.getAluno() != null) {
            if (entidade.getAluno().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_formandos.cadastro.tamanho.campo.aluno.nao.permitido"));
            }
        }
        if (entidade.getCurso() != null) {
            if (entidade.getCurso().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_formandos.cadastro.tamanho.campo.curso.nao.permitido"));
            }
        }
        if (entidade.getFaculdade() != null) {
            if (entidade.getFaculdade().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_formandos.cadastro.tamanho.campo.faculdade.nao.permitido"));
            }
        }

        // MEDIA is rounded to 4 decimals with HALF_UP, trailing zeros are stripped, and the total
        // digit count must not exceed 7. Example: 123.45678 becomes 123.4568, which has 7 digits
        // and passes. 12345.6789 has 9 digits and throws. 1234.5 becomes 1234.5000 and then
        // 1234.5, which has 5 digits.
        BigDecimal number = entidade.getMedia();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();

            if (number != null) {
                if (number.precision() > 7) {
                    throw new LyceumException(getErrorMessage("lyceum.ly_formandos.cadastro.tamanho.campo.media.nao.permitido"));
                }
            }
        }

        // Length is taken from the number's text, so 2023 ("2023") passes and 12345 fails. A minus
        // sign counts, so -123 has length 4 and passes.
        if (entidade.getAno() != null) {
            if (entidade.getAno().toString().length() > 4) {
                throw new LyceumException(getErrorMessage("lyceum.ly_formandos.cadastro.tamanho.campo.ano.nao.permitido"));
            }
        }
        // The semester text may have at most 2 characters: 12 and -1 pass, while 100 fails with
        // length 3.
        if (entidade.getSem() != null) {
            if (entidade.getSem().toString().length() > 2) {
                throw new LyceumException(getErrorMessage("lyceum.ly_formandos.cadastro.tamanho.campo.sem.nao.permitido"));
            }
        }
        if (entidade.getAno_matr() != null) {
            if (entidade.getAno_matr().toString().length() > 4) {
                throw new LyceumException(getErrorMessage("lyceum.ly_formandos.cadastro.tamanho.campo.ano_matr.nao.permitido"));
            }
        }
        if (entidade.getSem_matr() != null) {
            if (entidade.getSem_matr().toString().length() > 2) {
                throw new LyceumException(getErrorMessage("lyceum.ly_formandos.cadastro.tamanho.campo.sem_matr.nao.permitido"));
            }
        }
        if (entidade.getAno_term() != null) {
            if (entidade.getAno_term().toString().length() > 4) {
                throw new LyceumException(getErrorMessage("lyceum.ly_formandos.cadastro.tamanho.campo.ano_term.nao.permitido"));
            }
        }
    }

    /**
     * Picks which entity to check from the operation. Insertion checks the new entity, removal
     * checks the old one, and alteration checks both, new first. Within each entity the null check
     * runs before the size checks. Any other operation value is not checked.
     */
    @Override
    protected void validarCampos(Ly_formandos entidadeVelha, Ly_formandos entidadeNova, OperacaoDAO operacao) {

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
     * Checks the key against the repository. Removal needs an existing key, alteration needs the
     * new key to exist when one is present, and insertion rejects a key that already exists. The
     * existence lookup uses getRepositorio().existePK with the Ly_formandos class.
     */
    @Override
    protected void validarPrimaryKey(Ly_formandos entidadeVelha, Ly_formandos entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {

            // A null key on removal fails the same way as a key that is not found. The || stops
            // the repository lookup when the key is null.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_formandos.class)) { throw new LyceumException(getErrorMessage("lyceum.ly_formandos.cadastro.formandos.nao.cadastrado")); }

        } else if (operacao == OperacaoDAO.ALTERACAO) {

            // This checks the new entity's key, so an update whose key fields point at a row that
            // does not exist is rejected as not registered. A null key skips the check.
            if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_formandos.class))) { throw new LyceumException(getErrorMessage("lyceum.ly_formandos.cadastro.formandos.nao.cadastrado")); }

        } else if (operacao == OperacaoDAO.INSERCAO) {

            // A null key on insertion passes without any repository lookup.
            if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_formandos.class))) { throw new LyceumException(getErrorMessage("lyceum.ly_formandos.cadastro.formandos.ja.cadastrado")); }

        }
    }

    /**
     * Checks that the matriculation period (ano_matr, sem_matr) of the new entity exists as ANO
     * and PERIODO in LY_PERIODO_LETIVO. This applies only to insertion and alteration; removal and
     * any other operation pass without a query.
     */
    protected void validarForeignKeyFkLyFormandosLyPerio(Ly_formandos entidadeVelha, Ly_formandos entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

            // If either part of the period is null there is nothing to match, so the check is
            // skipped rather than failed.
            if (entidadeNova.getAno_matr() == null || entidadeNova.getSem_matr() == null) { return; }

            // Periodo de matricula inalterado: nada a validar
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (entidadeNova.getAno_matr().equals(entidadeVelha.getAno_matr()) && entidadeNova.getSem_matr().equals(entidadeVelha.getSem_matr())) { return; }
            }

            // The query uses named parameters :ano_matr and :sem_matr, filled from the map below.
            // It only needs to prove that a row exists, so it selects a constant.
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 ");
            query.append(" FROM LY_PERIODO_LETIVO ");
            query.append(" WHERE ");
            query.append(" LY_PERIODO_LETIVO.ANO = :ano_matr ");
            query.append(" AND ");
            query.append(" LY_PERIODO_LETIVO.PERIODO = :sem_matr ");
            Map<String, Object> params = new HashMap<String, Object>();

            params.put("ano_matr", entidadeNova.getAno_matr());
            params.put("sem_matr", entidadeNova.getSem_matr());

            // The message key is built from the operation name. For INSERCAO and ALTERACAO it
            // becomes one of the two period keys in getErrorMessage; for any other name,
            // getErrorMessage would return the built key unchanged.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) { throw new LyceumException(getErrorMessage("lyceum.ly_formandos.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.periodoletivo.associado.a.formandos")); }

        }
    } 

    /**
     * The only foreign key checked for this table is the matriculation period link.
     */
    @Override
    protected void validarForeignKey(Ly_formandos entidadeVelha, Ly_formandos entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyFormandosLyPerio(entidadeVelha, entidadeNova, operacao);
    } 

    /**
     * Calls a_APrI_LY_FORMANDOS with the entity's fields and then copies the values the procedure
     * returns back into the entity. This lets the procedure adjust the row before it is used. It
     * returns the procedure's error text, or null when the procedure does not exist.
     */
    @Override
    protected String executePrI(Ly_formandos entidade) {

        // When the database has no such procedure the hook does nothing, and null is returned in
        // place of an error text.
        if (!existeEP("a_APrI_LY_FORMANDOS")) { return null; }

        // Only the statement is closed, by try-with-resources. The connection belongs to the
        // repository and is left open.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_FORMANDOS(?,?,?,?,?,?,?,?,?,?)}")) {

            // The placeholder count must match the procedure's parameter list: 1 error slot plus
            // the 9 columns, in column order.
            // Parameter 1 only carries the procedure's error text back. It is sent as null and
            // read after execution.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getCurso());
            stmt.setString(4, entidade.getFaculdade());
            stmt.setBigDecimal(5, entidade.getMedia());
            // Year and semester values are sent as BigDecimal built from their short or byte
            // value, and null stays SQL NULL. Example: a year of 2023 is sent as BigDecimal 2023.
            stmt.setBigDecimal(6, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(7, entidade.getSem() != null ? new BigDecimal(entidade.getSem().byteValue()) : null);
            stmt.setBigDecimal(8, entidade.getAno_matr() != null ? new BigDecimal(entidade.getAno_matr().shortValue()) : null);
            stmt.setBigDecimal(9, entidade.getSem_matr() != null ? new BigDecimal(entidade.getSem_matr().byteValue()) : null);
            stmt.setBigDecimal(10, entidade.getAno_term() != null ? new BigDecimal(entidade.getAno_term().shortValue()) : null);
            // Registering every slot as OUT makes them in-out parameters, so the procedure can
            // rewrite any column. The JDBC types used, VARCHAR, DECIMAL and NUMERIC, line up with
            // the setters above.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
            stmt.execute();

            // Slot 1 is read first; whatever text the procedure left there becomes the return
            // value.
            erro = stmt.getString(1);
            entidade.setAluno(stmt.getString(2));
            entidade.setCurso(stmt.getString(3));
            entidade.setFaculdade(stmt.getString(4));
            entidade.setMedia(stmt.getBigDecimal(5));
            // getShort returns 0 for SQL NULL, so getObject is checked first to keep a NULL year
            // as null instead of turning it into 0.
            entidade.setAno(stmt.getObject(6) == null ? null : stmt.getShort(6));
            entidade.setSem(stmt.getByte(7));
            entidade.setAno_matr(stmt.getObject(8) == null ? null : stmt.getShort(8));
            entidade.setSem_matr(stmt.getObject(9) == null ? null : stmt.getByte(9));
            entidade.setAno_term(stmt.getObject(10) == null ? null : stmt.getShort(10));

            // Returns the procedure's error text to the ServicoDAO caller, which decides what to
            // do with it.
            return erro;
        } catch (SQLException e) {
            // Database errors, including ones raised inside the procedure, reach the caller as
            // TechneApplicationException carrying the driver's message text.
            if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
            throw new TechneApplicationException(e.getMessage());

        }
    } 

    /**
     * Calls a_APoI_LY_FORMANDOS with the same ten-slot layout as executePrI. Only slot 1 is
     * registered as OUT, so the entity is sent to the procedure but never changed by it. It
     * returns the procedure's error text, or null when the procedure is absent.
     */
    @Override
    protected String executePoI(Ly_formandos entidade) {

        if (!existeEP("a_APoI_LY_FORMANDOS")) { return null; }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_FORMANDOS(?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getCurso());
            stmt.setString(4, entidade.getFaculdade());
            stmt.setBigDecimal(5, entidade.getMedia());
            stmt.setBigDecimal(6, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(7, entidade.getSem() != null ? new BigDecimal(entidade.getSem().byteValue()) : null);
            stmt.setBigDecimal(8, entidade.getAno_matr() != null ? new BigDecimal(entidade.getAno_matr().shortValue()) : null);
            stmt.setBigDecimal(9, entidade.getSem_matr() != null ? new BigDecimal(entidade.getSem_matr().byteValue()) : null);
            stmt.setBigDecimal(10, entidade.getAno_term() != null ? new BigDecimal(entidade.getAno_term().shortValue()) : null);
            // Only the error slot comes back; the column values are input only.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();

            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
            throw new TechneApplicationException(e.getMessage());

        }
    } 

    /**
     * Calls a_APrU_LY_FORMANDOS with nineteen slots: the error text, then the old row's nine
     * fields, then the new row's nine fields, each group in column definition order. Only the new
     * row's slots come back, and they are copied into entidadeNova. It returns the error text, or
     * null when the procedure is absent.
     */
    @Override
    protected String executePrU(Ly_formandos entidadeNova, Ly_formandos entidadeVelha) {

        if (!existeEP("a_APrU_LY_FORMANDOS")) { return null; }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_FORMANDOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            // Slots 2 to 10 carry the row before the change. They are input only, so entidadeVelha
            // is never modified.
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setString(3, entidadeVelha.getCurso());
            stmt.setString(4, entidadeVelha.getFaculdade());
            stmt.setBigDecimal(5, entidadeVelha.getMedia());
            stmt.setBigDecimal(6, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getSem() != null ? new BigDecimal(entidadeVelha.getSem().byteValue()) : null);
            stmt.setBigDecimal(8, entidadeVelha.getAno_matr() != null ? new BigDecimal(entidadeVelha.getAno_matr().shortValue()) : null);
            stmt.setBigDecimal(9, entidadeVelha.getSem_matr() != null ? new BigDecimal(entidadeVelha.getSem_matr().byteValue()) : null);
            stmt.setBigDecimal(10, entidadeVelha.getAno_term() != null ? new BigDecimal(entidadeVelha.getAno_term().shortValue()) : null);
            // Slots 11 to 19 carry the row after the change, in the same field order as slots 2 to
            // 10.
            stmt.setString(11, entidadeNova.getAluno());
            stmt.setString(12, entidadeNova.getCurso());
            stmt.setString(13, entidadeNova.getFaculdade());
            stmt.setBigDecimal(14, entidadeNova.getMedia());
            stmt.setBigDecimal(15, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
            stmt.setBigDecimal(16, entidadeNova.getSem() != null ? new BigDecimal(entidadeNova.getSem().byteValue()) : null);
            stmt.setBigDecimal(17, entidadeNova.getAno_matr() != null ? new BigDecimal(entidadeNova.getAno_matr().shortValue()) : null);
            stmt.setBigDecimal(18, entidadeNova.getSem_matr() != null ? new BigDecimal(entidadeNova.getSem_matr().byteValue()) : null);
            stmt.setBigDecimal(19, entidadeNova.getAno_term() != null ? new BigDecimal(entidadeNova.getAno_term().shortValue()) : null);
            // Slot 1 and slots 11 to 19 are OUT, so the procedure can return the error text and
            // rewrite the new values.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(18, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
            stmt.execute();

            erro = stmt.getString(1);
            // The new values read back from slots 11 to 19 replace entidadeNova's fields, so later
            // steps work with whatever the procedure decided.
            entidadeNova.setAluno(stmt.getString(11));
            entidadeNova.setCurso(stmt.getString(12));
            entidadeNova.setFaculdade(stmt.getString(13));
            entidadeNova.setMedia(stmt.getBigDecimal(14));
            entidadeNova.setAno(stmt.getObject(15) == null ? null : stmt.getShort(15));
            entidadeNova.setSem(stmt.getByte(16));
            entidadeNova.setAno_matr(stmt.getObject(17) == null ? null : stmt.getShort(17));
            entidadeNova.setSem_matr(stmt.getObject(18) == null ? null : stmt.getByte(18));
            entidadeNova.setAno_term(stmt.getObject(19) == null ? null : stmt.getShort(19));

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
            throw new TechneApplicationException(e.getMessage());

        }
    } 

    /**
     * Calls a_APoU_LY_FORMANDOS with the same nineteen-slot old/new layout as executePrU, but only
     * the error slot is OUT. Neither entity is changed by the call. It returns the error text, or
     * null when the procedure is absent.
     */
    @Override
    protected String executePoU(Ly_formandos entidadeNova, Ly_formandos entidadeVelha) {

        if (!existeEP("a_APoU_LY_FORMANDOS")) { return null; }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_FORMANDOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setString(3, entidadeVelha.getCurso());
            stmt.setString(4, entidadeVelha.getFaculdade());
            stmt.setBigDecimal(5, entidadeVelha.getMedia());
            stmt.setBigDecimal(6, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
            stmt.setBigDecimal(7, entidadeVelha.getSem() != null ? new BigDecimal(entidadeVelha.getSem().byteValue()) : null);
            stmt.setBigDecimal(8, entidadeVelha.getAno_matr() != null ? new BigDecimal(entidadeVelha.getAno_matr().shortValue()) : null);
            stmt.setBigDecimal(9, entidadeVelha.getSem_matr() != null ? new BigDecimal(entidadeVelha.getSem_matr().byteValue()) : null);
            stmt.setBigDecimal(10, entidadeVelha.getAno_term() != null ? new BigDecimal(entidadeVelha.getAno_term().shortValue()) : null);
            stmt.setString(11, entidadeNova.getAluno());
            stmt.setString(12, entidadeNova.getCurso());
            stmt.setString(13, entidadeNova.getFaculdade());
            stmt.setBigDecimal(14, entidadeNova.getMedia());
            stmt.setBigDecimal(15, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
            stmt.setBigDecimal(16, entidadeNova.getSem() != null ? new BigDecimal(entidadeNova.getSem().byteValue()) : null);
            stmt.setBigDecimal(17, entidadeNova.getAno_matr() != null ? new BigDecimal(entidadeNova.getAno_matr().shortValue()) : null);
            stmt.setBigDecimal(18, entidadeNova.getSem_matr() != null ? new BigDecimal(entidadeNova.getSem_matr().byteValue()) : null);
            stmt.setBigDecimal(19, entidadeNova.getAno_term() != null ? new BigDecimal(entidadeNova.getAno_term().shortValue()) : null);
            // Only slot 1 is read back; the old and new row values are input only here.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();

            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
            throw new TechneApplicationException(e.getMessage());

        }
    } 

    /**
     * Calls a_APrD_LY_FORMANDOS with the row being removed, using the ten-slot layout. Every slot
     * is in-out and copied back into the entity, so the procedure can change the values that later
     * steps see. It returns the error text, or null when the procedure is absent.
     */
    @Override
    protected String executePrD(Ly_formandos entidade) {

        if (!existeEP("a_APrD_LY_FORMANDOS")) { return null; }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_FORMANDOS(?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getCurso());
            stmt.setString(4, entidade.getFaculdade());
            stmt.setBigDecimal(5, entidade.getMedia());
            stmt.setBigDecimal(6, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(7, entidade.getSem() != null ? new BigDecimal(entidade.getSem().byteValue()) : null);
            stmt.setBigDecimal(8, entidade.getAno_matr() != null ? new BigDecimal(entidade.getAno_matr().shortValue()) : null);
            stmt.setBigDecimal(9, entidade.getSem_matr() != null ? new BigDecimal(entidade.getSem_matr().byteValue()) : null);
            stmt.setBigDecimal(10, entidade.getAno_term() != null ? new BigDecimal(entidade.getAno_term().shortValue()) : null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
            stmt.execute();

            erro = stmt.getString(1);
            // The values copied back from slots 2 to 10 overwrite the entity's fields, with NULL
            // handling matching executePrI.
            entidade.setAluno(stmt.getString(2));
            entidade.setCurso(stmt.getString(3));
            entidade.setFaculdade(stmt.getString(4));
            entidade.setMedia(stmt.getBigDecimal(5));
            entidade.setAno(stmt.getObject(6) == null ? null : stmt.getShort(6));
            entidade.setSem(stmt.getByte(7));
            entidade.setAno_matr(stmt.getObject(8) == null ? null : stmt.getShort(8));
            entidade.setSem_matr(stmt.getObject(9) == null ? null : stmt.getByte(9));
            entidade.setAno_term(stmt.getObject(10) == null ? null : stmt.getShort(10));

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
            throw new TechneApplicationException(e.getMessage());

        }
    } 

    /**
     * Calls a_APoD_LY_FORMANDOS with the removed row's values in the ten-slot layout. Only the
     * error slot is OUT, so the entity is not changed. It returns the error text, or null when the
     * procedure is absent.
     */
    @Override
    protected String executePoD(Ly_formandos entidade) {

        if (!existeEP("a_APoD_LY_FORMANDOS")) { return null; }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_FORMANDOS(?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setString(3, entidade.getCurso());
            stmt.setString(4, entidade.getFaculdade());
            stmt.setBigDecimal(5, entidade.getMedia());
            stmt.setBigDecimal(6, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
            stmt.setBigDecimal(7, entidade.getSem() != null ? new BigDecimal(entidade.getSem().byteValue()) : null);
            stmt.setBigDecimal(8, entidade.getAno_matr() != null ? new BigDecimal(entidade.getAno_matr().shortValue()) : null);
            stmt.setBigDecimal(9, entidade.getSem_matr() != null ? new BigDecimal(entidade.getSem_matr().byteValue()) : null);
            stmt.setBigDecimal(10, entidade.getAno_term() != null ? new BigDecimal(entidade.getAno_term().shortValue()) : null);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();

            // The text the procedure left in slot 1 is the method's only result.
            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) { throw new TechneApplicationException(e.getMessage()); }
            throw new TechneApplicationException(e.getMessage());

        }
    } 
}
