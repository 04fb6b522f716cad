package techne.lyceum.util.boleto;

import java.math.BigDecimal;
import java.util.Date;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.servicos.FinanceiroON;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * <b>Descrição:</b><br/>
 * Implementação do boleto de cobrança Bradesco.
 * 
 */
public class Bradesco extends Banco {

	static final String COD_BRADESCO = "237";
	private String inscricaoMunicipalCedente;

	protected Bradesco(DataMap parametros) {
		super(parametros);

		// This must be set before line 30, since the barcode and IPTE start with codigo.
		codigo = COD_BRADESCO;

		inscricaoMunicipalCedente = (String) parametros.get("inscricaoMunicipalCedente");

		calculaIPTEeNumeroGeradorCodigoBarras();

		if (Formatador.preencheComZerosAEsquerda(carteira, 10).equals("0000000009") )
			imprimeCip = true;
	}

	/**
	 * 
	 * Construtor que produz um objeto Boleto a partir do código de barras.
	 * 
	 * @param codBarras
	 *            código de barras.
	 * @param _financeiroNegocio
	 *            a negócio do financeiro
	 */
	public Bradesco(String codBarras, FinanceiroON _financeiroNegocio) {
		super(codBarras, _financeiroNegocio);
	}

	/**
	 * Método para definição do campo "Nosso número".<br>
	 * <table>
	 * <tr>
	 * <th>3 dígitos</th>
	 * <th>/</th>
	 * <th>11 dígitos</th>
	 * <th>-</th>
	 * <th>1 dígito</th>
	 * </tr>
	 * <tr>
	 * <td>Carteira</td>
	 * <td>/</td>
	 * <td>Num bancário</td>
	 * <td>-</td>
	 * <td>DV</td>
	 * </tr>
	 * </table>
	 * 
	 * <br>
	 * <b>IMPORTANTE:</b><br>
	 * O dígito verificador é baseado no (Carteira + Número do título) e não
	 * somente no Número do título.
	 * 
	 * @return <code>String</code> nosso número formatado.
	 */
	@Override
	public String getNossoNumero() {
		String carteiraAux = Formatador.preencheComZerosAEsquerda(carteira, 3);
		// The check digit covers the last two carteira digits plus the 11-digit number, 13 digits
		// in all. This matches the 13 weights in sFator.
		String nossoNumeroAux = carteiraAux.substring(carteiraAux.length() - 2) + Formatador.preencheComZerosAEsquerda(nossoNumero, 11);
		return carteiraAux + " / " + Formatador.preencheComZerosAEsquerda(this.nossoNumero, 11) + "-" + digitoVerificador1127(nossoNumeroAux);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see Boleto#getLocalPagamento()
	 */
	@Override
	public String getLocalPagamento() {
		if (!Validacoes.ehNullOuVazio(localPagamento)) {
			return localPagamento;
		}
		return "* PAGÁVEL PREFERENCIALMENTE EM QUALQUER AGÊNCIA DO BRADESCO";
	}

	@Override
	public String getCedente() {
		String ced = cedente;
		if (!Validacoes.ehNullOuVazio(cnpjCedente))
			ced += " - " + Formatador.formataCnpj(cnpjCedente);

		// The municipal registration is added only when identCliente is also set.
		if (!Validacoes.ehNullOuVazio(identCliente) && !Validacoes.ehNullOuVazio(inscricaoMunicipalCedente))
			ced += " - " + inscricaoMunicipalCedente;
		return ced;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see Boleto#getAgenciaCedente()
	 */
	@Override
	public String getAgenciaCedente() {
		String agenciaCedente = agencia + " / " + contaBanco;

		if (idInstituicao.equals("7781213")) {
			String agencia = Formatador.preencheComZerosAEsquerda(this.agencia, 5);
			// Five digits are shown as "1234-5". The account is shown the same way, so "1234567"
			// becomes "0123456-7".
			agencia = agencia.substring(0, 4) + "-" + agencia.substring(4, 5);

			String cedente = Formatador.preencheComZerosAEsquerda(contaBanco, 8);
			cedente = cedente.substring(0, 7) + "-" + cedente.substring(7, 8);
			agenciaCedente = agencia + " / " + cedente;
		}

		return agenciaCedente;

	}

	private String digitoVerificador1127(String numero) {
		// Descriçao: Calcula o digito verificador através do modulo 11/7. O
		// método
		// precisa do número para completar o calculo e mais no final o número
		// que
		// deve ser passado depende do banco, o qual deve ser normalmente o
		// (carteira+nossonumero) PS(sem traços)

		// Definiçao de variaveis.
		int iResto = 0;
		int iModulo = 0;
		int iSomaTotal = 0;
		String sCampo = "";
		String sFator = "2765432765432";

		// Definiçao do modulo. Este modulo depende do tamanho do número.
		iModulo = numero.length() - 2;

		// Executa a multiplicaçao e a soma.
		for (int c = 0; c < numero.length(); c++) {
			iSomaTotal = (iSomaTotal + (Integer.parseInt(sFator.substring(c, c + 1)) * Integer.parseInt(numero.substring(c,
					c + 1))));
		}
		// Retorna o digito em sCampo.
		iResto = (iSomaTotal % iModulo);
		long digito = iModulo - iResto;
		// A remainder of 1 gives "P" and a remainder of 0 gives "0".
		if (digito == 10) {
			sCampo = "P";
		} else {
			if (digito == 11) {
				sCampo = "0";
			} else {
				sCampo = String.valueOf(digito);
			}
		}

		return sCampo;

	} // Fim do metodo digitoVerificador()

	/**
	 * Calcula a linha digitável (IPTE) e o número gerador do código de barras
	 * do boleto.
	 */
	private void calculaIPTEeNumeroGeradorCodigoBarras() {
		Date dataBase = Formatador.obterDataFormatada("03/07/2000", Formatador.FormatDateEnum.DiaMesAnoCompleto);

		// The due factor is the count of days from the base date plus 1000, so 10 days after it
		// gives 1010. The barcode layout assumes exactly four digits here.
		long fatorDias = 1000 + DataUtil.obterDiferencaEntreDatas(dataBase, dataVencimento) % 9000;

		if (valorBolsaBoleto == null)
			valorBolsaBoleto = BigDecimal.valueOf(0);

		BigDecimal valor = valorDoc.add(valorBolsaBoleto);

		// The value is in cents and intValue drops any fraction of a cent: 123.45 becomes "12345",
		// padded to "0000012345".
		valor = valor.multiply(BigDecimal.valueOf(100));
		String parteValor = "";
		String textoValor = String.valueOf(valor.intValue());

		if (imprimeValorNoCodigoBarras)
		{
			parteValor += textoValor;
		}

		// When the value is not printed, this field is ten zeros.
		parteValor = Formatador.preencheComZerosAEsquerda(parteValor, 10);

		String parteAgencia = Formatador.preencheComZerosAEsquerda(agencia, 4);
		parteAgencia = parteAgencia.substring(0, 4);
		String carteiraAux = Formatador.preencheComZerosAEsquerda(carteira, 3);

		String parteCarteira = carteiraAux.substring(carteiraAux.length() - 2, carteiraAux.length());
		String parteNossoNumero = Formatador.preencheComZerosAEsquerda(nossoNumero, 11);
		parteNossoNumero = parteNossoNumero.substring(0, 11);

		String parteConta = Formatador.preencheComZerosAEsquerda(contaBanco.replace("-", ""), 7);
		parteConta = parteConta.substring(0, 7);

		// For this institution the last account digit is dropped. The padding below re-pads it so the free
		// field stays 25 digits.
		if (idInstituicao.equals("7781213")) {
			parteConta = parteConta.substring(0, 6);
		}

		parteConta = Formatador.preencheComZerosAEsquerda(parteConta, 7);

		String campoLivre = parteAgencia + parteCarteira + parteNossoNumero + parteConta + 0;

		StringBuilder barras = new StringBuilder(codigo + "9" + fatorDias + parteValor + campoLivre);

		String dv = digitoVerificador1129(barras.toString());

		// Puts the general check digit at index 4, right after the bank code and the currency
		// digit. The code grows from 43 to 44 digits: 3 + 1 + 1 + 4 (factor) + 10 (value) + 25
		// (free field).
		barras.insert(4, dv);

		// formata a IPTE colocando o '.' nos grupos adequados
		String grupo1 = codigo + "9" + campoLivre.substring(0, 5);
		String grupo2 = campoLivre.substring(5, 15);
		String grupo3 = campoLivre.substring(15, 25);
		StringBuilder ipte = new StringBuilder();

		ipte.append(grupo1.substring(0, 5) + "." + grupo1.substring(5, grupo1.length()) + digitoVerificador10(grupo1)
				+ " ");
		ipte.append(grupo2.substring(0, 5) + "." + grupo2.substring(5, grupo2.length()) + digitoVerificador10(grupo2)
				+ " ");
		ipte.append(grupo3.substring(0, 5) + "." + grupo3.substring(5, grupo3.length()) + digitoVerificador10(grupo3)
				+ "  ");
		ipte.append(dv + "  " + fatorDias + parteValor);

		this.ipte = ipte.toString();
		this.numeroGeradorCodBarras = barras.toString();

	}

	@Override
	protected String digitoVerificador1129(String numero) // override necessário para o tratamento DAC = 1
	{
		String dv = super.digitoVerificador1129(numero);

		// Any digit whose value ends in 0 is replaced by "1", so the barcode DV is never 0.
		dv = (Integer.parseInt(dv) % 10 == 0) ? "1" : dv;

		return dv;

	} // Fim do método digitoVerificador();

	@Override
	public void lerCodigoBarras() {
		lerCodigoBarras_237();
	}

	protected void lerCodigoBarras_237() {
		// Nosso Numero
		nossoNumero = codBarras.substring(11, 20) + codBarras.substring(21, 23);

		// Data de vencimento
		dataVencimento = DataUtil.adicionaDias(DataUtil.novaData(1997, 10, 7, 0, 0, 0), new Integer(codBarras.substring(
				33, 37)));

		// Valor
		String strValor = codBarras.substring(37, 47);
		// The ten digits are cents, so "0000012345" becomes 123.45.
		valorDoc = Validacoes.ehNullOuVazio(strValor) ? null : new BigDecimal(strValor).divide(new BigDecimal("100"));

	}
}
