/*
 * Maps one row of LY_PROVA_CONCURSO as a JPA entity whose identity is the four-part
 * ProvaConcursoId. The mapping annotations sit on the getters, so the persistence provider reads
 * and writes state through the getter/setter pairs rather than the fields. The links to
 * VestibularProva and AreaConcurso reuse columns that belong to the key and are marked read-only,
 * so the embedded id alone decides which rows they point to. The three collections are inverse
 * sides that the child entities own through their provaConcurso property, so adding to or removing
 * from them here writes nothing to the database by itself.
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
@Table(name = "LY_PROVA_CONCURSO")
public class ProvaConcurso implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Composite key; its area, concurso and provavest parts also feed the join columns of the two
	 * many-to-one links below.
	 */
	private ProvaConcursoId id;
	private VestibularProva vestibularProva;
	private AreaConcurso areaConcurso;
	private short noQuestoesObj;
	private BigDecimal noQuestoesDissert;
	private Date dtProva;
	private BigDecimal notaMinima;
	private BigDecimal peso;
	private BigDecimal notaMaxima;
	private char obrigatorio;
	private char enem;
	private String questaoInicial;
	private String questaoFinal;
	private String ordemDesempate;
	private String tipoProva;
	/**
	 * Collections start as empty sets so a fresh instance never returns null from their getters
	 * until a setter or the full constructor replaces them.
	 */
	private Set<AvaliacaoGabarito> avaliacaoGabaritos = new HashSet<AvaliacaoGabarito>(
			0);
	private Set<AgendamentoProvaCandidato> agendamentoProvaCandidatos = new HashSet<AgendamentoProvaCandidato>(
			0);
	private Set<DisciplinaProva> disciplinaProvas = new HashSet<DisciplinaProva>(
			0);

	public ProvaConcurso() {
	}

	/**
	 * Fills the key, both associations and every column declared nullable = false; notaMinima,
	 * peso, notaMaxima, the three question/ordering strings and tipoProva stay null, and the
	 * collections keep their empty defaults.
	 */
	public ProvaConcurso(ProvaConcursoId id, VestibularProva vestibularProva,
			AreaConcurso areaConcurso, short noQuestoesObj,
			BigDecimal noQuestoesDissert, Date dtProva, char obrigatorio, char enem) {
		this.id = id;
		this.vestibularProva = vestibularProva;
		this.areaConcurso = areaConcurso;
		this.noQuestoesObj = noQuestoesObj;
		this.noQuestoesDissert = noQuestoesDissert;
		this.dtProva = dtProva;
		this.obrigatorio = obrigatorio;
		this.enem = enem;
	}

	/**
	 * Stores each argument as given, including the set references themselves; passing null for a
	 * set replaces the empty default with null.
	 */
	public ProvaConcurso(ProvaConcursoId id, VestibularProva vestibularProva,
			AreaConcurso areaConcurso, short noQuestoesObj,
			BigDecimal noQuestoesDissert, Date dtProva, BigDecimal notaMinima,
			BigDecimal peso, BigDecimal notaMaxima, char obrigatorio, char enem,
			String questaoInicial, String questaoFinal, String ordemDesempate,
			String tipoProva, Set<AvaliacaoGabarito> avaliacaoGabaritos,
			Set<AgendamentoProvaCandidato> agendamentoProvaCandidatos,
			Set<DisciplinaProva> disciplinaProvas) {
		this.id = id;
		this.vestibularProva = vestibularProva;
		this.areaConcurso = areaConcurso;
		this.noQuestoesObj = noQuestoesObj;
		this.noQuestoesDissert = noQuestoesDissert;
		this.dtProva = dtProva;
		this.notaMinima = notaMinima;
		this.peso = peso;
		this.notaMaxima = notaMaxima;
		this.obrigatorio = obrigatorio;
		this.enem = enem;
		this.questaoInicial = questaoInicial;
		this.questaoFinal = questaoFinal;
		this.ordemDesempate = ordemDesempate;
		this.tipoProva = tipoProva;
		this.avaliacaoGabaritos = avaliacaoGabaritos;
		this.agendamentoProvaCandidatos = agendamentoProvaCandidatos;
		this.disciplinaProvas = disciplinaProvas;
	}

	/**
	 * Each override repeats the column mapping already declared on ProvaConcursoId, binding its
	 * four string fields to AREA, CONCURSO, ETAPA and PROVAVEST, each up to 20 characters.
	 */
	@EmbeddedId
	@AttributeOverrides( { @AttributeOverride(name = "area", column = @Column(name = "AREA", nullable = false, length = 20)),
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "etapa", column = @Column(name = "ETAPA", nullable = false, length = 20)),
			@AttributeOverride(name = "provavest", column = @Column(name = "PROVAVEST", nullable = false, length = 20)) })
	public ProvaConcursoId getId() {
		return this.id;
	}

	public void setId(ProvaConcursoId id) {
		this.id = id;
	}

	/**
	 * PROVAVEST is also a key column, so insertable/updatable false leaves id.provavest as the
	 * only writer; assigning a different VestibularProva without changing the id does not change
	 * the stored link.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PROVAVEST", nullable = false, insertable = false, updatable = false)
	public VestibularProva getVestibularProva() {
		return this.vestibularProva;
	}

	public void setVestibularProva(VestibularProva vestibularProva) {
		this.vestibularProva = vestibularProva;
	}

	/**
	 * Joins on the AREA and CONCURSO key columns together; as with vestibularProva, the target row
	 * follows the id and this setter alone does not redirect it.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "AREA", referencedColumnName = "AREA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO", nullable = false, insertable = false, updatable = false) })
	public AreaConcurso getAreaConcurso() {
		return this.areaConcurso;
	}

	public void setAreaConcurso(AreaConcurso areaConcurso) {
		this.areaConcurso = areaConcurso;
	}

	/**
	 * Declared as at most three digits with no decimals, which a short holds comfortably; the
	 * column is NOT NULL, and a primitive that is never set is written as 0.
	 */
	@Column(name = "NO_QUESTOES_OBJ", nullable = false, precision = 3, scale = 0)
	public short getNoQuestoesObj() {
		return this.noQuestoesObj;
	}

	public void setNoQuestoesObj(short noQuestoesObj) {
		this.noQuestoesObj = noQuestoesObj;
	}

	@Column(name = "NO_QUESTOES_DISSERT", nullable = false, precision = 10)
	public BigDecimal getNoQuestoesDissert() {
		return this.noQuestoesDissert;
	}

	public void setNoQuestoesDissert(BigDecimal noQuestoesDissert) {
		this.noQuestoesDissert = noQuestoesDissert;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day of the Date, not just the calendar day.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_PROVA", nullable = false, length = 23)
	public Date getDtProva() {
		return this.dtProva;
	}

	public void setDtProva(Date dtProva) {
		this.dtProva = dtProva;
	}

	@Column(name = "NOTA_MINIMA", precision = 10)
	public BigDecimal getNotaMinima() {
		return this.notaMinima;
	}

	public void setNotaMinima(BigDecimal notaMinima) {
		this.notaMinima = notaMinima;
	}

	@Column(name = "PESO", precision = 10)
	public BigDecimal getPeso() {
		return this.peso;
	}

	public void setPeso(BigDecimal peso) {
		this.peso = peso;
	}

	@Column(name = "NOTA_MAXIMA", precision = 10)
	public BigDecimal getNotaMaxima() {
		return this.notaMaxima;
	}

	public void setNotaMaxima(BigDecimal notaMaxima) {
		this.notaMaxima = notaMaxima;
	}

	@Column(name = "OBRIGATORIO", nullable = false, length = 1)
	public char getObrigatorio() {
		return this.obrigatorio;
	}

	public void setObrigatorio(char obrigatorio) {
		this.obrigatorio = obrigatorio;
	}

	@Column(name = "ENEM", nullable = false, length = 1)
	public char getEnem() {
		return this.enem;
	}

	public void setEnem(char enem) {
		this.enem = enem;
	}

	/**
	 * The question range is kept as text up to 20 characters, not as numbers, so comparisons on it
	 * are string comparisons.
	 */
	@Column(name = "QuestaoInicial", length = 20)
	public String getQuestaoInicial() {
		return this.questaoInicial;
	}

	public void setQuestaoInicial(String questaoInicial) {
		this.questaoInicial = questaoInicial;
	}

	@Column(name = "QuestaoFinal", length = 20)
	public String getQuestaoFinal() {
		return this.questaoFinal;
	}

	public void setQuestaoFinal(String questaoFinal) {
		this.questaoFinal = questaoFinal;
	}

	@Column(name = "OrdemDesempate", length = 20)
	public String getOrdemDesempate() {
		return this.ordemDesempate;
	}

	public void setOrdemDesempate(String ordemDesempate) {
		this.ordemDesempate = ordemDesempate;
	}

	@Column(name = "TIPO_PROVA", length = 100)
	public String getTipoProva() {
		return this.tipoProva;
	}

	public void setTipoProva(String tipoProva) {
		this.tipoProva = tipoProva;
	}

	/**
	 * Inverse side: rows join back through AvaliacaoGabarito.provaConcurso, and the set loads only
	 * when first accessed inside an open persistence context.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "provaConcurso")
	public Set<AvaliacaoGabarito> getAvaliacaoGabaritos() {
		return this.avaliacaoGabaritos;
	}

	public void setAvaliacaoGabaritos(
			Set<AvaliacaoGabarito> avaliacaoGabaritos) {
		this.avaliacaoGabaritos = avaliacaoGabaritos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "provaConcurso")
	public Set<AgendamentoProvaCandidato> getAgendamentoProvaCandidatos() {
		return this.agendamentoProvaCandidatos;
	}

	public void setAgendamentoProvaCandidatos(
			Set<AgendamentoProvaCandidato> agendamentoProvaCandidatos) {
		this.agendamentoProvaCandidatos = agendamentoProvaCandidatos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "provaConcurso")
	public Set<DisciplinaProva> getDisciplinaProvas() {
		return this.disciplinaProvas;
	}

	public void setDisciplinaProvas(Set<DisciplinaProva> disciplinaProvas) {
		this.disciplinaProvas = disciplinaProvas;
	}

}
