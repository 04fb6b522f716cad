/*
 * Builds the barcode number and digitable line (IPTE) for bank code 353 from the institution id
 * and nosso número, and parses them back. The parameter constructor sets the code and computes
 * both strings. The barcode constructor leaves parsing to lerCodigoBarras. The display overrides
 * show the institution id as account and nosso número with a dash before its last digit.
 */
package techne.lyceum.util.boleto;

import java.math.BigDecimal;
import java.util.Date;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.servicos.FinanceiroON;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

public class Santander extends Banco {

	static final String COD_SANTANDER = "353";

	/**
	 * Sets no bank code and computes no barcode or IPTE.
	 */
	public Santander() {
	}

	public Santander(DataMap parametros) {
		super(parametros);
		this.codigo = COD_SANTANDER;
		calculaIPTEeNumeroGeradorCodigoBarras();
	}

	public Santander(String codBarras, FinanceiroON financeiroON) {
		super(codBarras, financeiroON);
	}

	@SuppressWarnings({"unused", "deprecation"})
	private void calculaIPTEeNumeroGeradorCodigoBarras() {
		/*
		 * Codigo Banco (3 posições)
		 * Codigo Moeda (1 posição) SEMPRE 9
		 * DV (1 posição) obtido através do código de barras módulo 11 (base 9)
		 * Fator de vencimento
		 * Valor (10 posições)
		 * Campo Livre (25 posições)
		 */

		/**
		 * Variáveis Auxiliares.
		 */
		StringBuilder barras, ipte;
		String dv, parteCodBanco, parteCodMoeda, parteFatorVencimento, parteValorDoc;
		BigDecimal valorAux;

		long fatorAux;

		parteCodBanco = String.valueOf(this.codigo);
		parteCodMoeda = "9";
		Date dataBase = Formatador.obterDataFormatada("07/10/1997", Formatador.FormatDateEnum.DiaMesAnoCompleto);
		// Whole days from 07/10/1997 to the due date, taken from the millisecond difference and
		// truncated by integer division.
		fatorAux = (this.dataVencimento.getTime() - dataBase.getTime()) / (24 * 60 * 60 * 1000);
		// Past 9999 the factor wraps back into 1000–9999: 10000 gives (9000 % 9000) + 1000 = 1000,
		// and 10001 gives 1001.
		if (fatorAux > 9999) { fatorAux = (fatorAux - 1000) % 9000 + 1000; }
		// The factor is not padded, so it fills the four positions only for day counts of 1000 or
		// more.
		parteFatorVencimento = String.valueOf(fatorAux);

		if (!this.imprimeValorNoCodigoBarras) {
			// Without a printed value the field is ten zeros.
			parteValorDoc = Formatador.preencheComZerosAEsquerda("0000", 10);
		} else {
			valorAux = this.valorDoc.multiply(BigDecimal.valueOf(100));
			// Converts to cents, and intValue drops any fraction, so 50.5 becomes 0000005050.
			parteValorDoc = Formatador.preencheComZerosAEsquerda(String.valueOf(valorAux.intValue()), 10);
		}

		StringBuilder campoLivre = new StringBuilder();

		String parteFixo = "9";
		String parteIDInstituicao = Formatador.preencheComZerosAEsquerda(this.idInstituicao, 7);
		String parteNossoNumero = Formatador.preencheComZerosAEsquerda(this.nossoNumero, 13);
		String parteIOS = "0";
		String parteModalidadeCarteira = "102";

		// The fixed 9, seven id digits, thirteen nosso número digits, the 0 and 102 make the 25
		// free-field digits.
		campoLivre.append(parteFixo);
		campoLivre.append(parteIDInstituicao);
		campoLivre.append(parteNossoNumero);
		campoLivre.append(parteIOS);
		campoLivre.append(parteModalidadeCarteira);

		barras = new StringBuilder();
		ipte = new StringBuilder();

		barras.append(parteCodBanco);
		barras.append(parteCodMoeda);
		barras.append(parteFatorVencimento);
		barras.append(parteValorDoc);
		barras.append(campoLivre.toString());

		// The digit covers the 43 digits without it, and any result whose value mod 10 is 0
		// becomes 1 before it is inserted after bank and currency.
		dv = digitoVerificador1129(barras.toString());

		if (Integer.parseInt(dv) % 10 == 0) {
			dv = "1";
		}

		barras.insert(4, dv);
		this.numeroGeradorCodBarras = barras.toString();

		String grupo1 = parteCodBanco + parteCodMoeda + campoLivre.substring(0, 5);
		String grupo2 = campoLivre.substring(5, 15);
		String grupo3 = campoLivre.substring(15, 25);
		// The last IPTE group is always factor plus value, even when the value is ten zeros.
		String grupo5 = parteFatorVencimento + parteValorDoc;

		ipte.append(grupo1.substring(0, 5) + "." + grupo1.substring(5) + digitoVerificador10(grupo1) + " ");
		ipte.append(grupo2.substring(0, 5) + "." + grupo2.substring(5) + digitoVerificador10(grupo2) + " ");
		ipte.append(grupo3.substring(0, 5) + "." + grupo3.substring(5) + digitoVerificador10(grupo3) + "  ");
		ipte.append(dv + "  ");
		ipte.append(grupo5);

		this.ipte = ipte.toString();

	}

	@Override
	public String getNossoNumero() {
		// Pads to thirteen digits and splits off the last one, so 123 prints as 000000000012-3.
		String nossoNumeroAux = Formatador.preencheComZerosAEsquerda(this.nossoNumero, 13);
		return nossoNumeroAux.substring(0, 12) + "-" + nossoNumeroAux.substring(12);
	}

	@Override
	public String getContaBanco() {
		// The institution id stands in the account position, as in getAgenciaCedente.
		return this.idInstituicao;
	}

	@Override
	public String getTituloNossoNumero() {
		return "Nosso Número";
	}

	@Override
	public String getAgenciaCedente() {
		return this.agencia + " / " + this.idInstituicao;
	}

	@Override
	public void lerCodigoBarras() {
		lerCodigoBarras_353();
	}

	// Extrai nosso número, vencimento e valor do código de barras.
	protected void lerCodigoBarras_353() {
		// Following the IPTE layout, nosso número is free-field positions 8–20: digits 13–19 of
		// group 2 and 21–26 of group 3, skipping group 2's check digit at index 20.
		this.nossoNumero = codBarras.substring(13, 20) + codBarras.substring(21, 27);
		this.dataVencimento = DataUtil.adicionaDias(DataUtil.novaData(1997, 10, 7, 0, 0, 0), new Integer(codBarras.substring(33, 37)));
		String strValor = codBarras.substring(37, 47);
		this.valorDoc = (!Validacoes.ehNullOuVazio(strValor)) ? new BigDecimal(strValor).divide(new BigDecimal("100")) : null;
	}

}
