/*
 * Implements the financial service behind student billing. It turns special payment plans into
 * debt entries and monthly charges, registers refunds (devolução) and transfers of credit between
 * charges (restituição) through stored procedures, and closes a student's finances through special
 * payments. Write methods share one pattern: they read the database session id from databaseUtil,
 * clear and refill per-session auxiliary tables keyed by that id, then run a procedure that reads
 * those rows, so the aux rows and the procedure call must happen in the same session and
 * transaction. Read methods build JPQL or native SQL with named parameters, usually as "(:p is
 * null or condition)" so one statement serves optional filters, and return DataMap rows from the
 * Repositorio.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

import techne.Globals;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.DataMapList;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoPadraoDeAcesso;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.hades.security.HadesPrincipal;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Devolucao;
import techne.lyceum.data.storedprocedures.Pagamento_cobranca_resp;
import techne.lyceum.data.storedprocedures.Remove_devolucao;
import techne.lyceum.data.storedprocedures.Remove_restituicao;
import techne.lyceum.data.storedprocedures.Restituicao_cobranca_pgtomaior;
import techne.lyceum.nucleo.ep.td.DevolucaoTD;
import techne.lyceum.nucleo.modelo.Cobranca;
import techne.lyceum.nucleo.modelo.LancamentoDebito;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_itens_aux;
import techne.lyceum.nucleo.tabela.Ly_lanc_credito;
import techne.lyceum.nucleo.td.DescontoEncargoTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoFinanceiro")
public class ServicoFinanceiroImpl implements ServicoFinanceiro {
	/**
	 * Scale used when a refund is split proportionally across charges and when the statement
	 * totals are fixed to two decimals.
	 */
	private static final int NUMERO_CASAS_DECIMAIS = 2;
	/**
	 * Collaborators are assigned only by the Spring setter injection below and are only read
	 * afterwards, so the bean keeps no per-call state between requests.
	 */
	private Repositorio repositorio;
	private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;
	private ServicoCobranca servicoCobranca;
	private DatabaseUtil databaseUtil;
	private ServicoPlanoDePagamento servicoPlanoDePagamento;
	private ServicoItemLancamento servicoItemLancamento;
	private ServicoItemCredito servicoItemCredito;
	private ServicoChequesDAO servicoChequesDAO;
	private ServicoPessoa servicoPessoa;
	private ServicoBoleto servicoBoleto;
	private ServicoAluno servicoAluno;
	private ServicoUsuarioHD servicoUsuarioHD;
	private ServicoPadraoDeAcesso servicoPadraoDeAcesso;
	private ServicoItensAuxDAO servicoItensAuxDAO;
	private ServicoAuxItemCredOutDAO servicoAuxItemCredOutDAO;
	private ServicoResponsavelFinanceiro servicoResponsavelFinanceiro;
	/**
	 * Field-injected, unlike the setter-injected collaborators; used for the transaction-access
	 * checks in the collection listing and in the refund and restitution removals.
	 */
	@Autowired
	private ServicoHades servicoHades;

	private static final int CHEQUE = 5;

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoFinanceiroAuxiliar(ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar) {
		this.servicoFinanceiroAuxiliar = servicoFinanceiroAuxiliar;
	}

	@Autowired
	public void setServicoCobranca(ServicoCobranca servicoCobranca) {
		this.servicoCobranca = servicoCobranca;
	}

	@Autowired
	public void setDatabaseUtil(DatabaseUtil databaseUtil) {
		this.databaseUtil = databaseUtil;
	}

	@Autowired
	public void setServicoPlanoDePagamento(ServicoPlanoDePagamento servicoPlanoDePagamento) {
		this.servicoPlanoDePagamento = servicoPlanoDePagamento;
	}

	@Autowired
	public void setServicoItemLancamento(ServicoItemLancamento servicoItemLancamento) {
		this.servicoItemLancamento = servicoItemLancamento;
	}

	@Autowired
	public void setServicoItemCredito(ServicoItemCredito servicoItemCredito) {
		this.servicoItemCredito = servicoItemCredito;
	}

	@Autowired
	public void setServicoCheque(ServicoChequesDAO servicoChequesDAO) {
		this.servicoChequesDAO = servicoChequesDAO;
	}

	@Autowired
	public void setServicoPessoa(ServicoPessoa servicoPessoa) {
		this.servicoPessoa = servicoPessoa;
	}

	@Autowired
	public void setServicoBoleto(ServicoBoleto servicoBoleto) {
		this.servicoBoleto = servicoBoleto;
	}

	@Autowired
	public void setServicoAluno(ServicoAluno servicoAluno) {
		this.servicoAluno = servicoAluno;
	}

	@Autowired
	public void setServicoPadraoDeAcesso(ServicoPadraoDeAcesso servicoPadraoDeAcesso) {
		this.servicoPadraoDeAcesso = servicoPadraoDeAcesso;
	}

	@Autowired
	public void setServicoUsuarioHD(ServicoUsuarioHD servicoUsuarioHD) {
		this.servicoUsuarioHD = servicoUsuarioHD;
	}
	
	@Autowired
	public void setServicoItensAuxDAO(ServicoItensAuxDAO servicoItensAuxDAO) {
		this.servicoItensAuxDAO = servicoItensAuxDAO;
	}
	
	@Autowired
	public void setServicoAuxItemCredOutDAO(ServicoAuxItemCredOutDAO servicoAuxItemCredOutDAO) {
		this.servicoAuxItemCredOutDAO = servicoAuxItemCredOutDAO;
	}
	@Autowired
	public void setServicoResponsavelFinanceiro(ServicoResponsavelFinanceiro servicoResponsavelFinanceiro) {
		this.servicoResponsavelFinanceiro = servicoResponsavelFinanceiro;
	}

	/**
	 * Works in two passes over the same input list. The first pass creates each debt, sets its
	 * group and flex field, writes each responsible's plan into the special-plan aux table under
	 * the session id and applies it. The second pass generates the installment charges. The input
	 * maps are changed in place: each entry's "divida" is replaced by the returned debt map and
	 * "planoPagamento" gains "lancDeb". Returns the created debt maps in input order.
	 */
	@Override
	@Transactional
	public List<DataMap> cadastrarPlanoFinanceiroAluno(DataMap aluno, List<DataMap> dividaPlanoPagamentoArray) {

		DataMap dividaRetornadaMap;
		List<DataMap> lancamentoDebitoArray;
		String sessaoId;
		String codAluno;
		String grupoEncargo;

		// The session id keys every aux row written below and is handed to the plan and charge
		// routines, so they work only on this session's rows.
		sessaoId = databaseUtil.getCurrentSPID();

		codAluno = (String) aluno.get("codAluno");

		lancamentoDebitoArray = new ArrayList<DataMap>();

		// Gera as dividas e as insere na tabela auxiliar de planos de pagamento especiais
		for (DataMap dividaPlanoPagamentoMap : dividaPlanoPagamentoArray) {
			DataMap dividaMap = (DataMap) dividaPlanoPagamentoMap.get("divida");
			DataMap planoPagamentoMap = (DataMap) dividaPlanoPagamentoMap.get("planoPagamento");
			List<DataMap> respFinancArray = (ArrayList<DataMap>) planoPagamentoMap.get("respFinanc");

			// A missing "valor" is passed as null instead of being read through getBigDecimal. The
			// returned map carries the new debt id under "lancDeb", which every later step of this
			// loop reads.
			dividaRetornadaMap = servicoCobranca.gerarDivida(dividaMap.getString("codigoLanc"), codAluno, dividaMap.getShort("anoRef"), dividaMap.getByte("periodoRef"),
					dividaMap.getDate("data"), dividaMap.get("valor") == null ? null : dividaMap.getBigDecimal("valor"), dividaMap.getString("descricao"));

			// The group is written only when one was given. The debt just created is reloaded by
			// id, and a missing entity raises the "debt does not exist" message with the id.
			if (!Validacoes.ehNullOuVazio(dividaMap.getString("grupo"))) {
				LancamentoDebito lancDeb = (LancamentoDebito) repositorio.buscarPorId(dividaRetornadaMap.getLong("lancDeb"), LancamentoDebito.class);

				if (Validacoes.ehNullOuVazio(lancDeb)) {
					throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.lancamento.debito.alteracao.lancamento.debito.nao.existe", dividaRetornadaMap.get("lancDeb")));
				}
				
				lancDeb.setGrupo(dividaMap.getString("grupo"));
				repositorio.alterar(lancDeb);
			}

			lancamentoDebitoArray.add(dividaRetornadaMap);

			// Seta o flField01 do Lançamento de Débito
			dividaRetornadaMap.put("flField01", dividaMap.get("flField01"));

			// The flex field is first copied onto the returned map, so the caller sees it, and is
			// then persisted through alterarFlexField01LancamentoDebito, which loads the entity
			// again and validates the id.
			alterarFlexField01LancamentoDebito(dividaRetornadaMap.getLong("lancDeb"), dividaRetornadaMap.getString("flField01"));

			// The debt id must be in planoPagamentoMap before the putAll below, so every
			// responsible's aux row points at the debt created in this iteration.
			planoPagamentoMap.put("lancDeb", dividaRetornadaMap.get("lancDeb"));

			// Update no mapa de planos de pagamento onde setamos o lancamento de debito gerado
			dividaPlanoPagamentoMap.put("divida", dividaRetornadaMap);

			// Insere o plano de cada responsável financeiro no plano especial auxiliar
			for (DataMap planoPagamentoResponsavelMap : respFinancArray) {
				// Plan-wide keys are copied over the responsible's own map. A key present in both
				// takes the plan's value, so responsible-specific data must use keys the plan map
				// does not carry.
				planoPagamentoResponsavelMap.putAll(planoPagamentoMap);

				// Each aux row gets its own last-change timestamp taken at insertion time.
				planoPagamentoResponsavelMap.put("dtUltAlt", Calendar.getInstance().getTime());

				servicoFinanceiroAuxiliar.cadastrarPlanoPagamentoEspecialAux(sessaoId, planoPagamentoResponsavelMap);
			}

			// Applied after the inner loop so the procedure sees the plan rows of all responsibles
			// for this debt at once.
			servicoPlanoDePagamento.efetivaPlanoPagamentoEspecial(sessaoId, dividaRetornadaMap.getLong("lancDeb"));

		}

		// Fim da geracao das dividas do plano

		// Gera as cobranças de cada parcela em um laço separado, para não gerar cobranças duplicadas
		grupoEncargo = servicoCobranca.obterGrupoEncargo();
		// The charge group is looked up once and reused for every charge created in the second
		// pass. lancDeb and codigoLanc are reassigned for each plan entry.
		Long lancDeb = null;
		String codigoLanc = null;

		for (DataMap dividaPlanoPagamentoMap : dividaPlanoPagamentoArray) {
			DataMap lancamentoDebitoMap = (DataMap) dividaPlanoPagamentoMap.get("divida");
			DataMap planoPagamentoMap = (DataMap) dividaPlanoPagamentoMap.get("planoPagamento");

			List<DataMap> respFinancArray = (List<DataMap>) planoPagamentoMap.get("respFinanc");

			lancDeb = lancamentoDebitoMap.getLong("lancDeb");
			codigoLanc = lancamentoDebitoMap.getString("codigoLanc");

			// These three values are unboxed right below (new Integer and the loop bound), so the
			// plan map must carry "numParcelas", "anoInicial" and "mesInicial" even though the
			// reads tolerate null.
			Short nParcelas = planoPagamentoMap.get("numParcelas") == null ? null : planoPagamentoMap.getShort("numParcelas");
			Short anoInicial = planoPagamentoMap.get("anoInicial") == null ? null : planoPagamentoMap.getShort("anoInicial");
			Short mesInicial = planoPagamentoMap.get("mesInicial") == null ? null : planoPagamentoMap.getShort("mesInicial");

			Integer anoIterado = new Integer(anoInicial);
			Integer mesIterado = new Integer(mesInicial);

			Short diaVencimento = planoPagamentoMap.get("diaVencimento") == null ? null : planoPagamentoMap.getShort("diaVencimento");
			Date dataVencimentoParcela = new Date();
			Date dataAux = new Date();
			Calendar c = Calendar.getInstance();
			Long lParcelaCobrancas = new Long(0);

			// The i-th installment falls i months after the start month through
			// DataUtil.adicionaEmMes. lParcelaCobrancas counts installments from 1 and is later
			// used to find the charges created for this installment.
			for (int i = 0; i < nParcelas; i++) {
				lParcelaCobrancas = lParcelaCobrancas + 1;
				dataAux = DataUtil.adicionaEmMes(new Integer(mesInicial), new Integer(anoInicial), i);

				anoIterado = DataUtil.getAno(dataAux);
				mesIterado = DataUtil.getMes(dataAux);

				// The last day of the target month decides whether the requested due day fits in
				// that month.
				int ultDiaMes = DataUtil.ultimoDiaMesInt(dataAux);
				int diaVencimentoAux = diaVencimento == null ? 0 : diaVencimento.intValue();

				// A due day past the end of the month moves the due date to day 1 of that same
				// month instead of the last day. For example, a due day of 31 in a 30-day month
				// gives day 1.
				if (diaVencimentoAux > ultDiaMes) {
					// Calendar.set takes a zero-based month, and the charge month passed below is
					// mesIterado + 1, so mesIterado is used here as the zero-based value. The same
					// Calendar is reused, so hour and minute keep the values from
					// Calendar.getInstance.
					c.set(anoIterado.intValue(), mesIterado.intValue(), 1);
				} else {
					c.set(anoIterado.intValue(), mesIterado.intValue(), diaVencimento);
				}

				dataVencimentoParcela = c.getTime();
				System.out.println(dataVencimentoParcela);

				for (DataMap respFinanc : respFinancArray) {
					// One charge is generated per responsible for each installment, with the year,
					// the one-based month and the due date computed above. The boolean flags and
					// the nulls are fixed for plan charges.
					servicoCobranca.geraCobrancaAlunoDebito(sessaoId, codAluno, (String) respFinanc.get("resp"), lancDeb, codigoLanc, anoIterado.shortValue(),
							(short) (mesIterado.intValue() + 1), dataVencimentoParcela, Boolean.FALSE, grupoEncargo, null, Boolean.TRUE, Boolean.FALSE, null);

					// Lists the charges this debt and student hold for the current installment
					// number. Each non-empty row then gets the flex fields from the
					// "flexFielsCobrancaMap" entry (key spelled as in the input) and, when given,
					// the document type.
					List<DataMap> listaCobrancas = servicoCobranca.obtemCodCobranca2(lancDeb, codAluno, lParcelaCobrancas);

					for (DataMap cobranca : listaCobrancas) {
						if (!Validacoes.ehNullOuVazio(cobranca)) {
							servicoCobranca.alterarFlexFieldsCobranca(cobranca.getLong("COBRANCA"), (DataMap) dividaPlanoPagamentoMap.get("flexFielsCobrancaMap"));

							// The document type is optional per plan entry; when present, the
							// charge entity is loaded, its tipo_doc is set and it is saved.
							if (!Validacoes.ehNullOuVazio(dividaPlanoPagamentoMap.getString("tipoCobranca"))) {
								Ly_cobranca dadosCobranca = (Ly_cobranca) repositorio.buscarPorId(cobranca.getLong("COBRANCA"), Ly_cobranca.class);

								dadosCobranca.setTipo_doc(dividaPlanoPagamentoMap.getString("tipoCobranca"));

								repositorio.alterar(dadosCobranca);
							}
						}
					}
				}

			}
		}

		// The special-plan aux rows of this session are removed only after both passes, because
		// the charge generation above runs while they still exist.
		servicoFinanceiroAuxiliar.removerPlanosPagamentoEspecialAux(sessaoId);

		return lancamentoDebitoArray;
	}

	@Override
	@Transactional
	public BigDecimal obterValorPagoDivida(Long codLancamentoDebito) {
		// Sums the debt's item values, counting only items whose charge nets to zero or less
		// across VwLancamentosPagamentos, so a charge with any open balance adds nothing. SUM over
		// no rows gives null, so the method returns null rather than zero when nothing qualifies.
		String consulta = "SELECT SUM(il.valor) as valorPago " +
						  "FROM ItemLancamento il " +
						  "WHERE il.lancDebito.lancDeb = :codLancamentoDebito " +
						  "AND EXISTS " +
						  "( " +
						  "SELECT 1 " +
						  "FROM VwLancamentosPagamentos vlp " +
						  "WHERE vlp.id.cobranca = il.id.cobranca " +
						  "GROUP BY il.id.cobranca " +
						  "HAVING SUM(vlp.id.valor) <= 0 " +
						  ") ";
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codLancamentoDebito", codLancamentoDebito);

		BigDecimal retorno = null;
		retorno = (BigDecimal) repositorio.buscarPrimeiroCampo(consulta, pars);

		return retorno;
	}

	/**
	 * Registers a refund for a single charge. The map must hold "valor" and "descricao", the
	 * charge must exist and the value must be positive. The refund may not exceed the charge's
	 * credit balance. One aux item carries the charge and value to the Devolucao procedure, and
	 * the new refund id comes back from its output parameter.
	 */
	@Override
	@Transactional
	public Long cadastrarDevolucaoCobranca(Long cobranca, DataMap devolucaoMap) {
		
		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
		
		if(devolucaoMap == null ) 
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.devolucao.cadastro.dados.nao.informados"));
		else {
			Validacoes.validarCampoObrigatorio(devolucaoMap.get("valor"), "Valor de Devolução");
			Validacoes.validarCampoObrigatorio(devolucaoMap.get("descricao"), "Descrição da Devolução");
		}
		
		if(!repositorio.existeId(cobranca, Cobranca.class)) 
			throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.devolucao.cadastro.cobranca.nao.existe", cobranca));

		// Zero is rejected as well as negative values, since the comparison is "<= 0".
		if(devolucaoMap.getBigDecimal("valor").compareTo(BigDecimal.ZERO) <= 0) 
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.devolucao.cadastro.valor.menor.que.zero") );
		
		String sessaoId = databaseUtil.getCurrentSPID();
		// The session id is stored in the map before mapping, so the transfer object and the
		// procedure parameters carry it.
		devolucaoMap.put("sessaoId", sessaoId);
		
		Long retorno = null;
		DevolucaoTD devolucaoTD = this.mapearDevolucaoMapParaDevolucaoTD(devolucaoMap);
		

		// Returns the charge's negative balance, or null when the charge has no credit, in which
		// case the refund is rejected below.
		BigDecimal valorCobranca = this.obterValorExcedidoCobranca(cobranca);
		
		// The refund must not exceed the credit's absolute value. With a balance of -150.00, a
		// refund of 150.00 is accepted and 150.01 is rejected.
		if(valorCobranca != null && devolucaoTD.getValorDevolvido().compareTo(valorCobranca.abs()) <= 0 ) {
			
			// Clearing first keeps aux rows left by an earlier call in the same session from
			// reaching the procedure.
			servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);
			
			DataMap itemAuxiliarMap = new DataMap();
			itemAuxiliarMap.put("cobranca", cobranca); 
			itemAuxiliarMap.put("valor", devolucaoTD.getValorDevolvido());
			
			servicoFinanceiroAuxiliar.cadastrarItemAuxiliar(sessaoId, itemAuxiliarMap);
			
			Devolucao.Params paramsCadastroDevolucao = new Devolucao.Params();
			paramsCadastroDevolucao.setP_sessao_id(devolucaoTD.getSessaoId());
			paramsCadastroDevolucao.setP_descricao(devolucaoTD.getDescricao());
			paramsCadastroDevolucao.setP_motivo(devolucaoTD.getMotivo());
			paramsCadastroDevolucao.setP_valor_devolvido(devolucaoTD.getValorDevolvido()); 
			paramsCadastroDevolucao.setP_valor_desconto(devolucaoTD.getValorDesconto()); 
			paramsCadastroDevolucao.setP_valor_desc_pgto(devolucaoTD.getValorDescontoPagamento()); 
			paramsCadastroDevolucao.setP_ano_ini(devolucaoTD.getAnoInicio()); 
			paramsCadastroDevolucao.setP_ano_fim(devolucaoTD.getAnoFim()); 
			paramsCadastroDevolucao.setP_mes_ini(devolucaoTD.getMesInicio()); 
			paramsCadastroDevolucao.setP_mes_fim(devolucaoTD.getMesFim());
	
			Devolucao.execute(repositorio, paramsCadastroDevolucao);
	
			// The procedure returns the new refund id in an output parameter; null there gives a
			// null result.
			retorno = paramsCadastroDevolucao.getP_devolucao() == null ? null : paramsCadastroDevolucao.getP_devolucao().longValue();
		}
		else {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.devolucao.cadastro.valor.invalido", cobranca));
		}
		
		return retorno;
	}

	/**
	 * Registers one refund over a month range, spread across every charge of the student and
	 * responsible that has a credit balance in that range. Validation runs first: required fields,
	 * a positive total, a forecast date not before today and, for deposit refunds, the bank data.
	 * The total and discount are then split into one aux item per charge, and the Devolucao
	 * procedure is called with the whole range and the bank details.
	 */
	@Override
	@Transactional
	public Long cadastrarDevolucaoAlunoIntervalo(String responsavel, String aluno, Short anoInicio, Short anoFim, Byte mesInicio, Byte mesFim, BigDecimal subtotal, 
			BigDecimal desconto, BigDecimal total, BigDecimal descPgto, BigDecimal encargoPgto, String tipo, String motivo, String observacao, Long banco, String agencia, String conta, 
			String digitoConta, String cpf, String titular, Date dataPrevDevolucao, String tipoConta, BigDecimal idAbertura) {
		
		Validacoes.validarCampoObrigatorio(responsavel, "Responsável");
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
		Validacoes.validarCampoObrigatorio(anoInicio, "Ano Inicial");
		Validacoes.validarCampoObrigatorio(mesInicio, "Mês Inicial");
		Validacoes.validarCampoObrigatorio(mesFim, "Mês Final");
		Validacoes.validarCampoObrigatorio(subtotal, "Total a devolver");
		Validacoes.validarCampoObrigatorio(total, "Total da devoluçao");
		
		// Verificando o TOTAL primeiro.
		if(total.compareTo(BigDecimal.ZERO) <= 0)
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.devolucao.cadastro.valor.menor.que.zero") );
		
		// Verificando a DATA PREVISÃO DE DEVOLUÇÃO
		if(!Validacoes.ehNullOuVazio(dataPrevDevolucao)) {
			// Both dates lose their time part first, so a forecast of today is accepted and only
			// earlier days are rejected.
			if( DataUtil.dataAnterior( DataUtil.removeHorario(dataPrevDevolucao), DataUtil.removeHorario(new Date())) ) 
				throw new LyceumException(MensagemLyceum.get("aonline.financeiro.devolucao.cadastro.dataprevdevol.menor.data.atual") );
		}
		
		// Verificando os CASOS DO BANCO
		if(!Validacoes.ehNullOuVazio(tipo) && tipo.equalsIgnoreCase("Depósito em Conta")) {
			// All missing bank fields are collected into one exception before it is thrown, so the
			// user sees every missing field together; the "<br>" in each label separates them in
			// the message.
			LyceumException exc = new LyceumException(); 
			Validacoes.validarCampoObrigatorio(banco, "Banco <br>", exc);
			Validacoes.validarCampoObrigatorio(agencia, "Agência <br>", exc);
			Validacoes.validarCampoObrigatorio(conta, "Conta <br>", exc);
			Validacoes.validarCampoObrigatorio(cpf, "CPF <br>", exc);
			Validacoes.validarCampoObrigatorio(titular, "Titular <br>", exc);
			
			Validacoes.lancarLyceumException(exc);
		} 
		
		// Charges with a negative balance in the range are loaded in the order the database
		// returns them, which decides which charges get the full remaining amount and which get a
		// proportional share.
		String sessaoId = databaseUtil.getCurrentSPID();
		
		List<DataMap> valoresCobranca = this.buscarCreditoDevolucao(responsavel, aluno, anoInicio, anoFim, mesInicio, mesFim);
		
		// O desconto de pagamento é enviado à procedure com o sinal invertido
		descPgto = descPgto.negate();
		
		// The aux items of this session are cleared before the per-charge rows are written, so the
		// procedure reads only this refund's items.
		servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);
		
		// valorDevolucao and valorDescDevolucao hold what is still to be spread. valorTotDevolucao
		// keeps the original subtotal as the base of the proportional share.
		BigDecimal valorDevolucao = total;
		BigDecimal valorDescDevolucao = desconto;
		BigDecimal valorTotDevolucao = subtotal;
		
		// When the remaining value plus discount fits inside this charge's credit, all of it goes
		// to this charge. Otherwise the charge gets total times its balance over subtotal. Example
		// with total 100.00, discount 0 and subtotal 300.00: a charge at -50.00 gets 16.67
		// (HALF_UP) and 83.33 remains; a later charge at -120.00 then takes the whole 83.33. After
		// the remainder reaches zero, later charges get 0.
		for(DataMap d : valoresCobranca) {
			
			BigDecimal valorCob;
			BigDecimal valorDescCob;
			
			/*
			 * A devolução é positiva e a diferença na cobrança é negativa,
			 * por isso o sinal da devolução é invertido na comparação.
			 */
			if( (valorDevolucao.add(valorDescDevolucao)).negate().compareTo(d.getBigDecimal("valor_diferenca")) >= 0 ) {
				// The whole remainder is assigned here, which brings valorDevolucao and
				// valorDescDevolucao to zero after the subtraction below.
				valorCob = valorDevolucao;
				valorDescCob = valorDescDevolucao;
			}
			else {
				// The proportional share applies only to a negative balance; a null or
				// non-negative balance gets zero for both value and discount.
				if (d.getBigDecimal("valor_diferenca") != null && d.getBigDecimal("valor_diferenca").compareTo(BigDecimal.ZERO) < 0) {				
					// The share uses the original total and subtotal, not the remainder, and is
					// rounded to two decimals. Its sign is flipped so it is positive like the
					// refund.
					valorCob = ( d.getBigDecimal("valor_diferenca").multiply(total) ).divide(valorTotDevolucao, NUMERO_CASAS_DECIMAIS, RoundingMode.HALF_UP).negate();
					valorDescCob = ((d.getBigDecimal("valor_diferenca").multiply(desconto)).divide(valorTotDevolucao, NUMERO_CASAS_DECIMAIS, RoundingMode.HALF_UP)).negate();
				}
				else {
					valorCob = BigDecimal.ZERO;
					valorDescCob = BigDecimal.ZERO;
				}
			}
			// The assigned amounts are taken from the remainder so that the next charge sees only
			// what is left.
			valorDevolucao = valorDevolucao.subtract(valorCob);
			valorDescDevolucao = valorDescDevolucao.subtract(valorDescCob);
			
			// One aux item is written per charge, zero-valued ones included. Value and discount
			// are negated so that the items carry the refund as negative amounts.
			Ly_itens_aux itensAux = new Ly_itens_aux();
			
			itensAux.setSessao_id(sessaoId);
			// Item keys are issued per session by servicoFinanceiroAuxiliar, so they stay unique
			// within the session's aux rows.
			itensAux.setChave(servicoFinanceiroAuxiliar.obtemProximaChaveItemAux(sessaoId));
			itensAux.setValor(valorCob.negate());
			itensAux.setDt_venc(d.getDate("data_de_faturamento"));
			itensAux.setCobranca(d.getLong("cobranca"));
			itensAux.setDescricao("Devolução do crédito referente a cobrança " + d.getString("cobranca"));
			itensAux.setValor_desconto(valorDescCob.negate());
			
			servicoItensAuxDAO.incluir(itensAux);
		}
		
		// An empty user name is used when there is no request principal; the name goes into the
		// refund description together with the current date.
		String usuario = ""; 
		HadesPrincipal p = (HadesPrincipal)Globals.getRequestPrincipal();
		if(p != null) usuario = p.getUsuario();
		
		Devolucao.Params paramsCadastroDevolucao = new Devolucao.Params();
		paramsCadastroDevolucao.setP_sessao_id(sessaoId);  
		paramsCadastroDevolucao.setP_descricao("Devolução cadastrada pelo usuário '" + usuario + "' em "
				+ Formatador.obterDataFormatada(new Date(), Formatador.FormatDateEnum.DiaMesAnoCompleto)); 
		paramsCadastroDevolucao.setP_motivo(observacao);  
		paramsCadastroDevolucao.setP_valor_devolvido(total);  
		paramsCadastroDevolucao.setP_valor_desconto(desconto);  
		paramsCadastroDevolucao.setP_valor_desc_pgto(descPgto);
		paramsCadastroDevolucao.setP_ano_ini(new BigDecimal(anoInicio));  
		// A missing end year falls back to the start year, matching the single-year range used by
		// buscarCreditoDevolucao.
		paramsCadastroDevolucao.setP_ano_fim( (!Validacoes.ehNullOuVazio(anoFim)) ? new BigDecimal(anoFim) : new BigDecimal(anoInicio));
		paramsCadastroDevolucao.setP_mes_ini(new BigDecimal(mesInicio));
		paramsCadastroDevolucao.setP_mes_fim(new BigDecimal(mesFim));
		paramsCadastroDevolucao.setP_valor_encargos(encargoPgto);
		paramsCadastroDevolucao.setP_motdevolucao(motivo);
		paramsCadastroDevolucao.setP_tipopag(tipo); 
		// The bank code is converted only when present, so non-deposit refunds send null.
		paramsCadastroDevolucao.setP_banco((!Validacoes.ehNullOuVazio(banco)) ? new BigDecimal(banco) : null); 
		paramsCadastroDevolucao.setP_agencia(agencia);
		paramsCadastroDevolucao.setP_contabanco(conta);
		paramsCadastroDevolucao.setP_digitoconta(digitoConta);
		paramsCadastroDevolucao.setP_titular(titular);
		paramsCadastroDevolucao.setP_cpf(cpf);
		paramsCadastroDevolucao.setP_data_prev_devol(dataPrevDevolucao); 
		paramsCadastroDevolucao.setP_tipo_conta(tipoConta);
		paramsCadastroDevolucao.setP_id_abertura(idAbertura);
		
		Devolucao.execute(repositorio, paramsCadastroDevolucao);
		
		// The new refund id comes from the procedure's output parameter, or null when none is
		// returned.
		return paramsCadastroDevolucao.getP_devolucao() == null ? null : paramsCadastroDevolucao.getP_devolucao().longValue();
	}

	@Override
	public List<DataMap> listarDevolucoesDadosAlunoDadosResponsavelFinanceiro(Long codDevolucao, String codAluno, String codResponsavel, Long codCobranca, Date dataInicio, Date dateFim) {

		// Starts from Devolucao with left joins, so a refund with no linked item still appears,
		// with null student and charge fields. Each "(:x is not null and condition) or :x is null"
		// pair turns a filter off when its parameter is null. Both date bounds are inclusive.
		String consulta = "SELECT DISTINCT il.id.cobranca as servicoCobranca, il.id.itemcobranca as itemcobranca, d.devolucao as devolucao, a.codAluno as codAluno, a.nomeCompleto as nomeAluno, rf.codResponsavelFinanceiro as codResponsavelFinanceiro, " 
		        + "rf.titular as titular, " 
		        + "d.valorDevolvido as valor, " 
		        + "d.descricao as descricao, " 
		        + "d.data as data " 
		        + "FROM Devolucao d " 
		        + "LEFT JOIN d.itemLancamentos il " 
		        + "LEFT JOIN il.cobranca c " 
		        + "LEFT JOIN c.aluno a " 
				+ "LEFT JOIN c.responsavelFinanceiro rf " 
		        + "WHERE " 
				+ "(((:codDevolucao is not null) and (d.devolucao = :codDevolucao)) or (:codDevolucao is null)) and " 
		        + "(((:codAluno is not null) and (a.codAluno = :codAluno)) or (:codAluno is null)) and " 
				+ "(((:codResponsavel is not null) and (rf.codResponsavelFinanceiro = :codResponsavel)) or (:codResponsavel is null)) and " 
		        + "(((:codCobranca is not null) and (il.id.cobranca = :codCobranca)) or (:codCobranca is null)) and " 
		        + "(((:dataInicio is not null) and (d.data >= :dataInicio)) or (:dataInicio is null)) AND " 
		        + "(((:dateFim is not null) and (d.data <= :dateFim)) or (:dateFim is null)) "; 
		
		List<DataMap> dadosDevolucoes = null;
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codDevolucao", codDevolucao);
		pars.put("codAluno", codAluno);
		pars.put("codResponsavel", codResponsavel);
		pars.put("codCobranca", codCobranca);
		pars.put("dataInicio", dataInicio);
		pars.put("dateFim", dateFim);
		
		// Returns one map per distinct refund and item pair, keyed by the JPQL aliases.
		dadosDevolucoes = repositorio.buscarJPQLMap(consulta, pars);
		
		return dadosDevolucoes;
	}
	
	@Override
	public List<DataMap> listarDevolucoesAluno(Long codDevolucao, String codAluno, String codResponsavel,
			Long codCobranca, Date dataInicio, Date dataFim) {
		
		
		// Native SQL with inner joins, so only refunds tied to a charge item of a student and a
		// responsible appear, one row per item. Null parameters turn their filter off, and both
		// date bounds are inclusive.
		String consulta = " select distinct " +
						 "   c.ano, c.mes, c.cobranca, i.itemcobranca, c.num_cobranca, c.data_de_vencimento, " +
						 "   c.data_de_faturamento, c.aluno, a.nome_compl, " +
						 "   c.resp , r.titular, i.valor, d.devolucao, d.data, " +
						 "   d.descricao, d.obs, d.valor valor_dev, valor_desconto, " +
						 "   d.motivo_devolucao, d.tipo_pag, d.banco, d.agencia, d.conta_banco, d.dv_conta, d.cpf_titular " +
						 " from ly_cobranca c " +
						 "   inner join vw_aluno_LOCK a on a.aluno = c.aluno " +
						 "   inner join ly_resp_finan r on r.resp = c.resp " +
						 "   inner join ly_item_lanc i on i.cobranca = c.cobranca " +
						 "   inner join ly_devolucao d on i.devolucao = d.devolucao " + 
						 " where " +
						 "   ((:codDevolucao is null) or (d.devolucao = :codDevolucao)) and " +
						 "   ((:codAluno is null) or (a.aluno = :codAluno)) and " +
						 "   ((:codResponsavel is null) or (c.resp = :codResponsavel)) and " + 
						 "   ((:codCobranca is null) or (c.cobranca = :codCobranca)) and " +
						 "   ((:dataInicio is null) or (d.data >= :dataInicio)) and " +
						 "   ((:dataFim is null) or (d.data <= :dataFim)) ";

		List<DataMap> dadosDevolucoes = null;
					
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codDevolucao", codDevolucao);
		pars.put("codAluno", codAluno);
		pars.put("codResponsavel", codResponsavel);
		pars.put("codCobranca", codCobranca);
		pars.put("dataInicio", dataInicio);
		pars.put("dataFim", dataFim);
					
		dadosDevolucoes = repositorio.buscarSqlMap(consulta, pars);
		
		return dadosDevolucoes;
	}
	
	@Override
	public List<DataMap> listarDevolucoesCobrancas(String codResponsavel, String codAluno) {
		
		// Lists distinct pairs of refund and charge, ordered by refund. A null responsible or
		// student turns that filter off.
		String consulta = " SELECT DISTINCT i.devolucao, i.cobranca " +
						  " FROM LY_ITEM_LANC i inner join LY_COBRANCA c on i.cobranca = c.cobranca " +
						  " WHERE i.devolucao is not null " +
						  "   AND (:codResponsavel is null or :codResponsavel = c.resp) " +
						  "   AND (:codAluno IS null or :codAluno = c.aluno) " +
						  " ORDER BY i.devolucao ";

		List<DataMap> dadosDevolucoes = new ArrayList<DataMap>();
					
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codResponsavel", codResponsavel);
		pars.put("codAluno", codAluno);
					
		dadosDevolucoes = repositorio.buscarSqlMap(consulta, pars);
		
		return dadosDevolucoes;
	}

	@Override
	public List<DataMap> listarDevolucoesPendentes(String codResponsavel, String codAluno, Short anoInicio, Short anoFim, 
			Byte mesInicio, Byte mesFim, Boolean verificaDesconto) {
		
		// All missing-field messages are collected into one exception and thrown together by
		// lancarLyceumException.
		LyceumException lyceumException = new LyceumException();
		
		Validacoes.validarCampoObrigatorio(codResponsavel, "Responsável", lyceumException);
		Validacoes.validarCampoObrigatorio(codAluno, "Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(anoInicio, "Ano Inicial", lyceumException);
		Validacoes.validarCampoObrigatorio(mesInicio, "Mês Inicial", lyceumException);
		Validacoes.validarCampoObrigatorio(mesFim, "Mês Final", lyceumException);
		
		Validacoes.lancarLyceumException(lyceumException);
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codResponsavel", codResponsavel);
		pars.put("codAluno", codAluno);
		pars.put("anoInicio", anoInicio);
		pars.put("mesInicio", mesInicio);
		pars.put("mesFim", mesFim);

		// This filter text is pasted into the outer query and into each subquery. Each subquery
		// declares its own alias c, so inside a subquery the filter applies to that subquery's
		// charge.
		String filtro = " and c.aluno = :codAluno and c.resp = :codResponsavel ";
		
		// True when anoFim is empty or equals anoInicio; then the range is treated as months
		// inside a single year.
		if (Validacoes.ehNullOuVazio(anoFim) || (Validacoes.ehNullOuVazio(anoFim) ? false : anoFim.equals(anoInicio))) {
			filtro += " and ano = :anoInicio and mes >= :mesInicio and mes <= :mesFim ";
		} 
		else {
			// Multi-year range: from the start month to the end of the start year, every month of
			// the years in between, and up to the end month of the final year. For a start in
			// month 9 of year Y and an end in month 3 of year Y+2, this covers months 9 to 12 of
			// Y, all of Y+1 and months 1 to 3 of Y+2.
			filtro += " and ((c.ano = :anoInicio and c.mes >= :mesInicio)" +
					  " OR (c.ano > :anoInicio and c.ano < :anoFim) " +
					  " OR (c.ano = :anoFim and c.mes <= :mesFim)) ";
			// "anoFim" is bound only here, because only this branch's text refers to it.
			pars.put("anoFim", anoFim);
		}
		
		// valor_lancado sums the launch items of the period. The credit sums count only billed
		// charges and split credit items into charges (tipo_encargo set), discounts (tipodesconto
		// set) and plain payments (neither set).
		String consulta = " SELECT DISTINCT c.aluno, a.nome_compl, c.resp, r.titular, " +
				  		 "   (select sum(valor) from ly_item_lanc i, ly_cobranca c " +
				  		 "    where i.cobranca = c.cobranca " + filtro + ") as valor_lancado, " +
						 "   (select sum(valor) from ly_item_cred i, ly_cobranca c " +
				  		 "    where i.cobranca = c.cobranca " + 
				  		 "      and c.data_de_faturamento is not null " +
				  		 "      and i.tipo_encargo is not null " + filtro + ") as valor_encargos, ";
		
		// verificaDesconto is unboxed, so it must not be null. When it is false, the discount
		// column is the literal 0 and the discount subquery is not run.
		if (verificaDesconto) {
			consulta += "   (select sum(valor) from ly_item_cred i, ly_cobranca c " +
					    "    where i.cobranca = c.cobranca " +
					    "      and c.data_de_faturamento is not null " +
					    "      and i.tipodesconto is not null " + filtro + ") as valor_descontos, ";
		} else {
			consulta += " 0 as valor_descontos, ";
		}
		
		consulta += "   (select sum(valor) from ly_item_cred i, ly_cobranca c " +
				    "    where i.cobranca = c.cobranca " +
				    "      and c.data_de_faturamento is not null " +
				    "      and i.tipo_encargo is null and i.tipodesconto is null " + filtro + ") as valor_pago " +
				    " FROM LY_COBRANCA c, LY_ALUNO a, LY_RESP_FINAN r " +
				    " WHERE C.ALUNO = A.ALUNO " +
				    "   AND C.RESP = R.RESP " + filtro;
		
		List<DataMap> dadosDevolucoes = new ArrayList<DataMap>();
					
		dadosDevolucoes = repositorio.buscarSqlMap(consulta, pars);
		
		return dadosDevolucoes;
	}

	@Override
	public BigDecimal buscaCobrancaNegativaDevolucao(String codResponsavel, String codAluno, Short anoInicio, Short anoFim, 
			Byte mesInicio, Byte mesFim) {

		Validacoes.validarCampoObrigatorio(codResponsavel, "Responsável");
		Validacoes.validarCampoObrigatorio(codAluno, "Aluno");
		Validacoes.validarCampoObrigatorio(anoInicio, "Ano Inicial");
		Validacoes.validarCampoObrigatorio(mesInicio, "Mês Inicial");
		Validacoes.validarCampoObrigatorio(mesFim, "Mês Final");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codResponsavel", codResponsavel);
		pars.put("codAluno", codAluno);
		pars.put("anoInicio", anoInicio);
		pars.put("mesInicio", mesInicio);
		pars.put("mesFim", mesFim);

		// Picks charges whose balance final + encargos + desc_pgto + (pagamento - cheque_aberto)
		// is below zero, meaning they hold a credit. There is no ORDER BY, so which one comes back
		// first is up to the database.
		String consulta = "select distinct c.cobranca " +
						  " from ly_cobranca c, vw_aluno_lock a, ly_resp_finan r, vw_resumo_aluno_resp res " +
						  " where a.aluno = c.aluno and r.resp = c.resp and " +
						  " c.aluno = res.aluno and c.resp = res.resp and c.cobranca = res.cobranca " +
						  " and (res.final + res.encargos + res.desc_pgto + (res.pagamento - res.cheque_aberto)) < 0 " + 
						  " and c.aluno = :codAluno and c.resp = :codResponsavel ";
		
		// The short-circuit of || keeps equals from being called when anoFim is null.
		if (Validacoes.ehNullOuVazio(anoFim) || anoFim.equals(anoInicio)) {
			consulta += " and c.ano = :anoInicio and c.mes >= :mesInicio and c.mes <= :mesFim ";
		} 
		else {
			consulta += " and ((c.ano = :anoInicio and c.mes >= :mesInicio)" +
						" OR (c.ano > :anoInicio and c.ano < :anoFim) " +
						" OR (c.ano = :anoFim and c.mes <= :mesFim)) ";
			pars.put("anoFim", anoFim);
		}
		
		// The charge code comes back from native SQL as a BigDecimal; null when no charge in the
		// range holds a credit.
		BigDecimal cobranca = (BigDecimal) repositorio.buscaPrimeiroCampoSql(consulta, pars);
		
		return cobranca;
	}

	/**
	 * Lists the charges that hold a credit (negative valor_diferenca) for one student and
	 * responsible within the month range; cadastrarDevolucaoAlunoIntervalo spreads the refund
	 * across these rows. valor_diferenca is valor_devido plus valor_pago, so a negative value
	 * means more was credited than is owed.
	 */
	@Transactional
	public List<DataMap> buscarCreditoDevolucao(String responsavel, String aluno, Short anoInicio, Short anoFim, 
			Byte mesInicio, Byte mesFim) {

		Validacoes.validarCampoObrigatorio(responsavel, "Responsável");
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
		Validacoes.validarCampoObrigatorio(anoInicio, "Ano Inicial");
		Validacoes.validarCampoObrigatorio(mesInicio, "Mês Inicial");
		Validacoes.validarCampoObrigatorio(mesFim, "Mês Final");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codResponsavel", responsavel);
		pars.put("codAluno", aluno);
		pars.put("anoInicio", anoInicio);
		pars.put("mesInicio", mesInicio);
		pars.put("mesFim", mesFim);

		String consulta = " select C.ano, C.mes, C.data_de_vencimento, C.data_de_faturamento, " +
						  "c.cobranca, c.aluno, a.nome_compl, c.resp, r.titular, c.lote, " +
						  "C.num_cobranca, " +
						  "   res.final + res.encargos + res.desc_pgto + (res.pagamento - res.cheque_aberto) as valor_diferenca," +
						  "    res.desc_pgto as valor_desc," +
						  "    res.encargos as valor_enc," +
						  "    res.valor_lanc + res.bolsa + res.ajuste as valor_lancado," +
						  "    res.final + res.encargos + res.desc_pgto as valor_devido," +
						  "    res.pagamento - res.cheque_aberto as valor_pago  " +
						  "  from ly_cobranca c " +
						  "   inner join vw_aluno_lock a on a.aluno = c.aluno " +
						  "   inner join ly_resp_finan r on r.resp = c.resp " +
						  "   inner join vw_resumo_aluno_resp res on c.aluno = res.aluno " +
						  "                                      and c.resp = res.resp " +
						  "                                      and c.cobranca = res.cobranca " +
						  " where (res.final + res.encargos + res.desc_pgto + (res.pagamento - res.cheque_aberto)) < 0 " + 
		                  "   and c.resp = :codResponsavel " + 
		                  "   and c.aluno = :codAluno ";
		
		// Same single-year versus multi-year range as in listarDevolucoesPendentes; "anoFim" is
		// bound only when the multi-year text uses it.
		if (Validacoes.ehNullOuVazio(anoFim) || anoFim.equals(anoInicio)) {
			consulta += " and c.ano = :anoInicio and c.mes >= :mesInicio and c.mes <= :mesFim ";
		} 
		else {
			consulta += " and ((c.ano = :anoInicio and c.mes >= :mesInicio)" +
						" OR (c.ano > :anoInicio and c.ano < :anoFim) " +
						" OR (c.ano = :anoFim and c.mes <= :mesFim)) ";
			pars.put("anoFim", anoFim);
		}
		
		List<DataMap> credito = repositorio.buscarSqlMap(consulta, pars);
		
		return credito;
	}


	@Override
	public DataMap buscarDadosDevolucao(Long devolucao) {
		
		Validacoes.validarCampoObrigatorio(devolucao, "Código da Devolução");
		
		// Reads the refund header; the column valor comes back under the name "total".
		String consulta = " SELECT devolucao, data, descricao, obs, valor total, ano_ini, ano_fim, mes_ini, mes_fim " +
						  " FROM LY_DEVOLUCAO " +
						  " WHERE DEVOLUCAO = :devolucao " +
						  " ORDER BY DATA ";
		
		DataMap resultado = new DataMap();	
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("devolucao", devolucao);
		
		// The row is copied into a new DataMap, so callers get a map they can extend.
		resultado.putAll(repositorio.buscaResultadoUnicoSql(consulta, pars));
		
		return resultado;
	}

	@Override
	public DataMap buscarDadosReciboExtra(String codAluno) {
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		// Finds the maintainer's name and cgc through the student's course and its department's
		// OUTRA_FACULDADE; departments without OUTRA_FACULDADE give no row.
		String consulta = " SELECT nome_comp nome_mantenedora, cgc " +
		                  "   FROM LY_MANTENEDORA, LY_DEPTO, LY_CURSO, LY_ALUNO " +
		                  "   WHERE MANTENEDORA = LY_DEPTO.OUTRA_FACULDADE " +
		                  "     AND LY_DEPTO.DEPTO = LY_CURSO.DEPTO " +
		                  "     AND LY_DEPTO.FACULDADE = LY_CURSO.FACULDADE " +
		                  "     AND LY_CURSO.CURSO = LY_ALUNO.CURSO " +
		                  "     AND LY_ALUNO.ALUNO = :codAluno " +
		                  "     AND LY_DEPTO.OUTRA_FACULDADE IS NOT NULL ";
		DataMap resultado = new DataMap();
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", codAluno);
		
		resultado.putAll(repositorio.buscaResultadoUnicoSql(consulta, pars));
		
		// Adds the teaching unit name of the student's course. putAll lets a later lookup
		// overwrite a key of the same name from an earlier one.
		consulta = " SELECT NOME_COMP nome_unidade " +
					  " FROM LY_UNIDADE_ENSINO, LY_CURSO, LY_ALUNO " +
					  " WHERE UNIDADE_ENS = FACULDADE " +
					  "   AND LY_CURSO.CURSO = LY_ALUNO.CURSO " +
					  "   AND LY_ALUNO.ALUNO = :codAluno ";
		resultado.putAll(repositorio.buscaResultadoUnicoSql(consulta, pars));
		
		// With no request principal, the user code is empty before the user name lookup.
		String usuario = "";
		HadesPrincipal p = (HadesPrincipal)Globals.getRequestPrincipal();
		if(p != null) usuario = p.getUsuario();
		resultado.putAll(servicoUsuarioHD.obterNomeUsuarioPeloCodigo(usuario));
		
		return resultado;
	}
	
	@Transactional
	public BigDecimal obterValorExcedidoCobranca(Long codCobranca) {

		Validacoes.validarCampoObrigatorio(codCobranca, "Código da Cobrança");

		// The JPQL form of the balance used by the native queries above. Only a negative balance
		// is returned, and null means the charge holds no credit. cadastrarDevolucaoCobranca
		// compares refunds against the absolute value.
		String consulta = "SELECT res.id.final_ + res.id.encargos + res.id.descPgto + (res.id.pagamento - res.id.chequeAberto) as VALOR_DIFERENCA " +
						  "FROM Cobranca c, VwResumoAlunoResp res " +
						  "WHERE c.aluno.codAluno = res.id.aluno " +
						  "AND c.responsavelFinanceiro.codResponsavelFinanceiro = res.id.resp " +
						  "AND c.cobranca = res.id.cobranca " + 
						  "AND (res.id.final_ + res.id.encargos + res.id.descPgto + (res.id.pagamento - res.id.chequeAberto)) < 0 " +
						  "AND c.cobranca = :codCobranca ";

		BigDecimal resultado = null;

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codCobranca", codCobranca);

		resultado = (BigDecimal) repositorio.buscarPrimeiroCampo(consulta, pars);

		return resultado;
	}
	
	@Override
	@Transactional
	public void alterarFlexField01LancamentoDebito(Long codLancamentoDebito, String valorFlexField01) {
		// The id is required, and an unknown id raises the "debt does not exist" message. A null
		// value is accepted and written as is.
		Validacoes.validarCampoObrigatorio(codLancamentoDebito, "Código do Lançamento de Débito");

		LancamentoDebito lancamentoDebito = (LancamentoDebito) repositorio.buscarPorId(codLancamentoDebito, LancamentoDebito.class);
		
		if (lancamentoDebito == null) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.lancamento.debito.alteracao.lancamento.debito.nao.existe", codLancamentoDebito));
		}
		
		lancamentoDebito.setFlField01(valorFlexField01);

		repositorio.alterar(lancamentoDebito);
	}
	
	private DevolucaoTD mapearDevolucaoMapParaDevolucaoTD(DataMap devolucaoMap) {
		// A null map gives an empty transfer object. The map key "obs" feeds motivo, and numeric
		// fields are converted only when present, so missing keys become null.
		if(devolucaoMap == null) return new DevolucaoTD();
		
		DevolucaoTD devolucaoTD = new DevolucaoTD();
		devolucaoTD.setSessaoId((String)devolucaoMap.get("sessaoId"));
		devolucaoTD.setDescricao((String)devolucaoMap.get("descricao"));
		devolucaoTD.setDevolucao(devolucaoMap.get("devolucao") == null ? null : devolucaoMap.getBigDecimal("devolucao"));
		devolucaoTD.setMotivo((String)devolucaoMap.get("obs"));
		devolucaoTD.setValorDevolvido(devolucaoMap.get("valor") == null ? null : devolucaoMap.getBigDecimal("valor"));
		devolucaoTD.setValorDesconto(devolucaoMap.get("valorDesconto") == null ? null : devolucaoMap.getBigDecimal("valorDesconto"));
		devolucaoTD.setValorDescontoPagamento(devolucaoMap.get("valorDescontoPagamento") == null ? null : devolucaoMap.getBigDecimal("valorDescontoPagamento"));
		devolucaoTD.setAnoInicio(devolucaoMap.get("anoInicio") == null ? null : devolucaoMap.getBigDecimal("anoInicio"));
		devolucaoTD.setAnoFim(devolucaoMap.get("anoFim") == null ? null : devolucaoMap.getBigDecimal("anoFim"));
		devolucaoTD.setMesInicio(devolucaoMap.get("mesInicio") == null ? null : devolucaoMap.getBigDecimal("mesInicio"));
		devolucaoTD.setMesFim(devolucaoMap.get("mesFim") == null ? null : devolucaoMap.getBigDecimal("mesFim"));
		
		return devolucaoTD;
	}


	@Override
	public DataMapList obterExtratoFinanceiro(Long idPessoa, String idAluno, Short ano, Byte mes, Date dataVencimentoInicial, Date dataVencimentoFinal, DataMap totaisAPreencher, Boolean isExtratoFinanceiroAOL) {
		// Builds the financial statement of a person's students. One query lists billed charges;
		// each row is then enriched with amounts from the item, credit, cheque and charge
		// services. Values to pay include discounts and charges computed now when none have been
		// applied yet. The paid and to-pay totals go into totaisAPreencher when the caller passes
		// that map.
		Validacoes.validarCampoObrigatorio(idPessoa, "Código da Pessoa");
		
		// Equal dates pass; only an end date strictly before the start date is rejected, with both
		// dates formatted in the message.
		if (this.isDataInicialPosteriorFinal(dataVencimentoInicial, dataVencimentoFinal)) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.aplicacao.data.inicial.posterior.a.final", Formatador.obterDataFormatada(dataVencimentoInicial, Formatador.FormatDateEnum.DiaMesAnoCompleto), Formatador.obterDataFormatada(dataVencimentoFinal, Formatador.FormatDateEnum.DiaMesAnoCompleto)));
		}
		
		//verifica se o aluno foi informado
		List<String> listaAluno = new ArrayList<>();
		// A blank student id counts as absent. The statement then covers every student related to
		// the person, and an empty list becomes null for the "in (:listaAluno)" filter.
		if (idAluno != null && !idAluno.trim().equals("")) {
			
			listaAluno.add(idAluno);
		
		} else {
			
			listaAluno = servicoPessoa.buscarCodigosAlunosRelacionados(idPessoa);
			if (listaAluno.isEmpty()) {
				listaAluno = null;
			}
		
		}
		
		Map<String, Object> params = new HashMap<>();
		params.put("listaAluno", listaAluno);
		params.put("ano", ano);
		params.put("mes", mes);
		params.put("dataIni", dataVencimentoInicial);
		params.put("dataFim", dataVencimentoFinal);
		
		StringBuilder query;
		
		// Labels the charge by numCobranca, with codes 1 to 5 named and anything else shown as
		// "Outros". anoMes is built as year, slash and a two-digit month, so month 3 becomes "03"
		// and month 11 stays "11". Only billed charges with ar null or 'N' are listed, and debts
		// of cancelled agreements are left out; null filters are turned off.
		query = new StringBuilder(" select distinct")
				  .append("    a.codAluno as codAluno,")
				  .append("    a.nomeCompleto as nomeCompleto,")
				  .append("    c.ano as ano,")
				  .append("    c.mes as mes,")
				  .append("    c.cobranca as servicoCobranca,")
				  .append("    case c.numCobranca")
				  .append("      when 1 then 'Mensalidades' ")
				  .append("      when 2 then 'Serviços'")
				  .append("      when 3 then 'Acordos'")
				  .append("      when 4 then 'Outros'")
				  .append("      when 5 then 'Parcelas pagas com cheques devolvidos'")
				  .append("      else 'Outros'")
				  .append("    end as tipo,")
				  .append("    c.dataDeVencimento as dataDeVencimento,")
				  .append("    c.dataDeFaturamento as dataDeFaturamento,")
				  .append("    c.numCobranca as numCobranca,")
				  .append("    r.codResponsavelFinanceiro as codResponsavelFinanceiro,")
				  .append("   (trim(str(c.ano)) + '/' + (case")
				  .append("                                when length(trim(str(c.mes))) = 1")
				  .append("                                then ('0' + trim(str(c.mes)))")
				  .append("                                else (trim(str(c.mes)))")
				  .append("                               end)) as anoMes")
				  .append("     from ")
				  .append("       Aluno a join")
				  .append("    a.cobrancas c join")
				  .append("    c.responsavelFinanceiro r join")
				  .append("    c.itemLancamentos il join")
				  .append("    il.lancDebito ld") 
				  .append("  where ")
				  .append("    c.dataDeFaturamento is not null and (c.ar is null or c.ar = \'N\') and")
				  .append("    a.codAluno in (:listaAluno) and")
				  .append("    (( c.dataDeVencimento >= :dataIni ) or ( :dataIni is null )) and")
				  .append("    (( c.dataDeVencimento <= :dataFim ) or ( :dataFim is null )) and")
				  .append("    (( c.mes = :mes ) or ( :mes is null )) and")
				  .append("    (( c.ano = :ano ) or ( :ano is null )) and")
				  .append("    ( il.lancDebito.lancDeb not in (  select")
				  .append("                                        ac.lancDebito.lancDeb")
				  .append("                                      from")
				  .append("                                        Acordo ac")
				  .append("                                      where")
				  .append("                                        ac.cancelado = \'S\'")
				  .append("                                    )")
				  .append("    )")
				  .append("  order by")
				  .append("    a.codAluno,")
				  .append("    c.numCobranca,")
				  .append("    c.dataDeVencimento desc,")
				  .append("    a.nomeCompleto,")
				  .append("    c.ano,")
				  .append("    c.mes ");
				
		List<DataMap> result = repositorio.buscarJPQLMap(query.toString(), params);
		
		BigDecimal valorTotalAPagar = BigDecimal.ZERO;
		BigDecimal valorTotalPago = BigDecimal.ZERO;
		
		// Each row is enriched in place, and the same DataMaps are returned inside the
		// DataMapList.
		if (result != null && result.size() > 0) {
			for (DataMap dataMap : result) {
				//Variáveis importantes
				Long cobranca = dataMap.getLong("servicoCobranca");
				dataMap.getShort("numCobranca");
				String responsavel = dataMap.getString("codResponsavelFinanceiro");
				
				//Lançado da cobrança:

				BigDecimal valorLancadoDaDivida = servicoItemLancamento.obterValorLancadoDivida(cobranca);
				dataMap.put("valorLancadoDaDivida", valorLancadoDaDivida);
				//Descontado
				BigDecimal valorDescontadoDaDivida = servicoItemLancamento.obterValorDescontadoDivida(cobranca);
				dataMap.put("valorDescontadoDaDivida", valorDescontadoDaDivida);				
				
				//Bolsa
				BigDecimal valorTotalDeBolsaDaDivida = servicoItemLancamento.obterValorTotalDeBolsaDaDivida(cobranca);
				dataMap.put("valorTotalDeBolsaDaDivida", valorTotalDeBolsaDaDivida);
								
				//Final da cobrança:
				
				BigDecimal valorFinalDaCobranca = servicoItemLancamento.obterValorFinalDaCobranca(cobranca);
				dataMap.put("valorFinalDaCobranca", valorFinalDaCobranca);
								
				//Faturado da cobrança:
				
				BigDecimal valorFaturadoDaCobranca = servicoItemLancamento.obterValorFaturadoDaCobranca(cobranca);
				dataMap.put("valorFaturadoDaCobranca", valorFaturadoDaCobranca);
				
				// The cheque values keep their zero defaults and the count stays 0 unless the
				// cheque lookup returns a non-empty map.
				DataMap infoChequeSemFundo = servicoChequesDAO.verificarPagamentosComCheque(cobranca);
				Integer qtdCheques = new Integer(0);
				BigDecimal valorChequeSemFundo = BigDecimal.ZERO;
				BigDecimal valorDescontoChequeSemFundo = BigDecimal.ZERO;
				BigDecimal valorEncargoChequeSemFundo = BigDecimal.ZERO;
				BigDecimal valorPagoChequeSemFundo = BigDecimal.ZERO;
				
				if (infoChequeSemFundo != null && !infoChequeSemFundo.isEmpty()) {
					valorChequeSemFundo = infoChequeSemFundo.getBigDecimal("valorChequeSemFundo");
					dataMap.put("valorChequeSemFundo", valorChequeSemFundo);
				
					valorDescontoChequeSemFundo = infoChequeSemFundo.getBigDecimal("valorDescontoChequeSemFundo");
					dataMap.put("valorDescontoChequeSemFundo", valorDescontoChequeSemFundo);
					
					valorEncargoChequeSemFundo = infoChequeSemFundo.getBigDecimal("valorEncargoChequeSemFundo");
					dataMap.put("valorEncargoChequeSemFundo", valorEncargoChequeSemFundo);
				
					valorPagoChequeSemFundo = infoChequeSemFundo.getBigDecimal("valorPagoChequeSemFundo");
					dataMap.put("valorPagoChequeSemFundo", valorPagoChequeSemFundo);
					
					qtdCheques = infoChequeSemFundo.getInteger("qtdCheques");
				}
				
				//Itens Acerto

				BigDecimal valorItensAcerto = servicoItemLancamento.obterValorItensAcerto(cobranca);
				dataMap.put("valorItensAcerto", valorItensAcerto);
				
				//Valor a Pagar:
				
				BigDecimal valorItensAPagar = servicoItemLancamento.obterValorItensAPagar(cobranca);
				
				//Número do Boleto:
				Long codigoBoleto = this.obterCodigoBoleto(cobranca);
				dataMap.put("boleto", codigoBoleto);
				
				//Data de Pagamento:
				dataMap.put("dataDoPagamento", servicoItemCredito.obterDataDoPagamento(cobranca));
				
				BigDecimal valorTotalDescontoPagamento = servicoItemCredito.obterValorTotalDescontoPagamento(cobranca);
				BigDecimal valorTotalEncargoPagamento = servicoItemCredito.obterValorTotalEncargoPagamento(cobranca);
				BigDecimal valorPago = servicoItemCredito.obterValorTotalPago(cobranca);
				
				BigDecimal valorEncargoOriginal = valorTotalEncargoPagamento; 
				 
				// Discounts and charges are computed only while something remains to pay. The
				// computed discount and charge are both added to the amount to pay; for example,
				// 100.00 with a computed discount of -5.00 and a charge of 2.00 gives 97.00.
				if (valorItensAPagar.compareTo(BigDecimal.ZERO) > 0) {						
					DescontoEncargoTD de = servicoCobranca.calculaEncargosDescontosCobranca(responsavel, cobranca, valorItensAPagar, codigoBoleto, true);
					BigDecimal descontoAtualSemFundo = de.getDesconto();
					BigDecimal encargoAtualSemFundo = de.getEncargo();
					
					//Só usa os valores calculados quando ainda não há desconto ou encargo efetivado.
					if (valorTotalDescontoPagamento.compareTo(BigDecimal.ZERO) == 0) {
						// An applied discount or charge, shown by a non-zero total, takes priority
						// over the computed one.
						valorTotalDescontoPagamento = descontoAtualSemFundo;
					}
					// valorEncargoOriginal is reset to zero here, which later tells the display to
					// show the computed charge instead of an applied one.
					if (valorTotalEncargoPagamento.compareTo(BigDecimal.ZERO) == 0) {
						valorEncargoOriginal = BigDecimal.ZERO;
						valorTotalEncargoPagamento = encargoAtualSemFundo;
					}
					
					valorItensAPagar = valorItensAPagar
					   .add(descontoAtualSemFundo)
					   .add(encargoAtualSemFundo);
				}
				
				dataMap.put("valorItensAPagar", valorItensAPagar);
				
				// Stores a colored representation of the amount to pay for the view, next to the
				// raw value.
				dataMap.put("valorAPagarVisual", Formatador.colorVermelhoOuVerde(dataMap.getBigDecimal("valorItensAPagar"), true));
				
				// setScale with no rounding mode adds trailing zeros to reach two decimals; a
				// value with more decimals would make it throw ArithmeticException.
				valorTotalAPagar = valorTotalAPagar.add(valorItensAPagar.setScale(NUMERO_CASAS_DECIMAIS));
				
				// The "chequeSemFundo" key is set only when cheques were found; otherwise it stays
				// absent from the row.
				if (qtdCheques > 0) {
					dataMap.put("chequeSemFundo", "Sim");
				}
				
				//Sem desconto efetivado, só mostra o desconto do cheque sem fundo quando a condição abaixo for atendida.
				if (valorTotalDescontoPagamento.compareTo(BigDecimal.ZERO) == 0) {
					if (qtdCheques > 0 
					&& valorTotalDescontoPagamento.compareTo(BigDecimal.ZERO) > 0) {
						dataMap.put("valorTotalDescontoPagamento", valorDescontoChequeSemFundo);
					}
				} else {
					// A non-zero discount, whether applied or computed above, is shown as is.
					dataMap.put("valorTotalDescontoPagamento", valorTotalDescontoPagamento);
				}
				
				// Charge display: when there is no charge, the cheque charge is shown if positive;
				// when the charge was computed (original reset to zero), the computed value is
				// shown; otherwise the applied original.
				if (valorTotalEncargoPagamento.compareTo(BigDecimal.ZERO) == 0) {
					if (qtdCheques > 0 
					&& valorEncargoChequeSemFundo.compareTo(BigDecimal.ZERO) > 0) {
						dataMap.put("valorTotalEncargoPagamento", valorEncargoChequeSemFundo);
					}
				//Havendo encargo efetivado, ele é mostrado no lugar do encargo calculado.
				} else if (valorEncargoOriginal.compareTo(BigDecimal.ZERO) == 0) {
					dataMap.put("valorTotalEncargoPagamento", valorTotalEncargoPagamento);
				}
				else {
					dataMap.put("valorTotalEncargoPagamento", valorEncargoOriginal);
				}
				
				// The paid amount shown falls back to the cheque's paid value only when nothing
				// was paid and cheques exist. The total below adds valorPago either way.
				if (valorPago.compareTo(BigDecimal.ZERO) == 0) {
					if (qtdCheques > 0 
					&& valorPagoChequeSemFundo.compareTo(BigDecimal.ZERO) > 0) {
						dataMap.put("valorPago", valorPagoChequeSemFundo);
					}
				} else {
					dataMap.put("valorPago", valorPago);
				}
				
				valorTotalPago = valorTotalPago.add(valorPago);
			}
		}
		
		// Totals are written to the caller's map only when one was passed, both at two decimals.
		if (totaisAPreencher != null) {
			totaisAPreencher.put("valorTotalPago", valorTotalPago.setScale(NUMERO_CASAS_DECIMAIS));
			totaisAPreencher.put("valorTotalAPagar", valorTotalAPagar.setScale(NUMERO_CASAS_DECIMAIS));
		}
		
		return new DataMapList(result);
	}

	private boolean isDataInicialPosteriorFinal(Date dataVencimentoInicial, Date dataVencimentoFinal) {
		// True only when both dates are present and the end date is strictly before the start
		// date.
		if (dataVencimentoInicial != null 
				&& dataVencimentoFinal != null 
				&& dataVencimentoFinal.compareTo(dataVencimentoInicial) < 0) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Método que permite obter o código do boleto ao qual está relacionado
	 * a cobrança informada pelo parâmetro.
	 * 
	 * @param codigoCobranca Long
	 * @return Long
	 */
	@Override
	public Long obterCodigoBoleto(Long codigoCobranca) {
		StringBuilder consultaBoleto;
		Map<String, Object> parametrosConsulta;
		BigDecimal codigoBoleto;
		
		// Several items of a charge may carry the same slip, so DISTINCT removes repeats. There is
		// no ORDER BY, so with different slips the first one the database returns is used.
		consultaBoleto = new StringBuilder(" SELECT DISTINCT BOLETO ")
				               .append(" FROM    LY_ITEM_LANC ")
				               .append(" WHERE   COBRANCA = :codigoCobranca ")
				               .append(" AND     BOLETO IS NOT NULL ");
		
		parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("codigoCobranca", codigoCobranca);
		
		// Native SQL returns the number as BigDecimal, converted to Long; null when no item of the
		// charge has a slip.
		codigoBoleto = (BigDecimal) repositorio.buscaPrimeiroCampoSql(consultaBoleto.toString(), parametrosConsulta);

		return codigoBoleto == null ? null : codigoBoleto.longValue();
	}
	

	@Override
	@Transactional
	public String encerrarFinanceiroAlunoMensagemErro(List<DataMap> descontoCobrancas, String codAluno, String codDesconto, String motivo) {
		String erro = null;
		
		// Runs encerrarFinanceiroAluno inside this method's transaction. Any exception marks that
		// transaction rollback-only and its message is returned; null means success.
		try {
			encerrarFinanceiroAluno(descontoCobrancas, codAluno, codDesconto, motivo);
		} catch (Exception e) {
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			erro = e.getMessage();
		}
		
		return erro;
	}
	
	@Override
	@Transactional
	public void encerrarFinanceiroAluno(List<DataMap> descontoCobrancas, String codAluno, String codDesconto, String motivo) {
		
		// All missing-field messages are collected into one exception and thrown together.
		LyceumException lyceumException = new LyceumException();
		
		Validacoes.validarCampoObrigatorio(descontoCobrancas, "Lista dos Descontos", lyceumException);
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(codDesconto, "Código do Desconto", lyceumException);
		
		Validacoes.lancarLyceumException(lyceumException);
		
		// A student enrolled in a class that has already started cannot have the finances closed,
		// and nothing is written for any charge.
		if(servicoAluno.verificaSeAlunoEstaMatriculadoEmTurmaIniciada(codAluno)) {
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.aluno.nao.e.possivel.encerrar.financeiro.de.aluno.matriculado.em.turma.iniciada"));
		}
		
		
		// Each charge goes through its own cycle of aux row, payment procedure and aux cleanup, so
		// the procedure never sees another charge's aux row.
		for(DataMap descontoCobrancaMap : descontoCobrancas) {
			String sessaoId = databaseUtil.getCurrentSPID();
			
			// The caller's maps are changed in place: they gain "tipoDesconto" and "descricao"
			// before the aux insert reads them.
			descontoCobrancaMap.put("tipoDesconto", codDesconto);
			
			Long codCobranca = descontoCobrancaMap.getLong("cobranca");
			
			StringBuilder descricao = new StringBuilder("Encerramento aluno " + codAluno + " (Motivo : " + motivo + ")");
		    
			Validacoes.validarCampoObrigatorio(codCobranca, "Código da Cobrança");
			
			// The fixed text around the motive takes 32 characters, so the motive is cut to 100 -
			// 32 - the student code length and the description is exactly 100 characters. A
			// student code of 8 characters leaves 60 characters of motive. The cut form adds a
			// space after "(".
			descricao = (descricao.length() > 100 ) 
						? new StringBuilder("Encerramento aluno " + codAluno + " ( Motivo : " + motivo.substring(0, 100 - (32 + codAluno.length())) + ")") 
						: descricao;
			
			descontoCobrancaMap.put("descricao", descricao.toString());
			
			// The charge must exist, because its responsible and its code feed the payment
			// procedure.
			Cobranca cobranca = (Cobranca) repositorio.buscarPorId(codCobranca, Cobranca.class);
		
			if(cobranca == null)
				throw new LyceumException(MensagemLyceum.getReplace("validacoes.cobranca.nao.existe", codCobranca));
				
			// The aux row must be in place before the payment procedure runs under the same
			// session id.
			servicoAuxItemCredOutDAO.insereAuxItemCredOut(sessaoId, descontoCobrancaMap);
			
			// A special payment is run on this charge for its responsible: encargos and discounts
			// are not computed, no value is suggested, and the payment is made effective.
			Pagamento_cobranca_resp.Params pars = new Pagamento_cobranca_resp.Params();
			pars.setP_sessao_id(sessaoId);
			pars.setP_resp(cobranca.getResponsavelFinanceiro().getCodResponsavelFinanceiro());
			pars.setP_tipo_pagamento("Especial"); 
			pars.setP_calcula_encargos_desc(Formatador.toSN(Boolean.FALSE));
			pars.setP_efetiva_pagamento(Formatador.toSN(Boolean.TRUE));
			pars.setP_sugerir_valor_pagamento(Formatador.toSN(Boolean.FALSE));
			pars.setP_cobranca(new BigDecimal(cobranca.getCobranca()));
			pars.setP_descricao_pagamento(descricao.toString());
			
			Pagamento_cobranca_resp.execute(repositorio, pars);
			
			// Clears the session's aux rows before the next charge.
			servicoAuxItemCredOutDAO.apagarAuxItemCredOut(sessaoId);
		}
	}

	@Override
	public DataMap obterInformacoesFinanceirasDoItemSolicitacao(Long solicitacao, Long item) {
		Map<String, Object> params = new HashMap<>();
		params.put("solicitacao", solicitacao);
		params.put("item", item);

		// Left joins from the request item, so an item without a debt or launch still returns a
		// row with null lancDeb, cobranca and boleto.
		StringBuilder query = new StringBuilder(" select ")
				.append(" LY_ITEM_LANC.LANC_DEB as lancDeb,")
				.append("  LY_ITEM_LANC.COBRANCA as cobranca,")
				.append("  LY_ITEM_LANC.BOLETO as boleto")
				.append("  FROM LY_ITENS_SOLICIT_SERV LEFT OUTER JOIN LY_LANC_DEBITO  ON LY_ITENS_SOLICIT_SERV.LANC_DEB = LY_LANC_DEBITO.LANC_DEB  LEFT OUTER JOIN LY_ITEM_LANC  ON LY_ITENS_SOLICIT_SERV.LANC_DEB = LY_ITEM_LANC.LANC_DEB")
				.append("  WHERE ")
				.append(" LY_ITENS_SOLICIT_SERV.SOLICITACAO = :solicitacao AND ")
				.append(" LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO = :item ");

		DataMap informacoes = repositorio.buscaResultadoUnicoSql(query.toString(), params);

		return informacoes;

	}
	
	@Override
	public List<DataMap> listarCobrancasParaIncluirAlunosSPC(String unidadeResp, String unidadeFis, String curso, String aluno, Long cobranca,
															Date inicio, Date fim, BigDecimal valorInicio, BigDecimal valorFim, QueryAttributes queryAttributes) {

		//Sem nenhum filtro informado não busca nada, para não trazer todas as cobrancas de uma vez.
		if(unidadeResp == null && unidadeFis == null && curso == null && aluno == null && cobranca == null && inicio == null && fim == null && valorInicio == null) {
			// Returns nothing when no filter is set, to avoid listing every charge. The guard
			// checks every filter except valorFim, so valorFim alone does not run the query.
			return new ArrayList<DataMap>();
		}
		
		StringBuilder query = new StringBuilder();
		// One row per charge with the sum of its launches and payments as VALOR. 'N' SPC and the
		// null user and date columns match the column layout of the other collection listings.
		query.append("SELECT C.NUM_COBRANCA TIPO, C.COBRANCA, SUM(V.VALOR) VALOR, ");
		query.append("      C.ANO, C.MES, C.DATA_DE_VENCIMENTO, ");
		query.append("      C.DATA_DE_FATURAMENTO, C.ALUNO, A.NOME_COMPL, ");
		query.append("      C.RESP, C.LOTE, CUR.CURSO, 'N' SPC, ");
		query.append("      NULL USUARIO, NULL DT_RETIRADA, NULL DT_ENVIO, ");
		query.append("      NULL USUARIO_RETIROU ");
		query.append("FROM VW_LANCAMENTOS_PAGAMENTOS V, LY_COBRANCA C, LY_ALUNO A, LY_CURSO CUR ");
		query.append("WHERE V.COBRANCA = C.COBRANCA ");
		query.append("  AND A.ALUNO = C.ALUNO ");
		query.append("  AND A.CURSO = CUR.CURSO ");
		query.append("  AND C.DATA_DE_FATURAMENTO IS NOT NULL ");
		query.append("  AND (C.PROTESTO IS NULL OR C.PROTESTO = 'N') ");
		query.append("  AND (C.COBR_JUDICIAL IS NULL OR C.COBR_JUDICIAL = 'N') ");
		// Excludes charges under a promissory note that is not cancelled and lacks a custody or
		// renegotiation date.
		query.append("  AND NOT EXISTS (");
		query.append("                  SELECT 1 FROM LY_NOTA_PROMISSORIA ");
		query.append("                  WHERE COBRANCA = C.COBRANCA ");
		query.append("                    AND DT_CANC IS NULL ");
		query.append("                    AND (DATA_CUSTODIA IS NULL OR DATA_RENEGOCIACAO IS NULL)");
		query.append("                 ) ");
		// Excludes charges already in an active batch, that is, with no withdrawal date.
		query.append("  AND NOT EXISTS (");
		query.append("                  SELECT 1 FROM LY_ALUNOS_SPC ");
		query.append("                  WHERE COBRANCA = C.COBRANCA and DT_RETIRADA is null  "); //Uma cobrança só pode estar em um lote ativo.
		query.append("                 ) ");
		// Keeps charges with at least one item that has no scholarship, or whose scholarship
		// passes the PerdaBolsa condition checked against the scholarship's type and the charge's
		// generated charges.
		query.append("  AND EXISTS (SELECT 1 ");
		query.append("              FROM LY_COBRANCA C, LY_ITEM_LANC I ");
		query.append("              Where c.COBRANCA = i.COBRANCA And v.COBRANCA = c.COBRANCA And v.ITEMCOBRANCA = i.ITEMCOBRANCA ");
		query.append("                AND (I.NUM_BOLSA IS NULL OR (NOT (EXISTS (SELECT 1 FROM LY_BOLSA B WHERE B.NUM_BOLSA = I.NUM_BOLSA AND B.ALUNO  = C.ALUNO AND EXISTS(SELECT 1 FROM LY_TIPO_BOLSA TB, LY_TIPO_ENCARGOS TE WHERE B.TIPO_BOLSA = TB.TIPO_BOLSA AND TB.TIPO_ENCARGO = TE.TIPO_ENCARGO AND TE.CATEGORIA = 'PerdaBolsa')) AND EXISTS (SELECT 1 FROM LY_ENCARGOS_COB_GERADO EC, LY_TIPO_ENCARGOS TE WHERE C.COBRANCA  = EC.COBRANCA AND EC.TIPO_ENCARGO = TE.TIPO_ENCARGO AND TE.CATEGORIA = 'PerdaBolsa'))))) ");
		// Leaves out charges whose launches and payments net to zero or less, so only charges with
		// an open balance are offered.
		query.append("  AND NOT EXISTS (SELECT 1 ");
		query.append("                  FROM VW_LANCAMENTOS_PAGAMENTOS V2 ");
		query.append("                  WHERE v.Cobranca = v2.Cobranca ");
		query.append("                  GROUP BY V2.COBRANCA ");
		query.append("                  HAVING SUM(VALOR) <= 0) ");
		query.append("  AND (:unidadeResp IS NULL OR :unidadeResp = CUR.FACULDADE) ");
		query.append("  AND (:unidadeFis IS NULL OR :unidadeFis = A.UNIDADE_FISICA) ");
		query.append("  AND (:curso IS NULL OR :curso = A.CURSO) ");
		query.append("  AND (:inicio IS NULL OR :inicio <= C.DATA_DE_VENCIMENTO) ");
		query.append("  AND (:fim IS NULL OR :fim >= C.DATA_DE_VENCIMENTO) ");
		query.append("  AND (:aluno IS NULL OR :aluno = A.ALUNO) ");
		query.append("  AND (:cobranca IS NULL OR :cobranca = C.COBRANCA) ");
		
		// Com acesso à transação de pagamento de cobrança com cheque devolvido, as cobranças com cheque sem fundos não entram.
		if (servicoHades.acessoTransacao("Lyceum", "Pgto Cobrança Cheque Devolvido", null, false)) {
			// When the user has access to the named transaction, charges paid with a cheque marked
			// without funds and not cancelled are left out as well.
			query.append(" AND NOT EXISTS (");
			query.append("                 SELECT 1 FROM LY_ITEM_CRED I, LY_LANC_CREDITO CR, LY_CHEQUES CH ");
			query.append("                 WHERE I.COBRANCA = C.cobranca ");
			query.append("                   AND I.LANC_CRED = CR.LANC_CRED ");
			query.append("                   AND CR.BANCO = CH.BANCO ");
			query.append("                   AND CR.AGENCIA = CH.AGENCIA ");
			query.append("                   AND CR.CONTA_BANCO = CH.CONTA_BANCO ");
			query.append("                   AND CR.NUMERO = CH.NUMERO ");
			query.append("                   AND CR.SERIE = CH.SERIE ");
			query.append("                   AND CH.SEM_FUNDOS = 'S' ");
			query.append("                   AND CH.DT_CANC IS NULL) ");
		}
		
		query.append("GROUP BY C.NUM_COBRANCA, C.COBRANCA, C.ANO, C.MES, C.DATA_DE_VENCIMENTO, ");
		query.append("         C.DATA_DE_FATURAMENTO, C.ALUNO, A.NOME_COMPL, C.RESP, C.LOTE, CUR.CURSO ");
		// The value range is checked in HAVING because it applies to the summed value, not to
		// single launches.
		query.append("HAVING (:valorInicio IS NULL OR SUM(V.VALOR) >= :valorInicio) ");
		query.append("   AND (:valorFim IS NULL OR SUM(V.VALOR) <= :valorFim) ");
		query.append(" ORDER BY C.ALUNO, C.ANO, C.MES, C.DATA_DE_VENCIMENTO ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("unidadeResp", unidadeResp);
		params.put("unidadeFis", unidadeFis);
		params.put("curso", curso);
		params.put("aluno", aluno);
		params.put("cobranca", cobranca);
		params.put("inicio", inicio);
		params.put("fim", fim);
		params.put("valorInicio", valorInicio);
		params.put("valorFim", valorFim);
		
		// queryAttributes is passed through unchanged to the repository.
		return repositorio.buscarSqlMap(query.toString(), params, queryAttributes);
	}

	@Override
	public Ly_lanc_credito obterLancCred(Long lanc_credito) {
		Validacoes.validarCampoObrigatorio(lanc_credito, "Lançamento Crédito");
		
		// Reads every column of one credit entry and maps it into Ly_lanc_credito.
		String sql = "select * from LY_LANC_CREDITO where LANC_CRED = :lancCred";
		
		DataMap param = new DataMap();
		param.put("lancCred", lanc_credito);
		
		Ly_lanc_credito ret = (Ly_lanc_credito) repositorio.buscarResultadoUnicoSQLDTO(sql, param, Ly_lanc_credito.class);
		
		return ret;
	}
	
	@Override
	public List<DataMap> listarCobrancasParaRetirarAlunosSPC(String unidadeResp, String unidadeFis, String curso, String aluno, Long cobranca, Date inicio,
															Date fim, Date dataInicioEnvio, Date dataFimEnvio, BigDecimal valorInicio, BigDecimal valorFim,
															QueryAttributes queryAttributes) {

		//Sem nenhum filtro informado não busca nada, para não trazer todas as cobrancas de uma vez.
		if(unidadeResp == null && unidadeFis == null && curso == null && aluno == null && cobranca == null && inicio == null 
		   && fim == null && dataInicioEnvio == null && dataFimEnvio == null && valorInicio == null && valorFim == null) {
			return new ArrayList<DataMap>();
		}
		
		StringBuilder query = new StringBuilder();
		// Lists batch rows not yet withdrawn whose charge value in VW_COBRANCA is zero or less, so
		// charges with no open balance come up for withdrawal.
		query.append("SELECT C.NUM_COBRANCA TIPO, S.COBRANCA, S.VALOR, ");
		query.append("       C.ANO, C.MES, C.DATA_DE_VENCIMENTO, ");
		query.append("       C.DATA_DE_FATURAMENTO, C.ALUNO, A.NOME_COMPL, ");
		query.append("       C.RESP, C.LOTE, NULL CURSO, 'S' SPC, USUARIO, ");
		query.append("       DT_RETIRADA, DT_ENVIO, USUARIO_RETIROU ");
		query.append("FROM LY_ALUNOS_SPC S ");
		query.append("INNER JOIN LY_COBRANCA C ON C.COBRANCA = S.COBRANCA ");
		query.append("INNER JOIN LY_ALUNO A ON A.ALUNO = C.ALUNO ");
		query.append("INNER JOIN LY_CURSO CUR ON CUR.CURSO = A.CURSO ");
		query.append("INNER JOIN VW_COBRANCA VC ON VC.COBRANCA = S.COBRANCA AND VC.ALUNO = C.ALUNO AND VC.RESP = C.RESP ");
		query.append("WHERE DT_RETIRADA IS NULL ");
		query.append("  AND VC.VALOR <= 0  ");
		// The value filters apply to the value stored with the batch row (S.VALOR), not to the
		// charge's current value.
		query.append("  AND (:envioInicio IS NULL OR DT_ENVIO >= :envioInicio) ");
		query.append("  AND (:envioFim IS NULL OR DT_ENVIO <= :envioFim) ");
		query.append("  AND (:valorInicio IS NULL OR S.VALOR >= :valorInicio) ");
		query.append("  AND (:valorFim IS NULL OR S.VALOR <= :valorFim) ");
		query.append("  AND (:unidadeResp IS NULL OR :unidadeResp = CUR.FACULDADE) ");
		query.append("  AND (:unidadeFis IS NULL OR :unidadeFis = A.UNIDADE_FISICA) ");
		query.append("  AND (:curso IS NULL OR :curso = A.CURSO) ");
		query.append("  AND (:aluno IS NULL OR :aluno = A.ALUNO) ");
		query.append("  AND (:cobranca IS NULL OR :cobranca = C.COBRANCA) ");
		query.append("  AND (:inicio IS NULL OR :inicio <= C.DATA_DE_VENCIMENTO) ");
		query.append("  AND (:fim IS NULL OR :fim >= C.DATA_DE_VENCIMENTO) ");
		query.append(" ORDER BY C.ALUNO, C.ANO, C.MES, C.DATA_DE_VENCIMENTO ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("unidadeResp", unidadeResp);
		params.put("unidadeFis", unidadeFis);
		params.put("curso", curso);
		params.put("aluno", aluno);
		params.put("cobranca", cobranca);
		params.put("inicio", inicio);
		params.put("fim", fim);
		params.put("envioInicio", dataInicioEnvio);
		params.put("envioFim", dataFimEnvio);
		params.put("valorInicio", valorInicio);
		params.put("valorFim", valorFim);
		
		return repositorio.buscarSqlMap(query.toString(), params, queryAttributes);
	}
	
	@Override
	public List<DataMap> listarCobrancasAlunosSPC(String unidadeResp, String unidadeFis, String curso, String usuario, String aluno, Long cobranca, Date inicio,
													Date fim, Date dataInicioEnvio, Date dataFimEnvio, Date dataInicioRetirada, Date dataFimRetirada, 
													BigDecimal valorInicio, BigDecimal valorFim, Boolean incluirRetiradosSPC, QueryAttributes queryAttributes) {

		//Sem nenhum filtro informado não busca nada, para não trazer todas as cobrancas de uma vez.
		if(unidadeResp == null && unidadeFis == null && curso == null && usuario == null && aluno == null && cobranca == null && inicio == null 
		   && fim == null && dataInicioEnvio == null && dataFimEnvio == null && dataInicioRetirada == null && dataFimRetirada == null && valorInicio == null && valorFim == null) {
			return new ArrayList<DataMap>();
		}
		
		StringBuilder query = new StringBuilder();
		// Batch rows with the responsible's name. All filters are optional, and the early return
		// above keeps the query from running when none is set.
		query.append("SELECT C.NUM_COBRANCA TIPO, S.COBRANCA, S.VALOR, ");
		query.append("       C.ANO, C.MES, C.DATA_DE_VENCIMENTO, ");
		query.append("       C.DATA_DE_FATURAMENTO, C.ALUNO, A.NOME_COMPL, ");
		query.append("       C.RESP, C.LOTE, NULL CURSO, 'S' SPC, USUARIO, ");
		query.append("       DT_RETIRADA, DT_ENVIO, USUARIO_RETIROU, ");
		query.append("       RF.TITULAR ");
		query.append("FROM LY_ALUNOS_SPC S, LY_COBRANCA C, LY_ALUNO A, LY_CURSO CUR, LY_RESP_FINAN RF ");
		query.append("WHERE S.COBRANCA = C.COBRANCA ");
		query.append("  AND A.ALUNO = C.ALUNO ");
		query.append("  AND A.CURSO = CUR.CURSO ");
		query.append("  AND RF.RESP = C.RESP ");
		query.append("  AND (:envioInicio IS NULL OR DT_ENVIO >= :envioInicio) ");
		query.append("  AND (:envioFim IS NULL OR DT_ENVIO <= :envioFim) ");
		query.append("  AND (:dataInicioRetirada IS NULL OR DT_RETIRADA >= :dataInicioRetirada) ");
		query.append("  AND (:dataFimRetirada IS NULL OR DT_RETIRADA <= :dataFimRetirada) ");
		query.append("  AND (:valorInicio IS NULL OR S.VALOR >= :valorInicio) ");
		query.append("  AND (:valorFim IS NULL OR S.VALOR <= :valorFim) ");
		query.append("  AND (:usuario IS NULL OR :usuario = USUARIO) ");
		query.append("  AND (:unidadeResp IS NULL OR :unidadeResp = CUR.FACULDADE) ");
		query.append("  AND (:unidadeFis IS NULL OR :unidadeFis = A.UNIDADE_FISICA) ");
		query.append("  AND (:curso IS NULL OR :curso = A.CURSO) ");
		query.append("  AND (:aluno IS NULL OR :aluno = A.ALUNO) ");
		query.append("  AND (:cobranca IS NULL OR :cobranca = C.COBRANCA) ");
		query.append("  AND (:inicio IS NULL OR :inicio <= C.DATA_DE_VENCIMENTO) ");
		query.append("  AND (:fim IS NULL OR :fim >= C.DATA_DE_VENCIMENTO) ");
		
		// A null flag counts as false, so withdrawn rows appear only when the caller asks for
		// them.
		if (incluirRetiradosSPC == null || !incluirRetiradosSPC) {
			query.append("  AND (DT_RETIRADA IS NULL) ");
		}
		
		query.append(" ORDER BY C.ALUNO, C.ANO, C.MES, C.DATA_DE_VENCIMENTO ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("unidadeResp", unidadeResp);
		params.put("unidadeFis", unidadeFis);
		params.put("curso", curso);
		params.put("aluno", aluno);
		params.put("cobranca", cobranca);
		params.put("inicio", inicio);
		params.put("fim", fim);
		params.put("usuario", usuario);
		params.put("envioInicio", dataInicioEnvio);
		params.put("envioFim", dataFimEnvio);
		params.put("dataInicioRetirada", dataInicioRetirada);
		params.put("dataFimRetirada", dataFimRetirada);
		params.put("valorInicio", valorInicio);
		params.put("valorFim", valorFim);
		
		return repositorio.buscarSqlMap(query.toString(), params, queryAttributes);
	}
	
	@Transactional
	public void DesfazencerrarFinanceiroAluno(List<DataMap> descontoCobrancas, String codAluno, String codDesconto, String motivo) {
		
		// Follows the same steps as encerrarFinanceiroAluno, including the started-class block,
		// the 100-character description and the "Especial" payment. The aux rows are written and
		// removed through servicoFinanceiroAuxiliar instead of servicoAuxItemCredOutDAO.
		LyceumException lyceumException = new LyceumException();
		
		Validacoes.validarCampoObrigatorio(descontoCobrancas, "Lista dos Descontos", lyceumException);
		Validacoes.validarCampoObrigatorio(codAluno, "Codigo do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(codDesconto, "Código do Desconto", lyceumException);
		
		Validacoes.lancarLyceumException(lyceumException);
		
		if(servicoAluno.verificaSeAlunoEstaMatriculadoEmTurmaIniciada(codAluno)) {
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.aluno.nao.e.possivel.encerrar.financeiro.de.aluno.matriculado.em.turma.iniciada"));
		}
		
		
		for(DataMap descontoCobrancaMap : descontoCobrancas) {
			String sessaoId = databaseUtil.getCurrentSPID();
			
			descontoCobrancaMap.put("tipoDesconto", codDesconto);
			
			Long codCobranca = descontoCobrancaMap.getLong("cobranca");
			
			StringBuilder descricao = new StringBuilder("Encerramento aluno " + codAluno + " (Motivo : " + motivo + ")");
		    
			Validacoes.validarCampoObrigatorio(codCobranca, "Código da Cobrança");
			
			descricao = (descricao.length() > 100 ) 
						? new StringBuilder("Encerramento aluno " + codAluno + " ( Motivo : " + motivo.substring(0, 100 - (32 + codAluno.length())) + ")") 
						: descricao;
			
			descontoCobrancaMap.put("descricao", descricao.toString());
			
			Cobranca cobranca = (Cobranca) repositorio.buscarPorId(codCobranca, Cobranca.class);
		
			if(cobranca == null)
				throw new LyceumException(MensagemLyceum.getReplace("validacoes.cobranca.nao.existe", codCobranca));
				
			servicoFinanceiroAuxiliar.insereAuxItemCredOut(sessaoId, descontoCobrancaMap);
			
			Pagamento_cobranca_resp.Params pars = new Pagamento_cobranca_resp.Params();
			pars.setP_sessao_id(sessaoId);
			pars.setP_resp(cobranca.getResponsavelFinanceiro().getCodResponsavelFinanceiro());
			pars.setP_tipo_pagamento("Especial"); 
			pars.setP_calcula_encargos_desc(Formatador.toSN(Boolean.FALSE));
			pars.setP_efetiva_pagamento(Formatador.toSN(Boolean.TRUE));
			pars.setP_sugerir_valor_pagamento(Formatador.toSN(Boolean.FALSE));
			pars.setP_cobranca(new BigDecimal(cobranca.getCobranca()));
			pars.setP_descricao_pagamento(descricao.toString());
			
			Pagamento_cobranca_resp.execute(repositorio, pars);
			
			servicoFinanceiroAuxiliar.apagarAuxItemCredOut(sessaoId);
		}
	}

	@Override
	public List<DataMap> buscarBanco(String codigoBanco, String nomeBanco) {
		// codigoBanco is used as a LIKE pattern exactly as passed, while nomeBanco is wrapped in %
		// so it matches any part of the name.
		String consulta = "SELECT BANCO as codigoBanco, NOME as nomeBanco" +
						  " FROM BANCOS" +
						  " WHERE (((:codigoBanco is not null) and (BANCO like :codigoBanco)) or (:codigoBanco is null))" + 
						  " AND (((:nomeBanco is not null) and (NOME like :nomeBanco)) or (:nomeBanco is null))";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codigoBanco", codigoBanco);
		params.put("nomeBanco", nomeBanco == null ? null : "%" + nomeBanco + "%");
		
		List<DataMap> listaMatricula = repositorio.buscarSqlMap(consulta, params);
		
		return listaMatricula;
	}
	
	@Override
	public List<DataMap> listarCobrancasSaldoDisponivelRestituicao(String codResponsavel, String codAluno) {
		// Lists the responsible's charges holding a credit, optionally for one student, ordered by
		// due date. VALOR_DIFERENCA and VALOR_PAGO are negated so credits come out positive: FINAL
		// 500, PAGAMENTO -600 and the rest zero give a balance of -100, shown as 100, with
		// VALOR_PAGO 600.
		Validacoes.validarCampoObrigatorio(codResponsavel, "Responsável");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codResponsavel", codResponsavel);
		
		StringBuilder query = 
				new StringBuilder(" SELECT c.ANO, ")
					    .append("        c.MES, ")
					    .append("        c.NUM_COBRANCA, ")
					    .append("        c.DATA_DE_VENCIMENTO, ")
					    .append("        c.DATA_DE_FATURAMENTO, ")
					    .append("        c.COBRANCA, ")
					    .append("        c.ALUNO, ")
					    .append("        a.NOME_COMPL, ")
					    .append("        c.RESP, ")
					    .append("        r.TITULAR, ")
					    .append("        -(res.FINAL + res.ENCARGOS + res.DESC_PGTO + (res.PAGAMENTO - res.CHEQUE_ABERTO)) AS VALOR_DIFERENCA, ")
					    .append("        res.FINAL AS VALOR_LANCADO, ")
					    .append("        -(res.PAGAMENTO - res.CHEQUE_ABERTO + res.ENCARGOS + res.DESC_PGTO) AS VALOR_PAGO, ")
					    .append("        c.LOTE ")
					    .append(" FROM LY_COBRANCA c ")
					    .append(" JOIN VW_RESUMO_ALUNO_RESP res ON c.RESP = res.RESP ")
					    .append("                               AND c.COBRANCA = res.COBRANCA ")
					    .append("                               AND c.ALUNO = res.ALUNO ")
					    .append(" JOIN VW_ALUNO_LOCK a ON c.ALUNO = a.ALUNO ")
					    .append(" JOIN LY_RESP_FINAN r ON c.RESP = r.RESP ")
						.append(" WHERE (res.FINAL + res.ENCARGOS + res.DESC_PGTO + (res.PAGAMENTO - res.CHEQUE_ABERTO)) < 0 ")
						.append("   AND R.RESP = :codResponsavel ");
		
		if (!Validacoes.ehNullOuVazio(codAluno)) {
			query.append(" AND A.ALUNO = :codAluno ");
			pars.put("codAluno", codAluno);
		}
						
		query.append(" ORDER BY c.DATA_DE_VENCIMENTO ");
						
		return repositorio.buscarSqlMap(query.toString(), pars);
	}

	@Override
	public List<DataMap> listarCobrancasEmAbertoDisponivelRestituicao(String codResponsavel, String codAluno) {
		
		Map<String, Object> pars = new HashMap<String, Object>();
		
		// Candidate destination charges: open balance, not yet billed, and due today or later,
		// with today taken in the database and without time.
		StringBuilder query = 
				new StringBuilder(" SELECT c.ANO, ")
						.append("        c.MES, ")
						.append("        c.NUM_COBRANCA, ")
						.append("        c.DATA_DE_VENCIMENTO, ")
						.append("        c.DATA_DE_FATURAMENTO, ")
						.append("        c.COBRANCA, ")
						.append("        c.ALUNO, ")
						.append("        a.NOME_COMPL, ")
						.append("        c.RESP, ")
						.append("        r.TITULAR, ")
						.append("        -(RES.FINAL + RES.PAGAMENTO - RES.CHEQUE_ABERTO + RES.ENCARGOS + RES.DESC_PGTO) AS VALOR_DIFERENCA, ")
						.append("        RES.FINAL AS VALOR_LANCADO, ")
						.append("        -(RES.PAGAMENTO - RES.CHEQUE_ABERTO + RES.ENCARGOS + RES.DESC_PGTO) AS VALOR_PAGO, ")
						.append("        c.LOTE ")
						.append(" FROM LY_COBRANCA c ")
						.append(" JOIN VW_RESUMO_ALUNO_RESP res ON c.RESP = res.RESP ")
						.append("                               AND c.COBRANCA = res.COBRANCA ")
						.append("                               AND c.ALUNO = res.ALUNO ")
						.append(" JOIN VW_ALUNO_LOCK a ON c.ALUNO = a.ALUNO ")
						.append(" JOIN LY_RESP_FINAN r ON c.RESP = r.RESP ")
						.append(" WHERE (res.FINAL + res.PAGAMENTO - res.CHEQUE_ABERTO + res.ENCARGOS + res.DESC_PGTO) > 0 ")
						.append("   AND c.DATA_DE_VENCIMENTO >= DATEDIFF(DAY, 0, GETDATE()) ")
						.append("   AND c.DATA_DE_FATURAMENTO IS NULL ");
		
		// The responsible's first row must exist; get(0) on an empty list throws. An empty
		// CONCEDE_CREDITO is treated as 'N'.
		String concedeCredito = servicoResponsavelFinanceiro.listaResponsavelFinanceiro(codResponsavel, null).get(0).getString("CONCEDE_CREDITO");
		Boolean bConcedeCredito = Formatador.charToBoolean(Validacoes.ehNullOuVazio(concedeCredito) ? 'N' : concedeCredito.charAt(0));

		// Without the credit flag, only the responsible's own charges qualify. With it, charges of
		// any responsible may qualify, so the student becomes required to narrow the list.
		if (!bConcedeCredito) {
			query.append(" AND c.RESP = :codResponsavel ");
			pars.put("codResponsavel", codResponsavel);
		} else {
			Validacoes.validarCampoObrigatorio(codAluno, "Aluno");
		}

		if (!Validacoes.ehNullOuVazio(codAluno)) {
			query.append(" AND A.ALUNO = :codAluno ");
			pars.put("codAluno", codAluno);
		}

		query.append(" ORDER BY c.DATA_DE_VENCIMENTO ");

		List<DataMap> ret = null;
		// Uses the call without parameters when no filter was bound, which happens when credit is
		// granted and no student is given.
		if (pars.size() > 0) {
			ret = repositorio.buscarSqlMap(query.toString(), pars);
		} else {
			ret = repositorio.buscarSqlMap(query.toString());
		}

		return ret;
	}
	
	@Transactional
	@Override
	public void cadastrarRestituicaoCobrancas(String codResponsavel, String codAluno, Long[] cobrancasOrigemRestituicao, 
			Long[] cobrancasDestinoRestituicao) {
		
		// Both charge sets must be non-empty and the responsible given; all missing items are
		// reported together.
		LyceumException lex = new LyceumException();
		
		//Parâmetros
		Validacoes.validarCampoObrigatorio(codResponsavel, "Responsável", lex);
		
		if(Validacoes.ehNullOuVazio(cobrancasOrigemRestituicao) || cobrancasOrigemRestituicao.length == 0)
			lex.addMessage(MensagemLyceum.get("secretaria.financerio.restituicao.cobrancas.origem.nao.informadas") + "</br>");
		if(Validacoes.ehNullOuVazio(cobrancasDestinoRestituicao) || cobrancasDestinoRestituicao.length == 0) 
			lex.addMessage(MensagemLyceum.get("secretaria.financerio.restituicao.cobrancas.destino.nao.informadas") + "</br>");
		
		Validacoes.lancarLyceumException(lex);
		
		//Variaveis de montagem de SQL para capturar as datas para a execução da procedure
		StringBuilder sqlBaseDatas = new StringBuilder(" SELECT MAX(c.DATA_DE_VENCIMENTO) AS dtVencMax, ")
						.append("        MIN(c.DATA_DE_VENCIMENTO) AS dtVencMin ")
						.append(" FROM LY_COBRANCA c ")
						.append(" JOIN VW_RESUMO_ALUNO_RESP res ON c.RESP = res.RESP ")
						.append("                               AND c.COBRANCA = res.COBRANCA ")
						.append("                               AND c.ALUNO = res.ALUNO ")
						.append(" JOIN VW_ALUNO_LOCK a ON c.ALUNO = a.ALUNO ")
						.append(" JOIN LY_RESP_FINAN r ON c.RESP = r.RESP ")
						.append(" WHERE 1 = 1 ");
		
		// The date queries share the base text but keep separate parameter maps, because each map
		// may bind only names its text uses. The student filter is added to both.
		Map<String, Object> paramsDtFaturamento = new HashMap<String, Object>();
		Map<String, Object> paramsDtVencimento = new HashMap<String, Object>();
		
		paramsDtFaturamento.put("codResponsavel", codResponsavel);
		
		if (!Validacoes.ehNullOuVazio(codAluno)) {
			sqlBaseDatas.append(" AND a.ALUNO = :codAluno ");
			paramsDtFaturamento.put("codAluno", codAluno);
			paramsDtVencimento.put("codAluno", codAluno);
		}
		
		//SQLs de apoio para capturar os dados corretos.
		StringBuilder sqlDtFaturamento = new StringBuilder(" AND (res.FINAL + res.ENCARGOS + res.DESC_PGTO + (res.PAGAMENTO - res.CHEQUE_ABERTO)) < 0 ")
						.append(" AND c.RESP = :codResponsavel ");
		
		// The date ranges are taken from every qualifying charge, not only the selected ones:
		// origin charges hold a credit, destination charges are open, unbilled and not yet due.
		StringBuilder sqlDtVencimento = new StringBuilder(" AND (res.FINAL + res.PAGAMENTO - res.CHEQUE_ABERTO + res.ENCARGOS + res.DESC_PGTO) > 0 ")
				.append(" AND c.DATA_DE_VENCIMENTO >= DATEDIFF(DAY, 0, GETDATE()) ")
				.append(" AND c.DATA_DE_FATURAMENTO IS NULL ");

		//Capturando os dados de datas de faturamento para Cobranças - ORIGEM RESTITUIÇÃO.
		DataMap dmDtFaturamento = repositorio.buscaResultadoUnicoSql((sqlBaseDatas.toString() + sqlDtFaturamento.toString()), paramsDtFaturamento);
				
		//Verificando se o responsável concede crédito.
		String concedeCredito = servicoResponsavelFinanceiro.listaResponsavelFinanceiro(codResponsavel, null).get(0).getString("CONCEDE_CREDITO");						
		// Same credit rule as listarCobrancasEmAbertoDisponivelRestituicao: without the flag, the
		// destination charges are limited to the responsible's own.
		Boolean bConcedeCredito = Formatador.charToBoolean(Validacoes.ehNullOuVazio(concedeCredito) ? 'N' : concedeCredito.charAt(0));
		
		if ( !bConcedeCredito ) {
			sqlDtVencimento.append(" AND c.RESP = :codResponsavel ");
			paramsDtVencimento.put("codResponsavel", codResponsavel);
		}

		//Capturando os dados de datas de vencimento para Cobranças - DESTINO RESTITUIÇÃO.
		DataMap dmDtVencimento = repositorio.buscaResultadoUnicoSql((sqlBaseDatas.toString() + sqlDtVencimento.toString()), paramsDtVencimento);
		
		// All four dates must be found; a missing one means the data of the charges, not a form
		// field, is at fault and raises the date error below.
		Date dtFaturamentoIni = null;
		Date dtFaturamentoFim = null;
		Date dtVencimentoIni = null;
		Date dtVencimentoFim = null;
		
		if (!Validacoes.ehNullOuVazio(dmDtFaturamento) || !Validacoes.ehNullOuVazio(dmDtVencimento)) {			
			dtFaturamentoIni = dmDtFaturamento.getDate("dtVencMin");
			dtFaturamentoFim = dmDtFaturamento.getDate("dtVencMax");

			dtVencimentoIni = dmDtVencimento.getDate("dtVencMin");
			dtVencimentoFim = dmDtVencimento.getDate("dtVencMax");
		}
		
		//Validando para ver se conseguiu buscar os dados para as datas...
		if (!(Validacoes.ehNullOuVazio(dtFaturamentoIni)) && !(Validacoes.ehNullOuVazio(dtFaturamentoFim)) 
		    && !(Validacoes.ehNullOuVazio(dtVencimentoIni)) && !Validacoes.ehNullOuVazio(dtVencimentoFim)) {

			// The session's aux items are cleared, then filled with the selected charges at value
			// 0. Origin charges get parcela -1 and destination charges get parcela 0, which is
			// what separates the two sets in the aux table.
			String sessaoId = databaseUtil.getCurrentSPID();
			
			servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);
			
			for(Long cobrancaDebito : cobrancasOrigemRestituicao) {
				Ly_itens_aux itensAux = new Ly_itens_aux();
				
				itensAux.setSessao_id(sessaoId);
				itensAux.setChave(servicoFinanceiroAuxiliar.obtemProximaChaveItemAux(sessaoId));
				itensAux.setCobranca(cobrancaDebito);
				itensAux.setValor(new BigDecimal(0));
				itensAux.setParcela(-1L);
				itensAux.setDescricao("Inserção da cobranca ".concat(cobrancaDebito.toString()).concat(" para RESTITUICAO"));
				
				servicoItensAuxDAO.incluir(itensAux);
			}
			
			for(Long cobrancaCredito : cobrancasDestinoRestituicao) {
				Ly_itens_aux itensAux = new Ly_itens_aux();
				
				itensAux.setSessao_id(sessaoId);
				itensAux.setChave(servicoFinanceiroAuxiliar.obtemProximaChaveItemAux(sessaoId));
				itensAux.setCobranca(cobrancaCredito);
				itensAux.setValor(new BigDecimal(0));
				itensAux.setParcela(0L);
				itensAux.setDescricao("Inserção da cobranca ".concat(cobrancaCredito.toString()).concat(" para RESTITUICAO"));
				
				servicoItensAuxDAO.incluir(itensAux);
			}
			
			// The procedure reads the session's aux rows and receives the origin date range
			// (dt_cobr) and the destination date range (dt_rest).
			Restituicao_cobranca_pgtomaior.Params paramsRest = new Restituicao_cobranca_pgtomaior.Params();
			
			paramsRest.setP_resp(codResponsavel);
			paramsRest.setP_sessao_id(sessaoId);

			paramsRest.setP_dt_ini_cobr(dtFaturamentoIni);
			paramsRest.setP_dt_fim_cobr(dtFaturamentoFim);

			paramsRest.setP_dt_ini_rest(dtVencimentoIni);
			paramsRest.setP_dt_fim_rest(dtVencimentoFim);
			
			//Executando a procedure...
			Restituicao_cobranca_pgtomaior.execute(repositorio, paramsRest);
		}
		else {
			//Erro dos dados da cobrança e não de um campo do formulário.
			throw new LyceumException(MensagemLyceum.get("secretaria.financerio.restituicao.erro.ao.obter.datas.fat.e.venc"));
		}
	}

	@Transactional
	@Override
	public void removerDevolucao(String usuario, Long cobranca, Short itemCobranca) {

		// The usuario argument appears only in the error message; access is decided by
		// servicoHades for the current request.
		Validacoes.validarCampoObrigatorio(usuario, "Usuário");
		Validacoes.validarCampoObrigatorio(cobranca, "Cobrança");
		Validacoes.validarCampoObrigatorio(itemCobranca, "Item da Cobrança");

		boolean usuarioPossuiTransacao = servicoHades.acessoTransacao("Lyceum", "Remove Devolucao Cobranca", null, false);

		if (!usuarioPossuiTransacao) {
			throw new LyceumException(MensagemLyceum.getReplace("secretaria.financerio.remocao.devolucao.transacao.remove.devolucao.cobranca", usuario));
		}
		
		// The procedure removes the refund tied to the given charge and item.
		Remove_devolucao.Params paramsRemove = new Remove_devolucao.Params();
		paramsRemove.setP_cobranca(new BigDecimal(cobranca));
		paramsRemove.setP_item_cobranca(new BigDecimal(itemCobranca));

		Remove_devolucao.execute(repositorio, paramsRemove);
	}
	
	@Override
	public Boolean verificaSeDevolucaoJaFoiRemovida(Long cobranca, Short itemCobranca) {
		
		Validacoes.validarCampoObrigatorio(cobranca, "Cobrança");
		Validacoes.validarCampoObrigatorio(itemCobranca, "Item da Cobrança");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("cobranca", cobranca);
		pars.put("itemCobranca", itemCobranca);
		
		// True when the charge has a negative 'Acerto' item sharing the same refund as the given
		// 'Acerto' item, which is how this check treats the refund as already removed.
		String query = " SELECT 1 " +
					   " FROM LY_ITEM_LANC il1 " +
					   " WHERE il1.COBRANCA = :cobranca " +
					   "   AND EXISTS ( SELECT 1 " +
					   "                FROM LY_ITEM_LANC il2 " +
					   "                WHERE il2.COBRANCA = il1.COBRANCA " +
					   "                  AND il2.ITEMCOBRANCA = :itemCobranca " +
					   "                  AND il2.DEVOLUCAO = il1.DEVOLUCAO " +
					   "                  AND CODIGO_LANC  = 'Acerto' ) " +
					   "   AND il1.VALOR < 0 " +
					   "   AND il1.CODIGO_LANC = 'Acerto' ";
		
		return repositorio.existeRegistroSql(query, pars);
	}

	@Transactional
	@Override
	public void removerRestituicao(String usuario, Long cobranca, Short itemCobranca) {

		Validacoes.validarCampoObrigatorio(usuario, "Usuário");
		Validacoes.validarCampoObrigatorio(cobranca, "Cobrança");
		Validacoes.validarCampoObrigatorio(itemCobranca, "Item da Cobrança");

		// The usuario argument appears only in the message; access comes from servicoHades for the
		// current request.
		boolean usuarioPossuiTransacao = servicoHades.acessoTransacao("Lyceum", "Remove Restituicao Cobranca", null, false);

		if (!usuarioPossuiTransacao) {
			throw new LyceumException(MensagemLyceum.getReplace("secretaria.financerio.remocao.restituicao.transacao.remove.restituicao.cobranca", usuario));
		}
		
		// The procedure removes the restitution tied to the given charge and item.
		Remove_restituicao.Params paramsRemove = new Remove_restituicao.Params();
		paramsRemove.setP_cobranca(new BigDecimal(cobranca));
		paramsRemove.setP_item_cobranca(new BigDecimal(itemCobranca));

		Remove_restituicao.execute(repositorio, paramsRemove);
	}
	
	@Override
	public List<DataMap> listarRestituicoesAluno(String codAluno, String codResponsavel, Long codCobranca, Long codCobrancaOriginal, Short itemCobrancaOriginal, Date dataInicio, Date dataFim) {

		// Lists 'Acerto' items with origin 'RESTITUICAO RECEBE' that point back to an original
		// charge and item, so each row is a restitution a charge received.
		StringBuilder consulta = new StringBuilder(" SELECT DISTINCT c.ANO AS ano, ")
									 .append("                 c.MES AS mes, ")
									 .append("                 c.COBRANCA AS cobranca, ")
									 .append("                 c.NUM_COBRANCA AS num_cobranca, ")
									 .append("                 i.ITEMCOBRANCA AS itemcobranca, ")
									 .append("                 i.DATA AS data, ")
									 .append("                 c.DATA_DE_VENCIMENTO AS data_de_vencimento, ")
									 .append("                 c.DATA_DE_FATURAMENTO AS data_de_faturamento, ")
									 .append("                 c.ALUNO AS aluno, ")
									 .append("                 a.NOME_COMPL AS nome_compl, ")
									 .append("                 c.RESP AS resp, ")
									 .append("                 r.TITULAR AS titular, ")
									 .append("                 i.VALOR AS valor, ")
									 .append("                 i.COBRANCA_ORIG AS cobranca_orig, ")
									 .append("                 i.ITEMCOBRANCA_ORIG AS itemcobranca_orig ")
									 .append(" FROM LY_COBRANCA c ")
									 .append(" JOIN VW_ALUNO_LOCK a ON a.ALUNO = c.ALUNO ")
									 .append(" JOIN LY_RESP_FINAN r ON r.RESP = c.RESP ")
									 .append(" JOIN LY_ITEM_LANC i ON i.COBRANCA = c.COBRANCA ")
									 .append(" WHERE i.COBRANCA_ORIG IS NOT NULL ")
									 .append("   AND i.ITEMCOBRANCA_ORIG IS NOT NULL ")
									 .append("   AND i.CODIGO_LANC = 'Acerto' ")
									 .append("   AND i.ORIGEM = 'RESTITUICAO RECEBE' ");
		
		List<DataMap> dadosRestituicoes = null;
		
		// Filters are appended only when given, so the parameter map holds exactly the names the
		// text uses; the date bounds on the item date are inclusive.
		Map<String, Object> pars = new HashMap<String, Object>();
		
		if (!Validacoes.ehNullOuVazio(codAluno)) {
			consulta.append(" AND a.ALUNO = :codAluno ");
			pars.put("codAluno", codAluno);
		}
		
		if (!Validacoes.ehNullOuVazio(codResponsavel)) {
			consulta.append(" AND c.RESP = :codResponsavel ");
			pars.put("codResponsavel", codResponsavel);
		}
		
		if (!Validacoes.ehNullOuVazio(codCobranca)) {
			consulta.append(" AND c.COBRANCA = :codCobranca ");
			pars.put("codCobranca", codCobranca);
		}
		
		if (!Validacoes.ehNullOuVazio(codCobrancaOriginal)) {
			consulta.append(" AND i.COBRANCA_ORIG = :codCobrancaOriginal ");
			pars.put("codCobrancaOriginal", codCobrancaOriginal);
		}
		
		if (!Validacoes.ehNullOuVazio(itemCobrancaOriginal)) {
			consulta.append(" AND i.ITEMCOBRANCA_ORIG = :itemCobrancaOriginal ");
			pars.put("itemCobrancaOriginal", itemCobrancaOriginal);
		}
		
		if (!Validacoes.ehNullOuVazio(dataInicio)) {
			consulta.append(" AND i.DATA >= :dataInicio ");
			pars.put("dataInicio", dataInicio);
		}
		
		if (!Validacoes.ehNullOuVazio(dataFim)) {
			consulta.append(" AND i.DATA <= :dataFim ");
			pars.put("dataFim", dataFim);
		}
		
		dadosRestituicoes = repositorio.buscarSqlMap(consulta.toString(), pars);
		
		return dadosRestituicoes;
	}
	
	@Override
	public List<DataMap> listarDadosPagamento(Long codLancCredito, Long codBoleto, Long nossoNumero, String codAluno, String codRespFinan) {
		// Bank payments tied to a slip, leaving out credits in the removed view and credits with
		// no items. The join to the items makes one row per charge, so a credit spread over
		// several charges appears several times.
		String consulta = "SELECT DISTINCT T1.LANC_CRED, T1.BOLETO, T1.NOSSO_NUMERO, T1.RESP, T4.ALUNO, T2.ARQUIVO_RETORNO, T1.DT_CREDITO, T1.DT_DEPOSITO, T1.DATA, T4.COBRANCA, "
				+ " T2.BANCO, T2.AGENCIA, T2.CONTA_BANCO, T2.CARTEIRA, T2.CONVENIO, T1.SERIE, T1.NUMERO"
				+ " FROM LY_LANC_CREDITO T1"
				+ " INNER JOIN LY_BOLETO T2 ON T1.BOLETO = T2.BOLETO"
				+ " INNER JOIN LY_ITEM_CRED T3 ON T1.LANC_CRED = T3.LANC_CRED"
				+ " INNER JOIN LY_COBRANCA T4 ON T3.COBRANCA = T4.COBRANCA"
				+ " WHERE T1.TIPO_PAGAMENTO = 'Banco'"
				+ "   AND NOT EXISTS (SELECT 1 FROM VW_LANC_CREDITO_REMOVIDO WHERE VW_LANC_CREDITO_REMOVIDO.LANC_CRED = T1.LANC_CRED)"
				+ "   AND EXISTS (SELECT 1 FROM LY_ITEM_CRED WHERE LY_ITEM_CRED.LANC_CRED = T1.LANC_CRED) ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		
		// Each filter is added only when given, so the map binds exactly the names in the text.
		if (!Validacoes.ehNullOuVazio(codLancCredito)) {
			consulta += " AND T1.LANC_CRED = :codLancCredito " ;
			params.put("codLancCredito", codLancCredito);
		}
		
		if (!Validacoes.ehNullOuVazio(codBoleto)) {
			consulta += " AND T1.BOLETO = :codBoleto " ;
			params.put("codBoleto", codBoleto);
		}
		
		if (!Validacoes.ehNullOuVazio(nossoNumero)) {
			consulta += " AND T1.NOSSO_NUMERO = :nossoNumero " ;
			params.put("nossoNumero", nossoNumero);
		}
		
		if (!Validacoes.ehNullOuVazio(codAluno)) {
			consulta += " AND T4.ALUNO = :codAluno " ;
			params.put("codAluno", codAluno);
		}
		
		if (!Validacoes.ehNullOuVazio(codRespFinan)) {
			consulta += " AND T1.RESP = :codRespFinan " ;
			params.put("codRespFinan", codRespFinan);
		}
		
		return repositorio.buscarSqlMap(consulta, params);
	}

	@Override
	public BigDecimal calcularValoresCreditoSemEncargosSemDescontos(Long lancCred, Long codCobranca) {
		
		// Counts only plain credit items of this credit on this charge: items with an encargo type
		// or a discount type are left out.
		String consulta = "SELECT SUM(VALOR) as VALOR FROM LY_ITEM_CRED "
				        + "   WHERE COBRANCA = :codCobranca AND LANC_CRED = :lancCred "
				        + "  AND TIPO_ENCARGO IS NULL AND TIPODESCONTO IS NULL     ";
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancCred", lancCred);
		pars.put("codCobranca", codCobranca);
		
		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, pars);
		
		// The sum's sign is flipped and no rows give zero: items of -80 and -20 give 100.
		return (itemMap == null || itemMap.get("VALOR") == null) ? BigDecimal.ZERO : itemMap.getBigDecimal("VALOR").multiply(new BigDecimal(-1));
		
	}

	@Override
	public Long obterLancDebitoPorAlunoAnoPeriodo(String aluno, Short ano, Byte periodo) {
		
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		DataMap param = new DataMap();
		param.put("aluno", aluno);
		param.put("ano", ano);
		param.put("periodo", periodo);
		
		// Looks up the debt by student, reference year and reference period; null when none
		// exists.
		String sql = "SELECT LANC_DEB FROM LY_LANC_DEBITO WHERE ALUNO = :aluno AND ANO_REF = :ano AND PERIODO_REF = :periodo";
		
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, param);
		
		if( Validacoes.ehNullOuVazio(retorno) ) return null;
		
		return retorno.getLong("LANC_DEB");
	}

	@Override
	public Long obterCobrancaAlunoAnoRespFinan(String resp, String aluno, Short ano) {
		
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(resp, "Responsável Financeiro");
		
		DataMap param = new DataMap();
		param.put("aluno", aluno);
		param.put("ano", ano);
		param.put("resp", resp);
		
		// Looks up the charge by student, year and responsible; null when none exists.
		String sql = "SELECT COBRANCA FROM LY_COBRANCA WHERE ALUNO = :aluno AND ANO = :ano AND RESP = :resp";
		
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, param);
		
		if( Validacoes.ehNullOuVazio(retorno) ) return null;
		
		return retorno.getLong("COBRANCA");
	}

	@Override
	public DataMap obterBoletoGeradoRespFinanData(String resp) {
		
		Validacoes.validarCampoObrigatorio(resp, "Responsável Financeiro");
		
		DataMap param = new DataMap();
		param.put("resp", resp);
		
		// Filtra pela data atual sem horário
		param.put("data", DataUtil.dataFormatadaSemHoraParaDate( new Date() ) );
		// Picks the highest slip number among those processed today for the responsible and
		// returns that slip's whole row.
		String sql = " SELECT * FROM LY_BOLETO WHERE BOLETO = ( SELECT MAX(BOLETO) FROM LY_BOLETO WHERE RESP = :resp AND DATA_PROC = :data) ";
		
		return repositorio.buscaResultadoUnicoSql(sql, param);
	}
}
