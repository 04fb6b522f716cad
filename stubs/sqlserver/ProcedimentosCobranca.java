// Stand-in for stored procedures of the product's SQL Server database (H2 aliases): the ones the charge, slip and
// agreement jobs call (GERA_DEBITO_COBRANCA, GERA_COBRANCA_ALUNO_DEBITO, GERA_PROXIMA_COBRANCA, GERA_BOLETO_RESP,
// ACORDO). Registered in src/main/resources/import.sql; OUT values as ProcedimentosBanco describes.
// A debit (LY_LANC_DEBITO) is charged to a payer in the instalments of its payment plan (LY_PLANO_PGTO_ESPECIAL of
// the debit, else LY_PLANO_PGTO_PERIODO of the student's period: number of instalments, the payer's share, first
// month; without a plan one instalment of the payer's share): each instalment is an item (LY_ITEM_LANC) of the
// payer's open charge (LY_COBRANCA) of that month and kind, made when there is none. Left undone: discounts,
// scholarships, fines and interest, carry-over (arrasto), the preferred due day, invoices (nota fiscal).
package sqlserver;

import static sqlserver.ProcedimentosBanco.consultaColunas;
import static sqlserver.ProcedimentosBanco.executa;
import static sqlserver.ProcedimentosBanco.linha;
import static sqlserver.ProcedimentosBanco.prepara;
import static sqlserver.ProcedimentosBanco.primeiro;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class ProcedimentosCobranca {

	private static final BigDecimal CEM = new BigDecimal(100);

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
					CEM.divide(new BigDecimal(pagadores.size()), 6, RoundingMode.HALF_UP), null);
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
		alterouOuGerou = parcela(con, lancDeb, resp, ano.intValue(), mes.intValue(), vencimento, numCobranca, CEM, null) ? "S" : "N";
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
				parcela(con, lancDeb, (String) plano[0], null, null, vencimento, tipo, CEM, null);
				continue;
			}
			Calendar venc = Calendar.getInstance();
			venc.setTime(vencimento);
			while (parcela(con, lancDeb, (String) plano[0], null, null, new Timestamp(venc.getTimeInMillis()), tipo, CEM, limites)) {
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
		Object boleto = insere(con, "INSERT INTO LY_BOLETO (BANCO, AGENCIA, CONTA_BANCO, CONVENIO, CARTEIRA, RESP, DATA_PROC, NOSSO_NUMERO, "
				+ "LOTE, ON_LINE, DEBITO_AUTOMATICO, DEBITO_AUTO_CANCELADO, REMOVIDO, ACEITO, IMPRESSO, ENVIADO, ENV_CANCEL, CANCEL_BANCO, "
				+ "IMPRESSO_WEB) SELECT ?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP, COALESCE(MAX(NOSSO_NUMERO), 0) + 1, ?, ?, 'N', 'N', 'N', 'N', "
				+ "'N', 'N', 'N', 'N', 'N' FROM LY_BOLETO WHERE BANCO = ? AND AGENCIA = ? AND CONTA_BANCO = ?", banco, agencia, conta,
				convenio, carteira, resp, lote, online, banco, agencia, conta);
		for (Object[] c : lista) {
			executa(con, "UPDATE LY_ITEM_LANC SET BOLETO = ? WHERE COBRANCA = ? AND BOLETO IS NULL", boleto, c[0]);
		}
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

	/** The student's new debit; its number. */
	private static BigDecimal debito(Connection con, String codigoLanc, String aluno, Object ano, Object periodo, Object valor,
			Object lote, String descricao) throws SQLException {
		return new BigDecimal(insere(con, "INSERT INTO LY_LANC_DEBITO (CODIGO_LANC, ALUNO, ANO_REF, PERIODO_REF, DATA, VALOR, LOTE, DESCRICAO) "
				+ "VALUES (?, ?, ?, ?, CURRENT_TIMESTAMP, ?, ?, ?)", codigoLanc, aluno, ano, periodo, valor, lote, descricao).toString());
	}

	/** The debit's next instalment for the payer (share: the payer's percentage when no plan gives one), in the charge of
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
		BigDecimal valor = n(d[2]).multiply(percentual).divide(CEM).subtract(n(feito[0]))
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

	/** Runs the insert and returns the key the database generated. */
	private static Object insere(Connection con, String sql, Object... params) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
		try {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			ps.executeUpdate();
			ResultSet rs = ps.getGeneratedKeys();
			rs.next();
			return rs.getObject(1);
		} finally {
			ps.close();
		}
	}

	private static List<Object[]> linhas(Connection con, String sql, Object... params) throws SQLException {
		PreparedStatement ps = prepara(con, sql, params);
		try {
			ResultSet rs = ps.executeQuery();
			List<Object[]> lista = new ArrayList<Object[]>();
			while (rs.next()) {
				Object[] linha = new Object[rs.getMetaData().getColumnCount()];
				for (int i = 0; i < linha.length; i++) {
					linha[i] = rs.getObject(i + 1);
				}
				lista.add(linha);
			}
			return lista;
		} finally {
			ps.close();
		}
	}
}
