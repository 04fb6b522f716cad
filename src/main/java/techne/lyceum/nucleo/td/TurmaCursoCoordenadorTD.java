/*
 * Holds a grade, a course, a year, a semester and a staff number together with a QueryAttributes
 * object, all passed in and read back unchanged. Besides the empty constructor there are three
 * filled ones that differ only in how the grade is given: by gradeID, by grade text, or both.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;

import techne.control.description.QueryAttributes;

public class TurmaCursoCoordenadorTD extends DTOBase implements Serializable {
 
	private Long gradeID;
	private String grade;
	private String curso;
	/**
	 * ano and semestre are Long here, whereas TurmaCorrenteTD uses Short and Byte, so values
	 * moving between the two classes need conversion.
	 */
	private Long ano;
	private Long semestre;
	private Long numeroFuncionario;
	private QueryAttributes queryAttributes;

    /**
     * Leaves every field null; the DTOBase part is set up by its own no-argument constructor.
     */
    public TurmaCursoCoordenadorTD() {
    	super();
    }
	
	/**
	 * Sets all seven fields, so both gradeID and grade can be filled at once.
	 */
	public TurmaCursoCoordenadorTD(Long gradeID, String grade, String curso, Long ano, Long semestre, Long numeroFuncionario, QueryAttributes queryAttributes) {
		this.gradeID = gradeID;
		this.grade = grade;
		this.curso = curso;
		this.ano = ano;
		this.semestre = semestre;
		this.numeroFuncionario = numeroFuncionario;
		this.queryAttributes = queryAttributes;
	}
	
	/**
	 * Leaves grade null, so only gradeID identifies the grade; like the next constructor, it calls
	 * the DTOBase no-argument constructor implicitly.
	 */
	public TurmaCursoCoordenadorTD(Long gradeID, String curso,  Long ano, Long semestre, Long numeroFuncionario, QueryAttributes queryAttributes) {
		this.gradeID = gradeID;
		this.curso = curso;
		this.ano = ano;
		this.semestre = semestre;
		this.numeroFuncionario = numeroFuncionario;
		this.queryAttributes = queryAttributes;
	}
	
	/**
	 * Leaves gradeID null; because each narrower constructor fills a different identifier, readers
	 * must check which of gradeID and grade is non-null.
	 */
	public TurmaCursoCoordenadorTD(String grade, String curso,  Long ano, Long semestre, Long numeroFuncionario, QueryAttributes queryAttributes) {
		this.grade = grade;
		this.curso = curso;
		this.ano = ano;
		this.semestre = semestre;
		this.numeroFuncionario = numeroFuncionario;
		this.queryAttributes = queryAttributes;
	}

	public Long getGradeID() {
		return gradeID;
	}

	public void setGradeID(Long gradeID) {
		this.gradeID = gradeID;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getCurso() {
		return curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	public Long getAno() {
		return ano;
	}

	public void setAno(Long ano) {
		this.ano = ano;
	}

	public Long getSemestre() {
		return semestre;
	}

	public void setSemestre(Long semestre) {
		this.semestre = semestre;
	}

	public Long getNumeroFuncionario() {
		return numeroFuncionario;
	}

	public void setNumeroFuncionario(Long numeroFuncionario) {
		this.numeroFuncionario = numeroFuncionario;
	}

	public QueryAttributes getQueryAttributes() {
		return queryAttributes;
	}

	public void setQueryAttributes(QueryAttributes queryAttributes) {
		this.queryAttributes = queryAttributes;
	}


}
