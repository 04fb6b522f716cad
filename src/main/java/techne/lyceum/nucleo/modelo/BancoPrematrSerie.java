/*
 * Maps LY_BANCO_PREMATR_SERIE, tying one BancoPrematr key to one Serie. Its five-part key supplies
 * every column used by the two lazy, read-only many-to-one links: Serie through CURSO, TURNO,
 * CURRICULO and SERIE, and BancoPrematr through CHAVE and CURSO. This entity is the owning side of
 * BancoPrematr.bancoPrematrSeries, so the parent's set is filled from rows stored here.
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

/** Tabela usada para especificar o preenchimento dos dados bancarios na emissao da 
  * guia de pagamento da primeira parcela
  * de todas as series do curso. */
@Entity
@Table(name="LY_BANCO_PREMATR_SERIE")
public class BancoPrematrSerie  implements Serializable {

   private static final long serialVersionUID = 1L;
   private BancoPrematrSerieId id;
   private Serie serie;
   private BancoPrematr bancoPrematr;

   /** Construtor da classe. */
   public BancoPrematrSerie() {
   }

   /** Construtor da classe com todos os atributos primarios. */
   public BancoPrematrSerie(BancoPrematrSerieId id, Serie serie, BancoPrematr bancoPrematr) 
   {
       this.id = id;
       this.serie = serie;
       this.bancoPrematr = bancoPrematr;
   }
    
    /**
     * CURSO appears once in the key yet feeds both joins, so a row can only link a Serie and a
     * BancoPrematr that share the same course.
     */
    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="chave", 
        	column=@Column(name="CHAVE", nullable=false, precision=5, scale=0) ), 
        @AttributeOverride(name="curso", 
        	column=@Column(name="CURSO", nullable=false, length=20) ), 
        @AttributeOverride(name="turno", 
        	column=@Column(name="TURNO", nullable=false, length=20)), 
        @AttributeOverride(name="curriculo", 
        	column=@Column(name="CURRICULO", nullable=false, length=20)), 
        @AttributeOverride(name="serie", 
        	column=@Column(name="SERIE", nullable=false, precision=3, scale=0)) } )
    public BancoPrematrSerieId getId() {
        return this.id;
    }

    public void setId(BancoPrematrSerieId id) {
        this.id = id;
    }

    /**
     * Lazily loaded Serie, identified by four of the key columns. setSerie does not alter those
     * columns.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( { 
        @JoinColumn(name="CURSO", referencedColumnName="CURSO", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="TURNO", referencedColumnName="TURNO", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="CURRICULO", referencedColumnName="CURRICULO", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="SERIE", referencedColumnName="SERIE", nullable=false, insertable=false, updatable=false) } )
    public Serie getSerie() {
        return this.serie;
    }

    public void setSerie(Serie serie) {
        this.serie = serie;
    }

    /**
     * These columns are read-only, so attaching a series to another BancoPrematr means building a
     * new id with the new CHAVE and CURSO. setBancoPrematr alone changes only the loaded
     * reference.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( { 
        @JoinColumn(name="CHAVE", referencedColumnName="CHAVE", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="CURSO", referencedColumnName="CURSO", nullable=false, insertable=false, updatable=false) } )
    public BancoPrematr getBancoPrematr() {
        return this.bancoPrematr;
    }

    public void setBancoPrematr(BancoPrematr bancoPrematr) {
        this.bancoPrematr = bancoPrematr;
    }
}

// vim: ft=java sw=3 ts=3 et
