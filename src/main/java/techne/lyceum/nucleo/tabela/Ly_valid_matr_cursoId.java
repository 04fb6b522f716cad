/*
 * Carries the four-part key of LY_VALID_MATR_CURSO in plain fields, so it can be created, compared
 * and used as a hash key apart from the entity. The constructor with arguments fills every part at
 * once, while Ly_valid_matr_curso.getPK uses the empty constructor followed by the setters. equals
 * and hashCode cover the same four fields, so two keys built either way from equal values are
 * equal and hash alike.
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
 * LY_VALID_MATR_CURSO
 */
@Embeddable
public class Ly_valid_matr_cursoId implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * ANO
     */
    private Short ano;

    /**
     * PERIODO
     */
    private Byte periodo;

    /**
     * CURSO
     */
    private String curso;

    /**
     * VALIDACAO
     */
    private String validacao;

    /**
     * Parts are stored as given, and null or oversized values are not rejected here.
     */
    public Ly_valid_matr_cursoId(Short ano, Byte periodo, String curso, String validacao) {
        this.ano = ano;
        this.periodo = periodo;
        this.curso = curso;
        this.validacao = validacao;
    }

    /**
     * JPA needs a public no-argument constructor on an id class, and each field stays null until
     * it is set.
     */
    public Ly_valid_matr_cursoId() {
    }

    /**
     * These column and validation annotations repeat those on the entity's ANO getter, so a change
     * to the column size has to be made in both classes.
     */
    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    @NotNull
    @Digits(integer = 4, fraction = 0)
    /**
     * ANO
     */
    public Short getAno() {
        return ano;
    }
    /**
     * ANO
     */
    public void setAno(Short ano) {
        this.ano = ano;
    }

    @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
    @NotNull
    @Digits(integer = 2, fraction = 0)
    /**
     * PERIODO
     */
    public Byte getPeriodo() {
        return periodo;
    }
    /**
     * PERIODO
     */
    public void setPeriodo(Byte periodo) {
        this.periodo = periodo;
    }

    @Column(name = "CURSO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    /**
     * CURSO
     */
    public String getCurso() {
        return curso;
    }
    /**
     * CURSO
     */
    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name = "VALIDACAO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    /**
     * VALIDACAO
     */
    public String getValidacao() {
        return validacao;
    }
    /**
     * VALIDACAO
     */
    public void setValidacao(String validacao) {
        this.validacao = validacao;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null and objects of any other type return false, even another key class that holds
        // matching values.
        if (!(other instanceof Ly_valid_matr_cursoId)) {
            return false;
        }
        Ly_valid_matr_cursoId castOther = (Ly_valid_matr_cursoId) other;
        // Short and Byte are compared by value through Objects.equals, so two separately boxed
        // Short 2024 objects compare equal.
        return Objects.equals(ano, castOther.ano)
                && Objects.equals(periodo, castOther.periodo)
                && Objects.equals(curso, castOther.curso)
                && Objects.equals(validacao, castOther.validacao);
    }

    @Override
    public int hashCode() {
        // Objects.hash gives a null part a hash of 0, so a key with every part null still hashes
        // without error.
        return Objects.hash(ano, periodo, curso, validacao);
    }
}
