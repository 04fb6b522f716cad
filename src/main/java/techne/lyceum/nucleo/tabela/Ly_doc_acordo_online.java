/*
 * Maps a row of LY_DOC_ACORDO_ONLINE, pairing a numeric opcao_acordo key with an optional
 * description and a required binary document, all kept in the inherited Entidade store. getPK
 * returns the key value itself.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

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
@Table(name = "LY_DOC_ACORDO_ONLINE")
public class Ly_doc_acordo_online extends Entidade implements Serializable {
  private static final long serialVersionUID = 1L;

  @Id
  @Column(name = "OPCAO_ACORDO", nullable = false, precision = 10)
  @NotNull
  @Digits(integer = 10, fraction = 0)
  public Long getOpcao_acordo() {
    return super.getLong("opcao_acordo");
  }

  public void setOpcao_acordo(Long opcao_acordo) {
    super.put("opcao_acordo", opcao_acordo);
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
   * The cast expects only byte arrays under "documento", as setDocumento stores; any other value
   * there would make the getter throw ClassCastException.
   */
  @Column(name = "DOCUMENTO", nullable = false)
  @NotNull
  public byte[] getDocumento() {
    return (byte[]) super.get("documento");
  }

  public void setDocumento(byte[] documento) {
    super.put("documento", documento);
  }


  @Override
  @Transient
  public Serializable getPK() {
    return getOpcao_acordo();
  }
}
