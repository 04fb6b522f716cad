/*
 * Embeddable key for the temporary slot table, built from year, period, employee number, activity
 * code, weekday, start and end time, plus an optional comment. equals and hashCode use all eight
 * values, so two keys that differ only in comentario stand for distinct rows. A null part matches
 * only another null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DocenteAtividadesHorariosTempId implements Serializable {

	private static final long serialVersionUID = 1L;
	private short ano;
	private byte periodo;
	private long numFunc;
	private short codativDocen;
	private byte diaSemana;
	private Date horaInicio;
	private Date horaFim;
	/**
	 * Part of the key, yet it may be null; equals counts two null comments as equal.
	 */
	private String comentario;

	public DocenteAtividadesHorariosTempId() {
	}

	/**
	 * Seven-value constructor that leaves comentario null.
	 */
	public DocenteAtividadesHorariosTempId(short ano, byte periodo,
			long numFunc, short codativDocen, byte diaSemana,
			Date horaInicio, Date horaFim) {
		this.ano = ano;
		this.periodo = periodo;
		this.numFunc = numFunc;
		this.codativDocen = codativDocen;
		this.diaSemana = diaSemana;
		this.horaInicio = horaInicio;
		this.horaFim = horaFim;
	}

	public DocenteAtividadesHorariosTempId(short ano, byte periodo,
			long numFunc, short codativDocen, byte diaSemana,
			Date horaInicio, Date horaFim, String comentario) {
		this.ano = ano;
		this.periodo = periodo;
		this.numFunc = numFunc;
		this.codativDocen = codativDocen;
		this.diaSemana = diaSemana;
		this.horaInicio = horaInicio;
		this.horaFim = horaFim;
		this.comentario = comentario;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	public byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(byte periodo) {
		this.periodo = periodo;
	}

	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	public long getNumFunc() {
		return this.numFunc;
	}

	public void setNumFunc(long numFunc) {
		this.numFunc = numFunc;
	}

	@Column(name = "CODATIV_DOCEN", nullable = false, precision = 3, scale = 0)
	public short getCodativDocen() {
		return this.codativDocen;
	}

	public void setCodativDocen(short codativDocen) {
		this.codativDocen = codativDocen;
	}

	@Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)
	public byte getDiaSemana() {
		return this.diaSemana;
	}

	public void setDiaSemana(byte diaSemana) {
		this.diaSemana = diaSemana;
	}

	@Column(name = "HORA_INICIO", nullable = false, length = 23)
	public Date getHoraInicio() {
		return this.horaInicio;
	}

	public void setHoraInicio(Date horaInicio) {
		this.horaInicio = horaInicio;
	}

	@Column(name = "HORA_FIM", nullable = false, length = 23)
	public Date getHoraFim() {
		return this.horaFim;
	}

	public void setHoraFim(Date horaFim) {
		this.horaFim = horaFim;
	}

	@Column(name = "COMENTARIO")
	public String getComentario() {
		return this.comentario;
	}

	public void setComentario(String comentario) {
		this.comentario = comentario;
	}

	/**
	 * Numeric parts are compared with ==. Date and String parts pass when the references are
	 * identical, which covers both null, or when both are non-null and equal by value.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DocenteAtividadesHorariosTempId))
			return false;
		DocenteAtividadesHorariosTempId castOther = (DocenteAtividadesHorariosTempId) other;

		return (this.getAno() == castOther.getAno())
				&& (this.getPeriodo() == castOther.getPeriodo())
				&& (this.getNumFunc() == castOther.getNumFunc())
				&& (this.getCodativDocen() == castOther.getCodativDocen())
				&& (this.getDiaSemana() == castOther.getDiaSemana())
				&& ((this.getHoraInicio() == castOther.getHoraInicio()) || (this
						.getHoraInicio() != null
						&& castOther.getHoraInicio() != null && this
						.getHoraInicio().equals(castOther.getHoraInicio())))
				&& ((this.getHoraFim() == castOther.getHoraFim()) || (this
						.getHoraFim() != null && castOther.getHoraFim() != null && this
						.getHoraFim().equals(castOther.getHoraFim())))
				&& ((this.getComentario() == castOther.getComentario()) || (this
						.getComentario() != null
						&& castOther.getComentario() != null && this
						.getComentario().equals(castOther.getComentario())));
	}

	/**
	 * Uses the same 17/37 scheme as equals, over the same eight parts. The short and byte parts
	 * add their plain numeric values: ano 1 and periodo 2 give 17*37+1 = 630, then 630*37+2 =
	 * 23312.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		// The cast drops the high 32 bits, so numFunc values that differ by a multiple of 2^32 add
		// the same term.
		result = 37 * result + (int) this.getNumFunc();
		result = 37 * result + this.getCodativDocen();
		result = 37 * result + this.getDiaSemana();
		result = 37
				* result
				+ (getHoraInicio() == null ? 0 : this.getHoraInicio()
						.hashCode());
		result = 37 * result
				+ (getHoraFim() == null ? 0 : this.getHoraFim().hashCode());
		// A null comment adds 0, in line with equals treating two null comments as equal.
		result = 37 * result
				+ (getComentario() == null ? 0 : this.getComentario().hashCode());
		return result;
	}

}
