/*
 * Maps the LY_TIPO_INGRESSO lookup table of student entry types: a caller-assigned code and an
 * optional description.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** Tipo de ingresso do aluno (LY_TIPO_INGRESSO). */
@Entity
@Table(name = "LY_TIPO_INGRESSO")
public class TipoIngresso implements Serializable {

	private static final long serialVersionUID = 1L;
	private String codTipoIngresso;
	private String descricao;

	public TipoIngresso() {
	}

	/**
	 * The property is named codTipoIngresso but its column is TIPO_INGRESSO. Entity queries must
	 * use the property name, and SQL must use the column name.
	 */
	@Id
	@Column(name = "TIPO_INGRESSO", unique = true, nullable = false, length = 20)
	public String getCodTipoIngresso() {
		return this.codTipoIngresso;
	}

	public void setCodTipoIngresso(String codTipoIngresso) {
		this.codTipoIngresso = codTipoIngresso;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
