/*
 * JPA entity for one row of the LY_TURMA table, identified by the composite key in TurmaId.
 * Hibernate reads and writes the row through the getters and setters, because the mapping
 * annotations sit on the getters rather than on the fields. The key's DISCIPLINA, ANO and SEMESTRE
 * columns also serve as join columns for the Disciplina, DisciplinaMultipla and PeriodoLetivo
 * associations, which are mapped read-only, so the key alone decides those links. Every
 * association is lazy. Every collection is the inverse side of a mapping owned by the child
 * entity.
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
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

import techne.lyceum.nucleo.constantes.NivelPresenca;

/**
 * Property access applies here: Hibernate calls the getters to read state and the setters to load
 * it. Any logic added to an accessor therefore also runs during loading and flushing. A getter
 * added without mapping annotations is still taken as a persistent property unless it is marked
 * transient.
 */
@Entity
@Table(name="LY_TURMA"
)
public class Turma  implements Serializable {


     private static final long serialVersionUID = 1L;

     /**
      * Composite key object. Its disciplina, ano and semestre parts are the only values written to
      * the DISCIPLINA, ANO and SEMESTRE columns, because the associations sharing those columns
      * are read-only.
      */
     private TurmaId id;
     private Turno turno;
     private Disciplina disciplina;
     private Dependencia dependencia;
     private Docente docente;
     private DisciplinaMultipla disciplinaMultipla;
     private PeriodoLetivo periodoLetivo;
     private String curso;
     private String curriculo;
     private Short serie;
     private BigDecimal numeroAulasPrevistas;
     private BigDecimal minAulas;
     private Long numeroMaxAlunos;
     private Date dataUltimaAlteracao;
     private String formulaMediaFinal1;
     private String formulaMediaFinal2;
     private String formulaMediaFinal3;
     private String formulaCriterioAprovacao1;
     private String formulaCriterioAprovacao2;
     private String formulaCriterioAprovacao3;
     private String conceitoMin1;
     private String conceitoMin2;
     private String conceitoMin3;
     private String conceitoMinEx;
     private String conceitoMinEx2;
     private Date dataInicio;
     private Date dataFim;
     private String situacaoTurma;
     private String nivelOfertado;
     private BigDecimal aulasDadas;
     private UnidadeEnsino unidadeResponsavel;
     private Boolean ehEspecial;
     private Boolean utilizaIndice;
     private Boolean temHorario;
     private Long ultimoNumeroChamada;
     private NivelPresenca nivelPresenca;
     private Boolean exibeSomenteListaSelecionada;
     private Boolean lancamentoHistorico;
     private String turmaIntegracao;
     private Boolean interfaceEnsDist;
     private String idioma;
     private String classificacao;
     private Date dataLimiteEncaixeTurma;
     private Date stampAtualizacao;
     private Date dataConfirmaDol;
     private Boolean emElaboracao;
     private Date dataCriacao;
     private BigDecimal duracaoAula;
     /**
      * Each collection starts as an empty HashSet of capacity 0, so an instance built with the
      * no-argument constructor never returns null from these getters. The full constructor
      * replaces them with whatever sets it is given, null included.
      */
     private Set<TurmaDocenteCred> turmaDocenteCreds = new HashSet<TurmaDocenteCred>(0);
     /**
      * This set, the one mapped by turma and the one mapped by subturma1 all hold Matricula rows.
      * They differ only in which Matricula field points back at this class: subturma2 here, turma
      * and subturma1 for the other two.
      */
     private Set<Matricula> matriculasForFkLyMatriSubturma2LyTurma = new HashSet<Matricula>(0);
     private Set<PalmFreqdiaria> palmFreqdiarias = new HashSet<PalmFreqdiaria>(0);
     private Set<Matricula> matriculasForFkLyMatriTurmaMatLyTurma = new HashSet<Matricula>(0);
     private Set<Agenda> agendas = new HashSet<Agenda>(0);
     private Set<OfertaDiscGrupo> ofertaDiscGrupos = new HashSet<OfertaDiscGrupo>(0);
     private Set<DocenteTurma> docenteTurmas = new HashSet<DocenteTurma>(0);
     private Set<ListaFrequencia> listaFrequencias = new HashSet<ListaFrequencia>(0);
     private Set<Prova> provas = new HashSet<Prova>(0);
     private Set<GradeTurma> gradeTurmas = new HashSet<GradeTurma>(0);
     private Set<EntregaDiario> entregaDiarios = new HashSet<EntregaDiario>(0);
     private Set<AssociacaoTurmaMestre> associacaoTurmaMestres = new HashSet<AssociacaoTurmaMestre>(0);
     private Set<CoordTurmaGraduacao> coordTurmaGraduacaos = new HashSet<CoordTurmaGraduacao>(0);
     private Set<Monitoria> monitorias = new HashSet<Monitoria>(0);
     private PlanoDidaticoPedagogicoResumoTurma planoDidaticoPedagogicoResumoTurma;
     private Set<HorarioAula> horarioAulas = new HashSet<HorarioAula>(0);
     private Set<PlanoDidaticoPedagogicoTurma> planoDidaticoPedagogicoTurmas = new HashSet<PlanoDidaticoPedagogicoTurma>(0);
     private Set<Imagem> imagems = new HashSet<Imagem>(0);
     private Set<TurmaCurso> turmaCursos = new HashSet<TurmaCurso>(0);
     private Set<Frequencia> frequencias = new HashSet<Frequencia>(0);
     private Set<AltMatricula> altMatriculas = new HashSet<AltMatricula>(0);
     private Set<AuxiliarTurma> auxiliarTurmas = new HashSet<AuxiliarTurma>(0);
     private Set<AltDocenteTurma> altDocenteTurmas = new HashSet<AltDocenteTurma>(0);
     private Set<PublicacaoTurma> publicacaoTurmas = new HashSet<PublicacaoTurma>(0);
     private Set<Matricula> matriculasForFkLyMatriSubturma1LyTurma = new HashSet<Matricula>(0);

