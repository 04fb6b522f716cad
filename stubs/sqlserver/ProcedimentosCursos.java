// Stand-in for stored procedures/functions of the product's SQL Server database (H2 aliases): S_CODIGO_CURSO,
// the customer's hook that may rewrite a typed course code for its faculty; empty by default (no-op, no error).
// Registered in src/main/resources/import.sql.
package sqlserver;

import java.sql.Types;

import org.h2.tools.SimpleResultSet;

public final class ProcedimentosCursos {

	private ProcedimentosCursos() {
	}

	/** S_CODIGO_CURSO(INOUT curso, faculdade): the code keeps the value passed in. */
	public static SimpleResultSet sCodigoCurso(String curso, String faculdade) {
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("CURSO", Types.VARCHAR, 20, 0);
		rs.addColumn("FACULDADE", Types.VARCHAR, 20, 0);
		rs.addRow(curso, faculdade);
		return rs;
	}
}
