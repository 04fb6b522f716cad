/*
 * Builds the barcode number and digitable line (IPTE) for bank code 422, and parses nosso número,
 * due date and value back from a line. The parameter constructor sets the code and then computes
 * both strings from the inherited fields. The barcode constructor defers parsing to
 * lerCodigoBarras. Agency 5200 with account 2579825 changes the guarantor title, the nosso número
 * display and the added fiduciary-duplicate text.
 */
package techne.lyceum.util.boleto;

import java.math.BigDecimal;
import java.util.Date;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.servicos.FinanceiroON;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

public class Safra extends Banco {

	static final String COD_SAFRA = "422";

	protected Safra(DataMap parametros) {
		super(parametros);
		this.codigo = COD_SAFRA;
		calculaIPTEeNumeroGeradorCodigoBarras();
	}

	public Safra(String codBarras, FinanceiroON financeiroON) {
		super(codBarras, financeiroON);
	}

	/**
	 * Returns the payee name, followed by " - " and the formatted CNPJ when cnpjCedente is not
	 * null or empty.
	 */
	public String getCedente() {
		String ced = this.cedente;
		if (!Validacoes.ehNullOuVazio(cnpjCedente)) {
			ced += " - " + Formatador.formataCnpj(cnpjCedente);
		}
		return ced;
	}

	@Override
	public String getTituloSacadorAvalista() {
		String avalista = "Pagador/Avalista";
		// Conta especifica -> Sacador/Avalista.
		if (this.agencia.equals("5200") && this.contaBanco.equals("2579825")) {
			avalista = "Sacador/Avalista";
		}

		return avalista;
	}

	@Override
	public String getNossoNumero() {
		String nossoNumero = this.nossoNumero;
		// Conta especifica -> exibe traco digito verificador.
		if (this.agencia.equals("5200") && this.contaBanco.equals("2579825")) {
			// Needs at least nine characters, so nosso número 123456789 shows as 12345678-9.
			nossoNumero = nossoNumero.substring(0, 8) + "-" + nossoNumero.substring(8, 9);
		}
		return nossoNumero;
	}

	@Override
	public String getTextoDuplicataFiduciaria() {
		String texto = "";
		// Conta especifica -> nas instruções acrescenta duplicata fiduciaria.
		if (this.agencia.equals("5200") && this.contaBanco.equals("2579825")) {
			texto = "ESTE BOLETO REPRESENTA DUPLICATA CEDIDA FIDUCIARIAMENTE AO BANCO SAFRA S/A, FICANDO VEDADO O PAGAMENTO DE QUALQUER OUTRA FORMA QUE NÃO ATRAVÉS DO PRESENTE BOLETO";
		}

		return texto;
	}

	@Override
	public String getAgenciaCedente() {
		// Needs an account of at least seven characters without separators: agency 5200 with
		// account 2579825 gives 5200 / 257.982-5.
		return this.agencia + " / " + this.contaBanco.substring(0, 3) + "." + this.contaBanco.substring(3, 6) + "-" + this.contaBanco.substring(6, 7);
	}

