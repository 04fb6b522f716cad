// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_banco (not served by any registry):
// row of HD_BANCO, values kept in the Entidade map under lowercase column names.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import techne.data.Entidade;

@Entity
@Table(name = "HD_BANCO")
public class Hd_banco extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "BANCO", nullable = false, precision = 3, scale = 0)
	public Short getBanco() { return super.getShort("banco"); }
	public void setBanco(Short banco) { super.put("banco", banco); }

	@Column(name = "NOME", length = 100)
	public String getNome() { return super.getString("nome"); }
	public void setNome(String nome) { super.put("nome", nome); }

	@Override
	@Transient
	public Serializable getPK() { return getBanco(); }
}
