/*
 * Spring service that turns service-request items into financial debits and into payment entries
 * for the caller. criaDebitoCobrancaSolicitacao first runs the cash-register and access checks of
 * validaPagamentoItemSolicitacao. It then checks that the pre-paid items agree on one cobranca and
 * generates missing debits through executaProcedureGeraDebitoServico. The after-execution path
 * computes an item's cost, fills a GeraDebitoServicoTD from the andamento data and runs the same
 * procedure, removing the andamento when no debt comes back. The other public methods are
 * read-only lookups over the repository and the auxiliary DAO.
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

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoPadraoDeAcesso;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Gera_debito_servico;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_cod_lanc;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.td.AndamentoServicoTD;
import techne.lyceum.nucleo.td.DescontoEncargoTD;
import techne.lyceum.nucleo.td.GeraDebitoServicoTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Implementação do serviço de <code>ServicoItemSolicitacao</code>.
 */
@Service("servicoItemSolicitacao")
public class ServicoItemSolicitacaoImpl implements ServicoItemSolicitacao {
	/**
	 * Collaborators are injected by Spring through the setters below; the class holds no other
	 * state, so each call depends only on its arguments and these services.
	 */
	private Repositorio repositorio;
	private ServicoControleCaixaDAO servicoControleCaixaDAO;
	private ServicoPadraoDeAcesso servicoPadraoDeAcesso;
	private ServicoOpcoes servicoOpcoes;
	private ServicoUsuarioHD servicoUsuarioHD;
	private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;
	private ServicoServicoOfertadoNaInstituicao servicoOfertadoNaInstituicao;
	private DatabaseUtil databaseUtil;
	private ServicoAndamento servicoAndamento;
	private ServicoAuxItemCredOutDAO servicoAuxItemCredOutDAO;
	/**
	 * @param repositorio
	 *            the repositorio to set
	 */
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	/**
	 * @param servicoControleCaixaDAO the ServicoControleCaixaDAO to set
	 *
	 */
	@Autowired
	public void setServicoCaixa(ServicoControleCaixaDAO servicoControleCaixaDAO) {
		this.servicoControleCaixaDAO = servicoControleCaixaDAO;
	}
	
	/**
	 * @param servicoPadraoDeAcesso the ServicoPadraoDeAcesso to set
	 *
	 */
	@Autowired
	public void setServicoPadraoDeAcesso(
			ServicoPadraoDeAcesso servicoPadraoDeAcesso) {
		this.servicoPadraoDeAcesso = servicoPadraoDeAcesso;
	}
	
	/**
	 * @param servicoOpcoes the ServicoOpcoes to set
	 *
	 */
	@Autowired
	public void setServicoOpcoes(ServicoOpcoes servicoOpcoes) {
		this.servicoOpcoes = servicoOpcoes;
	}
	
	/**
	 * @param servicoUsuarioHD the ServicoUsuarioHD to set
	 *
	 */
	@Autowired
	public void setServicoUsuarioHD(ServicoUsuarioHD servicoUsuarioHD) {
		this.servicoUsuarioHD = servicoUsuarioHD;
	}
	
	/**
	 * @param servicoFinanceiroAuxiliar the ServicoFinanceiroAuxiliar to set
	 *
	 */
	@Autowired
	public void setServicoFinanceiroAuxiliar(
			ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar) {
		this.servicoFinanceiroAuxiliar = servicoFinanceiroAuxiliar;
	}
	
	/**
	 * @param servicoOfertadoNaInstituicao the ServicoServicoOfertadoNaInstituicao to set
	 *
	 */
	@Autowired
	public void setServicoOfertadoNaInstituicao(
			ServicoServicoOfertadoNaInstituicao servicoOfertadoNaInstituicao) {
		this.servicoOfertadoNaInstituicao = servicoOfertadoNaInstituicao;
	}
	
	/**
	 * @param databaseUtil the DatabaseUtil to set
	 *
	 */
	@Autowired
	public void setDatabaseUtil(DatabaseUtil databaseUtil) {
		this.databaseUtil = databaseUtil;
	}
	/**
	 * @param servicoAndamento the servicoAndamento to set
	 *
	 */
	@Autowired
	public void setServicoAndamento(ServicoAndamento servicoAndamento) {
		this.servicoAndamento = servicoAndamento;
	}
	
