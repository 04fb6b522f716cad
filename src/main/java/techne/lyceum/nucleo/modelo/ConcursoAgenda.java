/*
 * Maps a row of LY_CONCURSO_AGENDA, identified by a contest code plus a numeric HORARIO_PROVA slot
 * held in ConcursoAgendaId. The entity links back to its Concurso and out to the Candidato rows
 * that point at it. Persistence goes through the annotated getters and setters, and both
 * associations load lazily.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_CONCURSO_AGENDA")
public class ConcursoAgenda implements Serializable {

	private static final long serialVersionUID = 1L;
	private ConcursoAgendaId id;
	private Concurso concurso;
	private Date data;
	private Date horaInicio;
	private String unidade;
	/**
	 * Empty by default; the full constructor and the setter swap in the caller's set as is.
	 */
	private Set<Candidato> candidatos = new HashSet<Candidato>(0);

	public ConcursoAgenda() {
	}

	/**
	 * Sets only the key and the contest; date, start time and unit stay null, which their nullable
	 * columns allow.
	 */
	public ConcursoAgenda(ConcursoAgendaId id, Concurso concurso) {
		this.id = id;
		this.concurso = concurso;
	}

	public ConcursoAgenda(ConcursoAgendaId id, Concurso concurso, Date data,
			Date horaInicio, String unidade, Set<Candidato> candidatos) {
		this.id = id;
		this.concurso = concurso;
		this.data = data;
		this.horaInicio = horaInicio;
		this.unidade = unidade;
		this.candidatos = candidatos;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "horarioProva", column = @Column(name = "HORARIO_PROVA", nullable = false, precision = 3, scale = 0)) })
	public ConcursoAgendaId getId() {
		return this.id;
	}

	public void setId(ConcursoAgendaId id) {
		this.id = id;
	}

	/**
	 * Shares the CONCURSO column with the id, so it is mapped read-only and the id's concurso is
	 * what gets written; if the two disagree, the loaded object and the stored row will differ.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CONCURSO", nullable = false, insertable = false, updatable = false)
	public Concurso getConcurso() {
		return this.concurso;
	}

	public void setConcurso(Concurso concurso) {
		this.concurso = concurso;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day, as does HORA_INICIO below, so code that
	 * needs only one part must extract it from the full Date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORA_INICIO", length = 23)
	public Date getHoraInicio() {
		return this.horaInicio;
	}

	public void setHoraInicio(Date horaInicio) {
		this.horaInicio = horaInicio;
	}

	@Column(name = "UNIDADE", length = 20)
	public String getUnidade() {
		return this.unidade;
	}

	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}

	/**
	 * Inverse side of the concursoAgenda property on Candidato; a candidate is linked only by
	 * setting that property.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "concursoAgenda")
	public Set<Candidato> getCandidatos() {
		return this.candidatos;
	}

	public void setCandidatos(Set<Candidato> candidatos) {
		this.candidatos = candidatos;
	}

}
