/*
 * A serializable menu entry with a code, a description and a list of submenus. Both constructors
 * start with an empty submenu list. toString prints the three values in braces.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuTD implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String menu;
	private String descricao;
	private List<SubMenuTD> subMenus = null;
	
	public MenuTD() {
		this.subMenus = new ArrayList<SubMenuTD>();
	}
	
	public MenuTD(String menu, String descricao) {
		// Calling this() first creates the empty list, so getSubMenus returns non-null until
		// setSubMenus stores null.
		this();
		this.menu = menu;
		this.descricao = descricao;
	}
	
	public String getMenu() {
		return menu;
	}
	
	public void setMenu(String menu) {
		this.menu = menu;
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	public List<SubMenuTD> getSubMenus() {
		return subMenus;
	}
	
	public void setSubMenus(List<SubMenuTD> subMenus) {
		this.subMenus = subMenus;
	}
	
	@Override
	public String toString() {
		// With descricao 'Alunos', menu 'M1' and no submenus, this yields {descricao: 'Alunos',
		// menu: 'M1', subMenus: []}; a null field prints as null.
		return new StringBuilder("{descricao: '")
			.append(this.descricao)
			.append("', menu: '")
			.append(this.menu)
			.append("', subMenus: ")
			.append(this.subMenus)
			.append("}")
			.toString();
	}

}