	/**
	 * @param servicoAuxItemCredOutDAO the ServicoAuxItemCredOutDAO to set
	 *
	 */
	@Autowired
	public void setServicoAuxItemCredOutDAO(
			ServicoAuxItemCredOutDAO servicoAuxItemCredOutDAO) {
		this.servicoAuxItemCredOutDAO = servicoAuxItemCredOutDAO;
	}

	/**
	 * Works in two passes over the items: one to check cobranca consistency, one to create or
	 * reuse debits and build payments. It returns one payment map per pre-paid, uncredited item
	 * whose summed value is positive, and only when credito is true. Any post-paid or credited
	 * item makes the whole call throw, but only after the loop, so debits for earlier items have
	 * already been requested by then.
	 */
	@Override
	@Transactional
	public List<DataMap> criaDebitoCobrancaSolicitacao(String sistema, String usuario,
			String transacao, String sessaoId, Long solicitacao, 
			List<DataMap> itensSolicitacao, Short numParcelas,
			Date dataVencimento, Byte periodo, Short ano, Boolean credito) {

		Validacoes.validarCampoObrigatorio(itensSolicitacao, "Lista de Itens de Solicitação.");

		this.validaPagamentoItemSolicitacao(usuario, sistema, transacao);
		
		List<DataMap> listaDePagamentos = new ArrayList<DataMap>();
		boolean multiplasCobrancas = false;
		boolean itemSemCobranca = false;
		boolean ehCobranca = false;
		// These two flags are exact complements: the first is true when the caller gave an
		// installment count or a due date, the second only when both are missing.
		boolean comParcelasOuVencimento = (!Validacoes.ehNullOuVazio(numParcelas) || !Validacoes.ehNullOuVazio(dataVencimento));
		boolean semParcelasOuVencimento = (Validacoes.ehNullOuVazio(numParcelas) && Validacoes.ehNullOuVazio(dataVencimento));
		// With more than one item, service-table defaults are never looked up, so the caller must
		// supply dataVencimento for any item that still needs a debit.
		boolean multiplasSolicitacoes = itensSolicitacao.size() > 1;
		// The first item's cobranca, or else the first one found, is the reference that every
		// other pre-paid, uncredited item must match.
		DataMap aux = itensSolicitacao.get(0);
		// Seeded from the first item even if that item is post-paid or credited; the loop only
		// replaces it when it is null.
		Long cobrancaAtual = aux.getLong("COBRANCA");

		//Verificação de cobrança!
		for (DataMap itemSolicitacao : itensSolicitacao) {
			Long cobrancaAux = itemSolicitacao.getLong("COBRANCA");
			Boolean creditado = itemSolicitacao.getBoolean("creditado");

			// Example: pre-paid, uncredited items with COBRANCA 10, 10 and 12 set
			// multiplasCobrancas on the third item. A credited item with a cobranca is ignored
			// here and does not set ehCobranca.
			if(itemSolicitacao.getString("PAGAMENTO_PRE_EXECUCAO").equals(Formatador.toSN(Boolean.TRUE)) &&
					(!Validacoes.ehNullOuVazio(cobrancaAux)) && !creditado) {
				ehCobranca = true;
				if (cobrancaAtual == null) {
					cobrancaAtual = cobrancaAux;
				} else if (!cobrancaAtual.equals(cobrancaAux)) {
					multiplasCobrancas = true;
				}
			}

			// Unlike the check above, this one ignores creditado, so a pre-paid item with no
			// cobranca counts even when credited.
			if(itemSolicitacao.getString("PAGAMENTO_PRE_EXECUCAO").equals(Formatador.toSN(Boolean.TRUE)) &&
					(Validacoes.ehNullOuVazio(cobrancaAux))){
				itemSemCobranca = true; 
			}
		}

		// Mixing items that already belong to a cobranca with items that would need a new debit is
		// rejected before anything is written.
		if(ehCobranca && itemSemCobranca)
			throw new LyceumException(Mensagem.get("secretaria.financeiro.itens.nao.fazem.parte.mesma.cobranca"));

		if (multiplasCobrancas)
			throw new LyceumException(Mensagem.get("secretaria.financeiro.itens.multiplas.cobrancas"));

		//Debitando os pré-pagamentos!
		servicoAuxItemCredOutDAO.apagarAuxItemCredOut(sessaoId);
		// Accumulates one newline-prefixed line per blocking item, used as the argument of the
		// final error message.
		String itensNaoPagos = "";
		boolean existeItensPosPagos = false;
		// Set in the loop and never reset, so once any item has an existing cobranca it stays true
		// for every later item and changes the sum query and the description used for them.
		boolean itemCobranca = false;

		for (DataMap itemSolicitacao : itensSolicitacao) {
			Boolean creditado = itemSolicitacao.getBoolean("creditado");
			String codigoLanc = itemSolicitacao.getString("CODIGO_LANC");
			String codAluno = itemSolicitacao.getString("ALUNO");
			// Reset for every item; they end up holding either the procedure's outputs or the data
			// of the existing cobranca.
			Long lancDeb = null, cobrancaServico = null;
			String respFinanc = null;
			
			// Pre-paid, uncredited items get a debit or payment. Items flagged post-paid by
			// PAGAMENTO_PRE_EXECUCAO are listed as blocking. Remaining credited items are also
			// listed, together with their PAGO value.
			if(itemSolicitacao.getString("PAGAMENTO_PRE_EXECUCAO").equals(Formatador.toSN(Boolean.TRUE)) && !creditado) {
				// Reread for each item; the reference value from the first pass is no longer used.
				cobrancaAtual = itemSolicitacao.getLong("COBRANCA");
				String codServico = itemSolicitacao.getString("SERVICO");

				if(Validacoes.ehNullOuVazio(cobrancaAtual)) {
					// Verificar se tem cobrança, se não tiver, criar
					if (!multiplasSolicitacoes && !comParcelasOuVencimento) {
						// Obtendo os dados do serviço para a criação de uma cobrança
						Map<String, Object> params = new HashMap<String, Object>();
						// Only a single item with neither installments nor due date supplied
						// fetches defaults from the service table for that student and service.
						params.put("codAluno", codAluno);
						params.put("codServico", codServico);

						// Left-joins the launch code for prazo_pagto and num_parcelas, and
						// inner-joins the services allowed for the student's course, where a null
						// course in vw_servico_restrito_curso means the service is open to every
						// course.
						StringBuilder queryServico = new StringBuilder(" SELECT DISTINCT") 
						.append("   ly_tabela_servicos.servico, ") 
						.append(" ly_tabela_servicos.descricao, ") 
						.append(" ly_tabela_servicos.custo_unitario, ") 
						.append(" ly_tabela_servicos.prazo_entrega, ") 
						.append(" ly_tabela_servicos.revisao_prova, ") 
						.append(" ly_tabela_servicos.codigo_lanc, ") 
						.append(" ly_cod_lanc.prazo_pagto, ") 
						.append(" ly_cod_lanc.num_parcelas, ") 
						.append(" ly_tabela_servicos.relatorio, ") 
						.append(" ") 
						.append(" ly_tabela_servicos.pagamento_pre_execucao ") 
						.append(" FROM ") 
						.append("  ly_tabela_servicos ") 
						.append(" LEFT OUTER JOIN ly_cod_lanc ") 
						.append(" ON ") 
						.append(" ly_tabela_servicos.codigo_lanc = ly_cod_lanc.codigo_lanc ") 
						.append(" AND ly_tabela_servicos.solicitavel = 'S' ") 
						.append(" AND ly_tabela_servicos.aluno = 'S' ") 
						.append(" JOIN ") 
						.append(" (SELECT v.servico as servico ") 
						.append(" FROM ") 
						.append(" vw_aluno a,  ") 
						.append(" vw_servico_restrito_curso v ") 
						.append(" WHERE ") 
						.append(" (v.curso = a.curso ") 
						.append(" OR v.curso IS NULL) ") 
						.append(" AND a.aluno = :codAluno ") 
						.append(" group by v.servico) as aux ") 
						.append(" ON ") 
						.append(" ly_tabela_servicos.SERVICO = aux.servico ") 
						.append(" where ly_tabela_servicos.SERVICO = :codServico ") 
						.append("ORDER BY ly_tabela_servicos.servico");
						
						// When the service is not found or not allowed for the student,
						// numParcelas and dataVencimento stay null and the due-date check below
						// throws.
						List<DataMap> resultServico = repositorio.buscarSqlMap(queryServico.toString(), params);

						if (!Validacoes.ehNullOuVazio(resultServico)) {
							DataMap auxServico = resultServico.get(0);

							if (!multiplasSolicitacoes && semParcelasOuVencimento) {
								// Example: num_parcelas null gives 1 installment; prazo_pagto 10
								// moves the due date from the current time through
								// DataUtil.somaDias by 10; no prazo_pagto leaves the due date
								// null, which then fails the check below.
								numParcelas = Validacoes.ehNullOuVazio(auxServico.getShort("num_parcelas")) ? 1 : auxServico.getShort("num_parcelas");
								if (!Validacoes.ehNullOuVazio(auxServico.get("prazo_pagto"))) {
									Calendar calendar = DataUtil.somaDias(Calendar.getInstance(), auxServico.getShort("prazo_pagto"));
									dataVencimento = calendar.getTime();		
								}else {
									dataVencimento = null;
								}

							}
						}
					}
					// Every new debit needs a due date, whether the caller supplied it or it came
					// from the service defaults.
					if (Validacoes.ehNullOuVazio(dataVencimento)) {
						throw new LyceumException(Mensagem.get("secretaria.financeiro.pagamento.sem.data.vencimento"));
					} else {
						// Cobrança do Serviço //
						GeraDebitoServicoTD td = new GeraDebitoServicoTD();
						td.setSessaoId(sessaoId);
						td.setCodigoLanc(codigoLanc);
						td.setAluno(codAluno);
						// ano, periodo, numParcelas and solicitacao are unboxed into BigDecimal
						// constructors here, so they must be non-null whenever a debit has to be
						// generated.
						td.setAnoLetivo(new BigDecimal(ano));
						td.setPeriodoLetivo(new BigDecimal(periodo));
						td.setValorDebito(itemSolicitacao.getBigDecimal("valorTotalItem"));
						td.setDescricao(new StringBuilder("Débito gerado por execução de serviço: Solicitação ")
						.append(itemSolicitacao.getString("SOLICITACAO"))
						.append(", Item ")
						.append(itemSolicitacao.getString("ITEM_SOLICITACAO"))
						.append(" [")
						.append(itemSolicitacao.getString("DESCRICAO"))
						.append("]").toString());
						td.setDataVencimento(dataVencimento);
						td.setNumeroParcelas(new BigDecimal(numParcelas));
						td.setSolicitacao(new BigDecimal(solicitacao));
						td.setItemSolicitacao(new BigDecimal(itemSolicitacao.getLong("ITEM_SOLICITACAO")));
						td.setValorDebito(itemSolicitacao.getBigDecimal("valorTotalItem"));

						// The procedure writes its outputs back into td, which is read on the next
						// lines.
						executaProcedureGeraDebitoServico(td);

						respFinanc = td.getRespFinanc();
						cobrancaServico = td.getCobrancaServ() == null ? null : Long.valueOf(td.getCobrancaServ().longValue());
						lancDeb = td.getCobrancaServ() == null ? null : Long.valueOf(td.getLancDeb().longValue());

						// The responsible party, the cobranca and the debit id are all required;
						// if any one is missing, no payment can be built for the item.
						if (Validacoes.ehNullOuVazio(respFinanc) || Validacoes.ehNullOuVazio(cobrancaServico) || Validacoes.ehNullOuVazio(lancDeb)) {
							throw new LyceumException(Mensagem.get("secretaria.financeiro.debito.servico.nao.criado"));
						}
					}

				}
				else {
					// For an existing cobranca the responsible party comes from the cobranca row,
					// while the debit id is taken from the item's own LANC_DEB.
					Ly_cobranca ly_cobranca = (Ly_cobranca) repositorio.buscarPorId(cobrancaAtual, Ly_cobranca.class);
					respFinanc = ly_cobranca.getResp();
					lancDeb = itemSolicitacao.getLong("LANC_DEB");
					cobrancaServico = cobrancaAtual;
					itemCobranca = true;
				}
				
				// credito is unboxed here, so it must be non-null; when it is false, debits are
				// still generated but no payments are returned.
				if (credito && !Validacoes.ehNullOuVazio(lancDeb)) {
					// Obtendo o valor total!
					StringBuilder query = new StringBuilder();
					Map<String, Object> params = new HashMap<String, Object>();

					// With an existing cobranca, the value is the sum of all its LY_ITEM_LANC
					// rows; otherwise it is the sum of the rows of the single debit just created
					// or found.
					if(itemCobranca) {
						query.append("SELECT SUM(ITEM.VALOR) as itemValor FROM LY_ITEM_LANC ITEM WHERE ITEM.COBRANCA = :cobrancaServico");
						params.put("cobrancaServico", cobrancaServico);
					} else {
						query.append("SELECT DEB.LANC_DEB as lancDeb, DEB.VALOR as valor, SUM(ITEM.VALOR) as itemValor ")
						.append("FROM LY_ITEM_LANC ITEM, LY_LANC_DEBITO DEB ")
						.append("WHERE ITEM.LANC_DEB = DEB.LANC_DEB AND ITEM.LANC_DEB = :lancDeb ")
						.append(" GROUP BY DEB.LANC_DEB, DEB.VALOR");
						params.put("lancDeb", lancDeb);
					}

					List<DataMap> result = repositorio.buscarSqlMap(query.toString(), params);

					BigDecimal valor;
					// No matching rows leaves the value at zero, and the check below then skips
					// the item.
					if (!Validacoes.ehNullOuVazio(result)) {
						aux = result.get(0);
						valor = aux.getBigDecimal("itemValor");
					} else {
						valor = BigDecimal.ZERO;
					}

					// Only a positive total produces a payment, so fully settled or empty debits
					// add nothing to the list.
					if (valor.compareTo(BigDecimal.ZERO) > 0) {
						DataMap pagamento = new DataMap();
						Ly_cod_lanc ly_cod_lanc = (Ly_cod_lanc) repositorio.buscarPorId(codigoLanc, Ly_cod_lanc.class);
						// When itemCobranca is true, nothing is appended and the description is
						// just the fixed prefix, without the solicitation, item or service text.
						String descricao = new StringBuilder("Pagamento de Serviço - Solicitação ")
								.append(itemCobranca ? "" : new StringBuilder(String.valueOf(itemSolicitacao.getString("SOLICITACAO")))
									.append(", Item ")
									.append(itemSolicitacao.getString("ITEM_SOLICITACAO"))
									.append(" [")
									.append(itemSolicitacao.getString("DESCRICAO"))
									.append("]").toString()).toString();
			
						pagamento.put("aluno", codAluno);
						pagamento.put("lancDeb", lancDeb);
						// Each payment is built as a single installment covering the whole summed
						// value.
						pagamento.put("parcela", (short)1);
						pagamento.put("valorTotal", valor);
						// For items that reuse an existing cobranca this is the caller's due date,
						// which may be null.
						pagamento.put("dataVencimento", dataVencimento);
						pagamento.put("cobranca", cobrancaServico);
						pagamento.put("respFinanc", respFinanc);
						pagamento.put("prioridade", ly_cod_lanc.getPrioridade());
						pagamento.put("descricao", descricao);
			
						listaDePagamentos.add(pagamento);
					}
				}
				
			} else if(itemSolicitacao.getString("PAGAMENTO_PRE_EXECUCAO").equals(Formatador.toSN(Boolean.FALSE))) {
				existeItensPosPagos = true;
				itensNaoPagos += new StringBuilder("\n").append(itemSolicitacao.getString("SOLICITACAO")) 
						.append(", Item ") 
						.append(itemSolicitacao.getString("ITEM_SOLICITACAO"))
						.append(" - ")
						.append(itemSolicitacao.getString("DESCRICAO")).toString();
			} 
			else if(creditado){
				existeItensPosPagos = true;
				itensNaoPagos += new StringBuilder("\n").append(itemSolicitacao.getString("SOLICITACAO")) 
						.append(", Item ") 
						.append(itemSolicitacao.getString("ITEM_SOLICITACAO"))
						.append(" - ")
						.append(itemSolicitacao.getString("DESCRICAO"))
						.append(" - ")
						.append(itemSolicitacao.getString("PAGO")).toString();
			}
		}

		// The message lists every blocking item collected above, one per line.
		if(existeItensPosPagos) {
			throw new LyceumException(Mensagem.get("secretaria.financeiro.existem.itens.pos.pagos", new Object [] {itensNaoPagos}));
		}

		return listaDePagamentos;
	}

