// Stand-in for stored procedures/functions of the product's SQL Server database (H2 aliases): the ones the
// bank slip printing, slip listing, agreement and card jobs call. Registered in src/main/resources/import.sql.
// S_BOLETO_UNIDADE_FISICA, S_BOLETO_COMUNICADO, S_BOLETOS_ALUNO_IMPRIMIR, A_REGRAS_ACORDO and S_ALTERA_CONFIG_CARTAO
// are customer entry points (filled in by the customer, empty by default): each returns its INOUT parameters as they
// came and reports no error (no list of its own, no agreement rule, no card configuration of its own). A_ALTERA_DADOS_BOLETO returns the
// slip's complementary data: the document number is the slip's own number (the banks print it where they would
// print the slip code, and read it unconditionally); discount type, invoice and convenio flag come back as sent.
// A_ALTERA_ULT_PAGAM_BOLETO and A_ALTERA_COBR_ABERTA_BOLETO return the queries of the last payments and of the overdue
// open charges that a slip prints (model 7), A_ALTERA_DIVIDAS_BOLETO and A_ALTERA_PAG_DESC_BOLETO those of the slip's
// debits and of its payments and discounts (models 2, 9, 16).
package sqlserver;

import java.math.BigDecimal;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

public final class ProcedimentosFinanceiros {

	private ProcedimentosFinanceiros() {
	}

	private static SimpleResultSet linha(int[] tipos, Object... valores) {
		SimpleResultSet rs = new SimpleResultSet();
		for (int i = 0; i < valores.length; i++)
			rs.addColumn("P" + (i + 1), tipos[i], 100, 0);
		rs.addRow(valores);
		return rs;
	}

	/** A_ALTERA_DADOS_BOLETO(banco, agencia, conta, carteira, convenio, aluno, boleto, nosso_numero, INOUT numdoc, tipodesconto, idfatura, usaconvenio). */
	public static SimpleResultSet aAlteraDadosBoleto(String banco, String agencia, String conta, String carteira, String convenio, String aluno,
			BigDecimal boleto, BigDecimal nossoNumero, String numdoc, String tipoDesconto, String idFatura, String usaConvenio) {
		int v = Types.VARCHAR, d = Types.DECIMAL;
		return linha(new int[] { v, v, v, v, v, v, d, d, v, v, v, v }, banco, agencia, conta, carteira, convenio, aluno, boleto, nossoNumero,
				numdoc != null ? numdoc : boleto == null ? null : boleto.toBigInteger().toString(), tipoDesconto, idFatura, usaConvenio);
	}

	/** A_ALTERA_ULT_PAGAM_BOLETO(banco, agencia, conta, carteira, convenio, aluno, resp, boleto, nosso_numero, INOUT consulta): in
	 *  consulta the query (run as it comes, with no parameters) of the payments of the last 45 days of the student, or of
	 *  the payer when there is none, other than the slip's own: one row per credit (LANC_CRED, DT_CREDITO, TIPO_PAGAMENTO
	 *  and VALOR, its items less discounts and charges), oldest first, as the model 7 slip lists them. */
	public static SimpleResultSet aAlteraUltPagamBoleto(BigDecimal banco, String agencia, String conta, String carteira, String convenio,
			String aluno, String resp, BigDecimal boleto, BigDecimal nossoNumero, String consulta) {
		String sql = "SELECT LC.LANC_CRED, LC.DT_CREDITO, LC.TIPO_PAGAMENTO, SUM(IC.VALOR) AS VALOR FROM LY_LANC_CREDITO LC"
				+ " INNER JOIN LY_ITEM_CRED IC ON IC.LANC_CRED = LC.LANC_CRED INNER JOIN LY_COBRANCA C ON C.COBRANCA = IC.COBRANCA"
				+ " WHERE IC.TIPODESCONTO IS NULL AND IC.TIPO_ENCARGO IS NULL AND LC.DT_CREDITO >= DATEADD(DAY, -45, GETDATE())"
				+ (aluno != null ? " AND C.ALUNO = " + texto(aluno) : " AND C.RESP = " + texto(resp))
				+ (boleto != null ? " AND (LC.BOLETO IS NULL OR LC.BOLETO <> " + boleto.toPlainString() + ")" : "")
				+ " GROUP BY LC.LANC_CRED, LC.DT_CREDITO, LC.TIPO_PAGAMENTO ORDER BY LC.DT_CREDITO";
		int v = Types.VARCHAR, d = Types.DECIMAL;
		return linha(new int[] { d, v, v, v, v, v, v, d, d, v }, banco, agencia, conta, carteira, convenio, aluno, resp, boleto, nossoNumero,
				sql);
	}

