/*
 * Maps a row of LY_ESTAGIO_DOCS with the same shape as EstagioAtvs: a seven-column EstagioDocsId
 * key and a lazy many-to-one link to Estagio through six of those columns. Where that class keeps
 * start and end timestamps, this one keeps prevEntrega and entrega. The join columns are read-only
 * here, so the stored link always follows the id's values, and the estagio field reflects only
 * what the provider loads or what a caller sets in memory.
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
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "LY_ESTAGIO_DOCS", uniqueConstraints = @UniqueConstraint(columnNames = {"ALUNO", "ANO", "SEMESTRE", "DISCIPLINA", "TURMA", "ESTAGIO_TRAB", "CHAVE"}))
public class EstagioDocs implements Serializable {

    private static final long serialVersionUID = 1L;
    private EstagioDocsId id;
    private Estagio estagio;
    private String descricao;
    private Date prevEntrega;
    private Date entrega;

    public EstagioDocs() {
    }

    // Sets the two parts declared non-null; descricao, prevEntrega and entrega stay null until
    // set.
    public EstagioDocs(EstagioDocsId id, Estagio estagio) {
        this.id = id;
        this.estagio = estagio;
    }

    public EstagioDocs(EstagioDocsId id, Estagio estagio, String descricao, Date prevEntrega, Date entrega) {
        this.id = id;
        this.estagio = estagio;
        this.descricao = descricao;
        this.prevEntrega = prevEntrega;
        this.entrega = entrega;
    }

    // The override names must match the property names of EstagioDocsId exactly. The seven columns
    // they map are the same seven listed in the table's unique constraint.
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
        @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
        @AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
        @AttributeOverride(name = "estagioTrab", column = @Column(name = "ESTAGIO_TRAB", nullable = false, length = 20)),
        @AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0))})
    public EstagioDocsId getId() {
        return this.id;
    }

    public void setId(EstagioDocsId id) {
        this.id = id;
    }

    // CHAVE is not part of the join, so rows that differ only in chave all refer to one Estagio.
    // Setting estagio to an object whose key differs from this id's first six values does not move
    // the link: the stored columns still follow the id.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
        @JoinColumn(name = "ALUNO", referencedColumnName = "ALUNO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ESTAGIO_TRAB", referencedColumnName = "ESTAGIO_TRAB", nullable = false, insertable = false, updatable = false)})
    public Estagio getEstagio() {
        return this.estagio;
    }

    public void setEstagio(Estagio estagio) {
        this.estagio = estagio;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    // Both timestamp columns are nullable, so entrega may be null while prevEntrega is set; no
    // order between the two dates is enforced here.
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

    public void setEntrega(Date entrega) {
        this.entrega = entrega;
    }

}
