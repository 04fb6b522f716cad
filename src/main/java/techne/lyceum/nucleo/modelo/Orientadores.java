/*
 * Maps one row of LY_ORIENTADORES, which links a student (Aluno) to a teacher (Docente) as
 * advisor, along with notes, a type, and start and end timestamps. JPA reads the mapping from the
 * getters, so new annotations belong on getters, not on fields. The composite key OrientadoresId
 * owns the NUM_FUNC and ALUNO columns. The aluno and docente associations reuse those same columns
 * read-only, so the key decides what is stored and the associations only load the related rows.
 */
package techne.lyceum.nucleo.modelo;

import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_ORIENTADORES")
public class Orientadores implements java.io.Serializable {

    private static final long serialVersionUID = 1L;
    private OrientadoresId id;
    private Aluno aluno;
    private Docente docente;
    private String observacao;
    private Date dataDesignacao;
    private String tipoOrientador;
    private Date dataFinalOrientacao;

    public Orientadores() {
    }

    /**
     * Fills only the key and the two associations, whose columns are all non-null; the notes, type
     * and dates stay null.
     */
    public Orientadores(OrientadoresId id, Aluno aluno, Docente docente) {
        this.id = id;
        this.aluno = aluno;
        this.docente = docente;
    }

    public Orientadores(OrientadoresId id, Aluno aluno, Docente docente, String obs, Date data,
            String tipo, Date dtFim) {
        this.id = id;
        this.aluno = aluno;
        this.docente = docente;
        this.observacao = obs;
        this.dataDesignacao = data;
        this.tipoOrientador = tipo;
        this.dataFinalOrientacao = dtFim;
    }

    /**
     * The overrides bind the key's numFunc, aluno and orientador properties to their columns;
     * NUM_FUNC and ALUNO are the same columns that the two join columns below read.
     */
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "numFunc", column = @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)),
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
        @AttributeOverride(name = "orientador", column = @Column(name = "ORIENTADOR", nullable = false, precision = 3, scale = 0))})
    public OrientadoresId getId() {
        return this.id;
    }

    public void setId(OrientadoresId id) {
        this.id = id;
    }

    /**
     * The join column is neither insertable nor updatable because ALUNO is already written through
     * the key, so changing aluno without changing the id leaves the stored student as it was. LAZY
     * means the student row is loaded only when first used.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
    public Aluno getAluno() {
        return this.aluno;
    }

    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }

    /**
     * Reads NUM_FUNC the same way getAluno reads ALUNO, so changing the stored teacher means
     * changing numFunc in the id.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "NUM_FUNC", nullable = false, insertable = false, updatable = false)
    public Docente getDocente() {
        return this.docente;
    }

    public void setDocente(Docente docente) {
        this.docente = docente;
    }

    @Column(name = "OBS", length = 2000)
    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String obs) {
        this.observacao = obs;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day, as does DT_FIM below.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA", length = 23)
    public Date getDataDesignacao() {
        return dataDesignacao;
    }

    public void setDataDesignacao(Date data) {
        this.dataDesignacao = data;
    }

    @Column(name = "TIPO", length = 40)
    public String getTipoOrientador() {
        return tipoOrientador;
    }

    public void setTipoOrientador(String tipo) {
        this.tipoOrientador = tipo;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_FIM", length = 23)
    public Date getDataFinalOrientacao() {
        return dataFinalOrientacao;
    }

    public void setDataFinalOrientacao(Date dtFim) {
        this.dataFinalOrientacao = dtFim;
    }
}
