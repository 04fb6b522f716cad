/*
 * Holds the four-part composite key of a LY_SERIE row as plain fields. Their names and types match
 * the @Id properties of Ly_serie, so JPA can pair them through @IdClass. Ly_serie.getPK fills one
 * through the setters. Because equals and hashCode both cover all four parts, two keys built from
 * the same row values match in hash-based collections.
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
public class Ly_serieId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String curso;
    private String turno;
    private String curriculo;
    private Short serie;

    public Ly_serieId(String curso, String turno, String curriculo, Short serie) {
        this.curso = curso;
        this.turno = turno;
        this.curriculo = curriculo;
        this.serie = serie;
    }

    /**
     * JPA needs a no-argument constructor to instantiate the key class itself. getPK also uses
     * this constructor and then sets each part.
     */
    public Ly_serieId() {
        super();
    }

     @Column(name = "CURSO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurso() {
        return curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

     @Column(name = "TURNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTurno() {
        return turno;
    }

    public void setTurno(String turno) {
        this.turno = turno;
    }

     @Column(name = "CURRICULO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurriculo() {
        return curriculo;
    }

    public void setCurriculo(String curriculo) {
        this.curriculo = curriculo;
    }

     @Column(name = "SERIE", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getSerie() {
        return serie;
    }

    public void setSerie(Short serie) {
        this.serie = serie;
    }


    /**
     * Objects.equals treats two null parts as equal, so keys with the same null fields still
     * match. The instanceof test returns false for null and for any other class.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_serieId)) {
            return false;
        }
        Ly_serieId castOther = (Ly_serieId) other;
        return Objects.equals(curso, castOther.curso)
                && Objects.equals(turno, castOther.turno)
                && Objects.equals(curriculo, castOther.curriculo)
                && Objects.equals(serie, castOther.serie);
    }

    /**
     * Objects.hash combines the same four fields that equals compares, so equal keys always get
     * equal hash codes. Because the setters change those fields, a key must not be altered while
     * it sits in a HashSet or HashMap.
     */
    @Override
    public int hashCode() {
        return Objects.hash(curso, turno, curriculo, serie);
    }
}
