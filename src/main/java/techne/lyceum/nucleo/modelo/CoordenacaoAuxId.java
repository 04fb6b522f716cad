/*
 * Composite key holding all eight columns of a coordination row: a staff number, a course code,
 * five optional text descriptors and a decimal share. CoordenacaoAux has no other state, so this
 * class carries the whole record, and its equals and hashCode decide when two rows are the same.
 * The two-argument constructor covers the minimal form and the eight-argument one covers the full
 * form. JPA uses the empty constructor followed by the setters.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CoordenacaoAuxId implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private long numFunc;
	private String curso;
	private String unidFisica;
	private String tipoCoord;
	private String curriculo;
	private String turno;
	private String classificacao;
	private BigDecimal participacaoPorcent;

	public CoordenacaoAuxId() {
	}

	/**
	 * Sets only the two not-null parts and leaves the other six null. equals and hashCode both
	 * handle null, as a matching value and as 0 respectively.
	 */
	public CoordenacaoAuxId(long numFunc, String curso) {
		this.numFunc = numFunc;
		this.curso = curso;
	}

	public CoordenacaoAuxId(long numFunc, String curso, String unidFisica,
			String tipoCoord, String curriculo, String turno,
			String classificacao, BigDecimal participacaoPorcent) {
		this.numFunc = numFunc;
		this.curso = curso;
		this.unidFisica = unidFisica;
		this.tipoCoord = tipoCoord;
		this.curriculo = curriculo;
		this.turno = turno;
		this.classificacao = classificacao;
		this.participacaoPorcent = participacaoPorcent;
	}

	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	public long getNumFunc() {
		return this.numFunc;
	}

	public void setNumFunc(long numFunc) {
		this.numFunc = numFunc;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "UNID_FISICA", length = 20)
	public String getUnidFisica() {
		return this.unidFisica;
	}

	public void setUnidFisica(String unidFisica) {
		this.unidFisica = unidFisica;
	}

	@Column(name = "TIPO_COORD", length = 50)
	public String getTipoCoord() {
		return this.tipoCoord;
	}

	public void setTipoCoord(String tipoCoord) {
		this.tipoCoord = tipoCoord;
	}

	@Column(name = "CURRICULO", length = 20)
	public String getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}

	@Column(name = "TURNO", length = 20)
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "CLASSIFICACAO", length = 40)
	public String getClassificacao() {
		return this.classificacao;
	}

	public void setClassificacao(String classificacao) {
		this.classificacao = classificacao;
	}

	/**
	 * Precision 10 bounds the total digits stored for the share. BigDecimal keeps the decimal
	 * value exact rather than rounding it through a floating type.
	 */
	@Column(name = "PARTICIPACAO_PORCENT", precision = 10)
	public BigDecimal getParticipacaoPorcent() {
		return this.participacaoPorcent;
	}

	public void setParticipacaoPorcent(BigDecimal participacaoPorcent) {
		this.participacaoPorcent = participacaoPorcent;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CoordenacaoAuxId))
			return false;
		CoordenacaoAuxId castOther = (CoordenacaoAuxId) other;

		// All eight parts must match. Strings and the decimal use the null-aware test, and the
		// decimal is compared with BigDecimal.equals, which also compares scale, so 12.5 and 12.50
		// do not match.
		return (this.getNumFunc() == castOther.getNumFunc())
				&& ((this.getCurso() == castOther.getCurso()) || (this
						.getCurso() != null
						&& castOther.getCurso() != null && this.getCurso()
						.equals(castOther.getCurso())))
				&& ((this.getUnidFisica() == castOther.getUnidFisica()) || (this
						.getUnidFisica() != null
						&& castOther.getUnidFisica() != null && this
						.getUnidFisica().equals(castOther.getUnidFisica())))
				&& ((this.getTipoCoord() == castOther.getTipoCoord()) || (this
						.getTipoCoord() != null
						&& castOther.getTipoCoord() != null && this
						.getTipoCoord().equals(castOther.getTipoCoord())))
				&& ((this.getCurriculo() == castOther.getCurriculo()) || (this
						.getCurriculo() != null
						&& castOther.getCurriculo() != null && this
						.getCurriculo().equals(castOther.getCurriculo())))
				&& ((this.getTurno() == castOther.getTurno()) || (this
						.getTurno() != null
						&& castOther.getTurno() != null && this.getTurno()
						.equals(castOther.getTurno())))
				&& ((this.getClassificacao() == castOther.getClassificacao()) || (this
						.getClassificacao() != null
						&& castOther.getClassificacao() != null && this
						.getClassificacao().equals(castOther.getClassificacao())))
				&& ((this.getParticipacaoPorcent() == castOther
						.getParticipacaoPorcent()) || (this
						.getParticipacaoPorcent() != null
						&& castOther.getParticipacaoPorcent() != null && this
						.getParticipacaoPorcent().equals(
								castOther.getParticipacaoPorcent())));
	}

	@Override
	public int hashCode() {
		int result = 17;

		// Each step multiplies the running value by 37 before adding the next part, so the order
		// of parts matters and overflow simply wraps around. With only numFunc 5 set, the first
		// step gives 634 and every later step adds 0.
		result = 37 * result + (int) this.getNumFunc();
		result = 37 * result
				+ (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result
				+ (getUnidFisica() == null ? 0 : this.getUnidFisica()
						.hashCode());
		result = 37 * result
				+ (getTipoCoord() == null ? 0 : this.getTipoCoord().hashCode());
		result = 37
				* result
				+ (getCurriculo() == null ? 0 : this.getCurriculo().hashCode());
		result = 37 * result
				+ (getTurno() == null ? 0 : this.getTurno().hashCode());
		result = 37
				* result
				+ (getClassificacao() == null ? 0 : this.getClassificacao()
						.hashCode());
		// BigDecimal.hashCode also depends on scale. This keeps the hash consistent with equals,
		// since 12.5 and 12.50 are already different keys.
		result = 37
				* result
				+ (getParticipacaoPorcent() == null ? 0 : this
						.getParticipacaoPorcent().hashCode());
		return result;
	}

}
