// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_padprocId (not served by any registry):
// composite key of HD_PADPROC.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class Hd_padprocId implements Serializable {
	private static final long serialVersionUID = 1L;

	private String padaces;
	private String sis;
	private String processo;

	public Hd_padprocId() {
	}

	public Hd_padprocId(String padaces, String sis, String processo) {
		this.padaces = padaces;
		this.sis = sis;
		this.processo = processo;
	}

	public String getPadaces() { return padaces; }
	public void setPadaces(String padaces) { this.padaces = padaces; }
	public String getSis() { return sis; }
	public void setSis(String sis) { this.sis = sis; }
	public String getProcesso() { return processo; }
	public void setProcesso(String processo) { this.processo = processo; }
}
