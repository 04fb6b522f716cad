package techne.lyceum.util.boleto;

import java.math.BigDecimal;
import java.util.Date;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.servicos.FinanceiroON;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Formatador.FormatDateEnum;
import techne.lyceum.util.Par;
import techne.lyceum.util.Validacoes;

/**
 * Boleto for bank code "033". The DataMap constructor builds the bar code and IPTE at once. The
 * bar-code constructor leaves reading to lerCodigoBarras.
 */
public class SantanderBanespa extends Banco {

	/**
	 * Código do Santander Banespa 
	 */
	static final String COD_SANTANDERBANESPA = "033";

	public SantanderBanespa() {
	}

	public SantanderBanespa(DataMap parametros) {
		super(parametros);
		this.codigo = COD_SANTANDERBANESPA;
		// This must run after codigo is set, because the bar code starts with
		// String.valueOf(this.codigo).
		calculaIPTEeNumeroGeradorCodigoBarras();
	}
	
	public SantanderBanespa(String codBarras, FinanceiroON financeiroON) {
		super(codBarras, financeiroON);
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
		// Returns "" rather than null when no sixth discount exists, so the bolsa text can be
		// appended.
		String instrucao = montaInstrucaoDesconto(5) != null ? montaInstrucaoDesconto(5) : "";
		instrucao += montaInstrucaoDescontoImprimeObsBolsa();
		return instrucao;
	}

