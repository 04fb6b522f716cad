/*
 * JPA entity for table LY_AREA, keyed by the string AREA, with a required description and an
 * optional five-character OCDE code. It also exposes the inverse side of a one-to-many to
 * AreaConcurso, which is loaded lazily and owned by AreaConcurso's "area" property.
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
@Table(name = "LY_AREA")
public class Area implements Serializable {

    private static final long serialVersionUID = 1L;
    private String area;
    private String descricao;
    private String ocde;
    /**
     * Starts as an empty set so a new Area never returns null here. The four-argument constructor
     * replaces it with whatever set is passed in, including null.
     */
    private Set<AreaConcurso> areaConcursos = new HashSet<>(0);

    public Area() {
    }

    public Area(String area, String descricao) {
        this.area = area;
        this.descricao = descricao;
    }

    public Area(String area, String descricao, String ocde, Set<AreaConcurso> areaConcursos) {
        this.area = area;
        this.descricao = descricao;
        this.ocde = ocde;
        this.areaConcursos = areaConcursos;
    }

    @Id
    @Column(name = "AREA", unique = true, nullable = false, length = 20)
    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    @Column(name = "DESCRICAO", nullable = false, length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "OCDE", length = 5)
    public String getOcde() {
        return this.ocde;
    }

    public void setOcde(String ocde) {
        this.ocde = ocde;
    }

    /**
     * Inverse side: rows are linked through AreaConcurso.area. Adding to or removing from this set
     * alone does not persist any change.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "area")
    public Set<AreaConcurso> getAreaConcursos() {
        return this.areaConcursos;
    }

    public void setAreaConcursos(Set<AreaConcurso> areaConcursos) {
        this.areaConcursos = areaConcursos;
    }

}
