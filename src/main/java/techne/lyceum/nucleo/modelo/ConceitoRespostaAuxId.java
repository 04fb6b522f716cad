/*
 * Composite primary key embedded in ConceitoRespostaAux, made up of CHAVE, TIPO_QUESTAO and
 * CONCEITO. JPA needs the no-argument constructor to build it. equals and hashCode use the same
 * three values, so two ids with equal fields are treated as the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * É a chave primária composta de cada registro de ConceitoRespostaAux.
 * 
 */
@Embeddable
public class ConceitoRespostaAuxId implements Serializable {

	private static final long serialVersionUID = 1L;
	private long chave;
	private String tipoQuestao;
	private short conceito;

	public ConceitoRespostaAuxId() {
	}

	public ConceitoRespostaAuxId(long chave, String tipoQuestao, short conceito) {
		this.chave = chave;
		this.tipoQuestao = tipoQuestao;
		this.conceito = conceito;
	}

	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
	}

	@Column(name = "TIPO_QUESTAO", nullable = false, length = 20)
	public String getTipoQuestao() {
		return this.tipoQuestao;
	}

	public void setTipoQuestao(String tipoQuestao) {
		this.tipoQuestao = tipoQuestao;
	}

	@Column(name = "CONCEITO", nullable = false, precision = 3, scale = 0)
	public short getConceito() {
		return this.conceito;
	}

	public void setConceito(short conceito) {
		this.conceito = conceito;
	}

	/**
	 * chave and conceito are primitives compared with ==. tipoQuestao matches when both sides are
	 * null or the strings are equal. Because the check uses instanceof, a subclass instance with
	 * equal fields also compares equal.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof ConceitoRespostaAuxId)) {
			return false;
		}
		ConceitoRespostaAuxId castOther = (ConceitoRespostaAuxId) other;

		return (this.getChave() == castOther.getChave())
				&& ((this.getTipoQuestao() == castOther.getTipoQuestao()) || (this.getTipoQuestao() != null
						&& castOther.getTipoQuestao() != null && this.getTipoQuestao()
						.equals(castOther.getTipoQuestao())))
				&& (this.getConceito() == castOther.getConceito());
	}

	/**
	 * Combines the three fields with the 17 and 37 multiplier scheme, and casting the long chave
	 * to int keeps only its low 32 bits. For example, chave 5, tipoQuestao null and conceito 2
	 * give 17*37+5=634, then 634*37+0=23458, then 23458*37+2=867948.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (int) this.getChave();
		result = 37 * result + (getTipoQuestao() == null ? 0 : this.getTipoQuestao().hashCode());
		result = 37 * result + this.getConceito();
		return result;
	}

}
