/*
 * Maps the AY_ITEMCC table to an entity keyed by the caller-supplied itemcc string, storing each
 * value in the inherited Entidade storage under a lowercase key. Only itemcc, pval_procvalid and
 * sizecampo are required. The other columns may be null, including the five flex columns of up to
 * 2000 characters each. The getters carry the JPA mapping and the Bean Validation rules, and getPK
 * hands the itemcc string to the Entidade base.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "AY_ITEMCC")
public class Ay_itemcc extends Entidade implements Serializable {
	/** Serial Version UID */
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ITEMCC", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getItemcc() {
		return super.getString("itemcc");
	}

	public void setItemcc(final String itemcc) {
		super.put("itemcc", itemcc);
	}

	@Column(name = "TIPODOC_TIPODOC", length = 2)
	@Size(max = 2, message = "deve ter no máximo {max} caracteres")
	public String getTipodoc_tipodoc() {
		return super.getString("tipodoc_tipodoc");
	}

	public void setTipodoc_tipodoc(final String tipodoc_tipodoc) {
		super.put("tipodoc_tipodoc", tipodoc_tipodoc);
	}

	@Column(name = "PVAL_PROCVALID", nullable = false, length = 30)
	@NotNull
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getPval_procvalid() {
		return super.getString("pval_procvalid");
	}

	public void setPval_procvalid(final String pval_procvalid) {
		super.put("pval_procvalid", pval_procvalid);
	}

	@Column(name = "SIZECAMPO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getSizecampo() {
		return super.getByte("sizecampo");
	}

	public void setSizecampo(final Byte sizecampo) {
		super.put("sizecampo", sizecampo);
	}

	@Column(name = "PADRAO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPadrao() {
		return super.getString("padrao");
	}

	public void setPadrao(final String padrao) {
		super.put("padrao", padrao);
	}

	@Column(name = "TIPOROTINA", length = 10)
	@Size(max = 10, message = "deve ter no máximo {max} caracteres")
	public String getTiporotina() {
		return super.getString("tiporotina");
	}

	public void setTiporotina(final String tiporotina) {
		super.put("tiporotina", tiporotina);
	}

	@Column(name = "FLEX_CAMPO_01", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFlex_campo_01() {
		return super.getString("flex_campo_01");
	}

	public void setFlex_campo_01(final String flex_campo_01) {
		super.put("flex_campo_01", flex_campo_01);
	}

	@Column(name = "FLEX_CAMPO_02", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFlex_campo_02() {
		return super.getString("flex_campo_02");
	}

	public void setFlex_campo_02(final String flex_campo_02) {
		super.put("flex_campo_02", flex_campo_02);
	}

	@Column(name = "FLEX_CAMPO_03", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFlex_campo_03() {
		return super.getString("flex_campo_03");
	}

	public void setFlex_campo_03(final String flex_campo_03) {
		super.put("flex_campo_03", flex_campo_03);
	}

	@Column(name = "FLEX_CAMPO_04", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFlex_campo_04() {
		return super.getString("flex_campo_04");
	}

	public void setFlex_campo_04(final String flex_campo_04) {
		super.put("flex_campo_04", flex_campo_04);
	}

	@Column(name = "FLEX_CAMPO_05", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFlex_campo_05() {
		return super.getString("flex_campo_05");
	}

	public void setFlex_campo_05(final String flex_campo_05) {
		super.put("flex_campo_05", flex_campo_05);
	}

	/**
	 * Returns the itemcc string itself, so any two instances holding the same itemcc report the
	 * same key.
	 */
	@Override
	@Transient
	public Serializable getPK() {
		return getItemcc();
	}
}
