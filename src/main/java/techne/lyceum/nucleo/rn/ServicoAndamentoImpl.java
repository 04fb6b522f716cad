/*
 * Records the progress steps ("andamentos") of the items of a service request, following each
 * service's flow of numbered steps in LY_FLUXO_DE_ANDAMENTO. The validation entry points check, in
 * order, cancellation, pending documents, the next step, the user's access, payments and
 * attachments before a step is recorded. The efetuar* methods validate through a stored procedure,
 * insert a Ly_andamento with an id computed as MAX+1, and run the flow's pre- and post-action
 * procedures. The debt-generating variants then create the debit, charge and optionally a bank
 * slip once the new andamento id is known. A notice or e-mail is sent last, driven by keys
 * gathered into the same andamentoMap as it passes through these steps.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.Globals;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.apresentacao.texto.MensagemHades;
import techne.hades.nucleo.rn.ServicoSetor;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.hades.security.HadesPrincipal;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_pos_acao_servico;
import techne.lyceum.data.storedprocedures.A_pos_andamento_servico;
import techne.lyceum.data.storedprocedures.A_pre_acao_servico;
import techne.lyceum.data.storedprocedures.A_valida_andamento_servico;
import techne.lyceum.data.storedprocedures.Vb_remove_debito_servico;
import techne.lyceum.nucleo.constantes.StatusAndamento;
import techne.lyceum.nucleo.modelo.Atendimento;
import techne.lyceum.nucleo.modelo.ServicoSecretaria;
import techne.lyceum.nucleo.tabela.Ly_andamento;
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_andamento;
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_andamentoId;
import techne.lyceum.nucleo.tabela.Ly_itens_solicit_serv;
import techne.lyceum.nucleo.tabela.Ly_itens_solicit_servId;
import techne.lyceum.nucleo.tabela.Ly_solicitacao_serv;
import techne.lyceum.nucleo.tabela.Ly_tabela_servicos;
import techne.lyceum.nucleo.td.AlunosDestinatariosTD;
import techne.lyceum.nucleo.td.AndamentoServicoTD;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoAndamento")
public class ServicoAndamentoImpl implements ServicoAndamento {

	/**
	 * Single gateway for every native SQL query, entity lookup, insert, merge, removal and stored
	 * procedure call made here.
	 */
	private Repositorio repositorio;

	/**
	 * Supplies the item status with its flow, the unit cost of a service for a student, and charge
	 * generation for a replacement financial responsible.
	 */
	private ServicoSecretariaVirtual secretariaVirtual;

	private ServicoDocumentoDaSolicitacao servicoDocumentoDaSolicitacao;
	
	private ServicoUsuarioHD servicoUsuarioHD;
	
	/**
	 * Reports whether a debt already exists for an item and creates the debit for an executed
	 * item.
	 */
	private ServicoItemSolicitacao servicoItemSolicitacao;
	
	private ServicoCobranca servicoCobranca;

	private ServicoSetor servicoSetor;

	private ServicoData servicoData;

	private ServicoPessoa servicoPessoa;

	private ServicoPlanoDePagamento servicoPlanoDePagamento;

	private ServicoBoleto servicoBoleto;
	
	private ServicoHades servicoHades;

	/**
	 * Validates and normalizes the ten flexible fields of LY_ANDAMENTO before they are saved.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;

  /**
   * Loads the flow step whose action code drives the pre- and post-action procedures in
   * incluirAndamento.
   */
  @Autowired
	private ServicoFluxoDeAndamentoDAO servicoFluxoDeAndamentoDAO;

	/**
	 * Subject line used for both the docente and the student notice/e-mail sends in
	 * defineEnvioDeEmailOuAvisoDoPassoIncluso.
	 */
	final String ASSUNTO_EMAIL = "Andamento_Serviço";

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoSecretariaVirtual(ServicoSecretariaVirtual secretariaVirtual) {
		this.secretariaVirtual = secretariaVirtual;
	}

	@Autowired
	public void setServicoDocumentoDaSolicitacao(ServicoDocumentoDaSolicitacao servicoDocumentoDaSolicitacao) {
		this.servicoDocumentoDaSolicitacao = servicoDocumentoDaSolicitacao;
	}
	
	@Autowired
	public void setServicoUsuarioHD(ServicoUsuarioHD servicoUsuarioHD) {
		this.servicoUsuarioHD = servicoUsuarioHD;
	}

	@Autowired
	public void setServicoItemSolicitacao(ServicoItemSolicitacao servicoItemSolicitacao) {
		this.servicoItemSolicitacao = servicoItemSolicitacao;
	}

	@Autowired
	public void setServicoCobranca(ServicoCobranca servicoCobranca) {
		this.servicoCobranca = servicoCobranca;
	}

	@Autowired
	public void setServicoSetor(ServicoSetor servicoSetor) {
		this.servicoSetor = servicoSetor;
	}

	@Autowired
	public void setServicoData(ServicoData servicoData) {
		this.servicoData = servicoData;
	}

	@Autowired
	public void setServicoPessoa(ServicoPessoa servicoPessoa) {
		this.servicoPessoa = servicoPessoa;
	}

	@Autowired
	public void setServicoPlanoDePagamento(ServicoPlanoDePagamento servicoPlanoDePagamento) {
		this.servicoPlanoDePagamento = servicoPlanoDePagamento;
	}

	@Autowired
	public void setServicoBoleto(ServicoBoleto servicoBoleto) {
		this.servicoBoleto = servicoBoleto;
	}
	
	@Autowired
	public void setServicoHades(ServicoHades servicoHades) {
		this.servicoHades = servicoHades;
	}

	/**
	 * Returns every standard phrase, sorted alphabetically, with no filter.
	 */
	@Override
	public List<DataMap> listarFrasesPadroes() {
		String consultaSQL = "SELECT frase  FROM LY_FRASES_PADRONIZADAS  ORDER BY FRASE ";
		return repositorio.buscarSqlMap(consultaSQL);
	}

	/**
	 * Reads the item's status through its flow; a null status map counts as not cancelled, and the
	 * match on "Cancelado" ignores case.
	 */
	private Boolean verificaSeItemEstaCancelado(Long codSolicitacao, Long codItemSolicitacao, String codServico) {
		DataMap statusAndamento = secretariaVirtual.obterStatusAndamentoItemSolicitacaoComFluxo(codSolicitacao, codItemSolicitacao, codServico);
		if (statusAndamento != null && statusAndamento.getString("status").equalsIgnoreCase("Cancelado")) {
			return true;
		}
		return false;
	}

	/**
	 * Takes the highest PASSO already recorded for the item, grouped by service. For example,
	 * andamentos on steps 1 and 3 give PASSO_ATUAL 3. With no andamento the query returns no row,
	 * and the result is null, which obterProximoPassoDoItemDaSolicitacao treats as "start at the
	 * first step".
	 */
	private DataMap obtemPassoAtualDoAndamentoJaExecutadoParaOServicoSolicitado(Long codSolicitacao, Long codItemSolicitacao) {

		Validacoes.validarCampoObrigatorio(codSolicitacao, "Código da Solicitação");
		Validacoes.validarCampoObrigatorio(codItemSolicitacao, "Código do Item da Solicitação");

		StringBuilder consulta = new StringBuilder("SELECT SERVICO, MAX(PASSO) PASSO_ATUAL FROM LY_ANDAMENTO ");
		consulta.append(" WHERE SOLICITACAO = :solicitacao ");
		consulta.append("AND ITEM_SOLICITACAO = :itemSolicitacao GROUP BY SERVICO ");

		DataMap pars = new DataMap();
		pars.put("solicitacao", codSolicitacao);
		pars.put("itemSolicitacao", codItemSolicitacao);

		return repositorio.buscaResultadoUnicoSql(consulta.toString(), pars);
	}
	
	/**
	 * Returns the step's row together with totalPassos, a subquery count of every step of the
	 * service, so a flow with steps 1, 2 and 3 reports totalPassos 3 on any of its rows. A null
	 * PROX_PASSO marks the last step of the flow.
	 */
	@Override
	public DataMap obtemDadosDoPassoDoFluxoDeAndamento(String codServico, Short passo) {

		Validacoes.validarCampoObrigatorio(codServico, "Código do Serviço");
		Validacoes.validarCampoObrigatorio(passo, "Passo do Fluxo de Andamento");

		StringBuilder consulta = new StringBuilder("SELECT  SERVICO, PASSO, PROX_PASSO, TIPO_ANDAMENTO, SETOR,  ");
		consulta.append(" DESCRICAO, PRAZO, TIPO_MENSAGEM, MENSAGEM, NUM_DIAS, ");
		consulta.append(" 		(SELECT COUNT(PASSO) TotalPassos ");
		consulta.append(" 			FROM LY_FLUXO_DE_ANDAMENTO ");
		consulta.append(" 			WHERE SERVICO =:codServico) as totalPassos ");
		consulta.append(" 	FROM LY_FLUXO_DE_ANDAMENTO ");
		consulta.append(" 	WHERE SERVICO = :codServico AND ");
		consulta.append(" 		PASSO = :passo ");

		DataMap pars = new DataMap();
		pars.put("codServico", codServico);
		pars.put("passo", passo);

		return repositorio.buscaResultadoUnicoSql(consulta.toString(), pars);
	}

	/**
	 * Lists the users bound explicitly to one step, sorted by user code. An empty list means the
	 * step is not restricted to named users and falls back to sector access.
	 */
	private List<DataMap> obtemUsuariosDoFluxo(String codServico, Short passo) {

		Validacoes.validarCampoObrigatorio(codServico, "Código do Serviço");
		Validacoes.validarCampoObrigatorio(passo, "Passo do Fluxo de Andamento");

		StringBuilder consulta = new StringBuilder(" SELECT F.PASSO, F.SERVICO, U.USUARIO, U.NOMEUSUARIO  ");
		consulta.append("FROM LY_FLUXO_DE_USUARIOS F, USUARIO U ");
		consulta.append("WHERE F.USUARIO = U.USUARIO and ");
		consulta.append("		F.SERVICO=:codServico and ");
		consulta.append("		F.PASSO =:passo ");
		consulta.append("	ORDER BY U.USUARIO ");

		DataMap pars = new DataMap();
		pars.put("codServico", codServico);
		pars.put("passo", passo);

		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}

	/**
	 * Chooses the next step from what has already been recorded. With no andamento it takes the
	 * lowest step of the flow. Otherwise it reads the PROX_PASSO of the highest recorded step. For
	 * example, in the flow 1→2→3 with PROX_PASSO null on step 3, a recorded maximum of 2 yields 3,
	 * and a recorded 3 yields null, which callers reject as "item already executed".
	 */
	@Override
	public DataMap obterProximoPassoDoItemDaSolicitacao(Long codSolicitacao, Long codItemSolicitacao, String codServico) {

		DataMap passoAtual = obtemPassoAtualDoAndamentoJaExecutadoParaOServicoSolicitado(codSolicitacao, codItemSolicitacao);
		StringBuilder consulta = new StringBuilder("");
		DataMap pars = new DataMap();

		if (passoAtual == null) {
			// An aggregate without GROUP BY always returns one row, so a service with no steps
			// yields a row whose PROX_PASSO is null, not a null map.
			consulta.append(" SELECT MIN(PASSO) as PROX_PASSO ");
			consulta.append(" FROM LY_FLUXO_DE_ANDAMENTO ");
			consulta.append(" WHERE SERVICO=:codServico ");
			pars.put("codServico", codServico);
		} else {
			consulta.append("SELECT PROX_PASSO FROM LY_FLUXO_DE_ANDAMENTO WHERE SERVICO=:codServico AND PASSO =:passoAtual");
			pars.put("codServico", codServico);
			// The highest recorded step becomes the key for looking up its successor in the flow.
			pars.put("passoAtual", passoAtual.getShort("PASSO_ATUAL"));
		}
		return repositorio.buscaResultadoUnicoSql(consulta.toString(), pars);
	}

	/**
	 * Privileged users pass without further checks. For everyone else, if the step has named users
	 * the caller must be one of them. If it has none, the caller needs access to the step's
	 * sector.
	 */
	private void verificaSeUsuarioTemAcessoAoPasso(String codServico, Short passo, String usuario) {

		DataMap passoMap = obtemDadosDoPassoDoFluxoDeAndamento(codServico, passo);

		if (!servicoUsuarioHD.ehPrivilegiado(usuario)) {
			List<DataMap> usuariosDoFluxo = obtemUsuariosDoFluxo(codServico, passo);

			if (usuariosDoFluxo.isEmpty()) {
				if (!servicoUsuarioHD.verificaSeUsuarioPossuiAcessoAoSetor(usuario, passoMap.getString("SETOR"))) {
					throw new LyceumException(MensagemLyceum.get("secretatia.atendimento.servicos.efetuar.andamento.nao.possui.acesso.setor"));
				}
			} else if (!usuarioFazParteDoFluxoDeUsuario(usuario, usuariosDoFluxo)) {
				throw new LyceumException(MensagemLyceum.get("secretatia.atendimento.servicos.efetuar.andamento.nao.faz.parte.fluxoUsuario"));
			}
		}

	}

	/**
	 * Linear, case-insensitive search of the step's users; returns false for an empty list.
	 */
	private Boolean usuarioFazParteDoFluxoDeUsuario(String usuario, List<DataMap> usuariosDoFluxo) {
		for (DataMap usuarioMap : usuariosDoFluxo) {
			if (usuarioMap.getString("USUARIO").equalsIgnoreCase(usuario)) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Runs before an existing andamento is changed. It checks that the andamento exists, that the
	 * item is not cancelled, that a next step remains, that the user may act on it, and that no
	 * debt was generated yet. The checks run in this order, so the first failing rule decides the
	 * message shown.
	 */
	@Override
	@Transactional
	public void validaPendenciaDoItemParaAlterarAndamentoDeDeferimento(String codServico, Long codSolicitacao, Long codItemSolicitacao, String usuario,
			String prePago, Long codAndamento) {
		
		verificaSeExisteAndamento(codAndamento);
		
		if (verificaSeItemEstaCancelado(codSolicitacao, codItemSolicitacao, codServico)) {
			throw new LyceumException(MensagemLyceum.get("secretatia.atendimento.servicos.efetuar.andamento.item.cancelado"));
		}

		DataMap proxPassoMap = obterProximoPassoDoItemDaSolicitacao(codSolicitacao, codItemSolicitacao, codServico);
		Short proximoPasso = null;
		// PROX_PASSO arrives from SQL as a BigDecimal and is narrowed to a Short. A null value
		// means the flow has ended.
		if(proxPassoMap.get("PROX_PASSO") != null){
			proximoPasso = proxPassoMap.getBigDecimal("PROX_PASSO").shortValue();
		}
		if (proximoPasso == null) {
			throw new LyceumException(MensagemLyceum.get("secretatia.atendimento.servicos.efetuar.andamento.item.ja.foi.executado"));
		}

		verificaSeUsuarioTemAcessoAoPasso(codServico, proximoPasso, usuario);

		// Once a debt exists for the item, the andamento may no longer be altered.
		validaSeJaExisteDivida(codSolicitacao, codItemSolicitacao);

	}

	/**
	 * Any non-null debt identifier returned for the item blocks the operation.
	 */
	private void validaSeJaExisteDivida(Long codSolicitacao, Long codItemSolicitacao) {
		BigDecimal divida = servicoItemSolicitacao.verificaSeExisteDividaGeradaParaOItem(codSolicitacao, codItemSolicitacao);
		if (divida != null) {
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.alterar.andamento.ja.possui.divida"));
		}		
	}

	/**
	 * Checks by primary key only; the andamento's content is not inspected.
	 */
	private void verificaSeExisteAndamento(Long codAndamento) {
		Ly_andamento andamento = (Ly_andamento) repositorio.buscarPorId(codAndamento, Ly_andamento.class);
		if(andamento == null){
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.remover.andamento.nao.existe"));
		}
	}

	/**
	 * Runs before a new andamento is recorded. The checks are: required fields, item not
	 * cancelled, no pending documents, a next step still exists, user access to that step, payment
	 * for prepaid services, and the attachment rule. Each failure throws at once, so the order
	 * decides which message the user sees first.
	 */
	@Override
	@Transactional
	public void validaPendenciasDoItemParaEfetuarAndamento(String codServico, Long codSolicitacao, Long codItemSolicitacao, String usuario,
			String prePago) {
		Validacoes.validarCampoObrigatorio(codServico, "Código do Serviço");
		Validacoes.validarCampoObrigatorio(codSolicitacao, "Código da Solicitação");
		Validacoes.validarCampoObrigatorio(codItemSolicitacao, "Item da Solicitação");
		Validacoes.validarCampoObrigatorio(usuario, "Usuario");
		Validacoes.validarCampoObrigatorio(prePago, "Informação se o Serviço é Pré-Pago");
		if (verificaSeItemEstaCancelado(codSolicitacao, codItemSolicitacao, codServico)) {
			throw new LyceumException(MensagemLyceum.get("secretatia.atendimento.servicos.efetuar.andamento.item.cancelado"));
		}

		if (servicoDocumentoDaSolicitacao.listarDocumentosPendentesDoServicoSolicitado(codSolicitacao, codItemSolicitacao)) {
			throw new LyceumException(MensagemLyceum.get("secretatia.atendimento.servicos.efetuar.andamento.item.documentos.pendentes"));
		}

		DataMap proxPassoMap = obterProximoPassoDoItemDaSolicitacao(codSolicitacao, codItemSolicitacao, codServico);
		Short proximoPasso = null;
		// Unlike the alteration check, this guards against both a null row and a null column
		// before narrowing to Short.
		if(proxPassoMap != null && proxPassoMap.get("PROX_PASSO") != null){
			proximoPasso = proxPassoMap.getBigDecimal("PROX_PASSO").shortValue();
		}
		if (proximoPasso == null) {
			throw new LyceumException(MensagemLyceum.get("secretatia.atendimento.servicos.efetuar.andamento.item.ja.foi.executado"));
		}

		verificaSeUsuarioTemAcessoAoPasso(codServico, proximoPasso, usuario);
		
		// prePago was validated as required above, so the equals call in the financial check
		// cannot see null here.
		verificaPendenciasFinanceirasParaOItem(codServico, prePago, codSolicitacao, codItemSolicitacao);

		verificaSeAnexoEObrigatorio(codSolicitacao, codItemSolicitacao, codServico);
	}

	/**
	 * Applies only when prePago is exactly "S". The item must already have a debt, and nothing may
	 * remain to be paid on it. For example, a remaining amount of 50.00 compares greater than zero
	 * and is rejected, while 0.00 passes. Any other prePago value skips these checks entirely.
	 */
	private void verificaPendenciasFinanceirasParaOItem(String codServico, String prePago, Long codSolicitacao, Long codItemSolicitacao) {
		if (prePago.equals("S")) {
			BigDecimal divida = servicoItemSolicitacao.verificaSeExisteDividaGeradaParaOItem(codSolicitacao, codItemSolicitacao);
			if (divida == null) {
				throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.efetuar.andamento.itemPrePago.nao.possui.divida"));
			}
			if (servicoCobranca.obterValorAPagarDaDivida(divida).compareTo(BigDecimal.ZERO) > 0) {
				throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.efetuar.andamento.itemPrePago.nao.foi.pago"));
			}
		}		
	}

	/**
	 * Returns the step's named users. When there are none, it falls back to the users of the given
	 * sector who have access to the "Servicos Solicitados" transaction.
	 */
	@Override
	public List<DataMap> listarUsuariosDoProximoPasso(String codServico, Short passo, String codSetor) {
		Validacoes.validarCampoObrigatorio(codServico, "Código do Serviço");
		Validacoes.validarCampoObrigatorio(passo, "Próximo Passo");
		Validacoes.validarCampoObrigatorio(codSetor, "Código do Setor (Departamento)");
		
		List<DataMap> usuariosProxPasso = obtemUsuariosDoFluxo(codServico, passo);
		if(usuariosProxPasso.isEmpty()){
			usuariosProxPasso = servicoHades.listarUsuariosComAcessoATransacao(codSetor, "Servicos Solicitados");			
		}

		return usuariosProxPasso;
	}

	/**
	 * Builds the andamento map from the transfer object, taking the user from the request
	 * principal, and inserts it without notifying. It then stores the new id back into the TD
	 * before creating the debit, so a failed debit can remove that andamento. The notice is sent
	 * last. The method returns the debit's lancDeb, or null when the debit failed or came back
	 * empty.
	 */
	@Override	
	@Transactional
	public Long efetuarAndamentoEGerarDividaOnLine(AndamentoServicoTD dadosAndamento, Short numParcelas,
		Date dataVencimento, Byte periodo, Short ano) {
		
		DataMap andamentoMap = incluirDadosDoTDparaODataMap(dadosAndamento);
		DataMap retorno = efetuarAndamentoSemEnviarAvisoOuEmail(andamentoMap);
		dadosAndamento.setCodAndamentoIncluso(retorno.getLong("codAndamento"));
		
		// Passes no priority due date and lancarExcecao=false. A failure here removes the
		// andamento just inserted instead of throwing, and leaves infoDebitoMap null.
		DataMap infoDebitoMap = criaDebitoCobrancaItemSolicitadoAposExecucaoDoAndamento(dadosAndamento, numParcelas, dataVencimento, periodo, ano, null, false);
		
		defineEnvioDeEmailOuAvisoDoPassoIncluso(andamentoMap);
		
		return infoDebitoMap != null && !infoDebitoMap.isEmpty() ? infoDebitoMap.getLong("lancDeb") : null;
		
	}

	
	/**
	 * Loads the solicitation, the item, the service and the flow step, and rejects any that are
	 * missing. It copies the student, the prepaid flag and the step's message settings into the
	 * map, then inserts the andamento. If a debt is due and the gera_divida_FGV flag allows it, it
	 * derives the year, period, installments and due date, and creates the debit, optionally with
	 * a bank slip. It then updates the charge number. The notice is sent last.
	 */
	@Override
	@Transactional
	public void efetuarAndamentoEGerarDividaQuandoNecessario(DataMap andamentoMap, Boolean geraBoleto){
		
		Validacoes.validarCampoObrigatorio(andamentoMap, "Informações do Andamento");

		Long codSolicitacao = andamentoMap.getLong("solicitacao");
		Long codItemSolicitacao = andamentoMap.getLong("item_solicitacao");
		String codServico = andamentoMap.getString("servico");
		Short numPasso = andamentoMap.getShort("passo");
		
		Validacoes.validarCampoObrigatorio(codSolicitacao, "Código da Solicitação");
		Validacoes.validarCampoObrigatorio(codItemSolicitacao, "Código do Item da Solicitação");
		Validacoes.validarCampoObrigatorio(codServico, "Código do Serviço Solicitado");		
				
		Ly_solicitacao_serv solicitacao = (Ly_solicitacao_serv) repositorio.buscarPorId(codSolicitacao, Ly_solicitacao_serv.class);
		Validacoes.validarObjetoNuloOuVazio(solicitacao, "validacoes.solicitacaoServ.nao.existe", new Object[]{codSolicitacao});
		String codAluno = solicitacao.getAluno();
				
		Ly_itens_solicit_serv itemSolicitacao = (Ly_itens_solicit_serv) repositorio.buscarPorId(new Ly_itens_solicit_servId(codSolicitacao, codItemSolicitacao), Ly_itens_solicit_serv.class);
		Validacoes.validarObjetoNuloOuVazio(itemSolicitacao, "validacoes.itemSolicitacao.nao.existe", new Object[]{codItemSolicitacao, codSolicitacao});
		
		Ly_tabela_servicos servico = (Ly_tabela_servicos) repositorio.buscarPorId(codServico, Ly_tabela_servicos.class);
		Validacoes.validarObjetoNuloOuVazio(servico, "validacoes.servico.nao.existe", new Object[]{codServico});
				
		// The match ignores case; the following line then replaces codServico with the item's own
		// spelling, so "abc" requested for an item stored as "ABC" passes and all later lookups
		// use "ABC".
		if(!codServico.equalsIgnoreCase(itemSolicitacao.getServico()))
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.efetuar.andamento.servico.invalido.para.item.solicitacao", new Object[]{codServico, itemSolicitacao.getServico()}));

		codServico = itemSolicitacao.getServico();
		
		Ly_fluxo_de_andamento fluxoAndamento = (Ly_fluxo_de_andamento) repositorio.buscarPorId(new Ly_fluxo_de_andamentoId(codServico, numPasso), Ly_fluxo_de_andamento.class);
		Validacoes.validarObjetoNuloOuVazio(fluxoAndamento, "validacoes.fluxoAndamento.nao.existe", new Object[]{numPasso, codServico});				
			
		// These keys feed the insert, verificaSeGeraDividaNaInclusaoDoAndamento and
		// defineEnvioDeEmailOuAvisoDoPassoIncluso, which read them by exactly these names.
		andamentoMap.put("codAluno", codAluno);
		andamentoMap.put("pre_pago", servico.getPagamento_pre_execucao());
		andamentoMap.put("tipoAndamento", fluxoAndamento.getTipo_andamento());
		andamentoMap.put("mensagem", fluxoAndamento.getMensagem());
		andamentoMap.put("tipoMensagem", fluxoAndamento.getTipo_mensagem());
		andamentoMap.put("numeroDias", fluxoAndamento.getNum_dias());
		andamentoMap.put("setor", fluxoAndamento.getSetor());
		
		DataMap retorno = efetuarAndamentoSemEnviarAvisoOuEmail(andamentoMap);

		// A missing or empty gera_divida_FGV defaults to true, so only an explicit false stops
		// debt generation.
		boolean geraDividaFGV = false;
		
		if(Validacoes.ehNullOuVazio(andamentoMap.getBoolean("gera_divida_FGV"))){
			geraDividaFGV = true;
		}else{
			geraDividaFGV = andamentoMap.getBoolean("gera_divida_FGV");
		}

		if(verificaSeGeraDividaNaInclusaoDoAndamento(andamentoMap) && geraDividaFGV){
			
			// The year is the first entry of the student's payment-plan years, in whatever order
			// the called service returns them. An empty list throws before any debit is attempted.
			List<DataMap> listaAnosPlPgMap = servicoPlanoDePagamento.listarAnosDoPlanoDePagamentoPeriodoDoAluno(codAluno);
			Validacoes.validarObjetoNuloOuVazio(listaAnosPlPgMap, 
					"secretaria.atendimento.servicos.efetuar.andamento.plano.pagamento.nao.cadastrado.para.aluno", new Object[]{codAluno});		
			Short ano = listaAnosPlPgMap.get(0).getShort("ano");

			List<DataMap> listaPeriodosPlPgMap = servicoPlanoDePagamento.listarPeriodosDoPlanoDePagamentoPeriodoDoAluno(codAluno, ano);
			Validacoes.validarObjetoNuloOuVazio(listaPeriodosPlPgMap, 
					"secretaria.atendimento.servicos.efetuar.andamento.plano.pagamento.nao.cadastrado.para.aluno.no.ano", new Object[]{codAluno, ano});		
			// The period is the first period listed for that same year. An empty list is again
			// rejected with the student and the year in the message.
			Byte periodo = listaPeriodosPlPgMap.get(0).getByte("periodo");
			
			DataMap dadosCodLanc = servicoItemSolicitacao.obtemNumeroDeParcelasParaGerarCobrancaDoItem(servico.getCodigo_lanc());
			// The installment count comes from the service's launch code as a BigDecimal and is
			// narrowed to a short.
			Short numParcelas = dadosCodLanc.getBigDecimal("num_parcelas").shortValue();
			
			// The due date defaults to today. When prazo_pagto is set, it is today plus that many
			// days, for example ten days ahead for a prazo_pagto of 10.
			Date dataVencimento = Calendar.getInstance().getTime();
			if(dadosCodLanc.getShort("prazo_pagto") != null){
				dataVencimento = DataUtil.somaDias(Calendar.getInstance(), dadosCodLanc.getShort("prazo_pagto") ).getTime();				
			}
			
		  // The map never receives the generated id, so codAndamentoIncluso copied from its
		  // "andamento" key is overwritten with the id returned by the insert.
		  AndamentoServicoTD dadosAndamento = mapearAndamentoMapParaAndamentoServicoTD(andamentoMap);
		  dadosAndamento.setCodAndamentoIncluso(retorno.getLong("codAndamento"));
			dadosAndamento.setCodAluno(solicitacao.getAluno());
			dadosAndamento.setDescricaoServico(servico.getDescricao());
			dadosAndamento.setPrePago(servico.getPagamento_pre_execucao());
			dadosAndamento.setCodigoLancamento(servico.getCodigo_lanc());
			dadosAndamento.setPrePago(servico.getPagamento_pre_execucao());
			dadosAndamento.setCustoUnitario(servico.getCusto_unitario());
			dadosAndamento.setQuantidade(itemSolicitacao.getQtd());
			dadosAndamento.setImprimirRelatorio(false);
			dadosAndamento.setAlteracaoDeAndamento(false);
			
			// Optional caller overrides for the financial responsible and the due date, used only
			// when present.
			String respFinanPriorizar = andamentoMap.getString("resp_finan");
			Date dataVencimentoPriorizar = andamentoMap.getDate("data_vencimento");
			
			// A null geraBoleto is treated as false. Both paths pass lancarExcecao=true, so a
			// debit failure surfaces as a LyceumException carrying the original message instead of
			// removing the andamento.
			if(geraBoleto != null  && geraBoleto){
				criaDebitoCobrancaEGeraBoletoItemSolicitadoAposExecucaoDoAndamento(dadosAndamento, numParcelas, dataVencimento, periodo, ano, respFinanPriorizar, dataVencimentoPriorizar, true);				
			}else{
				criaDebitoCobrancaItemSolicitadoAposExecucaoDoAndamento(dadosAndamento, numParcelas, dataVencimento, periodo, ano, dataVencimentoPriorizar, true);
			}
			// Runs after the debit exists, because the update reaches the charges through the
			// item's LANC_DEB.
			atualizarNumCobrancaDoItemSolicitacao(codSolicitacao, codItemSolicitacao);
		}
		
		defineEnvioDeEmailOuAvisoDoPassoIncluso(andamentoMap);
		
	}
	
	/**
	 * Sets NUM_COBRANCA to 2 on every charge linked through LY_ITEM_LANC to the item's LANC_DEB.
	 * An item without LANC_DEB matches no rows and nothing changes.
	 */
	private void atualizarNumCobrancaDoItemSolicitacao(Long codSolicitacao, Long codItem){
		
		String sql = "UPDATE LY_COBRANCA SET NUM_COBRANCA = 2 "+
				"FROM LY_COBRANCA "+
				"INNER JOIN LY_ITEM_LANC il ON il.COBRANCA = LY_COBRANCA.COBRANCA "+
				"INNER JOIN LY_ITENS_SOLICIT_SERV iss ON iss.LANC_DEB = il.LANC_DEB "+
				"WHERE iss.SOLICITACAO = :codSolicitacao AND iss.ITEM_SOLICITACAO = :codItem ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("codSolicitacao", codSolicitacao);
		params.put("codItem", codItem);
		
		repositorio.executaSQL(sql, params);
					
	}

	/**
	 * Copies only identity, step, comment, status and routing keys; a null map gives null.
	 * Student, pricing and flags are filled in by the caller afterwards.
	 */
	private static AndamentoServicoTD mapearAndamentoMapParaAndamentoServicoTD(DataMap andamentoMap) {
		if (andamentoMap == null) {
			return null;
		}

		AndamentoServicoTD andamentoServicoTD = new AndamentoServicoTD();
		
		andamentoServicoTD.setCodAndamentoIncluso(andamentoMap.getLong("andamento"));
		andamentoServicoTD.setCodServico(andamentoMap.getString("servico"));
		andamentoServicoTD.setPasso(andamentoMap.getShort("passo"));			
		andamentoServicoTD.setCodSolicitacao(andamentoMap.getLong("solicitacao"));
		andamentoServicoTD.setItemSolicitacao(andamentoMap.getLong("item_solicitacao"));
		andamentoServicoTD.setComentario(andamentoMap.getString("comentario"));
		andamentoServicoTD.setStatus(andamentoMap.getString("status"));
		andamentoServicoTD.setSetor(andamentoMap.getString("setor"));
		andamentoServicoTD.setProximoSetor(andamentoMap.getString("proximo_setor"));
		andamentoServicoTD.setProximoUsuario(andamentoMap.getString("proximo_usuario"));		
		
		return andamentoServicoTD;
	}

	/**
	 * Wraps the item debit creation. On any exception it either rethrows the message as a
	 * LyceumException (lancarExcecao true) or removes the andamento named in the TD and returns
	 * null.
	 */
	private DataMap criaDebitoCobrancaItemSolicitadoAposExecucaoDoAndamento(AndamentoServicoTD dadosAndamento, Short numParcelas, Date dataVencimento,
			Byte periodo, Short ano, Date dataVencimentoPriorizar, boolean lancarExcecao) {
		
		DataMap infoDebitoMap = null;
		try {
			infoDebitoMap = servicoItemSolicitacao.criaDebitoCobrancaItemSolicitadoAposExecucaoDoAndamento(
					dadosAndamento, numParcelas, dataVencimento, periodo, ano, dataVencimentoPriorizar);
			
		} catch (Exception e) {
			if(lancarExcecao){
				throw new LyceumException(e.getMessage());
			}else{
				removerAndamentoSeNaoGerouDivida(dadosAndamento.getCodAndamentoIncluso());
			}
		}
		return infoDebitoMap;
	}

	/**
	 * A priority due date, when given, replaces the computed one for the debit, the charge and the
	 * bank slip alike. After a debit is created there are two paths. A priority financial
	 * responsible requires the student's period payment plan and regenerates the debt's charges
	 * for that responsible. Otherwise a charge is created for the responsible reported by the
	 * debit. Either way a bank slip is then issued for the chosen responsible.
	 */
	private void criaDebitoCobrancaEGeraBoletoItemSolicitadoAposExecucaoDoAndamento(AndamentoServicoTD dadosAndamento, 
		Short numParcelas, Date dataVencimento, Byte periodo, Short ano, String respFinanPriorizar, Date dataVencimentoPriorizar, boolean lancarExcecao) {
		
		if(dataVencimentoPriorizar != null){
			dataVencimento = dataVencimentoPriorizar;
		}
		
		DataMap infoDebitoMap = null;
		try {
			infoDebitoMap = servicoItemSolicitacao.criaDebitoCobrancaItemSolicitadoAposExecucaoDoAndamento(
					dadosAndamento, numParcelas, dataVencimento, periodo, ano, dataVencimentoPriorizar);
			
		} catch (Exception e) {
			if(lancarExcecao){
				throw new LyceumException(e.getMessage());
			}else{
				removerAndamentoSeNaoGerouDivida(dadosAndamento.getCodAndamentoIncluso());
			}
		}
		
		// Nothing more happens when the debit came back null or empty, including after the silent
		// removal path.
		if(infoDebitoMap != null && !infoDebitoMap.isEmpty()){
			
			// The debit's own responsible is the default; it is replaced below only when an
			// override was supplied.
			String respFinan = infoDebitoMap.getString("respFinan");
									
			if(!Validacoes.ehNullOuVazio(respFinanPriorizar)){
								
				respFinan = respFinanPriorizar;
				 
				DataMap planoDePagamento = servicoPlanoDePagamento.buscaPeriodoLetivoAluno(dadosAndamento.getCodAluno());
				if(planoDePagamento == null || planoDePagamento.isEmpty()){
					throw new LyceumException(MensagemLyceum.get("aonline.financeiro.plano.de.pagamento.perido.nao.encontrado.para.o.aluno", new Object[]{dadosAndamento.getCodAluno()}));
				}
	
				secretariaVirtual.gerarCobrancasDaDividaParaNovoRespFinan(planoDePagamento, infoDebitoMap.getLong("lancDeb"), respFinanPriorizar, dataVencimento, dadosAndamento.getCodAluno(), 
						dadosAndamento.getCodigoLancamento());
				
			}else{
				
				// lancDeb is read here as a BigDecimal, while the bank slip call below reads the
				// same key as a Long.
				servicoCobranca.criaCobranca(dadosAndamento.getCodAluno(), dataVencimento, ano, periodo, respFinan, infoDebitoMap.getBigDecimal("lancDeb"));
				
			}
	
			servicoBoleto.criaBoleto(infoDebitoMap.getLong("lancDeb"), respFinan, dataVencimento, dadosAndamento.getCodAluno());
		}
	}

	/**
	 * Validates through the stored procedure and inserts the andamento. It then reads the student,
	 * the person, the docente, the prepaid flag and the step's message settings from the database,
	 * merges them into the map, and sends the notice. It returns the new id under "codAndamento"
	 * with "andamentoIncluso" set to true.
	 */
	@Override
	@Transactional
	public DataMap efetuarAndamento(DataMap andamentoMap) {
		if (andamentoMap == null) {
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.efetuar.andamento.dados.nao.informados"));
		}

		executaProcedureA_valida_andamento_servico(andamentoMap);

		Long codAndamento = incluirAndamento(andamentoMap);

		// The LEFT JOIN on LY_ALUNO keeps solicitations without a student, such as those made by a
		// docente through NUM_FUNC. The INNER JOINs require the item, the service and the
		// requested flow step to exist.
		String sqlDadosAdicionais = "select \r\n" + " ss.ALUNO codAluno\r\n" + " ,a.PESSOA pessoa\r\n" + " ,ss.NUM_FUNC codDocente \r\n"
				+ " ,ts.PAGAMENTO_PRE_EXECUCAO prePago\r\n" + " ,fa.MENSAGEM mensagem \r\n" + " ,fa.TIPO_MENSAGEM tipoMensagem\r\n" + " ,fa.NUM_DIAS numeroDias\r\n"
				+ " ,fa.TIPO_ANDAMENTO tipoAndamento\r\n" + "from \r\n" + " LY_SOLICITACAO_SERV ss\r\n" + "left join LY_ALUNO a\r\n" + " on a.ALUNO = ss.ALUNO\r\n"
				+ "inner join LY_ITENS_SOLICIT_SERV iss\r\n" + " on iss.SOLICITACAO = ss.SOLICITACAO\r\n" + "inner join LY_TABELA_SERVICOS ts\r\n"
				+ " on iss.SERVICO = ts.SERVICO\r\n" + "inner join LY_FLUXO_DE_ANDAMENTO fa\r\n" + " on fa.servico = ts.SERVICO\r\n" + "where \r\n"
				+ " ss.SOLICITACAO = :solicitacao\r\n" + " and iss.ITEM_SOLICITACAO = :itemSolicitacao\r\n" + " and fa.PASSO = :passo";

		Map<String, Object> parametersDadosAdicionais = new HashMap<>();
		// Parameters are bound as strings read from the map, whatever their original numeric type.
		parametersDadosAdicionais.put("solicitacao", andamentoMap.getString("solicitacao"));
		parametersDadosAdicionais.put("itemSolicitacao", andamentoMap.getString("item_solicitacao"));
		parametersDadosAdicionais.put("passo", andamentoMap.getString("passo"));

		DataMap dadosAdicionais = repositorio.buscaResultadoUnicoSql(sqlDadosAdicionais, parametersDadosAdicionais);
		// No matching row aborts after the insert has already run within this method.
		if (Validacoes.ehNullOuVazio(dadosAdicionais)) {
			throw new LyceumException(MensagemLyceum.get("ServicoSecretariaVirtualImpl.nao.foram.encontrados.dados.do.servico.solicitado"));
		}

		// putAll lets the database values replace any same-named keys the caller supplied, such as
		// mensagem and tipoMensagem, before the notice is built.
		andamentoMap.putAll(dadosAdicionais);

		defineEnvioDeEmailOuAvisoDoPassoIncluso(andamentoMap);

		DataMap retorno = new DataMap();
		retorno.put("andamentoIncluso", true);
		retorno.put("codAndamento", codAndamento);
		return retorno;
	}
	 
	/**
	 * Same validation and insert as efetuarAndamento, but without the extra query or notification.
	 * Callers in this class send the notice themselves afterwards, once the debit step is done.
	 */
	@Transactional
	public DataMap efetuarAndamentoSemEnviarAvisoOuEmail(DataMap andamentoMap) {		
		
		if (andamentoMap == null) {
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.efetuar.andamento.dados.nao.informados"));
		}
		
		executaProcedureA_valida_andamento_servico(andamentoMap);

		Long codAndamento = incluirAndamento(andamentoMap);
		DataMap retorno = new DataMap();
		retorno.put("andamentoIncluso", true);
		retorno.put("codAndamento", codAndamento);
		return retorno;
	}

	/**
	 * Copies the TD fields into the key names the insert and notification code expect. The user is
	 * always taken from the current request principal, cast to HadesPrincipal, not from the TD, so
	 * a principal of that type must be present.
	 */
	private DataMap incluirDadosDoTDparaODataMap(AndamentoServicoTD dadosAndamento) {
	
		DataMap andamentoMap = new DataMap();
		andamentoMap.put("servico", dadosAndamento.getCodServico());
		andamentoMap.put("passo", dadosAndamento.getPasso());
		andamentoMap.put("solicitacao", dadosAndamento.getCodSolicitacao());
		andamentoMap.put("item_solicitacao", dadosAndamento.getItemSolicitacao());
		andamentoMap.put("comentario", dadosAndamento.getComentario());
		andamentoMap.put("status", dadosAndamento.getStatus());
		andamentoMap.put("setor", dadosAndamento.getSetor());
		
		HadesPrincipal p = (HadesPrincipal) Globals.getRequestPrincipal();
		andamentoMap.put("usuario", p.getUsuario());
		
		andamentoMap.put("tipoAndamento", dadosAndamento.getTipoAndamento());
		andamentoMap.put("proximo_usuario", dadosAndamento.getProximoUsuario());
		andamentoMap.put("proximo_setor", dadosAndamento.getProximoSetor());
		andamentoMap.put("pre_pago", dadosAndamento.getPrePago());
		andamentoMap.put("codAluno", dadosAndamento.getCodAluno());
		andamentoMap.put("mensagem", dadosAndamento.getMensagem());
		andamentoMap.put("tipoMensagem", dadosAndamento.getTipoMensagem());
		andamentoMap.put("numeroDias", dadosAndamento.getNumeroDias());
		
		return andamentoMap;
	}

	/**
	 * Acts only when deveEnviarAvisoOuEmailParaOPasso allows it. The notice runs from today to
	 * today plus numeroDias, with the time removed; for example, 5 days ends five days from now,
	 * and no numeroDias makes both dates today. A docente on the request takes precedence and is
	 * the only recipient. Otherwise the student is the recipient, with an optional docente sender.
	 */
	@Override
	public void defineEnvioDeEmailOuAvisoDoPassoIncluso(DataMap andamentoMap) {

		if (deveEnviarAvisoOuEmailParaOPasso(andamentoMap)) {

			List<AlunosDestinatariosTD> listaAlunosDestinatarios = new ArrayList<>();
			// The student is added with the person code when one is known, and by student code
			// alone otherwise. No student leaves the list empty.
			if (!Validacoes.ehNullOuVazio(andamentoMap.getString("codAluno"))) {
				if (Validacoes.ehNullOuVazio(andamentoMap.getString("pessoa"))) {
					listaAlunosDestinatarios.add(new AlunosDestinatariosTD(andamentoMap.getString("codAluno")));
				} else {
					listaAlunosDestinatarios.add(new AlunosDestinatariosTD(andamentoMap.getString("codAluno"), andamentoMap.getString("pessoa")));
				}
			}

			Date dataInicio = DataUtil.dataFormatadaSemHoraParaDate(Calendar.getInstance().getTime());
			Date dataFim = null;
			if (andamentoMap.getInteger("numeroDias") != null) {
				dataFim = DataUtil.somaDias(Calendar.getInstance(), andamentoMap.getInteger("numeroDias")).getTime();
				dataFim = DataUtil.dataFormatadaSemHoraParaDate(dataFim);
			} else {
				dataFim = DataUtil.dataFormatadaSemHoraParaDate(Calendar.getInstance().getTime());
			}
			String mensagem = andamentoMap.getString("mensagem");
			// Both flags use case-insensitive exact matches, so any other tipoMensagem value sends
			// neither a notice nor an e-mail.
			boolean enviarAvisos = andamentoMap.getString("tipoMensagem").equalsIgnoreCase("Envia Aviso");
			boolean enviarEmail = andamentoMap.getString("tipoMensagem").equalsIgnoreCase("Envia E-mail");

			// Single-slot array filled only when a docente code exists; it is used only on the
			// docente branch below.
			Long[] docentesDestinatarios = new Long[1];
			Long codDocente = null;

			if (!Validacoes.ehNullOuVazio(andamentoMap.getString("codDocente"))) {
				codDocente = Long.parseLong(andamentoMap.getString("codDocente"));
				docentesDestinatarios[0] = codDocente;
			}

			Long codDocenteRemetente = null;
			if (!Validacoes.ehNullOuVazio(andamentoMap.get("codDocenteRemetente"))) {
				codDocenteRemetente = Long.parseLong(andamentoMap.getString("codDocenteRemetente"));
			}

			if (!Validacoes.ehNullOuVazio(codDocente)) {

				servicoPessoa.enviarEmailAvisoParaDocentes(null, docentesDestinatarios, dataInicio, dataFim, ASSUNTO_EMAIL, mensagem, enviarAvisos, enviarEmail,
						false);
			} else {
				servicoPessoa.enviarEmailAvisosParaAlunos(codDocenteRemetente, listaAlunosDestinatarios, dataInicio, dataFim, ASSUNTO_EMAIL, mensagem,
						enviarAvisos, enviarEmail, null, andamentoMap.getString("usuario"), false);
			}
		}
	}

	/**
	 * True only when tipoMensagem is set and is not "Não Envia" (ignoring case), and a message
	 * text exists.
	 */
	private Boolean deveEnviarAvisoOuEmailParaOPasso(DataMap andamentoMap) {
		if (andamentoMap.getString("tipoMensagem") != null && !andamentoMap.getString("tipoMensagem").equalsIgnoreCase("Não Envia")
				&& andamentoMap.getString("mensagem") != null) {
			return true;
		}
		return false;
	}

	/**
	 * Passes the service, step, sector, andamento type, next user, solicitation and item to
	 * A_valida_andamento_servico. passo, solicitacao and item_solicitacao are unboxed into
	 * BigDecimal constructors, so all three must be present. A non-empty p_msg is thrown as is.
	 * Otherwise a p_valido other than "S" raises a generic error, while a null p_valido passes.
	 */
	private void executaProcedureA_valida_andamento_servico(DataMap andamentoMap) {

		A_valida_andamento_servico.Params param = new A_valida_andamento_servico.Params();

		param.setP_servico(andamentoMap.getString("servico"));
		BigDecimal passo = new BigDecimal(andamentoMap.getShort("passo"));
		param.setP_passo(passo);
		param.setP_setor(andamentoMap.getString("setor"));
		param.setP_tipo_andamento(andamentoMap.getString("tipoAndamento"));
		param.setP_usuario(andamentoMap.getString("proximo_usuario"));

		BigDecimal solicitacao = new BigDecimal(andamentoMap.getLong("solicitacao"));
		param.setP_solicitacao(solicitacao);
		BigDecimal item_solicitacao = new BigDecimal(andamentoMap.getLong("item_solicitacao"));
		param.setP_item_solicitacao(item_solicitacao);

		A_valida_andamento_servico.execute(repositorio, param);

		if (!Validacoes.ehNullOuVazio(param.getP_msg()))
			throw new LyceumException(param.getP_msg());

		if (param.getP_valido() != null && !(param.getP_valido().equalsIgnoreCase("S")))
			throw new LyceumException("Erro ao executar SP A_valida_andamento_servico");
	}

	/**
	 * The steps run in a fixed order. Cancellation rules come first, then map-to-entity copy,
	 * timestamp, id assignment and clash check, field validation, debt removal for cancellations
	 * and flex fields. The flow's pre-action procedure runs next, then the insert, the post-action
	 * procedure and the post-andamento procedure. The pre-action runs before the row exists and
	 * the post-action after it. Returns the inserted entity's id.
	 */
	private Long incluirAndamento(DataMap andamentoMap) {

		validarParticulariedadesDoTipoDeAndamento(andamentoMap);

		Ly_andamento andamento = new Ly_andamento();

		ConversorMapEntidade.mapParaEntidade(andamentoMap, andamento);

		// The timestamp comes from servicoData and always overwrites any date present in the map.
		Date data = servicoData.getDataHoraCorrenteDate();
		andamento.setData(data);

		validaAndamento(andamento);

		validaCamposAndamento(andamento);

		// A cancelling andamento removes the item's debt before the row is saved.
		removerDividaParaAndamentoDeCancelamento(andamento);

		validarFlexFields(andamento);

		// validaCamposAndamento has already confirmed this service/step exists in the flow, so
		// fluxo is found here.
		Ly_fluxo_de_andamento fluxo = servicoFluxoDeAndamentoDAO.obter(andamento.getServico(), andamento.getPasso());

		if (fluxo.getAcao() != null) {
			executaProcedureA_pre_acao_servico(andamento, fluxo.getAcao());
		}
		
		Ly_andamento novoAndamento = (Ly_andamento) repositorio.inserir(andamento);

		if (fluxo.getAcao() != null) {
			executaProcedureA_pos_acao_servico(andamento, fluxo.getAcao());
		}

		// Receives the entity returned by the insert, carrying the generated andamento id.
		executaProcedureA_pos_andamento_servico(novoAndamento);

		return novoAndamento.getAndamento();
	}
	
	/**
	 * Loads the existing andamento by the map's "andamento" key, overlays the map and refreshes
	 * its timestamp. It then validates the fields, removes the debt if the status is now
	 * cancelled, and merges the result. Unlike insertion it runs no stored procedures, keeps the
	 * id, and sends no notice. flush writes the change immediately, so errors surface inside this
	 * call.
	 */
	@Override
	public void alterarAndamento(DataMap andamentoMap) {
		
    Ly_andamento andamento =  (Ly_andamento) repositorio.buscarPorId(andamentoMap.getLong("andamento"), Ly_andamento.class);
    
		if (andamento == null) {
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.remover.andamento.nao.existe"));
		}

		validarParticulariedadesDoTipoDeAndamento(andamentoMap);

		ConversorMapEntidade.mapParaEntidade(andamentoMap, andamento);

		Date data = servicoData.getDataHoraCorrenteDate();
		andamento.setData(data);

		validaCamposAndamento(andamento);

		removerDividaParaAndamentoDeCancelamento(andamento);

		validarFlexFields(andamento);
		
		repositorio.merge(andamento);
		repositorio.flush();
		
	}

	/**
	 * Status is already known to be non-null because validaCamposAndamento ran first. The removal
	 * procedure is called only when the item actually has a debt.
	 */
	private void removerDividaParaAndamentoDeCancelamento(Ly_andamento andamento) {
		if(andamento.getStatus().equalsIgnoreCase("Cancelado")){
			BigDecimal divida = servicoItemSolicitacao.verificaSeExisteDividaGeradaParaOItem(andamento.getSolicitacao(), andamento.getItem_solicitacao());
			if(divida != null){
				executaProcedureVb_remove_debito_servico(andamento.getSolicitacao(), andamento.getItem_solicitacao());
			}				
		}
	}

	/**
	 * Cancellation is the only status with an extra rule: it needs a comment giving the reason.
	 */
	private void validarParticulariedadesDoTipoDeAndamento(DataMap andamentoMap) {
		
		if(andamentoMap.getString("status") != null 
				&& andamentoMap.getString("status").equalsIgnoreCase("Cancelado")){
			validaAndamentoCancelado(andamentoMap);
		}
		
	}

	/**
	 * Assigns the next free id and then checks that it is not taken; the check catches a collision
	 * with an andamento that already holds that id.
	 */
	private void validaAndamento(Ly_andamento andamento) {
		definirCodigoDoAndamento(andamento);

		if (verificaSeJaExisteAndamento(andamento)) {
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.efetuar.andamento.ja.cadastrado"));
		}

	}



	/**
	 * Beyond the required fields, the rules are: a comment of at most 2000 characters (2001 is
	 * rejected), a step greater than zero, a status accepted by StatusAndamento, and an existing
	 * sector and user. The next user, next sector and atendimento must also exist when given, and
	 * the service/step must exist in the flow.
	 */
	private void validaCamposAndamento(Ly_andamento andamento) {

		Validacoes.validarCampoObrigatorio(andamento.getSolicitacao(), "Número da Solicitação");
		Validacoes.validarCampoObrigatorio(andamento.getItem_solicitacao(), "Número do Item da Solicitação");
		Validacoes.validarCampoObrigatorio(andamento.getServico(), "Código do Serviço");
		Validacoes.validarCampoObrigatorio(andamento.getPasso(), "Passo do fluxo e andamento");
		Validacoes.validarCampoObrigatorio(andamento.getData(), "Data");
		Validacoes.validarCampoObrigatorio(andamento.getStatus(), "Status do andamento");
		Validacoes.validarCampoObrigatorio(andamento.getSetor(), "Setor do andamento");
		Validacoes.validarCampoObrigatorio(andamento.getUsuario(), "Usuário");

		if (!Validacoes.ehNullOuVazio(andamento.getComentario())) {
			if (andamento.getComentario().length() > 2000) {
				throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.efetuar.andamento.comentarios.qtd.caracteres.superior.limite"));
			}
		}

		// passo is already required above, so shortValue cannot meet null here.
		if (andamento.getPasso().shortValue() <= 0) {
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.efetuar.andamento.passo.invalido"));
		}

		if (!StatusAndamento.ehValido(andamento.getStatus())) {
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.efetuar.andamento.status.invalido"));
		}

		if (!servicoSetor.existeSetor(andamento.getSetor())) {
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.efetuar.andamento.setor.invalido"));
		}

		if (!servicoUsuarioHD.existeUsuario(andamento.getUsuario())) {
			throw new LyceumException(MensagemHades.get("hades.usuario.nao.cadastrado.na.instituicao"));
		}
		
		if(andamento.getProximo_usuario() != null && !servicoUsuarioHD.existeUsuario(andamento.getProximo_usuario())){
			throw new LyceumException(MensagemHades.get("hades.usuario.nao.cadastrado.na.instituicao"));			
		}

		if (andamento.getProximo_setor() != null && !servicoSetor.existeSetor(andamento.getProximo_setor())) {
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.efetuar.andamento.proximo.setor.invalido"));
		}

		if (andamento.getAtendimento() != null) {
			Validacoes.validarObjetoNuloOuVazio((Atendimento) repositorio.buscarPorId(andamento.getAtendimento(), Atendimento.class),
					"validacoes.atendimento.nao.existe", new Object[] { andamento.getAtendimento() });
		}

		if (andamento.getServico() != null && andamento.getPasso() != null) {
			Validacoes.validarObjetoNuloOuVazio(
					(Ly_fluxo_de_andamento) repositorio.buscarPorId(new Ly_fluxo_de_andamentoId(andamento.getServico(), andamento.getPasso()),
							Ly_fluxo_de_andamento.class), "validacoes.fluxoAndamento.nao.existe", new Object[] { andamento.getPasso(),
							andamento.getServico() });
		}
	}

	private void validaAndamentoCancelado(DataMap andamentoMap) {
		Validacoes.validarCampoObrigatorio(andamentoMap.getString("comentario"), "Comentário. Insira um motivo para o cancelamento neste campo");
	}

	/**
	 * Primary key check on the andamento id only.
	 */
	public Boolean verificaSeJaExisteAndamento(Ly_andamento andamento) {
		return repositorio.existeId(andamento.getAndamento(), Ly_andamento.class);
	}

	/**
	 * Returns false rather than throwing when the map or any of servico, solicitacao or passo is
	 * missing. The item is not part of the filter, so a match on any item of the solicitation
	 * counts.
	 */
	@Override
	public Boolean verificaSeJaExistePassoDaSolicitação(DataMap andamento) {

		if (Validacoes.ehNullOuVazio(andamento) || 
				Validacoes.ehNullOuVazio(andamento.get("servico")) || 
				Validacoes.ehNullOuVazio(andamento.get("solicitacao")) || 
						Validacoes.ehNullOuVazio(andamento.get("passo"))) {
			return false;
		}

		String consulta = " SELECT 1 " 
				+ " FROM LY_ANDAMENTO " 
				+ " WHERE SERVICO = :servico " 
				+ "   AND SOLICITACAO = :solicitacao "  
				+ "   AND PASSO = :passo ";

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("servico", andamento.get("servico"));
		parameters.put("solicitacao", andamento.get("solicitacao"));
		parameters.put("passo", andamento.get("passo"));

		return repositorio.existeRegistroSql(consulta, parameters);
	}

	/**
	 * Converts the Long keys with BigDecimal.valueOf for the removal procedure.
	 */
	private void executaProcedureVb_remove_debito_servico(Long codSolicitacao, Long itemSolicitacao) {

		Vb_remove_debito_servico.Params params = new Vb_remove_debito_servico.Params();
		params.setP_solicitacao(BigDecimal.valueOf(codSolicitacao));
		params.setP_item_solicit_serv(BigDecimal.valueOf(itemSolicitacao));
		Vb_remove_debito_servico.execute(repositorio, params);
	}

	/**
	 * Uses the highest existing id plus one; for example, 41 gives 42, and an empty table gives 0
	 * + 1 = 1.
	 */
	public void definirCodigoDoAndamento(Ly_andamento andamento) {
		Long codAndamento = obtemUltimoCodigoDeAndamento() + 1L;
		andamento.setAndamento(codAndamento);
	}

	/**
	 * ANDAMENTO is converted to NUMERIC before MAX, so the maximum is taken on numbers. ISNULL
	 * turns an empty table into 0 rather than null.
	 */
	public Long obtemUltimoCodigoDeAndamento() {
		StringBuilder consulta = new StringBuilder(" SELECT IsNull(MAX(convert(NUMERIC, ANDAMENTO)),0) as andamento");
		consulta.append("	 FROM LY_ANDAMENTO ");

		DataMap resultado = repositorio.buscaResultadoUnicoSql(consulta.toString());
		
		BigDecimal ultimoAndamento = resultado.getBigDecimal("andamento");
		return ultimoAndamento.longValue();
	}

	/**
	 * True when the given step has no PROX_PASSO, meaning the step is the last in the service's
	 * flow.
	 */
	private Boolean itemDaSolicitacaoJaFoiExecutado(Short passo, String codServico) {
		DataMap dadosDoPasso = obtemDadosDoPassoDoFluxoDeAndamento(codServico, passo);
			if (dadosDoPasso.get("PROX_PASSO") == null) {
			return true;
		}
		return false;
	}

  /**
   * True when any andamento of the item has status 'Indeferido', whatever its step.
   */
  @Override
	public Boolean verificaSeItemSolicitadoPossuiPassoIndeferido(Long Solicitacao, Long itemSolicitacao) {
		StringBuilder consulta = new StringBuilder("  select passo from ly_andamento ");
		consulta.append("  where solicitacao = :solicitacao ");
		consulta.append("  and item_solicitacao = :itemSolicitacao ");
		consulta.append("  and status = 'Indeferido' ");
		
		DataMap pars = new DataMap();
		pars.put("solicitacao", Solicitacao);
		pars.put("itemSolicitacao", itemSolicitacao);

		return repositorio.existeRegistroSql(consulta.toString(), pars);
	}
	
	/**
	 * A debt is due only at the final step of a postpaid, non-cancelled item with a student, a
	 * non-zero unit cost for quantity 1, and no LANC_DEB yet. For example, a postpaid final step
	 * costing 120.00 for a student, with no LANC_DEB, returns true. The same item at a middle step
	 * returns false.
	 */
	@Override
	public boolean verificaSeGeraDividaNaInclusaoDoAndamento(DataMap andamentoMap){
		
		if(andamentoMap.getString("status") != null 
				&& andamentoMap.getString("status").equalsIgnoreCase("Cancelado")){
			return false;
		}
		
		if(andamentoMap.getString("pre_pago") != null 
				&& andamentoMap.getString("pre_pago").equalsIgnoreCase("S")){
			return false;
		}
		
		if(!itemDaSolicitacaoJaFoiExecutado(andamentoMap.getShort("passo"), andamentoMap.getString("servico"))){
			return false;
		}
		
		// Loaded by the same service code so the unit cost can be priced for this student.
		ServicoSecretaria servico = (ServicoSecretaria) repositorio.buscarPorId(andamentoMap.getString("servico"), ServicoSecretaria.class);
		if(!Validacoes.ehNullOuVazio(andamentoMap.getString("codAluno"))){
			if(secretariaVirtual.calculaCustoUnitario(andamentoMap.getString("codAluno"), servico, 1L).compareTo(BigDecimal.ZERO) == 0){
				 return false;
			}
		}else{
			return false;
		}
		
		Ly_itens_solicit_serv itemSolicitacao = (Ly_itens_solicit_serv) repositorio.buscarPorId(
				new Ly_itens_solicit_servId(
						andamentoMap.getLong("solicitacao"),
						andamentoMap.getLong("item_solicitacao")), 
				Ly_itens_solicit_serv.class);
		
		// An existing LANC_DEB means the item was already billed, so no second debt is created.
		if(itemSolicitacao != null && itemSolicitacao.getLanc_deb() != null){
			return false;
		}
		
		return true;
	}

	/**
	 * Removes the andamento whenever it exists, after requiring a code; the decision that the
	 * debit failed is made by the caller.
	 */
	@Override
	public void removerAndamentoSeNaoGerouDivida(Long codAndamento) {
		
		Validacoes.validarCampoObrigatorio(codAndamento, "Código do Andamento");
		
		Ly_andamento andamentoASerRemovido =  (Ly_andamento) repositorio.buscarPorId(codAndamento, Ly_andamento.class);
		if (andamentoASerRemovido == null) {
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.remover.andamento.nao.existe"));
		}
		
		repositorio.remover(andamentoASerRemovido);
	}

	/**
	 * Each non-null filter adds one "AND" condition after "WHERE 1 = 1", which lets the filters be
	 * appended in any combination. With no filters the WHERE clause is omitted and every flow-user
	 * row is returned, joined to HD_USUARIO.
	 */
	@Override
	public List<DataMap> listarFluxoUsuarios(String codServico, Short passo, String winUsuario) {
		
		StringBuilder consulta = new StringBuilder(
				"SELECT f.PASSO as passo, f.SERVICO as servico, u.USUARIO as usuario, u.NOME as nome_usuario, ");
		consulta.append("u.WINUSUARIO as winusuario, u.SETOR as setor, u.EMAIL as email_usuario ");
		consulta.append("FROM LY_FLUXO_DE_USUARIOS f INNER JOIN HD_USUARIO u ");
		consulta.append("ON f.USUARIO = u.USUARIO ");
			
		Map<String, Object> pars = new HashMap<String, Object>();
		
		if (codServico != null ||
		    passo      != null ||
		    winUsuario != null) {
			
			consulta.append("WHERE 1 = 1 ");
			
			if (codServico != null) {
				consulta.append("AND ");
				consulta.append("f.SERVICO = :codServico ");
				pars.put("codServico", codServico);
			}
			
			if (passo != null) {
				consulta.append("AND ");
				consulta.append("f.PASSO = :passo ");
				pars.put("passo", passo);
			}
			
			if (winUsuario != null) {
				consulta.append("AND ");
				consulta.append("u.WINUSUARIO = :winUsuario ");
				pars.put("winUsuario", winUsuario);
			}
		}
		
		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}

	/**
	 * Builds the query with the same optional-filter pattern: each non-null argument adds one
	 * bound condition, and none returns every manager row.
	 */
	@Override
	public List<DataMap> listarGestoresServico(String codServico, Character passosAtraso, Character servicoAtraso) {
		
		StringBuilder consulta = new StringBuilder(
				"SELECT g.SERVICO as servico, g.E_MAIL as email, ");
		consulta.append("g.PASSOS_ATRASO as passos_atraso, g.SERVICO_ATRASO as servico_atraso ");
		consulta.append("FROM LY_GESTORES_SERV g ");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		
		if (codServico != null ||
		    passosAtraso  != null ||
		    servicoAtraso != null) {
			
			consulta.append("WHERE 1 = 1 ");
			
			if (codServico != null) {
				consulta.append("AND ");
				consulta.append("g.SERVICO = :codServico ");
				pars.put("codServico", codServico);
			}
			
			if (passosAtraso != null) {
				consulta.append("AND ");
				consulta.append("g.PASSOS_ATRASO = :passosAtraso ");
				pars.put("passosAtraso", passosAtraso);
			}
			
			if (servicoAtraso != null) {
				consulta.append("AND ");
				consulta.append("g.SERVICO_ATRASO = :servicoAtraso ");
				pars.put("servicoAtraso", servicoAtraso);
			}
		}
		
		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}

	/**
	 * Applies only when the service's PERMITE_ANEXOS is "S", ignoring case. The item then needs at
	 * least one row in LY_SERVICO_ANEXO, or the step is refused. The service row must exist, since
	 * its column is read directly.
	 */
	public void verificaSeAnexoEObrigatorio(Long solicitacao, Long itemSolicitacao, String servico) {
		
		String query = new StringBuilder("SELECT PERMITE_ANEXOS FROM LY_TABELA_SERVICOS ")
				.append("WHERE SERVICO = :servico").toString();
		DataMap parsServico = new DataMap();
		parsServico.put("servico", servico);
		
		DataMap permiteAnexo = repositorio.buscaResultadoUnicoSql(query, parsServico);
		
		if(permiteAnexo.getString("PERMITE_ANEXOS").equalsIgnoreCase("S")){
			query = "SELECT '1' FROM LY_SERVICO_ANEXO WHERE SOLICITACAO = :solicitacao AND ITEM_SOLICITACAO = :itemSolicitacao ";
			DataMap pars = new DataMap();
			pars.put("solicitacao", solicitacao);
			pars.put("itemSolicitacao", itemSolicitacao);
			boolean resultado = repositorio.existeRegistroSql(query, pars);
			if(!resultado){
				throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.efetuar.andamento.anexo.nao.foi.informado"));
			}
		}
	}
	
	/**
	 * Selects the andamento on the item's highest recorded step. With no andamento the subquery's
	 * ISNULL gives 0, which no step can hold (steps must be above zero), so the result is empty.
	 */
	private DataMap obtemAndamentoDoUltimoPasso(Long codSolicitacao, Long codItemSolicitacao) {

		Validacoes.validarCampoObrigatorio(codSolicitacao, "Código da Solicitação");
		Validacoes.validarCampoObrigatorio(codItemSolicitacao, "Código do Item da Solicitação");

		StringBuilder consulta = new StringBuilder(" SELECT ANDAMENTO ");
		consulta.append(" FROM LY_ANDAMENTO ");
		consulta.append(" WHERE	SOLICITACAO = :solicitacao ");
		consulta.append(" 		AND ITEM_SOLICITACAO = :itemSolicitacao ");
		consulta.append(" 		AND PASSO = (");
		consulta.append("								SELECT ISNULL(MAX(PASSO),0) ");
		consulta.append("									FROM LY_ANDAMENTO ");
		consulta.append("									WHERE	SOLICITACAO = :solicitacao ");
		consulta.append("										AND ITEM_SOLICITACAO = :itemSolicitacao)");

		DataMap pars = new DataMap();
		pars.put("solicitacao", codSolicitacao);
		pars.put("itemSolicitacao", codItemSolicitacao);

		return repositorio.buscaResultadoUnicoSql(consulta.toString(), pars);
	}
	
	/**
	 * Returns every andamento of the item, whatever its step.
	 */
	private List<DataMap> obtemAndamentosDoPasso(Long codSolicitacao, Long codItemSolicitacao) {

		Validacoes.validarCampoObrigatorio(codSolicitacao, "Código da Solicitação");
		Validacoes.validarCampoObrigatorio(codItemSolicitacao, "Código do Item da Solicitação");

		StringBuilder consulta = new StringBuilder(" SELECT ANDAMENTO ");
		consulta.append(" FROM LY_ANDAMENTO ");
		consulta.append(" WHERE	SOLICITACAO = :solicitacao ");
		consulta.append(" 		AND ITEM_SOLICITACAO = :itemSolicitacao ");

		DataMap pars = new DataMap();
		pars.put("solicitacao", codSolicitacao);
		pars.put("itemSolicitacao", codItemSolicitacao);

		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}

	/**
	 * Requires the item and its service to exist and the service to be prepaid ("S").
	 * "POR_ULTIMO_PASSO" removes only the highest step and "POR_TODOS_PASSOS" removes all of them.
	 * The strategy strings are matched exactly and case-sensitively; any other value removes
	 * nothing.
	 */
	@Override
  public void RemoverAndamentoItemSolicitacao(Long lNumeroItem, Long lNumeroSolicitacao, String sEstrategiaEscolhida) {
	  
	  Ly_itens_solicit_serv ly_itens_solicit_serv = (Ly_itens_solicit_serv) repositorio.buscarPorId(
	  	new Ly_itens_solicit_servId(lNumeroSolicitacao, lNumeroItem), Ly_itens_solicit_serv.class);
	  
		if (Validacoes.ehNullOuVazio(ly_itens_solicit_serv)){
			throw new LyceumException(MensagemLyceum.get("Itens Solicitação Serviço não encontrado.", new Object[] { lNumeroSolicitacao }));
		}
		
		Ly_tabela_servicos ly_tabela_servicos = (Ly_tabela_servicos) repositorio.buscarPorId(ly_itens_solicit_serv.getServico(), Ly_tabela_servicos.class);
		
		if (Validacoes.ehNullOuVazio(ly_tabela_servicos)){
			throw new LyceumException(MensagemLyceum.get("Serviço não encontrado", new Object[] { ly_itens_solicit_serv.getServico() }));
		}
		
		// The prepaid flag is converted to a string and compared with "S".
		String sServPrePagamento = ly_tabela_servicos.getPagamento_pre_execucao().toString();
		if (!sServPrePagamento.equals("S")){
			throw new LyceumException(MensagemLyceum.get("Remoção não realizada! O serviço deve ser pré-pago."));
		}
		
		if (sEstrategiaEscolhida.equals("POR_ULTIMO_PASSO")){
			removerUltimoPassoAndamento(lNumeroItem, lNumeroSolicitacao);
		}
		
		if (sEstrategiaEscolhida.equals("POR_TODOS_PASSOS")){
			removerTodosPassosAndamento(lNumeroItem, lNumeroSolicitacao);
		}
	}
	
	/**
	 * Removes each of the item's andamentos by the ANDAMENTO id of its row, narrowed from
	 * BigDecimal to long. The method stops with an error if a listed id no longer resolves to an
	 * entity.
	 */
	private void removerTodosPassosAndamento(Long lNumeroItem, Long lNumeroSolicitacao) {

		Validacoes.validarCampoObrigatorio(lNumeroItem, "Número do item");
		Validacoes.validarCampoObrigatorio(lNumeroSolicitacao, "Número da Solicitação");
		
	  List<DataMap> dadosPasso = new ArrayList<>();
	  dadosPasso = obtemAndamentosDoPasso(lNumeroSolicitacao,lNumeroItem);
	  
	  for(DataMap map : dadosPasso) {
		  
	  	if (Validacoes.ehNullOuVazio(dadosPasso)) {
	  		throw new LyceumException(MensagemLyceum.get("Remoção não realizada! O último passo do andamento não foi encontrado."));
	  	}
	  	
	  	Ly_andamento andamentoASerRemovido = (Ly_andamento) repositorio.buscarPorId(map.getBigDecimal("ANDAMENTO").longValue(), Ly_andamento.class);
	  	if (andamentoASerRemovido == null) {
	  		throw new LyceumException(MensagemLyceum.get("Remoção não realizada! O andamento não foi encontrado."));
	  	}
  	
	   	repositorio.remover(andamentoASerRemovido);
	  }
	  
  }

	/**
	 * Removes the andamento on the item's highest step. It fails when no such row exists or the id
	 * no longer resolves to an entity.
	 */
	private void removerUltimoPassoAndamento(Long lNumeroItem, Long lNumeroSolicitacao) {
	  
		Validacoes.validarCampoObrigatorio(lNumeroItem, "Número do item");
		Validacoes.validarCampoObrigatorio(lNumeroSolicitacao, "Número da Solicitação");
		
	  DataMap dadosPasso = new DataMap();
	  dadosPasso = obtemAndamentoDoUltimoPasso(lNumeroSolicitacao,lNumeroItem);
	  
	  if(!Validacoes.ehNullOuVazio(dadosPasso)) {
	  	
	  	Ly_andamento andamentoASerRemovido = (Ly_andamento) repositorio.buscarPorId(dadosPasso.getBigDecimal("ANDAMENTO").longValue(), Ly_andamento.class);
	  	if (andamentoASerRemovido == null) {
				throw new LyceumException(MensagemLyceum.get("Remoção não realizada! O andamento não foi encontrado."));
			}
			
			repositorio.remover(andamentoASerRemovido);

	  }else{
	  	throw new LyceumException(MensagemLyceum.get("Remoção não realizada! O último passo do andamento não foi encontrado."));
	  }
  }
	
	/**
	 * Mirrors the inserted entity into the post-andamento procedure. Numeric keys become
	 * BigDecimal and stay null when absent.
	 */
	private void executaProcedureA_pos_andamento_servico(Ly_andamento andamentoMap) {
		A_pos_andamento_servico.Params param = new A_pos_andamento_servico.Params();
		
		param.setAndamento(andamentoMap.getAndamento() == null ? null: new BigDecimal(andamentoMap.getAndamento()));
		param.setServico(andamentoMap.getServico());
		param.setPasso(andamentoMap.getPasso() == null ? null: new BigDecimal(andamentoMap.getPasso()));
		param.setSolicitacao(andamentoMap.getSolicitacao() == null ? null: new BigDecimal(andamentoMap.getSolicitacao()));
		param.setItem_solicitacao(andamentoMap.getItem_solicitacao() == null ? null: new BigDecimal(andamentoMap.getItem_solicitacao()));
		param.setComentario(andamentoMap.getComentario());
		param.setData(andamentoMap.getData());
		param.setStatus(andamentoMap.getStatus());
		param.setSetor(andamentoMap.getSetor());
		param.setUsuario(andamentoMap.getUsuario());
		param.setProximo_setor(andamentoMap.getProximo_setor());
		param.setProximo_usuario(andamentoMap.getProximo_usuario());
		param.setAtendimento(andamentoMap.getAtendimento() == null ? null: new BigDecimal(andamentoMap.getAtendimento()));		
		
		A_pos_andamento_servico.execute(repositorio, param);
	}
	
	/**
	 * Runs the flow step's action before the row is inserted, passing the service, step,
	 * solicitation, item and action code.
	 */
	private void executaProcedureA_pre_acao_servico(Ly_andamento andamento, String acao) {
		A_pre_acao_servico.Params param = new A_pre_acao_servico.Params();
		
		param.setServico(andamento.getServico());
		param.setPasso(andamento.getPasso() == null ? null: new BigDecimal(andamento.getPasso()));
		param.setSolicitacao(andamento.getSolicitacao() == null ? null: new BigDecimal(andamento.getSolicitacao()));
		param.setItem_solicitacao(andamento.getItem_solicitacao() == null ? null: new BigDecimal(andamento.getItem_solicitacao()));
		param.setAcao(acao);
		
		A_pre_acao_servico.execute(repositorio, param);
	}

	/**
	 * Same parameters as the pre-action, run after the insert so the procedure can see the new
	 * row.
	 */
	private void executaProcedureA_pos_acao_servico(Ly_andamento andamento, String acao) {
		A_pos_acao_servico.Params param = new A_pos_acao_servico.Params();
		
		param.setServico(andamento.getServico());
		param.setPasso(andamento.getPasso() == null ? null: new BigDecimal(andamento.getPasso()));
		param.setSolicitacao(andamento.getSolicitacao() == null ? null: new BigDecimal(andamento.getSolicitacao()));
		param.setItem_solicitacao(andamento.getItem_solicitacao() == null ? null: new BigDecimal(andamento.getItem_solicitacao()));
		param.setAcao(acao);
		
		A_pos_acao_servico.execute(repositorio, param);
	}
	
	/**
	 * Each of the ten fields that is non-empty is replaced by the value returned from validation
	 * against LY_ANDAMENTO and its own column name. Empty fields are left untouched, and a null
	 * entity is ignored.
	 */
	private void validarFlexFields(Ly_andamento entidade) {

		if(entidade == null){
			return;
		}
		
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
			entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_ANDAMENTO", "FL_FIELD_01", entidade.getFl_field_01()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
			entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_ANDAMENTO", "FL_FIELD_02", entidade.getFl_field_02()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
			entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_ANDAMENTO", "FL_FIELD_03", entidade.getFl_field_03()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
			entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_ANDAMENTO", "FL_FIELD_04", entidade.getFl_field_04()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
			entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_ANDAMENTO", "FL_FIELD_05", entidade.getFl_field_05()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
			entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_ANDAMENTO", "FL_FIELD_06", entidade.getFl_field_06()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
			entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_ANDAMENTO", "FL_FIELD_07", entidade.getFl_field_07()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
			entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_ANDAMENTO", "FL_FIELD_08", entidade.getFl_field_08()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
			entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_ANDAMENTO", "FL_FIELD_09", entidade.getFl_field_09()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
			entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_ANDAMENTO", "FL_FIELD_10", entidade.getFl_field_10()));
		}
	}
}
