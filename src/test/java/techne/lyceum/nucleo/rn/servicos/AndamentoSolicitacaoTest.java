package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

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
 *  A_POS_ANDAMENTO_SERVICO run around the step. */
public class AndamentoSolicitacaoTest extends ContextoAcademico {

	@Test
	public void deferePassoDaSolicitacao() throws Exception {
		this.<AlunoON>bean("alunoON").incluirAluno(aluno(ALUNO));
		DadosTeste.incluirServico("DECL", "Declaração de matrícula");
		SecretariaVirtualON on = bean("secretariaVirtualON");
		SolicitacaoServicoTD carrinho = new SolicitacaoServicoTD();
		carrinho.setCodAluno(ALUNO);
		on.adicionaItemSolicitacao(new ArrayList<DataMap>(), "DECL", 1L, null, false, null, "para estágio", carrinho, null);
		Long solicitacao = on.gravarSolicitacaoEObterProtocolo(carrinho).getLong("solicitacao");
		Hd_setor setor = new Hd_setor();
		setor.setSetor("SEC");
		setor.setNome("Secretaria");
		this.<ServicoSetorDAO>bean("ServicoSetorDAO").incluir(setor);
		this.<ServicoUsuarioDAO>bean("ServicoUsuarioDAO").incluir(DadosTeste.usuarioMaria());
		Ly_fluxo_de_andamento passo = new Ly_fluxo_de_andamento();
		passo.setServico("DECL");
		passo.setPasso((short) 1);
		passo.setSetor("SEC");
		passo.setDescricao("Conferência");
		passo.setTipo_mensagem("Não Envia");
		passo.setAcao("EMITE_DECLARACAO");
		this.<ServicoFluxoDeAndamentoDAO>bean("servicoFluxoDeAndamentoDAO").incluir(passo);
		Repositorio repositorio = bean("repositorio");
		repositorio.flush();

		DataMap andamento = new DataMap();
		andamento.put("solicitacao", solicitacao);
		andamento.put("item_solicitacao", repositorio.buscaResultadoUnicoSql("SELECT ITEM_SOLICITACAO FROM LY_ITENS_SOLICIT_SERV WHERE SOLICITACAO = " + solicitacao).getLong("item_solicitacao"));
		andamento.put("servico", "DECL");
		andamento.put("passo", (short) 1);
		andamento.put("status", "Deferido");
		andamento.put("setor", "SEC");
		andamento.put("usuario", "maria");
		Long codigo = on.efetuarAndamento(andamento).getLong("codAndamento");
		repositorio.flush();
		DataMap gravado = repositorio.buscaResultadoUnicoSql("SELECT STATUS, SETOR FROM LY_ANDAMENTO WHERE ANDAMENTO = " + codigo);
		assertEquals("Deferido", gravado.getString("status"));
	}
}
