/*
 * Holds the three-part key (aluno, ano, semestre) for Ly_dados_vestibular in ordinary private
 * fields, not in the Entidade store. The entity's @IdClass uses this class, and the entity's getPK
 * fills it. equals and hashCode both compare all three fields, treating null safely, so two keys
 * with the same values count as the same.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_dados_vestibularId implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String aluno;
	
	private Short ano;
	
	private Byte semestre;
	
	public Ly_dados_vestibularId(String aluno, Short ano, Byte semestre) {
		this.aluno = aluno;
		this.ano = ano;
		this.semestre = semestre;
	}
	
	public Ly_dados_vestibularId() {
	}
	
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getAluno() {return aluno;}
	public void setAluno(String aluno) {this.aluno = aluno;}
	
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {return ano;}
	public void setAno(Short ano) {this.ano = ano;}
	
	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getSemestre() {return semestre;}
	public void setSemestre(Byte semestre) {this.semestre = semestre;}
	
	/**
	 * Two keys are equal when all three fields are equal, and two nulls in the same field count as
	 * equal. Because the check uses instanceof, a null argument returns false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof Ly_dados_vestibularId)) return false;
		Ly_dados_vestibularId other = (Ly_dados_vestibularId) obj;
		return same(aluno, other.aluno) && same(ano, other.ano) && same(semestre, other.semestre);
	}
	
	/**
	 * The hash combines the three fields with 17 and 31 and counts a null field as 0. When all
	 * three fields are null, the result is ((17*31)*31)*31 = 506447. Keys that are equal under
	 * equals always get the same hash.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + (aluno == null ? 0 : aluno.hashCode());
		result = 31 * result + (ano == null ? 0 : ano.hashCode());
		result = 31 * result + (semestre == null ? 0 : semestre.hashCode());
		return result;
	}
	
	/**
	 * Compares two values that may be null: it returns true when both are null, false when only a
	 * is null, and otherwise the result of a.equals(b).
	 */
	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
