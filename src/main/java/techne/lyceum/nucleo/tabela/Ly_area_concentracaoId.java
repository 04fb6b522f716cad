/*
 * Holds the four-part key of Ly_area_concentracao as plain fields, with value-based equals and
 * hashCode, so two instances built from the same strings identify the same row. The column
 * mappings and constraints repeat those on the entity's @Id getters.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_area_concentracaoId implements Serializable {

     private static final long serialVersionUID = 1L;
     
     private String curso;
     private String turno;
     private String curriculo;
     private String area_concentracao;
     
     /**
      * Sets all four parts at once. Arguments are stored as given, with no null or length check,
      * so checking is left to the annotations.
      */
     public Ly_area_concentracaoId(String curso, String turno, String curriculo, String area_concentracao) {
          super();
          this.curso = curso;
          this.turno = turno;
          this.curriculo = curriculo;
          this.area_concentracao = area_concentracao;
     }
     
     /**
      * Ly_area_concentracao.getPK uses this constructor and then fills the parts through the
      * setters; JPA also requires a no-argument constructor on key classes.
      */
     public Ly_area_concentracaoId() {
          super();
     }
     
     @Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
     @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() { return curso; }
	public void setCurso(String curso) { this.curso = curso; }
     
     @Column(name = "TURNO", nullable = false, length = 20)
	@NotNull
     @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() { return turno; }
	public void setTurno(String turno) { this.turno = turno; }
     
     @Column(name = "CURRICULO", nullable = false, length = 20)
	@NotNull
     @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() { return curriculo; }
	public void setCurriculo(String curriculo) { this.curriculo = curriculo; }
     
     @Column(name = "AREA_CONCENTRACAO", nullable = false, length = 20)
	@NotNull
     @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getArea_concentracao() { return area_concentracao; }
	public void setArea_concentracao(String area_concentracao) { this.area_concentracao = area_concentracao; }

     /**
      * Compares the four parts with Objects.equals, which treats two nulls as equal, so two keys
      * with every part null are equal. A null argument, or one of another type, fails the
      * instanceof test and returns false.
      */
     @Override
     public boolean equals(Object other) {
          if (this == other) {
               return true;
          }
          if (!(other instanceof Ly_area_concentracaoId)) {
               return false;
          }
          Ly_area_concentracaoId castOther = (Ly_area_concentracaoId) other;
          return Objects.equals(curso, castOther.curso)
                    && Objects.equals(turno, castOther.turno)
                    && Objects.equals(curriculo, castOther.curriculo)
                    && Objects.equals(area_concentracao, castOther.area_concentracao);
     }

     /**
      * Combines the same four parts that equals compares, so equal keys always get equal hashes. A
      * null part contributes 0.
      */
     @Override
     public int hashCode() {
          return Objects.hash(curso, turno, curriculo, area_concentracao);
     }
}
