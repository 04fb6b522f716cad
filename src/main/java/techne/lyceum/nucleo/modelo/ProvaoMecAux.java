/*
 * Maps a row of ly_provao_mec_aux whose identity is the whole of a ProvaoMecAuxId: the PROVAO,
 * CURSO, DATA and DESCRICAO columns taken together, of which only PROVAO is declared non-null. It
 * also exposes, loaded lazily, the Curso that the row's CURSO value refers to.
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
@Table(name = "ly_provao_mec_aux")
public class ProvaoMecAux implements Serializable {

    private static final long serialVersionUID = 1L;

    private ProvaoMecAuxId id;
    private Curso curso;

    public ProvaoMecAux() {
    }

    public ProvaoMecAux(ProvaoMecAuxId id) {
        this.id = id;
    }

    public ProvaoMecAux(ProvaoMecAuxId id, Curso curso) {
        this.id = id;
        this.curso = curso;
    }

    @EmbeddedId
    @AttributeOverrides(
            {
                @AttributeOverride(name = "provao", column = 
                    @Column(name = "PROVAO", nullable = false, length = 10)),
                @AttributeOverride(name = "curso", column = 
                    @Column(name = "CURSO", length = 20)),
                @AttributeOverride(name = "data", column =
                    @Column(name = "DATA", length = 23)),
                @AttributeOverride(name = "descricao", column = 
                    @Column(name = "DESCRICAO", length = 100))
            })
    public ProvaoMecAuxId getId() {
        return this.id;
    }

    public void setId(ProvaoMecAuxId id) {
        this.id = id;
    }

    /**
     * CURSO is both part of the key and the join column here, so the join is read-only. The stored
     * value comes from id.curso, and calling setCurso alone never changes it.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CURSO", insertable = false, updatable = false)
    public Curso getCurso() {
        return this.curso;
    }

    public void setCurso(Curso curso) {
        this.curso = curso;
    }

}
