/*
 * Maps LY_AGENCIA_PROGRAMA, one row per agency and program pair, identified by the embedded
 * AgenciaProgramaId over AGENCIA and PROGRAMA and holding their display names. It also exposes
 * three lazy inverse collections of UnidadeEnsinoProgramas, CotasPrograma and ReqBolsaCurr, each
 * linked back through a field named agenciaPrograma. These collections are filled from the
 * children's foreign keys. Adding to or removing from them here does not change the database
 * unless the child's agenciaPrograma is set too.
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
@Table(name = "LY_AGENCIA_PROGRAMA")
public class AgenciaPrograma implements Serializable {

    private static final long serialVersionUID = 1L;
    private AgenciaProgramaId id;
    private String nomeAgencia;
    private String nomePrograma;
    /**
     * The sets start empty, so a new instance can be iterated or added to without a null check;
     * capacity 0 keeps unused sets small.
     */
    private Set<UnidadeEnsinoProgramas> unidadeEnsinoProgramases = new HashSet<UnidadeEnsinoProgramas>(0);
    private Set<CotasPrograma> cotasProgramas = new HashSet<CotasPrograma>(0);
    private Set<ReqBolsaCurr> reqBolsaCurrs = new HashSet<ReqBolsaCurr>(0);

    public AgenciaPrograma() {
    }

    public AgenciaPrograma(AgenciaProgramaId id) {
        this.id = id;
    }

    /**
     * Assigns the given sets directly, replacing the empty defaults; passing null leaves that
     * collection null.
     */
    public AgenciaPrograma(AgenciaProgramaId id, String nomeAgencia, String nomePrograma, Set<UnidadeEnsinoProgramas> unidadeEnsinoProgramases, Set<CotasPrograma> cotasProgramas, Set<ReqBolsaCurr> reqBolsaCurrs) {
        this.id = id;
        this.nomeAgencia = nomeAgencia;
        this.nomePrograma = nomePrograma;
        this.unidadeEnsinoProgramases = unidadeEnsinoProgramases;
        this.cotasProgramas = cotasProgramas;
        this.reqBolsaCurrs = reqBolsaCurrs;
    }

    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "agencia", column = @Column(name = "AGENCIA", nullable = false, length = 20))
        ,
        @AttributeOverride(name = "programa", column = @Column(name = "PROGRAMA", nullable = false, length = 20))})
    public AgenciaProgramaId getId() {
        return id;
    }

    public void setId(AgenciaProgramaId id) {
        this.id = id;
    }

    @Column(name = "NOME_AGENCIA", length = 100)
    public String getNomeAgencia() {
        return nomeAgencia;
    }

    public void setNomeAgencia(String nomeAgencia) {
        this.nomeAgencia = nomeAgencia;
    }

    @Column(name = "NOME_PROGRAMA", length = 100)
    public String getNomePrograma() {
        return nomePrograma;
    }

    public void setNomePrograma(String nomePrograma) {
        this.nomePrograma = nomePrograma;
    }

    /**
     * Because these sets are lazy, they load on first access, which needs an open Hibernate
     * session for an entity read from the database.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "agenciaPrograma")
    public Set<UnidadeEnsinoProgramas> getUnidadeEnsinoProgramases() {
        return unidadeEnsinoProgramases;
    }

    public void setUnidadeEnsinoProgramases(Set<UnidadeEnsinoProgramas> unidadeEnsinoProgramases) {
        this.unidadeEnsinoProgramases = unidadeEnsinoProgramases;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "agenciaPrograma")
    public Set<CotasPrograma> getCotasProgramas() {
        return cotasProgramas;
    }

    public void setCotasProgramas(Set<CotasPrograma> cotasProgramas) {
        this.cotasProgramas = cotasProgramas;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "agenciaPrograma")
    public Set<ReqBolsaCurr> getReqBolsaCurrs() {
        return reqBolsaCurrs;
    }

    public void setReqBolsaCurrs(Set<ReqBolsaCurr> reqBolsaCurrs) {
        this.reqBolsaCurrs = reqBolsaCurrs;
    }
}
