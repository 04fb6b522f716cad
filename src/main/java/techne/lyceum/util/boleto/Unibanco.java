/*
 * Builds and reads Unibanco (bank 409) payment slips in two layouts, registered and common, chosen
 * by arquivoCobranca. The parameter constructor sets the bank code and layout. It then computes
 * the typed line (ipte) and the barcode digit string from the due date, value, agency, institution
 * id and nosso número fields inherited from Banco. The barcode constructor instead takes the
 * layout from the digits "904" at positions 3 to 5. lerCodigoBarras applies the same test to
 * recover nosso número, due date and value from the digit-only typed line. The getters format the
 * slip text for the chosen layout.
 */
package techne.lyceum.util.boleto;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.servicos.FinanceiroON;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

public class Unibanco extends Banco {

    static final String COD_UNIBANCO = "409";
    /**
     * Only "REGISTRADA", compared ignoring case, selects the registered layout; any other value,
     * including the empty default, selects the common one.
     */
    private String arquivoCobranca;

    protected Unibanco(final DataMap parametros) {
        super(parametros);
        this.codigo = COD_UNIBANCO;
        //Registrada ou Comum
        this.arquivoCobranca = parametros.get("arquivoCobranca") != null ? (String) parametros.get("arquivoCobranca") : "";
        // Must run after codigo and arquivoCobranca are set, because the calculation reads both.
        this.calculaIPTEeNumeroGeradorCodigoBarras();

    }

    public Unibanco(String codBarras, FinanceiroON financeiroON) {
        super(codBarras, financeiroON);
        // The typed line starts with "4099" followed by "04" for registered or "5" for common, so
        // indices 3 to 5 read "904" only for the registered layout.
        this.arquivoCobranca = this.codBarras.substring(3, 6).equals("904") ? "REGISTRADA" : "";
    }

    @Override
    public String getNome() {
        return "UNIBANCO";
    }

    @Override
    public String getTituloNossoNumero() {
        return "Nosso Número";
    }

    @Override
    public String getCarteira() {
        // Left-pads to three digits and keeps the last three, so "5" becomes "005" and "1234"
        // becomes "234".
        String carteiraAux = new StringBuilder("000").append(this.carteira).toString();
        return carteiraAux.substring(carteiraAux.length() - 3);
    }

    @Override
    public String getLocalPagamento() {
        if (!Validacoes.ehNullOuVazio(this.localPagamento)) {
            return this.localPagamento;
        }
        return "*Até o vencimento, pagável em qualquer banco. Após o vencimento, somente em agências Unibanco.";
    }

    @Override
    public String getTituloCodigoBaixa() {
        if (Validacoes.ehNullOuVazio(this.codBaixa) && !Validacoes.ehNullOuVazio(this.usoBanco)) {
            // Drops the first three characters of the usoBanco field itself, not of the
            // getUsoBanco default, so "CVT 123" gives " 123".
            return new StringBuilder("Código de Baixa: ").append(this.usoBanco.substring(3)).toString();
        } else {
            return super.getTituloCodigoBaixa();
        }
    }

    @Override
    public String getNossoNumero() {
        String nn;
        if (arquivoCobranca.equalsIgnoreCase("REGISTRADA")) {
            nn = Formatador.preencheComZerosAEsquerda(nossoNumero, 11);
        } else {
            nn = Formatador.preencheComZerosAEsquerda(nossoNumero, 15);
        }
        // Pads to 11 digits for registered or 15 for common, then puts "/" before the last digit;
        // for example, registered "12345" gives "0000001234/5".
        nn = new StringBuilder(nn.substring(0, nn.length() - 1)).append("/").append(nn.charAt(nn.length() - 1)).toString();
        return nn;
    }

