/*
 * An embeddable value holding a phone number string and a note; with no column annotations, JPA's
 * default column naming applies wherever it is embedded.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.Embeddable;

@Embeddable
public class Telefone {

	private String numeroCompleto;
	private String observacao;

	public String getNumeroCompleto() {
		return numeroCompleto;
	}

	public void setNumeroCompleto(String numeroCompleto) {
		this.numeroCompleto = numeroCompleto;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
}
