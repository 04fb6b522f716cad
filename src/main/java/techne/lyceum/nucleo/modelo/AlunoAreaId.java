/*
 * Composite primary key embedded in AlunoArea, made of five strings: aluno, curso, turno,
 * curriculo and areaConcentracao, each mapped to a non-null column of up to 20 characters. equals
 * and hashCode cover all five with the same null handling, so ids built from equal strings match
 * in hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class AlunoAreaId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String aluno;
    private String curso;
    private String turno;
    private String curriculo;
    private String areaConcentracao;

    public AlunoAreaId() {
    }

    /**
     * Arguments run aluno, curso, turno, curriculo, areaConcentracao; all five are String, so
     * swapped arguments still compile and silently build a different key.
     */
    public AlunoAreaId(String aluno, String curso, String turno, String curriculo, String areaConcentracao) {
        this.aluno = aluno;
        this.curso = curso;
        this.turno = turno;
        this.curriculo = curriculo;
        this.areaConcentracao = areaConcentracao;
    }

    /**
     * @return the aluno
     */
    @Column(name = "ALUNO", nullable = false, length = 20)
    public String getAluno() {
        return aluno;
    }

    /**
     * @param aluno the aluno to set
     */
    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    /**
     * @return the curso
     */
    @Column(name = "CURSO", nullable = false, length = 20)
    public String getCurso() {
        return curso;
    }

    /**
     * @param curso the curso to set
     */
    public void setCurso(String curso) {
        this.curso = curso;
    }

    /**
     * @return the turno
     */
    @Column(name = "TURNO", nullable = false, length = 20)
    public String getTurno() {
        return turno;
    }

    /**
     * @param turno the turno to set
     */
    public void setTurno(String turno) {
        this.turno = turno;
    }

    /**
     * @return the curriculo
     */
    @Column(name = "CURRICULO", nullable = false, length = 20)
    public String getCurriculo() {
        return curriculo;
    }

    /**
     * @param curriculo the curriculo to set
     */
    public void setCurriculo(String curriculo) {
        this.curriculo = curriculo;
    }

    /**
     * @return the areaConcentracao
     */
    @Column(name = "AREA_CONCENTRACAO", nullable = false, length = 20)
    public String getAreaConcentracao() {
        return areaConcentracao;
    }

    /**
     * @param areaConcentracao the areaConcentracao to set
     */
    public void setAreaConcentracao(String areaConcentracao) {
        this.areaConcentracao = areaConcentracao;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        // instanceof also rejects null, and it accepts subclasses of this type.
        if (!(other instanceof AlunoAreaId)) {
            return false;
        }
        AlunoAreaId castOther = (AlunoAreaId) other;

        // Each of the five strings matches when both sides are null or both are non-null and
        // equal; a null on one side only makes the ids differ.
        return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
                && ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null && castOther.getCurso() != null && this.getCurso().equals(castOther.getCurso())))
                && ((this.getTurno() == castOther.getTurno()) || (this.getTurno() != null && castOther.getTurno() != null && this.getTurno().equals(castOther.getTurno())))
                && ((this.getCurriculo() == castOther.getCurriculo()) || (this.getCurriculo() != null && castOther.getCurriculo() != null && this.getCurriculo().equals(castOther.getCurriculo())))
                && ((this.getAreaConcentracao() == castOther.getAreaConcentracao()) || (this.getAreaConcentracao() != null && castOther.getAreaConcentracao() != null && this.getAreaConcentracao().equals(castOther.getAreaConcentracao())));
    }

    @Override
    public int hashCode() {
        // Seed 17 and multiplier 37 fold the five string hashes in order, each null counting as 0,
        // so equal ids always hash alike; with every field null the steps give 629, 23273, 861101,
        // 31860737 and 1178847269.
        int result = 17;

        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
        result = 37 * result + (getTurno() == null ? 0 : this.getTurno().hashCode());
        result = 37 * result + (getCurriculo() == null ? 0 : this.getCurriculo().hashCode());
        result = 37 * result + (getAreaConcentracao() == null ? 0 : this.getAreaConcentracao().hashCode());
        return result;
    }

}
