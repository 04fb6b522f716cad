/*
 * Maps the LY_EVENTO_CURSO table; each row, keyed by a caller-assigned seqEvento number, ties one
 * Evento (column EVENTO) to one Curso (column CURSO) through lazy many-to-one links. Each row also
 * holds ano, periodo, start and end timestamps, the usaQuery flag, and optional filter, query,
 * unidadeFisica and subperiodo data. The shorter constructor sets exactly the columns declared not
 * null, while the longer one also fills the optional ones. Both links are owning sides, so setting
 * them here is what writes the foreign keys.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_EVENTO_CURSO")
public class EventoCurso implements Serializable {

    private static final long serialVersionUID = 1L;

    //----------------------------------------------------------------------
    // ENTITY PRIMARY KEY ( SIMPLE (NOT COMPOSED) PRIMARY KEY )
    //----------------------------------------------------------------------
    private long seqEvento;

    //----------------------------------------------------------------------
    // ENTITY ATTRIBUTES 
    //----------------------------------------------------------------------
    private short ano;

    /**
     * A byte holds -128 to 127, which covers the two-digit PERIODO column, since values up to 99
     * fit.
     */
    private byte periodo;

    private Date dtInicio;

    private Date dtFim;

    private String tipoFiltro;

    private String valorFiltro;

    /**
     * Boolean wrapper, but USA_QUERY is declared not null, so it must hold TRUE or FALSE before
     * the row is saved.
     */
    private Boolean usaQuery;

    private String query;

    private String unidadeFisica;

    /**
     * Byte wrapper, unlike periodo, because SUBPERIODO is nullable; an empty column loads as null
     * rather than 0.
     */
    private Byte subperiodo;

    //----------------------------------------------------------------------
    // ENTITY LINKS ( RELATIONSHIP )
    //----------------------------------------------------------------------
    private Evento evento;

    private Curso curso;

    //----------------------------------------------------------------------
    // CONSTRUCTOR(S)
    //----------------------------------------------------------------------
    public EventoCurso() {
        super();
    }

    /**
     * Full constructor. An optional argument passed as null leaves its nullable column empty.
     */
    public EventoCurso(long seqEvento, Evento evento, Curso curso, short ano, byte periodo, Date dtInicio, Date dtFim, String tipoFiltro, String valorFiltro, Boolean usaQuery, String query, String unidadeFisica, Byte subperiodo) {
        super();
        this.seqEvento = seqEvento;
        this.evento = evento;
        this.curso = curso;
        this.ano = ano;
        this.periodo = periodo;
        this.dtInicio = dtInicio;
        this.dtFim = dtFim;
        this.tipoFiltro = tipoFiltro;
        this.valorFiltro = valorFiltro;
        this.usaQuery = usaQuery;
        this.query = query;
        this.unidadeFisica = unidadeFisica;
        this.subperiodo = subperiodo;
    }

    /**
     * Fills only the not-null columns and leaves tipoFiltro, valorFiltro, query, unidadeFisica and
     * subperiodo null.
     */
    public EventoCurso(long seqEvento, Evento evento, Curso curso, short ano, byte periodo, Date dtInicio, Date dtFim, Boolean usaQuery) {
        super();
        this.seqEvento = seqEvento;
        this.evento = evento;
        this.curso = curso;
        this.ano = ano;
        this.periodo = periodo;
        this.dtInicio = dtInicio;
        this.dtFim = dtFim;
        this.usaQuery = usaQuery;
    }

    //----------------------------------------------------------------------
    // GETTER & SETTER FOR THE KEY FIELD
    //----------------------------------------------------------------------
    @Id
    @Column(name = "SEQ_EVENTO", unique = true, nullable = false, precision = 10, scale = 0)
    public long getSeqEvento() {
        // No generator is declared, so the caller picks the number. Precision 10 allows up to ten
        // decimal digits, for example 9999999999, well within a long.
        return this.seqEvento;
    }

    public void setSeqEvento(long seqEvento) {
        this.seqEvento = seqEvento;
    }

    //----------------------------------------------------------------------
    // GETTERS & SETTERS FOR THE FIELDS
    //----------------------------------------------------------------------
    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    public short getAno() {
        // Stored in a four-digit column. A short reaches 32767, so any four-digit value fits.
        return this.ano;
    }

    public void setAno(short ano) {
        this.ano = ano;
    }

    @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
    public byte getPeriodo() {
        return this.periodo;
    }

    public void setPeriodo(byte periodo) {
        this.periodo = periodo;
    }

    /**
     * TIMESTAMP keeps the time of day along with the date. Nothing here checks that dtInicio comes
     * before dtFim.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_INICIO", nullable = false, length = 23)
    public Date getDtInicio() {
        return this.dtInicio;
    }

    public void setDtInicio(Date dtInicio) {
        this.dtInicio = dtInicio;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_FIM", nullable = false, length = 23)
    public Date getDtFim() {
        return this.dtFim;
    }

    public void setDtFim(Date dtFim) {
        this.dtFim = dtFim;
    }

    @Column(name = "TIPO_FILTRO", length = 50)
    public String getTipoFiltro() {
        return this.tipoFiltro;
    }

    public void setTipoFiltro(String tipoFiltro) {
        this.tipoFiltro = tipoFiltro;
    }

    @Column(name = "VALOR_FILTRO", length = 2000)
    public String getValorFiltro() {
        return this.valorFiltro;
    }

    public void setValorFiltro(String valorFiltro) {
        this.valorFiltro = valorFiltro;
    }

    /**
     * Mapped through the Hibernate type named sim_nao into a one-character column instead of the
     * default boolean mapping.
     */
    @Column(name = "USA_QUERY", nullable = false, length = 1)
    @Type(type = "sim_nao")
    public Boolean getUsaQuery() {
        return this.usaQuery;
    }

    public void setUsaQuery(Boolean usaQuery) {
        this.usaQuery = usaQuery;
    }

    @Column(name = "QUERY", length = 100)
    public String getQuery() {
        return this.query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Column(name = "UNIDADE_FISICA", length = 20)
    public String getUnidadeFisica() {
        return this.unidadeFisica;
    }

    public void setUnidadeFisica(String unidadeFisica) {
        this.unidadeFisica = unidadeFisica;
    }

    @Column(name = "SUBPERIODO", precision = 2, scale = 0)
    public Byte getSubperiodo() {
        return this.subperiodo;
    }

    public void setSubperiodo(Byte subperiodo) {
        this.subperiodo = subperiodo;
    }

    //----------------------------------------------------------------------
    // GETTERS & SETTERS FOR THE LINKS
    //----------------------------------------------------------------------
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "EVENTO", nullable = false)
    public Evento getEvento() {
        // Owning side: setting evento writes the EVENTO column, and Evento.getEventoCursos mirrors
        // it. The value is a lazy proxy until a property is read, which needs an open persistence
        // context.
        return this.evento;
    }

    public void setEvento(Evento evento) {
        this.evento = evento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CURSO", nullable = false)
    public Curso getCurso() {
        // Owning side writing the not-null CURSO column, and lazy in the same way as evento.
        return this.curso;
    }

    public void setCurso(Curso curso) {
        this.curso = curso;
    }

}
