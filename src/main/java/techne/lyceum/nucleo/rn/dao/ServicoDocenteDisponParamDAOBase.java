package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_docente_dispon_param;

/**
 *
 * Classe {@link ServicoDocenteDisponParamDAO} com métodos DAO para
 * Ly_docente_dispon_param.
 *
 */
public abstract class ServicoDocenteDisponParamDAOBase extends ServicoDAO<Ly_docente_dispon_param> {

    /**
     * Método getTabela().
     */
    public String getTabela() {
        // Returns the table name in upper case, the same spelling used in the procedure names
        // called further down.
        return "LY_DOCENTE_DISPON_PARAM";
    }

    /**
     * Método getDefinicaoColunas().
     */
    public List<DataMap> getDefinicaoColunas() {
        // Builds one DataMap per column, in table order, with the keys nomeColuna, tipoColuna and
        // tamanhoColuna. The sizes set here match the limits that validarTamanhoCampos enforces
        // for ano (4), periodo (2), unidade_ens (20), both messages (2000), codativ_docen (3) and
        // e_online (1). The list is built fresh on each call, so a caller that changes it does not
        // affect later calls.
        List<DataMap> listaColunas = new ArrayList<DataMap>();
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
        DataMap dt_inicio = new DataMap();
        dt_inicio.put("nomeColuna", "DT_INICIO");
        dt_inicio.put("tipoColuna", "T_DATA");
        // The two date columns carry size 23, but validarTamanhoCampos has no check for either
        // date, so this size is never compared against entity data in this class.
        dt_inicio.put("tamanhoColuna", Integer.valueOf(23));
        listaColunas.add(dt_inicio);
        DataMap dt_fim = new DataMap();
        dt_fim.put("nomeColuna", "DT_FIM");
        dt_fim.put("tipoColuna", "T_DATA");
        dt_fim.put("tamanhoColuna", Integer.valueOf(23));
        listaColunas.add(dt_fim);
        DataMap mensagem_inicial = new DataMap();
        mensagem_inicial.put("nomeColuna", "MENSAGEM_INICIAL");
        mensagem_inicial.put("tipoColuna", "T_ALFAEXTRALARGE");
        mensagem_inicial.put("tamanhoColuna", Integer.valueOf(2000));
        listaColunas.add(mensagem_inicial);
        DataMap mensagem_aceite = new DataMap();
        mensagem_aceite.put("nomeColuna", "MENSAGEM_ACEITE");
        mensagem_aceite.put("tipoColuna", "T_ALFAEXTRALARGE");
        mensagem_aceite.put("tamanhoColuna", Integer.valueOf(2000));
        listaColunas.add(mensagem_aceite);
        DataMap codativ_docen = new DataMap();
        codativ_docen.put("nomeColuna", "CODATIV_DOCEN");
        codativ_docen.put("tipoColuna", "T_NUMERO_PEQUENO");
        codativ_docen.put("tamanhoColuna", Integer.valueOf(3));
        listaColunas.add(codativ_docen);
        DataMap e_online = new DataMap();
        e_online.put("nomeColuna", "E_ONLINE");
        e_online.put("tipoColuna", "T_SIMNAO");
        e_online.put("tamanhoColuna", Integer.valueOf(1));
        listaColunas.add(e_online);
        // Nine entries are returned, in the same order as the procedure parameters 2 to 10 in the
        // execute methods.
        return listaColunas;
    }

