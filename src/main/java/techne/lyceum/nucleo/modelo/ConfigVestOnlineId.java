/*
 * Embeddable composite key of ConfigVestOnline: a concurso code of up to 20 characters and a short
 * ordem declared with precision 3, scale 0. equals and hashCode combine both parts by value, so
 * the provider can identify rows by key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ConfigVestOnlineId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String concurso;
    private short ordem;

    public ConfigVestOnlineId() {
    }

    public ConfigVestOnlineId(String concurso, short ordem) {
        this.concurso = concurso;
        this.ordem = ordem;
    }

    @Column(name = "CONCURSO", nullable = false, length = 20)
    public String getConcurso() {
        return this.concurso;
    }

    public void setConcurso(String concurso) {
        this.concurso = concurso;
    }

    @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
    public short getOrdem() {
        return this.ordem;
    }

    public void setOrdem(short ordem) {
        this.ordem = ordem;
    }

    public boolean equals(Object other) {
        if ((this == other)) return true;
        if ((other == null)) return false;
        if (!(other instanceof ConfigVestOnlineId)) return false;
        ConfigVestOnlineId castOther = (ConfigVestOnlineId) other;

        // concurso matches when both are null or both are equal strings; ordem is a primitive, so
        // it is compared with ==.
        return ( (this.getConcurso() == castOther.getConcurso()) || (this.getConcurso() != null && castOther.getConcurso() != null && this.getConcurso().equals(castOther.getConcurso()) ) )
                && (this.getOrdem() == castOther.getOrdem());
    }

    public int hashCode() {
        int result = 17;

        result = 37 * result + (getConcurso() == null ? 0 : this.getConcurso().hashCode() );
        // The short widens to int; for example, concurso null and ordem 5 give 37*(37*17) + 5 =
        // 23278.
        result = 37 * result + this.getOrdem();
        return result;
    }

}
