// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_municipio_estrangeiro (not served by any registry):
// row of HD_MUNICIPIO_ESTRANGEIRO, values kept in the Entidade map under lowercase column names.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import techne.data.Entidade;

@Entity
@Table(name = "HD_MUNICIPIO_ESTRANGEIRO")
public class Hd_municipio_estrangeiro extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "MUNICIPIO_ESTRANGEIRO", nullable = false, length = 20)
	public String getMunicipio_estrangeiro() { return super.getString("municipio_estrangeiro"); }
	public void setMunicipio_estrangeiro(String municipio_estrangeiro) { super.put("municipio_estrangeiro", municipio_estrangeiro); }

	@Column(name = "PAIS", length = 50)
	public String getPais() { return super.getString("pais"); }
	public void setPais(String pais) { super.put("pais", pais); }

	@Column(name = "NOME", length = 100)
	public String getNome() { return super.getString("nome"); }
	public void setNome(String nome) { super.put("nome", nome); }

	@Column(name = "ESTADO", length = 20)
	public String getEstado() { return super.getString("estado"); }
	public void setEstado(String estado) { super.put("estado", estado); }

	@Column(name = "NOME_ESTADO", length = 100)
	public String getNome_estado() { return super.getString("nome_estado"); }
	public void setNome_estado(String nome_estado) { super.put("nome_estado", nome_estado); }

	@Column(name = "CEP", length = 20)
	public String getCep() { return super.getString("cep"); }
	public void setCep(String cep) { super.put("cep", cep); }

	@Override
	@Transient
	public Serializable getPK() { return getMunicipio_estrangeiro(); }
}
