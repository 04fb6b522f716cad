/*
 * Maps one row of LY_CANDIDATO_DOCENTE to an object through JPA, keyed by the two-part
 * CandidatoDocenteId. The candidate's personal, address, document and process data are plain
 * columns. The entity points many-to-one at a ConcursoDocHabilitacao through four shared columns.
 * It sits on the inverse side of three one-to-many collections and one one-to-one link, whose
 * foreign keys live in the child tables. Every mapping annotation is on a getter, so the provider
 * moves state only through the getter and setter pairs, and the class holds no logic beyond
 * storing references.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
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

@Entity
@Table(name = "LY_CANDIDATO_DOCENTE")
public class CandidatoDocente implements Serializable {

	/**
	 * Java serialization compares this value when reading, so it must be changed by hand if a
	 * field change should make older serialized forms incompatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Composite key of concurso and candidato; no generation is declared for it, so it must be set
	 * before the entity is persisted.
	 */
	private CandidatoDocenteId id;
	/**
	 * Many-to-one link to the habilitacao of this candidacy; its join columns include CONCURSO,
	 * which the key also uses.
	 */
	private ConcursoDocHabilitacao concursoDocHabilitacao;
	private String nome;
	private Date dtNasc;
	private char sexo;
	private String necessidadeEspecial;
	private String nomeMae;
	private String nomePai;
	private String estadoCivil;
	private String paisNasc;
	private String nacionalidade;
	private String municipioNasc;
	private String endPais;
	private String cep;
	private String endMunicipio;
	private String endereco;
	private String endNum;
	private String endCompl;
	private String bairro;
	private String fone;
	private String celular;
	private String EMail;
	private String rgTipo;
	private String rgNum;
	private String rgEmissor;
	private String rgUf;
	private Date rgDtexp;
	private String cpf;
	private String pisPasep;
	private String cprofNum;
	private String cprofSerie;
	private String cprofUf;
	private Date cprofDtexp;
	private short status;
	private String statusObs;
	private Date dtConvocacao;
	private Date dtApresentacao;
	private Date horaApresentacao;
	private String cdrh;
	private Date dtCdrh;
	private String cqhi;
	private Date dtCqhi;
	private String remessaDocumento;
	private Date dtRemessaDocumento;
	private Date dtProposta;
	/**
	 * The three sets start empty with initial capacity 0, so an entity built by the first two
	 * constructors can be iterated or added to without a null check. The full constructor and the
	 * setters replace them with whatever reference they receive, null included.
	 */
	private Set<CandidatoDocExperiencias> candidatoDocExperienciases = new HashSet<CandidatoDocExperiencias>(
			0);
	private Set<CandidatoDocSitAvaliacao> candidatoDocSitAvaliacaos = new HashSet<CandidatoDocSitAvaliacao>(
			0);
	private Set<CandidatoDocTitulacoes> candidatoDocTitulacoeses = new HashSet<CandidatoDocTitulacoes>(
			0);
	/**
	 * Inverse side of a one-to-one; stays null on a new object until set or loaded.
	 */
	private CandidatoDocContrato candidatoDocContrato;

	/**
	 * JPA needs this constructor to instantiate the entity before filling it through the setters.
	 * It leaves every nullable = false property null or zero, so those must be set before the row
	 * is written.
	 */
	public CandidatoDocente() {
	}

	/**
	 * Sets the id, the habilitacao link and exactly the properties whose columns are declared
	 * nullable = false. Every other property stays null and the three sets stay empty.
	 */
	public CandidatoDocente(CandidatoDocenteId id,
			ConcursoDocHabilitacao concursoDocHabilitacao, String nome,
			Date dtNasc, char sexo, String estadoCivil, String paisNasc,
			String nacionalidade, String municipioNasc, String endPais,
			String cep, String endMunicipio, String endereco, String endNum,
			String bairro, String rgTipo, String rgNum, String rgEmissor,
			String cpf, short status) {
		this.id = id;
		this.concursoDocHabilitacao = concursoDocHabilitacao;
		this.nome = nome;
		this.dtNasc = dtNasc;
		this.sexo = sexo;
		this.estadoCivil = estadoCivil;
		this.paisNasc = paisNasc;
		this.nacionalidade = nacionalidade;
		this.municipioNasc = municipioNasc;
		this.endPais = endPais;
		this.cep = cep;
		this.endMunicipio = endMunicipio;
		this.endereco = endereco;
		this.endNum = endNum;
		this.bairro = bairro;
		this.rgTipo = rgTipo;
		this.rgNum = rgNum;
		this.rgEmissor = rgEmissor;
		this.cpf = cpf;
		this.status = status;
	}

	/**
	 * Assigns every field as given, with no copying or validation; a null set argument replaces
	 * the empty default with null.
	 */
	public CandidatoDocente(CandidatoDocenteId id,
			ConcursoDocHabilitacao concursoDocHabilitacao, String nome,
			Date dtNasc, char sexo, String necessidadeEspecial, String nomeMae,
			String nomePai, String estadoCivil, String paisNasc,
			String nacionalidade, String municipioNasc, String endPais,
			String cep, String endMunicipio, String endereco, String endNum,
			String endCompl, String bairro, String fone, String celular,
			String EMail, String rgTipo, String rgNum, String rgEmissor,
			String rgUf, Date rgDtexp, String cpf, String pisPasep,
			String cprofNum, String cprofSerie, String cprofUf,
			Date cprofDtexp, short status, String statusObs,
			Date dtConvocacao, Date dtApresentacao, Date horaApresentacao,
			String cdrh, Date dtCdrh, String cqhi, Date dtCqhi,
			String remessaDocumento, Date dtRemessaDocumento, Date dtProposta,
			Set<CandidatoDocExperiencias> candidatoDocExperienciases,
			Set<CandidatoDocSitAvaliacao> candidatoDocSitAvaliacaos,
			Set<CandidatoDocTitulacoes> candidatoDocTitulacoeses,
			CandidatoDocContrato candidatoDocContrato) {
		this.id = id;
		this.concursoDocHabilitacao = concursoDocHabilitacao;
		this.nome = nome;
		this.dtNasc = dtNasc;
		this.sexo = sexo;
		this.necessidadeEspecial = necessidadeEspecial;
		this.nomeMae = nomeMae;
		this.nomePai = nomePai;
		this.estadoCivil = estadoCivil;
		this.paisNasc = paisNasc;
		this.nacionalidade = nacionalidade;
		this.municipioNasc = municipioNasc;
		this.endPais = endPais;
		this.cep = cep;
		this.endMunicipio = endMunicipio;
		this.endereco = endereco;
		this.endNum = endNum;
		this.endCompl = endCompl;
		this.bairro = bairro;
		this.fone = fone;
		this.celular = celular;
		this.EMail = EMail;
		this.rgTipo = rgTipo;
		this.rgNum = rgNum;
		this.rgEmissor = rgEmissor;
		this.rgUf = rgUf;
		this.rgDtexp = rgDtexp;
		this.cpf = cpf;
		this.pisPasep = pisPasep;
		this.cprofNum = cprofNum;
		this.cprofSerie = cprofSerie;
		this.cprofUf = cprofUf;
		this.cprofDtexp = cprofDtexp;
		this.status = status;
		this.statusObs = statusObs;
		this.dtConvocacao = dtConvocacao;
		this.dtApresentacao = dtApresentacao;
		this.horaApresentacao = horaApresentacao;
		this.cdrh = cdrh;
		this.dtCdrh = dtCdrh;
		this.cqhi = cqhi;
		this.dtCqhi = dtCqhi;
		this.remessaDocumento = remessaDocumento;
		this.dtRemessaDocumento = dtRemessaDocumento;
		this.dtProposta = dtProposta;
		// Set references are stored as they are, so later changes the caller makes to these sets
		// are seen by the entity, and the other way round.
		this.candidatoDocExperienciases = candidatoDocExperienciases;
		this.candidatoDocSitAvaliacaos = candidatoDocSitAvaliacaos;
		this.candidatoDocTitulacoeses = candidatoDocTitulacoeses;
		this.candidatoDocContrato = candidatoDocContrato;
	}

	/**
	 * The overrides bind the id's concurso and candidato properties to this table's CONCURSO and
	 * CANDIDATO columns, each 20 characters and not null.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "candidato", column = @Column(name = "CANDIDATO", nullable = false, length = 20)) })
	public CandidatoDocenteId getId() {
		return this.id;
	}

	/**
	 * JPA leaves the effect of changing the key of an entity that is already persisted undefined,
	 * so this setter is meant for new instances.
	 */
	public void setId(CandidatoDocenteId id) {
		this.id = id;
	}

	/**
	 * CONCURSO is both part of the key and one of these join columns. Marking all four join
	 * columns insertable = false and updatable = false leaves the key as the only writer of
	 * CONCURSO and makes this association read-only. As a result, setConcursoDocHabilitacao
	 * changes the in-memory object but no column of this row. With lazy fetching, the related row
	 * is loaded on first access, which needs an open persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			// The row's CONCURSO, NUCLEO, CATEGORIA and AGRUPAMENTO_INGRESSO values select the
			// target row. On the referenced side AGRUPAMENTO_INGRESSO pairs with the column
			// AGRUPAMENTO, not a column of the same name.
			@JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "NUCLEO", referencedColumnName = "NUCLEO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CATEGORIA", referencedColumnName = "CATEGORIA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "AGRUPAMENTO_INGRESSO", referencedColumnName = "AGRUPAMENTO", nullable = false, insertable = false, updatable = false) })
	public ConcursoDocHabilitacao getConcursoDocHabilitacao() {
		return this.concursoDocHabilitacao;
	}

	public void setConcursoDocHabilitacao(
			ConcursoDocHabilitacao concursoDocHabilitacao) {
		this.concursoDocHabilitacao = concursoDocHabilitacao;
	}

	@Column(name = "NOME", nullable = false, length = 100)
	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date, so any time part carried by the Date is
	 * stored with it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_NASC", nullable = false, length = 23)
	public Date getDtNasc() {
		return this.dtNasc;
	}

	/**
	 * The Date reference is stored, not copied, so mutating the caller's Date afterwards also
	 * changes this entity. The same holds for every Date setter in this class.
	 */
	public void setDtNasc(Date dtNasc) {
		this.dtNasc = dtNasc;
	}

	@Column(name = "SEXO", nullable = false, length = 1)
	public char getSexo() {
		return this.sexo;
	}

	public void setSexo(char sexo) {
		this.sexo = sexo;
	}

	@Column(name = "NECESSIDADE_ESPECIAL", length = 50)
	public String getNecessidadeEspecial() {
		return this.necessidadeEspecial;
	}

	public void setNecessidadeEspecial(String necessidadeEspecial) {
		this.necessidadeEspecial = necessidadeEspecial;
	}

	@Column(name = "NOME_MAE", length = 100)
	public String getNomeMae() {
		return this.nomeMae;
	}

	public void setNomeMae(String nomeMae) {
		this.nomeMae = nomeMae;
	}

	@Column(name = "NOME_PAI", length = 100)
	public String getNomePai() {
		return this.nomePai;
	}

	public void setNomePai(String nomePai) {
		this.nomePai = nomePai;
	}

	@Column(name = "ESTADO_CIVIL", nullable = false, length = 40)
	public String getEstadoCivil() {
		return this.estadoCivil;
	}

	public void setEstadoCivil(String estadoCivil) {
		this.estadoCivil = estadoCivil;
	}

	@Column(name = "PAIS_NASC", nullable = false, length = 50)
	public String getPaisNasc() {
		return this.paisNasc;
	}

	public void setPaisNasc(String paisNasc) {
		this.paisNasc = paisNasc;
	}

	@Column(name = "NACIONALIDADE", nullable = false, length = 15)
	public String getNacionalidade() {
		return this.nacionalidade;
	}

	public void setNacionalidade(String nacionalidade) {
		this.nacionalidade = nacionalidade;
	}

	@Column(name = "MUNICIPIO_NASC", nullable = false, length = 20)
	public String getMunicipioNasc() {
		return this.municipioNasc;
	}

	public void setMunicipioNasc(String municipioNasc) {
		this.municipioNasc = municipioNasc;
	}

	@Column(name = "END_PAIS", nullable = false, length = 50)
	public String getEndPais() {
		return this.endPais;
	}

	public void setEndPais(String endPais) {
		this.endPais = endPais;
	}

	@Column(name = "CEP", nullable = false, length = 9)
	public String getCep() {
		return this.cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	@Column(name = "END_MUNICIPIO", nullable = false, length = 20)
	public String getEndMunicipio() {
		return this.endMunicipio;
	}

	public void setEndMunicipio(String endMunicipio) {
		this.endMunicipio = endMunicipio;
	}

	@Column(name = "ENDERECO", nullable = false, length = 50)
	public String getEndereco() {
		return this.endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	@Column(name = "END_NUM", nullable = false, length = 15)
	public String getEndNum() {
		return this.endNum;
	}

	public void setEndNum(String endNum) {
		this.endNum = endNum;
	}

	@Column(name = "END_COMPL", length = 50)
	public String getEndCompl() {
		return this.endCompl;
	}

	public void setEndCompl(String endCompl) {
		this.endCompl = endCompl;
	}

	@Column(name = "BAIRRO", nullable = false, length = 50)
	public String getBairro() {
		return this.bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	@Column(name = "FONE", length = 30)
	public String getFone() {
		return this.fone;
	}

	public void setFone(String fone) {
		this.fone = fone;
	}

	@Column(name = "CELULAR", length = 30)
	public String getCelular() {
		return this.celular;
	}

	public void setCelular(String celular) {
		this.celular = celular;
	}

	@Column(name = "E_MAIL", length = 100)
	public String getEMail() {
		return this.EMail;
	}

	public void setEMail(String EMail) {
		this.EMail = EMail;
	}

	@Column(name = "RG_TIPO", nullable = false, length = 15)
	public String getRgTipo() {
		return this.rgTipo;
	}

	public void setRgTipo(String rgTipo) {
		this.rgTipo = rgTipo;
	}

	@Column(name = "RG_NUM", nullable = false, length = 20)
	public String getRgNum() {
		return this.rgNum;
	}

	public void setRgNum(String rgNum) {
		this.rgNum = rgNum;
	}

	@Column(name = "RG_EMISSOR", nullable = false, length = 15)
	public String getRgEmissor() {
		return this.rgEmissor;
	}

	public void setRgEmissor(String rgEmissor) {
		this.rgEmissor = rgEmissor;
	}

	/**
	 * Two characters at most, like CPROF_UF further down.
	 */
	@Column(name = "RG_UF", length = 2)
	public String getRgUf() {
		return this.rgUf;
	}

	public void setRgUf(String rgUf) {
		this.rgUf = rgUf;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "RG_DTEXP", length = 23)
	public Date getRgDtexp() {
		return this.rgDtexp;
	}

	public void setRgDtexp(Date rgDtexp) {
		this.rgDtexp = rgDtexp;
	}

	@Column(name = "CPF", nullable = false, length = 14)
	public String getCpf() {
		return this.cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	@Column(name = "PIS_PASEP", length = 50)
	public String getPisPasep() {
		return this.pisPasep;
	}

	public void setPisPasep(String pisPasep) {
		this.pisPasep = pisPasep;
	}

	@Column(name = "CPROF_NUM", length = 15)
	public String getCprofNum() {
		return this.cprofNum;
	}

	public void setCprofNum(String cprofNum) {
		this.cprofNum = cprofNum;
	}

	@Column(name = "CPROF_SERIE", length = 15)
	public String getCprofSerie() {
		return this.cprofSerie;
	}

	public void setCprofSerie(String cprofSerie) {
		this.cprofSerie = cprofSerie;
	}

	@Column(name = "CPROF_UF", length = 2)
	public String getCprofUf() {
		return this.cprofUf;
	}

	public void setCprofUf(String cprofUf) {
		this.cprofUf = cprofUf;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CPROF_DTEXP", length = 23)
	public Date getCprofDtexp() {
		return this.cprofDtexp;
	}

	public void setCprofDtexp(Date cprofDtexp) {
		this.cprofDtexp = cprofDtexp;
	}

	/**
	 * Precision 3 with scale 0 allows at most three integer digits, so the column holds values
	 * from -999 to 999 although a short reaches 32767. A value such as 1000 passes setStatus but
	 * does not fit the declared column.
	 */
	@Column(name = "STATUS", nullable = false, precision = 3, scale = 0)
	public short getStatus() {
		return this.status;
	}

	public void setStatus(short status) {
		this.status = status;
	}

	/**
	 * Longest text column of the entity, up to 2000 characters.
	 */
	@Column(name = "STATUS_OBS", length = 2000)
	public String getStatusObs() {
		return this.statusObs;
	}

	public void setStatusObs(String statusObs) {
		this.statusObs = statusObs;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_CONVOCACAO", length = 23)
	public Date getDtConvocacao() {
		return this.dtConvocacao;
	}

	public void setDtConvocacao(Date dtConvocacao) {
		this.dtConvocacao = dtConvocacao;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_APRESENTACAO", length = 23)
	public Date getDtApresentacao() {
		return this.dtApresentacao;
	}

	public void setDtApresentacao(Date dtApresentacao) {
		this.dtApresentacao = dtApresentacao;
	}

	/**
	 * Mapped as TIMESTAMP like the date columns, so the date part of this value is persisted
	 * together with the time.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORA_APRESENTACAO", length = 23)
	public Date getHoraApresentacao() {
		return this.horaApresentacao;
	}

	public void setHoraApresentacao(Date horaApresentacao) {
		this.horaApresentacao = horaApresentacao;
	}

	@Column(name = "CDRH", length = 50)
	public String getCdrh() {
		return this.cdrh;
	}

	public void setCdrh(String cdrh) {
		this.cdrh = cdrh;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_CDRH", length = 23)
	public Date getDtCdrh() {
		return this.dtCdrh;
	}

	public void setDtCdrh(Date dtCdrh) {
		this.dtCdrh = dtCdrh;
	}

	@Column(name = "CQHI", length = 50)
	public String getCqhi() {
		return this.cqhi;
	}

	public void setCqhi(String cqhi) {
		this.cqhi = cqhi;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_CQHI", length = 23)
	public Date getDtCqhi() {
		return this.dtCqhi;
	}

	public void setDtCqhi(Date dtCqhi) {
		this.dtCqhi = dtCqhi;
	}

	@Column(name = "REMESSA_DOCUMENTO", length = 50)
	public String getRemessaDocumento() {
		return this.remessaDocumento;
	}

	public void setRemessaDocumento(String remessaDocumento) {
		this.remessaDocumento = remessaDocumento;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_REMESSA_DOCUMENTO", length = 23)
	public Date getDtRemessaDocumento() {
		return this.dtRemessaDocumento;
	}

	public void setDtRemessaDocumento(Date dtRemessaDocumento) {
		this.dtRemessaDocumento = dtRemessaDocumento;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_PROPOSTA", length = 23)
	public Date getDtProposta() {
		return this.dtProposta;
	}

	public void setDtProposta(Date dtProposta) {
		this.dtProposta = dtProposta;
	}

	/**
	 * mappedBy makes the candidatoDocente property of CandidatoDocExperiencias the owner of the
	 * link. Adding an element to this set alone writes nothing; the child's candidatoDocente must
	 * be set for the link to reach the database. No cascade is declared, so children are persisted
	 * and removed on their own.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "candidatoDocente")
	public Set<CandidatoDocExperiencias> getCandidatoDocExperienciases() {
		return this.candidatoDocExperienciases;
	}

	/**
	 * Swapping the whole set changes only the in-memory reference; being the inverse side, it
	 * writes no foreign key.
	 */
	public void setCandidatoDocExperienciases(
			Set<CandidatoDocExperiencias> candidatoDocExperienciases) {
		this.candidatoDocExperienciases = candidatoDocExperienciases;
	}

	/**
	 * Same inverse, lazily loaded mapping as the experiences set, owned by
	 * CandidatoDocSitAvaliacao.candidatoDocente.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "candidatoDocente")
	public Set<CandidatoDocSitAvaliacao> getCandidatoDocSitAvaliacaos() {
		return this.candidatoDocSitAvaliacaos;
	}

	public void setCandidatoDocSitAvaliacaos(
			Set<CandidatoDocSitAvaliacao> candidatoDocSitAvaliacaos) {
		this.candidatoDocSitAvaliacaos = candidatoDocSitAvaliacaos;
	}

	/**
	 * Inverse and lazy as well; CandidatoDocTitulacoes.candidatoDocente owns the foreign key.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "candidatoDocente")
	public Set<CandidatoDocTitulacoes> getCandidatoDocTitulacoeses() {
		return this.candidatoDocTitulacoeses;
	}

	public void setCandidatoDocTitulacoeses(
			Set<CandidatoDocTitulacoes> candidatoDocTitulacoeses) {
		this.candidatoDocTitulacoeses = candidatoDocTitulacoeses;
	}

	/**
	 * Inverse one-to-one owned by CandidatoDocContrato.candidatoDocente; only the contract side
	 * writes the link.
	 */
	@OneToOne(fetch = FetchType.LAZY, mappedBy = "candidatoDocente")
	public CandidatoDocContrato getCandidatoDocContrato() {
		return this.candidatoDocContrato;
	}

	/**
	 * Setting the contract here does not update the contract's own candidatoDocente, so both sides
	 * must be set to keep them consistent.
	 */
	public void setCandidatoDocContrato(
			CandidatoDocContrato candidatoDocContrato) {
		this.candidatoDocContrato = candidatoDocContrato;
	}

}
