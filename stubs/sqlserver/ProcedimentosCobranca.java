// Stand-in for stored procedures of the product's SQL Server database (H2 aliases): the ones the charge, slip and
// agreement jobs call (GERA_DEBITO_COBRANCA, GERA_COBRANCA_ALUNO_DEBITO, GERA_PROXIMA_COBRANCA, GERA_BOLETO_RESP,
// ACORDO) and the other generation, calculation and simulation procedures of the finance jobs (each described below).
// Registered in src/main/resources/import.sql; OUT values as ProcedimentosBanco describes.
// A debit (LY_LANC_DEBITO) is charged to a payer in the instalments of its payment plan (LY_PLANO_PGTO_ESPECIAL of
// the debit, else LY_PLANO_PGTO_PERIODO of the student's period: number of instalments, the payer's share as a
// fraction, 1 the whole debit, first month; without a plan one instalment of the payer's share): each instalment is an
// item (LY_ITEM_LANC) of the payer's open charge (LY_COBRANCA) of that month and kind, made when there is none. Left
// undone: discounts, scholarships, fines and interest, carry-over (arrasto), the preferred due day, invoices (nota fiscal).
package sqlserver;

import static sqlserver.ProcedimentosBanco.consultaColunas;
import static sqlserver.ProcedimentosBanco.executa;
import static sqlserver.ProcedimentosBanco.insere;
import static sqlserver.ProcedimentosBanco.linha;
import static sqlserver.ProcedimentosBanco.linhas;
import static sqlserver.ProcedimentosBanco.primeiro;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Every procedure checks consultaColunas before touching tables, then reads and writes the finance
 * tables directly and echoes its parameters back through linha, with the OUT positions replaced.
 * The core is parcela. It reads the debit and takes the payer's special plan, or else the period
 * plan. It counts the distinct charges already holding the debit's items as instalments done and
 * stops once that count reaches the plan's. Otherwise it spreads the remaining share over the
 * instalments left: 900 at share 1 over 3 gives 300.00, and then (900 − 300) / 2 = 300.00.
 * cobranca reuses an unbilled charge of the month or inserts one, item numbers ITEMCOBRANCA as max
 * + 1, and boleto attaches the unslipped items.
 */
public final class ProcedimentosCobranca {

	private ProcedimentosCobranca() {
	}

	/** GERA_DEBITO_COBRANCA(sessao, codigo_lanc, aluno, ano, periodo, valor, lote, descricao, vencimento, grupo_desconto,
	 *  grupo_encargo, INOUT lanc_deb): the student's new debit (its number in lanc_deb), charged to each payer that the
	 *  session's LY_AUX_LANC_DEB_BOLETO rows name for the student, due on the row's date; without a plan the payers
	 *  share the debit equally. */
	public static ResultSet geraDebitoCobranca(Connection con, String sessao, String codigoLanc, String aluno, BigDecimal ano,
			BigDecimal periodo, BigDecimal valor, BigDecimal lote, String descricao, Timestamp vencimento, String grupoDesconto,
			String grupoEncargo, BigDecimal lancDeb) throws SQLException {
		if (consultaColunas(con)) {
			return linha("VVVNNNNVVVVN");
		}
		lancDeb = debito(con, codigoLanc, aluno, ano, periodo, valor, lote, descricao);
		List<Object[]> pagadores = linhas(con, "SELECT RESP, DT_VENC FROM LY_AUX_LANC_DEB_BOLETO WHERE SESSAO_ID = ? AND ALUNO = ? "
				+ "ORDER BY RESP", sessao, aluno);
		for (Object[] p : pagadores) {
			Timestamp venc = (Timestamp) p[1];
			parcela(con, lancDeb, (String) p[0], ano(venc), mes(venc), venc, BigDecimal.ONE,
					BigDecimal.ONE.divide(new BigDecimal(pagadores.size()), 8, RoundingMode.HALF_UP), null);
		}
		return linha("VVVNNNNVVVVN", sessao, codigoLanc, aluno, ano, periodo, valor, lote, descricao, vencimento, grupoDesconto,
				grupoEncargo, lancDeb);
	}

	/** GERA_COBRANCA_ALUNO_DEBITO(sessao, aluno, resp, lanc_deb, ano, mes, vencimento, num_cobranca, lote, 9 settings,
	 *  INOUT alterou_ou_gerou_cobranca, cod_lanc_arrasto, vr_limite_arrasto): the debit's next instalment for the payer
	 *  in the charge of ano/mes; 'S' back when an item was made, 'N' when the debit was already all charged. */
	public static ResultSet geraCobrancaAlunoDebito(Connection con, String sessao, String aluno, String resp, BigDecimal lancDeb,
			BigDecimal ano, BigDecimal mes, Timestamp vencimento, BigDecimal numCobranca, BigDecimal lote, String geraArrasto,
			Timestamp dtBaseArrasto, Timestamp dtLimiteArrasto, String vencimentoPref, String grupoDesconto, String grupoEncargo,
			String acerto, String tipoArrasto, String naoVerificaValor, String alterouOuGerou, String codLancArrasto,
			BigDecimal limiteArrasto) throws SQLException {
		if (consultaColunas(con)) {
			return linha("VVVNNNVNNVVVVVVVVVVVN");
		}
		alterouOuGerou = parcela(con, lancDeb, resp, ano.intValue(), mes.intValue(), vencimento, numCobranca, BigDecimal.ONE, null) ? "S" : "N";
		return linha("VVVNNNVNNVVVVVVVVVVVN", sessao, aluno, resp, lancDeb, ano, mes, vencimento, numCobranca, lote, geraArrasto,
				dtBaseArrasto, dtLimiteArrasto, vencimentoPref, grupoDesconto, grupoEncargo, acerto, tipoArrasto, naoVerificaValor,
				alterouOuGerou, codLancArrasto, limiteArrasto);
	}

