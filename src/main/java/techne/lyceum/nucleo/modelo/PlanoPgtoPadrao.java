/*
 * Maps LY_PLANOPAGTOPADRAO to a JPA entity keyed by the PLANOPAG text, holding amount, percentage,
 * count and one-character flag columns. Six lazily loaded one-to-many collections hang off it,
 * each the inverse side of a planoPgtoPadrao property on the other entity, so links are saved from
 * those entities rather than from these sets. As in PlanoPgtoEspecial, annotations sit on the
 * getters, so Hibernate uses the accessors and takes property names from the getter names.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Classe de Plano de Pagamento Padrão
 */
@Entity
@Table(name = "LY_PLANOPAGTOPADRAO")
public class PlanoPgtoPadrao implements Serializable {

	private static final long serialVersionUID = 1L;

	// Fields
	private String planopag;
	private Short mesInicial;
	private Short diaVencimento;
	private String descPercValor;
	private BigDecimal desconto;
	private BigDecimal percententrada;
	private Short numParcelas;
	private char padrao;
	private Character aplicabolsa;
	private Character apareceExtratoAluno;
	private Character imprBolMatrWeb;
	private char planoPadraoOnline;
	/**
	 * All six collections start empty; the full constructor replaces them with the given sets by
	 * reference.
	 */
	private Set<Concurso> concursos = new HashSet<Concurso>(0);
	private Set<PlanoPgtoPeriodo> planoPgtoPeriodos = new HashSet<PlanoPgtoPeriodo>(0);
	private Set<ConcursoIngresso> concursoIngressos = new HashSet<ConcursoIngresso>(0);
	private Set<ServMatricula> servMatriculas = new HashSet<ServMatricula>(0);
	private Set<AcordoPlanoPadrao> acordoPlanoPadraos = new HashSet<AcordoPlanoPadrao>(0);
	private Set<PlanosOfertados> planosOfertadoses = new HashSet<PlanosOfertados>(0);

	// Constructors

	/** default constructor */
	public PlanoPgtoPadrao() {
	}

	/** minimal constructor */
	public PlanoPgtoPadrao(String planopag, char padrao, char planoPadraoOnline) {
		// Takes the key and the two primitive flags, which are the only NOT NULL columns.
		this.planopag = planopag;
		this.padrao = padrao;
		this.planoPadraoOnline = planoPadraoOnline;
	}

	/** full constructor */
	public PlanoPgtoPadrao(String planopag, Short mesInicial, Short diaVencimento, String descPercValor,
			BigDecimal desconto, BigDecimal percententrada, Short numParcelas, char padrao, Character aplicabolsa,
			Character apareceExtratoAluno, Character imprBolMatrWeb, char planoPadraoOnline, Set<Concurso> concursos,
			Set<PlanoPgtoPeriodo> planoPgtoPeriodos, Set<ConcursoIngresso> concursoIngressos,
			Set<ServMatricula> servMatriculas, Set<AcordoPlanoPadrao> acordoPlanoPadraos, Set<PlanosOfertados> planosOfertadoses) {
		this.planopag = planopag;
		this.mesInicial = mesInicial;
		this.diaVencimento = diaVencimento;
		this.descPercValor = descPercValor;
		this.desconto = desconto;
		this.percententrada = percententrada;
		this.numParcelas = numParcelas;
		this.padrao = padrao;
		this.aplicabolsa = aplicabolsa;
		this.apareceExtratoAluno = apareceExtratoAluno;
		this.imprBolMatrWeb = imprBolMatrWeb;
		this.planoPadraoOnline = planoPadraoOnline;
		this.concursos = concursos;
		this.planoPgtoPeriodos = planoPgtoPeriodos;
		this.concursoIngressos = concursoIngressos;
		this.servMatriculas = servMatriculas;
		this.acordoPlanoPadraos = acordoPlanoPadraos;
		this.planosOfertadoses = planosOfertadoses;
	}

	// Property accessors
	@Id
	@Column(name = "PLANOPAG", unique = true, nullable = false, length = 20)
	public String getPlanopag() {
		// PLANOPAG is the unique primary key, up to 20 characters; no generator is declared, so it
		// must be set before the entity is persisted.
		return this.planopag;
	}

	public void setPlanopag(String planopag) {
		this.planopag = planopag;
	}

	@Column(name = "MES_INICIAL", precision = 3, scale = 0)
	public Short getMesInicial() {
		return this.mesInicial;
	}

	public void setMesInicial(Short mesInicial) {
		this.mesInicial = mesInicial;
	}

	@Column(name = "DIA_VENCIMENTO", precision = 3, scale = 0)
	public Short getDiaVencimento() {
		return this.diaVencimento;
	}

	public void setDiaVencimento(Short diaVencimento) {
		this.diaVencimento = diaVencimento;
	}

	@Column(name = "DESC_PERC_VALOR", length = 15)
	public String getDescPercValor() {
		return this.descPercValor;
	}

