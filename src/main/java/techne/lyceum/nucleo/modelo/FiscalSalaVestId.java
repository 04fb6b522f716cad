/*
 * Composite primary key held by an embedding entity, mapping four columns through annotated
 * getters: CONCURSO, UNIDADE and SALA as strings of up to 20 characters, and ORDEM as a small
 * whole number. Two keys are equal when all four values match, and two null strings count as a
 * match. hashCode folds the same four values, so the two methods agree and the key works in
 * hash-based collections and in persistence-context lookups.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class FiscalSalaVestId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String concurso;
    private String unidade;
    private String sala;
    private short ordem;

    /**
     * No-argument constructor required by JPA for embeddables; it leaves the three strings null
     * and ordem at 0.
     */
    public FiscalSalaVestId() {
    }

    public FiscalSalaVestId(String concurso, String unidade, String sala, short ordem) {
        this.concurso = concurso;
        this.unidade = unidade;
        this.sala = sala;
        this.ordem = ordem;
    }

    @Column(name = "CONCURSO", nullable = false, length = 20)
    public String getConcurso() {
        return this.concurso;
    }

    public void setConcurso(String concurso) {
        this.concurso = concurso;
    }

    @Column(name = "UNIDADE", nullable = false, length = 20)
    public String getUnidade() {
        return this.unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    @Column(name = "SALA", nullable = false, length = 20)
    public String getSala() {
        return this.sala;
    }

    public void setSala(String sala) {
        this.sala = sala;
    }

    @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
    public short getOrdem() {
        return this.ordem;
    }

    public void setOrdem(short ordem) {
        this.ordem = ordem;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) return true;
        if ((other == null)) return false;
        if (!(other instanceof FiscalSalaVestId)) return false;
        FiscalSalaVestId castOther = (FiscalSalaVestId) other;

        // Each string is compared null-safely, and ordem is compared by value. The instanceof test
        // lets a subclass instance compare equal.
        return ((this.getConcurso() == castOther.getConcurso()) || (this.getConcurso() != null && castOther.getConcurso() != null && this.getConcurso().equals(castOther.getConcurso()))) && ((this.getUnidade() == castOther.getUnidade()) || (this.getUnidade() != null && castOther.getUnidade() != null && this.getUnidade().equals(castOther.getUnidade()))) && ((this.getSala() == castOther.getSala()) || (this.getSala() != null && castOther.getSala() != null && this.getSala().equals(castOther.getSala()))) && (this.getOrdem() == castOther.getOrdem());
    }

    @Override
    public int hashCode() {
        // Worked example: with all three strings null and ordem 0, result goes 17, 629, 23273,
        // 861101, 31860737. Larger inputs just wrap around in int arithmetic, which does no harm
        // to a hash.
        int result = 17;

        result = 37 * result + (getConcurso() == null ? 0 : this.getConcurso().hashCode());
        result = 37 * result + (getUnidade() == null ? 0 : this.getUnidade().hashCode());
        result = 37 * result + (getSala() == null ? 0 : this.getSala().hashCode());
        result = 37 * result + this.getOrdem();
        return result;
    }


}
