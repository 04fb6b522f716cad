/*
 * Maps one row of LY_CHEQUE_ALUNO, whose composite key is the five key columns of a Cheque plus
 * ALUNO. One cheque can therefore have several rows, one for each distinct ALUNO value, each with
 * its own valor and valorDesconto. The key columns are written only through ChequeAlunoId; the
 * Cheque and Aluno relations read the same columns and are marked insertable = false and updatable
 * = false. Callers must keep the id and the two relations consistent.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CHEQUE_ALUNO")
public class ChequeAluno implements Serializable {
	private static final long serialVersionUID = 1L;
	private ChequeAlunoId id;
	private Cheque cheque;
	private Aluno aluno;
	private BigDecimal valor;
	private BigDecimal valorDesconto;

	public ChequeAluno() {
	}

	/**
	 * Does not derive the id from cheque and aluno. The caller must pass an id whose column values
	 * match them, because only the id is written.
	 */
	public ChequeAluno(ChequeAlunoId id, Cheque cheque, Aluno aluno, BigDecimal valor, BigDecimal valorDesconto) {
		this.id = id;
		this.cheque = cheque;
		this.aluno = aluno;
		this.valor = valor;
		this.valorDesconto = valorDesconto;
	}

	@EmbeddedId

	@AttributeOverrides({
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "banco", column = @Column(name = "BANCO", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "agencia", column = @Column(name = "AGENCIA", nullable = false, length = 15)),
			@AttributeOverride(name = "contaBanco", column = @Column(name = "CONTA_BANCO", nullable = false, length = 15)),
			@AttributeOverride(name = "serie", column = @Column(name = "SERIE", nullable = false, length = 10)),
			@AttributeOverride(name = "numero", column = @Column(name = "NUMERO", nullable = false, length = 10)) })
	public ChequeAlunoId getId() {
		return this.id;
	}

	public void setId(ChequeAlunoId id) {
		this.id = id;
	}

	/**
	 * Each join column refers to the Cheque column of the same name and overlaps a key column.
	 * Marking them read-only avoids mapping each column for writing twice, so setCheques changes
	 * only the loaded object, not the stored key.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "BANCO", referencedColumnName = "BANCO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "AGENCIA", referencedColumnName = "AGENCIA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CONTA_BANCO", referencedColumnName = "CONTA_BANCO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SERIE", referencedColumnName = "SERIE", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "NUMERO", referencedColumnName = "NUMERO", nullable = false, insertable = false, updatable = false) })
	public Cheque getCheques() {
		return this.cheque;
	}

	public void setCheques(Cheque cheque) {
		this.cheque = cheque;
	}

	/**
	 * Read-only like the cheque join. Because ALUNO is part of the key, changing a row's student
	 * means building a new id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	@Column(name = "VALOR", nullable = false, precision = 10)
	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	/**
	 * Declared non-null, so a discount must be supplied even when there is none to apply.
	 */
	@Column(name = "VALOR_DESCONTO", nullable = false, precision = 10)
	public BigDecimal getValorDesconto() {
		return this.valorDesconto;
	}

	public void setValorDesconto(BigDecimal valorDesconto) {
		this.valorDesconto = valorDesconto;
	}
}
