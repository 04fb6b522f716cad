/*
 * Holds the composite key of LY_SALA_ETAPA_CAND as three plain fields. Instances are built either
 * by the three-argument constructor or by the no-argument constructor plus setters. They compare
 * by value, so JPA and hash-based collections can look rows up by key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_sala_etapa_candId implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The argument order is concurso, etapa, candidato; all three are strings, so swapped
	 * arguments compile without any warning.
	 */
	public Ly_sala_etapa_candId(String concurso, String etapa, String candidato) {
		this.concurso = concurso;
		this.etapa = etapa;
		this.candidato = candidato;
	}
	public Ly_sala_etapa_candId() {
		
	}
	private String concurso;
	@Column(name="CONCURSO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getConcurso() {
		return this.concurso;
 	}
	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}
	private String etapa;
	@Column(name="ETAPA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getEtapa() {
		return this.etapa;
 	}
	public void setEtapa(String etapa) {
		this.etapa = etapa;
	}
	private String candidato;
	@Column(name="CANDIDATO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCandidato() {
		return this.candidato;
 	}
	public void setCandidato(String candidato) {
		this.candidato = candidato;
	}

	/**
	 * Returns true only when all three parts match; Objects.equals treats two nulls as equal, so
	 * two keys with no values set compare equal.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_sala_etapa_candId)) {
			return false;
		}
		Ly_sala_etapa_candId castOther = (Ly_sala_etapa_candId) other;
		return Objects.equals(concurso, castOther.concurso)
				&& Objects.equals(etapa, castOther.etapa)
				&& Objects.equals(candidato, castOther.candidato);
	}

	/**
	 * Consistent with equals because it hashes the same three fields. For a key with no values
	 * set, Objects.hash(null, null, null) gives 29791.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(concurso, etapa, candidato);
	}
}
