/*
 * Maps one LY_COTAS_PROGRAMA row, a cotas count and an optional valor, to an object that Hibernate
 * reads and writes through its getters. The row's key has five columns: AGENCIA, PROGRAMA,
 * ANO_VALIDADE, TIPO_BENEFICIO and CURSO. Those key columns are written only from the embedded
 * CotasProgramaId. The Curso, AgenciaPrograma and TipoBeneficio links read the same columns back
 * lazily and never write them. BeneficioAluno rows refer to this entity, and beneficioAlunos is
 * the inverse view of those references.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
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

@Entity
@Table(name = "LY_COTAS_PROGRAMA")
public class CotasPrograma implements Serializable {

	private static final long serialVersionUID = 1L;
	private CotasProgramaId id;
	private Curso curso;
	private AgenciaPrograma agenciaPrograma;
	private TipoBeneficio tipoBeneficio;
	private long cotas;
	private BigDecimal valor;
	/**
	 * Starts empty so a new instance can be iterated without a null check; the full constructor
	 * replaces it with the caller's set exactly as given.
	 */
	private Set<BeneficioAluno> beneficioAlunos = new HashSet<BeneficioAluno>(0);

	public CotasPrograma() {
	}

	/**
	 * The id must carry the same curso and tipoBeneficio codes as the objects passed, since only
	 * the id's values reach the key columns; valor stays null here.
	 */
	public CotasPrograma(CotasProgramaId id, Curso curso,
			AgenciaPrograma agenciaPrograma, TipoBeneficio tipoBeneficio,
			long cotas) {
		this.id = id;
		this.curso = curso;
		this.agenciaPrograma = agenciaPrograma;
		this.tipoBeneficio = tipoBeneficio;
		this.cotas = cotas;
	}

	public CotasPrograma(CotasProgramaId id, Curso curso,
			AgenciaPrograma agenciaPrograma, TipoBeneficio tipoBeneficio,
			long cotas, BigDecimal valor, Set<BeneficioAluno> beneficioAlunos) {
		this.id = id;
		this.curso = curso;
		this.agenciaPrograma = agenciaPrograma;
		this.tipoBeneficio = tipoBeneficio;
		this.cotas = cotas;
		this.valor = valor;
		this.beneficioAlunos = beneficioAlunos;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "agencia", column = @Column(name = "AGENCIA", nullable = false, length = 20)),
			@AttributeOverride(name = "programa", column = @Column(name = "PROGRAMA", nullable = false, length = 20)),
			@AttributeOverride(name = "anoValidade", column = @Column(name = "ANO_VALIDADE", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "tipoBeneficio", column = @Column(name = "TIPO_BENEFICIO", nullable = false, length = 20)),
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)) })
	public CotasProgramaId getId() {
		return this.id;
	}

	public void setId(CotasProgramaId id) {
		this.id = id;
	}

	/**
	 * Because CURSO is neither insertable nor updatable through this link, setCurso alone never
	 * moves the row to another course; change id.curso for that.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	/**
	 * Both join columns are also key columns, so this link always follows id.agencia and
	 * id.programa.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "AGENCIA", referencedColumnName = "AGENCIA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PROGRAMA", referencedColumnName = "PROGRAMA", nullable = false, insertable = false, updatable = false) })
	public AgenciaPrograma getAgenciaPrograma() {
		return this.agenciaPrograma;
	}

	public void setAgenciaPrograma(AgenciaPrograma agenciaPrograma) {
		this.agenciaPrograma = agenciaPrograma;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_BENEFICIO", nullable = false, insertable = false, updatable = false)
	public TipoBeneficio getTipoBeneficio() {
		return this.tipoBeneficio;
	}

	public void setTipoBeneficio(TipoBeneficio tipoBeneficio) {
		this.tipoBeneficio = tipoBeneficio;
	}

	@Column(name = "COTAS", nullable = false, precision = 10, scale = 0)
	public long getCotas() {
		return this.cotas;
	}

	public void setCotas(long cotas) {
		this.cotas = cotas;
	}

	@Column(name = "VALOR", precision = 10)
	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	/**
	 * mappedBy makes BeneficioAluno's cotasPrograma the owning side, so changing only this set
	 * writes nothing to the database.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "cotasPrograma")
	public Set<BeneficioAluno> getBeneficioAlunos() {
		return this.beneficioAlunos;
	}

	public void setBeneficioAlunos(Set<BeneficioAluno> beneficioAlunos) {
		this.beneficioAlunos = beneficioAlunos;
	}

}
