/*
 * Maps a row of LY_CONCURSO_DOC_TITULACOES to an entity keyed by concurso and titulacao, held in
 * ConcursoDocTitulacoesId, with a required pontuacao score. Both key columns are also exposed as
 * read-only lazy links to ConcursoDocente and ConcursoTitulacao, so their stored values come only
 * from the id. Candidate records hang off an inverse lazy set that CandidatoDocTitulacoes owns.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CONCURSO_DOC_TITULACOES")
public class ConcursoDocTitulacoes implements Serializable {

    private static final long serialVersionUID = 1L;
    private ConcursoDocTitulacoesId id;
    private ConcursoDocente concursoDocente;
    private ConcursoTitulacao concursoTitulacao;
    private long pontuacao;
    /**
     * Begins empty so the getter returns a usable set after the no-argument or four-argument
     * constructor; the five-argument constructor keeps the caller's set reference, even null.
     */
    private Set<CandidatoDocTitulacoes> candidatoDocTitulacoeses = new HashSet<CandidatoDocTitulacoes>(0);

    public ConcursoDocTitulacoes() {
    }

    /**
     * Sets every non-null column; the candidate set stays empty.
     */
    public ConcursoDocTitulacoes(ConcursoDocTitulacoesId id, ConcursoDocente concursoDocente, ConcursoTitulacao concursoTitulacao, long pontuacao) {
        this.id = id;
        this.concursoDocente = concursoDocente;
        this.concursoTitulacao = concursoTitulacao;
        this.pontuacao = pontuacao;
    }

    public ConcursoDocTitulacoes(ConcursoDocTitulacoesId id, ConcursoDocente concursoDocente, ConcursoTitulacao concursoTitulacao, long pontuacao, Set<CandidatoDocTitulacoes> candidatoDocTitulacoeses) {
        this.id = id;
        this.concursoDocente = concursoDocente;
        this.concursoTitulacao = concursoTitulacao;
        this.pontuacao = pontuacao;
        this.candidatoDocTitulacoeses = candidatoDocTitulacoeses;
    }

    /**
     * Maps the two key parts to CONCURSO and TITULACAO; only through these are the columns
     * written.
     */
    @EmbeddedId

    @AttributeOverrides({
        @AttributeOverride(name = "concurso", column =
        @Column(name = "CONCURSO", nullable = false, length = 20)),
        @AttributeOverride(name = "titulacao", column =
        @Column(name = "TITULACAO", nullable = false, length = 20))})
    public ConcursoDocTitulacoesId getId() {
        return this.id;
    }

    public void setId(ConcursoDocTitulacoesId id) {
        this.id = id;
    }

    /**
     * Reads CONCURSO, which id.concurso already writes; with insertable and updatable false,
     * replacing this object alone does not move the row to another concurso.
     */
    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumn(name = "CONCURSO", nullable = false, insertable = false, updatable = false)
    public ConcursoDocente getConcursoDocente() {
        return this.concursoDocente;
    }

    public void setConcursoDocente(ConcursoDocente concursoDocente) {
        this.concursoDocente = concursoDocente;
    }

    /**
     * Shares TITULACAO with id.titulacao under the same read-only rule; keep both in step when
     * building new rows.
     */
    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumn(name = "TITULACAO", nullable = false, insertable = false, updatable = false)
    public ConcursoTitulacao getConcursoTitulacao() {
        return this.concursoTitulacao;
    }

    public void setConcursoTitulacao(ConcursoTitulacao concursoTitulacao) {
        this.concursoTitulacao = concursoTitulacao;
    }

    /**
     * Primitive, so an unset score is stored as 0 in the non-null column.
     */
    @Column(name = "PONTUACAO", nullable = false, precision = 15, scale = 0)
    public long getPontuacao() {
        return this.pontuacao;
    }

    public void setPontuacao(long pontuacao) {
        this.pontuacao = pontuacao;
    }

    /**
     * Mapped by CandidatoDocTitulacoes.concursoDocTitulacoes, which writes the foreign key;
     * changes made only to this set are not stored.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "concursoDocTitulacoes")
    public Set<CandidatoDocTitulacoes> getCandidatoDocTitulacoeses() {
        return this.candidatoDocTitulacoeses;
    }

    public void setCandidatoDocTitulacoeses(Set<CandidatoDocTitulacoes> candidatoDocTitulacoeses) {
        this.candidatoDocTitulacoeses = candidatoDocTitulacoeses;
    }
}
