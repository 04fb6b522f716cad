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
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * {@link Entity} PreAcordoNotapro.
 * 
 */
@Entity
@Table(name = "LY_PRE_ACORDO_NOTAPRO")
public class PreAcordoNotapro implements Serializable {

	/**
	 * Fixed at 1. Changing it makes instances serialized under the current value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Composite key of PRE_ACORDO and PARCELA. Only this id writes the PRE_ACORDO column, because
	 * the preAcordo association maps the same column as read-only. equals is not overridden in
	 * this class, so two instances compare by object identity.
	 */
	private PreAcordoNotaproId id;
	private Instituicao instituicao;
	private PreAcordo preAcordo;
	private String emitente;
	private String cpf;
	private String cgc;
	private String endereco;
	private String endNum;
	private String endCompl;
	private String bairro;
	private String endMunicipio;
	private String cep;
	private BigDecimal valor;
	private Date dataRecebimento;
	private Date dtVenc;
	private Date dataCustodia;
	private Date dataJuridico;
	private String observacao;
	private String avalistafiador;
	private String cpfAvalfiad;
	private String testemunha1;
	private String rgTest1;
	private String testemunha2;
	private String rgTest2;
	private String avalEndereco;
	private String avalEndNum;
	private String avalEndCompl;
	private String avalBairro;
	private String avalEndMunicipio;
	private String avalCep;

	/**
	 * Construtor padrão.
	 */
	public PreAcordoNotapro() {}

	/**
	 * Construtor com campos obrigátorios.
	 */
	public PreAcordoNotapro(PreAcordoNotaproId id, Instituicao instituicao,
			PreAcordo preAcordo, String emitente, Date dataRecebimento,
			Date dtVenc) {
		// Sets exactly the values the mapping declares non-null: id, instituicao
		// (OUTRA_FACULDADE), emitente, dataRecebimento and dtVenc. preAcordo is never written on
		// insert, so id must already carry the matching PRE_ACORDO value.
		this.id = id;
		this.instituicao = instituicao;
		this.preAcordo = preAcordo;
		this.emitente = emitente;
		this.dataRecebimento = dataRecebimento;
		this.dtVenc = dtVenc;
	}

	/**
	 * Construtor com todos os campos.
	 */
	public PreAcordoNotapro(PreAcordoNotaproId id, Instituicao instituicao,
			PreAcordo preAcordo, String emitente, String cpf, String cgc,
			String endereco, String endNum, String endCompl, String bairro,
			String endMunicipio, String cep, BigDecimal valor,
			Date dataRecebimento, Date dtVenc, Date dataCustodia,
			Date dataJuridico, String observacao, String avalistafiador,
			String cpfAvalfiad, String testemunha1, String rgTest1,
			String testemunha2, String rgTest2, String avalEndereco,
			String avalEndNum, String avalEndCompl, String avalBairro,
			String avalEndMunicipio, String avalCep) {
		// Arguments are stored as given, with no checks or copies. The Date objects stay shared
		// with the caller, so changing one afterwards changes this entity.
		this.id = id;
		this.instituicao = instituicao;
		this.preAcordo = preAcordo;
		this.emitente = emitente;
		this.cpf = cpf;
		this.cgc = cgc;
		this.endereco = endereco;
		this.endNum = endNum;
		this.endCompl = endCompl;
		this.bairro = bairro;
		this.endMunicipio = endMunicipio;
		this.cep = cep;
		this.valor = valor;
		this.dataRecebimento = dataRecebimento;
		this.dtVenc = dtVenc;
		this.dataCustodia = dataCustodia;
		this.dataJuridico = dataJuridico;
		this.observacao = observacao;
		this.avalistafiador = avalistafiador;
		this.cpfAvalfiad = cpfAvalfiad;
		this.testemunha1 = testemunha1;
		this.rgTest1 = rgTest1;
		this.testemunha2 = testemunha2;
		this.rgTest2 = rgTest2;
		this.avalEndereco = avalEndereco;
		this.avalEndNum = avalEndNum;
		this.avalEndCompl = avalEndCompl;
		this.avalBairro = avalBairro;
		this.avalEndMunicipio = avalEndMunicipio;
		this.avalCep = avalCep;
	}

