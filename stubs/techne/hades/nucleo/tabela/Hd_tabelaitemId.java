// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_tabelaitemId (not served by any registry):
// composite key of HD_TABELAITEM.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class Hd_tabelaitemId implements Serializable {
	private static final long serialVersionUID = 1L;

	private String tabela;
	private String item;

	public Hd_tabelaitemId() {
	}

	public Hd_tabelaitemId(String tabela, String item) {
		this.tabela = tabela;
		this.item = item;
	}

	public String getTabela() { return tabela; }
	public void setTabela(String tabela) { this.tabela = tabela; }
	public String getItem() { return item; }
	public void setItem(String item) { this.item = item; }
}
