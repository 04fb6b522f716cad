/*
 * Composite key for EstagioDocs, with the same seven values, column mapping, equality and hashing
 * as EstagioAtvsId. As a separate class, its equals rejects an EstagioAtvsId even when every value
 * matches, so keys of the two tables never compare equal. equals and hashCode read all seven
 * values through the getters, and the setters make instances mutable, so a key must not change
 * while held in a hash set or map.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EstagioDocsId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String aluno;
    private String disciplina;
    private String turma;
    private short ano;
    private byte semestre;
    private String estagioTrab;
    /**
     * A long covers the ten digits CHAVE is declared with; an int would stop at 2147483647.
     */
    private long chave;

    /**
     * JPA needs this no-argument constructor to build the key when loading; it leaves the strings
     * null and ano, semestre and chave at 0.
     */
    public EstagioDocsId() {
    }

    public EstagioDocsId(String aluno, String disciplina, String turma, short ano, byte semestre, String estagioTrab, long chave) {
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
     * Identity is checked first; null and any object that is not an EstagioDocsId are unequal.
     * After that, each string must be null on both sides or equal by value, and each number must
     * be equal by ==.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof EstagioDocsId)) {
            return false;
        }
        EstagioDocsId castOther = (EstagioDocsId) other;

        return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
                && ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
                && ((this.getTurma() == castOther.getTurma()) || (this.getTurma() != null && castOther.getTurma() != null && this.getTurma().equals(castOther.getTurma())))
                && (this.getAno() == castOther.getAno())
                && (this.getSemestre() == castOther.getSemestre())
                && ((this.getEstagioTrab() == castOther.getEstagioTrab()) || (this.getEstagioTrab() != null && castOther.getEstagioTrab() != null && this.getEstagioTrab().equals(castOther.getEstagioTrab())))
                && (this.getChave() == castOther.getChave());
    }

    /**
     * Worked example with all three strings and estagioTrab null, ano 7, semestre 2 and chave 1:
     * the result is 1178847530 after semestre, wraps to 667685650 at the estagioTrab step and ends
     * at -1065434725. Negative hashes are therefore normal. The cast on chave drops its high 32
     * bits.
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
