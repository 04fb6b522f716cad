/*
 * Maps LY_RESP_FINAN_A_EXPORT, whose rows are keyed by a RESP code plus the one-character
 * INS_ALT_REM held in RespFinanAExportId and carry a required DATA timestamp.
 */
package techne.lyceum.nucleo.modelo;

import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Responsáveis financeiros a serem exportados.
 *
 */
@Entity
@Table(name = "LY_RESP_FINAN_A_EXPORT")
public class RespFinanAExport implements java.io.Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Composite key; two rows may share RESP as long as their INS_ALT_REM differs.
     */
    private RespFinanAExportId id;
    private Date data;

    public RespFinanAExport() {
    }

    /**
     * Both arguments map to non-nullable columns, but nothing is checked here.
     */
    public RespFinanAExport(RespFinanAExportId id, Date data) {
        this.id = id;
        this.data = data;
    }

    /**
     * The overrides repeat the column definitions of the id class, with INS_ALT_REM limited to one
     * character.
     */
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "resp", column = @Column(name = "RESP", nullable = false, length = 20))
        ,
        @AttributeOverride(name = "insAltRem", column = @Column(name = "INS_ALT_REM", nullable = false, length = 1))})
    public RespFinanAExportId getId() {
        return this.id;
    }

    public void setId(RespFinanAExportId id) {
        this.id = id;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day; the Date is held by reference, so
     * mutating it after setData also changes this entity's value.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA", nullable = false, length = 23)
    public Date getData() {
        return this.data;
    }

    public void setData(Date data) {
        this.data = data;
    }
}
