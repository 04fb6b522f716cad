/*
 * Two-part composite key, padaces and menu, that MenuPrincipal embeds as its identifier. Its
 * equality and hash follow the same null-tolerant, part-by-part scheme as MenuId, without
 * transacao.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class MenuPrincipalId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String padaces;
	private String menu;

	public MenuPrincipalId() {
	}

	public MenuPrincipalId(String padaces, String menu) {
		this.padaces = padaces;
		this.menu = menu;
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

	/**
	 * Two keys are equal only if both parts match. A part matches when the references are
	 * identical, including both null, or when both are non-null and equal as strings.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof MenuPrincipalId))
			return false;
		MenuPrincipalId castOther = (MenuPrincipalId) other;

		return ((this.getPadaces() == castOther.getPadaces()) || (this
				.getPadaces() != null && castOther.getPadaces() != null && this
				.getPadaces().equals(castOther.getPadaces())))
				&& ((this.getMenu() == castOther.getMenu()) || (this.getMenu() != null
						&& castOther.getMenu() != null && this.getMenu()
						.equals(castOther.getMenu())));
	}

	/**
	 * With both parts null this gives 17·37² = 23273. Matching parts always give matching hashes,
	 * which keeps hashCode consistent with equals.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getPadaces() == null ? 0 : this.getPadaces().hashCode());
		result = 37 * result
				+ (getMenu() == null ? 0 : this.getMenu().hashCode());
		return result;
	}

}
