/*
 * Maps a teacher category row keyed by its CATEGORIA code, with an optional nome and funcao.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** Categoria de docente (LY_CATEGORIA_DOCENTE). */
@Entity
@Table(name = "LY_CATEGORIA_DOCENTE")
public class CategoriaDocente implements Serializable {

	private static final long serialVersionUID = 1L;
	private String categoria;
	private String nome;
	private String funcao;

	public CategoriaDocente() {
	}

	/**
	 * The key is assigned by the caller, not generated. It must be set before persisting and be at
	 * most 20 characters.
	 */
	@Id
	@Column(name = "CATEGORIA", unique = true, nullable = false, length = 20)
	public String getCategoria() {
		return this.categoria;
	}

	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}

	@Column(name = "NOME", length = 100)
	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * Stored as a plain code of up to 20 characters, with no association to another entity mapped
	 * here.
	 */
	@Column(name = "FUNCAO", length = 20)
	public String getFuncao() {
		return this.funcao;
	}

	public void setFuncao(String funcao) {
		this.funcao = funcao;
	}
}
