/*
 * Builds and reads boleto data for this bank. The map constructor pads the nosso número to a
 * length chosen by carteira, idInstituicao length and tipo21, and adds a check digit for one
 * agreement. It then builds the bar-code digit string and the formatted typed line from that nosso
 * número, the due-date factor and the value. The bar-code constructor does none of this.
 * lerCodigoBarras later fills nosso número, due date and value from the typed-line digits, using
 * FinanceiroON lookups to choose between two layouts.
 */
package techne.lyceum.util.boleto;

import java.math.BigDecimal;
import java.util.Date;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.servicos.FinanceiroON;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

public class BancoDoBrasil extends Banco {
	/**
	 * Three-digit code that BancoFactory compares by string equality to choose this class.
	 */
	static final String COD_BB = "001";

	/**
	 * Read from the "tipo21" parameter. When false, a six-digit idInstituicao with carteira 018
	 * uses the 11-digit nosso número layout instead of the 17-digit one, here, in getNossoNumero
	 * and in the free field.
	 */
	private Boolean tipo21;

	protected BancoDoBrasil(DataMap parametros) {
		super(parametros);

		this.tipo21 = Formatador.charToBoolean(parametros.getCharacter("tipo21"));

		// Padded to three digits so "17" and "017" compare alike. The length chosen below becomes
		// the exact width of the nosso número inside the 25-digit free field.
		String carteira = Formatador.preencheComZerosAEsquerda(this.carteira, 3);

		int tamanhoNossoNumero;

		// Example: idInstituicao "1234567" with carteira "17" gives length 10, so nosso número
		// "42" becomes "0000000042".
		if (this.idInstituicao.length() == 7 && (carteira.equals("017") || carteira.equals("018"))) {
			// para esse caso - carteira 17 ou 18 e convenio com 7
			// posicoes
			tamanhoNossoNumero = 10;
		} else if (this.idInstituicao.length() == 6 && carteira.equals("018") && !tipo21) {
			// para esse caso - carteira 18 com 6 posicoes
			tamanhoNossoNumero = 11; // tamanho com o dv ja incluso
		} else if (carteira.equals("016") || carteira.equals("018")) {
			// carteira 16 e carteira 18 nos demais casos
			tamanhoNossoNumero = 17;
		} else {
			// demais casos
			tamanhoNossoNumero = 11;
		}

		// Checked after the length choice, so it overrides it. The result is 8 agreement digits, 8
		// nosso número digits and a mod-11 check digit, 17 characters in all.
		if (carteira.equals("018") && this.idInstituicao.equals("33096237")) {
			// caso especial de nosso número para o convenio 33096237,
			// que concatena o convenio e o nosso número
			String aux = Formatador.preencheComZerosAEsquerda(this.idInstituicao, 8);
			aux = aux.substring(0,8);
			nossoNumero = Formatador.preencheComZerosAEsquerda(nossoNumero, 8);
			nossoNumero = nossoNumero.substring(0,8);
			nossoNumero = aux + nossoNumero;
			nossoNumero = calculaDV(nossoNumero);
		} else {
			// Padding and then cutting to the chosen length keeps the leading characters when the
			// input is longer than the target.
			nossoNumero = Formatador.preencheComZerosAEsquerda(this.nossoNumero, tamanhoNossoNumero);
			nossoNumero = nossoNumero.substring(0, tamanhoNossoNumero);
		}

		// Must run last, because the free field and bar code read the normalized nosso número.
		this.calculaIPTEeNumeroGeradorCodigoBarras();
	}

	/**
	 * Sets nothing itself; lerCodigoBarras fills nosso número, due date and value from the code.
	 */
	public BancoDoBrasil(String codBarras, FinanceiroON financeiroON) {
		super(codBarras, financeiroON);
	}

	@Override
	public String getTituloNossoNumero() {
		return "Nosso Número";
	}

	@Override
	public String getTituloSacadorAvalista() {
		return "Sacador/Avalista";
	}

	@Override
	public String getCedente() {
		String ced = this.cedente;

		// The CNPJ is appended only when one is present.
		if (!Validacoes.ehNullOuVazio(this.cnpjCedente)) {
			ced += " - " + Formatador.formataCnpj(this.cnpjCedente);
		}
		return ced;
	}

