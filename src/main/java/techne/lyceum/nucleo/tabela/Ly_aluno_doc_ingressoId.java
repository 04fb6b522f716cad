/*
 * Value class for the DOC and ALUNO key. JPA builds it through the no-argument constructor or the
 * setters, and compares keys with equals and hashCode. Both methods use the same two fields, so
 * equal keys always hash alike.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Key of Ly_aluno_doc_ingress. */
@Embeddable
public class Ly_aluno_doc_ingressoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String doc;
	private String aluno;

	public Ly_aluno_doc_ingressoId() {
	}

	public Ly_aluno_doc_ingressoId(String doc, String aluno) {
		this.doc = doc;
		this.aluno = aluno;
	}

	@Column(name = "DOC", nullable = false, length = 20)
	public String getDoc() {
		return this.doc;
	}

	public void setDoc(String doc) {
		this.doc = doc;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof Ly_aluno_doc_ingressoId))
			return false;
		Ly_aluno_doc_ingressoId castOther = (Ly_aluno_doc_ingressoId) other;
		return eq(this.doc, castOther.doc)
				&& eq(this.aluno, castOther.aluno);
	}

	/**
	 * Compares two values without risking a null dereference: two nulls are equal, and null
	 * against a value is not.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Each field is folded in as 37*result plus its hash, with null counting as 0. With both
		// fields null the result is 37*(37*17) = 23273.
		int result = 17;
		result = 37 * result + (doc == null ? 0 : doc.hashCode());
		result = 37 * result + (aluno == null ? 0 : aluno.hashCode());
		return result;
	}
}
