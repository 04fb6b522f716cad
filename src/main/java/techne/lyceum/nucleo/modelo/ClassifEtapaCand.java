/*
 * Persists one row of LY_CLASSIF_ETAPA_CAND holding two long values, classifSerie and
 * classifCurso, for a (concurso, etapa, candidato) key. The key columns are written only from the
 * embedded ClassifEtapaCandId; the ConcursoEtapa and Candidato associations read those same
 * columns back as read-only joins that share CONCURSO. A caller creating a row must therefore set
 * id with values matching the associated objects, since setting the associations alone writes
 * nothing to the key.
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
@Table(name = "LY_CLASSIF_ETAPA_CAND")
public class ClassifEtapaCand implements Serializable {

	private static final long serialVersionUID = 1L;

	private ClassifEtapaCandId id;
	private ConcursoEtapa concursoEtapa;
	private Candidato candidato;
	private long classifSerie;
	private long classifCurso;

	public ClassifEtapaCand() {
	}

	public ClassifEtapaCand(ClassifEtapaCandId id, ConcursoEtapa concursoEtapa,
			Candidato candidato, long classifSerie, long classifCurso) {
		this.id = id;
		this.concursoEtapa = concursoEtapa;
		this.candidato = candidato;
		this.classifSerie = classifSerie;
		this.classifCurso = classifCurso;
	}

	/**
	 * The overrides pin each key property of ClassifEtapaCandId to its column name and length.
	 */
	@EmbeddedId
	@AttributeOverrides({
		@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
		@AttributeOverride(name = "etapa", column = @Column(name = "ETAPA", nullable = false, length = 20)),
		@AttributeOverride(name = "candidato", column = @Column(name = "CANDIDATO", nullable = false, length = 20)) })
	public ClassifEtapaCandId getId() {
		return this.id;
	}

	public void setId(ClassifEtapaCandId id) {
		this.id = id;
	}

	/**
	 * insertable and updatable are false because CONCURSO and ETAPA are already written by the
	 * embedded id; leaving them writable would map the same columns twice for writing.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
		@JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "ETAPA", referencedColumnName = "ETAPA", nullable = false, insertable = false, updatable = false) })
	public ConcursoEtapa getConcursoEtapa() {
		return this.concursoEtapa;
	}

	public void setConcursoEtapa(ConcursoEtapa concursoEtapa) {
		this.concursoEtapa = concursoEtapa;
	}

	/**
	 * Joins on CONCURSO and CANDIDATO, sharing CONCURSO with the mapping above; with LAZY fetch,
	 * loading the candidate may be deferred until it is first accessed.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
		@JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "CANDIDATO", referencedColumnName = "CANDIDATO", nullable = false, insertable = false, updatable = false) })
	public Candidato getCandidato() {
		return this.candidato;
	}

	public void setCandidato(Candidato candidato) {
		this.candidato = candidato;
	}

	/**
	 * Primitive long on a non-null column: a value never set is persisted as 0 rather than left
	 * empty.
	 */
	@Column(name = "CLASSIF_SERIE", nullable = false, precision = 10, scale = 0)
	public long getClassifSerie() {
		return this.classifSerie;
	}

	public void setClassifSerie(long classifSerie) {
		this.classifSerie = classifSerie;
	}

	@Column(name = "CLASSIF_CURSO", nullable = false, precision = 10, scale = 0)
	public long getClassifCurso() {
		return this.classifCurso;
	}

	public void setClassifCurso(long classifCurso) {
		this.classifCurso = classifCurso;
	}

}
