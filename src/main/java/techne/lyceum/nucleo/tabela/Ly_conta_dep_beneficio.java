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
 * Classe Ly_conta_dep_beneficio
 * Mapeia a tabela LY_CONTA_DEP_BENEFICIO
 */
@Entity
@Table(name="LY_CONTA_DEP_BENEFICIO")
public class Ly_conta_dep_beneficio extends Entidade implements Serializable {
	/**
	 * PESSOA alone is the key. Banco, agencia, conta_banco and titular are required but lie
	 * outside the key, so they can change without changing the row's identity.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 *
	 * @return valor atual ou null
	 */
	@Id
    @Column(name="PESSOA", nullable=false, precision=10, scale=0)
    @NotNull
    @Digits(integer=10, fraction=0)
	public Long getPessoa() {
		// Long is needed because ten digits reach 9,999,999,999, beyond the int maximum of
		// 2,147,483,647.
		return super.getLong("pessoa");
	}

	/**
	 * Altera o valor veiculado à chave
	 * @param pessoa
	 */
	public void setPessoa(Long pessoa) {
		super.put("pessoa",pessoa);
	}

	/**
	 *
	 * @return valor atual ou null
	 */
    @Column(name="BANCO", nullable=false, precision=3, scale=0)
    @NotNull
    @Digits(integer=3, fraction=0)
	public Short getBanco() {
		return super.getShort("banco");
	}

	/**
	 * Altera o valor veiculado à chave
	 * @param banco
	 */
	public void setBanco(Short banco) {
		super.put("banco",banco);
	}

	/**
	 *
	 * @return valor atual ou null
	 */
    @Column(name="AGENCIA", nullable=false, length=15)
    @NotNull
    @Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getAgencia() {
		return super.getString("agencia");
	}

	/**
	 * Altera o valor veiculado à chave
	 * @param agencia
	 */
	public void setAgencia(String agencia) {
		super.put("agencia",agencia);
	}

	/**
	 *
	 * @return valor atual ou null
	 */
    @Column(name="CONTA_BANCO", nullable=false, length=15)
    @NotNull
    @Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getConta_banco() {
		return super.getString("conta_banco");
	}

	/**
	 * Altera o valor veiculado à chave
	 * @param conta_banco
	 */
	public void setConta_banco(String conta_banco) {
		super.put("conta_banco",conta_banco);
	}

	/**
	 *
	 * @return valor atual ou null
	 */
    @Column(name="TITULAR", nullable=false, length=100)
    @NotNull
    @Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getTitular() {
		return super.getString("titular");
	}

	/**
	 * Altera o valor veiculado à chave
	 * @param titular
	 */
	public void setTitular(String titular) {
		super.put("titular",titular);
	}

	/**
	 *
	 * @return valor atual ou null
	 */
    @Column(name="OBS", length=2000)
    @Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getObs() {
		// Obs is optional but limited to 2000 characters by validation.
		return super.getString("obs");
	}

	/**
	 * Altera o valor veiculado à chave
	 * @param obs
	 */
	public void setObs(String obs) {
		super.put("obs",obs);
	}


	/**
	 * Obtem a chave primária da entidade
	 * @return instância de chave primária
	 */
	@Transient
	public Serializable getPK() {
		// Returns the Long itself rather than a key object. It is null whenever getPessoa returns
		// null, for example before pessoa is set.
		return getPessoa();
	}
}