	/** A_ALTERA_COBR_ABERTA_BOLETO(banco, agencia, conta, carteira, convenio, aluno, resp, boleto, nosso_numero, INOUT consulta):
	 *  in consulta the query (run as it comes) of the overdue charges of the student, or of the payer when there is none,
	 *  that are still open (COBRANCA, ALUNO, RESP, ANO, MES, DATA_DE_VENCIMENTO and VALOR_RESTANTE, what its items and
	 *  payments leave), the latest first. */
	public static SimpleResultSet aAlteraCobrAbertaBoleto(BigDecimal banco, String agencia, String conta, String carteira,
			String convenio, String aluno, String resp, BigDecimal boleto, BigDecimal nossoNumero, String consulta) {
		String sql = "SELECT C.COBRANCA, C.ALUNO, C.RESP, C.ANO, C.MES, C.DATA_DE_VENCIMENTO, SUM(LP.VALOR) AS VALOR_RESTANTE"
				+ " FROM LY_COBRANCA C INNER JOIN VW_LANCAMENTOS_PAGAMENTOS LP ON LP.COBRANCA = C.COBRANCA"
				+ " WHERE C.DATA_DE_VENCIMENTO < GETDATE()"
				+ (aluno != null ? " AND C.ALUNO = " + texto(aluno) : " AND C.RESP = " + texto(resp))
				+ " GROUP BY C.COBRANCA, C.ALUNO, C.RESP, C.ANO, C.MES, C.DATA_DE_VENCIMENTO HAVING SUM(LP.VALOR) > 0"
				+ " ORDER BY C.DATA_DE_VENCIMENTO DESC";
		int v = Types.VARCHAR, d = Types.DECIMAL;
		return linha(new int[] { d, v, v, v, v, v, v, d, d, v }, banco, agencia, conta, carteira, convenio, aluno, resp, boleto, nossoNumero,
				sql);
	}

	/** A_ALTERA_DIVIDAS_BOLETO(banco, agencia, conta, carteira, convenio, aluno, resp, boleto, nosso_numero, INOUT consulta): in
	 *  consulta the query (run as it comes) of the slip's items: NUMLANC (the item's debit), ANO, MES, PARCELA, ALUNO,
	 *  NOME_COMPL, DATA, VALOR, DESCRICAO, DESCR (the short one: the debit's description, else the item's) and
	 *  MOTIVO_DESCONTO (texts '' when none), by month. */
	public static SimpleResultSet aAlteraDividasBoleto(BigDecimal banco, String agencia, String conta, String carteira, String convenio,
			String aluno, String resp, BigDecimal boleto, BigDecimal nossoNumero, String consulta) {
		String sql = "SELECT I.LANC_DEB AS NUMLANC, C.ANO, C.MES, I.PARCELA, C.ALUNO, A.NOME_COMPL, I.DATA, I.VALOR,"
				+ " COALESCE(I.DESCRICAO, '') AS DESCRICAO, COALESCE(D.DESCRICAO, I.DESCRICAO, '') AS DESCR,"
				+ " COALESCE(I.MOTIVO_DESCONTO, '') AS MOTIVO_DESCONTO FROM LY_ITEM_LANC I INNER JOIN LY_COBRANCA C ON C.COBRANCA = I.COBRANCA"
				+ " INNER JOIN LY_ALUNO A ON A.ALUNO = C.ALUNO LEFT JOIN LY_LANC_DEBITO D ON D.LANC_DEB = I.LANC_DEB"
				+ " WHERE I.BOLETO = " + numero(boleto) + " ORDER BY C.ANO, C.MES, I.COBRANCA, I.ITEMCOBRANCA";
		int v = Types.VARCHAR, d = Types.DECIMAL;
		return linha(new int[] { d, v, v, v, v, v, v, d, d, v }, banco, agencia, conta, carteira, convenio, aluno, resp, boleto, nossoNumero,
				sql);
	}

