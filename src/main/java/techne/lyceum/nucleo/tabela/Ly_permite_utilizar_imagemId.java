/*
 * Holds a two-part key made of a person number and a start date as an embeddable value. It is
 * compared and hashed on both parts, so two instances built from the same pair act as one key in
 * sets and maps.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ly_permite_utilizar_imagemId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long pessoa;
	private Date dt_ini;

	public Ly_permite_utilizar_imagemId(Long pessoa, Date dt_ini) {
		this.pessoa = pessoa;
		this.dt_ini = dt_ini;
	}

	public Ly_permite_utilizar_imagemId() {
	}

	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getPessoa() {
		return pessoa;
	}

	public void setPessoa(Long pessoa) {
		this.pessoa = pessoa;
	}

	@Column(name = "DT_INI", nullable = false, length = 23)
	@NotNull
	public Date getDt_ini() {
		return dt_ini;
	}

	public void setDt_ini(Date dt_ini) {
		this.dt_ini = dt_ini;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_permite_utilizar_imagemId)) {
			return false;
		}
		Ly_permite_utilizar_imagemId castOther = (Ly_permite_utilizar_imagemId) other;
		// Objects.equals treats two null parts as equal, so keys left empty by the no-argument
		// constructor compare equal to each other.
		return Objects.equals(pessoa, castOther.pessoa)
				&& Objects.equals(dt_ini, castOther.dt_ini);
	}

	@Override
	public int hashCode() {
		return Objects.hash(pessoa, dt_ini);
	}
}
