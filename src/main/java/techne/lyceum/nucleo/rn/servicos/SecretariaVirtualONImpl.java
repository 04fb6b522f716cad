/*
 * Exposes the SecretariaVirtualON operations as a Spring service, and each method does its work by
 * passing its arguments to one collaborator in a single call and returning that call's result
 * where there is one. The collaborators cover service requests and their cart, progress steps,
 * payments and debts, and table maintenance for services, kits, flows, rules, restrictions,
 * e-mails and attachments. Twelve collaborators arrive by setter injection and fourteen by field
 * injection. They are the class's only state, so the methods need no particular call order. Apart
 * from two String-to-Boolean conversions and four casts, values pass through unchanged, and
 * collaborator exceptions propagate to the caller.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.HashDataMap;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.constantes.TipoPagamentoEnum;
import techne.lyceum.nucleo.rn.ServicoAndamento;
import techne.lyceum.nucleo.rn.ServicoAndamentoAnexoDAO;
import techne.lyceum.nucleo.rn.ServicoAnexoServicoDAO;
import techne.lyceum.nucleo.rn.ServicoDocumentoDaSolicitacao;
import techne.lyceum.nucleo.rn.ServicoDocumentosNecessariosDAO;
import techne.lyceum.nucleo.rn.ServicoEmailAutomaticoDAO;
import techne.lyceum.nucleo.rn.ServicoFluxoDeAndamentoDAO;
import techne.lyceum.nucleo.rn.ServicoFluxoDeAndamentoTransacoesDAO;
import techne.lyceum.nucleo.rn.ServicoFluxoDeUsuariosDAO;
import techne.lyceum.nucleo.rn.ServicoGestoresServDAO;
import techne.lyceum.nucleo.rn.ServicoImpressora;
import techne.lyceum.nucleo.rn.ServicoItemSolicitacao;
import techne.lyceum.nucleo.rn.ServicoKitDAO;
import techne.lyceum.nucleo.rn.ServicoKitServicosDAO;
import techne.lyceum.nucleo.rn.ServicoLogProcessosDAO;
import techne.lyceum.nucleo.rn.ServicoObsServOnlineDAO;
import techne.lyceum.nucleo.rn.ServicoPagamento;
import techne.lyceum.nucleo.rn.ServicoParametrosServicosDAO;
import techne.lyceum.nucleo.rn.ServicoSecretariaVirtual;
import techne.lyceum.nucleo.rn.ServicoServicoOfertadoNaInstituicao;
import techne.lyceum.nucleo.rn.ServicoServicoOnlineDAO;
import techne.lyceum.nucleo.rn.ServicoServicoRestritoDAO;
import techne.lyceum.nucleo.rn.ServicoServicoValidacaoDAO;
import techne.lyceum.nucleo.rn.ServicoTabelaServicosDAO;
import techne.lyceum.nucleo.rn.ServicoTarefaDAO;
import techne.lyceum.nucleo.rn.ServicoTurma;
import techne.lyceum.nucleo.tabela.Ly_andamento_anexo;
import techne.lyceum.nucleo.tabela.Ly_documentos_necessarios;
import techne.lyceum.nucleo.tabela.Ly_emails_automatico;
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_andamento;
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_andamento_transacoes;
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_usuarios;
import techne.lyceum.nucleo.tabela.Ly_gestores_serv;
import techne.lyceum.nucleo.tabela.Ly_kit;
import techne.lyceum.nucleo.tabela.Ly_kit_servicos;
import techne.lyceum.nucleo.tabela.Ly_log_processos;
import techne.lyceum.nucleo.tabela.Ly_obs_serv_online;
import techne.lyceum.nucleo.tabela.Ly_parametros_servicos;
import techne.lyceum.nucleo.tabela.Ly_servico_online;
import techne.lyceum.nucleo.tabela.Ly_servico_restrito;
import techne.lyceum.nucleo.tabela.Ly_servico_validacao;
import techne.lyceum.nucleo.tabela.Ly_tabela_servicos;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.nucleo.td.AndamentoServicoTD;
import techne.lyceum.nucleo.td.ImpressoraFiscalTD;
import techne.lyceum.nucleo.td.ListaTotalizadaTD;
import techne.lyceum.nucleo.td.SolicitacaoServicoTD;

/**
 * Other Spring components that look this service up by name use the bean name given here, so
 * renaming it breaks any injection or lookup that relies on that name.
 */
@Service("secretariaVirtualON")
public class SecretariaVirtualONImpl implements SecretariaVirtualON {

	/**
	 * These twelve references stay null until Spring calls the matching setters below after
	 * construction. An instance built with new and never wired throws NullPointerException on its
	 * first delegated call.
	 */
	private ServicoSecretariaVirtual servicoSecretariaVirtual;
	private ServicoServicoOfertadoNaInstituicao servicoServicoOfertadoNaInstituicao;
	private ServicoItemSolicitacao servicoItemSolicitacao;
	private ServicoDocumentoDaSolicitacao servicoDocumentoDaSolicitacao;
	private ServicoEmailAutomaticoDAO servicoEmailAutomaticoDAO;
	private ServicoImpressora servicoImpressora;
	private ServicoAndamento servicoAndamento;
	private ServicoPagamento servicoPagamento;
	private ServicoTarefaDAO servicoTarefaDAO;
	private ServicoAndamentoAnexoDAO servicoAndamentoAnexoDAO;
	private ServicoLogProcessosDAO servicoLogProcessosDAO;
	private ServicoTurma servicoTurma;

	@Autowired
	private ServicoKitServicosDAO servicoKitServicosDAO;

	@Autowired
	private ServicoKitDAO servicoKitDAO;

	@Autowired
	private ServicoParametrosServicosDAO servicoParametrosServicosDAO;

	@Autowired
	private ServicoObsServOnlineDAO servicoObsServOnlineDAO;

	@Autowired
	private ServicoTabelaServicosDAO servicoTabelaServicosDAO;

	@Autowired
	private ServicoAnexoServicoDAO servicoAnexoServicoDAO;

	@Autowired
	private ServicoDocumentosNecessariosDAO servicoDocumentosNecessariosDAO;
	
	@Autowired
	private ServicoServicoValidacaoDAO servicoServicoValidacaoDAO;

	@Autowired
	private ServicoGestoresServDAO servicoGestoresServDAO;

	@Autowired
	private ServicoFluxoDeAndamentoDAO servicoFluxoDeAndamentoDAO;

	@Autowired
	private ServicoFluxoDeUsuariosDAO servicoFluxoDeUsuariosDAO;

	@Autowired
	private ServicoFluxoDeAndamentoTransacoesDAO servicoFluxoDeAndamentoTransacoesDAO;

	@Autowired
	private ServicoServicoOnlineDAO servicoServicoOnlineDAO;

	@Autowired
	private ServicoServicoRestritoDAO servicoServicoRestritoDAO;

	/**
	 * Each of this setter and the eleven that follow stores its argument in the field of matching
	 * type. A test can therefore wire a stub by calling the setter directly.
	 */
	@Autowired
	public void setServicoTarefaDAO(ServicoTarefaDAO servicoTarefaDAO) {
		this.servicoTarefaDAO = servicoTarefaDAO;
	}