	/**
	 * Reads the system options, verifies the user's cash register when cash control is enabled,
	 * then checks the user's access pattern for the transaction. Any rejection comes from the
	 * called services.
	 */
	@Override
	public void validaPagamentoItemSolicitacao(String usuario, String sistema,
			String transacao){
		
		Ly_opcoes op = servicoOpcoes.obterOpcoes(null, null);
		// A null utiliza_caixa option counts as false; otherwise only its first character decides.
		boolean utilizaCaixa = op.getUtiliza_caixa() == null ? false : 
			Formatador.charToBoolean(op.getUtiliza_caixa().charAt(0));

		if (utilizaCaixa){
			servicoControleCaixaDAO.verificaAberturaDeCaixa(usuario);
			servicoControleCaixaDAO.verificaFechamentoDeCaixa(usuario);
		}

		// The privilege flag is passed on so the access-pattern check can treat privileged users
		// differently.
		Boolean privilegiado = servicoUsuarioHD.ehPrivilegiado(usuario);

		servicoPadraoDeAcesso.verificaPadraoDeAcesso(sistema, usuario, 
				privilegiado, transacao, null, null, null, null);
	}

	/**
	 * Copies td into the stored-procedure parameters, runs GERA_DEBITO_SERVICO and writes the
	 * cobranca, debit and responsible-party outputs back into the same td. Callers read the
	 * results from the object they passed in.
	 */
	@Override
	@Transactional
	public void executaProcedureGeraDebitoServico(GeraDebitoServicoTD td) {
		Validacoes.validarCampoObrigatorio(td, "DTO da procedure GERA_DEBITO_SERVICO.");

		Gera_debito_servico.Params pars = new Gera_debito_servico.Params();
		pars.setP_sessao_id(td.getSessaoId());
		pars.setP_codigo_lanc(td.getCodigoLanc());
		pars.setP_aluno(td.getAluno());
		pars.setP_ano_letivo(td.getAnoLetivo());
		pars.setP_data_vencimento(td.getDataVencimento());
		pars.setP_descricao(td.getDescricao());
		pars.setP_item_solicitacao(td.getItemSolicitacao());
		pars.setP_numero_parcelas(td.getNumeroParcelas());
		pars.setP_periodo_letivo(td.getPeriodoLetivo());
		pars.setP_solicitacao(td.getSolicitacao());
		pars.setP_valor_debito(td.getValorDebito());

		Gera_debito_servico.execute(repositorio, pars);

		td.setCobrancaServ(pars.getP_cobranca_serv());
		td.setLancDeb(pars.getP_lanc_deb());
		td.setRespFinanc(pars.getP_resp_finan());
	}

