// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_setor (not served by any registry):
// row of HD_SETOR, values kept in the Entidade map under lowercase column names.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import techne.data.Entidade;

@Entity
@Table(name = "HD_SETOR")
public class Hd_setor extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "SETOR", nullable = false, length = 15)
	public String getSetor() { return super.getString("setor"); }
	public void setSetor(String setor) { super.put("setor", setor); }

	@Column(name = "NOME", length = 100)
	public String getNome() { return super.getString("nome"); }
	public void setNome(String nome) { super.put("nome", nome); }

	@Column(name = "MUNICIPIO", length = 20)
	public String getMunicipio() { return super.getString("municipio"); }
	public void setMunicipio(String municipio) { super.put("municipio", municipio); }

	@Column(name = "BAIRRO", length = 20)
	public String getBairro() { return super.getString("bairro"); }
	public void setBairro(String bairro) { super.put("bairro", bairro); }

	@Column(name = "LOGRADOURO", length = 20)
	public String getLogradouro() { return super.getString("logradouro"); }
	public void setLogradouro(String logradouro) { super.put("logradouro", logradouro); }

	@Override
	@Transient
	public Serializable getPK() { return getSetor(); }
}
