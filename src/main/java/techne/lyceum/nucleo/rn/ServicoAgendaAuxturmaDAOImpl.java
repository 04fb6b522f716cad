/*
 * Lists the entries of LY_AGENDA_AUXTURMA for one class, ordered by date and start hour. The
 * optional numFunc narrows the list to classes where that docente appears in LY_TURMA. The SQL and
 * its named parameters are built together, so every placeholder appended has its value put in the
 * map.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.dao.ServicoAgendaAuxturmaDAOBase;
import techne.lyceum.util.Validacoes;

@Service("servicoAgendaAuxturmaDAO")
public class ServicoAgendaAuxturmaDAOImpl
			extends ServicoAgendaAuxturmaDAOBase
			implements ServicoAgendaAuxturmaDAO {

	/**
	 * Agenda entries of the class assistants (LY_AGENDA_AUXTURMA) of disciplina/turma/ano/semestre;
	 * with numFunc, only of classes the docente teaches (LY_TURMA.NUM_FUNC).
	 */
	@Override
	public List<DataMap> listarAgendaAssistente(String disciplina, String turma, Short ano, Byte semestre, String numFunc) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		// The class's semester is compared with the PERIODO column of LY_AGENDA_AUXTURMA.
		String sql = "SELECT AA.* FROM LY_AGENDA_AUXTURMA AA WHERE AA.DISCIPLINA = :disciplina AND AA.TURMA = :turma"
				+ " AND AA.ANO = :ano AND AA.PERIODO = :semestre ";
		// A null or empty numFunc adds no clause, so all of the class's entries are returned.
		if (!Validacoes.ehNullOuVazio(numFunc)) {
			sql += " AND EXISTS (SELECT 1 FROM LY_TURMA T WHERE T.DISCIPLINA = AA.DISCIPLINA AND T.TURMA = AA.TURMA"
					+ " AND T.ANO = AA.ANO AND T.SEMESTRE = AA.PERIODO AND T.NUM_FUNC = :numFunc) ";
			// The code arrives as text and is bound as a Long. A non-numeric value makes
			// Long.valueOf throw NumberFormatException before any query runs.
			params.put("numFunc", Long.valueOf(numFunc));
		}
		return getRepositorio().buscarSqlMap(sql + " ORDER BY AA.DATA, AA.HORA_INI", params);
	}
}