	@Override
	public String getAgenciaCedente() {
		// Treats the last character of agencia and of contaBanco as a check digit: "12345" and
		// "678901" give "1234-5 / 67890-1". Both must be non-empty or substring throws.
		int tamA = this.agencia.length();
		int tamC = this.contaBanco.length();
		return this.agencia.substring(0, tamA - 1) + "-" + this.agencia.substring(tamA - 1, tamA) + " / " + this.contaBanco.substring(0, tamC - 1) + "-" + this.contaBanco.substring(tamC - 1, tamC);
	}

	@Override
	public String getNossoNumero() {
		String nn = this.nossoNumero;
		String carteira = Formatador.preencheComZerosAEsquerda(this.carteira, 3);

		// A nosso número equal to codBoleto outside wallets 16, 17 and 18 is rebuilt as the padded
		// six-digit idInstituicao plus the number's last five digits, then given a check digit.
		// For example, "123456" and "9876543" give "12345676543" plus one digit.
		if (this.nossoNumero.equals(this.codBoleto) && !(carteira.equals("016") || carteira.equals("017") || carteira.equals("018"))) {
			String boleto = this.nossoNumero;
			if (boleto.length() > 5) {
				boleto = boleto.substring(boleto.length() - 5);
			}
			nn = Formatador.preencheComZerosAEsquerda(this.idInstituicao, 6) + Formatador.preencheComZerosAEsquerda(boleto, 5);
			nn = this.calculaDV(nn);
		} else if (this.idInstituicao.length() == 7 && (carteira.equals("017") || carteira.equals("018"))) {
			// Seven-digit agreements show the agreement followed by the 10-digit number, 17
			// digits, with no check digit.
			nn = this.idInstituicao + nn;
		} else if (carteira.equals("018") && this.idInstituicao.equals("33096237")) {
			// The check digit was already added in the constructor; only a hyphen is inserted
			// before it.
			nn = nn.substring(0, nn.length() - 1) + "-" + nn.charAt(nn.length() - 1);
		} else if (this.idInstituicao.length() == 6 && carteira.equals("018") && !tipo21) {
			// The check digit is computed from the first 11 digits, appended, and then split off
			// by a hyphen.
			nn = calculaDV(nn);
			nn = nn.substring(0, nn.length() - 1) + "-" +nn.charAt(nn.length() - 1);
		} else if (!carteira.equals("016") && !carteira.equals("018")){
			nn = calculaDV(nn);
		}
		return nn;
	}

	@Override
	public BigDecimal getValorDoc() {
		// The scholarship amount is added only when imprimeObsBolsa is set and a value exists.
		if (this.imprimeObsBolsa && this.valorBolsaBoleto != null) {
			return this.valorDoc.add(this.valorBolsaBoleto);
		} else {
			return this.valorDoc;
		}
	}

	/**
	 * Calcula o digito verificador modulo 11 dos 11 primeiros digitos
	 * e o acrescenta ao final do numero.
	 */
	private String calculaDV(String numero) {
		// Weights apply left to right, and digits beyond the eleventh are kept but not weighted;
		// fewer than 11 digits throws. Example: "00000000001" sums 1×9=9, remainder 9, giving
		// "000000000019".
		String auxNossoNumero = numero;
		String fator = "78923456789";
		int modulo = 11;
		long somaTotal = 0;

		for (int i=0; i<11; i++) {
			somaTotal += Integer.parseInt(fator.substring(i, i+1)) *
						 Integer.parseInt(auxNossoNumero.substring(i, i+1));
		}

		long digito = somaTotal % modulo;
		if (digito == 11) {
            return auxNossoNumero + "0";
		} else if (digito == 10) {
			// A remainder of 10 is written as "X", so the result is not always numeric.
			return auxNossoNumero + "X";
		} else {
			return auxNossoNumero + digito;
		}
	}

