/*
 * Maps LY_AUX_PGTO, whose rows are keyed by a session id plus an item number held in AuxPgtoId, so
 * item numbers only need to be distinct within one session id. Apart from the key, every column is
 * nullable. That is why prioridade is a Short wrapper rather than a primitive, and why the id-only
 * constructor can leave everything else null. Mappings sit on the getters, so the persistence
 * provider goes through the accessors.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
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
@Table(name = "LY_AUX_PGTO")
public class AuxPgto implements Serializable {

    private static final long serialVersionUID = 1L;
    private AuxPgtoId id;
    private Date dtLinha;
    /**
     * A Short wrapper, so a missing PRIORIDADE comes back as null instead of 0.
     */
    private Short prioridade;
    private String codigoLanc;
    private String tipoEncargo;
    private String tipoBolsa;
    private BigDecimal valor;
    private BigDecimal valorPago;

    public AuxPgto() {
    }

    public AuxPgto(AuxPgtoId id) {
        this.id = id;
    }

    /**
     * Stores both BigDecimal amounts as given, without rounding them to the column scale of 4.
     */
    public AuxPgto(AuxPgtoId id, Date dtLinha, Short prioridade, String codigoLanc, String tipoEncargo, String tipoBolsa, BigDecimal valor, BigDecimal valorPago) {
        this.id = id;
        this.dtLinha = dtLinha;
        this.prioridade = prioridade;
        this.codigoLanc = codigoLanc;
        this.tipoEncargo = tipoEncargo;
        this.tipoBolsa = tipoBolsa;
        this.valor = valor;
        this.valorPago = valorPago;
    }

    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "sessaoId", column =
        @Column(name = "SESSAO_ID", nullable = false, length = 40)),
        @AttributeOverride(name = "item", column =
        @Column(name = "ITEM", nullable = false, precision = 3, scale = 0))})
    public AuxPgtoId getId() {
        return this.id;
    }

    public void setId(AuxPgtoId id) {
        this.id = id;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day when DT_LINHA is written and read back.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_LINHA", length = 23)
    public Date getDtLinha() {
        return this.dtLinha;
    }

    public void setDtLinha(Date dtLinha) {
        this.dtLinha = dtLinha;
    }

    @Column(name = "PRIORIDADE", precision = 3, scale = 0)
    public Short getPrioridade() {
        return this.prioridade;
    }

    public void setPrioridade(Short prioridade) {
        this.prioridade = prioridade;
    }

    @Column(name = "CODIGO_LANC", length = 20)
    public String getCodigoLanc() {
        return this.codigoLanc;
    }

    public void setCodigoLanc(String codigoLanc) {
        this.codigoLanc = codigoLanc;
    }

    @Column(name = "TIPO_ENCARGO", length = 20)
    public String getTipoEncargo() {
        return this.tipoEncargo;
    }

    public void setTipoEncargo(String tipoEncargo) {
        this.tipoEncargo = tipoEncargo;
    }

    @Column(name = "TIPO_BOLSA", length = 20)
    public String getTipoBolsa() {
        return this.tipoBolsa;
    }

    public void setTipoBolsa(String tipoBolsa) {
        this.tipoBolsa = tipoBolsa;
    }

    /**
     * Precision 12 with scale 4 leaves room for eight digits before the decimal point and four
     * after, for example 12345678.1234. VALOR_PAGO uses the same limits.
     */
    @Column(name = "VALOR", precision = 12, scale = 4)
    public BigDecimal getValor() {
        return this.valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    @Column(name = "VALOR_PAGO", precision = 12, scale = 4)
    public BigDecimal getValorPago() {
        return this.valorPago;
    }

    public void setValorPago(BigDecimal valorPago) {
        this.valorPago = valorPago;
    }
}
