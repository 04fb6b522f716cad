/*
 * Holds the six column values CHAVE, CONCURSO, AVALIACAO, AREA, LINGUA and QUESTAO as one
 * embeddable value, with JPA column mappings read from the getters. Two instances are equal and
 * hash alike only when all six values match. That lets separately built instances stand in for
 * each other in hash-based collections and persistence lookups.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class AvaliacaoGabaritoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private long chave;
	private String concurso;
	private String avaliacao;
	private String area;
	private String lingua;
	private short questao;

	/**
	 * Empty constructor lets JPA create the instance first and then fill each property through the
	 * setters.
	 */
	public AvaliacaoGabaritoId() {
	}

	public AvaliacaoGabaritoId(long chave, String concurso, String avaliacao,
			String area, String lingua, short questao) {
		this.chave = chave;
		this.concurso = concurso;
		this.avaliacao = avaliacao;
		this.area = area;
		this.lingua = lingua;
		this.questao = questao;
	}

	/**
	 * The mapping annotations sit on the getters, so JPA uses property access: it reads and writes
	 * values through these getters and setters, not the fields directly.
	 */
	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "AVALIACAO", nullable = false, length = 20)
	public String getAvaliacao() {
		return this.avaliacao;
	}

	public void setAvaliacao(String avaliacao) {
		this.avaliacao = avaliacao;
	}

	@Column(name = "AREA", nullable = false, length = 20)
	public String getArea() {
		return this.area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	@Column(name = "LINGUA", nullable = false, length = 20)
	public String getLingua() {
		return this.lingua;
	}

	public void setLingua(String lingua) {
		this.lingua = lingua;
	}

	@Column(name = "QUESTAO", nullable = false, precision = 3, scale = 0)
	public short getQuestao() {
		return this.questao;
	}

	public void setQuestao(short questao) {
		this.questao = questao;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AvaliacaoGabaritoId))
			return false;
		AvaliacaoGabaritoId castOther = (AvaliacaoGabaritoId) other;

		// Primitive chave and questao compare with ==. Each string first matches on identity,
		// which also makes two nulls equal. Otherwise it needs both sides non-null and
		// String.equals to be true, so a null never equals a non-null value.
		return (this.getChave() == castOther.getChave())
				&& ((this.getConcurso() == castOther.getConcurso()) || (this
						.getConcurso() != null
						&& castOther.getConcurso() != null && this
						.getConcurso().equals(castOther.getConcurso())))
				&& ((this.getAvaliacao() == castOther.getAvaliacao()) || (this
						.getAvaliacao() != null
						&& castOther.getAvaliacao() != null && this
						.getAvaliacao().equals(castOther.getAvaliacao())))
				&& ((this.getArea() == castOther.getArea()) || (this.getArea() != null
						&& castOther.getArea() != null && this.getArea()
						.equals(castOther.getArea())))
				&& ((this.getLingua() == castOther.getLingua()) || (this
						.getLingua() != null
						&& castOther.getLingua() != null && this.getLingua()
						.equals(castOther.getLingua())))
				&& (this.getQuestao() == castOther.getQuestao());
	}

	public int hashCode() {
		int result = 17;

		// The cast keeps only the low 32 bits of chave. Worked case with every string null, chave
		// 1 and questao 2: 17 becomes 630, the four null steps give 23310, 862470, 31911390 and
		// 1180721430, and the last step wraps in int arithmetic to 737019952.
		result = 37 * result + (int) this.getChave();
		result = 37
				* result
				+ (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37
				* result
				+ (getAvaliacao() == null ? 0 : this.getAvaliacao().hashCode());
		result = 37 * result
				+ (getArea() == null ? 0 : this.getArea().hashCode());
		result = 37 * result
				+ (getLingua() == null ? 0 : this.getLingua().hashCode());
		result = 37 * result + this.getQuestao();
		return result;
	}

}
