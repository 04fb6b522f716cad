/*
 * Entity for LY_DOCENTE_DOCS with only two columns, DOC_DOCENTE and NUM_FUNC, and both form the
 * key described by Ly_docente_docsId. Values live in the Entidade base under lowercase keys and
 * are mapped through the annotated getters.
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
@IdClass(Ly_docente_docsId.class)
@Table(name="LY_DOCENTE_DOCS")
public class Ly_docente_docs extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * At most 20 characters. The key string must match the one used in setDoc_docente, or the
	 * getter reads an empty slot.
	 */
	@Id
	@Column(name="DOC_DOCENTE", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDoc_docente() {
		return super.getString("doc_docente");
	}

	public void setDoc_docente(String doc_docente) {
		super.put("doc_docente", doc_docente);
	}

	@Id
	@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}

	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}

	@Transient
	public Serializable getPK() {
		Ly_docente_docsId id = new Ly_docente_docsId();
		id.setDoc_docente(getDoc_docente());
		id.setNum_func(getNum_func());
			return id;
	}

}
