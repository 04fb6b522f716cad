// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_nacionalidade (not served by any registry):
// row of HD_NACIONALIDADE, values kept in the Entidade map under lowercase column names.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import techne.data.Entidade;

@Entity
@Table(name = "HD_NACIONALIDADE")
public class Hd_nacionalidade extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "NACIONALIDADE", nullable = false, length = 50)
	public String getNacionalidade() { return super.getString("nacionalidade"); }
	public void setNacionalidade(String nacionalidade) { super.put("nacionalidade", nacionalidade); }

	@Column(name = "NOME", length = 100)
	public String getNome() { return super.getString("nome"); }
	public void setNome(String nome) { super.put("nome", nome); }

	@Override
	@Transient
	public Serializable getPK() { return getNacionalidade(); }
}
