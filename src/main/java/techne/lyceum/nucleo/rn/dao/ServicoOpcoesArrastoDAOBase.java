/*
 * Defines the persistence rules for rows of the LY_OPCOES_ARRASTO table. It describes the table's
 * 18 columns and, on insert, update or delete, checks the entity's required fields and field
 * sizes. For a removal it also checks that the primary key exists and that no rows in
 * LY_OPCOES_ARRASTO_ALU or LY_OPCOES_ARRASTO_UNID still point at it. Every failed check throws
 * LyceumException, with text resolved by getErrorMessage: a MensagemLyceum translation when one
 * exists, otherwise a built-in Portuguese default. Six execute hooks call optional stored
 * procedures before and after each operation; the Pr hooks copy the procedure's outputs back into
 * the entity, while the Po hooks read only the error string.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_arrasto;

/**
 * Abstract base holding the generated rules for one table. It declares no fields, so each method
 * works only on its arguments and on what the inherited helpers getRepositorio and existeEP
 * provide.
 */
public abstract class ServicoOpcoesArrastoDAOBase
        extends ServicoDAO<Ly_opcoes_arrasto> {

    /**
     * Physical table name handed to the inherited data-access code. The dependent-row queries
     * below do not use it; they name their own tables literally.
     */
    public String getTabela() {
        return "LY_OPCOES_ARRASTO";
    }

    /**
     * Builds a new list on each call, so a caller may change the result without affecting later
     * calls. Each entry is a DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna. The
     * order of the 18 entries is the order in which every execute method binds the columns to
     * procedure parameters 2 to 19, so a column added here must also be added in the same position
     * to each call.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();

        // Key column, sized 10, the same limit validarTamanhoCampos applies to the decimal string
        // of opcao_arrasto.
        DataMap opcao_arrasto = new DataMap();
        opcao_arrasto.put("nomeColuna", "OPCAO_ARRASTO");
        opcao_arrasto.put("tipoColuna", "T_NUMERO");
        opcao_arrasto.put("tamanhoColuna", 10);
        listaColunas.add(opcao_arrasto);

        // Date columns carry size 23 in every entry; validarTamanhoCampos applies no length check
        // to dates, only validarNull's presence checks.
        DataMap dtinicio = new DataMap();
        dtinicio.put("nomeColuna", "DTINICIO");
        dtinicio.put("tipoColuna", "T_DATA");
        dtinicio.put("tamanhoColuna", 23);
        listaColunas.add(dtinicio);

        DataMap dtfim = new DataMap();
        dtfim.put("nomeColuna", "DTFIM");
        dtfim.put("tipoColuna", "T_DATA");
        dtfim.put("tamanhoColuna", 23);
        listaColunas.add(dtfim);

        // Small-number columns sized 3; validarTamanhoCampos enforces this as at most 3 characters
        // in the value's string form, sign included.
        DataMap ar_max_vezes = new DataMap();
        ar_max_vezes.put("nomeColuna", "AR_MAX_VEZES");
        ar_max_vezes.put("tipoColuna", "T_NUMERO_PEQUENO");
        ar_max_vezes.put("tamanhoColuna", 3);
        listaColunas.add(ar_max_vezes);

        DataMap ar_dias_prim_venc = new DataMap();
        ar_dias_prim_venc.put("nomeColuna", "AR_DIAS_PRIM_VENC");
        ar_dias_prim_venc.put("tipoColuna", "T_NUMERO_PEQUENO");
        ar_dias_prim_venc.put("tamanhoColuna", 3);
        listaColunas.add(ar_dias_prim_venc);

        // ar_inicio_venc and ar_fim_venc are not required by validarNull, unlike dtinicio and
        // dtfim, so either may be null on any operation.
        DataMap ar_inicio_venc = new DataMap();
        ar_inicio_venc.put("nomeColuna", "AR_INICIO_VENC");
        ar_inicio_venc.put("tipoColuna", "T_DATA");
        ar_inicio_venc.put("tamanhoColuna", 23);
        listaColunas.add(ar_inicio_venc);

        DataMap ar_fim_venc = new DataMap();
        ar_fim_venc.put("nomeColuna", "AR_FIM_VENC");
        ar_fim_venc.put("tipoColuna", "T_DATA");
        ar_fim_venc.put("tamanhoColuna", 23);
        listaColunas.add(ar_fim_venc);

        // Decimal columns sized 10. validarTamanhoCampos first rounds the value to 2 decimal
        // places and then allows at most 10 significant digits.
        DataMap ar_valor_maximo = new DataMap();
        ar_valor_maximo.put("nomeColuna", "AR_VALOR_MAXIMO");
        ar_valor_maximo.put("tipoColuna", "T_DECIMAL_MEDIO");
        ar_valor_maximo.put("tamanhoColuna", 10);
        listaColunas.add(ar_valor_maximo);

        DataMap ar_valor_minimo = new DataMap();
        ar_valor_minimo.put("nomeColuna", "AR_VALOR_MINIMO");
        ar_valor_minimo.put("tipoColuna", "T_DECIMAL_MEDIO");
        ar_valor_minimo.put("tamanhoColuna", 10);
        listaColunas.add(ar_valor_minimo);

        DataMap dt_limite_arrasto = new DataMap();
        dt_limite_arrasto.put("nomeColuna", "DT_LIMITE_ARRASTO");
        dt_limite_arrasto.put("tipoColuna", "T_DATA");
        dt_limite_arrasto.put("tamanhoColuna", 23);
        listaColunas.add(dt_limite_arrasto);

        // Size 500 matches the String.length() limit checked for instrucoes.
        DataMap instrucoes = new DataMap();
        instrucoes.put("nomeColuna", "INSTRUCOES");
        instrucoes.put("tipoColuna", "T_ALFA500");
        instrucoes.put("tamanhoColuna", 500);
        listaColunas.add(instrucoes);

        // Size 2000 matches the String.length() limit checked for query_alunos.
        DataMap query_alunos = new DataMap();
        query_alunos.put("nomeColuna", "QUERY_ALUNOS");
        query_alunos.put("tipoColuna", "T_ALFAEXTRALARGE");
        query_alunos.put("tamanhoColuna", 2000);
        listaColunas.add(query_alunos);

        // T_SIMNAO columns are sized 1. Validation caps each at one character but does not check
        // which character is stored, and an empty string passes.
        DataMap permite_boleto_pago_parc = new DataMap();
        permite_boleto_pago_parc.put("nomeColuna", "PERMITE_BOLETO_PAGO_PARC");
        permite_boleto_pago_parc.put("tipoColuna", "T_SIMNAO");
        permite_boleto_pago_parc.put("tamanhoColuna", 1);
        listaColunas.add(permite_boleto_pago_parc);

        DataMap cob_mensalidade = new DataMap();
        cob_mensalidade.put("nomeColuna", "COB_MENSALIDADE");
        cob_mensalidade.put("tipoColuna", "T_SIMNAO");
        cob_mensalidade.put("tamanhoColuna", 1);
        listaColunas.add(cob_mensalidade);

        DataMap cob_servico = new DataMap();
        cob_servico.put("nomeColuna", "COB_SERVICO");
        cob_servico.put("tipoColuna", "T_SIMNAO");
        cob_servico.put("tamanhoColuna", 1);
        listaColunas.add(cob_servico);

        DataMap cob_acordo = new DataMap();
        cob_acordo.put("nomeColuna", "COB_ACORDO");
        cob_acordo.put("tipoColuna", "T_SIMNAO");
        cob_acordo.put("tamanhoColuna", 1);
        listaColunas.add(cob_acordo);

        DataMap cob_cheque = new DataMap();
        cob_cheque.put("nomeColuna", "COB_CHEQUE");
        cob_cheque.put("tipoColuna", "T_SIMNAO");
        cob_cheque.put("tamanhoColuna", 1);
        listaColunas.add(cob_cheque);

        DataMap cob_outros = new DataMap();
        cob_outros.put("nomeColuna", "COB_OUTROS");
        cob_outros.put("tipoColuna", "T_SIMNAO");
        cob_outros.put("tamanhoColuna", 1);
        listaColunas.add(cob_outros);

        // The list carries only metadata; no validation in this class reads it back, so the limits
        // here and those in validarTamanhoCampos are kept in step by hand.
        return listaColunas;

    }

    /**
     * Resolves an error key to display text. The key is compared with each known key in turn. On a
     * match, MensagemLyceum.get is called; when it returns something other than the key itself,
     * that text is used, and when it returns the key unchanged, the hard-coded default follows. A
     * null chave throws NullPointerException at the first equals call. On a hit,
     * MensagemLyceum.get is called twice.
     */
    public String getErrorMessage(String chave) {
        // Keys of the form campo.X.nao.informado pair with the checks in validarNull; keys with
        // tamanho.campo.X.nao.permitido pair with the checks in validarTamanhoCampos.
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.campo.opcao_arrasto.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo opcao_arrasto não informado.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.opcao_arrasto.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo opcao_arrasto não permitido.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.campo.dtinicio.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo dtinicio não informado.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.campo.dtfim.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo dtfim não informado.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.campo.ar_max_vezes.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo ar_max_vezes não informado.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.ar_max_vezes.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo ar_max_vezes não permitido.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.campo.ar_dias_prim_venc.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo ar_dias_prim_venc não informado.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.ar_dias_prim_venc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo ar_dias_prim_venc não permitido.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.ar_valor_maximo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo ar_valor_maximo não permitido.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.precisao.campo.ar_valor_maximo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Precisão do campo ar_valor_maximo não permitido.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.ar_valor_minimo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo ar_valor_minimo não permitido.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.precisao.campo.ar_valor_minimo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Precisão do campo ar_valor_minimo não permitido.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.campo.dt_limite_arrasto.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo dt_limite_arrasto não informado.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.instrucoes.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo instrucoes não permitido.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.query_alunos.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo query_alunos não permitido.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.permite_boleto_pago_parc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo permite_boleto_pago_parc não permitido.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.cob_mensalidade.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo cob_mensalidade não permitido.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.cob_servico.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo cob_servico não permitido.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.cob_acordo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo cob_acordo não permitido.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.cob_cheque.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo cob_cheque não permitido.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.cob_outros.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo cob_outros não permitido.";
        }
        // Raised by validarPrimaryKey, for removal and for alteration alike, when the key is
        // missing or not found in the repository.
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.opcoesarrasto.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "OpcoesArrasto não cadastrado.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.opcoesarrasto.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "OpcoesArrasto já cadastrado.";
        }
        // Not passed as a literal anywhere. The reference checks assemble it at runtime from the
        // prefix, the lower-cased operation name and a suffix, so it is matched only when
        // OperacaoDAO.REMOCAO.toString() lower-cases to exactly "remocao".
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.remocao.nao.permitida.existe.opcoesarrasto.associado.a.opcoesarrastoalu")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe OpcoesArrasto associado a OpcoesArrastoAlu.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.alteracao.nao.permitida.existe.opcoesarrasto.associado.a.opcoesarrastoalu")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe OpcoesArrasto associado a OpcoesArrastoAlu.";
        }
        // Counterpart of the key above, for rows in LY_OPCOES_ARRASTO_UNID; it is assembled the
        // same way by validarReferenceFkLyOpcoesArUniLyOpcoe.
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.remocao.nao.permitida.existe.opcoesarrasto.associado.a.opcoesarrastounid")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Remoção não permitida: existe OpcoesArrasto associado a OpcoesArrastoUnid.";
        }
        if (chave.equals("lyceum.ly_opcoes_arrasto.cadastro.alteracao.nao.permitida.existe.opcoesarrasto.associado.a.opcoesarrastounid")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: existe OpcoesArrasto associado a OpcoesArrastoUnid.";
        }
        // An unrecognised key is returned unchanged, so the caller's exception message becomes the
        // raw key string rather than a translation.
        return chave;

    }

    /**
     * Stops at the first required field that is empty, so only one message is reported. For
     * example, an entity lacking both dtfim and dt_limite_arrasto gets the dtfim message. The
     * validaIdentity flag governs only the opcao_arrasto check: insert passes false, so an entity
     * without a key can be inserted, while removal and update pass true. ar_inicio_venc,
     * ar_fim_venc, the two decimal values and all text and flag fields are not required.
     */
    protected void validarNull(Ly_opcoes_arrasto entidade, boolean validaIdentity) {

        // The key test comes first and needs both an empty key and validaIdentity true; with the
        // flag false, an empty key is ignored and the checks continue with dtinicio.
        if (Validacoes.ehNullOuVazio(entidade.getOpcao_arrasto())
                && validaIdentity) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto.cadastro.campo.opcao_arrasto.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getDtinicio())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto.cadastro.campo.dtinicio.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getDtfim())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto.cadastro.campo.dtfim.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getAr_max_vezes())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto.cadastro.campo.ar_max_vezes.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getAr_dias_prim_venc())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto.cadastro.campo.ar_dias_prim_venc.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getDt_limite_arrasto())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto.cadastro.campo.dt_limite_arrasto.nao.informado"));
        }

    }

    /**
     * Checks integer fields by the length of their decimal string. For example, opcao_arrasto
     * 12345678901 has 11 characters and is rejected, while 9999999999 has 10 and passes. The minus
     * sign counts toward the length: for ar_max_vezes, -99 (3 characters) passes and -999 (4) is
     * rejected. Null values skip every check, and the first violation found is the one thrown.
     */
    protected void validarTamanhoCampos(Ly_opcoes_arrasto entidade) {

        if (entidade.getOpcao_arrasto() != null
                && entidade.getOpcao_arrasto().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.opcao_arrasto.nao.permitido"));
        }

        if (entidade.getAr_max_vezes() != null
                && entidade.getAr_max_vezes().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.ar_max_vezes.nao.permitido"));
        }

        if (entidade.getAr_dias_prim_venc() != null
                && entidade.getAr_dias_prim_venc().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.ar_dias_prim_venc.nao.permitido"));
        }

        // Works on a rounded copy held in the local variable; BigDecimal is immutable, so the
        // entity's stored value is left untouched.
        java.math.BigDecimal number = entidade.getAr_valor_maximo();
        if (!Validacoes.ehNullOuVazio(number)) {
            // Rounds half up to 2 places, strips trailing zeros, then counts significant digits.
            // For example, 12345678.905 becomes 12345678.91 (precision 10, passes); 123456789.00
            // strips to 123456789 (precision 9, passes); 123456789.12 stays at precision 11 and is
            // rejected. 99999999.995 rounds to 100000000.00 and strips to 1E+8, precision 1, so it
            // passes.
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.ar_valor_maximo.nao.permitido"));
            }
        }

        // The same local is reused for ar_valor_minimo, with the same rounding and a 10-digit
        // limit.
        number = entidade.getAr_valor_minimo();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.ar_valor_minimo.nao.permitido"));
            }
        }
        // String.length() counts UTF-16 code units, so a character outside the Basic Multilingual
        // Plane uses two of the 500 allowed.
        if (entidade.getInstrucoes() != null
                && entidade.getInstrucoes().length() > 500) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.instrucoes.nao.permitido"));
        }

        // Same length rule for query_alunos, with a limit of 2000 code units.
        if (entidade.getQuery_alunos() != null
                && entidade.getQuery_alunos().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.query_alunos.nao.permitido"));
        }

        // Flag fields may hold at most one character. The test is length() > 1, so both an empty
        // string and any single character pass.
        if (entidade.getPermite_boleto_pago_parc() != null
                && entidade.getPermite_boleto_pago_parc().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.permite_boleto_pago_parc.nao.permitido"));
        }

        if (entidade.getCob_mensalidade() != null
                && entidade.getCob_mensalidade().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.cob_mensalidade.nao.permitido"));
        }

        if (entidade.getCob_servico() != null
                && entidade.getCob_servico().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.cob_servico.nao.permitido"));
        }

        if (entidade.getCob_acordo() != null
                && entidade.getCob_acordo().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.cob_acordo.nao.permitido"));
        }

        if (entidade.getCob_cheque() != null
                && entidade.getCob_cheque().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.cob_cheque.nao.permitido"));
        }

        if (entidade.getCob_outros() != null
                && entidade.getCob_outros().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto.cadastro.tamanho.campo.cob_outros.nao.permitido"));
        }

    }

    /**
     * Selects which entity is checked for each operation. Insert checks the new entity without
     * requiring a key. Removal checks the old entity with the key required. Alteration checks the
     * new entity and then the old one, both requiring the key, so a fault in the new values is
     * reported before any fault in the stored values. Any other operation value passes without
     * checks.
     */
    @Override
    protected void validarCampos(Ly_opcoes_arrasto entidadeVelha,
                                 Ly_opcoes_arrasto entidadeNova,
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

    /**
     * Confirms that the targeted row exists. Removal fails when the old entity's PK is null or the
     * repository reports no row for it. Alteration tests only a non-null PK on the new entity, so
     * a new entity without a PK skips the lookup. Insertion is not examined in this method.
     */
    @Override
    protected void validarPrimaryKey(Ly_opcoes_arrasto entidadeVelha,
                                     Ly_opcoes_arrasto entidadeNova,
                                     OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_arrasto.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto.cadastro.opcoesarrasto.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_arrasto.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_arrasto.cadastro.opcoesarrasto.nao.cadastrado"));
            }
        }
    }

    /**
     * Blocks removal while LY_OPCOES_ARRASTO_ALU still has rows with the old entity's
     * opcao_arrasto. The query binds the named parameter :opcao_arrasto from the map and fails
     * when the repository reports a matching row. The error key is built from the operation name,
     * so with REMOCAO it resolves to the remocao message in getErrorMessage. Other operations
     * return without running a query.
     */
    protected void validarReferenceFkLyOpcaoArrastoOpc(Ly_opcoes_arrasto entidadeVelha,
                                                       Ly_opcoes_arrasto entidadeNova,
                                                       OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // SELECT DISTINCT 1 is enough here, because only the existence of a matching row is
            // used, never the row's contents.
            String query = " SELECT DISTINCT 1 "
                    + "FROM LY_OPCOES_ARRASTO_ALU "
                    + "WHERE  LY_OPCOES_ARRASTO_ALU.OPCAO_ARRASTO = :opcao_arrasto ";
            Map<String, Object> params = new HashMap<>();
            // The key comes from the old entity, since on removal that entity describes the row
            // being deleted.
            params.put("opcao_arrasto", entidadeVelha.getOpcao_arrasto());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_opcoes_arrasto.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.opcoesarrasto.associado.a.opcoesarrastoalu").toString()));
            }
        }
    }

    /**
     * Same check as validarReferenceFkLyOpcaoArrastoOpc, run against LY_OPCOES_ARRASTO_UNID, with
     * its own message key.
     */
    protected void validarReferenceFkLyOpcoesArUniLyOpcoe(Ly_opcoes_arrasto entidadeVelha,
                                                          Ly_opcoes_arrasto entidadeNova,
                                                          OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 "
                    + "FROM LY_OPCOES_ARRASTO_UNID "
                    + "WHERE  LY_OPCOES_ARRASTO_UNID.OPCAO_ARRASTO = :opcao_arrasto ";
            Map<String, Object> params = new HashMap<>();
            params.put("opcao_arrasto", entidadeVelha.getOpcao_arrasto());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_opcoes_arrasto.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.opcoesarrasto.associado.a.opcoesarrastounid").toString()));
            }
        }
    }

    /**
     * Runs the ALU check before the UNID check, so when both tables reference the row, the ALU
     * message is the one reported.
     */
    @Override
    protected void validarReferencias(Ly_opcoes_arrasto entidadeVelha,
                                      Ly_opcoes_arrasto entidadeNova,
                                      OperacaoDAO operacao) {
        validarReferenceFkLyOpcaoArrastoOpc(entidadeVelha, entidadeNova, operacao);
        validarReferenceFkLyOpcoesArUniLyOpcoe(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Calls the pre-insert procedure when existeEP reports that it exists; otherwise it returns
     * null without opening a statement. Parameter 1 is an in/out error slot, and parameters 2 to
     * 19 carry the entity's columns in getDefinicaoColunas order. All 19 are registered as
     * outputs, so after execute, every field the procedure changed, the key included, is written
     * back into the entity. The method returns the procedure's error string, which may be null.
     */
    @Override
    protected String executePrI(Ly_opcoes_arrasto entidade) {
        if (!existeEP("a_APrI_LY_OPCOES_ARRASTO")) {
            return null;
        }
        // The connection comes from the repository and is left open; try-with-resources closes
        // only the CallableStatement.
        Connection conn = getRepositorio().getConnection();
        // The empty string is overwritten by the procedure's first output after execute; it is
        // returned only if execution completes without throwing, which never leaves it at this
        // initial value.
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPCOES_ARRASTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Parameter 1 is sent as SQL NULL and then registered for output, which makes it the
            // slot in which the procedure reports an error message.
            stmt.setString(1, null);
            // Numbers are bound as BigDecimal, converted exactly from the entity's integer values.
            // Dates are bound as java.sql.Timestamp built from getTime(). A null field is bound as
            // SQL NULL.
            stmt.setBigDecimal(2, entidade.getOpcao_arrasto() != null ? new java.math.BigDecimal(entidade.getOpcao_arrasto()) : null);
            stmt.setTimestamp(3, entidade.getDtinicio() != null ? new java.sql.Timestamp(entidade.getDtinicio().getTime()) : null);
            stmt.setTimestamp(4, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
            stmt.setBigDecimal(5, entidade.getAr_max_vezes() != null ? new java.math.BigDecimal(entidade.getAr_max_vezes()) : null);
            stmt.setBigDecimal(6, entidade.getAr_dias_prim_venc() != null ? new java.math.BigDecimal(entidade.getAr_dias_prim_venc()) : null);
            stmt.setTimestamp(7, entidade.getAr_inicio_venc() != null ? new java.sql.Timestamp(entidade.getAr_inicio_venc().getTime()) : null);
            stmt.setTimestamp(8, entidade.getAr_fim_venc() != null ? new java.sql.Timestamp(entidade.getAr_fim_venc().getTime()) : null);
            // The BigDecimal values and the strings below go to the driver unchanged.
            stmt.setBigDecimal(9, entidade.getAr_valor_maximo());
            stmt.setBigDecimal(10, entidade.getAr_valor_minimo());
            stmt.setTimestamp(11, entidade.getDt_limite_arrasto() != null ? new java.sql.Timestamp(entidade.getDt_limite_arrasto().getTime()) : null);
            stmt.setString(12, entidade.getInstrucoes());
            stmt.setString(13, entidade.getQuery_alunos());
            stmt.setString(14, entidade.getPermite_boleto_pago_parc());
            stmt.setString(15, entidade.getCob_mensalidade());
            stmt.setString(16, entidade.getCob_servico());
            stmt.setString(17, entidade.getCob_acordo());
            stmt.setString(18, entidade.getCob_cheque());
            stmt.setString(19, entidade.getCob_outros());

            // Registering each already-set parameter as an output makes it INOUT. Integer columns
            // use NUMERIC, money columns DECIMAL, text columns VARCHAR and flag columns CHAR,
            // matching the getters used to read them back.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(10, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.CHAR);
            stmt.registerOutParameter(15, java.sql.Types.CHAR);
            stmt.registerOutParameter(16, java.sql.Types.CHAR);
            stmt.registerOutParameter(17, java.sql.Types.CHAR);
            stmt.registerOutParameter(18, java.sql.Types.CHAR);
            stmt.registerOutParameter(19, java.sql.Types.CHAR);
            stmt.execute();
            // The error text is read before the fields are copied, but copying proceeds regardless
            // of its value; interpreting it is left to the caller.
            erro = stmt.getString(1);
            // JDBC getLong returns 0 when the output is SQL NULL, so a key the procedure leaves
            // null lands in the entity as 0, not null.
            entidade.setOpcao_arrasto(stmt.getLong(2));
            entidade.setDtinicio(stmt.getTimestamp(3));
            entidade.setDtfim(stmt.getTimestamp(4));
            // getShort likewise yields 0 for SQL NULL, unlike the date, decimal and string
            // getters, which keep null.
            entidade.setAr_max_vezes(stmt.getShort(5));
            entidade.setAr_dias_prim_venc(stmt.getShort(6));
            entidade.setAr_inicio_venc(stmt.getTimestamp(7));
            entidade.setAr_fim_venc(stmt.getTimestamp(8));
            entidade.setAr_valor_maximo(stmt.getBigDecimal(9));
            entidade.setAr_valor_minimo(stmt.getBigDecimal(10));
            entidade.setDt_limite_arrasto(stmt.getTimestamp(11));
            entidade.setInstrucoes(stmt.getString(12));
            entidade.setQuery_alunos(stmt.getString(13));
            entidade.setPermite_boleto_pago_parc(stmt.getString(14));
            entidade.setCob_mensalidade(stmt.getString(15));
            entidade.setCob_servico(stmt.getString(16));
            entidade.setCob_acordo(stmt.getString(17));
            entidade.setCob_cheque(stmt.getString(18));
            entidade.setCob_outros(stmt.getString(19));

        } catch (java.sql.SQLException e) {
            // Whatever the error code, each branch rethrows a TechneApplicationException built
            // from the driver's message text alone.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Post-insert counterpart of executePrI, with the same existence check and the same 19
     * bindings. Only parameter 1 is registered as an output, so the entity is not modified by the
     * call; only the error string returned by the procedure comes back.
     */
    @Override
    protected String executePoI(Ly_opcoes_arrasto entidade) {
        if (!existeEP("a_APoI_LY_OPCOES_ARRASTO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPCOES_ARRASTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Binding order and null handling are identical to executePrI, so the pre- and
            // post-insert procedures receive the same parameter list.
            stmt.setBigDecimal(2, entidade.getOpcao_arrasto() != null ? new java.math.BigDecimal(entidade.getOpcao_arrasto()) : null);
            stmt.setTimestamp(3, entidade.getDtinicio() != null ? new java.sql.Timestamp(entidade.getDtinicio().getTime()) : null);
            stmt.setTimestamp(4, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
            stmt.setBigDecimal(5, entidade.getAr_max_vezes() != null ? new java.math.BigDecimal(entidade.getAr_max_vezes()) : null);
            stmt.setBigDecimal(6, entidade.getAr_dias_prim_venc() != null ? new java.math.BigDecimal(entidade.getAr_dias_prim_venc()) : null);
            stmt.setTimestamp(7, entidade.getAr_inicio_venc() != null ? new java.sql.Timestamp(entidade.getAr_inicio_venc().getTime()) : null);
            stmt.setTimestamp(8, entidade.getAr_fim_venc() != null ? new java.sql.Timestamp(entidade.getAr_fim_venc().getTime()) : null);
            stmt.setBigDecimal(9, entidade.getAr_valor_maximo());
            stmt.setBigDecimal(10, entidade.getAr_valor_minimo());
            stmt.setTimestamp(11, entidade.getDt_limite_arrasto() != null ? new java.sql.Timestamp(entidade.getDt_limite_arrasto().getTime()) : null);
            stmt.setString(12, entidade.getInstrucoes());
            stmt.setString(13, entidade.getQuery_alunos());
            stmt.setString(14, entidade.getPermite_boleto_pago_parc());
            stmt.setString(15, entidade.getCob_mensalidade());
            stmt.setString(16, entidade.getCob_servico());
            stmt.setString(17, entidade.getCob_acordo());
            stmt.setString(18, entidade.getCob_cheque());
            stmt.setString(19, entidade.getCob_outros());

            // The single output registration leaves parameters 2 to 19 as pure inputs.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);

        } catch (java.sql.SQLException e) {
            // Same SQLException handling as executePrI: the driver message is rethrown as
            // TechneApplicationException.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Pre-update call with 37 parameters: 1 is the error slot, 2 to 19 hold the old entity and 20
     * to 37 the new one, each in getDefinicaoColunas order. The column at position k in that list
     * sits at k+1 for the old entity and k+19 for the new one; for example, dt_limite_arrasto, the
     * 10th, goes to 11 and 29. The signature takes the new entity first, but the old one is bound
     * first.
     */
    @Override
    protected String executePrU(Ly_opcoes_arrasto entidadeNova, Ly_opcoes_arrasto entidadeVelha) {
        if (!existeEP("a_APrU_LY_OPCOES_ARRASTO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPCOES_ARRASTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // The old entity's values fill parameters 2 to 19 as inputs only; none of them is
            // registered for output.
            stmt.setBigDecimal(2, entidadeVelha.getOpcao_arrasto() != null ? new java.math.BigDecimal(entidadeVelha.getOpcao_arrasto()) : null);
            stmt.setTimestamp(3, entidadeVelha.getDtinicio() != null ? new java.sql.Timestamp(entidadeVelha.getDtinicio().getTime()) : null);
            stmt.setTimestamp(4, entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
            stmt.setBigDecimal(5, entidadeVelha.getAr_max_vezes() != null ? new java.math.BigDecimal(entidadeVelha.getAr_max_vezes()) : null);
            stmt.setBigDecimal(6, entidadeVelha.getAr_dias_prim_venc() != null ? new java.math.BigDecimal(entidadeVelha.getAr_dias_prim_venc()) : null);
            stmt.setTimestamp(7, entidadeVelha.getAr_inicio_venc() != null ? new java.sql.Timestamp(entidadeVelha.getAr_inicio_venc().getTime()) : null);
            stmt.setTimestamp(8, entidadeVelha.getAr_fim_venc() != null ? new java.sql.Timestamp(entidadeVelha.getAr_fim_venc().getTime()) : null);
            stmt.setBigDecimal(9, entidadeVelha.getAr_valor_maximo());
            stmt.setBigDecimal(10, entidadeVelha.getAr_valor_minimo());
            stmt.setTimestamp(11, entidadeVelha.getDt_limite_arrasto() != null ? new java.sql.Timestamp(entidadeVelha.getDt_limite_arrasto().getTime()) : null);
            stmt.setString(12, entidadeVelha.getInstrucoes());
            stmt.setString(13, entidadeVelha.getQuery_alunos());
            stmt.setString(14, entidadeVelha.getPermite_boleto_pago_parc());
            stmt.setString(15, entidadeVelha.getCob_mensalidade());
            stmt.setString(16, entidadeVelha.getCob_servico());
            stmt.setString(17, entidadeVelha.getCob_acordo());
            stmt.setString(18, entidadeVelha.getCob_cheque());
            stmt.setString(19, entidadeVelha.getCob_outros());
            // From here on, the new entity's values fill parameters 20 to 37, which are later
            // registered as in/out so that the procedure can adjust them.
            stmt.setBigDecimal(20, entidadeNova.getOpcao_arrasto() != null ? new java.math.BigDecimal(entidadeNova.getOpcao_arrasto()) : null);
            stmt.setTimestamp(21, entidadeNova.getDtinicio() != null ? new java.sql.Timestamp(entidadeNova.getDtinicio().getTime()) : null);
            stmt.setTimestamp(22, entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
            stmt.setBigDecimal(23, entidadeNova.getAr_max_vezes() != null ? new java.math.BigDecimal(entidadeNova.getAr_max_vezes()) : null);
            stmt.setBigDecimal(24, entidadeNova.getAr_dias_prim_venc() != null ? new java.math.BigDecimal(entidadeNova.getAr_dias_prim_venc()) : null);
            stmt.setTimestamp(25, entidadeNova.getAr_inicio_venc() != null ? new java.sql.Timestamp(entidadeNova.getAr_inicio_venc().getTime()) : null);
            stmt.setTimestamp(26, entidadeNova.getAr_fim_venc() != null ? new java.sql.Timestamp(entidadeNova.getAr_fim_venc().getTime()) : null);
            stmt.setBigDecimal(27, entidadeNova.getAr_valor_maximo());
            stmt.setBigDecimal(28, entidadeNova.getAr_valor_minimo());
            stmt.setTimestamp(29, entidadeNova.getDt_limite_arrasto() != null ? new java.sql.Timestamp(entidadeNova.getDt_limite_arrasto().getTime()) : null);
            stmt.setString(30, entidadeNova.getInstrucoes());
            stmt.setString(31, entidadeNova.getQuery_alunos());
            stmt.setString(32, entidadeNova.getPermite_boleto_pago_parc());
            stmt.setString(33, entidadeNova.getCob_mensalidade());
            stmt.setString(34, entidadeNova.getCob_servico());
            stmt.setString(35, entidadeNova.getCob_acordo());
            stmt.setString(36, entidadeNova.getCob_cheque());
            stmt.setString(37, entidadeNova.getCob_outros());

            // Only the error slot and the new entity's slots 20 to 37 are outputs, so the
            // procedure can rewrite the incoming values while the old entity stays as bound.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(21, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(22, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(23, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(24, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(26, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(27, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(28, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(29, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(32, java.sql.Types.CHAR);
            stmt.registerOutParameter(33, java.sql.Types.CHAR);
            stmt.registerOutParameter(34, java.sql.Types.CHAR);
            stmt.registerOutParameter(35, java.sql.Types.CHAR);
            stmt.registerOutParameter(36, java.sql.Types.CHAR);
            stmt.registerOutParameter(37, java.sql.Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // As in executePrI, getLong and getShort turn a SQL NULL key or count into 0 in the
            // new entity.
            entidadeNova.setOpcao_arrasto(stmt.getLong(20));
            entidadeNova.setDtinicio(stmt.getTimestamp(21));
            entidadeNova.setDtfim(stmt.getTimestamp(22));
            entidadeNova.setAr_max_vezes(stmt.getShort(23));
            entidadeNova.setAr_dias_prim_venc(stmt.getShort(24));
            entidadeNova.setAr_inicio_venc(stmt.getTimestamp(25));
            entidadeNova.setAr_fim_venc(stmt.getTimestamp(26));
            entidadeNova.setAr_valor_maximo(stmt.getBigDecimal(27));
            entidadeNova.setAr_valor_minimo(stmt.getBigDecimal(28));
            entidadeNova.setDt_limite_arrasto(stmt.getTimestamp(29));
            entidadeNova.setInstrucoes(stmt.getString(30));
            entidadeNova.setQuery_alunos(stmt.getString(31));
            entidadeNova.setPermite_boleto_pago_parc(stmt.getString(32));
            entidadeNova.setCob_mensalidade(stmt.getString(33));
            entidadeNova.setCob_servico(stmt.getString(34));
            entidadeNova.setCob_acordo(stmt.getString(35));
            entidadeNova.setCob_cheque(stmt.getString(36));
            entidadeNova.setCob_outros(stmt.getString(37));

        } catch (java.sql.SQLException e) {
            // Same SQLException handling as the other execute methods.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Post-update counterpart of executePrU, with the same 37 bindings, old entity first. Only the
     * error slot is read back, so neither entity is modified by the call.
     */
    @Override
    protected String executePoU(Ly_opcoes_arrasto entidadeNova, Ly_opcoes_arrasto entidadeVelha) {
        if (!existeEP("a_APoU_LY_OPCOES_ARRASTO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPCOES_ARRASTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Parameters 2 to 19 take the old entity and 20 to 37 the new one, exactly as in
            // executePrU.
            stmt.setBigDecimal(2, entidadeVelha.getOpcao_arrasto() != null ? new java.math.BigDecimal(entidadeVelha.getOpcao_arrasto()) : null);
            stmt.setTimestamp(3, entidadeVelha.getDtinicio() != null ? new java.sql.Timestamp(entidadeVelha.getDtinicio().getTime()) : null);
            stmt.setTimestamp(4, entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
            stmt.setBigDecimal(5, entidadeVelha.getAr_max_vezes() != null ? new java.math.BigDecimal(entidadeVelha.getAr_max_vezes()) : null);
            stmt.setBigDecimal(6, entidadeVelha.getAr_dias_prim_venc() != null ? new java.math.BigDecimal(entidadeVelha.getAr_dias_prim_venc()) : null);
            stmt.setTimestamp(7, entidadeVelha.getAr_inicio_venc() != null ? new java.sql.Timestamp(entidadeVelha.getAr_inicio_venc().getTime()) : null);
            stmt.setTimestamp(8, entidadeVelha.getAr_fim_venc() != null ? new java.sql.Timestamp(entidadeVelha.getAr_fim_venc().getTime()) : null);
            stmt.setBigDecimal(9, entidadeVelha.getAr_valor_maximo());
            stmt.setBigDecimal(10, entidadeVelha.getAr_valor_minimo());
            stmt.setTimestamp(11, entidadeVelha.getDt_limite_arrasto() != null ? new java.sql.Timestamp(entidadeVelha.getDt_limite_arrasto().getTime()) : null);
            stmt.setString(12, entidadeVelha.getInstrucoes());
            stmt.setString(13, entidadeVelha.getQuery_alunos());
            stmt.setString(14, entidadeVelha.getPermite_boleto_pago_parc());
            stmt.setString(15, entidadeVelha.getCob_mensalidade());
            stmt.setString(16, entidadeVelha.getCob_servico());
            stmt.setString(17, entidadeVelha.getCob_acordo());
            stmt.setString(18, entidadeVelha.getCob_cheque());
            stmt.setString(19, entidadeVelha.getCob_outros());
            stmt.setBigDecimal(20, entidadeNova.getOpcao_arrasto() != null ? new java.math.BigDecimal(entidadeNova.getOpcao_arrasto()) : null);
            stmt.setTimestamp(21, entidadeNova.getDtinicio() != null ? new java.sql.Timestamp(entidadeNova.getDtinicio().getTime()) : null);
            stmt.setTimestamp(22, entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
            stmt.setBigDecimal(23, entidadeNova.getAr_max_vezes() != null ? new java.math.BigDecimal(entidadeNova.getAr_max_vezes()) : null);
            stmt.setBigDecimal(24, entidadeNova.getAr_dias_prim_venc() != null ? new java.math.BigDecimal(entidadeNova.getAr_dias_prim_venc()) : null);
            stmt.setTimestamp(25, entidadeNova.getAr_inicio_venc() != null ? new java.sql.Timestamp(entidadeNova.getAr_inicio_venc().getTime()) : null);
            stmt.setTimestamp(26, entidadeNova.getAr_fim_venc() != null ? new java.sql.Timestamp(entidadeNova.getAr_fim_venc().getTime()) : null);
            stmt.setBigDecimal(27, entidadeNova.getAr_valor_maximo());
            stmt.setBigDecimal(28, entidadeNova.getAr_valor_minimo());
            stmt.setTimestamp(29, entidadeNova.getDt_limite_arrasto() != null ? new java.sql.Timestamp(entidadeNova.getDt_limite_arrasto().getTime()) : null);
            stmt.setString(30, entidadeNova.getInstrucoes());
            stmt.setString(31, entidadeNova.getQuery_alunos());
            stmt.setString(32, entidadeNova.getPermite_boleto_pago_parc());
            stmt.setString(33, entidadeNova.getCob_mensalidade());
            stmt.setString(34, entidadeNova.getCob_servico());
            stmt.setString(35, entidadeNova.getCob_acordo());
            stmt.setString(36, entidadeNova.getCob_cheque());
            stmt.setString(37, entidadeNova.getCob_outros());

            // With only parameter 1 registered, the 36 column parameters act purely as inputs.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);

        } catch (java.sql.SQLException e) {
            // Same SQLException handling as the other execute methods.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Pre-delete call with the same 19-parameter layout as executePrI. All parameters are
     * registered as outputs, and the results are copied back into the entity passed in, so the
     * procedure can change the values the later steps see, with a SQL NULL key or count becoming
     * 0.
     */
    @Override
    protected String executePrD(Ly_opcoes_arrasto entidade) {
        if (!existeEP("a_APrD_LY_OPCOES_ARRASTO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPCOES_ARRASTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // The bindings match executePrI; the entity here is the row being deleted.
            stmt.setBigDecimal(2, entidade.getOpcao_arrasto() != null ? new java.math.BigDecimal(entidade.getOpcao_arrasto()) : null);
            stmt.setTimestamp(3, entidade.getDtinicio() != null ? new java.sql.Timestamp(entidade.getDtinicio().getTime()) : null);
            stmt.setTimestamp(4, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
            stmt.setBigDecimal(5, entidade.getAr_max_vezes() != null ? new java.math.BigDecimal(entidade.getAr_max_vezes()) : null);
            stmt.setBigDecimal(6, entidade.getAr_dias_prim_venc() != null ? new java.math.BigDecimal(entidade.getAr_dias_prim_venc()) : null);
            stmt.setTimestamp(7, entidade.getAr_inicio_venc() != null ? new java.sql.Timestamp(entidade.getAr_inicio_venc().getTime()) : null);
            stmt.setTimestamp(8, entidade.getAr_fim_venc() != null ? new java.sql.Timestamp(entidade.getAr_fim_venc().getTime()) : null);
            stmt.setBigDecimal(9, entidade.getAr_valor_maximo());
            stmt.setBigDecimal(10, entidade.getAr_valor_minimo());
            stmt.setTimestamp(11, entidade.getDt_limite_arrasto() != null ? new java.sql.Timestamp(entidade.getDt_limite_arrasto().getTime()) : null);
            stmt.setString(12, entidade.getInstrucoes());
            stmt.setString(13, entidade.getQuery_alunos());
            stmt.setString(14, entidade.getPermite_boleto_pago_parc());
            stmt.setString(15, entidade.getCob_mensalidade());
            stmt.setString(16, entidade.getCob_servico());
            stmt.setString(17, entidade.getCob_acordo());
            stmt.setString(18, entidade.getCob_cheque());
            stmt.setString(19, entidade.getCob_outros());

            // Same output registrations as executePrI, so the types here must stay in step with
            // the getters used below.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(10, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.CHAR);
            stmt.registerOutParameter(15, java.sql.Types.CHAR);
            stmt.registerOutParameter(16, java.sql.Types.CHAR);
            stmt.registerOutParameter(17, java.sql.Types.CHAR);
            stmt.registerOutParameter(18, java.sql.Types.CHAR);
            stmt.registerOutParameter(19, java.sql.Types.CHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The entity is overwritten field by field from the procedure's outputs; a SQL NULL in
            // a date, decimal or string field sets that field to null.
            entidade.setOpcao_arrasto(stmt.getLong(2));
            entidade.setDtinicio(stmt.getTimestamp(3));
            entidade.setDtfim(stmt.getTimestamp(4));
            entidade.setAr_max_vezes(stmt.getShort(5));
            entidade.setAr_dias_prim_venc(stmt.getShort(6));
            entidade.setAr_inicio_venc(stmt.getTimestamp(7));
            entidade.setAr_fim_venc(stmt.getTimestamp(8));
            entidade.setAr_valor_maximo(stmt.getBigDecimal(9));
            entidade.setAr_valor_minimo(stmt.getBigDecimal(10));
            entidade.setDt_limite_arrasto(stmt.getTimestamp(11));
            entidade.setInstrucoes(stmt.getString(12));
            entidade.setQuery_alunos(stmt.getString(13));
            entidade.setPermite_boleto_pago_parc(stmt.getString(14));
            entidade.setCob_mensalidade(stmt.getString(15));
            entidade.setCob_servico(stmt.getString(16));
            entidade.setCob_acordo(stmt.getString(17));
            entidade.setCob_cheque(stmt.getString(18));
            entidade.setCob_outros(stmt.getString(19));

        } catch (java.sql.SQLException e) {
            // Same SQLException handling as the other execute methods.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Post-delete counterpart of executePrD, with the same 19 bindings. Only parameter 1 is
     * registered for output, so the entity is not changed and just the procedure's error string is
     * returned.
     */
    @Override
    protected String executePoD(Ly_opcoes_arrasto entidade) {
        if (!existeEP("a_APoD_LY_OPCOES_ARRASTO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPCOES_ARRASTO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // The bindings are the same as in executePrD, so both delete procedures receive the
            // same column values.
            stmt.setBigDecimal(2, entidade.getOpcao_arrasto() != null ? new java.math.BigDecimal(entidade.getOpcao_arrasto()) : null);
            stmt.setTimestamp(3, entidade.getDtinicio() != null ? new java.sql.Timestamp(entidade.getDtinicio().getTime()) : null);
            stmt.setTimestamp(4, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
            stmt.setBigDecimal(5, entidade.getAr_max_vezes() != null ? new java.math.BigDecimal(entidade.getAr_max_vezes()) : null);
            stmt.setBigDecimal(6, entidade.getAr_dias_prim_venc() != null ? new java.math.BigDecimal(entidade.getAr_dias_prim_venc()) : null);
            stmt.setTimestamp(7, entidade.getAr_inicio_venc() != null ? new java.sql.Timestamp(entidade.getAr_inicio_venc().getTime()) : null);
            stmt.setTimestamp(8, entidade.getAr_fim_venc() != null ? new java.sql.Timestamp(entidade.getAr_fim_venc().getTime()) : null);
            stmt.setBigDecimal(9, entidade.getAr_valor_maximo());
            stmt.setBigDecimal(10, entidade.getAr_valor_minimo());
            stmt.setTimestamp(11, entidade.getDt_limite_arrasto() != null ? new java.sql.Timestamp(entidade.getDt_limite_arrasto().getTime()) : null);
            stmt.setString(12, entidade.getInstrucoes());
            stmt.setString(13, entidade.getQuery_alunos());
            stmt.setString(14, entidade.getPermite_boleto_pago_parc());
            stmt.setString(15, entidade.getCob_mensalidade());
            stmt.setString(16, entidade.getCob_servico());
            stmt.setString(17, entidade.getCob_acordo());
            stmt.setString(18, entidade.getCob_cheque());
            stmt.setString(19, entidade.getCob_outros());

            // Only the error slot is an output; the 18 column parameters stay as inputs.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);

        } catch (java.sql.SQLException e) {
            // Same SQLException handling as the other execute methods: each failure becomes a
            // TechneApplicationException carrying the driver message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returns null from the existence check above, or the procedure's error text, which itself
        // may be null.
        return erro;
    }

}
