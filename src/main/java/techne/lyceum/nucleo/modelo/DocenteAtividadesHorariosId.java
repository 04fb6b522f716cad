/*
 * Embeddable composite key for the activity-slot entity: two numeric ids, an activity code, a date
 * range, a weekday and a time range together pick one row. equals and hashCode both work over all
 * eight values, so the persistence context and hash-based collections match keys by value rather
 * than by reference. Each Date part counts as equal only when both sides are null or Date.equals
 * agrees.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DocenteAtividadesHorariosId implements Serializable {

	private static final long serialVersionUID = 1L;
	private long atvDocente;
	private long numFunc;
	private short codativDocen;
	/**
	 * The dates and times are key parts, so a different value names a different row to the
	 * persistence layer rather than an update of the same one.
	 */
	private Date dataIni;
	private Date dataFim;
	/**
	 * The weekday number, held as a byte so every day round-trips through this field.
	 */
	private byte diaSemana;
	private Date horaInicio;
	private Date horaFim;

	public DocenteAtividadesHorariosId() {
	}

	public DocenteAtividadesHorariosId(long atvDocente, long numFunc,
			short codativDocen, Date dataIni, Date dataFim, byte diaSemana,
			Date horaInicio, Date horaFim) {
		this.atvDocente = atvDocente;
		this.numFunc = numFunc;
		this.codativDocen = codativDocen;
		this.dataIni = dataIni;
		this.dataFim = dataFim;
		this.diaSemana = diaSemana;
		this.horaInicio = horaInicio;
		this.horaFim = horaFim;
	}

	@Column(name = "ATV_DOCENTE", nullable = false, precision = 10, scale = 0)
	public long getAtvDocente() {
		return this.atvDocente;
	}

	public void setAtvDocente(long atvDocente) {
		this.atvDocente = atvDocente;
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

	@Column(name = "DATA_INI", nullable = false, length = 23)
	public Date getDataIni() {
		return this.dataIni;
	}

	public void setDataIni(Date dataIni) {
		this.dataIni = dataIni;
	}

	@Column(name = "DATA_FIM", nullable = false, length = 23)
	public Date getDataFim() {
		return this.dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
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

	/**
	 * Primitive parts are compared with ==. Each Date part passes when both references are
	 * identical, which covers two nulls, or when both are non-null and Date.equals holds. A null
	 * date therefore never equals a set one.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DocenteAtividadesHorariosId))
			return false;
		DocenteAtividadesHorariosId castOther = (DocenteAtividadesHorariosId) other;

		return (this.getAtvDocente() == castOther.getAtvDocente())
				&& (this.getNumFunc() == castOther.getNumFunc())
				&& (this.getCodativDocen() == castOther.getCodativDocen())
				&& ((this.getDataIni() == castOther.getDataIni()) || (this
						.getDataIni() != null
						&& castOther.getDataIni() != null && this.getDataIni()
						.equals(castOther.getDataIni())))
				&& ((this.getDataFim() == castOther.getDataFim()) || (this
						.getDataFim() != null
						&& castOther.getDataFim() != null && this.getDataFim()
						.equals(castOther.getDataFim())))
				&& (this.getDiaSemana() == castOther.getDiaSemana())
				&& ((this.getHoraInicio() == castOther.getHoraInicio()) || (this
						.getHoraInicio() != null
						&& castOther.getHoraInicio() != null && this
						.getHoraInicio().equals(castOther.getHoraInicio())))
				&& ((this.getHoraFim() == castOther.getHoraFim()) || (this
						.getHoraFim() != null && castOther.getHoraFim() != null && this
						.getHoraFim().equals(castOther.getHoraFim())));
	}

	/**
	 * Uses the 17/37 accumulation over the same eight parts that equals checks, so equal keys
	 * always hash equally. For example, atvDocente 1 turns 17 into 17*37+1 = 630 after the first
	 * step.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (int) this.getAtvDocente();
		// The cast keeps only the low 32 bits of the long. numFunc 4294967297 and numFunc 1 both
		// add 1 here, so they collide in hash while equals still tells them apart.
		result = 37 * result + (int) this.getNumFunc();
		result = 37 * result + this.getCodativDocen();
		// A null date adds 0, in line with equals treating two nulls as the same.
		result = 37 * result
				+ (getDataIni() == null ? 0 : this.getDataIni().hashCode());
		result = 37 * result
				+ (getDataFim() == null ? 0 : this.getDataFim().hashCode());
		result = 37 * result + this.getDiaSemana();
		result = 37
				* result
				+ (getHoraInicio() == null ? 0 : this.getHoraInicio()
						.hashCode());
		result = 37 * result
				+ (getHoraFim() == null ? 0 : this.getHoraFim().hashCode());
		return result;
	}

}
