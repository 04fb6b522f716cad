/*
 * Holds the two-part key of LY_DOC_RESTRITO_CURSO, curso plus doc, in plain fields. equals and
 * hashCode both compare these two fields by value, so two instances built from the same pair are
 * equal and hash alike.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * IDs de Ly_doc_restrito_curso
 * Doc
 */
@Embeddable
public class Ly_doc_restrito_cursoId implements Serializable {
	private static final long serialVersionUID = 1L;

	public Ly_doc_restrito_cursoId(String curso, String doc) {
		this.curso = curso;
		this.doc = doc;
	}

	/**
	 * JPA needs a no-argument constructor for an id class; both fields start null.
	 */
	public Ly_doc_restrito_cursoId() { }

	private String curso;

	@Column(name="CURSO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		return curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	private String doc;

	@Column(name="DOC", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDoc() {
		return doc;
	}

	public void setDoc(String doc) {
		this.doc = doc;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_doc_restrito_cursoId)) {
			return false;
		}
		Ly_doc_restrito_cursoId castOther = (Ly_doc_restrito_cursoId) other;
		// Objects.equals treats two nulls as equal, so keys that are not filled in compare equal
		// instead of throwing.
		return Objects.equals(curso, castOther.curso)
				&& Objects.equals(doc, castOther.doc);
	}

	@Override
	public int hashCode() {
		return Objects.hash(curso, doc);
	}
}
