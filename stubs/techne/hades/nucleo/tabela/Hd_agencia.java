// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_agencia (not served by any registry):
// row of HD_AGENCIA, values kept in the Entidade map under lowercase column names.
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
@IdClass(Hd_agenciaId.class)
@Table(name = "HD_AGENCIA")
public class Hd_agencia extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id @Column(name = "BANCO", nullable = false, precision = 3, scale = 0)
	public Short getBanco() { return super.getShort("banco"); }
	public void setBanco(Short banco) { super.put("banco", banco); }

	@Id @Column(name = "AGENCIA", nullable = false, length = 15)
	public String getAgencia() { return super.getString("agencia"); }
	public void setAgencia(String agencia) { super.put("agencia", agencia); }

	@Column(name = "NOME", length = 100)
	public String getNome() { return super.getString("nome"); }
	public void setNome(String nome) { super.put("nome", nome); }

	@Column(name = "MUNICIPIO", length = 20)
	public String getMunicipio() { return super.getString("municipio"); }
	public void setMunicipio(String municipio) { super.put("municipio", municipio); }

	@Column(name = "BAIRRO", length = 20)
	public String getBairro() { return super.getString("bairro"); }
	public void setBairro(String bairro) { super.put("bairro", bairro); }

	@Override
	@Transient
	public Serializable getPK() { return new Hd_agenciaId(getBanco(), getAgencia()); }
}
