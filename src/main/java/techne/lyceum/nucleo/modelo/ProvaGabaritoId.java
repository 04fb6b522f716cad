/*
 * Holds the composite primary key of a ProvaGabarito row: four string columns and a short question
 * number. equals and hashCode both use all five values. Two instances that name the same row
 * therefore compare equal and hash alike, which lets the persistence layer and hash-based
 * collections treat them as one key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ProvaGabaritoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String concurso;
	private String etapa;
	private String candidato;
	private String provavest;
	/**
	 * Primitive, so it is 0 after the no-arg constructor and can never be null, unlike the four
	 * strings.
	 */
	private short numQuestao;

	public ProvaGabaritoId() {
	}

	public ProvaGabaritoId(String concurso, String etapa, String candidato,
			String provavest, short numQuestao) {
		this.concurso = concurso;
		this.etapa = etapa;
		this.candidato = candidato;
		this.provavest = provavest;
		this.numQuestao = numQuestao;
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "ETAPA", nullable = false, length = 20)
	public String getEtapa() {
		return this.etapa;
	}

	public void setEtapa(String etapa) {
		this.etapa = etapa;
	}

	@Column(name = "CANDIDATO", nullable = false, length = 20)
	public String getCandidato() {
		return this.candidato;
	}

	public void setCandidato(String candidato) {
		this.candidato = candidato;
	}

	@Column(name = "PROVAVEST", nullable = false, length = 20)
	public String getProvavest() {
		return this.provavest;
	}

	public void setProvavest(String provavest) {
		this.provavest = provavest;
	}

	@Column(name = "NUM_QUESTAO", nullable = false, precision = 3, scale = 0)
	public short getNumQuestao() {
		return this.numQuestao;
	}

	public void setNumQuestao(short numQuestao) {
		this.numQuestao = numQuestao;
	}

	/**
	 * Each string matches when both sides are null or both are equal by value; numQuestao is
	 * compared as a primitive. The instanceof test also accepts subclass instances.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ProvaGabaritoId))
			return false;
		ProvaGabaritoId castOther = (ProvaGabaritoId) other;

		return ((this.getConcurso() == castOther.getConcurso()) || (this
				.getConcurso() != null && castOther.getConcurso() != null && this
				.getConcurso().equals(castOther.getConcurso())))
				&& ((this.getEtapa() == castOther.getEtapa()) || (this
						.getEtapa() != null && castOther.getEtapa() != null && this
						.getEtapa().equals(castOther.getEtapa())))
				&& ((this.getCandidato() == castOther.getCandidato()) || (this
						.getCandidato() != null
						&& castOther.getCandidato() != null && this
						.getCandidato().equals(castOther.getCandidato())))
				&& ((this.getProvavest() == castOther.getProvavest()) || (this
						.getProvavest() != null
						&& castOther.getProvavest() != null && this
						.getProvavest().equals(castOther.getProvavest())))
				&& (this.getNumQuestao() == castOther.getNumQuestao());
	}

	/**
	 * Uses the usual 17/37 accumulation over the same five fields as equals, adding 0 for a null
	 * string, so equal keys give equal hashes. Example: all strings null and numQuestao 5 runs 17,
	 * 629, 23273, 861101, 31860737, then 37·31860737 + 5 = 1178847274; larger inputs simply wrap
	 * in int arithmetic.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37 * result
				+ (getEtapa() == null ? 0 : this.getEtapa().hashCode());
		result = 37 * result
				+ (getCandidato() == null ? 0 : this.getCandidato().hashCode());
		result = 37 * result
				+ (getProvavest() == null ? 0 : this.getProvavest().hashCode());
		result = 37 * result + this.getNumQuestao();
		return result;
	}

}
