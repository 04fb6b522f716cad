/*
 * Maps the LY_TIPO_DEPENDENCIA lookup table of dependency types. Each row has a caller-assigned
 * code as its key, an optional name, and a one-character VALIDA_CONFLITO column.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** Tipo de dependencia (LY_TIPO_DEPENDENCIA). */
@Entity
@Table(name = "LY_TIPO_DEPENDENCIA")
public class TipoDependencia implements Serializable {

	private static final long serialVersionUID = 1L;
	private String tipoDepend;
	private String nome;
	private String validaConflito;

	public TipoDependencia() {
	}

	/**
	 * The key is not generated, so tipoDepend must be set before the insert.
	 */
	@Id
	@Column(name = "TIPO_DEPEND", unique = true, nullable = false, length = 20)
	public String getTipoDepend() {
		return this.tipoDepend;
	}

	public void setTipoDepend(String tipoDepend) {
		this.tipoDepend = tipoDepend;
	}

	@Column(name = "NOME", length = 50)
	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * Stores a single character, and null is allowed. This class does not read the column or give
	 * it any meaning.
	 */
	@Column(name = "VALIDA_CONFLITO", length = 1)
	public String getValidaConflito() {
		return this.validaConflito;
	}

	public void setValidaConflito(String validaConflito) {
		this.validaConflito = validaConflito;
	}
}
