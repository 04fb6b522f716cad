/*
 * Composite key for Ly_prova_institucional, holding student, year, semester and exam code in plain
 * fields that JPA reads through the annotated getters. The entity's getPK fills it through the
 * no-argument constructor and the setters. equals and hashCode use all four fields, so two ids
 * with equal values stand for the same row in maps, sets and the persistence context.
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
 * Class Ly_prova_institucionalId
 *
 */
@Embeddable
public class Ly_prova_institucionalId implements Serializable {

    private static final long serialVersionUID = 1L;

    // Campos que compôem a identificação única da entidade

    private String aluno;
    private Short ano;
    private Byte  semestre;
    private String prova_inst;

    // Construtor parametrizado

    public Ly_prova_institucionalId(String aluno, Short ano, Byte semestre, 
    		                        String prova_inst) {
        // Stores the arguments as given with no null or length check; the @NotNull, @Size and
        // @Digits rules on the getters apply only when a validator runs.
        this.aluno      = aluno;
        this.ano        = ano;
        this.semestre   = semestre;
        this.prova_inst = prova_inst;
    }

    // Construtor padrão

    public Ly_prova_institucionalId() {
    }

    @Column(name = "ALUNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    @NotNull
    @Digits(integer=4, fraction=0)
    public Short getAno() {
        return this.ano;
    }

    public void setAno(Short ano) {
        this.ano = ano;
    }

    @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
    @NotNull
    @Digits(integer=2, fraction=0)
    public Byte getSemestre() {
        return this.semestre;
    }

    public void setSemestre(Byte semestre) {
        this.semestre = semestre;
    }

    @Column(name = "PROVA_INST", nullable = false, length = 10)
    @NotNull
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getProva_inst() {
        return this.prova_inst;
    }

    public void setProva_inst(String prova_inst) {
        this.prova_inst = prova_inst;
    }

    @Override
    public boolean equals(Object other) {
        // Same-reference shortcut first; instanceof then rejects null and other types before the
        // cast. Each field is compared with Objects.equals, so two null fields count as equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_prova_institucionalId)) {
            return false;
        }
        Ly_prova_institucionalId castOther = (Ly_prova_institucionalId) other;
        return Objects.equals(aluno, castOther.aluno)
                && Objects.equals(ano, castOther.ano)
                && Objects.equals(semestre, castOther.semestre)
                && Objects.equals(prova_inst, castOther.prova_inst);
    }

    /**
     * Objects.hash combines the same four fields that equals compares, so equal ids always hash
     * alike; for example, two ids built from the same student, year 2020, semester 1 and exam code
     * give the same hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(aluno, ano, semestre, prova_inst);
    }
}
