/*
 * Builds a boleto for bank code "353". After the base class setup, the constructor sets
 * nossoNumero from the "BolVest" sequence and then lays out the barcode and the typed line. The
 * free field is a fixed "9", a seven-character institution part, a 13-character nosso numero, a
 * "0" and modality "102". The check digit override replaces any value divisible by 10 with 1.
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

public class BoletoCandidatoSantander extends BoletoCandidato {

	static final String COD_SANTANDER = "353";
	
	protected BoletoCandidatoSantander(Ly_concurso dadosConcurso, Ly_candidato dadosCandidato, Repositorio repositorio, ServicoData servicoData, ServicoOpcoes servicoOpcoes, ServicoOpcoesBoletoDAO servicoOpcoesBoletoDAO, BigDecimal valorBoleto) {
		super(COD_SANTANDER, dadosConcurso, dadosCandidato, repositorio, servicoData, servicoOpcoes, servicoOpcoesBoletoDAO, valorBoleto);

		gerarNossoNumero();
		gerarIpteECodBarras();
	}

	/**
	 * Take the last 6 digits of the sequence value, let epANossoNumeroVest complete them for this
	 * bank, then keep the last 11.
	 */
	private void gerarNossoNumero() {
		String nossoNumeroGerado = String.valueOf(obterNumeroGetNumero("BolVest").intValue());
		String nnRetorno = StringUtil.right(nossoNumeroGerado, 6);
		nnRetorno = epANossoNumeroVest(codigoBanco, nnRetorno);
		nnRetorno = StringUtil.right(nnRetorno, 11);
		this.nossoNumero = nnRetorno;
	}

	private void gerarIpteECodBarras() {
		String parteCodBanco = String.valueOf(this.codigoBanco);
		String parteCodMoeda = "9";
		final Date dataBase = Formatador.obterDataFormatada("07/10/1997", Formatador.FormatDateEnum.DiaMesAnoCompleto);
		// This uses the same wrapping as the "001" layout: 1000 + (days - 1000) % 9000. So 10000
		// days gives 1000 again, and 9999 days gives 9999.
		long fatorDias = 1000 + (DataUtil.obterDiferencaEntreDatas(dataBase, this.dataVencimento) - 1000) % 9000;
		String parteValorDoc = "";
		// Without the value the field is all zeros. With it, the cents are padded to 10, e.g.
		// 50.00 becomes "0000005000".
		if (!this.imprimeValorNoCodigoBarras) {
			parteValorDoc = Formatador.preencheComZerosAEsquerda("0000", 10);
		} else {
			final BigDecimal valorAux = this.valorDoc.multiply(BigDecimal.valueOf(100));
			parteValorDoc = Formatador.preencheComZerosAEsquerda(String.valueOf(valorAux.intValue()), 10);
		}

		// The free field widths are 1 + 7 + 13 + 1 + 3 = 25, matching the 0-5, 5-15 and 15-25
		// slices used for the typed line.
		final StringBuilder campoLivre = new StringBuilder();
		final String parteFixo = "9";
		final String parteIDInstituicao = Formatador.preencheComZerosAEsquerda(null, 7);
		final String parteNossoNumero = Formatador.preencheComZerosAEsquerda(nossoNumero, 13);
		final String parteIOS = "0";
		final String parteModalidadeCarteira = "102";

		campoLivre.append(parteFixo);
		campoLivre.append(parteIDInstituicao);
		campoLivre.append(parteNossoNumero);
		campoLivre.append(parteIOS);
		campoLivre.append(parteModalidadeCarteira);
		final StringBuilder barras = new StringBuilder();
		final StringBuilder ipte = new StringBuilder();

		barras.append(parteCodBanco);
		barras.append(parteCodMoeda);
		barras.append(fatorDias);
		barras.append(parteValorDoc);
		barras.append(campoLivre.toString());
		// The digit is taken over the 43 characters before it exists, then placed at index 4 to
		// make 44.
		String dv = digitoVerificador1129(barras.toString());
		dv = (Integer.parseInt(dv) % 10 == 0 ? "1" : dv);
		barras.insert(4, dv);

		// The typed line is three groups with their own modulo-10 digits, then the barcode digit,
		// then grupo5 (days factor plus value).
		final String grupo1 = parteCodBanco + parteCodMoeda + campoLivre.substring(0, 5);
		final String grupo2 = campoLivre.substring(5, 15);
		final String grupo3 = campoLivre.substring(15, 25);
		final String grupo5 = fatorDias + parteValorDoc;

		ipte.append(grupo1.substring(0, 5) + "." + grupo1.substring(5) + this.digitoVerificador10(grupo1) + " ");
		ipte.append(grupo2.substring(0, 5) + "." + grupo2.substring(5) + this.digitoVerificador10(grupo2) + " ");
		ipte.append(grupo3.substring(0, 5) + "." + grupo3.substring(5) + this.digitoVerificador10(grupo3) + "  ");
		ipte.append(dv + "  ");
		ipte.append(grupo5);

		this.ipte = ipte.toString();
		this.codBarras = barras.toString();
	}

	/**
	 * This keeps the base class modulo-11 result unless it is divisible by 10, e.g. 0 or 10, which
	 * become "1".
	 */
	@Override
	protected String digitoVerificador1129(String numero){
		String dv = super.digitoVerificador1129(numero);
		dv = (Integer.parseInt(dv) % 10 == 0 ? "1" : dv);
		return dv;
	}
}
