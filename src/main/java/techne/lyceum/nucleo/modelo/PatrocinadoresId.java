package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * CLASSE QUE EXPRESSA A CHAVE PRIMARIA DA ENTIDADE RACIONAL LY_PATROCINADORES.
 */
@Embeddable
public class PatrocinadoresId implements Serializable {

   private static final long serialVersionUID = 1L;

   /** Atributo chave. */
   private long              chave;

   /** Atributo aluno. */
   private String            aluno;

   /**
    * Instanciando um objeto da Classe.
    */
   public PatrocinadoresId() {
      // chave defaults to 0 and aluno to null with this constructor.
      super();
   }

   /**
    * Instanciando um objeto da Classe.
    * 
    * @param chave Chave do Patrocinador
    * @param aluno codigo Aluno
    */
   public PatrocinadoresId( long chave, String aluno ) {
      super();
      this.chave = chave;
      this.aluno = aluno;
   }

   /**
    * Retorna chave.
    * 
    * @return the chave
    */
   @Column( name = "CHAVE", nullable = false, precision = 15, scale = 0 )
   public long getChave() {
      return this.chave;
   }

   /**
    * Atualiza chave.
    * 
    * @param chave the chave to set
    */
   public void setChave( long chave ) {
      this.chave = chave;
   }

   /**
    * Retorna aluno.
    * 
    * @return the aluno
    */
   @Column( name = "ALUNO", nullable = false, length = 20 )
   public String getAluno() {
      return this.aluno;
   }

   /**
    * Atualiza aluno.
    * 
    * @param aluno the aluno to set
    */
   public void setAluno( String aluno ) {
      this.aluno = aluno;
   }

   /**
    * @see java.lang.Object#equals(java.lang.Object)
    */
   @Override
   public boolean equals( Object other ) {
      if ( this == other ) return true;
      if ( other == null ) return false;
      if ( !( other instanceof PatrocinadoresId ) ) return false;
      PatrocinadoresId castOther = ( PatrocinadoresId ) other;
      // chave is compared by value and aluno null-safely; two null alunos count as equal.
      return ( this.getChave() == castOther.getChave() ) &&
            ( ( this.getAluno() == castOther.getAluno() ) || ( this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals( castOther.getAluno() ) ) );
   }

   /**
    * @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode() {
      int result = 17;
      // The cast keeps only the low 32 bits of chave, so 1 and 4294967297 hash alike while equals
      // still tells them apart. Example: chave 1 gives 17 * 37 + 1 = 630 before aluno is added.
      result = 37 * result + ( int ) this.getChave();
      result = 37 * result + ( getAluno() == null ? 0 : this.getAluno().hashCode() );
      return result;
   }

}
