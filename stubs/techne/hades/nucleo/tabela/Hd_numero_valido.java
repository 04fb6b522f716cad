// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_numero_valido (not served by any registry):
// row of HD_NUMERO_VALIDO, values kept in the Entidade map under lowercase column names.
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
@IdClass(Hd_numero_validoId.class)
@Table(name = "HD_NUMERO_VALIDO")
public class Hd_numero_valido extends Entidade implements Serializable {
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

	@Id @Column(name = "NUMERO", nullable = false, precision = 10, scale = 0)
	public Integer getNumero() { return super.getInteger("numero"); }
	public void setNumero(Integer numero) { super.put("numero", numero); }

	@Override
	@Transient
	public Serializable getPK() { return new Hd_numero_validoId(getMunicipio(), getLogradouro(), getTrecho_logr(), getNumero()); }
}
