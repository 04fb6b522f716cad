/*
 * Holds the five-part composite key of LY_BANCO_PREMATR_SERIE as a plain value object.
 * Ly_banco_prematr_serie uses it through @IdClass and returns it from getPK. Unlike the entity, it
 * keeps its values in ordinary fields. equals and hashCode both use all five fields, so two keys
 * built from the same values are interchangeable in hash-based collections. The column annotations
 * repeat the entity's, so both classes describe the same columns.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**

 <b>Entidade persistente</b> baseada na tabela LY_BANCO_PREMATR_SERIE.
   Classe relativa a composição da chave primária da tabela mencionada.
 
*/
@Embeddable
public class Ly_banco_prematr_serieId implements Serializable {
   
   private static final long serialVersionUID = 1L;
   
   private Integer chave;
   private String curso;
   private String turno;
   private String curriculo;
   private Short serie;
   
   /* construtores */
   
   /** Cria uma nova instância deste objeto e já atribuindo os campos da chave
     * primária.
     */
   public Ly_banco_prematr_serieId(Integer chave, String curso, String turno, 
      String curriculo, Short serie){
      
      // The argument order is chave, curso, turno, curriculo, serie. Because curso, turno and
      // curriculo are all Strings, swapping two of them still compiles but builds a different key.
      super();
      this.chave = chave;
      this.curso = curso;
      this.turno = turno;
      this.curriculo = curriculo;
      this.serie = serie;
   }//Ly_banco_prematr_serieId
   
   /** Cria uma nova instância deste objeto. */
   public Ly_banco_prematr_serieId(){
      // This constructor leaves every part null. getPK in Ly_banco_prematr_serie uses it and then
      // fills the parts through the setters.
      super();
   }//Ly_banco_prematr_serieId
   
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
   
   @Column(name = "TURNO", nullable = false, length = 20)
   @NotNull
   @Size(max = 20, message = "deve ter no máximo {max} caracteres")
   public String getTurno(){
      return turno;
   }//getTurno
   
   public void setTurno(String turno){
      this.turno = turno;
   }//setTurno
   
   @Column(name = "CURRICULO", nullable = false, length = 20)
   @NotNull
   @Size(max = 20, message = "deve ter no máximo {max} caracteres")
   public String getCurriculo(){
      return curriculo;
   }//getCurriculo
   
   public void setCurriculo(String curriculo){
      this.curriculo = curriculo;
   }//setCurriculo
   
   @Column(name = "SERIE", nullable = false, precision = 3, scale = 0)
   @NotNull
   @Digits(integer = 3, fraction = 0)
   public Short getSerie(){
      return serie;
   }//getSerie
   
   public void setSerie(Short serie){
      this.serie = serie;
   }//setSerie
   

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      // The instanceof test also returns false for a null argument, so no null check is needed
      // before the cast.
      if (!(other instanceof Ly_banco_prematr_serieId)) {
         return false;
      }
      Ly_banco_prematr_serieId castOther = (Ly_banco_prematr_serieId) other;
      // Objects.equals treats two nulls as equal, so keys with unset parts still compare by value.
      // For example, two freshly constructed instances are equal.
      return Objects.equals(chave, castOther.chave)
            && Objects.equals(curso, castOther.curso)
            && Objects.equals(turno, castOther.turno)
            && Objects.equals(curriculo, castOther.curriculo)
            && Objects.equals(serie, castOther.serie);
   }

   @Override
   public int hashCode() {
      // Uses the same five fields as equals, so equal keys always get equal hash codes. For two
      // fresh instances every part is null, and the Arrays.hashCode rule gives 31^5 = 28629151 for
      // both.
      return Objects.hash(chave, curso, turno, curriculo, serie);
   }
}//Ly_banco_prematr_serieId
