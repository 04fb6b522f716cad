// Stand-in for the SQL Server Hibernate dialect of the product's database: H2's dialect plus the T-SQL functions
// the project's HQL calls. isnull(a, b) keeps T-SQL's rule that the result has the type of a: H2 takes the wider type
// of both, so a numeric literal b is passed as text, which H2 turns back into a number when a is numeric
// (isnull(textColumn, 0) gives '0', isnull(numberColumn, 0) gives 0).
// Column types as the product's tables have them: byte[] as an unbounded varbinary (SQL Server image/varbinary(max)),
// a whole number of the precision its entity gives as numeric(p,0), as the product's numeric columns and the T_* types
// over numeric (T_ANO, T_MES, T_SEMESTRE2, T_NUMERO_PEQUENO...) are, which SQL Server's JDBC reads as BigDecimal: a Long
// of fewer than 19 digits, a Byte or Short of any given precision and an Integer of fewer than 10 (an int column has
// 10), and a String of length 1 as char(1), as the product's flag columns (user type T_SIMNAO) are.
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
		// A Long or Integer column whose mapping gives no precision has Hibernate's default
		// precision of 19, so it keeps H2Dialect's bigint or integer; only a smaller precision
		// from the mapping turns it into numeric.
		boolean numerico = (codigo == Types.BIGINT || codigo == Types.SMALLINT || codigo == Types.TINYINT) && precisao < 19
				|| codigo == Types.INTEGER && precisao < 10;
		return numerico ? "numeric(" + precisao + ",0)" : super.getTypeName(codigo, tamanho, precisao, escala);
	}
}
