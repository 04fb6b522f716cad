// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_padusuario (not served by any registry):
// row of HD_PADUSUARIO, values kept in the Entidade map under lowercase column names.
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
@IdClass(Hd_padusuarioId.class)
@Table(name = "HD_PADUSUARIO")
public class Hd_padusuario extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "PADACES", nullable = false, length = 14)
	public String getPadaces() { return super.getString("padaces"); }
	public void setPadaces(String padaces) { super.put("padaces", padaces); }

	@Id @Column(name = "USUARIO", nullable = false, length = 20)
	public String getUsuario() { return super.getString("usuario"); }
	public void setUsuario(String usuario) { super.put("usuario", usuario); }

	@Override
	@Transient
	public Serializable getPK() { return new Hd_padusuarioId(getPadaces(), getUsuario()); }
}
