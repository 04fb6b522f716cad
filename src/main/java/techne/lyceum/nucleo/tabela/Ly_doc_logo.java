/*
 * Maps a row of LY_DOC_LOGO whose key spans four columns, documento, posicao, chave and the
 * database-generated chave2, grouped by Ly_doc_logoId. The other columns add an optional
 * unidade_resp, unidade_fisica, curso and descricao. Values sit in the inherited Entidade store,
 * and on each call getPK copies all four key parts into a new Ly_doc_logoId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_doc_logoId.class)
@Table(name = "LY_DOC_LOGO")
public class Ly_doc_logo extends Entidade implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Here documento is a text value of up to 50 characters, not file bytes.
   */
  @Id
  @Column(name = "DOCUMENTO", nullable = false, length = 50)
  @NotNull
  @Size(max = 50, message = "deve ter no máximo {max} caracteres")
  public String getDocumento() {
    return super.getString("documento");
  }

  public void setDocumento(String documento) {
    super.put("documento", documento);
  }


  /**
   * Only two characters are allowed, so "AB" passes and "ABC" fails validation.
   */
  @Id
  @Column(name = "POSICAO", nullable = false, length = 2)
  @NotNull
  @Size(max = 2, message = "deve ter no máximo {max} caracteres")
  public String getPosicao() {
    return super.getString("posicao");
  }

  public void setPosicao(String posicao) {
    super.put("posicao", posicao);
  }


  @Id
  @Column(name = "CHAVE", nullable = false, precision = 10)
  @NotNull
  @Digits(integer = 10, fraction = 0)
  public Long getChave() {
    return super.getLong("chave");
  }

  public void setChave(Long chave) {
    super.put("chave", chave);
  }


  @Id
  @GeneratedValue (strategy = GenerationType.IDENTITY)
  @Column(name = "CHAVE2", nullable = false, precision = 10)
  @Digits(integer = 10, fraction = 0)
  public Long getChave2() {
    return super.getLong("chave2");
  }

  public void setChave2(Long chave2) {
    super.put("chave2", chave2);
  }


  @Column(name = "UNIDADE_RESP", length = 20)
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getUnidade_resp() {
    return super.getString("unidade_resp");
  }

  public void setUnidade_resp(String unidade_resp) {
    super.put("unidade_resp", unidade_resp);
  }


  @Column(name = "UNIDADE_FISICA", length = 20)
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getUnidade_fisica() {
    return super.getString("unidade_fisica");
  }

  public void setUnidade_fisica(String unidade_fisica) {
    super.put("unidade_fisica", unidade_fisica);
  }


  @Column(name = "CURSO", length = 20)
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getCurso() {
    return super.getString("curso");
  }

  public void setCurso(String curso) {
    super.put("curso", curso);
  }


  @Column(name = "DESCRICAO", length = 100)
  @Size(max = 100, message = "deve ter no máximo {max} caracteres")
  public String getDescricao() {
    return super.getString("descricao");
  }

  public void setDescricao(String descricao) {
    super.put("descricao", descricao);
  }


  /**
   * The key takes whatever chave2 holds at the time of the call, so a key built before the insert
   * can differ from one built after chave2 has been generated.
   */
  @Override
  @Transient
  public Serializable getPK() {
    Ly_doc_logoId pk = new Ly_doc_logoId();

    pk.setDocumento(getDocumento());
    pk.setPosicao(getPosicao());
    pk.setChave(getChave());
    pk.setChave2(getChave2());

    return pk;
  }
}
