/*
 * Declares a service contract whose implementation is outside these files. Its methods take
 * prospect ids, session ids, logins, course offers and purchase transfer objects. They return
 * DataMaps, transfer objects, entities or flags.
 */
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

public interface ServicoProspectoCaptacao {

	/**
	 * Takes login, password and a session id, and returns its result as a DataMap rather than a
	 * typed object.
	 */
	DataMap validarLoginPessoaCriaProspecto(String login, String senha, String sessionID);

	boolean validaSenhaProspecto(String senhaBanco, String senhaInformada);

	void recuperarSenhaProspectoCaptacao(String login, String aplicacao);

	/**
	 * Returns one ProspectoCaptacaoRetornoCompraTD per result in a list; confirmaVaga returns a
	 * single one for the same input type.
	 */
	List<ProspectoCaptacaoRetornoCompraTD> confirmaCompraProspectoOfertasCarrinho(ProspectoCaptacaoCompraTD pccTD);

	void inserirListaDeEspera(Long idProspectoCaptacao, Long ofertDeCurso, Long idOpcaoOfertaCurso);

	void confirmaInscricaoProspectoOferta(ProspectoCaptacaoInscricaoTD pciTD);

	/**
	 * Both vencimento methods return a Short day count keyed by the offer; the first also takes
	 * the prospect and the chosen plan.
	 */
	Short obtemNumeroDiasVencimentoBoletoOpcoesProspectoCarrinho(Long idProspectoCaptacao, String planoSelecionado, Long ofertaDeCurso);

	Short obtemValidaDiaVencBoletoOpcoesProspectoOferta(Long ofertaDeCurso);

	DataMap validarAlunoListaEsperaEObterDados(Long idProspectoCaptacao, String aluno);

	ProspectoCaptacaoRetornoCompraTD confirmaVaga(ProspectoCaptacaoCompraTD pccTD);

	Ly_aluno cadastrarAlunoProspectoCompra(DataMap dadosPessoaMap, Ly_oferta_curso dadosOferta, Ly_opcoes_oferta opcoesOferta);

	/**
	 * Takes the card holder, the responsible party's code, extra data, the items and a Double
	 * total, and returns a DataMap.
	 */
	DataMap pagarComCartao(String titularCartao, String codRespCadastrado, DataMap dadosAdicionaisMap, List<ItemCobrancaTD> listaItensCobrancasTD, Double valorTotal);

	DataMap gerarBoletoResponsavel(String codRespCadastrado, Date dtVencBoleto, List<Long> cobrancas);

	DataMap geraContratoProspectoCarrinho(Long idProspectoCaptacao);

	/**
	 * Same input as confirmaCompraProspectoOfertasCarrinho plus a list of DataMaps, one per aluno.
	 */
	List<ProspectoCaptacaoRetornoCompraTD> confirmaCompraProspectoOfertasCarrinhoEmpresa(ProspectoCaptacaoCompraTD pccTD, List<DataMap> alunos);

	Boolean prospectoEhEmpresa(Long idProspecto);

	Boolean validaBoletoProspecto(Long boleto, Long pessoa);

	void resetSenhaProspectoCaptacao(String aplicacao, String login, String urlNovaSenha);

	void cadastrarNovaSenha(String cpfCnpj, String senha);

	/**
	 * Cart items are keyed either by session id or by prospect id;
	 * transferirItensCarrinhoParaProspecto takes both keys.
	 */
	boolean possuiItensCarrinhoSessao(String idSessao);

	void transferirItensCarrinhoParaProspecto(String idSessao, Long idProspectoCaptacao);

	boolean possuiItensCarrinhoProspecto(Long idProspectoCaptacao);

	void removerItensCarrinhoProspecto(Long idProspectoCaptacao);

	void atualizarIdSessaoProspectoCarrinho(String idSessaoAntigo, String idSessaoNovo);

	Ly_aluno buscaAlunoListaEsperaCursoPessoa(String curso, Long pessoa);

	/**
	 * Takes ano and periodo as Short and Byte and returns a Long.
	 */
	Long aceitarContratoAluno(String codAluno, String htmlContrato, Boolean contratoAceito, Short ano, Byte periodo);

	void atualizarSessionIDProspecto(Long idProspectoCaptacao, String sessionID);

}
