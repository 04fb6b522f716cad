/*
 * Entity for LY_MENU_PRINCIPAL rows. Each row is identified by a MenuPrincipalId of padaces and
 * menu and has a required ordem number, an optional description and the set of Menu entities that
 * point back to it. The mapping sits on the getters, so persistence goes through these accessors.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_MENU_PRINCIPAL")
public class MenuPrincipal implements Serializable {

	private static final long serialVersionUID = 1L;
	private MenuPrincipalId id;
	/**
	 * A primitive short, so this field never holds null and is 0 until set; the column allows up
	 * to three digits.
	 */
	private short ordem;
	private String descricao;
	private Set<Menu> menus = new HashSet<Menu>(0);

	public MenuPrincipal() {
	}

	public MenuPrincipal(MenuPrincipalId id, short ordem) {
		this.id = id;
		this.ordem = ordem;
	}

	public MenuPrincipal(MenuPrincipalId id, short ordem, String descricao,
			Set<Menu> menus) {
		this.id = id;
		this.ordem = ordem;
		this.descricao = descricao;
		this.menus = menus;
	}

	/**
	 * The overrides map the embedded key parts to the PADACES and MENU columns of this table.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "padaces", column = @Column(name = "PADACES", nullable = false, length = 20)),
			@AttributeOverride(name = "menu", column = @Column(name = "MENU", nullable = false, length = 20)) })
	public MenuPrincipalId getId() {
		return this.id;
	}

	public void setId(MenuPrincipalId id) {
		this.id = id;
	}

	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	public short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(short ordem) {
		this.ordem = ordem;
	}

	@Column(name = "DESCRICAO", length = 50)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Inverse side, owned by Menu.menuPrincipal. The Menu entity's field decides the stored link,
	 * so changes made only to this set are not written.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "menuPrincipal")
	public Set<Menu> getMenus() {
		return this.menus;
	}

	public void setMenus(Set<Menu> menus) {
		this.menus = menus;
	}

}
