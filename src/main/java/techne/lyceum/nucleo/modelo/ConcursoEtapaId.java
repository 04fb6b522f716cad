/*
 * Composite key made of the concurso code and the etapa code, used as the embedded id of
 * ConcursoEtapa. equals and hashCode both use the same two getters, so two instances with the same
 * codes identify the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * <p>● Chave composta de ConcursoEtapa</p>
 * <p>● Tabela: LY_CONCURSO_ETAPA</p>
 */
@Embeddable
public class ConcursoEtapaId implements Serializable{

	// Atributos
	private static final long serialVersionUID = 1L; // CodigoPadrao

	private String concurso;
	  private String etapa;

	  public ConcursoEtapaId() {
	  }

	  public ConcursoEtapaId(String concurso, String etapa) {
	   this.concurso = concurso;
	   this.etapa = etapa;
	  }

	  @Column(name = "CONCURSO", nullable = false, length = 20)
	  public String getConcurso() {
	   return this.concurso;
	  }

	  public void setConcurso(String concurso) {
	   this.concurso = concurso;
	  }

	  @Column(name = "ETAPA", nullable = false, length = 20)
	  public String getEtapa() {
	   return this.etapa;
	  }

	  public void setEtapa(String etapa) {
	   this.etapa = etapa;
	  }

	  @Override
	  public boolean equals(Object other) {
	   // Each part is compared null-safely: two null codes count as equal, a null against a
	   // non-null code does not, and both parts must match.
	   if ((this == other))
	    return true;
	   if ((other == null))
	    return false;
	   if (!(other instanceof ConcursoEtapaId))
	    return false;
	   ConcursoEtapaId castOther = (ConcursoEtapaId) other;
	   return ((this.getConcurso() == castOther.getConcurso()) || (this
	     .getConcurso() != null && castOther.getConcurso() != null && this
	     .getConcurso().equals(castOther.getConcurso())))
	     && ((this.getEtapa() == castOther.getEtapa()) || (this.getEtapa() != null
	       && castOther.getEtapa() != null && this.getEtapa().equals(castOther.getEtapa())));
	  }

	  @Override
	  public int hashCode() {
	   // Example: with both codes null, the result is 37*17 = 629, then 37*629 = 23273. Larger
	   // string hashes make the int arithmetic wrap silently, which is harmless for hashing.
	   int result = 17;

	   result = 37 * result
	     + (getConcurso() == null ? 0 : this.getConcurso().hashCode());
	   result = 37 * result
	     + (getEtapa() == null ? 0 : this.getEtapa().hashCode());
	   return result;
	  }

}
