/*
 * Holds the four-part key of Ly_doc_logo and compares keys by value across all four parts.
 * hashCode is built from the same parts, so equal keys hash alike.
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
public class Ly_doc_logoId implements Serializable {
  private static final long serialVersionUID = 1L;

  private String documento;
  private String posicao;
  private Long chave;
  private Long chave2;

  /**
   * The parameter order is documento, posicao, chave, chave2. The two Long parameters sit side by
   * side, so swapping chave and chave2 compiles but makes a different key.
   */
  public Ly_doc_logoId(String documento, String posicao, Long chave, Long chave2) {
    this.documento = documento;
    this.posicao = posicao;
    this.chave = chave;
    this.chave2 = chave2;
  }

  public Ly_doc_logoId() {
  }


  @Column(name = "DOCUMENTO", nullable = false, length = 50)
  @NotNull
  @Size(max = 50, message = "deve ter no máximo {max} caracteres")
  public String getDocumento() {
    return documento;
  }

  public void setDocumento(String documento) {
    this.documento = documento;
  }


  @Column(name = "POSICAO", nullable = false, length = 2)
  @NotNull
  @Size(max = 2, message = "deve ter no máximo {max} caracteres")
  public String getPosicao() {
    return posicao;
  }

  public void setPosicao(String posicao) {
    this.posicao = posicao;
  }


  @Column(name = "CHAVE", nullable = false, precision = 10)
  @NotNull
  @Digits(integer = 10, fraction = 0)
  public Long getChave() {
    return chave;
  }

  public void setChave(Long chave) {
    this.chave = chave;
  }


  @Column(name = "CHAVE2", nullable = false, precision = 10)
  @Digits(integer = 10, fraction = 0)
  public Long getChave2() {
    return chave2;
  }

  public void setChave2(Long chave2) {
    this.chave2 = chave2;
  }

  /**
   * All four parts must match. A key whose chave2 is still null equals only another key with a
   * null chave2 and the same other three values.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Ly_doc_logoId)) {
      return false;
    }
    Ly_doc_logoId castOther = (Ly_doc_logoId) other;
    return Objects.equals(documento, castOther.documento)
        && Objects.equals(posicao, castOther.posicao)
        && Objects.equals(chave, castOther.chave)
        && Objects.equals(chave2, castOther.chave2);
  }

  @Override
  public int hashCode() {
    return Objects.hash(documento, posicao, chave, chave2);
  }
}
