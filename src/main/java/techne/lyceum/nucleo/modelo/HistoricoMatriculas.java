/*
 * Maps one row of LY_HISTMATRICULA to an entity keyed by an embedded composite id of student,
 * order, year, semester and discipline. Around the key sit the scalar columns, five lazy
 * many-to-one references and five inverse one-to-many collections. The key columns are written
 * only through the id. The discipline, academic-period and faculty-history references reuse those
 * same columns read-only, so moving a row to another of them means changing the id. The teacher
 * and detail-situation references own their columns, NUM_FUNC and SIT_DETALHE. The mappings sit on
 * the getters, so the provider uses property access throughout.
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
@Table(name = "LY_HISTMATRICULA")
public class HistoricoMatriculas implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The composite primary key; its parts also drive three of the read-only associations below.
     */
    private HistoricoMatriculasId id;
    private Disciplina disciplina;
    private Docente docente;
    private PeriodoLetivo periodoLetivo;
    private HistFaculdade histFaculdade;
    private SitDetalheMatricula sitDetalheMatricula;
    private String turma;
    private String notaFinal;
    private String situacaoHist;
    private BigDecimal percPresenca;
    private BigDecimal horasAula;
    private BigDecimal creditos;
    private String nomeDiscOrig;
    private BigDecimal aulasDadas;
    private String observacao;
    private Long lancDeb;
    private BigDecimal aulasPrevistas;
    private Long numChamada;
    private String nivelPresenca;
    private Short serie;
    private String grupoEletiva;
    private String subturma1;
    private String subturma2;
    private Date dtInicio;
    private Date dtFim;
    private Character cobrancaSep;
    private Date dtUltalt;
    private Date dtMatricula;
    private BigDecimal notaFinalNum;
    private String areaConhecimento;
    private String flex_field_01;
    private String flex_field_02;
    private String flex_field_03;
    private String flex_field_04;
    private String flex_field_05;
    private String flex_field_06;
    private String flex_field_07;
    private String flex_field_08;
    private String flex_field_09;
    private String flex_field_10;

    private String tipoAprovacao;
    /**
     * Each child set starts empty, so a new instance returns a usable set rather than null. The
     * full constructor replaces these defaults with whatever it is given, null included.
     */
    private Set<NotaObsHistmatr> notaObsHistmatrs = new HashSet<NotaObsHistmatr>(
            0);
    private Set<FaltaHistoricoMatricula> faltaHistoricoMatriculas = new HashSet<FaltaHistoricoMatricula>(
            0);
    private Set<HistoricoDocente> historicoDocentes = new HashSet<HistoricoDocente>(
            0);
    private Set<NotaHistoricoMatricula> notaHistoricoMatriculas = new HashSet<NotaHistoricoMatricula>(
            0);
    private Set<Histestagio> histestagios = new HashSet<Histestagio>(0);

    /**
     * Needed by JPA to build instances when loading rows; every field starts null and every set
     * starts empty.
     */
    public HistoricoMatriculas() {
    }

    /**
     * Takes the id, the three key-derived references and the two non-key columns declared
     * nullable=false, SITUACAO_HIST and NIVEL_PRESENCA. That is the least this class requires for
     * an insert. The teacher and detail situation stay null, and the child sets keep their empty
     * defaults.
     */
    public HistoricoMatriculas(HistoricoMatriculasId id,
            Disciplina disciplina, PeriodoLetivo periodoLetivo,
            HistFaculdade histFaculdade, String situacaoHist,
            String nivelPresenca) {
        this.id = id;
        this.disciplina = disciplina;
        this.periodoLetivo = periodoLetivo;
        this.histFaculdade = histFaculdade;
        this.situacaoHist = situacaoHist;
        this.nivelPresenca = nivelPresenca;
    }

    /**
     * Sets every mapped property except the ten flex fields, which remain null. Passing null for
     * any of the sets makes its getter return null instead of an empty set.
     */
    public HistoricoMatriculas(HistoricoMatriculasId id,
            Disciplina disciplina, Docente docente,
            PeriodoLetivo periodoLetivo, HistFaculdade histFaculdade,
            SitDetalheMatricula sitDetalheMatricula, String turma,
            String notaFinal, String situacaoHist, BigDecimal percPresenca,
            BigDecimal horasAula, BigDecimal creditos, String nomeDiscOrig,
            BigDecimal aulasDadas, String observacao, Long lancDeb,
            BigDecimal aulasPrevistas, Long numChamada, String nivelPresenca,
            Short serie, String grupoEletiva, String subturma1,
            String subturma2, Date dtInicio, Date dtFim,
            Character cobrancaSep, Date dtUltalt, Date dtMatricula,
            BigDecimal notaFinalNum, String areaConhecimento,
            String tipoAprovacao, Set<NotaObsHistmatr> notaObsHistmatrs,
            Set<FaltaHistoricoMatricula> faltaHistoricoMatriculas,
            Set<HistoricoDocente> historicoDocentes,
            Set<NotaHistoricoMatricula> notaHistoricoMatriculas,
            Set<Histestagio> histestagios) {
        this.id = id;
        this.disciplina = disciplina;
        this.docente = docente;
        this.periodoLetivo = periodoLetivo;
        this.histFaculdade = histFaculdade;
        this.sitDetalheMatricula = sitDetalheMatricula;
        this.turma = turma;
        this.notaFinal = notaFinal;
        this.situacaoHist = situacaoHist;
        this.percPresenca = percPresenca;
        this.horasAula = horasAula;
        this.creditos = creditos;
        this.nomeDiscOrig = nomeDiscOrig;
        this.aulasDadas = aulasDadas;
        this.observacao = observacao;
        this.lancDeb = lancDeb;
        this.aulasPrevistas = aulasPrevistas;
        this.numChamada = numChamada;
        this.nivelPresenca = nivelPresenca;
        this.serie = serie;
        this.grupoEletiva = grupoEletiva;
        this.subturma1 = subturma1;
        this.subturma2 = subturma2;
        this.dtInicio = dtInicio;
        this.dtFim = dtFim;
        this.cobrancaSep = cobrancaSep;
        this.dtUltalt = dtUltalt;
        this.dtMatricula = dtMatricula;
        this.notaFinalNum = notaFinalNum;
        this.areaConhecimento = areaConhecimento;
        this.tipoAprovacao = tipoAprovacao;
        this.notaObsHistmatrs = notaObsHistmatrs;
        this.faltaHistoricoMatriculas = faltaHistoricoMatriculas;
        this.historicoDocentes = historicoDocentes;
        this.notaHistoricoMatriculas = notaHistoricoMatriculas;
        this.histestagios = histestagios;
    }

    /**
     * Each override names a property of the embedded id and fixes its column, length and
     * precision; the names must match that class's properties for the mapping to apply. The id
     * property "semestre" is stored in SEMESTRE, the column the period association reads.
     */
    @EmbeddedId
    @AttributeOverrides( {
            @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
            @AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)),
            @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
            @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
            @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)) })
    public HistoricoMatriculasId getId() {
        return this.id;
    }

    public void setId(HistoricoMatriculasId id) {
        this.id = id;
    }

    /**
     * The join uses the DISCIPLINA key column. With insertable and updatable false, the column is
     * written only from the id, so assigning a different Disciplina here alone leaves the stored
     * discipline unchanged.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DISCIPLINA", nullable = false, insertable = false, updatable = false)
    public Disciplina getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(Disciplina disciplina) {
        this.disciplina = disciplina;
    }

    /**
     * This mapping owns NUM_FUNC and leaves it nullable, so a null teacher is stored as a null
     * column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "NUM_FUNC")
    public Docente getDocente() {
        return this.docente;
    }

    public void setDocente(Docente docente) {
        this.docente = docente;
    }

    /**
     * Joins on two key columns: local ANO to the target's ANO, and local SEMESTRE to the target's
     * PERIODO. Both are read-only here for the same reason as the discipline join.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns( {
            @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
            @JoinColumn(name = "SEMESTRE", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false) })
    public PeriodoLetivo getPeriodoLetivo() {
        return this.periodoLetivo;
    }

    public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
        this.periodoLetivo = periodoLetivo;
    }

    /**
     * Joins through the first two key columns, ALUNO and ORDEM, also read-only. The student and
     * order therefore come only from the id.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns( {
            @JoinColumn(name = "ALUNO", referencedColumnName = "ALUNO", nullable = false, insertable = false, updatable = false),
            @JoinColumn(name = "ORDEM", referencedColumnName = "ORDEM", nullable = false, insertable = false, updatable = false) })
    public HistFaculdade getHistFaculdade() {
        return this.histFaculdade;
    }

    public void setHistFaculdade(HistFaculdade histFaculdade) {
        this.histFaculdade = histFaculdade;
    }

    /**
     * This mapping owns SIT_DETALHE, which may be null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SIT_DETALHE")
    public SitDetalheMatricula getSitDetalheMatricula() {
        return this.sitDetalheMatricula;
    }

    public void setSitDetalheMatricula(
            SitDetalheMatricula sitDetalheMatricula) {
        this.sitDetalheMatricula = sitDetalheMatricula;
    }

    @Column(name = "TURMA", length = 20)
    public String getTurma() {
        return this.turma;
    }

    public void setTurma(String turma) {
        this.turma = turma;
    }

    /**
     * The final grade is kept as text here and as a number in NOTA_FINAL_NUM; nothing in this
     * class derives one from the other.
     */
    @Column(name = "NOTA_FINAL", length = 15)
    public String getNotaFinal() {
        return this.notaFinal;
    }

    public void setNotaFinal(String notaFinal) {
        this.notaFinal = notaFinal;
    }

    /**
     * Declared not null, which is why the short constructor requires it.
     */
    @Column(name = "SITUACAO_HIST", nullable = false, length = 20)
    public String getSituacaoHist() {
        return this.situacaoHist;
    }

    public void setSituacaoHist(String situacaoHist) {
        this.situacaoHist = situacaoHist;
    }

    /**
     * Five digits with four after the point leaves one integer digit: 0.8750 fits, while 87.5
     * would not.
     */
    @Column(name = "PERC_PRESENCA", precision = 5, scale = 4)
    public BigDecimal getPercPresenca() {
        return this.percPresenca;
    }

    public void setPercPresenca(BigDecimal percPresenca) {
        this.percPresenca = percPresenca;
    }

    /**
     * No scale is given, so JPA's default scale of 0 applies to the generated column definition.
     * The same holds for CREDITOS and NOTA_FINAL_NUM.
     */
    @Column(name = "HORAS_AULA", precision = 10)
    public BigDecimal getHorasAula() {
        return this.horasAula;
    }

    public void setHorasAula(BigDecimal horasAula) {
        this.horasAula = horasAula;
    }

    @Column(name = "CREDITOS", precision = 10)
    public BigDecimal getCreditos() {
        return this.creditos;
    }

    public void setCreditos(BigDecimal creditos) {
        this.creditos = creditos;
    }

    @Column(name = "NOME_DISC_ORIG", length = 150)
    public String getNomeDiscOrig() {
        return this.nomeDiscOrig;
    }

    public void setNomeDiscOrig(String nomeDiscOrig) {
        this.nomeDiscOrig = nomeDiscOrig;
    }

    /**
     * Twelve digits with four decimals allows up to eight integer digits, for example
     * 12345678.1234. AULAS_PREVISTAS uses the same shape.
     */
    @Column(name = "AULAS_DADAS", precision = 12, scale = 4)
    public BigDecimal getAulasDadas() {
        return this.aulasDadas;
    }

    public void setAulasDadas(BigDecimal aulasDadas) {
        this.aulasDadas = aulasDadas;
    }

    @Column(name = "OBSERVACAO", length = 2000)
    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * Ten whole digits fit in a Long. The wrapper type lets the column be null.
     */
    @Column(name = "LANC_DEB", precision = 10, scale = 0)
    public Long getLancDeb() {
        return this.lancDeb;
    }

    public void setLancDeb(Long lancDeb) {
        this.lancDeb = lancDeb;
    }

    @Column(name = "AULAS_PREVISTAS", precision = 12, scale = 4)
    public BigDecimal getAulasPrevistas() {
        return this.aulasPrevistas;
    }

    public void setAulasPrevistas(BigDecimal aulasPrevistas) {
        this.aulasPrevistas = aulasPrevistas;
    }

    @Column(name = "NUM_CHAMADA", precision = 10, scale = 0)
    public Long getNumChamada() {
        return this.numChamada;
    }

    public void setNumChamada(Long numChamada) {
        this.numChamada = numChamada;
    }

    /**
     * Declared not null, like SITUACAO_HIST, and required by the short constructor.
     */
    @Column(name = "NIVEL_PRESENCA", nullable = false, length = 15)
    public String getNivelPresenca() {
        return this.nivelPresenca;
    }

    public void setNivelPresenca(String nivelPresenca) {
        this.nivelPresenca = nivelPresenca;
    }

    /**
     * Three whole digits, at most 999, fit within a Short. The wrapper allows null.
     */
    @Column(name = "SERIE", precision = 3, scale = 0)
    public Short getSerie() {
        return this.serie;
    }

    public void setSerie(Short serie) {
        this.serie = serie;
    }

    @Column(name = "GRUPO_ELETIVA", length = 20)
    public String getGrupoEletiva() {
        return this.grupoEletiva;
    }

    public void setGrupoEletiva(String grupoEletiva) {
        this.grupoEletiva = grupoEletiva;
    }

    @Column(name = "SUBTURMA1", length = 20)
    public String getSubturma1() {
        return this.subturma1;
    }

    public void setSubturma1(String subturma1) {
        this.subturma1 = subturma1;
    }

    @Column(name = "SUBTURMA2", length = 20)
    public String getSubturma2() {
        return this.subturma2;
    }

    public void setSubturma2(String subturma2) {
        this.subturma2 = subturma2;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day, as do the other three date columns.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_INICIO", length = 23)
    public Date getDtInicio() {
        return this.dtInicio;
    }

    public void setDtInicio(Date dtInicio) {
        this.dtInicio = dtInicio;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_FIM", length = 23)
    public Date getDtFim() {
        return this.dtFim;
    }

    public void setDtFim(Date dtFim) {
        this.dtFim = dtFim;
    }

    /**
     * A single-character column; the Character wrapper lets it stay null.
     */
    @Column(name = "COBRANCA_SEP", length = 1)
    public Character getCobrancaSep() {
        return this.cobrancaSep;
    }

    public void setCobrancaSep(Character cobrancaSep) {
        this.cobrancaSep = cobrancaSep;
    }

    /**
     * Nothing in this class sets this value. It holds whatever the caller assigns or the loaded
     * row contains.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_ULTALT", length = 23)
    public Date getDtUltalt() {
        return this.dtUltalt;
    }

    public void setDtUltalt(Date dtUltalt) {
        this.dtUltalt = dtUltalt;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_MATRICULA", length = 23)
    public Date getDtMatricula() {
        return this.dtMatricula;
    }

    public void setDtMatricula(Date dtMatricula) {
        this.dtMatricula = dtMatricula;
    }

    @Column(name = "NOTA_FINAL_NUM", precision = 10)
    public BigDecimal getNotaFinalNum() {
        return this.notaFinalNum;
    }

    public void setNotaFinalNum(BigDecimal notaFinalNum) {
        this.notaFinalNum = notaFinalNum;
    }

    @Column(name = "AREA_CONHECIMENTO", length = 100)
    public String getAreaConhecimento() {
        return this.areaConhecimento;
    }

    public void setAreaConhecimento(String areaConhecimento) {
        this.areaConhecimento = areaConhecimento;
    }
    @Column(name = "TIPO_APROVACAO", length = 40)
    public String getTipoAprovacao(){
        return tipoAprovacao;
    }

    /**
     * From getFlex_field_01 the provider derives the property name flex_field_01, stored in
     * FL_FIELD_01; the other nine follow the same pattern. No constructor sets these fields.
     */
    @Column(name = "FL_FIELD_01", length = 2000)
    public String getFlex_field_01() {
        return flex_field_01;
    }

    public void setFlex_field_01(String flexField_01) {
        flex_field_01 = flexField_01;
    }

    @Column(name = "FL_FIELD_02", length = 2000)
    public String getFlex_field_02() {
        return flex_field_02;
    }

    public void setFlex_field_02(String flexField_02) {
        flex_field_02 = flexField_02;
    }

    @Column(name = "FL_FIELD_03", length = 2000)
    public String getFlex_field_03() {
        return flex_field_03;
    }

    public void setFlex_field_03(String flexField_03) {
        flex_field_03 = flexField_03;
    }

    @Column(name = "FL_FIELD_04", length = 2000)
    public String getFlex_field_04() {
        return flex_field_04;
    }

    public void setFlex_field_04(String flexField_04) {
        flex_field_04 = flexField_04;
    }

    @Column(name = "FL_FIELD_05", length = 2000)
    public String getFlex_field_05() {
        return flex_field_05;
    }

    public void setFlex_field_05(String flexField_05) {
        flex_field_05 = flexField_05;
    }

    @Column(name = "FL_FIELD_06", length = 2000)
    public String getFlex_field_06() {
        return flex_field_06;
    }

    public void setFlex_field_06(String flexField_06) {
        flex_field_06 = flexField_06;
    }

    @Column(name = "FL_FIELD_07", length = 2000)
    public String getFlex_field_07() {
        return flex_field_07;
    }

    public void setFlex_field_07(String flexField_07) {
        flex_field_07 = flexField_07;
    }

    @Column(name = "FL_FIELD_08", length = 2000)
    public String getFlex_field_08() {
        return flex_field_08;
    }

    public void setFlex_field_08(String flexField_08) {
        flex_field_08 = flexField_08;
    }

    @Column(name = "FL_FIELD_09", length = 2000)
    public String getFlex_field_09() {
        return flex_field_09;
    }

    public void setFlex_field_09(String flexField_09) {
        flex_field_09 = flexField_09;
    }

    @Column(name = "FL_FIELD_10", length = 2000)
    public String getFlex_field_10() {
        return flex_field_10;
    }

    public void setFlex_field_10(String flexField_10) {
        flex_field_10 = flexField_10;
    }

    public void setTipoAprovacao(String tipoAprovacao) {
        this.tipoAprovacao = tipoAprovacao;
    }

    /**
     * Inverse side: mappedBy names a historicoMatriculas property on the child, and that property
     * owns the link. Adding to or removing from this set alone does not change the stored rows.
     * The set loads on first access, which needs an active persistence context.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "historicoMatriculas")
    public Set<NotaObsHistmatr> getNotaObsHistmatrs() {
        return this.notaObsHistmatrs;
    }

    public void setNotaObsHistmatrs(Set<NotaObsHistmatr> notaObsHistmatrs) {
        this.notaObsHistmatrs = notaObsHistmatrs;
    }

    /**
     * Inverse and lazy like the set above; to link a row, set the child's historicoMatriculas
     * property.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "historicoMatriculas")
    public Set<FaltaHistoricoMatricula> getFaltaHistoricoMatriculas() {
        return this.faltaHistoricoMatriculas;
    }

    public void setFaltaHistoricoMatriculas(
            Set<FaltaHistoricoMatricula> faltaHistoricoMatriculas) {
        this.faltaHistoricoMatriculas = faltaHistoricoMatriculas;
    }

    /**
     * The HistoricoDocenteId key above carries the student, order, year and discipline values plus
     * a period and a staff number. Links are still made through the child's historicoMatriculas
     * property.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "historicoMatriculas")
    public Set<HistoricoDocente> getHistoricoDocentes() {
        return this.historicoDocentes;
    }

    public void setHistoricoDocentes(Set<HistoricoDocente> historicoDocentes) {
        this.historicoDocentes = historicoDocentes;
    }

    /**
     * Inverse and lazy; the child side owns the link through its historicoMatriculas property.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "historicoMatriculas")
    public Set<NotaHistoricoMatricula> getNotaHistoricoMatriculas() {
        return this.notaHistoricoMatriculas;
    }

    public void setNotaHistoricoMatriculas(
            Set<NotaHistoricoMatricula> notaHistoricoMatriculas) {
        this.notaHistoricoMatriculas = notaHistoricoMatriculas;
    }

    /**
     * The last inverse, lazy collection, also mapped by historicoMatriculas on the child side.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "historicoMatriculas")
    public Set<Histestagio> getHistestagios() {
        return this.histestagios;
    }

    public void setHistestagios(Set<Histestagio> histestagios) {
        this.histestagios = histestagios;
    }

}
