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

/**
 * The persistent class for the LY_FIDELIDADE_ALUNO database table.
 */
@Entity
@Table(name = "LY_FIDELIDADE_ALUNO")
public class FidelidadeAluno implements Serializable {

	/** Serial id. */
	private static final long serialVersionUID = 1L;

	/** Id de FidelidadeAluno. */
	private FidelidadeAlunoId id;

	/** Aluno. */
	private Aluno aluno;

	/** Periodo letivo. */
	private PeriodoLetivo periodoLetivo;

	/** Ano inicial de vinculacao do aluno. */
	private Short anoIni;

	/** Mes inicial de vinculacao do aluno. */
	private Byte mesIni;

	/** Ano final de vinculacao do aluno. */
	private Short anoFim;

	/** Mes final de vinculacao do aluno. */
	private Byte mesFim;

	/** Conceito. */
	private String conceito;

	/** Valor do conceito. */
	private BigDecimal valorConceito;

	/** Tempo de permanencia. */
	private Short tempoPermanencia;

	/** Valor do tempo de permanencia. */
	private BigDecimal valorTempo;

	/** Documentacao em dia. */
	private char documentoEmDia;

	/** Pagamentos em dia. */
	private char pagamentoEmDia;

	/** Minimo de disciplinas. */
	private char minDisciplina;

	/** Valor total informado. */
	private BigDecimal valorTotalInformado;

	/** Motivo do ajuste. */
	private String motivoAjuste;

	/** Data do ajuste. */
	private Date dataAjuste;

	/** Login do usuario. */
	private String usuarioAjuste;

	/** Construtor padrao. */
	public FidelidadeAluno() {
	}

	/** Construtor de FidelidadeAluno.
	 * @param id Id de FidelidadeAluno.
	 * @param aluno Aluno.
	 * @param periodoLetivo Periodo letivo.
	 * @param documentoEmDia Documentacoes em dia.
	 * @param pagamentoEmDia Pagamentos em dia.
	 * @param minDisciplina Minimo de disciplinas.
	 */
	public FidelidadeAluno(FidelidadeAlunoId id, Aluno aluno, PeriodoLetivo periodoLetivo,
			char documentoEmDia, char pagamentoEmDia, char minDisciplina) {
		// Sets only the key, both associations and the three not-null flags, and the optional
		// fields stay null. The aluno and periodoLetivo passed in must match the values in id,
		// because only the id writes ALUNO, ANO and PERIODO.
		this.id = id;
		this.aluno = aluno;
		this.periodoLetivo = periodoLetivo;
		this.documentoEmDia = documentoEmDia;
		this.pagamentoEmDia = pagamentoEmDia;
		this.minDisciplina = minDisciplina;
	}

	/** Construtor de FidelidadeAluno.
	 * @param id Id de FidelidadeAluno.
	 * @param aluno Aluno.
	 * @param periodoLetivo Periodo letivo.
	 * @param anoIni Ano inicial de vinculacao ativa do aluno.
	 * @param mesIni Mes inicial de vinculacao ativa do aluno.
	 * @param anoFim Ano final de vinculacao ativa do aluno.
	 * @param mesFim Mes final de vinculacao ativa do aluno.
	 * @param conceito Conceito.
	 * @param valorConceito Valor do conceito.
	 * @param tempoPermanencia Tempo de permanencia.
	 * @param valorTempo Valor do tempo de permanencia.
	 * @param documentoEmDia Documentacao em dia.
	 * @param pagamentoEmDia Pagamentos em dia.
	 * @param minDisciplina Minimo de disciplinas.
	 * @param valorTotalInformado Valor total informado.
	 * @param motivoAjuste Motivo do ajuste.
	 * @param dataAjuste Data do ajuste.
	 * @param usuarioAjuste Usuario.
	 */
	public FidelidadeAluno(FidelidadeAlunoId id, Aluno aluno, PeriodoLetivo periodoLetivo,
			Short anoIni, Byte mesIni, Short anoFim,
			Byte mesFim, String conceito, BigDecimal valorConceito,
			Short tempoPermanencia, BigDecimal valorTempo, char documentoEmDia,
			char pagamentoEmDia, char minDisciplina,
			BigDecimal valorTotalInformado, String motivoAjuste,
			Date dataAjuste, String usuarioAjuste) {
		// Values are stored as given. dataAjuste keeps the caller's Date reference, so changing
		// that Date afterwards also changes this entity's value.
		this.id = id;
		this.aluno = aluno;
		this.periodoLetivo = periodoLetivo;
		this.anoIni = anoIni;
		this.mesIni = mesIni;
		this.anoFim = anoFim;
		this.mesFim = mesFim;
		this.conceito = conceito;
		this.valorConceito = valorConceito;
		this.tempoPermanencia = tempoPermanencia;
		this.valorTempo = valorTempo;
		this.documentoEmDia = documentoEmDia;
		this.pagamentoEmDia = pagamentoEmDia;
		this.minDisciplina = minDisciplina;
		this.valorTotalInformado = valorTotalInformado;
		this.motivoAjuste = motivoAjuste;
		this.dataAjuste = dataAjuste;
		this.usuarioAjuste = usuarioAjuste;
	}

