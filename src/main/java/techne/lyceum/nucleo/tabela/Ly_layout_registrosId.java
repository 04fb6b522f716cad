/*
 * Composite key for Ly_layout_registros, holding layout and registro and comparing them by value,
 * so ids built from the same two strings are equal and hash alike.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_layout_registrosId
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  
  private String layout;
  private String registro;
  
  public Ly_layout_registrosId() {}
  
  /**
   * Sets both key parts at once. The no-argument constructor remains for JPA, which must create
   * instances itself.
   */
  public Ly_layout_registrosId(String _layout, String _registro)
  {
    this.layout = _layout;
    this.registro = _registro;
  }
  
  @Column(name="LAYOUT", nullable=false, length=15)
  @NotNull
  @Size(max=15, message="deve ter no máximo {max} caracteres")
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

  /**
   * Null-safe via Objects.equals: ids ("L1", null) and ("L1", null) are equal, while a null
   * argument or an object of another type gives false.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Ly_layout_registrosId)) {
      return false;
    }
    Ly_layout_registrosId castOther = (Ly_layout_registrosId) other;
    return Objects.equals(layout, castOther.layout)
        && Objects.equals(registro, castOther.registro);
  }

  /**
   * Hashes the same two values that equals checks, so equal ids always produce equal hash codes,
   * as hash-based collections require.
   */
  @Override
  public int hashCode() {
    return Objects.hash(layout, registro);
  }
}
