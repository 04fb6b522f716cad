/*
 * Maps one row of the LY_UNIDADE_FISICA table to a Hibernate/JPA entity, keyed by a string code of
 * up to 20 characters. It holds plain columns, an embedded address, two lazy links to rows it
 * references, and one inverse one-to-one link plus many inverse one-to-many sets that other
 * entities own through their unidadeFisica property. All mapping annotations sit on the getters,
 * so the persistence provider reads and writes state through the getter/setter pairs rather than
 * the fields. There is no logic beyond assignment: every rule the data keeps comes from the column
 * mappings.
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

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_UNIDADE_FISICA")
public class UnidadeFisica implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay readable while this value is unchanged; changing it
	 * makes previously serialized objects fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key value, mapped by getCodUnidadeFisica to UNIDADE_FIS; it is the only identity the
	 * entity has.
	 */
	private String codUnidadeFisica;
	/**
	 * Reference held through the OUTRA_FACULDADE foreign key; it may be a lazy proxy until first
	 * touched inside a session.
	 */
	private Instituicao instituicao;
	private GrupoUnidFis grupoUnidFis;
	private String nomeComp;
	private String nomeAbrev;
	/**
	 * Embedded value whose properties are spread over several columns of this same table rather
	 * than a separate row.
	 */
	private EnderecoNacional endereco;
	private String caixaPostal;
	private String telefone;
	private String fax;
	private String cnpj;
	private String email;
	private String ccm;
	private String mnemonico;
	private String webSite;
	private String inscrEstadual;
	private String tipo;
	private String condicaoFunc;
	private String situacaoLegal;
	private String formaOcupacao;
	private String itinerario;
	private Date stampAtualizacao;
	/**
	 * Boolean wrapper rather than boolean, so a null column stays null instead of turning into
	 * false; the same holds for the other flag fields below.
	 */
	private Boolean titularidadePredio;
	/**
	 * BigDecimal keeps exact decimal values for areas, avoiding binary floating-point rounding.
	 */
	private BigDecimal areaTerreno;
	private Boolean acessoNecessidadeEspecial;
	private Boolean acessoDificil;
	private Boolean areaTensa;
	/**
	 * Coordinates are kept as text up to 15 characters, so nothing here parses them or checks
	 * their range.
	 */
	private String latitude;
	private String longitude;
	/**
	 * Single character with no custom type, unlike the Boolean flags, so whatever character the
	 * column holds is returned as is.
	 */
	private Character imovelCompartilhado;
	private BigDecimal areaTotalTerreno;
	private BigDecimal areaTotalConstruida;
	/**
	 * Inverse side of a one-to-one; the foreign key lives in the UnidadeFisicaImagem row.
	 */
	private UnidadeFisicaImagem unidadeFisicaImagem;
	/**
	 * Each collection starts as an empty HashSet with initial capacity 0, so a new instance never
	 * returns null from these getters unless a setter or the full constructor puts null in; the
	 * first add makes the set grow.
	 */
	private Set<UsuarioUnidadeFis> usuarioUnidadeFises = new HashSet<UsuarioUnidadeFis>(0);
	private Set<AssociacaoTurmaTurma> associacaoTurmaTurmas = new HashSet<AssociacaoTurmaTurma>(0);
	private Set<DescontoCurriculo> descontoCurriculos = new HashSet<DescontoCurriculo>(0);
	private Set<AlunoSerie> alunoSeries = new HashSet<AlunoSerie>(0);
	private Set<AssociacaoTurmaDisc> associacaoTurmaDiscs = new HashSet<AssociacaoTurmaDisc>(0);
	private Set<OfertaCurso> ofertaCursos = new HashSet<OfertaCurso>(0);
	private Set<Candidato> candidatos = new HashSet<Candidato>(0);
	private Set<DescontoPlanoPgto> descontoPlanoPgtos = new HashSet<DescontoPlanoPgto>(0);
	private Set<DescontoCurriculo> descontoCurriculos_1 = new HashSet<DescontoCurriculo>(0);
	private Set<CoordenadorCurso> coordenadorCursos = new HashSet<CoordenadorCurso>(0);
	private Set<UnidadeFisicaConcessiona> unidadeFisicaConcessionas = new HashSet<UnidadeFisicaConcessiona>(0);
	private Set<GruposCobranca> gruposCobrancas = new HashSet<GruposCobranca>(0);
	private Set<CentroDeCusto> centroDeCustos = new HashSet<CentroDeCusto>(0);
	private Set<ConcursoParcelas> concursoParcelases = new HashSet<ConcursoParcelas>(0);
	private Set<DescEspecial> descEspecials = new HashSet<DescEspecial>(0);
	private Set<DocLogo> docLogos = new HashSet<DocLogo>(0);
	private Set<Merenda> merendas = new HashSet<Merenda>(0);
	private Set<FolhaRubrica> folhaRubricas = new HashSet<FolhaRubrica>(0);
	private Set<ContatoUnidFis> contatoUnidFises = new HashSet<ContatoUnidFis>(0);
	private Set<UnidadesAssociadas> unidadesAssociadases = new HashSet<UnidadesAssociadas>(0);
	private Set<CurriculoUnidadeFisica> curriculoUnidadeFisicas = new HashSet<CurriculoUnidadeFisica>(0);
	private Set<Especial> especials = new HashSet<Especial>(0);
	private Set<Lotacao> lotacaos = new HashSet<Lotacao>(0);
	private Set<FeriadoUnidadeFisica> feriadoUnidadeFisicaes = new HashSet<FeriadoUnidadeFisica>(0);
	private Set<AlunosCedidos> alunosCedidoses = new HashSet<AlunosCedidos>(0);
	private Set<DocenteAtividadesHorarios> docenteAtividadesHorarioses = new HashSet<DocenteAtividadesHorarios>(0);
	private Set<AssociacaoTurmaMestre> associacaoTurmaMestres = new HashSet<AssociacaoTurmaMestre>(0);
	private Set<EntrevistaCandidato> entrevistaCandidatos = new HashSet<EntrevistaCandidato>(0);
	private Set<Prematgrade> prematgrades = new HashSet<Prematgrade>(0);
	private Set<AlunoCursoProximo> alunoCursoProximos = new HashSet<AlunoCursoProximo>(0);
	private Set<TransporteUnid> transporteUnids = new HashSet<TransporteUnid>(0);
	private Set<FolhaMovtoMensal> folhaMovtoMensals = new HashSet<FolhaMovtoMensal>(0);
	private Set<AssocGrupoCobranca> assocGrupoCobrancas = new HashSet<AssocGrupoCobranca>(0);
	private Set<UnidadeFisicaEdificacao> unidadeFisicaEdificacaos = new HashSet<UnidadeFisicaEdificacao>(0);
	private Set<AtoOficial> atoOficials = new HashSet<AtoOficial>(0);
	private Set<ConcursoIngresso> concursoIngressos = new HashSet<ConcursoIngresso>(0);
	private Set<Agenda> agendas = new HashSet<Agenda>(0);

	/**
	 * No-argument constructor that JPA needs to create instances when loading rows; the fields are
	 * then filled through the setters.
	 */
	public UnidadeFisica() {
	}

	/**
	 * Sets just the key, the full name and the address, which are the values whose mappings are
	 * non-null (UNIDADE_FIS, NOME_COMP and the address columns ENDERECO, END_NUM and CEP); all
	 * sets stay empty and other fields stay null.
	 */
	public UnidadeFisica(String codUnidadeFisica, String nomeComp, EnderecoNacional endereco) {
		this.codUnidadeFisica = codUnidadeFisica;
		this.nomeComp = nomeComp;
		this.endereco = endereco;
	}

	/**
	 * Assigns every field in declaration order; the sets passed in replace the empty defaults, so
	 * passing null for any of them leaves that collection null.
	 */
	public UnidadeFisica(String codUnidadeFisica, Instituicao instituicao, GrupoUnidFis grupoUnidFis, String nomeComp, String nomeAbrev,
			EnderecoNacional endereco, String caixaPostal, String telefone, String fax, String cnpj, String email, String ccm, String mnemonico,
			String webSite, String inscrEstadual, String tipo, String condicaoFunc, String situacaoLegal, String formaOcupacao, String itinerario, 
			Date stampAtualizacao, Boolean titularidadePredio, BigDecimal areaTerreno, Boolean acessoNecessidadeEspecial, Boolean acessoDificil, 
			Boolean areaTensa, String latitude, String longitude, Character imovelCompartilhado, BigDecimal areaTotalTerreno, BigDecimal areaTotalConstruida,
			UnidadeFisicaImagem unidadeFisicaImagem, Set<UsuarioUnidadeFis> usuarioUnidadeFises, Set<AssociacaoTurmaTurma> associacaoTurmaTurmas, 
			Set<DescontoCurriculo> descontoCurriculos, Set<AlunoSerie> alunoSeries, Set<AssociacaoTurmaDisc> associacaoTurmaDiscs, 
			Set<OfertaCurso> ofertaCursos, Set<Candidato> candidatos, Set<DescontoPlanoPgto> descontoPlanoPgtos, Set<DescontoCurriculo> descontoCurriculos_1, 
			Set<CoordenadorCurso> coordenadorCursos, Set<UnidadeFisicaConcessiona> unidadeFisicaConcessionas, Set<GruposCobranca> gruposCobrancas, 
			Set<CentroDeCusto> centroDeCustos, Set<ConcursoParcelas> concursoParcelases, Set<DescEspecial> descEspecials, Set<DocLogo> docLogos, 
			Set<Merenda> merendas, Set<FolhaRubrica> folhaRubricas, Set<ContatoUnidFis> contatoUnidFises, Set<UnidadesAssociadas> unidadesAssociadases, 
			Set<CurriculoUnidadeFisica> curriculoUnidadeFisicas, Set<Especial> especials, Set<Lotacao> lotacaos, Set<FeriadoUnidadeFisica> feriadoUnidadeFisicaes, 
			Set<AlunosCedidos> alunosCedidoses, Set<DocenteAtividadesHorarios> docenteAtividadesHorarioses, Set<AssociacaoTurmaMestre> associacaoTurmaMestres, 
			Set<EntrevistaCandidato> entrevistaCandidatos, Set<Prematgrade> prematgrades, Set<AlunoCursoProximo> alunoCursoProximos, Set<TransporteUnid> transporteUnids, 
			Set<FolhaMovtoMensal> folhaMovtoMensals, Set<AssocGrupoCobranca> assocGrupoCobrancas, Set<UnidadeFisicaEdificacao> unidadeFisicaEdificacaos, 
			Set<AtoOficial> atoOficials, Set<ConcursoIngresso> concursoIngressos, Set<Agenda> agendas) {
		this.codUnidadeFisica = codUnidadeFisica;
		this.instituicao = instituicao;
		this.grupoUnidFis = grupoUnidFis;
		this.nomeComp = nomeComp;
		this.nomeAbrev = nomeAbrev;
		this.endereco = endereco;
		this.caixaPostal = caixaPostal;
		this.telefone = telefone;
		this.fax = fax;
		this.cnpj = cnpj;
		this.email = email;
		this.ccm = ccm;
		this.mnemonico = mnemonico;
		this.webSite = webSite;
		this.inscrEstadual = inscrEstadual;
		this.tipo = tipo;
		this.condicaoFunc = condicaoFunc;
		this.situacaoLegal = situacaoLegal;
		this.formaOcupacao = formaOcupacao;
		this.itinerario = itinerario;
		this.stampAtualizacao = stampAtualizacao;
		this.titularidadePredio = titularidadePredio;
		this.areaTerreno = areaTerreno;
		this.acessoNecessidadeEspecial = acessoNecessidadeEspecial;
		this.acessoDificil = acessoDificil;
		this.areaTensa = areaTensa;
		this.latitude = latitude;
		this.longitude = longitude;
		this.imovelCompartilhado = imovelCompartilhado;
		this.areaTotalTerreno = areaTotalTerreno;
		this.areaTotalConstruida = areaTotalConstruida;
		this.unidadeFisicaImagem = unidadeFisicaImagem;
		// Collections are stored by reference, not copied: later changes the caller makes to the
		// same set object show up in this entity.
		this.usuarioUnidadeFises = usuarioUnidadeFises;
		this.associacaoTurmaTurmas = associacaoTurmaTurmas;
		this.descontoCurriculos = descontoCurriculos;
		this.alunoSeries = alunoSeries;
		this.associacaoTurmaDiscs = associacaoTurmaDiscs;
		this.ofertaCursos = ofertaCursos;
		this.candidatos = candidatos;
		this.descontoPlanoPgtos = descontoPlanoPgtos;
		this.descontoCurriculos_1 = descontoCurriculos_1;
		this.coordenadorCursos = coordenadorCursos;
		this.unidadeFisicaConcessionas = unidadeFisicaConcessionas;
		this.gruposCobrancas = gruposCobrancas;
		this.centroDeCustos = centroDeCustos;
		this.concursoParcelases = concursoParcelases;
		this.descEspecials = descEspecials;
		this.docLogos = docLogos;
		this.merendas = merendas;
		this.folhaRubricas = folhaRubricas;
		this.contatoUnidFises = contatoUnidFises;
		this.unidadesAssociadases = unidadesAssociadases;
		this.curriculoUnidadeFisicas = curriculoUnidadeFisicas;
		this.especials = especials;
		this.lotacaos = lotacaos;
		this.feriadoUnidadeFisicaes = feriadoUnidadeFisicaes;
		this.alunosCedidoses = alunosCedidoses;
		this.docenteAtividadesHorarioses = docenteAtividadesHorarioses;
		this.associacaoTurmaMestres = associacaoTurmaMestres;
		this.entrevistaCandidatos = entrevistaCandidatos;
		this.prematgrades = prematgrades;
		this.alunoCursoProximos = alunoCursoProximos;
		this.transporteUnids = transporteUnids;
		this.folhaMovtoMensals = folhaMovtoMensals;
		this.assocGrupoCobrancas = assocGrupoCobrancas;
		this.unidadeFisicaEdificacaos = unidadeFisicaEdificacaos;
		this.atoOficials = atoOficials;
		this.concursoIngressos = concursoIngressos;
		this.agendas = agendas;
	}

	/**
	 * Primary key column UNIDADE_FIS, unique and non-null, at most 20 characters; the key is
	 * assigned by the caller, as no generation strategy is mapped.
	 */
	@Id
	@Column(name = "UNIDADE_FIS", unique = true, nullable = false, length = 20)
	public String getCodUnidadeFisica() {
		return this.codUnidadeFisica;
	}

	/**
	 * Hibernate rejects a change of identifier on an instance it already manages, so a different
	 * code is meant only for new, not yet persisted instances.
	 */
	public void setCodUnidadeFisica(String codUnidadeFisica) {
		this.codUnidadeFisica = codUnidadeFisica;
	}

	/**
	 * Owning side of a lazy many-to-one: this entity's OUTRA_FACULDADE column holds the foreign
	 * key, and the related row is loaded only when the proxy is first used inside an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OUTRA_FACULDADE")
	public Instituicao getInstituicao() {
		return this.instituicao;
	}

	/**
	 * The value set here decides what OUTRA_FACULDADE holds on the next flush; null clears the
	 * column, which the mapping allows.
	 */
	public void setInstituicao(Instituicao instituicao) {
		this.instituicao = instituicao;
	}

	/**
	 * Owning side of a lazy many-to-one through the GRUPO column; touching it after the session
	 * closes can fail with a lazy-initialization error in Hibernate.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO")
	public GrupoUnidFis getGrupoUnidFis() {
		return this.grupoUnidFis;
	}

	public void setGrupoUnidFis(GrupoUnidFis grupoUnidFis) {
		this.grupoUnidFis = grupoUnidFis;
	}

	/**
	 * Full name is required and limited to 100 characters by the mapping; the entity itself does
	 * not check either rule before flush.
	 */
	@Column(name = "NOME_COMP", nullable = false, length = 100)
	public String getNomeComp() {
		return this.nomeComp;
	}

	public void setNomeComp(String nomeComp) {
		this.nomeComp = nomeComp;
	}

	/**
	 * Optional short name, up to 50 characters.
	 */
	@Column(name = "NOME_ABREV", length = 50)
	public String getNomeAbrev() {
		return this.nomeAbrev;
	}

	public void setNomeAbrev(String nomeAbrev) {
		this.nomeAbrev = nomeAbrev;
	}

	/**
	 * The address value object is stored inline; each of its properties is renamed to a column of
	 * this table by the overrides below.
	 */
	@Embedded
	@AttributeOverrides({
	        // Override names must match property names of EnderecoNacional; logradouro, numero and
	        // cep are non-null, while complemento, bairro and codMunicipio may be empty.
	        @AttributeOverride(name = "logradouro", column = @Column(name = "ENDERECO", nullable = false, length = 50)),
	        @AttributeOverride(name = "numero", column = @Column(name = "END_NUM", nullable = false, length = 15)),
	        @AttributeOverride(name = "complemento", column = @Column(name = "END_COMPL", length = 50)),
	        @AttributeOverride(name = "bairro", column = @Column(name = "BAIRRO", length = 50)),
	        @AttributeOverride(name = "codMunicipio", column = @Column(name = "MUNICIPIO")),
	        @AttributeOverride(name = "cep", column = @Column(name = "CEP", nullable = false, length = 9)) })
	public EnderecoNacional getEndereco() {
		return this.endereco;
	}

	/**
	 * A null address makes Hibernate write null to every address column, which conflicts with the
	 * non-null ENDERECO, END_NUM and CEP mappings.
	 */
	public void setEndereco(EnderecoNacional endereco) {
		this.endereco = endereco;
	}

	@Column(name = "CAIXA_POSTAL", length = 15)
	public String getCaixaPostal() {
		return this.caixaPostal;
	}

	public void setCaixaPostal(String caixaPostal) {
		this.caixaPostal = caixaPostal;
	}

	/**
	 * Stored in the FONE column, so queries written against the table must use that name, not
	 * telefone.
	 */
	@Column(name = "FONE", length = 30)
	public String getTelefone() {
		return this.telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	@Column(name = "FAX", length = 30)
	public String getFax() {
		return this.fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	/**
	 * Property cnpj is kept in the column CGC, up to 19 characters; the value is stored as text
	 * without any format check here.
	 */
	@Column(name = "CGC", length = 19)
	public String getCnpj() {
		return this.cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	@Column(name = "E_MAIL", length = 100)
	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@Column(name = "CCM", length = 20)
	public String getCcm() {
		return this.ccm;
	}

	public void setCcm(String ccm) {
		this.ccm = ccm;
	}

	/**
	 * Only two characters fit the MNEMONICO column, so longer values fail at the database.
	 */
	@Column(name = "MNEMONICO", length = 2)
	public String getMnemonico() {
		return this.mnemonico;
	}

	public void setMnemonico(String mnemonico) {
		this.mnemonico = mnemonico;
	}

	@Column(name = "WEB_SITE", length = 100)
	public String getWebSite() {
		return this.webSite;
	}

	public void setWebSite(String webSite) {
		this.webSite = webSite;
	}

	/**
	 * Plain text up to 50 characters; no validation happens in this class.
	 */
	@Column(name = "INSCR_ESTADUAL", length = 50)
	public String getInscrEstadual() {
		return this.inscrEstadual;
	}

	public void setInscrEstadual(String inscrEstadual) {
		this.inscrEstadual = inscrEstadual;
	}

	/**
	 * Tipo, condicaoFunc, situacaoLegal, formaOcupacao and itinerario are free text up to 100
	 * characters each, with no fixed set of values enforced here.
	 */
	@Column(name = "TIPO", length = 100)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Column(name = "CONDICAO_FUNC", length = 100)
	public String getCondicaoFunc() {
		return this.condicaoFunc;
	}

	public void setCondicaoFunc(String condicaoFunc) {
		this.condicaoFunc = condicaoFunc;
	}

	@Column(name = "SITUACAO_LEGAL", length = 100)
	public String getSituacaoLegal() {
		return this.situacaoLegal;
	}

	public void setSituacaoLegal(String situacaoLegal) {
		this.situacaoLegal = situacaoLegal;
	}

	@Column(name = "FORMA_OCUPACAO", length = 100)
	public String getFormaOcupacao() {
		return this.formaOcupacao;
	}

	public void setFormaOcupacao(String formaOcupacao) {
		this.formaOcupacao = formaOcupacao;
	}

	@Column(name = "ITINERARIO", length = 100)
	public String getItinerario() {
		return this.itinerario;
	}

	public void setItinerario(String itinerario) {
		this.itinerario = itinerario;
	}

	/**
	 * TIMESTAMP keeps both date and time of day in the java.util.Date; nothing in this class
	 * updates it automatically, so callers set it.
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
	 * Converted through the Hibernate type registered under the name sim_nao into a one-character
	 * column; null stays null because the property is a Boolean wrapper.
	 */
	@Column(name = "TITULAR_PREDIO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getTitularidadePredio() {
		return this.titularidadePredio;
	}

	public void setTitularidadePredio(Boolean titularidadePredio) {
		this.titularidadePredio = titularidadePredio;
	}

	/**
	 * Precision 10 with no scale given; when the schema is generated from these annotations the
	 * JPA default scale 0 applies, so fractional parts would not be kept.
	 */
	@Column(name = "AREA_TERRENO", precision = 10)
	public BigDecimal getAreaTerreno() {
		return this.areaTerreno;
	}

	public void setAreaTerreno(BigDecimal areaTerreno) {
		this.areaTerreno = areaTerreno;
	}

	/**
	 * Same sim_nao conversion and one-character column as the other Boolean flags.
	 */
	@Column(name = "ACESSO_NECESSIDADE_ESPECIAL", length = 1)
	@Type(type = "sim_nao")
	public Boolean getAcessoNecessidadeEspecial() {
		return this.acessoNecessidadeEspecial;
	}
	
	public void setAcessoNecessidadeEspecial(Boolean acessoNecessidadeEspecial) {
		this.acessoNecessidadeEspecial = acessoNecessidadeEspecial;
	}

	/**
	 * Boolean flag with the sim_nao conversion; a null value is stored as a null column.
	 */
	@Column(name = "ACESSO_DIFICIL", length = 1)
	@Type(type = "sim_nao")
	public Boolean getAcessoDificil() {
		return this.acessoDificil;
	}

	public void setAcessoDificil(Boolean acessoDificil) {
		this.acessoDificil = acessoDificil;
	}

	/**
	 * Boolean flag with the sim_nao conversion in a one-character column.
	 */
	@Column(name = "AREA_TENSA", length = 1)
	@Type(type = "sim_nao")
	public Boolean getAreaTensa() {
		return this.areaTensa;
	}

	public void setAreaTensa(Boolean areaTensa) {
		this.areaTensa = areaTensa;
	}

	/**
	 * Text column of 15 characters; a longer coordinate string is rejected by the database, not by
	 * this class.
	 */
	@Column(name = "LATITUDE", length = 15)
	public String getLatitude() {
		return this.latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	@Column(name = "LONGITUDE", length = 15)
	public String getLongitude() {
		return this.longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	/**
	 * Mapped without a custom type, so it holds the raw stored character, unlike the sim_nao
	 * flags.
	 */
	@Column(name = "IMOVEL_COMPARTILHADO", length = 1)
	public Character getImovelCompartilhado() {
		return this.imovelCompartilhado;
	}

	public void setImovelCompartilhado(Character imovelCompartilhado) {
		this.imovelCompartilhado = imovelCompartilhado;
	}

	/**
	 * Same precision 10 mapping as AREA_TERRENO; BigDecimal keeps whatever scale the database
	 * returns.
	 */
	@Column(name = "AREA_TOTAL_TERRENO", precision = 10)
	public BigDecimal getAreaTotalTerreno() {
		return this.areaTotalTerreno;
	}

	public void setAreaTotalTerreno(BigDecimal areaTotalTerreno) {
		this.areaTotalTerreno = areaTotalTerreno;
	}

	/**
	 * Precision 10, like the other area columns.
	 */
	@Column(name = "AREA_TOTAL_CONSTRUIDA", precision = 10)
	public BigDecimal getAreaTotalConstruida() {
		return this.areaTotalConstruida;
	}

	public void setAreaTotalConstruida(BigDecimal areaTotalConstruida) {
		this.areaTotalConstruida = areaTotalConstruida;
	}

	/**
	 * Inverse one-to-one: the link is written from the UnidadeFisicaImagem side. In Hibernate
	 * without bytecode enhancement an inverse one-to-one may still be loaded eagerly despite
	 * FetchType.LAZY, because a proxy cannot show whether the related row exists.
	 */
	@OneToOne(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public UnidadeFisicaImagem getUnidadeFisicaImagem() {
		return this.unidadeFisicaImagem;
	}

	public void setUnidadeFisicaImagem(UnidadeFisicaImagem unidadeFisicaImagem) {
		this.unidadeFisicaImagem = unidadeFisicaImagem;
	}

	/**
	 * Pattern repeated for every set below: a lazy inverse one-to-many, loaded with a query on
	 * first access. Because of mappedBy, adding or removing items here does not change the
	 * database; the unidadeFisica property on each item does.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<UsuarioUnidadeFis> getUsuarioUnidadeFises() {
		return this.usuarioUnidadeFises;
	}

	/**
	 * Replacing the set swaps the whole collection object; to persist a link, set the item's
	 * unidadeFisica as well, since this side is not written.
	 */
	public void setUsuarioUnidadeFises(Set<UsuarioUnidadeFis> usuarioUnidadeFises) {
		this.usuarioUnidadeFises = usuarioUnidadeFises;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<AssociacaoTurmaTurma> getAssociacaoTurmaTurmas() {
		return this.associacaoTurmaTurmas;
	}

	public void setAssociacaoTurmaTurmas(Set<AssociacaoTurmaTurma> associacaoTurmaTurmas) {
		this.associacaoTurmaTurmas = associacaoTurmaTurmas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<DescontoCurriculo> getDescontoCurriculos() {
		return this.descontoCurriculos;
	}

	public void setDescontoCurriculos(Set<DescontoCurriculo> descontoCurriculos) {
		this.descontoCurriculos = descontoCurriculos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<AlunoSerie> getAlunoSeries() {
		return this.alunoSeries;
	}

	public void setAlunoSeries(Set<AlunoSerie> alunoSeries) {
		this.alunoSeries = alunoSeries;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<AssociacaoTurmaDisc> getAssociacaoTurmaDiscs() {
		return this.associacaoTurmaDiscs;
	}

	public void setAssociacaoTurmaDiscs(Set<AssociacaoTurmaDisc> associacaoTurmaDiscs) {
		this.associacaoTurmaDiscs = associacaoTurmaDiscs;
	}

	/**
	 * Lazily loaded on first access, so iterating it outside an open session can fail in
	 * Hibernate.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<OfertaCurso> getOfertaCursos() {
		return this.ofertaCursos;
	}

	public void setOfertaCursos(Set<OfertaCurso> ofertaCursos) {
		this.ofertaCursos = ofertaCursos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<Candidato> getCandidatos() {
		return this.candidatos;
	}

	public void setCandidatos(Set<Candidato> candidatos) {
		this.candidatos = candidatos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<DescontoPlanoPgto> getDescontoPlanoPgtos() {
		return this.descontoPlanoPgtos;
	}

	public void setDescontoPlanoPgtos(Set<DescontoPlanoPgto> descontoPlanoPgtos) {
		this.descontoPlanoPgtos = descontoPlanoPgtos;
	}

	/**
	 * Another inverse set over DescontoCurriculo, declared with the same mappedBy property as
	 * getDescontoCurriculos.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<DescontoCurriculo> getDescontoCurriculos_1() {
		return this.descontoCurriculos_1;
	}

	public void setDescontoCurriculos_1(Set<DescontoCurriculo> descontoCurriculos_1) {
		this.descontoCurriculos_1 = descontoCurriculos_1;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<CoordenadorCurso> getCoordenadorCursos() {
		return this.coordenadorCursos;
	}

	public void setCoordenadorCursos(Set<CoordenadorCurso> coordenadorCursos) {
		this.coordenadorCursos = coordenadorCursos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<UnidadeFisicaConcessiona> getUnidadeFisicaConcessionas() {
		return this.unidadeFisicaConcessionas;
	}

	public void setUnidadeFisicaConcessionas(Set<UnidadeFisicaConcessiona> unidadeFisicaConcessionas) {
		this.unidadeFisicaConcessionas = unidadeFisicaConcessionas;
	}

	/**
	 * Inverse one-to-many; membership is read from the GruposCobranca rows that point to this
	 * unit.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<GruposCobranca> getGruposCobrancas() {
		return this.gruposCobrancas;
	}

	public void setGruposCobrancas(Set<GruposCobranca> gruposCobrancas) {
		this.gruposCobrancas = gruposCobrancas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<CentroDeCusto> getCentroDeCustos() {
		return this.centroDeCustos;
	}

	public void setCentroDeCustos(Set<CentroDeCusto> centroDeCustos) {
		this.centroDeCustos = centroDeCustos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<ConcursoParcelas> getConcursoParcelases() {
		return this.concursoParcelases;
	}

	public void setConcursoParcelases(Set<ConcursoParcelas> concursoParcelases) {
		this.concursoParcelases = concursoParcelases;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<DescEspecial> getDescEspecials() {
		return this.descEspecials;
	}

	public void setDescEspecials(Set<DescEspecial> descEspecials) {
		this.descEspecials = descEspecials;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<DocLogo> getDocLogos() {
		return this.docLogos;
	}

	public void setDocLogos(Set<DocLogo> docLogos) {
		this.docLogos = docLogos;
	}

	/**
	 * Inverse set of Merenda rows; changes made only here are not saved.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<Merenda> getMerendas() {
		return this.merendas;
	}

	public void setMerendas(Set<Merenda> merendas) {
		this.merendas = merendas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<FolhaRubrica> getFolhaRubricas() {
		return this.folhaRubricas;
	}

	public void setFolhaRubricas(Set<FolhaRubrica> folhaRubricas) {
		this.folhaRubricas = folhaRubricas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<ContatoUnidFis> getContatoUnidFises() {
		return this.contatoUnidFises;
	}

	public void setContatoUnidFises(Set<ContatoUnidFis> contatoUnidFises) {
		this.contatoUnidFises = contatoUnidFises;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<UnidadesAssociadas> getUnidadesAssociadases() {
		return this.unidadesAssociadases;
	}

	public void setUnidadesAssociadases(Set<UnidadesAssociadas> unidadesAssociadases) {
		this.unidadesAssociadases = unidadesAssociadases;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<CurriculoUnidadeFisica> getCurriculoUnidadeFisicas() {
		return this.curriculoUnidadeFisicas;
	}

	public void setCurriculoUnidadeFisicas(Set<CurriculoUnidadeFisica> curriculoUnidadeFisicas) {
		this.curriculoUnidadeFisicas = curriculoUnidadeFisicas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<Especial> getEspecials() {
		return this.especials;
	}

	public void setEspecials(Set<Especial> especials) {
		this.especials = especials;
	}

	/**
	 * Inverse one-to-many over Lotacao, loaded lazily on first access.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<Lotacao> getLotacaos() {
		return this.lotacaos;
	}

	public void setLotacaos(Set<Lotacao> lotacaos) {
		this.lotacaos = lotacaos;
	}

	/**
	 * Lazy inverse set of FeriadoUnidadeFisica rows; its contents come from their unidadeFisica
	 * foreign key.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<FeriadoUnidadeFisica> getFeriadoUnidadeFisicaes() {
		return this.feriadoUnidadeFisicaes;
	}

	public void setFeriadoUnidadeFisicaes(Set<FeriadoUnidadeFisica> feriadoUnidadeFisicaes) {
		this.feriadoUnidadeFisicaes = feriadoUnidadeFisicaes;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<AlunosCedidos> getAlunosCedidoses() {
		return this.alunosCedidoses;
	}

	public void setAlunosCedidoses(Set<AlunosCedidos> alunosCedidoses) {
		this.alunosCedidoses = alunosCedidoses;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<DocenteAtividadesHorarios> getDocenteAtividadesHorarioses() {
		return this.docenteAtividadesHorarioses;
	}

	public void setDocenteAtividadesHorarioses(Set<DocenteAtividadesHorarios> docenteAtividadesHorarioses) {
		this.docenteAtividadesHorarioses = docenteAtividadesHorarioses;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<AssociacaoTurmaMestre> getAssociacaoTurmaMestres() {
		return this.associacaoTurmaMestres;
	}

	public void setAssociacaoTurmaMestres(Set<AssociacaoTurmaMestre> associacaoTurmaMestres) {
		this.associacaoTurmaMestres = associacaoTurmaMestres;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<EntrevistaCandidato> getEntrevistaCandidatos() {
		return this.entrevistaCandidatos;
	}

	public void setEntrevistaCandidatos(Set<EntrevistaCandidato> entrevistaCandidatos) {
		this.entrevistaCandidatos = entrevistaCandidatos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<Prematgrade> getPrematgrades() {
		return this.prematgrades;
	}

	public void setPrematgrades(Set<Prematgrade> prematgrades) {
		this.prematgrades = prematgrades;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<AlunoCursoProximo> getAlunoCursoProximos() {
		return this.alunoCursoProximos;
	}

	public void setAlunoCursoProximos(Set<AlunoCursoProximo> alunoCursoProximos) {
		this.alunoCursoProximos = alunoCursoProximos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<TransporteUnid> getTransporteUnids() {
		return this.transporteUnids;
	}

	public void setTransporteUnids(Set<TransporteUnid> transporteUnids) {
		this.transporteUnids = transporteUnids;
	}

	/**
	 * Lazy inverse set; loading it issues a query for every FolhaMovtoMensal row pointing to this
	 * unit, which may be large.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<FolhaMovtoMensal> getFolhaMovtoMensals() {
		return this.folhaMovtoMensals;
	}

	public void setFolhaMovtoMensals(Set<FolhaMovtoMensal> folhaMovtoMensals) {
		this.folhaMovtoMensals = folhaMovtoMensals;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<AssocGrupoCobranca> getAssocGrupoCobrancas() {
		return this.assocGrupoCobrancas;
	}

	public void setAssocGrupoCobrancas(Set<AssocGrupoCobranca> assocGrupoCobrancas) {
		this.assocGrupoCobrancas = assocGrupoCobrancas;
	}

	/**
	 * Inverse one-to-many over UnidadeFisicaEdificacao, loaded only when first accessed.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<UnidadeFisicaEdificacao> getUnidadeFisicaEdificacaos() {
		return this.unidadeFisicaEdificacaos;
	}

	public void setUnidadeFisicaEdificacaos(Set<UnidadeFisicaEdificacao> unidadeFisicaEdificacaos) {
		this.unidadeFisicaEdificacaos = unidadeFisicaEdificacaos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<AtoOficial> getAtoOficials() {
		return this.atoOficials;
	}

	public void setAtoOficials(Set<AtoOficial> atoOficials) {
		this.atoOficials = atoOficials;
	}

	/**
	 * Lazy inverse set of ConcursoIngresso rows, read from their unidadeFisica link.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<ConcursoIngresso> getConcursoIngressos() {
		return this.concursoIngressos;
	}

	public void setConcursoIngressos(Set<ConcursoIngresso> concursoIngressos) {
		this.concursoIngressos = concursoIngressos;
	}

	/**
	 * Last inverse collection; like the others it returns the live set held by this entity, not a
	 * copy.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeFisica")
	public Set<Agenda> getAgendas() {
		return this.agendas;
	}

	/**
	 * Stores the given set as is; passing null leaves getAgendas returning null.
	 */
	public void setAgendas(Set<Agenda> agendas) {
		this.agendas = agendas;
	}

}
