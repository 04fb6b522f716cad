/*
 * JPA entity for LY_CONSULTA_DINAMICA_PADACES, one row linking an id_consulta_dinamica value to a
 * padaces code. The key is a database-generated number. Each getter and setter reads and writes
 * the inherited Entidade storage under its lowercase name.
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
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_CONSULTA_DINAMICA_PADACES")
public class Ly_consulta_dinamica_padaces extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getId() {
		return super.getLong("id");
	}

	public void setId(Long id) {
		super.put("id", id);
	}

	/**
	 * Nullable here, unlike the same column in Ly_consulta_dinamica_parametros, so a row may exist
	 * without it.
	 */
	@Column(name = "ID_CONSULTA_DINAMICA", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getId_consulta_dinamica() {
		return super.getLong("id_consulta_dinamica");
	}

	public void setId_consulta_dinamica(Long id_consulta_dinamica) {
		super.put("id_consulta_dinamica", id_consulta_dinamica);
	}

	@Column(name = "PADACES", length = 14)
	@Size(max = 14, message = "deve ter no máximo {max} caracteres")
	public String getPadaces() {
		return super.getString("padaces");
	}

	public void setPadaces(String padaces) {
		super.put("padaces", padaces);
	}

	/**
	 * The single generated id serves as the key, with no composite key class.
	 */
	@Transient
	public Serializable getPK() {
		return this.getId();
	}
}
