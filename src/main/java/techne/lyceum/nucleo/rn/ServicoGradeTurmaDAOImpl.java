/*
 * Validates insert, update and delete requests for grade-turma rows, keyed by disciplina, turma,
 * ano, semestre and grade id. validarOperacao branches on the operation. Insertion rejects a
 * missing or already stored row. Insertion and update require every key field of the new row.
 * Update and removal require the old row's key fields and then run validarRemocaoGradeTurma, which
 * blocks the change while any student is linked to the grade through pre-enrollment or enrollment
 * tables.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoGradeTurmaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grade_turma;
import techne.lyceum.nucleo.tabela.Ly_grade_turmaId;
import techne.lyceum.util.Validacoes;

@Service("servicoGradeTurmaDAO")
public class ServicoGradeTurmaDAOImpl extends ServicoGradeTurmaDAOBase
		implements ServicoGradeTurmaDAO {
	
	/**
	 * operacao must be non-null, since each branch calls equals on it. The three ifs are
	 * independent, so an update passes through both the second and the third block.
	 */
	@Override
	protected void validarOperacao(Ly_grade_turma e_velha, Ly_grade_turma e_nova, 
			OperacaoDAO operacao) {
		
		if (operacao.equals(OperacaoDAO.INSERCAO)){
			// Checked before the existence query because building the key reads fields of e_nova.
			if (e_nova == null){
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.grade.turma.cadastro.dados.nao.informados"));
			}
			 
			// Builds the composite key in the order disciplina, turma, ano, semestre, grade id; a
			// stored row with that key makes the insertion a duplicate.
			Boolean existeGradeTurma = getRepositorio().existeId(new Ly_grade_turmaId(e_nova.getDisciplina(), e_nova.getTurma(), 
					e_nova.getAno(), e_nova.getSemestre(), e_nova.getGrade_id()), Ly_grade_turma.class);
			 
			if(existeGradeTurma){
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.grade.turma.ja.cadastrada")); 
			}
		}
		
		if (operacao.equals(OperacaoDAO.INSERCAO)
				|| operacao.equals(OperacaoDAO.ALTERACAO)) {

			Validacoes.validarCampoObrigatorio( e_nova, "Grade Turma");
			Validacoes.validarCampoObrigatorio(e_nova.getGrade_id(), "Código da Grade Série");
			Validacoes.validarCampoObrigatorio(e_nova.getAno(), "Ano");
			Validacoes.validarCampoObrigatorio(e_nova.getSemestre(), "Período");
			Validacoes.validarCampoObrigatorio(e_nova.getDisciplina(), "Código da Disciplina");
			Validacoes.validarCampoObrigatorio(e_nova.getTurma(), "Código da Turma");
		}

		if (operacao.equals(OperacaoDAO.ALTERACAO)
				|| operacao.equals(OperacaoDAO.REMOCAO)) {
			Validacoes.validarCampoObrigatorio( e_velha, "Grade Turma");
			Validacoes.validarCampoObrigatorio(e_velha.getGrade_id(), "Código da Grade Série");
			Validacoes.validarCampoObrigatorio(e_velha.getAno(), "Ano");
			Validacoes.validarCampoObrigatorio(e_velha.getSemestre(), "Período");
			Validacoes.validarCampoObrigatorio(e_velha.getDisciplina(), "Código da Disciplina");
			Validacoes.validarCampoObrigatorio(e_velha.getTurma(), "Código da Turma");
			
			// Runs for updates as well as removals, so updating a row whose grade has linked
			// students is rejected too.
			validarRemocaoGradeTurma(e_velha);
		}
	}
	
	/**
	 * Returns normally only when neither LY_PREMATGRADE nor LY_MATGRADE has a student for the
	 * grade id; otherwise it always throws.
	 */
	public void validarRemocaoGradeTurma(Ly_grade_turma lyGradeTurma) {
		 
			String consultaPreMatgrade = "SELECT ALUNO FROM LY_PREMATGRADE " +
										"WHERE GRADE_ID = :codGradeSerie ";
					
			Map<String, Object> parsCodGradeSerie = new HashMap<String, Object>();
			parsCodGradeSerie.put("codGradeSerie", lyGradeTurma.getGrade_id());
			// Takes only the first ALUNO found, filtering by grade id alone, not by turma.
			String codAlunoPreMatgrade = (String) getRepositorio().buscaPrimeiroCampoSql(consultaPreMatgrade, parsCodGradeSerie);
	
		// Valida se existe algum aluno de PreMatricula Grade associado
		if (!Validacoes.ehNullOuVazio(codAlunoPreMatgrade)) {
			// The turma-level query only chooses the message. A student pre-enrolled in this exact
			// class is named; otherwise the grade-level student is named. For example, student A
			// in LY_PREMATGRADE with no LY_PRE_MATRICULA row for the turma ends with the
			// pre.matricula.grade message carrying A.
			String consultaPreMatricula = "SELECT ALUNO FROM LY_PRE_MATRICULA " + 
								"WHERE ANO = :ano AND SEMESTRE = :semestre " +
										"AND DISCIPLINA = :disciplina AND TURMA = :turma ";

			Map<String, Object> parsChaveUnicaTurma = new HashMap<String, Object>();
	 		parsChaveUnicaTurma.put("ano", lyGradeTurma.getAno());
			parsChaveUnicaTurma.put("semestre", lyGradeTurma.getSemestre());
			parsChaveUnicaTurma.put("disciplina", lyGradeTurma.getDisciplina());
			parsChaveUnicaTurma.put("turma", lyGradeTurma.getTurma()); 
			String codAlunoPreMatricula = (String) getRepositorio().buscaPrimeiroCampoSql(consultaPreMatricula, parsChaveUnicaTurma);
		
			if (!Validacoes.ehNullOuVazio(codAlunoPreMatricula)) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.grade.turma.associada.aluno.pre.matricula",
						codAlunoPreMatricula));
			}
			
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.grade.turma.erro.aluno.pre.matricula.grade",
					codAlunoPreMatgrade));
		}
		
			String consultaMatgrade = "SELECT ALUNO FROM LY_MATGRADE " +
										"WHERE GRADE_ID = :codGradeSerie ";
			// Reuses the grade-id parameter map built for the first query.
			String codAlunoMatgrade = (String) getRepositorio().buscaPrimeiroCampoSql(consultaMatgrade, parsCodGradeSerie);
		
		if (!Validacoes.ehNullOuVazio(codAlunoMatgrade)) {
			// Reads LY_MATRICULA for the same turma key, mirroring the pre-enrollment branch: a
			// match names that student, otherwise the LY_MATGRADE student is reported.
			String consultaPreMatricula = "SELECT ALUNO FROM LY_MATRICULA " +
										 "WHERE ANO = :ano AND SEMESTRE = :semestre " +
										 "AND DISCIPLINA = :disciplina AND TURMA = :turma ";
 
			Map<String, Object> parsChaveUnicaTurma = new HashMap<String, Object>();
			parsChaveUnicaTurma.put("ano", lyGradeTurma.getAno());
			parsChaveUnicaTurma.put("semestre", lyGradeTurma.getSemestre());
			parsChaveUnicaTurma.put("disciplina", lyGradeTurma.getDisciplina());
			parsChaveUnicaTurma.put("turma", lyGradeTurma.getTurma());
			String codAlunoMatricula = (String) getRepositorio().buscaPrimeiroCampoSql(consultaPreMatricula, parsChaveUnicaTurma);
	 
 			if (!Validacoes.ehNullOuVazio(codAlunoMatricula)) {
 				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.grade.turma.associada.aluno.matricula",
 						codAlunoMatricula));
 			}
 			
 			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.grade.turma.erro.aluno.matricula.grade",
 					codAlunoMatgrade));
		}
	}
}
