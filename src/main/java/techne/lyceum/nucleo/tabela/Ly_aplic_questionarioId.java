/*
 * Holds the three-part key of LY_APLIC_QUESTIONARIO in plain fields, with column mappings and
 * validation that match the entity's @Id getters. Equality and hashing cover all three parts and
 * treat nulls safely, so instances built from the same texts are interchangeable as hash keys.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_aplic_questionarioId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tipo_questionario;
	private String questionario;
	private String aplicacao;

	/**
	 * Fills all three key parts at once. The no-argument constructor below is the form JPA needs
	 * in order to instantiate the class, and the entity's getPK uses it together with the setters.
	 */
	public Ly_aplic_questionarioId(String tipo_questionario, String questionario, String aplicacao) {
		this.tipo_questionario = tipo_questionario;
		this.questionario = questionario;
		this.aplicacao = aplicacao;
	}

	public Ly_aplic_questionarioId() {
	}

	@Column(name = "TIPO_QUESTIONARIO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_questionario() {
		return this.tipo_questionario;
	}

	public void setTipo_questionario(String tipo_questionario) {
		this.tipo_questionario = tipo_questionario;
	}

	@Column(name = "QUESTIONARIO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getQuestionario() {
		return this.questionario;
	}

	public void setQuestionario(String questionario) {
		this.questionario = questionario;
	}

	@Column(name = "APLICACAO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAplicacao() {
		return this.aplicacao;
	}

	public void setAplicacao(String aplicacao) {
		this.aplicacao = aplicacao;
	}

	/**
	 * Compares through the getters, using sameValue so that two null parts count as equal. Any
	 * object that is not a Ly_aplic_questionarioId, including null, is unequal.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_aplic_questionarioId)) {
			return false;
		}
		Ly_aplic_questionarioId castOther = (Ly_aplic_questionarioId) other;
		return sameValue(getTipo_questionario(), castOther.getTipo_questionario())
				&& sameValue(getQuestionario(), castOther.getQuestionario())
				&& sameValue(getAplicacao(), castOther.getAplicacao());
	}

	/**
	 * Folds the three parts with the 17/37 scheme, a null part contributing 0. With all three
	 * parts null the result is 17*37*37*37 = 861101. Equal keys always hash alike because both
	 * methods read the same three parts.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = 37 * result + (getTipo_questionario() == null ? 0 : getTipo_questionario().hashCode());
		result = 37 * result + (getQuestionario() == null ? 0 : getQuestionario().hashCode());
		result = 37 * result + (getAplicacao() == null ? 0 : getAplicacao().hashCode());
		return result;
	}

	/**
	 * Null-safe equality: null matches only null, otherwise the first value's equals decides.
	 */
	private static boolean sameValue(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
