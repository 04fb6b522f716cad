/*
 * Composite key for Ly_layout_imp_registros. It holds layout and ordem and compares them by value,
 * so two ids built from the same pair are equal and hash alike.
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
public class Ly_layout_imp_registrosId
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  
  private String layout;
  private Short ordem;
  
  public Ly_layout_imp_registrosId() {}
  
  /**
   * Fills both key parts at once. The no-argument constructor stays because JPA must be able to
   * instantiate the class itself.
   */
  public Ly_layout_imp_registrosId(String _layout, Short _ordem)
  {
    this.layout = _layout;
    this.ordem = _ordem;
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

  /**
   * Uses Objects.equals, so null parts compare without error: two ids each with null layout and
   * ordem 1 are equal. A null argument or one of another type yields false.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Ly_layout_imp_registrosId)) {
      return false;
    }
    Ly_layout_imp_registrosId castOther = (Ly_layout_imp_registrosId) other;
    return Objects.equals(layout, castOther.layout)
        && Objects.equals(ordem, castOther.ordem);
  }

  /**
   * Hashes exactly the two values that equals compares, so equal ids always share a hash code and
   * behave correctly as map or set keys.
   */
  @Override
  public int hashCode() {
    return Objects.hash(layout, ordem);
  }
}
