/*
 * Lookup entity for LY_MOTIVO_CANCEL_NP. The key is a code of up to 20 characters and the
 * description is optional. A lazily loaded set exposes the NotaPromissoria rows that reference
 * this code. Only the key column is declared non-null, so the one-argument constructor is enough
 * for a valid row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_MOTIVO_CANCEL_NP")
public class MotivoCancelNp implements Serializable {

	private static final long serialVersionUID = 1L;
	private String motivoCancelNp;
	private String descricao;
	/**
	 * Initialised empty so callers can iterate the set before the provider replaces it.
	 */
	private Set<NotaPromissoria> notaPromissorias = new HashSet<NotaPromissoria>(
			0);

	public MotivoCancelNp() {
	}

	public MotivoCancelNp(String motivoCancelNp) {
		this.motivoCancelNp = motivoCancelNp;
	}

	public MotivoCancelNp(String motivoCancelNp, String descricao,
			Set<NotaPromissoria> notaPromissorias) {
		this.motivoCancelNp = motivoCancelNp;
		this.descricao = descricao;
		this.notaPromissorias = notaPromissorias;
	}

	@Id
	@Column(name = "MOTIVO_CANCEL_NP", unique = true, nullable = false, length = 20)
	public String getMotivoCancelNp() {
		return this.motivoCancelNp;
	}

	public void setMotivoCancelNp(String motivoCancelNp) {
		this.motivoCancelNp = motivoCancelNp;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * This is the inverse side: the foreign key belongs to NotaPromissoria.motivoCancelNp, and
	 * changes to this set alone are not written. The set is loaded on first access, not together
	 * with the row.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "motivoCancelNp")
	public Set<NotaPromissoria> getNotaPromissorias() {
		return this.notaPromissorias;
	}

	public void setNotaPromissorias(Set<NotaPromissoria> notaPromissorias) {
		this.notaPromissorias = notaPromissorias;
	}

}
