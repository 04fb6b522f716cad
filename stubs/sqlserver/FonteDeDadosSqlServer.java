// Stand-in for the product's SQL Server data source: H2's connections (jdbc.url), each read through the statement
// adapter AdaptadorSqlServer, so that the T-SQL the code writes runs as SQL Server runs it, with SQL Server's default
// CONCAT_NULL_YIELDS_NULL: text + NULL is NULL (H2's MSSQLServer mode reads the NULL as '', a setting of the mode, which
// is H2's for all its connections).
package sqlserver;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import org.h2.engine.Mode;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

public class FonteDeDadosSqlServer extends DriverManagerDataSource {

	static {
		Mode.getInstance("MSSQLServer").nullConcatIsNull = true;
	}

	@Override
	protected Connection getConnectionFromDriver(Properties props) throws SQLException {
		return AdaptadorSqlServer.conexao(super.getConnectionFromDriver(props));
	}
}
