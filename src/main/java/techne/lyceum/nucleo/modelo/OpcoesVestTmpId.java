/*
 * Embeddable key for OpcoesVestTmp with the same four fields and the same equality rules as
 * OpcoesVestId. Its only field-setting constructor takes all four, and every column is mapped NOT
 * NULL, so a complete key is expected before saving.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * OpcoesVestTmpId representa os campos que identificam exclusivamente a entidade OPCOESVESTTMP.
 */
@Embeddable
public class OpcoesVestTmpId implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**Atributos */
	private String concurso;
	/**
	 * Mapped NOT NULL, so a null here is rejected at write time even though the field itself
	 * accepts it.
	 */
	private String cursoVest;
	private String candidato;
	private short ordem;

	/**
	 * Construtor padrao.
	 */
	public OpcoesVestTmpId() {
	}

	/**
	 * Construtor personalizado.
	 * 
	 * @param concurso
	 * @param cursoVest
	 * @param candidato
	 * @param ordem
	 */
	public OpcoesVestTmpId(String concurso, String cursoVest, String candidato, 
			short ordem) {
		// Sets all four key parts; there is no constructor that leaves cursoVest out.
		this.concurso = concurso;
		this.cursoVest = cursoVest;
		this.candidato = candidato;
		this.ordem = ordem;
	}

	/**
	 * @return concurso
	 */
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

	/**
	 * @return cursoVest
	 */
	@Column(name = "CURSO_VEST", nullable = false, length = 20)
	public String getCursoVest() {
		return this.cursoVest;
	}

	/**
	 * @param cursoVest
	 */
	public void setCursoVest(String cursoVest) {
		this.cursoVest = cursoVest;
	}
	
	/**
	 * @return candidato
	 */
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
	
	/**
	 * Order number of up to three digits.
	 */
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
		if (!(other instanceof OpcoesVestTmpId)) {
			return false;
		}
		OpcoesVestTmpId castOther = (OpcoesVestTmpId) other;

		// The null-safe comparison still treats two null strings as equal in memory, even though
		// the columns cannot store null. Keys match only when all four parts agree.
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

		// Same 17/37 fold as OpcoesVestId, with 0 standing in for null strings, so equal keys
		// always hash alike.
		result = 37 * result + (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37 * result + (getCursoVest() == null ? 0 : this.getCursoVest().hashCode());
		result = 37 * result + (getCandidato() == null ? 0 : this.getCandidato().hashCode());			
		result = 37 * result + this.getOrdem();
		return result;
	}

}
