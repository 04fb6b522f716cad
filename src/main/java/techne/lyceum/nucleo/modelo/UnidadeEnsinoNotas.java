/*
 * Maps one row of LY_UNIDADE_ENSINO_NOTAS, which links a unit code to a PeriodoLetivo and a Serie
 * and holds the assessment type, the grade type and an optional concept and classification. No
 * generator is declared, so the caller assigns the id. Both associations are lazy and join on
 * composite foreign keys, so the related rows are loaded only when first read through their
 * getters. The mapping annotations sit on the getters, so JPA reads and writes state through the
 * getter and setter pairs.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_UNIDADE_ENSINO_NOTAS")
public class UnidadeEnsinoNotas implements Serializable {

    private static final long serialVersionUID = 1L;

    // Fields

    private long idUnidadeEnsinoNotas;
    private PeriodoLetivo periodoLetivo;
    private Serie serie;
    private String unidadeEns;
    private String tipoAvaliacao;
    private String tipoNota;
    private String conceito;
    private String classificacao;

    // Constructors

    /** default constructor */
    public UnidadeEnsinoNotas() {
    }

    /** minimal constructor */
    public UnidadeEnsinoNotas(long idUnidadeEnsinoNotas,
            PeriodoLetivo periodoLetivo, Serie serie, String unidadeEns,
            String tipoAvaliacao, String tipoNota) {
        // Covers exactly the columns declared non-null; conceito and classificacao are left null.
        this.idUnidadeEnsinoNotas = idUnidadeEnsinoNotas;
        this.periodoLetivo = periodoLetivo;
        this.serie = serie;
        this.unidadeEns = unidadeEns;
        this.tipoAvaliacao = tipoAvaliacao;
        this.tipoNota = tipoNota;
    }

    /** full constructor */
    public UnidadeEnsinoNotas(long idUnidadeEnsinoNotas,
            PeriodoLetivo periodoLetivo, Serie serie, String unidadeEns,
            String tipoAvaliacao, String tipoNota, String conceito,
            String classificacao) {
        this.idUnidadeEnsinoNotas = idUnidadeEnsinoNotas;
        this.periodoLetivo = periodoLetivo;
        this.serie = serie;
        this.unidadeEns = unidadeEns;
        this.tipoAvaliacao = tipoAvaliacao;
        this.tipoNota = tipoNota;
        this.conceito = conceito;
        this.classificacao = classificacao;
    }

    @Id
    @Column(name = "ID_UNIDADE_ENSINO_NOTAS", unique = true, nullable = false, precision = 10, scale = 0)
    public long getIdUnidadeEnsinoNotas() {
        return this.idUnidadeEnsinoNotas;
    }

    public void setIdUnidadeEnsinoNotas(long idUnidadeEnsinoNotas) {
        this.idUnidadeEnsinoNotas = idUnidadeEnsinoNotas;
    }

    /**
     * Lazy: the getter may return a proxy that loads the PeriodoLetivo on first use, which needs
     * an open persistence context. The row's ANO and PERIODO columns are matched to the columns of
     * the same names in the target table, and both must be filled.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
            @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false),
            @JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false) })
    public PeriodoLetivo getPeriodoLetivo() {
        return this.periodoLetivo;
    }

    public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
        this.periodoLetivo = periodoLetivo;
    }

    /**
     * Four-column foreign key: CURSO, TURNO, CURRICULO and SERIE together must match one Serie
     * row, and none of them may be null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
            @JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false),
            @JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false),
            @JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false),
            @JoinColumn(name = "SERIE", referencedColumnName = "SERIE", nullable = false) })
    public Serie getSerie() {
        return this.serie;
    }

    public void setSerie(Serie serie) {
        this.serie = serie;
    }

    /**
     * Stored as a plain code string rather than as an association, so JPA loads no related entity
     * for it.
     */
    @Column(name = "UNIDADE_ENS", nullable = false, length = 20)
    public String getUnidadeEns() {
        return this.unidadeEns;
    }

    public void setUnidadeEns(String unidadeEns) {
        this.unidadeEns = unidadeEns;
    }

    @Column(name = "TIPO_AVALIACAO", nullable = false, length = 40)
    public String getTipoAvaliacao() {
        return this.tipoAvaliacao;
    }

    public void setTipoAvaliacao(String tipoAvaliacao) {
        this.tipoAvaliacao = tipoAvaliacao;
    }

    @Column(name = "TIPO_NOTA", nullable = false, length = 40)
    public String getTipoNota() {
        return this.tipoNota;
    }

    public void setTipoNota(String tipoNota) {
        this.tipoNota = tipoNota;
    }

    /**
     * Optional columns, filled only by the full constructor or by the setters.
     */
    @Column(name = "CONCEITO", length = 15)
    public String getConceito() {
        return this.conceito;
    }

    public void setConceito(String conceito) {
        this.conceito = conceito;
    }

    @Column(name = "CLASSIFICACAO", length = 40)
    public String getClassificacao() {
        return this.classificacao;
    }

    public void setClassificacao(String classificacao) {
        this.classificacao = classificacao;
    }
}
