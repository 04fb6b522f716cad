/*
 * Maps the LY_TIPO_INSTITUICAO lookup table of institution types. The key is a caller-assigned
 * code of up to 20 characters, and there is an optional description.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** Tipo de instituicao (LY_TIPO_INSTITUICAO). */
@Entity
@Table(name = "LY_TIPO_INSTITUICAO")
public class TipoInstituicao implements Serializable {

	private static final long serialVersionUID = 1L;
	private String tipoInst;
	private String descricao;

	public TipoInstituicao() {
	}

	/**
	 * No generated value is declared, so tipoInst must be filled in before persisting.
	 */
	@Id
	@Column(name = "TIPO_INST", unique = true, nullable = false, length = 20)
	public String getTipoInst() {
		return this.tipoInst;
	}

	public void setTipoInst(String tipoInst) {
		this.tipoInst = tipoInst;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
