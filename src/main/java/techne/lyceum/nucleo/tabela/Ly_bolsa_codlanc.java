/*
 * Maps the LY_BOLSA_CODLANC table as a JPA entity whose key is the pair CODIGO_LANC plus
 * TIPO_BOLSA, with two optional one-character columns. No property has a field of its own: each
 * setter stores its value in the inherited Entidade under a lowercase key, and the matching getter
 * reads it back with that same key. getPK copies the two key properties into a new
 * Ly_bolsa_codlancId, whose getters must match the @Id getters here by name and type, as @IdClass
 * requires.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * TABELA LY_BOLSA_CODLANC
 */

@Entity
@IdClass(value=Ly_bolsa_codlancId.class)
@Table(name="LY_BOLSA_CODLANC")
public class Ly_bolsa_codlanc extends Entidade
implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="CODIGO_LANC", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCodigo_lanc() {
		return super.getString("codigo_lanc");
	}

	public void setCodigo_lanc(String codigo_lanc) {
		// The key "codigo_lanc" must be spelled exactly as in getCodigo_lanc, or the value written
		// here is never read back.
		super.put("codigo_lanc",codigo_lanc);
	}

	@Id
	@Column(name="TIPO_BOLSA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTipo_bolsa() {
		return super.getString("tipo_bolsa");
	}

	public void setTipo_bolsa(String tipo_bolsa) {
		super.put("tipo_bolsa",tipo_bolsa);
	}

	@Column(name="APLIC_CONJ_LANC_DEB", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getAplic_conj_lanc_deb() {
		return super.getString("aplic_conj_lanc_deb");
	}

	public void setAplic_conj_lanc_deb(String aplic_conj_lanc_deb) {
		super.put("aplic_conj_lanc_deb",aplic_conj_lanc_deb);
	}

	@Column(name="DESC_BOLSA_ANT", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getDesc_bolsa_ant() {
		return super.getString("desc_bolsa_ant");
	}

	public void setDesc_bolsa_ant(String desc_bolsa_ant) {
		super.put("desc_bolsa_ant",desc_bolsa_ant);
	}

	@Override
	@Transient
	public Serializable getPK()
	{
		// A new id object is built on each call, so setter calls made afterwards do not change a
		// key that was already returned.
		Ly_bolsa_codlancId pk = new Ly_bolsa_codlancId();

		pk.setCodigo_lanc(getCodigo_lanc());
		pk.setTipo_bolsa(getTipo_bolsa());

		return pk;
	}
}
