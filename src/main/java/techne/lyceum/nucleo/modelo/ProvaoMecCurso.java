/*
 * Maps ly_provao_mec_curso, which links one ProvaoMec (by PROVA and AREA) to one Curso (by CURSO)
 * under a three-part ProvaoMecCursoId. The key's columns double as the join columns, so both
 * associations are read-only views of values written through the id, and the id and the associated
 * objects should carry the same values. The MatriculaProvao rows that point back here through
 * their provaoMecCurso property are reachable through a lazy set.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "ly_provao_mec_curso")
public class ProvaoMecCurso implements Serializable {

    private static final long serialVersionUID = 1L;

    private ProvaoMecCursoId id;
    private Curso curso;
    private ProvaoMec provaoMec;
    private Set<MatriculaProvao> matriculaProvaos = new HashSet<>(0);

    public ProvaoMecCurso() {
    }

    /**
     * Leaves matriculaProvaos as the empty set from its initializer.
     */
    public ProvaoMecCurso(ProvaoMecCursoId id, Curso curso, ProvaoMec provaoMec) {
        this.id = id;
        this.curso = curso;
        this.provaoMec = provaoMec;
    }

    public ProvaoMecCurso(ProvaoMecCursoId id, Curso curso, ProvaoMec provaoMec,
            Set<MatriculaProvao> matriculaProvaos) {
        this.id = id;
        this.curso = curso;
        this.provaoMec = provaoMec;
        this.matriculaProvaos = matriculaProvaos;
    }

    @EmbeddedId
    @AttributeOverrides(
            {
                @AttributeOverride(name = "prova", column =
                    @Column(name = "PROVA", nullable = false, length = 20)),
                @AttributeOverride(name = "area", column =
                    @Column(name = "AREA", nullable = false, length = 40)),
                @AttributeOverride(name = "curso", column = 
                    @Column(name = "CURSO", nullable = false, length = 20)),
            })
    public ProvaoMecCursoId getId() {
        return this.id;
    }

    public void setId(ProvaoMecCursoId id) {
        this.id = id;
    }

    /**
     * Read-only join: the CURSO value written to the row is id.curso, so replacing this Curso
     * without updating the id leaves the stored column unchanged.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
    public Curso getCurso() {
        return this.curso;
    }

    public void setCurso(Curso curso) {
        this.curso = curso;
    }

    /**
     * Joins the key's PROVA and AREA to the same-named columns of ly_provao_mec. Both are
     * read-only, so the id's prova and area set the parent link, not setProvaoMec.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns(
            {
                @JoinColumn(name = "PROVA", referencedColumnName = "PROVA",
                    nullable = false, insertable = false, updatable = false),
                @JoinColumn(name = "AREA", referencedColumnName = "AREA",
                    nullable = false, insertable = false, updatable = false)
            })
    public ProvaoMec getProvaoMec() {
        return this.provaoMec;
    }

    public void setProvaoMec(ProvaoMec provaoMec) {
        this.provaoMec = provaoMec;
    }

    /**
     * Inverse side, owned by MatriculaProvao.provaoMecCurso; changing only this set writes
     * nothing.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "provaoMecCurso")
    public Set<MatriculaProvao> getMatriculaProvaos() {
        return this.matriculaProvaos;
    }

    public void setMatriculaProvaos(Set<MatriculaProvao> matriculaProvaos) {
        this.matriculaProvaos = matriculaProvaos;
    }
}