	/** A_ALTERA_PAG_DESC_BOLETO(banco, agencia, conta, carteira, convenio, aluno, resp, boleto, nosso_numero, INOUT consulta): in
	 *  consulta the query (run as it comes) of the payments and discounts of the slip's charges (their negative items and
	 *  the items of their credits not removed): ALUNO, ANO, MES, LANC_CRED, PARCELA, DATA, DESCRICAO, VALOR_PAGO, LANC_DEB,
	 *  TIPO_PAGAMENTO, DT_CREDITO, COBRANCA, ITEMCOBRANCA and MOTIVO_DESCONTO (the item's, else ''), by month and date. */
	public static SimpleResultSet aAlteraPagDescBoleto(BigDecimal banco, String agencia, String conta, String carteira, String convenio,
			String aluno, String resp, BigDecimal boleto, BigDecimal nossoNumero, String consulta) {
		String sql = "SELECT C.ALUNO, C.ANO, C.MES, LP.LANC_CRED, LP.PARCELA, LP.DATA, LP.DESCRICAO, LP.VALOR AS VALOR_PAGO, LP.LANC_DEB,"
				+ " CR.TIPO_PAGAMENTO, CR.DT_CREDITO, LP.COBRANCA, LP.ITEMCOBRANCA, COALESCE(IL.MOTIVO_DESCONTO, '') AS MOTIVO_DESCONTO"
				+ " FROM LY_COBRANCA C INNER JOIN VW_LANCAMENTOS_PAGAMENTOS_DET LP ON LP.COBRANCA = C.COBRANCA"
				+ " LEFT JOIN LY_LANC_CREDITO CR ON CR.LANC_CRED = LP.LANC_CRED"
				+ " LEFT JOIN LY_ITEM_LANC IL ON IL.COBRANCA = LP.COBRANCA AND IL.ITEMCOBRANCA = LP.ITEMCOBRANCA"
				+ " WHERE LP.VALOR < 0 AND C.COBRANCA IN (SELECT COBRANCA FROM LY_ITEM_LANC WHERE BOLETO = " + numero(boleto) + ")"
				+ " AND NOT EXISTS (SELECT 1 FROM VW_LANC_CREDITO_REMOVIDO R WHERE R.LANC_CRED = LP.LANC_CRED)"
				+ " ORDER BY C.ANO, C.MES, LP.DATA";
		int v = Types.VARCHAR, d = Types.DECIMAL;
		return linha(new int[] { d, v, v, v, v, v, v, d, d, v }, banco, agencia, conta, carteira, convenio, aluno, resp, boleto, nossoNumero,
				sql);
	}

	/** The number as a T-SQL literal (NULL when none). */
	private static String numero(BigDecimal valor) {
		return valor == null ? "NULL" : valor.toPlainString();
	}

	/** The value as a T-SQL string literal. */
	private static String texto(String valor) {
		return "'" + valor.replace("'", "''") + "'";
	}

	/** S_BOLETO_UNIDADE_FISICA(INOUT p_unidade_fisica). */
	public static SimpleResultSet sBoletoUnidadeFisica(String unidadeFisica) {
		return linha(new int[] { Types.VARCHAR }, unidadeFisica);
	}

	/** S_BOLETO_COMUNICADO(aluno, boleto, INOUT comunicado). */
	public static SimpleResultSet sBoletoComunicado(String aluno, BigDecimal boleto, String comunicado) {
		return linha(new int[] { Types.VARCHAR, Types.DECIMAL, Types.VARCHAR }, aluno, boleto, comunicado);
	}

	/** S_BOLETOS_ALUNO_IMPRIMIR(aluno, INOUT substitui): substitui as it came, so the job lists the slips itself. */
	public static SimpleResultSet sBoletosAlunoImprimir(String aluno, String substitui) {
		return ProcedimentosBanco.linha("VV", aluno, substitui);
	}

	/** A_REGRAS_ACORDO(usuario, OUT restricao, entrada, desconto, dias_validade, dias_acerto, parcela, classe, erro):
	 *  the values as they came (no restriction, no error). */
	public static SimpleResultSet aRegrasAcordo(String usuario, String restricao, BigDecimal entrada, String desconto,
			BigDecimal diasValidade, BigDecimal diasAcerto, BigDecimal parcela, String classe, String erro) {
		return ProcedimentosBanco.linha("VVNVNNNVV", usuario, restricao, entrada, desconto, diasValidade, diasAcerto, parcela, classe, erro);
	}

	/** s_Altera_Config_Cartao(aluno, valor, INOUT id, chave_id, adquirente, substitui): the values as they came, so the
	 *  gateway keeps the card configuration's. */
	public static SimpleResultSet sAlteraConfigCartao(String aluno, BigDecimal valor, String id, String chaveId, String adquirente,
			String substitui) {
		return ProcedimentosBanco.linha("VNVVVV", aluno, valor, id, chaveId, adquirente, substitui);
	}
}
