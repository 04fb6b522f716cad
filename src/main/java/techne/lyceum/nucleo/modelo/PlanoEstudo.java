/*
 * Maps LY_PLANO_ESTUDO, one row per aluno, ano and periodo, keyed by an embedded id whose
 * attributes are bound to ANO, PERIODO and ALUNO. Those columns are reused by read-only lazy links
 * to Aluno and PeriodoLetivo, so the key alone controls what is written. The remaining fields are
 * optional numeric columns for class hours, credits and number of disciplines.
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

/** Plano de estudo do aluno no periodo (LY_PLANO_ESTUDO). */
@Entity
@Table(name = "LY_PLANO_ESTUDO")
public class PlanoEstudo implements Serializable {

	private static final long serialVersionUID = 1L;
	private PlanoEstudoId id;
	private Aluno aluno;
	private PeriodoLetivo periodoLetivo;
	private Short horasAula;
	private BigDecimal creditos;
	private Short qtdeDiscip;

	public PlanoEstudo() {
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)) })
	public PlanoEstudoId getId() {
		return this.id;
	}

	public void setId(PlanoEstudoId id) {
		this.id = id;
	}

	/**
	 * insertable and updatable are false, so assigning another Aluno leaves ALUNO unchanged; set
	 * the aluno of the id to change the stored value.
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
	 * ANO and PERIODO together point at PeriodoLetivo's composite key, and both join columns must
	 * be listed for the reference to resolve.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	@Column(name = "HORAS_AULA", precision = 3, scale = 0)
	public Short getHorasAula() {
		return this.horasAula;
	}

	public void setHorasAula(Short horasAula) {
		this.horasAula = horasAula;
	}

	/**
	 * BigDecimal with scale 2 keeps two decimal places, so credits such as 3.50 round-trip without
	 * floating-point error; precision 10 leaves eight digits before the point.
	 */
	@Column(name = "CREDITOS", precision = 10, scale = 2)
	public BigDecimal getCreditos() {
		return this.creditos;
	}

	public void setCreditos(BigDecimal creditos) {
		this.creditos = creditos;
	}

	@Column(name = "QTDE_DISCIP", precision = 3, scale = 0)
	public Short getQtdeDiscip() {
		return this.qtdeDiscip;
	}

	public void setQtdeDiscip(Short qtdeDiscip) {
		this.qtdeDiscip = qtdeDiscip;
	}
}
