/*
 * Maps the LY_TIPO_CONVENIADO lookup table: a type code that serves as the key, plus an optional
 * description.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** Tipo de conveniada (LY_TIPO_CONVENIADO). */
@Entity
@Table(name = "LY_TIPO_CONVENIADO")
public class TipoConveniado implements Serializable {

	private static final long serialVersionUID = 1L;
	private String tipo;
	private String descricao;

	public TipoConveniado() {
	}

	/**
	 * No value is generated for this key, so the caller must set tipo before persisting. Codes are
	 * at most 20 characters long.
	 */
	@Id
	@Column(name = "TIPO", unique = true, nullable = false, length = 20)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
