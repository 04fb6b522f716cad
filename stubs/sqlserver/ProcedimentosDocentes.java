// Stand-in for stored procedures/functions of the product's SQL Server database (H2 aliases): the ones the
// teachers' jobs (teacher record, teacher portal) call. Registered in src/main/resources/import.sql.
// S_VALIDA_PESSOA_DOCENTE, S_VALIDA_OBRIG_DADOSDOC and A_OBTEM_TURMAS_DOL are customer entry points (filled in
// by the customer, empty by default): each returns its OUT/INOUT parameters as they came and reports no error.
package sqlserver;

import static sqlserver.ProcedimentosBanco.linha;

import java.math.BigDecimal;
import java.sql.ResultSet;

public final class ProcedimentosDocentes {

	private ProcedimentosDocentes() {
	}

	/** S_VALIDA_PESSOA_DOCENTE(OUT p_valida): no answer ('S'/'N' left unset), so the teacher keeps a person record. */
	public static ResultSet sValidaPessoaDocente(String valida) {
		return linha("V", valida);
	}

	/** S_VALIDA_OBRIG_DADOSDOC(INOUT p_valida_cpf, INOUT p_valida_dt_admissao): the flags keep the values passed in. */
	public static ResultSet sValidaObrigDadosdoc(String validaCpf, String validaDtAdmissao) {
		return linha("VV", validaCpf, validaDtAdmissao);
	}

	/** a_OBTEM_TURMAS_DOL(num_func, unidade_padaces, origem_turma, restringe_per_turma, INOUT p_sql): no
	 *  replacement SQL (p_sql as sent), so the program lists the teacher's classes with its own query. */
	public static ResultSet aObtemTurmasDol(BigDecimal numFunc, String unidade, String origem, String restringe, String sql) {
		return linha("NVVVV", numFunc, unidade, origem, restringe, sql);
	}
}
