/*
 * Maps table LY_LAYOUT_IMPORTACAO as a JPA entity identified by layout alone. Each value is stored
 * under a lowercase key in the map held by Entidade. The getters carry the column mappings and
 * Bean Validation limits, and every column here is required. getPK returns the layout string
 * itself as the key, since this table has no composite key class.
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
@Table(name="LY_LAYOUT_IMPORTACAO")
public class Ly_layout_importacao
  extends Entidade
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  
  public Ly_layout_importacao() {}
  
  /**
   * Single-column key. Its 15-character limit is the same as the layout key part in
   * Ly_layout_imp_registros and Ly_layout_registros.
   */
  @Id
  @Column(name="LAYOUT", nullable=false, length=15)
  @NotNull
  @Size(max=15, message="deve ter no máximo {max} caracteres")
  public String getLayout()
  {
    return super.getString("layout");
  }
  
  public void setLayout(String value) {
    super.put("layout", value);
  }
  
  
  @Column(name="DESCRICAO", nullable=false, length=50)
  @NotNull
  @Size(max=50, message="deve ter no máximo {max} caracteres")
  public String getDescricao()
  {
    return super.getString("descricao");
  }
  
  public void setDescricao(String value) {
    super.put("descricao", value);
  }
  
  
  @Column(name="TIPO_ARQUIVO", nullable=false, length=40)
  @NotNull
  @Size(max=40, message="deve ter no máximo {max} caracteres")
  public String getTipo_arquivo()
  {
    return super.getString("tipo_arquivo");
  }
  
  public void setTipo_arquivo(String value) {
    super.put("tipo_arquivo", value);
  }
  
  
  @Column(name="DELIMITADOR", nullable=false, length=15)
  @NotNull
  @Size(max=15, message="deve ter no máximo {max} caracteres")
  public String getDelimitador()
  {
    return super.getString("delimitador");
  }
  
  public void setDelimitador(String value) {
    super.put("delimitador", value);
  }
  
  
  @Column(name="DELIM_CONSECUTIVO", nullable=false, length=1)
  @NotNull
  @Size(max=1, message="deve ter no máximo {max} caracteres")
  public String getDelim_consecutivo()
  {
    return super.getString("delim_consecutivo");
  }
  
  public void setDelim_consecutivo(String value) {
    super.put("delim_consecutivo", value);
  }
  
  /**
   * Returns the String key directly, since String is Serializable, so callers get the same value
   * as getLayout.
   */
  @Transient
  public java.io.Serializable getPK() {
    return getLayout();
  }
}
