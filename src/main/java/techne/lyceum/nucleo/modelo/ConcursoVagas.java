/*
 * Maps LY_CONCURSO_VAGAS, a link row that pairs one Concurso with another through the CONCURSO and
 * CONCURSO_VAGAS columns. Both columns form the embedded key and are also the join columns of two
 * read-only Concurso associations. The ConcursoVagasId alone decides what is stored, and the row
 * carries no other data.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Classe geral das vagas para os concursos.
 */
@Entity
@Table(name = "LY_CONCURSO_VAGAS")
public class ConcursoVagas implements Serializable {

	private static final long serialVersionUID = 1L;
	private ConcursoVagasId id;
	/**
	 * Both fields refer to Concurso. The By suffix names the column each one is joined on, which
	 * is how the two sides of the pair are told apart.
	 */
	private Concurso concursoByConcurso;
	private Concurso concursoByConcursoVagas;

	public ConcursoVagas() {
	}

	public ConcursoVagas(ConcursoVagasId id, Concurso concursoByConcurso, Concurso concursoByConcursoVagas) {
		this.id = id;
		this.concursoByConcurso = concursoByConcurso;
		this.concursoByConcursoVagas = concursoByConcursoVagas;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "concursoVagas", column = @Column(name = "CONCURSO_VAGAS", nullable = false,
							length = 20)) })
	public ConcursoVagasId getId() {
		return this.id;
	}

	public void setId(ConcursoVagasId id) {
		this.id = id;
	}

	/**
	 * Read-only: CONCURSO is written from id.concurso, so this setter alone does not change the
	 * stored pair.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CONCURSO", nullable = false, insertable = false, updatable = false)
	public Concurso getConcursoByConcurso() {
		return this.concursoByConcurso;
	}

	public void setConcursoByConcurso(Concurso concursoByConcurso) {
		this.concursoByConcurso = concursoByConcurso;
	}

	/**
	 * Read-only in the same way: CONCURSO_VAGAS comes from id.concursoVagas, and
	 * setConcursoByConcursoVagas affects only the loaded object.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CONCURSO_VAGAS", nullable = false, insertable = false, updatable = false)
	public Concurso getConcursoByConcursoVagas() {
		return this.concursoByConcursoVagas;
	}

	public void setConcursoByConcursoVagas(Concurso concursoByConcursoVagas) {
		this.concursoByConcursoVagas = concursoByConcursoVagas;
	}

}
