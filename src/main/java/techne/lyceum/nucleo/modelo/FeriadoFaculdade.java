/*
 * Maps LY_FERIADO_FACULDADE rows, keyed by the four FeriadoFaculdadeId columns. TURNO, DATA and
 * TIPO double as a read-only join to Feriado, and FACULDADE as a read-only join to UnidadeEnsino;
 * since neither association may insert or update those columns, what is saved comes from the id
 * alone.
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

/** Feriado de uma unidade de ensino (LY_FERIADO_FACULDADE). */
@Entity
@Table(name = "LY_FERIADO_FACULDADE")
public class FeriadoFaculdade implements Serializable {

	private static final long serialVersionUID = 1L;
	private FeriadoFaculdadeId id;
	private Feriado feriado;
	private UnidadeEnsino unidadeEnsino;

	public FeriadoFaculdade() {
	}

	@EmbeddedId
	@AttributeOverrides({
			// Override names must match FeriadoFaculdadeId's property names; the column
			// definitions repeat the ones declared there.
			@AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
			@AttributeOverride(name = "data", column = @Column(name = "DATA", nullable = false, length = 23)),
			@AttributeOverride(name = "tipo", column = @Column(name = "TIPO", nullable = false, length = 20)),
			@AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)) })
	public FeriadoFaculdadeId getId() {
		return this.id;
	}

	public void setId(FeriadoFaculdadeId id) {
		this.id = id;
	}

	/**
	 * Replacing the Feriado object leaves TURNO, DATA and TIPO as the id holds them; keep the id
	 * and the association pointing at the same Feriado so that loaded and saved values agree.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "DATA", referencedColumnName = "DATA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TIPO", referencedColumnName = "TIPO", nullable = false, insertable = false, updatable = false) })
	public Feriado getFeriado() {
		return this.feriado;
	}

	public void setFeriado(Feriado feriado) {
		this.feriado = feriado;
	}

	/**
	 * FACULDADE joins to UnidadeEnsino's primary key, because no referencedColumnName is given.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FACULDADE", nullable = false, insertable = false, updatable = false)
	public UnidadeEnsino getUnidadeEnsino() {
		return this.unidadeEnsino;
	}

	public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
		this.unidadeEnsino = unidadeEnsino;
	}
}
