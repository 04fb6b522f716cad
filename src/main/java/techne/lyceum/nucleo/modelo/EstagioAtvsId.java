/*
 * Seven-value composite key for EstagioAtvs: the five values also used by EstagioAntId plus
 * estagioTrab and a numeric chave. equals and hashCode both cover all seven, so two keys built
 * separately from the same values identify one row and land in the same hash bucket. The setters
 * make the key mutable, so it must stay unchanged while stored in a hash-based collection.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EstagioAtvsId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String aluno;
    private String disciplina;
    private String turma;
    private short ano;
    private byte semestre;
    private String estagioTrab;
    /**
     * A long holds all ten digits the CHAVE column allows, up to 9999999999, which is beyond the
     * int maximum of 2147483647.
     */
    private long chave;

    /**
     * JPA needs this no-argument form to create the key when loading; it leaves the three strings
     * null and ano, semestre and chave at 0.
     */
    public EstagioAtvsId() {
    }

    /**
     * Arguments follow the same order as the override list in EstagioAtvs, so values passed here
     * land in the matching key columns.
     */
    public EstagioAtvsId(String aluno, String disciplina, String turma, short ano, byte semestre, String estagioTrab, long chave) {
        this.aluno = aluno;
        this.disciplina = disciplina;
        this.turma = turma;
        this.ano = ano;
        this.semestre = semestre;
        this.estagioTrab = estagioTrab;
        this.chave = chave;
    }

    @Column(name = "ALUNO", nullable = false, length = 20)

    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name = "DISCIPLINA", nullable = false, length = 20)

    public String getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    @Column(name = "TURMA", nullable = false, length = 20)

    public String getTurma() {
        return this.turma;
    }

    public void setTurma(String turma) {
        this.turma = turma;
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

    @Column(name = "ESTAGIO_TRAB", nullable = false, length = 20)

    public String getEstagioTrab() {
        return this.estagioTrab;
    }

    public void setEstagioTrab(String estagioTrab) {
        this.estagioTrab = estagioTrab;
    }

    @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
    public long getChave() {
        return this.chave;
    }

    public void setChave(long chave) {
        this.chave = chave;
    }

    /**
     * Uses the same null-safe rule as the other key classes: a string matches when it is null on
     * both sides or equal by value, a number when == holds. estagioTrab and chave must match too.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof EstagioAtvsId)) {
            return false;
        }
        EstagioAtvsId castOther = (EstagioAtvsId) other;

        return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
                && ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
                && ((this.getTurma() == castOther.getTurma()) || (this.getTurma() != null && castOther.getTurma() != null && this.getTurma().equals(castOther.getTurma())))
                && (this.getAno() == castOther.getAno())
                && (this.getSemestre() == castOther.getSemestre())
                && ((this.getEstagioTrab() == castOther.getEstagioTrab()) || (this.getEstagioTrab() != null && castOther.getEstagioTrab() != null && this.getEstagioTrab().equals(castOther.getEstagioTrab())))
                && (this.getChave() == castOther.getChave());
    }

    /**
     * The (int) cast keeps only the low 32 bits of chave, so chave 4294967297 contributes 1,
     * exactly as chave 1 does. Such keys share a hash, but equals still tells them apart because
     * it compares the full long. ano and semestre widen without loss.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
        result = 37 * result + (getTurma() == null ? 0 : this.getTurma().hashCode());
        result = 37 * result + (int) this.getAno();
        result = 37 * result + (int) this.getSemestre();
        result = 37 * result + (getEstagioTrab() == null ? 0 : this.getEstagioTrab().hashCode());
        result = 37 * result + (int) this.getChave();
        return result;
    }

}
