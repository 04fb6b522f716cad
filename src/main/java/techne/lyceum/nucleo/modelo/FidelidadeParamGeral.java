/*
 * JPA entity for LY_FIDELIDADE_PARAM_GERAL, keyed by a single FIDELIDADE number that child tables
 * reuse as part of their own keys. It carries required settings (tipo bolsa, the starting periodo
 * letivo, a maximum amount, three one-character flags and a minimum discipline count) and an
 * optional year/month range plus a semestral flag. The five child sets are inverse sides named by
 * mappedBy, so editing them writes nothing. Child rows are saved through their own entities, whose
 * ids carry this FIDELIDADE value. The @Id sits on a getter, so JPA uses property access and reads
 * and writes every mapped value through these getters and setters.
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
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_FIDELIDADE_PARAM_GERAL")
public class FidelidadeParamGeral implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Primary key; as a primitive it cannot be null.
	 */
	private long fidelidade;
	private TipoBolsa tipoBolsa;
	private PeriodoLetivo periodoLetivo;
	/**
	 * Precision 14 with scale 6 allows up to 8 integer digits and 6 decimal digits.
	 */
	private BigDecimal tetoMaximo;
	/**
	 * The three flag columns are one character and not nullable; the primitive char type cannot
	 * hold null, which matches that.
	 */
	private char verificaDocumento;
	private char verificaPagamento;
	private char verificaMinDisciplina;
	/**
	 * A short easily covers the 3-digit column range of up to 999.
	 */
	private short qtdeMinDisciplina;
	/**
	 * The optional columns use wrapper types so a database NULL reads back as Java null. A 4-digit
	 * year fits Short and a 2-digit month fits Byte.
	 */
	private Short anoIni;
	private Byte mesIni;
	private Short anoFim;
	private Byte mesFim;
	private Character semestral;
	/**
	 * Each set starts empty so a new instance never returns null from these getters, unless a
	 * setter or the full constructor supplies null.
	 */
	private Set<FidelidadeParamUnid> fidelidadeParamUnids = new HashSet<FidelidadeParamUnid>(
			0);
	private Set<FidelidadeParamTempo> fidelidadeParamTempos = new HashSet<FidelidadeParamTempo>(
			0);
	private Set<FidelidadeParamCurso> fidelidadeParamCursos = new HashSet<FidelidadeParamCurso>(
			0);
	private Set<FidelidadeParamCurriculo> fidelidadeParamCurriculos = new HashSet<FidelidadeParamCurriculo>(
			0);
	private Set<FidelidadeParamConceito> fidelidadeParamConceitos = new HashSet<FidelidadeParamConceito>(
			0);

	public FidelidadeParamGeral() {
	}

	/**
	 * Sets only the non-nullable columns; the optional fields stay null and the child sets stay
	 * empty.
	 */
	public FidelidadeParamGeral(long fidelidade, TipoBolsa tipoBolsa,
			PeriodoLetivo periodoLetivo, BigDecimal tetoMaximo,
			char verificaDocumento, char verificaPagamento,
			char verificaMinDisciplina, short qtdeMinDisciplina) {
		this.fidelidade = fidelidade;
		this.tipoBolsa = tipoBolsa;
		this.periodoLetivo = periodoLetivo;
		this.tetoMaximo = tetoMaximo;
		this.verificaDocumento = verificaDocumento;
		this.verificaPagamento = verificaPagamento;
		this.verificaMinDisciplina = verificaMinDisciplina;
		this.qtdeMinDisciplina = qtdeMinDisciplina;
	}

	/**
	 * Stores the given set references as they are, replacing the empty defaults, so a null
	 * argument leaves that getter returning null.
	 */
	public FidelidadeParamGeral(long fidelidade, TipoBolsa tipoBolsa,
			PeriodoLetivo periodoLetivo, BigDecimal tetoMaximo,
			char verificaDocumento, char verificaPagamento,
			char verificaMinDisciplina, short qtdeMinDisciplina, Short anoIni,
			Byte mesIni, Short anoFim, Byte mesFim, Character semestral,
			Set<FidelidadeParamUnid> fidelidadeParamUnids,
			Set<FidelidadeParamTempo> fidelidadeParamTempos,
			Set<FidelidadeParamCurso> fidelidadeParamCursos,
			Set<FidelidadeParamCurriculo> fidelidadeParamCurriculos,
			Set<FidelidadeParamConceito> fidelidadeParamConceitos) {
		this.fidelidade = fidelidade;
		this.tipoBolsa = tipoBolsa;
		this.periodoLetivo = periodoLetivo;
		this.tetoMaximo = tetoMaximo;
		this.verificaDocumento = verificaDocumento;
		this.verificaPagamento = verificaPagamento;
		this.verificaMinDisciplina = verificaMinDisciplina;
		this.qtdeMinDisciplina = qtdeMinDisciplina;
		this.anoIni = anoIni;
		this.mesIni = mesIni;
		this.anoFim = anoFim;
		this.mesFim = mesFim;
		this.semestral = semestral;
		this.fidelidadeParamUnids = fidelidadeParamUnids;
		this.fidelidadeParamTempos = fidelidadeParamTempos;
		this.fidelidadeParamCursos = fidelidadeParamCursos;
		this.fidelidadeParamCurriculos = fidelidadeParamCurriculos;
		this.fidelidadeParamConceitos = fidelidadeParamConceitos;
	}

	@Id
	@Column(name = "FIDELIDADE", unique = true, nullable = false, precision = 10, scale = 0)
	public long getFidelidade() {
		return this.fidelidade;
	}

	public void setFidelidade(long fidelidade) {
		this.fidelidade = fidelidade;
	}

	/**
	 * Unlike the child entities' joins, TIPO_BOLSA is insertable and updatable here, so this
	 * association is what writes that column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_BOLSA", nullable = false)
	public TipoBolsa getTipoBolsa() {
		return this.tipoBolsa;
	}

	public void setTipoBolsa(TipoBolsa tipoBolsa) {
		this.tipoBolsa = tipoBolsa;
	}

	/**
	 * Two columns together locate the PeriodoLetivo: ANO_INICIAL matches its ANO and
	 * PERIODO_INICIAL matches its PERIODO. Setting the association writes both.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "ANO_INICIAL", referencedColumnName = "ANO", nullable = false),
			@JoinColumn(name = "PERIODO_INICIAL", referencedColumnName = "PERIODO", nullable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	/**
	 * Stored with the same precision and scale as FidelidadeParamTempo.valor.
	 */
	@Column(name = "TETO_MAXIMO", nullable = false, precision = 14, scale = 6)
	public BigDecimal getTetoMaximo() {
		return this.tetoMaximo;
	}

	public void setTetoMaximo(BigDecimal tetoMaximo) {
		this.tetoMaximo = tetoMaximo;
	}

	@Column(name = "VERIFICA_DOCUMENTO", nullable = false, length = 1)
	public char getVerificaDocumento() {
		return this.verificaDocumento;
	}

	public void setVerificaDocumento(char verificaDocumento) {
		this.verificaDocumento = verificaDocumento;
	}

	@Column(name = "VERIFICA_PAGAMENTO", nullable = false, length = 1)
	public char getVerificaPagamento() {
		return this.verificaPagamento;
	}

	public void setVerificaPagamento(char verificaPagamento) {
		this.verificaPagamento = verificaPagamento;
	}

	@Column(name = "VERIFICA_MIN_DISCIPLINA", nullable = false, length = 1)
	public char getVerificaMinDisciplina() {
		return this.verificaMinDisciplina;
	}

	public void setVerificaMinDisciplina(char verificaMinDisciplina) {
		this.verificaMinDisciplina = verificaMinDisciplina;
	}

	/**
	 * Stored as a value up to 3 digits.
	 */
	@Column(name = "QTDE_MIN_DISCIPLINA", nullable = false, precision = 3, scale = 0)
	public short getQtdeMinDisciplina() {
		return this.qtdeMinDisciplina;
	}

	public void setQtdeMinDisciplina(short qtdeMinDisciplina) {
		this.qtdeMinDisciplina = qtdeMinDisciplina;
	}

	/**
	 * With this field and the three after it, the year and month bounds are independent nullable
	 * columns, and nothing here checks that start precedes end.
	 */
	@Column(name = "ANO_INI", precision = 4, scale = 0)
	public Short getAnoIni() {
		return this.anoIni;
	}

	public void setAnoIni(Short anoIni) {
		this.anoIni = anoIni;
	}

	@Column(name = "MES_INI", precision = 2, scale = 0)
	public Byte getMesIni() {
		return this.mesIni;
	}

	public void setMesIni(Byte mesIni) {
		this.mesIni = mesIni;
	}

	@Column(name = "ANO_FIM", precision = 4, scale = 0)
	public Short getAnoFim() {
		return this.anoFim;
	}

	public void setAnoFim(Short anoFim) {
		this.anoFim = anoFim;
	}

	@Column(name = "MES_FIM", precision = 2, scale = 0)
	public Byte getMesFim() {
		return this.mesFim;
	}

	public void setMesFim(Byte mesFim) {
		this.mesFim = mesFim;
	}

	/**
	 * Nullable wrapper, unlike the three primitive flag fields above.
	 */
	@Column(name = "SEMESTRAL", length = 1)
	public Character getSemestral() {
		return this.semestral;
	}

	public void setSemestral(Character semestral) {
		this.semestral = semestral;
	}

	/**
	 * mappedBy names the "fidelidadeParamGeral" property on the child, so that child owns the
	 * FIDELIDADE foreign key and this set is only loaded, never written.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "fidelidadeParamGeral")
	public Set<FidelidadeParamUnid> getFidelidadeParamUnids() {
		return this.fidelidadeParamUnids;
	}

	public void setFidelidadeParamUnids(
			Set<FidelidadeParamUnid> fidelidadeParamUnids) {
		this.fidelidadeParamUnids = fidelidadeParamUnids;
	}

	/**
	 * FidelidadeParamTempo rows whose key starts with this FIDELIDADE value; saving the set here
	 * does not persist them.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "fidelidadeParamGeral")
	public Set<FidelidadeParamTempo> getFidelidadeParamTempos() {
		return this.fidelidadeParamTempos;
	}

	public void setFidelidadeParamTempos(
			Set<FidelidadeParamTempo> fidelidadeParamTempos) {
		this.fidelidadeParamTempos = fidelidadeParamTempos;
	}

	/**
	 * FidelidadeParamCurso rows sharing this FIDELIDADE value in their three-part key.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "fidelidadeParamGeral")
	public Set<FidelidadeParamCurso> getFidelidadeParamCursos() {
		return this.fidelidadeParamCursos;
	}

	public void setFidelidadeParamCursos(
			Set<FidelidadeParamCurso> fidelidadeParamCursos) {
		this.fidelidadeParamCursos = fidelidadeParamCursos;
	}

	/**
	 * FidelidadeParamCurriculo rows sharing this FIDELIDADE value in their five-part key.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "fidelidadeParamGeral")
	public Set<FidelidadeParamCurriculo> getFidelidadeParamCurriculos() {
		return this.fidelidadeParamCurriculos;
	}

	public void setFidelidadeParamCurriculos(
			Set<FidelidadeParamCurriculo> fidelidadeParamCurriculos) {
		this.fidelidadeParamCurriculos = fidelidadeParamCurriculos;
	}

	/**
	 * Inverse side like the others; children must be persisted on their own.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "fidelidadeParamGeral")
	public Set<FidelidadeParamConceito> getFidelidadeParamConceitos() {
		return this.fidelidadeParamConceitos;
	}

	public void setFidelidadeParamConceitos(
			Set<FidelidadeParamConceito> fidelidadeParamConceitos) {
		this.fidelidadeParamConceitos = fidelidadeParamConceitos;
	}

}
