/*
 * Composite key value for Ly_grupo_eletivas, holding curso, turno, curriculo and grupo_disc in
 * plain fields. JPA builds it through the no-argument constructor and setters, and equals and
 * hashCode compare all four values, so keys with the same four strings are treated as one.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_grupo_eletivasId implements Serializable {
	
    private static final long serialVersionUID=1L;
    private String curso;
    private String turno;
    private String curriculo;
    private String grupo_disc;

    /**
     * Argument order matters because all four are strings: swapping turno and curso compiles but
     * yields a different key.
     */
    public Ly_grupo_eletivasId(String curso, String turno, String curriculo, String grupo_disc) {
        this.curso=curso;
        this.turno=turno;
        this.curriculo=curriculo;
        this.grupo_disc=grupo_disc;
    }
    public Ly_grupo_eletivasId() {}

    @Column(name="CURSO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getCurso() {
        return this.curso;
    }
    public void setCurso(String curso) {
        this.curso=curso;
    }

    @Column(name="TURNO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getTurno() {
        return this.turno;
    }
    public void setTurno(String turno) {
        this.turno=turno;
    }

    @Column(name="CURRICULO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getCurriculo() {
        return this.curriculo;
    }
    public void setCurriculo(String curriculo) {
        this.curriculo=curriculo;
    }

    @Column(name="GRUPO_DISC", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getGrupo_disc() {
        return this.grupo_disc;
    }
    public void setGrupo_disc(String grupo_disc) {
        this.grupo_disc=grupo_disc;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails instanceof, so equals(null) is false.
        if (!(obj instanceof Ly_grupo_eletivasId)) {
            return false;
        }
        Ly_grupo_eletivasId other=(Ly_grupo_eletivasId) obj;
        // Values are read through the getters on both sides, so a subclass overriding a getter
        // changes what counts as equal.
        return Objects.equals(getCurso(), other.getCurso())
            && Objects.equals(getTurno(), other.getTurno())
            && Objects.equals(getCurriculo(), other.getCurriculo())
            && Objects.equals(getGrupo_disc(), other.getGrupo_disc());
    }

    @Override
    public int hashCode() {
        // Hashes the same four values that equals compares, so equal keys get equal hash codes in
        // hash-based sets and maps.
        return Objects.hash(getCurso(), getTurno(), getCurriculo(), getGrupo_disc());
    }

}
