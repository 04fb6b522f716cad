// Stand-in for the SQL Server Hibernate dialect of the product's database: H2's dialect plus the T-SQL functions
// the project's HQL calls. isnull(a, b) keeps T-SQL's rule that the result has the type of a: H2 takes the wider type
// of both, so a numeric literal b is passed as text, which H2 turns back into a number when a is numeric
// (isnull(textColumn, 0) gives '0', isnull(numberColumn, 0) gives 0).
// Column types as the product's tables have them: byte[] as an unbounded varbinary (SQL Server image/varbinary(max)),
// a Long of fewer than 19 digits as numeric(p,0), which SQL Server's JDBC reads as BigDecimal, and a String of length 1
// as char(1), as the product's flag columns (user type T_SIMNAO) are.
package sqlserver;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.dialect.H2Dialect;
import org.hibernate.dialect.function.StandardSQLFunction;
import org.hibernate.engine.SessionFactoryImplementor;
import org.hibernate.type.Type;

public class DialetoSqlServer extends H2Dialect {

	public DialetoSqlServer() {
		registerColumnType(Types.VARBINARY, "varbinary");
		registerColumnType(Types.VARCHAR, 1, "char(1)");
		registerFunction("isnull", new StandardSQLFunction("isnull") {
			@Override
			public String render(Type tipo, List args, SessionFactoryImplementor f) {
				List<Object> a = new ArrayList<Object>(args);
				if (a.size() == 2 && a.get(1).toString().matches("-?\\d+(\\.\\d+)?"))
					a.set(1, "'" + a.get(1) + "'");
				return super.render(tipo, a, f);
			}
		});
	}

	@Override
	public String getTypeName(int codigo, int tamanho, int precisao, int escala) {
		return codigo == Types.BIGINT && precisao < 19 ? "numeric(" + precisao + ",0)" : super.getTypeName(codigo, tamanho, precisao, escala);
	}
}