	@Autowired
	public void setServicoEmailAutomaticoDAO(ServicoEmailAutomaticoDAO servicoEmailAutomaticoDAO) {
		this.servicoEmailAutomaticoDAO = servicoEmailAutomaticoDAO;
	}

	@Autowired
	public void setServicoSecretariaVirtual(ServicoSecretariaVirtual servicoSecretariaVirtual) {
		this.servicoSecretariaVirtual = servicoSecretariaVirtual;
	}

	@Autowired
	public void setServicoServicoOfertadoNaInstituicao(ServicoServicoOfertadoNaInstituicao servicoServicoOfertadoNaInstituicao) {
		this.servicoServicoOfertadoNaInstituicao = servicoServicoOfertadoNaInstituicao;
	}

	@Autowired
	public void setServicoDocumentoDaSolicitacao(ServicoDocumentoDaSolicitacao servicoDocumentoDaSolicitacao) {
		this.servicoDocumentoDaSolicitacao = servicoDocumentoDaSolicitacao;
	}

	@Autowired
	public void setServicoItemSolicitacao(ServicoItemSolicitacao servicoItemSolicitacao) {
		this.servicoItemSolicitacao = servicoItemSolicitacao;
	}

	@Autowired
	public void setServicoImpressora(ServicoImpressora servicoImpressora) {
		this.servicoImpressora = servicoImpressora;
	}

	@Autowired
	public void setServicoAndamento(ServicoAndamento servicoAndamento) {
		this.servicoAndamento = servicoAndamento;
	}

	@Autowired
	public void setServicoPagamento(ServicoPagamento servicoPagamento) {
		this.servicoPagamento = servicoPagamento;
	}

	/**
	 * The setter name drops the DAO suffix that the field and parameter carry. Spring resolves the
	 * bean from the parameter type, not from the method name.
	 */
	@Autowired
	public void setServicoAndamentoAnexo(ServicoAndamentoAnexoDAO servicoAndamentoAnexoDAO){
		this.servicoAndamentoAnexoDAO = servicoAndamentoAnexoDAO;
	}

	@Autowired
	public void setServicoLogProcessosDAO (ServicoLogProcessosDAO servicoLogProcessosDAO){
		this.servicoLogProcessosDAO = servicoLogProcessosDAO;
	}

	@Autowired
	public void setServicoTurma(ServicoTurma servicoTurma){ this.servicoTurma = servicoTurma; }

	/**
	 * The same SolicitacaoServicoTD reference is handed on without being read or copied here. Any
	 * totals in the returned ListaTotalizadaTD therefore come wholly from
	 * servicoSecretariaVirtual.
	 */
	@Override
	public ListaTotalizadaTD obterCarrinhoSessao(SolicitacaoServicoTD solicitacaoTD) {
		return servicoSecretariaVirtual.obterCarrinhoSessao(solicitacaoTD);
	}

	/**
	 * The entry is looked up by its session key codItemSessao. For a missing key the caller gets
	 * whatever servicoSecretariaVirtual returns, since no null check happens here.
	 */
	@Override
	public DataMap obterItemCarrinhoSessao(String codItemSessao, SolicitacaoServicoTD solicitacaoTD) {
		return servicoSecretariaVirtual.obterItemCarrinhoSessao(codItemSessao, solicitacaoTD);
	}

	@Override
	public List<DataMap> listarParametrosServico(String codServico) {
		return servicoSecretariaVirtual.listarParametrosServico(codServico);
	}

	/**
	 * Both codes are passed through as given, including null, and any filtering is decided by the
	 * collaborator.
	 */
	@Override
	public List<DataMap> listarServicosSolicitaveisAlunoPelaWeb(String codAluno, String codServico) {
		return servicoSecretariaVirtual.listarServicosSolicitaveisAlunoPelaWeb(codAluno, codServico);
	}

        @Override
	public DataMap obterServicoSolicitavel(String codServico, String codAluno) {
		return servicoSecretariaVirtual.obterServicoSolicitavel(codServico, codAluno);
	}

	/**
	 * Nothing is returned; the list of item maps and the TipoAplicacao value go on unchanged, so a
	 * failure can surface only as an exception from the collaborator.
	 */
	@Override
	public void cancelarItensSolicitacaoServicos(List<DataMap> itens, TipoAplicacao aplicacao) {
		servicoSecretariaVirtual.cancelarItensSolicitacaoServicos(itens, aplicacao);
	}

	/**
	 * Of the two ways to persist a request, this one takes only the TD and the next adds the
	 * secretaria flag. Both return the collaborator's DataMap as is.
	 */
	@Override
	public DataMap gravarSolicitacaoEObterProtocolo(SolicitacaoServicoTD solicitacaoTD) {
		return servicoSecretariaVirtual.gravarSolicitacaoEObterProtocolo(solicitacaoTD);
    }

	@Override
	public DataMap gravarSolicitacaoEObterProtocoloComAnexo(SolicitacaoServicoTD solicitacaoTD, boolean secretaria) {
		return servicoSecretariaVirtual.gravarSolicitacaoEObterProtocoloComAnexo(solicitacaoTD, secretaria);
	}

	/**
	 * The four filters are forwarded in declared order. idPessoa is a Long while the other three
	 * are Strings, so a caller that swaps idAluno, idServico and situacao still compiles but
	 * queries with the wrong values.
	 */
	@Override
	public List<DataMap> listarServicosSolicitados(Long idPessoa, String idAluno, String idServico, String situacao) {
		return servicoSecretariaVirtual.listarServicosSolicitados(idPessoa, idAluno, idServico, situacao);
	}

	/**
	 * comObsFinal arrives as a String and becomes a Boolean through new Boolean(String), which
	 * yields true only for the word true in any letter case. For example, "TRUE" gives true, while
	 * "sim", "1" or null all give false. Callers must send that literal word to make the flag
	 * true.
	 */
	@Override
	public List<DataMap> listarServicosSolicitadosDetalhe(Long idSolicitacao, String comObsFinal) {
		return servicoSecretariaVirtual.listarServicosSolicitadosDetalhe(idSolicitacao, new Boolean(comObsFinal));
	}

	/**
	 * The same String-to-Boolean rule applies here as in the detail listing above, so a caller
	 * passing "yes" hands false to the collaborator.
	 */
	@Override
	public List<DataMap> listarServicosSolicitadosEmAndamento(Long idSolicitacao, String comObsFinal) {
		return servicoSecretariaVirtual.listarServicosSolicitadosEmAndamento(idSolicitacao, new Boolean(comObsFinal));
	}

	/**
	 * The andamento and detalhamento lookups take the same pair of keys and each returns a list
	 * from servicoSecretariaVirtual. Neither key is checked for null here.
	 */
	@Override
	public List<DataMap> obterAndamento(Long idSolicitacao, Long idItemSolicitacao) {

		return servicoSecretariaVirtual.obterAndamento(idSolicitacao, idItemSolicitacao);
	}

	@Override
	public List<DataMap> obterDetalhamento(Long idSolicitacao, Long idItemSolicitacao) {

		return servicoSecretariaVirtual.obterDetalhamento(idSolicitacao, idItemSolicitacao);
	}

