// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_tabelaitem (not served by any registry):
// row of HD_TABELAITEM, values kept in the Entidade map under lowercase column names.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;

import techne.data.Entidade;

@Entity
@IdClass(Hd_tabelaitemId.class)
@Table(name = "HD_TABELAITEM")
public class Hd_tabelaitem extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "TABELA", nullable = false, length = 20)
	public String getTabela() { return super.getString("tabela"); }
	public void setTabela(String tabela) { super.put("tabela", tabela); }

	@Id @Column(name = "ITEM", nullable = false, length = 40)
	public String getItem() { return super.getString("item"); }
	public void setItem(String item) { super.put("item", item); }

	@Column(name = "DESCR", length = 180)
	public String getDescr() { return super.getString("descr"); }
	public void setDescr(String descr) { super.put("descr", descr); }

	@Override
	@Transient
	public Serializable getPK() { return new Hd_tabelaitemId(getTabela(), getItem()); }
}
