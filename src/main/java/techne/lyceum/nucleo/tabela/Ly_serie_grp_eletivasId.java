/*
 * Carries the five-part composite key of a LY_SERIE_GRP_ELETIVAS row as plain fields. Their names
 * and types match the entity's @Id getters, so JPA can pair them through @IdClass. The entity's
 * getPK builds one with the no-argument constructor and the setters, while the five-argument
 * constructor takes the parts in declaration order. equals and hashCode both cover all five
 * fields, so keys built from the same values can be used interchangeably as map keys.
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
public class Ly_serie_grp_eletivasId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String curso;
    private String turno;
    private String curriculo;
    private String grupo_disc;
    private Short serie;

    /**
     * Argument order is curso, turno, curriculo, grupo_disc, serie. Swapping two String arguments
     * still compiles but produces a different key.
     */
    public Ly_serie_grp_eletivasId(String curso, String turno, String curriculo, String grupo_disc, Short serie) {
        this.curso = curso;
        this.turno = turno;
        this.curriculo = curriculo;
        this.grupo_disc = grupo_disc;
        this.serie = serie;
    }

    /**
     * JPA requires this constructor to create key instances reflectively.
     */
    public Ly_serie_grp_eletivasId() {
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

     @Column(name = "GRUPO_DISC", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getGrupo_disc() {
        return grupo_disc;
    }

    public void setGrupo_disc(String grupo_disc) {
        this.grupo_disc = grupo_disc;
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
     * A Ly_serieId never equals this class, even with the same first four parts, because the
     * instanceof check fails first. Null parts compare equal to null through Objects.equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_serie_grp_eletivasId)) {
            return false;
        }
        Ly_serie_grp_eletivasId castOther = (Ly_serie_grp_eletivasId) other;
        return Objects.equals(curso, castOther.curso)
                && Objects.equals(turno, castOther.turno)
                && Objects.equals(curriculo, castOther.curriculo)
                && Objects.equals(grupo_disc, castOther.grupo_disc)
                && Objects.equals(serie, castOther.serie);
    }

    /**
     * Hashes the same five fields that equals compares, so equal keys hash alike. Changing a part
     * through a setter after the key has been added to a hash-based collection leaves it filed
     * under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(curso, turno, curriculo, grupo_disc, serie);
    }
}
