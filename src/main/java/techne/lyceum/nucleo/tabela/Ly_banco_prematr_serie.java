/*
 * Maps one row of LY_BANCO_PREMATR_SERIE to a JPA entity whose values sit in the inherited
 * Entidade store, where each getter and setter share one lowercase key named after its column.
 * Every column is part of the key. CHAVE, CURSO, TURNO, CURRICULO and SERIE are all @Id and
 * @NotNull, and they match the five properties of Ly_banco_prematr_serieId through @IdClass. getPK
 * packs the five current values into one key object.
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

 <b>Entidade persistente</b> baseada na tabela LY_BANCO_PREMATR_SERIE
 
*/
@Entity
@IdClass(Ly_banco_prematr_serieId.class)
@Table(name = "LY_BANCO_PREMATR_SERIE")
public class Ly_banco_prematr_serie extends Entidade implements Serializable {
   
   private static final long serialVersionUID = 1L;
   
   /* construtores */
   
   /** Cria uma nova instância deste objeto. */
   public Ly_banco_prematr_serie(){
      super();
   }
   
   /* gets e sets */
   
   @Id
   @Column(name = "CHAVE", nullable = false, precision = 5, scale = 0)
   @NotNull
   @Digits(integer = 5, fraction = 0)
   public Integer getChave(){
      // CHAVE and CURSO have the same types and sizes as the two key parts of Ly_banco_prematr.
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
   
   @Id
   @Column(name = "TURNO", nullable = false, length = 20)
   @NotNull
   @Size(max = 20, message = "deve ter no máximo {max} caracteres")
   public String getTurno(){
      return super.getString("turno");
   }//getTurno
   
   public void setTurno(String turno){
      super.put("turno", turno);
   }//setTurno
   
   @Id
   @Column(name = "CURRICULO", nullable = false, length = 20)
   @NotNull
   @Size(max = 20, message = "deve ter no máximo {max} caracteres")
   public String getCurriculo(){
      return super.getString("curriculo");
   }//getCurriculo
   
   public void setCurriculo(String curriculo){
      super.put("curriculo", curriculo);
   }//setCurriculo
   
   @Id
   @Column(name = "SERIE", nullable = false, precision = 3, scale = 0)
   @NotNull
   @Digits(integer = 3, fraction = 0)
   public Short getSerie(){
      // Three integer digits: 999 passes validation and 1000 fails.
      return super.getShort("serie");
   }//getSerie
   
   public void setSerie(Short serie){
      super.put("serie", serie);
   }//setSerie
   
   @Transient
   public Serializable getPK(){
      // The key is filled through the no-argument constructor and named setters, so the three
      // String parts cannot be swapped by position. Equal values give keys that compare equal.
      Ly_banco_prematr_serieId pk = new Ly_banco_prematr_serieId();
      pk.setChave(this.getChave());
      pk.setCurso(this.getCurso());
      pk.setTurno(this.getTurno());
      pk.setCurriculo(this.getCurriculo());
      pk.setSerie(this.getSerie());
      return pk;
   }//getPK
   
}//Ly_banco_prematr_serie
