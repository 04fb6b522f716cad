/*
 * Id class for Ly_curriculo_docente, holding num_func and chave in plain fields whose names and
 * types match the entity's @Id getters. equals and hashCode both cover the two parts, so ids with
 * the same pair count as the same key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ly_curriculo_docenteId implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/** numero funcional */
	private Long num_func;
	/** chave */
	private Short chave;
	
	public Ly_curriculo_docenteId(Long num_func, Short chave) {
		this.num_func = num_func;
		this.chave = chave;
	}
	public Ly_curriculo_docenteId() {
	}

	/** numero funcional */
	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	@NotNull @Digits(integer = 15, fraction = 0)
	public Long getNum_func() {
		return num_func;
	}

	public void setNum_func(Long num_func) {
		this.num_func = num_func;
	}

	/** chave */
	@Column(name = "CHAVE", nullable = false, precision = 3, scale = 0)
	@NotNull @Digits(integer = 3, fraction = 0)
	public Short getChave() {
		return chave;
	}

	public void setChave(Short chave) {
		this.chave = chave;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_curriculo_docenteId)) {
			return false;
		}
		Ly_curriculo_docenteId castOther = (Ly_curriculo_docenteId) other;
		// Both parts are compared null-safely. For example, an id of (5, null) equals another (5,
		// null) but not (5, 1).
		return Objects.equals(num_func, castOther.num_func)
				&& Objects.equals(chave, castOther.chave);
	}

	@Override
	public int hashCode() {
		return Objects.hash(num_func, chave);
	}
}
