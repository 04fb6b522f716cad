/*
 * Maps the LY_TIPO_BOLSA table as a JPA entity keyed by a code of up to 20 characters. It holds a
 * required description, two optional many-to-one references stored in the TIPO_ENCARGO and
 * GRUPO_BOLSA columns, and two one-character flags. Five lazily loaded collections list the rows
 * of other entities that refer to this code through a tipoBolsa property. TipoBolsaUnidade, one of
 * those children, links a TipoBolsa to a UnidadeEnsino. This entity owns only its two many-to-one
 * columns. Every collection is the inverse side, so membership is written from the child rows.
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

import org.hibernate.annotations.Type;

@Entity
@Table(name="LY_TIPO_BOLSA")
public class TipoBolsa  implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tipoBolsa;
    private TipoEncargos tipoEncargos;
    private GrupoBolsa grupoBolsa;
    private String descricao;
    /**
     * These fields are Boolean wrappers rather than primitives, so a column with no value comes
     * back as null and stays distinct from false.
     */
    private Boolean ativo;
    private Boolean prouni;
    private Set<ConcursoParcelas> concursoParcelases = new HashSet<ConcursoParcelas>(0);
    private Set<FidelidadeParamGeral> fidelidadeParamGerals = new HashSet<FidelidadeParamGeral>(0);
    private Set<TipoBolsaUnidade> tipoBolsaUnidades = new HashSet<TipoBolsaUnidade>(0);
    private Set<BolsaCodlanc> bolsaCodlancs = new HashSet<BolsaCodlanc>(0);
    private Set<Bolsa> bolsas = new HashSet<Bolsa>(0);

    public TipoBolsa() {
    }

    /**
     * This constructor sets exactly the key and the description, the two columns the mapping
     * declares not nullable. The references and flags stay null.
     */
    public TipoBolsa(String tipoBolsa, String descricao) {
        this.tipoBolsa = tipoBolsa;
        this.descricao = descricao;
    }

    /**
     * All five sets are stored as the references given, replacing the empty defaults. A caller
     * passing null gets a null collection.
     */
    public TipoBolsa(String tipoBolsa, TipoEncargos tipoEncargos, GrupoBolsa grupoBolsa, String descricao, Boolean ativo, Boolean prouni, Set<ConcursoParcelas> concursoParcelases, Set<FidelidadeParamGeral> fidelidadeParamGerals, Set<TipoBolsaUnidade> tipoBolsaUnidades, Set<BolsaCodlanc> bolsaCodlancs, Set<Bolsa> bolsas) {
        this.tipoBolsa = tipoBolsa;
        this.tipoEncargos = tipoEncargos;
        this.grupoBolsa = grupoBolsa;
        this.descricao = descricao;
        this.ativo = ativo;
        this.prouni = prouni;
        this.concursoParcelases = concursoParcelases;
        this.fidelidadeParamGerals = fidelidadeParamGerals;
        this.tipoBolsaUnidades = tipoBolsaUnidades;
        this.bolsaCodlancs = bolsaCodlancs;
        this.bolsas = bolsas;
    }
   
     @Id 
    
    @Column(name="TIPO_BOLSA", unique=true, nullable=false, length=20)
    public String getTipoBolsa() {
        return this.tipoBolsa;
    }
    
    public void setTipoBolsa(String tipoBolsa) {
        this.tipoBolsa = tipoBolsa;
    }
/**
 * This entity is the owning side, so the TIPO_ENCARGO column is written from the identifier of the
 * referenced TipoEncargos. With lazy fetching the getter may return an uninitialised proxy that
 * loads on first use.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="TIPO_ENCARGO")
    public TipoEncargos getTipoEncargos() {
        return this.tipoEncargos;
    }
    
    public void setTipoEncargos(TipoEncargos tipoEncargos) {
        this.tipoEncargos = tipoEncargos;
    }
/**
 * GRUPO_BOLSA is written the same way from the referenced GrupoBolsa. No nullable flag is given,
 * so the reference may be null.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="GRUPO_BOLSA")
    public GrupoBolsa getGrupoBolsa() {
        return this.grupoBolsa;
    }
    
    public void setGrupoBolsa(GrupoBolsa grupoBolsa) {
        this.grupoBolsa = grupoBolsa;
    }
    
    /**
     * The description is declared non-null here, unlike in the other code tables of this package,
     * which is why the short constructor requires it.
     */
    @Column(name="DESCRICAO", nullable=false, length=100)
    public String getDescricao() {
        return this.descricao;
    }
    
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
     /**
      * The flag is stored in a one-character column through the Hibernate type named sim_nao,
      * which decides how true, false and null are written and read.
      */
     @Column(name="ATIVO", length=1)
     @Type(type="sim_nao")
    public Boolean getAtivo() {
        return this.ativo;
    }
    
    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }
     /**
      * PROUNI uses the same one-character sim_nao mapping as ATIVO.
      */
     @Column(name="PROUNI", length=1)
     @Type(type="sim_nao")
    public Boolean getProuni() {
        return this.prouni;
    }
    
    public void setProuni(Boolean prouni) {
        this.prouni = prouni;
    }
/**
 * This collection is filled from ConcursoParcelas rows whose tipoBolsa refers to this code.
 * Changing the set without setting the child's tipoBolsa writes nothing.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="tipoBolsa")
    public Set<ConcursoParcelas> getConcursoParcelases() {
        return this.concursoParcelases;
    }
    
    public void setConcursoParcelases(Set<ConcursoParcelas> concursoParcelases) {
        this.concursoParcelases = concursoParcelases;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="tipoBolsa")
    public Set<FidelidadeParamGeral> getFidelidadeParamGerals() {
        return this.fidelidadeParamGerals;
    }
    
    public void setFidelidadeParamGerals(Set<FidelidadeParamGeral> fidelidadeParamGerals) {
        this.fidelidadeParamGerals = fidelidadeParamGerals;
    }
/**
 * The TipoBolsaUnidade rows listed here are the units this scholarship type is offered at. Each
 * row's tipoBolsa association is read-only there, so links are created through that entity's
 * composite id.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="tipoBolsa")
    public Set<TipoBolsaUnidade> getTipoBolsaUnidades() {
        return this.tipoBolsaUnidades;
    }
    
    public void setTipoBolsaUnidades(Set<TipoBolsaUnidade> tipoBolsaUnidades) {
        this.tipoBolsaUnidades = tipoBolsaUnidades;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="tipoBolsa")
    public Set<BolsaCodlanc> getBolsaCodlancs() {
        return this.bolsaCodlancs;
    }
    
    public void setBolsaCodlancs(Set<BolsaCodlanc> bolsaCodlancs) {
        this.bolsaCodlancs = bolsaCodlancs;
    }
/**
 * Like the other four collections, this one is mapped by the child's tipoBolsa property. Keep both
 * sides in step when linking objects in memory, or this set will not match the database until
 * reloaded.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="tipoBolsa")
    public Set<Bolsa> getBolsas() {
        return this.bolsas;
    }
    
    public void setBolsas(Set<Bolsa> bolsas) {
        this.bolsas = bolsas;
    }




}