	private void calculaIPTEeNumeroGeradorCodigoBarras() {
		// Only the last two digits of the padded wallet are kept, so the comparisons below use
		// "16", "17" and "18".
		String carteira = Formatador.preencheComZerosAEsquerda(this.carteira, 3).substring(1, 3);

		// Example of the factor below: 10000 days after the base date gives 1000 + 9000 % 9000 =
		// 1000, and 9999 days gives 9999.
		Date dataBase = Formatador.obterDataFormatada("07/10/1997", Formatador.FormatDateEnum.DiaMesAnoCompleto);
		// Days from the base date to the due date, restarting at 1000 after 9999, so the value
		// concatenated unpadded always has four digits.
		long fatorDias = 1000 + (DataUtil.obterDiferencaEntreDatas(dataBase, this.dataVencimento) - 1000) % 9000;

		BigDecimal valor = this.valorDoc;
		if (this.imprimeObsBolsa) {
			if (!Validacoes.ehNullOuVazio(this.valorBolsaBoleto)) {
				valor = valor.add(this.valorBolsaBoleto);
			}
		} else if (
			(this.idInstituicao.length() == 7 &&
			(carteira.equals("17") || carteira.equals("18"))) ||
			(this.idInstituicao.length() == 6 && carteira.equals("18") && !tipo21) ||
			carteira.equals("16") || carteira.equals("18")
		) {
			if (!Validacoes.ehNullOuVazio(this.valorBolsaBoleto)) {
				valor.add(this.valorBolsaBoleto);
			}
		}
		// Converted to cents and cut to an int: 123.45 becomes "12345", padded to "0000012345".
		// When imprimeValorNoCodigoBarras is false, the field is ten zeros.
		valor = valor.multiply(BigDecimal.valueOf(100));

		String parteValor = "";
		String textoValor = String.valueOf(valor.intValue());
		if (imprimeValorNoCodigoBarras) {
			parteValor += textoValor;
		}
		parteValor = Formatador.preencheComZerosAEsquerda(parteValor, 10);

		// Keeps the last four characters of the agency padded to five.
		String parteAgencia = Formatador.preencheComZerosAEsquerda(this.agencia, 5).substring(1);
		// Hyphens are removed and the final check character dropped before padding to 8: "12345-6"
		// gives "00012345".
		String parteConta = Formatador.preencheComZerosAEsquerda(this.contaBanco.replace("-", "").substring(0, this.contaBanco.replace("-", "").length() - 1), 8);
		String campoLivre;

		// With the lengths the constructor sets, each branch gives 25 characters, for example
		// 6+7+10+2 for seven-digit agreements and 11+4+8+2 in the default branch.
		if (this.idInstituicao.length() == 7 && (carteira.equals("17") || carteira.equals("18"))) {
			// para esse caso - carteira 17 ou 18 e convenio com 7 posicoes
			campoLivre = "000000" + this.idInstituicao + this.nossoNumero + carteira;
		} else if (carteira.equals("18") && this.idInstituicao.equals("33096237")) {
			// para esse caso - carteira 18
			campoLivre = "925442" + this.nossoNumero + "21";
		} else if ((carteira.equals("16") || carteira.equals("18")) && !(this.idInstituicao.length() == 6 && carteira.equals("18") && !tipo21)) {
			// para esse caso - carteira 16 ou carteira 18
			campoLivre = Formatador.preencheComZerosAEsquerda(this.idInstituicao , 6) + this.nossoNumero + "21";
		} else {
			// para esses casos - demais carteiras
			campoLivre = this.nossoNumero + parteAgencia + parteConta + carteira.substring(carteira.length() - 2);
		}

		// The mod-11 check digit is computed on this string without itself, then inserted at index
		// 4.
		StringBuilder barras = new StringBuilder(codigo + "9" + fatorDias + parteValor + campoLivre);
		String dv = this.digitoVerificador1129(barras.toString());

		barras.insert(4, dv);
		// The typed line splits the same data into three fields: codigo+"9"+the first 5 free-field
		// digits, then free-field digits 5–14 and 15–24. Each is shown as 5 digits, a dot, the
		// rest and a mod-10 check digit, followed by the bar-code check digit, factor and value.
		String grupo1 = codigo + "9" + campoLivre.substring(0,5);
		String grupo2 = campoLivre.substring(5,15);
		String grupo3 = campoLivre.substring(15,25);

		StringBuilder ipte = new StringBuilder();
		ipte.append(grupo1.substring(0,5) + "." + grupo1.substring(5,grupo1.length()) + digitoVerificador10(grupo1) + " ");
		ipte.append(grupo2.substring(0,5) + "." + grupo2.substring(5,grupo2.length()) + digitoVerificador10(grupo2) + " ");
		ipte.append(grupo3.substring(0,5) + "." + grupo3.substring(5,grupo3.length()) + digitoVerificador10(grupo3) + "  ");
		ipte.append(dv + "  " + fatorDias+ parteValor);

		this.ipte = ipte.toString();
		this.numeroGeradorCodBarras = barras.toString();
	}

