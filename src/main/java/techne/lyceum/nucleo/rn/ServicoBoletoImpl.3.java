package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.data.storedprocedures.A_gera_arrasto;
import techne.lyceum.util.Validacoes;

/**
 * Spring service that lists a student's overdue boletos, one query per drag option, and keeps only
 * those that may be printed and have a positive total.
 */
@Service("servicoBoleto")
public class ServicoBoletoImpl implements ServicoBoleto {
	private Repositorio repositorio;
	private ServicoCobranca servicoCobranca;
	
	/**
	 * Runs in one transaction. codAluno is checked as required before any query. The result is
	 * built fresh on each call, and it is empty when dmOpcaoArrasto has no rows or nothing
	 * qualifies.
	 */
	@Transactional
	@Override
	public List<DataMap> listarBoletosArrastoDoAluno(String codPessoa, String codAluno,
			List<DataMap> dmOpcaoArrasto, String contexto) {
		StringBuilder consulta;
		List<DataMap> boletos = null;
		List<DataMap> aluno = new ArrayList<DataMap>();
		String sql = "";
		List<DataMap> dmAux = null;
		List<DataMap> dmAux2 = null;
		List<DataMap> boletosJaFiltrados = new ArrayList<DataMap>();
		
		Validacoes.validarCampoObrigatorio(codAluno, "C\u00f3digo do Aluno");
		
		consulta = new StringBuilder("SELECT aluno ");
		consulta.append("FROM LY_Aluno ");
		// codPessoa arrives as text and is cast to float in SQL, so it must hold a numeric value.
		consulta.append("WHERE PESSOA = cast(:codPessoa as float) and aluno = :codAluno");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codPessoa", codPessoa);
		params.put("codAluno", codAluno);
		aluno = repositorio.buscarSqlMap(consulta.toString(), params);
		// When the person is the student, the responsible-party filter is dropped
		if (!Validacoes.ehNullOuVazio(aluno)) {
			// An empty codPessoa makes the "(:codPessoa = '' or ...)" test true in every query
			// below, so boletos of all responsible parties of the student are listed.
			codPessoa = "";
		}
		
		// Each option row runs its own query and appends to the same list, and nothing removes
		// duplicates. A boleto matched by two options is returned twice.
		for (DataMap Linha : dmOpcaoArrasto) {
			if (Linha.getString("PERMITE_BOLETO_PAGO_PARC").equals("S")) {
				
				sql = " SELECT DISTINCT L.BOLETO Boleto, '1' c2, '' PgtoParcial, C.DATA_DE_VENCIMENTO dataVencimento, C.num_cobranca as numCobranca  ";
				sql += " FROM LY_COBRANCA C, ";
				sql += "      LY_ALUNO A, ";
				sql += "      LY_ITEM_LANC L, ";
				sql += "      ly_resp_finan r ";
				sql += "      LY_BOLETO B ";
				sql += "WHERE C.ALUNO = A.ALUNO ";
				sql += "      AND (A.SIT_ALUNO = 'Ativo' OR A.SIT_ALUNO = 'Concluido')  ";
				sql += "      AND C.COBRANCA = L.COBRANCA ";
				sql += "      AND L.BOLETO IS NOT NULL ";
				sql += "      AND C.ALUNO = :codAluno ";
				sql += "      AND r.resp = c.resp ";
				sql += "      AND (:codPessoa = '' or r.PESSOA = cast(:codPessoa as float)) ";
				sql += "      AND EXISTS (SELECT BOLETO FROM LY_BOLETO B ";
				sql += "                   WHERE B.REMOVIDO <> 'S' ";
				sql += "                     AND B.ON_LINE = 'S'";
				sql += "                     AND L.BOLETO = B.BOLETO ";
				sql += "                     AND dbo.fn_Permite_Impressao_Boleto(b.banco, b.agencia, b.conta_banco, b.carteira, b.data_registro) = 'S') ";
				sql += "      AND NOT EXISTS (SELECT D.COBRANCA FROM LY_ITEM_CRED D ";
				sql += "                       WHERE D.COBRANCA = C.COBRANCA) ";
				sql += "      AND NOT EXISTS (SELECT BOLETO FROM LY_BOLETO ";
				sql += "                       WHERE BANCO = 1 ";
				sql += "                         AND CARTEIRA = '31' ";
				sql += "                         AND NOSSO_NUMERO = 0 ";
				sql += "                         AND L.BOLETO = BOLETO) ";
				// The charge must be due before today, and its business-day-adjusted due date must
				// fall before today's date. CONVERT style 112 strips the time, giving midnight.
				sql += " AND DATEDIFF(DAY,C.DATA_DE_VENCIMENTO,GETDATE()) > 0 ";
				sql += " AND dbo.fn_Dia_Util(c.cobranca,c.data_de_vencimento)<convert(datetime, CONVERT(varchar(10), GETDATE(), 112) ) ";
				
				// The range filter is added only when both ends are present; one bound alone
				// filters nothing. The same test guards the values put into pars, so the
				// placeholders and the parameters stay in step.
				if (!Validacoes.ehNullOuVazio(Linha.getDate("AR_INICIO_VENC")) && !Validacoes.ehNullOuVazio(Linha.getDate("AR_FIM_VENC"))) {
					sql += " AND C.DATA_DE_VENCIMENTO >= :AR_INICIO_VENC " + 
							" AND C.DATA_DE_VENCIMENTO <= :AR_FIM_VENC ";
				}
				
				// Each flag admits one NUM_COBRANCA: MENSALIDADE 1, SERVICO 2, ACORDO 3, OUTROS 4,
				// CHEQUE 5. With every flag 'N', no row matches.
				sql += " AND ((:COB_MENSALIDADE = 'S' AND C.NUM_COBRANCA = 1) OR " +
						"     (:COB_SERVICO = 'S' AND C.NUM_COBRANCA = 2) OR " + 
						"     (:COB_ACORDO = 'S' AND C.NUM_COBRANCA = 3) OR " +
						"     (:COB_CHEQUE = 'S' AND C.NUM_COBRANCA = 5) OR " + 
						"     (:COB_OUTROS = 'S' AND C.NUM_COBRANCA = 4))";
				
				// Drops a boleto when any charge on it still has an item with no boleto.
				sql += " AND NOT EXISTS (SELECT 1"; 
				sql += " FROM ly_item_lanc d,";
				sql += "      ly_item_lanc e";
				sql += " WHERE d.boleto = l.boleto";
				sql += "       and e.cobranca = d.cobranca";
				sql += "       and e.boleto is null)";
				
				// The halves split on whether the charge has any LY_ITEM_CRED row, so a charge
				// lands in only one of them. Only the second tags its rows 'PARCIALMENTE PAGO'.
				sql += " UNION ";
				
				sql += "SELECT DISTINCT L.BOLETO Boleto, '1' c2, 'PARCIALMENTE PAGO' PgtoParcial, C.DATA_DE_VENCIMENTO dataVencimento, C.num_cobranca as numCobranca ";
				sql += "  FROM LY_COBRANCA C, ";
				sql += "       LY_ALUNO A, ";
				sql += "       LY_ITEM_LANC L, ";
				sql += "       ly_resp_finan r ";
				sql += " WHERE C.ALUNO = A.ALUNO ";
				sql += "       AND (A.SIT_ALUNO = 'Ativo' OR A.SIT_ALUNO = 'Concluido') ";
				sql += "       AND C.COBRANCA = L.COBRANCA ";
				sql += "       AND L.BOLETO IS NOT NULL ";
				sql += "       AND C.ALUNO = :codAluno ";
				sql += "       AND r.resp = c.resp ";
				sql += "       AND (:codPessoa = '' or r.PESSOA = cast(:codPessoa as float)) ";
				sql += "       AND EXISTS (SELECT D.COBRANCA FROM LY_ITEM_CRED D ";
				sql += "                    WHERE D.COBRANCA = C.COBRANCA) ";
				sql += "       AND NOT EXISTS (SELECT BOLETO FROM LY_BOLETO ";
				sql += "                        WHERE BANCO = 1 ";
				sql += "                          AND CARTEIRA = '31' ";
				sql += "                          AND NOSSO_NUMERO = 0 ";
				sql += "                          AND L.BOLETO = BOLETO) ";
				sql += "       AND EXISTS (SELECT BOLETO FROM LY_BOLETO B ";
				sql += "                    WHERE B.REMOVIDO <> 'S' ";
				sql += "                      AND B.ON_LINE = 'S' ";
				sql += "                      AND L.BOLETO = B.BOLETO) ";
				// Partially paid charges are kept only when their payments add up to more than
				// zero.
				sql += "       AND EXISTS (SELECT COBRANCA FROM VW_LANCAMENTOS_PAGAMENTOS P ";
				sql += "                    WHERE P.COBRANCA = C.COBRANCA ";
				sql += "                    GROUP BY P.COBRANCA HAVING SUM(VALOR) > 0) ";
				
				sql += " AND DATEDIFF(DAY,C.DATA_DE_VENCIMENTO,GETDATE()) > 0 ";
				sql += " AND dbo.fn_Dia_Util(c.cobranca,c.data_de_vencimento)<convert(datetime, CONVERT(varchar(10), GETDATE(), 112) ) ";
				
				if (!Validacoes.ehNullOuVazio(Linha.getDate("AR_INICIO_VENC")) && !Validacoes.ehNullOuVazio(Linha.getDate("AR_FIM_VENC"))) {
					sql += " AND C.DATA_DE_VENCIMENTO >= :AR_INICIO_VENC " + " AND C.DATA_DE_VENCIMENTO <= :AR_FIM_VENC ";
				}
				
				sql += " AND ((:COB_MENSALIDADE = 'S' AND C.NUM_COBRANCA = 1) OR " +
						"     (:COB_SERVICO = 'S' AND C.NUM_COBRANCA = 2) OR " + 
						"     (:COB_ACORDO = 'S' AND C.NUM_COBRANCA = 3) OR " +
						"     (:COB_CHEQUE = 'S' AND C.NUM_COBRANCA = 5) OR " + 
						"     (:COB_OUTROS = 'S' AND C.NUM_COBRANCA = 4))";
				
				sql += " AND NOT EXISTS (SELECT 1";
				sql += " FROM ly_item_lanc d,";
				sql += "      ly_item_lanc e";
				sql += " WHERE d.boleto = l.boleto";
				sql += "       and e.cobranca = d.cobranca";
				sql += "       and e.boleto is null)";
			}
			else {
				sql = "SELECT DISTINCT l.boleto Boleto, '1' c2, '' PgtoParcial, c.data_de_vencimento dataVencimento, C.num_cobranca as numCobranca ";
				sql += "FROM   ly_cobranca c, ";
				sql += "       ly_aluno a, ";
				sql += "       ly_item_lanc l, ";
				sql += "       ly_resp_finan r, ";
				sql += "       LY_BOLETO B ";
				sql += "WHERE  c.aluno = a.aluno ";
				sql += "       AND (a.sit_aluno = 'Ativo' ";
				sql += "             OR a.sit_aluno = 'Concluido') ";
				sql += "       AND c.cobranca = l.cobranca ";
				sql += "       AND l.boleto IS NOT NULL ";
				sql += "       AND c.aluno = :codAluno ";
				sql += "       AND r.resp = c.resp ";
				sql += "       AND (:codPessoa = '' or r.PESSOA = cast(:codPessoa as float)) ";
				// Here only credits with no boleto whose sum is nonzero exclude a charge. Credits
				// that cancel out to zero do not.
				sql += "       AND NOT EXISTS (SELECT   d.cobranca ";
				sql += "                       FROM     ly_item_cred d ";
				sql += "                       WHERE    d.cobranca = c.cobranca ";
				sql += "                                AND d.boleto IS NULL ";
				sql += "                       GROUP BY d.cobranca ";
				sql += "                       HAVING   Sum(d.valor) <> 0) ";
				sql += "       AND NOT EXISTS (SELECT boleto ";
				sql += "                       FROM   ly_boleto ";
				sql += "                       WHERE  banco = 1 ";
				sql += "                              AND carteira = '31' ";
				sql += "                              AND nosso_numero = 0 ";
				sql += "                              AND l.boleto = boleto) ";
				sql += "       AND EXISTS (SELECT boleto ";
				sql += "                   FROM   ly_boleto b ";
				sql += "                   WHERE  b.removido <> 'S' ";
				sql += "                          AND b.on_line = 'S' ";
				sql += "                          AND l.boleto = b.boleto";
				sql += "                          AND dbo.fn_Permite_Impressao_Boleto(b.banco, b.agencia, b.conta_banco, b.carteira, b.data_registro) = 'S') ";
				sql += " and datediff(day,c.data_de_vencimento,getdate()) > 0 ";
				sql += " AND dbo.fn_Dia_Util(c.cobranca,c.data_de_vencimento)<convert(datetime, CONVERT(varchar(10), GETDATE(), 112) ) ";
				
				if (!Validacoes.ehNullOuVazio(Linha.getDate("AR_INICIO_VENC")) && !Validacoes.ehNullOuVazio(Linha.getDate("AR_FIM_VENC"))) {
					sql += " AND C.DATA_DE_VENCIMENTO >= :AR_INICIO_VENC " + " AND C.DATA_DE_VENCIMENTO <= :AR_FIM_VENC ";
				}
				
				sql += " AND ((:COB_MENSALIDADE = 'S' AND C.NUM_COBRANCA = 1) OR " +
						"     (:COB_SERVICO = 'S' AND C.NUM_COBRANCA = 2) OR " + 
						"     (:COB_ACORDO = 'S' AND C.NUM_COBRANCA = 3) OR " +
						"     (:COB_CHEQUE = 'S' AND C.NUM_COBRANCA = 5) OR " + 
						"     (:COB_OUTROS = 'S' AND C.NUM_COBRANCA = 4))";
				
				sql += " AND NOT EXISTS (SELECT 1";
				sql += " FROM ly_item_lanc d,";
				sql += "      ly_item_lanc e";
				sql += " WHERE d.boleto = l.boleto";
				sql += "       and e.cobranca = d.cobranca";
				sql += "       and e.boleto is null)";
			}
			
			Map<String, Object> pars = new HashMap<String, Object>();
			pars.put("codAluno", codAluno);
			pars.put("codPessoa", codPessoa);
			if (!Validacoes.ehNullOuVazio(Linha.getDate("AR_INICIO_VENC")) && !Validacoes.ehNullOuVazio(Linha.getDate("AR_FIM_VENC"))) {
				pars.put("AR_INICIO_VENC", Linha.getDate("AR_INICIO_VENC"));
				pars.put("AR_FIM_VENC", Linha.getDate("AR_FIM_VENC"));
			}
			// Any value other than "S" is sent as "N", so the SQL flag tests only ever see 'S' or
			// 'N'.
			pars.put("COB_MENSALIDADE", (Linha.getString("COB_MENSALIDADE").equals("S") ? "S" : "N"));
			pars.put("COB_SERVICO", (Linha.getString("COB_SERVICO").equals("S") ? "S" : "N"));
			pars.put("COB_ACORDO", (Linha.getString("COB_ACORDO").equals("S") ? "S" : "N"));
			pars.put("COB_CHEQUE", (Linha.getString("COB_CHEQUE").equals("S") ? "S" : "N"));
			pars.put("COB_OUTROS", (Linha.getString("COB_OUTROS").equals("S") ? "S" : "N"));
			
			// The stored procedure may hand back a rewritten query to run instead
			A_gera_arrasto.Params parsEP = new A_gera_arrasto.Params();
			parsEP.setP_aluno(codAluno);
			parsEP.setP_sql(sql);
			parsEP.setP_contexto(contexto);
			parsEP.setP_sqlalterado("");
			A_gera_arrasto.execute(repositorio, parsEP);
			
			// A rewritten query runs with no parameters, so it must carry its own values. The map
			// pars applies only to the query built above.
			if (!parsEP.getP_sqlalterado().equals("")) {
				consulta = new StringBuilder(parsEP.getP_sqlalterado());
				boletos = repositorio.buscarSqlMap(consulta.toString());
			} else {
				consulta = new StringBuilder(sql);
				boletos = repositorio.buscarSqlMap(consulta.toString(), pars);
			}
			
			for (DataMap boleto : boletos) {
				
				sql = " SELECT distinct p.impr_bol_matr_web Imprime  From ly_lanc_debito d, ly_item_lanc l, ly_boleto b, ly_plano_pgto_periodo p  Where l.lanc_deb    = d.lanc_deb        and   l.boleto      = b.boleto          and   p.ano         = d.ano_ref         and   p.periodo     = d.periodo_ref        and   p.resp        = b.resp        and   p.aluno       = :codAluno        and   b.boleto      =  :boleto";
				
				Map<String, Object> pars1 = new HashMap<String, Object>();
				pars1.put("codAluno", codAluno);
				pars1.put("boleto", boleto.getLong("Boleto"));
				consulta = new StringBuilder(sql);
				dmAux = repositorio.buscarSqlMap(consulta.toString(), pars1);
				
				// The special payment plan is consulted only when the period plan gives no row,
				// and it always reports 'S'.
				if (Validacoes.ehNullOuVazio(dmAux)) {
					sql = "SELECT distinct 'S' Imprime From ly_lanc_debito d, ly_item_lanc l, ly_boleto b,      ly_plano_pgto_especial p Where l.lanc_deb    = d.lanc_deb and   l.boleto      = b.boleto   and   p.resp        = b.resp and   l.aluno       = :codAluno and   l.lanc_deb    = p.lanc_deb and   b.boleto      =  :boleto";
					consulta = new StringBuilder(sql);
					dmAux = repositorio.buscarSqlMap(consulta.toString(), pars1);
				}

				if (!Validacoes.ehNullOuVazio(dmAux)) {
					for (DataMap LinhaAux : dmAux) {
						if (LinhaAux.getString("Imprime").equals("S")) {
							// Resultado is the sum of the boleto's items plus the credits on its
							// charges. For example, items of 250.00 and credits of -50.00 give
							// 200.00, and the boleto is kept; a total of 0 drops it.
							sql = " SELECT (  (  Select isnull(sum(l.valor),0)   From ly_item_lanc l, ly_cobranca c   Where l.cobranca = c.cobranca and l.boleto = :boleto ) +  (  Select isnull(sum(i.valor),0)   From ly_item_cred i, ly_lanc_credito c   Where i.lanc_cred = c.lanc_cred     and exists (select 1 from LY_COBRANCA c, LY_ITEM_LANC il                     where il.cobranca = c.cobranca and il.boleto = :boleto and i.cobranca = c.cobranca) ) ) Resultado";
							Map<String, Object> pars2 = new HashMap<String, Object>();
							pars2.put("boleto", boleto.getLong("Boleto"));
							consulta = new StringBuilder(sql);
							dmAux2 = repositorio.buscarSqlMap(consulta.toString(), pars2);
							
							if (!Validacoes.ehNullOuVazio(dmAux2)) {
								for (DataMap LinhaAux2 : dmAux2) {
									// BigDecimal.valueOf(double) goes through the double's string
									// form, so 200.5 stays 200.5 instead of its binary expansion.
									if (Double.valueOf(LinhaAux2.getDouble("Resultado")).doubleValue() > 0.0D) {
										BigDecimal valor = BigDecimal.valueOf(
												Double.valueOf(LinhaAux2.getDouble("Resultado")).doubleValue());
										
										boleto.put("valor", valor);
										boleto.put("tipoCobranca",
												servicoCobranca.traduzirNumCobranca(boleto.getShort("numCobranca")));
					
										// PgtoParcialResultado is "S" only when the option allows
										// partially paid boletos and the row came from the second
										// half of the UNION.
										if (!Linha.getString("PERMITE_BOLETO_PAGO_PARC").equals("S")) {
											boleto.put("PgtoParcialResultado", "N");
										} else {
											if (boleto.getString("PgtoParcial").equals("PARCIALMENTE PAGO")) {
												boleto.put("PgtoParcialResultado", "S");
											} else {
												boleto.put("PgtoParcialResultado", "N");
											}
										}
										
										// The boleto is added once for each 'S' Imprime row and
										// each positive Resultado row. The same DataMap is
										// mutated, so later puts overwrite earlier ones.
										boletosJaFiltrados.add(boleto);
									}
								}
							}
						}
					}
				}
			}
		}
		
		return boletosJaFiltrados;
	}
}
