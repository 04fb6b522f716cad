/*
 * Maps a LY_ALUNOS_CEDIDOS row keyed by the AlunosCedidosId pair UNIDADE_FIS and ALUNO, with an
 * optional timestamp. The Aluno and UnidadeFisica references lie over those same key columns as
 * read-only joins. The key values written to the table come from the id, and the references serve
 * to load the related entities.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_ALUNOS_CEDIDOS")
public class AlunosCedidos implements Serializable {

	private static final long serialVersionUID = 1L;
	private AlunosCedidosId id;
	private Aluno aluno;
	private UnidadeFisica unidadeFisica;
	private Date data;

	public AlunosCedidos() {
	}

	/**
	 * Omits data, whose column is nullable, so it stays null.
	 */
	public AlunosCedidos(AlunosCedidosId id, Aluno aluno,
			UnidadeFisica unidadeFisica) {
		this.id = id;
		this.aluno = aluno;
		this.unidadeFisica = unidadeFisica;
	}

	public AlunosCedidos(AlunosCedidosId id, Aluno aluno,
			UnidadeFisica unidadeFisica, Date data) {
		this.id = id;
		this.aluno = aluno;
		this.unidadeFisica = unidadeFisica;
		this.data = data;
	}

	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "unidadeFis", column = @Column(name = "UNIDADE_FIS", nullable = false, length = 20)),
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)) })
	public AlunosCedidosId getId() {
		return this.id;
	}

	public void setId(AlunosCedidosId id) {
		this.id = id;
	}

	/**
	 * ALUNO is shared with id.aluno and is insertable=false and updatable=false, so setAluno alone
	 * leaves the stored column unchanged.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	/**
	 * UNIDADE_FIS likewise comes from id.unidadeFis, not from this reference.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_FIS", nullable = false, insertable = false, updatable = false)
	public UnidadeFisica getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	/**
	 * Unlike the key columns, this timestamp has no nullable=false, which matches the shorter
	 * constructor that leaves it unset.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

}
