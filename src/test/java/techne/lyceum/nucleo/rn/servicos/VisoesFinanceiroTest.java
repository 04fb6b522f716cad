/*
 * Financial listings tested over rows built with the charge, period and student helpers of
 * ContextoFinanceiro. Each test inserts its data through the repository or DAO beans in dependency
 * order: a code or company before the rows that name it. It then calls a single FinanceiroON,
 * NegociacaoOnlineON or ServicoUpload method and checks one or two columns of the result.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoBolsaDAO;
import techne.lyceum.nucleo.rn.ServicoEmpresaDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNegocPeriodoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNegociacaoDAO;
import techne.lyceum.nucleo.rn.ServicoTipoBolsaDAO;
import techne.lyceum.nucleo.rn.ServicoUpload;
import techne.lyceum.nucleo.tabela.Ly_bolsa;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_empresa;
import techne.lyceum.nucleo.tabela.Ly_item_lanc;
import techne.lyceum.nucleo.tabela.Ly_negociacao_hist_cobranca;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_periodo;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negociacao;
import techne.lyceum.nucleo.tabela.Ly_tipo_bolsa;
import techne.lyceum.nucleo.td.ArquivoUploadTD;

/** Financial listings over the database's views (VW_COBRANCA, VW_TIPO_BOLSA, VW_ALUNO_LOCK) and the upload table. */
public class VisoesFinanceiroTest extends ContextoFinanceiro {

	/** A charge of 150.75 sent to a collection company is listed with its value from VW_COBRANCA, cents kept. */
	@Test
	public void listaCobrancasEnviadasComValorDaVisao() throws Exception {
		// cobranca() supplies the charge, and codigoMensalidade("N", "N") supplies the billing
		// code "MENS" that the item uses.
		Ly_cobranca cobranca = cobranca();
		codigoMensalidade("N", "N");
		Ly_item_lanc item = new Ly_item_lanc();
		item.setCobranca(cobranca.getCobranca());
		item.setItemcobranca((short) 1);
		item.setCodigo_lanc("MENS");
		item.setAluno("2010001");
		item.setResp("R1");
		item.setData(VENCIMENTO);
		// The value is built from a string, so it keeps scale 2. BigDecimal.equals compares scale
		// as well, so the assertion fails if the view returns 150.750 or 151.
		item.setValor(new BigDecimal("150.75"));
		item.setEncerr_processado("N");
		Repositorio repositorio = bean("repositorio");
		repositorio.inserir(item);
		Ly_empresa empresa = new Ly_empresa();
		empresa.setEmpresa("COBRA");
		empresa.setRazao_social("Cobradora Ltda");
		this.<ServicoEmpresaDAO>bean("ServicoEmpresaDAO").incluir(empresa);
		Ly_opcoes_negociacao opcao = new Ly_opcoes_negociacao();
		opcao.setEmpresa("COBRA");
		// The option's window starts and ends on VENCIMENTO, the same dates given to the listing
		// below.
		opcao.setDt_inicio(VENCIMENTO);
		opcao.setDt_fim(VENCIMENTO);
		opcao.setCodigo_lanc("MENS");
		opcao.setAc_nao_vencidas("N");
		// The DAO returns the stored option. Reassigning keeps its opcao_negociacao number, which
		// the period needs.
		opcao = this.<ServicoOpcoesNegociacaoDAO>bean("servicoOpcoesNegociacaoDAO").incluir(opcao);
		Ly_opcoes_negoc_periodo periodo = new Ly_opcoes_negoc_periodo();
		periodo.setOpcao_negociacao(opcao.getOpcao_negociacao());
		periodo.setNum_periodo((short) 1);
		periodo.setAtivo("S");
		this.<ServicoOpcoesNegocPeriodoDAO>bean("servicoOpcoesNegocPeriodoDAO").incluir(periodo);
		NegociacaoOnlineON on = bean("negociacaoOnlineON");
		Ly_negociacao_hist_cobranca envio = new Ly_negociacao_hist_cobranca();
		envio.setCobranca(cobranca.getCobranca());
		envio.setEmpresa("COBRA");
		envio.setData_envio(new Date());
		// Recording the sending to company COBRA is what lets the listing find the charge.
		on.incluirNegociacaoHistCobranca(envio);

		// Only the company and the two dates are given; every other filter is null.
		List<DataMap> enviadas = on.listarCobrancasEnviadasPorPeriodoEmpresa("COBRA", VENCIMENTO, VENCIMENTO, null, null, null, null, null, null);
		assertEquals(1, enviadas.size());
		assertEquals(new BigDecimal("150.75"), enviadas.get(0).getBigDecimal("VALOR"));
		// The course name comes from the charge's student, joined in from the fixtures.
		assertEquals("Direito", enviadas.get(0).getString("NOME_CURSO"));
	}

