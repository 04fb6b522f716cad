/*
 * Maps LY_CARTAO_OPERADORAS, whose primary key is the pair OPERADORA and CARTAO, to a JPA entity
 * whose values live in the Entidade key/value storage. @IdClass names Ly_cartao_operadorasId as
 * the matching key type. Its properties have the same names and types as the two @Id getters here.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_cartao_operadorasId.class)
@Table(name = "LY_CARTAO_OPERADORAS")
public class Ly_cartao_operadoras extends Entidade implements Serializable {

	private static final long		serialVersionUID	= 1L;

    @Id
    @Column(name = "OPERADORA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getOperadora() {
		return super.getString("operadora");
	}
	public void setOperadora(String operadora) {
		super.put("operadora", operadora);
	}
    
    @Id
    @Column(name = "CARTAO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCartao() {
		return super.getString("cartao");
	}
	public void setCartao(String cartao) {
		super.put("cartao", cartao);
	}

	/**
	 * Builds a fresh key object on every call from the current values, so a later setOperadora or
	 * setCartao appears in the next result. Two results with the same pair compare equal.
	 */
	@Override
	@Transient
	public Serializable getPK() {
		Ly_cartao_operadorasId pk = new Ly_cartao_operadorasId();
		pk.setOperadora(this.getOperadora());
		pk.setCartao(this.getCartao());
		return pk;
	}
}
