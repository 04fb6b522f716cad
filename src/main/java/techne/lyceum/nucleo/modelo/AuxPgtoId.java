/*
 * Composite key for AuxPgto made of a session id and a short item number. equals and hashCode both
 * use exactly these two values, so separately built keys with the same pair identify the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AuxPgtoId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String sessaoId;
    private short item;

    public AuxPgtoId() {
    }

    public AuxPgtoId(String sessaoId, short item) {
        this.sessaoId = sessaoId;
        this.item = item;
    }

    @Column(name = "SESSAO_ID", nullable = false, length = 40)
    public String getSessaoId() {
        return this.sessaoId;
    }

    public void setSessaoId(String sessaoId) {
        this.sessaoId = sessaoId;
    }

    @Column(name = "ITEM", nullable = false, precision = 3, scale = 0)
    public short getItem() {
        return this.item;
    }

    public void setItem(short item) {
        this.item = item;
    }

    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof AuxPgtoId)) {
            return false;
        }
        AuxPgtoId castOther = (AuxPgtoId) other;

        // The session ids match when both are null or are equal strings. item compares by value.
        return ((this.getSessaoId() == castOther.getSessaoId()) ||
                (this.getSessaoId() != null && castOther.getSessaoId() != null && this.getSessaoId().equals(castOther.getSessaoId())))
                && (this.getItem() == castOther.getItem());
    }

    /**
     * Starts at 17 and applies result = 37 * result + part for each field. With a null sessaoId
     * and item 5, that gives 37 * 17 + 0 = 629, then 37 * 629 + 5 = 23278.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (this.getSessaoId() == null ? 0 : this.getSessaoId().hashCode());
        result = 37 * result + this.getItem();
        return result;
    }

}
