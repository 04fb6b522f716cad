/*
 * Gives data access for the AY_TIPODOC table: it describes the table's three columns, turns
 * message keys into user text, checks entities before insert, update and removal, and wraps
 * optional database procedures run before and after each write. The @Override methods are hooks of
 * ServicoDAO, and the call order between them is set by that superclass. Every validation failure
 * passes a key through getErrorMessage and throws LyceumException, so the first failed check stops
 * the operation. Reference checks query dependent tables only on removal. The procedure wrappers
 * send a null first parameter that comes back as a user message, and the pre procedures copy their
 * output values back onto the entity.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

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
import techne.lyceum.argyros.nucleo.tabela.Ay_tipodoc;

/**
 * 
 * Classe comum para servicos DAO de tipodoc.
 * 
 *
*/
public abstract class ServicoTipodocDAOBase extends ServicoDAO<Ay_tipodoc> {

    /**
     * Physical table name; the literal SQL in the reference checks and the procedure names below
     * use the same AY_TIPODOC name, so a rename must touch them too.
     */
    public String getTabela() {
        return "AY_TIPODOC";
    }

    /**
     * Builds column metadata as one DataMap per column with the keys nomeColuna, tipoColuna and
     * tamanhoColuna, in the order TIPODOC, NOME, ESBOCO, which is also the order the procedure
     * wrappers bind parameters.
     */
    public List<DataMap> getDefinicaoColunas() {

        List<DataMap> listaColunas = new ArrayList<>();

        DataMap tipodoc = new DataMap();
        tipodoc.put("nomeColuna", "TIPODOC");
        tipodoc.put("tipoColuna", "varchar");
        // The size 2 here is the same limit validarTamanhoCampos enforces on getTipodoc(); change
        // both together or validation and metadata disagree.
        tipodoc.put("tamanhoColuna", 2);
        listaColunas.add(tipodoc);

        DataMap nome = new DataMap();
        nome.put("nomeColuna", "NOME");
        nome.put("tipoColuna", "varchar");
        nome.put("tamanhoColuna", 60);
        listaColunas.add(nome);

        DataMap esboco = new DataMap();
        esboco.put("nomeColuna", "ESBOCO");
        esboco.put("tipoColuna", "char");
        // ESBOCO is a one-character char column, matching the length limit of 1 in
        // validarTamanhoCampos and the Types.CHAR out-parameter registrations.
        esboco.put("tamanhoColuna", 1);
        listaColunas.add(esboco);

        return listaColunas;
    }

