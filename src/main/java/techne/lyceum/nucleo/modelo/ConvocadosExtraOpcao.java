/*
 * JPA entity for table LY_CONVOCADOS_EXTRA_OPCAO. Each row is identified by the four-column
 * composite key in ConvocadosExtraOpcaoId and carries one required single-character flag.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CONVOCADOS_EXTRA_OPCAO")
public class ConvocadosExtraOpcao implements Serializable {

	private static final long serialVersionUID = 1L;
	private ConvocadosExtraOpcaoId id;
	private char matriculado;

	public ConvocadosExtraOpcao() {
	}

	public ConvocadosExtraOpcao(ConvocadosExtraOpcaoId id, char matriculado) {
		this.id = id;
		this.matriculado = matriculado;
	}

	/**
	 * The overrides repeat the same column names and limits that ConvocadosExtraOpcaoId declares
	 * on its own getters, so the two agree on the mapping.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "cursoVest", column = @Column(name = "CURSO_VEST", nullable = false, length = 20)),
			@AttributeOverride(name = "candidato", column = @Column(name = "CANDIDATO", nullable = false, length = 20)),
			@AttributeOverride(name = "chamada", column = @Column(name = "CHAMADA", nullable = false, precision = 3, scale = 0)) })
	public ConvocadosExtraOpcaoId getId() {
		return this.id;
	}

	public void setId(ConvocadosExtraOpcaoId id) {
		this.id = id;
	}

	@Column(name = "MATRICULADO", nullable = false, length = 1)
	public char getMatriculado() {
		return this.matriculado;
	}

	public void setMatriculado(char matriculado) {
		this.matriculado = matriculado;
	}

}