    /**
     * JPA needs a no-argument constructor to instantiate the entity before filling it through the
     * setters. Every field stays null except the collections, which stay empty.
     */
    public Turma() {
    }

	
    /**
     * Takes the key, unidadeResponsavel, and each property whose column is declared
     * nullable=false: turno, disciplina, disciplinaMultipla, periodoLetivo, aulas previstas,
     * minAulas, the three dates, situacao, the two sim_nao flags and nivelPresenca. Passing
     * disciplina, disciplinaMultipla or periodoLetivo does not set their columns, since those
     * columns come from the id. The collections keep their empty defaults.
     */
    public Turma(TurmaId id, Turno turno, Disciplina disciplina, DisciplinaMultipla disciplinaMultipla, PeriodoLetivo periodoLetivo, BigDecimal aulasPrevistas, BigDecimal minAulas, Date dtUltalt, Date dtInicio, Date dtFim, String sitTurma, UnidadeEnsino unidadeResponsavel, Boolean especial, Boolean utilizaIndice, NivelPresenca nivelPresenca) {
        this.id = id;
        this.turno = turno;
        this.disciplina = disciplina;
        this.disciplinaMultipla = disciplinaMultipla;
        this.periodoLetivo = periodoLetivo;
        this.numeroAulasPrevistas = aulasPrevistas;
        this.minAulas = minAulas;
        this.dataUltimaAlteracao = dtUltalt;
        this.dataInicio = dtInicio;
        this.dataFim = dtFim;
        this.situacaoTurma = sitTurma;
        this.unidadeResponsavel = unidadeResponsavel;
        this.ehEspecial = especial;
        this.utilizaIndice = utilizaIndice;
        this.nivelPresenca = nivelPresenca;
    }
    /**
     * Assigns every field except duracaoAula, which has to be set afterwards through
     * setDuracaoAula. The sets are stored as given, not copied, so later changes to a caller's set
     * show up in this entity. A null set stays null.
     */
    public Turma(TurmaId id, Turno turno, Disciplina disciplina, Dependencia dependencia, Docente docente, DisciplinaMultipla disciplinaMultipla, PeriodoLetivo periodoLetivo, String curso, String curriculo, Short serie, BigDecimal aulasPrevistas, BigDecimal minAulas, Long numAlunos, Date dtUltalt, String formulaMf1, String formulaMf2, String formulaMf3, String formulaCa1, String formulaCa2, String formulaCa3, String conceitoMin1, String conceitoMin2, String conceitoMin3, String conceitoMinEx, String conceitoMinEx2, Date dtInicio, Date dtFim, String sitTurma, String nivel, BigDecimal aulasDadas, UnidadeEnsino unidadeResponsavel, Boolean especial, Boolean utilizaIndice, Boolean temHorario, Long ultNumChamada, NivelPresenca nivelPresenca, Boolean exibeSomenteListaSel, Boolean lancamentoHistorico, String turmaIntegracao, Boolean interfEnsDist, String idioma, String classificacao, Date dtLimiteEnturma, Date stampAtualizacao, Date dtConfirmaDol, Boolean emElaboracao, Date dtCriacao, Set<TurmaDocenteCred> turmaDocenteCreds, Set<Matricula> matriculasForFkLyMatriSubturma2LyTurma, Set<PalmFreqdiaria> palmFreqdiarias, Set<Matricula> matriculasForFkLyMatriTurmaMatLyTurma, Set<Agenda> agendas, Set<OfertaDiscGrupo> ofertaDiscGrupos, Set<DocenteTurma> docenteTurmas, Set<ListaFrequencia> listaFrequencias, Set<Prova> provas, Set<GradeTurma> gradeTurmas, Set<EntregaDiario> entregaDiarios, Set<AssociacaoTurmaMestre> associacaoTurmaMestres, Set<CoordTurmaGraduacao> coordTurmaGraduacaos, Set<Monitoria> monitorias, PlanoDidaticoPedagogicoResumoTurma planoDidaticoPedagogicoResumoTurma, Set<HorarioAula> horarioAulas, Set<PlanoDidaticoPedagogicoTurma> planoDidaticoPedagogicoTurmas, Set<Imagem> imagems, Set<TurmaCurso> turmaCursos, Set<Frequencia> frequencias, Set<AltMatricula> altMatriculas, Set<AuxiliarTurma> auxiliarTurmas, Set<AltDocenteTurma> altDocenteTurmas, Set<PublicacaoTurma> publicacaoTurmas, Set<Matricula> matriculasForFkLyMatriSubturma1LyTurma) {
       this.id = id;
       this.turno = turno;
       this.disciplina = disciplina;
       this.dependencia = dependencia;
       this.docente = docente;
       this.disciplinaMultipla = disciplinaMultipla;
       this.periodoLetivo = periodoLetivo;
       this.curso = curso;
       this.curriculo = curriculo;
       this.serie = serie;
       this.numeroAulasPrevistas = aulasPrevistas;
       this.minAulas = minAulas;
       this.numeroMaxAlunos = numAlunos;
       this.dataUltimaAlteracao = dtUltalt;
       this.formulaMediaFinal1 = formulaMf1;
       this.formulaMediaFinal2 = formulaMf2;
       this.formulaMediaFinal3 = formulaMf3;
       this.formulaCriterioAprovacao1 = formulaCa1;
       this.formulaCriterioAprovacao2 = formulaCa2;
       this.formulaCriterioAprovacao3 = formulaCa3;
       this.conceitoMin1 = conceitoMin1;
       this.conceitoMin2 = conceitoMin2;
       this.conceitoMin3 = conceitoMin3;
       this.conceitoMinEx = conceitoMinEx;
       this.conceitoMinEx2 = conceitoMinEx2;
       this.dataInicio = dtInicio;
       this.dataFim = dtFim;
       this.situacaoTurma = sitTurma;
       this.nivelOfertado = nivel;
       this.aulasDadas = aulasDadas;
       this.unidadeResponsavel = unidadeResponsavel;
       this.ehEspecial = especial;
       this.utilizaIndice = utilizaIndice;
       this.temHorario = temHorario;
       this.ultimoNumeroChamada = ultNumChamada;
       this.nivelPresenca = nivelPresenca;
       this.exibeSomenteListaSelecionada = exibeSomenteListaSel;
       this.lancamentoHistorico = lancamentoHistorico;
       this.turmaIntegracao = turmaIntegracao;
       this.interfaceEnsDist = interfEnsDist;
       this.idioma = idioma;
       this.classificacao = classificacao;
       this.dataLimiteEncaixeTurma = dtLimiteEnturma;
       this.stampAtualizacao = stampAtualizacao;
       this.dataConfirmaDol = dtConfirmaDol;
       this.emElaboracao = emElaboracao;
       this.dataCriacao = dtCriacao;
       this.turmaDocenteCreds = turmaDocenteCreds;
       this.matriculasForFkLyMatriSubturma2LyTurma = matriculasForFkLyMatriSubturma2LyTurma;
       this.palmFreqdiarias = palmFreqdiarias;
       this.matriculasForFkLyMatriTurmaMatLyTurma = matriculasForFkLyMatriTurmaMatLyTurma;
       this.agendas = agendas;
       this.ofertaDiscGrupos = ofertaDiscGrupos;
       this.docenteTurmas = docenteTurmas;
       this.listaFrequencias = listaFrequencias;
       this.provas = provas;
       this.gradeTurmas = gradeTurmas;
       this.entregaDiarios = entregaDiarios;
       this.associacaoTurmaMestres = associacaoTurmaMestres;
       this.coordTurmaGraduacaos = coordTurmaGraduacaos;
       this.monitorias = monitorias;
       this.planoDidaticoPedagogicoResumoTurma = planoDidaticoPedagogicoResumoTurma;
       this.horarioAulas = horarioAulas;
       this.planoDidaticoPedagogicoTurmas = planoDidaticoPedagogicoTurmas;
       this.imagems = imagems;
       this.turmaCursos = turmaCursos;
       this.frequencias = frequencias;
       this.altMatriculas = altMatriculas;
       this.auxiliarTurmas = auxiliarTurmas;
       this.altDocenteTurmas = altDocenteTurmas;
       this.publicacaoTurmas = publicacaoTurmas;
       this.matriculasForFkLyMatriSubturma1LyTurma = matriculasForFkLyMatriSubturma1LyTurma;
    }
   
