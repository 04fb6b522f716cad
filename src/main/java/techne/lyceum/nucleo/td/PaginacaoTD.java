/*
 * Holds a paging position as a start value and a total. The constructor routes both through the
 * setters, and no range is checked, so negative values are kept as given.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;

public class PaginacaoTD implements Serializable {
	
	 
	private int inicio;
	private int total;
	
	
	public PaginacaoTD(int inicio, int total) {
		setInicio(inicio);
		setTotal(total);
	}


	public void setInicio(int inicio) {
		this.inicio = inicio;
	}


	public int getInicio() {
		return inicio;
	}


	public void setTotal(int total) {
		this.total = total;
	}


	public int getTotal() {
		return total;
	}
}
