/*
 * Maps table LY_VOUCHER_CURSO, where each row links one ID_LOTE_VOUCHER to a CURSO code of up to
 * 20 characters under its own identity key. Values are kept in the inherited Entidade storage by
 * lowercase column name. getPK returns the generated ID_VOUCHER_CURSO, so the lote and curso pair
 * is not part of the key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name="LY_VOUCHER_CURSO")
public class Ly_voucher_curso extends Entidade
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy=GenerationType.IDENTITY)
  @Column(name="ID_VOUCHER_CURSO", precision=10, scale=0, nullable=false)
  @Digits(integer=10, fraction=0)
  public Long getId_voucher_curso()
  {
    return super.getLong("id_voucher_curso");
  }

  public void setId_voucher_curso(Long id_voucher_curso) {
    super.put("id_voucher_curso", id_voucher_curso);
  }

  @Column(name="ID_LOTE_VOUCHER", precision=10, scale=0, nullable=false)
  @NotNull
  @Digits(integer=10, fraction=0)
  public Long getId_lote_voucher()
  {
    return super.getLong("id_lote_voucher");
  }

  public void setId_lote_voucher(Long id_lote_voucher) {
    super.put("id_lote_voucher", id_lote_voucher);
  }

  @Column(name="CURSO", length=20, nullable=false)
  @NotNull
  @Size(max=20, message="deve ter no máximo {max} caracteres")
  public String getCurso()
  {
    return super.getString("curso");
  }

  public void setCurso(String curso) {
    super.put("curso", curso);
  }

  @Transient
  public Serializable getPK()
  {
    return getId_voucher_curso();
  }
}
