/*
 * Maps a row of AY_PLANOCONTAS identified by the pair ORC_ANO and CONTA, with values held in the
 * inherited Entidade store under lowercase keys that each getter and setter pair shares. Through
 * @IdClass, the two @Id getters must match the orc_ano and conta properties of Ay_planocontasId in
 * name and type. getPK builds such a key object from the current values. The other columns are
 * one-character codes, two 200-character texts, a two-digit type number and ten optional
 * 2000-character texts.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ay_planocontasId.class)
@Table(name = "AY_PLANOCONTAS")
public class Ay_planocontas extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ORC_ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano() {
		return super.getShort("orc_ano");
	}

	public void setOrc_ano(Short orc_ano) {
		super.put("orc_ano", orc_ano);
	}

	@Id
	@Column(name = "CONTA", nullable = false, precision = 17, scale = 0)
	@NotNull
	@Digits(integer = 17, fraction = 0)
	public Long getConta() {
		return super.getLong("conta");
	}

	public void setConta(Long conta) {
		super.put("conta", conta);
	}

	@Column(name = "ESCRITURA", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getEscritura() {
		return super.getString("escritura");
	}

	public void setEscritura(String escritura) {
		super.put("escritura", escritura);
	}

	@Column(name = "INVERSALDO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getInversaldo() {
		return super.getString("inversaldo");
	}

	public void setInversaldo(String inversaldo) {
		super.put("inversaldo", inversaldo);
	}

	@Column(name = "DESCR", length = 200)
	@Size(max = 200, message = "deve ter no máximo {max} caracteres")
	public String getDescr() {
		return super.getString("descr");
	}

	public void setDescr(String descr) {
		super.put("descr", descr);
	}

	@Column(name = "MENS", length = 200)
	@Size(max = 200, message = "deve ter no máximo {max} caracteres")
	public String getMens() {
		return super.getString("mens");
	}

	public void setMens(String mens) {
		super.put("mens", mens);
	}

	@Column(name = "TIPOSALDO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getTiposaldo() {
		return super.getString("tiposaldo");
	}

	public void setTiposaldo(String tiposaldo) {
		super.put("tiposaldo", tiposaldo);
	}

	@Column(name = "INTEGRBALAN", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getIntegrbalan() {
		return super.getString("integrbalan");
	}

	public void setIntegrbalan(String integrbalan) {
		super.put("integrbalan", integrbalan);
	}

	@Column(name = "CC_TIPOCC", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getCc_tipocc() {
		return super.getByte("cc_tipocc");
	}

	public void setCc_tipocc(Byte cc_tipocc) {
		super.put("cc_tipocc", cc_tipocc);
	}

	/**
	 * The ten FLEX_CAMPO columns share one pattern: optional text of up to 2000 characters, each
	 * under its own flex_campo_NN key, which its getter and setter must spell alike.
	 */
	@Column(name = "FLEX_CAMPO_01", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFlex_campo_01() {
		return super.getString("flex_campo_01");
	}

	public void setFlex_campo_01(String flex_campo_01) {
		super.put("flex_campo_01", flex_campo_01);
	}

	@Column(name = "FLEX_CAMPO_02", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFlex_campo_02() {
		return super.getString("flex_campo_02");
	}

	public void setFlex_campo_02(String flex_campo_02) {
		super.put("flex_campo_02", flex_campo_02);
	}

	@Column(name = "FLEX_CAMPO_03", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFlex_campo_03() {
		return super.getString("flex_campo_03");
	}

	public void setFlex_campo_03(String flex_campo_03) {
		super.put("flex_campo_03", flex_campo_03);
	}

	@Column(name = "FLEX_CAMPO_04", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFlex_campo_04() {
		return super.getString("flex_campo_04");
	}

	public void setFlex_campo_04(String flex_campo_04) {
		super.put("flex_campo_04", flex_campo_04);
	}

	@Column(name = "FLEX_CAMPO_05", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFlex_campo_05() {
		return super.getString("flex_campo_05");
	}

	public void setFlex_campo_05(String flex_campo_05) {
		super.put("flex_campo_05", flex_campo_05);
	}

	@Column(name = "FLEX_CAMPO_06", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFlex_campo_06() {
		return super.getString("flex_campo_06");
	}

	public void setFlex_campo_06(String flex_campo_06) {
		super.put("flex_campo_06", flex_campo_06);
	}

	@Column(name = "FLEX_CAMPO_07", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFlex_campo_07() {
		return super.getString("flex_campo_07");
	}

	public void setFlex_campo_07(String flex_campo_07) {
		super.put("flex_campo_07", flex_campo_07);
	}

	@Column(name = "FLEX_CAMPO_08", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFlex_campo_08() {
		return super.getString("flex_campo_08");
	}

	public void setFlex_campo_08(String flex_campo_08) {
		super.put("flex_campo_08", flex_campo_08);
	}

	@Column(name = "FLEX_CAMPO_09", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFlex_campo_09() {
		return super.getString("flex_campo_09");
	}

	public void setFlex_campo_09(String flex_campo_09) {
		super.put("flex_campo_09", flex_campo_09);
	}

	@Column(name = "FLEX_CAMPO_10", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFlex_campo_10() {
		return super.getString("flex_campo_10");
	}

	public void setFlex_campo_10(String flex_campo_10) {
		super.put("flex_campo_10", flex_campo_10);
	}

	/**
	 * getPK returns a new Ay_planocontasId on every call, so callers must compare keys with
	 * equals, which checks both parts, rather than by reference.
	 */
	@Transient
	public Serializable getPK() {
		Ay_planocontasId pk = new Ay_planocontasId();
		// Copying both values fixes the key at the time of the call; a later setOrc_ano or
		// setConta does not change a key object already returned.
		pk.setOrc_ano(getOrc_ano());
		pk.setConta(getConta());
		return pk;
	}

}
