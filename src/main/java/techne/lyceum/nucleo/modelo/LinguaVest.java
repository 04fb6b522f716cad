/*
 * Maps one LY_LINGUA_VEST row keyed by an assigned 20-character LINGUA code. No generator exists,
 * so the caller sets the code.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** Lingua estrangeira do vestibular (LY_LINGUA_VEST). */
@Entity
@Table(name = "LY_LINGUA_VEST")
public class LinguaVest implements Serializable {

	private static final long serialVersionUID = 1L;
	private String lingua;
	private String descricao;

	public LinguaVest() {
	}

	@Id
	@Column(name = "LINGUA", unique = true, nullable = false, length = 20)
	public String getLingua() {
		return this.lingua;
	}

	public void setLingua(String lingua) {
		this.lingua = lingua;
	}

	/**
	 * The mapping declares the description non-null, up to 100 characters.
	 */
	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
