// Stand-in for the product's SQL Server data source: H2's connections (jdbc.url), each read through the statement
// adapter AdaptadorSqlServer, so that the T-SQL the code writes runs as SQL Server runs it.
package sqlserver;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import org.springframework.jdbc.datasource.DriverManagerDataSource;

public class FonteDeDadosSqlServer extends DriverManagerDataSource {

	@Override
	protected Connection getConnectionFromDriver(Properties props) throws SQLException {
		return AdaptadorSqlServer.conexao(super.getConnectionFromDriver(props));
	}
}
