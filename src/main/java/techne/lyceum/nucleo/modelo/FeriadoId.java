/*
 * Three-part key for Feriado made of turno, data and tipo; the link entities FeriadoCurso,
 * FeriadoFaculdade and FeriadoUnidadeFisica join on these same three columns. equals and hashCode
 * both use exactly these fields, in this order.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of Feriado. */
@Embeddable
public class FeriadoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String turno;
	/**
	 * Compared by exact milliseconds, so two values for the same day but different times are
	 * distinct keys.
	 */
	private Date data;
	private String tipo;

	public FeriadoId() {
	}

	@Column(name = "TURNO", nullable = false, length = 20)
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "DATA", nullable = false, length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	@Column(name = "TIPO", nullable = false, length = 20)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof FeriadoId))
			return false;
		FeriadoId castOther = (FeriadoId) other;
		return eq(this.turno, castOther.turno)
				&& eq(this.data, castOther.data)
				&& eq(this.tipo, castOther.tipo);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Folds as 37 * result + hash starting from 17, with null adding 0; all three fields null
		// gives 17 * 37^3 = 861101.
		int result = 17;
		result = 37 * result + (turno == null ? 0 : turno.hashCode());
		result = 37 * result + (data == null ? 0 : data.hashCode());
		result = 37 * result + (tipo == null ? 0 : tipo.hashCode());
		return result;
	}
}
