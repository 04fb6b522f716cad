/*
 * Maps AY_PROCITEMCC rows keyed by a 15-character ITEMCC_ITEMCC together with a two-digit ORDEM,
 * and keeps a required ITEMCC_ITEMCC_PARAM beside them. Values live in the inherited Entidade
 * store under lowercase keys. Through @IdClass, the @Id getters pair with the fields of
 * Ay_procitemccId, and getPK packs the current pair into a new key object.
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
@IdClass(Ay_procitemccId.class)
@Table(name = "AY_PROCITEMCC")
public class Ay_procitemcc extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ITEMCC_ITEMCC", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getItemcc_itemcc() {
		return super.getString("itemcc_itemcc");
	}

	public void setItemcc_itemcc(String itemcc_itemcc) {
		super.put("itemcc_itemcc", itemcc_itemcc);
	}

	@Id
	@Column(name = "ORDEM", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getOrdem() {
		return super.getByte("ordem");
	}

	public void setOrdem(Byte ordem) {
		super.put("ordem", ordem);
	}

	@Column(name = "ITEMCC_ITEMCC_PARAM", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getItemcc_itemcc_param() {
		return super.getString("itemcc_itemcc_param");
	}

	public void setItemcc_itemcc_param(String itemcc_itemcc_param) {
		super.put("itemcc_itemcc_param", itemcc_itemcc_param);
	}

	/**
	 * getPK copies both values into a new object, so after setItemcc_itemcc or setOrdem the key
	 * must be fetched again to reflect them.
	 */
	@Transient
	public Serializable getPK() {
		Ay_procitemccId pk = new Ay_procitemccId();
		pk.setItemcc_itemcc(getItemcc_itemcc());
		pk.setOrdem(getOrdem());
		return pk;
	}

}
