package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * CLASSE QUE REPRESENTA A ENTIDADE RACIONAL LY_PATROCINADORES.
 */
@Entity
@Table( name = "LY_PATROCINADORES" )
public class Patrocinadores implements Serializable {

   private static final long serialVersionUID = 1L;

   /** Atributo chave. */
   private Long              chave;

   /** Atributo aluno. */
   private Aluno             aluno;

   /** Atributo nomePatrocinador. */
   private String            nomePatrocinador;

   /** Atributo duracaoEmMeses. */
   private Short             duracaoEmMeses;

   /**
    * Instanciando um objeto da Classe.
    */
   public Patrocinadores() {
   }

   /**
    * Instanciando um objeto da Classe.
    * 
    * @param aluno Objeto Aluno
    * @param patrocinador Nome do Patrocinador
    * @param numMeses Numero de Meses
    */
   public Patrocinadores( Aluno aluno, String patrocinador, Short numMeses ) {
      // chave is left null; with IDENTITY generation the database assigns it on insert, so it
      // stays null until the insert runs.
      this.aluno = aluno;
      this.nomePatrocinador = patrocinador;
      this.duracaoEmMeses = numMeses;
   }

   /**
    * Retorna chave.
    * 
    * @return the chave
    */
   @Id
   @GeneratedValue( strategy = GenerationType.IDENTITY )
   @Column( name = "CHAVE", nullable = false, precision = 15, scale = 0 )
   public Long getChave() {
      // Precision 15 limits the stored key to 15 digits, below the range of Long.
      return this.chave;
   }

   /**
    * Atualiza chave.
    * 
    * @param chave the chave to set
    */
   public void setChave( Long chave ) {
      this.chave = chave;
   }

   /**
    * Retorna aluno.
    * 
    * @return the aluno
    */
   @ManyToOne( fetch = FetchType.LAZY )
   @JoinColumn( name = "ALUNO" )
   public Aluno getAluno() {
      // ALUNO is not marked read-only, so setAluno changes the stored column. LAZY fetch may
      // return an uninitialized proxy.
      return this.aluno;
   }

   /**
    * Atualiza aluno.
    * 
    * @param aluno the aluno to set
    */
   public void setAluno( Aluno aluno ) {
      this.aluno = aluno;
   }

   /**
    * Retorna nomePatrocinador.
    * 
    * @return the nomePatrocinador
    */
   @Column( name = "PATROCINADOR", length = 2000 )
   public String getNomePatrocinador() {
      return this.nomePatrocinador;
   }

   /**
    * Atualiza nomePatrocinador.
    * 
    * @param patrocinador the nomePatrocinador to set
    */
   public void setNomePatrocinador( String patrocinador ) {
      this.nomePatrocinador = patrocinador;
   }

   /**
    * Retorna duracaoEmMeses.
    * 
    * @return the duracaoEmMeses
    */
   @Column( name = "NUM_MESES", precision = 3, scale = 0 )
   public Short getDuracaoEmMeses() {
      // Precision 3 allows at most 999 months; larger Short values will not fit the column. Null
      // is allowed.
      return this.duracaoEmMeses;
   }

   /**
    * Atualiza duracaoEmMeses.
    * 
    * @param numMeses the duracaoEmMeses to set
    */
   public void setDuracaoEmMeses( Short numMeses ) {
      this.duracaoEmMeses = numMeses;
   }

}
