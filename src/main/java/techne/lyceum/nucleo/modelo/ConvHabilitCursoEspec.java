/*
 * Entity for LY_CONV_HABILIT_CURSO_ESPEC that links a Conveniada to a TipoCursoEspec. It is keyed
 * by the FACULDADE and TIPO_CURSO_ESPEC pair, so each pair can be stored once. Both key columns
 * are written through the embedded id, and the two lazy many-to-one associations only read them.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CONV_HABILIT_CURSO_ESPEC")
public class ConvHabilitCursoEspec implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * This is the only mapping that writes the two key columns.
	 */
	private ConvHabilitCursoEspecId id;
	private TipoCursoEspec tipoCursoEspec;
	private Conveniada conveniada;

	public ConvHabilitCursoEspec() {

	}

	/**
	 * Callers must pass an id that matches the two entities, because only the id is saved for the
	 * shared columns.
	 */
	public ConvHabilitCursoEspec(ConvHabilitCursoEspecId id, TipoCursoEspec tipoCursoEspec, Conveniada conveniada) {
		this.id = id;
		this.tipoCursoEspec = tipoCursoEspec;
		this.conveniada = conveniada;

	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)),
			@AttributeOverride(name = "tipoCursoEspec", column = @Column(name = "TIPO_CURSO_ESPEC", nullable = false, length = 20)) })
	public ConvHabilitCursoEspecId getId() {
		return this.id;
	}

	public void setId(ConvHabilitCursoEspecId id) {
		this.id = id;
	}

	/**
	 * Insert and update are turned off because the id already writes TIPO_CURSO_ESPEC. With no
	 * referencedColumnName given, the join targets the primary key of TipoCursoEspec.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_CURSO_ESPEC", nullable = false, insertable = false, updatable = false)
	public TipoCursoEspec getTipoCursoEspec() {
		return this.tipoCursoEspec;
	}

	public void setTipoCursoEspec(TipoCursoEspec tipoCursoEspec) {
		this.tipoCursoEspec = tipoCursoEspec;
	}

	/**
	 * Conveniada is joined through FACULDADE, read-only for the same reason.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FACULDADE", nullable = false, insertable = false, updatable = false)
	public Conveniada getConveniada() {
		return this.conveniada;
	}

	public void setConveniada(Conveniada conveniada) {
		this.conveniada = conveniada;
	}

}
