/*
 * Keeps per-student image composition rows (LY_COMP_IMAGEM) and the class's student counter
 * (LY_LISTA_FREQ.QTD_ALUNOS) in step as a student is added to or removed from a class group. Both
 * public entry points validate the five keys and find the student's course and institution to
 * fetch the options. They act only when the composition-update option is on. Insertion raises the
 * counter and clones the group's existing image rows for the student at the next order. Removal
 * lowers the counter and deletes the student's image composition, list composition and absence
 * rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoCompImagemDAOBase;
import techne.lyceum.nucleo.tabela.Ly_comp_imagem;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Registered as a Spring bean under the explicit name servicoCompImagemDAO.
 */
@Service(value = "servicoCompImagemDAO")
public class ServicoCompImagemDAOImpl extends ServicoCompImagemDAOBase implements ServicoCompImagemDAO {
	/**
	 * Collaborators injected by Spring: course lookup, option lookup, absence recalculation, and
	 * deletion of list composition and absence rows.
	 */
	@Autowired private ServicoCurso servicoCurso;
	@Autowired private ServicoOpcoes servicoOpcoes;
	@Autowired private ServicoFrequencia servicoFrequencia;
	@Autowired private ServicoCompListaDAO servicoCompListaDAO;
	@Autowired private ServicoFaltaDAO servicoFaltaDAO;
	
	@Override
	protected void validarOperacao(Ly_comp_imagem entidadeVelha, Ly_comp_imagem entidadeNova, OperacaoDAO operacao) {
	}

	@Override
	public void insereComposicaoImagemTransTurma(String aluno, String disciplina, String turma, Short ano, Byte periodo) {
		// Failures from all five required-field checks are gathered in lex and raised together by
		// lancarLyceumException, so nothing below runs with a missing key.
		LyceumException lex = new LyceumException();

		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano Anterior", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);

		Validacoes.lancarLyceumException(lex);

		DataMap dmCurso = servicoCurso.obterCursoAluno(aluno);
		// A student without a course yields a null course, which is still passed on to the
		// institution and options lookups.
		String curso = Validacoes.ehNullOuVazio(dmCurso) ? null : dmCurso.getString("codCurso");
		String faculdade = servicoCurso.obterInstituicaoCurso(curso);

		Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(faculdade, curso);
		// The counter update, the row copies and the absence recalculation all sit behind this
		// single option check.
		if (Formatador.stringToBoolean(opcoes.getAtualiza_comp_imagem())) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("disciplina", disciplina);
			params.put("turma", turma);
			params.put("ano", ano);
			params.put("periodo", periodo);
			// The counter is incremented before the copy loop, so it rises even when the group has
			// no image rows to copy.
			String sql = " UPDATE LY_LISTA_FREQ " +
					" SET QTD_ALUNOS = QTD_ALUNOS + 1 " +
					" WHERE DISCIPLINA = :disciplina " +
					"   AND TURMA = :turma " +
					"   AND ANO = :ano " +
					"   AND SEMESTRE = :periodo ";
			getRepositorio().executaSQL(sql, params);

			// For a group whose image X has orders 1, 2 and 3, this returns one row for X with
			// ordem 4, which becomes the new student's row.
			List<Ly_comp_imagem> listaCompImagem = listarCompImagemUltimaOrdem(disciplina, turma, ano, periodo);
			for (Ly_comp_imagem compImagem : listaCompImagem) {
				Ly_comp_imagem compImagemNovo = new Ly_comp_imagem();
				// The query selects no aluno column, so the copied row carries the group's keys,
				// image and next order, and the student must be set before inclusion.
				compImagemNovo.putAll(compImagem);
				compImagemNovo.setAluno(aluno);

				incluir(compImagemNovo);
				
				// Checked inside the loop, so the recalculation for this student and class runs
				// once per copied image row, and not at all when the list is empty.
				if(Formatador.stringToBoolean(opcoes.getAtualiza_faltas())){
					servicoFrequencia.atualizarFaltasCompListaAlunoTurma(aluno, disciplina, turma, ano, periodo);
				}
			}
		}
	}

	@Override
	public void alteraComposicaoImagemTransTurma(String aluno, String disciplina, String turma, Short ano, Byte periodo) {
		LyceumException lex = new LyceumException();

		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano Anterior", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);

		Validacoes.lancarLyceumException(lex);
		
		DataMap dmCurso = servicoCurso.obterCursoAluno(aluno);
		String curso = Validacoes.ehNullOuVazio(dmCurso) ? null : dmCurso.getString("codCurso");
		String faculdade = servicoCurso.obterInstituicaoCurso(curso);
		
		Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(faculdade, curso);
		if (Formatador.stringToBoolean(opcoes.getAtualiza_comp_imagem())) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("disciplina", disciplina);
			params.put("turma", turma);
			params.put("ano", ano);
			params.put("periodo", periodo);
			// The QTD_ALUNOS > 0 condition keeps the counter from going negative; at zero the row
			// is left as it is.
			String sql = " UPDATE LY_LISTA_FREQ " +
					" SET QTD_ALUNOS = QTD_ALUNOS - 1 " +
					" WHERE DISCIPLINA = :disciplina " +
					"   AND TURMA = :turma " +
					"   AND ANO = :ano " +
					"   AND SEMESTRE = :periodo " +
					"   AND QTD_ALUNOS > 0 ";
			getRepositorio().executaSQL(sql, params);

			// The three deletions follow the counter update, and each one validates the same keys
			// again on its own.
			removeCompImagem(aluno, disciplina, turma, ano, periodo);
			servicoCompListaDAO.removeFaltasCompLista(aluno, disciplina, turma, ano, periodo);
			// Passes the fixed code FT to removeFaltas together with the student and class keys.
			servicoFaltaDAO.removeFaltas(aluno, disciplina, turma, ano, periodo, "FT");
		}
	}

	/**
	 * Groups the class's image rows by image and returns one row per image with the highest
	 * existing order plus one. The rows are mapped to Ly_comp_imagem and carry no student.
	 */
	private List<Ly_comp_imagem> listarCompImagemUltimaOrdem(String disciplina, String turma, Short ano, Byte periodo) {
		LyceumException lex = new LyceumException();

		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano Anterior", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);

		Validacoes.lancarLyceumException(lex);

		String sql = " SELECT disciplina, " +
				"        turma, " +
				"        ano, " +
				"        semestre, " +
				"        imagem, " +
				"        MAX(ORDEM) + 1 AS ordem " +
				" FROM LY_COMP_IMAGEM " +
				" WHERE DISCIPLINA= :disciplina " +
				"   AND TURMA = :turma " +
				"   AND ANO = :ano " +
				"   AND SEMESTRE = :semestre " +
				" GROUP BY DISCIPLINA, TURMA, ANO, SEMESTRE, IMAGEM ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		// The key is semestre here to match the :semestre placeholder in this query, while the
		// other statements use :periodo.
		params.put("semestre", periodo);
		return getRepositorio().buscarSQLDTO(sql, params, Ly_comp_imagem.class);
	}

	@Override
	public void removeCompImagem(String aluno, String disciplina, String turma, Short ano, Byte periodo) {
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
		// Matches on all five keys, so only this student's rows for this class and term are
		// deleted.
		String sql = " DELETE " +
				" FROM LY_COMP_IMAGEM " +
				" WHERE ALUNO = :aluno " +
				"   AND DISCIPLINA = :disciplina " +
				"   AND TURMA = :turma " +
				"   AND ANO = :ano " +
				"   AND SEMESTRE = :periodo ";
		getRepositorio().executaSQL(sql, params);
	}
}
