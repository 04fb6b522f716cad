/*
 * Implements the list-composition service by adding, to the inherited base DAO, a bulk delete of
 * one student's LY_COMP_LISTA rows for a given class and term. The image composition service calls
 * it when a student is removed from a class.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoCompListaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_comp_lista;
import techne.lyceum.util.Validacoes;

@Service(value = "servicoCompListaDAO")
public class ServicoCompListaDAOImpl extends ServicoCompListaDAOBase implements ServicoCompListaDAO {

	/**
	 * The empty body means this class adds no checks of its own through the base class's
	 * validation hook.
	 */
	@Override
	protected void validarOperacao(Ly_comp_lista entidadeVelha, Ly_comp_lista entidadeNova, OperacaoDAO operacao) {
	}

	@Override
	public void removeFaltasCompLista(String aluno, String disciplina, String turma, Short ano, Byte periodo) {
		// Failures from all five required-field checks are gathered in lex and raised together
		// before any SQL runs.
		LyceumException lex = new LyceumException();

		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);

		Validacoes.lancarLyceumException(lex);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("aluno", aluno);
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("periodo", periodo);
		// Matches on all five keys, so rows of other students, or of other terms of the same
		// class, are kept.
		String sql = " DELETE " +
				" FROM LY_COMP_LISTA " +
				" WHERE ALUNO = :aluno " +
				"   AND DISCIPLINA = :disciplina " +
				"   AND TURMA = :turma " +
				"   AND ANO = :ano " +
				"   AND SEMESTRE = :periodo ";
		getRepositorio().executaSQL(sql, params);
	}

}