	/** Recupera Id de FidelidadeAluno.
	 * @return id Id de FidelidadeAluno.
	 */
	@EmbeddedId()
	@AttributeOverrides(value = { @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)) })
	public FidelidadeAlunoId getId() {
		// The overrides map the key to ALUNO (up to 20 characters), ANO (4 digits) and PERIODO (2
		// digits), all not null. The same three columns serve as the join columns of aluno and
		// periodoLetivo.
		return this.id;
	}

	/** Modifica Id de FidelidadeAluno.
	 * @param id Id de FidelidadeAluno.
	 */
	public void setId(FidelidadeAlunoId id) {
		// Only a new key changes the stored ALUNO, ANO and PERIODO. The associations are not
		// rewritten along with it.
		this.id = id;
	}

	/** Recupera aluno.
	 * @return aluno.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
	public Aluno getAluno() {
		// ALUNO belongs to the embedded key, so this join is read-only (insertable=false,
		// updatable=false). Otherwise two mappings would write the same column.
		return this.aluno;
	}

	/** Modifica aluno.
	 * @param aluno aluno.
	 */
	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	/** Recupera periodo letivo.
	 * @return periodoLetivo.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(value = { @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		// This is a composite join on ANO and PERIODO. Both columns come from the key and are
		// read-only here, and the PeriodoLetivo is resolved lazily from that pair.
		return this.periodoLetivo;
	}

	/** Modifica periodo letivo.
	 * @param periodoLetivo Periodo letivo.
	 */
	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		// Setting another period does not change ANO or PERIODO in the row. To change them, change
		// the key.
		this.periodoLetivo = periodoLetivo;
	}

	/** Recupera Ano inicial de vinculacao do aluno.
	 * @return anoIni Ano inicial de vinculacao do aluno.
	 */
	@Column(name = "ANO_INI", precision = 4, scale = 0)
	public Short getAnoIni() {
		// The year and month bounds are nullable wrappers, and null leaves the column empty. A
		// Byte holds -128..127, which is enough for the two-digit MES columns.
		return this.anoIni;
	}

	/** Modifica Ano inicial de vinculacao do aluno.
	 * @param anoIni Ano inicial de vinculacao do aluno.
	 */
	public void setAnoIni(Short anoIni) {
		this.anoIni = anoIni;
	}

	/** Recupera Mes inicial de vinculacao do aluno.
	 * @return mesIni Mes inicial de vinculacao do aluno.
	 */
	@Column(name = "MES_INI", precision = 2, scale = 0)
	public Byte getMesIni() {
		return this.mesIni;
	}

	/** Modifica Mes inicial de vinculacao do aluno.
	 * @param mesIni Mes inicial de vinculacao do aluno.
	 */
	public void setMesIni(Byte mesIni) {
		this.mesIni = mesIni;
	}

	/** Recupera Ano final de vinculacao do aluno.
	 * @return anoFim Ano final de vinculacao do aluno.
	 */
	@Column(name = "ANO_FIM", precision = 4, scale = 0)
	public Short getAnoFim() {
		return this.anoFim;
	}

	/** Modifica Ano final de vinculacao do aluno.
	 * @param anoFim Ano final de vinculacao do aluno.
	 */
	public void setAnoFim(Short anoFim) {
		this.anoFim = anoFim;
	}

	/** Recupera Mes final de vinculacao do aluno.
	 * @return mesFim Mes final de vinculacao do aluno.
	 */
	@Column(name = "MES_FIM", precision = 2, scale = 0)
	public Byte getMesFim() {
		return this.mesFim;
	}

	/** Modifica Mes final de vinculacao do aluno.
	 * @param mesFim Mes final de vinculacao do aluno.
	 */
	public void setMesFim(Byte mesFim) {
		this.mesFim = mesFim;
	}

	/** Recupera Conceito.
	 * @return conceito Conceito.
	 */
	@Column(name = "CONCEITO", length = 15)
	public String getConceito() {
		return this.conceito;
	}

	/** Modifica Conceito.
	 * @param conceito Conceito.
	 */
	public void setConceito(String conceito) {
		this.conceito = conceito;
	}

	/** Recupera valor do conceito.
	 * @return valorConceito Valor do conceito.
	 */
	@Column(name = "VALOR_CONCEITO", precision = 14, scale = 6)
	public BigDecimal getValorConceito() {
		// NUMBER(14,6) allows 8 integer and 6 decimal digits, e.g. 12345678.123456. valorTempo and
		// valorTotalInformado use the same shape.
		return this.valorConceito;
	}

	/** Modifica valor do conceito.
	 * @param valorConceito Valor do conceito.
	 */
	public void setValorConceito(BigDecimal valorConceito) {
		this.valorConceito = valorConceito;
	}

	/** Recupera tempo de permanencia.
	 * @return tempoPermanencia Tempo de permanencia.
	 */
	@Column(name = "TEMPO_PERMANENCIA", precision = 3, scale = 0)
	public Short getTempoPermanencia() {
		// NUMBER(3,0) holds up to 999, well within Short.
		return this.tempoPermanencia;
	}

	/** Modifica tempo de permanencia.
	 * @param tempoPermanencia Tempo de permanencia.
	 */
	public void setTempoPermanencia(Short tempoPermanencia) {
		this.tempoPermanencia = tempoPermanencia;
	}

	/** Recupera valor do tempo de permanencia.
	 * @return valorTempo Valor do tempo de permanencia.
	 */
	@Column(name = "VALOR_TEMPO", precision = 14, scale = 6)
	public BigDecimal getValorTempo() {
		return this.valorTempo;
	}

	/** Modifica valor do tempo de permanencia.
	 * @param valorTempo Valor do tempo de permanencia.
	 */
	public void setValorTempo(BigDecimal valorTempo) {
		this.valorTempo = valorTempo;
	}

	/** Recupera documentacoes em dia.
	 * @return documentoEmDia Documentacoes em dia.
	 */
	@Column(name = "DOCUMENTO_EM_DIA", nullable = false, length = 1)
	public char getDocumentoEmDia() {
		// The three flags are primitive char mapped to a one-character not-null column, so they
		// are never null. After the default constructor they hold char value 0 until set.
		return this.documentoEmDia;
	}

	/** Modifica documentacoes em dia.
	 * @param documentoEmDia Documentacoes em dia.
	 */
	public void setDocumentoEmDia(char documentoEmDia) {
		this.documentoEmDia = documentoEmDia;
	}

	/** Recupera pagamentos em dia.
	 * @return pagamentoEmDia Pagamentos em dia.
	 */
	@Column(name = "PAGAMENTO_EM_DIA", nullable = false, length = 1)
	public char getPagamentoEmDia() {
		return this.pagamentoEmDia;
	}

	/** Modifica pagamentos em dia.
	 * @param pagamentoEmDia Pagamentos em dia.
	 */
	public void setPagamentoEmDia(char pagamentoEmDia) {
		this.pagamentoEmDia = pagamentoEmDia;
	}

	/** Recupera Minimo de disciplinas.
	 * @return minDisciplina Minimo de disciplinas.
	 */
	@Column(name = "MIN_DISCIPLINA", nullable = false, length = 1)
	public char getMinDisciplina() {
		return this.minDisciplina;
	}

	/** Modifica Minimo de disciplinas.
	 * @param minDisciplina Minimo de disciplinas.
	 */
	public void setMinDisciplina(char minDisciplina) {
		this.minDisciplina = minDisciplina;
	}

	/** Recupera valor total informado.
	 * @return valorTotalInformado Valor total informado.
	 */
	@Column(name = "VALOR_TOTAL_INFORMADO", precision = 14, scale = 6)
	public BigDecimal getValorTotalInformado() {
		return this.valorTotalInformado;
	}

	/** Modifica valor total informado.
	 * @param valorTotalInformado Valor total informado.
	 */
	public void setValorTotalInformado(BigDecimal valorTotalInformado) {
		this.valorTotalInformado = valorTotalInformado;
	}

	/** Recupera motivo do ajuste.
	 * @return motivoAjuste Motivo do ajuste.
	 */
	@Column(name = "MOTIVO_AJUSTE", length = 2000)
	public String getMotivoAjuste() {
		// Free text of up to 2000 characters, nullable.
		return this.motivoAjuste;
	}

	/** Modifica motivo do ajuste.
	 * @param motivoAjuste Motivo do ajuste.
	 */
	public void setMotivoAjuste(String motivoAjuste) {
		this.motivoAjuste = motivoAjuste;
	}

	/** Recupera data do ajuste.
	 * @return dataAjuste Data do ajuste.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_AJUSTE", length = 23)
	public Date getDataAjuste() {
		// Mapped as TIMESTAMP, so the time of day is kept along with the date.
		return this.dataAjuste;
	}

	/** Modifica data do ajuste.
	 * @param dataAjuste Data do ajuste.
	 */
	public void setDataAjuste(Date dataAjuste) {
		this.dataAjuste = dataAjuste;
	}

	/** Recupera login do usuario.
	 * @return usuarioAjuste Login do usuario.
	 */
	@Column(name = "USUARIO_AJUSTE", length = 20)
	public String getUsuarioAjuste() {
		return this.usuarioAjuste;
	}

	/** Modifica login do usuario.
	 * @param usuarioAjuste Login do usuario.
	 */
	public void setUsuarioAjuste(String usuarioAjuste) {
		this.usuarioAjuste = usuarioAjuste;
	}
}
