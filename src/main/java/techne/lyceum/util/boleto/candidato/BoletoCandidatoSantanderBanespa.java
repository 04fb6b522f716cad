/*
 * Builds the bank slip for a candidate's admission fee at bank code 033. The constructor lets the
 * base class set up the slip, then generates the nosso número, and from it the barcode and the
 * typed line (IPTE). The layout depends on carteira. Carteiras 101 and 102 use a 13-digit nosso
 * número, a free field ending in the carteira, and the inherited digitoVerificador1129 check
 * digit. Any other carteira uses a 7-digit nosso número, a free field closed by the two
 * calcularDV12 digits, and the dvAutoConfBanespa check digit. Both steps read the inherited fields
 * carteira, codigoBanco, dataVencimento, valorDoc and imprimeValorNoCodigoBarras, and write
 * nossoNumero, ipte and codBarras.
 */
package techne.lyceum.util.boleto.candidato;

import java.math.BigDecimal;
import java.util.Date;

import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoData;
import techne.lyceum.nucleo.rn.ServicoOpcoes;
import techne.lyceum.nucleo.rn.ServicoOpcoesBoletoDAO;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.StringUtil;

public class BoletoCandidatoSantanderBanespa extends BoletoCandidato
{
    /**
     * Bank code handed to the base class constructor; the free field of the other carteiras
     * repeats it as a literal.
     */
    static final String COD_SANTANDER_BANESPA	= "033";


    //==========================================================================
    // CONSTRUTOR
    //==========================================================================
    protected BoletoCandidatoSantanderBanespa(Ly_concurso dadosConcurso,
                                              Ly_candidato dadosCandidato,
                                              Repositorio repositorio,
                                              ServicoData servicoData,
                                              ServicoOpcoes servicoOpcoes,
                                              ServicoOpcoesBoletoDAO servicoOpcoesBoletoDAO,
                                              BigDecimal valorBoleto)
    {
        // Inicializa propriedades de instancia.
        //
        super(COD_SANTANDER_BANESPA, dadosConcurso, dadosCandidato, repositorio, servicoData, servicoOpcoes, servicoOpcoesBoletoDAO, valorBoleto);

        // Gera dados restantes do boleto.
        //
        gerarNossoNumero();
        // Order matters: gerarIpteECodBarras reads nossoNumero, which gerarNossoNumero must have
        // set first.
        gerarIpteECodBarras();
    }


    //==========================================================================
    // GERA NOSSO NUMERO
    //==========================================================================
    private void gerarNossoNumero()
    {
        // Takes the next value of the "BolVest" counter; only its last six digits are kept on the
        // next line.
        String nossoNumeroGerado	= String.valueOf(obterNumeroGetNumero("BolVest").intValue());
        String nnRetorno			= StringUtil.right(nossoNumeroGerado, 6);
        // The six-digit value is passed through epANossoNumeroVest with this slip's bank code
        // before it is padded.
        nnRetorno					= epANossoNumeroVest(codigoBanco, nnRetorno);

        // Other carteiras: left-pad to 7 digits, the width their free field expects.
        if (!carteira.equals("101") && !carteira.equals("102"))
        {
            nnRetorno				= Formatador.preencheComZerosAEsquerda(nnRetorno, 7);
        }
        else
        {
            // Pads to 13 digits and inserts a hyphen before the last one. The hyphen is removed
            // again below, so the stored value is the last 11 of these 13 characters.
            String nossoNumeroAux	= Formatador.preencheComZerosAEsquerda(nnRetorno, 13);
            nnRetorno				= nossoNumeroAux.substring(0, 12) + "-" + nossoNumeroAux.substring(12);
        }

        nnRetorno	= nnRetorno.replace("-", "");
        // Keeps at most 11 characters: a 7-digit value passes unchanged, while the 13-digit one
        // loses its two leftmost digits.
        nnRetorno	= StringUtil.right(nnRetorno, 11);
        nossoNumero	= nnRetorno;
    }


