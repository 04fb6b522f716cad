/*
 * The composite key of a document delivered for a student's admission, mapped as an embeddable
 * over DOC and ALUNO. Its value-based equals and hashCode let instances built separately match the
 * same row. Both columns are declared non-null at most 20 characters, but nothing here enforces
 * that before a flush.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of AlunoDocumentoIngressoEntregue. */
@Embeddable
public class AlunoDocumentoIngressoEntregueId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String doc;
	private String aluno;

	public AlunoDocumentoIngressoEntregueId() {
	}

	/**
	 * The argument order is doc, then aluno. Both are Strings, so swapping them compiles without
	 * error and builds a different key.
	 */
	public AlunoDocumentoIngressoEntregueId(String doc, String aluno) {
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
		if (!(other instanceof AlunoDocumentoIngressoEntregueId))
			return false;
		AlunoDocumentoIngressoEntregueId castOther = (AlunoDocumentoIngressoEntregueId) other;
		return eq(this.doc, castOther.doc)
				&& eq(this.aluno, castOther.aluno);
	}

	/**
	 * Treats two nulls as equal, so a half-filled key can still match another half-filled key.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// The hash depends on field order: because doc is multiplied by 37 once more, (x, y) and
		// (y, x) usually hash differently, just as equals treats them as different keys.
		int result = 17;
		result = 37 * result + (doc == null ? 0 : doc.hashCode());
		result = 37 * result + (aluno == null ? 0 : aluno.hashCode());
		return result;
	}
}
