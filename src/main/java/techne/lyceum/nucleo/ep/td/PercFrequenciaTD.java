package techne.lyceum.nucleo.ep.td;

import java.math.BigDecimal;

public class PercFrequenciaTD {
	
	private BigDecimal percPresenca;
	private BigDecimal percAusencia;
	
	/**
	 * Both values are stored as given, null included. Nothing ties percPresenca to percAusencia,
	 * so they are not checked to add up to any total.
	 */
	public PercFrequenciaTD(BigDecimal percPresenca, BigDecimal percAusencia) {
		super();
		this.percPresenca = percPresenca;
		this.percAusencia = percAusencia;
	}
	/**
	 * @return the percPresenca
	 */
	public BigDecimal getPercPresenca() {
		return percPresenca;
	}
	/**
	 * @param percPresenca the percPresenca to set
	 */
	public void setPercPresenca(BigDecimal percPresenca) {
		this.percPresenca = percPresenca;
	}
	/**
	 * @return the percAusencia
	 */
	public BigDecimal getPercAusencia() {
		return percAusencia;
	}
	/**
	 * @param percAusencia the percAusencia to set
	 */
	public void setPercAusencia(BigDecimal percAusencia) {
		this.percAusencia = percAusencia;
	}

}
