/*
 * Holds the two-part key of LY_CARTAO_OPERADORAS as plain fields. Equality covers both fields, so
 * keys built separately from the same operadora and cartao match in maps and in the persistence
 * context.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_cartao_operadorasId implements Serializable {

	private static final long		serialVersionUID	= 1L;
	
	private String operadora;
	private String cartao;
	
	public Ly_cartao_operadorasId(String operadora, String cartao) {
		super();
		this.operadora = operadora;
		this.cartao = cartao;
	}
	
	/**
	 * The no-argument constructor lets JPA create an empty key and fill it through the setters.
	 * Ly_cartao_operadoras.getPK builds its key the same way.
	 */
	public Ly_cartao_operadorasId() { }
	
    @Column(name = "OPERADORA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getOperadora() {
		return operadora;
	}
	public void setOperadora(String operadora) {
		this.operadora = operadora;
	}
	
    @Column(name = "CARTAO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCartao() {
		return cartao;
	}
	public void setCartao(String cartao) {
		this.cartao = cartao;
	}

	/**
	 * Objects.equals treats two nulls as equal, so (null, "X") equals (null, "X"). The instanceof
	 * test returns false for a null argument.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_cartao_operadorasId)) {
			return false;
		}
		Ly_cartao_operadorasId castOther = (Ly_cartao_operadorasId) other;
		return Objects.equals(operadora, castOther.operadora)
				&& Objects.equals(cartao, castOther.cartao);
	}

	/**
	 * Objects.hash uses the same two fields as equals, so objects that compare equal always get
	 * the same hashCode.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(operadora, cartao);
	}
}
