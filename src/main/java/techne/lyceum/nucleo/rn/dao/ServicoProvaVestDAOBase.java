/*
 * Validates and persists LY_PROVA_VEST rows as a ServicoDAO<Ly_prova_vest>, supplying column
 * metadata, message lookup and the hooks ServicoDAO invokes around inserts, updates and deletes.
 * The validation methods throw LyceumException with text from getErrorMessage. They check required
 * fields, lengths and key existence, and on removal they also check four other tables that may
 * hold the same PROVAVEST. The execute hooks call optional stored procedures named after the table
 * and pass every column by position, in the same order as getDefinicaoColunas. Only the "Pr" hooks
 * copy output parameters back into an entity, and each hook returns the procedure's first
 * parameter as an error string, or null when no procedure exists.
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
import techne.lyceum.nucleo.tabela.Ly_prova_vest;

/**
 * Declared abstract, so a concrete subclass is what gets instantiated. Every method here works on
 * the single table named by getTabela and on the Ly_prova_vest entity type.
 */
public abstract class ServicoProvaVestDAOBase extends ServicoDAO<Ly_prova_vest> {
    /**
     * The table name is also the suffix of every stored procedure name used in the execute hooks
     * below, such as a_APrI_LY_PROVA_VEST.
     */
    public String getTabela() {
        return "LY_PROVA_VEST";
    }

    /**
     * Builds a new list on each call, holding one DataMap per column with the keys nomeColuna,
     * tipoColuna and tamanhoColuna. The order PROVAVEST, DESCRICAO, ORDEM, MNEMONICO, FL_FIELD_01
     * to FL_FIELD_10 is the same order in which the stored procedure calls bind their parameters.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();

        /* Definicao Coluna PROVAVEST */
        DataMap provavest = new DataMap();
        provavest.put("nomeColuna", "PROVAVEST");
        provavest.put("tipoColuna", "T_CODIGO");
        // The size 20 is the same limit validarTamanhoCampos enforces on getProvavest(), so
        // changing one without the other lets the metadata and the validation disagree.
        provavest.put("tamanhoColuna", 20);
        listaColunas.add(provavest);

        /* Definicao Coluna DESCRICAO */
        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFALARGE");
        // 100 characters matches the descricao limit checked in validarTamanhoCampos.
        descricao.put("tamanhoColuna", 100);
        listaColunas.add(descricao);

        /* Definicao Coluna ORDEM */
        DataMap ordem = new DataMap();
        ordem.put("nomeColuna", "ORDEM");
        ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
        // For ORDEM the size counts characters of the number's decimal text, because
        // validarTamanhoCampos compares getOrdem().toString().length() with 3. For example, 999
        // has length 3 and passes, while 1000 and -100 have length 4 and are rejected, since the
        // minus sign counts.
        ordem.put("tamanhoColuna", 3);
        listaColunas.add(ordem);

        /* Definicao Coluna MNEMONICO */
        DataMap mnemonico = new DataMap();
        mnemonico.put("nomeColuna", "MNEMONICO");
        // Unlike the other columns, MNEMONICO's type is given as the plain name "varchar" rather
        // than a T_ domain name. Its size of 4 matches the mnemonico limit in
        // validarTamanhoCampos.
        mnemonico.put("tipoColuna", "varchar");
        mnemonico.put("tamanhoColuna", 4);
        listaColunas.add(mnemonico);

