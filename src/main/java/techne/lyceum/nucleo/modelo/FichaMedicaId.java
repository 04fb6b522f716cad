package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Chave primaria de FichaMedica.
 */
@Embeddable()
public class FichaMedicaId implements Serializable {

	/** Serial id.*/
	private static final long serialVersionUID = 1L;

	/** Id da Pessoa. */
	private long pessoa;

	/** Id de FichaMedica. */
	private long ficha;

	/** Construtor padrao. */
	public FichaMedicaId() {
	}

	/** Construtor de FichaMedica.
	 * @param pessoa Id da pessoa.
	 * @param ficha Id de FichaMedica.
	 */
	public FichaMedicaId(long pessoa, long ficha) {
		// Both parts are primitive long, so the key never holds null. A default-constructed
		// instance has 0 in each part.
		this.pessoa = pessoa;
		this.ficha = ficha;
	}

	/** Retorna id da Pessoa.
	 * @return pessoa Id da pessoa.
	 */
	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	public long getPessoa() {
		return pessoa;
	}

	/** Modifica Id da pessoa.
	 * @param pessoa Id da pessoa.
	 */
	public void setPessoa(long pessoa) {
		this.pessoa = pessoa;
	}

	/** Retorna Id de FichaMedica.
	 * @return ficha Id de FichaMedica.
	 */
	@Column(name = "FICHA", nullable = false, precision = 10, scale = 0)
	public long getFicha() {
		return ficha;
	}

	/** Modifica Id de FichaMedica.
	 * @param ficha Id de FichaMedica.
	 */
	public void setFicha(long ficha) {
		this.ficha = ficha;
	}

	/** Testa igualdades de FichaMedicaId.
	 * @param other Objeto a ser comparado.
	 * @return Resultado booleano da comparacao.
	 */
	public boolean equals(Object other) {
		// Compares through the getters and uses instanceof, so a subclass instance with the same
		// two values counts as equal.
		if ((this == other)) {
			return true;
		}

		if ((other == null)) {
			return false;
		}

		if (!(other instanceof FichaMedicaId)) {
			return false;
		}

		FichaMedicaId castOther = (FichaMedicaId) other;
		if (!(this.getPessoa() == castOther.getPessoa())) {
			return false;
		}

		if (!(this.getFicha() == castOther.getFicha())) {
			return false;
		}
		return true;
	}

	/** Implementa HashCode.
	 * @return int Hash da pessoa e id de FichaMedica.
	 */
	public int hashCode() {
		// Each long is cut to its low 32 bits. NUMBER(10,0) can exceed int range, so different ids
		// may share a hash, while equals still tells them apart. Example: pessoa 1, ficha 2 gives
		// (17*37+1)*37+2 = 23312.
		int result = 17;
		result = 37 * result + (int) this.getPessoa();
		result = 37 * result + (int) this.getFicha();
		return result;
	}

}
