// Stand-in for stored procedures/functions of the product's SQL Server database (H2 aliases): the functions
// dbo.Crypt / dbo.Decrypt and the procedures the NFS-e (RPS) job calls. Registered in src/main/resources/import.sql.
// A procedure's OUT/INOUT values are returned as one row whose column i is the value of parameter i (H2 reads
// the CallableStatement's OUT parameters from it); an INOUT value the procedure does not set keeps its input.
package sqlserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.h2.tools.SimpleResultSet;

/**
 * Every public procedure except procGeraRps first calls consultaColunas and, when H2 is only
 * asking for the result's columns, returns an empty linha built from the same type string it fills
 * later, so the columns H2 records match the real call's row. The helpers prepara, executa,
 * primeiro, insere and linhas bind parameters by position and close each statement in a finally
 * block; ProcedimentosCobranca uses them through static imports. procGeraRps returns nothing: it
 * numbers each RPS upward from the options row's NOTA_FISCAL and writes the last number used back
 * to that row at the end.
 */
public final class ProcedimentosBanco {

	private ProcedimentosBanco() {
	}

	/** dbo.Crypt. The real algorithm of the product's database is not known: this stand-in shifts each printable
	 *  character by a position-dependent offset, keeping the length (the columns hold as few as 30 characters). */
	public static String crypt(String s) {
		return desloca(s, 1);
	}

	/** dbo.Decrypt: inverse of {@link #crypt}, so Decrypt(Crypt(x)) = x. */
	public static String decrypt(String s) {
		return desloca(s, -1);
	}

