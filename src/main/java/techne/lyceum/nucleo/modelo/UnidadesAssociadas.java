/*
 * Link entity for LY_UNIDADES_ASSOCIADAS that pairs a UnidadeEnsino with a UnidadeFisica, with the
 * pair itself as the composite key. Both many-to-one joins reuse the key columns read-only, so the
 * id values decide what is stored. The object references are used only for navigation and are
 * loaded lazily.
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
@Table(name = "LY_UNIDADES_ASSOCIADAS")
public class UnidadesAssociadas implements Serializable {

	private static final long serialVersionUID = 1L;
	private UnidadesAssociadasId id;
	private UnidadeFisica unidadeFisica;
	private UnidadeEnsino unidadeEnsino;

	public UnidadesAssociadas() {
	}

	/**
	 * Does not check that id.unidadeEns and id.unidadeFis match the keys of the given entities;
	 * the caller must supply them consistently.
	 */
	public UnidadesAssociadas(UnidadesAssociadasId id,
			UnidadeFisica unidadeFisica, UnidadeEnsino unidadeEnsino) {
		this.id = id;
		this.unidadeFisica = unidadeFisica;
		this.unidadeEnsino = unidadeEnsino;
	}

	@EmbeddedId
	@AttributeOverrides({
			// Maps the two key properties onto the same columns the joins below read.
			@AttributeOverride(name = "unidadeEns", column = @Column(name = "UNIDADE_ENS", nullable = false, length = 20)),
			@AttributeOverride(name = "unidadeFis", column = @Column(name = "UNIDADE_FIS", nullable = false, length = 20)) })
	public UnidadesAssociadasId getId() {
		return this.id;
	}

	public void setId(UnidadesAssociadasId id) {
		this.id = id;
	}

	/**
	 * Read-only on UNIDADE_FIS; only the id's unidadeFis is written.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_FIS", nullable = false, insertable = false, updatable = false)
	public UnidadeFisica getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	/**
	 * Read-only on UNIDADE_ENS; reassigning this reference does not change the stored
	 * teaching-unit key.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_ENS", nullable = false, insertable = false, updatable = false)
	public UnidadeEnsino getUnidadeEnsino() {
		return this.unidadeEnsino;
	}

	public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
		this.unidadeEnsino = unidadeEnsino;
	}

}
