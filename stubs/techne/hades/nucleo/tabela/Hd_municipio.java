// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_municipio (not served by any registry):
// row of HD_MUNICIPIO, values kept in the Entidade map under lowercase column names.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import techne.data.Entidade;

@Entity
@Table(name = "HD_MUNICIPIO")
public class Hd_municipio extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "MUNICIPIO", nullable = false, length = 20)
	public String getMunicipio() { return super.getString("municipio"); }
	public void setMunicipio(String municipio) { super.put("municipio", municipio); }

	@Column(name = "NOME", length = 100)
	public String getNome() { return super.getString("nome"); }
	public void setNome(String nome) { super.put("nome", nome); }

	@Column(name = "UF", length = 2)
	public String getUf() { return super.getString("uf"); }
	public void setUf(String uf) { super.put("uf", uf); }

	@Column(name = "CODIGO_IBGE", length = 20)
	public String getCodigo_ibge() { return super.getString("codigo_ibge"); }
	public void setCodigo_ibge(String codigo_ibge) { super.put("codigo_ibge", codigo_ibge); }

	@Column(name = "CEP", length = 8)
	public String getCep() { return super.getString("cep"); }
	public void setCep(String cep) { super.put("cep", cep); }

	@Column(name = "VERBAIRRO", length = 1)
	public String getVerbairro() { return super.getString("verbairro"); }
	public void setVerbairro(String verbairro) { super.put("verbairro", verbairro); }

	@Override
	@Transient
	public Serializable getPK() { return getMunicipio(); }
}
