/*
 * Holds the two-part key of LY_UNIDADES_ASSOCIADAS in plain fields. JPA uses the class as the
 * @IdClass of Ly_unidades_associadas, and that entity's getPK fills it through the setters.
 * Equality and hashing depend only on unidade_ens and unidade_fis, so two instances with the same
 * codes behave as the same key in sets and maps.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Representa o mapeamento da tabela LY_UNIDADES_ASSOCIADAS no banco de dados
 */
@Embeddable
public class Ly_unidades_associadasId implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Cria a chave Ly_unidades_associadasId.
   * @param unidade_ens PK
   * @param unidade_fis PK
   */
  public Ly_unidades_associadasId(String unidade_ens,String unidade_fis) {
    // No check happens here. Null or over-long codes are caught only when the getters' constraints
    // are validated.
    this.unidade_ens = unidade_ens;
    this.unidade_fis = unidade_fis;
  }

  /**
   * Cria a chave Ly_unidades_associadasId.
   */
  public Ly_unidades_associadasId() {
  }

	private String unidade_ens;

	private String unidade_fis;

	@Column(name="UNIDADE_ENS", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_ens() {
		return unidade_ens;
	}
	public void setUnidade_ens(String unidade_ens) {
		this.unidade_ens = unidade_ens;
	}

	@Column(name="UNIDADE_FIS", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade_fis() {
		return unidade_fis;
	}
	public void setUnidade_fis(String unidade_fis) {
		this.unidade_fis = unidade_fis;
	}

  @Override
  public boolean equals(Object other) {
    // Returns early for the same instance. instanceof is false for null, so equals(null) returns
    // false without a separate test.
    if (this == other) {
      return true;
    }
    if (!(other instanceof Ly_unidades_associadasId)) {
      return false;
    }
    Ly_unidades_associadasId castOther = (Ly_unidades_associadasId) other;
    // Objects.equals treats two nulls as equal, so two keys whose codes are both unset are equal.
    return Objects.equals(unidade_ens, castOther.unidade_ens)
        && Objects.equals(unidade_fis, castOther.unidade_fis);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, which keeps equal keys on equal hash codes.
    // Null fields hash without throwing.
    return Objects.hash(unidade_ens, unidade_fis);
  }
}
