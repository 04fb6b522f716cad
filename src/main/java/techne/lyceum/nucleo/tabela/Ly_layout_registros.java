/*
 * Maps table LY_LAYOUT_REGISTROS as a JPA entity whose values sit in the Entidade map under
 * lowercase keys, with JPA and Bean Validation annotations on the getters. The key is layout plus
 * registro. Ordem is a required column but not part of the key, so as far as this mapping goes,
 * rows within one layout must differ in registro but may share an ordem. getPK builds a
 * Ly_layout_registrosId from the two key values.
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

@Entity
@IdClass(Ly_layout_registrosId.class)
@Table(name="LY_LAYOUT_REGISTROS")
public class Ly_layout_registros
  extends Entidade
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  
  public Ly_layout_registros() {}
  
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
  
  
  @Id
  @Column(name="REGISTRO", nullable=false, length=15)
  @NotNull
  @Size(max=15, message="deve ter no máximo {max} caracteres")
  public String getRegistro()
  {
    return super.getString("registro");
  }
  
  public void setRegistro(String value) {
    super.put("registro", value);
  }
  
  
  @Column(name="ORDEM", nullable=false, precision=3, scale=0)
  @NotNull
  @Digits(integer=3, fraction=0)
  public Short getOrdem()
  {
    return super.getShort("ordem");
  }
  
  public void setOrdem(Short value) {
    super.put("ordem", value);
  }
  
  
  @Column(name="TIPO", nullable=false, length=15)
  @NotNull
  @Size(max=15, message="deve ter no máximo {max} caracteres")
  public String getTipo()
  {
    return super.getString("tipo");
  }
  
  public void setTipo(String value) {
    super.put("tipo", value);
  }
  
  
  @Column(name="TRANSACAO", nullable=false, length=1)
  @NotNull
  @Size(max=1, message="deve ter no máximo {max} caracteres")
  public String getTransacao()
  {
    return super.getString("transacao");
  }
  
  public void setTransacao(String value) {
    super.put("transacao", value);
  }
  
  
  @Column(name="ATIVADO", nullable=false, length=1)
  @NotNull
  @Size(max=1, message="deve ter no máximo {max} caracteres")
  public String getAtivado()
  {
    return super.getString("ativado");
  }
  
  public void setAtivado(String value) {
    super.put("ativado", value);
  }
  
  
  
  /**
   * Copies only layout and registro into the id. Ordem, tipo and the other columns play no part in
   * the returned key.
   */
  @Transient
  public java.io.Serializable getPK()
  {
    Ly_layout_registrosId des = new Ly_layout_registrosId();
    des.setLayout(getLayout());
    des.setRegistro(getRegistro());
    return des;
  }
}
