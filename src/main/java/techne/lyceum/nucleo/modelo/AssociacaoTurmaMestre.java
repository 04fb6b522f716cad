/*
 * Maps LY_ASSOCIACAO_TURMA_MESTRE, a header row keyed by CHAVE_MESTRE that ties a Turma to a
 * shift, course, curriculum and physical unit. The Turma is identified by discipline, class, year
 * and period. AssociacaoTurmaDisc and AssociacaoTurmaTurma rows each own a reference back to this
 * entity, and the two lazy sets here are inverse views of those references. The six-argument
 * constructor leaves both sets empty, while the eight-argument one stores the given sets as they
 * are.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_ASSOCIACAO_TURMA_MESTRE")
public class AssociacaoTurmaMestre implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Primitive long key with no generator: it reads 0 until assigned and must be set before the
	 * entity is persisted.
	 */
	private long chaveMestre;
	private Turno turno;
	private Turma turma;
	private Curso curso;
	private Curriculo curriculo;
	private UnidadeFisica unidadeFisica;
	private Set<AssociacaoTurmaTurma> associacaoTurmaTurmas = new HashSet<AssociacaoTurmaTurma>(0);
	private Set<AssociacaoTurmaDisc> associacaoTurmaDiscs = new HashSet<AssociacaoTurmaDisc>(0);

	public AssociacaoTurmaMestre() {}

	public AssociacaoTurmaMestre(long chaveMestre, Turno turno, Turma turma, Curso curso, Curriculo curriculo, UnidadeFisica unidadeFisica) {
		this.chaveMestre = chaveMestre;
		this.turno = turno;
		this.turma = turma;
		this.curso = curso;
		this.curriculo = curriculo;
		this.unidadeFisica = unidadeFisica;
	}

	public AssociacaoTurmaMestre(long chaveMestre, Turno turno, Turma turma, Curso curso, Curriculo curriculo, UnidadeFisica unidadeFisica,
			Set<AssociacaoTurmaTurma> associacaoTurmaTurmas, Set<AssociacaoTurmaDisc> associacaoTurmaDiscs) {
		this.chaveMestre = chaveMestre;
		this.turno = turno;
		this.turma = turma;
		this.curso = curso;
		this.curriculo = curriculo;
		this.unidadeFisica = unidadeFisica;
		this.associacaoTurmaTurmas = associacaoTurmaTurmas;
		this.associacaoTurmaDiscs = associacaoTurmaDiscs;
	}

	@Id

	@Column(name = "CHAVE_MESTRE", unique = true, nullable = false, precision = 10, scale = 0)
	public long getChaveMestre() {
		return this.chaveMestre;
	}

	public void setChaveMestre(long chaveMestre) {
		this.chaveMestre = chaveMestre;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TURNO", nullable = false)
	public Turno getTurno() {
		return this.turno;
	}

	public void setTurno(Turno turno) {
		this.turno = turno;
	}

	/**
	 * Turma's key spans four columns, and here they go under local names: DISCIP_MESTRE,
	 * TURMA_MESTRE, ANO and PERIODO feed Turma's DISCIPLINA, TURMA, ANO and SEMESTRE.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( { @JoinColumn(name = "DISCIP_MESTRE", referencedColumnName = "DISCIPLINA", nullable = false),
			@JoinColumn(name = "TURMA_MESTRE", referencedColumnName = "TURMA", nullable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false),
			@JoinColumn(name = "PERIODO", referencedColumnName = "SEMESTRE", nullable = false) })
	public Turma getTurma() {
		return this.turma;
	}

	public void setTurma(Turma turma) {
		this.turma = turma;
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
	 * CURSO and TURNO are written by curso and turno, so this link only reads the CURSO, TURNO and
	 * CURRICULO triple, and setCurriculo alone leaves the stored row unchanged.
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
	 * Inverse views: AssociacaoTurmaTurma and AssociacaoTurmaDisc rows hold CHAVE_MESTRE. Adding
	 * to either set without setting the detail row's associacaoTurmaMestre writes nothing.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "associacaoTurmaMestre")
	public Set<AssociacaoTurmaTurma> getAssociacaoTurmaTurmas() {
		return this.associacaoTurmaTurmas;
	}

	public void setAssociacaoTurmaTurmas(Set<AssociacaoTurmaTurma> associacaoTurmaTurmas) {
		this.associacaoTurmaTurmas = associacaoTurmaTurmas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "associacaoTurmaMestre")
	public Set<AssociacaoTurmaDisc> getAssociacaoTurmaDiscs() {
		return this.associacaoTurmaDiscs;
	}

	public void setAssociacaoTurmaDiscs(Set<AssociacaoTurmaDisc> associacaoTurmaDiscs) {
		this.associacaoTurmaDiscs = associacaoTurmaDiscs;
	}

}
