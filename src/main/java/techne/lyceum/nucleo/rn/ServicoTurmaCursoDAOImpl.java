/*
 * Runs two native SQL reads over LY_TURMA_CURSO joined to LY_CURSO for one class key, registered
 * as the Spring bean named ServicoTurmaCursoDAO.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoTurmaCursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_turma_curso;
import techne.lyceum.util.Validacoes;

@Service("ServicoTurmaCursoDAO")
public class ServicoTurmaCursoDAOImpl extends ServicoTurmaCursoDAOBase implements ServicoTurmaCursoDAO
{
	/**
	 * The hook is empty, so no check is added for any operation on Ly_turma_curso.
	 */
	@Override
	protected void validarOperacao(Ly_turma_curso entidadeVelha, Ly_turma_curso entidadeNova, OperacaoDAO operacao)
	{
		// Não necessário, nem validações neste momento.
	}

	@Override
	public List<DataMap> listarTurmaCurso(String disciplina, String turma, Short ano, Byte semestre)
	{
		// All four key parts must pass the Validacoes.ehNullOuVazio test; otherwise no query runs
		// and a new empty list is returned.
		if (!Validacoes.ehNullOuVazio(disciplina) && !Validacoes.ehNullOuVazio(turma) && !Validacoes.ehNullOuVazio(ano) && !Validacoes.ehNullOuVazio(semestre)) {
			// The inner join drops course rows without a matching LY_CURSO entry, and the results
			// are sorted by course code.
			String sql = "  SELECT tc.DISCIPLINA ,tc.TURMA, tc.ANO, tc.SEMESTRE , tc.CURSO, c.NOME , tc.VAGAS , tc.VAGAS_CALOUROS , tc.VAGAS_VETERANOS   FROM LY_TURMA_CURSO tc "
					+ "  JOIN LY_CURSO c ON tc.CURSO = c.CURSO "
					+ "  WHERE tc.DISCIPLINA =:disciplina "
					+ "      AND tc.TURMA =:turma "
					+ "      AND tc.ANO =:ano "
					+ "      AND tc.SEMESTRE =:semestre "
					+ "  ORDER BY tc.CURSO  ";

			// Map keys must match the :named placeholders in the SQL exactly.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("disciplina", disciplina);
			params.put("turma", turma);
			params.put("ano", ano);
			params.put("semestre", semestre);
			return getRepositorio().buscarSqlMap(sql, params);
		}
		return new ArrayList<>();
	}

	@Override
	public DataMap obterTotalVagasTurma(String disciplina, String turma, Short ano, Byte semestre)
	{

		// Uses the same guard as listarTurmaCurso, but on failure returns null here instead of an
		// empty list.
		if (!Validacoes.ehNullOuVazio(disciplina) && !Validacoes.ehNullOuVazio(turma) && !Validacoes.ehNullOuVazio(ano) && !Validacoes.ehNullOuVazio(semestre)) {
			// SUM with no GROUP BY yields a single row for the whole class, so courses holding 30
			// and 20 VAGAS give VAGAS 50. In standard SQL, when no rows match, that row is still
			// returned with null sums.
			String sql = "SELECT sum(tc.VAGAS) AS VAGAS,sum(tc.VAGAS_CALOUROS) AS VAGAS_CALOUROS,sum(tc.VAGAS_VETERANOS) AS VAGAS_VETERANOS "
					+ "  FROM LY_TURMA_CURSO tc "
					+ "  JOIN LY_CURSO c ON tc.CURSO = c.CURSO "
					+ "  WHERE tc.DISCIPLINA =:disciplina "
					+ "      AND tc.TURMA =:turma "
					+ "      AND tc.ANO =:ano "
					+ "      AND tc.SEMESTRE =:semestre ";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("disciplina", disciplina);
			params.put("turma", turma);
			params.put("ano", ano);
			params.put("semestre", semestre);
			return getRepositorio().buscaResultadoUnicoSql(sql, params);
		}
		return null;
	}
}
