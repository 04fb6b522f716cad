/*
 * Declares the operations on a student's matricula history: registering a record from a DataMap,
 * removing a Ly_histmatricula, validating by TipoValidacao, and queries filtered by discipline,
 * year and semester. These queries list class students, absences, grades and matriculas. Several
 * return DataMap rows rather than entities, while the absence totals come back as BigDecimal.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_nota_histmatr;
import techne.lyceum.nucleo.tabela.TipoValidacao;

public interface ServicoHistoricoMatricula {

	public void setRepositorio(Repositorio repositorio);

	public void cadastrarHistoricoMatricula(DataMap historicoMatriculaMap);

	public List<DataMap> listarAlunosDaTurmaHistoricoMatricula(String disciplina, String turma, Short ano, Byte semestre, Boolean ensinoBasico, Long ult_num_chamada);

	public List<DataMap> listarFaltasDoHistoricoMatricula(String disciplina, Short ano, Byte semestre, String aluno, String grupoFrequencia);

	/**
	 * Returns the ordem as a Short, the same type validarHistoricoMatricula and the absence and
	 * grade queries take for ordem, so its result can be passed to them.
	 */
	public Short obterOrdemHistoricoMatriculaAluno(String aluno, String disciplina, String turma, Short ano, Byte semestre);

	/**
	 * Checks for the given TipoValidacao use the aluno, ordem, semestre, ano and disciplina passed in.
	 */
	public void validarHistoricoMatricula(TipoValidacao tipoValidacao, String aluno, Short ordem, Byte semestre, Short ano, String disciplina);

	public List<DataMap> listarFaltasHistoricoETotalDisciplinasCursadas(String disciplina, Short ano, Byte semestre, String aluno);

	/**
	 * Selects absences by a freq string, while obterTotalFaltasAlunoHistoricoMatricula below
	 * selects by ordem instead.
	 */
	public BigDecimal obterFaltasDoHistoricoMatriculaAluno(String aluno, String freq, String disciplina, Short ano, Byte semestre);

	public BigDecimal obterTotalFaltasAlunoHistoricoMatricula(String aluno, Short ordem, Short ano, Byte semestre, String disciplina);

	public List<Ly_nota_histmatr> listarNotasHistoricoMatriculaAlunoDisciplina(String aluno, Short ordem, Short ano, Byte semestre, String disciplina);

	public List<DataMap> listarMatriculasDoHistorico(Short ano, Byte periodo, String curso, String usuario_logado, List<String> disciplinasPosDefesa, List<String> listarAlunosPosDefesa);

	/**
	 * Takes the entity itself, unlike cadastrarHistoricoMatricula, which takes a DataMap.
	 */
	public void removerHistMatricula(Ly_histmatricula matriculaDoAlunoMap);

	List<DataMap> listarMatriculasDoHistoricoFGV(Short ano, Byte semestre, String codDisciplina, String codTurma, List<String> listaCodigosAlunos, List<String> listaSituacoesMatricula);

}
