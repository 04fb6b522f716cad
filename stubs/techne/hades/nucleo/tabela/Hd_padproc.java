// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_padproc (not served by any registry):
// row of HD_PADPROC, values kept in the Entidade map under lowercase column names.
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
@IdClass(Hd_padprocId.class)
@Table(name = "HD_PADPROC")
public class Hd_padproc extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "PADACES", nullable = false, length = 14)
	public String getPadaces() { return super.getString("padaces"); }
	public void setPadaces(String padaces) { super.put("padaces", padaces); }

	@Id @Column(name = "SIS", nullable = false, length = 12)
	public String getSis() { return super.getString("sis"); }
	public void setSis(String sis) { super.put("sis", sis); }

	@Id @Column(name = "PROCESSO", nullable = false, length = 50)
	public String getProcesso() { return super.getString("processo"); }
	public void setProcesso(String processo) { super.put("processo", processo); }

	@Override
	@Transient
	public Serializable getPK() { return new Hd_padprocId(getPadaces(), getSis(), getProcesso()); }
}
