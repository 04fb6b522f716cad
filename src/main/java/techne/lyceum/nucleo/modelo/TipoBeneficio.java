/*
 * Maps the LY_TIPO_BENEFICIO table as a JPA entity whose primary key is a code of up to 20
 * characters, plus an optional description of up to 100. Two lazily loaded collections expose the
 * UnidadeEnsinoProgramas and CotasPrograma rows that point at this code. Both collections are the
 * inverse side of relations owned by a tipoBeneficio property on those entities. Only the
 * children's foreign key decides what the sets contain once they are reloaded.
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

/**
 * Tipo de beneficio 
 */

@Entity
@Table(name="LY_TIPO_BENEFICIO")
public class TipoBeneficio implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tipoBeneficio;
    private String descricao;
    /**
     * Defaults are empty sets. The four-argument constructor stores the given references directly,
     * so a null argument leaves the collection null.
     */
    private Set<UnidadeEnsinoProgramas> unidadeEnsinoProgramases = new HashSet<UnidadeEnsinoProgramas>(0);
    private Set<CotasPrograma> cotasProgramas = new HashSet<CotasPrograma>(0);

    public TipoBeneficio() {
    }

    public TipoBeneficio(String tipoBeneficio) {
        this.tipoBeneficio = tipoBeneficio;
    }

    public TipoBeneficio(String tipoBeneficio, String descricao, Set<UnidadeEnsinoProgramas> unidadeEnsinoProgramases, Set<CotasPrograma> cotasProgramas) {
        this.tipoBeneficio = tipoBeneficio;
        this.descricao = descricao;
        this.unidadeEnsinoProgramases = unidadeEnsinoProgramases;
        this.cotasProgramas = cotasProgramas;
    }
   
    @Id 
    @Column(name="TIPO_BENEFICIO", unique=true, nullable=false, length=20)
    public String getTipoBeneficio() {
        return this.tipoBeneficio;
    }
    
    public void setTipoBeneficio(String tipoBeneficio) {
        this.tipoBeneficio = tipoBeneficio;
    }
    
    @Column(name="DESCRICAO", length=100)
    public String getDescricao() {
        return this.descricao;
    }
    
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
/**
 * This set is loaded on first access rather than with the row. Reading it after the owning session
 * has closed may fail.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="tipoBeneficio")
    public Set<UnidadeEnsinoProgramas> getUnidadeEnsinoProgramases() {
        return this.unidadeEnsinoProgramases;
    }
    
    public void setUnidadeEnsinoProgramases(Set<UnidadeEnsinoProgramas> unidadeEnsinoProgramases) {
        this.unidadeEnsinoProgramases = unidadeEnsinoProgramases;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="tipoBeneficio")
    public Set<CotasPrograma> getCotasProgramas() {
        return this.cotasProgramas;
    }
    
    public void setCotasProgramas(Set<CotasPrograma> cotasProgramas) {
        this.cotasProgramas = cotasProgramas;
    }




}
