// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_bairro (not served by any registry):
// row of HD_BAIRRO, values kept in the Entidade map under lowercase column names.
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
@IdClass(Hd_bairroId.class)
@Table(name = "HD_BAIRRO")
public class Hd_bairro extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "MUNICIPIO", nullable = false, length = 20)
	public String getMunicipio() { return super.getString("municipio"); }
	public void setMunicipio(String municipio) { super.put("municipio", municipio); }

	@Id @Column(name = "BAIRRO", nullable = false, length = 20)
	public String getBairro() { return super.getString("bairro"); }
	public void setBairro(String bairro) { super.put("bairro", bairro); }

	@Column(name = "NOME", length = 100)
	public String getNome() { return super.getString("nome"); }
	public void setNome(String nome) { super.put("nome", nome); }

	@Override
	@Transient
	public Serializable getPK() { return new Hd_bairroId(getMunicipio(), getBairro()); }
}
