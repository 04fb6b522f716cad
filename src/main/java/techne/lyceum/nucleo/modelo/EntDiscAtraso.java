/*
 * Maps the lowercase-named table ly_ent_disc_atraso as an entity that holds only its
 * EntDiscAtrasoId key. Every mapped column belongs to that key, so the whole key identifies a row.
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
@Table(name = "ly_ent_disc_atraso")
public class EntDiscAtraso implements Serializable {
    private static final long serialVersionUID = 1L;
    private EntDiscAtrasoId id;

    public EntDiscAtraso() {
    }

    public EntDiscAtraso(EntDiscAtrasoId id) {
        this.id = id;
    }

    /**
     * The overrides bind the key properties aluno, disciplina and atraso to lowercase columns.
     * atraso has no nullable=false, so the key may hold a null atraso.
     */
    @EmbeddedId
    @AttributeOverrides({
            @AttributeOverride(name = "aluno", column = @Column(name = "aluno", nullable = false, length = 20)),
            @AttributeOverride(name = "disciplina", column = @Column(name = "disciplina", nullable = false, length = 20)),
            @AttributeOverride(name = "atraso", column = @Column(name = "atraso", precision = 5, scale = 0)) })
    public EntDiscAtrasoId getId() {
        return this.id;
    }

    public void setId(EntDiscAtrasoId id) {
        this.id = id;
    }
    
}
