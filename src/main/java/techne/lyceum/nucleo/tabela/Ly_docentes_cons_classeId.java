/*
 * Composite key value pairing an ID_CONSELHO_CLASSE number with a NUM_FUNC number, embeddable in a
 * mapped entity and usable as a map or set key. Both parts are filled either through the
 * two-argument constructor or through the setters. equals and hashCode compare the two fields
 * together, so two instances holding the same pair are interchangeable.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ly_docentes_cons_classeId implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id_conselho_classe;

	private Long num_func;

	public Ly_docentes_cons_classeId(Long id_conselho_classe, Long num_func) {
		super();
		this.id_conselho_classe = id_conselho_classe;
		this.num_func = num_func;
	}

	public Ly_docentes_cons_classeId() {
		super();
	}

	/**
	 * Both parts are required and limited to 15 integer digits with no fraction, so a 16-digit
	 * value such as 1234567890123456 fails validation.
	 */
	@Column(name = "ID_CONSELHO_CLASSE", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getId_conselho_classe() {
		return this.id_conselho_classe;
	}

	public void setId_conselho_classe(Long id_conselho_classe) {
		this.id_conselho_classe = id_conselho_classe;
	}

	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getNum_func() {
		return this.num_func;
	}

	public void setNum_func(Long num_func) {
		this.num_func = num_func;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_docentes_cons_classeId)) {
			return false;
		}
		Ly_docentes_cons_classeId castOther = (Ly_docentes_cons_classeId) other;
		return Objects.equals(id_conselho_classe, castOther.id_conselho_classe)
				&& Objects.equals(num_func, castOther.num_func);
	}

	@Override
	public int hashCode() {
		// Objects.hash folds the pair as 31*(31+h1)+h2, so (1, 2) gives 994 and two nulls give
		// 961.
		return Objects.hash(id_conselho_classe, num_func);
	}
}
