/*
 * Maps LY_DISCIPLINAS_DISPENSADAS, one row per aluno and disciplina pair held in an embedded key.
 * Each row carries a final grade as text, an attendance percentage, and lazily loaded links to a
 * PeriodoLetivo and an Instituicao. Unlike DisciplinaProva, the join columns here are not part of
 * the key and have no insertable or updatable restriction, so the associated objects decide what
 * is written to ANO, PERIODO and INSTITUICAO. All four non-key columns are declared not null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_DISCIPLINAS_DISPENSADAS")
public class DisciplinasDispensadas implements Serializable {

    private static final long serialVersionUID = 1L;
    private DisciplinasDispensadasId id;
    private PeriodoLetivo periodoLetivo;
    private Instituicao instituicao;
    private String notaFinal;
    private BigDecimal percPresenca;

    public DisciplinasDispensadas() {
    }

    public DisciplinasDispensadas(DisciplinasDispensadasId id, PeriodoLetivo periodoLetivo,
    		Instituicao instituicao, String notaFinal, BigDecimal percPresenca) {
        this.id = id;
        this.periodoLetivo = periodoLetivo;
        this.instituicao = instituicao;
        this.notaFinal = notaFinal;
        this.percPresenca = percPresenca;
    }

    @EmbeddedId
    @AttributeOverrides( {
    	// The key's aluno and disciplina fields map to required 20-character columns, and neither
    	// is shared with any association in this class.
    	@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
    	@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)) })
    public DisciplinasDispensadasId getId() {
        return this.id;
    }

    public void setId(DisciplinasDispensadasId id) {
        this.id = id;
    }

    /**
     * ANO and PERIODO are both taken from the referenced PeriodoLetivo's matching columns. Since
     * both columns are declared not null, a row is expected to have a period set before it is
     * stored.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
    	@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false),
    	@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false)})
    public PeriodoLetivo getPeriodoLetivo() {
        return this.periodoLetivo;
    }

    public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
        this.periodoLetivo = periodoLetivo;
    }

    /**
     * With no referencedColumnName given, INSTITUICAO refers to Instituicao's primary key.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "INSTITUICAO", nullable = false)
    public Instituicao getInstituicao(){
        return this.instituicao;
    }

    public void setInstituicao(Instituicao instituicao) {
        this.instituicao = instituicao;
    }

    /**
     * The grade is kept as text of up to 15 characters rather than as a number, so any numeric
     * handling must parse it.
     */
    @Column(name = "NOTA_FINAL", nullable = false, length = 15)
    public String getNotaFinal() {
        return this.notaFinal;
    }

    public void setNotaFinal(String notaFinal) {
        this.notaFinal = notaFinal;
    }

    /**
     * Precision 5 with scale 4 allows one digit before the decimal point and four after it. So
     * 0.8750 fits, but 87.5 does not.
     */
    @Column(name = "PERC_PRESENCA", nullable = false, precision = 5, scale = 4)
    public BigDecimal getPercPresenca() {
        return this.percPresenca;
    }

    public void setPercPresenca(BigDecimal percPresenca) {
        this.percPresenca = percPresenca;
    }

}
