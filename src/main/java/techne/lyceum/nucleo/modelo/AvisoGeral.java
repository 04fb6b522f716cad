/*
 * Maps a standalone row of LY_AVISO_GERAL with a caller-assigned key, a mandatory start timestamp,
 * message and title, and an optional end timestamp. It has no links to other entities.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_AVISO_GERAL")

public class AvisoGeral implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Assigned key with no generator; if never set it stays 0, and that value is what JPA uses as
	 * the row's identity.
	 */
	private long aviso;
	private Date dtini;
	private Date dtfim;
	private String mensagem;
	private String titulo;

	public AvisoGeral() {
	}

	/**
	 * Takes the four non-null columns and leaves dtfim null.
	 */
	public AvisoGeral(long aviso, Date dtini, String mensagem, String titulo) {
		this.aviso = aviso;
		this.dtini = dtini;
		this.mensagem = mensagem;
		this.titulo = titulo;
	}

	public AvisoGeral(long aviso, Date dtini, Date dtfim, String mensagem,
			String titulo) {
		this.aviso = aviso;
		this.dtini = dtini;
		this.dtfim = dtfim;
		this.mensagem = mensagem;
		this.titulo = titulo;
	}

	@Id
	@Column(name = "AVISO", unique = true, nullable = false, precision = 10, scale = 0)
	public long getAviso() {
		return this.aviso;
	}

	public void setAviso(long aviso) {
		this.aviso = aviso;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTINI", nullable = false, length = 23)
	public Date getDtini() {
		return this.dtini;
	}

	public void setDtini(Date dtini) {
		this.dtini = dtini;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTFIM", length = 23)
	public Date getDtfim() {
		return this.dtfim;
	}

	public void setDtfim(Date dtfim) {
		this.dtfim = dtfim;
	}

	@Column(name = "MENSAGEM", nullable = false)
	public String getMensagem() {
		return this.mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	/**
	 * TITULO is required and capped at 50 characters in the mapping, while MENSAGEM has no length
	 * given.
	 */
	@Column(name = "TITULO", nullable = false, length = 50)
	public String getTitulo() {
		return this.titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

}
