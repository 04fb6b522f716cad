/*
 * Composite key for ConcursoAgenda, made of a contest code and a short slot number, compared by
 * value so the persistence context can match rows by key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ConcursoAgendaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String concurso;
	private short horarioProva;

	public ConcursoAgendaId() {
	}

	public ConcursoAgendaId(String concurso, short horarioProva) {
		this.concurso = concurso;
		this.horarioProva = horarioProva;
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "HORARIO_PROVA", nullable = false, precision = 3, scale = 0)
	public short getHorarioProva() {
		return this.horarioProva;
	}

	public void setHorarioProva(short horarioProva) {
		this.horarioProva = horarioProva;
	}

	/**
	 * Codes match when both are null or equal by content; the slot is a primitive and compares
	 * with ==.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ConcursoAgendaId))
			return false;
		ConcursoAgendaId castOther = (ConcursoAgendaId) other;

		return ((this.getConcurso() == castOther.getConcurso()) || (this
				.getConcurso() != null && castOther.getConcurso() != null && this
				.getConcurso().equals(castOther.getConcurso())))
				&& (this.getHorarioProva() == castOther.getHorarioProva());
	}

	/**
	 * Folds the two fields with the 17/37 scheme, counting a null code as 0. For concurso null and
	 * horarioProva 2: 37*17 = 629, then 37*629 + 2 = 23275. Equal ids always hash alike because
	 * equals and hashCode use the same fields.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37 * result + this.getHorarioProva();
		return result;
	}

}
