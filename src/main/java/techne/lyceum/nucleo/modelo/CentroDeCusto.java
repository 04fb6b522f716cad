/*
 * Maps LY_CENTRO_DE_CUSTO, keyed by a numeric id. Each row links to a CodigoLancamento and a
 * CentrocustoNatureza pair, with optional links to course, student group, discipline, academic
 * period, curriculum, physical unit and teaching unit, and plain columns for shift, series,
 * document type, class and origin. Only CODIGO_LANC and the CENTRO_DE_CUSTO/NATUREZA pair are
 * non-nullable, and the short constructor takes exactly those plus the id. CURSO, TURNO and
 * CURRICULO are each mapped twice: they are written through curso, turno and codCurriculo and read
 * through the read-only curriculo join.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CENTRO_DE_CUSTO")
public class CentroDeCusto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Long wrapper, so the value is null until set. No generation strategy is declared, so the
     * caller assigns it.
     */
    private Long centroDeCustoId;
    private Curso curso;
    private GrupoAluno grupoAluno;
    private Disciplina disciplina;
    private PeriodoLetivo periodoLetivo;
    private String turno;
    /**
     * Raw CURRICULO code. Together with curso and turno it decides which Curriculo the read-only
     * association resolves to.
     */
    private String codCurriculo;
    /**
     * No constructor sets this field. It becomes non-null only when the provider loads it or a
     * caller sets it, and setting it never changes the stored columns.
     */
    private Curriculo curriculo;
    private UnidadeFisica unidadeFisica;
    private CodigoLancamento codigoLancamento;
    private CentrocustoNatureza centrocustoNatureza;
    private UnidadeEnsino unidadeEnsino;
    private Short serie;
    private String tipoDoc;
    private String turma;
    private String localOrigem;

    public CentroDeCusto() {
    }

    public CentroDeCusto(Long centroDeCustoId, CodigoLancamento codigoLancamento,
                         CentrocustoNatureza centrocustoNatureza) {
        this.centroDeCustoId = centroDeCustoId;
        this.codigoLancamento = codigoLancamento;
        this.centrocustoNatureza = centrocustoNatureza;
    }

    /**
     * Takes codCurriculo but no Curriculo object. codCurriculo comes before turno in the parameter
     * list, the reverse of the field order, so callers must pass them in this order.
     */
    public CentroDeCusto(Long centroDeCustoId, Curso curso, GrupoAluno grupoAluno, Disciplina disciplina,
                         PeriodoLetivo periodoLetivo, String codCurriculo, String turno, UnidadeFisica unidadeFisica,
                         CodigoLancamento codigoLancamento, CentrocustoNatureza centrocustoNatureza,
                         UnidadeEnsino unidadeEnsino, Short serie, String tipoDoc, String turma, String localOrigem) {
        this.centroDeCustoId = centroDeCustoId;
        this.curso = curso;
        this.grupoAluno = grupoAluno;
        this.disciplina = disciplina;
        this.periodoLetivo = periodoLetivo;
        this.turno = turno;
        this.codCurriculo = codCurriculo;
        this.unidadeFisica = unidadeFisica;
        this.codigoLancamento = codigoLancamento;
        this.centrocustoNatureza = centrocustoNatureza;
        this.unidadeEnsino = unidadeEnsino;
        this.serie = serie;
        this.tipoDoc = tipoDoc;
        this.turma = turma;
        this.localOrigem = localOrigem;
    }

    @Id
    @Column(name = "CENTRO_DE_CUSTO_ID", unique = true, nullable = false, precision = 10, scale = 0)
    public Long getCentroDeCustoId() {
        return this.centroDeCustoId;
    }

    public void setCentroDeCustoId(Long centroDeCustoId) {
        this.centroDeCustoId = centroDeCustoId;
    }

    /**
     * The writable owner of CURSO. The same column feeds the curriculo join, so changing the
     * course also changes which curriculum that join finds on reload.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CURSO")
    public Curso getCurso() {
        return this.curso;
    }

    public void setCurso(Curso curso) {
        this.curso = curso;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "GRUPO_ALUNO")
    public GrupoAluno getGrupoAluno() {
        return this.grupoAluno;
    }

    public void setGrupoAluno(GrupoAluno grupoAluno) {
        this.grupoAluno = grupoAluno;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DISCIPLINA")
    public Disciplina getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(Disciplina disciplina) {
        this.disciplina = disciplina;
    }

    /**
     * Two-column foreign key, where ANO and PERIODO together identify the PeriodoLetivo row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({@JoinColumn(name = "ANO", referencedColumnName = "ANO"), @JoinColumn(name = "PERIODO",
                                                                                       referencedColumnName =
                                                                                       "PERIODO")})
    public PeriodoLetivo getPeriodoLetivo() {
        return this.periodoLetivo;
    }

    public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
        this.periodoLetivo = periodoLetivo;
    }

    /**
     * Plain column that also serves as part of the curriculo join key.
     */
    @Column(name = "TURNO", length = 20)
    public String getTurno() {
        return this.turno;
    }

    public void setTurno(String turno) {
        this.turno = turno;
    }

    @Column(name = "CURRICULO", length = 20)
    public String getCodCurriculo() {
        return this.codCurriculo;
    }

    public void setCodCurriculo(String codCurriculo) {
        this.codCurriculo = codCurriculo;
    }

    /**
     * All three join columns are read-only because CURSO, TURNO and CURRICULO are already written
     * through curso, turno and codCurriculo. That way each column is written from one mapping
     * only.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", insertable = false, updatable = false),
                  @JoinColumn(name = "TURNO", referencedColumnName = "TURNO", insertable = false, updatable = false),
                  @JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", insertable = false,
                              updatable = false)})
    public Curriculo getCurriculo() {
        return this.curriculo;
    }

    public void setCurriculo(Curriculo curriculo) {
        this.curriculo = curriculo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "UNIDADE_FIS")
    public UnidadeFisica getUnidadeFisica() {
        return this.unidadeFisica;
    }

    public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
        this.unidadeFisica = unidadeFisica;
    }

    /**
     * The accessor name differs from the field name. Under property access the persistent property
     * is codLanc, so queries and any mappedBy on the other side must use that name.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CODIGO_LANC", nullable = false)
    public CodigoLancamento getCodLanc() {
        return this.codigoLancamento;
    }

    public void setCodLanc(CodigoLancamento codigoLancamento) {
        this.codigoLancamento = codigoLancamento;
    }

    /**
     * Required two-column reference to CentrocustoNatureza's embedded id. CentrocustoNatureza's
     * centroDeCustos set maps back here by this property's name, centrocustoNatureza.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({@JoinColumn(name = "CENTRO_DE_CUSTO", referencedColumnName =
                              "CENTRO_DE_CUSTO", nullable = false), @JoinColumn(name = "NATUREZA", referencedColumnName =
                                                                                "NATUREZA", nullable = false)})
    public CentrocustoNatureza getCentrocustoNatureza() {
        return this.centrocustoNatureza;
    }

    public void setCentrocustoNatureza(CentrocustoNatureza centrocustoNatureza) {
        this.centrocustoNatureza = centrocustoNatureza;
    }

    /**
     * Stored in the FACULDADE column, although the property is named unidadeEnsino.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "FACULDADE")
    public UnidadeEnsino getUnidadeEnsino() {
        return this.unidadeEnsino;
    }

    public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
        this.unidadeEnsino = unidadeEnsino;
    }

    /**
     * Short wrapper, so an absent series stays null. Precision 3 is the declared column width.
     */
    @Column(name = "SERIE", precision = 3, scale = 0)
    public Short getSerie() {
        return this.serie;
    }

    public void setSerie(Short serie) {
        this.serie = serie;
    }

    @Column(name = "TIPO_DOC", length = 20)
    public String getTipoDoc() {
        return this.tipoDoc;
    }

    public void setTipoDoc(String tipoDoc) {
        this.tipoDoc = tipoDoc;
    }

    @Column(name = "TURMA", length = 20)
    public String getTurma() {
        return this.turma;
    }

    public void setTurma(String turma) {
        this.turma = turma;
    }

    @Column(name = "LOCAL_ORIGEM", length = 40)
    public String getLocalOrigem() {
        return this.localOrigem;
    }

    public void setLocalOrigem(String localOrigem) {
        this.localOrigem = localOrigem;
    }
}
