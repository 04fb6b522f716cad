/*
 * Embeddable four-part key for VestibularNota: the same student, year and semester as
 * VestibularId, plus the exam code PROVAVEST. The fields are repeated here rather than held as a
 * VestibularId. equals and hashCode cover all four, so two scores of one student in different
 * exams stay distinct.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class VestibularNotaId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String aluno;
    private short ano;
    private byte semestre;
    /**
     * Exam code; it matches VestibularProva's PROVAVEST key, which is also a 20-character string.
     */
    private String provavest;

    public VestibularNotaId() {
    }

    public VestibularNotaId(String aluno, short ano, byte semestre,
            String provavest) {
        this.aluno = aluno;
        this.ano = ano;
        this.semestre = semestre;
        this.provavest = provavest;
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

    @Column(name = "PROVAVEST", nullable = false, length = 20)
    public String getProvavest() {
        return this.provavest;
    }

    public void setProvavest(String provavest) {
        this.provavest = provavest;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof VestibularNotaId)) {
            return false;
        }
        VestibularNotaId castOther = (VestibularNotaId) other;

        // Both string parts use the null-safe check (same reference, or both non-null and equal);
        // year and semester compare as primitives.
        return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
                && (this.getAno() == castOther.getAno())
                && (this.getSemestre() == castOther.getSemestre())
                && ((this.getProvavest() == castOther.getProvavest()) || (this.getProvavest() != null && castOther.getProvavest() != null && this.getProvavest().equals(castOther.getProvavest())));
    }

    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        result = 37 * result + (int) this.getAno();
        result = 37 * result + (int) this.getSemestre();
        // Continuing the VestibularId example (aluno null, ano 2010, semestre 1 reach 935472 after
        // three steps), a null provavest adds 0: 935472*37=34612464.
        result = 37 * result + (getProvavest() == null ? 0 : this.getProvavest().hashCode());
        return result;
    }
}
