/*
 * JPA entity for table LY_APROVEITAMENTO_CREDITO_AUX whose only state is an embedded id covering
 * all six of its mapped columns, including the nullable CREDITOS and OBSERVACAO. A row's identity
 * is therefore its full set of values, and the entity has no associations.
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
@Table(name = "LY_APROVEITAMENTO_CREDITO_AUX")
public class AproveitamentoCreditoAux implements Serializable {

    private static final long serialVersionUID = 1L;
    private AproveitamentoCreditoAuxId id;

    public AproveitamentoCreditoAux() {
    }

    public AproveitamentoCreditoAux(AproveitamentoCreditoAuxId id) {
        this.id = id;
    }

    /**
     * CREDITOS and OBSERVACAO are nullable yet still part of the key. Changing either one yields a
     * different identity, not an update of the same row.
     */
    @EmbeddedId

    @AttributeOverrides({
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
        @AttributeOverride(name = "grupo", column = @Column(name = "GRUPO", nullable = false, length = 20)),
        @AttributeOverride(name = "creditos", column = @Column(name = "CREDITOS", precision = 3, scale = 0)),
        @AttributeOverride(name = "observacao", column = @Column(name = "OBSERVACAO", length = 100))})
    public AproveitamentoCreditoAuxId getId() {
        return this.id;
    }

    public void setId(AproveitamentoCreditoAuxId id) {
        this.id = id;
    }

}
