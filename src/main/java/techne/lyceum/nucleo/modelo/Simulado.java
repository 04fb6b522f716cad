/*
 * Entity for LY_SIMULADO, keyed by a SimuladoId made of school unit, course, contest and series.
 * Curso, Concurso and UnidadeEnsino are lazy, read-only views over the key's CURSO, CONCURSO and
 * FACULDADE columns, so they follow whatever the id holds. Turno and the curriculum code are the
 * only columns written from fields outside the key, and both may be null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_SIMULADO")
public class Simulado implements Serializable {

   private static final long serialVersionUID = 1L;
   private SimuladoId id;
   /**
    * Unlike the other links, TURNO is a plain join column, so setTurno changes the stored value
    * and null clears it.
    */
   private Turno turno;
   private Curso curso;
   private Concurso concurso;
   private UnidadeEnsino unidadeEnsino;
   private String curriculo;

   public Simulado() {
   }

   /**
    * Leaves turno and curriculo null; the three links passed here are not written, so the id must
    * already hold matching codes.
    */
   public Simulado(SimuladoId id, Curso curso, Concurso concurso,
           UnidadeEnsino unidadeEnsino) {
      this.id = id;
      this.curso = curso;
      this.concurso = concurso;
      this.unidadeEnsino = unidadeEnsino;
   }

   public Simulado(SimuladoId id, Turno turno, Curso curso, Concurso concurso,
           UnidadeEnsino unidadeEnsino, String curriculo) {
      this.id = id;
      this.turno = turno;
      this.curso = curso;
      this.concurso = concurso;
      this.unidadeEnsino = unidadeEnsino;
      this.curriculo = curriculo;
   }

   @EmbeddedId
   @AttributeOverrides( {
      // SERIE, stored as a three-digit number, is the only key part with no association mapped
      // over it here.
      @AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)),
      @AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
      @AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
      @AttributeOverride(name = "serie", column = @Column(name = "SERIE", nullable = false, precision = 3, scale = 0)) })
   public SimuladoId getId() {
      return this.id;
   }

   public void setId(SimuladoId id) {
      this.id = id;
   }

   @ManyToOne(fetch = FetchType.LAZY)
   @JoinColumn(name = "TURNO")
   public Turno getTurno() {
      return this.turno;
   }

   public void setTurno(Turno turno) {
      this.turno = turno;
   }

   @ManyToOne(fetch = FetchType.LAZY)
   @JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
   public Curso getCurso() {
      return this.curso;
   }

   public void setCurso(Curso curso) {
      this.curso = curso;
   }

   @ManyToOne(fetch = FetchType.LAZY)
   @JoinColumn(name = "CONCURSO", nullable = false, insertable = false, updatable = false)
   public Concurso getConcurso() {
      return this.concurso;
   }

   public void setConcurso(Concurso concurso) {
      this.concurso = concurso;
   }

   /**
    * The school unit is bound to the FACULDADE column, which is the key's faculdade part.
    */
   @ManyToOne(fetch = FetchType.LAZY)
   @JoinColumn(name = "FACULDADE", nullable = false, insertable = false, updatable = false)
   public UnidadeEnsino getUnidadeEnsino() {
      return this.unidadeEnsino;
   }

   public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
      this.unidadeEnsino = unidadeEnsino;
   }

   @Column(name = "CURRICULO", length = 20)
   public String getCurriculo() {
      return this.curriculo;
   }

   public void setCurriculo(String curriculo) {
      this.curriculo = curriculo;
   }

}
