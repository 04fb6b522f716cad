/*
 * Maps ly_matricula_provao_aux as an entity whose only state is its embedded key, so every column,
 * including the nullable avaliacao and dispensado, is part of the row's identity.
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
@Table(name = "ly_matricula_provao_aux")
public class MatriculaProvaoAux implements Serializable {

	private static final long serialVersionUID = 1L;
	private MatriculaProvaoAuxId id;

	/**
	 * No-argument constructor required by JPA; the id stays null until set.
	 */
	public MatriculaProvaoAux() {
	}

	public MatriculaProvaoAux(MatriculaProvaoAuxId id) {
		this.id = id;
	}

	/**
	 * The overrides repeat the key class's column definitions; an edit made here takes precedence
	 * over the key class's own annotation.
	 */
	@EmbeddedId

	@AttributeOverrides({
			@AttributeOverride(name = "provao", column = @Column(name = "PROVAO", nullable = false, length = 10)),
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "compareceu", column = @Column(name = "COMPARECEU", nullable = false, length = 1)),
			@AttributeOverride(name = "avaliacao", column = @Column(name = "AVALIACAO", precision = 10, scale = 0)),
			@AttributeOverride(name = "dispensado", column = @Column(name = "DISPENSADO", length = 1)) })
	public MatriculaProvaoAuxId getId() {
		return this.id;
	}

	public void setId(MatriculaProvaoAuxId id) {
		this.id = id;
	}

}
