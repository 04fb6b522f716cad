/*
 * Holds the base DAO logic for rows of the LY_LAYOUT_ATRIBUTOS_RPS table: it describes the ten
 * columns, validates an entity before insert, update or delete, and calls optional database
 * procedures around those operations. The validation hooks check required fields, then size
 * limits, then primary-key existence, then that a row with the same seven linking values exists in
 * LY_LAYOUT_CAMPOS_RPS. Each validation failure is raised as a LyceumException whose text comes
 * from getErrorMessage, which prefers a MensagemLyceum entry and falls back to a built-in
 * Portuguese sentence. The six execute hooks share one pattern: return null when the named
 * procedure is absent, otherwise pass parameter 1 as an error slot plus the entity columns, and
 * return what the procedure wrote to that slot. The PrI, PrU and PrD variants also copy the
 * procedure's outputs back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_layout_atributos_rps;

/**
 * Declared abstract, so it is used only through a subclass; every hook below receives
 * Ly_layout_atributos_rps entities, typed through the ServicoDAO generic parameter.
 */
public abstract class ServicoLayoutAtributosRpsDAOBase
        extends
            ServicoDAO<Ly_layout_atributos_rps> {

    /**
     * Upper-case physical table name; the foreign-key query further down names its parent table
     * LY_LAYOUT_CAMPOS_RPS directly rather than through this method.
     */
    public String getTabela() {
        return "LY_LAYOUT_ATRIBUTOS_RPS";
    }

    /**
     * Builds a new list on every call, with one DataMap per column in the same order the
     * procedures below receive them as parameters 2 to 11. The sizes listed here are the same
     * limits validarTamanhoCampos enforces by hand, so a change to one has to be mirrored in the
     * other.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();

        // Each descriptor uses the same three keys: nomeColuna for the column name, tipoColuna for
        // a SQL type word and tamanhoColuna for the size.
        DataMap layout = new DataMap();
        layout.put("nomeColuna", "LAYOUT");
        layout.put("tipoColuna", "varchar");
        layout.put("tamanhoColuna", 20);
        listaColunas.add(layout);

        DataMap registro = new DataMap();
        registro.put("nomeColuna", "REGISTRO");
        registro.put("tipoColuna", "varchar");
        registro.put("tamanhoColuna", 15);
        listaColunas.add(registro);

        DataMap ordem = new DataMap();
        ordem.put("nomeColuna", "ORDEM");
        // For numeric columns the size is a digit count: 3 allows up to 999, and
        // validarTamanhoCampos measures it as the length of the value's decimal text.
        ordem.put("tipoColuna", "numeric");
        ordem.put("tamanhoColuna", 3);
        listaColunas.add(ordem);

        DataMap tipo = new DataMap();
        tipo.put("nomeColuna", "TIPO");
        tipo.put("tipoColuna", "varchar");
        tipo.put("tamanhoColuna", 15);
        listaColunas.add(tipo);

        DataMap campo = new DataMap();
        campo.put("nomeColuna", "CAMPO");
        campo.put("tipoColuna", "varchar");
        campo.put("tamanhoColuna", 50);
        listaColunas.add(campo);

        DataMap nivel = new DataMap();
        nivel.put("nomeColuna", "NIVEL");
        nivel.put("tipoColuna", "numeric");
        nivel.put("tamanhoColuna", 3);
        listaColunas.add(nivel);

        DataMap seq = new DataMap();
        seq.put("nomeColuna", "SEQ");
        seq.put("tipoColuna", "numeric");
        seq.put("tamanhoColuna", 3);
        listaColunas.add(seq);

        DataMap ordem_atributo = new DataMap();
        ordem_atributo.put("nomeColuna", "ORDEM_ATRIBUTO");
        ordem_atributo.put("tipoColuna", "numeric");
        ordem_atributo.put("tamanhoColuna", 3);
        listaColunas.add(ordem_atributo);

        DataMap atributo = new DataMap();
        atributo.put("nomeColuna", "ATRIBUTO");
        atributo.put("tipoColuna", "varchar");
        atributo.put("tamanhoColuna", 50);
        listaColunas.add(atributo);

        DataMap valor_atributo = new DataMap();
        valor_atributo.put("nomeColuna", "VALOR_ATRIBUTO");
        valor_atributo.put("tipoColuna", "varchar");
        // VALOR_ATRIBUTO is the widest column at 1000 characters; it and ATRIBUTO are the only two
        // columns validarNull does not require.
        valor_atributo.put("tamanhoColuna", 1000);
        listaColunas.add(valor_atributo);
        return listaColunas;
    }

    /**
     * Maps a message key to display text. For each recognised key it asks MensagemLyceum first and
     * uses that result when it differs from the key, treating an echo of the key as no entry;
     * otherwise it returns the built-in Portuguese default. Unrecognised keys come back unchanged,
     * and a null key throws NullPointerException at the first equals call.
     */
    public String getErrorMessage(String chave) {

        // Keys come in pairs per column: '.campo.X.nao.informado' for a missing value and
        // '.tamanho.campo.X.nao.permitido' for an oversize one. Example: if MensagemLyceum.get
        // returns this first key itself, the result is 'Campo layout não informado.'
        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.campo.layout.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo layout não informado.";
        }
        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.tamanho.campo.layout.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo layout não permitido.";
        }
        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.campo.registro.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo registro não informado.";
        }
        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.tamanho.campo.registro.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo registro não permitido.";
        }
        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.campo.ordem.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo ordem não informado.";
        }
        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.tamanho.campo.ordem.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo ordem não permitido.";
        }
        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.campo.tipo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo tipo não informado.";
        }
        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.tamanho.campo.tipo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo tipo não permitido.";
        }
        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.campo.campo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo campo não informado.";
        }
        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.tamanho.campo.campo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo campo não permitido.";
        }
        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.campo.nivel.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo nivel não informado.";
        }
        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.tamanho.campo.nivel.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo nivel não permitido.";
        }
        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.campo.seq.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo seq não informado.";
        }
        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.tamanho.campo.seq.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo seq não permitido.";
        }
        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.campo.ordem_atributo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo ordem_atributo não informado.";
        }
        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.tamanho.campo.ordem_atributo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo ordem_atributo não permitido.";
        }

        // ATRIBUTO and VALOR_ATRIBUTO have only the size key, matching validarNull, which does not
        // check those two columns.
        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.tamanho.campo.atributo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo atributo não permitido.";
        }
        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.tamanho.campo.valor_atributo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo valor_atributo não permitido.";
        }
        // The next two keys come from validarPrimaryKey: 'nao.cadastrado' for a delete or update
        // of a row that is not stored, 'ja.cadastrado' for inserting a key that already exists.
        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.layoutatributosrps.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "LayoutAtributosRps não cadastrado.";
        }

        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.layoutatributosrps.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "LayoutAtributosRps já cadastrado.";
        }
        // These two keys are not written out literally anywhere else;
        // validarForeignKeyFkCamposAtributosRps builds them from the operation name, so their
        // 'insercao' and 'alteracao' segments must stay in step with how OperacaoDAO prints
        // INSERCAO and ALTERACAO.
        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.insercao.nao.permitida.nao.existe.layoutcamposrps.associado.a.layoutatributosrps")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe LayoutCamposRps associado a LayoutAtributosRps.";
        }

        if (chave.equals("lyceum.ly_layout_atributos_rps.cadastro.alteracao.nao.permitida.nao.existe.layoutcamposrps.associado.a.layoutatributosrps")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe LayoutCamposRps associado a LayoutAtributosRps.";
        }
        // Fallback for any other key, including a foreign-key key built from an operation name not
        // listed above; the caller then shows the raw key.
        return chave;
    }

    /**
     * Checks the eight required columns in a fixed order and throws on the first one that
     * Validacoes.ehNullOuVazio rejects, so only one missing field is reported per attempt.
     * ATRIBUTO and VALOR_ATRIBUTO are optional here.
     */
    protected void validarNull(Ly_layout_atributos_rps entidade, boolean validaIdentity) {

        if (Validacoes.ehNullOuVazio(entidade.getLayout()))
            throw new LyceumException(getErrorMessage("lyceum.ly_layout_atributos_rps.cadastro.campo.layout.nao.informado"));

        if (Validacoes.ehNullOuVazio(entidade.getRegistro()))
            throw new LyceumException(getErrorMessage("lyceum.ly_layout_atributos_rps.cadastro.campo.registro.nao.informado"));

        // The numeric columns go through the same helper as the text columns; what counts as empty
        // for a number is decided inside Validacoes.
        if (Validacoes.ehNullOuVazio(entidade.getOrdem()))
            throw new LyceumException(getErrorMessage("lyceum.ly_layout_atributos_rps.cadastro.campo.ordem.nao.informado"));

        if (Validacoes.ehNullOuVazio(entidade.getTipo()))
            throw new LyceumException(getErrorMessage("lyceum.ly_layout_atributos_rps.cadastro.campo.tipo.nao.informado"));

        if (Validacoes.ehNullOuVazio(entidade.getCampo()))
            throw new LyceumException(getErrorMessage("lyceum.ly_layout_atributos_rps.cadastro.campo.campo.nao.informado"));

        if (Validacoes.ehNullOuVazio(entidade.getNivel()))
            throw new LyceumException(getErrorMessage("lyceum.ly_layout_atributos_rps.cadastro.campo.nivel.nao.informado"));

        if (Validacoes.ehNullOuVazio(entidade.getSeq()))
            throw new LyceumException(getErrorMessage("lyceum.ly_layout_atributos_rps.cadastro.campo.seq.nao.informado"));

        if (Validacoes.ehNullOuVazio(entidade.getOrdem_atributo()))
            throw new LyceumException(getErrorMessage("lyceum.ly_layout_atributos_rps.cadastro.campo.ordem_atributo.nao.informado"));
    }

    /**
     * Rejects values longer than the column sizes from getDefinicaoColunas, again stopping at the
     * first offender. Null values are skipped because missing required values are validarNull's
     * job and the two optional columns may legitimately be null.
     */
    protected void validarTamanhoCampos(Ly_layout_atributos_rps entidade) {

        if (entidade.getLayout() != null && entidade.getLayout().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_layout_atributos_rps.cadastro.tamanho.campo.layout.nao.permitido"));

        if (entidade.getRegistro() != null && entidade.getRegistro().length() > 15)
            throw new LyceumException(getErrorMessage("lyceum.ly_layout_atributos_rps.cadastro.tamanho.campo.registro.nao.permitido"));

        // Numeric columns are limited by the length of their decimal text, so a sign counts as a
        // character: 999 and -99 pass, while 1000 and -100 (four characters each) are rejected.
        if (entidade.getOrdem() != null && (entidade.getOrdem().toString()).length() > 3)
            throw new LyceumException(getErrorMessage("lyceum.ly_layout_atributos_rps.cadastro.tamanho.campo.ordem.nao.permitido"));

        if (entidade.getTipo() != null && entidade.getTipo().length() > 15)
            throw new LyceumException(getErrorMessage("lyceum.ly_layout_atributos_rps.cadastro.tamanho.campo.tipo.nao.permitido"));

        if (entidade.getCampo() != null && entidade.getCampo().length() > 50)
            throw new LyceumException(getErrorMessage("lyceum.ly_layout_atributos_rps.cadastro.tamanho.campo.campo.nao.permitido"));

        if (entidade.getNivel() != null && (entidade.getNivel().toString()).length() > 3)
            throw new LyceumException(getErrorMessage("lyceum.ly_layout_atributos_rps.cadastro.tamanho.campo.nivel.nao.permitido"));

        if (entidade.getSeq() != null && (entidade.getSeq().toString()).length() > 3)
            throw new LyceumException(getErrorMessage("lyceum.ly_layout_atributos_rps.cadastro.tamanho.campo.seq.nao.permitido"));

        if (entidade.getOrdem_atributo() != null && (entidade.getOrdem_atributo().toString()).length() > 3)
            throw new LyceumException(getErrorMessage("lyceum.ly_layout_atributos_rps.cadastro.tamanho.campo.ordem_atributo.nao.permitido"));

        if (entidade.getAtributo() != null && (entidade.getAtributo()).length() > 50)
            throw new LyceumException(getErrorMessage("lyceum.ly_layout_atributos_rps.cadastro.tamanho.campo.atributo.nao.permitido"));

        // Example: a 1000-character VALOR_ATRIBUTO passes and one of 1001 characters throws.
        if (entidade.getValor_atributo() != null && (entidade.getValor_atributo()).length() > 1000)
            throw new LyceumException(getErrorMessage("lyceum.ly_layout_atributos_rps.cadastro.tamanho.campo.valor_atributo.nao.permitido"));
    }

    /**
     * Chooses which entity to validate from the operation: the new one on insert, the old one on
     * delete, and both on update, with the new one checked first so its errors are reported before
     * the old one's. Within each entity required fields are checked before sizes. Any other
     * operation value passes without checks.
     */
    @Override
    protected void validarCampos(final Ly_layout_atributos_rps entidadeVelha, final Ly_layout_atributos_rps entidadeNova,
            final OperacaoDAO operacao) {

        // On insert there is no stored row, so only the incoming entity is examined.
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
     * Checks the primary key against the repository according to the operation. A delete needs an
     * old key that is non-null and stored; an update checks only a non-null new key, so a null one
     * passes here; an insert fails only when a non-null key is already stored.
     */
    @Override
    protected void validarPrimaryKey(final Ly_layout_atributos_rps entidadeVelha, final Ly_layout_atributos_rps entidadeNova,
            final OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The null test comes first so existePK is not reached with a null key on delete; a
            // null key is reported as not registered.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_layout_atributos_rps.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_layout_atributos_rps.cadastro.layoutatributosrps.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_layout_atributos_rps.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_layout_atributos_rps.cadastro.layoutatributosrps.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO && entidadeNova.getPK() != null
            && getRepositorio().existePK(entidadeNova.getPK(), Ly_layout_atributos_rps.class)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_layout_atributos_rps.cadastro.layoutatributosrps.ja.cadastrado"));
        }
    }

    /**
     * Requires a parent row in LY_LAYOUT_CAMPOS_RPS with the same seven values (ORDEM, TIPO,
     * NIVEL, CAMPO, REGISTRO, SEQ, LAYOUT) as the new entity; ORDEM_ATRIBUTO, ATRIBUTO and
     * VALOR_ATRIBUTO take no part. Deletes are not checked.
     */
    protected void validarForeignKeyFkCamposAtributosRps(final Ly_layout_atributos_rps entidadeVelha,
            final Ly_layout_atributos_rps entidadeNova, final OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // If any of the seven linking values is null the check is skipped entirely; each of
            // those seven is also one that validarNull reports as missing.
            if (entidadeNova.getOrdem() == null || entidadeNova.getTipo() == null || entidadeNova.getNivel() == null
                || entidadeNova.getCampo() == null || entidadeNova.getRegistro() == null || entidadeNova.getSeq() == null
                || entidadeNova.getLayout() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                // On update an unchanged link needs no query: when all seven values equal the old
                // entity's, the method returns early. The new values are the receivers of equals,
                // so a null in the old entity just makes the comparison false and the query runs.
                if (entidadeNova.getOrdem().equals(entidadeVelha.getOrdem()) && entidadeNova.getTipo().equals(entidadeVelha.getTipo())
                    && entidadeNova.getNivel().equals(entidadeVelha.getNivel()) && entidadeNova.getCampo().equals(entidadeVelha.getCampo())
                    && entidadeNova.getRegistro().equals(entidadeVelha.getRegistro()) && entidadeNova.getSeq().equals(entidadeVelha.getSeq())
                    && entidadeNova.getLayout().equals(entidadeVelha.getLayout())) {
                    return;
                }
            }
            // The query selects only a constant, so it carries no data beyond whether some parent
            // row matches all seven named parameters.
            String query =
                " SELECT DISTINCT 1 FROM LY_LAYOUT_CAMPOS_RPS WHERE  LY_LAYOUT_CAMPOS_RPS.ORDEM = :ordem "
                    + " AND  LY_LAYOUT_CAMPOS_RPS.TIPO = :tipo " + " AND  LY_LAYOUT_CAMPOS_RPS.NIVEL = :nivel "
                    + " AND  LY_LAYOUT_CAMPOS_RPS.CAMPO = :campo " + " AND  LY_LAYOUT_CAMPOS_RPS.REGISTRO = :registro "
                    + " AND  LY_LAYOUT_CAMPOS_RPS.SEQ = :seq " + " AND  LY_LAYOUT_CAMPOS_RPS.LAYOUT = :layout ";
            // The map keys must match the :name placeholders in the query text exactly, since the
            // values are bound by name.
            Map<String, Object> params = new HashMap<>();
            params.put("ordem", entidadeNova.getOrdem());
            params.put("tipo", entidadeNova.getTipo());
            params.put("nivel", entidadeNova.getNivel());
            params.put("campo", entidadeNova.getCampo());
            params.put("registro", entidadeNova.getRegistro());
            params.put("seq", entidadeNova.getSeq());
            params.put("layout", entidadeNova.getLayout());
            // Failure here is a missing parent, reported with a key that depends on whether this
            // is an insert or an update.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // When INSERCAO prints as 'INSERCAO', lowercasing yields
                // '...cadastro.insercao.nao.permitida.nao.existe...', one of the two keys
                // getErrorMessage knows; any other print form makes getErrorMessage return the raw
                // built key.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_layout_atributos_rps.cadastro.")
                    .append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.layoutcamposrps.associado.a.layoutatributosrps")
                    .toString()));
            }
        }
    }

    /**
     * Single foreign-key hook; it only delegates, so a further parent-table check would be another
     * call added alongside this one.
     */
    @Override
    protected void validarForeignKey(final Ly_layout_atributos_rps entidadeVelha, final Ly_layout_atributos_rps entidadeNova,
            final OperacaoDAO operacao) {
        validarForeignKeyFkCamposAtributosRps(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Runs a_APrI_LY_LAYOUT_ATRIBUTOS_RPS when existeEP finds it and copies all ten of its output
     * column values back into the entity. Returns null when the procedure is absent; otherwise
     * returns what the procedure left in parameter 1.
     */
    @Override
    protected String executePrI(Ly_layout_atributos_rps entidade) {
        if (!existeEP("a_APrI_LY_LAYOUT_ATRIBUTOS_RPS")) {
            return null;
        }

        // The connection belongs to the repository: try-with-resources closes only the statement,
        // leaving the connection open for the repository's later work.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LAYOUT_ATRIBUTOS_RPS(?,?,?,?,?,?,?,?,?,?,?)}")) {

            // Parameter 1 is an in/out error slot: sent as null here and read back after
            // execution.
            stmt.setString(1, null);

            stmt.setString(2, entidade.getLayout());
            stmt.setString(3, entidade.getRegistro());
            // Numeric columns are sent as BigDecimal built from the short value, so an ORDEM of 7
            // becomes BigDecimal 7 with scale 0; a null column is sent as SQL NULL.
            stmt.setBigDecimal(4, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
            stmt.setString(5, entidade.getTipo());
            stmt.setString(6, entidade.getCampo());
            stmt.setBigDecimal(7, entidade.getNivel() != null ? new BigDecimal(entidade.getNivel().shortValue()) : null);
            stmt.setBigDecimal(8, entidade.getSeq() != null ? new BigDecimal(entidade.getSeq().shortValue()) : null);
            stmt.setBigDecimal(9,
                    entidade.getOrdem_atributo() != null ? new BigDecimal(entidade.getOrdem_atributo().shortValue()) : null);
            stmt.setString(10, entidade.getAtributo());
            stmt.setString(11, entidade.getValor_atributo());

            // Registering parameters 2 to 11 as outputs makes them in/out, so the procedure can
            // replace any column value; the types mirror getDefinicaoColunas, VARCHAR for text and
            // NUMERIC for numbers.
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.NUMERIC);
            stmt.registerOutParameter(8, Types.NUMERIC);
            stmt.registerOutParameter(9, Types.NUMERIC);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.execute();

            // Read before the column values so the error text is captured even if the procedure
            // set nothing else.
            erro = stmt.getString(1);

            entidade.setLayout(stmt.getString(2));
            entidade.setRegistro(stmt.getString(3));
            // getShort returns 0 when the output is SQL NULL, so a numeric column the procedure
            // sets to NULL comes back as 0 rather than null; text columns keep null through
            // getString.
            entidade.setOrdem(stmt.getShort(4));
            entidade.setTipo(stmt.getString(5));
            entidade.setCampo(stmt.getString(6));
            entidade.setNivel(stmt.getShort(7));
            entidade.setSeq(stmt.getShort(8));
            entidade.setOrdem_atributo(stmt.getShort(9));
            entidade.setAtributo(stmt.getString(10));
            entidade.setValor_atributo(stmt.getString(11));

        } catch (SQLException e) {
            // Both branches rethrow the driver's message as TechneApplicationException, so
            // whatever the error code, the caller receives the same exception type.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // The empty initial value of erro is not returned in practice: a normal run replaces it
        // with parameter 1, and a failure throws.
        return erro;
    }

    /**
     * Same call shape as executePrI, for a_APoI_LY_LAYOUT_ATRIBUTOS_RPS, but only parameter 1 is
     * an output, so the procedure can report an error text without changing the entity.
     */
    @Override
    protected String executePoI(Ly_layout_atributos_rps entidade) {
        if (!existeEP("a_APoI_LY_LAYOUT_ATRIBUTOS_RPS")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LAYOUT_ATRIBUTOS_RPS(?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);

            stmt.setString(2, entidade.getLayout());
            stmt.setString(3, entidade.getRegistro());
            stmt.setBigDecimal(4, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
            stmt.setString(5, entidade.getTipo());
            stmt.setString(6, entidade.getCampo());
            stmt.setBigDecimal(7, entidade.getNivel() != null ? new BigDecimal(entidade.getNivel().shortValue()) : null);
            stmt.setBigDecimal(8, entidade.getSeq() != null ? new BigDecimal(entidade.getSeq().shortValue()) : null);
            stmt.setBigDecimal(9,
                    entidade.getOrdem_atributo() != null ? new BigDecimal(entidade.getOrdem_atributo().shortValue()) : null);
            stmt.setString(10, entidade.getAtributo());
            stmt.setString(11, entidade.getValor_atributo());

            stmt.registerOutParameter(1, Types.VARCHAR);
            // No column outputs are registered, so the entity passed in is left exactly as it was.
            stmt.execute();

            erro = stmt.getString(1);

        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Runs a_APrU_LY_LAYOUT_ATRIBUTOS_RPS with 21 parameters: 1 is the error slot, 2 to 11 the old
     * entity's columns as plain inputs, and 12 to 21 the new entity's columns as in/out values
     * copied back into entidadeNova. The Java parameters are ordered new then old, while the
     * procedure receives old values first.
     */
    @Override
    protected String executePrU(Ly_layout_atributos_rps entidadeNova, Ly_layout_atributos_rps entidadeVelha) {
        if (!existeEP("a_APrU_LY_LAYOUT_ATRIBUTOS_RPS")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LAYOUT_ATRIBUTOS_RPS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);

            // Old values fill positions 2 to 11 in getDefinicaoColunas order; each new value sits
            // exactly ten positions later, so LAYOUT is at 2 and 12 and ORDEM at 4 and 14.
            stmt.setString(2, entidadeVelha.getLayout());
            stmt.setString(3, entidadeVelha.getRegistro());
            stmt.setBigDecimal(4,
                    entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
            stmt.setString(5, entidadeVelha.getTipo());
            stmt.setString(6, entidadeVelha.getCampo());
            stmt.setBigDecimal(7,
                    entidadeVelha.getNivel() != null ? new BigDecimal(entidadeVelha.getNivel().shortValue()) : null);
            stmt.setBigDecimal(8,
                    entidadeVelha.getSeq() != null ? new BigDecimal(entidadeVelha.getSeq().shortValue()) : null);
            stmt.setBigDecimal(9,
                    entidadeVelha.getOrdem_atributo() != null ? new BigDecimal(entidadeVelha.getOrdem_atributo().shortValue()) : null);
            stmt.setString(10, entidadeVelha.getAtributo());
            stmt.setString(11, entidadeVelha.getValor_atributo());

            stmt.setString(12, entidadeNova.getLayout());
            stmt.setString(13, entidadeNova.getRegistro());
            stmt.setBigDecimal(14, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
            stmt.setString(15, entidadeNova.getTipo());
            stmt.setString(16, entidadeNova.getCampo());
            stmt.setBigDecimal(17, entidadeNova.getNivel() != null ? new BigDecimal(entidadeNova.getNivel().shortValue()) : null);
            stmt.setBigDecimal(18, entidadeNova.getSeq() != null ? new BigDecimal(entidadeNova.getSeq().shortValue()) : null);
            stmt.setBigDecimal(19,
                    entidadeNova.getOrdem_atributo() != null ? new BigDecimal(entidadeNova.getOrdem_atributo().shortValue()) : null);
            stmt.setString(20, entidadeNova.getAtributo());
            stmt.setString(21, entidadeNova.getValor_atributo());

            // The error slot is registered first, as in the insert and delete variants.
            stmt.registerOutParameter(1, Types.VARCHAR);

            // Only the new-value block 12 to 21 is registered for output, so the procedure may
            // adjust the values of the new entity but never those of the old one.
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.NUMERIC);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.NUMERIC);
            stmt.registerOutParameter(18, Types.NUMERIC);
            stmt.registerOutParameter(19, Types.NUMERIC);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.VARCHAR);
            stmt.execute();

            erro = stmt.getString(1);
            entidadeNova.setLayout(stmt.getString(12));
            entidadeNova.setRegistro(stmt.getString(13));
            // As in executePrI, a NULL numeric output turns into 0 through getShort.
            entidadeNova.setOrdem(stmt.getShort(14));
            entidadeNova.setTipo(stmt.getString(15));
            entidadeNova.setCampo(stmt.getString(16));
            entidadeNova.setNivel(stmt.getShort(17));
            entidadeNova.setSeq(stmt.getShort(18));
            entidadeNova.setOrdem_atributo(stmt.getShort(19));
            entidadeNova.setAtributo(stmt.getString(20));
            entidadeNova.setValor_atributo(stmt.getString(21));

        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Counterpart of executePrU for a_APoU_LY_LAYOUT_ATRIBUTOS_RPS with the same 21 inputs, but
     * only the error slot is read back, so neither entity is modified.
     */
    @Override
    protected String executePoU(Ly_layout_atributos_rps entidadeNova, Ly_layout_atributos_rps entidadeVelha) {
        if (!existeEP("a_APoU_LY_LAYOUT_ATRIBUTOS_RPS")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LAYOUT_ATRIBUTOS_RPS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);

            stmt.setString(2, entidadeVelha.getLayout());
            stmt.setString(3, entidadeVelha.getRegistro());
            stmt.setBigDecimal(4,
                    entidadeVelha.getOrdem() != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
            stmt.setString(5, entidadeVelha.getTipo());
            stmt.setString(6, entidadeVelha.getCampo());
            stmt.setBigDecimal(7,
                    entidadeVelha.getNivel() != null ? new BigDecimal(entidadeVelha.getNivel().shortValue()) : null);
            stmt.setBigDecimal(8,
                    entidadeVelha.getSeq() != null ? new BigDecimal(entidadeVelha.getSeq().shortValue()) : null);
            stmt.setBigDecimal(9,
                    entidadeVelha.getOrdem_atributo() != null ? new BigDecimal(entidadeVelha.getOrdem_atributo().shortValue()) : null);
            stmt.setString(10, entidadeVelha.getAtributo());
            stmt.setString(11, entidadeVelha.getValor_atributo());

            stmt.setString(12, entidadeNova.getLayout());
            stmt.setString(13, entidadeNova.getRegistro());
            stmt.setBigDecimal(14, entidadeNova.getOrdem() != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
            stmt.setString(15, entidadeNova.getTipo());
            stmt.setString(16, entidadeNova.getCampo());
            stmt.setBigDecimal(17, entidadeNova.getNivel() != null ? new BigDecimal(entidadeNova.getNivel().shortValue()) : null);
            stmt.setBigDecimal(18, entidadeNova.getSeq() != null ? new BigDecimal(entidadeNova.getSeq().shortValue()) : null);
            stmt.setBigDecimal(19,
                    entidadeNova.getOrdem_atributo() != null ? new BigDecimal(entidadeNova.getOrdem_atributo().shortValue()) : null);
            stmt.setString(20, entidadeNova.getAtributo());
            stmt.setString(21, entidadeNova.getValor_atributo());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();

            // Only parameter 1 was registered, so it is the only value read after the call.
            erro = stmt.getString(1);

        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Same procedure contract as executePrI, for a_APrD_LY_LAYOUT_ATRIBUTOS_RPS: all ten columns
     * are in/out and copied back into the entity, with a null numeric output becoming 0.
     */
    @Override
    protected String executePrD(Ly_layout_atributos_rps entidade) {
        if (!existeEP("a_APrD_LY_LAYOUT_ATRIBUTOS_RPS")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LAYOUT_ATRIBUTOS_RPS(?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);

            stmt.setString(2, entidade.getLayout());
            stmt.setString(3, entidade.getRegistro());
            stmt.setBigDecimal(4, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
            stmt.setString(5, entidade.getTipo());
            stmt.setString(6, entidade.getCampo());
            stmt.setBigDecimal(7, entidade.getNivel() != null ? new BigDecimal(entidade.getNivel().shortValue()) : null);
            stmt.setBigDecimal(8, entidade.getSeq() != null ? new BigDecimal(entidade.getSeq().shortValue()) : null);
            stmt.setBigDecimal(9,
                    entidade.getOrdem_atributo() != null ? new BigDecimal(entidade.getOrdem_atributo().shortValue()) : null);
            stmt.setString(10, entidade.getAtributo());
            stmt.setString(11, entidade.getValor_atributo());

            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.NUMERIC);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.NUMERIC);
            stmt.registerOutParameter(8, Types.NUMERIC);
            stmt.registerOutParameter(9, Types.NUMERIC);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.execute();

            erro = stmt.getString(1);

            // The entity passed in is overwritten with the procedure's outputs, so a caller
            // holding it sees the values as the procedure returned them.
            entidade.setLayout(stmt.getString(2));
            entidade.setRegistro(stmt.getString(3));
            entidade.setOrdem(stmt.getShort(4));
            entidade.setTipo(stmt.getString(5));
            entidade.setCampo(stmt.getString(6));
            entidade.setNivel(stmt.getShort(7));
            entidade.setSeq(stmt.getShort(8));
            entidade.setOrdem_atributo(stmt.getShort(9));
            entidade.setAtributo(stmt.getString(10));
            entidade.setValor_atributo(stmt.getString(11));

        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Like executePoI, for a_APoD_LY_LAYOUT_ATRIBUTOS_RPS: the ten columns are inputs only and
     * just the error text in parameter 1 is returned.
     */
    @Override
    protected String executePoD(Ly_layout_atributos_rps entidade) {
        if (!existeEP("a_APoD_LY_LAYOUT_ATRIBUTOS_RPS")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LAYOUT_ATRIBUTOS_RPS(?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);

            stmt.setString(2, entidade.getLayout());
            stmt.setString(3, entidade.getRegistro());
            stmt.setBigDecimal(4, entidade.getOrdem() != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
            stmt.setString(5, entidade.getTipo());
            stmt.setString(6, entidade.getCampo());
            stmt.setBigDecimal(7, entidade.getNivel() != null ? new BigDecimal(entidade.getNivel().shortValue()) : null);
            stmt.setBigDecimal(8, entidade.getSeq() != null ? new BigDecimal(entidade.getSeq().shortValue()) : null);
            stmt.setBigDecimal(9,
                    entidade.getOrdem_atributo() != null ? new BigDecimal(entidade.getOrdem_atributo().shortValue()) : null);
            stmt.setString(10, entidade.getAtributo());
            stmt.setString(11, entidade.getValor_atributo());

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();

            erro = stmt.getString(1);

        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // If the procedure leaves parameter 1 unset this returns null, the same value as when the
        // procedure does not exist, so a caller cannot tell the two cases apart from the result.
        return erro;
    }

}
