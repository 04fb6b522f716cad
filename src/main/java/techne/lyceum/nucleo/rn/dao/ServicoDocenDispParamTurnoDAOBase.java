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
import techne.lyceum.nucleo.tabela.Ly_docen_disp_param_turno;

/**
 * Declared abstract, so it is used through a subclass. The six entity fields handled throughout
 * are ano, periodo, unidade_ens, unidade_fis, turno and codativ_docen. The stored-procedure hooks
 * pass them in that same order as parameters 2 to 7, or 8 to 13 for the new values on update.
 */
public abstract class ServicoDocenDispParamTurnoDAOBase
        extends ServicoDAO<Ly_docen_disp_param_turno> {

    /**
     * Stored-procedure names in the execute hooks also embed LY_DOCEN_DISP_PARAM_TURNO, so
     * renaming the table means changing those literals as well.
     */
    public String getTabela() {
        return "LY_DOCEN_DISP_PARAM_TURNO";
    }
    
    /**
     * Builds a fresh list on every call, so a caller can change it without affecting later calls.
     * Each entry is a DataMap with nomeColuna, tipoColuna and tamanhoColuna. The sizes 4, 2, 20,
     * 20, 20 and 3 are the same limits validarTamanhoCampos enforces, so changing one side without
     * the other lets the metadata and the validation disagree.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);

        DataMap periodo = new DataMap();
        periodo.put("nomeColuna", "PERIODO");
        periodo.put("tipoColuna", "T_SEMESTRE2");
        periodo.put("tamanhoColuna", 2);
        listaColunas.add(periodo);

        DataMap unidade_ens = new DataMap();
        unidade_ens.put("nomeColuna", "UNIDADE_ENS");
        unidade_ens.put("tipoColuna", "T_CODIGO");
        unidade_ens.put("tamanhoColuna", 20);
        listaColunas.add(unidade_ens);

        DataMap unidade_fis = new DataMap();
        unidade_fis.put("nomeColuna", "UNIDADE_FIS");
        unidade_fis.put("tipoColuna", "T_CODIGO");
        unidade_fis.put("tamanhoColuna", 20);
        listaColunas.add(unidade_fis);

        DataMap turno = new DataMap();
        turno.put("nomeColuna", "TURNO");
        turno.put("tipoColuna", "T_CODIGO");
        turno.put("tamanhoColuna", 20);
        listaColunas.add(turno);

        // codativ_docen is the only column that validarNull does not require, and getErrorMessage
        // has no not-informed message for it.
        DataMap codativ_docen = new DataMap();
        codativ_docen.put("nomeColuna", "CODATIV_DOCEN");
        codativ_docen.put("tipoColuna", "T_NUMERO_PEQUENO");
        codativ_docen.put("tamanhoColuna", 3);
        listaColunas.add(codativ_docen);

        return listaColunas;
    }

    
    /**
     * Maps each known key to display text. Unknown keys are returned unchanged. Example: for the
     * ano-not-informed key, if MensagemLyceum.get returns some configured text, that text is
     * returned; if it returns the key itself, the method returns "Campo ano não informado."
     * instead. Every branch has the same shape, so adding a message means adding one more else-if
     * with its fallback.
     */
    public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_docen_disp_param_turno.cadastro.campo.ano.nao.informado")) {
            // A lookup result equal to the key is treated as no configured text. The lookup is
            // repeated to produce the returned value rather than reusing the first result.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo ano não informado.";
            }
        } else if (chave.equals("lyceum.ly_docen_disp_param_turno.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ano não permitido.";
            }
        } else if (chave.equals("lyceum.ly_docen_disp_param_turno.cadastro.campo.periodo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo periodo não informado.";
            }
        } else if (chave.equals("lyceum.ly_docen_disp_param_turno.cadastro.tamanho.campo.periodo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo periodo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_docen_disp_param_turno.cadastro.campo.unidade_ens.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo unidade_ens não informado.";
            }
        } else if (chave.equals("lyceum.ly_docen_disp_param_turno.cadastro.tamanho.campo.unidade_ens.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo unidade_ens não permitido.";
            }
        } else if (chave.equals("lyceum.ly_docen_disp_param_turno.cadastro.campo.unidade_fis.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo unidade_fis não informado.";
            }
        } else if (chave.equals("lyceum.ly_docen_disp_param_turno.cadastro.tamanho.campo.unidade_fis.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo unidade_fis não permitido.";
            }
        } else if (chave.equals("lyceum.ly_docen_disp_param_turno.cadastro.campo.turno.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo turno não informado.";
            }
        } else if (chave.equals("lyceum.ly_docen_disp_param_turno.cadastro.tamanho.campo.turno.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo turno não permitido.";
            }
        } else if (chave.equals("lyceum.ly_docen_disp_param_turno.cadastro.tamanho.campo.codativ_docen.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo codativ_docen não permitido.";
            }
        } else if (chave.equals("lyceum.ly_docen_disp_param_turno.cadastro.docendispparamturno.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "DocenDispParamTurno não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_docen_disp_param_turno.cadastro.docendispparamturno.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "DocenDispParamTurno já cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_docen_disp_param_turno.cadastro.insercao.nao.permitida.nao.existe.turno.associado.a.docendispparamturno")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe Turno associado a DocenDispParamTurno.";
            }
        } else if (chave.equals("lyceum.ly_docen_disp_param_turno.cadastro.alteracao.nao.permitida.nao.existe.turno.associado.a.docendispparamturno")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe Turno associado a DocenDispParamTurno.";
            }
        } else if (chave.equals("lyceum.ly_docen_disp_param_turno.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.docendispparamturno")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe UnidadeFisica associado a DocenDispParamTurno.";
            }
        } else if (chave.equals("lyceum.ly_docen_disp_param_turno.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.docendispparamturno")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe UnidadeFisica associado a DocenDispParamTurno.";
            }
        } else if (chave.equals("lyceum.ly_docen_disp_param_turno.cadastro.insercao.nao.permitida.nao.existe.docentedisponparam.associado.a.docendispparamturno")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe DocenteDisponParam associado a DocenDispParamTurno.";
            }
        } else if (chave.equals("lyceum.ly_docen_disp_param_turno.cadastro.alteracao.nao.permitida.nao.existe.docentedisponparam.associado.a.docendispparamturno")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe DocenteDisponParam associado a DocenDispParamTurno.";
            }
        } else {
            // Any other key comes back verbatim, including a concatenated one with no matching
            // branch. The exception text is then the raw key.
            return chave;
        }
    }
    
    
    /**
     * Requires ano, periodo, unidade_ens, unidade_fis and turno, using Validacoes.ehNullOuVazio
     * for each. codativ_docen may be missing.
     */
    protected void validarNull(Ly_docen_disp_param_turno entidade, boolean validaIdentity) {

        // Checks run in column order and stop at the first failure, so an entity missing both ano
        // and turno reports only ano.
        if (Validacoes.ehNullOuVazio(entidade.getAno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_param_turno.cadastro.campo.ano.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_param_turno.cadastro.campo.periodo.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getUnidade_ens())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_param_turno.cadastro.campo.unidade_ens.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getUnidade_fis())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_param_turno.cadastro.campo.unidade_fis.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getTurno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_param_turno.cadastro.campo.turno.nao.informado"));
        }

    }

    /**
     * Null fields are skipped here, because a missing value is validarNull's concern. Numeric
     * fields are measured by the length of their decimal text, and text fields by character count.
     */
    protected void validarTamanhoCampos(Ly_docen_disp_param_turno entidade) {

        if (entidade.getAno() != null) {
            // Example: ano 2024 gives "2024", 4 characters, and passes; 20245 gives 5 characters
            // and throws.
            if (entidade.getAno().toString().length() > 4) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_param_turno.cadastro.tamanho.campo.ano.nao.permitido"));
            }
        }

        if (entidade.getPeriodo() != null) {
            // The minus sign counts toward the length. A periodo of -5 gives "-5" and passes,
            // while -10 gives "-10", 3 characters, and throws.
            if (entidade.getPeriodo().toString().length() > 2) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_param_turno.cadastro.tamanho.campo.periodo.nao.permitido"));
            }
        }

        if (entidade.getUnidade_ens() != null) {
            // Lengths are Java String lengths, 20 at most for unidade_ens, unidade_fis and turno
            // alike.
            if (entidade.getUnidade_ens().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_param_turno.cadastro.tamanho.campo.unidade_ens.nao.permitido"));
            }
        }

        if (entidade.getUnidade_fis() != null) {
            if (entidade.getUnidade_fis().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_param_turno.cadastro.tamanho.campo.unidade_fis.nao.permitido"));
            }
        }

        if (entidade.getTurno() != null) {
            if (entidade.getTurno().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_param_turno.cadastro.tamanho.campo.turno.nao.permitido"));
            }
        }

        if (entidade.getCodativ_docen() != null) {
            // A codativ_docen of 999 passes and 1000 throws. A negative value such as -99 still
            // fits in 3 characters.
            if (entidade.getCodativ_docen().toString().length() > 3) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_param_turno.cadastro.tamanho.campo.codativ_docen.nao.permitido"));
            }
        }

    }

    @Override
    protected void validarCampos(Ly_docen_disp_param_turno entidadeVelha, Ly_docen_disp_param_turno entidadeNova, OperacaoDAO operacao) {
        // Insertion checks only the new entity and removal only the old one. Any other operation
        // value passes without checks.
        if (operacao == OperacaoDAO.INSERCAO) {
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Update validates both states, the new one first, so a fault in entidadeNova is
            // reported before any fault in entidadeVelha.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    @Override
    protected void validarPrimaryKey(Ly_docen_disp_param_turno entidadeVelha, Ly_docen_disp_param_turno entidadeNova, OperacaoDAO operacao) {
        // Removal needs a non-null key on entidadeVelha that getRepositorio().existePK finds.
        // Otherwise the not-registered message is thrown.
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null
                    || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_docen_disp_param_turno.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_param_turno.cadastro.docendispparamturno.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Update checks the key of entidadeNova, not entidadeVelha, so the row identified by
            // the new values must already exist. A null key on entidadeNova passes this check.
            if (entidadeNova.getPK() != null
                    && !getRepositorio().existePK(entidadeNova.getPK(), Ly_docen_disp_param_turno.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_param_turno.cadastro.docendispparamturno.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // Insertion fails with the already-registered message only when the new key is
            // non-null and already present.
            if (entidadeNova.getPK() != null
                    && getRepositorio().existePK(entidadeNova.getPK(), Ly_docen_disp_param_turno.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_param_turno.cadastro.docendispparamturno.ja.cadastrado"));
            }
        }
    }

    /**
     * Runs only for insertion and update, and checks that the new turno exists in LY_TURNO.
     */
    protected void validarForeignKeyFkDocDispParTur(Ly_docen_disp_param_turno entidadeVelha, Ly_docen_disp_param_turno entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            // A null turno is not looked up. Whether one can reach this point depends on
            // validarNull having been run beforehand.
            if (entidadeNova.getTurno() == null) {
                return;
            }

            // On ALTERACAO the lookup runs only when the new turno differs from the old one. When
            // the turno is unchanged, this method returns without querying LY_TURNO.
            if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getTurno().equals(entidadeVelha.getTurno()))) {
                return;
            }

            StringBuilder query = new StringBuilder();
            // The check depends only on whether some LY_TURNO row has this turno, bound through
            // the named parameter :turno.
            query.append(" SELECT DISTINCT 1 FROM LY_TURNO WHERE  LY_TURNO.TURNO = :turno ");
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("turno", entidadeNova.getTurno());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The error key embeds the lowercased operation. If operacao.toString() yields
                // INSERCAO, the key ends in
                // insercao.nao.permitida.nao.existe.turno.associado.a.docendispparamturno, which
                // getErrorMessage maps to its insertion text.
                throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_param_turno.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.turno.associado.a.docendispparamturno"));
            }
        }
    }

    /**
     * Same pattern as the turno check, applied to unidade_fis against LY_UNIDADE_FISICA.
     */
    protected void validarForeignKeyFkDocDispParUniFis(Ly_docen_disp_param_turno entidadeVelha, Ly_docen_disp_param_turno entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            if (entidadeNova.getUnidade_fis() == null) {
                return;
            }

            // An update that keeps the same unidade_fis issues no query, so only changed values
            // are verified.
            if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getUnidade_fis().equals(entidadeVelha.getUnidade_fis()))) {
                return;
            }

            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE  LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fis ");
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("unidade_fis", entidadeNova.getUnidade_fis());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_param_turno.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidadefisica.associado.a.docendispparamturno"));
            }
        }
    }

    /**
     * Checks that the composite key ano, codativ_docen, unidade_ens and periodo exists in
     * LY_DOCENTE_DISPON_PARAM. unidade_fis and turno are not part of this lookup.
     */
    protected void validarForeignKeyFkDocDispPturPar(Ly_docen_disp_param_turno entidadeVelha, Ly_docen_disp_param_turno entidadeNova, OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            // If any of the four parts is null, the lookup is skipped. Because validarNull does
            // not require codativ_docen, a row without it is never checked against
            // LY_DOCENTE_DISPON_PARAM.
            if ((entidadeNova.getAno() == null) || (entidadeNova.getCodativ_docen() == null)
                    || (entidadeNova.getUnidade_ens() == null) || (entidadeNova.getPeriodo() == null)) {
                return;
            }

            if (operacao == OperacaoDAO.ALTERACAO) {
                // All four comparisons must be equal for the early return. If any one of ano,
                // codativ_docen, unidade_ens or periodo changed, the LY_DOCENTE_DISPON_PARAM
                // lookup runs.
                if ((entidadeNova.getAno().equals(entidadeVelha.getAno())) && (entidadeNova.getCodativ_docen().equals(entidadeVelha.getCodativ_docen())) && (entidadeNova.getUnidade_ens().equals(entidadeVelha.getUnidade_ens())) && (entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()))) {
                    return;
                }
            }

            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_DOCENTE_DISPON_PARAM WHERE ");
            query.append(" LY_DOCENTE_DISPON_PARAM.ANO = :ano ");
            query.append(" AND ");
            query.append(" LY_DOCENTE_DISPON_PARAM.CODATIV_DOCEN = :codativ_docen ");
            query.append(" AND ");
            query.append(" LY_DOCENTE_DISPON_PARAM.UNIDADE_ENS = :unidade_ens ");
            query.append(" AND ");
            query.append(" LY_DOCENTE_DISPON_PARAM.PERIODO = :periodo ");
            // Parameter names must match the :ano, :codativ_docen, :unidade_ens and :periodo
            // placeholders built above.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ano", entidadeNova.getAno());
            params.put("codativ_docen", entidadeNova.getCodativ_docen());
            params.put("unidade_ens", entidadeNova.getUnidade_ens());
            params.put("periodo", entidadeNova.getPeriodo());

            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_docen_disp_param_turno.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.docentedisponparam.associado.a.docendispparamturno"));
            }
        }
    }

    /**
     * The three lookups run in this order and the first one to fail throws. For example, a row
     * with both an unknown turno and an unknown unidade_fis reports only the turno message.
     */
    @Override
    protected void validarForeignKey(Ly_docen_disp_param_turno entidadeVelha, Ly_docen_disp_param_turno entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkDocDispParTur(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkDocDispParUniFis(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkDocDispPturPar(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Calls a_APrI_LY_DOCEN_DISP_PARAM_TURNO before insertion. It returns null without touching
     * the database when existeEP reports no such procedure; otherwise it returns the procedure's
     * parameter 1.
     */
    @Override
    protected String executePrI(Ly_docen_disp_param_turno entidade) {
        if (!existeEP("a_APrI_LY_DOCEN_DISP_PARAM_TURNO")) {
            return null;
        }

        String erro = "";
        Connection conn = getRepositorio().getConnection();
        // Seven parameters. Parameter 1 carries the error text back, and 2 to 7 hold the six
        // fields in column order. The try-with-resources closes only the statement, not the
        // connection taken from getRepositorio().
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOCEN_DISP_PARAM_TURNO(?,?,?,?,?,?,?)}")) {

            // Parameter 1 is sent as NULL and registered as an output below, so the procedure can
            // fill it.
            stmt.setString(1, null);
            // new BigDecimal on the unboxed Short gives the exact NUMERIC, so ano 2024 is sent as
            // 2024. A null field is passed as null, which sends SQL NULL.
            stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(3, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(4, entidade.getUnidade_ens());
            stmt.setString(5, entidade.getUnidade_fis());
            stmt.setString(6, entidade.getTurno());
            stmt.setBigDecimal(7, entidade.getCodativ_docen() != null ? new BigDecimal(entidade.getCodativ_docen()) : null);

            // Registering 2 to 7 as outputs makes them in-out, which lets the procedure rewrite
            // the entity's fields before the insert.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.NUMERIC);
            stmt.execute();

            // erro is always overwritten after a successful execute, so the initial empty string
            // is never returned.
            erro = stmt.getString(1);

            // getShort and getByte return 0 when the out value is SQL NULL. A procedure that nulls
            // ano or periodo therefore leaves 0 in the entity; codativ_docen keeps null.
            entidade.setAno((Short) stmt.getShort(2));
            entidade.setPeriodo((Byte) stmt.getByte(3));
            entidade.setUnidade_ens(stmt.getString(4));
            entidade.setUnidade_fis(stmt.getString(5));
            entidade.setTurno(stmt.getString(6));
            // Unlike ano and periodo, codativ_docen is first tested with getObject, so an SQL NULL
            // output stays null in the entity instead of becoming 0.
            entidade.setCodativ_docen(stmt.getObject(7) == null ? null : (Short) stmt.getShort(7));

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
     * Post-insert hook. Only parameter 1 is an output, so the entity is not modified and only the
     * error text comes back.
     */
    @Override
    protected String executePoI(Ly_docen_disp_param_turno entidade) {
        if (!existeEP("a_APoI_LY_DOCEN_DISP_PARAM_TURNO")) {
            return null;
        }
        String erro = "";
        Connection conn = getRepositorio().getConnection();
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOCEN_DISP_PARAM_TURNO(?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(3, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(4, entidade.getUnidade_ens());
            stmt.setString(5, entidade.getUnidade_fis());
            stmt.setString(6, entidade.getTurno());
            stmt.setBigDecimal(7, entidade.getCodativ_docen() != null ? new BigDecimal(entidade.getCodativ_docen()) : null);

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
        return erro;
    }

    /**
     * The parameters arrive as (entidadeNova, entidadeVelha), but the procedure receives the old
     * values first in 2 to 7 and the new values in 8 to 13.
     */
    @Override
    protected String executePrU(Ly_docen_disp_param_turno entidadeNova, Ly_docen_disp_param_turno entidadeVelha) {
        if (!existeEP("a_APrU_LY_DOCEN_DISP_PARAM_TURNO")) {
            return null;
        }

        String erro = "";
        Connection conn = getRepositorio().getConnection();
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOCEN_DISP_PARAM_TURNO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            // The old values are input only; none of 2 to 7 is registered as an output.
            stmt.setBigDecimal(2, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
            stmt.setString(4, entidadeVelha.getUnidade_ens());
            stmt.setString(5, entidadeVelha.getUnidade_fis());
            stmt.setString(6, entidadeVelha.getTurno());
            stmt.setBigDecimal(7, entidadeVelha.getCodativ_docen() != null ? new BigDecimal(entidadeVelha.getCodativ_docen()) : null);
            stmt.setBigDecimal(8, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(9, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
            stmt.setString(10, entidadeNova.getUnidade_ens());
            stmt.setString(11, entidadeNova.getUnidade_fis());
            stmt.setString(12, entidadeNova.getTurno());
            stmt.setBigDecimal(13, entidadeNova.getCodativ_docen() != null ? new BigDecimal(entidadeNova.getCodativ_docen()) : null);

            stmt.registerOutParameter(1, Types.VARCHAR);
            // Only the new-value parameters 8 to 13 are in-out, so the procedure can adjust what
            // will be written but not the old state.
            stmt.registerOutParameter(8, Types.NUMERIC);
            stmt.registerOutParameter(9, Types.NUMERIC);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.NUMERIC);
            stmt.execute();
            erro = stmt.getString(1);

            // As in executePrI, an SQL NULL returned for ano or periodo is stored as 0, while
            // codativ_docen keeps null through the getObject test.
            entidadeNova.setAno((Short) stmt.getShort(8));
            entidadeNova.setPeriodo((Byte) stmt.getByte(9));
            entidadeNova.setUnidade_ens(stmt.getString(10));
            entidadeNova.setUnidade_fis(stmt.getString(11));
            entidadeNova.setTurno(stmt.getString(12));
            entidadeNova.setCodativ_docen(stmt.getObject(13) == null ? null : (Short) stmt.getShort(13));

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
     * Post-update hook with the same 13-parameter layout as executePrU. Only parameter 1 is read
     * back, so neither entity is changed.
     */
    @Override
    protected String executePoU(Ly_docen_disp_param_turno entidadeNova, Ly_docen_disp_param_turno entidadeVelha) {
        if (!existeEP("a_APoU_LY_DOCEN_DISP_PARAM_TURNO")) {
            return null;
        }
        String erro = "";
        Connection conn = getRepositorio().getConnection();
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOCEN_DISP_PARAM_TURNO(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
            stmt.setString(4, entidadeVelha.getUnidade_ens());
            stmt.setString(5, entidadeVelha.getUnidade_fis());
            stmt.setString(6, entidadeVelha.getTurno());
            stmt.setBigDecimal(7, entidadeVelha.getCodativ_docen() != null ? new BigDecimal(entidadeVelha.getCodativ_docen()) : null);
            stmt.setBigDecimal(8, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(9, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
            stmt.setString(10, entidadeNova.getUnidade_ens());
            stmt.setString(11, entidadeNova.getUnidade_fis());
            stmt.setString(12, entidadeNova.getTurno());
            stmt.setBigDecimal(13, entidadeNova.getCodativ_docen() != null ? new BigDecimal(entidadeNova.getCodativ_docen()) : null);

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
        return erro;
    }

    /**
     * Pre-delete hook with the same seven in-out parameters as executePrI. The procedure's output
     * values are written back into the entity being removed.
     */
    @Override
    protected String executePrD(Ly_docen_disp_param_turno entidade) {
        if (!existeEP("a_APrD_LY_DOCEN_DISP_PARAM_TURNO")) {
            return null;
        }

        String erro = "";
        Connection conn = getRepositorio().getConnection();
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOCEN_DISP_PARAM_TURNO(?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(3, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(4, entidade.getUnidade_ens());
            stmt.setString(5, entidade.getUnidade_fis());
            stmt.setString(6, entidade.getTurno());
            stmt.setBigDecimal(7, entidade.getCodativ_docen() != null ? new BigDecimal(entidade.getCodativ_docen()) : null);

            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.registerOutParameter(7, Types.NUMERIC);
            stmt.execute();

            erro = stmt.getString(1);

            // As in executePrI, getShort and getByte turn an SQL NULL into 0 for ano and periodo.
            entidade.setAno((Short) stmt.getShort(2));
            entidade.setPeriodo((Byte) stmt.getByte(3));
            entidade.setUnidade_ens(stmt.getString(4));
            entidade.setUnidade_fis(stmt.getString(5));
            entidade.setTurno(stmt.getString(6));
            entidade.setCodativ_docen(stmt.getObject(7) == null ? null : (Short) stmt.getShort(7));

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
     * Post-delete hook. It sends the removed row's six fields and reads back only the error text
     * in parameter 1.
     */
    @Override
    protected String executePoD(Ly_docen_disp_param_turno entidade) {
        if (!existeEP("a_APoD_LY_DOCEN_DISP_PARAM_TURNO")) {
            return null;
        }
        String erro = "";
        Connection conn = getRepositorio().getConnection();
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOCEN_DISP_PARAM_TURNO(?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(3, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setString(4, entidade.getUnidade_ens());
            stmt.setString(5, entidade.getUnidade_fis());
            stmt.setString(6, entidade.getTurno());
            stmt.setBigDecimal(7, entidade.getCodativ_docen() != null ? new BigDecimal(entidade.getCodativ_docen()) : null);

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
        return erro;
    }
}
