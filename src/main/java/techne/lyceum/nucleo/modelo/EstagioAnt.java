/*
 * Maps one row of table LY_ESTAGIO_ANT to a JPA entity whose key is the embedded EstagioAntId,
 * made of five columns. The annotations sit on the getters, so the provider reads and writes state
 * through the getter and setter pairs rather than through the fields directly. DTINI is the only
 * non-key column declared non-null, which is why a constructor taking just the key and that date
 * is enough to build an insertable row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_ESTAGIO_ANT")
public class EstagioAnt implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Key object; its five columns come from the overrides on getId, which must keep the same
     * column names that EstagioAntId declares on its own getters.
     */
    private EstagioAntId id;
    private Date dtini;
    private Date dtfim;
    private Long numFunc;
    private Long numFunc2;
    private String area;
    private String tema;
    private String observacao;

    public EstagioAnt() {
    }

    /**
     * Fills only the key and the non-null start date; dtfim, both funcionario numbers, area, tema
     * and observacao stay null, which their columns allow.
     */
    public EstagioAnt(EstagioAntId id, Date dtini) {
        this.id = id;
        this.dtini = dtini;
    }

    public EstagioAnt(EstagioAntId id, Date dtini, Date dtfim, Long numFunc, Long numFunc2, String area, String tema, String observacao) {
        this.id = id;
        this.dtini = dtini;
        this.dtfim = dtfim;
        this.numFunc = numFunc;
        this.numFunc2 = numFunc2;
        this.area = area;
        this.tema = tema;
        this.observacao = observacao;
    }

    /**
     * Each override restates the column of one EstagioAntId property, and the name attribute must
     * match that property's name exactly for the override to apply.
     */
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
        @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
        @AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0))})
    public EstagioAntId getId() {
        return this.id;
    }

    public void setId(EstagioAntId id) {
        this.id = id;
    }

    /**
     * Stored with date and time, not date only; length 23 is only a width hint for generated DDL.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DTINI", nullable = false, length = 23)
    public Date getDtini() {
        return this.dtini;
    }

    public void setDtini(Date dtini) {
        this.dtini = dtini;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DTFIM", length = 23)
    public Date getDtfim() {
        return this.dtfim;
    }

    public void setDtfim(Date dtfim) {
        this.dtfim = dtfim;
    }

    /**
     * Fifteen digits of precision fit in a Long; a null here writes SQL NULL.
     */
    @Column(name = "NUM_FUNC", precision = 15, scale = 0)
    public Long getNumFunc() {
        return this.numFunc;
    }

    public void setNumFunc(Long numFunc) {
        this.numFunc = numFunc;
    }

    @Column(name = "NUM_FUNC2", precision = 15, scale = 0)
    public Long getNumFunc2() {
        return this.numFunc2;
    }

    public void setNumFunc2(Long numFunc2) {
        this.numFunc2 = numFunc2;
    }

    @Column(name = "AREA", length = 50)
    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * No length is given, so the JPA default string length applies when the schema is generated;
     * the same holds for OBSERVACAO.
     */
    @Column(name = "TEMA")
    public String getTema() {
        return this.tema;
    }

    public void setTema(String tema) {
        this.tema = tema;
    }

    @Column(name = "OBSERVACAO")
    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

}
