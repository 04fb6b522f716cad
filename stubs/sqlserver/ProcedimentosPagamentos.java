// Stand-in for stored procedures of the product's SQL Server database (H2 aliases): the ones the payment, removal,
// reversal, refund and due-date jobs call (PAGAMENTO_COBRANCA_RESP, PAGAMENTO_MULTIPLO, PAGAMENTO_BOLETO,
// PAGAMENTO_COBRANCA_ACORDO, REMOVE_PAGAMENTO, REMOVE_BOLETO, REMOVE_DEBITO_ALUNO, REMOVE_CONJ_COBRANCA, ESTORNA_COBRANCA,
// PRORROGA_DT_VENC_COBRANCA, DEVOLUCAO, REMOVE_DEVOLUCAO, RESTITUICAO_COBRANCA_PGTOMAIOR, REMOVE_RESTITUICAO,
// CANCELAMENTO_ACORDO, REMOVE_ATOS_COBRANCA, GET_NUM_COBRANCA, BUSCA_OPCAO_PGTO_CARTAO, LY_AUX_ITEM_CRED_OUT_InsCorCob,
// VB_REMOVE_DEBITO_MATR, REMOVE_DEBITO_SERVICO, VB_REMOVE_DEBITO_SERVICO, CANCELAMENTO_DE_CHEQUE, GERA_DEBITO_CHEQUE;
// ACERTA_COBRANCA_BOLETO and INSPER_INSERE_CARTAO_LOG plain). Registered in src/main/resources/import.sql; OUT values as ProcedimentosBanco describes.
// A payment is a credit (LY_LANC_CREDITO, its number back in lanc_cred; DATA the day, an empty credit detail type ''
// none, as the procedures read '') whose items (LY_ITEM_CRED, negative values)
// settle the open value of the charges paid (LY_ITEM_LANC plus LY_ITEM_CRED of the charge), oldest due first; what is
// paid beyond the open value stays on the last charge (paid in excess); with efetiva_pagamento 'N' the items are only
// worked out, in the session's LY_AUX_ITEM_CRED_OUT. Left undone: fines, interest and discounts calculated on the payment
// date (calcula_encargos_desc), cash control.
package sqlserver;

