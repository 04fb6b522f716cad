/*
 * Maps LY_BANCO_PREMATR, keyed by a BancoPrematrId made of chave and course code. The OpcoesBoleto
 * and Curso links reuse the CHAVE and CURSO key columns as read-only, so the id decides what is
 * stored. The set of BancoPrematrSerie rows is the inverse side of their bancoPrematr link and
 * holds the per-series entries for this key.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/** Tabela usada para especificar o preenchimento dos dados bancarios na emissao
  * da guia de pagamento da primeira parcela.
*/
@Entity
@Table(name="LY_BANCO_PREMATR")
public class BancoPrematr  implements Serializable {

   private static final long serialVersionUID = 1L;
   
   private BancoPrematrId id;
   private OpcoesBoleto opcoesBoleto;
   private Curso curso;
   private String convenio;
   
   /**
    * Starts as an empty set, so a default-constructed entity never returns null here. The
    * five-argument constructor and the setter replace it with whatever set is given, null
    * included.
    */
   private Set<BancoPrematrSerie> bancoPrematrSeries = new HashSet<BancoPrematrSerie>(0);

   /** Construtor da classe. */
   public BancoPrematr() {
   }

   /** Construtor da classe com todos os atributos primarios. */
   public BancoPrematr(BancoPrematrId id, OpcoesBoleto opcoesBoleto, Curso curso) 
   {
       this.id = id;
       this.opcoesBoleto = opcoesBoleto;
       this.curso = curso;
   }
    
   public BancoPrematr(
   	BancoPrematrId id, 
   	OpcoesBoleto opcoesBoleto, 
   	Curso curso, 
   	String convenio, 
   	Set<BancoPrematrSerie> bancoPrematrSeries) 
   {
       this.id = id;
       this.opcoesBoleto = opcoesBoleto;
       this.curso = curso;
       this.convenio = convenio;
       // Keeps the caller's set reference rather than a copy, so later changes the caller makes to
       // that set show up in this entity.
       this.bancoPrematrSeries = bancoPrematrSeries;
   }
    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="chave", 
        	column=@Column(name="CHAVE", 
        	nullable=false, precision=5, scale=0)), 
        @AttributeOverride(name="curso", 
        	column=@Column(name="CURSO", 
        	nullable=false, length=20)) } )
    public BancoPrematrId getId() {
        return this.id;
    }

    public void setId(BancoPrematrId id) {
        this.id = id;
    }

    /**
     * Read-only join on the key column CHAVE. The OpcoesBoleto is fetched lazily, and
     * setOpcoesBoleto leaves the stored key unchanged.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="CHAVE", nullable=false, insertable=false, updatable=false)
    public OpcoesBoleto getOpcoesBoleto() {
        return this.opcoesBoleto;
    }

    public void setOpcoesBoleto(OpcoesBoleto opcoesBoleto) {
        this.opcoesBoleto = opcoesBoleto;
    }

    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="CURSO", nullable=false, insertable=false, updatable=false)
    public Curso getCurso() {
        return this.curso;
    }

    public void setCurso(Curso curso) {
        this.curso = curso;
    }

    @Column(name="CONVENIO", length=20)
    public String getConvenio() {
        return this.convenio;
    }

    public void setConvenio(String convenio) {
        this.convenio = convenio;
    }

    /**
     * mappedBy makes this the non-owning side, so adding or removing elements here writes nothing;
     * each BancoPrematrSerie holds the link through its CHAVE and CURSO. No cascade is declared,
     * so the series must be persisted on their own.
     */
    @OneToMany(fetch=FetchType.LAZY, mappedBy="bancoPrematr")
    public Set<BancoPrematrSerie> getBancoPrematrSeries() {
        return this.bancoPrematrSeries;
    }
    
    public void setBancoPrematrSeries(Set<BancoPrematrSerie> bancoPrematrSeries) {
        this.bancoPrematrSeries = bancoPrematrSeries;
    }
}

// vim: ft=java sw=3 ts=3 et