     /**
      * The four key parts map to DISCIPLINA and TURMA (up to 20 characters each), ANO (up to 4
      * digits) and SEMESTRE (up to 2 digits), none nullable. To change which row an instance
      * represents, replace or alter this id. Changing disciplina or periodoLetivo has no effect on
      * the row.
      */
     @EmbeddedId
     @AttributeOverrides( {
        @AttributeOverride(name="disciplina", column=@Column(name="DISCIPLINA", nullable=false, length=20) ), 
        @AttributeOverride(name="turma", column=@Column(name="TURMA", nullable=false, length=20) ), 
        @AttributeOverride(name="ano", column=@Column(name="ANO", nullable=false, precision=4, scale=0) ), 
        @AttributeOverride(name="semestre", column=@Column(name="SEMESTRE", nullable=false, precision=2, scale=0) ) } )
    public TurmaId getId() {
        return this.id;
    }
    
    public void setId(TurmaId id) {
        this.id = id;
    }

/**
 * TURNO is required. Because the association is lazy, the returned Turno may be a proxy that loads
 * only on first access. That access needs an open Hibernate session.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="TURNO", nullable=false)
    public Turno getTurno() {
        return this.turno;
    }
    
    public void setTurno(Turno turno) {
        this.turno = turno;
    }

/**
 * Read-only view of the DISCIPLINA key column (insertable=false, updatable=false). Calling
 * setDisciplina changes only the object in memory. The stored value stays the one in getId().
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="DISCIPLINA", nullable=false, insertable=false, updatable=false)
    public Disciplina getDisciplina() {
        return this.disciplina;
    }
    
    public void setDisciplina(Disciplina disciplina) {
        this.disciplina = disciplina;
    }

/**
 * Joins on two columns, FACULDADE and DEPENDENCIA, matching the two-part key of Dependencia.
 * Unlike the key-derived associations, this one is writable, so setting it updates both columns on
 * flush. Setting null clears both.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns({
        @JoinColumn(name="FACULDADE", referencedColumnName="FACULDADE"),
        @JoinColumn(name="DEPENDENCIA", referencedColumnName="DEPENDENCIA")
    })
    public Dependencia getDependencia() {
        return this.dependencia;
    }
    
    public void setDependencia(Dependencia dependencia) {
        this.dependencia = dependencia;
    }

/**
 * NUM_FUNC has no nullable=false, so a class without a Docente is allowed. The other docentes
 * appear in docenteTurmas.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="NUM_FUNC")
    public Docente getDocente() {
        return this.docente;
    }
    
    public void setDocente(Docente docente) {
        this.docente = docente;
    }

/**
 * Joins on DISCIPLINA (shared with the key) and DISCIPLINA_MULTIPLA. Both join columns are
 * read-only, so no mapping in this entity writes DISCIPLINA_MULTIPLA.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns({
        @JoinColumn(name="DISCIPLINA", referencedColumnName="DISCIPLINA", nullable=false, insertable=false, updatable=false),
        @JoinColumn(name="DISCIPLINA_MULTIPLA", referencedColumnName="DISCIPLINA_MULTIPLA", nullable=false, insertable=false, updatable=false)
    })
    public DisciplinaMultipla getDisciplinaMultipla() {
        return this.disciplinaMultipla;
    }
    
    public void setDisciplinaMultipla(DisciplinaMultipla disciplinaMultipla) {
        this.disciplinaMultipla = disciplinaMultipla;
    }

/**
 * SEMESTRE on this table is matched to the PERIODO column of PeriodoLetivo, so a key with ano 2
 * and semestre 1 resolves to the PeriodoLetivo whose ANO is 2 and PERIODO is 1. It is read-only
 * like the other key-derived associations.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns({
        @JoinColumn(name="ANO", referencedColumnName="ANO", nullable=false, insertable=false, updatable=false),
        @JoinColumn(name="SEMESTRE", referencedColumnName="PERIODO", nullable=false, insertable=false, updatable=false)
    })
    public PeriodoLetivo getPeriodoLetivo() {
        return this.periodoLetivo;
    }
    
    public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
        this.periodoLetivo = periodoLetivo;
    }

    /**
     * Stored as a plain code string, not as an association, so no foreign-key object is loaded or
     * checked here.
     */
    @Column(name="CURSO", length=20)
    public String getCurso() {
        return this.curso;
    }
    
    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name="CURRICULO", length=20)
    public String getCurriculo() {
        return this.curriculo;
    }
    
    public void setCurriculo(String curriculo) {
        this.curriculo = curriculo;
    }

	/**
	 * Precision 3 with scale 0 limits stored values to three digits (at most 999), although a
	 * Short can hold up to 32767. A larger value is rejected only by the database.
	 */
	@Column(name = "SERIE", precision = 3, scale = 0)
	public Short getSerie() {
		return serie;
	}

	public void setSerie(Short serie) {
		this.serie = serie;
	}
    
    /**
     * Precision 12 with scale 4 allows 8 digits before the point and 4 after. For example,
     * 12345678.1234 fits, but 123456789 needs 9 integer digits and does not. The column is
     * required, so it must not be null at flush.
     */
    @Column(name="AULAS_PREVISTAS", nullable=false, precision=12, scale=4)
    public BigDecimal getNumeroAulasPrevistas() {
        return this.numeroAulasPrevistas;
    }
    
    public void setNumeroAulasPrevistas(BigDecimal aulasPrevistas) {
        this.numeroAulasPrevistas = aulasPrevistas;
    }

    /**
     * Same 12,4 numeric range as the expected number of classes and also required. Nothing in this
     * class compares the two values.
     */
    @Column(name="MIN_AULAS", nullable=false, precision=12, scale=4)
    public BigDecimal getMinAulas() {
        return this.minAulas;
    }
    
    public void setMinAulas(BigDecimal minAulas) {
        this.minAulas = minAulas;
    }

    /**
     * Precision 10 allows up to 9999999999, well inside the Long range. Null is allowed and is
     * stored as null, not as zero.
     */
    @Column(name="NUM_ALUNOS", precision=10, scale=0)
    public Long getNumeroMaxAlunos() {
        return this.numeroMaxAlunos;
    }
    
    public void setNumeroMaxAlunos(Long numAlunos) {
        this.numeroMaxAlunos = numAlunos;
    }
    /**
     * Required column, but no entity callback or setter fills it automatically. Whoever persists
     * or updates the row must set it first.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_ULTALT", nullable=false, length=23)
    public Date getDataUltimaAlteracao() {
        return this.dataUltimaAlteracao;
    }
    
    public void setDataUltimaAlteracao(Date dtUltalt) {
        this.dataUltimaAlteracao = dtUltalt;
    }

    /**
     * Kept as text of up to 500 characters. This class neither parses nor checks the formula, so
     * any content passes until the database enforces the length.
     */
    @Column(name="FORMULA_MF1", length=500)
    public String getFormulaMediaFinal1() {
        return this.formulaMediaFinal1;
    }
    
    public void setFormulaMediaFinal1(String formulaMf1) {
        this.formulaMediaFinal1 = formulaMf1;
    }

    @Column(name="FORMULA_MF2", length=500)
    public String getFormulaMediaFinal2() {
        return this.formulaMediaFinal2;
    }
    
    public void setFormulaMediaFinal2(String formulaMf2) {
        this.formulaMediaFinal2 = formulaMf2;
    }

    @Column(name="FORMULA_MF3", length=500)
    public String getFormulaMediaFinal3() {
        return this.formulaMediaFinal3;
    }
    
    public void setFormulaMediaFinal3(String formulaMf3) {
        this.formulaMediaFinal3 = formulaMf3;
    }

    /**
     * The three approval-criterion formulas follow the same 500-character text mapping as the
     * three final-average formulas above.
     */
    @Column(name="FORMULA_CA1", length=500)
    public String getFormulaCriterioAprovacao1() {
        return this.formulaCriterioAprovacao1;
    }
    
    public void setFormulaCriterioAprovacao1(String formulaCa1) {
        this.formulaCriterioAprovacao1 = formulaCa1;
    }

    @Column(name="FORMULA_CA2", length=500)
    public String getFormulaCriterioAprovacao2() {
        return this.formulaCriterioAprovacao2;
    }
    
    public void setFormulaCriterioAprovacao2(String formulaCa2) {
        this.formulaCriterioAprovacao2 = formulaCa2;
    }

    @Column(name="FORMULA_CA3", length=500)
    public String getFormulaCriterioAprovacao3() {
        return this.formulaCriterioAprovacao3;
    }
    
    public void setFormulaCriterioAprovacao3(String formulaCa3) {
        this.formulaCriterioAprovacao3 = formulaCa3;
    }

    /**
     * Each minimum-concept column, including the two ...Ex variants below, holds up to 15
     * characters with no validation in the entity.
     */
    @Column(name="CONCEITO_MIN_1", length=15)
    public String getConceitoMin1() {
        return this.conceitoMin1;
    }
    
    public void setConceitoMin1(String conceitoMin1) {
        this.conceitoMin1 = conceitoMin1;
    }

    @Column(name="CONCEITO_MIN_2", length=15)
    public String getConceitoMin2() {
        return this.conceitoMin2;
    }
    
    public void setConceitoMin2(String conceitoMin2) {
        this.conceitoMin2 = conceitoMin2;
    }

    @Column(name="CONCEITO_MIN_3", length=15)
    public String getConceitoMin3() {
        return this.conceitoMin3;
    }
    
    public void setConceitoMin3(String conceitoMin3) {
        this.conceitoMin3 = conceitoMin3;
    }

    @Column(name="CONCEITO_MIN_EX", length=15)
    public String getConceitoMinEx() {
        return this.conceitoMinEx;
    }
    
    public void setConceitoMinEx(String conceitoMinEx) {
        this.conceitoMinEx = conceitoMinEx;
    }

    @Column(name="CONCEITO_MIN_EX_2", length=15)
    public String getConceitoMinEx2() {
        return this.conceitoMinEx2;
    }
    
    public void setConceitoMinEx2(String conceitoMinEx2) {
        this.conceitoMinEx2 = conceitoMinEx2;
    }
    /**
     * Mapped as TIMESTAMP, so both date and time of day are persisted. Start and end are each
     * required, but no code here checks that dataInicio precedes dataFim.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_INICIO", nullable=false, length=23)
    public Date getDataInicio() {
        return this.dataInicio;
    }
    
    public void setDataInicio(Date dtInicio) {
        this.dataInicio = dtInicio;
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_FIM", nullable=false, length=23)
    public Date getDataFim() {
        return this.dataFim;
    }
    
    public void setDataFim(Date dtFim) {
        this.dataFim = dtFim;
    }

    /**
     * Status held as free text of up to 15 characters rather than an enum. The allowed values are
     * not enforced by this mapping.
     */
    @Column(name="SIT_TURMA", nullable=false, length=15)
    public String getSituacaoTurma() {
        return this.situacaoTurma;
    }
    
    public void setSituacaoTurma(String sitTurma) {
        this.situacaoTurma = sitTurma;
    }

    @Column(name="NIVEL", length=20)
    public String getNivelOfertado() {
        return this.nivelOfertado;
    }
    
    public void setNivelOfertado(String nivel) {
        this.nivelOfertado = nivel;
    }

    /**
     * Nullable, with the same 12,4 range as aulas previstas. It is independent of that value:
     * nothing here updates or caps it.
     */
    @Column(name="AULAS_DADAS", precision=12, scale=4)
    public BigDecimal getAulasDadas() {
        return this.aulasDadas;
    }
    
    public void setAulasDadas(BigDecimal aulasDadas) {
        this.aulasDadas = aulasDadas;
    }

