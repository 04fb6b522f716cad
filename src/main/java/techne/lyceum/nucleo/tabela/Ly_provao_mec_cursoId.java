/*
 * Composite key for Ly_provao_mec_curso, holding exam, area and course codes in plain fields that
 * JPA reads through the annotated getters. The entity's getPK fills it through the no-argument
 * constructor and setters, while the three-argument constructor sets all fields at once. equals
 * and hashCode cover the same three fields, so the id behaves as a value in hash-based
 * collections.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Class Ly_provao_mec_cursoId
 *
 */
@Embeddable
public class Ly_provao_mec_cursoId implements Serializable {

    private static final long serialVersionUID = 1L;

    // Campos que compôem a identificação única da entidade

    private String prova;
    private String area;
    private String curso;

    // Construtor parametrizado

    public Ly_provao_mec_cursoId(String prova, String area, String curso) {
        // No checks here: null or over-long codes are kept and are caught only when a validator
        // runs.
        this.prova = prova;
        this.area  = area;
        this.curso = curso;
    }

    // Construtor padrão

    public Ly_provao_mec_cursoId() {
    }

    @Column(name = "PROVA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getProva() {
        return this.prova;
    }

    public void setProva(String prova) {
        this.prova = prova;
    }

    @Column(name = "AREA", nullable = false, length = 40)
    @NotNull
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    @Column(name = "CURSO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurso() {
        return this.curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Override
    public boolean equals(Object other) {
        // An id equals another only when all three fields match under Objects.equals, so a null
        // area equals only another null area.
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_provao_mec_cursoId)) {
            return false;
        }
        Ly_provao_mec_cursoId castOther = (Ly_provao_mec_cursoId) other;
        return Objects.equals(prova, castOther.prova)
                && Objects.equals(area, castOther.area)
                && Objects.equals(curso, castOther.curso);
    }

    /**
     * Objects.hash builds the hash from the same three fields that equals compares, so equal ids
     * always get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(prova, area, curso);
    }
}
