/*
 * Embeddable value holding a document's numero, tipo, emissor, uf and issue date. Its values are
 * stored as columns of whichever entity embeds it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** Documento de identidade (RG) embutido. */
@Embeddable
public class DocumentoIdentificacao implements Serializable {

	private static final long serialVersionUID = 1L;
	private String numero;
	private String tipo;
	private String emissor;
	private String uf;
	private Date dataExpedicao;

	public DocumentoIdentificacao() {
	}

	public String getNumero() {
		return this.numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getEmissor() {
		return this.emissor;
	}

	public void setEmissor(String emissor) {
		this.emissor = emissor;
	}

	public String getUf() {
		return this.uf;
	}

	public void setUf(String uf) {
		this.uf = uf;
	}

	/**
	 * Mapped as TIMESTAMP, so the time of day is stored along with the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	public Date getDataExpedicao() {
		return this.dataExpedicao;
	}

	public void setDataExpedicao(Date dataExpedicao) {
		this.dataExpedicao = dataExpedicao;
	}
}
