/*
 * Builds the barcode number, the typed payment line (ipte) and the printed fields of a bank slip
 * for bank code 104, and parses such barcodes back into nosso número, due date and amount. The
 * parameter constructor stores the collection type and at once runs
 * calculaIPTEeNumeroGeradorCodigoBarras, which reads the inherited carteira, idInstituicao,
 * nossoNumero, agencia, valorDoc and dataVencimento and writes numeroGeradorCodBarras and ipte.
 * The 25-digit free field layout depends on carteira, arquivoCobranca and three listed institution
 * codes, and getNossoNumero and getAgenciaCedente repeat that branching, so a change to one
 * condition needs the matching change in the others. lerCodigoBarras fills the same fields from
 * codBarras by choosing one of three readers from marker digits.
 */
package techne.lyceum.util.boleto;

import java.math.BigDecimal;
import java.util.Date;

import techne.data.DataMap;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.servicos.FinanceiroON;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Par;
import techne.lyceum.util.Validacoes;

public class CaixaEconomicaFederal extends Banco {

	static final String COD_CEF = "104";

	// Tipo do arquivo de cobrança (ex.: REGISTRADA)
	private String arquivoCobranca;

	/**
	 * Used when a slip is generated: codigo and arquivoCobranca must be set before the calculation
	 * call, because it reads both.
	 */
	protected CaixaEconomicaFederal(DataMap parametros) {
		super(parametros);
		this.codigo = COD_CEF;
		// A missing key becomes "", so the later equalsIgnoreCase calls have a non-null receiver
		// and no REGISTRADA test matches, which selects the non-registered layouts.
		arquivoCobranca = parametros.get("arquivoCobranca") != null ? (String) parametros.get("arquivoCobranca") : "";
		calculaIPTEeNumeroGeradorCodigoBarras();
	}

	public CaixaEconomicaFederal(String codBarras, FinanceiroON financeiroON) {
		super(codBarras, financeiroON);
	}

