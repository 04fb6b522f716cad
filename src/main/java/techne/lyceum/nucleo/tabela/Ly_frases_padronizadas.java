/*
 * Maps LY_FRASES_PADRONIZADAS as a JPA entity holding one required text of up to 2000 characters,
 * keyed by a numeric CHAVE that the database generates on insert. Accessors keep values in the
 * inherited Entidade storage under lowercase keys.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name="LY_FRASES_PADRONIZADAS")
public class Ly_frases_padronizadas extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY) //Atribui automaticamente um valor único para cada nova frase
	@Column(name="CHAVE", nullable=false, precision=10)
	@Digits(integer=10, fraction=0)
	public Long getChave() {
		return super.getLong("chave");
	}

	public void setChave(Long value) {
		super.put("chave", value);
	}

	@Column(name="FRASE", nullable=false, length=2000)
	@NotNull
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFrase() {
		return super.getString("frase");
	}

	public void setFrase(String value) {
		super.put("frase", value);
	}

	@Transient
	public Serializable getPK() {
		return getChave();
	}
}
