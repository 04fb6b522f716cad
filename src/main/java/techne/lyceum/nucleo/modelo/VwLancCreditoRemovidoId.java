/*
 * Carries the twenty column values that together identify a VW_LANC_CREDITO_REMOVIDO row, and
 * serves as the embedded key of VwLancCreditoRemovido. The persistence provider reads and writes
 * it through the annotated getters. Keys are compared with equals and hashCode, which both cover
 * the same twenty fields in the same order. With no separate surrogate column, two rows that
 * differ in any value, even only a description or a date, have different keys. It is Serializable
 * and uses value-based equality, as JPA expects of a composite key class.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class VwLancCreditoRemovidoId implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Primitive long, so it defaults to 0 and cannot hold null; it maps LANC_CRED, one of the
     * three columns declared non-null.
     */
    private long lancCred;
    private String tipoCred;
    /**
     * Wrapper types such as this Long let nullable columns like BOLETO load as null instead of 0.
     */
    private Long boleto;
    private String resp;
    private Date dtCredito;
    private String tipoPagamento;
    private Date data;
    private Long lote;
    private String descricao;
    /**
     * Holds the single character of VALIDO_APOS_COMP, whose length is 1, and is null when the
     * column is null.
     */
    private Character validoAposComp;
    private String autenticacao;
    private Long nossoNumero;
    /**
     * Short is wide enough because BANCO_COB has precision 3, so it holds at most three digits.
     */
    private Short bancoCob;
    private String agenciaCob;
    private Short banco;
    private String agencia;
    private String contaBanco;
    private String serie;
    private String numero;
    private Date dtDeposito;

    /**
     * Required by JPA so the provider can create the key before filling it through the setters.
     */
    public VwLancCreditoRemovidoId() {
    }

    /**
     * Sets exactly the three columns declared nullable = false: LANC_CRED, RESP and
     * TIPO_PAGAMENTO. Every other field stays null, so this key equals a loaded one only if that
     * row also has null in all seventeen remaining columns.
     */
    public VwLancCreditoRemovidoId(long lancCred, String resp, String tipoPagamento) {
        this.lancCred = lancCred;
        this.resp = resp;
        this.tipoPagamento = tipoPagamento;
    }

    /**
     * Assigns every field directly with no validation. The Date arguments are kept as the given
     * objects, so mutating them afterwards changes this key's equality and hash.
     */
    public VwLancCreditoRemovidoId(long lancCred, String tipoCred, Long boleto, String resp, Date dtCredito, String tipoPagamento, Date data, Long lote, String descricao, Character validoAposComp, String autenticacao, Long nossoNumero, Short bancoCob, String agenciaCob, Short banco, String agencia, String contaBanco, String serie, String numero, Date dtDeposito) {
        this.lancCred = lancCred;
        this.tipoCred = tipoCred;
        this.boleto = boleto;
        this.resp = resp;
        this.dtCredito = dtCredito;
        this.tipoPagamento = tipoPagamento;
        this.data = data;
        this.lote = lote;
        this.descricao = descricao;
        this.validoAposComp = validoAposComp;
        this.autenticacao = autenticacao;
        this.nossoNumero = nossoNumero;
        this.bancoCob = bancoCob;
        this.agenciaCob = agenciaCob;
        this.banco = banco;
        this.agencia = agencia;
        this.contaBanco = contaBanco;
        this.serie = serie;
        this.numero = numero;
        this.dtDeposito = dtDeposito;
    }

    /**
     * Getter annotations make the mapping property-based. When the key is embedded in
     * VwLancCreditoRemovido, the overrides there take precedence over these column settings.
     */
    @Column(name = "LANC_CRED", nullable = false, precision = 10, scale = 0)
    public long getLancCred() {
        return this.lancCred;
    }

    /**
     * Each setter changes a field that hashCode reads, so a key must not be modified while it is
     * held in a hash-based collection, or lookups by it will miss.
     */
    public void setLancCred(long lancCred) {
        this.lancCred = lancCred;
    }

    @Column(name = "TIPO_CRED", length = 20)
    public String getTipoCred() {
        return this.tipoCred;
    }

    public void setTipoCred(String tipoCred) {
        this.tipoCred = tipoCred;
    }

    @Column(name = "BOLETO", precision = 10, scale = 0)
    public Long getBoleto() {
        return this.boleto;
    }

    public void setBoleto(Long boleto) {
        this.boleto = boleto;
    }

    @Column(name = "RESP", nullable = false, length = 20)
    public String getResp() {
        return this.resp;
    }

    public void setResp(String resp) {
        this.resp = resp;
    }

    /**
     * Compared with Date.equals in equals, so two credit dates match only when they denote the
     * same millisecond.
     */
    @Column(name = "DT_CREDITO", length = 23)
    public Date getDtCredito() {
        return this.dtCredito;
    }

    public void setDtCredito(Date dtCredito) {
        this.dtCredito = dtCredito;
    }

    @Column(name = "TIPO_PAGAMENTO", nullable = false, length = 15)
    public String getTipoPagamento() {
        return this.tipoPagamento;
    }

    public void setTipoPagamento(String tipoPagamento) {
        this.tipoPagamento = tipoPagamento;
    }

    @Column(name = "DATA", length = 23)
    public Date getData() {
        return this.data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    @Column(name = "LOTE", precision = 10, scale = 0)
    public Long getLote() {
        return this.lote;
    }

    public void setLote(Long lote) {
        this.lote = lote;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "VALIDO_APOS_COMP", length = 1)
    public Character getValidoAposComp() {
        return this.validoAposComp;
    }

    public void setValidoAposComp(Character validoAposComp) {
        this.validoAposComp = validoAposComp;
    }

    @Column(name = "AUTENTICACAO", length = 100)
    public String getAutenticacao() {
        return this.autenticacao;
    }

    public void setAutenticacao(String autenticacao) {
        this.autenticacao = autenticacao;
    }

    @Column(name = "NOSSO_NUMERO", precision = 15, scale = 0)
    public Long getNossoNumero() {
        return this.nossoNumero;
    }

    public void setNossoNumero(Long nossoNumero) {
        this.nossoNumero = nossoNumero;
    }

    @Column(name = "BANCO_COB", precision = 3, scale = 0)
    public Short getBancoCob() {
        return this.bancoCob;
    }

    public void setBancoCob(Short bancoCob) {
        this.bancoCob = bancoCob;
    }

    @Column(name = "AGENCIA_COB", length = 15)
    public String getAgenciaCob() {
        return this.agenciaCob;
    }

    public void setAgenciaCob(String agenciaCob) {
        this.agenciaCob = agenciaCob;
    }

    @Column(name = "BANCO", precision = 3, scale = 0)
    public Short getBanco() {
        return this.banco;
    }

    public void setBanco(Short banco) {
        this.banco = banco;
    }

    @Column(name = "AGENCIA", length = 15)
    public String getAgencia() {
        return this.agencia;
    }

    public void setAgencia(String agencia) {
        this.agencia = agencia;
    }

    @Column(name = "CONTA_BANCO", length = 15)
    public String getContaBanco() {
        return this.contaBanco;
    }

    public void setContaBanco(String contaBanco) {
        this.contaBanco = contaBanco;
    }

    @Column(name = "SERIE", length = 10)
    public String getSerie() {
        return this.serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    @Column(name = "NUMERO", length = 10)
    public String getNumero() {
        return this.numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    @Column(name = "DT_DEPOSITO", length = 23)
    public Date getDtDeposito() {
        return this.dtDeposito;
    }

    public void setDtDeposito(Date dtDeposito) {
        this.dtDeposito = dtDeposito;
    }

    /**
     * Value equality over all twenty fields, kept consistent with hashCode so keys behave
     * correctly in hash-based collections.
     */
    @Override
    public boolean equals(Object other) {
        // The same reference is equal without walking the fields.
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        // instanceof accepts subclasses and rejects any other type, so the cast below cannot fail.
        if (!(other instanceof VwLancCreditoRemovidoId)) {
            return false;
        }
        VwLancCreditoRemovidoId castOther = (VwLancCreditoRemovidoId) other;

        // lancCred is compared with == as a primitive. Every other field matches when both sides
        // hold the same reference, which includes both being null, or when both are non-null and
        // equal; a null on one side against a value on the other is a mismatch. Example: resp "A"
        // on both sides but boleto null versus 5 returns false at the boleto term, and the &&
        // chain stops there.
        return (this.getLancCred() == castOther.getLancCred())
                && ((this.getTipoCred() == castOther.getTipoCred())
                || (this.getTipoCred() != null
                && castOther.getTipoCred() != null
                && this.getTipoCred().equals(castOther.getTipoCred())))
                && ((this.getBoleto() == castOther.getBoleto())
                || (this.getBoleto() != null
                && castOther.getBoleto() != null
                && this.getBoleto().equals(castOther.getBoleto())))
                && ((this.getResp() == castOther.getResp())
                || (this.getResp() != null
                && castOther.getResp() != null
                && this.getResp().equals(castOther.getResp())))
                && ((this.getDtCredito() == castOther.getDtCredito())
                || (this.getDtCredito() != null
                && castOther.getDtCredito() != null
                && this.getDtCredito().equals(castOther.getDtCredito())))
                && ((this.getTipoPagamento() == castOther.getTipoPagamento())
                || (this.getTipoPagamento() != null
                && castOther.getTipoPagamento() != null
                && this.getTipoPagamento().equals(castOther.getTipoPagamento())))
                && ((this.getData() == castOther.getData())
                || (this.getData() != null
                && castOther.getData() != null
                && this.getData().equals(castOther.getData())))
                && ((this.getLote() == castOther.getLote())
                || (this.getLote() != null
                && castOther.getLote() != null
                && this.getLote().equals(castOther.getLote())))
                && ((this.getDescricao() == castOther.getDescricao())
                || (this.getDescricao() != null
                && castOther.getDescricao() != null
                && this.getDescricao().equals(castOther.getDescricao())))
                && ((this.getValidoAposComp() == castOther.getValidoAposComp())
                || (this.getValidoAposComp() != null
                && castOther.getValidoAposComp() != null
                && this.getValidoAposComp().equals(castOther.getValidoAposComp())))
                && ((this.getAutenticacao() == castOther.getAutenticacao())
                || (this.getAutenticacao() != null
                && castOther.getAutenticacao() != null
                && this.getAutenticacao().equals(castOther.getAutenticacao())))
                && ((this.getNossoNumero() == castOther.getNossoNumero())
                || (this.getNossoNumero() != null
                && castOther.getNossoNumero() != null
                && this.getNossoNumero().equals(castOther.getNossoNumero())))
                && ((this.getBancoCob() == castOther.getBancoCob())
                || (this.getBancoCob() != null
                && castOther.getBancoCob() != null
                && this.getBancoCob().equals(castOther.getBancoCob())))
                && ((this.getAgenciaCob() == castOther.getAgenciaCob())
                || (this.getAgenciaCob() != null
                && castOther.getAgenciaCob() != null
                && this.getAgenciaCob().equals(castOther.getAgenciaCob())))
                && ((this.getBanco() == castOther.getBanco())
                || (this.getBanco() != null
                && castOther.getBanco() != null
                && this.getBanco().equals(castOther.getBanco())))
                && ((this.getAgencia() == castOther.getAgencia())
                || (this.getAgencia() != null
                && castOther.getAgencia() != null
                && this.getAgencia().equals(castOther.getAgencia())))
                && ((this.getContaBanco() == castOther.getContaBanco())
                || (this.getContaBanco() != null
                && castOther.getContaBanco() != null
                && this.getContaBanco().equals(castOther.getContaBanco())))
                && ((this.getSerie() == castOther.getSerie())
                || (this.getSerie() != null
                && castOther.getSerie() != null
                && this.getSerie().equals(castOther.getSerie())))
                && ((this.getNumero() == castOther.getNumero())
                || (this.getNumero() != null
                && castOther.getNumero() != null
                && this.getNumero().equals(castOther.getNumero())))
                && ((this.getDtDeposito() == castOther.getDtDeposito())
                || (this.getDtDeposito() != null
                && castOther.getDtDeposito() != null
                && this.getDtDeposito().equals(castOther.getDtDeposito())));
    }

    @Override
    public int hashCode() {
        // Starts at 17. For each field, in the same order equals uses, it multiplies by 37 and
        // adds that field's hash, or 0 when the field is null; int overflow simply wraps.
        int result = 17;

        // The cast keeps only the low 32 bits of lancCred, so 1 and 4294967297 contribute the same
        // amount; this only adds collisions, because equals still tells them apart. Example:
        // lancCred 3 with every other field null gives 37*17+3 = 632, followed by nineteen more
        // multiplications by 37 with 0 added.
        result = 37 * result + (int) this.getLancCred();
        result = 37 * result + (getTipoCred() == null
                ? 0 : this.getTipoCred().hashCode());
        result = 37 * result + (getBoleto() == null ? 0
                : this.getBoleto().hashCode());
        result = 37 * result + (getResp() == null ? 0
                : this.getResp().hashCode());
        result = 37 * result + (getDtCredito() == null ? 0
                : this.getDtCredito().hashCode());
        result = 37 * result + (getTipoPagamento() == null
                ? 0 : this.getTipoPagamento().hashCode());
        result = 37 * result + (getData() == null ? 0
                : this.getData().hashCode());
        result = 37 * result + (getLote() == null ? 0
                : this.getLote().hashCode());
        result = 37 * result + (getDescricao() == null
                ? 0 : this.getDescricao().hashCode());
        // A Character hashes to its char code, so a validoAposComp of 'S' adds 83 before the next
        // multiplication.
        result = 37 * result + (getValidoAposComp() == null
                ? 0 : this.getValidoAposComp().hashCode());
        result = 37 * result + (getAutenticacao() == null
                ? 0 : this.getAutenticacao().hashCode());
        result = 37 * result + (getNossoNumero() == null
                ? 0 : this.getNossoNumero().hashCode());
        result = 37 * result + (getBancoCob() == null
                ? 0 : this.getBancoCob().hashCode());
        result = 37 * result + (getAgenciaCob() == null
                ? 0 : this.getAgenciaCob().hashCode());
        result = 37 * result + (getBanco() == null
                ? 0 : this.getBanco().hashCode());
        result = 37 * result + (getAgencia() == null
                ? 0 : this.getAgencia().hashCode());
        result = 37 * result + (getContaBanco() == null
                ? 0 : this.getContaBanco().hashCode());
        result = 37 * result + (getSerie() == null
                ? 0 : this.getSerie().hashCode());
        result = 37 * result + (getNumero() == null
                ? 0 : this.getNumero().hashCode());
        // dtDeposito is the last term, so its hash is added once with no further multiplication.
        result = 37 * result + (getDtDeposito() == null
                ? 0 : this.getDtDeposito().hashCode());
        // Equal keys always produce equal results because both methods read the same fields; the
        // reverse does not hold.
        return result;
    }
}