	@SuppressWarnings({"deprecation"})
	private void calculaIPTEeNumeroGeradorCodigoBarras() {
		/**
		 * Variáveis Auxiliares.
		 */
		StringBuilder barras, ipte;
		String dv;
		BigDecimal valor;
		String auxStr, parteValor, parteAgencia, parteConta, nossoNumeroFormatado;

		// Calcula o fator_de_vencimento.
		Date dataBase = Formatador.obterDataFormatada("03/07/2000", Formatador.FormatDateEnum.DiaMesAnoCompleto);
		// The day count gets 1000 added and loses 9000 once past 9999, so 9500 days give 10500 and
		// then 1500.
		long fatorDias = 1000 + DataUtil.obterDiferencaEntreDatas(dataBase, this.dataVencimento);
		if (fatorDias > 9999) {
			fatorDias -= 9000; // apos 9999 o fator reinicia em 1000.
		}
		String fatorDiasString = Formatador.preencheComZerosAEsquerda(new Long(fatorDias).toString(), 4);

		// Calcula o VALOR.
		String carteira = getCarteira();
		String convenio=this.idInstituicao;
		valor = this.valorDoc;
		
		
		// With imprimeObsBolsa set, the scholarship amount is added without checking its sign, so
		// valorBolsaBoleto must be non-null there. Both branches convert the value to cents.
		if (this.imprimeObsBolsa) {
			valor = this.valorDoc.add(this.valorBolsaBoleto).multiply(BigDecimal.valueOf(100));
		} else {
			valor = valor.multiply(BigDecimal.valueOf(100));
		}
		
			
		parteValor = "";
		// intValue drops any fraction of a cent, so 123.45 becomes 12345.
		auxStr = String.valueOf(valor.intValue());
		if (this.imprimeValorNoCodigoBarras) {
			parteValor += auxStr;
		}
		parteValor = Formatador.preencheComZerosAEsquerda(parteValor, 10);
		// The agency keeps all five padded digits here, and the account is padded to nine after
		// removing dashes and dots.
		parteAgencia = Formatador.preencheComZerosAEsquerda(this.agencia, 5);
		parteConta = this.contaBanco;
		parteConta = parteConta.replace("-", ""); // tira o traco.
		parteConta = parteConta.replace(".", ""); // tira o ponto.
		parteConta = Formatador.preencheComZerosAEsquerda(parteConta, 9); // nao usa digito.
		nossoNumeroFormatado = Formatador.preencheComZerosAEsquerda(this.nossoNumero, 9);
		// The constant 7, five agency, nine account and nine nosso número digits, and the constant
		// 2 make the 25 free-field digits, with nosso número at positions 15–23, the start of IPTE
		// group 3.
		String campoLivre = "7" + parteAgencia + parteConta + nossoNumeroFormatado + "2";

		// Cria e calcula o Código de Barras.
		barras = new StringBuilder((this.codigo + "9" + fatorDiasString + parteValor + campoLivre));

		// The digit is computed over the 43 digits without it, and any result whose value mod 10
		// is 0 becomes 1 before it is inserted at index 4.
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

		// Each group is five digits, a dot, the rest and its modulo-10 digit. Group 1 is bank,
		// currency and free-field digits 0–4, and groups 2 and 3 take ten digits each.
		ipte.append(grupo1.substring(0, 5) + "." + grupo1.substring(5, grupo1.length()) + digitoVerificador10(grupo1) + " ");
		ipte.append(grupo2.substring(0, 5) + "." + grupo2.substring(5, grupo2.length()) + digitoVerificador10(grupo2) + " ");
		ipte.append(grupo3.substring(0, 5) + "." + grupo3.substring(5, grupo3.length()) + digitoVerificador10(grupo3) + "  ");
		// An all-zero value field shortens the last group to 000, and otherwise it is the four
		// factor digits plus ten value digits.
		ipte.append(dv + "  " + ((new Long(parteValor).longValue() == 0) ? "000" : fatorDiasString + parteValor));

		// Atribui os valores finais as variáveis de retorno.
		this.ipte = ipte.toString();
		this.numeroGeradorCodBarras = barras.toString();
	}

	@Override
	public void lerCodigoBarras() {
		lerCodigoBarras_422();
	}

	// Extrai nosso número, vencimento e valor do código de barras.
	protected void lerCodigoBarras_422() {
		// Takes the 9 digits at positions 21–29 of the 47-digit line, at the start of group 3.
		// The due date adds the factor to 07/10/1997.
		this.nossoNumero = codBarras.substring(21, 30);
		this.dataVencimento = DataUtil.adicionaDias(DataUtil.novaData(1997, 10, 7, 0, 0, 0), new Integer(codBarras.substring(33, 37)));
		// The value digits are cents, so 0000012345 becomes 123.45.
		String strValor = codBarras.substring(37, 47);
		this.valorDoc = (!Validacoes.ehNullOuVazio(strValor)) ? new BigDecimal(strValor).divide(new BigDecimal("100")) : null;
	}

}
