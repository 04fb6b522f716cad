/*
 * Maps one frequency record for a turma, keyed by disciplina, turma, year, period and frequency
 * code through FrequenciaId. It optionally links to a Docente, holds a start and end timestamp,
 * the number of lessons given, an on-line flag, and subperiod and subdisciplina values. It exposes
 * its Falta records as a lazily loaded collection owned from the Falta side. Four of the five key
 * columns also identify the Turma association, which only reads them.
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
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_FREQ")
public class Frequencia implements Serializable
{
    private static final long serialVersionUID = 1L;
    private FrequenciaId id;
    private Docente docente;
    private Turma turma;
    private String descricao;
    private short ordem;
    private Date dtini;
    private Date dtfim;
    private BigDecimal aulasDadas;
    private Boolean onLine;
    private Byte subperiodo;
    private String subdisciplina;
    /**
     * Starts as an empty set so a new instance returns a usable collection. The full constructor
     * replaces it with whatever set is passed, including null.
     */
    private Set<Falta> faltas = new HashSet<Falta>(0);

    public Frequencia()
    {
    }

    /**
     * Fills only the fields whose columns are non-null. Docente, dates and the rest stay null.
     */
    public Frequencia(FrequenciaId id, Turma turma, String descricao,
            short ordem)
    {
        this.id = id;
        this.turma = turma;
        this.descricao = descricao;
        this.ordem = ordem;
    }

    public Frequencia(FrequenciaId id, Docente docente, Turma turma,
            String descricao, short ordem, Date dtini, Date dtfim,
            BigDecimal aulasDadas, Boolean onLine, Byte subperiodo,
            String subdisciplina, Set<Falta> faltas)
    {
        this.id = id;
        this.docente = docente;
        this.turma = turma;
        this.descricao = descricao;
        this.ordem = ordem;
        this.dtini = dtini;
        this.dtfim = dtfim;
        this.aulasDadas = aulasDadas;
        this.onLine = onLine;
        this.subperiodo = subperiodo;
        this.subdisciplina = subdisciplina;
        this.faltas = faltas;
    }

    /**
     * Five columns form the key. DISCIPLINA, TURMA, ANO and PERIODO are shared with the turma join
     * below.
     */
    @EmbeddedId
    @AttributeOverrides(
    {
        @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
        @AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
        @AttributeOverride(name = "freq", column = @Column(name = "FREQ", nullable = false, length = 4))
    })
    public FrequenciaId getId()
    {
        return this.id;
    }

    public void setId(FrequenciaId id)
    {
        this.id = id;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "NUM_FUNC")
    public Docente getDocente()
    {
        return this.docente;
    }

    public void setDocente(Docente docente)
    {
        this.docente = docente;
    }

    /**
     * Joins on four key columns and maps this table's PERIODO to the turma's SEMESTRE column. All
     * four are read-only here, so the stored turma is determined by the id. Replacing the Turma
     * object without changing the id does not move the row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns(
    {
        @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "PERIODO", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false)
    })
    public Turma getTurma()
    {
        return this.turma;
    }

    public void setTurma(Turma turma)
    {
        this.turma = turma;
    }

    @Column(name = "DESCRICAO", nullable = false, length = 200)
    public String getDescricao()
    {
        return this.descricao;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
    public short getOrdem()
    {
        return this.ordem;
    }

    public void setOrdem(short ordem)
    {
        this.ordem = ordem;
    }

    /**
     * Both dates keep the time of day as well as the date. Either may be null.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DTINI", length = 23)
    public Date getDtini()
    {
        return this.dtini;
    }

    public void setDtini(Date dtini)
    {
        this.dtini = dtini;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DTFIM", length = 23)
    public Date getDtfim()
    {
        return this.dtfim;
    }

    public void setDtfim(Date dtfim)
    {
        this.dtfim = dtfim;
    }

    /**
     * A scale of 4 allows fractional lesson counts, such as 1.5, with up to eight integer digits.
     */
    @Column(name = "AULAS_DADAS", precision = 12, scale = 4)
    public BigDecimal getAulasDadas()
    {
        return this.aulasDadas;
    }

    public void setAulasDadas(BigDecimal aulasDadas)
    {
        this.aulasDadas = aulasDadas;
    }

    /**
     * The single-character column is converted to and from Boolean by the custom Hibernate type
     * named sim_nao. Null stays null.
     */
    @Column(name = "ON_LINE", length = 1)
    @Type(type = "sim_nao")
    public Boolean getOnLine()
    {
        return this.onLine;
    }

    public void setOnLine(Boolean onLine)
    {
        this.onLine = onLine;
    }

    @Column(name = "SUBPERIODO", precision = 2, scale = 0)
    public Byte getSubperiodo()
    {
        return this.subperiodo;
    }

    public void setSubperiodo(Byte subperiodo)
    {
        this.subperiodo = subperiodo;
    }

    @Column(name = "SUBDISCIPLINA", length = 20)
    public String getSubdisciplina()
    {
        return this.subdisciplina;
    }

    public void setSubdisciplina(String subdisciplina)
    {
        this.subdisciplina = subdisciplina;
    }

    /**
     * Because of mappedBy, the frequencia field in Falta owns the link. Adding a Falta to this set
     * alone does not store the relation; the Falta's own frequencia must be set.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "frequencia")
    public Set<Falta> getFaltas()
    {
        return this.faltas;
    }

    public void setFaltas(Set<Falta> faltas)
    {
        this.faltas = faltas;
    }
}
