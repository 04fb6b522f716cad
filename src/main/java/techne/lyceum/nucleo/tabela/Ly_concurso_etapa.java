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

/**
 * Classe de Entidade de Ly_concurso_etapa.
 */
@Entity(name = "Ly_concurso_etapa")
@Table(name = "LY_CONCURSO_ETAPA")
@IdClass(Ly_concurso_etapaId.class)
public class Ly_concurso_etapa extends Entidade implements Serializable {
  private static final long serialVersionUID = 1L;
  
  /** Define a anotação persistente do campo concurso para a classe de dados Ly_concurso_etapa. */
  @Id
  @Column(name = "CONCURSO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getConcurso() {
	// Concurso and etapa form the key and must match Ly_concurso_etapaId. Chave is not a key part
	// despite its name.
	return super.getString("concurso");
  }
  /**
   * @param concurso Variavel de uso geral
   */
  public void setConcurso(String concurso) {
	super.put("concurso", concurso);
  }
  
  /** Define a anotação persistente do campo etapa para a classe de dados Ly_concurso_etapa. */
  @Id
  @Column(name = "ETAPA", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getEtapa() {
	return super.getString("etapa");
  }
  /**
   * @param etapa Variavel de uso geral
   */
  public void setEtapa(String etapa) {
	super.put("etapa", etapa);
  }
  
  /** Define a anotação persistente do campo dt_etapa para a classe de dados Ly_concurso_etapa. */
  @Column(name = "DT_ETAPA", length = 23)
  public Date getDt_etapa() {
	// Dt_etapa is the only column of this entity that allows null.
	return super.getDate("dt_etapa");
  }
  /**
   * @param dtEtapa Variavel de uso geral
   */
  public void setDt_etapa(Date dtEtapa) {
	super.put("dt_etapa", dtEtapa);
  }
  
  /** Define a anotação persistente do campo chave para a classe de dados Ly_concurso_etapa. */
  @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
  @NotNull
  @Digits(integer = 10, fraction = 0)
  public Long getChave() {
	// Required column. @Digits limits it to 10 integer digits with no fraction.
	return super.getLong("chave");
  }
  /**
   * @param chave Variavel de uso geral
   */
  public void setChave(Long chave) {
	super.put("chave", chave);
  }
  
  /** Retorna a chave primária como Ly_concurso_etapaId. */
  @Transient
  public Serializable getPK() {
	// Returns a new key object on each call, copying only concurso and etapa.
	Ly_concurso_etapaId resultado = new Ly_concurso_etapaId();
	resultado.setConcurso(getConcurso());
	resultado.setEtapa(getEtapa());
	return resultado;
  }
}
