/*
 * Stores an absence count in LY_FALTA_HISTMATR_CONG for each combination of aluno, ordem, ano,
 * semestre, disciplina and freqId, taken from the FaltaHistmatrCongId key. Five of those six key
 * columns are reused, read-only, to lazily load the matching HistmatriculaCong. Because that link
 * cannot write the columns, the id alone decides which HistmatriculaCong a row belongs to.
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
@Table(name = "LY_FALTA_HISTMATR_CONG")
public class FaltaHistmatrCong implements Serializable {

	private static final long serialVersionUID = 1L;
	private FaltaHistmatrCongId id;
	private HistmatriculaCong histmatriculaCong;
	/**
	 * A primitive short, so a row made with the no-argument constructor holds 0 absences; the
	 * 3-digit column limits stored values to between -999 and 999, well inside short's range.
	 */
	private short faltas;

	public FaltaHistmatrCong() {
	}

	public FaltaHistmatrCong(
			FaltaHistmatrCongId id,
			HistmatriculaCong histmatriculaCong,
			short faltas) {
		this.id = id;
		this.histmatriculaCong = histmatriculaCong;
		this.faltas = faltas;
	}

	/**
	 * The overrides give ordem 3 digits, ano 4 and semestre 2, and map freqId to a 4-character
	 * FREQ_ID column.
	 */
	@EmbeddedId

	@AttributeOverrides({
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(
					name = "semestre",
					column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(
					name = "disciplina",
					column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "freqId", column = @Column(name = "FREQ_ID", nullable = false, length = 4)) })
	public FaltaHistmatrCongId getId() {
		return this.id;
	}

	public void setId(FaltaHistmatrCongId id) {
		this.id = id;
	}

	/**
	 * Joins on ALUNO, ORDEM, ANO, SEMESTRE and DISCIPLINA but not FREQ_ID, each to the same-named
	 * column on the other side, so rows that differ only in FREQ_ID share one HistmatriculaCong.
	 */
	@ManyToOne(fetch = FetchType.LAZY)

	@JoinColumns({
			@JoinColumn(name = "ALUNO", referencedColumnName = "ALUNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(
					name = "ORDEM",
					referencedColumnName = "ORDEM",
					nullable = false,
					insertable = false,
					updatable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(
					name = "SEMESTRE",
					referencedColumnName = "SEMESTRE",
					nullable = false,
					insertable = false,
					updatable = false),
			@JoinColumn(
					name = "DISCIPLINA",
					referencedColumnName = "DISCIPLINA",
					nullable = false,
					insertable = false,
					updatable = false) })
	public HistmatriculaCong getHistmatriculaCong() {
		return this.histmatriculaCong;
	}

	public void setHistmatriculaCong(HistmatriculaCong histmatriculaCong) {
		this.histmatriculaCong = histmatriculaCong;
	}

	@Column(name = "FALTAS", nullable = false, precision = 3, scale = 0)
	public short getFaltas() {
		return this.faltas;
	}

	public void setFaltas(short faltas) {
		this.faltas = faltas;
	}

}
