/*
 * Four-part key for LY_DOCENTE_DISPON_IMG made of NUM_FUNC, ANO, PERIODO and UNIDADE_ENS, held in
 * plain fields whose names and types line up with the @Id getters of Ly_docente_dispon_img.
 * Equality and hashing both use all four parts through java.util.Objects.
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
public class Ly_docente_dispon_imgId implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private Long num_func;
	private Short ano;
	private Byte periodo;
	private String unidade_ens;
	
	public Ly_docente_dispon_imgId(Long num_func, Short ano, Byte periodo, String unidade_ens) {
		this.num_func = num_func;
		this.ano = ano;
		this.periodo = periodo;
		this.unidade_ens = unidade_ens;
	}

	public Ly_docente_dispon_imgId() {
	}

	@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		return num_func;
	}

	public void setNum_func(Long num_func) {
		this.num_func = num_func;
	}

	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name="PERIODO", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		return periodo;
	}

	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

	@Column(name="UNIDADE_ENS", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_ens() {
		return unidade_ens;
	}

	public void setUnidade_ens(String unidade_ens) {
		this.unidade_ens = unidade_ens;
	}

	/**
	 * Every part must match, and two nulls count as equal; the comparison stops at the first
	 * difference.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_docente_dispon_imgId)) {
			return false;
		}
		Ly_docente_dispon_imgId castOther = (Ly_docente_dispon_imgId) other;
		return Objects.equals(num_func, castOther.num_func)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(periodo, castOther.periodo)
				&& Objects.equals(unidade_ens, castOther.unidade_ens);
	}

	/**
	 * Hashes the same four parts in the same order as equals, so two equal keys always produce the
	 * same hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(num_func, ano, periodo, unidade_ens);
	}
}
