/*
 * Composite key of three strings, padaces, menu and transacao, that an entity can embed and that
 * maps to same-named non-null columns. equals and hashCode compare and hash the three parts
 * through their getters. Two keys with equal parts, including matching nulls, are therefore
 * interchangeable in sets, maps and the persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class MenuId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String padaces;
	private String menu;
	private String transacao;

	public MenuId() {
	}

	public MenuId(String padaces, String menu, String transacao) {
		this.padaces = padaces;
		this.menu = menu;
		this.transacao = transacao;
	}

	@Column(name = "PADACES", nullable = false, length = 20)
	public String getPadaces() {
		return this.padaces;
	}

	public void setPadaces(String padaces) {
		this.padaces = padaces;
	}

	@Column(name = "MENU", nullable = false, length = 20)
	public String getMenu() {
		return this.menu;
	}

	public void setMenu(String menu) {
		this.menu = menu;
	}

	@Column(name = "TRANSACAO", nullable = false, length = 100)
	public String getTransacao() {
		return this.transacao;
	}

	public void setTransacao(String transacao) {
		this.transacao = transacao;
	}

	/**
	 * A part matches when both sides hold the same reference, which covers both being null, or
	 * when both are non-null and String.equals holds. One null against a non-null value fails that
	 * part. instanceof lets subclass instances compare equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof MenuId))
			return false;
		MenuId castOther = (MenuId) other;

		return ((this.getPadaces() == castOther.getPadaces()) || (this
				.getPadaces() != null && castOther.getPadaces() != null && this
				.getPadaces().equals(castOther.getPadaces())))
				&& ((this.getMenu() == castOther.getMenu()) || (this.getMenu() != null
						&& castOther.getMenu() != null && this.getMenu()
						.equals(castOther.getMenu())))
				&& ((this.getTransacao() == castOther.getTransacao()) || (this
						.getTransacao() != null
						&& castOther.getTransacao() != null && this
						.getTransacao().equals(castOther.getTransacao())));
	}

	/**
	 * Folds the parts in order, starting from seed 17 and multiplying by 37 at each step, with a
	 * null part adding 0. With all three parts null the result is 17·37³ = 861101. Overflow wraps
	 * silently under int arithmetic, which does not matter for hashing.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getPadaces() == null ? 0 : this.getPadaces().hashCode());
		result = 37 * result
				+ (getMenu() == null ? 0 : this.getMenu().hashCode());
		result = 37 * result
				+ (getTransacao() == null ? 0 : this.getTransacao().hashCode());
		return result;
	}

}
