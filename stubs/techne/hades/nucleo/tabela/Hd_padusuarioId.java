// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_padusuarioId (not served by any registry):
// composite key of HD_PADUSUARIO.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class Hd_padusuarioId implements Serializable {
	private static final long serialVersionUID = 1L;

	private String padaces;
	private String usuario;

	public Hd_padusuarioId() {
	}

	public Hd_padusuarioId(String padaces, String usuario) {
		this.padaces = padaces;
		this.usuario = usuario;
	}

	public String getPadaces() { return padaces; }
	public void setPadaces(String padaces) { this.padaces = padaces; }
	public String getUsuario() { return usuario; }
	public void setUsuario(String usuario) { this.usuario = usuario; }
}
