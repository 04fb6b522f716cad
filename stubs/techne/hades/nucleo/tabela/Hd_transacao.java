// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_transacao (not served by any registry):
// row of HD_TRANSACAO, values kept in the Entidade map under lowercase column names.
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
@IdClass(Hd_transacaoId.class)
@Table(name = "HD_TRANSACAO")
public class Hd_transacao extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "SIS", nullable = false, length = 12)
	public String getSis() { return super.getString("sis"); }
	public void setSis(String sis) { super.put("sis", sis); }

	@Id @Column(name = "TRANS", nullable = false, length = 50)
	public String getTrans() { return super.getString("trans"); }
	public void setTrans(String trans) { super.put("trans", trans); }

	@Column(name = "NOME", length = 100)
	public String getNome() { return super.getString("nome"); }
	public void setNome(String nome) { super.put("nome", nome); }

	@Column(name = "PUBLICA", length = 1)
	public String getPublica() { return super.getString("publica"); }
	public void setPublica(String publica) { super.put("publica", publica); }

	@Override
	@Transient
	public Serializable getPK() { return new Hd_transacaoId(getSis(), getTrans()); }
}
