/*
 * Maps LY_ENT_ATRASO_QUANT as an entity whose only state is its embedded key. The key pairs an
 * ALUNO code with a TOT_ATRASO number. Every column belongs to the id, so the whole pair
 * identifies a row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "LY_ENT_ATRASO_QUANT")
public class EntAtrasoQuant implements Serializable {
    private static final long serialVersionUID = 1L;
    private EntAtrasoQuantId id;

    public EntAtrasoQuant() {
    }

    public EntAtrasoQuant(EntAtrasoQuantId id) {
        this.id = id;
    }

    /**
     * TOT_ATRASO is overridden without nullable=false, so the key may hold a null total.
     */
    @EmbeddedId
    @AttributeOverrides({
            @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
            @AttributeOverride(name = "totAtraso", column = @Column(name = "TOT_ATRASO", precision = 38, scale = 0)) })
    public EntAtrasoQuantId getId() {
        return this.id;
    }

    public void setId(EntAtrasoQuantId id) {
        this.id = id;
    }
    
}
