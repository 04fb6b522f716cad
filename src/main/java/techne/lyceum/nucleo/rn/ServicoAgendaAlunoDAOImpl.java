/*
 * Lists the agenda entries tied to one student's internship or work record, selected by
 * discipline, class, year, period and stage. listar passes all six arguments to
 * Validacoes.validarCampoObrigatorio, builds one SQL text with named parameters, and maps the rows
 * to Ly_agenda_aluno through the repository of ServicoAgendaAlunoDAOBase. validarOperacao is
 * empty, so this class adds no checks of its own to write operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAgendaAlunoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_agenda_aluno;
import techne.lyceum.util.Validacoes;

@Service("servicoAgendaAlunoDAO")
public class ServicoAgendaAlunoDAOImpl
			extends ServicoAgendaAlunoDAOBase
			implements ServicoAgendaAlunoDAO {
	
	@Override
	protected void validarOperacao (Ly_agenda_aluno entidadeVelha, Ly_agenda_aluno entidadeNova
			,OperacaoDAO operacao) {

	}

	@Override
	public List<Ly_agenda_aluno> listar(String aluno, String disciplina, String turma, Short ano, Byte periodo, String estagio) {
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Semestre");
		Validacoes.validarCampoObrigatorio(estagio, "Estágio / Trabalho");
		
			StringBuilder query = new StringBuilder("SELECT a.*, e.ALUNO, e.ESTAGIO_TRAB, ");
			query.append("t.TIPO_ATIVIDADE, t.DESCRICAO as DESCRICAO_TIPO_ATIVIDADE ");
			query.append("FROM LY_AGENDA a ");
			
			query.append(" inner join ");
			query.append(" LY_AGENDA_ALUNO aa on a.AGENDA = aa.AGENDA ");
			
			query.append(" inner join  LY_ESTAGIO e on aa.ALUNO = e.ALUNO ");			
			// The left join keeps agenda rows whose TIPO_ATIVIDADE has no match in
			// LY_TIPO_ATIVIDADE; for those rows the type columns come back null.
			query.append(" left join LY_TIPO_ATIVIDADE t on a.TIPO_ATIVIDADE = t.TIPO_ATIVIDADE  "); 
			
			query.append(" where e.aluno = :aluno and ");		
			query.append("e.disciplina =:disciplina and ");
			query.append("e.turma = :turma and ");
			query.append(" e.ano =:ano and ");
			query.append("e.semestre = :periodo and ");
			query.append("e.estagio_trab = :estagio ");
			query.append("ORDER BY a.AGENDA, ");
			query.append("a.ANO, ");
			query.append("a.SEMESTRE ");
			
		// Each key must equal a :name in the query text; periodo is bound to e.semestre, and ano
		// and periodo keep their Short and Byte types.
		Map<String, Object> param = new HashMap<>();
		param.put("aluno", aluno);
		param.put("disciplina", disciplina);
		param.put("turma", turma);
		param.put("ano", ano);
		param.put("periodo", periodo);
		param.put("estagio", estagio);
		
		return getRepositorio().buscarSQLDTO(query.toString(), param, Ly_agenda_aluno.class);
	}
}
