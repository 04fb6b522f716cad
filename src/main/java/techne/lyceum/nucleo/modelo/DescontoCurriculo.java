/*
 * Maps a row of LY_DESCONTO_CURRICULO identified by a single numeric chave. Every link is lazy,
 * required and writable, so the related objects themselves supply the stored CONCURSO, ANO,
 * PERIODO, CURSO, TURNO, CURRICULO and UNIDADE_FISICA values. None of these columns is repeated in
 * the key. Besides the default constructor only a full one is offered, and every column here is
 * declared non-null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_DESCONTO_CURRICULO")
public class DescontoCurriculo implements Serializable {

    private static final long serialVersionUID = 1L;
    // Fields
    private long chave;
    private Concurso concurso;
    private PeriodoLetivo periodoLetivo;
    private Curriculo curriculo;
    private UnidadeFisica unidadeFisica;
    private String tipodesconto;
    private BigDecimal valorDesconto;
    private String descricao;

    // Constructors
    /** default constructor */
    public DescontoCurriculo() {
    }

    /** full constructor */
    public DescontoCurriculo(long chave, Concurso concurso,
            PeriodoLetivo periodoLetivo, Curriculo curriculo,
            UnidadeFisica unidadeFisica, String tipodesconto,
            BigDecimal valorDesconto, String descricao) {
        this.chave = chave;
        this.concurso = concurso;
        this.periodoLetivo = periodoLetivo;
        this.curriculo = curriculo;
        this.unidadeFisica = unidadeFisica;
        this.tipodesconto = tipodesconto;
        this.valorDesconto = valorDesconto;
        this.descricao = descricao;
    }
    // Property accessors

    @Id
    @Column(name = "CHAVE", unique = true, nullable = false, precision = 10, scale = 0)
    public long getChave() {
        return this.chave;
    }

    /**
     * No generator annotation is declared, so the value set here is the key written on insert, and
     * it must be unique in the table.
     */
    public void setChave(long chave) {
        this.chave = chave;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CONCURSO", nullable = false)
    public Concurso getConcurso() {
        return this.concurso;
    }

    public void setConcurso(Concurso concurso) {
        this.concurso = concurso;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns( {
        // PeriodoLetivo is matched on the ANO and PERIODO pair. Both columns are taken from the
        // assigned periodoLetivo, and both must be present.
        @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false),
        @JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false) })
    public PeriodoLetivo getPeriodoLetivo() {
        return this.periodoLetivo;
    }

    public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
        this.periodoLetivo = periodoLetivo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns( {
        // Curriculo is matched on three columns. CURSO, TURNO and CURRICULO are all taken from the
        // linked Curriculo's referenced columns, so changing the linked object rewrites all three.
        @JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false),
        @JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false),
        @JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false) })
    public Curriculo getCurriculo() {
        return this.curriculo;
    }

    public void setCurriculo(Curriculo curriculo) {
        this.curriculo = curriculo;
    }

    /**
     * UNIDADE_FISICA is required here, unlike the optional unit link on DescEspecial.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "UNIDADE_FISICA", nullable = false)
    public UnidadeFisica getUnidadeFisica() {
        return this.unidadeFisica;
    }

    public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
        this.unidadeFisica = unidadeFisica;
    }

    @Column(name = "TIPODESCONTO", nullable = false, length = 15)
    public String getTipodesconto() {
        return this.tipodesconto;
    }

    public void setTipodesconto(String tipodesconto) {
        this.tipodesconto = tipodesconto;
    }

    @Column(name = "VALOR_DESCONTO", nullable = false, precision = 10)
    public BigDecimal getValorDesconto() {
        return this.valorDesconto;
    }

    public void setValorDesconto(BigDecimal valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    /**
     * Limited to 100 characters and required. Nothing in this class checks the length or null, so
     * a bad value surfaces only when the row is written.
     */
    @Column(name = "DESCRICAO", nullable = false, length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

}
