/*
 * Validates and writes rows of LY_CURRICULO_CONTRATO for the ServicoDAO framework, and supplies
 * the table name, column metadata and error texts that framework uses. Validation runs in layers:
 * validarCampos checks required fields and lengths, validarPrimaryKey checks that the key exists,
 * and validarForeignKey looks up LY_CONTRATO and LY_SERIE. Each check throws LyceumException on
 * the first failure, with text from getErrorMessage. Six execute methods call optional stored
 * procedures named after the table and return None-like null when existeEP reports the procedure
 * absent. When a procedure runs, they pass the entity fields as parameters and return the message
 * from parameter 1. Some of them also copy the returned values back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_curriculo_contrato;

/**
 * Abstract base that binds ServicoDAO to Ly_curriculo_contrato. The size limits in
 * validarTamanhoCampos repeat the tamanhoColuna values from getDefinicaoColunas, so a change to a
 * column size must be made in both places.
 */
public abstract class ServicoCurriculoContratoDAOBase extends ServicoDAO<Ly_curriculo_contrato> {

    /**
     * Name of the mapped table; it matches the suffix of every stored procedure name called in
     * this class.
     */
    public String getTabela() {
        return "LY_CURRICULO_CONTRATO";
    }

    /**
     * Builds a new list of column descriptors on each call, one DataMap per column with the keys
     * nomeColuna, tipoColuna and tamanhoColuna. The order is CHAVE, TURNO, CURSO, CURRICULO,
     * SERIE, CONTRATO, UNIDADE_FISICA, PROUNI. Because the list is new each time, a caller may
     * change it without affecting later calls.
     */
    public List<DataMap> getDefinicaoColunas() {

        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // CHAVE is numeric with 10 positions, the same limit validarTamanhoCampos applies to the
        // decimal text of getChave.
        DataMap chave = new DataMap();
        chave.put("nomeColuna", "CHAVE");
        chave.put("tipoColuna", "T_NUMERO");
        chave.put("tamanhoColuna", 10);
        listaColunas.add(chave);

        DataMap turno = new DataMap();
        turno.put("nomeColuna", "TURNO");
        turno.put("tipoColuna", "T_CODIGO");
        turno.put("tamanhoColuna", 20);
        listaColunas.add(turno);

        DataMap curso = new DataMap();
        curso.put("nomeColuna", "CURSO");
        curso.put("tipoColuna", "T_CODIGO");
        curso.put("tamanhoColuna", 20);
        listaColunas.add(curso);

        DataMap curriculo = new DataMap();
        curriculo.put("nomeColuna", "CURRICULO");
        curriculo.put("tipoColuna", "T_CODIGO");
        curriculo.put("tamanhoColuna", 20);
        listaColunas.add(curriculo);

        // SERIE is a small number limited to 3 positions, so 999 fits and 1000 is rejected by
        // validarTamanhoCampos.
        DataMap serie = new DataMap();
        serie.put("nomeColuna", "SERIE");
        serie.put("tipoColuna", "T_NUMERO_PEQUENO");
        serie.put("tamanhoColuna", 3);
        listaColunas.add(serie);

        DataMap contrato = new DataMap();
        contrato.put("nomeColuna", "CONTRATO");
        contrato.put("tipoColuna", "T_CODIGO");
        contrato.put("tamanhoColuna", 20);
        listaColunas.add(contrato);

        // UNIDADE_FISICA is declared with size 20, and validarTamanhoCampos enforces that size,
        // but validarNull never requires a value.
        DataMap unidade_fisica = new DataMap();
        unidade_fisica.put("nomeColuna", "UNIDADE_FISICA");
        unidade_fisica.put("tipoColuna", "T_CODIGO");
        unidade_fisica.put("tamanhoColuna", 20);
        listaColunas.add(unidade_fisica);

        // PROUNI has type T_SIMNAO and one position; validarTamanhoCampos checks only its length,
        // not which character it holds.
        DataMap prouni = new DataMap();
        prouni.put("nomeColuna", "PROUNI");
        prouni.put("tipoColuna", "T_SIMNAO");
        prouni.put("tamanhoColuna", 1);
        listaColunas.add(prouni);

        return listaColunas;
    }

