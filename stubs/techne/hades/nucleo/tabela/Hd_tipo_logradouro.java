// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_tipo_logradouro (not served by any registry):
// row of HD_TIPO_LOGRADOURO, values kept in the Entidade map under lowercase column names.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import techne.data.Entidade;

@Entity
@Table(name = "HD_TIPO_LOGRADOURO")
public class Hd_tipo_logradouro extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "TIPO_LOGR", nullable = false, length = 20)
	public String getTipo_logr() { return super.getString("tipo_logr"); }
	public void setTipo_logr(String tipo_logr) { super.put("tipo_logr", tipo_logr); }

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() { return super.getString("descricao"); }
	public void setDescricao(String descricao) { super.put("descricao", descricao); }

	@Override
	@Transient
	public Serializable getPK() { return getTipo_logr(); }
}
