/*
 * Maps the AY_ITEMESBOCOCC table to an entity whose key spans four columns, esboco_id, item, numug
 * and itemcc, declared through @IdClass with Ay_itemesbococcId. Values live in the inherited
 * Entidade storage under lowercase keys. Only conteudo and hidden lie outside the key, and both
 * may be null. getPK assembles the four key values into a new key object on every call.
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
@IdClass(Ay_itemesbococcId.class)
@Table(name = "AY_ITEMESBOCOCC")
public class Ay_itemesbococc extends Entidade implements Serializable {
	/** Serial Version UID */
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ESBOCO_ID", nullable = false, precision = 8, scale = 0)
	@NotNull
	@Digits(integer = 8, fraction = 0)
	public Integer getEsboco_id() {
		return super.getInteger("esboco_id");
	}

	public void setEsboco_id(final Integer esboco_id) {
		super.put("esboco_id", esboco_id);
	}

	@Id
	@Column(name = "ITEM", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getItem() {
		return super.getShort("item");
	}

	public void setItem(final Short item) {
		super.put("item", item);
	}

	@Id
	@Column(name = "NUMUG", nullable = false, precision = 1, scale = 0)
	@NotNull
	@Digits(integer = 1, fraction = 0)
	public Byte getNumug() {
		return super.getByte("numug");
	}

	public void setNumug(final Byte numug) {
		super.put("numug", numug);
	}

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

	@Column(name = "CONTEUDO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConteudo() {
		return super.getString("conteudo");
	}

	public void setConteudo(final String conteudo) {
		super.put("conteudo", conteudo);
	}

	@Column(name = "HIDDEN", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getHidden() {
		return super.getString("hidden");
	}

	public void setHidden(final String hidden) {
		super.put("hidden", hidden);
	}

	/**
	 * Each call copies the current four key properties into a new Ay_itemesbococcId, so a change
	 * to any of them alters every key returned afterwards.
	 */
	@Override
	@Transient
	public Serializable getPK() {
		final Ay_itemesbococcId pk = new Ay_itemesbococcId();
		pk.setEsboco_id(getEsboco_id());
		pk.setItem(getItem());
		pk.setNumug(getNumug());
		pk.setItemcc(getItemcc());
		return pk;
	}
}
