/*
 * Composite key for Ly_layout_registros_rps, holding layout, registro, ordem and tipo and
 * comparing all four by value, so ids built from the same values are equal and hash alike.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_layout_registros_rpsId
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  
  private String layout;
  private String registro;
  private Short ordem;
  private String tipo;
  
  public Ly_layout_registros_rpsId() {}
  
  /**
   * Sets all four key parts in one call, in the same order the fields are declared. The
   * no-argument constructor serves JPA.
   */
  public Ly_layout_registros_rpsId(String _layout, String _registro, Short _ordem, String _tipo)
  {
    this.layout = _layout;
    this.registro = _registro;
    this.ordem = _ordem;
    this.tipo = _tipo;
  }
  
  @Column(name="LAYOUT", nullable=false, length=20)
  @NotNull
  @Size(max=20, message="deve ter no máximo {max} caracteres")
  public String getLayout()
  {
    return this.layout;
  }
  
  public void setLayout(String _layout) {
    this.layout = _layout;
  }
  
  @Column(name="REGISTRO", nullable=false, length=15)
  @NotNull
  @Size(max=15, message="deve ter no máximo {max} caracteres")
  public String getRegistro()
  {
    return this.registro;
  }
  
  public void setRegistro(String _registro) {
    this.registro = _registro;
  }
  
  @Column(name="ORDEM", nullable=false, precision=3, scale=0)
  @NotNull
  @Digits(integer=3, fraction=0)
  public Short getOrdem()
  {
    return this.ordem;
  }
  
  public void setOrdem(Short _ordem) {
    this.ordem = _ordem;
  }
  
  @Column(name="TIPO", nullable=false, length=15)
  @NotNull
  @Size(max=15, message="deve ter no máximo {max} caracteres")
  public String getTipo()
  {
    return this.tipo;
  }
  
  public void setTipo(String _tipo) {
    this.tipo = _tipo;
  }

  /**
   * Returns true only when all four parts match. For example, ("L","R",1,"A") and ("L","R",2,"A")
   * differ only in ordem and are not equal. Null parts compare safely and a null argument gives
   * false.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Ly_layout_registros_rpsId)) {
      return false;
    }
    Ly_layout_registros_rpsId castOther = (Ly_layout_registros_rpsId) other;
    return Objects.equals(layout, castOther.layout)
        && Objects.equals(registro, castOther.registro)
        && Objects.equals(ordem, castOther.ordem)
        && Objects.equals(tipo, castOther.tipo);
  }

  /**
   * Hashes all four fields that equals compares, so equal ids always share a hash code.
   */
  @Override
  public int hashCode() {
    return Objects.hash(layout, registro, ordem, tipo);
  }
}