        /* Definicao Coluna FL_FIELD_01 */
        DataMap fl_field_01 = new DataMap();
        fl_field_01.put("nomeColuna", "FL_FIELD_01");
        // Each of the ten FL_FIELD columns has the same type and a 2000-character size, and
        // validarTamanhoCampos checks each one against 2000 separately.
        fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_01.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_01);

        /* Definicao Coluna FL_FIELD_02 */
        DataMap fl_field_02 = new DataMap();
        fl_field_02.put("nomeColuna", "FL_FIELD_02");
        fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_02.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_02);

        /* Definicao Coluna FL_FIELD_03 */
        DataMap fl_field_03 = new DataMap();
        fl_field_03.put("nomeColuna", "FL_FIELD_03");
        fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_03.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_03);

        /* Definicao Coluna FL_FIELD_04 */
        DataMap fl_field_04 = new DataMap();
        fl_field_04.put("nomeColuna", "FL_FIELD_04");
        fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_04.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_04);

        /* Definicao Coluna FL_FIELD_05 */
        DataMap fl_field_05 = new DataMap();
        fl_field_05.put("nomeColuna", "FL_FIELD_05");
        fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_05.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_05);

        /* Definicao Coluna FL_FIELD_06 */
        DataMap fl_field_06 = new DataMap();
        fl_field_06.put("nomeColuna", "FL_FIELD_06");
        fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_06.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_06);

        /* Definicao Coluna FL_FIELD_07 */
        DataMap fl_field_07 = new DataMap();
        fl_field_07.put("nomeColuna", "FL_FIELD_07");
        fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_07.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_07);

        /* Definicao Coluna FL_FIELD_08 */
        DataMap fl_field_08 = new DataMap();
        fl_field_08.put("nomeColuna", "FL_FIELD_08");
        fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_08.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_08);

        /* Definicao Coluna FL_FIELD_09 */
        DataMap fl_field_09 = new DataMap();
        fl_field_09.put("nomeColuna", "FL_FIELD_09");
        fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_09.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_09);

        /* Definicao Coluna FL_FIELD_10 */
        DataMap fl_field_10 = new DataMap();
        fl_field_10.put("nomeColuna", "FL_FIELD_10");
        fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_10.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_10);

        // The returned list holds fourteen entries. Because it is created fresh, a caller that
        // modifies it does not affect later calls.
        return listaColunas;
    }

    /**
     * Maps a message key to display text. For each key it knows, it uses MensagemLyceum's text
     * when that text differs from the key, and otherwise falls back to the hard-coded Portuguese
     * sentence. The keys are compared with chave.equals, so a null chave raises
     * NullPointerException at the first test. The tests run in sequence, and the first matching
     * key returns.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_prova_vest.cadastro.campo.provavest.nao.informado")) {
            // A MensagemLyceum result equal to the key itself is read as "no message configured".
            // For example, if get returns
            // "lyceum.ly_prova_vest.cadastro.campo.provavest.nao.informado" unchanged, the caller
            // receives "Campo provavest não informado." instead.
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo provavest não informado.";

        }

        // Key thrown by validarTamanhoCampos when provavest exceeds 20 characters.
        if (chave.equals("lyceum.ly_prova_vest.cadastro.tamanho.campo.provavest.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo provavest não permitido.";

        }

        // Together with the provavest key above, this is one of the two "não informado" keys,
        // which are the ones validarNull can throw.
        if (chave.equals("lyceum.ly_prova_vest.cadastro.campo.descricao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Campo descricao não informado.";

        }

        if (chave.equals("lyceum.ly_prova_vest.cadastro.tamanho.campo.descricao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo descricao não permitido.";

        }

        // Fields that validarNull does not require (ordem, mnemonico and the FL fields) have only
        // a size key here, since validarTamanhoCampos is the only check that names them.
        if (chave.equals("lyceum.ly_prova_vest.cadastro.tamanho.campo.ordem.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo ordem não permitido.";

        }

        if (chave.equals("lyceum.ly_prova_vest.cadastro.tamanho.campo.mnemonico.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo mnemonico não permitido.";

        }

        // The ten FL_FIELD keys differ only in the two-digit suffix and are resolved the same way
        // as the keys above.
        if (chave.equals("lyceum.ly_prova_vest.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_01 não permitido.";

        }

        if (chave.equals("lyceum.ly_prova_vest.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_02 não permitido.";

        }

        if (chave.equals("lyceum.ly_prova_vest.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_03 não permitido.";

        }

        if (chave.equals("lyceum.ly_prova_vest.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_04 não permitido.";

        }

        if (chave.equals("lyceum.ly_prova_vest.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_05 não permitido.";

        }

        if (chave.equals("lyceum.ly_prova_vest.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_06 não permitido.";

        }

        if (chave.equals("lyceum.ly_prova_vest.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_07 não permitido.";

        }

        if (chave.equals("lyceum.ly_prova_vest.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_08 não permitido.";

        }

        if (chave.equals("lyceum.ly_prova_vest.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_09 não permitido.";

        }

        if (chave.equals("lyceum.ly_prova_vest.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Tamanho do campo fl_field_10 não permitido.";

        }

        // Thrown by validarPrimaryKey on removal or update when the key is not found by existePK.
        if (chave.equals("lyceum.ly_prova_vest.cadastro.provavest.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "ProvaVest não cadastrado.";

        }

        // Thrown by validarPrimaryKey on insertion when existePK reports that the key is already
        // stored.
        if (chave.equals("lyceum.ly_prova_vest.cadastro.provavest.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "ProvaVest já cadastrado.";

        }

        // The remoção/alteração pairs from here on have the form prefix + lowercased
        // operacao.toString() + suffix, which is how the validarReference methods build their
        // keys. Only a key that matches one of these strings exactly gets the fallback text.
        if (chave.equals("lyceum.ly_prova_vest.cadastro.remocao.nao.permitida.existe.provavest.associado.a.concursocontinuo")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Remoção não permitida: existe ProvaVest associado a ConcursoContinuo.";

        }

        if (chave.equals("lyceum.ly_prova_vest.cadastro.alteracao.nao.permitida.existe.provavest.associado.a.concursocontinuo")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Alteração não permitida: existe ProvaVest associado a ConcursoContinuo.";

        }

        // Pair for references from LY_DADOS_NOTA_VEST, built by
        // validarReferenceFkLyDadosProvavestLyProva.
        if (chave.equals("lyceum.ly_prova_vest.cadastro.remocao.nao.permitida.existe.provavest.associado.a.dadosnotavest")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Remoção não permitida: existe ProvaVest associado a DadosNotaVest.";

        }

        if (chave.equals("lyceum.ly_prova_vest.cadastro.alteracao.nao.permitida.existe.provavest.associado.a.dadosnotavest")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Alteração não permitida: existe ProvaVest associado a DadosNotaVest.";

        }

        // Pair for references from LY_ETAPA_PROVAS, built by validarReferenceFkLyEtapaProLyProva.
        if (chave.equals("lyceum.ly_prova_vest.cadastro.remocao.nao.permitida.existe.provavest.associado.a.etapaprovas")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Remoção não permitida: existe ProvaVest associado a EtapaProvas.";

        }

        if (chave.equals("lyceum.ly_prova_vest.cadastro.alteracao.nao.permitida.existe.provavest.associado.a.etapaprovas")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Alteração não permitida: existe ProvaVest associado a EtapaProvas.";

        }

        // Pair for references from LY_PROVA_CONCURSO, built by
        // validarReferenceFkLyProvaProvavestLyProva.
        if (chave.equals("lyceum.ly_prova_vest.cadastro.remocao.nao.permitida.existe.provavest.associado.a.provaconcurso")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Remoção não permitida: existe ProvaVest associado a ProvaConcurso.";

        }

        if (chave.equals("lyceum.ly_prova_vest.cadastro.alteracao.nao.permitida.existe.provavest.associado.a.provaconcurso")) {
            if (!chave.equals(MensagemLyceum.get(chave)))
                return MensagemLyceum.get(chave);
            else
                return "Alteração não permitida: existe ProvaVest associado a ProvaConcurso.";

        }

        // A key that matches none of the tests above is returned unchanged, so a mistyped or newly
        // built key reaches the user as the raw key text.
        return chave;
    }

    /**
     * Requires only PROVAVEST and DESCRICAO, using Validacoes.ehNullOuVazio. It throws at the
     * first failure, so when both are missing the provavest message is the one reported.
     */
    protected void validarNull(Ly_prova_vest entidade, boolean validaIdentity) {
        if (Validacoes.ehNullOuVazio(entidade.getProvavest())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_prova_vest.cadastro.campo.provavest.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_prova_vest.cadastro.campo.descricao.nao.informado"));
        }

    }

    /**
     * Checks each field against its column size in a fixed order and throws at the first field
     * over its limit. A null field is skipped, so missing values are left to validarNull. For
     * example, a 101-character descricao fails here even when provavest is valid.
     */
    protected void validarTamanhoCampos(Ly_prova_vest entidade) {
        if (entidade.getProvavest() != null && entidade.getProvavest().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_prova_vest.cadastro.tamanho.campo.provavest.nao.permitido"));
        }

        if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_prova_vest.cadastro.tamanho.campo.descricao.nao.permitido"));
        }

        // The length of the number's decimal text is compared with 3, as traced in the ORDEM
        // column definition.
        if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_prova_vest.cadastro.tamanho.campo.ordem.nao.permitido"));
        }

        if (entidade.getMnemonico() != null && entidade.getMnemonico().length() > 4) {
            throw new LyceumException(getErrorMessage("lyceum.ly_prova_vest.cadastro.tamanho.campo.mnemonico.nao.permitido"));
        }

        // Each FL_FIELD check below uses the same 2000-character limit and the matching numbered
        // message key.
        if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_prova_vest.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        }

        if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_prova_vest.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        }

        if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_prova_vest.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        }

        if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_prova_vest.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        }

        if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_prova_vest.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
        }

        if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_prova_vest.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
        }

        if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_prova_vest.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
        }

        if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_prova_vest.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
        }

        if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_prova_vest.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
        }

        if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_prova_vest.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
        }

    }

    /**
     * Chooses which entity to validate for each operation. Insertion checks the new entity,
     * removal checks the old one, and an update checks the new one first and then the old one.
     * Because the old row is validated on update, a stored row that breaks the current rules
     * blocks the update with that row's message. An operacao outside these three values skips
     * field validation.
     */
    @Override
    protected void validarCampos(Ly_prova_vest entidadeVelha, Ly_prova_vest entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            // On insertion only entidadeNova is used, so entidadeVelha is never read here.
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // On removal only entidadeVelha is used, so the row being deleted must still have
            // PROVAVEST and DESCRICAO and fit the size limits.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // The new values are checked before the old ones, so when both are invalid the error
            // reported is the one for the new entity.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }

    }

    /**
     * Checks key existence through getRepositorio().existePK for each operation. Removal requires
     * the old key to be non-null and stored. An update requires the new key, when non-null, to be
     * stored. Insertion rejects a non-null key that is already stored. A null key skips the check
     * on update and insertion.
     */
    @Override
    protected void validarPrimaryKey(Ly_prova_vest entidadeVelha, Ly_prova_vest entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The short-circuit || means existePK is not called with a null key. A null key fails
            // the same way as a key that isn't stored.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_prova_vest.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_prova_vest.cadastro.provavest.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // The key tested here is entidadeNova's, so an update whose new key is not already
            // stored is rejected with the "não cadastrado" message.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_prova_vest.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_prova_vest.cadastro.provavest.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // This is the duplicate check for insertion, and it is the only branch that uses the
            // "já cadastrado" key.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_prova_vest.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_prova_vest.cadastro.provavest.ja.cadastrado"));
            }
        }

    }

    /*
     * Validacao da Referencia com a Entidade ConcursoContinuo
     * (LY_CONCURSO_CONTINUO.PROVA_DESTINO).
     */
    protected void validarReferenceFkLyConcursocontProva1(Ly_prova_vest entidadeVelha, Ly_prova_vest entidadeNova,
                                                          OperacaoDAO operacao) {

        // The check runs only for REMOCAO, so inserts and updates pass without querying
        // LY_CONCURSO_CONTINUO.
        if (operacao == OperacaoDAO.REMOCAO) {

            // SELECT DISTINCT 1 is used only as an existence test: existeRegistroSql reports
            // whether any row matches, and the selected value is never read. Here the referencing
            // column is PROVA_DESTINO rather than PROVAVEST.
            String query = " SELECT DISTINCT 1 FROM LY_CONCURSO_CONTINUO WHERE  LY_CONCURSO_CONTINUO.PROVA_DESTINO = :provavest ";

            Map<String, Object> params = new HashMap<>();

            // The value bound to :provavest is the old entity's key, which is the row being
            // removed. The value travels as a named parameter and is not concatenated into the SQL
            // text.
            params.put("provavest", entidadeVelha.getProvavest());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // Builds the message key from operacao.toString() in lower case. When that text is
                // "REMOCAO", the key becomes
                // lyceum.ly_prova_vest.cadastro.remocao.nao.permitida.existe.provavest.associado.a.concursocontinuo,
                // which getErrorMessage resolves.
                throw new LyceumException(getErrorMessage(
                        new StringBuilder("lyceum.ly_prova_vest.cadastro.").append(operacao.toString().toLowerCase())
                                .append(".nao.permitida.existe.provavest.associado.a.concursocontinuo").toString()));
            }

        }

    }

    /*
     * Validacao da Referencia com a Entidade DadosNotaVest
     * (LY_DADOS_NOTA_VEST.PROVAVEST).
     */
    protected void validarReferenceFkLyDadosProvavestLyProva(Ly_prova_vest entidadeVelha,
                                                             Ly_prova_vest entidadeNova,
                                                             OperacaoDAO operacao) {

        // As with the ConcursoContinuo check, only removal queries for dependent rows, here in
        // LY_DADOS_NOTA_VEST.
        if (operacao == OperacaoDAO.REMOCAO) {

            // Existence query on LY_DADOS_NOTA_VEST.PROVAVEST, bound to the key of the row being
            // removed.
            String query = " SELECT DISTINCT 1 FROM LY_DADOS_NOTA_VEST WHERE  LY_DADOS_NOTA_VEST.PROVAVEST = :provavest ";

            Map<String, Object> params = new HashMap<>();

            params.put("provavest", entidadeVelha.getProvavest());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // Same key construction as above, ending in dadosnotavest.
                throw new LyceumException(getErrorMessage(
                        new StringBuilder("lyceum.ly_prova_vest.cadastro.").append(operacao.toString().toLowerCase())
                                .append(".nao.permitida.existe.provavest.associado.a.dadosnotavest").toString()));
            }

        }

    }

    /*
     * Validacao da Referencia com a Entidade EtapaProvas
     * (LY_ETAPA_PROVAS.PROVAVEST).
     */
    protected void validarReferenceFkLyEtapaProLyProva(Ly_prova_vest entidadeVelha, Ly_prova_vest entidadeNova,
                                                       OperacaoDAO operacao) {

        // Removal-only check against LY_ETAPA_PROVAS.
        if (operacao == OperacaoDAO.REMOCAO) {

            String query = " SELECT DISTINCT 1 FROM LY_ETAPA_PROVAS WHERE  LY_ETAPA_PROVAS.PROVAVEST = :provavest ";

            Map<String, Object> params = new HashMap<>();

            params.put("provavest", entidadeVelha.getProvavest());

            // A single matching row is enough to block the removal.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(
                        new StringBuilder("lyceum.ly_prova_vest.cadastro.").append(operacao.toString().toLowerCase())
                                .append(".nao.permitida.existe.provavest.associado.a.etapaprovas").toString()));
            }

        }

    }

    /*
     * Validacao da Referencia com a Entidade ProvaConcurso
     * (LY_PROVA_CONCURSO.PROVAVEST).
     */
    protected void validarReferenceFkLyProvaProvavestLyProva(Ly_prova_vest entidadeVelha, Ly_prova_vest entidadeNova,
                                                             OperacaoDAO operacao) {

        // Removal-only check against LY_PROVA_CONCURSO.
        if (operacao == OperacaoDAO.REMOCAO) {

            String query = " SELECT DISTINCT 1 FROM LY_PROVA_CONCURSO WHERE  LY_PROVA_CONCURSO.PROVAVEST = :provavest ";

            Map<String, Object> params = new HashMap<>();

            params.put("provavest", entidadeVelha.getProvavest());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                // Same key construction as above, ending in provaconcurso.
                throw new LyceumException(getErrorMessage(
                        new StringBuilder("lyceum.ly_prova_vest.cadastro.").append(operacao.toString().toLowerCase())
                                .append(".nao.permitida.existe.provavest.associado.a.provaconcurso").toString()));
            }

        }

    }

    /**
     * Runs the four reference checks in a fixed order, and the first table found to hold a
     * referencing row decides the message. The order is LY_CONCURSO_CONTINUO, LY_DADOS_NOTA_VEST,
     * LY_ETAPA_PROVAS and then LY_PROVA_CONCURSO. Reordering these calls changes which error a
     * user sees when several tables reference the same row.
     */
    @Override
    protected void validarReferencias(Ly_prova_vest entidadeVelha, Ly_prova_vest entidadeNova, OperacaoDAO operacao) {
        validarReferenceFkLyConcursocontProva1(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyDadosProvavestLyProva(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyEtapaProLyProva(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyProvaProvavestLyProva(entidadeVelha, entidadeNova, operacao);

    }

    /**
     * Hook for the step before an insert. When existeEP finds no a_APrI_LY_PROVA_VEST procedure it
     * returns null without touching the database. Otherwise it calls the procedure with fifteen
     * parameters: parameter 1 is the error text, and 2 to 15 are the columns in definition order.
     * Every parameter is registered as output, so the procedure can rewrite the entity before it
     * is stored.
     */
    @Override
    protected String executePrI(Ly_prova_vest entidade) {
        if (!existeEP("a_APrI_LY_PROVA_VEST")) {
            return null;
        }

        // The connection belongs to the repository. Try-with-resources below closes only the
        // CallableStatement, so the connection stays open for whatever runs next.
        Connection conn = getRepositorio().getConnection();
        // This value is replaced by the procedure's parameter 1, which can be null if the
        // procedure leaves it unset.
        String erro = "";
        // Parameter 1 is first bound as a null input and later registered as VARCHAR output, which
        // makes it an in/out slot that starts as SQL NULL.
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APrI_LY_PROVA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //IN/OUT 	VC
            stmt.setString(1, null);

            stmt.setString(2, entidade.getProvavest());

            stmt.setString(3, entidade.getDescricao());

            // The Short ORDEM is sent as a BigDecimal to match the NUMERIC registration of slot 4,
            // and null becomes SQL NULL. For example, ORDEM 5 is sent as BigDecimal 5.
            stmt.setBigDecimal(4, entidade.getOrdem() != null
                    ? new BigDecimal(entidade.getOrdem().shortValue()) : null);

            stmt.setString(5, entidade.getMnemonico());

            stmt.setString(6, entidade.getFl_field_01());

            stmt.setString(7, entidade.getFl_field_02());

            stmt.setString(8, entidade.getFl_field_03());

            stmt.setString(9, entidade.getFl_field_04());

            stmt.setString(10, entidade.getFl_field_05());

            stmt.setString(11, entidade.getFl_field_06());

            stmt.setString(12, entidade.getFl_field_07());

            stmt.setString(13, entidade.getFl_field_08());

            stmt.setString(14, entidade.getFl_field_09());

            stmt.setString(15, entidade.getFl_field_10());

            // Registering slots 1 to 15 as output after setting them as input makes each one
            // in/out. All are VARCHAR except slot 4, which is NUMERIC to match ORDEM.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);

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

            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);

            // The statement must run before any getString or getObject, because the output values
            // exist only after execution.
            stmt.execute();

            // Any text the procedure puts in slot 1 is returned to the caller as the error string.
            erro = stmt.getString(1);

            // From here on, every field of the entity is overwritten with the procedure's output.
            // A slot the procedure sets to NULL clears the matching field, even if the entity had
            // a value before the call.
            entidade.setProvavest(stmt.getString(2));

            entidade.setDescricao(stmt.getString(3));

            // A SQL NULL in parameter 4 stays null, so an entity whose ORDEM was null leaves this
            // call with ORDEM still null.
            entidade.setOrdem(stmt.getObject(4) == null ? null : stmt.getShort(4));

            entidade.setMnemonico(stmt.getString(5));

            // Slots 6 to 15 map back to FL_FIELD_01 to FL_FIELD_10 in order, mirroring the input
            // bindings.
            entidade.setFl_field_01(stmt.getString(6));

            entidade.setFl_field_02(stmt.getString(7));

            entidade.setFl_field_03(stmt.getString(8));

            entidade.setFl_field_04(stmt.getString(9));

            entidade.setFl_field_05(stmt.getString(10));

            entidade.setFl_field_06(stmt.getString(11));

            entidade.setFl_field_07(stmt.getString(12));

            entidade.setFl_field_08(stmt.getString(13));

            entidade.setFl_field_09(stmt.getString(14));

            entidade.setFl_field_10(stmt.getString(15));

        } catch (SQLException e) {
            // Any SQLException from prepare, bind, execute or read becomes an unchecked
            // TechneApplicationException carrying the driver's message text.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }

        // The caller receives null when the procedure doesn't exist, and otherwise the procedure's
        // slot-1 value.
        return erro;
    }

    /**
     * Hook for the step after an insert. It binds the same fifteen values as executePrI, but only
     * slot 1 is registered as output, so the procedure can report an error without changing the
     * entity.
     */
    @Override
    protected String executePoI(Ly_prova_vest entidade) {
        if (!existeEP("a_APoI_LY_PROVA_VEST")) {
            return null;
        }

        // As in the other hooks, the repository's connection is used without being closed here.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APoI_LY_PROVA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //IN/OUT 	VC
            stmt.setString(1, null);

            stmt.setString(2, entidade.getProvavest());

            stmt.setString(3, entidade.getDescricao());

            // ORDEM is converted exactly as in executePrI, through shortValue to BigDecimal, with
            // null becoming SQL NULL.
            stmt.setBigDecimal(4, entidade.getOrdem() != null
                    ? new BigDecimal(entidade.getOrdem().shortValue()) : null);

            stmt.setString(5, entidade.getMnemonico());

            stmt.setString(6, entidade.getFl_field_01());

            stmt.setString(7, entidade.getFl_field_02());

            stmt.setString(8, entidade.getFl_field_03());

            stmt.setString(9, entidade.getFl_field_04());

            stmt.setString(10, entidade.getFl_field_05());

            stmt.setString(11, entidade.getFl_field_06());

            stmt.setString(12, entidade.getFl_field_07());

            stmt.setString(13, entidade.getFl_field_08());

            stmt.setString(14, entidade.getFl_field_09());

            stmt.setString(15, entidade.getFl_field_10());

            // Slot 1 is the only output, so slots 2 to 15 act as plain inputs in this call.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            // The slot-1 text is returned, and the entity is not modified.
            erro = stmt.getString(1);

        } catch (SQLException e) {
            // SQL failures are rethrown as TechneApplicationException with the driver's message.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }

        return erro;
    }

    /**
     * Hook for the step before an update. Although the Java signature lists the new entity first,
     * the call uses 29 slots in this order: 1 for the error, 2 to 15 for the old values, and 16 to
     * 29 for the new values. Only slot 1 and the new-value slots are registered as output. As a
     * result, the procedure can rewrite entidadeNova, while entidadeVelha is passed as input only.
     */
    @Override
    protected String executePrU(Ly_prova_vest entidadeNova, Ly_prova_vest entidadeVelha) {
        if (!existeEP("a_APrU_LY_PROVA_VEST")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APrU_LY_PROVA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //IN/OUT 	VC
            stmt.setString(1, null);

            // The old-value block starts at slot 2 and follows the column order from
            // getDefinicaoColunas.
            stmt.setString(2, entidadeVelha.getProvavest());

            stmt.setString(3, entidadeVelha.getDescricao());

            stmt.setBigDecimal(4, entidadeVelha.getOrdem() != null
                    ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);

            stmt.setString(5, entidadeVelha.getMnemonico());

            stmt.setString(6, entidadeVelha.getFl_field_01());

            stmt.setString(7, entidadeVelha.getFl_field_02());

            stmt.setString(8, entidadeVelha.getFl_field_03());

            stmt.setString(9, entidadeVelha.getFl_field_04());

            stmt.setString(10, entidadeVelha.getFl_field_05());

            stmt.setString(11, entidadeVelha.getFl_field_06());

            stmt.setString(12, entidadeVelha.getFl_field_07());

            stmt.setString(13, entidadeVelha.getFl_field_08());

            stmt.setString(14, entidadeVelha.getFl_field_09());

            stmt.setString(15, entidadeVelha.getFl_field_10());

            // The new-value block starts at slot 16, so every new column sits 14 slots after its
            // old counterpart. For example, ORDEM is slot 4 for the old value and slot 18 for the
            // new one.
            stmt.setString(16, entidadeNova.getProvavest());

            stmt.setString(17, entidadeNova.getDescricao());

            // The new ORDEM is converted to BigDecimal like the old one, with null becoming SQL
            // NULL.
            stmt.setBigDecimal(18, entidadeNova.getOrdem() != null
                    ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);

            stmt.setString(19, entidadeNova.getMnemonico());

            stmt.setString(20, entidadeNova.getFl_field_01());

            stmt.setString(21, entidadeNova.getFl_field_02());

            stmt.setString(22, entidadeNova.getFl_field_03());

            stmt.setString(23, entidadeNova.getFl_field_04());

            stmt.setString(24, entidadeNova.getFl_field_05());

            stmt.setString(25, entidadeNova.getFl_field_06());

            stmt.setString(26, entidadeNova.getFl_field_07());

            stmt.setString(27, entidadeNova.getFl_field_08());

            stmt.setString(28, entidadeNova.getFl_field_09());

            stmt.setString(29, entidadeNova.getFl_field_10());

            // Slots 2 to 15 are not registered, so the procedure's view of the old row cannot flow
            // back.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(17, java.sql.Types.VARCHAR);

            // Slot 18 holds the new ORDEM, so it is registered as NUMERIC while the other
            // registered slots are VARCHAR.
            stmt.registerOutParameter(18, java.sql.Types.NUMERIC);

            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(20, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(21, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(22, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(23, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(24, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(25, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(26, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(27, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(28, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(29, java.sql.Types.VARCHAR);

            // The statement must execute before outputs 16 to 29 can be read.
            stmt.execute();

            erro = stmt.getString(1);

            // Each new-value field is replaced with the procedure's output, and a NULL output
            // clears the field.
            entidadeNova.setProvavest(stmt.getString(16));

            entidadeNova.setDescricao(stmt.getString(17));

            // A SQL NULL in parameter 18 stays null, so a null ORDEM in the new entity stays null
            // after this call.
            entidadeNova.setOrdem(stmt.getObject(18) == null ? null : stmt.getShort(18));

            entidadeNova.setMnemonico(stmt.getString(19));

            // Slots 20 to 29 map back to the new FL_FIELD_01 to FL_FIELD_10.
            entidadeNova.setFl_field_01(stmt.getString(20));

            entidadeNova.setFl_field_02(stmt.getString(21));

            entidadeNova.setFl_field_03(stmt.getString(22));

            entidadeNova.setFl_field_04(stmt.getString(23));

            entidadeNova.setFl_field_05(stmt.getString(24));

            entidadeNova.setFl_field_06(stmt.getString(25));

            entidadeNova.setFl_field_07(stmt.getString(26));

            entidadeNova.setFl_field_08(stmt.getString(27));

            entidadeNova.setFl_field_09(stmt.getString(28));

            entidadeNova.setFl_field_10(stmt.getString(29));

        } catch (SQLException e) {
            // SQL failures are rethrown as TechneApplicationException with the driver's message.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }

        return erro;
    }

    /**
     * Hook for the step after an update. It binds the same 29 slots as executePrU, but only slot 1
     * is an output, so neither entity changes.
     */
    @Override
    protected String executePoU(Ly_prova_vest entidadeNova, Ly_prova_vest entidadeVelha) {
        if (!existeEP("a_APoU_LY_PROVA_VEST")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APoU_LY_PROVA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //IN/OUT 	VC
            stmt.setString(1, null);

            // Old values fill slots 2 to 15 and new values fill slots 16 to 29, the same layout as
            // executePrU.
            stmt.setString(2, entidadeVelha.getProvavest());

            stmt.setString(3, entidadeVelha.getDescricao());

            stmt.setBigDecimal(4, entidadeVelha.getOrdem() != null
                    ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);

            stmt.setString(5, entidadeVelha.getMnemonico());

            stmt.setString(6, entidadeVelha.getFl_field_01());

            stmt.setString(7, entidadeVelha.getFl_field_02());

            stmt.setString(8, entidadeVelha.getFl_field_03());

            stmt.setString(9, entidadeVelha.getFl_field_04());

            stmt.setString(10, entidadeVelha.getFl_field_05());

            stmt.setString(11, entidadeVelha.getFl_field_06());

            stmt.setString(12, entidadeVelha.getFl_field_07());

            stmt.setString(13, entidadeVelha.getFl_field_08());

            stmt.setString(14, entidadeVelha.getFl_field_09());

            stmt.setString(15, entidadeVelha.getFl_field_10());

            // The new-value block starts at slot 16, 14 slots after the old one.
            stmt.setString(16, entidadeNova.getProvavest());

            stmt.setString(17, entidadeNova.getDescricao());

            stmt.setBigDecimal(18, entidadeNova.getOrdem() != null
                    ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);

            stmt.setString(19, entidadeNova.getMnemonico());

            stmt.setString(20, entidadeNova.getFl_field_01());

            stmt.setString(21, entidadeNova.getFl_field_02());

            stmt.setString(22, entidadeNova.getFl_field_03());

            stmt.setString(23, entidadeNova.getFl_field_04());

            stmt.setString(24, entidadeNova.getFl_field_05());

            stmt.setString(25, entidadeNova.getFl_field_06());

            stmt.setString(26, entidadeNova.getFl_field_07());

            stmt.setString(27, entidadeNova.getFl_field_08());

            stmt.setString(28, entidadeNova.getFl_field_09());

            stmt.setString(29, entidadeNova.getFl_field_10());

            // Only the error slot is registered, so the other 28 slots are inputs only.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            // The procedure's slot-1 text is returned unchanged.
            erro = stmt.getString(1);

        } catch (SQLException e) {
            // SQL failures are rethrown as TechneApplicationException with the driver's message.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }

        return erro;
    }

    /**
     * Hook for the step before a delete, with the same fifteen-slot in/out layout as executePrI.
     * The procedure's outputs overwrite the entity that is about to be deleted.
     */
    @Override
    protected String executePrD(Ly_prova_vest entidade) {
        if (!existeEP("a_APrD_LY_PROVA_VEST")) {
            return null;
        }

        // The connection comes from the repository and is left open, as in the other hooks.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APrD_LY_PROVA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //IN/OUT 	VC
            stmt.setString(1, null);

            stmt.setString(2, entidade.getProvavest());

            stmt.setString(3, entidade.getDescricao());

            // ORDEM is converted to BigDecimal through shortValue, and null becomes SQL NULL.
            stmt.setBigDecimal(4, entidade.getOrdem() != null
                    ? new BigDecimal(entidade.getOrdem().shortValue()) : null);

            stmt.setString(5, entidade.getMnemonico());

            stmt.setString(6, entidade.getFl_field_01());

            stmt.setString(7, entidade.getFl_field_02());

            stmt.setString(8, entidade.getFl_field_03());

            stmt.setString(9, entidade.getFl_field_04());

            stmt.setString(10, entidade.getFl_field_05());

            stmt.setString(11, entidade.getFl_field_06());

            stmt.setString(12, entidade.getFl_field_07());

            stmt.setString(13, entidade.getFl_field_08());

            stmt.setString(14, entidade.getFl_field_09());

            stmt.setString(15, entidade.getFl_field_10());

            // All fifteen slots are registered as output, so each field of the entity is refreshed
            // from the procedure after the call.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(2, java.sql.Types.VARCHAR);

            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);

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

            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);

            // The statement must execute before the output slots are read.
            stmt.execute();

            erro = stmt.getString(1);

            // Fields are overwritten in slot order, and a NULL output clears the matching field.
            entidade.setProvavest(stmt.getString(2));

            entidade.setDescricao(stmt.getString(3));

            // A SQL NULL in parameter 4 stays null, so a null ORDEM stays null after this call.
            entidade.setOrdem(stmt.getObject(4) == null ? null : stmt.getShort(4));

            entidade.setMnemonico(stmt.getString(5));

            // Slots 6 to 15 map back to FL_FIELD_01 to FL_FIELD_10.
            entidade.setFl_field_01(stmt.getString(6));

            entidade.setFl_field_02(stmt.getString(7));

            entidade.setFl_field_03(stmt.getString(8));

            entidade.setFl_field_04(stmt.getString(9));

            entidade.setFl_field_05(stmt.getString(10));

            entidade.setFl_field_06(stmt.getString(11));

            entidade.setFl_field_07(stmt.getString(12));

            entidade.setFl_field_08(stmt.getString(13));

            entidade.setFl_field_09(stmt.getString(14));

            entidade.setFl_field_10(stmt.getString(15));

        } catch (SQLException e) {
            // SQL failures are rethrown as TechneApplicationException with the driver's message.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }

        return erro;
    }

    /**
     * Hook for the step after a delete, with the same fifteen input values as executePrD. Only
     * slot 1 is read back, so the entity is left as it was.
     */
    @Override
    protected String executePoD(Ly_prova_vest entidade) {
        if (!existeEP("a_APoD_LY_PROVA_VEST")) {
            return null;
        }

        // The same repository connection is reused, and only the statement is closed at the end of
        // the try block.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APoD_LY_PROVA_VEST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            //IN/OUT 	VC
            stmt.setString(1, null);

            stmt.setString(2, entidade.getProvavest());

            stmt.setString(3, entidade.getDescricao());

            stmt.setBigDecimal(4, entidade.getOrdem() != null
                    ? new BigDecimal(entidade.getOrdem().shortValue()) : null);

            stmt.setString(5, entidade.getMnemonico());

            stmt.setString(6, entidade.getFl_field_01());

            stmt.setString(7, entidade.getFl_field_02());

            stmt.setString(8, entidade.getFl_field_03());

            stmt.setString(9, entidade.getFl_field_04());

            stmt.setString(10, entidade.getFl_field_05());

            stmt.setString(11, entidade.getFl_field_06());

            stmt.setString(12, entidade.getFl_field_07());

            stmt.setString(13, entidade.getFl_field_08());

            stmt.setString(14, entidade.getFl_field_09());

            stmt.setString(15, entidade.getFl_field_10());

            // Only the error slot is registered as output, so the other slots act as inputs.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            // The procedure's slot-1 text becomes the method's result.
            erro = stmt.getString(1);

        } catch (SQLException e) {
            // SQL failures are rethrown as TechneApplicationException with the driver's message.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }

        // The return value is null when the procedure doesn't exist, and otherwise whatever the
        // procedure left in slot 1.
        return erro;
    }

}
