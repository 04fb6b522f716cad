/*
 * Maps LY_FERIADO_UNID_FIS rows keyed by FeriadoUnidadeFisicaId. TURNO, DATA and TIPO form a
 * read-only join to Feriado, and UNIDADE_FIS a read-only join to UnidadeFisica; because neither
 * association writes its columns, persisted values come from the id, which must be complete before
 * saving.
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

/** Feriado de uma unidade fisica (LY_FERIADO_UNID_FIS). */
@Entity
@Table(name = "LY_FERIADO_UNID_FIS")
public class FeriadoUnidadeFisica implements Serializable {

	private static final long serialVersionUID = 1L;
	private FeriadoUnidadeFisicaId id;
	private Feriado feriado;
	private UnidadeFisica unidadeFisica;

	public FeriadoUnidadeFisica() {
	}

	@EmbeddedId
	@AttributeOverrides({
			// The last override targets unidadeFis, the property name used in
			// FeriadoUnidadeFisicaId; the override stops applying if the two names drift apart.
			@AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
			@AttributeOverride(name = "data", column = @Column(name = "DATA", nullable = false, length = 23)),
			@AttributeOverride(name = "tipo", column = @Column(name = "TIPO", nullable = false, length = 20)),
			@AttributeOverride(name = "unidadeFis", column = @Column(name = "UNIDADE_FIS", nullable = false, length = 20)) })
	public FeriadoUnidadeFisicaId getId() {
		return this.id;
	}

	public void setId(FeriadoUnidadeFisicaId id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			// These three join columns must name the same columns that Feriado's key maps;
			// changing the Feriado object alone does not rewrite them.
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
	 * UNIDADE_FIS joins to UnidadeFisica's primary key because no referencedColumnName is given; a
	 * reassignment takes effect only through the id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_FIS", nullable = false, insertable = false, updatable = false)
	public UnidadeFisica getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}
}
