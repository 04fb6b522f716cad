/*
 * Four-part key for LY_DOCENTE_DISPON_PARAM made of ANO, PERIODO, UNIDADE_ENS and CODATIV_DOCEN.
 * equals relies on a private null-safe helper, and hashCode uses a hand-written 17/31 fold over
 * the same parts.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_docente_dispon_paramId implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private Short ano;
	private Byte periodo;
	private String unidade_ens;
	private Short codativ_docen;
	
	/**
	 * Parameters run ano, periodo, unidade_ens, codativ_docen. Since ano and codativ_docen are
	 * both Short, passing them in swapped order still compiles but swaps those two parts.
	 */
	public Ly_docente_dispon_paramId(Short ano, Byte periodo, String unidade_ens, Short codativ_docen) {
		this.ano = ano;
		this.periodo = periodo;
		this.unidade_ens = unidade_ens;
		this.codativ_docen = codativ_docen;
	}

	public Ly_docente_dispon_paramId() {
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

	@Column(name="CODATIV_DOCEN", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getCodativ_docen() {
		return codativ_docen;
	}

	public void setCodativ_docen(Short codativ_docen) {
		this.codativ_docen = codativ_docen;
	}

	/**
	 * A part matches when both sides are null or when the two values are equal, and all four parts
	 * must match.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_docente_dispon_paramId)) {
			return false;
		}
		Ly_docente_dispon_paramId that = (Ly_docente_dispon_paramId) other;
		return same(ano, that.ano) && same(periodo, that.periodo)
				&& same(unidade_ens, that.unidade_ens) && same(codativ_docen, that.codativ_docen);
	}

	/**
	 * Starts at 17, then for each part multiplies by 31 and adds that part's hash, or 0 for null.
	 * With ano 2 and every other part null, the first step gives 17*31+2 = 529, and three more
	 * multiplications by 31 give 529*29791 = 15759439.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + (ano == null ? 0 : ano.hashCode());
		result = 31 * result + (periodo == null ? 0 : periodo.hashCode());
		result = 31 * result + (unidade_ens == null ? 0 : unidade_ens.hashCode());
		result = 31 * result + (codativ_docen == null ? 0 : codativ_docen.hashCode());
		return result;
	}

	/**
	 * Null-safe equality: a null and a value never match.
	 */
	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
