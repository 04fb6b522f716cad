// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_transacaoId (not served by any registry):
// composite key of HD_TRANSACAO.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class Hd_transacaoId implements Serializable {
	private static final long serialVersionUID = 1L;

	private String sis;
	private String trans;

	public Hd_transacaoId() {
	}

	public Hd_transacaoId(String sis, String trans) {
		this.sis = sis;
		this.trans = trans;
	}

	public String getSis() { return sis; }
	public void setSis(String sis) { this.sis = sis; }
	public String getTrans() { return trans; }
	public void setTrans(String trans) { this.trans = trans; }
}
