// Stand-in for stored procedures/functions of the product's SQL Server database (H2 aliases): the ones the
// bank slip printing, slip listing, agreement and card jobs call. Registered in src/main/resources/import.sql.
// S_BOLETO_UNIDADE_FISICA, S_BOLETO_COMUNICADO, S_BOLETOS_ALUNO_IMPRIMIR, A_REGRAS_ACORDO and S_ALTERA_CONFIG_CARTAO
// are customer entry points (filled in by the customer, empty by default): each returns its INOUT parameters as they
// came and reports no error (no list of its own, no agreement rule, no card configuration of its own). A_ALTERA_DADOS_BOLETO returns the
// slip's complementary data: the document number is the slip's own number (the banks print it where they would
// print the slip code, and read it unconditionally); discount type, invoice and convenio flag come back as sent.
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
