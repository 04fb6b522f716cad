/*
 * Maps table LY_LAYOUT_REGISTROS_RPS as a JPA entity with a four-part key of layout, registro,
 * ordem and tipo, its values stored in the Entidade map under lowercase keys. Compared with
 * Ly_layout_registros, ordem and tipo are key columns here, layout allows 20 characters instead of
 * 15, and there is an extra required origem column. getPK assembles all four key values into a
 * Ly_layout_registros_rpsId.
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
@IdClass(Ly_layout_registros_rpsId.class)
@Table(name="LY_LAYOUT_REGISTROS_RPS")
public class Ly_layout_registros_rps
  extends Entidade
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  
  public Ly_layout_registros_rps() {}
  
  /**
   * The 20-character limit matches the layout key of Ly_layout_rps, not the 15 used by the import
   * layout tables.
   */
  @Id
  @Column(name="LAYOUT", nullable=false, length=20)
  @NotNull
  @Size(max=20, message="deve ter no máximo {max} caracteres")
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
  
  
  /**
   * Key part here, unlike in Ly_layout_registros. Two rows may share layout and registro if ordem
   * or tipo differ.
   */
  @Id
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
  
  
  /**
   * Fourth key part. Changing tipo changes the row's identity, so it cannot be edited like an
   * ordinary column.
   */
  @Id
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
   * Required and capped at 20 characters. It is not part of the key, so it can be changed without
   * altering identity.
   */
  @Column(name="ORIGEM", nullable=false, length=20)
  @NotNull
  @Size(max=20, message="deve ter no máximo {max} caracteres")
  public String getOrigem()
  {
    return super.getString("origem");
  }
  
  public void setOrigem(String value) {
    super.put("origem", value);
  }
  
  
  
  /**
   * Copies the four key values in the same order the id class declares them. Leaving any of them
   * unset gives an id with a null part, which still compares null-safely.
   */
  @Transient
  public java.io.Serializable getPK()
  {
    Ly_layout_registros_rpsId des = new Ly_layout_registros_rpsId();
    des.setLayout(getLayout());
    des.setRegistro(getRegistro());
    des.setOrdem(getOrdem());
    des.setTipo(getTipo());
    return des;
  }
}
