/*
 * Entity for LY_FACULDADE_TEMP rows, keyed by the FACULDADE string and linked many-to-one to
 * Instituicao through the OUTRA_FACULDADE column.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** Unidade temporaria ligada a uma instituicao. */
@Entity
@Table(name = "LY_FACULDADE_TEMP")
public class FaculdadeTemp implements Serializable {

	private static final long serialVersionUID = 1L;
	private String faculdade;
	private Instituicao instituicao;

	public FaculdadeTemp() {
	}

	/**
	 * No generator is declared, so the caller must set faculdade before persisting.
	 */
	@Id
	@Column(name = "FACULDADE", unique = true, nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	/**
	 * Lazy fetch lets getInstituicao return an unloaded proxy that is filled on first access; when
	 * OUTRA_FACULDADE is null, the getter returns null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OUTRA_FACULDADE")
	public Instituicao getInstituicao() {
		return this.instituicao;
	}

	public void setInstituicao(Instituicao instituicao) {
		this.instituicao = instituicao;
	}
}
