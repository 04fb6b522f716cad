/*
 * Maps table LY_VARIAVEIS_CHEQUE to an entity with a single string column, VARIAVEL_CHEQUE, which
 * is both its only value and its primary key. The value is kept in the inherited Entidade storage
 * under the key "variavel_cheque", so the getter and setter must use that same key string.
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
@Table(name="LY_VARIAVEIS_CHEQUE")
public class Ly_variaveis_cheque extends Entidade implements Serializable
{
  private static final long serialVersionUID = 1L;

  @Id
  @Column(name="VARIAVEL_CHEQUE", length=50, nullable=false)
  @NotNull
  @Size(max=50, message="deve ter no máximo {max} caracteres")
  public String getVariavel_cheque()
  {
    return super.getString("variavel_cheque");
  }

  public void setVariavel_cheque(String variavel_cheque) {
    super.put("variavel_cheque", variavel_cheque);
  }

  @Transient
  public Serializable getPK()
  {
    return getVariavel_cheque();
  }
}
