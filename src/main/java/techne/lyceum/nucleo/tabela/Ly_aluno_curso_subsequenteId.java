/*
 * Holds the four-part composite key of Ly_aluno_curso_subsequente as plain fields. They are filled
 * either through the four-argument constructor or through setters after the no-argument
 * constructor that JPA uses to instantiate id classes. Its property names match the entity's @Id
 * getters, which is how @IdClass pairs them. equals and hashCode compare and hash the same four
 * fields, with null treated as a value in its own right. Keys that are equal therefore also hash
 * the same, so they work in hash-based collections and persistence-context lookups.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_aluno_curso_subsequenteId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String aluno;

    private String curso;

    private String turno;

    private String curriculo;

    public Ly_aluno_curso_subsequenteId (String aluno, String curso, String turno, String curriculo) {
        super();
        this.aluno = aluno;
        this.curso = curso;
        this.turno = turno;
        this.curriculo = curriculo;
    }

    public Ly_aluno_curso_subsequenteId( ) {
        super();
    }

    @Column(name="ALUNO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getAluno() {
        return aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name="CURSO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getCurso() {
        return curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name="TURNO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getTurno() {
        return turno;
    }

    public void setTurno(String turno) {
        this.turno = turno;
    }

    @Column(name="CURRICULO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getCurriculo() {
        return curriculo;
    }

    public void setCurriculo(String curriculo) {
        this.curriculo = curriculo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ly_aluno_curso_subsequenteId)) {
            return false;
        }
        // Fields are read directly from the other key rather than through its getters. A key whose
        // fields are all null equals any other all-null key.
        Ly_aluno_curso_subsequenteId other = (Ly_aluno_curso_subsequenteId) obj;
        return eq(aluno, other.aluno) && eq(curso, other.curso)
                && eq(turno, other.turno) && eq(curriculo, other.curriculo);
    }

    @Override
    public int hashCode() {
        // The hash starts at 17 and folds in each field with multiplier 31, using 0 for null. With
        // all four fields null the result is 17 × 31^4 = 15699857, which fits in an int.
        int result = 17;
        result = 31 * result + (aluno == null ? 0 : aluno.hashCode());
        result = 31 * result + (curso == null ? 0 : curso.hashCode());
        result = 31 * result + (turno == null ? 0 : turno.hashCode());
        result = 31 * result + (curriculo == null ? 0 : curriculo.hashCode());
        return result;
    }

    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

}
