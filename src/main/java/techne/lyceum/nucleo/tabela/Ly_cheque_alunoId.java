/*
 * Composite key for Ly_cheque_aluno, holding the six key values in plain fields with annotations
 * that mirror the entity's columns. equals and hashCode compare all six by value through
 * java.util.Objects. Two keys built from the same cheque values therefore match in JPA lookups and
 * hash-based collections.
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
public class Ly_cheque_alunoId implements Serializable {

    private static final long serialVersionUID = 1L;

	private Short banco;

	private String agencia;

	private String conta_banco;

	private String serie;

	private String numero;

	private String aluno;

	/**
	 * Arguments follow the key's column order: BANCO, AGENCIA, CONTA_BANCO, SERIE, NUMERO, ALUNO.
	 * The five strings share a type, so swapping two of them compiles without error.
	 */
	public Ly_cheque_alunoId(Short banco, String agencia, String conta_banco, String serie, String numero, String aluno) {
		this.banco = banco;
		this.agencia = agencia;
		this.conta_banco = conta_banco;
		this.serie = serie;
		this.numero = numero;
		this.aluno = aluno;
	}

	/**
	 * No-argument form, needed by JPA and used by getPK before the setters fill each value.
	 */
	public Ly_cheque_alunoId() {
		super();
	}

	@Column(name = "BANCO", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getBanco() { return banco; }

	public void setBanco(Short banco) { this.banco = banco; }

	@Column(name = "AGENCIA", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getAgencia() { return agencia; }

	public void setAgencia(String agencia) { this.agencia = agencia; }

	@Column(name = "CONTA_BANCO", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConta_banco() { return conta_banco; }

	public void setConta_banco(String conta_banco) { this.conta_banco = conta_banco; }

	@Column(name = "SERIE", nullable = false, length = 10)
	@NotNull
	@Size(max = 10, message = "deve ter no máximo {max} caracteres")
	public String getSerie() { return serie; }

	public void setSerie(String serie) { this.serie = serie; }

	@Column(name = "NUMERO", nullable = false, length = 10)
	@NotNull
	@Size(max = 10, message = "deve ter no máximo {max} caracteres")
	public String getNumero() { return numero; }

	public void setNumero(String numero) { this.numero = numero; }

	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() { return aluno; }

	public void setAluno(String aluno) { this.aluno = aluno; }

	/**
	 * Objects.equals makes each comparison null-safe and compares banco as a Short by value, not
	 * by reference.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Ly_cheque_alunoId)) {
			return false;
		}
		Ly_cheque_alunoId other = (Ly_cheque_alunoId) obj;
		return Objects.equals(banco, other.banco)
				&& Objects.equals(agencia, other.agencia)
				&& Objects.equals(conta_banco, other.conta_banco)
				&& Objects.equals(serie, other.serie)
				&& Objects.equals(numero, other.numero)
				&& Objects.equals(aluno, other.aluno);
	}

	/**
	 * Objects.hash folds the six values in order as 31 * result + hash, starting from 1. With
	 * every value null, that gives 31 to the sixth power, 887503681.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(banco, agencia, conta_banco, serie, numero, aluno);
	}

}