    @Override
    public String getUsoBanco() {
        // The defaults apply only while usoBanco is null or empty; a set value is returned
        // unchanged in both layouts.
        if (arquivoCobranca.equalsIgnoreCase("REGISTRADA")) {
            if (Validacoes.ehNullOuVazio(this.usoBanco)) {
                return "CVT 5539-9";
            }
        } else {
            if (Validacoes.ehNullOuVazio(this.usoBanco)) {
                return "CVT 7744-5";
            }
        }
        return usoBanco;
    }

    private void calculaIPTEeNumeroGeradorCodigoBarras() {

        Date dataBase = Formatador.obterDataFormatada("03/07/2000", Formatador.FormatDateEnum.DiaMesAnoCompleto);
        // % binds tighter than +, so a non-negative day count wraps into 0..8999 and shifts to
        // 1000..9999; for example, 10500 days gives 1000 + 1500 = 2500.
        long fatorDias = 1000 + DataUtil.obterDiferencaEntreDatas(dataBase, this.dataVencimento) % 9000;

        boolean cobrancaRegistrada = arquivoCobranca.equalsIgnoreCase("REGISTRADA");

        StringBuilder barras;
        String grupo1, grupo2, grupo3;

        BigDecimal valor = this.valorDoc;
        //de acordo com o leiaute, esse código de barras é composto pelo valor
        //acrescido de 2 zeros por serem reais e centavos. Ou apenas zeros, caso
        //a régua não imprima o valor no boleto.
        valor = valor.multiply(BigDecimal.valueOf(100));
        String parteValor = "";
        // Holds the value in whole cents, so 123.45 becomes "12345" and is padded to "0000012345";
        // when the value is not printed, the part is ten zeros.
        String textoValor = String.valueOf(valor.intValue());
        if (this.imprimeValorNoCodigoBarras) {
            parteValor += textoValor;
        }
        parteValor = Formatador.preencheComZerosAEsquerda(parteValor, 10);

        String parteIDInstituicao = Formatador.preencheComZerosAEsquerda(idInstituicao, 7);
        String dv;
        if (cobrancaRegistrada) {
            String parteAgencia = Formatador.preencheComZerosAEsquerda(agencia, 5);
            parteAgencia = parteAgencia.substring(0, 5);
            String parteNossoNumero = Formatador.preencheComZerosAEsquerda(nossoNumero, 11);
            parteNossoNumero = Formatador.preencheComZerosAEsquerda(nossoNumero, 11);
            SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getDateInstance();
            sdf.applyPattern("yyMMdd");

            String parteDataVenc = sdf.format(dataVencimento);
            // The free field is the yyMMdd due date (6), the agency (5), nosso número (11) and
            // then the check digit over "1" followed by nosso número.
            String campoLivre = new StringBuilder(parteDataVenc).append(parteAgencia).append(parteNossoNumero).append(digitoVerificador1129(new StringBuilder("1").append(nossoNumero).toString())).toString();

            // Before its check digit goes in, the string is "4099", the factor (4), the value
            // (10), "04" and the free field; the digit is then inserted at index 4.
            barras = new StringBuilder
                (codigo + 9 + fatorDias + parteValor + "04" + campoLivre);
            dv = digitoVerificador1129(barras.toString());

            // A general check digit whose value is a multiple of 10 is written as "1".
            if (Long.parseLong(dv) % 10 == 0) {
                dv = "1";
            }
            barras.insert(4, dv);

            campoLivre += dv;

            // The groups take free-field characters 0–2 after the "409904" prefix, then characters
            // 3–12 and 13–22.
            grupo1 = codigo + 9 + "04" + campoLivre.substring(0, 3);
            grupo2 = campoLivre.substring(3, 13);
            grupo3 = campoLivre.substring(13, 23);

        } else { // COMUM
            String parteAgencia = Formatador.preencheComZerosAEsquerda(agencia, 4);
            parteAgencia = parteAgencia.substring(0, 4);
            String parteNossoNumero = Formatador.preencheComZerosAEsquerda(nossoNumero, 15);
            parteNossoNumero = parteNossoNumero.substring(0, 15);
            // The free field is the 7-digit institution id, "00" and the 15-digit nosso número, 24
            // digits in all; the agency part computed above does not enter it.
            String campoLivre = new StringBuilder(parteIDInstituicao).append("00").append(parteNossoNumero).toString();
            barras = new StringBuilder
                (codigo + 9 + fatorDias + parteValor + "5" + campoLivre);
            dv = digitoVerificador1129(barras.toString());

            barras.insert(4, dv);

            // The groups are "40995" followed by free-field characters 0–3, then characters 4–13
            // and 14–23.
            grupo1 = codigo + 9 + 5 + campoLivre.substring(0, 4);
            grupo2 = campoLivre.substring(4, 14);
            grupo3 = campoLivre.substring(14, 24);

        }

        // Each group is split after its fifth digit by a dot and closed with its own modulo-10
        // digit, for example "40995.1234d"; the final block is the general check digit, then the
        // factor and the value.
        StringBuilder ipte = new StringBuilder();
        ipte.append(
            new StringBuilder(grupo1.substring(0, 5)).append(".").append(grupo1.substring(5, grupo1.length()))
                     .append(digitoVerificador10(grupo1)).append(" ").toString());
        ipte.append(
            new StringBuilder(grupo2.substring(0, 5)).append(".").append(grupo2.substring(5, grupo2.length()))
                     .append(digitoVerificador10(grupo2)).append(" ").toString());
        ipte.append(
            new StringBuilder(grupo3.substring(0, 5)).append(".").append(grupo3.substring(5, grupo3.length()))
                     .append(digitoVerificador10(grupo3)).append("  ").toString());
        ipte.append(new StringBuilder(dv).append("  ").append(fatorDias).append(parteValor).toString());

        this.ipte = ipte.toString();
        // This holds plain digits with the check digit at index 4, while ipte keeps the dots and
        // spaces.
        this.numeroGeradorCodBarras = barras.toString();
    }

