/*
 * Defines how LY_TRANC_INTERV_DATA rows are described, checked and handed to optional stored
 * procedures, working on Ly_tranc_interv_data entities. The validation overrides check required
 * fields, length limits, primary-key existence and three lookup references, and each one stops at
 * the first broken rule by throwing LyceumException. The exception text comes from
 * getErrorMessage, which maps a message key to text. The execute* overrides each call one optional
 * stored procedure named after the table, passing every column and reading back an error string.
 * executePrI, executePrU and executePrD also copy the procedure's output values back into an
 * entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_tranc_interv_data;

/**
 * Abstract base typed to Ly_tranc_interv_data through ServicoDAO, so getRepositorio(), existeEP
 * and the OperacaoDAO-driven hooks it overrides come from that superclass; this class adds only
 * table-specific rules and procedure wiring.
 */
public abstract class ServicoTrancIntervDataDAOBase extends ServicoDAO<Ly_tranc_interv_data> {


    /**
     * Holds no state of its own; all setup is left to the ServicoDAO constructor.
     */
    public ServicoTrancIntervDataDAOBase() {
        super();
    }

    /**
     * The table name returned here is the same one used in every message key prefix and in every
     * stored procedure name below, so renaming the table means changing all three together.
     */
    public String getTabela() {
        return "LY_TRANC_INTERV_DATA";
    }

