/*
 * Maps one row of LY_ESTAGIO_EMPRESA as a JPA entity keyed by the seven-column EstagioEmpresaId.
 * Six of those key columns also form the foreign key to Estagio, so the Estagio link is read from
 * the key columns while only the identifier writes them; CHAVE is the one key column not shared,
 * which lets several rows point to one Estagio. Funcao, Empresa and Cargo are separate lazy
 * many-to-one links on their own columns, and the remaining properties are plain columns. Because
 * the mapping annotations sit on the getters, JPA uses property access and reads and writes state
 * through the getters and setters.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "LY_ESTAGIO_EMPRESA", uniqueConstraints = @UniqueConstraint(columnNames = {
		"ALUNO", "ANO", "SEMESTRE", "DISCIPLINA", "TURMA", "ESTAGIO_TRAB",
		"CHAVE" }))
public class EstagioEmpresa implements Serializable {

	private static final long serialVersionUID = 1L;
	// Its ALUNO through ESTAGIO_TRAB values also decide which Estagio row this row belongs to.
	private EstagioEmpresaId id;
	private Funcao funcao;
	// Reflects the shared key columns; it stays consistent with what is stored only while its key
	// matches the six shared fields of id.
	private Estagio estagio;
	private Empresa empresa;
	private Cargo cargo;
	private String compSeguro;
	private String apolice;
	private BigDecimal salario;
	private String moeda;
	private String tipoRemuneracao;
	private Character extraCurricular;
	private Long protocolo;
	private String supervisor;
	private String email;
	private BigDecimal cargaHoraria;
	private Date dataProtocolo;

	public EstagioEmpresa() {
	}

	// Sets only the two parts the mapping marks non-null. The Estagio passed in should share the
	// six key values in id, since only id is written and a reload resolves the link from those
	// columns.
	public EstagioEmpresa(EstagioEmpresaId id, Estagio estagio) {
		this.id = id;
		this.estagio = estagio;
	}

	// Assigns every field as given, with no checks; nulls are accepted for all of them.
	public EstagioEmpresa(EstagioEmpresaId id, Funcao funcao, Estagio estagio,
			Empresa empresa, Cargo cargo, String compSeguro, String apolice,
			BigDecimal salario, String moeda, String tipoRemuneracao,
			Character extraCurricular, Long protocolo, String supervisor,
			String email, BigDecimal cargaHoraria, Date dataProtocolo) {
		this.id = id;
		this.funcao = funcao;
		this.estagio = estagio;
		this.empresa = empresa;
		this.cargo = cargo;
		this.compSeguro = compSeguro;
		this.apolice = apolice;
		this.salario = salario;
		this.moeda = moeda;
		this.tipoRemuneracao = tipoRemuneracao;
		this.extraCurricular = extraCurricular;
		this.protocolo = protocolo;
		this.supervisor = supervisor;
		this.email = email;
		this.cargaHoraria = cargaHoraria;
		this.dataProtocolo = dataProtocolo;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "estagioTrab", column = @Column(name = "ESTAGIO_TRAB", nullable = false, length = 20)),
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)) })
	public EstagioEmpresaId getId() {
		return this.id;
	}

	public void setId(EstagioEmpresaId id) {
		this.id = id;
	}

	// Lazy, so the Funcao row is loaded only when first accessed; the same holds for Empresa and
	// Cargo.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FUNCAO")
	public Funcao getFuncao() {
		return this.funcao;
	}

	public void setFuncao(Funcao funcao) {
		this.funcao = funcao;
	}

	// insertable and updatable are false because these six columns are already written through the
	// embedded id; without the flags they would be mapped as writable twice.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "ALUNO", referencedColumnName = "ALUNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ESTAGIO_TRAB", referencedColumnName = "ESTAGIO_TRAB", nullable = false, insertable = false, updatable = false) })
	public Estagio getEstagio() {
		return this.estagio;
	}

	// Changes only the in-memory reference; to move the row to another Estagio, the matching
	// fields of id must change.
	public void setEstagio(Estagio estagio) {
		this.estagio = estagio;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "EMPRESA")
	public Empresa getEmpresa() {
		return this.empresa;
	}

	public void setEmpresa(Empresa empresa) {
		this.empresa = empresa;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CARGO")
	public Cargo getCargo() {
		return this.cargo;
	}

	public void setCargo(Cargo cargo) {
		this.cargo = cargo;
	}

	@Column(name = "COMP_SEGURO", length = 40)
	public String getCompSeguro() {
		return this.compSeguro;
	}

	public void setCompSeguro(String compSeguro) {
		this.compSeguro = compSeguro;
	}

	@Column(name = "APOLICE", length = 100)
	public String getApolice() {
		return this.apolice;
	}

	public void setApolice(String apolice) {
		this.apolice = apolice;
	}

	// Precision 10 with no scale given; the same holds for CARGA_HORARIA.
	@Column(name = "SALARIO", precision = 10)
	public BigDecimal getSalario() {
		return this.salario;
	}

	public void setSalario(BigDecimal salario) {
		this.salario = salario;
	}

	@Column(name = "MOEDA", length = 40)
	public String getMoeda() {
		return this.moeda;
	}

	public void setMoeda(String moeda) {
		this.moeda = moeda;
	}

	@Column(name = "TIPO_REMUNERACAO", length = 40)
	public String getTipoRemuneracao() {
		return this.tipoRemuneracao;
	}

	public void setTipoRemuneracao(String tipoRemuneracao) {
		this.tipoRemuneracao = tipoRemuneracao;
	}

	@Column(name = "EXTRA_CURRICULAR", length = 1)
	public Character getExtraCurricular() {
		return this.extraCurricular;
	}

	public void setExtraCurricular(Character extraCurricular) {
		this.extraCurricular = extraCurricular;
	}

	// Precision 10 allows values up to 9,999,999,999, beyond int range, which is why the property
	// is a Long.
	@Column(name = "PROTOCOLO", precision = 10, scale = 0)
	public Long getProtocolo() {
		return this.protocolo;
	}

	public void setProtocolo(Long protocolo) {
		this.protocolo = protocolo;
	}

	@Column(name = "SUPERVISOR", length = 100)
	public String getSupervisor() {
		return this.supervisor;
	}

	public void setSupervisor(String supervisor) {
		this.supervisor = supervisor;
	}

	@Column(name = "EMAIL", length = 100)
	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@Column(name = "CARGA_HORARIA", precision = 10)
	public BigDecimal getCargaHoraria() {
		return this.cargaHoraria;
	}

	public void setCargaHoraria(BigDecimal cargaHoraria) {
		this.cargaHoraria = cargaHoraria;
	}

	// TIMESTAMP keeps both the date and the time of day of the Date.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_PROTOCOLO", length = 23)
	public Date getDataProtocolo() {
		return this.dataProtocolo;
	}

	public void setDataProtocolo(Date dataProtocolo) {
		this.dataProtocolo = dataProtocolo;
	}

}
