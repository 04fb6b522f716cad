/*
 * Entity for table LY_FISCAL_SALA_VEST, with one row per numbered slot in a room. The four-column
 * embedded key (CONCURSO, UNIDADE, SALA, ORDEM) identifies the row. A lazy SalaVest association
 * joins on the first three key columns read-only. The required FISCAL column holds text of up to
 * 100 characters.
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
@Table(name = "LY_FISCAL_SALA_VEST")
public class FiscalSalaVest implements Serializable {

    private static final long serialVersionUID = 1L;
    private FiscalSalaVestId id;
    private SalaVest salaVest;
    private String fiscal;

    public FiscalSalaVest() {
    }

    /**
     * Takes all three fields. The id, the room and the FISCAL text are all mapped as non-null.
     */
    public FiscalSalaVest(FiscalSalaVestId id, SalaVest salaVest, String fiscal) {
        this.id = id;
        this.salaVest = salaVest;
        this.fiscal = fiscal;
    }

    /**
     * ORDEM is the only key part outside the room join, so it is what separates several rows that
     * belong to the same room.
     */
    @EmbeddedId

    @AttributeOverrides({
        @AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
        @AttributeOverride(name = "unidade", column = @Column(name = "UNIDADE", nullable = false, length = 20)),
        @AttributeOverride(name = "sala", column = @Column(name = "SALA", nullable = false, length = 20)),
        @AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0))})
    public FiscalSalaVestId getId() {
        return this.id;
    }

    public void setId(FiscalSalaVestId id) {
        this.id = id;
    }

    /**
     * The join uses three of the four key columns, so many rows can share one SalaVest, one for
     * each ORDEM value. The columns are not insertable and not updatable, so the stored room comes
     * from the key, and changing this reference alone writes nothing.
     */
    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumns({
        @JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "UNIDADE", referencedColumnName = "UNIDADE", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "SALA", referencedColumnName = "SALA", nullable = false, insertable = false, updatable = false)})
    public SalaVest getSalaVest() {
        return this.salaVest;
    }

    public void setSalaVest(SalaVest salaVest) {
        this.salaVest = salaVest;
    }

    /**
     * Mapped as non-null with up to 100 characters. The setter accepts any value, so these limits
     * apply only where the mapping or the database enforces them.
     */
    @Column(name = "FISCAL", nullable = false, length = 100)
    public String getFiscal() {
        return this.fiscal;
    }

    public void setFiscal(String fiscal) {
        this.fiscal = fiscal;
    }

}
