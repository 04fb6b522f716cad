/*
 * Uses the same map-backed pattern for LY_ALUNO_DOC_INGRESSO, one row per document and student.
 * DOC and ALUNO form the composite key, and Ly_aluno_doc_ingressoId repeats their two column
 * mappings. STATUS and COMENTARIO may be null; QUANTIDADE may not.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

import techne.data.Entidade;

/** Tabela LY_ALUNO_DOC_INGRESSO: documento de ingresso entregue pelo aluno. */
@IdClass(Ly_aluno_doc_ingressoId.class)
@Entity
@Table(name = "LY_ALUNO_DOC_INGRESSO")
public class Ly_aluno_doc_ingresso extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "DOC", nullable = false, length = 20)
	public String getDoc() {
		return super.getString("doc");
	}

	public void setDoc(String doc) {
		super.put("doc", doc);
	}

	@Id
	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return super.getString("aluno");
	}

	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}

	@Column(name = "STATUS", length = 50)
	public String getStatus() {
		return super.getString("status");
	}

	public void setStatus(String status) {
		super.put("status", status);
	}

	@Column(name = "COMENTARIO", length = 2000)
	public String getComentario() {
		return super.getString("comentario");
	}

	public void setComentario(String comentario) {
		super.put("comentario", comentario);
	}

	/**
	 * QUANTIDADE allows 10 digits, up to 9999999999, which is more than an int holds (2147483647).
	 * This is why the type is Long.
	 */
	@Column(name = "QUANTIDADE", nullable = false, precision = 10, scale = 0)
	public Long getQuantidade() {
		return super.getLong("quantidade");
	}

	public void setQuantidade(Long quantidade) {
		super.put("quantidade", quantidade);
	}
}
