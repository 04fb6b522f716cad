/*
 * JPA entity for LY_CONJ_RESP_FINAN, whose rows link a DefConjRespFinan to a
 * ResponsavelFinanceiro. Its key ConjRespFinanId holds both codes, and each key column is also the
 * join column of one lazy many-to-one link. Both links are read-only, so a row is created or
 * changed through the key strings, and the link objects serve only to reach the referenced
 * entities.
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
@Table(name = "LY_CONJ_RESP_FINAN")
public class ConjRespFinan implements Serializable {

    private static final long serialVersionUID = 1L;
    private ConjRespFinanId id;
    private DefConjRespFinan defConjRespFinan;
    private ResponsavelFinanceiro responsavelFinanceiro;

    public ConjRespFinan() {
    }

    /**
     * The caller must pass an id whose parts match the codes of the two objects; nothing here
     * checks this, and only the id is written.
     */
    public ConjRespFinan(ConjRespFinanId id, DefConjRespFinan defConjRespFinan, ResponsavelFinanceiro responsavelFinanceiro) {
        this.id = id;
        this.defConjRespFinan = defConjRespFinan;
        this.responsavelFinanceiro = responsavelFinanceiro;
    }

    @EmbeddedId
    @AttributeOverrides( {
            @AttributeOverride(name = "conjRespFinan", column = @Column(name = "CONJ_RESP_FINAN", nullable = false, length = 20) ),
            @AttributeOverride(name = "resp", column = @Column(name = "RESP", nullable = false, length = 20) ) } )
    public ConjRespFinanId getId() {
        return this.id;
    }

    public void setId(ConjRespFinanId id) {
        this.id = id;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CONJ_RESP_FINAN", nullable = false, insertable = false, updatable = false)
    public DefConjRespFinan getDefConjRespFinan() {
        return this.defConjRespFinan;
    }

    public void setDefConjRespFinan(DefConjRespFinan defConjRespFinan) {
        this.defConjRespFinan = defConjRespFinan;
    }

    /**
     * RESP is both a key column and a join column; insertable and updatable false keep the column
     * mapped for writing only once, through the key.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "RESP", nullable = false, insertable = false, updatable = false)
    public ResponsavelFinanceiro getResponsavelFinanceiro() {
        return this.responsavelFinanceiro;
    }

    public void setResponsavelFinanceiro(ResponsavelFinanceiro responsavelFinanceiro) {
        this.responsavelFinanceiro = responsavelFinanceiro;
    }

}
