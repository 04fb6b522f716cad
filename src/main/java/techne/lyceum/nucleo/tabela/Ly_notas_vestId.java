/*
 * Holds the five-string composite key CONCURSO, CANDIDATO, AREA, PROVAVEST and ETAPA as one
 * embeddable value, so a row is identified only by all five parts together. A key is built either
 * with the full constructor or with the no-argument constructor followed by the setters. Column
 * mapping and validation sit on the getters, while equals and hashCode read the fields directly
 * and agree with each other, so the key works as a map or cache lookup.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_notas_vestId implements Serializable {

    /**
     * Fixed serial version, so serialized keys stay compatible as long as the field set is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;
    private String concurso;
    private String candidato;
    private String area;
    private String provavest;
    private String etapa;

    /**
     * Argument order matches the order used by equals and hashCode; because all five parts are
     * Strings, swapping two arguments compiles and silently yields a different key.
     */
    public Ly_notas_vestId(String concurso, String candidato, String area, String provavest, String etapa) {
        this.concurso = concurso;
        this.candidato = candidato;
        this.area = area;
        this.provavest = provavest;
        this.etapa = etapa;
    }

    public Ly_notas_vestId() {
    }

    /**
     * Every part is required and capped at 20 characters; Bean Validation checks these limits, and
     * the setters accept any value.
     */
    @Column(name = "CONCURSO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getConcurso() {
        return concurso;
    }

    public void setConcurso(String concurso) {
        this.concurso = concurso;
    }

    @Column(name = "CANDIDATO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCandidato() {
        return candidato;
    }

    public void setCandidato(String candidato) {
        this.candidato = candidato;
    }

    @Column(name = "AREA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    @Column(name = "PROVAVEST", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getProvavest() {
        return provavest;
    }

    public void setProvavest(String provavest) {
        this.provavest = provavest;
    }

    @Column(name = "ETAPA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getEtapa() {
        return etapa;
    }

    public void setEtapa(String etapa) {
        this.etapa = etapa;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_notas_vestId)) {
            return false;
        }
        Ly_notas_vestId castOther = (Ly_notas_vestId) other;
        // Objects.equals treats two nulls as equal, so a partly filled key compares without
        // throwing; all five parts must match for equality.
        return Objects.equals(concurso, castOther.concurso)
                && Objects.equals(candidato, castOther.candidato)
                && Objects.equals(area, castOther.area)
                && Objects.equals(provavest, castOther.provavest)
                && Objects.equals(etapa, castOther.etapa);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal keys always produce equal
        // hash codes.
        return Objects.hash(concurso, candidato, area, provavest, etapa);
    }
}
