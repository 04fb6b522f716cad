/*
 * Embeddable four-part key for OpcoesVest: concurso, cursoVest, candidato and ordem. One
 * constructor omits cursoVest and leaves it null, the other sets all four. equals and hashCode use
 * every field null-safely, so a key with a null cursoVest differs from one that has a value, other
 * fields being equal.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * OpcoesVestId representa os campos que identificam exclusivamente a entidade OPCOESVEST.
 */
@Embeddable
public class OpcoesVestId implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**Atributos */
	private String concurso;
	/**
	 * The only key part that may stay null; the three-argument constructor leaves it so.
	 */
	private String cursoVest;
	private String candidato;
	private short ordem;

	/**
	 * Construtor padrao.
	 */
	public OpcoesVestId() {
	}

	/**
	 * Construtor personalizado sem cursoVest.
	 * 
	 * @param concurso
	 * @param candidato
	 * @param ordem
	 */
	public OpcoesVestId(String concurso, String candidato, short ordem) {
		// cursoVest keeps its default of null here.
		this.concurso = concurso;
		this.candidato = candidato;
		this.ordem = ordem;
	}

	/**
	 * Construtor personalizado.
	 * 
	 * @param concurso
	 * @param cursoVest
	 * @param candidato
	 * @param ordem
	 */
	public OpcoesVestId(String concurso, String cursoVest, String candidato, 
			short ordem) {
		this.concurso = concurso;
		this.cursoVest = cursoVest;
		this.candidato = candidato;
		this.ordem = ordem;
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	/**
	 * @param concurso
	 */
	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "CURSO_VEST", length = 20)
	public String getCursoVest() {
		return this.cursoVest;
	}

	/**
	 * @param cursoVest
	 */
	public void setCursoVest(String cursoVest) {
		this.cursoVest = cursoVest;
	}
	
	@Column(name = "CANDIDATO", nullable = false, length = 20)
	public String getCandidato() {
		return this.candidato;
	}

	/**
	 * @param candidato
	 */
	public void setCandidato(String candidato) {
		this.candidato = candidato;
	}
	
	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	public short getOrdem() {
		return this.ordem;
	}

	/**
	 * @param ordem
	 */
	public void setOrdem(short ordem) {
		this.ordem = ordem;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof OpcoesVestId)) {
			return false;
		}
		OpcoesVestId castOther = (OpcoesVestId) other;

		// Each string is matched when both are the same reference or both are non-null and
		// String.equals agrees; ordem is compared with ==. All four must match. For example,
		// ("C1", null, "X", 1) equals ("C1", null, "X", 1) but not ("C1", "V", "X", 1).
		return ((this.getConcurso() == castOther.getConcurso()) 
				|| (this.getConcurso() != null && castOther
							.getConcurso() != null && this
							.getConcurso().equals(castOther.getConcurso()))
				)
				&& ((this.getCursoVest() == castOther.getCursoVest()) 
						|| (this.getCursoVest() != null && castOther
								.getCursoVest() != null && this
								.getCursoVest().equals(castOther.getCursoVest()))
					)
				&& ((this.getCandidato() == castOther.getCandidato()) 
						|| (this.getCandidato() != null && castOther
								.getCandidato() != null && this
								.getCandidato().equals(castOther.getCandidato()))
					)
				&& (this.getOrdem() == castOther.getOrdem());
	}

	@Override
	public int hashCode() {
		int result = 17;

		// Folds the four fields with 17/37, using 0 for a null string. With all strings null and
		// ordem 2: 629, 23273, 861101, then 37*861101+2 = 31860739. With real strings the int
		// arithmetic wraps on overflow.
		result = 37 * result + (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37 * result + (getCursoVest() == null ? 0 : this.getCursoVest().hashCode());
		result = 37 * result + (getCandidato() == null ? 0 : this.getCandidato().hashCode());			
		result = 37 * result + this.getOrdem();
		return result;
	}

}