	/**
	 * Returns, unchanged, the String the collaborator produces for the given pair of keys.
	 */
	@Override
	public String obterArquivo(Long idSolicitacao, Long idItemSolicitacao) {
		return servicoSecretariaVirtual.obterArquivo(idSolicitacao, idItemSolicitacao);
	}

	/**
	 * Unlike its neighbours, this method goes to servicoDocumentoDaSolicitacao rather than
	 * servicoSecretariaVirtual.
	 */
	@Override
	public List<DataMap> listarStatusDosDocumentosDoItemDaSolicitacao(Long codSolicitacao, Long codItemSolicitcao, String codServico) {
		return servicoDocumentoDaSolicitacao.listarStatusDosDocumentosDoItemDaSolicitacao(codSolicitacao, codItemSolicitcao, codServico);
	}

	/**
	 * The needed documents come from servicoSecretariaVirtual, while the per-item status above
	 * comes from servicoDocumentoDaSolicitacao, so the two lists are built by different
	 * collaborators.
	 */
	@Override
	public List<DataMap> listarDocumentosNecessariosSolicitacao(Long codSolicitacao, String codServico) {
		return servicoSecretariaVirtual.listarDocumentosNecessariosSolicitacao(codSolicitacao, codServico);
			}

	@Override
	public List<DataMap> listarProvasAluno(String codAluno) {
		return servicoSecretariaVirtual.listarProvasAluno(codAluno);
	}

	/**
	 * The four codes, all Strings, are forwarded in this exact order. codDocente is a String here,
	 * although the docente methods further down take a Long.
	 */
	@Override
	public List<DataMap> obterComboParametro(String codParametro, String codDocente, String codAluno, String codServico) {
		return servicoSecretariaVirtual.obterComboParametro(codParametro, codDocente, codAluno, codServico);
	}

	@Override
	public String obterHtmlDoServico(String codServico, String codAluno) {
		return servicoSecretariaVirtual.obterHtmlDoServico(codServico, codAluno);
		}

	@Override
	public List<DataMap> obterMensagensAutorizacao() {
		return servicoSecretariaVirtual.obterMensagensAutorizacao();
		}

	/**
	 * Nine arguments pass through in declared order. qtd is a Long and autorizacaoAceita a Boolean
	 * object, so either can arrive as null, and this layer neither defaults nor unboxes them.
	 */
	@Override
	public void adicionaItemSolicitacao(List<DataMap> params, String codServico, Long qtd, String provaRevisao, Boolean autorizacaoAceita, String docAutorizacao, String obs, 
		SolicitacaoServicoTD solicitacaoTD, String codArquivo) {
		servicoSecretariaVirtual.adicionaItemSolicitacao(params, codServico, qtd, provaRevisao, autorizacaoAceita, docAutorizacao, obs, solicitacaoTD, codArquivo);
		}

	/**
	 * The cart entry is removed by the same codItemSessao key that obterItemCarrinhoSessao reads.
	 */
	@Override
	public void removeItemSolicitacaoServico(String codItemSessao, SolicitacaoServicoTD solicitacaoTD) {
		servicoSecretariaVirtual.removeItemSolicitacaoServico(codItemSessao, solicitacaoTD);
		}

	/**
	 * servicoSecretariaVirtual computes the item total from the aluno, the quantity and the
	 * servico. This method applies no rounding or scale change to the returned BigDecimal.
	 */
	@Override
	public BigDecimal calculaValorTotalItem(String codAluno, Long qtd, String codServico) {
		return servicoSecretariaVirtual.calculaValorTotalItem(codAluno, qtd, codServico);
		}

	/**
	 * The next three calls go to servicoServicoOfertadoNaInstituicao. The kit listings here return
	 * DataMap lists, while the kit maintenance methods near the end use servicoKitDAO and return
	 * Ly_kit records.
	 */
	@Override
	public List<DataMap> listarServicosSolicitaveisParaAtendimento(String codAluno, String codServico) {
		return servicoServicoOfertadoNaInstituicao.listarServicosSolicitaveisParaAtendimento(codAluno, codServico);
	}

	@Override
	public List<DataMap> listarKitsDeServicos(String codKit, String descKit) {
		return servicoServicoOfertadoNaInstituicao.listarKitsDeServicos(codKit,descKit);
	}

	@Override
	public List<DataMap> listarServicosDoKit(String codKit) {
		return servicoServicoOfertadoNaInstituicao.listarServicosDoKit(codKit);
	}

	/**
	 * In these docente methods codDocente is a Long. The listing, single lookup, item add and
	 * persist are each forwarded to servicoSecretariaVirtual.
	 */
	@Override
	public List<DataMap> listarServicosSolicitadosDocente(Long codDocente) {
		return servicoSecretariaVirtual.listarServicosSolicitadosDocente(codDocente);
	}

	@Override
	public List<DataMap> obterParametrosServico(Long numSolicitacao, String codServico, Long itemSolicitacao, Long codDocente, String codAluno) {
		return servicoSecretariaVirtual.obterParametrosServico(numSolicitacao, codServico, itemSolicitacao, codDocente, codAluno);
	}

	@Override
	public String getObservacoesDetalheServico(String codServico) {
		return servicoSecretariaVirtual.getObservacoesDetalheServico(codServico);
	}

	@Override
	public List<DataMap> listarServicosSolicitaveisDocente(Long codDocente, String codServico) {
		return servicoSecretariaVirtual.listarServicosSolicitaveisDocente(codDocente, codServico);
	}

	@Override
	public DataMap obterServicoSolicitavelDocente(String codServico, Long codDocente) {
		return servicoSecretariaVirtual.obterServicoSolicitavelDocente(codServico, codDocente);
	}

	/**
	 * Takes seven arguments, without the provaRevisao and codArquivo that adicionaItemSolicitacao
	 * takes.
	 */
	@Override
	public void adicionaItemSolicitacaoDocente(List<DataMap> params, String codServico, Long qtd, Boolean autorizacaoAceita, 
		String docAutorizacao, String obs, SolicitacaoServicoTD solicitacaoTD) {
		servicoSecretariaVirtual.adicionaItemSolicitacaoDocente(params, codServico, qtd, autorizacaoAceita, docAutorizacao, obs, solicitacaoTD);
	}

	@Override
	public DataMap gravarSolicitacaoDocenteEObterProtocolo(SolicitacaoServicoTD solicitacaoTD) {
		return servicoSecretariaVirtual.gravarSolicitacaoDocenteEObterProtocolo(solicitacaoTD);
	}

	@Override
	public List<DataMap> listarItensSolicitacaoComAndamentoDoCoordenador(Long codCoordenador, String tipoServico) {
		return servicoSecretariaVirtual.listarItensSolicitacaoComAndamentoDoCoordenador(codCoordenador, tipoServico);
	}

	@Override
	public DataMap obterPassoAtualDoServico(Long codSolicitacao, Long codItemSolicitacao, String codServico) {
		return servicoSecretariaVirtual.obterPassoAtualDoServico(codSolicitacao, codItemSolicitacao, codServico);
	}

