package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_periodo_fechamentoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private java.lang.String unidade;

	/**
	 * Wrapped types let an unset part of the key be null rather than zero.
	 */
	private java.lang.Short ano;

	private java.lang.Byte mes;

	/**
	 * Construtor
	 *
	 * @param unidade
	 * @param ano
	 * @param mes
	 */
	public Ly_periodo_fechamentoId(String unidade, Short ano, Byte mes) {
		this.unidade = unidade;
		this.ano = ano;
		this.mes = mes;
	}

	/**
	 * Construtor
	 */
	public Ly_periodo_fechamentoId() {
	}

	/**
	 * unidade.
	 *
	 * @return o valor da unidade
	 */
	@Column(name = "UNIDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getUnidade() {
		return unidade;
	}

	/**
	 * unidade.
	 *
	 * @param unidade
	 *            o valor a ser setado
	 */
	public void setUnidade(java.lang.String unidade) {
		this.unidade = unidade;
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
	 * mes.
	 *
	 * @return o valor da mes
	 */
	@Column(name = "MES", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public java.lang.Byte getMes() {
		return mes;
	}

	/**
	 * mes.
	 *
	 * @param mes
	 *            o valor a ser setado
	 */
	public void setMes(java.lang.Byte mes) {
		this.mes = mes;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_periodo_fechamentoId)) {
			return false;
		}
		Ly_periodo_fechamentoId castOther = (Ly_periodo_fechamentoId) other;
		return Objects.equals(unidade, castOther.unidade)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(mes, castOther.mes);
	}

	@Override
	public int hashCode() {
		return Objects.hash(unidade, ano, mes);
	}
}
