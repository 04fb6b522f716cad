// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_sinonimo_logradouro (not served by any registry):
// row of HD_SINONIMO_LOGRADOURO, values kept in the Entidade map under lowercase column names.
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
@IdClass(Hd_sinonimo_logradouroId.class)
@Table(name = "HD_SINONIMO_LOGRADOURO")
public class Hd_sinonimo_logradouro extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "MUNICIPIO", nullable = false, length = 20)
	public String getMunicipio() { return super.getString("municipio"); }
	public void setMunicipio(String municipio) { super.put("municipio", municipio); }

	@Id @Column(name = "LOGRADOURO", nullable = false, length = 20)
	public String getLogradouro() { return super.getString("logradouro"); }
	public void setLogradouro(String logradouro) { super.put("logradouro", logradouro); }

	@Id @Column(name = "SINONIMO_LOGR", nullable = false, length = 20)
	public String getSinonimo_logr() { return super.getString("sinonimo_logr"); }
	public void setSinonimo_logr(String sinonimo_logr) { super.put("sinonimo_logr", sinonimo_logr); }

	@Column(name = "NOME", length = 100)
	public String getNome() { return super.getString("nome"); }
	public void setNome(String nome) { super.put("nome", nome); }

	@Override
	@Transient
	public Serializable getPK() { return new Hd_sinonimo_logradouroId(getMunicipio(), getLogradouro(), getSinonimo_logr()); }
}
