package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/** 
 * Classe Ly_conta_convenioId
 * Mapeia a chave primária da tabela LY_CONTA_CONVENIO 
 */ 
@Embeddable 
public class Ly_conta_convenioId implements Serializable {
	private static final long serialVersionUID = 1L; 
	private Short banco;
	private String agencia;
	private String conta_banco;
	private String convenio;
	private String carteira;

	/**
	 * Construtor com todos os campos da chave primária.
	 * @param banco 
	 * @param agencia 
	 * @param conta_banco 
	 * @param convenio 
	 * @param carteira 
	 */
	public Ly_conta_convenioId(
			Short banco
			,String agencia
			,String conta_banco
			,String convenio
			,String carteira
	) {
		// Arguments are stored as given. Nulls and over-long strings are caught only when the
		// @NotNull and @Size constraints are validated.
		this.banco = banco;
		this.agencia = agencia;
		this.conta_banco = conta_banco;
		this.convenio = convenio;
		this.carteira = carteira;
	}

	/**
	 * JPA creates key objects through this public no-argument constructor before filling in the
	 * fields.
	 */
	public Ly_conta_convenioId() {
	}

	/**
	 * 
	 * @return valor atual ou null
	 */
	@Column(name="BANCO", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getBanco() {
		return this.banco;
	}

	/**
	 * Altera o valor desta propriedade
	 * @param banco 
	 */  
	public void setBanco(Short banco) {
		this.banco = banco;
	}

	/**
	 * 
	 * @return valor atual ou null
	 */
	@Column(name="AGENCIA", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getAgencia() {
		return this.agencia;
	}

	/**
	 * Altera o valor desta propriedade
	 * @param agencia 
	 */  
	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	/**
	 * 
	 * @return valor atual ou null
	 */
	@Column(name="CONTA_BANCO", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getConta_banco() {
		return this.conta_banco;
	}

	/**
	 * Altera o valor desta propriedade
	 * @param conta_banco 
	 */  
	public void setConta_banco(String conta_banco) {
		this.conta_banco = conta_banco;
	}

	/**
	 * 
	 * @return valor atual ou null
	 */
	@Column(name="CONVENIO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getConvenio() {
		return this.convenio;
	}

	/**
	 * Altera o valor desta propriedade
	 * @param convenio 
	 */  
	public void setConvenio(String convenio) {
		this.convenio = convenio;
	}

	/**
	 * 
	 * @return valor atual ou null
	 */
	@Column(name="CARTEIRA", nullable=false, length=10)
	@NotNull
	@Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getCarteira() {
		return this.carteira;
	}

	/**
	 * Altera o valor desta propriedade
	 * @param carteira 
	 */  
	public void setCarteira(String carteira) {
		this.carteira = carteira;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Ly_conta_convenioId)) {
			return false;
		}
		Ly_conta_convenioId other = (Ly_conta_convenioId) obj;
		return iguais(this.banco, other.getBanco())
				&& iguais(this.agencia, other.getAgencia())
				&& iguais(this.conta_banco, other.getConta_banco())
				&& iguais(this.convenio, other.getConvenio())
				&& iguais(this.carteira, other.getCarteira());
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + (banco == null ? 0 : banco.hashCode());
		result = 31 * result + (agencia == null ? 0 : agencia.hashCode());
		result = 31 * result + (conta_banco == null ? 0 : conta_banco.hashCode());
		result = 31 * result + (convenio == null ? 0 : convenio.hashCode());
		result = 31 * result + (carteira == null ? 0 : carteira.hashCode());
		return result;
	}

	private static boolean iguais(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
