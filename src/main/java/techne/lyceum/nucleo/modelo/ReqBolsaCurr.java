/*
 * Maps each row of LY_REQ_BOLSA_CURR as a JPA entity that links one RequisitosBolsa to one
 * Curriculo under a composite ReqBolsaCurrId key. The key's CURSO, TURNO, CURRICULO and REQUISITO
 * columns are also the foreign-key columns of the requisitosBolsa and curriculo associations.
 * Those associations are mapped read-only, so their values are written through the id alone. The
 * mapping annotations sit on the getters, so the persistence provider reads and writes state
 * through these accessors rather than the fields. Apart from the key, the writable columns are the
 * AGENCIA/PROGRAMA join and QTD.
 */
package techne.lyceum.nucleo.modelo;

import java.math.BigDecimal;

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
 * Relacionamento entre os requisitos da bolsa e o currículo em que tem validade.
 *
 */
@Entity
@Table(name = "LY_REQ_BOLSA_CURR")
public class ReqBolsaCurr implements java.io.Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Composite key, supplied by the caller because nothing here generates it; its fields decide
     * which requirement and curriculum the stored row belongs to.
     */
    private ReqBolsaCurrId id;
    private AgenciaPrograma agenciaPrograma;
    private RequisitosBolsa requisitosBolsa;
    private Curriculo curriculo;
    private BigDecimal qtd;

    public ReqBolsaCurr() {
    }

    /**
     * Sets the key and both required associations; agenciaPrograma and qtd stay null, which the
     * mapping allows because their columns are not declared non-nullable.
     */
    public ReqBolsaCurr(ReqBolsaCurrId id, RequisitosBolsa requisitosBolsa,
            Curriculo curriculo) {
        this.id = id;
        this.requisitosBolsa = requisitosBolsa;
        this.curriculo = curriculo;
    }

    /**
     * The associations passed here are not checked against the id, so the id's curso, turno,
     * curriculo and requisito must match the given Curriculo and RequisitosBolsa, since what is
     * stored follows the id.
     */
    public ReqBolsaCurr(ReqBolsaCurrId id, AgenciaPrograma agenciaPrograma,
            RequisitosBolsa requisitosBolsa, Curriculo curriculo, BigDecimal qtd) {
        this.id = id;
        this.agenciaPrograma = agenciaPrograma;
        this.requisitosBolsa = requisitosBolsa;
        this.curriculo = curriculo;
        this.qtd = qtd;
    }

    /**
     * The overrides repeat the column names and constraints the id class declares on its getters;
     * PER_A_PARTIR_INGRESSO, with precision 3 and scale 0, holds whole numbers of up to three
     * digits.
     */
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20))
        ,
        @AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20))
        ,
        @AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20))
        ,
        @AttributeOverride(name = "requisito", column = @Column(name = "REQUISITO", nullable = false, length = 20))
        ,
        @AttributeOverride(name = "perAPartirIngresso", column = @Column(name = "PER_A_PARTIR_INGRESSO", nullable = false, precision = 3, scale = 0))})
    public ReqBolsaCurrId getId() {
        return this.id;
    }

    public void setId(ReqBolsaCurrId id) {
        this.id = id;
    }

    /**
     * Writable join on the AGENCIA and PROGRAMA pair, and its columns default to nullable, so a
     * row may have no agency program; LAZY loads the AgenciaPrograma on first access, which needs
     * an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns(
            value = {
                @JoinColumn(name = "AGENCIA", referencedColumnName = "AGENCIA")
                ,
                @JoinColumn(name = "PROGRAMA", referencedColumnName = "PROGRAMA")})
    public AgenciaPrograma getAgenciaPrograma() {
        return this.agenciaPrograma;
    }

    public void setAgenciaPrograma(AgenciaPrograma agenciaPrograma) {
        this.agenciaPrograma = agenciaPrograma;
    }

    /**
     * REQUISITO is also a key column, so this join is marked neither insertable nor updatable;
     * pointing setRequisitosBolsa at another requirement does not change the stored row, so
     * id.requisito must be changed instead.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REQUISITO", nullable = false, insertable = false, updatable = false)
    public RequisitosBolsa getRequisitosBolsa() {
        return this.requisitosBolsa;
    }

    public void setRequisitosBolsa(RequisitosBolsa requisitosBolsa) {
        this.requisitosBolsa = requisitosBolsa;
    }

    /**
     * Same pattern over three columns shared with the key: assigning another Curriculo without
     * changing the id's curso, turno and curriculo leaves the stored row unchanged.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns(
            value = {
                @JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false)
                ,
                @JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false)
                ,
                @JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false)})
    public Curriculo getCurriculo() {
        return this.curriculo;
    }

    public void setCurriculo(Curriculo curriculo) {
        this.curriculo = curriculo;
    }

    /**
     * Optional amount with precision 10 and the scale left at the mapping default; BigDecimal
     * holds it without binary rounding.
     */
    @Column(name = "QTD", precision = 10)
    public BigDecimal getQtd() {
        return this.qtd;
    }

    public void setQtd(BigDecimal qtd) {
        this.qtd = qtd;
    }
}
