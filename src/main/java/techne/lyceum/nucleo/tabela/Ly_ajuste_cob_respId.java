/*
 * Carries the chave and resp key of Ly_ajuste_cob_resp in plain fields. It compares by value in
 * equals and hashCode, so separately built keys with the same parts are equal.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_ajuste_cob_respId implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long chave;
    private String resp;

    public Ly_ajuste_cob_respId(Long chave, String resp) {
        this.chave = chave;
        this.resp = resp;
    }

    public Ly_ajuste_cob_respId() {
    }

    @Column(name = "CHAVE", nullable = false, precision = 10)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getChave() {
        return chave;
    }

    public void setChave(Long chave) {
        this.chave = chave;
    }

    @Column(name = "RESP", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getResp() {
        return resp;
    }

    public void setResp(String resp) {
        this.resp = resp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_ajuste_cob_respId)) {
            return false;
        }
        Ly_ajuste_cob_respId castOther = (Ly_ajuste_cob_respId) other;
        // Compares each part through its getter. Two null parts count as equal, a null part never
        // matches a non-null one, and non-null parts are compared with equals.
        return (getChave() == null ? castOther.getChave() == null : getChave().equals(castOther.getChave()))
                && (getResp() == null ? castOther.getResp() == null : getResp().equals(castOther.getResp()));
    }

    @Override
    public int hashCode() {
        // Starts at 17 and multiplies by 37 for each part, counting a null part as 0. With both
        // parts null the result is 37 * (37 * 17) = 23273.
        int result = 17;
        result = 37 * result + (getChave() == null ? 0 : getChave().hashCode());
        result = 37 * result + (getResp() == null ? 0 : getResp().hashCode());
        return result;
    }
}
