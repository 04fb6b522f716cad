/*
 * Composite key for a row identified by ano, periodo and aluno, mapped as an embeddable where each
 * part is a non-null column. equals and hashCode both use all three fields, so two instances built
 * with the same values match as map keys and in persistence-context lookups.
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
public class Ly_plano_estudoId implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Short ano;
	private Byte periodo;
	private String aluno;
	
	public Ly_plano_estudoId(Short ano, Byte periodo, String aluno) {
		this.ano = ano;
		this.periodo = periodo;
		this.aluno = aluno;
	}

	/**
	 * JPA needs this no-argument constructor to create the embeddable before it fills the
	 * properties through the setters.
	 */
	public Ly_plano_estudoId() {}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
    public Short getAno() {
		return ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
    public Byte getPeriodo() {
		return periodo;
	}

	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAluno() {
		return aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof is false for null, so a null argument returns false here without a separate
		// check; a subclass instance can still compare equal.
		if (!(other instanceof Ly_plano_estudoId)) {
			return false;
		}
		Ly_plano_estudoId castOther = (Ly_plano_estudoId) other;
		return Objects.equals(ano, castOther.ano)
				&& Objects.equals(periodo, castOther.periodo)
				&& Objects.equals(aluno, castOther.aluno);
	}

	@Override
	public int hashCode() {
		// Objects.hash accepts null parts and hashes each one as 0, so this stays consistent with
		// the Objects.equals checks above.
		return Objects.hash(ano, periodo, aluno);
	}
}
