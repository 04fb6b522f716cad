/*
 * Contract for the Ly_nota service. It looks up grades by student, discipline, class, year, period
 * and prova, and answers display questions per discipline or student. It also changes grades:
 * insert-or-update from an old/new pair, PIM updates and deletes driven by a screen DataMap,
 * absence waiving over a date range, and moving or copying grades to another class.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_nota;

public interface ServicoNotaDAO extends IServicoDAO<Ly_nota> {
	
	List<Ly_nota> listar(String aluno, String disciplina, String turma, Short ano, Byte periodo, QueryAttributes queryAttributes);
	
	List<Ly_nota> listarNotasPorAlunoTurmaAnoPeriodo(String codAluno, String turma, Short ano, Byte periodo);
	
	/**
	 * Six keys identify a single grade: student, discipline, class, year, period and prova.
	 */
	Ly_nota obter(String aluno, String disciplina, String turma, Short ano, Byte periodo, String prova);

	List<Ly_nota> obterNotasSemTurma(String aluno, String disciplina, Short ano, Byte periodo);
		
	boolean exibeConceitoOuNota(String disciplina);
	
	boolean mostraSeCompareceu(String aluno);
	
	void incluirOuAlterarNota(Ly_nota notaAntiga, Ly_nota notaNova);
	
	public void updateNotasPim(DataMap dadosTela);
	
	public void deleteNotasPim(DataMap dadosTela);
	
	public void abonarFaltas(String codAluno, Short ano, Byte semestre, String codDisciplina, String codTurma, Date dataInicial, Date dataFinal, String situacao);
	
	/**
	 * The arguments come in old/new pairs for class, discipline, shift, year and semester, within
	 * one faculdade and course, plus the excluirAntiga flag.
	 */
	public void acertaNotasNovaTurma(String faculdade, String curso, String turmaAntiga, String turma, String disciplinaAntiga, String disciplina, String turnoAntigo, String turno, Short anoAntigo, Short ano, Byte semestreAntigo, Byte semestre, Boolean excluirAntiga);
	
	/**
	 * The source side is student, class, year and period. The destination side adds a new student
	 * code along with course, shift, curriculum, class and series.
	 */
	public void copiaNotasAlunoTurmaAnteriorParaNovoAlunoTurma(String codAluno, String turmaOrigem, Short anoOrigem, Byte periodoOrigem, String codAlunoNovo, String cursoDestino, String turnoTurmaDestino, String curriculoDestino, String turmaDestino, Short serieDestino);
}
