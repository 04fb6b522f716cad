/*
 * Maps one row of LY_BANCO_PREMATR to a JPA entity whose values sit in the inherited Entidade
 * store, under lowercase keys named after the columns. The composite key CHAVE plus CURSO is
 * matched by Ly_banco_prematrId through @IdClass. getPK copies both parts into a new key object,
 * and CONVENIO is an optional column outside the key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**

 <b>Entidade persistente</b> baseada na tabela LY_BANCO_PREMATR
 
*/
@Entity
@IdClass(Ly_banco_prematrId.class)
@Table(name = "LY_BANCO_PREMATR")
public class Ly_banco_prematr extends Entidade implements Serializable {
   
   private static final long serialVersionUID = 1L;
   
   /* construtores */
   
   /** Cria uma nova instância deste objeto. */
   public Ly_banco_prematr(){
      super();
   }
   
   /* gets e sets */
   
   @Id
   @Column(name = "CHAVE", nullable = false, precision = 5, scale = 0)
   @NotNull
   @Digits(integer = 5, fraction = 0)
   public Integer getChave(){
      // Five integer digits: 99999 passes validation and 100000 fails, although an Integer could
      // hold it.
      return super.getInteger("chave");
   }//getChave
   
   public void setChave(Integer chave){
      super.put("chave", chave);
   }//setChave
   
   @Id
   @Column(name = "CURSO", nullable = false, length = 20)
   @NotNull
   @Size(max = 20, message = "deve ter no máximo {max} caracteres")
   public String getCurso(){
      return super.getString("curso");
   }//getCurso
   
   public void setCurso(String curso){
      super.put("curso", curso);
   }//setCurso
   
   @Column(name = "CONVENIO", length = 20)
   @Size(max = 20, message = "deve ter no máximo {max} caracteres")
   public String getConvenio(){
      return super.getString("convenio");
   }//getConvenio
   
   public void setConvenio(String convenio){
      super.put("convenio", convenio);
   }//setConvenio
   
   @Transient
   public Serializable getPK(){
      // The two parts are copied as the getters return them at call time, so each call yields a
      // new key object.
      Ly_banco_prematrId pk = new Ly_banco_prematrId();
      pk.setChave(this.getChave());
      pk.setCurso(this.getCurso());
      return pk;
   }//getPK
   
}//Ly_banco_prematr
