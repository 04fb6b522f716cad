/*
 * Maps one row of the LY_CONCURSO_CONTINUO table, whose primary key is the pair of concurso and
 * concurso_parcial. Column values are not held in fields; each getter reads a lowercase key from
 * the map inherited from Entidade, and the matching setter writes that same key with put, so the
 * key strings in each pair must stay identical. getPK copies the two key values into a
 * Ly_concurso_continuoId, which compares them with Objects.equals. The validation annotations on
 * the getters cap strings at 20 or 1 characters and limit the digits of ordem and peso.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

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
 * Classe de Entidade Ly_concurso_continuo.
 */
@Entity
@Table(name = "LY_CONCURSO_CONTINUO")
@IdClass(Ly_concurso_continuoId.class)
public class Ly_concurso_continuo extends Entidade implements Serializable {
  private static final long serialVersionUID = 1L;
  
  /**
   * @return concurso
   */
  @Id
  @Column(name = "CONCURSO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getConcurso() {
	// Reads the same "concurso" key that setConcurso writes and that getPK copies into the id.
	return super.getString("concurso");
  }
  /**
   * @param concurso Variavel de uso geral
   */
  public void setConcurso(String concurso) {
	super.put("concurso", concurso);
  }
  
  /**
   * @return concurso_parcial
   */
  @Id
  @Column(name = "CONCURSO_PARCIAL", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getConcurso_parcial() {
	return super.getString("concurso_parcial");
  }
  /**
   * @param concursoParcial Variavel de uso geral
   */
  public void setConcurso_parcial(String concursoParcial) {
	super.put("concurso_parcial", concursoParcial);
  }
  
  /**
   * @return facultativo
   */
  @Column(name = "FACULTATIVO", nullable = false, length = 1)
  @NotNull
  @Size(max = 1, message = "deve ter no máximo {max} caracteres")
  public String getFacultativo() {
	// Size(max = 1) together with NotNull means facultativo must be present and at most one
	// character long; substitui_nota follows the same rule.
	return super.getString("facultativo");
  }
  /**
   * @param facultativo Variavel de uso geral
   */
  public void setFacultativo(String facultativo) {
	super.put("facultativo", facultativo);
  }
  
  /**
   * @return prova_destino
   */
  @Column(name = "PROVA_DESTINO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getProva_destino() {
	return super.getString("prova_destino");
  }
  /**
   * @param provaDestino Variavel de uso geral
   */
  public void setProva_destino(String provaDestino) {
	super.put("prova_destino", provaDestino);
  }
  
  /**
   * @return ordem
   */
  @Column(name = "ORDEM", precision = 3, scale = 0)
  @Digits(integer = 3, fraction = 0)
  public Short getOrdem() {
	// Digits(integer = 3) lets ordem pass validation only with at most three integer digits, for
	// example 999 but not 1000.
	return super.getShort("ordem");
  }
  /**
   * @param ordem Variavel de uso geral
   */
  public void setOrdem(Short ordem) {
	super.put("ordem", ordem);
  }
  
  /**
   * @return peso
   */
  @Column(name = "PESO", precision = 10, scale = 2)
  @Digits(integer = 10, fraction = 2)
  public BigDecimal getPeso() {
	return super.getBigDecimal("peso");
  }
  /**
   * @param peso Variavel de uso geral
   */
  public void setPeso(BigDecimal peso) {
	// peso is rounded to two decimals with HALF_UP to match scale 2, so 1.005 is stored as 1.01
	// and 2.344 as 2.34; null is stored as is, without calling setScale.
	super.put("peso", (peso == null) ? null : peso.setScale(2, RoundingMode.HALF_UP));
  }
  
  /**
   * @return substitui_nota
   */
  @Column(name = "SUBSTITUI_NOTA", nullable = false, length = 1)
  @NotNull
  @Size(max = 1, message = "deve ter no máximo {max} caracteres")
  public String getSubstitui_nota() {
	return super.getString("substitui_nota");
  }
  /**
   * @param substituiNota Variavel de uso geral
   */
  public void setSubstitui_nota(String substituiNota) {
	super.put("substitui_nota", substituiNota);
  }
  /**
   * @return chave primária
   */
  @Transient
  public Serializable getPK() {
	// A new id is built on each call, so an id returned earlier does not follow later calls to the
	// setters.
	Ly_concurso_continuoId resultado = new Ly_concurso_continuoId();
	resultado.setConcurso(getConcurso());
	resultado.setConcurso_parcial(getConcurso_parcial());
	return resultado;
  }
}
