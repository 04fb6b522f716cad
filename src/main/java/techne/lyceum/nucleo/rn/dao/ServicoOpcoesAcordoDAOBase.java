/*
 * Checks and stores rows of LY_OPCOES_ACORDO by overriding ServicoDAO hooks that each receive an
 * old entity, a new entity and an OperacaoDAO value. validarCampos runs required-field and size
 * checks. validarPrimaryKey confirms the key exists for removal and alteration. validarForeignKey
 * looks up five parent tables on insertion and alteration, and validarReferencias looks up three
 * child tables before removal. Each failed check throws LyceumException with text from
 * getErrorMessage, which prefers a MensagemLyceum entry and otherwise uses built-in Portuguese
 * text. Six execute methods call a matching stored procedure when existeEP finds it, passing the
 * 38 columns by position in getDefinicaoColunas order, and three of them copy output values back
 * into an entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo;

/**
 * Classe base ServicoOpcoesAcordoDAOBase<br>
 * (Representação das regras de negócio da classe Ly_opcoes_acordo).
 */
public abstract class ServicoOpcoesAcordoDAOBase extends ServicoDAO<Ly_opcoes_acordo> {

    /**
     * Returns the physical table name as a literal. The stored procedure names in the six execute
     * methods and every error-message key embed the same name as literal text, and nothing in this
     * class derives them from this method. A rename therefore has to be carried into those strings
     * by hand.
     */
    public String getTabela() {
        return "LY_OPCOES_ACORDO";
    }

