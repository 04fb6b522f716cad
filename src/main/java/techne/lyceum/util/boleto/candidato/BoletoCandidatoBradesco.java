/*
 * Builds a boleto for bank code "237". The constructor passes the candidate, contest and value to
 * the base class, sets nossoNumero from the "BolVest" sequence, then composes the 44-digit barcode
 * and the typed line from it. The days factor counts from its own base date. The check digit keeps
 * the base class modulo-11 result but replaces any value divisible by 10 with 1.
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

public class BoletoCandidatoBradesco extends BoletoCandidato {

	static final String COD_BRADESCO = "237";
	
	protected BoletoCandidatoBradesco(Ly_concurso dadosConcurso, Ly_candidato dadosCandidato, Repositorio repositorio, ServicoData servicoData, ServicoOpcoes servicoOpcoes, ServicoOpcoesBoletoDAO servicoOpcoesBoletoDAO, BigDecimal valorBoleto){
		super(COD_BRADESCO, dadosConcurso, dadosCandidato, repositorio, servicoData, servicoOpcoes, servicoOpcoesBoletoDAO, valorBoleto);
		gerarNossoNumero();
		gerarIpteECodBarras();
	}

	/**
	 * These are the same steps as the other banks: take the last 6 digits of the "BolVest" value,
	 * let epANossoNumeroVest complete them for this bank, then keep the last 11.
	 */
	private void gerarNossoNumero() {
		String nossoNumeroGerado = String.valueOf(obterNumeroGetNumero("BolVest").intValue());
		String nnRetorno = StringUtil.right(nossoNumeroGerado, 6);
		nnRetorno = epANossoNumeroVest(codigoBanco, nnRetorno);
		nnRetorno = StringUtil.right(nnRetorno, 11);
		this.nossoNumero = nnRetorno;
	}

	private void gerarIpteECodBarras() {
		final Date dataBase = Formatador.obterDataFormatada("03/07/2000", Formatador.FormatDateEnum.DiaMesAnoCompleto);
		// The day count from the base date to the due date is wrapped into 1000-9999. For example,
		// 500 days gives 1500, and 9500 days also gives 1500.
		long fatorDias = 1000 + DataUtil.obterDiferencaEntreDatas(dataBase, this.dataVencimento) % 9000;

		// The value is in whole cents, e.g. 12.34 gives 1234, padded to "0000001234". When not
		// printed, only the padding is used.
		BigDecimal valor = this.valorDoc.multiply(BigDecimal.valueOf(100));
		String parteValor = "";
		final String textoValor = String.valueOf(valor.intValue());
		if (imprimeValorNoCodigoBarras) {
			parteValor += textoValor;
		}
		parteValor = Formatador.preencheComZerosAEsquerda(parteValor, 10);
		// Each part is padded, then cut with substring(0, n) to a fixed width, so the free field
		// has 4 + 2 + 11 + 7 + 1 = 25 characters. The carteira is padded to 3 first so its last
		// two characters exist, e.g. "9" becomes "009", then "09".
		String parteAgencia = Formatador.preencheComZerosAEsquerda(agencia, 4);
		parteAgencia = parteAgencia.substring(0, 4);
		String carteiraAux = Formatador.preencheComZerosAEsquerda(carteira, 3);
		String parteCarteira = carteiraAux.substring(carteiraAux.length() - 2, carteiraAux.length());
		String parteNossoNumero = Formatador.preencheComZerosAEsquerda(nossoNumero, 11);
		parteNossoNumero = parteNossoNumero.substring(0, 11);
		String parteConta = Formatador.preencheComZerosAEsquerda(contaBanco, 7);
		parteConta = parteConta.substring(0, 7);
		String campoLivre = parteAgencia + parteCarteira + parteNossoNumero + parteConta + "0";

		final StringBuilder barras = new StringBuilder(this.codigoBanco + "9" + fatorDias + parteValor + campoLivre);
		// The digit is computed over the 43-character string and then inserted at index 4, giving
		// 44 characters.
		String dv = digitoVerificador1129(barras.toString());
		barras.insert(4, dv);
		// The typed-line groups slice the free field at 0-5, 5-15 and 15-25. Each group gets a
		// modulo-10 digit.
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
	 * This keeps the base result unless it is divisible by 10 (such as 0 or 10), in which case "1"
	 * is returned.
	 */
	@Override
	protected String digitoVerificador1129(String numero){
		String dv = super.digitoVerificador1129(numero);
		dv = (Integer.parseInt(dv) % 10 == 0 ? "1" : dv);
		return dv;
	}
}
