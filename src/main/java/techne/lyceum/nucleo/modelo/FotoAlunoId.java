/*
 * Composite key for LY_FOTO_ALUNO, made of photo bytes and a nullable person number. equals and
 * hashCode compare the array by content rather than by reference, so two keys built from separate
 * arrays with the same bytes and the same person are equal and hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Arrays;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Classe de dados para chave primária composta para a tabela LY_FOTO_ALUNO
 *
 */
@Embeddable
public class FotoAlunoId implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The array is stored and returned without copying. Changing its contents after the key is
	 * placed in a hashed collection changes its hash code.
	 */
	private byte[] foto;

	private Long pessoa;

	public FotoAlunoId() {
	}

	public FotoAlunoId(byte[] foto, Long pessoa) {
		this.foto = foto;
		this.pessoa = pessoa;
	}

	@Column(name = "FOTO")
	public byte[] getFoto() {
		return this.foto;
	}

	public void setFoto(byte[] foto) {
		this.foto = foto;
	}

	@Column(name = "PESSOA", precision = 10, scale = 0)
	public Long getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(Long pessoa) {
		this.pessoa = pessoa;
	}

	/**
	 * Each part matches if both sides are null, or if both are non-null and equal. For the array,
	 * equality is by content; for pessoa, it is by Long.equals. If one side is null and the other
	 * is not, the keys are unequal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof FotoAlunoId))
			return false;
		FotoAlunoId castOther = (FotoAlunoId) other;
	
		return ((this.getFoto() == castOther.getFoto()) || (this.getFoto() != null && castOther.getFoto() != null
				&& Arrays.equals(this.getFoto(), castOther.getFoto())))
				&& ((this.getPessoa() == castOther.getPessoa())
						|| (this.getPessoa() != null && castOther.getPessoa() != null
								&& this.getPessoa().equals(castOther.getPessoa())));
	}

	/**
	 * Worked example with foto null and pessoa 5L: 37*17+0 = 629, then 37*629+5 = 23278.
	 * Arrays.hashCode keeps this consistent with the content comparison in equals.
	 */
	public int hashCode() {
		int result = 17;
		
		result = 37 * result + (getFoto() == null ? 0 : Arrays.hashCode(this.getFoto()));
		result = 37 * result + (getPessoa() == null ? 0 : this.getPessoa().hashCode());
		return result;
	}

}
