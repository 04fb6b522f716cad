package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**

 <b>Entidade persistente</b> baseada na tabela LY_BANCO_PREMATR.
   Classe relativa a composição da chave primária da tabela mencionada.
 
*/
@Embeddable
public class Ly_banco_prematrId implements Serializable {
   
   private static final long serialVersionUID = 1L;
   
   private Integer chave;
   private String curso;
   
   /* construtores */
   
   /** Cria uma nova instância deste objeto e já atribuindo os campos da chave
     * primária.
     */
   public Ly_banco_prematrId(Integer chave, String curso){
      super();
      // Values are stored unchecked. Validation applies only when a validator runs.
      this.chave = chave;
      this.curso = curso;
   }//Ly_banco_prematrId
   
   /** Cria uma nova instância deste objeto. */
   public Ly_banco_prematrId(){
      // JPA uses this no-argument constructor. Both fields stay null until set.
      super();
   }//Ly_banco_prematrId
   
   /* gets e sets */
   
   @Column(name = "CHAVE", nullable = false, precision = 5, scale = 0)
   @NotNull
   @Digits(integer = 5, fraction = 0)
   public Integer getChave(){
      return chave;
   }//getChave
   
   public void setChave(Integer chave){
      this.chave = chave;
   }//setChave
   
   @Column(name = "CURSO", nullable = false, length = 20)
   @NotNull
   @Size(max = 20, message = "deve ter no máximo {max} caracteres")
   public String getCurso(){
      return curso;
   }//getCurso
   
   public void setCurso(String curso){
      this.curso = curso;
   }//setCurso
   

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof Ly_banco_prematrId)) {
         return false;
      }
      Ly_banco_prematrId castOther = (Ly_banco_prematrId) other;
      return Objects.equals(chave, castOther.chave)
            && Objects.equals(curso, castOther.curso);
   }

   @Override
   public int hashCode() {
      return Objects.hash(chave, curso);
   }
}//Ly_banco_prematrId
