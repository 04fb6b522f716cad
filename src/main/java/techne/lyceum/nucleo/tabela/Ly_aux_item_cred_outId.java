/*
 * Holds the three-part key of LY_AUX_ITEM_CRED_OUT (sessao_id, cobranca, item) as plain fields,
 * serving as the entity's @IdClass. getPK fills it through the no-argument constructor and
 * setters. equals and hashCode use all three fields, so two keys for the same row compare and hash
 * alike.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Primary key for entity stored in table "LY_AUX_ITEM_CRED_OUT"
 */
@Embeddable
public class Ly_aux_item_cred_outId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sessao_id;
    private Long cobranca;
    private Integer item;

    public Ly_aux_item_cred_outId(String sessao_id, Long cobranca, Integer item) {
        this.sessao_id = sessao_id;
        this.cobranca = cobranca;
        this.item = item;
    }

    /**
     * JPA requires a public no-argument constructor for an id class, and getPK relies on it before
     * setting each field.
     */
    public Ly_aux_item_cred_outId() {
    }

    @Column(name = "SESSAO_ID", nullable = false, length = 40)
    @NotNull
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getSessao_id() {
        return sessao_id;
    }

    public void setSessao_id(String sessao_id) {
        this.sessao_id = sessao_id;
    }

    @Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getCobranca() {
        return cobranca;
    }

    public void setCobranca(Long cobranca) {
        this.cobranca = cobranca;
    }

    @Column(name = "ITEM", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Integer getItem() {
        return item;
    }

    public void setItem(Integer item) {
        this.item = item;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also covers null, so equals(null) is false.
        if (!(other instanceof Ly_aux_item_cred_outId)) {
            return false;
        }
        Ly_aux_item_cred_outId castOther = (Ly_aux_item_cred_outId) other;
        // Every component must match; two null components count as equal through Objects.equals.
        return Objects.equals(sessao_id, castOther.sessao_id)
                && Objects.equals(cobranca, castOther.cobranca)
                && Objects.equals(item, castOther.item);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, keeping the equals-hashCode contract. A key
        // must not be changed while it sits in a hash-based collection.
        return Objects.hash(sessao_id, cobranca, item);
    }
}
