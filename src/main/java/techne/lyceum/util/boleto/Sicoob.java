package techne.lyceum.util.boleto;

import java.math.BigDecimal;
import java.util.Date;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.servicos.FinanceiroON;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Formatador.FormatDateEnum;
import techne.lyceum.util.Validacoes;

/**
 * Boleto for bank code "756". The DataMap constructor builds the bar code and IPTE at once.
 */
public class Sicoob extends Banco {

	/**
	 * Código do Sicoob
	 */
	static final String COD_SICOOB = "756";

	protected Sicoob(DataMap parametros) {
		super(parametros);
		this.codigo = COD_SICOOB;
		calculaIPTEeNumeroGeradorCodigoBarras();
	}
	
	public Sicoob(String codBarras, FinanceiroON financeiroON) {
		super(codBarras, financeiroON);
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
	public String getTituloSacadorAvalista() {
		return "Sacador/Avalista";
	}
	
	@Override
	public String getAgenciaCedente() {
		return agencia + " / " + idInstituicao;
	}
	
	@Override
	public String getTituloNossoNumero() {
		return "Nosso Número";
	}
	
	@Override
	public String getNossoNumero() {
		// Montando o nosso numero para Sicoob
		// MMMMMMM-D - M = Nosso Numero, D = digito verificador
		String agencia = Formatador.preencheComZerosAEsquerda(this.agencia, 5).substring(0, 4);
		String convenio = Formatador.preencheComZerosAEsquerda(idInstituicao, 10);
		String nossoNumeroAux = Formatador.preencheComZerosAEsquerda(nossoNumero, 7);
		return nossoNumeroAux + "-" + dv11NNSicoob(agencia + convenio + nossoNumeroAux);
	}
	
	/**
	 * Função para cálculo de dígito verificador de agência, conta e nosso número do Sicoob. 
	 * 
	 * @param codigo
	 * @return
	 */
	public String dv11NNSicoob(String codigo){
		/*
		 * As características do método utilizado para geração do dígito verificador para o Sicoob são: 
		 * multiplicação dos algarismos de uma linha componente da agência/conta/nosso número pelos algarismos fixos 3, 1, 9, 7; 
		 * as parcelas resultantes dos produtos serão acumuladas; e 
		 * a diferença entre a base de cálculo 11 e o resto da divisão da soma, pelo mesmo 11. 
		 */
		String peso = "319731973197319731973";

		long somaTotal = 0;
		// Weights 3,1,9,7 from the left. Remainders 0 and 1 give "0"; otherwise the DV is 11 -
		// remainder. Input over 21 digits throws StringIndexOutOfBoundsException.
		for(int i = 0; i <= codigo.length() - 1; i++) {
			int fator1 = Integer.parseInt(codigo.substring(i, i + 1));
			int fator2 = Integer.parseInt(peso.substring(i, i + 1));
			long produtoCorrente = fator1 * fator2;
			somaTotal += produtoCorrente; 
		}
		long resto = somaTotal % 11L; 
		if (resto == 0 || resto == 1) {
			return "0";
		} else {
			return String.valueOf(11 - resto);
		}
	}
	
	private void calculaIPTEeNumeroGeradorCodigoBarras() {
		// Parte do cálculo geral do Código de Barras e do IPTE
		
		// A data base para Sicoob 03/07/2000
		Date dataBase = Formatador.obterDataFormatada("03/07/2000", FormatDateEnum.DiaMesAnoCompleto);
		long fatorDias = 1000 + DataUtil.obterDiferencaEntreDatas(dataBase, dataVencimento) % 9000;
		// The factor is padded to 4 digits, unlike the Santander code.
		String fatorDiasString = Formatador.preencheComZerosAEsquerda(new Long(fatorDias).toString(), 4);

		getCarteira();
		String convenio = Formatador.preencheComZerosAEsquerda(idInstituicao, 7);
		BigDecimal valor = valorDoc;
		if (imprimeObsBolsa)
			valor = valorDoc.add(this.valorBolsaBoleto).multiply(BigDecimal.valueOf(100));
		else
			valor = valor.multiply(BigDecimal.valueOf(100));
		
		String parteValor = "";
		String textoValor = String.valueOf(valor.intValue());
		// When the value is left out, the field becomes 10 zeros.
		if(imprimeValorNoCodigoBarras){
			parteValor = parteValor + textoValor;
		}
		//do contrario não entrará no if acima e a parte valor permanecerá vazia.
		parteValor = Formatador.preencheComZerosAEsquerda(parteValor,10);
		String parteAgencia = Formatador.preencheComZerosAEsquerda(agencia, 5).substring(0, 4);
		String parteConta = contaBanco;
		parteConta = parteConta.replace("-","");
		parteConta = parteConta.replace(".","");
		parteConta = Formatador.preencheComZerosAEsquerda(parteConta, 9);
		String nossoNumeroFormatado = getNossoNumero();
		// Drops the hyphen, leaving 7 digits plus the DV, i.e. 8 chars.
		nossoNumeroFormatado = nossoNumeroFormatado.replace("-","").substring(0);
		// 1+4+2+7+8+3 = 25 chars, which the group substrings below rely on.
		String campoLivre = "1" + parteAgencia + "02" + convenio + nossoNumeroFormatado + "001";

		// Montando o númeroGeradorCodBarras Sicoob
		// usa código banco + código moda + vencimento + valor + campoLivre + DV
		StringBuilder barras = new StringBuilder(codigo + "9" + fatorDiasString + parteValor + campoLivre );
		String dv = digitoVerificador1129(barras.toString());

		// Any check digit divisible by 10 is printed as 1.
		if(new Integer(dv).intValue() % 10 == 0) {
			dv = "1";
		}
		barras.insert(4, dv);
		
		String grupo1 = codigo + "9" + campoLivre.substring(0, 5);
		// Grupo 2 = campo livre posição 6 a 15
		String grupo2 = campoLivre.substring(5, 15);
		// Grupo 3 = campo livre posição 16 a 25
		String grupo3 = campoLivre.substring(15, 25);
		
		StringBuilder ipte = new StringBuilder();
		ipte.append(grupo1.substring(0, 5) + "." + grupo1.substring(5, grupo1.length()) + digitoVerificador10(grupo1) + " ");
		ipte.append(grupo2.substring(0, 5) + "." + grupo2.substring(5, grupo2.length()) + digitoVerificador10(grupo2) + " "); 
		ipte.append(grupo3.substring(0, 5) + "." + grupo3.substring(5, grupo3.length()) + digitoVerificador10(grupo3) + "  "); 
		
		// With a zero value, the last IPTE group is "000" instead of factor plus value.
		ipte.append(dv + "  " + (new Long(parteValor).longValue() == 0 ? "000" : fatorDiasString + parteValor)); 
		this.ipte = ipte.toString();
		numeroGeradorCodBarras = barras.toString();
	}
	
	@Override
	public void lerCodigoBarras() {
		lerCodigoBarras_756();
	}

	protected void lerCodigoBarras_756() {
		// Nosso número: posições 20 e 22 a 27
		nossoNumero = codBarras.substring(19, 20) + codBarras.substring(21, 27);

		// Posições de 33 a 37 corresponde ao fator de vencimento
		dataVencimento = DataUtil.adicionaDias(DataUtil.novaData(1997, 10, 7, 0, 0, 0),new Integer(codBarras.substring(33, 37)));

		// Preencher campo valor.
		String strValor = codBarras.substring(37, 47);
		valorDoc = (Validacoes.ehNullOuVazio(strValor))?null:(new BigDecimal(strValor).divide(new BigDecimal("100")));
	}
}