    //==========================================================================
    // GERA IPTE.
    // GERA CODIGO DE BARRAS.
    //==========================================================================
    private void gerarIpteECodBarras()
    {
        String parteCodBanco	= String.valueOf(this.codigoBanco);
        String parteCodMoeda	= "9";
        long fatorAux;

        // Due-date factor: the number of days from a fixed base date to dataVencimento, reduced by
        // the modulo so the count restarts after 9000 values.
        if (!carteira.equals("101") && !carteira.equals("102"))
        {
            Date dataBase 		= Formatador.obterDataFormatada("03/07/2000", Formatador.FormatDateEnum.DiaMesAnoCompleto);
            long data_diferenca_dias = DataUtil.obterDiferencaEntreDatas(dataBase, dataVencimento);
            // E.g. 1500 days after the base gives 1000 + 1500 % 9000 = 2500.
            fatorAux 			= 1000 + data_diferenca_dias % 9000;
        }
        else
        {
            Date dataBase 	= Formatador.obterDataFormatada("07/10/1997", Formatador.FormatDateEnum.DiaMesAnoCompleto);
            long data_diferenca_dias = DataUtil.obterDiferencaEntreDatas(dataBase, dataVencimento);

            // This branch uses another base date and subtracts 1000 before the modulo. So 1500
            // days gives 1000 + 500 = 1500, and 10000 days gives 1000 + 0 = 1000.
            fatorAux = 1000 + (data_diferenca_dias - 1000) % 9000;
        }

        String parteFatorVencimento = String.valueOf(fatorAux);
        String parteValorDoc;

        // When the value is not printed, all ten value digits are zeros.
        if (!this.imprimeValorNoCodigoBarras)
        {
            String strAux = "0000";
            parteValorDoc = Formatador.preencheComZerosAEsquerda(strAux, 10);
        }
        else
        {
            // Value in cents: 12.34 becomes 1234 and then "0000001234"; intValue drops any
            // fraction below a cent.
            BigDecimal valorAux = this.valorDoc.multiply(BigDecimal.valueOf(100));
            parteValorDoc = String.valueOf(valorAux.intValue());
            parteValorDoc = Formatador.preencheComZerosAEsquerda(parteValorDoc, 10);
        }

        //------------------------
        //CAMPO LIVRE
        //------------------------
        StringBuilder campoLivre = new StringBuilder();

        // Free field for other carteiras: 11 zeros + 7-digit nosso número + "00" + "033" = 23
        // digits, then the 2 digits from calcularDV12, for 25 in total.
        if (!carteira.equals("101") && !carteira.equals("102"))
        {
            String parteContaBanco    = Formatador.preencheComZerosAEsquerda("", 11);
            String parteNossoNumero   = Formatador.preencheComZerosAEsquerda(nossoNumero, 7);
            String parteFiller        = "00";
            String parteBancoCedente  = "033";
            campoLivre.append(parteContaBanco);
            campoLivre.append(parteNossoNumero);
            campoLivre.append(parteFiller);
            campoLivre.append(parteBancoCedente);

            String dv12 = calcularDV12(campoLivre.toString());
            campoLivre.append(dv12);
        }
        else
        {
            // CAMPO LIVRE 4ª OPÇÃO (SANTANDER)
            //
            String parteFixo   			= "9";
            // Layout: "9" + 7 zeros + 13-digit nosso número + "0" + carteira; with a 3-character
            // carteira this is also 25 digits.
            String parteIDInstituicao 	= Formatador.preencheComZerosAEsquerda("", 7);
            String parteNossoNumero      = Formatador.preencheComZerosAEsquerda(nossoNumero, 13);
            String parteIOS 			= "0";
            String parteModalidadeCarteira = carteira;

            campoLivre.append(parteFixo);
            campoLivre.append(parteIDInstituicao);
            campoLivre.append(parteNossoNumero);
            campoLivre.append(parteIOS);
            campoLivre.append(parteModalidadeCarteira);
        }

        //------------------------
        //DIG.VERIFICADOR CODIGO DE BARRAS (SEGUNDA OPÇÃO)
        //------------------------
        StringBuilder barras = new StringBuilder();
        StringBuilder ipte 	 = new StringBuilder();

        // Barcode before its check digit: 3 bank + 1 currency + 4 factor + 10 value + 25 free
        // field = 43 digits.
        barras.append(parteCodBanco);
        barras.append(parteCodMoeda);
        barras.append(parteFatorVencimento);
        barras.append(parteValorDoc);
        barras.append(campoLivre.toString());

        String dv;

        // The check digit is computed over those 43 digits, then inserted at index 4, right after
        // bank and currency, giving the 44-digit barcode.
        if (!carteira.equals("101") && !carteira.equals("102"))
        {
            dv = this.dvAutoConfBanespa(barras.toString());
        }
        else
        {
            dv = digitoVerificador1129(barras.toString());

            if ((Integer.parseInt(dv) % 10) == 0)
                dv = "1";
        }
        //
        //------------------------
        //MONTAGEM DO CÓD. DE BARRAS
        //------------------------
        barras.insert(4, dv);

        //------------------------
        //MONTAGEM DA LINHA DIGITÁVEL - IPTE
        //------------------------
        String grupo1 = parteCodBanco + parteCodMoeda + campoLivre.substring(0,5);
        // Typed line: group 1 is bank, currency and free-field positions 0-4 (9 digits). Groups 2
        // and 3 are free-field positions 5-14 and 15-24. Each group is split as 5 + "." + rest and
        // followed by its digitoVerificador10 digit. Then come the barcode check digit, the factor
        // and the value.
        String grupo2 = campoLivre.substring(5, 15);
        String grupo3 = campoLivre.substring(15, 25);
        String grupo5 = parteFatorVencimento + parteValorDoc;

        ipte.append(grupo1.substring(0, 5) + "." + grupo1.substring(5) + digitoVerificador10(grupo1) + " ");
        ipte.append(grupo2.substring(0, 5) + "." + grupo2.substring(5) + digitoVerificador10(grupo2) + " ");
        ipte.append(grupo3.substring(0, 5) + "." + grupo3.substring(5) + digitoVerificador10(grupo3) + "  ");
        ipte.append(dv + "  ");
        ipte.append(grupo5);

        this.ipte 			= ipte.toString();
        this.codBarras 		= barras.toString();
    }


