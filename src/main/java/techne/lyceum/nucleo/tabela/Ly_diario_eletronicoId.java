/*
 * Holds the six-part key of LY_DIARIO_ELETRONICO as plain fields of mixed types and compares keys
 * by value across all six, as JPA expects of an @IdClass. Its property names and types follow the
 * @Id getters of Ly_diario_eletronico one for one.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_diario_eletronicoId implements Serializable {

	/**
	 * The parameter order matches the field order. Three String parameters come before the
	 * numbers, so passing turma in the place of disciplina compiles but names a different row.
	 */
	public Ly_diario_eletronicoId(String disciplina, String turma, Short ano, Byte semestre, String aula, Long agenda) {
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.aula = aula;
		this.agenda = agenda;
	}
	
	/**
	 * JPA needs this no-argument constructor to create the key before filling it through the
	 * setters.
	 */
	public Ly_diario_eletronicoId() {}

    private static final long serialVersionUID = 1L;

	/* ----------------------- COLUNAS / ATRIBUTOS ----------------------- */

	private String disciplina;
	private String turma;
	private Short ano;
	private Byte semestre;
	private String aula;
	private Long agenda;
	
	@Column(name="DISCIPLINA", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return disciplina;
	}
	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}
	
	@Column(name="TURMA", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurma() {
		return turma;
	}
	public void setTurma(String turma) {
		this.turma = turma;
	}
	
	@Column(name="ANO", nullable=false, precision=4, scale=0)
    @NotNull
    @Digits(integer=4, fraction=0)
	public Short getAno() {
		return ano;
	}
	public void setAno(Short ano) {
		this.ano = ano;
	}
	
	@Column(name="SEMESTRE", nullable=false, precision=2, scale=0)
    @NotNull
    @Digits(integer=2, fraction=0)
	public Byte getSemestre() {
		return semestre;
	}
	public void setSemestre(Byte semestre) {
		this.semestre = semestre;
	}
	
	@Column(name="AULA", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAula() {
		return aula;
	}
	public void setAula(String aula) {
		this.aula = aula;
	}
	
	@Column(name="AGENDA", nullable=false, precision=15, scale=0)
    @NotNull
    @Digits(integer=15, fraction=0)
	public Long getAgenda() {
		return agenda;
	}
	public void setAgenda(Long agenda) {
		this.agenda = agenda;
	}
		

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_diario_eletronicoId)) {
			return false;
		}
		Ly_diario_eletronicoId castOther = (Ly_diario_eletronicoId) other;
		// All six fields must match for two ids to be equal, so ids that differ only in agenda,
		// for example 1 against 2, are different keys. The Short and Byte values are compared by
		// value through Objects.equals.
		return Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(turma, castOther.turma)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(semestre, castOther.semestre)
				&& Objects.equals(aula, castOther.aula)
				&& Objects.equals(agenda, castOther.agenda);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares. An id with all six fields null hashes to
		// 887503681, which is 31 to the sixth power.
		return Objects.hash(disciplina, turma, ano, semestre, aula, agenda);
	}
}
