package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.td.SolicitacaoServicoTD;

/** SecretariaVirtualON: a student puts a service request in the cart and submits it; an automatic e-mail's query is
 *  checked. */
public class SecretariaVirtualONTest extends ContextoAcademico {

	@Test
	public void submeteSolicitacaoDoCarrinho() throws Exception {
		Ly_aluno aluno = this.<AlunoON>bean("alunoON").incluirAluno(aluno("2030001"));
		DadosTeste.incluirServico("DECL", "Declaração de matrícula");
		SecretariaVirtualON on = bean("secretariaVirtualON");
		SolicitacaoServicoTD carrinho = new SolicitacaoServicoTD();
		carrinho.setCodAluno("2030001");
		on.adicionaItemSolicitacao(new ArrayList<DataMap>(), "DECL", 1L, null, false, null, "para estágio", carrinho, null);
		assertEquals(1, carrinho.getItemSolicitacaoServicos().size());

		DataMap protocolo = on.gravarSolicitacaoEObterProtocolo(carrinho);
		assertNotNull(protocolo.getLong("solicitacao"));
		this.<Repositorio>bean("repositorio").flush();
		assertEquals("DECL", on.listarServicosSolicitados(aluno.getPessoa(), "2030001", null, null).get(0).getString("servico"));
	}

	/** A query of existing columns passes; one naming a column that LY_PESSOA lacks gets the database's message. */
	@Test
	public void validaConsultaDeEmailAutomatico() throws Exception {
		SecretariaVirtualON on = bean("secretariaVirtualON");
		assertEquals("", on.validaSQL("SELECT PESSOA, E_MAIL FROM LY_PESSOA"));
		assertTrue(on.validaSQL("SELECT EMAIL_INEXISTENTE FROM LY_PESSOA").contains("EMAIL_INEXISTENTE"));
	}

	/** The submitted request lists its service due the service's 5 days after the request; with no flow of steps it is
	 *  not in progress. */
	@Test
	public void listaAEntregaDoServicoSolicitado() throws Exception {
		this.<AlunoON>bean("alunoON").incluirAluno(aluno("2030001"));
		DadosTeste.incluirServico("DECL", "Declaração de matrícula");
		SecretariaVirtualON on = bean("secretariaVirtualON");
		SolicitacaoServicoTD carrinho = new SolicitacaoServicoTD();
		carrinho.setCodAluno("2030001");
		on.adicionaItemSolicitacao(new ArrayList<DataMap>(), "DECL", 1L, null, false, null, null, carrinho, null);
		Long solicitacao = on.gravarSolicitacaoEObterProtocolo(carrinho).getLong("solicitacao");
		this.<Repositorio>bean("repositorio").flush();
		DataMap servico = on.listarServicosSolicitadosDetalhe(solicitacao, "false").get(0);
		Calendar entrega = Calendar.getInstance();
		entrega.setTime(servico.getDate("data"));
		entrega.add(Calendar.DAY_OF_MONTH, 5);
		assertEquals(entrega.getTime(), servico.getDate("prazoEntrega"));
		assertTrue(on.listarServicosSolicitadosEmAndamento(solicitacao, "false").isEmpty());
	}
}
