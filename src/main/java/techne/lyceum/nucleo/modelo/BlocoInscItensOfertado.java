/*
 * Maps one row of LY_BLOCO_INSC_ITENS_OFERTADO as a JPA entity that links a BlocoInscOfertaCurso
 * to a BlocoInscItens and adds its own ordering, display flag and optional PADRAO text. Mapping
 * annotations sit on the getters, so the provider reads and writes state through the getter and
 * setter pairs. This entity's many-to-one to BlocoInscOfertaCurso is the owning side of that
 * parent's blocoInscItensOfertados set.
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
@Table(name = "LY_BLOCO_INSC_ITENS_OFERTADO")
public class BlocoInscItensOfertado implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive id defaults to 0, and no generator is declared, so the caller assigns the key
     * before persisting.
     */
    private long idBlocoInscItensOfertado;
    private BlocoInscOfertaCurso blocoInscOfertaCurso;
    private BlocoInscItens blocoInscItens;
    private short ordem;
    private char exibe;
    private String padrao;

    /**
     * No-argument constructor for the persistence provider, which populates the instance
     * afterwards through the setters.
     */
    public BlocoInscItensOfertado() {

    }

    /**
     * Leaves padrao null, which the nullable PADRAO column accepts.
     */
    public BlocoInscItensOfertado(long idBlocoInscItensOfertado, BlocoInscOfertaCurso blocoInscOfertaCurso, BlocoInscItens blocoInscItens, short ordem, char exibe) {
        this.idBlocoInscItensOfertado = idBlocoInscItensOfertado;
        this.blocoInscOfertaCurso = blocoInscOfertaCurso;
        this.blocoInscItens = blocoInscItens;
        this.ordem = ordem;
        this.exibe = exibe;
    }

    public BlocoInscItensOfertado(long idBlocoInscItensOfertado, BlocoInscOfertaCurso blocoInscOfertaCurso, BlocoInscItens blocoInscItens, short ordem, char exibe, String padrao) {
        this.idBlocoInscItensOfertado = idBlocoInscItensOfertado;
        this.blocoInscOfertaCurso = blocoInscOfertaCurso;
        this.blocoInscItens = blocoInscItens;
        this.ordem = ordem;
        this.exibe = exibe;
        this.padrao = padrao;
    }


    @Id

    @Column(name = "ID_BLOCO_INSC_ITENS_OFERTADO", unique = true, nullable = false, precision = 10, scale = 0)
    public long getIdBlocoInscItensOfertado() {
        return this.idBlocoInscItensOfertado;
    }

    public void setIdBlocoInscItensOfertado(long idBlocoInscItensOfertado) {
        this.idBlocoInscItensOfertado = idBlocoInscItensOfertado;
    }


    /**
     * Lazy fetch lets the provider defer loading the parent until first access; this join column
     * is what JPA writes, not the parent's collection.
     */
    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumn(name = "ID_BLOCO_INSC_OFERTA_CURSO", nullable = false)
    public BlocoInscOfertaCurso getBlocoInscOfertaCurso() {
        return this.blocoInscOfertaCurso;
    }

    public void setBlocoInscOfertaCurso(BlocoInscOfertaCurso blocoInscOfertaCurso) {
        this.blocoInscOfertaCurso = blocoInscOfertaCurso;
    }


    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumn(name = "ID_BLOCO_INSC_ITENS", nullable = false)
    public BlocoInscItens getBlocoInscItens() {
        return this.blocoInscItens;
    }

    public void setBlocoInscItens(BlocoInscItens blocoInscItens) {
        this.blocoInscItens = blocoInscItens;
    }

    /**
     * The column allows 3 digits, so a short such as 1000 fits the field but exceeds the declared
     * precision of 999.
     */
    @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
    public short getOrdem() {
        return this.ordem;
    }

    public void setOrdem(short ordem) {
        this.ordem = ordem;
    }

    @Column(name = "EXIBE", nullable = false, length = 1)
    public char getExibe() {
        return this.exibe;
    }

    public void setExibe(char exibe) {
        this.exibe = exibe;
    }

    @Column(name = "PADRAO", length = 2000)
    public String getPadrao() {
        return padrao;
    }

    public void setPadrao(String padrao) {
        this.padrao = padrao;
    }
}