	private void calculaIPTEeNumeroGeradorCodigoBarras() {
		// Código de Barras
		String parteCodBanco = String.valueOf(this.codigo);
		String parteCodMoeda = "9";

		// Fator de vencimento: dias entre a data base e a data de vencimento
		// (carteiras 101/102 usam 7/10/1997; as demais, 1000 + dias desde 03/07/2000)
		long fatorAux;
		// Both bases give 1000 for a due date of 03/07/2000, since that date is 1000 days after
		// 07/10/1997.
		if(carteira.equals("101") || carteira.equals("102")) {
			Date dataBase = Formatador.obterDataFormatada("07/10/1997", FormatDateEnum.DiaMesAnoCompleto);
			fatorAux = 1000 + (DataUtil.obterDiferencaEntreDatas(dataBase, dataVencimento) - 1000) % 9000;
		} else {
			Date dataBase = Formatador.obterDataFormatada("03/07/2000", FormatDateEnum.DiaMesAnoCompleto);
			fatorAux = 1000 + DataUtil.obterDiferencaEntreDatas(dataBase, dataVencimento) % 9000;
		}
		// Not zero-padded: the bar code and IPTE lengths hold only while the factor has 4 digits.
		final String parteFatorVencimento= String.valueOf(fatorAux);
		
		String parteValorDoc;
		if (!imprimeValorNoCodigoBarras) {
			parteValorDoc = Formatador.preencheComZerosAEsquerda("0000",10);
		} else {
			BigDecimal valorAux;
			if (imprimeObsBolsa) {
				valorAux = valorDoc.add(this.valorBolsaBoleto).multiply(BigDecimal.valueOf(100));
			} else {
				valorAux = valorDoc.multiply(BigDecimal.valueOf(100));
			}
			
			// Amount in cents, fraction truncated by intValue, e.g. 123.45 -> "0000012345". Valid
			// only while the cents fit an int.
			parteValorDoc = String.valueOf(valorAux.intValue());
			parteValorDoc = Formatador.preencheComZerosAEsquerda(parteValorDoc,10);
		}
		
		// Campo livre = Posições de 20 a 44
		StringBuilder campoLivre = new StringBuilder();
		// Both branches must yield 25 chars: 1+7+13+1+3 (carteira must be 3 chars) or 11+7+2+3
		// plus the 2-digit DV12.
		if(carteira.equals("101") || carteira.equals("102")) {
			String parteFixo = "9";
			String parteIDInstituicao = Formatador.preencheComZerosAEsquerda(idInstituicao, 7);
			String parteNossoNumero =  Formatador.preencheComZerosAEsquerda(nossoNumero, 13);
			String parteIOS = "0";
			String parteModalidadeCarteira = carteira;
			
			campoLivre.append(parteFixo);
			campoLivre.append(parteIDInstituicao);
			campoLivre.append(parteNossoNumero);
			campoLivre.append(parteIOS);
			campoLivre.append(parteModalidadeCarteira);
		} else {
			String parteContaBanco = Formatador.preencheComZerosAEsquerda(idInstituicao, 11);
			String parteNossoNumero = Formatador.preencheComZerosAEsquerda(nossoNumero, 7);
			String parteModalidadeCarteira = "00";
			String parteBancoCedente = "033";
			
			campoLivre.append(parteContaBanco);
			campoLivre.append(parteNossoNumero);
			campoLivre.append(parteModalidadeCarteira);
			campoLivre.append(parteBancoCedente);
			String dv12 = calcularDV12(campoLivre.toString());
			campoLivre.append(dv12);
		}

		// Montando o númeroGeradorCodBarras
		// usa código banco + código moda + vencimento + valor + campoLivre + DV
		StringBuilder barras = new StringBuilder();
		StringBuilder ipte = new StringBuilder();
		barras.append(parteCodBanco);
		barras.append(parteCodMoeda);
		barras.append(parteFatorVencimento);
		barras.append(parteValorDoc);
		barras.append(campoLivre.toString());
		
		String dv;
		if(carteira.equals("101") || carteira.equals("102")) {
			// Calcular DV
			dv = digitoVerificador1129(barras.toString());
			// Any check digit divisible by 10 is printed as 1.
			if(Integer.parseInt(dv) % 10 == 0)
				dv = "1";
		} else {
			// Calcular DV
			dv = dvAutoConfBanespa(barras.toString());
		}
		
		// 3+1+4+10+25 = 43 digits; the DV goes in at index 4, making the 44-digit bar code.
		barras.insert(4, dv);
		numeroGeradorCodBarras = barras.toString();

		// Grupo 1 = Código do banco + Código moeda + 5 primeiros dígitos do campo livre
		String grupo1 = String.valueOf(parteCodBanco) + parteCodMoeda + campoLivre.substring(0, 5);
		// Grupo 2 = campo livre posição 6 a 15
		String grupo2 = campoLivre.substring(5, 15);
		// Grupo 3 = campo livre posição 16 a 25
		String grupo3 = campoLivre.substring(15, 25);
		// Grupo 5 = fator vencimento + valor
		String grupo5 = parteFatorVencimento + parteValorDoc;

		// These carteiras, except the listed idInstituicao and agencias, print each group without
		// the dot after its fifth char.
		if((carteira.equals("101") || carteira.equals("102")) && !idInstituicao.equals("1982680") && !(agencia.equals("2132") || agencia.equals("3328"))) {
			ipte.append(grupo1 + "." + digitoVerificador10(grupo1) + " ");
			ipte.append(grupo2 + "." + digitoVerificador10(grupo2) + " ");
			ipte.append(grupo3 + "." + digitoVerificador10(grupo3) + "  ");
			ipte.append(dv + "  ");
			ipte.append(grupo5);
		}else{
			ipte.append(grupo1.substring(0, 5) + "." + grupo1.substring(5) + digitoVerificador10(grupo1) + " ");
			ipte.append(grupo2.substring(0, 5) + "." + grupo2.substring(5) + digitoVerificador10(grupo2) + " ");
			ipte.append(grupo3.substring(0, 5) + "." + grupo3.substring(5) + digitoVerificador10(grupo3) + "  ");
			ipte.append(dv + "  ");
			ipte.append(grupo5);
		}

        this.ipte = ipte.toString(); 
	}
	/**
	 * DV1 is mod 10 with weights 2,1 and DV2 is mod 11 with weights 2..7. Remainder 1 is not
	 * allowed, so DV1 is increased, 9 wrapping to 0.
	 */
	public String calcularDV12(String codigo) {
		// Cálculo do DV1
		String dv1 = dv1Banespa(codigo);

		long resto = dv2BanespaAux(codigo + dv1);

		// DV1 sits at weight 2, so a step shifts the sum by 2 (or -18 on wrap), never by a
		// multiple of 11. The loop therefore runs at most once.
		while (resto == 1) { 
			// inc(dv1)
			String novoDV1 = "";
			if(dv1.equals("9"))
				novoDV1 = "0";
			else
				novoDV1 = String.valueOf(Integer.parseInt(dv1) + 1);
			dv1 = novoDV1;

			resto = dv2BanespaAux(codigo + dv1);
		}

		if(resto == 0) {
			/* 
            	DV2 := 0;
            	DV12 := DV1+DV2;
			 */
			return dv1 + "0";
		} else {
			/*
			 * DV2 := 11 - resto;
			 * DV12 := DV1+DV2;
			 */
			return dv1 + String.valueOf(11 - resto);
		}
	}

