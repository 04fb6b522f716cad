/*
 * Entity for LY_ENT_ORDEM_ALUNOS whose identity is one embedded key. The overrides bind its aluno,
 * quant and totAtraso properties to the ALUNO, QUANT and TOT_ATRASO columns with the same
 * constraints the key declares.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * View EntOrdemAlunos (mapeamento auxiliar)
 */
@Entity
@Table(name = "LY_ENT_ORDEM_ALUNOS")
public class EntOrdemAlunos implements Serializable {

	private static final long serialVersionUID = 1L;
	private EntOrdemAlunosId id;

	public EntOrdemAlunos() {}
	public EntOrdemAlunos(EntOrdemAlunosId id) {
		this.id = id;
	}

	/**
	 * Because it is on the getter, the provider uses property access for the id.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "quant", column = @Column(name = "QUANT", nullable = false)),
			@AttributeOverride(name = "totAtraso", column = @Column(name = "TOT_ATRASO", precision = 38, scale = 0)) })
	public EntOrdemAlunosId getId() {
		return this.id;
	}

	public void setId(final EntOrdemAlunosId id) {
		this.id = id;
	}

}
