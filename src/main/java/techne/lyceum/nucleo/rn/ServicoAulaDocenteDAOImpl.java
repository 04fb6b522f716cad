/*
 * Spring data-access service for Ly_aula_docente that adds a single lookup by time slot, class
 * group, subject and term. Its validation hook makes no checks. The query runs through the
 * inherited repository, which maps each row to a Ly_aula_docente.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAulaDocenteDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;

@Service(value = "ServicoAulaDocenteDAO")
public class ServicoAulaDocenteDAOImpl extends ServicoAulaDocenteDAOBase implements ServicoAulaDocenteDAO {

	@Override
	protected void validarOperacao(Ly_aula_docente entidadeVelha, Ly_aula_docente entidadeNova, OperacaoDAO operacao) {
		
	}

	@Override
	public List<Ly_aula_docente> listarAulasDocentesPorHoraAula(String turno, String faculdade, Byte diaSemana, Short aula, String turma, String disciplina, Short ano, Byte periodo) {
		
		// Every argument is bound and compared with =, so all eight filters always apply; under
		// standard SQL comparison, a null argument matches no row. The periodo argument is
		// compared with the semestre column.
		String sql = " SELECT * FROM LY_AULA_DOCENTE "
				+ " WHERE TURNO = :turno"
				+ " AND FACULDADE = :faculdade"
				+ " AND DIA_SEMANA = :diaSemana"
				+ " AND AULA = :aula"
				+ " AND ano = :ano and semestre = :periodo"
				+ " and turma = :turma and disciplina = :disciplina ";
		
		DataMap params = new DataMap();
		params.put("turno", turno);
		params.put("faculdade", faculdade);
		params.put("diaSemana", diaSemana);
		params.put("aula", aula);
		params.put("turma", turma);
		params.put("disciplina", disciplina);
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_aula_docente.class);
		
	}
   
}
