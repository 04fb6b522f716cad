/*
 * Maps one row of LY_ENCARGOS_COB_GERADO as a JPA entity keyed by the three-column
 * EncargosCobGeradoId. The mapping annotations sit on the getters, so the provider reads and
 * writes state through the getter/setter pairs and takes property names from the getters, such as
 * codLanc rather than codigoLancamento. The embedded key owns the COBRANCA and TIPO_ENCARGO
 * columns. The cobranca and tipoEncargos associations reuse those columns read-only, so the key
 * values decide what is stored. CODIGO_LANC, TIPO_CALCULO and VALOR are ordinary columns written
 * from this object.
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
@Table(name = "LY_ENCARGOS_COB_GERADO")
public class EncargosCobGerado implements Serializable {
    private static final long serialVersionUID = 1L;
    private EncargosCobGeradoId id;
    private Cobranca cobranca;
    private TipoEncargos tipoEncargos;
    private CodigoLancamento codigoLancamento;
    private String tipoCalculo;
    private BigDecimal valor;

    /**
     * No-argument constructor that JPA needs to create the entity before it fills the properties.
     */
    public EncargosCobGerado() {
    }

    /**
     * Leaves codigoLancamento null, which CODIGO_LANC allows because its join column has no
     * nullable=false.
     */
    public EncargosCobGerado(EncargosCobGeradoId id, Cobranca cobranca, TipoEncargos tipoEncargos,
                             String tipoCalculo, BigDecimal valor) {
        this.id = id;
        this.cobranca = cobranca;
        this.tipoEncargos = tipoEncargos;
        this.tipoCalculo = tipoCalculo;
        this.valor = valor;
    }

    public EncargosCobGerado(EncargosCobGeradoId id, Cobranca cobranca, TipoEncargos tipoEncargos,
                             CodigoLancamento codigoLancamento, String tipoCalculo, BigDecimal valor) {
        this.id = id;
        this.cobranca = cobranca;
        this.tipoEncargos = tipoEncargos;
        this.codigoLancamento = codigoLancamento;
        this.tipoCalculo = tipoCalculo;
        this.valor = valor;
    }

    /**
     * Each override applies only where its name matches a property of EncargosCobGeradoId:
     * cobranca, tipoEncargo or encargocopiado.
     */
    @EmbeddedId
    @AttributeOverrides({
            @AttributeOverride(name = "cobranca", column = @Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)),
            @AttributeOverride(name = "tipoEncargo", column = @Column(name = "TIPO_ENCARGO", nullable = false, length = 20)),
            @AttributeOverride(name = "encargocopiado", column = @Column(name = "ENCARGOCOPIADO", nullable = false, precision = 10, scale = 0)) })
    public EncargosCobGeradoId getId() {
        return this.id;
    }

    public void setId(EncargosCobGeradoId id) {
        this.id = id;
    }

    /**
     * With insertable and updatable false, this mirrors the key's COBRANCA column. setCobranca
     * changes only the object in memory, and the stored value comes from id.cobranca, so keep the
     * two in agreement. LAZY defers loading the Cobranca until first use.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "COBRANCA", nullable = false, insertable = false, updatable = false)
    public Cobranca getCobranca() {
        return this.cobranca;
    }

    public void setCobranca(Cobranca cobranca) {
        this.cobranca = cobranca;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TIPO_ENCARGO", nullable = false, insertable = false, updatable = false)
    public TipoEncargos getTipoEncargos() {
        return this.tipoEncargos;
    }

    public void setTipoEncargos(TipoEncargos tipoEncargos) {
        this.tipoEncargos = tipoEncargos;
    }

    /**
     * This join column is writable and nullable, unlike the other two associations, so setCodLanc
     * is what sets CODIGO_LANC.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CODIGO_LANC")
    public CodigoLancamento getCodLanc() {
        return this.codigoLancamento;
    }

    public void setCodLanc(CodigoLancamento codigoLancamento) {
        this.codigoLancamento = codigoLancamento;
    }

    @Column(name = "TIPO_CALCULO", nullable = false, length = 15)
    public String getTipoCalculo() {
        return this.tipoCalculo;
    }

    public void setTipoCalculo(String tipoCalculo) {
        this.tipoCalculo = tipoCalculo;
    }

    /**
     * Precision 14 with scale 6 leaves 8 digits before the decimal point. NOT NULL means valor
     * must be set before persisting.
     */
    @Column(name = "VALOR", nullable = false, precision = 14, scale = 6)
    public BigDecimal getValor() {
        return this.valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }
    
}
