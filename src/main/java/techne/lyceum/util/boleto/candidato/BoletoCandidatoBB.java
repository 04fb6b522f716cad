/*
 * Builds a boleto for bank code "001" for an exam candidate. The constructor hands the candidate,
 * contest and value to the base class, then sets nossoNumero, then builds the 44-digit barcode and
 * the typed line (IPTE) from it. gerarNossoNumero must run first, because gerarIpteECodBarras
 * reads this.nossoNumero into the free field. The check digit comes from this class's own
 * modulo-11 override.
 */
package techne.lyceum.util.boleto.candidato;

import java.math.BigDecimal;
import java.util.Date;

import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoData;
import techne.lyceum.nucleo.rn.ServicoOpcoes;
import techne.lyceum.nucleo.rn.ServicoOpcoesBoletoDAO;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.StringUtil;

public class BoletoCandidatoBB extends BoletoCandidato {

	static final String COD_BB = "001";
	
	protected BoletoCandidatoBB(Ly_concurso dadosConcurso, Ly_candidato dadosCandidato, Repositorio repositorio, ServicoData servicoData, ServicoOpcoes servicoOpcoes, ServicoOpcoesBoletoDAO servicoOpcoesBoletoDAO, BigDecimal valorBoleto){
		super(COD_BB, dadosConcurso, dadosCandidato, repositorio, servicoData, servicoOpcoes, servicoOpcoesBoletoDAO, valorBoleto);
		// The order matters: the barcode step below reads the nosso numero set here.
		gerarNossoNumero();
		gerarIpteECodBarras();
	}

	/**
	 * O nosso numero usa os 6 ultimos digitos da sequencia, e completado
	 * conforme o banco e limitado aos 11 ultimos digitos.
	 */
	private void gerarNossoNumero(){
		// Example: a sequence value of 1234567 becomes "234567" before epANossoNumeroVest
		// completes it for this bank.
		String nossoNumeroGerado = String.valueOf(obterNumeroGetNumero("BolVest").intValue());
		String nnRetorno = StringUtil.right(nossoNumeroGerado, 6);
		nnRetorno = epANossoNumeroVest(codigoBanco, nnRetorno);
		nnRetorno = StringUtil.right(nnRetorno, 11);
		this.nossoNumero = nnRetorno;
	}
	
	private void gerarIpteECodBarras() {
		codBarras = COD_BB;
		codBarras += "9";
		final Date dataBase = Formatador.obterDataFormatada("07/10/1997", Formatador.FormatDateEnum.DiaMesAnoCompleto);
		// fatorDias is the day count from the base date to the due date, restarting at 1000 after
		// 9999. It has to be 4 digits for the barcode to reach 44 characters.
		long fatorDias = 1000 + (DataUtil.obterDiferencaEntreDatas(dataBase, this.dataVencimento) - 1000) % 9000;

		codBarras += fatorDias;

		// The value is taken in whole cents, e.g. 12.34 becomes 1234 and is padded to
		// "0000001234". When imprimeValorNoCodigoBarras is false, only the ten-character padding
		// goes in.
		BigDecimal valor = this.valorDoc;
		valor = valor.multiply(BigDecimal.valueOf(100));

		String parteValor = "";
		final String textoValor = String.valueOf(valor.intValue());
		if (this.imprimeValorNoCodigoBarras) {
			parteValor += textoValor;
		}
		parteValor = Formatador.preencheComZerosAEsquerda(parteValor, 10);
		codBarras += parteValor;

		String nossoNumero = this.nossoNumero;
		nossoNumero = Formatador.preencheComZerosAEsquerda(nossoNumero, 11);
		// The agency is padded to 5 and its first character is dropped, leaving 4, e.g. "123"
		// becomes "0123". The account loses its hyphen and last character before padding to 8,
		// e.g. "12345-6" becomes "00012345".
		String parteAgencia = Formatador.preencheComZerosAEsquerda(this.agencia, 5).substring(1);
		String parteConta = Formatador.preencheComZerosAEsquerda(this.contaBanco.replace("-", "").substring(0, this.contaBanco.replace("-", "").length() - 1), 8);
		// The free field has 11 + 4 + 8 + 2 (the last carteira characters) = 25 characters, which
		// the typed-line groups slice at 0-5, 5-15 and 15-25.
		String campoLivre = nossoNumero + parteAgencia + parteConta + this.carteira.substring(this.carteira.length() - 2);
		codBarras += campoLivre;

		// The digit is computed over the 43 characters built so far (3 + 1 + 4 + 10 + 25). The
		// same string is then rebuilt and the digit inserted at index 4, after bank and currency,
		// giving 44 characters.
		String dv = this.digitoVerificador1129(codBarras);

		final StringBuilder barras = new StringBuilder(this.codigoBanco + "9" + fatorDias + parteValor + campoLivre);
		barras.insert(4, dv);
		// The typed line has three groups from bank, currency and free field. Each group is split
		// after 5 characters and gets its own modulo-10 digit, followed by the barcode digit, then
		// the days factor plus the value.
		final String grupo1 = this.codigoBanco + "9" + campoLivre.substring(0, 5);
		final String grupo2 = campoLivre.substring(5, 15);
		final String grupo3 = campoLivre.substring(15, 25);
		final StringBuilder ipte = new StringBuilder();
		ipte.append(grupo1.substring(0, 5) + "." + grupo1.substring(5, grupo1.length()) + this.digitoVerificador10(grupo1) + " ");
		ipte.append(grupo2.substring(0, 5) + "." + grupo2.substring(5, grupo2.length()) + this.digitoVerificador10(grupo2) + " ");
		ipte.append(grupo3.substring(0, 5) + "." + grupo3.substring(5, grupo3.length()) + this.digitoVerificador10(grupo3) + "  ");
		ipte.append(dv + "  ");
		ipte.append(fatorDias + parteValor);

		this.ipte = ipte.toString();
		this.codBarras = barras.toString();
	}

	/**
	 * Weights 2 to 9 run from the rightmost digit and restart at 2. The result is 11 minus the sum
	 * modulo 11, with 10 and 11 mapped to 1, so it is 1 to 9. Example "123": 3×2 + 2×3 + 1×4 = 16,
	 * 16 % 11 = 5, digit 6.
	 */
	@Override
	protected String digitoVerificador1129(String numero){
		int multiplicador = 2;
		long aux = 0;
		for (int i = numero.length() - 1; i >= 0; i--) {
			aux += multiplicador * Integer.parseInt(numero.substring(i, i + 1));
			if (multiplicador == 9) {
				multiplicador = 2;
			} else {
				multiplicador++;
			}
		}
		int dv1129 = 11 - (int) aux % 11;
		if ((dv1129 == 10) || (dv1129 == 11)) {
			dv1129 = 1;
		}
		return String.valueOf(dv1129);
	}
}
