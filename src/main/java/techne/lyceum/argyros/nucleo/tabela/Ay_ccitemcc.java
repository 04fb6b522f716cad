/*
 * Maps rows of AY_CCITEMCC, each identified by a CC_TIPOCC code together with a two-digit ORDEM,
 * and carrying a required ITEMCC_ITEMCC text of up to 15 characters and a one-character REQ flag.
 * Values live in the inherited Entidade store under lowercase keys. Ay_ccitemccId describes the
 * composite key, and its property names must match the two @Id getters so JPA can pair them.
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
@IdClass(Ay_ccitemccId.class)
@Table(name = "AY_CCITEMCC")
public class Ay_ccitemcc extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;
	
	@Id
	@Column(name = "CC_TIPOCC", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getCc_tipocc(){
		return super.getByte("cc_tipocc");
	}
	public void setCc_tipocc(Byte cc_tipocc){
		super.put("cc_tipocc", cc_tipocc);
	}
	
	@Id
	@Column(name = "ORDEM", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getOrdem(){
		return super.getByte("ordem");
	}
	public void setOrdem(Byte ordem){
		super.put("ordem", ordem);
	}
	
	@Column(name = "ITEMCC_ITEMCC", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getItemcc_itemcc(){
		return super.getString("itemcc_itemcc");
	}
	public void setItemcc_itemcc(String itemcc_itemcc){
		super.put("itemcc_itemcc", itemcc_itemcc);
	}

	@Column(name = "REQ", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getReq(){
		return super.getString("req");
	}
	public void setReq(String req){
		super.put("req", req);
	}

	@Transient
	public Serializable getPK(){
		// A new key object is built on every call, so two calls return equal but distinct
		// instances, and a null part is copied as null.
		Ay_ccitemccId pk = new Ay_ccitemccId();
		pk.setCc_tipocc(getCc_tipocc());
		pk.setOrdem(getOrdem());
		return pk;
	}

	
}
