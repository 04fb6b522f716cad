/*
 * Maps LY_MOTIVOS_SUBSTITUICAO as a simple lookup table keyed by the MOTIVO_SUBST code, with an
 * optional name of up to 100 characters.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** Motivo de substituicao de docente na agenda (LY_MOTIVOS_SUBSTITUICAO). */
@Entity
@Table(name = "LY_MOTIVOS_SUBSTITUICAO")
public class MotivosSubstituicao implements Serializable {

	private static final long serialVersionUID = 1L;
	private String motivoSubst;
	private String nome;

	public MotivosSubstituicao() {
	}

	/**
	 * The key is assigned, not generated, so the caller must set motivoSubst before persisting; it
	 * is limited to 20 characters.
	 */
	@Id
	@Column(name = "MOTIVO_SUBST", unique = true, nullable = false, length = 20)
	public String getMotivoSubst() {
		return this.motivoSubst;
	}

	public void setMotivoSubst(String motivoSubst) {
		this.motivoSubst = motivoSubst;
	}

	@Column(name = "NOME", length = 100)
	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}
}