	public void setDescPercValor(String descPercValor) {
		this.descPercValor = descPercValor;
	}

	/**
	 * Precision 14 and scale 6: eight digits before the point and six after, as in
	 * PlanoPgtoEspecial.
	 */
	@Column(name = "DESCONTO", precision = 14, scale = 6)
	public BigDecimal getDesconto() {
		return this.desconto;
	}

	public void setDesconto(BigDecimal desconto) {
		this.desconto = desconto;
	}

	@Column(name = "PERCENTENTRADA", precision = 7, scale = 4)
	public BigDecimal getPercententrada() {
		return this.percententrada;
	}

	public void setPercententrada(BigDecimal percententrada) {
		this.percententrada = percententrada;
	}

	@Column(name = "NUM_PARCELAS", precision = 3, scale = 0)
	public Short getNumParcelas() {
		return this.numParcelas;
	}

	public void setNumParcelas(Short numParcelas) {
		this.numParcelas = numParcelas;
	}

	/**
	 * The flag is read and written as the raw character, with no Boolean conversion, unlike the
	 * sim_nao flags in PlanoPgtoEspecial.
	 */
	@Column(name = "PADRAO", nullable = false, length = 1)
	public char getPadrao() {
		return this.padrao;
	}

	public void setPadrao(char padrao) {
		this.padrao = padrao;
	}

	/**
	 * A null Character becomes NULL in APLICABOLSA; any other char is stored as it is.
	 */
	@Column(name = "APLICABOLSA", length = 1)
	public Character getAplicabolsa() {
		return this.aplicabolsa;
	}

	public void setAplicabolsa(Character aplicabolsa) {
		this.aplicabolsa = aplicabolsa;
	}

	@Column(name = "APARECE_EXTRATO_ALUNO", length = 1)
	public Character getApareceExtratoAluno() {
		return this.apareceExtratoAluno;
	}

	public void setApareceExtratoAluno(Character apareceExtratoAluno) {
		this.apareceExtratoAluno = apareceExtratoAluno;
	}

	@Column(name = "IMPR_BOL_MATR_WEB", length = 1)
	public Character getImprBolMatrWeb() {
		return this.imprBolMatrWeb;
	}

	public void setImprBolMatrWeb(Character imprBolMatrWeb) {
		this.imprBolMatrWeb = imprBolMatrWeb;
	}

	@Column(name = "PLANO_PADRAO_ONLINE", nullable = false, length = 1)
	public char getPlanoPadraoOnline() {
		return this.planoPadraoOnline;
	}

	public void setPlanoPadraoOnline(char planoPadraoOnline) {
		this.planoPadraoOnline = planoPadraoOnline;
	}

	/**
	 * Lazy inverse collection: reading it outside an open session can fail to initialize, and
	 * changes made only here do not update the foreign key held by Concurso.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "planoPgtoPadrao")
	public Set<Concurso> getConcursos() {
		return this.concursos;
	}

	public void setConcursos(Set<Concurso> concursos) {
		this.concursos = concursos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "planoPgtoPadrao")
	public Set<PlanoPgtoPeriodo> getPlanoPgtoPeriodos() {
		return this.planoPgtoPeriodos;
	}

	public void setPlanoPgtoPeriodos(Set<PlanoPgtoPeriodo> planoPgtoPeriodos) {
		this.planoPgtoPeriodos = planoPgtoPeriodos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "planoPgtoPadrao")
	public Set<ConcursoIngresso> getConcursoIngressos() {
		return this.concursoIngressos;
	}

	public void setConcursoIngressos(Set<ConcursoIngresso> concursoIngressos) {
		this.concursoIngressos = concursoIngressos;
	}

	/**
	 * The getter and setter are named servicoMatriculas, so with property access the mapped
	 * property is servicoMatriculas, not the field name servMatriculas, and queries must use the
	 * former.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "planoPgtoPadrao")
	public Set<ServMatricula> getServicoMatriculas() {
		return this.servMatriculas;
	}

	public void setServicoMatriculas(Set<ServMatricula> servMatriculas) {
		this.servMatriculas = servMatriculas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "planoPgtoPadrao")
	public Set<AcordoPlanoPadrao> getAcordoPlanoPadraos() {
		return this.acordoPlanoPadraos;
	}

	public void setAcordoPlanoPadraos(Set<AcordoPlanoPadrao> acordoPlanoPadraos) {
		this.acordoPlanoPadraos = acordoPlanoPadraos;
	}

	/**
	 * Like the other five collections it is mappedBy planoPgtoPadrao, so PlanosOfertados must have
	 * a property with that name.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "planoPgtoPadrao")
	public Set<PlanosOfertados> getPlanosOfertadoses() {
		return this.planosOfertadoses;
	}

	public void setPlanosOfertadoses(Set<PlanosOfertados> planosOfertadoses) {
		this.planosOfertadoses = planosOfertadoses;
	}

}
