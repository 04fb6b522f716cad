/*
 * Maps LY_PROVAS_POR_GRUPO, whose four-part key ties a GrupoProvas, found by DISCIPLINA,
 * PROVA_OFICIAL and GRUPO, to a ProvaDiscip, found by DISCIPLINA and PROVA_NAO_OFICIAL. Both
 * lookups share DISCIPLINA, so the two linked rows resolve under the same disciplina value. Both
 * associations are lazy and read-only, so only the embedded id decides what is stored.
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_PROVAS_POR_GRUPO")
public class ProvasPorGrupo implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private ProvasPorGrupoId id;
    private GrupoProvas grupoProvas;
    private ProvaDiscip provaDiscip;

    public ProvasPorGrupo() {
    }

    /**
     * Stores the id and both associations as given; the associations should carry the same key
     * values as the id, because only the id is written.
     */
    public ProvasPorGrupo(ProvasPorGrupoId id, GrupoProvas grupoProvas, ProvaDiscip provaDiscip) {
        this.id = id;
        this.grupoProvas = grupoProvas;
        this.provaDiscip = provaDiscip;
    }

    @EmbeddedId
    @AttributeOverrides(value = {
        @AttributeOverride(name = "disciplina", column =
            @Column(name = "DISCIPLINA", nullable = false, length = 20)),
        @AttributeOverride(name = "provaOficial", column = 
            @Column(name = "PROVA_OFICIAL", nullable = false, length = 10)),
        @AttributeOverride(name = "grupo", column = 
            @Column(name = "GRUPO", nullable = false, length = 20)),
        @AttributeOverride(name = "provaNaoOficial", column = 
            @Column(name = "PROVA_NAO_OFICIAL", nullable = false, length = 10)),
    })
    public ProvasPorGrupoId getId() {
        return this.id;
    }

    public void setId(ProvasPorGrupoId id) {
        this.id = id;
    }

    /**
     * Three-column join against the DISCIPLINA, PROVA_OFICIAL and GRUPO columns of GrupoProvas;
     * calling setGrupoProvas alone does not change these values in the row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns(value = {
        @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "PROVA_OFICIAL", referencedColumnName = "PROVA_OFICIAL", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "GRUPO", referencedColumnName = "GRUPO", nullable = false, insertable = false, updatable = false),
    })
    public GrupoProvas getGrupoProvas() {
        return this.grupoProvas;
    }

    public void setGrupoProvas(GrupoProvas grupoProvas) {
        this.grupoProvas = grupoProvas;
    }

    /**
     * Here PROVA_NAO_OFICIAL is matched to the PROVA column of the ProvaDiscip table, while
     * DISCIPLINA matches DISCIPLINA.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns(value = {
        @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "PROVA_NAO_OFICIAL", referencedColumnName = "PROVA", nullable = false, insertable = false, updatable = false),
    })
    public ProvaDiscip getProvaDiscip() {
        return this.provaDiscip;
    }

    public void setProvaDiscip(ProvaDiscip provaDiscip) {
        this.provaDiscip = provaDiscip;
    }

}
