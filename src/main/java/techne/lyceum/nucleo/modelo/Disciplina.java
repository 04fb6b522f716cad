/*
 * Maps one row of the LY_DISCIPLINA table to a JPA entity keyed by the DISCIPLINA code. The entity
 * holds that row's grading, attendance, workload and scheduling settings, plus links to the rows
 * that point at it. Because @Id sits on a getter, the persistence provider reads and writes every
 * mapped value through the getter/setter pairs. So the getter names, not the field names, are the
 * property names that mappedBy attributes and queries use. The five @ManyToOne references are
 * owned here through their join columns. Every collection and the single @OneToOne are inverse
 * sides, so changing them here writes nothing. Accessors only return or assign their field, and
 * equals and hashCode come from Object.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

/**
 * Annotations on the getters, not on these fields, carry the mapping. The table name is the only
 * link to the database schema, so renaming a Java member changes nothing in SQL, but renaming a
 * getter changes the property name.
 */
@Entity
@Table(name = "LY_DISCIPLINA")
public class Disciplina implements Serializable {

	/**
	 * Fixed at 1 for Java serialization; instances serialized under one class layout and read back
	 * under another are not rejected by a version check.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Holds the primary key value; no generator is declared, so the caller must set it before the
	 * entity is persisted, and it is limited to 20 characters by the column mapping.
	 */
	private String disciplina;
	/**
	 * Two separate GrupoConceito references are kept: this one is joined through GRUPO_NOTA and
	 * the one two lines below through GRUPO_MEDIA, so they may point at different groups.
	 */
	private GrupoConceito grupoConceitoByGrupoNota;
	private Depto depto;
	private GrupoConceito grupoConceitoByGrupoMedia;
	private ServicoSecretaria servicoSecretaria;
	private TipoDisciplina tipoDisciplina;
	private String nome;
	private String nomeCompleto;
	private BigDecimal creditos;
	private Character temNota;
	private String tipoNota;
	private Character temFrequencia;
	private Character priorizaFreq;
	private Character verificaHorario;
	private Character ativa;
	private String formulaMf1;
	private String formulaMf2;
	private String formulaMf3;
	private String formulaCa1;
	private String formulaCa2;
	private String formulaCa3;
	private String conceitoMin1;
	private String conceitoMin2;
	private String conceitoMin3;
	private String conceitoMinEx;
	private String conceitoMinEx2;
	private BigDecimal percentualMinimoDePresenca;
	private Character estagio;
	private BigDecimal cargaHorariaTeorica;
	private BigDecimal cargaHorariaLaboratorio;
	private BigDecimal cargaHorariaAtividades;
	private BigDecimal cargaHorariaEstagio;
	/**
	 * A primitive short cannot hold null, so loading a row whose PRAZO_REVISAO is null would fail;
	 * the column is declared NOT NULL to match, and a new instance starts at 0 unless set.
	 */
	private short prazoRevisao;
	private String formulaPrereq;
	private String formulaEquiv;
	private Short qtdCasasDecimaisDaNota;
	private String notaMax;
	private Short qtdCasasDecimaisDaMediaFinal;
	private String notaMaxMedia;
	private BigDecimal qtdAulasSemanais;
	private BigDecimal qtdAulasTeoricasSemanais;
	private BigDecimal qtdAulasPraticasSemanais;
	private BigDecimal qtdAulasAtividadesSemanais;
	/**
	 * A wrapper Boolean, so it can be null in memory even though TRUNCA_MEDIA is NOT NULL; a null
	 * here is only refused when the row is written.
	 */
	private Boolean truncaMedia;
	private Boolean faltaDiaria;
	private Short prazoDivulgacao;
	private Character pim;
	private Character copiaNotaSubturma;
	private String nomeFantasia;
	private Character avaliacaoPorCompetencia;
	private Date stampAtualizacao;
	private Character temAvaliacaoDescritiva;
	private String componente;
	private String areaConhecimento;
	private Character permiteManterHorario;
	private Character disciplinaMultipla;
	/**
	 * Every collection starts as an empty set so callers can iterate or add without a null check
	 * on a fresh instance; the full constructor and the setters replace these sets with whatever
	 * is passed, null included.
	 */
	private Set<DisciplinaMultipla> disciplinaMultiplasForDisciplina = new HashSet<DisciplinaMultipla>(0);
	private Set<FreqDisciplina> freqDisciplinas = new HashSet<FreqDisciplina>(0);
	private Set<ProvaDiscip> provaDiscips = new HashSet<ProvaDiscip>(0);
	private Set<PresencaSemCartao> presencaSemCartaos = new HashSet<PresencaSemCartao>(0);
	private Set<OfertaDiscGrupo> ofertaDiscGrupos = new HashSet<OfertaDiscGrupo>(0);
	private Set<GrupoAssocDisciplina> grupoAssocDisciplinas = new HashSet<GrupoAssocDisciplina>(0);
	private Set<PreMatricula> preMatriculas = new HashSet<PreMatricula>(0);
	private Set<GradeEletivas> gradeEletivas = new HashSet<GradeEletivas>(0);
	private Set<Avaliado> avaliados = new HashSet<Avaliado>(0);
	private Set<AlunoDocente> alunoDocentes = new HashSet<AlunoDocente>(0);
	private Set<AssociacaoTurmaDisc> associacaoTurmaDiscs = new HashSet<AssociacaoTurmaDisc>(0);
	private Set<DisciplinaProva> disciplinaProvas = new HashSet<DisciplinaProva>(0);
	private Set<Grade> gradesForDisciplina = new HashSet<Grade>(0);
	private Set<GrupoHabilitacaoDisc> grupoHabilitacaoDiscs = new HashSet<GrupoHabilitacaoDisc>(0);
	private Set<HabilitacaoDisciplina> habilitacaoDisciplinas = new HashSet<HabilitacaoDisciplina>(0);
	private Set<Ementa> ementas = new HashSet<Ementa>(0);
	private Set<PlanoDidaticoPedagogico> planoDidaticoPedagogicos = new HashSet<PlanoDidaticoPedagogico>(0);
	/**
	 * The only single-valued inverse association; unlike the sets it starts as null, not as an
	 * empty object.
	 */
	private PlanoDidaticoPedagogicoResumo planoDidaticoPedagogicoResumo;
	private Set<Subdisciplina> subdisciplinas = new HashSet<Subdisciplina>(0);
	private Set<Turma> turmas = new HashSet<Turma>(0);
	private Set<CentroDeCusto> centroDeCustos = new HashSet<CentroDeCusto>(0);
	/**
	 * Second collection of DisciplinaMultipla rows, filled from their
	 * disciplinaByDisciplinaMultipla property, as opposed to disciplinaMultiplasForDisciplina,
	 * which is filled from disciplinaByDisciplina.
	 */
	private Set<DisciplinaMultipla> disciplinaMultiplasForDisciplinaMultipla = new HashSet<DisciplinaMultipla>(0);
	private Set<HistoricoMatriculas> historicoMatriculas = new HashSet<HistoricoMatriculas>(0);
	private Set<GraEletAnoPer> graEletAnoPers = new HashSet<GraEletAnoPer>(0);
	/**
	 * Second collection of Grade rows, filled from their disciplinaByDisciplinaExtensiva property;
	 * gradesForDisciplina above is filled from disciplinaByDisciplina, so one Grade can appear in
	 * both.
	 */
	private Set<Grade> gradesForDisciplinaExtensiva = new HashSet<Grade>(0);
	private Set<PublicacaoDisciplina> publicacaoDisciplinas = new HashSet<PublicacaoDisciplina>(0);

