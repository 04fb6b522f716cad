/*
 * Embeddable composite key for Simulado, built from three string codes and a short series number,
 * with equals and hashCode computed from all four values so keys compare by content.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class SimuladoId implements Serializable {

   private static final long serialVersionUID = 1L;
   private String faculdade;
   private String curso;
   private String concurso;
   /**
    * Primitive short, so an unset series is 0 rather than null.
    */
   private short serie;

   public SimuladoId() {
   }

   public SimuladoId(String faculdade, String curso, String concurso, short serie) {
      this.faculdade = faculdade;
      this.curso = curso;
      this.concurso = concurso;
      this.serie = serie;
   }

   @Column(name = "FACULDADE", nullable = false, length = 20)
   public String getFaculdade() {
      return this.faculdade;
   }

   public void setFaculdade(String faculdade) {
      this.faculdade = faculdade;
   }

   @Column(name = "CURSO", nullable = false, length = 20)
   public String getCurso() {
      return this.curso;
   }

   public void setCurso(String curso) {
      this.curso = curso;
   }

   @Column(name = "CONCURSO", nullable = false, length = 20)
   public String getConcurso() {
      return this.concurso;
   }

   public void setConcurso(String concurso) {
      this.concurso = concurso;
   }

   @Column(name = "SERIE", nullable = false, precision = 3, scale = 0)
   public short getSerie() {
      return this.serie;
   }

   public void setSerie(short serie) {
      this.serie = serie;
   }

   /**
    * Each string part matches when both are null or both are equal, and the series must be the
    * same number; a null argument or any other type gives false.
    */
   @Override
   public boolean equals(Object other) {
      if ((this == other)) {
         return true;
      }
      if ((other == null)) {
         return false;
      }
      if (!(other instanceof SimuladoId)) {
         return false;
      }
      SimuladoId castOther = (SimuladoId) other;

      return ((this.getFaculdade() == castOther.getFaculdade()) || (this.getFaculdade() != null
              && castOther.getFaculdade() != null && this.getFaculdade().equals(
                      castOther.getFaculdade())))
              && ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null
                      && castOther.getCurso() != null && this.getCurso().equals(
                              castOther.getCurso())))
              && ((this.getConcurso() == castOther.getConcurso()) || (this.getConcurso() != null
                      && castOther.getConcurso() != null && this.getConcurso().equals(
                              castOther.getConcurso())))
              && (this.getSerie() == castOther.getSerie());
   }

   /**
    * Folds the parts in key order as 37*result plus each hash, with null strings counting 0 and
    * the short widened to int. With all strings null and serie 2, the value goes from 17 to 629,
    * 23273, 861101, then 37*861101+2 = 31860739.
    */
   @Override
   public int hashCode() {
      int result = 17;

      result = 37
              * result
              + (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
      result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
      result = 37 * result + (getConcurso() == null ? 0 : this.getConcurso().hashCode());
      result = 37 * result + this.getSerie();
      return result;
   }

}
