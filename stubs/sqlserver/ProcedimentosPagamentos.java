// Stand-in for stored procedures of the product's SQL Server database (H2 aliases): the ones the payment, removal,
// reversal and due-date jobs call (PAGAMENTO_COBRANCA_RESP, PAGAMENTO_MULTIPLO, PAGAMENTO_BOLETO,
// PAGAMENTO_COBRANCA_ACORDO, REMOVE_PAGAMENTO, REMOVE_BOLETO, REMOVE_DEBITO_ALUNO, ESTORNA_COBRANCA,
// PRORROGA_DT_VENC_COBRANCA). Registered in src/main/resources/import.sql; OUT values as ProcedimentosBanco describes.
// A payment is a credit (LY_LANC_CREDITO, its number back in lanc_cred) whose items (LY_ITEM_CRED, negative values)
// settle the open value of the charges paid (LY_ITEM_LANC plus LY_ITEM_CRED of the charge), oldest due first; what is
// paid beyond the open value stays on the last charge (paid in excess). Left undone: fines, interest and discounts
// calculated on the payment date (calcula_encargos_desc; with efetiva_pagamento 'N' nothing is written), cash control.
package sqlserver;

import static sqlserver.ProcedimentosBanco.consultaColunas;
import static sqlserver.ProcedimentosBanco.executa;
import static sqlserver.ProcedimentosBanco.linha;
import static sqlserver.ProcedimentosBanco.prepara;
import static sqlserver.ProcedimentosBanco.primeiro;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public final class ProcedimentosPagamentos {

	private static final String ABERTO = "(SELECT COALESCE(SUM(VALOR), 0) FROM LY_ITEM_LANC WHERE COBRANCA = C.COBRANCA) + "
			+ "(SELECT COALESCE(SUM(VALOR), 0) FROM LY_ITEM_CRED WHERE COBRANCA = C.COBRANCA)";

	private ProcedimentosPagamentos() {
	}

	/** PAGAMENTO_COBRANCA_RESP(sessao, resp, cobranca, valor, boleto, data, tipo_pagamento, tipo_cred, descricao,
	 *  valido_apos_comp, autenticacao, usuario_desconto, valor_desconto, descricao_desconto, tipo_desconto, calcula_encargos,
	 *  efetiva, banco_cob, agencia_cob, INOUT lanc_cred, sugerir_valor, bco_deb, ag_deb, conta_deb, dv_conta_deb, lote,
	 *  dt_deposito, cheque banco/agencia/conta/serie/numero, deposito banco/agencia/conta): the payer's payment of the
	 *  charge, on the slip given. */
	public static ResultSet pagamentoCobrancaResp(Connection con, String... p) throws SQLException {
		String tipos = "VVVVVVVVVVVVVVVVVVVNVVVVVVVVVVVVVVV";
		if (consultaColunas(con)) {
			return linha(tipos);
		}
		if ("S".equalsIgnoreCase(p[16])) {
			p[19] = credito(con, p[1], p[4], p[5], p[6], p[7], p[8], p[9], p[10], p[25], p[26], p[17], p[18], p[21], p[22], p[23], p[24],
					null, p, 27, 32);
			paga(con, p[19], lista(con, "SELECT C.COBRANCA FROM LY_COBRANCA C WHERE C.COBRANCA = ?", p[2]), n(p[3]), p[12], p[13], p[14],
					p[4], p[5]);
		}
		return saida(tipos, p, 19);
	}

	/** PAGAMENTO_MULTIPLO(sessao, resp, aluno, boleto, venc_ini, venc_fim, data_pagamento, data_de_vencimento, valor,
	 *  tipo_pagamento, tipo_cred, descricao, valido_apos_comp, autenticacao, calcula_encargos, efetiva, INOUT lanc_cred,
	 *  dt_deposito, ano, mes, cheque banco/agencia/conta/serie/numero, deposito banco/agencia/conta): one payment of the
	 *  payer's open charges (of the student, of the slip, due in the range or on the date, of the year and month given). */
	public static ResultSet pagamentoMultiplo(Connection con, String... p) throws SQLException {
		String tipos = "VVVVVVVVVVVVVVVVNVVVVVVVVVVV";
		if (consultaColunas(con)) {
			return linha(tipos);
		}
		if ("S".equalsIgnoreCase(p[15])) {
			List<Object> cobrancas = lista(con, "SELECT C.COBRANCA FROM LY_COBRANCA C WHERE C.RESP = ? AND (? IS NULL OR C.ALUNO = ?) "
					+ "AND (? IS NULL OR C.COBRANCA IN (SELECT COBRANCA FROM LY_ITEM_LANC WHERE BOLETO = ?)) AND (? IS NULL OR "
					+ "C.DATA_DE_VENCIMENTO >= ?) AND (? IS NULL OR C.DATA_DE_VENCIMENTO <= ?) AND (? IS NULL OR CAST(C.DATA_DE_VENCIMENTO AS DATE) "
					+ "= CAST(? AS DATE)) AND (? IS NULL OR C.ANO = ?) AND (? IS NULL OR C.MES = ?) AND " + ABERTO + " > 0 "
					+ "ORDER BY C.DATA_DE_VENCIMENTO, C.COBRANCA", p[1], p[2], p[2], p[3], p[3], p[4], p[4], p[5], p[5], p[7], p[7], p[18], p[18],
					p[19], p[19]);
			if (!cobrancas.isEmpty()) {
				p[16] = credito(con, p[1], p[3], p[6], p[9], p[10], p[11], p[12], p[13], null, p[17], null, null, null, null, null, null,
						null, p, 20, 25);
				paga(con, p[16], cobrancas, n(p[8]), null, null, null, p[3], p[6]);
			}
		}
		return saida(tipos, p, 16);
	}

	/** PAGAMENTO_BOLETO(sessao, boleto, valor, data, tipo_pagamento, tipo_cred, descricao, valido_apos_comp, autenticacao,
	 *  usuario_desconto, valor_desconto, descricao_desconto, tipo_desconto, calcula_encargos, efetiva, banco_cob,
	 *  agencia_cob, arquivo_retorno, bco_deb, ag_deb, conta_deb, dv_conta_deb, INOUT lanc_cred, lote, dt_deposito): the
	 *  payment of the slip's charges by its payer; the return file is noted on the slip. */
	public static ResultSet pagamentoBoleto(Connection con, String... p) throws SQLException {
		String tipos = "VVVVVVVVVVVVVVVVVVVVVVNVV";
		if (consultaColunas(con)) {
			return linha(tipos);
		}
		if ("S".equalsIgnoreCase(p[14])) {
			Object resp = primeiro(con, "SELECT RESP FROM LY_BOLETO WHERE BOLETO = ?", p[1]);
			p[22] = credito(con, (String) resp, p[1], p[3], p[4], p[5], p[6], p[7], p[8], p[23], p[24], p[15], p[16], p[18], p[19], p[20],
					p[21], null, p, 0, 0);
			paga(con, p[22], lista(con, "SELECT C.COBRANCA FROM LY_COBRANCA C WHERE C.COBRANCA IN (SELECT COBRANCA FROM LY_ITEM_LANC "
					+ "WHERE BOLETO = ?) ORDER BY C.DATA_DE_VENCIMENTO, C.COBRANCA", p[1]), n(p[2]), p[10], p[11], p[12], p[1], p[3]);
			if (p[17] != null) {
				executa(con, "UPDATE LY_BOLETO SET ARQUIVO_RETORNO = ? WHERE BOLETO = ?", p[17], p[1]);
			}
		}
		return saida(tipos, p, 22);
	}

	/** PAGAMENTO_COBRANCA_ACORDO(sessao, resp, cobranca, valor, data, tipo_pagamento, descricao, INOUT lanc_cred): the
	 *  payment of an agreement's charge (the credit names the charge's agreement). */
	public static ResultSet pagamentoCobrancaAcordo(Connection con, String sessao, String resp, BigDecimal cobranca, BigDecimal valor,
			Timestamp data, String tipoPagamento, String descricao, BigDecimal lancCred) throws SQLException {
		if (consultaColunas(con)) {
			return linha("VVNNVVVN");
		}
		Object acordo = primeiro(con, "SELECT MAX(ACORDO) FROM LY_ITEM_LANC WHERE COBRANCA = ?", cobranca);
		String lanc = credito(con, resp, null, data == null ? null : data.toString(), tipoPagamento, null, descricao, null, null, null, null,
				null, null, null, null, null, null, acordo, null, 0, 0);
		paga(con, lanc, lista(con, "SELECT C.COBRANCA FROM LY_COBRANCA C WHERE C.COBRANCA = ?", cobranca), valor, null, null, null, null,
				data == null ? null : data.toString());
		return linha("VVNNVVVN", sessao, resp, cobranca, valor, data == null ? null : data.toString(), tipoPagamento, descricao, n(lanc));
	}

	/** REMOVE_PAGAMENTO(lanc_cred, cobranca): the payment's items (of the charge given, else all) are reversed by items of
	 *  the opposite value, so the credit nets to zero and the charges are open again. */
	public static void removePagamento(Connection con, BigDecimal lancCred, BigDecimal cobranca) throws SQLException {
		for (Object[] i : linhas(con, "SELECT COBRANCA, BOLETO, TIPODESCONTO, -SUM(VALOR) FROM LY_ITEM_CRED WHERE LANC_CRED = ? AND (? IS NULL "
				+ "OR COBRANCA = ?) GROUP BY COBRANCA, BOLETO, TIPODESCONTO HAVING SUM(VALOR) <> 0", lancCred, cobranca, cobranca)) {
			item(con, lancCred.toBigInteger().toString(), i[0], i[1] == null ? null : i[1].toString(), (String) i[2],
					(BigDecimal) i[3], "Remoção de pagamento", null);
		}
	}

	/** REMOVE_BOLETO(boleto): the slip is marked removed and its unpaid items leave it, to be billed on another slip. */
	public static void removeBoleto(Connection con, BigDecimal boleto) throws SQLException {
		executa(con, "UPDATE LY_BOLETO SET REMOVIDO = 'S', DATA_REMOCAO = CURRENT_TIMESTAMP WHERE BOLETO = ?", boleto);
		executa(con, "UPDATE LY_ITEM_LANC SET BOLETO = NULL WHERE BOLETO = ? AND NOT EXISTS (SELECT 1 FROM LY_ITEM_CRED WHERE BOLETO = ?)",
				boleto, boleto);
	}

	/** PRORROGA_DT_VENC_COBRANCA(cobranca, nova_data): the charge's new due date, the first one kept as the original. */
	public static void prorrogaDtVencCobranca(Connection con, BigDecimal cobranca, Timestamp novaData) throws SQLException {
		executa(con, "UPDATE LY_COBRANCA SET DATA_DE_VENCIMENTO_ORIG = COALESCE(DATA_DE_VENCIMENTO_ORIG, DATA_DE_VENCIMENTO), "
				+ "DATA_DE_VENCIMENTO = ? WHERE COBRANCA = ?", novaData, cobranca);
	}

	/** ESTORNA_COBRANCA(cobranca): each item of the charge is reversed by an item of the opposite value (ITEM_ESTORNADO
	 *  its number) and the charge is marked reversed. */
	public static void estornaCobranca(Connection con, BigDecimal cobranca) throws SQLException {
		for (Object[] i : linhas(con, "SELECT ITEMCOBRANCA FROM LY_ITEM_LANC I WHERE COBRANCA = ? AND ITEM_ESTORNADO IS NULL AND NOT EXISTS "
				+ "(SELECT 1 FROM LY_ITEM_LANC E WHERE E.COBRANCA = I.COBRANCA AND E.ITEM_ESTORNADO = I.ITEMCOBRANCA)", cobranca)) {
			executa(con, "INSERT INTO LY_ITEM_LANC (COBRANCA, ITEMCOBRANCA, LANC_DEB, CODIGO_LANC, ALUNO, RESP, PARCELA, DATA, VALOR, DESCRICAO, "
					+ "BOLETO, ITEM_ESTORNADO, ENCERR_PROCESSADO) SELECT COBRANCA, (SELECT MAX(ITEMCOBRANCA) + 1 FROM LY_ITEM_LANC WHERE COBRANCA "
					+ "= ?), LANC_DEB, CODIGO_LANC, ALUNO, RESP, PARCELA, CURRENT_TIMESTAMP, -VALOR, 'Estorno: ' || DESCRICAO, BOLETO, ITEMCOBRANCA, "
					+ "'N' FROM LY_ITEM_LANC WHERE COBRANCA = ? AND ITEMCOBRANCA = ?", cobranca, cobranca, i[0]);
		}
		executa(con, "UPDATE LY_COBRANCA SET ESTORNO = 'S', DT_ESTORNO = CURRENT_TIMESTAMP WHERE COBRANCA = ?", cobranca);
	}

	/** REMOVE_DEBITO_ALUNO(lanc_deb, descricao): the debit's items in unbilled charges go (with the charges left empty);
	 *  those already billed are cancelled by items of the opposite value described so; the debit goes when no item is
	 *  left. */
	public static void removeDebitoAluno(Connection con, BigDecimal lancDeb, String descricao) throws SQLException {
		List<Object> cobrancas = lista(con, "SELECT DISTINCT COBRANCA FROM LY_ITEM_LANC WHERE LANC_DEB = ?", lancDeb);
		executa(con, "DELETE FROM LY_ITEM_LANC WHERE LANC_DEB = ? AND BOLETO IS NULL AND COBRANCA IN (SELECT COBRANCA FROM LY_COBRANCA "
				+ "WHERE DATA_DE_FATURAMENTO IS NULL)", lancDeb);
		for (Object c : cobrancas) {
			executa(con, "DELETE FROM LY_COBRANCA C WHERE COBRANCA = ? AND NOT EXISTS (SELECT 1 FROM LY_ITEM_LANC WHERE COBRANCA = C.COBRANCA) "
					+ "AND NOT EXISTS (SELECT 1 FROM LY_ITEM_CRED WHERE COBRANCA = C.COBRANCA)", c);
		}
		for (Object[] i : linhas(con, "SELECT COBRANCA FROM LY_ITEM_LANC WHERE LANC_DEB = ? GROUP BY COBRANCA "
				+ "HAVING SUM(VALOR) <> 0", lancDeb)) {
			executa(con, "INSERT INTO LY_ITEM_LANC (COBRANCA, ITEMCOBRANCA, LANC_DEB, CODIGO_LANC, ALUNO, RESP, PARCELA, DATA, VALOR, DESCRICAO, "
					+ "ENCERR_PROCESSADO) SELECT COBRANCA, (SELECT MAX(ITEMCOBRANCA) + 1 FROM LY_ITEM_LANC WHERE COBRANCA = ?), LANC_DEB, "
					+ "MIN(CODIGO_LANC), MIN(ALUNO), MIN(RESP), MIN(PARCELA), CURRENT_TIMESTAMP, -SUM(VALOR), COALESCE(?, 'Remoção de débito'), 'N' "
					+ "FROM LY_ITEM_LANC WHERE LANC_DEB = ? AND COBRANCA = ? GROUP BY COBRANCA, LANC_DEB", i[0], descricao, lancDeb,
					i[0]);
		}
		executa(con, "DELETE FROM LY_LANC_DEBITO WHERE LANC_DEB = ? AND NOT EXISTS (SELECT 1 FROM LY_ITEM_LANC WHERE LANC_DEB = ?)", lancDeb,
				lancDeb);
	}

	/** The credit of the payment; its number. Cheque and deposit values are p[cheque..cheque+4] and p[deposito..+2]
	 *  when those positions are given (not 0). */
	private static String credito(Connection con, String resp, String boleto, String data, String tipoPagamento, String tipoCred,
			String descricao, String validoAposComp, String autenticacao, String lote, String dtDeposito, String bancoCob, String agenciaCob,
			String bcoDeb, String agDeb, String contaDeb, String dvContaDeb, Object acordo, String[] p, int cheque, int deposito)
			throws SQLException {
		String[] ch = new String[8];
		if (cheque > 0) {
			System.arraycopy(p, cheque, ch, 0, 5);
			System.arraycopy(p, deposito, ch, 5, 3);
		}
		PreparedStatement ps = con.prepareStatement("INSERT INTO LY_LANC_CREDITO (RESP, BOLETO, DT_CREDITO, TIPO_PAGAMENTO, TIPO_CRED, DATA, "
				+ "DESCRICAO, VALIDO_APOS_COMP, AUTENTICACAO, LOTE, DT_DEPOSITO, BANCO_COB, AGENCIA_COB, BCO_DEB, AG_DEB, CONTA_DEB, DV_CONTA_DEB, "
				+ "ACORDO, BANCO, AGENCIA, CONTA_BANCO, SERIE, NUMERO, BANCO_DEPOSITO, AGENCIA_DEPOSITO, CONTA_BANCO_DEPOSITO, NOSSO_NUMERO) "
				+ "VALUES (?, ?, COALESCE(?, CURRENT_TIMESTAMP), COALESCE(?, 'Dinheiro'), ?, CURRENT_TIMESTAMP, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
				+ "?, ?, ?, ?, ?, ?, ?, ?, (SELECT NOSSO_NUMERO FROM LY_BOLETO WHERE BOLETO = ?))", Statement.RETURN_GENERATED_KEYS);
		try {
			Object[] v = { resp, boleto, data, tipoPagamento, tipoCred, descricao, validoAposComp, autenticacao, lote, dtDeposito, bancoCob,
					agenciaCob, bcoDeb, agDeb, contaDeb, dvContaDeb, acordo, ch[0], ch[1], ch[2], ch[3], ch[4], ch[5], ch[6], ch[7], boleto };
			for (int i = 0; i < v.length; i++) {
				ps.setObject(i + 1, v[i]);
			}
			ps.executeUpdate();
			ResultSet rs = ps.getGeneratedKeys();
			rs.next();
			return rs.getBigDecimal(1).toBigInteger().toString();
		} finally {
			ps.close();
		}
	}

	/** The credit's items: the discount granted (on the first charge), then the value paid over the charges' open values,
	 *  the rest on the last charge. */
	private static void paga(Connection con, String lancCred, List<Object> cobrancas, BigDecimal valor, String valorDesconto,
			String descricaoDesconto, String tipoDesconto, String boleto, String data) throws SQLException {
		BigDecimal resto = valor == null ? BigDecimal.ZERO : valor;
		if (valorDesconto != null && n(valorDesconto).signum() != 0 && !cobrancas.isEmpty()) {
			item(con, lancCred, cobrancas.get(0), boleto, tipoDesconto, n(valorDesconto).negate(), descricaoDesconto, data);
		}
		for (int i = 0; i < cobrancas.size(); i++) {
			Object c = cobrancas.get(i);
			BigDecimal aberto = n(primeiro(con, "SELECT " + ABERTO + " FROM LY_COBRANCA C WHERE C.COBRANCA = ?", c));
			BigDecimal pago = i == cobrancas.size() - 1 ? resto : resto.min(aberto.max(BigDecimal.ZERO));
			if (pago.signum() != 0) {
				item(con, lancCred, c, boleto, null, pago.negate(), "Pagamento", data);
				resto = resto.subtract(pago);
			}
		}
	}

	private static void item(Connection con, String lancCred, Object cobranca, String boleto, String tipoDesconto, BigDecimal valor,
			String descricao, String data) throws SQLException {
		executa(con, "INSERT INTO LY_ITEM_CRED (LANC_CRED, ITEMCRED, COBRANCA, BOLETO, TIPODESCONTO, VALOR, DESCRICAO, DATA, CURSO, TURNO, "
				+ "CURRICULO, UNID_FISICA) SELECT ?, (SELECT COALESCE(MAX(ITEMCRED), 0) + 1 FROM LY_ITEM_CRED WHERE LANC_CRED = ?), COBRANCA, ?, "
				+ "?, ?, ?, COALESCE(?, CURRENT_TIMESTAMP), CURSO, TURNO, CURRICULO, UNID_FISICA FROM LY_COBRANCA WHERE COBRANCA = ?", lancCred,
				lancCred, boleto, tipoDesconto, valor, descricao, data, cobranca);
	}

	private static ResultSet saida(String tipos, String[] p, int lancCred) {
		Object[] saida = new Object[tipos.length()];
		System.arraycopy(p, 0, saida, 0, saida.length);
		saida[lancCred] = p[lancCred] == null ? null : n(p[lancCred]);
		return linha(tipos, saida);
	}

	private static BigDecimal n(Object numero) {
		return numero == null ? BigDecimal.ZERO : new BigDecimal(numero.toString());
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

	private static List<Object> lista(Connection con, String sql, Object... params) throws SQLException {
		PreparedStatement ps = prepara(con, sql, params);
		try {
			ResultSet rs = ps.executeQuery();
			List<Object> lista = new ArrayList<Object>();
			while (rs.next()) {
				lista.add(rs.getObject(1));
			}
			return lista;
		} finally {
			ps.close();
		}
	}
}