	/**
	 * JPA needs a no-argument constructor to instantiate the entity before populating it through
	 * the setters, so this one must stay.
	 */
	public Disciplina() {
	}

	/**
	 * Sets only the values whose columns are NOT NULL except the Depto join. Note that temFreq
	 * goes into temFrequencia (column TEM_FREQ). All other fields stay null, 0 or empty sets.
	 */
	public Disciplina(String disciplina, Depto depto, String nome, BigDecimal creditos, Character temNota,
			Character temFreq, Character verificaHorario, Character ativa, Character estagio, short prazoRevisao,
			Boolean truncaMedia) {
		this.disciplina = disciplina;
		this.depto = depto;
		this.nome = nome;
		this.creditos = creditos;
		this.temNota = temNota;
		this.temFrequencia = temFreq;
		this.verificaHorario = verificaHorario;
		this.ativa = ativa;
		this.estagio = estagio;
		this.prazoRevisao = prazoRevisao;
		this.truncaMedia = truncaMedia;
	}

	/**
	 * Assigns every field positionally. Several parameter names differ from the fields they fill,
	 * so arguments are matched by position, not by name. For example, nomeCompl fills
	 * nomeCompleto, percPresmin fills percentualMinimoDePresenca, and multipla fills the MULTIPLA
	 * flag disciplinaMultipla rather than either DisciplinaMultipla set.
	 */
	public Disciplina(String disciplina, GrupoConceito grupoConceitoByGrupoNota, Depto depto,
			GrupoConceito grupoConceitoByGrupoMedia, ServicoSecretaria servicoSecretaria, TipoDisciplina tipoDisciplina,
			String nome, String nomeCompl, BigDecimal creditos, Character temNota, String tipoNota, Character temFreq,
			Character priorizaFreq, Character verificaHorario, Character ativa, String formulaMf1, String formulaMf2,
			String formulaMf3, String formulaCa1, String formulaCa2, String formulaCa3, String conceitoMin1,
			String conceitoMin2, String conceitoMin3, String conceitoMinEx, String conceitoMinEx2,
			BigDecimal percPresmin, Character estagio, BigDecimal horasAula, BigDecimal horasLab, BigDecimal horasAtiv,
			BigDecimal horasEstagio, short prazoRevisao, String formulaPrereq, String formulaEquiv, Short NCasasDec,
			String notaMax, Short NCasasDecMedia, String notaMaxMedia, BigDecimal aulasSemanais,
			BigDecimal aulasSemAula, BigDecimal aulasSemLab, BigDecimal aulasSemAtiv, Boolean truncaMedia,
			Boolean faltaDiaria, Short prazoDivulgacao, Character pim, Character copiaNotaSubturma, String nomeFantasia,
			Character avalCompetencia, Date stampAtualizacao, Character temAvalDescritiva, String componente,
			String areaConhecimento, Character permiteManterHorario, Character multipla,
			Set<DisciplinaMultipla> disciplinaMultiplasForDisciplina, Set<FreqDisciplina> freqDisciplinas,
			Set<ProvaDiscip> provaDiscips, Set<PresencaSemCartao> presencaSemCartaos,
			Set<OfertaDiscGrupo> ofertaDiscGrupos, Set<GrupoAssocDisciplina> grupoAssocDisciplinas,
			Set<PreMatricula> preMatriculas, Set<GradeEletivas> gradeEletivass, Set<Avaliado> avaliados,
			Set<AlunoDocente> alunoDocentes, Set<AssociacaoTurmaDisc> associacaoTurmaDiscs,
			Set<DisciplinaProva> disciplinaProvas, Set<Grade> gradesForDisciplina,
			Set<GrupoHabilitacaoDisc> grupoHabilitacaoDiscs, Set<HabilitacaoDisciplina> habilitacaoDisciplinas,
			Set<Ementa> ementas, Set<PlanoDidaticoPedagogico> planoDidaticoPedagogicos,
			PlanoDidaticoPedagogicoResumo planoDidaticoPedagogicoResumo, Set<Subdisciplina> subdisciplinas,
			Set<Turma> turmas, Set<CentroDeCusto> centroDeCustos,
			Set<DisciplinaMultipla> disciplinaMultiplasForDisciplinaMultipla,
			Set<HistoricoMatriculas> historicoMatriculas, Set<GraEletAnoPer> graEletAnoPers,
			Set<Grade> gradesForDisciplinaExtensiva, Set<PublicacaoDisciplina> publicacaoDisciplinas) {
		this.disciplina = disciplina;
		this.grupoConceitoByGrupoNota = grupoConceitoByGrupoNota;
		this.depto = depto;
		this.grupoConceitoByGrupoMedia = grupoConceitoByGrupoMedia;
		this.servicoSecretaria = servicoSecretaria;
		this.tipoDisciplina = tipoDisciplina;
		this.nome = nome;
		this.nomeCompleto = nomeCompl;
		this.creditos = creditos;
		this.temNota = temNota;
		this.tipoNota = tipoNota;
		this.temFrequencia = temFreq;
		this.priorizaFreq = priorizaFreq;
		this.verificaHorario = verificaHorario;
		this.ativa = ativa;
		this.formulaMf1 = formulaMf1;
		this.formulaMf2 = formulaMf2;
		this.formulaMf3 = formulaMf3;
		this.formulaCa1 = formulaCa1;
		this.formulaCa2 = formulaCa2;
		this.formulaCa3 = formulaCa3;
		this.conceitoMin1 = conceitoMin1;
		this.conceitoMin2 = conceitoMin2;
		this.conceitoMin3 = conceitoMin3;
		this.conceitoMinEx = conceitoMinEx;
		this.conceitoMinEx2 = conceitoMinEx2;
		// The parameter name follows the PERC_PRESMIN column, while the field uses the longer Java
		// name.
		this.percentualMinimoDePresenca = percPresmin;
		this.estagio = estagio;
		// The four horas* parameters fill the cargaHoraria* fields in the order teórica,
		// laboratório, atividades, estágio, matching columns HORAS_AULA, HORAS_LAB, HORAS_ATIV and
		// HORAS_ESTAGIO.
		this.cargaHorariaTeorica = horasAula;
		this.cargaHorariaLaboratorio = horasLab;
		this.cargaHorariaAtividades = horasAtiv;
		this.cargaHorariaEstagio = horasEstagio;
		this.prazoRevisao = prazoRevisao;
		this.formulaPrereq = formulaPrereq;
		this.formulaEquiv = formulaEquiv;
		// NCasasDec and NCasasDecMedia fill the two decimal-place counts, for the grade and the
		// final average respectively.
		this.qtdCasasDecimaisDaNota = NCasasDec;
		this.notaMax = notaMax;
		this.qtdCasasDecimaisDaMediaFinal = NCasasDecMedia;
		this.notaMaxMedia = notaMaxMedia;
		// The aulasSem* parameters map to the weekly-class fields: aulasSemAula goes to teóricas,
		// aulasSemLab to práticas, and aulasSemAtiv to atividades.
		this.qtdAulasSemanais = aulasSemanais;
		this.qtdAulasTeoricasSemanais = aulasSemAula;
		this.qtdAulasPraticasSemanais = aulasSemLab;
		this.qtdAulasAtividadesSemanais = aulasSemAtiv;
		this.truncaMedia = truncaMedia;
		this.faltaDiaria = faltaDiaria;
		this.prazoDivulgacao = prazoDivulgacao;
		this.pim = pim;
		this.copiaNotaSubturma = copiaNotaSubturma;
		this.nomeFantasia = nomeFantasia;
		this.avaliacaoPorCompetencia = avalCompetencia;
		this.stampAtualizacao = stampAtualizacao;
		this.temAvaliacaoDescritiva = temAvalDescritiva;
		this.componente = componente;
		this.areaConhecimento = areaConhecimento;
		this.permiteManterHorario = permiteManterHorario;
		this.disciplinaMultipla = multipla;
		// From here the passed sets are stored as given, not copied, so the caller's set and the
		// entity share one instance; passing null leaves the collection null instead of empty.
		this.disciplinaMultiplasForDisciplina = disciplinaMultiplasForDisciplina;
		this.freqDisciplinas = freqDisciplinas;
		this.provaDiscips = provaDiscips;
		this.presencaSemCartaos = presencaSemCartaos;
		this.ofertaDiscGrupos = ofertaDiscGrupos;
		this.grupoAssocDisciplinas = grupoAssocDisciplinas;
		this.preMatriculas = preMatriculas;
		this.gradeEletivas = gradeEletivass;
		this.avaliados = avaliados;
		this.alunoDocentes = alunoDocentes;
		this.associacaoTurmaDiscs = associacaoTurmaDiscs;
		this.disciplinaProvas = disciplinaProvas;
		this.gradesForDisciplina = gradesForDisciplina;
		this.grupoHabilitacaoDiscs = grupoHabilitacaoDiscs;
		this.habilitacaoDisciplinas = habilitacaoDisciplinas;
		this.ementas = ementas;
		this.planoDidaticoPedagogicos = planoDidaticoPedagogicos;
		this.planoDidaticoPedagogicoResumo = planoDidaticoPedagogicoResumo;
		this.subdisciplinas = subdisciplinas;
		this.turmas = turmas;
		this.centroDeCustos = centroDeCustos;
		this.disciplinaMultiplasForDisciplinaMultipla = disciplinaMultiplasForDisciplinaMultipla;
		this.historicoMatriculas = historicoMatriculas;
		this.graEletAnoPers = graEletAnoPers;
		this.gradesForDisciplinaExtensiva = gradesForDisciplinaExtensiva;
		this.publicacaoDisciplinas = publicacaoDisciplinas;
	}

