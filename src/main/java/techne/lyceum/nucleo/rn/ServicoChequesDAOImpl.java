/*
 * Provides the cheque operations of the financial module: native SQL and JPQL lookups of cheques,
 * their payments, returns and custody, plus CMC7 line parsing, check-digit calculation and the
 * persistence hooks that run around cheque insertions and updates. Queries are built as strings
 * with named parameters and handed to the inherited repository, which returns DataMap rows or
 * Ly_cheques DTOs. Registering a returned cheque inserts it, links it to the paying credit entry,
 * then shares gerarDividaReapresentacao with preOperacao to decide between generating a cheque
 * debt through a stored procedure and undoing the payment while flagging the cheque as without
 * funds. posOperacao keeps the cheque-to-student association in step with the promotional flag and
 * runs the cancellation procedure when a cancellation is recorded.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.hades.nucleo.rn.servicos.TabelaON;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Cancelamento_de_cheque;
import techne.lyceum.data.storedprocedures.Gera_debito_cheque;
import techne.lyceum.nucleo.modelo.OpcaoFinanceira;
import techne.lyceum.nucleo.rn.dao.ServicoChequesDAOBase;
import techne.lyceum.nucleo.tabela.Ly_cheque_aluno;
import techne.lyceum.nucleo.tabela.Ly_cheque_alunoId;
import techne.lyceum.nucleo.tabela.Ly_cheques;
import techne.lyceum.nucleo.tabela.Ly_lanc_credito;
import techne.lyceum.nucleo.tabela.Ly_motivo_devol_cheque;
import techne.lyceum.nucleo.td.FiltroChequesTD;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoChequesDAO")
public class ServicoChequesDAOImpl extends ServicoChequesDAOBase implements ServicoChequesDAO {
	
	/**
	 * Looks up table items; used only to turn custody status codes into descriptions.
	 */
	private TabelaON tabelaON;
	/**
	 * Maintains Ly_cheque_aluno rows in posOperacao when a cheque is promotional or stops being
	 * so.
	 */
	private ServicoChequeAlunoDAO servicoChequeAlunoDAO;

	/**
	 * Supplies the financial option for a course and period, whose flag decides whether a returned
	 * cheque becomes a debt.
	 */
	private ServicoOpcoesFinanceiras servicoOpcoesFinanceiras;
	/**
	 * Supplies the current database session id passed to the debt-generation procedure.
	 */
	private DatabaseUtil databaseUtil;
	/**
	 * Used to undo the receipt of a returned cheque when its return motive allows re-presentation.
	 */
	private ServicoPagamento servicoPagamento;
	/**
	 * Sums discounts, charges and payments tied to a cobrança for verificarPagamentosComCheque;
	 * package-private, unlike the other collaborators.
	 */
	ServicoItemCredito itemCredito;
	/**
	 * Key under which obterListaChequesDevolvidos stores the composed observation text in each
	 * result row.
	 */
	private final String LBL_OBS = "Observações";
	
	@Autowired
	public void setTabelaON(TabelaON value) {
		this.tabelaON = value;
	}

	@Autowired
	public void setServicoChequeAlunoDAO(
			ServicoChequeAlunoDAO servicoChequeAlunoDAO) {
		this.servicoChequeAlunoDAO = servicoChequeAlunoDAO;
	}

	@Autowired
	public void setServicoOpcoesFinanceiras(
			ServicoOpcoesFinanceiras servicoOpcoesFinanceiras) {
		this.servicoOpcoesFinanceiras = servicoOpcoesFinanceiras;
	}

	@Autowired
	public void setDatabaseUtil(DatabaseUtil value) {
		this.databaseUtil = value;
	}

	@Autowired
	public void setServicoPagamento(ServicoPagamento value) {
		this.servicoPagamento = value;
	}
	
	@Autowired
	public void setItemCredito(ServicoItemCredito itemCredito) {
		this.itemCredito = itemCredito;
	}

	/**
	 * Returns the value of the cheque with this full key only while it is flagged without funds
	 * and not cancelled, taking the first column of the first row as a BigDecimal. All five key
	 * parts are validated first, so a null bank or a blank agency, account, number or series
	 * throws before any query runs.
	 */
	@Override
	public BigDecimal buscarValorChequeSemFundo(Short banco, String agencia, String contaBanco, String numero, String serie) {
		this.validaCheque(banco, agencia, contaBanco, numero, serie);
		
		StringBuilder sql = new StringBuilder();
		
		sql.append(" select     c.valor as valor");
		sql.append("  from    Cheque c ");
		sql.append(" where    (c.id.banco = :banco) and");
		sql.append("    (c.id.agencia = :agencia) and");
		sql.append("    (c.id.contaBanco = :contaBanco) and");
		sql.append("    (c.id.numero = :numero) and");
		sql.append("    (c.id.serie = :serie) and");
		sql.append("    (c.semFundos = 'S') and");
		sql.append("    (c.dtCanc is null) ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("banco", banco);
		params.put("agencia", agencia);
		params.put("contaBanco", contaBanco);
		params.put("numero", numero);
		params.put("serie", serie);

		return (BigDecimal) getRepositorio().buscarPrimeiroCampo(sql.toString(), params);
	}
	
	/**
	 * Lists the keys of the cheques used to pay any credit item of the given cobrança, walking
	 * item credit to credit entry to cheques. Only cheques flagged without funds are returned, and
	 * cancelled ones are excluded by the dtCanc condition; a null cobrança throws first.
	 */
	@Override
	public List<DataMap> existemChequesSemFundoOuCancelado(Long cobranca) {
		this.validaCobranca(cobranca);
		
		StringBuilder sql = new StringBuilder();
		
		sql.append(" select     c.id.banco as banco,");
		sql.append("    c.id.agencia as agencia,");
		sql.append("    c.id.contaBanco as contaBanco,");
		sql.append("    c.id.numero as numero,");
		sql.append("    c.id.serie as serie");
		sql.append("  from    ItemCredito ic join");
		sql.append("    ic.lancCredito lc join");
		sql.append("    lc.cheques c");
		sql.append(" where    (c.semFundos = 'S') and");
		sql.append("    (c.dtCanc is null) and");
		sql.append("     (ic.cobranca.cobranca = :cobranca) ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cobranca", cobranca);
		
		return getRepositorio().buscarJPQLMap(sql.toString(), params);
	}
	
	/**
	 * Returns null when the cobrança has no such cheque, so callers must test for null. Otherwise
	 * only the first listed cheque's value is fetched, while discounts, charges and payments come
	 * from itemCredito for the whole cobrança and qtdCheques holds the count; two such cheques of
	 * 300 and 200 give valorChequeSemFundo of whichever comes first and qtdCheques 2.
	 */
	@Override
	public DataMap verificarPagamentosComCheque(Long cobranca) {
		DataMap result = null;
		List<DataMap> chequesSemFundo = this.existemChequesSemFundoOuCancelado(cobranca);

		if (chequesSemFundo.size() > 0) {
			result = new DataMap();
			DataMap cheque = chequesSemFundo.get(0);
			BigDecimal valorChequeSemFundo = this.buscarValorChequeSemFundo(cheque.getShort("banco"), cheque.getString("agencia"), cheque.getString("contaBanco"), cheque.getString("numero"), cheque.getString("serie"));
			result.put("valorChequeSemFundo", valorChequeSemFundo);
			
			BigDecimal valorDescontoChequeSemFundo = itemCredito.buscarDescontosChequeSemFundo(cobranca);
			result.put("valorDescontoChequeSemFundo", valorDescontoChequeSemFundo);
			
			BigDecimal valorEncargoChequeSemFundo = itemCredito.buscarEncargosChequeSemFundo(cobranca);
			result.put("valorEncargoChequeSemFundo", valorEncargoChequeSemFundo);
			
			BigDecimal valorPagoChequeSemFundo = itemCredito.buscarValorPagamentoChequeSemFundo(cobranca);
			result.put("valorPagoChequeSemFundo", valorPagoChequeSemFundo);
			
			result.put("qtdCheques", new Integer(chequesSemFundo.size()));
		}
		return result;
	}
	
	/**
	 * Lists returned cheques for a responsible party or a student and appends to each row an
	 * observation built from the return motive and whether the linked debt has been settled. A
	 * responsible party given alone uses the cheques registered to that party; otherwise the
	 * student's payment-plan responsible parties are searched.
	 */
	@Override
	public List<DataMap> obterListaChequesDevolvidos(FiltroResumoFinanceiroTD filtro) {
		List<DataMap> result = null;
		StringBuilder aSQL = null;
		
		filtro.verificarSeInformouAlunoOuResponsavel();
		Map<String, Object> params = new HashMap<String, Object>();
		
		aSQL = new StringBuilder("");
		
		// Responsible party without a student: cheques carrying that RESP and flagged without
		// funds, most recent return dates first.
		if (filtro.responsFinanceiroEstaDefinido() && !filtro.alunoEstaDefinido()) {
			aSQL.append("SELECT BANCO, NUMERO, VALOR, DT_PREV_DEP, TITULAR, LANC_DEB, MOTIVO_DEVOLUCAO_CHEQUE FROM ly_cheques ");
			aSQL.append(" WHERE Resp Is Not Null AND resp = :codResponsavel AND sem_fundos='S' ");
			aSQL.append(" ORDER BY dt_devolucao2 DESC, dt_devolucao1 DESC");
			
			params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
		} else {
			// Student case, first half: cheques without RESP matched by their full key to removed
			// cheque credits of any responsible party in the student's payment plan. This half has
			// no sem_fundos condition.
			aSQL.append("SELECT DISTINCT ch.BANCO, ch.NUMERO, ch.VALOR, ch.DT_PREV_DEP, ch.TITULAR, ch.LANC_DEB, ");
			aSQL.append(" ch.MOTIVO_DEVOLUCAO_CHEQUE , ch.dt_devolucao2 , ch.dt_devolucao1 ");
			aSQL.append(" FROM ly_cheques ch, VW_LANC_CREDITO_REMOVIDO vw, ly_plano_pgto_periodo pp ");
			aSQL.append(" WHERE vw.Resp = pp.Resp AND pp.aluno = :codAluno ");
			aSQL.append(" AND vw.tipo_pagamento='Cheque' AND ch.resp is null AND ch.banco=vw.banco AND ch.agencia = vw.agencia ");
			aSQL.append(" AND ch.conta_banco=vw.conta_banco AND ch.serie=vw.serie AND ch.numero=vw.numero ");
			
			params.put("codAluno", filtro.getIdAluno());
			
			// When a responsible party is also given, both halves are narrowed to it; the
			// parameter is bound once here and reused by the second half below.
			if (filtro.responsFinanceiroEstaDefinido()) {
				aSQL.append(" AND pp.resp = :codResponsavel ");
				params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
			}
			
			// UNION ALL keeps rows found by both halves twice; DISTINCT only removes duplicates
			// within each half.
			aSQL.append(" UNION ALL ");
			
			// Second half: cheques registered to a plan responsible party of the student and
			// flagged without funds.
			aSQL.append(" SELECT DISTINCT ch.BANCO, ch.NUMERO, ch.VALOR, ch.DT_PREV_DEP, ch.TITULAR, ch.LANC_DEB, ");
			aSQL.append(" ch.MOTIVO_DEVOLUCAO_CHEQUE , ch.dt_devolucao2 , ch.dt_devolucao1 ");
			aSQL.append(" FROM ly_cheques ch, ly_plano_pgto_periodo pp ");
			aSQL.append(" WHERE ch.Resp Is Not Null AND ch.resp=pp.resp AND pp.aluno= :codAluno ");
			
			if (filtro.responsFinanceiroEstaDefinido()) {
				aSQL.append(" AND pp.resp = :codResponsavel ");
			}
			
			aSQL.append(" AND ch.sem_fundos='S' ");
			// The ORDER BY applies to the whole union, which is why both halves select the two
			// return dates.
			aSQL.append(" ORDER BY ch.dt_devolucao2 DESC, ch.dt_devolucao1 DESC ");
		}

		result = getRepositorio().buscarSqlMap(aSQL.toString(), params);
		
		// Each row triggers further queries: the debt's cobrança, the total of its payments and,
		// when settled, the user on its credit item.
		for (DataMap dataMap : result) {
			
			Long lancDeb = dataMap.getLong("LANC_DEB");
			String observacoes = dataMap.getString("MOTIVO_DEVOLUCAO_CHEQUE");

			// A motive X becomes the prefix 'Motivo: X - '; a null motive leaves the prefix empty.
			if (observacoes == null) {
				observacoes = "";
			} else {
				observacoes = new StringBuilder("Motivo: ").append(observacoes).append(" - ").toString();
			}
			
			if (lancDeb != null) {
				
				Map<String, Object> params2 = new HashMap<String, Object>();				
				StringBuilder aSQL2 = new StringBuilder("SELECT cobranca FROM ly_item_lanc WHERE lanc_deb= :lancDeb ");
				
				params2.put("lancDeb", lancDeb);
				
				// A single row is expected from ly_item_lanc; its cobrança drives the next two
				// lookups.
				DataMap dadosCobranca = getRepositorio().buscaResultadoUnicoSql(aSQL2.toString(), params2);
				
				Long cobranca = dadosCobranca.getLong("cobranca");

				Map<String, Object> params3 = new HashMap<String, Object>();				
				// Sums the cobrança's rows in the payments view, counting null values as zero, and
				// keeps the latest date.
				StringBuilder aSQL3 = new StringBuilder("SELECT SUM(ISNULL(VALOR,0))AS VALOR, MAX(DATA) AS DATA ");
				aSQL3.append(" FROM VW_LANCAMENTOS_PAGAMENTOS ");
				aSQL3.append(" WHERE COBRANCA = :cobranca ");
				
				params3.put("cobranca", cobranca);
				
				DataMap dadosCheque = getRepositorio().buscaResultadoUnicoSql(aSQL3.toString(), params3);
				
				BigDecimal valorEmAberto = dadosCheque.getBigDecimal("VALOR");
				
				// A total of exactly zero means paid: the text gets the latest date and the user
				// from ly_item_cred, as in 'Motivo: X - Cheque pago no dia <DATA> - Usuário:
				// <usuario>'. A null or non-zero total, such as 150.00, gives 'Cheque não pago.'
				// instead.
				if (valorEmAberto != null && valorEmAberto.compareTo(BigDecimal.ZERO) == 0) {
					
					Map<String, Object> params4 = new HashMap<String, Object>();
					StringBuilder aSQL4 = new StringBuilder("SELECT usuario FROM ly_item_cred WHERE COBRANCA = :cobranca ");
					
					params4.put("cobranca", cobranca);
					
					DataMap usuCobranca = getRepositorio().buscaResultadoUnicoSql(aSQL4.toString(), params4);
					observacoes = new StringBuilder(observacoes)
									.append("Cheque pago no dia ")
									.append(dadosCheque.getString("DATA"))
									.append(" - Usuário: ")
									.append(usuCobranca.getString("usuario"))
									.toString();
				} else {
					observacoes = new StringBuilder(observacoes).append("Cheque não pago.").toString();
				}
			} else {
				// Without LANC_DEB there is no debt to check, so only this note follows the motive
				// prefix.
				observacoes = new StringBuilder(observacoes).append("Cheque sem dívida associada.").toString();
			}
			
			dataMap.put(LBL_OBS, observacoes);
		}
		
		return result;
	}


	/**
	 * Lists the control movements of the matching cheques with the descriptions of their location
	 * and movement items, newest first and then by control code.
	 */
	@Override
	public List<DataMap> listarAndamentoDeCheques(FiltroResumoFinanceiroTD filtro) {
		List<DataMap> result = null;
		
		filtro.verificarSeInformouAlunoOuResponsavel();
		
		Map<String, Object> params = new HashMap<String, Object>();

		StringBuilder aSQL = new StringBuilder();
		aSQL.append("SELECT cc.BANCO, ");
		aSQL.append("       cc.AGENCIA, ");
		aSQL.append("       cc.CONTA_BANCO, ");
		aSQL.append("       cc.SERIE, ");
		aSQL.append("       cc.NUMERO, ");
		aSQL.append("       cc.DATA, ");
		aSQL.append("       cc.CONTROLE_CHEQUE, ");
		aSQL.append("       cc.LOCAL_CHEQUE, ");
		aSQL.append("       cc.MOVIMENTO_CHEQUE, ");
		aSQL.append("       cc.OBS, ");
		aSQL.append("       cc.LOTE, ");
		aSQL.append("       local.DESCR AS DESCRLOCAL, ");
		aSQL.append("       mov.DESCR AS DESCRMOVIMENTO ");
		aSQL.append("FROM ");
		aSQL.append(" LY_CONTROLE_CHEQUE cc ");
		aSQL.append("INNER JOIN LY_CHEQUES c ");
		aSQL.append("  ON cc.BANCO = c.BANCO ");
		aSQL.append(" AND cc.AGENCIA = c.AGENCIA ");
		aSQL.append(" AND cc.CONTA_BANCO = c.CONTA_BANCO ");
		aSQL.append(" AND cc.SERIE = c.SERIE ");
		aSQL.append(" AND cc.NUMERO = c.NUMERO ");
		aSQL.append("LEFT JOIN ITEMTABELA local ");
		aSQL.append(" ON cc.LOCAL_CHEQUE = local.ITEM ");
		aSQL.append("LEFT JOIN ITEMTABELA mov ");
		aSQL.append(" ON cc.MOVIMENTO_CHEQUE = mov.ITEM ");
		// These conditions test the left-joined item tables, so a control row is returned only
		// when both its location and its movement match items of those two tables.
		aSQL.append("WHERE local.TAB = 'LocalCheque' ");
		aSQL.append("AND mov.TAB = 'MovimentacaoCheque' ");

		// A responsible party takes precedence over a student; with neither defined no owner
		// condition is added.
		if (filtro.responsFinanceiroEstaDefinido()) {
			aSQL.append(" AND c.RESP = :codResponsavel ");
			
			params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
		} else if (filtro.alunoEstaDefinido()) {
			// For a student, a cheque qualifies when its RESP is one of the student's responsible
			// parties in VW_ALUNO_RESP_FINAN.
			aSQL.append(" AND EXISTS (");
			aSQL.append("  SELECT 1 FROM VW_ALUNO_RESP_FINAN ");
			aSQL.append(" WHERE VW_ALUNO_RESP_FINAN.RESP = c.RESP ");
			aSQL.append(" AND VW_ALUNO_RESP_FINAN.ALUNO = :codAluno ");
			aSQL.append(") ");
			
			params.put("codAluno", filtro.getIdAluno());
		}
		
		aSQL.append(" ORDER BY cc.DATA DESC, cc.CONTROLE_CHEQUE");

		result = getRepositorio().buscarSqlMap(aSQL.toString(), params);
		
		return result;
	}
	
	/**
	 * Rejects a null cobrança code with a required-field LyceumException.
	 */
	private void validaCobranca(Long cobranca) {
		if (cobranca == null)
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código Cobrança"));
	}
	
	/**
	 * Checks the five-part cheque key in the order bank, agency, account, number, series and
	 * throws on the first missing part; strings that are empty after trimming count as missing.
	 * The parameter order is numero then serie, which every caller must follow.
	 */
	private void validaCheque(Short banco, String agencia, String contaBanco, String numero, String serie) {
		if (banco == null)
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Número do Banco"));
		if ((agencia == null) || (agencia.trim().equals("")))
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Número da Agência"));
		if ((contaBanco == null) || (contaBanco.trim().equals("")))
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Número da Conta"));
		if ((numero == null) || (numero.trim().equals("")))
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Número do Cheque"));
		if ((serie == null) || (serie.trim().equals("")))
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Número de Série"));
	}


	/**
	 * Registers a returned cheque in one transaction: validates it, inserts it, points the paying
	 * credit entry at it and then decides on debt generation or payment reversal. The cheque, its
	 * return motive and the credit code are required; CPF and CNPJ are validated only when filled
	 * in.
	 */
	@Override
	@Transactional
	public void cadastrarChequeDevolvido(Ly_cheques novo, Long codLancCredito, Long codCobranca, String usuario, Boolean geraDividaReapresentacao) {
		Validacoes.validarCampoObrigatorio(novo, "Dados do Cheque Devolvido");
		Validacoes.validarCampoObrigatorio(novo.getMotivo_devolucao_cheque(), "Motivo da Devolução do Cheque");
		Validacoes.validarCampoObrigatorio(codLancCredito, "Código do Pagamento");

		if (!Validacoes.ehNullOuVazio(novo.getCpf_titular())) {
			if (!Validacoes.validaCPF(novo.getCpf_titular())) {
				throw new LyceumException("CPF inválido!");
			}
		}
		if (!Validacoes.ehNullOuVazio(novo.getCgc_titular())) {
			if (!Validacoes.validaCnpj(novo.getCgc_titular())) {
				throw new LyceumException("CNPJ inválido!");
			}
		}
		// A null choice defaults to generating the debt.
		if (geraDividaReapresentacao == null) geraDividaReapresentacao = true;
		
		// The motive must exist because its permite_reapresentacao flag steers
		// gerarDividaReapresentacao.
		Ly_motivo_devol_cheque lyMotivoDevolCheque = getRepositorio().buscarPorId(novo.getMotivo_devolucao_cheque(), Ly_motivo_devol_cheque.class);
		if (lyMotivoDevolCheque == null) throw new LyceumException("O motivo da devolução do cheque não existe.");

		this.incluir(novo);
		
		Ly_lanc_credito lyLancCredito = getRepositorio().buscarPorId(codLancCredito, Ly_lanc_credito.class);
		
		// A missing credit entry is skipped without error; the debt lookup can then only reach a
		// cobrança through some other credit entry carrying the same cheque key.
		if (lyLancCredito != null) {
			lyLancCredito.setAgencia(novo.getAgencia());
			lyLancCredito.setBanco(novo.getBanco());
			lyLancCredito.setConta_banco(novo.getConta_banco());
			lyLancCredito.setSerie(novo.getSerie());
			lyLancCredito.setNumero(novo.getNumero());
			
			getRepositorio().merge(lyLancCredito);
			// Flushing pushes the new key to the database so the native SQL in
			// gerarDividaReapresentacao, which joins credit entries to cheques on these columns,
			// can see the link.
			getRepositorio().flush();
		}
		
		// The motive's flag is converted with Formatador.stringToBoolean and passed with the
		// credit, cobrança and user so that a reversal can remove the right receipt.
		boolean permiteReapresentacao = Formatador.stringToBoolean(lyMotivoDevolCheque.getPermite_reapresentacao());
		gerarDividaReapresentacao(novo, geraDividaReapresentacao, permiteReapresentacao, codLancCredito, codCobranca, usuario);
	}


	/**
	 * Reverses a returned-cheque registration: clears the cheque key on the credit entry and
	 * flushes it before the cheque row is deleted, so the entry no longer refers to that cheque. A
	 * missing credit entry is skipped and the cheque is still removed.
	 */
	@Override
	@Transactional
	public void removerChequeDevolvido(Ly_cheques velho, Long codLancCredito) {
		Validacoes.validarCampoObrigatorio(velho, "Dados do Cheque Devolvido");
		Validacoes.validarCampoObrigatorio(codLancCredito, "Código do Pagamento");
		
		Ly_lanc_credito lyLancCredito = getRepositorio().buscarPorId(codLancCredito, Ly_lanc_credito.class);
		
		if (lyLancCredito != null) {
			lyLancCredito.setAgencia(null);
			lyLancCredito.setBanco(null);
			lyLancCredito.setConta_banco(null);
			lyLancCredito.setSerie(null);
			lyLancCredito.setNumero(null);

			getRepositorio().merge(lyLancCredito);
			getRepositorio().flush();
		}
		
		this.remover(velho);
	}

	/**
	 * Searches cheques by any combination of key parts and holder, adding their promotional
	 * student link and derived flags. With all six criteria empty it returns an empty list without
	 * querying.
	 */
	@Override
	public List<Ly_cheques> listarCheques(FiltroChequesTD filtro) {
		if (Validacoes.ehNullOuVazio(filtro.getBanco()) && Validacoes.ehNullOuVazio(filtro.getAgencia()) &&
			Validacoes.ehNullOuVazio(filtro.getContaBanco()) && Validacoes.ehNullOuVazio(filtro.getSerie()) &&
			Validacoes.ehNullOuVazio(filtro.getNumero()) && Validacoes.ehNullOuVazio(filtro.getTitular())) {
			return new ArrayList<Ly_cheques>();
		}

		StringBuilder sql = new StringBuilder();

		sql.append("SELECT c.*, ca.ALUNO, al.NOME_COMPL AS NOME_ALUNO ");
		sql.append("FROM LY_CHEQUES c ");
		// Outer joins keep cheques without a student link, with ALUNO and NOME_ALUNO null; a
		// cheque linked to several students appears once per link.
		sql.append("LEFT OUTER JOIN      LY_CHEQUE_ALUNO ca ON c.BANCO = ca.BANCO ");
		sql.append("                        AND c.AGENCIA = ca.AGENCIA ");
		sql.append("                        AND c.CONTA_BANCO = ca.CONTA_BANCO ");
		sql.append("                        AND c.SERIE = ca.SERIE ");
		sql.append("                        AND c.NUMERO = ca.NUMERO ");
		sql.append("LEFT OUTER JOIN      LY_ALUNO al ON ca.ALUNO = al.ALUNO ");
		sql.append("WHERE 1=1 ");

		Map<String, Object> params = new HashMap<String, Object>();

		if (!Validacoes.ehNullOuVazio(filtro.getBanco())) {
			sql.append(" AND c.BANCO = :banco ");
			params.put("banco", filtro.getBanco());
		}
		if (!Validacoes.ehNullOuVazio(filtro.getAgencia())) {
			sql.append(" AND c.AGENCIA = :agencia ");
			params.put("agencia", filtro.getAgencia());
		}
		if (!Validacoes.ehNullOuVazio(filtro.getContaBanco())) {
			sql.append(" AND c.CONTA_BANCO = :contaBanco ");
			params.put("contaBanco", filtro.getContaBanco());
		}
		if (!Validacoes.ehNullOuVazio(filtro.getSerie())) {
			sql.append(" AND c.SERIE = :serie ");
			params.put("serie", filtro.getSerie());
		}
		if (!Validacoes.ehNullOuVazio(filtro.getNumero())) {
			sql.append(" AND c.NUMERO = :numero ");
			params.put("numero", filtro.getNumero());
		}
		if (!Validacoes.ehNullOuVazio(filtro.getTitular())) {
			// The holder is matched with LIKE using the value as given, so any wildcard must come
			// from the caller.
			sql.append(" AND c.TITULAR LIKE :titular ");
			params.put("titular", filtro.getTitular());
		}

		List<Ly_cheques> ret = getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_cheques.class);

		// Each DTO gets E_PESSOA_FISICA or E_PESSOA_JURIDICA set to 'S' when its CPF or CNPJ is
		// filled, otherwise 'N', plus the custody status text.
		if (!Validacoes.ehNullOuVazio(ret)) {
			for (Ly_cheques cheque : ret) {
				cheque.put("E_PESSOA_FISICA", Validacoes.ehNullOuVazio(cheque.getCpf_titular()) ? "N" : "S");
				cheque.put("E_PESSOA_JURIDICA", Validacoes.ehNullOuVazio(cheque.getCgc_titular()) ? "N" : "S");
				cheque.put("STATUS_CUSTODIA_DESCR", obterDescricaoStatusCustodia(cheque.getStatus_custodia()));
			}

			return ret;
		}

		return ret;
	}

    /**
     * Describes a custody status by reading one-character codes at positions 0, 2, 4 and so on,
     * skipping the character after each; for 'A;B' the codes A and B are looked up in the
     * OcorrenciaCustodia table. Each found item adds 'item - descricao' with no separator between
     * items, unknown codes add nothing, and a null or empty status returns null.
     */
    private String obterDescricaoStatusCustodia(String statusCustodia) {
		if (!Validacoes.ehNullOuVazio(statusCustodia)) {
			StringBuilder descricaoCustodia = new StringBuilder();

			for (int y = 0; y < statusCustodia.length(); y+=2) {
				List<DataMap> item = tabelaON.buscarTabelaItemMap("OcorrenciaCustodia", statusCustodia.substring(y, y + 1));

				if (!Validacoes.ehNullOuVazio(item)) {
					descricaoCustodia.append(String.format("%s - %s", item.get(0).getString("item"),
							item.get(0).getString("descricao")));
				}
			}

			return descricaoCustodia.toString();
		}

		return null;
	}

	/**
	 * Lists the cheque payments, not marked as removed, whose cheque matches the filter, with the
	 * responsible party's holder, the cobrança and its dates. The bank is required; agency,
	 * account, series, number and holder narrow the search when present.
	 */
	@Override
	public List<DataMap> listarPagamentosCheque(FiltroChequesTD filtro) {
		filtro.verificarSeInformouBanco();
		
		StringBuilder sql = new StringBuilder();
		
		sql.append("SELECT DISTINCT c.LANC_CRED, ");
		sql.append("                c.DT_CREDITO, ");
		sql.append("                c.TIPO_PAGAMENTO, ");
		sql.append("                c.LOTE, ");
		sql.append("                c.DATA, ");
		sql.append("                c.VALIDO_APOS_COMP, ");
		sql.append("                c.TIPO_CRED, ");
		sql.append("                c.DESCRICAO, ");
		sql.append("                c.RESP, ");
		sql.append("                r.TITULAR, ");
		sql.append("                ic.COBRANCA, ");
		sql.append("                c.BOLETO, ");
		sql.append("                c.DT_DEPOSITO, ");
		sql.append("                cb.DATA_DE_VENCIMENTO, ");
		sql.append("                cb.DATA_DE_GERACAO, ");
		sql.append("                cb.DATA_DE_FATURAMENTO, ");
		// VALOR_TOTAL_COBRANCA sums all debit items of the cobrança, zero when there are none.
		sql.append("                (SELECT ISNULL(SUM(ilvc.VALOR), 0) ");
		sql.append("                FROM LY_ITEM_LANC ilvc ");
		sql.append("                WHERE ilvc.COBRANCA = ic.COBRANCA) AS VALOR_TOTAL_COBRANCA, ");
		// VALOR_TOTAL_CREDITO sums this credit's items for the cobrança that are neither charges
		// nor discounts and flips the sign, so items summing to -250 give 250.
		sql.append("                (SELECT ISNULL(SUM(icvc.VALOR), 0) * -1 ");
		sql.append("                FROM LY_ITEM_CRED icvc ");
		sql.append("                WHERE icvc.COBRANCA = ic.COBRANCA ");
		sql.append("                  AND icvc.LANC_CRED = c.LANC_CRED ");
		sql.append("                  AND icvc.TIPO_ENCARGO IS NULL ");
		sql.append("                  AND icvc.TIPODESCONTO IS NULL) AS VALOR_TOTAL_CREDITO ");
		sql.append("FROM LY_LANC_CREDITO c ");
		sql.append("INNER JOIN      LY_RESP_FINAN r ON c.RESP = r.RESP ");
		sql.append("INNER JOIN      LY_ITEM_CRED ic ON c.LANC_CRED = ic.LANC_CRED ");
		sql.append("INNER JOIN      LY_COBRANCA cb ON ic.COBRANCA = cb.COBRANCA ");
		sql.append("INNER JOIN      LY_CHEQUES ch ON c.AGENCIA = ch.AGENCIA ");
		sql.append("                  AND c.BANCO = ch.BANCO ");
		sql.append("                  AND c.CONTA_BANCO = ch.CONTA_BANCO ");
		sql.append("                  AND c.SERIE = ch.SERIE ");
		sql.append("                  AND c.NUMERO = ch.NUMERO ");
		sql.append("LEFT OUTER JOIN      LY_DETALHAMENTO_CRED tc ON c.TIPO_CRED = tc.TIPO_CRED ");
		sql.append("WHERE c.TIPO_PAGAMENTO = 'Cheque' ");
		sql.append("AND EXISTS (SELECT 1 FROM LY_ITEM_CRED icc, ");
		sql.append("                          LY_LANC_CREDITO c ");
		sql.append("            WHERE ic.LANC_CRED = c.LANC_CRED ");
		sql.append("              AND c.LANC_CRED = icc.LANC_CRED) ");
		// Credits present in VW_LANC_CREDITO_REMOVIDO are left out.
		sql.append("AND NOT EXISTS (SELECT 1 FROM VW_LANC_CREDITO_REMOVIDO lcr ");
		sql.append("               WHERE lcr.LANC_CRED = c.LANC_CRED) ");
		sql.append("AND ch.BANCO = :banco ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("banco", filtro.getBanco());
		
		if (!Validacoes.ehNullOuVazio(filtro.getAgencia())) {
			sql.append(" AND ch.AGENCIA = :agencia ");
			params.put("agencia", filtro.getAgencia());
		}
		
		if (!Validacoes.ehNullOuVazio(filtro.getContaBanco())) {
			sql.append(" AND ch.CONTA_BANCO = :contaBanco ");
			params.put("contaBanco", filtro.getContaBanco());
		}
		
		if (!Validacoes.ehNullOuVazio(filtro.getSerie())) {
			sql.append(" AND ch.SERIE = :serie ");
			params.put("serie", filtro.getSerie());
		}
		
		if (!Validacoes.ehNullOuVazio(filtro.getNumero())) {
			sql.append(" AND ch.NUMERO = :numero ");
			params.put("numero", filtro.getNumero());
		}
		
		if (!Validacoes.ehNullOuVazio(filtro.getTitular())) {
			sql.append(" AND r.TITULAR LIKE :titular ");
			params.put("titular", filtro.getTitular());
		}
		
		// Newest credits first, then by responsible party.
		sql.append(" ORDER BY C.DT_CREDITO DESC, C.RESP ");

		return getRepositorio().buscarSqlMap(sql.toString(), params);
	}

	/**
	 * Returns every cancellation motive with its description, ordered by code.
	 */
	@Override
	public List<DataMap> listarMotivosCancelamentoCheque() {
		String sql = "SELECT MOTIVO_CANCELAM_CHEQUE, " +
					 "       DESCRICAO " +
					 "FROM LY_MOTIVO_CANCEL_CHEQUE " +
					 "ORDER BY MOTIVO_CANCELAM_CHEQUE ";

		return getRepositorio().buscarSqlMap(sql);
	}

	/**
	 * Finds cheques still usable: never returned, not cancelled, not written off, not in an
	 * agreement, not promotional and not flagged without funds, with labels such as '<BANCO> -
	 * <NOME>' for bank and agency. Bank and agency match either the exact code as text or a name
	 * containing the value, cpf and cgc match exactly, and the holder matches as a prefix.
	 */
	@Override
	public List<Ly_cheques> listarCheques(String titular, String cpf, String cgc, String banco, String agencia) {
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT c.* , convert(varchar,c.BANCO) + ' - ' + b.NOME as descricaoBanco,  convert(varchar,c.AGENCIA) + ' - ' + a.NOME as descricaoAgencia ");
		sql.append(" FROM LY_CHEQUES c ");
		sql.append(" inner join BANCOS b on b.BANCO = c.BANCO ");
		sql.append(" inner join AGENCIAS a on a.AGENCIA = c.AGENCIA and a.BANCO = c.BANCO ");
		// This outer join adds no selected columns; a cheque linked to several credit entries
		// appears once per entry.
		sql.append(" left outer join LY_LANC_CREDITO lanc on lanc.BANCO = c.BANCO and lanc.AGENCIA = c.AGENCIA and lanc.CONTA_BANCO = c.CONTA_BANCO and lanc.SERIE = c.SERIE and lanc.NUMERO = c.NUMERO ");
		sql.append(" where c.DT_DEVOLUCAO1 is null ");
		sql.append(" and c.DT_CANC is null ");
		sql.append(" and c.DT_BAIXA is null ");
		sql.append(" and c.ACORDO is null ");
		sql.append(" and c.PROMOCIONAL = 'N' ");
		sql.append(" and c.SEM_FUNDOS = 'N' ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		
		if (!Validacoes.ehNullOuVazio(banco)) {
			sql.append(" AND ( convert(varchar,c.BANCO) = :banco OR b.nome LIKE :bancoLike ) ");
			params.put("banco", banco);
			// For banco 'ab' the two parameters are 'ab' for the code comparison and '%ab%' for
			// the name search.
			params.put("bancoLike", new StringBuilder("%").append(banco).append("%").toString());
		}
		if (!Validacoes.ehNullOuVazio(agencia)) {
			sql.append(" AND ( convert(varchar,c.AGENCIA) = :agencia OR a.NOME like :agenciaLike ) ");
			params.put("agencia", agencia);
			params.put("agenciaLike", new StringBuilder("%").append(agencia).append("%").toString());
		}
		if (!Validacoes.ehNullOuVazio(cpf)) {
			sql.append(" AND c.CPF_TITULAR = :cpf  ");
			params.put("cpf", cpf);
		}
		if (!Validacoes.ehNullOuVazio(cgc)) {
			sql.append(" AND c.CGC_TITULAR= :cgc  ");
			params.put("cgc", cgc);
		}
		if (!Validacoes.ehNullOuVazio(titular)) {
			sql.append(" AND c.TITULAR LIKE :titular ");
			// The holder becomes a prefix pattern: 'MAR' is bound as 'MAR%'.
			params.put("titular", new StringBuilder(titular).append("%").toString());
		}

		List<Ly_cheques> ret = null;
		// The repository call without parameters is used when no criterion was given, so only the
		// base conditions apply.
		if (!params.isEmpty()) {
			ret = (List<Ly_cheques>) getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_cheques.class);
		} else {
			ret = (List<Ly_cheques>) getRepositorio().buscarSQLDTO(sql.toString(), Ly_cheques.class);
		}

		return ret;
	}

	/**
	 * Lists cheques with a positive balance to use as payment, computed as the cheque value plus
	 * the sum of its rows in VW_SALDO_CHEQUE. Filters work as in the other listarCheques overload,
	 * but none of its return, cancellation or promotional conditions apply here.
	 */
	@Override
	public List<Ly_cheques> listarChequesDisponiveisParaPagamento(String titular, String cpf, String cgc, String banco, String agencia) {
		StringBuilder sql = new StringBuilder();

		sql.append(" SELECT ch.banco,");
		sql.append("        ch.agencia,");
		sql.append("        CONVERT(VARCHAR, b.banco) + ' - ' + b.nome as descricaoBanco,");
		sql.append("        a.agencia + ' - ' + a.nome as descricaoAgencia,");
		sql.append("        ch.conta_banco,");
		sql.append("        ch.serie,");
		sql.append("        ch.numero,");
		sql.append("        ch.valor,");
		// With no view rows ISNULL turns the sum into zero, so saldo_cheque equals the cheque
		// value.
		sql.append("        (ch.valor + ISNULL(SUM(sc.saldo), 0)) AS saldo_cheque,");
		sql.append("        ch.resp,");
		sql.append("        ch.titular,");
		sql.append("        ch.cpf_titular,");
		sql.append("        ch.cgc_titular,");
		sql.append("        ch.dt_receb,");
		sql.append("        ch.dt_prev_dep,");
		sql.append("        ch.cmc7,");
		sql.append("        ch.camara,");
		sql.append("        ch.c1,");
		sql.append("        ch.c2,");
		sql.append("        ch.c3 ");
		sql.append(" FROM LY_CHEQUES ch INNER JOIN ");
		sql.append("      BANCOS b ON ch.banco = b.banco INNER JOIN ");
		sql.append("      AGENCIAS a ON ch.banco = a.banco ");
		sql.append("                AND ch.agencia = a.agencia LEFT JOIN ");
		sql.append("      VW_SALDO_CHEQUE sc ON ch.banco = sc.banco ");
		sql.append("                        AND ch.agencia = sc.agencia ");
		sql.append("                        AND ch.conta_banco = sc.conta_banco ");
		sql.append("                        AND ch.serie = sc.serie ");
		sql.append("                        AND ch.numero = sc.numero ");
		sql.append(" WHERE 1 = 1 ");

		Map<String, Object> params = new HashMap<String, Object>();

		if (!Validacoes.ehNullOuVazio(banco)) {
			sql.append(" AND ( CONVERT(VARCHAR,b.banco) = :banco OR b.nome LIKE :bancoLike ) ");
			params.put("banco", banco);
			params.put("bancoLike", new StringBuilder("%").append(banco).append("%").toString());
		}
		if (!Validacoes.ehNullOuVazio(agencia)) {
			sql.append(" AND ( CONVERT(VARCHAR,a.agencia) = :agencia OR a.nome LIKE :agenciaLike ) ");
			params.put("agencia", agencia);
			params.put("agenciaLike", new StringBuilder("%").append(agencia).append("%").toString());
		}
		if (!Validacoes.ehNullOuVazio(cpf)) {
			sql.append(" AND ch.cpf_titular = :cpf  ");
			params.put("cpf", cpf);
		}
		if (!Validacoes.ehNullOuVazio(cgc)) {
			sql.append(" AND ch.cgc_titular = :cgc  ");
			params.put("cgc", cgc);
		}
		if (!Validacoes.ehNullOuVazio(titular)) {
			sql.append(" AND ch.titular LIKE :titular ");
			params.put("titular", new StringBuilder(titular).append("%").toString());
		}

		// GROUP BY must list every non-aggregated select expression, so a column added to the
		// SELECT must be added here too.
		sql.append(" GROUP BY ch.banco, ");
		sql.append("          ch.agencia, ");
		sql.append("          CONVERT(VARCHAR, b.banco) + ' - ' + b.nome, ");
		sql.append("          a.agencia + ' - ' + a.nome, ");
		sql.append("          ch.conta_banco, ");
		sql.append("          ch.serie, ");
		sql.append("          ch.numero, ");
		sql.append("          ch.valor, ");
		sql.append("          ch.cpf_titular, ");
		sql.append("          ch.cgc_titular, ");
		sql.append("          ch.resp, ");
		sql.append("          ch.titular, ");
		sql.append("          ch.dt_receb, ");
		sql.append("          ch.dt_prev_dep, ");
		sql.append("          ch.cmc7, ");
		sql.append("          ch.camara, ");
		sql.append("          ch.c1, ");
		sql.append("          ch.c2, ");
		sql.append("          ch.c3 ");
		
		// Keeps only positive balances: a 500 cheque with view rows of -200 and -150 has 150 and
		// is listed, while rows summing to -500 leave 0 and drop it.
		sql.append(" HAVING (ch.valor +  ISNULL(SUM(sc.saldo), 0)) > 0 ");
		sql.append(" ORDER BY ch.titular, ");
		sql.append("          ch.dt_receb DESC, ");
		sql.append("          ch.banco, ");
		sql.append("          ch.agencia, ");
		sql.append("          ch.conta_banco, ");
		sql.append("          ch.serie, ");
		sql.append("          ch.numero ");

		List<Ly_cheques> ret = null;

		if (!params.isEmpty()) {
			ret = (List<Ly_cheques>) getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_cheques.class);
		} else {
			ret = (List<Ly_cheques>) getRepositorio().buscarSQLDTO(sql.toString(), Ly_cheques.class);
		}

		return ret;
	}

	/**
	 * Lists cheques in one situation with bank name and motive descriptions, narrowed by
	 * responsible party, student, holder, number and an expected deposit date range. The situation
	 * is required and becomes a fixed set of date and flag conditions in the switch.
	 */
	@Override
	public List<Ly_cheques> listarChequesPorSituacao(FiltroChequesTD filtro) {
		filtro.verificarSeInformouSituacao();
		
		StringBuilder sql = new StringBuilder();
		
		sql.append("SELECT DISTINCT ch.*, ");
		sql.append("                b.NOME AS NOME_BANCO, ");
		sql.append("                md.DESCRICAO AS MOTIVO_DEVOLUCAO_CHEQUE_DESCR, ");
		sql.append("                mc.DESCRICAO AS MOTIVO_CANCELAM_CHEQUE_DESCR, ");
		sql.append("               md.PERMITE_REAPRESENTACAO ");
		sql.append("FROM LY_CHEQUES ch ");
		sql.append("LEFT JOIN      LY_RESP_FINAN r ON ch.RESP = r.RESP ");
		sql.append("LEFT JOIN      LY_MOTIVO_DEVOL_CHEQUE md ON ch.MOTIVO_DEVOLUCAO_CHEQUE = md.MOTIVO_DEVOLUCAO_CHEQUE ");
		sql.append("LEFT JOIN      LY_MOTIVO_CANCEL_CHEQUE mc ON ch.MOTIVO_CANCELAM_CHEQUE = mc.MOTIVO_CANCELAM_CHEQUE ");
		sql.append("LEFT JOIN      BANCOS b ON ch.BANCO = b.BANCO ");
		sql.append("WHERE 1=1 ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		
		if (!Validacoes.ehNullOuVazio(filtro.getCodResponsavel())) {
			sql.append(" AND ch.RESP = :codResponsavel ");
			params.put("codResponsavel", filtro.getCodResponsavel());
		}
		if (!Validacoes.ehNullOuVazio(filtro.getCodAluno())) {
			// The student filter uses the cheque's own ALUNO column.
			sql.append(" AND ch.ALUNO = :codAluno ");
			params.put("codAluno", filtro.getCodAluno());
		}
		if (!Validacoes.ehNullOuVazio(filtro.getTitular())) {
			// The holder uses LIKE with the value unchanged.
			sql.append(" AND ch.TITULAR LIKE :titular ");
			params.put("titular", filtro.getTitular());
		}
		if (!Validacoes.ehNullOuVazio(filtro.getNumero())) {
			sql.append(" AND ch.NUMERO = :numero ");
			params.put("numero", filtro.getNumero());
		}
		if (!Validacoes.ehNullOuVazio(filtro.getDtInicialDeposito())) {
			sql.append(" AND ch.DT_PREV_DEP >= :dtInicialDeposito ");
			params.put("dtInicialDeposito", filtro.getDtInicialDeposito());
		}
		if (!Validacoes.ehNullOuVazio(filtro.getDtFinalDeposito())) {
			sql.append(" AND ch.DT_PREV_DEP <= :dtFinalDeposito ");
			params.put("dtFinalDeposito", filtro.getDtFinalDeposito());
		}
		
		// Each case pins the lifecycle dates: Devolvido needs a deposit and a first return but no
		// write-off, re-presentation, second return or cancellation, with sem_fundos 'N'.
		// Reapresentado also needs the re-presentation date, and Devolvido2 adds the second return
		// on top of that. A situation without a case adds no condition.
		switch (filtro.getSituacao()) {
		case Sem_Fundos:
			sql.append(" AND ch.SEM_FUNDOS = 'S' ");
			sql.append(" AND ch.DT_CANC IS NULL ");
			break;
		case Cancelado:
			sql.append(" AND NOT ch.DT_CANC IS NULL ");
			break;
		case a_Depositar:
			sql.append(" AND ch.DT_DEPOSITO IS NULL ");
			sql.append(" AND ch.DT_CANC IS NULL ");
			break;
		case Depositado:
			sql.append(" AND NOT ch.DT_DEPOSITO IS NULL ");
			sql.append(" AND ch.DT_BAIXA IS NULL ");
			sql.append(" AND ch.DT_DEVOLUCAO1 IS NULL ");
			sql.append(" AND ch.DT_REAPRES IS NULL ");
			sql.append(" AND ch.DT_DEVOLUCAO2 IS NULL ");
			sql.append(" AND ch.DT_CANC IS NULL ");
			sql.append(" AND ch.SEM_FUNDOS = 'N' ");
			break;
		case Compensado:
			sql.append(" AND NOT ch.DT_BAIXA IS NULL ");
			sql.append(" AND NOT ch.DT_DEPOSITO IS NULL ");
			sql.append(" AND ch.DT_CANC IS NULL ");
			break;
		case Devolvido:
			sql.append(" AND NOT ch.DT_DEPOSITO IS NULL ");
			sql.append(" AND ch.DT_BAIXA IS NULL ");
			sql.append(" AND NOT ch.DT_DEVOLUCAO1 IS NULL ");
			sql.append(" AND ch.DT_REAPRES IS NULL ");
			sql.append(" AND ch.DT_DEVOLUCAO2 IS NULL ");
			sql.append(" AND ch.DT_CANC IS NULL ");
			sql.append(" AND ch.SEM_FUNDOS = 'N' ");
			break;
		case Reapresentado:
			sql.append(" AND NOT ch.DT_DEPOSITO IS NULL ");
			sql.append(" AND NOT ch.DT_REAPRES IS NULL ");
			sql.append(" AND NOT ch.DT_DEVOLUCAO1 IS NULL ");
			sql.append(" AND ch.DT_DEVOLUCAO2 IS NULL ");
			sql.append(" AND ch.DT_BAIXA IS NULL ");
			sql.append(" AND ch.DT_CANC IS NULL ");
			sql.append(" AND ch.SEM_FUNDOS = 'N' ");
			break;
		case Devolvido2:
			sql.append(" AND NOT ch.DT_DEPOSITO IS NULL ");
			sql.append(" AND NOT ch.DT_DEVOLUCAO1 IS NULL ");
			sql.append(" AND NOT ch.DT_DEVOLUCAO2 IS NULL ");
			sql.append(" AND ch.DT_BAIXA IS NULL ");
			sql.append(" AND NOT ch.DT_REAPRES IS NULL ");
			sql.append(" AND ch.DT_CANC IS NULL ");
			sql.append(" AND ch.SEM_FUNDOS = 'N' ");
			break;
		}
		
		// Holder ordering comes after the receipt date, so it only orders cheques received on the
		// same date.
		if (filtro.getOrdenaPorTitular() != null && filtro.getOrdenaPorTitular()) {
			sql.append(" ORDER BY ch.DT_RECEB DESC, ch.TITULAR, ch.DT_PREV_DEP, ch.DT_DEPOSITO, ch.DT_REAPRES, ch.DT_BAIXA ");
		} else {
			sql.append(" ORDER BY ch.DT_RECEB DESC, ch.DT_PREV_DEP, ch.DT_DEPOSITO, ch.DT_REAPRES, ch.DT_BAIXA ");
		}
		
		return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_cheques.class);
	}
	
	/**
	 * Returns, as a single row, the cheque linked by full key to the given credit entry, with the
	 * bank name.
	 */
	@Override
	public DataMap obterChequeDoLancCred(Long codLancCredito) {
		
		String consulta =	"SELECT c.*, b.NOME " +
							"FROM LY_CHEQUES c " +
							"  INNER JOIN LY_LANC_CREDITO cr ON cr.BANCO = c.BANCO " +
							"                                AND cr.AGENCIA = c.AGENCIA " +
							"                                AND cr.CONTA_BANCO = c.CONTA_BANCO " +
							"                                AND cr.SERIE = c.SERIE " +
							"                                AND cr.NUMERO = c.NUMERO " +
							"  INNER JOIN BANCOS b ON b.BANCO = c.BANCO " +
							"WHERE cr.LANC_CRED = :codLancCredito " +
							"";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codLancCredito", codLancCredito);
		
		return getRepositorio().buscaResultadoUnicoSql(consulta, params);
	}

	/**
	 * Builds the selectable situations in a fixed order, each with 'situacao' holding the enum
	 * constant name and 'descricao' its toString text.
	 */
	@Override
	public List<DataMap> listarSituacoesCheque() {
		
		DataMap dmADepositar = new DataMap();
		dmADepositar.put("situacao", FiltroChequesTD.SituacaoCheque.a_Depositar.name());
		dmADepositar.put("descricao", FiltroChequesTD.SituacaoCheque.a_Depositar.toString());

		DataMap dmDepositado = new DataMap();
		dmDepositado.put("situacao", FiltroChequesTD.SituacaoCheque.Depositado.name());
		dmDepositado.put("descricao", FiltroChequesTD.SituacaoCheque.Depositado.toString());

		DataMap dmCompensado = new DataMap();
		dmCompensado.put("situacao", FiltroChequesTD.SituacaoCheque.Compensado.name());
		dmCompensado.put("descricao", FiltroChequesTD.SituacaoCheque.Compensado.toString());

		DataMap dmDevolvido = new DataMap();
		dmDevolvido.put("situacao", FiltroChequesTD.SituacaoCheque.Devolvido.name());
		dmDevolvido.put("descricao", FiltroChequesTD.SituacaoCheque.Devolvido.toString());
		
		DataMap dmReapresentado = new DataMap();
		dmReapresentado.put("situacao", FiltroChequesTD.SituacaoCheque.Reapresentado.name());
		dmReapresentado.put("descricao", FiltroChequesTD.SituacaoCheque.Reapresentado.toString());
		
		DataMap dmSemFundos = new DataMap();
		dmSemFundos.put("situacao", FiltroChequesTD.SituacaoCheque.Sem_Fundos.name());
		dmSemFundos.put("descricao", FiltroChequesTD.SituacaoCheque.Sem_Fundos.toString());
		
		DataMap dmCancelado = new DataMap();
		dmCancelado.put("situacao", FiltroChequesTD.SituacaoCheque.Cancelado.name());
		dmCancelado.put("descricao", FiltroChequesTD.SituacaoCheque.Cancelado.toString());
		
		DataMap dmDevolvido2 = new DataMap();
		dmDevolvido2.put("situacao", FiltroChequesTD.SituacaoCheque.Devolvido2.name());
		dmDevolvido2.put("descricao", FiltroChequesTD.SituacaoCheque.Devolvido2.toString());
		
		List<DataMap> ret = new ArrayList<DataMap>();
		
		ret.add(dmADepositar);
		ret.add(dmDepositado);
		ret.add(dmCompensado);
		ret.add(dmDevolvido);
		ret.add(dmReapresentado);
		ret.add(dmSemFundos);
		ret.add(dmCancelado);
		ret.add(dmDevolvido2);
		
		return ret;
	}

	/**
	 * Returns every return motive, all columns, ordered by code.
	 */
	@Override
	public List<DataMap> listarMotivosDevolucaoCheque() {
		String sql = "SELECT * FROM LY_MOTIVO_DEVOL_CHEQUE ORDER BY MOTIVO_DEVOLUCAO_CHEQUE ";
		
		return getRepositorio().buscarSqlMap(sql);
	}

	/**
	 * Answers whether a return motive allows re-presentation; an unknown motive yields false.
	 */
	@Override
	public Boolean verificarSeMotivoDevolucaoPermiteReapresentacao(String motivoDevolucao) {
		String sql = "SELECT * FROM LY_MOTIVO_DEVOL_CHEQUE WHERE MOTIVO_DEVOLUCAO_CHEQUE = :motivoDevolucao ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("motivoDevolucao", motivoDevolucao);
		DataMap motivo = getRepositorio().buscaResultadoUnicoSql(sql, params);
		if (!Validacoes.ehNullOuVazio(motivo)) {
			return motivo.getBoolean("PERMITE_REAPRESENTACAO");
		}
		return false;
	}

	/**
	 * Returns whether a cheque with this full key exists; the key is validated first, with the
	 * arguments passed in validaCheque's numero-before-serie order.
	 */
	@Override
	public Boolean verificaExistenciaCheque(Short banco, String agencia, String contaBanco, String serie, String numero) {
		validaCheque(banco, agencia, contaBanco, numero, serie);
		
		String sql = " SELECT 1 " +
					 " FROM LY_CHEQUES " +
					 " WHERE BANCO = :banco " +
					 "   AND AGENCIA = :agencia " +
					 "   AND CONTA_BANCO = :contaBanco " +
					 "   AND SERIE = :serie " +
					 "   AND NUMERO = :numero ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("banco", banco);
		params.put("agencia", agencia);
		params.put("contaBanco", contaBanco);
		params.put("serie", serie);
		params.put("numero", numero);
		
		return getRepositorio().existeRegistro(sql, params);
	}

	/**
	 * Sums the credit items paid with the given cheque; when no row comes back the result is zero.
	 */
	@Override
	public BigDecimal buscarValorUtilizadoCheque(Short banco, String agencia, String contaBanco, String serie, String numero) {
		validaCheque(banco, agencia, contaBanco, numero, serie);
		
		String sql = " SELECT ISNULL(SUM(VALOR), 0) AS valor " +
					 " FROM LY_LANC_CREDITO lc INNER JOIN " +
					 "      LY_ITEM_CRED ic ON lc.LANC_CRED = ic.LANC_CRED " +
					 " WHERE BANCO = :banco " +
					 "   AND AGENCIA = :agencia " +
					 "   AND CONTA_BANCO = :contaBanco " +
					 "   AND SERIE = :serie " +
					 "   AND NUMERO = :numero ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("banco", banco);
		params.put("agencia", agencia);
		params.put("contaBanco", contaBanco);
		params.put("serie", serie);
		params.put("numero", numero);
		
		DataMap ret = getRepositorio().buscaResultadoUnicoSql(sql, params);
		
		return Validacoes.ehNullOuVazio(ret) ? new BigDecimal(0) : ret.getBigDecimal("valor");
	}
	
	/**
	 * Cria um CMC7 a partir do anterior e do número do cheque
	 * 
	 * @param cmc7Anterior CMC7 do cheque anterior
	 * @param numCheque número do novo cheque
	 * 
	 * @return o novo CMC7, ou null se ele não for válido
	 */	
	@Override
	public String criarChequeCMC7APartirDoAnterior(String cmc7Anterior, String numCheque) {
		Validacoes.validarCampoObrigatorio(cmc7Anterior, "CMC7 Anterior");
		Validacoes.validarCampoObrigatorio(numCheque, "Número do Cheque");
       
		// Numbers shorter than six characters go through Formatador.preencheComZerosAEsquerda with
		// width 6 so the number slot keeps its length.
		String sNumChAux = numCheque;
		if (numCheque.length() < 6) {
			sNumChAux = Formatador.preencheComZerosAEsquerda(numCheque, 6);
		}
		// The three fields are cut from the previous CMC7 with the new number placed in the
		// second; their check digits are computed before reassembly, because the reassembled
		// strings include those digits.
		String s1Banda = Formatador.mid(cmc7Anterior, new Short("1"), new Short("7"));
		String s2Banda = Formatador.mid(cmc7Anterior, new Short("9"), new Short("3")) + sNumChAux + Formatador.mid(cmc7Anterior, new Short("18"), new Short("1"));
		String s3Banda = Formatador.mid(cmc7Anterior, new Short("20"), new Short("10"));

		String sDV1 = modulo10CMC7(s1Banda);
		String sDV2 = modulo10CMC7(s2Banda);
		String sDV3 = modulo10CMC7(s3Banda);

		// Reassembly follows the layout validaChequeCMC7 reads: field 1 with field 2's digit,
		// field 2, then field 1's digit, field 3 and field 3's digit, for 8 + 10 + 12 = 30
		// characters.
		s1Banda = Formatador.mid(cmc7Anterior, new Short("1"), new Short("7")) + sDV2;
		s2Banda = Formatador.mid(cmc7Anterior, new Short("9"), new Short("3")) + sNumChAux + Formatador.mid(cmc7Anterior, new Short("18"), new Short("1"));
		s3Banda = sDV1 + Formatador.mid(cmc7Anterior, new Short("20"), new Short("10")) + sDV3;

		String sCMC7Aux = (s1Banda + s2Banda + s3Banda);

		// A result that fails the check returns null instead of an invalid code.
		if (this.validaChequeCMC7(sCMC7Aux)) {
			return sCMC7Aux;
		} else {
			return null;
		}
	}
	
	/**
	 * Efetua a validação do CMC7 informado
	 * 
	 * @param cmc7 string de 30 posições, contendo todo o conteúdo do CMC7
	 * 
	 * @return um boolean indicando se o CMC7 é válido ou não.
	 */
	@Override
	public Boolean validaChequeCMC7(String cmc7) {
		Validacoes.validarCampoObrigatorio(cmc7, "CMC7");
		
		// Fewer than 30 characters is invalid; characters past position 30 are ignored.
		if (Validacoes.ehNullOuVazio(cmc7) || cmc7.length()<30) {
			return false;
		}
		
		// Layout by zero-based index: field 1 at 0-6, field 2's digit at 7, field 2 at 8-17, field
		// 1's digit at 18, field 3 at 19-28 and its digit at 29. Each digit is recomputed and
		// compared.
		String sCampo1 = cmc7.substring(0, 7);
		String sCampo2 = cmc7.substring(8, 18);
		String sCampo3 = cmc7.substring(19, 29);
		
		if (!modulo10CMC7(sCampo1).equalsIgnoreCase(cmc7.substring(18, 19))) {
			return false;
		}
		if (!modulo10CMC7(sCampo2).equalsIgnoreCase(cmc7.substring(7, 8))) {
			return false;
		}
		if (!modulo10CMC7(sCampo3).equalsIgnoreCase(cmc7.substring(29, 30))) {
			return false;
		}
		
		return true;
	}

	/**
	 * Calcula o dígito verificador Módulo 10 de um campo do CMC7
	 * 
	 * @param input campo de 7 ou 10 posições, conforme requerido pelas funções de validação ou construção do CMC7.
	 * 
	 * @return um caractere com o dígito calculado a partir da string informada por parâmetro.
	 */
	private String modulo10CMC7(String input) {
		// Empty input returns null.
		if (Validacoes.ehNullOuVazio(input)) return null;

		Integer i = input.length();
		Long iMultiplic = 2L;
		Long produto = 0L;
		Long somaDigitosProduto = 0L;
		Long soma = 0L;

		// Walks digits right to left with weights 2, 1, 2, 1 and so on; a product of 10 or more,
		// at most 18, is replaced by the sum of its two digits. A non-digit character throws
		// NumberFormatException.
		for (; i >= 1; i--) {
			produto = (iMultiplic * (new Integer(input.substring(i-1, i))));
			if (produto >= 10) {
				somaDigitosProduto = new Long((produto.toString().substring(0, 1))) + new Long((produto.toString().substring(produto.toString().length() - 1)));
			} else {
				somaDigitosProduto = produto;
			}
			if (iMultiplic == 1)
				iMultiplic = 2L;
			else
				iMultiplic--;
			soma += somaDigitosProduto;
		}

		// The digit is 10 minus the last digit of the sum, with 10 mapped to 0. For '12': 2×2 = 4,
		// 1×1 = 1, sum 5, digit 5. For '123': 6 + 2 + 2 = 10, last digit 0, so 10 becomes '0'.
		Long digito = 10 - (new Long(soma.toString().substring(soma.toString().length() - 1)));
		if (digito > 9) {
			return "0";
		} else {
			return digito.toString();
		}
	}
	
	/**
	 * Splits a 30-character CMC7 into bank, agency, account and cheque number, and computes camara
	 * and the C1, C2 and C3 check digits. Only presence is validated, so a shorter string throws
	 * StringIndexOutOfBoundsException.
	 */
	@Override
	public DataMap obterDadosChequeDoCMC7(String cmc7) {
		Validacoes.validarCampoObrigatorio(cmc7, "CMC7");
		
		// The inserted separators shift every index: CMC7 index n sits at n+1 for n below 8, n+2
		// from 8 to 17 and n+3 from 18 on. Thus the bank is CMC7 indices 0-2, the agency 3-6 and
		// the cheque number 11-16.
		String auxCodBarraFormatado = "<" + cmc7.substring(0, 8) + "<" + cmc7.substring(8, 18) + ">" + cmc7.substring(18, 30) + ":";
		String auxBanco = auxCodBarraFormatado.substring(1, 4);
		String auxAgencia = auxCodBarraFormatado.substring(4, 8);
		String auxNumCheque = auxCodBarraFormatado.substring(13, 19);
		String auxConta = "";
		
		// Tratamento da conta para alguns Bancos
		if (auxBanco.equalsIgnoreCase("001")) {
			// For code 001 the account source is CMC7 from index 21 plus the trailing ':'. At the
			// first '0' whose next character is not '0', the rest up to the ':' is kept, then its
			// first character and last two are dropped; with no '0' at all the account stays
			// empty.
			String codConta = auxCodBarraFormatado.substring(24);
			
			for (int i = 0; i < codConta.length(); i++) {
				if (codConta.substring(i, i+1).equalsIgnoreCase("0")) {
					if (!codConta.substring(i + 1, i + 2).equalsIgnoreCase("0")) {
						// Devemos eliminar o último caracter.
						auxConta = codConta.substring(i + 1, codConta.length()-1);
						auxConta = auxConta.substring(1, auxConta.length() - 2);
						i = codConta.length();
					}
				}
			}
		} else if (auxBanco.equalsIgnoreCase("104")) {
			// The other codes take fixed slices of CMC7: 104 indices 20-28, 341 indices 23-28, 399
			// indices 19-28, and any other bank 22-28.
			auxConta = auxCodBarraFormatado.substring(23, 32);
		} else if (auxBanco.equalsIgnoreCase("341")) {
			auxConta = auxCodBarraFormatado.substring(26, 32);
		} else if (auxBanco.equalsIgnoreCase("399")) {
			auxConta = auxCodBarraFormatado.substring(22, 32);
		} else {
			auxConta = auxCodBarraFormatado.substring(25, 32);
		}
		
		// preenche o mapa de saida
		DataMap ret = new DataMap();
		ret.put("banco", auxBanco);
		ret.put("agencia", auxAgencia);
		ret.put("conta", auxConta);
		ret.put("numCheque", auxNumCheque);
		// camara must be stored before C1 because C1 reads it back from the map.
		ret.put("camara", this.calculaCamara(cmc7));
		ret.put("c1", this.calculaC1(ret.getString("camara"), auxBanco, auxAgencia));
		ret.put("c2", this.calculaC2(auxConta));
		ret.put("c3", this.calculaC3(auxNumCheque));
		
		return ret;
	}

	/**
	 * CMC7 indices 8-10, the first three characters of field 2.
	 */
	private String calculaCamara(String cmc7) {
		if (Validacoes.ehNullOuVazio(cmc7)) return null;
		
		return cmc7.substring(8, 11);
	}

	/**
	 * Modulo-11 digit over camara, bank and agency: the joined string is left-padded with zeros to
	 * 10 characters and weighted 8, 9, 2, 3 up to 9, cycling back to 2 after 9. For '123' + '456'
	 * + '7891' the sum is 273 and 273 mod 11 = 9, so C1 is '9'; a remainder of 10 gives '0'.
	 */
	private String calculaC1(String camara, String banco, String agencia) {
		if (Validacoes.ehNullOuVazio(camara) || Validacoes.ehNullOuVazio(banco) || Validacoes.ehNullOuVazio(agencia)) return null;
		
		String sNumAux = camara + banco + agencia;
		Long iNumIni = 8L;
		Long iResult = 0L;
		Long iResto = 0L;
		
        if (sNumAux.length() < 10) {
            String sZeroAux = "";
            for (int l = (10 - sNumAux.length()); l > 0; l--) {
                sZeroAux += '0';
            }
            sNumAux = sZeroAux + sNumAux;
        }
		
		for (int i=0; i<sNumAux.length(); i++) {
			iResult += new Long(sNumAux.substring(i, i+1)) * iNumIni;
			iNumIni += 1;
			if (iNumIni == 10) iNumIni = 2L;
		}
		
		iResto = iResult % 11;
		if (iResto >= 10) {
			return "0";
		} else {
			return iResto.toString();
		}
	}
	
	/**
	 * Same weighting and modulo-11 rule as C1, applied to the account alone, padded to 10
	 * characters.
	 */
	private String calculaC2(String contaBanco) {
		if (Validacoes.ehNullOuVazio(contaBanco)) return null;
		
		String sNumAux = contaBanco;
		Long iNumIni = 8L;
		Long iResult = 0L;
		Long iResto = 0L;
		
        if (sNumAux.length() < 10) {
            String sZeroAux = "";
            for (int l = (10 - sNumAux.length()); l > 0; l--) {
                sZeroAux += '0';
            }
            sNumAux = sZeroAux + sNumAux;
        }
		
		for (int i=0; i<sNumAux.length(); i++) {
			iResult += new Long(sNumAux.substring(i, i+1)) * iNumIni;
			iNumIni += 1;
			if (iNumIni == 10) iNumIni = 2L;
		}
		
		iResto = iResult % 11;
		if (iResto >= 10) {
			return "0";
		} else {
			return iResto.toString();
		}
	}
	
	/**
	 * Weights start at 4 and rise by one without cycling, so a six-digit number uses 4 to 9:
	 * '000123' gives 7 + 16 + 27 = 50, 50 mod 11 = 6, so C3 is '6'.
	 */
	private String calculaC3(String numCheque) {
		if (Validacoes.ehNullOuVazio(numCheque)) return null;
		
		String sNumAux = numCheque;
		Long iNumIni = 4L;
		Long iResult = 0L;
		Long iResto = 0L;
		
        if (sNumAux.length() < 6) {
            String sZeroAux = "";
            for (int l = (10 - sNumAux.length()); l > 0; l--) {
                sZeroAux += '0';
            }
            sNumAux = sZeroAux + sNumAux;
        }
		
		for (int i=0; i<sNumAux.length(); i++) {
			iResult += new Long(sNumAux.substring(i, i+1)) * iNumIni;
			iNumIni += 1;
		}
		
		iResto = iResult % 11;
		if (iResto >= 10) {
			return "0";
		} else {
			return iResto.toString();
		}
	}
	
	/**
	 * Validates and normalises the cheque before an insertion or update; other operations pass
	 * through unchecked. A filled RESP must exist in LY_RESP_FINAN, and a promotional cheque needs
	 * a student.
	 */
	@Override
	protected void validarOperacao(Ly_cheques entidadeVelha,
			Ly_cheques entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			// Garante que o responsável informado no cheque existe na tabela LY_RESP_FINAN
			if (!Validacoes.ehNullOuVazio(entidadeNova.getResp())) {
				Map<String, Object> paramsVerificaResp = new HashMap<String, Object>();
				paramsVerificaResp.put("resp", entidadeNova.getResp());
				String sqlVerificaResp = " SELECT 1 " +
										 " FROM LY_RESP_FINAN " +
										 " WHERE RESP = :resp ";
				if (!getRepositorio().existeRegistroSql(sqlVerificaResp, paramsVerificaResp)) {
					throw new LyceumException(MensagemLyceum.get("secretaria.financeiro.cadastro.cheque.responsavel.nao.existente"));
				}
			}
			
			// Verifica se o cheque foi marcado como promocional e não foi informado um
			// aluno. Caso essa situação ocorra, disparamos uma exceção
			if (entidadeNova.getPromocional() != null && entidadeNova.getPromocional().equalsIgnoreCase("S") 
					&& Validacoes.ehNullOuVazio(entidadeNova.getAluno())) {
				throw new LyceumException(MensagemLyceum.get("secretaria.financeiro.cadastro.cheque.promocional.aluno.nao.informado"));
			}

			// Updates are refused for a cheque already stored as without funds, and the
			// cancellation motive and date must be given together.
			if (operacao == OperacaoDAO.ALTERACAO) {
				// Verifica se o cheque já é sem fundos
				if (entidadeVelha.getSem_fundos().equalsIgnoreCase("S")) {
					throw new LyceumException(MensagemLyceum.get("secretaria.financeiro.alteracao.cheque.sem.fundo"));
				}
				// Não deve permitir gravar um motivo de cancelamento sem uma data
				if (!Validacoes.ehNullOuVazio(entidadeNova.getMotivo_cancelam_cheque()) && Validacoes.ehNullOuVazio(entidadeNova.getDt_canc())) {
					throw new LyceumException(MensagemLyceum.get("secretaria.financeiro.alteracao.cheque.cancelamento.motivo.sem.data"));
				}
				// Não deve permitir gravar uma data de cancelamento sem um motivo
				if (Validacoes.ehNullOuVazio(entidadeNova.getMotivo_cancelam_cheque()) && !Validacoes.ehNullOuVazio(entidadeNova.getDt_canc())) {
					throw new LyceumException(MensagemLyceum.get("secretaria.financeiro.alteracao.cheque.cancelamento.data.sem.motivo"));
				}
			}
			// On insertion, missing promotional and no-funds flags become 'N', the values that
			// later queries compare against, such as PROMOCIONAL = 'N'.
			if (operacao == OperacaoDAO.INSERCAO) {
				// Na inclusão, promocional e sem fundos não informados são gravados como NÃO por default
				if (entidadeNova.getPromocional() == null) {
					entidadeNova.setPromocional("N");
				}
				if (entidadeNova.getSem_fundos() == null) {
					entidadeNova.setSem_fundos("N");
				}
			}
			
			// Limpa os campos de promoção quando o cheque não é promocional
			if (entidadeNova.getPromocional() != null && entidadeNova.getPromocional().equalsIgnoreCase("N")) {
				// Non-promotional cheques lose year, month, discount value and the lessons field,
				// so stale promotion data is not saved.
				entidadeNova.setAno(null);
				entidadeNova.setMes(null);
				entidadeNova.setValor_desc(null);
				entidadeNova.setPgtocursoaulas(null);
			}
		}
	}
	
	/**
	 * Before an update of a cheque with no debit entry and no write-off date, triggers debt
	 * handling when the update newly sets the second return date, changes sem_fundos from empty or
	 * 'N' to 'S', or newly sets the first return date while GERA_DIVIDA_REAPRESENTACAO is 'S'.
	 */
	@Override
	protected void preOperacao(Ly_cheques entidadeVelha, Ly_cheques entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.ALTERACAO) {
			
			// The extra attribute gives true for 'S' in any case, false for other values and null
			// when absent; null keeps the first-return condition off but lets the other two
			// conditions reach debt generation.
			Boolean geraDividaReapresentacao = 
					Validacoes.ehNullOuVazio(entidadeNova.get("GERA_DIVIDA_REAPRESENTACAO")) 
						? null 
						: entidadeNova.getString("GERA_DIVIDA_REAPRESENTACAO").equalsIgnoreCase("S");
			
			if (Validacoes.ehNullOuVazio(entidadeNova.getLanc_deb()) && Validacoes.ehNullOuVazio(entidadeNova.getDt_baixa())) {
				if (
						(Validacoes.ehNullOuVazio(entidadeVelha.getDt_devolucao2()) && !Validacoes.ehNullOuVazio(entidadeNova.getDt_devolucao2())) 
						|| 
						( 
							(Validacoes.ehNullOuVazio(entidadeVelha.getSem_fundos()) || entidadeVelha.getSem_fundos().equalsIgnoreCase("N")) 
							&& 
							entidadeNova.getSem_fundos() != null && entidadeNova.getSem_fundos().equalsIgnoreCase("S") 
						) 
						||
						( 
							Validacoes.ehNullOuVazio(entidadeVelha.getDt_devolucao1()) && !Validacoes.ehNullOuVazio(entidadeNova.getDt_devolucao1()) && 
							!Validacoes.ehNullOuVazio(geraDividaReapresentacao) && geraDividaReapresentacao
						)
					) {
					
					// No return motive, credit, cobrança or user is known here, so
					// permiteReapresentacao is null and the receipt-removal path cannot run.
					gerarDividaReapresentacao(entidadeNova, geraDividaReapresentacao, null, null, null, null);
				}
			}
		}
	}

	/**
	 * Decides what a returned cheque causes. It finds the cobrança paid with the cheque, works out
	 * the academic year and period from the student's payment plan or the cobrança's debts, and
	 * reads the financial option for the student's course. When the option generates cheque debts
	 * and the caller has not refused, Gera_debito_cheque creates a debt for the cheque value;
	 * otherwise the receipt may be removed and the cheque is flagged without funds.
	 */
	private void gerarDividaReapresentacao(Ly_cheques entidadeNova, Boolean geraDividaReapresentacao, Boolean permiteReapresentacao, Long codLancCredito, Long codCobranca, String usuario) {
		
		Short anoAux = null;
		Byte periodoAux = null;
		
		Map<String, Object> paramsCob = new HashMap<String, Object>();
		paramsCob.put("banco", entidadeNova.getBanco());
		paramsCob.put("agencia", entidadeNova.getAgencia());
		paramsCob.put("contaBanco", entidadeNova.getConta_banco());
		paramsCob.put("serie", entidadeNova.getSerie());
		paramsCob.put("numero", entidadeNova.getNumero());

		String sqlVerifica = "SELECT c.COBRANCA, " +
				             "       c.ANO, " +
				             "       c.MES, " +
				             "       c.RESP, " +
				             "       c.ALUNO, " +
				             "       a.CURSO, " +
				             "       ch.VALOR " +
				             "FROM LY_CHEQUES ch INNER JOIN " +
				             "     LY_LANC_CREDITO lc ON ch.BANCO = lc.BANCO " +
				             "                       AND ch.AGENCIA = lc.AGENCIA " +
				             "                       AND ch.CONTA_BANCO = lc.CONTA_BANCO " +
				             "                       AND ch.SERIE = lc.SERIE " +
				             "                       AND ch.NUMERO = lc.NUMERO INNER JOIN " +
				             "     LY_ITEM_CRED ic ON lc.LANC_CRED = ic.LANC_CRED INNER JOIN " +
				             "     LY_COBRANCA c ON ic.COBRANCA = c.COBRANCA INNER JOIN " +
				             "     LY_ALUNO a ON c.ALUNO = a.ALUNO " +
				             "WHERE ch.BANCO = :banco " +
				             "  AND ch.AGENCIA = :agencia " +
				             "  AND ch.CONTA_BANCO = :contaBanco " +
				             "  AND ch.SERIE = :serie " +
				             "  AND ch.NUMERO = :numero " +
				             "GROUP BY c.COBRANCA, c.ANO, c.MES, c.RESP, c.ALUNO, a.CURSO, ch.VALOR ";
		// Expects a single grouped row; when the cheque paid no cobrança the method does nothing.
		DataMap dmVerifica = getRepositorio().buscaResultadoUnicoSql(sqlVerifica, paramsCob);
		
		if (!Validacoes.ehNullOuVazio(dmVerifica)) {
			Map<String, Object> paramsPp = new HashMap<String, Object>();
			paramsPp.put("codAluno", dmVerifica.getString("ALUNO"));
			paramsPp.put("codResponsavel", dmVerifica.getString("RESP"));
			paramsPp.put("ano", dmVerifica.getShort("ANO"));
			paramsPp.put("mes", dmVerifica.getByte("MES"));
			
			// Plans starting on or before the cobrança's year and month, ordered by ANO and
			// PERIODO.
			String sqlPpag = "SELECT ANO_INICIAL, " +
							 "       MES_INICIAL, " +
							 "       NUM_PARCELAS, " +
							 "       ANO, " +
							 "       PERIODO " +
							 "FROM LY_PLANO_PGTO_PERIODO " +
							 "WHERE ALUNO = :codAluno " +
							 "  AND RESP = :codResponsavel " +
							 "  AND (ANO_INICIAL < :ano " +
							 "       OR (ANO_INICIAL = :ano AND MES_INICIAL <= :mes)) " +
							 "ORDER BY ANO, PERIODO ";
			List<DataMap> dmPpag = getRepositorio().buscarSqlMap(sqlPpag, paramsPp);
			
			if (!Validacoes.ehNullOuVazio(dmPpag)) {
				// The loop repeats the start test and overwrites on each match, so the last
				// qualifying plan in ANO, PERIODO order wins: plans starting in months 2 and 8 of
				// a year, for a cobrança in month 9 of that year, give the later plan's ANO and
				// PERIODO.
				for (DataMap ppag : dmPpag) {
					if (dmVerifica.getShort("ANO") > ppag.getShort("ANO_INICIAL")
							|| (dmVerifica.getShort("ANO").equals(ppag.getShort("ANO_INICIAL")) 
									&& dmVerifica.getByte("MES") >= ppag.getByte("MES_INICIAL"))) {
						anoAux = ppag.getShort("ANO");
						periodoAux = ppag.getByte("PERIODO");
					}
				}
			} else { // não existe plano de pagamento por período então o período de referência será o que existe na cobrança
				// Without a plan, the highest reference year and period among the cobrança's debit
				// entries are used; with no debits both stay null.
				String sqlDividaCob = "SELECT d.ANO_REF, " +
									  "       d.PERIODO_REF " +
									  "FROM LY_CHEQUES ch INNER JOIN " +
									  "     LY_LANC_CREDITO lc ON ch.BANCO = lc.BANCO " +
									  "                       AND ch.AGENCIA = lc.AGENCIA " +
									  "                       AND ch.CONTA_BANCO = lc.CONTA_BANCO " +
									  "                       AND ch.SERIE = lc.SERIE " +
									  "                       AND ch.NUMERO = lc.NUMERO INNER JOIN " +
									  "     LY_ITEM_CRED ic ON lc.LANC_CRED = ic.LANC_CRED INNER JOIN " +
									  "     LY_COBRANCA c ON ic.COBRANCA = c.COBRANCA INNER JOIN " +
									  "     LY_ITEM_LANC i ON c.COBRANCA = i.COBRANCA INNER JOIN " +
									  "     LY_LANC_DEBITO d ON i.LANC_DEB = d.LANC_DEB " +
									  "WHERE ch.BANCO = :banco " +
									  "  AND ch.AGENCIA = :agencia " +
									  "  AND ch.CONTA_BANCO = :contaBanco " +
									  "  AND ch.SERIE = :serie " +
									  "  AND ch.NUMERO = :numero " +
									  "GROUP BY d.ANO_REF, d.PERIODO_REF " +
									  "ORDER BY d.ANO_REF DESC, d.PERIODO_REF DESC ";
				
				DataMap dmDividaCob = getRepositorio().buscaResultadoUnicoSql(sqlDividaCob, paramsCob);
				
				if (!Validacoes.ehNullOuVazio(dmDividaCob)) {
					anoAux = dmDividaCob.getShort("ANO_REF");
					periodoAux = dmDividaCob.getByte("PERIODO_REF");
				}
			}
			
			OpcaoFinanceira opcao = servicoOpcoesFinanceiras.obtemOpcaoFinanceira(dmVerifica.getString("CURSO"), anoAux, periodoAux);
			// A null option or a null flag counts as no debt generation.
			boolean geraDividaCheque = opcao != null && opcao.getGeraDividaCheque() != null && opcao.getGeraDividaCheque();
			
			// Existindo opção que gera dívida de cheque, não desfazer pagamento que gerou o cheque devolvido
			if (geraDividaCheque && permiteReapresentacao != null && permiteReapresentacao) {
				// When a debt will be generated the payment must stay, so re-presentation is
				// turned off.
				permiteReapresentacao = false;
			}
			
			// Traces: option generates debts, motive allows re-presentation, choice null gives
			// re-presentation false and a generated debt. Option does not generate debts and
			// motive allows it gives receipt removal and the no-funds flag. Choice false never
			// generates a debt, and the receipt is then removed only when the option does not
			// generate debts and the motive allows re-presentation.
			if (geraDividaCheque && 
					(Validacoes.ehNullOuVazio(geraDividaReapresentacao) || geraDividaReapresentacao) &&
					(permiteReapresentacao == null || (permiteReapresentacao != null && !permiteReapresentacao))) {
				
				Gera_debito_cheque.Params paramsGdcheque = new Gera_debito_cheque.Params();
				// The procedure receives the session id, the option's debit code when configured,
				// the cobrança, student, responsible party, the resolved year and period, and the
				// cheque value and key.
				paramsGdcheque.setP_sessao_id(databaseUtil.getCurrentSPID());
				paramsGdcheque.setP_codigo_lanc(opcao.getCodLancByCodigoLanc() == null ? null : opcao.getCodLancByCodigoLanc().getCodigoLanc());
				paramsGdcheque.setP_cobranca(dmVerifica.getString("COBRANCA"));
				paramsGdcheque.setP_aluno(dmVerifica.getString("ALUNO"));
				paramsGdcheque.setP_ano_letivo(anoAux == null ? null : new BigDecimal(anoAux));
				paramsGdcheque.setP_periodo_letivo(periodoAux == null ? null : new BigDecimal(periodoAux));
				paramsGdcheque.setP_valor_debito(dmVerifica.getBigDecimal("VALOR"));
				paramsGdcheque.setP_descricao("DIVIDA DE CHEQUE DEVOLVIDO");
				paramsGdcheque.setP_lanc_deb(null);
				paramsGdcheque.setP_resp_finan(dmVerifica.getString("RESP"));
				paramsGdcheque.setP_banco(entidadeNova.getBanco() == null ? null : new BigDecimal(entidadeNova.getBanco()));
				paramsGdcheque.setP_agencia(entidadeNova.getAgencia());
				paramsGdcheque.setP_conta_banco(entidadeNova.getConta_banco());
				paramsGdcheque.setP_serie(entidadeNova.getSerie());
				paramsGdcheque.setP_numero(entidadeNova.getNumero());
				
				Gera_debito_cheque.execute(getRepositorio(), paramsGdcheque);
			} else {
				// Only reachable with a true flag from cadastrarChequeDevolvido, which also
				// supplies the user, cobrança and credit that removing the receipt needs.
				if (permiteReapresentacao != null && permiteReapresentacao) {
					servicoPagamento.removerRecebimento(usuario, codCobranca, codLancCredito);
				}
				
				// Marks the entity passed in; nothing is saved explicitly here.
				if (entidadeNova.getSem_fundos() == null || entidadeNova.getSem_fundos().equalsIgnoreCase("N")) {
					entidadeNova.setSem_fundos("S");
				}
			}
		}
	}

	/**
	 * After an insertion or update, keeps the Ly_cheque_aluno link matching the promotional state
	 * and runs the cancellation procedure when needed.
	 */
	@Override
	protected void posOperacao(Ly_cheques entidadeVelha,
			Ly_cheques entidadeNova, OperacaoDAO operacao) {
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			// Pega chaveId para o TD Ly_cheques_alunos (tabela de associação entre
			// cheque e aluno)
			Ly_cheque_alunoId caVelhoId = null;
			// The old link key exists only for updates, built from the previous cheque key and
			// student.
			if (operacao == OperacaoDAO.ALTERACAO) {
				caVelhoId = new Ly_cheque_alunoId(entidadeVelha.getBanco(),
						entidadeVelha.getAgencia(), entidadeVelha
								.getConta_banco(), entidadeVelha.getSerie(),
						entidadeVelha.getNumero(), entidadeVelha.getAluno());
			}
			// Preenche entidade Ly_cheque_aluno com dados a serem atualizados
			Ly_cheque_aluno caNovo = new Ly_cheque_aluno();
			// The new link copies the cheque key, student, value and discount value.
			caNovo.setBanco(entidadeNova.getBanco());
			caNovo.setAgencia(entidadeNova.getAgencia());
			caNovo.setConta_banco(entidadeNova.getConta_banco());
			caNovo.setSerie(entidadeNova.getSerie());
			caNovo.setNumero(entidadeNova.getNumero());
			caNovo.setAluno(entidadeNova.getAluno());
			caNovo.setValor(entidadeNova.getValor());
			caNovo.setValor_desconto(entidadeNova.getValor_desc());
			caNovo.setAluno(entidadeNova.getAluno());
			// Se o cheque está sendo informado como promocional
			if (entidadeNova.getPromocional() != null && entidadeNova.getPromocional().equalsIgnoreCase("S")) {
				// Recupera entidade associada a partir da chave gerada acima
				Ly_cheque_aluno caVelho = caVelhoId == null ? null : (Ly_cheque_aluno) getRepositorio().buscarPorId(caVelhoId, Ly_cheque_aluno.class);

				// Se não houver mudança de aluno, permite que servicoChequeAluno calcule quais campos serão alterados
				if (caVelho != null
						&& caVelho.getAluno().equals(caNovo.getAluno())) {
					// Same student: the existing link is updated. Otherwise any old link is
					// removed and a new one inserted, which is also the path on insertion since no
					// old key exists there.
					servicoChequeAlunoDAO.alterar(caVelho, caNovo);
				} else { // Se houve alteração de aluno associado ou não existe chequeAluno a ser alterado
					if (caVelho != null && !caVelho.getAluno().equals(caNovo.getAluno())) {
						// Remove entidade ChequeAluno da qual o cheque foi desassociado
						servicoChequeAlunoDAO.remover(caVelho);
					}
					// Inclui a entidade ChequeAluno recém associada
					servicoChequeAlunoDAO.incluir(caNovo);
				}
			} else {
				// Se o cheque deixou de ser promocional, remove o ChequeAluno anterior
				if (entidadeVelha != null) {
					// A cheque that was promotional and no longer is loses its link.
					if (entidadeVelha.getPromocional() != null && entidadeVelha.getPromocional().equalsIgnoreCase("S")) {
						Ly_cheque_aluno caVelho = getRepositorio().buscarPorId(caVelhoId, Ly_cheque_aluno.class);
						if (caVelho != null) {
							servicoChequeAlunoDAO.remover(caVelho);
						}
					}
				}
			}
			
			// Realizar cancelamento do cheque
			if (operacao == OperacaoDAO.ALTERACAO && !Validacoes.ehNullOuVazio(entidadeNova.getMotivo_cancelam_cheque()) && !Validacoes.ehNullOuVazio(entidadeNova.getDt_canc())) {
				// An update carrying both a cancellation motive and date calls
				// Cancelamento_de_cheque with the cheque key, motive, date and observation;
				// p_tem_obs is 'S' whenever the observation is not null, even when it is empty.
				Cancelamento_de_cheque.Params paramsCcheque = new Cancelamento_de_cheque.Params();
				
				paramsCcheque.setP_banco(entidadeNova.getBanco() == null ? null : new BigDecimal(entidadeNova.getBanco()));
				paramsCcheque.setP_agencia(entidadeNova.getAgencia());
				paramsCcheque.setP_conta_banco(entidadeNova.getConta_banco());
				paramsCcheque.setP_serie(entidadeNova.getSerie());
				paramsCcheque.setP_numero(entidadeNova.getNumero());
				paramsCcheque.setP_motivo_cancelam_cheque(entidadeNova.getMotivo_cancelam_cheque());
				paramsCcheque.setP_dtcancel(entidadeNova.getDt_canc());
				paramsCcheque.setP_tem_obs(entidadeNova.getObservacao() == null ? "N" : "S");
				paramsCcheque.setP_observacao(entidadeNova.getObservacao());
				
				Cancelamento_de_cheque.execute(getRepositorio(), paramsCcheque);
			}
		}
	}
}
