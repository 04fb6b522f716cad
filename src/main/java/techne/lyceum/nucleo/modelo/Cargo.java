/*
 * JPA entity for LY_CARGO, identified by the string CARGO column, with a description and four
 * lazily fetched one-to-many collections of entities that refer back to it. All four collections
 * are the inverse side (mappedBy = "cargo"). The foreign keys are therefore stored by the
 * referring entities, not by this one.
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
@Table(name = "LY_CARGO")
public class Cargo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String cargo;

    private String descricao;

    /**
     * Each collection starts as an empty set, so a new Cargo returns non-null collections until a
     * constructor or setter replaces them.
     */
    private Set<HistestagioEmpresaTemp> histestagioEmpresaTemps = new HashSet<HistestagioEmpresaTemp>(
                                                                                                      0);

    private Set<DocenteUnidade> docenteUnidades = new HashSet<DocenteUnidade>(0);

    private Set<EstagioEmpresa> estagioEmpresas = new HashSet<EstagioEmpresa>(0);

    private Set<Trabalho> trabalhos = new HashSet<Trabalho>(0);

    public Cargo() {}

    public Cargo(String cargo) {
        this.cargo = cargo;
    }

    /**
     * Stores the caller's sets themselves, not copies; passing null replaces the empty default
     * with null.
     */
    public Cargo(String cargo,
                 String descricao,
                 Set<HistestagioEmpresaTemp> histestagioEmpresaTemps,
                 Set<DocenteUnidade> docenteUnidades,
                 Set<EstagioEmpresa> estagioEmpresas,
                 Set<Trabalho> trabalhos) {
        this.cargo = cargo;
        this.descricao = descricao;
        this.histestagioEmpresaTemps = histestagioEmpresaTemps;
        this.docenteUnidades = docenteUnidades;
        this.estagioEmpresas = estagioEmpresas;
        this.trabalhos = trabalhos;
    }

    /**
     * The key is assigned by the caller, since no generator is declared, so CARGO must be set
     * before the entity is persisted.
     */
    @Id
    @Column(name = "CARGO", unique = true, nullable = false, length = 20)
    public String getCargo() {
        return this.cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * On this inverse side, adding an element to the set writes nothing. The link is stored only
     * when the referring entity's cargo property is set, and the same holds for the three
     * collections below.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "cargo")
    public Set<HistestagioEmpresaTemp> getHistestagioEmpresaTemps() {
        return this.histestagioEmpresaTemps;
    }

    public void setHistestagioEmpresaTemps(Set<HistestagioEmpresaTemp> histestagioEmpresaTemps) {
        this.histestagioEmpresaTemps = histestagioEmpresaTemps;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "cargo")
    public Set<DocenteUnidade> getDocenteUnidades() {
        return this.docenteUnidades;
    }

    public void setDocenteUnidades(Set<DocenteUnidade> docenteUnidades) {
        this.docenteUnidades = docenteUnidades;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "cargo")
    public Set<EstagioEmpresa> getEstagioEmpresas() {
        return this.estagioEmpresas;
    }

    public void setEstagioEmpresas(Set<EstagioEmpresa> estagioEmpresas) {
        this.estagioEmpresas = estagioEmpresas;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "cargo")
    public Set<Trabalho> getTrabalhos() {
        return this.trabalhos;
    }

    public void setTrabalhos(Set<Trabalho> trabalhos) {
        this.trabalhos = trabalhos;
    }

}