	/**
	 * The interface name differs from the collaborator's: the call lands on
	 * incluirAndamentoDoCoordenador, and its Long result is returned as is.
	 */
	@Override
	public Long incluirAndamentoDoItemDaSolicitacao(DataMap solicitacao) {
		return servicoSecretariaVirtual.incluirAndamentoDoCoordenador(solicitacao);
	}

	/**
	 * The fourteen filters are forwarded in declared order. Some neighbours share a type, such as
	 * the String run unidadeEnsino, codUnidadeFisica, codCurso and the Dates dataInicial and
	 * dataFinal, so a reordering in either signature would compile yet bind values to the wrong
	 * filters.
	 */
	@Override
	public List<DataMap> listarServicosSolicitadosSecretaria(String codAluno, Long codSolicServico, Long codDocente, String unidadeEnsino, String codUnidadeFisica, 
		String codCurso, Date dataInicial, Date dataFinal, String codServico, Boolean periodoCorrespondePagamento, String statusAndamento, Boolean matriculaAtiva, String codUsuario, Boolean apenasConsulta) {
		return servicoSecretariaVirtual.listarServicosSolicitadosSecretaria(codAluno, codSolicServico, codDocente, unidadeEnsino, codUnidadeFisica, codCurso, dataInicial, dataFinal, codServico, periodoCorrespondePagamento, statusAndamento, matriculaAtiva, codUsuario, apenasConsulta);
	}

	@Override
	public List<DataMap> listarServicosSolicitaveisDaInstituicao(String tipoServico) {
    		return servicoServicoOfertadoNaInstituicao.listarServicosSolicitaveisDaInstituicao(tipoServico);
	}

	/**
	 * Adding and removing a delivered document each take a single DataMap and go to
	 * servicoDocumentoDaSolicitacao. Nothing is returned, so a failure shows only as an exception.
	 */
	@Override
	public void removerDocumentoEntregueDaSolicitacao(DataMap documentoEntregueMap) {
		servicoDocumentoDaSolicitacao.removerDocumentoEntregueDaSolicitacao(documentoEntregueMap);
    }

    @Override
	public void cadastrarDocumentoEntregueDaSolicitacao(DataMap documentoEntregueMap) {
		servicoDocumentoDaSolicitacao.cadastrarDocumentoEntregueDaSolicitacao(documentoEntregueMap);
	}
	
	/**
	 * The plain and Consulta listings take the same two String keys. codSolicitacao is a String
	 * here, though it is a Long elsewhere in this class.
	 */
	@Override
	public List<DataMap> listarItensDaSolicitacao(String codAluno, String codSolicitacao) {
		return servicoSecretariaVirtual.listarItensDaSolicitacao( codAluno, codSolicitacao);
	}
	
	@Override
	public List<DataMap> listarItensDaSolicitacaoConsulta(String codAluno, String codSolicitacao) {
		return servicoSecretariaVirtual.listarItensDaSolicitacaoConsulta(codAluno, codSolicitacao);
	}
	
	@Override
	public DataMap obterDocumentoCertificacao(String codSolicitacao, String itemSolicitacao) {
		return servicoSecretariaVirtual.obterDocumentoCertificacao(codSolicitacao, itemSolicitacao);
	}

	/**
	 * Eleven arguments are forwarded in declared order. The first four are Strings ordered
	 * sistema, usuario, transacao, sessaoId, whereas efetivarPagamentoDoItemDaSolicitacao below
	 * starts with usuario and then sistema. Callers moving between the two must swap those values,
	 * or they land in the wrong slots.
	 */
	@Override
	public List<DataMap> criaDebitoCobrancaSolicitacao(String sistema, String usuario, String transacao, String sessaoId, Long solicitacao, List<DataMap> itensSolicitacao, Short numParcelas, Date dataVencimento, Byte periodo, Short ano, Boolean credito) {
		return servicoItemSolicitacao.criaDebitoCobrancaSolicitacao(sistema, usuario, transacao, sessaoId, solicitacao, itensSolicitacao, numParcelas, dataVencimento, periodo, ano, credito);
	}
	
	/**
	 * Only the maquina String is passed on; servicoImpressora builds the ImpressoraFiscalTD that
	 * is returned.
	 */
	@Override
	public ImpressoraFiscalTD obtemImpressoraFiscalEExecutaEPSValidaImpressora(String maquina) {
		return servicoImpressora.obtemImpressoraFiscalEExecutaEPSValidaImpressora(maquina);
	}
	
	/**
	 * From here on the andamento operations go to servicoAndamento, except parameter reads, which
	 * go to servicoSecretariaVirtual, and debt and parcel calls, which go to
	 * servicoItemSolicitacao.
	 */
	@Override
	public List<DataMap> listarFrasesPadroes() {
		return servicoAndamento.listarFrasesPadroes();
	}

	/**
	 * The three BigDecimal amounts debito, multa and pago travel in that order, and because they
	 * share a type a swapped pair compiles silently. For example, a caller must pass 10.00, 0.00,
	 * 10.00 in exactly that order to reach the collaborator as debito 10.00, multa 0.00 and pago
	 * 10.00.
	 */
	@Override
	public void efetivarPagamentoDoItemDaSolicitacao(String usuario, String sistema, String transacao, String sessaoId, BigDecimal debito, BigDecimal multa, BigDecimal pago, Date dataPagamento, TipoPagamentoEnum tipoPagamento, String detalhamentoCredito, List<DataMap> itensASeremPagos) {
		servicoPagamento.efetivarPagamentoDoItemDaSolicitacao(usuario, sistema, transacao, sessaoId, debito, multa, pago, dataPagamento, tipoPagamento, detalhamentoCredito, itensASeremPagos);
	}
	
	/**
	 * Nothing is returned, so the validation outcome can reach the caller only as an exception
	 * raised by servicoAndamento.
	 */
	@Override
	public void validaPendenciasDoItemParaEfetuarAndamento(String codServico, Long codSolicitacao, Long codItemSolicitacao, String usuario, String prePago) {
		servicoAndamento.validaPendenciasDoItemParaEfetuarAndamento(codServico, codSolicitacao, codItemSolicitacao, usuario, prePago);
	}

	/**
	 * The next step of an item and the data of a given step both come from servicoAndamento. In
	 * the two step lookups below, the step number is a Short.
	 */
	@Override
	public DataMap obterProximoPassoDoItemDaSolicitacao(Long codSolicitacao, Long codItemSolicitacao, String codServico) {
		return servicoAndamento.obterProximoPassoDoItemDaSolicitacao(codSolicitacao, codItemSolicitacao, codServico);
	}

	@Override
	public DataMap obtemDadosDoPassoDoFluxoDeAndamento(String codServico, Short passo) {
		return servicoAndamento.obtemDadosDoPassoDoFluxoDeAndamento(codServico, passo);
	}

	@Override
	public List<DataMap> listarUsuariosDoProximoPasso(String codServico, Short passo, String codSetor) {
		return servicoAndamento.listarUsuariosDoProximoPasso(codServico, passo, codSetor);
	}

	@Override
	public List<DataMap> obterParametrosSolicitacao(Long numSolicitacao, String codServico, Long itemSolicitacao) {
		return servicoSecretariaVirtual.obterParametrosSolicitacao(numSolicitacao, codServico, itemSolicitacao);
	}
	
