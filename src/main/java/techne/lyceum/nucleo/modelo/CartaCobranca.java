/*
 * JPA entity for LY_CARTA_COBRANCA, identified by a caller-assigned numeric key and linked to one
 * Cobranca through the COBRANCA foreign key, which this side owns. It also stores CARTA, LOCAL and
 * a DT_EMISSAO timestamp, all required. Two optional values complete it: the DT_COMPARECIMENTO
 * timestamp and a LOTE number.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_CARTA_COBRANCA")
public class CartaCobranca implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A primitive long with no generator annotation, so the key must be set by the caller and is 0
     * until then.
     */
    private long cartaCobranca;

    private Cobranca cobranca;

    private short carta;

    private String local;

    private Date dtEmissao;

    private Date dtComparecimento;

    private Long lote;

    public CartaCobranca() {}

    /**
     * Takes exactly the columns declared nullable = false (the key, COBRANCA, CARTA, LOCAL,
     * DT_EMISSAO); DT_COMPARECIMENTO and LOTE stay null.
     */
    public CartaCobranca(long cartaCobranca,
                         Cobranca cobranca,
                         short carta,
                         String local,
                         Date dtEmissao) {
        this.cartaCobranca = cartaCobranca;
        this.cobranca = cobranca;
        this.carta = carta;
        this.local = local;
        this.dtEmissao = dtEmissao;
    }

    /**
     * Same as the shorter constructor, plus the two optional columns, either of which may be
     * passed as null.
     */
    public CartaCobranca(long cartaCobranca,
                         Cobranca cobranca,
                         short carta,
                         String local,
                         Date dtEmissao,
                         Date dtComparecimento,
                         Long lote) {
        this.cartaCobranca = cartaCobranca;
        this.cobranca = cobranca;
        this.carta = carta;
        this.local = local;
        this.dtEmissao = dtEmissao;
        this.dtComparecimento = dtComparecimento;
        this.lote = lote;
    }

    @Id
    @Column(name = "CARTA_COBRANCA",
            unique = true,
            nullable = false,
            precision = 15,
            scale = 0)
    public long getCartaCobranca() {
        return this.cartaCobranca;
    }

    public void setCartaCobranca(long cartaCobranca) {
        this.cartaCobranca = cartaCobranca;
    }

    /**
     * This side owns the relationship, so setCobranca changes the stored COBRANCA value when the
     * entity is next flushed; the referenced Cobranca is loaded lazily.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "COBRANCA", nullable = false)
    public Cobranca getCobranca() {
        return this.cobranca;
    }

    public void setCobranca(Cobranca cobranca) {
        this.cobranca = cobranca;
    }

    /**
     * A primitive short can never be null, which matches the NOT NULL column; precision 3 limits
     * it to three digits.
     */
    @Column(name = "CARTA", nullable = false, precision = 3, scale = 0)
    public short getCarta() {
        return this.carta;
    }

    public void setCarta(short carta) {
        this.carta = carta;
    }

    @Column(name = "LOCAL", nullable = false, length = 100)
    public String getLocal() {
        return this.local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_EMISSAO", nullable = false, length = 23)
    public Date getDtEmissao() {
        return this.dtEmissao;
    }

    public void setDtEmissao(Date dtEmissao) {
        this.dtEmissao = dtEmissao;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_COMPARECIMENTO", length = 23)
    public Date getDtComparecimento() {
        return this.dtComparecimento;
    }

    public void setDtComparecimento(Date dtComparecimento) {
        this.dtComparecimento = dtComparecimento;
    }

    /**
     * Long wrapper, so the nullable LOTE column can hold null.
     */
    @Column(name = "LOTE", precision = 10, scale = 0)
    public Long getLote() {
        return this.lote;
    }

    public void setLote(Long lote) {
        this.lote = lote;
    }

}
