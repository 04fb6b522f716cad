/*
 * Embeddable composite key for AulaDocente: a teacher number, eight schedule columns and a start
 * date. equals and hashCode both use all ten values, so two separately built instances with the
 * same values count as the same key in the persistence context and in hash-based collections. The
 * numeric parts are primitives that cannot be null and default to 0. The String and Date parts may
 * be null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AulaDocenteId implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A primitive long, so an id made with the no-arg constructor holds 0 here until it is set.
	 */
	private long numFunc;
	private String turno;
	private String faculdade;
	private byte diaSemana;
	private short aula;
	private String disciplina;
	private String turma;
	private short ano;
	private byte semestre;
	/**
	 * The constructor and setter store the Date reference as given. Mutating that Date later
	 * changes this key's equals and hashCode results.
	 */
	private Date dataInicio;

	/**
	 * A no-arg constructor lets the provider instantiate the key before filling it through the
	 * setters.
	 */
	public AulaDocenteId() {
	}

	/**
	 * Arguments follow the column order of the key; diaSemana, aula, ano and semestre need
	 * explicit casts at call sites that pass int literals.
	 */
	public AulaDocenteId(long numFunc, String turno, String faculdade, byte diaSemana, short aula, String disciplina,
			String turma, short ano, byte semestre, Date dataInicio) {
		this.numFunc = numFunc;
		this.turno = turno;
		this.faculdade = faculdade;
		this.diaSemana = diaSemana;
		this.aula = aula;
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.dataInicio = dataInicio;
	}

	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	public long getNumFunc() {
		return this.numFunc;
	}

	public void setNumFunc(long numFunc) {
		this.numFunc = numFunc;
	}

	@Column(name = "TURNO", nullable = false, length = 20)
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	@Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)
	public byte getDiaSemana() {
		return this.diaSemana;
	}

	public void setDiaSemana(byte diaSemana) {
		this.diaSemana = diaSemana;
	}

	@Column(name = "AULA", nullable = false, precision = 3, scale = 0)
	public short getAula() {
		return this.aula;
	}

	public void setAula(short aula) {
		this.aula = aula;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "TURMA", nullable = false, length = 20)
	public String getTurma() {
		return this.turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	public byte getSemestre() {
		return this.semestre;
	}

	public void setSemestre(byte semestre) {
		this.semestre = semestre;
	}

	@Column(name = "DATA_INICIO", nullable = false, length = 23)
	public Date getDataInicio() {
		return this.dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	/**
	 * Gives value equality over all ten components. Reference fields match when both are null or
	 * both are non-null and equals(); if only one side is null the result is false. The instanceof
	 * check returns false for any other class, including AulaDocenteTipoId with identical values.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AulaDocenteId))
			return false;
		AulaDocenteId castOther = (AulaDocenteId) other;

		return (this.getNumFunc() == castOther.getNumFunc())
				&& ((this.getTurno() == castOther.getTurno())
						|| (this.getTurno() != null && castOther.getTurno() != null && this.getTurno().equals(castOther.getTurno())))
				&& ((this.getFaculdade() == castOther.getFaculdade()) || (this.getFaculdade() != null && castOther.getFaculdade() != null
						&& this.getFaculdade().equals(castOther.getFaculdade())))
				&& (this.getDiaSemana() == castOther.getDiaSemana()) && (this.getAula() == castOther.getAula())
				&& ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null && castOther.getDisciplina() != null
						&& this.getDisciplina().equals(castOther.getDisciplina())))
				&& ((this.getTurma() == castOther.getTurma())
						|| (this.getTurma() != null && castOther.getTurma() != null && this.getTurma().equals(castOther.getTurma())))
				&& (this.getAno() == castOther.getAno()) && (this.getSemestre() == castOther.getSemestre())
				&& ((this.getDataInicio() == castOther.getDataInicio()) || (this.getDataInicio() != null && castOther.getDataInicio() != null
						&& this.getDataInicio().equals(castOther.getDataInicio())));
	}

	/**
	 * Folds the components with multiplier 37 from seed 17, in the same order equals compares
	 * them. For example, numFunc 5 gives 37*17+5 = 634 after the first step. Int overflow wraps
	 * silently, and the (int) cast keeps only the low 32 bits of numFunc, so numbers differing
	 * only above that collide but stay consistent with equals.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (int) this.getNumFunc();
		result = 37 * result + (getTurno() == null ? 0 : this.getTurno().hashCode());
		result = 37 * result + (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
		result = 37 * result + this.getDiaSemana();
		result = 37 * result + this.getAula();
		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result + (getTurma() == null ? 0 : this.getTurma().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getSemestre();
		result = 37 * result + (getDataInicio() == null ? 0 : this.getDataInicio().hashCode());
		return result;
	}

}
