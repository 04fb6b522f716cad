/*
 * Maps a table in which every column belongs to the embedded key: student, year, period, group and
 * an optional description. With no other state, a row can only be created or removed as a whole,
 * because altering any value produces a different key.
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
@Table(name = "LY_RECONHECIMENTO_CREDITO_AUX")
public class ReconhecimentoCreditoAux implements Serializable {

    private static final long serialVersionUID = 1L;
    private ReconhecimentoCreditoAuxId id;

    public ReconhecimentoCreditoAux() {
    }

    public ReconhecimentoCreditoAux(ReconhecimentoCreditoAuxId id) {
        this.id = id;
    }

    /**
     * DESCRICAO is part of the key yet nullable, so two rows can differ only in their description.
     */
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
        @AttributeOverride(name = "grupo", column = @Column(name = "GRUPO", nullable = false, length = 20)),
        @AttributeOverride(name = "descricao", column = @Column(name = "DESCRICAO", length = 2000))})
    public ReconhecimentoCreditoAuxId getId() {
        return this.id;
    }

    public void setId(ReconhecimentoCreditoAuxId id) {
        this.id = id;
    }
}
