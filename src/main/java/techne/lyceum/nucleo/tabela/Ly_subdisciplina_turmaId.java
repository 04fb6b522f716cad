/*
 * Holds the five-part composite key of the subdiscipline-per-class entity as plain fields, so it
 * can serve as that entity's @IdClass and be compared by value. The entity's getPK fills it
 * through the no-argument constructor and the setters. Both equals and hashCode use all five
 * fields, so keys that are equal always produce the same hash.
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
 * Subdisciplinas de uma disciplina oferecida em determinada turma que será composta das avaliações de notas ou conceitos.
 */
@Embeddable
public class Ly_subdisciplina_turmaId implements Serializable {
    private static final long serialVersionUID = 1L ;
    private String disciplina;
    private String turma;
    private Short ano;
    private Byte periodo;
    private String subdisciplina;
    public Ly_subdisciplina_turmaId( String disciplina, String turma, Short ano, Byte periodo, String subdisciplina ) {
        this.disciplina = disciplina;
        this.turma = turma;
        this.ano = ano;
        this.periodo = periodo;
        this.subdisciplina = subdisciplina;
    }  public Ly_subdisciplina_turmaId () {}
    @Column( name="DISCIPLINA", nullable=false, length=20 ) @NotNull @Size( max=20, message="deve ter no máximo {max} caracteres" )

    public String getDisciplina () { return this.disciplina; }    public void setDisciplina ( String disciplina ) { this.disciplina = disciplina; }
    @Column( name="TURMA", nullable=false, length=20 ) @NotNull @Size( max=20, message="deve ter no máximo {max} caracteres" )

    public String getTurma () { return this.turma; }    public void setTurma ( String turma ) { this.turma = turma; }
    @Column( name="ANO", nullable=false, precision=4, scale=0 ) @NotNull @Digits( integer=4, fraction=0 )

    public Short getAno () { return this.ano; }    public void setAno ( Short ano ) { this.ano = ano; }
    @Column( name="PERIODO", nullable=false, precision=2, scale=0 ) @NotNull @Digits( integer=2, fraction=0 )

    public Byte getPeriodo () { return this.periodo; }    public void setPeriodo ( Byte periodo ) { this.periodo = periodo; }
    @Column( name="SUBDISCIPLINA", nullable=false, length=20 ) @NotNull @Size( max=20, message="deve ter no máximo {max} caracteres" )

    public String getSubdisciplina () { return this.subdisciplina; }    public void setSubdisciplina ( String subdisciplina ) { this.subdisciplina = subdisciplina; }

    /**
     * Compares field by field with Objects.equals, so two keys with null in the same slot still
     * match. Because the check uses instanceof rather than getClass, an instance of a subclass can
     * compare equal to this class.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_subdisciplina_turmaId)) {
            return false;
        }
        Ly_subdisciplina_turmaId castOther = (Ly_subdisciplina_turmaId) other;
        return Objects.equals(disciplina, castOther.disciplina)
                && Objects.equals(turma, castOther.turma)
                && Objects.equals(ano, castOther.ano)
                && Objects.equals(periodo, castOther.periodo)
                && Objects.equals(subdisciplina, castOther.subdisciplina);
    }

    /**
     * Combines the same five fields that equals compares. Changing a field of a key already held
     * in a HashSet or HashMap changes its hash, and that entry can then no longer be found.
     */
    @Override
    public int hashCode() {
        return Objects.hash(disciplina, turma, ano, periodo, subdisciplina);
    }
}
