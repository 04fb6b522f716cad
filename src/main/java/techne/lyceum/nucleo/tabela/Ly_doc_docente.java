/*
 * Maps a row of LY_DOC_DOCENTE, keyed jointly by doc and num_func through Ly_doc_docenteId, with
 * an optional binary document plus its date, size and extension. Values live in the inherited
 * Entidade store, and getPK copies the two key values into a fresh Ly_doc_docenteId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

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
@IdClass(Ly_doc_docenteId.class)
@Table(name = "LY_DOC_DOCENTE")
public class Ly_doc_docente extends Entidade implements Serializable {
  private static final long serialVersionUID = 1L;

  @Id
  @Column(name = "DOC", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getDoc() {
    return super.getString("doc");
  }

  public void setDoc(String doc) {
    super.put("doc", doc);
  }


  @Id
  @Column(name = "NUM_FUNC", nullable = false, precision = 15)
  @NotNull
  @Digits(integer = 15, fraction = 0)
  public Long getNum_func() {
    return super.getLong("num_func");
  }

  public void setNum_func(Long num_func) {
    super.put("num_func", num_func);
  }


  @Column(name = "DOCUMENTO")
  public byte[] getDocumento() {
    return (byte[]) super.get("documento");
  }

  public void setDocumento(byte[] documento) {
    super.put("documento", documento);
  }


  @Column(name = "DATA", length = 23)
  public Date getData() {
    return super.getDate("data");
  }

  public void setData(Date data) {
    super.put("data", data);
  }


  /**
   * tamanho is set separately and is not computed from the documento array.
   */
  @Column(name = "TAMANHO", precision = 15)
  @Digits(integer = 15, fraction = 0)
  public Long getTamanho() {
    return super.getLong("tamanho");
  }

  public void setTamanho(Long tamanho) {
    super.put("tamanho", tamanho);
  }


  @Column(name = "EXTENSAO", length = 10)
  @Size(max = 10, message = "deve ter no máximo {max} caracteres")
  public String getExtensao() {
    return super.getString("extensao");
  }

  public void setExtensao(String extensao) {
    super.put("extensao", extensao);
  }


  /**
   * Each call builds a new key from the current values, so the result is a snapshot; doc and
   * num_func should be set before asking for it.
   */
  @Override
  @Transient
  public Serializable getPK() {
    Ly_doc_docenteId pk = new Ly_doc_docenteId();

    pk.setDoc(getDoc());
    pk.setNum_func(getNum_func());

    return pk;
  }
}