    //==========================================================================
    // DIGITO VERIFICADOR - CODIGO DE BARRAS(DV).
    //==========================================================================
    @Override
    protected String digitoVerificador1129(String numero)
    {
        // Keeps the inherited result, except that any value divisible by 10 becomes "1".
        String dv = super.digitoVerificador1129(numero);

        dv  = ((Integer.parseInt(dv) % 10) == 0) ? "1" : dv;

        return( dv );
    }


    //==========================================================================
    // CALCULA DIG.VERIFICADOR DA AG. E NOSSO NUMERO
    //==========================================================================
    private String dv10Banespa(String codigo)
    {
        // Weights are read by the same index as the digits, from the left, so codigo must have at
        // most 10 digits.
        String peso   	= "7319731973";
        long somaTotal	= 0L;

        for (int i = 0; i <= codigo.length() - 1; i++)
        {
            int fator1					= Integer.parseInt(codigo.substring(i, i + 1));
            int fator2					= Integer.parseInt(peso.substring(i, i + 1));
            long produtoCorrente	= fator1 * fator2;
            somaTotal += produtoCorrente;
        }

        // E.g. a sum of 47 leaves 7 and yields "3"; a sum ending in 0 yields "0".
        long resto = somaTotal % 10;

        if (resto == 0)
            return "0";

        return String.valueOf(10 - resto);
    }

