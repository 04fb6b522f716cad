/*
 * A six-part composite key for a cheque record, kept in plain private fields rather than in the
 * Entidade store used by the entity classes. JPA builds it through the no-argument constructor and
 * the annotated property getters, while code can use the six-argument constructor. Both equals and
 * hashCode work on all six parts, so two instances holding the same values stand for the same key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_controle_chequeId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Short banco;
	private String agencia;
	private String conta_banco;
	private String serie;
	private String numero;
	private Long controle_cheque;

	/**
	 * Takes the parts in the order banco, agencia, conta_banco, serie, numero, controle_cheque. No
	 * value is checked, so nulls are accepted until validation or the database refuses them.
	 */
	public Ly_controle_chequeId(Short banco, String agencia, String conta_banco, String serie, String numero, Long controle_cheque) {
		this.banco = banco;
		this.agencia = agencia;
		this.conta_banco = conta_banco;
		this.serie = serie;
		this.numero = numero;
		this.controle_cheque = controle_cheque;
	}

	/**
	 * JPA needs a no-argument constructor to create the key before filling it through the setters;
	 * all six parts start null.
	 */
	public Ly_controle_chequeId() {
	}

	@Column(name = "BANCO", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getBanco() {
		return banco;
	}

	public void setBanco(Short banco) {
		this.banco = banco;
	}

	@Column(name = "AGENCIA", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getAgencia() {
		return agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	@Column(name = "CONTA_BANCO", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConta_banco() {
		return conta_banco;
	}

	public void setConta_banco(String conta_banco) {
		this.conta_banco = conta_banco;
	}

	@Column(name = "SERIE", nullable = false, length = 10)
	@NotNull
	@Size(max = 10, message = "deve ter no máximo {max} caracteres")
	public String getSerie() {
		return serie;
	}

	public void setSerie(String serie) {
		this.serie = serie;
	}

	@Column(name = "NUMERO", nullable = false, length = 10)
	@NotNull
	@Size(max = 10, message = "deve ter no máximo {max} caracteres")
	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	@Column(name = "CONTROLE_CHEQUE", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getControle_cheque() {
		return controle_cheque;
	}

	public void setControle_cheque(Long controle_cheque) {
		this.controle_cheque = controle_cheque;
	}

	/**
	 * Each part is compared with Objects.equals, so two null parts count as equal instead of
	 * throwing. Because the check uses instanceof, an instance of a subclass can also match.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_controle_chequeId)) {
			return false;
		}
		Ly_controle_chequeId castOther = (Ly_controle_chequeId) other;
		return Objects.equals(banco, castOther.banco)
				&& Objects.equals(agencia, castOther.agencia)
				&& Objects.equals(conta_banco, castOther.conta_banco)
				&& Objects.equals(serie, castOther.serie)
				&& Objects.equals(numero, castOther.numero)
				&& Objects.equals(controle_cheque, castOther.controle_cheque);
	}

	/**
	 * Hashes the same six parts that equals compares, so equal keys always get equal hashes. The
	 * setters change those parts, so a key altered after being placed in a HashSet, or used as a
	 * HashMap key, will no longer be found there.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(banco, agencia, conta_banco, serie, numero, controle_cheque);
	}
}
