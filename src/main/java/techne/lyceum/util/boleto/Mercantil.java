/*
 * Builds the Mercantil boleto. calculaIPTEeNumeroGeradorCodigoBarras appends a mod-11 check digit
 * to a ten-digit nossoNumero and stores the eleven-digit result back into nossoNumero. It then
 * packs agency, that number, idInstituicao and a fixed 2 into the 25-digit free field, from which
 * the bar code number and typed line are derived. When imprimeObsBolsa is set, the bolsa is added
 * to the value both in the bar code and in getValorDoc. The discount getters turn
 * valoresComDescontoPorData entries into payment lines, and the sixth also carries the bolsa
 * lines, while lerCodigoBarras reads nossoNumero, due date and value back from codBarras.
 */
package techne.lyceum.util.boleto;

import java.math.BigDecimal;
import java.util.Date;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.servicos.FinanceiroON;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Par;
import techne.lyceum.util.Validacoes;

public class Mercantil extends Banco {

	static final String COD_MERCANTIL = "389";

	protected Mercantil(DataMap parametros) {
		super(parametros);
		this.codigo = COD_MERCANTIL;
		calculaIPTEeNumeroGeradorCodigoBarras();
	}

	public Mercantil(String codBarras, FinanceiroON financeiroON) {
		super(codBarras, financeiroON);
	}

	@Override
	public String getTituloNossoNumero() {
		return "Nosso Número";
	}

	@Override
	public String getNossoNumero() {
		String nossoNumeroAux = Formatador.preencheComZerosAEsquerda(nossoNumero, 11);
		// Splits off the last of eleven digits as the check digit the calculation appended:
		// 12345678901 shows as 1234567890-1.
		return nossoNumeroAux.substring(0, 10) + "-" + nossoNumeroAux.substring(10);
	}

	@Override
	public String getAgenciaCedente() {
		// The last idInstituicao character is shown as a digit: agency 1234 and idInstituicao
		// 123456789 give 1234 / 12345678-9.
		return agencia + " / " + idInstituicao.substring(0, idInstituicao.length() - 1) + "-"
				+ idInstituicao.substring(idInstituicao.length() - 1, idInstituicao.length());
	}

	@Override
	public BigDecimal getValorDoc() {
		if (this.imprimeObsBolsa) {
			// This is the same sum the bar code encodes when imprimeObsBolsa is set.
			return this.valorDoc.add(this.valorBolsaBoleto);
		} else {
			return this.valorDoc;
		}
	}

	@Override
	public String getInstrucaoDesconto0() {
		return montaInstrucaoDesconto(0);
	}

	@Override
	public String getInstrucaoDesconto1() {
		return montaInstrucaoDesconto(1);
	}

	@Override
	public String getInstrucaoDesconto2() {
		return montaInstrucaoDesconto(2);
	}

	@Override
	public String getInstrucaoDesconto3() {
		return montaInstrucaoDesconto(3);
	}

	@Override
	public String getInstrucaoDesconto4() {
		return montaInstrucaoDesconto(4);
	}

	@Override
	public String getInstrucaoDesconto5() {
		// The bolsa lines follow the sixth discount line directly, or stand alone when there is no
		// such line.
		String instrucao = montaInstrucaoDesconto(5) != null ? montaInstrucaoDesconto(5) : "";
		instrucao += montaInstrucaoDescontoImprimeObsBolsa();
		return instrucao;
	}

	private String montaInstrucaoDesconto(int i) {
		// Returns null when the list is null or has no entry at index i. The getters pass that
		// null on, except the sixth, which turns it into an empty string.
		if (this.valoresComDescontoPorData != null && !this.valoresComDescontoPorData.isEmpty()
				&& this.valoresComDescontoPorData.size() > i) {
			Par<BigDecimal, Date> par = this.valoresComDescontoPorData.get(i);

			// Não imprime a instrução de desconto se houver bolsa e o
			// desconto ser no mesmo dia do vencimento
			boolean isValorBolsaPositivo = valorBolsaBoleto.compareTo(new BigDecimal("0")) == 1;
			if (isValorBolsaPositivo) {
				if (Formatador.obterDataFormatada(par.getSegundoElemento(), Formatador.FormatDateEnum.DiaMesAnoCompleto).compareTo(
						Formatador.obterDataFormatada(this.dataVencimento, Formatador.FormatDateEnum.DiaMesAnoCompleto)) == 0) {
					return null;
				}
			}

			String instrucao = "Pagto até o dia " + Formatador.obterDataFormatada(par.getSegundoElemento(), Formatador.FormatDateEnum.DiaMesAnoCompleto);
			// %.2f follows the default locale, so the decimal separator depends on it.
			instrucao += String.format("......... R$ %.2f", par.getPrimeiroElemento().doubleValue());
			return instrucao;
		}
		return null;
	}