	/**
	 * Função para cálculo do dv1 (módulo 10, pesos 2 e 1).
	 * @param codigo
	 * @return
	 */
	public String dv1Banespa(String codigo) {
		/*
		 * As características do método utilizado para atribuição do dígito verificador são: 
		 * multiplicação dos algarismos de uma linha componente do código de barras, na mesma 
		 * seqüência disposta, pelos algarismos fixos 2 ,1 ,2; 
		 * as parcelas resultantes dos produtos serão acumuladas; e 
		 * a diferença entre a base de cálculo 10 e o resto da divisão da soma, pelo mesmo 10.
		 * Nota.:- Todos os digítos que na multiplicação da linha resultem um número de 2 algarísmos deverão ter estes algarísmos somados e não os produtos 
		 */
		int multiplicador = 2;
		long somaTotal = 0;
		// Weights alternate 2,1,2... from the rightmost digit. A two-digit product has its digits
		// summed (max 18 -> 9). Example: "12" -> 2*2 + 1*1 = 5 -> DV 5.
		for(int i = codigo.length() - 1; i >= 0; i--) {
			// A non-digit char throws NumberFormatException.
			int fator1 = Integer.parseInt(codigo.substring(i, i + 1));
			int fator2 = multiplicador;
			long produtoCorrente = fator1 * fator2;
			if(produtoCorrente >= 10) {
				String dezena = String.valueOf(produtoCorrente).substring(0, 1);
				String unidade = String.valueOf(produtoCorrente).substring(1);
				produtoCorrente = Long.parseLong(dezena) + Long.parseLong(unidade);
			}
			somaTotal += produtoCorrente;
			if(multiplicador == 1)
				multiplicador = 2;
			else
				multiplicador--;
		}
		long resto = somaTotal % 10; 
		if(resto == 0)
			return "0";
		else
			return String.valueOf(10 - resto);
	}

	public long dv2BanespaAux(String codigo) {
		/* 
		 * Pesos de 2 a 7, da direita para a esquerda;
		 * retorna o resto da divisão da soma por 11.
		 */
		int multiplicador = 2;
		long somaTotal = 0;
		// Weights cycle 2..7 from the right. The raw remainder 0..10 is returned for calcularDV12
		// to interpret.
		for(int i = codigo.length() - 1; i >= 0; i--) {
			int fator1 = Integer.parseInt(codigo.substring(i, i + 1));
			int fator2 = multiplicador;
			long produtoCorrente = fator1 * fator2;
			if(multiplicador == 7)
				multiplicador = 2;
			else
				multiplicador++;
			somaTotal += produtoCorrente;
		}
		return somaTotal % 11;
	}

	/**
	 * Calcula dv para equalização de figura com a parte inferior do boleto.
	 * @param codigo
	 * @return
	 */
	public String dvAutoConfBanespa(String codigo) { 
		/* 
		 * As características do método utilizado para atribuição do dígito verificador são: 
		 * multiplicação dos algarismos de uma linha componente do código de barras, na mesma 
		 * sequência disposta, pelos algarismos fixos 2 ,3 , 4, 5 , 6, 7, 8, 9, 2, 3, 4, ; 
		 * as parcelas resultantes dos produtos serão acumuladas; e
		 * a diferença entre a base de cálculo 11 e o resto da divisão da soma, pelo próprio 11.
		 */

		long somaTotal = 0;
		int multiplicador = 2;
		// Weights cycle 2..9 from the right. Remainders 0, 1 and 10 all give "1", so the DV is
		// never 0.
		for(int i = codigo.length() - 1; i >= 0; i--) {
			int fator1 = Integer.parseInt(codigo.substring(i, i + 1));
			int fator2 = multiplicador;
			if(multiplicador == 9)
				multiplicador = 2;
			else
				multiplicador++;
			long produtoCorrente = fator1 * fator2;
			somaTotal += produtoCorrente;
		}
		int resto = (int) somaTotal % 11;
		if(resto == 0 || resto == 1 || resto == 10)
			return "1";
		else 
			return String.valueOf(11 - resto);
	}

