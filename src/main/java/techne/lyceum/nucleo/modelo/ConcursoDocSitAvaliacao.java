/*
 * Maps a lookup table whose only column, SITUACAO, is both the key and the whole content, giving
 * one row per allowed situation code.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** Situacao de avaliacao de candidato a docente. */
@Entity
@Table(name = "LY_CONCURSO_DOC_SIT_AVALIACAO")
public class ConcursoDocSitAvaliacao implements Serializable {

	private static final long serialVersionUID = 1L;
	private String situacao;

	public ConcursoDocSitAvaliacao() {
	}

	/**
	 * Assigned by the caller, up to 20 characters, with no generator.
	 */
	@Id
	@Column(name = "SITUACAO", unique = true, nullable = false, length = 20)
	public String getSituacao() {
		return this.situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}
}
