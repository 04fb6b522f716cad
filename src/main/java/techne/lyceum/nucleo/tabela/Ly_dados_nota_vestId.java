/*
 * Holds the four-part primary key of Ly_dados_nota_vest as plain fields, named and typed like the
 * entity's @Id getters so JPA can match them. Two keys are equal when all four values match, with
 * null matching only null. hashCode mixes the same four values, so equal keys land in the same
 * bucket in hash-based collections and in the persistence context.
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
public class Ly_dados_nota_vestId implements Serializable{

	private static final long serialVersionUID = 1L;

	//attributes START
	private String aluno;
	private Short ano;
	private Byte semestre;
	private String provavest;
	//attributes END

	public Ly_dados_nota_vestId(
			String aluno, 
			Short ano, 
			Byte semestre, 
			String provavest) {
		this.aluno=aluno;
		this.ano=ano;
		this.semestre=semestre;
		this.provavest=provavest;
	}

	/**
	 * JPA requires a public no-argument constructor on key classes; the entity's getPK also uses
	 * it and then fills the values through the setters.
	 */
	public Ly_dados_nota_vestId() {
	}

	//columns START
	
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return aluno;
	}
	public void setAluno(String aluno) {
		this.aluno=aluno;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return ano;
	}
	public void setAno(Short ano) {
		this.ano=ano;
	}

	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getSemestre() {
		return semestre;
	}
	public void setSemestre(Byte semestre) {
		this.semestre=semestre;
	}

	@Column(name = "PROVAVEST", nullable = false, length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getProvavest() {
		return provavest;
	}
	public void setProvavest(String provavest) {
		this.provavest=provavest;
	}

	//columns END

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_dados_nota_vestId)) {
			return false;
		}
		Ly_dados_nota_vestId castOther = (Ly_dados_nota_vestId) other;
		return Objects.equals(aluno, castOther.aluno)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(semestre, castOther.semestre)
				&& Objects.equals(provavest, castOther.provavest);
	}

	@Override
	public int hashCode() {
		// Objects.hash starts at 1 and folds each value as 31 * result + hash, counting null as 0,
		// so four null fields give 31, 961, 29791 and finally 923521.
		return Objects.hash(aluno, ano, semestre, provavest);
	}
}