    /**
     * Maps a message key to display text. For each recognized key it asks MensagemLyceum for a
     * translation and uses it when the result differs from the key; otherwise it returns the
     * Portuguese text written in that branch. An unrecognized key is returned unchanged, so a
     * misspelled key surfaces as the raw key string. The argument must not be null, because equals
     * is called on it.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_curriculo_contrato.cadastro.campo.chave.nao.informado")) {
            // A lookup that returns the key itself is treated as "no translation available". Every
            // branch below repeats this test and calls MensagemLyceum.get a second time when a
            // translation exists.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo chave não informado.";
            }
        } else if (chave.equals("lyceum.ly_curriculo_contrato.cadastro.tamanho.campo.chave.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo chave não permitido.";
            }
        } else if (chave.equals("lyceum.ly_curriculo_contrato.cadastro.campo.turno.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo turno não informado.";
            }
        } else if (chave.equals("lyceum.ly_curriculo_contrato.cadastro.tamanho.campo.turno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo turno não permitido.";
            }
        } else if (chave.equals("lyceum.ly_curriculo_contrato.cadastro.campo.curso.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo curso não informado.";
            }
        } else if (chave.equals("lyceum.ly_curriculo_contrato.cadastro.tamanho.campo.curso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo curso não permitido.";
            }
        } else if (chave.equals("lyceum.ly_curriculo_contrato.cadastro.campo.curriculo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo curriculo não informado.";
            }
        } else if (chave.equals("lyceum.ly_curriculo_contrato.cadastro.tamanho.campo.curriculo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo curriculo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_curriculo_contrato.cadastro.campo.serie.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo serie não informado.";
            }
        } else if (chave.equals("lyceum.ly_curriculo_contrato.cadastro.tamanho.campo.serie.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo serie não permitido.";
            }
        } else if (chave.equals("lyceum.ly_curriculo_contrato.cadastro.campo.contrato.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo contrato não informado.";
            }
        } else if (chave.equals("lyceum.ly_curriculo_contrato.cadastro.tamanho.campo.contrato.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo contrato não permitido.";
            }
        } else if (chave.equals("lyceum.ly_curriculo_contrato.cadastro.tamanho.campo.unidade_fisica.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo unidade_fisica não permitido.";
            }
        } else if (chave.equals("lyceum.ly_curriculo_contrato.cadastro.tamanho.campo.prouni.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo prouni não permitido.";
            }
        } else if (chave.equals("lyceum.ly_curriculo_contrato.cadastro.curriculocontrato.nao.cadastrado")) {
            // Used by validarPrimaryKey when the key to remove or alter is not found in the
            // repository.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "CurriculoContrato não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_curriculo_contrato.cadastro.curriculocontrato.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "CurriculoContrato já cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_curriculo_contrato.cadastro.insercao.nao.permitida.nao.existe.contrato.associado.a.curriculocontrato")) {
            // This key and the three after it are reached through keys built at run time in the
            // foreign key validators, which put the lowercased operation name between "cadastro."
            // and ".nao.permitida".
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Contrato associado a CurriculoContrato.";
            }
        } else if (chave.equals("lyceum.ly_curriculo_contrato.cadastro.alteracao.nao.permitida.nao.existe.contrato.associado.a.curriculocontrato")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Contrato associado a CurriculoContrato.";
            }
        } else if (chave.equals("lyceum.ly_curriculo_contrato.cadastro.insercao.nao.permitida.nao.existe.serie.associado.a.curriculocontrato")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Serie associado a CurriculoContrato.";
            }
        } else if (chave.equals("lyceum.ly_curriculo_contrato.cadastro.alteracao.nao.permitida.nao.existe.serie.associado.a.curriculocontrato")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Serie associado a CurriculoContrato.";
            }
        } else {
            // Fallback for any other key, including keys built for operations whose lowercased
            // name is neither insercao nor alteracao.
            return chave;
        }
    }

    /**
     * Checks required fields in a fixed order and throws on the first one that
     * Validacoes.ehNullOuVazio flags, so each call reports a single message. CHAVE is required
     * only when validaIdentity is true; validarCampos passes true for removal and alteration and
     * false for insertion. UNIDADE_FISICA and PROUNI are not checked here and may be absent.
     */
    protected void validarNull(Ly_curriculo_contrato entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity) {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_contrato.cadastro.campo.chave.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getTurno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_contrato.cadastro.campo.turno.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_contrato.cadastro.campo.curso.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getCurriculo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_contrato.cadastro.campo.curriculo.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getSerie())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_contrato.cadastro.campo.serie.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getContrato())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_contrato.cadastro.campo.contrato.nao.informado"));
        }

    }

    /**
     * Rejects values longer than the column sizes from getDefinicaoColunas. Null fields pass,
     * since emptiness is left to validarNull. Numeric fields are measured by the length of their
     * toString text, so a minus sign counts: a serie of -99 has three characters and passes, while
     * 1000 has four and fails.
     */
    protected void validarTamanhoCampos(Ly_curriculo_contrato entidade) {
        // Example: a chave of 9999999999 has 10 characters and passes; 12345678901 has 11 and
        // throws.
        if (entidade.getChave() != null && entidade.getChave().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_contrato.cadastro.tamanho.campo.chave.nao.permitido"));
        }

        if (entidade.getTurno() != null && entidade.getTurno().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_contrato.cadastro.tamanho.campo.turno.nao.permitido"));
        }

        if (entidade.getCurso() != null && entidade.getCurso().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_contrato.cadastro.tamanho.campo.curso.nao.permitido"));
        }

        if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_contrato.cadastro.tamanho.campo.curriculo.nao.permitido"));
        }

        if (entidade.getSerie() != null && entidade.getSerie().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_contrato.cadastro.tamanho.campo.serie.nao.permitido"));
        }

        if (entidade.getContrato() != null && entidade.getContrato().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_contrato.cadastro.tamanho.campo.contrato.nao.permitido"));
        }

        if (entidade.getUnidade_fisica() != null && entidade.getUnidade_fisica().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_contrato.cadastro.tamanho.campo.unidade_fisica.nao.permitido"));
        }

        if (entidade.getProuni() != null && entidade.getProuni().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_contrato.cadastro.tamanho.campo.prouni.nao.permitido"));
        }

    }

    /**
     * Chooses which entity to validate by operation. Insertion checks only the new entity and
     * allows an empty key, removal checks only the old entity, and alteration checks both with the
     * key required. Any other operation value skips validation entirely.
     */
    @Override
    protected void validarCampos(Ly_curriculo_contrato entidadeVelha, Ly_curriculo_contrato entidadeNova,
            OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // The new entity is validated before the old one, so when both are invalid the message
            // describes the new data.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);

            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);

        }

    }

    /**
     * Confirms through getRepositorio().existePK that the key exists before a removal or an
     * alteration; insertion is not checked here. For removal a null key also fails. For
     * alteration, a null key on the new entity skips the lookup and passes.
     */
    @Override
    protected void validarPrimaryKey(Ly_curriculo_contrato entidadeVelha, Ly_curriculo_contrato entidadeNova,
            OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null ||
                    !getRepositorio().existePK(entidadeVelha.getPK(), Ly_curriculo_contrato.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_contrato.cadastro.curriculocontrato.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Only the new entity's key is looked up, so an alteration is accepted whenever that
            // key exists, whatever the old entity's key was.
            if (entidadeNova.getPK() != null &&
                    !getRepositorio().existePK(entidadeNova.getPK(), Ly_curriculo_contrato.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_contrato.cadastro.curriculocontrato.nao.cadastrado"));
            }
        }
    }

    /**
     * Ensures CONTRATO refers to an existing LY_CONTRATO row on insertion or alteration; removal
     * is not checked. The query is skipped when the contract is null, and on alteration also when
     * it equals the old contract.
     */
    protected void validarForeignKeyFkLyCurriContratoLyContr(Ly_curriculo_contrato entidadeVelha,
            Ly_curriculo_contrato entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getContrato() == null) { // campo opcional
                return;
            }

            // Alteração: não valida quando o contrato é igual ao anterior.
            if (operacao == OperacaoDAO.ALTERACAO) {
                // equals is called on the new, non-null value, so an old contract of null never
                // matches and the lookup still runs.
                if (entidadeNova.getContrato().equals(entidadeVelha.getContrato())) {
                    return;
                }
            }

            // The contract is bound through the named parameter :contrato rather than written into
            // the SQL text. The query only has to return a row; a false answer from
            // existeRegistroSql raises the error.
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_CONTRATO WHERE ");
            query.append(" LY_CONTRATO.CONTRATO = :contrato ");
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("contrato", entidadeNova.getContrato());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The message key embeds operacao.toString().toLowerCase(). It matches a
                // getErrorMessage entry when that text is insercao or alteracao; otherwise the
                // built key itself becomes the message.
                throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_contrato.cadastro."
                        + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.contrato.associado.a.curriculocontrato"));
            }

        }
    }

    /**
     * Ensures that the composite reference TURNO, CURSO, SERIE and CURRICULO matches a row of
     * LY_SERIE. If any one of the four is null, the whole reference is treated as optional and
     * skipped. On alteration the query is also skipped when all four equal the old values.
     */
    protected void validarForeignKeyFkLyCurriCurriculoLySerie(Ly_curriculo_contrato entidadeVelha,
            Ly_curriculo_contrato entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getTurno() == null || entidadeNova.getCurso() == null || entidadeNova.getSerie() == null || entidadeNova.getCurriculo() == null) { // se uma das colunas for null, o campo é considerado opcional.
                return;
            }

            // Alteração: não valida quando todas as colunas são iguais às anteriores.
            if (operacao == OperacaoDAO.ALTERACAO) {
                // A change in any one column triggers the lookup. For example, keeping turno,
                // curso and curriculo but moving serie from 1 to 2 queries LY_SERIE with serie 2.
                if (entidadeNova.getTurno().equals(entidadeVelha.getTurno())
                        && entidadeNova.getCurso().equals(entidadeVelha.getCurso())
                        && entidadeNova.getSerie().equals(entidadeVelha.getSerie())
                        && entidadeNova.getCurriculo().equals(entidadeVelha.getCurriculo())) {
                    return;
                }
            }

            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_SERIE WHERE ");
            query.append(" LY_SERIE.TURNO = :turno ");
            query.append(" AND  LY_SERIE.CURSO = :curso ");
            query.append(" AND  LY_SERIE.SERIE = :serie ");
            query.append(" AND  LY_SERIE.CURRICULO = :curriculo ");
            // Each of the four values is bound by name to the column of the same name in the WHERE
            // clause; serie is passed as the entity's numeric object, not as text.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeNova.getTurno());
            params.put("curso", entidadeNova.getCurso());
            params.put("serie", entidadeNova.getSerie());
            params.put("curriculo", entidadeNova.getCurriculo());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_curriculo_contrato.cadastro."
                        + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.serie.associado.a.curriculocontrato"));
            }

        }
    }

    /**
     * Runs the contract check before the series check. Each throws on failure, so an entity with
     * both references missing reports only the contract error.
     */
    @Override
    protected void validarForeignKey(Ly_curriculo_contrato entidadeVelha, Ly_curriculo_contrato entidadeNova,
            OperacaoDAO operacao) {
        validarForeignKeyFkLyCurriContratoLyContr(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyCurriCurriculoLySerie(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Runs a_APrI_LY_CURRICULO_CONTRATO when it exists. The eight fields are sent in parameters 2
     * to 9, which are in/out, and the entity is then overwritten with whatever the procedure
     * returns, so the procedure can fill or adjust values such as CHAVE. Returns the text of
     * parameter 1, or null when existeEP reports the procedure absent.
     */
    @Override
    protected String executePrI(Ly_curriculo_contrato entidade) {
        if (!existeEP("a_APrI_LY_CURRICULO_CONTRATO")) {
            return null;
        }
        // The connection comes from the repository; the try-with-resources block closes only the
        // statement.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CURRICULO_CONTRATO(?,?,?,?,?,?,?,?,?)}")) {

            // Parameter 1 carries a message out of the procedure; it is sent as null and
            // registered as VARCHAR below.
            stmt.setString(1, null);
            // Numeric fields go through BigDecimal to match the NUMERIC type registered for the
            // same position; a null field is passed as null.
            stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
            stmt.setString(3, entidade.getTurno());
            stmt.setString(4, entidade.getCurso());
            stmt.setString(5, entidade.getCurriculo());
            stmt.setBigDecimal(6, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
            stmt.setString(7, entidade.getContrato());
            stmt.setString(8, entidade.getUnidade_fisica());
            stmt.setString(9, entidade.getProuni());
            // Every parameter is registered for output as well as input, so positions 1 to 9 can
            // all be read back after execute.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // getLong and getShort return 0 for SQL NULL, so a procedure that leaves CHAVE or
            // SERIE null stores 0 in the entity, not null.
            entidade.setChave(stmt.getLong(2));
            entidade.setTurno(stmt.getString(3));
            entidade.setCurso(stmt.getString(4));
            entidade.setCurriculo(stmt.getString(5));
            entidade.setSerie(stmt.getShort(6));
            entidade.setContrato(stmt.getString(7));
            entidade.setUnidade_fisica(stmt.getString(8));
            entidade.setProuni(stmt.getString(9));
            // The returned text is not inspected here; deciding whether it signals an error is
            // left to the caller.
            return erro;
        } catch (SQLException e) {
            // Both branches wrap the driver's message in a TechneApplicationException, so the SQL
            // error code itself is not passed on.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Uses the same parameter layout as executePrI, for a_APoI_LY_CURRICULO_CONTRATO. Only
     * parameter 1 is registered for output, so the entity is not modified; returns that message,
     * or null when the procedure is absent.
     */
    @Override
    protected String executePoI(Ly_curriculo_contrato entidade) {
        if (!existeEP("a_APoI_LY_CURRICULO_CONTRATO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CURRICULO_CONTRATO(?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
            stmt.setString(3, entidade.getTurno());
            stmt.setString(4, entidade.getCurso());
            stmt.setString(5, entidade.getCurriculo());
            stmt.setBigDecimal(6, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
            stmt.setString(7, entidade.getContrato());
            stmt.setString(8, entidade.getUnidade_fisica());
            stmt.setString(9, entidade.getProuni());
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
     * Calls a_APrU_LY_CURRICULO_CONTRATO with 17 parameters. Parameter 1 holds the returned
     * message, 2 to 9 carry the old entity's values as input only, and 10 to 17 carry the new
     * entity's values as in/out. Afterwards the new entity takes the values the procedure returns;
     * the old entity is never modified.
     */
    @Override
    protected String executePrU(Ly_curriculo_contrato entidadeNova, Ly_curriculo_contrato entidadeVelha) {
        if (!existeEP("a_APrU_LY_CURRICULO_CONTRATO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CURRICULO_CONTRATO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
            stmt.setString(3, entidadeVelha.getTurno());
            stmt.setString(4, entidadeVelha.getCurso());
            stmt.setString(5, entidadeVelha.getCurriculo());
            stmt.setBigDecimal(6, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie()) : null);
            stmt.setString(7, entidadeVelha.getContrato());
            stmt.setString(8, entidadeVelha.getUnidade_fisica());
            stmt.setString(9, entidadeVelha.getProuni());
            // The new values start at position 10, one past the last old value, in the same field
            // order: chave, turno, curso, curriculo, serie, contrato, unidade_fisica, prouni.
            stmt.setBigDecimal(10, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
            stmt.setString(11, entidadeNova.getTurno());
            stmt.setString(12, entidadeNova.getCurso());
            stmt.setString(13, entidadeNova.getCurriculo());
            stmt.setBigDecimal(14, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie()) : null);
            stmt.setString(15, entidadeNova.getContrato());
            stmt.setString(16, entidadeNova.getUnidade_fisica());
            stmt.setString(17, entidadeNova.getProuni());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.NUMERIC);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.NUMERIC);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // As in executePrI, a SQL NULL at position 10 or 14 becomes 0 in the new entity.
            entidadeNova.setChave(stmt.getLong(10));
            entidadeNova.setTurno(stmt.getString(11));
            entidadeNova.setCurso(stmt.getString(12));
            entidadeNova.setCurriculo(stmt.getString(13));
            entidadeNova.setSerie(stmt.getShort(14));
            entidadeNova.setContrato(stmt.getString(15));
            entidadeNova.setUnidade_fisica(stmt.getString(16));
            entidadeNova.setProuni(stmt.getString(17));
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
     * Uses the same 17-parameter layout as executePrU, for a_APoU_LY_CURRICULO_CONTRATO. Only
     * parameter 1 is read back, so neither entity changes.
     */
    @Override
    protected String executePoU(Ly_curriculo_contrato entidadeNova, Ly_curriculo_contrato entidadeVelha) {
        if (!existeEP("a_APoU_LY_CURRICULO_CONTRATO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CURRICULO_CONTRATO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
            stmt.setString(3, entidadeVelha.getTurno());
            stmt.setString(4, entidadeVelha.getCurso());
            stmt.setString(5, entidadeVelha.getCurriculo());
            stmt.setBigDecimal(6, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha.getSerie()) : null);
            stmt.setString(7, entidadeVelha.getContrato());
            stmt.setString(8, entidadeVelha.getUnidade_fisica());
            stmt.setString(9, entidadeVelha.getProuni());
            stmt.setBigDecimal(10, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
            stmt.setString(11, entidadeNova.getTurno());
            stmt.setString(12, entidadeNova.getCurso());
            stmt.setString(13, entidadeNova.getCurriculo());
            stmt.setBigDecimal(14, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova.getSerie()) : null);
            stmt.setString(15, entidadeNova.getContrato());
            stmt.setString(16, entidadeNova.getUnidade_fisica());
            stmt.setString(17, entidadeNova.getProuni());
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
     * Calls a_APrD_LY_CURRICULO_CONTRATO with the same in/out layout as executePrI and copies the
     * returned values into the entity, including the change of a NULL CHAVE or SERIE to 0.
     */
    @Override
    protected String executePrD(Ly_curriculo_contrato entidade) {
        if (!existeEP("a_APrD_LY_CURRICULO_CONTRATO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CURRICULO_CONTRATO(?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
            stmt.setString(3, entidade.getTurno());
            stmt.setString(4, entidade.getCurso());
            stmt.setString(5, entidade.getCurriculo());
            stmt.setBigDecimal(6, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
            stmt.setString(7, entidade.getContrato());
            stmt.setString(8, entidade.getUnidade_fisica());
            stmt.setString(9, entidade.getProuni());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.NUMERIC);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            entidade.setChave(stmt.getLong(2));
            entidade.setTurno(stmt.getString(3));
            entidade.setCurso(stmt.getString(4));
            entidade.setCurriculo(stmt.getString(5));
            entidade.setSerie(stmt.getShort(6));
            entidade.setContrato(stmt.getString(7));
            entidade.setUnidade_fisica(stmt.getString(8));
            entidade.setProuni(stmt.getString(9));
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
     * Calls a_APoD_LY_CURRICULO_CONTRATO with the nine-parameter layout and reads back only the
     * message in parameter 1, leaving the entity unchanged.
     */
    @Override
    protected String executePoD(Ly_curriculo_contrato entidade) {
        if (!existeEP("a_APoD_LY_CURRICULO_CONTRATO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CURRICULO_CONTRATO(?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
            stmt.setString(3, entidade.getTurno());
            stmt.setString(4, entidade.getCurso());
            stmt.setString(5, entidade.getCurriculo());
            stmt.setBigDecimal(6, entidade.getSerie() != null ? new BigDecimal(entidade.getSerie()) : null);
            stmt.setString(7, entidade.getContrato());
            stmt.setString(8, entidade.getUnidade_fisica());
            stmt.setString(9, entidade.getProuni());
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
