package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

/**
 * Classe de Entidade Ly_conceito_resposta_aux.
 */
@Entity(name = "Ly_conceito_resposta_aux")
@Table(name = "LY_CONCEITO_RESPOSTA_AUX")
@IdClass(Ly_conceito_resposta_auxId.class)
public class Ly_conceito_resposta_aux implements Serializable {

  /** Define a variável do campo chave para a classe de dados Ly_conceito_resposta_aux. */
  private long chave;
  
  /** Define a variável do campo tipo_questao para a classe de dados Ly_conceito_resposta_aux. */
  private String tipo_questao;
  
  /** Define a variável do campo conceito para a classe de dados Ly_conceito_resposta_aux. */
  private short conceito;
  
  /** Define a variável do campo tipo_questionario para a classe de dados Ly_conceito_resposta_aux. */
  private String tipo_questionario;
  
  /** Define a variável do campo questionario para a classe de dados Ly_conceito_resposta_aux. */
  private String questionario;
  
  /** Define a variável do campo aplicacao para a classe de dados Ly_conceito_resposta_aux. */
  private String aplicacao;
  
  /** Define a variável do campo questao para a classe de dados Ly_conceito_resposta_aux. */
  private long questao;
  
  /** Define a variável do campo avaliador para a classe de dados Ly_conceito_resposta_aux. */
  private String avaliador;
  
  /** Define a variável do campo tipo_objeto para a classe de dados Ly_conceito_resposta_aux. */
  private String tipo_objeto;
  
  /** Define a variável do campo avaliado para a classe de dados Ly_conceito_resposta_aux. */
  private String avaliado;
  
  /** Define a variável do campo avaliado2 para a classe de dados Ly_conceito_resposta_aux. */
  private String avaliado2;
  
  /** Define a variável do campo avaliado3 para a classe de dados Ly_conceito_resposta_aux. */
  private String avaliado3;
  
  /** Define a variável do campo avaliado4 para a classe de dados Ly_conceito_resposta_aux. */
  private String avaliado4;
  
  /** Define a variável do campo avaliado5 para a classe de dados Ly_conceito_resposta_aux. */
  private String avaliado5;
  
  /**
   * @return getChave
   */
  @Id
  @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
  public long getChave() {
    // Part of the composite key with tipo_questao and conceito. These three @Id properties must
    // keep the same names and types as in Ly_conceito_resposta_auxId, or the key class cannot be
    // mapped. Because the field is a primitive, an unset chave reads as 0, never null. Precision
    // 10 allows fewer digits in the column than a long can hold.
    return chave;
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
  @Id
  @Column(name = "TIPO_QUESTAO", nullable = false, length = 20)
  public String getTipo_questao() {
    // Second key column. It holds at most 20 characters and rejects null.
    return tipo_questao;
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
  @Id
  @Column(name = "CONCEITO", nullable = false, precision = 3, scale = 0)
  public short getConceito() {
    // Third key column. Precision 3 limits the column to values up to 999, well below what a short
    // can hold.
    return conceito;
  }
  /**
   * @param conceito variavel
   * Prove a função setConceito
   */
  public void setConceito(short conceito) {
	this.conceito = conceito;
  }
  
  /**
   * @return getTipo_questionario
   */
  @Column(name = "TIPO_QUESTIONARIO", nullable = false, length = 20)
  public String getTipo_questionario() {
    // Tipo_questionario, questionario and aplicacao are required columns of up to 20 characters
    // each. They are not part of the key.
    return tipo_questionario;
  }
  /**
   * @param tipoQuestionario variavel
   * Prove a função setTipo_questionario
   */
  public void setTipo_questionario(String tipoQuestionario) {
	this.tipo_questionario = tipoQuestionario;
  }
  
  /**
   * @return getQuestionario
   */
  @Column(name = "QUESTIONARIO", nullable = false, length = 20)
  public String getQuestionario() {
    return questionario;
  }
  /**
   * @param questionario variavel
   * Prove a função setQuestionario
   */
  public void setQuestionario(String questionario) {
	this.questionario = questionario;
  }
  
  /**
   * @return getAplicacao
   */
  @Column(name = "APLICACAO", nullable = false, length = 20)
  public String getAplicacao() {
    return aplicacao;
  }
  /**
   * @param aplicacao variavel
   * Prove a função setAplicacao
   */
  public void setAplicacao(String aplicacao) {
	this.aplicacao = aplicacao;
  }
  
  /**
   * @return getQuestao
   */
  @Column(name = "QUESTAO", nullable = false, precision = 10, scale = 0)
  public long getQuestao() {
    // Required column like chave, limited to 10 digits. It is not part of the key, so two rows may
    // share a questao.
    return questao;
  }
  /**
   * @param questao variavel
   * Prove a função setQuestao
   */
  public void setQuestao(long questao) {
	this.questao = questao;
  }
  
  /**
   * @return getAvaliador
   */
  @Column(name = "AVALIADOR", nullable = false, length = 80)
  public String getAvaliador() {
    // Avaliador and avaliado are required columns of up to 80 characters.
    return avaliador;
  }
  /**
   * @param avaliador variavel
   * Prove a função setAvaliador
   */
  public void setAvaliador(String avaliador) {
	this.avaliador = avaliador;
  }
  
  /**
   * @return getTipo_objeto
   */
  @Column(name = "TIPO_OBJETO", nullable = false, length = 20)
  public String getTipo_objeto() {
    return tipo_objeto;
  }
  /**
   * @param tipoObjeto variavel
   * Prove a função setTipo_objeto
   */
  public void setTipo_objeto(String tipoObjeto) {
	this.tipo_objeto = tipoObjeto;
  }
  
  /**
   * @return getAvaliado
   */
  @Column(name = "AVALIADO", nullable = false, length = 80)
  public String getAvaliado() {
    return avaliado;
  }
  /**
   * @param avaliado variavel
   * Prove a função setAvaliado
   */
  public void setAvaliado(String avaliado) {
	this.avaliado = avaliado;
  }
  
  /**
   * @return getAvaliado2
   */
  @Column(name = "AVALIADO2", length = 80)
  public String getAvaliado2() {
    // Avaliado2 through avaliado5 are the only columns of this entity that allow null. Each holds
    // at most 80 characters.
    return avaliado2;
  }
  /**
   * @param avaliado2 variavel
   * Prove a função setAvaliado2
   */
  public void setAvaliado2(String avaliado2) {
	this.avaliado2 = avaliado2;
  }
  
  /**
   * @return getAvaliado3
   */
  @Column(name = "AVALIADO3", length = 80)
  public String getAvaliado3() {
    return avaliado3;
  }
  /**
   * @param avaliado3 variavel
   * Prove a função setAvaliado3
   */
  public void setAvaliado3(String avaliado3) {
	this.avaliado3 = avaliado3;
  }
  
  /**
   * @return getAvaliado4
   */
  @Column(name = "AVALIADO4", length = 80)
  public String getAvaliado4() {
    return avaliado4;
  }
  /**
   * @param avaliado4 variavel
   * Prove a função setAvaliado4
   */
  public void setAvaliado4(String avaliado4) {
	this.avaliado4 = avaliado4;
  }
  
  /**
   * @return getAvaliado5
   */
  @Column(name = "AVALIADO5", length = 80)
  public String getAvaliado5() {
    return avaliado5;
  }
  /**
   * @param avaliado5 variavel
   * Prove a função setAvaliado5
   */
  public void setAvaliado5(String avaliado5) {
	this.avaliado5 = avaliado5;
  }
}