	/**
	 * Returns "" unless the bolsa is positive. Otherwise it lists the due-date value and the value
	 * after the due date.
	 */
	private String montaInstrucaoDescontoImprimeObsBolsa() {
		String instrucao = "";

		boolean isValorBolsaPositivo = valorBolsaBoleto.compareTo(new BigDecimal("0")) == 1;
		boolean isDescontoNoVencimento = false;
		if (isValorBolsaPositivo) {
			// This sum is the value due after the due date, used in the final line.
			BigDecimal valor = this.valorDoc.add(this.valorBolsaBoleto);

			// Exibe o último desconto se ele for dado no vencimento
			if (this.valoresComDescontoPorData.size() > 0) {
				// Pega o último desconto
				Integer i = this.valoresComDescontoPorData.size() - 1;
				// Only the last entry is checked, taken as the latest discount.
				Par<BigDecimal, Date> par = this.valoresComDescontoPorData.get(i);
				isDescontoNoVencimento = Formatador.obterDataFormatada(par.getSegundoElemento(), Formatador.FormatDateEnum.DiaMesAnoCompleto)
						.compareTo(Formatador.obterDataFormatada(this.dataVencimento, Formatador.FormatDateEnum.DiaMesAnoCompleto)) == 0;
				// A due-date discount replaces valorDoc in the due-date line;
				// montaInstrucaoDesconto left out that entry while the bolsa is positive.
				if (isDescontoNoVencimento) {
					instrucao += "Pagto até o dia "
							+ Formatador.obterDataFormatada(this.dataVencimento, Formatador.FormatDateEnum.DiaMesAnoCompleto);
					instrucao += String.format("......... R$ %.2f", par.getPrimeiroElemento().doubleValue());
					instrucao += "\n";
				}
			}

			// Example: valorDoc 900 and bolsa 100 with no due-date discount give a due-date line
			// of 900.00 and an after-due-date line of 1000.00.
			if (!isDescontoNoVencimento) {
				instrucao += "Pagto até o dia "
						+ Formatador.obterDataFormatada(this.dataVencimento, Formatador.FormatDateEnum.DiaMesAnoCompleto);
				instrucao += String.format("......... R$ %.2f", this.valorDoc.doubleValue());
				instrucao += "\n";
			}
			
			instrucao += "Após "
					+ Formatador.obterDataFormatada(this.dataVencimento, Formatador.FormatDateEnum.DiaMesAnoCompleto);
			instrucao += String.format("......... R$ %.2f", valor.doubleValue());

			// The interest-and-fine note is added only when both flags are set.
			if (this.adicionaObsJuros && this.adicionaObsMulta) {
				instrucao += ". Calcular multa e juros sobre esse valor.";
			}
		}

		return instrucao;
	}