	/**
	 * Returns the fine as encargo and the discount for this session and cobranca; the other three
	 * fields of the result are left null.
	 */
	@Override
	public DescontoEncargoTD obterValorDescontoEncargoSolicitacao(String sessaoId, Long cobranca) {		
		BigDecimal encargo = servicoAuxItemCredOutDAO.obterValorMultaPagamentoSolicitacao(sessaoId, cobranca);
		BigDecimal desconto = servicoAuxItemCredOutDAO.obterValorDescontoPagamentoSolicitacao(sessaoId, cobranca);

		DescontoEncargoTD retorno = new DescontoEncargoTD(encargo, desconto, null, null, null);

		return retorno;
	}

	/**
	 * Returns the item's LANC_DEB when one is recorded, or null when the query finds no row, since
	 * the WHERE clause excludes items without a debit.
	 */
	@Override
	public BigDecimal verificaSeExisteDividaGeradaParaOItem(Long codSolicitacao, Long codItemSolicitacao) {
		
		Validacoes.validarCampoObrigatorio(codSolicitacao, "Código da Solicitação");
		Validacoes.validarCampoObrigatorio(codItemSolicitacao, "Código do Item da Solicitação");
		
		StringBuilder consulta = new StringBuilder("SELECT LY_ITENS_SOLICIT_SERV.LANC_DEB as divida ")
		.append("FROM LY_TABELA_SERVICOS, LY_SOLICITACAO_SERV, ")
		.append("\t{oj LY_ITENS_SOLICIT_SERV LEFT OUTER JOIN LY_LANC_DEBITO ")
		.append("\tON LY_ITENS_SOLICIT_SERV.LANC_DEB = LY_LANC_DEBITO.LANC_DEB ")
		.append("\tLEFT OUTER JOIN LY_ITEM_LANC ")
		.append("\tON LY_ITENS_SOLICIT_SERV.LANC_DEB = LY_ITEM_LANC.LANC_DEB} ")
		.append("WHERE LY_ITENS_SOLICIT_SERV.SOLICITACAO = LY_SOLICITACAO_SERV.SOLICITACAO ")
		.append("\tAND LY_ITENS_SOLICIT_SERV.SERVICO = LY_TABELA_SERVICOS.SERVICO  ")
		.append("  AND LY_ITENS_SOLICIT_SERV.SOLICITACAO= :solicitacao ")
		.append("\tAND LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO = :item ")
		.append("\tAND LY_ITENS_SOLICIT_SERV.LANC_DEB IS NOT NULL ");
		
		DataMap pars = new DataMap();
		pars.put("solicitacao", codSolicitacao);
		pars.put("item", codItemSolicitacao);
		BigDecimal divida = null;
		
		DataMap dividaMap = repositorio.buscaResultadoUnicoSql(consulta.toString(), pars);
		if (dividaMap != null) {
			divida = dividaMap.getBigDecimal("divida");
		}
		return divida;
	}

