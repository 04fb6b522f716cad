/*
 * Maps LY_AUXILIAR, keyed by the auxiliar string code, holding a numeric pessoa value and the set
 * of Auxturmaserie rows that point back to it. That set is the inverse side of the relation
 * (mappedBy = "auxiliar"), so the owning field on Auxturmaserie decides what is stored. Adding to
 * this set alone does not write the link.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_AUXILIAR")
public class Auxiliar implements Serializable {

    private static final long serialVersionUID = 1L;
    private String auxiliar;
    private long pessoa;
    /**
     * Starts as an empty HashSet so callers can add to it without a null check. The 0 is only the
     * initial capacity.
     */
    private Set< Auxturmaserie> auxturmaseries = new HashSet<Auxturmaserie>(0);

    public Auxiliar() {
    }

    public Auxiliar(String auxiliar, long pessoa) {
        this.auxiliar = auxiliar;
        this.pessoa = pessoa;
    }

    /**
     * Keeps the caller's set object itself rather than copying it, so later changes to that set
     * show up here.
     */
    public Auxiliar(String auxiliar, long pessoa, Set<Auxturmaserie> auxturmaseries) {
        this.auxiliar = auxiliar;
        this.pessoa = pessoa;
        this.auxturmaseries = auxturmaseries;
    }

    @Id
    @Column(name = "AUXILIAR", unique = true, nullable = false, length = 20)
    public String getAuxiliar() {
        return this.auxiliar;
    }

    public void setAuxiliar(String auxiliar) {
        this.auxiliar = auxiliar;
    }

    @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
    public long getPessoa() {
        return this.pessoa;
    }

    public void setPessoa(long pessoa) {
        this.pessoa = pessoa;
    }

    /**
     * LAZY means the set is loaded on first access, which needs an open persistence context at
     * that point.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "auxiliar")
    public Set<Auxturmaserie> getAuxturmaseries() {
        return this.auxturmaseries;
    }

    public void setAuxturmaseries(Set<Auxturmaserie> auxturmaseries) {
        this.auxturmaseries = auxturmaseries;
    }
  

}
