// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_padtransId (not served by any registry):
// composite key of HD_PADTRANS.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class Hd_padtransId implements Serializable {
	private static final long serialVersionUID = 1L;

	private String padaces;
	private String sis;
	private String trans;

	public Hd_padtransId() {
	}

	public Hd_padtransId(String padaces, String sis, String trans) {
		this.padaces = padaces;
		this.sis = sis;
		this.trans = trans;
	}

	public String getPadaces() { return padaces; }
	public void setPadaces(String padaces) { this.padaces = padaces; }
	public String getSis() { return sis; }
	public void setSis(String sis) { this.sis = sis; }
	public String getTrans() { return trans; }
	public void setTrans(String trans) { this.trans = trans; }
}
