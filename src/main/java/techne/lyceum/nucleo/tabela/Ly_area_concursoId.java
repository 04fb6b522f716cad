/*
 * Composite key value for Ly_area_concurso, holding AREA and CONCURSO, with equality defined by
 * both parts together.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_area_concursoId implements Serializable {

     private static final long serialVersionUID = 1L;
     
     private String area;
     private String concurso;
     
     /**
      * Stores both parts without checks, so either may be null.
      */
     public Ly_area_concursoId(String area, String concurso) {
          super();
          this.area = area;
          this.concurso = concurso;
     }
     
     public Ly_area_concursoId() {
          super();
     }
     
     @Column(name = "AREA", nullable = false, length = 20)
	@NotNull
     @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getArea() { return area; }
	public void setArea(String area) { this.area = area; }
     
     @Column(name = "CONCURSO", nullable = false, length = 20)
	@NotNull
     @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConcurso() { return concurso; }
	public void setConcurso(String concurso) { this.concurso = concurso; }

     /**
      * Compares both parts null-safely: the keys ("X", null) and ("X", null) are equal, while
      * ("X", null) and ("X", "") are not.
      */
     @Override
     public boolean equals(Object other) {
          if (this == other) {
               return true;
          }
          if (!(other instanceof Ly_area_concursoId)) {
               return false;
          }
          Ly_area_concursoId castOther = (Ly_area_concursoId) other;
          return Objects.equals(area, castOther.area)
                    && Objects.equals(concurso, castOther.concurso);
     }

     /**
      * Hashes the same two parts that equals compares, in the way Arrays.hashCode does. For area
      * "A" and concurso "B" the result is 31 × (31 × 1 + 65) + 66 = 3042, and a null part counts
      * as 0.
      */
     @Override
     public int hashCode() {
          return Objects.hash(area, concurso);
     }
}