	/**
	 * Looks up an active launch code and always returns a map whose num_parcelas is at least
	 * present. Example: an inactive or unknown code yields a map with num_parcelas 1 and no
	 * prazo_pagto.
	 */
	@Override
	public DataMap obtemNumeroDeParcelasParaGerarCobrancaDoItem(String codigoLancamento) {

		Validacoes.validarCampoObrigatorio(codigoLancamento, "Código de Lançamento");
		
		
		StringBuilder consulta = new StringBuilder(" select num_parcelas, prazo_pagto from ly_cod_lanc ") 
									.append(" where codigo_lanc = :codLanc and ")
									.append(" ativo = 'S' ");
		DataMap pars = new DataMap();
		pars.put("codLanc", codigoLancamento);
		DataMap resultado = repositorio.buscaResultadoUnicoSql(consulta.toString(), pars);
		// An empty map lets the default below be applied the same way as for a found row.
		if (resultado == null) {
			resultado = new DataMap();
		}
		
		BigDecimal numParcelas = new BigDecimal(1);
		if (resultado.getBigDecimal("num_parcelas") != null) {
			numParcelas = resultado.getBigDecimal("num_parcelas");
		}
		resultado.put("num_parcelas", numParcelas);
		
		return resultado;
	}
	
	/**
	 * Used after an andamento runs: computes the cost, builds the procedure parameters and
	 * generates the debit. It returns the debit id and the responsible party. If either is
	 * missing, it removes the included andamento and throws.
	 */
	@Override
	public DataMap criaDebitoCobrancaItemSolicitadoAposExecucaoDoAndamento(AndamentoServicoTD dadosAndamento, Short numParcelas,
			Date dataVencimento, Byte periodo, Short ano, Date dataVencimentoPriorizar) {
		
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");

		BigDecimal custoCobranca = obtemCustoDaCobrancaParaOItem(dadosAndamento);
		GeraDebitoServicoTD td = criaParametrosDaProcedureGeraDebitoServico(dadosAndamento, custoCobranca, ano, periodo, dataVencimento,
				numParcelas, dataVencimentoPriorizar);
		executaProcedureGeraDebitoServico(td);
		
		// Unlike the cobranca output, only the debit id and the responsible party are required
		// here.
		Long lancDeb = td.getLancDeb() == null ? null : Long.valueOf(td.getLancDeb().longValue());
		if(!Validacoes.ehNullOuVazio(td.getRespFinanc())&&!Validacoes.ehNullOuVazio(lancDeb)){
			DataMap infoDebitoMap = new DataMap();
			infoDebitoMap.put("lancDeb", lancDeb);
			infoDebitoMap.put("respFinan", td.getRespFinanc());
			return infoDebitoMap;
		} else {
			// Removal happens before the exception, so the andamento does not stay attached to a
			// request without a debt.
			servicoAndamento.removerAndamentoSeNaoGerouDivida(dadosAndamento.getCodAndamentoIncluso());
			throw new LyceumException(MensagemLyceum.get("secretaria.financeiro.debito.servico.nao.criado"));
		}
	}
	
