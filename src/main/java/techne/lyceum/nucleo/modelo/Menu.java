/*
 * Maps LY_MENU, where each row is identified by an embedded key of padaces, menu and transacao and
 * carries a non-null paginaWeb and ordem. The MenuPrincipal link is built from the first two key
 * columns and is read-only, so the owning entry is chosen by the key values. The link is loaded
 * lazily.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_MENU")
public class Menu implements Serializable {

	private static final long serialVersionUID = 1L;
	private MenuId id;
	private MenuPrincipal menuPrincipal;
	private String paginaWeb;
	private short ordem;

	public Menu() {
	}

	/**
	 * Takes every non-key value because paginaWeb, ordem and the MenuPrincipal join are all
	 * declared non-null.
	 */
	public Menu(MenuId id, MenuPrincipal menuPrincipal, String paginaWeb, short ordem) {
		this.id = id;
		this.menuPrincipal = menuPrincipal;
		this.paginaWeb = paginaWeb;
		this.ordem = ordem;
	}

	@EmbeddedId

	@AttributeOverrides({
			@AttributeOverride(name = "padaces", column = @Column(name = "PADACES", nullable = false, length = 20)),
			@AttributeOverride(name = "menu", column = @Column(name = "MENU", nullable = false, length = 20)),
			@AttributeOverride(name = "transacao", column = @Column(name = "TRANSACAO", nullable = false, length = 100)) })
	public MenuId getId() {
		return this.id;
	}

	public void setId(MenuId id) {
		this.id = id;
	}

	/**
	 * PADACES and MENU are neither insertable nor updatable through this link, so assigning a
	 * different MenuPrincipal does not move the row; the id values decide which entry it belongs
	 * to.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "PADACES", referencedColumnName = "PADACES", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "MENU", referencedColumnName = "MENU", nullable = false, insertable = false, updatable = false) })
	public MenuPrincipal getMenuPrincipal() {
		return this.menuPrincipal;
	}

	public void setMenuPrincipal(MenuPrincipal menuPrincipal) {
		this.menuPrincipal = menuPrincipal;
	}

	@Column(name = "PAGINA_WEB", nullable = false, length = 100)
	public String getPaginaWeb() {
		return this.paginaWeb;
	}

	public void setPaginaWeb(String paginaWeb) {
		this.paginaWeb = paginaWeb;
	}

	/**
	 * Precision 3 allows values up to 999, which fits in a short.
	 */
	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	public short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(short ordem) {
		this.ordem = ordem;
	}

}
