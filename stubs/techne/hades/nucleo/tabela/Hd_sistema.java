// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_sistema (not served by any registry):
// row of HD_SISTEMA, values kept in the Entidade map under lowercase column names.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import techne.data.Entidade;

@Entity
@Table(name = "HD_SISTEMA")
public class Hd_sistema extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "SIS", nullable = false, length = 12)
	public String getSis() { return super.getString("sis"); }
	public void setSis(String sis) { super.put("sis", sis); }

	@Column(name = "NOME", length = 100)
	public String getNome() { return super.getString("nome"); }
	public void setNome(String nome) { super.put("nome", nome); }

	@Override
	@Transient
	public Serializable getPK() { return getSis(); }
}
