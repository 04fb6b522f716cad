package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Este arquivo é uma anotação para defiran os campos da tabela Ly_auxiliar
 *
 */

@Entity
@Table(name="LY_AUXILIAR")

public class Ly_auxiliar extends Entidade implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Método para definir o auxiliar
	 * @return super.getString("auxiliar")
	 */
	@Id
	@Column(name="AUXILIAR", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAuxiliar() {
		return super.getString("auxiliar");
	}

	/**
	 * Método para atribuir um valor ao auxiliar 
	 * @param auxiliar
	 */
	public void setAuxiliar(String auxiliar) {
		super.put("auxiliar", auxiliar);
	}
	
	/**
	 * Método para definir a pessoa
	 * @return super.getLong("pessoa")
	 */
	@Column(name="PESSOA", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getPessoa() {
		// Ten digits allow values up to 9999999999, which is past the Integer limit of 2147483647,
		// so a Long is needed.
		return super.getLong("pessoa");
	}

	/**
	 * Método para atribuir um valor a pessoa
	 * @param pessoa
	 */
	public void setPessoa(Long pessoa) {
		super.put("pessoa", pessoa);
	}

	/**
	 * Método que retorna a chave primária
	 * @return getAuxiliar()
	 */
	@Transient
	@Override
	public Serializable getPK() {
		// The table has a single-column key, so the auxiliar string itself is returned instead of
		// a key object.
		return this.getAuxiliar();
	}

}
