/*
 * Composite key value for Ly_area_docente, made of four strings and a Long. All five are compared
 * and hashed as one value, so keys built from the same parts are equal and work in hash-based
 * collections.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_area_docenteId implements Serializable {

     private static final long serialVersionUID = 1L;
     
     private String curso;
     private String turno;
     private String curriculo;
     private String area_concentracao;
     private Long docente;
     
     /**
      * Fills all five parts in one step without validation. Ly_area_docente.getPK uses the
      * no-argument constructor and the setters instead.
      */
     public Ly_area_docenteId(String curso, String turno, String curriculo, String area_concentracao, Long docente) {
          super();
          this.curso = curso;
          this.turno = turno;
          this.curriculo = curriculo;
          this.area_concentracao = area_concentracao;
          this.docente = docente;
     }
     
     public Ly_area_docenteId() {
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
      * Repeats the entity's limit on DOCENTE of 15 integer digits and no fraction.
      */
     @Column(name = "DOCENTE", nullable = false, precision = 15, scale = 0)
	@NotNull
     @Digits(integer = 15, fraction = 0)
     public Long getDocente() { return docente; }
     public void setDocente(Long docente) { this.docente = docente; }

     /**
      * Checks each part in order with Objects.equals and stops at the first mismatch. Long values
      * compare by value, so two separately created Long objects holding 42 are equal here, which
      * an == test would not guarantee.
      */
     @Override
     public boolean equals(Object other) {
          if (this == other) {
               return true;
          }
          if (!(other instanceof Ly_area_docenteId)) {
               return false;
          }
          Ly_area_docenteId castOther = (Ly_area_docenteId) other;
          return Objects.equals(curso, castOther.curso)
                    && Objects.equals(turno, castOther.turno)
                    && Objects.equals(curriculo, castOther.curriculo)
                    && Objects.equals(area_concentracao, castOther.area_concentracao)
                    && Objects.equals(docente, castOther.docente);
     }

     /**
      * Uses the same five parts as equals. For docente it takes the Long's own hash, which for 42
      * is 42, and a null part contributes 0.
      */
     @Override
     public int hashCode() {
          return Objects.hash(curso, turno, curriculo, area_concentracao, docente);
     }
}
