/*
 * Maps the LY_TIPO_QUESTIONARIO lookup table: a questionnaire type code as the key and a
 * description.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** Tipo de questionario (LY_TIPO_QUESTIONARIO). */
@Entity
@Table(name = "LY_TIPO_QUESTIONARIO")
public class TipoQuestionario implements Serializable {

	private static final long serialVersionUID = 1L;
	private String tipoQuestionario;
	private String descricao;

	public TipoQuestionario() {
	}

	/**
	 * The key is assigned by the caller and has no generated value.
	 */
	@Id
	@Column(name = "TIPO_QUESTIONARIO", unique = true, nullable = false, length = 20)
	public String getTipoQuestionario() {
		return this.tipoQuestionario;
	}

	public void setTipoQuestionario(String tipoQuestionario) {
		this.tipoQuestionario = tipoQuestionario;
	}

	/**
	 * This description allows only 50 characters, fewer than the 100 allowed in the other lookup
	 * tables.
	 */
	@Column(name = "DESCRICAO", length = 50)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