	@Override
	protected String digitoVerificador1129(String numero) {
		// Weights 2 to 9 cycle from the rightmost digit. Results 10 and 11 become 1, so the digit
		// is 1–9 and never 0. Example: "123" gives 3×2+2×3+1×4=16, 16 % 11 = 5, digit 6.
		int multiplicador = 2;
		long aux = 0;

		for (int i=numero.length()-1; i >= 0; i--) {
			aux += multiplicador * Integer.parseInt(numero.substring(i, i+1));
			if (multiplicador == 9) {
				multiplicador = 2;
			} else {
				multiplicador++;
			}
		}

		int dv1129 = (11 - (int)(aux % 11));

		if (dv1129 == 10 || dv1129 == 11) {
			dv1129 = 1;
		}

		return String.valueOf(dv1129);
	}

	@Override
	public void lerCodigoBarras() {
		// Positions refer to the typed-line digits: "00000" at 4–8 and "0" at 10 match the six
		// leading zeros of the seven-digit-agreement free field, and 29–30 hold its wallet. If
		// FinanceiroON finds no boleto for the parsed number, the other layout is parsed instead
		// and its result is kept.
		if (this.codBarras.substring(4, 9).equals("00000") &&
			this.codBarras.substring(10, 11).equals("0") &&
			(this.codBarras.substring(29, 31).equals("17") ||
			 this.codBarras.substring(29, 31).equals("18"))) {
			this.lerCodigoBarras_17();
			if (!financeiroON.existeBoletoPorBancoENossoNumero(codigo, nossoNumero)) {
				this.lerCodigoBarras_Padrao();
			}

		} else if (this.codBarras.substring(29, 31).equals("21")) {
			lerCodigoBarras_NR();

		} else {
			this.lerCodigoBarras_Padrao();
			if (!financeiroON.existeBoletoPorBancoENossoNumero(codigo, nossoNumero)) {
				this.lerCodigoBarras_17();
			}
		}
	}

	protected void lerCodigoBarras_Padrao() {
		// Nosso número is free-field digits 0–10, skipping the field check digit at typed position
		// 9. The due date is the base date plus the factor at 33–36. The value is the ten digits
		// at 37–46 in cents, so "0000012345" gives 123.45.
		this.nossoNumero = this.codBarras.substring(4, 9) + this.codBarras.substring(10, 16);

		this.dataVencimento = DataUtil.adicionaDias(
				DataUtil.novaData(1997, 10, 7, 0, 0, 0),
				new Integer(this.codBarras.substring(33, 37)));

		String strValor = this.codBarras.substring(37, 47);
		this.valorDoc = Validacoes.ehNullOuVazio(strValor) ? null : new BigDecimal(strValor).divide(new BigDecimal("100"));
	}

	protected void lerCodigoBarras_17() {
		// Takes the ten-digit nosso número at free-field positions 13–22, which are typed
		// positions 18–19 and 21–28, skipping the check digit at 20.
		this.nossoNumero = this.codBarras.substring(18, 20) + this.codBarras.substring(21, 29);
		this.dataVencimento = DataUtil.adicionaDias(DataUtil.novaData(1997, 10, 7, 0, 0, 0),
				new Integer(this.codBarras.substring(33, 37)));

		String strValor = this.codBarras.substring(37, 47);
		this.valorDoc = Validacoes.ehNullOuVazio(strValor) ? null : new BigDecimal(strValor).divide(new BigDecimal("100"));
	}

	protected void lerCodigoBarras_NR() {
		// In aux, the factor sits at 5–8, the value at 9–18 and nosso número at 34–41. Those are
		// typed positions 21–28, the last eight digits of the 17-digit number.
		String aux  = this.codBarras.substring(0, 4) +
				  this.codBarras.substring(32, this.codBarras.length()) +
				  this.codBarras.substring(4, 10) +
				  this.codBarras.substring(12, 31);

		this.nossoNumero = aux.substring(34, 42);
		this.dataVencimento = DataUtil.adicionaDias(DataUtil.novaData(1997, 10, 7, 0, 0, 0),
				new Integer(aux.substring(5, 9)));

		String strValor = aux.substring(9, 19);
		this.valorDoc = Validacoes.ehNullOuVazio(strValor) ? null : new BigDecimal(strValor).divide(new BigDecimal("100"));
	}

}
