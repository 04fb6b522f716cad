/*
 * Carries the nine LY_DISCGRADE column values that jointly key a DisciplinaGrade row. The
 * persistence provider fills and reads the fields through the annotated getters and setters, or
 * code builds a key with one of the two constructors. Because equals and hashCode both cover every
 * field in the same order with the same null handling, keys equal under equals always produce
 * equal hashes.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DisciplinaGradeId implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * DISCIPLINA, CURSO, TURNO and CURRICULO are all declared non-null and limited to 20
	 * characters.
	 */
	private String disciplina;
	private String nomeCompl;
	private String tipo;
	/**
	 * This is compared with BigDecimal.equals, which is scale-sensitive, so creditos of 2 and 2.00
	 * make two keys differ; cargaHoraria behaves the same way.
	 */
	private BigDecimal creditos;
	private Short serieIdeal;
	private String curso;
	private String turno;
	private String curriculo;
	private BigDecimal cargaHoraria;

	public DisciplinaGradeId() {
	}

	/**
	 * Sets just the fields backed by non-null columns. The other four stay null and are still
	 * compared and hashed as null.
	 */
	public DisciplinaGradeId(String disciplina, BigDecimal creditos, String curso, String turno, String curriculo) {
		this.disciplina = disciplina;
		this.creditos = creditos;
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
	}

	public DisciplinaGradeId(String disciplina, String nomeCompl, String tipo, BigDecimal creditos, Short serieIdeal,
			String curso, String turno, String curriculo, BigDecimal cargaHoraria) {
		this.disciplina = disciplina;
		this.nomeCompl = nomeCompl;
		this.tipo = tipo;
		this.creditos = creditos;
		this.serieIdeal = serieIdeal;
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.cargaHoraria = cargaHoraria;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "NOME_COMPL", length = 200)
	public String getNomeCompl() {
		return this.nomeCompl;
	}

	public void setNomeCompl(String nomeCompl) {
		this.nomeCompl = nomeCompl;
	}

	@Column(name = "TIPO", length = 20)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Column(name = "CREDITOS", nullable = false, precision = 10)
	public BigDecimal getCreditos() {
		return this.creditos;
	}

	public void setCreditos(BigDecimal creditos) {
		this.creditos = creditos;
	}

	/**
	 * The Short type matches the declared precision 3 and scale 0, a whole number of up to three
	 * digits.
	 */
	@Column(name = "SERIE_IDEAL", precision = 3, scale = 0)
	public Short getSerieIdeal() {
		return this.serieIdeal;
	}

	public void setSerieIdeal(Short serieIdeal) {
		this.serieIdeal = serieIdeal;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "TURNO", nullable = false, length = 20)
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "CURRICULO", nullable = false, length = 20)
	public String getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}

	@Column(name = "CARGA_HORARIA", precision = 13)
	public BigDecimal getCargaHoraria() {
		return this.cargaHoraria;
	}

	public void setCargaHoraria(BigDecimal cargaHoraria) {
		this.cargaHoraria = cargaHoraria;
	}

	/**
	 * Returns true only if every one of the nine fields matches, checking them in declaration
	 * order. A field matches when both values are the same reference, which includes both being
	 * null, or when both are non-null and equal; a null on one side only fails the check. Subclass
	 * instances pass the type test.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DisciplinaGradeId))
			return false;
		DisciplinaGradeId castOther = (DisciplinaGradeId) other;

		return ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null
				&& castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
				&& ((this.getNomeCompl() == castOther.getNomeCompl())
						|| (this.getNomeCompl() != null && castOther.getNomeCompl() != null
								&& this.getNomeCompl().equals(castOther.getNomeCompl())))
				&& ((this.getTipo() == castOther.getTipo()) || (this.getTipo() != null && castOther.getTipo() != null
						&& this.getTipo().equals(castOther.getTipo())))
				&& ((this.getCreditos() == castOther.getCreditos())
						|| (this.getCreditos() != null && castOther.getCreditos() != null
								&& this.getCreditos().equals(castOther.getCreditos())))
				&& ((this.getSerieIdeal() == castOther.getSerieIdeal())
						|| (this.getSerieIdeal() != null && castOther.getSerieIdeal() != null
								&& this.getSerieIdeal().equals(castOther.getSerieIdeal())))
				&& ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null && castOther.getCurso() != null
						&& this.getCurso().equals(castOther.getCurso())))
				&& ((this.getTurno() == castOther.getTurno()) || (this.getTurno() != null && castOther.getTurno() != null
						&& this.getTurno().equals(castOther.getTurno())))
				&& ((this.getCurriculo() == castOther.getCurriculo())
						|| (this.getCurriculo() != null && castOther.getCurriculo() != null
								&& this.getCurriculo().equals(castOther.getCurriculo())))
				&& ((this.getCargaHoraria() == castOther.getCargaHoraria())
						|| (this.getCargaHoraria() != null && castOther.getCargaHoraria() != null
								&& this.getCargaHoraria().equals(castOther.getCargaHoraria())));
	}

	/**
	 * Seeds the value with 17, then for each field in the order used by equals computes 37 *
	 * result plus the field's hash, or plus 0 when the field is null; int overflow silently wraps.
	 * With a null disciplina the first step gives 629.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result + (getNomeCompl() == null ? 0 : this.getNomeCompl().hashCode());
		result = 37 * result + (getTipo() == null ? 0 : this.getTipo().hashCode());
		result = 37 * result + (getCreditos() == null ? 0 : this.getCreditos().hashCode());
		result = 37 * result + (getSerieIdeal() == null ? 0 : this.getSerieIdeal().hashCode());
		result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result + (getTurno() == null ? 0 : this.getTurno().hashCode());
		result = 37 * result + (getCurriculo() == null ? 0 : this.getCurriculo().hashCode());
		result = 37 * result + (getCargaHoraria() == null ? 0 : this.getCargaHoraria().hashCode());
		return result;
	}

}
