/*
 * Composite key for DescDebParc made of a numeric debit entry id, a responsible-party code, a year
 * and a month. Three of the four parts are primitives and cannot be null. equals and hashCode
 * compare all four values, with null handling only for resp.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DescDebParcId implements Serializable {

    private static final long serialVersionUID = 1L;
    private long lancDeb;
    private String resp;
    private short ano;
    /**
     * A byte holds -128 to 127, enough for the two-digit MES column. ANO fits a short for its
     * four-digit precision.
     */
    private byte mes;

    public DescDebParcId() {
    }

    public DescDebParcId(long lancDeb, String resp, short ano, byte mes) {
        this.lancDeb = lancDeb;
        this.resp = resp;
        this.ano = ano;
        this.mes = mes;
    }

    @Column(name = "LANC_DEB", nullable = false, precision = 10, scale = 0)
    public long getLancDeb() {
        return this.lancDeb;
    }

    public void setLancDeb(long lancDeb) {
        this.lancDeb = lancDeb;
    }

    @Column(name = "RESP", nullable = false, length = 20)
    public String getResp() {
        return this.resp;
    }

    public void setResp(String resp) {
        this.resp = resp;
    }

    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    public short getAno() {
        return this.ano;
    }

    public void setAno(short ano) {
        this.ano = ano;
    }

    @Column(name = "MES", nullable = false, precision = 2, scale = 0)
    public byte getMes() {
        return this.mes;
    }

    public void setMes(byte mes) {
        this.mes = mes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof DescDebParcId)) {
            return false;
        }
        DescDebParcId castOther = (DescDebParcId) other;

        // The primitive parts compare with ==. Only resp needs the null-aware check, where two
        // nulls count as equal.
        return (this.getLancDeb() == castOther.getLancDeb()) && ((this.getResp() == castOther.getResp()) || (this.getResp() != null && castOther.getResp() != null && this.getResp().equals(castOther.getResp()))) && (this.getAno() == castOther.getAno()) && (this.getMes() == castOther.getMes());
    }

    @Override
    public int hashCode() {
        int result = 17;

        // The cast keeps only the low 32 bits of lancDeb, so ids differing only above bit 31
        // differ in hash only through the other parts.
        result = 37 * result + (int) this.getLancDeb();
        result = 37 * result + (getResp() == null ? 0 : this.getResp().hashCode());
        // Worked example: lancDeb 1, resp null, ano 2, mes 3 give 37*17+1 = 630, then 37*630+0 =
        // 23310, then 37*23310+2 = 862472, then 37*862472+3 = 31911467. Larger values wrap around
        // in int arithmetic.
        result = 37 * result + this.getAno();
        result = 37 * result + this.getMes();
        return result;
    }
}
