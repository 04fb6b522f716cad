/*
 * Maps table LY_VARIAVEIS_DEB_AUTO to an entity whose only column, VARIAVEL (not null, up to 50
 * characters), is also its primary key. The value lives in the inherited Entidade storage under
 * the key "variavel", and getPK hands it back unchanged.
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

import techne.data.Entidade;

@Entity
@Table(name="LY_VARIAVEIS_DEB_AUTO")
public class Ly_variaveis_deb_auto extends Entidade
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  @Id
  @Column(name="VARIAVEL", length=50, nullable=false)
  @NotNull
  @Size(max=50, message="deve ter no máximo {max} caracteres")
  public String getVariavel()
  {
    return super.getString("variavel");
  }

  public void setVariavel(String variavel) {
    super.put("variavel", variavel);
  }

  @Transient
  public Serializable getPK()
  {
    return getVariavel();
  }
}
