// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_padaces (not served by any registry):
// row of HD_PADACES, values kept in the Entidade map under lowercase column names.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import techne.data.Entidade;

@Entity
@Table(name = "HD_PADACES")
public class Hd_padaces extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "PADACES", nullable = false, length = 14)
	public String getPadaces() { return super.getString("padaces"); }
	public void setPadaces(String padaces) { super.put("padaces", padaces); }

	@Column(name = "NOME", length = 100)
	public String getNome() { return super.getString("nome"); }
	public void setNome(String nome) { super.put("nome", nome); }

	@Override
	@Transient
	public Serializable getPK() { return getPadaces(); }
}
