package scratch;

import java.io.PrintWriter;
import java.sql.*;
import org.junit.Test;
import techne.lyceum.ContextoLyceum;

public class DumpSchemaTest extends ContextoLyceum {
	@Test
	public void dump() throws Exception {
		javax.sql.DataSource ds = bean("dataSource");
		try (Connection c = ds.getConnection(); PrintWriter w = new PrintWriter("/tmp/visoes/schema.txt")) {
			ResultSet r = c.createStatement().executeQuery("SELECT TABLE_SCHEMA, TABLE_NAME, COLUMN_NAME, TYPE_NAME, CHARACTER_MAXIMUM_LENGTH, NUMERIC_PRECISION, NUMERIC_SCALE, IS_NULLABLE FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA <> 'INFORMATION_SCHEMA' ORDER BY TABLE_NAME, ORDINAL_POSITION");
			while (r.next())
				w.println(r.getString(1) + "\t" + r.getString(2) + "\t" + r.getString(3) + "\t" + r.getString(4) + "\t" + r.getString(5) + "\t" + r.getString(6) + "\t" + r.getString(7) + "\t" + r.getString(8));
		}
	}
}
