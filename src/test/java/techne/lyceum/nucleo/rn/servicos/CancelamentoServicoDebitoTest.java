package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_setor;
import techne.lyceum.DadosTeste;
import techne.lyceum.hades.nucleo.rn.dao.ServicoSetorDAO;
import techne.lyceum.nucleo.modelo.ItemSolicitacaoServico;
import techne.lyceum.nucleo.modelo.ItemSolicitacaoServicoId;
import techne.lyceum.nucleo.rn.ServicoFluxoDeAndamentoDAO;
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_andamento;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.nucleo.td.SolicitacaoServicoTD;

/** SecretariaVirtualON.cancelarItensSolicitacaoServicos: the student cancels a requested service, whose debit goes. */
public class CancelamentoServicoDebitoTest extends ContextoAcademico {

	@Test
	public void cancelamentoRemoveODebitoDoServico() throws Exception {
		this.<AlunoON>bean("alunoON").incluirAluno(aluno(ALUNO));
		DadosTeste.incluirServico("DECL", "Declaração de matrícula");
		Hd_setor setor = new Hd_setor();
		setor.setSetor("AlunoOnlineServ");
		setor.setNome("Serviços do Aluno Online");
		this.<ServicoSetorDAO>bean("ServicoSetorDAO").incluir(setor);
		Ly_fluxo_de_andamento fluxo = new Ly_fluxo_de_andamento();
		fluxo.setServico("DECL");
		fluxo.setPasso((short) 1);
		fluxo.setSetor("AlunoOnlineServ");
		this.<ServicoFluxoDeAndamentoDAO>bean("servicoFluxoDeAndamentoDAO").incluir(fluxo);
		SecretariaVirtualON on = bean("secretariaVirtualON");
		SolicitacaoServicoTD carrinho = new SolicitacaoServicoTD();
		carrinho.setCodAluno(ALUNO);
		on.adicionaItemSolicitacao(new ArrayList<DataMap>(), "DECL", 1L, null, false, null, "para estágio", carrinho, null);
		Long solicitacao = on.gravarSolicitacaoEObterProtocolo(carrinho).getLong("solicitacao");
		Repositorio repositorio = bean("repositorio");
		repositorio.flush();
		Long lancDeb = this.<FinanceiroON>bean("financeiroON").geraDebitoCobranca("DECL", ALUNO, null, (short) 2030, (byte) 1, INICIO,
				new BigDecimal("15.00"), null, "Declaração de matrícula", null, false);
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("lancDeb", lancDeb);
		p.put("solicitacao", solicitacao);
		repositorio.executaSQL("UPDATE LY_ITENS_SOLICIT_SERV SET LANC_DEB = :lancDeb WHERE SOLICITACAO = :solicitacao", p);
		repositorio.refresh(repositorio.buscarPorId(new ItemSolicitacaoServicoId(solicitacao, 1L), ItemSolicitacaoServico.class));
		DataMap item = new DataMap();
		item.put("codSolicitacao", solicitacao);
		item.put("codItem", 1L);
		on.cancelarItensSolicitacaoServicos(Collections.singletonList(item), TipoAplicacao.aonline);
		assertEquals(0, ((Number) repositorio.buscaPrimeiroCampoSql("SELECT COUNT(*) FROM LY_LANC_DEBITO WHERE LANC_DEB = :lancDeb", p))
				.intValue());
	}
}
