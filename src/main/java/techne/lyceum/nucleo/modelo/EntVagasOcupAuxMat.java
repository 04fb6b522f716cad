/*
 * Maps table LY_ENT_VAGAS_OCUP_AUX_MAT as an entity that holds only an EntVagasOcupAuxMatId. Its
 * four upper-case columns (ANO, SEMESTRE, DISCIPLINA, TURMA) make up the entire identity of a row.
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
@Table(name = "LY_ENT_VAGAS_OCUP_AUX_MAT")
public class EntVagasOcupAuxMat implements Serializable {

    private static final long serialVersionUID = 1L;
    private EntVagasOcupAuxMatId id;

    public EntVagasOcupAuxMat() {
    }

    public EntVagasOcupAuxMat(EntVagasOcupAuxMatId id) {
        this.id = id;
    }

    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0) ),
        @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0) ),
        @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20) ),
        @AttributeOverride(name = "turma", column = @Column(name = "TURMA", length = 20) ) } )
    public EntVagasOcupAuxMatId getId() {
        return this.id;
    }

    public void setId(EntVagasOcupAuxMatId id) {
        this.id = id;
    }
}