	private void calculaIPTEeNumeroGeradorCodigoBarras() {

		// Examples: a day count of 1000 gives 1000, 9999 gives 9999 and 10000 wraps to 1000. This
		// equals the Itau factor, whose base lies 1000 days later.
		Date dataBase = Formatador.obterDataFormatada("07/10/1997",
				Formatador.FormatDateEnum.DiaMesAnoCompleto);
		// A day count from the base date, restarting at 1000 after 9999. The reader adds the same
		// count back to the same date.
		long fatorDias = 1000 + (DataUtil.obterDiferencaEntreDatas(dataBase, this.dataVencimento) - 1000) % 9000;

		BigDecimal valor;
		// The value in cents includes the bolsa when imprimeObsBolsa is set, matching getValorDoc;
		// intValue drops fractions of a cent.
		if (this.imprimeObsBolsa) {
			valor = this.valorDoc.add(this.valorBolsaBoleto).multiply(BigDecimal.valueOf(100l));
		} else {
			valor = this.valorDoc.multiply(BigDecimal.valueOf(100l));
		}

		// Constrói a variavel tamanho de 10 posições com o
		// valor do documento sem a virgula.
		String parteValor = "";
		String textoValor = Integer.toString(valor.intValue());
		if (this.imprimeValorNoCodigoBarras) {
			parteValor = parteValor + textoValor;
		}

		parteValor = Formatador.preencheComZerosAEsquerda(parteValor, 10);

		String parteAgencia = Formatador.preencheComZerosAEsquerda(this.agencia, 4);
		parteAgencia = parteAgencia.substring(0, 4);

		// nossoNumero 10
		String parteNossoNumero = Formatador.preencheComZerosAEsquerda(this.nossoNumero, 10);
		parteNossoNumero = parteNossoNumero.substring(0, 10);

		// Acrescenta o dígito verificador ao nosso número
		parteNossoNumero = parteNossoNumero
				+ digitoVerificador1127(parteAgencia + parteNossoNumero);
		// Overwrites nossoNumero with the eleven-digit value, so getNossoNumero shows the appended
		// digit. This method is only called from the DataMap constructor.
		this.nossoNumero = parteNossoNumero;

		String parteIDInstituicao = Formatador.preencheComZerosAEsquerda(this.idInstituicao, 9);
		parteIDInstituicao = parteIDInstituicao.substring(0, 9);

		String campoLivre = null;
		// 4 + 11 + 9 + 1 make the 25 characters that the typed line splits into groups.
		campoLivre = parteAgencia // 4
				+ parteNossoNumero // 11
				+ parteIDInstituicao // 9
				+ "2"; // 1

		StringBuilder barras = new StringBuilder(this.codigo + "9" + fatorDias + parteValor
				+ campoLivre);
		// As for Itau, a digit that parses to 0 or a multiple of 10 is written as 1 and then
		// inserted at index 4 of the 43-digit string.
		String dv = digitoVerificador1129(barras.toString());
		if (Integer.parseInt(dv) % 10 == 0) {
			dv = "1";
		}
		barras.insert(4, dv);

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
		lerCodigoBarras_389();
	}

	/**
	 * Index 8 is the first nossoNumero digit after the four agency digits, 9 is the first group's
	 * check digit and 10–19 hold the other ten. This recovers all eleven digits including the
	 * mod-11 digit, and 33–36 and 37–46 are the factor and value as in Itau.
	 */
	protected void lerCodigoBarras_389() {
		// idInstituicao not avaliable
		// agencia not available
		// contaBanco not available
		// contaCPMF not available
		// carteira not available

		nossoNumero = codBarras.substring(8, 9) + codBarras.substring(10, 20);

		dataVencimento = DataUtil.adicionaDias(DataUtil.novaData(1997, 10, 7, 0, 0, 0), new Integer(codBarras.substring(33, 37)));

		String strValor = codBarras.substring(37, 47);
		valorDoc = Validacoes.ehNullOuVazio(strValor) ? null : new BigDecimal(strValor).divide(new BigDecimal("100"));
	}

	/**
	 * Weights 7,6,5,4,3,2,9,8,7,6,5,4,3,2 apply to the first 14 digits, here four agency plus ten
	 * nossoNumero digits, and a shorter or non-digit input throws. The digit is 11 minus the sum
	 * mod 11, with 10 and 11 written as 0: a remainder of 4 gives 7, while remainders 0 and 1 give
	 * 0.
	 */
	private String digitoVerificador1127(String numero) {
		// Gera o fator multiplicador para cada um dos números
		String fator = "76543298765432";
		int modulo = 11;
		long somaTotal = 0;
		// modulo + 3 is 14, the length of fator.
		for (int i = 0; i < (modulo + 3); i++) {
			// Multiplica o número com o fator.
			int digito = Integer.parseInt(fator.substring(i, i + 1));
			int digito1 = Integer.parseInt(numero.substring(i, i + 1));

			somaTotal = somaTotal + (digito * digito1);
		}
		// Diferença entre o modulo e o resto da divisão por 11
		long digito = modulo - (somaTotal % modulo);
		if ((digito == 10) || (digito == 11)) {
			return "0";
		}
		return String.valueOf(digito);
	}
}
