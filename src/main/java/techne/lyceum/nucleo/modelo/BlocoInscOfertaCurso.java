/*
 * Maps LY_BLOCO_INSC_OFERTA_CURSO as a JPA entity joining a BlocoInscOnline to an OfertaCurso,
 * with ordering, a display flag and an optional link. It is the middle of a three-level chain:
 * BlocoInscOnline lists these rows, and each row lists its BlocoInscItensOfertado children. Both
 * many-to-one joins are the owning sides written to the table, while the child set is only the
 * inverse view of BlocoInscItensOfertado.blocoInscOfertaCurso. Mapping uses property access
 * through the annotated getters.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * The composite unique constraint means a given course offering can appear at most once within the
 * same online block; a second row with the same pair is rejected by the database.
 */
@Entity
@Table(name = "LY_BLOCO_INSC_OFERTA_CURSO", uniqueConstraints =
@UniqueConstraint(columnNames = {"OFERTA_DE_CURSO", "ID_BLOCO_INSC_ONLINE"}))
public class BlocoInscOfertaCurso implements Serializable {
    private static final long serialVersionUID = 1L;

    private long idBlocoInscOfertaCurso;
    private BlocoInscOnline blocoInscOnline;
    private OfertaCurso ofertaCurso;
    private short ordem;
    private char exibe;
    private String link;
    // Starts as an empty set so the getter does not return null for new instances; the provider
    // may replace it with its own collection on load.
    private Set<BlocoInscItensOfertado> blocoInscItensOfertados = new HashSet<BlocoInscItensOfertado>(0);

    public BlocoInscOfertaCurso() {

    }

    // Leaves link null and the child set empty.
    public BlocoInscOfertaCurso(long idBlocoInscOfertaCurso, BlocoInscOnline blocoInscOnline, OfertaCurso ofertaCurso, short ordem, char exibe) {
        this.idBlocoInscOfertaCurso = idBlocoInscOfertaCurso;
        this.blocoInscOnline = blocoInscOnline;
        this.ofertaCurso = ofertaCurso;
        this.ordem = ordem;
        this.exibe = exibe;
    }

    // Stores the given set itself rather than copying it, so later changes by the caller show
    // through this entity.
    public BlocoInscOfertaCurso(long idBlocoInscOfertaCurso, BlocoInscOnline blocoInscOnline, OfertaCurso ofertaCurso, short ordem, char exibe, String link, Set<BlocoInscItensOfertado> blocoInscItensOfertados) {
        this.idBlocoInscOfertaCurso = idBlocoInscOfertaCurso;
        this.blocoInscOnline = blocoInscOnline;
        this.ofertaCurso = ofertaCurso;
        this.ordem = ordem;
        this.exibe = exibe;
        this.link = link;
        this.blocoInscItensOfertados = blocoInscItensOfertados;
    }


    // Primitive key with no generator declared; callers must set it, or it stays 0.
    @Id

    @Column(name = "ID_BLOCO_INSC_OFERTA_CURSO", unique = true, nullable = false, precision = 10, scale = 0)
    public long getIdBlocoInscOfertaCurso() {
        return this.idBlocoInscOfertaCurso;
    }

    public void setIdBlocoInscOfertaCurso(long idBlocoInscOfertaCurso) {
        this.idBlocoInscOfertaCurso = idBlocoInscOfertaCurso;
    }


    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumn(name = "ID_BLOCO_INSC_ONLINE", nullable = false)
    public BlocoInscOnline getBlocoInscOnline() {
        return this.blocoInscOnline;
    }

    public void setBlocoInscOnline(BlocoInscOnline blocoInscOnline) {
        this.blocoInscOnline = blocoInscOnline;
    }


    // Column OFERTA_DE_CURSO is half of the unique pair declared on the table.
    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumn(name = "OFERTA_DE_CURSO", nullable = false)
    public OfertaCurso getOfertaCurso() {
        return this.ofertaCurso;
    }

    public void setOfertaCurso(OfertaCurso ofertaCurso) {
        this.ofertaCurso = ofertaCurso;
    }

    // Three-digit column, so values above 999 exceed the declared precision even though a short
    // allows up to 32767.
    @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
    public short getOrdem() {
        return this.ordem;
    }

    public void setOrdem(short ordem) {
        this.ordem = ordem;
    }

    @Column(name = "EXIBE", nullable = false, length = 1)
    public char getExibe() {
        return this.exibe;
    }

    public void setExibe(char exibe) {
        this.exibe = exibe;
    }


    // Optional, limited to 100 characters by the column length.
    @Column(name = "LINK", length = 100)
    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }


    // mappedBy makes this the inverse side: adding or removing elements here writes nothing; each
    // child's setBlocoInscOfertaCurso decides the stored relation.
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "blocoInscOfertaCurso")
    public Set<BlocoInscItensOfertado> getBlocoInscItensOfertados() {
        return this.blocoInscItensOfertados;
    }

    public void setBlocoInscItensOfertados(Set<BlocoInscItensOfertado> blocoInscItensOfertados) {
        this.blocoInscItensOfertados = blocoInscItensOfertados;
    }
}
