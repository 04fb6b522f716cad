package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**

 <b>Entidade persistente</b> baseada na tabela LY_BANCA_DEFESA.
   Classe relativa a composição da chave primária da tabela mencionada.
 
*/
@Embeddable
public class Ly_banca_defesaId implements Serializable {
   
   private static final long serialVersionUID = 1L;
   
   private String aluno;
   private Short defesa;
   private Short bancadefesa;
   
   /* construtores */
   
   /** Cria uma nova instância deste objeto e já atribuindo os campos da chave
     * primária.
     */
   public Ly_banca_defesaId(String aluno, Short defesa, Short bancadefesa){
      super();
      // Arguments are stored as given. NotNull, Size and Digits are checked only when a validator
      // runs.
      this.aluno = aluno;
      this.defesa = defesa;
      this.bancadefesa = bancadefesa;
   }//Ly_banca_defesaId
   
   /** Cria uma nova instância deste objeto. */
   public Ly_banca_defesaId(){
      // JPA uses this no-argument constructor to build the key. All fields stay null until set.
      super();
   }//Ly_banca_defesaId
   
   /* gets e sets */
   
   @Column(name = "ALUNO", nullable = false, length = 20)
   @NotNull
   @Size(max = 20, message = "deve ter no máximo {max} caracteres")
   public String getAluno(){
      return aluno;
   }//getAluno
   
   public void setAluno(String aluno){
      this.aluno = aluno;
   }//setAluno
   
   @Column(name = "DEFESA", nullable = false, precision = 3, scale = 0)
   @NotNull
   @Digits(integer = 3, fraction = 0)
   public Short getDefesa(){
      return defesa;
   }//getDefesa
   
   public void setDefesa(Short defesa){
      this.defesa = defesa;
   }//setDefesa
   
   @Column(name = "BANCADEFESA", nullable = false, precision = 3, scale = 0)
   @NotNull
   @Digits(integer = 3, fraction = 0)
   public Short getBancadefesa(){
      return bancadefesa;
   }//getBancadefesa
   
   public void setBancadefesa(Short bancadefesa){
      this.bancadefesa = bancadefesa;
   }//setBancadefesa
   
   @Override
   public boolean equals(Object obj){
      if (this == obj) return true;
      if (!(obj instanceof Ly_banca_defesaId)) return false;
      Ly_banca_defesaId other = (Ly_banca_defesaId) obj;
      return eq(aluno, other.aluno) && eq(defesa, other.defesa)
            && eq(bancadefesa, other.bancadefesa);
   }//equals
   
   @Override
   public int hashCode(){
      int result = 17;
      result = 31 * result + (aluno == null ? 0 : aluno.hashCode());
      result = 31 * result + (defesa == null ? 0 : defesa.hashCode());
      result = 31 * result + (bancadefesa == null ? 0 : bancadefesa.hashCode());
      return result;
   }//hashCode
   
   private static boolean eq(Object a, Object b){
      return a == null ? b == null : a.equals(b);
   }//eq
   
}//Ly_banca_defesaId
