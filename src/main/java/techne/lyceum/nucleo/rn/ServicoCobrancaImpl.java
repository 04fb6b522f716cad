package techne.lyceum.nucleo.rn;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import techne.data.Repositorio;
import techne.lyceum.data.DB;
import techne.lyceum.data.DatabaseUtil;
import static techne.lyceum.apresentacao.texto.MensagemLyceum.getCampoObrigatorio;
import static techne.lyceum.util.Validacoes.ehNullOuVazio;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.modelo.FaturamentoCobrancaListagemEnum;
import techne.lyceum.nucleo.modelo.PagamentoCobrancaListagemEnum;
import java.math.BigDecimal;
import techne.lyceum.data.storedprocedures.Busca_opcao_pgto_cartao;
import techne.lyceum.data.storedprocedures.Ver_primeira_parcela_matricula;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.util.Validacoes;
import java.util.Calendar;
import java.util.UUID;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.Gera_cobranca_aluno_debito;
import techne.lyceum.nucleo.constantes.TipoPagamentoEnum;
import techne.lyceum.nucleo.td.DescontoEncargoTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaRespTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.data.storedprocedures.Estorna_cobranca;
import techne.lyceum.data.storedprocedures.Gera_debito_aluno;
import techne.lyceum.data.storedprocedures.Prorroga_dt_venc_cobranca;
import techne.lyceum.data.storedprocedures.Remove_debito_aluno;
import techne.lyceum.nucleo.modelo.Cobranca;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.td.CobrancaEmAbertoTD;
import techne.lyceum.nucleo.td.OpcoesAcordoTD;
import java.util.Set;
import techne.lyceum.data.storedprocedures.Cria_ou_atualiza_desc_debito;
import techne.lyceum.data.storedprocedures.Gera_boleto_resp;
import techne.lyceum.data.storedprocedures.Get_num_cobranca;
import techne.lyceum.nucleo.modelo.LancamentoDebito;
import techne.lyceum.util.SortCriteria;
import techne.lyceum.data.storedprocedures.Proc_gera_cobranca_aluno;
import techne.lyceum.nucleo.ep.td.GeraCobrancaAlunoTD;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.td.ListaTotalizadaTD;
import techne.lyceum.data.storedprocedures.Gera_debito_cobranca;
import techne.lyceum.nucleo.tabela.Ly_desconto_debito;
import techne.lyceum.data.storedprocedures.Gera_proxima_cobranca;
import techne.lyceum.data.storedprocedures.Remove_conj_cobranca;
import techne.lyceum.data.storedprocedures.Restituicao_cobranca_pgtomaior;
import techne.lyceum.nucleo.tabela.Ly_aux_cobranca_acertar;
import techne.lyceum.nucleo.tabela.Ly_itens_aux;
import techne.lyceum.data.storedprocedures.Acerta_cobranca_boleto;
import techne.lyceum.data.storedprocedures.Parcelamento_cobranca;
import techne.lyceum.data.storedprocedures.Remove_boleto;
import techne.lyceum.nucleo.tabela.Ly_cobranca_judicial;
import techne.control.description.QueryAttributes;
import techne.lyceum.data.storedprocedures.Calculo_recalculo_conjunto;
import techne.lyceum.nucleo.td.PaginacaoTD;

/**
 * Registered under the bean name "servicoCobranca", so lookups by that name break if it is
 * renamed.
 *
 * Spring registers this service under the bean name "servicoCobranca", so lookups by that name
 * find this class.
 *
 * Spring service bean named "servicoCobranca". It assembles SQL over the ly_cobranca tables and
 * passes every value except one cobranca list as named parameters to the Repositorio.
 *
 * This class is registered as the Spring bean "servicoCobranca".
 *
 * Charge queries over the LY_ tables run through Repositorio, and each result row is returned as a
 * DataMap.
 *
 * Billing service that generates, removes and refunds charges through stored procedures, with the
 * auxiliary tables keyed by the database session id.
 *
 * Queries and state changes for a single cobrança: its values, discounts, charges, boleto, invoice
 * data, payments, and the protest and judicial-collection flags.
 */
@SuppressWarnings({"unchecked", "rawtypes", "deprecation"})
@Service("servicoCobranca")
public class ServicoCobrancaImpl implements ServicoCobranca{
	private static final String MENSAGEM_SUCESSO_PROCESSO = "Procedure executada com sucesso";	
	private static final String NOME_TRANSACAO_EXTRATO_FINANCEIRO_AOL = "_PAGAMENTO_COBRANCA_RESP";	
	/**
	 * Charge type 2 ('Serviço' in the query) is never auto-selected or locked when all charges are
	 * requested.
	 */
	private static Short DOIS_S = new Short("2");

	// Fields with @Autowired are injected directly; the rest are filled through the setters below.
	// An instance built outside Spring keeps all of them null.
	@Autowired
	private ServicoCobrancaDAO servicoCobrancaDAO;
	private Repositorio repositorio;
	private ServicoPessoa servicoPessoa;
	private ServicoItemCredito servicoItemCredito;
	private ServicoBoleto servicoBoleto;
	private DatabaseUtil databaseUtil;
	private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;
	private ServicoPlanoDePagamento servicoPlanoDePagamento;
	private ServicoResponsavelFinanceiro servicoResponsavelFinanceiro;
	private ServicoItemLancamento servicoItemLancamento;
	private ServicoChequesDAO servicoChequesDAO;
	private ServicoPagamento servicoPagamento;
	private ServicoData servicoData;
	private ServicoAluno servicoAluno;
	private ServicoDescontoDebitoDAO servicoDescontoDebitoDAO;
	private ServicoFinanceiroMatricula servicoFinanceiroMatricula;
	private ServicoCurso servicoCurso;
	private ServicoAcordo servicoAcordo;
	private ServicoAuxItemCredOutDAO servicoAuxItemCredOutDAO;
	private ServicoPreMatriculaDAO servicoPreMatriculaDAO;
	@Autowired
	private ServicoFinanceiro servicoFinanceiro;
	@Autowired
	private ServicoItensAuxDAO servicoItensAuxDAO;
	@Autowired
	private ServicoCobrancaJudicialDAO servicoCobrancaJudicialDAO;
	@Autowired
	private ServicoAuxCobrancaAcertarDAO servicoAuxCobrancaAcertarDAO;
	@Autowired
	private ServicoHades servicoHades;
	@Autowired
	private DB db;

	// Spring creates one instance of this bean by default, so this field is shared by every call
	// on it. It holds whatever the latest setNewPID stored.
	private String currentPID;
	
	private String getCurrentPID() {
		return currentPID;
	}

	private void setCurrentPID(String currentPID) {
		this.currentPID = currentPID;
	}
	
	// This needs databaseUtil to be injected first. Called earlier, it throws
	// NullPointerException.
	private void setNewPID() {
		setCurrentPID(databaseUtil.getCurrentSPID());
	}
	
	// This returns null until setNewPID has run at least once on this instance.
	private String getLastPID(){
		return getCurrentPID();
	}

	@Autowired
	public void setServicoPreMatriculaDAO(ServicoPreMatriculaDAO servicoPreMatriculaDAO) {
		this.servicoPreMatriculaDAO = servicoPreMatriculaDAO;
	}
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	@Autowired
	public void setServicoPessoa(ServicoPessoa servicoPessoa) {
		this.servicoPessoa = servicoPessoa;
	}	
	
	@Autowired
	public void setServicoItemCredito(ServicoItemCredito servicoItemCredito) {
		this.servicoItemCredito = servicoItemCredito;
	}
	
	@Autowired
	public void setServicoItemLancamento(ServicoItemLancamento servicoItemLancamento) {
		this.servicoItemLancamento = servicoItemLancamento;
	}
	
	@Autowired
	public void setServicoBoleto(ServicoBoleto servicoBoleto) {
		this.servicoBoleto = servicoBoleto;
	}
	
	@Autowired
	public void setDatabaseUtil(DatabaseUtil databaseUtil) {
		this.databaseUtil = databaseUtil;
	}
	
	@Autowired
	public void setServicoFinanceiroAuxiliar(ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar) {
		this.servicoFinanceiroAuxiliar = servicoFinanceiroAuxiliar;
	}
			
	@Autowired
	public void setServicoPlanoDePagamento(ServicoPlanoDePagamento servicoPlanoDePagamento) {
		this.servicoPlanoDePagamento = servicoPlanoDePagamento;
	}
	
	@Autowired
	public void setServicoResponsavelFinanceiro(ServicoResponsavelFinanceiro servicoResponsavelFinanceiro) {
		this.servicoResponsavelFinanceiro = servicoResponsavelFinanceiro;
	}
	
	// The setter name differs from the field it sets. @Autowired on a method resolves by parameter
	// type, so renaming the method does not change wiring.
	@Autowired
	public void setServicoCheque(ServicoChequesDAO servicoChequesDAO) {
		this.servicoChequesDAO = servicoChequesDAO;
	}
		
	@Autowired	
	public void setServicoPagamento(ServicoPagamento servicoPagamento) {
		this.servicoPagamento = servicoPagamento;
	}
	
	@Autowired
	public void setServicoData(ServicoData servicoData) {
		this.servicoData = servicoData;
	}
		
	@Autowired
	public void setServicoAluno(ServicoAluno servicoAluno) {
		this.servicoAluno = servicoAluno;
	}
	
	@Autowired
	public void setServicoDescontoDebitoDAO(ServicoDescontoDebitoDAO servicoDescontoDebitoDAO) {
		this.servicoDescontoDebitoDAO = servicoDescontoDebitoDAO;
	}
	
	@Autowired
	public void setServicoFinanceiroMatricula(ServicoFinanceiroMatricula servicoFinanceiroMatricula) {
		this.servicoFinanceiroMatricula = servicoFinanceiroMatricula;
	}
	
	@Autowired
	public void setServicoCurso(ServicoCurso servicoCurso) {
		this.servicoCurso = servicoCurso;
	}
	
	@Autowired
	public void setServicoAcordo(ServicoAcordo servicoAcordo) {
		this.servicoAcordo = servicoAcordo;
	}
	
	@Autowired
	public void setServicoAuxItemCredOutDAO(ServicoAuxItemCredOutDAO servicoAuxItemCredOutDAO) {
		this.servicoAuxItemCredOutDAO = servicoAuxItemCredOutDAO;
	}

        /**
         * Builds and runs one grouped SQL query over charges and then adds payment and agreement
         * data to each row. Null or empty filter arguments add no condition; respFinanc, when
         * given, replaces the student and person filters. Rows are ordered by due date.
         */
        @Override
	@Transactional
	public List<DataMap> obterListaCobrancas(Long idPessoa, String codAluno, String respFinanc,
			Short ano, Byte mes, Byte periodo, Date dataVencimentoInicial,
			Date dataVencimentoFinal, Long cobranca,
                        String codigoLanc, FaturamentoCobrancaListagemEnum tipoListagemFaturamento,
                        PagamentoCobrancaListagemEnum tipoListagemPagamento, boolean isCodigoAlunoObrigatorio,
						boolean somenteNaoZeradas,boolean zerarCobrancaAcordada,String flField01, String flField02, String flField03, String flField04, String flField05, String flField06, String flField07, String flField08,
						String flField09, String flField10,String flField11, String flField12, String flField13, String flField14, String flField15, String flField16, String flField17, String flField18,
						String flField19, String flField20) {

            // This check runs before any query is built, so a missing student code fails here even
            // when other filters are set.
            if(isCodigoAlunoObrigatorio && ehNullOuVazio(codAluno)){
                throw new LyceumException(getCampoObrigatorio("Código do Aluno"));
            }

            // A null listing type is treated as TodasAsCobrancas, which adds no billing or payment
            // condition further down.
            tipoListagemFaturamento = tipoListagemFaturamento == null?
                                        FaturamentoCobrancaListagemEnum.TodasAsCobrancas:
                                        tipoListagemFaturamento;
            tipoListagemPagamento = tipoListagemPagamento == null?
                                    PagamentoCobrancaListagemEnum.TodasAsCobrancas:
                                    tipoListagemPagamento;

            StringBuilder queryHQL = new StringBuilder();

			// valorCobranca adds two parts. SUM(IL.VALOR) covers only items that join to
			// LY_LANC_DEBITO. The subquery adds items with a null LANC_DEB, which the inner join
			// drops. Example: linked items of 100 and 50 plus an unlinked item of 20 give 150 + 20
			// = 170.
			queryHQL.append("SELECT CO.COBRANCA AS cobranca, CO.NUM_COBRANCA AS numCobranca, AL.ALUNO AS crm, AL.NOME_COMPL AS nomeAluno, " +
					"RF.TITULAR AS nomeResponsavelFinanceiro, " +
					"CO.RESP AS codResponsavelFinanceiro, RF.CPF_TITULAR AS cpfResp, RF.CGC_TITULAR AS cnpjResp, RF.ENDERECO AS enderecoResp, RF.END_NUM AS numEnderecoResp, RF.END_COMPL AS compEnderecoResp, RF.BAIRRO AS bairroEnderecoResp, RF.END_MUNICIPIO AS munEnderecoResp, RF.CEP AS cepEnderecoResp, RF.BOLETO_UNICO AS boletoUnicoResp, RF.PESSOA AS pessoaResp, RF.BANCO AS bancoResp, " +
					"RF.AGENCIA AS agenciaResp, RF.DV_AGENCIA AS dvAgenciaResp, RF.CONTA_BANCO AS contaResp, RF.DV_CONTA AS dvContaResp, " +
					"CO.ANO AS ano, CO.MES AS mes, CO.DATA_DE_GERACAO AS dataGeracao, " +
					"CO.DATA_DE_VENCIMENTO AS dataDeVencimento, CO.DATA_DE_FATURAMENTO AS dataDeFaturamento, " +
					"CO.DATA_DE_PROTESTO AS dataDeProtesto, CO.DATA_CANC_PROTESTO AS dataCancProtesto, CO.PROTESTO AS protesto, "+
					"CO.IDENT_CONTABIL AS identContabil, CO.TIPO_DOC AS tipoDoc, CO.NUM_DOC AS numDoc, "+
					"CO.DT_GERACAO_DOC AS dtGeracaoDoc, CO.DT_EMISSAO_DOC AS dtEmissaoDoc, "+
					"CO.CURRICULO AS curriculo, CO.TURNO AS turno, CO.CURSO AS curso, CO.UNID_FISICA AS unidFisica, "+
					"CO.DATA_DE_VENCIMENTO_ORIG AS dataDeVencimentoOrig, AC.ACORDO AS acordoDestino, "+
					"LD.CODIGO_LANC AS codigoLanc, LD.GRUPO AS grupo, " +
					"CO.FL_FIELD_01 AS flField01, CO.FL_FIELD_02 AS flField02, " +
					"CO.FL_FIELD_03 AS flField03, CO.FL_FIELD_04 AS flField04, " +
					"CO.FL_FIELD_05 AS flField05, CO.FL_FIELD_06 AS flField06, "+
					"CO.FL_FIELD_07 AS flField07, CO.FL_FIELD_08 AS flField08, "+
					"CO.FL_FIELD_09 AS flField09, CO.FL_FIELD_10 AS flField10, " +
					"CO.FL_FIELD_11 AS flField11, CO.FL_FIELD_12 AS flField12, "+
					"CO.FL_FIELD_13 AS flField13, CO.FL_FIELD_14 AS flField14, "+
					"CO.FL_FIELD_15 AS flField15, CO.FL_FIELD_16 AS flField16, "+
					"CO.FL_FIELD_17 AS flField17, CO.FL_FIELD_18 AS flField18, "+
					"CO.FL_FIELD_19 AS flField19, CO.FL_FIELD_20 AS flField20, "+
					"ISNULL(SUM(IL.VALOR),0) + ISNULL((SELECT SUM(T.VALOR) FROM LY_ITEM_LANC T WHERE CO.COBRANCA = T.COBRANCA AND T.LANC_DEB IS NULL),0) AS valorCobranca ");
			// Inner joins keep only charges that have at least one item tied to a debit launch.
			queryHQL.append("FROM LY_ALUNO AL INNER JOIN LY_COBRANCA CO ON " +
					"AL.ALUNO = CO.ALUNO INNER JOIN LY_RESP_FINAN RF ON " +
					"CO.RESP = RF.RESP INNER JOIN LY_ITEM_LANC IL ON " +
					"CO.COBRANCA = IL.COBRANCA INNER JOIN LY_LANC_DEBITO LD ON " +
					"IL.LANC_DEB = LD.LANC_DEB " +
					"LEFT JOIN LY_ACORDO AC ON LD.LANC_DEB = AC.LANC_DEB " +
					"WHERE ");
			
                        Map<String, Object> params = new HashMap<String, Object>();
                        List<String> listaAluno = null;
			// firstStmt stays true until a condition is written. Only the first condition goes in
			// without an "AND " prefix, so every block below must set it to false after appending.
			boolean firstStmt = true; 

                        // The student and person filter applies only when no financial responsible
                        // is given. With respFinanc set, codAluno and idPessoa are ignored here.
                        if (ehNullOuVazio(respFinanc)) {
                            // codAluno takes precedence over idPessoa. The emptiness test trims,
                            // but the untrimmed value is what gets bound.
                            if(!(codAluno==null) && !codAluno.trim().equals("")){
                                listaAluno = new ArrayList<String>();
                                listaAluno.add(codAluno);
                            } else if(!ehNullOuVazio(idPessoa)){
                                listaAluno = servicoPessoa.buscarCodigosAlunosRelacionados(idPessoa);

                                // An empty list of related students becomes null, so no IN clause
                                // is written. The query then covers every student.
                                if(listaAluno.isEmpty()){
                                    listaAluno = null;
                                }
                            }
                            if(!ehNullOuVazio(listaAluno)){
                                queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
                                                .append(" (AL.ALUNO in (:listaAluno)) ").toString());
                                params.put("listaAluno", listaAluno);
                                firstStmt = false;
                            }
                        }
			
			// Period is matched on the debit launch, while year and month are matched on the
			// charge.
			if (periodo != null) {
				queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
						.append(" (LD.PERIODO_REF = :periodo) ").toString());
				params.put("periodo", periodo);
				firstStmt = false;
			}
			if (ano != null) {
				queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
						.append(" (CO.ANO = :ano) ").toString());
				params.put("ano", ano);
				firstStmt = false;
			}
			if (mes != null) {
				queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
						.append(" (CO.MES = :mes) ").toString());
				params.put("mes", mes);
				firstStmt = false;
			}
                        // Only null is skipped here, so an empty string still adds a condition for
                        // an empty launch code.
                        if (codigoLanc != null) {
                            queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
						.append(" (LD.CODIGO_LANC = :codigoLanc) ").toString());
				params.put("codigoLanc", codigoLanc);
				firstStmt = false;
                        }
			// Both due-date bounds are inclusive, and either one may be given alone.
			if (dataVencimentoInicial != null) {
				queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
						.append(" (CO.DATA_DE_VENCIMENTO >= :dataVencimentoInicial) ").toString());
				params.put("dataVencimentoInicial", dataVencimentoInicial);
				firstStmt = false;
			}
			if (dataVencimentoFinal != null) {
				queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
						.append(" (CO.DATA_DE_VENCIMENTO <= :dataVencimentoFinal) ").toString());
				params.put("dataVencimentoFinal", dataVencimentoFinal);
				firstStmt = false;
			}
			if (cobranca != null) {
				queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
						.append(" (CO.COBRANCA = :cobranca) ").toString());
				params.put("cobranca", cobranca);
				firstStmt = false;
			}
                        // FILTRA COBRANÇAS FATURADAS OU NÃO
                        if(!FaturamentoCobrancaListagemEnum.TodasAsCobrancas.equals(tipoListagemFaturamento)){
                            if(FaturamentoCobrancaListagemEnum.Faturadas.equals(tipoListagemFaturamento)){
                                queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
						.append(" (CO.DATA_DE_FATURAMENTO IS NOT NULL) ").toString());
                                firstStmt = false;
                            } else if(FaturamentoCobrancaListagemEnum.NaoFaturadas.equals(tipoListagemFaturamento)){
                                queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
						.append(" (CO.DATA_DE_FATURAMENTO IS NULL) ").toString());
                                firstStmt = false;
                            }
                        }

                        // FILTRA COBRANÇAS PAGAS OU NÃO
                        if(!PagamentoCobrancaListagemEnum.TodasAsCobrancas.equals(tipoListagemPagamento)){
                            // Pagas keeps charges that have no group in VW_LANCAMENTOS_PAGAMENTOS
                            // with a summed value above zero. NaoPagas keeps the charges that do
                            // have one.
                            if(PagamentoCobrancaListagemEnum.Pagas.equals(tipoListagemPagamento)){
                                queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
						.append(" (NOT EXISTS (SELECT LP.COBRANCA, SUM(LP.VALOR) FROM VW_LANCAMENTOS_PAGAMENTOS LP " +
                                                                        "WHERE LP.COBRANCA = CO.COBRANCA GROUP BY LP.COBRANCA " +
                                                                        "HAVING ISNULL(SUM(LP.VALOR),0) > 0)) ").toString());
                                firstStmt = false;
                            } else if(PagamentoCobrancaListagemEnum.NaoPagas.equals(tipoListagemPagamento)){
                                queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
						.append(" (EXISTS (SELECT LP.COBRANCA, SUM(LP.VALOR) FROM VW_LANCAMENTOS_PAGAMENTOS LP " +
                                                                        "WHERE LP.COBRANCA = CO.COBRANCA GROUP BY LP.COBRANCA " +
                                                                        "HAVING ISNULL(SUM(LP.VALOR),0) > 0)) ").toString());
                                firstStmt = false;
                            }
                        }

						if(respFinanc != null && !respFinanc.trim().equals("")){
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (RF.RESP = :respFinanc) ").toString());
							params.put("respFinanc",respFinanc);
							firstStmt = false;
						}
						// Charges with any item tied to an agreement are excluded only when both
						// flags are true. zerarCobrancaAcordada alone has no effect on the query.
						if(somenteNaoZeradas && zerarCobrancaAcordada){
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (NOT EXISTS (SELECT 1 FROM LY_ITEM_LANC IL WHERE IL.COBRANCA = CO.COBRANCA AND IL.ACORDO IS NOT NULL)) ").toString());
							firstStmt = false;
						}
						// Each of the twenty flex fields adds an equality condition only when it
						// is non-empty.
						if(!ehNullOuVazio(flField01)) {
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (CO.FL_FIELD_01 = :flField01) ").toString());
							params.put("flField01",flField01);
							firstStmt = false;
						}
						if(!ehNullOuVazio(flField02)) {
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (CO.FL_FIELD_02 = :flField02) ").toString());
							params.put("flField02",flField02);
							firstStmt = false;
						}
						if(!ehNullOuVazio(flField03)) {
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (CO.FL_FIELD_03 = :flField03) ").toString());
							params.put("flField03",flField03);
							firstStmt = false;
						}
						if(!ehNullOuVazio(flField04)) {
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (CO.FL_FIELD_04 = :flField04) ").toString());
							params.put("flField04",flField04);
							firstStmt = false;
						}
						if(!ehNullOuVazio(flField05)) {
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (CO.FL_FIELD_05 = :flField05) ").toString());
							params.put("flField05",flField05);
							firstStmt = false;
						}
						if(!ehNullOuVazio(flField06)) {
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (CO.FL_FIELD_06 = :flField06) ").toString());
							params.put("flField06",flField06);
							firstStmt = false;
						}
						if(!ehNullOuVazio(flField07)) {
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (CO.FL_FIELD_07 = :flField07) ").toString());
							params.put("flField07",flField07);
							firstStmt = false;
						}
						if(!ehNullOuVazio(flField08)) {
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (CO.FL_FIELD_08 = :flField08) ").toString());
							params.put("flField08",flField08);
							firstStmt = false;
						}
						if(!ehNullOuVazio(flField09)) {
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (CO.FL_FIELD_09 = :flField09) ").toString());
							params.put("flField09",flField09);
							firstStmt = false;
						}
						if(!ehNullOuVazio(flField10)) {
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (CO.FL_FIELD_10 = :flField10) ").toString());
							params.put("flField10",flField10);
							firstStmt = false;
						}
						if(!ehNullOuVazio(flField11)) {
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (CO.FL_FIELD_11 = :flField11) ").toString());
							params.put("flField11",flField11);
							firstStmt = false;
						}
						if(!ehNullOuVazio(flField12)) {
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (CO.FL_FIELD_12 = :flField12) ").toString());
							params.put("flField12",flField12);
							firstStmt = false;
						}
						if(!ehNullOuVazio(flField13)) {
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (CO.FL_FIELD_13 = :flField13) ").toString());
							params.put("flField13",flField13);
							firstStmt = false;
						}
						if(!ehNullOuVazio(flField14)) {
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (CO.FL_FIELD_14 = :flField14) ").toString());
							params.put("flField14",flField14);
							firstStmt = false;
						}
						if(!ehNullOuVazio(flField15)) {
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (CO.FL_FIELD_15 = :flField15) ").toString());
							params.put("flField15",flField15);
							firstStmt = false;
						}
						if(!ehNullOuVazio(flField16)) {
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (CO.FL_FIELD_16 = :flField16) ").toString());
							params.put("flField16",flField16);
							firstStmt = false;
						}
						if(!ehNullOuVazio(flField17)) {
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (CO.FL_FIELD_17 = :flField17) ").toString());
							params.put("flField17",flField17);
							firstStmt = false;
						}
						if(!ehNullOuVazio(flField18)) {
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (CO.FL_FIELD_18 = :flField18) ").toString());
							params.put("flField18",flField18);
							firstStmt = false;
						}
						if(!ehNullOuVazio(flField19)) {
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (CO.FL_FIELD_19 = :flField19) ").toString());
							params.put("flField19",flField19);
							firstStmt = false;
						}
						if(!ehNullOuVazio(flField20)) {
							queryHQL.append(new StringBuilder(firstStmt?"":"AND ")
									.append(" (CO.FL_FIELD_20 = :flField20) ").toString());
							params.put("flField20",flField20);
							firstStmt = false;
						}

						// The GROUP BY must list every non-aggregated SELECT column. It also
						// groups by LD.DATA, AC.ACORDO, LD.CODIGO_LANC and LD.GRUPO, so a charge
						// whose items come from different debit launches can return several rows.
						// Each of those rows sums only its own items, and the unlinked-item
						// subquery is added to every one of them.
						queryHQL.append("GROUP BY CO.COBRANCA, CO.NUM_COBRANCA, AL.ALUNO, AL.NOME_COMPL, " +
					"RF.TITULAR, CO.RESP, RF.CPF_TITULAR, RF.CGC_TITULAR, " +
					"RF.ENDERECO, RF.END_NUM, RF.END_COMPL, RF.BAIRRO, RF.END_MUNICIPIO, RF.CEP, RF.BOLETO_UNICO, RF.PESSOA, RF.BANCO, RF.AGENCIA, RF.DV_AGENCIA, RF.CONTA_BANCO, RF.DV_CONTA, "+
					"CO.ANO, CO.MES, CO.DATA_DE_GERACAO, "+
					"CO.DATA_DE_VENCIMENTO, CO.DATA_DE_FATURAMENTO, CO.DATA_DE_PROTESTO, CO.DATA_CANC_PROTESTO, CO.PROTESTO, "+
					"CO.IDENT_CONTABIL, CO.TIPO_DOC, CO.NUM_DOC, "+
					"CO.DT_GERACAO_DOC, CO.DT_EMISSAO_DOC, "+
					"CO.CURRICULO, CO.TURNO, CO.CURSO, CO.UNID_FISICA, "+
					"CO.DATA_DE_VENCIMENTO_ORIG, AC.ACORDO, "+
					"LD.DATA, LD.CODIGO_LANC, LD.GRUPO, "+
					"CO.FL_FIELD_01, CO.FL_FIELD_02, " +
					"CO.FL_FIELD_03, CO.FL_FIELD_04, " +
					"CO.FL_FIELD_05, CO.FL_FIELD_06, "+
					"CO.FL_FIELD_07, CO.FL_FIELD_08, "+
					"CO.FL_FIELD_09, CO.FL_FIELD_10, "+
					"CO.FL_FIELD_11, CO.FL_FIELD_12, "+
					"CO.FL_FIELD_13, CO.FL_FIELD_14, "+
					"CO.FL_FIELD_15, CO.FL_FIELD_16, "+
					"CO.FL_FIELD_17, CO.FL_FIELD_18, "+
					"CO.FL_FIELD_19, CO.FL_FIELD_20");

			// This HAVING tests only the linked-item sum. Items with a null LANC_DEB do not count
			// toward keeping a row.
			if (somenteNaoZeradas) {
				queryHQL.append(" HAVING ISNULL(SUM(IL.VALOR),0) > 0 ");
			}

                        queryHQL.append(" ORDER BY CO.DATA_DE_VENCIMENTO");

                        // The string is native SQL, using ISNULL and table names, and it is run
                        // through buscarSqlMap with named parameters from params.
                        List<DataMap> resultado = repositorio.buscarSqlMap(queryHQL.toString(), params);
                        Long cobrancaAux = null;

                        // The loop makes three extra service calls per row, so the number of calls
                        // grows with the result size. Duplicate rows of the same charge repeat the
                        // same lookups.
                        for(DataMap cobrancaMap : resultado){
                            cobrancaAux = cobrancaMap.getLong("cobranca");
                            cobrancaMap.put("valorPago", servicoItemCredito.
                                                obterValorTotalPago(cobrancaAux));
							cobrancaMap.put("dataPagamento", servicoItemCredito.
                                    obterDataDoPagamento(cobrancaAux));
                            cobrancaMap.put("acordoOrigem", obterAcordoOrigemDaCobranca(cobrancaAux));
                        }
			
			return resultado;

		}

	/**
	 * Returns one map per charge of the student, each with its code under "codCobranca". A null
	 * code gives an empty list. An empty string is not filtered here.
	 */
	@Override
	public List<DataMap> listarCobrancasAluno(String codAluno) {
		List<DataMap> cobrancasAluno = new ArrayList<DataMap>();

		if(codAluno==null){
			return cobrancasAluno;
		}

                DataMap cobrancaMap;

		for(Long cobranca : listarCodigoCobrancasAluno(codAluno)){
			cobrancaMap = obterCobrancaPeloCodigo(cobranca);
			// The code is stored after obterCobrancaPeloCodigo returns, so it overrides any
			// "codCobranca" already in the map.
			cobrancaMap.put("codCobranca", cobranca);
			cobrancasAluno.add(cobrancaMap);
		}

                return cobrancasAluno;
	}
	/**
	 * Loads the charge data and sets "valor" to the sign-positive amount, replacing any value the
	 * loaded map already had under that key.
	 */
	private DataMap obterCobrancaPeloCodigo(Long cobranca) {
		DataMap cobrancaAluno = obterDadosDaCobranca(cobranca);
		cobrancaAluno.put("valor", this.obterValorCobrancaSinalPositivo(cobranca));
		return cobrancaAluno;
	}
    /**
     * Runs one lookup per code, so the cost grows with the number of cobrancas. The output keeps
     * the order of the codes.
     */
    public List<DataMap> listarCobrancasEmAbertoDoAlunoOuResponsavelFinanceiro(FiltroResumoFinanceiroTD filtro) {

        List<DataMap> cobrancasEmAberto = new ArrayList<>();
        List<Long> codigoCobrancas = listarCodigoCobrancasAlunoOuResponsavelFinanceiro(filtro);

        for (Long cobranca : codigoCobrancas) {
            DataMap dadosCobranca = obterDadosDaCobranca(cobranca);
            cobrancasEmAberto.add(dadosCobranca);
        }
        return cobrancasEmAberto;
    }

    @Override
    public List<Long> listarCodigoCobrancasAlunoOuResponsavelFinanceiro(FiltroResumoFinanceiroTD filtro) {
        Map<String, Object> parametrosConsulta = new HashMap<>();

        // The joins to item and debit rows repeat each cobranca, so distinct is needed to return
        // each code once. There is no order by, so the order of the codes is not fixed.
        StringBuilder consulta = new StringBuilder("select distinct c.cobranca as codCobranca from  " +
                " ly_cobranca c, ly_aluno a, ly_item_lanc il, ly_resp_finan r ");

        // ly_lanc_debito is joined only when ano or periodo is filtered. The condition at the
        // D.LANC_DEB join must stay identical to this one. Otherwise alias d is referenced without
        // being declared, or the table is added with no join and multiplies the rows.
        if (filtro.getAno() != null || filtro.getPeriodo() != null) {
            consulta.append(" , ly_lanc_debito d ");
        }

        // Keeps only cobrancas whose rows in the view sum to more than zero, which means an open
        // balance.
        consulta.append("where exists  " +
                "(select 1 from vw_lancamento_pagto_vercheque P                                  " +
                "where c.cobranca = p.cobranca                                 " +
                "group by p.cobranca                                 " +
                "having sum(p.valor)>0)  " +
                "and C.DATA_DE_FATURAMENTO IS NOT NULL    " +
                "and c.cobranca = il.cobranca             " +
                "and c.aluno = a.aluno                    " +
                "and c.resp = r.resp                      ");
        if (filtro.getAno() != null || filtro.getPeriodo() != null) {
            consulta.append(" and D.LANC_DEB = IL.LANC_DEB ");
        }

        if (!Validacoes.ehNullOuVazio(filtro.getIdAluno())) {
            consulta.append(" and c.aluno = :codAluno ");
            parametrosConsulta.put("codAluno", filtro.getIdAluno());
        }

        // Same null-or-empty test as for idAluno. Both null and "" leave the responsavel
        // unfiltered.
        if (!"".equals(filtro.getIdResponsavelFinanceiro()) && filtro.getIdResponsavelFinanceiro() != null) {
            consulta.append(" and r.resp = :respFinanc ");
            parametrosConsulta.put("respFinanc", filtro.getIdResponsavelFinanceiro());
        }

        if (filtro.getAno() != null) {
            consulta.append(" and d.ano_ref = :ano ");
            parametrosConsulta.put("ano", filtro.getAno());
        }

        if (filtro.getPeriodo() != null) {
            consulta.append(" and d.periodo_ref = :periodo ");
            parametrosConsulta.put("periodo", filtro.getPeriodo());
        }

        if (filtro.getDataInicio() != null) {
            consulta.append(" and c.data_de_vencimento >= :dataVencimentoInicial ");
            parametrosConsulta.put("dataVencimentoInicial", filtro.getDataInicio());
        }

        if (filtro.getDataFim() != null) {
            consulta.append(" and c.data_de_vencimento <= :dataVencimentoFinal ");
            parametrosConsulta.put("dataVencimentoFinal", filtro.getDataFim());
        }

        // Each row carries the alias codCobranca. The rows are reduced to a list of Long.
        List<DataMap> codigosEmListDataMap = repositorio.buscarSqlMap(consulta.toString(), parametrosConsulta);

        return converterListDataMapParaListLong(codigosEmListDataMap);
    }

    @Override
    public List<Long> listarCodigoCobrancasAluno(String codAluno) {
        Map<String, Object> parametrosConsulta = new HashMap<>();
        parametrosConsulta.put("codAluno", codAluno);

        // isnull turns a missing sum into 0, so a cobranca with rows in only one of the two tables
        // still counts. Sums of -120 and 120 give 0 and drop the cobranca. Sums of 0 and 120 give
        // 120 and keep it.
        StringBuilder consultaCodigosCobrancasAluno = new StringBuilder("select   " +
                "c.cobranca as codCobranca from     " +
                "ly_cobranca c " +
                "where    " +
                "aluno = :codAluno " +
                "and c.data_de_faturamento is not null " +
                "and  0 < " +
                "(select isnull(sum(valor),0)               " +
                "from ly_item_cred cr               " +
                "where cr.cobranca = c.cobranca)          " +
                "+                    " +
                "(select isnull(sum(valor),0)               " +
                "from ly_item_lanc cl               " +
                "where cl.cobranca = c.cobranca)");

        List<DataMap> codigosEmListDataMap = repositorio.buscarSqlMap(consultaCodigosCobrancasAluno.toString(),
            parametrosConsulta);

        return converterListDataMapParaListLong(codigosEmListDataMap);
    }

    @Override
    public List<DataMap> listarCobrancasParaPagamento(Long pessoa, String codAluno) {
        Map<String, Object> parametrosConsulta = new HashMap<>();
        parametrosConsulta.put("codAluno", codAluno);

        // When no responsavel is found, the extra-debt lookup is tried. If that also returns
        // nothing, the :respFinan filter gets that value and matches accordingly.
        String respFinan = servicoAcordo.buscaRespFinan(codAluno, pessoa, null, null);
        if (Validacoes.ehNullOuVazio(respFinan)) {
            respFinan = servicoAcordo.buscaRespFinanDividaExtra(codAluno, pessoa, null, null);
        }

        parametrosConsulta.put("respFinan", respFinan);
        // DIAS_VENC is the number of days from today to the due date. It is negative when overdue:
        // due 10 days ago gives -10, due in 5 days gives 5. Only billed cobrancas with a positive
        // balance are listed. Cobrancas under protest, in judicial collection, flagged ar, or tied
        // to an uncancelled promissory note that lacks custody or renegotiation data are excluded.
        String sql = " SELECT datediff(day, getdate(), c.data_de_vencimento) DIAS_VENC,   "
                + "v.cobranca, sum(v.valor) as valor_diferenca, c.ano, c.mes,   "
                + "c.num_cobranca, c.data_de_vencimento, c.data_de_faturamento,  "
                + "c.data_de_geracao,  "
                + "c.aluno, a.nome_compl as nome_compl, c.Resp , r.titular, c.lote, v.boleto   "
                + "from vw_lancamentos_pagamentos v, ly_cobranca c, ly_aluno a, ly_resp_finan r   "
                + "where v.cobranca = c.cobranca   "
                + "and c.resp = :respFinan   "
                + "and c.aluno = :codAluno   "
                + "and a.aluno = c.aluno   "
                + "and r.resp = c.resp   "
                + "and c.data_de_faturamento is not null   "
                + "and (c.protesto is null or c.protesto = 'N')   "
                + "and (c.cobr_judicial is null or c.cobr_judicial = 'N')     "
                + "and not exists (select 1   "
                + "from ly_nota_promissoria   "
                + "where cobranca = c.cobranca   "
                + "and dt_canc is null  "
                + "and (data_custodia is null or data_renegociacao is null) )  "
                + "and (c.ar is null or c.ar = 'N')  "
                + "group by v.cobranca, c.ano, c.mes, c.num_cobranca, c.data_de_vencimento, c.data_de_geracao, a.nome_abrev, a.nome_compl,  "
                + "c.data_de_faturamento, c.aluno, a.nome_compl, c.resp , r.titular, c.lote, v.boleto  "
                + "having sum(v.valor) > 0  "
                + "order by c.data_de_vencimento ";

        List<DataMap> cobrancas = repositorio.buscarSqlMap(sql, parametrosConsulta);
        List<DataMap> retorno = new ArrayList<>();

        // Rows that fail the card-payment parametrization check are dropped. The remaining rows
        // keep their due-date order.
        for (DataMap dataMap : cobrancas) {
            if (validandoParametrizacaoPgtoCartao(codAluno, "PAGAMENTO_COBRANCAS", dataMap.getLong("cobranca"), dataMap.getInteger("DIAS_VENC"), dataMap.getBigDecimal("valor_diferenca"))) {
                retorno.add(dataMap);
            }
        }

        return retorno;
    }
    @Override
    @Transactional
    public List<DataMap> listarCobrancasParaPagamentoPorBoleto(Long boleto, String codAluno) {
        Map<String, Object> parametrosConsulta = new HashMap<>();
        parametrosConsulta.put("codAluno", codAluno);
        parametrosConsulta.put("boleto", boleto);

        // Filters by boleto instead of responsavel, and unlike listarCobrancasParaPagamento it
        // applies no condition on c.ar.
        String sql = " SELECT datediff(day, getdate(), c.data_de_vencimento) DIAS_VENC,   "
                + "v.cobranca, sum(v.valor) as valor_diferenca, c.ano, c.mes,   "
                + "c.num_cobranca, c.data_de_vencimento, c.data_de_faturamento,  "
                + "c.data_de_geracao,  "
                + "c.aluno, a.nome_compl, c.Resp , r.titular, c.lote   "
                + "from vw_lancamentos_pagamentos v, ly_cobranca c, ly_aluno a, ly_resp_finan r   "
                + "where v.cobranca = c.cobranca   "
                + "and v.boleto = :boleto   "
                + "and c.aluno = :codAluno   "
                + "and a.aluno = c.aluno   "
                + "and r.resp = c.resp   "
                + "and c.data_de_faturamento is not null   "
                + "and (c.protesto is null or c.protesto = 'N')   "
                + "and (c.cobr_judicial is null or c.cobr_judicial = 'N')     "
                + "and not exists (select 1   "
                + "from ly_nota_promissoria   "
                + "where cobranca = c.cobranca   "
                + "and dt_canc is null  "
                + "and (data_custodia is null or data_renegociacao is null) )  "
                + "group by v.cobranca, c.ano, c.mes, c.num_cobranca, c.data_de_vencimento, c.data_de_geracao,  "
                + "c.data_de_faturamento, c.aluno, a.nome_compl, c.resp , r.titular, c.lote  "
                + "having sum(v.valor) > 0  "
                + "order by c.data_de_vencimento ";

        List<DataMap> cobrancas = repositorio.buscarSqlMap(sql, parametrosConsulta);

        List<DataMap> retorno = new ArrayList<>();

        for (DataMap dataMap : cobrancas) {
            // Checked under the "PAGAMENTO_SERVICOS" context, not "PAGAMENTO_COBRANCAS".
            if (validandoParametrizacaoPgtoCartao(codAluno, "PAGAMENTO_SERVICOS", dataMap.getLong("cobranca"), dataMap.getInteger("DIAS_VENC"), dataMap.getBigDecimal("valor_diferenca"))) {
                retorno.add(dataMap);
            }
        }

        return retorno;
    }

    @Override
    public BigDecimal OpcaoPagamentoCartao(Long pessoa, String codAluno) {
        Map<String, Object> parametrosConsulta = new HashMap<>();
        parametrosConsulta.put("codAluno", codAluno);

        String respFinan = servicoAcordo.buscaRespFinan(codAluno, pessoa, null, null);
        BigDecimal retornoOpcaoPgto = null;

        if (Validacoes.ehNullOuVazio(respFinan)) {
            respFinan = servicoAcordo.buscaRespFinanDividaExtra(codAluno, pessoa, null, null);
        }

        parametrosConsulta.put("respFinan", respFinan);
        String sql = " SELECT datediff(day, getdate(), c.data_de_vencimento) DIAS_VENC,   "
                + "v.cobranca, sum(v.valor) as valor_diferenca, c.ano, c.mes,   "
                + "c.num_cobranca, c.data_de_vencimento, c.data_de_faturamento,  "
                + "c.data_de_geracao,  "
                + "c.aluno, a.nome_compl, c.Resp , r.titular, c.lote   "
                + "from vw_lancamentos_pagamentos v, ly_cobranca c, ly_aluno a, ly_resp_finan r   "
                + "where v.cobranca = c.cobranca   "
                + "and c.resp = :respFinan   "
                + "and c.aluno = :codAluno   "
                + "and a.aluno = c.aluno   "
                + "and r.resp = c.resp   "
                + "and c.data_de_faturamento is not null   "
                + "and (c.protesto is null or c.protesto = 'N')   "
                + "and (c.cobr_judicial is null or c.cobr_judicial = 'N')     "
                + "and not exists (select 1   "
                + "from ly_nota_promissoria   "
                + "where cobranca = c.cobranca   "
                + "and dt_canc is null  "
                + "and (data_custodia is null or data_renegociacao is null) )  "
                + "group by v.cobranca, c.ano, c.mes, c.num_cobranca, c.data_de_vencimento, c.data_de_geracao,  "
                + "c.data_de_faturamento, c.aluno, a.nome_compl, c.resp , r.titular, c.lote  "
                + "having sum(v.valor) > 0  "
                + "order by c.data_de_vencimento ";

        List<DataMap> cobrancas = repositorio.buscarSqlMap(sql, parametrosConsulta);
        List<DataMap> retorno = new ArrayList<>();

        // Each eligible row overwrites the previous result. Rows come ordered by due date, so the
        // latest-due eligible cobranca wins. Returns null when none is eligible.
        for (DataMap dataMap : cobrancas) {
            if (validandoParametrizacaoPgtoCartao(codAluno, "PAGAMENTO_COBRANCAS", dataMap.getLong("cobranca"), dataMap.getInteger("DIAS_VENC"), dataMap.getBigDecimal("valor_diferenca"))) {
                retornoOpcaoPgto = OpcaoPagamentoCartao(codAluno, "PAGAMENTO_COBRANCAS", dataMap.getLong("cobranca"), dataMap.getInteger("DIAS_VENC"), dataMap.getBigDecimal("valor_diferenca"));
            }
        }

        return retornoOpcaoPgto;
    }

    @Override
    @Transactional
    public BigDecimal OpcaoPagamentoCartaoPorCobrancas(String sCobrancas, String codAluno) {
        Map<String, Object> parametrosConsulta = new HashMap<>();
        parametrosConsulta.put("codAluno", codAluno);

        BigDecimal retornoOpcaoPgto = null;
        BigDecimal retornoOpcaoPgtoDefinitivo = null;
        Long numCobrancaAux = null;
        // sCobrancas entra direto na consulta: aceita apenas codigos numericos separados por virgula
        if (sCobrancas != null && !sCobrancas.matches("[0-9,\\s]*")) {
            throw new IllegalArgumentException("Lista de cobranças inválida");
        }
        String sql = new StringBuilder(" SELECT datediff(day, getdate(), c.data_de_vencimento) DIAS_VENC,   "
                + "v.cobranca, sum(v.valor) as valor_diferenca, c.ano, c.mes,   "
                + "c.num_cobranca, c.data_de_vencimento, c.data_de_faturamento,  "
                + "c.data_de_geracao,  "
                + "c.aluno, a.nome_compl, c.Resp , r.titular, c.lote   "
                + "from vw_lancamentos_pagamentos v, ly_cobranca c, ly_aluno a, ly_resp_finan r   "
                + "where v.cobranca = c.cobranca   "
                + "and v.cobranca in (")
                .append(sCobrancas).append(")  ")
                .append(" and c.aluno = :codAluno  ")
                .append(" and a.aluno = c.aluno  ")
                .append(" and r.resp = c.resp  ")
                .append(" and c.data_de_faturamento is not null  ")
                .append(" and (c.protesto is null or c.protesto = 'N')  ")
                .append(" and (c.cobr_judicial is null or c.cobr_judicial = 'N')    ")
                .append(" and not exists (select 1  ")
                .append(" from ly_nota_promissoria  ")
                .append(" where cobranca = c.cobranca  ")
                .append(" and dt_canc is null ")
                .append(" and (data_custodia is null or data_renegociacao is null) ) ")
                .append(" group by v.cobranca, c.ano, c.mes, c.num_cobranca, c.data_de_vencimento, c.data_de_geracao, ")
                .append(" c.data_de_faturamento, c.aluno, a.nome_compl, c.resp , r.titular, c.lote ")
                .append(" having sum(v.valor) > 0 ")
                .append(" order by c.data_de_vencimento ").toString();

        List<DataMap> cobrancas = repositorio.buscarSqlMap(sql, parametrosConsulta);
        List<DataMap> retorno = new ArrayList<>();

        // Among eligible rows, the one with the lowest num_cobranca decides the result. The
        // comparison is strict, so on equal num_cobranca the earlier row in due-date order is
        // kept. For example, rows with num_cobranca 3, 1 and 1 keep the first row with 1. Returns
        // null when no row is eligible.
        for (DataMap dataMap : cobrancas) {
            if (validandoParametrizacaoPgtoCartao(codAluno, "PAGAMENTO_COBRANCAS", dataMap.getLong("cobranca"), dataMap.getInteger("DIAS_VENC"), dataMap.getBigDecimal("valor_diferenca"))) {
                retornoOpcaoPgto = OpcaoPagamentoCartao(codAluno, "PAGAMENTO_COBRANCAS", dataMap.getLong("cobranca"), dataMap.getInteger("DIAS_VENC"), dataMap.getBigDecimal("valor_diferenca"));
                if (!Validacoes.ehNullOuVazio(numCobrancaAux)) {
                    if (numCobrancaAux > dataMap.getLong("num_cobranca")) {
                        retornoOpcaoPgtoDefinitivo = retornoOpcaoPgto;
                        numCobrancaAux = dataMap.getLong("num_cobranca");
                    }
                } else {
                    retornoOpcaoPgtoDefinitivo = retornoOpcaoPgto;
                    numCobrancaAux = dataMap.getLong("num_cobranca");
                }
            }
        }
        return retornoOpcaoPgtoDefinitivo;
    }

    @Override
    @Transactional
    public BigDecimal OpcaoPagamentoCartaoPorBoleto(Long boleto, String codAluno, String pagina) {
        Map<String, Object> parametrosConsulta = new HashMap<>();
        parametrosConsulta.put("codAluno", codAluno);

        parametrosConsulta.put("boleto", boleto);
        BigDecimal retornoOpcaoPgto = null;

        String sql = " SELECT datediff(day, getdate(), c.data_de_vencimento) DIAS_VENC,   "
                + "v.cobranca, sum(v.valor) as valor_diferenca, c.ano, c.mes,   "
                + "c.num_cobranca, c.data_de_vencimento, c.data_de_faturamento,  "
                + "c.data_de_geracao,  "
                + "c.aluno, a.nome_compl, c.Resp , r.titular, c.lote   "
                + "from vw_lancamentos_pagamentos v, ly_cobranca c, ly_aluno a, ly_resp_finan r  "
                + "where v.cobranca = c.cobranca   "
                + "and v.boleto = :boleto   "
                + "and c.aluno = :codAluno   "
                + "and a.aluno = c.aluno   "
                + "and r.resp = c.resp   "
                + "and c.data_de_faturamento is not null   "
                + "and (c.protesto is null or c.protesto = 'N')   "
                + "and (c.cobr_judicial is null or c.cobr_judicial = 'N')     "
                + "and not exists (select 1   "
                + "from ly_nota_promissoria   "
                + "where cobranca = c.cobranca   "
                + "and dt_canc is null  "
                + "and (data_custodia is null or data_renegociacao is null) )  "
                + "group by v.cobranca, c.ano, c.mes, c.num_cobranca, c.data_de_vencimento, c.data_de_geracao,  "
                + "c.data_de_faturamento, c.aluno, a.nome_compl, c.resp , r.titular, c.lote  "
                + "having sum(v.valor) > 0  "
                + "order by c.data_de_vencimento ";

        List<DataMap> cobrancas = repositorio.buscarSqlMap(sql, parametrosConsulta);
        List<DataMap> retorno = new ArrayList<>();

        // The break keeps the first eligible row, which is the earliest due, because the query
        // orders by data_de_vencimento.
        for (DataMap dataMap : cobrancas) {
            if (validandoParametrizacaoPgtoCartao(codAluno, pagina, dataMap.getLong("cobranca"), dataMap.getInteger("DIAS_VENC"), dataMap.getBigDecimal("valor_diferenca"))) {
                retornoOpcaoPgto = OpcaoPagamentoCartao(codAluno, pagina, dataMap.getLong("cobranca"), dataMap.getInteger("DIAS_VENC"), dataMap.getBigDecimal("valor_diferenca"));
                break;
            }
        }
        return retornoOpcaoPgto;
    }

    private List<DataMap> buscaRespFinan(String codAluno) {
        Map<String, Object> parametrosConsulta = new HashMap<>();
        parametrosConsulta.put("codAluno", codAluno);

        String sql = " ";

        List<DataMap> resp = repositorio.buscarSqlMap(sql, parametrosConsulta);

        return resp;
    }
    @Transactional
    private boolean ehPrimeiraParcelaMatricula(Long cobranca) {
        // The check comes before the BigDecimal conversion because unboxing a null Long would
        // throw.
        Validacoes.validarCampoObrigatorio(cobranca, "Cobrança");
        Ver_primeira_parcela_matricula.Params pars = new Ver_primeira_parcela_matricula.Params();
        pars.setP_cobranca(new BigDecimal(cobranca));
        Ver_primeira_parcela_matricula.execute(repositorio, pars);
        // Only "S", in any case, counts as a first enrolment instalment. A null or any other value
        // gives false.
        if (pars.getP_matricula() != null && pars.getP_matricula().equalsIgnoreCase("S")) {
            return true;
        }
        return false;
    }
    /**
     * Runs the stored procedure and returns its output parameter p_opcao for the given aluno and
     * tipoCobranca.
     */
    @Override
    public BigDecimal buscaOpcaoPgtoCartao(BigDecimal tipoCobranca, String aluno) {
        Busca_opcao_pgto_cartao.Params pars = new Busca_opcao_pgto_cartao.Params();
        pars.setP_aluno(aluno);
        pars.setP_tipocobranca(tipoCobranca);
        Busca_opcao_pgto_cartao.execute(repositorio, pars);

        return pars.getP_opcao();
    }

	private static final String PAGINA_PAGAMENTO_COBRANCA = "PAGAMENTO_COBRANCAS";
	private static final String PAGINA_PAGAMENTO_SERVICOS = "PAGAMENTO_SERVICOS";
	private static final String PAGINA_PAGAMENTO_MATRICULA = "PAGAMENTO_MATRICULA";
	
	/**
	 * Checks whether a card payment is allowed for the given page and returns false at the first
	 * rule that fails. Page names match without regard to case, and any other page value skips
	 * every check and returns true. The three branches apply the same rules in the same order, so
	 * a change to one usually belongs in all three.
	 */
	@Transactional
	private boolean validandoParametrizacaoPgtoCartao(String aluno, String pagina, Long cobranca, Integer diasVenc,
			BigDecimal total) {
		boolean ehPrimeiraParcelaMatricula = false;
		BigDecimal tipoCobranca = null;
		String sDataVencimentoCobranca = null;
		String erro = null;
		Date dataVencimento = null;

		ehPrimeiraParcelaMatricula = ehPrimeiraParcelaMatricula(cobranca);

		if (pagina.equalsIgnoreCase(PAGINA_PAGAMENTO_COBRANCA)) {

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("cobranca", cobranca);

			String sql = " Select 1 from ly_nota_promissoria  where  cobranca = :cobranca and dt_canc is null ";

			boolean existeNotapromissoria = repositorio.existeRegistroSql(sql, params);

			// An active promissory note (dt_canc null) sets the type to 6. It takes precedence,
			// because the type is derived from num_cobranca below only while it is still null.
			if (existeNotapromissoria) {
				tipoCobranca = new BigDecimal(6);
			}

			params = new HashMap<String, Object>();
			params.put("cobranca", cobranca);

			sql = " SELECT num_cobranca, data_de_vencimento "
					+ " FROM LY_COBRANCA "
					+ " WHERE cobranca = :cobranca ";

			// An unknown charge code fails validation here, before the payment option is looked
			// up.
			DataMap map = repositorio.buscaResultadoUnicoSql(sql, params);
			if (map == null) {
				erro = "Cobrança não encontrada";
				return false;
			}

			dataVencimento = map.getDate("data_de_vencimento");

			if (tipoCobranca == null) {
				// primeira parcela da matrícula usa o tipo de cobrança 0
				if (map.getBigDecimal("num_cobranca").equals(new BigDecimal(1))
						&& ehPrimeiraParcelaMatricula) {
					tipoCobranca = new BigDecimal(0);

				} else {
					tipoCobranca = map.getBigDecimal("num_cobranca");
				}
			}

			// The option depends on both the resolved charge type and the student, so the type
			// must be settled before this call.
			BigDecimal opcaoPgtoCartao = buscaOpcaoPgtoCartao(tipoCobranca, aluno);

			params = new HashMap<String, Object>();
			params.put("opcaoPgto", opcaoPgtoCartao);
			params.put("tipoCobranca", tipoCobranca);

			sql = " SELECT DT_VENC_INICIAL, DT_VENC_FINAL, "
					+ " PERMITE_VENCIDAS,  "
					+ "  PERMITE_NAO_VENCIDAS, "
					+ " VALOR_MAXIMO_COB,  "
					+ " VALOR_MINIMO_COBRANCA "
					+ " From LY_OPC_PGTO_CARTAO "
					+ " Where opcao_pgto = :opcaoPgto "
					+ "   and tipo_cobranca = :tipoCobranca ";

			DataMap mapOpcoes = repositorio.buscaResultadoUnicoSql(sql, params);
			if (mapOpcoes == null) {
				erro = "Opções de pagamento não encontradas.";
				return false;
			}

			Date dtVencIni = mapOpcoes.getDate("DT_VENC_INICIAL");
			Date dtVencFim = mapOpcoes.getDate("DT_VENC_FINAL");
			String permiteVencidas = mapOpcoes.getString("PERMITE_VENCIDAS");
			String permiteNAOVencidas = mapOpcoes.getString("PERMITE_NAO_VENCIDAS");
			BigDecimal valorMaxCob = mapOpcoes.getBigDecimal("VALOR_MAXIMO_COB");
			BigDecimal valorMinCob = mapOpcoes.getBigDecimal("VALOR_MINIMO_COBRANCA");

			boolean compativel = false;

			// The date check runs only after the option row is found. A missing option row
			// therefore reports that error instead of the missing due date.
			if (dataVencimento == null) {
				erro = "Data de Vencimento da Cobrança não encontrada.";
				return false;
			}

			if (dtVencIni != null && dtVencFim != null) {

				// Both ends of the range are inclusive. With an initial date of 1 Mar and a final
				// date of 31 Mar, a due date of 31 Mar passes and 1 Apr fails.
				if ((dtVencIni.compareTo(dataVencimento) > 0) || (dataVencimento.compareTo(dtVencFim) > 0)) {
					erro = "Data de Vencimento da Cobrança incompatível com a regra de intervalos da data inicial e final da cobrança.";
					return false;
				}

				compativel = true;
			}

			// Having only the initial date leaves the range open at the top. Having only the final
			// date, or neither date, is always rejected.
			if (!compativel) {
				if (dtVencIni != null && dtVencFim == null) {

					if (dtVencIni.compareTo(dataVencimento) > 0) {
						erro = "Data de Vencimento da Cobrança incompatível com a regra de intervalos da data inicial e final da cobrança.";
						return false;
					}

					compativel = true;
				} else {
					erro = "Data de Vencimento da Cobrança incompatível com a regra de intervalos da data inicial e final da cobrança.";
					return false;
				}
			}

			// A negative diasVenc counts as overdue and zero counts as not overdue. A flag allows
			// only when it is exactly "S", because the comparison is case-sensitive.
			if (diasVenc < 0 && !permiteVencidas.equals("S")) {
				erro = "Cobrança está vencida e o parâmetro permitir vencidas está desativado.";
				return false;
			} else if (diasVenc >= 0 && !permiteNAOVencidas.equals("S")) {
				erro = "Cobrança não está vencida e parâmetro permitir NÃO vencidas está desativado.";
				return false;
			}

			// Value limits apply only when both bounds are set, and both bounds are inclusive.
			// With min 10 and max 500, totals of 10 and 500 pass and 500.01 fails.
			if (valorMinCob != null && valorMaxCob != null) {
				if (total.compareTo(valorMinCob) < 0 || total.compareTo(valorMaxCob) > 0) {

					erro = "Valor da cobrança ultrapassou o limite de pagamento da cobrança.";
					return false;
				}
			}
		} else if (pagina.equalsIgnoreCase(PAGINA_PAGAMENTO_SERVICOS)) {

			// The services page has no charge row, so the type is fixed at 2 and no
			// promissory-note or first-installment rule applies.
			tipoCobranca = new BigDecimal(2);
			dataVencimento = null;

			BigDecimal opcaoPgtoCartao = buscaOpcaoPgtoCartao(tipoCobranca, aluno);

			// verificando a data de vencimento da cobrança
			String sql = " SELECT getdate()+4 data_de_vencimento ";

			DataMap map = repositorio.buscaResultadoUnicoSql(sql);

			if (map != null) {
				dataVencimento = map.getDate("data_de_vencimento");
			}

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("opcaoPgto", opcaoPgtoCartao);
			params.put("tipoCobranca", tipoCobranca);

			sql = " SELECT DT_VENC_INICIAL, DT_VENC_FINAL, "
					+ " PERMITE_VENCIDAS,  "
					+ "  PERMITE_NAO_VENCIDAS, "
					+ " VALOR_MAXIMO_COB,  "
					+ " VALOR_MINIMO_COBRANCA "
					+ " From LY_OPC_PGTO_CARTAO "
					+ " Where opcao_pgto = :opcaoPgto "
					+ "   and tipo_cobranca = :tipoCobranca ";

			DataMap mapOpcoes = repositorio.buscaResultadoUnicoSql(sql, params);
			if (mapOpcoes == null) {
				erro = "Opções de pagamento não encontradas.";
				return false;
			}

			Date dtVencIni = mapOpcoes.getDate("DT_VENC_INICIAL");
			Date dtVencFim = mapOpcoes.getDate("DT_VENC_FINAL");
			String permiteVencidas = mapOpcoes.getString("PERMITE_VENCIDAS");
			String permiteNAOVencidas = mapOpcoes.getString("PERMITE_NAO_VENCIDAS");
			BigDecimal valorMaxCob = mapOpcoes.getBigDecimal("VALOR_MAXIMO_COB");
			BigDecimal valorMinCob = mapOpcoes.getBigDecimal("VALOR_MINIMO_COBRANCA");

			boolean compativel = false;

			if (dataVencimento == null) {
				erro = "Data de Vencimento da Cobrança não encontrada.";
				return false;
			}

			if (dtVencIni != null && dtVencFim != null) {
				if ((dtVencIni.compareTo(dataVencimento) > 0) || (dataVencimento.compareTo(dtVencFim) > 0)) {
					erro = "Data de Vencimento da Cobrança incompatível com a regra de intervalos da data inicial e final da cobrança.";
					return false;
				}

				compativel = true;
			}

			if (!compativel) {
				if (dtVencIni != null && dtVencFim == null) {
					if (dtVencIni.compareTo(dataVencimento) > 0) {
						erro = "Data de Vencimento da Cobrança incompatível com a regra de intervalos da data inicial e final da cobrança.";
						return false;
					}

					compativel = true;
				} else {
					erro = "Data de Vencimento da Cobrança incompatível com a regra de intervalos da data inicial e final da cobrança.";
					return false;
				}
			}

			if (diasVenc < 0 && !permiteVencidas.equals("S")) {
				erro = "Cobrança está vencida e o parâmetro permitir vencidas está desativado.";
				return false;
			} else if (diasVenc >= 0 && !permiteNAOVencidas.equals("S")) {
				erro = "Cobrança não está vencida e parâmetro permitir NÃO vencidas está desativado.";
				return false;
			}

			if (valorMinCob != null && valorMaxCob != null) {
				if (total.compareTo(valorMinCob) < 0 || total.compareTo(valorMaxCob) > 0) {
					erro = "Valor da cobrança ultrapassou o limite de pagamento da cobrança.";
					return false;
				}
			}

		} else if (pagina.equalsIgnoreCase(PAGINA_PAGAMENTO_MATRICULA)) {

			// The enrollment page always uses type 0, the same type the first enrollment
			// installment gets on the charges page.
			tipoCobranca = new BigDecimal(0);
			dataVencimento = null;

			BigDecimal opcaoPgtoCartao = buscaOpcaoPgtoCartao(tipoCobranca, aluno);

			// verificando a data de vencimento da cobrança
			String sql = " SELECT getdate()+4 data_de_vencimento ";

			DataMap map = repositorio.buscaResultadoUnicoSql(sql);

			if (map != null) {
				dataVencimento = map.getDate("data_de_vencimento");
			}

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("opcaoPgto", opcaoPgtoCartao);
			params.put("tipoCobranca", tipoCobranca);

			sql = " SELECT DT_VENC_INICIAL, DT_VENC_FINAL, "
					+ " PERMITE_VENCIDAS,  "
					+ "  PERMITE_NAO_VENCIDAS, "
					+ " VALOR_MAXIMO_COB,  "
					+ " VALOR_MINIMO_COBRANCA "
					+ " From LY_OPC_PGTO_CARTAO "
					+ " Where opcao_pgto = :opcaoPgto "
					+ "   and tipo_cobranca = :tipoCobranca ";

			DataMap mapOpcoes = repositorio.buscaResultadoUnicoSql(sql, params);
			if (mapOpcoes == null) {
				erro = "Opções de pagamento não encontradas.";
				return false;
			}

			Date dtVencIni = mapOpcoes.getDate("DT_VENC_INICIAL");
			Date dtVencFim = mapOpcoes.getDate("DT_VENC_FINAL");
			String permiteVencidas = mapOpcoes.getString("PERMITE_VENCIDAS");
			String permiteNAOVencidas = mapOpcoes.getString("PERMITE_NAO_VENCIDAS");
			BigDecimal valorMaxCob = mapOpcoes.getBigDecimal("VALOR_MAXIMO_COB");
			BigDecimal valorMinCob = mapOpcoes.getBigDecimal("VALOR_MINIMO_COBRANCA");

			boolean compativel = false;

			if (dataVencimento == null) {
				erro = "Data de Vencimento da Cobrança não encontrada.";
				return false;
			}

			if (dtVencIni != null && dtVencFim != null) {
				if ((dtVencIni.compareTo(dataVencimento) > 0) || (dataVencimento.compareTo(dtVencFim) > 0)) {
					erro = "Data de Vencimento da Cobrança incompatível com a regra de intervalos da data inicial e final da cobrança.";
					return false;
				}

				compativel = true;
			}

			if (!compativel) {
				if (dtVencIni != null && dtVencFim == null) {
					if (dtVencIni.compareTo(dataVencimento) > 0) {
						erro = "Data de Vencimento da Cobrança incompatível com a regra de intervalos da data inicial e final da cobrança.";
						return false;
					}

					compativel = true;
				} else {
					erro = "Data de Vencimento da Cobrança incompatível com a regra de intervalos da data inicial e final da cobrança.";
					return false;
				}
			}

			if (diasVenc < 0 && !permiteVencidas.equals("S")) {
				erro = "Cobrança está vencida e o parâmetro permitir vencidas está desativado.";
				return false;
			} else if (diasVenc >= 0 && !permiteNAOVencidas.equals("S")) {
				erro = "Cobrança não está vencida e parâmetro permitir NÃO vencidas está desativado.";
				return false;
			}

			if (valorMinCob != null && valorMaxCob != null) {
				if (total.compareTo(valorMinCob) < 0 || total.compareTo(valorMaxCob) > 0) {

					erro = "Valor da cobrança ultrapassou o limite de pagamento da cobrança.";
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Resolves the card payment option using the same type rules as the validation, but without
	 * checking dates, flags or values. If the charge row is missing and there is no promissory
	 * note, the type stays null. An unknown page also passes a null type to the lookup.
	 */
	@Transactional
	private BigDecimal OpcaoPagamentoCartao(String aluno, String pagina, Long cobranca, Integer diasVenc,
			BigDecimal total) {
		boolean ehPrimeiraParcelaMatricula = false;
		BigDecimal tipoCobranca = null;
		String sDataVencimentoCobranca = null;
		String erro = null;
		Date dataVencimento = null;
		BigDecimal RetornoopcaoPgtoCartao = null;

		ehPrimeiraParcelaMatricula = ehPrimeiraParcelaMatricula(cobranca);

		if (pagina.equalsIgnoreCase(PAGINA_PAGAMENTO_COBRANCA)) {

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("cobranca", cobranca);

			String sql = " Select 1 from ly_nota_promissoria  where  cobranca = :cobranca and dt_canc is null ";

			boolean existeNotapromissoria = repositorio.existeRegistroSql(sql, params);

			if (existeNotapromissoria) {
				tipoCobranca = new BigDecimal(6);
			}

			params = new HashMap<String, Object>();
			params.put("cobranca", cobranca);

			sql = " SELECT num_cobranca, data_de_vencimento "
					+ " FROM LY_COBRANCA "
					+ " WHERE cobranca = :cobranca ";

			DataMap map = repositorio.buscaResultadoUnicoSql(sql, params);
			if (map != null) {

				dataVencimento = map.getDate("data_de_vencimento");

				if (tipoCobranca == null) {
					// primeira parcela da matrícula usa o tipo de cobrança 0
					if (map.getBigDecimal("num_cobranca").equals(new BigDecimal(1))
							&& ehPrimeiraParcelaMatricula) {
						tipoCobranca = new BigDecimal(0);
					} else {
						tipoCobranca = map.getBigDecimal("num_cobranca");
					}

				}
			}

		} else if (pagina.equalsIgnoreCase(PAGINA_PAGAMENTO_SERVICOS)) {

			tipoCobranca = new BigDecimal(2);
			dataVencimento = null;

		} else if (pagina.equalsIgnoreCase(PAGINA_PAGAMENTO_MATRICULA)) {

			tipoCobranca = new BigDecimal(0);
			dataVencimento = null;

		}

		BigDecimal opcaoPgtoCartao = buscaOpcaoPgtoCartao(tipoCobranca, aluno);

		return opcaoPgtoCartao;
	}

	/**
	 * Reads the "codCobranca" column, so the query that produces these rows must use that alias.
	 */
	private List<Long> converterListDataMapParaListLong(List<DataMap> listaDataMaps) {
		List<Long> listaCodigosCobrancas = new ArrayList<Long>();

		for (DataMap codigoMap : listaDataMaps) {
			listaCodigosCobrancas.add(codigoMap.getLong("codCobranca"));
		}

		return listaCodigosCobrancas;
	}

	/**
	 * Builds the query from whichever filters are present and joins them with AND. Null filters
	 * are ignored. With no student, no responsible party and no exclusions, every charge is
	 * returned.
	 */
	@Override
	public List<Long> listarCodigosCobrancas(String codAluno, String codRespFinan,
			List<Long> listaCodigosCobrancasParaDesconsiderar) {
		List<Long> listaCodigosCobrancas = null;
		List<DataMap> listaCobrancasMap = null;

		StringBuilder consulta = new StringBuilder("SELECT c.cobranca as cobranca ");
		consulta.append("FROM LY_COBRANCA c ");

		// An empty exclusion list is treated like null. This keeps the query from ever containing
		// an empty "NOT IN ( )", which is invalid SQL.
		if (codAluno == null && codRespFinan == null
				&& (listaCodigosCobrancasParaDesconsiderar == null || listaCodigosCobrancasParaDesconsiderar.isEmpty())) {
			listaCobrancasMap = repositorio.buscarSqlMap(consulta.toString());
		} else {
			Map<String, Object> params = new HashMap<String, Object>();

			consulta.append("WHERE ");

			// This flag makes sure "AND" is written only between conditions, never right after
			// WHERE.
			boolean maisDeUmParametro = false;

			if (codAluno != null) {
				if (maisDeUmParametro) {
					consulta.append("AND ");
				}

				consulta.append("c.ALUNO = :codAluno ");
				params.put("codAluno", codAluno);

				maisDeUmParametro = true;
			}

			if (codRespFinan != null) {
				if (maisDeUmParametro) {
					consulta.append("AND ");
				}

				consulta.append("c.RESP = :codRespFinan ");
				params.put("codRespFinan", codRespFinan);

				maisDeUmParametro = true;
			}

			if (listaCodigosCobrancasParaDesconsiderar != null && !listaCodigosCobrancasParaDesconsiderar.isEmpty()) {
				if (maisDeUmParametro) {
					consulta.append("AND ");
				}

				consulta.append("c.COBRANCA NOT IN ( ");

				boolean primeiroCodigoCobranca = true;
				for (Long codigoCobranca : listaCodigosCobrancasParaDesconsiderar) {
					if (primeiroCodigoCobranca) {
						// The codes are written into the SQL text as Long values, not bound as
						// parameters. The first code has no leading comma.
						consulta.append(codigoCobranca);
					} else {
						consulta.append(new StringBuilder(", ").append(codigoCobranca));
					}

					primeiroCodigoCobranca = false;
				}

				consulta.append(") ");

				maisDeUmParametro = true;
			}

			listaCobrancasMap = repositorio.buscarSqlMap(consulta.toString(), params);
		}

		listaCodigosCobrancas = new ArrayList<Long>();

		// The result is never null. When nothing matches, the caller gets an empty list.
		if (listaCobrancasMap == null || listaCobrancasMap.isEmpty()) {
			return listaCodigosCobrancas;
		}

		for (DataMap cobrancaMap : listaCobrancasMap) {
			listaCodigosCobrancas.add(cobrancaMap.getLong("cobranca"));
		}

		return listaCodigosCobrancas;
	}

	/*
	 * retorna, com sinal negativo, o custo da cobrança somado ao desconto
	 */
	private BigDecimal obterValorCobrancaSinalNegativo(Long codCobranca) {
		// For example, a cost of 300.00 and a discount of 50.00 give -350.00.
		return ((obterCustoCobrancaAluno(codCobranca).add(obterDescontoCobrancaAluno(codCobranca)))
				.multiply(BigDecimal.valueOf(-1)));
	}

	/*
	 * retorna o custo da cobrança somado ao desconto
	 */
	private BigDecimal obterValorCobrancaSinalPositivo(Long codCobranca) {
		return (obterCustoCobrancaAluno(codCobranca).add(obterDescontoCobrancaAluno(codCobranca)));
	}

	/**
	 * isnull(..., 0) makes a charge with no launch items sum to 0 instead of null, so the results
	 * can be added directly as they are in the value helpers.
	 */
	@Override
	public BigDecimal obterCustoCobrancaAluno(Long codCobranca) {
		StringBuilder consultaCustoCobranca = new StringBuilder("select   ");
		consultaCustoCobranca.append("isnull(sum (la.valor), 0) as totalDivida ");
		consultaCustoCobranca.append("from     ");
		consultaCustoCobranca.append("ly_item_lanc la ");
		consultaCustoCobranca.append("where    ");
		consultaCustoCobranca.append("cobranca=:codCobranca ");

		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("codCobranca", codCobranca);

		return (BigDecimal) repositorio.buscaPrimeiroCampoSql(consultaCustoCobranca.toString(),
				parametrosConsulta);
	}

	/**
	 * Like the cost query, this yields 0 for a charge with no credit items.
	 */
	@Override
	public BigDecimal obterDescontoCobrancaAluno(Long codCobranca) {
		StringBuilder consultaDescontoCobranca = new StringBuilder("select   ");
		consultaDescontoCobranca.append("isnull(sum(cr.valor),0) as totalDesconto ");
		consultaDescontoCobranca.append("from     ");
		consultaDescontoCobranca.append("ly_item_cred cr ");
		consultaDescontoCobranca.append("where    ");
		consultaDescontoCobranca.append("cobranca=:codCobranca ");

		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("codCobranca", codCobranca);

		return (BigDecimal) repositorio.buscaPrimeiroCampoSql(consultaDescontoCobranca.toString(),
				parametrosConsulta);
	}

	/**
	 * The charge is inner-joined to its financial responsible party and its student. If either
	 * link is missing, no row is found even though the charge exists.
	 */
	@Override
	public DataMap obterDadosDaCobranca(Long codCobranca) {
		StringBuilder consultaDadosCobranca = new StringBuilder("select   ");
		consultaDadosCobranca.append("r.titular as titular, ");
		consultaDadosCobranca.append("         c.resp as codResponsavelFinanceiro, ");
		consultaDadosCobranca.append("         ano as ano, ");
		consultaDadosCobranca.append("         mes as mes, ");
		consultaDadosCobranca.append("         num_cobranca as numCobranca, ");
		consultaDadosCobranca.append("         c.protesto as protesto,  ");
		consultaDadosCobranca.append("                data_de_vencimento as dataDeVencimento, ");
		consultaDadosCobranca.append("         DATA_DE_GERACAO as dataGeracao, ");
		consultaDadosCobranca.append("         DATA_DE_FATURAMENTO as dataDeFaturamento, ");
		consultaDadosCobranca.append("         c.cobranca  as cobranca, ");
		consultaDadosCobranca.append("         a.NOME_COMPL as nomeAluno ");
		consultaDadosCobranca.append("from     ");
		consultaDadosCobranca.append("ly_cobranca c, ");
		consultaDadosCobranca.append("         ly_resp_finan r, ");
		consultaDadosCobranca.append("        ly_aluno a ");
		consultaDadosCobranca.append("where    ");
		consultaDadosCobranca.append("c.cobranca = :codCobranca and ");
		consultaDadosCobranca.append("     c.resp=r.resp and ");
		consultaDadosCobranca.append("     c.aluno = a.aluno ");

		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("codCobranca", codCobranca);

		return repositorio.buscaResultadoUnicoSql(consultaDadosCobranca.toString(), parametrosConsulta);
	}

  @Override
  public List<DataMap> obterListaItensDeCobranca( Long codCobranca ) {
    // Native SQL over LY_ITEM_LANC; the aliases are the keys callers read. The constant tipo
    // column labels every row as an item of lançamento.
    final StringBuilder query = new StringBuilder( " SELECT itens.COBRANCA AS cobranca, ");
        query.append("        itens.ITEMCOBRANCA AS itemcobranca, ");
        query.append("        itens.ACORDO AS acordo, ");
        query.append("        itens.ANO_REF_BOLSA AS anoRefBolsa, ");
        query.append("        itens.BOLETO AS boleto, ");
        query.append("        itens.ALUNO AS aluno, ");
        query.append("        itens.NUM_BOLSA AS numBolsa, ");
        query.append("        itens.CENTRO_DE_CUSTO AS centroDeCusto, ");
        query.append("        itens.CODIGO_LANC AS codigoLanc, ");
        query.append("        itens.CURRICULO AS curriculo, ");
        query.append("        itens.CURSO AS curso, ");
        query.append("        itens.TURNO AS turno, ");
        query.append("        itens.DATA AS data, ");
        query.append("        itens.DATA_CONTABIL AS dataContabil, ");
        query.append("        itens.DATA_DECISAO_DISPUTA AS dataDecisaoDisputa, ");
        query.append("        itens.DATA_DISPUTA AS dataDisputa, ");
        query.append("        itens.LANC_DEB AS lancDeb, ");
        query.append("        itens.MOTIVO_DESCONTO AS motivoDesconto, ");
        query.append("        itens.RESP AS resp, ");
        query.append("        itens.DESCRICAO AS descricao, ");
        query.append("        itens.DEVOLUCAO AS devolucao, ");
        query.append("        itens.DISPUTA_ACEITA AS disputaAceita, ");
        query.append("        itens.DISPUTA_AJUSTADA AS disputaAjustada, ");
        query.append("        itens.DT_ENVIO_CONTAB AS dtEnvioContab, ");
        query.append("        itens.ENCERR_PROCESSADO AS encerrProcessado, ");
        query.append("        itens.EVENTO_COMPL AS eventoCompl, ");
        query.append("        itens.EVENTO AS evento, ");
        query.append("        itens.COBRANCA_ORIG AS cobrancaOrig, ");
        query.append("        itens.ITEMCOBRANCA_ORIG AS itemCobrancaOrig, ");
        query.append("        itens.MES_REF_BOLSA AS mesRefBolsa, ");
        query.append("        itens.MOTIVO_DECISAO AS motivoDecisao, ");
        query.append("        itens.NATUREZA AS natureza, ");
        query.append("        itens.NUM_FINANCIAMENTO AS numFinanciamento, ");
        query.append("        itens.PARCELA AS parcela, ");
        query.append("        itens.UNID_FISICA AS unidFisica, ");
        query.append("        itens.VALOR AS valor, ");
        query.append("        itens.ORIGEM AS origem, ");
        query.append("        'Itens de lançamento' AS tipo ");
        query.append(" FROM LY_ITEM_LANC itens ");
        query.append(" JOIN LY_COBRANCA co ON itens.COBRANCA = co.COBRANCA ");
        query.append(" WHERE co.COBRANCA = :codCobranca ");
        query.append(" ORDER BY itens.CODIGO_LANC, itens.PARCELA, itens.ITEMCOBRANCA ");

    final Map<String, Object> params = new HashMap<>();
    params.put( "codCobranca", codCobranca );
    return repositorio.buscarSqlMap( query.toString(), params );
  }

  @Override
  public List<DataMap> valorTotalCobrancaAcordada( Long codCobranca ) {
    // Only positive entries without an agreement are summed, so the sum covers what was charged
    // outside any acordo. The single row holds 0 when nothing matches.
    final StringBuilder queryHQL = new StringBuilder( " SELECT isnull(sum(vl.id.valor),0) as valor ");
        queryHQL.append(" FROM VwLancamentosPagamentos vl ");
        queryHQL.append("     WHERE vl.id.cobranca = :cobranca");
        queryHQL.append("     AND vl.id.valor > 0 ");
        queryHQL.append("     and vl.id.acordo is null ");
    final Map<String, Object> params = new HashMap<>();
    params.put( "cobranca", codCobranca );

    return repositorio.buscarJPQLMap( queryHQL.toString(), params );
  }

  @Override
  public List<DataMap> valorPagoCobrancaAcordada( Long codCobranca ) {
    // Not summed: one row per negative (payment) entry without an agreement, with values kept
    // negative. An empty list means no payments.
    final StringBuilder queryHQL = new StringBuilder( " SELECT isnull(vl.id.valor,0) as valor ");
        queryHQL.append(" FROM VwLancamentosPagamentos vl ");
        queryHQL.append(" WHERE vl.id.cobranca = :cobranca ");
        queryHQL.append(" AND vl.id.valor < 0 ");
        queryHQL.append(" AND vl.id.acordo is null ");
    final Map<String, Object> params = new HashMap<>();
    params.put( "cobranca", codCobranca );

    final List<DataMap> resultado = repositorio.buscarJPQLMap( queryHQL.toString(), params );

    return resultado;
  }

  @Override
  public DataMap obterDadosFinanceirosCobranca( Long codCobranca ) {

    Validacoes.validarCampoObrigatorio( codCobranca, "Código da Cobrança" );

    final String consulta = "SELECT vc.id.cobranca as cobranca, vc.ano as ano, vc.mes as mes, "
        + "vc.dataDeFaturamento as dataDeFaturamento, vc.aluno as aluno, vc.resp as resp, "
        + "vc.dataDeVencimento as dataDeVencimento, isnull(vc.valor,0) as valor "
        + "FROM VwCobranca vc WHERE vc.id.cobranca = :codCobranca ";
    final Map<String, Object> params = new HashMap<>();
    params.put( "codCobranca", codCobranca );
    // Expects at most one row for the cobrança. valor comes back as 0 when the view holds null.
    return repositorio.buscarResultadoUnicoMap( consulta, params );
  }

  @Override
  public List<DataMap> listarDadosCobranca( Long codCobranca ) {

    Validacoes.validarCampoObrigatorio( codCobranca, "Código da Cobrança" );

    // Every non-aggregated column must appear in the GROUP BY below. Each distinct combination of
    // acordo, credit date and group yields its own row, so one cobrança can return several rows.
    final String consulta = " SELECT " +
        "   cob.cobranca as cobranca, " +
        "   a.codAluno as crm, " +
        "   a.nomeCompleto as nomeAluno, " +
        "   resp.titular as titular, " +
        "   cob.responsavelFinanceiro.codResponsavelFinanceiro as codResponsavelFinanceiro, " +
        "   cob.ano as ano, " +
        "   cob.mes as mes, " +
        "   cob.dataDeGeracao as dataGeracao, " +
        "   cob.dataDeVencimento as dataDeVencimento, " +
        "   cob.dataDeFaturamento as dataDeFaturamento, " +
        "   cob.dataDeProtesto as dataDeProtesto, " +
        "   cob.dataCancProtesto as dataCancProtesto, " +
        "   cob.protesto as protesto, " +
        "   cob.identContabil as identContabil, " +
        "   cob.tipoDoc as tipoDoc, " +
        "   cob.numDoc as numDoc, " +
        "   cob.dtGeracaoDoc as dtGeracaoDoc, " +
        "   cob.dtEmissaoDoc as dtEmissaoDoc, " +
        "   cob.curriculo.id.curriculo as curriculo, " +
        "   cob.curriculo.id.turno as turno, " +
        "   cob.curriculo.id.curso as curso, " +
        "   cob.unidFisica as unidFisica, " +
        "   cob.dataDeVencimentoOrig as dataDeVencimentoOrig, " +
        "   itens.acordo.acordo as acordoOrigem, " +
        "   ac.acordo as acordoDestino, " +
        "   lancCred.data as dataPagamento, " +
        "   lancDeb.grupo as grupo, " +
        "   cob.flField01 as flField01, " +

        "   isnull(sum(itensCred.valor),0) as valorPago " +
        " FROM Cobranca cob " +
        " LEFT JOIN cob.aluno a " +
        " LEFT JOIN cob.responsavelFinanceiro resp " +
        " LEFT JOIN cob.itemLancamentos as itens " +
        " LEFT JOIN itens.lancDebito lancDeb " +
        " LEFT JOIN lancDeb.acordos ac " +
        " LEFT JOIN cob.itemCreds itensCred " +
        " LEFT JOIN itensCred.lancCredito lancCred " +
        " WHERE cob.cobranca = :codCobranca " +
        " GROUP BY cob.cobranca, " +
        " a.codAluno, " +
        " a.nomeCompleto, " +
        " resp.titular, " +
        " cob.responsavelFinanceiro.codResponsavelFinanceiro, " +
        " cob.ano, " +
        " cob.mes, " +
        " cob.dataDeGeracao, " +
        " cob.dataDeVencimento, " +
        " cob.dataDeFaturamento, " +
        " cob.dataDeProtesto, " +
        " cob.dataCancProtesto, " +
        " cob.protesto, " +
        " cob.identContabil, " +
        " cob.tipoDoc, " +
        " cob.numDoc, " +
        " cob.dtGeracaoDoc, " +
        " cob.dtEmissaoDoc, " +
        " cob.curriculo.id.curriculo, " +
        " cob.curriculo.id.turno, " +
        " cob.curriculo.id.curso, " +
        " cob.unidFisica, " +
        " cob.dataDeVencimentoOrig, " +
        " itens.acordo.acordo, " +
        " ac.acordo, " +
        " lancCred.data, " +
        " lancDeb.grupo, " +
        " cob.flField01 ";


    final Map<String, Object> params = new HashMap<>();
    params.put( "codCobranca", codCobranca );
    final List<DataMap> resultado = repositorio.buscarJPQLMap( consulta, params );

    return resultado;
  }

  /**
   * Returns one map per cobrança generated by the agreement, with valor (positive entries),
   * valorPago (payments as a positive sum) and valorTotal = valor - valorPago. For example, 1000 -
   * 300 = 700. The agreement must belong to codPessoa: a null codPessoa or a different owner
   * raises LyceumException. An empty result from pessoaDoAcordo makes get(0) throw.
   */
  public List<DataMap> obterCobrancasGeradasPeloAcordo( Long codPessoa, Long codAcordo ) {

    if ( codAcordo == null ) {
      throw new LyceumException( MensagemLyceum.getCampoObrigatorio( "Código do Acordo" ) );
    }

    // Busca de quem é o acordo
    final List<DataMap> acordoDaPessoa = servicoPessoa.pessoaDoAcordo( codAcordo );

    // Seta na variável dataMapPessoa o primeiro objeto da lista
    final DataMap dataMapPessoa = acordoDaPessoa.get( 0 );

    // Coloca dentro da variável codPessoaRetornada o codigo da pessoa retornado do dataMapPessoa
    final Long codPessoaRetornada = dataMapPessoa.getLong( "codPessoa" );

    // Verifica se o codPessoaRetornada é igual ao codPessoa passado como parametro do metodo
    if ( !codPessoaRetornada.equals( codPessoa ) ) {

      // se não for igual, lança uma exceção
      throw new LyceumException( "Esses acordos não podem ser vistos por este responsável financeiro." );
    }

    // cria uma lista do tipo  dataMap
    final List<DataMap> resultados = new ArrayList<>();

    //cria uma variavel do tipo DataMap (Mapa que pode conter, Long, Integer, BigDecimal etc...)
    DataMap cobranca = new DataMap();

    // cria e inicializa o acumulador do restante de todas as cobranças
    BigDecimal valorTotalTodasCobrancas = new BigDecimal( 0.0 );

    // cria uma variavel que recebeu a lista das Cobrancas que foram geradas pelo acordo
    final List<DataMap> cobrancasGeradasDoAcordo = cobrancasGeradasDoAcordo( codAcordo );

    // Inicializa e cria uma variavel do tipo Int
    int cont = 0;

    // Cria uma var do tipo int que vai conter a quantidade de cobranças que o acordo gerou
    final int quantidadeCobrancas = cobrancasGeradasDoAcordo.size();

    // Repete x vezes igual a quantidade de cobrancas
    while ( cont < quantidadeCobrancas ) {

      // cobrancaAtual atualiza de acordo com o número do cont
      final DataMap cobrancaAtual = cobrancasGeradasDoAcordo.get( cont );

      // pega o codigo da cobranca atual e joga pra Long codCobrancaAtual
      final Long codCobrancaAtual;
      codCobrancaAtual = cobrancaAtual.getLong( "codCobranca" );

      // Esse metodo ta puxando da VwLancamentosPagamentos
      // Aqui ele soma o Valor total da Cobranca que veio da VwLancamentosPagamentos (codAcordo, codCobrancaAtual)
      final List<DataMap> valorTotalCobrancaGerada = valorTotalCobrancaGerada( codAcordo, codCobrancaAtual );

      // Pegando o primeiro resultado do dataMap q vem da query
      final DataMap dataMapComValorTotalCobranca = valorTotalCobrancaGerada.get( 0 );

      // Valor total da cobrança
      final BigDecimal valorTotalCobranca = dataMapComValorTotalCobranca.getBigDecimal( "valor" );

      // Chama o metodo para retornar o valor pago da cobrança dentro do Lancamentos da VwLancamentosPagamentos, onde
      // joga o resultado na variavel
      final List<DataMap> pagoCobrancaGerada = valorPagoCobrancaGerada( codAcordo, codCobrancaAtual );

      // Conta a quantidade de pagamentos que tem nessa Cobranca
      final int numeroPagamentos = pagoCobrancaGerada.size();

      // a variavel BigDecimal vai receber o valor 0,00 por padrão, pra depois somar com o valor pago pelo cliente
      BigDecimal valorPagoTotal = new BigDecimal( 0.0 );

      // valorPagoCobrancaGerada is an aggregate without GROUP BY, so it returns one row, already
      // summed and made positive. That row holds 0 when there are no payments, so get(0) in the
      // else branch has a row to read.
      if ( numeroPagamentos > 1 ) {

        for ( int i = 0; i < numeroPagamentos; i++ ) {

          // dataMap recebe o pagamento da posição atual do contador
          final DataMap dataMap = pagoCobrancaGerada.get( i );

          // cria uma variavel do tipo BigDecimal chamada valorPago, onde vai receber o vlr
          final BigDecimal valorPago = dataMap.getBigDecimal( "valor" );

          // O valor pago fica encima da var valorPagoTotal fazendo a soma
          valorPagoTotal = valorPagoTotal.add( valorPago );
        }
      } else {

        // possivelmente o pagamento só acontece 1 vez
        valorPagoTotal = pagoCobrancaGerada.get( 0 ).getBigDecimal( "valor" );
      }

      // retirando o que o cliente pagou do que ainda devia
      final BigDecimal quantiaRestante = valorTotalCobranca.subtract( valorPagoTotal );

      // soma o restante com o total de valores
      valorTotalTodasCobrancas = valorTotalTodasCobrancas.add( quantiaRestante );

      // dentro do mapa criado para o acordo, vai colocar todas essas informações.
      cobranca.put( "codCobranca", cobrancaAtual.get( "codCobranca" ) );
      // Keys here are the aliases from cobrancasGeradasDoAcordo (codCobranca, ano, mes,
      // dataVencimento, dataFaturamento, lancamentoDebito). Renaming an alias there leaves a null
      // here.
      cobranca.put( "ano", cobrancaAtual.get( "ano" ) );
      cobranca.put( "mes", cobrancaAtual.get( "mes" ) );
      cobranca.put( "dataVencimento", cobrancaAtual.get( "dataVencimento" ) );
      cobranca.put( "dataFaturamento", cobrancaAtual.get( "dataFaturamento" ) );
      cobranca.put( "lancamentoDebito", cobrancaAtual.get( "lancamentoDebito" ) );
      cobranca.put( "valor", valorTotalCobranca );
      cobranca.put( "valorPago", valorPagoTotal );
      cobranca.put( "valorTotal", quantiaRestante );

      // adicionando a cobranca dentro da lista de resultados
      resultados.add( cobranca );

      // limpando as variaveis para dps repetir
      cobranca = new DataMap();

      // soma 1 pra poder repetir de novo
      cont++;
    }

    // resultado das somatorias vai vim na lista "resultados"
    return resultados;
  }

  /**
   * Outstanding amount over all cobranças of the agreement: the sum of valor - valorPago. For
   * example, (1000 - 300) + (500 - 0) = 1200. It has the same ownership check and exceptions as
   * obterCobrancasGeradasPeloAcordo.
   */
  public BigDecimal valorTotalTodasCobrancas( Long codPessoa, Long codAcordo ) {

    final List<DataMap> cobrancasGeradasPeloAcordo = obterCobrancasGeradasPeloAcordo( codPessoa, codAcordo );
    BigDecimal valorTotalTodasCobrancas = new BigDecimal( 0.0 );
    for ( final DataMap cobranca : cobrancasGeradasPeloAcordo ) {
      final BigDecimal valorCobranca = cobranca.getBigDecimal( "valor" );
      final BigDecimal valorPagoCobranca = cobranca.getBigDecimal( "valorPago" );
      final BigDecimal diferenca = valorCobranca.subtract( valorPagoCobranca );
      valorTotalTodasCobrancas = valorTotalTodasCobrancas.add( diferenca );
    }
    return valorTotalTodasCobrancas;
  }

  // cobranças que o acordo gerou.
  @Override
  public List<DataMap> cobrancasGeradasDoAcordo( Long codAcordo ) {

    // Joins are implicit: the agreement's lancDebito picks the items, and the items pick the
    // cobranças. There is one row per cobrança, lancDebito and boleto, ordered by due date first.
    final StringBuilder queryHQL = new StringBuilder( " SELECT c.cobranca as codCobranca, ");
        queryHQL.append(" c.ano as ano, ");
        queryHQL.append(" c.mes as mes, ");
        queryHQL.append(" c.dataDeVencimento as dataVencimento, ");
        queryHQL.append(" c.dataDeFaturamento as dataFaturamento, ");
        queryHQL.append(" i.lancDebito.lancDeb as lancamentoDebito, ");
        queryHQL.append(" b.boleto as codBoleto, ");
        queryHQL.append(" isnull(sum(v.id.valor),0) as valor ");
        queryHQL.append(" FROM ");
        queryHQL.append(" Acordo ac, Cobranca c, VwLancamentosPagamentos v, ItemLancamento i ");
        queryHQL.append(" left join i.boleto b ");
        queryHQL.append(" WHERE ac.acordo = :codAcordo ");
        queryHQL.append(" AND i.lancDebito = ac.lancDebito ");
        queryHQL.append(" AND i.cobranca = c.cobranca ");
        queryHQL.append(" AND v.id.cobranca = c.cobranca ");
        queryHQL.append(" GROUP BY c.dataDeVencimento, c.cobranca, c.ano, ");
        queryHQL.append(" c.mes,c.dataDeFaturamento, i.lancDebito, b.boleto ");
        queryHQL.append(" ORDER BY c.dataDeVencimento, c.cobranca, c.ano, c.mes ");

    final Map<String, Object> params = new HashMap<>();

    params.put( "codAcordo", codAcordo );

    return repositorio.buscarJPQLMap( queryHQL.toString(), params );
  }

  @Override
  public List<DataMap> listarCodigosCobrancasGeradasDoAcordo( Long codAcordo ) {

    Validacoes.validarCampoObrigatorio( codAcordo, "Código do Acordo" );

    // Native SQL version of the same agreement-to-cobrança link. It has no GROUP BY, so a cobrança
    // with several items of the debit appears once per item.
    final String consulta = "SELECT c.COBRANCA as cobranca, a.LANC_DEB as lanc_deb FROM LY_ACORDO a, LY_COBRANCA c, LY_ITEM_LANC il WHERE a.ACORDO = :codAcordo and il.LANC_DEB = a.LANC_DEB and il.COBRANCA = c.COBRANCA ";
    final Map<String, Object> params = new HashMap<>();
    params.put( "codAcordo", codAcordo );
    return repositorio.buscarSqlMap( consulta, params );
  }

  // Valor total da cobrança
  @Override
  public List<DataMap> valorTotalCobrancaGerada( Long codAcordo, Long codCobranca ) {

    // Only positive entries (debits) of the cobrança are summed, and only when the cobrança's
    // items belong to the agreement's lancDebito. Credits listed in VwLancCreditoRemovido are left
    // out. With no match, the single row holds 0.
    final StringBuilder queryHQL = new StringBuilder( " SELECT isnull(SUM(v.id.valor), 0) as valor ");
        queryHQL.append(" FROM ItemLancamento i, Acordo a, VwLancamentosPagamentos v ");
        queryHQL.append(" WHERE a.lancDebito.lancDeb = i.lancDebito.lancDeb ");
        queryHQL.append(" AND v.id.cobranca = i.cobranca.cobranca ");
        queryHQL.append(" AND NOT EXISTS (SELECT 1 FROM VwLancCreditoRemovido vi ");
        queryHQL.append("                           WHERE vi.id.lancCred = v.id.lancCred) ");
        queryHQL.append(" AND a.acordo =:codAcordo ");
        queryHQL.append(" AND v.id.cobranca =:codCobranca ");
        queryHQL.append(" AND v.id.valor  > 0 ");

    final Map<String, Object> params = new HashMap<>();
    params.put( "codAcordo", codAcordo );
    params.put( "codCobranca", codCobranca );

    final List<DataMap> resultado = repositorio.buscarJPQLMap( queryHQL.toString(), params );

    return resultado;

  }

  // Valor pago da cobrança
  @Override
  public List<DataMap> valorPagoCobrancaGerada( Long codAcordo, Long codCobranca ) {

    // Payments are stored as negative values, so only v.id.valor < 0 is summed and the result is
    // negated. For example, -200 and -100 give -300, returned as 300. With no payments, isnull
    // yields 0 and one row still comes back.
    final StringBuilder queryHQL = new StringBuilder( " SELECT isnull(SUM(v.id.valor),0) * -1 as valor ");
        queryHQL.append(" FROM ItemLancamento i, Acordo a, VwLancamentosPagamentos v ");
        queryHQL.append(" WHERE a.lancDebito.lancDeb = i.lancDebito.lancDeb ");
        queryHQL.append(" AND v.id.cobranca = i.cobranca.cobranca");
        queryHQL.append(" AND NOT EXISTS (SELECT 1 FROM VwLancCreditoRemovido vi ");
        queryHQL.append("                  WHERE vi.id.lancCred = v.id.lancCred) ");
        queryHQL.append(" AND a.acordo =:codAcordo ");
        queryHQL.append(" AND v.id.cobranca =:codCobranca ");
        queryHQL.append(" AND v.id.valor  < 0    ");

    final Map<String, Object> params = new HashMap<>();
    params.put( "codAcordo", codAcordo );
    params.put( "codCobranca", codCobranca );

    final List<DataMap> resultado = repositorio.buscarJPQLMap( queryHQL.toString(), params );

    return resultado;
  }

  /**
   * Returns "" for a null SPID. Otherwise it appends a 24-character suffix and keeps at most 40
   * characters, e.g. "57" becomes "57_PAGAMENTO_COBRANCA_RESP" (26 chars). Any SPID over 16
   * characters loses the end of the suffix.
   */
  private String acrescentaNomeTransacaoAlunoOnline( final String spid ) {

    if ( spid == null ) {
      return "";
    }

    // Nao altera a SPID recebida do banco.
    String spidComTransacao = spid;
    spidComTransacao += "_PAGAMENTO_COBRANCA_RESP";

    // Trunca a identificacao da transacao em 40 caracteres
    if ( spidComTransacao.length() > 40 ) {
      spidComTransacao = spidComTransacao.substring( 0, 40 );
    }

    return spidComTransacao;
  }

  @Override
  public DescontoEncargoTD calculaEncargosDescontosCobranca( final String responsavel, final Long cobranca, final BigDecimal valorAberto, final Long boleto,
      final Boolean isExtratoFinanceiroAOL ) {
    final String sessaoId;

    final String spid = databaseUtil.getCurrentSPID();
    // isExtratoFinanceiroAOL is unboxed here, so it must not be null. When true, the session id
    // gets the online-payment suffix and so differs from the plain SPID rows another flow of the
    // same connection might use.
    if ( isExtratoFinanceiroAOL ) {
      // Acrescenta _PAGAMENTO_COBRANCA_RESP ao final do SPID.
            sessaoId = acrescentaNomeTransacaoAlunoOnline( spid );

    } else {
            sessaoId = spid;
    }

    // Garantindo que não sobrará nada na tabela temporária
    final Map<String, Object > parametersSessaoId = new HashMap<>();
        parametersSessaoId.put( "sessaoId", sessaoId );

    // Rows of AuxItemCredOut are keyed only by sessaoId, so leftovers from an earlier run on the
    // same session id would be summed into the desconto and encargo below. This delete clears them
    // before the procedure writes new ones.
    final StringBuilder sqlDelete = new StringBuilder( " delete from AuxItemCredOut aico where aico.id.sessaoId = :sessaoId " );
        repositorio.executeJPQL(sqlDelete.toString(), parametersSessaoId);
        // The flush sends the delete to the database before the procedure runs, so the procedure
        // sees the table without the old rows.
        repositorio.flush();

    final PagamentoCobrancaRespTD td = new PagamentoCobrancaRespTD();
        td.setSessaoId( sessaoId );
        td.setResp( responsavel );
        // Cobrança and boleto are passed as BigDecimal; cobranca must be non-null, while a null
        // boleto stays null.
        td.setCobranca( new BigDecimal( cobranca.longValue() ) );
        td.setValorPagamento( valorAberto );
        td.setBoleto( boleto == null ? null : new BigDecimal( boleto.longValue() ) );
        // Payment and deposit dates have the time removed, so the calculation is made for the
        // current day.
        td.setDataPagamento( DataUtil.removeHorario( servicoData.getDataHoraCorrenteDate() ) );
        td.setTipoPagamento( TipoPagamentoEnum.Dinheiro );
        td.setCalculaEncargosDesc( Formatador.toSN(Boolean.TRUE) );
        // Encargos and descontos are calculated but the payment is not made ('N'). The procedure
        // only fills AuxItemCredOut for the reads below.
        td.setEfetivaPagamento( Formatador.toSN(Boolean.FALSE) );
        td.setLancCred( BigDecimal.ZERO );
        td.setDtDeposito( DataUtil.removeHorario( servicoData.getDataHoraCorrenteDate() ) );

    servicoPagamento.executaProcedurePagamentoCobrancaResp( td );

        // All five values are read from the rows the procedure wrote for this sessaoId, so these
        // reads must stay after executaProcedurePagamentoCobrancaResp and before the delete that
        // follows.
        final BigDecimal desconto = servicoAuxItemCredOutDAO.calculaDescontoAuxItemCredOut(sessaoId);
        final BigDecimal encargo = servicoAuxItemCredOutDAO.calculaEncargoAuxItemCredOut(sessaoId);
        final BigDecimal multa = calculaMultaCobranca(sessaoId);
        final BigDecimal juros = calculaJurosCobranca(sessaoId);
        final BigDecimal bolsa = calculaPerdaBolsaCobranca(sessaoId);

    // Same delete as before the procedure, so no rows are left under this session id once the
    // values have been read.
    repositorio.executeJPQL(sqlDelete.toString(), parametersSessaoId);
    repositorio.flush();

    return new DescontoEncargoTD(encargo, desconto, multa, juros, bolsa);
  }

  @Override
  public void criaCobranca( final String codAluno, final Date dataVencimento, final Short anoPlano, final Byte periodoPlano, final String respFinan,
      final BigDecimal codLancDeb ) {

    // Calendar.MONTH is zero-based, so one is added. A due date in March gives 2 + 1 = 3. Month
    // and year default to the due date unless a payment plan below overrides them.
    final java.util.Calendar c = Calendar.getInstance();
    c.setTime( dataVencimento );
    int mesInicial     = c.get( Calendar.MONTH ) + 1;
    int anoInicial     = c.get( Calendar.YEAR );
    String sql         = "";
    DataMap resultado  = null;
    DataMap param      = null;

    sql = " select ano_inicial, mes_inicial from ly_plano_pgto_especial where lanc_deb = :codLancDeb ";
    param = new DataMap();
    param.put( "codLancDeb", codLancDeb );
    resultado = repositorio.buscaResultadoUnicoSql( sql, param );

    // A special plan for the debit takes priority. Only when none exists is the student's plan for
    // the year and period looked up. If neither exists, the due date's month and year stay.
    if ( !Validacoes.ehNullOuVazio( resultado ) ) {
      mesInicial = resultado.getInteger( "mes_inicial" );
      anoInicial = resultado.getInteger( "ano_inicial" );
    } else {
      sql =  " select ano_inicial, mes_inicial from ly_plano_pgto_periodo where aluno = :codAluno and ano = :anoPlano"
          + " and periodo = :periodoPlano ";
      // The same parameter map is reused, so the debit key is removed to leave only the names
      // bound by the second query.
      param.remove( "codLancDeb" );
      param.put( "codAluno",      codAluno );
      param.put( "anoPlano",      anoPlano );
      param.put( "periodoPlano",  periodoPlano );
      resultado = repositorio.buscaResultadoUnicoSql( sql, param );
      if ( !Validacoes.ehNullOuVazio( resultado ) ) {
        mesInicial = resultado.getInteger( "mes_inicial" );
        anoInicial = resultado.getInteger( "ano_inicial" );
      }
    }

    final Gera_cobranca_aluno_debito.Params pars = new Gera_cobranca_aluno_debito.Params();
    // A fresh random session id per call keeps this procedure run apart from any other concurrent
    // run.
    pars.setP_sessao_id( UUID.randomUUID().toString() );
    pars.setP_aluno( codAluno );
    pars.setP_resp( respFinan );
    pars.setP_lanc_deb( codLancDeb );
    pars.setP_ano( new BigDecimal( anoInicial ) );
    pars.setP_mes( new BigDecimal( mesInicial ) );
    pars.setP_data_venc( new java.sql.Date( dataVencimento.getTime() ) );
    pars.setP_num_cobranca( new BigDecimal( 2 ) );
    pars.setP_utiliza_vencimento_pref( "N" );
    pars.setP_nverif_valor_a_lanc( "N" );
    Gera_cobranca_aluno_debito.execute( repositorio, pars );
  }
	
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#alterarTipoDocumentoCobranca(java.lang.Long, java.lang.String)
	 */
	@Override
	@Transactional
	public void alterarTipoDocumentoCobranca(final Long codCobranca,
			final String tipoDocumento) {
		Validacoes.validarCampoObrigatorio(codCobranca, "C\u00f3digo da Cobran\u00e7a");
		final Cobranca cobranca = (Cobranca) this.repositorio.buscarPorId(codCobranca, Cobranca.class);
		Validacoes.validarObjetoNuloOuVazio(cobranca, "aonline.financeiro.cobranca.alteracao.tipo.documento.cobranca.nao.existe", new Object[]{codCobranca});
		// The entity is detached before the change, so the new value is written only through
		// merge. flush makes any database error surface inside this transactional call.
		this.repositorio.detatch(cobranca);
		cobranca.setTipoDoc(tipoDocumento);
		this.repositorio.merge(cobranca);
		this.repositorio.flush();
	}
	
	
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#alterarDataCriacaoDaCobrancaParaHoje(java.lang.Long)
	 */
	@Override
	@Transactional
	public void alterarDataCriacaoDaCobrancaParaHoje(final Long codCobranca) {
		Validacoes.validarCampoObrigatorio(codCobranca, "C\u00f3digo da Cobran\u00e7a");
		final Ly_cobranca cobranca = (Ly_cobranca) this.repositorio.buscarPorId(codCobranca, Ly_cobranca.class);
		Validacoes.validarObjetoNuloOuVazio(cobranca, "validacoes.cobranca.nao.existe", new Object[]{codCobranca});
		// Same detach, merge and flush order as the document type change. The generation date
		// takes the current date and time from servicoData.
		this.repositorio.detatch(cobranca);
		cobranca.setData_de_geracao(this.servicoData.getDataHoraCorrenteDate());
		this.repositorio.merge(cobranca);
		this.repositorio.flush();
	}
	
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#obterNumCobranca(java.lang.Long)
	 */
	@Override
	public Long obterNumCobranca(final Long codLancDebito) {

		final StringBuilder consulta = new StringBuilder(
				"SELECT " +
				"c.cobranca as cobranca " +
				"FROM ItemLancamento i join i.cobranca c join i.lancDebito ld " +
				"WHERE ld.lancDeb is not null AND ld.lancDeb = :codLancDebito ");
		
		DataMap param = new DataMap();
		param.put("codLancDebito", codLancDebito);

		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), param);    	

		// Only the first matching item is used. If several items share the debit, which charge
		// comes back depends on row order.
		if (!resultado.isEmpty()){
			// Goes through toString so any numeric type the query returns parses to Long.
			return Long.parseLong(resultado.get(0).get("cobranca").toString());
		}
		else{
			// null means no charge is linked to this debit yet.
			return null;
		}
	}
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#obterListaDeCobrancasEmAbertoParaAcordo(java.lang.String, java.lang.Short, java.lang.Byte, techne.lyceum.nucleo.td.OpcoesAcordoTD)
	 */
	@Override
	public List<CobrancaEmAbertoTD> obterListaDeCobrancasEmAbertoParaAcordo(
			final String codAluno, final Short ano, final Byte mes,
			final OpcoesAcordoTD opcoesDoAcordo) {
		
		Validacoes.validarCampoObrigatorio(codAluno,
				"C\u00f3digo do Aluno");
		
		// Only charges with an open balance (the summed difference must be above zero) are
		// returned. Charges under protest or in judicial collection are left out, as are unbilled
		// ones (no billing date), ones with an active promissory note and ones already in a
		// non-cancelled pre-agreement. Charges paid with a bounced cheque are left out unless
		// acChequeSemFundo is 'S'. diasVencidos is negative once overdue, and zero still counts as
		// 'A Vencer'. anoMes pads the month, so month 3 gives "03" and month 11 stays "11".
		final StringBuilder query = new StringBuilder(
				new StringBuilder(
						" select   \n" +
						"    datediff(day, current_date(), c.dataDeVencimento) as diasVencidos,  \n" +
						"    case  \n" +
						"      when datediff(day, current_date(), c.dataDeVencimento) >= 0 then 'A Vencer'  \n" +
						"      when datediff(day, current_date(), c.dataDeVencimento) < 0 then 'Vencida'  \n" +
						"    end as vencidaAVencer,  \n" +
						"    v.id.cobranca as cobranca,  \n" +
						"    isnull(sum(v.id.valor),0) as valorDiferenca,  \n" +
						"    c.ano as ano,  \n" +
						"    c.mes as mes,  \n" +
						"    c.numCobranca as numCobranca,  \n" +
						"    case when c.numCobranca = 1 then 'Mensalidade' \n" +
						"   when c.numCobranca = 2 then 'Servi\u00e7o' \n" +
						"   when c.numCobranca = 3 then 'Acordo' \n" +
						"   when c.numCobranca = 5 then 'Cheque Devolvido' \n" +
						"   else 'Outros' end as descricaoCobranca, \n" +
						"   c.dataDeVencimento as dataDeVencimento,  \n" +
						"    c.dataDeFaturamento as dataDeFaturamento,  \n" +
						"    a.codAluno as codAluno,  \n" +
						"   a.nomeCompleto as nomeCompleto,  \n" +
						"    r.codResponsavelFinanceiro as codResponsavelFinanceiro,  \n" +
						"    r.titular as titular,  \n" +
						"    c.lote as lote,  \n" +
						"    (trim(str(c.ano)) + '/' + " +
						"(case  \n" +
						"                                 when length(trim(str(c.mes))) = 1   \n" +
						"                                   then ('0' + trim(str(c.mes)))   \n" +
						"                                 else (trim(str(c.mes)))   \n" +
						"                              end)) as anoMes  \n" +
						"  from  \n" +
						"    Cobranca c join  \n" +
						"    c.aluno a,  \n" +
						"    VwLancamentosPagamentos v,  \n" +
						"    ResponsavelFinanceiro r  \n" +
						"  where  \n" +
						"    ( r.codResponsavelFinanceiro in ( :respFinanceiro ) ) and  \n" +
						"    ( c.aluno.codAluno = :codAluno ) and  \n" +
						"    ( ((:ano is not null) and (c.ano = :ano )) or ( :ano is null )) and  \n" +
						"    ( ((:mes is not null) and (c.mes = :mes )) or ( :mes is null ))"
						+ "and   \n" +
						"    ( v.id.cobranca = c.cobranca ) and    \n" +
						"    ( r.codResponsavelFinanceiro = c.responsavelFinanceiro.codResponsavelFinanceiro ) and  \n" +
						"    ( c.dataDeFaturamento is not null )" +
						"and  \n" +
						"    ( (c.protesto is null) or (c.protesto = 'N') ) and  \n" +
						"    ( (c.cobrJudicial is null) or (c.cobrJudicial = 'N') ) and  \n" +
						"    ( (:existeListaCobrancas = '").append(Formatador.toSN(Boolean.TRUE)).append("') and (c.numCobranca in ( :listaCobrancas )) or (:existeListaCobrancas = '").append(Formatador.toSN(Boolean.FALSE)).append("') ) and  \n ")
				.append(
						"   (not exists ( select  \n ").append(
						"                   1  \n ").append(
						"                 from  \n ").append(
						"                   NotaPromissoria np  \n ").append(
						"                 where  \n ").append(
						"                   (np.cobranca = c.cobranca) and  \n ").append(
						"                   (np.dtCanc is null) and   \n ").append(
						"                   ((np.dataCustodia is null) or (np.dataRenegociacao is null))  \n ").append(
						"               )  \n ").append(
						"   ) and  \n ").append(
						"   (c.dataDeVencimento >= :acInicioVencimento or :acInicioVencimento is null ) and \n").append(
						"   (c.dataDeVencimento <= :acFimVencimento or :acFimVencimento is null ) and  \n ")
				.append("   (not exists ( select  \n ").append(
						"                   1  \n ").append(
						"                 from  \n ").append(
						"                   ItemCredito ic,  \n ").append(
						"                   LancamentoCredito lc,  \n ").append(
						"                   Cheque ch  \n ").append(
						"                 where  \n ").append(
						"         ic.cobranca = c.id.cobranca and ").append(
						"         ic.id.lancCred = lc.id.lancCred and ").append(
						"                   (lc.cheques.id.banco = ch.id.banco) and  \n ").append(
						"                   (lc.cheques.id.agencia = ch.id.agencia) and  \n ").append(
						"                   (lc.cheques.id.contaBanco = ch.id.contaBanco) and  \n ").append(
						"                   (lc.cheques.id.serie = ch.id.serie) and  \n ").append(
						"                   (lc.cheques.id.numero = ch.id.numero) and  \n ").append(
						"                   (lc.tipoPagamento = 'Cheque') and  \n ").append(
						"                   (ch.semFundos = 'S')  \n ").append(
						"               )  \n ").append(
						"   or ( :acChequeSemFundo = '").append(Formatador.toSN(Boolean.TRUE)).append("') ) and  \n ")
				.append("   (not exists ( select  \n ").append(
						"                   1  \n ").append(
						"                 from  \n ").append(
						"                   PreAcordoItem pai join  \n ").append(
						"                   pai.preAcordo pa  \n ").append(
						"                 where  \n ").append(
						"                   (pai.preAcordo.preAcordo = pa.preAcordo) and  \n ").append(
						"                   (pai.cobranca = c.cobranca) and  \n ").append(
						"                   (pa.cancelado = 'N')  \n ").append(
						"               )  \n ").append(
						"    )  \n ").append(
						" group by  \n ").append(
						"   v.id.cobranca,  \n ").append(
						"   c.ano,  \n ").append(
						"   c.mes,  \n ").append(
						"   c.numCobranca,  \n ").append(
						"   c.dataDeVencimento,  \n ").append(
						"   c.dataDeFaturamento,  \n ").append(
						"   a.codAluno,  \n ").append(
						"   a.nomeCompleto,  \n ").append(
						"   r.codResponsavelFinanceiro,  \n ").append(
						"   r.titular,  \n ").append(
						"   c.lote  \n ").append(
						" having  \n ").append(
						"   isnull(sum(v.id.valor),0) > 0  \n ").append(
						" order by  \n ").append(
						"   c.dataDeVencimento").toString());

		// These three are bound even when null. The query treats a null ano or mes as "any".
		final Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);
		params.put("ano", ano);
		params.put("mes", mes);
		
		final String respFinanceiro = opcoesDoAcordo.getRespFinanceiro();
		params.put("respFinanceiro", respFinanceiro);
		Date dataInicio = opcoesDoAcordo.getAcInicioVencimento();
		Date dataFim = opcoesDoAcordo.getAcFimVencimento();
		

		//Caso a opção de trazer não vencidas não esteja marcada, limita o vencimento até o dia anterior ao corrente
		if(!opcoesDoAcordo.getAcNaoVencidas()
				&& ((dataFim == null) || (dataFim.compareTo(servicoData.getDataCorrenteSemHoraDate()) > 0))){
			// Uses the date without time, so the clamp lands on the previous day's midnight
			// regardless of the current hour.
			dataFim = servicoData.getDataCorrenteSemHoraDate();
			dataFim = DataUtil.subtraiDias(dataFim, 1);
		}
		
		params.put("acInicioVencimento", dataInicio);
		params.put("acFimVencimento", dataFim);
		
		// A missing charge-type option counts as not selected.
		final Boolean cobMensalidade = opcoesDoAcordo.getCobMensalidade() == null? Boolean.FALSE: opcoesDoAcordo.getCobMensalidade();
		final Boolean cobServico = opcoesDoAcordo.getCobServico() == null? Boolean.FALSE: opcoesDoAcordo.getCobServico();
		final Boolean cobAcordo = opcoesDoAcordo.getCobAcordo() == null? Boolean.FALSE: opcoesDoAcordo.getCobAcordo();
		final Boolean cobCheque = opcoesDoAcordo.getCobCheque() == null? Boolean.FALSE: opcoesDoAcordo.getCobCheque();
		final Boolean cobOutros = opcoesDoAcordo.getCobOutros() == null? Boolean.FALSE: opcoesDoAcordo.getCobOutros();
		// Stays null when no charge type is selected, and then existeListaCobrancas turns the IN
		// filter off. The adds below only run when at least one flag is true, so they never touch
		// the null list.
		final List<Short> listaCobrancas = ((!cobMensalidade) && (!cobServico) && (!cobAcordo) && (!cobCheque) && (!cobOutros))? null: new ArrayList<>();

		if (cobMensalidade){
			listaCobrancas.add(new Short((short)1));	//mensalidade
		}
		if (cobServico){
			listaCobrancas.add(new Short((short)2));	//servico
		}
		if (cobAcordo){
			listaCobrancas.add(new Short((short)3));	//acordo
		}
		if (cobCheque){
			listaCobrancas.add(new Short((short)5));	//cheque devolvido
		}
		if (cobOutros){
			listaCobrancas.add(new Short((short)4));	//outros
		}
		
		params.put("listaCobrancas", listaCobrancas);
		// The query checks this flag before it uses :listaCobrancas, so its 'S'/'N' value must
		// match the Formatador.toSN literals built into the query text.
		params.put("existeListaCobrancas", (listaCobrancas == null) ? Formatador.toSN(Boolean.FALSE) : Formatador.toSN(Boolean.TRUE));
    	// getAcChequeSemFundo() is unboxed here, so it must not be null.
    	params.put("acChequeSemFundo", (opcoesDoAcordo.getAcChequeSemFundo().booleanValue()) ? Formatador.toSN(Boolean.TRUE) : Formatador.toSN(Boolean.FALSE));
		
		final List<CobrancaEmAbertoTD> result = this.repositorio.buscarJPQLDTO(query.toString(), params, CobrancaEmAbertoTD.class);

		// An empty result yields null, not an empty list, so callers must check for null.
		if ((result == null) || (result.size() == 0)){
			return null;
		}
		else{
			final Boolean acTodasCobrancas = opcoesDoAcordo.getAcTodasCobrancas();
			for(final CobrancaEmAbertoTD cobrancaEmAbertoTD : result) {
				final Short numCobranca = cobrancaEmAbertoTD.getNumCobranca();
				// acTodasCobrancas is unboxed and must not be null whenever rows come back. A row
				// with a null numCobranca would throw here.
				if(acTodasCobrancas && !numCobranca.equals(DOIS_S)){
					cobrancaEmAbertoTD.setCheck(Boolean.TRUE);
					cobrancaEmAbertoTD.setLock(Boolean.TRUE);
				}
				else{
					cobrancaEmAbertoTD.setCheck(Boolean.FALSE);
					cobrancaEmAbertoTD.setLock(Boolean.FALSE);
				}
				
			}
			return result;
		}
	}
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#gerarDivida(java.lang.String, java.lang.String, java.lang.Short, java.lang.Byte, java.util.Date, java.math.BigDecimal, java.lang.String)
	 */
	@Override
	public DataMap gerarDivida(final String codLancamento, final String codAluno,
			final Short ano, final Byte periodo, final Date data,
			final BigDecimal valor, final String descricao) {
		
		
		// The new debit is created first and then read back, so the returned map reflects what the
		// procedure actually stored.
		final Long lancamentoDebito = this.geraDebitoAluno(codLancamento, codAluno, ano, periodo, data, valor, descricao);
		
		return this.obterLancamentoDebito(lancamentoDebito);
	}
	
	
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#obterLancamentoDebito(java.lang.Long)
	 */
	@Override	
	public DataMap obterLancamentoDebito(final Long lancamentoDebito) {
		if(Validacoes.ehNullOuVazio(lancamentoDebito)){
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo do Lancamento de D\u00e9bito."));
		}
		
		final Map<String, Object> params = new HashMap<>();
		params.put("lancamentoDebito", lancamentoDebito);
		
		// The JOIN with LY_COD_LANC drops debits whose launch code has no entry there, so no row
		// is returned for them. chequeDevolvido is 'S' when any cheque references this debit.
		final String querySQL = "SELECT " +
				"ld.DIVIDA_ORIG, " +
				"ld.lanc_deb AS lancDeb, " +
				"       ld.codigo_lanc AS codigoLanc, " +
				"       cl.descricao AS descricaoCodigoLanc, " +
				"       ld.aluno AS codAluno, " +
				"       ld.ano_ref AS anoRef, " +
				"       ld.periodo_ref AS periodoRef, " +
				"       ld.data AS data, " +
				"       ld.valor AS valor, " +
				"       ld.lote AS lote, " +
				"       ld.descricao AS descricao, " +
				"       ld.solicitacao AS solicitacao, " +
				"       ld.item_solicitacao AS itemSolicitacao, " +
				"       ld.trancado_calculo AS trancadoCalculo, " +
				"       ld.grupo AS grupo, " +
				"       ld.fl_field_01 AS flField01, " +
				"       CASE " +
				"WHEN EXISTS (SELECT 1 " +
				"                         FROM LY_CHEQUES ch " +
				"                         WHERE ch.lanc_deb = ld.lanc_deb) THEN 'S' " +
				"                                                          ELSE 'N' " +
				"       END AS chequeDevolvido " +
				"FROM LY_LANC_DEBITO ld " +
				"INNER JOIN " +
				"     LY_COD_LANC cl ON ld.codigo_lanc = cl.codigo_lanc " +
				"WHERE ld.LANC_DEB = :lancamentoDebito ";
		
		final DataMap lancamentoDebitoMap = repositorio.buscaResultadoUnicoSql(querySQL, params);
		
		// origemDebito is added only when the debit row was found. Otherwise the lookup result is
		// returned as is.
		if(!Validacoes.ehNullOuVazio(lancamentoDebitoMap)) {
			lancamentoDebitoMap.put("origemDebito", this.obtemOrigemDebito(lancamentoDebito));
		}
		
		return lancamentoDebitoMap;
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#geraDebitoAluno(java.lang.String, java.lang.String, java.lang.Short, java.lang.Byte, java.util.Date, java.math.BigDecimal, java.lang.String)
	 */
	@Override
	@Transactional
	public Long geraDebitoAluno(final String codLancamento, final String codAluno,
			final Short ano, final Byte periodo, final Date data,
			final BigDecimal valor, final String descricao) {
		
		// Each required input is checked before the session id is taken or the procedure is
		// called. data is not checked and is never passed to the procedure.
		if(Validacoes.ehNullOuVazio(codLancamento)){
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo do Lancamento de D\u00e9bito."));
		}
		
		if(Validacoes.ehNullOuVazio(codAluno)){
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo do Aluno."));
		}
		
		if(Validacoes.ehNullOuVazio(ano)){
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Ano de Refer\u00eancia."));
		}
		
		if(Validacoes.ehNullOuVazio(periodo)){
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Per\u00edoro de Refer\u00eancia."));
		}
		
		if(Validacoes.ehNullOuVazio(valor)){
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Valor."));
		}
		
		// The procedure receives the id of the current database session.
		final String sessaoID = this.databaseUtil.getCurrentSPID();
		
		final Gera_debito_aluno.Params pars = new Gera_debito_aluno.Params();
		pars.setP_sessao_id(sessaoID);
		pars.setP_codigo_lanc(codLancamento);
		pars.setP_aluno(codAluno);
		pars.setP_ano_letivo(ano == null? null : new BigDecimal(ano.shortValue()));
		pars.setP_periodo_letivo(periodo == null? null : new BigDecimal(periodo.byteValue()));
		pars.setP_descricao(descricao);
		pars.setP_valor_debito(valor);
		
		Gera_debito_aluno.execute(this.repositorio, pars);
		
		// p_lanc_deb is an output of the procedure and is only filled after execute. Reading it
		// earlier would give nothing.
		final Long lancDeb = pars.getP_lanc_deb().longValue();
		
		return lancDeb;
	}



	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#removeDebitoAlunoVerificandoExistenciaPlanoPagamentoEspecial(java.lang.Long, java.lang.String)
	 */
	@Override
	public void removeDebitoAlunoVerificandoExistenciaPlanoPagamentoEspecial(final Long lancDeb, final String descricao) {
		
		// A debit tied to a special payment plan cannot be removed. The check runs before any
		// removal so nothing is deleted in that case.
		if(this.servicoPlanoDePagamento.existeLancDebAssociadoAPlanoPagamentoEspecial(lancDeb)) {
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.remocao.divida.com.plano.pagamento.especial.nao.permitida"));
		}
		else{
			this.removeDebitoAluno(lancDeb, descricao);
		}
	}





	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#removeDebitoAluno(java.lang.Long, java.lang.String)
	 */
	@Override
	public void removeDebitoAluno(final Long lancDeb, final String descricao) {
		
		Validacoes.validarCampoObrigatorio(lancDeb, "C\u00f3digo do Lan\u00e7amento de D\u00e9bito");
		
		final Remove_debito_aluno.Params pars = new Remove_debito_aluno.Params();
		// The procedure expects a BigDecimal id, so the Long is converted without loss.
		pars.setP_lanc_deb(new BigDecimal(lancDeb.longValue()));
		pars.setP_descricao(descricao);
		
		Remove_debito_aluno.execute(this.repositorio, pars);
	}



	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#estornaCobranca(java.math.BigDecimal)
	 */
	@Override
	public void estornaCobranca(final BigDecimal cobranca) {
		
		Validacoes.validarCampoObrigatorio(cobranca, "C\u00f3digo da Cobran\u00e7a");
		
		final Estorna_cobranca.Params pars = new Estorna_cobranca.Params();
		pars.setP_cobranca(cobranca);
		
		Estorna_cobranca.execute(this.repositorio, pars);
	}
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#prorrogarDataVencimentoCobranca(java.lang.Long, java.util.Date)
	 */
	@Override
	public void prorrogarDataVencimentoCobranca(final Long codCobranca, final Date novaData) {
		Validacoes.validarCampoObrigatorio(codCobranca, "C\u00f3digo da Cobran\u00e7a.");
		Validacoes.validarCampoObrigatorio(novaData, "Nova data da Cobran\u00e7a.");
		
		final Prorroga_dt_venc_cobranca.Params params = new Prorroga_dt_venc_cobranca.Params();
		// The procedure takes the id as BigDecimal. Both the id and the new date are required
		// before it runs.
		params.setP_cobranca(new BigDecimal(codCobranca.longValue()));
		params.setP_nova_data(novaData);
		
		Prorroga_dt_venc_cobranca.execute(repositorio, params);
	}

	/**
	 * Fatura as cobranças, criando
	 * a nota fiscal e vincula ao
	 * registro de cobrança do
	 * Lyceum.
	 * @param cobrancasArray
	 * @param codResponsavelFinanceiro
	 */
	@Override
	@Transactional
	public void faturarCobrancas(List<DataMap> cobrancasArray, String codResponsavelFinanceiro,
			Short banco, String agencia, String contaBanco, String convenio, String carteira, Date dataDeVencimento,
			Boolean apenasFaturar, Boolean usaPreSelecionadas) {
		// The session id keys this call's rows in the auxiliary tables. They are cleared before
		// loading and again at the end, so rows left by an earlier call on the same session are
		// never billed with these.
		String sessaoID = databaseUtil.getCurrentSPID();

		/*
		 * Apagar quaisquer registros anteriores nas tabelas itens auxiliares.
		 */
		servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoID);

		// Only the first matching responsible party is read. An empty result stops billing before
		// anything is loaded into the auxiliary tables.
		List<DataMap> responsavelFinanceiroArray = servicoResponsavelFinanceiro.listarResponsaveisFinanceiros(codResponsavelFinanceiro, null, null, null, null, null, false, null, null);
		if (responsavelFinanceiroArray == null || responsavelFinanceiroArray.isEmpty()) {
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.responsavel.financeiro.responsavel.financeiro.nao.encontrado"));
		}
		Boolean apenasFaturarResp = responsavelFinanceiroArray.get(0).getBoolean("apenasFaturamento");
		// The responsible party's flag can only switch invoice-only mode on. A caller's true is
		// never turned back to false.
		if(!apenasFaturar && apenasFaturarResp){
			apenasFaturar = apenasFaturarResp;
		}

		// Carrega as cobranças na tabela auxiliar.
		servicoFinanceiroAuxiliar.insereListaCobrancasItensAux(cobrancasArray, sessaoID);

		List<Date> datasArray = new ArrayList<Date>();

		// Due dates are gathered from the charges only when the caller gives no due date. The
		// procedure then runs once for each date collected.
		if(cobrancasArray != null && !cobrancasArray.isEmpty() && dataDeVencimento == null){
			int i = 0;
			int j = 0;
			Date data = cobrancasArray.get(i).getDate("dataDeVencimento");
			datasArray.add(data);
			for (i = 1; i < cobrancasArray.size(); i++) {
				for(j = i; j < cobrancasArray.size(); j++){
					Date data2 = cobrancasArray.get(j).getDate("dataDeVencimento");
					if (data.compareTo(data2) != 0 && !datasArray.contains(data2)) {
						datasArray.add(data2);
					}
				}
				data = cobrancasArray.get(i).getDate("dataDeVencimento");
			}
		}

		// With no charges and no due date, neither branch runs and only the auxiliary cleanup
		// happens.
		if(datasArray.size() > 0){
			// Executa a procedure de geração de cobranças.
			for (Date data : datasArray) {
				Gera_boleto_resp.Params pars = new Gera_boleto_resp.Params();
				pars.setP_sessao_id(sessaoID);
				pars.setP_resp(codResponsavelFinanceiro);
				if (banco != null) {
					pars.setP_banco(new BigDecimal(banco));
				}
				else {
					pars.setP_banco(null);
				}
				pars.setP_agencia(agencia);
				pars.setP_conta(contaBanco);
				pars.setP_convenio(convenio);
				pars.setP_carteira(carteira);
				pars.setP_apenasfaturar(Formatador.toSN(apenasFaturar));
				pars.setP_usa_cobr_pre_selecionadas(Formatador.toSN(usaPreSelecionadas));
				// Both branches always ask the procedure to issue the charge with an invoice.
				pars.setP_cobranca_com_nota(Formatador.toSN(Boolean.TRUE));
				pars.setP_dtvenc(data);
				Gera_boleto_resp.execute(repositorio, pars);
			}
		} else if(dataDeVencimento != null) {
			// Executa a procedure de geração de cobranças.

			Gera_boleto_resp.Params pars = new Gera_boleto_resp.Params();
			pars.setP_sessao_id(sessaoID);
			pars.setP_resp(codResponsavelFinanceiro);
			pars.setP_banco(banco == null ? null : new BigDecimal(banco));
			pars.setP_agencia(agencia);
			pars.setP_conta(contaBanco);
			pars.setP_convenio(convenio);
			pars.setP_carteira(carteira);
			pars.setP_dtvenc(dataDeVencimento);
			pars.setP_apenasfaturar(Formatador.toSN(apenasFaturar));
			pars.setP_usa_cobr_pre_selecionadas(Formatador.toSN(usaPreSelecionadas));
			pars.setP_cobranca_com_nota(Formatador.toSN(Boolean.TRUE));
			Gera_boleto_resp.execute(repositorio, pars);
		}

		// Apagar quaisquer registros anteriores nas tabelas itens auxiliares
		servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoID);

	}

	@Override
	@Transactional
	public List<DataMap> faturarCobrancasEObterBoletosAssociados(List<DataMap> cobrancasArray, Short banco,
			String agencia, String contaBanco, String convenio, String carteira, Date dataDeVencimento,
			Boolean apenasFaturar, Boolean usaPreSelecionadas) {

		// This must run before the split by responsible party, because it writes the "grupo" entry
		// into each charge map.
		Map<String, List<DataMap>> cobrancasPorGrupo = dividirListagemCobrancaPorGrupo(cobrancasArray);

		if (!apenasFaturar) {
			Set<String> setGrupos = cobrancasPorGrupo.keySet();
			for (String key : setGrupos) {
				// A null key and the literal text "null" both mean the charge has no group, so
				// bank data is not checked for it. Bank data is checked only when boletos will be
				// generated, not when only invoicing.
				if (key != null && !key.equalsIgnoreCase("null")) {
					validaDadosBancariosNaListaDeGrupos(cobrancasPorGrupo.get(key), banco, agencia,
							contaBanco, convenio, carteira);
				}
			}
		}

		// Each responsible party is billed separately, all inside this method's transaction. A
		// failure for one rolls back the others.
		Map<String, List<DataMap>> cobrancasPorResponsavel = dividirListagemCobrancaPorResponsavelFinanceiro(cobrancasArray);

		Set<String> setResponsaveis = cobrancasPorResponsavel.keySet();

		List<DataMap> cobrancasDoResponsavel = null;
		for (String codResponsavelFinanceiro : setResponsaveis) {
			cobrancasDoResponsavel = cobrancasPorResponsavel.get(codResponsavelFinanceiro);
			faturarCobrancas(cobrancasDoResponsavel, codResponsavelFinanceiro, banco, agencia, contaBanco,
					convenio, carteira, dataDeVencimento, apenasFaturar, usaPreSelecionadas);
		}

		List<DataMap> cobrancaBoletoArray = new ArrayList<DataMap>();
		DataMap boletoMap = null;
		Long cobranca = null;
		// Boleto data is read only after all billing has run, so it reflects boletos generated
		// above. The list has one entry per input charge.
		for (DataMap cobrancaMap : cobrancasArray) {
			DataMap cobrancaBoletoMap = new DataMap();

			cobranca = cobrancaMap.getLong("cobranca");
			boletoMap = servicoBoleto.obterDadosBoleto(cobranca);

			cobrancaBoletoMap.put("cobranca", cobranca);
			cobrancaBoletoMap.put("boleto", boletoMap);

			cobrancaBoletoArray.add(cobrancaBoletoMap);
		}
		return cobrancaBoletoArray;
	}

	private Map<String, List<DataMap>> dividirListagemCobrancaPorResponsavelFinanceiro(List<DataMap> cobrancasArray){

		SortCriteria criterios = new SortCriteria();
		criterios.add("codResponsavelFinanceiro", "ASC");
		criterios.add("dataDeVencimento", "ASC");

		// The sort result is not assigned. Grouping below only needs equal codes to land in the
		// same list, which the map gives regardless of order.
		Formatador.sortDataMapList(cobrancasArray, criterios);

		Map<String, List<DataMap>> retorno = new HashMap<String, List<DataMap>>();

		String resp = "";

		for (DataMap c : cobrancasArray) {
			// A charge with no responsible code is grouped under the null key, which HashMap
			// accepts.
			resp = (String) c.get("codResponsavelFinanceiro");

			if(retorno.get(resp) == null){
				retorno.put(resp, new ArrayList<DataMap>());
			}
			retorno.get(resp).add(c);
		}

		return retorno;

	}

	private Map<String, List<DataMap>> dividirListagemCobrancaPorGrupo(List<DataMap> cobrancasArray){

		for (DataMap c : cobrancasArray) {
			// This runs one query per charge and overwrites any "grupo" already in the map.
			c.put("grupo", obterGrupoDaCobranca(c.getLong("cobranca")));
		}

		Map<String, List<DataMap>> retorno = new HashMap<String, List<DataMap>>();

		String grupo= "";

		for (DataMap c : cobrancasArray) {
			grupo = (String) c.get("grupo");

			if(retorno.get(grupo) == null){
				retorno.put(grupo, new ArrayList<DataMap>());
			}
			retorno.get(grupo).add(c);
		}

		return retorno;

	}

	@Override
	public String obterGrupoDaCobranca(Long cobranca) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cobranca", cobranca);

		StringBuilder query = new StringBuilder(" select ")
			.append(" distinct ")
			.append("   ld.grupo as grupo ")
			.append(" from ")
			.append("   Cobranca c join ")
			.append("   c.itemLancamentos il join ")
			.append("   il.lancDebito ld ")
			.append(" where ")
			.append("   c.cobranca = :cobranca ")
			.append(" ");

		// DISTINCT collapses repeated groups across the charge's items. If the items span several
		// groups, only the first value returned is used.
		return (String) repositorio.buscarPrimeiroCampo(query.toString(), params);

	}

	public List<DataMap> obterAgregaItemCobrancaPorGrupo(String grupo, Boolean padrao){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("grupo", grupo);
		// A null flag stays null, so the "(:padrao is null)" branch of the query turns the filter
		// off. Otherwise it is compared as an S/N flag.
		params.put("padrao", padrao == null ? padrao : Formatador.toSN(padrao));
		StringBuilder query = new StringBuilder(" select ")
			.append("   aic.id.grupo as grupo, ")
			.append("   aic.id.chave as chave, ")
			.append("   aic.empresa.empresa as empresa, ")
			.append("   aic.contaConvenio.id.banco as banco, ")
			.append("   aic.contaConvenio.id.agencia as agencia, ")
			.append("   aic.contaConvenio.id.contaBanco as contaBanco, ")
			.append("   aic.contaConvenio.id.convenio as convenio, ")
			.append("   aic.contaConvenio.id.carteira as carteira, ")
			.append("   aic.padrao as padrao ")
			.append(" from ")
			.append("   AgregaItemCobranca aic ")
			.append(" where ")
			.append("   (aic.id.grupo = :grupo)")
			.append("and ")
			.append("   (((:padrao is not null) and (aic.padrao = :padrao)) or (:padrao is null) ) ");

		return repositorio.buscarJPQLMap(query.toString(), params);

	}


	/**
	 * Obtém o número da cobrança do lançamento de débito.
	 * 
	 * @return número da cobrança
	 */
	@Override
	public Short obtemNumCobranca(Long lancDeb, String codigoLanc) {

		// Both values are checked before the procedure is called, because new BigDecimal(lancDeb)
		// would fail on a null.
		Validacoes.validarCampoObrigatorio(lancDeb, "Código do Lançamento Débito.");
		Validacoes.validarCampoObrigatorio(codigoLanc, "Código do Tipo de Lancamento Débito.");

		Get_num_cobranca.Params pars = new Get_num_cobranca.Params();
		pars.setP_lanc_deb(new BigDecimal(lancDeb));
		pars.setP_codigo_lanc(codigoLanc);
		Get_num_cobranca.execute(repositorio, pars);

		BigDecimal numCobrancaBig = pars.getP_num_cobranca();
		// The procedure reports the number through an output parameter. No number means the charge
		// cannot be generated, so this fails instead of returning null.
		if (Validacoes.ehNullOuVazio(numCobrancaBig)) {
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.cobranca.nao.foi.possivel.obter.o.numero.cobranca"));
		}

		return numCobrancaBig.shortValue();

	}

	/**
	 * Obtém o grupo de encargos das opções de cobrança de maior chave.
	 * 
	 * @return grupoEncargo
	 * 
	 */
	@Override
	public String obterGrupoEncargo() {

		// Rows are sorted by key, highest first, so the row with the largest key wins. The result
		// is null when no options exist.
		StringBuilder query = new StringBuilder(" select ")
				.append("   oc.grupoEncargos.grupoEncargo as grupoEncargo ")
				.append(" from ")
				.append("   OpcoesCobranca oc ")
				.append(" order by oc.chave ")
				.append(" desc ");

		List<DataMap> result = repositorio.buscarJPQLMap(query.toString());
		if ((result != null) && (!result.isEmpty())) {
			return (String) result.get(0).get("grupoEncargo");
		}

		return null;

	}

	/**
	 * Gerar cobrança do aluno referente ao lançamento de débito.
	 * 
	 * @param codAluno
	 * 
	 */
	@Override
	public void geraCobrancaAlunoDebito(String sessaoId, String codAluno, String respFinanc, Long lancDeb, String codigoLancDeb,
			Short ano, Short mes, Date dataVencimento, Boolean comArrasto, String grupoEncargo, String grupoDesconto,
			Boolean utilizaVencimentoPreferencial, Boolean acerto, String tipoArrasto) {

		// The charge number is fetched first. If it cannot be obtained this throws, and the
		// generation procedure never runs.
		Short numCobranca = obtemNumCobranca(lancDeb, codigoLancDeb);
		Date dataBaseDoArrasto = null;

		// The base date is looked up only when carry-over is on. Otherwise the date parameter is
		// left unset.
		if (comArrasto) {
			dataBaseDoArrasto = servicoPlanoDePagamento.obterDataBaseArrastoPlanoPagamentoDoAluno(codAluno);
		}

		Gera_cobranca_aluno_debito.Params pars = new Gera_cobranca_aluno_debito.Params();
		pars.setP_sessao_id(sessaoId);
		pars.setP_aluno(codAluno);
		pars.setP_resp(respFinanc);
		pars.setP_lanc_deb(lancDeb == null ? null : new BigDecimal(lancDeb));
		pars.setP_ano(ano == null ? null : new BigDecimal(ano));
		pars.setP_mes(mes == null ? null : new BigDecimal(mes));
		pars.setP_data_venc(dataVencimento);
		pars.setP_num_cobranca(new BigDecimal(numCobranca));
		pars.setP_gera_arrasto(Formatador.toSN(comArrasto));

		if (comArrasto) {
			pars.setP_dtbasearrasto(dataBaseDoArrasto);
		}

		pars.setP_utiliza_vencimento_pref(Formatador.toSN(utilizaVencimentoPreferencial));
		pars.setP_acerto(Formatador.toSN(acerto));
		pars.setP_grupo_desconto(grupoDesconto);
		pars.setP_grupo_encargo(grupoEncargo);
		pars.setP_tipo_arrasto(tipoArrasto);

		Gera_cobranca_aluno_debito.execute(repositorio, pars);

	}

	@Override
	public void cadastrarDescontoDivida(Long lancDeb, String respFinanc, String motivoDesconto,
										BigDecimal valor, Short tipoParcelamento, String descricao, Boolean updateSoma) {
		// All missing fields are collected so a single exception lists every one. One field uses
		// the singular message; two or more use the plural one, e.g. "Valor, Motivo do Desconto".
		StringBuilder mensagemErroCampos = new StringBuilder();
		boolean erro = false;
		int qtdErro = 0;

		if (Validacoes.ehNullOuVazio(respFinanc)) {
			mensagemErroCampos.append("Código do Responsável Financeiro");
			erro = true;
			qtdErro++;
		}
		if (Validacoes.ehNullOuVazio(valor)) {
			if (qtdErro > 0) {
				mensagemErroCampos.append(", ");
			}
			mensagemErroCampos.append("Valor");
			erro = true;
			qtdErro++;
		}
		if (Validacoes.ehNullOuVazio(motivoDesconto)) {
			if (qtdErro > 0) {
				mensagemErroCampos.append(", ");
			}
			mensagemErroCampos.append("Motivo do Desconto");
			erro = true;
			qtdErro++;
		}
		if (Validacoes.ehNullOuVazio(tipoParcelamento)) {
			if (qtdErro > 0) {
				mensagemErroCampos.append(", ");
			}
			mensagemErroCampos.append("Tipo de Parcelamento");
			erro = true;
			qtdErro++;
		}

		if (erro) {
			if (qtdErro == 1)
				throw new LyceumException(MensagemLyceum.getCampoObrigatorio(mensagemErroCampos.toString()));
			else if (qtdErro > 1)
				throw new LyceumException(MensagemLyceum.getReplace("aonline.aplicacao.campos.obrigatorios", mensagemErroCampos));
		}

		// A null flag is sent to the procedure as "N".
		updateSoma = updateSoma == null ? Boolean.FALSE : updateSoma;

		Cria_ou_atualiza_desc_debito.Params params = new Cria_ou_atualiza_desc_debito.Params();
		params.setP_lanc_deb(new BigDecimal(lancDeb));
		params.setP_resp_finan(respFinanc);
		params.setP_motivo_desconto(motivoDesconto);
		params.setP_valor_desconto(valor);
		params.setP_tipo_parcelamento(new BigDecimal(tipoParcelamento));
		params.setP_update_soma(Formatador.toSN(updateSoma));
		params.setP_descricao_desconto(descricao);

		Cria_ou_atualiza_desc_debito.execute(repositorio, params);
	}

	@Override
	public BigDecimal obterValorDescontadoLancDebito(Long lancDeb) {
		Validacoes.validarCampoObrigatorio(lancDeb, "Lançamentdo de débito");
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("lancDeb", lancDeb);

		StringBuilder query = new StringBuilder("")
		.append(" select ")
		.append("   isnull(sum(dd.valor),0) as valor ")
		.append(" from ")
		.append("   DescontoDebito dd ")
		.append(" where ")
		.append("   dd.id.lancDeb = :lancDeb");

		return (BigDecimal) repositorio.buscarPrimeiroCampo(query.toString(), parameters);
	}

	@Override
	public void cadastrarDescontoDividaVerificandoDescontosAnteriores(Long lancDeb, String respFinanc, String motivoDesconto,
																	  BigDecimal valor, Short tipoParcelamento, String descricao,
																	  Boolean updateSoma) {
		Validacoes.validarCampoObrigatorio(lancDeb, "Código do Lançamento de Débito");
		LancamentoDebito ld = repositorio.buscarPorId(lancDeb, LancamentoDebito.class);

		if (ld == null) {
			throw new LyceumException(MensagemLyceum.getReplace(
					"aonline.financeiro.lancamento.debito.nao.encontrado.para.o.codigo", lancDeb));
		}

		BigDecimal valorDesconto = obterValorDescontadoLancDebito(lancDeb);

		// Registration is refused once earlier discounts equal or exceed the debt value. For
		// example, a debt of 100 with 100 already discounted is rejected, while 99.99 is accepted.
		if (ld.getValor().compareTo(valorDesconto) <= 0) {
			throw new LyceumException(MensagemLyceum.get(
					"aonline.financeiro.nao.e.possivel.cadastrar.desconto.a.divida.ja.descontada.na.totalidade"));
		}

		cadastrarDescontoDivida(lancDeb, respFinanc, motivoDesconto, valor,
				tipoParcelamento, descricao, updateSoma);
	}

	@Override
	public List<DataMap> listarItensEmDisputa(FiltroResumoFinanceiroTD filtro) {

		Validacoes.validarCampoObrigatorio(filtro, "Filtro de Resumo Financeiro");

		filtro.verificarSeInformouAlunoOuResponsavel();

		// The student filter takes precedence. The responsible-party filter applies only when no
		// student is given.
		boolean restringePorAluno = !Validacoes.ehNullOuVazio(filtro.getIdAluno());
		boolean restringePorResponsavel = !Validacoes.ehNullOuVazio(
				filtro.getIdResponsavelFinanceiro()) && !restringePorAluno;

		final StringBuilder query;
		Map<String,Object> params = new HashMap<String, Object>();

		// Student and responsible party are inner joins. Items without a charge are therefore
		// dropped even though the charge itself is a left join.
		query = new StringBuilder(""
		+ " SELECT "
		+ "   itm.id.itemcobranca as item, "
		+ "   itm.descricao as descricao, "
		+ "   cob.cobranca as cobranca, "
		+ "   itm.parcela as parcela, "
		+ "   itm.valor as valor, "
		+ "   itm.codLanc.codigoLanc as codLancamento, "
		+ "   alu.codAluno as codAluno, "
		+ "   alu.nomeCompleto as nomeAluno, "
		+ "   bol.id.numBolsa as numeroBolsa, "
		+ "   res.codResponsavelFinanceiro as codResponsavelFinanceiro, "
		+ "   bol.motivo as motivoDesconto, "
		+ "   itm.devolucao.devolucao as codDevolucao, "
		+ "   itm.boleto.boleto as numeroBoleto, "
		+ "   itm.data as dataProcessamento, "
		+ "   itm.acordo.acordo as acordo, "
		+ "   itmOrig.cobranca.cobranca as cobrancaOriginal, "
		+ "   itmOrig.id.itemcobranca as itemCobrancaOriginal, "
		+ "   itm.centroDeCusto as centroDeCusto, "
		+ "   itm.natureza as naturezaContabil, "
		+ "   itm.eventoFinanceiro.evento as eventoFinanceiro, "
		+ "   itm.dataContabil as dataContabil, "
		+ "   itm.dtEnvioContab as dataEnvioContabil, "
		+ "   itm.dataDisputa as dataDisputa, "
		+ "   itm.dataDecisaoDisputa as dataDecisaoDisputa, "
		+ "   itm.disputaAceita as disputaAceita, "
		+ "   itm.disputaAjustada as disputaAjustada, "
		+ "   itm.motivoDecisao as motivoDecisaoDisputa "
		+ " FROM "
		+ "   ItemLancamento as itm left join "
		+ "   itm.itemLancamento as itmOrig left join "
		+ "   itm.bolsa as bol left join "
		+ "   itm.cobranca as cob join "
		+ "   cob.responsavelFinanceiro as res join "
		+ "   cob.aluno as alu "
		+ " WHERE ");

		if (restringePorAluno) {
			// Each optional filter ends with AND, so the fixed dataDisputa condition below always
			// closes the WHERE clause.
			query.append(" alu.codAluno = :codAluno").append(" AND ");
			params.put("codAluno", filtro.getIdAluno());
		}

		if (restringePorResponsavel) {
			query.append(" res.codResponsavelFinanceiro = :codResponsavel").append(" AND ");
			params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
		}

		// Only items with a dispute date are listed. The newest disputes come first, and undecided
		// or earlier decisions come first within each date.
		query.append(""
		+ "   itm.dataDisputa is not null "
		+ " ORDER BY "
		+ "   itm.dataDisputa DESC, "
		+ "   itm.dataDecisaoDisputa ASC, "
		+ "   cob.cobranca ASC, "
		+ "   itm.parcela ASC, "
		+ "   itm.lancDebito.lancDeb ASC, "
		+ "   itm.id.itemcobranca ASC ");

		List<DataMap> itensEmDisputa = repositorio.buscarJPQLMap(query.toString(), params);

		return itensEmDisputa;
	}

	@Override
	@Transactional
	public void alterarFlexField01Cobranca(Long codCobranca, String valorFlexField01) {

		Validacoes.validarCampoObrigatorio(codCobranca, "Código da Cobrança");

		Cobranca cobranca = repositorio.buscarPorId(codCobranca, Cobranca.class);

		if (cobranca == null) {
			throw new LyceumException(MensagemLyceum.getReplace(
					"aonline.financeiro.cobranca.alteracao.flexField01.cobranca.nao.existe",
					codCobranca
					));
		}

		// A null value is stored as given, which clears the field.
		cobranca.setFlField01(valorFlexField01);

		repositorio.alterar(cobranca);
	}

	@Override
	public void gerarProximasCobrancasPorProcesso(String codAluno, String codLanc, Short ano, Byte semestre,
			Date dataVencimento, String grupoDesconto, String grupoEncargo, Short anoInicioCobranca,
			Short anoFimCobranca, Byte mesInicio, Byte mesFim, List<Long> listaCodigosLancDeb) {
		
		// Both years are checked first because the comparison below unboxes them and would fail on
		// null.
		Validacoes.validarCampoObrigatorio(anoInicioCobranca, "Ano de Início da Cobrança");
		Validacoes.validarCampoObrigatorio(anoFimCobranca, "Ano de Fim da Cobrança");
		
		if (anoInicioCobranca > anoFimCobranca) {
			throw new LyceumException("O ano de início deve ser menor que o ano de fim.");
		}
		
		// Each year gets the same mesInicio..mesFim range. For example, start 1 and end 3 with
		// months 3..5 makes three calls, each for months 3 to 5. Equal start and end years give
		// one call.
		for (Short anoAtualCobranca = anoInicioCobranca; anoAtualCobranca <= anoFimCobranca; anoAtualCobranca++) {
			gerarProximasCobrancasDoAnoPorProcesso(codAluno, codLanc, ano, semestre, dataVencimento, grupoDesconto, grupoEncargo, anoAtualCobranca, mesInicio, mesFim, listaCodigosLancDeb);
		}
		
	}

	@Override
	public void gerarProximasCobrancasDoAnoPorProcesso(String codAluno, String codLanc, Short ano, Byte semestre,
			Date dataVencimento, String grupoDesconto, String grupoEncargo, Short anoCobranca, Byte mesInicio,
			Byte mesFim, List<Long> listaCodigosLancDeb) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codLanc, "Código de Lançamento");
		Validacoes.validarCampoObrigatorio(anoCobranca, "Ano da Cobrança");
		Validacoes.validarCampoObrigatorio(mesInicio, "Mês de Início");
		Validacoes.validarCampoObrigatorio(mesFim, "Mês de Fim");
		Validacoes.validarCampoObrigatorio(dataVencimento, "Data de Vencimento");

		// The student must exist before the responsible unit is looked up.
		Validacoes.validarObjetoNuloOuVazio(repositorio.buscarPorId(codAluno, Ly_aluno.class), "validacoes.aluno.nao.existe", new Object[]{codAluno});
		String codUnidadeEnsino = servicoAluno.obterUnidadeResponsavelAluno(codAluno);
		
		GeraCobrancaAlunoTD geraCobrancaAlunoTD = new GeraCobrancaAlunoTD();
		geraCobrancaAlunoTD.setUnidade(codUnidadeEnsino);
		
		// Start and end are the same code, which limits the procedure's range to this one student.
		geraCobrancaAlunoTD.setAlunoini(codAluno);
		geraCobrancaAlunoTD.setAlunofim(codAluno);
		
		geraCobrancaAlunoTD.setCodigo_lanc(codLanc);
		// A missing year or period is passed on as null, not as zero.
		geraCobrancaAlunoTD.setAno_letivo((ano == null) ? null : new BigDecimal(ano));
		geraCobrancaAlunoTD.setPer_letivo((semestre == null) ? null : new BigDecimal(semestre));
		geraCobrancaAlunoTD.setDtvenc(dataVencimento);
		
		geraCobrancaAlunoTD.setGrupo_desconto(grupoDesconto);
		geraCobrancaAlunoTD.setGrupo_encargo(grupoEncargo);
		
		geraCobrancaAlunoTD.setAno_cobranca((anoCobranca == null) ? null : new BigDecimal(anoCobranca));
		geraCobrancaAlunoTD.setMesini_cobranca((mesInicio == null) ? null : new BigDecimal(mesInicio));
		geraCobrancaAlunoTD.setMesfim_cobranca((mesFim == null) ? null : new BigDecimal(mesFim));
		
		
		// These values are fixed for every call made from here.
		geraCobrancaAlunoTD.setGera_arrasto("N");
		geraCobrancaAlunoTD.setRetpermatricula("Não Restringe");
		geraCobrancaAlunoTD.setTipo_arrasto("N");
		
		// The same TD is reused for each debt code, and only lanc_deb changes, so there is one
		// procedure call per code. A null element sends a null lanc_deb. A null or empty list
		// gives a single call with lanc_deb left unset.
		if (listaCodigosLancDeb != null && !listaCodigosLancDeb.isEmpty()) {
			for (Long lancDeb : listaCodigosLancDeb) {
				geraCobrancaAlunoTD.setLanc_deb((lancDeb == null) ? null : new BigDecimal(lancDeb));
				spProcGeraCobrancaAluno(geraCobrancaAlunoTD);
			}
		} else {
			spProcGeraCobrancaAluno(geraCobrancaAlunoTD);
		}
		
	}
	
	@Override
	@Transactional
	public void spProcGeraCobrancaAluno(GeraCobrancaAlunoTD geraCobrancaAlunoTD) {
		
		// The session id is read before the procedure runs because the procedure records its
		// outcome in LY_PROC_ANDAMENTO under this id, and the query below finds that row with it.
		String spid = this.databaseUtil.getCurrentSPID();
		
		Proc_gera_cobranca_aluno.Params params = new Proc_gera_cobranca_aluno.Params();

		params.setP_alunofim(geraCobrancaAlunoTD.getAlunofim());
		params.setP_alunoini(geraCobrancaAlunoTD.getAlunoini());
		params.setP_ano_cobranca(geraCobrancaAlunoTD.getAno_cobranca());
		params.setP_ano_letivo(geraCobrancaAlunoTD.getAno_letivo());
		params.setP_cod_lanc_arrasto(geraCobrancaAlunoTD.getCod_lanc_arrasto());
		params.setP_codigo_lanc(geraCobrancaAlunoTD.getCodigo_lanc());
		params.setP_conj_aluno(geraCobrancaAlunoTD.getConj_aluno());
		params.setP_conj_resp_finan(geraCobrancaAlunoTD.getConj_resp_finan());
		params.setP_curso(geraCobrancaAlunoTD.getCurso());
		params.setP_depto(geraCobrancaAlunoTD.getDepto());
		params.setP_dt_base_arrasto(geraCobrancaAlunoTD.getDt_base_arrasto());
		params.setP_dt_limite_arrasto(geraCobrancaAlunoTD.getDt_limite_arrasto());
		params.setP_dtvenc(geraCobrancaAlunoTD.getDtvenc());
		params.setP_gera_arrasto(geraCobrancaAlunoTD.getGera_arrasto());
		params.setP_grupo_desconto(geraCobrancaAlunoTD.getGrupo_desconto());
		params.setP_grupo_divida(geraCobrancaAlunoTD.getGrupo_divida());
		params.setP_grupo_encargo(geraCobrancaAlunoTD.getGrupo_encargo());
		params.setP_lanc_deb(geraCobrancaAlunoTD.getLanc_deb());
		params.setP_lanc_deb_lote(geraCobrancaAlunoTD.getLanc_deb_lote());
		params.setP_mesfim_cobranca(geraCobrancaAlunoTD.getMesfim_cobranca());
		params.setP_mesini_cobranca(geraCobrancaAlunoTD.getMesini_cobranca());
		params.setP_per_letivo(geraCobrancaAlunoTD.getPer_letivo());
		params.setP_resp_finan(geraCobrancaAlunoTD.getResp_finan());
		params.setP_retpermatricula(geraCobrancaAlunoTD.getRetpermatricula());
		params.setP_serie(geraCobrancaAlunoTD.getSerie());
		params.setP_tipo_arrasto(geraCobrancaAlunoTD.getTipo_arrasto());
		params.setP_turno(geraCobrancaAlunoTD.getTurno());
		params.setP_unidade(geraCobrancaAlunoTD.getUnidade());
		params.setP_unidade_fisica(geraCobrancaAlunoTD.getUnidade_fisica());
		params.setP_utiliza_vencimento_pref(geraCobrancaAlunoTD.getUtiliza_vencimento_pref());
		params.setP_vr_limite_arrasto(geraCobrancaAlunoTD.getVr_limite_arrasto());
		
		
		Proc_gera_cobranca_aluno.execute(this.repositorio, params);
		
		//Consulta o andamento do processo para saber se deu certo
		String sql = "SELECT ESTADO as estado, MSG as msg FROM LY_PROC_ANDAMENTO where ID_PROC = :spid " +
					 "AND NOME_PROC = 'GERA-COBRANCA-ALUNO' ";
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("spid", spid);
		DataMap andamentoProcMap = repositorio.buscaResultadoUnicoSql(sql, pars);
		if(andamentoProcMap != null && !andamentoProcMap.isEmpty()){
			String msgProcesso = andamentoProcMap.getString("msg");
			// Only a non-null message that differs from this exact, case-sensitive text counts as
			// failure. If there is no row, or the message is null, the run is treated as
			// successful.
			if(msgProcesso!=null && !msgProcesso.contentEquals("Procedure executada com sucesso")){
				throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.processoGerarCobrancasAluno.erro", msgProcesso));
			}
		}
		
	}

	private Long obterAcordoOrigemDaCobranca(Long cobranca) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cobranca", cobranca);
		
		StringBuilder query = new StringBuilder(" select    il.acordo.acordo as acordoOrigem " +
												" from    ItemLancamento il " +
												" where    il.id.cobranca = :cobranca and " +
												"    il.acordo.acordo is not null " +
												" order by il.acordo.acordo desc ");
		
		// Descending order puts the highest agreement code first, so that is the one returned.
		return (Long) repositorio.buscarPrimeiroCampo(query.toString(), params);
	}
	

	

	private void validaDadosBancariosNaListaDeGrupos(List<DataMap> grupoCobrancasArray, Short banco, String agencia, String contaBanco, String convenio, String carteira){
		if(grupoCobrancasArray != null && !grupoCobrancasArray.isEmpty()){
			boolean ok = false;
			// Only the group of the first element is checked against the bank data.
			String currentGrupo = (String)grupoCobrancasArray.get(0).get("grupo");
			
			List<DataMap> gruposArray = this.obterAgregaItemCobrancaPorGrupo(currentGrupo, null);
			for (DataMap grupoMap : gruposArray) {
				// All five fields must match within one row. Short.equals matches only a Short, so
				// the map's "banco" value must be a Short. The arguments are dereferenced, so none
				// of them may be null.
				if(
					banco.equals(grupoMap.get("banco")) &&
					agencia.equals(grupoMap.get("agencia")) &&
					contaBanco.equals(grupoMap.get("contaBanco")) &&
					convenio.equals(grupoMap.get("convenio")) &&
					carteira.equals(grupoMap.get("carteira"))){
					
					ok = true;
					break;
				}
			}
			if(!ok){
				throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.dados.bancarios.informados.nao.constam.para.o.grupo", currentGrupo));
			}
		}
	
	}
	
	@Override
	public String traduzirNumCobranca(Short numCobranca) {
		// Null and unknown codes both translate to an empty string.
		String traducao = "";
		if (numCobranca != null) {
			switch (numCobranca) {
				case 0:	traducao = "Diversos";break;
				case 1:	traducao = "Mensalidade";break;
				case 2:	traducao = "Serviço";break;
				case 3:	traducao = "Acordo";break;
				case 4:	traducao = "Outros";break;
				case 5:	traducao = "Cheque";break;
				default:	traducao = "";break;
			}
		}
		return traducao;
	}

	// Inicio Resumo Financeiro
	@Override
	public List<DataMap> listarDividas(FiltroResumoFinanceiroTD filtro) {
		 List<DataMap> listaDividas = null;
		 
		 filtro.verificarSeInformouAlunoOuResponsavel();
		 
		 Map<String, Object> params = new HashMap<String, Object>();
		 
		 StringBuilder aSQL = new StringBuilder(
			"SELECT DISTINCT " +
			"'N' MARCA, " +
			"A.ALUNO, " +
			"A.NOME_COMPL, " +
			"LANC_DEB, " +
			"ANO_REF, " +
			"PERIODO_REF, " +
			"D.DATA, " +
			"PE.DESCRICAO as descricaoPeriodo,  " + 
			"ID_REDUZIDA, " +
			"VALOR, " +
			"D.DESCRICAO, " +
			"'N' ESTORNADA, " +
			"'N' PLANO_ESP, " +
			"D.GRUPO, " +
			"D.CODIGO_LANC, " +
			"D.DIVIDA_ORIG " +
			"FROM  " +
			"LY_LANC_DEBITO D, " +
			"LY_ALUNO A, " +
			"VW_PERIODO_LETIVO PE ");
		 
		 // Without a student the debts are reached through the financial responsible. The view is
		 // joined per year and period, so only periods where that person is responsible are
		 // returned.
		 if(!filtro.alunoEstaDefinido()){
			 aSQL.append(", VW_ALUNO_RESP_FINAN AR ");
		 }
		 
		 aSQL.append("WHERE D.ALUNO = A.ALUNO " +
			 "AND D.ANO_REF = PE.ANO " +
			 "AND D.PERIODO_REF = PE.PERIODO ");
		 
		 if(!filtro.alunoEstaDefinido()){
			aSQL.append(" AND A.ALUNO = AR.ALUNO ");
			aSQL.append(" AND PE.ANO = AR.ANO ");
			aSQL.append(" AND PE.PERIODO = AR.PERIODO ");
			
			aSQL.append("AND AR.RESP = :codResponsavel "); 
			params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
		 }
		 
		 if(filtro.alunoEstaDefinido()){
		 	aSQL.append("AND D.ALUNO = :codAluno  "); 
		 	params.put("codAluno", filtro.getIdAluno());
		 }
		 
		 if(filtro.lancDebEstaDefinido()){
		 	aSQL.append("AND D.LANC_DEB = :lancDeb "); 
		 	params.put("lancDeb", filtro.getLancDeb());
		 }
		 if(filtro.anoEstaDefinido()){
			aSQL.append("AND D.ANO_REF = :ano  ");
			params.put("ano", filtro.getAno());
		 }
		 if(filtro.periodoEstaDefinido()){
			aSQL.append("AND D.PERIODO_REF = :periodo  ");
			params.put("periodo", filtro.getPeriodo());
		 }
		 if(filtro.codigoLancamentoEstaDefinido()){
			aSQL.append("AND D.CODIGO_LANC = :codigoLanc  ");
			params.put("codigoLanc", filtro.getCodigoLancamento());
		 }
		 if(filtro.datasEstaoDefinidas()){
			 // This is an overlap test. A period is kept when its [DT_INICIO, DT_FIM] range
			 // intersects [dataInicio, dataFim].
			 aSQL.append("AND PE.DT_INICIO <= :dataFim  ");
			 aSQL.append("AND PE.DT_FIM >= :dataInicio  ");
			 params.put("dataInicio", filtro.getDataInicio());
			 params.put("dataFim", filtro.getDataFim());
		 }
		 // Ordena a tabela de dívidas por data
		 aSQL.append(" ORDER BY D.DATA DESC, LANC_DEB DESC");
		 
		 listaDividas = repositorio.buscarSqlMap(aSQL.toString(), params);
		 
		 // Calcular alguns campos necessários
		 calcularCamposComplementaresParaListaDeDividas(listaDividas);
		 
		 return listaDividas;
	 }

	@Override
	public DataMap obterTotalizadoresDeListaDeDividas(List<DataMap> listaDividas) {
		DataMap totais = null;
		
		BigDecimal totalCalculado = new BigDecimal("0.00");
		BigDecimal totalDesconto = new BigDecimal("0.00");
		BigDecimal totalPago = new BigDecimal("0.00");
		BigDecimal totalDevido = new BigDecimal("0.00");
		
		for (DataMap dataMap : listaDividas) {
			// Reversed debts are left out of every total. Empty strings, which the lookups return
			// when there are no rows, are skipped instead of being parsed.
			if(!dataMap.getBoolean("Estornada")){
				if(dataMap.getString("VALOR") != null && !dataMap.getString("VALOR").isEmpty()){
					totalCalculado = totalCalculado.add(dataMap.getBigDecimal("VALOR"));
				}
				if(dataMap.getString("Desconto") != null && !dataMap.getString("Desconto").isEmpty()){
					totalDesconto = totalDesconto.add(dataMap.getBigDecimal("Desconto"));
				}
				if(dataMap.getString("Valor Pago") != null && !dataMap.getString("Valor Pago").isEmpty()){
					totalPago = totalPago.add(dataMap.getBigDecimal("Valor Pago"));
				}
			}
		}
		
		// Amount owed is value minus discount and paid. For example, 100.00 - (10.00 + 50.00) =
		// 40.00.
		totalDevido = totalCalculado.subtract(totalDesconto.add(totalPago));
		
		totais = new DataMap();
		// Totals are always returned with two decimals, using half-even rounding.
		totais.put("Total Valor", totalCalculado.setScale(2, BigDecimal.ROUND_HALF_EVEN));
		totais.put("Total Desconto", totalDesconto.setScale(2, BigDecimal.ROUND_HALF_EVEN));
		totais.put("Total Pago", totalPago.setScale(2, BigDecimal.ROUND_HALF_EVEN));
		totais.put("Total Devido", totalDevido.setScale(2, BigDecimal.ROUND_HALF_EVEN));
		
		return totais;
	}
	
	private void calcularCamposComplementaresParaListaDeDividas(List<DataMap> listaDividas){
		for (DataMap dataMap : listaDividas) {
			// Rows without LANC_DEB get none of the computed fields. The others run several
			// queries each, one per field.
			if (dataMap.get("LANC_DEB") != null) {
				 String lancDeb = dataMap.getString("LANC_DEB");
				 dataMap.put("Desconto", obterValorDescontadoDaDivida(lancDeb));
				 dataMap.put("Valor Lançado", obterValorLancadoDaDivida(lancDeb));
				 dataMap.put("Valor Faturado", obterValorFaturadoDaDivida(lancDeb));
				 dataMap.put("Valor Pago", obterValorPagoDaDivida(lancDeb));
				 dataMap.put("Plano Especial", dividaTemPlanoEspecial(lancDeb));
				 dataMap.put("Cheque Devolvido", dividaEhDeChequeDevolvido(lancDeb));
				 dataMap.put("Pré-Matrícula", dividaEhDePreMatricula(lancDeb));
				 boolean dividaEstaEstornada = dividaEstaEstornada(lancDeb);
				 dataMap.put("Estornada", dividaEstaEstornada);
				 
				 if(dividaEstaEstornada){
					 dataMap.put("Data do Estorno", obterDataDoEstorno(lancDeb));
				 } else {
					 dataMap.put("Data do Estorno", "");
				 }
			}
		}
	}
	
	@Override
	public String obterValorDescontadoDaDivida(String lancDeb) {
		String LBL_VALOR = "VALOR";
		String valor = "";
		DataMap valorDescontado = null;
		 Map<String, Object> params = new HashMap<String, Object>();
		 
		 StringBuilder aSQL = new StringBuilder(
			"SELECT SUM(VALOR) AS VALOR FROM LY_DESCONTO_DEBITO WHERE LANC_DEB = :landDeb");
		 
		params.put("landDeb", lancDeb);
		 
		valorDescontado = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);
		// SUM over no rows yields NULL, and in that case an empty string is returned, not "0".
		if(valorDescontado.get(LBL_VALOR)!= null)
			valor = valorDescontado.getString(LBL_VALOR);
		return valor;
	}
	
	@Override
	public String obterValorLancadoDaDivida(String lancDeb) {
		String LBL_VALOR = "VALOR";
		String valor = "";
		DataMap valorLancado = null;
		 Map<String, Object> params = new HashMap<String, Object>();
		 
		 StringBuilder aSQL = new StringBuilder(
			"SELECT SUM(VALOR) AS VALOR FROM LY_ITEM_LANC WHERE LANC_DEB = :landDeb " +
					" AND MOTIVO_DESCONTO IS NULL AND NUM_BOLSA IS NULL");
		 
		params.put("landDeb", lancDeb);
		 
		valorLancado = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);
		if(valorLancado.get(LBL_VALOR)!= null)
			valor = valorLancado.getString(LBL_VALOR);
		return valor;
	}
	
	@Override
	public String obterValorFaturadoDaDivida(String lancDeb) {
		String LBL_VALOR = "VALOR";
		String valor = "";
		DataMap valorFaturado = null;
		 Map<String, Object> params = new HashMap<String, Object>();
		 
		 // Only items whose cobrança already has a billing date are counted.
		 StringBuilder aSQL = new StringBuilder(
			"SELECT SUM(VALOR) AS VALOR FROM LY_ITEM_LANC IC, LY_COBRANCA C WHERE IC.COBRANCA = C.COBRANCA " +
			"AND C.DATA_DE_FATURAMENTO IS NOT NULL AND LANC_DEB = :landDeb ");
		 
		params.put("landDeb", lancDeb);
		 
		valorFaturado = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);
		if(valorFaturado.get(LBL_VALOR)!= null)
			valor = valorFaturado.getString(LBL_VALOR);
		return valor;
	}
	
	@Override
	public String obterValorPagoDaDivida(String lancDeb) {
		String LBL_VALOR = "VALOR";
		String valor = "";
		DataMap valorPago = null;
		 Map<String, Object> params = new HashMap<String, Object>();
		 
		 StringBuilder aSQL = new StringBuilder(
			"SELECT SUM(VALOR) AS VALOR FROM LY_ITEM_LANC WHERE LANC_DEB  = :landDeb " +
			" AND EXISTS (SELECT 1 FROM vw_lancamentos_pagamentos " +
					" WHERE COBRANCA = LY_ITEM_LANC.COBRANCA " +
					" GROUP BY COBRANCA " +
					" HAVING SUM(VALOR) <= 0) ");
		 
		params.put("landDeb", lancDeb);
		 
		valorPago = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);
		// The view's net per cobrança is at most zero when the cobrança counts as paid, so the sum
		// can come back negative. For example, "-150.00" is returned as "150.00".
		if(valorPago.get(LBL_VALOR)!= null) {
			if (isValorNegativo(valorPago.getString(LBL_VALOR))) {
				valor = tornaValorPositivo(valorPago.getString(LBL_VALOR));
			} else {
				valor = valorPago.getString(LBL_VALOR);
			}
			
		}
		
		return valor;
	}
	// Fim Resumo Financeiro
	
	// Módulo de Cobrança
	private static boolean isValorNegativo(String valor) {
		// The value must not be empty. Only a leading minus sign marks a negative value.
		if (valor.charAt(0) == '-') {
			return true;
		}
		return false;
	}

	private static String tornaValorPositivo(String valor) {
		// Only the first character is dropped, so the value must start with '-'.
		final int posicaoDepoisSinal = 1;
		
		return valor.substring(posicaoDepoisSinal, valor.length());
	}

	public Date obterDataDoEstorno(String lancDeb) {

		String LBL_DATA = "DATA";

		Date valor = null;
		DataMap data = null;

		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder aSQL = new StringBuilder("SELECT DATA FROM LY_DESCONTO_DEBITO ");
		aSQL.append(" WHERE MOTIVO_DESCONTO = 'Estorno' ");
		aSQL.append(" AND LANC_DEB = :landDeb ");
		params.put("landDeb", lancDeb);

		data = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);

		// The single-row result is read without a null check. A null DATA column makes the method
		// return null.
		if (data.get(LBL_DATA) != null) {
			valor = data.getDate(LBL_DATA);
		}

		return valor;
	}

	public Boolean dividaEstaEstornada(String lancDeb) {
		String LBL_VALOR = "VALOR";

		Byte valor = 0;
		DataMap valorPago = null;
		Boolean estornada = false;

		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder aSQL = new StringBuilder("SELECT ISNULL(COUNT(*),0) VALOR FROM LY_DESCONTO_DEBITO");
		aSQL.append(" WHERE MOTIVO_DESCONTO = 'Estorno' ");
		aSQL.append(" AND LANC_DEB = :landDeb ");
		params.put("landDeb", lancDeb);

		valorPago = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);

		if (valorPago.get(LBL_VALOR) != null) {
			valor = valorPago.getByte(LBL_VALOR);

			// Any positive count of 'Estorno' discounts marks the debt as estornada.
			if (valor > 0) {
				estornada = true;
			}
		}
		return estornada;
	}

	public Boolean dividaTemPlanoEspecial(String lancDeb) {
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder query = new StringBuilder(" SELECT ISNULL(COUNT(*),0) as planos FROM Ly_Plano_Pgto_Especial ");
		query.append(" WHERE LANC_DEB = :lancDeb ");

		params.put("lancDeb", lancDeb);

		DataMap planosEspeciais = repositorio.buscaResultadoUnicoSql(query.toString(), params);
		// A null result or a count of zero means the debt has no special payment plan.
		if (planosEspeciais != null && planosEspeciais.getBigDecimal("planos").compareTo(BigDecimal.ZERO) > 0)
			return true;
		else
			return false;
	}

	public Boolean dividaEhDeChequeDevolvido(String lancDeb) {
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder query = new StringBuilder("SELECT ISNULL(COUNT(*),0) as numeroDeCheques FROM Ly_cheques");
		query.append(" WHERE LANC_DEB = :lancDeb");

		params.put("lancDeb", lancDeb);

		DataMap chequeAssociadoADivida = repositorio.buscaResultadoUnicoSql(query.toString(), params);
		// A null result or a count of zero means no cheque is linked to the debt.
		if (chequeAssociadoADivida != null && chequeAssociadoADivida.getBigDecimal("numeroDeCheques").compareTo(BigDecimal.ZERO) > 0)
			return true;
		else
			return false;
	}

	public Boolean dividaEhDePreMatricula(String lancDeb) {

		String LBL_NOMECOLUNA = "TOTAL";

		Boolean ehPreMatricula = false;
		DataMap total = null;

		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder aSQL = new StringBuilder("SELECT ISNULL(COUNT(*),0) TOTAL FROM LY_PRE_MATRICULA");
		aSQL.append(" WHERE LANC_DEB = :landDeb ");
		params.put("landDeb", lancDeb);

		total = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);

		if (total.get(LBL_NOMECOLUNA) != null) {
			Byte valor = total.getByte("TOTAL");
			if (valor > 0) {
				ehPreMatricula = true;
			}
		}
		return ehPreMatricula;
	}

	/**
	 * Método que lista as cobranças em aberto de um aluno ou de um responsável
	 * financeiro com os totais relacionados. Os totais incluem a soma do valor
	 * em aberto, a soma dos descontos, a soma dos encargos e a soma dos
	 * valores a pagar.
	 * 
	 * Mostrar o valor a pagar através do cálculo: Valor em aberto + encargos -
	 * descontos
	 */
	@Override
	public List<DataMap> listarCobrancasEmAbertoComTotaisDeCadaCobranca(FiltroResumoFinanceiroTD filtro){
		filtro.verificarSeInformouAlunoOuResponsavel();
		
		// Buscando cobranças em aberto do aluno ou responsável
		List<DataMap> listaCobrancasEmAberto = listarCobrancasEmAbertoDoAlunoOuResponsavelFinanceiro(filtro);
		
		// The order of these steps matters. The discount and charge calculation reads "Boleto" and
		// "Valor Aberto", so both must be set first. The amount to pay reads all three amounts, so
		// it runs last.
		for (DataMap dataMap : listaCobrancasEmAberto) {
			defineTipoCobrancaNoMap(dataMap);
			definirBoletoAssociado(dataMap);
			defineValorEmAbertoNoMap(dataMap);
			definirDescontoEEncargosNoMap(dataMap);
			definirChequeSemFundoNoMap(dataMap);
			definirValorAPagarNoMapCobrancasEmAberto(dataMap);
		}
		
		return listaCobrancasEmAberto;
	}
	
	@SuppressWarnings({ "unused", "restriction" })
	private void definirValorAPagarNoMapCobrancasEmAberto(DataMap dataMap){
		//Calculando o valor a pagar para cada Cobrança
		//ValorEmAberto+Encargos-Desconto
		BigDecimal emAbertoAbs = dataMap.getBigDecimal("Valor Aberto").abs();
		BigDecimal encargoAbs = dataMap.getBigDecimal("Encargos").abs();
		// A null "Descontos" counts as zero. "Valor Aberto" and "Encargos" get no such default and
		// must already be set.
		BigDecimal descontoAbs = BigDecimal.ZERO;
		if(dataMap.getBigDecimal("Descontos") != null)
			descontoAbs = dataMap.getBigDecimal("Descontos").abs();
		// Each part is taken as an absolute value, so the sign stored for each amount does not
		// matter. Example: Valor Aberto -150.00, Encargos 3.00, Descontos 10.00 gives 150.00 +
		// 3.00 - 10.00 = 143.00.
		BigDecimal valorAPagar = emAbertoAbs.add(encargoAbs).subtract(descontoAbs);
		dataMap.put("Valor a Pagar", valorAPagar);
	}

	/**
	 * Define o boleto associado a cobrança, caso não exista boleto associado, o valor será null
	 * 
	 * @param cobrancaEmAberto - Cobrança em aberto
	 */
	@SuppressWarnings("restriction")
	private void definirBoletoAssociado(DataMap cobrancaEmAberto) {
		Long cobranca = cobrancaEmAberto.getLong("cobranca");
		DataMap dmBoleto = servicoBoleto.obterDadosBoleto(cobranca);
		Long boleto = null;
		if(dmBoleto != null)
			boleto = dmBoleto.getLong("boleto");
		// "Boleto" is stored as null when the cobrança has no boleto. Later steps that read it
		// receive that null.
		cobrancaEmAberto.put("Boleto", boleto);
	}

	/**
	 * Define no DataMap os campos "Descontos" e Encargos.
	 * 
	 * Este campo deve conter os valores dos descontos e encargos relacionados
	 * com a cobrança no dataMap
	 * 
	 * @param cobrancaEmAberto
	 *            - Dados da cobrança
	 */
	@SuppressWarnings({ "deprecation", "restriction" })
	private void definirDescontoEEncargosNoMap(DataMap cobrancaEmAberto) {
		//Iniciando um novo processo ID para logar o hist. de calculo de encargos e descontos.
		final String pid = databaseUtil.getCurrentSPID();
		
		//Apagar antes, recalcular sempre a partir do inicio, para evitar dados "sujos" de chamadas anteriores.
		servicoAuxItemCredOutDAO.apagarAuxItemCredOut(pid);
		
		// Calculando encargos e valores
		String responsavel = cobrancaEmAberto.getString("codResponsavelFinanceiro");
		Long cobranca = cobrancaEmAberto.getLong("cobranca");
		BigDecimal valorAberto = cobrancaEmAberto.getBigDecimal("Valor Aberto");
		Long boleto = cobrancaEmAberto.getLong("Boleto");
		DescontoEncargoTD td = calculaEncargosDescontosCobranca(responsavel, cobranca, valorAberto, boleto, false);
		
		// Seta os valores de desconto e encargo no dataMap da cobrança em aberto
		cobrancaEmAberto.put("Descontos", td.getDesconto());
		cobrancaEmAberto.put("Encargos", td.getEncargo());
	}

	/**
	 * Define o valor em aberto de uma cobrança que está no DataMap.
	 * 
	 * Este campo contém a soma dos valores dos itens de crédito e dos itens de
	 * lançamento da cobrança
	 * 
	 * @param cobrancaEmAberto
	 *            - DataMap da cobrança que será associado o valor em Aberto
	 */
	@SuppressWarnings("restriction")
	private void defineValorEmAbertoNoMap(DataMap cobrancaEmAberto) {
		Long cobranca = cobrancaEmAberto.getLong("cobranca");
		BigDecimal valorCobranca = servicoItemCredito.obterSomaValorItemCreditoPorCobranca(cobranca);
		BigDecimal valorCredito = servicoItemLancamento.obterSomaValorItemLancamentoPorCobranca(cobranca);
		// "Valor Aberto" is the plain sum of the item-credit total and the item-lançamento total
		// for the cobrança.
		BigDecimal total = valorCobranca.add(valorCredito);
		cobrancaEmAberto.put("Valor Aberto", total);
	}

	@SuppressWarnings("restriction")
	private void definirChequeSemFundoNoMap(DataMap cobrancaEmAberto) {
		Long cobranca = cobrancaEmAberto.getLong("cobranca");
		List<DataMap> cheques = servicoChequesDAO.existemChequesSemFundoOuCancelado(cobranca);
		// The flag is TRUE when at least one cheque linked to the cobrança is sem fundo or
		// cancelado.
		if (cheques.size() == 0)// caso não exista cheque sem fundo ou cancelado
			cobrancaEmAberto.put("Cheques sem Fundo", Boolean.FALSE);
		else
			cobrancaEmAberto.put("Cheques sem Fundo", Boolean.TRUE);
	}

	/**
	 * Este campo deve formatar o ano e o mês e utilizá-los no DataMap no campo
	 * "anoMes"
	 * 
	 * @param cobrancaEmAberto
	 *            - DataMap da cobrança
	 */
	private void definirMesAnoNoMap(DataMap cobrancaEmAberto) {
		// "mes" must be a String, or the cast fails. It is left-padded with zeros to two digits,
		// so ano 7 and mes "3" give "7/03".
		cobrancaEmAberto.put("anoMes", cobrancaEmAberto.get("ano") + "/"
				+ Formatador.preencheComZerosAEsquerda((String) cobrancaEmAberto.get("mes"), 2));
	}

	/**
	 * Define qual o tipo de cobrança de acordo com o numéro da cobrança
	 * (numero_cobranca) que está no DataMap, e define o valor no DataMap
	 * 
	 * @param cobrancaEmAberto
	 *            - DataMap da cobrança
	 */
	private void defineTipoCobrancaNoMap(DataMap cobrancaEmAberto) {
		String tipo = "";
		Short numCobranca = cobrancaEmAberto.getShort("numCobranca");
		// A Short is unboxed here, so a null numCobranca throws. Values outside 1 to 5 leave
		// "Tipo" as an empty string.
		switch (numCobranca) {
		case 1:
			tipo = "Mensalidade";
			break;
		case 2:
			tipo = "Serviço";
			break;
		case 3:
			tipo = "Acordo";
			break;
		case 4:
			tipo = "Outro";
			break;
		case 5:
			tipo = "Cheque";
			break;
		}

		cobrancaEmAberto.put("Tipo", tipo);
	}

	/**
	 * Método que caluca as somas dos campos totais usando os items que foram
	 * previamente calculados para cada cobrança.
	 * 
	 * @return dataMap contendo os 4 totais de todas as cobranças
	 */
	@Override
	public DataMap obterTotaisParaListaDeCobrancas(List<DataMap> listaCobrancasEmAberto) {
		DataMap totais = null;
		// Totals start at scale 2. Each item is rounded with ROUND_UP, which rounds away from
		// zero, before it is added. Example: 10.001 becomes 10.01 and -10.001 becomes -10.01.
		BigDecimal totalValorEmAberto = BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_UP);
		BigDecimal totalDescontos = BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_UP);
		BigDecimal totalEncargos = BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_UP);
		BigDecimal totalValorAPagar = BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_UP);
		// Every map must already hold non-null "Descontos", "Encargos" and "Valor Aberto", as
		// listarCobrancasEmAbertoComTotaisDeCadaCobranca sets them. A null value stops the loop
		// with an exception.
		for (DataMap dataMap : listaCobrancasEmAberto) {
			totalDescontos = totalDescontos.add(dataMap.getBigDecimal("Descontos").setScale(2, BigDecimal.ROUND_UP));
			totalEncargos = totalEncargos.add(dataMap.getBigDecimal("Encargos").setScale(2, BigDecimal.ROUND_UP));
			totalValorEmAberto = totalValorEmAberto.add(dataMap.getBigDecimal("Valor Aberto").setScale(2, BigDecimal.ROUND_UP));
		}
		totalValorAPagar = totalValorEmAberto.add(totalEncargos).subtract(totalDescontos.abs());
		totais = new DataMap();
		totais.put("Total Valor em Aberto", totalValorEmAberto);
		totais.put("Total Engargos", totalEncargos);
		totais.put("Total Descontos", totalDescontos);
		totais.put("Total Valor a Pagar", totalValorAPagar);
		return totais;
	}

	/**
	 * Método que altera a data de vencimento da cobrança passada como parâmetro
	 * (codCobranca) para a nova data informada (novaData)
	 */
	@Transactional
	public void alterarDataVencimentoCobranca(Long codCobranca, Date novaData) {
		// Both arguments are checked before any lookup, so a missing value fails without touching
		// the repository.
		Validacoes.validarCampoObrigatorio(codCobranca, "Código da Cobrança");
		Validacoes.validarCampoObrigatorio(novaData, "Nova data da cobrança");
		Ly_cobranca cobranca = (Ly_cobranca) repositorio.buscarPorId(codCobranca, Ly_cobranca.class);
		// An unknown cobrança code raises LyceumException instead of updating nothing.
		if (Validacoes.ehNullOuVazio(cobranca))
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.cobranca.cobranca.associada.ao.codigo.nao.encontrada"));
		cobranca.setData_de_vencimento(novaData);
		repositorio.alterar(cobranca);
		// Flushing sends the update to the database inside the transaction, so database errors
		// surface from this call.
		repositorio.flush();
	}

	/**
	 * Duas opções, ou FILTRAR cobrança de acordo com o RF, aluno, ou traze-las
	 * todas
	 */
	public List<DataMap> listarCobrancasEBoletosSimples(FiltroResumoFinanceiroTD filtro) {
		List<DataMap> CobrancasEBoletos = null;
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder aSQL = new StringBuilder(
				"SELECT C.NUM_COBRANCA as numCobranca , C.DATA_DE_VENCIMENTO, C.RESP as codResponsavelFinanceiro, R.TITULAR , A.ALUNO, \n");
		aSQL.append(
				" A.NOME_COMPL, C.ANO, C.MES, C.COBRANCA as cobranca, C.DATA_DE_FATURAMENTO, \nC.PROTESTO,C.COBR_JUDICIAL, C.IDENT_CONTABIL, \n ");
		aSQL.append(" C.NUM_DOC, C.TIPO_DOC \n");

		// Tabelas presentes na primeira query
		aSQL.append("FROM LY_COBRANCA C, LY_ALUNO A, LY_ITEM_LANC IL, LY_RESP_FINAN R \n  ");
		// LY_LANC_DEBITO is joined only when ano or periodo is filtered, because only those
		// filters read D. The join condition below must follow the same test.
		if (filtro.periodoEstaDefinido() || filtro.anoEstaDefinido())
			aSQL.append(", LY_LANC_DEBITO D \n ");

		// Condições de junção
		aSQL.append("WHERE C.COBRANCA = IL.COBRANCA \n ");
		if (filtro.periodoEstaDefinido() || filtro.anoEstaDefinido())
			aSQL.append(" AND D.LANC_DEB = IL.LANC_DEB \n ");
		aSQL.append(" AND C.ALUNO = A.ALUNO  AND C.RESP = R.RESP \n ");

		// Filtros
		if (filtro.alunoEstaDefinido()) {
			aSQL.append(" AND C.ALUNO = :codAluno \n ");
			params.put("codAluno", filtro.getIdAluno());
		}

		if (filtro.responsFinanceiroEstaDefinido()) {
			aSQL.append(" AND R.RESP = :codRespFinanc \n ");
			params.put("codRespFinanc", filtro.getIdResponsavelFinanceiro());
		}

		if (filtro.NaoMostrarCobrancaAcordoCancelado())
			aSQL.append("AND NOT EXISTS (SELECT 1 FROM LY_ACORDO O WHERE IL.LANC_DEB = O.LANC_DEB AND O.CANCELADO = 'S') \n ");
		if (filtro.NaoMostrarCobrancasEstornadas())
			aSQL.append("AND NOT EXISTS (SELECT 1 FROM LY_ITEM_LANC ILR WHERE ILR.COBRANCA = IL.COBRANCA AND ILR.VALOR = -IL.VALOR) \n ");

		if (filtro.anoEstaDefinido()) {
			aSQL.append("AND D.ANO_REF = :ano \n ");
			params.put("ano", filtro.getAno());
		}

		if (filtro.periodoEstaDefinido()) {
			aSQL.append("AND D.PERIODO_REF = :periodo \n ");
			params.put("periodo", filtro.getPeriodo());

		}

		if (filtro.datasEstaoDefinidas()) {
			aSQL.append("AND C.DATA_DE_VENCIMENTO <= :dataFim  ");
			aSQL.append(" AND C.DATA_DE_VENCIMENTO >= :dataInicio  \n ");
			params.put("dataInicio", filtro.getDataInicio());
			params.put("dataFim", filtro.getDataFim());
		}
		
		// Tabelas presente na segunda query
		aSQL.append("UNION \n ");
		aSQL.append("SELECT C.NUM_COBRANCA AS TIPO, C.DATA_DE_VENCIMENTO, C.RESP, \n");
		aSQL.append(
				"R.TITULAR, A.ALUNO, A.NOME_COMPL, C.ANO, C.MES, C.COBRANCA, C.DATA_DE_FATURAMENTO, \n");
		aSQL.append("C.PROTESTO, C.COBR_JUDICIAL, C.IDENT_CONTABIL, C.NUM_DOC, C.TIPO_DOC \n");

		aSQL.append(
				" FROM LY_COBRANCA C, LY_ALUNO A, LY_ITEM_LANC IL, LY_RESP_FINAN R, VW_ALUNO_RESP_FINAN AR, LY_PERIODO_LETIVO PE \n  ");
		aSQL.append("WHERE C.COBRANCA = IL.COBRANCA \n ");
		aSQL.append("    AND IL.LANC_DEB IS NULL \n ");
		aSQL.append("    AND C.ALUNO = A.ALUNO \n ");
		aSQL.append("    AND C.RESP = R.RESP \n ");
		// This part covers only cobranças whose items all lack a LANC_DEB. Because there is no
		// debt to read, ano, periodo and dates are matched against the student's período letivo
		// instead of LY_LANC_DEBITO.
		aSQL.append(
				"    AND NOT EXISTS (SELECT 1 FROM LY_ITEM_LANC WHERE COBRANCA = C.COBRANCA AND LANC_DEB IS NOT NULL) \n ");
		aSQL.append("    AND AR.ALUNO = A.ALUNO \n ");
		aSQL.append("    AND AR.ANO = PE.ANO \n ");
		aSQL.append("    AND AR.PERIODO = PE.PERIODO \n ");

		// Adicionar filtros
		if (filtro.alunoEstaDefinido()) {
			aSQL.append(" AND C.ALUNO = :codAluno \n ");
			params.put("codAluno", filtro.getIdAluno());
		}

		if (filtro.responsFinanceiroEstaDefinido()) {
			aSQL.append(" AND R.RESP = :codRespFinanc \n ");
			params.put("codRespFinanc", filtro.getIdResponsavelFinanceiro());
		}

		if (filtro.NaoMostrarCobrancaAcordoCancelado())
			aSQL.append(" AND NOT EXISTS (SELECT 1 FROM LY_ACORDO O WHERE IL.LANC_DEB = O.LANC_DEB AND O.CANCELADO = 'S') \n ");

		if (filtro.NaoMostrarCobrancasEstornadas())
			aSQL.append(" AND NOT EXISTS (SELECT 1 FROM LY_ITEM_LANC ILR WHERE ILR.COBRANCA = IL.COBRANCA AND ILR.VALOR = -IL.VALOR)\n ");

		if (filtro.anoEstaDefinido()) {
			aSQL.append(" AND PE.ANO = :ano \n ");
			params.put("ano", filtro.getAno());
		}

		if (filtro.periodoEstaDefinido()) {
			aSQL.append(" AND PE.PERIODO = :periodo \n ");
			params.put("periodo", filtro.getPeriodo());
		}

		// In this part the date filter only requires the período to end on or after dataInicio.
		// dataFim is not applied here.
		if (filtro.datasEstaoDefinidas()) {
			aSQL.append(" AND PE.DT_FIM >=  :dataInicio \n");
			params.put("dataInicio", filtro.getDataInicio());
		}

		// Adiciona ao final Order By
		aSQL.append(
				" ORDER BY C.NUM_COBRANCA, C.DATA_DE_VENCIMENTO DESC, C.RESP, R.TITULAR, A.ALUNO, A.NOME_COMPL, C.ANO, C.MES \n ");

		// Realizar busca
		CobrancasEBoletos = repositorio.buscarSqlMap(aSQL.toString(), params);

		return CobrancasEBoletos;
	}

	/**
	 * Método que lista as cobranças e boletos de um aluno e/ou de um
	 * responsável financeiro, definindo em cada cobrança os valores calculados
	 * (tipo, boleto, descontos, encargos, cheques sem fundo, valores da
	 * dívida, valor em aberto, valor final, valor faturado, acertos, valor a
	 * pagar, valor pago e grupo de cobrança).
	 */
	@Override
	@SuppressWarnings({ "deprecation", "unused", "restriction" })
	public List<DataMap> listarCobrancasEBoletosCompleto(FiltroResumoFinanceiroTD filtro) {
		filtro.verificarSeInformouAlunoOuResponsavel();
		List<DataMap> CobrancasEBoletosCompleto = null;

		CobrancasEBoletosCompleto = listarCobrancasEBoletosSimples(filtro);
		// "Boleto" is set before the discount and charge calculation, which reads it from the map.
		for (DataMap dataMap : CobrancasEBoletosCompleto) {
			defineTipoCobrancaNoMap(dataMap);
			definirBoletoAssociado(dataMap);
			defineValorEmAbertoNoMap(dataMap);
			definirDescontoEEncargosNoMap(dataMap);
			definirChequeSemFundoNoMap(dataMap);
			definirValoresDeDivida(dataMap);

			definirValorFinalDaCobrancaNoMap(dataMap);
			definirValorFaturadoDaCobrancaNoMap(dataMap);
			definirValorDosItensDeAcertoNoMap(dataMap);
			definirValorAPagarNoMap(dataMap);
			definirAcertoValorFaturadoDaCobrancaNoMap(dataMap);
			definirValorPagoDaCobrancaNoMap(dataMap);
			definirGrupoDeCobrancaNoMap(dataMap);
		}
		return CobrancasEBoletosCompleto;
	}

	// Definir as colunas do contas a receber
	private void definirValoresDeDivida(DataMap dataMap) {
		String lancDeb = dataMap.getString("LANC_DEB");

		dataMap.put("Desconto", obterValorDescontadoDaDivida(lancDeb));
		dataMap.put("Valor Lançado", obterValorLancadoDaDivida(lancDeb));
	}

	private void definirValorFinalDaCobrancaNoMap(DataMap dataMap) {
		Long cobranca = dataMap.getBigDecimal("cobranca").longValue();

		BigDecimal valorFinalDaCobranca = servicoItemLancamento
				.obterValorFinalDaCobranca(cobranca);
		dataMap.put("valorFinalDaCobranca", valorFinalDaCobranca);
	}

	private void definirValorFaturadoDaCobrancaNoMap(DataMap dataMap) {
		Long cobranca = dataMap.getBigDecimal("cobranca").longValue();

		BigDecimal valorFaturadoDaCobranca = servicoItemLancamento
				.obterValorFaturadoDaCobranca(cobranca);
		dataMap.put("valorFaturadoDaCobranca", valorFaturadoDaCobranca);
	}

	private void definirAcertoValorFaturadoDaCobrancaNoMap(DataMap dataMap) {
		Long cobranca = dataMap.getBigDecimal("cobranca").longValue();
		String LBL_VALOR = "VALOR";
		String valor = "";
		DataMap valorFaturado = null;

		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder aSQL = new StringBuilder(
				"SELECT SUM( VALOR ) AS VALOR FROM LY_ITEM_LANC IC, LY_COBRANCA C \n");
		aSQL.append("WHERE C.COBRANCA = IC.COBRANCA AND C.COBRANCA = :cobranca \n");
		// Only items dated after the cobrança's faturamento date are summed, and items coded
		// 'Acerto' are excluded.
		aSQL.append("AND IC.DATA > C.DATA_DE_FATURAMENTO  \n");
		aSQL.append("AND CODIGO_LANC <> 'Acerto' \n");
		params.put("cobranca", cobranca);

		valorFaturado = repositorio.buscaResultadoUnicoSql(aSQL.toString(),
				params);

		// When the sum is absent, the field is set to an empty string instead of null.
		if (valorFaturado.get(LBL_VALOR) != null) {
			valor = valorFaturado.getString(LBL_VALOR);
			dataMap.put("Acerto do Valor Faturado", valor);
		} else {
			valor = valorFaturado.getString(LBL_VALOR);
			dataMap.put("Acerto do Valor Faturado", "");
		}

	}

	private void definirValorPagoDaCobrancaNoMap(DataMap dataMap) {
		Long cobranca = dataMap.getLong("cobranca");

		BigDecimal valorPago = servicoItemCredito.obterValorTotalPago(cobranca);
		dataMap.put("valorPago", valorPago);
	}

	private void definirCobrancaMarcadaComoPROTESTONoMap(DataMap dataMap) {

	}

	private void definirCobrancaMarcadaComoJUDICIALNoMap(DataMap dataMap) {

	}

    /**
     * Metodo privado que seta o valor dos itens de ajuste de uma resposta de
     * busca de cobrancas
     *
     * @param dataMap
     */
    private void definirValorDosItensDeAcertoNoMap(DataMap dataMap) {
        // The row must contain "cobranca". longValue drops any fractional part.
        Long cobranca = dataMap.getBigDecimal("cobranca").longValue();
        BigDecimal valorItensAcerto = servicoItemLancamento.obterValorItensAcerto(cobranca);
        dataMap.put("valorItensAcerto", valorItensAcerto);
    }

    /**
     * Metodo privado que seta o valor a pagar de uma resposta de busca de
     * cobrancas
     *
     * @param dataMap
     */
    private void definirValorAPagarNoMap(DataMap dataMap) {
        // The result goes under the exact key "Total Valor a Pagar", spaces included, and readers
        // must use that key.
        Long cobranca = dataMap.getBigDecimal("cobranca").longValue();
        Double valorAPagar = obterValorAPagar(cobranca);
        dataMap.put("Total Valor a Pagar", valorAPagar);
    }

    /**
     * SUM over a charge with no items returns NULL. That case is logged to standard output and
     * reported as 0.0.
     */
    private Double obterValorCobranca(long cobranca) {
        BigDecimal valor = null;
        Double valorCobranca = null;
        DataMap valorCobrancaMap = null;
        Map<String, Object> params = new HashMap<String, Object>();

        StringBuilder aSQL = new StringBuilder("SELECT SUM(VALOR) as VALOR FROM LY_ITEM_LANC WHERE COBRANCA = :cobranca");

        params.put("cobranca", cobranca);

        valorCobrancaMap = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);

        valor = valorCobrancaMap.getBigDecimal("VALOR");

        if (valor != null) {
            valorCobranca = valor.doubleValue();
        } else {
            System.out.println("ServicoCobranca.obterValorCobranca. Atenção: não achou valorCobranca. ");
            valorCobranca = 0d;
        }

        return valorCobranca;
    }

    @Override
    @Transactional
    public Double obterValorAPagar(long cobranca) {
        Double resultado = null;
        Double valorCobranca = null;
        Double valorDebito = null;

        valorCobranca = obterValorCobranca(cobranca);

        valorDebito = servicoItemCredito.obterSomaValorItemCreditoPorCobranca(cobranca).doubleValue();

        resultado = (valorCobranca + valorDebito);

        return resultado;
    }

    /**
     * Metodo privado que seta o Grupo a qual o aluno pertence
     *
     * @param dataMap
     */
    private void definirGrupoDeCobrancaNoMap(DataMap dataMap) {
        // DISTINCT returns one group per charge, and the value is read as a single result. It is
        // read here with getLong, while the other helpers narrow a BigDecimal.
        Long cobranca = dataMap.getLong("cobranca");
        String LBL_NOMECOLUNA = "Grupo";
        DataMap total = null;
        Map<String, Object> params = new HashMap<String, Object>();

        StringBuilder aSQL = new StringBuilder("SELECT DISTINCT D.Grupo FROM LY_ITEM_LANC I, LY_LANC_DEBITO D  ");
        aSQL.append("WHERE I.LANC_DEB = D.LANC_DEB ");
        aSQL.append("AND I.COBRANCA = :cobranca");

        params.put("cobranca", cobranca);

        total = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);

        // When the Grupo column is null, no "Grupo" key is added to the row, so readers must
        // handle its absence.
        if (total.get(LBL_NOMECOLUNA) != null) {
            String valor = total.getString(LBL_NOMECOLUNA);
            if (valor != null && !valor.isEmpty()) {
                dataMap.put(LBL_NOMECOLUNA, valor);
            } else {
                dataMap.put(LBL_NOMECOLUNA, "");
            }
        }

    }

    @Override
    @Transactional
    public ListaTotalizadaTD listarCobrancasEmAbertoComSomaDosTotaisDaListaDeCobranca(FiltroResumoFinanceiroTD filtro) {
        ListaTotalizadaTD result = new ListaTotalizadaTD();

        List<DataMap> resultList = listarCobrancasEmAbertoComTotaisDeCadaCobranca(filtro);

        // Totals are computed from the same list that is returned, so they always match the rows
        // shown.
        DataMap total = obterTotaisParaListaDeCobrancas(resultList);

        result.setDataMapList(resultList);
        result.setTotal(total);

        return result;
    }

    @Override
    public BigDecimal obterValorAPagarDaDivida(BigDecimal divida) {
        // A null debt code is rejected before any query runs.
        Validacoes.validarCampoObrigatorio(divida, "Código da Dívida (Lançamento Debito)");
        StringBuilder consulta = new StringBuilder();
        // isnull only replaces null row values with 0. When the debt has no charges, the SUM has
        // no rows, and the returned BigDecimal is null.
        consulta.append("select sum(isnull(valor,0)) valor from vw_lancamentos_pagamentos where ");
        consulta.append("cobranca in(select cobranca from ly_item_lanc  where lanc_deb = :divida ) ");

        DataMap parametros = new DataMap();
        parametros.put("divida", divida);
        DataMap resultado = repositorio.buscaResultadoUnicoSql(consulta.toString(), parametros);
        return resultado.getBigDecimal("valor");
    }

    @Override
    public List<DataMap> listarItensPagamentoCobranca(Long codCobranca) {
        StringBuilder consultaItensPagamento = new StringBuilder();
        consultaItensPagamento.append("select    ");
        consultaItensPagamento.append("itemcred as itemcobranca, ");
        consultaItensPagamento.append("           descricao as descricao,");
        consultaItensPagamento.append("           data as data, ");
        consultaItensPagamento.append("          valor as valor, ");
        consultaItensPagamento.append("         'Itens de pagamento' as tipo ");

        consultaItensPagamento.append("from      ly_item_cred ");
        consultaItensPagamento.append("where     cobranca = :codCobranca order by  data ");

        Map<String, Object> parametroConsulta = new HashMap<String, Object>();
        parametroConsulta.put("codCobranca", codCobranca);

        return repositorio.buscarSqlMap(consultaItensPagamento.toString(), parametroConsulta);
    }

    @Override
    public List<DataMap> listarCobrancas(FiltroResumoFinanceiroTD resumoFinanceiro) {
        List<DataMap> listaCobrancas = new ArrayList<DataMap>();

        // This flag decides whether ano and periodo restrict the first UNION part through
        // LY_LANC_DEBITO.
        Boolean ehCobrancaPorCurso = ehCobrancaPorCurso(resumoFinanceiro.getIdAluno());

        Map<String, Object> parametros = new HashMap<String, Object>();

        StringBuilder consultaSQL = new StringBuilder();

        // Primeira parte do UNION
        consultaSQL.append(" SELECT DISTINCT 'N' AS marca, ");
        consultaSQL.append("   cb.NUM_COBRANCA AS tipo, ");
        consultaSQL.append("   cb.DATA_DE_VENCIMENTO AS data_vencimento, ");
        consultaSQL.append("   cb.DATA_DE_GERACAO AS data_geracao, ");
        consultaSQL.append("   cb.RESP AS resp, ");
        consultaSQL.append("   rf.TITULAR AS titular, ");
        consultaSQL.append("   a.ALUNO AS aluno, ");
        consultaSQL.append("   a.NOME_COMPL AS nome_aluno, ");
        consultaSQL.append("   cb.ANO AS ano, ");
        consultaSQL.append("   cb.MES AS mes, ");
        consultaSQL.append("   cb.COBRANCA AS cobranca, ");
        consultaSQL.append("   cb.DATA_DE_FATURAMENTO AS data_faturamento, ");
        consultaSQL.append("   cb.PROTESTO AS protesto, ");
        consultaSQL.append("   cb.COBR_JUDICIAL AS cobranca_judicial, ");
        consultaSQL.append("   cb.IDENT_CONTABIL AS identificador_contabil, ");
        consultaSQL.append("   cb.NUM_DOC AS numero_documento, ");
        consultaSQL.append("   cb.TIPO_DOC AS tipo_documento ");
        consultaSQL.append(" FROM LY_COBRANCA cb ");
        consultaSQL.append(" INNER JOIN VW_ALUNO a ON cb.ALUNO = a.ALUNO ");
        consultaSQL.append(" INNER JOIN LY_ITEM_LANC il ON cb.COBRANCA = il.COBRANCA ");
        consultaSQL.append(" INNER JOIN LY_RESP_FINAN rf ON cb.RESP = rf.RESP ");
        consultaSQL.append(" LEFT JOIN LY_FL_ALUNO fa ON a.ALUNO = fa.ALUNO ");

        // This join must use the same condition as the ano and periodo filters in where1Cobranca,
        // which refer to the alias ld. If the two conditions differ, the query either references
        // an undefined alias or joins for nothing.
        if ((resumoFinanceiro.periodoEstaDefinido() || resumoFinanceiro.anoEstaDefinido())
                && !ehCobrancaPorCurso) {
            consultaSQL.append(" INNER JOIN LY_LANC_DEBITO ld ON il.LANC_DEB = ld.LANC_DEB ");
        }

        // Join LY_ITEM_CRED only when the lancCred filter needs the alias ic. The extra rows it
        // produces per charge are collapsed by DISTINCT.
        if (resumoFinanceiro.lancCredEstaDefinido()) {
            consultaSQL.append(" INNER JOIN LY_ITEM_CRED ic ON cb.COBRANCA = ic.COBRANCA ");
        }

        // This always-true condition lets every appended filter begin with AND.
        consultaSQL.append(" WHERE 1 = 1 ");

        // Filtros da primeira parte do UNION
        String where1 = where1Cobranca(resumoFinanceiro, parametros, ehCobrancaPorCurso);
        if (where1 != null) {
            consultaSQL.append(where1);
        }

        // Filtros comuns
        String where3 = where3Cobranca(resumoFinanceiro, parametros);
        if (where3 != null) {
            consultaSQL.append(where3);
        }

        // Segunda parte do UNION
        consultaSQL.append(" UNION ");
        consultaSQL.append(" SELECT DISTINCT 'N' AS marca, ");
        consultaSQL.append("   cb.NUM_COBRANCA AS tipo, ");
        consultaSQL.append("   cb.DATA_DE_VENCIMENTO AS data_vencimento, ");
        consultaSQL.append("   cb.DATA_DE_GERACAO AS data_geracao, ");
        consultaSQL.append("   cb.RESP AS resp, ");
        consultaSQL.append("   rf.TITULAR AS titular, ");
        consultaSQL.append("   a.ALUNO AS aluno, ");
        consultaSQL.append("   a.NOME_COMPL AS nome_aluno, ");
        consultaSQL.append("   cb.ANO AS ano, ");
        consultaSQL.append("   cb.MES AS mes, ");
        consultaSQL.append("   cb.COBRANCA AS cobranca, ");
        consultaSQL.append("   cb.DATA_DE_FATURAMENTO AS data_faturamento, ");
        consultaSQL.append("   cb.PROTESTO AS protesto, ");
        consultaSQL.append("   cb.COBR_JUDICIAL AS cobranca_judicial, ");
        consultaSQL.append("   cb.IDENT_CONTABIL AS identificador_contabil, ");
        consultaSQL.append("   cb.NUM_DOC AS numero_documento, ");
        consultaSQL.append("   cb.TIPO_DOC AS tipo_documento ");
        consultaSQL.append(" FROM LY_COBRANCA cb ");
        consultaSQL.append(" INNER JOIN VW_ALUNO a ON cb.ALUNO = a.ALUNO ");
        consultaSQL.append(" INNER JOIN LY_ITEM_LANC il ON cb.COBRANCA = il.COBRANCA ");
        consultaSQL.append(" INNER JOIN LY_RESP_FINAN rf ON cb.RESP = rf.RESP ");
        consultaSQL.append(" INNER JOIN VW_ALUNO_RESP_FINAN arf ON a.ALUNO = arf.ALUNO ");
        consultaSQL.append(" INNER JOIN LY_PERIODO_LETIVO pl ON pl.ANO = arf.ANO ");
        consultaSQL.append("   AND pl.PERIODO = arf.PERIODO ");
        consultaSQL.append(" LEFT JOIN LY_FL_ALUNO fa ON a.ALUNO = fa.ALUNO ");

        if (resumoFinanceiro.lancCredEstaDefinido()) {
            consultaSQL.append(" INNER JOIN LY_ITEM_CRED ic ON cb.COBRANCA = ic.COBRANCA ");
        }

        // The second part picks charges in which no item has a LANC_DEB. Because they have no
        // debit reference, they are matched to a period through the student's financial
        // responsible instead of LY_LANC_DEBITO.
        consultaSQL.append(" WHERE il.LANC_DEB IS NULL ");
        consultaSQL.append("   AND NOT EXISTS ( ");
        consultaSQL.append("           SELECT 1 ");
        consultaSQL.append("           FROM LY_ITEM_LANC il2 ");
        consultaSQL.append("           WHERE il2.COBRANCA = cb.COBRANCA ");
        consultaSQL.append("             AND il2.LANC_DEB IS NOT NULL ");
        consultaSQL.append("   ) ");

        // Filtros da segunda parte do UNION
        String where2 = where2Cobranca(resumoFinanceiro, parametros);
        if (where2 != null) {
            consultaSQL.append(where2);
        }

        // Filtros comuns novamente
        if (where3 != null) {
            consultaSQL.append(where3);
        }

        // This ORDER BY applies to the whole UNION. Every column listed here must also appear in
        // the select lists.
        consultaSQL.append(" ORDER BY cb.ANO, cb.MES, cb.COBRANCA, cb.DATA_DE_VENCIMENTO DESC, cb.RESP, ");
        consultaSQL.append("          rf.TITULAR, a.ALUNO, a.NOME_COMPL, cb.NUM_COBRANCA  ");

        listaCobrancas = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);

        return listaCobrancas;
    }

    /**
     * Define a clausula where dos filtros da primeira parte do select da
     * listagem de cobranças
     * 
     * @param resumoFinanceiro objeto com os filtros a serem applicados na
     * pesquisa
     * @param parametros Map que recebe os valores dos parâmetros utilizados na
     * consulta
     * @param ehCobrancaPorCurso Indica se a busca de cobranças é realizada a
     * partir de um curso específico (true) ou não (false)
     * @return Retorna a clausula where
     */
    private String where1Cobranca(FiltroResumoFinanceiroTD resumoFinanceiro, Map<String, Object> parametros, Boolean ehCobrancaPorCurso) {
        StringBuilder where1 = new StringBuilder();

        // Filtros específicos da primeira parte
        if (resumoFinanceiro.alunoEstaDefinido()) {
            parametros.put("aluno", resumoFinanceiro.getIdAluno());
            where1.append(" AND cb.ALUNO = :aluno ");
        }

        if (resumoFinanceiro.loteEstaDefinido()) {
            parametros.put("lote", resumoFinanceiro.getLote());
            where1.append(" AND cb.LOTE = :lote ");
        }

        // Charge codes are written into the SQL as numbers, not bound, and null entries are
        // skipped. For example, [3, null, 7] gives " AND cb.COBRANCA IN ( 3, 7) ".
        if (resumoFinanceiro.listaCobrancasEstaDefinida()) {
            where1.append(" AND cb.COBRANCA IN ( ");
            boolean primeiroCodigoCobranca = true;
            for (Long codigoCobranca : resumoFinanceiro.getListaCobrancas()) {
                if (codigoCobranca != null) {
                    if (primeiroCodigoCobranca) {
                        where1.append(codigoCobranca);
                    } else {
                        where1.append(new StringBuilder(", ").append(codigoCobranca).toString());
                    }
                    primeiroCodigoCobranca = false;
                }
            }
            where1.append(") ");
        }

        if (resumoFinanceiro.MostrarApenasFaturadas()) {
            where1.append(" AND cb.DATA_DE_FATURAMENTO IS NOT NULL ");
        }

        if (resumoFinanceiro.responsFinanceiroEstaDefinido()) {
            parametros.put("responsavelFinanceiro", resumoFinanceiro.getIdResponsavelFinanceiro());
            where1.append(" AND rf.RESP = :responsavelFinanceiro ");
        }

        if (resumoFinanceiro.NaoMostrarCobrancaAcordoCancelado()) {
            where1.append(" AND NOT EXISTS ( ");
            where1.append("         SELECT 1 ");
            where1.append("         FROM LY_ACORDO ac ");
            where1.append("         WHERE il.LANC_DEB = ac.LANC_DEB AND ac.CANCELADO = 'S' ");
            where1.append(" ) ");
        }

        // MostrarApenasEstornadas wins over NaoMostrarCobrancasEstornadas. When neither is set,
        // ESTORNO is not filtered.
        if (resumoFinanceiro.MostrarApenasEstornadas()) {
            where1.append(" AND cb.ESTORNO = 'S' ");
        } else if (resumoFinanceiro.NaoMostrarCobrancasEstornadas()) {
            where1.append(" AND cb.ESTORNO = 'N' ");
        }

        if (resumoFinanceiro.anoEstaDefinido()) {
            if (!ehCobrancaPorCurso) {
                parametros.put("ano", resumoFinanceiro.getAno());
                where1.append(" AND ld.ANO_REF = :ano ");
            }
        }

        if (resumoFinanceiro.periodoEstaDefinido()) {
            if (!ehCobrancaPorCurso) {
                parametros.put("semestre", resumoFinanceiro.getPeriodo());
                where1.append(" AND ld.PERIODO_REF = :semestre ");
            }
        }

        // In the first part, both bounds apply to the due date and are inclusive.
        if (resumoFinanceiro.datasEstaoDefinidas()) {
            parametros.put("data_inicio", resumoFinanceiro.getDataInicio());
            where1.append(" AND cb.DATA_DE_VENCIMENTO >= :data_inicio ");

            parametros.put("data_fim", resumoFinanceiro.getDataFim());
            where1.append(" AND cb.DATA_DE_VENCIMENTO <= :data_fim ");
        }

        if (resumoFinanceiro.lancCredEstaDefinido()) {
            where1.append(" AND ic.LANC_CRED = :lancCred  ");
            parametros.put("lancCred", resumoFinanceiro.getLancCred());
        }

        // An AR condition is always added. When the flag is set, only rows equal to the value
        // Formatador gives for true are kept. Otherwise, rows with AR null or 'N' are kept.
        if (resumoFinanceiro.MostrarCobrancasAr()) {
            where1.append(" AND cb.AR = :mostrarCobrancasAr  ");
            parametros.put("mostrarCobrancasAr", Formatador.booleanToCharacterSN(resumoFinanceiro.MostrarCobrancasAr()));
        } else {
            where1.append(" AND (cb.AR IS NULL OR cb.AR = 'N')  ");
        }

        return where1.toString();
    }

    /**
     * Define a clausula where dos filtros da segunda parte do select da
     * listagem de cobranças
     * 
     * @param resumoFinanceiro objeto com os filtros a serem applicados na
     * pesquisa
     * @param parametros Map que recebe os valores dos parâmetros utilizados na
     * consulta
     * @return Retorna a clausula where
     */
    private String where2Cobranca(FiltroResumoFinanceiroTD resumoFinanceiro, Map<String, Object> parametros) {
        StringBuilder where2 = new StringBuilder();

        // Filtros específicos da segunda parte
        if (resumoFinanceiro.alunoEstaDefinido()) {
            // Both UNION parts share one parameter map. Names already bound by where1Cobranca
            // carry the same filter value, so existing entries are kept rather than overwritten.
            if (!parametros.containsKey("aluno")) {
                parametros.put("aluno", resumoFinanceiro.getIdAluno());
            }
            where2.append(" AND cb.ALUNO = :aluno ");
        }

        if (resumoFinanceiro.loteEstaDefinido()) {
            parametros.put("lote", resumoFinanceiro.getLote());
            where2.append(" AND cb.LOTE = :lote ");
        }

        if (resumoFinanceiro.listaCobrancasEstaDefinida()) {
            where2.append(" AND cb.COBRANCA IN ( ");
            boolean primeiroCodigoCobranca = true;
            for (Long codigoCobranca : resumoFinanceiro.getListaCobrancas()) {
                if (codigoCobranca != null) {
                    if (primeiroCodigoCobranca) {
                        where2.append(codigoCobranca);
                    } else {
                        where2.append(new StringBuilder(", ").append(codigoCobranca).toString());
                    }
                    primeiroCodigoCobranca = false;
                }
            }
            where2.append(") ");
        }

        if (resumoFinanceiro.MostrarApenasFaturadas()) {
            where2.append(" AND cb.DATA_DE_FATURAMENTO IS NOT NULL ");
        }

        if (resumoFinanceiro.MostrarApenasEstornadas()) {
            where2.append(" AND cb.ESTORNO = 'S' ");
        } else if (resumoFinanceiro.NaoMostrarCobrancasEstornadas()) {
            where2.append(" AND cb.ESTORNO = 'N' ");
        }

        if (resumoFinanceiro.responsFinanceiroEstaDefinido()) {
            if (!parametros.containsKey("responsavelFinanceiro")) {
                parametros.put("responsavelFinanceiro", resumoFinanceiro.getIdResponsavelFinanceiro());
            }
            where2.append(" AND rf.RESP = :responsavelFinanceiro ");
        }

        // In the second part, ano filters the academic period even when ehCobrancaPorCurso is
        // true. In that case where1Cobranca did not bind "ano", so it is bound here.
        if (resumoFinanceiro.anoEstaDefinido()) {
            if (!parametros.containsKey("ano")) {
                parametros.put("ano", resumoFinanceiro.getAno());
            }
            where2.append(" AND pl.ANO = :ano ");
        }

        if (resumoFinanceiro.periodoEstaDefinido()) {
            if (!parametros.containsKey("semestre")) {
                parametros.put("semestre", resumoFinanceiro.getPeriodo());
            }
            where2.append(" AND pl.PERIODO = :semestre ");
        }

        // In the second part, the date range must contain the whole academic period, from
        // DT_INICIO to DT_FIM.
        if (resumoFinanceiro.datasEstaoDefinidas()) {
            if (!parametros.containsKey("data_inicio")) {
                parametros.put("data_inicio", resumoFinanceiro.getDataInicio());
            }
            where2.append(" AND pl.DT_INICIO >= :data_inicio ");

            if (!parametros.containsKey("data_fim")) {
                parametros.put("data_fim", resumoFinanceiro.getDataFim());
            }
            where2.append(" AND pl.DT_FIM <= :data_fim ");
        }

        if (resumoFinanceiro.lancCredEstaDefinido()) {
            where2.append(" AND ic.LANC_CRED = :lancCred  ");
            parametros.put("lancCred", resumoFinanceiro.getLancCred());
        }

        if (resumoFinanceiro.MostrarCobrancasAr()) {
            where2.append(" AND cb.AR = :mostrarCobrancasAr  ");
            parametros.put("mostrarCobrancasAr", Formatador.booleanToCharacterSN(resumoFinanceiro.MostrarCobrancasAr()));
        } else {
            where2.append(" AND (cb.AR IS NULL OR cb.AR = 'N')  ");
        }

        return where2.toString();
    }

	/**
	 * Adds one " AND fa.FL_FIELD_nn = :flexFieldnn " clause per flex field that is neither null
	 * nor empty, and puts the matching named parameter into parametros. The fragment is returned
	 * empty when no field is set. It only fits a query that already has a WHERE and aliases the
	 * table as fa, and it runs with the same parametros map.
	 */
	private String where3Cobranca(FiltroResumoFinanceiroTD resumoFinanceiro, Map<String, Object> parametros) {
		StringBuilder where3 = new StringBuilder();
		
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField01())) {
			where3.append(" AND fa.FL_FIELD_01 = :flexField01 ");
			parametros.put("flexField01", resumoFinanceiro.getFlexField01());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField02())) {
			where3.append(" AND fa.FL_FIELD_02 = :flexField02 ");
			parametros.put("flexField02", resumoFinanceiro.getFlexField02());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField03())) {
			where3.append(" AND fa.FL_FIELD_03 = :flexField03 ");
			parametros.put("flexField03", resumoFinanceiro.getFlexField03());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField04())) {
			where3.append(" AND fa.FL_FIELD_04 = :flexField04 ");
			parametros.put("flexField04", resumoFinanceiro.getFlexField04());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField05())) {
			where3.append(" AND fa.FL_FIELD_05 = :flexField05 ");
			parametros.put("flexField05", resumoFinanceiro.getFlexField05());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField06())) {
			where3.append(" AND fa.FL_FIELD_06 = :flexField06 ");
			parametros.put("flexField06", resumoFinanceiro.getFlexField06());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField07())) {
			where3.append(" AND fa.FL_FIELD_07 = :flexField07 ");
			parametros.put("flexField07", resumoFinanceiro.getFlexField07());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField08())) {
			where3.append(" AND fa.FL_FIELD_08 = :flexField08 ");
			parametros.put("flexField08", resumoFinanceiro.getFlexField08());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField09())) {
			where3.append(" AND fa.FL_FIELD_09 = :flexField09 ");
			parametros.put("flexField09", resumoFinanceiro.getFlexField09());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField10())) {
			where3.append(" AND fa.FL_FIELD_10 = :flexField10 ");
			parametros.put("flexField10", resumoFinanceiro.getFlexField10());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField11())) {
			where3.append(" AND fa.FL_FIELD_11 = :flexField11 ");
			parametros.put("flexField11", resumoFinanceiro.getFlexField11());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField12())) {
			where3.append(" AND fa.FL_FIELD_12 = :flexField12 ");
			parametros.put("flexField12", resumoFinanceiro.getFlexField12());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField13())) {
			where3.append(" AND fa.FL_FIELD_13 = :flexField13 ");
			parametros.put("flexField13", resumoFinanceiro.getFlexField13());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField14())) {
			where3.append(" AND fa.FL_FIELD_14 = :flexField14 ");
			parametros.put("flexField14", resumoFinanceiro.getFlexField14());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField15())) {
			where3.append(" AND fa.FL_FIELD_15 = :flexField15 ");
			parametros.put("flexField15", resumoFinanceiro.getFlexField15());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField16())) {
			where3.append(" AND fa.FL_FIELD_16 = :flexField16 ");
			parametros.put("flexField16", resumoFinanceiro.getFlexField16());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField17())) {
			where3.append(" AND fa.FL_FIELD_17 = :flexField17 ");
			parametros.put("flexField17", resumoFinanceiro.getFlexField17());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField18())) {
			where3.append(" AND fa.FL_FIELD_18 = :flexField18 ");
			parametros.put("flexField18", resumoFinanceiro.getFlexField18());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField19())) {
			where3.append(" AND fa.FL_FIELD_19 = :flexField19 ");
			parametros.put("flexField19", resumoFinanceiro.getFlexField19());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField20())) {
			where3.append(" AND fa.FL_FIELD_20 = :flexField20 ");
			parametros.put("flexField20", resumoFinanceiro.getFlexField20());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField21())) {
			where3.append(" AND fa.FL_FIELD_21 = :flexField21 ");
			parametros.put("flexField21", resumoFinanceiro.getFlexField21());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField22())) {
			where3.append(" AND fa.FL_FIELD_22 = :flexField22 ");
			parametros.put("flexField22", resumoFinanceiro.getFlexField22());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField23())) {
			where3.append(" AND fa.FL_FIELD_23 = :flexField23 ");
			parametros.put("flexField23", resumoFinanceiro.getFlexField23());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField24())) {
			where3.append(" AND fa.FL_FIELD_24 = :flexField24 ");
			parametros.put("flexField24", resumoFinanceiro.getFlexField24());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField25())) {
			where3.append(" AND fa.FL_FIELD_25 = :flexField25 ");
			parametros.put("flexField25", resumoFinanceiro.getFlexField25());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField26())) {
			where3.append(" AND fa.FL_FIELD_26 = :flexField26 ");
			parametros.put("flexField26", resumoFinanceiro.getFlexField26());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField27())) {
			where3.append(" AND fa.FL_FIELD_27 = :flexField27 ");
			parametros.put("flexField27", resumoFinanceiro.getFlexField27());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField28())) {
			where3.append(" AND fa.FL_FIELD_28 = :flexField28 ");
			parametros.put("flexField28", resumoFinanceiro.getFlexField28());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField29())) {
			where3.append(" AND fa.FL_FIELD_29 = :flexField29 ");
			parametros.put("flexField29", resumoFinanceiro.getFlexField29());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField30())) {
			where3.append(" AND fa.FL_FIELD_30 = :flexField30 ");
			parametros.put("flexField30", resumoFinanceiro.getFlexField30());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField31())) {
			where3.append(" AND fa.FL_FIELD_31 = :flexField31 ");
			parametros.put("flexField31", resumoFinanceiro.getFlexField31());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField32())) {
			where3.append(" AND fa.FL_FIELD_32 = :flexField32 ");
			parametros.put("flexField32", resumoFinanceiro.getFlexField32());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField33())) {
			where3.append(" AND fa.FL_FIELD_33 = :flexField33 ");
			parametros.put("flexField33", resumoFinanceiro.getFlexField33());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField34())) {
			where3.append(" AND fa.FL_FIELD_34 = :flexField34 ");
			parametros.put("flexField34", resumoFinanceiro.getFlexField34());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField35())) {
			where3.append(" AND fa.FL_FIELD_35 = :flexField35 ");
			parametros.put("flexField35", resumoFinanceiro.getFlexField35());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField36())) {
			where3.append(" AND fa.FL_FIELD_36 = :flexField36 ");
			parametros.put("flexField36", resumoFinanceiro.getFlexField36());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField37())) {
			where3.append(" AND fa.FL_FIELD_37 = :flexField37 ");
			parametros.put("flexField37", resumoFinanceiro.getFlexField37());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField38())) {
			where3.append(" AND fa.FL_FIELD_38 = :flexField38 ");
			parametros.put("flexField38", resumoFinanceiro.getFlexField38());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField39())) {
			where3.append(" AND fa.FL_FIELD_39 = :flexField39 ");
			parametros.put("flexField39", resumoFinanceiro.getFlexField39());
		}
		if(!Validacoes.ehNullOuVazio(resumoFinanceiro.getFlexField40())) {
			where3.append(" AND fa.FL_FIELD_40 = :flexField40 ");
			parametros.put("flexField40", resumoFinanceiro.getFlexField40());
		}
		return where3.toString();
	}

	@Override
	public List<DataMap> listarCobrancasBoletos(FiltroResumoFinanceiroTD resumoFinanceiro) {
		List<DataMap> listaCobrancasBoletos = new ArrayList<DataMap>();
		List<DataMap> retorno = new ArrayList<DataMap>();
		// Switches off mostrarCobrancasAr on the caller's own filter before the listing, so the
		// caller sees this change after the call returns.
		resumoFinanceiro.setMostrarCobrancasAr(false);
		listaCobrancasBoletos = listarCobrancas(resumoFinanceiro);

		// Each row triggers about a dozen separate queries, one per derived value below, all keyed
		// by the same cobranca.
		for(DataMap cobrancaMap : listaCobrancasBoletos) {
			
			BigDecimal cobranca = ((cobrancaMap.get("cobranca") != null) ? cobrancaMap.getBigDecimal("cobranca") : null);
			
			// The numeric tipo in the row is replaced by its label, so later readers of the map
			// see text rather than the number.
			String tipo = substituiTipoDeNumeroParaLabel((cobrancaMap.get("tipo")));
			cobrancaMap.put("tipo", tipo);
			
			// Single-code calls go through the array-taking methods by wrapping the code in a
			// one-element array.
			BigDecimal valorLancadoDivida = obterValorLancadoDivida(new BigDecimal[] {cobranca});
			cobrancaMap.put("valorLancadoDivida", valorLancadoDivida);
			
			BigDecimal valorDescontadoDivida = obterValorDescontadoDivida(cobranca);
			cobrancaMap.put("valorDescontadoDivida", valorDescontadoDivida);
			
			BigDecimal valorTotalBolsaDivida = obterValorTotalBolsaDivida(new BigDecimal[] {cobranca});
			cobrancaMap.put("valorTotalBolsaDivida", valorTotalBolsaDivida);
			
			BigDecimal valorFinalCobranca = obterValorFinalCobranca(new BigDecimal[] {cobranca});
			cobrancaMap.put("valorFinalCobranca", valorFinalCobranca);
			
			BigDecimal valorFaturadoCobranca = obterValorFaturadoCobranca(cobranca);
			cobrancaMap.put("valorFaturadoCobranca", valorFaturadoCobranca);
			
			BigDecimal acertoValorFaturadoCobranca = obterAcertoValorFaturadoCobranca(cobranca);
			cobrancaMap.put("acertoValorFaturadoCobranca", acertoValorFaturadoCobranca);
			
			BigDecimal valorTotalDescontoPagamento = obterValorTotalDescontoPagamento(cobranca);
			cobrancaMap.put("valorTotalDescontoPagamento", valorTotalDescontoPagamento);

			BigDecimal valorTotalEncargoPagamento = obterValorTotalEncargoPagamento(cobranca);
			cobrancaMap.put("valorTotalEncargoPagamento", valorTotalEncargoPagamento);

			BigDecimal valorTotalPagoCobranca = obterValorTotalPagoCobranca(new BigDecimal[] {cobranca});
			cobrancaMap.put("valorTotalPagoCobranca", valorTotalPagoCobranca);
			
			Boolean existeChequeSemFundoOuCancelado = verificaExisteChequeSemFundoOuCancelado(cobranca);
			cobrancaMap.put("existeChequeSemFundoOuCancelado", existeChequeSemFundoOuCancelado);
			
			BigDecimal valorItensAcerto = obterValorItensAcerto(cobranca);
			cobrancaMap.put("valorItensAcerto", valorItensAcerto);
			
			// Every row must carry a cobranca here: the earlier lookups take a null code, but
			// longValue dereferences it, so a row without one ends in a NullPointerException.
			Double valorAPagar = obterValorAPagar(cobranca.longValue());
			cobrancaMap.put("valorAPagar", valorAPagar);
            
			BigDecimal boletoAssociado = obterBoletoAssociado(cobranca);
			cobrancaMap.put("boletoAssociado", boletoAssociado);
			
			String grupoCobranca = obterGrupoCobranca(cobranca);
			cobrancaMap.put("grupoCobranca", grupoCobranca);
			
			// The key is always written, and holds null when no lancCred is defined on the filter.
			BigDecimal valorBaixadoLancCredito = null;
			if (resumoFinanceiro.lancCredEstaDefinido())
			{
				valorBaixadoLancCredito = obterValorBaixadoLancCredito(cobranca.longValue(), resumoFinanceiro.getLancCred());
			}
			cobrancaMap.put("valorBaixadoLancCredito", valorBaixadoLancCredito);
			
			// With only-open selected, a row is kept only when valorAPagar is above zero. Zero or
			// negative balances are dropped, and a null valorAPagar would fail when unboxed.
			if(resumoFinanceiro.MostrarApenasAbertas())
			{
				if(valorAPagar > 0.00)
					retorno.add(cobrancaMap);
			}
			else
			{
				retorno.add(cobrancaMap);
			}
		}
		
		return retorno;
	}
	
	/**
	 * True only when billing is not per discipline and the student's curriculum has a non-empty
	 * servico. A per-discipline course always gives false, whatever the curriculum holds.
	 */
	private Boolean ehCobrancaPorCurso(String aluno) {
	
		Boolean ehCobrancaPorCurso = false;
		
		// Verifica se a cobrança é feita por disciplina
		Boolean ehCobrancaPorDisciplina = ehCobrancaPorDisciplina(aluno);
		
		if(!ehCobrancaPorDisciplina) {
			// As cobranças não são feitas por disciplinas
			// Verifica se existe um serviço associado ao currículo do aluno
			String servico = obterServicoCurriculoAluno(aluno);
			if(servico != null && !servico.isEmpty()) {
				// Existe um serviço associado ao currículo do aluno
				ehCobrancaPorCurso = true;
			}			
		}
	
		return ehCobrancaPorCurso;
	}
	
	/**
	 * Verifica se a cobrança é feita por disciplina
	 */
	@Override
	public Boolean ehCobrancaPorDisciplina(String aluno) {
		
		Boolean ehCobrancaPorDisciplina = false;

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("aluno", aluno);
		
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT c.COBRAN_DISC AS cobrancaDisciplina ");
		consultaSQL.append(" FROM LY_CURSO c ");
		consultaSQL.append(" INNER JOIN LY_ALUNO a ON c.CURSO = a.CURSO ");
		consultaSQL.append(" WHERE a.ALUNO = :aluno ");
		
		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		// A missing course or student gives no row and counts as 'N'. The column value must come
		// back as a Character for this cast, and only 'S' means per-discipline billing.
		Character resultado = (retorno != null) ? (Character) retorno : 'N';
		
		if(resultado.equals('S')) {
			ehCobrancaPorDisciplina = true;
		}
		
		return ehCobrancaPorDisciplina;
	}
		
	/**
	 * Retorna o servico associado ao currículo do aluno
	 */
	private String obterServicoCurriculoAluno(String aluno) {
		
		String servico = null;

		Map<String, Object> parametros = new HashMap<String, Object>();		
		parametros.put("aluno", aluno);
		
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT cur.SERVICO AS servico ");
		consultaSQL.append(" FROM LY_CURRICULO cur ");
		consultaSQL.append(" INNER JOIN LY_ALUNO a ON cur.CURSO = a.CURSO ");
		consultaSQL.append("    AND cur.TURNO = a.TURNO ");
		consultaSQL.append("    AND cur.CURRICULO = a.CURRICULO ");
		consultaSQL.append(" WHERE a.ALUNO = :aluno ");
		
		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		// Null when the student has no matching curriculum (course, shift and curriculum all
		// equal) or the curriculum has no servico.
		servico = (retorno != null) ? (String) retorno : null;
		
		return servico;		
	}
	
	/**
	 * Recuperar o valor lançado na dívida
	 */
	@Override
	public BigDecimal obterValorLancadoDivida(BigDecimal[] listaCobrancas) {
		
		BigDecimal valorLancadoDivida = null;

		Map<String, Object> parametros = new HashMap<String, Object>();
		// Items whose CODIGO_LANC is "Acerto" are left out of the launched amount; adjustment
		// items are summed separately in obterValorItensAcerto.
		parametros.put("tipoLancamentoAcerto", "Acerto");
				
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT SUM(VALOR) AS valorLancadoDivida ");
		consultaSQL.append(" FROM LY_ITEM_LANC ");
		consultaSQL.append(" WHERE COBRANCA IN ( ");
		
		boolean primeiroCodigoCobranca = true;
		// Codes are written straight into the IN list and null entries are skipped, so {10, null,
		// 12} becomes "IN ( 10, 12) ". At least one non-null code is needed, or the list comes out
		// as "IN ( ) ".
		for (BigDecimal codigoCobranca: listaCobrancas) {
			if(codigoCobranca != null) {
				if(primeiroCodigoCobranca) {
					consultaSQL.append(codigoCobranca);				
				} else {
					consultaSQL.append(new StringBuilder(", ").append(codigoCobranca).toString());
				}
				primeiroCodigoCobranca = false;
			}
		}

		consultaSQL.append(") ");
		consultaSQL.append("   AND CODIGO_LANC <> :tipoLancamentoAcerto ");
		consultaSQL.append("   AND ACORDO IS NULL ");
		consultaSQL.append("   AND COBRANCA_ORIG IS NULL "); // * PEGAR SOMENTE O ITEM DE COBRANCA QUE FOI CRIADO NESTA COBRANCA *
		consultaSQL.append("   AND DEVOLUCAO IS NULL "); // * NÃO CONSIDERA DE DEVOLUÇÃO DE TAXA PARA SOMAR NO VALOR NORMAL DA COBRANCA *
		consultaSQL.append("   AND ITEMCOBRANCA_ORIG IS NULL ");
		// Não levar em consideração os itens de lançamento que sejam componente de uma bolsa
		consultaSQL.append("   AND MOTIVO_DESCONTO IS NULL ");
		consultaSQL.append("   AND NUM_BOLSA IS NULL ");
		consultaSQL.append("   AND MOTIVO_DESCONTO IS NULL ");
		consultaSQL.append("   AND NUM_BOLSA IS NULL  ");
		
		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		// SUM returns NULL when no item matches, so this method returns null rather than zero.
		// Going through toString accepts whatever numeric type the driver hands back.
		valorLancadoDivida = (retorno != null) ? new BigDecimal(retorno.toString()) : null;
		
		return valorLancadoDivida;
	}
		
	/**
	 * Obter o valor descontado dívida
	 */
	private BigDecimal obterValorDescontadoDivida(BigDecimal cobranca) {
		
		BigDecimal valorDescontadoDivida = null;

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("cobranca", cobranca);
		
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT SUM(VALOR) AS valorDescontadoDivida ");
		consultaSQL.append(" FROM LY_ITEM_LANC ");
		consultaSQL.append(" WHERE COBRANCA = :cobranca ");
		// Only items with a discount reason count. The result is null, not zero, when the charge
		// has none.
		consultaSQL.append("    AND MOTIVO_DESCONTO IS NOT NULL ");
		
        Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
        valorDescontadoDivida = (retorno != null) ? new BigDecimal(retorno.toString()) : null;
		
		return valorDescontadoDivida;
	}
	
	/**
	 * Obter o valor total de bolsa de dívida
	 */
	@Override
	public BigDecimal obterValorTotalBolsaDivida(BigDecimal[] listaCobrancas) {
		
		BigDecimal valorTotalBolsaDivida = null;

		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT SUM(VALOR) AS totalBolsaDivida ");
		consultaSQL.append(" FROM LY_ITEM_LANC ");
		consultaSQL.append(" WHERE COBRANCA IN ( ");
		
		boolean primeiroCodigoCobranca = true;
		// Same IN list rule as obterValorLancadoDivida: nulls are skipped and at least one
		// non-null code is needed. {7, 9} becomes "IN ( 7, 9) ".
		for (BigDecimal codigoCobranca: listaCobrancas) {
			if(codigoCobranca != null) {
				if(primeiroCodigoCobranca) {
					consultaSQL.append(codigoCobranca);				
				} else {
					consultaSQL.append(new StringBuilder(", ").append(codigoCobranca).toString());
				}
				primeiroCodigoCobranca = false;
			}
		}

		consultaSQL.append(") ");
		// Only items tied to a scholarship count. The list codes are inline, so this query runs
		// without a parameter map and returns null when nothing matches.
		consultaSQL.append("    AND NUM_BOLSA IS NOT NULL ");
		
		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString());
		valorTotalBolsaDivida = (retorno != null) ? new BigDecimal(retorno.toString()) : null;
		
		return valorTotalBolsaDivida;
	}

	@Override
	public BigDecimal obterValorFinalCobranca(BigDecimal[] listaCobrancas){

		BigDecimal valorFinalCobranca = null;
		Map<String, Object> parametros = new HashMap<String, Object>();

		// Monta a consulta.

		parametros.put("tipoLancamentoAcerto", "Acerto");

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT SUM(VALOR) AS valorFinalCobranca ");
		consultaSQL.append(" FROM LY_ITEM_LANC ");
		consultaSQL.append(" WHERE COBRANCA IN ( ");

		boolean primeiroCodigoCobranca = true;
		for(BigDecimal codigoCobranca : listaCobrancas){
			// Null codes are skipped, and the flag is cleared only after a code is written, so the
			// comma placement holds even when leading entries are null; {null, 10, 20} gives "IN (
			// 10, 20) ".
			if(codigoCobranca != null){
				if (primeiroCodigoCobranca) {
					consultaSQL.append(codigoCobranca);
				}
				else {
					consultaSQL.append(new StringBuilder(", ").append(codigoCobranca).toString());
				}
				primeiroCodigoCobranca = false;
			}
		}

		consultaSQL.append(") ");
		consultaSQL.append("    AND (CODIGO_LANC <> :tipoLancamentoAcerto) ");

		// Executa a consulta.

		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		// SUM yields null when no row matches, so null here means "no items" rather than zero;
		// toString lets any numeric type the driver returns become a BigDecimal.
		valorFinalCobranca = (retorno != null ? new BigDecimal(retorno.toString()) : null);

		return valorFinalCobranca;
	}

	/**
	 * Sum of the charge's debit items dated on or before its billing date; null when none match.
	 */
	private BigDecimal obterValorFaturadoCobranca(BigDecimal cobranca){

		BigDecimal valorFaturadoCobranca = null;
		Map<String, Object> parametros = new HashMap<String, Object>();

		// Monta a consulta.

		parametros.put("cobranca", cobranca);

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT SUM(il.VALOR) AS valorFaturadoCobranca ");
		consultaSQL.append(" FROM LY_ITEM_LANC il ");
		consultaSQL.append(" INNER JOIN LY_COBRANCA cb ON il.COBRANCA = cb.COBRANCA ");
		consultaSQL.append(" WHERE cb.COBRANCA = :cobranca ");
		// Items dated on or before the billing date count as billed, including "Acerto" items; the
		// acerto query uses a strict > on the same dates, so no item falls into both sums.
		consultaSQL.append("    AND cb.DATA_DE_FATURAMENTO >= il.DATA ");

		// Executa a consulta.

		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		valorFaturadoCobranca = (retorno != null ? new BigDecimal(retorno.toString()) : null);

		return valorFaturadoCobranca;
	}

	private BigDecimal obterAcertoValorFaturadoCobranca(BigDecimal cobranca){

		BigDecimal acertoValorFaturadoCobranca = null;
		Map<String, Object> parametros = new HashMap<String, Object>();

		// Monta a consulta.

		parametros.put("cobranca", cobranca);
		parametros.put("tipoLancamentoAcerto", "Acerto");

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT SUM(il.VALOR) AS acertoValorFaturadoCobranca ");
		consultaSQL.append(" FROM LY_ITEM_LANC il ");
		consultaSQL.append(" INNER JOIN LY_COBRANCA cb ON il.COBRANCA = cb.COBRANCA ");
		consultaSQL.append(" WHERE cb.COBRANCA = :cobranca ");
		// Only items dated strictly after the billing date that are not of the "Acerto" code;
		// together with the billed query this splits a charge's items at the billing date.
		consultaSQL.append("    AND il.DATA > cb.DATA_DE_FATURAMENTO ");
		consultaSQL.append("    AND il.CODIGO_LANC <> :tipoLancamentoAcerto ");

		// Executa a consulta.

		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		acertoValorFaturadoCobranca = (retorno != null ? new BigDecimal(retorno.toString()) : null);

		return acertoValorFaturadoCobranca;
	}

	/**
	 * Sum of the charge's credit items that carry a discount type.
	 */
	private BigDecimal obterValorTotalDescontoPagamento(BigDecimal cobranca){

		BigDecimal valorTotalDescontoPagamento = null;
		Map<String, Object> parametros = new HashMap<String, Object>();

		// Monta a consulta.

		parametros.put("cobranca", cobranca);

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT SUM(VALOR) AS valorTotalDescontoPagamento ");
		consultaSQL.append(" FROM LY_ITEM_CRED ");
		consultaSQL.append(" WHERE COBRANCA = :cobranca ");
		consultaSQL.append("    AND TIPODESCONTO IS NOT NULL ");

		// Executa a consulta.

		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		valorTotalDescontoPagamento = (retorno != null ? new BigDecimal(retorno.toString()) : null);

		return valorTotalDescontoPagamento;
	}

	/**
	 * Sum of the charge's credit items that carry a charge type.
	 */
	private BigDecimal obterValorTotalEncargoPagamento(BigDecimal cobranca){

		BigDecimal valorTotalEncargoPagamento = null;
		Map<String, Object> parametros = new HashMap<String, Object>();

		// Monta a consulta.

		parametros.put("cobranca", cobranca);

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT SUM(VALOR) AS valorTotalEncargoPagamento ");
		consultaSQL.append(" FROM LY_ITEM_CRED ");
		consultaSQL.append(" WHERE COBRANCA = :cobranca ");
		consultaSQL.append("    AND TIPO_ENCARGO IS NOT NULL ");

		// Executa a consulta.

		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		valorTotalEncargoPagamento = (retorno != null ? new BigDecimal(retorno.toString()) : null);

		return valorTotalEncargoPagamento;
	}

	@Override
	public BigDecimal obterValorTotalPagoCobranca(BigDecimal[] listaCobrancas){

		BigDecimal valorTotalPagoCobranca = null;

		// Monta a consulta.

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT SUM(VALOR) AS valorTotalPagoCobranca ");
		consultaSQL.append(" FROM LY_ITEM_CRED ");
		consultaSQL.append(" WHERE COBRANCA IN ( ");

		boolean primeiroCodigoCobranca = true;
		for(BigDecimal codigoCobranca : listaCobrancas){
			if(codigoCobranca != null){
				if (primeiroCodigoCobranca) {
					consultaSQL.append(codigoCobranca);
				}
				else {
					consultaSQL.append(new StringBuilder(", ").append(codigoCobranca).toString());
				}
				primeiroCodigoCobranca = false;
			}
		}

		consultaSQL.append(") ");
		// Discount and charge credits are summed on their own by the TIPODESCONTO and TIPO_ENCARGO
		// queries, so only plain payments count as paid here.
		consultaSQL.append("    AND TIPO_ENCARGO IS NULL ");
		consultaSQL.append("    AND TIPODESCONTO IS NULL ");

		// Executa a consulta.

		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString());
		valorTotalPagoCobranca = (retorno != null ? new BigDecimal(retorno.toString()) : null);

		return valorTotalPagoCobranca;
	}

	private Boolean verificaExisteChequeSemFundoOuCancelado(BigDecimal cobranca){

		Boolean existeChequeSemFundoOuCancelado = false;
		Map<String, Object> parametros = new HashMap<String, Object>();

		// Monta a consulta.

		parametros.put("cobranca", cobranca);

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT COUNT(*) AS existe ");
		consultaSQL.append(" FROM LY_ITEM_CRED ic ");
		consultaSQL.append(" INNER JOIN LY_LANC_CREDITO lc ON ic.LANC_CRED = lc.LANC_CRED ");
		consultaSQL.append(" INNER JOIN LY_CHEQUES ch ON lc.BANCO = ch.BANCO ");
		consultaSQL.append("    AND lc.AGENCIA = ch.AGENCIA ");
		consultaSQL.append("    AND lc.CONTA_BANCO = ch.CONTA_BANCO ");
		consultaSQL.append("    AND lc.NUMERO = ch.NUMERO ");
		consultaSQL.append("    AND lc.SERIE = ch.SERIE ");
		consultaSQL.append(" WHERE ic.COBRANCA = :cobranca ");
		consultaSQL.append("    AND ch.SEM_FUNDOS = 'S' ");
		// Only cheques flagged without funds and with no cancellation date are counted.
		consultaSQL.append("    AND ch.DT_CANC IS NULL ");

		// Executa a consulta.

		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		BigDecimal total = (retorno != null ? new BigDecimal(retorno.toString()) : null);

		// compareTo returns -1, 0 or 1, so == 1 means the count is greater than zero.
		if(total != null && total.compareTo(new BigDecimal(0)) == 1){
			existeChequeSemFundoOuCancelado = true;
		}

		return existeChequeSemFundoOuCancelado;
	}

	private BigDecimal obterValorItensAcerto(BigDecimal cobranca){

		BigDecimal valorItensAcerto = null;
		Map<String, Object> parametros = new HashMap<String, Object>();

		// Monta a consulta.

		parametros.put("cobranca", cobranca);
		parametros.put("tipoLancamentoAcerto", "Acerto");

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT SUM(VALOR) AS valorItensAcerto ");
		consultaSQL.append(" FROM LY_ITEM_LANC ");
		consultaSQL.append(" WHERE COBRANCA = :cobranca ");
		// Sum of only the "Acerto" items, the ones the other sums leave out.
		consultaSQL.append("    AND CODIGO_LANC = :tipoLancamentoAcerto ");

		// Executa a consulta.

		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		valorItensAcerto = (retorno != null ? new BigDecimal(retorno.toString()) : null);

		return valorItensAcerto;
	}

	private BigDecimal obterBoletoAssociado(BigDecimal cobranca){

		BigDecimal boletoAssociado = null;
		Map<String, Object> parametros = new HashMap<String, Object>();

		// Monta a consulta.

		parametros.put("cobranca", cobranca);

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT DISTINCT BOLETO ");
		consultaSQL.append(" FROM LY_ITEM_LANC ");
		consultaSQL.append(" WHERE COBRANCA = :cobranca ");
		consultaSQL.append("    AND BOLETO IS NOT NULL ");

		// Executa a consulta.

		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		// DISTINCT can return several boletos, and only the first row the database returns is
		// used.
		boletoAssociado = (retorno != null ? new BigDecimal(retorno.toString()) : null);

		return boletoAssociado;
	}

	@Override
	public String obterGrupoCobranca(BigDecimal cobranca){

		// Valida o código da Cobrança.

		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");

		String grupoCobranca = null;
		Map<String, Object> parametros = new HashMap<String, Object>();

		// Monta a consulta.

		parametros.put("cobranca", cobranca);

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT DISTINCT ld.GRUPO AS grupoCobranca ");
		consultaSQL.append(" FROM LY_ITEM_LANC il ");
		consultaSQL.append(" INNER JOIN LY_LANC_DEBITO ld ON il.LANC_DEB = ld.LANC_DEB ");
		consultaSQL.append(" WHERE il.COBRANCA = :cobranca ");

		// Executa a consulta.

		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		// Only the first distinct group is returned when the items span several groups.
		grupoCobranca = (retorno != null ? (String)retorno : null);

		return grupoCobranca;
	}

	private String substituiTipoDeNumeroParaLabel(Object tipoInicial){

		String tipo = "Outro";

		if(tipoInicial != null) {
			BigDecimal t = (BigDecimal) tipoInicial;
			// intValue drops any fractional part; null and any code outside 1 to 5 fall back to
			// "Outro", and 4 maps to it explicitly.
			switch(t.intValue()) {
				case 1:
					tipo = "Mensalidade";
					break;

				case 2:
					tipo = "Servi\u00e7o";
					break;

				case 3:
					tipo = "Acordo";
					break;

				case 4:
					tipo = "Outro";
					break;

				case 5:
					tipo = "Cheque";
					break;
			}
		}

		return tipo;
	}

	@Override
	public List<DataMap> listarCodigosLancamento(boolean acordo, boolean excluiAR) {

		String consulta = "SELECT codigo_lanc AS codigoLanc, "
			+ "       descricao, "
			+ "       codigo_lanc + ' - ' + descricao AS descricaoComCodigo, "
			+ "       prazo_pagto AS prazoPagto "
			+ "FROM LY_COD_LANC "
			+ "WHERE CODIGO_LANC <> :codigoLanc "
			+ "  AND ATIVO = :ativo ";

		if(acordo)  {
			consulta += " and ACORDO = 'S' and PGTOCURSOAULAS = 'N' ";
		}

		if (excluiAR) {
			consulta += " and CODIGO_LANC <> 'AR'  ";
		}

		consulta += "ORDER BY CODIGO_LANC ";

		Map<String, Object> params = new HashMap<String, Object>();
		// The "Acerto" code is always excluded and only active codes are listed, whatever the
		// flags.
		params.put("codigoLanc", "Acerto");
		params.put("ativo", "S");

		return repositorio.buscarSqlMap(consulta, params);

	}


	@Override
	public DataMap listarCodigosLancamento(String codigo) {
		Validacoes.validarCampoObrigatorio(codigo, "Código Lanc.");
		String consulta = "SELECT * FROM LY_COD_LANC WHERE CODIGO_LANC = :codigo ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codigo", codigo);
		return repositorio.buscaResultadoUnicoSql(consulta, params);
	}


	@Override
	public List<DataMap> listarLote(String idAluno) {
		StringBuilder consulta = new StringBuilder(
			   "SELECT DISTINCT LOTE, LY_LANC_DEBITO.ALUNO "
			 + "FROM LY_LANC_DEBITO, VW_ALUNO "
			 + "WHERE LOTE IS NOT NULL ");

		Map<String, Object> params = new HashMap<String, Object>();
		if (!Validacoes.ehNullOuVazio(idAluno)) {
			consulta.append("AND LY_LANC_DEBITO.ALUNO = :codAluno ");
			params.put("codAluno", idAluno);
		}
		consulta.append("ORDER BY LY_LANC_DEBITO.ALUNO ");

		// The overload without parameters is used when no student filter is added, since the map
		// is then empty.
		if (!Validacoes.ehNullOuVazio(idAluno)) {
			return repositorio.buscarSqlMap(consulta.toString(), params);
		}
		return repositorio.buscarSqlMap(consulta.toString());
	}

	@Override
	public List<DataMap> listarMotivosDesconto() {
		String consulta = "SELECT motivo_desconto, descricao "
				+ "FROM LY_MOTIVO_DESCONTO "
				+ "ORDER BY motivo_desconto ";
		List<DataMap> dm = new ArrayList<DataMap>();

		dm = repositorio.buscarSqlMap(consulta);
		return  dm;
	}

	@Override
	public List<DataMap> listarTiposDeParcelamento() {
		List<DataMap> tipos = new ArrayList<DataMap>();
		DataMap dmFimInicio = new DataMap();
		// The type codes are kept as strings, "1" and "2", not numbers.
		dmFimInicio.put("tipo_parcelamento", "1");
		dmFimInicio.put("descricao", "Do fim para o início");
		DataMap dmParcIguais = new DataMap();
		dmParcIguais.put("tipo_parcelamento", "2");
		dmParcIguais.put("descricao", "Parcelas iguais");
		tipos.add(dmFimInicio);
		tipos.add(dmParcIguais);
		return tipos;
	}

	/**
	 * Generates the debit and then reads it back, so the caller gets the stored row rather than
	 * the bare id.
	 */
	@Override
	public DataMap gerarDividaCalculada(
			String codLancamento,
			String codAluno,
			List<String> codResponsaveis,
			Short ano,
			Byte periodo,
			Date dataVenc,
			BigDecimal valor,
			Long lote,
			String descricao,
			String especificacaoBoleto,
			Boolean usaGruposPadrao){

		// Gera o débito.

		Long lancamentoDebito = geraDebitoCobranca(codLancamento, codAluno, codResponsaveis, ano, periodo, dataVenc, valor, lote, descricao,
				especificacaoBoleto, usaGruposPadrao);

		// Obtem os detalhes do débito gerado para serem retornados.

		return obterLancamentoDebito(lancamentoDebito);
	}

	/**
	 * The removal, the auxiliary inserts, the procedure call and the update commit or roll back
	 * together.
	 */
	@Override
	@Transactional
	public Long geraDebitoCobranca(
			String codLancamento,
			String codAluno,
			List<String> codResponsaveis,
			Short ano,
			Byte periodo,
			Date dataVenc,
			BigDecimal valor,
			Long lote,
			String descricao,
			String especificacaoBoleto,
			Boolean usaGruposPadrao) {


		// Valida os campos obrigatórios.

		Validacoes.validarCampoObrigatorio(codLancamento, "Código de Lançamento");
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Periodo");

		// The session id keys the auxiliary debit rows, and rows left in this session by an
		// earlier call are cleared before new ones are written.
		String sessaoID = databaseUtil.getCurrentSPID();

		// Remove os lançamentos de débito auxiliares da sessão.

		servicoFinanceiroAuxiliar.removerLancDebBoletoAuxiliar(sessaoID);

		//Como a data de vencimento não é obrigatória, o seu valor é setado na mão.

		Date dataVencAux = !Validacoes.ehNullOuVazio(dataVenc) ? dataVenc : servicoData.getDataHoraCorrenteDate();

		// Verifica se os responsáveis financeiros foram informados.

		String grupoDescontoAux = null;
		String grupoEncargoAux = null;

		// Discount and charge groups are looked up only when payers are given; otherwise the
		// procedure receives null for both groups.
		if (!Validacoes.ehNullOuVazio(codResponsaveis)) {
			// Obtem os grupos de descontos e encargos do aluno.
			DataMap grupos = obterGrupoEncargoeDesconto(codAluno,usaGruposPadrao);
			if (!Validacoes.ehNullOuVazio(grupos)) {
				grupoEncargoAux = grupos.getString("grupo_encargo");
				grupoDescontoAux = grupos.getString("grupo_desconto");
			}
			// Percorre os responsaveis para gerar o lançamento do débito para eles.
			for(String resp : codResponsaveis) {
				// Cadastra um novo lançamento do débito auxiliar.
				servicoFinanceiroAuxiliar.cadastrarLancDebBoletoAuxiliar(sessaoID, resp, codAluno, ano, periodo,
						Short.parseShort("1"), dataVencAux, grupoDescontoAux, grupoEncargoAux);
			}
		}

		// Chama a procedure de gerar débito cobrança.

		Gera_debito_cobranca.Params pars = new Gera_debito_cobranca.Params();
		pars.setP_sessao_id(sessaoID);
		pars.setP_codigo_lanc(codLancamento);
		// lote may be null; the conversion keeps null instead of building a BigDecimal from it.
		pars.setP_lote_deb(lote == null ? null:new BigDecimal(lote));
		pars.setP_aluno(codAluno);
		pars.setP_ano_letivo(ano == null ? null:new BigDecimal(ano));
		pars.setP_periodo_letivo(periodo == null ? null:new BigDecimal(periodo));
		pars.setP_descricao(descricao);
		pars.setP_valor_debito(valor);
		pars.setP_data_vencimento(dataVenc);
		pars.setP_grupo_desconto(grupoDescontoAux);
		pars.setP_grupo_encargo(grupoEncargoAux);

		Gera_debito_cobranca.execute(repositorio, pars);

		// The new debit number comes back through the procedure's output parameter; longValue
		// drops any fractional part.
		Long lancDeb = pars.getP_lanc_deb().longValue();

		// This runs in the same transaction as the procedure and overwrites FL_FIELD_01 even when
		// especificacaoBoleto is null.
		saved_specificacao_boleto_fl_field_01: {
			String sqlAtualizaLancDeb = ""
					+ "UPDATE LY_LANC_DEBITO "
					+ "SET FL_FIELD_01 = :especificacaoBoleto "
					+ "WHERE LANC_DEB = :lancDeb ";

			Map<String, Object> paramsAtualizaLancDeb = new HashMap<String, Object>();
			paramsAtualizaLancDeb.put("especificacaoBoleto", especificacaoBoleto);
			paramsAtualizaLancDeb.put("lancDeb", lancDeb);

			repositorio.executaSQL(sqlAtualizaLancDeb, paramsAtualizaLancDeb);
		}

		// Retorna o lançamento do débito criado.

		return lancDeb;
	}

	@Override
	public List<Ly_desconto_debito> listarDescontoDebito(Long lancDebito) {
		return servicoDescontoDebitoDAO.listar(lancDebito);
	}

	@Override
	public void inlcuirDescontoDebito(Ly_desconto_debito novo) {
		servicoDescontoDebitoDAO.incluir(novo);
	}

	@Override
	public Ly_desconto_debito alterarDescontoDebito(Ly_desconto_debito velho, Ly_desconto_debito novo) {
		return (Ly_desconto_debito) servicoDescontoDebitoDAO.alterar(velho, novo);
	}

	@Override
	public void removerDescontoDebito(Ly_desconto_debito velho) {
		servicoDescontoDebitoDAO.remover(velho);

	}
	
	/**
	 * Looks up the groups from the most to the least specific match: course + curriculum + shift +
	 * physical unit, then course + curriculum + shift, then course only, then the system defaults.
	 * utilizaPadrao must not be null because it is unboxed. The returned map always has both keys,
	 * and they may hold null.
	 */
	@Override
	public DataMap obterGrupoEncargoeDesconto(String codAluno, Boolean utilizaPadrao) {
		
		String grupoEncargo = null;
		String grupoDesconto = null;
		DataMap ret = new DataMap();
		
		Boolean encontrouRegistro = false;
		
		//verificando se o aluno deve utilizar o padrão do sistema
		if (!utilizaPadrao) {
			
			String codCurso = null;
			String turno = null;
			String curriculo = null;
			String unidadeFisica = null;
			
			String sqlAluno = "SELECT curso, turno, curriculo, unidade_fisica FROM LY_ALUNO WHERE aluno = :codAluno ";

			Map<String, Object> paramsAluno = new HashMap<>();
			
			paramsAluno.put("codAluno", codAluno);
			
			DataMap dmAluno = this.repositorio.buscaResultadoUnicoSql(sqlAluno, paramsAluno);
			
			// If the student is not found, codCurso stays null. "CURSO = NULL" is never true in
			// SQL, so every tier misses and the defaults apply.
			if (!Validacoes.ehNullOuVazio(dmAluno)) {
				
				codCurso = dmAluno.getString("curso");
				turno = dmAluno.getString("turno");
				curriculo = dmAluno.getString("curriculo");
				unidadeFisica = dmAluno.getString("unidade_fisica");
				
			}
			
			String sqlBase = "SELECT grupo_desconto, grupo_encargo FROM LY_GRUPOS_COBRANCA gc INNER JOIN "
					+ "     LY_CURSO c ON gc.CURSO = c.CURSO "
					+ "WHERE gc.CURSO = :codCurso ";
			
			Map<String, Object> paramsSqlBase = new HashMap<>();
			
			paramsSqlBase.put("codCurso", codCurso);
			paramsSqlBase.put("turno", turno);
			paramsSqlBase.put("curriculo", curriculo);
			paramsSqlBase.put("unidadeFisica", unidadeFisica);
			
			//verifica CURSO + CURRICULO + TURNO + UNIDADE FISICA
			
			String sqlCTCUF = sqlBase + " AND gc.TURNO = :turno " +
						  		    " AND gc.CURRICULO = :curriculo " +
						  		    " AND gc.UNIDADE_FISICA = :unidadeFisica ";
			
			DataMap dmCTCUF = this.repositorio.buscaResultadoUnicoSql(sqlCTCUF, paramsSqlBase);
			
			if (!Validacoes.ehNullOuVazio(dmCTCUF)) {
				
				encontrouRegistro = true;
				
				grupoEncargo = dmCTCUF.getString("grupo_encargo");
				grupoDesconto = dmCTCUF.getString("grupo_desconto");
				
			} else {
				
				// Keeps the parameter map limited to the names the narrower query uses.
				paramsSqlBase.remove("unidadeFisica");
				
				//verifica CURSO + CURRICULO + TURNO
				
				String sqlCTC =  sqlBase + " AND gc.TURNO = :turno " +
								   		   " AND gc.CURRICULO = :curriculo ";
				
				DataMap dmCTC = this.repositorio.buscaResultadoUnicoSql(sqlCTC, paramsSqlBase);
				
				if (!Validacoes.ehNullOuVazio(dmCTC)) {
					
					encontrouRegistro = true;
					
					grupoEncargo = dmCTC.getString("grupo_encargo");
					grupoDesconto = dmCTC.getString("grupo_desconto");
					
				} else {
					
					paramsSqlBase.remove("turno");
					paramsSqlBase.remove("curriculo");
					
					//verifica somente CURSO
					DataMap dmC = this.repositorio.buscaResultadoUnicoSql(sqlBase, paramsSqlBase);
					
					if (!Validacoes.ehNullOuVazio(dmC)) {
						
						encontrouRegistro = true;
						
						grupoEncargo = dmC.getString("grupo_encargo");
						grupoDesconto = dmC.getString("grupo_desconto");
						
					}
					
				}
				
			}
			
		}
		
		// Also reached when no course tier matched. If LY_OPCOES_COBRANCA has no row either, both
		// groups stay null.
		if (utilizaPadrao || !encontrouRegistro) {
			
			String sqlPadrao = "SELECT grupo_desconto, grupo_encargo FROM LY_OPCOES_COBRANCA ";
			
			 DataMap dmPadrao = this.repositorio.buscaResultadoUnicoSql(sqlPadrao);	
			 
			 if (!Validacoes.ehNullOuVazio(dmPadrao)) {
				 
				 grupoEncargo = dmPadrao.getString("grupo_encargo");
				 grupoDesconto = dmPadrao.getString("grupo_desconto");
				 
			 }
			
		}
		
		ret.put("grupo_encargo", grupoEncargo);
		ret.put("grupo_desconto", grupoDesconto);
		
		return ret;
	}
	
	/**
	 * Checks the debt's origin in this order: loose enrolment, enrolment, pre-enrolment, service
	 * request, agreement. Returns null when none matches.
	 */
	private String obtemOrigemDebito(Long lancDebito) {
	
		String ret = null;
		String codAluno = null;
		String codDisciplina = null;
		Boolean matriculaAvulsa = false;
		Boolean matricula = false;
		Boolean cobrancaDisciplina = false;
		Boolean cobrancaSeparada = false;
		
		Map<String, Object> paramsBase = new HashMap<>();
		
		paramsBase.put("lancDebito", lancDebito);
		
		String sqlAlunoMatr = "SELECT aluno FROM LY_ALUNO_MATRICULA WHERE lanc_deb = :lancDebito ";
		
		DataMap dmAlunoMatr = this.repositorio.buscaResultadoUnicoSql(sqlAlunoMatr, paramsBase);
		
		if (!Validacoes.ehNullOuVazio(dmAlunoMatr)) {
			
			codAluno = dmAlunoMatr.getString("aluno");
			
		}
		
		if (Validacoes.ehNullOuVazio(codAluno)) {
			
			//verifica matricula processo
			
			String sqlDiscMatr = "SELECT disciplina FROM LY_MATRICULA WHERE LANC_DEB = :lancDebito ";
			
			DataMap dmDiscMatr = this.repositorio.buscaResultadoUnicoSql(sqlDiscMatr, paramsBase);
			
			if (!Validacoes.ehNullOuVazio(dmDiscMatr)) {
				
				codDisciplina = dmDiscMatr.getString("disciplina");
				
			}
			
		} else {
			
			matriculaAvulsa = true;
			
		}
		
		// When the debt came from LY_ALUNO_MATRICULA, codDisciplina is still empty here, so the
		// pre-enrolment lookup also runs. Its result is ignored later because matriculaAvulsa
		// excludes the discipline branch.
		if (Validacoes.ehNullOuVazio(codDisciplina)) {
			
			//verifica pre matriculada
			
			String sqlDiscPreMatr = "SELECT disciplina FROM LY_PRE_MATRICULA WHERE LANC_DEB = :lancDebito ";
			
			DataMap dmDiscPreMatr = this.repositorio.buscaResultadoUnicoSql(sqlDiscPreMatr, paramsBase);
			
			if (!Validacoes.ehNullOuVazio(dmDiscPreMatr)) {
				
				codDisciplina = dmDiscPreMatr.getString("disciplina");
				
			}
			
		} else {
			
			// Reached only when the discipline came from LY_MATRICULA. A discipline found in
			// LY_PRE_MATRICULA leaves matricula false and is labelled as pre-enrolment.
			matricula = !matriculaAvulsa;
			
		}
		
		if (!Validacoes.ehNullOuVazio(codDisciplina) && !matriculaAvulsa) {
			
			//verifica se deve cobrar a matricula por disciplina em cobranca separada
			
			String sqlCobranca = null;
			
			if (matricula) {
				
				//matricula processo
				
				sqlCobranca = "SELECT c.cobran_disc, "
						+ "       p.cobranca_sep "
						+ "FROM LY_MATRICULA p INNER JOIN "
						+ "     LY_ALUNO a ON p.aluno = a.aluno INNER JOIN "
						+ "     LY_CURSO c ON a.curso = c.curso "
						+ "WHERE p.lanc_deb = :lancDebito ";
				
			} else {
				
				//pre matricula
				
				sqlCobranca = "SELECT c.cobran_disc, "
						+ "       p.cobranca_sep "
						+ "FROM LY_PRE_MATRICULA p INNER JOIN "
						+ "     LY_ALUNO a ON p.aluno = a.aluno INNER JOIN "
						+ "     LY_CURSO c ON a.curso = c.curso "
						+ "WHERE p.lanc_deb = :lancDebito ";
				
			}
			
			DataMap dmCobranca = this.repositorio.buscaResultadoUnicoSql(sqlCobranca, paramsBase);
			
			if (!Validacoes.ehNullOuVazio(dmCobranca)) {
				
				cobrancaDisciplina = dmCobranca.getBoolean("cobran_disc");
				cobrancaSeparada = dmCobranca.getBoolean("cobranca_sep");
				
			}
			
			// Neither flag set, or no row found, means the debt was charged by series.
			if (!cobrancaDisciplina && !cobrancaSeparada) {
				
				//neste caso, foi debitado por serie, buscar a serie
				
				String sqlLancDeb = "SELECT a.curso, "
						+ "       a.turno, "
						+ "       a.curriculo, "
						+ "       a.serie, "
						+ "       s.descricao "
						+ "FROM LY_LANC_DEBITO d INNER JOIN "
						+ "     LY_ALUNO a ON d.aluno = a.aluno INNER JOIN "
						+ "     LY_SERIE s ON a.curso = s.curso AND "
						+ "                   a.turno = s.turno AND "
						+ "                   a.curriculo = s.curriculo AND "
						+ "                   a.serie = s.serie "
						+ "WHERE d.lanc_deb = :lancDebito ";
				
				DataMap dmLancDeb = this.repositorio.buscaResultadoUnicoSql(sqlLancDeb, paramsBase);
				
				if (!Validacoes.ehNullOuVazio(dmLancDeb)) {
					
					ret = String.format("Série: Curso %s - %s - %s - Série %s - %s", dmLancDeb.getString("curso"),
																					 dmLancDeb.getString("turno"),
																					 dmLancDeb.getString("curriculo"),
																					 dmLancDeb.getString("serie"),
																					 dmLancDeb.getString("descricao"));
					
				}
				
			} else {
				
				//foi matricula em cobrança por disciplina ou separada. Buscar a disciplina
				
				String sqlNomeDisc = "SELECT nome_compl FROM LY_DISCIPLINA WHERE disciplina = :codDisciplina ";
				
				Map<String, Object> paramsDisc = new HashMap<>();
				
				paramsDisc.put("codDisciplina", codDisciplina);
				
				String nomeDisciplina = null;
				
				DataMap dmNomeDisc = this.repositorio.buscaResultadoUnicoSql(sqlNomeDisc, paramsDisc);
				
				if (!Validacoes.ehNullOuVazio(dmNomeDisc)) {
					
					nomeDisciplina = dmNomeDisc.getString("nome_compl");
					
				}
				
				// A missing discipline name is formatted by String.format as the text "null".
				if (matricula) {
					
					ret = String.format("Matrícula Disciplina: %s - %s", codDisciplina, nomeDisciplina);
					
				} else {
					
					ret = String.format("Pré-Matrícula Disciplina: %s - %s", codDisciplina, nomeDisciplina);
					
				}
				
			}
			
		} else if (matriculaAvulsa) {
			
			ret = "Dívida Avulsa de Matrícula";
			
		} else {
			
			//buscar SOLICITACAO DE SERVICO que gerou
			
			String sqlSolServ = "SELECT servico, solicitacao, item_solicitacao FROM LY_ITENS_SOLICIT_SERV WHERE LANC_DEB = :lancDebito ";
			
			// A service request takes precedence over an agreement for the same debt.
			DataMap dmSolServ = this.repositorio.buscaResultadoUnicoSql(sqlSolServ, paramsBase);
			
			if (!Validacoes.ehNullOuVazio(dmSolServ)) {
				
				ret = String.format("Solicitação de Serviço: Serviço %s - Solicitação %s - Item %s", dmSolServ.getString("servico"),
																									 dmSolServ.getString("solicitacao"),
																									 dmSolServ.getString("item_solicitacao"));
				
			} else {	
				
				//buscar registro do acordo
				
				String sqlAcordo = "SELECT acordo, descricao FROM LY_ACORDO WHERE lanc_deb = :lancDebito ";
				
				DataMap dmAcordo = this.repositorio.buscaResultadoUnicoSql(sqlAcordo, paramsBase);
				
				if (!Validacoes.ehNullOuVazio(dmAcordo)) {
					
					ret = String.format("Acordo: %s - %s", dmAcordo.getString("acordo"),
														   dmAcordo.getString("descricao"));
					
				}
				
			}
			
		}
		
		return ret;
		
	}
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#listarParcelasDaDivida(techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD)
	 */
	@Override
	public List<DataMap> listarParcelasDaDivida(FiltroResumoFinanceiroTD filtro) {
		
		filtro.verificarSeInformouAlunoOuLancDeb();
		
		Map<String, Object> params = new HashMap<>();
		
		StringBuilder strQuery = new StringBuilder("SELECT d.ANO_REF AS ANO_DIVIDA, "
				+ "       d.PERIODO_REF AS PERIODO, "
				+ "       d.ALUNO, "
				+ "       a.NOME_COMPL AS NOME_ALUNO, "
				+ "       p.LANC_DEB, "
				+ "       p.ANO, "
				+ "       p.MES, "
				+ "       p.PARCELA, "
				+ "       p.VALOR, "
				+ "       d.LOTE "
				+ "FROM LY_LANC_DEBITO d INNER JOIN "
				+ "     LY_LANC_DEB_PARC p ON d.LANC_DEB = p.LANC_DEB INNER JOIN "
				+ "     VW_ALUNO_LOCK a ON d.ALUNO = a.ALUNO "
				+ "WHERE ");
		
		// The later filters all begin with AND, so the query is only well formed when the aluno or
		// lancDeb condition opened the WHERE clause.
		if (filtro.alunoEstaDefinido()) {
			
			strQuery.append(" d.ALUNO = :codAluno ");
			
			params.put("codAluno", filtro.getIdAluno());
			
		}
		
		if (filtro.lancDebEstaDefinido()) {
			
			// The AND is needed only when the aluno condition came first.
			if (filtro.alunoEstaDefinido()) {
				
				strQuery.append(" AND ");
				
			}
			
			strQuery.append(" d.LANC_DEB = :lancDeb ");
			
			params.put("lancDeb", filtro.getLancDeb());
			
		}
		
		if (filtro.loteEstaDefinido()) {
			
			strQuery.append(" AND d.LOTE = :lote ");
			
			params.put("lote", filtro.getLote());
			
		}
		
		if (filtro.anoEstaDefinido()) {
			
			strQuery.append(" AND d.ANO_REF = :ano ");
			
			params.put("ano", filtro.getAno());
			
		}
		
		if (filtro.periodoEstaDefinido()) {
			
			strQuery.append(" AND d.PERIODO_REF = :periodo ");
			
			params.put("periodo", filtro.getPeriodo());
			
		}
		
		strQuery.append(" ORDER BY d.ALUNO, p.LANC_DEB, p.PARCELA ");
		
		List<DataMap> listaParcelas = this.repositorio.buscarSqlMap(strQuery.toString(), params);
		
		if (!Validacoes.ehNullOuVazio(listaParcelas)) {
			
			for (DataMap parcela : listaParcelas) {
				 
				// VALOR_DESC sums discounts by LANC_DEB, ANO and MES, not by PARCELA, so two
				// installments of the same debt in the same month get the same total. Each row
				// also costs one more query.
				parcela.put("VALOR_DESC", this.calcularDescontoParcelaDivida(parcela.getLong("LANC_DEB"), parcela.getShort("ANO"), parcela.getByte("MES")));
				
			}
			
		}

		return listaParcelas;
		
	}
	
	private BigDecimal calcularDescontoParcelaDivida(Long lancDeb, Short ano, Byte mes) {
		
		BigDecimal ret = new BigDecimal("0");
		
		// SUM over no rows yields NULL, and the outer ISNULL turns it into 0. For example, values
		// 10 and NULL give 10, and no rows gives 0.
		String sql = "SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) AS VALOR FROM LY_DESC_DEB_PARC WHERE LANC_DEB = :lancDeb AND "
					+ "       ANO = :ano AND "
					+ "       MES = :mes ";
	
		Map<String, Object> params = new HashMap<>();
		
		params.put("lancDeb", lancDeb);
		params.put("ano", ano);
		params.put("mes", mes);
		
		DataMap dmValor = this.repositorio.buscaResultadoUnicoSql(sql, params);
		
		if (!Validacoes.ehNullOuVazio(dmValor)) {
			
			ret = dmValor.getBigDecimal("VALOR");
			
		}
		
		return ret;
		
	}
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#listarItensLancados(techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD)
	 */
	@Override
	public List<DataMap> listarItensLancados(FiltroResumoFinanceiroTD filtro) {
		
		filtro.verificarSeInformouAlunoOuLancDeb();
		
		Map<String, Object> params = new HashMap<>();
		
		// The inner join on LY_COBRANCA drops items without a charge. The outer join keeps items
		// without a discount reason, with DESCR_DESCONTO null.
		StringBuilder strQuery = new StringBuilder("SELECT d.ANO_REF, "
				+ "       d.PERIODO_REF, "
				+ "       m.DESCRICAO AS DESCR_DESCONTO, "
				+ "       d.ALUNO, "
				+ "       a.NOME_COMPL AS NOME_ALUNO, "
				+ "       i.LANC_DEB, "
				+ "       i.CODIGO_LANC, "
				+ "       c.ANO, "
				+ "       c.MES, "
				+ "       i.PARCELA, "
				+ "       i.VALOR, "
				+ "       i.DESCRICAO, "
				+ "       i.DATA, "
				+ "       d.LOTE "
				+ "FROM LY_ITEM_LANC i INNER JOIN "
				+ "     LY_LANC_DEBITO d ON d.LANC_DEB = i.LANC_DEB INNER JOIN "
				+ "     VW_ALUNO_LOCK a ON d.ALUNO = a.ALUNO INNER JOIN "
				+ "     LY_COBRANCA c ON c.COBRANCA = i.COBRANCA LEFT OUTER JOIN "
				+ "     LY_MOTIVO_DESCONTO m ON i.MOTIVO_DESCONTO = m.MOTIVO_DESCONTO "
				+ "WHERE ");
		
		// Same clause order as listarParcelasDaDivida: the aluno or lancDeb condition must open
		// the WHERE clause.
		if (filtro.alunoEstaDefinido()) {
			
			strQuery.append(" d.ALUNO = :codAluno ");
			
			params.put("codAluno", filtro.getIdAluno());
			
		}
		
		if (filtro.lancDebEstaDefinido()) {
			
			if (filtro.alunoEstaDefinido()) {
				
				strQuery.append(" AND ");
				
			}
			
			strQuery.append(" i.LANC_DEB = :lancDeb ");
			
			params.put("lancDeb", filtro.getLancDeb());
			
		}
		
		if (filtro.loteEstaDefinido()) {
			
			strQuery.append(" AND d.LOTE = :lote ");
			
			params.put("lote", filtro.getLote());
			
		}
		
		if (filtro.anoEstaDefinido()) {
			
			strQuery.append(" AND d.ANO_REF = :ano ");
			
			params.put("ano", filtro.getAno());
			
		}
		
		if (filtro.periodoEstaDefinido()) {
			
			strQuery.append(" AND d.PERIODO_REF = :periodo ");
			
			params.put("periodo", filtro.getPeriodo());
			
		}
		
		// The date range is inclusive at both ends, and either end may be left open.
		if (!Validacoes.ehNullOuVazio(filtro.getDataInicio())) {
			
			strQuery.append(" AND i.DATA >= :dtInicio ");
			
			params.put("dtInicio", filtro.getDataInicio());
			
		}
		
		if (!Validacoes.ehNullOuVazio(filtro.getDataFim())) {
			
			strQuery.append(" AND i.DATA <= :dtFim ");
			
			params.put("dtFim", filtro.getDataFim());
			
		}
		
		strQuery.append(" ORDER BY d.ALUNO, i.LANC_DEB,  c.ANO, c.MES, i.PARCELA ");
		
		return this.repositorio.buscarSqlMap(strQuery.toString(), params);
		
	}
	
	/**
	 * LyceumException is thrown without being declared, so it is unchecked. When it is called
	 * through the Spring proxy, a failure on any code in the list rolls back the discounts and
	 * reversals already done for earlier codes.
	 */
	@Override
	@Transactional
	public void estornarCobrancasECadastrarDescontoNasDividasAssociadas(
		List<Long> listaCodigosCobranca,
		String motivoDesconto,
		String descricaoDesconto) {
		
		Validacoes.validarCampoObrigatorio(listaCodigosCobranca, "Lista de Cobranças");
		
		Validacoes.validarCampoObrigatorio(motivoDesconto, "Motivo do Desconto");
		
		for (Long codCobranca 
				: listaCodigosCobranca) {
			
			Validacoes.validarCampoObrigatorio(codCobranca, "Código da Cobrança");
			
			Ly_cobranca cobranca = (Ly_cobranca) this.repositorio.buscarPorId(codCobranca, Ly_cobranca.class);
			
			if (cobranca == null) {
				
				throw new  LyceumException(MensagemLyceum.getReplace("validacoes.cobranca.nao.existe", codCobranca));
				
			}
			
			List<DataMap> listaDividasMap = listarDividasDaCobranca(codCobranca);
			
			// A charge with no associated debt aborts the whole call, not just this item.
			if (listaDividasMap == null || listaDividasMap.isEmpty()) {
				
				throw new LyceumException(MensagemLyceum.getReplace("ServicoCobrancaImpl.cobranca.nao.possui.dividas.associadas", codCobranca));
				
			}
			
			// Flips the sign, so a result of -150.00 becomes a discount of 150.00.
			BigDecimal valorCobranca = obterValorCobrancaSinalNegativo(codCobranca).multiply(new BigDecimal("-1"));
			
			String codRespFinan = cobranca.getResp();
			
			// Every debt linked to the charge gets a discount of the whole charge amount; the
			// value is not split. For example, a 150.00 charge tied to two debts puts 150.00 on
			// each.
			for (DataMap dividaMap : listaDividasMap) {
				
				this.cadastrarDescontoDivida(dividaMap.getLong("lanc_deb"),
					     					   codRespFinan,
					     					   motivoDesconto,
					     					   valorCobranca,
					     					   new Short("1"),
					     					   descricaoDesconto,
					     					   true);
				
			}
			
			// The reversal runs only after every associated debt has received its discount.
			this.estornaCobranca(new BigDecimal(codCobranca));
			
		}
		
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#listarDividasDaCobranca(java.lang.Long)
	 */
	@Override
	public List<DataMap> listarDividasDaCobranca(Long codCobranca) {
		
		Validacoes.validarCampoObrigatorio(codCobranca, "Código da Cobrança");
		
		DataMap params = new DataMap();
		
		params.put("codCobranca", codCobranca);
		
		// DISTINCT because a charge can hold several items of the same debt. Items without a debt
		// are left out.
		String consulta = "SELECT DISTINCT il.LANC_DEB as lanc_deb FROM LY_ITEM_LANC il WHERE il.COBRANCA = :codCobranca "
						+ "AND il.LANC_DEB is not null ";
		
		return repositorio.buscarSqlMap(consulta, params);
		
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#verificarPendenciasFinanceiras(java.lang.String)
	 */
	@Override
	public Boolean verificarPendenciasFinanceiras(String codAluno) {
		
		boolean existePendenciaFinanceiras = false;
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
	
		// True when at least one of the student's charges, due before the database clock's current
		// time, still has a positive balance.
		String consultaSQL = "SELECT LPV.COBRANCA, SUM(LPV.VALOR) SALDO "
				+ "FROM VW_LANCAMENTO_PAGTO_VERCHEQUE LPV "
				+ "JOIN LY_COBRANCA C "
				+ "ON (LPV.COBRANCA = C.COBRANCA) "
				+ "WHERE C.DATA_DE_VENCIMENTO < GETDATE() "
				+ "AND C.ALUNO = :codAluno "
				+ "GROUP BY LPV.COBRANCA "
				+ "HAVING SUM(LPV.VALOR) > 0 ";

		DataMap parametros = new DataMap();

		parametros.put("codAluno", codAluno);

		DataMap dadosPendenciasFinanceiras = repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);

		if (!Validacoes.ehNullOuVazio(dadosPendenciasFinanceiras)) {

			existePendenciaFinanceiras = true;

		}
		
		return existePendenciaFinanceiras;
		
	}

	@Override
	public List<DataMap> listarAgrupamentoItensCobranca(Short banco, String agencia, String conta, String convenio, String carteira, Boolean somenteGrupoAssociado) {
		
		DataMap params = new DataMap();
		
		// "1 = 1" lets every optional filter start with "and". Each fragment ends with a space, so
		// the next one can be appended directly.
		StringBuilder consulta = new StringBuilder("select * from LY_AGREGA_ITEM_COBRANCA ai where 1 = 1 ");
		
		boolean param = false;
		
		if(!Validacoes.ehNullOuVazio(banco)) {
			
			consulta.append(" and ai.banco = :banco ");
			
			params.put("banco", banco);
			
			param = true;
			
		}
		
		if(!Validacoes.ehNullOuVazio(agencia)) {

			consulta.append(" and ai.agencia = :agencia ");
			
			params.put("agencia", agencia);
			
			param = true;
			
		}

		if(!Validacoes.ehNullOuVazio(conta)) {

			consulta.append(" and ai.conta_banco = :conta ");
			
			params.put("conta", conta);
			
			param = true;
			
		}

		if(!Validacoes.ehNullOuVazio(convenio)) {

			consulta.append(" and ai.convenio = :convenio ");
			
			params.put("convenio", convenio);
			
			param = true;
			
		}

		if(!Validacoes.ehNullOuVazio(carteira)) {

			consulta.append(" and ai.carteira = :carteira ");
			
			params.put("carteira", carteira);
			
			param = true;
			
		}
		
		// A null flag counts as false. This filter adds no parameter, so it does not set param.
		if(somenteGrupoAssociado != null && somenteGrupoAssociado) {
			
			consulta.append("and  exists (select 1 from LY_ASSOC_GRUPO_COBRANCA g where ai.GRUPO = g.GRUPO_AGREGA_ITEM) ");

		}
		
		// The parameter map is passed only when some filter put a value in it.
		if(param) {
			
			return repositorio.buscarSqlMap(consulta.toString(), params);
			
		}
		
		return repositorio.buscarSqlMap(consulta.toString());
	}


    
    @Transactional
    @Override
    public Long gerarBoletoMatriculaArras(Short ano, String codAluno, String codPlanoPgtoPadrao, Date dataVencimento){
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        
        Validacoes.validarCampoObrigatorio(codPlanoPgtoPadrao, "Código do Plano de Pagamento Padrão");        
        Validacoes.validarCampoObrigatorio(dataVencimento, "Data de Vencimento");        
        
        Long codBoleto = null;
        
        List<DataMap> listaPeriodosLetivosMap = servicoAluno.listarPeriodosLetivosValidos(null, ano);
        
        if(listaPeriodosLetivosMap == null || listaPeriodosLetivosMap.isEmpty()){
            throw new LyceumException(MensagemLyceum.get("ServicoAcordoImpl.periodo.letivo.vigente.nao.existe"));            
        }
        
        // Only the first period returned is used. Which one that is depends on the order
        // listarPeriodosLetivosValidos returns.
        Byte periodo = listaPeriodosLetivosMap.get(0).getByte("periodo");
        
        String respFinan = this.obtemRespFinanPlanoPgtoPeriodoDoAluno(ano, periodo, codAluno);        
        
        // A missing LY_PLANO_PGTO_PERIODO row shows up here as null and stops the flow before any
        // write.
        Validacoes.validarObjetoNuloOuVazio(respFinan, "ServicoCobrancaImpl.nao.existe.planoPagamentoPeriodo.para.aluno", new Object[]{codAluno});            
        
        // Both writes run before the branch. A failure in either path below comes after the
        // enrolment date and plan have already been changed within this transaction.
        this.servicoPreMatriculaDAO.atualizarDataMatriculaDoAluno(ano, periodo, codAluno, "REG");
        this.substituirDadosPlanoPgtoPadraoNoPlanoPgtoPeriodoDoAluno(ano, periodo, codAluno, codPlanoPgtoPadrao);
        
        // Any plan code containing "ARRAS" in any letter case takes the deposit path, so "arras_2"
        // also does. Every other code goes to the generic pre-enrolment boleto below.
        if(codPlanoPgtoPadrao.toUpperCase().contains("ARRAS")){
            boolean usaGruposPadrao = true;
            String codLancArras = "AR";
            String descricao = (new StringBuilder("ARRAS ").append(ano.toString())).toString();

            List<String> listaRespFinan = new ArrayList<String>();
            listaRespFinan.add(respFinan);

            BigDecimal valor = this.obtemValorArrasDoPeriodo(ano, periodo);
            // With no configured row the lookup yields ZERO, so a missing value and a zero value
            // raise the same message.
            if(valor == null || valor.compareTo(BigDecimal.ZERO) <= 0){
                throw new LyceumException(MensagemLyceum.get("ServicoCobrancaImpl.valor.arras.do.periodo.zero"));
            }

            // The debit goes to exactly one responsible party, the one on the student's period
            // plan.
            Long codLancDebito = this.geraDebitoCobranca(codLancArras, codAluno, listaRespFinan, ano, periodo, dataVencimento, valor, null, descricao, null, usaGruposPadrao);
            this.servicoBoleto.criaBoleto(codLancDebito, respFinan, dataVencimento, codAluno);

            // The boleto code is read back from the item line of the new debit. It is null if no
            // line carries one.
            codBoleto = this.obterCodBoletoDoLancDeb(codLancDebito);
        }else{
            String grupoDesconto = null;
            // Only an exact "AVISTA", in any letter case, gets discount group GD012. Every other
            // code passes null.
            if(codPlanoPgtoPadrao.toUpperCase().equals("AVISTA")){
                grupoDesconto = "GD012";
            }
            
            DataMap cursoAlunoMap = this.servicoCurso.obterCursoAluno(codAluno);
            Validacoes.validarCampoObrigatorio(cursoAlunoMap, "Curso do Aluno");
            String codCurso = cursoAlunoMap.getString("codCurso");
            
            DataMap boletoMap = this.servicoFinanceiroMatricula.geracaoBoleto(codAluno, "Pré-Matrícula", codCurso, null, null, null, null, null, "S", null, null, null, false, true, grupoDesconto, dataVencimento);
            codBoleto = boletoMap.getLong("boleto");
        }

        return codBoleto;
    }
    
    /**
     * Returns the unit cost of the service whose name contains ARRAS but not AMPLIADO, for the
     * given year and period.
     */
    private BigDecimal obtemValorArrasDoPeriodo(Short ano, Byte periodo) {
    	Validacoes.validarCampoObrigatorio(ano, "Ano");
    	Validacoes.validarCampoObrigatorio(periodo, "Período");    	
    	    	
        String consulta = "SELECT CUSTO_UNITARIO as valor_arras "
        		+ "FROM LY_VALOR_SERV_PERIODO "
        		+ "WHERE SERVICO LIKE '%ARRAS%' "
        		+ "AND SERVICO NOT LIKE '%AMPLIADO%'   "
        		+ "AND ANO = :ano "
        		+ "AND PERIODO = :periodo ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ano", ano);
        params.put("periodo", periodo);

        DataMap itemMap = this.repositorio.buscaResultadoUnicoSql(consulta, params);
        
        // With no row this returns ZERO instead of null, so the caller rejects it through its
        // zero-value check.
        return itemMap == null ? BigDecimal.ZERO : itemMap.getBigDecimal("valor_arras");
  	}
    
    private String obtemRespFinanPlanoPgtoPeriodoDoAluno(Short ano, Byte periodo, String codAluno) {
    	Validacoes.validarCampoObrigatorio(ano, "Ano");
    	Validacoes.validarCampoObrigatorio(periodo, "Período");    	
    	Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");    	                
    	
        String consulta = "SELECT RESP as resp "
        		+ "FROM LY_PLANO_PGTO_PERIODO "
        		+ "WHERE ANO = :ano "
        		+ "AND PERIODO = :periodo "
        		+ "AND ALUNO = :codAluno ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ano", ano);
        params.put("periodo", periodo);        
        params.put("codAluno", codAluno);

        DataMap itemMap = this.repositorio.buscaResultadoUnicoSql(consulta, params);
        
        // Null means the student has no payment plan for that year and period.
        return itemMap == null ? null : itemMap.getString("resp");
  	}
    
    @Transactional
    private void substituirDadosPlanoPgtoPadraoNoPlanoPgtoPeriodoDoAluno(Short ano, Byte periodo, String codAluno, String codPlanoPgtoPadrao){
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Período");    	
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");    	                
        Validacoes.validarCampoObrigatorio(codPlanoPgtoPadrao, "Código do Plano de Pagamento Padrão");    	                
        
        //Obtendo dados do plano padrão
        String consulta = "SELECT * FROM LY_PLANOPAGTOPADRAO WHERE PLANOPAG = :codPlanoPgtoPadrao ";
        
        Map<String, Object> paramsConsulta = new HashMap<String, Object>();
        paramsConsulta.put("codPlanoPgtoPadrao", codPlanoPgtoPadrao);
        
    	DataMap planoPgtoPadraoMap = this.repositorio.buscaResultadoUnicoSql(consulta, paramsConsulta);
    	// Stops before the UPDATE when the standard plan code does not exist.
    	Validacoes.validarObjetoNuloOuVazio(planoPgtoPadraoMap, "ServicoCobrancaImpl.planoPgtoPadrao.nao.existe", new Object[]{codPlanoPgtoPadrao});            	        
    	
        //Alterando o plano de pagamento do período de acordo com o do Padrão
    	String sql = "UPDATE LY_PLANO_PGTO_PERIODO "
    			+ "SET MES_INICIAL = :mesInicial "
    			+ ",    DIA_VENCIMENTO = :diaVencimento "
    			+ ",     DESC_PERC_VALOR = :descPercValor "
    			+ ",     DESCONTO = :desconto "
    			+ ",     PERCENTENTRADA = :percententrada "
    			+ ",     NUM_PARCELAS = :numParcelas"
    			+ ",     PLANOPAG = :codPlanoPgtoPadrao "
    			+ "WHERE ANO = :ano "
    			+ "AND PERIODO = :periodo "
    			+ "AND ALUNO = :codAluno ";
    	
    	Map<String, Object> paramsAlteracao = new HashMap<String, Object>();
        paramsAlteracao.put("mesInicial", planoPgtoPadraoMap.get("MES_INICIAL"));
        paramsAlteracao.put("diaVencimento", planoPgtoPadraoMap.get("DIA_VENCIMENTO"));
        paramsAlteracao.put("descPercValor", planoPgtoPadraoMap.get("DESC_PERC_VALOR"));        
        paramsAlteracao.put("desconto", planoPgtoPadraoMap.get("DESCONTO"));
        paramsAlteracao.put("percententrada", planoPgtoPadraoMap.get("PERCENTENTRADA"));
        paramsAlteracao.put("numParcelas", planoPgtoPadraoMap.get("NUM_PARCELAS"));
        paramsAlteracao.put("ano", ano);
        paramsAlteracao.put("periodo", periodo);
        paramsAlteracao.put("codAluno", codAluno);       
        paramsAlteracao.put("codPlanoPgtoPadrao", codPlanoPgtoPadrao);       

        this.repositorio.executaSQL(sql, paramsAlteracao);    	
    }
    
    /**
     * Returns the boleto of the item line for the given debit, or null when no line is found.
     */
    private Long obterCodBoletoDoLancDeb(Long lancDeb){
        String consulta = "SELECT BOLETO as boleto FROM LY_ITEM_LANC WHERE LANC_DEB = :lancDeb ";
        
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("lancDeb", lancDeb);
        
        DataMap itemMap = this.repositorio.buscaResultadoUnicoSql(consulta, params);
        
        return itemMap == null ? null : itemMap.getLong("boleto");
    }    
    
    /**
     * Verifica se os boletos originados por acordos podem ser removidos. Se puderem serão removidos e seus acordos também
     * @param listaCodigosCobrancas lista com os códigos das cobranças que serão issuidas
     * @return lista com os códigos das cobranças que serão issuidas incluindo as cobranças originadas pelos acordos
     */
    @Override
    public List<Long> incluirNaListaCobrancasOriginadasERemoverBoletosAcordosEDesfazerAcordos(List<Long> listaCodigosCobrancas){
        Validacoes.validarCampoObrigatorio(listaCodigosCobrancas, "Lista dos Códigos das Cobranças");
        
        String listaCodigosCobrancasString = null;
        boolean primeiroItem = true;
        for(Long codCobranca : listaCodigosCobrancas){
            if(primeiroItem){
                primeiroItem = false;
                listaCodigosCobrancasString = (new StringBuilder("(")).append(codCobranca.toString()).toString();
            }else{
                listaCodigosCobrancasString = (new StringBuilder(listaCodigosCobrancasString)).append(", ").append(codCobranca.toString()).toString();
            }
        }
        // For example, codes 10 and 20 give "(10, 20) ", ready to follow IN.
        listaCodigosCobrancasString = (new StringBuilder(String.valueOf(listaCodigosCobrancasString))).append(") ").toString();
        
        // The codes are Long values, so the inlined text holds only digits, minus signs, commas
        // and parentheses.
        String consultaAcordosDasCobrancasSql = 
                (new StringBuilder("SELECT DISTINCT a.ACORDO as acordo "
                        + "FROM LY_ITEM_LANC il "
                        + "INNER JOIN LY_ACORDO a ON a.LANC_DEB = il.LANC_DEB "
                        + "WHERE il.COBRANCA in ")).append(listaCodigosCobrancasString)
                        .toString();

        // DISTINCT makes each agreement appear once, even when several of the given cobranças
        // belong to it.
        List<DataMap> listaAcordosMap = this.repositorio.buscarSqlMap(consultaAcordosDasCobrancasSql);
        if(listaAcordosMap == null || listaAcordosMap.isEmpty()){
            return listaCodigosCobrancas;
        }
        
        // An agreement with any credit found is skipped entirely. Its boletos stay, it is not
        // cancelled, and its cobranças are left in the list as received.
        for(DataMap acordoMap : listaAcordosMap){
        	Long codAcordo = acordoMap.getLong("acordo");
        	
        	
        	//Verifica se alguma cobrança do acordo foi paga pois não será possível excluir o acordo nem os boletos
        	if(!this.existeCobrancaJaPagaNoAcordo(codAcordo)) {//Se nenhuma cobrança do acordo foi paga é possível continuar excluindo os boletos        		
	            // Boletos are removed first, and cancelarAcordo is the last step for each
	            // agreement. The queries below still look up LY_ITEM_LANC rows by this agreement.
	            this.removerBoletosDoAcordo(codAcordo);	            
	            
	            //Adicionando a lista de cobranças a ser reemitida, as cobranças inicialmente incluídas no acordo	            
	            String consultaCobrancasSql = "SELECT DISTINCT COBRANCA as cobranca "
	            		+ "FROM LY_ITEM_LANC WHERE ACORDO = :codAcordo ";

	            Map<String, Object> params = new HashMap<String, Object>();
	            params.put("codAcordo", codAcordo);

	            List<DataMap> listaCobrancasAcordoMap = this.repositorio.buscarSqlMap(consultaCobrancasSql, params);        
	            if(listaCobrancasAcordoMap != null && !listaCobrancasAcordoMap.isEmpty()){
	                for (DataMap cobrancaAcordoMap : listaCobrancasAcordoMap) {
	                    // This adds to the caller's own list, which is also the returned instance.
	                    // A fixed-size or unmodifiable list throws UnsupportedOperationException
	                    // here.
	                    listaCodigosCobrancas.add(cobrancaAcordoMap.getLong("cobranca"));
	                }
	            }            

	            
	            //Removendo da lista de cobranças a ser reemitida, as cobranças inicialmente incluídas as quais originaram as lançadas no acordo 
	            String consultaCobrancasOriginadasAcordoSql = 
	                    "SELECT DISTINCT COBRANCA as cobranca "
	                    + "FROM LY_ITEM_LANC il "
	                    + "INNER JOIN LY_ACORDO a ON a.LANC_DEB = il.LANC_DEB "
	                    + "WHERE a.ACORDO = :codAcordo ";

	            // This reuses the same params map as the previous query, since both bind only
	            // :codAcordo.
	            List<DataMap> listaCobrancasOriginadasAcordoMap = this.repositorio.buscarSqlMap(consultaCobrancasOriginadasAcordoSql, params);        
	            if(listaCobrancasOriginadasAcordoMap != null && !listaCobrancasOriginadasAcordoMap.isEmpty()){
	                for (DataMap cobrancaOriginadaAcordoMap : listaCobrancasOriginadasAcordoMap) {
	                	// The argument is a Long, so List.remove(Object) is chosen, not
	                	// remove(int). Only the first equal element is removed. If a code was
	                	// added twice, one copy stays.
	                	listaCodigosCobrancas.remove(cobrancaOriginadaAcordoMap.getLong("cobranca"));
	                }
	            }            

	            
	            //Desfazendo acordo
	            this.servicoAcordo.cancelarAcordo(codAcordo);
        	}
        }
        
        return listaCodigosCobrancas;
    }

    private void removerBoletosDoAcordo(Long codAcordo){
        Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");        
        
        String consulta = "SELECT DISTINCT BOLETO as boleto FROM LY_ITEM_LANC WHERE ACORDO = :codAcordo AND "
                + "BOLETO is not null ";
        
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAcordo", codAcordo);
        
        List<DataMap> listaMap = this.repositorio.buscarSqlMap(consulta, params);
        if(listaMap == null || listaMap.isEmpty()){
            return;
        }
        for(DataMap itemMap : listaMap){
            this.servicoBoleto.removeBoleto(itemMap.getLong("boleto"));
        }
    }    

    /**
     * Verifica se alguma parcela do acordo já foi paga.
     * @param codAcordo código do acordo
     * @return <code>true</code> se alguma parcela do acordo já foi paga<p>
     * <code>false</code> caso contrário
     */
    private boolean existeCobrancaJaPagaNoAcordo(Long codAcordo) {
    	Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");

    	String consulta = "SELECT 1 "
    			+ "FROM LY_ITEM_CRED ic "
    			+ "INNER JOIN LY_ITEM_LANC il ON il.COBRANCA = ic.COBRANCA "
    			+ "INNER JOIN LY_ACORDO a ON a.LANC_DEB = il.LANC_DEB "
    			+ "WHERE a.ACORDO = :codAcordo ";    		

    	Map<String, Object> params = new HashMap<String, Object>();
    	params.put("codAcordo", codAcordo);

    	return this.repositorio.existeRegistroSql(consulta, params);
    }
    
    @Override
    public List<DataMap> listarCobrancasPorCodLanc(List<Long> listaCodigosCobrancas, List<String> listaCodLancExato, List<String> listaCodLancExatoExclui) {
        Validacoes.validarCampoObrigatorio(listaCodigosCobrancas, "Lista dos Códigos das Cobranças");

        String listaCodigosCobrancasString = null;
        boolean primeiroItem = true;
        for(Long codCobranca : listaCodigosCobrancas){
            if(primeiroItem){
                primeiroItem = false;
                listaCodigosCobrancasString = (new StringBuilder("(")).append(codCobranca.toString()).toString();
            }else{
                listaCodigosCobrancasString = (new StringBuilder(listaCodigosCobrancasString)).append(", ").append(codCobranca.toString()).toString();
            }
        }
        // Builds the same "(10, 20) " form as in the method above.
        listaCodigosCobrancasString = (new StringBuilder(String.valueOf(listaCodigosCobrancasString))).append(") ").toString();

        // Aspas simples são duplicadas para que os códigos não alterem a consulta
        String listaCodLancExatoString = null;
        primeiroItem = true;
        if(listaCodLancExato != null){//Se for nulo então retorna todas as cobranças sem importar o codLanc
            for (String item : listaCodLancExato) {
                if(primeiroItem){
                    primeiroItem = false;
                    listaCodLancExatoString = (new StringBuilder("('")).append(String.valueOf(item).replace("'", "''")).append("'").toString();
                }else{
                    listaCodLancExatoString = (new StringBuilder(listaCodLancExatoString)).append(", '").append(String.valueOf(item).replace("'", "''")).append("'").toString();
                }
            }
            // For example, "AR" and "O'K" give "('AR', 'O''K') ".
            listaCodLancExatoString = (new StringBuilder(String.valueOf(listaCodLancExatoString))).append(") ").toString();                    
        }

        String listaCodLancExatoExcluiString = null;
        primeiroItem = true;
        if(listaCodLancExatoExclui != null){
            for (String item : listaCodLancExatoExclui) {
                if(primeiroItem){
                    primeiroItem = false;
                    listaCodLancExatoExcluiString = (new StringBuilder("('")).append(String.valueOf(item).replace("'", "''")).append("'").toString();
                }else{
                    listaCodLancExatoExcluiString = (new StringBuilder(listaCodLancExatoExcluiString)).append(", '").append(String.valueOf(item).replace("'", "''")).append("'").toString();
                }
            }
            listaCodLancExatoExcluiString = (new StringBuilder(String.valueOf(listaCodLancExatoExcluiString))).append(") ").toString();                
        }

        // No parameter is bound. Every value is already inlined into the text.
        Map<String, Object> params = new HashMap<String, Object>();

        String consulta = (new StringBuilder("SELECT DISTINCT c.ALUNO as aluno, "
                + "  c.COBRANCA as cobranca, "
                + "  c.RESP as resp "
                + "FROM LY_COBRANCA c "
                + "INNER JOIN LY_ITEM_LANC il ON il.COBRANCA = c.COBRANCA "
                + "INNER JOIN LY_LANC_DEBITO ld on ld.LANC_DEB = il.LANC_DEB "
                + "WHERE c.COBRANCA in ")).append(listaCodigosCobrancasString).toString();

        // Each filter is appended only when its list was given. A null list leaves CODIGO_LANC
        // unrestricted on that side.
        if(listaCodLancExatoString != null){
            consulta = (new StringBuilder(consulta)).append(" AND ld.CODIGO_LANC in ").append(listaCodLancExatoString).toString();
        }
        if(listaCodLancExatoExcluiString != null){
            consulta = (new StringBuilder(consulta)).append(" AND ld.CODIGO_LANC not in ").append(listaCodLancExatoExcluiString).toString();
        }

        return this.repositorio.buscarSqlMap(consulta, params);
    }  
    
    @Override
    public boolean verificaSeCobrancaEstaPaga(BigDecimal codCobranca) {
    	String sql = "select valor from vw_cobranca where cobranca = :codCobranca";
    	Map<String, Object> params = new HashMap<String, Object>();
        params.put("codCobranca", codCobranca);
        BigDecimal valor = (BigDecimal) this.repositorio.buscaPrimeiroCampoSql(sql, params);
        if(valor.compareTo(BigDecimal.ZERO) <=0)return true;        
        return false;
    }
    
    @Override
    public List<DataMap> listarTiposCobrancas() {
    	List<DataMap> retorno = new ArrayList<DataMap>();
    	DataMap item1 = new DataMap();
    	item1.put("tipo", 1);
    	item1.put("descricao", "1 - Mensalidades");
    	DataMap item2 = new DataMap();
    	item2.put("tipo", 2);
    	item2.put("descricao", "2 - Serviços");
    	DataMap item3 = new DataMap();
    	item3.put("tipo", 3);
    	item3.put("descricao", "3 - Acordos");
    	DataMap item4 = new DataMap();
    	item4.put("tipo", 4);
    	item4.put("descricao", "4 - Outros");
    	DataMap item5 = new DataMap();
    	item5.put("tipo", 5);
    	item5.put("descricao", "5 - Cheque");
    	retorno.add(item1);
    	retorno.add(item2);
    	retorno.add(item3);
    	retorno.add(item4);
    	retorno.add(item5);
		return retorno;
	}
    
    @Override
    public List<DataMap> listarTiposArrasto() {
        List<DataMap> retorno = new ArrayList<DataMap>();
        
        DataMap item2 = new DataMap();
        item2.put("tipo", "Valores Parciais");
        item2.put("descricao", "Valores Parciais");
        DataMap item3 = new DataMap();
        item3.put("tipo", "Valores Totais");
        item3.put("descricao", "Valores Totais");
        retorno.add(item2);
        retorno.add(item3);
        
        return retorno;
    }
    
    @Override
	public List<DataMap> listarCodigosLanc() {
		 // The '+' concatenation is SQL Server string syntax. Only codes with ATIVO = 'S' are
		 // listed.
		 String sql = "SELECT DISTINCT CODIGO_LANC, DESCRICAO, CODIGO_LANC + ' - ' + DESCRICAO AS descricaoComCodigo  FROM LY_COD_LANC WHERE ATIVO = 'S' ORDER BY CODIGO_LANC ";
		 return this.repositorio.buscarSqlMap(sql);
	}
    
    @Override
    public List<DataMap> listarGruposDesconto(String grupo, String descricao) {
    	Map<String, Object> params = new HashMap<String, Object>();
   	 	// "where 1 = 1" lets each optional filter start with AND. Null or empty filters add
   	 	// nothing.
   	 	String sql = "SELECT GRUPO_DESCONTO, DESCRICAO, GRUPO_DESCONTO + ' - ' + isnull(DESCRICAO,GRUPO_DESCONTO) as GRUPO_DESCRICAO FROM LY_GRUPO_DESCONTOS where 1 = 1";
    	if (!Validacoes.ehNullOuVazio(grupo)) {
    		sql += " AND GRUPO_DESCONTO = :grupo ";
    		params.put("grupo", grupo);
    	}
    	if (!Validacoes.ehNullOuVazio(descricao)) {
    		// The text is bound as a parameter, but a % or _ inside it still acts as a LIKE
    		// wildcard.
    		sql += " AND DESCRICAO  like '%'+ :descricao +'%' ";
    		params.put("descricao", descricao);
    	}    	
		 return this.repositorio.buscarSqlMap(sql,params);
	}
    
    @Override
    public List<DataMap> listarGruposEncargo(String grupo, String descricao) {
    	Map<String, Object> params = new HashMap<String, Object>();
   	 	// Same filter rules as listarGruposDesconto, applied to encargo groups.
   	 	String sql = "SELECT GRUPO_ENCARGO, DESCRICAO, GRUPO_ENCARGO + ' - ' + isnull(DESCRICAO,GRUPO_ENCARGO) as GRUPO_DESCRICAO " + 
   	 			" FROM LY_GRUPO_ENCARGOS where 1 = 1";
    	if (!Validacoes.ehNullOuVazio(grupo)) {
    		sql += " AND GRUPO_ENCARGO = :grupo ";
    		params.put("grupo", grupo);
    	}
    	if (!Validacoes.ehNullOuVazio(descricao)) {
    		sql += " AND DESCRICAO  like '%'+ :descricao +'%' ";
    		params.put("descricao", descricao);
    	}    	
		 return this.repositorio.buscarSqlMap(sql,params);
	}

	/**
	 * Returns the group's default bank data, or null when the group has no default row.
	 */
	@Override
	public DataMap preencherDadosBancarios(String grupo) {

		Validacoes.validarCampoObrigatorio(grupo, "Grupo");
		Map<String, Object> params = new HashMap<>();
		params.put("grupo", grupo);
		String sql = "SELECT BANCO, AGENCIA, CONTA_BANCO, CONVENIO FROM LY_AGREGA_ITEM_COBRANCA  WHERE GRUPO = :grupo AND PADRAO = 'S' ";
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, params);
		if (retorno == null) return null;

		// Retorna também a carteira da tabela ly_conta_convenio, caso exista
		// uma associada.
		Map<String, Object> pars = new HashMap<>();
		pars.put("banco", retorno.getString("BANCO"));
		pars.put("agencia", retorno.getString("AGENCIA"));
		pars.put("conta", retorno.getString("CONTA_BANCO"));
		pars.put("convenio", retorno.getString("CONVENIO"));

		sql = " select carteira from ly_conta_convenio where banco = :banco and agencia = :agencia and conta_banco = :conta "
				+ " and convenio = :convenio and ativo = 'S' ";
		Object carteira = repositorio.buscaPrimeiroCampoSql(sql, pars);

		// CARTEIRA is added only when an active agreement matches all four bank fields.
		if (carteira != null) retorno.put("CARTEIRA", carteira);
		return retorno;

	}

	/**
	 * Looks up the discount and charge groups from the most specific match to the least specific.
	 * The steps are course, shift, curriculum and unit; then without unit; then course only; then
	 * the global options.
	 */
	@Override
	public DataMap listarGruposEncargoDescontoDoAluno(String aluno) {

		Validacoes.validarCampoObrigatorio(aluno, "Aluno");

		Map<String, Object> params = new HashMap<>();
		params.put("aluno", aluno);

		// 1
		String sql = " SELECT GRUPO_DESCONTO, GRUPO_ENCARGO " + "  FROM LY_GRUPOS_COBRANCA GC "
				+ "  INNER JOIN LY_ALUNO A ON " + "  A.CURSO = GC.CURSO " + "  AND A.TURNO = GC.TURNO "
				+ "  AND A.CURRICULO = GC.CURRICULO " + "  AND A.UNIDADE_FISICA = GC.UNIDADE_FISICA " + "  WHERE A.ALUNO = :aluno    ";
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, params);
		if (retorno != null) return retorno;

		// 2
		sql = " SELECT GRUPO_DESCONTO, GRUPO_ENCARGO " + "  FROM LY_GRUPOS_COBRANCA GC " + "  INNER JOIN LY_ALUNO A ON "
				+ "  A.CURSO = GC.CURSO " + "  AND A.TURNO = GC.TURNO  " + "  AND A.CURRICULO = GC.CURRICULO " + "  WHERE A.ALUNO = :aluno   ";
		retorno = repositorio.buscaResultadoUnicoSql(sql, params);
		if (retorno != null) return retorno;

		// 3
		sql = " SELECT GRUPO_DESCONTO, GRUPO_ENCARGO " + "  FROM LY_GRUPOS_COBRANCA GC " + "  INNER JOIN LY_ALUNO A ON "
				+ "  A.CURSO = GC.CURSO " + "  WHERE A.ALUNO = :aluno   ";
		retorno = repositorio.buscaResultadoUnicoSql(sql, params);
		if (retorno != null) return retorno;

		// 4
		sql = "SELECT GRUPO_DESCONTO, GRUPO_ENCARGO FROM LY_OPCOES_COBRANCA ";
		// The global options are the last fallback, so null is returned only when this table
		// yields no row either.
		retorno = repositorio.buscaResultadoUnicoSql(sql);
		if (retorno != null) return retorno;

		return null;

	}

	private void geraProximaCobranca(Gera_proxima_cobranca.Params params) {
		Gera_proxima_cobranca.execute(repositorio, params);
	}

	@Override
	public void gerarCobrancas(String resp, String aluno, String ano, String periodo, String tipoCobranca, Integer anoInicial, Integer mesInicial,
			Integer anoFinal, Integer mesFinal, String tipoArrasto, String codLanc, Date dataBase, Date dataLimite, Double valorLimite, Date dataVenc,
			String utilizaSerie, String utilizaData, String naoVerificaValor, String grupoEncargo, String grupoDesconto, String restituicao) {
		try {

			// Flags are passed to the procedure as "S"/"N" strings.
			String geraArrasto = "N";
			String geraProximaCobranca = "S";

			if (ano == null) {

				throw new LyceumException("Informar o ano do período letivo!");
			}

			if (periodo == null) {

				throw new LyceumException("Informar o período letivo!");
			}

			// Setting any one of the four period fields switches from "next charge" mode to an
			// explicit range, and then all four become required.
			if (!(anoInicial == null) || !(anoFinal == null) || !(mesInicial == null) || !(mesFinal == null)) {

				geraProximaCobranca = "N";
			}

			if (geraProximaCobranca.equalsIgnoreCase("N")) {

				if (anoInicial == null) {

					throw new LyceumException("Informar o ano de início para geração da cobrança!");
				}

				if (anoFinal == null) {

					throw new LyceumException("Informar o ano de término para geração da cobrança!");
				}

				if (mesInicial == null) {

					throw new LyceumException("Informar o mês de início para geração da cobrança!");
				}

				if (mesFinal == null) {

					throw new LyceumException("Informar o mês de término para geração da cobrança!");
				}

			}

			if (dataVenc == null) {

				throw new LyceumException("Informar a data de vencimento da cobrança!");
			}

			// Supplying any one of the carry-over fields turns carry-over on, which then requires
			// the permission and all three fields.
			if (tipoArrasto != null || dataBase != null || dataLimite != null) {

				geraArrasto = "S";

				if (!servicoHades.acessoTransacao("Lyceum", "Permite arrasto na geração de cobrança", null, true)) {

					throw new LyceumException("Usuário não possui acesso à transação Permite arrasto na geração de cobrança!");

				}

				if (tipoArrasto == null) {

					throw new LyceumException("Cobrança com Arrasto! Informe o tipo de arrasto.");
				}

				if (dataBase == null) {

					throw new LyceumException("Cobrança com Arrasto! Informe a data base do arrasto.");
				}

				if (dataLimite == null) {

					throw new LyceumException("Cobrança com Arrasto! Informe a data limite do arrasto.");

				}

			}

			// Snapshot of the existing charge codes, taken before the procedure runs, so the
			// charges it creates can be found afterwards by difference.
			List<Long> cobrancasExistentes = listarCodigosCobrancas(aluno, resp, null);

			// Optional numeric fields are passed as null rather than zero when they are absent.
			final Gera_proxima_cobranca.Params params = new Gera_proxima_cobranca.Params();
			params.setP_ano(new BigDecimal(ano));
			params.setP_periodo(new BigDecimal(periodo));
			params.setP_grupo_desconto(grupoDesconto);
			params.setP_grupo_encargo(grupoEncargo);
			params.setP_aluno(aluno);
			params.setP_resp(resp);
			params.setP_dtvenc(dataVenc);
			params.setP_utiliza_vencimento_pref(utilizaData);
			params.setP_gera_proxima_cobranca(geraProximaCobranca);
			params.setP_ano_ini(anoInicial != null ? new BigDecimal(anoInicial) : null);
			params.setP_mes_ini(mesInicial != null ? new BigDecimal(mesInicial) : null);
			params.setP_ano_fim(anoFinal != null ? new BigDecimal(anoFinal) : null);
			params.setP_mes_fim(mesFinal != null ? new BigDecimal(mesFinal) : null);
			params.setP_num_cobranca(tipoCobranca);
			params.setP_proxima_serie(utilizaSerie);
			params.setP_nverif_valor_a_lanc(naoVerificaValor);
			params.setP_gera_arrasto(geraArrasto);
			params.setP_dtbasearrasto(dataBase);
			params.setP_dtlimitearrasto(dataLimite);
			params.setP_tipo_arrasto(tipoArrasto);
			params.setP_cod_lanc_arrasto(codLanc);
			params.setP_vr_limite_arrasto(valorLimite != null ? new BigDecimal(valorLimite) : null);

			geraProximaCobranca(params);

			// Charges present now but absent from the earlier snapshot are the ones just
			// generated.
			List<Long> cobrancasAtual = listarCodigosCobrancas(aluno, resp, null);
			List<Long> cobrancasGeradas = new ArrayList<>();

			if (!Validacoes.ehNullOuVazio(cobrancasAtual)) {

				for (Long cobranca : cobrancasAtual) {

					// Sem cobranças anteriores, todas as atuais foram geradas agora
					if (Validacoes.ehNullOuVazio(cobrancasExistentes) || !cobrancasExistentes.contains(cobranca)) {

						cobrancasGeradas.add(cobranca);
					}
				}
			}

			if ((restituicao != null) && restituicao.equalsIgnoreCase("S")) {

				// With no responsible given, the responsibles come from the generated charges. A
				// responsible with several generated charges is listed once per charge, so
				// restitution runs once for each of those charges.
				if (Validacoes.ehNullOuVazio(resp)) {

					List<String> listaResps = new ArrayList<>();

					for (Long cobranca : cobrancasGeradas) {

						DataMap dadosCobranca = obterDadosDaCobranca(cobranca);
						listaResps.add(dadosCobranca.getString("codResponsavelFinanceiro"));
					}
					for (String resps : listaResps) {

						String sVerAlunoRestit = verificaRestricaoAlunoRespFinan(resps);

						// Restitution runs when the responsible's flag is N, or when it is S and a
						// student was given.
						if (sVerAlunoRestit.equalsIgnoreCase("N")
								|| (sVerAlunoRestit.equalsIgnoreCase("S") && !Validacoes.ehNullOuVazio(aluno))) {

							List<DataMap> pagasAMaior = listaCobrancasPgtoAMaior(resps);

							if (!(pagasAMaior == null) && !pagasAMaior.isEmpty()) {

								Date dtIniCobr = null;
								Date dtFimCobr = null;
								Date dtIniRest = null;
								Date dtFimRest = null;

								// The overpaid charges' earliest and latest due dates bound the
								// collection window. For example, dates of 10/03 and 10/01 give a
								// window from 10/01 to 10/03.
								for (DataMap maior : pagasAMaior) {

									Date aux = maior.getDate("DATA_DE_VENCIMENTO");

									if (dtIniCobr == null || dtIniCobr.compareTo(aux) > 0) {

										dtIniCobr = aux;
									}
									if (dtFimCobr == null || dtFimCobr.compareTo(aux) < 0) {

										dtFimCobr = aux;
									}
								}

								// The restitution window spans the generated charges' due dates.
								// If no charges were generated, both ends stay null.
								for (Long cobranca : cobrancasGeradas) {

									final DataMap dadosCobranca = obterDadosDaCobranca(cobranca);
									Date aux = dadosCobranca.getDate("dataDeVencimento");

									if (dtIniRest == null || dtIniRest.compareTo(aux) > 0) {

										dtIniRest = aux;
									}
									if (dtFimRest == null || dtFimRest.compareTo(aux) < 0) {

										dtFimRest = aux;
									}
								}

								// FIXME Criar método para centralizar a chamada
								final String sessaoId = databaseUtil.getCurrentSPID();
								// The session's auxiliary items are cleared first, so the
								// procedure sees only the rows inserted below.
								servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);

								for (Long cobranca : cobrancasGeradas) {

									// Generated charges are stored with parcela 0 and overpaid
									// charges with parcela -1. Both sets share the session id and
									// a zero value.
									final Ly_itens_aux itensAux = new Ly_itens_aux();
									itensAux.setSessao_id(sessaoId);
									itensAux.setChave(servicoFinanceiroAuxiliar.obtemProximaChaveItemAux(sessaoId));
									itensAux.setCobranca(cobranca);
									itensAux.setValor(BigDecimal.ZERO);
									itensAux.setParcela(0L);
									itensAux.setDescricao("Inserção da cobranca " + cobranca + " para RESTITUICAO");
									servicoItensAuxDAO.incluir(itensAux);
								}

								for (DataMap maior : pagasAMaior) {

									final Ly_itens_aux itensAux = new Ly_itens_aux();
									itensAux.setSessao_id(sessaoId);
									itensAux.setChave(servicoFinanceiroAuxiliar.obtemProximaChaveItemAux(sessaoId));
									itensAux.setCobranca(maior.getLong("COBRANCA"));
									itensAux.setValor(BigDecimal.ZERO);
									itensAux.setParcela(-1L);
									itensAux.setDescricao("Inserção da cobranca " + maior.getLong("COBRANCA") + " para RESTITUICAO");
									servicoItensAuxDAO.incluir(itensAux);
								}

								final Restituicao_cobranca_pgtomaior.Params paramsRest = new Restituicao_cobranca_pgtomaior.Params();
								paramsRest.setP_resp(resps);
								paramsRest.setP_sessao_id(sessaoId);
								paramsRest.setP_dt_ini_cobr(dtIniCobr);
								paramsRest.setP_dt_fim_cobr(dtFimCobr);
								paramsRest.setP_dt_ini_rest(dtIniRest);
								paramsRest.setP_dt_fim_rest(dtFimRest);

								restituicaoPagtoAMaior(paramsRest);

							}
						}
					}

				}
				else {

					// Same restitution flow as above, but for the single responsible passed in.
					final String sVerAlunoRestit = verificaRestricaoAlunoRespFinan(resp);

					if ((sVerAlunoRestit.equalsIgnoreCase("N"))
							|| (sVerAlunoRestit.equalsIgnoreCase("S") && !Validacoes.ehNullOuVazio(aluno))) {

						List<DataMap> pagasAMaior = listaCobrancasPgtoAMaior(resp);

						if (!(pagasAMaior == null) && !pagasAMaior.isEmpty()) {

							Date dtIniCobr = null;
							Date dtFimCobr = null;
							Date dtIniRest = null;
							Date dtFimRest = null;

							for (DataMap maior : pagasAMaior) {

								Date aux = maior.getDate("DATA_DE_VENCIMENTO");

								if (dtIniCobr == null || dtIniCobr.compareTo(aux) > 0) {

									dtIniCobr = aux;
								}
								if (dtFimCobr == null || dtFimCobr.compareTo(aux) < 0) {

									dtFimCobr = aux;
								}
							}

							for (Long cobranca : cobrancasGeradas) {

								final DataMap dadosCobranca = obterDadosDaCobranca(cobranca);
								Date aux = dadosCobranca.getDate("dataDeVencimento");

								if (dtIniRest == null || dtIniRest.compareTo(aux) > 0) {

									dtIniRest = aux;
								}
								if (dtFimRest == null || dtFimRest.compareTo(aux) < 0) {

									dtFimRest = aux;
								}
							}

							// FIXME Criar método para centralizar a chamada
							final String sessaoId = databaseUtil.getCurrentSPID();
							servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);

							for (Long cobranca : cobrancasGeradas) {

								// Generated charges are stored with parcela 0 and overpaid charges
								// with parcela -1, under the same session id.
								final Ly_itens_aux itensAux = new Ly_itens_aux();
								itensAux.setSessao_id(sessaoId);
								itensAux.setChave(servicoFinanceiroAuxiliar.obtemProximaChaveItemAux(sessaoId));
								itensAux.setCobranca(cobranca);
								itensAux.setValor(BigDecimal.ZERO);
								itensAux.setParcela(0L);
								itensAux.setDescricao("Inserção da cobranca " + cobranca + " para RESTITUICAO");
								servicoItensAuxDAO.incluir(itensAux);
							}

							for (DataMap maior : pagasAMaior) {

								final Ly_itens_aux itensAux = new Ly_itens_aux();
								itensAux.setSessao_id(sessaoId);
								itensAux.setChave(servicoFinanceiroAuxiliar.obtemProximaChaveItemAux(sessaoId));
								itensAux.setCobranca(maior.getLong("COBRANCA"));
								itensAux.setValor(BigDecimal.ZERO);
								itensAux.setParcela(-1L);
								itensAux.setDescricao("Inserção da cobranca " + maior.getLong("COBRANCA") + " para RESTITUICAO");
								servicoItensAuxDAO.incluir(itensAux);
							}

							final Restituicao_cobranca_pgtomaior.Params paramsRest = new Restituicao_cobranca_pgtomaior.Params();
							paramsRest.setP_resp(resp);
							paramsRest.setP_sessao_id(sessaoId);
							paramsRest.setP_dt_ini_cobr(dtIniCobr);
							paramsRest.setP_dt_fim_cobr(dtFimCobr);
							paramsRest.setP_dt_ini_rest(dtIniRest);
							paramsRest.setP_dt_fim_rest(dtFimRest);

							restituicaoPagtoAMaior(paramsRest);
						}
					}

				}
			}
		} catch (Exception e) {

			// Every failure, including the validation messages above and a non-numeric year or
			// period in the BigDecimal conversions, comes out as a LyceumException with this
			// prefix.
			throw new LyceumException("Erro na geração de cobrança:" + e.getMessage());
		}

	}

	// FIXME será que essa validação deve estar dentro do repositório?
	private String verificaRestricaoAlunoRespFinan(String resp) {

		Validacoes.validarCampoObrigatorio(resp, "Responsável Fiananceiro");
		Map<String, Object> params = new HashMap<>();
		params.put("resp", resp);
		// ISNULL turns a null flag into 'N', so a responsible row with no flag set counts as
		// unrestricted.
		String sql = "SELECT ISNULL(VER_ALUNO_RESTIT,'N') FROM LY_RESP_FINAN WHERE RESP = :resp";
		Object retorno = repositorio.buscaPrimeiroCampoSql(sql, params);
		return retorno.toString();

	}

	// FIXME será que essa validação deve estar dentro do repositório?
	private List<DataMap> listaCobrancasPgtoAMaior(String resp) {

		Validacoes.validarCampoObrigatorio(resp, "Responsável Fiananceiro");
		Map<String, Object> params = new HashMap<>();
		params.put("resp", resp);
		// Selects the responsible's charges whose summed view values are below zero. A charge with
		// no rows in the view has a NULL sum and is excluded.
		String sql = "SELECT C.COBRANCA, C.DATA_DE_VENCIMENTO FROM LY_COBRANCA C  WHERE (SELECT SUM(VALOR) FROM VW_LANCAMENTO_PAGTO_VERCHEQUE " +
				" WHERE COBRANCA = C.COBRANCA AND  EXISTS (SELECT 1 FROM LY_COBRANCA WHERE C.COBRANCA = COBRANCA )) < 0  " +
				" AND C.RESP = :resp ";
		return repositorio.buscarSqlMap(sql, params);

	}

	/**
	 * Restitution works on the auxiliary items stored under the given session id.
	 */
	private void restituicaoPagtoAMaior(Restituicao_cobranca_pgtomaior.Params params) {
		Restituicao_cobranca_pgtomaior.execute(repositorio, params);
	}

	private void removeConjuntoCobrancas(Remove_conj_cobranca.Params params) {
		Remove_conj_cobranca.execute(repositorio, params);
	}

	@Override
	@Transactional
	public void removerCobrancas(Long[] cobrancas) {

		if (!servicoHades.acessoTransacao("Lyceum", "Remove Cobrança Resumo Financeiro", null, false)) {

			throw new LyceumException("Usuário precisa ter acesso à transação Remove Cobrança Resumo Financeiro para poder remover cobrança(s)!");

		}

		// The permission check above runs first, so an empty selection is reported only to users
		// who have access.
		if (cobrancas == null || cobrancas.length == 0) {

			throw new LyceumException("Nenhuma cobrança selecionada.");
		}

		// The connection's session id ties the auxiliary rows to this call, and the removal
		// procedure reads them by that id.
		final String sessaoID = databaseUtil.getCurrentSPID();

		for (Long cobranca : cobrancas) {

			// One billed charge aborts the whole removal, even when earlier charges in the array
			// have already been queued.
			if (verificaSeEstaFaturada(cobranca)) {

				throw new LyceumException("A cobrança " + cobranca + " está faturada e não pode ser removida.");
			}

			final Ly_aux_cobranca_acertar aux = new Ly_aux_cobranca_acertar();
			aux.setCobranca(cobranca);
			aux.setSessao_id(sessaoID);
			servicoAuxCobrancaAcertarDAO.incluir(aux);
		}

		try {

			final Remove_conj_cobranca.Params params = new Remove_conj_cobranca.Params();
			params.setP_sessao_id(sessaoID);

			Remove_conj_cobranca.execute(repositorio, params);

		} catch (Exception e) {

			throw new LyceumException("Não foi possível remover a(s) cobrança(s)." + e.getMessage());
		}

		// The queued rows are deleted after the procedure, so they do not carry over to a later
		// call on the same session.
		for (Long cobranca : cobrancas) {

			final Ly_aux_cobranca_acertar aux = new Ly_aux_cobranca_acertar();
			aux.setCobranca(cobranca);
			aux.setSessao_id(sessaoID);
			servicoAuxCobrancaAcertarDAO.remover(aux);
		}

	}

	@Override
	@Transactional
	public List<DataMap> faturarCobrancas(Long[] codCobrancas, String banco, String agencia, String contaBanco, String convenio,
			String carteira, boolean gerarBoleto, boolean gerarBoletoZerado, boolean gerarBoletoNegativo, boolean removeBoletoGerado) {
		List<DataMap> cobrancas = new ArrayList<>();

		if (!servicoHades.acessoTransacao("Lyceum", "Gera Boleto Resumo Financeiro", null, true)) {
			throw new LyceumException("Usuário precisa ter acesso à transação Gera Boleto Resumo Financeiro para poder faturar cobrança(s)!");
		}

		if (codCobrancas == null || codCobrancas.length == 0) {
			throw new LyceumException("Nenhuma cobrança selecionada.");
		}

		for (Long codCobranca : codCobrancas) {

			// An already billed cobrança is accepted only when a boleto is being generated for it.
			if (this.verificaSeEstaFaturada(codCobranca) && !gerarBoleto) {
				throw new LyceumException("A cobrança " + codCobranca + " já está faturada.");
			}

			DataMap e = obterDadosDaCobranca(codCobranca);
			BigDecimal boletoAssociado = this.obterBoletoAssociado(new BigDecimal(codCobranca));
			e.put("boleto", boletoAssociado);

			String grupoCobranca = this.obterGrupoCobranca(new BigDecimal(codCobranca));
			e.put("grupo", grupoCobranca);

			// The value lookup takes an array, so the single code is wrapped in one.
			BigDecimal valor = this.obterValorFinalCobranca(new BigDecimal[] { new BigDecimal(codCobranca) });

			e.put("valor_final", valor);

			cobrancas.add(e);
		}

		if (gerarBoleto) {
			Validacoes.validarCampoObrigatorio(banco, "Banco");
			Validacoes.validarCampoObrigatorio(agencia, "Agência");
			Validacoes.validarCampoObrigatorio(contaBanco, "Conta");
			Validacoes.validarCampoObrigatorio(carteira, "Carteira");
			Validacoes.validarCampoObrigatorio(convenio, "Convênio");
		}

		int iNumCobrSelecionadas = 0;
		int iNumCobrNaoPagas = 0;
		int iNumCobrZeradas = 0;
		int iNumCobrNegativas = 0;
		int iNumBoletosGerados = 0;
		int iNumGruposDifer = 0;
		boolean primeiroGrupo = true;

		String grupoIni = "";

		for (DataMap cobranca : cobrancas) {

			// The first cobrança's group becomes the reference for all the others.
			if (primeiroGrupo) {
				grupoIni = cobranca.getString("grupo");
			}

			if (cobranca.get("boleto") == null) {

				Map<String, Object> params = new HashMap<>();
				params.put("cobranca", cobranca.getString("cobranca"));

				// A cobrança counts as paid only when it is billed and its launches and payments
				// sum to exactly zero, so unbilled cobranças always count as unpaid.
				String sql = "SELECT c.COBRANCA FROM VW_LANCAMENTOS_PAGAMENTOS lp, LY_COBRANCA c  WHERE lp.COBRANCA = c.COBRANCA AND c.COBRANCA = :cobranca  "
						+ "AND c.DATA_DE_FATURAMENTO IS NOT NULL  GROUP BY c.COBRANCA HAVING SUM(VALOR) = 0 ";

				boolean cobrancaPaga = repositorio.existeRegistroSql(sql, params);

				if (!cobrancaPaga) {
					iNumCobrNaoPagas++;
				}

				if (cobranca.getBigDecimal("valor_final").compareTo(BigDecimal.ZERO) == 0) {
					iNumCobrZeradas++;
				}

				if (cobranca.getBigDecimal("valor_final").compareTo(BigDecimal.ZERO) < 0) {
					iNumCobrNegativas++;
				}

			} else {
				iNumBoletosGerados++;
			}

			// Groups compare case-insensitively, with null read as an empty string. For groups
			// "A", "a" and null, the count here ends at 1, because only the null group differs
			// from "A".
			if (!primeiroGrupo && !Formatador.vaziaSeNull(cobranca.getString("grupo")).equalsIgnoreCase(Formatador.vaziaSeNull(grupoIni))) {
				iNumGruposDifer++;
			}

			primeiroGrupo = false;
		}

		if (iNumCobrNaoPagas == 0 && iNumBoletosGerados == 0) { // Nenhuma cobrança selecionada pode ser faturada): erro
			throw new LyceumException("A(s) cobrança(s) selecionada(s) está(ão) faturada(s) e quitada(s)!");
		}

		if (gerarBoleto) {

			if (iNumGruposDifer != 0) {
				throw new LyceumException(
						"As cobranças selecionadas estão em grupo de itens diferentes! Selecione cobranças de mesmo grupo ou cobranças sem grupo!");
			}

			// Old boletos are removed only when a boleto is generated and removal was asked for.
			// These removals share the method's transaction with the billing call below.
			if (removeBoletoGerado) {
				for (DataMap cobranca : cobrancas) {
					if (cobranca.get("boleto") != null) {
						Remove_boleto.Params paramsRemoveBoleto = new Remove_boleto.Params();
						paramsRemoveBoleto.setP_boleto(cobranca.getBigDecimal("boleto"));
						Remove_boleto.execute(repositorio, paramsRemoveBoleto);
					}
				}
			}

		}

		// A non-null banco must parse as a Short (-32768 to 32767), or a NumberFormatException is
		// thrown here after the field validation above.
		return faturarCobrancasEObterBoletosAssociados(cobrancas, banco != null ? new Short(banco) : null, agencia, contaBanco,
				convenio, carteira, null, !gerarBoleto, true);

	}

	/**
	 * Returns false both for a cobrança without a billing date and for a code that does not exist.
	 */
	public boolean verificaSeEstaFaturada(Long cobranca) {
		Map<String, Object> params = new HashMap<>();
		params.put("cobranca", cobranca);

		String sql = " Select 1 from ly_cobranca  where  cobranca = :cobranca and data_de_faturamento is not null ";
		boolean faturada = repositorio.existeRegistroSql(sql, params);

		return faturada;
	}

	@Override
	public boolean validaResponsavelFinanceiro(Long[] listaCobrancas) {
		Validacoes.validarCampoObrigatorio(listaCobrancas, "Lista de Cobranças");

		// Returns false when any RESP occurs in more than one of the listed cobranças. For
		// example, cobranças 1 and 2 both with responsible X give false. IN ignores repeated
		// codes, so a code passed twice is counted once.
		StringBuilder sql = new StringBuilder(" SELECT 1 AS RESULTADO ");
		sql.append(" FROM LY_COBRANCA ");
		sql.append(" WHERE COBRANCA IN (:listaCobrancas) ");
		sql.append(" GROUP BY RESP ");
		sql.append(" HAVING COUNT(*) > 1 ");

		Map<String, Object> params = new HashMap<>();
		params.put("listaCobrancas", listaCobrancas);

		return !repositorio.existeRegistroSql(sql.toString(), params);
	}

	@Override
	public String obterResponsavelFinanceiroDasCobrancas(Long[] listaCobrancas) {
		Validacoes.validarCampoObrigatorio(listaCobrancas, "Lista de Cobranças");
		boolean primeiraCobranca = true;

		// Builds the IN list from the codes, so [5, 7] becomes "(5, 7) ". Without ORDER BY, the
		// RESP returned when several differ is whichever row the database yields first.
		String inCobrancas = "(";
		for (Long codCobranca : listaCobrancas) {
			if (primeiraCobranca) {
				inCobrancas += codCobranca;
				primeiraCobranca = false;
			} else {
				inCobrancas += ", " + codCobranca;
			}
		}
		inCobrancas += ") ";

		String sql = "SELECT RESP FROM LY_COBRANCA WHERE COBRANCA IN " + inCobrancas;
		return (String) repositorio.buscaPrimeiroCampoSql(sql);
	}

	@Override
	public void parcelarCobrancas(Long[] codCobrancas, Integer numParcelas, boolean faturar, boolean primeiraParcela, String grupoEncargo,
			String grupoDesconto, boolean semEncDesc) {
		try {

			if (!servicoHades.acessoTransacao("Lyceum", "Parcela Cobrança Resumo Financeiro", null, false)) {
				throw new LyceumException("Usuário precisa ter acesso à transação Acerta Cobrança para poder remover cobrança(s)!");
			}

			if (codCobrancas == null || codCobrancas.length == 0) {
				throw new LyceumException("Nenhuma cobrança selecionada.");
			}

			if (numParcelas == null || numParcelas.intValue() <= 1) {
				throw new LyceumException("Número de parcelas deve ser maior que 1.");
			}

			if (grupoEncargo == null && grupoDesconto == null && !semEncDesc) {
				throw new LyceumException(
						"Selecione a opção 'Parcelar sem encargos/descontos' para prosseguir ou selecione os grupos desejados.");
			}

			String sessaoID = databaseUtil.getCurrentSPID();

			for (Long cobranca : codCobrancas) {
				DataMap dadosCobranca = this.obterDadosCobranca(cobranca);

				// A cobrança with no data is skipped without error.
				if (dadosCobranca != null && !dadosCobranca.isEmpty()) {

					String responsavelFinanceiro = dadosCobranca.get("RESP") != null ? dadosCobranca.get("RESP").toString() : null;
					Date dataVencimento = dadosCobranca.get("DATA_DE_VENCIMENTO") != null ? (Date) dadosCobranca.get("DATA_DE_VENCIMENTO")
							: null;
					// ANO and MES are parsed from their text form, so they must be integers
					// fitting short and byte (MES at most 127).
					Short anoAux = dadosCobranca.get("ANO") != null ? Short.parseShort((dadosCobranca.get("ANO").toString())) : null;
					Byte mesAux = dadosCobranca.get("MES") != null ? Byte.parseByte((dadosCobranca.get("MES").toString())) : null;

					Parcelamento_cobranca.Params parametrosParcelamentoCobranca = new Parcelamento_cobranca.Params();
					parametrosParcelamentoCobranca.setP_sessao_id(sessaoID);
					parametrosParcelamentoCobranca.setP_resp(responsavelFinanceiro);
					parametrosParcelamentoCobranca.setP_ano(new BigDecimal(anoAux));
					parametrosParcelamentoCobranca.setP_mes(new BigDecimal(mesAux));
					parametrosParcelamentoCobranca.setP_cobranca(new BigDecimal(cobranca));
					parametrosParcelamentoCobranca.setP_numparcelas(new BigDecimal(numParcelas));
					parametrosParcelamentoCobranca.setP_grupo_desconto(grupoDesconto);
					parametrosParcelamentoCobranca.setP_grupo_encargo(grupoEncargo);
					parametrosParcelamentoCobranca.setP_primeira_parcela(primeiraParcela ? "S" : "N");
					parametrosParcelamentoCobranca.setP_fatura(faturar ? "S" : "N");

					Parcelamento_cobranca.execute(repositorio, parametrosParcelamentoCobranca);
				}
			}

		} catch (Exception e) {
			throw new LyceumException("Erro no parcelamento da cobrança:" + e.getMessage());
		}
	}

	@Override
	@Transactional
	public void acertarCobrancas(Long[] codCobrancas, Short ano, Byte periodo) {
		try {

			if (!servicoHades.acessoTransacao("Lyceum", "Acerta Cobrança", null, false)) {
				throw new LyceumException("Usuário precisa ter acesso à transação Acerta Cobrança para poder acertar cobrança(s)!");
			}

			if (codCobrancas == null || codCobrancas.length == 0) {
				throw new LyceumException("Nenhuma cobrança selecionada.");
			}

			// One session id is used for the aux rows and the procedure call alike, so both refer
			// to the same database session.
			String sessaoID = databaseUtil.getCurrentSPID();

			for (Long cobranca : codCobrancas) {
				boolean cobranDisc = false;
				boolean cobranCurso = false;
				DataMap dadosCobranca = this.obterDadosCobranca(cobranca);
				String aluno = dadosCobranca.getString("ALUNO");
				DataMap dadosAluno = servicoAluno.obterDadosAcademicos(aluno);

				String sql = " select c.COBRAN_DISC from ly_curso c inner join ly_aluno a on a.curso = c.curso  where a.aluno = :aluno ";
				Map<String, Object> parametrosConsulta = new HashMap<>();
				parametrosConsulta.put("aluno", aluno);

				Object cobranDiscObj = repositorio.buscaPrimeiroCampoSql(sql, parametrosConsulta);
				// Only the value 'S' marks the course as billed per discipline; null or any other
				// value leaves it false.
				if (cobranDiscObj != null) {
					Character cd = (Character) cobranDiscObj;
					if (cd == 'S') {
						cobranDisc = true;
					}
				}

				// The curriculum service is looked up only when billing is not per discipline.
				// Having a service marks the billing as per course.
				if (!cobranDisc) {
					sql = " select c.servico from ly_curriculo c inner join ly_aluno a on a.curriculo = c.curriculo and a.turno = c.turno and a.curso = c.curso  where a.aluno = :aluno ";
					Object servico = repositorio.buscaPrimeiroCampoSql(sql, parametrosConsulta);

					if (servico == null) {
						cobranCurso = false;
					} else {
						cobranCurso = true;
					}
				}

				// Ano and periodo are both required unless the billing is per course.
				if (ano == null && !cobranCurso) {
					throw new LyceumException("Para poder acertar cobrança/boleto é necessário fazer a busca por ano/período!");
				}

				if (periodo == null && !cobranCurso) {
					throw new LyceumException("Para poder acertar cobrança/boleto é necessário fazer a busca por ano/período!");
				}

				Short anoIngresso = dadosAluno.getShort("anoIngresso");
				Byte periodoIngresso = dadosAluno.getByte("semestreIngresso");

				Short anoCob;
				Byte periodoCob;

				// Cobrança por curso sem ano/período informados usa o ano/período de ingresso do aluno
				if (cobranCurso) {
					// For per-course billing, an informed ano also requires a periodo.
					if (ano != null) {
						anoCob = ano;
						if (periodo != null) {
							periodoCob = periodo;
						} else
							throw new LyceumException("Para poder acertar cobrança/boleto é necessário fazer a busca por ano/período!");
					} else {
						anoCob = anoIngresso;
						periodoCob = periodoIngresso;
					}
				} else {
					anoCob = ano;
					periodoCob = periodo;
				}

				// The procedure below receives only the session id, not the cobrança, so this
				// session's rows in Ly_aux_cobranca_acertar are how it learns what to process.
				// Older rows for the session are cleared first so that only the current cobrança
				// is present when it runs.
				Map<String, Object> parametrosAux = new HashMap<>();
				parametrosAux.put("sessao_id", sessaoID);
				StringBuilder query = new StringBuilder("SELECT cobranca FROM Ly_aux_cobranca_acertar Where sessao_id = :sessao_id ");

				List<Long> result = repositorio.buscarJPQL(query.toString(), parametrosAux);

				// The same instance is reused for each removal, with only its key fields reset.
				Ly_aux_cobranca_acertar aux = new Ly_aux_cobranca_acertar();

				for (Long cobrancaAux : result) {
					aux.setCobranca(cobrancaAux);
					aux.setSessao_id(sessaoID);
					servicoAuxCobrancaAcertarDAO.remover(aux);
				}

				aux = new Ly_aux_cobranca_acertar();
				aux.setCobranca(cobranca);
				aux.setSessao_id(sessaoID);
				servicoAuxCobrancaAcertarDAO.incluir(aux);

				Acerta_cobranca_boleto.Params acertaCobranca = new Acerta_cobranca_boleto.Params();
				acertaCobranca.setP_ano(new BigDecimal(anoCob));
				acertaCobranca.setP_periodo(new BigDecimal(periodoCob));
				acertaCobranca.setP_evadido("N");
				acertaCobranca.setP_sessao_id(sessaoID);

				Acerta_cobranca_boleto.execute(repositorio, acertaCobranca);

				// Removing the row after the call leaves the session's aux table empty for the
				// next cobrança in the loop.
				aux = new Ly_aux_cobranca_acertar();
				aux.setCobranca(cobranca);
				aux.setSessao_id(sessaoID);
				servicoAuxCobrancaAcertarDAO.remover(aux);
			}

		} catch (Exception e) {
			throw new LyceumException("Erro no acerto da cobrança:" + e.getMessage());
		}
	}

	@Override
	@Transactional
	public void prorrogarCobranca(Long[] cobrancas, Date dataVencimento) {

		if (!servicoHades.acessoTransacao("Lyceum", "Prorroga Dt Venc Cobr Resumo Financeiro", null, false)) {
			throw new LyceumException(
					"Usuário precisa ter acesso à transação Prorroga Dt Venc Cobr Resumo Financeiro para poder prorrogar cobrança(s)!");
		}

		if (cobrancas == null || cobrancas.length == 0) {
			throw new LyceumException("Nenhuma cobrança selecionada.");
		}

		// Due-date extension accepts exactly one cobrança.
		if (cobrancas.length != 1) {
			throw new LyceumException("Selecione somente uma cobrança para ser prorrogada a data de vencimento!");
		}

		if (dataVencimento == null) {
			throw new LyceumException("Necessário informar a data de vencimento.");
		}

		try {
			Prorroga_dt_venc_cobranca.Params parametros = new Prorroga_dt_venc_cobranca.Params();
			parametros.setP_cobranca(new BigDecimal(cobrancas[0]));
			parametros.setP_nova_data(dataVencimento);
			Prorroga_dt_venc_cobranca.execute(repositorio, parametros);
		} catch (Exception e) {
			throw new LyceumException("Não foi possível prorrogar a data de vencimento da cobrança." + e.getMessage());
		}
	}

	@Override
	@Transactional
	public void estornarCobrancas(Long[] cobrancas) {

		if (!servicoHades.acessoTransacao("Lyceum", "Estorno Resumo Financeiro", null, false)) {
			throw new LyceumException("Usuário precisa ter acesso à transação Estorno Resumo Financeiro para poder estornar cobrança(s)!");
		}

		if (cobrancas == null || cobrancas.length == 0) {
			throw new LyceumException("Nenhuma cobrança selecionada.");
		}

		try {
			for (Long cobranca : cobrancas) {
				// One paid cobrança stops the loop. Cobranças reversed before it were processed in
				// this same transaction.
				if (this.verificaSeCobrancaEstaPaga(new BigDecimal(cobranca))) {
					throw new LyceumException("Cobrança paga totalmente ou parcialmente não pode ser estornada.");
				}

				Estorna_cobranca.Params params = new Estorna_cobranca.Params();
				params.setP_cobranca(new BigDecimal(cobranca));

				Estorna_cobranca.execute(repositorio, params);
			}
		} catch (Exception e) {
			throw new LyceumException("Não foi possível estornar a(s) cobrança(s)." + e.getMessage());
		}
	}

	@Override
	public boolean verificaSeCobrancaPossuiChequeDevolvido(Long cobranca) {
		Validacoes.validarCampoObrigatorio(cobranca, "Cobrança");
		Map<String, Object> params = new HashMap<>();
		params.put("cobranca", cobranca);

		// True when a credit of the cobrança was paid with a cheque marked without funds. An
		// unknown cobrança gives false.
		String sql = " SELECT 1 ";
		sql += " FROM LY_ITEM_CRED ic ";
		sql += " INNER JOIN LY_LANC_CREDITO lc ON ic.LANC_CRED = lc.LANC_CRED ";
		sql += " INNER JOIN LY_CHEQUES ch ON lc.BANCO = ch.BANCO AND lc.AGENCIA = ch.AGENCIA ";
		sql += "    AND lc.CONTA_BANCO = ch.CONTA_BANCO AND lc.NUMERO = ch.NUMERO AND lc.SERIE = ch.SERIE ";
		sql += " WHERE ic.COBRANCA = :cobranca ";
		sql += "   AND ch.SEM_FUNDOS = 'S' ";
		sql += "   AND ch.DT_CANC IS NULL ";

		return repositorio.existeRegistroSql(sql, params);
	}

	@Override
	public DataMap obterDadosCobranca(Long cobranca) {
		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
		DataMap dadosCobranca = new DataMap();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("cobranca", cobranca);

		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT * FROM ly_cobranca cob ");
		sql.append(" WHERE cob.cobranca = :cobranca ");

		// A missing cobrança returns null, not the empty DataMap created above, and VALOR is added
		// only when the row exists.
		dadosCobranca = (DataMap) repositorio.buscaResultadoUnicoSql(
				sql.toString(), parametros);
		if (dadosCobranca != null) {
			sql = new StringBuilder();
			sql.append("SELECT SUM(VALOR) FROM LY_ITEM_LANC Where Cobranca = :cobranca ");
			// Acerto items count only when positive and not tied to an acordo, an original
			// cobrança, a devolução or an original item. Example: items 100, Acerto 20
			// free-standing and Acerto -30 give 120. SUM is null when no item matches.
			sql.append("AND (CODIGO_LANC <> 'Acerto' OR (CODIGO_LANC = 'Acerto' AND VALOR>0 AND ACORDO IS NULL AND COBRANCA_ORIG IS  NULL AND DEVOLUCAO IS NULL AND ITEMCOBRANCA_ORIG IS NULL))");
			BigDecimal valor = (BigDecimal) repositorio
					.buscaPrimeiroCampoSql(sql.toString(), parametros);
			dadosCobranca.put("VALOR", valor);
		}
		return dadosCobranca;
	}

	@Override
	public List<DataMap> listarDescontos(Long cobranca) {
		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("cobranca", cobranca);

		StringBuilder sql = new StringBuilder();
		sql.append("SELECT D.*, T.DESCRICAO FROM LY_DESCONTO_COBRANCA D ");
		sql.append("inner join LY_TIPO_DESCONTO T ");
		sql.append("  on D.TIPODESCONTO = T.TIPODESCONTO where cobranca = :cobranca ");
		sql.append(" ORDER BY D.TIPODESCONTO");

		return repositorio.buscarSqlMap(sql.toString(), parametros);
	}

	@Override
	public List<DataMap> listarEncargos(Long cobranca) {
		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("cobranca", cobranca);

		StringBuilder sql = new StringBuilder();
		sql.append("SELECT E.COBRANCA, T.DESCRICAO, E.ENCARGOCOPIADO, E.TIPO_ENCARGO, E.CODIGO_LANC, E.TIPO_CALCULO, ");
		sql.append("T.CATEGORIA, T.PRIORIDADE, T.ORDEM, ");
		// Percentual charges are stored as a fraction and returned scaled, so 0.02 comes back as
		// 2. Other types are returned unchanged.
		sql.append("case E.TIPO_CALCULO when 'Percentual' then E.VALOR * 100 else E.VALOR end as VALOR ");
		sql.append(" FROM LY_ENCARGOS_COB_GERADO E ");
		sql.append("inner join LY_TIPO_ENCARGOS T ");
		sql.append("  on E.TIPO_ENCARGO = T.TIPO_ENCARGO ");
		sql.append(" where E.COBRANCA = :cobranca ");
		// Callers get charges in priority order, with ORDEM breaking ties.
		sql.append("ORDER BY T.PRIORIDADE, T.ORDEM");

		return repositorio.buscarSqlMap(sql.toString(), parametros);
	}

	@SuppressWarnings("unchecked")
	@Override
	public DataMap listarBoleto(Long cobranca) {
		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
		DataMap dadosCobranca = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("cobranca", cobranca);

		StringBuilder sql = new StringBuilder();
		sql.append("SELECT b.*, ");
		sql.append("       i.cobranca, ");
		sql.append("       c.num_cobranca, ");
		sql.append("       c.tipo_doc, ");
		sql.append("       c.num_doc, ");
		sql.append("       c.dt_geracao_doc, ");
		sql.append("       c.dt_emissao_doc, ");
		sql.append("       c.gera_doc, ");
		// The acordo flag is derived only from num_cobranca = 3.
		sql.append("       CASE WHEN c.num_cobranca = 3 THEN 'S' ELSE 'N' END AS acordo ");
		sql.append("FROM ly_boleto b ");
		sql.append("JOIN ly_item_lanc i ON b.boleto = i.boleto ");
		sql.append("JOIN ly_cobranca c ON i.cobranca = c.cobranca ");
		sql.append("WHERE i.cobranca = :cobranca");

		dadosCobranca = (DataMap) repositorio.buscaResultadoUnicoSql(
				sql.toString(), parametros);
		if (dadosCobranca != null) {
			sql = new StringBuilder();
			sql.append(" select");
			sql.append(" ( ");
			// isnull makes a side with no rows count as 0, so the sum is never null once the
			// boleto row exists. Example: items 500 plus no credits give 500.
			sql.append(" (SELECT isnull(SUM(VALOR),0) AS VALOR_BOLETO FROM LY_ITEM_LANC WHERE BOLETO = :boleto) ");
			sql.append(" + ");
			sql.append(" (SELECT isnull(SUM(VALOR),0) AS VALOR_BOLETO FROM LY_ITEM_CRED WHERE BOLETO = :boleto) ");
			sql.append(" ) ");

			// Only :boleto is bound here, taken from the first query's row. The cobrança parameter
			// is no longer needed.
			parametros.clear();
			parametros.put("boleto", dadosCobranca.getString("BOLETO"));
			BigDecimal valor = (BigDecimal) repositorio
					.buscaPrimeiroCampoSql(sql.toString(), parametros);
			dadosCobranca.put("VALOR", valor);
		}
		return dadosCobranca;
	}

	@SuppressWarnings("unchecked")
	@Override
	public DataMap listarDadosNotaFiscalCobranca(Long cobranca) {

		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
		Map<String, Object> parametros = new HashMap<String, Object>();

		parametros.put("cobranca", cobranca);

		StringBuilder sql = new StringBuilder();

		// A value on the cobrança's own invoice row wins. The boleto value is used when that
		// column is null or there is no invoice row.
		sql.append("SELECT ISNULL(cnf.data_emissao_nfe, b.data_emissao_nfe) AS DATA_EMISSAO_NFE, ");
		sql.append("       ISNULL(cnf.data_emissao_rps, b.data_emissao_rps) AS DATA_EMISSAO_RPS, ");
		sql.append("       ISNULL(cnf.data_envio_rps, b.data_envio_rps) AS DATA_ENVIO_RPS, ");
		sql.append("       ISNULL(cnf.dt_envio_cancel_rps, b.dt_envio_cancel_rps) AS DT_ENVIO_CANCEL_RPS, ");
		sql.append("       ISNULL(cnf.dt_solicita_cancel_rps, b.dt_solicita_cancel_rps) AS DT_SOLICITA_CANCEL_RPS, ");
		sql.append("       ISNULL(cnf.empresa, b.empresa) AS EMPRESA, ");
		sql.append("       ISNULL(cnf.link_rps, b.link_rps) AS LINK_RPS, ");
		sql.append("       ISNULL(cnf.mantenedora, b.mantenedora) AS MANTENEDORA, ");
		sql.append("       ISNULL(cnf.motivo_cancel_rps, b.motivo_cancel_rps) AS MOTIVO_CANCEL_RPS, ");
		sql.append("       ISNULL(cnf.nota_fiscal_serie, b.nota_fiscal_serie) AS NOTA_FISCAL_SERIE, ");
		sql.append("       ISNULL(cnf.numero_nfe, b.numero_nfe) AS NUMERO_NFE, ");
		sql.append("       ISNULL(cnf.numero_rps, b.numero_rps) AS NUMERO_RPS, ");
		sql.append("       ISNULL(cnf.token, b.token) AS TOKEN, ");
		sql.append("       ISNULL(cnf.valor_cofins, b.valor_cofins) AS VALOR_COFINS, ");
		sql.append("       ISNULL(cnf.valor_csll, b.valor_csll) AS VALOR_CSLL, ");
		sql.append("       ISNULL(cnf.valor_deducao_rps, b.valor_deducao_rps) AS VALOR_DEDUCAO_RPS, ");
		sql.append("       ISNULL(cnf.valor_desconto_rps, b.valor_desconto_rps) AS VALOR_DESCONTO_RPS, ");
		sql.append("       ISNULL(cnf.valor_inss, b.valor_inss) AS VALOR_INSS, ");
		sql.append("       ISNULL(cnf.valor_ir, b.valor_ir) AS VALOR_IR, ");
		sql.append("       ISNULL(cnf.valor_iss, b.valor_iss) AS VALOR_ISS, ");
		sql.append("       ISNULL(cnf.valor_pis, b.valor_pis) AS VALOR_PIS, ");
		sql.append("       ISNULL(cnf.valor_servico_rps, b.valor_servico_rps) AS VALOR_SERVICO_RPS, ");
		sql.append("       i.cobranca, ");
		sql.append("       c.num_cobranca, ");
		sql.append("       c.tipo_doc, ");
		sql.append("       c.num_doc, ");
		sql.append("       c.dt_geracao_doc, ");
		sql.append("       c.dt_emissao_doc, ");
		sql.append("       c.gera_doc, ");
		sql.append("       CASE WHEN c.num_cobranca = 3 THEN 'S' ELSE 'N' END AS acordo ");
		sql.append("FROM ly_cobranca c ");
		sql.append("JOIN ly_item_lanc i ON c.cobranca = i.cobranca ");
		sql.append("LEFT JOIN ly_boleto b ON i.boleto = b.boleto ");
		sql.append("LEFT JOIN ly_cobranca_nota_fiscal cnf ON c.cobranca = cnf.cobranca ");
		// Because of the LEFT JOIN, a cobrança with no invoice row still passes. One whose invoice
		// has a cancellation request yields no row.
		sql.append("WHERE cnf.DT_SOLICITA_CANCEL_RPS IS NULL AND i.cobranca = :cobranca");

		return (DataMap) repositorio.buscaResultadoUnicoSql(sql.toString(),
				parametros);
	}

	@Override
	@Transactional
	public void protestarCobranca(Long codCobranca, Date dataProtesto,
			Date novaData, boolean protesto, Date dataFaturamento) {
		// The access check runs before any argument check, so a user without the transaction gets
		// this error even for empty input.
		if (!servicoHades.acessoTransacao("Lyceum", "Protesto Cobrança", null,
				false))
			throw new LyceumException(
					"Usuário precisa ter acesso à transação Protesto Cobrança para poder protestar cobrança(s)!");

		if (codCobranca == null)
			throw new LyceumException("Nenhuma cobrança selecionada.");
		if (novaData == null)
			throw new LyceumException("Data não informada.");
		// The cancellation date may equal the protest date but not precede it. When protesting,
		// the billing date is compared only if one is given.
		if ((!protesto) && (novaData.compareTo(dataProtesto) < 0))
			throw new LyceumException(
					"Data de cancelamento do protesto deve ser maior que a data do protesto.");
		if ((protesto) && (!Validacoes.ehNullOuVazio(dataFaturamento))
				&& (novaData.compareTo(dataFaturamento) < 0))
			throw new LyceumException(
					"Data de protesto deve ser maior que a data de faturamento.");
		// A paid cobrança is rejected before the entity is loaded.
		if (verificaSeCobrancaEstaPaga(new BigDecimal(codCobranca.longValue())))
			throw new LyceumException(
					"A cobrança está paga e não poderá ser protestada.");
		Ly_cobranca cobranca = (Ly_cobranca) repositorio.buscarPorId(
				codCobranca, Ly_cobranca.class);
		Validacoes.validarObjetoNuloOuVazio(cobranca,
				"validacoes.cobranca.nao.existe",
				new Object[] { codCobranca });
		// The entity is changed after detatch and written back through merge. flush makes the
		// update run before the method returns.
		repositorio.detatch(cobranca);

		// Protest and judicial collection are exclusive: protesting clears the judicial flag and
		// both of its dates.
		if (protesto) {
			cobranca.setProtesto("S");
			cobranca.setData_de_protesto(novaData);
			cobranca.setData_canc_protesto(null);
			cobranca.setCobr_judicial("N");
			cobranca.setData_cob_judicial(null);
			cobranca.setData_canc_cob_jud(null);
		} else {
			cobranca.setProtesto("N");
			cobranca.setData_de_protesto(null);
			// Cancelling keeps the cancellation date and clears only the protest date.
			cobranca.setData_canc_protesto(novaData);
		}
		repositorio.merge(cobranca);
		repositorio.flush();
	}

	@Override
	@Transactional
	public void tornarCobrancaJudicial(Long codCobranca, Date dataCobJud,
			Date novaData, boolean cobJudicial, Date dataFaturamento) {
		if (!servicoHades.acessoTransacao("Lyceum", "Cobrança Judicial", null,
				false))
			throw new LyceumException(
					"Usuário precisa ter acesso à transação Cobrança Judicial para poder protestar cobrança(s)!");

		if (codCobranca == null)
			throw new LyceumException("Nenhuma cobrança selecionada.");
		if (novaData == null)
			throw new LyceumException("Data não informada.");
		if ((!cobJudicial) && (novaData.compareTo(dataCobJud) < 0))
			throw new LyceumException(
					"Data de cancelamento da cobrança judicial deve ser maior que a data da cobrança judicial.");
		if ((cobJudicial) && (!Validacoes.ehNullOuVazio(dataFaturamento))
				&& (cobJudicial) && (novaData.compareTo(dataFaturamento) < 0))
			throw new LyceumException(
					"Data da cobrança judicial deve ser maior que a data de faturamento.");
		if (verificaSeCobrancaEstaPaga(new BigDecimal(codCobranca.longValue())))
			throw new LyceumException(
					"A cobrança está paga e não poderá ser cobrança judicial.");
		Ly_cobranca cobranca = (Ly_cobranca) repositorio.buscarPorId(
				codCobranca, Ly_cobranca.class);

		Validacoes.validarObjetoNuloOuVazio(cobranca,
				"validacoes.cobranca.nao.existe",
				new Object[] { codCobranca });
		repositorio.detatch(cobranca);

		if (cobJudicial) {
			// Entering judicial collection also clears the protest and its cancellation date.
			cobranca.setProtesto("N");
			cobranca.setData_de_protesto(null);
			cobranca.setData_canc_protesto(null);
			cobranca.setCobr_judicial("S");
			cobranca.setData_cob_judicial(novaData);
			cobranca.setData_canc_cob_jud(null);

			// Every new judicial record starts with all its indicators set to N.
			Ly_cobranca_judicial novo = new Ly_cobranca_judicial();
			novo.setCobranca(codCobranca);
			novo.setDesent_cheque("N");
			novo.setAcao_suspensa("N");
			novo.setAcao_extinta("N");
			novo.setRetirada_spc("N");
			this.servicoCobrancaJudicialDAO.incluir(novo);
		} else {
			cobranca.setCobr_judicial("N");
			cobranca.setData_cob_judicial(null);
			cobranca.setData_canc_cob_jud(novaData);

			// Removal uses a record holding only the cobrança code.
			Ly_cobranca_judicial velho = new Ly_cobranca_judicial();
			velho.setCobranca(codCobranca);
			this.servicoCobrancaJudicialDAO.remover(velho);
		}
		repositorio.merge(cobranca);
		repositorio.flush();
	}

	@Override
	public List<DataMap> listarItensPagamento(Long cobranca) {
		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("cobranca", cobranca);

		StringBuilder sql = new StringBuilder();
		sql.append("SELECT I.LANC_CRED, I.ITEMCRED, I.TIPO_ENCARGO, I.TIPODESCONTO, I.COBRANCA, I.BOLETO, I.VALOR, I.DESCRICAO, I.DATA, L.DT_CREDITO, I.USUARIO, I.EVENTO, I.DATA_CONTABIL, I.DT_ENVIO_CONTAB ");
		sql.append("FROM LY_ITEM_CRED I ");
		sql.append("inner join LY_LANC_CREDITO L ");
		sql.append("on L.LANC_CRED = I.lanc_cred ");
		sql.append(" where I.cobranca = :cobranca ");
		sql.append("ORDER BY I.ITEMCRED");

		return repositorio.buscarSqlMap(sql.toString(), parametros);
	}

	@Override
	public BigDecimal obterValorOriginal(BigDecimal cobranca) {

		BigDecimal valor = null;
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("tipoLancamentoAcerto", "Acerto");
		parametros.put("cobranca", cobranca);

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT SUM(VALOR) AS valorLancadoDivida ");
		consultaSQL.append(" FROM LY_ITEM_LANC ");
		consultaSQL.append(" WHERE COBRANCA = :cobranca ");
		// Unlike obterDadosCobranca, this leaves out every Acerto item, including positive ones.
		consultaSQL.append("   AND CODIGO_LANC <> :tipoLancamentoAcerto ");

		Object retorno = repositorio.buscaPrimeiroCampoSql(
				consultaSQL.toString(), parametros);
		// The result goes through toString, so any numeric type returned by the query becomes a
		// BigDecimal. No matching items gives zero.
		valor = retorno != null ? new BigDecimal(retorno.toString())
				: BigDecimal.ZERO;

		return valor;
	}

	@Override
	public DataMap obterTotaisCobranca(Long cobranca) {

		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");

		DataMap retorno = new DataMap();
		BigDecimal valor = obterValorOriginal(new BigDecimal(cobranca
				.longValue()));
		BigDecimal encargo = obterValorTotalEncargoPagamento(new BigDecimal(
				cobranca.longValue()));
		BigDecimal desconto = obterValorTotalDescontoPagamento(new BigDecimal(
				cobranca.longValue()));
		BigDecimal pago = obterValorTotalPagoCobranca(new BigDecimal[] { new BigDecimal(
				cobranca.longValue()) });
		BigDecimal acerto = obterValorItensAcerto(new BigDecimal(cobranca
				.longValue()));
		// pagar is taken from the Long code directly, while the other totals use a BigDecimal
		// built from it.
		Double pagar = obterValorAPagar(cobranca);

		// Each total falls back to zero when its query yields null.
		retorno.put("valor", valor == null ? BigDecimal.ZERO : valor);
		retorno.put("encargo", encargo == null ? BigDecimal.ZERO : encargo);
		retorno.put("desconto", desconto == null ? BigDecimal.ZERO : desconto);
		retorno.put("pago", pago == null ? BigDecimal.ZERO : pago);
		retorno.put("acerto", acerto == null ? BigDecimal.ZERO : acerto);
		retorno.put("pagar", pagar == null ? BigDecimal.ZERO : pagar);

		return retorno;
	}

	@Override
	public String obterCodAlunoDaCobranca(Long codCobranca) {
		String consulta = "SELECT ALUNO FROM LY_COBRANCA WHERE COBRANCA = :codCobranca ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCobranca", codCobranca);
		DataMap itemMap = (DataMap) repositorio.buscaResultadoUnicoSql(
				consulta, params);
		// Returns null when the cobrança does not exist.
		return itemMap == null ? null : itemMap.getString("ALUNO");
	}

	@Override
	public String obterCodAlunoDasCobrancas(Long[] listaCobrancas) {
		Validacoes.validarCampoObrigatorio(listaCobrancas,
				"Lista de Cobranças");
		// Builds the IN list from the codes in array order. Example: {10, 11, 12} gives "(10, 11,
		// 12) ".
		String inCobrancas = "(";
		boolean primeiraCobranca = true;
		for (Long codCobranca : listaCobrancas)
			if (primeiraCobranca) {
				inCobrancas = new StringBuilder(String.valueOf(inCobrancas)).append(codCobranca)
						.toString();
				primeiraCobranca = false;
			} else {
				inCobrancas = new StringBuilder(String.valueOf(inCobrancas)).append(", ")
						.append(codCobranca).toString();
			}
		inCobrancas = new StringBuilder(String.valueOf(inCobrancas)).append(") ").toString();
		// MAX returns one aluno even when the cobranças belong to several; the greatest code wins.
		String sql = new StringBuilder(
				"SELECT MAX(ALUNO) FROM LY_COBRANCA WHERE COBRANCA IN ").append(
				inCobrancas).toString();
		return (String) repositorio.buscaPrimeiroCampoSql(sql);
	}

	@Override
	public List<DataMap> listarCobrancasDoAcordo(BigDecimal acordo) {
		Validacoes.validarCampoObrigatorio(acordo, "Código do Acordo");
		List<DataMap> retorno = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("acordo", acordo);
		// Cobranças come from the items of the acordo's debit lançamento. Only installment items
		// that are not Acerto are included, ordered by year, month and installment.
		String sql = "SELECT cobr.COBRANCA, item.PARCELA ,cobr.ANO, cobr.MES, cobr.data_de_vencimento DT_VENC, item.VALOR, cobr.data_de_faturamento, cobr.apenas_cobranca, item.BOLETO, rf.RESP, rf.TITULAR, rf.CPF_TITULAR, rf.CGC_TITULAR from ly_item_lanc item "
				+ " inner join ly_cobranca cobr on item.cobranca = cobr.cobranca "
				+ " inner join LY_RESP_FINAN rf on cobr.RESP = rf.RESP where item.lanc_deb = (select lanc_deb from ly_acordo where acordo = :acordo ) "
				+ " and ITEM.PARCELA is not null and ITEM.CODIGO_LANC <> 'Acerto' "
				+ " order by cobr.ano, cobr.mes, item.parcela";

		retorno = (List<DataMap>) this.repositorio.buscarSqlMap(sql,
				parametros);
		return retorno;
	}

	@Override
	public List<DataMap> obtemCodCobranca2(Long lancDeb, String aluno,
			Long parcela) {

		Validacoes.validarCampoObrigatorio(lancDeb,
				"Código do Lançamento Débito.");
		Validacoes.validarCampoObrigatorio(aluno, "Código do aluno.");

		// with (nolock) reads without taking shared locks, so rows from uncommitted transactions
		// can appear. parcela is bound as given and is not checked.
		String sql = "SELECT COBRANCA FROM LY_ITEM_LANC with (nolock) WHERE LANC_DEB = :lancDeb and ALUNO = :aluno and PARCELA = :parcela";

		Map<String, Object> parameters = new HashMap<String, Object>();

		parameters.put("lancDeb", lancDeb);
		parameters.put("aluno", aluno);
		parameters.put("parcela", parcela);

		List<DataMap> listaCobrancas = (List<DataMap>) repositorio
				.buscarSqlMap(sql, parameters);

		return listaCobrancas;
	}




	@Override
	@Transactional
	public void alterarFlexFieldsCobranca(final Long codCobranca, final DataMap flexFields) {
		Validacoes.validarCampoObrigatorio(codCobranca, "Código da Cobrança");
		// Checked here so a missing charge gives a domain message instead of failing on the
		// setters below.
		final Ly_cobranca cobranca = (Ly_cobranca) this.repositorio.buscarPorId(codCobranca, Ly_cobranca.class);
		if (cobranca == null) {
			throw new LyceumException("Não foi possível alterar os flex fields da cobrança, pois a cobrança não existe.");
		}
		// Every flex field from 02 to 20 is overwritten. A key the caller leaves out is still
		// written from the map, so callers must send all values they want kept. Field 01 is never
		// touched.
		cobranca.setFl_field_02(flexFields.getString("fl_field_02"));
		cobranca.setFl_field_03(flexFields.getString("fl_field_03"));
		cobranca.setFl_field_04(flexFields.getString("fl_field_04"));
		cobranca.setFl_field_05(flexFields.getString("fl_field_05"));
		cobranca.setFl_field_06(flexFields.getString("fl_field_06"));
		cobranca.setFl_field_07(flexFields.getString("fl_field_07"));
		cobranca.setFl_field_08(flexFields.getString("fl_field_08"));
		cobranca.setFl_field_09(flexFields.getString("fl_field_09"));
		cobranca.setFl_field_10(flexFields.getString("fl_field_10"));
		cobranca.setFl_field_11(flexFields.getString("fl_field_11"));
		cobranca.setFl_field_12(flexFields.getString("fl_field_12"));
		cobranca.setFl_field_13(flexFields.getString("fl_field_13"));
		cobranca.setFl_field_14(flexFields.getString("fl_field_14"));
		cobranca.setFl_field_15(flexFields.getString("fl_field_15"));
		cobranca.setFl_field_16(flexFields.getString("fl_field_16"));
		cobranca.setFl_field_17(flexFields.getString("fl_field_17"));
		cobranca.setFl_field_18(flexFields.getString("fl_field_18"));
		cobranca.setFl_field_19(flexFields.getString("fl_field_19"));
		cobranca.setFl_field_20(flexFields.getString("fl_field_20"));
		this.repositorio.alterar(cobranca);
		
	}
	
	@Override
	public BigDecimal listarDescontosPgtoAntecipadoCobranca (final Long cobranca, BigDecimal valorCobranca) {
		BigDecimal desconto = BigDecimal.ZERO;
		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
		final Date data = this.servicoData.getDataCorrenteSemHoraDate();
		final Map<String, Object> parametros = new HashMap<>();
		parametros.put("cobranca", cobranca);
		parametros.put("data", data);
		// Ascending order on DT_VENC_DESC with a single-row fetch selects the discount whose
		// deadline is nearest but not yet past today's date.
		final String sql = "SELECT * FROM LY_DESCONTO_COBRANCA "
				+ "where cobranca = :cobranca "
				+ "and TIPODESCONTO = 'PagtoAntecipado' AND  DT_VENC_DESC >= :data  ORDER BY DT_VENC_DESC";
		final DataMap resultado = this.repositorio.buscaResultadoUnicoSql(sql, parametros);
		if (resultado != null) {
			final String tipo = resultado.getString("TIPO_DESC");
			final BigDecimal valor = resultado.getBigDecimal("VALOR");
			// PERCENTUAL multiplies VALOR directly, so VALOR is used as a fraction: 1000 with 0.05
			// gives a discount of 50 and returns 950.
			if (tipo.equalsIgnoreCase("PERCENTUAL")) {
				desconto = valorCobranca.multiply(valor);
			} else if (tipo.equalsIgnoreCase("VALOR")) {
				desconto = valor;
			}
		}
		// With no qualifying discount, or a TIPO_DESC other than the two handled, the charge value
		// is returned unchanged.
		return valorCobranca.subtract(desconto);
	}
	
	
	@Override
	@Transactional
	public void alteraValorCobranca(final Long lancDeb, final BigDecimal valor) {
		
		// Updates the debit row directly in SQL, outside any loaded entity.
		final String sql = "UPDATE LY_LANC_DEBITO SET VALOR = :valor WHERE LANC_DEB = :lancDeb";
		final DataMap param = new DataMap();
		param.put("lancDeb", lancDeb);
		param.put("valor", valor);

		this.repositorio.executaSQL(sql, param);
	}

	@SuppressWarnings("unused")
	private BigDecimal obterValorBaixadoLancCredito(long cobranca, long lancCredito) {
		BigDecimal valor = null;
		DataMap dbmValorBaixado = null;
		Map<String, Object> params = new HashMap<>();
		
		StringBuilder aSQL  =  new StringBuilder()
		.append(" SELECT SUM(VALOR) AS valor  FROM LY_ITEM_CRED  WHERE COBRANCA = :cobranca ")
		.append("  AND LANC_CRED = :lancCredito ");

		params.put("cobranca", cobranca);
        params.put("lancCredito", lancCredito);
        		
        dbmValorBaixado = this.repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);
        
        valor = dbmValorBaixado.getBigDecimal("valor");
        // SUM over no matching rows yields null, which is turned into zero.
        if(valor == null) {
        	System.out.println("ServicoCobranca.obterValorBaixadoLancCredito. Atenção: não achou valorBaixadoLancCredito. ");
        	valor = BigDecimal.ZERO;
        }
        
        return valor;
		   
	
	}
	
	@Override
	@Transactional
	public List<DataMap> listarNotasFiscaisEletronicas(String codAluno) {
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		return this.db.lista("A_proc_lista_nfe", codAluno, null);
	}
	
	@Override
	@Transactional
	public void criaCobrancaMultasBiblioteca(String codAluno, Date dataVencimento, Short anoPlano, Byte periodoPlano, String respFinan,
			BigDecimal codLancDeb, Long pSolicitacao, String sessaoIdParaTodos) {
		Calendar c = Calendar.getInstance();
		c.setTime(dataVencimento);
		// MONTH counts from zero, so one is added to get 1 to 12.
		int mesInicial = c.get(Calendar.MONTH) + 1;
		int anoInicial = c.get(Calendar.YEAR);
		
		final StringBuilder consulta = new StringBuilder("SELECT p.anoInicial as anoInicial, p.mesInicial as mesInicial FROM PlanoPgtoPeriodo p join p.aluno a WHERE a.codAluno = :codAluno AND p.id.ano = :anoPlano AND p.id.periodo = :periodoPlano ");
		final DataMap param = new DataMap();
		param.put("codAluno", codAluno);
		param.put("anoPlano", anoPlano);
		param.put("periodoPlano", periodoPlano);
		final List<DataMap> resultado = this.repositorio.buscarJPQLMap(consulta.toString(), param);
		
		// Without a plan row for this student, year and period, no charge is generated and the
		// method returns silently.
		if(!resultado.isEmpty()) {
			short anoInicioPlano = resultado.get(0).getShort("anoInicial");
			short mesInicioPlano = resultado.get(0).getShort("mesInicial");		
				
			// Keeps the debit from starting before the payment plan. If the due month is 2, the
			// plan starts in month 3 and both are in the same year, month 3 is used.
			if(mesInicial < mesInicioPlano && anoInicial == anoInicioPlano)
				mesInicial = mesInicioPlano;
			// Any year mismatch, earlier or later, moves both year and month to the plan's start.
			if(anoInicial != anoInicioPlano) {
				anoInicial = anoInicioPlano;
				mesInicial = mesInicioPlano;	
			}
			
			Gera_cobranca_aluno_debito.Params pars = new Gera_cobranca_aluno_debito.Params();		
			pars.setP_sessao_id(sessaoIdParaTodos);
			pars.setP_aluno(codAluno);
			pars.setP_resp(respFinan);
			pars.setP_lanc_deb(codLancDeb);
			pars.setP_ano(new BigDecimal(anoInicial));
			pars.setP_mes(new BigDecimal(mesInicial));
			pars.setP_data_venc(new java.sql.Date(dataVencimento.getTime()));
			// Fixed charge-number value passed to the procedure for these fines.
			pars.setP_num_cobranca(new BigDecimal(2));
			pars.setP_utiliza_vencimento_pref("N");
			pars.setP_nverif_valor_a_lanc("N");	
			Gera_cobranca_aluno_debito.execute(repositorio, pars);
			
		}
				
	}
	
	@Override
	public List<DataMap> listarCodLancSearch(String codLanc, String descCodLanc){		
		
		final DataMap param = new DataMap();
		String sql = "SELECT CL.CODIGO_LANC, CL.DESCRICAO  FROM LY_COD_LANC CL WHERE CL.ATIVO = 'S' ";
		
		if (!Validacoes.ehNullOuVazio(codLanc)) {
			sql += " AND CL.CODIGO_LANC = :codLanc";
			param.put("codLanc", codLanc);
		}
		if (!Validacoes.ehNullOuVazio(descCodLanc)) {
			sql += " AND CL.DESCRICAO LIKE :descCodLanc";
			// The description is matched as a substring in any position.
			param.put("descCodLanc", "%" + descCodLanc + "%");
		}
		
		final List<DataMap> retorno = this.repositorio.buscarSqlMap(sql, param);
		
		// An empty list is returned instead of null so callers can iterate without a check.
		if (retorno == null || retorno.isEmpty()) {
			return new ArrayList<DataMap>();
		}		
		return retorno;
	}
	
	@Override	
	public List<DataMap> listarCobrancasAtualizacaoIGPM(String codigoAluno, final Date dataConsulta, final PaginacaoTD paginacao) {
		final DataMap params = new DataMap();
		
		
		StringBuilder query = new StringBuilder();
		
		query.append("SELECT C.COBRANCA as cobranca, ");
		query.append("I.LANC_DEB as divida, ");
		query.append("C.ALUNO as aluno, ");
		query.append("SUM(I.VALOR) as valorCobranca, ");
		// FL_FIELD_06 must hold a value SQL Server can convert to DATE, or the conversion fails
		// for that row.
		query.append("CONVERT(DATE,C.FL_FIELD_06) as dataAtualizacao, ");
		query.append("C.FL_FIELD_08 as indice ");
		query.append("FROM LY_COBRANCA C ");
		query.append("INNER JOIN LY_ITEM_LANC I ON C.COBRANCA = I.COBRANCA ");
		query.append("WHERE C.FL_FIELD_06 IS NOT NULL ");
		
		if (!Validacoes.ehNullOuVazio(codigoAluno) || !Validacoes.ehNullOuVazio(dataConsulta)) {

			params.put("dataConsulta", dataConsulta);
			params.put("codigoAluno", codigoAluno);
			
			query.append("AND ");
			// Each condition passes when its parameter is null, so a date-only or student-only
			// filter works with one SQL text; both parameters must be bound whenever this block
			// runs.
			query.append("(((:dataConsulta IS NOT NULL) AND (CONVERT(DATE,C.FL_FIELD_06) = :dataConsulta)) OR (:dataConsulta IS NULL)) AND ");
			query.append("(((:codigoAluno IS NOT NULL) AND (C.ALUNO = :codigoAluno)) OR (:codigoAluno IS NULL)) ");

		}
		
		query.append("GROUP BY C.COBRANCA, I.LANC_DEB, C.ALUNO, C.FL_FIELD_06, C.FL_FIELD_08 ");

		// A null pagination object returns every row; otherwise only the requested window is
		// fetched.
		if (Validacoes.ehNullOuVazio(paginacao)) {
			return repositorio.buscarSqlMap(query.toString(), params);
		}

		return repositorio.buscarSqlMap(query.toString(), params, new QueryAttributes(null, null, paginacao.getInicio(), paginacao.getTotal()));
		
	}
	
	@Override
	public List<DataMap> listarCobrancasBoletosAr(final FiltroResumoFinanceiroTD resumoFinanceiro) {

		List<DataMap> listaCobrancasBoletosAr = new ArrayList<>();

		final List<DataMap> retorno = new ArrayList<>();

		// This changes the caller's filter object, which keeps the flag after the call.
		resumoFinanceiro.setMostrarCobrancasAr(true);

		
		
		listaCobrancasBoletosAr = this.listarCobrancas(resumoFinanceiro);

	
		for (final DataMap cobrancaMap : listaCobrancasBoletosAr) {
			// The charge may be absent from the row; each lookup below is then made with null.
			final BigDecimal cobranca = cobrancaMap.get("cobranca") != null ? cobrancaMap.getBigDecimal("cobranca") : null;

			final String tipo = this.substituiTipoDeNumeroParaLabel(cobrancaMap.get("tipo"));
			cobrancaMap.put("tipo", tipo);

			final BigDecimal valorFinalCobranca = this.obterValorFinalCobranca(new BigDecimal[] { cobranca });
			cobrancaMap.put("valorFinalCobranca", valorFinalCobranca);

			final Boolean existeChequeSemFundoOuCancelado = this.verificaExisteChequeSemFundoOuCancelado(cobranca);
			cobrancaMap.put("existeChequeSemFundoOuCancelado", existeChequeSemFundoOuCancelado);

			final BigDecimal boletoAssociado = this.obterBoletoAssociado(cobranca);
			cobrancaMap.put("boletoAssociado", boletoAssociado);

			final String grupoCobranca = this.obterGrupoCobranca(cobranca);
			cobrancaMap.put("grupoCobranca", grupoCobranca);

			retorno.add(cobrancaMap);
		}

		return retorno;
	}


	@Override
	public void executaCalculoRecalculo(final FiltroResumoFinanceiroTD filtro) {
		// Validation errors are collected in one exception and thrown together, so the caller sees
		// every missing field at once.
		final LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(filtro, "Filtros", lex);
		Validacoes.validarCampoObrigatorio(filtro.getIdAluno(), "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(filtro.getAno(), "Ano", lex);
		Validacoes.validarCampoObrigatorio(filtro.getPeriodo(), "Período", lex);
		Validacoes.lancarLyceumException(lex);

		if (!this.servicoHades.acessoTransacao("Lyceum", "Cálculo/Recálculo Resumo Financeiro", null, true)) {
			throw new LyceumException(MensagemLyceum.get("ServicoCobrancaImpl.permissao.acesso.calculo.recalculo"));
		}

		// Verifica se é por disciplina.
		this.ehCobrancaPorDisciplina(filtro.getIdAluno());
	

		// Verifica parâmetro se cobrança é por curso.
		final Boolean ehCobrancaPorCurso = this.ehCobrancaPorCurso(filtro.getIdAluno());

		// Recupera o aluno
		final Ly_aluno dadosAluno = (Ly_aluno) this.repositorio.buscarPorPK(filtro.getIdAluno(), Ly_aluno.class);
		
		// This is never changed, so the procedure always receives the same next-series flag.
		Boolean utilizaProximaSerie = false;
		
		final Calculo_recalculo_conjunto.Params pars = new Calculo_recalculo_conjunto.Params();
		pars.setP_aluno(filtro.getIdAluno());
		pars.setP_resp(filtro.getIdResponsavelFinanceiro());
		// When billing is per course, the student's entry year and semester replace the filter's
		// year and period.
		pars.setP_ano(new BigDecimal(
				(ehCobrancaPorCurso ? dadosAluno.getAno_ingresso() : filtro.getAno()).shortValue()));
		pars.setP_periodo(new BigDecimal(
				(ehCobrancaPorCurso ? dadosAluno.getSem_ingresso() : filtro.getPeriodo()).byteValue()));
		pars.setP_dt_inicio(filtro.getDataInicio());
		pars.setP_dt_fim(filtro.getDataFim());
		pars.setP_proxima_serie(Formatador.booleanToCharacterSN(utilizaProximaSerie).toString());
		Calculo_recalculo_conjunto.execute(this.repositorio, pars);
	}



	@Override
	public void desfazFaturamentoCorbanca(final Long codCobranca) {
		
		if (!this.servicoHades.acessoTransacao("Lyceum", "Desfazer Faturamento da Cobrança", null, false)) {
			throw new LyceumException("Usuário precisa ter acesso à transação 'Desfazer Faturamento da Cobrança' para poder cancelar boleto!");
		}

		// Once a temporal movement has an accounting date, the billing is locked and cannot be
		// undone.
		final String sql = "select 1 from LY_MOVIMENTO_TEMPORAL where ID1 = :cobranca and DT_CONTABIL is not null";
		final Map<String, Object> params = new HashMap<>();
		// ID1 is compared as text, so the charge code is bound as a string.
		params.put("cobranca", codCobranca.toString());
		if (this.repositorio.existeRegistroSql(sql, params)) {
			throw new LyceumException("O faturamento não pode ser desfeito pois a cobrança já está contabilizada.");
		}

		// Recupera cobrança anterior
		final Ly_cobranca velho = this.servicoCobrancaDAO.obter(codCobranca);
		// Altera cobrança
		final Ly_cobranca novo = new Ly_cobranca();
		// The new record starts as a copy of the old one, so billing date is the only column that
		// differs; the DAO receives both versions.
		novo.putAll(velho);
		novo.setData_de_faturamento(null);
		this.servicoCobrancaDAO.alterar(velho, novo);
	}
	

	@Override
	public void gerarBoletoResp(final String codResponsavelFinanceiro, final BigDecimal banco, final String agencia, final String contaBanco, final String convenio, final String carteira, final Boolean apenasFaturar, final Boolean usaPreSelecionadas, final Date dtVenc) {
		// The current connection's SPID is the session key the procedure uses to pick up
		// preselected work rows for this connection.
		final String sessaoID = this.databaseUtil.getCurrentSPID();
		final Gera_boleto_resp.Params pars = new Gera_boleto_resp.Params();
		pars.setP_sessao_id(sessaoID);
		pars.setP_resp(codResponsavelFinanceiro);
		pars.setP_banco(banco);
		pars.setP_agencia(agencia);
		pars.setP_conta(contaBanco);
		pars.setP_convenio(convenio);
		pars.setP_carteira(carteira);
		pars.setP_apenasfaturar(Formatador.toSN(apenasFaturar));
		pars.setP_usa_cobr_pre_selecionadas(Formatador.toSN(usaPreSelecionadas));
		// Charges with an invoice are always requested, regardless of the caller's options.
		pars.setP_cobranca_com_nota(Formatador.toSN(Boolean.TRUE));
		pars.setP_dtvenc(dtVenc);
		Gera_boleto_resp.execute(this.repositorio, pars);
	}
	
	@Override
	public Long obterCobrancaLancCred(final Long lancCred) {

		Validacoes.validarCampoObrigatorio(lancCred, "Lanc Crédito");

		final StringBuilder consultaDescontoCobranca = new StringBuilder(
				"select cobranca from     ly_item_cred cr where    lanc_cred =:lancCred ");
		final Map<String, Object> parametrosConsulta = new HashMap<>();
		parametrosConsulta.put("lancCred", lancCred);
		// Only the first charge is returned when the credit has items in several charges.
		final BigDecimal bd = (BigDecimal) this.repositorio.buscaPrimeiroCampoSql(consultaDescontoCobranca.toString(),
				parametrosConsulta);
		
		return bd.longValue();
	}

	// Verifica se a cobrança tem multas.
	@SuppressWarnings("unused")
	private BigDecimal calculaMultaCobranca (final String sessao) {
		Validacoes.validarCampoObrigatorio(sessao, "sessao");

		final DataMap param = new DataMap();
		param.put("sessao", sessao);

		// Monta sql
		final String sql = " select  isnull(sum(valor), 0) as total from LY_AUX_ITEM_CRED_OUT AUX "
				+ " JOIN LY_TIPO_ENCARGOS  T "
				+ " ON T.TIPO_ENCARGO = AUX.TIPO_ENCARGO AND t.CATEGORIA = 'MULTA' "
				+ " where SESSAO_ID = :sessao";

		return (BigDecimal) repositorio.buscaPrimeiroCampoSql(sql, param);
	}

	// Verifica se a cobrança tem juros.
	@SuppressWarnings("unused")
	private BigDecimal calculaJurosCobranca (final String sessao) {
		Validacoes.validarCampoObrigatorio(sessao, "sessao");

		final DataMap param = new DataMap();
		param.put("sessao", sessao);

		// Monta sql
		final String sql = " select  isnull(sum(valor), 0) as total from LY_AUX_ITEM_CRED_OUT AUX "
				+ " JOIN LY_TIPO_ENCARGOS  T "
				+ " ON T.TIPO_ENCARGO = AUX.TIPO_ENCARGO AND t.CATEGORIA = 'JUROS' "
				+ " where SESSAO_ID = :sessao";

		return (BigDecimal) repositorio.buscaPrimeiroCampoSql(sql, param);
	}
	
	// Verifica se a cobrança tem perda de bolsa.
	@SuppressWarnings("unused")
	private BigDecimal calculaPerdaBolsaCobranca (final String sessao) {
		Validacoes.validarCampoObrigatorio(sessao, "sessao");

		final DataMap param = new DataMap();
		param.put("sessao", sessao);

		// Monta sql
		final String sql = " select  isnull(sum(valor), 0) as total from LY_AUX_ITEM_CRED_OUT AUX "
				+ " JOIN LY_TIPO_ENCARGOS  T "
				+ " ON T.TIPO_ENCARGO = AUX.TIPO_ENCARGO AND t.CATEGORIA = 'PERDEBOLSA' "
				+ " where SESSAO_ID = :sessao";

		return (BigDecimal) repositorio.buscaPrimeiroCampoSql(sql, param);
	}

	@Override
	public List<DataMap> listarNaturezaCobranca() {
		StringBuilder query = new StringBuilder();
		query.append(" SELECT c.FACULDADE, ");
		query.append(" CASE co.NUM_COBRANCA ");
		query.append(" WHEN 1 THEN 'Mensalidade' ");
		query.append(" WHEN 2 THEN 'Servico' ");
		query.append(" WHEN 3 THEN 'Acordo' ");
		query.append(" WHEN 4 THEN 'Outros' ");
		query.append(" WHEN 5 THEN 'Cheque' ");
		// Code 4 and any unlisted code both fall under Outros.
		query.append(" ELSE 'Outros' ");
		query.append(" END AS NATUREZA, ");
		query.append(" co.DATA_DE_VENCIMENTO, ");
		query.append(" SUM(vw.VALOR) AS VALOR_TOTAL ");
		query.append(" FROM VW_COBRANCA vw ");
		query.append(" INNER JOIN LY_COBRANCA co ON co.COBRANCA = vw.COBRANCA ");
		query.append(" INNER JOIN LY_CURSO c ON c.CURSO = co.CURSO ");
		query.append(" GROUP BY c.FACULDADE, co.NUM_COBRANCA, co.DATA_DE_VENCIMENTO ");
		// Groups whose total is zero or negative are left out.
		query.append(" HAVING SUM(vw.VALOR) > 0");

		return repositorio.buscarSqlMap(query.toString());
	}
	
}
