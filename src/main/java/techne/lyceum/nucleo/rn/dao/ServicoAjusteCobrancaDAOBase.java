/*
 * Checks and saves rows of the LY_AJUSTE_COBRANCA table, building on ServicoDAO. The column list
 * and the length checks share the same size limits. Every failed check throws LyceumException with
 * text chosen by getErrorMessage, which uses a MensagemLyceum entry when one exists and otherwise
 * falls back to a fixed Portuguese sentence. The checks are split by OperacaoDAO: foreign keys are
 * checked on insertion and alteration, and dependent tables only on removal. The execute* methods
 * call database procedures named after the table only when existeEP reports them, pass the
 * entity's fields in, and some of them copy the values the procedure returns back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cobranca;

/** Servico de acesso a entidade Ly_ajuste_cobranca. */
public abstract class ServicoAjusteCobrancaDAOBase extends ServicoDAO<Ly_ajuste_cobranca> {

    /**
     * Fixed table name; the same LY_AJUSTE_COBRANCA suffix appears in every procedure name called
     * by the execute* methods below.
     */
    public String getTabela() {
        return "LY_AJUSTE_COBRANCA";
    }

    /**
     * Builds a new list on each call, so changes to the returned list do not affect later calls.
     * Entries come in column order CHAVE, ANO, PERIODO, UNIDADE_ENS, UTILIZA_AJUSTE,
     * NUM_PARC_FIXA, and each is a DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();
        DataMap chave = new DataMap();
        chave.put("nomeColuna", "CHAVE");
        chave.put("tipoColuna", "T_NUMERO");
        // The sizes declared here (10, 4, 2, 20, 1, 3) are the same limits validarTamanhoCampos
        // enforces, so a column change must update both places.
        chave.put("tamanhoColuna", Integer.valueOf(10));
        listaColunas.add(chave);

        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", Integer.valueOf(4));
        listaColunas.add(ano);

        DataMap periodo = new DataMap();
        periodo.put("nomeColuna", "PERIODO");
        periodo.put("tipoColuna", "T_SEMESTRE2");
        periodo.put("tamanhoColuna", Integer.valueOf(2));
        listaColunas.add(periodo);

        DataMap unidade_ens = new DataMap();
        unidade_ens.put("nomeColuna", "UNIDADE_ENS");
        unidade_ens.put("tipoColuna", "T_CODIGO");
        unidade_ens.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(unidade_ens);

        DataMap utiliza_ajuste = new DataMap();
        utiliza_ajuste.put("nomeColuna", "UTILIZA_AJUSTE");
        utiliza_ajuste.put("tipoColuna", "T_SIMNAO");
        utiliza_ajuste.put("tamanhoColuna", Integer.valueOf(1));
        listaColunas.add(utiliza_ajuste);

        DataMap num_parc_fixa = new DataMap();
        num_parc_fixa.put("nomeColuna", "NUM_PARC_FIXA");
        num_parc_fixa.put("tipoColuna", "T_NUMERO_PEQUENO");
        num_parc_fixa.put("tamanhoColuna", Integer.valueOf(3));
        listaColunas.add(num_parc_fixa);
        return listaColunas;
    }

    /**
     * Maps a message key to display text. For each known key it first asks MensagemLyceum and uses
     * that result only when it differs from the key itself; otherwise it returns the fixed
     * Portuguese text. For example, if MensagemLyceum.get returns the key unchanged for the
     * ano.nao.informado key, the caller receives "Campo ano não informado.". A null key throws
     * NullPointerException at the first equals, because the comparisons are made on chave itself.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.campo.chave.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo chave não informado.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.tamanho.campo.chave.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo chave não permitido.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.campo.ano.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo ano não informado.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ano não permitido.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.campo.periodo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo periodo não informado.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.tamanho.campo.periodo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo periodo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.campo.unidade_ens.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo unidade_ens não informado.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.tamanho.campo.unidade_ens.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo unidade_ens não permitido.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.campo.utiliza_ajuste.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo utiliza_ajuste não informado.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.tamanho.campo.utiliza_ajuste.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo utiliza_ajuste não permitido.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.campo.num_parc_fixa.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo num_parc_fixa não informado.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.tamanho.campo.num_parc_fixa.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo num_parc_fixa não permitido.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.ajustecobranca.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "AjusteCobranca não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.ajustecobranca.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "AjusteCobranca já cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.ajustecobranca")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe PeriodoLetivo associado a AjusteCobranca.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.ajustecobranca")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe PeriodoLetivo associado a AjusteCobranca.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.ajustecobranca")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe UnidadeEnsino associado a AjusteCobranca.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.ajustecobranca")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe UnidadeEnsino associado a AjusteCobranca.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.remocao.nao.permitida.existe.ajustecobranca.associado.a.ajustecobaluno")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe AjusteCobranca associado a AjusteCobAluno.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.alteracao.nao.permitida.existe.ajustecobranca.associado.a.ajustecobaluno")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe AjusteCobranca associado a AjusteCobAluno.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.remocao.nao.permitida.existe.ajustecobranca.associado.a.ajustecobcurso")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe AjusteCobranca associado a AjusteCobCurso.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.alteracao.nao.permitida.existe.ajustecobranca.associado.a.ajustecobcurso")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe AjusteCobranca associado a AjusteCobCurso.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.remocao.nao.permitida.existe.ajustecobranca.associado.a.ajustecobdisciplina")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe AjusteCobranca associado a AjusteCobDisciplina.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.alteracao.nao.permitida.existe.ajustecobranca.associado.a.ajustecobdisciplina")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe AjusteCobranca associado a AjusteCobDisciplina.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.remocao.nao.permitida.existe.ajustecobranca.associado.a.ajustecobresp")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe AjusteCobranca associado a AjusteCobResp.";
            }
        } else if (chave.equals("lyceum.ly_ajuste_cobranca.cadastro.alteracao.nao.permitida.existe.ajustecobranca.associado.a.ajustecobresp")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe AjusteCobranca associado a AjusteCobResp.";
            }
        } else {
            // Any unlisted key, including a run-time key that matches no branch, is returned
            // unchanged, so the exception still carries a text that identifies the rule.
            return chave;
        }
    }

    /**
     * Valida se existe algum campo obrigatório null.
     * @param entidade entidade a ser validada.
     * @param validaIdentity true para validar campos identity.
     */
    protected void validarNull(Ly_ajuste_cobranca entidade, boolean validaIdentity) {
        // The chave test runs only when validaIdentity is true. Insertion passes false, so a new
        // row may arrive without a chave, while removal and alteration require one. The checks run
        // in column order, and the first empty field ends validation with its own message.
        if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cobranca.cadastro.campo.chave.nao.informado"));
        }
        // Every other column is required for every operation. Each is tested with
        // Validacoes.ehNullOuVazio regardless of its type.
        if (Validacoes.ehNullOuVazio(entidade.getAno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cobranca.cadastro.campo.ano.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cobranca.cadastro.campo.periodo.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getUnidade_ens())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cobranca.cadastro.campo.unidade_ens.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getUtiliza_ajuste())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cobranca.cadastro.campo.utiliza_ajuste.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getNum_parc_fixa())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cobranca.cadastro.campo.num_parc_fixa.nao.informado"));
        }
    }

    /**
     * Valida se algum campo possui tamanho maior que a definição.
     * @param entidade entidade a ser validada.
     */
    protected void validarTamanhoCampos(Ly_ajuste_cobranca entidade) {
        // Numeric lengths are measured on the toString form, so a sign counts. A num_parc_fixa of
        // -123 gives "-123", which is 4 characters and fails the limit of 3, while 999 passes. A
        // chave of 12345678901 has 11 digits and fails the limit of 10. Null fields are skipped
        // here, so a null chave on insertion passes both this method and validarNull.
        if (entidade.getChave() != null && (entidade.getChave().toString().length() > 10)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cobranca.cadastro.tamanho.campo.chave.nao.permitido"));
        }
        if (entidade.getAno() != null && (entidade.getAno().toString().length() > 4)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cobranca.cadastro.tamanho.campo.ano.nao.permitido"));
        }
        if (entidade.getPeriodo() != null && (entidade.getPeriodo().toString().length() > 2)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cobranca.cadastro.tamanho.campo.periodo.nao.permitido"));
        }
        // Text fields are measured with String.length in characters: a 21-character unidade_ens
        // fails and a 20-character one passes.
        if (entidade.getUnidade_ens() != null && (entidade.getUnidade_ens().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cobranca.cadastro.tamanho.campo.unidade_ens.nao.permitido"));
        }
        if (entidade.getUtiliza_ajuste() != null && (entidade.getUtiliza_ajuste().length() > 1)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cobranca.cadastro.tamanho.campo.utiliza_ajuste.nao.permitido"));
        }
        if (entidade.getNum_parc_fixa() != null && (entidade.getNum_parc_fixa().toString().length() > 3)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cobranca.cadastro.tamanho.campo.num_parc_fixa.nao.permitido"));
        }
    }

    /* @see techne.data.ServicoDAO#validarCampos(java.lang.Object, java.lang.Object, techne.data.OperacaoDAO) */
    @Override
    protected void validarCampos(Ly_ajuste_cobranca entidadeVelha, Ly_ajuste_cobranca entidadeNova, OperacaoDAO operacao) {
        // Insertion validates only the new entity and does not require chave, and removal
        // validates only the old one. Each validarNull runs before its validarTamanhoCampos, so a
        // missing field is reported before any length problem on the same entity.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Alteration checks the new entity first, so when both versions are invalid the
            // message describes the new one; both must carry a chave. Any other operation value
            // passes without field checks.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /* @see techne.data.ServicoDAO#validarPrimaryKey(java.lang.Object, java.lang.Object, techne.data.OperacaoDAO) */
    @Override
    protected void validarPrimaryKey(Ly_ajuste_cobranca entidadeVelha, Ly_ajuste_cobranca entidadeNova, OperacaoDAO operacao) {
        // Removal needs a non-null primary key on the old entity that the repository reports as
        // existing. The null test comes first, so existePK is not called with null.
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_ajuste_cobranca.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cobranca.cadastro.ajustecobranca.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For alteration, a null primary key on the new entity skips the check entirely; only
            // a non-null key that existePK does not find is rejected. Insertion is not checked in
            // this method.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_ajuste_cobranca.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_ajuste_cobranca.cadastro.ajustecobranca.nao.cadastrado"));
            }
        }
    }

    /* Validações da foreign key FK_AJUSTE_COB_PER_LET */
    protected void validarForeignKeyFkAjusteCobPerLet(Ly_ajuste_cobranca entidadeVelha, Ly_ajuste_cobranca entidadeNova,
                                                      OperacaoDAO operacao) {
        // Runs for insertion and alteration only; removal never reaches the query.
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            // When either half of the two-column reference is null there is nothing to look up, so
            // the check is skipped rather than failed; validarNull is what rejects missing values.
            if ((entidadeNova.getPeriodo() == null) || (entidadeNova.getAno() == null)) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                // An alteration that keeps both periodo and ano skips the query. If the old
                // periodo or ano is null, equals returns false and the lookup runs. For example,
                // changing periodo from 1 to 2 with ano kept queries LY_PERIODO_LETIVO for periodo
                // 2 and the same ano.
                if ((entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()))
                        && (entidadeNova.getAno().equals(entidadeVelha.getAno()))) {
                    return;
                }
            }
            // The named parameters :periodo and :ano are filled from the map below, which keeps
            // the values out of the SQL text; DISTINCT 1 only tests whether a row exists.
            String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE  LY_PERIODO_LETIVO.PERIODO = :periodo "
                    + " AND  LY_PERIODO_LETIVO.ANO = :ano ";
            // A new parameter map is built on each call, and its keys must match the :name
            // placeholders in the query exactly.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("periodo", entidadeNova.getPeriodo());
            params.put("ano", entidadeNova.getAno());
            // The message key is built from the operation name. It matches an insercao or
            // alteracao branch of getErrorMessage only when operacao.toString().toLowerCase()
            // yields exactly that word; otherwise the raw key becomes the exception text.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                                          getErrorMessage(new StringBuilder("lyceum.ly_ajuste_cobranca.cadastro.")
                                                  .append(operacao.toString().toLowerCase())
                                                  .append(".nao.permitida.nao.existe.periodoletivo.associado.a.ajustecobranca")
                                                  .toString()));
            }
        }
    }

    /* Validações da foreign key FK_AJUSTE_COB_UNIDADE_ENS */
    protected void validarForeignKeyFkAjusteCobUnidadeEns(Ly_ajuste_cobranca entidadeVelha, Ly_ajuste_cobranca entidadeNova,
                                                          OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            // A null unidade_ens skips the lookup; its absence is reported by validarNull instead.
            if (entidadeNova.getUnidade_ens() == null) {
                return;
            }
            if (operacao == OperacaoDAO.ALTERACAO) {
                // An unchanged unidade_ens on alteration needs no lookup. Because equals is
                // case-sensitive, changing "ABC" to "abc" counts as a change and is queried.
                if (entidadeNova.getUnidade_ens().equals(entidadeVelha.getUnidade_ens())) {
                    return;
                }
            }
            String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade_ens ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("unidade_ens", entidadeNova.getUnidade_ens());
            // Throws when no LY_UNIDADE_ENSINO row has this code, using a key built from the
            // operation name as in the period check.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_ajuste_cobranca.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.nao.existe.unidadeensino.associado.a.ajustecobranca").toString()));
            }
        }
    }

    /* @see techne.data.ServicoDAO#validarForeignKey(java.lang.Object, java.lang.Object, techne.data.OperacaoDAO) */
    @Override
    protected void validarForeignKey(Ly_ajuste_cobranca entidadeVelha, Ly_ajuste_cobranca entidadeNova,
                                     OperacaoDAO operacao) {
        // The period check runs first, so when both references are missing the reported error is
        // about PeriodoLetivo.
        validarForeignKeyFkAjusteCobPerLet(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkAjusteCobUnidadeEns(entidadeVelha, entidadeNova, operacao);
    }

    /* Validações da reference FK_AJ_COB_ALU_UNIDADE_ENS */
    protected void validarReferenceFkAjCobAluUnidadeEns(Ly_ajuste_cobranca entidadeVelha, Ly_ajuste_cobranca entidadeNova,
                                                        OperacaoDAO operacao) {
        // Only removal is checked here: a row in LY_AJUSTE_COB_ALUNO with the same CHAVE blocks
        // deletion. Alteration is not checked in this method, even when chave changes.
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_AJUSTE_COB_ALUNO WHERE  LY_AJUSTE_COB_ALUNO.CHAVE = :chave ";
            Map<String, Object> params = new HashMap<String, Object>();
            // The old entity supplies chave because removal checks the row being deleted through
            // entidadeVelha; entidadeNova is not read.
            params.put("chave", entidadeVelha.getChave());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_ajuste_cobranca.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.ajustecobranca.associado.a.ajustecobaluno").toString()));
            }
        }
    }

    /* Validações da reference FK_AJ_COB_CUR_UNIDADE_ENS */
    protected void validarReferenceFkAjCobCurUnidadeEns(Ly_ajuste_cobranca entidadeVelha, Ly_ajuste_cobranca entidadeNova,
                                                        OperacaoDAO operacao) {
        // Same removal guard as the aluno check, applied to LY_AJUSTE_COB_CURSO rows that share
        // this CHAVE.
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_AJUSTE_COB_CURSO WHERE  LY_AJUSTE_COB_CURSO.CHAVE = :chave ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("chave", entidadeVelha.getChave());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_ajuste_cobranca.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.ajustecobranca.associado.a.ajustecobcurso").toString()));
            }
        }
    }

    /* Validações da reference FK_AJ_COB_DISC_UNIDADE_ENS */
    protected void validarReferenceFkAjCobDiscUnidadeEns(Ly_ajuste_cobranca entidadeVelha, Ly_ajuste_cobranca entidadeNova,
                                                         OperacaoDAO operacao) {
        // Removal is refused while any LY_AJUSTE_COB_DISCIPLINA row carries this CHAVE.
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_AJUSTE_COB_DISCIPLINA WHERE  LY_AJUSTE_COB_DISCIPLINA.CHAVE = :chave ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("chave", entidadeVelha.getChave());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_ajuste_cobranca.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.ajustecobranca.associado.a.ajustecobdisciplina").toString()));
            }
        }
    }

    /* Validações da reference FK_AJ_COB_RESP_UNIDADE_ENS */
    protected void validarReferenceFkAjCobRespUnidadeEns(Ly_ajuste_cobranca entidadeVelha, Ly_ajuste_cobranca entidadeNova,
                                                         OperacaoDAO operacao) {
        // Removal is refused while any LY_AJUSTE_COB_RESP row carries this CHAVE.
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_AJUSTE_COB_RESP WHERE  LY_AJUSTE_COB_RESP.CHAVE = :chave ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("chave", entidadeVelha.getChave());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_ajuste_cobranca.cadastro.")
                        .append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.existe.ajustecobranca.associado.a.ajustecobresp").toString()));
            }
        }
    }

    /* @see techne.data.ServicoDAO#validarReferencias(java.lang.Object, java.lang.Object, techne.data.OperacaoDAO) */
    @Override
    protected void validarReferencias(Ly_ajuste_cobranca entidadeVelha, Ly_ajuste_cobranca entidadeNova,
                                      OperacaoDAO operacao) {
        // The four dependent tables are checked in this order, and the first match stops the
        // removal. So when several tables hold rows, the message names aluno before curso,
        // disciplina and resp.
        validarReferenceFkAjCobAluUnidadeEns(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkAjCobCurUnidadeEns(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkAjCobDiscUnidadeEns(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkAjCobRespUnidadeEns(entidadeVelha, entidadeNova, operacao);
    }

    /* @see techne.data.ServicoDAO#executePrI(java.lang.Object) */
    @Override
    protected String executePrI(Ly_ajuste_cobranca entidade) {
        // When existeEP reports false for the procedure name, nothing is called and null is
        // returned. Callers must therefore read null as "no call made", not as an empty error.
        if (!existeEP("a_APrI_LY_AJUSTE_COBRANCA")) {
            return null;
        }
        // The connection belongs to the repository and is not closed here; try-with-resources
        // closes only the CallableStatement.
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Uses JDBC escape syntax with seven positional parameters. Parameter 1 carries the error
        // text back, and parameters 2 to 7 are the fields in column order, which are also read
        // back.
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AJUSTE_COBRANCA(?,?,?,?,?,?,?)}")) {

            // Parameter 1 is sent as null and registered as VARCHAR output, so the procedure can
            // report an error message through it.
            stmt.setString(1, null);
            // Numeric fields are sent as BigDecimal, or as SQL NULL when the entity value is null.
            // chave goes through longValue, ano and num_parc_fixa through shortValue, and periodo
            // through byteValue, so a periodo of 2 becomes BigDecimal 2.
            stmt.setBigDecimal(2, entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave()
                    .longValue()) : null);
            stmt.setBigDecimal(3, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno()
                    .shortValue()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade.getPeriodo()
                    .byteValue()) : null);
            stmt.setString(5, entidade.getUnidade_ens());
            stmt.setString(6, entidade.getUtiliza_ajuste());
            stmt.setBigDecimal(7, entidade.getNum_parc_fixa() != null ? new java.math.BigDecimal(entidade
                    .getNum_parc_fixa().shortValue()) : null);

            // Registering parameters 2 to 7 as output lets the procedure change the values it was
            // given; the declared SQL types match the inputs, with CHAR for utiliza_ajuste.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.CHAR);
            stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
            stmt.execute();
            // The error text is whatever the procedure put in parameter 1. It is null when left
            // unset, because getString returns null for SQL NULL.
            erro = stmt.getString(1);

            // The entity is overwritten with the procedure's values. A numeric output that is SQL
            // NULL is stored as 0, because getLong, getShort and getByte return 0 for NULL.
            entidade.setChave(stmt.getLong(2));
            entidade.setAno(stmt.getShort(3));
            entidade.setPeriodo(stmt.getByte(4));
            entidade.setUnidade_ens(stmt.getString(5));
            entidade.setUtiliza_ajuste(stmt.getString(6));
            entidade.setNum_parc_fixa(stmt.getShort(7));
            return erro;
        } catch (java.sql.SQLException e) {
            // Any SQLException is rethrown as techne.TechneApplicationException carrying the
            // driver's message, whatever its error code, so callers handle no checked exception.
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }

        }
    }

    /* @see techne.data.ServicoDAO#executePoI(java.lang.Object) */
    @Override
    protected String executePoI(Ly_ajuste_cobranca entidade) {
        // Like executePrI, this is skipped with a null result when existeEP reports false for this
        // procedure.
        if (!existeEP("a_APoI_LY_AJUSTE_COBRANCA")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Takes the same seven parameters as executePrI, but only parameter 1 is registered as
        // output, so the entity is not updated from the call.
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AJUSTE_COBRANCA(?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave()
                    .longValue()) : null);
            stmt.setBigDecimal(3, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno()
                    .shortValue()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade.getPeriodo()
                    .byteValue()) : null);
            stmt.setString(5, entidade.getUnidade_ens());
            stmt.setString(6, entidade.getUtiliza_ajuste());
            stmt.setBigDecimal(7, entidade.getNum_parc_fixa() != null ? new java.math.BigDecimal(entidade
                    .getNum_parc_fixa().shortValue()) : null);

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Returns only the procedure's error text; values the procedure may change are not
            // copied into the entity.
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }

        }
    }

    /* @see techne.data.ServicoDAO#executePrU(java.lang.Object, java.lang.Object) */
    @Override
    protected String executePrU(Ly_ajuste_cobranca entidadeNova, Ly_ajuste_cobranca entidadeVelha) {
        // The argument order here puts entidadeNova first, unlike the validation methods, where
        // entidadeVelha comes first. Returns null when existeEP reports false.
        if (!existeEP("a_APrU_LY_AJUSTE_COBRANCA")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Thirteen parameters: 1 is the error text, 2 to 7 are the old values in column order, and
        // 8 to 13 are the new values in the same order.
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AJUSTE_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            // The old values in parameters 2 to 7 are input only, so the procedure cannot change
            // entidadeVelha through them.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new java.math.BigDecimal(entidadeVelha.getChave()
                    .longValue()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new java.math.BigDecimal(entidadeVelha.getAno()
                    .shortValue()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new java.math.BigDecimal(entidadeVelha
                    .getPeriodo().byteValue()) : null);
            stmt.setString(5, entidadeVelha.getUnidade_ens());
            stmt.setString(6, entidadeVelha.getUtiliza_ajuste());
            stmt.setBigDecimal(7, entidadeVelha.getNum_parc_fixa() != null ? new java.math.BigDecimal(entidadeVelha
                    .getNum_parc_fixa().shortValue()) : null);
            // The new values start at parameter 8; a null field of the new entity is sent as SQL
            // NULL, the same as for the old one.
            stmt.setBigDecimal(8, entidadeNova.getChave() != null ? new java.math.BigDecimal(entidadeNova.getChave()
                    .longValue()) : null);
            stmt.setBigDecimal(9, entidadeNova.getAno() != null ? new java.math.BigDecimal(entidadeNova.getAno()
                    .shortValue()) : null);
            stmt.setBigDecimal(10, entidadeNova.getPeriodo() != null ? new java.math.BigDecimal(entidadeNova
                    .getPeriodo().byteValue()) : null);
            stmt.setString(11, entidadeNova.getUnidade_ens());
            stmt.setString(12, entidadeNova.getUtiliza_ajuste());
            stmt.setBigDecimal(13, entidadeNova.getNum_parc_fixa() != null ? new java.math.BigDecimal(entidadeNova
                    .getNum_parc_fixa().shortValue()) : null);

            // Only the error slot and the new-value slots 8 to 13 are registered for output,
            // matching the read-back below.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.CHAR);
            stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
            stmt.execute();
            erro = stmt.getString(1);

            // Copies the procedure's values into entidadeNova only. As in executePrI, a numeric
            // output that is SQL NULL is stored as 0.
            entidadeNova.setChave(stmt.getLong(8));
            entidadeNova.setAno(stmt.getShort(9));
            entidadeNova.setPeriodo(stmt.getByte(10));
            entidadeNova.setUnidade_ens(stmt.getString(11));
            entidadeNova.setUtiliza_ajuste(stmt.getString(12));
            entidadeNova.setNum_parc_fixa(stmt.getShort(13));
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }

        }
    }

    /* @see techne.data.ServicoDAO#executePoU(java.lang.Object, java.lang.Object) */
    @Override
    protected String executePoU(Ly_ajuste_cobranca entidadeNova, Ly_ajuste_cobranca entidadeVelha) {
        // Skipped with null when existeEP reports false for this procedure; otherwise it uses the
        // same thirteen-parameter layout as executePrU.
        if (!existeEP("a_APoU_LY_AJUSTE_COBRANCA")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AJUSTE_COBRANCA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getChave() != null ? new java.math.BigDecimal(entidadeVelha.getChave()
                    .longValue()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new java.math.BigDecimal(entidadeVelha.getAno()
                    .shortValue()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new java.math.BigDecimal(entidadeVelha
                    .getPeriodo().byteValue()) : null);
            stmt.setString(5, entidadeVelha.getUnidade_ens());
            stmt.setString(6, entidadeVelha.getUtiliza_ajuste());
            stmt.setBigDecimal(7, entidadeVelha.getNum_parc_fixa() != null ? new java.math.BigDecimal(entidadeVelha
                    .getNum_parc_fixa().shortValue()) : null);
            stmt.setBigDecimal(8, entidadeNova.getChave() != null ? new java.math.BigDecimal(entidadeNova.getChave()
                    .longValue()) : null);
            stmt.setBigDecimal(9, entidadeNova.getAno() != null ? new java.math.BigDecimal(entidadeNova.getAno()
                    .shortValue()) : null);
            stmt.setBigDecimal(10, entidadeNova.getPeriodo() != null ? new java.math.BigDecimal(entidadeNova
                    .getPeriodo().byteValue()) : null);
            stmt.setString(11, entidadeNova.getUnidade_ens());
            stmt.setString(12, entidadeNova.getUtiliza_ajuste());
            stmt.setBigDecimal(13, entidadeNova.getNum_parc_fixa() != null ? new java.math.BigDecimal(entidadeNova
                    .getNum_parc_fixa().shortValue()) : null);

            // Only the error text is read back, so neither entity is changed by this call.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }

        }
    }

    /* @see techne.data.ServicoDAO#executePrD(java.lang.Object) */
    @Override
    protected String executePrD(Ly_ajuste_cobranca entidade) {
        // Same layout and read-back as executePrI, applied to the entity being deleted; returns
        // null when existeEP reports false.
        if (!existeEP("a_APrD_LY_AJUSTE_COBRANCA")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AJUSTE_COBRANCA(?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave()
                    .longValue()) : null);
            stmt.setBigDecimal(3, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno()
                    .shortValue()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade.getPeriodo()
                    .byteValue()) : null);
            stmt.setString(5, entidade.getUnidade_ens());
            stmt.setString(6, entidade.getUtiliza_ajuste());
            stmt.setBigDecimal(7, entidade.getNum_parc_fixa() != null ? new java.math.BigDecimal(entidade
                    .getNum_parc_fixa().shortValue()) : null);

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.CHAR);
            stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
            stmt.execute();
            erro = stmt.getString(1);

            // The deleted entity receives the procedure's output values, with SQL NULL numerics
            // stored as 0.
            entidade.setChave(stmt.getLong(2));
            entidade.setAno(stmt.getShort(3));
            entidade.setPeriodo(stmt.getByte(4));
            entidade.setUnidade_ens(stmt.getString(5));
            entidade.setUtiliza_ajuste(stmt.getString(6));
            entidade.setNum_parc_fixa(stmt.getShort(7));
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }

        }
    }

    /* @see techne.data.ServicoDAO#executePoD(java.lang.Object) */
    @Override
    protected String executePoD(Ly_ajuste_cobranca entidade) {
        // Skipped with null when existeEP reports false. Otherwise the seven fields are passed in
        // and only the error text comes back.
        if (!existeEP("a_APoD_LY_AJUSTE_COBRANCA")) {
            return null;
        }
        java.sql.Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AJUSTE_COBRANCA(?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave()
                    .longValue()) : null);
            stmt.setBigDecimal(3, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno()
                    .shortValue()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade.getPeriodo()
                    .byteValue()) : null);
            stmt.setString(5, entidade.getUnidade_ens());
            stmt.setString(6, entidade.getUtiliza_ajuste());
            stmt.setBigDecimal(7, entidade.getNum_parc_fixa() != null ? new java.math.BigDecimal(entidade
                    .getNum_parc_fixa().shortValue()) : null);

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            // The entity is left unchanged; the method's result comes only from parameter 1.
            erro = stmt.getString(1);
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new techne.TechneApplicationException(e.getMessage());
            } else {
                throw new techne.TechneApplicationException(e.getMessage());
            }

        }
    }

}
