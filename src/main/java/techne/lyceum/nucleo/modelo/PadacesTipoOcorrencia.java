/*
 * Maps table LY_PADACES_TIPO_OCORRENCIA as an entity identified by the PadacesTipoOcorrenciaId
 * pair of padaces and tipoOcorrencia. It also holds a lazily loaded link to the TipoOcorrencia row
 * referenced by the TIPO_OCORRENCIA key column. The column is written through the key, while the
 * association only reads it.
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
@Table(name = "LY_PADACES_TIPO_OCORRENCIA")
public class PadacesTipoOcorrencia implements Serializable
{

	private static final long serialVersionUID = 1L;
	private PadacesTipoOcorrenciaId id;
	private TipoOcorrencia tipoOcorrencia;

	public PadacesTipoOcorrencia()
	{
	}

	public PadacesTipoOcorrencia(PadacesTipoOcorrenciaId id,
			TipoOcorrencia tipoOcorrencia)
	{
		this.id = id;
		this.tipoOcorrencia = tipoOcorrencia;
	}

	/**
	 * These overrides repeat the column names, the lengths 14 and 40, and the non-null rules that
	 * PadacesTipoOcorrenciaId declares.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "padaces", column = @Column(name = "PADACES", nullable = false, length = 14)),
			@AttributeOverride(name = "tipoOcorrencia", column = @Column(name = "TIPO_OCORRENCIA", nullable = false, length = 40)) })
	public PadacesTipoOcorrenciaId getId()
	{
		return this.id;
	}

	public void setId(PadacesTipoOcorrenciaId id)
	{
		this.id = id;
	}

    /**
     * TIPO_OCORRENCIA is both part of the key and this join column. Marking it non-insertable and
     * non-updatable leaves the key as its only writer, so setTipoOcorrencia alone does not change
     * the stored value. LAZY fetching defers loading the row until first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TIPO_OCORRENCIA", nullable = false, insertable = false, updatable = false)
	public TipoOcorrencia getTipoOcorrencia()
	{
		return this.tipoOcorrencia;
	}

	public void setTipoOcorrencia(TipoOcorrencia tipoOcorrencia)
	{
		this.tipoOcorrencia = tipoOcorrencia;
	}

}
