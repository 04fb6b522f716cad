/*
 * Maps rows of table LY_VARIAVEIS_ARQ_RPS to an entity with two required string columns, VARIAVEL
 * and TIPO. Their values are not held in Java fields but in the inherited Entidade storage under
 * the keys "variavel" and "tipo". The getters carry the JPA and validation mapping, and getPK
 * returns the variavel value as the key.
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
@Table(name="LY_VARIAVEIS_ARQ_RPS")
public class Ly_variaveis_arq_rps extends Entidade implements Serializable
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

  @Column(name="TIPO", length=15, nullable=false)
  @NotNull
  @Size(max=15, message="deve ter no máximo {max} caracteres")
  public String getTipo()
  {
    return super.getString("tipo");
  }

  public void setTipo(String tipo) {
    super.put("tipo", tipo);
  }

  @Transient
  public Serializable getPK()
  {
    return getVariavel();
  }
}
