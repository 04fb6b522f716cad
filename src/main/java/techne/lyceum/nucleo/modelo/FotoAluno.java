/*
 * Maps LY_FOTO_ALUNO to an entity whose whole state is its embedded key: the photo bytes plus the
 * PESSOA number. Because the photo is part of the key, different photo content means a different
 * identity.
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
 * Classe de dados para a tabela LY_FOTO_ALUNO
 *
 */
@Entity
@Table(name = "LY_FOTO_ALUNO")
public class FotoAluno implements Serializable {

	private static final long serialVersionUID = 1L;

	private FotoAlunoId id;

	public FotoAluno() {
	}

	public FotoAluno(FotoAlunoId id) {
		this.id = id;
	}

	/**
	 * These overrides repeat the column settings already declared in FotoAlunoId, so a change to
	 * either must be made in both.
	 */
	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "foto", column = @Column(name = "FOTO")),
			@AttributeOverride(name = "pessoa", column = @Column(name = "PESSOA", precision = 10, scale = 0)) })
	public FotoAlunoId getId() {
		return this.id;
	}

	public void setId(FotoAlunoId id) {
		this.id = id;
	}

}
