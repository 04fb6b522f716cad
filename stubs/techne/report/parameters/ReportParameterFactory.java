// Stand-in for the Techne framework class techne.report.parameters.ReportParameterFactory (not
// served by any registry). The command is "sp:NAME(@p@, ...)" (a stored procedure call) or SQL
// text; each @name@ becomes a bound parameter taken from the map (null when absent). Running it
// (in getParametrosMap) returns the first result set, one DataMap per row keyed by column label.
// fieldValue/fieldDescription name the value/description columns, which are among those returned.
package techne.report.parameters;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import techne.TechneApplicationException;
import techne.data.DataMap;

public final class ReportParameterFactory {

	private static final Pattern PARAM = Pattern.compile("@(\\w+)@");

	private ReportParameterFactory() {
	}

	public static IReportParameter getIParametroRelatorio(final Connection connection, final String commandText,
			String fieldValue, String fieldDescription, final Map<String, Object> parameterMap) {
		return new IReportParameter() {
			public List<DataMap> getParametrosMap() {
				return executar(connection, commandText, parameterMap);
			}
		};
	}

	private static List<DataMap> executar(Connection connection, String commandText, Map<String, Object> parameterMap) {
		String cmd = commandText.trim();
		boolean sp = cmd.regionMatches(true, 0, "sp:", 0, 3);
		if (sp) {
			cmd = cmd.substring(3).trim();
		}
		List<Object> valores = new ArrayList<Object>();
		Matcher m = PARAM.matcher(cmd);
		StringBuffer sql = new StringBuffer();
		while (m.find()) {
			valores.add(parameterMap == null ? null : parameterMap.get(m.group(1)));
			m.appendReplacement(sql, "?");
		}
		m.appendTail(sql);
		try {
			PreparedStatement st = sp ? connection.prepareCall("{call " + sql + "}") : connection.prepareStatement(sql.toString());
			try {
				for (int i = 0; i < valores.size(); i++) {
					Object v = valores.get(i);
					if (v instanceof Date && !(v instanceof java.sql.Date) && !(v instanceof Timestamp)) {
						v = new Timestamp(((Date) v).getTime());
					}
					st.setObject(i + 1, v);
				}
				boolean temResultSet = st.execute();
				while (!temResultSet && st.getUpdateCount() != -1) {
					temResultSet = st.getMoreResults();
				}
				List<DataMap> linhas = new ArrayList<DataMap>();
				if (temResultSet) {
					ResultSet rs = st.getResultSet();
					ResultSetMetaData md = rs.getMetaData();
					while (rs.next()) {
						DataMap linha = new DataMap();
						for (int c = 1; c <= md.getColumnCount(); c++) {
							linha.put(md.getColumnLabel(c), rs.getObject(c));
						}
						linhas.add(linha);
					}
					rs.close();
				}
				return linhas;
			} finally {
				st.close();
			}
		} catch (SQLException e) {
			throw new TechneApplicationException(e.getMessage(), e);
		}
	}
}
