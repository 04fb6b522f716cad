/*
 * Maps table LY_NOTA_OBSERVACAO, one required observacao text per row. The row is keyed by a
 * six-column NotaId and tied one-to-one to a Nota that shares that primary key. The id supplies
 * the key columns, and the Nota link is joined on them rather than on a separate foreign key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

@Entity
@Table(name = "LY_NOTA_OBSERVACAO")
public class NotaObservacao implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private NotaId id;
	private Nota nota;
	private String observacao;

	// Constructors

	/** default constructor */
	public NotaObservacao() {
	}

	/** full constructor */
	public NotaObservacao(Nota nota, String observacao) {
		// Sets only nota and observacao. The id stays null until setId is called.
		this.nota = nota;
		this.observacao = observacao;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "prova", column = @Column(name = "PROVA", nullable = false, length = 10)) })
	public NotaId getId() {
		return this.id;
	}

	public void setId(NotaId id) {
		this.id = id;
	}

	/**
	 * PrimaryKeyJoinColumn joins on this entity's own key columns, so the related Nota is the one
	 * with the same primary key. It is fetched lazily on first access.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public Nota getNota() {
		return this.nota;
	}

	public void setNota(Nota nota) {
		this.nota = nota;
	}

	/**
	 * Declared non-null, so an entity whose observacao is still null does not satisfy the column.
	 */
	@Column(name = "OBSERVACAO", nullable = false)
	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

}