	/** GERA_PROXIMA_COBRANCA(ano, periodo, grupo_desconto, grupo_encargo, aluno, resp, vencimento, vencimento_pref,
	 *  gera_proxima 'S'/'N', ano_ini, mes_ini, ano_fim, mes_fim, num_cobranca, 8 more settings): for each payment plan
	 *  of the period (of the student and/or payer given) and each debit of its student in that period, the next
	 *  instalment ('S'), due on the date given, or every instalment of the months ano_ini/mes_ini to ano_fim/mes_fim
	 *  ('N'), the first due on the date given and each later one a month on. */
	public static void geraProximaCobranca(Connection con, BigDecimal ano, BigDecimal periodo, String grupoDesconto,
			String grupoEncargo, String aluno, String resp, Timestamp vencimento, String vencimentoPref, String geraProxima,
			BigDecimal anoIni, BigDecimal mesIni, BigDecimal anoFim, BigDecimal mesFim, String numCobranca, String proximaSerie,
			String naoVerificaValor, String geraArrasto, Timestamp dtBaseArrasto, Timestamp dtLimiteArrasto, String tipoArrasto,
			String codLancArrasto, BigDecimal limiteArrasto) throws SQLException {
		if (consultaColunas(con)) {
			return;
		}
		boolean proxima = !"N".equalsIgnoreCase(geraProxima);
		int[] limites = proxima ? null
				: new int[] { anoIni.intValue() * 12 + mesIni.intValue() - 1, anoFim.intValue() * 12 + mesFim.intValue() - 1 };
		BigDecimal tipo = new BigDecimal(numCobranca == null ? "1" : numCobranca);
		for (Object[] plano : linhas(con, "SELECT P.RESP, D.LANC_DEB FROM LY_PLANO_PGTO_PERIODO P JOIN LY_LANC_DEBITO D ON D.ALUNO = P.ALUNO "
				+ "AND D.ANO_REF = P.ANO AND D.PERIODO_REF = P.PERIODO WHERE P.ANO = ? AND P.PERIODO = ? AND (? IS NULL OR P.ALUNO = ?) "
				+ "AND (? IS NULL OR P.RESP = ?) ORDER BY P.RESP, D.LANC_DEB", ano, periodo, aluno, aluno, resp, resp)) {
			BigDecimal lancDeb = new BigDecimal(plano[1].toString());
			if (proxima) {
				parcela(con, lancDeb, (String) plano[0], null, null, vencimento, tipo, BigDecimal.ONE, null);
				continue;
			}
			Calendar venc = Calendar.getInstance();
			venc.setTime(vencimento);
			while (parcela(con, lancDeb, (String) plano[0], null, null, new Timestamp(venc.getTimeInMillis()), tipo, BigDecimal.ONE, limites)) {
				venc.add(Calendar.MONTH, 1);
			}
		}
	}

	/** GERA_BOLETO_RESP(sessao, banco, agencia, conta, convenio, carteira, resp, apenas_faturar, vencimento,
	 *  usa_cobr_pre_selecionadas, lote, boleto_zerado, boleto_negativo, cobranca_com_nota, a_partir_valor, tipo_cobranca,
	 *  online): bills the payer's charges due on the date given (those of the session's LY_ITENS_AUX when pre-selected;
	 *  of kind tipo_cobranca when given) that have items not on a slip, and puts those items on one new slip
	 *  (LY_BOLETO, nosso número the account's next), unless only billing is asked, no bank is given, or the total is
	 *  zero or negative and such a slip is not asked for. */
	public static void geraBoletoResp(Connection con, String sessao, BigDecimal banco, String agencia, String conta, String convenio,
			String carteira, String resp, String apenasFaturar, Timestamp vencimento, String preSelecionadas, BigDecimal lote,
			String zerado, String negativo, String comNota, BigDecimal aPartirValor, BigDecimal tipoCobranca, String online)
			throws SQLException {
		if (consultaColunas(con)) {
			return;
		}
		String cobrancas = "SELECT C.COBRANCA FROM LY_COBRANCA C WHERE C.RESP = ? AND (? IS NULL OR CAST(C.DATA_DE_VENCIMENTO AS DATE) = "
				+ "CAST(? AS DATE)) AND (? IS NULL OR C.NUM_COBRANCA = ?) AND (? <> 'S' OR C.COBRANCA IN (SELECT COBRANCA FROM LY_ITENS_AUX "
				+ "WHERE SESSAO_ID = ?)) AND EXISTS (SELECT 1 FROM LY_ITEM_LANC I WHERE I.COBRANCA = C.COBRANCA AND I.BOLETO IS NULL)";
		List<Object[]> lista = linhas(con, cobrancas, resp, vencimento, vencimento, tipoCobranca, tipoCobranca, valor(preSelecionadas),
				sessao);
		if (lista.isEmpty()) {
			return;
		}
		BigDecimal total = BigDecimal.ZERO;
		for (Object[] c : lista) {
			executa(con, "UPDATE LY_COBRANCA SET DATA_DE_FATURAMENTO = CURRENT_TIMESTAMP WHERE COBRANCA = ? AND DATA_DE_FATURAMENTO IS NULL", c[0]);
			total = total.add(n(primeiro(con, "SELECT SUM(VALOR) FROM LY_ITEM_LANC WHERE COBRANCA = ? AND BOLETO IS NULL", c[0])));
		}
		if ("S".equalsIgnoreCase(apenasFaturar) || banco == null || total.signum() == 0 && !"S".equalsIgnoreCase(zerado)
				|| total.signum() < 0 && !"S".equalsIgnoreCase(negativo)) {
			return;
		}
		boleto(con, lista, banco, agencia, conta, convenio, carteira, resp, lote, online);
	}

	/** A new slip (LY_BOLETO, nosso número the account's next, not cumulative: its value is its items', not charges' of
	 *  LY_COBRANCA_BOLETO) holding the items of the charges given not yet on a slip; its number. */
	private static Object boleto(Connection con, List<Object[]> cobrancas, Object banco, String agencia, String conta, String convenio,
			String carteira, String resp, Object lote, String online) throws SQLException {
		Object boleto = insere(con, "INSERT INTO LY_BOLETO (BANCO, AGENCIA, CONTA_BANCO, CONVENIO, CARTEIRA, RESP, DATA_PROC, NOSSO_NUMERO, "
				+ "LOTE, ON_LINE, DEBITO_AUTOMATICO, DEBITO_AUTO_CANCELADO, REMOVIDO, ACEITO, IMPRESSO, ENVIADO, ENV_CANCEL, CANCEL_BANCO, "
				+ "IMPRESSO_WEB, BOLETO_CUMULATIVO) SELECT ?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP, COALESCE(MAX(NOSSO_NUMERO), 0) + 1, ?, ?, 'N', 'N', "
				+ "'N', 'N', 'N', 'N', 'N', 'N', 'N', 'N' FROM LY_BOLETO WHERE BANCO = ? AND AGENCIA = ? AND CONTA_BANCO = ?", banco, agencia, conta,
				convenio, carteira, resp, lote, online, banco, agencia, conta);
		for (Object[] c : cobrancas) {
			executa(con, "UPDATE LY_COBRANCA SET DATA_DE_FATURAMENTO = CURRENT_TIMESTAMP WHERE COBRANCA = ? AND DATA_DE_FATURAMENTO IS NULL", c[0]);
			executa(con, "UPDATE LY_ITEM_LANC SET BOLETO = ? WHERE COBRANCA = ? AND BOLETO IS NULL", boleto, c[0]);
		}
		return boleto;
	}

