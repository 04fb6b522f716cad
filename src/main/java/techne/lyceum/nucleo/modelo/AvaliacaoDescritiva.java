/*
 * Maps LY_AVAL_DESCRITIVA rows to an entity keyed by AvaliacaoDescritivaId (ALUNO, GRADE_ID,
 * CHAVE). It carries a long text column avaliacao plus optional subperiodo and disciplina. ALUNO
 * and GRADE_ID are mapped twice: writable as parts of the key, and read-only as the lazy links to
 * Aluno and GradeSerie. The key therefore decides what is stored, and the caller must keep the
 * linked objects consistent with it.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_AVAL_DESCRITIVA")
public class AvaliacaoDescritiva implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds ALUNO, GRADE_ID and CHAVE. These are the only writable mappings of those columns in
	 * this entity.
	 */
	private AvaliacaoDescritivaId id;
	private GradeSerie gradeSerie;
	private Aluno aluno;
	private String avaliacao;
	private Byte subperiodo;
	private String disciplina;

	public AvaliacaoDescritiva() {
	}

	public AvaliacaoDescritiva(AvaliacaoDescritivaId id, GradeSerie gradeSerie, Aluno aluno, String avaliacao) {
		this.id = id;
		this.gradeSerie = gradeSerie;
		this.aluno = aluno;
		this.avaliacao = avaliacao;
	}

	public AvaliacaoDescritiva(AvaliacaoDescritivaId id, GradeSerie gradeSerie, Aluno aluno, String avaliacao,
			Byte subperiodo, String disciplina) {
		this.id = id;
		this.gradeSerie = gradeSerie;
		this.aluno = aluno;
		this.avaliacao = avaliacao;
		this.subperiodo = subperiodo;
		this.disciplina = disciplina;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "gradeId", column = @Column(name = "GRADE_ID", nullable = false, precision = 15, scale = 0)),
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)) })
	public AvaliacaoDescritivaId getId() {
		return this.id;
	}

	public void setId(AvaliacaoDescritivaId id) {
		this.id = id;
	}

	/**
	 * insertable and updatable are false because GRADE_ID is already written through the embedded
	 * id. Setting a different GradeSerie does not change the stored column; changing the id's
	 * gradeId does.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRADE_ID", nullable = false, insertable = false, updatable = false)
	public GradeSerie getGradeSerie() {
		return this.gradeSerie;
	}

	public void setGradeSerie(GradeSerie gradeSerie) {
		this.gradeSerie = gradeSerie;
	}

	/**
	 * Same read-only arrangement for ALUNO. The stored value comes from id.aluno, and this Aluno
	 * is only loaded lazily from it.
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
	 * Separate from the key despite the similar name in AvaliacaoConcursoId. Both constructors
	 * take it without checking. A null would be rejected wherever the database column carries this
	 * NOT NULL constraint.
	 */
	@Column(name = "AVALIACAO", nullable = false, length = 7000)
	public String getAvaliacao() {
		return this.avaliacao;
	}

	public void setAvaliacao(String avaliacao) {
		this.avaliacao = avaliacao;
	}

	@Column(name = "SUBPERIODO", precision = 2, scale = 0)
	public Byte getSubperiodo() {
		return this.subperiodo;
	}

	public void setSubperiodo(Byte subperiodo) {
		this.subperiodo = subperiodo;
	}

	@Column(name = "DISCIPLINA", length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

}
