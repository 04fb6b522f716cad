/*
 * Maps table LY_BOLETO_CUMUL_CONJ, whose rows are keyed by the pair CHAVE and CONJ_ALUNO. Each
 * property lives in the inherited Entidade store under a lowercase key rather than in a field of
 * this class. Through @IdClass, the persistence provider matches the two @Id getters by name and
 * type to the properties of Ly_boleto_cumul_conjId. getPK builds that same id from the stored
 * values.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_boleto_cumul_conjId.class)
@Table(name="LY_BOLETO_CUMUL_CONJ")
public class Ly_boleto_cumul_conj extends Entidade implements Serializable {
      private static final long serialVersionUID=1L;

      @Id
      @Column (name="CHAVE", nullable=false, precision=10, scale=0)
      @NotNull
      @Digits (integer=10, fraction=0)
      public Long getChave() {
         return super.getLong("chave");
      }

      public void setChave(Long chave) {
         // The key "chave" must match the one read in getChave, or a value set here is never read
         // back.
         super.put("chave", chave);
      }


      @Id
      @Column (name="CONJ_ALUNO", nullable=false, length=20)
      @NotNull
      @Size (max=20, message="deve ter no máximo {max} caracteres")
      public String getConj_aluno() {
         return super.getString("conj_aluno");
      }

      public void setConj_aluno(String conj_aluno) {
         super.put("conj_aluno", conj_aluno);
      }


      @javax.persistence.Transient
      public Serializable getPK() {
          // Each call builds a new id from the current getters, so two calls give equal but
          // distinct objects; compare them with equals, not ==.
          Ly_boleto_cumul_conjId pk= new Ly_boleto_cumul_conjId();
          pk.setChave(getChave());
          pk.setConj_aluno(getConj_aluno());
          return pk;
      }
}