	/**
	 * Copies the student and message fields of the andamento into a map under codAluno,
	 * numeroDias, mensagem and tipoMensagem.
	 */
	private DataMap criaDataMapParaEnvioDeMensagens(AndamentoServicoTD dadosAndamento) {
		
		DataMap map = new DataMap();
		
		map.put("codAluno", dadosAndamento.getCodAluno());
		map.put("numeroDias", dadosAndamento.getNumeroDias());
		map.put("mensagem", dadosAndamento.getMensagem());
		map.put("tipoMensagem", dadosAndamento.getTipoMensagem());
		
		return map;
	}

	/**
	 * By-request services charge the unit cost once; any other type charges unit cost times
	 * quantity. Example: unit cost 25.00 and quantity 3 give 75.00, or 25.00 if the service is by
	 * request.
	 */
	private BigDecimal obtemCustoDaCobrancaParaOItem(AndamentoServicoTD dadosAndamento) {
		
		BigDecimal custoCobranca = dadosAndamento.getCustoUnitario();
		
		if (!this.tipoServicoPorRequerimento(dadosAndamento.getCodServico())) {

			BigDecimal custoUnitario = dadosAndamento.getCustoUnitario();
			custoCobranca = custoUnitario.multiply(BigDecimal.valueOf(
					dadosAndamento.getQuantidade()));
		}
		return custoCobranca;
	}


