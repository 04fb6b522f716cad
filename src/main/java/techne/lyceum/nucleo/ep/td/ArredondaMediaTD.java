/*
 * Plain holder whose keys (aluno, disciplina, turma, ano, semestre) identify one enrolment, with
 * conceito_fim as the result field. Subclasses inherit these accessors and add their own fields.
 */
package techne.lyceum.nucleo.ep.td;

import java.math.BigDecimal;

/** Keys of a student's enrolment and the final concept that the media rounding hook may rewrite. */
public class ArredondaMediaTD {
	private String aluno, disciplina, turma, conceito_fim;
	/**
	 * ano and semestre are BigDecimal, so a caller passing 1 and 1.0 gets two values that equals
	 * treats as different.
	 */
	private BigDecimal ano, semestre;

	public String getAluno() { return aluno; }
	public void setAluno(String aluno) { this.aluno = aluno; }
	public String getDisciplina() { return disciplina; }
	public void setDisciplina(String disciplina) { this.disciplina = disciplina; }
	public String getTurma() { return turma; }
	public void setTurma(String turma) { this.turma = turma; }
	public BigDecimal getAno() { return ano; }
	public void setAno(BigDecimal ano) { this.ano = ano; }
	public BigDecimal getSemestre() { return semestre; }
	public void setSemestre(BigDecimal semestre) { this.semestre = semestre; }
	public String getConceito_fim() { return conceito_fim; }
	public void setConceito_fim(String conceito_fim) { this.conceito_fim = conceito_fim; }
}
