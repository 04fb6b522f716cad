/*
 * Holds one row of VW_LANCAMENTOS_PAGAMENTOS as an embeddable composite key of ten column values.
 * The @Column mappings sit on the getters, so the JPA provider reads and writes the values through
 * these getters and setters. equals and hashCode cover all ten values in the same order, so keys
 * that are equal always hash alike. Every field has a public setter, and changing one after the
 * instance is stored in a hash-based collection changes its hash.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class VwLancamentosPagamentosId implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * This is a primitive, so it is 0 when the no-argument constructor is used and it is never
     * set; the other nine fields are wrappers and may be null.
     */
    private long cobranca;
    /**
     * Precision 3 with scale 0 holds at most three digits, which fits in a Short.
     */
    private Short itemcobranca;
    private Long lancCred;
    private Long itemcred;
    private BigDecimal valor;
    private String descricao;
    private Date data;
    private Long boleto;
    private Long acordo;
    private String codigoLanc;

    public VwLancamentosPagamentosId() {
    }

    /**
     * Sets only the non-null column; the other nine fields stay null until their setters run.
     */
    public VwLancamentosPagamentosId(long cobranca) {
        this.cobranca = cobranca;
    }

    /**
     * Assigns each argument as given, with no checks; the Date reference is stored as passed, not
     * copied.
     */
    public VwLancamentosPagamentosId(long cobranca, Short itemcobranca, Long lancCred, Long itemcred, BigDecimal valor, String descricao, Date data, Long boleto, Long acordo, String codigoLanc) {
        this.cobranca = cobranca;
        this.itemcobranca = itemcobranca;
        this.lancCred = lancCred;
        this.itemcred = itemcred;
        this.valor = valor;
        this.descricao = descricao;
        this.data = data;
        this.boleto = boleto;
        this.acordo = acordo;
        this.codigoLanc = codigoLanc;
    }

    @Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)
    public long getCobranca() {
        return this.cobranca;
    }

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

    /**
     * Id do lançamento de crédito.
     *
     * @param lancCred tipo {@link Long}
     */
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

    @Column(name = "ACORDO", precision = 10, scale = 0)
    public Long getAcordo() {
        return this.acordo;
    }

    public void setAcordo(Long acordo) {
        this.acordo = acordo;
    }

    @Column(name = "CODIGO_LANC", length = 20)
    public String getCodigoLanc() {
        return this.codigoLanc;
    }

    public void setCodigoLanc(String codigoLanc) {
        this.codigoLanc = codigoLanc;
    }

    /**
     * The reflexive and null checks run first; the instanceof test also accepts subclasses.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof VwLancamentosPagamentosId)) {
            return false;
        }
        VwLancamentosPagamentosId castOther = (VwLancamentosPagamentosId) other;

        // cobranca is compared by value. For each wrapper field, == is true when both sides are
        // null or are the same object; otherwise both must be non-null and equal by equals. A null
        // on one side only makes the keys unequal. BigDecimal.equals also compares scale, so a
        // valor of 1.0 and one of 1.00 are unequal. Date.equals compares millisecond time.
        return (this.getCobranca() == castOther.getCobranca())
                && ((this.getItemcobranca() == castOther.getItemcobranca()) || (this.getItemcobranca() != null && castOther.getItemcobranca() != null && this.getItemcobranca().equals(castOther.getItemcobranca())))
                && ((this.getLancCred() == castOther.getLancCred()) || (this.getLancCred() != null && castOther.getLancCred() != null && this.getLancCred().equals(castOther.getLancCred())))
                && ((this.getItemcred() == castOther.getItemcred()) || (this.getItemcred() != null && castOther.getItemcred() != null && this.getItemcred().equals(castOther.getItemcred())))
                && ((this.getValor() == castOther.getValor()) || (this.getValor() != null && castOther.getValor() != null && this.getValor().equals(castOther.getValor())))
                && ((this.getDescricao() == castOther.getDescricao()) || (this.getDescricao() != null && castOther.getDescricao() != null && this.getDescricao().equals(castOther.getDescricao())))
                && ((this.getData() == castOther.getData()) || (this.getData() != null && castOther.getData() != null && this.getData().equals(castOther.getData())))
                && ((this.getBoleto() == castOther.getBoleto()) || (this.getBoleto() != null && castOther.getBoleto() != null && this.getBoleto().equals(castOther.getBoleto())))
                && ((this.getAcordo() == castOther.getAcordo()) || (this.getAcordo() != null && castOther.getAcordo() != null && this.getAcordo().equals(castOther.getAcordo())))
                && ((this.getCodigoLanc() == castOther.getCodigoLanc()) || (this.getCodigoLanc() != null && castOther.getCodigoLanc() != null && this.getCodigoLanc().equals(castOther.getCodigoLanc())));
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, starting from 17 and multiplying by 37
        // before each addition; int overflow simply wraps around.
        int result = 17;

        // The cast keeps only the low 32 bits, so cobranca 4294967297 and cobranca 1 both add 1
        // here; this is allowed because equal keys still hash alike. With cobranca 5, this step
        // gives 17 * 37 + 5 = 634.
        result = 37 * result + (int) this.getCobranca();
        // A null field adds 0, in line with equals treating two nulls as equal.
        result = 37 * result + (getItemcobranca() == null ? 0 : this.getItemcobranca().hashCode());
        result = 37 * result + (getLancCred() == null ? 0 : this.getLancCred().hashCode());
        result = 37 * result + (getItemcred() == null ? 0 : this.getItemcred().hashCode());
        result = 37 * result + (getValor() == null ? 0 : this.getValor().hashCode());
        result = 37 * result + (getDescricao() == null ? 0 : this.getDescricao().hashCode());
        result = 37 * result + (getData() == null ? 0 : this.getData().hashCode());
        result = 37 * result + (getBoleto() == null ? 0 : this.getBoleto().hashCode());
        result = 37 * result + (getAcordo() == null ? 0 : this.getAcordo().hashCode());
        result = 37 * result + (getCodigoLanc() == null ? 0 : this.getCodigoLanc().hashCode());
        return result;
    }

}
