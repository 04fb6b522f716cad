/*
 * Maps a row of LY_DOC_AVAL_DESCRITIVA: a binary document keyed by a caller-supplied chave, with
 * its date and an optional size, extension and file name, all held in the inherited Entidade
 * store. getPK returns chave directly.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_DOC_AVAL_DESCRITIVA")
public class Ly_doc_aval_descritiva extends Entidade implements Serializable {
  private static final long serialVersionUID = 1L;

  @Id
  @Column(name = "CHAVE", nullable = false, precision = 15)
  @NotNull
  @Digits(integer = 15, fraction = 0)
  public Long getChave() {
    return super.getLong("chave");
  }

  public void setChave(Long chave) {
    super.put("chave", chave);
  }


  /**
   * The array comes back through a cast of the stored value, and this accessor makes no copy, so
   * edits to the returned array change what the entity holds.
   */
  @Column(name = "DOCUMENTO", nullable = false)
  @NotNull
  public byte[] getDocumento() {
    return (byte[]) super.get("documento");
  }

  public void setDocumento(byte[] documento) {
    super.put("documento", documento);
  }


  @Column(name = "DATA", nullable = false, length = 23)
  @NotNull
  public Date getData() {
    return super.getDate("data");
  }

  public void setData(Date data) {
    super.put("data", data);
  }


  /**
   * Nothing here derives tamanho from the documento array, so the caller must set both for them to
   * agree.
   */
  @Column(name = "TAMANHO", precision = 15)
  @Digits(integer = 15, fraction = 0)
  public Long getTamanho() {
    return super.getLong("tamanho");
  }

  public void setTamanho(Long tamanho) {
    super.put("tamanho", tamanho);
  }


  /**
   * The extension is limited to 10 characters, so "pdf" passes and an 11-character value is
   * rejected.
   */
  @Column(name = "EXTENSAO", length = 10)
  @Size(max = 10, message = "deve ter no máximo {max} caracteres")
  public String getExtensao() {
    return super.getString("extensao");
  }

  public void setExtensao(String extensao) {
    super.put("extensao", extensao);
  }


  /**
   * The file name is held apart from extensao, so nothing here checks that the two agree.
   */
  @Column(name = "NOME_ARQ", length = 100)
  @Size(max = 100, message = "deve ter no máximo {max} caracteres")
  public String getNome_arq() {
    return super.getString("nome_arq");
  }

  public void setNome_arq(String nome_arq) {
    super.put("nome_arq", nome_arq);
  }


  @Override
  @Transient
  public Serializable getPK() {
    return getChave();
  }
}