	/** ACORDO(sessao, ano, periodo, aluno, resp, data, valor_acordado, encargo, desconto, codigo_lanc, descricao, ... 6
	 *  plan settings, INOUT acordo, 35 witness, guarantor, issuer and rule values): the agreement (LY_ACORDO, its number
	 *  back in acordo) over a new debit of the agreed value; each charge of the session's LY_ITENS_AUX is settled by an
	 *  item of minus its staged value, and each instalment of the session's LY_PARCELA_ACORDO_AUX becomes an agreement
	 *  charge (kind 3) of the payer due on its date, with the instalment's value. The values come as text (the
	 *  database converts them where they are stored). */
	public static ResultSet acordo(Connection con, String... p) throws SQLException {
		String tipos = "VVVVVVVVVVVVVVVVVN";
		if (consultaColunas(con)) {
			return linha(tipos);
		}
		String aluno = p[3], resp = p[4], codigoLanc = p[9];
		BigDecimal lancDeb = debito(con, codigoLanc, aluno, p[1], p[2], p[6], null, p[10]);
		Object acordo = insere(con, "INSERT INTO LY_ACORDO (LANC_DEB, DESCRICAO, CANCELADO, ENCARGO, DESCONTO, ACORDO_JUDICIAL, TESTEMUNHA1, "
				+ "RG_TEST1, TESTEMUNHA2, RG_TEST2, AVALISTAFIADOR, CPF_AVALFIAD, NUM_PROCESSO, VARA, USUARIO, CLASSIF_ALUNO, EMPRESA, NUM_REGRA, "
				+ "VR_ENCARGO_EXTRA, VR_DIF_ENC_EXTRA) VALUES (?, COALESCE(?, 'Acordo'), 'N', ?, ?, COALESCE(?, 'N'), ?, ?, ?, ?, ?, ?, ?, ?, ?, "
				+ "?, ?, ?, ?, ?)", lancDeb, p[10], p[7], p[8], p[22], p[18], p[19], p[20], p[21], p[23], p[24], p[25], p[26], p[47], p[48],
				p[49], p[50], p[51], p[52]);
		String sessao = p[0];
		for (Object[] c : linhas(con, "SELECT COBRANCA, VALOR FROM LY_ITENS_AUX WHERE SESSAO_ID = ? AND COBRANCA IS NOT NULL", sessao)) {
			item(con, c[0], null, codigoLanc, aluno, resp, null, n(c[1]).negate(), "Acordo " + acordo, acordo);
		}
		for (Object[] parcela : linhas(con, "SELECT CHAVE, DT_VENC, VALOR, PARCELA, DESCRICAO FROM LY_PARCELA_ACORDO_AUX WHERE SESSAO_ID = ? "
				+ "ORDER BY PARCELA", sessao)) {
			Timestamp venc = (Timestamp) parcela[1];
			Object cobranca = cobranca(con, aluno, resp, ano(venc), mes(venc), new BigDecimal(3), venc, false);
			item(con, cobranca, lancDeb, codigoLanc, aluno, resp, parcela[3], n(parcela[2]), (String) parcela[4], acordo);
			executa(con, "UPDATE LY_PARCELA_ACORDO_AUX SET COBRANCA = ?, ACORDO = ? WHERE SESSAO_ID = ? AND CHAVE = ?", cobranca, acordo,
					sessao, parcela[0]);
		}
		Object[] saida = new Object[tipos.length()];
		System.arraycopy(p, 0, saida, 0, saida.length);
		saida[17] = new BigDecimal(acordo.toString());
		return linha(tipos, saida);
	}

	/** GERA_DEBITO_SERVICO(sessao, codigo_lanc, aluno, ano, periodo, valor, descricao, vencimento, num_parcelas, solicitacao,
	 *  item_solicitacao, mes_ini_pre, OUT resp_finan, OUT lanc_deb, OUT cobranca_serv): the debit of a requested service
	 *  (LY_LANC_DEBITO with its request and item, the item naming it in LY_ITENS_SOLICIT_SERV.LANC_DEB), its payer (the one
	 *  of the student's payment plan of the period with the largest share) and number back; the caller makes its charge. */
	public static ResultSet geraDebitoServico(Connection con, String sessao, String codigoLanc, String aluno, BigDecimal ano,
			BigDecimal periodo, BigDecimal valor, String descricao, Timestamp vencimento, BigDecimal numParcelas, BigDecimal solicitacao,
			BigDecimal itemSolicitacao, BigDecimal mesIniPre, String resp, BigDecimal lancDeb, BigDecimal cobranca) throws SQLException {
		String tipos = "VVVNNNVVNNNNVNN";
		if (consultaColunas(con)) {
			return linha(tipos);
		}
		lancDeb = debito(con, codigoLanc, aluno, ano, periodo, valor, null, descricao);
		executa(con, "UPDATE LY_LANC_DEBITO SET SOLICITACAO = ?, ITEM_SOLICITACAO = ? WHERE LANC_DEB = ?", solicitacao, itemSolicitacao,
				lancDeb);
		executa(con, "UPDATE LY_ITENS_SOLICIT_SERV SET LANC_DEB = ? WHERE SOLICITACAO = ? AND ITEM_SOLICITACAO = ?", lancDeb, solicitacao,
				itemSolicitacao);
		List<Object[]> planos = linhas(con, "SELECT RESP FROM LY_PLANO_PGTO_PERIODO WHERE ALUNO = ? AND ANO = ? AND PERIODO = ? "
				+ "ORDER BY PERCENT_DIVIDA_ALUNO DESC, RESP", aluno, ano, periodo);
		resp = planos.isEmpty() ? null : (String) planos.get(0)[0];
		return linha(tipos, sessao, codigoLanc, aluno, ano, periodo, valor, descricao, vencimento, numParcelas, solicitacao,
				itemSolicitacao, mesIniPre, resp, lancDeb, cobranca);
	}

	/** CALCULA_VALOR_SERVICO(servico, aluno, ano, periodo, INOUT valor, INOUT cod_lanc, INOUT descricao): the service's
	 *  unit price (LY_TABELA_SERVICOS.CUSTO_UNITARIO), its charge code and description; an unknown service keeps the
	 *  values given. */
	public static ResultSet calculaValorServico(Connection con, String servico, String aluno, BigDecimal ano, BigDecimal periodo,
			BigDecimal valor, String codLanc, String descricao) throws SQLException {
		if (consultaColunas(con)) {
			return linha("VVNNNVV");
		}
		for (Object[] s : linhas(con, "SELECT CUSTO_UNITARIO, CODIGO_LANC, DESCRICAO FROM LY_TABELA_SERVICOS WHERE SERVICO = ?", servico)) {
			valor = s[0] == null ? null : n(s[0]);
			codLanc = codLanc == null ? (String) s[1] : codLanc;
			descricao = (String) s[2];
		}
		return linha("VVNNNVV", servico, aluno, ano, periodo, valor, codLanc, descricao);
	}