	/**
	 * Função para cálculo do dígito verificador de um código através do Módulo 10 - Banespa.
	 * 
	 * @param codigo String no qual será calculado o dígito de verificação.
	 * @return String com o dígito verificador do código.
	 */
	public String dv10Banespa(String codigo) {
		/*
		 * As características do método utilizado para atribuição do dígito verificador são:
		 * multiplicação dos algarismos de uma linha componente do código de barras, na mesma 
		 * sequência disposta, pelos algarismos fixos 7, 3, 1, 9; 
		 * as parcelas resultantes dos produtos serão acumuladas;  e
		 * a diferença entre a base de cálculo 10 e o resto da divisão da soma,
		 * pelo mesmo 10; resultando o dígito verificador  da linha.
		 */
		
		String peso = "7319731973";

		long somaTotal = 0;
		// Weights run 7,3,1,9 from the left with no digit summing. peso has 10 chars, so longer
		// input throws StringIndexOutOfBoundsException.
		for(int i = 0; i <= codigo.length() - 1; i++) {
			int fator1 = Integer.parseInt(codigo.substring(i, i + 1));
			int fator2 = Integer.parseInt(peso.substring(i, i + 1));
			long produtoCorrente = fator1 * fator2;
			somaTotal += produtoCorrente;
		}
		long resto = somaTotal % 10; 
		if(resto == 0)
			return "0";
		else
			return String.valueOf(10 - resto);
	}

	@Override
	public String getNossoNumero() {
		if(carteira.equals("101") || carteira.equals("102")) {
			String nossoNumeroAux = Formatador.preencheComZerosAEsquerda(nossoNumero, 13);
			// 13 digits with a hyphen before the last one, e.g. "123" -> "000000000012-3".
			return nossoNumeroAux.substring(0, 12) + "-" + nossoNumeroAux.substring(12);
		} else {
			// Montando o nosso numero para Santander Banespa
			// AAA MMMMMMM D - A = agência, M = Nosso Numero, D = digito verificador
			String agenciaAux = agencia.substring(0, 4).substring(1);
			String nossoNumeroAux = Formatador.preencheComZerosAEsquerda(nossoNumero, 7);
			return agenciaAux + " " + nossoNumeroAux + " " + dv10Banespa(agenciaAux + nossoNumeroAux);
		}
	}

	@Override
	public String getContaBanco() {
		if(carteira.equals("102")) {
			return idInstituicao;
		} else {
			return contaBanco;
		}
	}
	
	@Override
	public BigDecimal getValorDoc() {
		if (imprimeObsBolsa) {
			return valorDoc.add(valorBolsaBoleto);
		}

		return valorDoc;
	}

	@Override
	public String getCarteira() {
		if(carteira.equals("102")) {
			return "CSR";
		} else if(carteira.equals("101")) {
			if(idInstituicao.equals("7659466") || idInstituicao.equals("7658567") || idInstituicao.equals("7658672")
					|| idInstituicao.equals("7659415") || idInstituicao.equals("7659474") || idInstituicao.equals("7658907")
					|| idInstituicao.equals("2112124") || idInstituicao.equals("2112116") || idInstituicao.equals("2112140")) {
				return "RCR";
			} else {
				return "ECR";
			}
		} else
			return Formatador.preencheComZerosAEsquerda(carteira, 3);
	}
	
	@Override
	public String getTituloNossoNumero() {
		return "Nosso Número";
	}

	@Override
	public String getAgenciaCedente() {
		// Non-short-circuit &, so usaConvenio() is always called.
		if((carteira.equals("101") || carteira.equals("102")) & usaConvenio()) {
			return agencia + " / " + idInstituicao;
		} else {
			return agencia + " / " + contaBanco;
		}
	}
	
	@Override
	public String getCedente() {
		String ced = cedente;
		
		if (!Validacoes.ehNullOuVazio(cnpjCedente)) {
			ced += " - " + Formatador.formataCnpj(cnpjCedente);
		}
		
		return ced;
	}
	
	@Override
	public void lerCodigoBarras() {
		lerCodigoBarras_33();
	}


