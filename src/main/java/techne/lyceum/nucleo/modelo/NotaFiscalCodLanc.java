/*
 * Maps LY_NOTA_FISCAL_COD_LANC, keyed by the four-part NotaFiscalCodLancId of codigoLanc,
 * faculdade, tipo and notaFiscalSerie. Three of the key columns also resolve a lazy
 * OpcoesNotaFiscal link, and the fourth resolves a CodigoLancamento link. Both links are
 * read-only, so key values are written only through the embedded id. Alongside the key, the row
 * holds a service code and two decimal rates.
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
@Table(name = "LY_NOTA_FISCAL_COD_LANC")
public class NotaFiscalCodLanc implements Serializable {

    private static final long serialVersionUID = 1L;
    private NotaFiscalCodLancId id;
    private OpcoesNotaFiscal opcoesNotaFiscal;
    /**
     * Exposed through getCodLanc and setCodLanc, so with getter-based mapping its property name in
     * queries is codLanc, not codigoLancamento.
     */
    private CodigoLancamento codigoLancamento;
    private Integer codigoServico;
    private BigDecimal aliquota;
    private BigDecimal aliquotaDeducao;

    public NotaFiscalCodLanc() {
    }

    /**
     * Sets the key and both links only; codigoServico and the two rates stay null.
     */
    public NotaFiscalCodLanc(NotaFiscalCodLancId id,
            OpcoesNotaFiscal opcoesNotaFiscal, CodigoLancamento codigoLancamento) {
        this.id = id;
        this.opcoesNotaFiscal = opcoesNotaFiscal;
        this.codigoLancamento = codigoLancamento;
    }

    public NotaFiscalCodLanc(NotaFiscalCodLancId id,
            OpcoesNotaFiscal opcoesNotaFiscal, CodigoLancamento codigoLancamento,
            Integer codigoServico, BigDecimal aliquota, BigDecimal aliquotaDeducao) {
        this.id = id;
        this.opcoesNotaFiscal = opcoesNotaFiscal;
        this.codigoLancamento = codigoLancamento;
        this.codigoServico = codigoServico;
        this.aliquota = aliquota;
        this.aliquotaDeducao = aliquotaDeducao;
    }

    /**
     * Override names must match NotaFiscalCodLancId's property names; these are the same columns
     * the links below read.
     */
    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name = "codigoLanc", column = @Column(name = "CODIGO_LANC", nullable = false, length = 20)),
        @AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)),
        @AttributeOverride(name = "tipo", column = @Column(name = "TIPO", nullable = false, length = 1)),
        @AttributeOverride(name = "notaFiscalSerie", column = @Column(name = "NOTA_FISCAL_SERIE", nullable = false, length = 5)) })
    public NotaFiscalCodLancId getId() {
        return this.id;
    }

    public void setId(NotaFiscalCodLancId id) {
        this.id = id;
    }

    /**
     * Uses FACULDADE, TIPO and NOTA_FISCAL_SERIE but not CODIGO_LANC, so many rows with different
     * codes can share one OpcoesNotaFiscal.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns( {
        @JoinColumn(name = "FACULDADE", referencedColumnName = "FACULDADE", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "TIPO", referencedColumnName = "TIPO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "NOTA_FISCAL_SERIE", referencedColumnName = "NOTA_FISCAL_SERIE", nullable = false, insertable = false, updatable = false) })
    public OpcoesNotaFiscal getOpcoesNotaFiscal() {
        return this.opcoesNotaFiscal;
    }

    public void setOpcoesNotaFiscal(OpcoesNotaFiscal opcoesNotaFiscal) {
        this.opcoesNotaFiscal = opcoesNotaFiscal;
    }

    /**
     * With no referencedColumnName given, CODIGO_LANC is matched against CodigoLancamento's
     * primary key.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CODIGO_LANC", nullable = false, insertable = false, updatable = false)
    public CodigoLancamento getCodLanc() {
        return this.codigoLancamento;
    }

    /**
     * Changes only the loaded object; the stored CODIGO_LANC still comes from id.codigoLanc.
     */
    public void setCodLanc(CodigoLancamento codLanc) {
        this.codigoLancamento = codLanc;
    }

    @Column(name = "CODIGO_SERVICO", precision = 8, scale = 0)
    public Integer getCodigoServico() {
        return this.codigoServico;
    }

    public void setCodigoServico(Integer codigoServico) {
        this.codigoServico = codigoServico;
    }

    /**
     * Both rates are BigDecimal, so they keep exact decimal digits instead of binary
     * floating-point rounding; precision 5 bounds the total digits in the column definition.
     */
    @Column(name = "ALIQUOTA", precision = 5)
    public BigDecimal getAliquota() {
        return this.aliquota;
    }

    public void setAliquota(BigDecimal aliquota) {
        this.aliquota = aliquota;
    }

    @Column(name = "ALIQUOTA_DEDUCAO", precision = 5)
    public BigDecimal getAliquotaDeducao() {
        return this.aliquotaDeducao;
    }

    public void setAliquotaDeducao(BigDecimal aliquotaDeducao) {
        this.aliquotaDeducao = aliquotaDeducao;
    }

}