    /**
     * Método getErrorMessage(String chave).
     */
    public String getErrorMessage(String chave) {
        // Maps each known message key to a text. For every listed key, MensagemLyceum is tried
        // first, and the built-in sentence is used only when the lookup gives back the key itself.
        // Any other key is returned unchanged. For example, with no bundle entry, the
        // "campo.ano.nao.informado" key yields "Campo ano não informado.". A null chave throws
        // NullPointerException at this first equals.
        if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.campo.ano.nao.informado")) {
            // The lookup result is compared with the key: an equal result is treated as "no
            // entry", and the fallback in the else branch is returned instead.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo ano não informado.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ano não permitido.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.campo.periodo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo periodo não informado.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.tamanho.campo.periodo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo periodo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.campo.unidade_ens.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo unidade_ens não informado.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.tamanho.campo.unidade_ens.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo unidade_ens não permitido.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.campo.dt_inicio.nao.informado")) {
            // dt_inicio and dt_fim have only a "não informado" key and no size key, matching the
            // checks in validarTamanhoCampos.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo dt_inicio não informado.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.campo.dt_fim.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo dt_fim não informado.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.campo.mensagem_inicial.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo mensagem_inicial não informado.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.tamanho.campo.mensagem_inicial.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo mensagem_inicial não permitido.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.campo.mensagem_aceite.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo mensagem_aceite não informado.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.tamanho.campo.mensagem_aceite.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo mensagem_aceite não permitido.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.campo.codativ_docen.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo codativ_docen não informado.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.tamanho.campo.codativ_docen.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo codativ_docen não permitido.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.campo.e_online.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo e_online não informado.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.tamanho.campo.e_online.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo e_online não permitido.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.docentedisponparam.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "DocenteDisponParam não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.docentedisponparam.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "DocenteDisponParam já cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.docentedisponparam")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe PeriodoLetivo associado a DocenteDisponParam.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.docentedisponparam")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe PeriodoLetivo associado a DocenteDisponParam.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.insercao.nao.permitida.nao.existe.docentetiposatividades.associado.a.docentedisponparam")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe DocenteTiposAtividades associado a DocenteDisponParam.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.alteracao.nao.permitida.nao.existe.docentetiposatividades.associado.a.docentedisponparam")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe DocenteTiposAtividades associado a DocenteDisponParam.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.docentedisponparam")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe UnidadeEnsino associado a DocenteDisponParam.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.docentedisponparam")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe UnidadeEnsino associado a DocenteDisponParam.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.remocao.nao.permitida.existe.docentedisponparam.associado.a.docendispparamturno")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe DocenteDisponParam associado a DocenDispParamTurno.";
            }
        } else if (chave.equals("lyceum.ly_docente_dispon_param.cadastro.alteracao.nao.permitida.existe.docentedisponparam.associado.a.docendispparamturno")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe DocenteDisponParam associado a DocenDispParamTurno.";
            }
        } else {
            // Unmatched keys come back as the key string itself, so a key with a typo shows up as
            // the raw dotted key in the exception message.
            return chave;
        }
    }

    /**
     * Método validarNull(Ly_docente_dispon_param entidade, boolean
     * validaIdentity).
     */
    protected void validarNull(Ly_docente_dispon_param entidade, boolean validaIdentity) {
        // Checks the nine fields in column order and throws at the first one that
        // Validacoes.ehNullOuVazio reports as missing. Only one missing field is reported per
        // call, even when several are absent. Called from validarCampos before
        // validarTamanhoCampos, so the size checks below can assume the fields are present.
        if (Validacoes.ehNullOuVazio(entidade.getAno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro.campo.ano.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro.campo.periodo.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getUnidade_ens())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro.campo.unidade_ens.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDt_inicio())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro.campo.dt_inicio.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getDt_fim())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro.campo.dt_fim.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getMensagem_inicial())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro.campo.mensagem_inicial.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getMensagem_aceite())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro.campo.mensagem_aceite.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getCodativ_docen())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro.campo.codativ_docen.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getE_online())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro.campo.e_online.nao.informado"));
        }
    }

    /**
     * Método validarTamanhoCampos(Ly_docente_dispon_param entidade).
     */
    protected void validarTamanhoCampos(Ly_docente_dispon_param entidade) {
        // Numeric fields are measured by the length of their toString form. For example, ano 12345
        // gives "12345", 5 characters, which is over 4 and throws. A minus sign counts too: -123
        // is 4 characters and passes. Null values are skipped here because validarNull handles
        // them.
        if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro.tamanho.campo.ano.nao.permitido"));
        }
        // periodo may be at most two characters: 12 passes, and 100 gives "100", 3 characters,
        // which throws.
        if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro.tamanho.campo.periodo.nao.permitido"));
        }
        // String fields are measured in Java characters with length(): a unidade_ens of exactly 20
        // characters passes, and 21 throws.
        if (entidade.getUnidade_ens() != null && entidade.getUnidade_ens().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro.tamanho.campo.unidade_ens.nao.permitido"));
        }
        // Both message fields share the 2000-character limit given in getDefinicaoColunas.
        if (entidade.getMensagem_inicial() != null && entidade.getMensagem_inicial().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro.tamanho.campo.mensagem_inicial.nao.permitido"));
        }
        if (entidade.getMensagem_aceite() != null && entidade.getMensagem_aceite().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro.tamanho.campo.mensagem_aceite.nao.permitido"));
        }
        // codativ_docen allows up to three characters of its toString form: 999 passes and 1000
        // throws.
        if (entidade.getCodativ_docen() != null && entidade.getCodativ_docen().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro.tamanho.campo.codativ_docen.nao.permitido"));
        }
        // e_online must be at most one character. An empty string is not caught here, only by
        // ehNullOuVazio in validarNull.
        if (entidade.getE_online() != null && entidade.getE_online().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro.tamanho.campo.e_online.nao.permitido"));
        }
    }

    /**
     * Método validarCampos(Ly_docente_dispon_param entidadeVelha,
     * Ly_docente_dispon_param entidadeNova, OperacaoDAO operacao).
     */
    @Override
    protected void validarCampos(Ly_docente_dispon_param entidadeVelha, Ly_docente_dispon_param entidadeNova, OperacaoDAO operacao) {
        // Chooses which entity to check from the operation. Insert checks only the new row,
        // removal only the old row, and update checks the new row first and then the old one. So,
        // on update, a problem in the new data is reported before any problem in the stored data.
        // validaIdentity is passed as false only for insert.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        }
        if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
        if (operacao == OperacaoDAO.ALTERACAO) {
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Método
     * validarPrimaryKey(Ly_docente_dispon_param entidadeVelha,
     * Ly_docente_dispon_param entidadeNova, OperacaoDAO operacao).
     */
    @Override
    protected void validarPrimaryKey(Ly_docente_dispon_param entidadeVelha, Ly_docente_dispon_param entidadeNova, OperacaoDAO operacao) {
        // Removal throws "não cadastrado" when the old row has no key or existePK does not find
        // it. Update checks the new row's key, so changing an update to a key not yet in the table
        // also fails with "não cadastrado". Insert throws "já cadastrado" when the key already
        // exists. For update and insert, a null key skips the check.
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_docente_dispon_param.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro.docentedisponparam.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_docente_dispon_param.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro.docentedisponparam.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_docente_dispon_param.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro.docentedisponparam.ja.cadastrado"));
            }
        }
    }

    /**
     * Método
     * validarForeignKeyFkDocDispParPer(Ly_docente_dispon_param
     * entidadeVelha, Ly_docente_dispon_param entidadeNova, OperacaoDAO
     * operacao).
     */
    protected void validarForeignKeyFkDocDispParPer(Ly_docente_dispon_param entidadeVelha, Ly_docente_dispon_param entidadeNova, OperacaoDAO operacao) {
        // Checks that the new row's (ano, periodo) pair exists in LY_PERIODO_LETIVO, for insert
        // and update only. Removal never reaches the query. When either value is null, the method
        // returns at once and leaves that case to validarNull.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getAno() == null || entidadeNova.getPeriodo() == null) {
                return;
            }
            // On update, the query runs only when ano or periodo changed. For example, old periodo
            // 1 and new periodo 2 with the same ano triggers it, and an unchanged pair returns
            // early. entidadeVelha must be non-null on update for these equals calls.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAno().equals(entidadeVelha.getAno()) && entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo())) {
                return;
            }
            // SELECT DISTINCT 1 serves only as an existence test. The named parameters :ano and
            // :periodo are filled from the map keys below, so those keys must match the names in
            // the SQL exactly.
            String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE  LY_PERIODO_LETIVO.ANO = :ano  AND  LY_PERIODO_LETIVO.PERIODO = :periodo ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ano", entidadeNova.getAno());
            params.put("periodo", entidadeNova.getPeriodo());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The key is built from the lower-cased operation name, so insert and update get
                // different texts from getErrorMessage when their names match the listed keys.
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.periodoletivo.associado.a.docentedisponparam"));
            }
        }
    }

    /**
     * Método
     * validarForeignKeyFkDocDispParTipoativ(Ly_docente_dispon_param
     * entidadeVelha, Ly_docente_dispon_param entidadeNova, OperacaoDAO
     * operacao).
     */
    protected void validarForeignKeyFkDocDispParTipoativ(Ly_docente_dispon_param entidadeVelha, Ly_docente_dispon_param entidadeNova, OperacaoDAO operacao) {
        // Applies the same pattern to codativ_docen against LY_DOCENTE_TIPOS_ATIVIDADES: it skips
        // on null and, for an update, skips when the value is unchanged.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getCodativ_docen() == null) {
                return;
            }
            // The early return on update avoids a query when the activity code is unchanged.
            // equals on the wrapped numbers compares values of the same type.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCodativ_docen().equals(entidadeVelha.getCodativ_docen())) {
                return;
            }
            String query = " SELECT DISTINCT 1 FROM LY_DOCENTE_TIPOS_ATIVIDADES WHERE  LY_DOCENTE_TIPOS_ATIVIDADES.CODATIV_DOCEN = :codativ_docen ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("codativ_docen", entidadeNova.getCodativ_docen());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.docentetiposatividades.associado.a.docentedisponparam"));
            }
        }
    }

    /**
     * Método
     * validarForeignKeyFkDocDispParUniEns(Ly_docente_dispon_param
     * entidadeVelha, Ly_docente_dispon_param entidadeNova, OperacaoDAO
     * operacao).
     */
    protected void validarForeignKeyFkDocDispParUniEns(Ly_docente_dispon_param entidadeVelha, Ly_docente_dispon_param entidadeNova, OperacaoDAO operacao) {
        // Applies the same pattern to unidade_ens against LY_UNIDADE_ENSINO.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getUnidade_ens() == null) {
                return;
            }
            // String equals is case-sensitive, so an update that changes only letter case in
            // unidade_ens still runs the lookup.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getUnidade_ens().equals(entidadeVelha.getUnidade_ens())) {
                return;
            }
            String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade_ens ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("unidade_ens", entidadeNova.getUnidade_ens());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidadeensino.associado.a.docentedisponparam"));
            }
        }
    }

    /**
     * Método validarForeignKey(Ly_docente_dispon_param entidadeVelha,
     * Ly_docente_dispon_param entidadeNova, OperacaoDAO operacao).
     */
    @Override
    protected void validarForeignKey(Ly_docente_dispon_param entidadeVelha, Ly_docente_dispon_param entidadeNova, OperacaoDAO operacao) {
        // Runs the three foreign-key checks in a fixed order: period, activity type, then teaching
        // unit. The first one that throws stops the rest, so only one missing parent is reported
        // per call.
        validarForeignKeyFkDocDispParPer(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkDocDispParTipoativ(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkDocDispParUniEns(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Método
     * validarReferenceFkDocDispPturPar(Ly_docente_dispon_param
     * entidadeVelha, Ly_docente_dispon_param entidadeNova, OperacaoDAO
     * operacao).
     */
    protected void validarReferenceFkDocDispPturPar(Ly_docente_dispon_param entidadeVelha, Ly_docente_dispon_param entidadeNova, OperacaoDAO operacao) {
        // Blocks removal while LY_DOCEN_DISP_PARAM_TURNO still holds a row with the same
        // unidade_ens, ano, codativ_docen and periodo as the row being removed. The values come
        // from entidadeVelha because removal has no new row. For insert and update, the method
        // does nothing.
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_DOCEN_DISP_PARAM_TURNO WHERE  LY_DOCEN_DISP_PARAM_TURNO.UNIDADE_ENS = :unidade_ens  AND  LY_DOCEN_DISP_PARAM_TURNO.ANO = :ano  AND  LY_DOCEN_DISP_PARAM_TURNO.CODATIV_DOCEN = :codativ_docen  AND  LY_DOCEN_DISP_PARAM_TURNO.PERIODO = :periodo ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("unidade_ens", entidadeVelha.getUnidade_ens());
            params.put("ano", entidadeVelha.getAno());
            params.put("codativ_docen", entidadeVelha.getCodativ_docen());
            params.put("periodo", entidadeVelha.getPeriodo());
            // Here the check is reversed compared with the foreign-key methods: finding a matching
            // row is the error.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docente_dispon_param.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.docentedisponparam.associado.a.docendispparamturno"));
            }
        }
    }

    /**
     * Método
     * validarReferencias(Ly_docente_dispon_param entidadeVelha,
     * Ly_docente_dispon_param entidadeNova, OperacaoDAO operacao).
     */
    @Override
    protected void validarReferencias(Ly_docente_dispon_param entidadeVelha, Ly_docente_dispon_param entidadeNova, OperacaoDAO operacao) {
        // validarReferencias delegates to the single child-table check defined above.
        validarReferenceFkDocDispPturPar(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Método executePrI(Ly_docente_dispon_param entidade).
     */
    @Override
    protected String executePrI(Ly_docente_dispon_param entidade) {
        // Returns null without touching the database when existeEP reports that
        // a_APrI_LY_DOCENTE_DISPON_PARAM is absent. Otherwise, it calls the procedure with an
        // error slot followed by the nine columns in getDefinicaoColunas order. All ten parameters
        // are registered as out parameters, so the procedure can rewrite the values that are
        // copied back into entidade.
        if (!existeEP("a_APrI_LY_DOCENTE_DISPON_PARAM")) {
            return null;
        }
        // The connection belongs to the repository. The try-with-resources closes only the
        // CallableStatement, not this connection.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Ten placeholders: parameter 1 carries the error text, and parameters 2 to 10 carry ano,
        // periodo, unidade_ens, dt_inicio, dt_fim, mensagem_inicial, mensagem_aceite,
        // codativ_docen and e_online.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOCENTE_DISPON_PARAM(?,?,?,?,?,?,?,?,?,?)}")) {
            // The error slot is sent as SQL NULL, and the procedure fills it through the out
            // registration below.
            stmt.setString(1, null);
            // Numbers are sent as BigDecimal built from shortValue, so an ano of 7 is sent as the
            // decimal 7. periodo goes through byteValue on the next line, and a null value is sent
            // as SQL NULL.
            stmt.setBigDecimal(2, (entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null));
            stmt.setBigDecimal(3, (entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null));
            stmt.setString(4, entidade.getUnidade_ens());
            // The date is rebuilt as java.sql.Timestamp from its millisecond value to match
            // setTimestamp. A null date is sent as SQL NULL.
            stmt.setTimestamp(5, (entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null));
            stmt.setTimestamp(6, (entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null));
            stmt.setString(7, entidade.getMensagem_inicial());
            stmt.setString(8, entidade.getMensagem_aceite());
            stmt.setBigDecimal(9, (entidade.getCodativ_docen() != null ? new BigDecimal(entidade.getCodativ_docen().shortValue()) : null));
            stmt.setString(10, entidade.getE_online());
            // Setting a value and also registering an out parameter at the same index makes each
            // of parameters 1 to 10 an in/out parameter of the call.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.VARCHAR);
            // Dates are registered as TIMESTAMP and read back through getTimestamp in the lines
            // that follow.
            stmt.registerOutParameter(5, Types.TIMESTAMP);
            stmt.registerOutParameter(6, Types.TIMESTAMP);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.NUMERIC);
            // e_online is sent with setString but registered as CHAR. It is read back with
            // getString, so any padding the database adds stays in the value.
            stmt.registerOutParameter(10, Types.CHAR);
            stmt.execute();
            // erro is null when the procedure leaves the slot empty, and the method returns it as
            // is.
            erro = stmt.getString(1);
            // getShort and getByte follow JDBC and give 0 for an SQL NULL out value, and that 0 is
            // what setAno, setPeriodo and setCodativ_docen receive.
            entidade.setAno(stmt.getShort(2));
            entidade.setPeriodo(stmt.getByte(3));
            entidade.setUnidade_ens(stmt.getString(4));
            // The dates come back as Timestamp objects from getTimestamp and replace the entity's
            // previous date values.
            entidade.setDt_inicio(stmt.getTimestamp(5));
            entidade.setDt_fim(stmt.getTimestamp(6));
            entidade.setMensagem_inicial(stmt.getString(7));
            entidade.setMensagem_aceite(stmt.getString(8));
            entidade.setCodativ_docen(stmt.getShort(9));
            entidade.setE_online(stmt.getString(10));
            return erro;
        } catch (SQLException e) {
            // Every SQLException becomes a TechneApplicationException that carries only the
            // message text, whatever its error code.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Método executePoI(Ly_docente_dispon_param entidade).
     */
    @Override
    protected String executePoI(Ly_docente_dispon_param entidade) {
        // Calls a_APoI_LY_DOCENTE_DISPON_PARAM with the same ten parameters as executePrI, but
        // only parameter 1 is an out parameter. As a result, entidade is never modified here, and
        // only the error text comes back. The method returns null when existeEP reports that the
        // procedure is absent.
        if (!existeEP("a_APoI_LY_DOCENTE_DISPON_PARAM")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOCENTE_DISPON_PARAM(?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null));
            stmt.setBigDecimal(3, (entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null));
            stmt.setString(4, entidade.getUnidade_ens());
            stmt.setTimestamp(5, (entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null));
            stmt.setTimestamp(6, (entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null));
            stmt.setString(7, entidade.getMensagem_inicial());
            stmt.setString(8, entidade.getMensagem_aceite());
            stmt.setBigDecimal(9, (entidade.getCodativ_docen() != null ? new BigDecimal(entidade.getCodativ_docen().shortValue()) : null));
            stmt.setString(10, entidade.getE_online());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            // The procedure's error text, possibly null, is the method's only result.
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
     * Método
     * executePrU(Ly_docente_dispon_param entidadeNova,
     * Ly_docente_dispon_param entidadeVelha).
     */
    @Override
    protected String executePrU(Ly_docente_dispon_param entidadeNova, Ly_docente_dispon_param entidadeVelha) {
        // Note the argument order: the method takes entidadeNova first, but the procedure receives
        // the old values in parameters 2 to 10 and the new values in 11 to 19. Parameter 1 is the
        // error slot. The method returns null without a call when existeEP reports
        // a_APrU_LY_DOCENTE_DISPON_PARAM absent.
        if (!existeEP("a_APrU_LY_DOCENTE_DISPON_PARAM")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOCENTE_DISPON_PARAM(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // The old row's values are input only; they are never registered as out parameters, so
            // entidadeVelha is not changed by this call.
            stmt.setBigDecimal(2, (entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null));
            stmt.setBigDecimal(3, (entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null));
            stmt.setString(4, entidadeVelha.getUnidade_ens());
            stmt.setTimestamp(5, (entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null));
            stmt.setTimestamp(6, (entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null));
            stmt.setString(7, entidadeVelha.getMensagem_inicial());
            stmt.setString(8, entidadeVelha.getMensagem_aceite());
            stmt.setBigDecimal(9, (entidadeVelha.getCodativ_docen() != null ? new BigDecimal(entidadeVelha.getCodativ_docen().shortValue()) : null));
            stmt.setString(10, entidadeVelha.getE_online());
            // The new row's values start at index 11 in the same column order as the old ones. For
            // example, the new ano goes to 11 and the new e_online to 19.
            stmt.setBigDecimal(11, (entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null));
            stmt.setBigDecimal(12, (entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null));
            stmt.setString(13, entidadeNova.getUnidade_ens());
            stmt.setTimestamp(14, (entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null));
            stmt.setTimestamp(15, (entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null));
            stmt.setString(16, entidadeNova.getMensagem_inicial());
            stmt.setString(17, entidadeNova.getMensagem_aceite());
            stmt.setBigDecimal(18, (entidadeNova.getCodativ_docen() != null ? new BigDecimal(entidadeNova.getCodativ_docen().shortValue()) : null));
            stmt.setString(19, entidadeNova.getE_online());
            stmt.registerOutParameter(1, Types.VARCHAR);
            // Only the new half, indexes 11 to 19, is registered as out, so the procedure can
            // rewrite the new row but not the old one.
            stmt.registerOutParameter(11, Types.NUMERIC);
            stmt.registerOutParameter(12, Types.NUMERIC);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.TIMESTAMP);
            stmt.registerOutParameter(15, Types.TIMESTAMP);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.NUMERIC);
            stmt.registerOutParameter(19, Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The values read back overwrite entidadeNova field by field. As in executePrI, a null
            // numeric out value arrives here as 0 from getShort or getByte.
            entidadeNova.setAno(stmt.getShort(11));
            entidadeNova.setPeriodo(stmt.getByte(12));
            entidadeNova.setUnidade_ens(stmt.getString(13));
            entidadeNova.setDt_inicio(stmt.getTimestamp(14));
            entidadeNova.setDt_fim(stmt.getTimestamp(15));
            entidadeNova.setMensagem_inicial(stmt.getString(16));
            entidadeNova.setMensagem_aceite(stmt.getString(17));
            entidadeNova.setCodativ_docen(stmt.getShort(18));
            entidadeNova.setE_online(stmt.getString(19));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            // Error handling matches the other execute methods: the SQLException message is
            // wrapped and the error code is dropped.
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Método
     * executePoU(Ly_docente_dispon_param entidadeNova,
     * Ly_docente_dispon_param entidadeVelha).
     */
    @Override
    protected String executePoU(Ly_docente_dispon_param entidadeNova, Ly_docente_dispon_param entidadeVelha) {
        // Sends the same 19 values as executePrU, old row first and then new row, but registers
        // only the error slot as out. Neither entity is changed, and the error text is the result.
        // The method returns null when existeEP does not find a_APoU_LY_DOCENTE_DISPON_PARAM.
        if (!existeEP("a_APoU_LY_DOCENTE_DISPON_PARAM")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOCENTE_DISPON_PARAM(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null));
            stmt.setBigDecimal(3, (entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo().byteValue()) : null));
            stmt.setString(4, entidadeVelha.getUnidade_ens());
            stmt.setTimestamp(5, (entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null));
            stmt.setTimestamp(6, (entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp(entidadeVelha.getDt_fim().getTime()) : null));
            stmt.setString(7, entidadeVelha.getMensagem_inicial());
            stmt.setString(8, entidadeVelha.getMensagem_aceite());
            stmt.setBigDecimal(9, (entidadeVelha.getCodativ_docen() != null ? new BigDecimal(entidadeVelha.getCodativ_docen().shortValue()) : null));
            stmt.setString(10, entidadeVelha.getE_online());
            stmt.setBigDecimal(11, (entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null));
            stmt.setBigDecimal(12, (entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo().byteValue()) : null));
            stmt.setString(13, entidadeNova.getUnidade_ens());
            stmt.setTimestamp(14, (entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null));
            stmt.setTimestamp(15, (entidadeNova.getDt_fim() != null ? new java.sql.Timestamp(entidadeNova.getDt_fim().getTime()) : null));
            stmt.setString(16, entidadeNova.getMensagem_inicial());
            stmt.setString(17, entidadeNova.getMensagem_aceite());
            stmt.setBigDecimal(18, (entidadeNova.getCodativ_docen() != null ? new BigDecimal(entidadeNova.getCodativ_docen().shortValue()) : null));
            stmt.setString(19, entidadeNova.getE_online());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            // erro may be null when the procedure leaves it unset.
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
     * Método executePrD(Ly_docente_dispon_param entidade).
     */
    @Override
    protected String executePrD(Ly_docente_dispon_param entidade) {
        // Built like executePrI but for a_APrD_LY_DOCENTE_DISPON_PARAM: a single entity in
        // parameters 2 to 10, all registered as in/out, with the results copied back into
        // entidade. The method returns null when existeEP reports the procedure absent.
        if (!existeEP("a_APrD_LY_DOCENTE_DISPON_PARAM")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOCENTE_DISPON_PARAM(?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null));
            stmt.setBigDecimal(3, (entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null));
            stmt.setString(4, entidade.getUnidade_ens());
            stmt.setTimestamp(5, (entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null));
            stmt.setTimestamp(6, (entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null));
            stmt.setString(7, entidade.getMensagem_inicial());
            stmt.setString(8, entidade.getMensagem_aceite());
            stmt.setBigDecimal(9, (entidade.getCodativ_docen() != null ? new BigDecimal(entidade.getCodativ_docen().shortValue()) : null));
            stmt.setString(10, entidade.getE_online());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.TIMESTAMP);
            stmt.registerOutParameter(6, Types.TIMESTAMP);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.NUMERIC);
            stmt.registerOutParameter(10, Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The row values written back here come from the procedure, so a value it changes
            // replaces the one the caller passed in.
            entidade.setAno(stmt.getShort(2));
            entidade.setPeriodo(stmt.getByte(3));
            entidade.setUnidade_ens(stmt.getString(4));
            entidade.setDt_inicio(stmt.getTimestamp(5));
            entidade.setDt_fim(stmt.getTimestamp(6));
            entidade.setMensagem_inicial(stmt.getString(7));
            entidade.setMensagem_aceite(stmt.getString(8));
            entidade.setCodativ_docen(stmt.getShort(9));
            entidade.setE_online(stmt.getString(10));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Método executePoD(Ly_docente_dispon_param entidade).
     */
    @Override
    protected String executePoD(Ly_docente_dispon_param entidade) {
        // Calls a_APoD_LY_DOCENTE_DISPON_PARAM with the same ten inputs as executePrD, with only
        // the error slot registered as out. entidade stays unchanged, and only the error text is
        // returned, or null when existeEP does not find the procedure.
        if (!existeEP("a_APoD_LY_DOCENTE_DISPON_PARAM")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOCENTE_DISPON_PARAM(?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null));
            stmt.setBigDecimal(3, (entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo().byteValue()) : null));
            stmt.setString(4, entidade.getUnidade_ens());
            stmt.setTimestamp(5, (entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null));
            stmt.setTimestamp(6, (entidade.getDt_fim() != null ? new java.sql.Timestamp(entidade.getDt_fim().getTime()) : null));
            stmt.setString(7, entidade.getMensagem_inicial());
            stmt.setString(8, entidade.getMensagem_aceite());
            stmt.setBigDecimal(9, (entidade.getCodativ_docen() != null ? new BigDecimal(entidade.getCodativ_docen().shortValue()) : null));
            stmt.setString(10, entidade.getE_online());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            // The error text is returned to the caller without being checked here.
            erro = stmt.getString(1);
            return erro;
        } catch (SQLException e) {
            // As in the other execute methods, every SQLException is rethrown as
            // TechneApplicationException with its message only.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }
}
