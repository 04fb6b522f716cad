/*
 * Holds the two-part key of Ly_item_lanc, cobranca and itemcobranca, so JPA can look up and
 * compare rows by value. The no-argument constructor lets JPA and getPK create an empty key and
 * fill it through the setters. equals and hashCode both use exactly these two fields, so equal
 * keys always hash alike.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

/**
 * The composite primary key class for the ly_item_lanc entity.
 */
@Embeddable
public class Ly_item_lancId implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long cobranca;
	private Short itemcobranca;
	
	public Ly_item_lancId(Long cobranca, Short itemcobranca) {
		super();
		this.cobranca = cobranca;
		this.itemcobranca = itemcobranca;
	}
	public Ly_item_lancId() {
		super();
	}
	@Column(name="COBRANCA", nullable=false, precision=10, scale = 0)
	@NotNull
	@Digits(integer=10, fraction = 0)
	public Long getCobranca() {
		return this.cobranca;
	}
	public void setCobranca(Long cobranca) {
		this.cobranca = cobranca;
	}
	@Column(name="ITEMCOBRANCA", nullable=false, precision=3, scale = 0)
	@NotNull
	@Digits(integer=3, fraction = 0)
	public Short getItemcobranca() {
		return this.itemcobranca;
	}
	public void setItemcobranca(Short itemcobranca) {
		this.itemcobranca = itemcobranca;
	}

	/**
	 * Compares each field null-safely through Objects.equals, so two keys with both fields null
	 * are equal. A subclass instance also passes the instanceof check.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_item_lancId)) {
			return false;
		}
		Ly_item_lancId castOther = (Ly_item_lancId) other;
		return Objects.equals(cobranca, castOther.cobranca)
				&& Objects.equals(itemcobranca, castOther.itemcobranca);
	}

	@Override
	public int hashCode() {
		return Objects.hash(cobranca, itemcobranca);
	}
}
