/*
 * Binds aluno, disciplina, turma, ano, semestre and grupo, along with the current conceito_fim and
 * situacao_fim, to A_CONCEITO_FINAL, then writes both returned values back into pars.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.nucleo.ep.td.ConceitoFinalTD;
import techne.lyceum.util.Validacoes;

/**
 * Static wrapper for the A_CONCEITO_FINAL stored procedure; conceito_fim (position 7) and
 * situacao_fim (position 8) come back.
 */
public class A_conceito_final {

	/** Same fields as ConceitoFinalTD, in call order: aluno, disciplina, turma, ano, semestre, grupo, conceito_fim, situacao_fim. */
	public static class Params extends ConceitoFinalTD {
	}

	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call A_CONCEITO_FINAL(?,?,?,?,?,?,?,?)}");
			stmt.setString(1, pars.getAluno());
			stmt.setString(2, pars.getDisciplina());
			stmt.setString(3, pars.getTurma());
			// ano and semestre are rounded to whole numbers with A_arredonda_media_matr.inteiro,
			// so a semestre of 1.5 is sent as 2 and null stays SQL NULL.
			stmt.setBigDecimal(4, A_arredonda_media_matr.inteiro(pars.getAno()));
			stmt.setBigDecimal(5, A_arredonda_media_matr.inteiro(pars.getSemestre()));
			stmt.setString(6, pars.getGrupo());
			stmt.setString(7, pars.getConceito_fim());
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.setString(8, pars.getSituacao_fim());
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.execute();
			// Both outputs are read only after execute returns; an SQLException raised before this
			// point leaves pars unchanged and surfaces as TechneApplicationException.
			pars.setConceito_fim(stmt.getString(7));
			pars.setSituacao_fim(stmt.getString(8));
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