	/**
	 * Uses the current database session id from databaseUtil rather than a caller-supplied one. A
	 * non-null dataVencimentoPriorizar replaces the given due date.
	 */
	private GeraDebitoServicoTD criaParametrosDaProcedureGeraDebitoServico(AndamentoServicoTD dadosAndamento,
																		   BigDecimal custoCobranca,
																		   Short ano, 
																		   Byte periodo,
																		   Date dataVencimento,
																		   Short numParcelas, Date dataVencimentoPriorizar) {
		
		GeraDebitoServicoTD td = new GeraDebitoServicoTD();
		if(dataVencimentoPriorizar!=null) {
			dataVencimento = dataVencimentoPriorizar;
		}
		String SPID=	databaseUtil.getCurrentSPID();
		td.setSessaoId(SPID);
		td.setCodigoLanc(dadosAndamento.getCodigoLancamento());
		td.setAluno(dadosAndamento.getCodAluno());
		td.setAnoLetivo(new BigDecimal(ano));
		td.setPeriodoLetivo(new BigDecimal(periodo));
		td.setValorDebito(custoCobranca);
		td.setDescricao(new StringBuilder("Débito gerado por execução de serviço: Solicitação ")
				.append(dadosAndamento.getCodSolicitacao())
				.append(", Item ")
				.append(dadosAndamento.getItemSolicitacao())
				.append(" [")
				.append(dadosAndamento.getDescricaoServico())
				.append("]").toString());
		td.setDataVencimento(dataVencimento);
		td.setNumeroParcelas(new BigDecimal(numParcelas));
		td.setSolicitacao(new BigDecimal(dadosAndamento.getCodSolicitacao()));
		td.setItemSolicitacao(new BigDecimal(dadosAndamento.getItemSolicitacao()));
		
		return td;
	}