	/**
	 * efetuarAndamento returns the collaborator's DataMap. The method below instead returns a Long
	 * and also takes numParcelas, dataVencimento, periodo and ano.
	 */
	@Override
	public DataMap efetuarAndamento(DataMap andamentoMap) {
		return servicoAndamento.efetuarAndamento(andamentoMap);
	}
	
	@Override
	public Long efetuarAndamentoEGerarDividaOnLine(AndamentoServicoTD dadosAndamento, Short numParcelas, Date dataVencimento, Byte periodo, Short ano) {
		return servicoAndamento.efetuarAndamentoEGerarDividaOnLine(dadosAndamento, numParcelas, dataVencimento, periodo, ano);
	}
	/**
	 * codigoLancamento is the only input, and the DataMap result comes unchanged from
	 * servicoItemSolicitacao.
	 */
	@Override
	public DataMap obtemNumeroDeParcelasParaGerarCobrancaDoItem(String codigoLancamento) {

		return servicoItemSolicitacao.obtemNumeroDeParcelasParaGerarCobrancaDoItem(codigoLancamento);
	}
	@Override
	public String obterTipoDoServico(String codServico) {
		return servicoServicoOfertadoNaInstituicao.obterTipoDoServico(codServico);
	}
	
	/**
	 * dataVencimento and dataVencimentoPriorizar sit apart in the list but share the Date type, so
	 * passing one in the other's slot still compiles.
	 */
	@Override
	public DataMap criaDebitoCobrancaItemSolicitadoAposExecucaoDoAndamento(AndamentoServicoTD dadosAndamento,
			Short numParcelas, Date dataVencimento, Byte periodo, Short ano,
			Date dataVencimentoPriorizar) {

		return servicoItemSolicitacao.criaDebitoCobrancaItemSolicitadoAposExecucaoDoAndamento(dadosAndamento, numParcelas, dataVencimento, periodo, ano, dataVencimentoPriorizar);
	}
	/**
	 * Takes only the andamento key and returns nothing; servicoAndamento decides whether anything
	 * is removed.
	 */
	@Override
	public void removerAndamentoSeNaoGerouDivida(Long codAndamento) {
		servicoAndamento.removerAndamentoSeNaoGerouDivida(codAndamento);
	}
	/**
	 * The QueryAttributes object is passed through unchanged, so whatever it holds is interpreted
	 * by the collaborator.
	 */
	@Override
	public List<DataMap> listarSolicitacaoesNaoPagas(String codSolicitacao, String codAluno, QueryAttributes qry ) {
		return servicoSecretariaVirtual.listarSolicitacaoesNaoPagas(codSolicitacao, codAluno, qry);
	}
	
	/**
	 * The return type is primitive boolean, so if the collaborator returns a Boolean object, a
	 * null from it would throw NullPointerException during unboxing here.
	 */
	@Override
	public boolean verificaSeGeraDividaNaInclusaoDoAndamento(DataMap andamentoMap){
		return servicoAndamento.verificaSeGeraDividaNaInclusaoDoAndamento(andamentoMap);
	}


	@Override
	public void validaPendenciaDoItemParaAlterarAndamentoDeDeferimento( String codServico, Long codSolicitacao, Long codItemSolicitacao, String usuario, String prePago, Long codAndamento) {
		servicoAndamento.validaPendenciaDoItemParaAlterarAndamentoDeDeferimento(codServico, codSolicitacao, codItemSolicitacao, usuario, prePago, codAndamento);
	}

	/**
	 * This method returns a Boolean object, so a null from servicoAndamento reaches the caller as
	 * null.
	 */
	@Override
	public Boolean verificaSeItemSolicitadoPossuiPassoIndeferido(Long Solicitacao, Long itemSolicitacao) {
		return servicoAndamento.verificaSeItemSolicitadoPossuiPassoIndeferido(Solicitacao, itemSolicitacao);
	}

	@Override
	public void alterarAndamento(DataMap andamentoMap) {
		servicoAndamento.alterarAndamento(andamentoMap);
	}
	/**
	 * E-mail maintenance uses servicoEmailAutomaticoDAO through incluir, alterar with the old and
	 * new records, and remover for exclusion. The DAO receives the entity objects exactly as
	 * given.
	 */
	@Override
	public void incluirEmailsAutomatico(Ly_emails_automatico emailsMap) {
		servicoEmailAutomaticoDAO.incluir(emailsMap);
		
	}

	@Override
	public void alterarEmailsAutomatico(Ly_emails_automatico emailsMapOld, Ly_emails_automatico emailsMapNew) {
		servicoEmailAutomaticoDAO.alterar(emailsMapOld,emailsMapNew);
		
	}

	@Override
	public void excluirEmailsAutomatico(Ly_emails_automatico emailsMap) {
		servicoEmailAutomaticoDAO.remover(emailsMap);
		
	}

	@Override
	public List<Ly_emails_automatico> listarEmailsAutomatico() {
		return servicoEmailAutomaticoDAO.listar();
	}

	/**
	 * The statement text goes to ValidaQuery on the e-mail DAO, and its String result is returned
	 * unchanged. This layer does not inspect the text.
	 */
	@Override
	public String validaSQL(String pSQL) {
		return servicoEmailAutomaticoDAO.ValidaQuery(pSQL);
	}

	@Override
	public List<DataMap> listarPeriodicidades() {
		return servicoEmailAutomaticoDAO.listarPeriodicidades();
	}
  
      /**
       * Returns, unchanged, the BigDecimal lot number from servicoTarefaDAO.
       */
      @Override
	public BigDecimal getNumeroLoteTarefa() {
		return servicoTarefaDAO.getNumeroLoteTarefa();
	}

	/**
	 * The service table is read three ways: the full list, the list from
	 * listar$pagamentoPreExecucao, and an overload that takes a servico code and returns a single
	 * record.
	 */
	@Override
	public List<Ly_tabela_servicos> listarTabelaServico() {
		return servicoTabelaServicosDAO.listar();
	}

	@Override
	public List<Ly_tabela_servicos> listarTabelaServico$pagamentoPreExecucao() {
		return servicoTabelaServicosDAO.listar$pagamentoPreExecucao();
	}

	/**
	 * Called with a String, this overload returns one Ly_tabela_servicos; the no-argument form
	 * returns a list.
	 */
	@Override
	public Ly_tabela_servicos listarTabelaServico(String servico){
		return servicoTabelaServicosDAO.listar(servico);
	}

	@Override
	public Ly_obs_serv_online listarObsServico(String servico){
		return servicoObsServOnlineDAO.listar(servico);
	}

	/**
	 * This method and downloadAnexoServico further down reach the same baixarAnexo call, so they
	 * give identical results for the same codigo.
	 */
	@Override
	public DataMap baixarAnexoSolicitacaoServico(String codigo){
		return servicoAnexoServicoDAO.baixarAnexo(codigo);
	}

	/**
	 * The prazo comes back from servicoItemSolicitacao as a BigDecimal, unchanged.
	 */
	@Override
	public BigDecimal obtemPrazoPagamentoSolicitacao(Long codSolicitacao) {
		return servicoItemSolicitacao.obtemPrazoPagamentoSolicitacao(codSolicitacao);
	}

