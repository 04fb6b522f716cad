/*
 * Holds the ten column values that together identify one VW_LANCAMENTO_PAGTO_VERCHEQUE row, and
 * serves as the embedded key of VwLancamentoPagtoVercheque. Values arrive through the constructors
 * or the setters. Keys are compared with equals and hashCode, which both walk the same ten fields
 * in the same order. It is Serializable and uses value-based equality, as JPA expects of a
 * composite key class.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class VwLancamentoPagtoVerchequeId implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Primitive, so it can never be null and defaults to 0; it maps COBRANCA, the only column
     * declared non-null.
     */
    private long cobranca;
    private Short itemcobranca;
    private Long lancCred;
    private Long itemcred;
    private BigDecimal valor;
    private String descricao;
    private Date data;
    private Long boleto;
    private String tipoEncargo;
    private String tipodesconto;

    public VwLancamentoPagtoVerchequeId() {
    }

    /**
     * Fills only the non-null key part and leaves the other nine fields null; equals treats null
     * as matching only null.
     */
    public VwLancamentoPagtoVerchequeId(long cobranca) {
        this.cobranca = cobranca;
    }

    public VwLancamentoPagtoVerchequeId(long cobranca, Short itemcobranca, Long lancCred, Long itemcred, BigDecimal valor, String descricao, Date data, Long boleto, String tipoEncargo, String tipodesconto) {
        this.cobranca = cobranca;
        this.itemcobranca = itemcobranca;
        this.lancCred = lancCred;
        this.itemcred = itemcred;
        this.valor = valor;
        this.descricao = descricao;
        this.data = data;
        this.boleto = boleto;
        this.tipoEncargo = tipoEncargo;
        this.tipodesconto = tipodesconto;
    }

    @Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)
    public long getCobranca() {
        return this.cobranca;
    }

    /**
     * Every setter changes a field that hashCode reads, so a key must not be modified while it is
     * stored in a hash-based collection, or it can no longer be found there.
     */
    public void setCobranca(long cobranca) {
        this.cobranca = cobranca;
    }

    @Column(name = "ITEMCOBRANCA", precision = 3, scale = 0)
    public Short getItemcobranca() {
        return this.itemcobranca;
    }

    public void setItemcobranca(Short itemcobranca) {
        this.itemcobranca = itemcobranca;
    }

    @Column(name = "LANC_CRED", precision = 10, scale = 0)
    public Long getLancCred() {
        return this.lancCred;
    }

    public void setLancCred(Long lancCred) {
        this.lancCred = lancCred;
    }

    @Column(name = "ITEMCRED", precision = 10, scale = 0)
    public Long getItemcred() {
        return this.itemcred;
    }

    public void setItemcred(Long itemcred) {
        this.itemcred = itemcred;
    }

    /**
     * VALOR has precision 10 and no scale. Because BigDecimal equality counts scale, 1.0 and 1.00
     * make different keys and hash differently.
     */
    @Column(name = "VALOR", precision = 10)
    public BigDecimal getValor() {
        return this.valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "DATA", length = 23)
    public Date getData() {
        return this.data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    @Column(name = "BOLETO", precision = 10, scale = 0)
    public Long getBoleto() {
        return this.boleto;
    }

    public void setBoleto(Long boleto) {
        this.boleto = boleto;
    }

    @Column(name = "TIPO_ENCARGO", length = 20)
    public String getTipoEncargo() {
        return this.tipoEncargo;
    }

    public void setTipoEncargo(String tipoEncargo) {
        this.tipoEncargo = tipoEncargo;
    }

    @Column(name = "TIPODESCONTO", length = 20)
    public String getTipodesconto() {
        return this.tipodesconto;
    }

    public void setTipodesconto(String tipodesconto) {
        this.tipodesconto = tipodesconto;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal without walking the fields.
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        // instanceof accepts subclasses and rejects any other type, so the cast below cannot
        // throw.
        if (!(other instanceof VwLancamentoPagtoVerchequeId)) {
            return false;
        }
        VwLancamentoPagtoVerchequeId castOther = (VwLancamentoPagtoVerchequeId) other;

        // cobranca is compared with == as a primitive. Each other field matches when both sides
        // are the same reference, including both null, or when both are non-null and equal, so
        // null never equals a value. Example: itemcobranca null on one side and 1 on the other
        // gives false.
        return (this.getCobranca() == castOther.getCobranca())
                && ((this.getItemcobranca() == castOther.getItemcobranca())
                || (this.getItemcobranca() != null
                && castOther.getItemcobranca() != null
                && this.getItemcobranca().equals(castOther.getItemcobranca())))
                && ((this.getLancCred() == castOther.getLancCred())
                || (this.getLancCred() != null
                && castOther.getLancCred() != null
                && this.getLancCred().equals(castOther.getLancCred())))
                && ((this.getItemcred() == castOther.getItemcred())
                || (this.getItemcred() != null
                && castOther.getItemcred() != null
                && this.getItemcred().equals(castOther.getItemcred())))
                && ((this.getValor() == castOther.getValor())
                || (this.getValor() != null
                && castOther.getValor() != null
                && this.getValor().equals(castOther.getValor())))
                && ((this.getDescricao() == castOther.getDescricao())
                || (this.getDescricao() != null
                && castOther.getDescricao() != null
                && this.getDescricao().equals(castOther.getDescricao())))
                && ((this.getData() == castOther.getData())
                || (this.getData() != null
                && castOther.getData() != null
                && this.getData().equals(castOther.getData())))
                && ((this.getBoleto() == castOther.getBoleto())
                || (this.getBoleto() != null
                && castOther.getBoleto() != null
                && this.getBoleto().equals(castOther.getBoleto())))
                && ((this.getTipoEncargo() == castOther.getTipoEncargo())
                || (this.getTipoEncargo() != null
                && castOther.getTipoEncargo() != null
                && this.getTipoEncargo().equals(castOther.getTipoEncargo())))
                && ((this.getTipodesconto() == castOther.getTipodesconto())
                || (this.getTipodesconto() != null
                && castOther.getTipodesconto() != null
                && this.getTipodesconto().equals(castOther.getTipodesconto())));
    }

    @Override
    public int hashCode() {
        // Starts at 17. For each field, in the order equals uses, it multiplies by 37 and adds
        // that field's hash, or 0 for null, letting int overflow wrap. Example: cobranca 2 with
        // every other field null gives 37*17+2 = 631, followed by nine more multiplications by 37
        // with nothing added.
        int result = 17;

        // The cast keeps only the low 32 bits, so cobranca 1 and 4294967297 add the same amount;
        // that only causes collisions, since equals still tells them apart.
        result = 37 * result + (int) this.getCobranca();
        result = 37 * result + (getItemcobranca() == null
                ? 0 : this.getItemcobranca().hashCode());
        result = 37 * result + (getLancCred() == null
                ? 0 : this.getLancCred().hashCode());
        result = 37 * result + (getItemcred() == null
                ? 0 : this.getItemcred().hashCode());
        result = 37 * result + (getValor() == null ? 0
                : this.getValor().hashCode());
        result = 37 * result + (getDescricao() == null
                ? 0 : this.getDescricao().hashCode());
        result = 37 * result + (getData() == null ? 0
                : this.getData().hashCode());
        result = 37 * result + (getBoleto() == null ? 0
                : this.getBoleto().hashCode());
        result = 37 * result + (getTipoEncargo() == null
                ? 0 : this.getTipoEncargo().hashCode());
        result = 37 * result + (getTipodesconto() == null
                ? 0 : this.getTipodesconto().hashCode());
        return result;
    }
}
