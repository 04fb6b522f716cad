/*
 * Holds the five values that together identify one row, as a JPA composite key class: disciplina,
 * turma, ano, semestre and aula. Its getters carry the column mappings and validation rules.
 * equals and hashCode compare all five fields by value, so two separately built keys for the same
 * row match.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * The public no-argument constructor lets the persistence provider create an empty instance and
 * fill it through the setters. The five-argument constructor builds a complete key in one call,
 * with arguments in the field order.
 */
@Embeddable
public class Ly_plan_didat_pedag_tId implements Serializable {
      private static final long serialVersionUID = 1L;
      private String disciplina;
      private String turma;
      private Short  ano;
      private Byte   semestre;
      private String aula;

      public Ly_plan_didat_pedag_tId(
             String disciplina,
             String turma,
             Short  ano,
             Byte   semestre,
             String aula
      ) {
        this.disciplina = disciplina;
        this.turma      = turma;
        this.ano        = ano;
        this.semestre   = semestre;
        this.aula       = aula;
      }

      public Ly_plan_didat_pedag_tId() {}

      @Column(name="DISCIPLINA", nullable=false, length=20)
      @NotNull
      @Size(max=20, message="deve ter no máximo {max} caracteres")
      public String getDisciplina() {
         return disciplina;
      }

      public void setDisciplina(String disciplina) {
         this.disciplina = disciplina;
      }

      @Column(name="TURMA", nullable=false, length=20)
      @NotNull
      @Size(max=20, message="deve ter no máximo {max} caracteres")
      public String getTurma() {
         return turma;
      }

      public void setTurma(String turma) {
         this.turma = turma;
      }

      @Column(name="ANO", nullable=false, precision=4, scale=0)
      @NotNull
      @Digits(integer=4, fraction=0)
      public Short getAno() {
         return ano;
      }

      public void setAno(Short ano) {
         this.ano = ano;
      }

      @Column(name="SEMESTRE", nullable=false, precision=2, scale=0)
      @NotNull
      @Digits(integer=2, fraction=0)
      public Byte getSemestre() {
         return semestre;
      }

      public void setSemestre(Byte semestre) {
         this.semestre = semestre;
      }

      @Column(name="AULA", nullable=false, length=20)
      @NotNull
      @Size(max=20, message="deve ter no máximo {max} caracteres")
      public String getAula() {
         return aula;
      }

      public void setAula(String aula) {
         this.aula = aula;
      }

      /**
       * Objects.equals treats two nulls as equal, so keys with null in the same fields still
       * match. Because the check uses instanceof, a subclass instance can also compare equal.
       */
      @Override
      public boolean equals(Object other) {
            if (this == other) {
                  return true;
            }
            if (!(other instanceof Ly_plan_didat_pedag_tId)) {
                  return false;
            }
            Ly_plan_didat_pedag_tId castOther = (Ly_plan_didat_pedag_tId) other;
            return Objects.equals(disciplina, castOther.disciplina)
                        && Objects.equals(turma, castOther.turma)
                        && Objects.equals(ano, castOther.ano)
                        && Objects.equals(semestre, castOther.semestre)
                        && Objects.equals(aula, castOther.aula);
      }

      /**
       * Hashes the same five fields that equals compares, so equal keys get equal hashes. Changing
       * a field after the key is placed in a hash set or map changes its hash.
       */
      @Override
      public int hashCode() {
            return Objects.hash(disciplina, turma, ano, semestre, aula);
      }
}
