package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_nota;

/**
 * Throughout this interface, year is a Short and semester or period is a Byte.
 */
public interface ServicoNotaDAO extends IServicoDAO<Ly_nota> {
	
	List<Ly_nota> listar(String aluno, String turma, String disciplina, Short ano, Byte semestre, QueryAttributes atributos);
	
	List<Ly_nota> listarNotasPorAlunoTurmaAnoPeriodo(String aluno, String turma, Short ano, Byte semestre);
	
	Ly_nota obter(String aluno, String turma, String disciplina, Short ano, Byte semestre, String nota);

	List<Ly_nota> obterNotasSemTurma(String aluno, String disciplina, Short ano, Byte semestre);
		
	boolean exibeConceitoOuNota(String disciplina);
	
	boolean mostraSeCompareceu(String nota);
	
	void incluirOuAlterarNota(Ly_nota notaAntiga, Ly_nota notaNova);
	
	public void updateNotasPim(DataMap dados);
	
	public void deleteNotasPim(DataMap dados);
	
	public void abonarFaltas(String aluno, Short anoAgendamento, Byte semestreAgendamento, String disciplina, String turma, Date dataInicial, Date dataFinal, String motivo);
	
	/**
	 * Parameters come in old/new pairs for class, subject, shift, year and semester. excluirAntiga
	 * is a Boolean object, so it may be null.
	 */
	public void acertaNotasNovaTurma(String faculdade, String curso, String turmaAntiga, String turma, String disciplinaAntiga, String disciplina, String turnoAntigo, String turno, Short anoAntigo, Short ano, Byte semestreAntigo, Byte semestre, Boolean excluirAntiga);
	
	/**
	 * Unlike acertaNotasNovaTurma, only the year receives a new value here; no new semester is
	 * passed.
	 */
	public void copiaNotasAlunoTurmaAnteriorParaNovoAlunoTurma(String aluno, String turmaAntiga, Short anoAntigo, Byte semestreAntigo, String turma, String disciplinaAntiga, String unidade, String curso, String disciplina, Short ano);
}