    /**
     * Resolves a message key to text: for each known key it asks MensagemLyceum for a translation,
     * treats a result equal to the key itself as "no translation", and then falls back to the
     * built-in Portuguese text. For example, if MensagemLyceum has no entry for the
     * tipodoc.ja.cadastrado key, the result is "Tipodoc já cadastrado.". The key is compared with
     * equals, so a null key throws NullPointerException.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ay_tipodoc.cadastro.campo.tipodoc.nao.informado")) {
            // MensagemLyceum.get is called once for the test and again for the return value, so
            // both calls must give the same text for a key.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo tipodoc não informado.";
            }
        }
        if (chave.equals("lyceum.ay_tipodoc.cadastro.tamanho.campo.tipodoc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo tipodoc não permitido.";
            }
        }
        if (chave.equals("lyceum.ay_tipodoc.cadastro.tamanho.campo.nome.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo nome não permitido.";
            }
        }
        if (chave.equals("lyceum.ay_tipodoc.cadastro.campo.esboco.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo esboco não informado.";
            }
        }
        if (chave.equals("lyceum.ay_tipodoc.cadastro.tamanho.campo.esboco.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo esboco não permitido.";
            }
        }
        if (chave.equals("lyceum.ay_tipodoc.cadastro.tipodoc.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tipodoc não cadastrado.";
            }
        }
        if (chave.equals("lyceum.ay_tipodoc.cadastro.tipodoc.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tipodoc já cadastrado.";
            }
        }

        // These remocao and alteracao keys are matched against strings built in the
        // validarReference methods from operacao.toString().toLowerCase(), so the middle segment
        // here must equal that text exactly or the raw key is shown.
        if (chave.equals("lyceum.ay_tipodoc.cadastro.remocao.nao.permitida.existe.tipodoc.associado.a.atoadm")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Tipodoc associado a Atoadm.";
            }
        }
        if (chave.equals("lyceum.ay_tipodoc.cadastro.alteracao.nao.permitida.existe.tipodoc.associado.a.atoadm")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Tipodoc associado a Atoadm.";
            }
        }
        if (chave.equals("lyceum.ay_tipodoc.cadastro.remocao.nao.permitida.existe.tipodoc.associado.a.availdoc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Tipodoc associado a Availdoc.";
            }
        }
        if (chave.equals("lyceum.ay_tipodoc.cadastro.alteracao.nao.permitida.existe.tipodoc.associado.a.availdoc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Tipodoc associado a Availdoc.";
            }
        }
        if (chave.equals("lyceum.ay_tipodoc.cadastro.remocao.nao.permitida.existe.tipodoc.associado.a.tipodocderiv")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Tipodoc associado a Tipodocderiv.";
            }
        }
        if (chave.equals("lyceum.ay_tipodoc.cadastro.alteracao.nao.permitida.existe.tipodoc.associado.a.tipodocderiv")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Tipodoc associado a Tipodocderiv.";
            }
        }
        if (chave.equals("lyceum.ay_tipodoc.cadastro.remocao.nao.permitida.existe.tipodoc.associado.a.esboco")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Tipodoc associado a Esboco.";
            }
        }
        if (chave.equals("lyceum.ay_tipodoc.cadastro.alteracao.nao.permitida.existe.tipodoc.associado.a.esboco")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Tipodoc associado a Esboco.";
            }
        }
        if (chave.equals("lyceum.ay_tipodoc.cadastro.remocao.nao.permitida.existe.tipodoc.associado.a.evdoc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Tipodoc associado a Evdoc.";
            }
        }
        if (chave.equals("lyceum.ay_tipodoc.cadastro.alteracao.nao.permitida.existe.tipodoc.associado.a.evdoc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Tipodoc associado a Evdoc.";
            }
        }
        if (chave.equals("lyceum.ay_tipodoc.cadastro.remocao.nao.permitida.existe.tipodoc.associado.a.evento")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Tipodoc associado a Evento.";
            }
        }
        if (chave.equals("lyceum.ay_tipodoc.cadastro.alteracao.nao.permitida.existe.tipodoc.associado.a.evento")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Tipodoc associado a Evento.";
            }
        }
        if (chave.equals("lyceum.ay_tipodoc.cadastro.remocao.nao.permitida.existe.tipodoc.associado.a.itemcc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe Tipodoc associado a Itemcc.";
            }
        }
        if (chave.equals("lyceum.ay_tipodoc.cadastro.alteracao.nao.permitida.existe.tipodoc.associado.a.itemcc")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe Tipodoc associado a Itemcc.";
            }
        }

        // Any key not listed above is returned unchanged, so the exception message then shows the
        // raw key itself.
        return chave;
    }

    /**
     * Validar se os campos obrigatórios estão preenchidos. (Método usado na
     * montagem da validação de NULL de todos os campos do objeto)
     *
     * @param entidade               Entidade
     * @param validaIdentity         Validar a Identity
     */
    protected void validarNull(Ay_tipodoc entidade, boolean validaIdentity) {
        // Only TIPODOC and ESBOCO are required; NOME is not checked here and may be absent. The
        // checks run in order, so a missing TIPODOC is reported even when ESBOCO is also missing.
        if (Validacoes.ehNullOuVazio(entidade.getTipodoc())) {
            throw new LyceumException(getErrorMessage("lyceum.ay_tipodoc.cadastro.campo.tipodoc.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getEsboco())) {
            throw new LyceumException(getErrorMessage("lyceum.ay_tipodoc.cadastro.campo.esboco.nao.informado"));
        }
    }

    /**
     * Validar tamanho dos campos. (Método usado na montagem da validação de
     * tamanho de todos os campos do objeto)
     *
     * @param entidade               Entidade
     */
    protected void validarTamanhoCampos(Ay_tipodoc entidade) {
        // Null values are skipped here because presence is the job of validarNull; only length is
        // checked. For example "AB" passes and "ABC" (length 3, over 2) throws the
        // tamanho.campo.tipodoc key.
        if (entidade.getTipodoc() != null && entidade.getTipodoc().length() > 2) {
            throw new LyceumException(
                    getErrorMessage("lyceum.ay_tipodoc.cadastro.tamanho.campo.tipodoc.nao.permitido"));
        }
        if (entidade.getNome() != null && entidade.getNome().length() > 60) {
            throw new LyceumException(
                    getErrorMessage("lyceum.ay_tipodoc.cadastro.tamanho.campo.nome.nao.permitido"));
        }
        // ESBOCO allows at most one character, matching the char(1) column metadata.
        if (entidade.getEsboco() != null && entidade.getEsboco().length() > 1) {
            throw new LyceumException(
                    getErrorMessage("lyceum.ay_tipodoc.cadastro.tamanho.campo.esboco.nao.permitido"));
        }
    }

    /**
     * Validar campos. (Validar NULL e o tamanho dos campos)
     *
     * @param entidadeVelha          Entidade Velha
     * @param entidadeNova           Entidade Nova
     * @param operacao               Operacao a ser feita
     */
    @Override
    protected void validarCampos(Ay_tipodoc entidadeVelha, Ay_tipodoc entidadeNova, OperacaoDAO operacao) {
        // Insert checks only the new entity and removal only the old one. Update checks both, the
        // new entity first, so a bad new value is reported before any problem with the stored one.
        // Any other operation value runs no field checks.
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
     * Validar primary key.
     *
     * @param entidadeVelha          Entidade Velha
     * @param entidadeNova           Entidade Nova
     * @param operacao               Operacao a ser feita
     */
    @Override
    protected void validarPrimaryKey(Ay_tipodoc entidadeVelha, Ay_tipodoc entidadeNova, OperacaoDAO operacao) {

        // Removal requires a non-null PK that exists in the repository; the || short-circuits, so
        // a null PK throws "não cadastrado" without a repository lookup.
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ay_tipodoc.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ay_tipodoc.cadastro.tipodoc.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On update only the new entity's PK is looked up, and only when it is non-null; a
            // null new PK passes this check. A non-null new PK missing from the table fails with
            // the não cadastrado key.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ay_tipodoc.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ay_tipodoc.cadastro.tipodoc.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // Insert fails when a non-null PK already exists, which blocks duplicate TIPODOC
            // codes; a null PK skips the lookup.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ay_tipodoc.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ay_tipodoc.cadastro.tipodoc.ja.cadastrado"));
            }
        }
    }

    /**
     * Validar reference atoadm_tipodoc_fk.
     *
     * @param entidadeVelha          Entidade Velha
     * @param entidadeNova           Entidade Nova
     * @param operacao               Operacao a ser feita
     */
    protected void validarReferenceAtoAdmTipodocFk(Ay_tipodoc entidadeVelha, Ay_tipodoc entidadeNova,
            OperacaoDAO operacao) {

        // Runs only on REMOCAO; other operations return without a query, and entidadeNova is not
        // read. The query selects a constant row if any AY_ATOADM row points at this TIPODOC, and
        // a true existeRegistroSql result blocks the removal.
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM AY_ATOADM WHERE  AY_ATOADM.TIPODOC = :tipodoc ";
            Map<String, Object> params = new HashMap<String, Object>();

            // The named parameter :tipodoc in the query is bound from this map entry, so the map
            // key must match the placeholder name.
            params.put("tipodoc", entidadeVelha.getTipodoc());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The message key is built from the operation's lowercased text, so for removal it
                // must come out as the remocao key listed in getErrorMessage; if it does not
                // match, the raw key becomes the exception message.
                throw new LyceumException(getErrorMessage("lyceum.ay_tipodoc.cadastro."
                        + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipodoc.associado.a.atoadm"));
            }
        }
    }

    /**
     * Validar reference availdoc_tipodoc.
     *
     * @param entidadeVelha          Entidade Velha
     * @param entidadeNova           Entidade Nova
     * @param operacao               Operacao a ser feita
     */
    protected void validarReferenceAvaildocTipodoc(Ay_tipodoc entidadeVelha, Ay_tipodoc entidadeNova,
            OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            // Same removal guard as the AY_ATOADM check, here against AY_AVAILDOC rows whose
            // TIPODOC column equals the code being removed.
            String query = " SELECT DISTINCT 1 FROM AY_AVAILDOC WHERE  AY_AVAILDOC.TIPODOC = :tipodoc ";
            Map<String, Object> params = new HashMap<String, Object>();

            params.put("tipodoc", entidadeVelha.getTipodoc());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ay_tipodoc.cadastro."
                        + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipodoc.associado.a.availdoc"));
            }
        }
    }

    /**
     * Validar reference ccd_tipodoc_fk.
     *
     * @param entidadeVelha          Entidade Velha
     * @param entidadeNova           Entidade Nova
     * @param operacao               Operacao a ser feita
     */
    protected void validarReferenceCcdTipodocFk(Ay_tipodoc entidadeVelha, Ay_tipodoc entidadeNova,
            OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            // AY_TIPODOCDERIV links through the column TIPODOC_TIPODOC rather than TIPODOC, and a
            // match reports the tipodocderiv key.
            String query = " SELECT DISTINCT 1 FROM AY_TIPODOCDERIV WHERE  AY_TIPODOCDERIV.TIPODOC_TIPODOC = :tipodoc ";
            Map<String, Object> params = new HashMap<String, Object>();

            params.put("tipodoc", entidadeVelha.getTipodoc());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ay_tipodoc.cadastro."
                        + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipodoc.associado.a.tipodocderiv"));
            }
        }
    }

    /**
     * Validar reference esboco_tipodoc_fk.
     *
     * @param entidadeVelha          Entidade Velha
     * @param entidadeNova           Entidade Nova
     * @param operacao               Operacao a ser feita
     */
    protected void validarReferenceEsbocoTipodocFk(Ay_tipodoc entidadeVelha, Ay_tipodoc entidadeNova,
            OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            // Blocks removal while any AY_ESBOCO row carries this TIPODOC; the reported key ends
            // in associado.a.esboco.
            String query = " SELECT DISTINCT 1 FROM AY_ESBOCO WHERE  AY_ESBOCO.TIPODOC = :tipodoc ";
            Map<String, Object> params = new HashMap<String, Object>();

            params.put("tipodoc", entidadeVelha.getTipodoc());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ay_tipodoc.cadastro."
                        + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipodoc.associado.a.esboco"));
            }
        }
    }

    /**
     * Validar reference evd_tipodoc_fk.
     *
     * @param entidadeVelha          Entidade Velha
     * @param entidadeNova           Entidade Nova
     * @param operacao               Operacao a ser feita
     */
    protected void validarReferenceEvdTipodocFk(Ay_tipodoc entidadeVelha, Ay_tipodoc entidadeNova,
            OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            // AY_EVDOC also links through TIPODOC_TIPODOC; a match reports the evdoc key.
            String query = " SELECT DISTINCT 1 FROM AY_EVDOC WHERE  AY_EVDOC.TIPODOC_TIPODOC = :tipodoc ";
            Map<String, Object> params = new HashMap<String, Object>();

            params.put("tipodoc", entidadeVelha.getTipodoc());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ay_tipodoc.cadastro."
                        + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipodoc.associado.a.evdoc"));
            }
        }
    }

    /**
     * Validar reference evento_tipodoc_fk.
     *
     * @param entidadeVelha          Entidade Velha
     * @param entidadeNova           Entidade Nova
     * @param operacao               Operacao a ser feita
     */
    protected void validarReferenceEventoTipodocFk(Ay_tipodoc entidadeVelha, Ay_tipodoc entidadeNova,
            OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            // AY_EVENTO links through TIPODOC_TIPODOC; a match reports the evento key.
            String query = " SELECT DISTINCT 1 FROM AY_EVENTO WHERE  AY_EVENTO.TIPODOC_TIPODOC = :tipodoc ";
            Map<String, Object> params = new HashMap<String, Object>();

            params.put("tipodoc", entidadeVelha.getTipodoc());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ay_tipodoc.cadastro."
                        + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipodoc.associado.a.evento"));
            }
        }
    }

    /**
     * Validar reference itemcc_tipodoc_fk.
     *
     * @param entidadeVelha          Entidade Velha
     * @param entidadeNova           Entidade Nova
     * @param operacao               Operacao a ser feita
     */
    protected void validarReferenceItemccTipodocFk(Ay_tipodoc entidadeVelha, Ay_tipodoc entidadeNova,
            OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            // AY_ITEMCC links through TIPODOC_TIPODOC; a match reports the itemcc key.
            String query = " SELECT DISTINCT 1 FROM AY_ITEMCC WHERE  AY_ITEMCC.TIPODOC_TIPODOC = :tipodoc ";
            Map<String, Object> params = new HashMap<String, Object>();

            params.put("tipodoc", entidadeVelha.getTipodoc());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ay_tipodoc.cadastro."
                        + operacao.toString().toLowerCase() + ".nao.permitida.existe.tipodoc.associado.a.itemcc"));
            }
        }
    }

    /**
     * Validar referencias.
     *
     * @param entidadeVelha          Entidade Velha
     * @param entidadeNova           Entidade Nova
     * @param operacao               Operacao a ser feita
     */
    @Override
    protected void validarReferencias(Ay_tipodoc entidadeVelha, Ay_tipodoc entidadeNova, OperacaoDAO operacao) {
        // Runs the seven dependent-table checks in a fixed order, so on removal the first table
        // that still references the code decides the message and the later queries are not run. On
        // insert or update none of them queries anything.
        validarReferenceAtoAdmTipodocFk(entidadeVelha, entidadeNova, operacao);
        validarReferenceAvaildocTipodoc(entidadeVelha, entidadeNova, operacao);
        validarReferenceCcdTipodocFk(entidadeVelha, entidadeNova, operacao);
        validarReferenceEsbocoTipodocFk(entidadeVelha, entidadeNova, operacao);
        validarReferenceEvdTipodocFk(entidadeVelha, entidadeNova, operacao);
        validarReferenceEventoTipodocFk(entidadeVelha, entidadeNova, operacao);
        validarReferenceItemccTipodocFk(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Executar insert pre trigger.
     *
     * @param entidade               Entidade
     * @return String mensagem usuario
     */
    @Override
    protected String executePrI(Ay_tipodoc entidade) {

        // When existeEP reports that the procedure a_APrI_AY_TIPODOC is absent, the hook returns
        // null, meaning no message and no change to the entity.
        if (!existeEP("a_APrI_AY_TIPODOC")) {
            return null;
        }
        // The connection comes from the repository and is not closed here; the try-with-resources
        // closes only the statement.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Parameter layout: position 1 carries the user message out, and positions 2 to 4 carry
        // TIPODOC, NOME and ESBOCO in and back out.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_AY_TIPODOC(?,?,?,?)}")) {
            // Position 1 is sent as null and registered as an out parameter below, so the
            // procedure fills it with the message this method returns.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipodoc());
            stmt.setString(3, entidade.getNome());
            stmt.setString(4, entidade.getEsboco());
            // Registering positions 2 to 4 as out parameters as well makes them in-out, so the
            // procedure can rewrite the values that are about to be inserted.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.CHAR);

            stmt.execute();
            erro = stmt.getString(1);
            // The procedure's values overwrite the entity's fields, so whatever the procedure
            // changed is what the caller holds afterwards.
            entidade.setTipodoc(stmt.getString(2));
            entidade.setNome(stmt.getString(3));
            entidade.setEsboco(stmt.getString(4));

            // On success erro always holds getString(1), which may be null; the initial empty
            // string is only a starting value.
            return erro;
        } catch (SQLException e) {
            // Both branches throw TechneApplicationException with the driver message, so any
            // SQLException, whatever its error code, ends the operation the same way.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Executar post insert trigger.
     *
     * @param entidade               Entidade
     * @return String mensagem usuario
     */
    @Override
    protected String executePoI(Ay_tipodoc entidade) {

        // Post-insert hook: same four-parameter layout, but only the message position is an out
        // parameter, so the entity is never modified here.
        if (!existeEP("a_APoI_AY_TIPODOC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_AY_TIPODOC(?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipodoc());
            stmt.setString(3, entidade.getNome());
            stmt.setString(4, entidade.getEsboco());
            // Positions 2 to 4 stay input-only, so nothing the procedure does to them reaches the
            // entity.
            stmt.registerOutParameter(1, Types.VARCHAR);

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
     * Executar pre update trigger.
     *
     * @param entidadeNova           Entidade Nova
     * @param entidadeVelha          Entidade Velha
     * @return String mensagem usuario
     */
    @Override
    protected String executePrU(Ay_tipodoc entidadeNova, Ay_tipodoc entidadeVelha) {

        // The method takes the new entity first and the old one second, the reverse of the
        // validation methods. Layout: 1 is the message, 2 to 4 the old values (input only), and 5
        // to 7 the new values (in-out).
        if (!existeEP("a_APrU_AY_TIPODOC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_AY_TIPODOC(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getTipodoc());
            stmt.setString(3, entidadeVelha.getNome());
            stmt.setString(4, entidadeVelha.getEsboco());
            stmt.setString(5, entidadeNova.getTipodoc());
            stmt.setString(6, entidadeNova.getNome());
            stmt.setString(7, entidadeNova.getEsboco());
            stmt.registerOutParameter(1, Types.VARCHAR);
            // Only the new-value positions are registered as out parameters, so the procedure can
            // adjust the row being written while the old values stay read-only.
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.CHAR);

            stmt.execute();
            erro = stmt.getString(1);
            // Results are copied back onto entidadeNova only; entidadeVelha is never written.
            entidadeNova.setTipodoc(stmt.getString(5));
            entidadeNova.setNome(stmt.getString(6));
            entidadeNova.setEsboco(stmt.getString(7));

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Executar post update trigger.
     *
     * @param entidadeNova           Entidade Nova
     * @param entidadeVelha          Entidade Velha
     * @return String mensagem usuario
     */
    @Override
    protected String executePoU(Ay_tipodoc entidadeNova, Ay_tipodoc entidadeVelha) {

        // Post-update hook: same seven-parameter layout as the pre-update call, but only position
        // 1 comes back, so neither entity changes.
        if (!existeEP("a_APoU_AY_TIPODOC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_AY_TIPODOC(?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getTipodoc());
            stmt.setString(3, entidadeVelha.getNome());
            stmt.setString(4, entidadeVelha.getEsboco());
            stmt.setString(5, entidadeNova.getTipodoc());
            stmt.setString(6, entidadeNova.getNome());
            stmt.setString(7, entidadeNova.getEsboco());
            stmt.registerOutParameter(1, Types.VARCHAR);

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
     * Executar pre delete trigger.
     *
     * @param entidade               Entidade
     * @return String mensagem usuario
     */
    @Override
    protected String executePrD(Ay_tipodoc entidade) {

        // Pre-delete hook: mirrors the pre-insert wrapper, so the procedure can rewrite the values
        // of the entity about to be removed and they are copied back.
        if (!existeEP("a_APrD_AY_TIPODOC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_AY_TIPODOC(?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipodoc());
            stmt.setString(3, entidade.getNome());
            stmt.setString(4, entidade.getEsboco());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.CHAR);

            stmt.execute();
            erro = stmt.getString(1);
            // The entity keeps the procedure's values after this call, so any later step of the
            // removal sees the rewritten fields.
            entidade.setTipodoc(stmt.getString(2));
            entidade.setNome(stmt.getString(3));
            entidade.setEsboco(stmt.getString(4));

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Executar post delete trigger.
     *
     * @param entidade               Entidade
     * @return String mensagem usuario
     */
    @Override
    protected String executePoD(Ay_tipodoc entidade) {

        // Post-delete hook: passes the removed entity's values as inputs and returns only the
        // message from position 1.
        if (!existeEP("a_APoD_AY_TIPODOC")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_AY_TIPODOC(?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getTipodoc());
            stmt.setString(3, entidade.getNome());
            stmt.setString(4, entidade.getEsboco());
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();
            // getString(1) may be null when the procedure sets no message, and that null is
            // returned as is.
            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }
}
