/*
 * Holds the two-part key of Ly_voucher, ID_VOUCHER plus ID_LOTE_VOUCHER, as plain fields. It has a
 * no-argument constructor for JPA and an all-argument one for callers. Equality and hashing use
 * both fields, so two keys match only when each part matches, which lets them serve as map keys
 * and persistence identities.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ly_voucherId
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  private Long id_voucher;
  private Long id_lote_voucher;

  public Ly_voucherId(Long id_voucher, Long id_lote_voucher)
  {
    this.id_voucher = id_voucher;
    this.id_lote_voucher = id_lote_voucher;
  }

  public Ly_voucherId()
  {
  }

  @Column(name="ID_VOUCHER", precision=10, scale=0, nullable=false)
  @NotNull
  @Digits(integer=10, fraction=0)
  public Long getId_voucher()
  {
    return this.id_voucher;
  }

  public void setId_voucher(Long id_voucher) {
    this.id_voucher = id_voucher;
  }

  @Column(name="ID_LOTE_VOUCHER", precision=10, scale=0, nullable=false)
  @NotNull
  @Digits(integer=10, fraction=0)
  public Long getId_lote_voucher()
  {
    return this.id_lote_voucher;
  }

  public void setId_lote_voucher(Long id_lote_voucher) {
    this.id_lote_voucher = id_lote_voucher;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Ly_voucherId)) {
      return false;
    }
    Ly_voucherId castOther = (Ly_voucherId) other;
    // Objects.equals treats two null parts as equal, so a key with both parts unset equals any
    // other unset key.
    return Objects.equals(id_voucher, castOther.id_voucher)
        && Objects.equals(id_lote_voucher, castOther.id_lote_voucher);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id_voucher, id_lote_voucher);
  }
}
