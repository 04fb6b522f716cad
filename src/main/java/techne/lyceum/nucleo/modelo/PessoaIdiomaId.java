/*
 * Three-part key for a person's idioma entry: a person number plus two string codes of up to 20
 * characters each. Equality and hashing use all three values, and the two strings are compared
 * null-safely.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PessoaIdiomaId implements Serializable {

	private static final long	serialVersionUID	= 1L;

	private long				pessoa;

	private String				idioma;

	private String				tipoNivelIdioma;

	/**
	 * JPA requires a no-argument constructor for an embeddable; the fields stay 0 and null until
	 * they are set.
	 */
	public PessoaIdiomaId() {
	}

	public PessoaIdiomaId(long pessoa, String idioma, String tipoNivelIdioma) {
		this.pessoa = pessoa;
		this.idioma = idioma;
		this.tipoNivelIdioma = tipoNivelIdioma;
	}

	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	public long getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(long pessoa) {
		this.pessoa = pessoa;
	}

	@Column(name = "IDIOMA", nullable = false, length = 20)
	public String getIdioma() {
		return this.idioma;
	}

	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}

	@Column(name = "TIPO_NIVEL_IDIOMA", nullable = false, length = 20)
	public String getTipoNivelIdioma() {
		return this.tipoNivelIdioma;
	}

	public void setTipoNivelIdioma(String tipoNivelIdioma) {
		this.tipoNivelIdioma = tipoNivelIdioma;
	}

	@Override
	public boolean equals(Object other) {
		if( this == other ) {
			return true;
		}
		if( other == null ) {
			return false;
		}
		if( !(other instanceof PessoaIdiomaId) ) {
			return false;
		}
		PessoaIdiomaId castOther = (PessoaIdiomaId)other;

		// Each string matches when both are null or when equals agrees, so a null code never
		// throws here.
		return (this.getPessoa() == castOther.getPessoa())
				&& ((this.getIdioma() == castOther.getIdioma()) || (this.getIdioma() != null
						&& castOther.getIdioma() != null && this.getIdioma().equals(castOther.getIdioma())))
				&& ((this.getTipoNivelIdioma() == castOther.getTipoNivelIdioma()) || (this.getTipoNivelIdioma() != null
						&& castOther.getTipoNivelIdioma() != null && this.getTipoNivelIdioma().equals(
						castOther.getTipoNivelIdioma())));
	}

	@Override
	public int hashCode() {
		int result = 17;

		// Example: person 1 with both codes null gives 37*17+1 = 630, then 23310, then 862470; the
		// cast keeps only the low 32 bits of the person number.
		result = 37 * result + (int)this.getPessoa();
		result = 37 * result + (getIdioma() == null ? 0 : this.getIdioma().hashCode());
		result = 37 * result + (getTipoNivelIdioma() == null ? 0 : this.getTipoNivelIdioma().hashCode());
		return result;
	}

}
