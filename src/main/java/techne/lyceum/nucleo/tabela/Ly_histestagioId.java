/*
 * Holds the six-part composite key of Ly_histestagio as plain fields; JPA uses it through
 * @IdClass, and Ly_histestagio.getPK builds it. Two instances are equal when all six fields are
 * equal, with nulls allowed. hashCode combines the same six fields in the same order, so equal
 * keys hash alike and can serve as map or set keys.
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
 * Chave primária de {@link Ly_histestagio}
 */
@Embeddable
public class Ly_histestagioId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String aluno;
	private Short ordem;
	private Short ano;
	private Byte semestre;
	private String disciplina;
	private String estagio_trab;

	/**
	 * Assigns all six parts at once; no argument is checked, so nulls are kept as given.
	 */
	public Ly_histestagioId(String aluno, Short ordem, Short ano, Byte semestre, String disciplina, String estagio_trab) {
		this.aluno = aluno;
		this.ordem = ordem;
		this.ano = ano;
		this.semestre = semestre;
		this.disciplina = disciplina;
		this.estagio_trab = estagio_trab;
	}
	
	/**
	 * JPA needs a no-argument constructor to instantiate the key; getPK also uses it and then
	 * fills each part through the setters.
	 */
	public Ly_histestagioId() {}
	
    @Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")	
	public String getAluno() {
		return aluno;
	}
	public void setAluno(String aluno) {
		this.aluno = aluno;
	}
    @Column(name="ORDEM", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer = 3, fraction = 0)	
	public Short getOrdem() {
		return ordem;
	}
	public void setOrdem(Short ordem) {
		this.ordem = ordem;
	}
    @Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer = 4, fraction = 0)	
	public Short getAno() {
		return ano;
	}
	public void setAno(Short ano) {
		this.ano = ano;
	}
    @Column(name="SEMESTRE", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer = 2, fraction = 0)	
	public Byte getSemestre() {
		return semestre;
	}
	public void setSemestre(Byte semestre) {
		this.semestre = semestre;
	}
    @Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")	
	public String getDisciplina() {
		return disciplina;
	}
	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}
    @Column(name="ESTAGIO_TRAB", nullable=false, length=20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")	
	public String getEstagio_trab() {
		return estagio_trab;
	}
	public void setEstagio_trab(String estagio_trab) {
		this.estagio_trab = estagio_trab;
	}

	@Override
	public boolean equals(Object other) {
		// The same-instance check returns true before any field is compared.
		if (this == other) {
			return true;
		}
		// instanceof also returns false for null, so equals(null) is false without a separate
		// check.
		if (!(other instanceof Ly_histestagioId)) {
			return false;
		}
		Ly_histestagioId castOther = (Ly_histestagioId) other;
		// Objects.equals treats two nulls as equal, so two keys made with the default constructor
		// and never filled compare equal; the chain stops at the first differing part.
		return Objects.equals(aluno, castOther.aluno)
				&& Objects.equals(ordem, castOther.ordem)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(semestre, castOther.semestre)
				&& Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(estagio_trab, castOther.estagio_trab);
	}

	@Override
	public int hashCode() {
		// Objects.hash over the same fields as equals keeps the equals/hashCode contract; changing
		// a field after the key is placed in a hash-based collection changes its hash.
		return Objects.hash(aluno, ordem, ano, semestre, disciplina, estagio_trab);
	}
}