  @Override
	public List<DataMap> listarTipoServicos(){
		return servicoTabelaServicosDAO.listarTipoServicos();
	} 

	/**
	 * All the andamento attachment methods use servicoAndamentoAnexoDAO. passo is a Long here but
	 * a String in obterAndamentoSolicitacao below.
	 */
	@Override
	public List<DataMap> listarArquivosAnexoAndamento(Long codAndamento, Long passo) {
		return servicoAndamentoAnexoDAO.listarAndamentoAnexo(codAndamento, passo);
	}
	@Override
	public List<DataMap> listarAndamentoAnexoVisivelAluno(Long codAndamento) {
		return servicoAndamentoAnexoDAO.listarAndamentoAnexoVisivelAluno(codAndamento);
	}

	@Override
	public void inserirAnexoAndamento(Ly_andamento_anexo andamentoAnexo){
		servicoAndamentoAnexoDAO.incluir(andamentoAnexo);
	}

	/**
	 * Returns the file record as a DataMap for a Long key, whereas obterAnexoAndamento near the
	 * end takes a String key and returns a Ly_andamento_anexo.
	 */
	@Override
	public DataMap obterArquivoAnexoAdamento(Long chave) {
    	return servicoAndamentoAnexoDAO.listarArquivo(chave);
	}

      @Override
	public void removerAnexoAndamento(Ly_andamento_anexo andamentoAnexo){
		servicoAndamentoAnexoDAO.remover(andamentoAnexo);
	}

      /**
       * The previous-step and per-servico listings take the same four keys in the same order:
       * servico, solicitacao, itemSolicitacao and passo.
       */
      @Override
	public List<DataMap> listarArquivosAnexoAndamentoAnterior(String servico, Long solicitacao, Long itemSolicitacao,Long passo){
		return servicoAndamentoAnexoDAO.listarAndamentoAnteriorAnexo(servico, solicitacao, itemSolicitacao,passo);
	}

	@Override
	public List<DataMap> listarArquivosAnexoAndamentoServico(String codServico, Long codSolicitacao, Long codItemSolicitacao, Long passo){
		return servicoAndamentoAnexoDAO.listarAndamentoAnexoServico(codServico, codSolicitacao, codItemSolicitacao,passo);
	}

	@Override
	public Long obterAndamentoSolicitacao(String servico, Long solicitacao, Long itemSolicitacao, String passo){
		return servicoAndamentoAnexoDAO.obterAndamentoSolicitacao(servico, solicitacao, itemSolicitacao,passo);
	}

	/**
	 * Log records are filtered by processo, a date range and usuario, all passed on as received,
	 * including null.
	 */
	@Override
	public List<Ly_log_processos> listarLogsProcessos(String processo, Date dataInicial, Date dataFinal, String usuario){
		return servicoLogProcessosDAO.listar(processo, dataInicial, dataFinal, usuario);
	}

	/**
	 * This is the only place servicoTurma is used; the call goes to listarTurmasLOV.
	 */
	@Override
	public List<DataMap> listarTurmasParaLOV(String turma, QueryAttributes queryAttributes){
		return servicoTurma.listarTurmasLOV(turma, queryAttributes);
	}

	/**
	 * Both alter methods take a DataMap, return nothing and forward to servicoSecretariaVirtual.
	 */
	@Override
	public void alterarObservacaoDaSolicitacaoDeServico(DataMap solicitacaoMap) {
	    servicoSecretariaVirtual.alterarObservacaoDaSolicitacaoDeServico(solicitacaoMap);
	}

	@Override
	public void alterarComentarioAndamento(DataMap andamentoMap){
	    servicoSecretariaVirtual.alterarComentarioAndamento(andamentoMap);
	}

	@Override
	public List<DataMap> listarAnexoServico(Long solicitacao, Long itemSolicitacao) {
		return servicoAnexoServicoDAO.listarAnexoServico(solicitacao, itemSolicitacao);
	}

	@Override
	public DataMap downloadAnexoServico(String codigo) {
		return servicoAnexoServicoDAO.baixarAnexo(codigo);
	}

	/**
	 * The caller's List of service codes is handed on without being copied.
	 */
	@Override
	public List<DataMap> listarObservacoesServicos(List<String> listaCodServicos) {
		return servicoSecretariaVirtual.listarObservacoesServicos(listaCodServicos);
	}

	@Override
	public List<DataMap> listarObservacoesSolicitacao(String codSolicitacao) {
		return servicoSecretariaVirtual.listarObservacoesSolicitacao(codSolicitacao);
	}

	/**
	 * The SQL text and its DataMap of parameters pass through unchanged. How the statement runs
	 * and how the parameters bind is left to servicoSecretariaVirtual.
	 */
	@Override
	public List<DataMap> buscaSQL(String sql, DataMap pars) {
		return servicoSecretariaVirtual.buscaSQL(sql, pars);
	}

	/**
	 * The procedure name and HashMap of arguments are forwarded as is. The result is typed only as
	 * Object, so callers must cast it themselves.
	 */
	@Override
	public Object chamaProcedure(String nomeProcedure, HashMap<String, Object> pars) {
		return servicoSecretariaVirtual.chamaProcedure(nomeProcedure, pars);
	}

	/**
	 * Six arguments are forwarded in declared order. total and qtdBoletosPendentes are both
	 * BigDecimal and not adjacent, so swapping them still compiles.
	 */
	@Override
	public void InsereServicoMultaBiblioteca(List<DataMap> dmListaMultasBiblio, BigDecimal total, String sServico,
			String sObs, String codAluno, BigDecimal qtdBoletosPendentes) {
		servicoSecretariaVirtual.InsereServicoMultaBiblioteca(dmListaMultasBiblio, total, sServico, sObs, 
																															codAluno, qtdBoletosPendentes);
	}

	@Override
	public String chamaProc_A_busca_serv_multa_biblio(String codAluno, String sFaculdade) {
		return servicoSecretariaVirtual.chamaProc_A_busca_serv_multa_biblio(codAluno, sFaculdade);
	}

	/**
	 * solicitavel and solicitavelWeb arrive as Strings, not Booleans, and are passed on as they
	 * are.
	 */
	@Override
	public List<DataMap> listarServicosGeral(String codServico, String solicitavel, String solicitavelWeb, String tipoServico) {
		return servicoServicoOfertadoNaInstituicao.listarServicosGeral(codServico, solicitavel, solicitavelWeb, tipoServico);
	}

	@Override
	public List<DataMap> listarServicos(String codServico, String descServico, String solicitavel) {
		return servicoServicoOfertadoNaInstituicao.listarServicos(codServico, descServico, solicitavel);
	}

	/**
	 * Service table maintenance uses incluir, alterar with the previous and new records, and
	 * remover. This layer neither compares nor validates the pair.
	 */
	@Override
	public void inserirTabelaServico(Ly_tabela_servicos novo) {
		servicoTabelaServicosDAO.incluir(novo);
	}

	@Override
	public void alterarTabelaServico(Ly_tabela_servicos velho, Ly_tabela_servicos novo) {
		servicoTabelaServicosDAO.alterar(velho, novo);
	}

	@Override
	public void removerTabelaServico(Ly_tabela_servicos velho) {
		servicoTabelaServicosDAO.remover(velho);
	}

