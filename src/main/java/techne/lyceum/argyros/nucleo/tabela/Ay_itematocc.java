/*
 * Maps the AY_ITEMATOCC table to an entity held in the inherited Entidade storage and keyed by a
 * database-generated itematocc_id. Each row carries an itemato_id with the same precision and
 * rounding as the key of Ay_itemato. No JPA relationship is declared, so that value is a plain
 * number that the caller must set and keep consistent.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "AY_ITEMATOCC")
public class Ay_itematocc extends Entidade implements Serializable {
	/** Serial Version UID */
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ITEMATOCC_ID", nullable = false, precision = 26, scale = 0)
	@Digits(integer = 26, fraction = 0)
	public BigDecimal getItematocc_id() {
		return super.getBigDecimal("itematocc_id");
	}

	/**
	 * Rounds any fraction half-up to scale 0, so 12.5 becomes 13. Null stays null, as it is before
	 * the identity is assigned.
	 */
	public void setItematocc_id(final BigDecimal itematocc_id) {
		super.put("itematocc_id", itematocc_id == null ? null : itematocc_id
				.setScale(0, RoundingMode.HALF_UP));
	}

	@Column(name = "ITEMATO_ID", nullable = false, precision = 19, scale = 0)
	@NotNull
	@Digits(integer = 19, fraction = 0)
	public BigDecimal getItemato_id() {
		return super.getBigDecimal("itemato_id");
	}

	public void setItemato_id(final BigDecimal itemato_id) {
		super.put("itemato_id", itemato_id == null ? null : itemato_id.setScale(
				0, RoundingMode.HALF_UP));
	}

	@Column(name = "NUMUG", nullable = false, precision = 1, scale = 0)
	@NotNull
	@Digits(integer = 1, fraction = 0)
	public Byte getNumug() {
		return super.getByte("numug");
	}

	public void setNumug(final Byte numug) {
		super.put("numug", numug);
	}

	@Column(name = "ITEMCC_ITEMCC", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getItemcc_itemcc() {
		return super.getString("itemcc_itemcc");
	}

	public void setItemcc_itemcc(final String itemcc_itemcc) {
		super.put("itemcc_itemcc", itemcc_itemcc);
	}

	@Column(name = "CONTEUDO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConteudo() {
		return super.getString("conteudo");
	}

	public void setConteudo(final String conteudo) {
		super.put("conteudo", conteudo);
	}

	/**
	 * Returns the identity key, which stays null until a value has been assigned to it.
	 */
	@Override
	@Transient
	public Serializable getPK() {
		return getItematocc_id();
	}
}
