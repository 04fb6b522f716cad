/*
 * Maps LY_ASSOCIACAO_TURMA_DISC, a detail row that attaches an associated discipline and class
 * code to an AssociacaoTurmaMestre record through CHAVE_MESTRE. It also carries its own shift,
 * course, curriculum and physical unit. Every column is declared not null, and every reference
 * loads lazily. This entity owns the master link, and the master's associacaoTurmaDiscs set is
 * only its inverse view.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_ASSOCIACAO_TURMA_DISC")
public class AssociacaoTurmaDisc implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Primitive long: an instance never given a key holds 0, not null. No generator is declared,
	 * so the key must be assigned before persisting.
	 */
	private long chaveAssoc;
	private Turno turno;
	private Curso curso;
	private Curriculo curriculo;
	private UnidadeFisica unidadeFisica;
	private Disciplina disciplina;
	private AssociacaoTurmaMestre associacaoTurmaMestre;
	private String turmaAssoc;
	private char atualizaHor;

	public AssociacaoTurmaDisc() {}

	public AssociacaoTurmaDisc(long chaveAssoc, Turno turno, Curso curso, Curriculo curriculo, UnidadeFisica unidadeFisica, Disciplina disciplina,
			AssociacaoTurmaMestre associacaoTurmaMestre, String turmaAssoc, char atualizaHor) {
		this.chaveAssoc = chaveAssoc;
		this.turno = turno;
		this.curso = curso;
		this.curriculo = curriculo;
		this.unidadeFisica = unidadeFisica;
		this.disciplina = disciplina;
		this.associacaoTurmaMestre = associacaoTurmaMestre;
		this.turmaAssoc = turmaAssoc;
		this.atualizaHor = atualizaHor;
	}

	@Id

	@Column(name = "CHAVE_ASSOC", unique = true, nullable = false, precision = 10, scale = 0)
	public long getChaveAssoc() {
		return this.chaveAssoc;
	}

	public void setChaveAssoc(long chaveAssoc) {
		this.chaveAssoc = chaveAssoc;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TURNO", nullable = false)
	public Turno getTurno() {
		return this.turno;
	}

	public void setTurno(Turno turno) {
		this.turno = turno;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO", nullable = false)
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	/**
	 * The turno and curso mappings already write TURNO and CURSO, so this composite curriculum
	 * link is read-only and each column is written once. setCurriculo therefore leaves the stored
	 * row unchanged.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( { @JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false) })
	public Curriculo getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(Curriculo curriculo) {
		this.curriculo = curriculo;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_FIS", nullable = false)
	public UnidadeFisica getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	/**
	 * The associated discipline is stored in DISCIP_ASSOC, a separate column from the master row's
	 * DISCIP_MESTRE.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DISCIP_ASSOC", nullable = false)
	public Disciplina getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(Disciplina disciplina) {
		this.disciplina = disciplina;
	}

	/**
	 * Owning side of the master relationship: setting this reference is what writes CHAVE_MESTRE,
	 * and the master's associacaoTurmaDiscs collection reflects it only after reload.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CHAVE_MESTRE", nullable = false)
	public AssociacaoTurmaMestre getAssociacaoTurmaMestre() {
		return this.associacaoTurmaMestre;
	}

	public void setAssociacaoTurmaMestre(AssociacaoTurmaMestre associacaoTurmaMestre) {
		this.associacaoTurmaMestre = associacaoTurmaMestre;
	}

	@Column(name = "TURMA_ASSOC", nullable = false, length = 20)
	public String getTurmaAssoc() {
		return this.turmaAssoc;
	}

	public void setTurmaAssoc(String turmaAssoc) {
		this.turmaAssoc = turmaAssoc;
	}

	/**
	 * Stored as a single not-null character; being a primitive char, it holds the zero character
	 * until set and can never be null.
	 */
	@Column(name = "ATUALIZA_HOR", nullable = false, length = 1)
	public char getAtualizaHor() {
		return this.atualizaHor;
	}

	public void setAtualizaHor(char atualizaHor) {
		this.atualizaHor = atualizaHor;
	}

}
