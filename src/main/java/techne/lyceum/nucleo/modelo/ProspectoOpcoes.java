/*
 * Maps LY_PROSPECTO_OPCOES rows, each an option of one Prospecto holding an ofertaDeCurso number,
 * a concurso code of up to 20 characters and an ordem. ofertaDeCurso is stored as a plain number
 * rather than an entity link, so no join or lazy loading applies to it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_PROSPECTO_OPCOES")
public class ProspectoOpcoes implements Serializable {

    private static final long serialVersionUID = 1L;
    private long idProspectoOpcoes;
    private Prospecto prospecto;
    private long ofertaDeCurso;
    private String concurso;
    private short ordem;

    public ProspectoOpcoes() {
    }

    /**
     * Takes every column at once, since each of them is declared non-null.
     */
    public ProspectoOpcoes(long idProspectoOpcoes, Prospecto prospecto, long ofertaDeCurso, String concurso, short ordem) {
        this.idProspectoOpcoes = idProspectoOpcoes;
        this.prospecto = prospecto;
        this.ofertaDeCurso = ofertaDeCurso;
        this.concurso = concurso;
        this.ordem = ordem;
    }

    /**
     * No generator is declared, so the id must be assigned before persisting.
     */
    @Id
    @Column(name = "ID_PROSPECTO_OPCOES", unique = true, nullable = false, precision = 10, scale = 0)
    public long getIdProspectoOpcoes() {
        return this.idProspectoOpcoes;
    }

    public void setIdProspectoOpcoes(long idProspectoOpcoes) {
        this.idProspectoOpcoes = idProspectoOpcoes;
    }

    /**
     * This side owns the link: setting prospecto fills ID_PROSPECTO, which
     * Prospecto.getProspectoOpcoeses reads back; the Prospecto itself loads lazily.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PROSPECTO", nullable = false)
    public Prospecto getProspecto() {
        return this.prospecto;
    }

    public void setProspecto(Prospecto prospecto) {
        this.prospecto = prospecto;
    }

    @Column(name = "OFERTA_DE_CURSO", nullable = false, precision = 10, scale = 0)
    public long getOfertaDeCurso() {
        return this.ofertaDeCurso;
    }

    public void setOfertaDeCurso(long ofertaDeCurso) {
        this.ofertaDeCurso = ofertaDeCurso;
    }

    @Column(name = "CONCURSO", nullable = false, length = 20)
    public String getConcurso() {
        return this.concurso;
    }

    public void setConcurso(String concurso) {
        this.concurso = concurso;
    }

    /**
     * Precision 3 allows values up to 999 in the column, well inside the short range that ends at
     * 32767; nothing here rejects negative values.
     */
    @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
    public short getOrdem() {
        return this.ordem;
    }

    public void setOrdem(short ordem) {
        this.ordem = ordem;
    }
}