	/** gera_debito_ar(INOUT erro, INOUT lanc_deb_ar, codigo_lanc, aluno, ano_ref, periodo_ref, data, valor, lote, descricao,
	 *  solicitacao, item_solicitacao, trancado_calculo, grupo, matricula, fl_field_01..10, divida_orig): the AR debit of the
	 *  original one given (LY_LANC_DEBITO of code 'AR' with DIVIDA_ORIG, the other columns as given), its number back. */
	public static ResultSet geraDebitoAr(Connection con, String... p) throws SQLException {
		String tipos = "VNVVNNVNNVNNVVVVVVVVVVVVVN";
		if (consultaColunas(con)) {
			return linha(tipos);
		}
		Object[] saida = new Object[tipos.length()];
		System.arraycopy(p, 0, saida, 0, saida.length);
		saida[1] = insere(con, "INSERT INTO LY_LANC_DEBITO (CODIGO_LANC, ALUNO, ANO_REF, PERIODO_REF, DATA, VALOR, LOTE, DESCRICAO, SOLICITACAO, "
				+ "ITEM_SOLICITACAO, TRANCADO_CALCULO, GRUPO, MATRICULA, FL_FIELD_01, FL_FIELD_02, FL_FIELD_03, FL_FIELD_04, FL_FIELD_05, "
				+ "FL_FIELD_06, FL_FIELD_07, FL_FIELD_08, FL_FIELD_09, FL_FIELD_10, DIVIDA_ORIG) VALUES ('AR', ?, ?, ?, COALESCE(?, CURRENT_TIMESTAMP), "
				+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", (Object[]) Arrays.copyOfRange(p, 3, 26));
		saida[1] = new BigDecimal(saida[1].toString());
		return linha(tipos, saida);
	}

	/** GERA_BOLETO_ACORDO(sessao, acordo, resp, banco, agencia, conta, convenio, carteira): a slip at the bank given for each
	 *  of the payer's agreement charges (kind 3) holding items of the agreement not yet on a slip. */
	public static void geraBoletoAcordo(Connection con, String sessao, BigDecimal acordo, String resp, BigDecimal banco, String agencia,
			String conta, String convenio, String carteira) throws SQLException {
		if (consultaColunas(con)) {
			return;
		}
		for (Object[] c : linhas(con, "SELECT DISTINCT C.COBRANCA FROM LY_COBRANCA C JOIN LY_ITEM_LANC I ON I.COBRANCA = C.COBRANCA "
				+ "WHERE I.ACORDO = ? AND C.RESP = ? AND C.NUM_COBRANCA = 3 AND I.BOLETO IS NULL ORDER BY C.COBRANCA", acordo, resp)) {
			boleto(con, java.util.Collections.singletonList(c), banco, agencia, conta, convenio, carteira, resp, null, "N");
		}
	}

	/** GERA_BOLETO_MATR_AVULSA(sessao, aluno, ano, periodo, banco, agencia, conta, carteira, convenio, curso, faculdade,
	 *  ingresso, 6 instalment settings): for each payer the session stages for the student in LY_AUX_LANC_DEB_BOLETO, one
	 *  slip at the bank given with the payer's items not yet on a slip of the student's debits of the period. */
	public static void geraBoletoMatrAvulsa(Connection con, String sessao, String aluno, BigDecimal ano, BigDecimal periodo,
			BigDecimal banco, String agencia, String conta, String carteira, String convenio, String curso, String faculdade,
			String ingresso, BigDecimal qtdParcelamento, String gd, String ge, String consideraPrimeira, String faturaCobranca,
			String geraBoleto) throws SQLException {
		if (consultaColunas(con)) {
			return;
		}
		boletosDoPeriodo(con, sessao, aluno, ano, periodo, new Object[] { banco, agencia, conta, carteira, convenio });
	}

	/** GERA_BOLETO_PRE_MATR(sessao, aluno, ano, periodo, regerar_ano, regerar_mes, ingresso, proxima_serie, 6 instalment
	 *  settings): as GERA_BOLETO_MATR_AVULSA, at the pre-enrolment bank of the student's course (LY_BANCO_PREMATR: the slip
	 *  options' account and wallet, its agreement; the one that LY_BANCO_PREMATR_SERIE gives the student's series first);
	 *  no slip when the course has none. */
	public static void geraBoletoPreMatr(Connection con, String sessao, String aluno, BigDecimal ano, BigDecimal periodo,
			BigDecimal regerarAno, BigDecimal regerarMes, String ingresso, String proximaSerie, BigDecimal qtdParcelamento, String gd,
			String ge, String consideraPrimeira, String faturaCobranca, String geraBoleto) throws SQLException {
		if (consultaColunas(con)) {
			return;
		}
		List<Object[]> bancos = linhas(con, "SELECT O.BANCO, O.AGENCIA, O.CONTA_BANCO, O.CARTEIRA, B.CONVENIO FROM LY_BANCO_PREMATR B JOIN "
				+ "LY_OPCOES_BOLETO O ON O.CHAVE = B.CHAVE JOIN LY_ALUNO A ON A.CURSO = B.CURSO WHERE A.ALUNO = ? ORDER BY CASE WHEN EXISTS "
				+ "(SELECT 1 FROM LY_BANCO_PREMATR_SERIE S WHERE S.CHAVE = B.CHAVE AND S.CURSO = B.CURSO AND S.TURNO = A.TURNO AND "
				+ "S.CURRICULO = A.CURRICULO AND S.SERIE = A.SERIE) THEN 0 ELSE 1 END, B.CHAVE", aluno);
		if (!bancos.isEmpty()) {
			boletosDoPeriodo(con, sessao, aluno, ano, periodo, bancos.get(0));
		}
	}

	/** For each payer the session stages for the student, one slip at the bank (banco, agencia, conta, carteira, convenio)
	 *  with the payer's items not yet on a slip of the student's debits of the period. */
	private static void boletosDoPeriodo(Connection con, String sessao, String aluno, Object ano, Object periodo, Object[] banco)
			throws SQLException {
		for (Object[] r : linhas(con, "SELECT DISTINCT RESP FROM LY_AUX_LANC_DEB_BOLETO WHERE SESSAO_ID = ? AND ALUNO = ? ORDER BY RESP", sessao,
				aluno)) {
			List<Object[]> cobrancas = linhas(con, "SELECT DISTINCT I.COBRANCA FROM LY_ITEM_LANC I JOIN LY_LANC_DEBITO D ON D.LANC_DEB = "
					+ "I.LANC_DEB WHERE D.ALUNO = ? AND D.ANO_REF = ? AND D.PERIODO_REF = ? AND I.RESP = ? AND I.BOLETO IS NULL ORDER BY "
					+ "I.COBRANCA", aluno, ano, periodo, r[0]);
			if (!cobrancas.isEmpty()) {
				boleto(con, cobrancas, banco[0], (String) banco[1], (String) banco[2], (String) banco[4], (String) banco[3], (String) r[0],
						null, "S");
			}
		}
	}

	/** SIMULA_VALOR_ARRASTO(sessao, boleto, aluno, num_dias_venc, dt_limite, INOUT dt_venc_nova, INOUT valor): what carrying
	 *  the slip over would give: due num_dias_venc days from today (not after dt_limite), of the slip's value (no fines nor
	 *  interest). */
	public static ResultSet simulaValorArrasto(Connection con, String sessao, BigDecimal boleto, String aluno, BigDecimal numDias,
			Timestamp dtLimite, Timestamp dtVencNova, BigDecimal valor) throws SQLException {
		if (consultaColunas(con)) {
			return linha("VNVNVVN");
		}
		dtVencNova = vencimentoArrasto(numDias, dtLimite);
		valor = n(primeiro(con, "SELECT COALESCE(SUM(VALOR), 0) FROM VW_VALOR_BOLETO WHERE BOLETO = ?", boleto));
		return linha("VNVNVVN", sessao, boleto, aluno, numDias, dtLimite, dtVencNova, valor);
	}

	/** GERA_ARRASTO_BOLETO(sessao, boleto, aluno, num_dias_venc, dt_limite, INOUT boleto_novo): the slip carried over: a new
	 *  slip of the same payer and account holding the old one's items, which is removed; the charges' due date is moved to
	 *  SIMULA_VALOR_ARRASTO's (no fines nor interest added). */
	public static ResultSet geraArrastoBoleto(Connection con, String sessao, BigDecimal boleto, String aluno, BigDecimal numDias,
			Timestamp dtLimite, BigDecimal boletoNovo) throws SQLException {
		if (consultaColunas(con)) {
			return linha("VNVNVN");
		}
		Object[] b = linhas(con, "SELECT BANCO, AGENCIA, CONTA_BANCO, CONVENIO, CARTEIRA, RESP, LOTE, ON_LINE FROM LY_BOLETO WHERE BOLETO = ?",
				boleto).get(0);
		List<Object[]> cobrancas = linhas(con, "SELECT DISTINCT COBRANCA FROM LY_ITEM_LANC WHERE BOLETO = ?", boleto);
		for (Object[] c : cobrancas) {
			executa(con, "UPDATE LY_COBRANCA SET DATA_DE_VENCIMENTO = ? WHERE COBRANCA = ?", vencimentoArrasto(numDias, dtLimite), c[0]);
		}
		executa(con, "UPDATE LY_ITEM_LANC SET BOLETO = NULL WHERE BOLETO = ?", boleto);
		executa(con, "UPDATE LY_BOLETO SET REMOVIDO = 'S' WHERE BOLETO = ?", boleto);
		boletoNovo = n(boleto(con, cobrancas, b[0], (String) b[1], (String) b[2], (String) b[3], (String) b[4], (String) b[5], b[6],
				(String) b[7]));
		return linha("VNVNVN", sessao, boleto, aluno, numDias, dtLimite, boletoNovo);
	}

	private static Timestamp vencimentoArrasto(BigDecimal numDias, Timestamp dtLimite) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, numDias == null ? 0 : numDias.intValue());
		Timestamp venc = new Timestamp(c.getTimeInMillis());
		return dtLimite != null && dtLimite.before(venc) ? dtLimite : venc;
	}

	/** GERA_ASSUNTO_MSG_EMAIL_COBRANCA(cobranca, INOUT assunto, INOUT mensagem): the subject and text of the charge's e-mail:
	 *  its number, due date and value. */
	public static ResultSet geraAssuntoMsgEmailCobranca(Connection con, BigDecimal cobranca, String assunto, String mensagem)
			throws SQLException {
		if (consultaColunas(con)) {
			return linha("NVV");
		}
		for (Object[] c : linhas(con, "SELECT FORMATDATETIME(DATA_DE_VENCIMENTO, 'dd/MM/yyyy'), VALOR FROM VW_COBRANCA WHERE COBRANCA = ?",
				cobranca)) {
			assunto = "Cobrança " + cobranca;
			mensagem = "Cobrança " + cobranca + ", vencimento " + c[0] + ", valor R$ "
					+ (c[1] == null ? BigDecimal.ZERO : n(c[1])).setScale(2, RoundingMode.HALF_UP) + ".";
		}
		return linha("NVV", cobranca, assunto, mensagem);
	}

	/** CALCULA_ACORDO(sessao, resp, data, INOUT valor_base, INOUT encargo, INOUT encargo_bolsa, INOUT desconto): the sum of
	 *  the values staged for the session's charges in LY_ITENS_AUX; no fines, interest nor discounts (zero). */
	public static ResultSet calculaAcordo(Connection con, String sessao, String resp, Timestamp data, BigDecimal base,
			BigDecimal encargo, BigDecimal encargoBolsa, BigDecimal desconto) throws SQLException {
		if (consultaColunas(con)) {
			return linha("VVVNNNN");
		}
		base = n(primeiro(con, "SELECT COALESCE(SUM(VALOR), 0) FROM LY_ITENS_AUX WHERE SESSAO_ID = ? AND COBRANCA IS NOT NULL", sessao));
		return linha("VVVNNNN", sessao, resp, data, base, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);
	}

	/** ACORDO_TABELA_PRICE(capital, prazo, taxa, INOUT prestacao): the Price table's instalment, capital × i / (1 − (1 + i)^−n),
	 *  i the rate as a fraction (capital / n without interest). */
	public static ResultSet acordoTabelaPrice(Connection con, BigDecimal capital, BigDecimal prazo, BigDecimal taxa, BigDecimal prestacao)
			throws SQLException {
		if (consultaColunas(con)) {
			return linha("NNNN");
		}
		double c = capital.doubleValue(), i = taxa == null ? 0 : taxa.doubleValue();
		int n = prazo.intValue();
		prestacao = new BigDecimal(i == 0 ? c / n : c * i / (1 - Math.pow(1 + i, -n))).setScale(2, RoundingMode.HALF_UP);
		return linha("NNNN", capital, prazo, taxa, prestacao);
	}

	/** Calc_Diferenca_Encargo_Extra(valor_acordo, valor_enc_extra, valor_acres_desc, INOUT diferenca, INOUT descricao): what the
	 *  extra charge adds beyond the agreement's own increase or discount, enc_extra − acres_desc (none below zero). */
	public static ResultSet calcDiferencaEncargoExtra(Connection con, BigDecimal valorAcordo, BigDecimal encExtra, BigDecimal acresDesc,
			BigDecimal diferenca, String descricao) throws SQLException {
		if (consultaColunas(con)) {
			return linha("NNNNV");
		}
		diferenca = zero(encExtra).subtract(zero(acresDesc)).max(BigDecimal.ZERO);
		return linha("NNNNV", valorAcordo, encExtra, acresDesc, diferenca, descricao);
	}

	/** EFETIVA_PLANOS_PERIOD_RESP_ALU / VB_EFETIVA_PLANOS_PERIOD_RESP_ALU(sessao, ano, periodo, aluno): the student's payment
	 *  plans of the period (LY_PLANO_PGTO_PERIODO) become the session's staged ones (LY_PLANOPGTOPERIODO_AUX; the payer's
	 *  share a fraction in both). */
	public static void efetivaPlanosPeriodRespAlu(Connection con, String sessao, BigDecimal ano, BigDecimal periodo, String aluno)
			throws SQLException {
		if (consultaColunas(con)) {
			return;
		}
		executa(con, "DELETE FROM LY_PLANO_PGTO_PERIODO WHERE ALUNO = ? AND ANO = ? AND PERIODO = ?", aluno, ano, periodo);
		String colunas = "RESP, ANO, PERIODO, ALUNO, PLANOPAG, ANO_INICIAL, MES_INICIAL, DIA_VENCIMENTO, DESC_PERC_VALOR, DESCONTO, "
				+ "PERCENTENTRADA, NUM_PARCELAS, %s, DT_ULT_ALT, APLICABOLSA, APARECE_EXTRATO_ALUNO, OUTRAS_DIVIDAS, IMPR_BOL_MATR_WEB, SERIE, "
				+ "NUM_PARCELAS_INSC, FIADOR, BANCO, AGENCIA, CONTA_BANCO, DV_AGENCIA, DV_CONTA, DV_AGENCIA_CONTA, OPERACAO, "
				+ "RATEIA_RESTANTE_DIVIDA, FIADOR2, APLICABOLSA_RFPRINC";
		executa(con, "INSERT INTO LY_PLANO_PGTO_PERIODO (" + String.format(colunas, "PERCENT_DIVIDA_ALUNO") + ") SELECT "
				+ String.format(colunas, "PERCENT_DIVIDA_ALUNO") + " FROM LY_PLANOPGTOPERIODO_AUX WHERE SESSAO_ID = ? AND ALUNO = ? "
				+ "AND ANO = ? AND PERIODO = ?", sessao, aluno, ano, periodo);
	}

	/** LY_PLANOPGTOPERIODO_AUX_INSERT(sessao, resp, ano, periodo, aluno, planopag, ano_inicial, mes_inicial, dia_vencimento,
	 *  desc_perc_valor, desconto, percententrada, num_parcelas, percent_divida_aluno, dt_ult_alt, aplicabolsa,
	 *  aparece_extrato_aluno, outras_dividas, impr_bol_matr_web, serie, num_parcelas_insc[, fiador, banco, agencia,
	 *  conta_banco, dv_agencia, dv_conta, dv_agencia_conta, operacao]) and VB_LY_PLANO_PGTO_PERIODO_AUX_INSERT (the first 21):
	 *  stages the plan for the session. */
	public static void lyPlanopgtoperiodoAuxInsert(Connection con, String... p) throws SQLException {
		if (consultaColunas(con)) {
			return;
		}
		String colunas = "SESSAO_ID, RESP, ANO, PERIODO, ALUNO, PLANOPAG, ANO_INICIAL, MES_INICIAL, DIA_VENCIMENTO, DESC_PERC_VALOR, DESCONTO, "
				+ "PERCENTENTRADA, NUM_PARCELAS, PERCENT_DIVIDA_ALUNO, DT_ULT_ALT, APLICABOLSA, APARECE_EXTRATO_ALUNO, OUTRAS_DIVIDAS, "
				+ "IMPR_BOL_MATR_WEB, SERIE, NUM_PARCELAS_INSC, FIADOR, BANCO, AGENCIA, CONTA_BANCO, DV_AGENCIA, DV_CONTA, DV_AGENCIA_CONTA, OPERACAO";
		String[] nomes = colunas.split(", ");
		StringBuilder sql = new StringBuilder("INSERT INTO LY_PLANOPGTOPERIODO_AUX (");
		for (int i = 0; i < p.length; i++) {
			sql.append(i == 0 ? "" : ", ").append(nomes[i]);
		}
		sql.append(") VALUES (?").append(new String(new char[p.length - 1]).replace("\0", ", ?")).append(")");
		executa(con, sql.toString(), (Object[]) p);
	}

	/** EFETIVA_PLANO_ESPECIAL(sessao, lanc_deb): the debit's special plans (LY_PLANO_PGTO_ESPECIAL) become the session's staged
	 *  ones for it (LY_PLANOPGTOESPEC_AUX; the payer's share a fraction in both; dated now when
	 *  staged without a date). */
	public static void efetivaPlanoEspecial(Connection con, String sessao, BigDecimal lancDeb) throws SQLException {
		if (consultaColunas(con)) {
			return;
		}
		executa(con, "DELETE FROM LY_PLANO_PGTO_ESPECIAL WHERE LANC_DEB = ?", lancDeb);
		String colunas = "RESP, LANC_DEB, ANO_INICIAL, MES_INICIAL, DIA_VENCIMENTO, DESC_PERC_VALOR, DESCONTO, PERCENTENTRADA, NUM_PARCELAS, "
				+ "%s, DT_ULT_ALT, APLICABOLSA, NUM_PARCELAS_INSC, FIADOR, RATEIA_RESTANTE_DIVIDA, FIADOR2, APLICABOLSA_RFPRINC, RF_PRINCIPAL, "
				+ "BANCO, AGENCIA, CONTA_BANCO, DV_AGENCIA, DV_CONTA, DV_AGENCIA_CONTA, OPERACAO, FL_FIELD_01";
		executa(con, "INSERT INTO LY_PLANO_PGTO_ESPECIAL (" + String.format(colunas, "PERCENT_DIVIDA_ALUNO") + ") SELECT "
				+ String.format(colunas, "PERCENT_DIVIDA_ALUNO").replace("DT_ULT_ALT", "COALESCE(DT_ULT_ALT, CURRENT_TIMESTAMP)")
				+ " FROM LY_PLANOPGTOESPEC_AUX WHERE SESSAO_ID = ? AND LANC_DEB = ?",
				sessao, lancDeb);
	}

	/** Replica_Plano_Pag_Ofertado(oferta_origem, INOUT msg): the payment plans offered in the offer (LY_PLANOS_OFERTADOS)
	 *  copied to the other offers of its contest (LY_OFERTA_CURSO.CONCURSO) that don't have that plan. */
	public static ResultSet replicaPlanoPagOfertado(Connection con, BigDecimal oferta, String msg) throws SQLException {
		if (consultaColunas(con)) {
			return linha("NV");
		}
		String colunas = "PLANOPAG, DATA_DE_VENCIMENTO, DESCONTO, DESCRICAO, DT_FIM_VIGENCIA, DT_INI_VIGENCIA, FORMA_PAGAMENTO, MES_INICIAL, "
				+ "NUM_PARCELAS, NUM_PARCELAS_INSCR, N_DIAS_VENC_BOL, PLANO, TIPO_DESC, VALOR_ESTIMADO";
		executa(con, "INSERT INTO LY_PLANOS_OFERTADOS (OFERTA_DE_CURSO, " + colunas + ") SELECT O.OFERTA_DE_CURSO, P." + colunas.replace(", ",
				", P.") + " FROM LY_PLANOS_OFERTADOS P JOIN LY_OFERTA_CURSO O ON O.CONCURSO = (SELECT CONCURSO FROM LY_OFERTA_CURSO "
				+ "WHERE OFERTA_DE_CURSO = ?) AND O.OFERTA_DE_CURSO <> P.OFERTA_DE_CURSO WHERE P.OFERTA_DE_CURSO = ? AND NOT EXISTS (SELECT 1 "
				+ "FROM LY_PLANOS_OFERTADOS X WHERE X.OFERTA_DE_CURSO = O.OFERTA_DE_CURSO AND X.PLANO = P.PLANO)", oferta, oferta);
		return linha("NV", oferta, null);
	}

	/** PARCELAMENTO_COBRANCA(sessao, resp, ano, mes, cobranca, num_parcelas, grupo_desconto, grupo_encargo, primeira_parcela,
	 *  fatura): the charge's value split into num_parcelas new charges of the payer, the first in ano/mes (due with the
	 *  charge), each later one a month on (the last takes the cents left); the charge is settled by an item of minus its
	 *  value; the new charges billed when fatura is 'S'. */
	public static void parcelamentoCobranca(Connection con, String sessao, String resp, BigDecimal ano, BigDecimal mes,
			BigDecimal cobranca, BigDecimal numParcelas, String gd, String ge, String primeiraParcela, String fatura) throws SQLException {
		if (consultaColunas(con)) {
			return;
		}
		Object[] c = linhas(con, "SELECT C.ALUNO, C.DATA_DE_VENCIMENTO, C.NUM_COBRANCA, V.VALOR FROM LY_COBRANCA C JOIN VW_COBRANCA V "
				+ "ON V.COBRANCA = C.COBRANCA WHERE C.COBRANCA = ?", cobranca).get(0);
		Object[] i = linhas(con, "SELECT LANC_DEB, CODIGO_LANC, DESCRICAO FROM LY_ITEM_LANC WHERE COBRANCA = ? ORDER BY ITEMCOBRANCA",
				cobranca).get(0);
		BigDecimal total = n(c[3]);
		int parcelas = numParcelas.intValue();
		BigDecimal parte = total.divide(numParcelas, 2, RoundingMode.DOWN);
		item(con, cobranca, null, (String) i[1], (String) c[0], resp, null, total.negate(), "Parcelamento", null);
		Calendar venc = Calendar.getInstance();
		venc.setTime((Timestamp) c[1]);
		int m = ano.intValue() * 12 + mes.intValue() - 1;
		for (int k = 0; k < parcelas; k++, m++, venc.add(Calendar.MONTH, 1)) {
			Object nova = cobranca(con, (String) c[0], resp, m / 12, m % 12 + 1, n(c[2]), new Timestamp(venc.getTimeInMillis()), false);
			BigDecimal valor = k < parcelas - 1 ? parte : total.subtract(parte.multiply(new BigDecimal(parcelas - 1)));
			item(con, nova, i[0] == null ? null : n(i[0]), (String) i[1], (String) c[0], resp, k + 1, valor, (String) i[2], null);
			if ("S".equalsIgnoreCase(fatura)) {
				executa(con, "UPDATE LY_COBRANCA SET DATA_DE_FATURAMENTO = CURRENT_TIMESTAMP WHERE COBRANCA = ?", nova);
			}
		}
	}

	/** VER_PRIMEIRA_PARCELA_MATRICULA(cobranca, INOUT matricula): 'S' when the charge holds the first instalment of an
	 *  enrolment debit (LY_LANC_DEBITO.MATRICULA 'S'), else 'N'. */
	public static ResultSet verPrimeiraParcelaMatricula(Connection con, BigDecimal cobranca, String matricula) throws SQLException {
		if (consultaColunas(con)) {
			return linha("NV");
		}
		matricula = primeiro(con, "SELECT 1 FROM LY_ITEM_LANC I JOIN LY_LANC_DEBITO D ON D.LANC_DEB = I.LANC_DEB WHERE I.COBRANCA = ? "
				+ "AND I.PARCELA = 1 AND D.MATRICULA = 'S'", cobranca) == null ? "N" : "S";
		return linha("NV", cobranca, matricula);
	}

	/** SITUACAOFINANOK(aluno, verifica_so_prim_parc_prematr, ano, periodo, INOUT sit_finan_ok, INOUT msg_erro): 'N' with a
	 *  message when a charge of the student due before today is not settled (its items and credits sum above zero), else
	 *  'S'. */
	public static ResultSet situacaofinanok(Connection con, String aluno, String soPrimeira, BigDecimal ano, BigDecimal periodo,
			String ok, String msg) throws SQLException {
		if (consultaColunas(con)) {
			return linha("VVNNVV");
		}
		boolean deve = primeiro(con, "SELECT 1 FROM VW_COBRANCA WHERE ALUNO = ? AND DATA_DE_VENCIMENTO < CURRENT_DATE AND VALOR > 0", aluno) != null;
		return linha("VVNNVV", aluno, soPrimeira, ano, periodo, deve ? "N" : "S", deve ? "Aluno possui débitos vencidos." : null);
	}

	/** GERA_VALOR_INSCRICAO_VESTIBULA(concurso, candidato, outra_faculdade, OUT valor_inscricao, OUT msg_erro): the
	 *  product's entry for a candidate's own fee, empty as by default: no value and no error, so the slip takes the
	 *  contest's fee. */
	public static ResultSet geraValorInscricaoVestibula(Connection con, String concurso, String candidato, String outraFaculdade,
			BigDecimal valor, String msg) {
		return linha("VVVNV", concurso, candidato, outraFaculdade, null, null);
	}

	/** Plain stand-ins (no error, nothing done): the charge-calculation engine (CALCULO_RECALCULO_ALUNO,
	 *  VB_CALCULO_RECALCULO_ALUNO, CALCULO_RECALCULO_CONJUNTO: the period's fees with discounts and scholarships), its
	 *  simulation (SIMULA_VALORES_COBRANCAS) and adjustment of split debts' discounts (VB_AJUSTA_DESC_DIVPARC), the
	 *  fine and interest instructions of a slip (INSTRUCAO_CALC_ENCARGO) and the library fines' export (SP_EXPORTA_MULTA). */
	public static void semEfeito(Connection con, String... p) {
	}

	private static BigDecimal zero(BigDecimal valor) {
		return valor == null ? BigDecimal.ZERO : valor;
	}

	/** The student's new debit; its number. */
	private static BigDecimal debito(Connection con, String codigoLanc, String aluno, Object ano, Object periodo, Object valor,
			Object lote, String descricao) throws SQLException {
		return new BigDecimal(insere(con, "INSERT INTO LY_LANC_DEBITO (CODIGO_LANC, ALUNO, ANO_REF, PERIODO_REF, DATA, VALOR, LOTE, DESCRICAO) "
				+ "VALUES (?, ?, ?, ?, CURRENT_TIMESTAMP, ?, ?, ?)", codigoLanc, aluno, ano, periodo, valor, lote, descricao).toString());
	}

	/** The debit's next instalment for the payer (share: the payer's fraction when no plan gives one), in the charge of
	 *  ano/mes, or of the plan's month for it when ano is null (not made when that month is outside limites); false
	 *  when nothing is left to charge. */
	private static boolean parcela(Connection con, BigDecimal lancDeb, String resp, Integer ano, Integer mes, Timestamp venc,
			BigDecimal numCobranca, BigDecimal parte, int[] limites) throws SQLException {
		Object[] d = linhas(con, "SELECT ALUNO, CODIGO_LANC, VALOR, DESCRICAO, ANO_REF, PERIODO_REF FROM LY_LANC_DEBITO WHERE LANC_DEB = ?",
				lancDeb).get(0);
		String colunas = "SELECT NUM_PARCELAS, PERCENT_DIVIDA_ALUNO, ANO_INICIAL, MES_INICIAL FROM ";
		List<Object[]> planos = linhas(con, colunas + "LY_PLANO_PGTO_ESPECIAL WHERE LANC_DEB = ? AND RESP = ?", lancDeb, resp);
		if (planos.isEmpty()) {
			planos = linhas(con, colunas + "LY_PLANO_PGTO_PERIODO WHERE ALUNO = ? AND RESP = ? AND ANO = ? AND PERIODO = ?", d[0], resp, d[4], d[5]);
		}
		Object[] plano = planos.isEmpty() ? new Object[4] : planos.get(0);
		int parcelas = plano[0] == null ? 1 : ((Number) plano[0]).intValue();
		BigDecimal percentual = plano[1] == null ? parte : n(plano[1]);
		Object[] feito = linhas(con, "SELECT COALESCE(SUM(VALOR), 0), COUNT(DISTINCT COBRANCA) FROM LY_ITEM_LANC WHERE LANC_DEB = ? AND RESP = ?",
				lancDeb, resp).get(0);
		int feitas = ((Number) feito[1]).intValue();
		if (feitas >= parcelas) {
			return false;
		}
		if (ano == null) {
			int m = plano[2] == null ? ano(venc) * 12 + mes(venc) - 1
					: ((Number) plano[2]).intValue() * 12 + ((Number) plano[3]).intValue() - 1 + feitas;
			if (limites != null && (m < limites[0] || m > limites[1])) {
				return false;
			}
			ano = m / 12;
			mes = m % 12 + 1;
		}
		BigDecimal valor = n(d[2]).multiply(percentual).subtract(n(feito[0]))
				.divide(new BigDecimal(parcelas - feitas), 2, RoundingMode.HALF_UP);
		Object cobranca = cobranca(con, (String) d[0], resp, ano, mes, numCobranca, venc, true);
		item(con, cobranca, lancDeb, (String) d[1], (String) d[0], resp, feitas + 1, valor, (String) d[3], null);
		return true;
	}

	/** The payer's open (unbilled) charge of the student for ano/mes and kind when aberta, else a new one. */
	private static Object cobranca(Connection con, String aluno, String resp, int ano, int mes, BigDecimal numCobranca, Timestamp venc,
			boolean aberta) throws SQLException {
		Object cobranca = aberta ? primeiro(con, "SELECT MIN(COBRANCA) FROM LY_COBRANCA WHERE ALUNO = ? AND RESP = ? AND ANO = ? AND MES = ? "
				+ "AND NUM_COBRANCA = ? AND DATA_DE_FATURAMENTO IS NULL", aluno, resp, ano, mes, numCobranca) : null;
		return cobranca != null ? cobranca : insere(con, "INSERT INTO LY_COBRANCA (ALUNO, RESP, ANO, MES, NUM_COBRANCA, DATA_DE_VENCIMENTO, "
				+ "DATA_DE_GERACAO, CURSO, TURNO, CURRICULO, UNID_FISICA) SELECT ALUNO, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP, CURSO, TURNO, CURRICULO, "
				+ "UNIDADE_FISICA FROM LY_ALUNO WHERE ALUNO = ?", resp, ano, mes, numCobranca, venc, aluno);
	}

	private static void item(Connection con, Object cobranca, BigDecimal lancDeb, String codigoLanc, String aluno, String resp, Object parcela,
			BigDecimal valor, String descricao, Object acordo) throws SQLException {
		executa(con, "INSERT INTO LY_ITEM_LANC (COBRANCA, ITEMCOBRANCA, LANC_DEB, CODIGO_LANC, ALUNO, RESP, PARCELA, DATA, VALOR, DESCRICAO, "
				+ "ACORDO, ENCERR_PROCESSADO) SELECT ?, COALESCE(MAX(ITEMCOBRANCA), 0) + 1, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP, ?, ?, ?, 'N' "
				+ "FROM LY_ITEM_LANC WHERE COBRANCA = ?", cobranca, lancDeb, codigoLanc, aluno, resp, parcela, valor, descricao, acordo, cobranca);
	}

	private static int ano(Timestamp data) {
		Calendar c = Calendar.getInstance();
		c.setTime(data);
		return c.get(Calendar.YEAR);
	}

	private static int mes(Timestamp data) {
		Calendar c = Calendar.getInstance();
		c.setTime(data);
		return c.get(Calendar.MONTH) + 1;
	}

	private static BigDecimal n(Object numero) {
		return new BigDecimal(numero.toString());
	}

	private static String valor(String flag) {
		return flag == null ? "N" : flag.toUpperCase();
	}

}
