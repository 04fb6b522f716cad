/*
 * Entity for LY_CENTROCUSTO_NATUREZA whose identity is the pair of strings in
 * CentrocustoNaturezaId; no other column is mapped. It is the target of CentroDeCusto's required
 * two-column join and of DocenteAtividadesHorarios rows. Both collections are inverse sides owned
 * by a centrocustoNatureza property on the other entity, so they only reflect rows that point
 * here.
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
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CENTROCUSTO_NATUREZA")
public class CentrocustoNatureza implements Serializable {

    private static final long serialVersionUID = 1L;

    private CentrocustoNaturezaId id;
    private Set<CentroDeCusto> centroDeCustos = new HashSet<>(0);
    /**
     * The mappedBy on its getter ties this set to the centrocustoNatureza property of
     * DocenteAtividadesHorarios.
     */
    private Set<DocenteAtividadesHorarios> docenteAtividadesHorarioses = new HashSet<>(0);

    public CentrocustoNatureza() {
    }

    /**
     * Builds a key-only instance with both sets empty.
     */
    public CentrocustoNatureza(CentrocustoNaturezaId id) {
        this.id = id;
    }

    public CentrocustoNatureza(CentrocustoNaturezaId id, Set<CentroDeCusto> centroDeCustos,
                               Set<DocenteAtividadesHorarios> docenteAtividadesHorarioses) {
        this.id = id;
        this.centroDeCustos = centroDeCustos;
        this.docenteAtividadesHorarioses = docenteAtividadesHorarioses;
    }

    /**
     * The overrides repeat CentrocustoNaturezaId's column mappings. CENTRO_DE_CUSTO and NATUREZA
     * are the names that CentroDeCusto's join columns reference.
     */
    @EmbeddedId
    @AttributeOverrides({@AttributeOverride(name = "centroDeCusto",
                column = @Column(name = "CENTRO_DE_CUSTO", nullable = false, length = 50)),
                         @AttributeOverride(name = "natureza",
                column = @Column(name = "NATUREZA", nullable = false, length = 50))})

    public CentrocustoNaturezaId getId() {
        return this.id;
    }

    public void setId(CentrocustoNaturezaId id) {
        this.id = id;
    }

    /**
     * Filled from CentroDeCusto's centrocustoNatureza property. Changing this set alone is not
     * persisted.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "centrocustoNatureza")
    public Set<CentroDeCusto> getCentroDeCustos() {
        return this.centroDeCustos;
    }

    public void setCentroDeCustos(Set<CentroDeCusto> centroDeCustos) {
        this.centroDeCustos = centroDeCustos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "centrocustoNatureza")
    public Set<DocenteAtividadesHorarios> getDocenteAtividadesHorarioses() {
        return this.docenteAtividadesHorarioses;
    }

    public void setDocenteAtividadesHorarioses(Set<DocenteAtividadesHorarios> docenteAtividadesHorarioses) {
        this.docenteAtividadesHorarioses = docenteAtividadesHorarioses;
    }
}
