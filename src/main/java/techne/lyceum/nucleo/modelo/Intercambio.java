/*
 * Maps one exchange record for a student in a given year and period, keyed by the embedded
 * IntercambioId of year, period and student. The student and academic-period associations reuse
 * the key's columns read-only, so the id alone decides what is written. The other institution is a
 * separate foreign key that can be written.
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** Intercambio do aluno em outra instituicao no periodo (LY_INTERCAMBIO). */
@Entity
@Table(name = "LY_INTERCAMBIO")
public class Intercambio implements Serializable {

	private static final long serialVersionUID = 1L;
	private IntercambioId id;
	private Aluno aluno;
	private PeriodoLetivo periodoLetivo;
	private Date data;
	private Date dataFinal;
	private String tipo;
	private Instituicao instituicao;

	public Intercambio() {
	}

	@EmbeddedId
	@AttributeOverrides({
			// The overrides give the id parts their column names and sizes. These names must match
			// the join columns below, because both map the same ALUNO, ANO and PERIODO columns.
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)) })
	public IntercambioId getId() {
		return this.id;
	}

	public void setId(IntercambioId id) {
		this.id = id;
	}

	/**
	 * insertable and updatable are false, so setting aluno does not change the stored ALUNO. To
	 * change it, change the id, or the object and the row will disagree.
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
	@JoinColumns({
			// PeriodoLetivo is joined on both ANO and PERIODO, referencing columns of the same
			// names there. It is read-only for the same reason as aluno.
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	/**
	 * The mapping requires the start timestamp, while DATA_FINAL may stay null.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", nullable = false, length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_FINAL", length = 23)
	public Date getDataFinal() {
		return this.dataFinal;
	}

	public void setDataFinal(Date dataFinal) {
		this.dataFinal = dataFinal;
	}

	@Column(name = "TIPO", length = 40)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OUTRA_FACULDADE")
	public Instituicao getInstituicao() {
		return this.instituicao;
	}

	public void setInstituicao(Instituicao instituicao) {
		this.instituicao = instituicao;
	}
}
