/*
 * Maps LY_CANDIDATO_DOC_EXPERIENCIAS as a JPA entity tying one candidate to one experience entry
 * of a competition, keyed by concurso, candidato and experiencia. The key columns are written only
 * through the embedded id. The two lazy many-to-one links reuse those same columns read-only, and
 * CONCURSO feeds both joins. Replacing a link object therefore does not move the row; the id must
 * be changed to match it.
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CANDIDATO_DOC_EXPERIENCIAS")
public class CandidatoDocExperiencias implements Serializable {

	private static final long serialVersionUID = 1L;

	private CandidatoDocExperienciasId id;

	private ConcursoDocExperiencia concursoDocExperiencia;

	private CandidatoDocente candidatoDocente;

	public CandidatoDocExperiencias() {
	}

	/**
	 * The caller must pass an id whose concurso, candidato and experiencia agree with the two
	 * linked objects, because only the id's values reach the database.
	 */
	public CandidatoDocExperiencias(CandidatoDocExperienciasId id,
			ConcursoDocExperiencia concursoDocExperiencia,
			CandidatoDocente candidatoDocente) {
		this.id = id;
		this.concursoDocExperiencia = concursoDocExperiencia;
		this.candidatoDocente = candidatoDocente;
	}

	/**
	 * The overrides pin each key part to its own non-null column of at most 20 characters. The
	 * join columns below point at these same names.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "candidato", column = @Column(name = "CANDIDATO", nullable = false, length = 20)),
			@AttributeOverride(name = "experiencia", column = @Column(name = "EXPERIENCIA", nullable = false, length = 20)) })
	public CandidatoDocExperienciasId getId() {
		return this.id;
	}

	public void setId(CandidatoDocExperienciasId id) {
		this.id = id;
	}

	/**
	 * Resolved from CONCURSO plus EXPERIENCIA. Marking them insertable and updatable false leaves
	 * writing those columns to the id, avoiding a column mapped twice for writes.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "EXPERIENCIA", referencedColumnName = "EXPERIENCIA", nullable = false, insertable = false, updatable = false) })
	public ConcursoDocExperiencia getConcursoDocExperiencia() {
		return this.concursoDocExperiencia;
	}

	public void setConcursoDocExperiencia(
			ConcursoDocExperiencia concursoDocExperiencia) {
		this.concursoDocExperiencia = concursoDocExperiencia;
	}

	/**
	 * Resolved from CONCURSO plus CANDIDATO, so CONCURSO is shared with the experience link. It is
	 * read-only for the same reason.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CANDIDATO", referencedColumnName = "CANDIDATO", nullable = false, insertable = false, updatable = false) })
	public CandidatoDocente getCandidatoDocente() {
		return this.candidatoDocente;
	}

	public void setCandidatoDocente(CandidatoDocente candidatoDocente) {
		this.candidatoDocente = candidatoDocente;
	}

}
