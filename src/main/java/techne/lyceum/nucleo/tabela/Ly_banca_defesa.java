/*
 * Maps one row of LY_BANCA_DEFESA to a JPA entity that keeps its column values in the inherited
 * Entidade store instead of in fields. Each getter reads, and each setter writes, the value under
 * a lowercase key spelled like the column. The @Id marks sit on getters, so JPA reaches the
 * columns through these accessors. The composite key is ALUNO, DEFESA and BANCADEFESA, matched by
 * Ly_banca_defesaId through @IdClass. getPK copies those three values into a new key object.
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

 <b>Entidade persistente</b> baseada na tabela LY_BANCA_DEFESA
 
*/
@Entity
@IdClass(Ly_banca_defesaId.class)
@Table(name = "LY_BANCA_DEFESA")
public class Ly_banca_defesa extends Entidade implements Serializable {
   
   private static final long serialVersionUID = 1L;
   
   /* construtores */
   
   /** Cria uma nova instância deste objeto. */
   public Ly_banca_defesa(){
      super();
   }
   
   /* gets e sets */
   
   @Column(name = "NUM_FUNC", precision = 15, scale = 0)
   @Digits(integer = 15, fraction = 0)
   public Long getNum_func(){
      // NUM_FUNC is outside the key and may be null. @Digits allows 15 integer digits, so
      // 999999999999999 passes validation and 1000000000000000 fails.
      return super.getLong("num_func");
   }//getNum_func
   
   public void setNum_func(Long num_func){
      super.put("num_func", num_func);
   }//setNum_func
   
   @Id
   @Column(name = "ALUNO", nullable = false, length = 20)
   @NotNull
   @Size(max = 20, message = "deve ter no máximo {max} caracteres")
   public String getAluno(){
      return super.getString("aluno");
   }//getAluno
   
   public void setAluno(String aluno){
      // The key string must be spelled exactly as in getAluno. With any other spelling the setter
      // stores a value that the getter never reads back.
      super.put("aluno", aluno);
   }//setAluno
   
   @Id
   @Column(name = "DEFESA", nullable = false, precision = 3, scale = 0)
   @NotNull
   @Digits(integer = 3, fraction = 0)
   public Short getDefesa(){
      // Three integer digits narrow the Short range for validation: 999 passes, while 1000 fails
      // even though a Short can hold it.
      return super.getShort("defesa");
   }//getDefesa
   
   public void setDefesa(Short defesa){
      super.put("defesa", defesa);
   }//setDefesa
   
   @Id
   @Column(name = "BANCADEFESA", nullable = false, precision = 3, scale = 0)
   @NotNull
   @Digits(integer = 3, fraction = 0)
   public Short getBancadefesa(){
      return super.getShort("bancadefesa");
   }//getBancadefesa
   
   public void setBancadefesa(Short bancadefesa){
      super.put("bancadefesa", bancadefesa);
   }//setBancadefesa
   
   @Column(name = "NOME_INTEGRANTE", length = 100)
   @Size(max = 100, message = "deve ter no máximo {max} caracteres")
   public String getNome_integrante(){
      return super.getString("nome_integrante");
   }//getNome_integrante
   
   public void setNome_integrante(String nome_integrante){
      super.put("nome_integrante", nome_integrante);
   }//setNome_integrante
   
   @Column(name = "NOTA", length = 50)
   @Size(max = 50, message = "deve ter no máximo {max} caracteres")
   public String getNota(){
      return super.getString("nota");
   }//getNota
   
   public void setNota(String nota){
      super.put("nota", nota);
   }//setNota
   
   @Column(name = "OBS", length = 2000)
   @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
   public String getObs(){
      return super.getString("obs");
   }//getObs
   
   public void setObs(String obs){
      super.put("obs", obs);
   }//setObs
   
   @Column(name = "APROVADO", length = 1)
   @Size(max = 1, message = "deve ter no máximo {max} caracteres")
   public String getAprovado(){
      // This is a one-character column: "S" passes @Size(max = 1) and "SN" fails. Null is also
      // accepted, since there is no @NotNull.
      return super.getString("aprovado");
   }//getAprovado
   
   public void setAprovado(String aprovado){
      super.put("aprovado", aprovado);
   }//setAprovado
   
   @Column(name = "NIVEL", length = 100)
   @Size(max = 100, message = "deve ter no máximo {max} caracteres")
   public String getNivel(){
      return super.getString("nivel");
   }//getNivel
   
   public void setNivel(String nivel){
      super.put("nivel", nivel);
   }//setNivel
   
   @Column(name = "DEVE_PAGAR", length = 1)
   @Size(max = 1, message = "deve ter no máximo {max} caracteres")
   public String getDeve_pagar(){
      return super.getString("deve_pagar");
   }//getDeve_pagar
   
   public void setDeve_pagar(String deve_pagar){
      super.put("deve_pagar", deve_pagar);
   }//setDeve_pagar
   
   @Column(name = "PAGO", length = 1)
   @Size(max = 1, message = "deve ter no máximo {max} caracteres")
   public String getPago(){
      return super.getString("pago");
   }//getPago
   
   public void setPago(String pago){
      super.put("pago", pago);
   }//setPago
   
   @Transient
   public Serializable getPK(){
      // Each call builds a fresh key from what the getters return at that moment, null included. A
      // key taken before a later setter call does not see that change.
      Ly_banca_defesaId pk = new Ly_banca_defesaId();
      pk.setAluno(this.getAluno());
      pk.setDefesa(this.getDefesa());
      pk.setBancadefesa(this.getBancadefesa());
      return pk;
   }//getPK
   
}//Ly_banca_defesa
