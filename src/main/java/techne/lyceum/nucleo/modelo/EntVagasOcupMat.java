/*
 * Maps table LY_ENT_VAGAS_OCUP_MAT as an entity whose only state is an embedded EntVagasOcupMatId.
 * Five columns (ANO, SEMESTRE, DISCIPLINA, TURMA and QUANT) form the identity, so the row's
 * equality comes entirely from that key class.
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
@Table(name = "LY_ENT_VAGAS_OCUP_MAT")
public class EntVagasOcupMat implements Serializable {

    private static final long serialVersionUID = 1L;
    private EntVagasOcupMatId id;

    public EntVagasOcupMat() {
    }

    public EntVagasOcupMat(EntVagasOcupMatId id) {
        this.id = id;
    }

    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0) ),
        @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0) ),
        @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20) ),
        @AttributeOverride(name = "turma", column = @Column(name = "TURMA", length = 20) ),
        @AttributeOverride(name = "quant", column = @Column(name = "QUANT") ) } )
    public EntVagasOcupMatId getId() {
        return this.id;
    }

    public void setId(EntVagasOcupMatId id) {
        this.id = id;
    }
}