	private void calculaIPTEeNumeroGeradorCodigoBarras() {

		String parteCodBanco = String.valueOf(codigo);
		String parteCodMoeda = "9";

		Date dataBase = Formatador.obterDataFormatada("03/07/2000", Formatador.FormatDateEnum.DiaMesAnoCompleto);
		// The due-date factor is 1000 plus the days since 03/07/2000. For example, a due date of
		// 13/07/2000 gives 1010. Past 9999 the factor starts again at 1000, so it always fills
		// the four positions.
		long fatorAux = 1000L + DataUtil.obterDiferencaEntreDatas(dataBase, dataVencimento);
		if (fatorAux > 9999L) {
			fatorAux = 1000L + (fatorAux - 10000L) % 9000L;
		}

		// The factor is at least 1000 after the wrap only if the due date is not before the base
		// date; it feeds both the barcode and the last IPTE group.
		String parteFatorVencimento = String.valueOf(fatorAux);

		// Parte Valor
		BigDecimal valor = valorDoc;
		// The amount becomes cents and intValue drops any fraction, for example 123.45 gives
		// 12345.00, text "12345", padded to "0000012345"; a third decimal such as 0.005 is cut
		// off.
		valor = valor.multiply(BigDecimal.valueOf(100));
		String parteValor = "";
		String textoValor = String.valueOf(valor.intValue());
		if (imprimeValorNoCodigoBarras) {
			parteValor += textoValor;
		}
		// When imprimeValorNoCodigoBarras is false, parteValor stays empty and pads to ten zeros,
		// so the slip carries no amount.
		parteValor = Formatador.preencheComZerosAEsquerda(parteValor, 10);

		// Parte Agência
		String parteAgencia = Formatador.preencheComZerosAEsquerda(agencia, 4);

		// Sub partes do Campo Livre
		StringBuilder campoLivre = new StringBuilder();

		// Taken for carteiras other than SR and 24 and other than 14 with REGISTRADA, and always
		// for the three listed institution codes; the else branch builds the cedent-with-DV layout
		// and is the exact complement of this test, which getNossoNumero repeats.
		if ((!carteira.equals("SR") && !carteira.equals("24") && !(carteira.equals("14") && arquivoCobranca.equalsIgnoreCase("REGISTRADA"))) 
				|| idInstituicao.equals("870000000625") 
				|| idInstituicao.equals("870000003004") 
				|| idInstituicao.equals("870000005538")) {
			if (!carteira.equals("01")) {
				// Drops the last character of idInstituicao before padding, so only the leading
				// part of the code enters the free field.
				String parteIDInstituicao = idInstituicao.substring(0, idInstituicao.length() - 1);

				if (arquivoCobranca.equalsIgnoreCase("REGISTRADA")) {
					String parteNossoNumero = Formatador.preencheComZerosAEsquerda(nossoNumero, 9);
					// Registered layout: "9" + 9-digit nosso número + 4-digit agency + 11-digit
					// code gives 25 digits.
					parteIDInstituicao = parteAgencia + Formatador.preencheComZerosAEsquerda(parteIDInstituicao, 11);

					campoLivre.append("9");
					campoLivre.append(parteNossoNumero);
					campoLivre.append(parteIDInstituicao);
				} else {
					// Unregistered layout: 5 + 4 + 2 + 14 digits gives 25; the substring below
					// removes the "8" added here.
					String parteNossoNumero = Formatador.preencheComZerosAEsquerda(nossoNumero, 14);
					parteNossoNumero = "8" + parteNossoNumero; // Modalidade da cobrança (S/Reg)
					parteIDInstituicao = Formatador.preencheComZerosAEsquerda(parteIDInstituicao, 11);

					campoLivre.append(parteIDInstituicao.substring(parteIDInstituicao.length() - 5)); // Últimos 5 algarismos do código da Instituição
					campoLivre.append(parteAgencia); // Código da agência (04 posições)
					campoLivre.append("87"); // Modelo do boleto (Fixo = 87)
					campoLivre.append(parteNossoNumero.substring(1, 15)); // 14 algarismos do Nosso Número (exceto DV)
				}

			} else {
				// Carteira 01 layout: "1" + 6-digit cedent code + "9" + 17-digit nosso número
				// gives 25 digits.
				String parteNossoNumero = Formatador.preencheComZerosAEsquerda(nossoNumero, 17);
				parteNossoNumero = "9" + parteNossoNumero; // Modalidade da cobrança
				String parteIDInstituicao = Formatador.preencheComZerosAEsquerda(idInstituicao, 6);

				campoLivre.append("1"); // Fixo 1
				campoLivre.append(parteIDInstituicao.substring(parteIDInstituicao.length() - 6)); // 06 algarismos, correspondentes ao código do cedente
				campoLivre.append(parteNossoNumero); // Nosso Número com a modalidade (18 posições)
			}
		} else {

			// Cedent check digit; any result divisible by ten is replaced by "1", the same rule
			// getAgenciaCedente uses when printing it.
			String dvCed = digitoVerificador1129(idInstituicao.toString());
			if (Integer.parseInt(dvCed) % 10 == 0)
				dvCed = "1";

			String parteIDInstituicao = Formatador.preencheComZerosAEsquerda(idInstituicao, 6);
			parteIDInstituicao = parteIDInstituicao.toString() + dvCed;
			// Prefixing two digits makes a 17-character string, which the substring calls below
			// split as 3 + 1 + 3 + 1 + 9 to fill 24 positions after the 7-digit cedent.
			String parteNossoNumero = Formatador.preencheComZerosAEsquerda(nossoNumero, 15);

			if (arquivoCobranca.equalsIgnoreCase("REGISTRADA")) {
				parteNossoNumero = "14" + parteNossoNumero; // Modalidade da cobrança (RG)
			} else {
				parteNossoNumero = "24" + parteNossoNumero; // Modalidade da cobrança (SR)
			}

			campoLivre.append(parteIDInstituicao.substring(parteIDInstituicao.length() - 7)); // Código do cedente com DV (07 posições)
			campoLivre.append(parteNossoNumero.substring(2, 5)); // Posições 3 a 5 do Nosso Número
			campoLivre.append(parteNossoNumero.substring(0, 1)); // Primeiro algarismo da Modalidade da Carteira (14=Reg ou 24=SR)
			campoLivre.append(parteNossoNumero.substring(5, 8)); // Posições 6 a 8 do Nosso Número
			campoLivre.append(parteNossoNumero.substring(1, 2)); // Segundo algarismo da Modalidade da Carteira (14=Reg ou 24=SR)
			campoLivre.append(parteNossoNumero.substring(8, 17)); // Posições 9 a 17 do Nosso Número (exceto DV)

			String dvCL = digitoVerificador1129(campoLivre.toString());

			// For these four institution codes a free-field digit divisible by ten is kept as
			// computed instead of becoming "1".
			if (!idInstituicao.equals("384368") && !idInstituicao.equals("571031") && !idInstituicao.equals("662767") && !idInstituicao.equals("637586")) {

				if (Integer.parseInt(dvCL) % 10 == 0)
					dvCL = "1";
			}
			
			campoLivre.append(dvCL); // Dígito de conferência do campo livre (MOD 11 no conjunto do Campo Livre)
		}

		// Geração do número gerador do código de barras
		StringBuilder barras = new StringBuilder();
		// Bank (3) + currency (1) + factor (4) + amount (10) + free field (25) gives 43 digits
		// when each part fits its padded width.
		barras.append(parteCodBanco);
		barras.append(parteCodMoeda);
		barras.append(parteFatorVencimento);
		barras.append(parteValor);
		barras.append(campoLivre.toString());

		// DV do geral do codigo de barras
		String dv = digitoVerificador1129(barras.toString());
		if (Integer.parseInt(dv) % 10 == 0)
			dv = "1";
		// The general check digit is computed over the 43 digits and then inserted at index 4,
		// giving the 44-digit number.
		barras.insert(4, dv);// DV
		numeroGeradorCodBarras = barras.toString();

		// Criacao da IPTE
		String grupo1 = parteCodBanco + parteCodMoeda + campoLivre.substring(0, 5);
		String grupo2 = campoLivre.substring(5, 15);
		String grupo3 = campoLivre.substring(15, 25);

		String grupo5 = String.valueOf(fatorAux) + parteValor;

		StringBuilder ipte = new StringBuilder();

		// Each group is split after its fifth digit and closed by its own mod-10 digit, for
		// example 9 digits become 5 + "." + 4 + DV.
		ipte.append(grupo1.substring(0, 5) + "." + grupo1.substring(5) + digitoVerificador10(grupo1) + " ");
		ipte.append(grupo2.substring(0, 5) + "." + grupo2.substring(5) + digitoVerificador10(grupo2) + " ");
		ipte.append(grupo3.substring(0, 5) + "." + grupo3.substring(5) + digitoVerificador10(grupo3) + "  ");
		ipte.append(dv + "  ");
		ipte.append(grupo5);
		this.ipte = ipte.toString();
	}

