/*
 * Maps LY_ENCARGOS_COBRANCA. Each TIPO_ENCARGO and CODIGO_LANC pair, held in EncargosCobrancaId,
 * carries a TIPO_CALCULO text and a VALOR amount. Both key columns also join to TipoEncargos and
 * CodigoLancamento, but those associations are read-only, so only the id sets a row's key columns.
 * Annotations on the getters make JPA use property access, so queries know the CodigoLancamento
 * association as codLanc.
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
@Table(name = "LY_ENCARGOS_COBRANCA")
public class EncargosCobranca implements Serializable {
    private static final long serialVersionUID = 1L;
    private EncargosCobrancaId id;
    private TipoEncargos tipoEncargos;
    private CodigoLancamento codigoLancamento;
    private String tipoCalculo;
    private BigDecimal valor;

    public EncargosCobranca() {
    }

    /**
     * Only the id's two strings reach the key columns on insert, so the associations passed here
     * should agree with them.
     */
    public EncargosCobranca(EncargosCobrancaId id, TipoEncargos tipoEncargos,
                            CodigoLancamento codigoLancamento, String tipoCalculo, BigDecimal valor) {
        this.id = id;
        this.tipoEncargos = tipoEncargos;
        this.codigoLancamento = codigoLancamento;
        this.tipoCalculo = tipoCalculo;
        this.valor = valor;
    }

    @EmbeddedId
    @AttributeOverrides({
            @AttributeOverride(name = "tipoEncargo", column = @Column(name = "TIPO_ENCARGO", nullable = false, length = 20)),
            @AttributeOverride(name = "codigoLanc", column = @Column(name = "CODIGO_LANC", nullable = false, length = 20)) })
    public EncargosCobrancaId getId() {
        return this.id;
    }

    public void setId(EncargosCobrancaId id) {
        this.id = id;
    }

    /**
     * Read-only mirror of id.tipoEncargo, loaded lazily on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TIPO_ENCARGO", nullable = false, insertable = false, updatable = false)
    public TipoEncargos getTipoEncargos() {
        return this.tipoEncargos;
    }

    public void setTipoEncargos(TipoEncargos tipoEncargos) {
        this.tipoEncargos = tipoEncargos;
    }

    /**
     * Shares the CODIGO_LANC column with id.codigoLanc and is neither inserted nor updated, so
     * setCodLanc leaves the stored code unchanged.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CODIGO_LANC", nullable = false, insertable = false, updatable = false)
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
     * NOT NULL, so valor must be set before persisting. Scale 6 allows six decimal places.
     */
    @Column(name = "VALOR", nullable = false, precision = 14, scale = 6)
    public BigDecimal getValor() {
        return this.valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }
    
}
