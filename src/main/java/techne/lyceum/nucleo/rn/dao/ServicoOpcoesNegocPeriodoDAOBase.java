/*
 * Validates rows of table LY_OPCOES_NEGOC_PERIODO and passes them to optional database procedures.
 * getDefinicaoColunas describes the nine columns. validarCampos, validarPrimaryKey,
 * validarForeignKey and validarReferencias check required fields, length limits, whether the key
 * already exists, parent rows in LY_OPCOES_NEGOCIACAO and LY_TIPO_ENCARGOS, and child rows in
 * LY_OPCOES_NEGOC_REGRAS. Every failed check throws LyceumException with text from
 * getErrorMessage. The six execute methods call named procedures on the repository's connection
 * and return the procedure's error text, or null when existeEP reports the procedure missing. The
 * PrI, PrU and PrD variants also copy the values the procedure returns back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAOSP;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_periodo;

/**
 * Abstract, so a subclass must supply the rest of the ServicoDAOSP contract. The validation
 * overrides below are protected hooks typed on Ly_opcoes_negoc_periodo, and every lookup goes
 * through getRepositorio().
 */
public abstract class ServicoOpcoesNegocPeriodoDAOBase extends ServicoDAOSP<Ly_opcoes_negoc_periodo> {

    /**
     * Returns the fixed, upper-case physical table name. The column names in getDefinicaoColunas
     * and the procedure names below follow the same spelling.
     */
    public String getTabela() {
        return "LY_OPCOES_NEGOC_PERIODO";
    }

