/*
 * Maps table ly_ent_vagas_ocup_aux as an entity whose only state is an EntVagasOcupAuxId. Its four
 * columns (ano, semestre, disciplina, turma) form the whole identity, and there is no quantity
 * column.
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
@Table(name = "ly_ent_vagas_ocup_aux")
public class EntVagasOcupAux implements Serializable {

    private static final long serialVersionUID = 1L;
    private EntVagasOcupAuxId id;

    public EntVagasOcupAux() {
    }

    public EntVagasOcupAux(EntVagasOcupAuxId id) {
        this.id = id;
    }

    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name = "ano", column = @Column(name = "ano", nullable = false, precision = 4, scale = 0) ),
        @AttributeOverride(name = "semestre", column = @Column(name = "semestre", nullable = false, precision = 2, scale = 0) ),
        @AttributeOverride(name = "disciplina", column = @Column(name = "disciplina", nullable = false, length = 20) ),
        @AttributeOverride(name = "turma", column = @Column(name = "turma", length = 20) ) } )
    public EntVagasOcupAuxId getId() {
        return this.id;
    }

    public void setId(EntVagasOcupAuxId id) {
        this.id = id;
    }
}
