// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_padtrans (not served by any registry):
// row of HD_PADTRANS, values kept in the Entidade map under lowercase column names.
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
@IdClass(Hd_padtransId.class)
@Table(name = "HD_PADTRANS")
public class Hd_padtrans extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "PADACES", nullable = false, length = 14)
	public String getPadaces() { return super.getString("padaces"); }
	public void setPadaces(String padaces) { super.put("padaces", padaces); }

	@Id @Column(name = "SIS", nullable = false, length = 12)
	public String getSis() { return super.getString("sis"); }
	public void setSis(String sis) { super.put("sis", sis); }

	@Id @Column(name = "TRANS", nullable = false, length = 50)
	public String getTrans() { return super.getString("trans"); }
	public void setTrans(String trans) { super.put("trans", trans); }

	@Column(name = "PODECAD", length = 1)
	public String getPodecad() { return super.getString("podecad"); }
	public void setPodecad(String podecad) { super.put("podecad", podecad); }

	@Column(name = "PODEALT", length = 1)
	public String getPodealt() { return super.getString("podealt"); }
	public void setPodealt(String podealt) { super.put("podealt", podealt); }

	@Column(name = "PODEREM", length = 1)
	public String getPoderem() { return super.getString("poderem"); }
	public void setPoderem(String poderem) { super.put("poderem", poderem); }

	@Override
	@Transient
	public Serializable getPK() { return new Hd_padtransId(getPadaces(), getSis(), getTrans()); }
}
