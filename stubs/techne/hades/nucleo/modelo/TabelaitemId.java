// Stand-in for the Hades module class techne.hades.nucleo.modelo.TabelaitemId (not served by any
// registry): key of Tabelaitem (table name, item code).
package techne.hades.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class TabelaitemId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tabela;
	private String item;

	public TabelaitemId() {
	}

	public TabelaitemId(String tabela, String item) {
		this.tabela = tabela;
		this.item = item;
	}

	@Column(name = "TABELA", nullable = false, length = 20)
	public String getTabela() {
		return this.tabela;
	}

	public void setTabela(String tabela) {
		this.tabela = tabela;
	}

	@Column(name = "ITEM", nullable = false, length = 40)
	public String getItem() {
		return this.item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof TabelaitemId)) return false;
		TabelaitemId o = (TabelaitemId) other;
		return (tabela == null ? o.tabela == null : tabela.equals(o.tabela))
				&& (item == null ? o.item == null : item.equals(o.item));
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 37 * result + (tabela == null ? 0 : tabela.hashCode());
		result = 37 * result + (item == null ? 0 : item.hashCode());
		return result;
	}
}
