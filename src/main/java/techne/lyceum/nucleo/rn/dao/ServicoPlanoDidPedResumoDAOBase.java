/*
 * Base service for LY_PLANO_DID_PED_RESUMO rows: it describes the table's 17 columns, validates
 * entities before they are written and runs optional per-table stored procedures around insert,
 * update and delete. It overrides hooks of ServicoDAO that receive an old entity, a new entity and
 * an OperacaoDAO value: field checks, primary-key checks and a foreign-key check of DISCIPLINA
 * against LY_DISCIPLINA. Each check that fails throws a LyceumException whose text comes from
 * getErrorMessage. That method prefers the MensagemLyceum catalog and falls back to a built-in
 * Portuguese sentence. The six execute methods each skip their procedure when existeEP reports it
 * missing and return the procedure's first parameter as an error string; executePrI, executePrU
 * and executePrD also copy the procedure's returned column values back onto the entity.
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
import techne.lyceum.nucleo.tabela.Ly_plano_did_ped_resumo;

/**
 * Classe que define algumas funcionalidades para o servico de Ly_plano_did_ped_resumo
 * 
 */
public abstract class ServicoPlanoDidPedResumoDAOBase extends
        ServicoDAO<Ly_plano_did_ped_resumo> {

    /**
     * Name of the table this service works on; the same name ends every stored procedure name
     * called below, for example a_APrI_LY_PLANO_DID_PED_RESUMO.
     */
    public String getTabela() {
        return "LY_PLANO_DID_PED_RESUMO";
    }

    /**
     * Builds a new list on each call, with one DataMap per column under the keys nomeColuna,
     * tipoColuna and tamanhoColuna. The 17 entries come in the same order as parameters 2 to 18 of
     * the procedure calls below. The sizes match the limits enforced in validarTamanhoCampos: 20
     * for DISCIPLINA, 1 for PODE_ALTERAR_TURMA and 2000 for the long text columns.
     */
    public List<DataMap> getDefinicaoColunas() {

        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // DISCIPLINA, at most 20 characters, is the column the foreign-key check looks up in
        // LY_DISCIPLINA, and validarNull requires it.
        DataMap disciplina = new DataMap();
        disciplina.put("nomeColuna", "DISCIPLINA");
        disciplina.put("tipoColuna", "T_CODIGO");
        disciplina.put("tamanhoColuna", 20);
        listaColunas.add(disciplina);

        DataMap ementa_resumo = new DataMap();
        ementa_resumo.put("nomeColuna", "EMENTA_RESUMO");
        ementa_resumo.put("tipoColuna", "T_ALFAEXTRALARGE");
        ementa_resumo.put("tamanhoColuna", 2000);
        listaColunas.add(ementa_resumo);

        // OBJETIVO is the only column typed "text" with no practical size limit, and it is the one
        // registered as LONGVARCHAR rather than VARCHAR in the procedure calls.
        DataMap objetivo = new DataMap();
        objetivo.put("nomeColuna", "OBJETIVO");
        objetivo.put("tipoColuna", "text");
        objetivo.put("tamanhoColuna", Integer.MAX_VALUE);
        listaColunas.add(objetivo);

        DataMap metodologia = new DataMap();
        metodologia.put("nomeColuna", "METODOLOGIA");
        metodologia.put("tipoColuna", "T_ALFAEXTRALARGE");
        metodologia.put("tamanhoColuna", 2000);
        listaColunas.add(metodologia);

        DataMap criterio_aval = new DataMap();
        criterio_aval.put("nomeColuna", "CRITERIO_AVAL");
        criterio_aval.put("tipoColuna", "T_ALFAEXTRALARGE");
        criterio_aval.put("tamanhoColuna", 2000);
        listaColunas.add(criterio_aval);

        // PODE_ALTERAR_TURMA holds a single character: it is registered as CHAR in the procedure
        // calls, and validarNull requires it.
        DataMap pode_alterar_turma = new DataMap();
        pode_alterar_turma.put("nomeColuna", "PODE_ALTERAR_TURMA");
        pode_alterar_turma.put("tipoColuna", "T_SIMNAO");
        pode_alterar_turma.put("tamanhoColuna", 1);
        listaColunas.add(pode_alterar_turma);

        DataMap ativ_acad_superv = new DataMap();
        ativ_acad_superv.put("nomeColuna", "ATIV_ACAD_SUPERV");
        ativ_acad_superv.put("tipoColuna", "T_ALFAEXTRALARGE");
        ativ_acad_superv.put("tamanhoColuna", 2000);
        listaColunas.add(ativ_acad_superv);

        // The ten FL_FIELD columns share one definition, T_ALFAEXTRALARGE with 2000 characters,
        // and each has its own length check and message key.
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

        DataMap fl_field_06 = new DataMap();
        fl_field_06.put("nomeColuna", "FL_FIELD_06");
        fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_06.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_06);

        DataMap fl_field_07 = new DataMap();
        fl_field_07.put("nomeColuna", "FL_FIELD_07");
        fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_07.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_07);

        DataMap fl_field_08 = new DataMap();
        fl_field_08.put("nomeColuna", "FL_FIELD_08");
        fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_08.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_08);

        DataMap fl_field_09 = new DataMap();
        fl_field_09.put("nomeColuna", "FL_FIELD_09");
        fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_09.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_09);

        DataMap fl_field_10 = new DataMap();
        fl_field_10.put("nomeColuna", "FL_FIELD_10");
        fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
        fl_field_10.put("tamanhoColuna", 2000);
        listaColunas.add(fl_field_10);

        // Callers receive a fresh list every time, so changing it does not affect later calls.
        return listaColunas;
    }

    /**
     * Maps a message key to display text. For each of the 22 keys this class knows, the catalog
     * value from MensagemLyceum is used unless it equals the key itself; that case is treated as
     * "no catalog entry" and the built-in Portuguese default is returned instead. Keys that match
     * no branch come back unchanged. A null key throws NullPointerException at the first
     * chave.equals call.
     */
    public String getErrorMessage(String chave) {

        if (chave.equals("lyceum.ly_plano_did_ped_resumo.cadastro.campo.disciplina.nao.informado")) {
            // Example: if the catalog has no text for the disciplina-not-informed key and returns
            // the key unchanged, this test fails and the method returns "Campo disciplina não
            // informado."; if the catalog returns its own sentence, that sentence is returned.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo disciplina não informado.";
        } else if (chave.equals("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.disciplina.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo disciplina não permitido.";
        } else if (chave.equals("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.ementa_resumo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo ementa_resumo não permitido.";
        } else if (chave.equals("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.objetivo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo objetivo não permitido.";
        } else if (chave.equals("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.metodologia.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo metodologia não permitido.";
        } else if (chave.equals("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.criterio_aval.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo criterio_aval não permitido.";
        } else if (chave.equals("lyceum.ly_plano_did_ped_resumo.cadastro.campo.pode_alterar_turma.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo pode_alterar_turma não informado.";
        } else if (chave.equals("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.pode_alterar_turma.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo pode_alterar_turma não permitido.";
        } else if (chave.equals("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.ativ_acad_superv.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo ativ_acad_superv não permitido.";
        } else if (chave.equals("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_01 não permitido.";
        } else if (chave.equals("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_02 não permitido.";
        } else if (chave.equals("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_03 não permitido.";
        } else if (chave.equals("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_04 não permitido.";
        } else if (chave.equals("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_05 não permitido.";
        } else if (chave.equals("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_06 não permitido.";
        } else if (chave.equals("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_07 não permitido.";
        } else if (chave.equals("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_08 não permitido.";
        } else if (chave.equals("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_09 não permitido.";
        } else if (chave.equals("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo fl_field_10 não permitido.";
        } else if (chave.equals("lyceum.ly_plano_did_ped_resumo.cadastro.planodidpedresumo.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "PlanoDidPedResumo não cadastrado.";
        } else if (chave.equals("lyceum.ly_plano_did_ped_resumo.cadastro.planodidpedresumo.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "PlanoDidPedResumo já cadastrado.";
        } else if (chave
                .equals("lyceum.ly_plano_did_ped_resumo.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.planodidpedresumo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Disciplina associado a PlanoDidPedResumo.";
        } else if (chave
                .equals("lyceum.ly_plano_did_ped_resumo.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.planodidpedresumo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Disciplina associado a PlanoDidPedResumo.";
        }

        // An unknown key is returned as is, so callers get some text for every non-null key, even
        // when it is only the raw key.
        return chave;
    }

    /**
     * Only DISCIPLINA and PODE_ALTERAR_TURMA are mandatory. The checks run in that order and the
     * first failure throws, so an entity missing both fields reports only the disciplina message.
     */
    protected void validarNull(Ly_plano_did_ped_resumo entidade, boolean validaIdentity) {

        if (Validacoes.ehNullOuVazio(entidade.getDisciplina()))
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.campo.disciplina.nao.informado"));

        if (Validacoes.ehNullOuVazio(entidade.getPode_alterar_turma()))
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.campo.pode_alterar_turma.nao.informado"));
    }

    /**
     * Enforces the lengths declared in getDefinicaoColunas. A null field passes every check, and
     * the first field over its limit throws, so at most one size error is reported per call.
     */
    protected void validarTamanhoCampos(Ly_plano_did_ped_resumo entidade) {

        // Example: a 20-character disciplina passes, while a 21-character one throws the
        // disciplina size message.
        if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20)
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.disciplina.nao.permitido"));

        if (entidade.getEmenta_resumo() != null && entidade.getEmenta_resumo().length() > 2000)
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.ementa_resumo.nao.permitido"));

        if (entidade.getObjetivo() != null && entidade.getObjetivo().length() > Integer.MAX_VALUE)
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.objetivo.nao.permitido"));

        if (entidade.getMetodologia() != null && entidade.getMetodologia().length() > 2000)
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.metodologia.nao.permitido"));

        if (entidade.getCriterio_aval() != null && entidade.getCriterio_aval().length() > 2000)
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.criterio_aval.nao.permitido"));

        // A one-character value passes; any value of two or more characters is rejected.
        if (entidade.getPode_alterar_turma() != null && entidade.getPode_alterar_turma().length() > 1)
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.pode_alterar_turma.nao.permitido"));

        if (entidade.getAtiv_acad_superv() != null && entidade.getAtiv_acad_superv().length() > 2000)
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.ativ_acad_superv.nao.permitido"));

        // The ten FL_FIELD checks below share the 2000-character limit, and each uses its own
        // message key.
        if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000)
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.fl_field_01.nao.permitido"));

        if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000)
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.fl_field_02.nao.permitido"));

        if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000)
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.fl_field_03.nao.permitido"));

        if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000)
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.fl_field_04.nao.permitido"));

        if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000)
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.fl_field_05.nao.permitido"));

        if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000)
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.fl_field_06.nao.permitido"));

        if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000)
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.fl_field_07.nao.permitido"));

        if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000)
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.fl_field_08.nao.permitido"));

        if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000)
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.fl_field_09.nao.permitido"));

        if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000)
            throw new LyceumException(
                    getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
    }

    /**
     * Chooses which entity to check by operation. Insertion checks only the new entity and removal
     * only the old one. Alteration checks the new entity first and then the old one, so a problem
     * in the new values is reported before one in the stored values. Any other OperacaoDAO value
     * checks nothing.
     */
    @Override
    protected void validarCampos(Ly_plano_did_ped_resumo entidadeVelha, Ly_plano_did_ped_resumo entidadeNova,
            OperacaoDAO operacao) {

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

    @Override
    protected void validarPrimaryKey(Ly_plano_did_ped_resumo entidadeVelha, Ly_plano_did_ped_resumo entidadeNova,
            OperacaoDAO operacao) {

        // Removal requires the old entity's primary key to be non-null and present in the
        // repository; a null key is rejected with the same "não cadastrado" message as a missing
        // row.
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(),
                    Ly_plano_did_ped_resumo.class))
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.planodidpedresumo.nao.cadastrado"));
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On alteration the lookup runs only when the new key is non-null, so a null key
            // passes this check.
            if (entidadeNova.getPK() != null
                    && !getRepositorio().existePK(entidadeNova.getPK(),
                            Ly_plano_did_ped_resumo.class))
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.planodidpedresumo.nao.cadastrado"));
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // On insertion a non-null key that already exists is rejected as "já cadastrado",
            // which is how duplicate rows are refused; a null key is not looked up.
            if (entidadeNova.getPK() != null
                    && getRepositorio().existePK(entidadeNova.getPK(),
                                    Ly_plano_did_ped_resumo.class))
                throw new LyceumException(
                        getErrorMessage("lyceum.ly_plano_did_ped_resumo.cadastro.planodidpedresumo.ja.cadastrado"));
        }
    }

    // inicio validarForeignKey

    protected void validarForeignKeyFkLyPlanoPlanoDidLyDisci(Ly_plano_did_ped_resumo entidadeVelha,
            Ly_plano_did_ped_resumo entidadeNova,
            OperacaoDAO operacao) {

        // The reference to LY_DISCIPLINA is checked only on insertion and alteration; removal
        // never queries it.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null disciplina skips the lookup; the mandatory-field rule is enforced separately
            // in validarNull.
            if (entidadeNova.getDisciplina() == null)
                return;

            // When an alteration keeps the same disciplina as the stored row, no query runs. The
            // comparison calls equals on the new value, which is known to be non-null at this
            // point.
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()))
                return;

            // The query only tests for existence by selecting a constant from LY_DISCIPLINA. The
            // code is passed as the named parameter :disciplina through the params map, not
            // written into the SQL text.
            StringBuilder query = new StringBuilder();

            query.append(" SELECT DISTINCT 1 ");
            query.append("FROM LY_DISCIPLINA ");
            query.append("WHERE  ");
            query.append("LY_DISCIPLINA.DISCIPLINA = :disciplina ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("disciplina", entidadeNova.getDisciplina());
            // No matching LY_DISCIPLINA row throws. The message key is assembled from the
            // operation name: an insertion whose string form is INSERCAO yields
            // lyceum.ly_plano_did_ped_resumo.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.planodidpedresumo,
            // which matches an entry in getErrorMessage.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(
                        getErrorMessage(
                                new StringBuilder("lyceum.ly_plano_did_ped_resumo.cadastro.")
                                        .append(operacao.toString().toLowerCase())
                                        .append(".nao.permitida.nao.existe.disciplina.associado.a.planodidpedresumo")
                                        .toString()));
            }
        }

    }

    /**
     * The table has a single foreign key, so this hook simply forwards all three arguments to the
     * DISCIPLINA check.
     */
    @Override
    protected void validarForeignKey(Ly_plano_did_ped_resumo entidadeVelha, Ly_plano_did_ped_resumo entidadeNova,
            OperacaoDAO operacao) {

        validarForeignKeyFkLyPlanoPlanoDidLyDisci(entidadeVelha,
                entidadeNova, operacao);

    }

    // fim validarForeignKey

    @Override
    protected String executePrI(Ly_plano_did_ped_resumo entidade) {

        // Returns null without touching the database or the entity when the procedure is not
        // present. Otherwise the connection comes from the repository; only the CallableStatement
        // is closed by the try-with-resources block, and the connection stays with the repository.
        if (!existeEP("a_APrI_LY_PLANO_DID_PED_RESUMO"))
            return null;

        Connection conn = getRepositorio().getConnection();

        String erro = "";

        // Has 18 placeholders: position 1 carries the error text and positions 2 to 18 carry the
        // 17 columns in the order given by getDefinicaoColunas.
        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APrI_LY_PLANO_DID_PED_RESUMO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            // Position 1 is sent as null on input and read back after execution as the error
            // result.
            stmt.setString(1, null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getEmenta_resumo());
            stmt.setString(4, entidade.getObjetivo());
            stmt.setString(5, entidade.getMetodologia());
            stmt.setString(6, entidade.getCriterio_aval());
            stmt.setString(7, entidade.getPode_alterar_turma());
            stmt.setString(8, entidade.getAtiv_acad_superv());
            stmt.setString(9, entidade.getFl_field_01());
            stmt.setString(10, entidade.getFl_field_02());
            stmt.setString(11, entidade.getFl_field_03());
            stmt.setString(12, entidade.getFl_field_04());
            stmt.setString(13, entidade.getFl_field_05());
            stmt.setString(14, entidade.getFl_field_06());
            stmt.setString(15, entidade.getFl_field_07());
            stmt.setString(16, entidade.getFl_field_08());
            stmt.setString(17, entidade.getFl_field_09());
            stmt.setString(18, entidade.getFl_field_10());
            // Every position is registered as an output, so the procedure can return changed
            // values for all columns. Registration types follow the column types: LONGVARCHAR for
            // OBJETIVO (position 4), CHAR for PODE_ALTERAR_TURMA (position 7) and VARCHAR
            // elsewhere.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.LONGVARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.CHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);

            stmt.execute();
            // After execution every column is overwritten with what the procedure returned,
            // including nulls. A procedure that returns null for a column therefore clears that
            // field on the entity passed in.
            erro = stmt.getString(1);
            entidade.setDisciplina(stmt.getString(2));
            entidade.setEmenta_resumo(stmt.getString(3));
            entidade.setObjetivo(stmt.getString(4));
            entidade.setMetodologia(stmt.getString(5));
            entidade.setCriterio_aval(stmt.getString(6));
            entidade.setPode_alterar_turma(stmt.getString(7));
            entidade.setAtiv_acad_superv(stmt.getString(8));
            entidade.setFl_field_01(stmt.getString(9));
            entidade.setFl_field_02(stmt.getString(10));
            entidade.setFl_field_03(stmt.getString(11));
            entidade.setFl_field_04(stmt.getString(12));
            entidade.setFl_field_05(stmt.getString(13));
            entidade.setFl_field_06(stmt.getString(14));
            entidade.setFl_field_07(stmt.getString(15));
            entidade.setFl_field_08(stmt.getString(16));
            entidade.setFl_field_09(stmt.getString(17));
            entidade.setFl_field_10(stmt.getString(18));
            // The procedure's error text is passed back to the caller unchanged; a null result
            // here means the procedure reported nothing.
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
     * Sends the same 18 positions as executePrI, but only position 1 is registered as an output.
     * The entity is never modified, and the result is just the procedure's error text, or null
     * when the procedure does not exist.
     */
    @Override
    protected String executePoI(Ly_plano_did_ped_resumo entidade) {

        if (!existeEP("a_APoI_LY_PLANO_DID_PED_RESUMO"))
            return null;

        Connection conn = getRepositorio().getConnection();

        String erro = "";

        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APoI_LY_PLANO_DID_PED_RESUMO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getEmenta_resumo());
            stmt.setString(4, entidade.getObjetivo());
            stmt.setString(5, entidade.getMetodologia());
            stmt.setString(6, entidade.getCriterio_aval());
            stmt.setString(7, entidade.getPode_alterar_turma());
            stmt.setString(8, entidade.getAtiv_acad_superv());
            stmt.setString(9, entidade.getFl_field_01());
            stmt.setString(10, entidade.getFl_field_02());
            stmt.setString(11, entidade.getFl_field_03());
            stmt.setString(12, entidade.getFl_field_04());
            stmt.setString(13, entidade.getFl_field_05());
            stmt.setString(14, entidade.getFl_field_06());
            stmt.setString(15, entidade.getFl_field_07());
            stmt.setString(16, entidade.getFl_field_08());
            stmt.setString(17, entidade.getFl_field_09());
            stmt.setString(18, entidade.getFl_field_10());
            // Only the error slot is read back; values the procedure assigns to the column
            // parameters are not copied to the entity.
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
     * Takes 35 positions: 1 is the error, 2 to 18 carry the old entity's columns as plain inputs
     * and 19 to 35 carry the new entity's columns. Note the parameter order: the new entity comes
     * first in the signature but its values go into the second block.
     */
    @Override
    protected String executePrU(Ly_plano_did_ped_resumo entidadeNova, Ly_plano_did_ped_resumo entidadeVelha) {

        if (!existeEP("a_APrU_LY_PLANO_DID_PED_RESUMO"))
            return null;

        Connection conn = getRepositorio().getConnection();

        String erro = "";

        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APrU_LY_PLANO_DID_PED_RESUMO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            // Old values fill positions 2 to 18 in the same column order as getDefinicaoColunas,
            // so the procedure can compare them with the new values.
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getDisciplina());
            stmt.setString(3, entidadeVelha.getEmenta_resumo());
            stmt.setString(4, entidadeVelha.getObjetivo());
            stmt.setString(5, entidadeVelha.getMetodologia());
            stmt.setString(6, entidadeVelha.getCriterio_aval());
            stmt.setString(7, entidadeVelha.getPode_alterar_turma());
            stmt.setString(8, entidadeVelha.getAtiv_acad_superv());
            stmt.setString(9, entidadeVelha.getFl_field_01());
            stmt.setString(10, entidadeVelha.getFl_field_02());
            stmt.setString(11, entidadeVelha.getFl_field_03());
            stmt.setString(12, entidadeVelha.getFl_field_04());
            stmt.setString(13, entidadeVelha.getFl_field_05());
            stmt.setString(14, entidadeVelha.getFl_field_06());
            stmt.setString(15, entidadeVelha.getFl_field_07());
            stmt.setString(16, entidadeVelha.getFl_field_08());
            stmt.setString(17, entidadeVelha.getFl_field_09());
            stmt.setString(18, entidadeVelha.getFl_field_10());
            // New values start at position 19, an offset of 17 from the old block; for example,
            // the new OBJETIVO goes to 21, while the old one is at 4.
            stmt.setString(19, entidadeNova.getDisciplina());
            stmt.setString(20, entidadeNova.getEmenta_resumo());
            stmt.setString(21, entidadeNova.getObjetivo());
            stmt.setString(22, entidadeNova.getMetodologia());
            stmt.setString(23, entidadeNova.getCriterio_aval());
            stmt.setString(24, entidadeNova.getPode_alterar_turma());
            stmt.setString(25, entidadeNova.getAtiv_acad_superv());
            stmt.setString(26, entidadeNova.getFl_field_01());
            stmt.setString(27, entidadeNova.getFl_field_02());
            stmt.setString(28, entidadeNova.getFl_field_03());
            stmt.setString(29, entidadeNova.getFl_field_04());
            stmt.setString(30, entidadeNova.getFl_field_05());
            stmt.setString(31, entidadeNova.getFl_field_06());
            stmt.setString(32, entidadeNova.getFl_field_07());
            stmt.setString(33, entidadeNova.getFl_field_08());
            stmt.setString(34, entidadeNova.getFl_field_09());
            stmt.setString(35, entidadeNova.getFl_field_10());
            // Only the error slot and the new-value block are registered as outputs, so the
            // procedure can change what will be written but cannot change the old entity seen
            // here. OBJETIVO (21) is registered as LONGVARCHAR and PODE_ALTERAR_TURMA (24) as
            // CHAR.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(19, Types.VARCHAR);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.LONGVARCHAR);
            stmt.registerOutParameter(22, Types.VARCHAR);
            stmt.registerOutParameter(23, Types.VARCHAR);
            stmt.registerOutParameter(24, Types.CHAR);
            stmt.registerOutParameter(25, Types.VARCHAR);
            stmt.registerOutParameter(26, Types.VARCHAR);
            stmt.registerOutParameter(27, Types.VARCHAR);
            stmt.registerOutParameter(28, Types.VARCHAR);
            stmt.registerOutParameter(29, Types.VARCHAR);
            stmt.registerOutParameter(30, Types.VARCHAR);
            stmt.registerOutParameter(31, Types.VARCHAR);
            stmt.registerOutParameter(32, Types.VARCHAR);
            stmt.registerOutParameter(33, Types.VARCHAR);
            stmt.registerOutParameter(34, Types.VARCHAR);
            stmt.registerOutParameter(35, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            // Copies positions 19 to 35 back onto the new entity, overwriting the caller's values,
            // nulls included; the old entity is left as it was.
            entidadeNova.setDisciplina(stmt.getString(19));
            entidadeNova.setEmenta_resumo(stmt.getString(20));
            entidadeNova.setObjetivo(stmt.getString(21));
            entidadeNova.setMetodologia(stmt.getString(22));
            entidadeNova.setCriterio_aval(stmt.getString(23));
            entidadeNova.setPode_alterar_turma(stmt.getString(24));
            entidadeNova.setAtiv_acad_superv(stmt.getString(25));
            entidadeNova.setFl_field_01(stmt.getString(26));
            entidadeNova.setFl_field_02(stmt.getString(27));
            entidadeNova.setFl_field_03(stmt.getString(28));
            entidadeNova.setFl_field_04(stmt.getString(29));
            entidadeNova.setFl_field_05(stmt.getString(30));
            entidadeNova.setFl_field_06(stmt.getString(31));
            entidadeNova.setFl_field_07(stmt.getString(32));
            entidadeNova.setFl_field_08(stmt.getString(33));
            entidadeNova.setFl_field_09(stmt.getString(34));
            entidadeNova.setFl_field_10(stmt.getString(35));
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
     * Uses the same 35-position layout as executePrU, old values then new values, but reads back
     * only the error text. Neither entity is modified.
     */
    @Override
    protected String executePoU(Ly_plano_did_ped_resumo entidadeNova, Ly_plano_did_ped_resumo entidadeVelha) {

        if (!existeEP("a_APoU_LY_PLANO_DID_PED_RESUMO"))
            return null;

        Connection conn = getRepositorio().getConnection();

        String erro = "";

        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APoU_LY_PLANO_DID_PED_RESUMO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getDisciplina());
            stmt.setString(3, entidadeVelha.getEmenta_resumo());
            stmt.setString(4, entidadeVelha.getObjetivo());
            stmt.setString(5, entidadeVelha.getMetodologia());
            stmt.setString(6, entidadeVelha.getCriterio_aval());
            stmt.setString(7, entidadeVelha.getPode_alterar_turma());
            stmt.setString(8, entidadeVelha.getAtiv_acad_superv());
            stmt.setString(9, entidadeVelha.getFl_field_01());
            stmt.setString(10, entidadeVelha.getFl_field_02());
            stmt.setString(11, entidadeVelha.getFl_field_03());
            stmt.setString(12, entidadeVelha.getFl_field_04());
            stmt.setString(13, entidadeVelha.getFl_field_05());
            stmt.setString(14, entidadeVelha.getFl_field_06());
            stmt.setString(15, entidadeVelha.getFl_field_07());
            stmt.setString(16, entidadeVelha.getFl_field_08());
            stmt.setString(17, entidadeVelha.getFl_field_09());
            stmt.setString(18, entidadeVelha.getFl_field_10());
            stmt.setString(19, entidadeNova.getDisciplina());
            stmt.setString(20, entidadeNova.getEmenta_resumo());
            stmt.setString(21, entidadeNova.getObjetivo());
            stmt.setString(22, entidadeNova.getMetodologia());
            stmt.setString(23, entidadeNova.getCriterio_aval());
            stmt.setString(24, entidadeNova.getPode_alterar_turma());
            stmt.setString(25, entidadeNova.getAtiv_acad_superv());
            stmt.setString(26, entidadeNova.getFl_field_01());
            stmt.setString(27, entidadeNova.getFl_field_02());
            stmt.setString(28, entidadeNova.getFl_field_03());
            stmt.setString(29, entidadeNova.getFl_field_04());
            stmt.setString(30, entidadeNova.getFl_field_05());
            stmt.setString(31, entidadeNova.getFl_field_06());
            stmt.setString(32, entidadeNova.getFl_field_07());
            stmt.setString(33, entidadeNova.getFl_field_08());
            stmt.setString(34, entidadeNova.getFl_field_09());
            stmt.setString(35, entidadeNova.getFl_field_10());
            // Only position 1 is an output here, so any column values the procedure changes are
            // ignored.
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
     * Calls the delete procedure with the 18-position layout of executePrI, for the entity about
     * to be removed. All returned column values are copied back onto that entity before the error
     * text is returned.
     */
    @Override
    protected String executePrD(Ly_plano_did_ped_resumo entidade) {

        if (!existeEP("a_APrD_LY_PLANO_DID_PED_RESUMO"))
            return null;

        Connection conn = getRepositorio().getConnection();

        String erro = "";

        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APrD_LY_PLANO_DID_PED_RESUMO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getEmenta_resumo());
            stmt.setString(4, entidade.getObjetivo());
            stmt.setString(5, entidade.getMetodologia());
            stmt.setString(6, entidade.getCriterio_aval());
            stmt.setString(7, entidade.getPode_alterar_turma());
            stmt.setString(8, entidade.getAtiv_acad_superv());
            stmt.setString(9, entidade.getFl_field_01());
            stmt.setString(10, entidade.getFl_field_02());
            stmt.setString(11, entidade.getFl_field_03());
            stmt.setString(12, entidade.getFl_field_04());
            stmt.setString(13, entidade.getFl_field_05());
            stmt.setString(14, entidade.getFl_field_06());
            stmt.setString(15, entidade.getFl_field_07());
            stmt.setString(16, entidade.getFl_field_08());
            stmt.setString(17, entidade.getFl_field_09());
            stmt.setString(18, entidade.getFl_field_10());
            // Registration matches executePrI: LONGVARCHAR for OBJETIVO at position 4, CHAR for
            // PODE_ALTERAR_TURMA at 7, VARCHAR elsewhere.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.registerOutParameter(4, Types.LONGVARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.CHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            // Overwrites every column of the entity with the procedure's output, so whatever runs
            // after this call sees the values the procedure returned.
            entidade.setDisciplina(stmt.getString(2));
            entidade.setEmenta_resumo(stmt.getString(3));
            entidade.setObjetivo(stmt.getString(4));
            entidade.setMetodologia(stmt.getString(5));
            entidade.setCriterio_aval(stmt.getString(6));
            entidade.setPode_alterar_turma(stmt.getString(7));
            entidade.setAtiv_acad_superv(stmt.getString(8));
            entidade.setFl_field_01(stmt.getString(9));
            entidade.setFl_field_02(stmt.getString(10));
            entidade.setFl_field_03(stmt.getString(11));
            entidade.setFl_field_04(stmt.getString(12));
            entidade.setFl_field_05(stmt.getString(13));
            entidade.setFl_field_06(stmt.getString(14));
            entidade.setFl_field_07(stmt.getString(15));
            entidade.setFl_field_08(stmt.getString(16));
            entidade.setFl_field_09(stmt.getString(17));
            entidade.setFl_field_10(stmt.getString(18));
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
     * Sends the entity's 17 columns to the delete procedure and returns only the error text from
     * position 1, or null when the procedure does not exist; the entity is not modified.
     */
    @Override
    protected String executePoD(Ly_plano_did_ped_resumo entidade) {

        if (!existeEP("a_APoD_LY_PLANO_DID_PED_RESUMO"))
            return null;

        Connection conn = getRepositorio().getConnection();

        String erro = "";

        try (CallableStatement stmt = conn
                    .prepareCall("{call a_APoD_LY_PLANO_DID_PED_RESUMO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setString(2, entidade.getDisciplina());
            stmt.setString(3, entidade.getEmenta_resumo());
            stmt.setString(4, entidade.getObjetivo());
            stmt.setString(5, entidade.getMetodologia());
            stmt.setString(6, entidade.getCriterio_aval());
            stmt.setString(7, entidade.getPode_alterar_turma());
            stmt.setString(8, entidade.getAtiv_acad_superv());
            stmt.setString(9, entidade.getFl_field_01());
            stmt.setString(10, entidade.getFl_field_02());
            stmt.setString(11, entidade.getFl_field_03());
            stmt.setString(12, entidade.getFl_field_04());
            stmt.setString(13, entidade.getFl_field_05());
            stmt.setString(14, entidade.getFl_field_06());
            stmt.setString(15, entidade.getFl_field_07());
            stmt.setString(16, entidade.getFl_field_08());
            stmt.setString(17, entidade.getFl_field_09());
            stmt.setString(18, entidade.getFl_field_10());
            stmt.registerOutParameter(1, Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            // Wraps every SQLException in a TechneApplicationException with the driver's message,
            // as the other five procedure calls do.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

}