	protected void lerCodigoBarras_33() {
		// Indices fit the 47-digit typed line: 34-37 (1-based) hold the factor and 38-47 the value
		// in cents.
		if(codBarras.substring(28, 31).equals("101") || codBarras.substring(28, 31).equals("102")) {
			nossoNumero = codBarras.substring(13, 20) + codBarras.substring(21, 27);
		} else {
			nossoNumero = codBarras.substring(16, 20) + codBarras.substring(21, 24);
		}

		// Posições de 33 a 37 corresponde ao fator de vencimento
		dataVencimento = DataUtil.adicionaDias(DataUtil.novaData(1997, 10, 7, 0, 0, 0),new Integer(codBarras.substring(33, 37)));

		// Preencher campo valor.
		String strValor = codBarras.substring(37, 47);
		// Example: "0000012345" -> 123.45.
		valorDoc = (Validacoes.ehNullOuVazio(strValor))?null:(new BigDecimal(strValor).divide(new BigDecimal("100")));
	}
	
	
	/**
	 * Obtém as instruções de descontos.
	 * Índice começa em 0.
	 * @param i: índice usado para obter os vencimentos e valores.
	 */
	private String montaInstrucaoDesconto(int i) {
		// Returns null for any index past the list, including a null or empty list.
		if (valoresComDescontoPorData == null || valoresComDescontoPorData.isEmpty() || valoresComDescontoPorData.size() <= i){
			return null;
		}
		
		Par<BigDecimal, Date> par = valoresComDescontoPorData.get(i);
		//Com bolsa ativa, o desconto com data igual à data de vencimento não é exibido aqui.
		boolean isValorBolsaPositivo = valorBolsaBoleto.compareTo(new BigDecimal("0"))==1;
		// With a positive bolsa, the discount dated on the due day is left to
		// montaInstrucaoDescontoImprimeObsBolsa. The dates are compared after DiaMesAnoCompleto
		// formatting, so only the day counts.
		if(isValorBolsaPositivo && Formatador.obterDataFormatada(par.getSegundoElemento(), 
				FormatDateEnum.DiaMesAnoCompleto).compareTo(Formatador.obterDataFormatada(dataVencimento,
						FormatDateEnum.DiaMesAnoCompleto)) == 0){
			return null;
		}
		String instrucao = "Pagto até o dia " + Formatador.obterDataFormatada(
				par.getSegundoElemento(), FormatDateEnum.DiaMesAnoCompleto);
		// %.2f uses the default locale's decimal separator.
		instrucao += String.format("......... R$ %.2f", par.getPrimeiroElemento().doubleValue());

		return instrucao;
	}
	
	
	private String montaInstrucaoDescontoImprimeObsBolsa() {
		String instrucao = "";
		
		boolean isValorBolsaPositivo = valorBolsaBoleto.compareTo(new BigDecimal("0"))==1;
		boolean isDescontoNoVencimento = false;
		// Does nothing, and returns "", unless the bolsa is above zero.
		if(isValorBolsaPositivo){

			BigDecimal valor = valorDoc.add(valorBolsaBoleto);
			
			if(valoresComDescontoPorData.size() > 0){

				// Only the last discount entry is checked for a date on the due day.
				Integer i = valoresComDescontoPorData.size() - 1;				
				Par<BigDecimal, Date> par = valoresComDescontoPorData.get(i);
				
				isDescontoNoVencimento = (Formatador.obterDataFormatada(par.getSegundoElemento(), 
						FormatDateEnum.DiaMesAnoCompleto).compareTo(Formatador.obterDataFormatada(dataVencimento,
								FormatDateEnum.DiaMesAnoCompleto)) == 0);

				//Se houve um desconto no vencimento, esse deve ser colocado
				if(isDescontoNoVencimento){
					instrucao += "Pagto até o dia " + Formatador.obterDataFormatada(
							dataVencimento, FormatDateEnum.DiaMesAnoCompleto);
					instrucao += String.format("......... R$ %.2f", par.getPrimeiroElemento().doubleValue());
					instrucao += "\n";
				}
			}
			
			// Without a discount on the due day, the amount due by then is valorDoc without the
			// bolsa.
			if(!isDescontoNoVencimento){
				instrucao += "Pagto até o dia " + Formatador.obterDataFormatada(
						dataVencimento, FormatDateEnum.DiaMesAnoCompleto);
				instrucao += String.format("......... R$ %.2f", valorDoc.doubleValue());
				instrucao += "\n";
			}
			instrucao += "Após " + Formatador.obterDataFormatada(dataVencimento,
					FormatDateEnum.DiaMesAnoCompleto);	
						
			instrucao += String.format("......... R$ %.2f", valor.doubleValue());
			
			//Adiciona informação sobre multa e juros
			if(adicionaObsJuros && adicionaObsMulta){
				instrucao +=". Calcular multa e juros sobre esse valor.";
			}
			
			// Example: valorDoc 100 and bolsa 50 print 100 by the due date, then 150 after it.
		}

		return instrucao;
	}
}
