/*
 * Maps LY_BLOCO_INSC_ONLINE as the JPA root entity of an online enrolment block, identified by a
 * numeric id and a unique BLOCO code with a description. It holds two lazily loaded inverse
 * collections: the BlocoInscOfertaCurso rows and the BlocoInscItens rows that point back to it
 * through a property named blocoInscOnline. Neither set is written by JPA; the child entities'
 * references determine the stored relations.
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
import javax.persistence.UniqueConstraint;

/**
 * BLOCO is unique across the table, so two blocks cannot share the same code.
 */
@Entity
@Table(name = "LY_BLOCO_INSC_ONLINE", uniqueConstraints =
@UniqueConstraint(columnNames = "BLOCO"))
public class BlocoInscOnline implements Serializable {
    private static final long serialVersionUID = 1L;

    private long idBlocoInscOnline;
    private String bloco;
    private String blocoDescri;
    /**
     * Both sets start empty so new instances never return null from their getters.
     */
    private Set<BlocoInscOfertaCurso> blocoInscOfertaCursos = new HashSet<BlocoInscOfertaCurso>(0);
    private Set<BlocoInscItens> blocoInscItenses = new HashSet<BlocoInscItens>(0);

    public BlocoInscOnline() {

    }

    public BlocoInscOnline(long idBlocoInscOnline, String bloco, String blocoDescri) {
        this.idBlocoInscOnline = idBlocoInscOnline;
        this.bloco = bloco;
        this.blocoDescri = blocoDescri;
    }

    /**
     * Keeps the passed sets as given, without copying.
     */
    public BlocoInscOnline(long idBlocoInscOnline, String bloco, String blocoDescri, Set<BlocoInscOfertaCurso> blocoInscOfertaCursos, Set<BlocoInscItens> blocoInscItenses) {
        this.idBlocoInscOnline = idBlocoInscOnline;
        this.bloco = bloco;
        this.blocoDescri = blocoDescri;
        this.blocoInscOfertaCursos = blocoInscOfertaCursos;
        this.blocoInscItenses = blocoInscItenses;
    }


    @Id

    @Column(name = "ID_BLOCO_INSC_ONLINE", unique = true, nullable = false, precision = 10, scale = 0)
    public long getIdBlocoInscOnline() {
        return this.idBlocoInscOnline;
    }

    public void setIdBlocoInscOnline(long idBlocoInscOnline) {
        this.idBlocoInscOnline = idBlocoInscOnline;
    }

    /**
     * Required, unique, and at most 100 characters.
     */
    @Column(name = "BLOCO", unique = true, nullable = false, length = 100)
    public String getBloco() {
        return this.bloco;
    }

    public void setBloco(String bloco) {
        this.bloco = bloco;
    }

    @Column(name = "BLOCO_DESCRI", nullable = false, length = 100)
    public String getBlocoDescri() {
        return this.blocoDescri;
    }

    public void setBlocoDescri(String blocoDescri) {
        this.blocoDescri = blocoDescri;
    }


    @OneToMany(fetch = FetchType.LAZY, mappedBy = "blocoInscOnline")
    public Set<BlocoInscOfertaCurso> getBlocoInscOfertaCursos() {
        return this.blocoInscOfertaCursos;
    }

    public void setBlocoInscOfertaCursos(Set<BlocoInscOfertaCurso> blocoInscOfertaCursos) {
        this.blocoInscOfertaCursos = blocoInscOfertaCursos;
    }


    /**
     * Inverse side of a many-to-one on BlocoInscItens; changes here have no effect in the database
     * unless each item's own reference is set.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "blocoInscOnline")
    public Set<BlocoInscItens> getBlocoInscItenses() {
        return this.blocoInscItenses;
    }

    public void setBlocoInscItenses(Set<BlocoInscItens> blocoInscItenses) {
        this.blocoInscItenses = blocoInscItenses;
    }
}
