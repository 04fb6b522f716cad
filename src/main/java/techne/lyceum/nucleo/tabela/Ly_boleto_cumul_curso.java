/*
 * Maps table LY_BOLETO_CUMUL_CURSO, keyed by three columns: CHAVE, UNIDADE_ENS and CURSO. Values
 * are kept in the inherited Entidade store under the lowercase keys used by each getter and setter
 * pair. The three @Id getters must match Ly_boleto_cumul_cursoId by name and type for @IdClass to
 * map the key. getPK copies all three into that id. Each string key column is limited to 20
 * characters, and violations report the message with {max} filled in as 20.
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
@IdClass(Ly_boleto_cumul_cursoId.class)
@Table(name="LY_BOLETO_CUMUL_CURSO")
public class Ly_boleto_cumul_curso extends Entidade implements Serializable {
      private static final long serialVersionUID=1L;

      @Id
      @Column (name="CHAVE", nullable=false, precision=10, scale=0)
      @NotNull
      @Digits (integer=10, fraction=0)
      public Long getChave() {
         return super.getLong("chave");
      }

      public void setChave(Long chave) {
         super.put("chave", chave);
      }


      @Id
      @Column (name="UNIDADE_ENS", nullable=false, length=20)
      @NotNull
      @Size (max=20, message="deve ter no máximo {max} caracteres")
      public String getUnidade_ens() {
         return super.getString("unidade_ens");
      }

      public void setUnidade_ens(String unidade_ens) {
         // Getter and setter share the key "unidade_ens"; changing one alone would make this
         // property read back empty of what was set.
         super.put("unidade_ens", unidade_ens);
      }


      @Id
      @Column (name="CURSO", nullable=false, length=20)
      @NotNull
      @Size (max=20, message="deve ter no máximo {max} caracteres")
      public String getCurso() {
         return super.getString("curso");
      }

      public void setCurso(String curso) {
         super.put("curso", curso);
      }


      @javax.persistence.Transient
      public Serializable getPK() {
          // Builds a new id on each call from the current values; a change to any of the three key
          // properties afterwards is not reflected in an id already returned.
          Ly_boleto_cumul_cursoId pk= new Ly_boleto_cumul_cursoId();
          pk.setChave(getChave());
          pk.setUnidade_ens(getUnidade_ens());
          pk.setCurso(getCurso());
          return pk;
      }
}
