/*
 * A JPA entity for LY_H_CURR_ALUNO. Each row records a student with a course, shift and curriculum
 * at a transaction timestamp. The five-column embedded id is the only writer of CURSO, TURNO,
 * CURRICULO, ALUNO and DT_TRANS. The student and curriculum associations read these columns lazily
 * and never write them. The remaining fields are optional: a writable teaching-unit foreign key
 * and several plain columns.
 */
package techne.lyceum.nucleo.modelo;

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
@Table(name = "LY_H_CURR_ALUNO")
public class HCurrAluno implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Must agree with the aluno and curriculo objects, because those associations reuse its
	 * columns without writing them.
	 */
	private HCurrAlunoId id;
	private Aluno aluno;
	private Curriculo curriculo;
	private UnidadeEnsino unidadeEnsino;
	/**
	 * The wrapper types let a null column load as null instead of 0.
	 */
	private Short serieh;
	private Short ano;
	private Byte periodo;
	private String turmaPref;
	private String unidadeFisica;
	private String motivo;

	public HCurrAluno() {
	}

	/**
	 * This constructor fills only the required key and associations. Every optional column stays
	 * null.
	 */
	public HCurrAluno(HCurrAlunoId id, Aluno aluno, Curriculo curriculo) {
		this.id = id;
		this.aluno = aluno;
		this.curriculo = curriculo;
	}

	public HCurrAluno(HCurrAlunoId id, Aluno aluno, Curriculo curriculo,
			UnidadeEnsino unidadeEnsino, Short serieh, Short ano, Byte periodo,
			String turmaPref, String unidadeFisica, String motivo) {
		this.id = id;
		this.aluno = aluno;
		this.curriculo = curriculo;
		this.unidadeEnsino = unidadeEnsino;
		this.serieh = serieh;
		this.ano = ano;
		this.periodo = periodo;
		this.turmaPref = turmaPref;
		this.unidadeFisica = unidadeFisica;
		this.motivo = motivo;
	}

	@EmbeddedId
	@AttributeOverrides( {
			// DT_TRANS is part of the key, so entries that differ only in timestamp are separate
			// rows.
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
			@AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)),
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "dtTrans", column = @Column(name = "DT_TRANS", nullable = false, length = 23)) })
	public HCurrAlunoId getId() {
		return this.id;
	}

	public void setId(HCurrAlunoId id) {
		this.id = id;
	}

	/**
	 * ALUNO comes from the id. Setting a different Aluno here does not change the stored column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			// CURSO, TURNO and CURRICULO are all taken from the id. The join needs all three to
			// match the referenced columns in Curriculo.
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, 
					updatable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, 
					updatable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, 
					updatable = false) })
	public Curriculo getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(Curriculo curriculo) {
		this.curriculo = curriculo;
	}

	/**
	 * This is the only writable association in the class. A null value leaves UNIDADE_ENSINO
	 * empty.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_ENSINO")
	public UnidadeEnsino getUnidadeEnsino() {
		return this.unidadeEnsino;
	}

	public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
		this.unidadeEnsino = unidadeEnsino;
	}

	@Column(name = "SERIEH", precision = 3, scale = 0)
	public Short getSerieh() {
		return this.serieh;
	}

	public void setSerieh(Short serieh) {
		this.serieh = serieh;
	}

	/**
	 * ANO and PERIODO here are ordinary nullable columns, not key fields.
	 */
	@Column(name = "ANO", precision = 4, scale = 0)
	public Short getAno() {
		return this.ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name = "PERIODO", precision = 2, scale = 0)
	public Byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

	@Column(name = "TURMA_PREF", length = 20)
	public String getTurmaPref() {
		return this.turmaPref;
	}

	public void setTurmaPref(String turmaPref) {
		this.turmaPref = turmaPref;
	}

	/**
	 * This is held as a plain code string, not an association, so this mapping does no join and no
	 * foreign-key lookup for it.
	 */
	@Column(name = "UNIDADE_FISICA", length = 20)
	public String getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(String unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	/**
	 * The column length is 50, so longer text will not fit.
	 */
	@Column(name = "MOTIVO", length = 50)
	public String getMotivo() {
		return this.motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

}