	/**
	 * {@link Id} PreAcordoNotaproId.
	 * 
	 * @return {@link PreAcordoNotaproId} id.
	 */
	@EmbeddedId
	@AttributeOverrides( { @AttributeOverride(name = "preAcordo", column = @Column(name = "PRE_ACORDO", nullable = false, precision = 10, scale = 0)), @AttributeOverride(name = "parcela", column = @Column(name = "PARCELA", nullable = false, precision = 10, scale = 0)) })
	public PreAcordoNotaproId getId() {
		// Mapping annotations sit on the getters, so the provider reads and writes state through
		// these accessors, and an annotation placed on a field would not be picked up. The
		// overrides repeat the column definitions in PreAcordoNotaproId; keep both in step.
		return this.id;
	}

	/**
	 * Altera o campo: id.
	 * 
	 * @param {@link PreAcordoNotaproId} id.
	 */
	public void setId(PreAcordoNotaproId id) {
		this.id = id;
	}

	/**
	 * {@link ManyToOne} Instituicao.
	 * 
	 * @return {@link Instituicao} instituicao.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OUTRA_FACULDADE", nullable = false)
	public Instituicao getInstituicao() {
		// Lazy, so the result may be an uninitialized proxy whose state can only be read while a
		// persistence context is open. OUTRA_FACULDADE may not be null at flush.
		return this.instituicao;
	}

	/**
	 * Altera o campo: instituicao.
	 * 
	 * @param {@link Instituicao} instituicao.
	 */
	public void setInstituicao(Instituicao instituicao) {
		this.instituicao = instituicao;
	}

	/**
	 * {@link ManyToOne} PreAcordo.
	 * 
	 * @return {@link PreAcordo} preAcordo.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PRE_ACORDO", nullable = false, insertable = false, updatable = false)
	public PreAcordo getPreAcordo() {
		// Read-only view of PRE_ACORDO (insertable and updatable are false). setPreAcordo does not
		// change the stored row; change id.preAcordo instead. If the two disagree, the in-memory
		// object and the database differ until the row is reloaded.
		return this.preAcordo;
	}

	/**
	 * Altera o campo: preAcordo.
	 * 
	 * @param {@link PreAcordo} preAcordo.
	 */
	public void setPreAcordo(PreAcordo preAcordo) {
		this.preAcordo = preAcordo;
	}

	/**
	 * Set-do: Emitente para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "EMITENTE", nullable = false, length = 50)
	public String getEmitente() {
		// Required, at most 50 characters. The length only shapes generated DDL. Nothing in this
		// class checks it, so an overlong value goes to the database unchanged.
		return this.emitente;
	}

	/**
	 * Altera o campo: emitente.
	 * 
	 * @param String.
	 */
	public void setEmitente(String emitente) {
		this.emitente = emitente;
	}

	/**
	 * Set-do: Cpf para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "CPF", length = 14)
	public String getCpf() {
		// 14 characters hold the 11 CPF digits plus three separators (11 + 3 = 14). cpfAvalfiad
		// uses the same width.
		return this.cpf;
	}

	/**
	 * Altera o campo: cpf.
	 * 
	 * @param String.
	 */
	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	/**
	 * Set-do: Cgc para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "CGC", length = 19)
	public String getCgc() {
		return this.cgc;
	}

	/**
	 * Altera o campo: cgc.
	 * 
	 * @param String.
	 */
	public void setCgc(String cgc) {
		this.cgc = cgc;
	}

	/**
	 * Set-do: Endereco para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "ENDERECO", length = 50)
	public String getEndereco() {
		return this.endereco;
	}

	/**
	 * Altera o campo: endereco.
	 * 
	 * @param String.
	 */
	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	/**
	 * Set-do: EndNum para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "END_NUM", length = 15)
	public String getEndNum() {
		return this.endNum;
	}

	/**
	 * Altera o campo: endNum.
	 * 
	 * @param String.
	 */
	public void setEndNum(String endNum) {
		this.endNum = endNum;
	}

	/**
	 * Set-do: EndCompl para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "END_COMPL", length = 50)
	public String getEndCompl() {
		return this.endCompl;
	}

	/**
	 * Altera o campo: endCompl.
	 * 
	 * @param String.
	 */
	public void setEndCompl(String endCompl) {
		this.endCompl = endCompl;
	}

