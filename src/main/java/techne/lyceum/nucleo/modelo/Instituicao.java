/*
 * Maps one row of the LY_INSTITUICAO table to a JPA entity, keyed by the string code in
 * OUTRA_FACULDADE. It holds two many-to-one links (a required TipoInstituicao and an optional
 * Mantenedora), plain address and contact columns, and five free text columns. It also holds many
 * one-to-many collections that mirror foreign keys held by other entities. The class has no logic
 * beyond getters and setters. The persistence provider reads and writes all state through these
 * accessors, so their names and annotations form the mapping.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_INSTITUICAO")
public class Instituicao implements Serializable {

	/**
	 * Fixed at 1L, so serialized instances stay compatible across builds until this number is
	 * changed on purpose.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key value. No generator is declared, so callers must set this before the entity is
	 * persisted.
	 */
	private String outraFaculdade;
	private TipoInstituicao tipoInstituicao;
	private Mantenedora mantenedora;
	private String nomeComp;
	private String nomeAbrev;
	private String endereco;
	private String endNum;
	private String endCompl;
	private String bairro;
	private String municipio;
	private String cep;
	private String caixaPostal;
	private String fone;
	private String fax;
	private String cgc;
	/**
	 * Boxed Character that maps to a one-character, NOT NULL column. A null here fails only when
	 * the row is written, not when it is set.
	 */
	private Character localVest;
	private String pais;
	private String tipoOrigem;
	private String webSite;
	private String EMail;
	private String nucleoRegional;
	private String atoReconhecimento;
	private String atoFuncionamento;
	/**
	 * Each collection starts as an empty HashSet, so an entity built with the no-arg or short
	 * constructor returns empty sets instead of null before any load.
	 */
	private Set<DisciplinasDispensadas> disciplinasDispensadases = new HashSet<DisciplinasDispensadas>(0);
	private Set<CursoOutraInst> cursoOutraInsts = new HashSet<CursoOutraInst>(0);
	private Set<CursoExternoConcluido> CursoExternoConcluidos = new HashSet<CursoExternoConcluido>(0);
	private Set<Intercambio> intercambios = new HashSet<Intercambio>(0);
	private Set<CobrancaJudicial> cobrancaJudicials = new HashSet<CobrancaJudicial>(0);
	private Set<HistFaculdade> histFaculdades = new HashSet<HistFaculdade>(0);
	private Set<NotaPromissoria> notaPromissorias = new HashSet<NotaPromissoria>(0);
	private Set<FaculdadeTemp> faculdadeTemps = new HashSet<FaculdadeTemp>(0);
	private Set<PreAcordoNotapro> preAcordoNotapros = new HashSet<PreAcordoNotapro>(0);
	private Set<CurriculoDocente> curriculoDocentes = new HashSet<CurriculoDocente>(0);
	private Set<CurriculoPessoa> curriculoPessoas = new HashSet<CurriculoPessoa>(0);
	private Set<Docente> docentes = new HashSet<Docente>(0);
	private Set<Opcoes> opcoeses = new HashSet<Opcoes>(0);
	private Set<CursoConcluido> CursoConcluidosForDiplomaFaculdade = new HashSet<CursoConcluido>(0);
	private Set<Candidato> candidatosForInstituicaoAnterior = new HashSet<Candidato>(0);
	private Set<Acordo> acordos = new HashSet<Acordo>(0);
	private Set<Depto> deptos = new HashSet<Depto>(0);
	private Set<UnidadeFisica> unidadeFisicas = new HashSet<UnidadeFisica>(0);
	private Set<Vestibular> vestibulars = new HashSet<Vestibular>(0);
	private Set<Aluno> alunos = new HashSet<Aluno>(0);
	private Set<CursoConcluido> CursoConcluidosForOutraFaculdade = new HashSet<CursoConcluido>(0);
	private Set<UnidadeEnsino> unidadeEnsinos = new HashSet<UnidadeEnsino>(0);
	private Set<Candidato> candidatosForOutraFaculdade = new HashSet<Candidato>(0);

	/**
	 * Five general-purpose text columns of up to 2000 characters each. All are nullable, and no
	 * code here gives them a meaning.
	 */
	private String flField01;
	private String flField02;
	private String flField03;
	private String flField04;
	private String flField05;

	/**
	 * JPA needs this no-arg constructor to create instances when loading rows. All non-collection
	 * fields start as null here.
	 */
	public Instituicao() {
	}

	/**
	 * Sets exactly the four values whose columns are declared nullable=false (the key, TIPO_INST,
	 * NOME_COMP and LOCAL_VEST), so an instance built this way has what an insert needs. Its
	 * collections keep their empty defaults.
	 */
	public Instituicao(String outraFaculdade, TipoInstituicao tipoInstituicao, String nomeComp, Character localVest) {
		this.outraFaculdade = outraFaculdade;
		this.tipoInstituicao = tipoInstituicao;
		this.nomeComp = nomeComp;
		this.localVest = localVest;
	}

	/**
	 * Sets every scalar field, link, collection and free text column in one call, in the order the
	 * fields are declared.
	 */
	public Instituicao(String outraFaculdade, TipoInstituicao tipoInstituicao, Mantenedora mantenedora, String nomeComp,
			String nomeAbrev, String endereco, String endNum, String endCompl, String bairro, String municipio,
			String cep, String caixaPostal, String fone, String fax, String cgc, Character localVest, String pais,
			String tipoOrigem, String webSite, String EMail, String nucleoRegional, String atoReconhecimento,
			String atoFuncionamento, Set<DisciplinasDispensadas> disciplinasDispensadases,
			Set<CursoOutraInst> cursoOutraInsts, Set<CursoExternoConcluido> CursoExternoConcluidos,
			Set<Intercambio> intercambios, Set<CobrancaJudicial> cobrancaJudicials, Set<HistFaculdade> histFaculdades,
			Set<NotaPromissoria> notaPromissorias, Set<FaculdadeTemp> faculdadeTemps,
			Set<PreAcordoNotapro> preAcordoNotapros, Set<CurriculoDocente> curriculoDocentes,
			Set<CurriculoPessoa> curriculoPessoas, Set<Docente> docentes, Set<Opcoes> opcoeses,
			Set<CursoConcluido> CursoConcluidosForDiplomaFaculdade, Set<Candidato> candidatosForInstituicaoAnterior,
			Set<Acordo> acordos, Set<Depto> deptos, Set<UnidadeFisica> unidadeFisicas, Set<Vestibular> vestibulars,
			Set<Aluno> alunos, Set<CursoConcluido> CursoConcluidosForOutraFaculdade,
			Set<UnidadeEnsino> unidadeEnsinos, Set<Candidato> candidatosForOutraFaculdade, String flField01,
			String flField02, String flField03, String flField04, String flField05) {
		this.outraFaculdade = outraFaculdade;
		this.tipoInstituicao = tipoInstituicao;
		this.mantenedora = mantenedora;
		this.nomeComp = nomeComp;
		this.nomeAbrev = nomeAbrev;
		this.endereco = endereco;
		this.endNum = endNum;
		this.endCompl = endCompl;
		this.bairro = bairro;
		this.municipio = municipio;
		this.cep = cep;
		this.caixaPostal = caixaPostal;
		this.fone = fone;
		this.fax = fax;
		this.cgc = cgc;
		this.localVest = localVest;
		this.pais = pais;
		this.tipoOrigem = tipoOrigem;
		this.webSite = webSite;
		this.EMail = EMail;
		this.nucleoRegional = nucleoRegional;
		this.atoReconhecimento = atoReconhecimento;
		this.atoFuncionamento = atoFuncionamento;
		// The Set references are stored as passed, with no copy. Passing null replaces the empty
		// default with null, and later changes to the caller's set show up in this entity.
		this.disciplinasDispensadases = disciplinasDispensadases;
		this.cursoOutraInsts = cursoOutraInsts;
		this.CursoExternoConcluidos = CursoExternoConcluidos;
		this.intercambios = intercambios;
		this.cobrancaJudicials = cobrancaJudicials;
		this.histFaculdades = histFaculdades;
		this.notaPromissorias = notaPromissorias;
		this.faculdadeTemps = faculdadeTemps;
		this.preAcordoNotapros = preAcordoNotapros;
		this.curriculoDocentes = curriculoDocentes;
		this.curriculoPessoas = curriculoPessoas;
		this.docentes = docentes;
		this.opcoeses = opcoeses;
		this.CursoConcluidosForDiplomaFaculdade = CursoConcluidosForDiplomaFaculdade;
		this.candidatosForInstituicaoAnterior = candidatosForInstituicaoAnterior;
		this.acordos = acordos;
		this.deptos = deptos;
		this.unidadeFisicas = unidadeFisicas;
		this.vestibulars = vestibulars;
		this.alunos = alunos;
		this.CursoConcluidosForOutraFaculdade = CursoConcluidosForOutraFaculdade;
		this.unidadeEnsinos = unidadeEnsinos;
		this.candidatosForOutraFaculdade = candidatosForOutraFaculdade;

		this.flField01 = flField01;
		this.flField02 = flField02;
		this.flField03 = flField03;
		this.flField04 = flField04;
		this.flField05 = flField05;
	}

	/**
	 * Key column of up to 20 characters. Because it is declared unique and not nullable, two
	 * Instituicao objects with the same key map to the same row.
	 */
	@Id
	@Column(name = "OUTRA_FACULDADE", unique = true, nullable = false, length = 20)
	public String getOutraFaculdade() {
		return this.outraFaculdade;
	}

	public void setOutraFaculdade(String outraFaculdade) {
		this.outraFaculdade = outraFaculdade;
	}

	/**
	 * LAZY fetch means the TipoInstituicao may be a proxy that loads on first use. Touching it
	 * after the persistence context is closed can fail. The join column is NOT NULL, so an insert
	 * needs this link set.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_INST", nullable = false)
	public TipoInstituicao getTipoInstituicao() {
		return this.tipoInstituicao;
	}

	public void setTipoInstituicao(TipoInstituicao tipoInstituicao) {
		this.tipoInstituicao = tipoInstituicao;
	}

	/**
	 * Unlike TIPO_INST, the MANTENEDORA join column has no nullable=false, so an institution may
	 * exist without a Mantenedora.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "MANTENEDORA")
	public Mantenedora getMantenedora() {
		return this.mantenedora;
	}

	public void setMantenedora(Mantenedora mantenedora) {
		this.mantenedora = mantenedora;
	}

	/**
	 * Required display name of up to 100 characters. The other text columns below are optional.
	 */
	@Column(name = "NOME_COMP", nullable = false, length = 100)
	public String getNomeComp() {
		return this.nomeComp;
	}

	public void setNomeComp(String nomeComp) {
		this.nomeComp = nomeComp;
	}

	@Column(name = "NOME_ABREV", length = 50)
	public String getNomeAbrev() {
		return this.nomeAbrev;
	}

	public void setNomeAbrev(String nomeAbrev) {
		this.nomeAbrev = nomeAbrev;
	}

	@Column(name = "ENDERECO", length = 50)
	public String getEndereco() {
		return this.endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	@Column(name = "END_NUM", length = 15)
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

	@Column(name = "BAIRRO", length = 50)
	public String getBairro() {
		return this.bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	@Column(name = "MUNICIPIO", length = 20)
	public String getMunicipio() {
		return this.municipio;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	/**
	 * The length attributes on these columns describe the schema only. Nothing in this class
	 * checks a value's length before it is written.
	 */
	@Column(name = "CEP", length = 9)
	public String getCep() {
		return this.cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	@Column(name = "CAIXA_POSTAL", length = 15)
	public String getCaixaPostal() {
		return this.caixaPostal;
	}

	public void setCaixaPostal(String caixaPostal) {
		this.caixaPostal = caixaPostal;
	}

	@Column(name = "FONE", length = 30)
	public String getFone() {
		return this.fone;
	}

	public void setFone(String fone) {
		this.fone = fone;
	}

	@Column(name = "FAX", length = 30)
	public String getFax() {
		return this.fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	@Column(name = "CGC", length = 19)
	public String getCgc() {
		return this.cgc;
	}

	public void setCgc(String cgc) {
		this.cgc = cgc;
	}

	/**
	 * One-character flag column. The code gives no set of allowed values, so callers decide which
	 * characters are valid.
	 */
	@Column(name = "LOCAL_VEST", nullable = false, length = 1)
	public Character getLocalVest() {
		return this.localVest;
	}

	public void setLocalVest(Character localVest) {
		this.localVest = localVest;
	}

	@Column(name = "PAIS", length = 50)
	public String getPais() {
		return this.pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	@Column(name = "TIPO_ORIGEM", length = 15)
	public String getTipoOrigem() {
		return this.tipoOrigem;
	}

	public void setTipoOrigem(String tipoOrigem) {
		this.tipoOrigem = tipoOrigem;
	}

	@Column(name = "WEB_SITE", length = 100)
	public String getWebSite() {
		return this.webSite;
	}

	public void setWebSite(String webSite) {
		this.webSite = webSite;
	}

	/**
	 * Under JavaBeans naming, getEMail and setEMail form the property "EMail". Renaming either
	 * method changes the property name JPA uses for the E_MAIL column.
	 */
	@Column(name = "E_MAIL", length = 100)
	public String getEMail() {
		return this.EMail;
	}

	public void setEMail(String EMail) {
		this.EMail = EMail;
	}

	@Column(name = "NUCLEO_REGIONAL", length = 50)
	public String getNucleoRegional() {
		return this.nucleoRegional;
	}

	public void setNucleoRegional(String nucleoRegional) {
		this.nucleoRegional = nucleoRegional;
	}

	@Column(name = "ATO_RECONHECIMENTO", length = 50)
	public String getAtoReconhecimento() {
		return this.atoReconhecimento;
	}

	public void setAtoReconhecimento(String atoReconhecimento) {
		this.atoReconhecimento = atoReconhecimento;
	}

	@Column(name = "ATO_FUNCIONAMENTO", length = 50)
	public String getAtoFuncionamento() {
		return this.atoFuncionamento;
	}

	public void setAtoFuncionamento(String atoFuncionamento) {
		this.atoFuncionamento = atoFuncionamento;
	}

	/**
	 * mappedBy makes this the inverse side: the foreign key belongs to the "instituicao" property
	 * of DisciplinasDispensadas. Adding to or removing from this set alone does not change the
	 * database; the owning side must be set. The same holds for every mappedBy collection below.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicao")
	public Set<DisciplinasDispensadas> getDisciplinasDispensadases() {
		return this.disciplinasDispensadases;
	}

	/**
	 * Replaces the whole collection reference instead of merging into the current one. This holds
	 * for every collection setter in this class.
	 */
	public void setDisciplinasDispensadases(Set<DisciplinasDispensadas> disciplinasDispensadases) {
		this.disciplinasDispensadases = disciplinasDispensadases;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicao")
	public Set<CursoOutraInst> getCursoOutraInsts() {
		return this.cursoOutraInsts;
	}

	public void setCursoOutraInsts(Set<CursoOutraInst> cursoOutraInsts) {
		this.cursoOutraInsts = cursoOutraInsts;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicao")
	public Set<CursoExternoConcluido> getCursoExternoConcluidos() {
		return this.CursoExternoConcluidos;
	}

	public void setCursoExternoConcluidos(Set<CursoExternoConcluido> CursoExternoConcluidos) {
		this.CursoExternoConcluidos = CursoExternoConcluidos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicao")
	public Set<Intercambio> getIntercambios() {
		return this.intercambios;
	}

	public void setIntercambios(Set<Intercambio> intercambios) {
		this.intercambios = intercambios;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicao")
	public Set<CobrancaJudicial> getCobrancaJudicials() {
		return this.cobrancaJudicials;
	}

	public void setCobrancaJudicials(Set<CobrancaJudicial> cobrancaJudicials) {
		this.cobrancaJudicials = cobrancaJudicials;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicao")
	public Set<HistFaculdade> getHistFaculdades() {
		return this.histFaculdades;
	}

	public void setHistFaculdades(Set<HistFaculdade> histFaculdades) {
		this.histFaculdades = histFaculdades;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicao")
	public Set<NotaPromissoria> getNotaPromissorias() {
		return this.notaPromissorias;
	}

	public void setNotaPromissorias(Set<NotaPromissoria> notaPromissorias) {
		this.notaPromissorias = notaPromissorias;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicao")
	public Set<FaculdadeTemp> getFaculdadeTemps() {
		return this.faculdadeTemps;
	}

	public void setFaculdadeTemps(Set<FaculdadeTemp> faculdadeTemps) {
		this.faculdadeTemps = faculdadeTemps;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicao")
	public Set<PreAcordoNotapro> getPreAcordoNotapros() {
		return this.preAcordoNotapros;
	}

	public void setPreAcordoNotapros(Set<PreAcordoNotapro> preAcordoNotapros) {
		this.preAcordoNotapros = preAcordoNotapros;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicao")
	public Set<CurriculoDocente> getCurriculoDocentes() {
		return this.curriculoDocentes;
	}

	public void setCurriculoDocentes(Set<CurriculoDocente> curriculoDocentes) {
		this.curriculoDocentes = curriculoDocentes;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicao")
	public Set<CurriculoPessoa> getCurriculoPessoas() {
		return this.curriculoPessoas;
	}

	public void setCurriculoPessoas(Set<CurriculoPessoa> curriculoPessoas) {
		this.curriculoPessoas = curriculoPessoas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicao")
	public Set<Docente> getDocentes() {
		return this.docentes;
	}

	public void setDocentes(Set<Docente> docentes) {
		this.docentes = docentes;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicao")
	public Set<Opcoes> getOpcoeses() {
		return this.opcoeses;
	}

	public void setOpcoeses(Set<Opcoes> opcoeses) {
		this.opcoeses = opcoeses;
	}

	/**
	 * CursoConcluido refers to Instituicao through two separate properties. This set follows
	 * "faculdadeDiploma", while the set further down follows "outraFaculdade", so one
	 * CursoConcluido row can appear in either set, in both, or in neither.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "faculdadeDiploma")
	public Set<CursoConcluido> getCursoConcluidosForDiplomaFaculdade() {
		return this.CursoConcluidosForDiplomaFaculdade;
	}

	public void setCursoConcluidosForDiplomaFaculdade(Set<CursoConcluido> CursoConcluidosForDiplomaFaculdade) {
		this.CursoConcluidosForDiplomaFaculdade = CursoConcluidosForDiplomaFaculdade;
	}

	/**
	 * Candidato also refers to Instituicao twice. This set holds candidates whose
	 * "instituicaoByInstituicaoAnterior" points here; those whose "instituicaoByOutraFaculdade"
	 * points here go in candidatosForOutraFaculdade.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicaoByInstituicaoAnterior")
	public Set<Candidato> getCandidatosForInstituicaoAnterior() {
		return this.candidatosForInstituicaoAnterior;
	}

	public void setCandidatosForInstituicaoAnterior(Set<Candidato> candidatosForInstituicaoAnterior) {
		this.candidatosForInstituicaoAnterior = candidatosForInstituicaoAnterior;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicao")
	public Set<Acordo> getAcordos() {
		return this.acordos;
	}

	public void setAcordos(Set<Acordo> acordos) {
		this.acordos = acordos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicao")
	public Set<Depto> getDeptos() {
		return this.deptos;
	}

	public void setDeptos(Set<Depto> deptos) {
		this.deptos = deptos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicao")
	public Set<UnidadeFisica> getUnidadeFisicas() {
		return this.unidadeFisicas;
	}

	public void setUnidadeFisicas(Set<UnidadeFisica> unidadeFisicas) {
		this.unidadeFisicas = unidadeFisicas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicao")
	public Set<Vestibular> getVestibulars() {
		return this.vestibulars;
	}

	public void setVestibulars(Set<Vestibular> vestibulars) {
		this.vestibulars = vestibulars;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicao")
	public Set<Aluno> getAlunos() {
		return this.alunos;
	}

	public void setAlunos(Set<Aluno> alunos) {
		this.alunos = alunos;
	}

	/**
	 * Second CursoConcluido relation, following its "outraFaculdade" property rather than
	 * "faculdadeDiploma".
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "outraFaculdade")
	public Set<CursoConcluido> getCursoConcluidosForOutraFaculdade() {
		return this.CursoConcluidosForOutraFaculdade;
	}

	public void setCursoConcluidosForOutraFaculdade(Set<CursoConcluido> CursoConcluidosForOutraFaculdade) {
		this.CursoConcluidosForOutraFaculdade = CursoConcluidosForOutraFaculdade;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicao")
	public Set<UnidadeEnsino> getUnidadeEnsinos() {
		return this.unidadeEnsinos;
	}

	public void setUnidadeEnsinos(Set<UnidadeEnsino> unidadeEnsinos) {
		this.unidadeEnsinos = unidadeEnsinos;
	}

	/**
	 * Second Candidato relation, following "instituicaoByOutraFaculdade". It is filled from the
	 * Candidato side, as with candidatosForInstituicaoAnterior.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "instituicaoByOutraFaculdade")
	public Set<Candidato> getCandidatosForOutraFaculdade() {
		return this.candidatosForOutraFaculdade;
	}

	public void setCandidatosForOutraFaculdade(Set<Candidato> candidatosForOutraFaculdade) {
		this.candidatosForOutraFaculdade = candidatosForOutraFaculdade;
	}

	/**
	 * Setter parameters for these columns are capitalised (FlField01) while the fields are not.
	 * Assignment is still to this.flField01, so the property names are flField01 to flField05.
	 */
	@Column(name = "FL_FIELD_01", length = 2000)
	public String getFlField01() {
		return this.flField01;
	}

	public void setFlField01(String FlField01) {
		this.flField01 = FlField01;
	}

	@Column(name = "FL_FIELD_02", length = 2000)
	public String getFlField02() {
		return this.flField02;
	}

	public void setFlField02(String FlField02) {
		this.flField02 = FlField02;
	}

	@Column(name = "FL_FIELD_03", length = 2000)
	public String getFlField03() {
		return this.flField03;
	}

	public void setFlField03(String FlField03) {
		this.flField03 = FlField03;
	}

	@Column(name = "FL_FIELD_04", length = 2000)
	public String getFlField04() {
		return this.flField04;
	}

	public void setFlField04(String FlField04) {
		this.flField04 = FlField04;
	}

	@Column(name = "FL_FIELD_05", length = 2000)
	public String getFlField05() {
		return this.flField05;
	}

	public void setFlField05(String FlField05) {
		this.flField05 = FlField05;
	}

}
