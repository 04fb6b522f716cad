/*
 * JPA entity for LY_FIDELIDADE_PARAM_TEMPO that stores a VALOR decimal for each key of fidelidade,
 * duracaoCurso and numPeriodo. The key lives in FidelidadeParamTempoId and is the only writer of
 * FIDELIDADE. The lazy link to FidelidadeParamGeral reads that same column as insertable and
 * updatable false. FidelidadeParamGeral reaches these rows through its inverse set.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_FIDELIDADE_PARAM_TEMPO")
public class FidelidadeParamTempo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds the key values actually stored; the fidelidadeParamGeral field must agree with its
	 * fidelidade part but is not checked.
	 */
	private FidelidadeParamTempoId id;
	private FidelidadeParamGeral fidelidadeParamGeral;
	private BigDecimal valor;

	public FidelidadeParamTempo() {
	}

	public FidelidadeParamTempo(FidelidadeParamTempoId id,
			FidelidadeParamGeral fidelidadeParamGeral, BigDecimal valor) {
		this.id = id;
		this.fidelidadeParamGeral = fidelidadeParamGeral;
		this.valor = valor;
	}

	/**
	 * These overrides name the three key columns; FIDELIDADE must stay identical to the join
	 * column below.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "fidelidade", column = @Column(name = "FIDELIDADE", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "duracaoCurso", column = @Column(name = "DURACAO_CURSO", nullable = false, precision = 10)),
			@AttributeOverride(name = "numPeriodo", column = @Column(name = "NUM_PERIODO", nullable = false, precision = 3, scale = 0)) })
	public FidelidadeParamTempoId getId() {
		return this.id;
	}

	public void setId(FidelidadeParamTempoId id) {
		this.id = id;
	}

	/**
	 * Owning side for FidelidadeParamGeral.getFidelidadeParamTempos; setting it does not change
	 * FIDELIDADE, which comes from id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FIDELIDADE", nullable = false, insertable = false, updatable = false)
	public FidelidadeParamGeral getFidelidadeParamGeral() {
		return this.fidelidadeParamGeral;
	}

	public void setFidelidadeParamGeral(
			FidelidadeParamGeral fidelidadeParamGeral) {
		this.fidelidadeParamGeral = fidelidadeParamGeral;
	}

	/**
	 * Not nullable, with the same precision 14 and scale 6 as FidelidadeParamGeral.tetoMaximo,
	 * allowing 8 integer digits and 6 decimal digits.
	 */
	@Column(name = "VALOR", nullable = false, precision = 14, scale = 6)
	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

}
