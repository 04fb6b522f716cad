/*
 * Records an absence count in LY_FALTA for one combination of aluno, disciplina, turma, ano,
 * periodo and freq, with an optional count of compensated absences. The row is identified by a
 * FaltaId composite key whose columns also feed two lazy many-to-one links, one to Matricula and
 * one to Frequencia. Both links are declared read-only, so the key columns are written only
 * through the id, and the id alone decides which Matricula and Frequencia the row points to.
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
@Table(name = "LY_FALTA")
public class Falta implements Serializable {

	private static final long serialVersionUID = 1L;
	private FaltaId id;
	private Matricula matricula;
	private Frequencia frequencia;
	private BigDecimal faltas;
	private BigDecimal faltasCompensadas;

	public Falta() {
	}

	/**
	 * Leaves faltasCompensadas null, which its column allows; faltas itself is required.
	 */
	public Falta(FaltaId id, Matricula matricula, Frequencia frequencia, BigDecimal faltas) {
		this.id = id;
		this.matricula = matricula;
		this.frequencia = frequencia;
		this.faltas = faltas;
	}

	public Falta(FaltaId id, Matricula matricula, Frequencia frequencia, BigDecimal faltas,
			BigDecimal faltasCompensadas) {
		this.id = id;
		this.matricula = matricula;
		this.frequencia = frequencia;
		this.faltas = faltas;
		this.faltasCompensadas = faltasCompensadas;
	}

	/**
	 * Maps each FaltaId property to its column: aluno, disciplina and turma as text up to 20, ano
	 * with 4 digits, periodo with 2 digits and freq as text up to 4.
	 */
	@EmbeddedId

	@AttributeOverrides({
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(
					name = "disciplina",
					column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(
					name = "periodo",
					column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "freq", column = @Column(name = "FREQ", nullable = false, length = 4)) })
	public FaltaId getId() {
		return this.id;
	}

	public void setId(FaltaId id) {
		this.id = id;
	}

	/**
	 * Joins on five of the key columns and leaves FREQ out; this row's PERIODO matches the
	 * Matricula column named SEMESTRE, so a row with PERIODO 1 links to the Matricula whose
	 * SEMESTRE is 1. insertable and updatable are false because the same columns are already
	 * written through the id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)

	@JoinColumns({
			@JoinColumn(name = "ALUNO", referencedColumnName = "ALUNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(
					name = "DISCIPLINA",
					referencedColumnName = "DISCIPLINA",
					nullable = false,
					insertable = false,
					updatable = false),
			@JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(
					name = "PERIODO",
					referencedColumnName = "SEMESTRE",
					nullable = false,
					insertable = false,
					updatable = false) })
	public Matricula getMatricula() {
		return this.matricula;
	}

	public void setMatricula(Matricula matricula) {
		this.matricula = matricula;
	}

	/**
	 * Joins on every key column except ALUNO, so rows that differ only in ALUNO resolve to the
	 * same Frequencia; like the Matricula link it is read-only and follows the id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)

	@JoinColumns({
			@JoinColumn(
					name = "DISCIPLINA",
					referencedColumnName = "DISCIPLINA",
					nullable = false,
					insertable = false,
					updatable = false),
			@JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(
					name = "PERIODO",
					referencedColumnName = "PERIODO",
					nullable = false,
					insertable = false,
					updatable = false),
			@JoinColumn(name = "FREQ", referencedColumnName = "FREQ", nullable = false, insertable = false, updatable = false) })
	public Frequencia getFrequencia() {
		return this.frequencia;
	}

	public void setFrequencia(Frequencia frequencia) {
		this.frequencia = frequencia;
	}

	/**
	 * Precision 12 with scale 4 stores fractional counts with up to 8 integer digits and 4
	 * decimals, for example 1.5000.
	 */
	@Column(name = "FALTAS", nullable = false, precision = 12, scale = 4)
	public BigDecimal getFaltas() {
		return this.faltas;
	}

	public void setFaltas(BigDecimal faltas) {
		this.faltas = faltas;
	}

	/**
	 * Nullable, so a row with no compensation recorded reads back as null rather than zero.
	 */
	@Column(name = "FALTAS_COMPENSADAS", precision = 12, scale = 4)
	public BigDecimal getFaltasCompensadas() {
		return this.faltasCompensadas;
	}

	public void setFaltasCompensadas(BigDecimal faltasCompensadas) {
		this.faltasCompensadas = faltasCompensadas;
	}

}
