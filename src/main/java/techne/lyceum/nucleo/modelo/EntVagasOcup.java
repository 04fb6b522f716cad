/*
 * Maps table LY_ENT_VAGAS_OCUP as an entity whose only state is an embedded composite key. All
 * five columns, including QUANT, belong to that key, so a row's identity and equality come
 * entirely from EntVagasOcupId.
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
@Table(name = "LY_ENT_VAGAS_OCUP")
public class EntVagasOcup implements Serializable {

    private static final long serialVersionUID = 1L;
    private EntVagasOcupId id;

    public EntVagasOcup() {
    }

    public EntVagasOcup(EntVagasOcupId id) {
        this.id = id;
    }

    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0) ),
        @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0) ),
        @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20) ),
        @AttributeOverride(name = "turma", column = @Column(name = "TURMA", length = 20) ),
        @AttributeOverride(name = "quant", column = @Column(name = "QUANT") ) } )
    public EntVagasOcupId getId() {
        return this.id;
    }

    public void setId(EntVagasOcupId id) {
        this.id = id;
    }
}
