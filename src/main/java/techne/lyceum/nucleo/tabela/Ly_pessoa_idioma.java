/*
 * Maps one row of LY_PESSOA_IDIOMA, keyed through Ly_pessoa_idiomaId by pessoa, idioma and
 * tipo_nivel_idioma together, with nivel as the only non-key column. Each getter reads a value
 * from the inherited Entidade under a lowercase key, and each setter writes it back with put, so
 * the key strings must match within each pair. getPK copies the three key values into a fresh
 * Ly_pessoa_idiomaId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_pessoa_idiomaId.class)
@Table(name = "LY_PESSOA_IDIOMA")
public class Ly_pessoa_idioma extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getPessoa() {
		return getLong("pessoa");
	}

	public void setPessoa(Long pessoa) {
		put("pessoa", pessoa);
	}

	/**
	 * Because tipo_nivel_idioma is part of the key, the same pessoa and idioma may appear once per
	 * tipo_nivel_idioma, each row with its own nivel.
	 */
	@Id
	@Column(name = "IDIOMA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getIdioma() {
		return getString("idioma");
	}

	public void setIdioma(String idioma) {
		put("idioma", idioma);
	}

	@Id
	@Column(name = "TIPO_NIVEL_IDIOMA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_nivel_idioma() {
		return getString("tipo_nivel_idioma");
	}

	public void setTipo_nivel_idioma(String tipo_nivel_idioma) {
		put("tipo_nivel_idioma", tipo_nivel_idioma);
	}

	@Column(name = "NIVEL", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getNivel() {
		return getString("nivel");
	}

	public void setNivel(String nivel) {
		put("nivel", nivel);
	}

	@Transient
	public Serializable getPK() {
		// Builds a new key object on each call, so later setter calls on this entity do not alter
		// a key that was already returned.
		Ly_pessoa_idiomaId pk = new Ly_pessoa_idiomaId();
		pk.setPessoa(this.getPessoa());
		pk.setIdioma(this.getIdioma());
		pk.setTipo_nivel_idioma(this.getTipo_nivel_idioma());
		return pk;
	}

}
