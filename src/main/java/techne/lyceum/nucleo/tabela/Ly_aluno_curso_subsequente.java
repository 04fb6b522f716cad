/*
 * Maps one row of LY_ALUNO_CURSO_SUBSEQUENTE, identified by the four-part key of student, course,
 * shift and curriculum, plus an optional one-character flag and an optional series number. Values
 * live in the Entidade map under lowercase keys: each setter writes one and the getter of the same
 * name reads it. JPA and Bean Validation take mapping and constraints from the getter annotations.
 * Because the key is composite, @IdClass ties the four @Id getters to
 * Ly_aluno_curso_subsequenteId, whose properties carry the same names, and getPK builds an
 * instance of that class from the current values.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_aluno_curso_subsequenteId.class)
@Table(name="LY_ALUNO_CURSO_SUBSEQUENTE")
public class Ly_aluno_curso_subsequente extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name="ALUNO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getAluno() {
        return super.getString("aluno");
    }

    public void setAluno(String aluno) {
        super.put("aluno", aluno);
    }

    @Id
    @Column(name="CURSO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getCurso() {
        return super.getString("curso");
    }

    public void setCurso(String curso) {
        super.put("curso", curso);
    }

    @Id
    @Column(name="TURNO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getTurno() {
        return super.getString("turno");
    }

    public void setTurno(String turno) {
        super.put("turno", turno);
    }

    @Id
    @Column(name="CURRICULO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getCurriculo() {
        return super.getString("curriculo");
    }

    public void setCurriculo(String curriculo) {
        super.put("curriculo", curriculo);
    }

    @Column(name="ATUALIZOU_CURRICULO", nullable=true, length=1)
    @Size(max=1, message="deve ter no máximo {max} caracteres")
    public String getAtualizou_curriculo() {
        return super.getString("atualizou_curriculo");
    }

    public void setAtualizou_curriculo(String atualizou_curriculo) {
        super.put("atualizou_curriculo", atualizou_curriculo);
    }

    @Column(name="SERIE", nullable=true, scale=0, precision=3)
    @Digits(integer=3, fraction=0)
    public Short getSerie() {
        return super.getShort("serie");
    }

    public void setSerie(Short serie) {
        super.put("serie", serie);
    }

    @Transient
    @Override
    public Serializable getPK() {
        // A new key object is built on each call from the current getters. A key obtained earlier
        // does not follow later changes to the entity, and changing the returned key leaves the
        // entity untouched.
        Ly_aluno_curso_subsequenteId pk = new Ly_aluno_curso_subsequenteId();
        pk.setAluno(getAluno());
        pk.setCurso(getCurso());
        pk.setTurno(getTurno());
        pk.setCurriculo(getCurriculo());
        return pk;
    }

}