	@Id

	@Column(name = "DISCIPLINA", unique = true, nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO_NOTA")
	public GrupoConceito getGrupoConceitoByGrupoNota() {
		return this.grupoConceitoByGrupoNota;
	}

	public void setGrupoConceitoByGrupoNota(GrupoConceito grupoConceitoByGrupoNota) {
		this.grupoConceitoByGrupoNota = grupoConceitoByGrupoNota;
	}

	/**
	 * Depto has a two-column key, so both FACULDADE and DEPTO are written from the referenced
	 * Depto. Neither may be null, which means a Disciplina cannot be saved without a department.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "FACULDADE", referencedColumnName = "FACULDADE", nullable = false),
			@JoinColumn(name = "DEPTO", referencedColumnName = "DEPTO", nullable = false) })
	public Depto getDepto() {
		return this.depto;
	}

	public void setDepto(Depto depto) {
		this.depto = depto;
	}

	/**
	 * Joined through GRUPO_MEDIA and independent of the GRUPO_NOTA reference; both may be null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO_MEDIA")
	public GrupoConceito getGrupoConceitoByGrupoMedia() {
		return this.grupoConceitoByGrupoMedia;
	}

	public void setGrupoConceitoByGrupoMedia(GrupoConceito grupoConceitoByGrupoMedia) {
		this.grupoConceitoByGrupoMedia = grupoConceitoByGrupoMedia;
	}

	/**
	 * Joined through SERVICO; the column is nullable, so a Disciplina may have no
	 * ServicoSecretaria.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SERVICO")
	public ServicoSecretaria getServicoSecretaria() {
		return this.servicoSecretaria;
	}

	public void setServicoSecretaria(ServicoSecretaria servicoSecretaria) {
		this.servicoSecretaria = servicoSecretaria;
	}

	/**
	 * Joined through the TIPO column and nullable, like the service reference above.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO")
	public TipoDisciplina getTipoDisciplina() {
		return this.tipoDisciplina;
	}

	public void setTipoDisciplina(TipoDisciplina tipoDisciplina) {
		this.tipoDisciplina = tipoDisciplina;
	}

	/**
	 * The setter performs no length check; a name over 200 characters reaches the database
	 * unchanged and is refused only there, if at all.
	 */
	@Column(name = "NOME", nullable = false, length = 200)
	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * Optional longer name kept in NOME_COMPL, separate from the required NOME and from
	 * nomeFantasia.
	 */
	@Column(name = "NOME_COMPL", length = 200)
	public String getNomeCompleto() {
		return this.nomeCompleto;
	}

	public void setNomeCompleto(String nomeCompl) {
		this.nomeCompleto = nomeCompl;
	}

	/**
	 * Only precision is given, so scale takes the JPA default of 0 when a schema is generated from
	 * these annotations; the mapping does not affect values already in an existing table.
	 */
	@Column(name = "CREDITOS", nullable = false, precision = 10)
	public BigDecimal getCreditos() {
		return this.creditos;
	}

	public void setCreditos(BigDecimal creditos) {
		this.creditos = creditos;
	}

	/**
	 * Single-character flags such as TEM_NOTA are mapped as raw Character. Nothing here interprets
	 * them, so any code that tests them must compare against the exact characters stored.
	 */
	@Column(name = "TEM_NOTA", nullable = false, length = 1)
	public Character getTemNota() {
		return this.temNota;
	}

	public void setTemNota(Character temNota) {
		this.temNota = temNota;
	}

	@Column(name = "TIPO_NOTA", length = 15)
	public String getTipoNota() {
		return this.tipoNota;
	}

	public void setTipoNota(String tipoNota) {
		this.tipoNota = tipoNota;
	}

	@Column(name = "TEM_FREQ", nullable = false, length = 1)
	public Character getTemFrequencia() {
		return this.temFrequencia;
	}

	public void setTemFrequencia(Character temFreq) {
		this.temFrequencia = temFreq;
	}

	@Column(name = "PRIORIZA_FREQ", length = 1)
	public Character getPriorizaFreq() {
		return this.priorizaFreq;
	}

	public void setPriorizaFreq(Character priorizaFreq) {
		this.priorizaFreq = priorizaFreq;
	}

	@Column(name = "VERIFICA_HORARIO", nullable = false, length = 1)
	public Character getVerificaHorario() {
		return this.verificaHorario;
	}

	public void setVerificaHorario(Character verificaHorario) {
		this.verificaHorario = verificaHorario;
	}

	@Column(name = "ATIVA", nullable = false, length = 1)
	public Character getAtiva() {
		return this.ativa;
	}

	public void setAtiva(Character ativa) {
		this.ativa = ativa;
	}

	/**
	 * The six formula columns and the two at FORMULA_PREREQ and FORMULA_EQUIV are stored as plain
	 * text. This class never parses or evaluates them.
	 */
	@Column(name = "FORMULA_MF1", length = 500)
	public String getFormulaMf1() {
		return this.formulaMf1;
	}

	public void setFormulaMf1(String formulaMf1) {
		this.formulaMf1 = formulaMf1;
	}

	@Column(name = "FORMULA_MF2", length = 500)
	public String getFormulaMf2() {
		return this.formulaMf2;
	}

	public void setFormulaMf2(String formulaMf2) {
		this.formulaMf2 = formulaMf2;
	}

	@Column(name = "FORMULA_MF3", length = 500)
	public String getFormulaMf3() {
		return this.formulaMf3;
	}

	public void setFormulaMf3(String formulaMf3) {
		this.formulaMf3 = formulaMf3;
	}

	@Column(name = "FORMULA_CA1", length = 500)
	public String getFormulaCa1() {
		return this.formulaCa1;
	}

	public void setFormulaCa1(String formulaCa1) {
		this.formulaCa1 = formulaCa1;
	}

	@Column(name = "FORMULA_CA2", length = 500)
	public String getFormulaCa2() {
		return this.formulaCa2;
	}

	public void setFormulaCa2(String formulaCa2) {
		this.formulaCa2 = formulaCa2;
	}

	@Column(name = "FORMULA_CA3", length = 500)
	public String getFormulaCa3() {
		return this.formulaCa3;
	}

	public void setFormulaCa3(String formulaCa3) {
		this.formulaCa3 = formulaCa3;
	}

	/**
	 * Minimum concepts are kept as 15-character strings, the same width as TIPO_NOTA, NOTA_MAX and
	 * NOTA_MAX_MEDIA, so they can hold non-numeric grade concepts.
	 */
	@Column(name = "CONCEITO_MIN_1", length = 15)
	public String getConceitoMin1() {
		return this.conceitoMin1;
	}

	public void setConceitoMin1(String conceitoMin1) {
		this.conceitoMin1 = conceitoMin1;
	}

	@Column(name = "CONCEITO_MIN_2", length = 15)
	public String getConceitoMin2() {
		return this.conceitoMin2;
	}

	public void setConceitoMin2(String conceitoMin2) {
		this.conceitoMin2 = conceitoMin2;
	}

	@Column(name = "CONCEITO_MIN_3", length = 15)
	public String getConceitoMin3() {
		return this.conceitoMin3;
	}

	public void setConceitoMin3(String conceitoMin3) {
		this.conceitoMin3 = conceitoMin3;
	}

	@Column(name = "CONCEITO_MIN_EX", length = 15)
	public String getConceitoMinEx() {
		return this.conceitoMinEx;
	}

	public void setConceitoMinEx(String conceitoMinEx) {
		this.conceitoMinEx = conceitoMinEx;
	}

	@Column(name = "CONCEITO_MIN_EX_2", length = 15)
	public String getConceitoMinEx2() {
		return this.conceitoMinEx2;
	}

	public void setConceitoMinEx2(String conceitoMinEx2) {
		this.conceitoMinEx2 = conceitoMinEx2;
	}

	/**
	 * Precision 7 with scale 4 leaves three digits before the point. For example 100.0000 fits,
	 * while 1000.0000 needs eight digits and does not.
	 */
	@Column(name = "PERC_PRESMIN", precision = 7, scale = 4)
	public BigDecimal getPercentualMinimoDePresenca() {
		return this.percentualMinimoDePresenca;
	}

	public void setPercentualMinimoDePresenca(BigDecimal percPresmin) {
		this.percentualMinimoDePresenca = percPresmin;
	}

	/**
	 * ESTAGIO is a required flag that is separate from cargaHorariaEstagio; setting hours does not
	 * set this flag, and the reverse is also true.
	 */
	@Column(name = "ESTAGIO", nullable = false, length = 1)
	public Character getEstagio() {
		return this.estagio;
	}

	public void setEstagio(Character estagio) {
		this.estagio = estagio;
	}

	@Column(name = "HORAS_AULA", precision = 10)
	public BigDecimal getCargaHorariaTeorica() {
		return this.cargaHorariaTeorica;
	}

	public void setCargaHorariaTeorica(BigDecimal horasAula) {
		this.cargaHorariaTeorica = horasAula;
	}

	@Column(name = "HORAS_LAB", precision = 10)
	public BigDecimal getCargaHorariaLaboratorio() {
		return this.cargaHorariaLaboratorio;
	}

	public void setCargaHorariaLaboratorio(BigDecimal horasLab) {
		this.cargaHorariaLaboratorio = horasLab;
	}

	@Column(name = "HORAS_ATIV", precision = 10)
	public BigDecimal getCargaHorariaAtividades() {
		return this.cargaHorariaAtividades;
	}

	public void setCargaHorariaAtividades(BigDecimal horasAtiv) {
		this.cargaHorariaAtividades = horasAtiv;
	}

	@Column(name = "HORAS_ESTAGIO", precision = 10)
	public BigDecimal getCargaHorariaEstagio() {
		return this.cargaHorariaEstagio;
	}

	public void setCargaHorariaEstagio(BigDecimal horasEstagio) {
		this.cargaHorariaEstagio = horasEstagio;
	}

	/**
	 * Precision 3 with scale 0 allows whole values up to 999, which fits comfortably in the
	 * primitive short returned here.
	 */
	@Column(name = "PRAZO_REVISAO", nullable = false, precision = 3, scale = 0)
	public short getPrazoRevisao() {
		return this.prazoRevisao;
	}

	public void setPrazoRevisao(short prazoRevisao) {
		this.prazoRevisao = prazoRevisao;
	}

	/**
	 * Prerequisite and equivalence formulas get 2000 characters, four times the 500 allowed for
	 * each MF and CA formula.
	 */
	@Column(name = "FORMULA_PREREQ", length = 2000)
	public String getFormulaPrereq() {
		return this.formulaPrereq;
	}

	public void setFormulaPrereq(String formulaPrereq) {
		this.formulaPrereq = formulaPrereq;
	}

	@Column(name = "FORMULA_EQUIV", length = 2000)
	public String getFormulaEquiv() {
		return this.formulaEquiv;
	}

	public void setFormulaEquiv(String formulaEquiv) {
		this.formulaEquiv = formulaEquiv;
	}

	/**
	 * Precision 1 with scale 0 limits the decimal-place count to a single digit.
	 */
	@Column(name = "N_CASAS_DEC", precision = 1, scale = 0)
	public Short getQtdCasasDecimaisDaNota() {
		return this.qtdCasasDecimaisDaNota;
	}

	public void setQtdCasasDecimaisDaNota(Short NCasasDec) {
		this.qtdCasasDecimaisDaNota = NCasasDec;
	}

	/**
	 * The maximum grade is kept as a string, not a number, so comparisons against it must parse it
	 * first.
	 */
	@Column(name = "NOTA_MAX", length = 15)
	public String getNotaMax() {
		return this.notaMax;
	}

	public void setNotaMax(String notaMax) {
		this.notaMax = notaMax;
	}

	@Column(name = "N_CASAS_DEC_MEDIA", precision = 1, scale = 0)
	public Short getQtdCasasDecimaisDaMediaFinal() {
		return this.qtdCasasDecimaisDaMediaFinal;
	}

	public void setQtdCasasDecimaisDaMediaFinal(Short NCasasDecMedia) {
		this.qtdCasasDecimaisDaMediaFinal = NCasasDecMedia;
	}

	@Column(name = "NOTA_MAX_MEDIA", length = 15)
	public String getNotaMaxMedia() {
		return this.notaMaxMedia;
	}

	public void setNotaMaxMedia(String notaMaxMedia) {
		this.notaMaxMedia = notaMaxMedia;
	}

	/**
	 * The getter name gives the property name aulasSemanais, although the field is
	 * qtdAulasSemanais. Queries and mappedBy must use aulasSemanais, and a getter named after the
	 * field would break existing references.
	 */
	@Column(name = "AULAS_SEMANAIS", precision = 7, scale = 4)
	public BigDecimal getAulasSemanais() {
		return this.qtdAulasSemanais;
	}

	public void setAulasSemanais(BigDecimal aulasSemanais) {
		this.qtdAulasSemanais = aulasSemanais;
	}

	@Column(name = "AULAS_SEM_AULA", precision = 7, scale = 4)
	public BigDecimal getQtdAulasTeoricasSemanais() {
		return this.qtdAulasTeoricasSemanais;
	}

	public void setQtdAulasTeoricasSemanais(BigDecimal aulasSemAula) {
		this.qtdAulasTeoricasSemanais = aulasSemAula;
	}

	@Column(name = "AULAS_SEM_LAB", precision = 7, scale = 4)
	public BigDecimal getQtdAulasPraticasSemanais() {
		return this.qtdAulasPraticasSemanais;
	}

	public void setQtdAulasPraticasSemanais(BigDecimal aulasSemLab) {
		this.qtdAulasPraticasSemanais = aulasSemLab;
	}

	@Column(name = "AULAS_SEM_ATIV", precision = 7, scale = 4)
	public BigDecimal getQtdAulasAtividadesSemanais() {
		return this.qtdAulasAtividadesSemanais;
	}

	public void setQtdAulasAtividadesSemanais(BigDecimal aulasSemAtiv) {
		this.qtdAulasAtividadesSemanais = aulasSemAtiv;
	}

	@Type(type = "sim_nao")
	@Column(name = "TRUNCA_MEDIA", nullable = false, length = 1)
	public Boolean getTruncaMedia() {
		return this.truncaMedia;
	}

	public void setTruncaMedia(Boolean truncaMedia) {
		this.truncaMedia = truncaMedia;
	}

	/**
	 * Uses the same sim_nao conversion as truncaMedia, but the column is nullable, so null is a
	 * third state distinct from true and false.
	 */
	@Column(name = "FALTA_DIARIA", length = 1) @Type(type = "sim_nao")
	public Boolean getFaltaDiaria() {
		return this.faltaDiaria;
	}

	public void setFaltaDiaria(Boolean faltaDiaria) {
		this.faltaDiaria = faltaDiaria;
	}

	/**
	 * Precision 3, scale 0, like PRAZO_REVISAO, but held in a wrapper Short because the column may
	 * be null.
	 */
	@Column(name = "PRAZO_DIVULGACAO", precision = 3, scale = 0)
	public Short getPrazoDivulgacao() {
		return this.prazoDivulgacao;
	}

	public void setPrazoDivulgacao(Short prazoDivulgacao) {
		this.prazoDivulgacao = prazoDivulgacao;
	}

	@Column(name = "PIM", length = 1)
	public Character getPim() {
		return this.pim;
	}

	public void setPim(Character pim) {
		this.pim = pim;
	}

	@Column(name = "COPIA_NOTA_SUBTURMA", length = 1)
	public Character getCopiaNotaSubturma() {
		return this.copiaNotaSubturma;
	}

	public void setCopiaNotaSubturma(Character copiaNotaSubturma) {
		this.copiaNotaSubturma = copiaNotaSubturma;
	}

	@Column(name = "NOME_FANTASIA", length = 200)
	public String getNomeFantasia() {
		return this.nomeFantasia;
	}

	public void setNomeFantasia(String nomeFantasia) {
		this.nomeFantasia = nomeFantasia;
	}

	@Column(name = "AVAL_COMPETENCIA", length = 1)
	public Character getAvaliacaoPorCompetencia() {
		return this.avaliacaoPorCompetencia;
	}

	public void setAvaliacaoPorCompetencia(Character avalCompetencia) {
		this.avaliacaoPorCompetencia = avalCompetencia;
	}

	/**
	 * TIMESTAMP keeps both date and time. Length 23 equals the character count of the pattern
	 * yyyy-MM-dd HH:mm:ss.SSS. Nothing in this class updates the value automatically; callers must
	 * set it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

	@Column(name = "TEM_AVAL_DESCRITIVA", length = 1)
	public Character getTemAvaliacaoDescritiva() {
		return this.temAvaliacaoDescritiva;
	}

	public void setTemAvaliacaoDescritiva(Character temAvalDescritiva) {
		this.temAvaliacaoDescritiva = temAvalDescritiva;
	}

	/**
	 * COMPONENTE and AREA_CONHECIMENTO are free text of up to 40 characters; nothing here links
	 * them to other entities.
	 */
	@Column(name = "COMPONENTE", length = 40)
	public String getComponente() {
		return this.componente;
	}

	public void setComponente(String componente) {
		this.componente = componente;
	}

	@Column(name = "AREA_CONHECIMENTO", length = 40)
	public String getAreaConhecimento() {
		return this.areaConhecimento;
	}

	public void setAreaConhecimento(String areaConhecimento) {
		this.areaConhecimento = areaConhecimento;
	}

	@Column(name = "PERMITE_MANTER_HORARIO", length = 1)
	public Character getPermiteManterHorario() {
		return this.permiteManterHorario;
	}

	public void setPermiteManterHorario(Character permiteManterHorario) {
		this.permiteManterHorario = permiteManterHorario;
	}

	/**
	 * The property named disciplinaMultipla is this one-character MULTIPLA flag, not either of the
	 * DisciplinaMultipla collections, so a query on disciplinaMultipla reaches this column.
	 */
	@Column(name = "MULTIPLA", length = 1)
	public Character getDisciplinaMultipla() {
		return this.disciplinaMultipla;
	}

	public void setDisciplinaMultipla(Character multipla) {
		this.disciplinaMultipla = multipla;
	}

	/**
	 * Inverse side: DisciplinaMultipla.disciplinaByDisciplina owns the foreign key. Adding an
	 * element here without setting that property on the element stores no link.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplinaByDisciplina")
	public Set<DisciplinaMultipla> getDisciplinaMultiplasForDisciplina() {
		return this.disciplinaMultiplasForDisciplina;
	}

	public void setDisciplinaMultiplasForDisciplina(Set<DisciplinaMultipla> disciplinaMultiplasForDisciplina) {
		this.disciplinaMultiplasForDisciplina = disciplinaMultiplasForDisciplina;
	}

	/**
	 * Every collection from here on is lazy and inverse. Iterating it loads the rows on first
	 * access, which needs an open session, and the element's own disciplina property decides what
	 * is saved.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public Set<FreqDisciplina> getFreqDisciplinas() {
		return this.freqDisciplinas;
	}

	public void setFreqDisciplinas(Set<FreqDisciplina> freqDisciplinas) {
		this.freqDisciplinas = freqDisciplinas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public Set<ProvaDiscip> getProvaDiscips() {
		return this.provaDiscips;
	}

	public void setProvaDiscips(Set<ProvaDiscip> provaDiscips) {
		this.provaDiscips = provaDiscips;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public Set<PresencaSemCartao> getPresencaSemCartaos() {
		return this.presencaSemCartaos;
	}

	public void setPresencaSemCartaos(Set<PresencaSemCartao> presencaSemCartaos) {
		this.presencaSemCartaos = presencaSemCartaos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public Set<OfertaDiscGrupo> getOfertaDiscGrupos() {
		return this.ofertaDiscGrupos;
	}

	public void setOfertaDiscGrupos(Set<OfertaDiscGrupo> ofertaDiscGrupos) {
		this.ofertaDiscGrupos = ofertaDiscGrupos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public Set<GrupoAssocDisciplina> getGrupoAssocDisciplinas() {
		return this.grupoAssocDisciplinas;
	}

	public void setGrupoAssocDisciplinas(Set<GrupoAssocDisciplina> grupoAssocDisciplinas) {
		this.grupoAssocDisciplinas = grupoAssocDisciplinas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public Set<PreMatricula> getPreMatriculas() {
		return this.preMatriculas;
	}

	public void setPreMatriculas(Set<PreMatricula> preMatriculas) {
		this.preMatriculas = preMatriculas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public Set<GradeEletivas> getGradeEletivas() {
		return this.gradeEletivas;
	}

	public void setGradeEletivas(Set<GradeEletivas> gradeEletivas) {
		this.gradeEletivas = gradeEletivas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public Set<Avaliado> getAvaliados() {
		return this.avaliados;
	}

	public void setAvaliados(Set<Avaliado> avaliados) {
		this.avaliados = avaliados;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public Set<AlunoDocente> getAlunoDocentes() {
		return this.alunoDocentes;
	}

	public void setAlunoDocentes(Set<AlunoDocente> alunoDocentes) {
		this.alunoDocentes = alunoDocentes;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public Set<AssociacaoTurmaDisc> getAssociacaoTurmaDiscs() {
		return this.associacaoTurmaDiscs;
	}

	public void setAssociacaoTurmaDiscs(Set<AssociacaoTurmaDisc> associacaoTurmaDiscs) {
		this.associacaoTurmaDiscs = associacaoTurmaDiscs;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public Set<DisciplinaProva> getDisciplinaProvas() {
		return this.disciplinaProvas;
	}

	public void setDisciplinaProvas(Set<DisciplinaProva> disciplinaProvas) {
		this.disciplinaProvas = disciplinaProvas;
	}

	/**
	 * Filled from Grade.disciplinaByDisciplina; the same Grade type is also collected through
	 * disciplinaByDisciplinaExtensiva further down.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplinaByDisciplina")
	public Set<Grade> getGradesForDisciplina() {
		return this.gradesForDisciplina;
	}

	public void setGradesForDisciplina(Set<Grade> gradesForDisciplina) {
		this.gradesForDisciplina = gradesForDisciplina;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public Set<GrupoHabilitacaoDisc> getGrupoHabilitacaoDiscs() {
		return this.grupoHabilitacaoDiscs;
	}

	public void setGrupoHabilitacaoDiscs(Set<GrupoHabilitacaoDisc> grupoHabilitacaoDiscs) {
		this.grupoHabilitacaoDiscs = grupoHabilitacaoDiscs;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public Set<HabilitacaoDisciplina> getHabilitacaoDisciplinas() {
		return this.habilitacaoDisciplinas;
	}

	public void setHabilitacaoDisciplinas(Set<HabilitacaoDisciplina> habilitacaoDisciplinas) {
		this.habilitacaoDisciplinas = habilitacaoDisciplinas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public Set<Ementa> getEmentas() {
		return this.ementas;
	}

	public void setEmentas(Set<Ementa> ementas) {
		this.ementas = ementas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public Set<PlanoDidaticoPedagogico> getPlanoDidaticoPedagogicos() {
		return this.planoDidaticoPedagogicos;
	}

	public void setPlanoDidaticoPedagogicos(Set<PlanoDidaticoPedagogico> planoDidaticoPedagogicos) {
		this.planoDidaticoPedagogicos = planoDidaticoPedagogicos;
	}

	/**
	 * Inverse one-to-one: PlanoDidaticoPedagogicoResumo.disciplina owns the link, so assigning a
	 * resumo here does not write anything until that side is set too.
	 */
	@OneToOne(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public PlanoDidaticoPedagogicoResumo getPlanoDidaticoPedagogicoResumo() {
		return this.planoDidaticoPedagogicoResumo;
	}

	public void setPlanoDidaticoPedagogicoResumo(PlanoDidaticoPedagogicoResumo planoDidaticoPedagogicoResumo) {
		this.planoDidaticoPedagogicoResumo = planoDidaticoPedagogicoResumo;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public Set<Subdisciplina> getSubdisciplinas() {
		return this.subdisciplinas;
	}

	public void setSubdisciplinas(Set<Subdisciplina> subdisciplinas) {
		this.subdisciplinas = subdisciplinas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public Set<Turma> getTurmas() {
		return this.turmas;
	}

	public void setTurmas(Set<Turma> turmas) {
		this.turmas = turmas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public Set<CentroDeCusto> getCentroDeCustos() {
		return this.centroDeCustos;
	}

	public void setCentroDeCustos(Set<CentroDeCusto> centroDeCustos) {
		this.centroDeCustos = centroDeCustos;
	}

	/**
	 * Counterpart of disciplinaMultiplasForDisciplina. It collects the DisciplinaMultipla rows
	 * whose disciplinaByDisciplinaMultipla points at this entity, so one Disciplina can appear on
	 * either side of that link.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplinaByDisciplinaMultipla")
	public Set<DisciplinaMultipla> getDisciplinaMultiplasForDisciplinaMultipla() {
		return this.disciplinaMultiplasForDisciplinaMultipla;
	}

	public void setDisciplinaMultiplasForDisciplinaMultipla(Set<DisciplinaMultipla> disciplinaMultiplasForDisciplinaMultipla) {
		this.disciplinaMultiplasForDisciplinaMultipla = disciplinaMultiplasForDisciplinaMultipla;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public Set<HistoricoMatriculas> getHistoricoMatriculas() {
		return this.historicoMatriculas;
	}

	public void setHistoricoMatriculas(Set<HistoricoMatriculas> historicoMatriculas) {
		this.historicoMatriculas = historicoMatriculas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public Set<GraEletAnoPer> getGraEletAnoPers() {
		return this.graEletAnoPers;
	}

	public void setGraEletAnoPers(Set<GraEletAnoPer> graEletAnoPers) {
		this.graEletAnoPers = graEletAnoPers;
	}

	/**
	 * Filled from Grade.disciplinaByDisciplinaExtensiva, separately from gradesForDisciplina;
	 * updating one collection does not affect the other.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplinaByDisciplinaExtensiva")
	public Set<Grade> getGradesForDisciplinaExtensiva() {
		return this.gradesForDisciplinaExtensiva;
	}

	public void setGradesForDisciplinaExtensiva(Set<Grade> gradesForDisciplinaExtensiva) {
		this.gradesForDisciplinaExtensiva = gradesForDisciplinaExtensiva;
	}

	/**
	 * The last inverse collection, owned by PublicacaoDisciplina.disciplina and loaded lazily like
	 * the others.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplina")
	public Set<PublicacaoDisciplina> getPublicacaoDisciplinas() {
		return this.publicacaoDisciplinas;
	}

	public void setPublicacaoDisciplinas(Set<PublicacaoDisciplina> publicacaoDisciplinas) {
		this.publicacaoDisciplinas = publicacaoDisciplinas;
	}

}