	/**
	 * Compares the service type text case-insensitively with "Por Requerimento".
	 */
	private Boolean tipoServicoPorRequerimento(String codServico) {

		String tipoServico = servicoOfertadoNaInstituicao.obterTipoDoServico(codServico);

		if (tipoServico.equalsIgnoreCase("Por Requerimento")) {

			return true;
		}

		return false;

	}

	/**
	 * Returns the smallest payment term among the solicitation's items, counting a null term as 0.
	 * Example: terms 5, null and 10 give 0. SQL MIN over no rows yields null.
	 */
	@Override
	public BigDecimal obtemPrazoPagamentoSolicitacao(Long codSolicitacao) {

		Validacoes.validarCampoObrigatorio(codSolicitacao, "Código da Solicitação");

		String sql = "select min(isnull(prazo_pagto,0)) from ly_cod_lanc lanc  "
				+ "inner join  ly_tabela_servicos ser on ser.CODIGO_LANC = lanc.CODIGO_LANC  "
				+ "inner join ly_itens_solicit_serv item on item.SERVICO = ser.SERVICO  "
				+ "where SOLICITACAO = :codSolicitacao";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codSolicitacao", codSolicitacao);

		return (BigDecimal) repositorio.buscaPrimeiroCampoSql(sql, params);
	}
}