    //==========================================================================
    // CALCULA DIG.VERIFICADOR 12 POSICOES(CAMPO LIVRE).
    //==========================================================================
    public String calcularDV12(String codigo)
    {
        // First digit comes from dv1Banespa; the second comes from dv2BanespaAux over codigo plus
        // that first digit.
        String dv1 = dv1Banespa(codigo);
        long resto = dv2BanespaAux(codigo + dv1);

        // A remainder of 1 gives no single second digit. So the first digit is raised by one (9
        // wraps to 0) and the remainder recomputed until it is not 1.
        while (resto == 1)
        {
            String novoDV1 = "";

            if (dv1.equals("9"))
                novoDV1 = "0";
            else
                novoDV1 = String.valueOf(Integer.parseInt(dv1) + 1);

            dv1 	= novoDV1;
            resto	= dv2BanespaAux(codigo + dv1);
        }

        // Remainder 0 gives "0", otherwise 11 - remainder (e.g. 4 gives "7"), so the result is
        // always two characters.
        if (resto == 0)
            return dv1 + "0";

        return dv1 + String.valueOf(11 - resto);
    }

    //==========================================================================
    // CALCULO DIG.VERIFICADOR 1 DO CAMPO LIVRE
    //==========================================================================
    public String dv1Banespa(String codigo)
    {
        // Weights alternate 2, 1, 2, ... starting at the rightmost digit.
        int multiplicador 		= 2;
        long somaTotal			= 0L;

        for (int i = codigo.length() - 1; i >= 0; i--)
        {
            int fator1				= Integer.parseInt(codigo.substring(i, i + 1));
            int fator2                = multiplicador;
            long produtoCorrente    = fator1 * fator2;

            // Two-digit products are replaced by the sum of their digits: 7 × 2 = 14 counts as 5.
            if (produtoCorrente >= 10)
            {
                String dezena	    = String.valueOf(produtoCorrente).substring(0, 1);
                String unidade	    = String.valueOf(produtoCorrente).substring(1);
                produtoCorrente		= Long.parseLong(dezena) + Long.parseLong(unidade);
            }

            somaTotal += produtoCorrente;

            if (multiplicador == 1)
                multiplicador = 2;
            else
                multiplicador--;
        }

        // Result is 10 - sum % 10, or "0" when the sum is a multiple of 10.
        long resto = somaTotal % 10;

        if (resto == 0)
            return "0";

        return String.valueOf(10 - resto);
    }

    //==========================================================================
    // CALCULO DIG.VERIFICADOR 2 DO CAMPO LIVRE
    //==========================================================================
    public long dv2BanespaAux(String codigo)
    {
        // Weights cycle 2, 3, ..., 7 and back to 2 from the rightmost digit; the raw remainder mod
        // 11 is returned for calcularDV12 to interpret.
        int multiplicador	= 2;
        long somaTotal		= 0L;

        for (int i = codigo.length() - 1; i >= 0; i--)
        {
            int fator1				= Integer.parseInt(codigo.substring(i, i + 1));
            int fator2                = multiplicador;
            long produtoCorrente    	= fator1 * fator2;

            // The weight is advanced only after fator2 has copied it, so each product still uses
            // the current weight.
            if (multiplicador == 7)
                multiplicador = 2;
            else
                multiplicador++;

            somaTotal += produtoCorrente;
        }

        return somaTotal % 11;
    }

    //==========================================================================
    // AUTO-CONFERENCIA DO CALCULO DO MODULO 11 BANESPA
    //==========================================================================
    public String dvAutoConfBanespa(String codigo)
    {
        // Weights cycle from 2 to 9 starting at the rightmost digit, advanced after fator2 takes
        // the current one.
        long somaTotal		= 0L;
        int multiplicador = 2;

        for (int i = codigo.length() - 1; i >= 0; i--)
        {
            int fator1                = Integer.parseInt(codigo.substring(i, i + 1));
            int fator2                = multiplicador;

            if(multiplicador == 9)
                multiplicador = 2;
            else
                multiplicador++;

            long produtoCorrente    	= (fator1 * fator2);
            somaTotal                 = somaTotal + produtoCorrente;
        }

        int resto = (int)somaTotal % 11;

        // Remainders 0, 1 and 10 all map to "1", so the digit is never 0; e.g. remainder 3 gives
        // "8".
        if (resto == 0 || resto == 1 || resto == 10)
            return "1";
        else
        {
            int u = 11 - resto;
            return String.valueOf(u);
        }
    }
}
