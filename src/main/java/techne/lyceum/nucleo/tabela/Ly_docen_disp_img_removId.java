/*
 * Holds the five-part key of LY_DOCEN_DISP_IMG_REMOV in plain fields: docente number, year,
 * period, teaching unit and chave. equals compares all five with Objects.equals, and hashCode
 * hashes the same five in the same order. Two keys therefore match only when every part matches,
 * with null matching null. Keys that share docente, year, period and unit but have chave 7 and 8
 * are different.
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
 * IDs de Ly_docen_disp_img_remov
 * Imagens dos docentes para restaurar
 */
@Embeddable
public class Ly_docen_disp_img_removId implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * ano and periodo take Short and Byte, so an int literal such as 1 needs a (short) or (byte)
	 * cast here.
	 */
	public Ly_docen_disp_img_removId(Long num_func, Short ano, Byte periodo, String unidade_ens, Long chave) {
		this.num_func = num_func;
		this.ano = ano;
		this.periodo = periodo;
		this.unidade_ens = unidade_ens;
		this.chave = chave;
	}

	/**
	 * JPA needs this no-argument constructor to create the id; every field starts null.
	 */
	public Ly_docen_disp_img_removId() { }

	private Long num_func;

	@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		return num_func;
	}

	public void setNum_func(Long num_func) {
		this.num_func = num_func;
	}

	private Short ano;

	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	private Byte periodo;

	@Column(name="PERIODO", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		return periodo;
	}

	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

	private String unidade_ens;

	@Column(name="UNIDADE_ENS", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_ens() {
		return unidade_ens;
	}

	public void setUnidade_ens(String unidade_ens) {
		this.unidade_ens = unidade_ens;
	}

	private Long chave;

	@Column(name="CHAVE", nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getChave() {
		return chave;
	}

	public void setChave(Long chave) {
		this.chave = chave;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_docen_disp_img_removId)) {
			return false;
		}
		Ly_docen_disp_img_removId castOther = (Ly_docen_disp_img_removId) other;
		return Objects.equals(num_func, castOther.num_func)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(periodo, castOther.periodo)
				&& Objects.equals(unidade_ens, castOther.unidade_ens)
				&& Objects.equals(chave, castOther.chave);
	}

	@Override
	public int hashCode() {
		// This hashes the same five fields that equals compares, so equal keys always get equal
		// hash codes; a null part adds 0 to the mix.
		return Objects.hash(num_func, ano, periodo, unidade_ens, chave);
	}
}
