/*
 * Holds the two-part key of Ly_doc_docente, doc plus num_func. Keys are compared by value, so
 * equal pairs make equal keys with equal hashes.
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
public class Ly_doc_docenteId implements Serializable {
  private static final long serialVersionUID = 1L;

  private String doc;
  private Long num_func;

  /**
   * Takes the key parts in the order doc, then num_func.
   */
  public Ly_doc_docenteId(String doc, Long num_func) {
    this.doc = doc;
    this.num_func = num_func;
  }

  public Ly_doc_docenteId() {
  }


  @Column(name = "DOC", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getDoc() {
    return doc;
  }

  public void setDoc(String doc) {
    this.doc = doc;
  }


  @Column(name = "NUM_FUNC", nullable = false, precision = 15)
  @NotNull
  @Digits(integer = 15, fraction = 0)
  public Long getNum_func() {
    return num_func;
  }

  public void setNum_func(Long num_func) {
    this.num_func = num_func;
  }

  /**
   * Objects.equals compares the Long values by value, so two separately boxed 42L keys match;
   * nulls on both sides count as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Ly_doc_docenteId)) {
      return false;
    }
    Ly_doc_docenteId castOther = (Ly_doc_docenteId) other;
    return Objects.equals(doc, castOther.doc)
        && Objects.equals(num_func, castOther.num_func);
  }

  /**
   * Uses the same two fields as equals, in the same order, so equal keys hash alike.
   */
  @Override
  public int hashCode() {
    return Objects.hash(doc, num_func);
  }
}
