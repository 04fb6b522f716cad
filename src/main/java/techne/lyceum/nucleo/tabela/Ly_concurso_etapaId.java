package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Chave composta da Entidade Ly_concurso_etapa.
 */
@Embeddable
public class Ly_concurso_etapaId implements Serializable {
  private static final long serialVersionUID = 1L;
  
  /** Campo concurso da chave. */
  private String concurso;
  
  /** Campo etapa da chave. */
  private String etapa;
  
  /**
   * @param concurso Variavel de uso geral
   * @param etapa Variavel de uso geral
   */
  public Ly_concurso_etapaId(String concurso, String etapa) {
	// Fields mirror the two @Id properties of Ly_concurso_etapa with the same names and types. The
	// no-arg constructor below lets JPA create the key reflectively.
	this.concurso = concurso;
	this.etapa = etapa;
  }
  
  /** Construtor padrão. */
  public Ly_concurso_etapaId() {
	// Sem implementação
  }
  
  /**
   * @return getConcurso
   */
  @Column(name = "CONCURSO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getConcurso() {
	// Not null and at most 20 characters, the same limits as on the entity.
	return concurso;
  }
  
  /**
   * @param string Variavel de uso geral
   */
  public void setConcurso(String string) {
	this.concurso = string;
  }
  
  /**
   * @return getEtapa
   */
  @Column(name = "ETAPA", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getEtapa() {
	return etapa;
  }
  
  /**
   * @param string Variavel de uso geral
   */
  public void setEtapa(String string) {
	this.etapa = string;
  }
  
  @Override
  public boolean equals(Object obj) {
	if (this == obj) {
	  return true;
	}
	if (!(obj instanceof Ly_concurso_etapaId)) {
	  return false;
	}
	Ly_concurso_etapaId other = (Ly_concurso_etapaId) obj;
	return (concurso == null ? other.concurso == null : concurso.equals(other.concurso))
		&& (etapa == null ? other.etapa == null : etapa.equals(other.etapa));
  }
  
  @Override
  public int hashCode() {
	int result = 31 + (concurso == null ? 0 : concurso.hashCode());
	return 31 * result + (etapa == null ? 0 : etapa.hashCode());
  }
}
