// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_logradouro (not served by any registry):
// row of HD_LOGRADOURO, values kept in the Entidade map under lowercase column names.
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
@IdClass(Hd_logradouroId.class)
@Table(name = "HD_LOGRADOURO")
public class Hd_logradouro extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "MUNICIPIO", nullable = false, length = 20)
	public String getMunicipio() { return super.getString("municipio"); }
	public void setMunicipio(String municipio) { super.put("municipio", municipio); }

	@Id @Column(name = "LOGRADOURO", nullable = false, length = 20)
	public String getLogradouro() { return super.getString("logradouro"); }
	public void setLogradouro(String logradouro) { super.put("logradouro", logradouro); }

	@Column(name = "TIPO_LOGR", length = 20)
	public String getTipo_logr() { return super.getString("tipo_logr"); }
	public void setTipo_logr(String tipo_logr) { super.put("tipo_logr", tipo_logr); }

	@Column(name = "NOME", length = 100)
	public String getNome() { return super.getString("nome"); }
	public void setNome(String nome) { super.put("nome", nome); }

	@Column(name = "OFICIAL", length = 1)
	public String getOficial() { return super.getString("oficial"); }
	public void setOficial(String oficial) { super.put("oficial", oficial); }

	@Column(name = "SINONIMOS", length = 255)
	public String getSinonimos() { return super.getString("sinonimos"); }
	public void setSinonimos(String sinonimos) { super.put("sinonimos", sinonimos); }

	@Column(name = "IX_BUSCATEXTO", length = 255)
	public String getIx_buscatexto() { return super.getString("ix_buscatexto"); }
	public void setIx_buscatexto(String ix_buscatexto) { super.put("ix_buscatexto", ix_buscatexto); }

	@Override
	@Transient
	public Serializable getPK() { return new Hd_logradouroId(getMunicipio(), getLogradouro()); }
}
