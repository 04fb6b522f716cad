/*
 * Builds the Itaú boleto from the parameters given to the DataMap constructor.
 * calculaIPTEeNumeroGeradorCodigoBarras pads agency, account, carteira, nossoNumero and document
 * codes to fixed widths and packs them into a 25-digit free field whose layout depends on the
 * carteira. From that field it derives both the 44-digit bar code number and the formatted typed
 * line. The display getters recompute the carteira-dependent mod-10 digit for nossoNumero and
 * format agency and account. lerCodigoBarras goes the other way, reading nossoNumero, due date and
 * value back from codBarras.
 */
package techne.lyceum.util.boleto;

import java.math.BigDecimal;
import java.util.Date;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.servicos.FinanceiroON;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

public class Itau extends Banco {

	static final String COD_ITAU = "341";

	protected Itau(DataMap parametros) {
		super(parametros);
		// The code must be set before the calculation, which puts it at the start of the bar code
		// and of the first typed-line group.
		this.codigo = COD_ITAU;
		calculaIPTEeNumeroGeradorCodigoBarras();
	}

	public Itau(String codBarras, FinanceiroON financeiroON) {
		super(codBarras, financeiroON);
	}

	@Override
	public String getTituloNossoNumero() {
		return "Nosso Número";
	}

	@Override
	public String getLocalPagamento() {
		if (!Validacoes.ehNullOuVazio(this.localPagamento)) {
			return this.localPagamento;
		} else {
			return "* Até o vencimento, pagável em qualquer banco. "
					+ "Após o vencimento, somente no Banco Itaú.";
		}
	}

	@Override
	public String getNumeroDocumento() {
		// Shows codBoleto padded to seven digits, e.g. 4521 becomes 0004521, followed by a mod-10
		// digit computed on the unpadded text.
		String textoCodBoleto = Formatador.preencheComZerosAEsquerda(codBoleto.toString(), 7);
		return textoCodBoleto + "-" + digitoVerificador10(this.codBoleto.toString());
	}

	@Override
	public String getAgenciaCedente() {
		String cedente = null;
		// A six-character account is taken as five digits plus a check digit, so 123456 becomes
		// 12345-6; any other length is shown as stored.
		if (contaBanco.length() == 6) {
			cedente = contaBanco.substring(0, 5) + "-" + contaBanco.charAt(5);
		} else {
			cedente = contaBanco;
		}
		return this.agencia + "/" + cedente;
	}

	@Override
	public String getNossoNumero() {
		// Carteira
		String carteira = Formatador.preencheComZerosAEsquerda(this.carteira, 3);
		String nn = null;
		// Only the input to the check digit changes with the carteira: 196 and 198 include the
		// agency and the first five account characters, 112 uses just carteira and number, and the
		// rest pad the account to six before taking five. The comparisons use the unpadded
		// carteira.
		if (this.carteira.equals("196") || this.carteira.equals("198")) {
			nn = this.agencia + this.contaBanco.substring(0, 5) + carteira
					+ Formatador.preencheComZerosAEsquerda(this.nossoNumero, 8);
		} else if (this.carteira.equals("112")) {
			nn = carteira + Formatador.preencheComZerosAEsquerda(this.nossoNumero, 8);
		} else {
			String contaBancoComZeros = Formatador.preencheComZerosAEsquerda(this.contaBanco, 6).substring(0, 5);
			nn = this.agencia + contaBancoComZeros + carteira
					+ Formatador.preencheComZerosAEsquerda(this.nossoNumero, 8);
		}

		// Whatever the branch, the shown text is carteira/number-digit, e.g. carteira 109 and
		// number 1234 give 109/00001234 followed by the digit.
		nn = carteira + "/" + Formatador.preencheComZerosAEsquerda(this.nossoNumero, 8) + "-"
				+ digitoVerificador10(nn);

		return nn;
	}