	/**
	 * Unlike listarParametrosServico near the top, which goes to servicoSecretariaVirtual, this
	 * variant reads through servicoParametrosServicosDAO, so the two may return different shapes.
	 */
	@Override
	public List<DataMap> listarParametrosServicoSQL(String codServico) {
		return servicoParametrosServicosDAO.listarParametrosServico(codServico);
	}

	@Override
	public void inserirParametrosServicos(Ly_parametros_servicos novo) {
		servicoParametrosServicosDAO.incluir(novo);
	}

	@Override
	public void alterarParametrosServicos(Ly_parametros_servicos velho, Ly_parametros_servicos novo) {
		servicoParametrosServicosDAO.alterar(velho, novo);
	}

	@Override
	public void removerParametrosServicos(Ly_parametros_servicos velho) {
		servicoParametrosServicosDAO.remover(velho);
	}

	@Override
	public List<Ly_documentos_necessarios> listarDocumentosNecessarios(String codServico) {
		return servicoDocumentosNecessariosDAO.listarDocumentosNecessarios(codServico);
	}

	@Override
	public void inserirDocumentosServicos(Ly_documentos_necessarios novo) {
		servicoDocumentosNecessariosDAO.incluir(novo);
	}

	@Override
	public void alterarDocumentosServicos(Ly_documentos_necessarios velho, Ly_documentos_necessarios novo) {
		servicoDocumentosNecessariosDAO.alterar(velho, novo);
	}

	@Override
	public void removerDocumentosServicos(Ly_documentos_necessarios velho) {
		servicoDocumentosNecessariosDAO.remover(velho);
	}

	/**
	 * Validation rules come from servicoServicoValidacaoDAO. existeRegraServico returns a Boolean
	 * object, so a null passes through to the caller.
	 */
	@Override
	public List<Ly_servico_validacao> listarRegras(String codServico) {
		return servicoServicoValidacaoDAO.listarRegras(codServico);
	}

	@Override
	public Boolean existeRegraServico(String codServico) {
		return servicoServicoValidacaoDAO.existeRegraServico(codServico);
	}

	@Override
	public void inserirRegraServico(Ly_servico_validacao novo) {
		servicoServicoValidacaoDAO.incluir(novo);
	}

	@Override
	public void alterarRegraServico(Ly_servico_validacao velho, Ly_servico_validacao novo) {
		servicoServicoValidacaoDAO.alterar(velho, novo);
	}

	@Override
	public void removerRegraServico(Ly_servico_validacao velho) {
		servicoServicoValidacaoDAO.remover(velho);
	}

	@Override
	public List<Ly_gestores_serv> listarGestoresServicos(String codServico) {
		return servicoGestoresServDAO.listarGestoresServicos(codServico);
	}

	/**
	 * Here the DAO method is inserirGestoresServicos, not incluir as in the other maintenance
	 * groups.
	 */
	@Override
	public void inserirGestoresServicos(Ly_gestores_serv novo) {
		servicoGestoresServDAO.inserirGestoresServicos(novo);
	}

	@Override
	public void alterarGestoresServicos(Ly_gestores_serv velho, Ly_gestores_serv novo) {
		servicoGestoresServDAO.alterar(velho, novo);
	}

	@Override
	public void removerGestoresServicos(Ly_gestores_serv velho) {
		servicoGestoresServDAO.remover(velho);
	}

	@Override
	public List<Ly_fluxo_de_andamento> listarFluxoAndamento(String codServico) {
		return servicoFluxoDeAndamentoDAO.listarFluxoAndamento(codServico);
	}

	@Override
	public void inserirFluxoAndamento(Ly_fluxo_de_andamento novo) {
		servicoFluxoDeAndamentoDAO.incluir(novo);
	}

	@Override
	public void alterarFluxoAndamento(Ly_fluxo_de_andamento velho, Ly_fluxo_de_andamento novo) {
		servicoFluxoDeAndamentoDAO.alterar(velho, novo);
	}

	@Override
	public void removerFluxoAndamento(Ly_fluxo_de_andamento velho) {
		servicoFluxoDeAndamentoDAO.remover(velho);
	}

	/**
	 * Users and transactions of a flow are keyed by codServico plus a Short passo, the same key
	 * pair obterFluxoDeAndamento uses.
	 */
	@Override
	public List<Ly_fluxo_de_usuarios> listarFluxoUsuario(String codServico, Short passo) {
		return servicoFluxoDeUsuariosDAO.listarFluxoUsuarios(codServico, passo);
	}

	@Override
	public void inserirFluxoUsuario(Ly_fluxo_de_usuarios novo) {
		servicoFluxoDeUsuariosDAO.incluir(novo);
	}

	@Override
	public void alterarFluxoUsuario(Ly_fluxo_de_usuarios velho, Ly_fluxo_de_usuarios novo) {
		servicoFluxoDeUsuariosDAO.alterar(velho, novo);
	}

	@Override
	public void removerFluxoUsuario(Ly_fluxo_de_usuarios velho) {
		servicoFluxoDeUsuariosDAO.remover(velho);
	}

	@Override
	public List<Ly_fluxo_de_andamento_transacoes> listarFluxoTransacoes(String codServico, Short passo) {
		return servicoFluxoDeAndamentoTransacoesDAO.listar(codServico, passo);
	}

	/**
	 * This is the only flow-transaction call with no arguments, and it returns DataMaps rather
	 * than Ly_fluxo_de_andamento_transacoes records.
	 */
	@Override
	public List<DataMap> listarTransacoes() {
		return servicoFluxoDeAndamentoTransacoesDAO.listarTransacoes();
	}

	@Override
	public void inserirFluxoTransacao(Ly_fluxo_de_andamento_transacoes novo) {
		servicoFluxoDeAndamentoTransacoesDAO.incluir(novo);
	}

	@Override
	public void alterarFluxoTransacao(Ly_fluxo_de_andamento_transacoes velho, Ly_fluxo_de_andamento_transacoes novo) {
		servicoFluxoDeAndamentoTransacoesDAO.alterar(velho, novo);
	}

	@Override
	public void removerFluxoTransacao(Ly_fluxo_de_andamento_transacoes velho) {
		servicoFluxoDeAndamentoTransacoesDAO.remover(velho);
	}

	@Override
	public Ly_fluxo_de_andamento obterFluxoDeAndamento(String codServico, Short passo) {
		return servicoFluxoDeAndamentoDAO.obter(codServico, passo);
	}

	@Override
	public void inserirServicoOnline(Ly_servico_online novo) {
		servicoServicoOnlineDAO.incluir(novo);
	}

	@Override
	public void alterarServicoOnline(Ly_servico_online velho, Ly_servico_online novo) {
		servicoServicoOnlineDAO.alterar(velho, novo);
	}

	@Override
	public void removerServicoOnline(Ly_servico_online velho) {
		servicoServicoOnlineDAO.remover(velho);
	}

	/**
	 * buscaAnexo and buscaServicosOnline each take a codServico and return a Ly_servico_online
	 * from servicoServicoOnlineDAO.
	 */
	@Override
	public Ly_servico_online buscaAnexo(String codServico) {
		return servicoServicoOnlineDAO.buscaAnexo(codServico);
	}

