/*
 * Holds the three-part key of LY_FL_UNIDADE_PERIODO and gives it value equality, so key instances
 * with the same parts compare and hash alike.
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
 * The primary key class for the LY_FL_UNIDADE_PERIODO database table.
 * 
 */
@Embeddable
public class Ly_fl_unidade_periodoId implements Serializable {
	private static final long serialVersionUID = 1L;
	private String unidade_ens;
	private Short ano;
	private Byte periodo;

	public Ly_fl_unidade_periodoId(String unidade_ens, Short ano, Byte periodo) {
		super();
		this.unidade_ens = unidade_ens;
		this.ano = ano;
		this.periodo = periodo;
	}

	/**
	 * No-argument constructor for building a key through setters, as getPK does. JPA also requires
	 * one for key classes.
	 */
	public Ly_fl_unidade_periodoId() {
		super();
	}

	@Column(name="UNIDADE_ENS", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_ens() {
		return this.unidade_ens;
	}
	public void setUnidade_ens(String unidade_ens) {
		this.unidade_ens = unidade_ens;
	}

	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return this.ano;
	}
	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name="PERIODO", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		return this.periodo;
	}
	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof also returns false for null, and it lets a subclass instance compare equal
		// when its three values match.
		if (!(other instanceof Ly_fl_unidade_periodoId)) {
			return false;
		}
		Ly_fl_unidade_periodoId castOther = (Ly_fl_unidade_periodoId) other;
		// Objects.equals treats two nulls as equal, so two keys with no parts set are equal.
		return Objects.equals(unidade_ens, castOther.unidade_ens)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(periodo, castOther.periodo);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal keys always produce the same
		// hash code.
		return Objects.hash(unidade_ens, ano, periodo);
	}
}
