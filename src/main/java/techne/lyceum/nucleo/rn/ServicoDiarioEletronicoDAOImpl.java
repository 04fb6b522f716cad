/*
 * Reads electronic diary rows for one class offering, identified by discipline, class, year,
 * semester and agenda. It returns either all of those rows or the single row for a given lesson.
 * Both queries are native SQL with named parameters bound from a map. The inherited repository
 * maps each result into Ly_diario_eletronico.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoDiarioEletronicoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_diario_eletronico;

@Service("servicoDiarioEletronicoDAO")
public class ServicoDiarioEletronicoDAOImpl extends ServicoDiarioEletronicoDAOBase implements ServicoDiarioEletronicoDAO {

	@Override
	protected void validarOperacao(Ly_diario_eletronico entidadeVelha, Ly_diario_eletronico entidadeNova,
			OperacaoDAO operacao) {
	}

	@Override
	public List<Ly_diario_eletronico> listar(String disciplina, String turma, Short ano, Byte semestre, Long agenda) {
		// All five filters always use equality, so a null argument binds a null parameter and,
		// since "= null" matches nothing in SQL, returns no rows.
		String consulta = "" +
				"select * from Ly_diario_eletronico " +
				"where disciplina = :disciplina and turma = :turma and ano = :ano and semestre = :semestre and agenda = :agenda ";
		
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("agenda", agenda);
		
		return getRepositorio().buscarSQLDTO(consulta, parametros, Ly_diario_eletronico.class);
	}

	@Override
	public Ly_diario_eletronico obter(String disciplina, String turma, Short ano, Byte semestre, Long agenda,
			String aula) {
		// Same key as listar plus the lesson code, narrowing the match to one row, which the
		// single-result call returns cast to the entity type.
		String consulta = "" +
				"select * from Ly_diario_eletronico " +
				"where disciplina = :disciplina and turma = :turma and ano = :ano and semestre = :semestre and agenda = :agenda and aula = :aula ";
		
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("agenda", agenda);
		parametros.put("aula", aula);
		
		return (Ly_diario_eletronico) getRepositorio().buscarResultadoUnicoSQLDTO(consulta, parametros, Ly_diario_eletronico.class);
	}
	
}
