/*
 * Holds the five-part key of LY_PRE_ACORDO_CHEQUES in plain fields and serves both as the @IdClass
 * of Ly_pre_acordo_cheques and as what its getPK returns. Field names and types mirror that
 * entity's @Id getters. equals and hashCode compare all five by value, so the persistence context
 * and hash-based collections can match keys built separately.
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
public class Ly_pre_acordo_chequesId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Short  banco;
	private String agencia;
	private String conta_banco;
	private String serie;
	private String numero;

	public Ly_pre_acordo_chequesId(Short banco, String agencia, String conta_banco, String serie, String numero) {
		this.banco       = banco;
		this.agencia     = agencia;
		this.conta_banco = conta_banco;
		this.serie       = serie;
		this.numero      = numero;
	}

	/**
	 * JPA needs this no-argument constructor to create the key before filling it through the
	 * setters.
	 */
	public Ly_pre_acordo_chequesId() {
		return;
	}

	@Column(name="BANCO", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getBanco() {
		return banco;
	}
	public void setBanco(Short banco) {
		this.banco = banco;
	}

	@Column(name="AGENCIA", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getAgencia() {
		return agencia;
	}
	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	@Column(name="CONTA_BANCO", nullable=false, length=15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getConta_banco() {
		return conta_banco;
	}
	public void setConta_banco(String conta_banco) {
		this.conta_banco = conta_banco;
	}

	@Column(name="SERIE", nullable=false, length=10)
	@NotNull
	@Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getSerie() {
		return serie;
	}
	public void setSerie(String serie) {
		this.serie = serie;
	}

	@Column(name="NUMERO", nullable=false, length=10)
	@NotNull
	@Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getNumero() {
		return numero;
	}
	public void setNumero(String numero) {
		this.numero = numero;
	}

	/**
	 * Compares the five fields with Objects.equals, so two null fields count as equal. Any other
	 * type, or null, gives false, while a subclass instance still passes the instanceof check.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_pre_acordo_chequesId)) {
			return false;
		}
		Ly_pre_acordo_chequesId castOther = (Ly_pre_acordo_chequesId) other;
		return Objects.equals(banco, castOther.banco)
				&& Objects.equals(agencia, castOther.agencia)
				&& Objects.equals(conta_banco, castOther.conta_banco)
				&& Objects.equals(serie, castOther.serie)
				&& Objects.equals(numero, castOther.numero);
	}

	/**
	 * Hashes the same five fields that equals compares, so equal keys always give equal hashes;
	 * null fields are allowed.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(banco, agencia, conta_banco, serie, numero);
	}
}
