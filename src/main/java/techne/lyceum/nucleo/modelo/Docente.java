package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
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
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

import techne.lyceum.nucleo.constantes.SexoEnum;

/**
 * Objeto de dados que agrega informacoes pessoais e profissionais do professor.
 */
@Entity
@Table(name = "LY_DOCENTE")
public class Docente implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 
     * Número
     * @uml.property  name="numFunc" 
     */
    private Long numFunc;
    /** 
     * Relaciona a pessoa com o departamento
     * @uml.property  name="depto" 
     * @uml.associationEnd  
     */
    private Depto depto;
    /** 
     * Identifica a organizacao de origem. Nulo indica que o docente é professor
     * dessa instituicao
     * @uml.property  name="instituicao" 
     * @uml.associationEnd  
     */
    private Instituicao instituicao;
    /** 
     * Motivo de rescisao, caso tenha havido.
     * @uml.property  name="motivoTac" 
     * @uml.associationEnd  
     */
    private MotivoTac motivoTac;
    /** 
     * Ligacao nula.
     * @uml.property  name="categoriaDocente" 
     * @uml.associationEnd  
     */
    private CategoriaDocente categoriaDocente;
    /** 
     * Pessoa (opcional, em razao de docentes que nao estao associados
     * a uma pessoa correspondente.)
     * @uml.property  name="pessoa" 
     * @uml.associationEnd  
     */
    private Pessoa pessoa;
    /** 
     * Identifica se o docente está ativo na instituição.
     * @uml.property  name="ativo" 
     */
    private Boolean ativo;
    /** 
     * Nome completo
     * @uml.property  name="nomeCompleto" 
     */
    private String nomeCompleto;
    /** 
     * Nome abreviado
     * @uml.property  name="nomeAbreviado" 
     */
    private String nomeAbreviado;
    /** 
     * Endereço residencial, campo obrigatório
     * @uml.property  name="endereco" 
     */
    private String endereco;
    /** 
     * Número residencial, campo obrigatório
     * @uml.property  name="enderecoNumero" 
     */
    private String enderecoNumero;
    /** 
     * Complemento do endereço
     * @uml.property  name="enderecoComplemento" 
     */
    private String enderecoComplemento;
    /** 
     * Bairro residencial
     * @uml.property  name="bairro" 
     */
    private String bairro;
    /** 
     * Municipio residencial, campo obrigatório
     * @uml.property  name="municipio" 
     */
    private String municipio;
    /** 
     * CEP do endereço residencial, obrigatório
     * @uml.property  name="cep" 
     */
    private String cep;
    /** 
     * Número de telefone
     * @uml.property  name="telefone" 
     */
    private String telefone;
    /** 
     * CPF
     * @uml.property  name="cpf" 
     */
    private String cpf;
    /** 
     * Tipo do documento, obrigatório
     * @uml.property  name="tipoDocumento" 
     */
    private String tipoDocumento;
    /** 
     * Número do documento, obrigatório
     * @uml.property  name="numeroDocumento" 
     */
    private String numeroDocumento;
    /** 
     * Data de expedicao do documento de identidade
     * @uml.property  name="dataExpedicaoDocumento" 
     */
    private Date dataExpedicaoDocumento;
    /** 
     * Unidade Federativa(UF) de emissão do documento
     * @uml.property  name="ufDocumento" 
     */
    private String ufDocumento;
    /** 
     * Orgão emissor do documento, obrigatório
     * @uml.property  name="emissorDocumento" 
     */
    private String emissorDocumento;
    /** 
     * Endereço comercial
     * @uml.property  name="enderecoComercial" 
     */
    private String enderecoComercial;
    /** 
     * Número do endereço comercial
     * @uml.property  name="enderecoComercialNumero" 
     */
    private String enderecoComercialNumero;
    /** 
     * Complemento do endereço comercial
     * @uml.property  name="enderecoComercialComplemento" 
     */
    private String enderecoComercialComplemento;
    /** 
     * Bairro comercial
     * @uml.property  name="enderecoComercialBairro" 
     */
    private String enderecoComercialBairro;
    /** 
     * Pais do endereço comercial
     * @uml.property  name="enderecoComercialPais" 
     */
    private String enderecoComercialPais;
    /** 
     * Municipio do endereço comercial
     * @uml.property  name="enderecoComercialMunicipio" 
     */
    private String enderecoComercialMunicipio;
    /** 
     * CEP do endereço comercial
     * @uml.property  name="enderecoComercialCEP" 
     */
    private String enderecoComercialCEP;
    /** 
     * Número de telefone comercial
     * @uml.property  name="telefoneComercial" 
     */
    private String telefoneComercial;
    /** 
     * Percentual do tempo mensal dedicado ao estabelecimento
     * @uml.property  name="percentualTempoDedicado" 
     */
    private Short percentualTempoDedicado;
    /** 
     * E-Mail externo do docente
     * @uml.property  name="emailExterno" 
     */
    private String emailExterno;
    /** 
     * E-mail do docente na instituição de ensino
     * @uml.property  name="emailInstituicaoDeEnsino" 
     */
    private String emailInstituicaoDeEnsino;
    /** 
     * Titulacao
     * @uml.property  name="titulacao" 
     */
    private String titulacao;
    /** 
     * Atuacao profissional
     * @uml.property  name="areaAtuacaoProfissional" 
     */
    private String areaAtuacaoProfissional;
    /** 
     * Observação
     * @uml.property  name="observacao" 
     */
    private String observacao;
    /** 
     * Número da carteira profissional
     * @uml.property  name="numeroCarteiraProfissional" 
     */
    private String numeroCarteiraProfissional;
    /** 
     * Seria da carteira profissional
     * @uml.property  name="serieCarteiraProfissional" 
     */
    private String serieCarteiraProfissional;
    /** 
     * Data da expedição da carteira profissional
     * @uml.property  name="dataExpedicaoCarteiraProfissional" 
     */
    private Date dataExpedicaoCarteiraProfissional;
    /** 
     * Unidade Federativa(UF) de emissão da carteira profissional
     * @uml.property  name="ufCarteiraProfissional" 
     */
    private String ufCarteiraProfissional;
    /** 
     * Senha DOL
     * @uml.property  name="senhaDOL" 
     */
    private String senhaDOL;
    /** 
     * Número de telefone celular
     * @uml.property  name="celular" 
     */
    private String celular;
    /** 
     * Número do fax residencial
     * @uml.property  name="faxResidencial" 
     */
    private String faxResidencial;
    /** 
     * Número do fax comercial
     * @uml.property  name="faxComercial" 
     */
    private String faxComercial;
    /** 
     * Nome da empresa
     * @uml.property  name="nomeEmpresa" 
     */
    private String nomeEmpresa;
    /** 
     * E-Mail corporativo, relativo ao vínculo empresarial
     * @uml.property  name="emailComercial" 
     */
    private String emailComercial;
    /** 
     * Codigo do banco
     * @uml.property  name="banco" 
     */
    private Short banco;
    /** 
     * Agencia bancária
     * @uml.property  name="agencia" 
     */
    private String agencia;
    /** 
     * Conta do banco
     * @uml.property  name="contaBanco" 
     */
    private String contaBanco;
    /** 
     * Tipo de pessoa
     * @uml.property  name="tipoPessoa" 
     */
    private String tipoPessoa;
    /** 
     * Razao social
     * @uml.property  name="razaoSocial" 
     */
    private String razaoSocial;
    /** 
     * Endereco da empresa
     * @uml.property  name="enderecoEmpresa" 
     */
    private String enderecoEmpresa;
    /** 
     * Número do endereço da empresa
     * @uml.property  name="enderecoEmpresaNumero" 
     */
    private String enderecoEmpresaNumero;
    /** 
     * Complemento do endereço da empresa
     * @uml.property  name="enderecoEmpresaComplemento" 
     */
    private String enderecoEmpresaComplemento;
    /** 
     * Bairro da empresa
     * @uml.property  name="enderecoEmpresaBairro" 
     */
    private String enderecoEmpresaBairro;
    /** 
     * Municipio da empresa
     * @uml.property  name="enderecoEmpresaMunicipio" 
     */
    private String enderecoEmpresaMunicipio;
    /** 
     * CEP da empresa
     * @uml.property  name="enderecoEmpresaCEP" 
     */
    private String enderecoEmpresaCEP;
    /** 
     * Número do telefone da empresa
     * @uml.property  name="telefoneEmpresa" 
     */
    private String telefoneEmpresa;
    /** 
     * Número do fax da empresa
     * @uml.property  name="faxEmpresa" 
     */
    private String faxEmpresa;
    /** 
     * E-mail da empresa
     * @uml.property  name="emailEmpresa" 
     */
    private String emailEmpresa;
    /** 
     * CGC da empresa
     * @uml.property  name="cgcEmpresa" 
     */
    private String cgcEmpresa;
    /** 
     * Data de autorizacao do DOL
     * @uml.property  name="dataAutorizacaoDOL" 
     */
    private Date dataAutorizacaoDOL;
    /** 
     * Registro do empregado
     * @uml.property  name="registroEmpregado" 
     */
    private String registroEmpregado;
    /** 
     * data de admissao na empresa
     * @uml.property  name="dataAdmissao" 
     */
    private Date dataAdmissao;
    /** 
     * Data de nascimento
     * @uml.property  name="dataNascimento" 
     */
    private Date dataNascimento;
    /** 
     * Sexo do professor: M, masculino, F, feminino.
     * @uml.property  name="sexo" 
     */
    private SexoEnum sexo;
    /** 
     * Estado Civil
     * @uml.property  name="estadoCivil" 
     */
    private String estadoCivil;
    /** 
     * Data em que o docente conseguiu o título
     * @uml.property  name="dataUltimoTitulo" 
     */
    private Date dataUltimoTitulo;
    /** 
     * Indica se o docente pode fechar a turma pela internet
     * @uml.property  name="fecharTurmaInternet" 
     */
    private Boolean fecharTurmaInternet;
    /** 
     * Pais em que mora, usado para endereço correspondencia
     * @uml.property  name="paisResidencial" 
     */
    private String paisResidencial;
    /** 
     * Observação sobre os telefones residenciais.
     * @uml.property  name="obsTelefoneResidencial" 
     */
    private String obsTelefoneResidencial;
    /** 
     * Observação sobre os telefones comerciais.
     * @uml.property  name="obsTelefoneComercial" 
     */
    private String obsTelefoneComercial;
    /** 
     * URL da página particular do professor.
     * @uml.property  name="urlParticular" 
     */
    private String urlParticular;
    /** 
     * URL da página profissional do professor.
     * @uml.property  name="urlProfissional" 
     */
    private String urlProfissional;
    /** 
     * Cadastro de pis
     * @uml.property  name="pispasep" 
     */
    private String pispasep;
    /** 
     * Número do contrato de trabalho
     * @uml.property  name="contratoTrabalho" 
     */
    private String contratoTrabalho;
    /** 
     * Regime de trabalho
     * @uml.property  name="regimeTrabalho" 
     */
    private String regimeTrabalho;
    /** 
     * Primeiro nome, pode ser extraído do nome completo
     * @uml.property  name="primeiroNome" 
     */
    private String primeiroNome;
    /** 
     * Nome do meio, pode ser extraído do nome completo
     * @uml.property  name="nomeMeio" 
     */
    private String nomeMeio;
    /** 
     * Sobrenome, pode ser extraído do nome completo
     * @uml.property  name="sobrenome" 
     */
    private String sobrenome;
    /** 
     * Código lates - Cadastrar sua produção cientifica
     * @uml.property  name="codLattes" 
     */
    private String codLattes;
    /** 
     * Nome de login do docente no sistema operacional Windows
     * @uml.property  name="usuarioWindows" 
     */
    private String usuarioWindows;
    /** 
     * Data de demissão
     * @uml.property  name="dataDemissao" 
     */
    private Date dataDemissao;
    /** 
     * Campo que registra a data da ultima atualização
     * @uml.property  name="stampAtualizacao" 
     */
    private Date stampAtualizacao;
    /** 
     * Matrícula do docente
     * @uml.property  name="matricula" 
     */
    private String matricula;
    /** 
     * Foi alterada a senha do docente?
     * @uml.property  name="senhaAlterada" 
     */
    private Boolean senhaAlterada;
    /** 
     * Ano de ingresso na instituição de ensino
     * @uml.property  name="anoIngresso" 
     */
    private Short anoIngresso;
    /** 
     * Ingresso por portaria? ingressado por concuro? Etc.
     * @uml.property  name="tipoIngresso" 
     */
    private String tipoIngresso;
    /** 
     * Qual concurso
     * @uml.property  name="concurso" 
     */
    private String concurso;
    /** 
     * Candidato que se transformou docente
     * @uml.property  name="candidato" 
     */
    private String candidato;
    /** 
     * Curso vinculado ao contrato de trabalho
     * @uml.property  name="cursoContrato" 
     */
    private String cursoContrato;
    /** 
     * Nome social que o docente gostaria de ser chamado na instituição.
     * @uml.property  name="nomeSocial" 
     */
    private String nomeSocial;
    /** 
     * Chamada do docente
     * @uml.property  name="freqDisciplinas" 
     */
    private Set<FreqDisciplina> freqDisciplinas = new HashSet<FreqDisciplina>(0);
    /** 
     * Unidades do docente
     * @uml.property  name="docenteUnidades" 
     */
    private Set<DocenteUnidade> docenteUnidades = new HashSet<DocenteUnidade>(0);
    /** 
     * Candidatos ligados ao docente.
     * @uml.property  name="candidatos" 
     */
    private Set<Candidato> candidatos = new HashSet<Candidato>(0);
    /** 
     * Relatórios de alunos ligados ao docente
     * @uml.property  name="alunoRelatorios" 
     */
    private Set<AlunoRelatorio> alunoRelatorios = new HashSet<AlunoRelatorio>(0);
    /** 
     * Agendas em que o docente é substituto
     * @uml.property  name="agendasForNumFuncSubst" 
     */
    private Set<Agenda> agendasForNumFuncSubst = new HashSet<Agenda>(0);
    /** 
     * Docente que realizou a prova com o aluno.
     * @uml.property  name="agendamentoProvaCandidatos" 
     */
    private Set<AgendamentoProvaCandidato> agendamentoProvaCandidatos = new HashSet<AgendamentoProvaCandidato>(
            0);
    /** 
     * Docente que fez parte da equipe de arbitragem da prova.
     * @uml.property  name="jurEquipes" 
     */
    private Set<JurEquipe> jurEquipes = new HashSet<JurEquipe>(0);
    /** 
     * Professor ligado a prova
     * @uml.property  name="provas" 
     */
    private Set<Prova> provas = new HashSet<Prova>(0);
    /** 
     * Docente da disciplina na matricula historica
     * @uml.property  name="historicoMatriculas" 
     */
    private Set<HistoricoMatriculas> historicoMatriculas = new HashSet<HistoricoMatriculas>(
            0);
    /** 
     * Docente relacionado a publicação
     * @uml.property  name="publicacaoDocentes" 
     */
    private Set<PublicacaoDocente> publicacaoDocentes = new HashSet<PublicacaoDocente>(0);
    /** 
     * Habilitacao de um docente
     * @uml.property  name="grupoHabilitacaoDocs" 
     */
    private Set<GrupoHabilitacaoDoc> grupoHabilitacaoDocs = new HashSet<GrupoHabilitacaoDoc>(
            0);
    /** 
     * Relaciona o docente com a classificação do grupo CNPQ
     * @uml.property  name="areaDocentes" 
     */
    private Set<AreaDocente> areaDocentes = new HashSet<AreaDocente>(0);
    /** 
     * Docente como avaliador.
     * @uml.property  name="avaliadors" 
     */
    private Set<Avaliador> avaliadors = new HashSet<Avaliador>(0);
    /** 
     * Cursos que um docente pertence a grade curricular
     * @uml.property  name="cursos" 
     */
    private Set<Curso> cursos = new HashSet<Curso>(0);
    /** 
     * Associar o docente com o tipo de aula.
     * @uml.property  name="aulaDocenteTipos" 
     */
    private Set<AulaDocenteTipo> aulaDocenteTipos = new HashSet<AulaDocenteTipo>(0);
    /** 
     * Orientador do candidato
     * @uml.property  name="orientadoress" 
     */
    private Set<Orientadores> orientadoress = new HashSet<Orientadores>(0);
    /** 
     * Relação entre a publicação do artigo e a disciplina que o mesmo pertence.
     * @uml.property  name="publicacaoDisciplinas" 
     */
    private Set<PublicacaoDisciplina> publicacaoDisciplinas = new HashSet<PublicacaoDisciplina>(
            0);
    /** 
     * Experiâica que o docente possuir
     * @uml.property  name="experienciaDocente" 
     */
    private ExperienciaDocente experienciaDocente;
    /** 
     * Banca que o docente participou
     * @uml.property  name="bancaQualificacaos" 
     */
    private Set<BancaQualificacao> bancaQualificacaos = new HashSet<BancaQualificacao>(
            0);
    /** 
     * Docente atual na frequencia
     * @uml.property  name="gradeFreqs" 
     */
    private Set<GradeFreq> gradeFreqs = new HashSet<GradeFreq>(0);
    /** 
     * Docente em avaliação.
     * @uml.property  name="avaliados" 
     */
    private Set<Avaliado> avaliados = new HashSet<Avaliado>(0);
    /** 
     * Docente relacionado diretamente com a turma de crédito de aula
     * @uml.property  name="turmaDocenteCreds" 
     */
    private Set<TurmaDocenteCred> turmaDocenteCreds = new HashSet<TurmaDocenteCred>(0);
    /** 
     * Estágio sobre o docente
     * @uml.property  name="estagiosForNumFunc" 
     */
    private Set<Estagio> estagiosForNumFunc = new HashSet<Estagio>(0);
    /** 
     * Documentos do docente
     * @uml.property  name="docenteDocss" 
     */
    private Set<DocenteDocs> docenteDocss = new HashSet<DocenteDocs>(0);
    /** 
     * Faltas que o docente há no sistema
     * @uml.property  name="faltaDiarias" 
     */
    private Set<FaltaDiaria> faltaDiarias = new HashSet<FaltaDiaria>(0);
    /** 
     * Foto do docente para identificação
     * @uml.property  name="fotoDocente" 
     */
    private FotoDocente fotoDocente;
    /** 
     * Horário de atendimento e atividades complementares do professor
     * @uml.property  name="docenteAtividadesHorarioss" 
     */
    private Set<DocenteAtividadesHorarios> docenteAtividadesHorarioss = new HashSet<DocenteAtividadesHorarios>(
            0);
    /** 
     * Orientador de uma turma
     * @uml.property  name="turmaOrientadors" 
     */
    private Set<TurmaOrientador> turmaOrientadors = new HashSet<TurmaOrientador>(0);
    /** 
     * Relação entre o docentem um diário e uma turma.
     * @uml.property  name="entregaDiarios" 
     */
    private Set<EntregaDiario> entregaDiarios = new HashSet<EntregaDiario>(0);
    /** 
     * Vinculo do docente com pessoa. tambem pode ser um professor.
     * @uml.property  name="pessoas" 
     */
    private Set<Pessoa> pessoas = new HashSet<Pessoa>(0);
    /** 
     * Coordenador ligado ao curso
     * @uml.property  name="coordenadorCursos" 
     */
    private Set<CoordenadorCurso> coordenadorCursos = new HashSet<CoordenadorCurso>(0);
    /** 
     * Habilitações no Docente
     * @uml.property  name="habilitacoess" 
     */
    private Set<Habilitacoes> habilitacoess = new HashSet<Habilitacoes>(0);
    /** 
     * Aula que um docente dá na instituição deensino.
     * @uml.property  name="aulaDocentes" 
     */
    private Set<AulaDocente> aulaDocentes = new HashSet<AulaDocente>(0);
    /** 
     * Histórico do docente congregacao
     * @uml.property  name="historicoDocenteCongs" 
     */
    private Set<HistoricoDocenteCong> historicoDocenteCongs = new HashSet<HistoricoDocenteCong>(
            0);
    /** 
     * Docente que entrevistou o candidato
     * @uml.property  name="entrevistaCandidatos" 
     */
    private Set<EntrevistaCandidato> entrevistaCandidatos = new HashSet<EntrevistaCandidato>(
            0);
    /** 
     * Associar um docente como disponível para aulas em um intervalo de datas.
     * @uml.property  name="docenteDisponivelGlps" 
     */
    private Set<DocenteDisponivelGlp> docenteDisponivelGlps = new HashSet<DocenteDisponivelGlp>(
            0);
    /** 
     * Aviso em geral do sistema que o docente ve quando loga
     * @uml.property  name="avisoDocentes" 
     */
    private Set<AvisoDocente> avisoDocentes = new HashSet<AvisoDocente>(0);
    /** 
     * Links de publicação para a turma.
     * @uml.property  name="publicacaoTurmas" 
     */
    private Set<PublicacaoTurma> publicacaoTurmas = new HashSet<PublicacaoTurma>(0);
    /** 
     * Docente quem cadastrou o doc
     * @uml.property  name="docDocentes" 
     */
    private Set<DocDocente> docDocentes = new HashSet<DocDocente>(0);
    /** 
     * Participou da banca de avaliação de estágio
     * @uml.property  name="estagiosForNumFunc2" 
     */
    private Set<Estagio> estagiosForNumFunc2 = new HashSet<Estagio>(0);
    /** 
     * Solicitações de serviço do docente
     * @uml.property  name="solicitacaoServicos" 
     */
    private Set<SolicitacaoServico> solicitacaoServicos = new HashSet<SolicitacaoServico>(
            0);
    /** 
     * Participação do docente na banca de defesa
     * @uml.property  name="bancaDefesas" 
     */
    private Set<BancaDefesa> bancaDefesas = new HashSet<BancaDefesa>(0);
    /** 
     * Histórico de matrícula congregação do docente
     * @uml.property  name="histmatriculaCongs" 
     */
    private Set<HistmatriculaCong> histmatriculaCongs = new HashSet<HistmatriculaCong>(0);
    /** 
     * Frequencia do docente
     * @uml.property  name="frequencias" 
     */
    private Set<Frequencia> frequencias = new HashSet<Frequencia>(0);
    /** 
     * Turmas do docente
     * @uml.property  name="turmas" 
     */
    private Set<Turma> turmas = new HashSet<Turma>(0);
    /** 
     * Grade do docente
     * @uml.property  name="gradeSeries" 
     */
    private Set<GradeSerie> gradeSeries = new HashSet<GradeSerie>(0);
    /** 
     * Habilitacao de um profesor
     * @uml.property  name="habilitacaoDisciplinas" 
     */
    private Set<HabilitacaoDisciplina> habilitacaoDisciplinas = new HashSet<HabilitacaoDisciplina>(
            0);
    /** 
     * Agenda feito durante uma aula
     * @uml.property  name="agendasForNumFunc" 
     */
    private Set<Agenda> agendasForNumFunc = new HashSet<Agenda>(0);
    /** 
     * Coordenador de uma turma.
     * @uml.property  name="coordTurmaGraduacaos" 
     */
    private Set<CoordTurmaGraduacao> coordTurmaGraduacaos = new HashSet<CoordTurmaGraduacao>(
            0);
    /** 
     * Histórico do docente
     * @uml.property  name="historicoDocentes" 
     */
    private Set<HistoricoDocente> historicoDocentes = new HashSet<HistoricoDocente>(0);

    /**
     * Construtor básico.
     */
    public Docente() {
    }

    /**
     * Construtor de atributos mínimos obrigatórios.
     * 
     * @param numFunc
     *            identificador primário
     * @param nomeCompl
     *            nome completo
     * @param endereco
     *            endereço residencial
     * @param endNum
     *            Número residencial
     * @param municipio
     *            município residencial
     * @param cep
     *            CEP residencial
     * @param rgTipo
     *            Tipo de documento para identificação
     * @param rgNum
     *            Número do documento
     * @param rgEmissor
     *            Entidade que emitiu o documento
     * @param fecharTurmaInternet
     *            Campo para o docente poder fechar a turma na internet ou nao
     */
    public Docente(long numFunc, String nomeCompl, String endereco,
            String endNum, String municipio, String cep, String rgTipo,
            String rgNum, String rgEmissor, Boolean fecharTurmaInternet) {
        // The minimal constructor fills exactly the columns declared NOT NULL: NUM_FUNC,
        // NOME_COMPL, ENDERECO, END_NUM, MUNICIPIO, CEP, RG_TIPO, RG_NUM, RG_EMISSOR and
        // FECHAR_TURMA_INTERNET. If another column is made not-null, it must be added here too, or
        // objects built this way fail on insert. numFunc is a primitive long that is autoboxed, so
        // it can never be null. No generator is declared for the key, so the caller supplies it.
        this.numFunc = numFunc;
        this.nomeCompleto = nomeCompl;
        this.endereco = endereco;
        this.enderecoNumero = endNum;
        this.municipio = municipio;
        this.cep = cep;
        this.tipoDocumento = rgTipo;
        this.numeroDocumento = rgNum;
        this.emissorDocumento = rgEmissor;
        // fecharTurmaInternet is a Boolean, but FECHAR_TURMA_INTERNET is declared NOT NULL.
        // Passing null compiles and then fails when the row is inserted.
        this.fecharTurmaInternet = fecharTurmaInternet;
    }

    /**
     * Construtor completo.
     */
    public Docente(long numFunc, Depto depto, Instituicao instituicao,
            MotivoTac motivoTac, CategoriaDocente categoriaDocente,
            Pessoa pessoa, Boolean ativo, String nomeCompl, String nomeAbrev,
            String endereco, String endNum, String endCompl, String bairro,
            String municipio, String cep, String fone, String cpf,
            String rgTipo, String rgNum, Date rgDtexp, String rgUf,
            String rgEmissor, String endcom, String endcomNum,
            String endcomCompl, String endcomBairro, String endcomPais,
            String endcomMunicipio, String endcomCep, String foneCom,
            Short percDedicMens, String EMail, String mailbox,
            String titulacao, String atuacaoProfis, String obs,
            String cprofNum, String cprofSerie, Date cprofDataexp,
            String cprofUf, String senhaDol, String celular, String faxRes,
            String faxCom, String nomeEmpresa, String EMailCom, Short banco,
            String agencia, String contaBanco, String tipoPessoa,
            String razaoSocial, String endemp, String endempNum,
            String endempCompl, String endempBairro, String endempMunicipio,
            String endempCep, String foneEmp, String faxEmp, String EMailEmp,
            String cgcEmp, Date dtHabilitDol, String re, Date dtAdmissao,
            Date dtNasc, SexoEnum sexo, String estCivil, Date dtUltTitulo,
            Boolean fecharTurmaInternet, String paisRes, String obsTelRes,
            String obsTelCom, String urlParticular, String urlProfissional,
            String pispasep, String contratoTrabalho, String regimeTrabalho,
            String primeiroNome, String nomeMeio, String sobrenome,
            String codLattes, String winusuario, Date dtDemissao,
            Date stampAtualizacao, String matricula, Boolean senhaAlterada,
            Short anoIngresso, String tipoIngresso, String concurso,
            String candidato, String cursoContrato, String nomeSocial,
            Set<FreqDisciplina> freqDisciplinas,
            Set<DocenteUnidade> docenteUnidades, Set<Candidato> candidatos,
            Set<AlunoRelatorio> alunoRelatorios,
            Set<Agenda> agendasForNumFuncSubst,
            Set<AgendamentoProvaCandidato> agendamentoProvaCandidatos,
            Set<JurEquipe> jurEquipes, Set<Prova> provas,
            Set<HistoricoMatriculas> historicoMatriculas,
            Set<PublicacaoDocente> publicacaoDocentes,
            Set<GrupoHabilitacaoDoc> grupoHabilitacaoDocs,
            Set<AreaDocente> areaDocentes, Set<Avaliador> avaliadors,
            Set<Curso> cursos, Set<AulaDocenteTipo> aulaDocenteTipos,
            Set<Orientadores> orientadoress,
            Set<PublicacaoDisciplina> publicacaoDisciplinas,
            ExperienciaDocente experienciaDocente,
            Set<BancaQualificacao> bancaQualificacaos,
            Set<GradeFreq> gradeFreqs, Set<Avaliado> avaliados,
            Set<TurmaDocenteCred> turmaDocenteCreds,
            Set<Estagio> estagiosForNumFunc, Set<DocenteDocs> docenteDocss,
            Set<FaltaDiaria> faltaDiarias, FotoDocente fotoDocente,
            Set<DocenteAtividadesHorarios> docenteAtividadesHorarioss,
            Set<TurmaOrientador> turmaOrientadors,
            Set<EntregaDiario> entregaDiarios, Set<Pessoa> pessoas,
            Set<CoordenadorCurso> coordenadorCursos,
            Set<Habilitacoes> habilitacoess, Set<AulaDocente> aulaDocentes,
            Set<HistoricoDocenteCong> historicoDocenteCongs,
            Set<EntrevistaCandidato> entrevistaCandidatos,
            Set<DocenteDisponivelGlp> docenteDisponivelGlps,
            Set<AvisoDocente> avisoDocentes,
            Set<PublicacaoTurma> publicacaoTurmas, Set<DocDocente> docDocentes,
            Set<Estagio> estagiosForNumFunc2,
            Set<SolicitacaoServico> solicitacaoServicos,
            Set<BancaDefesa> bancaDefesas, Set<HistmatriculaCong> histmatriculaCongs,
            Set<Frequencia> frequencias, Set<Turma> turmas,
            Set<GradeSerie> gradeSeries,
            Set<HabilitacaoDisciplina> habilitacaoDisciplinas,
            Set<Agenda> agendasForNumFunc,
            Set<CoordTurmaGraduacao> coordTurmaGraduacaos,
            Set<HistoricoDocente> historicoDocentes) {
        // The full constructor stores every argument as given, collections included, and copies
        // nothing. A null set replaces the empty default, so the matching getter then returns
        // null. Later changes the caller makes to a passed set show up in this entity. The
        // parameters follow the field order and many share a type, so a swapped pair of arguments
        // still compiles.
        this.numFunc = numFunc;
        this.depto = depto;
        this.instituicao = instituicao;
        this.motivoTac = motivoTac;
        this.categoriaDocente = categoriaDocente;
        this.pessoa = pessoa;
        this.ativo = ativo;
        this.nomeCompleto = nomeCompl;
        this.nomeAbreviado = nomeAbrev;
        this.endereco = endereco;
        this.enderecoNumero = endNum;
        this.enderecoComplemento = endCompl;
        this.bairro = bairro;
        this.municipio = municipio;
        this.cep = cep;
        this.telefone = fone;
        this.cpf = cpf;
        this.tipoDocumento = rgTipo;
        this.numeroDocumento = rgNum;
        this.dataExpedicaoDocumento = rgDtexp;
        this.ufDocumento = rgUf;
        this.emissorDocumento = rgEmissor;
        this.enderecoComercial = endcom;
        this.enderecoComercialNumero = endcomNum;
        this.enderecoComercialComplemento = endcomCompl;
        this.enderecoComercialBairro = endcomBairro;
        this.enderecoComercialPais = endcomPais;
        this.enderecoComercialMunicipio = endcomMunicipio;
        this.enderecoComercialCEP = endcomCep;
        this.telefoneComercial = foneCom;
        this.percentualTempoDedicado = percDedicMens;
        this.emailExterno = EMail;
        this.emailInstituicaoDeEnsino = mailbox;
        this.titulacao = titulacao;
        this.areaAtuacaoProfissional = atuacaoProfis;
        this.observacao = obs;
        this.numeroCarteiraProfissional = cprofNum;
        this.serieCarteiraProfissional = cprofSerie;
        this.dataExpedicaoCarteiraProfissional = cprofDataexp;
        this.ufCarteiraProfissional = cprofUf;
        this.senhaDOL = senhaDol;
        this.celular = celular;
        this.faxResidencial = faxRes;
        this.faxComercial = faxCom;
        this.nomeEmpresa = nomeEmpresa;
        this.emailComercial = EMailCom;
        this.banco = banco;
        this.agencia = agencia;
        this.contaBanco = contaBanco;
        this.tipoPessoa = tipoPessoa;
        this.razaoSocial = razaoSocial;
        this.enderecoEmpresa = endemp;
        this.enderecoEmpresaNumero = endempNum;
        this.enderecoEmpresaComplemento = endempCompl;
        this.enderecoEmpresaBairro = endempBairro;
        this.enderecoEmpresaMunicipio = endempMunicipio;
        this.enderecoEmpresaCEP = endempCep;
        this.telefoneEmpresa = foneEmp;
        this.faxEmpresa = faxEmp;
        this.emailEmpresa = EMailEmp;
        this.cgcEmpresa = cgcEmp;
        this.dataAutorizacaoDOL = dtHabilitDol;
        this.registroEmpregado = re;
        this.dataAdmissao = dtAdmissao;
        this.dataNascimento = dtNasc;
        this.sexo = sexo;
        this.estadoCivil = estCivil;
        this.dataUltimoTitulo = dtUltTitulo;
        this.fecharTurmaInternet = fecharTurmaInternet;
        this.paisResidencial = paisRes;
        this.obsTelefoneResidencial = obsTelRes;
        this.obsTelefoneComercial = obsTelCom;
        this.urlParticular = urlParticular;
        this.urlProfissional = urlProfissional;
        this.pispasep = pispasep;
        this.contratoTrabalho = contratoTrabalho;
        this.regimeTrabalho = regimeTrabalho;
        this.primeiroNome = primeiroNome;
        this.nomeMeio = nomeMeio;
        this.sobrenome = sobrenome;
        this.codLattes = codLattes;
        this.usuarioWindows = winusuario;
        this.dataDemissao = dtDemissao;
        this.stampAtualizacao = stampAtualizacao;
        this.matricula = matricula;
        this.senhaAlterada = senhaAlterada;
        this.anoIngresso = anoIngresso;
        this.tipoIngresso = tipoIngresso;
        this.concurso = concurso;
        this.candidato = candidato;
        this.cursoContrato = cursoContrato;
        this.nomeSocial = nomeSocial;
        // From here on the sets are taken by reference. Passing null leaves the entity without the
        // empty set that the field initializer would have given it.
        this.freqDisciplinas = freqDisciplinas;
        this.docenteUnidades = docenteUnidades;
        this.candidatos = candidatos;
        this.alunoRelatorios = alunoRelatorios;
        // This is one of two Set<Agenda> parameters. This one is the substitute side, mapped by
        // docenteByNumFuncSubst; the other, agendasForNumFunc, comes near the end of the list.
        // Swapping them compiles without complaint.
        this.agendasForNumFuncSubst = agendasForNumFuncSubst;
        this.agendamentoProvaCandidatos = agendamentoProvaCandidatos;
        this.jurEquipes = jurEquipes;
        this.provas = provas;
        this.historicoMatriculas = historicoMatriculas;
        this.publicacaoDocentes = publicacaoDocentes;
        this.grupoHabilitacaoDocs = grupoHabilitacaoDocs;
        this.areaDocentes = areaDocentes;
        this.avaliadors = avaliadors;
        this.cursos = cursos;
        this.aulaDocenteTipos = aulaDocenteTipos;
        this.orientadoress = orientadoress;
        this.publicacaoDisciplinas = publicacaoDisciplinas;
        this.experienciaDocente = experienciaDocente;
        this.bancaQualificacaos = bancaQualificacaos;
        this.gradeFreqs = gradeFreqs;
        this.avaliados = avaliados;
        this.turmaDocenteCreds = turmaDocenteCreds;
        // This is one of two Set<Estagio> parameters, mapped by docenteByNumFunc. Its twin
        // estagiosForNumFunc2 is mapped by docenteByNumFunc2, and swapping them compiles without
        // complaint.
        this.estagiosForNumFunc = estagiosForNumFunc;
        this.docenteDocss = docenteDocss;
        this.faltaDiarias = faltaDiarias;
        this.fotoDocente = fotoDocente;
        this.docenteAtividadesHorarioss = docenteAtividadesHorarioss;
        this.turmaOrientadors = turmaOrientadors;
        this.entregaDiarios = entregaDiarios;
        this.pessoas = pessoas;
        this.coordenadorCursos = coordenadorCursos;
        this.habilitacoess = habilitacoess;
        this.aulaDocentes = aulaDocentes;
        this.historicoDocenteCongs = historicoDocenteCongs;
        this.entrevistaCandidatos = entrevistaCandidatos;
        this.docenteDisponivelGlps = docenteDisponivelGlps;
        this.avisoDocentes = avisoDocentes;
        this.publicacaoTurmas = publicacaoTurmas;
        this.docDocentes = docDocentes;
        // This is the second Set<Estagio>, mapped by docenteByNumFunc2. It must not be confused
        // with estagiosForNumFunc above.
        this.estagiosForNumFunc2 = estagiosForNumFunc2;
        this.solicitacaoServicos = solicitacaoServicos;
        this.bancaDefesas = bancaDefesas;
        this.histmatriculaCongs = histmatriculaCongs;
        this.frequencias = frequencias;
        this.turmas = turmas;
        this.gradeSeries = gradeSeries;
        this.habilitacaoDisciplinas = habilitacaoDisciplinas;
        // This is the Set<Agenda> mapped by docenteByNumFunc, as opposed to agendasForNumFuncSubst
        // near the top of the list.
        this.agendasForNumFunc = agendasForNumFunc;
        this.coordTurmaGraduacaos = coordTurmaGraduacaos;
        this.historicoDocentes = historicoDocentes;
    }

    /** 
     * @return
     * @uml.property  name="numFunc"
     */
    @Id
    @Column(name = "NUM_FUNC", unique = true, nullable = false, precision = 15, scale = 0)
    public Long getNumFunc() {
        // NUM_FUNC has precision 15 and scale 0, so it holds at most 999,999,999,999,999. A Long
        // can go far higher, up to about 9.2 × 10^18, and the column rejects such values. No
        // generator is declared here, so the key must be set before the first persist.
        return this.numFunc;
    }

    /** 
     * @param numFunc
     * @uml.property  name="numFunc"
     */
    public void setNumFunc(Long numFunc) {
        // Set the key only before the first persist. Changing the identifier of an instance
        // attached to a session makes Hibernate fail at flush, because the key can no longer be
        // matched to its row.
        this.numFunc = numFunc;
    }

    /** 
     * @return
     * @uml.property  name="depto"
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
            // Depto is joined by the pair FACULDADE and DEPTO, so Depto's key must be exactly
            // those two columns. Setting depto writes both columns together, and setting it to
            // null clears both. A row where only one of them is null does not resolve to any
            // Depto.
            @JoinColumn(name = "FACULDADE", referencedColumnName = "FACULDADE"),
            @JoinColumn(name = "DEPTO", referencedColumnName = "DEPTO") })
    public Depto getDepto() {
        // The value is a lazy proxy until first use. Reading its fields needs an open session.
        return this.depto;
    }

    /** 
     * @param depto
     * @uml.property  name="depto"
     */
    public void setDepto(Depto depto) {
        this.depto = depto;
    }

    /** 
     * @return
     * @uml.property  name="instituicao"
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "OUTRA_FACULDADE")
    public Instituicao getInstituicao() {
        // A null OUTRA_FACULDADE gives null here, not a proxy, so a null test costs no query. A
        // non-null value comes back as a lazy proxy, and reading its fields outside an open
        // session throws LazyInitializationException.
        return this.instituicao;
    }

    /** 
     * @param instituicao
     * @uml.property  name="instituicao"
     */
    public void setInstituicao(Instituicao instituicao) {
        this.instituicao = instituicao;
    }

    /** 
     * @return
     * @uml.property  name="motivoTac"
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "HAB_TAC")
    public MotivoTac getMotivoTac() {
        // HAB_TAC is nullable and the link is lazy. A null test is free, but reading the
        // referenced MotivoTac needs an open session.
        return this.motivoTac;
    }

    /** 
     * @param motivoTac
     * @uml.property  name="motivoTac"
     */
    public void setMotivoTac(MotivoTac motivoTac) {
        this.motivoTac = motivoTac;
    }

    /** 
     * @return
     * @uml.property  name="categoriaDocente"
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CATEGORIA")
    public CategoriaDocente getCategoriaDocente() {
        // CATEGORIA is nullable and the link is lazy. The referenced CategoriaDocente loads on
        // first use inside a session.
        return this.categoriaDocente;
    }

    /** 
     * @param categoriaDocente
     * @uml.property  name="categoriaDocente"
     */
    public void setCategoriaDocente(CategoriaDocente categoriaDocente) {
        this.categoriaDocente = categoriaDocente;
    }

    /** 
     * @return
     * @uml.property  name="pessoa"
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "PESSOA")
    public Pessoa getPessoa() {
        // Pessoa is stored in this table's PESSOA column and may be null. This link is independent
        // of the pessoas collection, which follows a column on the Pessoa side.
        return this.pessoa;
    }

    /** 
     * @param pessoa
     * @uml.property  name="pessoa"
     */
    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    /** 
     * @return
     * @uml.property  name="ativo"
     */
    @Column(name = "ATIVO", length = 1)
    @Type(type = "sim_nao")
    public Boolean getAtivo() {
        // ATIVO is nullable, so this can return null as well as true or false. Unboxing it
        // directly, as in if (getAtivo()), throws NullPointerException for null. The sim_nao type
        // converts it to and from the one-character column.
        return ativo;
    }

    /** 
     * @param ativo
     * @uml.property  name="ativo"
     */
    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    /** 
     * @return
     * @uml.property  name="nomeCompleto"
     */
    @Column(name = "NOME_COMPL", nullable = false, length = 100)
    public String getNomeCompleto() {
        // NOME_COMPL is NOT NULL with at most 100 characters. primeiroNome, nomeMeio and sobrenome
        // are stored separately and are not kept in step with it.
        return this.nomeCompleto;
    }

    /** 
     * @param nomeCompl
     * @uml.property  name="nomeCompleto"
     */
    public void setNomeCompleto(String nomeCompl) {
        this.nomeCompleto = nomeCompl;
    }

    /** 
     * @return
     * @uml.property  name="nomeAbreviado"
     */
    @Column(name = "NOME_ABREV", length = 50)
    public String getNomeAbreviado() {
        // NOME_ABREV allows 50 characters, half of NOME_COMPL.
        return this.nomeAbreviado;
    }

    /** 
     * @param nomeAbrev
     * @uml.property  name="nomeAbreviado"
     */
    public void setNomeAbreviado(String nomeAbrev) {
        this.nomeAbreviado = nomeAbrev;
    }

    /** 
     * @return
     * @uml.property  name="endereco"
     */
    @Column(name = "ENDERECO", nullable = false, length = 50)
    public String getEndereco() {
        // ENDERECO is NOT NULL with at most 50 characters.
        return this.endereco;
    }

    /** 
     * @param endereco
     * @uml.property  name="endereco"
     */
    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    /** 
     * @return
     * @uml.property  name="enderecoNumero"
     */
    @Column(name = "END_NUM", nullable = false, length = 15)
    public String getEnderecoNumero() {
        // END_NUM is text, not a number, so non-numeric entries are accepted. It is NOT NULL and
        // holds up to 15 characters.
        return this.enderecoNumero;
    }

    /** 
     * @param endNum
     * @uml.property  name="enderecoNumero"
     */
    public void setEnderecoNumero(String endNum) {
        this.enderecoNumero = endNum;
    }

    /** 
     * @return
     * @uml.property  name="enderecoComplemento"
     */
    @Column(name = "END_COMPL", length = 50)
    public String getEnderecoComplemento() {
        return this.enderecoComplemento;
    }

    /** 
     * @param endCompl
     * @uml.property  name="enderecoComplemento"
     */
    public void setEnderecoComplemento(String endCompl) {
        this.enderecoComplemento = endCompl;
    }

    /** 
     * @return
     * @uml.property  name="bairro"
     */
    @Column(name = "BAIRRO", length = 50)
    public String getBairro() {
        return this.bairro;
    }

    /** 
     * @param bairro
     * @uml.property  name="bairro"
     */
    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    /** 
     * @return
     * @uml.property  name="municipio"
     */
    @Column(name = "MUNICIPIO", nullable = false, length = 20)
    public String getMunicipio() {
        // MUNICIPIO is NOT NULL and holds only 20 characters. Longer municipality names do not
        // fit.
        return this.municipio;
    }

    /** 
     * @param municipio
     * @uml.property  name="municipio"
     */
    public void setMunicipio(String municipio) {
        this.municipio = municipio;
    }

    /** 
     * @return
     * @uml.property  name="cep"
     */
    @Column(name = "CEP", nullable = false, length = 9)
    public String getCep() {
        // CEP holds at most 9 characters: the 8 digits plus a hyphen, as in "12345-678". This
        // field is required.
        return this.cep;
    }

    /** 
     * @param cep
     * @uml.property  name="cep"
     */
    public void setCep(String cep) {
        this.cep = cep;
    }

    /** 
     * @return
     * @uml.property  name="telefone"
     */
    @Column(name = "FONE", length = 30)
    public String getTelefone() {
        // FONE holds up to 30 characters.
        return this.telefone;
    }

    /** 
     * @param fone
     * @uml.property  name="telefone"
     */
    public void setTelefone(String fone) {
        this.telefone = fone;
    }

    /** 
     * @return
     * @uml.property  name="cpf"
     */
    @Column(name = "CPF", length = 14)
    public String getCpf() {
        // CPF holds 14 characters, exactly 11 digits plus two dots and a hyphen, as in
        // "123.456.789-09". It is optional.
        return this.cpf;
    }

    /** 
     * @param cpf
     * @uml.property  name="cpf"
     */
    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    /** 
     * @return
     * @uml.property  name="tipoDocumento"
     */
    @Column(name = "RG_TIPO", nullable = false, length = 15)
    public String getTipoDocumento() {
        // RG_TIPO is NOT NULL with up to 15 characters.
        return this.tipoDocumento;
    }

    /** 
     * @param rgTipo
     * @uml.property  name="tipoDocumento"
     */
    public void setTipoDocumento(String rgTipo) {
        this.tipoDocumento = rgTipo;
    }

    /** 
     * @return
     * @uml.property  name="numeroDocumento"
     */
    @Column(name = "RG_NUM", nullable = false, length = 15)
    public String getNumeroDocumento() {
        // RG_NUM is NOT NULL and kept as text, up to 15 characters.
        return this.numeroDocumento;
    }

    /** 
     * @param rgNum
     * @uml.property  name="numeroDocumento"
     */
    public void setNumeroDocumento(String rgNum) {
        this.numeroDocumento = rgNum;
    }

    /** 
     * @return
     * @uml.property  name="dataExpedicaoDocumento"
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "RG_DTEXP", length = 23)
    public Date getDataExpedicaoDocumento() {
        // TIMESTAMP mapping keeps the time of day along with the date. The length of 23 matches
        // "yyyy-MM-dd HH:mm:ss.SSS". Comparing two such dates by calendar day must ignore the time
        // part.
        return this.dataExpedicaoDocumento;
    }

    /** 
     * @param rgDtexp
     * @uml.property  name="dataExpedicaoDocumento"
     */
    public void setDataExpedicaoDocumento(Date rgDtexp) {
        this.dataExpedicaoDocumento = rgDtexp;
    }

    /** 
     * @return
     * @uml.property  name="ufDocumento"
     */
    @Column(name = "RG_UF", length = 2)
    public String getUfDocumento() {
        // RG_UF holds 2 characters, one federative unit code.
        return this.ufDocumento;
    }

    /** 
     * @param rgUf
     * @uml.property  name="ufDocumento"
     */
    public void setUfDocumento(String rgUf) {
        this.ufDocumento = rgUf;
    }

    /** 
     * @return
     * @uml.property  name="emissorDocumento"
     */
    @Column(name = "RG_EMISSOR", nullable = false, length = 15)
    public String getEmissorDocumento() {
        // RG_EMISSOR is NOT NULL with up to 15 characters.
        return this.emissorDocumento;
    }

    /** 
     * @param rgEmissor
     * @uml.property  name="emissorDocumento"
     */
    public void setEmissorDocumento(String rgEmissor) {
        this.emissorDocumento = rgEmissor;
    }

    /** 
     * @return
     * @uml.property  name="enderecoComercial"
     */
    @Column(name = "ENDCOM", length = 50)
    public String getEnderecoComercial() {
        return this.enderecoComercial;
    }

    /** 
     * @param endcom
     * @uml.property  name="enderecoComercial"
     */
    public void setEnderecoComercial(String endcom) {
        this.enderecoComercial = endcom;
    }

    /** 
     * @return
     * @uml.property  name="enderecoComercialNumero"
     */
    @Column(name = "ENDCOM_NUM", length = 15)
    public String getEnderecoComercialNumero() {
        return this.enderecoComercialNumero;
    }

    /** 
     * @param endcomNum
     * @uml.property  name="enderecoComercialNumero"
     */
    public void setEnderecoComercialNumero(String endcomNum) {
        this.enderecoComercialNumero = endcomNum;
    }

    /** 
     * @return
     * @uml.property  name="enderecoComercialComplemento"
     */
    @Column(name = "ENDCOM_COMPL", length = 50)
    public String getEnderecoComercialComplemento() {
        return this.enderecoComercialComplemento;
    }

    /** 
     * @param endcomCompl
     * @uml.property  name="enderecoComercialComplemento"
     */
    public void setEnderecoComercialComplemento(String endcomCompl) {
        this.enderecoComercialComplemento = endcomCompl;
    }

    /** 
     * @return
     * @uml.property  name="enderecoComercialBairro"
     */
    @Column(name = "ENDCOM_BAIRRO", length = 50)
    public String getEnderecoComercialBairro() {
        return this.enderecoComercialBairro;
    }

    /** 
     * @param endcomBairro
     * @uml.property  name="enderecoComercialBairro"
     */
    public void setEnderecoComercialBairro(String endcomBairro) {
        this.enderecoComercialBairro = endcomBairro;
    }

    /** 
     * @return
     * @uml.property  name="enderecoComercialPais"
     */
    @Column(name = "ENDCOM_PAIS", length = 50)
    public String getEnderecoComercialPais() {
        return this.enderecoComercialPais;
    }

    /** 
     * @param endcomPais
     * @uml.property  name="enderecoComercialPais"
     */
    public void setEnderecoComercialPais(String endcomPais) {
        this.enderecoComercialPais = endcomPais;
    }

    /** 
     * @return
     * @uml.property  name="enderecoComercialMunicipio"
     */
    @Column(name = "ENDCOM_MUNICIPIO", length = 20)
    public String getEnderecoComercialMunicipio() {
        // ENDCOM_MUNICIPIO has the same 20-character limit as MUNICIPIO.
        return this.enderecoComercialMunicipio;
    }

    /** 
     * @param endcomMunicipio
     * @uml.property  name="enderecoComercialMunicipio"
     */
    public void setEnderecoComercialMunicipio(String endcomMunicipio) {
        this.enderecoComercialMunicipio = endcomMunicipio;
    }

    /** 
     * @return
     * @uml.property  name="enderecoComercialCEP"
     */
    @Column(name = "ENDCOM_CEP", length = 9)
    public String getEnderecoComercialCEP() {
        // ENDCOM_CEP is also 9 characters, room for 8 digits and a hyphen. It is optional.
        return this.enderecoComercialCEP;
    }

    /** 
     * @param endcomCep
     * @uml.property  name="enderecoComercialCEP"
     */
    public void setEnderecoComercialCEP(String endcomCep) {
        this.enderecoComercialCEP = endcomCep;
    }

    /** 
     * @return
     * @uml.property  name="telefoneComercial"
     */
    @Column(name = "FONE_COM", length = 30)
    public String getTelefoneComercial() {
        return this.telefoneComercial;
    }

    /** 
     * @param foneCom
     * @uml.property  name="telefoneComercial"
     */
    public void setTelefoneComercial(String foneCom) {
        this.telefoneComercial = foneCom;
    }

    /** 
     * @return
     * @uml.property  name="percentualTempoDedicado"
     */
    @Column(name = "PERC_DEDIC_MENS", precision = 3, scale = 0)
    public Short getPercentualTempoDedicado() {
        // PERC_DEDIC_MENS has precision 3 and scale 0, so it holds whole numbers up to 999.
        // Nothing here caps it at 100, and fractions such as 12.5 cannot be stored.
        return this.percentualTempoDedicado;
    }

    /** 
     * @param percDedicMens
     * @uml.property  name="percentualTempoDedicado"
     */
    public void setPercentualTempoDedicado(Short percDedicMens) {
        this.percentualTempoDedicado = percDedicMens;
    }

    /** 
     * @return
     * @uml.property  name="emailExterno"
     */
    @Column(name = "E_MAIL", length = 100)
    public String getEmailExterno() {
        // E_MAIL holds up to 100 characters.
        return this.emailExterno;
    }

    /** 
     * @param EMail
     * @uml.property  name="emailExterno"
     */
    public void setEmailExterno(String EMail) {
        this.emailExterno = EMail;
    }

    /** 
     * @return
     * @uml.property  name="emailInstituicaoDeEnsino"
     */
    @Column(name = "MAILBOX", length = 100)
    public String getEmailInstituicaoDeEnsino() {
        // MAILBOX holds up to 100 characters.
        return this.emailInstituicaoDeEnsino;
    }

    /** 
     * @param mailbox
     * @uml.property  name="emailInstituicaoDeEnsino"
     */
    public void setEmailInstituicaoDeEnsino(String mailbox) {
        this.emailInstituicaoDeEnsino = mailbox;
    }

    /** 
     * @return
     * @uml.property  name="titulacao"
     */
    @Column(name = "TITULACAO", length = 100)
    public String getTitulacao() {
        return this.titulacao;
    }

    /** 
     * @param titulacao
     * @uml.property  name="titulacao"
     */
    public void setTitulacao(String titulacao) {
        this.titulacao = titulacao;
    }

    /** 
     * @return
     * @uml.property  name="areaAtuacaoProfissional"
     */
    @Column(name = "ATUACAO_PROFIS", length = 2000)
    public String getAreaAtuacaoProfissional() {
        // ATUACAO_PROFIS allows up to 2000 characters.
        return this.areaAtuacaoProfissional;
    }

    /** 
     * @param atuacaoProfis
     * @uml.property  name="areaAtuacaoProfissional"
     */
    public void setAreaAtuacaoProfissional(String atuacaoProfis) {
        this.areaAtuacaoProfissional = atuacaoProfis;
    }

    /** 
     * @return
     * @uml.property  name="observacao"
     */
    @Column(name = "OBS", length = 2000)
    public String getObservacao() {
        // OBS allows up to 2000 characters.
        return this.observacao;
    }

    /** 
     * @param obs
     * @uml.property  name="observacao"
     */
    public void setObservacao(String obs) {
        this.observacao = obs;
    }

    /** 
     * @return
     * @uml.property  name="numeroCarteiraProfissional"
     */
    @Column(name = "CPROF_NUM", length = 15)
    public String getNumeroCarteiraProfissional() {
        return this.numeroCarteiraProfissional;
    }

    /** 
     * @param cprofNum
     * @uml.property  name="numeroCarteiraProfissional"
     */
    public void setNumeroCarteiraProfissional(String cprofNum) {
        this.numeroCarteiraProfissional = cprofNum;
    }

    /** 
     * @return
     * @uml.property  name="serieCarteiraProfissional"
     */
    @Column(name = "CPROF_SERIE", length = 15)
    public String getSerieCarteiraProfissional() {
        return this.serieCarteiraProfissional;
    }

    /** 
     * @param cprofSerie
     * @uml.property  name="serieCarteiraProfissional"
     */
    public void setSerieCarteiraProfissional(String cprofSerie) {
        this.serieCarteiraProfissional = cprofSerie;
    }

    /** 
     * @return
     * @uml.property  name="dataExpedicaoCarteiraProfissional"
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "CPROF_DATAEXP", length = 23)
    public Date getDataExpedicaoCarteiraProfissional() {
        // This TIMESTAMP column keeps a time of day as well as the date.
        return this.dataExpedicaoCarteiraProfissional;
    }

    /** 
     * @param cprofDataexp
     * @uml.property  name="dataExpedicaoCarteiraProfissional"
     */
    public void setDataExpedicaoCarteiraProfissional(Date cprofDataexp) {
        this.dataExpedicaoCarteiraProfissional = cprofDataexp;
    }

    /** 
     * @return
     * @uml.property  name="ufCarteiraProfissional"
     */
    @Column(name = "CPROF_UF", length = 2)
    public String getUfCarteiraProfissional() {
        // CPROF_UF holds 2 characters, one federative unit code.
        return this.ufCarteiraProfissional;
    }

    /** 
     * @param cprofUf
     * @uml.property  name="ufCarteiraProfissional"
     */
    public void setUfCarteiraProfissional(String cprofUf) {
        this.ufCarteiraProfissional = cprofUf;
    }

    /** 
     * @return
     * @uml.property  name="senhaDOL"
     */
    @Column(name = "SENHA_DOL", length = 40)
    public String getSenhaDol() {
        // The persistent property is named senhaDol, from this accessor pair. The field and the
        // uml tag say senhaDOL, but HQL must use senhaDol. The column holds at most 40 characters.
        return this.senhaDOL;
    }

    /** 
     * @param senhaDol
     * @uml.property  name="senhaDOL"
     */
    public void setSenhaDol(String senhaDol) {
        this.senhaDOL = senhaDol;
    }

    /** 
     * @return
     * @uml.property  name="celular"
     */
    @Column(name = "CELULAR", length = 30)
    public String getCelular() {
        // CELULAR holds up to 30 characters.
        return this.celular;
    }

    /** 
     * @param celular
     * @uml.property  name="celular"
     */
    public void setCelular(String celular) {
        this.celular = celular;
    }

    /** 
     * @return
     * @uml.property  name="faxResidencial"
     */
    @Column(name = "FAX_RES", length = 30)
    public String getFaxResidencial() {
        return this.faxResidencial;
    }

    /** 
     * @param faxRes
     * @uml.property  name="faxResidencial"
     */
    public void setFaxResidencial(String faxRes) {
        this.faxResidencial = faxRes;
    }

    /** 
     * @return
     * @uml.property  name="faxComercial"
     */
    @Column(name = "FAX_COM", length = 30)
    public String getFaxComercial() {
        return this.faxComercial;
    }

    /** 
     * @param faxCom
     * @uml.property  name="faxComercial"
     */
    public void setFaxComercial(String faxCom) {
        this.faxComercial = faxCom;
    }

    /** 
     * @return
     * @uml.property  name="nomeEmpresa"
     */
    @Column(name = "NOME_EMPRESA", length = 100)
    public String getNomeEmpresa() {
        return this.nomeEmpresa;
    }

    /** 
     * @param nomeEmpresa
     * @uml.property  name="nomeEmpresa"
     */
    public void setNomeEmpresa(String nomeEmpresa) {
        this.nomeEmpresa = nomeEmpresa;
    }

    /** 
     * @return
     * @uml.property  name="emailComercial"
     */
    @Column(name = "E_MAIL_COM", length = 100)
    public String getEmailComercial() {
        return this.emailComercial;
    }

    /** 
     * @param EMailCom
     * @uml.property  name="emailComercial"
     */
    public void setEmailComercial(String EMailCom) {
        this.emailComercial = EMailCom;
    }

    /** 
     * @return
     * @uml.property  name="banco"
     */
    @Column(name = "BANCO", precision = 3, scale = 0)
    public Short getBanco() {
        // BANCO is numeric with precision 3, so a bank code is stored as a number from 0 to 999.
        // Leading zeros are lost: "001" is stored and read back as 1, so pad the value when
        // displaying it. A Short goes up to 32767, which the column rejects.
        return this.banco;
    }

    /** 
     * @param banco
     * @uml.property  name="banco"
     */
    public void setBanco(Short banco) {
        this.banco = banco;
    }

    /** 
     * @return
     * @uml.property  name="agencia"
     */
    @Column(name = "AGENCIA", length = 7)
    public String getAgencia() {
        // AGENCIA is text of up to 7 characters, so leading zeros survive, unlike BANCO.
        return this.agencia;
    }

    /** 
     * @param agencia
     * @uml.property  name="agencia"
     */
    public void setAgencia(String agencia) {
        this.agencia = agencia;
    }

    /** 
     * @return
     * @uml.property  name="contaBanco"
     */
    @Column(name = "CONTA_BANCO", length = 15)
    public String getContaBanco() {
        // CONTA_BANCO is text of up to 15 characters.
        return this.contaBanco;
    }

    /** 
     * @param contaBanco
     * @uml.property  name="contaBanco"
     */
    public void setContaBanco(String contaBanco) {
        this.contaBanco = contaBanco;
    }

    /** 
     * @return
     * @uml.property  name="tipoPessoa"
     */
    @Column(name = "TIPO_PESSOA", length = 2)
    public String getTipoPessoa() {
        // TIPO_PESSOA holds at most 2 characters.
        return this.tipoPessoa;
    }

    /** 
     * @param tipoPessoa
     * @uml.property  name="tipoPessoa"
     */
    public void setTipoPessoa(String tipoPessoa) {
        this.tipoPessoa = tipoPessoa;
    }

    /** 
     * @return
     * @uml.property  name="razaoSocial"
     */
    @Column(name = "RAZAO_SOCIAL", length = 100)
    public String getRazaoSocial() {
        return this.razaoSocial;
    }

    /** 
     * @param razaoSocial
     * @uml.property  name="razaoSocial"
     */
    public void setRazaoSocial(String razaoSocial) {
        this.razaoSocial = razaoSocial;
    }

    /** 
     * @return
     * @uml.property  name="enderecoEmpresa"
     */
    @Column(name = "ENDEMP", length = 50)
    public String getEnderecoEmpresa() {
        return this.enderecoEmpresa;
    }

    /** 
     * @param endemp
     * @uml.property  name="enderecoEmpresa"
     */
    public void setEnderecoEmpresa(String endemp) {
        this.enderecoEmpresa = endemp;
    }

    /** 
     * @return
     * @uml.property  name="enderecoEmpresaNumero"
     */
    @Column(name = "ENDEMP_NUM", length = 15)
    public String getEnderecoEmpresaNumero() {
        return this.enderecoEmpresaNumero;
    }

    /** 
     * @param endempNum
     * @uml.property  name="enderecoEmpresaNumero"
     */
    public void setEnderecoEmpresaNumero(String endempNum) {
        this.enderecoEmpresaNumero = endempNum;
    }

    /** 
     * @return
     * @uml.property  name="enderecoEmpresaComplemento"
     */
    @Column(name = "ENDEMP_COMPL", length = 50)
    public String getEnderecoEmpresaComplemento() {
        return this.enderecoEmpresaComplemento;
    }

    /** 
     * @param endempCompl
     * @uml.property  name="enderecoEmpresaComplemento"
     */
    public void setEnderecoEmpresaComplemento(String endempCompl) {
        this.enderecoEmpresaComplemento = endempCompl;
    }

    /** 
     * @return
     * @uml.property  name="enderecoEmpresaBairro"
     */
    @Column(name = "ENDEMP_BAIRRO", length = 50)
    public String getEnderecoEmpresaBairro() {
        return this.enderecoEmpresaBairro;
    }

    /** 
     * @param endempBairro
     * @uml.property  name="enderecoEmpresaBairro"
     */
    public void setEnderecoEmpresaBairro(String endempBairro) {
        this.enderecoEmpresaBairro = endempBairro;
    }

    /** 
     * @return
     * @uml.property  name="enderecoEmpresaMunicipio"
     */
    @Column(name = "ENDEMP_MUNICIPIO", length = 20)
    public String getEnderecoEmpresaMunicipio() {
        // ENDEMP_MUNICIPIO is also limited to 20 characters.
        return this.enderecoEmpresaMunicipio;
    }

    /** 
     * @param endempMunicipio
     * @uml.property  name="enderecoEmpresaMunicipio"
     */
    public void setEnderecoEmpresaMunicipio(String endempMunicipio) {
        this.enderecoEmpresaMunicipio = endempMunicipio;
    }

    /** 
     * @return
     * @uml.property  name="enderecoEmpresaCEP"
     */
    @Column(name = "ENDEMP_CEP", length = 9)
    public String getEnderecoEmpresaCEP() {
        // ENDEMP_CEP has the same 9-character limit as the other CEP columns.
        return this.enderecoEmpresaCEP;
    }

    /** 
     * @param endempCep
     * @uml.property  name="enderecoEmpresaCEP"
     */
    public void setEnderecoEmpresaCEP(String endempCep) {
        this.enderecoEmpresaCEP = endempCep;
    }

    /** 
     * @return
     * @uml.property  name="telefoneEmpresa"
     */
    @Column(name = "FONE_EMP", length = 30)
    public String getTelefoneEmpresa() {
        return this.telefoneEmpresa;
    }

    /** 
     * @param foneEmp
     * @uml.property  name="telefoneEmpresa"
     */
    public void setTelefoneEmpresa(String foneEmp) {
        this.telefoneEmpresa = foneEmp;
    }

    /** 
     * @return
     * @uml.property  name="faxEmpresa"
     */
    @Column(name = "FAX_EMP", length = 30)
    public String getFaxEmpresa() {
        return this.faxEmpresa;
    }

    /** 
     * @param faxEmp
     * @uml.property  name="faxEmpresa"
     */
    public void setFaxEmpresa(String faxEmp) {
        this.faxEmpresa = faxEmp;
    }

    /** 
     * @return
     * @uml.property  name="emailEmpresa"
     */
    @Column(name = "E_MAIL_EMP", length = 100)
    public String getEmailEmpresa() {
        return this.emailEmpresa;
    }

    /** 
     * @param EMailEmp
     * @uml.property  name="emailEmpresa"
     */
    public void setEmailEmpresa(String EMailEmp) {
        this.emailEmpresa = EMailEmp;
    }

    /** 
     * @return
     * @uml.property  name="cgcEmpresa"
     */
    @Column(name = "CGC_EMP", length = 19)
    public String getCgcEmpresa() {
        // CGC_EMP holds up to 19 characters and is optional.
        return this.cgcEmpresa;
    }

    /** 
     * @param cgcEmp
     * @uml.property  name="cgcEmpresa"
     */
    public void setCgcEmpresa(String cgcEmp) {
        this.cgcEmpresa = cgcEmp;
    }

    /** 
     * @return
     * @uml.property  name="dataAutorizacaoDOL"
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_HABILIT_DOL", length = 23)
    public Date getDataAutorizacaoDOL() {
        // DT_HABILIT_DOL is mapped to the property dataAutorizacaoDOL, so use this accessor name
        // in queries.
        return this.dataAutorizacaoDOL;
    }

    /** 
     * @param dtHabilitDol
     * @uml.property  name="dataAutorizacaoDOL"
     */
    public void setDataAutorizacaoDOL(Date dtHabilitDol) {
        this.dataAutorizacaoDOL = dtHabilitDol;
    }

    /** 
     * @return
     * @uml.property  name="registroEmpregado"
     */
    @Column(name = "RE", length = 50)
    public String getRegistroEmpregado() {
        return this.registroEmpregado;
    }

    /** 
     * @param re
     * @uml.property  name="registroEmpregado"
     */
    public void setRegistroEmpregado(String re) {
        this.registroEmpregado = re;
    }

    /** 
     * @return
     * @uml.property  name="dataAdmissao"
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_ADMISSAO", length = 23)
    public Date getDataAdmissao() {
        // Admission date is a TIMESTAMP like the other dates here. Compare it by day when matching
        // against dataDemissao or other date-only values.
        return this.dataAdmissao;
    }

    /** 
     * @param dtAdmissao
     * @uml.property  name="dataAdmissao"
     */
    public void setDataAdmissao(Date dtAdmissao) {
        this.dataAdmissao = dtAdmissao;
    }

    /** 
     * @return
     * @uml.property  name="dataNascimento"
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_NASC", length = 23)
    public Date getDataNascimento() {
        // Birth date is mapped as TIMESTAMP, so a time of day travels with it. Age or birthday
        // checks should compare the date part only.
        return this.dataNascimento;
    }

    /** 
     * @param dtNasc
     * @uml.property  name="dataNascimento"
     */
    public void setDataNascimento(Date dtNasc) {
        this.dataNascimento = dtNasc;
    }

    /** 
     * @return
     * @uml.property  name="sexo"
     */
    @Column(name = "SEXO", length = 1)
    @Type(type = "sexo")
    public SexoEnum getSexo() {
        // SEXO is one character, mapped through the Hibernate type named sexo, which converts
        // between SexoEnum and the stored code. The column is nullable, so null is possible.
        return this.sexo;
    }

    /** 
     * @param sexo
     * @uml.property  name="sexo"
     */
    public void setSexo(SexoEnum sexo) {
        this.sexo = sexo;
    }

    /** 
     * @return
     * @uml.property  name="estadoCivil"
     */
    @Column(name = "EST_CIVIL", length = 30)
    public String getEstadoCivil() {
        return this.estadoCivil;
    }

    /** 
     * @param estCivil
     * @uml.property  name="estadoCivil"
     */
    public void setEstadoCivil(String estCivil) {
        this.estadoCivil = estCivil;
    }

    /** 
     * @return
     * @uml.property  name="dataUltimoTitulo"
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_ULT_TITULO", length = 23)
    public Date getDataUltimoTitulo() {
        // Date of the latest title, stored as a TIMESTAMP like the other dates.
        return this.dataUltimoTitulo;
    }

    /** 
     * @param dtUltTitulo
     * @uml.property  name="dataUltimoTitulo"
     */
    public void setDataUltimoTitulo(Date dtUltTitulo) {
        this.dataUltimoTitulo = dtUltTitulo;
    }

    /** 
     * @return
     * @uml.property  name="fecharTurmaInternet"
     */
    @Column(name = "FECHAR_TURMA_INTERNET", nullable = false, length = 1)
    @Type(type = "sim_nao")
    public Boolean getFecharTurmaInternet() {
        // Unlike ativo and senhaAlterada, this flag's column is NOT NULL, so it must be true or
        // false before insert. It is mapped through the same sim_nao type.
        return this.fecharTurmaInternet;
    }

    /** 
     * @param fecharTurmaInternet
     * @uml.property  name="fecharTurmaInternet"
     */
    public void setFecharTurmaInternet(Boolean fecharTurmaInternet) {
        this.fecharTurmaInternet = fecharTurmaInternet;
    }

    /** 
     * @return
     * @uml.property  name="paisResidencial"
     */
    @Column(name = "PAIS_RES", length = 50)
    public String getPaisResidencial() {
        return this.paisResidencial;
    }

    /** 
     * @param paisRes
     * @uml.property  name="paisResidencial"
     */
    public void setPaisResidencial(String paisRes) {
        this.paisResidencial = paisRes;
    }

    /** 
     * @return
     * @uml.property  name="obsTelefoneResidencial"
     */
    @Column(name = "OBS_TEL_RES", length = 100)
    public String getObsTelefoneResidencial() {
        // OBS_TEL_RES is limited to 100 characters.
        return this.obsTelefoneResidencial;
    }

    /** 
     * @param obsTelRes
     * @uml.property  name="obsTelefoneResidencial"
     */
    public void setObsTelefoneResidencial(String obsTelRes) {
        this.obsTelefoneResidencial = obsTelRes;
    }

    /** 
     * @return
     * @uml.property  name="obsTelefoneComercial"
     */
    @Column(name = "OBS_TEL_COM", length = 4000)
    public String getObsTelefoneComercial() {
        // OBS_TEL_COM allows 4000 characters, while OBS_TEL_RES allows only 100, so text moved
        // between them may not fit.
        return this.obsTelefoneComercial;
    }

    /** 
     * @param obsTelCom
     * @uml.property  name="obsTelefoneComercial"
     */
    public void setObsTelefoneComercial(String obsTelCom) {
        this.obsTelefoneComercial = obsTelCom;
    }

    /** 
     * @return
     * @uml.property  name="urlParticular"
     */
    @Column(name = "URL_PARTICULAR", length = 500)
    public String getUrlParticular() {
        // URL_PARTICULAR is limited to 500 characters.
        return this.urlParticular;
    }

    /** 
     * @param urlParticular
     * @uml.property  name="urlParticular"
     */
    public void setUrlParticular(String urlParticular) {
        this.urlParticular = urlParticular;
    }

    /** 
     * @return
     * @uml.property  name="urlProfissional"
     */
    @Column(name = "URL_PROFISSIONAL", length = 500)
    public String getUrlProfissional() {
        // URL_PROFISSIONAL is limited to 500 characters.
        return this.urlProfissional;
    }

    /** 
     * @param urlProfissional
     * @uml.property  name="urlProfissional"
     */
    public void setUrlProfissional(String urlProfissional) {
        this.urlProfissional = urlProfissional;
    }

    /** 
     * @return
     * @uml.property  name="pispasep"
     */
    @Column(name = "PISPASEP", length = 11)
    public String getPispasep() {
        // PISPASEP holds 11 characters, the digit count of the number, so separators must be
        // stripped before storing.
        return this.pispasep;
    }

    /** 
     * @param pispasep
     * @uml.property  name="pispasep"
     */
    public void setPispasep(String pispasep) {
        this.pispasep = pispasep;
    }

    /** 
     * @return
     * @uml.property  name="contratoTrabalho"
     */
    @Column(name = "CONTRATO_TRABALHO", length = 50)
    public String getContratoTrabalho() {
        return this.contratoTrabalho;
    }

    /** 
     * @param contratoTrabalho
     * @uml.property  name="contratoTrabalho"
     */
    public void setContratoTrabalho(String contratoTrabalho) {
        this.contratoTrabalho = contratoTrabalho;
    }

    /** 
     * @return
     * @uml.property  name="regimeTrabalho"
     */
    @Column(name = "REGIME_TRABALHO", length = 50)
    public String getRegimeTrabalho() {
        return this.regimeTrabalho;
    }

    /** 
     * @param regimeTrabalho
     * @uml.property  name="regimeTrabalho"
     */
    public void setRegimeTrabalho(String regimeTrabalho) {
        this.regimeTrabalho = regimeTrabalho;
    }

    /** 
     * @return
     * @uml.property  name="primeiroNome"
     */
    @Column(name = "PRIMEIRO_NOME", length = 50)
    public String getPrimeiroNome() {
        return this.primeiroNome;
    }

    /** 
     * @param primeiroNome
     * @uml.property  name="primeiroNome"
     */
    public void setPrimeiroNome(String primeiroNome) {
        this.primeiroNome = primeiroNome;
    }

    /** 
     * @return
     * @uml.property  name="nomeMeio"
     */
    @Column(name = "NOME_MEIO", length = 50)
    public String getNomeMeio() {
        return this.nomeMeio;
    }

    /** 
     * @param nomeMeio
     * @uml.property  name="nomeMeio"
     */
    public void setNomeMeio(String nomeMeio) {
        this.nomeMeio = nomeMeio;
    }

    /** 
     * @return
     * @uml.property  name="sobrenome"
     */
    @Column(name = "SOBRENOME", length = 50)
    public String getSobrenome() {
        return this.sobrenome;
    }

    /** 
     * @param sobrenome
     * @uml.property  name="sobrenome"
     */
    public void setSobrenome(String sobrenome) {
        this.sobrenome = sobrenome;
    }

    /** 
     * @return
     * @uml.property  name="codLattes"
     */
    @Column(name = "COD_LATTES", length = 1000)
    public String getCodLattes() {
        // COD_LATTES is text of up to 1000 characters.
        return this.codLattes;
    }

    /** 
     * @param codLattes
     * @uml.property  name="codLattes"
     */
    public void setCodLattes(String codLattes) {
        this.codLattes = codLattes;
    }

    /** 
     * @return
     * @uml.property  name="usuarioWindows"
     */
    @Column(name = "WINUSUARIO", length = 100)
    public String getUsuarioWindows() {
        // WINUSUARIO holds up to 100 characters.
        return this.usuarioWindows;
    }

    /** 
     * @param winusuario
     * @uml.property  name="usuarioWindows"
     */
    public void setUsuarioWindows(String winusuario) {
        this.usuarioWindows = winusuario;
    }

    /** 
     * @return
     * @uml.property  name="dataDemissao"
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_DEMISSAO", length = 23)
    public Date getDataDemissao() {
        // Dismissal date is a nullable TIMESTAMP. It is stored independently of ativo and
        // motivoTac, and nothing in this class keeps them consistent.
        return this.dataDemissao;
    }

    /** 
     * @param dtDemissao
     * @uml.property  name="dataDemissao"
     */
    public void setDataDemissao(Date dtDemissao) {
        this.dataDemissao = dtDemissao;
    }

    /** 
     * @return
     * @uml.property  name="stampAtualizacao"
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "STAMP_ATUALIZACAO", length = 23)
    public Date getStampAtualizacao() {
        // stampAtualizacao is an ordinary column. This class never stamps it on its own, so it
        // changes only through this setter or the full constructor.
        return this.stampAtualizacao;
    }

    /** 
     * @param stampAtualizacao
     * @uml.property  name="stampAtualizacao"
     */
    public void setStampAtualizacao(Date stampAtualizacao) {
        this.stampAtualizacao = stampAtualizacao;
    }

    /**
     * @return the matricula
     * @uml.property  name="matricula"
     */
    @Column(name = "MATRICULA", length = 100)
    public String getMatricula() {
        // MATRICULA is text of up to 100 characters and is separate from the NUM_FUNC key.
        return matricula;
    }

    /**
     * @param matricula the matricula to set
     * @uml.property  name="matricula"
     */
    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    /**
     * @return the senhaAlterada
     * @uml.property  name="senhaAlterada"
     */
    @Column(name = "SENHA_ALTERADA", length = 1)
    @Type(type = "sim_nao")
    public Boolean getSenhaAlterada() {
        // SENHA_ALTERADA is nullable like ATIVO, so null is a third state. Compare with
        // Boolean.TRUE.equals rather than unboxing.
        return this.senhaAlterada;
    }

    /**
     * @param senhaAlterada the senhaAlterada to set
     * @uml.property  name="senhaAlterada"
     */
    public void setSenhaAlterada(Boolean senhaAlterada) {
        this.senhaAlterada = senhaAlterada;
    }

    /**
     * @return the anoIngresso
     * @uml.property  name="anoIngresso"
     */
    @Column(name = "ANO_INGRESSO", precision = 4, scale = 0)
    public Short getAnoIngresso() {
        // ANO_INGRESSO has precision 4, enough for a four-digit year. Every such year fits in a
        // Short, whose maximum is 32767.
        return anoIngresso;
    }

    /**
     * @param anoIngresso the anoIngresso to set
     * @uml.property  name="anoIngresso"
     */
    public void setAnoIngresso(Short anoIngresso) {
        this.anoIngresso = anoIngresso;
    }

    /**
     * @return the tipoIngresso
     * @uml.property  name="tipoIngresso"
     */
    @Column(name = "TIPO_INGRESSO", length = 40)
    public String getTipoIngresso() {
        // TIPO_INGRESSO is free text of up to 40 characters.
        return tipoIngresso;
    }

    /**
     * @param tipoIngresso the tipoIngresso to set
     * @uml.property  name="tipoIngresso"
     */
    public void setTipoIngresso(String tipoIngresso) {
        this.tipoIngresso = tipoIngresso;
    }

    /**
     * @return the concurso
     * @uml.property  name="concurso"
     */
    @Column(name = "CONCURSO", length = 20)
    public String getConcurso() {
        // CONCURSO holds up to 20 characters.
        return concurso;
    }

    /**
     * @param concurso the concurso to set
     * @uml.property  name="concurso"
     */
    public void setConcurso(String concurso) {
        this.concurso = concurso;
    }

    /**
     * @return the candidato
     * @uml.property  name="candidato"
     */
    @Column(name = "CANDIDATO", length = 20)
    public String getCandidato() {
        // CANDIDATO is a plain text column of 20 characters, not a link to Candidato. The
        // candidatos set is the relation.
        return candidato;
    }

    /**
     * @param candidato the candidato to set
     * @uml.property  name="candidato"
     */
    public void setCandidato(String candidato) {
        this.candidato = candidato;
    }

    /**
     * @return the cursoContrato
     * @uml.property  name="cursoContrato"
     */
    @Column(name = "CURSO_CONTRATO", length = 20)
    public String getCursoContrato() {
        // CURSO_CONTRATO is text of up to 20 characters, not a link to Curso.
        return cursoContrato;
    }

    /**
     * @param cursoContrato the cursoContrato to set
     * @uml.property  name="cursoContrato"
     */
    public void setCursoContrato(String cursoContrato) {
        this.cursoContrato = cursoContrato;
    }

    /**
     * @return the nomeSocial
     * @uml.property  name="nomeSocial"
     */
    @Column(name = "NOME_SOCIAL", length = 100)
    public String getNomeSocial() {
        // NOME_SOCIAL allows 100 characters, the same as NOME_COMPL, so a full name always fits.
        return nomeSocial;
    }

    /**
     * @param nomeSocial the nomeSocial to set
     * @uml.property  name="nomeSocial"
     */
    public void setNomeSocial(String nomeSocial) {
        this.nomeSocial = nomeSocial;
    }

    /** 
     * @return
     * @uml.property  name="freqDisciplinas"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<FreqDisciplina> getFreqDisciplinas() {
        // This is the inverse side: FreqDisciplina's docente property holds the foreign key.
        // Adding to or removing from this set alone writes nothing. The child's docente must be
        // set for the link to be stored. The set loads on first access, which needs an open
        // session; otherwise Hibernate throws LazyInitializationException.
        return this.freqDisciplinas;
    }

    /** 
     * @param freqDisciplinas
     * @uml.property  name="freqDisciplinas"
     */
    public void setFreqDisciplinas(Set<FreqDisciplina> freqDisciplinas) {
        // Replacing the set on a loaded entity swaps Hibernate's managed collection for a plain
        // one. Because the mapping is inverse, this changes no rows; only the children's docente
        // references do that.
        this.freqDisciplinas = freqDisciplinas;
    }

    /** 
     * @return
     * @uml.property  name="docenteUnidades"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<DocenteUnidade> getDocenteUnidades() {
        // This set is the inverse of DocenteUnidade.docente and loads lazily. Each lazy set here
        // costs its own query on first access, so touching many of them means many queries.
        return this.docenteUnidades;
    }

    /** 
     * @param docenteUnidades
     * @uml.property  name="docenteUnidades"
     */
    public void setDocenteUnidades(Set<DocenteUnidade> docenteUnidades) {
        this.docenteUnidades = docenteUnidades;
    }

    /** 
     * @return
     * @uml.property  name="candidatos"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<Candidato> getCandidatos() {
        // This set is the inverse of Candidato.docente. It is unrelated to the candidato text
        // column.
        return this.candidatos;
    }

    /** 
     * @param candidatos
     * @uml.property  name="candidatos"
     */
    public void setCandidatos(Set<Candidato> candidatos) {
        this.candidatos = candidatos;
    }

    /** 
     * @return
     * @uml.property  name="alunoRelatorios"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<AlunoRelatorio> getAlunoRelatorios() {
        // This set is the inverse of AlunoRelatorio.docente and loads lazily within a session.
        return this.alunoRelatorios;
    }

    /** 
     * @param alunoRelatorios
     * @uml.property  name="alunoRelatorios"
     */
    public void setAlunoRelatorios(Set<AlunoRelatorio> alunoRelatorios) {
        this.alunoRelatorios = alunoRelatorios;
    }

    /** 
     * @return
     * @uml.property  name="agendasForNumFuncSubst"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docenteByNumFuncSubst")
    public Set<Agenda> getAgendasForNumFuncSubst() {
        // This set is the inverse of Agenda.docenteByNumFuncSubst. It is separate from
        // agendasForNumFunc, which follows Agenda.docenteByNumFunc. One Agenda whose two
        // references both point at this docente appears in both sets.
        return this.agendasForNumFuncSubst;
    }

    /** 
     * @param agendasForNumFuncSubst
     * @uml.property  name="agendasForNumFuncSubst"
     */
    public void setAgendasForNumFuncSubst(Set<Agenda> agendasForNumFuncSubst) {
        this.agendasForNumFuncSubst = agendasForNumFuncSubst;
    }

    /** 
     * @return
     * @uml.property  name="agendamentoProvaCandidatos"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<AgendamentoProvaCandidato> getAgendamentoProvaCandidatos() {
        // This set is the inverse of AgendamentoProvaCandidato.docente. Membership follows the
        // child's reference only.
        return this.agendamentoProvaCandidatos;
    }

    /** 
     * @param agendamentoProvaCandidatos
     * @uml.property  name="agendamentoProvaCandidatos"
     */
    public void setAgendamentoProvaCandidatos(
            Set<AgendamentoProvaCandidato> agendamentoProvaCandidatos) {
        this.agendamentoProvaCandidatos = agendamentoProvaCandidatos;
    }

    /** 
     * @return
     * @uml.property  name="jurEquipes"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<JurEquipe> getJurEquipes() {
        // This set is the inverse of JurEquipe.docente and loads lazily.
        return this.jurEquipes;
    }

    /** 
     * @param jurEquipes
     * @uml.property  name="jurEquipes"
     */
    public void setJurEquipes(Set<JurEquipe> jurEquipes) {
        this.jurEquipes = jurEquipes;
    }

    /** 
     * @return
     * @uml.property  name="provas"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<Prova> getProvas() {
        // This set is the inverse of Prova.docente and loads lazily.
        return this.provas;
    }

    /** 
     * @param provas
     * @uml.property  name="provas"
     */
    public void setProvas(Set<Prova> provas) {
        this.provas = provas;
    }

    /** 
     * @return
     * @uml.property  name="historicoMatriculass"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<HistoricoMatriculas> getHistoricoMatriculass() {
        // The persistent property is named historicoMatriculass, with a double s, because the
        // getter gives the name; the field is historicoMatriculas. HQL and criteria queries must
        // use historicoMatriculass. Renaming this getter and setter pair renames the property and
        // breaks those queries.
        return this.historicoMatriculas;
    }

    /** 
     * @param historicoMatriculass
     * @uml.property  name="historicoMatriculass"
     */
    public void setHistoricoMatriculass(
            Set<HistoricoMatriculas> historicoMatriculass) {
        // Writes the field historicoMatriculas under the property name historicoMatriculass. Keep
        // this setter's name paired with the getter, or Hibernate cannot find a writer for the
        // property.
        this.historicoMatriculas = historicoMatriculass;
    }

    /** 
     * @return
     * @uml.property  name="publicacaoDocentes"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<PublicacaoDocente> getPublicacaoDocentes() {
        // This set is the inverse of PublicacaoDocente.docente and loads lazily.
        return this.publicacaoDocentes;
    }

    /** 
     * @param publicacaoDocentes
     * @uml.property  name="publicacaoDocentes"
     */
    public void setPublicacaoDocentes(Set<PublicacaoDocente> publicacaoDocentes) {
        this.publicacaoDocentes = publicacaoDocentes;
    }

    /** 
     * @return
     * @uml.property  name="grupoHabilitacaoDocs"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<GrupoHabilitacaoDoc> getGrupoHabilitacaoDocs() {
        // This set is the inverse of GrupoHabilitacaoDoc.docente and loads lazily.
        return this.grupoHabilitacaoDocs;
    }

    /** 
     * @param grupoHabilitacaoDocs
     * @uml.property  name="grupoHabilitacaoDocs"
     */
    public void setGrupoHabilitacaoDocs(
            Set<GrupoHabilitacaoDoc> grupoHabilitacaoDocs) {
        this.grupoHabilitacaoDocs = grupoHabilitacaoDocs;
    }

    /** 
     * @return
     * @uml.property  name="areaDocentes"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<AreaDocente> getAreaDocentes() {
        // This set is the inverse of AreaDocente.docente and loads lazily.
        return this.areaDocentes;
    }

    /** 
     * @param areaDocentes
     * @uml.property  name="areaDocentes"
     */
    public void setAreaDocentes(Set<AreaDocente> areaDocentes) {
        this.areaDocentes = areaDocentes;
    }

    /** 
     * @return
     * @uml.property  name="avaliadors"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<Avaliador> getAvaliadors() {
        // This set is the inverse of Avaliador.docente and loads lazily.
        return this.avaliadors;
    }

    /** 
     * @param avaliadors
     * @uml.property  name="avaliadors"
     */
    public void setAvaliadors(Set<Avaliador> avaliadors) {
        this.avaliadors = avaliadors;
    }

    /** 
     * @return
     * @uml.property  name="cursos"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<Curso> getCursos() {
        // This set is the inverse of Curso.docente. Adding a Curso here does not link it; set the
        // Curso's docente.
        return this.cursos;
    }

    /** 
     * @param cursos
     * @uml.property  name="cursos"
     */
    public void setCursos(Set<Curso> cursos) {
        this.cursos = cursos;
    }

    /** 
     * @return
     * @uml.property  name="aulaDocenteTipos"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<AulaDocenteTipo> getAulaDocenteTipos() {
        // This set is the inverse of AulaDocenteTipo.docente and loads lazily.
        return this.aulaDocenteTipos;
    }

    /** 
     * @param aulaDocenteTipos
     * @uml.property  name="aulaDocenteTipos"
     */
    public void setAulaDocenteTipos(Set<AulaDocenteTipo> aulaDocenteTipos) {
        this.aulaDocenteTipos = aulaDocenteTipos;
    }

    /** 
     * @return
     * @uml.property  name="orientadoress"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<Orientadores> getOrientadoress() {
        // This set is the inverse of Orientadores.docente and loads lazily.
        return this.orientadoress;
    }

    /** 
     * @param orientadoress
     * @uml.property  name="orientadoress"
     */
    public void setOrientadoress(Set<Orientadores> orientadoress) {
        this.orientadoress = orientadoress;
    }

    /** 
     * @return
     * @uml.property  name="publicacaoDisciplinas"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<PublicacaoDisciplina> getPublicacaoDisciplinas() {
        // This set is the inverse of PublicacaoDisciplina.docente and loads lazily.
        return this.publicacaoDisciplinas;
    }

    /** 
     * @param publicacaoDisciplinas
     * @uml.property  name="publicacaoDisciplinas"
     */
    public void setPublicacaoDisciplinas(
            Set<PublicacaoDisciplina> publicacaoDisciplinas) {
        this.publicacaoDisciplinas = publicacaoDisciplinas;
    }

    /** 
     * @return
     * @uml.property  name="experienciaDocente"
     */
    @OneToOne(fetch = FetchType.LAZY, mappedBy = "docente")
    public ExperienciaDocente getExperienciaDocente() {
        // This is a one-to-one owned by ExperienciaDocente.docente, so the foreign key is in that
        // table and this row has no column for it. Setting this side alone stores nothing.
        return this.experienciaDocente;
    }

    /** 
     * @param experienciaDocente
     * @uml.property  name="experienciaDocente"
     */
    public void setExperienciaDocente(
            ExperienciaDocente experienciaDocente) {
        this.experienciaDocente = experienciaDocente;
    }

    /** 
     * @return
     * @uml.property  name="bancaQualificacaos"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<BancaQualificacao> getBancaQualificacaos() {
        // This set is the inverse of BancaQualificacao.docente and loads lazily.
        return this.bancaQualificacaos;
    }

    /** 
     * @param bancaQualificacaos
     * @uml.property  name="bancaQualificacaos"
     */
    public void setBancaQualificacaos(Set<BancaQualificacao> bancaQualificacaos) {
        this.bancaQualificacaos = bancaQualificacaos;
    }

    /** 
     * @return
     * @uml.property  name="gradeFreqs"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<GradeFreq> getGradeFreqs() {
        // This set is the inverse of GradeFreq.docente and loads lazily.
        return this.gradeFreqs;
    }

    /** 
     * @param gradeFreqs
     * @uml.property  name="gradeFreqs"
     */
    public void setGradeFreqs(Set<GradeFreq> gradeFreqs) {
        this.gradeFreqs = gradeFreqs;
    }

    /** 
     * @return
     * @uml.property  name="avaliados"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<Avaliado> getAvaliados() {
        // This set is the inverse of Avaliado.docente and loads lazily.
        return this.avaliados;
    }

    /** 
     * @param avaliados
     * @uml.property  name="avaliados"
     */
    public void setAvaliados(Set<Avaliado> avaliados) {
        this.avaliados = avaliados;
    }

    /** 
     * @return
     * @uml.property  name="turmaDocenteCreds"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<TurmaDocenteCred> getTurmaDocenteCreds() {
        // This set is the inverse of TurmaDocenteCred.docente and loads lazily.
        return this.turmaDocenteCreds;
    }

    /** 
     * @param turmaDocenteCreds
     * @uml.property  name="turmaDocenteCreds"
     */
    public void setTurmaDocenteCreds(Set<TurmaDocenteCred> turmaDocenteCreds) {
        this.turmaDocenteCreds = turmaDocenteCreds;
    }

    /** 
     * @return
     * @uml.property  name="estagiosForNumFunc"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docenteByNumFunc")
    public Set<Estagio> getEstagiosForNumFunc() {
        // This set is the inverse of Estagio.docenteByNumFunc. An Estagio lands here or in
        // estagiosForNumFunc2 depending on which of its two docente references points at this row,
        // and it can land in both.
        return this.estagiosForNumFunc;
    }

    /** 
     * @param estagiosForNumFunc
     * @uml.property  name="estagiosForNumFunc"
     */
    public void setEstagiosForNumFunc(Set<Estagio> estagiosForNumFunc) {
        this.estagiosForNumFunc = estagiosForNumFunc;
    }

    /** 
     * @return
     * @uml.property  name="docenteDocss"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<DocenteDocs> getDocenteDocss() {
        // This set is the inverse of DocenteDocs.docente and loads lazily.
        return this.docenteDocss;
    }

    /** 
     * @param docenteDocss
     * @uml.property  name="docenteDocss"
     */
    public void setDocenteDocss(Set<DocenteDocs> docenteDocss) {
        this.docenteDocss = docenteDocss;
    }

    /** 
     * @return
     * @uml.property  name="faltaDiarias"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<FaltaDiaria> getFaltaDiarias() {
        // This set is the inverse of FaltaDiaria.docente and loads lazily.
        return this.faltaDiarias;
    }

    /** 
     * @param faltaDiarias
     * @uml.property  name="faltaDiarias"
     */
    public void setFaltaDiarias(Set<FaltaDiaria> faltaDiarias) {
        this.faltaDiarias = faltaDiarias;
    }

    /** 
     * @return
     * @uml.property  name="fotoDocente"
     */
    @OneToOne(fetch = FetchType.LAZY, mappedBy = "docente")
    public FotoDocente getFotoDocente() {
        // This is a one-to-one owned by FotoDocente.docente, with the key held in that table.
        // Assigning a FotoDocente here without setting its docente stores no link.
        return this.fotoDocente;
    }

    /** 
     * @param fotoDocente
     * @uml.property  name="fotoDocente"
     */
    public void setFotoDocente(FotoDocente fotoDocente) {
        this.fotoDocente = fotoDocente;
    }

    /** 
     * @return
     * @uml.property  name="docenteAtividadesHorarioss"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<DocenteAtividadesHorarios> getDocenteAtividadesHorarioss() {
        // This set is the inverse of DocenteAtividadesHorarios.docente and loads lazily.
        return this.docenteAtividadesHorarioss;
    }

    /** 
     * @param docenteAtividadesHorarioss
     * @uml.property  name="docenteAtividadesHorarioss"
     */
    public void setDocenteAtividadesHorarioss(
            Set<DocenteAtividadesHorarios> docenteAtividadesHorarioss) {
        this.docenteAtividadesHorarioss = docenteAtividadesHorarioss;
    }

    /** 
     * @return
     * @uml.property  name="turmaOrientadors"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<TurmaOrientador> getTurmaOrientadors() {
        // This set is the inverse of TurmaOrientador.docente and loads lazily.
        return this.turmaOrientadors;
    }

    /** 
     * @param turmaOrientadors
     * @uml.property  name="turmaOrientadors"
     */
    public void setTurmaOrientadors(Set<TurmaOrientador> turmaOrientadors) {
        this.turmaOrientadors = turmaOrientadors;
    }

    /** 
     * @return
     * @uml.property  name="entregaDiarios"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<EntregaDiario> getEntregaDiarios() {
        // This set is the inverse of EntregaDiario.docente and loads lazily.
        return this.entregaDiarios;
    }

    /** 
     * @param entregaDiarios
     * @uml.property  name="entregaDiarios"
     */
    public void setEntregaDiarios(Set<EntregaDiario> entregaDiarios) {
        this.entregaDiarios = entregaDiarios;
    }

    /** 
     * @return
     * @uml.property  name="pessoas"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<Pessoa> getPessoas() {
        // This set is the reverse of Pessoa.docente. It is independent of the single pessoa link
        // stored in this table's PESSOA column. Setting one never updates the other, so the two
        // can point at different rows.
        return this.pessoas;
    }

    /** 
     * @param pessoas
     * @uml.property  name="pessoas"
     */
    public void setPessoas(Set<Pessoa> pessoas) {
        this.pessoas = pessoas;
    }

    /** 
     * @return
     * @uml.property  name="coordenadorCursos"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<CoordenadorCurso> getCoordenadorCursos() {
        // This set is the inverse of CoordenadorCurso.docente and loads lazily.
        return this.coordenadorCursos;
    }

    /** 
     * @param coordenadorCursos
     * @uml.property  name="coordenadorCursos"
     */
    public void setCoordenadorCursos(Set<CoordenadorCurso> coordenadorCursos) {
        this.coordenadorCursos = coordenadorCursos;
    }

    /** 
     * @return
     * @uml.property  name="habilitacoess"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<Habilitacoes> getHabilitacoess() {
        // This set is the inverse of Habilitacoes.docente and loads lazily.
        return this.habilitacoess;
    }

    /** 
     * @param habilitacoess
     * @uml.property  name="habilitacoess"
     */
    public void setHabilitacoess(Set<Habilitacoes> habilitacoess) {
        this.habilitacoess = habilitacoess;
    }

    /** 
     * @return
     * @uml.property  name="aulaDocentes"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<AulaDocente> getAulaDocentes() {
        // This set is the inverse of AulaDocente.docente and loads lazily.
        return this.aulaDocentes;
    }

    /** 
     * @param aulaDocentes
     * @uml.property  name="aulaDocentes"
     */
    public void setAulaDocentes(Set<AulaDocente> aulaDocentes) {
        this.aulaDocentes = aulaDocentes;
    }

    /** 
     * @return
     * @uml.property  name="historicoDocenteCongs"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<HistoricoDocenteCong> getHistoricoDocenteCongs() {
        // This set is the inverse of HistoricoDocenteCong.docente and loads lazily.
        return this.historicoDocenteCongs;
    }

    /** 
     * @param historicoDocenteCongs
     * @uml.property  name="historicoDocenteCongs"
     */
    public void setHistoricoDocenteCongs(
            Set<HistoricoDocenteCong> historicoDocenteCongs) {
        this.historicoDocenteCongs = historicoDocenteCongs;
    }

    /** 
     * @return
     * @uml.property  name="entrevistaCandidatos"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<EntrevistaCandidato> getEntrevistaCandidatos() {
        // This set is the inverse of EntrevistaCandidato.docente and loads lazily.
        return this.entrevistaCandidatos;
    }

    /** 
     * @param entrevistaCandidatos
     * @uml.property  name="entrevistaCandidatos"
     */
    public void setEntrevistaCandidatos(
            Set<EntrevistaCandidato> entrevistaCandidatos) {
        this.entrevistaCandidatos = entrevistaCandidatos;
    }

    /** 
     * @return
     * @uml.property  name="docenteDisponivelGlps"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<DocenteDisponivelGlp> getDocenteDisponivelGlps() {
        // This set is the inverse of DocenteDisponivelGlp.docente and loads lazily.
        return this.docenteDisponivelGlps;
    }

    /** 
     * @param docenteDisponivelGlps
     * @uml.property  name="docenteDisponivelGlps"
     */
    public void setDocenteDisponivelGlps(
            Set<DocenteDisponivelGlp> docenteDisponivelGlps) {
        this.docenteDisponivelGlps = docenteDisponivelGlps;
    }

    /** 
     * @return
     * @uml.property  name="avisoDocentes"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<AvisoDocente> getAvisoDocentes() {
        // This set is the inverse of AvisoDocente.docente and loads lazily.
        return this.avisoDocentes;
    }

    /** 
     * @param avisoDocentes
     * @uml.property  name="avisoDocentes"
     */
    public void setAvisoDocentes(Set<AvisoDocente> avisoDocentes) {
        this.avisoDocentes = avisoDocentes;
    }

    /** 
     * @return
     * @uml.property  name="publicacaoTurmas"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<PublicacaoTurma> getPublicacaoTurmas() {
        // This set is the inverse of PublicacaoTurma.docente and loads lazily.
        return this.publicacaoTurmas;
    }

    /** 
     * @param publicacaoTurmas
     * @uml.property  name="publicacaoTurmas"
     */
    public void setPublicacaoTurmas(Set<PublicacaoTurma> publicacaoTurmas) {
        this.publicacaoTurmas = publicacaoTurmas;
    }

    /** 
     * @return
     * @uml.property  name="docDocentes"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<DocDocente> getDocDocentes() {
        // This set is the inverse of DocDocente.docente and loads lazily.
        return this.docDocentes;
    }

    /** 
     * @param docDocentes
     * @uml.property  name="docDocentes"
     */
    public void setDocDocentes(Set<DocDocente> docDocentes) {
        this.docDocentes = docDocentes;
    }

    /** 
     * @return
     * @uml.property  name="estagiosForNumFunc2"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docenteByNumFunc2")
    public Set<Estagio> getEstagiosForNumFunc2() {
        // This set is the inverse of Estagio.docenteByNumFunc2. Membership depends only on that
        // reference, not on docenteByNumFunc.
        return this.estagiosForNumFunc2;
    }

    /** 
     * @param estagiosForNumFunc2
     * @uml.property  name="estagiosForNumFunc2"
     */
    public void setEstagiosForNumFunc2(Set<Estagio> estagiosForNumFunc2) {
        this.estagiosForNumFunc2 = estagiosForNumFunc2;
    }

    /** 
     * @return
     * @uml.property  name="solicitacaoServicos"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<SolicitacaoServico> getSolicitacaoServicos() {
        // This set is the inverse of SolicitacaoServico.docente and loads lazily.
        return this.solicitacaoServicos;
    }

    /** 
     * @param solicitacaoServicos
     * @uml.property  name="solicitacaoServicos"
     */
    public void setSolicitacaoServicos(
            Set<SolicitacaoServico> solicitacaoServicos) {
        this.solicitacaoServicos = solicitacaoServicos;
    }

    /** 
     * @return
     * @uml.property  name="bancaDefesas"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<BancaDefesa> getBancaDefesas() {
        // This set is the inverse of BancaDefesa.docente and loads lazily.
        return this.bancaDefesas;
    }

    /** 
     * @param bancaDefesas
     * @uml.property  name="bancaDefesas"
     */
    public void setBancaDefesas(Set<BancaDefesa> bancaDefesas) {
        this.bancaDefesas = bancaDefesas;
    }

    /** 
     * @return
     * @uml.property  name="histmatriculaCongs"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<HistmatriculaCong> getHistmatriculaCongs() {
        // This set is the inverse of HistmatriculaCong.docente and loads lazily.
        return this.histmatriculaCongs;
    }

    /** 
     * @param histmatriculaCongs
     * @uml.property  name="histmatriculaCongs"
     */
    public void setHistmatriculaCongs(
            Set<HistmatriculaCong> histmatriculaCongs) {
        this.histmatriculaCongs = histmatriculaCongs;
    }

    /** 
     * @return
     * @uml.property  name="frequencias"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<Frequencia> getFrequencias() {
        // This set is the inverse of Frequencia.docente and loads lazily.
        return this.frequencias;
    }

    /** 
     * @param frequencias
     * @uml.property  name="frequencias"
     */
    public void setFrequencias(Set<Frequencia> frequencias) {
        this.frequencias = frequencias;
    }

    /** 
     * @return
     * @uml.property  name="turmas"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<Turma> getTurmas() {
        // This set is the inverse of Turma.docente. Only the Turma side stores the link.
        return this.turmas;
    }

    /** 
     * @param turmas
     * @uml.property  name="turmas"
     */
    public void setTurmas(Set<Turma> turmas) {
        this.turmas = turmas;
    }

    /** 
     * @return
     * @uml.property  name="gradeSeries"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<GradeSerie> getGradeSeries() {
        // This set is the inverse of GradeSerie.docente and loads lazily.
        return this.gradeSeries;
    }

    /** 
     * @param gradeSeries
     * @uml.property  name="gradeSeries"
     */
    public void setGradeSeries(Set<GradeSerie> gradeSeries) {
        this.gradeSeries = gradeSeries;
    }

    /** 
     * @return
     * @uml.property  name="habilitacaoDisciplinas"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<HabilitacaoDisciplina> getHabilitacaoDisciplinas() {
        // This set is the inverse of HabilitacaoDisciplina.docente and loads lazily.
        return this.habilitacaoDisciplinas;
    }

    /** 
     * @param habilitacaoDisciplinas
     * @uml.property  name="habilitacaoDisciplinas"
     */
    public void setHabilitacaoDisciplinas(
            Set<HabilitacaoDisciplina> habilitacaoDisciplinas) {
        this.habilitacaoDisciplinas = habilitacaoDisciplinas;
    }

    /** 
     * @return
     * @uml.property  name="agendasForNumFunc"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docenteByNumFunc")
    public Set<Agenda> getAgendasForNumFunc() {
        // This set is the inverse of Agenda.docenteByNumFunc. Only that reference decides
        // membership; docenteByNumFuncSubst feeds agendasForNumFuncSubst instead.
        return this.agendasForNumFunc;
    }

    /** 
     * @param agendasForNumFunc
     * @uml.property  name="agendasForNumFunc"
     */
    public void setAgendasForNumFunc(Set<Agenda> agendasForNumFunc) {
        this.agendasForNumFunc = agendasForNumFunc;
    }

    /** 
     * @return
     * @uml.property  name="coordTurmaGraduacaos"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<CoordTurmaGraduacao> getCoordTurmaGraduacaos() {
        // This set is the inverse of CoordTurmaGraduacao.docente and loads lazily.
        return this.coordTurmaGraduacaos;
    }

    /** 
     * @param coordTurmaGraduacaos
     * @uml.property  name="coordTurmaGraduacaos"
     */
    public void setCoordTurmaGraduacaos(
            Set<CoordTurmaGraduacao> coordTurmaGraduacaos) {
        this.coordTurmaGraduacaos = coordTurmaGraduacaos;
    }

    /** 
     * @return
     * @uml.property  name="historicoDocentes"
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "docente")
    public Set<HistoricoDocente> getHistoricoDocentes() {
        // This set is the inverse of HistoricoDocente.docente and loads lazily.
        return this.historicoDocentes;
    }

    /** 
     * @param historicoDocentes
     * @uml.property  name="historicoDocentes"
     */
    public void setHistoricoDocentes(Set<HistoricoDocente> historicoDocentes) {
        this.historicoDocentes = historicoDocentes;
    }

}