    /**
     * Builds a new list on every call, so a caller may modify the result without affecting later
     * calls. Each entry is a DataMap with three keys: nomeColuna, the SQL column name; tipoColuna,
     * either a domain name such as T_SIMNAO or a plain SQL type such as numeric or varchar; and
     * tamanhoColuna, an integer size. The 38 entries follow the same order as procedure parameters
     * 2 to 39 in the execute methods, so a column added here must be added at the matching
     * position there.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // The key column. Its size of 10 matches the 10-character limit that validarTamanhoCampos
        // applies to the string form of opcao_acordo. validarNull requires it only when its
        // validaIdentity flag is true, and validarCampos passes true for removal and alteration
        // but false for insertion.
        DataMap opcao_acordo = new DataMap();
        opcao_acordo.put("nomeColuna", "OPCAO_ACORDO");
        opcao_acordo.put("tipoColuna", "T_NUMERO");
        opcao_acordo.put("tamanhoColuna", 10);
        listaColunas.add(opcao_acordo);

        // Year column, size 4. validarTamanhoCampos rejects an ano whose string form exceeds four
        // characters, for example 12345. ano and periodo together form the lookup key into
        // LY_PERIODO_LETIVO in validarForeignKeyFkLyOpcoesAcordoLyPerio.
        DataMap ano = new DataMap();
        ano.put("nomeColuna", "ANO");
        ano.put("tipoColuna", "T_ANO");
        ano.put("tamanhoColuna", 4);
        listaColunas.add(ano);

        // Unlike most entries, the type here is the raw SQL name numeric rather than a T_ domain
        // name, and carteira below does the same with varchar. The size of 2 matches the
        // two-character limit on the string form of periodo, so 99 passes and 100 fails.
        DataMap periodo = new DataMap();
        periodo.put("nomeColuna", "PERIODO");
        periodo.put("tipoColuna", "numeric");
        periodo.put("tamanhoColuna", 2);
        listaColunas.add(periodo);

        // Date columns carry size 23, but validarTamanhoCampos has no check for dtinicio, dtfim,
        // ac_inicio_vencimento or ac_fim_vencimento. Only validarNull looks at dates, and only at
        // dtinicio and dtfim.
        DataMap dtinicio = new DataMap();
        dtinicio.put("nomeColuna", "DTINICIO");
        dtinicio.put("tipoColuna", "T_DATA");
        dtinicio.put("tamanhoColuna", 23);
        listaColunas.add(dtinicio);

        // dtfim is required like dtinicio. Neither date is compared with the other, or with the
        // two ac_ vencimento dates, anywhere in this class.
        DataMap dtfim = new DataMap();
        dtfim.put("nomeColuna", "DTFIM");
        dtfim.put("tipoColuna", "T_DATA");
        dtfim.put("tamanhoColuna", 23);
        listaColunas.add(dtfim);

        // grupo_encargo and grupo_desconto are optional codes of up to 20 characters. When set,
        // each must exist in its own parent table, which the two grupo foreign-key methods check
        // on insertion and on alterations that change the code.
        DataMap grupo_encargo = new DataMap();
        grupo_encargo.put("nomeColuna", "GRUPO_ENCARGO");
        grupo_encargo.put("tipoColuna", "T_CODIGO");
        grupo_encargo.put("tamanhoColuna", 20);
        listaColunas.add(grupo_encargo);

        DataMap grupo_desconto = new DataMap();
        grupo_desconto.put("nomeColuna", "GRUPO_DESCONTO");
        grupo_desconto.put("tipoColuna", "T_CODIGO");
        grupo_desconto.put("tamanhoColuna", 20);
        listaColunas.add(grupo_desconto);

        // All T_SIMNAO columns have size 1, and validarTamanhoCampos rejects any of them whose
        // string is longer than one character. Of these, gera_boleto, ac_nao_vencidas,
        // efetiva_acordo, ac_cheque_sem_fundo and ac_todas_cobrancas are also required by
        // validarNull. The others may be null.
        DataMap gera_boleto = new DataMap();
        gera_boleto.put("nomeColuna", "GERA_BOLETO");
        gera_boleto.put("tipoColuna", "T_SIMNAO");
        gera_boleto.put("tamanhoColuna", 1);
        listaColunas.add(gera_boleto);

        // banco is one of the five columns, with agencia, conta_banco, carteira and convenio, that
        // together must match a LY_CONTA_CONVENIO row when all five are set. Its size of 3 is
        // enforced on the string form, so -12 (three characters) passes while -123 (four) fails.
        DataMap banco = new DataMap();
        banco.put("nomeColuna", "BANCO");
        banco.put("tipoColuna", "T_NUMERO_PEQUENO");
        banco.put("tamanhoColuna", 3);
        listaColunas.add(banco);

        // agencia and conta_banco are text of up to 15 characters. Both take part in the
        // five-column LY_CONTA_CONVENIO match, so changing either one on alteration makes that
        // lookup run again.
        DataMap agencia = new DataMap();
        agencia.put("nomeColuna", "AGENCIA");
        agencia.put("tipoColuna", "T_ALFASMALL");
        agencia.put("tamanhoColuna", 15);
        listaColunas.add(agencia);

        DataMap conta_banco = new DataMap();
        conta_banco.put("nomeColuna", "CONTA_BANCO");
        conta_banco.put("tipoColuna", "T_ALFASMALL");
        conta_banco.put("tamanhoColuna", 15);
        listaColunas.add(conta_banco);

        // carteira is limited to 10 characters, shorter than agencia and conta_banco at 15 and
        // convenio at 20. It is the fourth part of the account match.
        DataMap carteira = new DataMap();
        carteira.put("nomeColuna", "CARTEIRA");
        carteira.put("tipoColuna", "varchar");
        carteira.put("tamanhoColuna", 10);
        listaColunas.add(carteira);

        // convenio, up to 20 characters, is another column of the account match. A null convenio
        // on its own is enough to skip the whole LY_CONTA_CONVENIO lookup.
        DataMap convenio = new DataMap();
        convenio.put("nomeColuna", "CONVENIO");
        convenio.put("tipoColuna", "T_CODIGO");
        convenio.put("tamanhoColuna", 20);
        listaColunas.add(convenio);

        // codigo_lanc is required by validarNull and limited to 20 characters. It must exist in
        // LY_COD_LANC on insertion and on any alteration that changes it.
        DataMap codigo_lanc = new DataMap();
        codigo_lanc.put("nomeColuna", "CODIGO_LANC");
        codigo_lanc.put("tipoColuna", "T_CODIGO");
        codigo_lanc.put("tamanhoColuna", 20);
        listaColunas.add(codigo_lanc);

        // ac_nao_vencidas is one of the five required flags, so validarNull rejects it when null
        // or empty before its one-character limit is tested.
        DataMap ac_nao_vencidas = new DataMap();
        ac_nao_vencidas.put("nomeColuna", "AC_NAO_VENCIDAS");
        ac_nao_vencidas.put("tipoColuna", "T_SIMNAO");
        ac_nao_vencidas.put("tamanhoColuna", 1);
        listaColunas.add(ac_nao_vencidas);

        // ac_dias_prim_venc is required and limited to three characters in its string form, so
        // whole values from -99 to 999 pass the size check.
        DataMap ac_dias_prim_venc = new DataMap();
        ac_dias_prim_venc.put("nomeColuna", "AC_DIAS_PRIM_VENC");
        ac_dias_prim_venc.put("tipoColuna", "T_NUMERO_PEQUENO");
        ac_dias_prim_venc.put("tamanhoColuna", 3);
        listaColunas.add(ac_dias_prim_venc);

        // ac_inicio_vencimento and ac_fim_vencimento are optional dates. They are bound and read
        // back by the procedure calls but are not validated here.
        DataMap ac_inicio_vencimento = new DataMap();
        ac_inicio_vencimento.put("nomeColuna", "AC_INICIO_VENCIMENTO");
        ac_inicio_vencimento.put("tipoColuna", "T_DATA");
        ac_inicio_vencimento.put("tamanhoColuna", 23);
        listaColunas.add(ac_inicio_vencimento);

        DataMap ac_fim_vencimento = new DataMap();
        ac_fim_vencimento.put("nomeColuna", "AC_FIM_VENCIMENTO");
        ac_fim_vencimento.put("tipoColuna", "T_DATA");
        ac_fim_vencimento.put("tamanhoColuna", 23);
        listaColunas.add(ac_fim_vencimento);

        // Decimal sizes are checked as precision after rounding. ac_valor_maximo, ac_valor_minimo
        // and ac_valor_minimo_parcela are rounded to two places and valor_enc to six, with
        // trailing zeros removed before the digits are counted.
        DataMap ac_valor_maximo = new DataMap();
        ac_valor_maximo.put("nomeColuna", "AC_VALOR_MAXIMO");
        ac_valor_maximo.put("tipoColuna", "T_DECIMAL_MEDIO");
        ac_valor_maximo.put("tamanhoColuna", 10);
        listaColunas.add(ac_valor_maximo);

        DataMap ac_valor_minimo = new DataMap();
        ac_valor_minimo.put("nomeColuna", "AC_VALOR_MINIMO");
        ac_valor_minimo.put("tipoColuna", "T_DECIMAL_MEDIO");
        ac_valor_minimo.put("tamanhoColuna", 10);
        listaColunas.add(ac_valor_minimo);

        // instrucoes and query_alunos share the T_ALFAEXTRALARGE type and the 2000-character limit
        // enforced by validarTamanhoCampos. Both are optional.
        DataMap instrucoes = new DataMap();
        instrucoes.put("nomeColuna", "INSTRUCOES");
        instrucoes.put("tipoColuna", "T_ALFAEXTRALARGE");
        instrucoes.put("tamanhoColuna", 2000);
        listaColunas.add(instrucoes);

        DataMap efetiva_acordo = new DataMap();
        efetiva_acordo.put("nomeColuna", "EFETIVA_ACORDO");
        efetiva_acordo.put("tipoColuna", "T_SIMNAO");
        efetiva_acordo.put("tamanhoColuna", 1);
        listaColunas.add(efetiva_acordo);

        DataMap ac_cheque_sem_fundo = new DataMap();
        ac_cheque_sem_fundo.put("nomeColuna", "AC_CHEQUE_SEM_FUNDO");
        ac_cheque_sem_fundo.put("tipoColuna", "T_SIMNAO");
        ac_cheque_sem_fundo.put("tamanhoColuna", 1);
        listaColunas.add(ac_cheque_sem_fundo);

        DataMap query_alunos = new DataMap();
        query_alunos.put("nomeColuna", "QUERY_ALUNOS");
        query_alunos.put("tipoColuna", "T_ALFAEXTRALARGE");
        query_alunos.put("tamanhoColuna", 2000);
        listaColunas.add(query_alunos);

        DataMap ac_todas_cobrancas = new DataMap();
        ac_todas_cobrancas.put("nomeColuna", "AC_TODAS_COBRANCAS");
        ac_todas_cobrancas.put("tipoColuna", "T_SIMNAO");
        ac_todas_cobrancas.put("tamanhoColuna", 1);
        listaColunas.add(ac_todas_cobrancas);

        // From emite_sem_aceite through parc_iguais, the flag columns are optional and are checked
        // only for their one-character length.
        DataMap emite_sem_aceite = new DataMap();
        emite_sem_aceite.put("nomeColuna", "EMITE_SEM_ACEITE");
        emite_sem_aceite.put("tipoColuna", "T_SIMNAO");
        emite_sem_aceite.put("tamanhoColuna", 1);
        listaColunas.add(emite_sem_aceite);

        DataMap bloqueia_matricula = new DataMap();
        bloqueia_matricula.put("nomeColuna", "BLOQUEIA_MATRICULA");
        bloqueia_matricula.put("tipoColuna", "T_SIMNAO");
        bloqueia_matricula.put("tamanhoColuna", 1);
        listaColunas.add(bloqueia_matricula);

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

        DataMap enc_prog = new DataMap();
        enc_prog.put("nomeColuna", "ENC_PROG");
        enc_prog.put("tipoColuna", "T_SIMNAO");
        enc_prog.put("tamanhoColuna", 1);
        listaColunas.add(enc_prog);

        DataMap parc_iguais = new DataMap();
        parc_iguais.put("nomeColuna", "PARC_IGUAIS");
        parc_iguais.put("tipoColuna", "T_SIMNAO");
        parc_iguais.put("tamanhoColuna", 1);
        listaColunas.add(parc_iguais);

        // tipo_calculo is the only T_TIPO_TAXA column. Its only check is the 15-character length
        // limit.
        DataMap tipo_calculo = new DataMap();
        tipo_calculo.put("nomeColuna", "TIPO_CALCULO");
        tipo_calculo.put("tipoColuna", "T_TIPO_TAXA");
        tipo_calculo.put("tamanhoColuna", 15);
        listaColunas.add(tipo_calculo);

        // valor_enc has size 14 and a domain name ending in PRECISO6. validarTamanhoCampos rounds
        // it to six decimal places before comparing its precision with 14.
        DataMap valor_enc = new DataMap();
        valor_enc.put("nomeColuna", "VALOR_ENC");
        valor_enc.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");
        valor_enc.put("tamanhoColuna", 14);
        listaColunas.add(valor_enc);

        // usa_pre_acordo is an optional one-character flag, bound at position 38 in the
        // single-entity procedure calls.
        DataMap usa_pre_acordo = new DataMap();
        usa_pre_acordo.put("nomeColuna", "USA_PRE_ACORDO");
        usa_pre_acordo.put("tipoColuna", "T_SIMNAO");
        usa_pre_acordo.put("tamanhoColuna", 1);
        listaColunas.add(usa_pre_acordo);

        // The last column, bound at position 39 in the single-entity procedure calls and at 77 as
        // the new value in the two-entity calls.
        DataMap ac_valor_minimo_parcela = new DataMap();
        ac_valor_minimo_parcela.put("nomeColuna", "AC_VALOR_MINIMO_PARCELA");
        ac_valor_minimo_parcela.put("tipoColuna", "T_DECIMAL_MEDIO");
        ac_valor_minimo_parcela.put("tamanhoColuna", 10);
        listaColunas.add(ac_valor_minimo_parcela);

        // The list holds 38 entries. The procedure calls rely on that count, with 39 placeholders
        // for single-entity calls and 77 for the two-entity calls.
        return listaColunas;
    }

    /**
     * Maps a message key to display text through one long if-else chain on exact string equality.
     * For each known key it asks MensagemLyceum for the key: a result different from the key
     * itself is returned, while a result equal to the key makes the branch return its built-in
     * Portuguese text. A key matching no branch is returned unchanged, so a caller that builds an
     * unknown key sees the key as its message. A null key throws NullPointerException at the first
     * chave.equals call.
     */
    public String getErrorMessage(String chave) {
        /*
         * Código para CAMPOS___________________________________________________ NÃO INFORMADO
         */
        if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.campo.opcao_acordo.nao.informado")) {
            // MensagemLyceum.get is called twice on a hit, once to compare with the key and once
            // to return the text. Every branch repeats this same two-step test, so a new key needs
            // its own else-if with the same shape, placed before the final else.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Fallback text, used when the MensagemLyceum lookup gives back the key itself.
                // validarNull raises this key only when its validaIdentity flag is true.
                return "Campo opcao_acordo não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.opcao_acordo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Reached from the 10-character check on the string form of opcao_acordo in
                // validarTamanhoCampos.
                return "Tamanho do campo opcao_acordo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.campo.ano.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Raised by validarNull whenever ano is null or empty, whatever the operation.
                return "Campo ano não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.ano.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ano não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.campo.periodo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Raised when periodo is absent. periodo is checked after ano, so an entity
                // lacking both gets the ano message first.
                return "Campo periodo não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.periodo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Raised when the string form of periodo has more than two characters.
                return "Tamanho do campo periodo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.campo.dtinicio.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // dtinicio is the first date that validarNull requires; its message comes before
                // any dtfim message for an entity lacking both.
                return "Campo dtinicio não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.campo.dtfim.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo dtfim não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.grupo_encargo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Raised when grupo_encargo is longer than 20 characters. This is separate from
                // the parent-table lookup, which has its own insertion and alteration keys further
                // down.
                return "Tamanho do campo grupo_encargo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.grupo_desconto.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo grupo_desconto não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.campo.gera_boleto.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // gera_boleto has both an absent-value key and a size key. validarCampos calls
                // validarNull before validarTamanhoCampos, so presence is reported before length.
                return "Campo gera_boleto não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.gera_boleto.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo gera_boleto não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.banco.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Size keys for banco and the other account columns are raised by
                // validarTamanhoCampos. The LY_CONTA_CONVENIO lookup is in
                // validarForeignKeyFkLyOpcoesAcordoLyConv and uses its own keys further down.
                return "Tamanho do campo banco não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.agencia.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo agencia não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.conta_banco.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo conta_banco não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.carteira.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo carteira não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.convenio.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo convenio não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.campo.codigo_lanc.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Raised when codigo_lanc is absent. It is the only text code among the required
                // fields.
                return "Campo codigo_lanc não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.codigo_lanc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo codigo_lanc não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.campo.ac_nao_vencidas.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo ac_nao_vencidas não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.ac_nao_vencidas.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ac_nao_vencidas não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.campo.ac_dias_prim_venc.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Raised when ac_dias_prim_venc is absent; its size key follows and covers values
                // longer than three characters.
                return "Campo ac_dias_prim_venc não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.ac_dias_prim_venc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ac_dias_prim_venc não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.ac_valor_maximo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // For ac_valor_maximo the size key is raised when the value, rounded to two places
                // with trailing zeros removed, has more than 10 significant digits.
                return "Tamanho do campo ac_valor_maximo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.precisao.campo.ac_valor_maximo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Precisão do campo ac_valor_maximo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.ac_valor_minimo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Same rule as ac_valor_maximo: two-place rounding, then more than 10 significant
                // digits.
                return "Tamanho do campo ac_valor_minimo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.precisao.campo.ac_valor_minimo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Precisão do campo ac_valor_minimo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.instrucoes.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Raised when instrucoes exceeds 2000 characters.
                return "Tamanho do campo instrucoes não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.campo.efetiva_acordo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo efetiva_acordo não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.efetiva_acordo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo efetiva_acordo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.campo.ac_cheque_sem_fundo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo ac_cheque_sem_fundo não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.ac_cheque_sem_fundo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ac_cheque_sem_fundo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.query_alunos.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Raised when query_alunos exceeds 2000 characters, the same limit as instrucoes.
                return "Tamanho do campo query_alunos não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.campo.ac_todas_cobrancas.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Campo ac_todas_cobrancas não informado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.ac_todas_cobrancas.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo ac_todas_cobrancas não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.emite_sem_aceite.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo emite_sem_aceite não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.bloqueia_matricula.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo bloqueia_matricula não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.cob_mensalidade.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo cob_mensalidade não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.cob_servico.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo cob_servico não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.cob_acordo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo cob_acordo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.cob_cheque.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo cob_cheque não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.cob_outros.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo cob_outros não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.enc_prog.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo enc_prog não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.parc_iguais.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo parc_iguais não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.tipo_calculo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo tipo_calculo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.valor_enc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // For valor_enc the size key is raised when the value, rounded to six places with
                // trailing zeros removed, has more than 14 significant digits.
                return "Tamanho do campo valor_enc não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.precisao.campo.valor_enc.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Precisão do campo valor_enc não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.usa_pre_acordo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Tamanho do campo usa_pre_acordo não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.ac_valor_minimo_parcela.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Size key for the last decimal column, using the same two-place rounding and
                // 10-digit limit as the other money columns.
                return "Tamanho do campo ac_valor_minimo_parcela não permitido.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.precisao.campo.ac_valor_minimo_parcela.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Precisão do campo ac_valor_minimo_parcela não permitido.";
            }
            /*
         * Código para VALIDAÇÕES_______________________________________________ não cadastrado
             */
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.opcoesacordo.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Raised by validarPrimaryKey when removal has a null key, or when removal or
                // alteration targets a key that getRepositorio().existePK does not find.
                return "OpcoesAcordo não cadastrado.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.opcoesacordo.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "OpcoesAcordo já cadastrado.";
            }
            /*
         * Código para FOREIGN KEYS_____________________________________________ não existe contaconvenio associado a opcoesacordo
             */
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.insercao.nao.permitida.nao.existe.contaconvenio.associado.a.opcoesacordo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // The foreign-key methods build this key at run time from
                // operacao.toString().toLowerCase(), so it matches only when that call yields
                // insercao. The alteracao twin below is matched the same way. Any other text
                // leaves getErrorMessage returning the built key as the message.
                return "Inserção não permitida: não existe ContaConvenio associado a OpcoesAcordo.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.alteracao.nao.permitida.nao.existe.contaconvenio.associado.a.opcoesacordo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Same text for alteration. The key is built with the same suffix and differs only
                // in the operation word.
                return "Alteração não permitida: não existe ContaConvenio associado a OpcoesAcordo.";
            }
            /*
         * Código para FOREIGN KEYS_____________________________________________ não existe grupodescontos associado a opcoesacordo
             */
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.insercao.nao.permitida.nao.existe.grupodescontos.associado.a.opcoesacordo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Used when a non-null grupo_desconto is not found in LY_GRUPO_DESCONTOS during
                // insertion.
                return "Inserção não permitida: não existe GrupoDescontos associado a OpcoesAcordo.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.alteracao.nao.permitida.nao.existe.grupodescontos.associado.a.opcoesacordo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe GrupoDescontos associado a OpcoesAcordo.";
            }
            /*
         * Código para FOREIGN KEYS_____________________________________________ não existe grupoencargos associado a opcoesacordo
             */
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.insercao.nao.permitida.nao.existe.grupoencargos.associado.a.opcoesacordo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Used when a non-null grupo_encargo is not found in LY_GRUPO_ENCARGOS during
                // insertion.
                return "Inserção não permitida: não existe GrupoEncargos associado a OpcoesAcordo.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.alteracao.nao.permitida.nao.existe.grupoencargos.associado.a.opcoesacordo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe GrupoEncargos associado a OpcoesAcordo.";
            }
            /*
         * Código para FOREIGN KEYS_____________________________________________ não existe periodoletivo associado a opcoesacordo
             */
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.opcoesacordo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Used when the ano and periodo pair of the new entity matches no
                // LY_PERIODO_LETIVO row.
                return "Inserção não permitida: não existe PeriodoLetivo associado a OpcoesAcordo.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.opcoesacordo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe PeriodoLetivo associado a OpcoesAcordo.";
            }
            /*
         * Código para FOREIGN KEYS_____________________________________________ não existe codlanc associado a opcoesacordo
             */
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.insercao.nao.permitida.nao.existe.codlanc.associado.a.opcoesacordo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Used when codigo_lanc matches no LY_COD_LANC row.
                return "Inserção não permitida: não existe CodLanc associado a OpcoesAcordo.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.alteracao.nao.permitida.nao.existe.codlanc.associado.a.opcoesacordo")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: não existe CodLanc associado a OpcoesAcordo.";
            }
            /*
         * Código para REFERÊNCIAS_______________________________________________ existe opcoesacordo associado a opcoesacordoalu
             */
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.remocao.nao.permitida.existe.opcoesacordo.associado.a.opcoesacordoalu")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Reference keys use remocao as the operation word, because
                // validarReferenceFkLyOpcaoAcordoOpc and its two siblings run their queries only
                // for REMOCAO.
                return "Remoção não permitida: existe OpcoesAcordo associado a OpcoesAcordoAlu.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.alteracao.nao.permitida.existe.opcoesacordo.associado.a.opcoesacordoalu")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe OpcoesAcordo associado a OpcoesAcordoAlu.";
            }
            /*
         * Código para REFERÊNCIAS_______________________________________________ existe opcoesacordo associado a acordoplanopadrao
             */
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.remocao.nao.permitida.existe.opcoesacordo.associado.a.acordoplanopadrao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Raised when LY_ACORDO_PLANO_PADRAO still holds a row with the option's key at
                // removal.
                return "Remoção não permitida: existe OpcoesAcordo associado a AcordoPlanoPadrao.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.alteracao.nao.permitida.existe.opcoesacordo.associado.a.acordoplanopadrao")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe OpcoesAcordo associado a AcordoPlanoPadrao.";
            }
            /*
         * Código para REFERÊNCIAS_______________________________________________ existe opcoesacordo associado a opcoesacordounid
             */
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.remocao.nao.permitida.existe.opcoesacordo.associado.a.opcoesacordounid")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                // Raised when LY_OPCOES_ACORDO_UNID still holds a row with the option's key at
                // removal.
                return "Remoção não permitida: existe OpcoesAcordo associado a OpcoesAcordoUnid.";
            }
        } else if (chave.equals("lyceum.ly_opcoes_acordo.cadastro.alteracao.nao.permitida.existe.opcoesacordo.associado.a.opcoesacordounid")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return "Alteração não permitida: existe OpcoesAcordo associado a OpcoesAcordoUnid.";
            }
        } else {
            // Unknown keys, including misspelled or newly built ones, come back as they are
            // instead of raising an error.
            return chave;
        }
    }

    /**
     * Throws LyceumException for the first required field that Validacoes.ehNullOuVazio reports as
     * null or empty, checking in the order written, so one call reports at most one field. The
     * required fields are opcao_acordo (only when validaIdentity is true), ano, periodo, dtinicio,
     * dtfim, gera_boleto, codigo_lanc, ac_nao_vencidas, ac_dias_prim_venc, efetiva_acordo,
     * ac_cheque_sem_fundo and ac_todas_cobrancas. A null entidade throws NullPointerException on
     * the first getter.
     */
    protected void validarNull(Ly_opcoes_acordo entidade, boolean validaIdentity) {
        // The emptiness test is evaluated before validaIdentity. With validaIdentity false the key
        // is never required, and validarCampos passes false only for insertion.
        if (Validacoes.ehNullOuVazio(entidade.getOpcao_acordo()) && validaIdentity) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.campo.opcao_acordo.nao.informado"));
        }

        // ano is required for every operation; it is also half of the LY_PERIODO_LETIVO lookup
        // key.
        if (Validacoes.ehNullOuVazio(entidade.getAno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.campo.ano.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getPeriodo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.campo.periodo.nao.informado"));
        }

        // Only the presence of the two dates is checked. No rule here compares dtinicio with
        // dtfim.
        if (Validacoes.ehNullOuVazio(entidade.getDtinicio())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.campo.dtinicio.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getDtfim())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.campo.dtfim.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getGera_boleto())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.campo.gera_boleto.nao.informado"));
        }

        // Among the foreign-key columns, codigo_lanc, ano and periodo are required. The group
        // codes and the five account columns may be null, and their foreign-key checks then return
        // early.
        if (Validacoes.ehNullOuVazio(entidade.getCodigo_lanc())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.campo.codigo_lanc.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getAc_nao_vencidas())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.campo.ac_nao_vencidas.nao.informado"));
        }

        // ac_dias_prim_venc is the one required whole-number column besides the key, ano and
        // periodo.
        if (Validacoes.ehNullOuVazio(entidade.getAc_dias_prim_venc())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.campo.ac_dias_prim_venc.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getEfetiva_acordo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.campo.efetiva_acordo.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getAc_cheque_sem_fundo())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.campo.ac_cheque_sem_fundo.nao.informado"));
        }

        // Last required field. An entity that gets past this point has all twelve required values
        // present, or eleven when validaIdentity is false.
        if (Validacoes.ehNullOuVazio(entidade.getAc_todas_cobrancas())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.campo.ac_todas_cobrancas.nao.informado"));
        }
    }

    /**
     * Throws LyceumException for the first column, in column order, whose value is too large. Null
     * values are skipped throughout, leaving presence to validarNull. Whole numbers are measured
     * by the length of their toString form, which counts a minus sign. Text is measured by
     * String.length, and decimals by BigDecimal precision after rounding. Date columns are not
     * checked.
     */
    protected void validarTamanhoCampos(Ly_opcoes_acordo entidade) {
        // A key of 12345678901 has 11 characters in its string form and fails, while 1234567890
        // has 10 and passes.
        if (entidade.getOpcao_acordo() != null && entidade.getOpcao_acordo().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.opcao_acordo.nao.permitido"));
        }

        // Year limit of four characters: 9999 passes and 10000 fails.
        if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.ano.nao.permitido"));
        }

        // periodo limit of two characters: 99 passes, while 100 fails, and so does -10 because of
        // its minus sign.
        if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.periodo.nao.permitido"));
        }

        // Text limits compare String.length, the count of UTF-16 code units, with the column size.
        // No trimming is done, so trailing spaces count toward the 20.
        if (entidade.getGrupo_encargo() != null && entidade.getGrupo_encargo().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.grupo_encargo.nao.permitido"));
        }

        if (entidade.getGrupo_desconto() != null && entidade.getGrupo_desconto().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.grupo_desconto.nao.permitido"));
        }

        // For one-character flag columns any string longer than 1 fails. The empty string passes
        // this particular check.
        if (entidade.getGera_boleto() != null && entidade.getGera_boleto().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.gera_boleto.nao.permitido"));
        }

        // For banco, 999 passes with three characters and 1000 fails with four.
        if (entidade.getBanco() != null && entidade.getBanco().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.banco.nao.permitido"));
        }

        if (entidade.getAgencia() != null && entidade.getAgencia().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.agencia.nao.permitido"));
        }

        if (entidade.getConta_banco() != null && entidade.getConta_banco().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.conta_banco.nao.permitido"));
        }

        // carteira allows 10 characters, the shortest limit among the non-flag text columns.
        if (entidade.getCarteira() != null && entidade.getCarteira().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.carteira.nao.permitido"));
        }

        if (entidade.getConvenio() != null && entidade.getConvenio().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.convenio.nao.permitido"));
        }

        if (entidade.getCodigo_lanc() != null && entidade.getCodigo_lanc().length() > 20) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.codigo_lanc.nao.permitido"));
        }

        if (entidade.getAc_nao_vencidas() != null && entidade.getAc_nao_vencidas().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.ac_nao_vencidas.nao.permitido"));
        }

        // Same string-length rule with a limit of 3: 999 passes, 1000 fails, and -100 fails
        // because the minus sign makes four characters.
        if (entidade.getAc_dias_prim_venc() != null && entidade.getAc_dias_prim_venc().toString().length() > 3) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.ac_dias_prim_venc.nao.permitido"));
        }

        // The variable number is reused for each decimal column in turn. Rounding to two places
        // with HALF_UP comes first, then stripTrailingZeros, and only then is precision counted.
        // Example: 12345678.905 rounds to 12345678.91, precision 10, and passes. 1234567890.1
        // becomes 1234567890.10 and then 1234567890.1, precision 11, and fails.
        BigDecimal number = entidade.getAc_valor_maximo();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            // precision counts every significant digit on both sides of the point after trailing
            // zeros are removed, so 12.50 is measured as 12.5, with precision 3.
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.ac_valor_maximo.nao.permitido"));
            }
        }

        // Same rounding and 10-digit rule for ac_valor_minimo, reported under its own key.
        number = entidade.getAc_valor_minimo();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.ac_valor_minimo.nao.permitido"));
            }
        }

        // instrucoes may hold up to 2000 characters; a 2001-character string fails.
        if (entidade.getInstrucoes() != null && entidade.getInstrucoes().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.instrucoes.nao.permitido"));
        }

        if (entidade.getEfetiva_acordo() != null && entidade.getEfetiva_acordo().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.efetiva_acordo.nao.permitido"));
        }

        if (entidade.getAc_cheque_sem_fundo() != null && entidade.getAc_cheque_sem_fundo().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.ac_cheque_sem_fundo.nao.permitido"));
        }

        if (entidade.getQuery_alunos() != null && entidade.getQuery_alunos().length() > 2000) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.query_alunos.nao.permitido"));
        }

        if (entidade.getAc_todas_cobrancas() != null && entidade.getAc_todas_cobrancas().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.ac_todas_cobrancas.nao.permitido"));
        }

        if (entidade.getEmite_sem_aceite() != null && entidade.getEmite_sem_aceite().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.emite_sem_aceite.nao.permitido"));
        }

        if (entidade.getBloqueia_matricula() != null && entidade.getBloqueia_matricula().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.bloqueia_matricula.nao.permitido"));
        }

        if (entidade.getCob_mensalidade() != null && entidade.getCob_mensalidade().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.cob_mensalidade.nao.permitido"));
        }

        if (entidade.getCob_servico() != null && entidade.getCob_servico().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.cob_servico.nao.permitido"));
        }

        if (entidade.getCob_acordo() != null && entidade.getCob_acordo().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.cob_acordo.nao.permitido"));
        }

        if (entidade.getCob_cheque() != null && entidade.getCob_cheque().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.cob_cheque.nao.permitido"));
        }

        if (entidade.getCob_outros() != null && entidade.getCob_outros().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.cob_outros.nao.permitido"));
        }

        if (entidade.getEnc_prog() != null && entidade.getEnc_prog().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.enc_prog.nao.permitido"));
        }

        if (entidade.getParc_iguais() != null && entidade.getParc_iguais().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.parc_iguais.nao.permitido"));
        }

        // tipo_calculo allows up to 15 characters.
        if (entidade.getTipo_calculo() != null && entidade.getTipo_calculo().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.tipo_calculo.nao.permitido"));
        }

        // valor_enc is rounded to six places instead of two and allowed 14 digits. Example:
        // 12345678.1234567 rounds to 12345678.123457, precision 14, and passes. 123456789.123456
        // has precision 15 and fails.
        number = entidade.getValor_enc();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 14) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.valor_enc.nao.permitido"));
            }
        }

        if (entidade.getUsa_pre_acordo() != null && entidade.getUsa_pre_acordo().length() > 1) {
            throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.usa_pre_acordo.nao.permitido"));
        }

        // Last check, with the same two-place rounding and 10-digit limit as the other money
        // columns.
        number = entidade.getAc_valor_minimo_parcela();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.tamanho.campo.ac_valor_minimo_parcela.nao.permitido"));
            }
        }

    }

    /**
     * Routes each operation to validarNull followed by validarTamanhoCampos. Insertion checks only
     * the new entity and does not require opcao_acordo. Removal checks only the old entity and
     * requires the key. Alteration checks the new entity and then the old one, both requiring the
     * key, so a bad value in the new entity is reported before any in the old. Any other
     * OperacaoDAO value does nothing. The entity being checked must be non-null.
     */
    @Override
    protected void validarCampos(Ly_opcoes_acordo entidadeVelha, Ly_opcoes_acordo entidadeNova, OperacaoDAO operacao) {
        // Presence runs before size for each entity, so an absent required field is reported ahead
        // of a size error on any column.
        if (operacao == OperacaoDAO.INSERCAO) {
            // Validar NULL
            validarNull(entidadeNova, false);
            // Validar Tamanho
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // Validar NULL
            validarNull(entidadeVelha, true);
            // Validar Tamanho
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Validar NULL
            validarNull(entidadeNova, true);
            // Validar Tamanho
            validarTamanhoCampos(entidadeNova);
            // Validar NULL
            validarNull(entidadeVelha, true);
            // Validar Tamanho
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * For removal, the old entity's key must be non-null and found by getRepositorio().existePK,
     * otherwise the nao.cadastrado message is thrown. For alteration, only a non-null new key is
     * looked up, so a null new key passes here. Insertion is not checked by this method.
     */
    @Override
    protected void validarPrimaryKey(Ly_opcoes_acordo entidadeVelha, Ly_opcoes_acordo entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // The null test short-circuits, so a null key throws without querying the repository.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_acordo.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.opcoesacordo.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Only the new entity's key is looked up in this branch; the old entity's key is not
            // queried.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_acordo.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro.opcoesacordo.nao.cadastrado"));
            }
        }
    }

    /**
     * For insertion and alteration, requires a LY_CONTA_CONVENIO row whose five columns equal the
     * new entity's agencia, carteira, convenio, banco and conta_banco. The check is skipped when
     * any of the five is null, and on alteration when all five equal the old entity's values.
     * Removal is ignored. When no row is found, it throws LyceumException with a key built from
     * the operation name.
     */
    protected void validarForeignKeyFkLyOpcoesAcordoLyConv(Ly_opcoes_acordo entidadeVelha, Ly_opcoes_acordo entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // If even one of the five is null, nothing is queried. For example, a new entity with
            // banco set and convenio null passes without a lookup.
            if (entidadeNova.getAgencia() == null || entidadeNova.getCarteira() == null || entidadeNova.getConvenio() == null || entidadeNova.getBanco() == null || entidadeNova.getConta_banco() == null) {
                return;
            }
            // Each equals is called on the new value, so a null old field compares as different
            // and the query runs. A change in any one of the five columns triggers the lookup.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAgencia().equals(entidadeVelha.getAgencia()) && entidadeNova.getCarteira().equals(entidadeVelha.getCarteira()) && entidadeNova.getConvenio().equals(entidadeVelha.getConvenio()) && entidadeNova.getBanco().equals(entidadeVelha.getBanco()) && entidadeNova.getConta_banco().equals(entidadeVelha.getConta_banco())) {
                return;
            }
            StringBuilder query = new StringBuilder();
            // SELECT DISTINCT 1 returns at most one row, and the result is used only as the
            // yes-or-no answer from existeRegistroSql. The five conditions are combined with AND,
            // so a row matching only some of them does not count.
            query.append(" SELECT DISTINCT 1 FROM LY_CONTA_CONVENIO");
            query.append(" WHERE ");
            query.append(" LY_CONTA_CONVENIO.AGENCIA = :agencia ");
            query.append(" AND ");
            query.append(" LY_CONTA_CONVENIO.CARTEIRA = :carteira ");
            query.append(" AND ");
            query.append(" LY_CONTA_CONVENIO.CONVENIO = :convenio ");
            query.append(" AND ");
            query.append(" LY_CONTA_CONVENIO.BANCO = :banco ");
            query.append(" AND ");
            query.append(" LY_CONTA_CONVENIO.CONTA_BANCO = :conta_banco ");

            // Map keys equal the :names in the query without the colon, so renaming one side needs
            // the same change on the other.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("agencia", entidadeNova.getAgencia());
            params.put("carteira", entidadeNova.getCarteira());
            params.put("convenio", entidadeNova.getConvenio());
            params.put("banco", entidadeNova.getBanco());
            params.put("conta_banco", entidadeNova.getConta_banco());
            // With operacao giving insercao, the key becomes
            // lyceum.ly_opcoes_acordo.cadastro.insercao.nao.permitida.nao.existe.contaconvenio.associado.a.opcoesacordo,
            // which matches a branch of getErrorMessage.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.contaconvenio.associado.a.opcoesacordo"));
            }
        }
    }

    /**
     * Same pattern with a single column: a non-null grupo_desconto on insertion, or a changed one
     * on alteration, must exist in LY_GRUPO_DESCONTOS.
     */
    protected void validarForeignKeyFkLyOpcoesAcordoLyGrupoDesc(Ly_opcoes_acordo entidadeVelha, Ly_opcoes_acordo entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null grupo_desconto skips the lookup.
            if (entidadeNova.getGrupo_desconto() == null) {
                return;
            }
            // An unchanged code is not queried again on alteration, so a grupo_desconto row
            // deleted after this option was saved does not block edits to other columns.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getGrupo_desconto().equals(entidadeVelha.getGrupo_desconto())) {
                return;
            }
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_GRUPO_DESCONTOS");
            query.append(" WHERE ");
            query.append(" LY_GRUPO_DESCONTOS.GRUPO_DESCONTO = :grupo_desconto ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("grupo_desconto", entidadeNova.getGrupo_desconto());
            // The failure key ends in grupodescontos.associado.a.opcoesacordo, with insercao or
            // alteracao in the middle.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.grupodescontos.associado.a.opcoesacordo"));
            }
        }
    }

    /**
     * Same single-column pattern for grupo_encargo against LY_GRUPO_ENCARGOS.
     */
    protected void validarForeignKeyFkLyOpcoesAcordoLyGrupoEnc(Ly_opcoes_acordo entidadeVelha, Ly_opcoes_acordo entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getGrupo_encargo() == null) {
                return;
            }
            // Skips the lookup on alteration when grupo_encargo is unchanged.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getGrupo_encargo().equals(entidadeVelha.getGrupo_encargo())) {
                return;
            }
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_GRUPO_ENCARGOS");
            query.append(" WHERE ");
            query.append(" LY_GRUPO_ENCARGOS.GRUPO_ENCARGO = :grupo_encargo ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("grupo_encargo", entidadeNova.getGrupo_encargo());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.grupoencargos.associado.a.opcoesacordo"));
            }
        }
    }

    /**
     * Checks the ano and periodo pair of the new entity against LY_PERIODO_LETIVO; both columns
     * must match the same row.
     */
    protected void validarForeignKeyFkLyOpcoesAcordoLyPerio(Ly_opcoes_acordo entidadeVelha, Ly_opcoes_acordo entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // A null periodo or a null ano skips the check.
            if (entidadeNova.getPeriodo() == null || entidadeNova.getAno() == null) {
                return;
            }
            // On alteration, the lookup runs when either ano or periodo differs from the old
            // entity. For example, moving from periodo 1 to periodo 2 with the same ano queries
            // again.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()) && entidadeNova.getAno().equals(entidadeVelha.getAno())) {
                return;
            }
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO");
            query.append(" WHERE ");
            query.append(" LY_PERIODO_LETIVO.PERIODO = :periodo ");
            query.append(" AND ");
            query.append(" LY_PERIODO_LETIVO.ANO = :ano ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("periodo", entidadeNova.getPeriodo());
            params.put("ano", entidadeNova.getAno());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.periodoletivo.associado.a.opcoesacordo"));
            }
        }
    }

    /**
     * Same single-column pattern for codigo_lanc against LY_COD_LANC.
     */
    protected void validarForeignKeyFkLyOpcAcordoLyCodLanc(Ly_opcoes_acordo entidadeVelha, Ly_opcoes_acordo entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getCodigo_lanc() == null) {
                return;
            }
            // Skips the lookup on alteration when codigo_lanc is unchanged.
            if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCodigo_lanc().equals(entidadeVelha.getCodigo_lanc())) {
                return;
            }
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_COD_LANC");
            query.append(" WHERE ");
            query.append(" LY_COD_LANC.CODIGO_LANC = :codigo_lanc ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("codigo_lanc", entidadeNova.getCodigo_lanc());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.codlanc.associado.a.opcoesacordo"));
            }
        }
    }

    /**
     * Runs the five parent lookups in a fixed order: the LY_CONTA_CONVENIO match, grupo_desconto,
     * grupo_encargo, ano with periodo, then codigo_lanc. The first one that fails throws, so the
     * later lookups do not run. Each is a separate query through getRepositorio().
     */
    @Override
    protected void validarForeignKey(Ly_opcoes_acordo entidadeVelha, Ly_opcoes_acordo entidadeNova, OperacaoDAO operacao) {
        // Validar Foreign Key
        validarForeignKeyFkLyOpcoesAcordoLyConv(entidadeVelha, entidadeNova, operacao);
        // Validar Foreign Key
        validarForeignKeyFkLyOpcoesAcordoLyGrupoDesc(entidadeVelha, entidadeNova, operacao);
        // Validar Foreign Key
        validarForeignKeyFkLyOpcoesAcordoLyGrupoEnc(entidadeVelha, entidadeNova, operacao);
        // Validar Foreign Key
        validarForeignKeyFkLyOpcoesAcordoLyPerio(entidadeVelha, entidadeNova, operacao);
        // Validar Foreign Key
        validarForeignKeyFkLyOpcAcordoLyCodLanc(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * For removal only, refuses the deletion when any LY_OPCOES_ACORDO_ALU row still carries the
     * old entity's opcao_acordo. Unlike the foreign-key checks, finding a row is the failure case.
     * Other operations do nothing here.
     */
    protected void validarReferenceFkLyOpcaoAcordoOpc(Ly_opcoes_acordo entidadeVelha, Ly_opcoes_acordo entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_OPCOES_ACORDO_ALU");
            query.append(" WHERE ");
            query.append(" LY_OPCOES_ACORDO_ALU.OPCAO_ACORDO = :opcao_acordo ");

            Map<String, Object> params = new HashMap<String, Object>();
            // The key comes from entidadeVelha, the entity this class checks for removal
            // throughout.
            params.put("opcao_acordo", entidadeVelha.getOpcao_acordo());
            // A true result means at least one dependent row exists. That throws with the remocao
            // key.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.opcoesacordo.associado.a.opcoesacordoalu"));
            }
        }
    }

    /**
     * Same removal guard, against LY_ACORDO_PLANO_PADRAO.
     */
    protected void validarReferenceFkLyOpcoesAcPppLyOpcoe(Ly_opcoes_acordo entidadeVelha, Ly_opcoes_acordo entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_ACORDO_PLANO_PADRAO");
            query.append(" WHERE ");
            query.append(" LY_ACORDO_PLANO_PADRAO.OPCAO_ACORDO = :opcao_acordo ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("opcao_acordo", entidadeVelha.getOpcao_acordo());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.opcoesacordo.associado.a.acordoplanopadrao"));
            }
        }
    }

    /**
     * Same removal guard, against LY_OPCOES_ACORDO_UNID.
     */
    protected void validarReferenceFkLyOpcoesAcUniLyOpcoe(Ly_opcoes_acordo entidadeVelha, Ly_opcoes_acordo entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_OPCOES_ACORDO_UNID");
            query.append(" WHERE ");
            query.append(" LY_OPCOES_ACORDO_UNID.OPCAO_ACORDO = :opcao_acordo ");

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("opcao_acordo", entidadeVelha.getOpcao_acordo());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_opcoes_acordo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.opcoesacordo.associado.a.opcoesacordounid"));
            }
        }
    }

    /**
     * Runs the three dependent-table checks in order. The first table that still references the
     * key stops the removal with its own message.
     */
    @Override
    protected void validarReferencias(Ly_opcoes_acordo entidadeVelha, Ly_opcoes_acordo entidadeNova, OperacaoDAO operacao) {
        // Validar Referencia
        validarReferenceFkLyOpcaoAcordoOpc(entidadeVelha, entidadeNova, operacao);
        // Validar Referencia
        validarReferenceFkLyOpcoesAcPppLyOpcoe(entidadeVelha, entidadeNova, operacao);
        // Validar Referencia
        validarReferenceFkLyOpcoesAcUniLyOpcoe(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Calls a_APrI_LY_OPCOES_ACORDO with a message slot and all 38 columns as input-output
     * parameters, then copies every output back into entidade, so values the procedure sets
     * replace the entity's own. Returns the message text from position 1, or null when existeEP
     * does not find the procedure. Any SQLException is rethrown as TechneApplicationException.
     */
    @Override
    protected String executePrI(Ly_opcoes_acordo entidade) {
        // The procedure is optional. Without it, no connection is requested and no statement is
        // prepared.
        if (!existeEP("a_APrI_LY_OPCOES_ACORDO")) {
            return null;
        }
        // The connection is taken from the repository and is not closed here; try-with-resources
        // closes only the CallableStatement.
        Connection conn = getRepositorio().getConnection();
        // The initial value is replaced by stmt.getString(1) after a successful execute, and any
        // exception leaves the method before the return, so the empty string is never returned.
        String erro = "";
        // The statement is built from a JDBC escape call string. try-with-resources closes it on
        // both success and failure.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPCOES_ACORDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // 39 placeholders are the message in position 1 plus the 38 columns in positions 2 to
            // 39, in the order of getDefinicaoColunas. Adding or removing a column means changing
            // this count and shifting every later index. That applies here, in the
            // registerOutParameter calls, in the read-back after execute, and in the other five
            // procedure calls.
            // OUTPUT mensagem
            stmt.setString(1, null);
            // OUTPUT opcao_acordo
            stmt.setBigDecimal(2, entidade.getOpcao_acordo() != null ? new BigDecimal(entidade.getOpcao_acordo()) : null);
            // OUTPUT ano
            stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            // OUTPUT periodo
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            // OUTPUT dtinicio
            stmt.setTimestamp(5, entidade.getDtinicio() != null ? new java.sql.Timestamp(entidade.getDtinicio().getTime()) : null);
            // OUTPUT dtfim
            stmt.setTimestamp(6, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
            // OUTPUT grupo_encargo
            stmt.setString(7, entidade.getGrupo_encargo());
            // OUTPUT grupo_desconto
            stmt.setString(8, entidade.getGrupo_desconto());
            // OUTPUT gera_boleto
            stmt.setString(9, entidade.getGera_boleto());
            // OUTPUT banco
            stmt.setBigDecimal(10, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
            // OUTPUT agencia
            stmt.setString(11, entidade.getAgencia());
            // OUTPUT conta_banco
            stmt.setString(12, entidade.getConta_banco());
            // OUTPUT carteira
            stmt.setString(13, entidade.getCarteira());
            // OUTPUT convenio
            stmt.setString(14, entidade.getConvenio());
            // OUTPUT codigo_lanc
            stmt.setString(15, entidade.getCodigo_lanc());
            // OUTPUT ac_nao_vencidas
            stmt.setString(16, entidade.getAc_nao_vencidas());
            // OUTPUT ac_dias_prim_venc
            stmt.setBigDecimal(17, entidade.getAc_dias_prim_venc() != null ? new BigDecimal(entidade.getAc_dias_prim_venc()) : null);
            // OUTPUT ac_inicio_vencimento
            stmt.setTimestamp(18, entidade.getAc_inicio_vencimento() != null ? new java.sql.Timestamp(entidade.getAc_inicio_vencimento().getTime()) : null);
            // OUTPUT ac_fim_vencimento
            stmt.setTimestamp(19, entidade.getAc_fim_vencimento() != null ? new java.sql.Timestamp(entidade.getAc_fim_vencimento().getTime()) : null);
            // OUTPUT ac_valor_maximo
            stmt.setBigDecimal(20, entidade.getAc_valor_maximo());
            // OUTPUT ac_valor_minimo
            stmt.setBigDecimal(21, entidade.getAc_valor_minimo());
            // OUTPUT instrucoes
            stmt.setString(22, entidade.getInstrucoes());
            // OUTPUT efetiva_acordo
            stmt.setString(23, entidade.getEfetiva_acordo());
            // OUTPUT ac_cheque_sem_fundo
            stmt.setString(24, entidade.getAc_cheque_sem_fundo());
            // OUTPUT query_alunos
            stmt.setString(25, entidade.getQuery_alunos());
            // OUTPUT ac_todas_cobrancas
            stmt.setString(26, entidade.getAc_todas_cobrancas());
            // OUTPUT emite_sem_aceite
            stmt.setString(27, entidade.getEmite_sem_aceite());
            // OUTPUT bloqueia_matricula
            stmt.setString(28, entidade.getBloqueia_matricula());
            // OUTPUT cob_mensalidade
            stmt.setString(29, entidade.getCob_mensalidade());
            // OUTPUT cob_servico
            stmt.setString(30, entidade.getCob_servico());
            // OUTPUT cob_acordo
            stmt.setString(31, entidade.getCob_acordo());
            // OUTPUT cob_cheque
            stmt.setString(32, entidade.getCob_cheque());
            // OUTPUT cob_outros
            stmt.setString(33, entidade.getCob_outros());
            // OUTPUT enc_prog
            stmt.setString(34, entidade.getEnc_prog());
            // OUTPUT parc_iguais
            stmt.setString(35, entidade.getParc_iguais());
            // OUTPUT tipo_calculo
            stmt.setString(36, entidade.getTipo_calculo());
            // OUTPUT valor_enc
            stmt.setBigDecimal(37, entidade.getValor_enc());
            // OUTPUT usa_pre_acordo
            stmt.setString(38, entidade.getUsa_pre_acordo());
            // OUTPUT ac_valor_minimo_parcela
            stmt.setBigDecimal(39, entidade.getAc_valor_minimo_parcela());
            // OUT mensagem
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // OUT opcao_acordo
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            // OUT ano
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            // OUT periodo
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            // OUT dtinicio
            stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
            // OUT dtfim
            stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
            // OUT grupo_encargo
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            // OUT grupo_desconto
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            // OUT gera_boleto
            stmt.registerOutParameter(9, java.sql.Types.CHAR);
            // OUT banco
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
            // OUT agencia
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            // OUT conta_banco
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            // OUT carteira
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            // OUT convenio
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            // OUT codigo_lanc
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            // OUT ac_nao_vencidas
            stmt.registerOutParameter(16, java.sql.Types.CHAR);
            // OUT ac_dias_prim_venc
            stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
            // OUT ac_inicio_vencimento
            stmt.registerOutParameter(18, java.sql.Types.TIMESTAMP);
            // OUT ac_fim_vencimento
            stmt.registerOutParameter(19, java.sql.Types.TIMESTAMP);
            // OUT ac_valor_maximo
            stmt.registerOutParameter(20, java.sql.Types.DECIMAL);
            // OUT ac_valor_minimo
            stmt.registerOutParameter(21, java.sql.Types.DECIMAL);
            // OUT instrucoes
            stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
            // OUT efetiva_acordo
            stmt.registerOutParameter(23, java.sql.Types.CHAR);
            // OUT ac_cheque_sem_fundo
            stmt.registerOutParameter(24, java.sql.Types.CHAR);
            // OUT query_alunos
            stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
            // OUT ac_todas_cobrancas
            stmt.registerOutParameter(26, java.sql.Types.CHAR);
            // OUT emite_sem_aceite
            stmt.registerOutParameter(27, java.sql.Types.CHAR);
            // OUT bloqueia_matricula
            stmt.registerOutParameter(28, java.sql.Types.CHAR);
            // OUT cob_mensalidade
            stmt.registerOutParameter(29, java.sql.Types.CHAR);
            // OUT cob_servico
            stmt.registerOutParameter(30, java.sql.Types.CHAR);
            // OUT cob_acordo
            stmt.registerOutParameter(31, java.sql.Types.CHAR);
            // OUT cob_cheque
            stmt.registerOutParameter(32, java.sql.Types.CHAR);
            // OUT cob_outros
            stmt.registerOutParameter(33, java.sql.Types.CHAR);
            // OUT enc_prog
            stmt.registerOutParameter(34, java.sql.Types.CHAR);
            // OUT parc_iguais
            stmt.registerOutParameter(35, java.sql.Types.CHAR);
            // OUT tipo_calculo
            stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
            // OUT valor_enc
            stmt.registerOutParameter(37, java.sql.Types.DECIMAL);
            // OUT usa_pre_acordo
            stmt.registerOutParameter(38, java.sql.Types.CHAR);
            // OUT ac_valor_minimo_parcela
            stmt.registerOutParameter(39, java.sql.Types.DECIMAL);
            // Output values can be read only after this call, which is why every read-back follows
            // it.
            stmt.execute();
            // The message slot may come back null, and that null is what the method returns.
            erro = stmt.getString(1);
            // After execute, JDBC returns 0 when getLong, getShort or getByte reads an SQL NULL. So
            // if the procedure leaves opcao_acordo, ano, periodo or ac_dias_prim_venc as NULL,
            // entidade gets 0 for that field, not null. banco is checked with getObject first, and
            // the getString, getTimestamp and getBigDecimal reads below give null for SQL NULL, so
            // those fields keep null.
            entidade.setOpcao_acordo(stmt.getLong(2));
            entidade.setAno(stmt.getShort(3));
            // periodo is read with getByte and ano with getShort: two digits fit within a byte and
            // four within a short.
            entidade.setPeriodo(stmt.getByte(4));
            // Dates come back as java.sql.Timestamp and are stored in entidade as such, replacing
            // the values sent in.
            entidade.setDtinicio(stmt.getTimestamp(5));
            entidade.setDtfim(stmt.getTimestamp(6));
            // Text outputs replace the text that was sent, with null if the procedure returns SQL
            // NULL for that column.
            entidade.setGrupo_encargo(stmt.getString(7));
            entidade.setGrupo_desconto(stmt.getString(8));
            entidade.setGera_boleto(stmt.getString(9));
            entidade.setBanco(stmt.getObject(10) == null ? null : stmt.getShort(10));
            entidade.setAgencia(stmt.getString(11));
            entidade.setConta_banco(stmt.getString(12));
            entidade.setCarteira(stmt.getString(13));
            entidade.setConvenio(stmt.getString(14));
            entidade.setCodigo_lanc(stmt.getString(15));
            entidade.setAc_nao_vencidas(stmt.getString(16));
            entidade.setAc_dias_prim_venc(stmt.getShort(17));
            entidade.setAc_inicio_vencimento(stmt.getTimestamp(18));
            entidade.setAc_fim_vencimento(stmt.getTimestamp(19));
            // Decimal outputs come back with the scale the driver reports. The rounding used in
            // validarTamanhoCampos is not applied to these returned values.
            entidade.setAc_valor_maximo(stmt.getBigDecimal(20));
            entidade.setAc_valor_minimo(stmt.getBigDecimal(21));
            entidade.setInstrucoes(stmt.getString(22));
            entidade.setEfetiva_acordo(stmt.getString(23));
            entidade.setAc_cheque_sem_fundo(stmt.getString(24));
            entidade.setQuery_alunos(stmt.getString(25));
            entidade.setAc_todas_cobrancas(stmt.getString(26));
            entidade.setEmite_sem_aceite(stmt.getString(27));
            entidade.setBloqueia_matricula(stmt.getString(28));
            entidade.setCob_mensalidade(stmt.getString(29));
            entidade.setCob_servico(stmt.getString(30));
            entidade.setCob_acordo(stmt.getString(31));
            entidade.setCob_cheque(stmt.getString(32));
            entidade.setCob_outros(stmt.getString(33));
            entidade.setEnc_prog(stmt.getString(34));
            entidade.setParc_iguais(stmt.getString(35));
            entidade.setTipo_calculo(stmt.getString(36));
            // valor_enc is read from position 37, the same slot it was bound to, so input and
            // output share one index per column.
            entidade.setValor_enc(stmt.getBigDecimal(37));
            entidade.setUsa_pre_acordo(stmt.getString(38));
            entidade.setAc_valor_minimo_parcela(stmt.getBigDecimal(39));
        } catch (SQLException e) {
            // The TechneApplicationException is built from e.getMessage() alone, so the SQL error
            // code and the SQLException itself are not attached to it.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returns the procedure's message, possibly null; this method does not interpret it.
        return erro;
    }

    /**
     * Calls a_APoI_LY_OPCOES_ACORDO with the same 39 parameters as executePrI, but registers only
     * position 1 for output, so entidade is not modified. Returns the message text, or null when
     * the procedure is absent.
     */
    @Override
    protected String executePoI(Ly_opcoes_acordo entidade) {
        if (!existeEP("a_APoI_LY_OPCOES_ACORDO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPCOES_ACORDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // OUTPUT mensagem
            stmt.setString(1, null);
            // Whole-number fields are unboxed and wrapped as exact BigDecimal values, sending
            // NUMERIC input. A null field is bound as SQL NULL through setBigDecimal.
            stmt.setBigDecimal(2, entidade.getOpcao_acordo() != null ? new BigDecimal(entidade.getOpcao_acordo()) : null);
            stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            // Date fields are passed as java.sql.Timestamp built from the same millisecond value. A
            // null date is sent as SQL NULL.
            stmt.setTimestamp(5, entidade.getDtinicio() != null ? new java.sql.Timestamp(entidade.getDtinicio().getTime()) : null);
            stmt.setTimestamp(6, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
            stmt.setString(7, entidade.getGrupo_encargo());
            stmt.setString(8, entidade.getGrupo_desconto());
            stmt.setString(9, entidade.getGera_boleto());
            // banco goes in at position 10, just as in executePrI; only the output registration
            // differs between the two methods.
            stmt.setBigDecimal(10, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
            stmt.setString(11, entidade.getAgencia());
            stmt.setString(12, entidade.getConta_banco());
            stmt.setString(13, entidade.getCarteira());
            stmt.setString(14, entidade.getConvenio());
            stmt.setString(15, entidade.getCodigo_lanc());
            stmt.setString(16, entidade.getAc_nao_vencidas());
            // ac_dias_prim_venc is converted the same way as the other whole numbers, at position
            // 17.
            stmt.setBigDecimal(17, entidade.getAc_dias_prim_venc() != null ? new BigDecimal(entidade.getAc_dias_prim_venc()) : null);
            stmt.setTimestamp(18, entidade.getAc_inicio_vencimento() != null ? new java.sql.Timestamp(entidade.getAc_inicio_vencimento().getTime()) : null);
            stmt.setTimestamp(19, entidade.getAc_fim_vencimento() != null ? new java.sql.Timestamp(entidade.getAc_fim_vencimento().getTime()) : null);
            // Decimal fields are bound directly, without the rounding used in
            // validarTamanhoCampos, so a value such as 10.005 reaches the procedure with three
            // decimals.
            stmt.setBigDecimal(20, entidade.getAc_valor_maximo());
            stmt.setBigDecimal(21, entidade.getAc_valor_minimo());
            stmt.setString(22, entidade.getInstrucoes());
            stmt.setString(23, entidade.getEfetiva_acordo());
            stmt.setString(24, entidade.getAc_cheque_sem_fundo());
            stmt.setString(25, entidade.getQuery_alunos());
            stmt.setString(26, entidade.getAc_todas_cobrancas());
            stmt.setString(27, entidade.getEmite_sem_aceite());
            stmt.setString(28, entidade.getBloqueia_matricula());
            stmt.setString(29, entidade.getCob_mensalidade());
            stmt.setString(30, entidade.getCob_servico());
            stmt.setString(31, entidade.getCob_acordo());
            stmt.setString(32, entidade.getCob_cheque());
            stmt.setString(33, entidade.getCob_outros());
            stmt.setString(34, entidade.getEnc_prog());
            stmt.setString(35, entidade.getParc_iguais());
            stmt.setString(36, entidade.getTipo_calculo());
            stmt.setBigDecimal(37, entidade.getValor_enc());
            stmt.setString(38, entidade.getUsa_pre_acordo());
            // Position 39 is the last column. Like every column here, it is input only.
            stmt.setBigDecimal(39, entidade.getAc_valor_minimo_parcela());
            // OUT mensagem
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Only the message is read back after this call.
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            // Same conversion to TechneApplicationException as in executePrI, carrying only the
            // message text.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returns the message from position 1, possibly null.
        return erro;
    }

    /**
     * Calls a_APrU_LY_OPCOES_ACORDO with the old row and the new row, then copies the 38 returned
     * new-row values into entidadeNova and leaves entidadeVelha unchanged. The Java signature
     * lists entidadeNova first, but the procedure receives the old values before the new ones.
     * Returns the message text, or null when existeEP does not find the procedure.
     */
    @Override
    protected String executePrU(Ly_opcoes_acordo entidadeNova, Ly_opcoes_acordo entidadeVelha) {
        if (!existeEP("a_APrU_LY_OPCOES_ACORDO")) {
            return null;
        }
        // Connection handling is as in executePrI: the connection is taken from the repository and
        // left open, and only the statement is closed.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPCOES_ACORDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // 77 placeholders are the message plus two copies of the 38 columns. Positions 2 to 39
            // carry entidadeVelha and are input only. Positions 40 to 77 carry entidadeNova and
            // are registered as output below. A column's new-value index is its old-value index
            // plus 38, e.g. banco 10 and 48, ac_valor_minimo_parcela 39 and 77.
            // The message parameter starts as NULL and is registered as VARCHAR output below.
            stmt.setString(1, null);
            // Valores antigos (2 a 39)
            stmt.setBigDecimal(2, entidadeVelha.getOpcao_acordo() != null ? new BigDecimal(entidadeVelha.getOpcao_acordo()) : null);
            // Old values are bound in the same column order and with the same type conversions as
            // in the single-entity methods, at indexes 2 to 39.
            stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
            stmt.setTimestamp(5, entidadeVelha.getDtinicio() != null ? new java.sql.Timestamp(entidadeVelha.getDtinicio().getTime()) : null);
            stmt.setTimestamp(6, entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
            stmt.setString(7, entidadeVelha.getGrupo_encargo());
            stmt.setString(8, entidadeVelha.getGrupo_desconto());
            stmt.setString(9, entidadeVelha.getGera_boleto());
            stmt.setBigDecimal(10, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco()) : null);
            stmt.setString(11, entidadeVelha.getAgencia());
            stmt.setString(12, entidadeVelha.getConta_banco());
            stmt.setString(13, entidadeVelha.getCarteira());
            stmt.setString(14, entidadeVelha.getConvenio());
            stmt.setString(15, entidadeVelha.getCodigo_lanc());
            stmt.setString(16, entidadeVelha.getAc_nao_vencidas());
            stmt.setBigDecimal(17, entidadeVelha.getAc_dias_prim_venc() != null ? new BigDecimal(entidadeVelha.getAc_dias_prim_venc()) : null);
            stmt.setTimestamp(18, entidadeVelha.getAc_inicio_vencimento() != null ? new java.sql.Timestamp(entidadeVelha.getAc_inicio_vencimento().getTime()) : null);
            stmt.setTimestamp(19, entidadeVelha.getAc_fim_vencimento() != null ? new java.sql.Timestamp(entidadeVelha.getAc_fim_vencimento().getTime()) : null);
            stmt.setBigDecimal(20, entidadeVelha.getAc_valor_maximo());
            stmt.setBigDecimal(21, entidadeVelha.getAc_valor_minimo());
            stmt.setString(22, entidadeVelha.getInstrucoes());
            stmt.setString(23, entidadeVelha.getEfetiva_acordo());
            stmt.setString(24, entidadeVelha.getAc_cheque_sem_fundo());
            stmt.setString(25, entidadeVelha.getQuery_alunos());
            stmt.setString(26, entidadeVelha.getAc_todas_cobrancas());
            stmt.setString(27, entidadeVelha.getEmite_sem_aceite());
            stmt.setString(28, entidadeVelha.getBloqueia_matricula());
            stmt.setString(29, entidadeVelha.getCob_mensalidade());
            stmt.setString(30, entidadeVelha.getCob_servico());
            stmt.setString(31, entidadeVelha.getCob_acordo());
            stmt.setString(32, entidadeVelha.getCob_cheque());
            stmt.setString(33, entidadeVelha.getCob_outros());
            stmt.setString(34, entidadeVelha.getEnc_prog());
            stmt.setString(35, entidadeVelha.getParc_iguais());
            stmt.setString(36, entidadeVelha.getTipo_calculo());
            stmt.setBigDecimal(37, entidadeVelha.getValor_enc());
            stmt.setString(38, entidadeVelha.getUsa_pre_acordo());
            stmt.setBigDecimal(39, entidadeVelha.getAc_valor_minimo_parcela());
            // Valores novos (40 a 77)
            stmt.setBigDecimal(40, entidadeNova.getOpcao_acordo() != null ? new BigDecimal(entidadeNova.getOpcao_acordo()) : null);
            // The new row starts at 40. For example, ano is at 3 for the old row and at 41 for the
            // new one.
            stmt.setBigDecimal(41, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(42, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
            stmt.setTimestamp(43, entidadeNova.getDtinicio() != null ? new java.sql.Timestamp(entidadeNova.getDtinicio().getTime()) : null);
            stmt.setTimestamp(44, entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
            stmt.setString(45, entidadeNova.getGrupo_encargo());
            stmt.setString(46, entidadeNova.getGrupo_desconto());
            stmt.setString(47, entidadeNova.getGera_boleto());
            // The new banco goes to 48, paired with the old banco at 10.
            stmt.setBigDecimal(48, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco()) : null);
            stmt.setString(49, entidadeNova.getAgencia());
            stmt.setString(50, entidadeNova.getConta_banco());
            stmt.setString(51, entidadeNova.getCarteira());
            stmt.setString(52, entidadeNova.getConvenio());
            stmt.setString(53, entidadeNova.getCodigo_lanc());
            stmt.setString(54, entidadeNova.getAc_nao_vencidas());
            stmt.setBigDecimal(55, entidadeNova.getAc_dias_prim_venc() != null ? new BigDecimal(entidadeNova.getAc_dias_prim_venc()) : null);
            stmt.setTimestamp(56, entidadeNova.getAc_inicio_vencimento() != null ? new java.sql.Timestamp(entidadeNova.getAc_inicio_vencimento().getTime()) : null);
            stmt.setTimestamp(57, entidadeNova.getAc_fim_vencimento() != null ? new java.sql.Timestamp(entidadeNova.getAc_fim_vencimento().getTime()) : null);
            stmt.setBigDecimal(58, entidadeNova.getAc_valor_maximo());
            stmt.setBigDecimal(59, entidadeNova.getAc_valor_minimo());
            stmt.setString(60, entidadeNova.getInstrucoes());
            stmt.setString(61, entidadeNova.getEfetiva_acordo());
            stmt.setString(62, entidadeNova.getAc_cheque_sem_fundo());
            stmt.setString(63, entidadeNova.getQuery_alunos());
            stmt.setString(64, entidadeNova.getAc_todas_cobrancas());
            stmt.setString(65, entidadeNova.getEmite_sem_aceite());
            stmt.setString(66, entidadeNova.getBloqueia_matricula());
            stmt.setString(67, entidadeNova.getCob_mensalidade());
            stmt.setString(68, entidadeNova.getCob_servico());
            stmt.setString(69, entidadeNova.getCob_acordo());
            stmt.setString(70, entidadeNova.getCob_cheque());
            stmt.setString(71, entidadeNova.getCob_outros());
            stmt.setString(72, entidadeNova.getEnc_prog());
            stmt.setString(73, entidadeNova.getParc_iguais());
            stmt.setString(74, entidadeNova.getTipo_calculo());
            stmt.setBigDecimal(75, entidadeNova.getValor_enc());
            stmt.setString(76, entidadeNova.getUsa_pre_acordo());
            // Position 77 is the last placeholder, so the number of question marks in prepareCall
            // must stay equal to it.
            stmt.setBigDecimal(77, entidadeNova.getAc_valor_minimo_parcela());
            // OUT mensagem
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // OUT opcao_acordo
            stmt.registerOutParameter(40, java.sql.Types.NUMERIC);
            // OUT ano
            stmt.registerOutParameter(41, java.sql.Types.NUMERIC);
            // OUT periodo
            stmt.registerOutParameter(42, java.sql.Types.NUMERIC);
            // OUT dtinicio
            stmt.registerOutParameter(43, java.sql.Types.TIMESTAMP);
            // OUT dtfim
            stmt.registerOutParameter(44, java.sql.Types.TIMESTAMP);
            // OUT grupo_encargo
            stmt.registerOutParameter(45, java.sql.Types.VARCHAR);
            // OUT grupo_desconto
            stmt.registerOutParameter(46, java.sql.Types.VARCHAR);
            // OUT gera_boleto
            stmt.registerOutParameter(47, java.sql.Types.CHAR);
            // OUT banco
            stmt.registerOutParameter(48, java.sql.Types.NUMERIC);
            // OUT agencia
            stmt.registerOutParameter(49, java.sql.Types.VARCHAR);
            // OUT conta_banco
            stmt.registerOutParameter(50, java.sql.Types.VARCHAR);
            // OUT carteira
            stmt.registerOutParameter(51, java.sql.Types.VARCHAR);
            // OUT convenio
            stmt.registerOutParameter(52, java.sql.Types.VARCHAR);
            // OUT codigo_lanc
            stmt.registerOutParameter(53, java.sql.Types.VARCHAR);
            // OUT ac_nao_vencidas
            stmt.registerOutParameter(54, java.sql.Types.CHAR);
            // OUT ac_dias_prim_venc
            stmt.registerOutParameter(55, java.sql.Types.NUMERIC);
            // OUT ac_inicio_vencimento
            stmt.registerOutParameter(56, java.sql.Types.TIMESTAMP);
            // OUT ac_fim_vencimento
            stmt.registerOutParameter(57, java.sql.Types.TIMESTAMP);
            // OUT ac_valor_maximo
            stmt.registerOutParameter(58, java.sql.Types.DECIMAL);
            // OUT ac_valor_minimo
            stmt.registerOutParameter(59, java.sql.Types.DECIMAL);
            // OUT instrucoes
            stmt.registerOutParameter(60, java.sql.Types.VARCHAR);
            // OUT efetiva_acordo
            stmt.registerOutParameter(61, java.sql.Types.CHAR);
            // OUT ac_cheque_sem_fundo
            stmt.registerOutParameter(62, java.sql.Types.CHAR);
            // OUT query_alunos
            stmt.registerOutParameter(63, java.sql.Types.VARCHAR);
            // OUT ac_todas_cobrancas
            stmt.registerOutParameter(64, java.sql.Types.CHAR);
            // OUT emite_sem_aceite
            stmt.registerOutParameter(65, java.sql.Types.CHAR);
            // OUT bloqueia_matricula
            stmt.registerOutParameter(66, java.sql.Types.CHAR);
            // OUT cob_mensalidade
            stmt.registerOutParameter(67, java.sql.Types.CHAR);
            // OUT cob_servico
            stmt.registerOutParameter(68, java.sql.Types.CHAR);
            // OUT cob_acordo
            stmt.registerOutParameter(69, java.sql.Types.CHAR);
            // OUT cob_cheque
            stmt.registerOutParameter(70, java.sql.Types.CHAR);
            // OUT cob_outros
            stmt.registerOutParameter(71, java.sql.Types.CHAR);
            // OUT enc_prog
            stmt.registerOutParameter(72, java.sql.Types.CHAR);
            // OUT parc_iguais
            stmt.registerOutParameter(73, java.sql.Types.CHAR);
            // OUT tipo_calculo
            stmt.registerOutParameter(74, java.sql.Types.VARCHAR);
            // OUT valor_enc
            stmt.registerOutParameter(75, java.sql.Types.DECIMAL);
            // OUT usa_pre_acordo
            stmt.registerOutParameter(76, java.sql.Types.CHAR);
            // OUT ac_valor_minimo_parcela
            stmt.registerOutParameter(77, java.sql.Types.DECIMAL);
            // Only registered positions, 1 and 40 to 77, are read after execute; positions 2 to 39
            // are input only.
            stmt.execute();
            erro = stmt.getString(1);
            // Read-back follows the executePrI rules, shifted by 38. SQL NULL in opcao_acordo,
            // ano, periodo or ac_dias_prim_venc arrives as 0, while banco at 48 and the text, date
            // and decimal fields keep null.
            entidadeNova.setOpcao_acordo(stmt.getLong(40));
            entidadeNova.setAno(stmt.getShort(41));
            entidadeNova.setPeriodo(stmt.getByte(42));
            entidadeNova.setDtinicio(stmt.getTimestamp(43));
            entidadeNova.setDtfim(stmt.getTimestamp(44));
            entidadeNova.setGrupo_encargo(stmt.getString(45));
            entidadeNova.setGrupo_desconto(stmt.getString(46));
            entidadeNova.setGera_boleto(stmt.getString(47));
            entidadeNova.setBanco(stmt.getObject(48) == null ? null : stmt.getShort(48));
            entidadeNova.setAgencia(stmt.getString(49));
            entidadeNova.setConta_banco(stmt.getString(50));
            entidadeNova.setCarteira(stmt.getString(51));
            entidadeNova.setConvenio(stmt.getString(52));
            entidadeNova.setCodigo_lanc(stmt.getString(53));
            entidadeNova.setAc_nao_vencidas(stmt.getString(54));
            entidadeNova.setAc_dias_prim_venc(stmt.getShort(55));
            entidadeNova.setAc_inicio_vencimento(stmt.getTimestamp(56));
            entidadeNova.setAc_fim_vencimento(stmt.getTimestamp(57));
            entidadeNova.setAc_valor_maximo(stmt.getBigDecimal(58));
            entidadeNova.setAc_valor_minimo(stmt.getBigDecimal(59));
            entidadeNova.setInstrucoes(stmt.getString(60));
            entidadeNova.setEfetiva_acordo(stmt.getString(61));
            entidadeNova.setAc_cheque_sem_fundo(stmt.getString(62));
            entidadeNova.setQuery_alunos(stmt.getString(63));
            entidadeNova.setAc_todas_cobrancas(stmt.getString(64));
            entidadeNova.setEmite_sem_aceite(stmt.getString(65));
            entidadeNova.setBloqueia_matricula(stmt.getString(66));
            entidadeNova.setCob_mensalidade(stmt.getString(67));
            entidadeNova.setCob_servico(stmt.getString(68));
            entidadeNova.setCob_acordo(stmt.getString(69));
            entidadeNova.setCob_cheque(stmt.getString(70));
            entidadeNova.setCob_outros(stmt.getString(71));
            entidadeNova.setEnc_prog(stmt.getString(72));
            entidadeNova.setParc_iguais(stmt.getString(73));
            entidadeNova.setTipo_calculo(stmt.getString(74));
            entidadeNova.setValor_enc(stmt.getBigDecimal(75));
            entidadeNova.setUsa_pre_acordo(stmt.getString(76));
            entidadeNova.setAc_valor_minimo_parcela(stmt.getBigDecimal(77));
        } catch (SQLException e) {
            // Any SQLException becomes a TechneApplicationException carrying only its message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returns the message, possibly null; entidadeNova has already been updated at this point.
        return erro;
    }

    /**
     * Calls a_APoU_LY_OPCOES_ACORDO with the same 77 parameters as executePrU, old row first, but
     * registers only the message for output, so neither entity is modified. Returns the message
     * text, or null when the procedure is absent.
     */
    @Override
    protected String executePoU(Ly_opcoes_acordo entidadeNova, Ly_opcoes_acordo entidadeVelha) {
        if (!existeEP("a_APoU_LY_OPCOES_ACORDO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPCOES_ACORDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // The message slot is sent as NULL and registered as VARCHAR output further down.
            stmt.setString(1, null);
            // Valores antigos (2 a 39)
            stmt.setBigDecimal(2, entidadeVelha.getOpcao_acordo() != null ? new BigDecimal(entidadeVelha.getOpcao_acordo()) : null);
            // Old-row values take positions 2 to 39, in getDefinicaoColunas order.
            stmt.setBigDecimal(3, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getPeriodo() != null ? new BigDecimal(entidadeVelha.getPeriodo()) : null);
            stmt.setTimestamp(5, entidadeVelha.getDtinicio() != null ? new java.sql.Timestamp(entidadeVelha.getDtinicio().getTime()) : null);
            stmt.setTimestamp(6, entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
            stmt.setString(7, entidadeVelha.getGrupo_encargo());
            stmt.setString(8, entidadeVelha.getGrupo_desconto());
            stmt.setString(9, entidadeVelha.getGera_boleto());
            stmt.setBigDecimal(10, entidadeVelha.getBanco() != null ? new BigDecimal(entidadeVelha.getBanco()) : null);
            stmt.setString(11, entidadeVelha.getAgencia());
            stmt.setString(12, entidadeVelha.getConta_banco());
            stmt.setString(13, entidadeVelha.getCarteira());
            stmt.setString(14, entidadeVelha.getConvenio());
            stmt.setString(15, entidadeVelha.getCodigo_lanc());
            stmt.setString(16, entidadeVelha.getAc_nao_vencidas());
            stmt.setBigDecimal(17, entidadeVelha.getAc_dias_prim_venc() != null ? new BigDecimal(entidadeVelha.getAc_dias_prim_venc()) : null);
            stmt.setTimestamp(18, entidadeVelha.getAc_inicio_vencimento() != null ? new java.sql.Timestamp(entidadeVelha.getAc_inicio_vencimento().getTime()) : null);
            stmt.setTimestamp(19, entidadeVelha.getAc_fim_vencimento() != null ? new java.sql.Timestamp(entidadeVelha.getAc_fim_vencimento().getTime()) : null);
            stmt.setBigDecimal(20, entidadeVelha.getAc_valor_maximo());
            stmt.setBigDecimal(21, entidadeVelha.getAc_valor_minimo());
            stmt.setString(22, entidadeVelha.getInstrucoes());
            stmt.setString(23, entidadeVelha.getEfetiva_acordo());
            stmt.setString(24, entidadeVelha.getAc_cheque_sem_fundo());
            stmt.setString(25, entidadeVelha.getQuery_alunos());
            stmt.setString(26, entidadeVelha.getAc_todas_cobrancas());
            stmt.setString(27, entidadeVelha.getEmite_sem_aceite());
            stmt.setString(28, entidadeVelha.getBloqueia_matricula());
            stmt.setString(29, entidadeVelha.getCob_mensalidade());
            stmt.setString(30, entidadeVelha.getCob_servico());
            stmt.setString(31, entidadeVelha.getCob_acordo());
            stmt.setString(32, entidadeVelha.getCob_cheque());
            stmt.setString(33, entidadeVelha.getCob_outros());
            stmt.setString(34, entidadeVelha.getEnc_prog());
            stmt.setString(35, entidadeVelha.getParc_iguais());
            stmt.setString(36, entidadeVelha.getTipo_calculo());
            stmt.setBigDecimal(37, entidadeVelha.getValor_enc());
            stmt.setString(38, entidadeVelha.getUsa_pre_acordo());
            stmt.setBigDecimal(39, entidadeVelha.getAc_valor_minimo_parcela());
            // Valores novos (40 a 77)
            stmt.setBigDecimal(40, entidadeNova.getOpcao_acordo() != null ? new BigDecimal(entidadeNova.getOpcao_acordo()) : null);
            // The new ano goes to 41, which is 38 after its old-row index of 3.
            stmt.setBigDecimal(41, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
            stmt.setBigDecimal(42, entidadeNova.getPeriodo() != null ? new BigDecimal(entidadeNova.getPeriodo()) : null);
            stmt.setTimestamp(43, entidadeNova.getDtinicio() != null ? new java.sql.Timestamp(entidadeNova.getDtinicio().getTime()) : null);
            stmt.setTimestamp(44, entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
            stmt.setString(45, entidadeNova.getGrupo_encargo());
            stmt.setString(46, entidadeNova.getGrupo_desconto());
            stmt.setString(47, entidadeNova.getGera_boleto());
            stmt.setBigDecimal(48, entidadeNova.getBanco() != null ? new BigDecimal(entidadeNova.getBanco()) : null);
            stmt.setString(49, entidadeNova.getAgencia());
            stmt.setString(50, entidadeNova.getConta_banco());
            stmt.setString(51, entidadeNova.getCarteira());
            stmt.setString(52, entidadeNova.getConvenio());
            stmt.setString(53, entidadeNova.getCodigo_lanc());
            stmt.setString(54, entidadeNova.getAc_nao_vencidas());
            stmt.setBigDecimal(55, entidadeNova.getAc_dias_prim_venc() != null ? new BigDecimal(entidadeNova.getAc_dias_prim_venc()) : null);
            stmt.setTimestamp(56, entidadeNova.getAc_inicio_vencimento() != null ? new java.sql.Timestamp(entidadeNova.getAc_inicio_vencimento().getTime()) : null);
            stmt.setTimestamp(57, entidadeNova.getAc_fim_vencimento() != null ? new java.sql.Timestamp(entidadeNova.getAc_fim_vencimento().getTime()) : null);
            stmt.setBigDecimal(58, entidadeNova.getAc_valor_maximo());
            stmt.setBigDecimal(59, entidadeNova.getAc_valor_minimo());
            stmt.setString(60, entidadeNova.getInstrucoes());
            stmt.setString(61, entidadeNova.getEfetiva_acordo());
            stmt.setString(62, entidadeNova.getAc_cheque_sem_fundo());
            stmt.setString(63, entidadeNova.getQuery_alunos());
            stmt.setString(64, entidadeNova.getAc_todas_cobrancas());
            stmt.setString(65, entidadeNova.getEmite_sem_aceite());
            stmt.setString(66, entidadeNova.getBloqueia_matricula());
            stmt.setString(67, entidadeNova.getCob_mensalidade());
            stmt.setString(68, entidadeNova.getCob_servico());
            stmt.setString(69, entidadeNova.getCob_acordo());
            stmt.setString(70, entidadeNova.getCob_cheque());
            stmt.setString(71, entidadeNova.getCob_outros());
            stmt.setString(72, entidadeNova.getEnc_prog());
            stmt.setString(73, entidadeNova.getParc_iguais());
            stmt.setString(74, entidadeNova.getTipo_calculo());
            stmt.setBigDecimal(75, entidadeNova.getValor_enc());
            stmt.setString(76, entidadeNova.getUsa_pre_acordo());
            stmt.setBigDecimal(77, entidadeNova.getAc_valor_minimo_parcela());
            // OUT mensagem
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Only position 1 is read back, so the procedure's other parameters do not reach
            // either entity.
            stmt.execute();
            erro = stmt.getString(1);
        } catch (SQLException e) {
            // Same conversion to TechneApplicationException, carrying only the message text.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returns the message from position 1, possibly null.
        return erro;
    }

    /**
     * Calls a_APrD_LY_OPCOES_ACORDO with entidade as 38 input-output columns, then copies every
     * returned value back into entidade. Returns the message text, or null when existeEP does not
     * find the procedure.
     */
    @Override
    protected String executePrD(Ly_opcoes_acordo entidade) {
        if (!existeEP("a_APrD_LY_OPCOES_ACORDO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPCOES_ACORDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // The message slot starts as NULL and is registered as VARCHAR output along with every
            // column.
            stmt.setString(1, null);
            // Binding order and conversions are the same as in executePrI, with positions 2 to 39
            // following getDefinicaoColunas.
            stmt.setBigDecimal(2, entidade.getOpcao_acordo() != null ? new BigDecimal(entidade.getOpcao_acordo()) : null);
            stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setTimestamp(5, entidade.getDtinicio() != null ? new java.sql.Timestamp(entidade.getDtinicio().getTime()) : null);
            stmt.setTimestamp(6, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
            stmt.setString(7, entidade.getGrupo_encargo());
            stmt.setString(8, entidade.getGrupo_desconto());
            stmt.setString(9, entidade.getGera_boleto());
            stmt.setBigDecimal(10, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
            stmt.setString(11, entidade.getAgencia());
            stmt.setString(12, entidade.getConta_banco());
            stmt.setString(13, entidade.getCarteira());
            stmt.setString(14, entidade.getConvenio());
            stmt.setString(15, entidade.getCodigo_lanc());
            stmt.setString(16, entidade.getAc_nao_vencidas());
            stmt.setBigDecimal(17, entidade.getAc_dias_prim_venc() != null ? new BigDecimal(entidade.getAc_dias_prim_venc()) : null);
            stmt.setTimestamp(18, entidade.getAc_inicio_vencimento() != null ? new java.sql.Timestamp(entidade.getAc_inicio_vencimento().getTime()) : null);
            stmt.setTimestamp(19, entidade.getAc_fim_vencimento() != null ? new java.sql.Timestamp(entidade.getAc_fim_vencimento().getTime()) : null);
            stmt.setBigDecimal(20, entidade.getAc_valor_maximo());
            stmt.setBigDecimal(21, entidade.getAc_valor_minimo());
            stmt.setString(22, entidade.getInstrucoes());
            stmt.setString(23, entidade.getEfetiva_acordo());
            stmt.setString(24, entidade.getAc_cheque_sem_fundo());
            stmt.setString(25, entidade.getQuery_alunos());
            stmt.setString(26, entidade.getAc_todas_cobrancas());
            stmt.setString(27, entidade.getEmite_sem_aceite());
            stmt.setString(28, entidade.getBloqueia_matricula());
            stmt.setString(29, entidade.getCob_mensalidade());
            stmt.setString(30, entidade.getCob_servico());
            stmt.setString(31, entidade.getCob_acordo());
            stmt.setString(32, entidade.getCob_cheque());
            stmt.setString(33, entidade.getCob_outros());
            stmt.setString(34, entidade.getEnc_prog());
            stmt.setString(35, entidade.getParc_iguais());
            stmt.setString(36, entidade.getTipo_calculo());
            stmt.setBigDecimal(37, entidade.getValor_enc());
            stmt.setString(38, entidade.getUsa_pre_acordo());
            stmt.setBigDecimal(39, entidade.getAc_valor_minimo_parcela());
            // OUT mensagem
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // OUT opcao_acordo
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            // OUT ano
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            // OUT periodo
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            // OUT dtinicio
            stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
            // OUT dtfim
            stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
            // OUT grupo_encargo
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            // OUT grupo_desconto
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            // OUT gera_boleto
            stmt.registerOutParameter(9, java.sql.Types.CHAR);
            // OUT banco
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
            // OUT agencia
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            // OUT conta_banco
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            // OUT carteira
            stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
            // OUT convenio
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            // OUT codigo_lanc
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            // OUT ac_nao_vencidas
            stmt.registerOutParameter(16, java.sql.Types.CHAR);
            // OUT ac_dias_prim_venc
            stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
            // OUT ac_inicio_vencimento
            stmt.registerOutParameter(18, java.sql.Types.TIMESTAMP);
            // OUT ac_fim_vencimento
            stmt.registerOutParameter(19, java.sql.Types.TIMESTAMP);
            // OUT ac_valor_maximo
            stmt.registerOutParameter(20, java.sql.Types.DECIMAL);
            // OUT ac_valor_minimo
            stmt.registerOutParameter(21, java.sql.Types.DECIMAL);
            // OUT instrucoes
            stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
            // OUT efetiva_acordo
            stmt.registerOutParameter(23, java.sql.Types.CHAR);
            // OUT ac_cheque_sem_fundo
            stmt.registerOutParameter(24, java.sql.Types.CHAR);
            // OUT query_alunos
            stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
            // OUT ac_todas_cobrancas
            stmt.registerOutParameter(26, java.sql.Types.CHAR);
            // OUT emite_sem_aceite
            stmt.registerOutParameter(27, java.sql.Types.CHAR);
            // OUT bloqueia_matricula
            stmt.registerOutParameter(28, java.sql.Types.CHAR);
            // OUT cob_mensalidade
            stmt.registerOutParameter(29, java.sql.Types.CHAR);
            // OUT cob_servico
            stmt.registerOutParameter(30, java.sql.Types.CHAR);
            // OUT cob_acordo
            stmt.registerOutParameter(31, java.sql.Types.CHAR);
            // OUT cob_cheque
            stmt.registerOutParameter(32, java.sql.Types.CHAR);
            // OUT cob_outros
            stmt.registerOutParameter(33, java.sql.Types.CHAR);
            // OUT enc_prog
            stmt.registerOutParameter(34, java.sql.Types.CHAR);
            // OUT parc_iguais
            stmt.registerOutParameter(35, java.sql.Types.CHAR);
            // OUT tipo_calculo
            stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
            // OUT valor_enc
            stmt.registerOutParameter(37, java.sql.Types.DECIMAL);
            // OUT usa_pre_acordo
            stmt.registerOutParameter(38, java.sql.Types.CHAR);
            // OUT ac_valor_minimo_parcela
            stmt.registerOutParameter(39, java.sql.Types.DECIMAL);
            // Outputs become readable after this call; the read-back below depends on every
            // position from 1 to 39 having been registered.
            stmt.execute();
            erro = stmt.getString(1);
            // The row being removed is read back into entidade by the same rule as executePrI. An
            // SQL NULL in the key and required integer columns arrives as 0, while banco and the
            // string, date and decimal columns keep null.
            entidade.setOpcao_acordo(stmt.getLong(2));
            entidade.setAno(stmt.getShort(3));
            entidade.setPeriodo(stmt.getByte(4));
            entidade.setDtinicio(stmt.getTimestamp(5));
            entidade.setDtfim(stmt.getTimestamp(6));
            entidade.setGrupo_encargo(stmt.getString(7));
            entidade.setGrupo_desconto(stmt.getString(8));
            entidade.setGera_boleto(stmt.getString(9));
            entidade.setBanco(stmt.getObject(10) == null ? null : stmt.getShort(10));
            entidade.setAgencia(stmt.getString(11));
            entidade.setConta_banco(stmt.getString(12));
            entidade.setCarteira(stmt.getString(13));
            entidade.setConvenio(stmt.getString(14));
            entidade.setCodigo_lanc(stmt.getString(15));
            entidade.setAc_nao_vencidas(stmt.getString(16));
            entidade.setAc_dias_prim_venc(stmt.getShort(17));
            entidade.setAc_inicio_vencimento(stmt.getTimestamp(18));
            entidade.setAc_fim_vencimento(stmt.getTimestamp(19));
            entidade.setAc_valor_maximo(stmt.getBigDecimal(20));
            entidade.setAc_valor_minimo(stmt.getBigDecimal(21));
            entidade.setInstrucoes(stmt.getString(22));
            entidade.setEfetiva_acordo(stmt.getString(23));
            entidade.setAc_cheque_sem_fundo(stmt.getString(24));
            entidade.setQuery_alunos(stmt.getString(25));
            entidade.setAc_todas_cobrancas(stmt.getString(26));
            entidade.setEmite_sem_aceite(stmt.getString(27));
            entidade.setBloqueia_matricula(stmt.getString(28));
            entidade.setCob_mensalidade(stmt.getString(29));
            entidade.setCob_servico(stmt.getString(30));
            entidade.setCob_acordo(stmt.getString(31));
            entidade.setCob_cheque(stmt.getString(32));
            entidade.setCob_outros(stmt.getString(33));
            entidade.setEnc_prog(stmt.getString(34));
            entidade.setParc_iguais(stmt.getString(35));
            entidade.setTipo_calculo(stmt.getString(36));
            entidade.setValor_enc(stmt.getBigDecimal(37));
            entidade.setUsa_pre_acordo(stmt.getString(38));
            entidade.setAc_valor_minimo_parcela(stmt.getBigDecimal(39));
        } catch (SQLException e) {
            // Any SQLException becomes a TechneApplicationException carrying only its message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returns the message, possibly null; entidade already holds the returned column values.
        return erro;
    }

    /**
     * Calls a_APoD_LY_OPCOES_ACORDO with the same 39 parameters as executePrD, registers only the
     * message for output and leaves entidade unchanged. Returns the message text, or null when the
     * procedure is absent.
     */
    @Override
    protected String executePoD(Ly_opcoes_acordo entidade) {
        if (!existeEP("a_APoD_LY_OPCOES_ACORDO")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPCOES_ACORDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // The message slot is sent as NULL and is the only parameter registered for output.
            stmt.setString(1, null);
            // Same binding order and conversions as the other single-entity calls: whole numbers
            // as BigDecimal, dates as Timestamp, null as SQL NULL.
            stmt.setBigDecimal(2, entidade.getOpcao_acordo() != null ? new BigDecimal(entidade.getOpcao_acordo()) : null);
            stmt.setBigDecimal(3, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
            stmt.setBigDecimal(4, entidade.getPeriodo() != null ? new BigDecimal(entidade.getPeriodo()) : null);
            stmt.setTimestamp(5, entidade.getDtinicio() != null ? new java.sql.Timestamp(entidade.getDtinicio().getTime()) : null);
            stmt.setTimestamp(6, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
            stmt.setString(7, entidade.getGrupo_encargo());
            stmt.setString(8, entidade.getGrupo_desconto());
            stmt.setString(9, entidade.getGera_boleto());
            stmt.setBigDecimal(10, entidade.getBanco() != null ? new BigDecimal(entidade.getBanco()) : null);
            stmt.setString(11, entidade.getAgencia());
            stmt.setString(12, entidade.getConta_banco());
            stmt.setString(13, entidade.getCarteira());
            stmt.setString(14, entidade.getConvenio());
            stmt.setString(15, entidade.getCodigo_lanc());
            stmt.setString(16, entidade.getAc_nao_vencidas());
            stmt.setBigDecimal(17, entidade.getAc_dias_prim_venc() != null ? new BigDecimal(entidade.getAc_dias_prim_venc()) : null);
            stmt.setTimestamp(18, entidade.getAc_inicio_vencimento() != null ? new java.sql.Timestamp(entidade.getAc_inicio_vencimento().getTime()) : null);
            stmt.setTimestamp(19, entidade.getAc_fim_vencimento() != null ? new java.sql.Timestamp(entidade.getAc_fim_vencimento().getTime()) : null);
            stmt.setBigDecimal(20, entidade.getAc_valor_maximo());
            stmt.setBigDecimal(21, entidade.getAc_valor_minimo());
            stmt.setString(22, entidade.getInstrucoes());
            stmt.setString(23, entidade.getEfetiva_acordo());
            stmt.setString(24, entidade.getAc_cheque_sem_fundo());
            stmt.setString(25, entidade.getQuery_alunos());
            stmt.setString(26, entidade.getAc_todas_cobrancas());
            stmt.setString(27, entidade.getEmite_sem_aceite());
            stmt.setString(28, entidade.getBloqueia_matricula());
            stmt.setString(29, entidade.getCob_mensalidade());
            stmt.setString(30, entidade.getCob_servico());
            stmt.setString(31, entidade.getCob_acordo());
            stmt.setString(32, entidade.getCob_cheque());
            stmt.setString(33, entidade.getCob_outros());
            stmt.setString(34, entidade.getEnc_prog());
            stmt.setString(35, entidade.getParc_iguais());
            stmt.setString(36, entidade.getTipo_calculo());
            stmt.setBigDecimal(37, entidade.getValor_enc());
            stmt.setString(38, entidade.getUsa_pre_acordo());
            stmt.setBigDecimal(39, entidade.getAc_valor_minimo_parcela());
            // OUT mensagem
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Runs the procedure. No column value is read afterwards.
            stmt.execute();
            // Only the message text is taken from the call.
            erro = stmt.getString(1);
        } catch (SQLException e) {
            // Same conversion to TechneApplicationException as the other five calls.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        // Returns the message from position 1, possibly null.
        return erro;
    }

}
