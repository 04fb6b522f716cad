/*
 * Maps one row of LY_BOLSA to a JPA entity keyed by the student code and sequence number held in
 * BolsaId. The mapping annotations sit on the getters, so JPA reads and writes state through these
 * getter and setter pairs, and mappings refer to property names such as aluno and bolsa. The type
 * and the student are lazy many-to-one links. The two sets are the inverse ends of links owned by
 * BeneficioAluno and ItemLancamento. The ALUNO column is written from the key, not from the Aluno
 * link.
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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

import techne.lyceum.nucleo.constantes.PercentualOuValor;

@Entity
@Table(name = "LY_BOLSA")
public class Bolsa implements Serializable {

	private static final long serialVersionUID = 1L;
	private BolsaId id;
	private TipoBolsa tipoBolsa;
	private Aluno aluno;
	private PercentualOuValor percValor;
	private BigDecimal valor;
	private String motivo;
	private Date dtini;
	private Date dtfim;
	private String entidade;
	private Byte mesini;
	private Byte mesfim;
	private Short anoini;
	private Short anofim;
	private Date dataBolsa;
	private Date dataAlt;
	private Date dataCancel;
	private String motivoCancel;
	private String obs;
	/**
	 * Starts as an empty set rather than null, so a newly built entity can be iterated without a
	 * check. The full constructor replaces it with whatever set it receives, null included.
	 */
	private Set<BeneficioAluno> beneficioAlunos = new HashSet<>(
			0);
	private Set<ItemLancamento> itemLancamentos = new HashSet<>(
			0);

	public Bolsa() {
	}

	/**
	 * Sets exactly the properties whose columns are declared nullable = false, so an instance
	 * built here has every required column. The Aluno passed and id.aluno both describe the same
	 * ALUNO column.
	 */
	public Bolsa(BolsaId id, TipoBolsa tipoBolsa, Aluno aluno,
			PercentualOuValor percValor, BigDecimal valor, Byte mesini,
			Short anoini) {
		this.id = id;
		this.tipoBolsa = tipoBolsa;
		this.aluno = aluno;
		this.percValor = percValor;
		this.valor = valor;
		this.mesini = mesini;
		this.anoini = anoini;
	}

	public Bolsa(BolsaId id, TipoBolsa tipoBolsa, Aluno aluno,
			PercentualOuValor percValor, BigDecimal valor, String motivo,
			Date dtini, Date dtfim, String entidade, Byte mesini, Byte mesfim,
			Short anoini, Short anofim, Date dataBolsa, Date dataAlt,
			Date dataCancel, String motivoCancel, String obs,
			Set<BeneficioAluno> beneficioAlunos,
			Set<ItemLancamento> itemLancamentos) {
		this.id = id;
		this.tipoBolsa = tipoBolsa;
		this.aluno = aluno;
		this.percValor = percValor;
		this.valor = valor;
		this.motivo = motivo;
		this.dtini = dtini;
		this.dtfim = dtfim;
		this.entidade = entidade;
		this.mesini = mesini;
		this.mesfim = mesfim;
		this.anoini = anoini;
		this.anofim = anofim;
		this.dataBolsa = dataBolsa;
		this.dataAlt = dataAlt;
		this.dataCancel = dataCancel;
		this.motivoCancel = motivoCancel;
		this.obs = obs;
		this.beneficioAlunos = beneficioAlunos;
		this.itemLancamentos = itemLancamentos;
	}

	@EmbeddedId
	@AttributeOverrides( {
			// The override names must equal BolsaId's property names aluno and numBolsa. The ALUNO
			// column written here is the same one the Aluno link reads.
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "numBolsa", column = @Column(name = "NUM_BOLSA", nullable = false, precision = 10, scale = 0)) })
	public BolsaId getId() {
		return this.id;
	}

	public void setId(BolsaId id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_BOLSA", nullable = false)
	public TipoBolsa getTipoBolsa() {
		return this.tipoBolsa;
	}

	public void setTipoBolsa(TipoBolsa tipoBolsa) {
		this.tipoBolsa = tipoBolsa;
	}

	/**
	 * Insertable and updatable are false because ALUNO is already written through the key.
	 * setAluno changes only the in-memory object, so moving the row to another student requires
	 * changing the key's aluno.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	/**
	 * The Hibernate type registered under the name percentual_ou_valor converts between the
	 * 15-character column and PercentualOuValor.
	 */
	@Column(name = "PERC_VALOR", nullable = false, length = 15)
	@Type(type = "percentual_ou_valor")
	public PercentualOuValor getPercValor() {
		return this.percValor;
	}

	public void setPercValor(PercentualOuValor percValor) {
		this.percValor = percValor;
	}

	/**
	 * Precision 14 with scale 6 leaves at most 8 digits before the decimal point, for example
	 * 12345678.123456.
	 */
	@Column(name = "VALOR", nullable = false, precision = 14, scale = 6)
	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	@Column(name = "MOTIVO", length = 50)
	public String getMotivo() {
		return this.motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date, as do the other date columns here.
	 */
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

	@Column(name = "ENTIDADE", length = 50)
	public String getEntidade() {
		return this.entidade;
	}

	public void setEntidade(String entidade) {
		this.entidade = entidade;
	}

	/**
	 * The mapping requires MESINI and ANOINI but allows MESFIM and ANOFIM to be null, so a start
	 * month and year are needed while the end may stay open.
	 */
	@Column(name = "MESINI", nullable = false, precision = 2, scale = 0)
	public Byte getMesini() {
		return this.mesini;
	}

	public void setMesini(Byte mesini) {
		this.mesini = mesini;
	}

	@Column(name = "MESFIM", precision = 2, scale = 0)
	public Byte getMesfim() {
		return this.mesfim;
	}

	public void setMesfim(Byte mesfim) {
		this.mesfim = mesfim;
	}

	@Column(name = "ANOINI", nullable = false, precision = 4, scale = 0)
	public Short getAnoini() {
		return this.anoini;
	}

	public void setAnoini(Short anoini) {
		this.anoini = anoini;
	}

	@Column(name = "ANOFIM", precision = 4, scale = 0)
	public Short getAnofim() {
		return this.anofim;
	}

	public void setAnofim(Short anofim) {
		this.anofim = anofim;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_BOLSA", length = 23)
	public Date getDataBolsa() {
		return this.dataBolsa;
	}

	public void setDataBolsa(Date dataBolsa) {
		this.dataBolsa = dataBolsa;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_ALT", length = 23)
	public Date getDataAlt() {
		return this.dataAlt;
	}

	public void setDataAlt(Date dataAlt) {
		this.dataAlt = dataAlt;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_CANCEL", length = 23)
	public Date getDataCancel() {
		return this.dataCancel;
	}

	public void setDataCancel(Date dataCancel) {
		this.dataCancel = dataCancel;
	}

	@Column(name = "MOTIVO_CANCEL", length = 100)
	public String getMotivoCancel() {
		return this.motivoCancel;
	}

	public void setMotivoCancel(String motivoCancel) {
		this.motivoCancel = motivoCancel;
	}

	@Column(name = "OBS", length = 50)
	public String getObs() {
		return this.obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

	/**
	 * This is the inverse side: the bolsa property on BeneficioAluno holds the foreign key, so
	 * adding to this set alone writes nothing.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "bolsa")
	public Set<BeneficioAluno> getBeneficioAlunos() {
		return this.beneficioAlunos;
	}

	public void setBeneficioAlunos(Set<BeneficioAluno> beneficioAlunos) {
		this.beneficioAlunos = beneficioAlunos;
	}

	/**
	 * Also inverse, owned by the bolsa property of ItemLancamento, so that side must be set for
	 * the link to be stored.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "bolsa")
	public Set<ItemLancamento> getItemLancamentos() {
		return this.itemLancamentos;
	}

	public void setItemLancamentos(Set<ItemLancamento> itemLancamentos) {
		this.itemLancamentos = itemLancamentos;
	}

}
