package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Classe Ly_conta_convenio
 * Mapeia a tabela LY_CONTA_CONVENIO
 */
@Entity
@IdClass(Ly_conta_convenioId.class)
@Table(name="LY_CONTA_CONVENIO")
public class Ly_conta_convenio extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 *
	 * @return valor atual ou null
	 */
	@Id
    @Column(name="BANCO", nullable=false, precision=3, scale=0)
    @NotNull
    @Digits(integer=3, fraction=0)
	public Short getBanco() {
		// The key "banco" must match the one setBanco writes, or the getter reads a different
		// entry. @Digits limits validation to three digits, so -999 to 999 pass even though a
		// Short reaches 32767.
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
	@Id
    @Column(name="AGENCIA", nullable=false, length=15)
    @NotNull
    @Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getAgencia() {
		// Agencia, conta_banco, convenio and carteira are all part of the key. Changing any of
		// them on a loaded row points it at a different key.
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
	@Id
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
	@Id
    @Column(name="CONVENIO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getConvenio() {
		return super.getString("convenio");
	}

	/**
	 * Altera o valor veiculado à chave
	 * @param convenio
	 */
	public void setConvenio(String convenio) {
		super.put("convenio",convenio);
	}

	/**
	 *
	 * @return valor atual ou null
	 */
	@Id
    @Column(name="CARTEIRA", nullable=false, length=10)
    @NotNull
    @Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getCarteira() {
		return super.getString("carteira");
	}

	/**
	 * Altera o valor veiculado à chave
	 * @param carteira
	 */
	public void setCarteira(String carteira) {
		super.put("carteira",carteira);
	}

	/**
	 *
	 * @return valor atual ou null
	 */
    @Column(name="DESCRICAO", length=100)
    @Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	/**
	 * Altera o valor veiculado à chave
	 * @param descricao
	 */
	public void setDescricao(String descricao) {
		super.put("descricao",descricao);
	}

	/**
	 *
	 * @return valor atual ou null
	 */
    @Column(name="ATIVO", length=1)
    @Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getAtivo() {
		return super.getString("ativo");
	}

	/**
	 * Altera o valor veiculado à chave
	 * @param ativo
	 */
	public void setAtivo(String ativo) {
		super.put("ativo",ativo);
	}

	/**
	 *
	 * @return valor atual ou null
	 */
    @Column(name="NOSSO_NUMERO_BANCO", length=1)
    @Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getNosso_numero_banco() {
		return super.getString("nosso_numero_banco");
	}

	/**
	 * Altera o valor veiculado à chave
	 * @param nosso_numero_banco
	 */
	public void setNosso_numero_banco(String nosso_numero_banco) {
		super.put("nosso_numero_banco",nosso_numero_banco);
	}

	/**
	 *
	 * @return valor atual ou null
	 */
    @Column(name="CAMINHO_RETORNO", length=100)
    @Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getCaminho_retorno() {
		return super.getString("caminho_retorno");
	}

	/**
	 * Altera o valor veiculado à chave
	 * @param caminho_retorno
	 */
	public void setCaminho_retorno(String caminho_retorno) {
		super.put("caminho_retorno",caminho_retorno);
	}


	/**
	 * Obtem a chave primária da entidade
	 * @return instância de chave primária
	 */
	@Transient
	public Serializable getPK() {
		// A new key object is built on every call from the current values, so later setter calls
		// do not alter a key already returned. Each part holds whatever its getter returns,
		// including null.
		Ly_conta_convenioId pk = new Ly_conta_convenioId();
		pk.setBanco(getBanco());
		pk.setAgencia(getAgencia());
		pk.setConta_banco(getConta_banco());
		pk.setConvenio(getConvenio());
		pk.setCarteira(getCarteira());
		return pk;
	}
}
