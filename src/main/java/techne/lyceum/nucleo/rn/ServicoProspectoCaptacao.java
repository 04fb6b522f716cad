package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes_oferta;
import techne.lyceum.nucleo.td.ProspectoCaptacaoCompraTD;
import techne.lyceum.nucleo.td.ProspectoCaptacaoInscricaoTD;
import techne.lyceum.nucleo.td.ProspectoCaptacaoRetornoCompraTD;

/**
 * Prospect-facing operations: login and password, cart, purchase, waiting list, contract and
 * boleto.
 */
public interface ServicoProspectoCaptacao {

	DataMap validarLoginPessoaCriaProspecto(String login, String senha, String sessao);

	boolean validaSenhaProspecto(String login, String senha);

	void recuperarSenhaProspectoCaptacao(String login, String link);

	List<ProspectoCaptacaoRetornoCompraTD> confirmaCompraProspectoOfertasCarrinho(ProspectoCaptacaoCompraTD compra);

	void inserirListaDeEspera(Long idOfertaDeCurso, Long idPessoa, Long idOpcoesOferta);

	void confirmaInscricaoProspectoOferta(ProspectoCaptacaoInscricaoTD inscricao);

	/**
	 * The cart is located by prospect plus session id, scoped to one offer option.
	 */
	Short obtemNumeroDiasVencimentoBoletoOpcoesProspectoCarrinho(Long idProspecto, String sessaoID, Long idOpcoesOferta);

	Short obtemValidaDiaVencBoletoOpcoesProspectoOferta(Long idOpcoesOferta);

	DataMap validarAlunoListaEsperaEObterDados(Long idOfertaDeCurso, String cpf);

	ProspectoCaptacaoRetornoCompraTD confirmaVaga(ProspectoCaptacaoCompraTD compra);

	Ly_aluno cadastrarAlunoProspectoCompra(DataMap dados, Ly_oferta_curso ofertaDeCurso, Ly_opcoes_oferta opcoesOferta);

	DataMap pagarComCartao(String login, String senha, DataMap dadosCartao, List<ItemCobrancaTD> itensCobranca, Double valorTotalCarrinho);

	DataMap gerarBoletoResponsavel(String senha, Date vencimento, List<Long> contratos);

	DataMap geraContratoProspectoCarrinho(Long idProspecto);

	List<ProspectoCaptacaoRetornoCompraTD> confirmaCompraProspectoOfertasCarrinhoEmpresa(ProspectoCaptacaoCompraTD compra, List<DataMap> dados);

	Boolean prospectoEhEmpresa(Long idProspecto);

	Boolean validaBoletoProspecto(Long idProspecto, Long idBoleto);

	void resetSenhaProspectoCaptacao(String cpfCnpj, String senha, String token);

	void cadastrarNovaSenha(String cpfCnpj, String senha);

	/**
	 * A cart can belong to a session id before login or to a prospect id after it. The next
	 * methods move and clear items between those two keys.
	 */
	boolean possuiItensCarrinhoSessao(String sessaoId);

	void transferirItensCarrinhoParaProspecto(String sessaoId, Long idProspecto);

	boolean possuiItensCarrinhoProspecto(Long idProspecto);

	void removerItensCarrinhoProspecto(Long idProspecto);

	/**
	 * Cart items stored under the old session id are re-keyed to the new one.
	 */
	void atualizarIdSessaoProspectoCarrinho(String sessaoIdAnterior, String sessaoIdNovo);

	Ly_aluno buscaAlunoListaEsperaCursoPessoa(String cpf, Long idOfertaDeCurso);

	Long aceitarContratoAluno(String login, String sessaoId, Boolean aceite, Short numeroContrato, Byte tipoContrato);

	void atualizarSessionIDProspecto(Long idProspecto, String novoSessionID);

}
