// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_trecho_logradouro (not served by any registry):
// row of HD_TRECHO_LOGRADOURO, values kept in the Entidade map under lowercase column names.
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
@IdClass(Hd_trecho_logradouroId.class)
@Table(name = "HD_TRECHO_LOGRADOURO")
public class Hd_trecho_logradouro extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "MUNICIPIO", nullable = false, length = 20)
	public String getMunicipio() { return super.getString("municipio"); }
	public void setMunicipio(String municipio) { super.put("municipio", municipio); }

	@Id @Column(name = "LOGRADOURO", nullable = false, length = 20)
	public String getLogradouro() { return super.getString("logradouro"); }
	public void setLogradouro(String logradouro) { super.put("logradouro", logradouro); }

	@Id @Column(name = "TRECHO_LOGR", nullable = false, length = 20)
	public String getTrecho_logr() { return super.getString("trecho_logr"); }
	public void setTrecho_logr(String trecho_logr) { super.put("trecho_logr", trecho_logr); }

	@Column(name = "BAIRRO", length = 20)
	public String getBairro() { return super.getString("bairro"); }
	public void setBairro(String bairro) { super.put("bairro", bairro); }

	@Column(name = "NUM_INICIO", precision = 10, scale = 0)
	public Integer getNum_inicio() { return super.getInteger("num_inicio"); }
	public void setNum_inicio(Integer num_inicio) { super.put("num_inicio", num_inicio); }

	@Column(name = "NUM_FIM", precision = 10, scale = 0)
	public Integer getNum_fim() { return super.getInteger("num_fim"); }
	public void setNum_fim(Integer num_fim) { super.put("num_fim", num_fim); }

	@Column(name = "LADO", length = 1)
	public String getLado() { return super.getString("lado"); }
	public void setLado(String lado) { super.put("lado", lado); }

	@Column(name = "CEP", length = 9)
	public String getCep() { return super.getString("cep"); }
	public void setCep(String cep) { super.put("cep", cep); }

	@Column(name = "VERNUMVALIDO", length = 1)
	public String getVernumvalido() { return super.getString("vernumvalido"); }
	public void setVernumvalido(String vernumvalido) { super.put("vernumvalido", vernumvalido); }

	@Override
	@Transient
	public Serializable getPK() { return new Hd_trecho_logradouroId(getMunicipio(), getLogradouro(), getTrecho_logr()); }
}
