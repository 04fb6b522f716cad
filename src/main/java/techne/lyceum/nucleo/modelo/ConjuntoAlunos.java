/*
 * JPA entity for LY_CONJ_ALUNO, where each row places one Aluno in one set defined by
 * DefConjAluno. The ConjuntoAlunosId key holds the CONJ_ALUNO and ALUNO codes. These codes also
 * serve as read-only join columns for the two lazy links, so membership is stored through the key
 * alone.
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
@Table(name = "LY_CONJ_ALUNO")
public class ConjuntoAlunos implements Serializable {

    private static final long serialVersionUID = 1L;
    private ConjuntoAlunosId id;
    private DefConjAluno defConjAluno;
    private Aluno aluno;

    public ConjuntoAlunos() {
    }

    /**
     * Keeps the three in-memory values as given; the id alone decides both columns, so the aluno
     * and defConjAluno objects should match its codes.
     */
    public ConjuntoAlunos(ConjuntoAlunosId id, DefConjAluno defConjAluno, Aluno aluno) {
        this.id = id;
        this.defConjAluno = defConjAluno;
        this.aluno = aluno;
    }

    @EmbeddedId
    @AttributeOverrides( {
            @AttributeOverride(name = "conjAluno", column = @Column(name = "CONJ_ALUNO", nullable = false, length = 20) ),
            @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20) ) } )
    public ConjuntoAlunosId getId() {
        return this.id;
    }

    public void setId(ConjuntoAlunosId id) {
        this.id = id;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CONJ_ALUNO", nullable = false, insertable = false, updatable = false)
    public DefConjAluno getDefConjAluno() {
        return this.defConjAluno;
    }

    public void setDefConjAluno(DefConjAluno defConjAluno) {
        this.defConjAluno = defConjAluno;
    }

    /**
     * Lazy, so the Aluno is fetched on first access; insertable and updatable false leave the
     * ALUNO value to the aluno part of the id.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
    public Aluno getAluno() {
        return this.aluno;
    }

    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }

}
