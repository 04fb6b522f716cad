package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * CLASSE QUE EXPRESSA A ENTIDADE DE LY_PERMITE_UTILIZAR_IMAGEM.
 */
@Entity
@Table( name = "LY_PERMITE_UTILIZAR_IMAGEM" )
public class PermiteUtilizarImagem implements Serializable {

   private static final long          serialVersionUID = 1L;

   /** Atributo id. */
   private PermiteUtilizarImagemId    id;

   /** Atributo pessoa. */
   private Pessoa                     pessoa;

   /** Atributo dtFim. */
   private Date                       dtFim;

   /**
    * Instanciando um objeto da Classe.
    */
   public PermiteUtilizarImagem() {
   }

   /**
    * Instanciando um objeto da Classe.
    * 
    * @param id Chave Primaria da entidade (Pessoa e Data Inicio)
    * @param pessoa Entidade Pessoa - Direito de Imagem
    */
   public PermiteUtilizarImagem( PermiteUtilizarImagemId id, Pessoa pessoa ) {
      super();
      // id.pessoa must identify the same person as pessoa, since PESSOA is written only from the
      // id. dtFim stays null with this constructor.
      this.id = id;
      this.pessoa = pessoa;
   }

   /**
    * Instanciando um objeto da Classe.
    * 
    * @param id Chave Primaria da entidade (Pessoa e Data Inicio)
    * @param pessoa Entidade Pessoa - Direito de Imagem
    * @param dtFim Data Final
    */
   public PermiteUtilizarImagem( PermiteUtilizarImagemId id, Pessoa pessoa, Date dtFim ) {
      super();
      this.id = id;
      this.pessoa = pessoa;
      this.dtFim = dtFim;
   }

   /**
    * Retorna id.
    * 
    * @return the id
    */
   @EmbeddedId
   @AttributeOverrides( { @AttributeOverride( name = "pessoa", column = @Column( name = "PESSOA", nullable = false, precision = 10, scale = 0 ) ),
         @AttributeOverride( name = "dtIni", column = @Column( name = "DT_INI", nullable = false, length = 23 ) ) } )
   public PermiteUtilizarImagemId getId() {
      // Override names must match property names of the key class. DT_INI is part of the key, so
      // rows for the same person must have distinct DT_INI values.
      return this.id;
   }

   /**
    * Atualiza id.
    * 
    * @param id the id to set
    */
   public void setId( PermiteUtilizarImagemId id ) {
      this.id = id;
   }

   /**
    * Retorna pessoa.
    * 
    * @return the pessoa
    */
   @ManyToOne( fetch = FetchType.LAZY )
   @JoinColumn( name = "PESSOA", nullable = false, insertable = false, updatable = false )
   public Pessoa getPessoa() {
      // Read-only join on the key column PESSOA; setPessoa does not change the stored value. LAZY
      // may return a proxy.
      return this.pessoa;
   }

   /**
    * Atualiza pessoa.
    * 
    * @param pessoa the pessoa to set
    */
   public void setPessoa( Pessoa pessoa ) {
      this.pessoa = pessoa;
   }

   /**
    * Retorna dtFim.
    * 
    * @return the dtFim
    */
   @Temporal( TemporalType.TIMESTAMP )
   @Column( name = "DT_FIM", length = 23 )
   public Date getDtFim() {
      // DT_FIM is nullable, unlike the key columns; the Date is returned by reference, not copied.
      return this.dtFim;
   }

   /**
    * Atualiza dtFim.
    * 
    * @param dtFim the dtFim to set
    */
   public void setDtFim( Date dtFim ) {
      this.dtFim = dtFim;
   }

}
