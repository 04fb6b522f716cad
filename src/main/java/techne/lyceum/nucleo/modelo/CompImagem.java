/*
 * Maps table LY_COMP_IMAGEM, which links an Aluno to an Imagem with an optional ORDEM. The
 * six-part CompImagemId supplies every key column. The Aluno and Imagem references read those
 * columns back without writing them: the Aluno through ALUNO, and the Imagem through DISCIPLINA,
 * TURMA, ANO, SEMESTRE and IMAGEM together. Changing either reference without changing the id has
 * no effect when the row is stored.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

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
@Table(name = "LY_COMP_IMAGEM"
)
public class CompImagem implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * This is the single writable source of all six key columns.
	 */
	private CompImagemId id;
	private Aluno aluno;
	private Imagem imagem;
	private Long ordem;

	public CompImagem() {
	}

	public CompImagem(CompImagemId id, Aluno aluno, Imagem imagem) {
		this.id = id;
		this.aluno = aluno;
		this.imagem = imagem;
	}

	public CompImagem(CompImagemId id, Aluno aluno, Imagem imagem, Long ordem) {
		this.id = id;
		this.aluno = aluno;
		this.imagem = imagem;
		this.ordem = ordem;
	}

	/**
	 * Each override binds an id property to its column; ANO and SEMESTRE are numeric columns with
	 * precision 4 and 2, and IMAGEM has precision 10.
	 */
	@EmbeddedId

	@AttributeOverrides({@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20))
		, @AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20))
		, @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0))
		, @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0))
		, @AttributeOverride(name = "imagem", column = @Column(name = "IMAGEM", nullable = false, precision = 10, scale = 0))
		, @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20))})
	public CompImagemId getId() {
		return this.id;
	}

	public void setId(CompImagemId id) {
		this.id = id;
	}

	/**
	 * The join is read-only over ALUNO, so to move the row to another Aluno you change id.aluno.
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
	 * Imagem is joined on five columns shared with the id, which means Imagem's own key must have
	 * exactly these columns, all marked read-only here.
	 */
	@ManyToOne(fetch = FetchType.LAZY)

	@JoinColumns({@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false)
		, @JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false)
		, @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false)
		, @JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false)
		, @JoinColumn(name = "IMAGEM", referencedColumnName = "IMAGEM", nullable = false, insertable = false, updatable = false)})
	public Imagem getImagem() {
		return this.imagem;
	}

	public void setImagem(Imagem imagem) {
		this.imagem = imagem;
	}

	/**
	 * This column can be null and is not part of the key, so duplicate or missing order values are
	 * not prevented here.
	 */
	@Column(name = "ORDEM", precision = 10, scale = 0)
	public Long getOrdem() {
		return this.ordem;
	}

	public void setOrdem(Long ordem) {
		this.ordem = ordem;
	}

}
