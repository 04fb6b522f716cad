/*
 * Composite key value with six parts, aluno, banco, agencia, contaBanco, serie and numero, that is
 * embedded into an owning entity, each part mapped through its getter to a non-null column. equals
 * and hashCode read the same six getters in the same order, so two instances built from equal
 * parts compare equal and hash alike, which hash maps and persistence-context identity lookups
 * rely on. Changing a part through a setter after the instance is stored as a key in a hash-based
 * collection changes its hash and can make it unfindable there.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ChequeAlunoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String aluno;
	/**
	 * Primitive short, so it is never null and reads 0 after the no-arg constructor; the column's
	 * precision of 3 digits (up to 999) fits well inside short's 32767 limit.
	 */
	private short banco;
	private String agencia;
	private String contaBanco;
	private String serie;
	private String numero;

	/**
	 * No-arg constructor lets the persistence provider create the key first and fill it through
	 * the setters.
	 */
	public ChequeAlunoId() {
	}

	public ChequeAlunoId(String aluno, short banco, String agencia, String contaBanco, String serie, String numero) {
		this.aluno = aluno;
		this.banco = banco;
		this.agencia = agencia;
		this.contaBanco = contaBanco;
		this.serie = serie;
		this.numero = numero;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "BANCO", nullable = false, precision = 3, scale = 0)
	public short getBanco() {
		return this.banco;
	}

	public void setBanco(short banco) {
		this.banco = banco;
	}

	@Column(name = "AGENCIA", nullable = false, length = 15)
	public String getAgencia() {
		return this.agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	@Column(name = "CONTA_BANCO", nullable = false, length = 15)
	public String getContaBanco() {
		return this.contaBanco;
	}

	public void setContaBanco(String contaBanco) {
		this.contaBanco = contaBanco;
	}

	@Column(name = "SERIE", nullable = false, length = 10)
	public String getSerie() {
		return this.serie;
	}

	public void setSerie(String serie) {
		this.serie = serie;
	}

	@Column(name = "NUMERO", nullable = false, length = 10)
	public String getNumero() {
		return this.numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ChequeAlunoId))
			return false;
		ChequeAlunoId castOther = (ChequeAlunoId) other;

		// Each string part is compared null-safely: the == test accepts two nulls or the same
		// reference, otherwise both sides must be non-null and String-equal; a null on only one
		// side makes the whole result false. banco is compared by value.
		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
				&& castOther.getAluno() != null && this.getAluno().equals(
				castOther.getAluno())))
				&& (this.getBanco() == castOther.getBanco())
				&& ((this.getAgencia() == castOther.getAgencia()) || (this
						.getAgencia() != null
						&& castOther.getAgencia() != null && this
						.getAgencia().equals(castOther.getAgencia())))
				&& ((this.getContaBanco() == castOther.getContaBanco()) || (this
						.getContaBanco() != null
						&& castOther.getContaBanco() != null && this
						.getContaBanco().equals(castOther.getContaBanco())))
				&& ((this.getSerie() == castOther.getSerie()) || (this
						.getSerie() != null
						&& castOther.getSerie() != null && this.getSerie()
						.equals(castOther.getSerie())))
				&& ((this.getNumero() == castOther.getNumero()) || (this
						.getNumero() != null
						&& castOther.getNumero() != null && this.getNumero()
						.equals(castOther.getNumero())));
	}

	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getAluno() == null ? 0 : this.getAluno().hashCode());
		// banco widens from short to int and is added directly, with no null check because a
		// primitive cannot be null. Overflow from the repeated multiply-by-37 wraps silently,
		// which still yields a usable hash.
		result = 37 * result + this.getBanco();
		result = 37 * result
				+ (getAgencia() == null ? 0 : this.getAgencia().hashCode());
		result = 37
				* result
				+ (getContaBanco() == null ? 0 : this.getContaBanco()
						.hashCode());
		result = 37 * result
				+ (getSerie() == null ? 0 : this.getSerie().hashCode());
		result = 37 * result
				+ (getNumero() == null ? 0 : this.getNumero().hashCode());
		return result;
	}

}
