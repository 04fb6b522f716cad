/*
 * Entity for table LY_FIDELIDADE_PARAM_UNID, one row per pair of a FidelidadeParamGeral and a
 * UnidadeEnsino. The embedded key holds both column values. Two lazy many-to-one associations map
 * the same columns read-only, so inserts and updates write the columns through the key, while the
 * associations only load the related rows when accessed.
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
@Table(name = "LY_FIDELIDADE_PARAM_UNID")
public class FidelidadeParamUnid implements Serializable {

    private static final long serialVersionUID = 1L;
    private FidelidadeParamUnidId id;
    private UnidadeEnsino unidadeEnsino;
    private FidelidadeParamGeral fidelidadeParamGeral;

    public FidelidadeParamUnid() {
    }

    public FidelidadeParamUnid(FidelidadeParamUnidId id, UnidadeEnsino unidadeEnsino, FidelidadeParamGeral fidelidadeParamGeral) {
        this.id = id;
        this.unidadeEnsino = unidadeEnsino;
        this.fidelidadeParamGeral = fidelidadeParamGeral;
    }

    /**
     * These overrides take precedence over the column mappings in the key class. The names must
     * match the key's property names, fidelidade and faculdade, or the override no longer applies.
     */
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "fidelidade", column = @Column(name = "FIDELIDADE", nullable = false, precision = 10, scale = 0)),
        @AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20))})
    public FidelidadeParamUnidId getId() {
        return this.id;
    }

    public void setId(FidelidadeParamUnidId id) {
        this.id = id;
    }

    /**
     * Marked not insertable and not updatable because FACULDADE is already written through the
     * key. To move the row to another unit, change the key; changing only this reference writes
     * nothing.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "FACULDADE", nullable = false, insertable = false, updatable = false)
    public UnidadeEnsino getUnidadeEnsino() {
        return this.unidadeEnsino;
    }

    public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
        this.unidadeEnsino = unidadeEnsino;
    }

    /**
     * Read-only for the same reason. FIDELIDADE is stored from the key's fidelidade value, not
     * from this object.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "FIDELIDADE", nullable = false, insertable = false, updatable = false)
    public FidelidadeParamGeral getFidelidadeParamGeral() {
        return this.fidelidadeParamGeral;
    }

    public void setFidelidadeParamGeral(FidelidadeParamGeral fidelidadeParamGeral) {
        this.fidelidadeParamGeral = fidelidadeParamGeral;
    }

}
