/*
 * Maps a LY_DESC_DEB_PARC row whose key is a debit entry, a financially responsible party, a year
 * and a month, and which holds an installment number and an optional amount. The debit entry and
 * the responsible party are also exposed as lazy associations. Both ride on key columns and are
 * read-only, so the key alone decides LANC_DEB and RESP in the row. Callers must keep the
 * associations consistent with the id.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_DESC_DEB_PARC")
public class DescDebParc implements Serializable {

    private static final long serialVersionUID = 1L;
    private DescDebParcId id;
    private ResponsavelFinanceiro responsavelFinanceiro;
    private LancamentoDebito lancamentoDebito;
    /**
     * Primitive, because PARCELA is not-null. An instance from the no-arg constructor holds 0
     * until set.
     */
    private long parcela;
    private BigDecimal valor;

    public DescDebParc() {
    }

    public DescDebParc(
            DescDebParcId id,
            ResponsavelFinanceiro responsavelFinanceiro,
            LancamentoDebito lancamentoDebito,
            long parcela) {
        this.id = id;
        this.responsavelFinanceiro = responsavelFinanceiro;
        this.lancamentoDebito = lancamentoDebito;
        this.parcela = parcela;
    }

    public DescDebParc(
            DescDebParcId id,
            ResponsavelFinanceiro responsavelFinanceiro,
            LancamentoDebito lancamentoDebito,
            long parcela,
            BigDecimal valor) {
        this.id = id;
        this.responsavelFinanceiro = responsavelFinanceiro;
        this.lancamentoDebito = lancamentoDebito;
        this.parcela = parcela;
        this.valor = valor;
    }

    @EmbeddedId
    @AttributeOverrides({
        // Four columns make up the key. LANC_DEB and RESP are written only through these key
        // properties, because the associations below reuse them as read-only joins.
        @AttributeOverride(name = "lancDeb", column = @Column(name = "LANC_DEB", nullable = false, precision = 10, scale = 0)),
        @AttributeOverride(name = "resp", column = @Column(name = "RESP", nullable = false, length = 20)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "mes", column = @Column(name = "MES", nullable = false, precision = 2, scale = 0))})
    public DescDebParcId getId() {
        return this.id;
    }

    public void setId(DescDebParcId id) {
        this.id = id;
    }

    /**
     * RESP is read-only here, so assigning a different ResponsavelFinanceiro leaves the stored
     * RESP as the id's resp value.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "RESP", nullable = false, insertable = false, updatable = false)
    public ResponsavelFinanceiro getResponsavelFinanceiro() {
        return this.responsavelFinanceiro;
    }

    public void setResponsavelFinanceiro(ResponsavelFinanceiro responsavelFinanceiro) {
        this.responsavelFinanceiro = responsavelFinanceiro;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "LANC_DEB", nullable = false, insertable = false, updatable = false)
    public LancamentoDebito getLancDebito() {
        return this.lancamentoDebito;
    }

    public void setLancDebito(LancamentoDebito lancamentoDebito) {
        this.lancamentoDebito = lancamentoDebito;
    }

    @Column(name = "PARCELA", nullable = false, precision = 10, scale = 0)
    public long getParcela() {
        return this.parcela;
    }

    public void setParcela(long parcela) {
        this.parcela = parcela;
    }

    /**
     * VALOR has no not-null constraint, so the four-argument constructor leaves it null.
     */
    @Column(name = "VALOR", precision = 10)
    public BigDecimal getValor() {
        return this.valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }
}
