/*
 * Maps one row of table ly_provao_mec, keyed by the PROVA and AREA pair held in a ProvaoMecId, to
 * a date, a description and four decimal bounds. The mapping annotations sit on the getters, so
 * the persistence provider reads and writes state through these accessors rather than the fields.
 * The row's ProvaoMecCurso children are reached through a lazily loaded set whose link is owned by
 * each child's provaoMec property.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ly_provao_mec")
public class ProvaoMec implements Serializable {

    private static final long serialVersionUID = 1L;

    private ProvaoMecId id;
    private Date data;
    private String descricao;
    private BigDecimal percIngrIni;
    private BigDecimal percIngrFim;
    private BigDecimal percConcIni;
    private BigDecimal percConcFim;
    /**
     * Starts as an empty set so that a new, unsaved instance can be iterated without a null check;
     * the full constructor and setProvaoMecCursos replace it with whatever reference they are
     * given, null included.
     */
    private Set<ProvaoMecCurso> provaoMecCursos = new HashSet<>(0);

    /**
     * No-argument constructor that JPA needs to build instances from rows.
     */
    public ProvaoMec() {
    }

    public ProvaoMec(ProvaoMecId id) {
        this.id = id;
    }

    public ProvaoMec(ProvaoMecId id, Date data, String descricao, BigDecimal percIngrIni,
            BigDecimal percIngrFim, BigDecimal percConcIni, BigDecimal percConcFim,
            Set<ProvaoMecCurso> provaoMecCursos) {
        this.id = id;
        this.data = data;
        this.descricao = descricao;
        this.percIngrIni = percIngrIni;
        this.percIngrFim = percIngrFim;
        this.percConcIni = percConcIni;
        this.percConcFim = percConcFim;
        this.provaoMecCursos = provaoMecCursos;
    }

    /**
     * The overrides pin the key's prova and area properties to non-null PROVA (up to 20
     * characters) and AREA (up to 40) columns, the same columns ProvaoMecCurso joins on.
     */
    @EmbeddedId
    @AttributeOverrides(
            {
                @AttributeOverride(name = "prova", column =
                    @Column(name = "PROVA", nullable = false, length = 20)),
                @AttributeOverride(name = "area", column =
                    @Column(name = "AREA", nullable = false, length = 40))
            })
    public ProvaoMecId getId() {
        return this.id;
    }

    public void setId(ProvaoMecId id) {
        this.id = id;
    }

    /**
     * TIMESTAMP stores the time of day as well as the calendar date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA", length = 23)
    public Date getData() {
        return this.data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Precision 7 with scale 4 leaves three digits before the point, so the largest magnitude this
     * column can hold is 999.9999; the other three bounds use the same shape.
     */
    @Column(name = "PERC_INGR_INI", precision = 7, scale = 4)
    public BigDecimal getPercIngrIni() {
        return this.percIngrIni;
    }

    public void setPercIngrIni(BigDecimal percIngrIni) {
        this.percIngrIni = percIngrIni;
    }

    @Column(name = "PERC_INGR_FIM", precision = 7, scale = 4)
    public BigDecimal getPercIngrFim() {
        return this.percIngrFim;
    }

    public void setPercIngrFim(BigDecimal percIngrFim) {
        this.percIngrFim = percIngrFim;
    }

    @Column(name = "PERC_CONC_INI", precision = 7, scale = 4)
    public BigDecimal getPercConcIni() {
        return this.percConcIni;
    }

    public void setPercConcIni(BigDecimal percConcIni) {
        this.percConcIni = percConcIni;
    }

    @Column(name = "PERC_CONC_FIM", precision = 7, scale = 4)
    public BigDecimal getPercConcFim() {
        return this.percConcFim;
    }

    public void setPercConcFim(BigDecimal percConcFim) {
        this.percConcFim = percConcFim;
    }

    /**
     * Inverse side: ProvaoMecCurso owns the link through its provaoMec property, so adding or
     * removing elements here writes no rows, and each child's own PROVA and AREA key values decide
     * membership. The set is not loaded until it is first used.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "provaoMec")
    public Set<ProvaoMecCurso> getProvaoMecCursos() {
        return this.provaoMecCursos;
    }

    public void setProvaoMecCursos(Set<ProvaoMecCurso> provaoMecCursos) {
        this.provaoMecCursos = provaoMecCursos;
    }

}