	/**
	 * Set-do: Bairro para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "BAIRRO", length = 50)
	public String getBairro() {
		return this.bairro;
	}

	/**
	 * Altera o campo: bairro.
	 * 
	 * @param String.
	 */
	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	/**
	 * Set-do: EndMunicipio para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "END_MUNICIPIO", length = 20)
	public String getEndMunicipio() {
		return this.endMunicipio;
	}

	/**
	 * Altera o campo: endMunicipio.
	 * 
	 * @param String.
	 */
	public void setEndMunicipio(String endMunicipio) {
		this.endMunicipio = endMunicipio;
	}

	/**
	 * Set-do: Cep para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "CEP", length = 9)
	public String getCep() {
		// 9 characters hold the 8 CEP digits plus a hyphen (8 + 1 = 9). avalCep uses the same
		// width.
		return this.cep;
	}

	/**
	 * Altera o campo: cep.
	 * 
	 * @param String.
	 */
	public void setCep(String cep) {
		this.cep = cep;
	}

	/**
	 * Set-do: Valor para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return BigDecimal.
	 */
	@Column(name = "VALOR", precision = 10)
	public BigDecimal getValor() {
		// Only precision is declared. Under JPA defaults a generated column would get scale 0, so
		// the actual column definition decides how fractional amounts are kept.
		return this.valor;
	}

	/**
	 * Altera o campo: valor.
	 * 
	 * @param BigDecimal.
	 */
	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	/**
	 * Set-do: DataRecebimento para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return Date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_RECEBIMENTO", nullable = false, length = 23)
	public Date getDataRecebimento() {
		// TIMESTAMP keeps the time of day as well as the date, which matters when comparing with
		// date-only values. Required column. The getter returns the stored Date itself, so
		// mutating the result changes the entity; the same holds for the other date getters.
		return this.dataRecebimento;
	}

	/**
	 * Altera o campo: dataRecebimento.
	 * 
	 * @param Date.
	 */
	public void setDataRecebimento(Date dataRecebimento) {
		this.dataRecebimento = dataRecebimento;
	}

	/**
	 * Set-do: DtVenc para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return Date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_VENC", nullable = false, length = 23)
	public Date getDtVenc() {
		return this.dtVenc;
	}

	/**
	 * Altera o campo: dtVenc.
	 * 
	 * @param Date.
	 */
	public void setDtVenc(Date dtVenc) {
		this.dtVenc = dtVenc;
	}

	/**
	 * Set-do: DataCustodia para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return Date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_CUSTODIA", length = 23)
	public Date getDataCustodia() {
		// Optional, unlike dataRecebimento and dtVenc, so it may stay null through insert and
		// update.
		return this.dataCustodia;
	}

	/**
	 * Altera o campo: dataCustodia.
	 * 
	 * @param Date.
	 */
	public void setDataCustodia(Date dataCustodia) {
		this.dataCustodia = dataCustodia;
	}

	/**
	 * Set-do: DataJuridico para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return Date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_JURIDICO", length = 23)
	public Date getDataJuridico() {
		return this.dataJuridico;
	}

	/**
	 * Altera o campo: dataJuridico.
	 * 
	 * @param Date.
	 */
	public void setDataJuridico(Date dataJuridico) {
		this.dataJuridico = dataJuridico;
	}

	/**
	 * Set-do: Observacao para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "OBSERVACAO", length = 50)
	public String getObservacao() {
		return this.observacao;
	}

	/**
	 * Altera o campo: observacao.
	 * 
	 * @param String.
	 */
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	/**
	 * Set-do: Avalistafiador para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "AVALISTAFIADOR", length = 50)
	public String getAvalistafiador() {
		// The cpfAvalfiad and aval* address columns belong with this name. They use the same
		// lengths as the emitente's own address columns (50, 15, 50, 50, 20, 9).
		return this.avalistafiador;
	}

	/**
	 * Altera o campo: avalistafiador.
	 * 
	 * @param String.
	 */
	public void setAvalistafiador(String avalistafiador) {
		this.avalistafiador = avalistafiador;
	}