	@Override
	public String getNossoNumero() {

		String nossoNumeroFormatado;

		// Since && binds tighter than ||, the test reads SR, 24, or (14 and REGISTRADA), minus the
		// three listed codes, the same selection as the free-field else branch.
		if ((carteira.equals("SR") || carteira.equals("24") || carteira.equals("14") && arquivoCobranca.equalsIgnoreCase("REGISTRADA"))
				&& !idInstituicao.equals("870000000625")
				&& !idInstituicao.equals("870000003004")
				&& !idInstituicao.equals("870000005538")) {

			nossoNumeroFormatado = Formatador.preencheComZerosAEsquerda(nossoNumero, 15);

			if (arquivoCobranca.equalsIgnoreCase("REGISTRADA")) {

				nossoNumeroFormatado = "14" + nossoNumeroFormatado;
				nossoNumeroFormatado = nossoNumeroFormatado + "-" + digitoVerificador1129(nossoNumeroFormatado);

			} else {

				nossoNumeroFormatado = "24" + nossoNumeroFormatado;
				nossoNumeroFormatado = nossoNumeroFormatado + "-" + digitoVerificador1129(nossoNumeroFormatado);

			}
		} else if (!carteira.equals("01")) {

			if (arquivoCobranca.equalsIgnoreCase("REGISTRADA")) {

				nossoNumeroFormatado = Formatador.preencheComZerosAEsquerda(nossoNumero, 9);
				// The check digit covers the "9" prefix too, so the result is 10 digits, a hyphen
				// and the DV.
				nossoNumeroFormatado = "9" + nossoNumeroFormatado + "-" + digitoVerificador1129("9" + nossoNumeroFormatado);

			} else {

				// C.E.F sem REGISTRO
				nossoNumeroFormatado = Formatador.preencheComZerosAEsquerda(nossoNumero, 14);
				nossoNumeroFormatado = "8" + nossoNumeroFormatado;
				nossoNumeroFormatado = nossoNumeroFormatado + "-" + digitoVerificador1129(nossoNumeroFormatado);
			}

		} else {

			// Carteira 01 yields "9" + 17 digits, matching the 18 positions placed in the free
			// field.
			nossoNumeroFormatado = Formatador.preencheComZerosAEsquerda(nossoNumero, 17);
			nossoNumeroFormatado = "9" + nossoNumeroFormatado;
			nossoNumeroFormatado = nossoNumeroFormatado + "-" + digitoVerificador1129(nossoNumeroFormatado);

		}

		return nossoNumeroFormatado;
	}

