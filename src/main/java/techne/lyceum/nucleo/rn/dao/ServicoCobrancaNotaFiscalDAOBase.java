/*
 * Holds the persistence rules for the LY_COBRANCA_NOTA_FISCAL table on top of the generic
 * ServicoDAO. It describes the table's 28 columns and checks an entity's required fields, sizes,
 * primary key and its reference to LY_COBRANCA. It also passes each record to optional stored
 * procedures around insert, update and delete. Every validation failure throws LyceumException
 * with text from getErrorMessage, which prefers a MensagemLyceum entry and falls back to a
 * built-in Portuguese default. Some procedure calls write the procedure's output back into the
 * entity, so its values may change after the call.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_cobranca_nota_fiscal;

public abstract class ServicoCobrancaNotaFiscalDAOBase extends ServicoDAO<Ly_cobranca_nota_fiscal> {

    /**
     * Physical table name given to the inherited code. The same text is embedded in the six stored
     * procedure names below, so renaming the table means editing those call strings as well.
     */
    public String getTabela() {
        return "LY_COBRANCA_NOTA_FISCAL";
    }

    /**
     * Builds a new list on every call, with one DataMap per column carrying the keys nomeColuna,
     * tipoColuna and tamanhoColuna. The 28 entries follow the same order as parameters 2 to 29 of
     * every stored procedure call in this class. The sizes match the limits that
     * validarTamanhoCampos enforces, so a size changed here must also be changed there.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        // Identifier column, stored in the entity as a Long; its size of 10 matches the
        // 10-character limit on the Long's text in validarTamanhoCampos, where a minus sign also
        // counts as a character.
        DataMap id_cobranca_nf = new DataMap();
        id_cobranca_nf.put("nomeColuna", "ID_COBRANCA_NF");
        id_cobranca_nf.put("tipoColuna", "T_NUMERO");
        id_cobranca_nf.put("tamanhoColuna", 10);
        listaColunas.add(id_cobranca_nf);

        // Reference to a row of LY_COBRANCA. validarNull requires it, and
        // validarForeignKeyFkCobrancaCobNotaFiscal checks that the value exists there on insertion
        // and alteration.
        DataMap cobranca = new DataMap();
        cobranca.put("nomeColuna", "COBRANCA");
        cobranca.put("tipoColuna", "T_NUMERO");
        cobranca.put("tamanhoColuna", 10);
        listaColunas.add(cobranca);

        // Rate column typed with the raw SQL name numeric, not one of the T_ domain names, with
        // size 5. validarTamanhoCampos rounds it to two decimals before comparing its digit count
        // with 5, and validarNull requires it.
        DataMap aliquota = new DataMap();
        aliquota.put("nomeColuna", "ALIQUOTA");
        aliquota.put("tipoColuna", "numeric");
        aliquota.put("tamanhoColuna", 5);
        listaColunas.add(aliquota);

        // First of the T_DECIMAL_MEDIO money columns, all of size 10. In the stored procedure
        // calls every T_DECIMAL_MEDIO column is registered as Types.DECIMAL, while the numeric and
        // T_NUMERO columns are registered as Types.NUMERIC.
        DataMap valor_base_cob = new DataMap();
        valor_base_cob.put("nomeColuna", "VALOR_BASE_COB");
        valor_base_cob.put("tipoColuna", "T_DECIMAL_MEDIO");
        valor_base_cob.put("tamanhoColuna", 10);
        listaColunas.add(valor_base_cob);

        // Held in the entity as a Long, as the BigDecimal conversion in the procedure calls shows;
        // its size of 12 matches the 12-character check on the Long's text.
        DataMap numero_rps = new DataMap();
        numero_rps.put("nomeColuna", "NUMERO_RPS");
        numero_rps.put("tipoColuna", "numeric");
        numero_rps.put("tamanhoColuna", 12);
        listaColunas.add(numero_rps);

        // Date columns carry size 23 but have no size check in validarTamanhoCampos; they travel
        // to the procedures as java.sql.Timestamp.
        DataMap data_emissao_rps = new DataMap();
        data_emissao_rps.put("nomeColuna", "DATA_EMISSAO_RPS");
        data_emissao_rps.put("tipoColuna", "T_DATA");
        data_emissao_rps.put("tamanhoColuna", 23);
        listaColunas.add(data_emissao_rps);

        DataMap data_envio_rps = new DataMap();
        data_envio_rps.put("nomeColuna", "DATA_ENVIO_RPS");
        data_envio_rps.put("tipoColuna", "T_DATA");
        data_envio_rps.put("tamanhoColuna", 23);
        listaColunas.add(data_envio_rps);

        // Service, deduction and discount amounts share the same two-decimal rounding and
        // ten-digit rule in validarTamanhoCampos.
        DataMap valor_servico_rps = new DataMap();
        valor_servico_rps.put("nomeColuna", "VALOR_SERVICO_RPS");
        valor_servico_rps.put("tipoColuna", "T_DECIMAL_MEDIO");
        valor_servico_rps.put("tamanhoColuna", 10);
        listaColunas.add(valor_servico_rps);

        DataMap valor_deducao_rps = new DataMap();
        valor_deducao_rps.put("nomeColuna", "VALOR_DEDUCAO_RPS");
        valor_deducao_rps.put("tipoColuna", "T_DECIMAL_MEDIO");
        valor_deducao_rps.put("tamanhoColuna", 10);
        listaColunas.add(valor_deducao_rps);

        // Unlike the other numeric columns, this one is held as a BigDecimal in the entity, and it
        // is checked by precision up to 20 digits with no rounding first.
        DataMap numero_nfe = new DataMap();
        numero_nfe.put("nomeColuna", "NUMERO_NFE");
        numero_nfe.put("tipoColuna", "numeric");
        numero_nfe.put("tamanhoColuna", 20);
        listaColunas.add(numero_nfe);

        DataMap data_emissao_nfe = new DataMap();
        data_emissao_nfe.put("nomeColuna", "DATA_EMISSAO_NFE");
        data_emissao_nfe.put("tipoColuna", "T_DATA");
        data_emissao_nfe.put("tamanhoColuna", 23);
        listaColunas.add(data_emissao_nfe);

        // Tax amounts from this one through VALOR_INSS below each get their own tamanho check and
        // error key, with the same ten-digit limit after rounding to two decimals.
        DataMap valor_iss = new DataMap();
        valor_iss.put("nomeColuna", "VALOR_ISS");
        valor_iss.put("tipoColuna", "T_DECIMAL_MEDIO");
        valor_iss.put("tamanhoColuna", 10);
        listaColunas.add(valor_iss);

        // Largest text column, limited to 2000 characters by validarTamanhoCampos.
        DataMap link_rps = new DataMap();
        link_rps.put("nomeColuna", "LINK_RPS");
        link_rps.put("tipoColuna", "T_ALFAEXTRALARGE");
        link_rps.put("tamanhoColuna", 2000);
        listaColunas.add(link_rps);

        // Required text column: validarNull rejects it when null or empty, and
        // validarTamanhoCampos allows at most 5 characters.
        DataMap nota_fiscal_serie = new DataMap();
        nota_fiscal_serie.put("nomeColuna", "NOTA_FISCAL_SERIE");
        nota_fiscal_serie.put("tipoColuna", "varchar");
        nota_fiscal_serie.put("tamanhoColuna", 5);
        listaColunas.add(nota_fiscal_serie);

        DataMap valor_desconto_rps = new DataMap();
        valor_desconto_rps.put("nomeColuna", "VALOR_DESCONTO_RPS");
        valor_desconto_rps.put("tipoColuna", "T_DECIMAL_MEDIO");
        valor_desconto_rps.put("tamanhoColuna", 10);
        listaColunas.add(valor_desconto_rps);

        // Held as a Long; the 9-character check on its text mirrors this size, so 999999999 passes
        // and 1000000000 is rejected.
        DataMap codigo_servico = new DataMap();
        codigo_servico.put("nomeColuna", "CODIGO_SERVICO");
        codigo_servico.put("tipoColuna", "numeric");
        codigo_servico.put("tamanhoColuna", 9);
        listaColunas.add(codigo_servico);

        // Both T_CODIGO columns, this one and MANTENEDORA, allow at most 20 characters.
        DataMap empresa = new DataMap();
        empresa.put("nomeColuna", "EMPRESA");
        empresa.put("tipoColuna", "T_CODIGO");
        empresa.put("tamanhoColuna", 20);
        listaColunas.add(empresa);

        // Limited to 15 characters, checked on the raw string length.
        DataMap cod_verificacao = new DataMap();
        cod_verificacao.put("nomeColuna", "COD_VERIFICACAO");
        cod_verificacao.put("tipoColuna", "T_ALFASMALL");
        cod_verificacao.put("tamanhoColuna", 15);
        listaColunas.add(cod_verificacao);

        // Typed as raw varchar with 50 characters, checked by string length like the other text
        // columns.
        DataMap token = new DataMap();
        token.put("nomeColuna", "TOKEN");
        token.put("tipoColuna", "varchar");
        token.put("tamanhoColuna", 50);
        listaColunas.add(token);

        DataMap mantenedora = new DataMap();
        mantenedora.put("nomeColuna", "MANTENEDORA");
        mantenedora.put("tipoColuna", "T_CODIGO");
        mantenedora.put("tamanhoColuna", 20);
        listaColunas.add(mantenedora);

        DataMap valor_pis = new DataMap();
        valor_pis.put("nomeColuna", "VALOR_PIS");
        valor_pis.put("tipoColuna", "T_DECIMAL_MEDIO");
        valor_pis.put("tamanhoColuna", 10);
        listaColunas.add(valor_pis);

        DataMap valor_cofins = new DataMap();
        valor_cofins.put("nomeColuna", "VALOR_COFINS");
        valor_cofins.put("tipoColuna", "T_DECIMAL_MEDIO");
        valor_cofins.put("tamanhoColuna", 10);
        listaColunas.add(valor_cofins);

        DataMap valor_csll = new DataMap();
        valor_csll.put("nomeColuna", "VALOR_CSLL");
        valor_csll.put("tipoColuna", "T_DECIMAL_MEDIO");
        valor_csll.put("tamanhoColuna", 10);
        listaColunas.add(valor_csll);

        DataMap valor_ir = new DataMap();
        valor_ir.put("nomeColuna", "VALOR_IR");
        valor_ir.put("tipoColuna", "T_DECIMAL_MEDIO");
        valor_ir.put("tamanhoColuna", 10);
        listaColunas.add(valor_ir);

        DataMap valor_inss = new DataMap();
        valor_inss.put("nomeColuna", "VALOR_INSS");
        valor_inss.put("tipoColuna", "T_DECIMAL_MEDIO");
        valor_inss.put("tamanhoColuna", 10);
        listaColunas.add(valor_inss);

        // The last three columns describe a cancellation; the two dates are sent as timestamps and
        // the reason text is limited to 100 characters.
        DataMap dt_solicita_cancel_rps = new DataMap();
        dt_solicita_cancel_rps.put("nomeColuna", "DT_SOLICITA_CANCEL_RPS");
        dt_solicita_cancel_rps.put("tipoColuna", "T_DATA");
        dt_solicita_cancel_rps.put("tamanhoColuna", 23);
        listaColunas.add(dt_solicita_cancel_rps);

        DataMap dt_envio_cancel_rps = new DataMap();
        dt_envio_cancel_rps.put("nomeColuna", "DT_ENVIO_CANCEL_RPS");
        dt_envio_cancel_rps.put("tipoColuna", "T_DATA");
        dt_envio_cancel_rps.put("tamanhoColuna", 23);
        listaColunas.add(dt_envio_cancel_rps);

        DataMap motivo_cancel_rps = new DataMap();
        motivo_cancel_rps.put("nomeColuna", "MOTIVO_CANCEL_RPS");
        motivo_cancel_rps.put("tipoColuna", "T_ALFALARGE");
        motivo_cancel_rps.put("tamanhoColuna", 100);
        listaColunas.add(motivo_cancel_rps);


        // The caller receives a freshly built list, so changes made to it do not affect later
        // calls.
        return listaColunas;
    }

    /**
     * Maps a message key to user text. For a known key it first asks MensagemLyceum; if the answer
     * differs from the key it returns that answer, otherwise it returns the hard-coded Portuguese
     * default. For example, the id key with no MensagemLyceum entry returns "Campo id_cobranca_nf
     * não informado.". Any key not listed is returned unchanged. Each matched block calls
     * MensagemLyceum.get twice, once to test and once to return.
     */
    public String getErrorMessage(String chave) {
        // The key is dereferenced with equals, so a null key throws NullPointerException here
        // rather than falling through to the final return.
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.campo.id_cobranca_nf.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo id_cobranca_nf não informado.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.id_cobranca_nf.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo id_cobranca_nf não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.campo.cobranca.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo cobranca não informado.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.cobranca.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo cobranca não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.campo.aliquota.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo aliquota não informado.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.aliquota.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo aliquota não permitido.";
        }
        // The precisao keys follow the same lookup-then-default pattern as the tamanho keys; the
        // messages are kept per column so MensagemLyceum can override each one separately.
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.precisao.campo.aliquota.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Precisão do campo aliquota não permitido.";
        }
        // VALOR_BASE_COB has tamanho and precisao keys but no nao.informado key, matching
        // validarNull, which does not require it.
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.valor_base_cob.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo valor_base_cob não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.precisao.campo.valor_base_cob.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Precisão do campo valor_base_cob não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.numero_rps.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo numero_rps não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.valor_servico_rps.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo valor_servico_rps não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.precisao.campo.valor_servico_rps.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Precisão do campo valor_servico_rps não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.valor_deducao_rps.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo valor_deducao_rps não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.precisao.campo.valor_deducao_rps.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Precisão do campo valor_deducao_rps não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.numero_nfe.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo numero_nfe não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.valor_iss.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo valor_iss não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.precisao.campo.valor_iss.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Precisão do campo valor_iss não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.link_rps.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo link_rps não permitido.";
        }
        // NOTA_FISCAL_SERIE is the only text column with a nao.informado key, because validarNull
        // requires it.
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.campo.nota_fiscal_serie.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Campo nota_fiscal_serie não informado.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.nota_fiscal_serie.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo nota_fiscal_serie não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.valor_desconto_rps.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo valor_desconto_rps não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.precisao.campo.valor_desconto_rps.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Precisão do campo valor_desconto_rps não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.codigo_servico.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo codigo_servico não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.empresa.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo empresa não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.cod_verificacao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo cod_verificacao não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.token.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo token não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.mantenedora.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo mantenedora não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.valor_pis.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo valor_pis não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.precisao.campo.valor_pis.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Precisão do campo valor_pis não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.valor_cofins.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo valor_cofins não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.precisao.campo.valor_cofins.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Precisão do campo valor_cofins não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.valor_csll.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo valor_csll não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.precisao.campo.valor_csll.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Precisão do campo valor_csll não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.valor_ir.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo valor_ir não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.precisao.campo.valor_ir.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Precisão do campo valor_ir não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.valor_inss.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo valor_inss não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.precisao.campo.valor_inss.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Precisão do campo valor_inss não permitido.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.motivo_cancel_rps.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Tamanho do campo motivo_cancel_rps não permitido.";
        }
        // Raised by validarPrimaryKey both when a removal targets a record that is absent and when
        // an alteration's new key is not found.
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.cobrancanotafiscal.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "CobrancaNotaFiscal não cadastrado.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.cobrancanotafiscal.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "CobrancaNotaFiscal já cadastrado.";
        }

        // The two foreign-key keys are not written as literals at their call site:
        // validarForeignKeyFkCobrancaCobNotaFiscal builds them from the lowercased operation text,
        // so they must keep the insercao and alteracao segments to be matched here.
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.insercao.nao.permitida.nao.existe.cobranca.associado.a.cobrancanotafiscal")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Inserção não permitida: não existe Cobranca associado a CobrancaNotaFiscal.";
        }
        if (chave.equals("lyceum.ly_cobranca_nota_fiscal.cadastro.alteracao.nao.permitida.nao.existe.cobranca.associado.a.cobrancanotafiscal")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            }
            return "Alteração não permitida: não existe Cobranca associado a CobrancaNotaFiscal.";
        }

        // Unmatched keys come back as they are, so a misspelt key surfaces in the exception as the
        // raw key text instead of failing.
        return chave;
    }

    /**
     * Checks required fields in a fixed order and throws on the first one that fails, so only one
     * missing field is reported per call. The null-or-empty test comes from Validacoes.
     * validaIdentity controls only whether the identifier is required; the other three fields are
     * always checked.
     */
    protected void validarNull(Ly_cobranca_nota_fiscal entidade, boolean validaIdentity) {

        // The identifier is required only when validaIdentity is true; validarCampos passes false
        // for insertion and true for removal and alteration.
        if (Validacoes.ehNullOuVazio(entidade.getId_cobranca_nf()) && validaIdentity) {
            throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.campo.id_cobranca_nf.nao.informado"));
        }
        // COBRANCA, ALIQUOTA and NOTA_FISCAL_SERIE are required for every operation that reaches
        // this method, and are checked in that order after the identifier.
        if (Validacoes.ehNullOuVazio(entidade.getCobranca())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.campo.cobranca.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getAliquota())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.campo.aliquota.nao.informado"));
        }
        if (Validacoes.ehNullOuVazio(entidade.getNota_fiscal_serie())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.campo.nota_fiscal_serie.nao.informado"));
        }
    }

    /**
     * Rejects any field whose value exceeds its column size from getDefinicaoColunas, throwing on
     * the first violation in column order. Null values are skipped. Long columns are measured by
     * their decimal text, text columns by character count, and BigDecimal amounts by precision
     * after rounding to two decimals. Date columns are not examined.
     */
    protected void validarTamanhoCampos(Ly_cobranca_nota_fiscal entidade) {
        // Reused holder for each BigDecimal column in turn; it is reassigned before every check,
        // so no value leaks from one column's test into the next.
        BigDecimal number;

        // Measured on the Long's text, including any minus sign: 9999999999 has 10 characters and
        // passes, while 10000000000 has 11 and is rejected.
        if ((entidade.getId_cobranca_nf() != null && entidade.getId_cobranca_nf().toString().length() > 10)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.id_cobranca_nf.nao.permitido"));
        }
        if ((entidade.getCobranca() != null && entidade.getCobranca().toString().length() > 10)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.cobranca.nao.permitido"));
        }
        // The rate is rounded HALF_UP to two decimals and trailing fractional zeros are dropped
        // before counting digits. For example, 12.345 becomes 12.35 with precision 4 and passes,
        // while 1234.5 becomes 1234.50, then 1234.5, with precision 5 and passes; 12345.6 has
        // precision 6 and fails.
        number = entidade.getAliquota();
        if (!Validacoes.ehNullOuVazio(number)) {
            // Rounding happens before the count, so extra decimals never cause a rejection by
            // themselves: 1.23456 becomes 1.23, precision 3.
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 5) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.aliquota.nao.permitido"));
            }
        }
        // Money columns allow 10 significant digits after rounding to two decimals; 12345678.90
        // strips to 12345678.9, precision 9, and passes, while 123456789.12 has precision 11 and
        // fails.
        number = entidade.getValor_base_cob();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.valor_base_cob.nao.permitido"));
            }
        }
        // Same text-length rule as the identifier, with the 12-character limit of NUMERO_RPS.
        if ((entidade.getNumero_rps() != null && entidade.getNumero_rps().toString().length() > 12)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.numero_rps.nao.permitido"));
        }
        number = entidade.getValor_servico_rps();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.valor_servico_rps.nao.permitido"));
            }
        }
        number = entidade.getValor_deducao_rps();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.valor_deducao_rps.nao.permitido"));
            }
        }
        // NUMERO_NFE is not rounded, so every digit counts, including fractional ones; a 21-digit
        // value is rejected.
        number = entidade.getNumero_nfe();
        if (!Validacoes.ehNullOuVazio(number)) {
            if (number != null && number.precision() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.numero_nfe.nao.permitido"));
            }
        }
        number = entidade.getValor_iss();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.valor_iss.nao.permitido"));
            }
        }
        // Text limits compare String.length, which counts UTF-16 characters, not bytes.
        if ((entidade.getLink_rps() != null && entidade.getLink_rps().length() > 2000)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.link_rps.nao.permitido"));
        }
        // Only the length is checked here; emptiness of the series is handled by validarNull.
        if ((entidade.getNota_fiscal_serie() != null && entidade.getNota_fiscal_serie().length() > 5)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.nota_fiscal_serie.nao.permitido"));
        }
        number = entidade.getValor_desconto_rps();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.valor_desconto_rps.nao.permitido"));
            }
        }
        // CODIGO_SERVICO uses a 9-character limit on the Long's text.
        if ((entidade.getCodigo_servico() != null && entidade.getCodigo_servico().toString().length() > 9)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.codigo_servico.nao.permitido"));
        }
        // EMPRESA and MANTENEDORA share the 20-character limit of their T_CODIGO columns.
        if ((entidade.getEmpresa() != null && entidade.getEmpresa().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.empresa.nao.permitido"));
        }
        if ((entidade.getCod_verificacao() != null && entidade.getCod_verificacao().length() > 15)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.cod_verificacao.nao.permitido"));
        }
        // TOKEN accepts up to 50 characters; 51 or more throw the tamanho message.
        if ((entidade.getToken() != null && entidade.getToken().length() > 50)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.token.nao.permitido"));
        }
        if ((entidade.getMantenedora() != null && entidade.getMantenedora().length() > 20)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.mantenedora.nao.permitido"));
        }
        // PIS, COFINS, CSLL, IR and INSS follow the same rounding rule, each with its own error
        // key so the message names the column that overflowed.
        number = entidade.getValor_pis();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.valor_pis.nao.permitido"));
            }
        }
        number = entidade.getValor_cofins();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.valor_cofins.nao.permitido"));
            }
        }
        number = entidade.getValor_csll();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.valor_csll.nao.permitido"));
            }
        }
        number = entidade.getValor_ir();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.valor_ir.nao.permitido"));
            }
        }
        number = entidade.getValor_inss();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            if (number != null && number.precision() > 10) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.valor_inss.nao.permitido"));
            }
        }
        // Last check; a value that passes every test returns normally and leaves the entity
        // unchanged, since the rounded copies are never written back.
        if ((entidade.getMotivo_cancel_rps() != null && entidade.getMotivo_cancel_rps().length() > 100)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.tamanho.campo.motivo_cancel_rps.nao.permitido"));
        }
    }

    /**
     * Chooses which records to validate by operation. Insertion checks only the new record,
     * without requiring its identifier. Removal checks only the old record, with the identifier
     * required. Alteration checks the new record first, then the old one, both requiring the
     * identifier. Any other operation value passes with no checks.
     */
    @Override
    protected void validarCampos(Ly_cobranca_nota_fiscal entidadeVelha, Ly_cobranca_nota_fiscal entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
            // false here lets a new record arrive without ID_COBRANCA_NF, while COBRANCA, ALIQUOTA
            // and NOTA_FISCAL_SERIE are still required.
            validarNull(entidadeNova, false);
            validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // Removal works from the existing record, so that record must still hold every
            // required field and fit every size.
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // Because the new record is checked first, an alteration with faults in both records
            // reports the new record's fault.
            validarNull(entidadeNova, true);
            validarTamanhoCampos(entidadeNova);
            validarNull(entidadeVelha, true);
            validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Confirms through the repository that the primary key exists for removal and alteration;
     * insertion is not checked here. Both failures use the nao.cadastrado message.
     */
    @Override
    protected void validarPrimaryKey(Ly_cobranca_nota_fiscal entidadeVelha, Ly_cobranca_nota_fiscal entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // Removal fails when the old record has no key or its key is not found; the null test
            // comes first so existePK is never asked about a null key.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_cobranca_nota_fiscal.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.cobrancanotafiscal.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For alteration, a null key on the new record is let through, and only a non-null key
            // that is not found is rejected.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_cobranca_nota_fiscal.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_cobranca_nota_fiscal.cadastro.cobrancanotafiscal.nao.cadastrado"));
            }
        }
    }

    /**
     * Checks that the COBRANCA value points to an existing LY_COBRANCA row, only on insertion or
     * alteration. When the row is missing, the error key is built from the operation: INSERCAO
     * gives
     * lyceum.ly_cobranca_nota_fiscal.cadastro.insercao.nao.permitida.nao.existe.cobranca.associado.a.cobrancanotafiscal,
     * which getErrorMessage maps to its Inserção default.
     */
    protected void validarForeignKeyFkCobrancaCobNotaFiscal(Ly_cobranca_nota_fiscal entidadeVelha, Ly_cobranca_nota_fiscal entidadeNova, OperacaoDAO operacao) {
        // Validação só deve ser feita quando for inserção ou alteração.
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            // Caso o campo filho seja NULL, não valida a V.E.F.Q.
            if (entidadeNova.getCobranca() == null) {
                return;
            }
            // Caso seja alteração, não fará validação se o registro atual é o mesmo antigo (os campos foram alterados
            // mas referenciam o mesmo registro de Cobranca.)
            if (operacao == OperacaoDAO.ALTERACAO
                    && entidadeNova.getCobranca().equals(entidadeVelha.getCobranca())) {
                return;
            }
            // SELECT DISTINCT 1 yields at most one row, enough for existeRegistroSql to answer yes
            // or no.
            StringBuilder query = new StringBuilder();
            query.append(" SELECT DISTINCT 1 FROM LY_COBRANCA WHERE ");
            query.append(" LY_COBRANCA.COBRANCA = :cobranca ");
            // The value travels as the named parameter cobranca, matching :cobranca in the query,
            // rather than being concatenated into the SQL text.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("cobranca", entidadeNova.getCobranca());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The middle segment comes from operacao.toString().toLowerCase(), so the two keys
                // handled in getErrorMessage only match when that text reads insercao or
                // alteracao; other text returns the raw key.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_cobranca_nota_fiscal.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.cobranca.associado.a.cobrancanotafiscal").toString()));
            }
        }
    }

    /**
     * The table has a single foreign key, so this hook only delegates; another foreign key would
     * get its own method called from here.
     */
    @Override
    protected void validarForeignKey(Ly_cobranca_nota_fiscal entidadeVelha, Ly_cobranca_nota_fiscal entidadeNova, OperacaoDAO operacao) {
        validarForeignKeyFkCobrancaCobNotaFiscal(entidadeVelha, entidadeNova, operacao);
    }

    /**
     * Calls the optional procedure a_APrI_LY_COBRANCA_NOTA_FISCAL with the record to be inserted.
     * Parameters 2 to 29 are registered as both input and output, and every one is copied back
     * into the entity after the call, so the procedure can change any column value, including the
     * identifier. The method returns the procedure's error text from parameter 1.
     */
    @Override
    protected String executePrI(Ly_cobranca_nota_fiscal entidade) {
        // When existeEP returns false for this name, the method returns null without asking the
        // repository for a connection or building a statement.
        if (!existeEP("a_APrI_LY_COBRANCA_NOTA_FISCAL")) {
            return null;
        }
        // Only the CallableStatement is closed by the try-with-resources block; the connection
        // taken from the repository is not closed by this method.
        Connection conn = getRepositorio().getConnection();
        java.lang.String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_COBRANCA_NOTA_FISCAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Parameter 1 carries the procedure's error text out. Parameters 2 to 29 carry the 28
            // columns in the same order as getDefinicaoColunas, so adding a column means adding a
            // placeholder and keeping both orders in step.
            // Parameter 1 goes in as null and is read back after execution as the error text that
            // this method returns.
            stmt.setString(1, null);
            // Long-backed columns are widened with new BigDecimal(long), so 123 is sent as a
            // BigDecimal with scale 0; null stays null instead of failing on unboxing.
            stmt.setBigDecimal(2, entidade.getId_cobranca_nf() != null ? new java.math.BigDecimal(entidade.getId_cobranca_nf()) : null);
            stmt.setBigDecimal(3, entidade.getCobranca() != null ? new java.math.BigDecimal(entidade.getCobranca()) : null);
            // BigDecimal columns go through unchanged; they are not rounded here, even though
            // validarTamanhoCampos measured a rounded copy.
            stmt.setBigDecimal(4, entidade.getAliquota());
            stmt.setBigDecimal(5, entidade.getValor_base_cob());
            stmt.setBigDecimal(6, entidade.getNumero_rps() != null ? new java.math.BigDecimal(entidade.getNumero_rps()) : null);
            // Dates are sent as java.sql.Timestamp built from the millisecond value of the entity's
            // date; a null date stays null.
            stmt.setTimestamp(7, entidade.getData_emissao_rps() != null ? new java.sql.Timestamp(entidade.getData_emissao_rps().getTime()) : null);
            stmt.setTimestamp(8, entidade.getData_envio_rps() != null ? new java.sql.Timestamp(entidade.getData_envio_rps().getTime()) : null);
            stmt.setBigDecimal(9, entidade.getValor_servico_rps());
            stmt.setBigDecimal(10, entidade.getValor_deducao_rps());
            stmt.setBigDecimal(11, entidade.getNumero_nfe());
            stmt.setTimestamp(12, entidade.getData_emissao_nfe() != null ? new java.sql.Timestamp(entidade.getData_emissao_nfe().getTime()) : null);
            stmt.setBigDecimal(13, entidade.getValor_iss());
            stmt.setString(14, entidade.getLink_rps());
            stmt.setString(15, entidade.getNota_fiscal_serie());
            stmt.setBigDecimal(16, entidade.getValor_desconto_rps());
            stmt.setBigDecimal(17, entidade.getCodigo_servico() != null ? new java.math.BigDecimal(entidade.getCodigo_servico()) : null);
            stmt.setString(18, entidade.getEmpresa());
            stmt.setString(19, entidade.getCod_verificacao());
            stmt.setString(20, entidade.getToken());
            stmt.setString(21, entidade.getMantenedora());
            stmt.setBigDecimal(22, entidade.getValor_pis());
            stmt.setBigDecimal(23, entidade.getValor_cofins());
            stmt.setBigDecimal(24, entidade.getValor_csll());
            stmt.setBigDecimal(25, entidade.getValor_ir());
            stmt.setBigDecimal(26, entidade.getValor_inss());
            stmt.setTimestamp(27, entidade.getDt_solicita_cancel_rps() != null ? new java.sql.Timestamp(entidade.getDt_solicita_cancel_rps().getTime()) : null);
            stmt.setTimestamp(28, entidade.getDt_envio_cancel_rps() != null ? new java.sql.Timestamp(entidade.getDt_envio_cancel_rps().getTime()) : null);
            stmt.setString(29, entidade.getMotivo_cancel_rps());
            // Registering the same index that was set makes it an INOUT parameter. The JDBC types
            // mirror getDefinicaoColunas: T_NUMERO and numeric become NUMERIC, T_DECIMAL_MEDIO
            // becomes DECIMAL, dates become TIMESTAMP and text becomes VARCHAR.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(10, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(13, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(22, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(23, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(24, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(25, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(26, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(27, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(28, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
            // All values are read back only after execute returns; an SQLException thrown here
            // skips the write-back, so the entity keeps its values.
            stmt.execute();
            // The text from parameter 1 is returned as the procedure left it, which may be null;
            // this method does not inspect it.
            erro = stmt.getString(1);
            // The getString test comes first because JDBC getLong returns 0 for SQL NULL, which
            // would otherwise turn a null identifier into 0.
            entidade.setId_cobranca_nf(stmt.getString(2) != null ? stmt.getLong(2) : null);
            entidade.setCobranca(stmt.getString(3) != null ? stmt.getLong(3) : null);
            // BigDecimal and timestamp getters return null for SQL NULL, so these columns are
            // copied straight through without a guard.
            entidade.setAliquota(stmt.getBigDecimal(4));
            entidade.setValor_base_cob(stmt.getBigDecimal(5));
            entidade.setNumero_rps(stmt.getString(6) != null ? stmt.getLong(6) : null);
            entidade.setData_emissao_rps(stmt.getTimestamp(7));
            entidade.setData_envio_rps(stmt.getTimestamp(8));
            entidade.setValor_servico_rps(stmt.getBigDecimal(9));
            entidade.setValor_deducao_rps(stmt.getBigDecimal(10));
            entidade.setNumero_nfe(stmt.getBigDecimal(11));
            entidade.setData_emissao_nfe(stmt.getTimestamp(12));
            entidade.setValor_iss(stmt.getBigDecimal(13));
            entidade.setLink_rps(stmt.getString(14));
            entidade.setNota_fiscal_serie(stmt.getString(15));
            entidade.setValor_desconto_rps(stmt.getBigDecimal(16));
            entidade.setCodigo_servico(stmt.getString(17) != null ? stmt.getLong(17) : null);
            entidade.setEmpresa(stmt.getString(18));
            entidade.setCod_verificacao(stmt.getString(19));
            entidade.setToken(stmt.getString(20));
            entidade.setMantenedora(stmt.getString(21));
            entidade.setValor_pis(stmt.getBigDecimal(22));
            entidade.setValor_cofins(stmt.getBigDecimal(23));
            entidade.setValor_csll(stmt.getBigDecimal(24));
            entidade.setValor_ir(stmt.getBigDecimal(25));
            entidade.setValor_inss(stmt.getBigDecimal(26));
            entidade.setDt_solicita_cancel_rps(stmt.getTimestamp(27));
            entidade.setDt_envio_cancel_rps(stmt.getTimestamp(28));
            entidade.setMotivo_cancel_rps(stmt.getString(29));
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls the optional procedure a_APoI_LY_COBRANCA_NOTA_FISCAL with the same 29 parameters as
     * executePrI. Only parameter 1 is registered for output, so the entity is never changed here
     * and only the error text comes back.
     */
    @Override
    protected String executePoI(Ly_cobranca_nota_fiscal entidade) {
        if (!existeEP("a_APoI_LY_COBRANCA_NOTA_FISCAL")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        java.lang.String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_COBRANCA_NOTA_FISCAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Parameter order and conversions are the same as in executePrI, so a column added to
            // one call must be added to both at the same position.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId_cobranca_nf() != null ? new java.math.BigDecimal(entidade.getId_cobranca_nf()) : null);
            stmt.setBigDecimal(3, entidade.getCobranca() != null ? new java.math.BigDecimal(entidade.getCobranca()) : null);
            stmt.setBigDecimal(4, entidade.getAliquota());
            stmt.setBigDecimal(5, entidade.getValor_base_cob());
            stmt.setBigDecimal(6, entidade.getNumero_rps() != null ? new java.math.BigDecimal(entidade.getNumero_rps()) : null);
            stmt.setTimestamp(7, entidade.getData_emissao_rps() != null ? new java.sql.Timestamp(entidade.getData_emissao_rps().getTime()) : null);
            stmt.setTimestamp(8, entidade.getData_envio_rps() != null ? new java.sql.Timestamp(entidade.getData_envio_rps().getTime()) : null);
            stmt.setBigDecimal(9, entidade.getValor_servico_rps());
            stmt.setBigDecimal(10, entidade.getValor_deducao_rps());
            stmt.setBigDecimal(11, entidade.getNumero_nfe());
            stmt.setTimestamp(12, entidade.getData_emissao_nfe() != null ? new java.sql.Timestamp(entidade.getData_emissao_nfe().getTime()) : null);
            stmt.setBigDecimal(13, entidade.getValor_iss());
            stmt.setString(14, entidade.getLink_rps());
            stmt.setString(15, entidade.getNota_fiscal_serie());
            stmt.setBigDecimal(16, entidade.getValor_desconto_rps());
            stmt.setBigDecimal(17, entidade.getCodigo_servico() != null ? new java.math.BigDecimal(entidade.getCodigo_servico()) : null);
            stmt.setString(18, entidade.getEmpresa());
            stmt.setString(19, entidade.getCod_verificacao());
            stmt.setString(20, entidade.getToken());
            stmt.setString(21, entidade.getMantenedora());
            stmt.setBigDecimal(22, entidade.getValor_pis());
            stmt.setBigDecimal(23, entidade.getValor_cofins());
            stmt.setBigDecimal(24, entidade.getValor_csll());
            stmt.setBigDecimal(25, entidade.getValor_ir());
            stmt.setBigDecimal(26, entidade.getValor_inss());
            stmt.setTimestamp(27, entidade.getDt_solicita_cancel_rps() != null ? new java.sql.Timestamp(entidade.getDt_solicita_cancel_rps().getTime()) : null);
            stmt.setTimestamp(28, entidade.getDt_envio_cancel_rps() != null ? new java.sql.Timestamp(entidade.getDt_envio_cancel_rps().getTime()) : null);
            stmt.setString(29, entidade.getMotivo_cancel_rps());
            // Parameters 2 to 29 stay input-only here; whatever the procedure does with them is
            // not reflected in the entity.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            // The error text is returned unchecked, exactly as in executePrI.
            erro = stmt.getString(1);
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls the optional procedure a_APrU_LY_COBRANCA_NOTA_FISCAL with 57 parameters: the error
     * text, the 28 old column values, then the 28 new ones. Only the new values are read back,
     * into entidadeNova, so the procedure can adjust the record that will be stored. The method
     * signature takes the new record first, but the call sends the old one first.
     */
    @Override
    protected String executePrU(Ly_cobranca_nota_fiscal entidadeNova, Ly_cobranca_nota_fiscal entidadeVelha) {
        if (!existeEP("a_APrU_LY_COBRANCA_NOTA_FISCAL")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        java.lang.String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_COBRANCA_NOTA_FISCAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Parameters 2 to 29 hold entidadeVelha in column order; they are input-only, so the
            // old record is never modified.
            stmt.setBigDecimal(2, entidadeVelha.getId_cobranca_nf() != null ? new java.math.BigDecimal(entidadeVelha.getId_cobranca_nf()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getCobranca() != null ? new java.math.BigDecimal(entidadeVelha.getCobranca()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getAliquota());
            stmt.setBigDecimal(5, entidadeVelha.getValor_base_cob());
            stmt.setBigDecimal(6, entidadeVelha.getNumero_rps() != null ? new java.math.BigDecimal(entidadeVelha.getNumero_rps()) : null);
            stmt.setTimestamp(7, entidadeVelha.getData_emissao_rps() != null ? new java.sql.Timestamp(entidadeVelha.getData_emissao_rps().getTime()) : null);
            stmt.setTimestamp(8, entidadeVelha.getData_envio_rps() != null ? new java.sql.Timestamp(entidadeVelha.getData_envio_rps().getTime()) : null);
            stmt.setBigDecimal(9, entidadeVelha.getValor_servico_rps());
            stmt.setBigDecimal(10, entidadeVelha.getValor_deducao_rps());
            stmt.setBigDecimal(11, entidadeVelha.getNumero_nfe());
            stmt.setTimestamp(12, entidadeVelha.getData_emissao_nfe() != null ? new java.sql.Timestamp(entidadeVelha.getData_emissao_nfe().getTime()) : null);
            stmt.setBigDecimal(13, entidadeVelha.getValor_iss());
            stmt.setString(14, entidadeVelha.getLink_rps());
            stmt.setString(15, entidadeVelha.getNota_fiscal_serie());
            stmt.setBigDecimal(16, entidadeVelha.getValor_desconto_rps());
            stmt.setBigDecimal(17, entidadeVelha.getCodigo_servico() != null ? new java.math.BigDecimal(entidadeVelha.getCodigo_servico()) : null);
            stmt.setString(18, entidadeVelha.getEmpresa());
            stmt.setString(19, entidadeVelha.getCod_verificacao());
            stmt.setString(20, entidadeVelha.getToken());
            stmt.setString(21, entidadeVelha.getMantenedora());
            stmt.setBigDecimal(22, entidadeVelha.getValor_pis());
            stmt.setBigDecimal(23, entidadeVelha.getValor_cofins());
            stmt.setBigDecimal(24, entidadeVelha.getValor_csll());
            stmt.setBigDecimal(25, entidadeVelha.getValor_ir());
            stmt.setBigDecimal(26, entidadeVelha.getValor_inss());
            stmt.setTimestamp(27, entidadeVelha.getDt_solicita_cancel_rps() != null ? new java.sql.Timestamp(entidadeVelha.getDt_solicita_cancel_rps().getTime()) : null);
            stmt.setTimestamp(28, entidadeVelha.getDt_envio_cancel_rps() != null ? new java.sql.Timestamp(entidadeVelha.getDt_envio_cancel_rps().getTime()) : null);
            stmt.setString(29, entidadeVelha.getMotivo_cancel_rps());
            // Parameters 30 to 57 hold entidadeNova in the same column order, each index being the
            // old one plus 28; for example, the new COBRANCA is at 31, matching the old one at 3.
            stmt.setBigDecimal(30, entidadeNova.getId_cobranca_nf() != null ? new java.math.BigDecimal(entidadeNova.getId_cobranca_nf()) : null);
            stmt.setBigDecimal(31, entidadeNova.getCobranca() != null ? new java.math.BigDecimal(entidadeNova.getCobranca()) : null);
            stmt.setBigDecimal(32, entidadeNova.getAliquota());
            stmt.setBigDecimal(33, entidadeNova.getValor_base_cob());
            stmt.setBigDecimal(34, entidadeNova.getNumero_rps() != null ? new java.math.BigDecimal(entidadeNova.getNumero_rps()) : null);
            stmt.setTimestamp(35, entidadeNova.getData_emissao_rps() != null ? new java.sql.Timestamp(entidadeNova.getData_emissao_rps().getTime()) : null);
            stmt.setTimestamp(36, entidadeNova.getData_envio_rps() != null ? new java.sql.Timestamp(entidadeNova.getData_envio_rps().getTime()) : null);
            stmt.setBigDecimal(37, entidadeNova.getValor_servico_rps());
            stmt.setBigDecimal(38, entidadeNova.getValor_deducao_rps());
            stmt.setBigDecimal(39, entidadeNova.getNumero_nfe());
            stmt.setTimestamp(40, entidadeNova.getData_emissao_nfe() != null ? new java.sql.Timestamp(entidadeNova.getData_emissao_nfe().getTime()) : null);
            stmt.setBigDecimal(41, entidadeNova.getValor_iss());
            stmt.setString(42, entidadeNova.getLink_rps());
            stmt.setString(43, entidadeNova.getNota_fiscal_serie());
            stmt.setBigDecimal(44, entidadeNova.getValor_desconto_rps());
            stmt.setBigDecimal(45, entidadeNova.getCodigo_servico() != null ? new java.math.BigDecimal(entidadeNova.getCodigo_servico()) : null);
            stmt.setString(46, entidadeNova.getEmpresa());
            stmt.setString(47, entidadeNova.getCod_verificacao());
            stmt.setString(48, entidadeNova.getToken());
            stmt.setString(49, entidadeNova.getMantenedora());
            stmt.setBigDecimal(50, entidadeNova.getValor_pis());
            stmt.setBigDecimal(51, entidadeNova.getValor_cofins());
            stmt.setBigDecimal(52, entidadeNova.getValor_csll());
            stmt.setBigDecimal(53, entidadeNova.getValor_ir());
            stmt.setBigDecimal(54, entidadeNova.getValor_inss());
            stmt.setTimestamp(55, entidadeNova.getDt_solicita_cancel_rps() != null ? new java.sql.Timestamp(entidadeNova.getDt_solicita_cancel_rps().getTime()) : null);
            stmt.setTimestamp(56, entidadeNova.getDt_envio_cancel_rps() != null ? new java.sql.Timestamp(entidadeNova.getDt_envio_cancel_rps().getTime()) : null);
            stmt.setString(57, entidadeNova.getMotivo_cancel_rps());
            // Only parameter 1 and indexes 30 to 57 are registered for output, with the same type
            // mapping as executePrI shifted by 28.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(30, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(31, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(32, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(33, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(34, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(35, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(36, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(37, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(38, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(39, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(40, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(41, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(42, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(43, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(44, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(45, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(46, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(47, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(48, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(49, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(50, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(51, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(52, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(53, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(54, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(55, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(56, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(57, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // Write-back uses the same getString guard before getLong as executePrI, so a NULL
            // identifier or COBRANCA stays null instead of becoming 0.
            entidadeNova.setId_cobranca_nf(stmt.getString(30) != null ? stmt.getLong(30) : null);
            entidadeNova.setCobranca(stmt.getString(31) != null ? stmt.getLong(31) : null);
            entidadeNova.setAliquota(stmt.getBigDecimal(32));
            entidadeNova.setValor_base_cob(stmt.getBigDecimal(33));
            entidadeNova.setNumero_rps(stmt.getString(34) != null ? stmt.getLong(34) : null);
            entidadeNova.setData_emissao_rps(stmt.getTimestamp(35));
            entidadeNova.setData_envio_rps(stmt.getTimestamp(36));
            entidadeNova.setValor_servico_rps(stmt.getBigDecimal(37));
            entidadeNova.setValor_deducao_rps(stmt.getBigDecimal(38));
            entidadeNova.setNumero_nfe(stmt.getBigDecimal(39));
            entidadeNova.setData_emissao_nfe(stmt.getTimestamp(40));
            entidadeNova.setValor_iss(stmt.getBigDecimal(41));
            entidadeNova.setLink_rps(stmt.getString(42));
            entidadeNova.setNota_fiscal_serie(stmt.getString(43));
            entidadeNova.setValor_desconto_rps(stmt.getBigDecimal(44));
            entidadeNova.setCodigo_servico(stmt.getString(45) != null ? stmt.getLong(45) : null);
            entidadeNova.setEmpresa(stmt.getString(46));
            entidadeNova.setCod_verificacao(stmt.getString(47));
            entidadeNova.setToken(stmt.getString(48));
            entidadeNova.setMantenedora(stmt.getString(49));
            entidadeNova.setValor_pis(stmt.getBigDecimal(50));
            entidadeNova.setValor_cofins(stmt.getBigDecimal(51));
            entidadeNova.setValor_csll(stmt.getBigDecimal(52));
            entidadeNova.setValor_ir(stmt.getBigDecimal(53));
            entidadeNova.setValor_inss(stmt.getBigDecimal(54));
            entidadeNova.setDt_solicita_cancel_rps(stmt.getTimestamp(55));
            entidadeNova.setDt_envio_cancel_rps(stmt.getTimestamp(56));
            // After this line entidadeNova holds exactly what the procedure returned for all 28
            // columns, including any value it reset to null.
            entidadeNova.setMotivo_cancel_rps(stmt.getString(57));
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls the optional procedure a_APoU_LY_COBRANCA_NOTA_FISCAL with the same 57-parameter
     * layout as executePrU, old values first. Only the error text is registered for output, so
     * neither record is changed by this call.
     */
    @Override
    protected String executePoU(Ly_cobranca_nota_fiscal entidadeNova, Ly_cobranca_nota_fiscal entidadeVelha) {
        if (!existeEP("a_APoU_LY_COBRANCA_NOTA_FISCAL")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        java.lang.String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_COBRANCA_NOTA_FISCAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Indexes 2 to 29 carry entidadeVelha and 30 to 57 carry entidadeNova, identical to
            // executePrU; the two calls must be edited together.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getId_cobranca_nf() != null ? new java.math.BigDecimal(entidadeVelha.getId_cobranca_nf()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getCobranca() != null ? new java.math.BigDecimal(entidadeVelha.getCobranca()) : null);
            stmt.setBigDecimal(4, entidadeVelha.getAliquota());
            stmt.setBigDecimal(5, entidadeVelha.getValor_base_cob());
            stmt.setBigDecimal(6, entidadeVelha.getNumero_rps() != null ? new java.math.BigDecimal(entidadeVelha.getNumero_rps()) : null);
            stmt.setTimestamp(7, entidadeVelha.getData_emissao_rps() != null ? new java.sql.Timestamp(entidadeVelha.getData_emissao_rps().getTime()) : null);
            stmt.setTimestamp(8, entidadeVelha.getData_envio_rps() != null ? new java.sql.Timestamp(entidadeVelha.getData_envio_rps().getTime()) : null);
            stmt.setBigDecimal(9, entidadeVelha.getValor_servico_rps());
            stmt.setBigDecimal(10, entidadeVelha.getValor_deducao_rps());
            stmt.setBigDecimal(11, entidadeVelha.getNumero_nfe());
            stmt.setTimestamp(12, entidadeVelha.getData_emissao_nfe() != null ? new java.sql.Timestamp(entidadeVelha.getData_emissao_nfe().getTime()) : null);
            stmt.setBigDecimal(13, entidadeVelha.getValor_iss());
            stmt.setString(14, entidadeVelha.getLink_rps());
            stmt.setString(15, entidadeVelha.getNota_fiscal_serie());
            stmt.setBigDecimal(16, entidadeVelha.getValor_desconto_rps());
            stmt.setBigDecimal(17, entidadeVelha.getCodigo_servico() != null ? new java.math.BigDecimal(entidadeVelha.getCodigo_servico()) : null);
            stmt.setString(18, entidadeVelha.getEmpresa());
            stmt.setString(19, entidadeVelha.getCod_verificacao());
            stmt.setString(20, entidadeVelha.getToken());
            stmt.setString(21, entidadeVelha.getMantenedora());
            stmt.setBigDecimal(22, entidadeVelha.getValor_pis());
            stmt.setBigDecimal(23, entidadeVelha.getValor_cofins());
            stmt.setBigDecimal(24, entidadeVelha.getValor_csll());
            stmt.setBigDecimal(25, entidadeVelha.getValor_ir());
            stmt.setBigDecimal(26, entidadeVelha.getValor_inss());
            stmt.setTimestamp(27, entidadeVelha.getDt_solicita_cancel_rps() != null ? new java.sql.Timestamp(entidadeVelha.getDt_solicita_cancel_rps().getTime()) : null);
            stmt.setTimestamp(28, entidadeVelha.getDt_envio_cancel_rps() != null ? new java.sql.Timestamp(entidadeVelha.getDt_envio_cancel_rps().getTime()) : null);
            stmt.setString(29, entidadeVelha.getMotivo_cancel_rps());
            stmt.setBigDecimal(30, entidadeNova.getId_cobranca_nf() != null ? new java.math.BigDecimal(entidadeNova.getId_cobranca_nf()) : null);
            stmt.setBigDecimal(31, entidadeNova.getCobranca() != null ? new java.math.BigDecimal(entidadeNova.getCobranca()) : null);
            stmt.setBigDecimal(32, entidadeNova.getAliquota());
            stmt.setBigDecimal(33, entidadeNova.getValor_base_cob());
            stmt.setBigDecimal(34, entidadeNova.getNumero_rps() != null ? new java.math.BigDecimal(entidadeNova.getNumero_rps()) : null);
            stmt.setTimestamp(35, entidadeNova.getData_emissao_rps() != null ? new java.sql.Timestamp(entidadeNova.getData_emissao_rps().getTime()) : null);
            stmt.setTimestamp(36, entidadeNova.getData_envio_rps() != null ? new java.sql.Timestamp(entidadeNova.getData_envio_rps().getTime()) : null);
            stmt.setBigDecimal(37, entidadeNova.getValor_servico_rps());
            stmt.setBigDecimal(38, entidadeNova.getValor_deducao_rps());
            stmt.setBigDecimal(39, entidadeNova.getNumero_nfe());
            stmt.setTimestamp(40, entidadeNova.getData_emissao_nfe() != null ? new java.sql.Timestamp(entidadeNova.getData_emissao_nfe().getTime()) : null);
            stmt.setBigDecimal(41, entidadeNova.getValor_iss());
            stmt.setString(42, entidadeNova.getLink_rps());
            stmt.setString(43, entidadeNova.getNota_fiscal_serie());
            stmt.setBigDecimal(44, entidadeNova.getValor_desconto_rps());
            stmt.setBigDecimal(45, entidadeNova.getCodigo_servico() != null ? new java.math.BigDecimal(entidadeNova.getCodigo_servico()) : null);
            stmt.setString(46, entidadeNova.getEmpresa());
            stmt.setString(47, entidadeNova.getCod_verificacao());
            stmt.setString(48, entidadeNova.getToken());
            stmt.setString(49, entidadeNova.getMantenedora());
            stmt.setBigDecimal(50, entidadeNova.getValor_pis());
            stmt.setBigDecimal(51, entidadeNova.getValor_cofins());
            stmt.setBigDecimal(52, entidadeNova.getValor_csll());
            stmt.setBigDecimal(53, entidadeNova.getValor_ir());
            stmt.setBigDecimal(54, entidadeNova.getValor_inss());
            stmt.setTimestamp(55, entidadeNova.getDt_solicita_cancel_rps() != null ? new java.sql.Timestamp(entidadeNova.getDt_solicita_cancel_rps().getTime()) : null);
            stmt.setTimestamp(56, entidadeNova.getDt_envio_cancel_rps() != null ? new java.sql.Timestamp(entidadeNova.getDt_envio_cancel_rps().getTime()) : null);
            stmt.setString(57, entidadeNova.getMotivo_cancel_rps());
            // Only the first parameter is read after execution; the 56 column values are sent as
            // input only.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            // The procedure's error text, possibly null, is returned to the caller as it is.
            erro = stmt.getString(1);
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls the optional procedure a_APrD_LY_COBRANCA_NOTA_FISCAL with the record being removed.
     * Like executePrI, parameters 2 to 29 are INOUT and all 28 columns are copied back into the
     * entity after the call, so the entity reflects what the procedure returned.
     */
    @Override
    protected String executePrD(Ly_cobranca_nota_fiscal entidade) {
        if (!existeEP("a_APrD_LY_COBRANCA_NOTA_FISCAL")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        java.lang.String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_COBRANCA_NOTA_FISCAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // The error slot starts as null and is read back as the error text, as in the other
            // calls.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId_cobranca_nf() != null ? new java.math.BigDecimal(entidade.getId_cobranca_nf()) : null);
            stmt.setBigDecimal(3, entidade.getCobranca() != null ? new java.math.BigDecimal(entidade.getCobranca()) : null);
            stmt.setBigDecimal(4, entidade.getAliquota());
            stmt.setBigDecimal(5, entidade.getValor_base_cob());
            stmt.setBigDecimal(6, entidade.getNumero_rps() != null ? new java.math.BigDecimal(entidade.getNumero_rps()) : null);
            stmt.setTimestamp(7, entidade.getData_emissao_rps() != null ? new java.sql.Timestamp(entidade.getData_emissao_rps().getTime()) : null);
            stmt.setTimestamp(8, entidade.getData_envio_rps() != null ? new java.sql.Timestamp(entidade.getData_envio_rps().getTime()) : null);
            stmt.setBigDecimal(9, entidade.getValor_servico_rps());
            stmt.setBigDecimal(10, entidade.getValor_deducao_rps());
            stmt.setBigDecimal(11, entidade.getNumero_nfe());
            stmt.setTimestamp(12, entidade.getData_emissao_nfe() != null ? new java.sql.Timestamp(entidade.getData_emissao_nfe().getTime()) : null);
            stmt.setBigDecimal(13, entidade.getValor_iss());
            stmt.setString(14, entidade.getLink_rps());
            stmt.setString(15, entidade.getNota_fiscal_serie());
            stmt.setBigDecimal(16, entidade.getValor_desconto_rps());
            stmt.setBigDecimal(17, entidade.getCodigo_servico() != null ? new java.math.BigDecimal(entidade.getCodigo_servico()) : null);
            stmt.setString(18, entidade.getEmpresa());
            stmt.setString(19, entidade.getCod_verificacao());
            stmt.setString(20, entidade.getToken());
            stmt.setString(21, entidade.getMantenedora());
            stmt.setBigDecimal(22, entidade.getValor_pis());
            stmt.setBigDecimal(23, entidade.getValor_cofins());
            stmt.setBigDecimal(24, entidade.getValor_csll());
            stmt.setBigDecimal(25, entidade.getValor_ir());
            stmt.setBigDecimal(26, entidade.getValor_inss());
            stmt.setTimestamp(27, entidade.getDt_solicita_cancel_rps() != null ? new java.sql.Timestamp(entidade.getDt_solicita_cancel_rps().getTime()) : null);
            stmt.setTimestamp(28, entidade.getDt_envio_cancel_rps() != null ? new java.sql.Timestamp(entidade.getDt_envio_cancel_rps().getTime()) : null);
            stmt.setString(29, entidade.getMotivo_cancel_rps());
            // The out-parameter registrations repeat the type mapping of executePrI index for
            // index.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(10, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(13, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(22, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(23, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(24, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(25, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(26, java.sql.Types.DECIMAL);
            stmt.registerOutParameter(27, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(28, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            // The same guard against getLong turning NULL into 0 applies to the identifier,
            // COBRANCA, NUMERO_RPS and CODIGO_SERVICO.
            entidade.setId_cobranca_nf(stmt.getString(2) != null ? stmt.getLong(2) : null);
            entidade.setCobranca(stmt.getString(3) != null ? stmt.getLong(3) : null);
            entidade.setAliquota(stmt.getBigDecimal(4));
            entidade.setValor_base_cob(stmt.getBigDecimal(5));
            entidade.setNumero_rps(stmt.getString(6) != null ? stmt.getLong(6) : null);
            entidade.setData_emissao_rps(stmt.getTimestamp(7));
            entidade.setData_envio_rps(stmt.getTimestamp(8));
            entidade.setValor_servico_rps(stmt.getBigDecimal(9));
            entidade.setValor_deducao_rps(stmt.getBigDecimal(10));
            entidade.setNumero_nfe(stmt.getBigDecimal(11));
            entidade.setData_emissao_nfe(stmt.getTimestamp(12));
            entidade.setValor_iss(stmt.getBigDecimal(13));
            entidade.setLink_rps(stmt.getString(14));
            entidade.setNota_fiscal_serie(stmt.getString(15));
            entidade.setValor_desconto_rps(stmt.getBigDecimal(16));
            entidade.setCodigo_servico(stmt.getString(17) != null ? stmt.getLong(17) : null);
            entidade.setEmpresa(stmt.getString(18));
            entidade.setCod_verificacao(stmt.getString(19));
            entidade.setToken(stmt.getString(20));
            entidade.setMantenedora(stmt.getString(21));
            entidade.setValor_pis(stmt.getBigDecimal(22));
            entidade.setValor_cofins(stmt.getBigDecimal(23));
            entidade.setValor_csll(stmt.getBigDecimal(24));
            entidade.setValor_ir(stmt.getBigDecimal(25));
            entidade.setValor_inss(stmt.getBigDecimal(26));
            entidade.setDt_solicita_cancel_rps(stmt.getTimestamp(27));
            entidade.setDt_envio_cancel_rps(stmt.getTimestamp(28));
            entidade.setMotivo_cancel_rps(stmt.getString(29));
            // The write-back above has already finished when the error text is returned.
            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }

    /**
     * Calls the optional procedure a_APoD_LY_COBRANCA_NOTA_FISCAL with the removed record's 28
     * column values. Only the error text in parameter 1 is read back, so the entity stays as it
     * was.
     */
    @Override
    protected String executePoD(Ly_cobranca_nota_fiscal entidade) {
        if (!existeEP("a_APoD_LY_COBRANCA_NOTA_FISCAL")) {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        java.lang.String erro = "";
        try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_COBRANCA_NOTA_FISCAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getId_cobranca_nf() != null ? new java.math.BigDecimal(entidade.getId_cobranca_nf()) : null);
            stmt.setBigDecimal(3, entidade.getCobranca() != null ? new java.math.BigDecimal(entidade.getCobranca()) : null);
            stmt.setBigDecimal(4, entidade.getAliquota());
            stmt.setBigDecimal(5, entidade.getValor_base_cob());
            stmt.setBigDecimal(6, entidade.getNumero_rps() != null ? new java.math.BigDecimal(entidade.getNumero_rps()) : null);
            stmt.setTimestamp(7, entidade.getData_emissao_rps() != null ? new java.sql.Timestamp(entidade.getData_emissao_rps().getTime()) : null);
            stmt.setTimestamp(8, entidade.getData_envio_rps() != null ? new java.sql.Timestamp(entidade.getData_envio_rps().getTime()) : null);
            stmt.setBigDecimal(9, entidade.getValor_servico_rps());
            stmt.setBigDecimal(10, entidade.getValor_deducao_rps());
            stmt.setBigDecimal(11, entidade.getNumero_nfe());
            stmt.setTimestamp(12, entidade.getData_emissao_nfe() != null ? new java.sql.Timestamp(entidade.getData_emissao_nfe().getTime()) : null);
            stmt.setBigDecimal(13, entidade.getValor_iss());
            stmt.setString(14, entidade.getLink_rps());
            stmt.setString(15, entidade.getNota_fiscal_serie());
            stmt.setBigDecimal(16, entidade.getValor_desconto_rps());
            stmt.setBigDecimal(17, entidade.getCodigo_servico() != null ? new java.math.BigDecimal(entidade.getCodigo_servico()) : null);
            stmt.setString(18, entidade.getEmpresa());
            stmt.setString(19, entidade.getCod_verificacao());
            stmt.setString(20, entidade.getToken());
            stmt.setString(21, entidade.getMantenedora());
            stmt.setBigDecimal(22, entidade.getValor_pis());
            stmt.setBigDecimal(23, entidade.getValor_cofins());
            stmt.setBigDecimal(24, entidade.getValor_csll());
            stmt.setBigDecimal(25, entidade.getValor_ir());
            stmt.setBigDecimal(26, entidade.getValor_inss());
            stmt.setTimestamp(27, entidade.getDt_solicita_cancel_rps() != null ? new java.sql.Timestamp(entidade.getDt_solicita_cancel_rps().getTime()) : null);
            stmt.setTimestamp(28, entidade.getDt_envio_cancel_rps() != null ? new java.sql.Timestamp(entidade.getDt_envio_cancel_rps().getTime()) : null);
            stmt.setString(29, entidade.getMotivo_cancel_rps());
            // Unlike executePrD, no column parameter is registered for output here.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.execute();
            erro = stmt.getString(1);
            return erro;
        } catch (java.sql.SQLException e) {
            // Any failure is rethrown as TechneApplicationException with the driver's message, the
            // same as in the other five procedure calls.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
    }
}
