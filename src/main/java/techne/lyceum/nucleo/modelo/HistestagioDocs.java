/*
 * Maps one row of LY_HISTESTAGIO_DOCS: a document tied to a Histestagio, with descricao, a planned
 * delivery timestamp (prevEntrega) and an actual delivery timestamp (entrega). The seven-column
 * composite key lives in HistestagioDocsId. Six of those columns are reused, read-only, as the
 * join to the parent Histestagio, so the key alone decides which parent a row belongs to. The
 * mapping annotations sit on the getters, so the persistence provider reads and writes state
 * through these accessors; any logic added to a setter also runs while rows are loaded.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * HistestagioDocs entity.
 */
@Entity
@Table(name = "LY_HISTESTAGIO_DOCS")
public class HistestagioDocs implements Serializable {

    // Fields
    private static final long serialVersionUID = 1L;
    
    /**
     * Composite key; CHAVE is its only column that the join to the parent does not share.
     */
    private HistestagioDocsId id;
    private Histestagio histestagio;
    private String descricao;
    /**
     * Both delivery dates may be null, since their column mappings do not set nullable=false.
     */
    private Date prevEntrega;
    private Date entrega;

    // Constructors

    /** default constructor */
    public HistestagioDocs() {
    }

    /** minimal constructor */
    public HistestagioDocs(HistestagioDocsId id, Histestagio histestagio) {
        // Leaves descricao and both dates null; only the key and the parent are supplied.
        this.id = id;
        this.histestagio = histestagio;
    }

    /** full constructor */
    public HistestagioDocs(HistestagioDocsId id, Histestagio histestagio, String descricao, Date prevEntrega, Date entrega) {
        this.id = id;
        this.histestagio = histestagio;
        this.descricao = descricao;
        this.prevEntrega = prevEntrega;
        this.entrega = entrega;
    }

    // Property accessors
    @EmbeddedId
    @AttributeOverrides( {
        // Each override must name a property of HistestagioDocsId; it sets that key part's column
        // name and size.
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
        @AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
        @AttributeOverride(name = "estagioTrab", column = @Column(name = "ESTAGIO_TRAB", nullable = false, length = 20)),
        @AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)),
        @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)) })
    public HistestagioDocsId getId() {
        return this.id;
    }

    public void setId(HistestagioDocsId id) {
        this.id = id;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns( {
        // Insertable and updatable are false because these columns are already written through the
        // embedded id. Changing histestagio therefore never moves the row to another parent; only
        // a different id does.
        @JoinColumn(name = "ALUNO", referencedColumnName = "ALUNO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ORDEM", referencedColumnName = "ORDEM", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ESTAGIO_TRAB", referencedColumnName = "ESTAGIO_TRAB", nullable = false, insertable = false, updatable = false) })
    public Histestagio getHistestagio() {
        return this.histestagio;
    }

    /**
     * Keep this consistent with id: on load, the provider finds the parent through the id's
     * columns, not through this field.
     */
    public void setHistestagio(Histestagio histestagio) {
        this.histestagio = histestagio;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * TIMESTAMP keeps the time of day as well as the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "PREV_ENTREGA", length = 23)
    public Date getPrevEntrega() {
        return this.prevEntrega;
    }

    public void setPrevEntrega(Date prevEntrega) {
        this.prevEntrega = prevEntrega;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "ENTREGA", length = 23)
    public Date getEntrega() {
        return this.entrega;
    }

    public void setEntrega(Date dataentrega) {
        this.entrega = dataentrega;
    }

}