import static sqlserver.ProcedimentosBanco.consultaColunas;
import static sqlserver.ProcedimentosBanco.executa;
import static sqlserver.ProcedimentosBanco.insere;
import static sqlserver.ProcedimentosBanco.linha;
import static sqlserver.ProcedimentosBanco.linhas;
import static sqlserver.ProcedimentosBanco.prepara;
import static sqlserver.ProcedimentosBanco.primeiro;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.h2.tools.SimpleResultSet;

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
		}
		paga(con, "S".equalsIgnoreCase(p[16]) ? p[19] : null, p[0], lista(con, "SELECT C.COBRANCA FROM LY_COBRANCA C WHERE C.COBRANCA = ?",
				p[2]), n(p[3]), p[12], p[13], p[14], p[4], p[5]);
		return saida(tipos, p, 19);
	}

	/** PAGAMENTO_MULTIPLO(sessao, resp, aluno, boleto, venc_ini, venc_fim, data_pagamento, data_de_vencimento, valor,
	 *  tipo_pagamento, tipo_cred, descricao, valido_apos_comp, autenticacao, calcula_encargos, efetiva, INOUT lanc_cred,
	 *  dt_deposito, ano, mes, cheque banco/agencia/conta/serie/numero, deposito banco/agencia/conta): one payment of the
	 *  payer's open charges (of the student, of the slip, due in the range or on the date, of the year and month given).
	 *  Without a value each charge's open value is paid. Posted with no value and no recalculation, the payment is the
	 *  session's rows of LY_AUX_ITEM_CRED_OUT that an earlier call worked out (and the caller kept): no rows, no credit. */
	public static ResultSet pagamentoMultiplo(Connection con, String... p) throws SQLException {
		String tipos = "VVVVVVVVVVVVVVVVNVVVVVVVVVVV";
		if (consultaColunas(con)) {
			return linha(tipos);
		}
		if ("S".equalsIgnoreCase(p[15]) && !"S".equalsIgnoreCase(p[14]) && n(p[8]).signum() == 0) {
			List<Object[]> preparados = linhas(con, "SELECT COBRANCA, VALOR, DESCRICAO, TIPODESCONTO FROM LY_AUX_ITEM_CRED_OUT WHERE "
					+ "SESSAO_ID = ? ORDER BY COBRANCA, ITEM", p[0]);
			if (!preparados.isEmpty()) {
				p[16] = credito(con, p[1], p[3], p[6], p[9], p[10], p[11], p[12], p[13], null, p[17], null, null, null, null, null, null,
						null, p, 20, 25);
			}
			for (Object[] i : preparados) {
				item(con, p[16], null, i[0], p[3], (String) i[3], n(i[1]), (String) i[2], p[6]);
			}
			return saida(tipos, p, 16);
		}
		List<Object> cobrancas = lista(con, "SELECT C.COBRANCA FROM LY_COBRANCA C WHERE C.RESP = ? AND (? IS NULL OR C.ALUNO = ?) "
				+ "AND (? IS NULL OR C.COBRANCA IN (SELECT COBRANCA FROM LY_ITEM_LANC WHERE BOLETO = ?)) AND (? IS NULL OR "
				+ "C.DATA_DE_VENCIMENTO >= ?) AND (? IS NULL OR C.DATA_DE_VENCIMENTO <= ?) AND (? IS NULL OR CAST(C.DATA_DE_VENCIMENTO AS DATE) "
				+ "= CAST(? AS DATE)) AND (? IS NULL OR C.ANO = ?) AND (? IS NULL OR C.MES = ?) AND " + ABERTO + " > 0 "
				+ "ORDER BY C.DATA_DE_VENCIMENTO, C.COBRANCA", p[1], p[2], p[2], p[3], p[3], p[4], p[4], p[5], p[5], p[7], p[7], p[18], p[18],
				p[19], p[19]);
		if ("S".equalsIgnoreCase(p[15]) && !cobrancas.isEmpty()) {
			p[16] = credito(con, p[1], p[3], p[6], p[9], p[10], p[11], p[12], p[13], null, p[17], null, null, null, null, null, null, null,
					p, 20, 25);
		}
		paga(con, "S".equalsIgnoreCase(p[15]) ? p[16] : null, p[0], cobrancas, p[8] == null ? null : n(p[8]), null, null, null, p[3], p[6]);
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
		boolean efetiva = "S".equalsIgnoreCase(p[14]);
		if (efetiva) {
			Object resp = primeiro(con, "SELECT RESP FROM LY_BOLETO WHERE BOLETO = ?", p[1]);
			p[22] = credito(con, (String) resp, p[1], p[3], p[4], p[5], p[6], p[7], p[8], p[23], p[24], p[15], p[16], p[18], p[19], p[20],
					p[21], null, p, 0, 0);
			if (p[17] != null) {
				executa(con, "UPDATE LY_BOLETO SET ARQUIVO_RETORNO = ? WHERE BOLETO = ?", p[17], p[1]);
			}
		}
		paga(con, efetiva ? p[22] : null, p[0], lista(con, "SELECT C.COBRANCA FROM LY_COBRANCA C WHERE C.COBRANCA IN (SELECT COBRANCA FROM "
				+ "LY_ITEM_LANC WHERE BOLETO = ?) ORDER BY C.DATA_DE_VENCIMENTO, C.COBRANCA", p[1]), n(p[2]), p[10], p[11], p[12], p[1], p[3]);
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
		paga(con, lanc, null, lista(con, "SELECT C.COBRANCA FROM LY_COBRANCA C WHERE C.COBRANCA = ?", cobranca), n(valor), null, null, null, null,
				data == null ? null : data.toString());
		return linha("VVNNVVVN", sessao, resp, cobranca, valor, data == null ? null : data.toString(), tipoPagamento, descricao, n(lanc));
	}

	/** REMOVE_PAGAMENTO(lanc_cred, cobranca): the payment's items (of the charge given, else all) are reversed by items of
	 *  the opposite value, so the credit nets to zero and the charges are open again. */
	public static void removePagamento(Connection con, BigDecimal lancCred, BigDecimal cobranca) throws SQLException {
		for (Object[] i : linhas(con, "SELECT COBRANCA, BOLETO, TIPODESCONTO, -SUM(VALOR) FROM LY_ITEM_CRED WHERE LANC_CRED = ? AND (? IS NULL "
				+ "OR COBRANCA = ?) GROUP BY COBRANCA, BOLETO, TIPODESCONTO HAVING SUM(VALOR) <> 0", lancCred, cobranca, cobranca)) {
			item(con, lancCred.toBigInteger().toString(), null, i[0], i[1] == null ? null : i[1].toString(), (String) i[2],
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
		for (Object[] i : linhas(con, "SELECT COBRANCA, ITEMCOBRANCA FROM LY_ITEM_LANC I WHERE COBRANCA = ? AND ITEM_ESTORNADO IS NULL AND "
				+ "NOT EXISTS (SELECT 1 FROM LY_ITEM_LANC E WHERE E.COBRANCA = I.COBRANCA AND E.ITEM_ESTORNADO = I.ITEMCOBRANCA)", cobranca)) {
			estornaItem(con, i[0], i[1], "Estorno: ");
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

	/** REMOVE_CONJ_COBRANCA(sessao): the unbilled charges the session stages in LY_AUX_COBRANCA_ACERTAR go, with their
	 *  items. */
	public static void removeConjCobranca(Connection con, String sessao) throws SQLException {
		String staged = "IN (SELECT A.COBRANCA FROM LY_AUX_COBRANCA_ACERTAR A JOIN LY_COBRANCA C ON C.COBRANCA = A.COBRANCA WHERE "
				+ "A.SESSAO_ID = ? AND C.DATA_DE_FATURAMENTO IS NULL)";
		executa(con, "DELETE FROM LY_ITEM_LANC WHERE COBRANCA " + staged, sessao);
		executa(con, "DELETE FROM LY_COBRANCA WHERE NOT EXISTS (SELECT 1 FROM LY_ITEM_CRED I WHERE I.COBRANCA = LY_COBRANCA.COBRANCA) "
				+ "AND COBRANCA " + staged, sessao);
	}

	/** ACERTA_COBRANCA_BOLETO(sessao, ano, periodo, evadido): plain stand-in. The real procedure recalculates the staged
	 *  charges and their slips (discounts, scholarships, fines of the period); no such calculation is held here, so the
	 *  charges stay as they are. */
	public static void acertaCobrancaBoleto(Connection con, String sessao, BigDecimal ano, BigDecimal periodo, String evadido) {
	}

	/** GET_NUM_COBRANCA(lanc_deb, codigo_lanc, INOUT num_cobranca): the kind of charge of the debit: that of the charges
	 *  already holding it, else 3 (agreement) for an agreement's code, else 1 (monthly). */
	public static ResultSet getNumCobranca(Connection con, BigDecimal lancDeb, String codigoLanc, BigDecimal numCobranca)
			throws SQLException {
		if (consultaColunas(con)) {
			return linha("NVN");
		}
		Object num = primeiro(con, "SELECT MIN(C.NUM_COBRANCA) FROM LY_ITEM_LANC I JOIN LY_COBRANCA C ON C.COBRANCA = I.COBRANCA WHERE "
				+ "I.LANC_DEB = ?", lancDeb);
		if (num == null) {
			num = "S".equals(primeiro(con, "SELECT ACORDO FROM LY_COD_LANC WHERE CODIGO_LANC = ?", codigoLanc)) ? 3 : 1;
		}
		return linha("NVN", lancDeb, codigoLanc, n(num));
	}

	/** BUSCA_OPCAO_PGTO_CARTAO(aluno, tipo_cobranca, INOUT opcao): the card payment option (LY_OPC_PGTO_CARTAO) of the
	 *  charge kind that applies to the student: none of its teaching units, courses and campuses listed, or the student's
	 *  among them; the lowest such. Options listed by payment plan or course offer are taken as applying to all. */
	public static ResultSet buscaOpcaoPgtoCartao(Connection con, String aluno, BigDecimal tipoCobranca, BigDecimal opcao)
			throws SQLException {
		if (consultaColunas(con)) {
			return linha("VNN");
		}
		Object escolhida = primeiro(con, "SELECT MIN(O.OPCAO_PGTO) FROM LY_OPC_PGTO_CARTAO O, LY_ALUNO A JOIN LY_CURSO C ON C.CURSO = A.CURSO "
				+ "WHERE A.ALUNO = ? AND O.TIPO_COBRANCA = ? AND (NOT EXISTS (SELECT 1 FROM LY_OPC_PGTO_CARTAO_UNID U WHERE U.OPCAO_PGTO = "
				+ "O.OPCAO_PGTO) OR EXISTS (SELECT 1 FROM LY_OPC_PGTO_CARTAO_UNID U WHERE U.OPCAO_PGTO = O.OPCAO_PGTO AND U.UNIDADE_ENS = "
				+ "C.FACULDADE)) AND (NOT EXISTS (SELECT 1 FROM LY_OPC_PGTO_CARTAO_CURSO X WHERE X.OPCAO_PGTO = O.OPCAO_PGTO AND X.UNIDADE_ENS = "
				+ "C.FACULDADE) OR EXISTS (SELECT 1 FROM LY_OPC_PGTO_CARTAO_CURSO X WHERE X.OPCAO_PGTO = O.OPCAO_PGTO AND X.UNIDADE_ENS = "
				+ "C.FACULDADE AND X.CURSO = A.CURSO)) AND (NOT EXISTS (SELECT 1 FROM LY_OPC_PGTO_CART_UNID_FIS F WHERE F.OPCAO_PGTO = "
				+ "O.OPCAO_PGTO AND F.UNIDADE_ENS = C.FACULDADE AND F.CURSO = A.CURSO) OR EXISTS (SELECT 1 FROM LY_OPC_PGTO_CART_UNID_FIS F "
				+ "WHERE F.OPCAO_PGTO = O.OPCAO_PGTO AND F.UNIDADE_ENS = C.FACULDADE AND F.CURSO = A.CURSO AND F.UNIDADE_FIS = "
				+ "A.UNIDADE_FISICA))", aluno, tipoCobranca);
		return linha("VNN", aluno, tipoCobranca, escolhida == null ? null : n(escolhida));
	}

	/** DEVOLUCAO(sessao, descricao, INOUT devolucao, motivo, valor_devolvido, valor_desconto, valor_desc_pgto, ano_ini,
	 *  ano_fim, mes_ini, mes_fim, valor_encargos, motdevolucao, tipopag, banco, agencia, conta, digito, titular, cpf,
	 *  data_prev, tipo_conta, id_abertura): the refund (LY_DEVOLUCAO, its number back; the months those given, else the
	 *  first charge's) of the values the session stages in LY_ITENS_AUX: each is an 'Acerto' item of the charge it names,
	 *  giving back what was paid in excess, so the charge owes that much more: the staged share and its discount, each
	 *  taken as positive (cadastrarDevolucaoAlunoIntervalo stages them negated, cadastrarDevolucaoCobranca as they are).
	 *  The refund keeps its reason, payment kind, bank, branch, account and digit, the
	 *  holder's CPF and the cash desk's opening (the columns its callers read); the holder's name, the expected date and
	 *  the account kind are not kept (nothing reads them). */
	public static ResultSet devolucao(Connection con, String... p) throws SQLException {
		String tipos = "VVNVVVVVVVVVVVVVVVVVVVV";
		if (consultaColunas(con)) {
			return linha(tipos);
		}
		List<Object[]> itens = linhas(con, "SELECT X.COBRANCA, ABS(X.VALOR) + ABS(COALESCE(X.VALOR_DESCONTO, 0)), C.ANO, C.MES FROM "
				+ "LY_ITENS_AUX X JOIN LY_COBRANCA C ON C.COBRANCA = X.COBRANCA WHERE X.SESSAO_ID = ? ORDER BY X.CHAVE", p[0]);
		Object[] primeira = itens.isEmpty() ? new Object[4] : itens.get(0);
		PreparedStatement ps = con.prepareStatement("INSERT INTO LY_DEVOLUCAO (DESCRICAO, DATA, OBS, VALOR, VALOR_DESCONTO, VALOR_DESC_PGTO, "
				+ "ANO_INI, ANO_FIM, MES_INI, MES_FIM, MOTIVO_DEVOLUCAO, TIPO_PAG, BANCO, AGENCIA, CONTA_BANCO, DV_CONTA, CPF_TITULAR, "
				+ "ID_ABERTURA) VALUES (COALESCE(?, 'Devolução'), CURRENT_TIMESTAMP, ?, ?, ?, ?, COALESCE(?, ?), COALESCE(?, ?), "
				+ "COALESCE(?, ?), COALESCE(?, ?), ?, ?, ?, ?, ?, ?, ?, ?)", Statement.RETURN_GENERATED_KEYS);
		try {
			Object[] v = { p[1], p[3], p[4], p[5], p[6], p[7], primeira[2], p[8], primeira[2], p[9], primeira[3], p[10], primeira[3],
					p[12], p[13], p[14], p[15], p[16], p[17], p[19], p[22] };
			for (int i = 0; i < v.length; i++) {
				ps.setObject(i + 1, v[i]);
			}
			ps.executeUpdate();
			ResultSet rs = ps.getGeneratedKeys();
			rs.next();
			p[2] = rs.getBigDecimal(1).toBigInteger().toString();
		} finally {
			ps.close();
		}
		for (Object[] i : itens) {
			acerto(con, i[0], (BigDecimal) i[1], p[1] == null ? "Devolução" : p[1], p[2], null, null, null);
		}
		return saida(tipos, p, 2);
	}

	/** LY_AUX_ITEM_CRED_OUT_InsCorCob(INOUT sessao, valor, descricao, tipo_encargo, tipodesconto): the correction of a slip's
	 *  worked-out payment (a discount or charge the bank gave otherwise) is one more row of the session's
	 *  LY_AUX_ITEM_CRED_OUT, of the value, description and kind given, on the first charge the payment settles (where the
	 *  discount granted goes); the values come back as sent. A session with no worked-out row gets none. */
	public static ResultSet lyAuxItemCredOutInsCorCob(Connection con, String sessao, BigDecimal valor, String descricao,
			String tipoEncargo, String tipoDesconto) throws SQLException {
		if (consultaColunas(con)) {
			return linha("VNVVV");
		}
		Object cobranca = primeiro(con, "SELECT X.COBRANCA FROM LY_AUX_ITEM_CRED_OUT X JOIN LY_COBRANCA C ON C.COBRANCA = X.COBRANCA "
				+ "WHERE X.SESSAO_ID = ? ORDER BY C.DATA_DE_VENCIMENTO, C.COBRANCA", sessao);
		if (cobranca != null) {
			executa(con, "INSERT INTO LY_AUX_ITEM_CRED_OUT (SESSAO_ID, COBRANCA, ITEM, VALOR, DESCRICAO, TIPO_ENCARGO, TIPODESCONTO) SELECT ?, "
					+ "?, MAX(ITEM) + 1, ?, ?, ?, ? FROM LY_AUX_ITEM_CRED_OUT WHERE SESSAO_ID = ? AND COBRANCA = ?", sessao, cobranca, valor,
					descricao, tipoEncargo, tipoDesconto, sessao, cobranca);
		}
		return linha("VNVVV", sessao, valor, descricao, tipoEncargo, tipoDesconto);
	}

	/** REMOVE_DEVOLUCAO(cobranca, item_cobranca): the refund's item is cancelled by an 'Acerto' item of the opposite value
	 *  of the same refund. */
	public static void removeDevolucao(Connection con, BigDecimal cobranca, BigDecimal item) throws SQLException {
		for (Object[] i : linhas(con, "SELECT VALOR, DESCRICAO, DEVOLUCAO FROM LY_ITEM_LANC WHERE COBRANCA = ? AND ITEMCOBRANCA = ? AND "
				+ "DEVOLUCAO IS NOT NULL", cobranca, item)) {
			acerto(con, cobranca, ((BigDecimal) i[0]).negate(), "Remoção: " + i[1], i[2], null, null, null);
		}
	}

	/** RESTITUICAO_COBRANCA_PGTOMAIOR(sessao, resp, dt_ini_cobr, dt_fim_cobr, dt_ini_rest, dt_fim_rest): what was paid in
	 *  excess on the charges the session stages in LY_ITENS_AUX with PARCELA -1 settles the open values of those staged
	 *  with PARCELA 0, oldest due first: an 'Acerto' item (origin RESTITUICAO) takes it from the first, one (origin
	 *  RESTITUICAO RECEBE, naming that item) gives it to the other. The staged charges are the ones settled; the date
	 *  ranges (the callers' own bounds of them) are not applied again. */
	public static void restituicaoCobrancaPgtomaior(Connection con, String sessao, String resp, Timestamp iniCobr, Timestamp fimCobr,
			Timestamp iniRest, Timestamp fimRest) throws SQLException {
		String staged = "SELECT C.COBRANCA, " + ABERTO + " FROM LY_ITENS_AUX X JOIN LY_COBRANCA C ON C.COBRANCA = X.COBRANCA WHERE "
				+ "X.SESSAO_ID = ? AND X.PARCELA = ? ORDER BY C.DATA_DE_VENCIMENTO, C.COBRANCA";
		List<Object[]> destinos = linhas(con, staged, sessao, 0);
		for (Object[] origem : linhas(con, staged, sessao, -1)) {
			BigDecimal excesso = n(origem[1]).negate();
			for (Object[] destino : destinos) {
				BigDecimal valor = excesso.min(n(destino[1]));
				if (valor.signum() > 0) {
					Object item = acerto(con, origem[0], valor, "Restituição para a cobrança " + destino[0], null, "RESTITUICAO", null, null);
					acerto(con, destino[0], valor.negate(), "Restituição da cobrança " + origem[0], null, "RESTITUICAO RECEBE", origem[0], item);
					destino[1] = n(destino[1]).subtract(valor);
					excesso = excesso.subtract(valor);
				}
			}
		}
	}

	/** REMOVE_RESTITUICAO(cobranca, item_cobranca): the restitution's receiving item and the item that gave it go. */
	public static void removeRestituicao(Connection con, BigDecimal cobranca, BigDecimal item) throws SQLException {
		for (Object[] i : linhas(con, "SELECT COBRANCA_ORIG, ITEMCOBRANCA_ORIG FROM LY_ITEM_LANC WHERE COBRANCA = ? AND ITEMCOBRANCA = ? AND "
				+ "ORIGEM = 'RESTITUICAO RECEBE'", cobranca, item)) {
			executa(con, "DELETE FROM LY_ITEM_LANC WHERE COBRANCA = ? AND ITEMCOBRANCA = ?", cobranca, item);
			executa(con, "DELETE FROM LY_ITEM_LANC WHERE COBRANCA = ? AND ITEMCOBRANCA = ?", i[0], i[1]);
		}
	}

	/** CANCELAMENTO_ACORDO(sessao, acordo): the agreement is cancelled: each of its items (the settlement of the charges it
	 *  took in, its instalments) is reversed by an item of the opposite value, so the old charges are owed again. */
	public static void cancelamentoAcordo(Connection con, String sessao, BigDecimal acordo) throws SQLException {
		for (Object[] i : linhas(con, "SELECT COBRANCA, ITEMCOBRANCA FROM LY_ITEM_LANC I WHERE ACORDO = ? AND ITEM_ESTORNADO IS NULL AND "
				+ "NOT EXISTS (SELECT 1 FROM LY_ITEM_LANC E WHERE E.COBRANCA = I.COBRANCA AND E.ITEM_ESTORNADO = I.ITEMCOBRANCA)", acordo)) {
			estornaItem(con, i[0], i[1], "Cancelamento: ");
		}
		executa(con, "UPDATE LY_ACORDO SET CANCELADO = 'S' WHERE ACORDO = ?", acordo);
	}

	/** REMOVE_ATOS_COBRANCA(cobranca): the charge's items and payment items leave the Argyros queue
	 *  (LY_MOVIMENTO_TEMPORAL). */
	public static void removeAtosCobranca(Connection con, String cobranca) throws SQLException {
		executa(con, "DELETE FROM LY_MOVIMENTO_TEMPORAL WHERE ENTIDADE = 'Ly_item_lanc' AND ID1 = ?", cobranca);
		executa(con, "DELETE FROM LY_MOVIMENTO_TEMPORAL WHERE ENTIDADE = 'Ly_item_cred' AND EXISTS (SELECT 1 FROM LY_ITEM_CRED I WHERE "
				+ "I.COBRANCA = ? AND CAST(I.LANC_CRED AS VARCHAR) = ID1 AND CAST(I.ITEMCRED AS VARCHAR) = ID2)", cobranca);
	}

	/** VB_REMOVE_DEBITO_MATR(lanc_deb, descricao, sessao): the enrolment's debit removed as REMOVE_DEBITO_ALUNO removes it,
	 *  the enrolment no longer naming it. */
	public static void vbRemoveDebitoMatr(Connection con, BigDecimal lancDeb, String descricao, String sessao) throws SQLException {
		executa(con, "UPDATE LY_MATRICULA SET LANC_DEB = NULL WHERE LANC_DEB = ?", lancDeb);
		removeDebitoAluno(con, lancDeb, descricao);
	}

	/** REMOVE_DEBITO_SERVICO and VB_REMOVE_DEBITO_SERVICO(solicitacao, item): the debit of the service request's item
	 *  removed as REMOVE_DEBITO_ALUNO removes it, the item no longer naming it. */
	public static void removeDebitoServico(Connection con, BigDecimal solicitacao, BigDecimal item) throws SQLException {
		Object lancDeb = primeiro(con, "SELECT LANC_DEB FROM LY_ITENS_SOLICIT_SERV WHERE SOLICITACAO = ? AND ITEM_SOLICITACAO = ?",
				solicitacao, item);
		if (lancDeb != null) {
			executa(con, "UPDATE LY_ITENS_SOLICIT_SERV SET LANC_DEB = NULL WHERE SOLICITACAO = ? AND ITEM_SOLICITACAO = ?", solicitacao, item);
			removeDebitoAluno(con, n(lancDeb), "Cancelamento do serviço");
		}
	}

	/** CANCELAMENTO_DE_CHEQUE(banco, agencia, conta, serie, numero, motivo, data, tem_obs, observacao): the payments made
	 *  with the cancelled cheque are removed as REMOVE_PAGAMENTO removes them (the cheque's row the caller updates). */
	public static void cancelamentoDeCheque(Connection con, BigDecimal banco, String agencia, String conta, String serie, String numero,
			String motivo, Timestamp data, String temObs, String observacao) throws SQLException {
		for (Object lancCred : lista(con, "SELECT LANC_CRED FROM LY_LANC_CREDITO WHERE BANCO = ? AND AGENCIA = ? AND CONTA_BANCO = ? AND "
				+ "SERIE = ? AND NUMERO = ?", banco, agencia, conta, serie, numero)) {
			removePagamento(con, n(lancCred), null);
		}
	}

	/** GERA_DEBITO_CHEQUE(sessao, codigo_lanc, cobranca, aluno, ano, periodo, valor, descricao, INOUT lanc_deb, resp, banco,
	 *  agencia, conta, serie, numero): the student's debit for the bounced cheque (its number back), charged to the payer in a new monthly charge due today. */
	public static ResultSet geraDebitoCheque(Connection con, String sessao, String codigoLanc, String cobranca, String aluno, BigDecimal ano,
			BigDecimal periodo, BigDecimal valor, String descricao, BigDecimal lancDeb, String resp, BigDecimal banco, String agencia,
			String conta, String serie, String numero) throws SQLException {
		String tipos = "VVVVNNNVNVNVVVV";
		if (consultaColunas(con)) {
			return linha(tipos);
		}
		lancDeb = n(insere(con, "INSERT INTO LY_LANC_DEBITO (CODIGO_LANC, ALUNO, ANO_REF, PERIODO_REF, DATA, VALOR, DESCRICAO) VALUES (?, ?, ?, "
				+ "?, CURRENT_TIMESTAMP, ?, ?)", codigoLanc, aluno, ano, periodo, valor, descricao));
		Object nova = insere(con, "INSERT INTO LY_COBRANCA (ALUNO, RESP, ANO, MES, NUM_COBRANCA, DATA_DE_VENCIMENTO, DATA_DE_GERACAO, CURSO, "
				+ "TURNO, CURRICULO, UNID_FISICA) SELECT ALUNO, ?, YEAR(CURRENT_DATE), MONTH(CURRENT_DATE), 1, CURRENT_DATE, CURRENT_TIMESTAMP, "
				+ "CURSO, TURNO, CURRICULO, UNIDADE_FISICA FROM LY_ALUNO WHERE ALUNO = ?", resp, aluno);
		executa(con, "INSERT INTO LY_ITEM_LANC (COBRANCA, ITEMCOBRANCA, LANC_DEB, CODIGO_LANC, ALUNO, RESP, PARCELA, DATA, VALOR, DESCRICAO, "
				+ "ENCERR_PROCESSADO) VALUES (?, 1, ?, ?, ?, ?, 1, CURRENT_TIMESTAMP, ?, ?, 'N')", nova, lancDeb, codigoLanc, aluno, resp, valor,
				descricao);
		return linha(tipos, sessao, codigoLanc, cobranca, aluno, ano, periodo, valor, descricao, lancDeb, resp, banco, agencia, conta, serie,
				numero);
	}

	/** INSPER_INSERE_CARTAO_LOG(data, concurso, candidato, aluno, cobranca, operadora, bandeira, portador, numero_cartao,
	 *  valor, parcelas, status, aprovada, msg, deu_baixa, msg_erro, cod_autorizacao, cod_transacao, captura, ip, usuario,
	 *  token, boleto): plain stand-in of the customer's log of the Insper card gateway. Its table INSPER_CARTAO_LOG is the
	 *  customer's own and not in the product's database, and nothing in the program reads it: no row is written. */
	public static void insperInsereCartaoLog(Connection con, String... p) {
	}

	/** An 'Acerto' item of the charge (of the refund, origin and original item given); its number. 'Acerto' is the
	 *  database's own adjustment code, made when the stand-in does not hold it yet. */
	private static Object acerto(Connection con, Object cobranca, BigDecimal valor, String descricao, Object devolucao, String origem,
			Object cobrancaOrig, Object itemOrig) throws SQLException {
		executa(con, "INSERT INTO LY_COD_LANC (CODIGO_LANC, DESCRICAO, PRIORIDADE, BOLETO, JUNTA_PROX_MENSALIDADE, PGTOCURSOAULAS, "
				+ "VER_INADIMPLENCIA, ATIVO) SELECT 'Acerto', 'Acerto', 0, 'S', 'N', 'N', 'N', 'S' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM "
				+ "LY_COD_LANC WHERE CODIGO_LANC = 'Acerto')");
		Object item = primeiro(con, "SELECT COALESCE(MAX(ITEMCOBRANCA), 0) + 1 FROM LY_ITEM_LANC WHERE COBRANCA = ?", cobranca);
		executa(con, "INSERT INTO LY_ITEM_LANC (COBRANCA, ITEMCOBRANCA, CODIGO_LANC, ALUNO, RESP, DATA, VALOR, DESCRICAO, DEVOLUCAO, ORIGEM, "
				+ "COBRANCA_ORIG, ITEMCOBRANCA_ORIG, ENCERR_PROCESSADO) SELECT COBRANCA, ?, 'Acerto', ALUNO, RESP, CURRENT_TIMESTAMP, ?, ?, ?, ?, "
				+ "?, ?, 'N' FROM LY_COBRANCA WHERE COBRANCA = ?", item, valor, descricao, devolucao, origem, cobrancaOrig, itemOrig, cobranca);
		return item;
	}

	/** The item reversed by a new item of the opposite value, ITEM_ESTORNADO its number. */
	private static void estornaItem(Connection con, Object cobranca, Object item, String prefixo) throws SQLException {
		executa(con, "INSERT INTO LY_ITEM_LANC (COBRANCA, ITEMCOBRANCA, LANC_DEB, CODIGO_LANC, ALUNO, RESP, PARCELA, DATA, VALOR, DESCRICAO, "
				+ "BOLETO, ACORDO, ITEM_ESTORNADO, ENCERR_PROCESSADO) SELECT COBRANCA, (SELECT MAX(ITEMCOBRANCA) + 1 FROM LY_ITEM_LANC WHERE "
				+ "COBRANCA = ?), LANC_DEB, CODIGO_LANC, ALUNO, RESP, PARCELA, CURRENT_TIMESTAMP, -VALOR, CONCAT(?, DESCRICAO), BOLETO, ACORDO, "
				+ "ITEMCOBRANCA, 'N' FROM LY_ITEM_LANC WHERE COBRANCA = ? AND ITEMCOBRANCA = ?", cobranca, prefixo, cobranca, item);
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
				+ "VALUES (?, ?, COALESCE(?, CURRENT_TIMESTAMP), COALESCE(?, 'Dinheiro'), NULLIF(?, ''), CURRENT_DATE, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
				+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, (SELECT NOSSO_NUMERO FROM LY_BOLETO WHERE BOLETO = ?))", Statement.RETURN_GENERATED_KEYS);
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
	 *  the rest on the last charge (with no value, each charge's open value). Without a credit (a payment not made) the
	 *  items are only worked out, as the session's rows of LY_AUX_ITEM_CRED_OUT. */
	private static void paga(Connection con, String lancCred, String sessao, List<Object> cobrancas, BigDecimal valor, String valorDesconto,
			String descricaoDesconto, String tipoDesconto, String boleto, String data) throws SQLException {
		BigDecimal resto = valor;
		if (valorDesconto != null && n(valorDesconto).signum() != 0 && !cobrancas.isEmpty()) {
			item(con, lancCred, sessao, cobrancas.get(0), boleto, tipoDesconto, n(valorDesconto).negate(), descricaoDesconto, data);
		}
		for (int i = 0; i < cobrancas.size(); i++) {
			Object c = cobrancas.get(i);
			BigDecimal aberto = n(primeiro(con, "SELECT " + ABERTO + " FROM LY_COBRANCA C WHERE C.COBRANCA = ?", c));
			BigDecimal pago = valor == null ? aberto.max(BigDecimal.ZERO) : i == cobrancas.size() - 1 ? resto
					: resto.min(aberto.max(BigDecimal.ZERO));
			if (pago.signum() != 0) {
				item(con, lancCred, sessao, c, boleto, null, pago.negate(), "Pagamento", data);
				resto = valor == null ? null : resto.subtract(pago);
			}
		}
	}

	private static void item(Connection con, String lancCred, String sessao, Object cobranca, String boleto, String tipoDesconto,
			BigDecimal valor, String descricao, String data) throws SQLException {
		if (lancCred == null) {
			executa(con, "INSERT INTO LY_AUX_ITEM_CRED_OUT (SESSAO_ID, COBRANCA, ITEM, VALOR, DESCRICAO, TIPODESCONTO) SELECT ?, ?, "
					+ "COALESCE(MAX(ITEM), 0) + 1, ?, ?, ? FROM LY_AUX_ITEM_CRED_OUT WHERE SESSAO_ID = ? AND COBRANCA = ?", sessao, cobranca,
					valor, descricao, tipoDesconto, sessao, cobranca);
			return;
		}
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
