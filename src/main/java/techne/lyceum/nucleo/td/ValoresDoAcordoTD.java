/*
 * Carries the money figures of an agreement: the selected amount, three charge figures and their
 * total, an advance-payment discount, the minimum instalment and the final agreed value. Nothing
 * is computed here; each value is stored exactly as given. As a result, totalEncargo and
 * valorFinalAcordo agree with the others only if the caller keeps them so. toString lists all
 * eight values.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * All eight fields are BigDecimal, which is serializable, so an instance serializes without extra
 * handling.
 */
public class ValoresDoAcordoTD implements Serializable {

	private BigDecimal valorSelecionado;
	private BigDecimal encargoCalculado;
	private BigDecimal encargoBolsaCalculado;
	private BigDecimal encargoProgressivoCalculado;
	private BigDecimal totalEncargo;
	private BigDecimal descontoAdiantamentoCalculado;
	/**
	 * Only stored; nothing in this class checks instalment values against it.
	 */
	private BigDecimal valorMinimoParcela;
	private BigDecimal valorFinalAcordo;
	
	/**
	 * Leaves all eight values null, so arithmetic on an unset getter result, such as
	 * getTotalEncargo().add(x), throws NullPointerException.
	 */
	public ValoresDoAcordoTD() {

		super();
	}

	/**
	 * Every parameter is a BigDecimal, so argument order is the only guard: swapping totalEncargo
	 * and descontoAdiantamentoCalculado compiles and stores each value in the other's field.
	 * References are kept as passed, and since BigDecimal is immutable the stored values cannot
	 * change through the caller's references.
	 */
	public ValoresDoAcordoTD(BigDecimal valorSelecionado,BigDecimal encargoCalculado,
			BigDecimal encargoBolsaCalculado,
			BigDecimal encargoProgressivoCalculado, BigDecimal totalEncargo,
			BigDecimal descontoAdiantamentoCalculado,
			BigDecimal valorMinimoParcela, BigDecimal valorFinalAcordo) {
		super();
		this.valorSelecionado = valorSelecionado;
		this.encargoCalculado = encargoCalculado;
		this.encargoBolsaCalculado = encargoBolsaCalculado;
		this.encargoProgressivoCalculado = encargoProgressivoCalculado;
		this.totalEncargo = totalEncargo;
		this.descontoAdiantamentoCalculado = descontoAdiantamentoCalculado;
		this.valorMinimoParcela = valorMinimoParcela;
		this.valorFinalAcordo = valorFinalAcordo;
	}

	public BigDecimal getValorSelecionado() {
		return valorSelecionado;
	}

	public void setValorSelecionado(BigDecimal valorSelecionado) {
		this.valorSelecionado = valorSelecionado;
	}

	public BigDecimal getEncargoCalculado() {
		return encargoCalculado;
	}

	public void setEncargoCalculado(BigDecimal encargoCalculado) {
		this.encargoCalculado = encargoCalculado;
	}

	public BigDecimal getEncargoBolsaCalculado() {
		return encargoBolsaCalculado;
	}

	public void setEncargoBolsaCalculado(BigDecimal encargoBolsaCalculado) {
		this.encargoBolsaCalculado = encargoBolsaCalculado;
	}

	public BigDecimal getEncargoProgressivoCalculado() {
		return encargoProgressivoCalculado;
	}

	public void setEncargoProgressivoCalculado(BigDecimal encargoProgressivoCalculado) {
		this.encargoProgressivoCalculado = encargoProgressivoCalculado;
	}

	public BigDecimal getTotalEncargo() {
		return totalEncargo;
	}

	public void setTotalEncargo(BigDecimal totalEncargo) {
		this.totalEncargo = totalEncargo;
	}

	public BigDecimal getDescontoAdiantamentoCalculado() {
		return descontoAdiantamentoCalculado;
	}

	public void setDescontoAdiantamentoCalculado(BigDecimal descontoAdiantamentoCalculado) {
		this.descontoAdiantamentoCalculado = descontoAdiantamentoCalculado;
	}

	public BigDecimal getValorMinimoParcela() {
		return valorMinimoParcela;
	}

	public void setValorMinimoParcela(BigDecimal valorMinimoParcela) {
		this.valorMinimoParcela = valorMinimoParcela;
	}

	public BigDecimal getValorFinalAcordo() {
		return valorFinalAcordo;
	}

	public void setValorFinalAcordo(BigDecimal valorFinalAcordo) {
		this.valorFinalAcordo = valorFinalAcordo;
	}
	
	@Override
	public String toString() {
		// BigDecimal.toString may use exponent notation; for example, a value with unscaled value
		// 1 and scale -3 prints as 1E+3. Unset values print as null.
		StringBuilder sb = new StringBuilder();
		sb.append("\n |ValoresDoAcordoTD|");		
		sb.append("\n (BigDecimal) valorSelecionado = ").append(valorSelecionado);
		sb.append("\n (BigDecimal) encargoCalculado = ").append(encargoCalculado);		
		sb.append("\n (BigDecimal) encargoBolsaCalculado = ").append(encargoBolsaCalculado);		
		sb.append("\n (BigDecimal) encargoProgressivoCalculado = ").append(encargoProgressivoCalculado);		
		sb.append("\n (BigDecimal) totalEncargo = ").append(totalEncargo);		
		sb.append("\n (BigDecimal) descontoAdiantamentoCalculado = ").append(descontoAdiantamentoCalculado);	
		sb.append("\n (BigDecimal) valorMinimoParcela = ").append(valorMinimoParcela);	
		sb.append("\n (BigDecimal) valorFinalAcordo = ").append(valorFinalAcordo);
		sb.append("\n==============================");
		return sb.toString();
	}
}
