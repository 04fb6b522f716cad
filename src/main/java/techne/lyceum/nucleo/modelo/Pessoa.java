/*
 * Maps one row of table LY_PESSOA onto a JPA entity whose mapping annotations sit on the getters,
 * so the persistence provider reads and writes state through the getter and setter pairs. Scalar
 * columns hold names, documents, contact data and yes-or-no flags. Value types that occur more
 * than once, such as Endereco and Telefone, are embedded several times, and attribute overrides
 * give each copy its own column names. Collections and one-to-one links whose mappedBy names a
 * property on the other entity are lazy inverse views of rows that point back at this person.
 * equals and hashCode go through the same 72 fields one by one, and clone returns a shallow copy.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AssociationOverride;
import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import techne.lyceum.nucleo.constantes.SexoEnum;

@Entity
@Table(name = "LY_PESSOA")
public class Pessoa implements Serializable, Cloneable {
	/**
	 * Fixed at 1L so a recompile of this class does not change the serialized form's version.
	 * Changing it makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key, mapped to column PESSOA by the annotations on getCodPessoa. No generator is
	 * declared, so the caller must assign a value before persisting. It is also compared in equals
	 * like any ordinary field.
	 */
	private Long codPessoa;
	/**
	 * Single owning link to a Docente through column NUM_FUNC. It is independent of the docentes
	 * set further down, which is the inverse of Docente's own pessoa property. Setting one does
	 * not update the other.
	 */
	private Docente docente;
	/**
	 * Link read through column HAB_TAC. Its companion date is held in
	 * dataDesabilitacaoModuloOnline, stored in HAB_TAC_DATA.
	 */
	private MotivoTac motivoDesabilitacao;
	private String nomeCompleto;
	private String nomeAbreviado;
	private Date dataNascimento;
	private String codMunicipioNascimento;
	private String paisNascimento;
	private String nacionalidade;
	private String nomePai;
	private String nomeMae;
	/**
	 * Held as an enum in memory and stored in a one-character column. The Hibernate type named
	 * sexo converts between the two representations.
	 */
	private SexoEnum sexo;
	private String estadoCivil;
	/**
	 * Boolean flags of this kind are persisted through the Hibernate type named sim_nao into
	 * one-character columns. Because they are boxed, a null value stays possible wherever the
	 * column allows it.
	 */
	private Boolean enderecoCorreto;
	/**
	 * The two Endereco values share one embeddable type. Only the distinct column overrides on
	 * their getters keep them in separate columns of the same row.
	 */
	private Endereco enderecoResidencial;
	private Endereco enderecoComercial;
	private Telefone telefoneResidencial;
	private String profissao;
	private String nomeEmpresa;
	private String cargo;
	private Telefone telefoneComercial;
	private Telefone fax;
	/**
	 * Document value objects (RG, enlistment, reservist, voter and work cards, birth certificate)
	 * are all embedded in LY_PESSOA itself. None of them has a table or identity of its own.
	 */
	private DocumentoIdentificacao rg;
	private AlistamentoMilitar alistamentoMilitar;
	private CertificadoReservista certificadoReservista;
	private TituloEleitoral tituloEleitoral;
	private CarteiraProfissional carteiraProfissional;
	private CertidaoNascimento certidaoNascimento;
	/**
	 * The legal guardian is embedded, not referenced, and brings its own nested address, phones
	 * and RG. Their columns carry RESP_ prefixes or separate names, set on getResponsavel.
	 */
	private ResponsavelLegal responsavel;
	private String cpf;
	private String emailExterno;
	private String emailInterno;
	/**
	 * Date paired with motivoDesabilitacao; both columns start with the HAB_TAC prefix.
	 */
	private Date dataDesabilitacaoModuloOnline;
	private String observacao;
	private Date dataFalecimento;
	private Telefone celular;
	private String emailComercial;
	private String emailResponsavel;
	private String nomeConjuge;
	private Boolean dividaBiblioteca;
	private String necessidadeEspecial;
	/**
	 * Uses BigDecimal, so equals and hashCode follow BigDecimal semantics, which count scale. For
	 * example, 1500.0 and 1500.00 make two otherwise identical persons unequal.
	 */
	private BigDecimal rendaMensal;
	private String corRaca;
	private String areaProfissional;
	private String especializacao;
	private Telefone telefoneRecados;
	private Boolean autorizaEnvioEmail;
	private Boolean permiteAcessoSemSenha;
	private String conselhoRegional;
	private String passaporte;
	private Boolean permiteUsarImagem;
	private String formacaoPai;
	private String formacaoMae;
	private String deptoCom;
	private String usuarioWindows;
	/**
	 * Unlike rendaMensal, this income is a whole-number Long mapped with scale 0, so no fractional
	 * part is stored.
	 */
	private Long rendaFamiliar;
	private String codCenso;
	private String codigoUnico;
	private Boolean senhaAlterada;
	private String tipoSanguineo;
	private String etnia;
	private String credo;
	/**
	 * A Short holds -32768 to 32767, wider than the three-digit precision declared for QT_FILHOS.
	 */
	private Short qtdFilhos;
	private String preNomeSocial;
	/**
	 * Mapped like any other timestamp column. Nothing in this class sets it, so it changes only
	 * when a caller or the loaded row supplies a value.
	 */
	private Date stampAtualizacao;
	/**
	 * Area codes are kept in their own columns, apart from the numeroCompleto values of the
	 * embedded Telefone objects.
	 */
	private String dddFone;
	private String dddFoneComercial;
	private String dddFoneCelular;

	/**
	 * Each association set starts as an empty HashSet with capacity 0, so getters on a new
	 * instance return empty sets rather than null. The setters accept null. equals and hashCode
	 * leave these lazy sets out.
	 */
	private Set<Empresa> empresas = new HashSet<Empresa>(0);
	private Set<Prospecto> prospectos = new HashSet<Prospecto>(0);
	private Set<ResponsavelFinanceiro> responsavelFinanceiros = new HashSet<ResponsavelFinanceiro>(0);
	private Set<Capacitacao> capacitacoes = new HashSet<Capacitacao>(0);
	/**
	 * Single-valued inverse links such as this one start as null, unlike the sets around them,
	 * which start empty.
	 */
	private PessoaPublicacao pessoaPublicacao;
	private Set<JurProtocolo> jurProtocolos = new HashSet<JurProtocolo>(0);
	private PessoaIdiomaObs pessoaIdiomaObservacao;
	private Set<Lotacao> lotacoes = new HashSet<Lotacao>(0);
	private Set<Candidato> candidatos = new HashSet<Candidato>(0);
	private Set<Vinculo> vinculos = new HashSet<Vinculo>(0);
	private Set<Trabalho> trabalhos = new HashSet<Trabalho>(0);
	private MiniCurriculo miniCurriculo;
	private FotoPessoa fotoPessoa;
	private Set<Aluno> alunos = new HashSet<Aluno>(0);
	/**
	 * RelacionamentoPessoa refers to a person through two different properties. This set follows
	 * pessoaByPessoaPapel, while relacionamentoPessoasForPessoa follows pessoaByPessoa.
	 */
	private Set<RelacionamentoPessoa> relacionamentoPessoasForPessoaPapel = new HashSet<RelacionamentoPessoa>(0);
	private DadosPrincipais dadosPrincipais;
	/**
	 * Despite the singular name, this holds a set of Atividade rows mapped back through pessoa.
	 */
	private Set<Atividade> atividade = new HashSet<Atividade>(0);
	private Set<FichaMedica> fichasMedicas = new HashSet<FichaMedica>(0);
	private Set<EnvioEmail> enviosEmail = new HashSet<EnvioEmail>(0);
	private Set<PessoaIdioma> idiomasPessoa = new HashSet<PessoaIdioma>(0);
	private Set<PermiteUtilizarImagem> permiteUtilizarImagens = new HashSet<PermiteUtilizarImagem>(0);
	private Set<PessoaUsuario> pessoaUsuarios = new HashSet<PessoaUsuario>(0);
	private Set<CurriculoPessoa> curriculosPessoa = new HashSet<CurriculoPessoa>(0);
	private Set<Docente> docentes = new HashSet<Docente>(0);
	private JurPessoaCompl jurPessoaCompl;
	private Set<RelacionamentoPessoa> relacionamentoPessoasForPessoa = new HashSet<RelacionamentoPessoa>(0);
	private ContaDepBeneficio contaDepositoBeneficio;
	private Set<Carteirinha> carteirinhas = new HashSet<Carteirinha>(0);
	private Set<Colaborador> colaboradores = new HashSet<Colaborador>(0);
	private Set<Monitoria> monitorias = new HashSet<Monitoria>(0);
	private Set<ConveniadaContatos> conveniadasContatos = new HashSet<ConveniadaContatos>(0);

	/**
	 * Residential address columns. logradouro, numero and cep are declared nullable=false, so a
	 * row cannot be saved without them. That is why the five-argument constructor takes an
	 * Endereco.
	 */
	@Embedded
	@AttributeOverrides({
		// The names on the left are Endereco property paths and the columns on the right are
		// LY_PESSOA columns. Lengths become column sizes where the schema is generated from these
		// annotations.
		@AttributeOverride(name = "logradouro", column = @Column(name = "ENDERECO", nullable = false, length = 50)), 
		@AttributeOverride(name = "numero", column = @Column(name = "END_NUM", nullable = false, length = 15)), 
		@AttributeOverride(name = "complemento", column = @Column(name = "END_COMPL", length = 50)), 
		@AttributeOverride(name = "bairro", column = @Column(name = "BAIRRO", length = 50)), 
		@AttributeOverride(name = "codMunicipio", column = @Column(name = "END_MUNICIPIO")), 
		@AttributeOverride(name = "pais", column = @Column(name = "END_PAIS", length = 50)), 
		@AttributeOverride(name = "cep", column = @Column(name = "CEP", nullable = false, length = 9)) 
	})
	public Endereco getEnderecoResidencial() {
		// Returns the held Endereco object itself, so changes made to it by the caller change this
		// person's address.
		return this.enderecoResidencial;
	}

	public void setEnderecoResidencial(Endereco enderecoResidencial) {
		this.enderecoResidencial = enderecoResidencial;
	}
	
	/**
	 * Second embedding of the same Endereco type with the ENDCOM prefix. Every column here is
	 * nullable, so a person may have no business address.
	 */
	@Embedded 
	@AttributeOverrides({
		@AttributeOverride(name = "logradouro", column = @Column(name = "ENDCOM", length = 50)),
		@AttributeOverride(name = "numero", column = @Column(name = "ENDCOM_NUM", length = 15)),
		@AttributeOverride(name = "complemento", column = @Column(name = "ENDCOM_COMPL", length = 50)),
		@AttributeOverride(name = "bairro", column = @Column(name = "ENDCOM_BAIRRO", length = 50)), 
		@AttributeOverride(name = "codMunicipio", column = @Column(name = "ENDCOM_MUNICIPIO")), 
		@AttributeOverride(name = "pais", column = @Column(name = "ENDCOM_PAIS", length = 50)),
		@AttributeOverride(name = "cep", column = @Column(name = "ENDCOM_CEP", length = 9)) 
	})

	public Endereco getEnderecoComercial() {
		return this.enderecoComercial;
	}

	public void setEnderecoComercial(Endereco enderecoComercial) {
		this.enderecoComercial = enderecoComercial;
	}
	
	/**
	 * Residential phone number and note. The area code is stored separately in DDD_FONE by
	 * getDddFone.
	 */
	@Embedded
	@AttributeOverrides({
		@AttributeOverride(name = "numeroCompleto", column = @Column(name = "FONE", length = 30)),
		@AttributeOverride(name = "observacao", column = @Column(name = "OBS_TEL_RES", length = 100))
	})

	public Telefone getTelefoneResidencial() {
		return this.telefoneResidencial;
	}

	public void setTelefoneResidencial(Telefone telefoneResidencial) {
		this.telefoneResidencial = telefoneResidencial;
	}
	
	/**
	 * Business phone. Its number and note columns differ from the residential ones only by the COM
	 * suffix.
	 */
	@Embedded
	@AttributeOverrides({
		@AttributeOverride(name = "numeroCompleto", column = @Column(name = "FONE_COM", length = 30)),
		@AttributeOverride(name = "observacao", column = @Column(name = "OBS_TEL_COM", length = 100))
	})
	public Telefone getTelefoneComercial() {
		return this.telefoneComercial;
	}

	public void setTelefoneComercial(Telefone telefoneComercial) {
		this.telefoneComercial = telefoneComercial;
	}
	
	/**
	 * Fax reuses the Telefone embeddable. The guardian's fax, mapped on getResponsavel, goes to
	 * the different columns FAX_RES and OBS_FAX_RES.
	 */
	@Embedded 
	@AttributeOverrides({
		@AttributeOverride(name = "numeroCompleto", column = @Column(name = "FAX", length = 30)),
		@AttributeOverride(name = "observacao", column = @Column(name = "OBS_FAX", length = 100))
	})
	public Telefone getFax() {
		return this.fax;
	}

	public void setFax(Telefone fax) {
		this.fax = fax;
	}

	/**
	 * Mobile number, with its area code stored separately in DDD_FONE_CELULAR.
	 */
	@Embedded
	@AttributeOverrides({
		@AttributeOverride(name = "numeroCompleto", column = @Column(name = "CELULAR", length = 30)),
		@AttributeOverride(name = "observacao", column = @Column(name = "OBS_CEL", length = 100))
	})
	public Telefone getCelular() {
		return this.celular;
	}

	public void setCelular(Telefone celular) {
		this.celular = celular;
	}
	
	/**
	 * Message phone, the fifth Telefone embedding in this entity. Each embedding needs its own
	 * override block or the column names would collide.
	 */
	@Embedded
	@AttributeOverrides({
		@AttributeOverride(name = "numeroCompleto", column = @Column(name = "FONE_RECADOS", length = 30)),
		@AttributeOverride(name = "observacao", column = @Column(name = "OBS_TEL_REC", length = 100)) 
	})
	
	public Telefone getTelefoneRecados() {
		return this.telefoneRecados;
	}

	public void setTelefoneRecados(Telefone telefoneRecados) {
		this.telefoneRecados = telefoneRecados;
	}

	
	/**
	 * Birth certificate fields, all prefixed CERT_NASC_. emissao is given length 23, the same
	 * length used for this entity's timestamp columns.
	 */
	@Embedded
	@AttributeOverrides({
		@AttributeOverride(name = "numero", column = @Column(name = "CERT_NASC_NUM", length = 15)), 
		@AttributeOverride(name = "folha", column = @Column(name = "CERT_NASC_FOLHA", length = 15)), 
		@AttributeOverride(name = "livro", column = @Column(name = "CERT_NASC_LIVRO", length = 15)), 
		@AttributeOverride(name = "emissao", column = @Column(name = "CERT_NASC_EMISSAO", length = 23)), 
		@AttributeOverride(name = "cartorioUf", column = @Column(name = "CERT_NASC_CARTORIO_UF", length = 2)), 
		@AttributeOverride(name = "cartorioExpedidor", column = @Column(name = "CERT_NASC_CARTORIO_EXPED", length = 100)) 
	})

	public CertidaoNascimento getCertidaoNascimento() {
		return this.certidaoNascimento;
	}	
	
	public void setCertidaoNascimento(CertidaoNascimento certidaoNascimento) {
		this.certidaoNascimento = certidaoNascimento;
	}
	
	/**
	 * Enlistment fields, prefixed ALIST_. Property names such as rm and csm are matched to the
	 * embeddable's properties by exact spelling.
	 */
	@Embedded
	@AttributeOverrides({
		@AttributeOverride(name = "numero", column = @Column(name = "ALIST_NUM", length = 17)), 
		@AttributeOverride(name = "serie", column = @Column(name = "ALIST_SERIE", length = 15)), 
		@AttributeOverride(name = "dataExpedicao", column = @Column(name = "ALIST_DTEXP", length = 23)), 
		@AttributeOverride(name = "rm", column = @Column(name = "ALIST_RM", length = 15)),
		@AttributeOverride(name = "csm", column = @Column(name = "ALIST_CSM", length = 15)) 
	})
	public AlistamentoMilitar getAlistamentoMilitar() {
		return this.alistamentoMilitar;
	}

	public void setAlistamentoMilitar(AlistamentoMilitar alistamentoMilitar) {
		this.alistamentoMilitar = alistamentoMilitar;
	}

	/**
	 * Reservist certificate fields, prefixed CR_. Like the enlistment record, it carries serie, rm
	 * and csm properties, but in separate columns.
	 */
	@Embedded
	@AttributeOverrides({
		@AttributeOverride(name = "numero", column = @Column(name = "CR_NUM", length = 17)),
		@AttributeOverride(name = "categoria", column = @Column(name = "CR_CAT", length = 15)), 
		@AttributeOverride(name = "expedicao", column = @Column(name = "CR_DTEXP", length = 23)),
		@AttributeOverride(name = "serie", column = @Column(name = "CR_SERIE", length = 15)),
		@AttributeOverride(name = "rm", column = @Column(name = "CR_RM", length = 15)),
		@AttributeOverride(name = "csm", column = @Column(name = "CR_CSM", length = 15)) 
	})
	public CertificadoReservista getCertificadoReservista() {
		return this.certificadoReservista;
	}

	public void setCertificadoReservista(CertificadoReservista certificadoReservista) {
		this.certificadoReservista = certificadoReservista;
	}

	/**
	 * Voter registration fields, prefixed TELEITOR_. Besides the plain columns, the embeddable's
	 * municipio association is redirected by AssociationOverride to join column TELEITOR_MUN,
	 * referencing the target's MUNICIPIO column.
	 */
	@Embedded 
	@AttributeOverrides({
		@AttributeOverride(name = "numero", column = @Column(name = "TELEITOR_NUM", length = 15)), 
		@AttributeOverride(name = "zona", column = @Column(name = "TELEITOR_ZONA", length = 15)), 
		@AttributeOverride(name = "secao", column = @Column(name = "TELEITOR_SECAO", length = 15)), 
		@AttributeOverride(name = "expedicao", column = @Column(name = "TELEITOR_DTEXP", length = 23)) 
	})

	@AssociationOverride(
		name = "municipio", 
		joinColumns = { 
			@JoinColumn(name = "TELEITOR_MUN", referencedColumnName = "MUNICIPIO")
		}
	)
	public TituloEleitoral getTituloEleitoral() {
		return this.tituloEleitoral;
	}

	public void setTituloEleitoral(TituloEleitoral tituloEleitoral) {
		this.tituloEleitoral = tituloEleitoral;
	}

	/**
	 * Work card fields, prefixed CPROF_. uf is limited to two characters.
	 */
	@Embedded 
	@AttributeOverrides({
		@AttributeOverride(name = "numero", column = @Column(name = "CPROF_NUM", length = 15)), 
		@AttributeOverride(name = "serie", column = @Column(name = "CPROF_SERIE", length = 15)),
		@AttributeOverride(name = "uf", column = @Column(name = "CPROF_UF", length = 2)),
		@AttributeOverride(name = "dataExpedicao", column = @Column(name = "CPROF_DTEXP", length = 23)) 
	})
	public CarteiraProfissional getCarteiraProfissional() {
		return this.carteiraProfissional;
	}

	public void setCarteiraProfissional(CarteiraProfissional carteiraProfissional) {
		this.carteiraProfissional = carteiraProfissional;
	}

	/**
	 * Identity document fields, prefixed RG_. The guardian's RG uses the same property names under
	 * the rg. path with RESP_RG_ columns.
	 */
	@Embedded
	@AttributeOverrides({
		@AttributeOverride(name = "numero", column = @Column(name = "RG_NUM", length = 20)), 
		@AttributeOverride(name = "tipo", column = @Column(name = "RG_TIPO", length = 15)), 
		@AttributeOverride(name = "emissor", column = @Column(name = "RG_EMISSOR", length = 15)), 
		@AttributeOverride(name = "uf", column = @Column(name = "RG_UF", length = 2)), 
		@AttributeOverride(name = "dataExpedicao", column = @Column(name = "RG_DTEXP", length = 23)) 
	})
	public DocumentoIdentificacao getRg() {
		return this.rg;
	}

	public void setRg(DocumentoIdentificacao rg) {
		this.rg = rg;
	}

	/**
	 * Guardian mapping. Dotted names reach into the guardian's own embedded objects:
	 * foneResidencial, fax, endereco and rg.
	 */
	@Embedded
	@AttributeOverrides({
		// For example, endereco.cep addresses the cep property of the Endereco inside
		// ResponsavelLegal and stores it in RESP_CEP, apart from the person's own CEP.
		@AttributeOverride(name = "nomeCompleto", column = @Column(name = "RESP_NOME_COMPL", length = 100)),
		@AttributeOverride(name = "sexo", column = @Column(name = "RESP_SEXO", length = 1)), 
		@AttributeOverride(name = "estadoCivil", column = @Column(name = "RESP_EST_CIVIL", length = 30)), 
		@AttributeOverride(name = "senha", column = @Column(name = "RESP_SENHA", length = 30)), 
		@AttributeOverride(name = "nacionalidade", column = @Column(name = "RESP_NACIONALIDADE", length = 15)), 
		@AttributeOverride(name = "cpf", column = @Column(name = "RESP_CPF", length = 14)), 
		@AttributeOverride(name = "codMunicipioNascimento", column = @Column(name = "RESP_MUNICIPIO_NASC")),
		@AttributeOverride(name = "foneResidencial.numeroCompleto", column = @Column(name = "RESP_FONE", length = 30)),
		@AttributeOverride(name = "foneResidencial.observacao", column = @Column(name = "RESP_FONE_OBS", length = 30)),
		@AttributeOverride(name = "fax.numeroCompleto", column = @Column(name = "FAX_RES", length = 30)),
		@AttributeOverride(name = "fax.observacao", column = @Column(name = "OBS_FAX_RES", length = 100)),
		@AttributeOverride(name = "endereco.logradouro", column = @Column(name = "RESP_ENDERECO", length = 50)),
		@AttributeOverride(name = "endereco.numero", column = @Column(name = "RESP_END_NUM", length = 15)), 
		@AttributeOverride(name = "endereco.complemento", column = @Column(name = "RESP_END_COMPL", length = 50)), 
		@AttributeOverride(name = "endereco.bairro", column = @Column(name = "RESP_BAIRRO", length = 50)),
		@AttributeOverride(name = "endereco.codMunicipio", column = @Column(name = "RESP_END_MUNICIPIO")), 
		@AttributeOverride(name = "endereco.pais", column = @Column(name = "RESP_END_PAIS", length = 50)),
		@AttributeOverride(name = "endereco.cep", column = @Column(name = "RESP_CEP", length = 9)), 
		@AttributeOverride(name = "rg.numero", column = @Column(name = "RESP_RG_NUM", length = 20)), 
		@AttributeOverride(name = "rg.tipo", column = @Column(name = "RESP_RG_TIPO", length = 15)), 
		@AttributeOverride(name = "rg.emissor", column = @Column(name = "RESP_RG_EMISSOR", length = 15)), 
		@AttributeOverride(name = "rg.uf", column = @Column(name = "RESP_RG_UF", length = 2)), 
		@AttributeOverride(name = "rg.dataExpedicao", column = @Column(name = "RESP_RG_DTEXP", length = 23)) 
	})

	public ResponsavelLegal getResponsavel() {
		return this.responsavel;
	}

	public void setResponsavel(ResponsavelLegal responsavel) {
		this.responsavel = responsavel;
	}

	
	
	/**
	 * No-argument constructor that the persistence provider uses when it builds instances from
	 * rows. Scalars start as null and the association sets start empty.
	 */
	public Pessoa() {
	}

	/**
	 * Takes the id plus the values behind every column declared nullable=false: NOME_COMPL,
	 * DIVIDA_BIBLIO, AUTORIZA_ENVIO_MAIL, and, through the address, ENDERECO, END_NUM and CEP.
	 * Nothing is validated here; null arguments are stored as given.
	 */
	public Pessoa(Long codPessoa, String nomeCompl, Endereco enderecoResidencial, Boolean dividaBiblio, Boolean autorizaEnvioEmail) {
		this.codPessoa = codPessoa;
		this.nomeCompleto = nomeCompl;
		this.enderecoResidencial = enderecoResidencial;
		this.dividaBiblioteca = dividaBiblio;
		this.autorizaEnvioEmail = autorizaEnvioEmail;
	}

	@Id
	@Column(name = "PESSOA", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getCodPessoa() {
		return this.codPessoa;
	}

	public void setCodPessoa(Long pessoa) {
		this.codPessoa = pessoa;
	}

	/**
	 * Lazy many-to-one, so the Docente may be a proxy loaded on first access. Reading it after the
	 * session closes can fail for that reason.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NUM_FUNC")
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente pessoa) {
		this.docente = pessoa;
	}

	/**
	 * Lazy link through HAB_TAC. The Hibernate proxy rule noted on getDocente applies here too.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "HAB_TAC")
	public MotivoTac getMotivoDesabilitacao() {
		return this.motivoDesabilitacao;
	}

	public void setMotivoDesabilitacao(MotivoTac motivoTac) {
		this.motivoDesabilitacao = motivoTac;
	}

	/**
	 * Required column, limited to 100 characters, and one of the values taken by the five-argument
	 * constructor.
	 */
	@Column(name = "NOME_COMPL", nullable = false, length = 100)
	public String getNomeCompleto() {
		return this.nomeCompleto;
	}

	public void setNomeCompleto(String nomeCompl) {
		this.nomeCompleto = nomeCompl;
	}

	@Column(name = "NOME_ABREV", length = 50)
	public String getNomeAbreviado() {
		return this.nomeAbreviado;
	}

	public void setNomeAbreviado(String nomeAbrev) {
		this.nomeAbreviado = nomeAbrev;
	}

	/**
	 * Stored as a full timestamp, so any time of day kept in the Date is persisted along with the
	 * date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_NASC", length = 23)
	public Date getDataNascimento() {
		return this.dataNascimento;
	}

	public void setDataNascimento(Date dtNasc) {
		this.dataNascimento = dtNasc;
	}

	/**
	 * Birth municipality is held as a plain code string, not as an association, so nothing checks
	 * it against a municipality row.
	 */
	@Column(name = "MUNICIPIO_NASC")
	public String getCodMunicipioNascimento() {
		return this.codMunicipioNascimento;
	}

	public void setCodMunicipioNascimento(String municipioNasc) {
		this.codMunicipioNascimento = municipioNasc;
	}

	@Column(name = "PAIS_NASC", length = 50)
	public String getPaisNascimento() {
		return this.paisNascimento;
	}

	public void setPaisNascimento(String paisNasc) {
		this.paisNascimento = paisNasc;
	}

	@Column(name = "NACIONALIDADE", length = 15)
	public String getNacionalidade() {
		return this.nacionalidade;
	}

	public void setNacionalidade(String nacionalidade) {
		this.nacionalidade = nacionalidade;
	}

	@Column(name = "NOME_PAI", length = 100)
	public String getNomePai() {
		return this.nomePai;
	}

	public void setNomePai(String nomePai) {
		this.nomePai = nomePai;
	}

	@Column(name = "NOME_MAE", length = 100)
	public String getNomeMae() {
		return this.nomeMae;
	}

	public void setNomeMae(String nomeMae) {
		this.nomeMae = nomeMae;
	}

	/**
	 * The custom type name sexo must be registered with Hibernate for this mapping to load.
	 */
	@Column(name = "SEXO", length = 1)
	@org.hibernate.annotations.Type(type = "sexo")
	public SexoEnum getSexo() {
		return this.sexo;
	}

	public void setSexo(SexoEnum sexo) {
		this.sexo = sexo;
	}

	@Column(name = "EST_CIVIL", length = 30)
	public String getEstadoCivil() {
		return this.estadoCivil;
	}

	public void setEstadoCivil(String estCivil) {
		this.estadoCivil = estCivil;
	}

	/**
	 * Nullable flag, converted by the Hibernate type sim_nao.
	 */
	@Column(name = "END_CORRETO", length = 1)
	@org.hibernate.annotations.Type(type = "sim_nao")
	public Boolean getEnderecoCorreto() {
		return this.enderecoCorreto;
	}

	public void setEnderecoCorreto(Boolean endCorreto) {
		this.enderecoCorreto = endCorreto;
	}

	
	@Column(name = "PROFISSAO", length = 50)
	public String getProfissao() {
		return this.profissao;
	}

	public void setProfissao(String profissao) {
		this.profissao = profissao;
	}

	@Column(name = "NOME_EMPRESA", length = 50)
	public String getNomeEmpresa() {
		return this.nomeEmpresa;
	}

	public void setNomeEmpresa(String nomeEmpresa) {
		this.nomeEmpresa = nomeEmpresa;
	}

	@Column(name = "CARGO", length = 50)
	public String getCargo() {
		return this.cargo;
	}

	public void setCargo(String cargo) {
		this.cargo = cargo;
	}
	
	/**
	 * Kept as text of up to 14 characters, so room for punctuation is left. No format is checked
	 * here.
	 */
	@Column(name = "CPF", length = 14)
	public String getCpf() {
		return this.cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	/**
	 * External e-mail is stored in E_MAIL, while getEmailInterno uses MAILBOX, and E_MAIL_INTERNO
	 * belongs to getEmailResponsavel.
	 */
	@Column(name = "E_MAIL", length = 100)
	public String getEmailExterno() {
		return this.emailExterno;
	}

	public void setEmailExterno(String emailExterno) {
		this.emailExterno = emailExterno;
	}

	@Column(name = "MAILBOX", length = 100)
	public String getEmailInterno() {
		return this.emailInterno;
	}

	public void setEmailInterno(String emailInterno) {
		this.emailInterno = emailInterno;
	}


	/**
	 * Timestamp paired with motivoDesabilitacao through the HAB_TAC column prefix.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HAB_TAC_DATA", length = 23)
	public Date getDataDesabilitacaoModuloOnline() {
		return this.dataDesabilitacaoModuloOnline;
	}

	public void setDataDesabilitacaoModuloOnline(Date dataDesabilitacaoModuloOnline) {
		this.dataDesabilitacaoModuloOnline = dataDesabilitacaoModuloOnline;
	}

	/**
	 * Free-text note of up to 4000 characters. It is compared and hashed in full by equals and
	 * hashCode.
	 */
	@Column(name = "OBS", length = 4000)
	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_FALECIMENTO", length = 23)
	public Date getDataFalecimento() {
		return this.dataFalecimento;
	}

	public void setDataFalecimento(Date dtFalecimento) {
		this.dataFalecimento = dtFalecimento;
	}

	@Column(name = "E_MAIL_COM", length = 100)
	public String getEmailComercial() {
		return this.emailComercial;
	}
	


	public void setEmailComercial(String emailComercial) {
		this.emailComercial = emailComercial;
	}
	
	/**
	 * Column E_MAIL_INTERNO backs this property, not getEmailInterno, which maps MAILBOX.
	 */
	@Column(name = "E_MAIL_INTERNO", length = 100)
	public String getEmailResponsavel() {
		return this.emailResponsavel;
	}
	
	/**
	 * Whatever its parameter is called, this setter writes only emailResponsavel; emailComercial
	 * is set by setEmailComercial.
	 */
	public void setEmailResponsavel(String emailComercial) {
		this.emailResponsavel = emailComercial;
	}


	@Column(name = "NOME_CONJUGE", length = 100)
	public String getNomeConjuge() {
		return this.nomeConjuge;
	}

	public void setNomeConjuge(String nomeConjuge) {
		this.nomeConjuge = nomeConjuge;
	}

	/**
	 * Required flag. It must be non-null before a save, and it is supplied by the five-argument
	 * constructor.
	 */
	@Column(name = "DIVIDA_BIBLIO", nullable = false, length = 1)
	@org.hibernate.annotations.Type(type = "sim_nao")
	public Boolean getDividaBiblioteca() {
		return this.dividaBiblioteca;
	}

	public void setDividaBiblioteca(Boolean dividaBiblio) {
		this.dividaBiblioteca = dividaBiblio;
	}

	@Column(name = "NECESSIDADE_ESPECIAL", length = 40)
	public String getNecessidadeEspecial() {
		return this.necessidadeEspecial;
	}

	public void setNecessidadeEspecial(String necessidadeEspecial) {
		this.necessidadeEspecial = necessidadeEspecial;
	}

	/**
	 * Precision 10 with no scale declared. The scale read back from the database decides which
	 * BigDecimal equals matches.
	 */
	@Column(name = "RENDA_MENSAL", precision = 10)
	public BigDecimal getRendaMensal() {
		return this.rendaMensal;
	}

	public void setRendaMensal(BigDecimal rendaMensal) {
		this.rendaMensal = rendaMensal;
	}
	
	@Column(name = "COR_RACA", length = 50)
	public String getCorRaca() {
		return this.corRaca;
	}

	public void setCorRaca(String corRaca) {
		this.corRaca = corRaca;
	}

	@Column(name = "AREA_PROF", length = 40)
	public String getAreaProfissional() {
		return this.areaProfissional;
	}

	public void setAreaProfissional(String areaProfissional) {
		this.areaProfissional = areaProfissional;
	}

	@Column(name = "ESPECIALIZACAO", length = 40)
	public String getEspecializacao() {
		return this.especializacao;
	}

	public void setEspecializacao(String especializacao) {
		this.especializacao = especializacao;
	}
	
	/**
	 * Required flag, also set by the five-argument constructor. Leaving it null fails the NOT NULL
	 * column on insert.
	 */
	@Column(name = "AUTORIZA_ENVIO_MAIL", nullable = false, length = 1)
	@org.hibernate.annotations.Type(type = "sim_nao")
	public Boolean getAutorizaEnvioEmail() {
		return this.autorizaEnvioEmail;
	}

	public void setAutorizaEnvioEmail(Boolean autorizaEnvioEmail) {
		this.autorizaEnvioEmail = autorizaEnvioEmail;
	}

	/**
	 * Nullable flag in column PERMITEACESCADSEMSENHA, converted by sim_nao.
	 */
	@Column(name = "PERMITEACESCADSEMSENHA", length = 1)
	@org.hibernate.annotations.Type(type = "sim_nao")
	public Boolean getPermiteAcessoSemSenha() {
		return this.permiteAcessoSemSenha;
	}

	public void setPermiteAcessoSemSenha(Boolean permiteacescadsemsenha) {
		this.permiteAcessoSemSenha = permiteacescadsemsenha;
	}

	@Column(name = "CONSELHO_REGIONAL", length = 15)
	public String getConselhoRegional() {
		return this.conselhoRegional;
	}

	public void setConselhoRegional(String conselhoRegional) {
		this.conselhoRegional = conselhoRegional;
	}

	@Column(name = "PASSAPORTE", length = 50)
	public String getPassaporte() {
		return this.passaporte;
	}

	public void setPassaporte(String passaporte) {
		this.passaporte = passaporte;
	}

	@Column(name = "PERMITE_USAR_IMAGEM", length = 1)
	@org.hibernate.annotations.Type(type = "sim_nao")
	public Boolean getPermiteUsarImagem() {
		return this.permiteUsarImagem;
	}

	public void setPermiteUsarImagem(Boolean permiteUsarImagem) {
		this.permiteUsarImagem = permiteUsarImagem;
	}

	@Column(name = "FORMACAO_PAI", length = 20)
	public String getFormacaoPai() {
		return this.formacaoPai;
	}

	public void setFormacaoPai(String formacaoPai) {
		this.formacaoPai = formacaoPai;
	}

	@Column(name = "FORMACAO_MAE", length = 20)
	public String getFormacaoMae() {
		return this.formacaoMae;
	}

	public void setFormacaoMae(String formacaoMae) {
		this.formacaoMae = formacaoMae;
	}

	@Column(name = "DEPTO_COM", length = 50)
	public String getDeptoCom() {
		return this.deptoCom;
	}

	public void setDeptoCom(String deptoCom) {
		this.deptoCom = deptoCom;
	}

	/**
	 * Login name of up to 100 characters, stored in WINUSUARIO.
	 */
	@Column(name = "WINUSUARIO", length = 100)
	public String getUsuarioWindows() {
		return this.usuarioWindows;
	}

	public void setUsuarioWindows(String winusuario) {
		this.usuarioWindows = winusuario;
	}

	/**
	 * Whole-number Long with precision 10, so fractional amounts cannot be stored here.
	 */
	@Column(name = "RENDA_FAMILIAR", precision = 10, scale = 0)
	public Long getRendaFamiliar() {
		return this.rendaFamiliar;
	}

	public void setRendaFamiliar(Long rendaFamiliar) {
		this.rendaFamiliar = rendaFamiliar;
	}

	/**
	 * Text code of up to 20 characters in ID_CENSO.
	 */
	@Column(name = "ID_CENSO", length = 20)
	public String getCodCenso() {
		return this.codCenso;
	}

	public void setCodCenso(String idCenso) {
		this.codCenso = idCenso;		
	}


	/**
	 * Stored in NR_REGUA, with a length of 20.
	 */
	@Column(name = "NR_REGUA", length = 20)
	public String getCodigoUnico() {
		return this.codigoUnico;
	}

	public void setCodigoUnico(String codigoUnico) {
		this.codigoUnico = codigoUnico;		
	}
	
	/**
	 * Nullable flag converted by sim_nao. A null value is distinct from false.
	 */
	@Column(name = "SENHA_ALTERADA", length = 1)
	@org.hibernate.annotations.Type(type = "sim_nao")
	public Boolean getSenhaAlterada() {
		return this.senhaAlterada;
	}

	public void setSenhaAlterada(Boolean senhaAlterada) {
		this.senhaAlterada = senhaAlterada;
	}

	@Column(name = "TIPO_SANGUINEO", length = 40)
	public String getTipoSanguineo() {
		return this.tipoSanguineo;
	}

	public void setTipoSanguineo(String tipoSanguineo) {
		this.tipoSanguineo = tipoSanguineo;
	}

	@Column(name = "ETNIA", length = 40)
	public String getEtnia() {
		return this.etnia;
	}

	public void setEtnia(String etnia) {
		this.etnia = etnia;
	}

	@Column(name = "CREDO", length = 40)
	public String getCredo() {
		return this.credo;
	}

	public void setCredo(String credo) {
		this.credo = credo;
	}

	/**
	 * Precision 3 limits stored values to three digits, even though the Short type allows more.
	 */
	@Column(name = "QT_FILHOS", precision = 3, scale = 0)
	public Short getQtdFilhos() {
		return this.qtdFilhos;
	}

	public void setQtdFilhos(Short qtFilhos) {
		this.qtdFilhos = qtFilhos;
	}

	@Column(name = "PRE_NOME_SOCIAL", length = 100)
	public String getPreNomeSocial() {
		return this.preNomeSocial;
	}

	public void setPreNomeSocial(String preNomeSocial) {
		this.preNomeSocial = preNomeSocial;
	}

	/**
	 * Timestamp column; equals and hashCode include it, so two copies differing only in this value
	 * are unequal.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

	/**
	 * Area-code columns of up to 10 characters each. They are neither compared in equals nor
	 * folded into hashCode.
	 */
	@Column(name = "DDD_FONE", length = 10)
	public String getDddFone() {
		return this.dddFone;
	}

	public void setDddFone(String dddFone) {
		this.dddFone = dddFone;
	}

	@Column(name = "DDD_FONE_COMERCIAL", length = 10)
	public String getDddFoneComercial() {
		return this.dddFoneComercial;
	}

	public void setDddFoneComercial(String dddFoneComercial) {
		this.dddFoneComercial = dddFoneComercial;
	}

	@Column(name = "DDD_FONE_CELULAR", length = 10)
	public String getDddFoneCelular() {
		return this.dddFoneCelular;
	}

	public void setDddFoneCelular(String dddFoneCelular) {
		this.dddFoneCelular = dddFoneCelular;
	}

	/**
	 * Every mappedBy collection is the inverse side of the link. Adding to or removing from this
	 * set alone writes nothing; the foreign key follows the pessoa property of each Empresa.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<Empresa> getEmpresas() {
		return this.empresas;
	}

	public void setEmpresas(Set<Empresa> empresas) {
		this.empresas = empresas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<Prospecto> getProspectos() {
		return this.prospectos;
	}

	public void setProspectos(Set<Prospecto> prospectos) {
		this.prospectos = prospectos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<ResponsavelFinanceiro> getResponsavelFinanceiros() {
		return this.responsavelFinanceiros;
	}

	public void setResponsavelFinanceiros(Set<ResponsavelFinanceiro> responsavelFinanceiro) {
		this.responsavelFinanceiros = responsavelFinanceiro;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<Capacitacao> getCapacitacoes() {
		return this.capacitacoes;
	}

	public void setCapacitacoes(Set<Capacitacao> capacitacoes) {
		this.capacitacoes = capacitacoes;
	}

	/**
	 * Inverse one-to-one: the foreign key lives on the PessoaPublicacao side, and assigning it
	 * here alone does not persist the link.
	 */
	@OneToOne(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public PessoaPublicacao getPessoaPublicacao() {
		return this.pessoaPublicacao;
	}

	public void setPessoaPublicacao(PessoaPublicacao pessoaPublicacao) {
		this.pessoaPublicacao = pessoaPublicacao;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<JurProtocolo> getJurProtocolos() {
		return this.jurProtocolos;
	}

	public void setJurProtocolos(Set<JurProtocolo> jurProtocolos) {
		this.jurProtocolos = jurProtocolos;
	}

	@OneToOne(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public PessoaIdiomaObs getPessoaIdiomaObservacao() {
		return this.pessoaIdiomaObservacao;
	}

	public void setPessoaIdiomaObservacao(PessoaIdiomaObs pessoaIdiomaObservacao) {
		this.pessoaIdiomaObservacao = pessoaIdiomaObservacao;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<Lotacao> getLotacoes() {
		return this.lotacoes;
	}

	public void setLotacoes(Set<Lotacao> lotacoes) {
		this.lotacoes = lotacoes;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<Candidato> getCandidatos() {
		return this.candidatos;
	}

	public void setCandidatos(Set<Candidato> candidatos) {
		this.candidatos = candidatos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<Vinculo> getVinculos() {
		return this.vinculos;
	}

	public void setVinculos(Set<Vinculo> vinculos) {
		this.vinculos = vinculos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<Trabalho> getTrabalhos() {
		return this.trabalhos;
	}

	public void setTrabalhos(Set<Trabalho> trabalhos) {
		this.trabalhos = trabalhos;
	}

	@OneToOne(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public MiniCurriculo getMiniCurriculo() {
		return this.miniCurriculo;
	}

	public void setMiniCurriculo(MiniCurriculo miniCurriculo) {
		this.miniCurriculo = miniCurriculo;
	}

	@OneToOne(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public FotoPessoa getFotoPessoa() {
		return this.fotoPessoa;
	}

	public void setFotoPessoa(FotoPessoa fotoPessoa) {
		this.fotoPessoa = fotoPessoa;
	}

	/**
	 * Inverse view of Aluno rows whose pessoa points here. Use it only while the session is open,
	 * since it is loaded lazily.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<Aluno> getAlunos() {
		return this.alunos;
	}

	public void setAlunos(Set<Aluno> alunos) {
		this.alunos = alunos;
	}

	/**
	 * Relationships where this person fills the pessoaByPessoaPapel role of RelacionamentoPessoa.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoaByPessoaPapel")
	public Set<RelacionamentoPessoa> getRelacionamentoPessoasForPessoaPapel() {
		return this.relacionamentoPessoasForPessoaPapel;
	}

	public void setRelacionamentoPessoasForPessoaPapel(Set<RelacionamentoPessoa> relacionamentoPessoasForPessoaPapel) {
		this.relacionamentoPessoasForPessoaPapel = relacionamentoPessoasForPessoaPapel;
	}

	@OneToOne(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public DadosPrincipais getDadosPrincipais() {
		return this.dadosPrincipais;
	}

	public void setDadosPrincipais(DadosPrincipais dadosPrincipais) {
		this.dadosPrincipais = dadosPrincipais;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<Atividade> getAtividade() {
		return this.atividade;
	}

	public void setAtividade(Set<Atividade> atividade) {
		this.atividade = atividade;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<FichaMedica> getFichasMedicas() {
		return this.fichasMedicas;
	}

	public void setFichasMedicas(Set<FichaMedica> fichasMedicas) {
		this.fichasMedicas = fichasMedicas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<EnvioEmail> getEnviosEmail() {
		return this.enviosEmail;
	}

	public void setEnviosEmail(Set<EnvioEmail> enviosEmail) {
		this.enviosEmail = enviosEmail;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<PessoaIdioma> getIdiomasPessoa() {
		return this.idiomasPessoa;
	}

	public void setIdiomasPessoa(Set<PessoaIdioma> idiomasPessoa) {
		this.idiomasPessoa = idiomasPessoa;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<PermiteUtilizarImagem> getPermiteUtilizarImagens() {
		return permiteUtilizarImagens;
	}

	public void setPermiteUtilizarImagens(Set<PermiteUtilizarImagem> permiteUtilizarImagens) {
		this.permiteUtilizarImagens = permiteUtilizarImagens;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<PessoaUsuario> getPessoaUsuarios() {
		return this.pessoaUsuarios;
	}

	public void setPessoaUsuarios(Set<PessoaUsuario> pessoaUsuarios) {
		this.pessoaUsuarios = pessoaUsuarios;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<CurriculoPessoa> getCurriculosPessoa() {
		return curriculosPessoa;
	}

	public void setCurriculosPessoa(Set<CurriculoPessoa> curriculosPessoa) {
		this.curriculosPessoa = curriculosPessoa;
	}

	/**
	 * Inverse of Docente.pessoa. This is separate from getDocente, which follows NUM_FUNC, so the
	 * two can name different Docente rows.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<Docente> getDocentes() {
		return docentes;
	}

	public void setDocentes(Set<Docente> docentes) {
		this.docentes = docentes;
	}
	
	@OneToOne(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public JurPessoaCompl getJurPessoaCompl() {
		return jurPessoaCompl;
	}
	
	public void setJurPessoaCompl(JurPessoaCompl jurPessoaCompl) {
		this.jurPessoaCompl = jurPessoaCompl;
	}

	/**
	 * Relationships where this person fills the pessoaByPessoa role, the counterpart of
	 * getRelacionamentoPessoasForPessoaPapel.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoaByPessoa")
	public Set<RelacionamentoPessoa> getRelacionamentoPessoasForPessoa() {
		return relacionamentoPessoasForPessoa;
	}

	public void setRelacionamentoPessoasForPessoa(Set<RelacionamentoPessoa> relacionamentoPessoasForPessoa) {
		this.relacionamentoPessoasForPessoa = relacionamentoPessoasForPessoa;
	}

	@OneToOne(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public ContaDepBeneficio getContaDepositoBeneficio() {
		return contaDepositoBeneficio;
	}

	public void setContaDepositoBeneficio(ContaDepBeneficio contaDepositoBeneficio) {
		this.contaDepositoBeneficio = contaDepositoBeneficio;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<Carteirinha> getCarteirinhas() {
		return carteirinhas;
	}
	
	public void setCarteirinhas(Set<Carteirinha> carteirinhas) {
		this.carteirinhas = carteirinhas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<Colaborador> getColaboradores() {
		return colaboradores;
	}

	public void setColaboradores(Set<Colaborador> colaboradores) {
		this.colaboradores = colaboradores;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<Monitoria> getMonitorias() {
		return monitorias;
	}

	public void setMonitorias(Set<Monitoria> monitorias) {
		this.monitorias = monitorias;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pessoa")
	public Set<ConveniadaContatos> getConveniadasContatos() {
		return conveniadasContatos;
	}

	public void setConveniadasContatos(Set<ConveniadaContatos> conveniadasContatos) {
		this.conveniadasContatos = conveniadasContatos;
	}
	

	/**
	 * Prints only seven scalar fields and touches no association, so it triggers no lazy load.
	 */
	@Override
	public String toString() {
		// Each field after the first is preceded by a comma and a line break, so the text spans
		// several lines in logs.
		return "Pessoa [codPessoa=" + codPessoa + ",\n cpf=" + cpf + ",\n nomeCompleto=" + nomeCompleto + ",\n nomeMae=" + nomeMae
				+ ",\n nomePai=" + nomePai + ",\n sexo=" + sexo + ",\n estadoCivil=" + estadoCivil + "]";
	}

	/**
	 * Covariant return type, so callers get a Pessoa without casting. Because the class implements
	 * Cloneable, Object.clone does not throw here.
	 */
	public Pessoa clone() throws CloneNotSupportedException {
		// Object.clone copies field values only. The copy shares the same Endereco, Telefone,
		// association objects and Set instances with the original.
		return (Pessoa) super.clone();
	}

	/**
	 * The hash folds in every field that equals compares, so the two methods stay consistent. A
	 * field added to one of them must be added to the other. The lazy association sets are left
	 * out of both, so hashing never loads them and works after the session has closed.
	 */
	@Override
	public int hashCode() {
		// Standard 31-multiplier accumulation: each step shifts the running value and adds one
		// field's hash. Int overflow wraps silently and is harmless.
		final int prime = 31;
		// Worked example: start at 1; a null alistamentoMilitar gives 31*1+0 = 31; then an
		// areaProfissional with hash h gives 31*31+h = 961+h.
		int result = 1;
		// Each nullable field contributes 0 when null, so hashCode never throws on missing values.
		result = prime * result + ((this.alistamentoMilitar == null) ? 0 : this.alistamentoMilitar.hashCode());
		result = prime * result + ((this.areaProfissional == null) ? 0 : this.areaProfissional.hashCode());
		result = prime * result + ((this.autorizaEnvioEmail == null) ? 0 : this.autorizaEnvioEmail.hashCode());
		result = prime * result + ((this.cargo == null) ? 0 : this.cargo.hashCode());
		result = prime * result + ((this.carteiraProfissional == null) ? 0 : this.carteiraProfissional.hashCode());
		result = prime * result + ((this.celular == null) ? 0 : this.celular.hashCode());
		result = prime * result + ((this.certidaoNascimento == null) ? 0 : this.certidaoNascimento.hashCode());
		result = prime * result + ((this.certificadoReservista == null) ? 0 : this.certificadoReservista.hashCode());
		result = prime * result + ((this.codCenso == null) ? 0 : this.codCenso.hashCode());
		result = prime * result + ((this.codMunicipioNascimento == null) ? 0 : this.codMunicipioNascimento.hashCode());
		// The id is just one term among many; two rows with the same codPessoa but different names
		// hash differently.
		result = prime * result + ((this.codPessoa == null) ? 0 : this.codPessoa.hashCode());
		result = prime * result + ((this.codigoUnico == null) ? 0 : this.codigoUnico.hashCode());
		result = prime * result + ((this.conselhoRegional == null) ? 0 : this.conselhoRegional.hashCode());
		result = prime * result
			+ ((this.contaDepositoBeneficio == null) ? 0 
				: this.contaDepositoBeneficio.hashCode());
		result = prime * result + ((this.corRaca == null) ? 0 : this.corRaca.hashCode());
		result = prime * result + ((this.cpf == null) ? 0 : this.cpf.hashCode());
		result = prime * result + ((this.credo == null) ? 0 : this.credo.hashCode());
		result = prime * result + ((this.dadosPrincipais == null) ? 0 : this.dadosPrincipais.hashCode());
		result = prime * result + ((this.dataDesabilitacaoModuloOnline == null) ? 0 
				: this.dataDesabilitacaoModuloOnline.hashCode());
		result = prime * result + ((this.dataFalecimento == null) ? 0 : this.dataFalecimento.hashCode());
		result = prime * result + ((this.dataNascimento == null) ? 0 : this.dataNascimento.hashCode());
		result = prime * result + ((this.deptoCom == null) ? 0 : this.deptoCom.hashCode());
		result = prime * result + ((this.dividaBiblioteca == null) ? 0 : this.dividaBiblioteca.hashCode());
		// Delegates to the linked Docente's own hashCode, so the result also depends on how that
		// entity hashes.
		result = prime * result + ((this.docente == null) ? 0 : this.docente.hashCode());
		result = prime * result + ((this.emailComercial == null) ? 0 : this.emailComercial.hashCode());
		result = prime * result + ((this.emailExterno == null) ? 0 : this.emailExterno.hashCode());
		result = prime * result + ((this.emailInterno == null) ? 0 : this.emailInterno.hashCode());
		result = prime * result + ((this.emailResponsavel == null) ? 0 : this.emailResponsavel.hashCode());
		result = prime * result + ((this.enderecoComercial == null) ? 0 : this.enderecoComercial.hashCode());
		result = prime * result + ((this.enderecoCorreto == null) ? 0 : this.enderecoCorreto.hashCode());
		result = prime * result + ((this.enderecoResidencial == null) ? 0 : this.enderecoResidencial.hashCode());
		result = prime * result + ((this.especializacao == null) ? 0 : this.especializacao.hashCode());
		result = prime * result + ((this.estadoCivil == null) ? 0 : this.estadoCivil.hashCode());
		result = prime * result + ((this.etnia == null) ? 0 : this.etnia.hashCode());
		result = prime * result + ((this.fax == null) ? 0 : this.fax.hashCode());
		result = prime * result + ((this.formacaoMae == null) ? 0 : this.formacaoMae.hashCode());
		result = prime * result + ((this.formacaoPai == null) ? 0 : this.formacaoPai.hashCode());
		result = prime * result + ((this.fotoPessoa == null) ? 0 : this.fotoPessoa.hashCode());
		result = prime * result + ((this.jurPessoaCompl == null) ? 0 : this.jurPessoaCompl.hashCode());
		result = prime * result + ((this.miniCurriculo == null) ? 0 : this.miniCurriculo.hashCode());
		result = prime * result + ((this.motivoDesabilitacao == null) ? 0 : this.motivoDesabilitacao.hashCode());
		result = prime * result + ((this.nacionalidade == null) ? 0 : this.nacionalidade.hashCode());
		result = prime * result + ((this.necessidadeEspecial == null) ? 0 : this.necessidadeEspecial.hashCode());
		result = prime * result + ((this.nomeAbreviado == null) ? 0 : this.nomeAbreviado.hashCode());
		result = prime * result + ((this.nomeCompleto == null) ? 0 : this.nomeCompleto.hashCode());
		result = prime * result + ((this.nomeConjuge == null) ? 0 : this.nomeConjuge.hashCode());
		result = prime * result + ((this.nomeEmpresa == null) ? 0 : this.nomeEmpresa.hashCode());
		result = prime * result + ((this.nomeMae == null) ? 0 : this.nomeMae.hashCode());
		result = prime * result + ((this.nomePai == null) ? 0 : this.nomePai.hashCode());
		result = prime * result + ((this.observacao == null) ? 0 : this.observacao.hashCode());
		result = prime * result + ((this.paisNascimento == null) ? 0 : this.paisNascimento.hashCode());
		result = prime * result + ((this.passaporte == null) ? 0 : this.passaporte.hashCode());
		result = prime * result + ((this.permiteAcessoSemSenha == null) ? 0 : this.permiteAcessoSemSenha.hashCode());
		result = prime * result + ((this.permiteUsarImagem == null) ? 0 : this.permiteUsarImagem.hashCode());
		result = prime * result + ((this.pessoaIdiomaObservacao == null) ? 0 
				: this.pessoaIdiomaObservacao.hashCode());
		result = prime * result + ((this.pessoaPublicacao == null) ? 0 : this.pessoaPublicacao.hashCode());
		result = prime * result + ((this.preNomeSocial == null) ? 0 : this.preNomeSocial.hashCode());
		result = prime * result + ((this.profissao == null) ? 0 : this.profissao.hashCode());
		result = prime * result + ((this.qtdFilhos == null) ? 0 : this.qtdFilhos.hashCode());
		result = prime * result + ((this.rendaFamiliar == null) ? 0 : this.rendaFamiliar.hashCode());
		// BigDecimal's hash depends on scale, matching its equals, so 10.0 and 10.00 usually hash
		// differently.
		result = prime * result + ((this.rendaMensal == null) ? 0 : this.rendaMensal.hashCode());
		result = prime * result + ((this.responsavel == null) ? 0 : this.responsavel.hashCode());
		result = prime * result + ((this.rg == null) ? 0 : this.rg.hashCode());
		result = prime * result + ((this.senhaAlterada == null) ? 0 : this.senhaAlterada.hashCode());
		result = prime * result + ((this.sexo == null) ? 0 : this.sexo.hashCode());
		result = prime * result + ((this.stampAtualizacao == null) ? 0 : this.stampAtualizacao.hashCode());
		result = prime * result + ((this.telefoneComercial == null) ? 0 : this.telefoneComercial.hashCode());
		result = prime * result + ((this.telefoneRecados == null) ? 0 : this.telefoneRecados.hashCode());
		result = prime * result + ((this.telefoneResidencial == null) ? 0 : this.telefoneResidencial.hashCode());
		result = prime * result + ((this.tipoSanguineo == null) ? 0 : this.tipoSanguineo.hashCode());
		result = prime * result + ((this.tituloEleitoral == null) ? 0 : this.tituloEleitoral.hashCode());
		result = prime * result + ((this.usuarioWindows == null) ? 0 : this.usuarioWindows.hashCode());
		// With all 72 terms null the result is 31 to the 72nd power in wrapping int arithmetic.
		// Because the value follows mutable fields, a Pessoa changed while stored in a HashSet or
		// HashMap key becomes unreachable there.
		return result;
	}

	/**
	 * Equality compares every mapped field one by one, except the lazy association sets. Two
	 * objects with the same codPessoa but any other differing value are not equal.
	 */
	@Override
	public boolean equals(Object obj) {
		// Same reference short-circuits all 72 comparisons.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match is required, so an instance of any subclass, including a runtime proxy
		// subclass, never equals a plain Pessoa.
		if (this.getClass() != obj.getClass())
			return false;
		// The cast cannot fail after the getClass check above.
		Pessoa other = (Pessoa) obj;
		// Each block treats two nulls as equal, a null against a non-null as unequal, and
		// otherwise uses the field's own equals. The first mismatch returns false.
		if (this.alistamentoMilitar == null) {
			if (other.alistamentoMilitar != null)
				return false;
		} else if (!this.alistamentoMilitar.equals(other.alistamentoMilitar))
			return false;
		if (this.areaProfissional == null) {
			if (other.areaProfissional != null)
				return false;
		} else if (!this.areaProfissional.equals(other.areaProfissional))
			return false;
		if (this.autorizaEnvioEmail == null) {
			if (other.autorizaEnvioEmail != null)
				return false;
		} else if (!this.autorizaEnvioEmail.equals(other.autorizaEnvioEmail))
			return false;
		if (this.cargo == null) {
			if (other.cargo != null)
				return false;
		} else if (!this.cargo.equals(other.cargo))
			return false;
		if (this.carteiraProfissional == null) {
			if (other.carteiraProfissional != null)
				return false;
		} else if (!this.carteiraProfissional.equals(other.carteiraProfissional))
			return false;
		if (this.celular == null) {
			if (other.celular != null)
				return false;
		} else if (!this.celular.equals(other.celular))
			return false;
		if (this.certidaoNascimento == null) {
			if (other.certidaoNascimento != null)
				return false;
		} else if (!this.certidaoNascimento.equals(other.certidaoNascimento))
			return false;
		if (this.certificadoReservista == null) {
			if (other.certificadoReservista != null)
				return false;
		} else if (!this.certificadoReservista.equals(other.certificadoReservista))
			return false;
		if (this.codCenso == null) {
			if (other.codCenso != null)
				return false;
		} else if (!this.codCenso.equals(other.codCenso))
			return false;
		if (this.codMunicipioNascimento == null) {
			if (other.codMunicipioNascimento != null)
				return false;
		} else if (!this.codMunicipioNascimento.equals(other.codMunicipioNascimento))
			return false;
		// codPessoa gets no priority. For example, two objects both with codPessoa 10 still fail
		// later if their nomeCompleto values differ.
		if (this.codPessoa == null) {
			if (other.codPessoa != null)
				return false;
		} else if (!this.codPessoa.equals(other.codPessoa))
			return false;
		if (this.codigoUnico == null) {
			if (other.codigoUnico != null)
				return false;
		} else if (!this.codigoUnico.equals(other.codigoUnico))
			return false;
		if (this.conselhoRegional == null) {
			if (other.conselhoRegional != null)
				return false;
		} else if (!this.conselhoRegional.equals(other.conselhoRegional))
			return false;
		if (this.contaDepositoBeneficio == null) {
			if (other.contaDepositoBeneficio != null)
				return false;
		} else if (!this.contaDepositoBeneficio.equals(other.contaDepositoBeneficio))
			return false;
		if (this.corRaca == null) {
			if (other.corRaca != null)
				return false;
		} else if (!this.corRaca.equals(other.corRaca))
			return false;
		if (this.cpf == null) {
			if (other.cpf != null)
				return false;
		} else if (!this.cpf.equals(other.cpf))
			return false;
		if (this.credo == null) {
			if (other.credo != null)
				return false;
		} else if (!this.credo.equals(other.credo))
			return false;
		if (this.dadosPrincipais == null) {
			if (other.dadosPrincipais != null)
				return false;
		} else if (!this.dadosPrincipais.equals(other.dadosPrincipais))
			return false;
		if (this.dataDesabilitacaoModuloOnline == null) {
			if (other.dataDesabilitacaoModuloOnline != null)
				return false;
		} else if (!this.dataDesabilitacaoModuloOnline.equals(other.dataDesabilitacaoModuloOnline))
			return false;
		if (this.dataFalecimento == null) {
			if (other.dataFalecimento != null)
				return false;
		} else if (!this.dataFalecimento.equals(other.dataFalecimento))
			return false;
		if (this.dataNascimento == null) {
			if (other.dataNascimento != null)
				return false;
		} else if (!this.dataNascimento.equals(other.dataNascimento))
			return false;
		if (this.deptoCom == null) {
			if (other.deptoCom != null)
				return false;
		} else if (!this.deptoCom.equals(other.deptoCom))
			return false;
		if (this.dividaBiblioteca == null) {
			if (other.dividaBiblioteca != null)
				return false;
		} else if (!this.dividaBiblioteca.equals(other.dividaBiblioteca))
			return false;
		// Comparison delegates to Docente's equals, so two persons linked to equal Docente objects
		// pass this step.
		if (this.docente == null) {
			if (other.docente != null)
				return false;
		} else if (!this.docente.equals(other.docente))
			return false;
		if (this.emailComercial == null) {
			if (other.emailComercial != null)
				return false;
		} else if (!this.emailComercial.equals(other.emailComercial))
			return false;
		if (this.emailExterno == null) {
			if (other.emailExterno != null)
				return false;
		} else if (!this.emailExterno.equals(other.emailExterno))
			return false;
		if (this.emailInterno == null) {
			if (other.emailInterno != null)
				return false;
		} else if (!this.emailInterno.equals(other.emailInterno))
			return false;
		if (this.emailResponsavel == null) {
			if (other.emailResponsavel != null)
				return false;
		} else if (!this.emailResponsavel.equals(other.emailResponsavel))
			return false;
		if (this.enderecoComercial == null) {
			if (other.enderecoComercial != null)
				return false;
		} else if (!this.enderecoComercial.equals(other.enderecoComercial))
			return false;
		if (this.enderecoCorreto == null) {
			if (other.enderecoCorreto != null)
				return false;
		} else if (!this.enderecoCorreto.equals(other.enderecoCorreto))
			return false;
		if (this.enderecoResidencial == null) {
			if (other.enderecoResidencial != null)
				return false;
		} else if (!this.enderecoResidencial.equals(other.enderecoResidencial))
			return false;
		if (this.especializacao == null) {
			if (other.especializacao != null)
				return false;
		} else if (!this.especializacao.equals(other.especializacao))
			return false;
		if (this.estadoCivil == null) {
			if (other.estadoCivil != null)
				return false;
		} else if (!this.estadoCivil.equals(other.estadoCivil))
			return false;
		if (this.etnia == null) {
			if (other.etnia != null)
				return false;
		} else if (!this.etnia.equals(other.etnia))
			return false;
		if (this.fax == null) {
			if (other.fax != null)
				return false;
		} else if (!this.fax.equals(other.fax))
			return false;
		if (this.formacaoMae == null) {
			if (other.formacaoMae != null)
				return false;
		} else if (!this.formacaoMae.equals(other.formacaoMae))
			return false;
		if (this.formacaoPai == null) {
			if (other.formacaoPai != null)
				return false;
		} else if (!this.formacaoPai.equals(other.formacaoPai))
			return false;
		if (this.fotoPessoa == null) {
			if (other.fotoPessoa != null)
				return false;
		} else if (!this.fotoPessoa.equals(other.fotoPessoa))
			return false;
		if (this.jurPessoaCompl == null) {
			if (other.jurPessoaCompl != null)
				return false;
		} else if (!this.jurPessoaCompl.equals(other.jurPessoaCompl))
			return false;
		if (this.miniCurriculo == null) {
			if (other.miniCurriculo != null)
				return false;
		} else if (!this.miniCurriculo.equals(other.miniCurriculo))
			return false;
		if (this.motivoDesabilitacao == null) {
			if (other.motivoDesabilitacao != null)
				return false;
		} else if (!this.motivoDesabilitacao.equals(other.motivoDesabilitacao))
			return false;
		if (this.nacionalidade == null) {
			if (other.nacionalidade != null)
				return false;
		} else if (!this.nacionalidade.equals(other.nacionalidade))
			return false;
		if (this.necessidadeEspecial == null) {
			if (other.necessidadeEspecial != null)
				return false;
		} else if (!this.necessidadeEspecial.equals(other.necessidadeEspecial))
			return false;
		if (this.nomeAbreviado == null) {
			if (other.nomeAbreviado != null)
				return false;
		} else if (!this.nomeAbreviado.equals(other.nomeAbreviado))
			return false;
		if (this.nomeCompleto == null) {
			if (other.nomeCompleto != null)
				return false;
		} else if (!this.nomeCompleto.equals(other.nomeCompleto))
			return false;
		if (this.nomeConjuge == null) {
			if (other.nomeConjuge != null)
				return false;
		} else if (!this.nomeConjuge.equals(other.nomeConjuge))
			return false;
		if (this.nomeEmpresa == null) {
			if (other.nomeEmpresa != null)
				return false;
		} else if (!this.nomeEmpresa.equals(other.nomeEmpresa))
			return false;
		if (this.nomeMae == null) {
			if (other.nomeMae != null)
				return false;
		} else if (!this.nomeMae.equals(other.nomeMae))
			return false;
		if (this.nomePai == null) {
			if (other.nomePai != null)
				return false;
		} else if (!this.nomePai.equals(other.nomePai))
			return false;
		if (this.observacao == null) {
			if (other.observacao != null)
				return false;
		} else if (!this.observacao.equals(other.observacao))
			return false;
		if (this.paisNascimento == null) {
			if (other.paisNascimento != null)
				return false;
		} else if (!this.paisNascimento.equals(other.paisNascimento))
			return false;
		if (this.passaporte == null) {
			if (other.passaporte != null)
				return false;
		} else if (!this.passaporte.equals(other.passaporte))
			return false;
		if (this.permiteAcessoSemSenha == null) {
			if (other.permiteAcessoSemSenha != null)
				return false;
		} else if (!this.permiteAcessoSemSenha.equals(other.permiteAcessoSemSenha))
			return false;
		if (this.permiteUsarImagem == null) {
			if (other.permiteUsarImagem != null)
				return false;
		} else if (!this.permiteUsarImagem.equals(other.permiteUsarImagem))
			return false;
		if (this.pessoaIdiomaObservacao == null) {
			if (other.pessoaIdiomaObservacao != null)
				return false;
		} else if (!this.pessoaIdiomaObservacao.equals(other.pessoaIdiomaObservacao))
			return false;
		if (this.pessoaPublicacao == null) {
			if (other.pessoaPublicacao != null)
				return false;
		} else if (!this.pessoaPublicacao.equals(other.pessoaPublicacao))
			return false;
		if (this.preNomeSocial == null) {
			if (other.preNomeSocial != null)
				return false;
		} else if (!this.preNomeSocial.equals(other.preNomeSocial))
			return false;
		if (this.profissao == null) {
			if (other.profissao != null)
				return false;
		} else if (!this.profissao.equals(other.profissao))
			return false;
		if (this.qtdFilhos == null) {
			if (other.qtdFilhos != null)
				return false;
		} else if (!this.qtdFilhos.equals(other.qtdFilhos))
			return false;
		if (this.rendaFamiliar == null) {
			if (other.rendaFamiliar != null)
				return false;
		} else if (!this.rendaFamiliar.equals(other.rendaFamiliar))
			return false;
		// BigDecimal equals counts scale: 2000.5 against 2000.50 returns false here.
		if (this.rendaMensal == null) {
			if (other.rendaMensal != null)
				return false;
		} else if (!this.rendaMensal.equals(other.rendaMensal))
			return false;
		if (this.responsavel == null) {
			if (other.responsavel != null)
				return false;
		} else if (!this.responsavel.equals(other.responsavel))
			return false;
		if (this.rg == null) {
			if (other.rg != null)
				return false;
		} else if (!this.rg.equals(other.rg))
			return false;
		if (this.senhaAlterada == null) {
			if (other.senhaAlterada != null)
				return false;
		} else if (!this.senhaAlterada.equals(other.senhaAlterada))
			return false;
		if (this.sexo == null) {
			if (other.sexo != null)
				return false;
		} else if (!this.sexo.equals(other.sexo))
			return false;
		// Including the update timestamp means a reloaded copy with a newer stamp is unequal to an
		// older in-memory one.
		if (this.stampAtualizacao == null) {
			if (other.stampAtualizacao != null)
				return false;
		} else if (!this.stampAtualizacao.equals(other.stampAtualizacao))
			return false;
		if (this.telefoneComercial == null) {
			if (other.telefoneComercial != null)
				return false;
		} else if (!this.telefoneComercial.equals(other.telefoneComercial))
			return false;
		if (this.telefoneRecados == null) {
			if (other.telefoneRecados != null)
				return false;
		} else if (!this.telefoneRecados.equals(other.telefoneRecados))
			return false;
		if (this.telefoneResidencial == null) {
			if (other.telefoneResidencial != null)
				return false;
		} else if (!this.telefoneResidencial.equals(other.telefoneResidencial))
			return false;
		if (this.tipoSanguineo == null) {
			if (other.tipoSanguineo != null)
				return false;
		} else if (!this.tipoSanguineo.equals(other.tipoSanguineo))
			return false;
		if (this.tituloEleitoral == null) {
			if (other.tituloEleitoral != null)
				return false;
		} else if (!this.tituloEleitoral.equals(other.tituloEleitoral))
			return false;
		if (this.usuarioWindows == null) {
			if (other.usuarioWindows != null)
				return false;
		} else if (!this.usuarioWindows.equals(other.usuarioWindows))
			return false;
		// Reached only when all 72 fields matched. The three DDD columns are not among them, so
		// objects differing only in area codes are equal.
		return true;
	}

	

	
}
