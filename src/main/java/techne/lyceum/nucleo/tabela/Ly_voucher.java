/*
 * Maps table LY_VOUCHER, whose primary key is the pair ID_VOUCHER and ID_LOTE_VOUCHER declared
 * through @IdClass(Ly_voucherId), plus the optional columns PESSOA and EMPRESA. Values sit in the
 * inherited Entidade storage under their lowercase column names. getPK copies the two key values
 * into a fresh Ly_voucherId, giving callers a value object that compares by both parts.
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
@Table(name="LY_VOUCHER")
@IdClass(Ly_voucherId.class)
public class Ly_voucher extends Entidade
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  @Id
  @Column(name="ID_VOUCHER", precision=10, scale=0, nullable=false)
  @NotNull
  @Digits(integer=10, fraction=0)
  public Long getId_voucher()
  {
    return super.getLong("id_voucher");
  }

  public void setId_voucher(Long id_voucher) {
    super.put("id_voucher", id_voucher);
  }

  @Id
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

  @Column(name="PESSOA", precision=10, scale=0)
  @Digits(integer=10, fraction=0)
  public Long getPessoa()
  {
    return super.getLong("pessoa");
  }

  public void setPessoa(Long pessoa) {
    super.put("pessoa", pessoa);
  }

  @Column(name="EMPRESA", length=20)
  @Size(max=20, message="deve ter no máximo {max} caracteres")
  public String getEmpresa()
  {
    return super.getString("empresa");
  }

  public void setEmpresa(String empresa) {
    super.put("empresa", empresa);
  }

  @Transient
  public Serializable getPK()
  {
    // A new key object is built on each call, so changing it does not affect this entity.
    Ly_voucherId pk = new Ly_voucherId();
    pk.setId_voucher(getId_voucher());
    pk.setId_lote_voucher(getId_lote_voucher());
    return pk;
  }
}
