/*
 * Maps LY_CARTAO rows to an entity keyed by the cartao string, with a required descricao of up to
 * 100 characters. Unlike the descricao in Ly_cargo, this one carries @NotNull and nullable=false.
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
@Table(name="LY_CARTAO")
public class Ly_cartao extends techne.data.Entidade implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   @Id
   @Column(name="CARTAO", length=20, nullable=false)
   @NotNull
   @Size(max=20, message="deve ter no máximo {max} caracteres")
   public String getCartao()
   {
      return super.getString("cartao");
   }
   public void setCartao(String cartao)
   {
      super.put("cartao", cartao);
   }

   @Column(name="DESCRICAO", length=100, nullable=false)
   @NotNull
   @Size(max=100, message="deve ter no máximo {max} caracteres")
   public String getDescricao()
   {
      return super.getString("descricao");
   }
   public void setDescricao(String descricao)
   {
      super.put("descricao", descricao);
   }

   @Transient
   public Serializable getPK()
   {
      return getCartao();
   }
}
