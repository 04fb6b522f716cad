// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_tabela (not served by any registry):
// row of HD_TABELA, values kept in the Entidade map under lowercase column names.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import techne.data.Entidade;

@Entity
@Table(name = "HD_TABELA")
public class Hd_tabela extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "TABELA", nullable = false, length = 20)
	public String getTabela() { return super.getString("tabela"); }
	public void setTabela(String tabela) { super.put("tabela", tabela); }

	@Column(name = "SIS", length = 12)
	public String getSis() { return super.getString("sis"); }
	public void setSis(String sis) { super.put("sis", sis); }

	@Column(name = "DESCR", length = 160)
	public String getDescr() { return super.getString("descr"); }
	public void setDescr(String descr) { super.put("descr", descr); }

	@Column(name = "TAMINFO", precision = 2, scale = 0)
	public Byte getTaminfo() { return super.getByte("taminfo"); }
	public void setTaminfo(Byte taminfo) { super.put("taminfo", taminfo); }

	@Column(name = "TIPO", length = 1)
	public String getTipo() { return super.getString("tipo"); }
	public void setTipo(String tipo) { super.put("tipo", tipo); }

	@Column(name = "NOME_TABELA", length = 50)
	public String getNome_tabela() { return super.getString("nome_tabela"); }
	public void setNome_tabela(String nome_tabela) { super.put("nome_tabela", nome_tabela); }

	@Column(name = "COLUNA_TABELA", length = 50)
	public String getColuna_tabela() { return super.getString("coluna_tabela"); }
	public void setColuna_tabela(String coluna_tabela) { super.put("coluna_tabela", coluna_tabela); }

	@Override
	@Transient
	public Serializable getPK() { return getTabela(); }
}