	/**
	 * Saving observations takes a HashDataMap rather than a Ly_obs_serv_online entity, and returns
	 * nothing.
	 */
	@Override
	public void salvarObsServico(HashDataMap novo) {
		servicoObsServOnlineDAO.salvarObsServico(novo);
	}

	/**
	 * All restricted-service methods use servicoServicoRestritoDAO. listarServicosRestritos is
	 * overloaded: the one-String form returns entities and the six-argument form returns DataMaps.
	 */
	@Override
	public List<Ly_servico_restrito> listarServicosRestritos(String servico) {
		return servicoServicoRestritoDAO.listar(servico);
	}

	@Override
	public void inserirServicosRestritos(Ly_servico_restrito novo) {
		servicoServicoRestritoDAO.incluir(novo);
	}

	@Override
	public void alterarServicosRestritos(Ly_servico_restrito velho, Ly_servico_restrito novo) {
		servicoServicoRestritoDAO.alterar(velho, novo);
	}

	@Override
	public void removerServicosRestritos(Ly_servico_restrito velho) {
		servicoServicoRestritoDAO.remover(velho);
	}

	@Override
	public List<DataMap> listarServicosRestritos(	String servico, 
													String curso, 
													String ativo, 
													String tipoCurso, 
													String codUnidade,
													QueryAttributes queryAttributes) {
		return servicoServicoRestritoDAO.listarServicosRestritos(servico, curso, ativo, tipoCurso, codUnidade, queryAttributes);
	}

	/**
	 * The restricted and non-restricted course listings take the same six arguments in the same
	 * order.
	 */
	@Override
	public List<DataMap> listarServicosCursoRestritos(String servico, String curso, String ativo, String tipoCurso, String codUnidade, QueryAttributes queryAttributes) {
		return servicoServicoRestritoDAO.listarServicosCursoRestritos(servico, curso, ativo, tipoCurso, codUnidade, queryAttributes);
	}

	@Override
	public List<DataMap> listarServicosCursoNaoRestritos(String servico, String curso, String ativo, String tipoCurso, String codUnidade, QueryAttributes queryAttributes) {
		return servicoServicoRestritoDAO.listarServicosCursoNaoRestritos(servico, curso, ativo, tipoCurso, codUnidade, queryAttributes);
	}

	@Override
	public Boolean existeServicoRetritoCurso(String servico, String curso) {
		return servicoServicoRestritoDAO.existeServicoRetritoCurso(servico, curso);
	}

	/**
	 * Removal is by servico code alone, with no entity, so the DAO decides which rows go.
	 */
	@Override
	public void removerCursosRestritosEmLote(String servico) {
		servicoServicoRestritoDAO.removerCursosRestritosEmLote(servico);
	}

	/**
	 * Six arguments, five Strings followed by pDocente as a Long, are forwarded in order.
	 */
	@Override
	public DataMap ChamaSP_Devolve_Link_Custom(String pAplicacaoAtual, String pModuloAtual, String pTelaAtual,
			String pCodServico, String pAluno, Long pDocente) {
		return servicoSecretariaVirtual.ChamaSP_Devolve_Link_Custom(pAplicacaoAtual, pModuloAtual, 
												pTelaAtual, pCodServico, pAluno, pDocente);
	}

	/**
	 * Nothing is returned, so any validation outcome reaches the caller only as an exception. qtd
	 * arrives here as a String, unlike the Long qtd of adicionaItemSolicitacao.
	 */
	@Override
	public void ChamaSP_S_valida_aol_solicitacao_servico(String pAluno, String pServico, String p_pessoalogada,
			Boolean p_bESenhaMestre, String qtd, String observacao, List<String> parametrosItem) {
		servicoSecretariaVirtual.ChamaSP_S_valida_aol_solicitacao_servico(pAluno, pServico, 
												p_pessoalogada, p_bESenhaMestre, qtd, observacao, parametrosItem);
	}

	@Override
	public Ly_servico_online buscaServicosOnline(String codServico) {
			return servicoServicoOnlineDAO.buscaServicosOnline(codServico);
	}
	
	@Override
	public List<DataMap> listarTipoQtdMaxima() {
			return servicoServicoOfertadoNaInstituicao.listarTipoQtdMaxima();
	}

	/**
	 * The DAO result is cast to Ly_kit. A null passes the cast as null, while an object of another
	 * type would throw ClassCastException here rather than in the DAO.
	 */
	@Override
	public Ly_kit incluirKitsDeServicos(Ly_kit novo) {
		return (Ly_kit) servicoKitDAO.incluir(novo);
	}

	@Override
	public Ly_kit alterarKitsDeServicos(Ly_kit velho, Ly_kit novo) {
		return (Ly_kit) servicoKitDAO.alterar(velho, novo);
	}

	@Override
	public void removerKitsDeServicos(Ly_kit velho) {
		servicoKitDAO.remover(velho);
	}

		/**
		 * The trailing semicolons after these bodies are empty declarations that Java accepts and
		 * that have no effect. The two Ly_kit_servicos casts below follow the same null and
		 * ClassCastException rule as the Ly_kit casts above.
		 */
		@Override
       	public java.util.List<Ly_kit> listarKit(String codKit) { return servicoKitDAO.listarKit(codKit); };
		@Override
		public java.util.List<Ly_kit_servicos> listarServicosKit(String codKit) { return servicoKitServicosDAO.listarServicosKit(codKit); };
		@Override
		public Ly_kit_servicos incluirServicosKit(Ly_kit_servicos novo) { return (Ly_kit_servicos)servicoKitServicosDAO.incluir(novo); };
		@Override
		public Ly_kit_servicos alterarServicosKit(Ly_kit_servicos velho, Ly_kit_servicos novo) { return (Ly_kit_servicos) servicoKitServicosDAO.alterar(velho, novo); };
		@Override
		public void removerServicosKit(Ly_kit_servicos velho) { servicoKitServicosDAO.remover(velho); };

		/**
		 * Looks up by a String chave, unlike obterArquivoAnexoAdamento, which takes a Long.
		 */
		@Override
		public Ly_andamento_anexo obterAnexoAndamento(String chave) {
			return servicoAndamentoAnexoDAO.obterAndamentoAnexo(chave);
		};
		@Override
		public void alterarAnexoAndamento(Ly_andamento_anexo andamentoOld, Ly_andamento_anexo andamentoNew) {
			servicoAndamentoAnexoDAO.alterar(andamentoOld, andamentoNew);
		};

	/**
	 * Returns a primitive boolean from servicoServicoOfertadoNaInstituicao, with the aluno and
	 * servico codes forwarded unchanged.
	 */
	@Override
	public boolean alteraServicoParaPrepago(String codAluno, String servico) {
		return servicoServicoOfertadoNaInstituicao.alteraServicoParaPrepago(codAluno, servico);
	}

	/**
	 * The method name contains non-ASCII letters, so the file must be compiled with the encoding
	 * it is saved in for the name to match the interface declaration.
	 */
	@Override
	public Boolean verificaSeJaExistePassoDaSolicitação(DataMap andamento) {
		return servicoAndamento.verificaSeJaExistePassoDaSolicitação(andamento);
	};
	
}
