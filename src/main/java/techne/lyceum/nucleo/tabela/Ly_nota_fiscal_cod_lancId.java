/*
 * Holds the four-part composite key of LY_NOTA_FISCAL_COD_LANC: codigo_lanc, faculdade, tipo and
 * nota_fiscal_serie. It is the class named by @IdClass on Ly_nota_fiscal_cod_lanc, and that
 * entity's getPK fills one through its setters. equals and hashCode both use all four fields, so
 * ids with matching values can stand in for each other as map keys.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_nota_fiscal_cod_lancId implements Serializable {

  /**
   * A fixed serialVersionUID keeps serialized ids compatible while the four fields stay unchanged.
   */
  private static final long serialVersionUID = 1L;
  private String codigo_lanc;
  private String faculdade;
  private String tipo;
  private String nota_fiscal_serie;

  /**
   * The arguments follow the order codigo_lanc, faculdade, tipo, nota_fiscal_serie; swapping two
   * strings compiles but builds a different key.
   */
  public Ly_nota_fiscal_cod_lancId(String codigo_lanc, String faculdade, String tipo,
      String nota_fiscal_serie) {
    this.codigo_lanc = codigo_lanc;
    this.faculdade = faculdade;
    this.tipo = tipo;
    this.nota_fiscal_serie = nota_fiscal_serie;
  }

  /**
   * Required by JPA, and used by getPK, which fills the instance through the setters.
   */
  public Ly_nota_fiscal_cod_lancId() {
  }

  @Column(name = "CODIGO_LANC", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getCodigo_lanc() {
    return this.codigo_lanc;
  }

  public void setCodigo_lanc(String codigo_lanc) {
    this.codigo_lanc = codigo_lanc;
  }

  @Column(name = "FACULDADE", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getFaculdade() {
    return this.faculdade;
  }

  public void setFaculdade(String faculdade) {
    this.faculdade = faculdade;
  }

  /**
   * tipo is limited to one character, so "AB" fails validation.
   */
  @Column(name = "TIPO", nullable = false, length = 1)
  @NotNull
  @Size(max = 1, message = "deve ter no máximo {max} caracteres")
  public String getTipo() {
    return this.tipo;
  }

  public void setTipo(String tipo) {
    this.tipo = tipo;
  }

  @Column(name = "NOTA_FISCAL_SERIE", nullable = false, length = 5)
  @NotNull
  @Size(max = 5, message = "deve ter no máximo {max} caracteres")
  public String getNota_fiscal_serie() {
    return this.nota_fiscal_serie;
  }

  public void setNota_fiscal_serie(String nota_fiscal_serie) {
    this.nota_fiscal_serie = nota_fiscal_serie;
  }

  /**
   * The instanceof check returns false for null, and Objects.equals treats two null parts as a
   * match.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Ly_nota_fiscal_cod_lancId)) {
      return false;
    }
    Ly_nota_fiscal_cod_lancId castOther = (Ly_nota_fiscal_cod_lancId) other;
    return Objects.equals(codigo_lanc, castOther.codigo_lanc)
        && Objects.equals(faculdade, castOther.faculdade)
        && Objects.equals(tipo, castOther.tipo)
        && Objects.equals(nota_fiscal_serie, castOther.nota_fiscal_serie);
  }

  /**
   * Hashes the same four fields that equals compares. A key changed after insertion into a
   * hash-based collection stays filed under its old hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(codigo_lanc, faculdade, tipo, nota_fiscal_serie);
  }
}
