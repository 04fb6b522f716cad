/*
 * Six-part composite key embedded in ConcursoParcelas. It holds five code strings for concurso,
 * curso, turno, curriculo and physical unit, plus the parcela number. equals and hashCode use all
 * six values, so two instances built from equal values are interchangeable as map keys and in the
 * persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Identificador das parcelas dos Concursos.
 */
@Embeddable
public class ConcursoParcelasId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String concurso;
	private String curso;
	private String turno;
	private String curriculo;
	private String unidadeFis;
	/**
	 * A primitive short, so an unset parcela number is 0, not null. The column is declared with
	 * three digits and no decimals, so it holds at most 999.
	 */
	private short parcelas;

	public ConcursoParcelasId() {
	}

	public ConcursoParcelasId(String concurso, String curso, String turno,
			String curriculo, String unidadeFis, short parcelas) {
		this.concurso = concurso;
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.unidadeFis = unidadeFis;
		this.parcelas = parcelas;
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "TURNO", nullable = false, length = 20)
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "CURRICULO", nullable = false, length = 20)
	public String getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}

	@Column(name = "UNIDADE_FIS", nullable = false, length = 20)
	public String getUnidadeFis() {
		return this.unidadeFis;
	}

	public void setUnidadeFis(String unidadeFis) {
		this.unidadeFis = unidadeFis;
	}

	@Column(name = "PARCELAS", nullable = false, precision = 3, scale = 0)
	public short getParcelas() {
		return this.parcelas;
	}

	public void setParcelas(short parcelas) {
		this.parcelas = parcelas;
	}

	/**
	 * Each string field is compared null-safely, so two nulls match and a null against a value
	 * does not. The short parcelas is compared by value.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof ConcursoParcelasId)) {
			return false;
		}
		ConcursoParcelasId castOther = (ConcursoParcelasId) other;

		// The && chain stops at the first field that differs. Field order here affects only how
		// soon it stops, not the result.
		return ((this.getConcurso() == castOther.getConcurso()) || (this
				.getConcurso() != null && castOther.getConcurso() != null && this
				.getConcurso().equals(castOther.getConcurso())))
				&& ((this.getCurso() == castOther.getCurso()) || (this
						.getCurso() != null && castOther.getCurso() != null && this
						.getCurso().equals(castOther.getCurso())))
				&& ((this.getTurno() == castOther.getTurno()) || (this
						.getTurno() != null && castOther.getTurno() != null && this
						.getTurno().equals(castOther.getTurno())))
				&& ((this.getCurriculo() == castOther.getCurriculo()) || (this
						.getCurriculo() != null
						&& castOther.getCurriculo() != null && this
						.getCurriculo().equals(castOther.getCurriculo())))
				&& ((this.getUnidadeFis() == castOther.getUnidadeFis()) || (this
						.getUnidadeFis() != null
						&& castOther.getUnidadeFis() != null && this
						.getUnidadeFis().equals(castOther.getUnidadeFis())))
				&& (this.getParcelas() == castOther.getParcelas());
	}

	@Override
	public int hashCode() {
		// Each step multiplies the running total by 37 before adding the next field's hash, so the
		// same values in different fields give different results.
		int result = 17;

		result = 37 * result
				+ (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37 * result
				+ (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result
				+ (getTurno() == null ? 0 : this.getTurno().hashCode());
		result = 37 * result
				+ (getCurriculo() == null ? 0 : this.getCurriculo().hashCode());
		result = 37 * result
				+ (getUnidadeFis() == null ? 0 : this.getUnidadeFis()
						.hashCode());
		// parcelas widens to int and is added directly. With all five strings null and parcelas 0,
		// the result is 17 multiplied by 37 six times, which wraps in int arithmetic to 667675993.
		// With parcelas 1 it is 667675994.
		result = 37 * result + this.getParcelas();
		return result;
	}

}
