/*
 * Holds the composite key CURSO, ANO and PERIODO of Ly_fl_curso_periodo in plain private fields,
 * with equals and hashCode defined over all three. The no-argument constructor lets the
 * persistence provider create and fill an instance, and the three-argument constructor sets the
 * fields directly.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_fl_curso_periodoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String curso;
	private Short ano;
	private Byte periodo;

	public Ly_fl_curso_periodoId(String curso, Short ano, Byte periodo) {
		this.curso = curso;
		this.ano = ano;
		this.periodo = periodo;
	}

	public Ly_fl_curso_periodoId() {
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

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

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_fl_curso_periodoId)) {
			return false;
		}
		Ly_fl_curso_periodoId castOther = (Ly_fl_curso_periodoId) other;
		// Compares each field in a null-safe way: two nulls count as equal, and a null on only one
		// side makes the keys unequal.
		return (getCurso() == null ? castOther.getCurso() == null : getCurso().equals(castOther.getCurso()))
				&& (getAno() == null ? castOther.getAno() == null : getAno().equals(castOther.getAno()))
				&& (getPeriodo() == null ? castOther.getPeriodo() == null : getPeriodo().equals(castOther.getPeriodo()));
	}

	@Override
	public int hashCode() {
		// Combines the three hashes with the multipliers 17 and 37, using 0 for null; for example,
		// curso null, ano 10 and periodo 1 give 629, then 23283, then 861472, so keys that are
		// equal always produce the same hash.
		int result = 17;
		result = 37 * result + (getCurso() == null ? 0 : getCurso().hashCode());
		result = 37 * result + (getAno() == null ? 0 : getAno().hashCode());
		result = 37 * result + (getPeriodo() == null ? 0 : getPeriodo().hashCode());
		return result;
	}
}