	/** A scholarship of the student is listed with its type's description and the student's name. */
	@Test
	public void listaBolsasDoAluno() throws Exception {
		// periodo() and aluno() store the period and the student that the scholarship refers to.
		periodo();
		aluno("2010001", pessoa("Bruno Lima", null, null));
		Ly_tipo_bolsa tipo = new Ly_tipo_bolsa();
		tipo.setTipo_bolsa("MERITO");
		tipo.setDescricao("Bolsa mérito");
		// The scholarship type is stored before the scholarship that names it.
		this.<ServicoTipoBolsaDAO>bean("ServicoTipoBolsaDAO").incluir(tipo);
		Ly_bolsa bolsa = new Ly_bolsa();
		bolsa.setAluno("2010001");
		bolsa.setNum_bolsa(1L);
		bolsa.setTipo_bolsa("MERITO");
		// A percentage scholarship of 50, starting in month 1.
		bolsa.setPerc_valor("Percentual");
		bolsa.setValor(new BigDecimal(50));
		bolsa.setAnoini((short) 2010);
		bolsa.setMesini((byte) 1);
		this.<ServicoBolsaDAO>bean("servicoBolsaDAO").incluir(bolsa);

		// Only the student is given; the other six filters are null.
		List<DataMap> bolsas = this.<FinanceiroON>bean("financeiroON").listarBolsas("2010001", null, null, null, null, null, null);
		assertEquals(1, bolsas.size());
		assertEquals("Bolsa mérito", bolsas.get(0).getString("DESCRICAO"));
		assertEquals("Bruno Lima", bolsas.get(0).getString("NOME_COMPL"));
	}

	/** The FIES contracts file, kept as an upload, is read back and its lines parsed for the batch. */
	@Test
	public void carregaContratosFiesDoArquivoEnviado() throws Exception {
		ArquivoUploadTD arquivo = new ArquivoUploadTD();
		arquivo.setTipoUpload("ContratoFies");
		arquivo.setItem(1L);
		arquivo.setNomeArquivo("fies.csv");
		arquivo.setExtensaoArquivo("csv");
		// One semicolon-separated line ending in CRLF. The second field is the student and the
		// sixth the value.
		byte[] csv = "F1;2010001;2010;1;12;500.00;0.5;\r\n".getBytes("windows-1252");
		arquivo.setArquivo(csv);
		// The size is the encoded byte length, taken from the same array that is stored.
		arquivo.setTamanhoArquivo((long) csv.length);
		// The temporary upload's id is the key that carregarContratosFies reads the file back by.
		String codigo = this.<ServicoUpload>bean("servicoUpload").inserirArquivoTemporario(arquivo).getIdAuxUpload();

		List<DataMap> contratos = this.<FinanceiroON>bean("financeiroON").carregarContratosFies(codigo);
		assertEquals(1, contratos.size());
		assertEquals("2010001", contratos.get(0).getString("aluno"));
		// Compared through toString, so the value must keep the two decimals written in the file.
		assertEquals("500.00", contratos.get(0).get("valor").toString());
	}
}
