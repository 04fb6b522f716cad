/*
 * Sets up a student's service request with one item and a two-step flow, each step at its own
 * sector. It then defers steps through SecretariaVirtualON.efetuarAndamento and reads the stored
 * progress both by SQL and through obterAndamento. The setup helper keeps the request and item
 * codes in fields, so it must run before deferePasso.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_setor;
import techne.lyceum.DadosTeste;
import techne.lyceum.hades.nucleo.rn.dao.ServicoSetorDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoUsuarioDAO;
import techne.lyceum.nucleo.rn.ServicoFluxoDeAndamentoDAO;
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_andamento;
import techne.lyceum.nucleo.td.SolicitacaoServicoTD;

/** SecretariaVirtualON.efetuarAndamento: the secretariat moves a student's service request on by one step of the
 *  service's flow; the entry points A_VALIDA_ANDAMENTO_SERVICO, A_PRE_ACAO_SERVICO, A_POS_ACAO_SERVICO and
 *  A_POS_ANDAMENTO_SERVICO run around the step; SecretariaVirtualON.obterAndamento lists the steps made. */
public class AndamentoSolicitacaoTest extends ContextoAcademico {

	/**
	 * Filled by solicitacaoComFluxo: the request code comes from the protocol it returns and the
	 * item code from an SQL read after a flush; deferePasso and the listing test read both.
	 */
	private Long solicitacao, item;

	/** Student 2030001's request of service DECL (one item), whose flow has step 1 at sector SEC and step 2 at TES; user maria. */
	private SecretariaVirtualON solicitacaoComFluxo() throws Exception {
		this.<AlunoON>bean("alunoON").incluirAluno(aluno(ALUNO));
		DadosTeste.incluirServico("DECL", "Declaração de matrícula");
		SecretariaVirtualON on = bean("secretariaVirtualON");
		SolicitacaoServicoTD carrinho = new SolicitacaoServicoTD();
		carrinho.setCodAluno(ALUNO);
		// The item is added into the cart, which gravarSolicitacaoEObterProtocolo then saves; the
		// map it returns carries the request code.
		on.adicionaItemSolicitacao(new ArrayList<DataMap>(), "DECL", 1L, null, false, null, "para estágio", carrinho, null);
		solicitacao = on.gravarSolicitacaoEObterProtocolo(carrinho).getLong("solicitacao");
		this.<ServicoUsuarioDAO>bean("ServicoUsuarioDAO").incluir(DadosTeste.usuarioMaria());
		// Each row holds a sector code, a sector name and a step description; loop index i gives
		// step number i + 1, so SEC is step 1 and TES is step 2.
		String[][] passos = { { "SEC", "Secretaria", "Conferência" }, { "TES", "Tesouraria", "Emissão" } };
		for (short i = 0; i < passos.length; i++) {
			Hd_setor setor = new Hd_setor();
			setor.setSetor(passos[i][0]);
			setor.setNome(passos[i][1]);
			this.<ServicoSetorDAO>bean("ServicoSetorDAO").incluir(setor);
			Ly_fluxo_de_andamento passo = new Ly_fluxo_de_andamento();
			passo.setServico("DECL");
			passo.setPasso((short) (i + 1));
			passo.setSetor(passos[i][0]);
			passo.setDescricao(passos[i][2]);
			// Every step sends no message and carries the same action.
			passo.setTipo_mensagem("Não Envia");
			passo.setAcao("EMITE_DECLARACAO");
			this.<ServicoFluxoDeAndamentoDAO>bean("servicoFluxoDeAndamentoDAO").incluir(passo);
		}
		Repositorio repositorio = bean("repositorio");
		// The flush writes the item before its code is read by SQL from LY_ITENS_SOLICIT_SERV.
		repositorio.flush();
		item = repositorio.buscaResultadoUnicoSql("SELECT ITEM_SOLICITACAO FROM LY_ITENS_SOLICIT_SERV WHERE SOLICITACAO = " + solicitacao).getLong("item_solicitacao");
		return on;
	}

	/** The step of the flow given, deferred by maria at its sector. */
	private Long deferePasso(SecretariaVirtualON on, int passo, String setor) {
		DataMap andamento = new DataMap();
		andamento.put("solicitacao", solicitacao);
		andamento.put("item_solicitacao", item);
		andamento.put("servico", "DECL");
		andamento.put("passo", (short) passo);
		andamento.put("status", "Deferido");
		andamento.put("setor", setor);
		andamento.put("usuario", "maria");
		// The step number goes in as a short and the status as Deferido; the code of the progress
		// record created comes back under codAndamento.
		return on.efetuarAndamento(andamento).getLong("codAndamento");
	}

	@Test
	public void deferePassoDaSolicitacao() throws Exception {
		Long codigo = deferePasso(solicitacaoComFluxo(), 1, "SEC");
		Repositorio repositorio = bean("repositorio");
		// Flushed so the SQL read sees the record that efetuarAndamento wrote.
		repositorio.flush();
		DataMap gravado = repositorio.buscaResultadoUnicoSql("SELECT STATUS, SETOR FROM LY_ANDAMENTO WHERE ANDAMENTO = " + codigo);
		assertEquals("Deferido", gravado.getString("status"));
	}

	/** The request's progress: its two steps, in order, each with its sector's name. */
	@Test
	public void listaOsPassosComSeusSetores() throws Exception {
		SecretariaVirtualON on = solicitacaoComFluxo();
		deferePasso(on, 1, "SEC");
		deferePasso(on, 2, "TES");
		this.<Repositorio>bean("repositorio").flush();
		List<String> passos = new ArrayList<String>();
		for (DataMap a : on.obterAndamento(solicitacao, item))
			passos.add(a.get("passo") + " " + a.get("setorUsuario") + " " + a.get("nomeSetor") + " " + a.get("status"));
		// Each entry prints the step, then the sector and user joined by a slash, then the
		// sector's name from the setup and the status, in step order.
		assertEquals("[1 SEC / maria Secretaria Deferido, 2 TES / maria Tesouraria Deferido]", passos.toString());
	}

	@Test
	public void recusaAndamentoSemItem() throws Exception {
		final SecretariaVirtualON on = bean("secretariaVirtualON");
		// No request is set up here; the null item code alone draws the refusal.
		assertEquals("Campo obrigatório não informado: Código do Item da Solicitação.", mensagemDaRecusa(new Runnable() {
			public void run() {
				on.obterAndamento(1L, null);
			}
		}));
	}
}
