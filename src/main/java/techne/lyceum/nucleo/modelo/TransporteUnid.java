/*
 * JPA entity for table LY_TRANSPORTE_UNID that links one transport type to one physical unit, a
 * pure association row with no columns of its own. The TransporteUnidId key writes TRANSPORTE_TIPO
 * and UNIDADE_FIS. The UnidadeFisica and TipoTransporte associations reuse those columns
 * read-only, so a link is created or changed through the id.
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
@Table(name = "LY_TRANSPORTE_UNID")
public class TransporteUnid implements Serializable {

    private static final long serialVersionUID = 1L;
    private TransporteUnidId id;
    private UnidadeFisica unidadeFisica;
    private TipoTransporte tipoTransporte;

    public TransporteUnid() {
    }

    public TransporteUnid(TransporteUnidId id, UnidadeFisica unidadeFisica, TipoTransporte tipoTransporte) {
        this.id = id;
        this.unidadeFisica = unidadeFisica;
        this.tipoTransporte = tipoTransporte;
    }

    @EmbeddedId


    @AttributeOverrides( {
        // The override names must match the property names in TransporteUnidId. Both columns are
        // non-null strings of up to 20 characters.
        @AttributeOverride(name = "transporteTipo", column = @Column(name = "TRANSPORTE_TIPO", nullable = false, length = 20)),
        @AttributeOverride(name = "unidadeFis", column = @Column(name = "UNIDADE_FIS", nullable = false, length = 20))})
    public TransporteUnidId getId() {
        return this.id;
    }

    public void setId(TransporteUnidId id) {
        this.id = id;
    }
    /**
     * Loaded lazily over UNIDADE_FIS and never written, so setting a different unit here alone
     * does not change the stored row.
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
     * Same as the unit join: TRANSPORTE_TIPO is read here but persisted only through
     * id.transporteTipo.
     */
    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumn(name = "TRANSPORTE_TIPO", nullable = false, insertable = false, updatable = false)
    public TipoTransporte getTipoTransporte() {
        return this.tipoTransporte;
    }

    public void setTipoTransporte(TipoTransporte tipoTransporte) {
        this.tipoTransporte = tipoTransporte;
    }
}
