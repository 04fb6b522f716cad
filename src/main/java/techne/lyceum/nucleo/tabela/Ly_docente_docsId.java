/*
 * Composite key pairing DOC_DOCENTE (text of at most 20 characters) with NUM_FUNC (up to 15
 * digits); the column and validation annotations require both. equals and hashCode combine the
 * same two properties, so keys with equal parts match in hash-based collections and
 * persistence-context lookups.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_docente_docsId implements Serializable {
	private static final long serialVersionUID = 1L;
	private String doc_docente;
	private Long num_func;

	public Ly_docente_docsId(String doc_docente, Long num_func) {
		this.doc_docente = doc_docente;
		this.num_func = num_func;
	}

	public Ly_docente_docsId() {
	}

	@Column(name="DOC_DOCENTE", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDoc_docente() {
		return doc_docente;
	}
		
	public void setDoc_docente(String doc_docente) {
		this.doc_docente = doc_docente;
	}
	
	@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		return num_func;
	}
		
	public void setNum_func(Long num_func) {
		this.num_func = num_func;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Ly_docente_docsId)) {
			return false;
		}
		Ly_docente_docsId other = (Ly_docente_docsId) obj;
		return Objects.equals(getDoc_docente(), other.getDoc_docente())
				&& Objects.equals(getNum_func(), other.getNum_func());
	}

	@Override
	public int hashCode() {
		return Objects.hash(getDoc_docente(), getNum_func());
	}
}
