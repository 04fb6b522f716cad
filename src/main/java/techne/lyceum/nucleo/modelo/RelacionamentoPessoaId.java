/*
 * Composite key for RelacionamentoPessoa, holding two numeric person codes and a role code of up
 * to 20 characters. Value-based equals and hashCode let the persistence context and hash
 * collections match keys by content rather than by identity.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class RelacionamentoPessoaId implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private long codPessoa, codPapelPessoa;
	private String codPapel;

	public RelacionamentoPessoaId() {}

	public RelacionamentoPessoaId(long codPessoa, long codPapelPessoa, String codPapel) {

		this.codPessoa = codPessoa;
		this.codPapelPessoa = codPapelPessoa;
		this.codPapel = codPapel;
	}

	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	public long getCodPessoa() {
		
		return this.codPessoa;
	}

	public void setCodPessoa(long codPessoa) {
		
		this.codPessoa = codPessoa;
	}

	@Column(name = "PESSOA_PAPEL", nullable = false, precision = 10, scale = 0)
	public long getCodPapelPessoa() {
		
		return this.codPapelPessoa;
	}

	public void setCodPapelPessoa(long codPapelPessoa) {
		
		this.codPapelPessoa = codPapelPessoa;
	}

	@Column(name = "PAPEL", nullable = false, length = 20)
	public String getCodPapel() {
		
		return this.codPapel;
	}

	public void setCodPapel(String codPapel) {
		
		this.codPapel = codPapel;
	}

	/**
	 * Two keys are equal when both longs match and the role codes are both null or equal as
	 * strings; any non-RelacionamentoPessoaId, including null, gives false.
	 */
	public boolean equals(Object other) {
		
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		
		if (!(other instanceof RelacionamentoPessoaId))
			return false;
		
		RelacionamentoPessoaId castOther = (RelacionamentoPessoaId) other;

		return 
			(this.getCodPessoa() == castOther.getCodPessoa())
			&&
			(this.getCodPapelPessoa() == castOther.getCodPapelPessoa())
			&&
			((this.getCodPapel() == castOther.getCodPapel()) 
			|| 
			(this.getCodPapel() != null && castOther.getCodPapel() != null && this.getCodPapel().equals(castOther.getCodPapel())));
	}

	/**
	 * Each long is cast to int, keeping only its low 32 bits, and a null role code adds 0. For
	 * example, codPessoa 1, codPapelPessoa 2 and a null codPapel give 17, then 630, then 23312,
	 * then 862544. Equal keys always hash alike because only compared fields are used.
	 */
	public int hashCode() {
		
		int result = 17;

		result = 37 * result + (int) this.getCodPessoa();
		result = 37 * result + (int) this.getCodPapelPessoa();
		result = 37 * result + (getCodPapel() == null ? 0 : this.getCodPapel().hashCode());
		
		return result;
	}
}
