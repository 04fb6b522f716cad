/*
 * Persistent row of LY_AGENDAMENTO_PROVA_CANDIDATO, scheduling one candidate's exam, keyed by the
 * embedded concurso, candidato and provavest. It holds a date and start time plus an optional
 * interviewer and room. Several columns are shared between the key and the associations. CONCURSO
 * and CANDIDATO are written by the id and only read by the Candidato join. CONCURSO and PROVAVEST
 * are treated the same way for ProvaConcurso, and AREA and ETAPA are written by two derived
 * getters. The id and the associations must therefore be set consistently before saving.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_AGENDAMENTO_PROVA_CANDIDATO")
public class AgendamentoProvaCandidato implements Serializable {

	private static final long serialVersionUID = 1L;
	private AgendamentoProvaCandidatoId id;
	/**
	 * docente and dependencia are optional; the other fields map not-null columns.
	 */
	private Docente docente;
	private ProvaConcurso provaConcurso;
	private Dependencia dependencia;
	private Candidato candidato;
	private Date data;
	private Date horaInicio;

	public AgendamentoProvaCandidato() {
	}

	/**
	 * Sets only the fields behind not-null columns; docente and dependencia stay null, which their
	 * nullable join columns allow.
	 */
	public AgendamentoProvaCandidato(AgendamentoProvaCandidatoId id,
			ProvaConcurso provaConcurso, Candidato candidato, Date data,
			Date horaInicio) {
		this.id = id;
		this.provaConcurso = provaConcurso;
		this.candidato = candidato;
		this.data = data;
		this.horaInicio = horaInicio;
	}

	public AgendamentoProvaCandidato(AgendamentoProvaCandidatoId id,
			Docente docente, ProvaConcurso provaConcurso,
			Dependencia dependencia, Candidato candidato, Date data,
			Date horaInicio) {
		this.id = id;
		this.docente = docente;
		this.provaConcurso = provaConcurso;
		this.dependencia = dependencia;
		this.candidato = candidato;
		this.data = data;
		this.horaInicio = horaInicio;
	}

	/**
	 * The overrides keep the id's own column names, so the key is what writes CONCURSO, CANDIDATO
	 * and PROVAVEST.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "candidato", column = @Column(name = "CANDIDATO", nullable = false, length = 20)),
			@AttributeOverride(name = "provavest", column = @Column(name = "PROVAVEST", nullable = false, length = 20)) })
	public AgendamentoProvaCandidatoId getId() {
		return this.id;
	}

	public void setId(AgendamentoProvaCandidatoId id) {
		this.id = id;
	}

	/**
	 * The interviewer is linked through ENTREVISTADOR, a nullable column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ENTREVISTADOR")
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}

	/**
	 * CONCURSO and PROVAVEST are written only through the embedded id, so this join is read-only,
	 * as a join may not mix writable and read-only columns. AREA and ETAPA are written by
	 * getCodigoArea and getCodigoEtapa below, from the ProvaConcurso set here.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "AREA", referencedColumnName = "AREA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ETAPA", referencedColumnName = "ETAPA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PROVAVEST", referencedColumnName = "PROVAVEST", nullable = false, insertable = false, updatable = false) })
	public ProvaConcurso getProvaConcurso() {
		return this.provaConcurso;
	}

	public void setProvaConcurso(ProvaConcurso provaConcurso) {
		this.provaConcurso = provaConcurso;
	}

	// AREA is written here, from the ProvaConcurso set above, because a join may not mix writable
	// and read-only columns.
	@Column(name = "AREA", nullable = false, length = 20)
	public String getCodigoArea() {
		// Returns null when no ProvaConcurso is set; otherwise it reads the area from that
		// object's id.
		return this.provaConcurso == null ? null : this.provaConcurso.getId().getArea();
	}

	/**
	 * Empty, so an AREA value loaded from the row is dropped; reads always return what
	 * getCodigoArea derives from provaConcurso.
	 */
	public void setCodigoArea(String codigoArea) {
	}

	// ETAPA is written here, from the ProvaConcurso set above, because a join may not mix writable
	// and read-only columns.
	@Column(name = "ETAPA", nullable = false, length = 20)
	public String getCodigoEtapa() {
		// Returns null when no ProvaConcurso is set; otherwise it reads the stage from that
		// object's id.
		return this.provaConcurso == null ? null : this.provaConcurso.getId().getEtapa();
	}

	/**
	 * Empty, so a loaded ETAPA value is dropped in the same way and getCodigoEtapa stays the only
	 * source.
	 */
	public void setCodigoEtapa(String codigoEtapa) {
	}

	/**
	 * The room is matched by UNIDADE_FIS against FACULDADE plus DEPENDENCIA. Both columns are
	 * nullable and, unlike the other joins here, writable.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "UNIDADE_FIS", referencedColumnName = "FACULDADE"),
			@JoinColumn(name = "DEPENDENCIA", referencedColumnName = "DEPENDENCIA") })
	public Dependencia getDependencia() {
		return this.dependencia;
	}

	public void setDependencia(Dependencia dependencia) {
		this.dependencia = dependencia;
	}

	/**
	 * Read-only join over CONCURSO and CANDIDATO, which the embedded id writes. Setting a
	 * Candidato whose key differs from the id does not change the stored row, which keeps the id's
	 * values.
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

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", nullable = false, length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	/**
	 * The start time is stored as a full timestamp, separate from the DATA column.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORA_INICIO", nullable = false, length = 23)
	public Date getHoraInicio() {
		return this.horaInicio;
	}

	public void setHoraInicio(Date horaInicio) {
		this.horaInicio = horaInicio;
	}

}
