/*
 * JPA entity for one row of LY_DADOS_VESTIBULAR, the entrance-exam record of one student in one
 * year and semester, keyed by VestibularId. Mapping annotations sit on the getters, so the
 * provider reads and writes state through these accessors. ALUNO, ANO and SEMESTRE are written
 * from the embedded id, while the aluno and periodoLetivo relations reuse those columns read-only.
 * Of the three many-to-one relations, only instituicao writes its own join column. The per-exam
 * scores in vestibularNotas are owned by VestibularNota, so this side only reads them.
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

@Entity
@Table(name = "LY_DADOS_VESTIBULAR")
public class Vestibular implements Serializable {

    private static final long serialVersionUID = 1L;
    private VestibularId id;
    private Instituicao instituicao;
    private Aluno aluno;
    private PeriodoLetivo periodoLetivo;
    private String curso;
    private String tipoVestibular;
    private Short opcao;
    /**
     * Primitive long because CLASSIFICACAO is NOT NULL; a new object holds 0 until set, so an
     * unset rank is saved as 0 rather than left null.
     */
    private long classificacao;
    private BigDecimal pontos;
    private long classificacaoCurso;
    private Date dataVestibular;
    /**
     * Wrapper type so the nullable CLASSIF_CONCURSO column can come back as null, unlike the
     * primitive rankings above.
     */
    private Long classificacaoConcurso;
    /**
     * Starts as an empty set so a new object never returns null here; the all-fields constructor
     * replaces it with whatever set it is given, including null.
     */
    private Set<VestibularNota> vestibularNotas = new HashSet<VestibularNota>(0);

    /**
     * Vazio *
     */
    public Vestibular() {
    }

    /**
     * Mínimo *
     */
    public Vestibular(VestibularId id, Instituicao instituicao, Aluno aluno,
            PeriodoLetivo periodoLetivo, String tipoVestibular,
            long classificacao, BigDecimal pontos, long classificacaoCurso) {
        // Fills the key and every column mapped NOT NULL; curso, opcao, dataVestibular and
        // classificacaoConcurso stay null, and vestibularNotas stays empty.
        this.id = id;
        this.instituicao = instituicao;
        this.aluno = aluno;
        this.periodoLetivo = periodoLetivo;
        this.tipoVestibular = tipoVestibular;
        this.classificacao = classificacao;
        this.pontos = pontos;
        this.classificacaoCurso = classificacaoCurso;
    }

    /**
     * Todos *
     */
    public Vestibular(VestibularId id, Instituicao instituicao, Aluno aluno,
            PeriodoLetivo periodoLetivo, String curso, String tipoVestibular,
            Short opcao, long classificacao, BigDecimal pontos,
            long classificacaoCurso, Date dataVestibular,
            Long classificacaoConcurso,
            Set<VestibularNota> vestibularNotas) {
        this.id = id;
        this.instituicao = instituicao;
        this.aluno = aluno;
        this.periodoLetivo = periodoLetivo;
        this.curso = curso;
        this.tipoVestibular = tipoVestibular;
        this.opcao = opcao;
        this.classificacao = classificacao;
        this.pontos = pontos;
        this.classificacaoCurso = classificacaoCurso;
        this.dataVestibular = dataVestibular;
        this.classificacaoConcurso = classificacaoConcurso;
        // Keeps the caller's set reference, so later changes made through that reference show up
        // here as well.
        this.vestibularNotas = vestibularNotas;
    }

    /**
     * Composite primary key com aluno, ano e periodo deste Vestibular
     */
    @EmbeddedId
    @AttributeOverrides(value = {
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0))})
    public VestibularId getId() {
        // The overrides repeat the column names declared in VestibularId, so ALUNO, ANO and
        // SEMESTRE are written from this key and from nowhere else.
        return this.id;
    }

    public void setId(VestibularId id) {
        this.id = id;
    }

    /**
     * Instituicao associada a este vestibular (coluna OUTRA_FACULDADE)
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "OUTRA_FACULDADE", nullable = false)
    public Instituicao getInstituicao() {
        return this.instituicao;
    }

    /**
     * OUTRA_FACULDADE is the only insertable join column in this class, so this reference alone
     * decides the stored institution.
     */
    public void setInstituicao(Instituicao outraFaculdade) {
        this.instituicao = outraFaculdade;
    }

    /**
     * Aluno que fez o vestibular
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
    public Aluno getAluno() {
        return this.aluno;
    }

    /**
     * ALUNO is read-only on this relation, so this setter does not change the stored student;
     * id.aluno must be changed too, or the reference and the row disagree until the entity is
     * reloaded.
     */
    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }

    /**
     * Período letivo ao qual este vestibular está associado.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns(value = {
        @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "SEMESTRE", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false)})
    public PeriodoLetivo getPeriodoLetivo() {
        return this.periodoLetivo;
    }

    /**
     * Also read-only: ANO and SEMESTRE come from the id, and SEMESTRE is joined to PeriodoLetivo's
     * PERIODO column, so id.ano and id.semestre must match the period set here.
     */
    public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
        this.periodoLetivo = periodoLetivo;
    }

    @Column(name = "CURSO", length = 50)
    public String getCurso() {
        return this.curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name = "TIPO_VESTIBULAR", nullable = false, length = 15)
    public String getTipoVestibular() {
        return this.tipoVestibular;
    }

    public void setTipoVestibular(String tipoVestibular) {
        this.tipoVestibular = tipoVestibular;
    }

    @Column(name = "OPCAO", precision = 3, scale = 0)
    public Short getOpcao() {
        return this.opcao;
    }

    public void setOpcao(Short opcao) {
        this.opcao = opcao;
    }

    @Column(name = "CLASSIFICACAO", nullable = false, precision = 10, scale = 0)
    public long getClassificacao() {
        return this.classificacao;
    }

    public void setClassificacao(long classificacao) {
        this.classificacao = classificacao;
    }

    @Column(name = "PONTOS", nullable = false, precision = 10)
    public BigDecimal getPontos() {
        return this.pontos;
    }

    public void setPontos(BigDecimal pontos) {
        this.pontos = pontos;
    }

    @Column(name = "CLASSIF_CURSO", nullable = false, precision = 10, scale = 0)
    public long getClassificacaoCurso() {
        return this.classificacaoCurso;
    }

    public void setClassificacaoCurso(long classificacaoCurso) {
        this.classificacaoCurso = classificacaoCurso;
    }

    /**
     * TIMESTAMP keeps the time of day as well as the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DTVEST", length = 23)
    public Date getDataVestibular() {
        return this.dataVestibular;
    }

    public void setDataVestibular(Date dtvest) {
        this.dataVestibular = dtvest;
    }

    @Column(name = "CLASSIF_CONCURSO", precision = 10, scale = 0)
    public Long getClassificacaoConcurso() {
        return this.classificacaoConcurso;
    }

    public void setClassificacaoConcurso(Long classificacaoConcurso) {
        this.classificacaoConcurso = classificacaoConcurso;
    }

    /**
     * Conjunto de notas deste vestibular
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "vestibular")
    public Set<VestibularNota> getVestibularNotas() {
        return this.vestibularNotas;
    }

    /**
     * Inverse side of VestibularNota.vestibular; adding to or removing from this set writes
     * nothing, because a score row is linked by its own key columns.
     */
    public void setVestibularNotas(Set<VestibularNota> vestibularNotas) {
        this.vestibularNotas = vestibularNotas;
    }
}