    /**
     * Builds a fresh list on every call, one DataMap per column with keys nomeColuna, tipoColuna
     * and tamanhoColuna, in table column order; callers get a new list each time, so changing it
     * does not affect later calls.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // The size 20 given here matches the limit enforced for aluno in validarTamanhoCampos; the
        // two must be kept in step by hand.
        DataMap aluno = new DataMap();
        aluno.put("nomeColuna", "ALUNO");
        aluno.put("tipoColuna", "T_CODIGO");
        aluno.put("tamanhoColuna", 20);
        listaColunas.add(aluno);

        // Date columns all declare size 23 but have no matching length check, since
        // validarTamanhoCampos only measures string fields.
        DataMap dt_ini = new DataMap();
        dt_ini.put("nomeColuna", "DT_INI");
        dt_ini.put("tipoColuna", "T_DATA");
        dt_ini.put("tamanhoColuna", 23);
        listaColunas.add(dt_ini);

        DataMap dt_fim = new DataMap();
        dt_fim.put("nomeColuna", "DT_FIM");
        dt_fim.put("tipoColuna", "T_DATA");
        dt_fim.put("tamanhoColuna", 23);
        listaColunas.add(dt_fim);

        DataMap dt_reabertura = new DataMap();
        dt_reabertura.put("nomeColuna", "DT_REABERTURA");
        dt_reabertura.put("tipoColuna", "T_DATA");
        dt_reabertura.put("tamanhoColuna", 23);
        listaColunas.add(dt_reabertura);

        // The 100 declared for OBS is the same limit validarTamanhoCampos applies to getObs().
        DataMap obs = new DataMap();
        obs.put("nomeColuna", "OBS");
        obs.put("tipoColuna", "T_ALFALARGE");
        obs.put("tamanhoColuna", 100);
        listaColunas.add(obs);

        DataMap dt_insercao = new DataMap();
        dt_insercao.put("nomeColuna", "DT_INSERCAO");
        dt_insercao.put("tipoColuna", "T_DATA");
        dt_insercao.put("tamanhoColuna", 23);
        listaColunas.add(dt_insercao);

        DataMap dt_ultalt = new DataMap();
        dt_ultalt.put("nomeColuna", "DT_ULTALT");
        dt_ultalt.put("tipoColuna", "T_DATA");
        dt_ultalt.put("tamanhoColuna", 23);
        listaColunas.add(dt_ultalt);

        // MOTIVO_TRANC and CAUSA_TRANC are both 20-wide codes; besides the length check, each is
        // also looked up in its own reference table by the foreign-key validators.
        DataMap motivo_tranc = new DataMap();
        motivo_tranc.put("nomeColuna", "MOTIVO_TRANC");
        motivo_tranc.put("tipoColuna", "T_CODIGO");
        motivo_tranc.put("tamanhoColuna", 20);
        listaColunas.add(motivo_tranc);

        DataMap causa_tranc = new DataMap();
        causa_tranc.put("nomeColuna", "CAUSA_TRANC");
        causa_tranc.put("tipoColuna", "T_CODIGO");
        causa_tranc.put("tamanhoColuna", 20);
        listaColunas.add(causa_tranc);

        // The five FL_FIELD columns share one shape, T_ALFAEXTRALARGE with size 2000, and that
        // 2000 is the limit checked for each in validarTamanhoCampos.
        DataMap fl_field_01 = new DataMap();
        fl_field_01.put("nomeColuna", "FL_FIELD_01");
        fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_01.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_01);

        DataMap fl_field_02 = new DataMap();
        fl_field_02.put("nomeColuna", "FL_FIELD_02");
        fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_02.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_02);

        DataMap fl_field_03 = new DataMap();
        fl_field_03.put("nomeColuna", "FL_FIELD_03");
        fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_03.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_03);

        DataMap fl_field_04 = new DataMap();
        fl_field_04.put("nomeColuna", "FL_FIELD_04");
        fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_04.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_04);

        DataMap fl_field_05 = new DataMap();
        fl_field_05.put("nomeColuna", "FL_FIELD_05");
        fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_05.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_05);
        // Thirteen descriptors are returned: ALUNO, the five date columns, OBS, MOTIVO_TRANC,
        // CAUSA_TRANC and FL_FIELD_01 to FL_FIELD_05.
        return listaColunas;
    }

    /**
     * Resolves a message key to display text. For a known key it asks MensagemLyceum first, and
     * when that lookup hands back the key itself the code takes it as having no entry and falls
     * back to the built-in Portuguese sentence. A key matching no branch is returned unchanged, so
     * an unknown key still yields a non-null string. A null chave throws NullPointerException at
     * the first equals call.
     */
    public String getErrorMessage(String chave) {
        // Each branch follows the same pattern: compare the exact key, try MensagemLyceum, else
        // return the fixed text; adding a new rule means adding a branch here with its key and
        // default sentence.
        if (chave.equals("lyceum.ly_tranc_interv_data.cadastro.campo.aluno.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo aluno não informado.";
            }
        } else if (chave.equals("lyceum.ly_tranc_interv_data.cadastro.tamanho.campo.aluno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo aluno não permitido.";
            }
        } else if (chave.equals("lyceum.ly_tranc_interv_data.cadastro.campo.dt_ini.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo dt_ini não informado.";
            }
        } else if (chave.equals("lyceum.ly_tranc_interv_data.cadastro.campo.dt_fim.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo dt_fim não informado.";
            }
        } else if (chave.equals("lyceum.ly_tranc_interv_data.cadastro.tamanho.campo.obs.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo obs não permitido.";
            }
        } else if (chave.equals("lyceum.ly_tranc_interv_data.cadastro.tamanho.campo.motivo_tranc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo motivo_tranc não permitido.";
            }
        } else if (chave.equals("lyceum.ly_tranc_interv_data.cadastro.tamanho.campo.causa_tranc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo causa_tranc não permitido.";
            }
        } else if (chave.equals("lyceum.ly_tranc_interv_data.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_01 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_tranc_interv_data.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_02 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_tranc_interv_data.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_03 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_tranc_interv_data.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_04 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_tranc_interv_data.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo fl_field_05 não permitido.";
            }
        } else if (chave.equals("lyceum.ly_tranc_interv_data.cadastro.trancintervdata.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "TrancIntervData não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_tranc_interv_data.cadastro.trancintervdata.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "TrancIntervData já cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_tranc_interv_data.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.trancintervdata")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Aluno associado a TrancIntervData.";
            }
        } else if (chave.equals("lyceum.ly_tranc_interv_data.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.trancintervdata")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Aluno associado a TrancIntervData.";
            }
        } else if (chave.equals("lyceum.ly_tranc_interv_data.cadastro.insercao.nao.permitida.nao.existe.causatrancamento.associado.a.trancintervdata")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe CausaTrancamento associado a TrancIntervData.";
            }
        } else if (chave.equals("lyceum.ly_tranc_interv_data.cadastro.alteracao.nao.permitida.nao.existe.causatrancamento.associado.a.trancintervdata")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe CausaTrancamento associado a TrancIntervData.";
            }
        } else if (chave.equals("lyceum.ly_tranc_interv_data.cadastro.insercao.nao.permitida.nao.existe.motivotrancamento.associado.a.trancintervdata")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe MotivoTrancamento associado a TrancIntervData.";
            }
        } else if (chave.equals("lyceum.ly_tranc_interv_data.cadastro.alteracao.nao.permitida.nao.existe.motivotrancamento.associado.a.trancintervdata")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe MotivoTrancamento associado a TrancIntervData.";
            }
        } else  {
            return chave;
        }
    }


    /*********************************
     * NEGOCIO                       *
     *********************************/

    protected void validarNull(Ly_tranc_interv_data entidade, boolean validaIdentity) {
        // Required-field check: aluno, dt_ini and dt_fim must be non-null and non-empty per
        // Validacoes.ehNullOuVazio, tested in that order, so an entity missing both aluno and
        // dt_fim reports only the aluno message.
        if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tranc_interv_data.cadastro.campo.aluno.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDt_ini())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tranc_interv_data.cadastro.campo.dt_ini.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDt_fim())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tranc_interv_data.cadastro.campo.dt_fim.nao.informado"));
        }
    }

    /**
     * Length limits mirror the tamanhoColuna values from getDefinicaoColunas. A null field passes,
     * so optional columns are only checked when set. The test is strictly greater than, so a
     * 20-character aluno passes and a 21-character one throws. Fields are checked in column order
     * and the first one over its limit decides the message.
     */
    protected void validarTamanhoCampos(Ly_tranc_interv_data entidade) {
        if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tranc_interv_data.cadastro.tamanho.campo.aluno.nao.permitido"));
        }
        // obs allows up to 100 characters; for example a 101-character note throws the obs size
        // message.
        if (entidade.getObs() != null && entidade.getObs().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tranc_interv_data.cadastro.tamanho.campo.obs.nao.permitido"));
        }
        if (entidade.getMotivo_tranc() != null && entidade.getMotivo_tranc().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tranc_interv_data.cadastro.tamanho.campo.motivo_tranc.nao.permitido"));
        }
        if (entidade.getCausa_tranc() != null && entidade.getCausa_tranc().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tranc_interv_data.cadastro.tamanho.campo.causa_tranc.nao.permitido"));
        }
        // Each FL_FIELD string may hold up to 2000 characters; the five checks are independent and
        // run from 01 to 05.
        if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tranc_interv_data.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
        }
        if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tranc_interv_data.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
        }
        if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tranc_interv_data.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
        }
        if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tranc_interv_data.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
        }
        if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_tranc_interv_data.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
        }
    }

    /**
     * Picks which entity to check from the operation: insertion checks only the new entity,
     * removal only the old one, and alteration checks the new entity first and then the old, so a
     * fault in the new data is the one reported. Any other OperacaoDAO value passes with no
     * checks.
     */
    @Override
    protected void validarCampos(Ly_tranc_interv_data entidadeVelha, Ly_tranc_interv_data entidadeNova, OperacaoDAO operacao) {
        // For insertion entidadeVelha is never read here, so a caller may pass null for it.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
            return;
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // Removal reads only entidadeVelha, so entidadeNova may be null for this case.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
            return;
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
            return;
        }
    }

    /**
     * Checks the primary key through the repository. Removal needs the old key to be non-null and
     * already stored. Alteration only checks when the new key is non-null, and then requires it to
     * exist. Insertion only checks when the new key is non-null, and then requires it not to
     * exist. For example, inserting an entity whose key is already stored throws the ja.cadastrado
     * message.
     */
    @Override
    protected void validarPrimaryKey(Ly_tranc_interv_data entidadeVelha, Ly_tranc_interv_data entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The null test comes first, so existePK is never called with a null key on removal.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_tranc_interv_data.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_tranc_interv_data.cadastro.trancintervdata.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // A null key on alteration skips the lookup entirely, so this branch only catches a
            // key that is set but missing from the table.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_tranc_interv_data.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_tranc_interv_data.cadastro.trancintervdata.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_tranc_interv_data.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_tranc_interv_data.cadastro.trancintervdata.ja.cadastrado"));
            }
        }
    }

    /**
     * Confirms that a set aluno exists in LY_ALUNO. It returns early for any operation other than
     * insertion or alteration, when aluno is null, or on alteration when aluno equals the old
     * value, which saves a query when the code did not change. If the old aluno is null, equals
     * returns false and the lookup runs.
     */
    protected void validarForeignKeyFkLyTrancintervLyAlu(Ly_tranc_interv_data entidadeVelha, Ly_tranc_interv_data entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)) {
            if (entidadeNova.getAluno() == null) {
                return;
            } else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())){
                return;
            }
        } else {
            return;
        }
        // The value is bound as the named parameter :aluno through the params map, not pasted into
        // the SQL text, and the parameter name must match the map key exactly.
        StringBuilder query = new StringBuilder();
        query.append(" SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("aluno", entidadeNova.getAluno());
        // Any row found counts as present; SELECT DISTINCT 1 only tests existence. The message key
        // is built from the operation, so insertion yields the insercao key and alteration the
        // alteracao key, both handled in getErrorMessage.
        if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
            throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_tranc_interv_data.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.aluno.associado.a.trancintervdata").toString()));
        }
    }

    /**
     * Same early-return rules as the aluno check, applied to causa_tranc against
     * LY_CAUSA_TRANCAMENTO: skipped when the field is null, when the operation is neither
     * insertion nor alteration, or when an alteration keeps the old value.
     */
    protected void validarForeignKeyFkLyTrancIntervDataLyCausaTrancamento(Ly_tranc_interv_data entidadeVelha, Ly_tranc_interv_data entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)) {
            if (entidadeNova.getCausa_tranc() == null) {
                return;
            } else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCausa_tranc().equals(entidadeVelha.getCausa_tranc())){
                return;
            }
        } else {
            return;
        }
        StringBuilder query = new StringBuilder();
        query.append(" SELECT DISTINCT 1 FROM LY_CAUSA_TRANCAMENTO WHERE  LY_CAUSA_TRANCAMENTO.CAUSA_TRANC = :causa_tranc ");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("causa_tranc", entidadeNova.getCausa_tranc());
        // On a miss the key ends with causatrancamento.associado.a.trancintervdata, matching one
        // of the two getErrorMessage branches for this reference.
        if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
            throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_tranc_interv_data.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.causatrancamento.associado.a.trancintervdata").toString()));
        }
    }

    /**
     * Same pattern for motivo_tranc against LY_MOTIVO_TRANCAMENTO; a null motivo_tranc is accepted
     * without any lookup, so the column is optional here.
     */
    protected void validarForeignKeyFkLyTrancIntervDataLyMotivoTrancamento(Ly_tranc_interv_data entidadeVelha, Ly_tranc_interv_data entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)) {
            if (entidadeNova.getMotivo_tranc() == null) {
                return;
            } else if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getMotivo_tranc().equals(entidadeVelha.getMotivo_tranc())){
                return;
            }
        } else {
            return;
        }
        StringBuilder query = new StringBuilder();
        query.append(" SELECT DISTINCT 1 FROM LY_MOTIVO_TRANCAMENTO WHERE  LY_MOTIVO_TRANCAMENTO.MOTIVO_TRANC = :motivo_tranc ");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("motivo_tranc", entidadeNova.getMotivo_tranc());
        // The built key ends with motivotrancamento.associado.a.trancintervdata, which
        // getErrorMessage resolves for both insercao and alteracao.
        if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
            throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_tranc_interv_data.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.motivotrancamento.associado.a.trancintervdata").toString()));
        }
    }

    /**
     * Runs the three reference checks in a fixed order, aluno, then causa_tranc, then
     * motivo_tranc. The first failure throws, so later references are not queried.
     */
    @Override
    protected void validarForeignKey(Ly_tranc_interv_data entidadeVelha, Ly_tranc_interv_data entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkLyTrancintervLyAlu(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyTrancIntervDataLyCausaTrancamento(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyTrancIntervDataLyMotivoTrancamento(entidadeVelha, entidadeNova, operacao);
    }

    /*********************************
     *            EventPoint         *
     *********************************/

    @Override
    protected String executePrI(Ly_tranc_interv_data entidade) {
        // When existeEP reports the procedure is absent, the method returns null without opening a
        // statement; otherwise the result is the text the procedure left in slot 1, which may
        // itself be null.
        if (!existeEP("a_APrI_LY_TRANC_INTERV_DATA")) {
            return null;
        }
        // Only the CallableStatement is closed by the try-with-resources below; the connection
        // from the repository is left open.
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // The JDBC escape call syntax with fifteen placeholders must match the procedure's
        // parameter count; one more or one fewer fails at execute and ends up in the catch block.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TRANC_INTERV_DATA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Slot order is error text, aluno, dt_ini, dt_fim, dt_reabertura, obs, dt_insercao,
            // dt_ultalt, motivo_tranc, causa_tranc, then fl_field_01 to fl_field_05. It has to
            // line up with the procedure's parameter list.
            // Slot 1 goes in as null and carries the procedure's error text back out.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            // A java.util.Date is turned into java.sql.Timestamp through its millisecond value, and
            // a null field is sent as SQL null.
            stmt.setTimestamp(3,(entidade.getDt_ini() != null ? new java.sql.Timestamp(entidade.getDt_ini().getTime()) : null));
            stmt.setTimestamp(4,(entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null));
            stmt.setTimestamp(5,(entidade.getDt_reabertura() != null ? new java.sql.Timestamp(entidade.getDt_reabertura().getTime()) : null));
            stmt.setString(6, entidade.getObs());
            stmt.setTimestamp(7,(entidade.getDt_insercao() != null ? new java.sql.Timestamp(entidade.getDt_insercao().getTime()) : null));
            stmt.setTimestamp(8,(entidade.getDt_ultalt() != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null));
            stmt.setString(9, entidade.getMotivo_tranc());
            stmt.setString(10, entidade.getCausa_tranc());
            stmt.setString(11, entidade.getFl_field_01());
            stmt.setString(12, entidade.getFl_field_02());
            stmt.setString(13, entidade.getFl_field_03());
            stmt.setString(14, entidade.getFl_field_04());
            stmt.setString(15, entidade.getFl_field_05());

            // Every slot is registered as an output as well as an input, so the procedure can
            // return changed values for every column, not just the error text.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.TIMESTAMP);
            stmt.registerOutParameter(4, Types.TIMESTAMP);
            stmt.registerOutParameter(5, Types.TIMESTAMP);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.TIMESTAMP);
            stmt.registerOutParameter(8, Types.TIMESTAMP);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.VARCHAR);

            // Outputs can only be read after execute; the reads below depend on the registrations
            // above using the same slot numbers and JDBC types.
            stmt.execute();

            erro = stmt.getString(1);
            // Every entity field is overwritten with what the procedure returned, so a value the
            // procedure sets to null comes back as null even if the caller had set it.
            entidade.setAluno(stmt.getString(2));
            // getTimestamp yields java.sql.Timestamp, which is stored back into the date fields as
            // returned.
            entidade.setDt_ini(stmt.getTimestamp(3));
            entidade.setDt_fim(stmt.getTimestamp(4));
            entidade.setDt_reabertura(stmt.getTimestamp(5));
            entidade.setObs(stmt.getString(6));
            entidade.setDt_insercao(stmt.getTimestamp(7));
            entidade.setDt_ultalt(stmt.getTimestamp(8));
            entidade.setMotivo_tranc(stmt.getString(9));
            entidade.setCausa_tranc(stmt.getString(10));
            entidade.setFl_field_01(stmt.getString(11));
            entidade.setFl_field_02(stmt.getString(12));
            entidade.setFl_field_03(stmt.getString(13));
            entidade.setFl_field_04(stmt.getString(14));
            entidade.setFl_field_05(stmt.getString(15));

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
     * Same fifteen-slot layout and gate as executePrI, but only slot 1 is registered as an output,
     * so the procedure can report an error string yet cannot change the entity.
     */
    @Override
    protected String executePoI(Ly_tranc_interv_data entidade) {
        if (!existeEP("a_APoI_LY_TRANC_INTERV_DATA")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TRANC_INTERV_DATA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Slot 1 starts as null and is filled by the procedure with its error text, if any.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setTimestamp(3,(entidade.getDt_ini() != null ? new java.sql.Timestamp(entidade.getDt_ini().getTime()) : null));
            stmt.setTimestamp(4,(entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null));
            stmt.setTimestamp(5,(entidade.getDt_reabertura() != null ? new java.sql.Timestamp(entidade.getDt_reabertura().getTime()) : null));
            stmt.setString(6, entidade.getObs());
            stmt.setTimestamp(7,(entidade.getDt_insercao() != null ? new java.sql.Timestamp(entidade.getDt_insercao().getTime()) : null));
            stmt.setTimestamp(8,(entidade.getDt_ultalt() != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null));
            stmt.setString(9, entidade.getMotivo_tranc());
            stmt.setString(10, entidade.getCausa_tranc());
            stmt.setString(11, entidade.getFl_field_01());
            stmt.setString(12, entidade.getFl_field_02());
            stmt.setString(13, entidade.getFl_field_03());
            stmt.setString(14, entidade.getFl_field_04());
            stmt.setString(15, entidade.getFl_field_05());

            stmt.registerOutParameter(1, Types.VARCHAR);

            // Because no column slots are outputs here, entidade keeps the values it had before
            // the call.
            stmt.execute();

            // The returned string is passed straight back; an empty or null result is left for the
            // caller to interpret.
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
     * Sends both versions of the row in twenty-nine slots: slot 1 is the error text, slots 2 to 15
     * the old entity and slots 16 to 29 the new one, each group in the same column order as
     * executePrI. The method takes entidadeNova first but binds entidadeVelha first, so the Java
     * argument order and the slot order differ.
     */
    @Override
    protected String executePrU(Ly_tranc_interv_data entidadeNova, Ly_tranc_interv_data entidadeVelha) {
        if (!existeEP("a_APrU_LY_TRANC_INTERV_DATA")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TRANC_INTERV_DATA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Slot 1 starts as null and returns the procedure's error text.
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setTimestamp(3,(entidadeVelha.getDt_ini() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ini().getTime()) : null));
            stmt.setTimestamp(4,(entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null));
            stmt.setTimestamp(5,(entidadeVelha.getDt_reabertura() != null ? new java.sql.Timestamp(entidadeVelha.getDt_reabertura().getTime()) : null));
            stmt.setString(6, entidadeVelha.getObs());
            stmt.setTimestamp(7,(entidadeVelha.getDt_insercao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_insercao().getTime()) : null));
            stmt.setTimestamp(8,(entidadeVelha.getDt_ultalt() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ultalt().getTime()) : null));
            stmt.setString(9, entidadeVelha.getMotivo_tranc());
            stmt.setString(10, entidadeVelha.getCausa_tranc());
            stmt.setString(11, entidadeVelha.getFl_field_01());
            stmt.setString(12, entidadeVelha.getFl_field_02());
            stmt.setString(13, entidadeVelha.getFl_field_03());
            stmt.setString(14, entidadeVelha.getFl_field_04());
            stmt.setString(15, entidadeVelha.getFl_field_05());
            // Slot 16 starts the new-entity block; each slot is the old-entity slot plus 14, for
            // example old dt_fim at 4 and new dt_fim at 18.
            stmt.setString(16, entidadeNova.getAluno());
            stmt.setTimestamp(17,(entidadeNova.getDt_ini() != null ? new java.sql.Timestamp(entidadeNova.getDt_ini().getTime()) : null));
            stmt.setTimestamp(18,(entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null));
            stmt.setTimestamp(19,(entidadeNova.getDt_reabertura() != null ? new java.sql.Timestamp(entidadeNova.getDt_reabertura().getTime()) : null));
            stmt.setString(20, entidadeNova.getObs());
            stmt.setTimestamp(21,(entidadeNova.getDt_insercao() != null ? new java.sql.Timestamp(entidadeNova.getDt_insercao().getTime()) : null));
            stmt.setTimestamp(22,(entidadeNova.getDt_ultalt() != null ? new java.sql.Timestamp(entidadeNova.getDt_ultalt().getTime()) : null));
            stmt.setString(23, entidadeNova.getMotivo_tranc());
            stmt.setString(24, entidadeNova.getCausa_tranc());
            stmt.setString(25, entidadeNova.getFl_field_01());
            stmt.setString(26, entidadeNova.getFl_field_02());
            stmt.setString(27, entidadeNova.getFl_field_03());
            stmt.setString(28, entidadeNova.getFl_field_04());
            stmt.setString(29, entidadeNova.getFl_field_05());

            // Only slot 1 and the new-entity slots 16 to 29 are outputs; the old-entity slots stay
            // input-only, so the procedure can rewrite the new values but not the old ones.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.TIMESTAMP);
            stmt.registerOutParameter(18, Types.TIMESTAMP);
            stmt.registerOutParameter(19, Types.TIMESTAMP);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.TIMESTAMP);
            stmt.registerOutParameter(22, Types.TIMESTAMP);
            stmt.registerOutParameter(23, Types.VARCHAR);
            stmt.registerOutParameter(24, Types.VARCHAR);
            stmt.registerOutParameter(25, Types.VARCHAR);
            stmt.registerOutParameter(26, Types.VARCHAR);
            stmt.registerOutParameter(27, Types.VARCHAR);
            stmt.registerOutParameter(28, Types.VARCHAR);
            stmt.registerOutParameter(29, Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);
            // The returned values replace every field of entidadeNova, including with null;
            // entidadeVelha is never written to.
            entidadeNova.setAluno(stmt.getString(16));
            entidadeNova.setDt_ini(stmt.getTimestamp(17));
            entidadeNova.setDt_fim(stmt.getTimestamp(18));
            entidadeNova.setDt_reabertura(stmt.getTimestamp(19));
            entidadeNova.setObs(stmt.getString(20));
            entidadeNova.setDt_insercao(stmt.getTimestamp(21));
            entidadeNova.setDt_ultalt(stmt.getTimestamp(22));
            entidadeNova.setMotivo_tranc(stmt.getString(23));
            entidadeNova.setCausa_tranc(stmt.getString(24));
            entidadeNova.setFl_field_01(stmt.getString(25));
            entidadeNova.setFl_field_02(stmt.getString(26));
            entidadeNova.setFl_field_03(stmt.getString(27));
            entidadeNova.setFl_field_04(stmt.getString(28));
            entidadeNova.setFl_field_05(stmt.getString(29));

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
     * Same twenty-nine-slot layout as executePrU, old entity in slots 2 to 15 and new in 16 to 29,
     * but only slot 1 is an output, so neither entity is changed by this call.
     */
    @Override
    protected String executePoU(Ly_tranc_interv_data entidadeNova, Ly_tranc_interv_data entidadeVelha) {
        if (!existeEP("a_APoU_LY_TRANC_INTERV_DATA")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // The placeholder count must stay at twenty-nine to line up with the bindings below.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TRANC_INTERV_DATA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setTimestamp(3,(entidadeVelha.getDt_ini() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ini().getTime()) : null));
            stmt.setTimestamp(4,(entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null));
            stmt.setTimestamp(5,(entidadeVelha.getDt_reabertura() != null ? new java.sql.Timestamp(entidadeVelha.getDt_reabertura().getTime()) : null));
            stmt.setString(6, entidadeVelha.getObs());
            stmt.setTimestamp(7,(entidadeVelha.getDt_insercao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_insercao().getTime()) : null));
            stmt.setTimestamp(8,(entidadeVelha.getDt_ultalt() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ultalt().getTime()) : null));
            stmt.setString(9, entidadeVelha.getMotivo_tranc());
            stmt.setString(10, entidadeVelha.getCausa_tranc());
            stmt.setString(11, entidadeVelha.getFl_field_01());
            stmt.setString(12, entidadeVelha.getFl_field_02());
            stmt.setString(13, entidadeVelha.getFl_field_03());
            stmt.setString(14, entidadeVelha.getFl_field_04());
            stmt.setString(15, entidadeVelha.getFl_field_05());
            stmt.setString(16, entidadeNova.getAluno());
            stmt.setTimestamp(17,(entidadeNova.getDt_ini() != null ? new java.sql.Timestamp(entidadeNova.getDt_ini().getTime()) : null));
            stmt.setTimestamp(18,(entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null));
            stmt.setTimestamp(19,(entidadeNova.getDt_reabertura() != null ? new java.sql.Timestamp(entidadeNova.getDt_reabertura().getTime()) : null));
            stmt.setString(20, entidadeNova.getObs());
            stmt.setTimestamp(21,(entidadeNova.getDt_insercao() != null ? new java.sql.Timestamp(entidadeNova.getDt_insercao().getTime()) : null));
            stmt.setTimestamp(22,(entidadeNova.getDt_ultalt() != null ? new java.sql.Timestamp(entidadeNova.getDt_ultalt().getTime()) : null));
            stmt.setString(23, entidadeNova.getMotivo_tranc());
            stmt.setString(24, entidadeNova.getCausa_tranc());
            stmt.setString(25, entidadeNova.getFl_field_01());
            stmt.setString(26, entidadeNova.getFl_field_02());
            stmt.setString(27, entidadeNova.getFl_field_03());
            stmt.setString(28, entidadeNova.getFl_field_04());
            stmt.setString(29, entidadeNova.getFl_field_05());

            // Registering only slot 1 means the column slots are passed in only, and the
            // procedure's changes to them are not read back.
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            // The procedure's error text is returned as is, possibly null.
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
     * Mirrors executePrI for the row being removed: fifteen slots, all registered as outputs, and
     * all fields of entidade overwritten from the procedure's results.
     */
    @Override
    protected String executePrD(Ly_tranc_interv_data entidade) {
        if (!existeEP("a_APrD_LY_TRANC_INTERV_DATA")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TRANC_INTERV_DATA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Slot 1 starts as null and carries the procedure's error text back out.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setTimestamp(3,(entidade.getDt_ini() != null ? new java.sql.Timestamp(entidade.getDt_ini().getTime()) : null));
            stmt.setTimestamp(4,(entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null));
            stmt.setTimestamp(5,(entidade.getDt_reabertura() != null ? new java.sql.Timestamp(entidade.getDt_reabertura().getTime()) : null));
            stmt.setString(6, entidade.getObs());
            stmt.setTimestamp(7,(entidade.getDt_insercao() != null ? new java.sql.Timestamp(entidade.getDt_insercao().getTime()) : null));
            stmt.setTimestamp(8,(entidade.getDt_ultalt() != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null));
            stmt.setString(9, entidade.getMotivo_tranc());
            stmt.setString(10, entidade.getCausa_tranc());
            stmt.setString(11, entidade.getFl_field_01());
            stmt.setString(12, entidade.getFl_field_02());
            stmt.setString(13, entidade.getFl_field_03());
            stmt.setString(14, entidade.getFl_field_04());
            stmt.setString(15, entidade.getFl_field_05());

            // Registering every slot lets the procedure return changed values for each column,
            // which are copied into entidade below.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.TIMESTAMP);
            stmt.registerOutParameter(4, Types.TIMESTAMP);
            stmt.registerOutParameter(5, Types.TIMESTAMP);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.TIMESTAMP);
            stmt.registerOutParameter(8, Types.TIMESTAMP);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.VARCHAR);

            stmt.execute();

            // The error text is read before the column values, but all reads happen after execute,
            // so their order among themselves does not matter.
            erro = stmt.getString(1);
            // Each setter takes the value from the slot bound from its own getter above, so a
            // field the procedure leaves alone comes back with the value that was sent.
            entidade.setAluno(stmt.getString(2));
            entidade.setDt_ini(stmt.getTimestamp(3));
            entidade.setDt_fim(stmt.getTimestamp(4));
            entidade.setDt_reabertura(stmt.getTimestamp(5));
            entidade.setObs(stmt.getString(6));
            entidade.setDt_insercao(stmt.getTimestamp(7));
            entidade.setDt_ultalt(stmt.getTimestamp(8));
            entidade.setMotivo_tranc(stmt.getString(9));
            entidade.setCausa_tranc(stmt.getString(10));
            entidade.setFl_field_01(stmt.getString(11));
            entidade.setFl_field_02(stmt.getString(12));
            entidade.setFl_field_03(stmt.getString(13));
            entidade.setFl_field_04(stmt.getString(14));
            entidade.setFl_field_05(stmt.getString(15));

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
     * Mirrors executePoI for removal: the fifteen column slots are inputs only, slot 1 is the sole
     * output, and entidade is left unchanged.
     */
    @Override
    protected String executePoD(Ly_tranc_interv_data entidade) {
        if (!existeEP("a_APoD_LY_TRANC_INTERV_DATA")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";

        // The fifteen placeholders must match the fifteen bindings below, error slot included.
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TRANC_INTERV_DATA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setTimestamp(3,(entidade.getDt_ini() != null ? new java.sql.Timestamp(entidade.getDt_ini().getTime()) : null));
            stmt.setTimestamp(4,(entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null));
            stmt.setTimestamp(5,(entidade.getDt_reabertura() != null ? new java.sql.Timestamp(entidade.getDt_reabertura().getTime()) : null));
            stmt.setString(6, entidade.getObs());
            stmt.setTimestamp(7,(entidade.getDt_insercao() != null ? new java.sql.Timestamp(entidade.getDt_insercao().getTime()) : null));
            stmt.setTimestamp(8,(entidade.getDt_ultalt() != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null));
            stmt.setString(9, entidade.getMotivo_tranc());
            stmt.setString(10, entidade.getCausa_tranc());
            stmt.setString(11, entidade.getFl_field_01());
            stmt.setString(12, entidade.getFl_field_02());
            stmt.setString(13, entidade.getFl_field_03());
            stmt.setString(14, entidade.getFl_field_04());
            stmt.setString(15, entidade.getFl_field_05());

            // Slot 1 is the only output registered, so only the error text can come back from this
            // call.
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();

            // The procedure's error text is returned to the caller as is, possibly null.
            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            // As in the other procedure calls, the SQLException is rethrown as a
            // TechneApplicationException with its message, and the statement is closed by the
            // try-with-resources on the way out.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

}