    /**
     * Builds a new list on each call, one DataMap per column, in the order the procedures take
     * their parameters (opcao_negociacao first, inc_enc_acordo_online last). Each map holds the
     * name, type code and size under the keys nomeColuna, tipoColuna and tamanhoColuna.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();

        // Size 10 matches the ten-character limit that validarTamanhoCampos applies to the decimal
        // text of opcao_negociacao.
        DataMap opcao_negociacao = new DataMap();
        opcao_negociacao.put("nomeColuna", "OPCAO_NEGOCIACAO");
        opcao_negociacao.put("tipoColuna", "T_NUMERO");
        opcao_negociacao.put("tamanhoColuna", 10);
        listaColunas.add(opcao_negociacao);

        DataMap num_periodo = new DataMap();
        num_periodo.put("nomeColuna", "NUM_PERIODO");
        num_periodo.put("tipoColuna", "T_NUMERO_PEQUENO");
        num_periodo.put("tamanhoColuna", 3);
        listaColunas.add(num_periodo);

        // The two T_DATA columns carry size 23, but validarTamanhoCampos checks no length on
        // dates.
        DataMap inicio_vencimento = new DataMap();
        inicio_vencimento.put("nomeColuna", "INICIO_VENCIMENTO");
        inicio_vencimento.put("tipoColuna", "T_DATA");
        inicio_vencimento.put("tamanhoColuna", 23);
        listaColunas.add(inicio_vencimento);

        DataMap fim_vencimento = new DataMap();
        fim_vencimento.put("nomeColuna", "FIM_VENCIMENTO");
        fim_vencimento.put("tipoColuna", "T_DATA");
        fim_vencimento.put("tamanhoColuna", 23);
        listaColunas.add(fim_vencimento);

        DataMap dias_atraso = new DataMap();
        dias_atraso.put("nomeColuna", "DIAS_ATRASO");
        dias_atraso.put("tipoColuna", "T_NUMERO_PEQUENO");
        dias_atraso.put("tamanhoColuna", 3);
        listaColunas.add(dias_atraso);

        DataMap tipo_encargo = new DataMap();
        tipo_encargo.put("nomeColuna", "TIPO_ENCARGO");
        tipo_encargo.put("tipoColuna", "T_CODIGO");
        tipo_encargo.put("tamanhoColuna", 20);
        listaColunas.add(tipo_encargo);

        // Size 14 is the same total-digit limit validarTamanhoCampos enforces on valor after
        // rounding it to six decimal places.
        DataMap valor = new DataMap();
        valor.put("nomeColuna", "VALOR");
        valor.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");
        valor.put("tamanhoColuna", 14);
        listaColunas.add(valor);

        DataMap ativo = new DataMap();
        ativo.put("nomeColuna", "ATIVO");
        ativo.put("tipoColuna", "T_SIMNAO");
        ativo.put("tamanhoColuna", 1);
        listaColunas.add(ativo);

        DataMap inc_enc_acordo_online = new DataMap();
        inc_enc_acordo_online.put("nomeColuna", "INC_ENC_ACORDO_ONLINE");
        inc_enc_acordo_online.put("tipoColuna", "T_SIMNAO");
        inc_enc_acordo_online.put("tamanhoColuna", 1);
        listaColunas.add(inc_enc_acordo_online);

        return listaColunas;
    }

    /**
     * Maps a message key to display text. A key listed here is first looked up in MensagemLyceum.
     * A lookup result equal to the key itself is taken as "no translation", and the built-in
     * Portuguese text is returned instead. A key not listed here is returned unchanged. The
     * foreign-key and reference checks build their keys at run time, so renaming a key in one
     * place without the other makes the raw key show up as the message.
     */
    public String getErrorMessage(String chave) {
        // Every branch has the same shape: compare the key, call MensagemLyceum.get twice (once to
        // test, once to return), or fall back to the literal.
        if (chave.equals("lyceum.ly_opcoes_negoc_periodo.cadastro.campo.opcao_negociacao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo opcao_negociacao não informado.";
            }
        }
        if (chave.equals("lyceum.ly_opcoes_negoc_periodo.cadastro.tamanho.campo.opcao_negociacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo opcao_negociacao não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_opcoes_negoc_periodo.cadastro.campo.num_periodo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo num_periodo não informado.";
            }
        }
        if (chave.equals("lyceum.ly_opcoes_negoc_periodo.cadastro.tamanho.campo.num_periodo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo num_periodo não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_opcoes_negoc_periodo.cadastro.tamanho.campo.dias_atraso.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo dias_atraso não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_opcoes_negoc_periodo.cadastro.tamanho.campo.tipo_encargo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo tipo_encargo não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_opcoes_negoc_periodo.cadastro.tamanho.campo.valor.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo valor não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_opcoes_negoc_periodo.cadastro.precisao.campo.valor.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Precisão do campo valor não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_opcoes_negoc_periodo.cadastro.campo.ativo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo ativo não informado.";
            }
        }
        if (chave.equals("lyceum.ly_opcoes_negoc_periodo.cadastro.tamanho.campo.ativo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ativo não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_opcoes_negoc_periodo.cadastro.tamanho.campo.inc_enc_acordo_online.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo inc_enc_acordo_online não permitido.";
            }
        }
        if (chave.equals("lyceum.ly_opcoes_negoc_periodo.cadastro.opcoesnegocperiodo.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "OpcoesNegocPeriodo não cadastrado.";
            }
        }
        if (chave.equals("lyceum.ly_opcoes_negoc_periodo.cadastro.opcoesnegocperiodo.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "OpcoesNegocPeriodo já cadastrado.";
            }
        }
        // This key and the three like it are never written out in the validators. They are built
        // by concatenating operacao.toString().toLowerCase(), so they match only when that gives
        // "insercao" or "alteracao".
        if (chave.equals("lyceum.ly_opcoes_negoc_periodo.cadastro.insercao.nao.permitida.nao.existe.opcoesnegociacao.associado.a.opcoesnegocperiodo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe OpcoesNegociacao associado a OpcoesNegocPeriodo.";
            }
        }
        if (chave.equals("lyceum.ly_opcoes_negoc_periodo.cadastro.alteracao.nao.permitida.nao.existe.opcoesnegociacao.associado.a.opcoesnegocperiodo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe OpcoesNegociacao associado a OpcoesNegocPeriodo.";
            }
        }
        if (chave.equals("lyceum.ly_opcoes_negoc_periodo.cadastro.insercao.nao.permitida.nao.existe.tipoencargos.associado.a.opcoesnegocperiodo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Inserção não permitida: não existe TipoEncargos associado a OpcoesNegocPeriodo.";
            }
        }
        if (chave.equals("lyceum.ly_opcoes_negoc_periodo.cadastro.alteracao.nao.permitida.nao.existe.tipoencargos.associado.a.opcoesnegocperiodo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe TipoEncargos associado a OpcoesNegocPeriodo.";
            }
        }
        // Reached from validarReferenceFkOpNgRgOpNgPr, whose key uses the lowercased operation
        // text and must give "remocao" to land here.
        if (chave.equals("lyceum.ly_opcoes_negoc_periodo.cadastro.remocao.nao.permitida.existe.opcoesnegocperiodo.associado.a.opcoesnegocregras")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Remoção não permitida: existe OpcoesNegocPeriodo associado a OpcoesNegocRegras.";
            }
        }
        if (chave.equals("lyceum.ly_opcoes_negoc_periodo.cadastro.alteracao.nao.permitida.existe.opcoesnegocperiodo.associado.a.opcoesnegocregras")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe OpcoesNegocPeriodo associado a OpcoesNegocRegras.";
            }
        }
        // Any other key, including the precision key when no caller uses it, falls through and is
        // returned as its own message.
        return chave;
    }

    /**
     * Checks the three fields the code treats as required, in a fixed order, so the first missing
     * one is reported. Whatever counts as empty is decided by Validacoes.ehNullOuVazio.
     * dias_atraso, tipo_encargo, valor, the dates and inc_enc_acordo_online may all be null.
     */
    protected void validarNull(Ly_opcoes_negoc_periodo entidade, boolean validaIdentity) {

        // opcao_negociacao and num_periodo are the two columns validarReferenceFkOpNgRgOpNgPr uses
        // to find child rows, and they are the values sent first to every procedure.
        if (Validacoes.ehNullOuVazio(entidade.getOpcao_negociacao())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_periodo.cadastro.campo.opcao_negociacao.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getNum_periodo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_periodo.cadastro.campo.num_periodo.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getAtivo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_periodo.cadastro.campo.ativo.nao.informado"));
        }
    }

    /**
     * Checks sizes on the decimal text of each value. For numbers, a minus sign counts as a
     * character: num_periodo -12 gives "-12", length 3, and passes, while -123 gives length 4 and
     * fails. Null fields are skipped, so this runs safely after validarNull. Checks run in column
     * order, and the first violation throws.
     */
    protected void validarTamanhoCampos(Ly_opcoes_negoc_periodo entidade) {
        if ((entidade.getOpcao_negociacao() != null) && (entidade.getOpcao_negociacao().toString().length() > 10)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_periodo.cadastro.tamanho.campo.opcao_negociacao.nao.permitido"));
        }

        if ((entidade.getNum_periodo() != null) && (entidade.getNum_periodo().toString().length() > 3)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_periodo.cadastro.tamanho.campo.num_periodo.nao.permitido"));
        }

        if ((entidade.getDias_atraso() != null) && (entidade.getDias_atraso().toString().length() > 3)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_periodo.cadastro.tamanho.campo.dias_atraso.nao.permitido"));
        }

        // Strings are measured in Java chars, not in bytes.
        if ((entidade.getTipo_encargo() != null) && (entidade.getTipo_encargo().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_periodo.cadastro.tamanho.campo.tipo_encargo.nao.permitido"));
        }

        // valor is first rounded half-up to six decimal places, and trailing zeros are then
        // stripped before its precision is counted. For example, 12345678.1234567 rounds to
        // 12345678.123457 (14 digits, accepted), while 123456789.1234567 rounds to 15 digits and
        // is rejected. Stripping also removes zeros to the left of the decimal point, so 1000
        // becomes 1E+3 with precision 1.
        BigDecimal number;
        number = entidade.getValor();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
            if ((number != null) && (number.precision() > 14)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_periodo.cadastro.tamanho.campo.valor.nao.permitido"));
            }
        }

        // The two T_SIMNAO columns allow at most one character. Their content is not checked here.
        if ((entidade.getAtivo() != null) && (entidade.getAtivo().length() > 1)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_periodo.cadastro.tamanho.campo.ativo.nao.permitido"));
        }

        if ((entidade.getInc_enc_acordo_online() != null) && (entidade.getInc_enc_acordo_online().length() > 1)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_periodo.cadastro.tamanho.campo.inc_enc_acordo_online.nao.permitido"));
        }
    }

    /**
     * Chooses which image to check for each operation. INSERCAO checks the new row, and REMOCAO
     * checks the old one. ALTERACAO checks both, new first, so an error in the new values is
     * reported before one in the stored values. Any other operation value skips these checks.
     */
    @Override
    protected void validarCampos(Ly_opcoes_negoc_periodo entidadeVelha, Ly_opcoes_negoc_periodo entidadeNova, techne.data.OperacaoDAO operacao) {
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
     * INSERCAO fails if the key already exists. A null key on insert is not rejected here. REMOCAO
     * needs a non-null old key that exists. ALTERACAO checks only the new key, and only when it is
     * non-null. Both of those lookups use existePK against this entity class.
     */
    @Override
    protected void validarPrimaryKey(Ly_opcoes_negoc_periodo entidadeVelha, Ly_opcoes_negoc_periodo entidadeNova, techne.data.OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            if ((entidadeVelha.getPK() == null) || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_negoc_periodo.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_periodo.cadastro.opcoesnegocperiodo.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if ((entidadeNova.getPK() != null) && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_negoc_periodo.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_periodo.cadastro.opcoesnegocperiodo.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            if ((entidadeNova.getPK() != null) && getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_negoc_periodo.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_periodo.cadastro.opcoesnegocperiodo.ja.cadastrado"));

            }
        }
    }

    /**
     * Checks that the parent row in LY_OPCOES_NEGOCIACAO exists, on insert and on update only. A
     * null opcao_negociacao skips the check. On update, an unchanged value skips the query, since
     * the row it points to was accepted before.
     */
    protected void validarForeignKeyFkLyOpNgPerLyOpcoe(Ly_opcoes_negoc_periodo entidadeVelha, Ly_opcoes_negoc_periodo entidadeNova, techne.data.OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            if (entidadeNova.getOpcao_negociacao() == null) {
                return;
            }
            // The value is compared with equals against the old entity. This assumes entidadeVelha
            // is present whenever operacao is ALTERACAO.
            if ((operacao == OperacaoDAO.ALTERACAO) && ((entidadeNova.getOpcao_negociacao().equals(entidadeVelha.getOpcao_negociacao())))) {
                return;
            }
            String query;
            // The query uses a named parameter, :opcao_negociacao, filled from the params map. The
            // value is bound rather than concatenated into the SQL.
            query = " SELECT DISTINCT 1 FROM LY_OPCOES_NEGOCIACAO WHERE " + " LY_OPCOES_NEGOCIACAO.OPCAO_NEGOCIACAO = :opcao_negociacao ";

            Map<String, Object> params = new HashMap<>();
            params.put("opcao_negociacao", entidadeNova.getOpcao_negociacao());

            // The message key takes the operation's lowercased text, so one branch serves both the
            // insertion and the alteration messages in getErrorMessage.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_periodo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.opcoesnegociacao.associado.a.opcoesnegocperiodo"));
            }
        }
    }

    /**
     * Same pattern as the check above, for tipo_encargo against LY_TIPO_ENCARGOS. It is skipped
     * for a null code, and for an unchanged code on update.
     */
    protected void validarForeignKeyFkLyOpNgPerLyTpEnc(Ly_opcoes_negoc_periodo entidadeVelha, Ly_opcoes_negoc_periodo entidadeNova, techne.data.OperacaoDAO operacao) {
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            if (entidadeNova.getTipo_encargo() == null) {
                return;
            }
            if ((operacao == OperacaoDAO.ALTERACAO) && ((entidadeNova.getTipo_encargo().equals(entidadeVelha.getTipo_encargo())))) {
                return;
            }
            String query;
            query = " SELECT DISTINCT 1 FROM LY_TIPO_ENCARGOS WHERE " + " LY_TIPO_ENCARGOS.TIPO_ENCARGO = :tipo_encargo ";

            Map<String, Object> params = new HashMap<>();
            params.put("tipo_encargo", entidadeNova.getTipo_encargo());

            // A missing encargo code throws with the insertion or alteration key, chosen by the
            // operation text.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_periodo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.tipoencargos.associado.a.opcoesnegocperiodo"));
            }
        }
    }

    /**
     * The two parent checks run in a fixed order, so an invalid opcao_negociacao is reported
     * before an invalid tipo_encargo.
     */
    @Override
    protected void validarForeignKey(Ly_opcoes_negoc_periodo entidadeVelha, Ly_opcoes_negoc_periodo entidadeNova, techne.data.OperacaoDAO operacao) {
        validarForeignKeyFkLyOpNgPerLyOpcoe(entidadeVelha, entidadeNova, operacao);
        validarForeignKeyFkLyOpNgPerLyTpEnc(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Blocks removal while LY_OPCOES_NEGOC_REGRAS still holds a row with the same num_periodo and
     * opcao_negociacao pair. Only REMOCAO is checked, so an update that changes either key column
     * is not stopped here.
     */
    protected void validarReferenceFkOpNgRgOpNgPr(Ly_opcoes_negoc_periodo entidadeVelha, Ly_opcoes_negoc_periodo entidadeNova, techne.data.OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query;
            // Both key parts come from entidadeVelha, the stored image being removed.
            query = " SELECT DISTINCT 1 FROM LY_OPCOES_NEGOC_REGRAS WHERE " + " LY_OPCOES_NEGOC_REGRAS.NUM_PERIODO = :num_periodo  AND " + " LY_OPCOES_NEGOC_REGRAS.OPCAO_NEGOCIACAO = :opcao_negociacao ";

            Map<String, Object> params = new HashMap<>();
            params.put("num_periodo", entidadeVelha.getNum_periodo());
            params.put("opcao_negociacao", entidadeVelha.getOpcao_negociacao());

            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_negoc_periodo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.opcoesnegocperiodo.associado.a.opcoesnegocregras"));
            }
        }
    }

    /**
     * The only reference check for this table is the one against LY_OPCOES_NEGOC_REGRAS.
     */
    @Override
    protected void validarReferencias(Ly_opcoes_negoc_periodo entidadeVelha, Ly_opcoes_negoc_periodo entidadeNova, techne.data.OperacaoDAO operacao) {
        validarReferenceFkOpNgRgOpNgPr(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Calls a_APrI_LY_OPCOES_NEGOC_PERIODO with the ten values of one entity and returns the text
     * of out parameter 1. It returns null without touching the database when existeEP says the
     * procedure does not exist. The procedure may change any column: after the call, every field
     * of entidade is overwritten with the values it returns.
     */
    protected String executePrI(Ly_opcoes_negoc_periodo entidade) {
        if (!existeEP("a_APrI_LY_OPCOES_NEGOC_PERIODO")) {
            return null;
        }

        // The connection belongs to the repository. Only the statement is closed by the
        // try-with-resources, and the connection stays open.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPCOES_NEGOC_PERIODO(?,?,?,?,?,?,?,?,?,?)}")) {

            // Position 1 is sent as null and read back as the error text. Positions 2 to 10 follow
            // the column order of getDefinicaoColunas.
            stmt.setString(1, null);
            // The Long and Short key fields are widened exactly to BigDecimal, to match the
            // NUMERIC out types registered below.
            stmt.setBigDecimal(2, (entidade.getOpcao_negociacao() != null) ? new BigDecimal(entidade.getOpcao_negociacao()) : null);
            stmt.setBigDecimal(3, (entidade.getNum_periodo() != null) ? new BigDecimal(entidade.getNum_periodo()) : null);
            // setTimestamp sends an SQL TIMESTAMP and getTimestamp reads one back, so a time of day
            // in inicio_vencimento or fim_vencimento survives this call.
            stmt.setTimestamp(4, (entidade.getInicio_vencimento() != null) ? new java.sql.Timestamp(entidade.getInicio_vencimento().getTime()) : null);
            stmt.setTimestamp(5, (entidade.getFim_vencimento() != null) ? new java.sql.Timestamp(entidade.getFim_vencimento().getTime()) : null);
            stmt.setBigDecimal(6, (entidade.getDias_atraso() != null) ? new BigDecimal(entidade.getDias_atraso()) : null);
            stmt.setString(7, entidade.getTipo_encargo());
            stmt.setBigDecimal(8, entidade.getValor());
            stmt.setString(9, entidade.getAtivo());
            stmt.setString(10, entidade.getInc_enc_acordo_online());

            // Every position is also registered as an out parameter, so positions 2 to 10 act as
            // in/out and the procedure can rewrite them.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(9, java.sql.Types.CHAR);
            stmt.registerOutParameter(10, java.sql.Types.CHAR);

            // Only after execute can the out parameters be read.
            stmt.execute();

            erro = stmt.getString(1);
            // Each numeric column is tested with getString before the call to getLong or getShort,
            // because JDBC returns 0 for SQL NULL. Without the test, a null from the procedure
            // would become 0 in the entity.
            entidade.setOpcao_negociacao(stmt.getString(2) != null ? stmt.getLong(2) : null);
            entidade.setNum_periodo(stmt.getString(3) != null ? stmt.getShort(3) : null);
            entidade.setInicio_vencimento(stmt.getTimestamp(4));
            entidade.setFim_vencimento(stmt.getTimestamp(5));
            entidade.setDias_atraso(stmt.getString(6) != null ? stmt.getShort(6) : null);
            entidade.setTipo_encargo(stmt.getString(7));
            entidade.setValor(stmt.getBigDecimal(8));
            entidade.setAtivo(stmt.getString(9));
            entidade.setInc_enc_acordo_online(stmt.getString(10));
            return erro;
        } catch (SQLException e) {
            // Whatever the vendor error code, the SQLException is rethrown as
            // TechneApplicationException carrying only its message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }

            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Sends the same ten values to a_APoI_LY_OPCOES_NEGOC_PERIODO, but registers only position 1
     * as output. The procedure can report an error text but cannot change the entity. It returns
     * null when the procedure is missing.
     */
    protected String executePoI(Ly_opcoes_negoc_periodo entidade) {
        if (!existeEP("a_APoI_LY_OPCOES_NEGOC_PERIODO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPCOES_NEGOC_PERIODO(?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getOpcao_negociacao() != null) ? new BigDecimal(entidade.getOpcao_negociacao()) : null);
            stmt.setBigDecimal(3, (entidade.getNum_periodo() != null) ? new BigDecimal(entidade.getNum_periodo()) : null);
            stmt.setTimestamp(4, (entidade.getInicio_vencimento() != null) ? new java.sql.Timestamp(entidade.getInicio_vencimento().getTime()) : null);
            stmt.setTimestamp(5, (entidade.getFim_vencimento() != null) ? new java.sql.Timestamp(entidade.getFim_vencimento().getTime()) : null);
            stmt.setBigDecimal(6, (entidade.getDias_atraso() != null) ? new BigDecimal(entidade.getDias_atraso()) : null);
            stmt.setString(7, entidade.getTipo_encargo());
            stmt.setBigDecimal(8, entidade.getValor());
            stmt.setString(9, entidade.getAtivo());
            stmt.setString(10, entidade.getInc_enc_acordo_online());

            // Positions 2 to 10 are input only here, and nothing is copied back after execute.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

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
     * Calls a_APrU_LY_OPCOES_NEGOC_PERIODO with 19 parameters: the error text, then the old image,
     * then the new one. Note the argument order: entidadeNova comes first and entidadeVelha
     * second. Only the new image is in/out, and its fields are overwritten with what the procedure
     * returns.
     */
    protected String executePrU(Ly_opcoes_negoc_periodo entidadeNova, Ly_opcoes_negoc_periodo entidadeVelha) {
        if (!existeEP("a_APrU_LY_OPCOES_NEGOC_PERIODO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPCOES_NEGOC_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            // Positions 2 to 10 carry entidadeVelha and are never registered as outputs, so the
            // old image goes one way only.
            stmt.setBigDecimal(2, (entidadeVelha.getOpcao_negociacao() != null) ? new BigDecimal(entidadeVelha.getOpcao_negociacao()) : null);
            stmt.setBigDecimal(3, (entidadeVelha.getNum_periodo() != null) ? new BigDecimal(entidadeVelha.getNum_periodo()) : null);
            stmt.setTimestamp(4, (entidadeVelha.getInicio_vencimento() != null) ? new java.sql.Timestamp(entidadeVelha.getInicio_vencimento().getTime()) : null);
            stmt.setTimestamp(5, (entidadeVelha.getFim_vencimento() != null) ? new java.sql.Timestamp(entidadeVelha.getFim_vencimento().getTime()) : null);
            stmt.setBigDecimal(6, (entidadeVelha.getDias_atraso() != null) ? new BigDecimal(entidadeVelha.getDias_atraso()) : null);
            stmt.setString(7, entidadeVelha.getTipo_encargo());
            stmt.setBigDecimal(8, entidadeVelha.getValor());
            stmt.setString(9, entidadeVelha.getAtivo());
            stmt.setString(10, entidadeVelha.getInc_enc_acordo_online());
            // Positions 11 to 19 carry entidadeNova in the same column order as 2 to 10. Each
            // position is 9 more than its counterpart in the old image.
            stmt.setBigDecimal(11, (entidadeNova.getOpcao_negociacao() != null) ? new BigDecimal(entidadeNova.getOpcao_negociacao()) : null);
            stmt.setBigDecimal(12, (entidadeNova.getNum_periodo() != null) ? new BigDecimal(entidadeNova.getNum_periodo()) : null);
            stmt.setTimestamp(13, (entidadeNova.getInicio_vencimento() != null) ? new java.sql.Timestamp(entidadeNova.getInicio_vencimento().getTime()) : null);
            stmt.setTimestamp(14, (entidadeNova.getFim_vencimento() != null) ? new java.sql.Timestamp(entidadeNova.getFim_vencimento().getTime()) : null);
            stmt.setBigDecimal(15, (entidadeNova.getDias_atraso() != null) ? new BigDecimal(entidadeNova.getDias_atraso()) : null);
            stmt.setString(16, entidadeNova.getTipo_encargo());
            stmt.setBigDecimal(17, entidadeNova.getValor());
            stmt.setString(18, entidadeNova.getAtivo());
            stmt.setString(19, entidadeNova.getInc_enc_acordo_online());

            // Out parameters are registered for position 1 and for 11 to 19 only, matching the
            // read-back below.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(13, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(18, java.sql.Types.CHAR);
            stmt.registerOutParameter(19, java.sql.Types.CHAR);

            stmt.execute();

            erro = stmt.getString(1);
            // Null handling is the same as in executePrI: getString is checked first so that a SQL
            // NULL does not turn into 0 in the new image.
            entidadeNova.setOpcao_negociacao(stmt.getString(11) != null ? stmt.getLong(11) : null);
            entidadeNova.setNum_periodo(stmt.getString(12) != null ? stmt.getShort(12) : null);
            entidadeNova.setInicio_vencimento(stmt.getTimestamp(13));
            entidadeNova.setFim_vencimento(stmt.getTimestamp(14));
            entidadeNova.setDias_atraso(stmt.getString(15) != null ? stmt.getShort(15) : null);
            entidadeNova.setTipo_encargo(stmt.getString(16));
            entidadeNova.setValor(stmt.getBigDecimal(17));
            entidadeNova.setAtivo(stmt.getString(18));
            entidadeNova.setInc_enc_acordo_online(stmt.getString(19));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }

            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Passes the old and new images to a_APoU_LY_OPCOES_NEGOC_PERIODO, in the same 19-parameter
     * layout as executePrU. Only the error text from position 1 comes back, so neither entity is
     * changed.
     */
    protected String executePoU(Ly_opcoes_negoc_periodo entidadeNova, Ly_opcoes_negoc_periodo entidadeVelha) {
        if (!existeEP("a_APoU_LY_OPCOES_NEGOC_PERIODO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPCOES_NEGOC_PERIODO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidadeVelha.getOpcao_negociacao() != null) ? new BigDecimal(entidadeVelha.getOpcao_negociacao()) : null);
            stmt.setBigDecimal(3, (entidadeVelha.getNum_periodo() != null) ? new BigDecimal(entidadeVelha.getNum_periodo()) : null);
            stmt.setTimestamp(4, (entidadeVelha.getInicio_vencimento() != null) ? new java.sql.Timestamp(entidadeVelha.getInicio_vencimento().getTime()) : null);
            stmt.setTimestamp(5, (entidadeVelha.getFim_vencimento() != null) ? new java.sql.Timestamp(entidadeVelha.getFim_vencimento().getTime()) : null);
            stmt.setBigDecimal(6, (entidadeVelha.getDias_atraso() != null) ? new BigDecimal(entidadeVelha.getDias_atraso()) : null);
            stmt.setString(7, entidadeVelha.getTipo_encargo());
            stmt.setBigDecimal(8, entidadeVelha.getValor());
            stmt.setString(9, entidadeVelha.getAtivo());
            stmt.setString(10, entidadeVelha.getInc_enc_acordo_online());
            stmt.setBigDecimal(11, (entidadeNova.getOpcao_negociacao() != null) ? new BigDecimal(entidadeNova.getOpcao_negociacao()) : null);
            stmt.setBigDecimal(12, (entidadeNova.getNum_periodo() != null) ? new BigDecimal(entidadeNova.getNum_periodo()) : null);
            stmt.setTimestamp(13, (entidadeNova.getInicio_vencimento() != null) ? new java.sql.Timestamp(entidadeNova.getInicio_vencimento().getTime()) : null);
            stmt.setTimestamp(14, (entidadeNova.getFim_vencimento() != null) ? new java.sql.Timestamp(entidadeNova.getFim_vencimento().getTime()) : null);
            stmt.setBigDecimal(15, (entidadeNova.getDias_atraso() != null) ? new BigDecimal(entidadeNova.getDias_atraso()) : null);
            stmt.setString(16, entidadeNova.getTipo_encargo());
            stmt.setBigDecimal(17, entidadeNova.getValor());
            stmt.setString(18, entidadeNova.getAtivo());
            stmt.setString(19, entidadeNova.getInc_enc_acordo_online());

            // Only position 1 is an output. The procedure's view of positions 2 to 19 is never
            // read back.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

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
     * Uses the same ten-parameter layout and in/out handling as executePrI, with
     * a_APrD_LY_OPCOES_NEGOC_PERIODO. The procedure can therefore rewrite the fields of entidade
     * before the caller uses it further.
     */
    protected String executePrD(Ly_opcoes_negoc_periodo entidade) {
        if (!existeEP("a_APrD_LY_OPCOES_NEGOC_PERIODO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPCOES_NEGOC_PERIODO(?,?,?,?,?,?,?,?,?,?)}")) {

            // Position 1 starts as null and returns the procedure's error text.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getOpcao_negociacao() != null) ? new BigDecimal(entidade.getOpcao_negociacao()) : null);
            stmt.setBigDecimal(3, (entidade.getNum_periodo() != null) ? new BigDecimal(entidade.getNum_periodo()) : null);
            stmt.setTimestamp(4, (entidade.getInicio_vencimento() != null) ? new java.sql.Timestamp(entidade.getInicio_vencimento().getTime()) : null);
            stmt.setTimestamp(5, (entidade.getFim_vencimento() != null) ? new java.sql.Timestamp(entidade.getFim_vencimento().getTime()) : null);
            stmt.setBigDecimal(6, (entidade.getDias_atraso() != null) ? new BigDecimal(entidade.getDias_atraso()) : null);
            stmt.setString(7, entidade.getTipo_encargo());
            stmt.setBigDecimal(8, entidade.getValor());
            stmt.setString(9, entidade.getAtivo());
            stmt.setString(10, entidade.getInc_enc_acordo_online());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(9, java.sql.Types.CHAR);
            stmt.registerOutParameter(10, java.sql.Types.CHAR);

            stmt.execute();

            erro = stmt.getString(1);
            // Every field of entidade is replaced from positions 2 to 10. For example, a procedure
            // that returns NULL for dias_atraso leaves dias_atraso null, not 0.
            entidade.setOpcao_negociacao(stmt.getString(2) != null ? stmt.getLong(2) : null);
            entidade.setNum_periodo(stmt.getString(3) != null ? stmt.getShort(3) : null);
            entidade.setInicio_vencimento(stmt.getTimestamp(4));
            entidade.setFim_vencimento(stmt.getTimestamp(5));
            entidade.setDias_atraso(stmt.getString(6) != null ? stmt.getShort(6) : null);
            entidade.setTipo_encargo(stmt.getString(7));
            entidade.setValor(stmt.getBigDecimal(8));
            entidade.setAtivo(stmt.getString(9));
            entidade.setInc_enc_acordo_online(stmt.getString(10));
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }

            throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Calls a_APoD_LY_OPCOES_NEGOC_PERIODO with the ten values as input only, and returns its
     * error text. It returns null if existeEP reports the procedure missing, and leaves the entity
     * untouched.
     */
    protected String executePoD(Ly_opcoes_negoc_periodo entidade) {
        if (!existeEP("a_APoD_LY_OPCOES_NEGOC_PERIODO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPCOES_NEGOC_PERIODO(?,?,?,?,?,?,?,?,?,?)}")) {

            // Only position 1 is registered for output below. The other nine are sent and never
            // read back.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getOpcao_negociacao() != null) ? new BigDecimal(entidade.getOpcao_negociacao()) : null);
            stmt.setBigDecimal(3, (entidade.getNum_periodo() != null) ? new BigDecimal(entidade.getNum_periodo()) : null);
            stmt.setTimestamp(4, (entidade.getInicio_vencimento() != null) ? new java.sql.Timestamp(entidade.getInicio_vencimento().getTime()) : null);
            stmt.setTimestamp(5, (entidade.getFim_vencimento() != null) ? new java.sql.Timestamp(entidade.getFim_vencimento().getTime()) : null);
            stmt.setBigDecimal(6, (entidade.getDias_atraso() != null) ? new BigDecimal(entidade.getDias_atraso()) : null);
            stmt.setString(7, entidade.getTipo_encargo());
            stmt.setBigDecimal(8, entidade.getValor());
            stmt.setString(9, entidade.getAtivo());
            stmt.setString(10, entidade.getInc_enc_acordo_online());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            // The returned error text may be null if the procedure never sets position 1.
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
