// Stand-in for stored procedures/functions of the product's SQL Server database (H2 aliases): the ones the
// configuration, access and logon jobs call. Registered in src/main/resources/import.sql.
// A_DEFINE_TEMA_ALUNO and A_DEFINE_TEMA_DOCENTE are customer entry points (filled in by the customer, empty by
// default): they leave their INOUT parameter as it came, so no theme is chosen.
package sqlserver;

import java.math.BigDecimal;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

public final class ProcedimentosConfiguracao {

	private ProcedimentosConfiguracao() {
	}

	/** A_DEFINE_TEMA_ALUNO(pessoa, INOUT tema), A_DEFINE_TEMA_DOCENTE(docente, INOUT tema): one row with the
	 *  parameters, tema unchanged. */
	public static SimpleResultSet aDefineTemaAluno(BigDecimal pessoa, String tema) {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("PESSOA", Types.DECIMAL, 10, 0);
		rs.addColumn("TEMA", Types.VARCHAR, 100, 0);
		rs.addRow(pessoa, tema);
		return rs;
	}
}
