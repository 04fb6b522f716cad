/*
 * Maps one row of LY_DOCENTE_DISPONIVEL_GLP, a record tying a Docente to a weekday and a time
 * window, optionally with a teaching unit, a Nucleo and a municipality. The single long key has no
 * generation strategy, so it keeps the value assigned through the constructor or setter,
 * defaulting to 0. Only the Docente link is declared not null. No equals or hashCode is defined,
 * so instances compare by reference.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_DOCENTE_DISPONIVEL_GLP")
public class DocenteDisponivelGlp implements Serializable {

	private static final long serialVersionUID = 1L;
	private long idDocenteDisponivelGlp;
	private Docente docente;
	private UnidadeEnsino unidadeEnsino;
	private Nucleo nucleo;
	private String municipio;
	/**
	 * The Byte wrapper, rather than byte, lets an unset weekday map to NULL in the nullable
	 * DIA_SEMANA column.
	 */
	private Byte diaSemana;
	private Date horaIni;
	private Date horaFim;

	public DocenteDisponivelGlp() {
	}

	/**
	 * Fills the key and the one required link; every other property stays null.
	 */
	public DocenteDisponivelGlp(long idDocenteDisponivelGlp, Docente docente) {
		this.idDocenteDisponivelGlp = idDocenteDisponivelGlp;
		this.docente = docente;
	}

	public DocenteDisponivelGlp(long idDocenteDisponivelGlp, Docente docente,
			UnidadeEnsino unidadeEnsino, Nucleo nucleo, String municipio,
			Byte diaSemana, Date horaIni, Date horaFim) {
		this.idDocenteDisponivelGlp = idDocenteDisponivelGlp;
		this.docente = docente;
		this.unidadeEnsino = unidadeEnsino;
		this.nucleo = nucleo;
		this.municipio = municipio;
		this.diaSemana = diaSemana;
		this.horaIni = horaIni;
		this.horaFim = horaFim;
	}

	@Id
	@Column(name = "ID_DOCENTE_DISPONIVEL_GLP", unique = true, nullable = false, precision = 10, scale = 0)
	public long getIdDocenteDisponivelGlp() {
		return this.idDocenteDisponivelGlp;
	}

	public void setIdDocenteDisponivelGlp(long idDocenteDisponivelGlp) {
		this.idDocenteDisponivelGlp = idDocenteDisponivelGlp;
	}

	/**
	 * Here NUM_FUNC is written from this link, so setting a Docente is how the column gets its
	 * value. nullable = false marks the link as required.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NUM_FUNC", nullable = false)
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}

	/**
	 * These optional links are fetched lazily, and each one is written as NULL when it is left
	 * unset.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_ENS")
	public UnidadeEnsino getUnidadeEnsino() {
		return this.unidadeEnsino;
	}

	public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
		this.unidadeEnsino = unidadeEnsino;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NUCLEO")
	public Nucleo getNucleo() {
		return this.nucleo;
	}

	public void setNucleo(Nucleo nucleo) {
		this.nucleo = nucleo;
	}

	@Column(name = "MUNICIPIO", length = 20)
	public String getMunicipio() {
		return this.municipio;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	@Column(name = "DIA_SEMANA", precision = 1, scale = 0)
	public Byte getDiaSemana() {
		return this.diaSemana;
	}

	public void setDiaSemana(Byte diaSemana) {
		this.diaSemana = diaSemana;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day, so any comparison of these values
	 * includes the date part as well as the clock time.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORA_INI", length = 23)
	public Date getHoraIni() {
		return this.horaIni;
	}

	public void setHoraIni(Date horaIni) {
		this.horaIni = horaIni;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORA_FIM", length = 23)
	public Date getHoraFim() {
		return this.horaFim;
	}

	public void setHoraFim(Date horaFim) {
		this.horaFim = horaFim;
	}

}