	/**
	 * Set-do: CpfAvalfiad para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "CPF_AVALFIAD", length = 14)
	public String getCpfAvalfiad() {
		return this.cpfAvalfiad;
	}

	/**
	 * Altera o campo: cpfAvalfiad.
	 * 
	 * @param String.
	 */
	public void setCpfAvalfiad(String cpfAvalfiad) {
		this.cpfAvalfiad = cpfAvalfiad;
	}

	/**
	 * Set-do: Testemunha1 para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "TESTEMUNHA1", length = 50)
	public String getTestemunha1() {
		// testemunha1 pairs with rgTest1, and testemunha2 with rgTest2. None of the four is
		// required.
		return this.testemunha1;
	}

	/**
	 * Altera o campo: testemunha1.
	 * 
	 * @param String.
	 */
	public void setTestemunha1(String testemunha1) {
		this.testemunha1 = testemunha1;
	}

	/**
	 * Set-do: RgTest1 para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "RG_TEST1", length = 15)
	public String getRgTest1() {
		return this.rgTest1;
	}

	/**
	 * Altera o campo: rgTest1.
	 * 
	 * @param String.
	 */
	public void setRgTest1(String rgTest1) {
		this.rgTest1 = rgTest1;
	}

	/**
	 * Set-do: Testemunha2 para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "TESTEMUNHA2", length = 50)
	public String getTestemunha2() {
		return this.testemunha2;
	}

	/**
	 * Altera o campo: testemunha2.
	 * 
	 * @param String.
	 */
	public void setTestemunha2(String testemunha2) {
		this.testemunha2 = testemunha2;
	}

	/**
	 * Set-do: RgTest2 para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "RG_TEST2", length = 15)
	public String getRgTest2() {
		return this.rgTest2;
	}

	/**
	 * Altera o campo: rgTest2.
	 * 
	 * @param String.
	 */
	public void setRgTest2(String rgTest2) {
		this.rgTest2 = rgTest2;
	}

	/**
	 * Set-do: AvalEndereco para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "AVAL_ENDERECO", length = 50)
	public String getAvalEndereco() {
		return this.avalEndereco;
	}

	/**
	 * Altera o campo: avalEndereco.
	 * 
	 * @param String.
	 */
	public void setAvalEndereco(String avalEndereco) {
		this.avalEndereco = avalEndereco;
	}

	/**
	 * Set-do: AvalEndNum para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "AVAL_END_NUM", length = 15)
	public String getAvalEndNum() {
		return this.avalEndNum;
	}

	/**
	 * Altera o campo: avalEndNum.
	 * 
	 * @param String.
	 */
	public void setAvalEndNum(String avalEndNum) {
		this.avalEndNum = avalEndNum;
	}

	/**
	 * Set-do: AvalEndCompl para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "AVAL_END_COMPL", length = 50)
	public String getAvalEndCompl() {
		return this.avalEndCompl;
	}

	/**
	 * Altera o campo: avalEndCompl.
	 * 
	 * @param String.
	 */
	public void setAvalEndCompl(String avalEndCompl) {
		this.avalEndCompl = avalEndCompl;
	}

	/**
	 * Set-do: AvalBairro para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "AVAL_BAIRRO", length = 50)
	public String getAvalBairro() {
		return this.avalBairro;
	}

	/**
	 * Altera o campo: avalBairro.
	 * 
	 * @param String.
	 */
	public void setAvalBairro(String avalBairro) {
		this.avalBairro = avalBairro;
	}

	/**
	 * Set-do: AvalEndMunicipio para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "AVAL_END_MUNICIPIO", length = 20)
	public String getAvalEndMunicipio() {
		return this.avalEndMunicipio;
	}

	/**
	 * Altera o campo: avalEndMunicipio.
	 * 
	 * @param String.
	 */
	public void setAvalEndMunicipio(String avalEndMunicipio) {
		this.avalEndMunicipio = avalEndMunicipio;
	}

	/**
	 * Set-do: AvalCep para {@link Table} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return String.
	 */
	@Column(name = "AVAL_CEP", length = 9)
	public String getAvalCep() {
		return this.avalCep;
	}

	/**
	 * Altera o campo: avalCep.
	 * 
	 * @param String.
	 */
	public void setAvalCep(String avalCep) {
		this.avalCep = avalCep;
	}

}
