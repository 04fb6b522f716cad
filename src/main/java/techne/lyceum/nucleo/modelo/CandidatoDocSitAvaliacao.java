/*
 * Maps LY_CANDIDATO_DOC_SIT_AVALIACAO as a JPA entity recording an evaluation situation for a
 * candidate in a competition, keyed by concurso, candidato and situacao. The candidate link joins
 * on CONCURSO and CANDIDATO. The situation link joins on the SITUACAO column alone. Both links are
 * lazy and read-only, so only the embedded id writes the key columns.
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
@Table(name = "LY_CANDIDATO_DOC_SIT_AVALIACAO")
public class CandidatoDocSitAvaliacao implements Serializable {

	private static final long serialVersionUID = 1L;

	private CandidatoDocSitAvaliacaoId id;

	private ConcursoDocSitAvaliacao concursoDocSitAvaliacao;

	private CandidatoDocente candidatoDocente;

	public CandidatoDocSitAvaliacao() {
	}

	/**
	 * The id's concurso, candidato and situacao must match the linked objects, since the links
	 * never write their columns.
	 */
	public CandidatoDocSitAvaliacao(CandidatoDocSitAvaliacaoId id,
			ConcursoDocSitAvaliacao concursoDocSitAvaliacao,
			CandidatoDocente candidatoDocente) {
		this.id = id;
		this.concursoDocSitAvaliacao = concursoDocSitAvaliacao;
		this.candidatoDocente = candidatoDocente;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "candidato", column = @Column(name = "CANDIDATO", nullable = false, length = 20)),
			@AttributeOverride(name = "situacao", column = @Column(name = "SITUACAO", nullable = false, length = 20)) })
	public CandidatoDocSitAvaliacaoId getId() {
		return this.id;
	}

	public void setId(CandidatoDocSitAvaliacaoId id) {
		this.id = id;
	}

	/**
	 * A single join column with no referencedColumnName means JPA joins SITUACAO to the target
	 * entity's primary key. Unlike the candidate link, CONCURSO takes no part in this join.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SITUACAO", nullable = false, insertable = false, updatable = false)
	public ConcursoDocSitAvaliacao getConcursoDocSitAvaliacao() {
		return this.concursoDocSitAvaliacao;
	}

	public void setConcursoDocSitAvaliacao(
			ConcursoDocSitAvaliacao concursoDocSitAvaliacao) {
		this.concursoDocSitAvaliacao = concursoDocSitAvaliacao;
	}

	/**
	 * Joins on CONCURSO and CANDIDATO. insertable and updatable are false, so the values come from
	 * the embedded id.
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
