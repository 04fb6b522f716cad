/*
 * Maps one row of LY_CONCURSO_DOC_HABILITACAO to an entity whose identity is the four-string
 * composite key in ConcursoDocHabilitacaoId. The concurso, nucleo, categoria and agrupamento
 * columns are each mapped twice: writably through the embedded id and read-only through a lazy
 * many-to-one link. Row values for those columns therefore come only from the id, and the links
 * are loaded on first access. Candidates are reached through an inverse one-to-many set that
 * CandidatoDocente owns.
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

/**
 * Mapping annotations sit on the getters, so the persistence provider reads and writes state
 * through these accessors; new mappings must also go on getters.
 */
@Entity
@Table(name = "LY_CONCURSO_DOC_HABILITACAO")
public class ConcursoDocHabilitacao implements Serializable {

    private static final long serialVersionUID = 1L;
    private ConcursoDocHabilitacaoId id;
    private ConcursoDocente concursoDocente;
    private GrupoHabilitacao grupoHabilitacao;
    private Nucleo nucleo;
    private CategoriaDocente categoriaDocente;
    private long vagas;
    private Short cargaHoraria;
    /**
     * Starts empty so instances built by the no-argument or six-argument constructor never return
     * a null set; the full constructor stores whatever set it is given, null included.
     */
    private Set<CandidatoDocente> candidatoDocentes = new HashSet<CandidatoDocente>(0);

    public ConcursoDocHabilitacao() {
    }

    /**
     * Fills only the columns declared non-null; cargaHoraria stays null and candidatoDocentes
     * stays the empty set.
     */
    public ConcursoDocHabilitacao(ConcursoDocHabilitacaoId id, ConcursoDocente concursoDocente, GrupoHabilitacao grupoHabilitacao, Nucleo nucleo, CategoriaDocente categoriaDocente, long vagas) {
        this.id = id;
        this.concursoDocente = concursoDocente;
        this.grupoHabilitacao = grupoHabilitacao;
        this.nucleo = nucleo;
        this.categoriaDocente = categoriaDocente;
        this.vagas = vagas;
    }

    public ConcursoDocHabilitacao(ConcursoDocHabilitacaoId id, ConcursoDocente concursoDocente, GrupoHabilitacao grupoHabilitacao, Nucleo nucleo, CategoriaDocente categoriaDocente, long vagas, Short cargaHoraria, Set<CandidatoDocente> candidatoDocentes) {
        this.id = id;
        this.concursoDocente = concursoDocente;
        this.grupoHabilitacao = grupoHabilitacao;
        this.nucleo = nucleo;
        this.categoriaDocente = categoriaDocente;
        this.vagas = vagas;
        this.cargaHoraria = cargaHoraria;
        this.candidatoDocentes = candidatoDocentes;
    }

    /**
     * The overrides give each key part its column; these are the only writable mappings of
     * CONCURSO, NUCLEO, CATEGORIA and AGRUPAMENTO in this entity.
     */
    @EmbeddedId

    @AttributeOverrides({
        @AttributeOverride(name = "concurso", column =
        @Column(name = "CONCURSO", nullable = false, length = 20)),
        @AttributeOverride(name = "nucleo", column =
        @Column(name = "NUCLEO", nullable = false, length = 20)),
        @AttributeOverride(name = "categoria", column =
        @Column(name = "CATEGORIA", nullable = false, length = 20)),
        @AttributeOverride(name = "agrupamento", column =
        @Column(name = "AGRUPAMENTO", nullable = false, length = 50))})
    public ConcursoDocHabilitacaoId getId() {
        return this.id;
    }

    public void setId(ConcursoDocHabilitacaoId id) {
        this.id = id;
    }

    /**
     * Shares the CONCURSO column with id.concurso and is neither inserted nor updated, so
     * assigning a different ConcursoDocente without also changing the id leaves the stored row
     * unchanged.
     */
    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumn(name = "CONCURSO", nullable = false, insertable = false, updatable = false)
    public ConcursoDocente getConcursoDocente() {
        return this.concursoDocente;
    }

    public void setConcursoDocente(ConcursoDocente concursoDocente) {
        this.concursoDocente = concursoDocente;
    }

    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumn(name = "AGRUPAMENTO", nullable = false, insertable = false, updatable = false)
    public GrupoHabilitacao getGrupoHabilitacao() {
        return this.grupoHabilitacao;
    }

    public void setGrupoHabilitacao(GrupoHabilitacao grupoHabilitacao) {
        this.grupoHabilitacao = grupoHabilitacao;
    }

    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumn(name = "NUCLEO", nullable = false, insertable = false, updatable = false)
    public Nucleo getNucleo() {
        return this.nucleo;
    }

    public void setNucleo(Nucleo nucleo) {
        this.nucleo = nucleo;
    }

    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumn(name = "CATEGORIA", nullable = false, insertable = false, updatable = false)
    public CategoriaDocente getCategoriaDocente() {
        return this.categoriaDocente;
    }

    public void setCategoriaDocente(CategoriaDocente categoriaDocente) {
        this.categoriaDocente = categoriaDocente;
    }

    /**
     * A primitive long, so an instance that never had vagas set is saved as 0 rather than
     * violating the non-null column.
     */
    @Column(name = "VAGAS", nullable = false, precision = 15, scale = 0)
    public long getVagas() {
        return this.vagas;
    }

    public void setVagas(long vagas) {
        this.vagas = vagas;
    }

    /**
     * Boxed Short so a missing value maps to SQL NULL; the column is declared with three digits
     * and no decimals.
     */
    @Column(name = "CARGA_HORARIA", precision = 3, scale = 0)
    public Short getCargaHoraria() {
        return this.cargaHoraria;
    }

    public void setCargaHoraria(Short cargaHoraria) {
        this.cargaHoraria = cargaHoraria;
    }

    /**
     * Inverse side: the foreign key is written from CandidatoDocente.concursoDocHabilitacao, so
     * adding a candidate only to this set stores no link.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "concursoDocHabilitacao")
    public Set<CandidatoDocente> getCandidatoDocentes() {
        return this.candidatoDocentes;
    }

    public void setCandidatoDocentes(Set<CandidatoDocente> candidatoDocentes) {
        this.candidatoDocentes = candidatoDocentes;
    }
}
