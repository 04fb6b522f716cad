// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_pais (not served by any registry):
// row of HD_PAIS, values kept in the Entidade map under lowercase column names.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import techne.data.Entidade;

@Entity
@Table(name = "HD_PAIS")
public class Hd_pais extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "PAIS", nullable = false, length = 50)
	public String getPais() { return super.getString("pais"); }
	public void setPais(String pais) { super.put("pais", pais); }

	@Column(name = "NOME", length = 100)
	public String getNome() { return super.getString("nome"); }
	public void setNome(String nome) { super.put("nome", nome); }

	@Override
	@Transient
	public Serializable getPK() { return getPais(); }
}
