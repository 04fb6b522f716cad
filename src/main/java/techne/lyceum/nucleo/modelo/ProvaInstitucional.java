/*
 * Maps a LY_PROVA_INSTITUCIONAL row, keyed by student, year, term and a four-character code held
 * in ProvaInstitucionalId, and storing a required conceito of up to 15 characters. Lazy links to
 * Aluno and PeriodoLetivo reuse the key columns and are mapped read-only, so the values written
 * for those columns come from the id alone.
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
@Table(name = "LY_PROVA_INSTITUCIONAL")
public class ProvaInstitucional implements Serializable {

	private static final long serialVersionUID = 1L;
	private ProvaInstitucionalId id;
	private Aluno aluno;
	private PeriodoLetivo periodoLetivo;
	private String conceito;

	public ProvaInstitucional() {
	}

	/**
	 * Sets every field; conceito maps to a non-null column, so it needs a value before the row is
	 * saved.
	 */
	public ProvaInstitucional(ProvaInstitucionalId id, Aluno aluno,
			PeriodoLetivo periodoLetivo, String conceito) {
		this.id = id;
		this.aluno = aluno;
		this.periodoLetivo = periodoLetivo;
		this.conceito = conceito;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "provaInst", column = @Column(name = "PROVA_INST", nullable = false, length = 4)) })
	public ProvaInstitucionalId getId() {
		return this.id;
	}

	public void setId(ProvaInstitucionalId id) {
		this.id = id;
	}

	/**
	 * Reads the student through the ALUNO key column; changing which student the row belongs to
	 * means changing the id.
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
	 * The local SEMESTRE column is matched against PERIODO on the referenced side, while ANO
	 * matches ANO; both values come from the key and are never written through this link.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SEMESTRE", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	@Column(name = "CONCEITO", nullable = false, length = 15)
	public String getConceito() {
		return this.conceito;
	}

	public void setConceito(String conceito) {
		this.conceito = conceito;
	}

}
