/*
 * Groups five string fields and one date as a JPA embeddable with no identity of its own, so its
 * columns live in the table of the entity that embeds it. Setters store values as given, with no
 * checks or defaults.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Embeddable
public class CertificadoReservista implements Serializable{
	private static final long serialVersionUID = 1L;
	private String numero;
	private String categoria;
	private String serie;
	private String rm;
	private String csm;
	private Date expedicao;

	public CertificadoReservista() {
	}
	
	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getNumero() {
		return this.numero;
	}

	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}

	public String getCategoria() {
		return this.categoria;
	}

	public void setSerie(String serie) {
		this.serie = serie;
	}

	public String getSerie() {
		return this.serie;
	}

	public void setRm(String rm) {
		this.rm = rm;
	}

	public String getRm() {
		return this.rm;
	}

	public void setCsm(String csm) {
		this.csm = csm;
	}

	public String getCsm() {
		return this.csm;
	}
	
	/**
	 * Mapped as a timestamp on the getter, so expedicao carries date and time only when the owning
	 * entity uses property access.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	public Date getExpedicao() {
		return this.expedicao;
	}

	public void setExpedicao(Date expedicao) {
		this.expedicao = expedicao;
	}
}
