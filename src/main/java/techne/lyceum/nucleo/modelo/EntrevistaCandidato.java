/*
 * Maps the LY_ENTREVISTA_CANDIDATO table, keyed by the concurso and candidato pair in
 * EntrevistaCandidatoId. Each row points to a required Docente through ENTREVISTADOR, to an
 * optional UnidadeFisica, and to a Candidato that shares the row's primary key. Neither
 * constructor sets the id, so it stays null until setId is called.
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
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_ENTREVISTA_CANDIDATO")
public class EntrevistaCandidato implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds CONCURSO and CANDIDATO. The Candidato association is joined through this same primary
	 * key.
	 */
	private EntrevistaCandidatoId id;
	private Docente docente;
	private UnidadeFisica unidadeFisica;
	private Candidato candidato;
	private Date data;
	private Date horaInicio;
	private String dependencia;

	public EntrevistaCandidato() {
	}

	/**
	 * Sets only the fields whose columns are marked nullable=false, apart from the id.
	 * unidadeFisica and dependencia stay null.
	 */
	public EntrevistaCandidato(Docente docente, Candidato candidato, Date data,
			Date horaInicio) {
		this.docente = docente;
		this.candidato = candidato;
		this.data = data;
		this.horaInicio = horaInicio;
	}

	public EntrevistaCandidato(Docente docente, UnidadeFisica unidadeFisica,
			Candidato candidato, Date data, Date horaInicio, String dependencia) {
		this.docente = docente;
		this.unidadeFisica = unidadeFisica;
		this.candidato = candidato;
		this.data = data;
		this.horaInicio = horaInicio;
		this.dependencia = dependencia;
	}
	/**
	 * The override names must match the properties of EntrevistaCandidatoId, concurso and
	 * candidato.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "candidato", column = @Column(name = "CANDIDATO", nullable = false, length = 20)) })
	public EntrevistaCandidatoId getId() {
		return this.id;
	}

	public void setId(EntrevistaCandidatoId id) {
		this.id = id;
	}
	/**
	 * The interviewer is required (nullable=false) and loaded lazily on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ENTREVISTADOR", nullable = false)
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}
	/**
	 * No nullable flag is set, so an interview may have no UnidadeFisica, as happens with the
	 * shorter constructor.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_FIS")
	public UnidadeFisica getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}
	/**
	 * PrimaryKeyJoinColumn makes the Candidato relation follow the primary key columns, with no
	 * separate foreign key column of its own.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public Candidato getCandidato() {
		return this.candidato;
	}

	public void setCandidato(Candidato candidato) {
		this.candidato = candidato;
	}
	/**
	 * The date and the start time are stored as separate TIMESTAMP columns, and both are required.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", nullable = false, length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORA_INICIO", nullable = false, length = 23)
	public Date getHoraInicio() {
		return this.horaInicio;
	}

	public void setHoraInicio(Date horaInicio) {
		this.horaInicio = horaInicio;
	}
	/**
	 * Optional text of up to 20 characters, left null by the shorter constructor.
	 */
	@Column(name = "DEPENDENCIA", length = 20)
	public String getDependencia() {
		return this.dependencia;
	}

	public void setDependencia(String dependencia) {
		this.dependencia = dependencia;
	}

}
