/*
 * Maps LY_CONCURSO_DOC_EXPERIENCIA, which gives a score (PONTUACAO) to each pair of CONCURSO and
 * EXPERIENCIA, the two columns of its embedded key. Both key columns double as join columns to
 * ConcursoDocente and ConcursoExperiencia, so those references are read-only and load lazily.
 * Candidate rows that reference this pair are reached through an inverse, lazy set.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CONCURSO_DOC_EXPERIENCIA")
public class ConcursoDocExperiencia implements Serializable {

	private static final long serialVersionUID = 1L;
	private ConcursoDocExperienciaId id;
	private ConcursoExperiencia concursoExperiencia;
	private ConcursoDocente concursoDocente;
	/**
	 * Primitive long, so it is 0 until set; precision 15 caps the column at 15 digits, within the
	 * range of long.
	 */
	private long pontuacao;
	private Set<CandidatoDocExperiencias> candidatoDocExperienciases = new HashSet<CandidatoDocExperiencias>(
			0);

	public ConcursoDocExperiencia() {
	}

	/**
	 * Takes every NOT NULL column; only the candidate set keeps its empty default.
	 */
	public ConcursoDocExperiencia(ConcursoDocExperienciaId id,
			ConcursoExperiencia concursoExperiencia,
			ConcursoDocente concursoDocente, long pontuacao) {
		this.id = id;
		this.concursoExperiencia = concursoExperiencia;
		this.concursoDocente = concursoDocente;
		this.pontuacao = pontuacao;
	}

	public ConcursoDocExperiencia(
			ConcursoDocExperienciaId id,
			ConcursoExperiencia concursoExperiencia,
			ConcursoDocente concursoDocente,
			long pontuacao,
			Set<CandidatoDocExperiencias> candidatoDocExperienciases) {
		this.id = id;
		this.concursoExperiencia = concursoExperiencia;
		this.concursoDocente = concursoDocente;
		this.pontuacao = pontuacao;
		this.candidatoDocExperienciases = candidatoDocExperienciases;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "experiencia", column = @Column(name = "EXPERIENCIA", nullable = false, length = 20)) })
	public ConcursoDocExperienciaId getId() {
		return this.id;
	}

	public void setId(ConcursoDocExperienciaId id) {
		this.id = id;
	}

	/**
	 * EXPERIENCIA is also in the id, so this join is read-only and the id's experiencia is
	 * written.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "EXPERIENCIA", nullable = false, insertable = false, updatable = false)
	public ConcursoExperiencia getConcursoExperiencia() {
		return this.concursoExperiencia;
	}

	public void setConcursoExperiencia(
			ConcursoExperiencia concursoExperiencia) {
		this.concursoExperiencia = concursoExperiencia;
	}

	/**
	 * Same for CONCURSO: the id supplies the stored value, and a ConcursoDocente set here with a
	 * different key is not persisted.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CONCURSO", nullable = false, insertable = false, updatable = false)
	public ConcursoDocente getConcursoDocente() {
		return this.concursoDocente;
	}

	public void setConcursoDocente(ConcursoDocente concursoDocente) {
		this.concursoDocente = concursoDocente;
	}

	@Column(name = "PONTUACAO", nullable = false, precision = 15, scale = 0)
	public long getPontuacao() {
		return this.pontuacao;
	}

	public void setPontuacao(long pontuacao) {
		this.pontuacao = pontuacao;
	}

	/**
	 * Owned by the concursoDocExperiencia property on CandidatoDocExperiencias; updating this set
	 * alone writes nothing.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "concursoDocExperiencia")
	public Set<CandidatoDocExperiencias> getCandidatoDocExperienciases() {
		return this.candidatoDocExperienciases;
	}

	public void setCandidatoDocExperienciases(
			Set<CandidatoDocExperiencias> candidatoDocExperienciases) {
		this.candidatoDocExperienciases = candidatoDocExperienciases;
	}

}
