/*
 * Maps the AY_TIPODOCDERIV table as a JPA entity whose two-column key, TIPODOC_TIPODOC plus
 * ITEMCC_ITEMCC, is mirrored by Ay_tipodocderivId. Values live in the key-value store inherited
 * from Entidade, and the annotated getters drive property access.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ay_tipodocderivId.class)
@Table(name = "AY_TIPODOCDERIV")
public class Ay_tipodocderiv extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Mapping sits on the getters, so the provider reads and writes through these accessors; Size
	 * lets Bean Validation reject a three-character code before any insert.
	 */
	@Id
	@Column(name = "TIPODOC_TIPODOC", nullable = false, length = 2)
	@NotNull
	@Size(max = 2, message = "deve ter no máximo {max} caracteres")
	public String getTipodoc_tipodoc() {
		return super.getString("tipodoc_tipodoc");
	}
	
	public void setTipodoc_tipodoc(String tipodoc_tipodoc) {
		super.put("tipodoc_tipodoc", tipodoc_tipodoc);
	}
	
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
	
	/**
	 * Builds a new key from the current field values on every call; Transient keeps it out of the
	 * mapping, and changing the returned key leaves this entity untouched.
	 */
	@Transient
	public Serializable getPK() {
		Ay_tipodocderivId pk =new Ay_tipodocderivId();
		pk.setTipodoc_tipodoc(getTipodoc_tipodoc());
		pk.setItemcc_itemcc(getItemcc_itemcc());
		return pk;
	}
}