	// Retorna o Local de Pagamento do Boleto
	@Override
	public String getLocalPagamento() {

		// An explicitly set localPagamento always wins over the carteira defaults.
		if (!Validacoes.ehNullOuVazio(this.localPagamento)) {
			return this.localPagamento;
		}

		if (carteira.equals("01")) {
			return "Casas Lotéricas, Ag da Caixa e Rede Bancária";
		}

		// Carteira 14 takes this text whether or not the collection is REGISTRADA.
		if (carteira.equals("SR") || carteira.equals("24") || carteira.equals("14")) {
			return "Pagável Preferencialmente nas Casas Lotéricas, Agências Caixa e toda a Rede Bancária";
		} else {
			return "* Pagável em qualquer Banco até a Data de Vencimento";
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
		return montaInstrucaoDesconto(5);
	}

	@Override
	public String getTituloNossoNumero() {
		return "Nosso Número";
	}

	@Override
	public String getAgenciaCedente() {

		// Reads as (SR and not one of the three codes) or (14 and (REGISTRADA or institution
		// 662767)); only this branch prints the cedent check digit.
		if ((this.carteira.equals("SR") && 
				(!idInstituicao.equals("870000000625")) && (!idInstituicao.equals("870000003004")) && (!idInstituicao.equals("870000005538"))) 
				 || this.carteira.equals("14") && 
						 (this.arquivoCobranca.equalsIgnoreCase("REGISTRADA") || idInstituicao.equals("662767")) ) {

			// Inclui separadores e dígito verificador do cedente
			String dvCed = digitoVerificador1129(idInstituicao.toString());
			if (Integer.parseInt(dvCed) % 10 == 0) {
				dvCed = "1";
			}
			
			// For example idInstituicao "123456" prints as agencia + " / 123.456-" + DV; the first
			// and last branches need idInstituicao of at least three characters.
			return agencia + " / " + idInstituicao.substring(0, 3) + "." + idInstituicao.substring(3) + "-" + dvCed;
		} else if (this.carteira.equals("01") || this.arquivoCobranca.equalsIgnoreCase("REGISTRADA")) {
			return agencia + " / " + idInstituicao;
		} else {
			return agencia + " / " + idInstituicao.substring(0, 3) + "." + idInstituicao.substring(3);
		}
	}

	@Override
	public String getTituloCodigoBaixa() {
		String codBaixa = "Código de Baixa: " + (this.codBaixa == null ? "" : this.codBaixa);

		// For carteira 14 with institution 662767 the whole label, code included, is left blank.
		if (carteira.equals("14") && idInstituicao.equals("662767")) {
			codBaixa = "";
		}
		return codBaixa;
	}

	@Override
	public String getTituloSacado() {

		// Only carteira 01 appends codAluno in parentheses after the upper-cased payer title.
		if (carteira.equals("01")) {
			if (imprimeNomeCursoNoTituloSacado) {
				return tituloSacado.toUpperCase() + " (" + codAluno + ")" + "    CURSO: " + nomeCurso;
			} else {
				return tituloSacado.toUpperCase() + " (" + codAluno + ")";
			}
		} else {
			if (imprimeNomeCursoNoTituloSacado) {
				return tituloSacado.toUpperCase() + "    CURSO: " + nomeCurso;				
			} else {				
				return tituloSacado.toUpperCase();	
			}
		}
	}

	@Override
	public String getCarteira() {
		String carteira = this.carteira;
		// Carteira 14 is shown as "RG"; the field itself keeps "14", which the other methods
		// compare against.
		if (carteira.equals("14")) {
			carteira = "RG";
		}

		return carteira;
	}
	
	@Override
	public String getCedente() {
		String ced = this.cedente;
		
		// The CNPJ is appended only when present, so a missing one leaves the plain cedente name.
		if (!Validacoes.ehNullOuVazio(this.cnpjCedente)) {
			ced +=" - " + Formatador.formataCnpj(this.cnpjCedente);
		}
		
		return ced;
	}

	/**
	 * Looks up the i-th discount and date; a null or too short list gives "", so the six getters
	 * above print blank lines for missing entries.
	 */
	private String montaInstrucaoDesconto(int i) {
		if (this.valoresComDescontoPorData != null && this.valoresComDescontoPorData.size() > i) {
			Par<BigDecimal, Date> par = this.valoresComDescontoPorData.get(i);
			String instrucao = "Pagto até o dia " + Formatador.obterDataFormatada(par.getSegundoElemento(), Formatador.FormatDateEnum.DiaMesAnoCompleto);

			if (carteira.equals("01")) {
				// %.2f uses the JVM default locale, so 50.5 prints as 50,50 or 50.50 depending on
				// it.
				instrucao += String.format(" conceder desconto de R$ %.2f", new Object[] { par.getPrimeiroElemento().doubleValue() });
			} else {
				instrucao += String.format("......... R$ %.2f", new Object[] { par.getPrimeiroElemento().doubleValue() });

			}

			return instrucao;
		}

		return "";
	}

	@Override
	public void lerCodigoBarras() {
		// Checked in order: "1" at index 4 without the other markers goes to the carteira 01
		// reader, then "9" at index 19, then "87" at index 14; a code with both "9" and "87" is
		// read as registered.
		if (this.codBarras.substring(4, 5).equals("1") 
				&& !this.codBarras.substring(14, 16).equals("87") 
				&& !this.codBarras.substring(19, 20).equals("9")) {
			lerCodigoBarras_104_01();
		} else if (this.codBarras.substring(19, 20).equals("9")) {
			lerCodigoBarras_104_R();
		} else if (this.codBarras.substring(14, 16).equals("87")) {
			lerCodigoBarras_104();
		} else {
			// Any other code is rejected with a LyceumException carrying the bank 104 message key.
			throw new LyceumException(MensagemLyceum.get("banco.leitura.codigo.barras.banco104.cobranca.invalida"));
		}
	}

	protected void lerCodigoBarras_104_01() {
		// Joins two slices around index 20 into the nosso número; this reader and
		// lerCodigoBarras_104 need at least 47 characters or substring throws.
		this.nossoNumero = this.codBarras.substring(13, 20) + this.codBarras.substring(21, 31);
		// The four digits are a day count added to a fixed base date; a non-digit slice makes the
		// Integer parse throw.
		this.dataVencimento = DataUtil.adicionaDias(DataUtil.novaData(1997, 10, 7, 0, 0, 0), new Integer(this.codBarras.substring(33, 37)));
		String strValor = this.codBarras.substring(37, 47);
		// Ten digits are read as cents, for example "0000012345" gives 123.45.
		this.valorDoc = (Validacoes.ehNullOuVazio(strValor) ? null : new BigDecimal(strValor).divide(new BigDecimal("100")));
	}

	// Leitura de código de barras da cobrança registrada (campo livre iniciado por 9)
	protected void lerCodigoBarras_104_R() {
		// Reads positions 25 to 33 as the nosso número and takes the factor and amount from
		// indices 5 to 19, so this reader needs at least 34 characters.
		this.nossoNumero = this.codBarras.substring(25, 34);
		this.dataVencimento = DataUtil.adicionaDias(DataUtil.novaData(1997, 10, 7, 0, 0, 0), new Integer(this.codBarras.substring(5, 9)));
		String strValor = this.codBarras.substring(9, 19);
		this.valorDoc = (Validacoes.ehNullOuVazio(strValor) ? null : new BigDecimal(strValor).divide(new BigDecimal("100")));
	}

	// Leitura de código de barras com modelo de boleto fixo 87
	protected void lerCodigoBarras_104() {
		// Takes four digits after the "87" marker plus ten more past index 20 as the nosso número.
		this.nossoNumero = this.codBarras.substring(16, 20) + this.codBarras.substring(21, 31);
		this.dataVencimento = DataUtil.adicionaDias(DataUtil.novaData(1997, 10, 7, 0, 0, 0), new Integer(this.codBarras.substring(33, 37)));
		String strValor = this.codBarras.substring(37, 47);
		this.valorDoc = (Validacoes.ehNullOuVazio(strValor) ? null : new BigDecimal(strValor).divide(new BigDecimal("100")));
	}
}
