/*
 * Holds the six key parts of NotaHistmatCong, three strings and three small integers, and defines
 * value equality over them. equals compares the strings null-safely and the numbers with ==.
 * hashCode folds the same six parts in the same order, which keeps the two methods consistent.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class NotaHistmatCongId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String aluno;
    /**
     * The primitive numeric parts can never be null; the default constructor leaves ordem, ano and
     * semestre at 0.
     */
    private short ordem;
    private short ano;
    /**
     * A byte holds -128 to 127, which covers the two-digit SEMESTRE column.
     */
    private byte semestre;
    private String disciplina;
    private String notaId;

    public NotaHistmatCongId() {
    }

    public NotaHistmatCongId(String aluno, short ordem, short ano, byte semestre,
            String disciplina, String notaId) {
        this.aluno = aluno;
        this.ordem = ordem;
        this.ano = ano;
        this.semestre = semestre;
        this.disciplina = disciplina;
        this.notaId = notaId;
    }

    @Column(name = "ALUNO", nullable = false, length = 20)
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
    public short getOrdem() {
        return this.ordem;
    }

    public void setOrdem(short ordem) {
        this.ordem = ordem;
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

    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    public String getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    @Column(name = "NOTA_ID", nullable = false, length = 1)
    public String getNotaId() {
        return this.notaId;
    }

    public void setNotaId(String notaId) {
        this.notaId = notaId;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        // Rejects non-instances; instanceof lets a subclass instance compare equal.
        if (!(other instanceof NotaHistmatCongId)) {
            return false;
        }
        NotaHistmatCongId castOther = (NotaHistmatCongId) other;

        // Strings match when both sides hold the same reference or both are non-null and equal; a
        // null part only equals another null.
        return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
                && castOther.getAluno() != null && this.getAluno().equals(
                castOther.getAluno())))
                && (this.getOrdem() == castOther.getOrdem())
                && (this.getAno() == castOther.getAno())
                && (this.getSemestre() == castOther.getSemestre())
                && ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null
                && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
                && ((this.getNotaId() == castOther.getNotaId()) || (this.getNotaId() != null
                && castOther.getNotaId() != null && this.getNotaId().equals(castOther.getNotaId())));
    }

    @Override
    public int hashCode() {
        // Example with aluno null, ordem 1 and ano 2020: 17 × 37 = 629, then 629 × 37 + 1 = 23274,
        // then 23274 × 37 + 2020 = 863158. Later steps may overflow int and wrap, which hashing
        // tolerates.
        int result = 17;

        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        // The short and byte parts widen to int and are added directly, so negative values lower
        // the sum.
        result = 37 * result + this.getOrdem();
        result = 37 * result + this.getAno();
        result = 37 * result + this.getSemestre();
        result = 37 * result
                + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
        result = 37 * result
                + (getNotaId() == null ? 0 : this.getNotaId().hashCode());
        return result;
    }

}
