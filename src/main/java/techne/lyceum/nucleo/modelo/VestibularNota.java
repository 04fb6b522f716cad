/*
 * JPA entity for one row of LY_DADOS_NOTA_VEST: a score text a student got on one exam type within
 * one Vestibular. Its four-part key holds student, year, semester and exam code. Both many-to-one
 * relations reuse those same columns read-only, so the stored foreign keys come from the id. It is
 * the owning side for Vestibular.vestibularNotas and VestibularProva.vestibularNotas.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Nota de um aluno em uma prova de vestibular
 */
@Entity
@Table(name = "LY_DADOS_NOTA_VEST")
public class VestibularNota implements Serializable {

    private static final long serialVersionUID = 1L;
    private VestibularNotaId id;
    private VestibularProva vestibularProva;
    private Vestibular vestibular;
    private String notaPadronizada;

    public VestibularNota() {
    }

    public VestibularNota(VestibularNotaId id, VestibularProva vestibularProva,
            Vestibular vestibular, String notaPadronizada) {
        this.id = id;
        this.vestibularProva = vestibularProva;
        this.vestibular = vestibular;
        this.notaPadronizada = notaPadronizada;
    }

    /**
     * Composite primary key: aluno, ano, semestre, prova vestibular
     */
    @EmbeddedId
    @AttributeOverrides(value = {
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
        @AttributeOverride(name = "provavest", column = @Column(name = "PROVAVEST", nullable = false, length = 20))})
    public VestibularNotaId getId() {
        // ALUNO, ANO and SEMESTRE in this key also form the join to the parent Vestibular, and
        // PROVAVEST forms the join to VestibularProva.
        return this.id;
    }

    public void setId(VestibularNotaId id) {
        this.id = id;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "PROVAVEST", nullable = false, insertable = false, updatable = false)
    public VestibularProva getVestibularProva() {
        return this.vestibularProva;
    }

    /**
     * PROVAVEST is not written through this relation; id.provavest must hold the same exam code,
     * or the reference and the stored row disagree.
     */
    public void setVestibularProva(VestibularProva vestibularProva) {
        this.vestibularProva = vestibularProva;
    }

    /**
     * The three join columns point at Vestibular's key columns by name, SEMESTRE to SEMESTRE,
     * unlike Vestibular's own join to PeriodoLetivo, which targets PERIODO.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns(value = {
        @JoinColumn(name = "ALUNO", referencedColumnName = "ALUNO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false)})
    public Vestibular getVestibular() {
        return this.vestibular;
    }

    /**
     * Read-only like vestibularProva: the id's aluno, ano and semestre decide which Vestibular
     * this row belongs to.
     */
    public void setVestibular(Vestibular vestibular) {
        this.vestibular = vestibular;
    }

    /**
     * Required text of up to 15 characters rather than a number, so no numeric range check happens
     * in this class.
     */
    @Column(name = "NOTA_PADRONIZADA", nullable = false, length = 15)
    public String getNotaPadronizada() {
        return this.notaPadronizada;
    }

    public void setNotaPadronizada(String notaPadronizada) {
        this.notaPadronizada = notaPadronizada;
    }
}
