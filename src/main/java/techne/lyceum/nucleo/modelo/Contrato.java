/*
 * Maps a contract row keyed by its CONTRATO code, with optional descricao and extensao text.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** Modelo de contrato (LY_CONTRATO). */
@Entity
@Table(name = "LY_CONTRATO")
public class Contrato implements Serializable {

	private static final long serialVersionUID = 1L;
	private String contrato;
	private String descricao;
	private String extensao;

	public Contrato() {
	}

	/**
	 * The key is caller-assigned text of up to 20 characters, and nothing generates it.
	 */
	@Id
	@Column(name = "CONTRATO", unique = true, nullable = false, length = 20)
	public String getContrato() {
		return this.contrato;
	}

	public void setContrato(String contrato) {
		this.contrato = contrato;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Optional and limited to 10 characters. Nothing in this class checks the length before the
	 * database does.
	 */
	@Column(name = "EXTENSAO", length = 10)
	public String getExtensao() {
		return this.extensao;
	}

	public void setExtensao(String extensao) {
		this.extensao = extensao;
	}
}
