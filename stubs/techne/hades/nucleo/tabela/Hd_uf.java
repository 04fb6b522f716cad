// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_uf (not served by any registry):
// row of HD_UF, values kept in the Entidade map under lowercase column names.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import techne.data.Entidade;

@Entity
@Table(name = "HD_UF")
public class Hd_uf extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "UF", nullable = false, length = 2)
	public String getUf() { return super.getString("uf"); }
	public void setUf(String uf) { super.put("uf", uf); }

	@Column(name = "NOME", length = 100)
	public String getNome() { return super.getString("nome"); }
	public void setNome(String nome) { super.put("nome", nome); }

	@Override
	@Transient
	public Serializable getPK() { return getUf(); }
}
