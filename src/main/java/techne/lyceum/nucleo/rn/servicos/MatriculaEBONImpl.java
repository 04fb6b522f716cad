/*
 * Spring service, registered as bean "MatriculaEBON", that fulfils the MatriculaEBON contract by
 * passing every call straight to one of seven injected collaborators. It adds no checks,
 * conversion or state of its own. Lookups of class groups, enrollment grids, pre-enrollment grids,
 * student documents and special classes go to the DAO and document services. Removal, insertion,
 * document delivery and enrollment updates go to servicoMatricula, and pre-enrollment updates go
 * to servicoPreMatricula. Arguments and results pass through in the order received, so any
 * ordering or transaction rules live in those collaborators.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.lyceum.nucleo.rn.ServicoGradeSerieDAO;
import techne.lyceum.nucleo.rn.ServicoMatgradeDAO;
import techne.lyceum.nucleo.rn.ServicoMatricula;
import techne.lyceum.nucleo.rn.ServicoMatriculaDocAluno;
import techne.lyceum.nucleo.rn.ServicoPreMatricula;
import techne.lyceum.nucleo.rn.ServicoPrematgradeDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.tabela.Ly_grade_serie;
import techne.lyceum.nucleo.tabela.Ly_matgrade;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_matricula_docalu;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_prematgrade;
import techne.lyceum.nucleo.tabela.Ly_turma;

/**
 * The bean name is case-sensitive, so code that looks this service up by name must use
 * "MatriculaEBON" exactly.
 */
@Service("MatriculaEBON")
public class MatriculaEBONImpl implements MatriculaEBON {
	
	/**
	 * Spring injects every collaborator into its field after construction, so an instance built
	 * with new has them all null and each method would then throw NullPointerException.
	 */
	@Autowired
	private ServicoMatgradeDAO servicoMatgradeDAO;

	@Autowired
	private ServicoGradeSerieDAO servicoGradeSerieDAO;

	@Autowired
	private ServicoMatricula servicoMatricula;

	@Autowired
	private ServicoPrematgradeDAO servicoPreMatgradeDAO;

	@Autowired
	private ServicoMatriculaDocAluno servicoMatriculaDocAluno;

	@Autowired
	private ServicoTurmaDAO servicoTurmaDAO;

	@Autowired
	private ServicoPreMatricula servicoPreMatricula;

	@Override
	public List<Ly_grade_serie> listarTurmasGradeSerie(String curso, String turno, String curriculo, Short ano,
			Byte periodo, Short serie, String unidadeFisica) {
		return servicoGradeSerieDAO.listarTurmasGradeSerie(curso, turno, curriculo, ano, periodo, serie,
				unidadeFisica);
	}

	/**
	 * Which grid record counts as the latest for the given student, year and period is decided
	 * entirely inside servicoMatgradeDAO, and its result is returned untouched.
	 */
	@Override
	public Ly_matgrade obtemMatGradeMaisRecente(String aluno, Short ano, Byte periodo) {
		return servicoMatgradeDAO.obtemMatGradeMaisRecente(aluno, ano, periodo);
	}

	@Override
	public List<Ly_matricula> listarMatriculasMatgrade(String aluno, Short ano, Byte periodo) {
		return servicoMatgradeDAO.listarMatriculasMatgrade(aluno, ano, periodo);
	}

	@Override
	public Ly_prematgrade obtemPreMatGradeMaisRecente(String aluno, Short ano, Byte periodo) {
		return servicoPreMatgradeDAO.obtemPreMatGradeMaisRecente(aluno, ano, periodo);
	}

	@Override
	public List<Ly_pre_matricula> listarPreMatriculasPreMatgrade(String aluno, Short ano, Byte periodo) {
		return servicoPreMatgradeDAO.listarPreMatriculasPreMatgrade(aluno, ano, periodo);
	}

	/**
	 * Removal and the insertion below both run in servicoMatricula, and this class does not pair
	 * them, so any remove-then-insert sequence is up to the caller.
	 */
	@Override
	public void removeMatriculaPreMatriculaEB(String aluno, Short ano, Byte periodo, String tipoMatricula) {
		servicoMatricula.removeMatriculaPreMatriculaEB(aluno, ano, periodo, tipoMatricula);
	}

	@Override
	public void insereMatriculaPreMatriculaEB(String aluno, Short ano, Byte periodo, String tipoMatricula, String curso,
			String turno, String curriculo, String unidadeFisica, String turma, Long gradeID, Short serie,
			String numCarteira, boolean utilizaNumChamadaCadastroAluno) {
		servicoMatricula.insereMatriculaPreMatriculaEB(aluno, ano, periodo, tipoMatricula, curso, turno, curriculo,
				unidadeFisica, turma, gradeID, serie, numCarteira, utilizaNumChamadaCadastroAluno);
	}

	@Override
	public void entregarDocumentosPreMatriculaEB(String aluno, Short ano, Byte periodo, boolean entregouDoc) {
		servicoMatricula.entregarDocumentosPreMatriculaEB(aluno, ano, periodo, entregouDoc);
	}

	@Override
	public Ly_matricula_docalu obterMatriculaDocAluno(String aluno, Short ano, Byte periodo) {
		return servicoMatriculaDocAluno.obter(aluno, ano, periodo);
	}

	/**
	 * The three boolean flags are passed by position to servicoTurmaDAO, which alone gives them
	 * meaning, so keep their order when changing either signature.
	 */
	@Override
	public List<Ly_turma> listarTurmasEspeciais(String curso, String turno, String curriculo, Short serie, Short ano,
			Byte periodo, String disciplina, boolean flagUm, boolean flagDois, boolean flagTres) {
		return servicoTurmaDAO.listarTurmasEspeciais(curso, turno, curriculo, serie, ano, periodo, disciplina, flagUm,
				flagDois, flagTres);
	}

	/**
	 * preMatriculaUpdate takes the old record first and the new one second, while matriculaUpdate
	 * below takes the new one first; each forwards its arguments in the order received.
	 */
	@Override
	public void preMatriculaUpdate(Ly_pre_matricula velho, Ly_pre_matricula novo, boolean ensinoBasico) {
		servicoPreMatricula.preMatriculaUpdate(velho, novo, ensinoBasico);
	}

	@Override
	public void matriculaUpdate(Ly_matricula matriculaNova, Ly_matricula matriculaVelha) {
		servicoMatricula.matriculaUpdate(matriculaNova, matriculaVelha);
	}
}
