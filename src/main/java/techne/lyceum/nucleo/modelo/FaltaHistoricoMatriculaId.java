/*
 * Holds the six-column composite key of FaltaHistoricoMatricula as an embeddable value object.
 * equals and hashCode compare all six parts, so two instances holding the same values name the
 * same row. This lets the provider use the key in maps and in the persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Column mappings are repeated here and again in the AttributeOverrides on
 * FaltaHistoricoMatricula.getId; the overrides win for that entity.
 */
@Embeddable
public class FaltaHistoricoMatriculaId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String aluno;
    /**
     * ordem, ano and semestre are primitives and default to 0 when the no-arg constructor is used.
     * The String parts default to null.
     */
    private short ordem;
    private short ano;
    private byte semestre;
    private String disciplina;
    private String freqId;

    public FaltaHistoricoMatriculaId() {
    }

    public FaltaHistoricoMatriculaId(String aluno, short ordem, short ano, byte semestre, String disciplina, String freqId) {
        this.aluno = aluno;
        this.ordem = ordem;
        this.ano = ano;
        this.semestre = semestre;
        this.disciplina = disciplina;
        this.freqId = freqId;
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

    @Column(name = "FREQ_ID", nullable = false, length = 4)
    public String getFreqId() {
        return this.freqId;
    }

    public void setFreqId(String freqId) {
        this.freqId = freqId;
    }

    /**
     * Instances are equal when all six parts match. The instanceof test also accepts subclasses.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof FaltaHistoricoMatriculaId)) {
            return false;
        }
        FaltaHistoricoMatriculaId castOther = (FaltaHistoricoMatriculaId) other;

        // A String part matches when both sides are null or equal() holds. The match is
        // case-sensitive, and trailing spaces count. The three numeric parts are compared with ==.
        if ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
            if (this.getOrdem() == castOther.getOrdem()) {
                if (this.getAno() == castOther.getAno()) {
                    if (this.getSemestre() == castOther.getSemestre()) {
                        if ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
                            if ((this.getFreqId() == castOther.getFreqId()) || (this.getFreqId() != null && castOther.getFreqId() != null && this.getFreqId().equals(castOther.getFreqId())))
                                return true;
                    }
                }
            }
        return false;
    }

    /**
     * Uses the same six parts as equals, so equal keys always give equal hashes.
     */
    @Override
    public int hashCode() {
        int result = 17;

        // A null String adds 0. Example: with aluno null and ordem 1, the first two steps give
        // 37*17+0=629, then 37*629+1=23274.
        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        result = 37 * result + (int) this.getOrdem();
        result = 37 * result + (int) this.getAno();
        result = 37 * result + (int) this.getSemestre();
        result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
        result = 37 * result + (getFreqId() == null ? 0 : this.getFreqId().hashCode());
        return result;
    }
}
