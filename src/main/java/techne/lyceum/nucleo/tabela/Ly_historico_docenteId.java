/*
 * Holds the six-part composite key of LY_HISTORICO_DOCENTE in plain fields; Ly_historico_docente
 * uses it through @IdClass and builds it in getPK. Equality and hashing take all six parts into
 * account, so two keys match only when every part matches, and null parts count as equal to each
 * other. The column and validation annotations repeat those on the entity, so both describe the
 * key the same way.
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
* Representação da chave primária da tabela LY_HISTORICO_DOCENTE.
* 
*/ 
@Embeddable
public class Ly_historico_docenteId implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Sets all six parts in one step. Arguments are stored as given, with no null or range check
	 * until validation runs.
	 */
	public Ly_historico_docenteId(String aluno, Short ordem, Short ano, Byte periodo, String disciplina, Long num_func) {
		this.aluno = aluno;
		this.ordem = ordem;
		this.ano = ano;
		this.periodo = periodo;
		this.disciplina = disciplina;
		this.num_func = num_func;
		}
	/**
	 * No-argument constructor that JPA uses to create the key before filling its properties; getPK
	 * also starts from it.
	 */
	public Ly_historico_docenteId() {}
		
	private String aluno; 
	@Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() { return aluno; }
	public void setAluno(String aluno) { this.aluno = aluno; }
		
	private Short ordem; 
	@Column(name="ORDEM", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getOrdem() { return ordem; }
	public void setOrdem(Short ordem) { this.ordem = ordem; }
		
	private Short ano; 
	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() { return ano; }
	public void setAno(Short ano) { this.ano = ano; }
		
	private Byte periodo; 
	@Column(name="PERIODO", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getPeriodo() { return periodo; }
	public void setPeriodo(Byte periodo) { this.periodo = periodo; }
		
	private String disciplina; 
	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() { return disciplina; }
	public void setDisciplina(String disciplina) { this.disciplina = disciplina; }
		
	private Long num_func; 
	@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getNum_func() { return num_func; }
	public void setNum_func(Long num_func) { this.num_func = num_func; }

	/**
	 * Compares part by part with Objects.equals, so a null part matches only another null. For
	 * example, keys that differ only in num_func, 10 versus 11, are unequal.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof also yields false for null, so equals(null) returns false without a separate
		// check.
		if (!(other instanceof Ly_historico_docenteId)) {
			return false;
		}
		Ly_historico_docenteId castOther = (Ly_historico_docenteId) other;
		return Objects.equals(aluno, castOther.aluno)
				&& Objects.equals(ordem, castOther.ordem)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(periodo, castOther.periodo)
				&& Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(num_func, castOther.num_func);
	}

	/**
	 * Uses the same six parts as equals, so equal keys always give equal hash codes, as hash-based
	 * collections need.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(aluno, ordem, ano, periodo, disciplina, num_func);
	}
}
