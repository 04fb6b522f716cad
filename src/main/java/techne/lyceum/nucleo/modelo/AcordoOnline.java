/*
 * Maps the LY_ACORDO_ONLINE row that records whether an Acordo was accepted and when, with an
 * optional AcordoOnlineImg attached one-to-one. The row has no key of its own. Hibernate's foreign
 * generator copies codigoAcordo from the linked Acordo, and AcordoOnlineImg in turn copies its key
 * from this entity, so all three share one ACORDO value. The acordo reference therefore has to be
 * set before the entity is persisted.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_ACORDO_ONLINE")
public class AcordoOnline implements Serializable{

    private static final long serialVersionUID = 1L;
    
    /**
     * Holds the key taken from acordo on save; it stays at the long default of 0 until then.
     */
    private long codigoAcordo;
    private Acordo acordo;
    private Boolean acordoAceito;
    private Date dataAceite;
    private AcordoOnlineImg acordoOnlineImg;
    
    public AcordoOnline() {
    }

    /**
     * Leaves acordoAceito and acordoOnlineImg null; dataAceite is still needed because DATA_ACEITE
     * is not nullable.
     */
    public AcordoOnline(Acordo acordo, Date dataAceite) {
        this.acordo = acordo;
        this.dataAceite = dataAceite;
    }

    public AcordoOnline(Acordo acordo, Boolean acordoAceito, Date dataAceite, AcordoOnlineImg acordoOnlineImg) {
        this.acordo = acordo;
        this.acordoAceito = acordoAceito;
        this.dataAceite = dataAceite;
        this.acordoOnlineImg = acordoOnlineImg;
    }

    @GenericGenerator(name = "generator", strategy = "foreign", parameters = @org.hibernate.annotations.Parameter(name = "property", value = "acordo"))
    @Id
    @GeneratedValue(generator = "generator")
    @Column(name = "ACORDO", unique = true, nullable = false, precision = 10, scale = 0)
    public long getCodigoAcordo() {
        return codigoAcordo;
    }

    public void setCodigoAcordo(long codigoAcordo) {
        this.codigoAcordo = codigoAcordo;
    }

    @OneToOne(fetch = FetchType.LAZY)
    @PrimaryKeyJoinColumn
    public Acordo getAcordo() {
        return acordo;
    }

    public void setAcordo(Acordo acordo) {
        this.acordo = acordo;
    }

    @Type(type = "sim_nao")
    @Column(name = "ACORDO_ACEITO", length = 1)
    public Boolean getAcordoAceito() {
        return acordoAceito;
    }

    public void setAcordoAceito(Boolean acordoAceito) {
        this.acordoAceito = acordoAceito;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA_ACEITE", nullable = false, length = 23)
    public Date getDataAceite() {
        return dataAceite;
    }

    public void setDataAceite(Date dataAceite) {
        this.dataAceite = dataAceite;
    }

    /**
     * This is the inverse side: the link is stored through AcordoOnlineImg.acordoOnline, so that
     * field must point back here, and the PERSIST cascade saves a new image together with this
     * entity.
     */
    @OneToOne(fetch = FetchType.LAZY, mappedBy = "acordoOnline", cascade = CascadeType.PERSIST)
    public AcordoOnlineImg getAcordoOnlineImg() {
        return acordoOnlineImg;
    }

    public void setAcordoOnlineImg(AcordoOnlineImg acordoOnlineImg) {
        this.acordoOnlineImg = acordoOnlineImg;
    }
    
}
