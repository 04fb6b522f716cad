package techne.lyceum.nucleo.rn;

import static techne.lyceum.apresentacao.texto.MensagemLyceum.getCampoObrigatorio;
import static techne.lyceum.util.Validacoes.ehNullOuVazio;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.modelo.FaturamentoCobrancaListagemEnum;
import techne.lyceum.nucleo.modelo.PagamentoCobrancaListagemEnum;

/**
 * Spring registers this service under the bean name "servicoCobranca", so lookups by that name
 * find this class.
 */
@Service("servicoCobranca")
public class ServicoCobrancaImpl implements ServicoCobranca {

        private Repositorio repositorio;
        private ServicoPessoa servicoPessoa;
        private ServicoItemCredito servicoItemCredito;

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
        
}
