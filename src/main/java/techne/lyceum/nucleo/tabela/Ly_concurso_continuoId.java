package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Chave composta da Entidade Ly_concurso_continuo.
 */
@Embeddable
public class Ly_concurso_continuoId implements Serializable {
  private static final long serialVersionUID = 1L;
  
  /** Campo concurso da chave. */
  private String concurso;
  
  /** Campo concurso_parcial da chave. */
  private String concurso_parcial;
  
  /**
   * @param concurso Variavel de uso geral
   * @param concurso_parcial Variavel de uso geral
   * Prove a função de outro Construtor da Classe 
   */
  public Ly_concurso_continuoId(String concurso, String concurso_parcial) {
	// Same two properties, with the same names and types, as the @Id getters of
	// Ly_concurso_continuo, which @IdClass relies on.
	this.concurso = concurso;
	this.concurso_parcial = concurso_parcial;
  }
  
  /** Construtor sem parâmetros. */
  public Ly_concurso_continuoId() {
	// Sem Parâmetros
  }

  /**
   * @return getConcurso
   */
  @Column(name = "CONCURSO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getConcurso() {
	// Validation limits match the entity and the column: not null and at most 20 characters.
	return concurso;
  }
  /**
   * @param concurso Variavel de uso geral
   */
  public void setConcurso(String concurso) {
	this.concurso = concurso;
  }
  
  /**
   * @return getConcurso_parcial
   */
  @Column(name = "CONCURSO_PARCIAL", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getConcurso_parcial() {
	return concurso_parcial;
  }
  /**
   * @param concursoParcial Variavel de uso geral
   */
  public void setConcurso_parcial(String concursoParcial) {
	this.concurso_parcial = concursoParcial;
  }

  @Override
  public boolean equals(Object obj) {
	if (this == obj) {
	  return true;
	}
	if (!(obj instanceof Ly_concurso_continuoId)) {
	  return false;
	}
	Ly_concurso_continuoId other = (Ly_concurso_continuoId) obj;
	return Objects.equals(concurso, other.concurso)
		&& Objects.equals(concurso_parcial, other.concurso_parcial);
  }

  @Override
  public int hashCode() {
	return Objects.hash(concurso, concurso_parcial);
  }
}
