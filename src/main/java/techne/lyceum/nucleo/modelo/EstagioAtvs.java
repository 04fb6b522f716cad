/*
 * Maps a row of LY_ESTAGIO_ATVS, keyed by a seven-column EstagioAtvsId, and links it many-to-one
 * to an Estagio through six of those same columns. Because the join columns are shared with the
 * key, they are marked neither insertable nor updatable, so the stored values always come from the
 * id. A caller creating a row sets an id whose first six values match the intended Estagio;
 * assigning a different estagio object alone does not change the stored link.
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
@Table(name = "LY_ESTAGIO_ATVS", uniqueConstraints = @UniqueConstraint(columnNames = {"ALUNO", "ANO", "SEMESTRE", "DISCIPLINA", "TURMA", "ESTAGIO_TRAB", "CHAVE"}))
public class EstagioAtvs implements Serializable {

    private static final long serialVersionUID = 1L;
    private EstagioAtvsId id;
    private Estagio estagio;
    private String descricao;
    private Date dtini;
    private Date dtfim;

    public EstagioAtvs() {
    }

    // Takes the key and the linked Estagio, the two parts declared non-null; descricao and both
    // dates stay null.
    public EstagioAtvs(EstagioAtvsId id, Estagio estagio) {
        this.id = id;
        this.estagio = estagio;
    }

    public EstagioAtvs(EstagioAtvsId id, Estagio estagio, String descricao, Date dtini, Date dtfim) {
        this.id = id;
        this.estagio = estagio;
        this.descricao = descricao;
        this.dtini = dtini;
        this.dtfim = dtfim;
    }

    // Seven overrides map the id's properties onto the key columns: the five also used by
    // EstagioAntId, plus ESTAGIO_TRAB and CHAVE.
    @EmbeddedId

    @AttributeOverrides({
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
        @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
        @AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
        @AttributeOverride(name = "estagioTrab", column = @Column(name = "ESTAGIO_TRAB", nullable = false, length = 20)),
        @AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0))})
    public EstagioAtvsId getId() {
        return this.id;
    }

    public void setId(EstagioAtvsId id) {
        this.id = id;
    }

    // Fetched lazily where the provider supports it, so getEstagio may hand back a proxy whose
    // first access needs an open persistence context. CHAVE is left out of the join, so any number
    // of rows that differ only in chave point at one Estagio.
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

    // Declared at 100 characters; longer text does not fit the column.
    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    // Both dates are nullable timestamps, and nothing in this class checks that dtini comes before
    // dtfim.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DTINI", length = 23)
    public Date getDtini() {
        return this.dtini;
    }

    public void setDtini(Date dtini) {
        this.dtini = dtini;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DTFIM", length = 23)
    public Date getDtfim() {
        return this.dtfim;
    }

    public void setDtfim(Date dtfim) {
        this.dtfim = dtfim;
    }

}
