/*
 * Holds the four strings that form the composite primary key of ConcursoDocHabilitacao, embedded
 * into that entity's table. Value-based equals and hashCode let two separately built keys with the
 * same parts find the same row and the same hash-set slot.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * The column definitions here match the overrides declared on ConcursoDocHabilitacao.getId, which
 * take precedence when the key is embedded there.
 */
@Embeddable
public class ConcursoDocHabilitacaoId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String concurso;
    private String nucleo;
    private String categoria;
    private String agrupamento;

    public ConcursoDocHabilitacaoId() {
    }

    public ConcursoDocHabilitacaoId(String concurso, String nucleo, String categoria, String agrupamento) {
        this.concurso = concurso;
        this.nucleo = nucleo;
        this.categoria = categoria;
        this.agrupamento = agrupamento;
    }

    @Column(name = "CONCURSO", nullable = false, length = 20)
    public String getConcurso() {
        return this.concurso;
    }

    /**
     * Setters make the key mutable; changing a part after the key has been placed in a hash set or
     * in a managed entity changes its hash and identity.
     */
    public void setConcurso(String concurso) {
        this.concurso = concurso;
    }

    @Column(name = "NUCLEO", nullable = false, length = 20)
    public String getNucleo() {
        return this.nucleo;
    }

    public void setNucleo(String nucleo) {
        this.nucleo = nucleo;
    }

    @Column(name = "CATEGORIA", nullable = false, length = 20)
    public String getCategoria() {
        return this.categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    @Column(name = "AGRUPAMENTO", nullable = false, length = 50)
    public String getAgrupamento() {
        return this.agrupamento;
    }

    public void setAgrupamento(String agrupamento) {
        this.agrupamento = agrupamento;
    }

    /**
     * Compares the four parts in order, stopping at the first mismatch; instanceof also accepts
     * subclasses.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof ConcursoDocHabilitacaoId)) {
            return false;
        }
        ConcursoDocHabilitacaoId castOther = (ConcursoDocHabilitacaoId) other;

        // Each part matches when both are the same reference, which covers both null, or when both
        // are non-null and String.equals holds; for example, a null concurso never equals "X".
        return ((this.getConcurso() == castOther.getConcurso()) || (this.getConcurso() != null && castOther.getConcurso() != null && this.getConcurso().equals(castOther.getConcurso())))
                && ((this.getNucleo() == castOther.getNucleo()) || (this.getNucleo() != null && castOther.getNucleo() != null && this.getNucleo().equals(castOther.getNucleo())))
                && ((this.getCategoria() == castOther.getCategoria()) || (this.getCategoria() != null && castOther.getCategoria() != null && this.getCategoria().equals(castOther.getCategoria())))
                && ((this.getAgrupamento() == castOther.getAgrupamento()) || (this.getAgrupamento() != null && castOther.getAgrupamento() != null && this.getAgrupamento().equals(castOther.getAgrupamento())));
    }

    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getConcurso() == null ? 0 : this.getConcurso().hashCode());
        result = 37 * result + (getNucleo() == null ? 0 : this.getNucleo().hashCode());
        result = 37 * result + (getCategoria() == null ? 0 : this.getCategoria().hashCode());
        result = 37 * result + (getAgrupamento() == null ? 0 : this.getAgrupamento().hashCode());
        return result;
    }
}
