/*
 * Maps one LY_GRUPO_DISCIPLINA_ESC row keyed by an assigned 20-character GRUPO code, with an
 * optional description and a one-character ATIVO flag.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** Grupo de disciplinas de escolha (LY_GRUPO_DISCIPLINA_ESC). */
@Entity
@Table(name = "LY_GRUPO_DISCIPLINA_ESC")
public class GrupoDisciplinaEsc implements Serializable {

	private static final long serialVersionUID = 1L;
	private String grupo;
	private String descricao;
	private String ativo;

	public GrupoDisciplinaEsc() {
	}

	/**
	 * No generator is declared, so the caller must set grupo before persisting.
	 */
	@Id
	@Column(name = "GRUPO", unique = true, nullable = false, length = 20)
	public String getGrupo() {
		return this.grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Held as a single-character String. The code shown places no limit on which character is
	 * stored.
	 */
	@Column(name = "ATIVO", length = 1)
	public String getAtivo() {
		return this.ativo;
	}

	public void setAtivo(String ativo) {
		this.ativo = ativo;
	}
}