	private static String desloca(String s, int sentido) {
		if (s == null) {
			return null;
		}
		char[] c = s.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] >= 33 && c[i] <= 126) {
				c[i] = (char) (33 + Math.floorMod(c[i] - 33 + sentido * (i * 7 + 13), 94));
			}
		}
		return new String(c);
	}

	/** GET_NUMERO(p_tipo, p_base, OUT p_lastnum): next number of the sequence tipo/base, kept in the Hades
	 *  numbering table HD_NUMERACAO as the Hades ServicoNumeracao keeps it (a new sequence starts at 1). */
	public static ResultSet getNumero(Connection con, String tipo, String base, BigDecimal lastnum) throws SQLException {
		if (consultaColunas(con)) {
			return linha("VVN");
		}
		long numero = 1;
		if (executa(con, "UPDATE HD_NUMERACAO SET LASTNUM = LASTNUM + 1 WHERE TIPO = ? AND BASE = ?", tipo, base) == 0) {
			executa(con, "INSERT INTO HD_NUMERACAO (TIPO, BASE, LASTNUM) VALUES (?, ?, 1)", tipo, base);
		} else {
			numero = ((Number) primeiro(con, "SELECT LASTNUM FROM HD_NUMERACAO WHERE TIPO = ? AND BASE = ?", tipo, base)).longValue();
		}
		return linha("VVN", tipo, base, BigDecimal.valueOf(numero));
	}

	/** GET_CONNECT_ID(OUT p_cid): the id of the calling connection (SQL Server's @@SPID), H2's SESSION_ID(). */
	public static ResultSet getConnectId(Connection con, BigDecimal cid) throws SQLException {
		if (consultaColunas(con)) {
			return linha("N");
		}
		return linha("N", new BigDecimal(primeiro(con, "SELECT SESSION_ID()").toString()));
	}

	/** s_UTILIZA_CONSULTA_DESCRICAO(unid, serie, INOUT v_utiliza_cons): customer entry point, empty by default
	 *  (no-op, no error): the flag keeps the value passed in. */
	public static ResultSet sUtilizaConsultaDescricao(Connection con, String unidade, String serie, String utiliza) {
		return linha("VVV", unidade, serie, utiliza);
	}

	/** a_ALTERA_DESCRICAO_SERVICO(tipo, boleto_cobranca, INOUT descricao, codigo_servico, aliquota, serie):
	 *  customer entry point, empty by default (no-op, no error): the description keeps the value passed in. */
	public static ResultSet aAlteraDescricaoServico(Connection con, String tipo, BigDecimal boletoCobranca, String descricao,
			BigDecimal codigoServico, BigDecimal aliquota, String serie) {
		return linha("VNVNNV", tipo, boletoCobranca, descricao, codigoServico, aliquota, serie);
	}

	/** a_ALTERA_RESP_FIES(unidade, tipo, cobranca, resp, serie, INOUT substitui): customer entry point, empty by
	 *  default (no-op, no error): the payer is not replaced unless the value passed in says so. */
	public static ResultSet aAlteraRespFies(Connection con, String unidade, String tipo, BigDecimal cobranca, String resp,
			String serie, String substitui) {
		return linha("VVNVVV", unidade, tipo, cobranca, resp, serie, substitui);
	}

	/** S_gera_arq_rps_config_cur(13 INOUT config values, boleto_cobranca): entry point giving the NFS-e settings of
	 *  one RPS. Values not passed in take the usual configuration (ABRASF codes): nature of operation 1 (taxed in
	 *  the municipality), no special tax regime (0), not Simples Nacional (2), no cultural incentive (2), status 1
	 *  (normal), ISS exigível (1), taxation type 1 (taxable); the service-list item is the service code of the
	 *  boleto's lançamentos (LY_NOTA_FISCAL_COD_LANC) or else of the cobrança's NF row. */
	public static ResultSet sGeraArqRpsConfigCur(Connection con, String situacao, String natureza, String regime,
			String simples, String incentivo, String status, String desconto, String cnae, String tributacaoMunicipio,
			String discriminacao, String exigibilidade, String tipoTributacao, String itemLista, BigDecimal boletoCobranca)
			throws SQLException {
		if (consultaColunas(con)) {
			return linha("VVVVVVVVVVVVVN");
		}
		if (itemLista == null && boletoCobranca != null) {
			Object codigo = primeiro(con, "SELECT MIN(L.CODIGO_SERVICO) FROM LY_ITEM_LANC I JOIN LY_LANC_DEBITO D ON I.LANC_DEB = D.LANC_DEB "
					+ "JOIN LY_NOTA_FISCAL_COD_LANC L ON L.CODIGO_LANC = D.CODIGO_LANC WHERE I.BOLETO = ?", boletoCobranca);
			if (codigo == null) {
				codigo = primeiro(con, "SELECT MIN(CODIGO_SERVICO) FROM LY_COBRANCA_NOTA_FISCAL WHERE COBRANCA = ?", boletoCobranca);
			}
			itemLista = codigo == null ? null : new BigDecimal(codigo.toString()).toBigInteger().toString();
		}
		return linha("VVVVVVVVVVVVVN", situacao, valor(natureza, "1"), valor(regime, "0"), valor(simples, "2"),
				valor(incentivo, "2"), valor(status, "1"), desconto, cnae, tributacaoMunicipio, discriminacao,
				valor(exigibilidade, "1"), valor(tipoTributacao, "1"), itemLista, boletoCobranca);
	}

	/** PROC_GERA_RPS(tipo, unidade, dtvenc_ini, dtvenc_fim, tipo_data, sit_boletos, op_emissao, dtemissao, boleto, serie,
	 *  tipovalor, cobranca, conjrespfinan): generates the RPS of the unit (Unidade: the students' campus), company or
	 *  maintainer and series whose options row LY_OPCOES_NOTA_FISCAL holds the last RPS number (NOTA_FISCAL). One RPS
	 *  per boleto not yet numbered, or per cobrança without an NF row when the options say COBRANCA = 'S', of the
	 *  lançamentos whose codes the series lists (LY_NOTA_FISCAL_COD_LANC), due in the range given, of the one boleto
	 *  or cobrança and payer set given: service value the items' sum, deduction and ISS at the codes' rates, the federal
	 *  retentions (PIS, COFINS, IR, CSLL, INSS) 0, as no rate of theirs is known to the code, issued on dtemissao (else
	 *  now). Each RPS logs "[Sucesso]" in LY_PROC_ANDAMENTO_LOG under the session's id, which the job
	 *  reads back. tipo_data, sit_boletos, op_emissao and tipovalor are not applied (their codes are not known). */
	public static void procGeraRps(Connection con, String tipo, String unidade, Timestamp vencIni, Timestamp vencFim,
			String tipoData, BigDecimal sitBoletos, BigDecimal opEmissao, Timestamp emissao, BigDecimal boleto, String serie,
			String tipoValor, BigDecimal cobranca, String conjRespFinan) throws SQLException {
		String t = tipo.substring(0, 1).toUpperCase(), opcoes = " FROM LY_OPCOES_NOTA_FISCAL WHERE FACULDADE = ? AND TIPO = ? AND NOTA_FISCAL_SERIE = ?";
		Object ultimo = primeiro(con, "SELECT NOTA_FISCAL" + opcoes, unidade, t, serie);
		if (ultimo == null) {
			throw new SQLException("Opções de nota fiscal não cadastradas para " + tipo + " " + unidade + ", série " + serie + ".");
		}
		boolean porCobranca = "S".equals(primeiro(con, "SELECT COBRANCA" + opcoes, unidade, t, serie));
		String chave = porCobranca ? "C.COBRANCA" : "B.BOLETO";
		List<Object> p = new ArrayList<Object>(Arrays.asList(unidade, t, serie));
		StringBuilder sql = new StringBuilder("SELECT " + chave + ", SUM(I.VALOR), MIN(L.ALIQUOTA), MIN(L.ALIQUOTA_DEDUCAO), "
				+ "MIN(L.CODIGO_SERVICO) FROM LY_ITEM_LANC I JOIN LY_COBRANCA C ON C.COBRANCA = I.COBRANCA "
				+ "JOIN LY_ALUNO A ON A.ALUNO = C.ALUNO JOIN LY_LANC_DEBITO D ON D.LANC_DEB = I.LANC_DEB "
				+ "JOIN LY_NOTA_FISCAL_COD_LANC L ON L.CODIGO_LANC = D.CODIGO_LANC AND L.FACULDADE = ? AND L.TIPO = ? AND L.NOTA_FISCAL_SERIE = ?");
		sql.append(porCobranca ? " WHERE NOT EXISTS (SELECT 1 FROM LY_COBRANCA_NOTA_FISCAL N WHERE N.COBRANCA = C.COBRANCA "
				+ "AND N.NOTA_FISCAL_SERIE = L.NOTA_FISCAL_SERIE)" : " JOIN LY_BOLETO B ON B.BOLETO = I.BOLETO WHERE B.NUMERO_RPS IS NULL AND B.REMOVIDO = 'N'");
		if ("U".equals(t) || !porCobranca) {
			sql.append("U".equals(t) ? " AND A.UNIDADE_FISICA = ?" : "E".equals(t) ? " AND B.EMPRESA = ?" : " AND B.MANTENEDORA = ?");
			p.add(unidade);
		}
		Object[][] filtros = { { vencIni, " AND C.DATA_DE_VENCIMENTO >= ?" }, { vencFim, " AND C.DATA_DE_VENCIMENTO <= ?" },
				{ porCobranca ? cobranca : boleto, " AND " + chave + " = ?" }, { conjRespFinan, " AND EXISTS (SELECT 1 FROM "
				+ "LY_CONJ_RESP_FINAN X WHERE X.RESP = " + (porCobranca ? "C" : "B") + ".RESP AND X.CONJ_RESP_FINAN = ?)" } };
		for (Object[] f : filtros) {
			if (f[0] != null) {
				sql.append(f[1]);
				p.add(f[0]);
			}
		}
		sql.append(" GROUP BY " + chave + " ORDER BY " + chave);
		Object sessao = primeiro(con, "SELECT SESSION_ID()");
		executa(con, "DELETE FROM LY_PROC_ANDAMENTO_LOG WHERE ID_PROC = ?", sessao);
		Timestamp data = emissao != null ? emissao : new Timestamp(System.currentTimeMillis());
		long numero = ((Number) ultimo).longValue(), msg = 0;
		PreparedStatement ps = prepara(con, sql.toString(), p.toArray());
		try {
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				BigDecimal servico = rs.getBigDecimal(2), aliquota = rs.getBigDecimal(3) == null ? BigDecimal.ZERO : rs.getBigDecimal(3);
				BigDecimal deducao = percentual(servico, rs.getBigDecimal(4)), iss = percentual(servico.subtract(deducao), aliquota);
				numero++;
				if (porCobranca) {
					executa(con, "INSERT INTO LY_COBRANCA_NOTA_FISCAL (COBRANCA, ALIQUOTA, VALOR_BASE_COB, NUMERO_RPS, DATA_EMISSAO_RPS, "
							+ "VALOR_SERVICO_RPS, VALOR_DEDUCAO_RPS, VALOR_ISS, NOTA_FISCAL_SERIE, CODIGO_SERVICO, EMPRESA, MANTENEDORA, "
							+ "VALOR_PIS, VALOR_COFINS, VALOR_IR, VALOR_CSLL, VALOR_INSS) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, 0, 0, 0, 0)",
							rs.getBigDecimal(1), aliquota, servico.subtract(deducao), numero, data, servico, deducao, iss, serie,
							rs.getBigDecimal(5), "E".equals(t) ? unidade : null, "M".equals(t) ? unidade : null);
				} else {
					executa(con, "UPDATE LY_BOLETO SET NUMERO_RPS = ?, DATA_EMISSAO_RPS = ?, VALOR_SERVICO_RPS = ?, VALOR_DEDUCAO_RPS = ?, "
							+ "VALOR_ISS = ?, NOTA_FISCAL_SERIE = ?, VALOR_PIS = 0, VALOR_COFINS = 0, VALOR_IR = 0, VALOR_CSLL = 0, VALOR_INSS = 0 "
							+ "WHERE BOLETO = ?", numero, data, servico, deducao, iss, serie, rs.getBigDecimal(1));
				}
				executa(con, "INSERT INTO LY_PROC_ANDAMENTO_LOG (ID_PROC, MSGID, CHAVE1, MSG) VALUES (?, ?, ?, '[Sucesso]')", sessao, ++msg,
						rs.getBigDecimal(1).toBigInteger().toString());
			}
		} finally {
			ps.close();
		}
		executa(con, "UPDATE LY_OPCOES_NOTA_FISCAL SET NOTA_FISCAL = ?" + opcoes.substring(opcoes.indexOf(" WHERE")), numero, unidade, t, serie);
	}

	private static BigDecimal percentual(BigDecimal valor, BigDecimal taxa) {
		return taxa == null ? BigDecimal.ZERO : valor.multiply(taxa).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
	}

	static String valor(String informado, String padrao) {
		return informado == null ? padrao : informado;
	}

	/** H2 calls an alias once with this URL only to learn the result's columns. */
	static boolean consultaColunas(Connection con) throws SQLException {
		return "jdbc:columnlist:connection".equals(con.getMetaData().getURL());
	}

	/** One-row result; tipos gives each column's type (V varchar, N numeric); no values gives no row. */
	static SimpleResultSet linha(String tipos, Object... valores) {
		SimpleResultSet rs = new SimpleResultSet();
		for (int i = 0; i < tipos.length(); i++) {
			boolean numero = tipos.charAt(i) == 'N';
			rs.addColumn("P" + (i + 1), numero ? Types.DECIMAL : Types.VARCHAR, numero ? 38 : 4000, numero ? 10 : 0);
		}
		if (valores.length > 0) {
			rs.addRow(valores);
		}
		return rs;
	}

	static PreparedStatement prepara(Connection con, String sql, Object... params) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			ps.setObject(i + 1, params[i]);
		}
		return ps;
	}

	static int executa(Connection con, String sql, Object... params) throws SQLException {
		PreparedStatement ps = prepara(con, sql, params);
		try {
			return ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	static Object primeiro(Connection con, String sql, Object... params) throws SQLException {
		PreparedStatement ps = prepara(con, sql, params);
		try {
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getObject(1) : null;
		} finally {
			ps.close();
		}
	}

	/** Runs the insert and returns the key the database generated. */
	static Object insere(Connection con, String sql, Object... params) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql, java.sql.Statement.RETURN_GENERATED_KEYS);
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

	/** Every row of the query, each as its column values. */
	static java.util.List<Object[]> linhas(Connection con, String sql, Object... params) throws SQLException {
		PreparedStatement ps = prepara(con, sql, params);
		try {
			ResultSet rs = ps.executeQuery();
			java.util.List<Object[]> lista = new java.util.ArrayList<Object[]>();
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
