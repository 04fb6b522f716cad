// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_padrel (not served by any registry):
// row of HD_PADREL, values kept in the Entidade map under lowercase column names.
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
@IdClass(Hd_padrelId.class)
@Table(name = "HD_PADREL")
public class Hd_padrel extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "PADACES", nullable = false, length = 14)
	public String getPadaces() { return super.getString("padaces"); }
	public void setPadaces(String padaces) { super.put("padaces", padaces); }

	@Id @Column(name = "SIS", nullable = false, length = 12)
	public String getSis() { return super.getString("sis"); }
	public void setSis(String sis) { super.put("sis", sis); }

	@Id @Column(name = "GRUPORELAT", nullable = false, length = 50)
	public String getGruporelat() { return super.getString("gruporelat"); }
	public void setGruporelat(String gruporelat) { super.put("gruporelat", gruporelat); }

	@Id @Column(name = "RELATORIO", nullable = false, length = 50)
	public String getRelatorio() { return super.getString("relatorio"); }
	public void setRelatorio(String relatorio) { super.put("relatorio", relatorio); }

	@Override
	@Transient
	public Serializable getPK() { return new Hd_padrelId(getPadaces(), getSis(), getGruporelat(), getRelatorio()); }
}
