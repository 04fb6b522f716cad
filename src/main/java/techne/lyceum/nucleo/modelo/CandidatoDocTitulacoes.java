/*
 * Maps LY_CANDIDATO_DOC_TITULACOES as a JPA entity linking a candidate to one academic
 * qualification entry of a competition, keyed by concurso, candidato and titulacao. The embedded
 * id alone writes the three key columns. The lazy links to CandidatoDocente and
 * ConcursoDocTitulacoes read those columns back, with CONCURSO shared by both joins. Keeping the
 * id consistent with the linked objects is the caller's job.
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
@Table(name = "LY_CANDIDATO_DOC_TITULACOES")
public class CandidatoDocTitulacoes implements Serializable {

	private static final long serialVersionUID = 1L;

	private CandidatoDocTitulacoesId id;

	private CandidatoDocente candidatoDocente;

	private ConcursoDocTitulacoes concursoDocTitulacoes;

	public CandidatoDocTitulacoes() {
	}

	/**
	 * Unlike the other entities, this constructor takes the candidate before the qualification
	 * link. The id's codes must match both linked objects.
	 */
	public CandidatoDocTitulacoes(CandidatoDocTitulacoesId id,
			CandidatoDocente candidatoDocente,
			ConcursoDocTitulacoes concursoDocTitulacoes) {
		this.id = id;
		this.candidatoDocente = candidatoDocente;
		this.concursoDocTitulacoes = concursoDocTitulacoes;
	}

	/**
	 * Each override ties one key part to a non-null column of at most 20 characters, the same
	 * names the join columns below read.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "candidato", column = @Column(name = "CANDIDATO", nullable = false, length = 20)),
			@AttributeOverride(name = "titulacao", column = @Column(name = "TITULACAO", nullable = false, length = 20)) })
	public CandidatoDocTitulacoesId getId() {
		return this.id;
	}

	public void setId(CandidatoDocTitulacoesId id) {
		this.id = id;
	}

	/**
	 * Resolved from CONCURSO plus CANDIDATO. It is read-only, so assigning a different candidate
	 * here does not change the stored key.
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

	/**
	 * Resolved from CONCURSO plus TITULACAO, overlapping the candidate link on CONCURSO. It is
	 * also excluded from inserts and updates.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TITULACAO", referencedColumnName = "TITULACAO", nullable = false, insertable = false, updatable = false) })
	public ConcursoDocTitulacoes getConcursoDocTitulacoes() {
		return this.concursoDocTitulacoes;
	}

	public void setConcursoDocTitulacoes(
			ConcursoDocTitulacoes concursoDocTitulacoes) {
		this.concursoDocTitulacoes = concursoDocTitulacoes;
	}

}
