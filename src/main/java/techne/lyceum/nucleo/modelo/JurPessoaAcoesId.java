/*
 * Holds a three-column composite key (PROTOCOLO, PESSOA, TIPO_ACAO) as an embeddable value. Its
 * column mappings sit on the getters, so the provider uses property access. The no-argument
 * constructor and the setters let the provider build and fill instances, while the three-argument
 * constructor serves application code. equals and hashCode both use all three values, so keys
 * loaded separately for the same row match in identity maps and hashed collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class JurPessoaAcoesId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String protocolo;
	private long pessoa;
	private String tipoAcao;

	public JurPessoaAcoesId() {
	}

	public JurPessoaAcoesId(String protocolo, long pessoa, String tipoAcao) {
		this.protocolo = protocolo;
		this.pessoa = pessoa;
		this.tipoAcao = tipoAcao;
	}

	@Column(name = "PROTOCOLO", nullable = false, length = 20)
	public String getProtocolo() {
		return this.protocolo;
	}

	public void setProtocolo(String protocolo) {
		this.protocolo = protocolo;
	}

	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	public long getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(long pessoa) {
		this.pessoa = pessoa;
	}

	@Column(name = "TIPO_ACAO", nullable = false, length = 20)
	public String getTipoAcao() {
		return this.tipoAcao;
	}

	public void setTipoAcao(String tipoAcao) {
		this.tipoAcao = tipoAcao;
	}

	/**
	 * The two strings match when both are null or when they are equal by value, and pessoa is
	 * compared as a primitive; all three parts must match.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof JurPessoaAcoesId))
			return false;
		JurPessoaAcoesId castOther = (JurPessoaAcoesId) other;

		return ((this.getProtocolo() == castOther.getProtocolo()) || (this.getProtocolo() != null
				&& castOther.getProtocolo() != null && this.getProtocolo().equals(castOther.getProtocolo())))
				&& (this.getPessoa() == castOther.getPessoa())
				&& ((this.getTipoAcao() == castOther.getTipoAcao()) || (this.getTipoAcao() != null
						&& castOther.getTipoAcao() != null && this.getTipoAcao().equals(castOther.getTipoAcao())));
	}

	/**
	 * Folds the fields in order with the 17/37 scheme, adding 0 for a null string and keeping only
	 * the low 32 bits of pessoa. Example: both strings null and pessoa 5 give 37*17=629, then
	 * 37*629+5=23278, then 37*23278=861286.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getProtocolo() == null ? 0 : this.getProtocolo().hashCode());
		result = 37 * result + (int) this.getPessoa();
		result = 37 * result + (getTipoAcao() == null ? 0 : this.getTipoAcao().hashCode());
		return result;
	}

}
