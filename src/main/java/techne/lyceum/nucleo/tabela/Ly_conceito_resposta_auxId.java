package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Chave composta da Entidade Ly_conceito_resposta_aux.
 */
@Embeddable
public class Ly_conceito_resposta_auxId implements Serializable {

  /** Define a variável do campo chave para a classe de dados Ly_conceito_resposta_auxId. */
  private long chave;
  
  /** Define a variável do campo tipo_questao para a classe de dados Ly_conceito_resposta_auxId. */
  private String tipo_questao;
  
  /** Define a variável do campo conceito para a classe de dados Ly_conceito_resposta_auxId. */
  private short conceito;
  
  /** Construtor padrão. */
  public Ly_conceito_resposta_auxId() {
	// Sem implementação
  }

  /**
   * @param chave Variável de uso geral.
   * @param tipoQuestao Variável de uso geral.
   * @param conceito Variável de uso geral.
   */
  public Ly_conceito_resposta_auxId(long chave, String tipoQuestao, short conceito) {
    // Arguments follow the key order chave, tipo_questao, conceito.
    this.chave = chave;
    this.tipo_questao = tipoQuestao;
    this.conceito = conceito;
  }
  
  /**
   * @return getChave
   */
  @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
  public long getChave() {
    return this.chave;
  }
  /**
   * @param chave variavel
   * Prove a função setChave
   */
  public void setChave(long chave) {
    this.chave = chave;
  }
  
  /**
   * @return getTipo_questao
   */
  @Column(name = "TIPO_QUESTAO", nullable = false, length = 20)
  public String getTipo_questao() {
    return this.tipo_questao;
  }
  /**
   * @param tipoQuestao variavel
   * Prove a função setTipo_questao
   */
  public void setTipo_questao(String tipoQuestao) {
    this.tipo_questao = tipoQuestao;
  }
  
  /**
   * @return getConceito
   */
  @Column(name = "CONCEITO", nullable = false, precision = 3, scale = 0)
  public short getConceito() {
    return this.conceito;
  }
  /**
   * @param conceito variavel
   * Prove a função setConceito
   */
  public void setConceito(short conceito) {
    this.conceito = conceito;
  }

  /**
   * @param other Variavel de uso geral
   * Prove a função equals
   * @return boolean de verificação
   */
  public boolean equals(Object other) {
    // Two ids are equal only when all three key parts match. Tipo_questao is compared null-safely:
    // two nulls count as equal, and a null never equals a non-null value.
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof Ly_conceito_resposta_auxId)) {
      return false;
    }
    Ly_conceito_resposta_auxId castOther = (Ly_conceito_resposta_auxId) other;
    
    return ((this.getChave() == castOther.getChave())
         && ((this.getTipo_questao() == castOther.getTipo_questao()) || (this.getTipo_questao() != null
         && castOther.getTipo_questao() != null
         && this.getTipo_questao().equals(castOther.getTipo_questao())))
         && (this.getConceito() == castOther.getConceito()));
  }
  
  /**
   * Prove a função hashCode.
   * 
   * @return hashcode gerado
   */
  public int hashCode() {
    // Hashes the same three parts that equals compares, so equal ids always share a hash. Example:
    // chave 1, tipo_questao null and conceito 2 give 17*37+1 = 630, then 630*37+0 = 23310, then
    // 23310*37+2 = 862472.
    int result = 17;
    
    // The (int) cast keeps only the low 32 bits of chave. Keys that differ only in the high bits
    // therefore share a hash, but equals still tells them apart.
    result = 37 * result + (int) this.getChave();
    result = 37 * result + (getTipo_questao() == null ? 0 : this.getTipo_questao().hashCode());
    result = 37 * result + this.getConceito();
    return result;
  }
}
