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

/**
 * CLASSE QUE EXPRESSA A ENTIDADE RACIONAL LY_PERIODO_UNIDADE.
 */
@Entity
@Table( name = "LY_PERIODO_UNIDADE" )
public class PeriodoUnidade implements Serializable {

   private static final long serialVersionUID = 1L;

   /** Atributo id. */
   private PeriodoUnidadeId  id;

   /** Atributo periodoLetivo. */
   private PeriodoLetivo     periodoLetivo;

   /** Atributo unidadeEnsino. */
   private UnidadeEnsino     unidadeEnsino;

   /**
    * Instanciando um objeto da Classe.
    */
   public PeriodoUnidade() {
   }

   /**
    * Instanciando um objeto da Classe.
    * 
    * @param id Chave Primaria Composta PeriodoUnidade (Ano, Periodo, Faculdade)
    * @param periodoLetivo Entidade PeriodoLetivo instanciada
    * @param unidadeEnsino Tabela das Unidades de Ensino (Faculdade)
    */
   public PeriodoUnidade( PeriodoUnidadeId id, PeriodoLetivo periodoLetivo, UnidadeEnsino unidadeEnsino ) {
      super();
      // The id's ANO and PERIODO must match periodoLetivo and its FACULDADE must match
      // unidadeEnsino, because only the id's values are written.
      this.id = id;
      this.periodoLetivo = periodoLetivo;
      this.unidadeEnsino = unidadeEnsino;
   }

   /**
    * Retorna id.
    * 
    * @return the id
    */
   @EmbeddedId
   @AttributeOverrides( { @AttributeOverride( name = "ano", column = @Column( name = "ANO", nullable = false, precision = 4, scale = 0 ) ),
         @AttributeOverride( name = "periodo", column = @Column( name = "PERIODO", nullable = false, precision = 2, scale = 0 ) ),
         @AttributeOverride( name = "faculdade", column = @Column( name = "FACULDADE", nullable = false, length = 20 ) ) } )
   public PeriodoUnidadeId getId() {
      // The three overrides name the key columns; ano and periodo are numeric with precision 4 and
      // 2.
      return this.id;
   }

   /**
    * Atualiza id.
    * 
    * @param id the id to set
    */
   public void setId( PeriodoUnidadeId id ) {
      this.id = id;
   }

   /**
    * Retorna periodoLetivo.
    * 
    * @return the periodoLetivo
    */
   @ManyToOne( fetch = FetchType.LAZY )
   @JoinColumns( { @JoinColumn( name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false ),
         @JoinColumn( name = "PERIODO", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false ) } )
   public PeriodoLetivo getPeriodoLetivo() {
      // Joined on ANO and PERIODO, which are also key columns, so the association is read-only and
      // changing it leaves the row unchanged. LAZY may return a proxy.
      return this.periodoLetivo;
   }

   /**
    * Atualiza periodoLetivo.
    * 
    * @param periodoLetivo the periodoLetivo to set
    */
   public void setPeriodoLetivo( PeriodoLetivo periodoLetivo ) {
      this.periodoLetivo = periodoLetivo;
   }

   /**
    * Retorna unidadeEnsino.
    * 
    * @return the unidadeEnsino
    */
   @ManyToOne( fetch = FetchType.LAZY )
   @JoinColumn( name = "FACULDADE", nullable = false, insertable = false, updatable = false )
   public UnidadeEnsino getUnidadeEnsino() {
      // Read-only join on FACULDADE; the stored FACULDADE comes from the id only, so
      // setUnidadeEnsino alone does not change it.
      return this.unidadeEnsino;
   }

   /**
    * Atualiza unidadeEnsino.
    * 
    * @param unidadeEnsino the unidadeEnsino to set
    */
   public void setUnidadeEnsino( UnidadeEnsino unidadeEnsino ) {
      this.unidadeEnsino = unidadeEnsino;
   }

}
