/*
 * Maps a row of LY_HIST_FACULDADE_CONG with the same ALUNO and ORDEM key columns as
 * LY_HIST_FACULDADE, held in HistFaculdadeCongId. Unlike HistFaculdade, it keeps the other
 * institution as a plain code string rather than an association. It has no link to a student
 * entity or to other rows, so reading it triggers no related loads.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "LY_HIST_FACULDADE_CONG")
public class HistFaculdadeCong implements Serializable {

    private static final long serialVersionUID = 1L;
    private HistFaculdadeCongId id;
    private String outraFaculdade;
    private String curso;
    private String nomeEpocaEstudou;

    public HistFaculdadeCong() {
    }

    /**
     * Fills the key and OUTRA_FACULDADE, the only non-key column declared not nullable.
     */
    public HistFaculdadeCong(HistFaculdadeCongId id, String outraFaculdade) {
        this.id = id;
        this.outraFaculdade = outraFaculdade;
    }

    public HistFaculdadeCong(HistFaculdadeCongId id, String outraFaculdade, String curso, String nomeEpocaEstudou) {
        this.id = id;
        this.outraFaculdade = outraFaculdade;
        this.curso = curso;
        this.nomeEpocaEstudou = nomeEpocaEstudou;
    }

    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20))
        ,
        @AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0))})
    public HistFaculdadeCongId getId() {
        return this.id;
    }

    public void setId(HistFaculdadeCongId id) {
        this.id = id;
    }

    @Column(name = "OUTRA_FACULDADE", nullable = false, length = 20)
    public String getOutraFaculdade() {
        return this.outraFaculdade;
    }

    public void setOutraFaculdade(String outraFaculdade) {
        this.outraFaculdade = outraFaculdade;
    }

    /**
     * CURSO here holds at most one character, while HistFaculdade maps a CURSO of up to 50.
     */
    @Column(name = "CURSO", length = 1)
    public String getCurso() {
        return this.curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name = "NOME_EPOCA_ESTUDOU", length = 100)
    public String getNomeEpocaEstudou() {
        return this.nomeEpocaEstudou;
    }

    public void setNomeEpocaEstudou(String nomeEpocaEstudou) {
        this.nomeEpocaEstudou = nomeEpocaEstudou;
    }
}
