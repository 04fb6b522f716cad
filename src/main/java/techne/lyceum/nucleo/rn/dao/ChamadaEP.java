/*
 * Runs a named EP through a JDBC call escape and returns the text of its first parameter. It binds
 * one parameter per COLUNAS entry, with old values first on update. Column names, lowercased, are
 * the entity keys it reads and writes, and each type string picks a JDBC type through tipo.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Entidade;
import techne.data.Repositorio;

/**
 * The EP call of the DAO bases written with a column list (COLUNAS), built as the other bases build theirs:
 * {call nomeEP(@erro, one parameter per column in the table's order)}; for an update the old values come
 * first, then the new ones. With saida the new values are INOUT and come back into the entity.
 */
final class ChamadaEP {

	private ChamadaEP() {
	}

	static String executar(Repositorio repositorio, String nomeEP, Object[][] colunas, Entidade velha, Entidade nova,
			boolean saida) {
		// Index of the first new value: 2 with one entity; with velha it is 2 plus the column
		// count, so 3 columns give 5, and the call has 7 placeholders.
		int primeira = velha == null ? 2 : 2 + colunas.length;
		StringBuilder chamada = new StringBuilder("{call ").append(nomeEP).append("(?");
		for (int i = 2; i < primeira + colunas.length; i++) {
			chamada.append(",?");
		}
		try (CallableStatement stmt = repositorio.getConnection().prepareCall(chamada.append(")}").toString())) {
			// Parameter 1 is bound to null and registered as output, so the EP can hand back its
			// text there.
			stmt.setString(1, null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			for (int i = 0; i < colunas.length; i++) {
				int tipo = tipo(colunas[i][1].toString());
				String campo = colunas[i][0].toString().toLowerCase();
				if (velha != null) {
					stmt.setObject(2 + i, valor(velha.get(campo)), tipo);
				}
				stmt.setObject(primeira + i, valor(nova.get(campo)), tipo);
				if (saida) {
					stmt.registerOutParameter(primeira + i, tipo);
				}
			}
			stmt.execute();
			if (saida) {
				for (int i = 0; i < colunas.length; i++) {
					// With saida, every column of nova is overwritten with what comes back; old
					// values are never read back.
					nova.put(colunas[i][0].toString().toLowerCase(), stmt.getObject(primeira + i));
				}
			}
			return stmt.getString(1);
		} catch (SQLException e) {
			throw new TechneApplicationException(e.getMessage());
		}
	}

	private static Object valor(Object v) {
		// A java.util.Date that is not already a Timestamp is wrapped as one with the same
		// milliseconds.
		return v instanceof Date && !(v instanceof Timestamp) ? new Timestamp(((Date) v).getTime()) : v;
	}

	/** JDBC type of a column type of the table (its SQL Server user type or system type). */
	private static int tipo(String t) {
		if (t.equals("T_DATA") || t.equals("datetime")) {
			return Types.TIMESTAMP;
		}
		// matches needs a full match, so T_NUMERO_GRANDE maps to NUMERIC while T_ALFA500 falls
		// through to VARCHAR.
		if (t.matches("T_NUMERO.*|T_ANO|T_MES|T_NUMFUNC|T_SEMESTRE2|numeric")) {
			return Types.NUMERIC;
		}
		if (t.matches("T_DECIMAL.*|decimal")) {
			return Types.DECIMAL;
		}
		return t.equals("T_SIMNAO") || t.equals("T_SEXO") ? Types.CHAR : Types.VARCHAR;
	}
}
