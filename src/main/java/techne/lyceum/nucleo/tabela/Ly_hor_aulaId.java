/*
 * Holds the eight-part composite key of LY_HOR_AULA as plain private fields; Ly_hor_aula uses it
 * through @IdClass and builds it in getPK. Values arrive either through the all-arguments
 * constructor or through the no-argument constructor plus setters, which is the route getPK and
 * JPA take. equals and hashCode cover all eight parts, so two keys match only when turno,
 * faculdade, dia_semana, aula, disciplina, turma, ano and semestre all match.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
*
* Representação da chave primária da tabela LY_HOR_AULA.
* 
*/ 
@Embeddable
public class Ly_hor_aulaId implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Parameters follow the key order used by equals and hashCode. aula and ano are both Short,
	 * and dia_semana and semestre are both Byte, so swapping two arguments of the same type still
	 * compiles.
	 */
	public Ly_hor_aulaId(String turno, String faculdade, Byte dia_semana, Short aula, String disciplina, String turma, Short ano, Byte semestre) {
		this.turno = turno;
		this.faculdade = faculdade;
		this.dia_semana = dia_semana;
		this.aula = aula;
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		}
	/**
	 * No-argument constructor that JPA uses to create the key before calling the setters; getPK
	 * follows the same path.
	 */
	public Ly_hor_aulaId() {}
		
	private String turno; 
	@Column(name="TURNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurno() { return turno; }
	public void setTurno(String turno) { this.turno = turno; }
		
	private String faculdade; 
	@Column(name="FACULDADE", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getFaculdade() { return faculdade; }
	public void setFaculdade(String faculdade) { this.faculdade = faculdade; }
		
	private Byte dia_semana; 
	/**
	 * DIA_SEMANA accepts a single digit in validation, so a value of 10 fails even though it fits
	 * in a Byte.
	 */
	@Column(name="DIA_SEMANA", nullable=false, precision=1, scale=0)
	@NotNull
	@Digits(integer = 1, fraction = 0)
	public Byte getDia_semana() { return dia_semana; }
	public void setDia_semana(Byte dia_semana) { this.dia_semana = dia_semana; }
		
	private Short aula; 
	@Column(name="AULA", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getAula() { return aula; }
	public void setAula(Short aula) { this.aula = aula; }
		
	private String disciplina; 
	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() { return disciplina; }
	public void setDisciplina(String disciplina) { this.disciplina = disciplina; }
		
	private String turma; 
	@Column(name="TURMA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurma() { return turma; }
	public void setTurma(String turma) { this.turma = turma; }
		
	private Short ano; 
	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() { return ano; }
	public void setAno(Short ano) { this.ano = ano; }
		
	private Byte semestre; 
	@Column(name="SEMESTRE", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getSemestre() { return semestre; }
	public void setSemestre(Byte semestre) { this.semestre = semestre; }

	/**
	 * Stops at the first part that differs, starting with turno. Objects.equals treats two null
	 * parts as equal, so a partly filled key can equal another key with the same gaps.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// null and objects of any other type fail this check, so equals returns false for them.
		if (!(other instanceof Ly_hor_aulaId)) {
			return false;
		}
		Ly_hor_aulaId castOther = (Ly_hor_aulaId) other;
		return Objects.equals(turno, castOther.turno)
				&& Objects.equals(faculdade, castOther.faculdade)
				&& Objects.equals(dia_semana, castOther.dia_semana)
				&& Objects.equals(aula, castOther.aula)
				&& Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(turma, castOther.turma)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(semestre, castOther.semestre);
	}

	/**
	 * Objects.hash combines the same eight parts that equals compares, so equal keys always give
	 * equal hash codes.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(turno, faculdade, dia_semana, aula, disciplina, turma, ano, semestre);
	}
}
