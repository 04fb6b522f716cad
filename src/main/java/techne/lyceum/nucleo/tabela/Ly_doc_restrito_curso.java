/*
 * Maps one row of LY_DOC_RESTRITO_CURSO, which pairs a course code with a document code and adds
 * two optional text columns. Every property is read and written through the inherited store under
 * a lowercase key, so the getters and setters keep no fields of their own. getPK copies the two
 * key values into a new Ly_doc_restrito_cursoId, the class named in @IdClass, so the key can be
 * compared by value.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Entidade Ly_doc_restrito_curso
 * Doc
 */
@Entity
@IdClass(Ly_doc_restrito_cursoId.class)
@Table(name="LY_DOC_RESTRITO_CURSO")
public class Ly_doc_restrito_curso extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Curso
	 */
	@Id
	@Column(name="CURSO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		// This key string must match the one setCurso writes; a different spelling would read
		// another entry.
		return super.getString("curso");
	}

	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	/**
	 * Doc
	 */
	@Id
	@Column(name="DOC", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDoc() {
		return super.getString("doc");
	}

	public void setDoc(String doc) {
		super.put("doc", doc);
	}

	/**
	 * Obrigatorio
	 */
	@Column(name="OBRIGATORIO", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getObrigatorio() {
		return super.getString("obrigatorio");
	}

	public void setObrigatorio(String obrigatorio) {
		super.put("obrigatorio", obrigatorio);
	}

	/**
	 * Etapa
	 */
	@Column(name="ETAPA", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getEtapa() {
		return super.getString("etapa");
	}

	public void setEtapa(String etapa) {
		super.put("etapa", etapa);
	}

	/**
	 * @return Ly_doc_restrito_cursoId
	 */
	@Transient
	public Serializable getPK() {
		// A new id object is built on each call, so setters called afterwards do not change a key
		// already returned.
		Ly_doc_restrito_cursoId pk = new Ly_doc_restrito_cursoId();
		pk.setCurso(this.getCurso());
		pk.setDoc(this.getDoc());
		return pk;
	}
}