    @Override
    public void lerCodigoBarras() {
        // Applies the same "904" test as the barcode constructor to the digit-only typed line.
        if (this.codBarras.substring(3, 6).equals("904")) {
            this.lerCodigoBarras_409R();
        } else {
            this.lerCodigoBarras_409();
        }
    }

    /**
     * For the common layout, the second group fills indices 10–19 and the third fills 21–30, so
     * nosso número (free-field characters 9–23) sits at indices 15–19 and 21–30.
     */
    protected void lerCodigoBarras_409() {
        // Takes typed-line indices 15 to 19 and 21 to 30, skipping index 20, the check digit
        // closing the second field.
        this.nossoNumero = new StringBuilder(this.codBarras.substring(15, 20)).append(this.codBarras.substring(21, 31))
                                                                              .toString();
        // Indices 33–36 hold the due factor as days added to the date built by DataUtil.novaData;
        // indices 37–46 hold the value in cents, so "0000012345" reads as 123.45.
        this.dataVencimento = DataUtil.adicionaDias(DataUtil.novaData(1997, 10, 7, 0, 0, 0), new Integer(this.codBarras.substring(33, 37)));
        final String strValor = this.codBarras.substring(37, 47);
        this.valorDoc = Validacoes.ehNullOuVazio(strValor) ? null : new BigDecimal(strValor).divide(new BigDecimal("100"));
    }

    protected void lerCodigoBarras_409R() {
        // In the registered layout, nosso número is free-field characters 11–21, which land at
        // indices 18–19 and 21–29; index 20, the second group's check digit, is skipped.
        this.nossoNumero = new StringBuilder(this.codBarras.substring(18, 20)).append(this.codBarras.substring(21, 30))
                                                                              .toString();
        this.dataVencimento = DataUtil.adicionaDias(DataUtil.novaData(1997, 10, 7, 0, 0, 0), new Integer(this.codBarras.substring(33, 37)));
        final String strValor = this.codBarras.substring(37, 47);
        this.valorDoc = Validacoes.ehNullOuVazio(strValor) ? null : new BigDecimal(strValor).divide(new BigDecimal("100"));
    }

}
