/*
 * Builds the barcode number and the digitable line (IPTE) for bank code 356, and reads the same
 * data back from a line. The parameter constructor sets the bank code and then runs
 * calculaIPTEeNumeroGeradorCodigoBarras. That method reads the inherited due date, value, agency,
 * account and nosso número fields and writes ipte and numeroGeradorCodBarras. The barcode
 * constructor only keeps the string, and lerCodigoBarras later fills nosso número, due date and
 * value from it.
 */
package techne.lyceum.util.boleto;

import java.math.BigDecimal;
import java.util.Date;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.servicos.FinanceiroON;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

public class Real extends Banco {

	static final String COD_REAL = "356";

	protected Real(DataMap parametros) {
		super(parametros);
		this.codigo = COD_REAL;
		// The code must be set before this call, because both the barcode and the first IPTE group
		// start with it.
		calculaIPTEeNumeroGeradorCodigoBarras();
	}

	public Real(String codBarras, FinanceiroON financeiroON) {
		super(codBarras, financeiroON);
	}

	/**
	 * Recupera a descrição do cedente : cedente + CNPJ.
	 */
	public String getCedente() {
		String ced = this.cedente;
		if (!Validacoes.ehNullOuVazio(cnpjCedente)) {
			ced += " - " + Formatador.formataCnpj(cnpjCedente);
		}
		return ced;
	}

	@SuppressWarnings({"unused", "deprecation"})
	private void calculaIPTEeNumeroGeradorCodigoBarras() {
		/**
		 * Variáveis Auxiliares.
		 */
		StringBuilder barras, ipte;
		String dv;
		BigDecimal valor;
		String auxStr, parteValor, parteAgencia, parteConta, digitao, nossoNumeroFormatado;

		String carteira = getCarteira();

		// Calcula o fator_de_vencimento.
		Date dataBase = Formatador.obterDataFormatada("03/07/2000", Formatador.FormatDateEnum.DiaMesAnoCompleto);
		// % binds before +, so the factor is 1000 plus the day count modulo 9000: 9100 days after
		// the base date give 1000 + 100 = 1100, which is then padded to four digits.
		long fatorDias = 1000 + DataUtil.obterDiferencaEntreDatas(dataBase, this.dataVencimento) % 9000;
		String fatorDiasString = Formatador.preencheComZerosAEsquerda(new Long(fatorDias).toString(), 4);

		// Calcula o VALOR.
		valor = this.valorDoc;
		// Se nossa carteira for 042, some o valor da bolsa ao valor do boleto.
		// Ou imprime bolsa for true e tiver bolsa.
		String convenio = this.idInstituicao;
		if ((convenio != null && convenio.equals("852137754") && carteira.equals("042")) 
				|| (this.imprimeObsBolsa && this.valorBolsaBoleto.compareTo(BigDecimal.ZERO) > 0)) {
			valor = valor.add(this.valorBolsaBoleto);
		}
		// Converts to cents, and intValue drops any fraction of a cent, so 123.45 becomes 12345
		// and, after padding, 0000012345.
		valor = valor.multiply(BigDecimal.valueOf(100));
		parteValor = "";
		auxStr = String.valueOf(valor.intValue());
		// When the value is not printed the field stays empty before padding, so the IPTE ends in
		// 000 instead of factor and value.
		if (this.imprimeValorNoCodigoBarras) {
			parteValor += auxStr;
		}
		parteValor = Formatador.preencheComZerosAEsquerda(parteValor, 10);
		// For example, agency 123 is padded to 00123 and then loses its first character, giving
		// 0123.
		parteAgencia = Formatador.preencheComZerosAEsquerda(this.agencia, 5).substring(1); // agencia com 4 digitos
		parteConta = Formatador.preencheComZerosAEsquerda(this.contaBanco.replace("-", "").substring(0, this.contaBanco.replace("-", "").length()), 7); // aqui é sem o digito verificador.
		nossoNumeroFormatado = Formatador.preencheComZerosAEsquerda(this.nossoNumero, 13);
		// The check digit covers nosso número, agency and account in that order, although the free
		// field puts agency and account first.
		digitao = digitoVerificador10(nossoNumeroFormatado + parteAgencia + parteConta);
		String campoLivre = parteAgencia + parteConta + digitao + nossoNumeroFormatado;

		// Cria e calcula o Código de Barras.
		barras = new StringBuilder((this.codigo + "9" + fatorDiasString + parteValor + campoLivre));

		// The general digit is computed over the 43 digits without it, and a result whose value
		// mod 10 is 0 becomes 1. It is then inserted at index 4, after bank and currency, giving
		// 44 digits.
		dv = digitoVerificador1129(barras.toString());
		if (new Integer(dv).intValue() % 10 == 0) {
			dv = "1";
		}
		barras.insert(4, dv);

		// GERA IPTE.
		String grupo1 = this.codigo + "9" + campoLivre.substring(0, 5);
		String grupo2 = campoLivre.substring(5, 15);
		String grupo3 = campoLivre.substring(15, 25);
		ipte = new StringBuilder();

		// Each group prints as five digits, a dot, the rest and its own modulo-10 digit. Group 1
		// is bank, currency and free-field digits 0–4, and groups 2 and 3 take the next ten each.
		ipte.append(grupo1.substring(0, 5) + "." + grupo1.substring(5, grupo1.length()) + digitoVerificador10(grupo1) + " ");
		ipte.append(grupo2.substring(0, 5) + "." + grupo2.substring(5, grupo2.length()) + digitoVerificador10(grupo2) + " ");
		ipte.append(grupo3.substring(0, 5) + "." + grupo3.substring(5, grupo3.length()) + digitoVerificador10(grupo3) + "  ");
		ipte.append(dv + "  " + ((new Long(parteValor).longValue() == 0) ? "000" : fatorDiasString + parteValor));

		// Atribui os valores finais as variáveis de retorno.
		this.ipte = ipte.toString();
		this.numeroGeradorCodBarras = barras.toString();
	}

	@Override
	public void lerCodigoBarras() {
		lerCodigoBarras_356();
	}

	// Extrai nosso número, vencimento e valor do código de barras.
	protected void lerCodigoBarras_356() {
		// Indices follow the IPTE digits without dots or spaces. Nosso número fills free-field
		// positions 12–24, so it is the last three digits of group 2 (17–19) plus all of group 3
		// (21–30), and index 20, group 2's check digit, is skipped.
		this.nossoNumero = codBarras.substring(17, 20) + codBarras.substring(21, 31);
		// The factor at indices 33–36 is added as days to the date novaData builds from 1997, 10,
		// 7, and the ten digits at 37–46 are cents.
		this.dataVencimento = DataUtil.adicionaDias(DataUtil.novaData(1997, 10, 7, 0, 0, 0), new Integer(codBarras.substring(33, 37)));
		String strValor = codBarras.substring(37, 47);
		this.valorDoc = (!Validacoes.ehNullOuVazio(strValor)) ? new BigDecimal(strValor).divide(new BigDecimal("100")) : null;
	}

}
