/*
 * Maps LY_CARGO rows to an entity keyed by the cargo string, with an optional descricao of up to
 * 100 characters. Values go through the inherited Entidade store under the keys "cargo" and
 * "descricao".
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Entity()
@Table(name="LY_CARGO")
public class Ly_cargo extends techne.data.Entidade implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   @Id
   @Column(name="CARGO", length=20, nullable=false)
   @NotNull
   @Size(max=20, message="deve ter no máximo {max} caracteres")
   public String getCargo()
   {
      return super.getString("cargo");
   }
   public void setCargo(String cargo)
   {
      super.put("cargo", cargo);
   }

   @Column(name="DESCRICAO", length=100)
   @Size(max=100, message="deve ter no máximo {max} caracteres")
   public String getDescricao()
   {
      return super.getString("descricao");
   }
   public void setDescricao(String descricao)
   {
      super.put("descricao", descricao);
   }

   /**
    * The key is a single column, so getPK returns the cargo string itself rather than a separate
    * id class.
    */
   @Transient
   public Serializable getPK()
   {
      return getCargo();
   }
}
