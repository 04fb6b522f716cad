/*
 * Maps table LY_PADACES_LICENCA as an entity identified by the PadacesLicencaId pair of padaces
 * and motivo. It also holds a lazily loaded link to the Licencas row that the MOTIVO key column
 * refers to. The key writes that column, and the association only reads it.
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
@Table(name = "LY_PADACES_LICENCA")
public class PadacesLicenca implements Serializable
{

	private static final long serialVersionUID = 1L;
	private PadacesLicencaId id;
	private Licencas licencas;

	public PadacesLicenca()
	{
	}

	public PadacesLicenca(PadacesLicencaId id, Licencas licencas)
	{
		this.id = id;
		this.licencas = licencas;
	}

	/**
	 * These overrides restate the PADACES and MOTIVO mappings already declared on the getters of
	 * PadacesLicencaId.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "padaces", column = @Column(name = "PADACES", nullable = false, length = 14)),
			@AttributeOverride(name = "motivo", column = @Column(name = "MOTIVO", nullable = false, length = 100)) })
	public PadacesLicencaId getId()
	{
		return this.id;
	}

	public void setId(PadacesLicencaId id)
	{
		this.id = id;
	}

    /**
     * The MOTIVO join column is read-only here because id.motivo owns it. Calling setLicencas
     * alone leaves the stored key unchanged. The related row is loaded on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "MOTIVO", nullable = false, insertable = false, updatable = false)
	public Licencas getLicencas()
	{
		return this.licencas;
	}

	public void setLicencas(Licencas licencas)
	{
		this.licencas = licencas;
	}

}
