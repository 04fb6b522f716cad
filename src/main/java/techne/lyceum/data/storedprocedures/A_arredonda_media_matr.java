/*
 * Binds aluno, disciplina, turma, ano and semestre to A_ARREDONDA_MEDIA_MATR and writes the
 * returned conceito_fim back into pars. ano and semestre first pass through inteiro, a helper that
 * A_conceito_final reuses.
 */
package techne.lyceum.data.storedprocedures;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.nucleo.ep.td.ArredondaMediaTD;
import techne.lyceum.util.Validacoes;

/** Static wrapper for the A_ARREDONDA_MEDIA_MATR stored procedure; only conceito_fim (position 6) comes back. */
public class A_arredonda_media_matr {

	/** Same fields as ArredondaMediaTD, in call order: aluno, disciplina, turma, ano, semestre, conceito_fim. */
	public static class Params extends ArredondaMediaTD {
	}

	/**
	 * Rounds to scale 0 with HALF_UP, so 2.5 becomes 3, 2.49 becomes 2 and 2024 stays 2024; null
	 * stays null, so the parameter is sent as SQL NULL.
	 */
	static BigDecimal inteiro(BigDecimal b) {
		return b == null ? null : b.setScale(0, RoundingMode.HALF_UP);
	}

	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call A_ARREDONDA_MEDIA_MATR(?,?,?,?,?,?)}");
			stmt.setString(1, pars.getAluno());
			stmt.setString(2, pars.getDisciplina());
			stmt.setString(3, pars.getTurma());
			stmt.setBigDecimal(4, inteiro(pars.getAno()));
			stmt.setBigDecimal(5, inteiro(pars.getSemestre()));
			// conceito_fim is both sent and registered as out, so any value already in pars
			// reaches the procedure and is then overwritten by its result.
			stmt.setString(6, pars.getConceito_fim());
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.execute();
			pars.setConceito_fim(stmt.getString(6));
		} catch (SQLException e) {
			throw new TechneApplicationException(e.getMessage());
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}
}