	private void calculaIPTEeNumeroGeradorCodigoBarras() {

		String carteira = Formatador.preencheComZerosAEsquerda(this.carteira, 3);

		Date dataBase = Formatador.obterDataFormatada("03/07/2000",
				Formatador.FormatDateEnum.DiaMesAnoCompleto);
		// % binds before +, so a due date on the base gives 1000 and any non-negative day count
		// yields four digits. The base lies 1000 days after the one Mercantil uses, which is why
		// nothing is subtracted before the modulus here.
		long fatorDias = 1000 + DataUtil.obterDiferencaEntreDatas(dataBase, this.dataVencimento) % 9000;

		BigDecimal valor = this.valorDoc.multiply(BigDecimal.valueOf(100l));

		// Constrói a variavel tamanho de 10 posições com o
		// valor do documento sem a virgula.
		String parteValor = "";
		// intValue drops fractions of a cent: 150.75 becomes 15075 and then 0000015075. With
		// imprimeValorNoCodigoBarras false the field is ten zeros.
		String textoValor = Integer.toString(valor.intValue());
		if (this.imprimeValorNoCodigoBarras) {
			parteValor = parteValor + textoValor;
		}

		parteValor = Formatador.preencheComZerosAEsquerda(parteValor, 10);

		// Each part is padded first so the cut to its fixed width cannot fail; a longer value
		// keeps only its leftmost characters.
		String parteAgencia = Formatador.preencheComZerosAEsquerda(this.agencia, 4);
		parteAgencia = parteAgencia.substring(0, 4);

		String parteNossoNumero = Formatador.preencheComZerosAEsquerda(this.nossoNumero, 8);
		parteNossoNumero = parteNossoNumero.substring(0, 8);

		String parteConta = Formatador.preencheComZerosAEsquerda(this.contaBanco.replace("-", ""), 6);
		parteConta = parteConta.substring(0, 6);

		String parteNumDoc = Formatador.preencheComZerosAEsquerda(this.NumDoc.toString(), 7);
		parteNumDoc = parteNumDoc.substring(0, 7);

		String parteBoleto = Formatador.preencheComZerosAEsquerda(this.codBoleto.toString(), 7);
		parteBoleto = parteBoleto.substring(0, 7);

		String parteIDInstituicao = Formatador.preencheComZerosAEsquerda(this.idInstituicao, 5);
		parteIDInstituicao = parteIDInstituicao.substring(0, 5);

		String campoLivre = null;
		if (this.carteira.equals("196") || this.carteira.equals("198")) {
			// Only carteira 198 with this idInstituicao takes NumDoc instead of codBoleto. The
			// field is 23 digits here, and the check digit plus trailing 0 bring it to 25.
			if (this.carteira.equals("198") && this.idInstituicao.equals("30922"))
				campoLivre = carteira + parteNossoNumero // 11 digitos
						+ parteNumDoc // 7
						+ parteIDInstituicao; // 5
			else
				campoLivre = carteira + parteNossoNumero // 11 digitos
						+ parteBoleto // 7
						+ parteIDInstituicao; // 5
			campoLivre = campoLivre + digitoVerificador10(campoLivre) + "0";
		} else if (this.carteira.equals("112")) {
			String livre = carteira + parteNossoNumero;

			// Every branch must yield exactly 25 characters, since the typed line cuts campoLivre
			// up to index 25 and the bar code must total 44 digits.
			campoLivre = carteira // 112
					+ parteNossoNumero // 8
					+ digitoVerificador10(livre) // 1
					+ parteAgencia // 4
					+ parteConta // 6
					+ "000"; // 3
		} else {

			// The check digit input uses only the first five account digits, while the field
			// itself carries all six.
			String livre = parteAgencia + parteConta.substring(0, 5) + carteira
					+ parteNossoNumero; // 8 digitos

			campoLivre = carteira // 3
					+ parteNossoNumero // 8
					+ digitoVerificador10(livre) // 1
					+ parteAgencia // 4
					+ parteConta // 6
					+ "000"; // 3

		}
		// Bank code, currency 9, four-digit factor, ten-digit value and free field make 43 digits;
		// the general check digit is inserted at index 4 to give 44.
		StringBuilder barras = new StringBuilder(this.codigo + "9" + fatorDias + parteValor
				+ campoLivre);
		String dv = digitoVerificador1129(barras.toString());
		// A digit that parses to 0 or a multiple of 10 is written as 1.
		if (Integer.parseInt(dv) % 10 == 0) {
			dv = "1";
		}
		barras.insert(4, dv);

		// The groups hold 9, 10 and 10 digits. Each is shown as five digits, a dot, the rest and
		// its own mod-10 digit, and the general digit, factor and value close the line.
		String grupo1 = this.codigo + "9" + campoLivre.substring(0, 5);
		String grupo2 = campoLivre.substring(5, 15);
		String grupo3 = campoLivre.substring(15, 25);

		StringBuilder ipte = new StringBuilder();

		ipte.append(grupo1.substring(0, 5) + "."
				+ grupo1.substring(5, grupo1.length()) + digitoVerificador10(grupo1) + " ");
		ipte.append(grupo2.substring(0, 5) + "."
				+ grupo2.substring(5, grupo2.length()) + digitoVerificador10(grupo2) + " ");
		ipte.append(grupo3.substring(0, 5) + "."
				+ grupo3.substring(5, grupo3.length()) + digitoVerificador10(grupo3) + "  ");
		ipte.append(dv + "  " + fatorDias + parteValor);

		this.ipte = ipte.toString();
		this.numeroGeradorCodBarras = barras.toString();

	}

	@Override
	public void lerCodigoBarras() {
		lerCodigoBarras_341();
	}

	/**
	 * codBarras is read as the typed line built above without dots or spaces. Indices 7–8 and
	 * 10–15 are the eight nossoNumero digits around the first group's check digit at 9, 33–36 hold
	 * the factor and 37–46 the value in cents.
	 */
	protected void lerCodigoBarras_341() {
		// idInstituicao not avaliable
		// agencia not available
		// contaBanco not available
		// contaCPMF not available
		// carteira not available

		nossoNumero = codBarras.substring(7, 9) + codBarras.substring(10, 16);

		dataVencimento = DataUtil.adicionaDias(DataUtil.novaData(1997, 10, 7, 0, 0, 0), new Integer(codBarras.substring(33, 37)));

		String strValor = codBarras.substring(37, 47);
		// The ten digits are cents: 0000015075 gives 150.75.
		valorDoc = Validacoes.ehNullOuVazio(strValor) ? null : new BigDecimal(strValor).divide(new BigDecimal("100"));
	}

}
