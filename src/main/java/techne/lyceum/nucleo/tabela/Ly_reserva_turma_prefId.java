/*
 * Holds the five-part primary key of LY_RESERVA_TURMA_PREF for the entity's @IdClass and its
 * getPK. Its property names and types mirror the entity's @Id getters one for one, which JPA
 * requires to match the two. equals and hashCode use all five parts, so two keys identify the same
 * row only when every part agrees.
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
 * Classe para chave primaria da tabela Ly_reserva_turma_pref
 * 
 */
@Embeddable
public class Ly_reserva_turma_prefId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String disciplina;
    private String turma;
    private Short ano;
    private Byte semestre;
    private String turma_pref;

    /**
     * Arguments are taken in the order disciplina, turma, ano, semestre, turma_pref. turma and
     * turma_pref are both Strings, so swapping them still compiles but names a different row.
     */
    public Ly_reserva_turma_prefId(String disciplina, String turma, Short ano, Byte semestre, String turma_pref) {
        this.disciplina = disciplina;
        this.turma = turma;
        this.ano = ano;
        this.semestre = semestre;
        this.turma_pref = turma_pref;
    }

    /**
     * JPA and getPK both need this constructor, since they fill the key through the setters.
     */
    public Ly_reserva_turma_prefId() {
    }

    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
    public String getDisciplina() {
        return disciplina;
    }
    
    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    @Column(name = "TURMA", nullable = false, length = 20)
    @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
    public String getTurma() {
        return turma;
    }
    
    public void setTurma(String turma) {
        this.turma = turma;
    }

    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    @NotNull @Digits(integer = 4, fraction = 0)
    public Short getAno() {
        return ano;
    }
    
    public void setAno(Short ano) {
        this.ano = ano;
    }

    @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
    @NotNull @Digits(integer = 2, fraction = 0)
    public Byte getSemestre() {
        return semestre;
    }
    
    public void setSemestre(Byte semestre) {
        this.semestre = semestre;
    }

    @Column(name = "TURMA_PREF", nullable = false, length = 20)
    @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
    public String getTurma_pref() {
        return turma_pref;
    }
    
    public void setTurma_pref(String turma_pref) {
        this.turma_pref = turma_pref;
    }

    /**
     * The boxed ano and semestre are compared with Objects.equals, so two Short values of 10 match
     * by value rather than by reference, and a null part matches only another null part.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_reserva_turma_prefId)) {
            return false;
        }
        Ly_reserva_turma_prefId castOther = (Ly_reserva_turma_prefId) other;
        return Objects.equals(disciplina, castOther.disciplina)
                && Objects.equals(turma, castOther.turma)
                && Objects.equals(ano, castOther.ano)
                && Objects.equals(semestre, castOther.semestre)
                && Objects.equals(turma_pref, castOther.turma_pref);
    }

    /**
     * Objects.hash takes the same five fields that equals compares, so equal keys always produce
     * equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(disciplina, turma, ano, semestre, turma_pref);
    }
}
