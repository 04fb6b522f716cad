/*
 * Embeddable composite key that identifies a Vestibular row by student code, year and semester,
 * which Vestibular maps onto ALUNO, ANO and SEMESTRE. equals and hashCode use the same three
 * values, so equal keys hash alike in hash-based collections and in the provider's identity
 * lookups.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class VestibularId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String aluno;
    /**
     * short and byte hold the four-digit year and two-digit semester; nothing here checks that
     * values fit those column precisions.
     */
    private short ano;
    private byte semestre;

    public VestibularId() {
    }

    public VestibularId(String aluno, short ano, byte semestre) {
        this.aluno = aluno;
        this.ano = ano;
        this.semestre = semestre;
    }

    @Column(name = "ALUNO", nullable = false, length = 20)
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    public short getAno() {
        return this.ano;
    }

    public void setAno(short ano) {
        this.ano = ano;
    }

    @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
    public byte getSemestre() {
        return this.semestre;
    }

    public void setSemestre(byte semestre) {
        this.semestre = semestre;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof VestibularId)) {
            return false;
        }
        VestibularId castOther = (VestibularId) other;

        // aluno is compared null-safely: two nulls are equal, one null against a value is not; ano
        // and semestre compare as primitives.
        return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
                && (this.getAno() == castOther.getAno())
                && (this.getSemestre() == castOther.getSemestre());
    }

    @Override
    public int hashCode() {
        int result = 17;

        // Example: aluno null, ano 2010, semestre 1 gives 17*37+0=629, then 629*37+2010=25283,
        // then 25283*37+1=935472.
        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        result = 37 * result + (int) this.getAno();
        result = 37 * result + (int) this.getSemestre();
        return result;
    }
}