/**
 * Joins on the UNIDADE_ENS column of UnidadeEnsino rather than on its mapped identifier.
 * nullable=true makes the link optional. It is also writable, unlike the key-derived associations.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="UNIDADE_RESPONSAVEL", referencedColumnName="UNIDADE_ENS", nullable=true)
    public UnidadeEnsino getUnidadeResponsavel() {
        return this.unidadeResponsavel;
    }
    
    public void setUnidadeResponsavel(UnidadeEnsino unidadeResponsavel) {
        this.unidadeResponsavel = unidadeResponsavel;
    }

	/**
	 * The Boolean is converted by the Hibernate type registered under the name sim_nao into a
	 * one-character column. Because the column is required, the field must be non-null before a
	 * flush.
	 */
	@Column(name = "ESPECIAL", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getEhEspecial() {
		return ehEspecial;
	}

	public void setEhEspecial(Boolean especial) {
		this.ehEspecial = especial;
	}

	@Column(name = "UTILIZA_INDICE", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getUtilizaIndice() {
		return utilizaIndice;
	}

	public void setUtilizaIndice(Boolean utilizaIndice) {
		this.utilizaIndice = utilizaIndice;
	}

	@Column(name = "TEM_HORARIO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getTemHorario() {
		return temHorario;
	}

	public void setTemHorario(Boolean temHorario) {
		this.temHorario = temHorario;
	}

	/**
	 * Plain stored counter. This class never increments it, so whoever assigns a new call number
	 * must read, raise and set it.
	 */
	@Column(name = "ULT_NUM_CHAMADA", precision = 10, scale = 0)
	public Long getUltimoNumeroChamada() {
		return ultimoNumeroChamada;
	}

	public void setUltimoNumeroChamada(Long ultNumChamada) {
		this.ultimoNumeroChamada = ultNumChamada;
	}

	/**
	 * Converted by the custom Hibernate type named nivel_presenca into a column of up to 15
	 * characters. It is required, so a null NivelPresenca fails when flushed.
	 */
	@Column(name = "NIVEL_PRESENCA", nullable = false, length = 15)
	@Type(type = "nivel_presenca")
	public NivelPresenca getNivelPresenca() {
		return nivelPresenca;
	}

	public void setNivelPresenca(NivelPresenca nivelPresenca) {
		this.nivelPresenca = nivelPresenca;
	}

	/**
	 * Optional sim_nao flag. Unlike ESPECIAL and UTILIZA_INDICE, its column accepts null, so a
	 * Boolean null is stored as null rather than as either flag value.
	 */
	@Column(name = "EXIBE_SOMENTE_LISTA_SEL", length = 1)
	@Type(type = "sim_nao")
	public Boolean getExibeSomenteListaSelecionada() {
		return exibeSomenteListaSelecionada;
	}

	public void setExibeSomenteListaSelecionada(Boolean exibeSomenteListaSel) {
		this.exibeSomenteListaSelecionada = exibeSomenteListaSel;
	}

	@Column(name = "LANCAMENTO_HISTORICO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getLancamentoHistorico() {
		return lancamentoHistorico;
	}

	public void setLancamentoHistorico(Boolean lancamentoHistorico) {
		this.lancamentoHistorico = lancamentoHistorico;
	}

	/**
	 * Free-text reference of up to 50 characters. It is not an association, so no referenced row
	 * is checked or loaded.
	 */
	@Column(name = "TURMA_INTEGRACAO", length = 50)
	public String getTurmaIntegracao() {
		return turmaIntegracao;
	}

	public void setTurmaIntegracao(String turmaIntegracao) {
		this.turmaIntegracao = turmaIntegracao;
	}

	@Column(name = "INTERF_ENS_DIST", length = 1)
	@Type(type = "sim_nao")
	public Boolean getInterfaceEnsDist() {
		return interfaceEnsDist;
	}

	public void setInterfaceEnsDist(Boolean interfEnsDist) {
		this.interfaceEnsDist = interfEnsDist;
	}

	@Column(name = "IDIOMA", length = 40)
	public String getIdioma() {
		return idioma;
	}

	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}

	@Column(name = "CLASSIFICACAO", length = 40)
	public String getClassificacao() {
		return classificacao;
	}

	public void setClassificacao(String classificacao) {
		this.classificacao = classificacao;
	}

	/**
	 * Optional TIMESTAMP. Null means no limit date has been recorded.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_LIMITE_ENTURMA", length = 23)
	public Date getDataLimiteEncaixeTurma() {
		return dataLimiteEncaixeTurma;
	}

	public void setDataLimiteEncaixeTurma(Date dtLimiteEnturma) {
		this.dataLimiteEncaixeTurma = dtLimiteEnturma;
	}

	/**
	 * Optional TIMESTAMP that nothing in this class updates. It changes only when a caller sets
	 * it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_CONFIRMA_DOL", length = 23)
	public Date getDataConfirmaDol() {
		return dataConfirmaDol;
	}

	public void setDataConfirmaDol(Date dtConfirmaDol) {
		this.dataConfirmaDol = dtConfirmaDol;
	}

	@Column(name = "EM_ELABORACAO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getEmElaboracao() {
		return emElaboracao;
	}

	public void setEmElaboracao(Boolean emElaboracao) {
		this.emElaboracao = emElaboracao;
	}
	/**
	 * Optional TIMESTAMP. It is assigned only through the full constructor or setDataCriacao, not
	 * on persist.
	 */
	@Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_CRIACAO", length=23)
    public Date getDataCriacao() {
        return this.dataCriacao;
    }
    
    public void setDataCriacao(Date dtCriacao) {
        this.dataCriacao = dtCriacao;
    }

    @Column(name="DURACAO_AULA", precision=10)
    public BigDecimal getDuracaoAula() {
        return this.duracaoAula;
    }
    
    public void setDuracaoAula(BigDecimal duracaoAula) {
        this.duracaoAula = duracaoAula;
    }
/**
 * Inverse side: the turma field of TurmaDocenteCred owns the foreign key. Adding to or removing
 * from this set alone writes nothing. The child's turma must be set for the link to be stored. The
 * same applies to every set mapped with mappedBy below.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<TurmaDocenteCred> getTurmaDocenteCreds() {
        return this.turmaDocenteCreds;
    }
    
    public void setTurmaDocenteCreds(Set<TurmaDocenteCred> turmaDocenteCreds) {
        this.turmaDocenteCreds = turmaDocenteCreds;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="subturma2")
    public Set<Matricula> getMatriculasForFkLyMatriSubturma2LyTurma() {
        return this.matriculasForFkLyMatriSubturma2LyTurma;
    }
    
    public void setMatriculasForFkLyMatriSubturma2LyTurma(Set<Matricula> matriculasForFkLyMatriSubturma2LyTurma) {
        this.matriculasForFkLyMatriSubturma2LyTurma = matriculasForFkLyMatriSubturma2LyTurma;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<PalmFreqdiaria> getPalmFreqdiarias() {
        return this.palmFreqdiarias;
    }
    
    public void setPalmFreqdiarias(Set<PalmFreqdiaria> palmFreqdiarias) {
        this.palmFreqdiarias = palmFreqdiarias;
    }
/**
 * Matriculas whose main turma field points here, as opposed to the subturma1 and subturma2 sets.
 * Loading it issues its own query the first time it is iterated.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<Matricula> getMatriculasForFkLyMatriTurmaMatLyTurma() {
        return this.matriculasForFkLyMatriTurmaMatLyTurma;
    }
    
    public void setMatriculasForFkLyMatriTurmaMatLyTurma(Set<Matricula> matriculasForFkLyMatriTurmaMatLyTurma) {
        this.matriculasForFkLyMatriTurmaMatLyTurma = matriculasForFkLyMatriTurmaMatLyTurma;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<Agenda> getAgendas() {
        return this.agendas;
    }
    
    public void setAgendas(Set<Agenda> agendas) {
        this.agendas = agendas;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<OfertaDiscGrupo> getOfertaDiscGrupos() {
        return this.ofertaDiscGrupos;
    }
    
    public void setOfertaDiscGrupos(Set<OfertaDiscGrupo> ofertaDiscGrupos) {
        this.ofertaDiscGrupos = ofertaDiscGrupos;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<DocenteTurma> getDocenteTurmas() {
        return this.docenteTurmas;
    }
    
    public void setDocenteTurmas(Set<DocenteTurma> docenteTurmas) {
        this.docenteTurmas = docenteTurmas;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<ListaFrequencia> getListaFrequencias() {
        return this.listaFrequencias;
    }
    
    public void setListaFrequencias(Set<ListaFrequencia> listaFrequencias) {
        this.listaFrequencias = listaFrequencias;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<Prova> getProvas() {
        return this.provas;
    }
    
    public void setProvas(Set<Prova> provas) {
        this.provas = provas;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<GradeTurma> getGradeTurmas() {
        return this.gradeTurmas;
    }
    
    public void setGradeTurmas(Set<GradeTurma> gradeTurmas) {
        this.gradeTurmas = gradeTurmas;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<EntregaDiario> getEntregaDiarios() {
        return this.entregaDiarios;
    }
    
    public void setEntregaDiarios(Set<EntregaDiario> entregaDiarios) {
        this.entregaDiarios = entregaDiarios;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<AssociacaoTurmaMestre> getAssociacaoTurmaMestres() {
        return this.associacaoTurmaMestres;
    }
    
    public void setAssociacaoTurmaMestres(Set<AssociacaoTurmaMestre> associacaoTurmaMestres) {
        this.associacaoTurmaMestres = associacaoTurmaMestres;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<CoordTurmaGraduacao> getCoordTurmaGraduacaos() {
        return this.coordTurmaGraduacaos;
    }
    
    public void setCoordTurmaGraduacaos(Set<CoordTurmaGraduacao> coordTurmaGraduacaos) {
        this.coordTurmaGraduacaos = coordTurmaGraduacaos;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<Monitoria> getMonitorias() {
        return this.monitorias;
    }
    
    public void setMonitorias(Set<Monitoria> monitorias) {
        this.monitorias = monitorias;
    }
/**
 * The getter name differs from the field, and under property access the persistent property is
 * named planoDidPedResT. Queries and mappedBy references must use that name, not
 * planoDidaticoPedagogicoResumoTurma. It is an inverse one-to-one owned by the other entity's
 * turma field.
 */
@OneToOne(fetch=FetchType.LAZY, mappedBy="turma")
    public PlanoDidaticoPedagogicoResumoTurma getPlanoDidPedResT() {
        return this.planoDidaticoPedagogicoResumoTurma;
    }
    
    public void setPlanoDidPedResT(PlanoDidaticoPedagogicoResumoTurma planoDidaticoPedagogicoResumoTurma) {
        this.planoDidaticoPedagogicoResumoTurma = planoDidaticoPedagogicoResumoTurma;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<HorarioAula> getHorarioAulas() {
        return this.horarioAulas;
    }
    
    public void setHorarioAulas(Set<HorarioAula> horarioAulas) {
        this.horarioAulas = horarioAulas;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<PlanoDidaticoPedagogicoTurma> getPlanoDidaticoPedagogicoTurmas() {
        return this.planoDidaticoPedagogicoTurmas;
    }
    
    public void setPlanoDidaticoPedagogicoTurmas(Set<PlanoDidaticoPedagogicoTurma> planoDidaticoPedagogicoTurmas) {
        this.planoDidaticoPedagogicoTurmas = planoDidaticoPedagogicoTurmas;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<Imagem> getImagems() {
        return this.imagems;
    }
    
    public void setImagems(Set<Imagem> imagems) {
        this.imagems = imagems;
    }
/**
 * Getters return the live managed set, not a copy, so callers that change it change the entity's
 * collection directly.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<TurmaCurso> getTurmaCursos() {
        return this.turmaCursos;
    }
    
    public void setTurmaCursos(Set<TurmaCurso> turmaCursos) {
        this.turmaCursos = turmaCursos;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<Frequencia> getFrequencias() {
        return this.frequencias;
    }
    
    public void setFrequencias(Set<Frequencia> frequencias) {
        this.frequencias = frequencias;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<AltMatricula> getAltMatriculas() {
        return this.altMatriculas;
    }
    
    public void setAltMatriculas(Set<AltMatricula> altMatriculas) {
        this.altMatriculas = altMatriculas;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<AuxiliarTurma> getAuxiliarTurmas() {
        return this.auxiliarTurmas;
    }
    
    public void setAuxiliarTurmas(Set<AuxiliarTurma> auxiliarTurmas) {
        this.auxiliarTurmas = auxiliarTurmas;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<AltDocenteTurma> getAltDocenteTurmas() {
        return this.altDocenteTurmas;
    }
    
    public void setAltDocenteTurmas(Set<AltDocenteTurma> altDocenteTurmas) {
        this.altDocenteTurmas = altDocenteTurmas;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="turma")
    public Set<PublicacaoTurma> getPublicacaoTurmas() {
        return this.publicacaoTurmas;
    }
    
    public void setPublicacaoTurmas(Set<PublicacaoTurma> publicacaoTurmas) {
        this.publicacaoTurmas = publicacaoTurmas;
    }
/**
 * Third Matricula set, filled from Matricula.subturma1. A single Matricula can appear in this set,
 * the subturma2 set and the main set if its fields point to this class in more than one role.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="subturma1")
    public Set<Matricula> getMatriculasForFkLyMatriSubturma1LyTurma() {
        return this.matriculasForFkLyMatriSubturma1LyTurma;
    }
    
    public void setMatriculasForFkLyMatriSubturma1LyTurma(Set<Matricula> matriculasForFkLyMatriSubturma1LyTurma) {
        this.matriculasForFkLyMatriSubturma1LyTurma = matriculasForFkLyMatriSubturma1LyTurma;
    }




}
