// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_padrelId (not served by any registry):
// composite key of HD_PADREL.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class Hd_padrelId implements Serializable {
	private static final long serialVersionUID = 1L;

	private String padaces;
	private String sis;
	private String gruporelat;
	private String relatorio;

	public Hd_padrelId() {
	}

	public Hd_padrelId(String padaces, String sis, String gruporelat, String relatorio) {
		this.padaces = padaces;
		this.sis = sis;
		this.gruporelat = gruporelat;
		this.relatorio = relatorio;
	}

	public String getPadaces() { return padaces; }
	public void setPadaces(String padaces) { this.padaces = padaces; }
	public String getSis() { return sis; }
	public void setSis(String sis) { this.sis = sis; }
	public String getGruporelat() { return gruporelat; }
	public void setGruporelat(String gruporelat) { this.gruporelat = gruporelat; }
	public String getRelatorio() { return relatorio; }
	public void setRelatorio(String relatorio) { this.relatorio = relatorio; }
}
