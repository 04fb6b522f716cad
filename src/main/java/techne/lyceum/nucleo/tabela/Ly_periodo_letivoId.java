package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ly_periodo_letivoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private java.lang.Short ano;

	private java.lang.Byte periodo;

	/**
	 * Construtor
	 *
	 * @param ano
	 * @param periodo
	 */
	public Ly_periodo_letivoId(Short ano, Byte periodo) {
		// Stores the arguments as given. Null parts are not rejected here, only by the @NotNull
		// validation on the getters.
		this.ano = ano;
		this.periodo = periodo;
	}

	/**
	 * Construtor
	 */
	public Ly_periodo_letivoId() {
	}

	/**
	 * ano.
	 *
	 * @return o valor da ano
	 */
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public java.lang.Short getAno() {
		return ano;
	}

	/**
	 * ano.
	 *
	 * @param ano
	 *            o valor a ser setado
	 */
	public void setAno(java.lang.Short ano) {
		this.ano = ano;
	}

	/**
	 * periodo.
	 *
	 * @return o valor da periodo
	 */
	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public java.lang.Byte getPeriodo() {
		return periodo;
	}

	/**
	 * periodo.
	 *
	 * @param periodo
	 *            o valor a ser setado
	 */
	public void setPeriodo(java.lang.Byte periodo) {
		this.periodo = periodo;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_periodo_letivoId)) {
			return false;
		}
		Ly_periodo_letivoId castOther = (Ly_periodo_letivoId) other;
		return Objects.equals(ano, castOther.ano)
				&& Objects.equals(periodo, castOther.periodo);
	}

	@Override
	public int hashCode() {
		return Objects.hash(ano, periodo);
	}
}
