package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.aonline.wap.servico.ServicoWAP;
import techne.lyceum.nucleo.constantes.TipoPagamentoEnum;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoMatriculaDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.td.PagamentoCobrancaRespTD;

/** Column types of the stand-in's tables as the code reads and writes them (issue 36, items 1 and 2): a whole number the
 *  portal reads as a Short, and amounts with their cents. */
@RunWith(Enclosed.class)
public class TerceiraRodadaTiposTest {

	/** The WAP portal's histogram of an evaluation: the class's mean written with the subject's decimal places
	 *  (LY_DISCIPLINA.N_CASAS_DEC_MEDIA, numeric(1,0), handed to the portal as the Short it reads). */
	public static class Histograma extends ContextoNotas {

		@Test
		public void mediaDaTurmaComAsCasasDecimaisDaDisciplina() throws Exception {
			alunoETurma();
			AvaliacaoON on = matriculaEProva();
			Repositorio repositorio = bean("repositorio");
			Ly_aluno segundo = new Ly_aluno();
			segundo.putAll(repositorio.buscarPorId(ALUNO, Ly_aluno.class));
			segundo.setAluno("2030002");
			segundo.setPessoa(DadosTeste.incluirPessoa("Bruno Souza").getPessoa());
			this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(segundo);
			Ly_matricula matricula = new Ly_matricula();
			matricula.putAll(repositorio.<Ly_matricula>buscarJPQL("FROM Ly_matricula").get(0));
			matricula.setAluno("2030002");
			this.<ServicoMatriculaDAO>bean("servicoMatriculaDAO").incluir(matricula);
			on.incluirOuAlterarNota(new Ly_nota(), notaP1("8"));
			Ly_nota nota = notaP1("7");
			nota.setAluno("2030002");
			on.incluirOuAlterarNota(new Ly_nota(), nota);
			repositorio.flush();
			repositorio.executaSQL("UPDATE LY_DISCIPLINA SET N_CASAS_DEC_MEDIA = 2 WHERE DISCIPLINA = 'EST1'");

			DataMap histograma = this.<ServicoWAP>bean("wapService").obterHistogramaProva("P1", "T1", "EST1", ALUNO, ANO, SEM);

			assertEquals(2, histograma.get("quantidadeNotas"));
			assertEquals("7.50", histograma.get("mediaTurma"));
			assertEquals(new BigDecimal("8"), histograma.get("notaAluno"));
		}
	}

	/** Credits with their cents: LY_ITEM_CRED.VALOR, mapped only by modelo.ItemCredito with a precision and no scale, has 2
	 *  decimal places. */
	public static class Centavos extends ContextoFinanceiro {

		/** The March charge of 300.00 paid in cash by R1 in two payments with cents. */
		@Test
		public void pagamentosComCentavosQuitamACobranca() throws Exception {
			Long cobranca = cobrancaDeR1();
			for (String valor : new String[] { "95.50", "204.50" }) {
				PagamentoCobrancaRespTD td = new PagamentoCobrancaRespTD();
				td.setSessaoId("1");
				td.setResp("R1");
				td.setCobranca(new BigDecimal(cobranca));
				td.setValorPagamento(new BigDecimal(valor));
				td.setDataPagamento(MARCO);
				td.setTipoPagamento(TipoPagamentoEnum.Dinheiro);
				td.setCalculaEncargosDesc("N");
				td.setEfetivaPagamento("S");
				td.setLancCred(BigDecimal.ZERO);
				financeiroON.executaProcedurePagamentoCobrancaResp(td);
			}

			List<BigDecimal> creditos = new ArrayList<BigDecimal>();
			for (DataMap c : this.<Repositorio>bean("repositorio").buscarSqlMap("SELECT VALOR FROM LY_ITEM_CRED WHERE COBRANCA = :cobranca"
					+ " ORDER BY VALOR DESC", DadosTeste.mapa("cobranca", cobranca)))
				creditos.add(c.getBigDecimal("valor"));
			assertEquals(Arrays.asList(new BigDecimal("-95.50"), new BigDecimal("-204.50")), creditos);
			assertEquals(0, BigDecimal.ZERO.compareTo(devido(cobranca)));
			assertEquals(MensagemLyceum.getCampoObrigatorio("DTO da procedure PAGAMENTO_COBRANCA_RESP."),
					mensagemDaRecusa(() -> financeiroON.executaProcedurePagamentoCobrancaResp(null)));
		}
	}
}
