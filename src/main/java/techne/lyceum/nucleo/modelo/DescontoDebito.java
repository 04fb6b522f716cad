/*
 * Maps a row of LY_DESCONTO_DEBITO keyed by DescontoDebitoId. Its LANC_DEB, RESP and
 * MOTIVO_DESCONTO columns are also exposed as three lazy, read-only many-to-one links. Because
 * those links cannot write their columns, the id alone decides the stored key, and the link
 * objects should be kept consistent with it. The itemLancamentos set is the inverse side of a
 * one-to-many owned by ItemLancamento, so changes made only to it here are not persisted.
 * Annotations sit on the getters, so property names follow the getter names.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_DESCONTO_DEBITO")
public class DescontoDebito implements Serializable {

    private static final long serialVersionUID = 1L;
    // Fields
    private DescontoDebitoId id;
    private ResponsavelFinanceiro responsavelFinanceiro;
    private LancamentoDebito lancamentoDebito;
    private MotivoDesconto motivoDesconto;
    private BigDecimal valor;
    private Date data;
    private short tipoParcelamento;
    private String descricao;
    private Long lote;
    /**
     * Starts as an empty set, so objects built by the default or minimal constructor begin with a
     * non-null collection. The full constructor replaces it with whatever set it receives.
     */
    private Set<ItemLancamento> itemLancamentos = new HashSet<ItemLancamento>(0);

    // Constructors
    /** default constructor */
    public DescontoDebito() {
    }

    /** minimal constructor */
    public DescontoDebito(DescontoDebitoId id,
            ResponsavelFinanceiro responsavelFinanceiro,
            LancamentoDebito lancamentoDebito, MotivoDesconto motivoDesconto,
            BigDecimal valor, Date data, short tipoParcelamento,
            String descricao) {
        // Leaves lote null and keeps the initial empty itemLancamentos set.
        this.id = id;
        this.responsavelFinanceiro = responsavelFinanceiro;
        this.lancamentoDebito = lancamentoDebito;
        this.motivoDesconto = motivoDesconto;
        this.valor = valor;
        this.data = data;
        this.tipoParcelamento = tipoParcelamento;
        this.descricao = descricao;
    }

    /** full constructor */
    public DescontoDebito(DescontoDebitoId id,
            ResponsavelFinanceiro responsavelFinanceiro,
            LancamentoDebito lancamentoDebito, MotivoDesconto motivoDesconto,
            BigDecimal valor, Date data, short tipoParcelamento,
            String descricao, Long lote, Set<ItemLancamento> itemLancamentos) {
        // Stores the given set reference as is, so later changes the caller makes to that set are
        // seen through this entity.
        this.id = id;
        this.responsavelFinanceiro = responsavelFinanceiro;
        this.lancamentoDebito = lancamentoDebito;
        this.motivoDesconto = motivoDesconto;
        this.valor = valor;
        this.data = data;
        this.tipoParcelamento = tipoParcelamento;
        this.descricao = descricao;
        this.lote = lote;
        this.itemLancamentos = itemLancamentos;
    }

    // Property accessors
    @EmbeddedId
    @AttributeOverrides( {
        // Key column definitions, matching the join columns of the three read-only links below.
        @AttributeOverride(name = "lancDeb", column = @Column(name = "LANC_DEB", nullable = false, precision = 10, scale = 0)),
        @AttributeOverride(name = "resp", column = @Column(name = "RESP", nullable = false, length = 20)),
        @AttributeOverride(name = "motivoDesconto", column = @Column(name = "MOTIVO_DESCONTO", nullable = false, length = 20)) })
    public DescontoDebitoId getId() {
        return this.id;
    }

    public void setId(DescontoDebitoId id) {
        this.id = id;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "RESP", nullable = false, insertable = false, updatable = false)
    public ResponsavelFinanceiro getResponsavelFinanceiro() {
        return this.responsavelFinanceiro;
    }

    public void setResponsavelFinanceiro(
            ResponsavelFinanceiro responsavelFinanceiro) {
        this.responsavelFinanceiro = responsavelFinanceiro;
    }

    /**
     * With property access the persistent property is named lancDebito after this getter, not
     * lancamentoDebito after the field, so queries must use lancDebito.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "LANC_DEB", nullable = false, insertable = false, updatable = false)
    public LancamentoDebito getLancDebito() {
        return this.lancamentoDebito;
    }

    public void setLancDebito(LancamentoDebito lancamentoDebito) {
        this.lancamentoDebito = lancamentoDebito;
    }

    /**
     * The key also holds a motivoDesconto part on the same MOTIVO_DESCONTO column, so the id part
     * and this link should name the same motive.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "MOTIVO_DESCONTO", nullable = false, insertable = false, updatable = false)
    public MotivoDesconto getMotivoDesconto() {
        return this.motivoDesconto;
    }

    public void setMotivoDesconto(MotivoDesconto motivoDesconto) {
        this.motivoDesconto = motivoDesconto;
    }

    @Column(name = "VALOR", nullable = false, precision = 10)
    public BigDecimal getValor() {
        return this.valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    /**
     * Required timestamp, supplied by both non-default constructors.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA", nullable = false, length = 23)
    public Date getData() {
        return this.data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    /**
     * Precision 3 allows values up to 999, within short's range.
     */
    @Column(name = "TIPO_PARCELAMENTO", nullable = false, precision = 3, scale = 0)
    public short getTipoParcelamento() {
        return this.tipoParcelamento;
    }

    public void setTipoParcelamento(short tipoParcelamento) {
        this.tipoParcelamento = tipoParcelamento;
    }

    @Column(name = "DESCRICAO", nullable = false, length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "LOTE", precision = 10, scale = 0)
    public Long getLote() {
        return this.lote;
    }

    public void setLote(Long lote) {
        this.lote = lote;
    }

    /**
     * mappedBy makes the descontoDebito property of ItemLancamento the owner of this link. To
     * associate an item, set that property on the item; adding it only to this set updates just
     * the in-memory view.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "descontoDebito")
    public Set<ItemLancamento> getItemLancamentos() {
        return this.itemLancamentos;
    }

    public void setItemLancamentos(Set<ItemLancamento> itemLancamentos) {
        this.itemLancamentos = itemLancamentos;
    }

}
