// Stand-in for stored procedures/functions of the product's SQL Server database (H2 aliases): the ones the
// bank slip printing, slip listing, agreement and card jobs call. Registered in src/main/resources/import.sql.
// S_BOLETO_UNIDADE_FISICA, S_BOLETO_COMUNICADO, S_BOLETOS_ALUNO_IMPRIMIR, A_REGRAS_ACORDO and S_ALTERA_CONFIG_CARTAO
// are customer entry points (filled in by the customer, empty by default): each returns its INOUT parameters as they
// came and reports no error (no list of its own, no agreement rule, no card configuration of its own). A_ALTERA_DADOS_BOLETO returns the
// slip's complementary data: the document number is the slip's own number (the banks print it where they would
// print the slip code, and read it unconditionally); discount type, invoice and convenio flag come back as sent.
// A_ALTERA_ULT_PAGAM_BOLETO and A_ALTERA_COBR_ABERTA_BOLETO return the queries of the last payments and of the overdue
// open charges that a slip prints (model 7).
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
