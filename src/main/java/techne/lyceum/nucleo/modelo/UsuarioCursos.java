/*
 * Maps LY_USUARIO_CURSOS to an entity: each row grants one course to one user. The embedded key
 * (USUARIO, CURSO) holds the identity. A read-only lazy link exposes the Curso entity over the
 * same CURSO column.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** Curso permitido a um usuario (LY_USUARIO_CURSOS). */
@Entity
@Table(name = "LY_USUARIO_CURSOS")
public class UsuarioCursos implements Serializable {

	private static final long serialVersionUID = 1L;
	private UsuarioCursosId id;
	private Curso curso;

	public UsuarioCursos() {
	}

	/**
	 * The key's curso part is the one that writes the CURSO column. To change the granted course,
	 * replace the id.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "usuario", column = @Column(name = "USUARIO", nullable = false, length = 15)),
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)) })
	public UsuarioCursosId getId() {
		return this.id;
	}

	public void setId(UsuarioCursosId id) {
		this.id = id;
	}

	/**
	 * insertable=false and updatable=false stop this link from writing CURSO a second time.
	 * Setting curso does not change the stored value.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}
}
