/*
 * Serializable holder for one line of a service request: the service, one of its parameters, that
 * parameter's value and a description of the value. All four are Strings.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;

public class DetalheSolicitacaoTD  implements Serializable {

	private String servico;
	private String parametroServico;
	private String valor;
	private String descrValor;
	
	/**
	 * Leaves every field null. Callers fill them in through the setters.
	 */
	public DetalheSolicitacaoTD() {
		
	}
	
	/**
	 * Stores only servico, parametroServico and valor. itemSolicitacaoServico is accepted but not
	 * kept, and descrValor stays null until setDescrValor is called.
	 */
	public DetalheSolicitacaoTD(
			String servico, 
			String parametroServico,
			Long itemSolicitacaoServico, 
			String valor) {
		this.parametroServico = parametroServico;
		this.valor = valor;
		this.servico = servico;
	}
	
	public String getParametroServico() {
		return parametroServico;
	}
	public void setParametroServico(String parametrosServico) {
		this.parametroServico = parametrosServico;
	}
	public String getValor() {
		return valor;
	}
	public void setValor(String valor) {
		this.valor = valor;
	}
	public String getServico() {
		return servico;
	}
	public void setServico(String servico) {
		this.servico = servico;
	}

	/**
	 * The description is set separately from the value it describes, so it may be null even when
	 * valor is set.
	 */
	public String getDescrValor() {
		return descrValor;
	}

	public void setDescrValor(String descrValor) {
		this.descrValor = descrValor;
	}
}
