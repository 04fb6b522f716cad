/*
 * Holds the two-part key of LY_TRABALHO as plain fields, so it can be built, compared and hashed
 * apart from the entity. equals and hashCode both use pessoa and ordem together, so equal keys
 * land on the same entry in hash-based collections.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

/**
 * Id personalizado da entidade LY_TRABALHO
 */
@Embeddable
public class Ly_trabalhoId implements Serializable {

  private static final long serialVersionUID = 1L;

  public Ly_trabalhoId() {
    super();
  }

  public Ly_trabalhoId(final Long pessoa, final Long ordem) {
    super();
    this.pessoa = pessoa;
    this.ordem = ordem;
  }

  private Long pessoa;

  private Long ordem;

  @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
  @NotNull
  @Digits(integer = 10, fraction = 0)
  public Long getPessoa() {
    return pessoa;
  }
  public void setPessoa(final Long pessoa) {
    this.pessoa = pessoa;
  }

  @Column(name = "ORDEM", nullable = false, precision = 10, scale = 0)
  @NotNull
  @Digits(integer = 10, fraction = 0)
  public Long getOrdem() {
    return ordem;
  }
  public void setOrdem(final Long ordem) {
    this.ordem = ordem;
  }

  /**
   * Objects.equals treats two nulls as equal, so two keys with both fields unset compare equal.
   * instanceof also accepts subclasses.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Ly_trabalhoId)) {
      return false;
    }
    Ly_trabalhoId castOther = (Ly_trabalhoId) other;
    return Objects.equals(pessoa, castOther.pessoa)
        && Objects.equals(ordem, castOther.ordem);
  }

  /**
   * Objects.hash gives 31*(31+h(pessoa))+h(ordem). For pessoa 1 and ordem 2 that is 31*32+2 = 994.
   */
  @Override
  public int hashCode() {
    return Objects.hash(pessoa, ordem);
  }
}
