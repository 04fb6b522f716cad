/*
 * Maps table LY_FERIADO to a JPA entity keyed by TURNO, DATA and TIPO through an embedded
 * FeriadoId. The TURNO key column also drives a lazy read-only link to Turno. Two lazy one-to-many
 * collections are the inverse side of each FeriadoFaculdade's and FeriadoUnidadeFisica's feriado
 * property.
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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_FERIADO")
public class Feriado implements Serializable {

    private static final long serialVersionUID = 1L;
    private FeriadoId id;
    private Turno turno;
    /**
     * Both collections start as empty HashSets, so a Feriado built by the first two constructors
     * has non-null sets.
     */
    private Set<FeriadoFaculdade> feriadoFaculdades = new HashSet<FeriadoFaculdade>(0);
    private Set<FeriadoUnidadeFisica> feriadoUnidadeFisicaes = new HashSet<FeriadoUnidadeFisica>(0);

    public Feriado() {
    }

    public Feriado(FeriadoId id, Turno turno) {
        this.id = id;
        this.turno = turno;
    }

    /**
     * The sets are stored as given, so passing null leaves that collection null.
     */
    public Feriado(FeriadoId id, Turno turno, Set<FeriadoFaculdade> feriadoFaculdades, Set<FeriadoUnidadeFisica> feriadoUnidadeFisicaes) {
        this.id = id;
        this.turno = turno;
        this.feriadoFaculdades = feriadoFaculdades;
        this.feriadoUnidadeFisicaes = feriadoUnidadeFisicaes;
    }

    @EmbeddedId

    @AttributeOverrides({
        @AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
        @AttributeOverride(name = "data", column = @Column(name = "DATA", nullable = false, length = 23)),
        @AttributeOverride(name = "tipo", column = @Column(name = "TIPO", nullable = false, length = 20))})
    public FeriadoId getId() {
        return this.id;
    }

    public void setId(FeriadoId id) {
        this.id = id;
    }

    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumn(name = "TURNO", nullable = false, insertable = false, updatable = false)
    public Turno getTurno() {
        return this.turno;
    }

    public void setTurno(Turno turno) {
        this.turno = turno;
    }

    /**
     * mappedBy makes FeriadoFaculdade.feriado the owning side. Adding to or removing from this set
     * writes nothing until the other side is set.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "feriado")

    public Set<FeriadoFaculdade> getFeriadoFaculdades() {
        return this.feriadoFaculdades;
    }

    public void setFeriadoFaculdades(Set<FeriadoFaculdade> feriadoFaculdades) {
        this.feriadoFaculdades = feriadoFaculdades;
    }

    /**
     * Same inverse mapping as feriadoFaculdades; the link is written only through
     * FeriadoUnidadeFisica.feriado.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "feriado")

    public Set<FeriadoUnidadeFisica> getFeriadoUnidadeFisicaes() {
        return this.feriadoUnidadeFisicaes;
    }

    public void setFeriadoUnidadeFisicaes(Set<FeriadoUnidadeFisica> feriadoUnidadeFisicaes) {
        this.feriadoUnidadeFisicaes = feriadoUnidadeFisicaes;
    }
}
