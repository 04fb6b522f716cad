package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoMunicipioEstrangeiro;
import techne.hades.nucleo.rn.ServicoNumeracao;
import techne.hades.nucleo.rn.ServicoTabelaItem;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.nucleo.modelo.Aluno;
import techne.lyceum.security.AOLLogonMethod;
import techne.lyceum.util.Validacoes;
import java.math.BigDecimal;
import java.util.ArrayList;
import org.springframework.transaction.annotation.Transactional;
import techne.lyceum.data.storedprocedures.A_apoi_ly_aluno;
import techne.lyceum.nucleo.modelo.Curso;
import techne.lyceum.nucleo.modelo.UnidadeEnsino;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.SortCriteria;
import techne.control.description.QueryAttributes;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.lyceum.nucleo.td.PaginacaoTD;
import java.util.Date;
import techne.lyceum.data.storedprocedures.S_permite_alter_dadosaca;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.modelo.TipoFiltro;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_fl_aluno;
import java.util.Objects;
import techne.lyceum.data.storedprocedures.Calculo_recalculo_aluno;
import techne.lyceum.nucleo.constantes.SituacaoMatriculaGrade;
import techne.lyceum.nucleo.modelo.CausaEncerramento;
import techne.lyceum.nucleo.modelo.Motivosaida;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.util.DataUtil;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.constantes.SituacaoMatricula;
import java.util.Iterator;
import techne.hades.nucleo.modelo.Tabelaitem;
import techne.hades.nucleo.modelo.TabelaitemId;
import techne.lyceum.nucleo.ep.td.AlunoFormandoTD;
import techne.lyceum.nucleo.modelo.Curriculo;
import techne.lyceum.nucleo.modelo.CurriculoId;
import techne.lyceum.nucleo.modelo.IndiceAluno;
import techne.lyceum.nucleo.modelo.IndiceAlunoId;
import techne.lyceum.nucleo.modelo.PeriodoLetivo;
import techne.lyceum.nucleo.modelo.PeriodoLetivoId;
import static techne.lyceum.util.Validacoes.ehNullOuVazio;
import java.util.Calendar;
import techne.hades.nucleo.modelo.Municipio;
import techne.lyceum.nucleo.modelo.Candidato;
import techne.lyceum.nucleo.modelo.CandidatoId;
import techne.lyceum.nucleo.modelo.GrupoAluno;
import techne.lyceum.nucleo.modelo.Serie;
import techne.lyceum.nucleo.modelo.SerieId;
import techne.lyceum.nucleo.modelo.TipoIngresso;
import techne.lyceum.nucleo.modelo.Turno;
import techne.lyceum.nucleo.modelo.UnidadeFisica;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.hades.HadesException;
import techne.lyceum.data.storedprocedures.Gera_cod_barras_carteirinha;
import techne.lyceum.nucleo.modelo.Carteirinha;
import techne.lyceum.nucleo.modelo.CarteirinhaId;
import techne.lyceum.nucleo.modelo.Concurso;
import techne.lyceum.nucleo.modelo.Instituicao;
import techne.lyceum.nucleo.modelo.Vestibular;
import techne.lyceum.nucleo.modelo.VestibularId;
import techne.lyceum.nucleo.modelo.VestibularNota;
import techne.lyceum.nucleo.modelo.VestibularNotaId;
import techne.lyceum.nucleo.tabela.Ly_dados_pos;
import techne.lyceum.nucleo.constantes.SituacaoMatriculaEnum;
import techne.lyceum.nucleo.ep.td.DiplomaTD;
import techne.lyceum.nucleo.modelo.Matricula;
import techne.lyceum.nucleo.modelo.MatriculaId;
import techne.EP;
import techne.lyceum.data.storedprocedures.A_valida_alunoformando;
import techne.lyceum.data.storedprocedures.S_dados_diploma;
import techne.lyceum.nucleo.tabela.Ly_hist_faculdade;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_histmatriculaId;
import techne.lyceum.data.storedprocedures.A_mensagem_financeira;
import techne.lyceum.data.storedprocedures.A_situacao_academica;
import techne.lyceum.nucleo.tabela.Ly_curso;
import techne.lyceum.nucleo.tabela.Ly_dados_hist;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivoId;
import techne.lyceum.nucleo.tabela.Ly_unidade_fisica;
import java.io.UnsupportedEncodingException;
import javax.xml.ws.Holder;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.tabela.Ly_processo_integracao;
import techne.lyceum.servlets.GoogleDirectionsServlet;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.data.storedprocedures.Vb_ajusta_desc_divparc;
import techne.lyceum.nucleo.modelo.OpcaoFinanceira;
import techne.lyceum.nucleo.tabela.Ly_aviso;
import techne.lyceum.nucleo.tabela.Ly_aviso_anexo;
import techne.lyceum.nucleo.constantes.TipoMatricula;
import techne.lyceum.nucleo.constantes.TipoResponsavelFinanceiroEnum;
import techne.lyceum.nucleo.tabela.Ly_matgrade;
import techne.lyceum.nucleo.tabela.Ly_prematgrade;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.td.ArquivoUploadTD;
import java.util.GregorianCalendar;
import org.apache.commons.codec.binary.Base64;
import techne.lyceum.configuracoes.ConfiguracaoAOnline;
import techne.lyceum.nucleo.tabela.Ly_reset_senha;
import techne.lyceum.nucleo.td.EmailLoteDestTD;
import techne.lyceum.nucleo.td.EmailLoteTD;
import techne.lyceum.util.UUIDUtil;

/**
 * Spring bean registered as "servicoAluno". Some dependencies are injected through fields and the
 * rest through setters. All of them are set by the container after construction.
 *
 * @see ServicoAluno
 *
 * Student service. It lists students with debt data and applies partial updates that are checked
 * against permissions returned by a stored procedure.
 *
 * Spring service for academic closure and reopening of a student. It validates the input map,
 * rewrites enrolment and history rows, and records a concluded-course entry.
 *
 * This is registered as the Spring bean "servicoAluno". It mixes JPQL over entities (Aluno,
 * Pessoa) with native SQL over tables (LY_ALUNO, VW_ALUNO).
 *
 * Implementação dos serviços do aluno.
 *
 * Spring service bean "servicoAluno". It covers enrollment and note cleanup, student status
 * updates, the diploma and graduation procedures, and workload and credit totals.
 *
 * Registered as the Spring bean "servicoAluno". Every query goes through repositorio with named
 * parameters, and the keys in each parameter map must match the :names in the SQL.
 *
 * This service answers queries about a student: elective membership, general information, credit
 * and hour totals, and locked or closed status.
 *
 * Student queries and maintenance for the "servicoAluno" bean. All SQL goes through the
 * repositorio with named parameters, and optional filters are only appended when a value is
 * present.
 *
 * Student queries over the LY_ tables, run through the repository with named parameters or with
 * SQL text built in place.
 */
@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno {

	static final String LBL_FLEXFIELDS = "Flex Fields";		
	static final String NOME_ARQUIVO_LOG_CALCULO_DISTANCIA_ALUNOS = "LOG_SOLICITACAO";
	static final String EXTENSAO_ARQUIVO_LOG_CALCULO_DISTANCIA_ALUNOS = "txt";	
	static final String NOME_ARQUIVO_ERROS_CALCULO_DISTANCIA_ALUNOS = "ERROS_SOLICITACAO";
	static final String EXTENSAO_ARQUIVO_ERROS_CALCULO_DISTANCIA_ALUNOS = "txt";
	/**
	 * Message shown to the user when the distance calculation process cannot finish. It asks the
	 * user to repeat the procedure.
	 */
	static final String ERRO_DEADLOCK_PROCESSO_CALCULO_DISTANCIA_ALUNOS = "Não foi possível completar o processo de cálculo de distância dos alunos. Por favor, repita o procedimento.";

	// SERVIÇOS
	private Repositorio repositorio;
	private ServicoNumeracao servicoNumeracao;
	private ServicoMunicipioEstrangeiro servicoMunicipioEstrangeiro;
	//serviços
	private ServicoOpcoes servicoOpcoes;
	private ServicoFiltroResumoFinanceiro servicoFiltro;
	private ServicoData servicoData;
	private ServicoPessoa servicoPessoa;
    private ServicoEvento servicoEvento;
    private ServicoCurso servicoCurso;
    private ServicoDisciplina servicoDisciplina;
    private ServicoPosGraduacao servicoPosGraduacao;
    private ServicoHistFaculdadeDAO servicoHistFaculdadeDAO;
    private ServicoTurma servicoTurma;
	private ServicoHistoricoMatricula servicoHistoricoMatricula;
    private ServicoHistoricoDocente servicoHistoricoDocente;
	private ServicoCarteirinha servicoCarteirinha;
	private ServicoVestibular servicoVestibular;
	private ServicoAlunoDocumentoIngressoEntregue servicoAlunoDocumentoIngressoEntregue;
	private ServicoHistorico servicoHistorico;
	private ServicoOpcoesOnline servicoOpcoesOnline;
	private ServicoCurriculo servicoCurriculo;
	private DatabaseUtil databaseUtil;
	private ServicoPreMatricula servicoPreMatricula;
	private ServicoAtividade servicoAtividade;
	private ServicoDadosPosDAO servicoDadosPosDAO;	
	private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;	
	private ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO;
	private ServicoUsuarioHD servicoUsuarioHD;
	private ServicoAutenticacao servicoAutenticacao;
	private ServicoMatricula servicoMatricula;
	private ServicoOpcoesFinanceiras servicoOpcoesFinanceiras;		
	private ServicoTrancamentoPeriodoDAO servicoTrancamentoPeriodoDAO;
	private DatabaseUtil dataBaseUtil;
	private ServicoAvisoAnexoDAO servicoAvisoAnexoDAO;	
	private ServicoAvisoDAO servicoAvisoDAO;
	private ServicoPrematgradeDAO servicoPrematgradeDAO;
	private ServicoMatgradeDAO servicoMatgradeDAO;

	@Autowired
	private ServicoPessoaDAO servicoPessoaDAO;
    @Autowired
	private ServicoUpload servicoUpload;
	@Autowired
	private ServicoAlunoDAO servicoAlunoDAO;
	@Autowired
	private ServicoTabelaItem servicoTabelaItem; 
	@Autowired
	private ServicoHades servicoHades;
	@Autowired
	private ServicoMatriculaDAO servicoMatriculaDAO;	
	@Autowired
	private ServicoFlAlunoDAO servicoFlAlunoDAO;	
	@Autowired
	private ServicoResetSenhaDAO servicoResetSenhaDAO;	
	@Autowired
	private ServicoEnvioEmail servicoEnvioEmail;	
	@Autowired
	private ServicoTurmaDAO servicoTurmaDAO;	
	@Autowired
	private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;
	@Autowired
	private ServicoPlanoDePagamento servicoPlanoDePagamento;
	@Autowired
	private ServicoResponsavelFinanceiro servicoResponsavelFinanceiro;
	@Autowired
	private AOLLogonMethod AOLLogonMethod;

    /**
     * Setter injection. The repository is used by every query method below, so it must be set
     * before any of them is called.
     */
    @Autowired  
    public void setRepositorio(Repositorio repositorio) {
        this.repositorio = repositorio;
    }     
    
    @Autowired
	public void setNumeracao(ServicoNumeracao servicoNumeracao){
    	this.servicoNumeracao = servicoNumeracao;
    }
    
    @Autowired
    public void setServicoMunicipioEstrangeiro(ServicoMunicipioEstrangeiro servicoMunicipioEstrangeiro){
    	this.servicoMunicipioEstrangeiro = servicoMunicipioEstrangeiro;
    }
    
    @Autowired
    public void setServicoOpcoes(ServicoOpcoes servicoOpcoes){
    	this.servicoOpcoes = servicoOpcoes;
    }
    
    @Autowired 
    public void setServicoFiltro (ServicoFiltroResumoFinanceiro servicoFiltro){
    	this.servicoFiltro = servicoFiltro;
    }
    
    @Autowired    
    public void setServicoData(ServicoData servicoData){
    	this.servicoData=servicoData;
    }
    
    @Autowired
    public void setServicoPessoa(ServicoPessoa servicoPessoa){
    	this.servicoPessoa = servicoPessoa;
    }
    
    @Autowired
    public void setServicoEvento(ServicoEvento servicoEvento){
    	this.servicoEvento = servicoEvento;
    }

    @Autowired
    public void setServicoCurso(ServicoCurso servicoCurso){
    	this.servicoCurso = servicoCurso;
    }
    
    @Autowired
    public void setServicoDisciplina(ServicoDisciplina servicoDisciplina){
    	this.servicoDisciplina = servicoDisciplina;
    }

    @Autowired
    public void setServicoPosGraduacao(ServicoPosGraduacao servicoPosGraduacao){
    	this.servicoPosGraduacao = servicoPosGraduacao;
    }
    
    @Autowired
    public void setServicoHistFaculdadeDAO(ServicoHistFaculdadeDAO servicoHistFaculdadeDAO){
    	this.servicoHistFaculdadeDAO = servicoHistFaculdadeDAO;
    }
  
    @Autowired
    public void setServicoTurma(ServicoTurma servicoTurma){
    	this.servicoTurma = servicoTurma;
    }
    
	@Autowired
	public void setServicoHistoricoMatricula(ServicoHistoricoMatricula servicoHistoricoMatricula){
    	this.servicoHistoricoMatricula = servicoHistoricoMatricula;
    }
	
	@Autowired
	public void setServicoHistoricoDocente(ServicoHistoricoDocente servicoHistoricoDocente){
    	this.servicoHistoricoDocente = servicoHistoricoDocente;
    }
    
    @Autowired
    public void setServicoCarteirinha(ServicoCarteirinha servicoCarteirinha){
    	this.servicoCarteirinha= servicoCarteirinha;
    }
    
    @Autowired
    public void setServicoVestibular(ServicoVestibular servicoVestibular){
    	this.servicoVestibular = servicoVestibular;
    }
    
    @Autowired
    public void setServicoAlunoDocumentoIngressoEntregue(ServicoAlunoDocumentoIngressoEntregue servicoAlunoDocumentoIngressoEntregue) {
    	this.servicoAlunoDocumentoIngressoEntregue = servicoAlunoDocumentoIngressoEntregue;
    }
    
    @Autowired
    public void setServicoHistorico(ServicoHistorico servicoHistorico){
    	this.servicoHistorico = servicoHistorico;
    }
    
    @Autowired
    public void setServicoOpcoesOnline(ServicoOpcoesOnline servicoOpcoesOnline){
    	this.servicoOpcoesOnline = servicoOpcoesOnline;
    }
    
    @Autowired
    public void setServicoCurriculo(ServicoCurriculo servicoCurriculo){
    	this.servicoCurriculo = servicoCurriculo;
    }
    
    @Autowired
    public void setDatabaseUtil(DatabaseUtil databaseUtil){
    	this.databaseUtil = databaseUtil;
    }
    
    @Autowired
    public void setServicoPreMatricula(ServicoPreMatricula servicoPreMatricula){
    	this.servicoPreMatricula = servicoPreMatricula;
    }

    @Autowired
    public void setServicoAtividade(ServicoAtividade servicoAtividade){
    	this.servicoAtividade = servicoAtividade;
    }
    
    @Autowired
    public void setServicoDadosPosDAO(ServicoDadosPosDAO servicoDadosPosDAO){
    	this.servicoDadosPosDAO = servicoDadosPosDAO;
    }
    
    @Autowired
    public void setServicoOpcoesOnlineDAO(ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO){
    	this.servicoOpcoesOnlineDAO = servicoOpcoesOnlineDAO;
    }
    
    @Autowired
    public void setServicoProcessoIntegracaoDAO(ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO){
    	this.servicoProcessoIntegracaoDAO = servicoProcessoIntegracaoDAO;
    }
    
    @Autowired
    public void setServicoUsuarioHD(ServicoUsuarioHD servicoUsuarioHD){
    	this.servicoUsuarioHD = servicoUsuarioHD;
    }
    @Autowired
    public void setServicoAutenticacao(ServicoAutenticacao servicoAutenticacao){
    	this.servicoAutenticacao = servicoAutenticacao; 
    }
    
    @Autowired
    public void setServicoMatricula(ServicoMatricula servicoMatricula){
    	this.servicoMatricula = servicoMatricula; 
    }
    
    @Autowired
    public void setServicoOpcoesFinanceiras(ServicoOpcoesFinanceiras servicoOpcoesFinanceiras){
    	this.servicoOpcoesFinanceiras = servicoOpcoesFinanceiras; 
    }
    

    @Autowired
    public void setDatabaseutil(DatabaseUtil dataBaseUtil){
    	this.dataBaseUtil = dataBaseUtil;
    }
    
    @Autowired
    public void setServicoTrancamentoPeriodoDAO(ServicoTrancamentoPeriodoDAO servicoTrancamentoPeriodoDAO){
    	this.servicoTrancamentoPeriodoDAO = servicoTrancamentoPeriodoDAO; 
    }
    
    @Autowired
    public void setServicoAvisoDAO(ServicoAvisoDAO servicoAvisoDAO){
    	this.servicoAvisoDAO = servicoAvisoDAO; 
    }
    
    @Autowired
    public void setServicoAvisoAnexoDAO(ServicoAvisoAnexoDAO servicoAvisoAnexoDAO){
    	this.servicoAvisoAnexoDAO = servicoAvisoAnexoDAO; 
    }

    @Autowired
    public void setServicoPrematgradeDAO(ServicoPrematgradeDAO servicoPrematgradeDAO){
    	this.servicoPrematgradeDAO = servicoPrematgradeDAO; 
    }
    
    @Autowired
    public void setServicoMatgradeDAO(ServicoMatgradeDAO servicoMatgradeDAO){
    	this.servicoMatgradeDAO = servicoMatgradeDAO; 
    }


	@Override
	public DataMap obterDadosAluno(String idAluno) {

		// Only null is rejected here. Any other value goes straight into the query as the
		// :codAluno parameter.
		if(idAluno == null){ 
			throw new  LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}

		StringBuilder consulta = new StringBuilder(" SELECT ") 
			       .append(" a.aluno as codAluno, ")  
			       .append("   p.pessoa as codPessoa, ")
			       .append("   a.NOME_COMPL nomeCompleto, ") 
			       .append("   p.NOME_SOCIAL nomeSocial, ") 			       
			       .append("   a.UNIDADE_FISICA as unidadeFisica, ")  
			       .append("   c.FACULDADE as unidadeEns, ")  
			       .append("   c.nome as curso, ")  
			       .append("   a.curso as codCurso, ")
			       .append(" s.TURNO as codTurno, ")  
			       .append("   cr.curriculo as curriculo, ")  
			       .append("   s.SERIE as codSerie, ")     
			       .append("   s.descricao as descrSerie, ")  
			       .append("   p.FONE as telefoneResidencial, ") 
			       .append("  p.CELULAR as celular, ") 
			       .append("   a.SIT_ALUNO as situacaoAluno, ")  
			       .append("   a.ANO_INGRESSO as anoIngresso, ")  
			       .append("   a.SEM_INGRESSO as semestreIngresso, ")  
			       .append("   a.TIPO_INGRESSO as codTipoIngresso, ") 
			       .append("   a.TURMA_PREF as turmaPref ") 
				   .append(" FROM ")  
				   .append(" ly_aluno a ") 
				   .append("   join LY_PESSOA p on a.PESSOA = p.pessoa ") 
				   .append("  join ly_serie s on a.serie = s.serie and a.CURSO = s.CURSO and a.CURRICULO = s.CURRICULO and a.TURNO = s.TURNO ") 
				   .append(" join ly_curriculo cr on s.curriculo = cr.curriculo and s.TURNO =cr.TURNO and s.CURSO = cr.CURSO ") 
				   .append(" join ly_curso c on c.curso = cr.curso ") 
				   .append(" WHERE ") 
				   .append("  a.aluno = :codAluno ") 
				   .append("  GROUP BY ") 
				   .append("   a.ALUNO, ") 
				   .append("   p.PESSOA, ") 
				   .append("   a.NOME_COMPL, ") 
				   .append("   a.UNIDADE_FISICA, ") 
				   .append("   c.FACULDADE, ") 
				   .append("   c.nome, a.curso, ") 
				   .append("   s.TURNO, ") 
				   .append("   cr.CURRICULO, ") 
				   .append(" s.SERIE, ") 
				   .append("   p.FONE, ") 
				   .append("   p.CELULAR, ") 
				   .append("   a.SIT_ALUNO, ") 
				   .append("   a.ANO_INGRESSO, ") 
				   .append("    a.SEM_INGRESSO, ") 
				   .append("    a.TIPO_INGRESSO , ") 
				   .append("s.descricao, ") 
				   .append(" a.TURMA_PREF ") 
				   ;
		
  	 
		Map<String, Object>pars = new HashMap<>();
		// The key must match the :codAluno placeholder in the SQL text.
		pars.put("codAluno", idAluno);
		
		// Expects at most one row for the student code. A column added to the SELECT must also go
		// in the GROUP BY below.
		return repositorio.buscaResultadoUnicoSql(consulta.toString(), pars);
	}

	@Override
	public DataMap obterDadosAcademicos(String idAluno) {
		if(idAluno == null){ 
			throw new  LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}

		StringBuilder consulta = new StringBuilder(" SELECT ") 
			       .append(" a.aluno as codAluno, ")  
			       .append("   p.pessoa as codPessoa, ")
			       .append("   a.NOME_COMPL nomeCompleto, ")  
			       .append("   a.UNIDADE_FISICA as unidadeFisica, ")  
			       .append("   c.FACULDADE as unidadeEns, ")  
			       .append("   c.nome as curso, ")  
			       .append("   a.curso as codCurso, ")
			       .append(" s.TURNO as codTurno, ")  
			       .append("   cr.curriculo as curriculo, ")  
			       .append("   s.SERIE as codSerie, ")     
			       .append("   s.descricao as descrSerie, ")  
			       .append("   p.FONE as telefoneResidencial, ") 
			       .append("  p.CELULAR as celular, ") 
			       .append("   a.SIT_ALUNO as situacaoAluno, ")  
			       .append("   count(m.disciplina) as numDiscMatr, ")  
			       .append("   sum(m.TOT_AULAS) as totCredCumpr, ")  
			       .append("   a.ANO_INGRESSO as anoIngresso, ")  
			       .append("   a.SEM_INGRESSO as semestreIngresso, ")  
			       .append("   a.TIPO_INGRESSO as codTipoIngresso, ") 
			       .append("   a.TURMA_PREF as turmaPref ") 
				   .append(" FROM ")  
				   .append(" ly_aluno a ") 
				   .append("   join LY_PESSOA p on a.PESSOA = p.pessoa ") 
				   .append("  left join ly_matricula m on a.aluno = m.ALUNO") 
				   .append("  join ly_serie s on a.serie = s.serie and a.CURSO = s.CURSO and a.CURRICULO = s.CURRICULO and a.TURNO = s.TURNO ") 
				   .append(" join ly_curriculo cr on s.curriculo = cr.curriculo and s.TURNO =cr.TURNO and s.CURSO = cr.CURSO ") 
				   .append(" join ly_curso c on c.curso = cr.curso ") 
				   .append(" WHERE ") 
				   .append("  a.aluno = :codAluno ") 
				   .append("  AND     ( m.SIT_DETALHE is null or m.SIT_MATRICULA in('Matriculado','Aprovado','Dispensado')  )  ") 
				   .append("  GROUP BY ") 
				   .append("   a.ALUNO, ") 
				   .append("   p.PESSOA, ") 
				   .append("   a.NOME_COMPL, ") 
				   .append("   a.UNIDADE_FISICA, ") 
				   .append("   c.FACULDADE, ") 
				   .append("   c.nome, a.curso, ") 
				   .append("   s.TURNO, ") 
				   .append("   cr.CURRICULO, ") 
				   .append(" s.SERIE, ") 
				   .append("   p.FONE, ") 
				   .append("   p.CELULAR, ") 
				   .append("   a.SIT_ALUNO, ") 
				   .append("   a.ANO_INGRESSO, ") 
				   .append("    a.SEM_INGRESSO, ") 
				   .append("    a.TIPO_INGRESSO , ") 
				   .append("s.descricao, ") 
				   .append(" a.TURMA_PREF ") 
				   ;
		
  	 
		Map<String, Object>pars = new HashMap<>();
		pars.put("codAluno", idAluno);
		List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);
		if (!resultado.isEmpty()) {
			DataMap resultadoUnico = resultado.get(0);
			// The situation detail comes from a separate query that repeats the null check on the
			// same code.
			resultadoUnico.put("situacaoDetalhe", this.obterDetalheSituacao(idAluno));
			// SUM over no rows gives null, so it is set to 0. Example: enrollments with TOT_AULAS
			// 4, 4 and 2 give numDiscMatr 3 and totCredCumpr 10. No enrollments give 0 and 0.
			if (resultadoUnico.get("totCredCumpr") == null) {
				resultadoUnico.put("totCredCumpr", Integer.valueOf(0));
			}
			return resultadoUnico;
		}
		
		// An empty map comes back when the student is missing, or when the serie, curriculo or
		// curso join finds no match. It is never null.
		return new DataMap();
	}

	@Override
	public String obterDetalheSituacao(String idAluno) {
		if(idAluno == null){ 
			throw new  LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}

		// The first matching WHEN wins, so the branch order sets priority. A student whose stored
		// situation is not 'Ativo' gets that stored situation as is. An active student is checked
		// in this order: a lock on the current period gives 'Trancado', then an open interval lock
		// gives 'Trancado', then enrollment gives 'Matriculado', then pre-enrollment gives 'Pré
		// Matriculado', and anything else gives 'Sem Matrícula'. A locked student who also has
		// enrollments is reported as 'Trancado'.
		StringBuilder consulta = new StringBuilder("SELECT CASE WHEN EXISTS(") 
				   .append("SELECT a1.codAluno FROM Aluno a1 ") 
				   .append("WHERE a1.codAluno = :idAluno ") 
				   .append("AND a1.situacaoAluno = 'Ativo') ") 
				   .append("THEN ") 
				   
				   .append("CASE WHEN EXISTS(") 
				   .append("SELECT 1 FROM PeriodoLetivo pl, Trancamento t ") 
	               	.append("WHERE pl.id.ano = t.id.anoTranc ") 
	               	.append("AND pl.id.periodo = t.id.semTranc ") 
	               	.append("AND pl.dtInicio <= CURRENT_TIMESTAMP ") 
	               	.append("AND pl.dtFim >= CURRENT_TIMESTAMP ") 
	               	.append("AND t.aluno.codAluno = :idAluno) ") 
				       .append("THEN 'Trancado' ") 
				       .append("WHEN EXISTS(") 
				       .append("SELECT 1 FROM TrancIntervData tid ") 
				       .append("WHERE tid.id.dtIni <= CURRENT_TIMESTAMP ") 
				       .append("AND tid.dtFim >= CURRENT_TIMESTAMP ") 
				       .append("AND ((tid.dtReabertura is null) ") 
				       .append("OR (tid.dtReabertura > CURRENT_TIMESTAMP)) ") 
				       .append("AND tid.aluno.codAluno = :idAluno) ") 
				       .append("THEN 'Trancado' ") 
				       .append("WHEN EXISTS(") 
				        .append("SELECT 1 FROM Matricula m ") 
				        .append("WHERE m.aluno.codAluno = :idAluno ") 
				        .append("AND (m.situacaoMatricula = 'Matriculado' OR m.situacaoMatricula = 'Aprovado' OR m.situacaoMatricula = 'Rep Freq' OR m.situacaoMatricula = 'Rep Nota')) ") 
				        .append("AND NOT EXISTS(") 
				        .append("SELECT 1 FROM PeriodoLetivo pl, Intercambio i ") 
				        .append("WHERE pl.id.ano = i.id.ano ") 
				        .append("AND pl.id.periodo = i.id.periodo ") 
				        .append("AND pl.dtInicio <= CURRENT_TIMESTAMP ") 
				        .append("AND pl.dtFim >= CURRENT_TIMESTAMP ") 
				        .append("AND i.aluno.codAluno = :idAluno ") 
				        	 
				            .append(") THEN 'Matriculado' ") 
				            .append("WHEN EXISTS(") 
				            .append("SELECT 1 FROM PreMatricula pm ") 
				            .append("WHERE pm.alunoMatriculado.codAluno = :idAluno)") 
				            .append("AND NOT EXISTS(") 
				        .append("SELECT 1 FROM PeriodoLetivo pl, Intercambio i ") 
				        .append("WHERE pl.id.ano = i.id.ano ") 
				        .append("AND pl.id.periodo = i.id.periodo ") 
				        .append("AND pl.dtInicio <= CURRENT_TIMESTAMP ") 
				        .append("AND pl.dtFim >= CURRENT_TIMESTAMP ") 
				        .append("AND i.aluno.codAluno = :idAluno ") 
				            .append(") THEN 'Pré Matriculado' ") 
				            .append("ELSE 'Sem Matrícula' END ") 
				            .append("ELSE a.situacaoAluno END as situacaoDetalhe ") 
				            .append("FROM Aluno a WHERE a.codAluno = :idAluno") 
				            ;
		
  	 
		Map<String, Object>pars = new HashMap<>();
		// Here the placeholder is :idAluno, not :codAluno. The map key must match it.
		pars.put("idAluno", idAluno);
		// This is JPQL, so it uses entity and property names such as Aluno and codAluno, not table
		// and column names.
		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), pars);
		if (!resultado.isEmpty()) {
			DataMap resultadoUnico = resultado.get(0);
			return resultadoUnico.get("situacaoDetalhe").toString();
		}
		
		// No row means no Aluno has this code.
		return null;
	}

	@Override
	public DataMap obterDadosAlunoParaPreAcordo( String codAluno ) {
		
		// Validation runs before the parameter map and query are built.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);
		
		StringBuilder query = new StringBuilder(" select ")
				   .append("   a.classifAluno as classifAluno, ")
				   .append("   a.serie.id.codCurso as codCurso ")
				   .append(" from ")
				   .append("   Aluno a ")
				   .append(" where ")
				   .append("   a.codAluno = :codAluno");
		
		return repositorio.buscarResultadoUnicoMap(query.toString(), params);
	}

	@Override
	public DataMap obterAnoSemestreAluno(String codAluno) {

		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		// Loads by primary key. The next line turns a missing student into an error carrying the
		// code as its argument, before any getter is called.
		Aluno aluno = (Aluno) repositorio.buscarPorId(codAluno, Aluno.class);
		Validacoes.validarObjetoNuloOuVazio(aluno, "aonline.infoPessoais.aluno.nao.existe", codAluno );
		DataMap dadosAlunoMap = new DataMap();
		// "ano" and "semestre" hold the year and semester the student entered, not the current
		// period.
		dadosAlunoMap.put("ano", aluno.getAnoIngresso());
		dadosAlunoMap.put("semestre", aluno.getSemestreIngresso());
		return dadosAlunoMap;
	}

	@Override
	@Transactional
	public String cadastrarAluno(DataMap alunoMap) {
		// A null map is rejected before any conversion or database access.
		if(alunoMap == null){
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.cadastro.dados.nao.informados"));			
		}
		
		Aluno a = new Aluno();
		
		ConversorMapEntidade.mapParaEntidade(alunoMap, a);
		
		// Validation runs after the map is copied into the entity and before any write, so invalid
		// input persists nothing.
		validaAluno(a, alunoMap, TipoValidacao.insercao);
		
		// A unidade de ensino do aluno vem do departamento do curso informado
		if(!Validacoes.ehNullOuVazio(alunoMap.getString("serie.id.codCurso"))){
			Curso curso = (Curso) repositorio.buscarPorId(alunoMap.getString("serie.id.codCurso"), Curso.class);
			// With no course or no department, the unit set from the map is left unchanged.
			if( curso != null && curso.getDepto() != null ){
				// The department's faculty code is used as the teaching unit id.
				UnidadeEnsino unidadeEnsino = (UnidadeEnsino) repositorio.buscarPorId(curso.getDepto().getId().getFaculdade(), UnidadeEnsino.class);
				a.setUnidadeEnsino(unidadeEnsino);		
			}
		}
		
		// The insert must come before the procedure, which is given the student code that the
		// insert produces.
		Aluno novoAluno = (Aluno) repositorio.inserir(a);
		
		String codAluno = novoAluno.getCodAluno();
		
		A_apoi_ly_aluno.Params paramsVbApoiAluno = new A_apoi_ly_aluno.Params();
		
		paramsVbApoiAluno.setAluno(a.getCodAluno());
		paramsVbApoiAluno.setCandidato(alunoMap.getString("candidato.id.candidato"));
		paramsVbApoiAluno.setConcurso(alunoMap.getString("candidato.id.concurso"));
		paramsVbApoiAluno.setCurso(alunoMap.getString("serie.id.codCurso"));
		paramsVbApoiAluno.setTurno(alunoMap.getString("serie.id.codTurno"));
		paramsVbApoiAluno.setCurriculo(alunoMap.getString("serie.id.codCurriculo"));
		// Checks presence first so that an absent key passes null instead of going through
		// getBigDecimal.
		paramsVbApoiAluno.setSerie(alunoMap.get("serie.id.codSerie") == null ? null: alunoMap.getBigDecimal("serie.id.codSerie"));
		paramsVbApoiAluno.setNome_compl(a.getNomeCompleto());
		paramsVbApoiAluno.setNome_abrev(a.getNomeAbreviado());
		// These three values are unboxed without a null check, so a null year or semester throws
		// NullPointerException before the procedure runs.
		paramsVbApoiAluno.setAnoconcl_2g(BigDecimal.valueOf(a.getAnoConclusao2Grau().shortValue()));
		paramsVbApoiAluno.setTipo_ingresso(alunoMap.getString("tipoIngresso.codTipoIngresso"));
		paramsVbApoiAluno.setAno_ingresso(BigDecimal.valueOf(a.getAnoIngresso().shortValue()));
		paramsVbApoiAluno.setSem_ingresso(BigDecimal.valueOf(a.getSemestreIngresso().byteValue()));
		paramsVbApoiAluno.setSit_aluno(a.getSituacaoAluno() == null ? null: a.getSituacaoAluno().toString());
		paramsVbApoiAluno.setCred_educativo(a.getCreditoEducativo() ==  null ? null: a.getCreditoEducativo().toString());
		paramsVbApoiAluno.setTurma_pref(a.getTurmaPreferencial());
		paramsVbApoiAluno.setGrupo(alunoMap.getString("grupoAluno.grupo"));
		paramsVbApoiAluno.setAreacnpq(alunoMap.getString("areaCnpq.areaCnpq"));
		paramsVbApoiAluno.setDiscipoutraserie(a.getDisciplinasOutraSerie() == null ? null: a.getDisciplinasOutraSerie().toString());
		paramsVbApoiAluno.setRef_aluno_ant(alunoMap.getString("alunoAnterior.codAluno"));
		paramsVbApoiAluno.setSit_aprov(a.getSituacaoAprovado() == null ? null: a.getSituacaoAprovado().toString());
		paramsVbApoiAluno.setCod_cartao(a.getCodCartao());
		paramsVbApoiAluno.setDt_ingresso(a.getDataIngresso());
		paramsVbApoiAluno.setE_mail_interno(a.getEMailInterno());
		// Widened to long before conversion, so the call number keeps its full value.
		paramsVbApoiAluno.setNum_chamada(a.getNumChamada() == null ? null: BigDecimal.valueOf(a.getNumChamada().longValue()));
		paramsVbApoiAluno.setCurso_ant(a.getCursoAnterior());
		paramsVbApoiAluno.setUnidade_fisica(a.getUnidadeFisica());
		paramsVbApoiAluno.setPessoa(alunoMap.get("pessoa.codPessoa") == null ? null: alunoMap.getBigDecimal("pessoa.codPessoa"));
        paramsVbApoiAluno.setOutra_faculdade(a.getOutraFaculdade());
        paramsVbApoiAluno.setCidade_2g(a.getCidadeConclusao2Grau());
        paramsVbApoiAluno.setPais_2g(a.getPaisConclusao2Grau());
        paramsVbApoiAluno.setCreditos(a.getCreditos() == null ? null: BigDecimal.valueOf(a.getCreditos().shortValue()));
        paramsVbApoiAluno.setObs_aluno_finan(a.getObsFinanceiraDoAluno());
        paramsVbApoiAluno.setRepresentante_turma(a.getRepresentanteTurma() == null ? null: a.getRepresentanteTurma().toString());
        paramsVbApoiAluno.setTipo_aluno(a.getTipoAluno());
        paramsVbApoiAluno.setFaculdade_conveniada(alunoMap.getString("conveniada.faculdade"));
        
		// The procedure reports failure through getErro rather than by throwing. LyceumException
		// must be unchecked here, so throwing it rolls back the insert above under @Transactional.
		A_apoi_ly_aluno.execute(repositorio, paramsVbApoiAluno);
		
		if(!(Validacoes.ehNullOuVazio(paramsVbApoiAluno.getErro()))){
			throw new LyceumException(paramsVbApoiAluno.getErro());
		}
		
		// Business rules run only after the procedure has succeeded.
		efetivaRegrasNegocioAluno(novoAluno.getCodAluno(), alunoMap, TipoValidacao.insercao);

		// Flex fields are optional and are stored under the new student code once the student row
		// exists.
		if(alunoMap.get("Flex Fields") != null){
			DataMap flexFieldsMap = (DataMap)alunoMap.get("Flex Fields") ;
			inserirFlexFieldsDoAluno(flexFieldsMap, codAluno);
		}
		
		return codAluno;
	}
	
	@Override
	@Transactional
	public void alterarUnidadeEnsinoAluno(String codAluno, String codUnidadeEnsino){
		// Validacao
		LyceumException lyceumException = new LyceumException();
		// Both checks add to one exception before it is thrown, so two missing fields are reported
		// together.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(codUnidadeEnsino, "Código da Unidade de Ensino", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		
		Aluno a = (Aluno)repositorio.buscarPorId(codAluno, Aluno.class);
		if(a == null){
			throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.aluno.alteracao.aluno.nao.existe", codAluno));
		}		
		
		UnidadeEnsino ue = (UnidadeEnsino)repositorio.buscarPorId(codUnidadeEnsino, UnidadeEnsino.class);
		if(ue == null){
			throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.aluno.alteracao.unidade.ensino.nao.existe", codUnidadeEnsino));
		}
		
		// The entity is detached, changed and merged back, so the new unit reaches the persistence
		// context only through merge. The flush sends the update before returning, so database
		// errors surface inside this call.
		repositorio.detatch(a);
		a.setUnidadeEnsino(ue);
		repositorio.merge(a);
		repositorio.flush();
	}

	@Override
	@Transactional
	public DataMap obterDadosIngressoDoAluno(String codAluno) {		
		
		// A null or empty code returns null without querying.
		if(Validacoes.ehNullOuVazio(codAluno)){
			return null;
		}
		
		DataMap dadosIngressoAluno = new DataMap();

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", codAluno);

		// JPQL path navigation is an inner join, so a student whose pessoa, serie, unidadeEnsino
		// or tipoIngresso is null yields no row, and the method then returns null as if the
		// student did not exist.
		List<DataMap> listaAlunosMap = repositorio.buscarJPQLMap("SELECT a.codAluno as codAluno, a.pessoa.codPessoa as codPessoa, a.turmaPreferencial as turmaPreferencial, " +
				"a.serie.id.codCurso as codCurso, a.serie.id.codTurno as codTurno, a.serie.id.codCurriculo as codCurriculo, a.serie.id.codSerie as codSerie, " +
				"a.anoIngresso as anoIngresso, a.semestreIngresso as semestreIngresso, " +
				"a.unidadeEnsino.unidadeEns as unidadeEns, a.unidadeFisica as unidadeFisica, a.tipoIngresso.codTipoIngresso as codTipoIngresso, a.anoConclusao2Grau as anoConclusao2Grau, " +
				"a.tipoAluno as tipoAluno, a.EMailInterno as EmailInterno, a.dataIngresso as dataIngresso " +
				"FROM Aluno a " +
				"WHERE a.codAluno = :codAluno ",
				pars);
				
		if(listaAlunosMap == null || listaAlunosMap.isEmpty()){
			return null;
		}
		
		// The code is the student key, so the first row is the only one.
		dadosIngressoAluno = listaAlunosMap.get(0);
		return dadosIngressoAluno;
	}
	
	@Override
	public List<DataMap> listarPerfisDeAlunos(String codDisciplina, String codTurma, Short ano, Byte periodo) {
				
		List<DataMap> perfisAlunos = null;
		
		perfisAlunos = listarMatriculasRemanejadas(codDisciplina, codTurma, ano, periodo);
		
		// Name first, then code, discipline and class as tie-breakers, so students with equal
		// names keep a stable order.
		SortCriteria criterios = new SortCriteria();
		criterios.add("nomeCompleto", "ASC");
		criterios.add("codAluno", "ASC");
		criterios.add("codDisciplina", "ASC");
		criterios.add("codTurma", "ASC");

		perfisAlunos = Formatador.sortDataMapList(perfisAlunos, criterios);
		
		Boolean dolPerfilComFoto = false;
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		
		// When several option rows exist, the last one decides. An empty list leaves the photo
		// flag false.
		for(Ly_opcoes_online opcoes:opcoesOnline){
			dolPerfilComFoto = opcoes.getDol_perfil_com_foto().equals("S");
		}
		
		for(DataMap perfilAluno : perfisAlunos){
			
			perfilAluno.put("perfilComFoto", dolPerfilComFoto);
			
			String codAluno = perfilAluno.getString("codAluno");
			List<DataMap> responsaveis = listarTelefonesResponsaveisLegaisPais(codAluno);
			
			Boolean existePapelPai = false;
			Boolean existePapelMae = false;
			Boolean existePapelResponsavel = false;		
			
			// The first pass only records which roles exist. The second pass fills phones and
			// names based on those flags.
			for (DataMap responsavel : responsaveis) {
				
				String papel = responsavel.get("papel") != null ? responsavel.getString("papel") : "";
				
				if(papel.equalsIgnoreCase("Pai")){
					
					existePapelPai = true;
				}
				
				// Matches both the accented and the unaccented spelling, ignoring case.
				if(papel.equalsIgnoreCase("Mãe") || papel.equalsIgnoreCase("mae")){
					
					existePapelMae = true;
				}
				
				// A missing resp_legal defaults to a blank, so that row never counts as a legal
				// guardian.
				Character resp_legal = responsavel.get("resp_legal") != null ? responsavel.getCharacter("resp_legal") : ' ';
				
				if(resp_legal.equals('S')){
					
					existePapelResponsavel = true;
				}
			}			
			
			// When several responsibles share a role, each later row overwrites the phone. The
			// name is written only while still null, so the first name wins, and so does a name
			// already loaded from LY_PESSOA.
			for(DataMap responsavel : responsaveis){
				
				String papel = responsavel.get("papel") != null ? responsavel.getString("papel") : "";
				String nome = responsavel.getString("nome_compl");
				
				// With DDD "11" and fone "5555-0000" this gives "11-5555-0000". A missing DDD
				// gives the number alone, and both missing give "".
				String ddd_fone = (responsavel.getString("DDDfone") != null ? responsavel.getString("DDDfone") + "-" : "");
				String telefone = ddd_fone + (responsavel.getString("fone") != null ? responsavel.getString("fone") : "");				
				
				// Preenche telefone e, se ainda vazio, nome do pai, da mae e do responsavel legal
				if(existePapelPai && papel.equalsIgnoreCase("Pai")){
					perfilAluno.put("telefonePai", telefone);							
					
					if(perfilAluno.get("nomePai") == null){
						perfilAluno.put("nomePai", nome);
					}
				}
				
				if(existePapelMae && (papel.equalsIgnoreCase("Mãe") || papel.equalsIgnoreCase("mae"))){
					perfilAluno.put("telefoneMae", telefone);		
					
					if(perfilAluno.get("nomeMae") == null){
						perfilAluno.put("nomeMae", nome);
					}
				}
				
				if(existePapelResponsavel){
					
					Character resp_legal = responsavel.get("resp_legal") != null ? responsavel.getCharacter("resp_legal") : ' ';
					
					if(resp_legal.equals('S')){
						
						perfilAluno.put("telefoneResponsavel", telefone);
						
						if(perfilAluno.get("nomeResponsavel") == null){
							perfilAluno.put("nomeResponsavel", nome);
						}
					}
				}
			}
						
			// Without a father record, nomePai keeps the value from the person row. The same
			// applies to the mother and the responsible below.
			if(!existePapelPai){
				perfilAluno.put("nomePai", perfilAluno.getString("nomePai"));
			}
			
			if(!existePapelMae){
				perfilAluno.put("nomeMae", perfilAluno.getString("nomeMae"));
			}
			
			if(!existePapelResponsavel){
				perfilAluno.put("nomeResponsavel", perfilAluno.getString("nomeResponsavel"));
				perfilAluno.put("telefoneResponsavel", perfilAluno.getString("telefoneResponsavel"));
			}
		}
		
		return perfisAlunos;
	}
	
	/*
	 * Retorna as matriculas regulares da turma e tambem os alunos remanejados na grade
	 * que nao possuem matricula regular na disciplina
	 */
	private List<DataMap> listarMatriculasRemanejadas(String codDisciplina, String codTurma, Short ano, Byte periodo){
		
		List<DataMap> matriculasRemanejadas = new ArrayList<DataMap>();
		
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("ano", ano);
		pars.put("periodo", periodo);
		pars.put("codDisciplina", codDisciplina);
		pars.put("codTurma", codTurma);

		StringBuilder consulta = new StringBuilder();
		
		consulta.append(" SELECT a.PESSOA AS codPessoa, ");
		consulta.append("   m.ALUNO AS codAluno, ");
		// The first branch prefers the social name and falls back to the full name. The second
		// branch uses only the full name, and the sort by nomeCompleto follows these values.
		consulta.append("   ISNULL(a.NOME_SOCIAL, a.NOME_COMPL) AS nomeCompleto, ");
		consulta.append("   m.NUM_CHAMADA num_chamada, ");
		consulta.append("   m.SIT_MATRICULA AS situacaoMatricula, ");
		consulta.append("   m.CONCEITO_FIM AS conceito_fim, ");
		consulta.append("   a.CURSO AS curso, ");
		consulta.append("   a.CURSO_ANT AS cursoAnterior, ");
		consulta.append("   p.NOME_EMPRESA AS empresa, ");
		consulta.append("   p.CARGO AS cargo, ");
		consulta.append("   p.FONE AS telefoneResidencial, ");
		consulta.append("   p.FONE_COM AS telefoneComercial, ");
		consulta.append("   p.CELULAR AS celular, ");
		consulta.append("   a.OUTRA_FACULDADE AS instituicao, ");
		consulta.append("   p.E_MAIL AS emailExterno, ");
		consulta.append("   aa.AREA_CONCENTRACAO AS areaConcentracao, ");
		consulta.append("   p.NOME_PAI AS nomePai, ");
		consulta.append("   p.NOME_MAE AS nomeMae, ");
		consulta.append("   p.RESP_NOME_COMPL AS nomeResponsavel, ");
		consulta.append("   p.RESP_FONE AS telefoneResponsavel ");
		consulta.append(" FROM LY_MATRICULA m ");
		consulta.append(" INNER JOIN LY_ALUNO a ON m.ALUNO = a.ALUNO ");
		consulta.append(" INNER JOIN LY_PESSOA p ON a.PESSOA = p.PESSOA ");
		// A left join, so students without a concentration area still appear, with
		// areaConcentracao null.
		consulta.append(" LEFT OUTER JOIN LY_ALUNO_AREA aa ON a.CURSO = aa.CURSO ");
		consulta.append("   AND a.TURNO = aa.TURNO ");
		consulta.append("   AND a.CURRICULO = aa.CURRICULO ");
		consulta.append("   AND a.ALUNO = aa.ALUNO ");
		consulta.append(" WHERE m.DISCIPLINA = :codDisciplina ");
		consulta.append("   AND ( "); 
		consulta.append("     m.TURMA = :codTurma "); 
		// A student matches when enrolled in the class itself or in either of its subclasses.
		consulta.append("     OR m.SUBTURMA1 = :codTurma ");
		consulta.append("     OR m.SUBTURMA2 = :codTurma "); 
		consulta.append("   ) ");
		consulta.append("   AND m.ANO = :ano ");
		consulta.append("   AND m.SEMESTRE = :periodo ");
		// UNION takes column names from the first SELECT, so the second branch's 'Remanejado'
		// comes back under situacaoMatricula. UNION also drops rows that are identical in every
		// column.
		consulta.append(" UNION ");
		consulta.append(" SELECT a.PESSOA AS codPessoa, ");
		consulta.append("   mg.ALUNO AS codAluno, ");
		consulta.append("   a.NOME_COMPL AS nomeCompleto, ");
		consulta.append("   mg.NUM_CHAMADA AS num_chamada, ");
		consulta.append("   'Remanejado' AS sit_matricula, ");
		consulta.append("   NULL AS conceito_fim, ");
		consulta.append("   a.CURSO AS curso, ");
		consulta.append("   a.CURSO_ANT AS cursoAnterior, ");
		consulta.append("   p.NOME_EMPRESA AS empresa, ");
		consulta.append("   p.CARGO AS cargo, ");
		consulta.append("   p.FONE AS telefoneResidencial, ");
		consulta.append("   p.FONE_COM AS telefoneComercial, ");
		consulta.append("   p.CELULAR AS celular, ");
		consulta.append("   a.OUTRA_FACULDADE AS instituicao, ");
		consulta.append("   p.E_MAIL AS emailExterno, ");
		consulta.append("   aa.AREA_CONCENTRACAO AS areaConcentracao, ");
		consulta.append("   p.NOME_PAI AS nomePai, ");
		consulta.append("   p.NOME_MAE AS nomeMae, ");
		consulta.append("   p.RESP_NOME_COMPL AS nomeResponsavel, ");
		consulta.append("   p.RESP_FONE AS telefoneResponsavel ");
		consulta.append(" FROM LY_GRADE_TURMA gt ");
		consulta.append(" INNER JOIN LY_MATGRADE mg ON gt.GRADE_ID = mg.GRADE_ID ");
		consulta.append(" INNER JOIN LY_ALUNO a ON mg.ALUNO = a.ALUNO ");
		consulta.append(" INNER JOIN LY_PESSOA p ON a.PESSOA = p.PESSOA ");
		consulta.append(" LEFT OUTER JOIN LY_ALUNO_AREA aa ON a.CURSO = aa.CURSO ");
		consulta.append("   AND a.TURNO = aa.TURNO ");
		consulta.append("   AND a.CURRICULO = aa.CURRICULO ");
		consulta.append("   AND a.ALUNO = aa.ALUNO ");
		consulta.append(" WHERE gt.DISCIPLINA = :codDisciplina ");
		consulta.append("   AND gt.TURMA = :codTurma ");
		consulta.append("   AND gt.ANO = :ano ");
		consulta.append("   AND gt.SEMESTRE = :periodo ");
		consulta.append("   AND mg.SIT_MATGRADE = 'Remanejado' ");
		consulta.append("   AND NOT EXISTS ");
		consulta.append("   ( ");
		consulta.append("     SELECT 1 AS existe ");
		consulta.append("     FROM LY_MATRICULA m ");
		consulta.append("     WHERE m.DISCIPLINA = gt.DISCIPLINA ");
		consulta.append("       AND m.TURMA = gt.TURMA ");
		consulta.append("       AND m.ANO = gt.ANO ");
		consulta.append("       AND m.SEMESTRE = gt.SEMESTRE ");		
		consulta.append("   ) ");
		
		matriculasRemanejadas = repositorio.buscarSqlMap(consulta.toString(), pars);
		
		return matriculasRemanejadas;
	}
	
	private List<DataMap> listarTelefonesResponsaveisLegaisPais (String codAluno){
		
		List<DataMap> responsaveisLegais = new ArrayList<DataMap>();
		
		DataMap parsCodAluno = new DataMap();
		parsCodAluno.put("codAluno", codAluno);

		StringBuilder consulta = new StringBuilder();
		
		consulta.append(" SELECT p.PESSOA AS pessoa, ");
		consulta.append("   p.DDD_FONE AS DDDfone, ");
		consulta.append("   p.FONE AS fone, ");
		consulta.append("   rp.PAPEL AS papel, ");
		consulta.append("   rp.RESP_LEGAL AS resp_legal, ");
		consulta.append("   p.NOME_COMPL AS nome_compl");
		consulta.append(" FROM LY_PESSOA p ");
		// rp.pessoa is the student's person, and rp.pessoa_papel is the related person whose name
		// and phone are returned.
		consulta.append(" INNER JOIN LY_RELACIONAMENTO_PESSOA rp ON p.pessoa = rp.pessoa_papel ");
		// aluno is the key of LY_ALUNO, so the subquery gives at most one person. An unknown
		// student makes the comparison false and returns no rows.
		consulta.append(" WHERE rp.pessoa = ");
		consulta.append("   ( ");
		consulta.append("     SELECT p.pessoa ");
		consulta.append("     FROM LY_PESSOA p ");
		consulta.append("     INNER JOIN LY_ALUNO a ON p.pessoa = a.pessoa ");
		consulta.append("     WHERE a.aluno = :codAluno ");
		consulta.append("   ) ");

		responsaveisLegais = repositorio.buscarSqlMap(consulta.toString(), parsCodAluno);		
		return responsaveisLegais;
	}

	// Methods
	@Override
	public DataMap obterDadosAcademicosEnsinoBasico(final String codAluno) {
		// Only null is rejected here, so an empty code runs the query and yields an empty map.
		if (codAluno == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}

		final StringBuilder queryHQL = new StringBuilder();
		// Inner joins mean a student with no series, curriculum, course, person or entry type
		// gives no row. The LEFT JOIN keeps students whose course has no modality, with modalidade
		// null.
		queryHQL.append("SELECT      s.id.codCurso as codCurso,             s.id.codTurno as codTurno,             s.id.codCurriculo as codCurriculo,             s.id.codSerie as codSerie,             c.tipo as tipo,             m.modalidade as modalidade,             c.nome as nomeCurso,             p.codPessoa as codPessoa,             a.codAluno as codAluno,             a.nomeCompleto as nomeCompleto,             t.codTipoIngresso as codTipoIngresso,             a.anoIngresso as anoIngresso,             a.semestreIngresso as semestreIngresso,             a.situacaoAluno as situacao ")
				.append("FROM        Aluno a ")
				.append("JOIN        a.serie s ")
				.append("JOIN        s.curriculo cr ")
				.append("JOIN        cr.curso c ")
				.append("LEFT JOIN   c.modalidadeCurso m ")
				.append("JOIN        a.pessoa p ")
				.append("JOIN        a.tipoIngresso t ")
				.append("WHERE       a.codAluno = :codAluno ");

		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		final List<DataMap> retorno = repositorio.buscarJPQLMap(queryHQL.toString(), params);
		// No match gives an empty DataMap, never null. If several rows come back, only the first
		// is used.
		if (retorno == null || retorno.size() == 0) {
			return new DataMap();
		} else {
			return retorno.get(0);
		}
	}

	/**
	 * The lookups and checks come before any write. A LyceumException thrown here is unchecked, so
	 * the transaction rolls back on it.
	 */
	@Transactional
	@Override
	public void alterarSenhaAluno(final String codAluno, final String novaSenha) {
		if (codAluno == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Aluno"), "codAluno");
		}

		// The student must exist, and so must its person, before the password is touched. Either
		// failure throws before anything is changed.
		final Aluno aluno = (Aluno) repositorio.buscarPorId(codAluno, Aluno.class);
		if (aluno == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.senha.aonline.erro.aluno.nao.existe"));
		}

		final Pessoa pessoa = aluno.getPessoa();
		if (pessoa == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.senha.aonline.erro.pessoa.associada.aluno.nao.existe"));
		}
		if (novaSenha == null) {
			this.servicoPessoa.setSenhaPessoa(null, pessoa.getCodPessoa());
		} else {
			this.servicoPessoa.setSenhaPessoa(novaSenha, pessoa.getCodPessoa());
		}
		// The flag is set even when novaSenha is null.
		pessoa.setSenhaAlterada(true);
		repositorio.alterar(pessoa);
	}

	@Override
	public DataMap getTurnoCursoCurriculoDoAluno(final String idAluno) {
		if (idAluno == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}

		// Turno e currículo vêm da série do aluno (LY_SERIE)
		final String querySQL = new StringBuilder()
				.append("SELECT a.ALUNO AS codAluno,        a.NOME_COMPL AS nomeAluno,        s.CURSO AS codCurso,        c.NOME AS nomeCurso,        s.TURNO AS codTurno, ")
				.append("        tur.DESCRICAO AS nomeTurno,        s.CURRICULO AS codCurriculo,     a.UNIDADE_FISICA as unidadeFisica ")
				.append("FROM LY_ALUNO a INNER JOIN      LY_CURSO c ON a.CURSO = c.CURSO ")
				.append("INNER JOIN      LY_SERIE s ON a.CURSO = s.CURSO                ")
				.append("AND a.TURNO = s.TURNO                AND a.CURRICULO = s.CURRICULO                ")
				.append("AND a.SERIE = s.SERIE INNER JOIN      LY_TURNO tur ON a.TURNO = tur.TURNO ")
				.append("WHERE a.ALUNO = :codAluno ").toString();

		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", idAluno);
		// The inner joins to LY_CURSO, LY_SERIE (matched on course, shift, curriculum and series)
		// and LY_TURNO mean a student lacking any of these gives no row and an empty map.
		final List<DataMap> resultadoQuery = repositorio.buscarSqlMap(querySQL, params);
		// An empty result gives an empty DataMap rather than null, and only the first row is
		// returned.
		if (resultadoQuery == null || resultadoQuery.size() == 0) {
			return new DataMap();
		} else {
			return resultadoQuery.get(0);
		}
	}

	@Override
	public List<DataMap> listarAlunos(final String codAluno, final String codTurmaPreferencial, final String nomeCompletoPessoa, final String cpf, final String codUnidadeEnsino, final Long codPessoa,
			final String nomeCompletoPessoaExato, final String passaporte, final Short anoTurma, final Byte semestreTurma, final List<String> listaCodigosTiposAlunoExcluido, final PaginacaoTD paginacao,
			final String ListaCodigosAlunos) {
		// Passes null for all forty flex fields, so none of those filters apply.
		return this.listarAlunos(codAluno, codTurmaPreferencial, nomeCompletoPessoa, cpf, codUnidadeEnsino, codPessoa, nomeCompletoPessoaExato, passaporte, anoTurma, semestreTurma,
				listaCodigosTiposAlunoExcluido, paginacao, ListaCodigosAlunos,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null);
	}

	@Override
	public List<DataMap> listarAlunos(final String codAluno, final String codTurmaPreferencial, final String nomeCompletoPessoa, final String cpf, final String codUnidadeEnsino, final Long codPessoa,
			final String nomeCompletoPessoaExato, final String passaporte, final Short anoTurma, final Byte semestreTurma, final List<String> listaCodigosTiposAlunoExcluido, final PaginacaoTD paginacao,
			final String ListaCodigosAlunos, final String flexField01, final String flexField02, final String flexField03, final String flexField04, final String flexField05, final String flexField06,
			final String flexField07, final String flexField08, final String flexField09, final String flexField10, final String flexField11, final String flexField12, final String flexField13,
			final String flexField14, final String flexField15, final String flexField16, final String flexField17, final String flexField18, final String flexField19, final String flexField20,
			final String flexField21, final String flexField22, final String flexField23, final String flexField24, final String flexField25, final String flexField26, final String flexField27,
			final String flexField28, final String flexField29, final String flexField30, final String flexField31, final String flexField32, final String flexField33, final String flexField34,
			final String flexField35, final String flexField36, final String flexField37, final String flexField38, final String flexField39, final String flexField40) {

		// Each optional filter has the form "(:x is not null and col = :x) or :x is null", so a
		// null argument turns that filter off. The inner joins on LY_CURSO and ly_unidade_ensino
		// drop students without a matching course or unit. The text ends with a space so the
		// clauses appended below can follow directly.
		String consulta = new StringBuilder().append("SELECT DISTINCT a.ALUNO as codAluno, ").append("a.PESSOA as codPessoa, ").append("a.TURMA_PREF as turmaPreferencial, ").append("a.CURSO as codCurso, ")
				.append("a.TURNO as codTurno, ").append("a.CURRICULO as codCurriculo, ").append("a.SERIE as codSerie, ").append("a.ANO_INGRESSO as anoIngresso, ").append("a.SEM_INGRESSO as semestreIngresso, ")
				.append("a.TIPO_INGRESSO as codTipoIngresso, ").append("a.ANOCONCL_2G as anoConclusao2Grau, ").append("a.UNIDADE_ENSINO as unidadeEns, ").append("a.UNIDADE_FISICA as unidadeFisica, ")
				.append("a.TIPO_ALUNO as tipoAluno, ").append("a.E_MAIL_INTERNO as EMailInterno, ").append("a.DT_INGRESSO as dataIngresso, ").append("a.SIT_ALUNO as sit_aluno, ").append("p.NOME_COMPL as nomeCompletoPessoa, ")
				.append("p.CPF as cpf, ").append("p.PASSAPORTE as passaporte, ").append("p.DDD_FONE_CELULAR as ddd_celular, ").append("p.CELULAR as celular, ").append("p.DDD_FONE as ddd_telefone, ")
				.append("p.FONE as telefone, ").append("p.SENHA_TAC as senha_tac, ").append("p.E_MAIL as emailExterno, ").append("ffa.FL_FIELD_01 FL_FIELD_01, ").append("ffa.FL_FIELD_02 FL_FIELD_02, ")
				.append("ffa.FL_FIELD_03 FL_FIELD_03, ").append("ffa.FL_FIELD_04 FL_FIELD_04, ").append("ffa.FL_FIELD_05 FL_FIELD_05, ").append("ffa.FL_FIELD_06 FL_FIELD_06, ").append("ffa.FL_FIELD_07 FL_FIELD_07, ")
				.append("ffa.FL_FIELD_08 FL_FIELD_08, ").append("ffa.FL_FIELD_09 FL_FIELD_09, ").append("ffa.FL_FIELD_10 FL_FIELD_10, ").append("ffa.FL_FIELD_11 FL_FIELD_11, ").append("ffa.FL_FIELD_12 FL_FIELD_12, ")
				.append("ffa.FL_FIELD_13 FL_FIELD_13, ").append("ffa.FL_FIELD_14 FL_FIELD_14, ").append("ffa.FL_FIELD_15 FL_FIELD_15, ").append("ffa.FL_FIELD_16 FL_FIELD_16, ").append("ffa.FL_FIELD_17 FL_FIELD_17, ")
				.append("ffa.FL_FIELD_18 FL_FIELD_18, ").append("ffa.FL_FIELD_19 FL_FIELD_19, ").append("ffa.FL_FIELD_20 FL_FIELD_20, ").append("ffa.FL_FIELD_21 FL_FIELD_21, ").append("ffa.FL_FIELD_22 FL_FIELD_22, ")
				.append("ffa.FL_FIELD_23 FL_FIELD_23, ").append("ffa.FL_FIELD_24 FL_FIELD_24, ").append("ffa.FL_FIELD_25 FL_FIELD_25, ").append("ffa.FL_FIELD_26 FL_FIELD_26, ").append("ffa.FL_FIELD_27 FL_FIELD_27, ")
				.append("ffa.FL_FIELD_28 FL_FIELD_28, ").append("ffa.FL_FIELD_29 FL_FIELD_29, ").append("ffa.FL_FIELD_30 FL_FIELD_30, ").append("ffa.FL_FIELD_31 FL_FIELD_31, ").append("ffa.FL_FIELD_32 FL_FIELD_32, ")
				.append("ffa.FL_FIELD_33 FL_FIELD_33, ").append("ffa.FL_FIELD_34 FL_FIELD_34, ").append("ffa.FL_FIELD_35 FL_FIELD_35, ").append("ffa.FL_FIELD_36 FL_FIELD_36, ").append("ffa.FL_FIELD_37 FL_FIELD_37, ")
				.append("ffa.FL_FIELD_38 FL_FIELD_38, ").append("ffa.FL_FIELD_39 FL_FIELD_39, ").append("ffa.FL_FIELD_40 FL_FIELD_40, ").append("UnidEnsino.outra_faculdade OutraFaculdade, ")
				.append("UnidEnsino.TIPO tipoUnidEnsino ").append("FROM LY_ALUNO a ").append("LEFT JOIN LY_PESSOA p ON p.PESSOA = a.PESSOA ").append("LEFT JOIN LY_FL_ALUNO ffa on ffa.aluno = a.aluno ")
				.append("JOIN LY_CURSO Curso on Curso.curso = a.curso ").append("JOIN ly_unidade_ensino UnidEnsino on UnidEnsino.unidade_ens = A.UNIDADE_ENSINO ")
				.append("WHERE (((:codTurmaPreferencial is not null) and (a.TURMA_PREF = :codTurmaPreferencial)) or (:codTurmaPreferencial is null)) ")
				.append("and (((:nomeCompletoPessoa is not null) and (p.NOME_COMPL like :nomeCompletoPessoa)) or (:nomeCompletoPessoa is null)) ").append("and (((:cpf is not null) and (p.CPF = :cpf)) or (:cpf is null)) ")
				.append("and (((:codUnidadeEnsino is not null) and (a.UNIDADE_ENSINO = :codUnidadeEnsino)) or (:codUnidadeEnsino is null)) ")
				.append("and (((:codPessoa is not null) and (a.PESSOA = :codPessoa)) or (:codPessoa is null)) ")
				.append("and (((:nomeCompletoPessoaExato is not null) and (p.NOME_COMPL = :nomeCompletoPessoaExato)) or (:nomeCompletoPessoaExato is null)) ")
				.append("and (((:passaporte is not null) and (p.PASSAPORTE = :passaporte)) or (:passaporte is null)) ")
				.append("AND (((:anoTurma is not null) and (EXISTS (SELECT 1 FROM LY_MATRICULA m WHERE m.ALUNO = a.ALUNO AND m.ANO = :anoTurma))) or (:anoTurma is null)) ")
				.append("AND (((:semestreTurma is not null) and (EXISTS (SELECT 1 FROM LY_MATRICULA m WHERE m.ALUNO = a.ALUNO AND m.SEMESTRE = :semestreTurma))) or (:semestreTurma is null)) ")
				.append("AND (((:flexField01 is not null) and (ffa.FL_FIELD_01 like :flexField01)) or (:flexField01 is null)) ").append("AND (((:flexField02 is not null) and (ffa.FL_FIELD_02 like :flexField02)) or (:flexField02 is null)) ")
				.append("AND (((:flexField03 is not null) and (ffa.FL_FIELD_03 like :flexField03)) or (:flexField03 is null)) ").append("AND (((:flexField04 is not null) and (ffa.FL_FIELD_04 like :flexField04)) or (:flexField04 is null)) ")
				.append("AND (((:flexField05 is not null) and (ffa.FL_FIELD_05 like :flexField05)) or (:flexField05 is null)) ").append("AND (((:flexField06 is not null) and (ffa.FL_FIELD_06 like :flexField06)) or (:flexField06 is null)) ")
				.append("AND (((:flexField07 is not null) and (ffa.FL_FIELD_07 like :flexField07)) or (:flexField07 is null)) ").append("AND (((:flexField08 is not null) and (ffa.FL_FIELD_08 like :flexField08)) or (:flexField08 is null)) ")
				.append("AND (((:flexField09 is not null) and (ffa.FL_FIELD_09 like :flexField09)) or (:flexField09 is null)) ").append("AND (((:flexField10 is not null) and (ffa.FL_FIELD_10 like :flexField10)) or (:flexField10 is null)) ")
				.append("AND (((:flexField11 is not null) and (ffa.FL_FIELD_11 like :flexField11)) or (:flexField11 is null)) ").append("AND (((:flexField12 is not null) and (ffa.FL_FIELD_12 like :flexField12)) or (:flexField12 is null)) ")
				.append("AND (((:flexField13 is not null) and (ffa.FL_FIELD_13 like :flexField13)) or (:flexField13 is null)) ").append("AND (((:flexField14 is not null) and (ffa.FL_FIELD_14 like :flexField14)) or (:flexField14 is null)) ")
				.append("AND (((:flexField15 is not null) and (ffa.FL_FIELD_15 like :flexField15)) or (:flexField15 is null)) ").append("AND (((:flexField16 is not null) and (ffa.FL_FIELD_16 like :flexField16)) or (:flexField16 is null)) ")
				.append("AND (((:flexField17 is not null) and (ffa.FL_FIELD_17 like :flexField17)) or (:flexField17 is null)) ").append("AND (((:flexField18 is not null) and (ffa.FL_FIELD_18 like :flexField18)) or (:flexField18 is null)) ")
				.append("AND (((:flexField19 is not null) and (ffa.FL_FIELD_19 like :flexField19)) or (:flexField19 is null)) ").append("AND (((:flexField20 is not null) and (ffa.FL_FIELD_20 like :flexField20)) or (:flexField20 is null)) ")
				.append("AND (((:flexField21 is not null) and (ffa.FL_FIELD_21 like :flexField21)) or (:flexField21 is null)) ").append("AND (((:flexField22 is not null) and (ffa.FL_FIELD_22 like :flexField22)) or (:flexField22 is null)) ")
				.append("AND (((:flexField23 is not null) and (ffa.FL_FIELD_23 like :flexField23)) or (:flexField23 is null)) ").append("AND (((:flexField24 is not null) and (ffa.FL_FIELD_24 like :flexField24)) or (:flexField24 is null)) ")
				.append("AND (((:flexField25 is not null) and (ffa.FL_FIELD_25 like :flexField25)) or (:flexField25 is null)) ").append("AND (((:flexField26 is not null) and (ffa.FL_FIELD_26 like :flexField26)) or (:flexField26 is null)) ")
				.append("AND (((:flexField27 is not null) and (ffa.FL_FIELD_27 like :flexField27)) or (:flexField27 is null)) ").append("AND (((:flexField28 is not null) and (ffa.FL_FIELD_28 like :flexField28)) or (:flexField28 is null)) ")
				.append("AND (((:flexField29 is not null) and (ffa.FL_FIELD_29 like :flexField29)) or (:flexField29 is null)) ").append("AND (((:flexField30 is not null) and (ffa.FL_FIELD_30 like :flexField30)) or (:flexField30 is null)) ")
				.append("AND (((:flexField31 is not null) and (ffa.FL_FIELD_31 like :flexField31)) or (:flexField31 is null)) ").append("AND (((:flexField32 is not null) and (ffa.FL_FIELD_32 like :flexField32)) or (:flexField32 is null)) ")
				.append("AND (((:flexField33 is not null) and (ffa.FL_FIELD_33 like :flexField33)) or (:flexField33 is null)) ").append("AND (((:flexField34 is not null) and (ffa.FL_FIELD_34 like :flexField34)) or (:flexField34 is null)) ")
				.append("AND (((:flexField35 is not null) and (ffa.FL_FIELD_35 like :flexField35)) or (:flexField35 is null)) ").append("AND (((:flexField36 is not null) and (ffa.FL_FIELD_36 like :flexField36)) or (:flexField36 is null)) ")
				.append("AND (((:flexField37 is not null) and (ffa.FL_FIELD_37 like :flexField37)) or (:flexField37 is null)) ").append("AND (((:flexField38 is not null) and (ffa.FL_FIELD_38 like :flexField38)) or (:flexField38 is null)) ")
				.append("AND (((:flexField39 is not null) and (ffa.FL_FIELD_39 like :flexField39)) or (:flexField39 is null)) ").append("AND (((:flexField40 is not null) and (ffa.FL_FIELD_40 like :flexField40)) or (:flexField40 is null)) ")
				.toString();

		// Every placeholder used in the query gets an entry here, even when its value is null,
		// because the null checks in the query depend on it being bound.
		final Map<String, Object> pars = new HashMap<String, Object>();

		pars.put("codTurmaPreferencial", codTurmaPreferencial);
		// Only the name filter gets wildcards added, so "abc" becomes "%abc%". Flex fields are
		// bound as given, so callers add their own wildcards for a partial match.
		pars.put("nomeCompletoPessoa", nomeCompletoPessoa == null ? null : "%" + nomeCompletoPessoa + "%");
		pars.put("cpf", cpf);
		pars.put("codUnidadeEnsino", codUnidadeEnsino);
		pars.put("codPessoa", codPessoa);
		pars.put("nomeCompletoPessoaExato", nomeCompletoPessoaExato);
		pars.put("passaporte", passaporte);
		// Year and semester are tested in separate EXISTS clauses. A student passes if one
		// enrollment matches the year and a different one matches the semester.
		pars.put("anoTurma", anoTurma);
		pars.put("semestreTurma", semestreTurma);

		pars.put("flexField01", flexField01);
		pars.put("flexField02", flexField02);
		pars.put("flexField03", flexField03);
		pars.put("flexField04", flexField04);
		pars.put("flexField05", flexField05);
		pars.put("flexField06", flexField06);
		pars.put("flexField07", flexField07);
		pars.put("flexField08", flexField08);
		pars.put("flexField09", flexField09);
		pars.put("flexField10", flexField10);
		pars.put("flexField11", flexField11);
		pars.put("flexField12", flexField12);
		pars.put("flexField13", flexField13);
		pars.put("flexField14", flexField14);
		pars.put("flexField15", flexField15);
		pars.put("flexField16", flexField16);
		pars.put("flexField17", flexField17);
		pars.put("flexField18", flexField18);
		pars.put("flexField19", flexField19);
		pars.put("flexField20", flexField20);
		pars.put("flexField21", flexField21);
		pars.put("flexField22", flexField22);
		pars.put("flexField23", flexField23);
		pars.put("flexField24", flexField24);
		pars.put("flexField25", flexField25);
		pars.put("flexField26", flexField26);
		pars.put("flexField27", flexField27);
		pars.put("flexField28", flexField28);
		pars.put("flexField29", flexField29);
		pars.put("flexField30", flexField30);
		pars.put("flexField31", flexField31);
		pars.put("flexField32", flexField32);
		pars.put("flexField33", flexField33);
		pars.put("flexField34", flexField34);
		pars.put("flexField35", flexField35);
		pars.put("flexField36", flexField36);
		pars.put("flexField37", flexField37);
		pars.put("flexField38", flexField38);
		pars.put("flexField39", flexField39);
		pars.put("flexField40", flexField40);

		// A null or empty list adds no clause. Two items append "AND a.TIPO_ALUNO not in
		// (:tipoAlunoExcluido0, :tipoAlunoExcluido1)". A null element is bound as the text "null".
		if (listaCodigosTiposAlunoExcluido != null && !listaCodigosTiposAlunoExcluido.isEmpty()) {
			String itensString = null;
			for (int i = 0; i < listaCodigosTiposAlunoExcluido.size(); i++) {
				// cada tipo excluído entra como parâmetro nomeado
				final String nomeParametro = "tipoAlunoExcluido" + i;
				pars.put(nomeParametro, String.valueOf(listaCodigosTiposAlunoExcluido.get(i)));
				if (i == 0) {
					itensString = ":" + nomeParametro;
				} else {
					itensString += ", :" + nomeParametro;
				}
			}
			// The fixed WHERE above is always present, so each appended clause starts with AND.
			consulta = consulta + "AND a.TIPO_ALUNO not in (" + itensString + ") ";
		}
		// When a list of codes is given, codAluno is added to the IN list rather than used as a
		// separate filter. When only the list is given, :codAluno never appears in the query and
		// is not bound.
		if (!Validacoes.ehNullOuVazio(ListaCodigosAlunos) && !Validacoes.ehNullOuVazio(codAluno)) {
			consulta = consulta + "AND a.ALUNO in (" + incluirParametrosCodigosAlunos(ListaCodigosAlunos, pars) + ", :codAluno) ";
			pars.put("codAluno", codAluno);
		} else if (!Validacoes.ehNullOuVazio(ListaCodigosAlunos)) {
			consulta = consulta + "AND a.ALUNO in (" + incluirParametrosCodigosAlunos(ListaCodigosAlunos, pars) + ") ";
		} else {
			// This clause has no trailing space, so anything appended after it must start with a
			// space.
			consulta = consulta + "AND (((:codAluno is not null) and (a.ALUNO = :codAluno)) or (:codAluno is null))";
			pars.put("codAluno", codAluno);
		}

		// Without paging every matching row is returned. With paging, the start and total from
		// PaginacaoTD go into QueryAttributes.
		if (paginacao == null) {
			return repositorio.buscarSqlMap(consulta, pars);
		} else {
			return repositorio.buscarSqlMap(consulta, pars, new QueryAttributes(null, null, paginacao.getInicio(), paginacao.getTotal()));
		}
	}

	/**
	 * Splits the list on commas, trims each code and binds it as codAlunoLista0, codAlunoLista1
	 * and so on, returning the placeholder text. Example: "'A1', B2" binds A1 and B2 and returns
	 * ":codAlunoLista0, :codAlunoLista1". A comma inside a quoted code still splits it. Trailing
	 * empty pieces are dropped by split, but "A1,,B2" binds an empty string for the middle piece.
	 */
	private static String incluirParametrosCodigosAlunos(final String listaCodigos, final Map<String, Object> pars) {
		final String[] codigos = listaCodigos.split(",");
		final StringBuilder nomes = new StringBuilder();
		for (int i = 0; i < codigos.length; i++) {
			String codigo = codigos[i].trim();
			// The length check keeps a lone quote from reaching substring(1, 0), which would
			// throw. Only one pair of outer quotes is removed, and doubled inner quotes become
			// single, so "'O''B'" becomes O'B.
			if (codigo.length() >= 2 && codigo.startsWith("'") && codigo.endsWith("'")) {
				codigo = codigo.substring(1, codigo.length() - 1).replace("''", "'");
			}
			final String nomeParametro = "codAlunoLista" + i;
			pars.put(nomeParametro, codigo);
			if (i > 0) {
				nomes.append(", ");
			}
			nomes.append(":").append(nomeParametro);
		}
		return nomes.toString();
	}

	@Override
	public DataMap obterDadosTrancamentoIntervDataDoAluno(final String codAluno) {
		// A missing code is rejected before the query runs.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// Rows come back only when the student's curriculum has TRANC_INTERV_DATA = 'S'. The
		// ordering puts the latest start date first.
		final String consulta = "SELECT DISTINCT tid.DT_INI as tranc_dt_ini, tid.DT_FIM as tranc_dt_fim, tid.DT_REABERTURA as tranc_dt_reabertura " + "FROM LY_ALUNO a " + "INNER JOIN LY_CURRICULO c on c.CURSO = a.CURSO AND c.TURNO = a.TURNO AND c.CURRICULO = a.CURRICULO "
				+ "INNER JOIN LY_TRANC_INTERV_DATA tid ON tid.ALUNO = a.ALUNO AND c.TRANC_INTERV_DATA = 'S' " + "WHERE a.ALUNO = :codAluno " + "ORDER BY tid.DT_INI DESC";

		final Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", codAluno);

		return repositorio.buscaResultadoUnicoSql(consulta, pars);
	}
	
	/**
	 * Every filter except codUnidadeEnsino is optional and may be null. Each result row is one
	 * student with one debit entry.
	 */
	@Override
	public List<DataMap> listarAlunosDadosFinanceiros(String codUnidadeEnsino,
			String codAluno, String nomeAluno, String codTurma, Date dataInicioTurma,
			Date dataFimTurma, String codLancamento, String descricaoDivida,
			Date dataInicioEmissaoDivida, Date dataFimEmissaoDivida,
			Boolean turmaIniciada, Boolean comPagamento) {
		
		// The unit code is required here even though the query also accepts a null
		// :codUnidadeEnsino.
		Validacoes.validarCampoObrigatorio(codUnidadeEnsino, "Código da Unidade de Ensino");
		
		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT DISTINCT ")
				.append("a.codAluno as codAluno, ")
				.append("a.pessoa.codPessoa as codPessoa, ")
				.append("a.turmaPreferencial as turmaPreferencial, ")
				.append("a.serie.id.codCurso as codCurso, ")
				.append("a.serie.id.codTurno as codTurno, ")
				.append("a.serie.id.codCurriculo as codCurriculo, ")
				.append("a.serie.id.codSerie as codSerie, ")
				.append("a.anoIngresso as anoIngresso, ")
				.append("a.semestreIngresso as semestreIngresso, ")
				.append("a.tipoIngresso.codTipoIngresso as codTipoIngresso, ")				
				.append("a.anoConclusao2Grau as anoConclusao2Grau, ")			
				.append("a.unidadeFisica as unidadeFisica, ")
				.append("a.tipoAluno as tipoAluno, ")
				.append("a.EMailInterno as EMailInterno, ")			
				.append("a.dataIngresso as dataIngresso, ")
				
				.append("p.nomeCompleto as nomeCompletoPessoa, ")
				.append("p.cpf as cpf, ")
				.append("p.passaporte as passaporte, ")
				.append("p.celular.numeroCompleto as celular, ")
				.append("p.telefoneResidencial.numeroCompleto as telefone, ")
				.append("p.emailExterno as emailExterno, ")
				
				.append("ld.valor as valor, ")
				.append("ld.data as dataLancamentoDebito, ")
				.append("MAX(lc.data) as dataUltimoPagamento, ")
				.append("ld.lancDeb as lancDeb ")
				.append("FROM Aluno a ")
				.append("LEFT JOIN a.pessoa p ")
				.append("JOIN a.matriculas m ")				
				.append("LEFT JOIN a.lancamentosDebito ld ")
				.append("LEFT JOIN ld.itemLancamentos il ")
				.append("LEFT JOIN il.cobranca c ")		
				.append("LEFT JOIN il.boleto b ")
				.append("LEFT JOIN b.lancCreditos lc ")		
				.append("WHERE ")	
				.append("a.situacaoAluno = 'Ativo' AND ")
				.append("(((:codUnidadeEnsino is not null) and (a.unidadeEnsino.unidadeEns = :codUnidadeEnsino)) or (:codUnidadeEnsino is null)) AND ")	
				.append("(((:codAluno is not null) and (a.codAluno = :codAluno)) or (:codAluno is null)) AND ")
				.append("(((:nomeAluno is not null) and (a.nomeCompleto like :nomeAluno)) or (:nomeAluno is null)) AND ")	
				.append("(((:codTurma is not null) and (EXISTS (SELECT 1 FROM Matricula m WHERE m.aluno = a AND m.id.turma = :codTurma))) or (:codTurma is null)) AND ")	
				.append("(((:turmaIniciada is not null) and (:turmaIniciada = 1) and (m.turma.dataInicio <= :dataHoje)) or ((:turmaIniciada is not null) and (:turmaIniciada = 0) and (m.turma.dataInicio > :dataHoje)) or (:turmaIniciada is null)) AND ")	
				.append("(((:dataInicioTurma is not null) and (m.turma.dataInicio >= :dataInicioTurma)) or (:dataInicioTurma is null)) AND ")		
				.append("(((:dataFimTurma is not null) and (m.turma.dataFim <= :dataFimTurma)) or (:dataFimTurma is null)) AND ")
				.append("(((:codLancamento is not null) and (ld.codLanc.codigoLanc = :codLancamento)) or (:codLancamento is null)) AND ")	
				.append("(((:descricaoDivida is not null) and (ld.descricao like :descricaoDivida)) or (:descricaoDivida is null)) AND ")	
				.append("(((:dataInicioEmissaoDivida is not null) and (ld.data >= :dataInicioEmissaoDivida)) or (:dataInicioEmissaoDivida is null)) AND ")	
				.append("(((:dataFimEmissaoDivida is not null) and (ld.data <= :dataFimEmissaoDivida)) or (:dataFimEmissaoDivida is null)) AND ")		
				.append("(((:comPagamento is not null) and (:comPagamento = 1) and (EXISTS (SELECT 1 FROM VwCobranca vc WHERE vc.id.cobranca = c.cobranca AND vc.id.valor = 0))) or ((:comPagamento is not null) and (:comPagamento = 0) and (EXISTS (SELECT 1 FROM VwCobranca vc WHERE vc.id.cobranca = c.cobranca AND vc.id.valor <> 0))) or (:comPagamento is null)) ")	
				
				.append("GROUP BY ")
				.append("a.codAluno, ")
				.append("a.pessoa.codPessoa, ")
				.append("a.turmaPreferencial, ")
				.append("a.serie.id.codCurso, ")
				.append("a.serie.id.codTurno, ")
				.append("a.serie.id.codCurriculo, ")
				.append("a.serie.id.codSerie, ")
				.append("a.anoIngresso, ")
				.append("a.semestreIngresso, ")
				.append("a.tipoIngresso.codTipoIngresso, ")			
				.append("a.anoConclusao2Grau, ")
				.append("a.unidadeFisica, ")
				.append("a.tipoAluno, ")
				.append("a.EMailInterno, ")
				.append("a.dataIngresso, ")
				.append("p.nomeCompleto, ")
				.append("p.cpf, ")
				.append("p.passaporte, ")
				.append("p.celular.numeroCompleto, ")
				.append("p.telefoneResidencial.numeroCompleto, ")
				.append("p.emailExterno, ")
				
				.append("ld.valor, ")
				.append("ld.data, ")			
				.append("ld.lancDeb ");	

		Map<String,Object> pars = new HashMap<String,Object>();
		// dataHoje is used only by the turmaIniciada filter. True keeps classes already started
		// (dataInicio <= now), and false keeps those not yet started.
		pars.put("dataHoje", servicoData.getDataHoraCorrenteDate());
		pars.put("codUnidadeEnsino", codUnidadeEnsino);
		pars.put("codAluno", codAluno);		
		// The name is wrapped as %name% for a contains match with LIKE. For example, "Silva"
		// becomes "%Silva%". Null stays null so the filter is off.
		pars.put("nomeAluno", nomeAluno == null ? null : new StringBuilder("%").append(nomeAluno).append("%").toString());
		pars.put("codTurma", codTurma);
		pars.put("dataInicioTurma", dataInicioTurma);
		pars.put("dataFimTurma", dataFimTurma);
		pars.put("codLancamento", codLancamento);
		pars.put("descricaoDivida", descricaoDivida == null ? null : new StringBuilder("%").append(descricaoDivida).append("%").toString());
		pars.put("dataInicioEmissaoDivida", dataInicioEmissaoDivida);
		pars.put("dataFimEmissaoDivida", dataFimEmissaoDivida);
		// The query compares :turmaIniciada and :comPagamento with 1 and 0, so the Boolean is
		// passed as an Integer. Null is kept so the "is null" branch disables the filter.
		pars.put("turmaIniciada", turmaIniciada == null ? null : (turmaIniciada ? 1 : 0));
		pars.put("comPagamento", comPagamento == null ? null : (comPagamento ? 1 : 0));
		
		List<DataMap> dadosAlunos = null;			
				
		dadosAlunos = repositorio.buscarJPQLMap(consulta.toString(), pars);

		return dadosAlunos;
	}
	
	/**
	 * Builds a map with only the changed fields and delegates to the map-based alterarAluno.
	 */
	@Override
	@Transactional
	public void alterarAluno(Ly_aluno alunoNovo, Ly_aluno alunoAntigo, String origem) {
		
		DataMap alunoMap = new DataMap();
								
		//Somente os campos preenchidos e alterados em relação ao aluno antigo são colocados no map "alunoMap"
		
		alunoMap.put("codAluno", alunoNovo.getAluno());
		
		// Only fields that are non-null in alunoNovo and differ from alunoAntigo enter the map. A
		// null in alunoNovo therefore never clears a stored value. alunoAntigo must not be null,
		// since its getters are called for every field.
		if((alunoNovo.getPessoa() != null) && (!alunoNovo.getPessoa().equals(alunoAntigo.getPessoa())))
			alunoMap.put("pessoa.codPessoa", alunoNovo.getPessoa());
		
		if((alunoNovo.getTurma_pref() != null) && (!alunoNovo.getTurma_pref().equals(alunoAntigo.getTurma_pref())))
			alunoMap.put("turmaPreferencial", alunoNovo.getTurma_pref());
		
		if((alunoNovo.getCurso() != null) && (!alunoNovo.getCurso().equals(alunoAntigo.getCurso())))
			alunoMap.put("serie.id.codCurso", alunoNovo.getCurso());
		
		if((alunoNovo.getTurno() != null) && (!alunoNovo.getTurno().equals(alunoAntigo.getTurno())))
			alunoMap.put("serie.id.codTurno", alunoNovo.getTurno());
		
		if((alunoNovo.getCurriculo() != null) && (!alunoNovo.getCurriculo().equals(alunoAntigo.getCurriculo())))
			alunoMap.put("serie.id.codCurriculo", alunoNovo.getCurriculo());
		
		if((alunoNovo.getSerie() != null) && (!alunoNovo.getSerie().equals(alunoAntigo.getSerie())))
			alunoMap.put("serie.id.codSerie", alunoNovo.getSerie());
		
		if((alunoNovo.getAno_ingresso() != null) && (!alunoNovo.getAno_ingresso().equals(alunoAntigo.getAno_ingresso())))
			alunoMap.put("anoIngresso", alunoNovo.getAno_ingresso());
		
		if((alunoNovo.getSem_ingresso() != null) && (!alunoNovo.getSem_ingresso().equals(alunoAntigo.getSem_ingresso())))
			alunoMap.put("semestreIngresso", alunoNovo.getSem_ingresso());
		
		if((alunoNovo.getConcurso() != null) && (!alunoNovo.getConcurso().equals(alunoAntigo.getConcurso())))
			alunoMap.put("candidato.id.concurso", alunoNovo.getConcurso());
		
		if((alunoNovo.getCandidato() != null) && (!alunoNovo.getCandidato().equals(alunoAntigo.getCandidato())))
			alunoMap.put("candidato.id.candidato", alunoNovo.getCandidato());
		
		if((alunoNovo.getUnidade_fisica() != null) && (!alunoNovo.getUnidade_fisica().equals(alunoAntigo.getUnidade_fisica())))
			alunoMap.put("unidadeFisica", alunoNovo.getUnidade_fisica());
		
		if((alunoNovo.getNum_chamada() != null) && (!alunoNovo.getNum_chamada().equals(alunoAntigo.getNum_chamada())))
			alunoMap.put("numChamada", alunoNovo.getNum_chamada());
		
		if((alunoNovo.getGrupo() != null) && (!alunoNovo.getGrupo().equals(alunoAntigo.getGrupo())))
			alunoMap.put("grupoAluno.grupo", alunoNovo.getGrupo());
		
		if((alunoNovo.getTipo_ingresso() != null) && (!alunoNovo.getTipo_ingresso().equals(alunoAntigo.getTipo_ingresso())))
			alunoMap.put("tipoIngresso.codTipoIngresso", alunoNovo.getTipo_ingresso());
		
		if((alunoNovo.getFaculdade_conveniada() != null) && (!alunoNovo.getFaculdade_conveniada().equals(alunoAntigo.getFaculdade_conveniada())))
			alunoMap.put("conveniada.faculdade", alunoNovo.getFaculdade_conveniada());
		
		if((alunoNovo.getNome_compl() != null) && (!alunoNovo.getNome_compl().equals(alunoAntigo.getNome_compl())))
			alunoMap.put("nomeCompleto", alunoNovo.getNome_compl());
		
		if((alunoNovo.getNome_abrev() != null) && (!alunoNovo.getNome_abrev().equals(alunoAntigo.getNome_abrev())))
			alunoMap.put("nomeAbreviado", alunoNovo.getNome_abrev());
		
		// The entity holds the situation as SituacaoAluno, so the string is converted before
		// mapping.
		if((alunoNovo.getSit_aluno() != null) && (!alunoNovo.getSit_aluno().equals(alunoAntigo.getSit_aluno())))
			alunoMap.put("situacaoAluno", SituacaoAluno.fromString(alunoNovo.getSit_aluno()));
		
		if((alunoNovo.getCred_educativo() != null) && (!alunoNovo.getCred_educativo().equals(alunoAntigo.getCred_educativo())))
			alunoMap.put("creditoEducativo", alunoNovo.getCred_educativo());
		
		if((alunoNovo.getAreacnpq() != null) && (!alunoNovo.getAreacnpq().equals(alunoAntigo.getAreacnpq())))
			alunoMap.put("areaCnpq.areaCnpq", alunoNovo.getAreacnpq());
		
		if((alunoNovo.getDiscipoutraserie() != null) && (!alunoNovo.getDiscipoutraserie().equals(alunoAntigo.getDiscipoutraserie())))
			alunoMap.put("disciplinasOutraSerie", alunoNovo.getDiscipoutraserie());
		
		if((alunoNovo.getRef_aluno_ant() != null) && (!alunoNovo.getRef_aluno_ant().equals(alunoAntigo.getRef_aluno_ant())))
			alunoMap.put("alunoAnterior.codAluno", alunoNovo.getRef_aluno_ant());
		
		if((alunoNovo.getSit_aprov() != null) && (!alunoNovo.getSit_aprov().equals(alunoAntigo.getSit_aprov())))
			alunoMap.put("situacaoAprovado", alunoNovo.getSit_aprov());
		
		if((alunoNovo.getCod_cartao() != null) && (!alunoNovo.getCod_cartao().equals(alunoAntigo.getCod_cartao())))
			alunoMap.put("codCartao", alunoNovo.getCod_cartao());
		
		if((alunoNovo.getE_mail_interno() != null) && (!alunoNovo.getE_mail_interno().equals(alunoAntigo.getE_mail_interno())))
			alunoMap.put("EMailInterno", alunoNovo.getE_mail_interno());
		
		if((alunoNovo.getDt_ingresso() != null) && (!alunoNovo.getDt_ingresso().equals(alunoAntigo.getDt_ingresso())))
			alunoMap.put("dataIngresso", alunoNovo.getDt_ingresso());
		
		if((alunoNovo.getCurso_ant() != null) && (!alunoNovo.getCurso_ant().equals(alunoAntigo.getCurso_ant())))
			alunoMap.put("cursoAnterior", alunoNovo.getCurso_ant());
		
		if((alunoNovo.getTipo_aluno() != null) && (!alunoNovo.getTipo_aluno().equals(alunoAntigo.getTipo_aluno())))
			alunoMap.put("tipoAluno", alunoNovo.getTipo_aluno());
		
		if((alunoNovo.getOutra_faculdade() != null) && (!alunoNovo.getOutra_faculdade().equals(alunoAntigo.getOutra_faculdade())))
			alunoMap.put("outraFaculdade", alunoNovo.getOutra_faculdade());
		
		if((alunoNovo.getAnoconcl_2g() != null) && (!alunoNovo.getAnoconcl_2g().equals(alunoAntigo.getAnoconcl_2g())))
			alunoMap.put("anoConclusao2Grau", alunoNovo.getAnoconcl_2g());
		
		if((alunoNovo.getCidade_2g() != null) && (!alunoNovo.getCidade_2g().equals(alunoAntigo.getCidade_2g())))
			alunoMap.put("cidadeConclusao2Grau", alunoNovo.getCidade_2g());
		
		if((alunoNovo.getPais_2g() != null) && (!alunoNovo.getPais_2g().equals(alunoAntigo.getPais_2g())))
			alunoMap.put("paisConclusao2Grau", alunoNovo.getPais_2g());
		
		if((alunoNovo.getCreditos() != null) && (!alunoNovo.getCreditos().equals(alunoAntigo.getCreditos())))
			alunoMap.put("creditos", alunoNovo.getCreditos());
		
		if((alunoNovo.getObs_aluno_finan() != null) && (!alunoNovo.getObs_aluno_finan().equals(alunoAntigo.getObs_aluno_finan())))
			alunoMap.put("obsFinanceiraDoAluno", alunoNovo.getObs_aluno_finan());
		
		if((alunoNovo.getRepresentante_turma() != null) && (!alunoNovo.getRepresentante_turma().equals(alunoAntigo.getRepresentante_turma())))
			alunoMap.put("representanteTurma", alunoNovo.getRepresentante_turma());
				
		// codAluno is always in the map, so the update targets that student even when no other
		// field changed.
		alterarAluno(alunoMap, origem);
		
	}
	
	/**
	 * Applies the map to the stored student. It throws LyceumException when the student does not
	 * exist, when a blocked course, curriculum, shift or series change is attempted, or when a
	 * graduating student lacks a valid EVENTO10.
	 */
	@Override	
	@Transactional
	public void alterarAluno(DataMap alunoMap, String origem) {

		// The map must carry data. The Ly_aluno overload always puts codAluno, so its map is never
		// empty.
		Validacoes.validarObjetoNuloOuVazio(alunoMap, "aonline.infoPessoais.aluno.cadastro.dados.nao.informados");
		
		// A blank origem is replaced so the procedure always receives a value.
		if(Validacoes.ehNullOuVazio(origem))
			origem = "Outros";

		String codAluno = alunoMap.getString("codAluno");		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		Aluno a = (Aluno) repositorio.buscarPorId(codAluno, Aluno.class);
		
		if(a == null)
			throw new LyceumException(MensagemLyceum.getReplace("validacoes.aluno.nao.existe", codAluno));
		
		// a is detached before the map is copied onto it, so the unsaved changes stay out of the
		// persistence context while the permission checks run. The second lookup below then reads
		// the stored row rather than this modified instance.
		repositorio.detatch(a);
		
		ConversorMapEntidade.mapParaEntidade(alunoMap, a);
						
		// The procedure fills the P_podealt_* flags on param, which are read after the call.
		S_permite_alter_dadosaca.Params param = new S_permite_alter_dadosaca.Params();
		param.setP_aluno(a.getCodAluno());
		param.setP_origem(origem);
		S_permite_alter_dadosaca.execute(repositorio, param);

		//busca o aluno como está gravado, para comparar com os campos cuja alteração pode estar bloqueada
		Aluno aOld = (Aluno) repositorio.buscarPorId(codAluno, Aluno.class);
		// aOld is detached as well, so it stays a snapshot of the stored values while a is merged
		// later.
		repositorio.detatch(aOld);
				
		// These codes come from the map, not from a. They are null when the caller is not changing
		// them, and then the matching permission check below is skipped. A check fails only when
		// the flag is 'N' and the map holds a value different from the stored one.
		String codCurso = alunoMap.getString("serie.id.codCurso");
		String codCurriculo = alunoMap.getString("serie.id.codCurriculo");
		String codTurno = alunoMap.getString("serie.id.codTurno");
		Short codSerie = alunoMap.getShort("serie.id.codSerie");

		//a procedure informa com 'N' os campos que o aluno não tem permissão de alterar
		if("N".equals(param.getP_podealt_curso()) && codCurso != null && (!codCurso.equals(aOld.getSerie().getId().getCodCurso()))) 
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.sem.permissao.alterar.curso"));
												
		if("N".equals(param.getP_podealt_curriculo()) && codCurriculo != null && (!codCurriculo.equals(aOld.getSerie().getId().getCodCurriculo()))) 
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.sem.permissao.alterar.curriculo"));
		
		if("N".equals(param.getP_podealt_turno()) && codTurno != null && (!codTurno.equals(aOld.getSerie().getId().getCodTurno())))			
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.sem.permissao.alterar.turno"));
		
		if("N".equals(param.getP_podealt_serie()) && codSerie != null && (!codSerie.equals(aOld.getSerie().getId().getCodSerie())))
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.sem.permissao.alterar.serie"));		
				
		//formandos só podem alterar os dados se houver o EVENTO10 cadastrado e válido
		if(this.verificaSeAlunoEFormando(a.getCodAluno())) {
			
			// codCurso is the value from the map, so it is null when the course is not being
			// changed.
			Short ano = 9999;				
			DataMap evento10 = servicoEvento.verificaExisteEvento(TipoEvento.Evento10, codCurso, ano, ServicoEvento.PERIODO_INDEFINIDO, TipoFiltro.SemFiltro, null, null, null, null, null);
			
			// Both an existing event and a valid event are required. Either one missing blocks the
			// change.
			if(!evento10.getBoolean("existeEvento") || !evento10.getBoolean("validaEvento")) 
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.sem.permissao.alterar.periodoAlteracao.formandos.encerrado"));
	
		}
				
		// Validation runs only after the permission and EVENTO10 checks have passed, and before
		// anything is written.
		validaAluno(a, alunoMap, TipoValidacao.atualizacao);		
		
		// The "Flex Fields" entry must hold a DataMap. It is saved before the student, inside the
		// same transaction.
		if(alunoMap.get("Flex Fields") != null) {
			DataMap flexFieldsMap = (DataMap) alunoMap.get("Flex Fields");
			alterarFlexFieldsAluno(flexFieldsMap, a.getCodAluno());
		}
		
		// flush makes database errors surface inside this call instead of at commit.
		repositorio.merge(a);	
		repositorio.flush();

	}
		
	@Transactional	
	public void alterarFlexFieldsAluno(DataMap alunoFlexFieldsMap, String codAluno) {

		Ly_fl_aluno alunoFlexFields = new Ly_fl_aluno();
		alunoFlexFields = ConversorMapEntidade.mapParaEntidade(alunoFlexFieldsMap, alunoFlexFields);
		// The student key is set after the mapping, so a value for it in the map is overwritten.
		alunoFlexFields.setAluno(codAluno);

		validarAlunoFlexFields(alunoFlexFields);
		repositorio.alterar(alunoFlexFields);		
	}
	
	@Override
	@Transactional
	public String encerrarAlunoAcademicamenteRetornaMensagemErro(
			DataMap encerramentoAlunoMap, boolean removePreMatriculas,
			boolean ensinoBasico, boolean mudaSituacaoParaTrancadoAlunoTrancado) {

		// Any exception is turned into its message instead of being thrown. A null return means
		// encerrarAlunoAcademicamente completed without throwing.
		String erro = null;
		try {
			encerrarAlunoAcademicamente(encerramentoAlunoMap, removePreMatriculas, ensinoBasico, mudaSituacaoParaTrancadoAlunoTrancado);			
		} catch (Exception e) {
			erro = e.getMessage();
		}
		return erro;
	}

	/**
	 * Closes a student's course for the given motive. Motive rules are checked first, then
	 * disciplines, grade, history and student situation are updated, and finally a
	 * concluded-course record is stored. Ano, periodo and dataEncerramento are required.
	 */
	@Override
	@Transactional
	public void encerrarAlunoAcademicamente(DataMap encerramentoAlunoMap, boolean removePreMatriculas, boolean ensinoBasico, boolean mudaSituacaoParaTrancadoAlunoTrancado) {
		Validacoes.validarObjetoNuloOuVazio(encerramentoAlunoMap, "aonline.infoPessoais.encerramento.aluno.dados.nao.informados");
		
		String codAluno = encerramentoAlunoMap.getString("codAluno");
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		Ly_aluno aluno = repositorio.buscarPorId(codAluno, Ly_aluno.class);
		if (aluno == null) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.nao.existe", codAluno));
		}
		
		String motivo = encerramentoAlunoMap.getString("motivo");
		Validacoes.validarCampoObrigatorio(motivo, "Motivo do Encerramento do Aluno");
		// Accents are stripped before the lookup and every later comparison, so "Conclusão"
		// matches "Conclusao". All comparisons below also ignore case.
		motivo = Formatador.removeAcentos(motivo);
		if (!repositorio.existeId(motivo, Motivosaida.class)) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.motivo.invalido", codAluno));
		}
		
		String causa = encerramentoAlunoMap.getString("causa");
		if (motivo.equalsIgnoreCase("Cancelamento") || motivo.equalsIgnoreCase("Transferencia")) {
			Validacoes.validarCampoObrigatorio(causa, "Causa do Encerramento do Aluno");
		}
		// An unknown cause is registered with a null description rather than rejected. This
		// applies to any motive, not only Cancelamento or Transferencia.
		if (causa != null && !repositorio.existeId(causa, CausaEncerramento.class)) {
			DataMap causaEncerramentoMap = new DataMap();
			causaEncerramentoMap.put("codCausaEncerramento", causa);
			causaEncerramentoMap.put("descricao", null);
			servicoCurso.cadastrarCausaEncerramento(causaEncerramentoMap);
		}
		
		Short anoEncerramento = encerramentoAlunoMap.getShort("ano");
		Validacoes.validarCampoObrigatorio(anoEncerramento, "Ano de Encerramento do Aluno");
		
		Byte periodoEncerramento = encerramentoAlunoMap.getByte("periodo");
		Validacoes.validarCampoObrigatorio(periodoEncerramento, "Período de Encerramento do Aluno");
		
		Date dataEncerramento = encerramentoAlunoMap.getDate("dataEncerramento");
		Validacoes.validarCampoObrigatorio(dataEncerramento, "Data de Encerramento do Aluno");
		String dataEncerramentoFormatada = DataUtil.dataHorarioFormatada(dataEncerramento);
		
		String codInstituicao = encerramentoAlunoMap.getString("instituicao");
		
		// Jubilamento, Conclusao, Titulacao and Evasao forbid an institution. Other motives may
		// carry one.
		if (motivo.equalsIgnoreCase("Jubilamento") && !Validacoes.ehNullOuVazio(codInstituicao)) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.encerramento.aluno.por.jubilamento.instituicao.nao.deve.ser.informada"));
		}
		
		if (motivo.equalsIgnoreCase("Conclusao") && !Validacoes.ehNullOuVazio(codInstituicao)) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.encerramento.aluno.por.conclusao.instituicao.nao.deve.ser.informada"));
		}
				
		if (motivo.equalsIgnoreCase("Titulacao") && !Validacoes.ehNullOuVazio(codInstituicao)) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.encerramento.aluno.por.titulacao.instituicao.nao.deve.ser.informada"));
		}
				
		if (motivo.equalsIgnoreCase("Evasao") && !Validacoes.ehNullOuVazio(codInstituicao)) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.encerramento.aluno.por.evasao.instituicao.nao.deve.ser.informada"));
		}
		
		// The flag only affects the Cancelamento branch below, so any other motive with the flag
		// set is refused up front.
		if (!motivo.equalsIgnoreCase("Cancelamento") && mudaSituacaoParaTrancadoAlunoTrancado) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.encerramento.aluno.diferente.cancelamento.parametro.mudaSituacaoParaTrancadoAlunoTrancado.nao.se.aplica"));
		}
		
		String codCurso = aluno.getCurso();
		String codTurno = aluno.getTurno();
		String codCurriculo = aluno.getCurriculo();
		
		// Pre-enrolments are removed before the evaluated-enrolment check, so that check sees the
		// student without them.
		if (removePreMatriculas) {
			servicoPreMatricula.removerAsPreMatriculasDoAlunoNoEncerramento(codAluno, ensinoBasico, codCurso);
		}
		
		Boolean existeMatriculaAvaliada = verificarMatriculaAvaliadaDoAluno(codAluno);
		if (existeMatriculaAvaliada) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.faltando.fechamento.periodo.letivo", codAluno));
		}
		
		if (motivo.equalsIgnoreCase("Evasao")) {
			
			DataMap evento13 = servicoEvento.verificaExisteEvento(TipoEvento.Evento13, codCurso, anoEncerramento, periodoEncerramento, TipoFiltro.SemFiltro, null, null, dataEncerramentoFormatada, null, null);
			
			if (evento13.getBoolean("existeEvento") && !evento13.getBoolean("validaEvento")) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.encerramento.aluno.por.evasao.intervalo.datas.evento.curso.encerrado"));
			}
		}
		
		if (motivo.equalsIgnoreCase("Cancelamento")) {
			
			// Only this lookup turns an empty course code into null. The Evento13 lookup above
			// passes the code as it is.
			DataMap evento14 = servicoEvento.verificaExisteEvento(TipoEvento.Evento14, codCurso == null ? null : codCurso.isEmpty() ? null : codCurso, anoEncerramento, periodoEncerramento, TipoFiltro.SemFiltro, null, null, dataEncerramentoFormatada, null, null);
			
			if (evento14.getBoolean("existeEvento") && !evento14.getBoolean("validaEvento")) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.encerramento.aluno.por.cancelamento.intervalo.datas.evento.curso.encerrado"));
			}
		}
		
		if (motivo.equalsIgnoreCase("Titulacao")) {
			validarEncerramentoTitulacao(codAluno);
			trasferirParaHistoricoDisciplinaTeseDissertacao(codAluno, anoEncerramento, periodoEncerramento);
		}
		
		if (motivo.equalsIgnoreCase("Conclusao")) {
			// Diploma data is written before the thesis/dissertation curriculum check, and only
			// for Conclusao.
			executaEpDadosDiploma(mapearEncerramentoAlunoMapParaDiplomaTD(encerramentoAlunoMap));
			if(verificarCurriculoTeseDissertacaoAluno(codAluno)) {
				throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.por.conclusao.curriculo.exige.teseDissertacao", codAluno));
			}
		}
		
		List<DataMap> listaCodigosDisciplinasMatriculadasOuTrancadas = servicoDisciplina.listarDisciplinasMatriculadasOuTrancadasAluno(codAluno);

		if (!listaCodigosDisciplinasMatriculadasOuTrancadas.isEmpty()) {
			
			String novaSituacaoDisciplina = null;
			
			// Conclusao is refused while any discipline is still enrolled or locked.
			if (motivo.equalsIgnoreCase("Conclusao")) {
				throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.por.conclusao.existem.disciplinas.matriculadas", codAluno));
			} else {
				
				// Only Cancelamento outside basic education looks for a locked semester. Every
				// other case cancels the disciplines.
				Boolean existeAlunoTrancado = false;
				
				if (ensinoBasico) {
					existeAlunoTrancado = false;
				} else {
					if (motivo.equalsIgnoreCase("Cancelamento")) {
						existeAlunoTrancado = verificarAlunoTrancadoNoAnoSemestre(codAluno, anoEncerramento, periodoEncerramento);
					}
				}
				
				if (existeAlunoTrancado) {
					if (mudaSituacaoParaTrancadoAlunoTrancado) {
						novaSituacaoDisciplina = "Trancado";
					} else {
						novaSituacaoDisciplina = "Cancelado";
					}
				} else {
					novaSituacaoDisciplina = "Cancelado";
				}
			}
			
			// Every branch above assigns a value, so this fires only if a new branch leaves it
			// unset.
			if (novaSituacaoDisciplina == null) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.encerramento.aluno.erro.programacao.fluxo.inexistente"));
			}
			
			alterarSituacaoDisciplinasMatriculadasOuTrancadasDoAluno(codAluno, novaSituacaoDisciplina, dataEncerramento);
			// The card is blocked only when the student had enrolled or locked disciplines.
			bloquearCarteirinhaAtivaDoAlunoNaoMatriculado(codAluno, motivo);
			
			if (ensinoBasico) {
				String novaSituacaoMatriculaGrade = SituacaoMatriculaGrade.converteMotivoEncerramentoParaSituacaoMatriculaGrade(motivo);
				Map<String, Object> parsSituacaoMatriculaGrade = new HashMap<String, Object>();
				parsSituacaoMatriculaGrade.put("situacaoMatriculaGrade", novaSituacaoMatriculaGrade);
				parsSituacaoMatriculaGrade.put("dataEncerramento", dataEncerramento);
				parsSituacaoMatriculaGrade.put("codAluno", codAluno);
				parsSituacaoMatriculaGrade.put("matriculado", "Matriculado");
				// Only grade rows still in Matriculado are moved to the situation derived from the
				// motive.
				repositorio.executaSQL("UPDATE LY_MATGRADE SET SIT_MATGRADE = :situacaoMatriculaGrade, DT_ULTALT = :dataEncerramento WHERE ALUNO = :codAluno AND SIT_MATGRADE = :matriculado ", parsSituacaoMatriculaGrade);
			}
		}
		
		if (motivo.equalsIgnoreCase("Conclusao")) {
			BigDecimal creditosCurriculo = servicoCurriculo.obterCreditosDoCurriculo(codCurso, codTurno, codCurriculo);
			// A curriculum with no credit total is treated as zero credits.
			if (creditosCurriculo == null) {
				creditosCurriculo = BigDecimal.ZERO;
			}
			
			if (ensinoBasico) {
				
				validarAlunoFormandoModuloEnsinoBasico(codAluno, codCurso, codTurno, codCurriculo);
				
			} else {
				
				boolean ehFormando = validarAlunoFormando(codAluno, codCurso, codTurno, codCurriculo, creditosCurriculo, null, null, null, null, null, false);
				if (!ehFormando) {
					// A non-graduating student may still conclude when the unit/course options
					// allow pending credits. Missing options or a missing flag are an error.
					Opcoes opcoes = servicoOpcoes.obtemOpcoes(aluno.getUnidade_ensino(), codCurso);
						
					if (opcoes == null || opcoes.getConcluirComCredPend() == null) {
						throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.evento.sem.opcoes"));
					} else if (!opcoes.getConcluirComCredPend()) {
						throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.encerramento.aluno.por.conclusao.aluno.com.creditos.pendentes"));
					}
				}
			}
			
		} else {
			// Every motive except Conclusao recalculates debts for the semesters that have them.
			efetuarCalculoERecalculoParaEncerramento(codAluno);
		}
		
		if (motivo.equalsIgnoreCase("Titulacao")) {
			Map<String, Object> parsHistoricoMatricula = new HashMap<String, Object>();
			parsHistoricoMatricula.put("codAluno", codAluno);
			parsHistoricoMatricula.put("aprovado", "Aprovado");
			parsHistoricoMatricula.put("inconcluido", "Inconcluido");
			
			// Runs after the thesis transfer above. Every Inconcluido history row of the student
			// becomes Aprovado.
			repositorio.executeJPQL("UPDATE HistoricoMatriculas hm SET hm.situacaoHist = :aprovado WHERE hm.id.aluno = :codAluno AND hm.situacaoHist = :inconcluido ", parsHistoricoMatricula);
		}
		
		SituacaoAluno novaSituacaoAluno = defineSituacaoDoAlunoNoEncerramento(motivo);
		
		if (ensinoBasico && motivo.equalsIgnoreCase("Conclusao")) {
			mudaSituacaoParaAtivoSePossuiCursoSubsequente(aluno, novaSituacaoAluno);
		}
		
		alterarSituacaoDoAluno(codAluno, novaSituacaoAluno);
		
		DataMap cursoConcluidoMap = new DataMap();
		cursoConcluidoMap.put("id.curso", codCurso);
		cursoConcluidoMap.put("id.turno", codTurno);
		cursoConcluidoMap.put("id.curriculo", codCurriculo);
		cursoConcluidoMap.put("id.aluno", codAluno);
		cursoConcluidoMap.put("id.dataEncerramento", dataEncerramento);
		cursoConcluidoMap.put("motivosaida.motivosaida", motivo);
		cursoConcluidoMap.put("causaEncerramento.codCausaEncerramento", causa);
		// The same institution code fills both the other-faculty and diploma-faculty references.
		cursoConcluidoMap.put("outraFaculdade.outraFaculdade", encerramentoAlunoMap.getString("instituicao"));
		cursoConcluidoMap.put("faculdadeDiploma.outraFaculdade", encerramentoAlunoMap.getString("instituicao"));
		cursoConcluidoMap.put("anoEncerramento", anoEncerramento);
		cursoConcluidoMap.put("semestreEncerramento", periodoEncerramento);
		cursoConcluidoMap.put("dataColacao", encerramentoAlunoMap.getDate("dataColacao"));
		cursoConcluidoMap.put("dataDiploma", encerramentoAlunoMap.getDate("dataDiploma"));
		cursoConcluidoMap.put("anoIngresso", aluno.getAno_ingresso());
		cursoConcluidoMap.put("semestreIngresso", aluno.getSem_ingresso());
		
		servicoCurso.cadastrarCursoConcluido(cursoConcluidoMap);
	}

	
	/**
	 * Runs the recalculation procedure once per consecutive year/semester among enrolments that
	 * have a debit entry. Does nothing when there are none.
	 */
	@Override
	@Transactional
	public void efetuarCalculoERecalculoParaEncerramento(String codAluno) {
		List<DataMap> listaDadosMatricula = listarDividasDasDisciplinasMatriculadas(codAluno);
		
		if (listaDadosMatricula == null || listaDadosMatricula.isEmpty()) {
			return;
		}
		
		Short anoCalculo = null;
		Byte periodoCalculo = null;
		
		// Executa o cálculo uma única vez para cada ano/semestre consecutivo
		for (DataMap dadosMatricula : listaDadosMatricula) {
			// Only adjacent rows are merged, so (2021,2),(2021,2),(2022,1) gives two procedure
			// calls. A first row whose year and semester are both null matches the initial nulls
			// and triggers no call.
			if (!Objects.equals(anoCalculo, dadosMatricula.getShort("ano")) || !Objects.equals(periodoCalculo, dadosMatricula.getByte("semestre"))) {
				anoCalculo = dadosMatricula.getShort("ano");
				periodoCalculo = dadosMatricula.getByte("semestre");
				executaProcedureCalculoERecalculoAluno(codAluno, anoCalculo, periodoCalculo);				
			}
		}
	}
	
	/**
	 * Lists year, semester and debit entry of the student's enrolments that have a debit entry.
	 */
	private List<DataMap> listarDividasDasDisciplinasMatriculadas(String codAluno) {

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		
		String consultaSQL = ""
		+ " SELECT m.ano as ano, m.semestre as semestre, "
		+ "    m.lanc_Deb as lancDeb "
		+ " FROM ly_matricula m "
		+ " WHERE m.aluno = :codAluno "
		+ " AND m.lanc_Deb is not null "
		+ " ORDER BY m.ano, m.semestre DESC ";
		
		List<DataMap> listaDadosMatricula = repositorio.buscarSqlMap(consultaSQL, parametros);
		
		return listaDadosMatricula;
	}
	
	@Override
	public void executaProcedureCalculoERecalculoAluno(String codAluno, Short ano, Byte periodo) {
		Calculo_recalculo_aluno.Params params = new Calculo_recalculo_aluno.Params();
		// The procedure is keyed by the current database session id.
		params.setP_sessao_id(databaseUtil.getCurrentSPID());
		params.setP_aluno(codAluno);
		// Short and Byte widen to int for BigDecimal, so 2024 becomes 2024. A null stays null.
		params.setP_ano(ano != null ? new BigDecimal(ano) : null);
		params.setP_periodo(periodo != null ? new BigDecimal(periodo) : null);
		// "S" asks the procedure to cover both enrolments and pre-enrolments.
		params.setP_matricula("S");
		params.setP_pre_matricula("S");
		
		Calculo_recalculo_aluno.execute(repositorio, params);
	}
	
	
	private void mudaSituacaoParaAtivoSePossuiCursoSubsequente(Ly_aluno aluno, SituacaoAluno novaSituacaoAluno) {
		// Verifica se possui curso após o ensino Básico
		List<DataMap> cursosSubsequentes = servicoCurso.listarCursosSubsequentes(aluno.getCurso(), aluno.getTurno(), aluno.getCurriculo());
		
		if(!Validacoes.isListaSemRegistros(cursosSubsequentes)){
			novaSituacaoAluno = SituacaoAluno.Ativo;
		}
		
	}
	
	
	
	@Override
	@Transactional
	public String reabrirAlunoAcademicamenteMensagemErro(DataMap reaberturaAlunoMap, boolean mudaSituacaoParaMatriculado) {
		// Returns null on success and the exception message on failure. That message may itself be
		// null, so a null result alone does not prove the reopening happened.
		String erro = null;
		
		try {
			reabrirAlunoAcademicamente(reaberturaAlunoMap, mudaSituacaoParaMatriculado);
		} catch (Exception e) {
			erro = e.getMessage();
		}
		
		return erro;
	}
	
	
	/**
	 * Reopens a closed student. The student is set to Ativo and the concluded-course record is
	 * updated from the map. Enrolments are restored to Matriculado only on request.
	 */
	@Override
	@Transactional
	public void reabrirAlunoAcademicamente(DataMap reaberturaAlunoMap, boolean mudaSituacaoParaMatriculado) {
		Validacoes.validarObjetoNuloOuVazio(reaberturaAlunoMap, "aonline.infoPessoais.reabertura.aluno.dados.nao.informados");
		
		String codAluno = reaberturaAlunoMap.getString("codAluno");
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		Ly_aluno aluno = repositorio.buscarPorId(codAluno, Ly_aluno.class);
		if (aluno == null) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.reabertura.aluno.nao.existe", codAluno));
		}
		
		Ly_pessoa pessoa = repositorio.buscarPorId(aluno.getPessoa(), Ly_pessoa.class);
		// A student with a recorded death date cannot be reopened.
		if (!Validacoes.ehNullOuVazio(pessoa.getDt_falecimento())) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.reabertura.aluno.existe.dataFalecimento", codAluno));
		}
		
		String motivo = reaberturaAlunoMap.getString("motivo");		
		String causa = reaberturaAlunoMap.getString("causa");
		
		Short anoEncerramento = reaberturaAlunoMap.getShort("ano");		
		Byte periodoEncerramento = reaberturaAlunoMap.getByte("periodo");
		
		Date dataEncerramento = reaberturaAlunoMap.getDate("dataEncerramento");
		Validacoes.validarCampoObrigatorio(codAluno, "Data de Encerramento do Aluno");
		
		Date dataReabertura = reaberturaAlunoMap.getDate("dataReabertura");
		Validacoes.validarCampoObrigatorio(codAluno, "Data de Reabertura do Aluno");
		
		String codCurso = aluno.getCurso();
		String codTurno = aluno.getTurno();
		String codCurriculo = aluno.getCurriculo();
		
		DataMap cursoConcluidoMap = new DataMap();
		cursoConcluidoMap.put("id.curso", codCurso);
		cursoConcluidoMap.put("id.turno", codTurno);
		cursoConcluidoMap.put("id.curriculo", codCurriculo);
		cursoConcluidoMap.put("id.aluno", codAluno);
		cursoConcluidoMap.put("id.dataEncerramento", dataEncerramento);
		cursoConcluidoMap.put("motivosaida.motivosaida", motivo);
		cursoConcluidoMap.put("causaEncerramento.codCausaEncerramento", causa);
		cursoConcluidoMap.put("outraFaculdade.outraFaculdade", reaberturaAlunoMap.getString("instituicao"));
		cursoConcluidoMap.put("faculdadeDiploma.outraFaculdade", reaberturaAlunoMap.getString("instituicao"));
		cursoConcluidoMap.put("anoEncerramento", anoEncerramento);
		cursoConcluidoMap.put("semestreEncerramento", periodoEncerramento);
		cursoConcluidoMap.put("dataColacao", reaberturaAlunoMap.getDate("dataColacao"));
		cursoConcluidoMap.put("dataDiploma", reaberturaAlunoMap.getDate("dataDiploma"));
		cursoConcluidoMap.put("anoIngresso", aluno.getAno_ingresso());
		cursoConcluidoMap.put("semestreIngresso", aluno.getSem_ingresso());
		
		DataMap alunoMap = new DataMap();
		alunoMap.put("codAluno", codAluno);
		alunoMap.put("situacaoAluno", SituacaoAluno.Ativo);
		// The student becomes Ativo before the concluded-course record is changed.
		alterarAluno(alunoMap, null);
		
		servicoCurso.alterarCursoConcluido(cursoConcluidoMap);
		
		if (mudaSituacaoParaMatriculado) {
			// Both the closure and reopening dates are passed along to select and stamp the
			// restored enrolments.
			alterarSituacaoMatriculasDoAluno(codAluno, "Matriculado", dataEncerramento, dataReabertura);
		}
	}

    // Traduz o motivo de encerramento na situacao final do aluno; motivos desconhecidos resultam em Cancelado.
    private static SituacaoAluno defineSituacaoDoAlunoNoEncerramento(String motivo) {
        // Comparisons ignore case, so "ABANDONO" and "abandono" give the same result. motivo must
        // not be null, because equalsIgnoreCase is called on it.
        if (motivo.equalsIgnoreCase("Abandono")) {
            return SituacaoAluno.Cancelado;
        }
        if (motivo.equalsIgnoreCase("Cancelamento")) {
            return SituacaoAluno.Cancelado;
        }
        if (motivo.equalsIgnoreCase("Conclusao")) {
            return SituacaoAluno.Concluido;
        }
        if (motivo.equalsIgnoreCase("Evasao")) {
            return SituacaoAluno.Evadido;
        }
        if (motivo.equalsIgnoreCase("Jubilamento")) {
            return SituacaoAluno.Jubilado;
        }
        if (motivo.equalsIgnoreCase("Transferencia")) {
            return SituacaoAluno.Transferido;
        }
        if (motivo.equalsIgnoreCase("Transferido")) {
            return SituacaoAluno.Transferido;
        }
        if (motivo.equalsIgnoreCase("Titulacao")) {
            return SituacaoAluno.Concluido;
        }
        if (motivo.equalsIgnoreCase("Outro")) {
            return SituacaoAluno.Cancelado;
        }
        // Any unlisted reason, including "Outro", ends as Cancelado.
        return SituacaoAluno.Cancelado;
    }

    @Override
    public DataMap obterObservacoesFinanceiras(FiltroResumoFinanceiroTD filtro) {
        Validacoes.validarCampoObrigatorio(filtro, "Filtro de Resumo financeiro");
        // The request is rejected with a user message when servicoFiltro reports that no student
        // was chosen in the filter.
        if (!servicoFiltro.informouAluno(filtro)) {
            throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.financeiro.selecione.aluno"));
        }

        boolean restringePorAluno = !Validacoes.ehNullOuVazio(filtro.getIdAluno());
        Map<String,Object> params = new HashMap<String,Object>();

        StringBuilder jpql = new StringBuilder(" SELECT ")
            .append("   alu.obsFinanceiraDoAluno as observacoesFinanceiras ")
            .append(" FROM ")
            .append("   Aluno alu ")
            .append(" WHERE ");

        if (restringePorAluno) {
            jpql.append("   alu.codAluno = :idAluno ");
            params.put("idAluno", filtro.getIdAluno());
        }

        // A single-row result is expected. The value is read from the key observacoesFinanceiras.
        return repositorio.buscarResultadoUnicoMap(jpql.toString(), params);
    }

    @Override
    @Transactional
    public void alterarObservacoesFinanceiras(String codAluno, String observacaoFinanceira) {
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

        // The existence check turns an unknown code into a LyceumException instead of an UPDATE
        // that silently affects zero rows.
        Ly_aluno aluno = (Ly_aluno) repositorio.buscarPorId(codAluno, Ly_aluno.class);

        if (aluno == null) {
            throw new LyceumException("O aluno informado não existe.");
        }

        // Null or empty text is accepted and written as is, which clears the column. Only
        // non-empty text is limited to 3000 characters: 3000 passes, 3001 fails.
        if (!Validacoes.ehNullOuVazio(observacaoFinanceira)) {
            if (observacaoFinanceira.length() > 3000) {
                throw new LyceumException(MensagemLyceum.get("ServicoAlunoImpl.campo.observacao.financeira.menor.3000.caracteres"));
            }
        }

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("observacaoFinanceira", observacaoFinanceira);
        params.put("codAluno", codAluno);

        // The update is native SQL, so the Ly_aluno entity loaded above is not modified in memory.
        // Read the column again to see the new value.
        StringBuilder sql = new StringBuilder();
        sql.append(" UPDATE LY_ALUNO ");
        sql.append(" SET OBS_ALUNO_FINAN = :observacaoFinanceira ");
        sql.append(" WHERE ALUNO = :codAluno ");

        this.repositorio.executaSQL(sql.toString(), params);
    }

    @Override
    public List<Ly_aluno> listarAlunos(String aluno, Long pessoa, String curso, String unidade_ensino) {

        StringBuilder filtro = new StringBuilder();
        Map<String, Object> params = new HashMap<String, Object>();

        if (aluno != null) {
            filtro.append(" and aluno=:aluno");
            params.put("aluno", aluno);
        }

        if (pessoa != null) {
            filtro.append(" and pessoa=:pessoa");
            params.put("pessoa", pessoa);
        }

        if (curso != null) {
            filtro.append(" and curso=:curso");
            params.put("curso", curso);
        }

        if (unidade_ensino != null) {
            filtro.append(" and unidade_ensino=:unidade_ensino");
            params.put("unidade_ensino", unidade_ensino);
        }

        // Only null counts as absent here, so an empty string still adds a condition. The
        // exception fires only when all four arguments are null.
        if (filtro.length() == 0) {
            throw new LyceumException(MensagemLyceum.get("ServicoAluno.listarAlunos.filtro.obrigatorio"));
        }

        // Every optional condition starts with the 4-character prefix " and", so deleting
        // characters 0..3 removes only the first one. For example " and aluno=:aluno and
        // curso=:curso" becomes " aluno=:aluno and curso=:curso".
        filtro.delete(0, 4);
        StringBuilder sql = new StringBuilder("select * from ly_aluno where ");
        sql.append(filtro);

        List<DataMap> rows = repositorio.buscarSqlMap(sql.toString(), params);

        List<Ly_aluno> alunos = new ArrayList<Ly_aluno>();

        // Each row is copied field by field into a new Ly_aluno, so the returned objects are built
        // from the row maps and are not loaded through the repository.
        for (DataMap r : rows) {
            Ly_aluno ly_aluno = new Ly_aluno();
            ConversorMapEntidade.mapParaEntidade(r, ly_aluno);
            alunos.add(ly_aluno);
        }

        return alunos;
    }

    @Override
    public List<DataMap> listarAlunosDaInstituicaoSemVW(String codAluno,
                                                        Long numeroChamada,
                                                        String nomeCompleto,
                                                        Short serie,
                                                        String turmaPreferencial,
                                                        String curso,
                                                        String unidadeFisica,
                                                        Long codPessoa,
                                                        boolean codAlunoComLike,
                                                        QueryAttributes queryAttributes) {

        // The "where 1=1" lets every optional condition below start with AND.
        StringBuilder queryJPQL = new StringBuilder()
            .append(" SELECT ")
            .append("   a.aluno as codAluno, ")
            .append("   a.num_chamada as numeroChamada, ")
            .append("   a.nome_compl as nomeCompleto, ")
            .append("  a.serie as serie, ")
            .append("   a.turma_pref as turmaPreferencial, ")
            .append("   a.curso as curso, ")
            .append("   c.nome as nomeCurso, ")
            .append("  a.unidade_fisica as unidadeFisica, ")
            .append("   uf.nome_comp as nomeUnidadeFisica, ")
            .append("  a.sit_aluno as situacaoAluno, ")
            .append("   a.curriculo as curriculo, ")
            .append("   a.turno as turno, ")
            .append("  a.unidade_ensino as unidadeEnsino, ")
            .append("  a.pessoa as pessoa, ")
            .append("  u.nome_comp  as nomeUnidadeEnsino ")
            .append("  FROM ")
            .append("   LY_ALUNO a ")
            .append(" left join ly_curso c on a.curso=c.curso ")
            .append(" left join ly_pessoa p on a.pessoa=p.pessoa ")
            .append(" left join ly_unidade_ensino u on u.UNIDADE_ENS = a.unidade_ensino ")
            .append(" left join ly_unidade_fisica uf on uf.unidade_fis=a.unidade_fisica ")
            .append(" where 1=1 ");

        DataMap pars = new DataMap();

        // This builds the SQL Server concatenation '%' + :param + '%', so each value is bound as a
        // parameter and matched as a substring. For example numeroChamada 12 also matches 112 and
        // 120.
        String like = "'%'+";
        // Unlike listarAlunosDaInstituicao, these checks test only for null. An empty string still
        // adds its condition, and '%' + '' + '%' matches every non-null value.
        if (codAluno != null) {
            if (codAlunoComLike)
                queryJPQL.append(" AND a.aluno like " + like + " :codAluno +'%' ");
            else
                queryJPQL.append(" AND a.aluno = :codAluno ");
            pars.put("codAluno", codAluno);
        }
        // numeroChamada and serie are bound as strings because they are compared with LIKE, not
        // equality.
        if (numeroChamada != null) {
            queryJPQL.append(" AND a.num_chamada like " + like + " :numeroChamada +'%' ");
            pars.put("numeroChamada", numeroChamada.toString());
        }
        if (nomeCompleto != null) {
            queryJPQL.append(" AND a.nome_compl like " + like + " :nomeCompleto +'%' ");
            pars.put("nomeCompleto", nomeCompleto);
        }

        if (serie != null) {
            queryJPQL.append(" AND a.serie like " + like + " :serie + '%' ");
            pars.put("serie", serie.toString());
        }
        if (turmaPreferencial != null) {
            queryJPQL.append(" AND a.turma_pref like " + like + " :turmaPreferencial + '%' ");
            pars.put("turmaPreferencial", turmaPreferencial);
        }
        if (curso != null) {
            queryJPQL.append(" AND (a.curso like " + like + " :curso + '%'  OR c.nome like " + like + " :curso + '%') ");
            pars.put("curso", curso);
        }
        if (unidadeFisica != null) {
            queryJPQL.append(" AND (a.unidade_fisica like " + like + " :unidadeFisica + '%' OR uf.nome_comp like " + like + " :unidadeFisica + '%') ");
            pars.put("unidadeFisica", unidadeFisica);
        }
        if (codPessoa != null) {
            queryJPQL.append(" AND a.pessoa =:codPessoa ");
            pars.put("codPessoa", codPessoa);
        }
        queryJPQL.append(" ORDER BY a.nome_compl,a.aluno, a.serie, a.turma_pref");

        List<DataMap> alunosDaInstituicao = new ArrayList<DataMap>();
        alunosDaInstituicao = repositorio.buscarSqlMap(queryJPQL.toString(), pars, queryAttributes);

        // These puts rewrite the numeric columns as Long and Short, so callers get the same types
        // whatever the driver returned.
        for (DataMap aluno : alunosDaInstituicao) {
            aluno.put("numeroChamada", aluno.getLong("numeroChamada"));
            aluno.put("serie", aluno.getShort("serie"));
            aluno.put("pessoa", aluno.getLong("pessoa"));
        }

        return alunosDaInstituicao;
    }

    @Override
    public List<DataMap> listarAlunosDaInstituicao(String codAluno,
                                                   Long numeroChamada,
                                                   String nomeCompleto,
                                                   Short serie,
                                                   String turmaPreferencial,
                                                   String curso,
                                                   String unidadeFisica,
                                                   Long codPessoa,
                                                   boolean codAlunoComLike,
                                                   QueryAttributes queryAttributes) {

        // This variant reads VW_ALUNO and adds series and shift descriptions. The series join must
        // match serie, curso, curriculo and turno together.
        StringBuilder queryJPQL = new StringBuilder()
            .append(" SELECT ")
            .append("   a.aluno as codAluno, ")
            .append("   a.num_chamada as numeroChamada, ")
            .append("   isnull(a.nome_social, a.nome_compl) as nomeCompleto, ")
            .append("  a.serie, s.descricao as serie_descr, ")
            .append("   a.turma_pref as turmaPreferencial, ")
            .append("   a.curso as curso, ")
            .append("   c.nome as nomeCurso, ")
            .append("  a.unidade_fisica as unidadeFisica, ")
            .append("   uf.nome_comp as nomeUnidadeFisica, ")
            .append("  a.sit_aluno as situacaoAluno, ")
            .append("   a.curriculo as curriculo, ")
            .append("  a.turno, t.descricao as turno_descr, ")
            .append("  a.unidade_ensino as unidadeEnsino, ")
            .append("  a.pessoa as pessoa, ")
            .append("  u.nome_comp  as nomeUnidadeEnsino ")
            .append("  FROM ")
            .append("   VW_ALUNO a ")
            .append(" left join ly_curso c on a.curso=c.curso ")
            .append(" left join ly_pessoa p on a.pessoa=p.pessoa ")
            .append(" left join ly_unidade_ensino u on u.UNIDADE_ENS = a.unidade_ensino ")
            .append(" left join lY_turno t on a.turno = t.turno ")
            .append(" left join lY_serie s on a.serie  = s.serie and a.curso = s.curso and a.curriculo = s.curriculo and a.TURNO=s.TURNO")
            .append(" left join ly_unidade_fisica uf on uf.unidade_fis=a.unidade_fisica ")
            .append(" where 1=1 ");

        DataMap pars = new DataMap();

        String like = "'%'+";
        // Here null and empty values both skip their filter, so an empty field in the search does
        // not restrict results.
        if (!Validacoes.ehNullOuVazio(codAluno)) {
            if (codAlunoComLike)
                queryJPQL.append(" AND a.aluno like " + like + " :codAluno +'%' ");
            else
                queryJPQL.append(" AND a.aluno = :codAluno ");
            pars.put("codAluno", codAluno);
        }
        if (!Validacoes.ehNullOuVazio(numeroChamada)) {
            queryJPQL.append(" AND a.num_chamada like " + like + " :numeroChamada +'%' ");
            pars.put("numeroChamada", numeroChamada.toString());
        }
        if (!Validacoes.ehNullOuVazio(nomeCompleto)) {
            // The name filter matches either the legal name or the social name.
            queryJPQL.append(" AND (a.nome_compl like " + like + " :nomeCompleto +'%' OR a.nome_social like " + like + " :nomeCompleto +'%') ");
            pars.put("nomeCompleto", nomeCompleto);
        }

        // s comes from a left join, so filtering on s.serie drops students that have no matching
        // LY_SERIE row for their serie, curso, curriculo and turno.
        if (!Validacoes.ehNullOuVazio(serie)) {
            queryJPQL.append(" AND s.serie = :serie ");
            pars.put("serie", serie.toString());
        }
        if (!Validacoes.ehNullOuVazio(turmaPreferencial)) {
            queryJPQL.append(" AND a.turma_pref like " + like + " :turmaPreferencial + '%' ");
            pars.put("turmaPreferencial", turmaPreferencial);
        }
        if (!Validacoes.ehNullOuVazio(curso)) {
            queryJPQL.append(" AND (a.curso like " + like + " :curso + '%'  OR c.nome like " + like + " :curso + '%') ");
            pars.put("curso", curso);
        }
        if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
            queryJPQL.append(" AND (a.unidade_fisica like " + like + " :unidadeFisica + '%' OR uf.nome_comp like " + like + " :unidadeFisica + '%') ");
            pars.put("unidadeFisica", unidadeFisica);
        }
        if (!Validacoes.ehNullOuVazio(codPessoa)) {
            queryJPQL.append(" AND a.pessoa =:codPessoa ");
            pars.put("codPessoa", codPessoa);
        }
        // Sorting uses the nomeCompleto alias, which is the social name when one exists, so the
        // order follows the displayed name.
        queryJPQL.append(" ORDER BY nomeCompleto, a.aluno, a.serie, a.turma_pref");

        List<DataMap> alunosDaInstituicao = new ArrayList<DataMap>();
        alunosDaInstituicao = repositorio.buscarSqlMap(queryJPQL.toString(), pars, queryAttributes);

        for (DataMap aluno : alunosDaInstituicao) {
            aluno.put("numeroChamada", aluno.getLong("numeroChamada"));
            aluno.put("serie", aluno.getShort("serie"));
            aluno.put("pessoa", aluno.getLong("pessoa"));
        }

        return alunosDaInstituicao;
    }


    /**
     * Lista os alunos cadastrados na instituição, com seus responsáveis financeiros,
     * filtrando pelos parametros recebidos
     *
     * @return List<DataMap>
     */
    @Override
    public List<DataMap> buscarAlunosInstituicaoEResponsaveis(String codAluno,
                                                              Long numeroChamada,
                                                              String nomeCompleto,
                                                              Short serie,
                                                              String turmaPreferencial,
                                                              String curso,
                                                              String unidadeFisica,
                                                              Long codPessoa,
                                                              QueryAttributes queryAttributes,
                                                              boolean codAlunoComLike,
                                                              String codResp,
                                                              String nomeResponsavel) {

        StringBuilder querySQL = new StringBuilder()
            .append(" SELECT DISTINCT ")
            .append(" a.ALUNO AS codAluno, ")
            .append(" a.NUM_CHAMADA AS numeroChamada, ")
            .append(" ISNULL(a.NOME_SOCIAL, a.NOME_COMPL) AS nomeCompleto, ")
            .append(" a.SERIE AS serie, ")
            .append(" a.TURMA_PREF AS turmaPreferencial, ")
            .append(" a.CURSO AS curso, ")
            .append(" c.NOME AS nomeCurso, ")
            .append(" a.UNIDADE_FISICA AS unidadeFisica, ")
            .append(" uf.NOME_COMP AS nomeUnidadeFisica, ")
            .append(" a.SIT_ALUNO AS situacaoAluno, ")
            .append(" a.CURRICULO AS curriculo, ")
            .append(" a.TURNO AS turno, ")
            .append(" a.UNIDADE_ENSINO AS unidadeEnsino, ")
            .append(" a.PESSOA AS pessoa, ")
            .append(" (SELECT u.NOME_COMP FROM LY_UNIDADE_ENSINO u WHERE u.UNIDADE_ENS = a.UNIDADE_ENSINO) AS nomeUnidadeEnsino")
            .append(" from VW_ALUNO a ")
            .append(" INNER JOIN LY_CURSO c ON a.CURSO = c.CURSO ")
            .append(" LEFT OUTER JOIN LY_UNIDADE_FISICA uf ON a.UNIDADE_FISICA = uf.UNIDADE_FIS ")
            .append(" LEFT OUTER JOIN LY_PESSOA p ON a.PESSOA = p.PESSOA  ")
            .append(" LEFT OUTER JOIN LY_LANC_DEBITO ld ON a.ALUNO = ld.ALUNO ")
            .append(" LEFT OUTER JOIN LY_PLANO_PGTO_ESPECIAL ppe ON ppe.LANC_DEB = ld.LANC_DEB ")
            .append(" LEFT OUTER JOIN LY_PLANO_PGTO_PERIODO pp ON a.ALUNO = pp.ALUNO ")
            .append(" LEFT OUTER JOIN LY_RESP_FINAN rf ON (ppe.RESP = rf.RESP or pp.resp = rf.resp)")
            .append(" WHERE 1 = 1 ");

        DataMap pars = new DataMap();

        String like = "'%'+";
        if (!Validacoes.ehNullOuVazio(codAluno)) {
            if (codAlunoComLike)
                querySQL.append(" AND a.ALUNO like " + like + " :codAluno +'%' ");
            else
                querySQL.append(" AND a.ALUNO = :codAluno ");
            pars.put("codAluno", codAluno);
        }
        if (!Validacoes.ehNullOuVazio(numeroChamada)) {
            querySQL.append(" AND a.NUM_CHAMADA like " + like + " :numeroChamada +'%' ");
            pars.put("numeroChamada", numeroChamada.toString());
        }
        if (!Validacoes.ehNullOuVazio(nomeCompleto)) {
            querySQL.append(" AND (a.NOME_COMPL like " + like + " :nomeCompleto +'%' OR a.NOME_SOCIAL like " + like + " :nomeCompleto +'%') ");
            pars.put("nomeCompleto", nomeCompleto);
        }

        if (!Validacoes.ehNullOuVazio(serie)) {
            querySQL.append(" AND a.SERIE like " + like + " :serie + '%' ");
            pars.put("serie", serie.toString());
        }
        if (!Validacoes.ehNullOuVazio(turmaPreferencial)) {
            querySQL.append(" AND a.TURMA_PREF like " + like + " :turmaPreferencial + '%' ");
            pars.put("turmaPreferencial", turmaPreferencial);
        }
        if (!Validacoes.ehNullOuVazio(curso)) {
            querySQL.append(" AND (a.CURSO like " + like + " :curso + '%'  OR c.nome like " + like + " :curso + '%') ");
            pars.put("curso", curso);
        }
        if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
            querySQL.append(" AND (a.UNIDADE_FISICA like " + like + " :unidadeFisica + '%' OR uf.nome_comp like " + like + " :unidadeFisica + '%') ");
            pars.put("unidadeFisica", unidadeFisica);
        }
        if (!Validacoes.ehNullOuVazio(codPessoa)) {
            querySQL.append(" AND a.PESSOA =:codPessoa ");
            pars.put("codPessoa", codPessoa);
        }
        if (!Validacoes.ehNullOuVazio(codResp)) {
            querySQL.append(" AND rf.RESP = :codResp");
            pars.put("codResp", codResp);
        }
        if (!Validacoes.ehNullOuVazio(nomeResponsavel)) {
            querySQL.append(" AND rf.TITULAR like :nomeResponsavel ");
            // Here the wildcards are added in Java, not in the SQL, so the name is matched as a
            // substring of TITULAR.
            pars.put("nomeResponsavel", '%' + nomeResponsavel + '%');
        }

        // No ORDER BY is appended and no type conversion is applied, so rows and column types come
        // back as the database returns them.
        List<DataMap> alunosDaInstituicao = new ArrayList<DataMap>();
        alunosDaInstituicao = repositorio.buscarSqlMap(querySQL.toString(), pars);

        return alunosDaInstituicao;
    }

    @Override
    public String obterNomeCompletoAluno(String codAluno) {
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAluno", codAluno);
        StringBuilder query = new StringBuilder(" select    a.nomeCompleto as nomeAlunoCompleto")
            .append("  from    Aluno a")
            .append("  where    a.codAluno = :codAluno");

        DataMap result = repositorio.buscarResultadoUnicoMap(query.toString(), params);
        // Returns null when no student has the given code.
        return result == null ? null : result.getString("nomeAlunoCompleto");
    }

    @Override
    public boolean verificaSeAlunoEstaMatriculadoEmTurmaIniciada(String codAluno) {
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAluno", codAluno);
        // "Today" comes from servicoData, not the JVM clock, so the check follows the date the
        // service reports.
        params.put("dataHoje", servicoData.getDataHoraCorrenteDate());

        // This is true only for an Ativo student with at least one enrolment in a class whose
        // start date is on or before now.
        StringBuilder query = new StringBuilder()
            .append(" SELECT ")
            .append("  1 ")
            .append(" FROM ")
            .append("  Aluno a ")
            .append(" JOIN ")
            .append("  a.matriculas m ")
            .append(" WHERE ")
            .append("  (a.situacaoAluno = 'Ativo') AND ")
            .append("  (a.codAluno = :codAluno) AND ")
            .append("  (m.turma.dataInicio <= :dataHoje) ");

        return repositorio.existeRegistro(query.toString(), params);
    }

    @Override
    @Transactional
    public void inserirFlexFieldsDoAluno(DataMap alunoFlexFieldsMap, String codAluno) {
        Ly_fl_aluno alunoFlexFields = new Ly_fl_aluno();
        alunoFlexFields = ConversorMapEntidade.mapParaEntidade(alunoFlexFieldsMap, alunoFlexFields);
        // codAluno is set after the map conversion, so it overrides any student code that came in
        // the map.
        alunoFlexFields.setAluno(codAluno);

        // Validation runs before the insert, so an exception thrown there prevents the row from
        // being written.
        validarAlunoFlexFields(alunoFlexFields);

        repositorio.inserir(alunoFlexFields);
    }

    public void validarAlunoFlexFields(Ly_fl_aluno alunoFlexFields) {

    }

    @Override
    public List<DataMap> obterDadosCadastrais(String codAluno) {
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        StringBuilder consulta = new StringBuilder(" select ")
            .append("  a.candidato.id.candidato as candidato, ")
            .append("  a.dataIngresso as dataIngresso, ")
            .append("  a.tipoIngresso.descricao as tipoIngresso, ")
            .append("  a.candidato.id.concurso as concurso, ")
            .append("  a.anoIngresso as anoIngresso, ")
            .append("  a.semestreIngresso as periodoIngresso, ")
            .append("  (p.enderecoResidencial.logradouro + ' ' +  p.enderecoResidencial.numero + ' ' +  p.enderecoResidencial.complemento + ' ' + p.enderecoResidencial.bairro) as endereco, ")
            .append("  p.enderecoResidencial.codMunicipio as codMunicipio, ")
            .append("  mun.nome as municipio, ")
            .append("  mun.uf.uf as uf, ")
            .append("  p.enderecoResidencial.cep as cep, ")
            .append("  p.telefoneResidencial.numeroCompleto as telefone, ")
            .append("  p.celular.numeroCompleto as celular, ")
            .append("  p.observacao as obs, ")
            .append("  p.fax as fax, ")
            .append("  p.enderecoCorreto as endCorreto, ")
            .append("  p.rg.tipo as tipoDoc, ")
            .append("  p.rg.emissor as emissorDoc, ")
            .append("  p.rg.numero as numeroDoc, ")
            .append("  p.rg.dataExpedicao as dataExpedicao, ")
            .append("  p.rg.uf as ufDoc, ")
            .append("  p.cpf as cpf, ")
            .append("  p.passaporte as passaporte ")
            .append(" from Pessoa p ")
            .append(" join p.alunos a , Municipio mun ")
            .append(" where  ")
            .append("  p.enderecoResidencial.codMunicipio = mun.municipio ")
            .append(" and a.codAluno = :codAluno");

        DataMap params = new DataMap();
        params.put("codAluno", codAluno);

        List<DataMap> dadosCadastraisMap = repositorio.buscarJPQLMap(consulta.toString(), params);

        // The flex-field map is appended as one extra element after the cadastral rows. Consumers
        // must not assume every element of the list has the same keys.
        if (dadosCadastraisMap != null) {
            DataMap flexFieldsMap = obterFlexFieldsDoAluno(codAluno);
            if (flexFieldsMap != null)
                dadosCadastraisMap.add(flexFieldsMap);
        }
        return dadosCadastraisMap;
    }

	@Override
	@Transactional
	public Long obtemCodPessoaResponsavelDoAluno(String codAluno) {
		// The student is matched by codAluno and joined to its person. The codPessoa found is
		// returned as a Long.
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("codAluno", codAluno);

		return (Long)this.repositorio.buscarPrimeiroCampo(
				" SELECT "
				+ "     p.codPessoa "
				+ "FROM "
				+ "       Aluno a "
				+ "JOIN "
				+ "       a.pessoa p "
				+ "WHERE "
				+ "      a.codAluno = :codAluno ", parametros);
	}

	@Override
	@Transactional
	public void alterarSituacaoMatriculasDoAluno(String codAluno, String novaSituacaoMatriculas, Date dataAlteracao, Date dataReabertura) {
		{
	        // The required-field checks add to this one exception rather than throwing one by one.
	        // lancarLyceumException then raises them together, before the situação value is
	        // checked.
	        LyceumException lyceumException = new LyceumException();
	        
	        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
	        Validacoes.validarCampoObrigatorio(novaSituacaoMatriculas, "Nova Situação das Matrículas", lyceumException);
	        Validacoes.validarCampoObrigatorio(dataAlteracao, "Data de Alteração das Matrículas", lyceumException);
	        
	        Validacoes.lancarLyceumException(lyceumException);
	        
	        // Valida a situação passada
	        if (!SituacaoMatricula.ehValido(novaSituacaoMatriculas)) {
	            // An unrecognized situação is rejected before any enrollment row is touched.
	            throw new LyceumException(MensagemLyceum.getReplace("validacoes.situacaoMatricula.invalida", novaSituacaoMatriculas));
	        }
	    }
		
		Map<String, Object> params = new HashMap<>();
		params.put("situacaoMatricula", novaSituacaoMatriculas);
		params.put("dataAlteracao", dataAlteracao);
		params.put("dataReabertura", dataReabertura);
		params.put("codAluno", codAluno);
		
		// Only enrollments whose class starts on or after the reopening date are changed. Both
		// dates are converted with style 103 before comparing. A null dataReabertura makes that
		// comparison unknown, so no row is updated.
		String SQL = 
				" UPDATE LY_MATRICULA "
				+ " \tSET LY_MATRICULA.SIT_MATRICULA = :situacaoMatricula, "
				+ "\tLY_MATRICULA.DT_ULTALT = :dataAlteracao, "
				+ " \tLY_MATRICULA.DT_REABERTURA = :dataReabertura "
				+ " WHERE LY_MATRICULA.ALUNO = :codAluno "
				+ "\t\t and exists (Select 1 "
				+ "\t\t\t\t \tfrom ly_turma t "
				+ "\t\t\t\t \tWhere \tt.disciplina = LY_MATRICULA.disciplina "
				+ " \t\t\t\t\t\t\tand t.turma = LY_MATRICULA.turma "
				+ "\t\t\t\t\t\t\tand t.ano = LY_MATRICULA.ano "
				+ "\t\t\t\t\t\t\tand t.semestre = LY_MATRICULA.semestre "
				+ "\t\t\t\t\t\t\tand convert(datetime, t.dt_inicio, 103) >= convert(datetime, :dataReabertura, 103) "
				+ ") ";
		
		this.repositorio.executaSQL(SQL, params);
	}
	
	@Override
	public DataMap verificaPessoaAssociadaIsFalecida(String codAluno) {
		
		 // A row comes back only when the person linked to the student has a death date recorded.
		 String consulta =   " SELECT P.DT_FALECIMENTO data_falecimento "
				         + " FROM LY_PESSOA P, LY_ALUNO A " + " WHERE P.PESSOA = A.PESSOA "
				         + " \t\tAND P.DT_FALECIMENTO IS NOT NULL "
				         + "\t\tAND A.ALUNO = :codAluno ";

		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);
		return this.repositorio.buscaResultadoUnicoSql(consulta, params);
	}

	@Override
	@Transactional
	public void alterarSituacaoDisciplinasMatriculadasOuTrancadasDoAluno(String codAluno, String novaSituacaoMatriculas, Date dataAlteracao) {
		{
	        LyceumException lyceumException = new LyceumException();
	        
	        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
	        Validacoes.validarCampoObrigatorio(novaSituacaoMatriculas, "Nova Situação das Matrículas", lyceumException);
	        Validacoes.validarCampoObrigatorio(dataAlteracao, "Data de Alteração das Matrículas", lyceumException);
	        
	        Validacoes.lancarLyceumException(lyceumException);
	        
	        // Valida a situação passada
	        if (!SituacaoMatricula.ehValido(novaSituacaoMatriculas)) {
	            throw new LyceumException(MensagemLyceum.getReplace("validacoes.situacaoMatricula.invalida", novaSituacaoMatriculas));
	        }
	    }
		
		Map<String, Object> params = new HashMap<>();
		params.put("situacaoMatricula", novaSituacaoMatriculas);
		params.put("dataAlteracao", dataAlteracao);
		params.put("codAluno", codAluno);
		// Only rows that are currently Matriculado or Trancado are rewritten, and every other
		// situação keeps its value. These labels must match the stored text exactly.
		params.put("matriculado", "Matriculado");
		params.put("trancado", "Trancado");
		
		// Unlike alterarSituacaoMatriculasDoAluno, this update leaves DT_REABERTURA as it is and
		// does not filter by class start date.
		this.repositorio.executaSQL("UPDATE LY_MATRICULA "
								+ "SET SIT_MATRICULA = :situacaoMatricula, "
								+ "DT_ULTALT = :dataAlteracao "
								+ "WHERE ALUNO = :codAluno "
								+ "AND (SIT_MATRICULA = :matriculado "
								+ "OR SIT_MATRICULA = :trancado) ", params);	
	}
	
	@Override
	@Transactional
	public void bloquearCarteirinhaAtivaDoAlunoNaoMatriculado(String codAluno, String motivo) {
		// A null or empty result means the student has no active card to block, so nothing is
		// changed.
		DataMap dadosCarteirinhaMap = obterDadosCarteirinhaAtivaDoAlunoNaoMatriculado(codAluno);
		if (dadosCarteirinhaMap != null && dadosCarteirinhaMap.isEmpty() == false) {
			dadosCarteirinhaMap.put("sit_carteirinha", "Bloqueada");
			dadosCarteirinhaMap.put("motivo", motivo);
			// The situation change time comes from servicoData, the same source for both blocking
			// and unblocking.
			dadosCarteirinhaMap.put("data_alt_situacao", this.servicoData.getDataHoraCorrenteDate());
			
			 // Atualiza todos os dados
	        this.servicoCarteirinha.alterarCarteirinha(dadosCarteirinhaMap);
		}
	}
	
	@Override
	@Transactional
	public void desbloquearCarteirinhaAtivaDoAlunoNaoMatriculado(String codAluno, String motivo) {
		// Unblocking reads the student's latest card copy rather than the active card. A null or
		// empty result means nothing is reactivated.
		DataMap dadosCarteirinhaMap = obterDadosUltimaViaCarteirinhaDoAluno(codAluno);
		if (dadosCarteirinhaMap != null && dadosCarteirinhaMap.isEmpty() == false) {
			dadosCarteirinhaMap.put("sit_carteirinha", "Ativa");
			dadosCarteirinhaMap.put("motivo", motivo);
			dadosCarteirinhaMap.put("data_alt_situacao", this.servicoData.getDataHoraCorrenteDate());
			
			 // Atualiza todos os dados
	        this.servicoCarteirinha.alterarCarteirinha(dadosCarteirinhaMap);
		}
	}

	@Override
	public String obterNomeCompletoCursoAluno(String codAluno, String codCurso) {

		String nomeCurso = null;

		// Validações iniciais
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso do Aluno");

		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);
		params.put("codCurso", codCurso);
		StringBuilder query = new StringBuilder(" select    c.nome as nomeCurso ");
		query.append(" from    ly_aluno a inner join ly_curso c on ");
		query.append("a.curso = c.curso ");
		query.append(" where a.aluno = :codAluno ");
		query.append(" and c.curso = :codCurso");

		List<DataMap> result = this.repositorio.buscarSqlMap(query.toString(), params);

		// With no rows this returns null. If several rows match, the name from the last row is
		// kept.
		if (!Validacoes.ehNullOuVazio(result)) {
			for (DataMap dataMap : result) {
				nomeCurso = dataMap.getString("nomeCurso");
			}
		} else {
			return nomeCurso;
		}

		return nomeCurso;
	}

	@Override
	public String obterNomeCompletoUnidFisicaAluno(String codAluno, String codUnidFisica) {

		String nomeUnidFisica = null;

		// Validações iniciais
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codUnidFisica, "Código da Unidade Física do Aluno");

		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);
		params.put("codUnidFisica", codUnidFisica);
		StringBuilder query = new StringBuilder(" select    u.nome_comp as nomeUnidFisica ");
		query.append(" from    ly_aluno a inner join ly_unidade_fisica u on ");
		query.append("a.unidade_fisica = u.unidade_fis ");
		query.append(" where a.aluno = :codAluno ");
		query.append(" and u.unidade_fis = :codUnidFisica");

		List<DataMap> result = this.repositorio.buscarSqlMap(query.toString(), params);

		// With no rows this returns null. If several rows match, the name from the last row is
		// kept.
		if (!Validacoes.ehNullOuVazio(result)) {
			for (DataMap dataMap : result) {
				nomeUnidFisica = dataMap.getString("nomeUnidFisica");
			}
		} else {
			return nomeUnidFisica;
		}

		return nomeUnidFisica;
	}
	
	/**
	 * Checks run in a fixed order and the first one that fails decides the result. When
	 * apenasVerificacao is true, a failed check returns false; otherwise it throws LyceumException
	 * with a message for that rule. If the procedure's answer in getValido is "S" or "N", it
	 * settles the result before any of these checks run.
	 */
	@Override
	@Transactional
	public boolean validarAlunoFormando(String codAluno, String codCurso, String codTurno, String codCurriculo, 
			BigDecimal minimoCreditos, Boolean verificaPreMatricula, Boolean verificaAtividadeComplementar, Boolean verificaEletivas,
			String horasAula, String contexto, boolean apenasVerificacao) {
		String verCredIntegralizacao = null;
		String verCHIntegralizacao = null ;
		
		/*<Sessão Validar Parâmetros>*/
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno", lyceumException);
		Validacoes.validarCampoObrigatorio(codCurriculo, "Código do Currículo", lyceumException);
		Validacoes.validarCampoObrigatorio(minimoCreditos, "Número Mínimo de Créditos", lyceumException);
		// Every missing required field is collected first and then thrown together in one
		// exception, so the caller sees all of them at once.
		Validacoes.lancarLyceumException(lyceumException);
		/*</Sessão Validar Parâmetros>*/

		/*<Sessão Inicializações>*/
		if(verificaPreMatricula == null) {
			verificaPreMatricula = false;
		}	
		if(verificaAtividadeComplementar == null) {
			verificaAtividadeComplementar = true;
		}
		if(verificaEletivas == null) {
			verificaEletivas = true;
		}
		/*</Sessão Inicializações>*/
		
		
		/*<Sessão Bloco de Listagens BD>*/
		// Serie: Serie do aluno
		Short serie = obterSerieDoAluno(codAluno);
		//listaDisciplinasPendentesMap: listagem de diciplinas pendentes do aluno, deve ser utilizada junto com contagem para obter os valores de "qtdDisciplinaPendente" e "qtdDisciplinaPendenteSerie"
		List<DataMap> listaDisciplinasPendentesMap = servicoDisciplina.disciplinasPendentes(codAluno, codCurso, codTurno, codCurriculo,
				null, null, false, true, null, null, verificaPreMatricula, null, null, null, null);
		// countDisciplinaPendente: contagem de disciplinas pendentes do aluno
		int countDisciplinasPendentes = 0;
		// disciplinasPendentesSerie: contagem de disciplinas pendentes cuja série ideal é anterior à série atual do aluno
		int disciplinasPendentesSerie = 0;
		// countDisciplinasPendentes counts every pending subject. disciplinasPendentesSerie counts
		// only those whose ideal series is below the student's current one. For example, with
		// current series 3 and ideal series 1, 2 and 3, the counts are 3 and 2.
		if (listaDisciplinasPendentesMap != null  && !listaDisciplinasPendentesMap.isEmpty()) {
			for(DataMap pendente: listaDisciplinasPendentesMap) {
				// comparar a serie ideal com a serie atual do aluno
				if(pendente.getShort("serie_ideal") < serie) {
					disciplinasPendentesSerie++;
				}
			}
			countDisciplinasPendentes = listaDisciplinasPendentesMap.size();
		}
		/*</Sessão Bloco de Listagens BD>*/
		
		
		
		/*<Sessão Bloco Montagem AlunoFormandoTD>*/
		AlunoFormandoTD alunoFormandoTD = new AlunoFormandoTD();
		alunoFormandoTD.setAluno(codAluno);
		alunoFormandoTD.setAlunoFormado(null);
		alunoFormandoTD.setContexto(contexto); // pode ser null
		alunoFormandoTD.setCurriculo(codCurriculo);
		alunoFormandoTD.setCurso(codCurso);
		alunoFormandoTD.setTurno(codTurno);
		// The procedure receives the flags as the strings "S" and "N", not as booleans.
		alunoFormandoTD.setVerificaAtividadeComplementar(verificaAtividadeComplementar ? "S": "N");
		alunoFormandoTD.setVerificaEletivas(verificaEletivas ? "S": "N");
		alunoFormandoTD.setVerificaPreMatricula(verificaPreMatricula ? "S": "N");
		alunoFormandoTD.setSerie(serie != null ? new BigDecimal(serie): null);
		alunoFormandoTD.setDisciplinaPendente(new BigDecimal(countDisciplinasPendentes));
		alunoFormandoTD.setDisciplinaPendenteSerie(new BigDecimal(disciplinasPendentesSerie));
		/*</Sessão Bloco Montagem AlunoFormandoTD>*/
		
		AlunoFormandoTD alunoFormandoRetornoTD = epValidaAlunoFormando(alunoFormandoTD);

		// "S" ou "N" decidem direto; qualquer outro valor segue para as validações abaixo
		if(alunoFormandoRetornoTD.getValido() != null) {
			if(alunoFormandoRetornoTD.getValido().equals("S")) {
				return true;
			}else if(alunoFormandoRetornoTD.getValido().equals("N")) {
				return false;	
			}
		 }
    		/*<Sessão Bloco de Validações>*/
    		
    		/*Verificar curriculo subsequente do curso do aluno
    		 * @param codAluno - Código do Aluno
    		 * @return true ou false (boolean)
    		 * */
    		boolean existeCurriculoSubsequente = verificarCurriculoSubsequenteDoAluno(codAluno);
    		// A subsequent curriculum for the student blocks graduation before any credits are
    		// added up.
    		if(existeCurriculoSubsequente) {
    			if(apenasVerificacao) {
    				return false;
    			}
    			throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.secretaria.aluno.formando.existe.curriculo.subsequente", codAluno));
    		} 		
    		
    		
    		/*<Sessão Consultando Disciplinas NÃO Avaliadas>*/
    		/*Listar as disciplinas matriculadas nao avaliadas do aluno
    		 * @param codAluno - Código do Aluno
    		 * @return lista de DataMap das disciplinas matriculadas nao avaliadas do aluno
    		 * */
    		List<DataMap> listaDisciplinasMatriculadasNaoAvaliadasMap = listarDisciplinasMatriculadasNaoAvaliadasDoAluno(codAluno);
    		// Pontos por disciplina
    		BigDecimal numCreditosCalculado = BigDecimal.ZERO;
    		// Carga Horaria por disciplina
    		BigDecimal horasAulaCalculadas = BigDecimal.ZERO;
    		if (listaDisciplinasMatriculadasNaoAvaliadasMap != null && !listaDisciplinasMatriculadasNaoAvaliadasMap.isEmpty()) {
    			// Extraindo os dados do map para as variaveis
    			for (DataMap disciplinaMap : listaDisciplinasMatriculadasNaoAvaliadasMap) {
    				String codDisciplina = disciplinaMap.getString("disciplina");
    				BigDecimal numCreditosDisciplina = disciplinaMap.getBigDecimal("creditos");
    				BigDecimal horasAulaDisciplina = disciplinaMap.getBigDecimal("horas_aula");
    				/* Verificar se a disciplina existe na grade do aluno
    				@param codCurso - Código do Curso
    				@param codTurno - Código do turno do aluno
    				@param codCurriculo - Código do currículo do aluno
    				@param codDisciplina - Código da disciplina
    				@return true ou false (boolean)
    				*/
    				boolean ehDisciplinaDaGradeCurricular = servicoDisciplina.verificarDisciplinaNaGradeCurricular(codCurso, codTurno, codCurriculo, codDisciplina);
    				// A subject in the curricular grid or the elective grid adds its full credits
    				// and hours. A subject found in none of the three grids is still added in full
    				// at line 210.
    				if(ehDisciplinaDaGradeCurricular) {
    					numCreditosCalculado = numCreditosCalculado.add(numCreditosDisciplina);
    					horasAulaCalculadas = horasAulaCalculadas.add(horasAulaDisciplina);
    				}
    				else {
					/*--Verificando se a disciplina pertence à GRADE ELETIVAS
					@param codCurso - Código do curso
					@param codTurno - Código do turno do aluno
					@param codCurriculo - Código do currículo do aluno
					@param codDisciplina - Código da disciplina
					@return true ou false (boolean)
					 */
    					boolean ehDisciplinaDaGradeEletivas = servicoDisciplina.verificarDisciplinaNaGradeEletivas(codCurso, codTurno, codCurriculo, codDisciplina);
    					if(ehDisciplinaDaGradeEletivas) {
    						numCreditosCalculado = numCreditosCalculado.add(numCreditosDisciplina);
    						horasAulaCalculadas = horasAulaCalculadas.add(horasAulaDisciplina);
    					}else {
						/*Verificar se a disciplina existe na equivalente de grade curricular do currículo do aluno
						@param codAluno- Código do Aluno
						@param codCurso- Código do Curso
						@param codTurno- Código do turno do aluno
						@param codCurriculo- Código do currículo do aluno
						@param codDisciplina - Código da disciplina
						@return true ou false (boolean)
						 */
    						boolean existeDisciplinaEquivalente = servicoDisciplina.verificarDisciplinaNaGradeEquivalente(codAluno, codCurso, codTurno, codCurriculo,codDisciplina);
    						// For a subject matched only through an equivalence, the larger of its
    						// own values and the equivalent subject's history values is added.
    						// Credits and hours are compared separately. For example, own 4
    						// credits and 60 hours against equivalent 6 credits and 45 hours adds
    						// 6 credits and 60 hours. If the values are equal, the equivalent's
    						// value is added, which gives the same sum.
    						if(existeDisciplinaEquivalente) {
							/*Obter a disciplina que pertence à grade equivalente do curso
							@param codCurso- Código do Curso
							@param codTurno- Código do turno do aluno
							@param codCurriculo- Código do currículo do aluno
							@param codDisciplina - Código da disciplina
							@return codDisciplinaEquivalente
							 */
    							String codDisciplinaEquivalente = servicoDisciplina.obterDisciplinaEquivalGrade(codCurso, codTurno, codCurriculo, codDisciplina);
    							/*Obter a disciplina matriculada no histórico do aluno
    							 * @param codDisciplina - Código da disciplina
		   						 * @param codAluno - Código do aluno
    							 * @return DataMap vindo do banco
    							 * */
    							DataMap dadosDisciplinaEquivalenteMap = obterDadosDisciplinaDoHistoricoAluno(codDisciplinaEquivalente, codAluno);
    							// When the equivalent subject has no history row, its values count
    							// as zero, so the subject's own values are used.
    							BigDecimal numCreditosDisciplinaEquivalente = dadosDisciplinaEquivalenteMap == null ? BigDecimal.ZERO : dadosDisciplinaEquivalenteMap.getBigDecimal("creditos");
    							BigDecimal horasAulaDisciplinaEquivalente = dadosDisciplinaEquivalenteMap == null ? BigDecimal.ZERO : dadosDisciplinaEquivalenteMap.getBigDecimal("horas_aula");
    							// Atribuir maior valor
    							if(numCreditosDisciplina.compareTo(numCreditosDisciplinaEquivalente) > 0) {
    								numCreditosCalculado = numCreditosCalculado.add(numCreditosDisciplina); 
    							}else {
    								numCreditosCalculado = numCreditosCalculado.add(numCreditosDisciplinaEquivalente);
    							}
    							if(horasAulaDisciplina.compareTo(horasAulaDisciplinaEquivalente) > 0) {
									horasAulaCalculadas = horasAulaCalculadas.add(horasAulaDisciplina);
								}else {
									horasAulaCalculadas = horasAulaCalculadas.add(horasAulaDisciplinaEquivalente);
								}
    						} else {
    							// som o valor da disciplina fora de grade
    							numCreditosCalculado = numCreditosCalculado.add(numCreditosDisciplina);
    							horasAulaCalculadas = horasAulaCalculadas.add(horasAulaDisciplina);
    						}
    					}
    				}
    			}
    		}
    		/*</Sessão Consultando Disciplinas NÃO Avaliadas>*/

    		/*<Sessão Consultando disciplinas cursadas no Histórico do Aluno>*/
			/* --Obter a soma dos créditos e horas das aulas de disciplinas cursadas pelo aluno no currículo
			@param codAluno - Código do Aluno
			@param codCurso - Código do Curso
			@param codTurno - Código do turno do aluno
			@param codCurriculo - Código do currículo do aluno
			@return DataMap com total_creditos e total_horas_aula
			 */
    		DataMap dadosDisciplinasCursadasMap = obterTotalCreditosTotalHorasAulaCursadosDoAluno(codAluno, codCurso, codTurno, codCurriculo);
    		// With no totals row, the history adds zero, and only the enrolled subjects not yet
    		// evaluated make up the totals.
    		BigDecimal numCreditosTotalDisciplinasCursadas = dadosDisciplinasCursadasMap == null ? BigDecimal.ZERO : dadosDisciplinasCursadasMap.getBigDecimal("total_creditos");
    		BigDecimal horasAulaTotalDisciplinasCursadas = dadosDisciplinasCursadasMap == null ? BigDecimal.ZERO : dadosDisciplinasCursadasMap.getBigDecimal("total_horas_aula");
    		
    		// Somar os totais das disciplinas já cursadas
    		numCreditosCalculado = numCreditosCalculado.add(numCreditosTotalDisciplinasCursadas);
    		horasAulaCalculadas = horasAulaCalculadas.add(horasAulaTotalDisciplinasCursadas);
    		/*</Sessão Consultando disciplinas cursadas no Histórico do Aluno>*/

    		// Obter os parâmetros VER_CRED_INTEGRALIZACAO e VER_CH_INTEGRALIZACAO do currículo
    		String consultaSQL = "SELECT VER_CRED_INTEGRALIZACAO, VER_CH_INTEGRALIZACAO FROM LY_CURRICULO WHERE CURSO = :curso AND TURNO = :turno AND CURRICULO = :curriculo ";
    		Map<String, Object> params = new HashMap<>();
    		params.put("curso", codCurso);
    		params.put("turno", codTurno);
    		params.put("curriculo", codCurriculo);
    		List<DataMap> dadosCurridulo = repositorio.buscarSqlMap(consultaSQL, params);
    		// If several rows come back, the last row's flags are kept. If no row comes back, both
    		// flags stay null and both the credit and workload checks are skipped.
    		for (DataMap dataMap : dadosCurridulo) {
    			verCredIntegralizacao = dataMap.getString("VER_CRED_INTEGRALIZACAO");
    			verCHIntegralizacao = dataMap.getString("VER_CH_INTEGRALIZACAO");
    		}

    		/*<Sessão Consultando Número MINÍMO de Créditos do Aluno>*/
    		/*Parâmetro VER_CRED_INTEGRALIZACAO:
             verificar se o número de créditos calculado atingiu o mínimo de créditos*/
    		if(!Validacoes.ehNullOuVazio(verCredIntegralizacao) && verCredIntegralizacao.equals("S")) {
    			if(numCreditosCalculado.compareTo(minimoCreditos) < 0 ) {
    				if(apenasVerificacao) {
    					return false;
    				}
    				throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.secretaria.aluno.formando.minimo.creditos.nao.cumpridos", codAluno,codCurriculo,minimoCreditos,numCreditosCalculado));
    			}
    		}
    		
    		//Verificar se aluno cumpriu a carga horária mínima
    		if(!Validacoes.ehNullOuVazio(verCHIntegralizacao) && verCHIntegralizacao.equals("S")) {
    			// The workload check is skipped when horasAula is null or empty, even if the
    			// curriculum flag is "S". Non-numeric text in horasAula makes the BigDecimal
    			// constructor throw NumberFormatException.
    			if(!Validacoes.ehNullOuVazio(horasAula)){
    				BigDecimal minimoHorasAulas = new BigDecimal(horasAula);
    				if(horasAulaCalculadas.compareTo(minimoHorasAulas) < 0 ) {
    					if(apenasVerificacao) {
    						return false;
    					}
    					throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.secretaria.aluno.formando.minimo.horas.aulas.nao.cumpridas", codAluno,codCurriculo, minimoCreditos,horasAulaCalculadas));
    				}
    			}
    		}
    		//Aplicar os filtros no list para remover da comparacao disciplinas que possuem historico inconcluido
    		if (listaDisciplinasPendentesMap != null && !listaDisciplinasPendentesMap.isEmpty()) {
    			Iterator<DataMap> iteradorPendentes = listaDisciplinasPendentesMap.iterator();
    			while(iteradorPendentes.hasNext()) {
    				DataMap disciplinaPendenteMap = iteradorPendentes.next();
    				// Only in the "PopulaTabela" context, pending subjects whose history shows the
    				// status "Inconcluido" are dropped before the pending check. In any other
    				// context every pending subject still counts. The counts sent at line 100 were
    				// taken earlier, so they still include the dropped subjects. The removal goes
    				// through the iterator, which keeps the loop over the same list valid.
    				if(contexto != null && contexto.equals("PopulaTabela")) {
    					/*
        				 *Verificar se a disciplina consta como inconcluída no histórico do aluno
        				 */
    					String consultaDisciplinaInconcluida = "SELECT DISCIPLINA as disciplina FROM LY_HISTMATRICULA WHERE ALUNO = :codAluno AND DISCIPLINA = :codDisciplina AND SITUACAO_HIST = :inconcluido ";
    					DataMap paramsDisciplinaInconcluida = new DataMap();
    					paramsDisciplinaInconcluida.put("codAluno", codAluno);
    					paramsDisciplinaInconcluida.put("codDisciplina", disciplinaPendenteMap.getString("disciplina"));
    					paramsDisciplinaInconcluida.put("inconcluido", "Inconcluido");
    					boolean disciplinaInconcluida = repositorio.existeRegistroSql(consultaDisciplinaInconcluida, paramsDisciplinaInconcluida);
    					if (disciplinaInconcluida) {
    						iteradorPendentes.remove();
						}
					}
    			}
    			// -Verificar se existem Disciplinas Pendentes considerando as diretrizes de aprovação.
    			if(!listaDisciplinasPendentesMap.isEmpty()) {
    				if(apenasVerificacao) {
    					return false;
    				}
    				throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.secretaria.aluno.formando.existem.disciplinas.pendentes", codAluno));
    			}
    		}
    		
    		//<Verificar o ÍNDICE de rendimento acadêmico do curso
    		 
    		/*
    		Obter o currículo
    		@param cod - CurriculoId
    		@param modelo - Curriculo
    		@return Curriculo
    		 */
    		Curriculo curriculo = repositorio.buscarPorId(new CurriculoId(codCurso,  codTurno,  codCurriculo), Curriculo.class);
    		// The academic index check runs only when the curriculum has both a value and an index
    		// code. Both values are stored as text and parsed as BigDecimal. The check fails only
    		// when the curriculum value is strictly greater than the student's, so 6.0 against 5.9
    		// fails and 6.0 against 6.0 passes.
    		if(curriculo!= null) {
    			String valorCurriculo = curriculo.getValor();
    			String indiceRendimentoCurriculo = curriculo.getIndice();
    			if(!Validacoes.ehNullOuVazio(valorCurriculo)) {
    				if(!Validacoes.ehNullOuVazio(indiceRendimentoCurriculo)) {
						/*
						 *Obter o Índice do Aluno
						 *@param apelidoIndice: O índice de rendimento acadêmico do aluno
						 *@param codAluno: Código do Aluno
						 *@return IndiceAluno
						 */
    					IndiceAluno indiceAluno = repositorio.buscarPorId(new IndiceAlunoId(codAluno, indiceRendimentoCurriculo), IndiceAluno.class);
						BigDecimal valorNumericoCurriculo = new BigDecimal(valorCurriculo);
						BigDecimal valorNumericoAluno = new BigDecimal(indiceAluno.getValor());
						if (valorNumericoCurriculo.compareTo(valorNumericoAluno) > 0) {
							if(apenasVerificacao) {
								return false;
							}
    						throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.secretaria.aluno.formando.valor.minimo.para.aprovacao.no.curso", codAluno,indiceRendimentoCurriculo, codCurso));
						}
					}
    			}
    		}
    		
    		/*<Sessão Verificações de Grupos Disciplinas e Minímos Considerando Eletivas e PréMatrícula>*/
    		if(verificaEletivas){
				/*
				 * Verificar requisitos da grade eletiva de grupos de disciplinas do currículo que o aluno está matriculado considerando as eletivas.
 				 * @param codAluno - Código do Aluno
				 * @param codCurso - Código do Curso do aluno
				 * @param codTurno - Código do turno do aluno
				 * @param codCurriculo - Código do currículo do aluno
				 * @param verificaEletivas[true|false]
				 * @param verificaPreMatricula[true|false]
				 * @param codDisciplina - Código da disciplina
				 * @return true = aprovado ou false = reprovado
				 */
    			if(!servicoDisciplina.verificarGrupoEletivasDoAluno(codAluno, codCurso, codTurno, codCurriculo, true, verificaPreMatricula, null)) {
    				if(apenasVerificacao) {
    					return false;
    				}
    				throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.secretaria.aluno.formando.requisitos.gruposDisciplinas.nao.cumpridos", codAluno,codCurriculo));
    			}
    			
    		}
    		// The outside-grid minimum is checked whether or not verificaEletivas is on.
    		if(!servicoDisciplina.verificarMinimoForaGrade(codAluno, codCurso, codTurno, codCurriculo, true, verificaPreMatricula)){
    			if(apenasVerificacao) {
    				return false;
    			}
    			throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.secretaria.aluno.formando.minimo.foraGrade.nao.cumprido", codAluno,codCurriculo));
    		}
    		/*</Sessão Verificações de Grupos Disciplinas e Minímos Considerando Eletivas e PréMatrícula>*/
    		
    		/*
    		Atividades Complementares
    		 */
    		if(verificaAtividadeComplementar) {
    			/*<Sessão Consultando Carga Horária de Atividades Complementares>*/
    			// Verificar se a carga horária de atividades complementares foi correspondida
    			if(!servicoAtividade.verificaSeCumpriuCargaHorariaDeAtividadesComplementares(codAluno)) {
    				throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.secretaria.aluno.formando.minimo.cargaHoraria.AtividadeComplementar.nao.cumprido", codAluno));
			}
    			/*</Sessão Consultando Carga Horária de Atividades Complementares>*/
    		}
		// Reached only after every check that is turned on has passed.
		return true;
	}

	/**
	 * Here, a subsequent curriculum or a missing last series throws an exception. A last-series
	 * subject that was not approved instead makes the method return false. If the last series has
	 * no subjects, the result is true.
	 */
	@Override
	@Transactional
	public boolean validarAlunoFormandoModuloEnsinoBasico(String codAluno, String codCurso, String codTurno, String codCurriculo) {
		/*<Sessão Validar Parâmetros>*/
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno", lyceumException);
		Validacoes.validarCampoObrigatorio(codCurriculo, "Código do Currículo", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		/*</Sessão Validar Parâmetros>*/

		boolean ehFormando = true;

		/*<Sessão - Verificações Iniciais>*/
		boolean existeCurriculoSubsequente = verificarCurriculoSubsequenteDoAluno(codAluno);
		if(existeCurriculoSubsequente) {
			throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.ensinoBasico.aluno.formando.existe.curriculo.subsequente", codAluno));
		}
		
		Short ultimaSerie = obterUltimaSerieDoCurriculoDoAluno(codAluno);
		if(ultimaSerie == null) {
			throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.ensinoBasico.aluno.formando.serieIdeal.nao.existe.na.gradeCurricular", codAluno));
		}
		/*</Sessão - Verificações Iniciais>*/

		/*<Sessão Verificações Histórico do Aluno>*/
		// Obter as disciplinas da última serie do Currículo que o aluno está matriculado
		List<String> listaCodigosDisciplinasDaUltimaSerie = servicoDisciplina.listarCodigosDisciplinasDaGrade(codCurso, codTurno, codCurriculo, ultimaSerie);
		
		if(listaCodigosDisciplinasDaUltimaSerie != null && !listaCodigosDisciplinasDaUltimaSerie.isEmpty()) {
			for(String codDisciplina: listaCodigosDisciplinasDaUltimaSerie) {
				// Verificar se a disciplina foi cursada corretamente
				String situacaoDisciplinaNoHistorico = obterSituacaoDaDisciplinaDaSerieNoHistoricoMatriculaDoAluno(codAluno, codDisciplina, ultimaSerie);
				
				// A subject with no history status fails as well. The comparison with "Aprovado"
				// ignores case. The loop does not stop at the first failure, so every subject's
				// status is looked up.
				if(situacaoDisciplinaNoHistorico == null || !situacaoDisciplinaNoHistorico.equalsIgnoreCase("Aprovado"))
					ehFormando = false;
			}
		}
		/*</Sessão Verificações Histórico do Aluno>*/

		return ehFormando;
	}
	
	@Override
	/*
	Validar os campos Possíveis do Aluno vindo pela Interface
	 */
	public void validaCamposAluno(Aluno a) {
		LyceumException lyceumException = new LyceumException();
	
		if(Validacoes.ehNullOuVazio(a.getSituacaoAluno())) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Situação Atual do Aluno"),"situacaoAluno");
		}
	
		if(Validacoes.ehNullOuVazio(a.getNomeCompleto())) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Nome Completo"),"nomeCompleto");
		}
		
		// Entry year and entry period are both required. The numeric check and the academic period
		// lookup run only when both are present.
		if(!(a.getAnoIngresso() != null && a.getSemestreIngresso() != null)) {
			if(a.getAnoIngresso() == null) {
				lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Ano de Ingresso"),"ano");
			}
			
			if(a.getSemestreIngresso() == null) {
				lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Período de Ingresso"),"periodo");
			}
		}else {
			if(!Validacoes.ehNumerico(a.getSemestreIngresso().toString())) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.grade.serie.periodo.invalido"));
			}
		
			// Obter o Período Letivo de ingresso
			PeriodoLetivo periodoLetivo = repositorio.buscarPorId(new PeriodoLetivoId(a.getAnoIngresso(), a.getSemestreIngresso()), PeriodoLetivo.class);
			if(periodoLetivo == null) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.periodo.letivo.nao.existe"));
			}
			
		}
		
		if(Validacoes.ehNullOuVazio(a.getAnoConclusao2Grau())) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Ano de Conclusão da Formação Anterior"),"anoConclusao2Grau");
		}
		
		// The student type is optional, but when it is filled in it must exist as an item of table
		// "TipoAluno".
		if(!Validacoes.ehNullOuVazio(a.getTipoAluno())) {
			// Verificar se o tipo do aluno existe como item da tabela "TipoAluno"
			Boolean existeTipoAluno = repositorio.existeId(new TabelaitemId("TipoAluno", a.getTipoAluno()), Tabelaitem.class);
			if(!existeTipoAluno) {
				lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.aluno.tipo.aluno.invalido", a.getTipoAluno()));
			}
		}
		
		// Lançar Exceção se possuir mensagens:
		if(!lyceumException.getMessage().isEmpty()) {
			throw lyceumException;
		}
	}

    /**
     * On insertion, checks run in a fixed order: null student, an active enrolment of the same
     * person in the same course, a duplicate explicit code, field rules, then code generation and
     * relationships. Each check throws at once, so later checks never run after an earlier
     * failure. On update, only field and relationship checks run, and the student is not
     * null-checked.
     */
    private void validaAluno(final Aluno a, final DataMap alunoMap, final TipoValidacao tipoValidacao) {
        if (tipoValidacao == TipoValidacao.insercao) {
            if (a == null) {
                throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.cadastro.dados.nao.informados"));
            }

            if (pessoaTemAlunoAtivoNoCurso(alunoMap.getBigDecimal("pessoa.codPessoa").longValue(), alunoMap.getString("serie.id.codCurso"))) {
                throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.ativo.da.pessoa.ja.cadastrado.para.mesmo.curso"));
            }

            // A supplied code must not exist yet. A blank code skips this check and is generated
            // below.
            if (!ehNullOuVazio(a.getCodAluno())) {
                final Boolean existeAluno = this.repositorio.existeId(a.getCodAluno(), Aluno.class);
                if (existeAluno) {
                    throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.ja.cadastrado"));
                }
            }

            this.validaCamposAluno(a);

            // Code generation comes after validaCamposAluno, so that method sees the code exactly
            // as supplied, possibly blank.
            if (ehNullOuVazio(a.getCodAluno())) {
                a.setCodAluno(this.geraCodigoAluno(alunoMap));
            }

            this.validaRelacionamentosAluno(a, alunoMap, tipoValidacao);
        }

        if (tipoValidacao == TipoValidacao.atualizacao) {
            this.validaCamposAluno(a);
            this.validaRelacionamentosAluno(a, alunoMap, tipoValidacao);
        }
    }

    @Override
    public void validaRelacionamentosAluno(final Aluno a, final DataMap alunoMap, final TipoValidacao tipoValidacao) {
        // Most failures are collected here and thrown together at the end, so the caller gets
        // every problem in one exception. A few conditions still throw at once and drop whatever
        // was collected so far.
        final LyceumException lyceumException = new LyceumException();

        // Each block follows one pattern: on insertion it always runs, and on update it runs only
        // when the map carries the key. This lets an update change just the fields it sends.
        if (tipoValidacao == TipoValidacao.insercao || (tipoValidacao == TipoValidacao.atualizacao && alunoMap.containsKey("pessoa.codPessoa"))) {
            if (alunoMap.get("pessoa.codPessoa") == null) {
                lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Pessoa"), "codPessoa");
            } else {
                final Pessoa pessoa = this.repositorio.buscarPorId(alunoMap.getLong("pessoa.codPessoa"), Pessoa.class);
                if (pessoa == null) {
                    lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.pessoa.nao.existe"));
                } else {
                    a.setPessoa(pessoa);
                }
            }
        }

        if (tipoValidacao == TipoValidacao.insercao ||
                (tipoValidacao == TipoValidacao.atualizacao && (alunoMap.containsKey("candidato.id.candidato") || alunoMap.containsKey("candidato.id.concurso")))) {
            // Both candidate keys are needed for the lookup. If both are null, nothing is set and
            // no error is added. If exactly one is given, the else branch reports the missing one.
            if ((alunoMap.get("candidato.id.candidato") != null) && (alunoMap.get("candidato.id.concurso") != null)) {
                DataMap parss = new DataMap();
                parss.put("concurso", alunoMap.getString("candidato.id.concurso"));
                parss.put("candidato", alunoMap.getString("candidato.id.candidato"));

                final Ly_candidato lyCandidato = this.repositorio.buscarResultadoUnicoSQLDTO("SELECT * FROM LY_CANDIDATO WHERE CANDIDATO = :candidato AND CONCURSO = :concurso",
                        parss, Ly_candidato.class);

                if (lyCandidato == null) {
                    lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.candidato.nao.existe"));
                } else {
                    // This runs only on insertion. An active student already admitted through this
                    // candidate/contest aborts at once.
                    if (tipoValidacao.equals(TipoValidacao.insercao)) {
                        final Boolean existeIngressoAluno = this.repositorio.existeRegistro("SELECT 1 FROM Aluno a WHERE a.candidato.id.candidato = :candidato AND a.candidato.id.concurso = :concurso AND a.situacaoAluno = :situacaoAluno ",
                                new String[]{"candidato", "concurso", "situacaoAluno"},
                                new Object[]{alunoMap.getString("candidato.id.candidato"), alunoMap.getString("candidato.id.concurso"), SituacaoAluno.Ativo});

                        if (existeIngressoAluno) {
                            throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.ingresso.ja.realizado"));
                        }

                        Map<String, Object> pars = new HashMap<String, Object>();
                        pars.put("candidato", alunoMap.getString("candidato.id.candidato"));
                        pars.put("concurso", alunoMap.getString("candidato.id.concurso"));

                        // The waiting-list rows for the candidate are deleted here, during
                        // validation, before later checks that may still throw at the end.
                        this.repositorio.executeJPQL("DELETE FROM ListaEspera le WHERE le.id.candidato = :candidato AND le.id.concurso = :concurso ",
                                pars);
                    }

                    // The student gets a Candidato holding only the id taken from LY_CANDIDATO,
                    // not a loaded entity.
                    final CandidatoId candidatoId = new CandidatoId();
                    candidatoId.setCandidato(lyCandidato.getCandidato());
                    candidatoId.setConcurso(lyCandidato.getConcurso());

                    final Candidato candidato = new Candidato();
                    candidato.setId(candidatoId);

                    a.setCandidato(candidato);

                    // The previous-education year and city are checked only when a candidate was
                    // found. A year equal to the current calendar year passes; current year + 1 is
                    // rejected.
                    if (!ehNullOuVazio(a.getAnoConclusao2Grau()) && a.getAnoConclusao2Grau() > Calendar.getInstance().get(Calendar.YEAR)) {
                        lyceumException.addMessage(MensagemLyceum.getReplace("aonline.aplicacao.ano.formacao.anterior.posterior.ao.ano.atual", a.getAnoConclusao2Grau(),
                                Calendar.getInstance().get(Calendar.YEAR)));
                    }

                    if (!ehNullOuVazio(a.getCidadeConclusao2Grau())) {
                        if (ehNullOuVazio(a.getPaisConclusao2Grau())) {
                            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("País da Formação Anterior"), "pais2Grau");
                        } else if (a.getPaisConclusao2Grau().equalsIgnoreCase("BRASIL")) {
                            final Boolean existeMunicipio = this.repositorio.existeId(a.getCidadeConclusao2Grau(), Municipio.class);

                            if (!existeMunicipio) {
                                lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.municipio.nao.existe"));
                            }
                        } else {
                            final Boolean existeMunicipioEstrangeiro = this.servicoMunicipioEstrangeiro.existeMunicipioEstrangeiroPorCodigoPorNomePais(a.getCidadeConclusao2Grau(),
                                    a.getPaisConclusao2Grau());

                            if (!existeMunicipioEstrangeiro) {
                                lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.municipio.estrangeiro.nao.existe"));
                            }
                        }
                    }
                }
            } else {
                if (alunoMap.get("candidato.id.candidato") != null && alunoMap.get("candidato.id.concurso") == null) {
                    lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Concurso"), "codConcurso");
                }
                if (alunoMap.get("candidato.id.candidato") == null && alunoMap.get("candidato.id.concurso") != null) {
                    lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Candidato"), "codCandidato");
                }
            }
        }

        if (tipoValidacao == TipoValidacao.insercao || (tipoValidacao == TipoValidacao.atualizacao && (alunoMap.containsKey("serie.id.codSerie") ||
                alunoMap.containsKey("serie.id.codCurriculo") || alunoMap.containsKey("serie.id.codTurno") || alunoMap.containsKey("serie.id.codCurso")))) {
            boolean campoObrigatorioNaoInformado = false;

            // On update, a series key absent from the map is filled from the student's current
            // series, so the composite key stays complete. This mutates the caller's map and needs
            // a.getSerie() to be non-null. A key that is present but null counts as a missing
            // required field instead.
            if (alunoMap.get("serie.id.codSerie") == null || alunoMap.get("serie.id.codCurriculo") == null || alunoMap.get("serie.id.codTurno") == null || alunoMap.get("serie.id.codCurso") == null) {
                if (tipoValidacao == TipoValidacao.atualizacao && !alunoMap.containsKey("serie.id.codSerie")) {
                    alunoMap.put("serie.id.codSerie", a.getSerie().getId().getCodSerie());
                } else if (alunoMap.containsKey("serie.id.codSerie") && alunoMap.get("serie.id.codSerie") == null) {
                    campoObrigatorioNaoInformado = true;
                    lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Série"), "codSerie");
                }

                if (tipoValidacao == TipoValidacao.atualizacao && !alunoMap.containsKey("serie.id.codCurriculo")) {
                    alunoMap.put("serie.id.codCurriculo", a.getSerie().getId().getCodCurriculo());
                } else if (alunoMap.containsKey("serie.id.codCurriculo") && alunoMap.get("serie.id.codCurriculo") == null) {
                    campoObrigatorioNaoInformado = true;
                    lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Currículo"), "codCurriculo");
                }

                if (tipoValidacao == TipoValidacao.atualizacao && !alunoMap.containsKey("serie.id.codTurno")) {
                    alunoMap.put("serie.id.codTurno", a.getSerie().getId().getCodTurno());
                } else if (alunoMap.get("serie.id.codTurno") == null) {
                    campoObrigatorioNaoInformado = true;
                    lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Turno"), "codTurno");
                }

                if (tipoValidacao == TipoValidacao.atualizacao && !alunoMap.containsKey("serie.id.codCurso")) {
                    alunoMap.put("serie.id.codCurso", a.getSerie().getId().getCodCurso());
                } else if (alunoMap.containsKey("serie.id.codCurso") && alunoMap.get("serie.id.codCurso") == null) {
                    campoObrigatorioNaoInformado = true;
                    lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Curso"), "codCurso");
                }
            }

            // Any missing series field skips all the lookups below. The lookups are nested
            // (course, turno, curriculum, series), so a later one runs only when the earlier one
            // exists.
            if (!campoObrigatorioNaoInformado) {
                final Curso curso = this.repositorio.buscarPorId(alunoMap.getString("serie.id.codCurso"), Curso.class);

                if (curso == null) {
                    lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.curso.nao.existe"));
                } else {
                    // Without a physical unit, the course's options decide whether one is
                    // required. Missing options, or an unset flag, abort at once. Even when the
                    // unit is required, it is only reported if the course has no department.
                    if (ehNullOuVazio(a.getUnidadeFisica())) {
                        final Opcoes opcoes = this.servicoOpcoes.obtemOpcoes(null, curso.getCurso());

                        if (opcoes == null || opcoes.getUnidFisObrig() == null) {
                            throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.evento.sem.opcoes"));
                        }

                        if (opcoes.getUnidFisObrig() && curso.getDepto() == null) {
                            lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Unidade Física"), "unidadeFisica");
                        }
                    } else {
                        final UnidadeFisica uf = this.repositorio.buscarPorId(a.getUnidadeFisica(), UnidadeFisica.class);

                        if (uf == null) {
                            lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.unidade.fisica.nao.existe"));
                        }
                    }

                    final Turno turno = this.repositorio.buscarPorId(alunoMap.getString("serie.id.codTurno"), Turno.class);

                    if (turno == null) {
                        lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.turno.nao.existe"));
                    } else {
                        final Curriculo curriculo = this.repositorio.buscarPorId(new CurriculoId(alunoMap.getString("serie.id.codCurso"),
                                alunoMap.getString("serie.id.codTurno"), alunoMap.getString("serie.id.codCurriculo")), Curriculo.class);

                        if (curriculo == null) {
                            lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.curriculo.nao.existe"));
                        } else {
                            final Serie serie = this.repositorio.buscarPorId(new SerieId(alunoMap.getString("serie.id.codCurso"), alunoMap.getString("serie.id.codTurno"),
                                    alunoMap.getString("serie.id.codCurriculo"), alunoMap.getShort("serie.id.codSerie")), Serie.class);

                            if (serie == null) {
                                lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.serie.nao.existe"));
                            } else {
                                // The series is set only after course, turno, curriculum and
                                // series all resolve.
                                a.setSerie(serie);

                                // The call number must be unique among active students with the
                                // same preferred class, course and series. The student itself is
                                // excluded by codAluno. When no code is in the map, "" is used, so
                                // the <> filter excludes no real student.
                                if (alunoMap.get("numChamada") != null && !ehNullOuVazio(alunoMap.get("turmaPreferencial"))) {
                                    Map<String, Object> pars = new HashMap<String, Object>();

                                    pars.put("numChamada", alunoMap.getLong("numChamada"));
                                    pars.put("turmaPreferencial", alunoMap.getString("turmaPreferencial"));
                                    pars.put("codAluno", ehNullOuVazio(alunoMap.get("codAluno")) ? "" : alunoMap.getString("codAluno"));
                                    pars.put("codCurso", alunoMap.getString("serie.id.codCurso"));
                                    pars.put("codSerie", alunoMap.getShort("serie.id.codSerie"));
                                    pars.put("situacaoAluno", SituacaoAluno.Ativo.toString());

                                    final String codAluno = this.repositorio.buscarPrimeiroCampo("SELECT a.codAluno FROM Aluno a WHERE a.numChamada = :numChamada AND a.turmaPreferencial = :turmaPreferencial " +
                                                    "AND a.codAluno <> :codAluno AND a.serie.id.codCurso = :codCurso AND a.serie.id.codSerie = :codSerie AND a.situacaoAluno = :situacaoAluno ",
                                            pars);

                                    if (!ehNullOuVazio(codAluno)) {
                                        lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.ja.possui.numero.chamada"));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The group is optional. A blank value skips the check.
        if (tipoValidacao == TipoValidacao.insercao || (tipoValidacao == TipoValidacao.atualizacao && alunoMap.containsKey("grupoAluno.grupo"))) {
            if (!ehNullOuVazio(alunoMap.getString("grupoAluno.grupo"))) {
                final GrupoAluno grupoAluno = this.repositorio.buscarPorId(alunoMap.getString("grupoAluno.grupo"), GrupoAluno.class);

                if (grupoAluno == null) {
                    lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.grupo.nao.existe"));
                }
            }
        }

        // The entry type is required on insertion and on an update that sends it. The lookup
        // result is set even when it is null, and the error is still reported.
        if (tipoValidacao == TipoValidacao.insercao || (tipoValidacao == TipoValidacao.atualizacao && alunoMap.containsKey("tipoIngresso.codTipoIngresso"))) {
            if (ehNullOuVazio(alunoMap.getString("tipoIngresso.codTipoIngresso"))) {
                lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Tipo de Ingresso"), "tipoIngresso");
            } else {
                final TipoIngresso tipoIngresso = this.repositorio.buscarPorId(alunoMap.getString("tipoIngresso.codTipoIngresso"), TipoIngresso.class);

                if (tipoIngresso == null) {
                    lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.tipo.ingresso.nao.existe"));
                }

                a.setTipoIngresso(tipoIngresso);
            }
        }

        if (tipoValidacao == TipoValidacao.insercao || (tipoValidacao == TipoValidacao.atualizacao && alunoMap.containsKey("conveniada.faculdade"))) {
            // The partner faculty is optional. A blank value skips the existence check.
            if (!ehNullOuVazio(alunoMap.getString("conveniada.faculdade"))) {
                Boolean existeFaculdade = this.repositorio.existeRegistro("SELECT 1 FROM Faculdade f WHERE f.id.faculdade = :faculdade ",
                        new String[]{"faculdade"}, new Object[]{alunoMap.getString("conveniada.faculdade")});

                if (!existeFaculdade) {
                    lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.faculdade.conveniada.nao.existe"));
                }
            }
        }

        // The exception is thrown only when at least one message was collected.
        if (!lyceumException.getMessages().isEmpty()) {
            throw lyceumException;
        }
    }

	/**
	 * Business rules apply only to insertion. Other validation types do nothing.
	 */
	@Override
	public void efetivaRegrasNegocioAluno(String codAluno, DataMap alunoMap, TipoValidacao tipoValidacao)
	{
		Long codPessoa = alunoMap.getLong("pessoa.codPessoa");

		if (tipoValidacao == TipoValidacao.insercao)
		{
			// The vestibular record is created only when both the candidate and the course are
			// given.
			if(!Validacoes.ehNullOuVazio(alunoMap.getString("candidato.id.candidato")) && !Validacoes.ehNullOuVazio(alunoMap.getString("serie.id.codCurso")))
			{
				String codConcurso = alunoMap.getString("candidato.id.concurso");
				String codCandidato = alunoMap.getString("candidato.id.candidato");
				String codCurso = alunoMap.getString("serie.id.codCurso");

				Short ano = (short) 0;
				Byte periodo = (byte) 0;
				Date dataVest = null;

				//Verifica se o candidato é convocado então convocado vou até concurso e pego o período letivo e dt_vest
				if(!Validacoes.ehNullOuVazio(codConcurso))
				{
					Concurso concurso = (Concurso) repositorio.buscarPorId(codConcurso, Concurso.class);

					// The call fails before any update when the contest has no academic period,
					// because ano and periodo come from it.
					if(concurso.getPeriodoLetivo() == null || concurso.getPeriodoLetivo().getId() == null)
					{
						throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.concurso.erro"));
					}

					ano = concurso.getPeriodoLetivo().getId().getAno();
					periodo = concurso.getPeriodoLetivo().getId().getPeriodo();
					// dataVest is set only for convened candidates, so the vestibular date stays
					// null when the period comes from the form.
					dataVest = concurso.getDtVest();

					//Atualiza como convocado os registros correspondentes
					//Busca nos registros da CONVOCADOSVEST com aquele candidato e curso aquela Opcao
					Map<String, Object> pars = new HashMap<>();
					pars.put("candidato", codCandidato);
					pars.put("codCurso", codCurso);
					String cursoVest = "";
					Long numChamada = alunoMap.getLong("numChamada");

					// The course option is looked up among the regular convocations first and then
					// among the extra-option convocations. If neither is found, the candidate is
					// still updated, with an empty option.
					cursoVest = (String) repositorio.buscarPrimeiroCampo("SELECT csv.id.cursoVest " +
							"FROM ConvocadosVest cv, CursoVest csv " +
							"WHERE cv.id.concurso = csv.id.concurso AND " +
							"cv.id.cursoVest = csv.id.cursoVest AND " +
							"cv.id.candidato = :candidato AND " +
							"csv.id.curso = :codCurso ", pars);

					if(Validacoes.ehNullOuVazio(cursoVest))
					{
						cursoVest = (String) repositorio.buscarPrimeiroCampo("SELECT csv.id.cursoVest " +
								"FROM ConvocadosExtraOpcao ceo, CursoVest csv " +
								"WHERE ceo.id.concurso = csv.id.concurso AND " +
								"ceo.id.cursoVest = csv.id.cursoVest AND " +
								"ceo.id.candidato = :candidato AND " +
								"csv.id.curso = :codCurso ", pars);
					}

					if(Validacoes.ehNullOuVazio(cursoVest))
					{
						cursoVest = "";
					}

					// A missing call number is recorded as 0.
					if(numChamada == null)
					{
						numChamada = 0L;
					}

					atualizaCandidato(concurso.getConcurso(), codCandidato, "S", cursoVest, numChamada);
				}
				else //Se o candidato for não convocado, pego o período letivo que veio do form
				{
					ano = alunoMap.getShort("anoIngresso");
					periodo = alunoMap.getByte("semestreIngresso");
				}

				//CRIAR REGISTRO NA TABELA Vestibular
				DataMap dadosVestibularCadastradosMap = carregaPreencher(codCandidato, codAluno, codCurso);
				// When no regular convocation data exists, the manual convocation data is tried
				// next.
				if(dadosVestibularCadastradosMap == null || dadosVestibularCadastradosMap.isEmpty())
				{
					//Busca os dados de convocação manual do candidato (parâmetros: codCandidato e codCurso)
					dadosVestibularCadastradosMap = carregaPreencherConvManual(codCandidato, codAluno, codCurso);
				}

				// If neither lookup returns data, no vestibular record is created. Card generation
				// below still runs.
				if(dadosVestibularCadastradosMap != null && !dadosVestibularCadastradosMap.isEmpty())
				{
					Vestibular vestibular = new Vestibular();

					vestibular.setId(new VestibularId(codAluno, ano, periodo));
					vestibular.setCurso(codCurso);
					vestibular.setTipoVestibular(null);
					vestibular.setOpcao(dadosVestibularCadastradosMap.getShort("ordem"));
					vestibular.setClassificacao(dadosVestibularCadastradosMap.getLong("classificacao"));
					vestibular.setClassificacaoCurso(dadosVestibularCadastradosMap.getLong("classifCurso"));
					vestibular.setClassificacaoConcurso(dadosVestibularCadastradosMap.getLong("classifConcurso"));
					vestibular.setPontos(dadosVestibularCadastradosMap.getBigDecimal("totalPontos"));
					vestibular.setDataVestibular(dataVest);
					Aluno aluno = (Aluno) repositorio.buscarPorId(codAluno, Aluno.class);
					PeriodoLetivo periodoLetivo = (PeriodoLetivo) repositorio.buscarPorId(new PeriodoLetivoId(ano, periodo), PeriodoLetivo.class);
					vestibular.setAluno(aluno);
					vestibular.setPeriodoLetivo(periodoLetivo);

					//Obtém a instituição a partir da faculdade do curso
					String faculdade = (String) repositorio.buscarPrimeiroCampo("SELECT c.depto.id.faculdade " +
							"FROM Curso c " +
							"WHERE c.curso = :codCurso ", new String[]{"codCurso"}, new Object[]{codCurso});
					String outraFaculdade = (String) repositorio.buscarPrimeiroCampo("SELECT o.id.outraFaculdade " +
							"FROM OutrasFaculdades o " +
							"WHERE o.id.outraFaculdade = :faculdade ", new String[] {"faculdade"}, new Object[] {faculdade});
					// When the course's faculty is registered as another faculty, the institution
					// is taken from the options for that faculty and course. Missing options abort
					// the insertion.
					if(!Validacoes.ehNullOuVazio(outraFaculdade))
					{
						Opcoes opcoes = servicoOpcoes.obtemOpcoes(faculdade, codCurso);
						if(opcoes == null || opcoes.getInstituicao() == null)
						{
							throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.evento.sem.opcoes"));
						}
						outraFaculdade = opcoes.getInstituicao().getOutraFaculdade();
					}
					Instituicao instituicao = (Instituicao) repositorio.buscarPorId(outraFaculdade, Instituicao.class);
					vestibular.setInstituicao(instituicao);

					//Grava o registro de vestibular
					repositorio.inserir(vestibular);

					//Verifica se o candidato possui uma a nota pontos, advindo de uma prova
					List<DataMap> listaNotas = carregaNotas(codAluno);

					if(listaNotas != null && !listaNotas.isEmpty())
					{
						//O vestibular também é recuperado
						Vestibular vest = (Vestibular) repositorio.buscarPorId(new VestibularId(codAluno, ano, periodo), Vestibular.class);

						//Monta as notas do candidato
						for(DataMap nota : listaNotas)
						{
							VestibularNota vestibularNota = new VestibularNota();
							vestibularNota.setId(new VestibularNotaId(codAluno, ano, periodo, nota.getString("codProvaVestibular")));
							vestibularNota.setNotaPadronizada(nota.getString("notaBruta"));
							vestibularNota.setVestibular(vest);
						}
					}
				}
			}

			//GERA A CARTEIRINHA COM CÓDIGO DE BARRAS SOMENTE SE O ALUNO AINDA NÃO TIVER NENHUMA
			if(codPessoa != null && !Validacoes.ehNullOuVazio(codAluno))
			{
				Short viaCarteirinha;
				Map<String, Object> pars = new HashMap<>();
				pars.put("codPessoa", codPessoa);
				pars.put("codAluno", codAluno);
				// isNull(MAX, 0) makes 0 mean that this person and student have no card yet. Only
				// then is a card generated, and it is always via 1.
				viaCarteirinha = (Short) repositorio.buscarPrimeiroCampo("SELECT isNull(MAX(c.id.viaCarteirinha), 0) " +
						"FROM Carteirinha c " +
						"WHERE c.id.pessoa = :codPessoa AND " +
						"c.id.aluno = :codAluno ", pars);

				if(viaCarteirinha == 0)
				{
					viaCarteirinha = ((short)1);

					Gera_cod_barras_carteirinha.Params paramsCodBarrasCarteirinha = new Gera_cod_barras_carteirinha.Params();
					paramsCodBarrasCarteirinha.setP_pessoa(new BigDecimal(alunoMap.getLong("pessoa.codPessoa")));
					paramsCodBarrasCarteirinha.setP_via_carteirinha(new BigDecimal(viaCarteirinha));
					paramsCodBarrasCarteirinha.setP_aluno(codAluno);
					paramsCodBarrasCarteirinha.setP_cod_barras("");

					Gera_cod_barras_carteirinha.execute(repositorio, paramsCodBarrasCarteirinha);

					// Any error message from the procedure aborts the operation before a card is
					// inserted.
					if (!Validacoes.ehNullOuVazio(paramsCodBarrasCarteirinha.getP_msg_erro()))
					{
						throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.procedure.carteirinha.erro"));
					}

					// When the procedure returns an empty barcode, no card is inserted and no
					// error is raised.
					if(!Validacoes.ehNullOuVazio(paramsCodBarrasCarteirinha.getP_cod_barras()))
					{
						Carteirinha carteirinha = new Carteirinha();

						carteirinha.setId(new CarteirinhaId(codPessoa, viaCarteirinha, codAluno));
						carteirinha.setCodBarrasCarteirinha(paramsCodBarrasCarteirinha.getP_cod_barras());
						carteirinha.setSitCarteirinha("Ativa");
						carteirinha.setMatriculaCatraca(null);
						carteirinha.setDtSolicitacao(Calendar.getInstance().getTime());
						carteirinha.setUsuario(obtemUsuarioQualquer());
						carteirinha.setMotivo(null);
						carteirinha.setDataAltSituacao(Calendar.getInstance().getTime());
						carteirinha.setDtImpressao(null);

						Pessoa pessoa = (Pessoa) repositorio.buscarPorId(codPessoa, Pessoa.class);
						Aluno aluno = (Aluno) repositorio.buscarPorId(codAluno, Aluno.class);

						carteirinha.setPessoa(pessoa);
						carteirinha.setAluno(aluno);
						repositorio.inserir(carteirinha);

					}
				}
			}
		}
	}

	/**
	 * The rules are checked in order, and the first failure throws. The curriculum must require a
	 * thesis or dissertation. When it also requires research, the acceptance date, the curricular
	 * phase date and an approved thesis defense are all required.
	 */
	private void validarEncerramentoTitulacao(String codAluno)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		DataMap dadosCurriculoAlunoMap = obterDadosCurriculoDoAluno(codAluno);

		// Primeira regra: o currículo do aluno deve exigir tese/dissertação
		boolean exigeTeseDissertacao = dadosCurriculoAlunoMap != null
				&& dadosCurriculoAlunoMap.get("tese_dissertacao") != null
				&& dadosCurriculoAlunoMap.getString("tese_dissertacao").equals("S");

		if (!exigeTeseDissertacao)
		{
			throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.por.titulacao.curriculo.nao.exige.teseDissertacao", codAluno));
		}

		// Segunda regra: se o currículo do aluno exigir pesquisa, a ficha de dados pós-graduação deve ter:
		// - DT_ACEITE_PESQ preenchida
		// - DT_FASE_CURRICULAR preenchida
		// - defesa de tese aprovada

		boolean exigePesquisa = dadosCurriculoAlunoMap.get("pesquisa") != null
				&& dadosCurriculoAlunoMap.getString("pesquisa").equals("S");

		// The research checks run only when the "pesquisa" flag is exactly "S". Otherwise only the
		// thesis rule applies.
		if (exigePesquisa)
		{
			Ly_dados_pos dadosPos = servicoDadosPosDAO.listar(codAluno);

			if (Validacoes.ehNullOuVazio(dadosPos.get("DT_ACEITE_PESQ")))
			{
				throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.por.titulacao.pesquisa.nao.aceita", codAluno));
			}

			if (Validacoes.ehNullOuVazio(dadosPos.get("DT_FASE_CURRICULAR")))
			{
				throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.por.titulacao.faseCurricular.nao.concluida", codAluno));
			}

			if (!servicoPosGraduacao.verificaDefesaTeseAprovada(codAluno))
			{
				throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.por.titulacao.defesaTese.nao.aprovada", codAluno));
			}
		}
	}

	/**
	 * Applies the same thesis rule as the closing validation, but returns false instead of
	 * throwing. A missing curriculum or flag counts as false.
	 */
	@Override
	public boolean verificarCurriculoTeseDissertacaoAluno(String codAluno)
	{
		// Retorna true se o currículo do aluno exigir tese/dissertação
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		DataMap dadosCurriculoAlunoMap = obterDadosCurriculoDoAluno(codAluno);

		if (dadosCurriculoAlunoMap != null
				&& dadosCurriculoAlunoMap.get("tese_dissertacao") != null
				&& dadosCurriculoAlunoMap.getString("tese_dissertacao").equals("S"))
		{
			return true;
		}

		return false;
	}

	// calcula o dígito verificador módulo 11 do código (DV11NN)
	private String DV11NN(String codAluno)
	{
		Integer multiplicador = 2;
		Integer contador;
		Long varAux = 0L;
		Long resultado;
		
		for (contador = codAluno.length(); contador >= 1; contador--)
		{
			varAux = varAux + (multiplicador * Math.max(0, Character.digit(codAluno.charAt(contador.intValue() - 1), 10)));
			
			if (multiplicador == 9) multiplicador = 2;
			else multiplicador++;
		}
		
		// Only the arithmetic after the loop is fixed here: the accumulated sum times 10, modulo
		// 11. A remainder of 10 or 0 gives digit 0. For example, a sum of 25 gives 250 % 11 = 8,
		// so the digit is "8". A sum of 1 gives 10, which maps to "0".
		resultado = (varAux *10) % 11;
		
		//verifica se o resto é 10 ou 0
		if ((resultado == 10) || (resultado == 0)) resultado = 0L;
	
		return String.valueOf(resultado);
	}
	
	/**
	 * Builds the code from the CodcomposicaoAluno rows of the course's faculty, taken in unit and
	 * ordem order. When the faculty has no rows, it falls back to a base made from the course,
	 * year and semester plus a sequence number.
	 */
	@Deprecated
	@Override
	public String geraCodigoAluno(DataMap alunoMap)
	{
		//FAZER TODA A BUSCA DE CONSULTA NO BANCO E MONTAR O CÓDIGO numAluno
		//GERANDO PELA TABELA + NUMERACAO + SE SERIE
		String codAluno = "";

		//ATRIBUI O VALOR ZERO
		String baseGeracaoCodigo = "0";

		//INICIALIZA COM ALUNO - SERVE PARA INDICAR QUE O NÚMERO GERADO É DO ALUNO
		String tipoGeracaoCodigo = "Aluno";

		String consultaDadosGeracaoCodigoAluno = "SELECT ca.id.ordem as ordem, " +
				"ca.id.unidade as unidade, " +
				"ca.campo as campo, " +
				"ca.posicaoInicial as posicaoInicial, " +
				"ca.tamanho as tamanho, " +
				"ca.tipo as tipo, " +
				"c.curso as curso, c.mnemonico as mnemonico " +
				"FROM CodcomposicaoAluno ca, " +
				"Curso c " +
				"WHERE c.depto.id.faculdade = ca.id.unidade AND " +
				"c.curso = :codCurso " +
				"ORDER BY ca.id.unidade, ca.id.ordem ";
		Map<String, Object> pars = new HashMap<>();

		//PRIMEIRO VALIDA SE O CÓDIGO DA SÉRIE E DO CURSO FORAM ENVIADOS - SEMA OS MESMOS NÃO É POSSÍVEL GERAR O MESMO - EXCEÇÂO
		if(alunoMap.get("serie.id.codSerie") != null && alunoMap.get("serie.id.codCurso") != null)
		{
			List<DataMap> listaDadosGeracaoCodigoAluno = new ArrayList<>();

			pars.put("codCurso", alunoMap.getString("serie.id.codCurso"));
			listaDadosGeracaoCodigoAluno = repositorio.buscarJPQLMap(consultaDadosGeracaoCodigoAluno, pars);

			if(listaDadosGeracaoCodigoAluno != null && !listaDadosGeracaoCodigoAluno.isEmpty())
			{
				for(DataMap dadosGeracaoCodigoAluno : listaDadosGeracaoCodigoAluno)
				{
					String campo = dadosGeracaoCodigoAluno.getString("campo");
					// Each composition row must have a tipo. "T" rows take their value from a
					// named field, and "C" rows take a slice of the campo text itself.
					String tipo = dadosGeracaoCodigoAluno.getCharacter("tipo").toString();
					Short posicaoInicial = dadosGeracaoCodigoAluno.getShort("posicaoInicial");
					// A null size is treated as 0.
					Short tamanho = dadosGeracaoCodigoAluno.get("tamanho") == null ? 0 : dadosGeracaoCodigoAluno.getShort("tamanho");

					if(tipo.equalsIgnoreCase("T"))
					{
						String mnemonico = null;

						//CAMPO ANO
						if(campo.equalsIgnoreCase("ANO"))
						{
							codAluno += Formatador.preencheComZerosAEsquerda(Formatador.mid(alunoMap.getShort("anoIngresso").toString(), posicaoInicial, tamanho), tamanho);
						}
						//CAMPO CURSO
						else if(campo.equalsIgnoreCase("CURSO"))
						{
							codAluno += Formatador.mid(alunoMap.getString("serie.id.codCurso"), posicaoInicial, tamanho).trim();
						}
						//CAMPO MNEMÔNICO DO CURSO
						else if(campo.equalsIgnoreCase("MNEMONICO CURSO"))
						{
							mnemonico = dadosGeracaoCodigoAluno.getString("mnemonico");
							codAluno += Formatador.mid(mnemonico, posicaoInicial, tamanho).trim();
						}
						//CAMPO SEMESTRE
						else if(campo.equalsIgnoreCase("PERIODO"))
						{
							codAluno += Formatador.preencheComZerosAEsquerda(Formatador.mid(alunoMap.getByte("semestreIngresso").toString(), posicaoInicial, tamanho), tamanho);
						}
						//CAMPO DIGITO DE CONTROLE
						else if(campo.equalsIgnoreCase("DIGITO_CONTROLE"))
						{
							// The check digit is computed over the code assembled up to this row,
							// so only fields with a lower ordem take part in it.
							codAluno += Formatador.preencheComZerosAEsquerda(Formatador.mid(DV11NN(codAluno), posicaoInicial, tamanho), tamanho);
						}
						//CAMPO TURNO
						else if(campo.equalsIgnoreCase("TURNO"))
						{
							codAluno += Formatador.preencheComZerosAEsquerda(Formatador.mid(alunoMap.getString("serie.id.codTurno"), posicaoInicial, tamanho), tamanho);
						}
						//CAMPO UNIDADE
						else if(campo.equalsIgnoreCase("UNIDADE"))
						{
							// A UNIDADE field in the composition makes the physical unit
							// mandatory.
							if(Validacoes.ehNullOuVazio(alunoMap.getString("unidadeFisica")))
							{
								throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.geracao.codigo.unidade.fisica.nao.fornecida"));
							}

							codAluno += Formatador.mid(alunoMap.getString("unidadeFisica"), posicaoInicial, tamanho).trim();
						}
						//CAMPO IDENTIFICACAO ÚNICA
						else if(campo.equalsIgnoreCase("IDENTIFICACAO_UNICA"))
						{
							codAluno += Formatador.preencheComZerosAEsquerda(Formatador.mid(alunoMap.getString("pessoa.codPessoa"), posicaoInicial, tamanho), tamanho);
						}
						//CAMPO CONTADOR > PEGA O VALOR DA TABELA CONTADOR
						else if(campo.equalsIgnoreCase("CONTADOR"))
						{
							// The counter is numbered per prefix: the code built so far, with
							// commas and dots removed, is the base. For example, "24.1" becomes
							// "241", and an empty prefix uses "0". Rows placed after CONTADOR are
							// not part of its base.
							if(codAluno.equals("")) baseGeracaoCodigo = "0";
							else
							{
								baseGeracaoCodigo = codAluno;
								baseGeracaoCodigo = baseGeracaoCodigo.replace(",","").replace(".", "");
							}
							String numeroAlunoGerado = null;

							try
							{
								// Numbering failures are reported as a single generation error,
								// and the underlying exception is not propagated.
								numeroAlunoGerado = servicoNumeracao.getNumero(tipoGeracaoCodigo, baseGeracaoCodigo);
							}
							catch(HadesException e)
							{
								throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.geracao.codigo.erro"));
							}

							codAluno += Formatador.preencheComZerosAEsquerda(numeroAlunoGerado, tamanho);
						}
					}
					else if(tipo.equalsIgnoreCase("C"))
					{
						codAluno += campo.substring(posicaoInicial - 1, tamanho);
					}

					// The code is trimmed after every row, so padding from one field never carries
					// into the next one.
					codAluno = codAluno.trim();
				}
			}
			//PARÂMETROS PADRÕES PARA CUSO E PERÍODO - CASO A TABELA "CODCOMPOSICAO_ALUNO" NÃO TENHA DE REGISTROS
			else
			{
				Map<String, Object> parsPeriodoLetivo = new HashMap<>();
				Short ano = alunoMap.getShort("anoIngresso");
				Byte semestre = alunoMap.getByte("semestreIngresso");
				parsPeriodoLetivo.put("ano", ano);
				parsPeriodoLetivo.put("semestre", semestre);
				// The academic period must exist before a sequence number is consumed.
				Boolean existePeriodoLetivo = repositorio.existeRegistro("SELECT 1 " +
						"FROM PeriodoLetivo fl " +
						"WHERE fl.id.ano = :ano AND " +
						"fl.id.periodo = :semestre ", parsPeriodoLetivo);

				if(!existePeriodoLetivo)
				{
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.geracao.codigo.periodo.letivo.inexistente"));
				}
				// The two characters at indices 1 and 2 of the trimmed course code form the
				// candidate base, so the code must have at least three characters. For course
				// "A12B", year 2024 and semester 1, the base is "12" + "24" + "1" = "12241".
				baseGeracaoCodigo = (alunoMap.getString("serie.id.codCurso").trim().substring(1, 3));

				// se os 2 caracteres do curso forem numéricos, entram na base junto com ano e semestre;
				// caso contrário a base é formada apenas pelo ano e semestre
				if (Validacoes.ehNumerico(baseGeracaoCodigo))
				{
					baseGeracaoCodigo += ano.toString().substring(ano.toString().length() - 2, ano.toString().length()).trim() + semestre.toString().trim();
				}
				else
					baseGeracaoCodigo = ano.toString().substring(ano.toString().length()- 2, ano.toString().length()).trim() + semestre.toString().trim();

				try
				{
					codAluno = servicoNumeracao.getNumero(tipoGeracaoCodigo, baseGeracaoCodigo);
				}
				catch (HadesException e)
				{
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.geracao.codigo.erro"));
				}

				codAluno = baseGeracaoCodigo + String.format(codAluno, "000");
			}
		}
		else
		{
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código da Série"));
		}
		return codAluno;
	}

    /**
     * Sets the "matriculado" flag of a candidate on both ConvocadosVest and ConvocadosExtraOpcao,
     * using the same parameters for both. concurso, candidato and matriculado are all required,
     * and every missing one is reported together in a single LyceumException. Any failure in
     * either update is replaced by one generic convocation error message, and the original
     * exception is not kept.
     */
    private void atualizaCandidato(String concurso, String candidato, String matriculado, String cursoVest, Long chamada) {
	if (Validacoes.ehNullOuVazio(concurso) || Validacoes.ehNullOuVazio(candidato) || Validacoes.ehNullOuVazio(matriculado)) {
	    final LyceumException lyceumException = new LyceumException();
	    if (Validacoes.ehNullOuVazio(concurso)) {
		lyceumException.addMessage(MensagemLyceum.getParametroObrigatorio("Código do Concurso"), "concurso");
	    }
	    if (Validacoes.ehNullOuVazio(candidato)) {
		lyceumException.addMessage(MensagemLyceum.getParametroObrigatorio("Código do Candidato"), "candidato");
	    }
	    if (Validacoes.ehNullOuVazio(matriculado)) {
		lyceumException.addMessage(MensagemLyceum.getParametroObrigatorio("Matriculado"), "matriculado");
	    }
	    throw lyceumException;
	}

	final Map<String, Object> pars = new HashMap<>();
	pars.put("concurso", concurso);
	pars.put("candidato", candidato);
	// Only the first character is stored, so "Sim" and "S" write the same value. charAt(0) cannot
	// fail here because the empty case was rejected above.
	pars.put("matriculado", matriculado.charAt(0));

	// The scope narrows with the arguments given. With no cursoVest, every row of the candidate in
	// the concurso is updated. With cursoVest only, the rows of that course are updated. With
	// cursoVest and a non-zero chamada, only that call's rows are updated.
	if (Validacoes.ehNullOuVazio(cursoVest)) {
	    try {
		this.repositorio.executeJPQL("UPDATE ConvocadosVest cv SET cv.matriculado = :matriculado "
			+ "WHERE cv.id.concurso = :concurso AND cv.id.candidato = :candidato ", pars);
		this.repositorio.executeJPQL("UPDATE ConvocadosExtraOpcao ceo SET ceo.matriculado = :matriculado "
			+ "WHERE ceo.id.concurso = :concurso AND ceo.id.candidato = :candidato ", pars);
	    } catch (final Exception e) {
		throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.convocacao.erro"));
	    }
	} else {
	    // A chamada of 0 is treated the same as null, so it widens the update to every call of the
	    // course.
	    if (chamada == null || chamada == 0) {
		pars.put("cursoVest", cursoVest);
		try {
		    this.repositorio.executeJPQL("UPDATE ConvocadosVest cv SET cv.matriculado = :matriculado "
			    + "WHERE cv.id.concurso = :concurso AND cv.id.candidato = :candidato "
			    + "AND cv.id.cursoVest = :cursoVest ", pars);
		    this.repositorio.executeJPQL("UPDATE ConvocadosExtraOpcao ceo SET ceo.matriculado = :matriculado "
			    + "WHERE ceo.id.concurso = :concurso AND ceo.id.candidato = :candidato "
			    + "AND ceo.id.cursoVest = :cursoVest ", pars);
		} catch (final Exception e) {
		    throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.convocacao.erro"));
		}
	    } else {
		pars.put("cursoVest", cursoVest);
		pars.put("chamada", chamada);
		try {
		    this.repositorio.executeJPQL("UPDATE ConvocadosVest cv SET cv.matriculado = :matriculado "
			    + "WHERE cv.id.concurso = :concurso AND cv.id.candidato = :candidato "
			    + "AND cv.id.cursoVest = :cursoVest AND cv.id.chamada = :chamada ", pars);
		    this.repositorio.executeJPQL("UPDATE ConvocadosExtraOpcao ceo SET ceo.matriculado = :matriculado "
			    + "WHERE ceo.id.concurso = :concurso AND ceo.id.candidato = :candidato "
			    + "AND ceo.id.cursoVest = :cursoVest AND ceo.id.chamada = :chamada ", pars);
		} catch (final Exception e) {
		    throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.convocacao.erro"));
		}
	    }
	}

    }

    /**
     * Falls back in steps: first the fixed user named in the first query, then any user with
     * privilegiado = 'S', then any user at all. The result is null if the Usuario table returns
     * nothing.
     */
    private String obtemUsuarioQualquer() {
	String codUsuario = (String) this.repositorio.buscarPrimeiroCampo(
		"SELECT u.usuario FROM Usuario u WHERE u.usuario = LOWER('zeus') ");
	if (Validacoes.ehNullOuVazio(codUsuario)) {
	    codUsuario = (String) this.repositorio.buscarPrimeiroCampo(
		    "SELECT u.usuario FROM Usuario u WHERE u.privilegiado = 'S' ");
	    if (Validacoes.ehNullOuVazio(codUsuario)) {
		codUsuario =  (String) this.repositorio.buscarPrimeiroCampo("SELECT u.usuario FROM Usuario u ");
	    }
	}
	return codUsuario;
    }

    /**
     * Returns null when the candidate has no OpcoesVest row for a CursoVest of codCurso. Otherwise
     * it returns the candidate's classification fields plus "ordem". If no Aluno/candidate row
     * matches, the map holds only "ordem".
     */
    private DataMap carregaPreencher(String candidato, String codAluno, String codCurso) {
	Map<String, Object> pars = new HashMap<String, Object>();
	pars.put("candidato", candidato);
	pars.put("codCurso", codCurso);
	DataMap ordemVest = this.repositorio.buscarResultadoUnicoMap("SELECT ov.id.ordem as ordem "
		+ "FROM OpcoesVest ov, CursoVest cv "
		+ "WHERE ov.id.concurso = cv.id.concurso AND ov.id.cursoVest = cv.id.cursoVest "
		+ "AND ov.id.candidato = :candidato AND cv.id.curso = :codCurso ", pars);
	if (ordemVest != null && !ordemVest.isEmpty()) {
	    pars.put("codAluno", codAluno);
	    // The second query does not name codCurso, so it is dropped from the shared map before the
	    // map is reused.
	    pars.remove("codCurso");
	    DataMap dadosVest = this.repositorio.buscarResultadoUnicoMap("SELECT cand.classificacao as classificacao, "
		    + "cand.totalPontos as totalPontos, cand.classifCurso as classifCurso, cand.classifConcurso as classifConcurso "
		    + "FROM Aluno a JOIN a.candidato cand "
		    + "WHERE cand.id.candidato = :candidato AND a.codAluno = :codAluno ", pars);
	    if (dadosVest == null || dadosVest.isEmpty()) {
		dadosVest = new DataMap();
	    }
	    dadosVest.put("ordem", ordemVest.get("ordem"));
	    return dadosVest;
	}
	return null;
    }

    /**
     * Same contract as carregaPreencher, but for candidates called through ConvocadosExtraOpcao.
     * There, "ordem" is always the constant '0' instead of an option order.
     */
    private DataMap carregaPreencherConvManual(String candidato, String codAluno, String codCurso) {
	Map<String, Object> pars = new HashMap<String, Object>();
	pars.put("candidato", candidato);
	pars.put("codCurso", codCurso);
	DataMap ordemVest = this.repositorio.buscarResultadoUnicoMap("SELECT '0' as ordem "
		+ "FROM ConvocadosExtraOpcao ceo, CursoVest cv "
		+ "WHERE ceo.id.concurso = cv.id.concurso AND ceo.id.cursoVest = cv.id.cursoVest "
		+ "AND ceo.id.candidato = :candidato AND cv.id.curso = :codCurso ", pars);
	if (ordemVest != null && !ordemVest.isEmpty()) {
	    pars.put("codAluno", codAluno);
	    pars.remove("codCurso");
	    DataMap dadosVest = this.repositorio.buscarResultadoUnicoMap("SELECT cand.classificacao as classificacao, "
		    + "cand.totalPontos as totalPontos, cand.classifCurso as classifCurso, cand.classifConcurso as classifConcurso "
		    + "FROM Aluno a JOIN a.candidato cand "
		    + "WHERE cand.id.candidato = :candidato AND a.codAluno = :codAluno ", pars);
	    if (dadosVest == null || dadosVest.isEmpty()) {
		dadosVest = new DataMap();
	    }
	    dadosVest.put("ordem", ordemVest.get("ordem"));
	    return dadosVest;
	}
	return null;
    }

    /**
     * Returns null, never an empty list, when the student has no exam grades. Rows are ordered by
     * exam code.
     */
    private List<DataMap> carregaNotas(String codAluno) {
	List<DataMap> listaNotas = null;

	Map<String, Object> pars = new HashMap<>();
	pars.put("codAluno", codAluno);
	listaNotas = this.repositorio.buscarJPQLMap("SELECT a.codAluno as codAluno, nv.id.codProvaVestibular as codProvaVestibular, "
		+ "nv.notaPadronizada as notaPadronizada, nv.notaBruta as notaBruta "
		+ "FROM NotasVest nv, Aluno a "
		+ "WHERE a.candidato.id.candidato = nv.id.codCandidato AND a.candidato.id.concurso = nv.id.codConcurso AND a.codAluno = :codAluno "
		+ "ORDER BY nv.id.codProvaVestibular ", pars);
	if(listaNotas != null && !listaNotas.isEmpty()) {
	    return listaNotas;
	}
	return null;
    }

    @Override
    public DiplomaTD executaEpDadosDiploma(final DiplomaTD diplomaTD) {
	// A null num_oficio is sent to epDadosDiploma as -1 and turned back into null at the end. This
	// also changes the caller's diplomaTD.
	if (diplomaTD.getNum_oficio() == null) {
	    diplomaTD.setNum_oficio(new BigDecimal("-1"));
	}
	final DiplomaTD diplomaTDRetorno = this.epDadosDiploma(diplomaTD);
	// epDadosDiploma results are normalised: dates equal to 30/12/1889 and empty strings become
	// null. compareTo == 0 requires an exact instant, so a date on that day with a time part is
	// kept.
	if (diplomaTDRetorno.getDt_diploma() != null && diplomaTDRetorno.getDt_diploma().compareTo(Formatador.obterDataFormatada("30/12/1889", Formatador.FormatDateEnum.DiaMesAnoCompleto)) == 0) {
	    diplomaTDRetorno.setDt_diploma(null);
	}

	if(diplomaTDRetorno.getDiploma_faculdade()!=null && diplomaTDRetorno.getDiploma_faculdade().isEmpty()) {
	    diplomaTDRetorno.setDiploma_faculdade(null);
	}

	if(diplomaTDRetorno.getRegistro()!=null && diplomaTDRetorno.getRegistro().isEmpty()) {
	    diplomaTDRetorno.setRegistro(null);
	}

	if (diplomaTDRetorno.getDt_registro() != null && diplomaTDRetorno.getDt_registro().compareTo(Formatador.obterDataFormatada("30/12/1889", Formatador.FormatDateEnum.DiaMesAnoCompleto)) == 0) {
	    diplomaTDRetorno.setDt_registro(null);
	}

	if(diplomaTDRetorno.getNome_diploma()!=null && diplomaTDRetorno.getNome_diploma().isEmpty()) {
	    diplomaTDRetorno.setNome_diploma(null);
	}

	if(diplomaTDRetorno.getProcesso()!=null && diplomaTDRetorno.getProcesso().isEmpty()) {
	    diplomaTDRetorno.setProcesso(null);
	}

	if(diplomaTDRetorno.getLivro()!=null && diplomaTDRetorno.getLivro().isEmpty()) {
	    diplomaTDRetorno.setLivro(null);
	}

	if(diplomaTDRetorno.getFolhas()!=null && diplomaTDRetorno.getFolhas().isEmpty()) {
	    diplomaTDRetorno.setFolhas(null);
	}

	if(diplomaTDRetorno.getNome_reitor()!=null && diplomaTDRetorno.getNome_reitor().isEmpty()) {
	    diplomaTDRetorno.setNome_reitor(null);
	}

	if (diplomaTDRetorno.getNum_oficio() != null && diplomaTDRetorno.getNum_oficio().compareTo(new BigDecimal("-1")) == 0) {
	    diplomaTDRetorno.setNum_oficio(null);
	}

	if (diplomaTDRetorno.getDt_oficio() != null && diplomaTDRetorno.getDt_oficio().compareTo(Formatador.obterDataFormatada("30/12/1889", Formatador.FormatDateEnum.DiaMesAnoCompleto)) == 0) {
	    diplomaTDRetorno.setDt_oficio(null);
	}

	return diplomaTDRetorno;
    }

    @Override
    public DiplomaTD mapearEncerramentoAlunoMapParaDiplomaTD(final DataMap encerramentoAlunoMap) {
	final DiplomaTD diplomaTD = new DiplomaTD();
	diplomaTD.setAluno(encerramentoAlunoMap.getString("codAluno"));
	diplomaTD.setDiploma_faculdade(encerramentoAlunoMap.getString("diplomaFaculdade"));
	diplomaTD.setDt_diploma(encerramentoAlunoMap.getDate("dataRetiradaDiploma"));
	diplomaTD.setDt_oficio(encerramentoAlunoMap.getDate("dataOficio"));
	diplomaTD.setDt_registro(encerramentoAlunoMap.getDate("dataRegistro"));
	diplomaTD.setFolhas(encerramentoAlunoMap.getString("folhas"));
	diplomaTD.setLivro(encerramentoAlunoMap.getString("livro"));
	diplomaTD.setNome_diploma(encerramentoAlunoMap.getString("nomeDiploma"));
	diplomaTD.setNome_reitor(encerramentoAlunoMap.getString("nomeReitor"));
	// numOficio is read as a Long and widened to BigDecimal, for example 42 becomes 42. A missing
	// value stays null.
	diplomaTD.setNum_oficio(encerramentoAlunoMap.getLong("numOficio")==null?null:new BigDecimal(encerramentoAlunoMap.getLong("numOficio").longValue()));
	diplomaTD.setProcesso(encerramentoAlunoMap.getString("processo"));
	diplomaTD.setRegistro(encerramentoAlunoMap.getString("registro"));
	return diplomaTD;
    }


    /**
     * Acts only when the student has exactly one TD discipline, that discipline is flagged "S", it
     * belongs to the given ano and semestre, and its situation is "Matriculado". Any other case
     * does nothing.
     */
    private void trasferirParaHistoricoDisciplinaTeseDissertacao(String codAluno, Short ano, Byte semestre) {
	// verificar se o aluno está matriculado em TD
		List<DataMap> listaDisciplinasTeseDissertacaoMap = this.listarDisciplinasTeseDissertacaoAluno(codAluno);
		final boolean existeUnicaDisciplinaMatriculadaTeseDissertacao = listaDisciplinasTeseDissertacaoMap!=null && listaDisciplinasTeseDissertacaoMap.size()==1 && listaDisciplinasTeseDissertacaoMap.get(0).getString("tese_dissertacao").equals("S");
		// se sim, já pegar a disciplina, turma, ano e semestre para posteriormente excluir a matrícula
	if (existeUnicaDisciplinaMatriculadaTeseDissertacao) {
	    DataMap dadosDisciplinaTeseDissertacaoMap = listaDisciplinasTeseDissertacaoMap.get(0);

	    Short anoMatricula = dadosDisciplinaTeseDissertacaoMap.getShort("ano");
	    Byte semestreMatricula = dadosDisciplinaTeseDissertacaoMap.getByte("semestre");
	    String situacaoMatricula = dadosDisciplinaTeseDissertacaoMap.getString("sit_matricula");

	    if (anoMatricula.equals(ano) && semestreMatricula.equals(semestre)
		    && situacaoMatricula.equals("Matriculado")) {
		String codTurma = dadosDisciplinaTeseDissertacaoMap.getString("turma");
		String codDisciplina = dadosDisciplinaTeseDissertacaoMap.getString("disciplina");

		// alterar situação da matrícula para Aprovado
		this.alteraSituacaoMatriculaAlunoParaAprovado(codAluno, codDisciplina, codTurma, ano, semestre);

		// transferir as matrículas da turma para o histórico das matrículas
		this.transfereMatriculas(codAluno, null, codDisciplina, codTurma, ano, semestre);

		// limpar os dados das matrículas da turma
		this.limparDadosMatriculasDaTurma(codDisciplina, codTurma, anoMatricula,
			semestreMatricula, codAluno);
	    }
	}
    }

    /**
     * Throws if the enrollment does not exist.
     */
    @Transactional
    private void alteraSituacaoMatriculaAlunoParaAprovado(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre) {
	final MatriculaId mId = new MatriculaId(codAluno, codDisciplina, codTurma, ano.shortValue(), semestre.byteValue());
	final Matricula m = (Matricula) this.repositorio.buscarPorId(mId, Matricula.class);
	if(m != null) {
	    m.setSituacaoMatricula(SituacaoMatriculaEnum.Aprovado.toString());
	    // The flush makes the new situation visible to the queries that transfereMatriculas runs
	    // next in the same persistence context.
	    this.repositorio.flush();
	} else {
	    throw new LyceumException("Não foi possível alterar a situação da matrícula do aluno: a matrícula não existe.");
	}
    }

    @Override
    public void transfereMatriculas(final String codAluno, String opcaoFaculdade, final String codDisciplina,
	    final String codTurma, final Short ano, final Byte semestre) {
	// A null opcaoFaculdade defaults to "Unidade" when obtemOrdem computes each history order.
	if (opcaoFaculdade == null) {
	    opcaoFaculdade = "Unidade";
	}

	final List<DataMap> listaMatriculas = this.listarMatriculasTurmasSubturmas(codAluno, codDisciplina, codTurma, ano, semestre);
	BigDecimal aulasDadasSubturma1;
	BigDecimal aulasDadasSubturma2;
	String codAlunoMatricula;
	Short anoMatricula;
	Byte semestreMatricula;
	String codDisciplinaMatricula;
	String turmaMatricula;
	String subturma1;
	String subturma2;
	String codGrupoEletivas;
	BigDecimal aulasPrevistasSubturma;

	// One history row, plus one docente history row per teacher, is written for each enrollment of
	// the turma and its subturmas.
	for (final DataMap matriculaMap : listaMatriculas) {
	    aulasDadasSubturma1 = null;
	    aulasDadasSubturma2 = null;
	    codAlunoMatricula = null;
	    anoMatricula = null;
	    semestreMatricula = null;
	    codDisciplinaMatricula = null;
	    turmaMatricula = null;
	    subturma1 = null;
	    subturma2 = null;
	    codGrupoEletivas = null;
	    aulasPrevistasSubturma = null;

	    codAlunoMatricula = matriculaMap.getString("aluno");
	    anoMatricula = matriculaMap.getShort("ano");
	    semestreMatricula = matriculaMap.getByte("semestre");
	    codDisciplinaMatricula = matriculaMap.getString("disciplina");
	    turmaMatricula = matriculaMap.getString("turma");
	    subturma1 = matriculaMap.getString("subturma1");
	    subturma2 = matriculaMap.getString("subturma2");
	    codGrupoEletivas = matriculaMap.getString("grupo_eletiva");
	    aulasPrevistasSubturma = matriculaMap.getBigDecimal("aulas_previstas_subturma");

	    // serie, ordem and dadosDisciplina use the codDisciplina argument, not the row's own
	    // disciplina.
	    final Short serie = this.obterSerieDoAluno(codAlunoMatricula);
	    final Short ordem = this.obtemOrdem(codAlunoMatricula, opcaoFaculdade, codDisciplina, ano, semestre);
	    final DataMap dadosDisciplina = this.obterDadosDisciplina(codDisciplina);

	    // pegar aulas dadas de cada subturma da turma e somar as aulas dadas
	    final DataMap dadosAulasDadasSubturma1Map = this.servicoTurma.calcularAulasDadas(codDisciplina, subturma1,
		    anoMatricula, semestreMatricula);
	    // A subturma with no aulas-dadas result counts as zero. For example, 12 in subturma1 and
	    // none in subturma2 store aulas_dadas = 12.
	    aulasDadasSubturma1 = dadosAulasDadasSubturma1Map == null ? BigDecimal.ZERO
		    : dadosAulasDadasSubturma1Map.getBigDecimal("aulasDadas");
	    final DataMap dadosAulasDadasSubturma2Map = this.servicoTurma.calcularAulasDadas(codDisciplina, subturma2,
		    anoMatricula, semestreMatricula);
	    aulasDadasSubturma2 = dadosAulasDadasSubturma2Map == null ? BigDecimal.ZERO
		    : dadosAulasDadasSubturma2Map.getBigDecimal("aulasDadas");

	    // preencher os dados do histórico de matrículas com os dados da matrícula
	    final DataMap historicoMatriculaMap = new DataMap();
	    historicoMatriculaMap.put("aluno", codAlunoMatricula);
	    historicoMatriculaMap.put("ordem", ordem);
	    historicoMatriculaMap.put("ano", anoMatricula);
	    historicoMatriculaMap.put("semestre", semestreMatricula);
	    historicoMatriculaMap.put("disciplina", codDisciplinaMatricula);
	    historicoMatriculaMap.put("turma", turmaMatricula);
	    historicoMatriculaMap.put("subturma1", subturma1);
	    historicoMatriculaMap.put("subturma2", subturma2);
	    historicoMatriculaMap.put("dt_inicio", matriculaMap.getDate("dt_inicio"));
	    historicoMatriculaMap.put("dt_fim", matriculaMap.getDate("dt_fim"));
	    // A decimal comma is stored as a point, for example "7,5" becomes "7.5".
	    historicoMatriculaMap.put("nota_final",
		    matriculaMap.getString("conceito_fim") == null ? null
			    : matriculaMap.getString("conceito_fim").replace(',', '.'));
	    historicoMatriculaMap.put("nota_final_num",
		    matriculaMap.getBigDecimal("conceito_fim_num") == null ? null
			    : matriculaMap.getBigDecimal("conceito_fim_num").toString().replace(',', '.'));
	    historicoMatriculaMap.put("situacao_hist", matriculaMap.getString("sit_matricula"));
	    historicoMatriculaMap.put("sit_detalhe", matriculaMap.getString("sit_detalhe"));
	    historicoMatriculaMap.put("perc_presenca", matriculaMap.getBigDecimal("perc_presfim"));
	    historicoMatriculaMap.put("aulas_dadas", aulasDadasSubturma1.add(aulasDadasSubturma2));
	    historicoMatriculaMap.put("aulas_previstas", aulasPrevistasSubturma);
	    historicoMatriculaMap.put("observacao", Formatador.nullSeVazia(matriculaMap.getString("obs")));
	    historicoMatriculaMap.put("lanc_deb", matriculaMap.getLong("lanc_deb"));
	    historicoMatriculaMap.put("num_chamada", matriculaMap.getLong("num_chamada"));
	    historicoMatriculaMap.put("nivel_presenca", matriculaMap.getString("nivel_presenca"));
	    historicoMatriculaMap.put("cobranca_sep", Formatador.nullSeVazia(matriculaMap.getString("cobranca_sep")));
	    historicoMatriculaMap.put("dt_ultalt", matriculaMap.getDate("dt_ultalt"));
	    historicoMatriculaMap.put("dt_matricula", matriculaMap.getDate("dt_matricula"));
	    historicoMatriculaMap.put("creditos", dadosDisciplina.getBigDecimal("creditos"));
	    historicoMatriculaMap.put("horas_aula", dadosDisciplina.getBigDecimal("cargaHoraria"));
	    historicoMatriculaMap.put("nome_disc_orig", null);
	    historicoMatriculaMap.put("serie", serie);
	    // grupo_eletiva is kept only when the discipline is confirmed to belong to that elective
	    // group for the student. Otherwise it is stored as null.
	    if (!Validacoes.ehNullOuVazio(codGrupoEletivas)) {
		if (this.verificarDisciplinaDoAlunoNoGrupoEletivas(codAlunoMatricula, codGrupoEletivas, codDisciplina)) {
		    historicoMatriculaMap.put("grupo_eletiva", codGrupoEletivas);
		} else {
		    historicoMatriculaMap.put("grupo_eletiva", null);
		}
	    } else {
		historicoMatriculaMap.put("grupo_eletiva", null);
	    }

	    this.servicoHistoricoMatricula.cadastrarHistoricoMatricula(historicoMatriculaMap);

	    // preencher os docentes da turma no histórico de docentes
	    final List<Long> listaCodigosDocentes = this.listarCodigosDocentesDaTurma(codDisciplinaMatricula, codTurma,
		    anoMatricula, semestreMatricula);
	    if ((listaCodigosDocentes != null) && !listaCodigosDocentes.isEmpty()) {
		for (final Long codDocente : listaCodigosDocentes) {
		    final DataMap historicoDocenteMap = new DataMap();
		    historicoDocenteMap.put("aluno", codAlunoMatricula);
		    historicoDocenteMap.put("ordem", ordem);
		    historicoDocenteMap.put("ano", anoMatricula);
		    historicoDocenteMap.put("semestre", semestreMatricula);
		    historicoDocenteMap.put("disciplina", codDisciplinaMatricula);
		    historicoDocenteMap.put("docente", codDocente);

		    this.servicoHistoricoDocente.cadastrarHistoricoDocente(historicoDocenteMap);
		}
	    }
	    // excluir as notas das turmas
	    if (!Validacoes.ehNullOuVazio(codAluno)) {
		this.limparDadosNotasDaTurma(codDisciplinaMatricula, subturma1, anoMatricula, semestreMatricula,
			codAlunoMatricula);
		this.limparDadosNotasDaTurma(codDisciplinaMatricula, subturma2, anoMatricula, semestreMatricula,
			codAlunoMatricula);
	    }
	}
    }
		
	/**
	 * Obtem a Ordem da ementa (LY_HISTFACULDADE) no historico do aluno
	 *  
	 * @param codAluno		Codígo do Aluno
	 * @param opcaoFac		Padrao para a opção de faculdade: 'Unidade' ou 'Instituicao'
	 * @param codDisciplina	Código da disciplina
	 * @param ano		 	Ano letivo
	 * @param semestre		Semestre letivo
	 * @return				Ordem da ementa 
	 */
	private Short obtemOrdem(String codAluno, String opcaoFac, String codDisciplina, Short ano, Byte semestre){
		
		// Only codAluno is checked. opcaoFac must not be null, and any value other than "Unidade"
		// (ignoring case) selects the Instituicao rule.
		Validacoes.validarCampoObrigatorio(codAluno,"Código do Aluno");
		
		Short ordem=null;
		String codCurso = null;
		String codFaculdade = null;		
		
		// Dados da faculdade do aluno
		DataMap dadosFaculdadeMap = obterDadosFaculdadeDoAluno(codAluno);
		codCurso = dadosFaculdadeMap.getString("curso");
			
		// Define código da faculdade do aluno conforme padrao definido em [opcaoFac]
		if(opcaoFac.equalsIgnoreCase("Unidade")){
			// In the Unidade mode outra_faculdade, when present, takes precedence over faculdade.
			codFaculdade = (dadosFaculdadeMap.get("outra_faculdade")!=null) ? dadosFaculdadeMap.getString("outra_faculdade") : dadosFaculdadeMap.getString("faculdade"); // Unidade
		}else{
			// Opção de Instituicao
			codFaculdade = dadosFaculdadeMap.getString("faculdade");
			
			//Obtem a faculdade atraves das opcoes do curso e faculdade definidas
			Opcoes opcoes = servicoOpcoes.obtemOpcoes(codFaculdade, codCurso);
			// The Instituicao mode needs opcoes, its instituicao and that instituicao's
			// outraFaculdade. If any level is missing, the method throws with the student code in
			// the message.
			if(opcoes==null ||
			   opcoes.getInstituicao()==null ||
			   (opcoes.getInstituicao()!=null && opcoes.getInstituicao().getOutraFaculdade()==null)){				
				throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.instituicao.nao.definida.em.opcoes", codAluno));
			}
			
			// From here on the history lookup is keyed by the institution's faculty, not by the
			// student's own.
			codFaculdade = opcoes.getInstituicao().getOutraFaculdade();
			
		}
				
		//Verifica se o campo Ordem ja foi atualizado
		ordem = obterOrdemHistoricoFaculdadeDoAluno(codAluno, codFaculdade, codCurso);
				
		// Verifica a Ordem esta disponivel
		if(ordem==null){
			// When no ordem exists yet, a non-null outra_faculdade replaces the faculty chosen
			// above. In the Instituicao mode the inserted row can therefore use a different
			// faculty than the one just looked up.
			if(dadosFaculdadeMap.get("outra_faculdade")!=null){
				codFaculdade = dadosFaculdadeMap.getString("outra_faculdade");
			}
			
			//Inclusão LY_HIST_FACULDADE(Em caso de ausencia)
			Ly_hist_faculdade histFaculdade = new Ly_hist_faculdade();					
			histFaculdade.setAluno(codAluno);
			histFaculdade.setOutra_faculdade(codFaculdade);
			histFaculdade.setCurso(codCurso);                    
			servicoHistFaculdadeDAO.incluir(histFaculdade);
			
			// The returned ordem is whatever incluir left on the entity.
			ordem = histFaculdade.getOrdem();
		}
		
		//Verifica se há registro no histórico do aluno
		Ly_histmatriculaId id = new Ly_histmatriculaId();
		id.setAluno(id.getAluno());
		id.setOrdem(id.getOrdem());
		id.setSemestre(id.getSemestre());
		id.setDisciplina(id.getDisciplina());
		
		if(!repositorio.existeId(id, Ly_histmatricula.class)){
			
			//Inclusão LY_HIST_FACULDADE(em caso de ausencia)
			Ly_hist_faculdade histFaculdade = new Ly_hist_faculdade();					
			histFaculdade.setAluno(codAluno);
			histFaculdade.setOutra_faculdade(codFaculdade);
			histFaculdade.setCurso(codCurso);                    
			servicoHistFaculdadeDAO.incluir(histFaculdade);
			
			ordem = histFaculdade.getOrdem();
		}
		
		return ordem;
	}
	
	/**
	 * Exclui os dados das Notas da Turma especificada
	 * @param codDisciplina
	 * @param codTurma
	 * @param ano
	 * @param semestre
	 * @param codAluno
	 */
	private void limparDadosNotasDaTurma(String codDisciplina, String codTurma, Short ano, Byte semestre, String codAluno) {
		boolean existeRegistroNotas = verificarRegistrosNotas(codAluno, codDisciplina, codTurma, ano, semestre);

		if (existeRegistroNotas) {			
			
			// codAluno is required as soon as any of the four class keys is null or empty. Only
			// when ano, semestre, disciplina and turma are all present may codAluno be omitted,
			// and then the notes of every student in that class are removed.
			if(Validacoes.ehNullOuVazio(ano) || 
			   Validacoes.ehNullOuVazio(semestre) || 
			   Validacoes.ehNullOuVazio(codDisciplina) || 
			   Validacoes.ehNullOuVazio(codTurma)){
				Validacoes.validarCampoObrigatorio(codAluno,"Código do Aluno");
			}
			
			// Every filter is optional. A null parameter makes its condition true, so each null
			// widens the delete. An empty string is not null in SQL, so it filters on equality
			// instead of being ignored.
			String removeNotas = "DELETE FROM LY_NOTA " +
					             "WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) or (:codAluno is null)) " +
					             "AND (((:ano is not null) and (ANO = :ano)) or (:ano is null)) " +
					             "AND (((:semestre is not null) and (SEMESTRE = :semestre)) or (:semestre is null)) " +
					             "AND (((:codDisciplina is not null) and (DISCIPLINA = :codDisciplina)) or (:codDisciplina is null)) " +
					             "AND (((:codTurma is not null) and (TURMA = :codTurma)) or (:codTurma is null))";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codAluno", codAluno);
			params.put("ano", ano);
			params.put("semestre", semestre);
			params.put("codDisciplina", codDisciplina);
			params.put("codTurma", codTurma);
			
			repositorio.executaSQL(removeNotas, params);
		}
	}    

	/**
	 * Exclui os dados de Matricula da Turma especificada
	 * @param codDisciplina
	 * @param codTurma
	 * @param ano
	 * @param semestre
	 * @param codAluno
	 */	
	@Override
	@Transactional
	public void limparDadosMatriculasDaTurma(String codDisciplina, String codTurma, Short ano, Byte semestre, String codAluno) {
		boolean existeRegistroMatriculas = verificarRegistrosMatriculas(codAluno, codDisciplina, codTurma, ano, semestre);

		if (existeRegistroMatriculas) {	
			
			// Same guard as for notes: codAluno is mandatory unless all four class keys are given.
			if(Validacoes.ehNullOuVazio(ano) || 
			   Validacoes.ehNullOuVazio(semestre) || 
			   Validacoes.ehNullOuVazio(codDisciplina) || 
			   Validacoes.ehNullOuVazio(codTurma)){
				Validacoes.validarCampoObrigatorio(codAluno,"Código do Aluno");
			}
			
			// Same optional-filter rule as the notes delete: a null parameter drops its condition,
			// and an empty string is compared literally.
			String removeFaltasDiariasPalm = "DELETE FROM LY_PALM_FALTADIARIA " +
							                 "WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) or (:codAluno is null)) " +
							                 "AND (((:ano is not null) and (ANO = :ano)) or (:ano is null)) " +	
							                 "AND (((:semestre is not null) and (SEMESTRE = :semestre)) or (:semestre is null)) " +	
							                 "AND (((:codDisciplina is not null) and (DISCIPLINA = :codDisciplina)) or (:codDisciplina is null)) " +	
							                 "AND (((:codTurma is not null) and (TURMA = :codTurma)) or (:codTurma is null))";
			
			String removeMatriculas = "DELETE FROM LY_MATRICULA " +
					                  "WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) or (:codAluno is null)) " +
					                  "AND (((:ano is not null) and (ANO = :ano)) or (:ano is null)) " +                 
					                  "AND (((:semestre is not null) and (SEMESTRE = :semestre)) or (:semestre is null)) " +                
					                  "AND (((:codDisciplina is not null) and (DISCIPLINA = :codDisciplina)) or (:codDisciplina is null)) " +               
					                  "AND (((:codTurma is not null) and (TURMA = :codTurma)) or (:codTurma is null))";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codAluno", codAluno);
			params.put("ano", ano);
			params.put("semestre", semestre);
			params.put("codDisciplina", codDisciplina);
			params.put("codTurma", codTurma);
			
			// Daily absences are deleted before the enrollments. Both deletes use the same
			// parameter map and run inside this method's transaction.
			repositorio.executaSQL(removeFaltasDiariasPalm, params);
			repositorio.executaSQL(removeMatriculas, params);
		}
	}

	@Override
	@Transactional
	public void alterarSituacaoDoAluno(String codAluno, SituacaoAluno novaSituacaoAluno) {
		Validacoes.validarCampoObrigatorio(codAluno,"Código do Aluno");
		
		String sql = "UPDATE LY_ALUNO " +
			         "SET SIT_ALUNO = :situacaoAluno " +
			         "WHERE ALUNO = :codAluno ";
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		// Only codAluno is validated. A null novaSituacaoAluno fails here with
		// NullPointerException before any update.
		params.put("situacaoAluno", novaSituacaoAluno.toString());
		
		repositorio.executaSQL(sql, params);
	}

	@Override
	@Transactional
	public void alterarTurmaPreferencialDoAluno(String codAluno, String novaTurmaPreferencial) {
		Validacoes.validarCampoObrigatorio(codAluno,"Código do Aluno");
		
		String sql = "UPDATE LY_ALUNO " +
			         "SET TURMA_PREF = :turmaPreferencial " +
			         "WHERE ALUNO = :codAluno ";
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		// novaTurmaPreferencial is not validated and is passed as given, null included.
		params.put("turmaPreferencial", novaTurmaPreferencial);
		
		repositorio.executaSQL(sql, params);
	}
	
	/**
	 * Obter CARGA HORARIA CURSADA e CARGA HORARIA GRADE
	 *    CARGA HORARIA CURSADA - Somatório da carga horária das disciplinas nas quais o aluno está matriculado dentro do período selecionado
	 *    CARGA HORARIA GRADE - Carga horária do currículo do aluno.
	 * @param dadosAluno  map contendo os dados do aluno obtidos na query principal da grid de pesquisa
	 * @param filtro      Filtro contendo os dados com os critérios sobre os quais será obtida a lista de aluno responsável financeiro
	 */
	private void obterCargaHorariaAluno(DataMap dadosAluno, FiltroResumoFinanceiroTD filtro) {
		
		final String LBL_CH_GRADE   = "CH_GRADE";
		final String LBL_CH_CURSADA = "CH_CURSADA";
		
		String aluno    = dadosAluno.getString("ALUNO");
		String curso    = dadosAluno.getString("CURSO");
		String turno    = dadosAluno.getString("TURNO");
		String curriculo = dadosAluno.getString("CURRICULO");
		
		Map<String, Object> params = new HashMap<>();
		
		// CARGA HORARIA GRADE
		StringBuilder sqlChGrade = new StringBuilder();
					  // ISNULL on each column and on the SUM makes missing hours count as zero.
					  // For example, 40 aula, null lab, 20 ativ and null estagio give 60. A
					  // curriculum with no disciplines at that serie gives 0 rather than null.
					  sqlChGrade.append("SELECT ISNULL(SUM(ISNULL(HORAS_AULA,0) + ISNULL(HORAS_LAB,0) + ISNULL(HORAS_ATIV,0) + ISNULL(HORAS_ESTAGIO,0)),0) AS ").append(LBL_CH_GRADE).append(" "); 
				      sqlChGrade.append("FROM LY_GRADE G, LY_DISCIPLINA D "); 
				      sqlChGrade.append("WHERE G.DISCIPLINA = D.DISCIPLINA "); 
				      sqlChGrade.append("   AND G.CURSO = :curso");
				      sqlChGrade.append("   AND G.TURNO = :turno"); 
				      sqlChGrade.append("   AND G.CURRICULO = :curriculo"); 
				      // Grade hours cover only the disciplines whose SERIE_IDEAL equals the
				      // student's current SERIE, not the whole curriculum.
				      sqlChGrade.append("   AND G.SERIE_IDEAL = :serie"); 
		
	    params.put("curso", curso);
		params.put("turno", turno);
		params.put("curriculo", curriculo);
		params.put("serie", dadosAluno.getShort("SERIE"));
		
		DataMap mapChGrade = repositorio.buscaResultadoUnicoSql(sqlChGrade.toString(), params);
			
		// CARGA HORARIA CURSADA
		StringBuilder sqlChCursada = new StringBuilder();
					  sqlChCursada.append("SELECT ISNULL(SUM(ISNULL(HORAS_AULA,0) + ISNULL(HORAS_LAB,0) + ISNULL(HORAS_ATIV,0) + ISNULL(HORAS_ESTAGIO,0)),0) AS ").append(LBL_CH_CURSADA).append(" "); 
				      sqlChCursada.append("FROM VW_MATR_E_PRE_MATR_RESUMO PEM, LY_DISCIPLINA D, VW_PERIODO_LETIVO PE, LY_CURSO C, LY_ALUNO A "); 
				      sqlChCursada.append("WHERE PEM.DISCIPLINA = D.DISCIPLINA "); 
				      sqlChCursada.append("   AND PEM.ANO = PE.ANO "); 
				      sqlChCursada.append("   AND PEM.SEMESTRE = PE.PERIODO "); 
				      sqlChCursada.append("   AND PEM.ALUNO = A.ALUNO "); 
				      sqlChCursada.append("   AND A.CURSO = C.CURSO "); 
				      sqlChCursada.append("   AND PEM.ALUNO = :aluno "); 
				      sqlChCursada.append("   AND A.CURSO = :curso "); 
				      sqlChCursada.append("   AND A.TURNO = :turno "); 
				      sqlChCursada.append("   AND A.CURRICULO = :curriculo "); 
		
	    params.put("aluno", aluno);
	    
	    if (filtro.anoEstaDefinido()) {
	    	sqlChCursada.append(" AND PEM.ANO = :ano ");
	    	params.put("ano", filtro.getAno());
	    }
	    	
	    if (filtro.periodoEstaDefinido()) {
	    	sqlChCursada.append(" AND PEM.SEMESTRE = :periodo ");
	    	params.put("periodo", filtro.getPeriodo());
	    }	    	
			
		// The date filter is an overlap test: a period counts if it starts before the filter ends
		// and ends after the filter starts. For example, a period from month 2 to 6 matches a
		// filter from month 6 to 12.
		if (filtro.datasEstaoDefinidas()) {
			sqlChCursada.append(" AND PE.DT_INICIO <= :dataFim ");
			sqlChCursada.append(" AND PE.DT_FIM >= :dataInicio ");
			params.put("dataInicio", filtro.getDataInicio());
			params.put("dataFim", filtro.getDataFim());
		}
		
		// Reaproveita os parâmetros da query da carga horária GRADE
		params.remove("serie"); // Não tem na query da carga horária CURSADA
		
		// The map still holds curso, turno and curriculo from the grade query. serie was removed
		// above because this SQL has no :serie.
		DataMap mapChCursada = repositorio.buscaResultadoUnicoSql(sqlChCursada.toString(), params);
		
		// Both sums are stored back into dadosAluno as strings under CH_GRADE and CH_CURSADA,
		// replacing any values already there.
		String chGrade    = mapChGrade.getString(LBL_CH_GRADE);
		String chCursada  = mapChCursada.getString(LBL_CH_CURSADA);
		
		dadosAluno.put(LBL_CH_GRADE, chGrade);
		dadosAluno.put(LBL_CH_CURSADA, chCursada);
	}  
	
	/**
	 * Copies the TD into procedure parameters, runs S_dados_diploma and copies the results back
	 * onto the same instance it returns.
	 */
	@EP(substitui=true)
	public DiplomaTD epDadosDiploma(DiplomaTD diplomaTD) {
		// A null argument becomes an empty DiplomaTD, so the procedure runs with every input null
		// instead of failing here.
		if(diplomaTD == null)
			diplomaTD = new DiplomaTD();
		
		S_dados_diploma.Params paramsDadosDiploma = new S_dados_diploma.Params();
		paramsDadosDiploma.setP_aluno(diplomaTD.getAluno());
		paramsDadosDiploma.setP_diploma_faculdade(diplomaTD.getDiploma_faculdade());
		paramsDadosDiploma.setP_dt_diploma(diplomaTD.getDt_diploma());
		paramsDadosDiploma.setP_dt_oficio(diplomaTD.getDt_oficio());
		paramsDadosDiploma.setP_dt_registro(diplomaTD.getDt_registro());
		paramsDadosDiploma.setP_folhas(diplomaTD.getFolhas());
		paramsDadosDiploma.setP_livro(diplomaTD.getLivro());
		paramsDadosDiploma.setP_nome_diploma(diplomaTD.getNome_diploma());
		paramsDadosDiploma.setP_nome_reitor(diplomaTD.getNome_reitor());
		paramsDadosDiploma.setP_num_oficio(diplomaTD.getNum_oficio());
		paramsDadosDiploma.setP_processo(diplomaTD.getProcesso());
		paramsDadosDiploma.setP_registro(diplomaTD.getRegistro());
		
		S_dados_diploma.execute(this.repositorio, paramsDadosDiploma);
		
		// Every field except aluno is read back, so the procedure's values overwrite what the
		// caller passed.
		diplomaTD.setDiploma_faculdade(paramsDadosDiploma.getP_diploma_faculdade());
		diplomaTD.setDt_diploma(paramsDadosDiploma.getP_dt_diploma());
		diplomaTD.setDt_oficio(paramsDadosDiploma.getP_dt_oficio());
		diplomaTD.setDt_registro(paramsDadosDiploma.getP_dt_registro());
		diplomaTD.setFolhas(paramsDadosDiploma.getP_folhas());
		diplomaTD.setLivro(paramsDadosDiploma.getP_livro());
		diplomaTD.setNome_diploma(paramsDadosDiploma.getP_nome_diploma());
		diplomaTD.setNome_reitor(paramsDadosDiploma.getP_nome_reitor());
		diplomaTD.setNum_oficio(paramsDadosDiploma.getP_num_oficio());
		diplomaTD.setProcesso(paramsDadosDiploma.getP_processo());
		diplomaTD.setRegistro(paramsDadosDiploma.getP_registro());
		
		return diplomaTD;
	}
		
	/**
	 * Runs A_valida_alunoformando with the fields of the given TD and returns that same instance.
	 */
	@EP(substitui=true)
	public AlunoFormandoTD epValidaAlunoFormando(AlunoFormandoTD alunoFormandoTD) {
		if(alunoFormandoTD == null)
			alunoFormandoTD = new AlunoFormandoTD();
		
		A_valida_alunoformando.Params paramsAlunoFormando = new A_valida_alunoformando.Params();
		paramsAlunoFormando.setP_aluno(alunoFormandoTD.getAluno());
		paramsAlunoFormando.setP_alunoformado(alunoFormandoTD.getAlunoFormado());
		paramsAlunoFormando.setP_contexto(alunoFormandoTD.getContexto());
		paramsAlunoFormando.setP_curriculo(alunoFormandoTD.getCurriculo());
		paramsAlunoFormando.setP_curso(alunoFormandoTD.getCurso());
		paramsAlunoFormando.setP_msg(alunoFormandoTD.getMsg());
		paramsAlunoFormando.setP_turno(alunoFormandoTD.getTurno());
		paramsAlunoFormando.setP_valido(alunoFormandoTD.getValido());
		paramsAlunoFormando.setP_veratvcompl(alunoFormandoTD.getVerificaAtividadeComplementar());
		paramsAlunoFormando.setP_vereletiva(alunoFormandoTD.getVerificaEletivas());
		paramsAlunoFormando.setP_verprematr(alunoFormandoTD.getVerificaPreMatricula());
		
		paramsAlunoFormando.setP_serie(alunoFormandoTD.getSerie());
		paramsAlunoFormando.setP_discip_pendente_serie(alunoFormandoTD.getDisciplinaPendenteSerie());
		paramsAlunoFormando.setP_discip_pendente(alunoFormandoTD.getDisciplinaPendente());
		
		A_valida_alunoformando.execute(this.repositorio, paramsAlunoFormando);
		
		// Only msg and valido are copied back. All other fields keep the caller's values.
		alunoFormandoTD.setMsg(paramsAlunoFormando.getP_msg());
		alunoFormandoTD.setValido(paramsAlunoFormando.getP_valido());
		
				
		return alunoFormandoTD;
	}

	@Override
	public DataMap obterTotalCreditosTotalHorasAulaCursadosDoAluno(String codAluno, String codCurso, String codTurno, String codCurriculo){
		
		DataMap dadosDisciplinasCursadasMap = new DataMap();
		
		String codigosDisciplinasEquivalentes = null;
		
		BigDecimal numCreditosCalculado = BigDecimal.ZERO;
		BigDecimal horasAulaCalculadas  = BigDecimal.ZERO;
		
		BigDecimal numCreditosDisciplinaNaoCursada = BigDecimal.ZERO;
		BigDecimal horasAulaDisciplinaNaoCursada   = BigDecimal.ZERO;
		BigDecimal numCreditosDisciplinaEquivalente = BigDecimal.ZERO;
		BigDecimal horasAulaDisciplinaEquivalente   = BigDecimal.ZERO;
				
		// Disciplinas não cursadas(pendentes) pelo aluno
		List<DataMap> listaDisciplinasNaoCursadas = listarDisciplinasNaoCursadasDoAluno(codAluno, codCurso, codTurno, codCurriculo);
		
		// Total de créditos e horas aulas das disciplinas pendentes
		if(listaDisciplinasNaoCursadas != null && !listaDisciplinasNaoCursadas.isEmpty()){
			for(DataMap disciplinaNaoCursadaMap : listaDisciplinasNaoCursadas){
				
				// Dados da disciplina
				String codDisciplinaNaoCursada = disciplinaNaoCursadaMap.getString("disciplina");
				numCreditosDisciplinaNaoCursada = (disciplinaNaoCursadaMap == null) ? BigDecimal.ZERO : disciplinaNaoCursadaMap.getBigDecimal("creditos");
				horasAulaDisciplinaNaoCursada   = (disciplinaNaoCursadaMap == null) ? BigDecimal.ZERO : disciplinaNaoCursadaMap.getBigDecimal("horas_aula");
				
				// Disciplina equivalente cursada
				String codDisciplinaEquivalente = servicoDisciplina.obterDisciplinaEquivalCursada(codAluno, codDisciplinaNaoCursada, null, null);
				
				// A pending discipline with no completed equivalent adds nothing to either total.
				if(!Validacoes.ehNullOuVazio(codDisciplinaEquivalente)){
					// Dados da disciplina equivalente cursada
					DataMap dadosDisciplinaEquivalenteMap = obterDadosDisciplinaDoHistoricoAluno(codDisciplinaEquivalente, codAluno);
					numCreditosDisciplinaEquivalente = (dadosDisciplinaEquivalenteMap == null) ? BigDecimal.ZERO : dadosDisciplinaEquivalenteMap.getBigDecimal("creditos");
					horasAulaDisciplinaEquivalente = (dadosDisciplinaEquivalenteMap == null) ? BigDecimal.ZERO : dadosDisciplinaEquivalenteMap.getBigDecimal("horas_aula");
					
					// Total de créditos da disciplina não cursada ou disciplina equivalente cursada.
					if(numCreditosDisciplinaNaoCursada.compareTo(numCreditosDisciplinaEquivalente) > 0){
						numCreditosCalculado = numCreditosCalculado.add(numCreditosDisciplinaNaoCursada);
					}else{
						numCreditosCalculado = numCreditosCalculado.add(numCreditosDisciplinaEquivalente);
					}
					
					// Total de horas aula da disciplina não cursada ou disciplina equivalente cursada.
					if(horasAulaDisciplinaNaoCursada.compareTo(horasAulaDisciplinaEquivalente) > 0){
						horasAulaCalculadas = horasAulaCalculadas.add(horasAulaDisciplinaNaoCursada);
					}else{
						horasAulaCalculadas = horasAulaCalculadas.add(horasAulaDisciplinaEquivalente);
					}
					
					// Aspas simples duplicadas para uso seguro no literal SQL
					codigosDisciplinasEquivalentes = (codigosDisciplinasEquivalentes == null) ? new StringBuilder("'").append(codDisciplinaEquivalente.replace("'", "''")).append("'").toString() 
																							: new StringBuilder(codigosDisciplinasEquivalentes).append(", '").append(codDisciplinaEquivalente.replace("'", "''")).append("'").toString();
				}
			}
		}
		
		String consultaDisciplinasHistorico = "SELECT isnull(sum(isnull(CREDITOS, 0)), 0) as creditos, isnull(sum(isnull(HORAS_AULA, 0)), 0) as horas_aula FROM LY_HISTMATRICULA WHERE ALUNO = :codAluno AND SITUACAO_HIST in (:aprovado, :dispensado) ";
		
		// Equivalent disciplines were already counted in the loop, so they are excluded here to
		// avoid counting them twice. For example, codes A and B give "AND DISCIPLINA not in ('A',
		// 'B')". The clause is left out when none were found, because an empty IN list is not
		// valid SQL.
		if(codigosDisciplinasEquivalentes != null){
			consultaDisciplinasHistorico = new StringBuilder(consultaDisciplinasHistorico)
												  .append("AND DISCIPLINA not in (")
												  .append(codigosDisciplinasEquivalentes)
												  .append(") ")
										.toString();
		}
		
		Map<String, Object> paramsAluno = new HashMap<>();

		// Only history rows whose SITUACAO_HIST is exactly Aprovado or Dispensado are summed.
		paramsAluno.put("aprovado", "Aprovado");
		paramsAluno.put("dispensado", "Dispensado");
		paramsAluno.put("codAluno", codAluno);
		
		
		DataMap dadosDisciplinasHistoricoMap = repositorio.buscaResultadoUnicoSql(consultaDisciplinasHistorico, paramsAluno);

		BigDecimal numCreditosHistorico = (dadosDisciplinasHistoricoMap == null) ? BigDecimal.ZERO : dadosDisciplinasHistoricoMap.getBigDecimal("creditos");
		BigDecimal horasAulaHistorico   = (dadosDisciplinasHistoricoMap == null) ? BigDecimal.ZERO : dadosDisciplinasHistoricoMap.getBigDecimal("horas_aula");
		
		numCreditosCalculado = numCreditosCalculado.add(numCreditosHistorico);
		horasAulaCalculadas = horasAulaCalculadas.add(horasAulaHistorico);
						
		//Dados do aproveitamento de credito
		DataMap dadosAproveitamentoMap = obterDadosDoAproveitamentoCreditoDoAluno(codAluno, codCurso, codTurno, codCurriculo);
		BigDecimal numCreditosAproveitado = (dadosAproveitamentoMap == null) ? BigDecimal.ZERO : dadosAproveitamentoMap.getBigDecimal("total_creditos");
		BigDecimal cargaHorariaAproveitada   = (dadosAproveitamentoMap == null) ? BigDecimal.ZERO : dadosAproveitamentoMap.getBigDecimal("total_ch");
		
		// Credit-transfer totals are added on top of the others. Total = per-equivalent maxima +
		// history without those equivalents + aproveitamento, e.g. 4 + 120 + 8 = 132 credits.
		numCreditosCalculado = numCreditosCalculado.add(numCreditosAproveitado);
		horasAulaCalculadas = horasAulaCalculadas.add(cargaHorariaAproveitada);
		
		dadosDisciplinasCursadasMap.put("total_creditos", numCreditosCalculado);
		dadosDisciplinasCursadasMap.put("total_horas_aula", horasAulaCalculadas);
		
		return dadosDisciplinasCursadasMap;
	}

	@Override
	public DataMap obterDadosFaculdadeDoAluno(String codAluno) {
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// The INNER JOIN drops the student when the course row is missing. The LEFT JOIN keeps the
		// row when the faculty is missing, leaving outra_faculdade null.
		String consultaCodFaculdade = 
				"SELECT "
				+ " a.CURSO as curso, "
				+ " c.FACULDADE as faculdade, "
				+ " f.OUTRA_FACULDADE as outra_faculdade "
				+ "FROM LY_ALUNO a "
				+ "INNER JOIN LY_CURSO c ON c.CURSO = a.CURSO "
				+ "LEFT JOIN LY_FACULDADE f ON f.FACULDADE = c.FACULDADE "
				+ "WHERE ALUNO = :codAluno ";
		
		DataMap parsCodAluno = new DataMap();
		parsCodAluno.put("codAluno", codAluno);
		
		return repositorio.buscaResultadoUnicoSql(consultaCodFaculdade, parsCodAluno);
	}
	
	private DataMap obterDadosUltimaViaCarteirinhaDoAluno(String codAluno) {

		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// ORDER BY DESC puts the highest VIA_CARTEIRINHA in the first row.
		String consulta = "SELECT c.ALUNO as aluno, c.PESSOA as pessoa, c.VIA_CARTEIRINHA as via_carteirinha FROM LY_CARTEIRINHA c "
						+ "INNER JOIN LY_ALUNO a ON a.PESSOA = c.PESSOA AND C.ALUNO = A.ALUNO "
						+ "WHERE A.ALUNO = :codAluno "
						+ "ORDER BY VIA_CARTEIRINHA DESC ";

		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);

		return this.repositorio.buscaResultadoUnicoSql(consulta, params);
	}

	private DataMap obterDadosCarteirinhaAtivaDoAlunoNaoMatriculado(String codAluno) {

		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// Only an 'Ativa' card qualifies, and only when the student has no confirmed
		// pre-enrollment and no enrollment in 'Matriculado'. The highest via comes first.
		String consulta = "SELECT c.ALUNO as aluno, c.PESSOA as pessoa, c.VIA_CARTEIRINHA as via_carteirinha FROM LY_CARTEIRINHA c "
						+ "INNER JOIN LY_ALUNO a ON a.PESSOA = c.PESSOA AND C.ALUNO = A.ALUNO "
						+ "WHERE A.ALUNO = :codAluno "
						+ "AND c.SIT_CARTEIRINHA = :ativa "
						+ "AND NOT EXISTS ( "
						+ "SELECT 1 FROM LY_PRE_MATRICULA pm WHERE CONFIRMADA = 'S' AND pm.ALUNO = a.ALUNO "
						+ ") "
						+ "AND NOT EXISTS ( "
						+ "SELECT 1 FROM LY_MATRICULA m WHERE SIT_MATRICULA = :matriculado AND m.ALUNO = a.ALUNO "
						+ ") "
						+ "ORDER BY VIA_CARTEIRINHA DESC ";

		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);
		params.put("matriculado", "Matriculado");
		params.put("ativa", "Ativa");

		return this.repositorio.buscaResultadoUnicoSql(consulta, params);
	}

	private DataMap obterDadosCurriculoDoAluno(String codAluno) {

		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// The curriculum is matched on the student's curso, turno and curriculo together. Changing
		// any one of the three means a different curriculum.
		String consulta = "SELECT c.TESE_DISSERTACAO as tese_dissertacao, c.PESQUISA as pesquisa FROM LY_CURRICULO c "
				+ "INNER JOIN LY_ALUNO a ON a.CURSO = c.CURSO AND a.TURNO = c.TURNO AND a.CURRICULO = c.CURRICULO "
				+ "WHERE a.ALUNO = :codAluno ";

		DataMap params = new DataMap();
		params.put("codAluno", codAluno);

		return this.repositorio.buscaResultadoUnicoSql(consulta, params);
	}
	
	private DataMap obterDadosDisciplina(String codDisciplina) {

		// Validacao dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		
		// carga_horaria adds the four hour columns, counting each null as 0. For example, 60 class
		// hours, 20 activity hours, no internship hours and 10 lab hours gives 90.
		String consulta = 
				"SELECT DISTINCT ISNULL(d.CREDITOS, 0) as creditos, ISNULL(d.HORAS_AULA, 0) as horas_aula, "
				+ "ISNULL(SUM(ISNULL(d.HORAS_AULA, 0) + ISNULL(d.HORAS_ATIV, 0) + ISNULL(d.HORAS_ESTAGIO, 0) + ISNULL(d.HORAS_LAB, 0)), 0) as carga_horaria "
				+ "FROM LY_DISCIPLINA d WHERE d.disciplina = :codDisciplina "
				+ "GROUP BY d.CREDITOS ";
		
		Map<String, Object> pars = new HashMap<>();
		pars.put("codDisciplina", codDisciplina);
		
		return this.repositorio.buscaResultadoUnicoSql(consulta, pars);
	}
	
	private DataMap obterDadosDisciplinaDoHistoricoAluno(String codDisciplina, String codAluno) {
		
		// Both checks record into the same exception, so lancarLyceumException can report every
		// missing field at once instead of stopping at the first.
		LyceumException lyceumException = new LyceumException();
		
		// Validacao dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		
		String consulta = "SELECT DISTINCT ISNULL(CREDITOS, 0) as creditos, ISNULL(HORAS_AULA, 0) as horas_aula "
				+ "FROM LY_HISTMATRICULA "
				+ "WHERE DISCIPLINA = :codDisciplina AND ALUNO = :codAluno ";
		
		Map<String, Object> pars = new HashMap<>();
		pars.put("codDisciplina", codDisciplina);
		pars.put("codAluno", codAluno);
		
		return this.repositorio.buscaResultadoUnicoSql(consulta, pars);
	}
	
	private DataMap obterDadosDoAproveitamentoCreditoDoAluno(String codAluno, String codCurso, String codTurno, 
			String codCurriculo) {
		
		LyceumException lyceumException = new LyceumException();
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno", lyceumException);
		Validacoes.validarCampoObrigatorio(codCurriculo, "Código do Currículo", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		// With no GROUP BY this always returns one row. The outer ISNULL turns an empty sum into
		// 0; the inner one skips null cells. For example, CREDITOS of 4, null and 2 gives 6.
		String consulta = "SELECT ISNULL(SUM(ISNULL(CREDITOS, 0)), 0) as total_creditos, "
				+ "ISNULL(SUM(ISNULL(CH,0)), 0) as total_ch "
				+ "FROM LY_APROVEITAMENTO_CREDITO "
				+ "WHERE ALUNO = :codAluno AND CURSO = :codCurso AND TURNO = :codTurno AND CURRICULO = :codCurriculo ";

		Map<String, Object> params = new HashMap<>();
		params.put("codCurso", codCurso);
		params.put("codTurno",codTurno);
		params.put("codCurriculo",codCurriculo);
		params.put("codAluno", codAluno);

		return this.repositorio.buscaResultadoUnicoSql(consulta, params);
	}
	
	private Short obterOrdemHistoricoFaculdadeDoAluno(String codAluno, String codFaculdade, String codCurso) {
		
		LyceumException lyceumException = new LyceumException();
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(codFaculdade, "Código da Faculdade", lyceumException);
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		
		// The faculty code is compared with OUTRA_FACULDADE, not with a FACULDADE column.
		String consultaOrdem = "SELECT ORDEM as ordem FROM LY_HIST_FACULDADE "
					   + "WHERE ALUNO = :codAluno and OUTRA_FACULDADE = :codFaculdade "
					   + "and CURSO = :codCurso ";
		
		DataMap parsOrdem = new DataMap();
		parsOrdem.put("codAluno", codAluno);
		parsOrdem.put("codFaculdade", codFaculdade);
		parsOrdem.put("codCurso", codCurso);
		
		DataMap dadosOrdemMap = this.repositorio.buscaResultadoUnicoSql(consultaOrdem, parsOrdem);
		
		// Null means the history has no row for this student, faculty and course.
		return dadosOrdemMap == null ? null : dadosOrdemMap.getShort("ordem");
	}
	
	private Short obterSerieDoAluno(String codAluno) {
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		String consultaSerie = "SELECT SERIE as serie FROM LY_ALUNO WHERE ALUNO = :codAluno ";
		
		DataMap parsOrdem = new DataMap();
		parsOrdem.put("codAluno", codAluno);
		
		DataMap dadosSerieMap = this.repositorio.buscaResultadoUnicoSql(consultaSerie, parsOrdem);
		
		// Null when no student row matches codAluno.
		return dadosSerieMap == null ? null : dadosSerieMap.getShort("serie");
	}
	
	private String obterSituacaoDaDisciplinaDaSerieNoHistoricoMatriculaDoAluno(String codAluno, String codDisciplina, Short codSerie) {
		
		LyceumException lyceumException = new LyceumException();
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(codSerie, "Série", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		
		// The alias "situcao_hist" must stay exactly as written, because the same key is read back
		// below.
		String consulta = "SELECT SITUACAO_HIST as situcao_hist FROM LY_HISTMATRICULA WHERE ALUNO = :codAluno "
				+ "AND DISCIPLINA = :codDisciplina AND SERIE = :serie ";
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		params.put("codDisciplina", codDisciplina);
		params.put("serie", codSerie);
		
		DataMap resultadoMap = this.repositorio.buscaResultadoUnicoSql(consulta, params);
		
		// Returns null both when no row is found and when the row comes back as an empty map.
		return resultadoMap == null || resultadoMap.isEmpty() ? null : resultadoMap.getString("situcao_hist");
	}
	
	private Short obterUltimaSerieDoCurriculoDoAluno(String codAluno) {
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		// MAX with no GROUP BY always yields one row, so a student whose curriculum has no grade
		// rows gets a row whose ultima_serie is null, not a missing row.
		String consulta = "SELECT MAX(g.SERIE_IDEAL) as ultima_serie FROM LY_GRADE g "
				+ "INNER JOIN LY_ALUNO a ON a.CURSO = g.CURSO AND a.TURNO = g.TURNO AND a.CURRICULO = g.CURRICULO "
				+ "WHERE a.ALUNO = :codAluno ";
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		
		DataMap resultadoMap = this.repositorio.buscaResultadoUnicoSql(consulta, params);
		
		return resultadoMap == null || resultadoMap.isEmpty() ? null : resultadoMap.getShort("ultima_serie");
	}

	@Override
	public List<Long> listarCodigosDocentesDaTurma(String codDisciplina, String codTurma, Short ano, Byte semestre) {
		
		LyceumException lyceumException = new LyceumException();
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(semestre, "Semestre", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		// DISTINCT lists a teacher once even when they have several class rows. TURNO is not
		// filtered, so every shift of the class is included. The teacher join also requires the
		// same FACULDADE.
		String consulta = "SELECT DISTINCT ad.NUM_FUNC as num_func "
				+ "FROM LY_HOR_AULA ha "
				+ "INNER JOIN LY_TURMA tur "
				+ "ON tur.DISCIPLINA = ha.DISCIPLINA AND tur.TURMA = ha.TURMA AND tur.ANO = ha.ANO AND tur.SEMESTRE = ha.SEMESTRE AND tur.TURNO = ha.TURNO "
				+ "INNER JOIN LY_AULA_DOCENTE ad "
				+ "ON ha.DISCIPLINA = ad.DISCIPLINA AND ha.TURMA = ad.TURMA AND ha.ANO = ad.ANO AND ha.SEMESTRE = ad.SEMESTRE AND ha.TURNO = ad.TURNO "
				+ "AND ha.FACULDADE = ad.FACULDADE "
				+ "WHERE tur.DISCIPLINA = :codDisciplina AND tur.TURMA = :codTurma AND tur.ANO = :ano AND tur.SEMESTRE = :semestre ";

		Map<String, Object> pars = new HashMap<>();
		pars.put("codDisciplina", codDisciplina);
		pars.put("codTurma", codTurma);
		pars.put("ano", ano);
		pars.put("semestre", semestre);

		List<DataMap> listaCodigosDocentesMap = this.repositorio.buscarSqlMap(consulta, pars);
		
		List<Long> listaCodigosDocentes = new ArrayList<>();

		// One Long per distinct num_func. When nothing matches, the list is empty rather than
		// null.
		for (DataMap codDocenteMap : listaCodigosDocentesMap)
			listaCodigosDocentes.add(codDocenteMap.getLong("num_func"));
		
		return listaCodigosDocentes;
	}

	private List<DataMap> listarDisciplinasMatriculadasNaoAvaliadasDoAluno(String codAluno) {
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		// Matriculado, Aprovado, Inconcluido and Dispensado are the only enrollment situations
		// returned. Any other situation is excluded.
		String consulta = 
				"SELECT d.DISCIPLINA as disciplina, d.CREDITOS as creditos, d.HORAS_AULA as horas_aula "
				+ "FROM LY_MATRICULA m "
				+ "INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = m.DISCIPLINA "
				+ "WHERE (m.SIT_MATRICULA = :matriculado OR m.SIT_MATRICULA = :aprovado OR m.SIT_MATRICULA = :inconcluido OR m.SIT_MATRICULA = :dispensado) "
				+ "AND m.ALUNO = :codAluno ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("matriculado", "Matriculado");
		params.put("aprovado", "Aprovado");
		params.put("inconcluido", "Inconcluido");
		params.put("dispensado", "Dispensado");
		params.put("codAluno", codAluno);
		
		return this.repositorio.buscarSqlMap(consulta, params);
	}
	
	private List<DataMap> listarDisciplinasNaoCursadasDoAluno(String codAluno, String codCurso, String codTurno, 
			String codCurriculo) {
		
		LyceumException lyceumException = new LyceumException();
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno", lyceumException);
		Validacoes.validarCampoObrigatorio(codCurriculo, "Código do Currículo", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		
		
		// Lists curriculum subjects that do not yet appear in the history as 'Aprovado' or
		// 'Dispensado'. Other history situations still count as not taken.
		String consulta = "SELECT g.DISCIPLINA as disciplina, d.CREDITOS as creditos, d.HORAS_AULA as horas_aula "
				+ "FROM LY_GRADE g "
				+ "INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = g.DISCIPLINA "
				+ "WHERE g.CURSO = :codCurso AND g.TURNO = :codTurno AND g.CURRICULO = :codCurriculo "
				+ "AND g.DISCIPLINA NOT IN ( "
				+ "SELECT DISCIPLINA FROM LY_HISTMATRICULA WHERE SITUACAO_HIST in (:aprovado, :dispensado) AND ALUNO = :codAluno "
				+ ") ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("codCurso", codCurso);
		params.put("codTurno", codTurno);
		params.put("codCurriculo", codCurriculo);
		params.put("aprovado", "Aprovado");
		params.put("dispensado", "Dispensado");
		params.put("codAluno", codAluno);
		
		return this.repositorio.buscarSqlMap(consulta, params);
	}
	
	private List<DataMap> listarDisciplinasTeseDissertacaoAluno(String codAluno) {
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		// The grade join uses the student's own curriculum, so only enrolled subjects that belong
		// to that curriculum are returned.
		String consulta = "SELECT m.ANO as ano, m.SEMESTRE as semestre, m.DISCIPLINA as disciplina, m.TURMA as turma, "
				+ "m.SIT_MATRICULA as sit_matricula, g.TESE_DISSERTACAO as tese_dissertacao "
				+ "FROM LY_ALUNO a "
				+ "INNER JOIN LY_MATRICULA m ON m.ALUNO = a.ALUNO "
				+ "INNER JOIN LY_GRADE g ON g.CURSO = a.CURSO AND g.TURNO = a.TURNO AND g.CURRICULO = a.CURRICULO AND g.DISCIPLINA = m.DISCIPLINA "
				+ "WHERE a.ALUNO = :codAluno ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("codAluno",codAluno);
		
		return this.repositorio.buscarSqlMap(consulta, params);
	}

	@Override
	public List<DataMap> listarTurmasPref() {
		
		// Both null and empty values are excluded, and the result is sorted. Each value appears
		// once.
		String consulta = "SELECT DISTINCT TURMA_PREF FROM LY_ALUNO "
				+ "where TURMA_PREF is not null and TURMA_PREF <> '' ORDER BY TURMA_PREF  ";
		
		return this.repositorio.buscarSqlMap(consulta);
	}
	
	/**
	 * At least one filter is required: the check runs only when all five arguments are null or
	 * empty, and then fails on codAluno. Any single argument is enough to pass.
	 */
	@Override
	public List<DataMap> listarMatriculasTurmasSubturmas(String codAluno, String codDisciplina,
			String codTurma, Short ano, Byte semestre) {
		
		// Validação dos campos obrigatórios
		if(Validacoes.ehNullOuVazio(codAluno) && Validacoes.ehNullOuVazio(codDisciplina) && Validacoes.ehNullOuVazio(codTurma)
				&& Validacoes.ehNullOuVazio(ano) && Validacoes.ehNullOuVazio(semestre))
			Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
				
		String consulta = "SELECT M.ALUNO as aluno, M.ANO as ano, M.SEMESTRE as semestre, M.DISCIPLINA as disciplina, "
				+ "M.TURMA as turma, M.CONCEITO_FIM as conceito_fim, M.CONCEITO_FIM_NUM as conceito_fim_num, "
				+ "M.SIT_MATRICULA as sit_matricula, M.SIT_DETALHE as sit_detalhe, M.PERC_PRESFIM as perc_presfim, "
				+ "M.SUBTURMA1 as subturma1, M.SUBTURMA2 as subturma2, M.OBS as obs, M.LANC_DEB as lanc_deb, "
				+ "M.NUM_CHAMADA as num_chamada, M.COBRANCA_SEP as cobranca_sep, M.DT_ULTALT as dt_ultalt, "
				+ "M.DT_MATRICULA as dt_matricula, M.GRUPO_ELETIVA as grupo_eletiva, t.DT_INICIO as dt_inicio, "
				+ "t.DT_FIM as dt_fim, t.NIVEL_PRESENCA as nivel_presenca, "
				+ "isnull(S1.AULAS_PREVISTAS,0) + isnull(S2.AULAS_PREVISTAS,0) as aulas_previstas_subturma, "
				+ "isnull(S1.AULAS_DADAS,0) + isnull(S2.AULAS_DADAS,0) as aulas_dadas_subturma "
				+ "FROM LY_MATRICULA M "
				+ "INNER JOIN LY_TURMA t ON t.TURMA = M.TURMA "
				+ "LEFT JOIN LY_TURMA S1 ON M.DISCIPLINA = S1.DISCIPLINA AND M.SUBTURMA1 = S1.TURMA AND M.ANO = S1.ANO "
				+ "AND M.SEMESTRE = S1.SEMESTRE "
				+ "LEFT JOIN LY_TURMA S2 ON M.DISCIPLINA = S2.DISCIPLINA AND M.SUBTURMA2 = S2.TURMA AND M.ANO = S2.ANO "
				+ "AND M.SEMESTRE = S2.SEMESTRE "
				+ "WHERE M.SIT_MATRICULA != 'Espera' AND "
				+ "(((:codAluno is not null) and (M.ALUNO = :codAluno)) or (:codAluno is null)) AND "
				+ "(((:codDisciplina is not null AND :codTurma is not null AND :ano is not null AND :semestre is not null) "
				+ "AND (M.DISCIPLINA = :codDisciplina AND M.TURMA = :codTurma AND M.ANO = :ano AND M.SEMESTRE = :semestre)) "
				+ "OR (:codDisciplina is null AND :codTurma is null AND :ano is null AND :semestre is null)) ";
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		
		return this.repositorio.buscarSqlMap(consulta, params);
	}	
	
	@Override
	public boolean verificarAlunoTrancadoNoAnoSemestre(String codAluno, Short anoTrancamento, Byte semestreTrancamento) {
		
		LyceumException lyceumException = new LyceumException();
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(anoTrancamento, "Ano de Trancamento", lyceumException);
		Validacoes.validarCampoObrigatorio(semestreTrancamento, "Semestre de Trancamento", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		// True when the view has any row for this student, year and semester.
		String consulta = "SELECT 1 FROM VW_TRANC_ALUNO "
				+ "WHERE ALUNO = :codAluno AND ANO_TRANC = :anoTrancamento AND SEM_TRANC = :semestreTrancamento ";

		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);
		params.put("anoTrancamento", anoTrancamento);
		params.put("semestreTrancamento", semestreTrancamento);

		return this.repositorio.existeRegistroSql(consulta, params);
	}
	
	private boolean verificarCurriculoSubsequenteDoAluno(String codAluno) {
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// True when the student's curso, turno and curriculo appear in LY_CURRICULO_SEQ.
		String consulta = "SELECT 1 FROM LY_CURRICULO_SEQ c "
				+ "INNER JOIN LY_ALUNO a ON a.CURSO = c.CURSO AND a.TURNO = c.TURNO AND a.CURRICULO = c.CURRICULO "
				+ "WHERE a.ALUNO = :codAluno ";

		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);

		return this.repositorio.existeRegistroSql(consulta, params);
	}

    /*
     * Verifica se a disciplina informada pertence ao grupo de eletivas da grade do curso,
     * currículo e turno do aluno.
     * 
     * @param codAluno
     * @param codGrupoEletivas
     * @param codDisciplina
     * 
     * @requires ly_grade_eletivas, grupo_disc, disciplina, curso, curriculo e turno
     * @effects Verificará se a disciplina está cadastrada na grade do curso, currículo e turno em eletivas para o aluno.
     * 
     * @return true se a disciplina está cadastrada na grade do curso, currículo e turno.
     *         false, se a disciplina não está cadastrada na grade do curso, currículo e turno.
     * 
     * @throws LyceumException
     *             Possíveis Exceções lançadas:
     *             (1) Algum dos parâmetro do método não for informado.
     */
    @Override
    public boolean verificarDisciplinaDoAlunoNoGrupoEletivas(String codAluno, String codGrupoEletivas, String codDisciplina) {
        // All three fields are validated into the same exception before it is raised, so one call
        // can report every missing field together.
        LyceumException lyceumException = new LyceumException();
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
        Validacoes.validarCampoObrigatorio(codGrupoEletivas, "Código do Grupo de Disciplinas Eletivas", lyceumException);
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
        Validacoes.lancarLyceumException(lyceumException);

        // Any grid row sharing the student's course, curriculum and shift with the given group and
        // discipline makes the result true.
        String consulta = "SELECT 1 " +
                          "FROM LY_GRADE_ELETIVAS G, LY_ALUNO A " +
                          "WHERE A.CURSO = G.CURSO AND A.CURRICULO = G.CURRICULO " +
                          "AND A.TURNO = G.TURNO " +
                          "AND A.ALUNO = :codAluno " +
                          "AND G.GRUPO_DISC = :codGrupoEletivas " +
                          "AND G.DISCIPLINA = :codDisciplina ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAluno", codAluno);
        params.put("codGrupoEletivas", codGrupoEletivas);
        params.put("codDisciplina", codDisciplina);

        return this.repositorio.existeRegistroSql(consulta, params);
    }

    
    /*
     * Verificar se existe matrícula avaliada do aluno
     *
     * @param codAluno
     *
     * @requires LY_MATRICULA
     * @effects verifica e retorna verdadeiro ou falso.
     *
     * @return Retornar true se a matrícula tem propriedade 'Aprovado', 'Rep Freq' ou 'Rep Nota':
     *         Retornar false se a matrícula não tem a propriedade 'Aprovado', 'Rep Freq' ou 'Rep Nota'
     *
     */
    private boolean verificarMatriculaAvaliadaDoAluno(String codAluno){
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
        // Only enrollments already evaluated count here: passed, or failed by attendance or by
        // grade.
        String consulta = "select 1 from LY_MATRICULA "
        + "WHERE ALUNO = :codAluno AND SIT_MATRICULA in (:aprovado, :reprovadoPorFrequencia, :reprovadoPorNota) ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAluno", codAluno);
        // These status texts must match the stored SIT_MATRICULA values exactly.
        params.put("aprovado", "Aprovado");
        params.put("reprovadoPorFrequencia", "Rep Freq");
        params.put("reprovadoPorNota", "Rep Nota");
        return repositorio.existeRegistroSql(consulta, params);
    }

    /*
     * Verifica se existem notas lançadas para os filtros informados.
     * Filtros nulos não restringem a consulta.
     */
    private boolean verificarRegistrosNotas(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre){
        // Each filter applies only when its parameter is non-null. With every parameter null, any
        // row in LY_NOTA makes this return true.
        String consulta = "SELECT 1 FROM LY_NOTA " +
                          "WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) or (:codAluno is null)) " +
                          "AND (((:codDisciplina is not null) and (DISCIPLINA = :codDisciplina)) or (:codDisciplina is null)) " +
                          "AND (((:codTurma is not null) and (TURMA = :codTurma)) or (:codTurma is null)) " +
                          "AND (((:ano is not null) and (ANO = :ano)) or (:ano is null)) " +
                          "AND (((:semestre is not null) and (SEMESTRE = :semestre)) or (:semestre is null)) ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAluno", codAluno);
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        return repositorio.existeRegistroSql(consulta, params);
    }

    /*
     * Verifica se existem matrículas para os filtros informados.
     * Filtros nulos não restringem a consulta.
     */
    private boolean verificarRegistrosMatriculas(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre){
        // This uses the same null-means-any rule as the grade check, applied to LY_MATRICULA.
        String consulta = "SELECT 1 FROM LY_MATRICULA " +
                          "WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) or (:codAluno is null)) " +
                          "AND (((:codDisciplina is not null) and (DISCIPLINA = :codDisciplina)) or (:codDisciplina is null)) " +
                          "AND (((:codTurma is not null) and (TURMA = :codTurma)) or (:codTurma is null)) " +
                          "AND (((:ano is not null) and (ANO = :ano)) or (:ano is null)) " +
                          "AND (((:semestre is not null) and (SEMESTRE = :semestre)) or (:semestre is null)) ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAluno", codAluno);
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        return repositorio.existeRegistroSql(consulta, params);
    }

    /*
     * DESCRIÇÃO: Permitir apresentar as informações mais relevantes sobre o aluno
     * para o usuário. Para o Ensino Superior/Profissionalizante são incluídos
     * créditos e horas obtidos, matriculados, necessários, faltantes e o saldo.
     * Já para o Ensino Básico são incluídos sit_matgrade, num_chamada e num_carteira.
     *
     *
     *  @param codAluno
     *
     *  @requires tabelas do Módulo Nucleo, LY_CURRICULO, LY_GRADE
     *
     *  @effects não modificará o estado do objeto.
     *
     *  @returns informações associadas ao aluno
     *
     *@throws LyceumException
     */
    @Override
    public DataMap obterInformacoesGerais(String codAluno, boolean ensinoBasico) {
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

        BigDecimal iCreditos = BigDecimal.ZERO;

        StringBuilder consulta = new StringBuilder(" select");
        consulta.append(" a.ALUNO as aluno, ");
        consulta.append(" a.NOME_COMPL as nome, ");
        consulta.append(" c.FACULDADE as unidadeEnsino, ");
        consulta.append(" a.CURSO as curso, ");
        consulta.append(" a.TURNO as turno, ");
        consulta.append(" a.CURRICULO as curriculo,");
        consulta.append(" a.SERIE as serie,");
        consulta.append(" a.TIPO_ALUNO as tipo,");
        consulta.append(" a.TURMA_PREF as turma, ");
        consulta.append(" a.CONCURSO as concurso,");
        consulta.append(" a.SIT_ALUNO as situacao, ");
        consulta.append(" f.NOME_COMP as nomeUnidadeEnsino, ");
        consulta.append(" c.NOME as nomeCurso, ");
        consulta.append(" c.HABILITACAO as habilitacao, ");
        consulta.append(" a.CREDITOS as creditos, ");
        consulta.append(" a.UNIDADE_FISICA as unidadeFisica, ");
        consulta.append(" a.GRUPO as grupo, ");
        consulta.append(" a.ANO_INGRESSO as anoIngresso, ");
        consulta.append(" a.SEM_INGRESSO as semestreIngresso, ");
        consulta.append(" a.CANDIDATO as candidato, ");
        consulta.append(" a.TIPO_INGRESSO as tipoIngresso, ");
        consulta.append(" a.DT_INGRESSO as dataIngresso, ");
        consulta.append(" a.PESSOA as pessoa, ");
        consulta.append(" a.NUM_CHAMADA as num_chamada, ");
        consulta.append(" f2.nome_comp as nomeUnidadeFisica ");
        consulta.append(" from LY_ALUNO a");
        consulta.append(" inner join LY_CURSO c on a.CURSO = c.CURSO ");
        consulta.append(" inner join LY_FACULDADE f on f.FACULDADE = c.FACULDADE ");
        consulta.append(" left join LY_FACULDADE f2 on f2.FACULDADE = a.UNIDADE_FISICA");
        consulta.append(" where a.aluno = :codAluno");

        DataMap params = new DataMap();
        params.put("codAluno", codAluno);
        DataMap result = repositorio.buscaResultadoUnicoSql(consulta.toString(),params);

        // When a specialization exists, it is appended to the course name after two spaces and in
        // parentheses, for example "Direito  (Bacharelado)".
        if(result.get("habilitacao") != null)
        {     result.put("nomeCurso", result.get("nomeCurso") + "  "+ "(" +result.get("habilitacao") +")");
        }

        String curso = result.getString("curso");
        String turma = result.getString("turma");
        String turno = result.getString("turno");
        String curriculo = result.getString("curriculo");
        String situacao = result.getString("situacao");
        String unidadeEnsino = result.getString("unidadeEnsino");

        Opcoes opcoes=servicoOpcoes.obtemOpcoes(unidadeEnsino, curso);

        // The year and period default to 0 when there are no options or no letivo period. In that
        // case 0 is what gets passed on.
        Short iAnoCorrente = 0;
        Byte iPeriodoCorrente = 0;

        if(opcoes!=null)
            if(opcoes.getPeriodoLetivo()!=null){
                iAnoCorrente=opcoes.getPeriodoLetivo().getId().getAno();
                iPeriodoCorrente=opcoes.getPeriodoLetivo().getId().getPeriodo();
            }

        // Credit and hour statistics are only built for higher or professional education. Basic
        // education gets the class status and the call and card numbers instead.
        if (!ensinoBasico){

            // A null credit limit leaves iCreditos at zero, which turns off the balance
            // calculation below.
            if (result.get("creditos") != null) {
                iCreditos = result.getBigDecimal("creditos");
            }

            // The sums are obtained from the history, then from current enrollments, then from the
            // grid. Each returns credits at index 0 and hours at index 1.
            BigDecimal[] creditosEHoras = somaCreditosEHorasAulaHistorico(codAluno, curso, turno, curriculo);
            BigDecimal creditosObtidos = creditosEHoras[0];
            BigDecimal horasObtidas = creditosEHoras[1];

            BigDecimal[] creditosEHorasMatriculados = somaCreditosEHorasMatricula(codAluno);
            BigDecimal creditosMatriculados = creditosEHorasMatriculados[0];
            BigDecimal horasMatriculadas = creditosEHorasMatriculados[1];

            BigDecimal[] creditosEHorasTotal = somaCreditosEHorasGrade(codAluno);
            BigDecimal creditosTotal = creditosEHorasTotal[0];
            BigDecimal horasTotal = creditosEHorasTotal[1];

            BigDecimal creditosSaldo = BigDecimal.ZERO;
            BigDecimal creditosFaltante = BigDecimal.ZERO;
            BigDecimal horasFaltante = BigDecimal.ZERO;

            // The balance is only computed when the student has a positive credit limit, and
            // otherwise stays 0. For example, a limit of 200 with 120 obtained and 20 enrolled
            // gives a balance of 60. The balance may be negative.
            if (iCreditos.compareTo(BigDecimal.ZERO) == 1){
                creditosSaldo = iCreditos.subtract(creditosObtidos.add(creditosMatriculados));
            }
            // Missing credits and missing hours are clamped at zero. With 180 required and 190
            // obtained, the difference of -10 is reported as 0.
            creditosFaltante = creditosTotal.subtract(creditosObtidos);
            if (creditosFaltante.compareTo(BigDecimal.ZERO) == -1) creditosFaltante = BigDecimal.ZERO;
            horasFaltante = horasTotal.subtract(horasObtidas);
            if (horasFaltante.compareTo(BigDecimal.ZERO) == -1) horasFaltante = BigDecimal.ZERO;

            result.put("obtidos", creditosObtidos);
            result.put("matriculados", creditosMatriculados);
            result.put("necessario", creditosTotal);
            result.put("faltantes", creditosFaltante);
            result.put("saldo", creditosSaldo);

            result.put("cursadas", horasObtidas);
            result.put("matriculadas", horasMatriculadas);
            result.put("necessita", horasTotal);
            result.put("falta", horasFaltante);

        } else {
            // The class status is only looked up when the student has a preferred class.
            if (turma != null) {
                String sitMatgrade = buscaSitMatgradeAluno(codAluno, turma);
                result.put("sitMatgrade", sitMatgrade);
            }
            DataMap chamadaCarteira = buscaNumChamadaCarteira(codAluno, iAnoCorrente, iPeriodoCorrente);
            // When no call or card row is found, num_chamada keeps the value read from LY_ALUNO
            // and num_carteira is not set.
            if (chamadaCarteira != null) {
                result.put("num_chamada", chamadaCarteira.getString("NUM_CHAMADA"));
                result.put("num_carteira", chamadaCarteira.getString("NUM_CARTEIRA"));
            }
        }

        // This field is filled for every level of education, using the same text as
        // obterSituacaoTrancadoEncerradoAluno.
        String sTrancado = obterSituacaoTrancadoEncerradoAluno(codAluno);
        String sSitAcademica = "";

        sSitAcademica = verificaSituacaoAcademica(codAluno);

        // A non-empty academic situation gets a label prefix. Anything else becomes an empty
        // string.
        if(!sSitAcademica.equals("") && sSitAcademica != null){
            sSitAcademica = "Situação Acadêmica: ".concat(sSitAcademica);
        } else {
            sSitAcademica = "";
        }

        result.put("trancado", sTrancado);
        result.put("sitAcademica", sSitAcademica);
        return result;
    }

    /*
     * Verificar se o aluno está trancado ou encerrado
     *
     * @param codAluno
     *
     * Descrição: Método que verifica se o aluno está trancado, encerrado ou ativo e retorna uma String com a mensagem correspondente.
     *
     * @requires Opcoes, período letivo
     *
     * @return Não trancado: Retorna string vazia
     *         Trancado: Retorna String com trancamento e data de trancamento
     *         Encerrado: Retorna String com motivo e data de encerramento
     */
    @Override
    @Transactional
    public String obterSituacaoTrancadoEncerradoAluno(String codAluno){

        String sTrancado = "";
        boolean bTrancado = false;

        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

        // Verifica se o aluno está Inativo
        Ly_aluno lyAluno = servicoAlunoDAO.obterAluno(codAluno);

        String situacao = lyAluno.getSit_aluno();
        // The unit used for the options comes from the student's responsible unit, not from the
        // course's faculty column used in obterInformacoesGerais.
        String unidadeEnsino = obterUnidadeResponsavelAluno(codAluno);
        String curso = lyAluno.getCurso();
        Opcoes opcoes = servicoOpcoes.obtemOpcoes(unidadeEnsino, curso);

        Short iAnoCorrente = 0;
        Byte iPeriodoCorrente = 0;
        
        if(opcoes != null && opcoes.getPeriodoLetivo() != null){
        iAnoCorrente=opcoes.getPeriodoLetivo().getId().getAno();
        iPeriodoCorrente=opcoes.getPeriodoLetivo().getId().getPeriodo();
        }

        // Any situation other than exactly "Ativo" goes through the closure lookup instead of the
        // locking checks.
        if(!situacao.equals("Ativo")){
            // Verifica o motivo de Alunos Inativos
            DataMap encerramentoAluno = verificaAlunoEncerrado(codAluno);

            if (encerramentoAluno != null && encerramentoAluno.size() > 0)
            {
                // When the reason is "Outro", only the closure date is shown, without the reason
                // text.
                if(!"Outro".equals(encerramentoAluno.getString("MOTIVO"))){
                    bTrancado = true;
                    sTrancado = encerramentoAluno.getString("MOTIVO") + " em " + Formatador.obterDataFormatada(encerramentoAluno.getDate("DT_ENCERRAMENTO"), Formatador.FormatDateEnum.DiaMesAnoAbreviado);
                }else{
                    bTrancado = true;
                    sTrancado = Formatador.obterDataFormatada(encerramentoAluno.getDate("DT_ENCERRAMENTO"), Formatador.FormatDateEnum.DiaMesAnoAbreviado);
                }
            }
            else
            {
                bTrancado = false;
                sTrancado = "";
            }
        }
        // Verifica se o aluno está Trancado
        else if(iAnoCorrente != 0){

            DataMap trancamentoAluno = verificaAlunoTrancado(codAluno);

            if (trancamentoAluno != null && trancamentoAluno.size() > 0)
            {
                bTrancado = true;
                // A locking record with no date still counts as locked and shows "Trancado" alone.
                if(trancamentoAluno.get("dt_tranc") == null){
                    sTrancado = "Trancado";
                }else{
                    sTrancado = "Trancado em " + Formatador.obterDataFormatada(trancamentoAluno.getDate("dt_tranc"), Formatador.FormatDateEnum.DiaMesAnoAbreviado);
                }

            }

            // Verifica se o aluno está em intercâmbio
            if(!bTrancado){
                // Exchange is only checked when no locking was found. It is reported as a plain
                // "Trancado" with no date.
                if (verificaAlunoIntercambio(codAluno))
                {
                    bTrancado = true;
                    sTrancado = "Trancado";
                }
            }
            // Institutional enrollment is the last check and runs only when neither locking nor
            // exchange matched.
            if(!bTrancado){
                DataMap matr_inst = verificaMatriculaInstitucional(codAluno);

                if (matr_inst != null && matr_inst.size() > 0)
                {
                    bTrancado = true;
                    // Without an institutional enrollment date, the returned text stays empty even
                    // though a record was found.
                    if(matr_inst.get("dt_matr_inst")!=null)
                        sTrancado = "Matricula Institucional - " + Formatador.obterDataFormatada(matr_inst.getDate("dt_matr_inst"), Formatador.FormatDateEnum.DiaMesAnoAbreviado);
                }
            }
        }
        return sTrancado;
    }



    /*
     * Método responsável em somar os creditos e as horas-aula de todas as disciplinas do histórico do aluno,
     * somando ainda as horas de aproveitamento de crédito.
     * Apenas as não trancadas, canceladas, reprovadas por nota ou por frequência são consideradas.
     *
     * @requires ly_histmatricula.creditos
     *
     * @return vetor com a soma dos créditos e a soma das horas-aula
     *
     */
    private BigDecimal[] somaCreditosEHorasAulaHistorico(String codAluno, String codCurso, String codTurno, String codCurriculo){

        BigDecimal somaCreditosHistorico = BigDecimal.ZERO;
        BigDecimal somaHorasAulaHistorico = BigDecimal.ZERO;

        // isnull turns missing credits and hours into 0, so every row can be added with BigDecimal
        // without a null check.
        StringBuilder consultaDisciplinas = new StringBuilder(" select disciplina, isnull(creditos,0) as creditos, isnull(horas_aula,0) as horas_aula from LY_HISTMATRICULA ");
        consultaDisciplinas.append(" where ALUNO = :codAluno ");
        // Cancelled, locked and failed by grade or attendance entries are excluded by their exact
        // stored text, so these literals must match the stored values.
        consultaDisciplinas.append(" and SITUACAO_HIST <> :cancelado");
        consultaDisciplinas.append(" and SITUACAO_HIST <> :trancado ");
        consultaDisciplinas.append(" and SITUACAO_HIST <> :repnota");
        consultaDisciplinas.append(" and SITUACAO_HIST <> :repfreq");

        DataMap paramsDiscip = new DataMap();
        paramsDiscip.put("codAluno", codAluno);
        paramsDiscip.put("cancelado", "Cancelado");
        paramsDiscip.put("trancado" , "Trancado" );
        paramsDiscip.put("repnota"  , "Rep Nota");
        paramsDiscip.put("repfreq"  , "Rep Freq");

        List<DataMap> result = repositorio.buscarSqlMap(consultaDisciplinas.toString(),paramsDiscip);

        // An empty history leaves both sums at zero. Credit use hours are still added afterwards.
        if(result != null && result.size() > 0){

          // verifica se é permitido Crédito Fora de Grade
          // caso negativo colhe os créditos previstos para
          // cada disciplina de acordo com os créditos apresentados na grade curricular

          if(!verificaCreditoForaGrade(codCurso, codTurno, codCurriculo)){
              // When credits outside the grid are not allowed, only grid, elective or equivalent
              // disciplines count. A history row matching none of these adds nothing to either
              // sum.
              for(DataMap dataMap:result){
                 // verifica se a disciplina pertence à grade
                  if(servicoDisciplina.verificarDisciplinaNaGradeCurricular(codCurso, codTurno, codCurriculo, dataMap.getString("disciplina"))
                      || servicoDisciplina.verificarDisciplinaNaGradeEletivas(codCurso, codTurno, codCurriculo, dataMap.getString("disciplina"))){
                      somaCreditosHistorico = somaCreditosHistorico.add(dataMap.getBigDecimal("creditos"));
                      somaHorasAulaHistorico = somaHorasAulaHistorico.add(dataMap.getBigDecimal("horas_aula"));
                  } else {
                      // se não, encontra a disciplina equivalente na grade e considera
                      // o maior valor entre os créditos e a carga horária do histórico e os da grade
                      if(servicoDisciplina.verificarDisciplinaNaGradeEquivalente(codAluno, codCurso, codTurno, codCurriculo, dataMap.getString("disciplina"))){

                          //buscar os creditos da grade equivalente ao aluno
                          StringBuilder consultaCreditos = new StringBuilder(" SELECT isnull(d.creditos,0) as creditos ");
                          consultaCreditos.append(" FROM ly_grade g, ly_disciplina d");
                          consultaCreditos.append(" WHERE d.disciplina = g.disciplina");
                          consultaCreditos.append(" AND g.curso =  :codCurso ");
                          consultaCreditos.append(" AND g.curriculo = :codCurriculo ");
                          consultaCreditos.append(" AND g.turno = :codTurno ");
                          consultaCreditos.append(" AND g.formula_equiv like  :codDisciplina ");

                          Map<String,Object> paramsCreditos = new HashMap<String,Object>();
                          paramsCreditos.put("codCurso",codCurso);
                          paramsCreditos.put("codCurriculo",codCurriculo);
                          paramsCreditos.put("codTurno",codTurno);
                          // The code is wrapped in % so the LIKE matches any equivalence formula
                          // that contains it, not only an exact one.
                          paramsCreditos.put("codDisciplina","%" + dataMap.getString("disciplina") +"%");
                          DataMap creditos = repositorio.buscaResultadoUnicoSql(consultaCreditos.toString(), paramsCreditos);

                          if(creditos != null && creditos.size() > 0 && creditos.get("creditos") != null){
                              // The larger of the history value and the equivalent grid value is
                              // added, so 4 in the history against 6 in the grid adds 6. On a tie
                              // the grid value is used, which is the same number.
                              if((dataMap.getBigDecimal("creditos")).compareTo(creditos.getBigDecimal("creditos")) == 1){
                                  somaCreditosHistorico = somaCreditosHistorico.add(dataMap.getBigDecimal("creditos"));
                              } else{
                                  somaCreditosHistorico = somaCreditosHistorico.add(creditos.getBigDecimal("creditos"));
                              }
                          } else {
                              // If no equivalent grid row with credits is found, the history value
                              // is added as it is.
                              somaCreditosHistorico = somaCreditosHistorico.add(dataMap.getBigDecimal("creditos"));
                          }


                          //buscar as horas/aula da grade equivalente ao aluno
                          StringBuilder consultaAulas = new StringBuilder(" SELECT isnull((d.horas_aula + d.horas_lab + d.horas_ativ + d.horas_estagio),0) as horas_aula ");
                          consultaAulas.append(" FROM ly_grade g, ly_disciplina d");
                          consultaAulas.append(" WHERE d.disciplina = g.disciplina");
                          consultaAulas.append(" AND g.curso =  :codCurso ");
                          consultaAulas.append(" AND g.curriculo = :codCurriculo ");
                          consultaAulas.append(" AND g.turno = :codTurno ");
                          consultaAulas.append(" AND g.formula_equiv like  :codDisciplina ");
                          Map<String,Object> paramsAula = new HashMap<String,Object>();
                          paramsAula.put("codCurso",codCurso);
                          paramsAula.put("codCurriculo",codCurriculo);
                          paramsAula.put("codTurno"    ,codTurno);
                          paramsAula.put("codDisciplina","%" + dataMap.getString("disciplina") +"%");
                          DataMap horas_aula = repositorio.buscaResultadoUnicoSql(consultaAulas.toString(), paramsAula);

                          if(horas_aula != null && horas_aula.size() > 0 && horas_aula.get("horas_aula") != null){
                              // This uses the same rule as credits: history hours of 60 against
                              // grid hours of 72 adds 72, and 80 against 72 adds 80.
                              if((dataMap.getBigDecimal("horas_aula")).compareTo(horas_aula.getBigDecimal("horas_aula")) == 1){
                                  somaHorasAulaHistorico = somaHorasAulaHistorico.add(dataMap.getBigDecimal("horas_aula"));
                              }
                              else{
                                  somaHorasAulaHistorico = somaHorasAulaHistorico.add(horas_aula.getBigDecimal("horas_aula"));
                              }
                          } else {
                            somaHorasAulaHistorico = somaHorasAulaHistorico.add(dataMap.getBigDecimal("horas_aula"));
                          }
                      }
                  }
              }
          } else {

              for(DataMap dataMap:result){
                  somaCreditosHistorico = somaCreditosHistorico.add(dataMap.getBigDecimal("creditos"));
                  somaHorasAulaHistorico = somaHorasAulaHistorico.add(dataMap.getBigDecimal("horas_aula"));
              }
          }
        }

        // Credit use hours are added only to the hours sum, never to credits. SUM yields null when
        // the student has none, so nothing is added in that case.
        StringBuilder consultaAproveit = new StringBuilder(" SELECT sum(ch) as ch from ly_aproveitamento_credito");
        consultaAproveit.append(" where aluno = :codAluno");

        Map<String,Object> paramsAproveit = new HashMap<String,Object>();
        paramsAproveit.put("codAluno",codAluno);

        DataMap aproveitamento = repositorio.buscaResultadoUnicoSql(consultaAproveit.toString(), paramsAproveit);
        if(aproveitamento != null && aproveitamento.size() > 0 && aproveitamento.get("ch") != null){
          somaHorasAulaHistorico = somaHorasAulaHistorico.add(aproveitamento.getBigDecimal("ch"));
        }
        // The array holds credits at index 0 and hours at index 1, which is the order
        // obterInformacoesGerais reads them in.
        BigDecimal retorno[] = {somaCreditosHistorico, somaHorasAulaHistorico};

        return retorno;
    }

    /*
     * Método que verifica se o currículo do curso e turno permite créditos fora de grade.
     *
     * @requires LY_CURRICULO
     *
     */
    private boolean verificaCreditoForaGrade(String curso, String turno, String curriculo){

        StringBuilder query = new StringBuilder(" select curriculo from LY_CURRICULO");
        query.append(" where CURSO = :curso ");
        query.append(" and turno = :turno");
        query.append(" and curriculo = :curriculo ");
        // Either a positive minimum or a positive maximum outside the grid is enough to allow
        // credits outside the grid.
        query.append(" and (CREDMIN_FORAGRADE > 0 or CREDMAX_FORAGRADE > 0)");

        DataMap params = new DataMap();
        params.put("curso",curso);
        params.put("turno",turno);
        params.put("curriculo",curriculo);

        // Any returned row means the curriculum allows credits outside the grid. No row means only
        // grid-related disciplines are counted.
        if(repositorio.buscaResultadoUnicoSql(query.toString(), params) != null){
           // é permitido Crédito Fora de Grade
           return true;
        }else{
            return false;
        }
    }

    /*
     * Método que soma os créditos e as horas das disciplinas em que o aluno está matriculado.
     *
     * @requires ly_matricula, ly_disciplina
     *
     */

    private BigDecimal[] somaCreditosEHorasMatricula(String codAluno){
        // Both sums start at zero, so the array always has two non-null entries even when no row
        // comes back.
        BigDecimal somaCreditosMatricula = BigDecimal.ZERO;
        BigDecimal somaHorasMatricula = BigDecimal.ZERO;
        // The hours are the sum of class, lab, activity and internship hours. The outer isnull
        // makes both sums 0 when the student has no enrollments.
        StringBuilder sSQL = new StringBuilder(" SELECT isnull(SUM(HORAS_AULA + HORAS_LAB + HORAS_ATIV + HORAS_ESTAGIO),0) as soma_horas, isnull(sum(d.creditos),0) as soma_creditos");
        sSQL.append(" from ly_matricula m");
        sSQL.append(" inner join ly_disciplina d on m.disciplina = d.disciplina");
        // Only enrollments whose status is exactly 'Matriculado' are counted as currently
        // enrolled.
        sSQL.append(" where m.sit_matricula = 'Matriculado'");
        sSQL.append(" and m.aluno =  :codAluno ");

        Map<String, Object> params = new HashMap <String, Object>();
        params.put("codAluno", codAluno);

        DataMap creditos = repositorio.buscaResultadoUnicoSql(sSQL.toString(), params);

        if(creditos != null && creditos.size() > 0){
            somaCreditosMatricula = somaCreditosMatricula.add(creditos.getBigDecimal("soma_creditos"));
            somaHorasMatricula = somaHorasMatricula.add(creditos.getBigDecimal("soma_horas"));
        }
        BigDecimal retorno[] = {somaCreditosMatricula,somaHorasMatricula};

        return retorno;
    }
	
	
	/**
	 * Returns {credits, hours} in that order from the student's curriculum. Both stay zero when
	 * the student has no matching curriculum row.
	 */
	private BigDecimal[] somaCreditosEHorasGrade(String codAluno) {
		final String sSQL = " SELECT isnull(c.aulas_previstas,0) as total_aulas, " +
				" isnull(c.creditos,0) as total_creditos " +
				" from ly_curriculo c" +
				" inner join ly_aluno a on a.curso = c.curso" +
				" and a.turno = c.turno and a.curriculo = c.curriculo" +
				" where a.aluno = " + " :codAluno ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		
		BigDecimal somaCreditosGrade = BigDecimal.ZERO;
		BigDecimal somaHorasGrade = BigDecimal.ZERO;		
		DataMap creditos = repositorio.buscaResultadoUnicoSql(sSQL, params);
		
		// ISNULL in the query turns missing values into 0, so a returned row always adds numbers.
		// Only an absent row leaves the zeros.
		if(creditos != null && creditos.size() > 0){
			somaCreditosGrade = somaCreditosGrade.add(creditos.getBigDecimal("total_creditos"));
			somaHorasGrade = somaHorasGrade.add(creditos.getBigDecimal("total_aulas"));
		}		
		
		BigDecimal[] retorno = {somaCreditosGrade,somaHorasGrade};
		return retorno;
	}
	
	@Transactional
	@Override
	public DataMap verificaAlunoEncerrado(String codAluno) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		// Only closures that were never reopened count. The newest closure date is ordered first.
		String consulta = " SELECT MOTIVO, DT_ENCERRAMENTO FROM ly_h_cursos_concl " +
						  " WHERE DT_REABERTURA IS NULL AND ALUNO = :codAluno " +
						  " ORDER BY DT_ENCERRAMENTO DESC ";
				
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		
		return repositorio.buscaResultadoUnicoSql(consulta, params);
	}
	
	@Transactional
	@Override
	public DataMap verificaAlunoTrancado(String codAluno) {
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		// Only lock records whose period covers the current database date are considered. The most
		// recent one comes first.
		String consulta = " SELECT dt_tranc from vw_tranc_aluno" +
						  " WHERE  ALUNO = :codAluno " +
						  " and dt_inicio_per <= getdate() and dt_fim_per >= getdate() order by dt_tranc desc ";
		
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		
		return repositorio.buscaResultadoUnicoSql(consulta, params);
	}
	
	@Transactional
	@Override
	public boolean verificaAlunoIntercambio(String codAluno) {
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		String consulta = "SELECT ALUNO FROM LY_INTERCAMBIO I, LY_PERIODO_LETIVO PL " +
						  " WHERE I.ANO = PL.ANO AND I.PERIODO = PL.PERIODO AND " +
						  " ALUNO = :codAluno " +
						  " and I.DATA <= getdate() AND I.DATA_FINAL >= getdate() ";

		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		
		// Any row means an exchange is active today. No row returns false.
		if (repositorio.buscaResultadoUnicoSql(consulta, params) != null){
			return true;
		}else{
			return false;
		}
			
	}
	
	@Transactional
	@Override
	public DataMap verificaMatriculaInstitucional(String codAluno) {

		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		String consulta = " SELECT mi.aluno, mi.dt_matr_inst " +
				" from ly_matrinstitucional mi" +
				" inner join ly_periodo_letivo pl " +
				" on mi.ano_matr_inst = pl.ano " +
				" and mi.sem_matr_inst = pl.periodo " +
				" WHERE  pl.dt_inicio <= getdate() and pl.dt_fim >= getdate() " +
				" and mi.ALUNO = :codAluno ";
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		
		return repositorio.buscaResultadoUnicoSql(consulta, params);
	}
	
	@Transactional
	@Override
	public String verificaSituacaoAcademica(String codAluno) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		// p_msg_aca is an in/out parameter. It starts empty and is read back from paramsEP after
		// execute, so the local string only holds the result after the call.
		A_situacao_academica.Params paramsEP = new A_situacao_academica.Params();		
		String p_msg_aca = "";	
		paramsEP.setP_aluno(codAluno);
		paramsEP.setP_msg_aca(p_msg_aca);
		
		A_situacao_academica.execute(repositorio, paramsEP);
		
		p_msg_aca = paramsEP.getP_msg_aca();
		
		return p_msg_aca;
	}
	
	
	@Transactional
	@Override
	public String verificaSituacaoFinanceira(String codAluno, String resp, String ano,
			 String periodo, Date dataInicio, Date dataFim) {
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		A_mensagem_financeira.Params paramsEP = new A_mensagem_financeira.Params();		
		String p_msg_finan = "";	
		paramsEP.setP_aluno(codAluno);
		paramsEP.setP_resp(resp);
		// A blank ano or periodo is sent to the procedure as null. Text that is not numeric makes
		// new BigDecimal throw NumberFormatException before the procedure runs.
		paramsEP.setP_ano(!Validacoes.ehNullOuVazio(ano) ? new BigDecimal(ano) : null);
		paramsEP.setP_periodo(!Validacoes.ehNullOuVazio(periodo) ? new BigDecimal(periodo) : null);
		paramsEP.setP_data_inicial(dataInicio);
		paramsEP.setP_data_final(dataFim);
		paramsEP.setP_msg_finan(p_msg_finan);
		
		
		A_mensagem_financeira.execute(repositorio, paramsEP);
		
		p_msg_finan = paramsEP.getP_msg_finan();
		
		String sql = "SELECT A.COBRANCA FROM LY_ALUNOS_SPC A, LY_COBRANCA C " +
				 	 "WHERE A.COBRANCA = C.COBRANCA AND C.ALUNO = :codAluno " +
				 	 " AND A.DT_RETIRADA IS NULL";
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		
		// The SPC note follows whatever the procedure returned, joined by ". ". For example, "X"
		// becomes "X. O aluno tem cobrança no SPC.". An empty or null message is replaced by the
		// note alone.
		if(repositorio.existeRegistroSql(sql,params)){
			if (!Validacoes.ehNullOuVazio(p_msg_finan)) {
				p_msg_finan += ". O aluno tem cobrança no SPC.";
			} else {
				p_msg_finan = "O aluno tem cobrança no SPC.";
			}
		}

		return p_msg_finan;
	}
	
	@Transactional
	private String buscaSitMatgradeAluno(String codAluno, String turma){
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(turma,"Código da Turma");		
		// The latest changed enrolment for this class comes first, so its SIT_MATGRADE is the
		// value returned.
		String consulta = " SELECT SIT_MATGRADE " +
				" FROM LY_GRADE_SERIE G, LY_MATGRADE M " +
				" Where G.GRADE_ID = M.GRADE_ID " +
				" AND M.ALUNO = :codAluno " +
				" AND GRADE = :turma" +
				" order by dt_ultalt desc";
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		params.put("turma", turma);
		
		return (String)repositorio.buscaPrimeiroCampoSql(consulta, params);
	}
	
	@Transactional
	@Override
	public DataMap buscaNumChamadaCarteira(String codAluno, Short ano, Byte semestre){
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano,"Ano");		
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		// This selects the given period or any later one. With ano A and semestre 2, rows from A
		// with semestre 2 or higher match, and every row from a later year matches.
		String consulta = " SELECT NUM_CHAMADA, NUM_CARTEIRA FROM LY_MATGRADE M,LY_GRADE_SERIE G " +
				" WHERE M.ALUNO = :codAluno " +
				" AND M.GRADE_ID = G.GRADE_ID " +
				" AND (ANO > :ano OR (ANO = :ano " +
				" AND SEMESTRE >= :semestre))";
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		params.put("ano", ano);
		params.put("semestre", semestre);
		DataMap result = repositorio.buscaResultadoUnicoSql(consulta, params);
		// With no LY_MATGRADE match, it retries LY_PREMATGRADE with the same period bound. That
		// table names the term column PERIODO instead of SEMESTRE.
		if (result == null || result.size() == 0){
			consulta = "SELECT NUM_CHAMADA, NUM_CARTEIRA FROM LY_PREMATGRADE " +
					"WHERE ALUNO = :codAluno " +
					"AND (ANO > :ano OR " +
					"(ANO = :ano AND PERIODO >= :semestre))";
			DataMap params2 = new DataMap();
			params2.put("codAluno", codAluno);
			params2.put("ano", ano);
			params2.put("semestre", semestre);
			return repositorio.buscaResultadoUnicoSql(consulta, params2);
		}else{
			return result;
		}
	}
	
	
	@Override
	public List<DataMap> listarResumoFinanceiro(String codAluno) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		// Totals are grouped per financial responsible. ISNULL makes entries without a value count
		// as zero in the sum.
		String consulta = " SELECT C.RESP AS RESP, SUM(ISNULL(V.VALOR,0)) as VALOR, RF.TITULAR AS TITULAR  " +
				" FROM VW_LANCAMENTOS_PAGAMENTOS V" +
				" inner join LY_COBRANCA C " +
				" on V.COBRANCA = C.COBRANCA" +
				" inner join LY_RESP_FINAN RF on C.RESP = RF.RESP " +
				" where C.ALUNO = :codAluno " +
				" GROUP BY C.RESP , RF.TITULAR ";
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		return repositorio.buscarSqlMap(consulta, params);
	}
	
	@Override
	public DataMap obterCursoFaculdadeAluno(Long codPessoa){
		
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da pessoa");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codPessoa", codPessoa);
		
		StringBuilder consulta = new StringBuilder(
				" SELECT  C.CURSO as curso, C.FACULDADE as faculdade " +
				" FROM    LY_ALUNO A, LY_CURSO C, ly_pessoa p " +
				" Where   a.curso = c.curso and  a.pessoa = p.pessoa " +
				" and   a.pessoa = :codPessoa ");
	
		return repositorio.buscaResultadoUnicoSql(consulta.toString(),params);
		
	}
	
	@Override
	public List<DataMap> obterCursoAluno(FiltroResumoFinanceiroTD filtro){
		List<DataMap> result = null;
		
		filtro.verificarSeInformouAlunoOuResponsavel();
		
		Map<String, Object> params = new HashMap<String, Object>();
		
		// DISTINCT is needed because the responsible-side joins can repeat a student once per
		// linked period.
		StringBuilder aSQL = new StringBuilder("SELECT DISTINCT A.ALUNO, A.NOME_COMPL AS ALUNO_NOME_COMPL, A.CURSO, A.UNIDADE_FISICA, C.NOME AS CURSO_NOME, A.TURNO, A.CURRICULO, A.SERIE, A.SIT_ALUNO, C.FACULDADE, C.COBRAN_DISC, A.ANO_INGRESSO, A.SEM_INGRESSO, PEIngresso.DESCRICAO as descricaoPeriodo, A.GRUPO, A.TURMA_PREF, U.NOME_COMP AS UNIDFIS_NOME FROM LY_ALUNO A " +
									   " INNER JOIN LY_CURSO C ON A.CURSO = C.CURSO " +
									   " LEFT JOIN LY_UNIDADE_FISICA U ON A.UNIDADE_FISICA = U.UNIDADE_FIS " +
									   "INNER JOIN VW_PERIODO_LETIVO PEIngresso ON A.ANO_INGRESSO = PEIngresso.ANO AND A.SEM_INGRESSO = PEIngresso.PERIODO ");
		
		
		// Without a student, the search goes through the financial responsible. Year, period and
		// date filters only apply on this branch.
		if (!filtro.alunoEstaDefinido()){
			aSQL.append(" INNER JOIN VW_ALUNO_RESP_FINAN AR ON A.ALUNO = AR.ALUNO " +
					    " INNER JOIN VW_PERIODO_LETIVO PE ON AR.ANO = PE.ANO AND AR.PERIODO = PE.PERIODO ");
			
			aSQL.append(" WHERE AR.RESP = :codResponsavel");
			params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
			
			if (filtro.anoEstaDefinido()){
				aSQL.append(" AND PE.ANO = :ano");
				params.put("ano", filtro.getAno());
			}
			
			if (filtro.periodoEstaDefinido()){
				aSQL.append(" AND PE.PERIODO = :periodo");
				params.put("periodo", filtro.getPeriodo());
			}
			
			// This keeps periods that overlap the range: starting on or before dataFim and ending
			// on or after dataInicio.
			if (filtro.datasEstaoDefinidas()){
				aSQL.append(" AND PE.DT_INICIO <= :dataFim");
				aSQL.append(" AND PE.DT_FIM >= :dataInicio");
				params.put("dataInicio", filtro.getDataInicio());
				params.put("dataFim", filtro.getDataFim());
			}
		}else{
			// With a student given, the year, period and date filters are ignored.
			aSQL.append(" WHERE A.ALUNO = :codAluno");
			params.put("codAluno", filtro.getIdAluno());
		}
		
		aSQL.append(" ORDER BY A.ALUNO");

		result = repositorio.buscarSqlMap(aSQL.toString(), params);
		
		// Each row is filled in place with workload data before the list is returned.
		for (DataMap dataMap : result) {
			obterCargaHorariaAluno(dataMap, filtro);
		}
		
		return result;
	}
	
	public Boolean exigeCadastroInstituicaoAnterior(String codCurso) {
		Opcoes opcoes = servicoOpcoes.obtemOpcoesCurso(codCurso);
		// The course option flag is returned unchanged.
		return opcoes.getExigeCadCursoInst();
	}

	public Boolean permiteInserirCodAluno(String codCurso) {
		Opcoes opcoes = servicoOpcoes.obtemOpcoesCurso(codCurso);
		// Returns the course's bloquearAluno flag as is.
		return opcoes.getBloquearAluno();
	}
	
	public Boolean verificaSeAlunoEFormando(String codAluno){
		
		Boolean alunoFormando = false;
		DataMap parametros = new DataMap();
		parametros.put("codAluno",codAluno);
		String consultaSQL = "SELECT 1 From LY_FORMANDOS "+
							  "WHERE ALUNO = :codAluno ";
		DataMap dadosOcorrencia = repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);
		// The student counts as graduating when any LY_FORMANDOS row exists.
		if(!Validacoes.ehNullOuVazio(dadosOcorrencia)) {
			alunoFormando = true;
		}
		
		return alunoFormando;
	}
	
	@Override
	public boolean verificaAlunoCancelado(String codAluno){
		
		// A null code returns false without a lookup. An empty string still goes to the
		// repository.
		if (codAluno== null){
			return false;
		}
		
		Ly_aluno aluno = repositorio.buscarPorId(codAluno, Ly_aluno.class);
		if (aluno.getSit_aluno() != null && aluno.getSit_aluno().equals(SituacaoAluno.Cancelado.toString())){
			return true;
		}else{
			return false;
		}
		
	}
	
	@Override
	public DataMap obterDadosGeraisAluno(String codAluno){
		DataMap alunoMap = null;
		// Null or empty codes are rejected before any lookup. An unknown code gives a null result.
		if(Validacoes.ehNullOuVazio(codAluno)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Aluno"));
		}
		
		Ly_aluno aluno = repositorio.buscarPorId(codAluno, Ly_aluno.class);
		if (aluno != null){
			alunoMap = ConversorMapEntidade.entidadeParaMap(aluno);
			Ly_curso curso = repositorio.buscarPorId(aluno.getCurso(), Ly_curso.class);
			String descricaoSerie = buscarDescricaoSerieAluno(aluno);
			Ly_periodo_letivo periodo = repositorio.buscarPorId(new Ly_periodo_letivoId(aluno.getAno_ingresso(), aluno.getSem_ingresso()), Ly_periodo_letivo.class);
			// nome_unidade_fisica is only added when the student has a physical unit. Otherwise
			// the key is absent.
			if(!Validacoes.ehNullOuVazio(aluno.getUnidade_fisica())){
				Ly_unidade_fisica unidade =  (Ly_unidade_fisica)repositorio.buscarPorId(aluno.getUnidade_fisica(),Ly_unidade_fisica.class);
				alunoMap.put("nome_unidade_fisica", unidade.getNome_comp());
			}
			alunoMap.put("nome_curso", curso.getNome());
			alunoMap.put("descr_serie", descricaoSerie);
			// A missing entry period gives an empty description instead of null.
			alunoMap.put("descr_periodo", periodo != null ? periodo.getDescricao() : "");
			alunoMap.put("distancia", obterDistanciaDescritivaDoAluno(codAluno));			
		}
		
		return alunoMap;
	}
	
	/**
	 * Returns null for a blank code, a missing student or a null distance. Otherwise it returns
	 * the formatted number plus " metros".
	 */
	private String obterDistanciaDescritivaDoAluno(String codAluno){
		if(Validacoes.ehNullOuVazio(codAluno)) {
            return null;
        }

        String consulta = "SELECT DIST_ALUNO_UNIDADE FROM LY_ALUNO WHERE ALUNO = :codAluno ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAluno",codAluno);

        DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
        
        if(itemMap == null) {
        	return null;
        }
        
        Long distancia = itemMap.getLong("DIST_ALUNO_UNIDADE");
        
        if(distancia == null) {
        	return null;
        }

        return Formatador.formatarNumero(distancia) + " metros";
	}
	
	public DataMap obterFlexFieldsDoAluno(String codAluno){
		DataMap flexFieldsMap = null;
		StringBuilder query = new StringBuilder(" SELECT FL.*  FROM LY_FL_ALUNO FL JOIN LY_ALUNO A ON A.ALUNO = FL.ALUNO  \n WHERE A.ALUNO = :codAluno ");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		flexFieldsMap = repositorio.buscaResultadoUnicoSql(query.toString(), params);
		return flexFieldsMap;
	}
	
	@Override
	public List<DataMap> listarGruposDeAlunos(){
		StringBuilder consulta = new StringBuilder("SELECT grupo, descricao FROM LY_GRUPO_ALUNO ");
		return repositorio.buscarSqlMap(consulta.toString());
	}
	
	@Override
	public void removerAluno(String codAluno,Ly_dados_hist newRec,Ly_dados_hist oldRec){
		servicoHistorico.manipulaDadosHistorico(newRec, oldRec);
		servicoVestibular.excluirDadosVestibularAluno(codAluno);
		servicoAlunoDocumentoIngressoEntregue.removerTodoDocumentosEntreguesDoAluno(codAluno);
		Ly_fl_aluno flex = servicoFlAlunoDAO.listar(codAluno);
		// Flex fields are removed only when the student has a record.
		if(!Validacoes.ehNullOuVazio(flex)) {
			servicoFlAlunoDAO.remover(flex);
		}
		removerLy_aluno(codAluno);
	}
	
	@Override
	public void removerLy_aluno(String codAluno) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno.");
		podeRemoverLy_aluno(codAluno);
		validarLy_aluno(codAluno, TipoValidacao.remocao);
		removerReferenciasAluno(codAluno);
		Ly_aluno ly_aluno = repositorio.buscarPorId(codAluno, Ly_aluno.class);
		repositorio.remover(ly_aluno);
	}
	
	public void validarLy_aluno(String codAluno, TipoValidacao tipo){	
		// Only remocao is checked here: the student must exist. Other validation types pass with
		// no check.
		switch (tipo) {
			case remocao:
				if(!repositorio.existeId(codAluno, Ly_aluno.class)) {
					throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.aluno.referente.codigo.nao.encontrado", codAluno));
				}
			break;
			default:
			break;
		}
	}

	/**
	 * Checks whether the student can be removed by looking for rows that still reference codAluno
	 * in each dependent table. Every check always runs, even after an earlier one finds data, and
	 * adds its messages to one exception, so a single call reports all blocking records instead of
	 * only the first.
	 */
	@SuppressWarnings("unchecked")
	public void podeRemoverLy_aluno(String codAluno) {
		// Collects the messages from every check below. It is passed to
		// Validacoes.lancarLyceumException only after the last query.
		LyceumException ex = new LyceumException();

		// The same map is bound to every query below, so each of them must use exactly the named
		// parameter :codAluno.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);

		// This is the only check that uses existeRegistroSql. All the others fetch rows with
		// buscarSqlMap and test the list for null or empty.
		String dadosHistQuery = "SELECT DISTINCT 1 FROM LY_DADOS_HIST WHERE ALUNO = :codAluno ";
		if (repositorio.existeRegistroSql(dadosHistQuery, params)) {
			ex.addMessage(MensagemLyceum
					.getReplace("secretaria.aluno.existem.dados.historico.do.aluno",
							codAluno));
		}

		// The alias doc is the key read from each DataMap below. Renaming the alias without
		// changing the get call breaks the lookup.
		StringBuilder documentosQuery = new StringBuilder("SELECT DISTINCT DOC as doc")
			.append(" FROM LY_ALUNO_DOC_INGRESSO WHERE ALUNO = :codAluno");
		List<DataMap> documentosList = repositorio.buscarSqlMap(documentosQuery.toString(), params);
		// Treats a null result the same as an empty one, so no message is added.
		if (!Validacoes.ehNullOuVazio(documentosList)) {
			// Adds one message per distinct document. Two documents give two messages.
			for (DataMap documentoMap : documentosList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.documento.para.o.aluno.verifique.documento", codAluno, documentoMap.get("doc"))
				);
			}
		}

		// The alias aviso is the key read in the loop below.
		StringBuilder avisosQuery = new StringBuilder("SELECT DISTINCT AVISO as aviso")
			.append(" FROM LY_AVISO WHERE ALUNO = :codAluno");
		List<DataMap> avisosList = repositorio.buscarSqlMap(avisosQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(avisosList)) {
			for (DataMap avisosMap : avisosList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.aviso.para.o.aluno.verifique.aviso", codAluno, avisosMap.get("aviso"))
				);
			}
		}

		// DISTINCT runs over the pair (concurso, candidato), so the same contest with two
		// candidate numbers gives two messages.
		StringBuilder concursoQuery = new StringBuilder("SELECT DISTINCT CONCURSO as concurso, CANDIDATO as candidato")
			.append(" FROM LY_CANDIDATO WHERE ALUNO = :codAluno");
		List<DataMap> concursoList = repositorio.buscarSqlMap(concursoQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(concursoList)) {
			for (DataMap concursoMap : concursoList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.concurso.para.o.aluno.verifique.concurso.candidato", codAluno, concursoMap.get("concurso"), concursoMap.get("candidato"))
				);
			}
		}

		// DISTINCT runs over all five columns. For example, one discipline and class with two
		// images gives two messages, one per image.
		StringBuilder compImagemQuery = new StringBuilder("SELECT DISTINCT DISCIPLINA AS disciplina, TURMA AS turma, ANO AS ano, SEMESTRE AS semestre, IMAGEM AS imagem")
			.append(" FROM LY_COMP_IMAGEM WHERE ALUNO = :codAluno");
		List<DataMap> compImagemList = repositorio.buscarSqlMap(compImagemQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(compImagemList)) {
			for (DataMap compImagemMap : compImagemList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.dados.frequencia.para.o.aluno.verifique.ocorrencia.frequencia.para.disciplina.turma.ano.periodo.imagem",
						codAluno, 
						compImagemMap.get("disciplina"),
						compImagemMap.get("turma"),
						compImagemMap.get("ano"),
						compImagemMap.get("semestre"),
						compImagemMap.get("imagem"))
				);
			}
		}

		StringBuilder dadosVestibularQuery = new StringBuilder("SELECT DISTINCT CURSO as curso")
			.append(" FROM LY_DADOS_VESTIBULAR WHERE ALUNO = :codAluno");
		List<DataMap> dadosVestibularList = repositorio.buscarSqlMap(dadosVestibularQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(dadosVestibularList)) {
			for (DataMap dadosVestibularMap : dadosVestibularList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.dado.vestibular.para.o.aluno.verifique.curso", codAluno, dadosVestibularMap.get("curso"))
				);
			}
		}

		// Only whether any row exists matters, so duplicate rows still give a single message.
		StringBuilder historicoCurriculoQuery = new StringBuilder("SELECT 1 FROM LY_H_CURR_ALUNO WHERE ALUNO = :codAluno");
		List<DataMap> historicoCurriculoList = repositorio.buscarSqlMap(historicoCurriculoQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(historicoCurriculoList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.tranferencia.curriculo.para.o.aluno", codAluno)
			);
		}

		// The alias curso is never read. This check only tests whether any row exists.
		StringBuilder historicoCursoQuery = new StringBuilder("SELECT 1 as curso")
			.append(" FROM LY_H_CURSOS_CONCL WHERE ALUNO = :codAluno");
		List<DataMap> historicoCursoList = repositorio.buscarSqlMap(historicoCursoQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(historicoCursoList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.historico.de.curso.concluido.para.o.aluno", codAluno)
			);
		}

		
		// The alias curso is never read. One message is added however many history rows the
		// student has.
		StringBuilder historicoMatriculaQuery = new StringBuilder("SELECT 1 as curso")
			.append(" FROM LY_HISTMATRICULA WHERE ALUNO = :codAluno");
		List<DataMap> historicoMatriculaList = repositorio.buscarSqlMap(historicoMatriculaQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(historicoMatriculaList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.disciplina.no.historico.para.o.aluno", codAluno)
			);
		}

		
		// One message per distinct (disciplina, turma, ano, semestre). Only these four values are
		// passed to the message after codAluno.
		StringBuilder matriculaQuery = new StringBuilder("SELECT DISTINCT DISCIPLINA AS disciplina, TURMA AS turma, ANO AS ano, SEMESTRE AS semestre")
			.append(" FROM LY_MATRICULA WHERE ALUNO = :codAluno");
		List<DataMap> matriculaList = repositorio.buscarSqlMap(matriculaQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(matriculaList)) {
			for (DataMap matriculaMap : matriculaList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.dado.matricula.para.o.aluno.verifique.matricula.para.disciplina.turma.ano.periodo.imagem",
						codAluno, 
						matriculaMap.get("disciplina"),
						matriculaMap.get("turma"),
						matriculaMap.get("ano"),
						matriculaMap.get("semestre"))
				);
			}
		}

		// This table is keyed by ano and periodo, not semestre. The aliases must match the keys
		// read below.
		StringBuilder documentosMatriculaQuery = new StringBuilder("SELECT DISTINCT ANO AS ano, PERIODO AS periodo")
			.append(" FROM LY_MATRICULA_DOCALU WHERE ALUNO = :codAluno");
		List<DataMap> documentosMatriculaList = repositorio.buscarSqlMap(documentosMatriculaQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(documentosMatriculaList)) {
			for (DataMap documentosMatriculaMap : documentosMatriculaList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.documentacao.matricula.para.o.aluno.verifique.ano.periodo",
						codAluno, 
						documentosMatriculaMap.get("ano"),
						documentosMatriculaMap.get("periodo"))
				);
			}
		}

		
		// Same columns and message pattern as the enrollment check, applied to pre-enrollment
		// rows.
		StringBuilder preMatriculaQuery = new StringBuilder("SELECT DISTINCT DISCIPLINA AS disciplina, TURMA AS turma, ANO AS ano, SEMESTRE AS semestre")
			.append(" FROM LY_PRE_MATRICULA WHERE ALUNO = :codAluno");
		List<DataMap> preMatriculaList = repositorio.buscarSqlMap(preMatriculaQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(preMatriculaList)) {
			for (DataMap preMatriculaMap : preMatriculaList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.dado.pre.matricula.para.o.aluno.verifique.pre.matricula.para.disciplina.turma.ano.periodo",
						codAluno, 
						preMatriculaMap.get("disciplina"),
						preMatriculaMap.get("turma"),
						preMatriculaMap.get("ano"),
						preMatriculaMap.get("semestre"))
				);
			}
		}

		
		// The alias prova is the key read in the loop below.
		StringBuilder provaoQuery = new StringBuilder("SELECT DISTINCT PROVA as prova")
			.append(" FROM LY_MATRICULA_PROVAO WHERE ALUNO = :codAluno");
		List<DataMap> provaoList = repositorio.buscarSqlMap(provaoQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(provaoList)) {
			for (DataMap provaoMap : provaoList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.matricula.do.aluno.no.enade.verifique.prova", codAluno, provaoMap.get("prova"))
				);
			}
		}

		
		// Queries a view rather than a table. The alias curso is never read.
		StringBuilder trancamentoMatriculaQuery = new StringBuilder("SELECT 1 as curso")
			.append(" FROM VW_TRANC_ALUNO WHERE ALUNO = :codAluno");
		List<DataMap> trancamentoMatriculaList = repositorio.buscarSqlMap(trancamentoMatriculaQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(trancamentoMatriculaList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.trancamento.de.per\u00edodo.para.o.aluno", codAluno)
			);
		}

		
		// The alias outraFaculdade is the key read below. One message is added per distinct other
		// institution.
		StringBuilder historicoFaculdadesQuery = new StringBuilder("SELECT DISTINCT OUTRA_FACULDADE AS outraFaculdade")
			.append(" FROM LY_HIST_FACULDADE WHERE ALUNO = :codAluno");
		List<DataMap> historicoFaculdadeList = repositorio.buscarSqlMap(historicoFaculdadesQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(historicoFaculdadeList)) {
			for (DataMap historicoFaculdadeMap : historicoFaculdadeList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.trancamento.de.per\u00edodo.para.o.aluno",codAluno, historicoFaculdadeMap.get("outraFaculdade"))
				);
			}
		}

		
		// One message per distinct (disciplina, turma, ano, semestre) found in internship rows.
		StringBuilder estagiosQuery = new StringBuilder("SELECT DISTINCT DISCIPLINA AS disciplina, TURMA AS turma, ANO AS ano, SEMESTRE AS semestre")
			.append(" FROM LY_ESTAGIO WHERE ALUNO = :codAluno");
		List<DataMap> estagiosList = repositorio.buscarSqlMap(estagiosQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(estagiosList)) {
			for (DataMap estagioMap : estagiosList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.dado.estagio.para.o.aluno.verifique.estagio.para.disciplina.turma.ano.periodo",
						codAluno, 
						estagioMap.get("disciplina"),
						estagioMap.get("turma"),
						estagioMap.get("ano"),
						estagioMap.get("semestre"))
				);
			}
		}

		
		// The alias solicitacao is the key read in the loop below.
		StringBuilder solicitacoesServicosQuery = new StringBuilder("SELECT DISTINCT SOLICITACAO AS solicitacao")
			.append(" FROM LY_SOLICITACAO_SERV WHERE ALUNO = :codAluno");
		List<DataMap> solicitacoesServicosList = repositorio.buscarSqlMap(solicitacoesServicosQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(solicitacoesServicosList)) {
			for (DataMap solicitacoesServicosMap : solicitacoesServicosList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.solicitacao.para.o.aluno.verifique.solicitacao", codAluno, solicitacoesServicosMap.get("solicitacao"))
				);
			}
		}

		
		// This table is matched on its codigo column, not on ALUNO. The same :codAluno parameter
		// is bound to it.
		StringBuilder questionariosQuery = new StringBuilder("SELECT 1 FROM LY_participacao_quest WHERE codigo = :codAluno");
		List<DataMap> questionariosList = repositorio.buscarSqlMap(questionariosQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(questionariosList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.questionario.para.o.aluno", codAluno)
			);
		}

		
		// Only the existence of any debit row matters. One message is added at most.
		StringBuilder lancDebQuery = new StringBuilder("SELECT 1 FROM LY_LANC_DEBITO WHERE ALUNO = :codAluno");
		List<DataMap> lancDebList = repositorio.buscarSqlMap(lancDebQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(lancDebList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.divida.associada.ao.aluno", codAluno)
			);
		}

		// Uses the same message key as the debit check. A student with both debit rows and
		// payment-plan rows gets that message twice.
		StringBuilder planoPagamentoQuery = new StringBuilder("SELECT 1 FROM LY_PLANO_PGTO_PERIODO WHERE ALUNO = :codAluno");
		List<DataMap> planoPagamentoList = repositorio.buscarSqlMap(planoPagamentoQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(planoPagamentoList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.divida.associada.ao.aluno", codAluno)
			);
		}
		StringBuilder bolsaQuery = new StringBuilder("SELECT 1 FROM LY_BOLSA WHERE ALUNO = :codAluno");
		List<DataMap> bolsaList = repositorio.buscarSqlMap(bolsaQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(bolsaList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.bolsa.associada.ao.aluno", codAluno)
			);
		}


		
		// Existence check only. One message is added regardless of how many grade enrollments
		// exist.
		StringBuilder matriculaGradeQuery = new StringBuilder("SELECT 1 FROM LY_MATGRADE WHERE ALUNO = :codAluno");
		List<DataMap> matriculaGradeList = repositorio.buscarSqlMap(matriculaGradeQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(matriculaGradeList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.matricula.serie.para.o.aluno", codAluno)
			);
		}

		StringBuilder preMatriculaGradeQuery = new StringBuilder("SELECT 1 FROM LY_PREMATGRADE WHERE ALUNO = :codAluno");
		List<DataMap> preMatriculaGradeList = repositorio.buscarSqlMap(preMatriculaGradeQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(preMatriculaGradeList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.pre.matricula.serie.para.o.aluno", codAluno)
			);
		}

		
		// DISTINCT runs over the pair (papel, nomeOficial). The aliases are the keys read below.
		StringBuilder relacionamentosQuery = new StringBuilder("SELECT DISTINCT PAPEL as papel, NOME_OFICIAL as nomeOficial")
			.append(" FROM LY_RELAC_NOME_OFICIAL WHERE ALUNO = :codAluno");
		List<DataMap> relacionamentosList = repositorio.buscarSqlMap(relacionamentosQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(relacionamentosList)) {
			for (DataMap relacionamentosMap : relacionamentosList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.relacionamento.oficial.para.o.aluno.verifique.papel.nome.oficial", codAluno, relacionamentosMap.get("papel"), relacionamentosMap.get("nomeOficial"))
				);
			}
		}

		
		// DISTINCT runs over the pair (tipo, descricao), so the same type with two descriptions
		// gives two messages.
		StringBuilder ocorrenciasQuery = new StringBuilder("SELECT DISTINCT TIPO AS tipo, DESCRICAO AS descricao")
			.append(" FROM LY_OCORRENCIA WHERE ALUNO = :codAluno");
		List<DataMap> ocorrenciasList = repositorio.buscarSqlMap(ocorrenciasQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(ocorrenciasList)) {
			for (DataMap ocorrenciasMap : ocorrenciasList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.ocorrencia.para.o.aluno.verifique.ocorrencia.tipo.descricao", codAluno, ocorrenciasMap.get("tipo"),ocorrenciasMap.get("descricao"))
				);
			}
		}

		StringBuilder altMatriculaQuery = new StringBuilder("SELECT 1 from ly_alt_matricula WHERE ALUNO = :codAluno");
		List<DataMap> altMatriculaList = repositorio.buscarSqlMap(altMatriculaQuery.toString(),params);
		if (!Validacoes.ehNullOuVazio(altMatriculaList)){
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existem.dados.do.aluno.no.historico.de.alteracao.de.matricula.verificar.tela", codAluno)
			);
		}

		StringBuilder servicosExtraQuery = new StringBuilder("select 1 from ly_servicos_extras WHERE ALUNO = :codAluno");
		List<DataMap> servicosExtraList = repositorio.buscarSqlMap(servicosExtraQuery.toString(),params);
		if (!Validacoes.ehNullOuVazio(servicosExtraList)){
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existem.dados.de.servicos.extras.para.o.aluno.verificar.tela", codAluno)
			);
		}

		// Joins the image table to the contract table, so only contracts of this student that have
		// at least one image row count. A contract without images adds no message here.
		StringBuilder contratoAssociadoQuery = new StringBuilder("select 1 from ly_contrato_aluno_img i, ly_contrato_aluno c  where i.ID_CONTRATO_ALUNO = C.ID_CONTRATO_ALUNO and c.ALUNO = :codAluno");
		List<DataMap> contratoAssociadoList = repositorio.buscarSqlMap(contratoAssociadoQuery.toString(),params);
		if (!Validacoes.ehNullOuVazio(contratoAssociadoList)){
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existem.dados.de.servicos.extras.para.o.aluno.verificar.tela", codAluno)
			);
		}

		StringBuilder cobrancaQuery = new StringBuilder("select 1 from Ly_cobranca where ALUNO  = :codAluno");
		List<DataMap> cobrancaList = repositorio.buscarSqlMap(cobrancaQuery.toString(),params);
		if (!Validacoes.ehNullOuVazio(cobrancaList)){
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existem.dados.de.cobranca.para.o.aluno.verificar.tela", codAluno)
			);
		}

		// DISTINCT runs over (ano, periodo). One message is added per period with credit-transfer
		// rows.
		StringBuilder aproveitamentoQuery = new StringBuilder("SELECT DISTINCT ano as ano, periodo as periodo from ly_aproveitamento_credito WHERE ALUNO = :codAluno");
		List<DataMap> aproveitamentoList = repositorio.buscarSqlMap(aproveitamentoQuery.toString(),params);
		if (!Validacoes.ehNullOuVazio(aproveitamentoList)){
			for (DataMap aproveitamentoMap : aproveitamentoList) {
				ex.addMessage(
					MensagemLyceum.getReplace("secretaria.aluno.existe.dado.de.aproveitamento.de.credito.para.o.aluno.verifique.ano.periodo.tela", codAluno, aproveitamentoMap.get("ano"),  aproveitamentoMap.get("periodo"))
				);
			}
		}

		StringBuilder carteirinhaQuery = new StringBuilder("select 1 from LY_CARTEIRINHA where ALUNO = :codAluno");
		List<DataMap> carteirinhaList = repositorio.buscarSqlMap(carteirinhaQuery.toString(),params);
		if (!Validacoes.ehNullOuVazio(carteirinhaList)){
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.dado.de.carteirinha.para.o.aluno.por.favor.remova.a.carteirinha", codAluno)
			);
		}

		StringBuilder planoEstudoQuery = new StringBuilder("select 1 FROM LY_PLANO_ESTUDO WHERE ALUNO = :codAluno");
		List<DataMap> planoEstudoList = repositorio.buscarSqlMap(planoEstudoQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(planoEstudoList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existe.dado.de.plano.de.estudo.para.o.aluno.por.favor.remova.o.plano.de.estudo", codAluno)
			);
		}

		StringBuilder alunoAreaQuery = new StringBuilder("select 1 from LY_ALUNO_AREA where ALUNO = :codAluno");
		List<DataMap> alunoAreaList = repositorio.buscarSqlMap(alunoAreaQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(alunoAreaList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.aluno.associado.a.uma.area.de.concentracao.por.favor.remova", codAluno)
			);
		}

		
		// Combines nine graduate-related tables with UNION ALL and groups by ALUNO. The result has
		// at most one row, so one message is added no matter how many of these tables hold data.
		// Each branch repeats :codAluno, and the single entry in params serves all of them.
		StringBuilder posQuery = new StringBuilder("SELECT T.ALUNO From (");
			posQuery.append("  select ALUNO from LY_DADOS_QUALIFICACAO WHERE ALUNO = :codAluno");
			posQuery.append("  Union All");
			posQuery.append("  select ALUNO from LY_DADOS_DEFESA WHERE ALUNO = :codAluno");
			posQuery.append("  Union All");
			posQuery.append("  select ALUNO from LY_DADOS_TRAB_CONCL WHERE ALUNO = :codAluno");
			posQuery.append("  Union All");
			posQuery.append("  select ALUNO from LY_ORIENTADORES WHERE ALUNO = :codAluno");
			// The trailing spaces in these fragments keep the SQL keywords separated when the
			// pieces are concatenated.
			posQuery.append("  Union All ");
			posQuery.append("  select ALUNO from LY_DADOS_PROFICIENCIA WHERE ALUNO = :codAluno");
			posQuery.append("  Union All");
			posQuery.append("  SELECT ALUNO FROM LY_DADOS_POS WHERE ALUNO = :codAluno");
			posQuery.append("  Union All ");
			posQuery.append("  SELECT ALUNO FROM LY_OCORRENCIAS_POS WHERE ALUNO = :codAluno");
			posQuery.append("  Union All");
			posQuery.append("  SELECT ALUNO FROM ly_patrocinadores WHERE ALUNO = :codAluno");
			posQuery.append("  Union All");
			posQuery.append("  SELECT ALUNO FROM LY_IMAGEM_TRAB_CONCL WHERE ALUNO = :codAluno ");
			posQuery.append(") T group by T.ALUNO");
		List<DataMap> posList = repositorio.buscarSqlMap(posQuery.toString(), params);
		if (!Validacoes.ehNullOuVazio(posList)) {
			ex.addMessage(
				MensagemLyceum.getReplace("secretaria.aluno.existem.dados.de.pos.graduacao.para.o.aluno", codAluno)
			);
		}

		// Runs after every check, so the exception carries the full list of blocking records. With
		// no messages added, ex is still passed here unchanged.
		Validacoes.lancarLyceumException(ex);
	}

    @Override
    @Transactional
    public Boolean verificaSeExisteAluno(String codAluno) {
        // The code is validated before any query is built.
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

        String strVerificaAluno = "SELECT 1 FROM LY_ALUNO WHERE " +
                "aluno = :codAluno ";

        Map<String, Object> params = new HashMap<>();
        params.put("codAluno", codAluno);

        return repositorio.existeRegistroSql(strVerificaAluno, params);
    }

    /**
     * Obtém a unidade responsável pelo aluno.
     */
    @Override
    public String obterUnidadeResponsavelAluno(String codAluno) {
        // A null code returns null without querying.
        if (codAluno == null) {
            return null;
        }
        StringBuilder queryObterUnidadeResponsavel = new StringBuilder("SELECT ");
        // The unit is the FACULDADE of the student's course, taken from a scalar subquery. It is
        // null when LY_CURSO has no matching course.
        queryObterUnidadeResponsavel.append("  (SELECT FACULDADE FROM LY_CURSO WHERE CURSO = A.CURSO) UNIDADE_RESPONSAVEL ");
        queryObterUnidadeResponsavel.append("  FROM  ");
        queryObterUnidadeResponsavel.append("   LY_ALUNO A WHERE ");
        queryObterUnidadeResponsavel.append("   A.ALUNO = :codAluno ");

        Map<String, Object> parametrosConsulta = new HashMap<>();
        parametrosConsulta.put("codAluno", codAluno);
        return (String) repositorio.buscaPrimeiroCampoSql(queryObterUnidadeResponsavel.toString(), parametrosConsulta);
    }

    @Override
    public DataMap obterDetalhesMatricula(String aluno, String disciplina, String turma, Short ano, Byte semestre) {
        // All five columns are used as the key for a single enrolment row, which is read with
        // buscaResultadoUnicoSql.
        String sql = " select * from ly_matricula " +
                " where " +
                " aluno = :aluno " +
                " and disciplina = :disciplina " +
                " and ano = :ano " +
                " and semestre = :semestre " +
                " and turma = :turma ";

        Map<String, Object> params = new HashMap<>();
        params.put("aluno", aluno);
        params.put("disciplina", disciplina);
        params.put("turma", turma);
        params.put("ano", ano);
        params.put("semestre", semestre);

        return repositorio.buscaResultadoUnicoSql(sql, params);
    }

    @Override
    @Transactional
    public void atualizaObsFinanAluno(String msg, String aluno) {
        DataMap dadosAluno = new DataMap();
        dadosAluno.put("codAluno", aluno);

        // The current observation is read inside the same transaction as the write that follows.
        String sql = "select OBS_ALUNO_FINAN from LY_ALUNO where ALUNO = :aluno";
        Map<String, Object> params = new HashMap<>();
        params.put("aluno", aluno);
        String obs = (String) repositorio.buscaPrimeiroCampoSql(sql, params);
        // A non-empty existing observation is kept and the new message is appended after a space.
        // For example, "Pendente" plus "Acordo" gives "Pendente Acordo". A null or empty
        // observation is replaced by msg alone.
        if ((obs != null) && (!"".equals(obs))) {
            msg = new StringBuilder(obs).append(" ").append(msg).toString();
        }

        alterarObservacoesFinanceiras(aluno, msg);
    }

    /**
     * Obtém a situação do aluno
     */
    @Override
    public String obterSituacaoAluno(String pAluno) {
        Boolean ehValido = false;
        // The code is validated before the query is built.
        Validacoes.validarCampoObrigatorio(pAluno, "Aluno");

        Map<String, Object> params = new HashMap<>();
        params.put("pAluno", pAluno);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" SELECT sit_aluno ");
        consultaSQL.append(" FROM ly_aluno ");
        consultaSQL.append(" WHERE aluno = :pAluno ");

        String situacaoAluno = (String) repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), params);

        return situacaoAluno;
    }

    @Override
    public List<DataMap> listarAlunosAviso(Short ano, Byte semestre, String codTurno,
                                           String codCurso, String codUnidadeResponsavel,
                                           String codFaculdade, String codDisciplina,
                                           String turma, Short serie, String codAluno) {
        StringBuilder consulta = new StringBuilder("select distinct a.ALUNO, a.NOME_COMPL ");
        consulta.append("FROM LY_ALUNO a ");
        consulta.append(" INNER JOIN LY_MATRICULA m on a.ALUNO = m.ALUNO ");
        consulta.append(" INNER JOIN VW_CURSO c on a.CURSO = c.CURSO ");

        // With no argument at all, the query runs with no WHERE clause. In that case neither the
        // 'Matriculado' restriction nor the ORDER BY below applies. The check is for null only, so
        // empty strings take the filtered branch and are then skipped one by one.
        if (ano == null && semestre == null && codTurno == null
                && codCurso == null && codUnidadeResponsavel == null
                && codFaculdade == null && codDisciplina == null
                && turma == null && serie == null && codAluno == null) {
            return repositorio.buscarSqlMap(consulta.toString());
        } else {
            Map<String, Object> pars = new HashMap<>();
            // "WHERE 1 = 1" lets every optional filter below start with AND, whichever ones are
            // present. The preceding append ends with a space, so the keywords do not run
            // together.
            consulta.append("WHERE 1 = 1 ");

            if (!Validacoes.ehNullOuVazio(ano)) {
                consulta.append("AND m.ANO = :ano ");
                pars.put("ano", ano);
            }

            if (!Validacoes.ehNullOuVazio(semestre)) {
                consulta.append("AND m.SEMESTRE = :semestre ");
                pars.put("semestre", semestre);
            }

            if (!Validacoes.ehNullOuVazio(turma)) {
                consulta.append("AND m.TURMA = :turma ");
                pars.put("turma", turma);
            }

            if (!Validacoes.ehNullOuVazio(codDisciplina)) {
                consulta.append("AND m.DISCIPLINA = :codDisciplina ");
                pars.put("codDisciplina", codDisciplina);
            }

            if (!Validacoes.ehNullOuVazio(codTurno)) {
                consulta.append("AND a.TURNO = :codTurno ");
                pars.put("codTurno", codTurno);
            }

            if (!Validacoes.ehNullOuVazio(codCurso)) {
                consulta.append("AND a.CURSO = :codCurso ");
                pars.put("codCurso", codCurso);
            }

            if (!Validacoes.ehNullOuVazio(serie)) {
                consulta.append("AND ");
                consulta.append("a.SERIE = :serie ");
                pars.put("serie", serie);
            }

            if (!Validacoes.ehNullOuVazio(codUnidadeResponsavel)) {
                consulta.append("AND ");
                consulta.append("c.FACULDADE = :codUnidadeResponsavel ");
                pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
            }

            if (!Validacoes.ehNullOuVazio(codFaculdade)) {
                consulta.append("AND ");
                consulta.append("a.UNIDADE_FISICA = :codFaculdade ");
                pars.put("codFaculdade", codFaculdade);
            }

            if (!Validacoes.ehNullOuVazio(codAluno)) {
                consulta.append("AND ");
                consulta.append("a.ALUNO = :codAluno ");
                pars.put("codAluno", codAluno);
            }

            // The enrolment status and ordering are always added in the filtered branch, even when
            // every filter value turned out empty.
            consulta.append(" and M.SIT_MATRICULA = 'Matriculado' ");
            consulta.append(" ORDER BY a.NOME_COMPL ");

            return repositorio.buscarSqlMap(consulta.toString(), pars);
        }
    }

    /**
     * Method to Filtrate Students.
     */
    @Override
    public List<DataMap> listarAlunosParaFiltro(String cod, String nomeCompleto,
                                                Short ano, Byte semestre, String codCurso, String codUnidadeResponsavel) {
        //Variáveis para insersão de filtragem.
        StringBuilder consulta = null;
        //Montagem da query com base na usabilidade.
        if (!Validacoes.ehNullOuVazio(ano) || !Validacoes.ehNullOuVazio(semestre)) {
            // LY_MATRICULA is joined only when ano or semestre is given, because only those
            // filters reference m. DISTINCT collapses the one-row-per-enrolment fan-out back to
            // one row per student.
            consulta = new StringBuilder(" Select distinct a.aluno, a.nome_compl ");
            consulta.append(" From LY_ALUNO a ");
            consulta.append("	INNER JOIN LY_MATRICULA m on a.ALUNO = m.ALUNO ");
            consulta.append("					INNER JOIN VW_CURSO c on a.CURSO = c.CURSO ");
        } else {
            consulta = new StringBuilder(" Select distinct a.aluno, a.nome_compl ");
            consulta.append(" From LY_ALUNO a ");
            consulta.append("	INNER JOIN VW_CURSO c on a.CURSO = c.CURSO ");
        }

        Map<String, Object> pars = new HashMap<>();
        //WHERE's Padrão, para realizar a validação da query.
        consulta.append(" WHERE (((:cod is not null) and (a.aluno = :cod)) or (:cod is null)) and ");
        consulta.append(" (((:nomeCompleto is not null) and (a.nome_compl like :nomeCompleto)) or (:nomeCompleto is null)) ");

        pars.put("cod", cod);
        // The name is wrapped for a contains match, for example "Silva" becomes "%Silva%". An
        // empty string becomes "%%" and matches any non-null name.
        pars.put("nomeCompleto", nomeCompleto == null ? null : new StringBuilder("%").append(nomeCompleto).append("%").toString());
        //Complementaçao NULL. Nesse contexto, "AND".
        if (!Validacoes.ehNullOuVazio(ano)) {
            // The fixed WHERE above is already open, so each optional filter only needs a leading
            // AND.
            consulta.append("AND m.ANO = :ano ");
            pars.put("ano", ano);
        }

        if (!Validacoes.ehNullOuVazio(semestre)) {
            consulta.append("AND m.SEMESTRE = :semestre ");
            pars.put("semestre", semestre);
        }

        if (!Validacoes.ehNullOuVazio(codCurso)) {
            consulta.append("AND a.CURSO = :codCurso ");
            pars.put("codCurso", codCurso);
        }

        if (!Validacoes.ehNullOuVazio(codUnidadeResponsavel)) {
            consulta.append("AND ");
            consulta.append("c.FACULDADE = :codUnidadeResponsavel ");
            pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
        }
        //Execução da query, com os parametros unificados.
        return repositorio.buscarSqlMap(consulta.toString(), pars);
    }

    /**
     * Method to remove the aluno's references in related tables.
     */
    @Override
    public void removerReferenciasAluno(String codAluno) {
        // Each block probes the table with ALUNO = :codAluno and runs its DELETE or UPDATE only
        // when the probe returns rows. A null codAluno never satisfies the probe, because a
        // comparison with NULL is never true, so every write is skipped for null. The write
        // statements themselves would match every row when the parameter is null.
        Map<String, Object> params;
        StringBuilder parAluno;
        List<DataMap> parAlunoList;

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT ALUNO FROM LY_CONTRATO_REMOVIDO WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            // The "(:x is not null and col = :x) or (:x is null)" pattern is repeated in every
            // statement below. Each statement gets a fresh params map with the single key
            // codAluno.
            String removeContratoRemovido = "DELETE FROM LY_CONTRATO_REMOVIDO WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeContratoRemovido, params);
        }

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT ALUNO FROM LY_CONTR_ALU_IMG_REMOV WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            String removeContratoImagemRemovido = "DELETE FROM LY_CONTR_ALU_IMG_REMOV WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeContratoImagemRemovido, params);
        }

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT SESSAO FROM LY_LOG_CONEXOES WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            String removeLogConexoes = "DELETE FROM LY_LOG_CONEXOES WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeLogConexoes, params);
        }

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT ALUNO FROM LY_TURMA_TRANSF WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            String removeTurmaTransf = "DELETE FROM LY_TURMA_TRANSF WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeTurmaTransf, params);
        }
        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT CODIGO FROM LY_AVALIADOR WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            String removeAvaliador = "DELETE FROM LY_AVALIADOR WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeAvaliador, params);
        }

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT ALUNO FROM LY_AVALIADO WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            String removeAvaliado = "DELETE FROM LY_AVALIADO WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeAvaliado, params);
        }

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT INDICE FROM LY_INDICE_ALUNO WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            String removeIndiceAprov = "DELETE FROM LY_INDICE_ALUNO WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeIndiceAprov, params);
        }

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT ALUNO FROM LY_ALUNO_MATRICULA WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            String removeAlunoMatricula = "DELETE FROM LY_ALUNO_MATRICULA WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeAlunoMatricula, params);
        }

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT ALUNO FROM LY_ALUNO_SERIE WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            String removeAlunoSerie = "DELETE FROM LY_ALUNO_SERIE WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeAlunoSerie, params);
        }

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT ALUNO FROM LY_ALUNO WHERE REF_ALUNO_ANT = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            String alteraAluno = "UPDATE LY_ALUNO SET REF_ALUNO_ANT = NULL WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(alteraAluno, params);
        }

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT ID_HIST_INSCRONLINE FROM LY_HIST_INSCRONLINE WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            // Child rows go first. The EXISTS subquery finds them through the parent
            // LY_HIST_INSCRONLINE rows, so if the parents were deleted first, nothing would match
            // and the children would be left behind.
            String removeIdHistInscrOnlineDisc = "DELETE FROM LY_HIST_INSCRONLINE_DISC WHERE EXISTS (SELECT 1 FROM LY_HIST_INSCRONLINE " +
                    "WHERE LY_HIST_INSCRONLINE_DISC.ID_HIST_INSCRONLINE = LY_HIST_INSCRONLINE.ID_HIST_INSCRONLINE AND (((:codAluno is not null) and " +
                    "(LY_HIST_INSCRONLINE.ALUNO = :codAluno)) or (:codAluno is null)))";
            repositorio.executaSQL(removeIdHistInscrOnlineDisc, params);
            String removeIdHistInscrOnline = "DELETE FROM LY_HIST_INSCRONLINE WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeIdHistInscrOnline, params);
        }

        parAluno = new StringBuilder();
        params = new HashMap<>();
        params.put("codAluno", codAluno);
        parAluno.append("SELECT ALUNO FROM LY_FL_ALUNO WHERE ALUNO = :codAluno");
        parAlunoList = repositorio.buscarSqlMap(parAluno.toString(), params);
        if (!Validacoes.ehNullOuVazio(parAlunoList)) {
            String removeFlexAluno = "DELETE FROM LY_FL_ALUNO WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) " +
                    "or (:codAluno is null))";
            repositorio.executaSQL(removeFlexAluno, params);
        }
    }

    @Override
    public List<DataMap> buscarAlunosInstituicaoEResponsaveisPorTurnoECurriculo(String codAluno, Long numeroChamada,
                                                                                String nomeCompleto, Short serie,
                                                                                String turmaPreferencial, String curso,
                                                                                String unidadeFisica, Long codPessoa, boolean codAlunoComLike,
                                                                                String codResp, String nomeResponsavel, String turno,
                                                                                String curriculo, QueryAttributes queryAttributes) {

        // DISTINCT is needed because the debit, payment-plan and responsible joins below can
        // return several rows per student. The displayed name prefers NOME_SOCIAL, but the
        // nomeCompleto filter further down compares NOME_COMPL.
        StringBuilder querySQL = new StringBuilder(" SELECT DISTINCT ")
                .append(" a.ALUNO AS codAluno, ")
                .append(" a.NUM_CHAMADA AS numeroChamada, ")
                .append(" ISNULL(a.NOME_SOCIAL, a.NOME_COMPL) AS nomeCompleto, ")
                .append(" a.SERIE AS serie, ")
                .append(" a.TURMA_PREF AS turmaPreferencial, ")
                .append(" a.CURSO AS curso, ")
                .append(" c.NOME AS nomeCurso, ")
                .append(" a.UNIDADE_FISICA AS unidadeFisica, ")
                .append(" uf.NOME_COMP AS nomeUnidadeFisica, ")
                //Conteúdos extra.
                .append(" a.SIT_ALUNO AS situacaoAluno, ")
                .append(" a.CURRICULO AS curriculo, ")
                .append(" a.TURNO AS turno, ")
                .append(" a.UNIDADE_ENSINO AS unidadeEnsino, ")
                .append(" a.PESSOA AS pessoa, ")

                .append(" (SELECT u.NOME_COMP FROM LY_UNIDADE_ENSINO u WHERE u.UNIDADE_ENS = a.UNIDADE_ENSINO) AS nomeUnidadeEnsino ")
                .append(" from VW_ALUNO a ")

                .append(" INNER JOIN LY_CURSO c ON a.CURSO = c.CURSO ")
                .append(" LEFT OUTER JOIN LY_UNIDADE_FISICA uf ON a.UNIDADE_FISICA = uf.UNIDADE_FIS ")
                .append(" LEFT OUTER JOIN LY_PESSOA p ON a.PESSOA = p.PESSOA ")
                //Vínculos para busca do titular.
                .append(" LEFT OUTER JOIN LY_LANC_DEBITO ld ON a.ALUNO = ld.ALUNO ")
                .append(" LEFT OUTER JOIN LY_PLANO_PGTO_ESPECIAL ppe ON ppe.LANC_DEB = ld.LANC_DEB ")
                .append(" LEFT OUTER JOIN LY_PLANO_PGTO_PERIODO pp ON a.ALUNO = pp.ALUNO ")

                .append(" LEFT OUTER JOIN LY_RESP_FINAN rf ON ppe.RESP = rf.RESP ")
                .append(" LEFT OUTER JOIN LY_RESP_FINAN rf2 ON pp.RESP = rf2.RESP ")
                .append(" WHERE 1 = 1 ");

        DataMap pars = new DataMap();
        if (!Validacoes.ehNullOuVazio(codAluno)) {
            // codAlunoComLike switches between a contains match and an exact match on the student
            // code.
            if (codAlunoComLike) {
                // '+' is string concatenation in SQL Server, the dialect that ISNULL above also
                // belongs to. It builds the pattern around the bound value, for example "123"
                // gives '%123%'.
                querySQL.append(" AND a.ALUNO like '%'+ :codAluno +'%' ");
            } else {
                querySQL.append(" AND a.ALUNO = :codAluno ");
            }

            pars.put("codAluno", codAluno);
        }

        if (!Validacoes.ehNullOuVazio(numeroChamada)) {
            querySQL.append(" AND a.NUM_CHAMADA like '%'+ :numeroChamada +'%' ");
            // The value is bound as text so that '+' concatenates it with '%' instead of
            // attempting numeric addition. The same applies to serie below.
            pars.put("numeroChamada", numeroChamada.toString());
        }

        if (!Validacoes.ehNullOuVazio(nomeCompleto)) {
            querySQL.append(" AND a.NOME_COMPL like '%'+ :nomeCompleto +'%' ");
            pars.put("nomeCompleto", nomeCompleto);
        }

        if (!Validacoes.ehNullOuVazio(serie)) {
            querySQL.append(" AND a.SERIE like '%'+ :serie + '%' ");
            pars.put("serie", serie.toString());
        }

        if (!Validacoes.ehNullOuVazio(turmaPreferencial)) {
            querySQL.append(" AND a.TURMA_PREF like '%'+ :turmaPreferencial + '%' ");
            pars.put("turmaPreferencial", turmaPreferencial);
        }

        if (!Validacoes.ehNullOuVazio(curso)) {
            // A single text filter matches either the course code or the course name.
            querySQL.append(" AND (a.CURSO like '%'+ :curso + '%' ")
                    .append(" OR c.nome like '%'+ :curso + '%') ");
            pars.put("curso", curso);
        }

        if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
            querySQL.append(" AND (a.UNIDADE_FISICA like '%'+ :unidadeFisica + '%' ")
                    .append("OR uf.nome_comp like '%'+ :unidadeFisica + '%') ");
            pars.put("unidadeFisica", unidadeFisica);
        }

        if (!Validacoes.ehNullOuVazio(codPessoa)) {
            querySQL.append(" AND a.PESSOA =:codPessoa ");
            pars.put("codPessoa", codPessoa);
        }

        if (!Validacoes.ehNullOuVazio(codResp)) {
            // The responsible is matched on either payment path.
            querySQL.append(" AND (rf.RESP = :codResp or rf2.RESP = :codResp )");
            pars.put("codResp", codResp);
        }

        if (!Validacoes.ehNullOuVazio(nomeResponsavel)) {
            // The name filter only looks at the special-plan responsible (rf), not rf2. The
            // wildcards are added in Java here rather than in the SQL.
            querySQL.append(" AND rf.TITULAR like :nomeResponsavel ");
            pars.put("nomeResponsavel", new StringBuilder().append('%').append(nomeResponsavel).append('%').toString());
        }

        if (!Validacoes.ehNullOuVazio(turno)) {
            querySQL.append(" AND a.TURNO =:turno ");
            pars.put("turno", turno);
        }

        if (!Validacoes.ehNullOuVazio(curriculo)) {
            querySQL.append(" AND a.CURRICULO =:curriculo ");
            pars.put("curriculo", curriculo);
        }

        List<DataMap> alunosDaInstituicao = new ArrayList<>();
        // queryAttributes is passed through to the repositorio together with the built SQL.
        alunosDaInstituicao = repositorio.buscarSqlMap(querySQL.toString(), pars, queryAttributes);

        return alunosDaInstituicao;
    }

	@Override
	public List<DataMap> listarAlunosMatriculados(Short Ano, Byte Semestre, String codTurno, String codCurso, String codUnidadeResp, String codFaculdade, String codDisciplina, String turma,
			Short Serie) {

		// Each ":x is not null and ... or :x is null" pair switches its filter off when the
		// parameter is null. Ano, semestre and disciplina are plain equalities, so a null there
		// matches no rows.
		String consultaSQL = " SELECT DISTINCT M.NUM_CHAMADA numero_chamada, M.ALUNO codigo, A.NOME_COMPL descricao " + " FROM LY_MATRICULA M " + " INNER JOIN VW_ALUNO A ON A.ALUNO = M.ALUNO "
				+ " INNER JOIN LY_CURSO C " + " ON A.CURSO = C.CURSO " + " Where M.ANO = :ano " + "       and M.SEMESTRE = :semestre "
				+ "       and M.DISCIPLINA = :disciplina "
				+ "       and ((:curso is not null and a.curso = :curso) or (:curso is null))"
				+ "       and ((:turno is not null and a.turno = :turno) or (:turno is null))"
				+ "       and ((:serie is not null and A.SERIE = :serie) or (:serie is null))"
				+ "       and ((:faculdade is not null and a.unidade_fisica = :faculdade) or (:faculdade is null))"
				+ "       and ((:unidResponsavel is not null and C.FACULDADE = :unidResponsavel) or (:unidResponsavel is null))"
				+ "       and ((:turma is not null and M.TURMA = :turma) or (:turma is null))"
				+ "       and M.SIT_MATRICULA = 'Matriculado' " + " ORDER BY M.NUM_CHAMADA ";

		DataMap parametros = new DataMap();
		// Empty values become null so that an empty filter means "no filter" in the query above.
		parametros.put("disciplina", Validacoes.ehNullOuVazio(codDisciplina) ? null : codDisciplina);
		parametros.put("turma", Validacoes.ehNullOuVazio(turma) ? null : turma);
		parametros.put("ano", Validacoes.ehNullOuVazio(Ano) ? null : Ano);
		parametros.put("semestre", Validacoes.ehNullOuVazio(Semestre) ? null : Semestre);
		parametros.put("turno", Validacoes.ehNullOuVazio(codTurno) ? null : codTurno);
		parametros.put("curso", Validacoes.ehNullOuVazio(codCurso) ? null : codCurso);
		parametros.put("faculdade", Validacoes.ehNullOuVazio(codFaculdade) ? null : codFaculdade);
		parametros.put("unidResponsavel", Validacoes.ehNullOuVazio(codUnidadeResp) ? null : codUnidadeResp);
		parametros.put("serie", Validacoes.ehNullOuVazio(Serie) ? null : Serie);

		List<DataMap> listaAlunos = repositorio.buscarSqlMap(consultaSQL, parametros);

		return listaAlunos;
	}

	@Override
	@Transactional
	public void executarProcessoCalculoDistanciaAlunos(final List<String> listaCodAlunos, final String usuario, final Long idProcesso, final String qtdAlunos) {

		// Inicializa log
		String info01 = null;
		String info02 = usuario;
		String info03 = qtdAlunos;

		try {
			// The assignments below come after this call. If it throws, info01 stays null in the
			// record written by the catch blocks.
			DataMap processoMap = this.calcularEalterarDistancia(listaCodAlunos);

			boolean sucesso = processoMap == null ? false : processoMap.getBoolean("sucesso");
			String log = processoMap == null ? null : processoMap.getString("log");
			info01 = processoMap == null ? null : processoMap.getString("lote");
			byte[] arquivoSaida = processoMap == null ? null : (byte[]) processoMap.get("arquivo");

			if (sucesso) {
				servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), true, null, arquivoSaida, null, null, null, null, null, info01, info02,
						info03, null, null, null, null, null, null, null);
			} else {
				// On failure the whole log is stored as the error message, and it is also kept as
				// the output file.
				servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, log, arquivoSaida, null, null, null, null, null, info01, info02,
						info03, null, null, null, null, null, null, null);
			}

		} catch (LyceumException le) {
			// When the exception has no message, the cause is shown instead. With no cause this
			// reads "Erro crítico: null".
			String msgErro = Validacoes.ehNullOuVazio(le.getMessage()) ? new StringBuilder("Erro crítico: ").append(le.getCause()).toString() : le.getMessage();
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, info01, info02, info03,
					null, null, null, null, null, null, null);
		} catch (Exception e) {
			String msgErro = null;
			// A database deadlock is recognised only by the word "deadlocked" in the message. The
			// user is then asked to repeat the process instead of seeing the raw error.
			if (Validacoes.ehNullOuVazio(e.getMessage()) == false && e.getMessage().contains("deadlocked")) {
				msgErro = "Não foi possível completar o processo de cálculo de distância dos alunos. Por favor, repita o procedimento.";
			} else {
				msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? new StringBuilder("Erro crítico: ").append(e.getCause()).toString() : e.getMessage();
			}
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, info01, info02, info03,
					null, null, null, null, null, null, null);
		}
	}

	@Override
	@Transactional
	public DataMap calcularEalterarDistancia(final List<String> listaCodAlunos) {

		// Uses the platform separator, so the log's line endings depend on the server's operating
		// system.
		final String nL = System.getProperty("line.separator");

		// Validações
		Validacoes.validarCampoObrigatorio(listaCodAlunos, "Lista de Códigos de Alunos");

		// Inicializa retorno
		boolean sucesso = true;
		String log = "ARQUIVO DE LOG DO PROCESSO DE CÁLCULO DE DISTÂNCIA DOS ALUNOS";
		log += nL + nL;

		// Calcula e grava a distância de cada aluno
		for (String codAluno : listaCodAlunos) {

			try {
				// Pauses half a second before each student, so a batch of 100 students takes at
				// least 50 seconds. An interruption aborts the whole batch without returning any
				// result map.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}

			log += "ALUNO \"" + codAluno + "\": ";

			// A failure for one student is written to the log and does not stop the batch. Any
			// single failure makes the whole batch report sucesso false.
			try {
				Long distancia = calcularEalterarDistanciaDoAluno(codAluno);
				log += "Distância = " + Formatador.formatarNumero(distancia) + " metros";
			} catch (Exception e) {
				log += e.getMessage();
				sucesso = false;
			}

			log += nL;

		}

		DataMap calculoDistanciaMap = new DataMap();
		calculoDistanciaMap.put("sucesso", sucesso);
		// The batch number is requested only after every student has been processed. It is null
		// when the procedure returns no number.
		calculoDistanciaMap.put("lote", this.geraNumeroLoteCalculoDistanciaAluno());
		calculoDistanciaMap.put("log", log);

		try {
			// UTF-8 is always supported by the Java platform, so this catch cannot be reached in
			// practice.
			calculoDistanciaMap.put("arquivo", log.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}

		return calculoDistanciaMap;

	}

	@Override
	@Transactional
	public Long calcularEalterarDistanciaDoAluno(final String codAluno) {

		// Obtém os dados relativos à origem (endereço do aluno) e ao destino (endereço da unidade física)
		DataMap dadosDistanciaMap = this.obterDadosDistanciaDoAluno(codAluno);
		// A missing row means the address data could not be assembled. This is reported with the
		// student code.
		Validacoes.validarObjetoNuloOuVazio(dadosDistanciaMap, "ServicoAlunoImpl.aluno.nao.possui.informacoes.endereco", new Object[] { codAluno });

		// Formata a origem
		String origem = construirParametroGoogleDirections(dadosDistanciaMap.getString("endereco"), dadosDistanciaMap.getString("end_num"), dadosDistanciaMap.getString("end_municipio"),
				dadosDistanciaMap.getString("uf_municipio"), dadosDistanciaMap.getString("end_pais"));

		// Formata o destino
		String destino = construirParametroGoogleDirections(dadosDistanciaMap.getString("endereco_unidade_fisica"), dadosDistanciaMap.getString("end_num_unidade_fisica"),
				dadosDistanciaMap.getString("end_municipio_unidade_fisica"), dadosDistanciaMap.getString("uf_municipio_unidade_fisica"), null);

		// Consulta o Google Directions (GD) e obtém a distância da origem ao destino
		Long distancia = null;
		try {
			distancia = GoogleDirectionsServlet.getDistancia(origem, destino);
		} catch (Exception e) {
			// Any error from the directions lookup is rewrapped with the student code, so the
			// batch log shows which student failed.
			throw new LyceumException(MensagemLyceum.getReplace("ServicoAlunoImpl.aluno.erro.ao.calcular.distancia.erro.google.directions", codAluno, e.getMessage()));
		}

		// Valida o retorno do GD
		if (distancia == null) {
			// A null distance means the lookup returned no route for these addresses.
			throw new LyceumException(MensagemLyceum.getReplace("ServicoAlunoImpl.aluno.erro.ao.calcular.distancia.localizacao.do.endereco.nao.encontrada", codAluno));
		}

		// Altera a distância registrada anteriormente para o aluno
		alterarDistanciaDoAluno(codAluno, distancia);

		return distancia;

	}

	@Override
	public DataMap obterDadosDistanciaDoAluno(final String codAluno) {

		// Valida o filtro de busca
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// Constrói consulta
		String consulta = "SELECT "
				+ "   p.ENDERECO as endereco, "
				+ "   p.END_NUM as end_num, "
				+ "   mend.NOME as end_municipio, "
				+ "   CONVERT(varchar(2), mend.UF) as uf_municipio, "
				+ "   p.END_PAIS as end_pais, "
				+ "   uf.ENDERECO as endereco_unidade_fisica, "
				+ "   uf.END_NUM as end_num_unidade_fisica, "
				+ "   muf.NOME as end_municipio_unidade_fisica, "
				+ "   CONVERT(varchar(2), muf.UF) as uf_municipio_unidade_fisica "
				+ "FROM LY_ALUNO a "
				+ "INNER JOIN LY_PESSOA p "
				+ "ON p.PESSOA = a.PESSOA "
				+ "INNER JOIN HD_MUNICIPIO mend "
				+ "ON mend.MUNICIPIO = p.END_MUNICIPIO "
				+ "INNER JOIN LY_UNIDADE_FISICA uf "
				+ "ON uf.UNIDADE_FIS = a.UNIDADE_FISICA "
				+ "INNER JOIN HD_MUNICIPIO muf "
				+ "ON muf.MUNICIPIO = uf.MUNICIPIO "
				+ "WHERE a.ALUNO = :codAluno "
				;

		// Disponibiliza parâmetros
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);

		// Every join is INNER, so a student with no person record, municipality or physical unit
		// yields no row at all.
		return repositorio.buscaResultadoUnicoSql(consulta.toString(), params);
	}

	@Override
	@Transactional
	public void alterarDistanciaDoAluno(final String codAluno, final Long distancia) {

		// Validações
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// Executa update da distância do aluno à unidade
		String sql = "UPDATE LY_ALUNO SET DIST_ALUNO_UNIDADE = :distancia WHERE ALUNO = :codAluno ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		params.put("distancia", distancia);
		repositorio.executaSQL(sql, params);

	}

	private String construirParametroGoogleDirections(final String endereco, final String numero, final String municipio, final String uf, String pais) {

		String parametro = "";
		// The Holder carries the first-item flag across the calls below. A comma then goes only
		// between items that are actually present.
		Holder<Boolean> primeiroItem = new Holder<Boolean>(true);

		// Case país não informado, o padrão é Brasil
		if (Validacoes.ehNullOuVazio(pais)) {
			pais = "BRASIL";
		}

		// The order is street, number, city, state, country. Empty items are skipped. Example:
		// "Rua A", empty number, "X", "SP", null country gives "Rua A,X,SP,BRASIL", each item
		// first passing through the servlet's formatting.
		parametro = formatarItemDoParametroGoogleDirections(parametro, endereco, primeiroItem);
		parametro = formatarItemDoParametroGoogleDirections(parametro, numero, primeiroItem);
		parametro = formatarItemDoParametroGoogleDirections(parametro, municipio, primeiroItem);
		parametro = formatarItemDoParametroGoogleDirections(parametro, uf, primeiroItem);
		parametro = formatarItemDoParametroGoogleDirections(parametro, pais, primeiroItem);

		return parametro;

	}

	private static String formatarItemDoParametroGoogleDirections(String parametro, String item, Holder<Boolean> primeiroItem) {

		// Case parametro seja nulo, inicializa com ""
		if (parametro == null) {
			parametro = "";
		}

		// Case o item informado seja vazio, não há formatação
		if (Validacoes.ehNullOuVazio(item)) {
			return parametro;
		}

		// Formata o item atual
		item = GoogleDirectionsServlet.formatarParametroGoogleDirections(item);

		// Case seja o primeiro item, apenas concatena na variável parametro
		if (primeiroItem.value) {
			parametro += item;
		} // Case seja um item diferente do primeiro, concatena na variável parametro separado por vírgula
		else {
			parametro += "," + item;
		}

		// Atualiza status de primeiro item, pois, esta é a característica utilizada na validação acima
		primeiroItem.value = false;

		return parametro;

	}

	private Long geraNumeroLoteCalculoDistanciaAluno() {
		Get_numero.Params pars = new Get_numero.Params();
		// The numbering sequence is keyed by this type name, so changing the text starts a
		// different sequence.
		pars.setP_tipo("LoteCalculoDistanciaAluno");
		pars.setP_base("0");
		Get_numero.execute(repositorio, pars);
		BigDecimal ultimaChave = pars.getP_lastnum();

		return ultimaChave == null ? null : ultimaChave.longValue();
	}

	@Override
	public List<DataMap> listarProcessosCalculoDistanciaAlunos(String usuario) {

		String consulta = "SELECT * FROM LY_PROCESSO_INTEGRACAO WHERE TIPO = :tipo ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tipo", "CALC_DIST_ALUNOS");

		// With a null user, every process of this type is listed. A user who is not privileged, or
		// whose privilege is unknown, sees only rows where INFO_03 equals the user.
		if (usuario != null) {
			Boolean usuarioPrivilegiado = servicoUsuarioHD.ehPrivilegiado(usuario);
			if (usuarioPrivilegiado == null || !usuarioPrivilegiado) {
				consulta += "AND INFO_03 = :usuario ";
				params.put("usuario", usuario);
			}
		}

		// Style 103 formats as dd/mm/yyyy, which drops the time. Only processes started today are
		// listed, newest first.
		consulta += "AND convert(varchar, DATA_INICIO, 103) = convert(varchar, GETDATE(), 103) ORDER BY DATA_INICIO DESC ";

		return repositorio.buscarSqlMap(consulta, params);

	}

	@Override
	public DataMap obterArquivoSaidaCalculoDistanciaAlunos(Long idProcesso) {

		// Verifica se foi passado o id do processo
		Validacoes.validarObjetoNuloOuVazio(idProcesso, "ServicoPessoaImpl.solicitacao.envio.avisos.nao.encontrada");

		// Obtém o processo
		Ly_processo_integracao processo = servicoProcessoIntegracaoDAO.obter(idProcesso);
		Validacoes.validarObjetoNuloOuVazio(processo, "ServicoPessoaImpl.solicitacao.envio.avisos.nao.encontrada");

		// Verifica o processamento da solicitação
		if (processo.getSucesso() == null) {
			throw new LyceumException(MensagemLyceum.get("ServicoPessoaImpl.solicitacao.em.processamento"));
		}

		DataMap arquivoMap = new DataMap();
		// Arquivo com o log do processo
		if (processo.getSucesso().equals("S")) {
			arquivoMap.put("data", processo.getArquivo_saida());
			arquivoMap.put("fileName", new StringBuilder("LOG_SOLICITACAO_").append(idProcesso).append(".").append("txt").toString());
			arquivoMap.put("contentType", "txt");
		}
		// Arquivo com os erros do processo
		if (processo.getSucesso().equals("N")) {
			// getBytes() here uses the platform default charset, unlike the UTF-8 log file.
			arquivoMap.put("data", processo.getMsg_erro().getBytes());
			arquivoMap.put("fileName", new StringBuilder("ERROS_SOLICITACAO_").append(idProcesso).append(".").append("txt").toString());
			arquivoMap.put("contentType", "txt");
		}

		return arquivoMap;
	}

	@Override
	public List<DataMap> listarAlunosAtivosSecretaria(final String codCurso, final String codTurno, final String codCurriculo, final Short serie, final String codFaculdade,
			final String codUnidadeFisica, final String turmaPref) {

		// CONSULTAR ALUNOS
		String consulta = "SELECT a.*, c.NOME, t.DESCRICAO " + "FROM LY_ALUNO a " + "INNER JOIN VW_CURSO c " + "ON c.CURSO = a.CURSO " + "INNER JOIN LY_TURNO t on a.TURNO = t.TURNO "
				+ "WHERE a.SIT_ALUNO = 'Ativo' ";

		// FILTROS
		Map<String, Object> params = new HashMap<String, Object>();
		// Only null skips a filter here. An empty string is still applied as an equality filter.
		if (codCurso != null) {
			consulta += "AND a.CURSO = :codCurso ";
			params.put("codCurso", codCurso);
		}
		if (codTurno != null) {
			consulta += "AND a.TURNO = :codTurno ";
			params.put("codTurno", codTurno);
		}
		if (codCurriculo != null) {
			consulta += "AND a.CURRICULO = :codCurriculo ";
			params.put("codCurriculo", codCurriculo);
		}
		if (serie != null) {
			consulta += "AND a.SERIE = :serie ";
			params.put("serie", serie);
		}
		if (codFaculdade != null) {
			consulta += "AND c.FACULDADE = :codFaculdade ";
			params.put("codFaculdade", codFaculdade);
		}
		if (codUnidadeFisica != null) {
			consulta += "AND a.UNIDADE_FISICA = :codUnidadeFisica ";
			params.put("codUnidadeFisica", codUnidadeFisica);
		}
		if (turmaPref != null) {
			consulta += "AND a.TURMA_PREF = :turmaPref ";
			params.put("turmaPref", turmaPref);
		}

		// Executar a SQL
		return repositorio.buscarSqlMap(consulta, params);

	}

	@Override
	public List<DataMap> listarAlunosAtivosSecretaria(final String filtro, QueryAttributes queryAttributes) {

		// CONSULTAR ALUNOS
		String consulta = "SELECT a.*, c.NOME, t.DESCRICAO, s.DESCRICAO DESC_SERIE " + "FROM LY_ALUNO a " + "INNER JOIN VW_CURSO c " + "ON c.CURSO = a.CURSO "
				+ "INNER JOIN LY_TURNO t on a.TURNO = t.TURNO " + "INNER JOIN LY_SERIE s on s.SERIE = a.Serie " + "WHERE a.SIT_ALUNO = 'Ativo' ";

		// FILTROS
		Map<String, Object> params = new HashMap<String, Object>();
		// Names, course, shift, series and preferred class match anywhere in the text, ignoring
		// case and accents. The student code has no added wildcards, so it matches exactly unless
		// the filter itself contains them.
		if (!Validacoes.ehNullOuVazio(filtro)) {
			consulta += " and (a.nome_compl like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI "
					+ " or c.nome like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI "
					+ " or a.ALUNO like :filtro "
					+ " or t.DESCRICAO like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI "
					+ " or s.DESCRICAO like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI "
					+ " or a.TURMA_PREF like '%'+:filtro+'%' COLLATE Latin1_General_CI_AI ) ";

			params.put("filtro", filtro);
		}

		// ORDER BY
		consulta += " ORDER BY a.nome_compl ";

		// Executar a SQL
		return repositorio.buscarSqlMap(consulta, params, queryAttributes);

	}

	@Override
	public DataMap obterDadosAdicionaisDoAluno(final String codAluno) {

		String unidadeEnsino = "";
		// Consulta se o parâmetro UNIDADE_ENSINO está preenchido
		String consulta = "SELECT UNIDADE_ENSINO as unidadeEnsino FROM LY_ALUNO WHERE ALUNO = :codAluno";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		// The teaching unit is joined on the student's own UNIDADE_ENSINO when filled. Otherwise,
		// including when the student is not found, it is joined on the course's FACULDADE.
		if(!Validacoes.ehNullOuVazio(itemMap)) {
			if(!Validacoes.ehNullOuVazio(itemMap.getString("unidadeEnsino"))) {
				unidadeEnsino = "a.UNIDADE_ENSINO";
			} else {
				unidadeEnsino = "c.FACULDADE";
			}
		} else {
			unidadeEnsino = "c.FACULDADE";
		}
		
		// Monta a consulta
		consulta = new StringBuilder("SELECT DISTINCT ")
				.append("a.ALUNO as aluno, ")
				.append("c.NOME as nome_curso, ")
				.append("curr.TESE_DISSERTACAO as tese_dissertacao, ")
				.append("mue.NOME as nome_municipio_unidade_ensino, ")
				.append("CONVERT(varchar(2), mue.UF_SIGLA) as uf_municipio_unidade_ensino, ")
				.append("gs.NUM_FUNC as num_func_grade_serie, ")
				.append("gs.DT_INICIO as dt_inicio_grade_serie, ")
				.append("gs.DT_FIM as dt_fim_grade_serie, ")
				.append("dgs.NOME_COMPL as nome_compl_docente_grade_serie ")
				.append("FROM LY_ALUNO a ")
				.append("INNER JOIN LY_CURSO c ON c.CURSO = a.CURSO ")
				.append("INNER JOIN LY_CURRICULO curr ON curr.CURSO = a.CURSO AND curr.TURNO = a.TURNO AND curr.CURRICULO = a.CURRICULO ")
				.append("LEFT JOIN LY_UNIDADE_ENSINO ue ON ue.UNIDADE_ENS = ").append(unidadeEnsino).append(" ")
				.append("LEFT JOIN MUNICIPIO mue ON mue.CODIGO = ue.MUNICIPIO ")
				.append("LEFT JOIN LY_GRADE_SERIE gs ON gs.CURSO = a.CURSO ")
				.append("                          and gs.TURNO = a.TURNO ")
				.append("                            and gs.CURRICULO = a.CURRICULO ")
				.append("                            and gs.SERIE = a.SERIE ")
				.append("                            and gs.GRADE = a.TURMA_PREF ")
				.append("LEFT JOIN LY_DOCENTE dgs ON dgs.NUM_FUNC = gs.NUM_FUNC ")
				.append("WHERE a.ALUNO = :codAluno ")
				.toString();
		
		// Reuses the params map from the first query, which already holds codAluno.
		DataMap dadosAdicionaisMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		
		return dadosAdicionaisMap;
		
	}
	
	@Override
	public DataMap obterDadosEncerramentoDoAluno(final String codAluno) {

		// Only closing records for the student's current course, shift and curriculum are
		// considered, most recent first.
		String consulta = new StringBuilder("SELECT DISTINCT h.DT_ENCERRAMENTO as dt_encerramento, ")
				.append("h.MOTIVO as motivo, h.CAUSA_ENCERR as causa_encerr ")
				.append("FROM LY_H_CURSOS_CONCL h ")
				.append("INNER JOIN LY_ALUNO a ON a.ALUNO = h.ALUNO ")
				.append("WHERE h.CURSO = a.CURSO AND h.TURNO = a.TURNO AND h.CURRICULO = a.CURRICULO  ")
				.append(" AND h.ALUNO = :codAluno ")
				.append("ORDER BY h.DT_ENCERRAMENTO DESC ")
				.toString();
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		
		return itemMap;
		
	}

	@Override
	public Long obterTotalDisciplinasMatriculadasDoAluno(String codAluno) {
		// Counts enrolment rows, not distinct disciplines, in the three listed situations. Any
		// other situation, such as Cancelado, is left out.
		String consulta = "SELECT COUNT(1) as total_disciplinas FROM LY_MATRICULA WHERE ALUNO = :codAluno AND SIT_MATRICULA IN ('Matriculado', 'Aprovado', 'Reprovado') ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);

		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);

		// Null when the query returns no row.
		return itemMap == null ? null : itemMap.getLong("total_disciplinas");
	}

	/**
	 * Returns true when at least one student linked to the person with this CPF passes every
	 * filter given. A null or empty list adds no condition. The flags only filter when set to true
	 * and when valid periods are found.
	 */
	@Override
	public boolean validarCpfAluno(String cpf, List<String> listaSituacoesAluno, List<String> listaUnidadesEnsino,
			List<String> listaTiposCurso, List<String> listaCursosInclui, List<String> listaCursosExclui,
			List<String> listaTiposAlunoInclui, List<String> listaTiposAlunoExclui,
			Boolean matriculado, Boolean trancado, Long prazoExtensaoAcesso) {

		// Runs before any query, so a missing CPF fails before the database is reached.
		Validacoes.validarCampoObrigatorio(cpf, "CPF");

		// lista de períodos letivos conforme definição de acesso
		List<DataMap> listaPeriodosLetivosValidosMap = null;
		// Valid periods are loaded only when one of the flags is true. If none come back, the
		// whole period block below is skipped and the flags filter nothing.
		if ((matriculado != null && matriculado) || (trancado != null && trancado)) {
			listaPeriodosLetivosValidosMap = listarPeriodosLetivosValidos(prazoExtensaoAcesso, null);
		}

		String consulta = "SELECT DISTINCT a.ALUNO as aluno, a.SIT_ALUNO as sit_aluno FROM LY_PESSOA p INNER JOIN LY_ALUNO a ON a.PESSOA = p.PESSOA LEFT JOIN LY_CURSO c ON c.CURSO = a.CURSO WHERE p.CPF = :cpf ";

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("cpf", cpf);

		// Filters are appended only when at least one is present. A flag that is non-null but
		// false enters this block yet adds no condition.
		if ((listaSituacoesAluno != null && !listaSituacoesAluno.isEmpty())
				|| (listaUnidadesEnsino != null && !listaUnidadesEnsino.isEmpty())
				|| (listaTiposCurso != null && !listaTiposCurso.isEmpty())
				|| (listaCursosInclui != null && !listaCursosInclui.isEmpty())
				|| (listaCursosExclui != null && !listaCursosExclui.isEmpty())
				|| (listaTiposAlunoInclui != null && !listaTiposAlunoInclui.isEmpty())
				|| (listaTiposAlunoExclui != null && !listaTiposAlunoExclui.isEmpty())
				|| matriculado != null || trancado != null) {

			// os valores das listas entram como literais SQL, com aspas simples duplicadas
			if (listaSituacoesAluno != null && !listaSituacoesAluno.isEmpty()) {
				String listaItensString = null;
				for (int i = 0; i < listaSituacoesAluno.size(); i++) {
					if (i == 0) {
						// Each element is wrapped in single quotes with embedded quotes doubled,
						// e.g. O'Neil becomes 'O''Neil'. A null element is written as the text
						// 'null'.
						listaItensString = new StringBuilder("'").append(String.valueOf(listaSituacoesAluno.get(i)).replace("'", "''")).append("'").toString();
					} else {
						listaItensString = new StringBuilder(String.valueOf(listaItensString)).append(", '").append(String.valueOf(listaSituacoesAluno.get(i)).replace("'", "''")).append("'").toString();
					}
				}

				consulta = new StringBuilder(String.valueOf(consulta))
						.append(" AND a.SIT_ALUNO in (").append(listaItensString).append(") ").toString();
			}

			if (listaUnidadesEnsino != null && !listaUnidadesEnsino.isEmpty()) {
				String listaItensString = null;
				for (int i = 0; i < listaUnidadesEnsino.size(); i++) {
					if (i == 0) {
						listaItensString = new StringBuilder("'").append(String.valueOf(listaUnidadesEnsino.get(i)).replace("'", "''")).append("'").toString();
					} else {
						listaItensString = new StringBuilder(String.valueOf(listaItensString)).append(", '").append(String.valueOf(listaUnidadesEnsino.get(i)).replace("'", "''")).append("'").toString();
					}
				}

				// No leading space here. This relies on the previous fragment ending in a space,
				// which the base query and every appended fragment do.
				consulta = new StringBuilder(String.valueOf(consulta))
						.append("AND c.FACULDADE in (").append(listaItensString).append(") ").toString();
			}

			if (listaTiposCurso != null && !listaTiposCurso.isEmpty()) {
				String listaItensString = null;
				for (int i = 0; i < listaTiposCurso.size(); i++) {
					if (i == 0) {
						listaItensString = new StringBuilder("'").append(String.valueOf(listaTiposCurso.get(i)).replace("'", "''")).append("'").toString();
					} else {
						listaItensString = new StringBuilder(String.valueOf(listaItensString)).append(", '").append(String.valueOf(listaTiposCurso.get(i)).replace("'", "''")).append("'").toString();
					}
				}

				consulta = new StringBuilder(String.valueOf(consulta))
						.append("AND c.TIPO in (").append(listaItensString).append(") ").toString();
			}

			if (listaCursosInclui != null && !listaCursosInclui.isEmpty()) {
				String listaItensString = null;
				for (int i = 0; i < listaCursosInclui.size(); i++) {
					if (i == 0) {
						listaItensString = new StringBuilder("'").append(String.valueOf(listaCursosInclui.get(i)).replace("'", "''")).append("'").toString();
					} else {
						listaItensString = new StringBuilder(String.valueOf(listaItensString)).append(", '").append(String.valueOf(listaCursosInclui.get(i)).replace("'", "''")).append("'").toString();
					}
				}

				consulta = new StringBuilder(String.valueOf(consulta))
						.append(" AND a.CURSO in (").append(listaItensString).append(") ").toString();
			}

			if (listaCursosExclui != null && !listaCursosExclui.isEmpty()) {
				String listaItensString = null;
				for (int i = 0; i < listaCursosExclui.size(); i++) {
					if (i == 0) {
						listaItensString = new StringBuilder("'").append(String.valueOf(listaCursosExclui.get(i)).replace("'", "''")).append("'").toString();
					} else {
						listaItensString = new StringBuilder(String.valueOf(listaItensString)).append(", '").append(String.valueOf(listaCursosExclui.get(i)).replace("'", "''")).append("'").toString();
					}
				}

				consulta = new StringBuilder(String.valueOf(consulta))
						.append(" AND a.CURSO not in (").append(listaItensString).append(") ").toString();
			}

			if (listaTiposAlunoInclui != null && !listaTiposAlunoInclui.isEmpty()) {
				String listaItensString = null;
				for (int i = 0; i < listaTiposAlunoInclui.size(); i++) {
					if (i == 0) {
						listaItensString = new StringBuilder("'").append(String.valueOf(listaTiposAlunoInclui.get(i)).replace("'", "''")).append("'").toString();
					} else {
						listaItensString = new StringBuilder(String.valueOf(listaItensString)).append(", '").append(String.valueOf(listaTiposAlunoInclui.get(i)).replace("'", "''")).append("'").toString();
					}
				}

				consulta = new StringBuilder(String.valueOf(consulta))
						.append(" AND a.TIPO_ALUNO in (").append(listaItensString).append(") ").toString();
			}

			if (listaTiposAlunoExclui != null && !listaTiposAlunoExclui.isEmpty()) {
				String listaItensString = null;
				for (int i = 0; i < listaTiposAlunoExclui.size(); i++) {
					if (i == 0) {
						listaItensString = new StringBuilder("'").append(String.valueOf(listaTiposAlunoExclui.get(i)).replace("'", "''")).append("'").toString();
					} else {
						listaItensString = new StringBuilder(String.valueOf(listaItensString)).append(", '").append(String.valueOf(listaTiposAlunoExclui.get(i)).replace("'", "''")).append("'").toString();
					}
				}

				consulta = new StringBuilder(String.valueOf(consulta))
						.append(" AND a.TIPO_ALUNO not in (").append(listaItensString).append(") ").toString();
			}

			//ano / semestre
			if (listaPeriodosLetivosValidosMap != null && !listaPeriodosLetivosValidosMap.isEmpty()) {
				boolean primeiroRegistro = true;

				if (matriculado != null && matriculado) {
					consulta = new StringBuilder(String.valueOf(consulta)).append("AND (").toString();

					if (trancado != null && trancado) {
						// With both flags true, this extra parenthesis is closed at the end of the
						// trancado block. The result is AND ((enrolled periods) OR (locked
						// periods)), so the OR stays inside the AND.
						consulta = new StringBuilder(String.valueOf(consulta)).append("(").toString();
					}

					for (DataMap periodoLetivoValidoMap : listaPeriodosLetivosValidosMap) {
						Short anoValido = periodoLetivoValidoMap.getShort("ano");
						Byte periodoValido = periodoLetivoValidoMap.getByte("periodo");

						if (primeiroRegistro) {
							primeiroRegistro = false;

							// The first period is added without a leading OR, so the group opens
							// as "AND (" or "AND ((" and is still valid SQL. A period matches if
							// the student has a pre-enrolment, a non-cancelled enrolment or a
							// non-cancelled history row in that year and term.
							consulta = new StringBuilder(String.valueOf(consulta))
									.append("(EXISTS (SELECT 1 FROM LY_PRE_MATRICULA pm WHERE pm.ALUNO = a.ALUNO AND pm.ANO = ").append(anoValido).append(" AND pm.SEMESTRE = ").append(periodoValido).append(" ) ")
									.append("  OR EXISTS (SELECT 1 FROM LY_MATRICULA m WHERE m.ALUNO = a.ALUNO AND m.SIT_MATRICULA <> 'Cancelado' AND m.ANO = ").append(anoValido).append(" AND m.SEMESTRE = ").append(periodoValido).append(" ) ")
									.append("  OR EXISTS (SELECT 1 FROM LY_HISTMATRICULA hm WHERE hm.ALUNO = a.ALUNO AND hm.SITUACAO_HIST <> 'Cancelado' AND hm.ANO = ").append(anoValido).append(" AND hm.SEMESTRE = ").append(periodoValido).append(" )) ")
									.toString();
						} else {
							consulta = new StringBuilder(String.valueOf(consulta))
									.append("OR (EXISTS (SELECT 1 FROM LY_PRE_MATRICULA pm WHERE pm.ALUNO = a.ALUNO AND pm.ANO = ").append(anoValido).append(" AND pm.SEMESTRE = ").append(periodoValido).append(" ) ")
									.append("  OR EXISTS (SELECT 1 FROM LY_MATRICULA m WHERE m.ALUNO = a.ALUNO AND m.SIT_MATRICULA <> 'Cancelado' AND m.ANO = ").append(anoValido).append(" AND m.SEMESTRE = ").append(periodoValido).append(" ) ")
									.append("  OR EXISTS (SELECT 1 FROM LY_HISTMATRICULA hm WHERE hm.ALUNO = a.ALUNO AND hm.SITUACAO_HIST <> 'Cancelado' AND hm.ANO = ").append(anoValido).append(" AND hm.SEMESTRE = ").append(periodoValido).append(" )) ")
									.toString();
						}
					}

					consulta = new StringBuilder(String.valueOf(consulta)).append(") ").toString();
				}

				// Reset so the first locked-period group is also written without a leading OR.
				primeiroRegistro = true;

				if (trancado != null && trancado) {
					if (matriculado != null && matriculado) {
						// After the enrolled group, the locked group is OR-ed inside the
						// parenthesis opened at line 164.
						consulta = new StringBuilder(String.valueOf(consulta)).append("OR (").toString();
					} else {
						consulta = new StringBuilder(String.valueOf(consulta)).append("AND (").toString();
					}

					for (DataMap periodoLetivoValidoMap : listaPeriodosLetivosValidosMap) {
						Short anoValido = periodoLetivoValidoMap.getShort("ano");
						Byte periodoValido = periodoLetivoValidoMap.getByte("periodo");

						// The same dates are computed again for each period. Only the
						// ANO_TRANC/SEM_TRANC test depends on the period.
						Date dataCorrente = servicoData.getDataCorrenteSemHoraDate();
						// The cut-off date is today minus prazoExtensaoAcesso days. With a value
						// of 30, a locking interval that ended up to 30 days ago still counts.
						// With null, the interval must end today or later.
						Date dataFimTrancamento = prazoExtensaoAcesso == null 
								? dataCorrente : DataUtil.subtraiDias(dataCorrente, prazoExtensaoAcesso.intValue());

						// Dates are inlined as year-month-day text, so the database compares them
						// against DT_FIM and DT_REABERTURA as literals.
						final String dataCorrenteString = DataUtil.dataFormatadaParaAnoMesDia(dataCorrente);
						final String dataFimTrancamentoString = DataUtil.dataFormatadaParaAnoMesDia(dataFimTrancamento);

						if (primeiroRegistro) {
							primeiroRegistro = false;

							consulta = new StringBuilder(String.valueOf(consulta))
									.append("(EXISTS (SELECT 1 FROM LY_TRANCAMENTO tr WHERE tr.ALUNO = a.ALUNO AND tr.ANO_TRANC = ").append(anoValido).append(" AND tr.SEM_TRANC = ").append(periodoValido).append(" ) ")
									.append("  OR EXISTS (SELECT 1 FROM LY_TRANC_INTERV_DATA tid WHERE tid.ALUNO = a.ALUNO AND tid.DT_REABERTURA is null AND tid.DT_FIM >= '").append(dataFimTrancamentoString).append("' )")
									.append("  OR EXISTS (SELECT 1 FROM LY_TRANC_INTERV_DATA tid WHERE tid.ALUNO = a.ALUNO AND tid.DT_REABERTURA > '").append(dataCorrenteString).append("' AND tid.DT_FIM >= '").append(dataFimTrancamentoString).append("' )) ")
									.toString();
						} else {
							consulta = new StringBuilder(String.valueOf(consulta))
									.append("OR (EXISTS (SELECT 1 FROM LY_TRANCAMENTO tr WHERE tr.ALUNO = a.ALUNO AND tr.ANO_TRANC = ").append(anoValido).append(" AND tr.SEM_TRANC = ").append(periodoValido).append(" ) ")
									.append("  OR EXISTS (SELECT 1 FROM LY_TRANC_INTERV_DATA tid WHERE tid.ALUNO = a.ALUNO AND tid.DT_REABERTURA is null AND tid.DT_FIM >= '").append(dataFimTrancamentoString).append("' )")
									.append("  OR EXISTS (SELECT 1 FROM LY_TRANC_INTERV_DATA tid WHERE tid.ALUNO = a.ALUNO AND tid.DT_REABERTURA > '").append(dataCorrenteString).append("' AND tid.DT_FIM >= '").append(dataFimTrancamentoString).append("' )) ")
									.toString();
						}
					}

					consulta = new StringBuilder(String.valueOf(consulta)).append(") ").toString();

					if (matriculado != null && matriculado) {
						consulta = new StringBuilder(String.valueOf(consulta)).append(") ").toString();
					}
				}
			}
		}

		// Only the existence of a row matters. DISTINCT keeps one row per student and situation,
		// even when the LEFT JOIN to LY_CURSO matches no course.
		List<DataMap> listaAlunosMap = repositorio.buscarSqlMap(consulta, pars);

		if (listaAlunosMap != null && !listaAlunosMap.isEmpty()) {
			return true;
		}

		return false;
	}

	/**
	 * Finds exactly one student by the given filters and returns that row with a "valido" flag
	 * added. Returns null when nothing matches, and throws when more than one row matches.
	 */
	@Override
	public DataMap validarLoginAluno(String codAluno, Long codPessoa, String senha, List<String> listaSituacoesAluno, List<String> listaUnidadesEnsino, List<String> listaTiposCurso, List<String> listaCursosInclui, List<String> listaCursosExclui, List<String> listaTiposAlunoInclui, List<String> listaTiposAlunoExclui, Boolean matriculado, Boolean trancado, Long prazoExtensaoAcesso) {
		Validacoes.validarCampoObrigatorio(senha, "Senha");

		if (prazoExtensaoAcesso != null && matriculado == null) {
			matriculado = false;
		}

		String consulta = "SELECT DISTINCT a.ALUNO as aluno, a.PESSOA as pessoa, a.NOME_COMPL as nome_compl, a.PESSOA as pessoa, a.E_MAIL_INTERNO as e_mail_interno, a.SIT_ALUNO as sit_aluno, a.CURSO as curso, p.CPF as cpf, p.SENHA_TAC as senha_tac ";
		consulta += "FROM LY_ALUNO a ";
		consulta += "LEFT JOIN LY_PESSOA p ON p.PESSOA = a.PESSOA ";
		consulta += "LEFT JOIN LY_CURSO c ON c.CURSO = a.CURSO ";
		consulta += "WHERE 1 = 1 ";

		Map<String, Object> pars = new HashMap<String, Object>();

		// With no filter at all the query keeps only WHERE 1 = 1 and matches every student, so
		// more than one student in the table ends in the exception below.
		if (codAluno != null || codPessoa != null || (listaSituacoesAluno != null && !listaSituacoesAluno.isEmpty()) || (listaUnidadesEnsino != null && !listaUnidadesEnsino.isEmpty()) ||
				(listaTiposCurso!= null && !listaTiposCurso.isEmpty()) || (listaCursosInclui != null && !listaCursosInclui.isEmpty()) || (listaCursosExclui != null && !listaCursosExclui.isEmpty()) ||
				(listaTiposAlunoInclui != null && !listaTiposAlunoInclui.isEmpty()) || (listaTiposAlunoExclui != null && !listaTiposAlunoExclui.isEmpty())
				|| (matriculado != null) || (trancado != null)) {
			if (codAluno != null) {
				consulta += "AND a.ALUNO = :codAluno ";
				pars.put("codAluno", codAluno);
			}

			if (codPessoa != null) {
				consulta += "AND a.PESSOA = :codPessoa ";
				pars.put("codPessoa", codPessoa);
			}

			if (listaSituacoesAluno != null && !listaSituacoesAluno.isEmpty()) {
				String listaItensString = null;

				for (int i = 0; i < listaSituacoesAluno.size(); i++) {
					if (i == 0) {
						// Values are written into the SQL as quoted literals, not bound
						// parameters, so each single quote is doubled. For example, ["A", "O'B"]
						// becomes 'A', 'O''B'. A null element becomes the text 'null'.
						listaItensString = "'" + String.valueOf(listaSituacoesAluno.get(i)).replace("'", "''") + "'";
					} else {
						listaItensString += ", '" + String.valueOf(listaSituacoesAluno.get(i)).replace("'", "''") + "'";
					}
				}

				consulta += " AND a.SIT_ALUNO in (" + listaItensString + ") ";
			}

			if (listaUnidadesEnsino != null && !listaUnidadesEnsino.isEmpty()) {
				String listaItensString = null;

				for (int i = 0; i < listaUnidadesEnsino.size(); i++) {
					if (i == 0) {
						listaItensString = "'" + String.valueOf(listaUnidadesEnsino.get(i)).replace("'", "''") + "'";
					} else {
						listaItensString += ", '" + String.valueOf(listaUnidadesEnsino.get(i)).replace("'", "''") + "'";
					}
				}

				consulta += "AND c.FACULDADE in (" + listaItensString + ") ";
			}

			if (listaTiposCurso != null && !listaTiposCurso.isEmpty()) {
				String listaItensString = null;

				for (int i = 0; i < listaTiposCurso.size(); i++) {
					if (i == 0) {
						listaItensString = "'" + String.valueOf(listaTiposCurso.get(i)).replace("'", "''") + "'";
					} else {
						listaItensString += ", '" + String.valueOf(listaTiposCurso.get(i)).replace("'", "''") + "'";
					}
				}

				consulta += "AND c.TIPO in (" + listaItensString + ") ";
			}

			if (listaCursosInclui != null && !listaCursosInclui.isEmpty()) {
				String listaItensString = null;

				for (int i = 0; i < listaCursosInclui.size(); i++) {
					if (i == 0) {
						listaItensString = "'" + String.valueOf(listaCursosInclui.get(i)).replace("'", "''") + "'";
					} else {
						listaItensString += ", '" + String.valueOf(listaCursosInclui.get(i)).replace("'", "''") + "'";
					}
				}

				consulta += " AND a.CURSO in (" + listaItensString + ") ";
			}

			if (listaCursosExclui != null && !listaCursosExclui.isEmpty()) {
				String listaItensString = null;

				for (int i = 0; i < listaCursosExclui.size(); i++) {
					if (i == 0) {
						listaItensString = "'" + String.valueOf(listaCursosExclui.get(i)).replace("'", "''") + "'";
					} else {
						listaItensString += ", '" + String.valueOf(listaCursosExclui.get(i)).replace("'", "''") + "'";
					}
				}

				consulta += " AND a.CURSO not in (" + listaItensString + ") ";
			}

			if (listaTiposAlunoInclui != null && !listaTiposAlunoInclui.isEmpty()) {
				String listaItensString = null;

				for (int i = 0; i < listaTiposAlunoInclui.size(); i++) {
					if (i == 0) {
						listaItensString = "'" + String.valueOf(listaTiposAlunoInclui.get(i)).replace("'", "''") + "'";
					} else {
						listaItensString += ", '" + String.valueOf(listaTiposAlunoInclui.get(i)).replace("'", "''") + "'";
					}
				}

				consulta += " AND a.TIPO_ALUNO in (" + listaItensString + ") ";
			}

			if (listaTiposAlunoExclui != null && !listaTiposAlunoExclui.isEmpty()) {
				String listaItensString = null;

				for (int i = 0; i < listaTiposAlunoExclui.size(); i++) {
					if (i == 0) {
						listaItensString = "'" + String.valueOf(listaTiposAlunoExclui.get(i)).replace("'", "''") + "'";
					} else {
						listaItensString += ", '" + String.valueOf(listaTiposAlunoExclui.get(i)).replace("'", "''") + "'";
					}
				}

				consulta += " AND a.TIPO_ALUNO not in (" + listaItensString + ") ";
			}

			if (matriculado != null) {
				if (matriculado) {
					// Both branches bind the fixed text "Matriculado", not the Boolean. false
					// keeps only students with no enrollment in that situation.
					consulta += "AND EXISTS (SELECT 1 FROM LY_MATRICULA m WHERE m.ALUNO = a.ALUNO AND SIT_MATRICULA = :matriculado) ";
				} else {
					consulta += "AND NOT EXISTS (SELECT 1 FROM LY_MATRICULA m WHERE m.ALUNO = a.ALUNO AND SIT_MATRICULA = :matriculado) ";
				}

				pars.put("matriculado", "Matriculado");
			}

			if (trancado != null) {
				if (trancado) {
					consulta += "AND EXISTS (SELECT 1 FROM LY_MATRICULA m WHERE m.ALUNO = a.ALUNO AND SIT_MATRICULA = :trancado) ";
				} else {
					consulta += "AND NOT EXISTS (SELECT 1 FROM LY_MATRICULA m WHERE m.ALUNO = a.ALUNO AND SIT_MATRICULA = :trancado) ";
				}

				pars.put("trancado", "Trancado");
			}
		}

		List<DataMap> listaAlunosMap = repositorio.buscarSqlMap(consulta, pars);

		if (listaAlunosMap != null && !listaAlunosMap.isEmpty()) {
			// The message receives codPessoa, which is null when the lookup was made only by
			// codAluno.
			if (listaAlunosMap.size() > 1) {
				throw new LyceumException(
					MensagemLyceum.getReplace(
						"ServicoAlunoImpl.validarLoginAluno.existe.mais.de.um.aluno.associado.pessoa", codPessoa));
			}

			DataMap alunoMap = listaAlunosMap.get(0);

			String codAlunoRetorno = alunoMap.getString("aluno");
			String senhaAluno = alunoMap.getString("senha_tac");

			// The password result is computed first. The expiry check below can only turn it to
			// false, never to true.
			boolean alunoValido = servicoAutenticacao.validaSenha(senhaAluno, senha);

			// O acesso expira quando o prazo de extensão, contado do fim do último período letivo cursado, já passou
			if (prazoExtensaoAcesso != null) {
				if (matriculado != null && matriculado) {
					throw new LyceumException(MensagemLyceum.get("ServicoAlunoImpl.validarLoginAluno.prazo.extensao.acesso.se.aplica.a.alunos.nao.matriculados"));
				}

				DataMap ultimoPeriodoLetivoMap = obterUltimoPeriodoLetivoHistoricoMatricula(codAlunoRetorno);

				// A student with no enrollment history, or whose last period has no end date, is
				// never expired by the extension period.
				if (ultimoPeriodoLetivoMap != null && !ultimoPeriodoLetivoMap.isEmpty()) {
					Date dataFimPeriodoLetivo = ultimoPeriodoLetivoMap.getDate("dt_fim");
					Date dataCorrente = servicoData.getDataCorrenteSemHoraDate();
					// The comparison is strict. With prazo 30 and a period ending on day D, access
					// is still valid on D+30 and expires from D+31.
					if (dataFimPeriodoLetivo != null && dataCorrente.after(DataUtil.adicionaDias(dataFimPeriodoLetivo, prazoExtensaoAcesso.intValue()))) {
						alunoValido = false;
					}
				}
			}

			alunoMap.put("valido", alunoValido);

			return alunoMap;
		}

		// Null means no student matched. A found student with a wrong password is returned with
		// valido false instead.
		return null;
	}

	@Override
	public List<DataMap> listarPeriodosLetivosValidos(Long prazoExtensaoAcesso, Short ano) {
		Date dataCorrente = servicoData.getDataCorrenteSemHoraDate();

		Map<String, Object> pars = new HashMap<String, Object>();

		String consulta = "SELECT pl.ANO as ano, pl.PERIODO as periodo ";
		consulta += "FROM LY_PERIODO_LETIVO pl ";
		// A period counts if it has already started and ended no earlier than today minus the
		// prazo. With prazo 30, a period that ended 30 days ago still qualifies. Without a prazo,
		// only periods covering today qualify.
		consulta += "WHERE DT_INICIO <= :dataInicio AND DT_FIM >= :dataFim ";

		if (ano != null) {
			consulta += "AND pl.ANO = :ano ";
			pars.put("ano", ano);
		}

		pars.put("dataInicio", dataCorrente);
		pars.put("dataFim", prazoExtensaoAcesso == null ? dataCorrente : DataUtil.subtraiDias(dataCorrente, prazoExtensaoAcesso.intValue()));

		return repositorio.buscarSqlMap(consulta, pars);
	}

	@Override
	public DataMap obterUltimoPeriodoLetivoHistoricoMatricula(String codAluno) {
		String consulta = "SELECT hm.ANO as ano, hm.SEMESTRE as semestre, pl.DT_INICIO as dt_inicio, pl.DT_FIM as dt_fim ";
		consulta += "FROM LY_HISTMATRICULA hm ";
		consulta += "INNER JOIN LY_PERIODO_LETIVO pl ON pl.ANO = hm.ANO AND pl.PERIODO = hm.SEMESTRE ";
		consulta += "WHERE hm.ALUNO = :codAluno ";
		// Newest year, then semester, comes first. The inner join drops history rows that have no
		// matching LY_PERIODO_LETIVO.
		consulta += "ORDER BY hm.ANO DESC, hm.SEMESTRE DESC ";

		Map<String, Object> pars = new HashMap<String, Object>();

		pars.put("codAluno", codAluno);

		return repositorio.buscaResultadoUnicoSql(consulta, pars);
	}

	@Override
	public String obterCodFaculdadeDoAluno(String codAluno) {
		String consulta = "SELECT c.FACULDADE as faculdade ";
		consulta += "FROM LY_ALUNO a ";
		consulta += "INNER JOIN LY_CURSO c ON c.CURSO = a.CURSO ";
		consulta += "WHERE a.ALUNO = :codAluno ";

		Map<String, Object> pars = new HashMap<String, Object>();

		pars.put("codAluno", codAluno);

		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, pars);

		// Null both when the student does not exist and when the course has no row, because of the
		// inner join.
		return itemMap == null ? null : itemMap.getString("faculdade");
	}

	@Override
	@Transactional
	public void inserirFlexFieldsAluno(DataMap alunoFlexFieldsMap) {
		Ly_fl_aluno alunoFlexFields = (Ly_fl_aluno) repositorio.buscarPorPK(alunoFlexFieldsMap.getString("ALUNO"), Ly_fl_aluno.class);

		// A second insert for the same ALUNO key is rejected instead of overwriting the existing
		// flexfields.
		if (!Validacoes.ehNullOuVazio(alunoFlexFields)) {
			throw new LyceumException(MensagemLyceum.get("Aluno informado já possui flexfields cadastrados."));
		}

		alunoFlexFields = new Ly_fl_aluno();

		alunoFlexFields = ConversorMapEntidade.mapParaEntidade(alunoFlexFieldsMap, alunoFlexFields);

		// The entity is validated only after the map is copied into it and before anything is
		// written.
		validarAlunoFlexFields(alunoFlexFields);

		repositorio.inserir(alunoFlexFields);
	}

	@Override
	public List<DataMap> listarAlunosPadaAndamentoSolicitacao(String aluno, String nomeCompleto, String curso, String turma, String unidadeFisica, String alunosComMatriculaEfetivada, QueryAttributes queryAttributes)
	{
		// A null or blank flag leaves the enrollment filter off.
		Boolean matriculaEfetiva = false;
		StringBuilder query = new StringBuilder(
			"SELECT DISTINCT LY_SOLICITACAO_SERV.ALUNO, VW_ALUNO.NOME_COMPL, VW_ALUNO.CURSO, UNIDADE_FISICA " +
			"FROM VW_ALUNO, LY_SOLICITACAO_SERV " +
			"WHERE LY_SOLICITACAO_SERV.ALUNO = VW_ALUNO.ALUNO ");

		Map<String, Object> params = new HashMap<String, Object>();

		if(!Validacoes.ehNullOuVazio(alunosComMatriculaEfetivada))
		{
			matriculaEfetiva = Formatador.formataBoolean(alunosComMatriculaEfetivada);
		}


		if (matriculaEfetiva)
		{
			// Keeps students with at least one enrollment in situation Matriculado and no
			// pre-enrollment row at all.
			query.append(" AND LY_SOLICITACAO_SERV.ALUNO IN (" +
							"SELECT DISTINCT LY_MATRICULA.ALUNO " +
							"                                  FROM LY_MATRICULA " +
							"                                  WHERE NOT EXISTS(SELECT DISTINCT * " +
							"                                                   FROM LY_PRE_MATRICULA " +
							"                                                   WHERE LY_PRE_MATRICULA.ALUNO = LY_MATRICULA.ALUNO) " +
							"                                  AND LY_MATRICULA.SIT_MATRICULA = 'Matriculado' " +
							"                                  AND LY_MATRICULA.ALUNO = LY_SOLICITACAO_SERV.ALUNO) ");
		}

		if (!Validacoes.ehNullOuVazio(turma))
		{
			query.append(" AND LY_SOLICITACAO_SERV.ALUNO IN (SELECT DISTINCT M.ALUNO FROM LY_MATRICULA M " +
						 "                                   WHERE TURMA = :turma) ");
			params.put("turma", turma);
		}

		if (!Validacoes.ehNullOuVazio(curso))
		{
			query.append(" AND VW_ALUNO.CURSO = :curso ");
			params.put("curso", curso);
		}

		if (!Validacoes.ehNullOuVazio(unidadeFisica))
		{
			query.append(" AND VW_ALUNO.UNIDADE_FISICA = :unidadeFisica ");
			params.put("unidadeFisica", unidadeFisica);
		}

		if (!Validacoes.ehNullOuVazio(aluno))
		{
			query.append(" AND VW_ALUNO.ALUNO = :aluno ");
			params.put("aluno", aluno);
		}

		if (!Validacoes.ehNullOuVazio(nomeCompleto) && !nomeCompleto.trim().equals(""))
		{
			// Substring match built with '+' string concatenation in SQL Server syntax.
			// Whitespace-only names were excluded above.
			query.append(" AND VW_ALUNO.NOME_COMPL LIKE '%'+ :nomeCompleto +'%' ");
			params.put("nomeCompleto", nomeCompleto);
		}


		// Every earlier fragment ends with a space, so ORDER BY is appended without a leading one.
		query.append("ORDER BY LY_SOLICITACAO_SERV.ALUNO, VW_ALUNO.NOME_COMPL," +
				"VW_ALUNO.CURSO");


		return repositorio.buscarSqlMap(query.toString(), params, queryAttributes);
	}

	@Override
	@Transactional
	public void reabrirEncerramentoAluno(DataMap dadosMap) {
		Validacoes.validarObjetoNuloOuVazio(dadosMap, "aonline.infoPessoais.reabertura.aluno.dados.nao.informados");

		String Sql = "";
		String codAluno = dadosMap.getString("CodigoAluno");
		Date dataReabertura = dadosMap.getDate("DataReabertura");
		Boolean AlteraSitMatriculaParaMatriculado = dadosMap.getBoolean("AlteraSitMatriculaParaMatriculado");

		Validacoes.validarCampoObrigatorio(dataReabertura, "Data de Reabertura do Aluno");
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		Ly_aluno aluno = (Ly_aluno) repositorio.buscarPorId(codAluno, Ly_aluno.class);
		if (aluno == null) {
			throw new LyceumException(
				MensagemLyceum.getReplace("aonline.infoPessoais.reabertura.aluno.nao.existe", codAluno));
		}

		Ly_pessoa pessoa = (Ly_pessoa) repositorio.buscarPorId(aluno.getPessoa(), Ly_pessoa.class);

		// A person with a recorded death date cannot be reopened.
		if (!Validacoes.ehNullOuVazio(pessoa.getDt_falecimento())) {
			throw new LyceumException(
				MensagemLyceum.getReplace("aonline.infoPessoais.reabertura.aluno.existe.dataFalecimento", codAluno));
		}

		DataMap alunoMap = new DataMap();

		alunoMap.put("codAluno", codAluno);
		alunoMap.put("situacaoAluno", SituacaoAluno.Ativo);
		// The call number is cleared when the student becomes active again.
		alunoMap.put("numChamada", "");
		alterarAluno(alunoMap, null);
		
		// The flag must be present in the map. A null value cannot be unboxed here.
		if (AlteraSitMatriculaParaMatriculado) {
			alterarSituacaoMatriculasDoAluno(codAluno, "Matriculado", servicoData.getDataCorrenteSemHoraDate(), dataReabertura);
		}

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("dataReabertura", dataReabertura);
		params.put("codAluno", codAluno);
		// Only conclusion rows not yet reopened get the date. Earlier reopening dates are kept.
		// This runs in the same transaction as the student update above.
		Sql = "UPDATE LY_H_CURSOS_CONCL SET DT_REABERTURA = :dataReabertura " +
			  "WHERE ALUNO = :codAluno AND DT_REABERTURA IS NULL";

		repositorio.executaSQL(Sql, params);
	}
	
	/**
	 * Finds students by code, name, CPF, passport or teaching unit through their current or past
	 * enrollments. Each row holds student, person and FL_FIELD data.
	 */
	@Override
	public List<DataMap> buscarAlunoPessoaPorUnidadeEnsino(String codAluno, String nomeCompletoPessoa, String cpf, String codUnidadeEnsino, String passaporte) {

		// Current enrollments (ly_matricula) united with the enrollment history (ly_histmatricula)
		String consulta = "SELECT DISTINCT T.* FROM ";
		consulta += "(SELECT DISTINCT " ; 
		consulta += "a.ALUNO as codAluno, " ;
		consulta += "a.PESSOA as codPessoa, " ; 
		consulta += "a.TURMA_PREF as turmaPreferencial, " ; 
		consulta += "a.CURSO as codCurso, " ;
		consulta += "a.TURNO as codTurno, " ;
		consulta += "a.CURRICULO as codCurriculo, " ;
		consulta += "a.SERIE as codSerie, " ;
		consulta += "a.ANO_INGRESSO as anoIngresso, " ;
		consulta += "a.SEM_INGRESSO as semestreIngresso, " ;
		consulta += "a.TIPO_INGRESSO as codTipoIngresso, " ;
		consulta += "a.ANOCONCL_2G as anoConclusao2Grau, " ;
		consulta += "a.UNIDADE_ENSINO as unidadeEns, " ;
		consulta += "a.UNIDADE_FISICA as unidadeFisica, " ;
		consulta += "a.TIPO_ALUNO as tipoAluno, " ;
		consulta += "a.E_MAIL_INTERNO as EMailInterno, " ;
		consulta += "a.DT_INGRESSO as dataIngresso, " ;
		consulta += "a.SIT_ALUNO as sit_aluno, " ;
		consulta += "p.NOME_COMPL as nomeCompletoPessoa, " ;
		consulta += "p.CPF as cpf, " ;
		consulta += "p.PASSAPORTE as passaporte, " ;
		consulta += "p.CELULAR as celular, " ;
		consulta += "p.FONE as telefone, " ;		
		consulta += "p.SENHA_TAC as senha_tac, " ;
		consulta += "p.E_MAIL as emailExterno, " ;
		consulta += "ffa.FL_FIELD_01 FL_FIELD_01, ";
		consulta += "ffa.FL_FIELD_02 FL_FIELD_02, ";
		consulta += "ffa.FL_FIELD_03 FL_FIELD_03, ";
		consulta += "ffa.FL_FIELD_04 FL_FIELD_04, ";
		consulta += "ffa.FL_FIELD_05 FL_FIELD_05, ";
		consulta += "ffa.FL_FIELD_06 FL_FIELD_06, ";
		consulta += "ffa.FL_FIELD_07 FL_FIELD_07, ";
		consulta += "ffa.FL_FIELD_08 FL_FIELD_08, ";
		consulta += "ffa.FL_FIELD_09 FL_FIELD_09, ";
		consulta += "ffa.FL_FIELD_10 FL_FIELD_10, ";
		consulta += "ffa.FL_FIELD_11 FL_FIELD_11, ";
		consulta += "ffa.FL_FIELD_12 FL_FIELD_12, ";
		consulta += "ffa.FL_FIELD_13 FL_FIELD_13, ";
		consulta += "ffa.FL_FIELD_14 FL_FIELD_14, ";
		consulta += "ffa.FL_FIELD_15 FL_FIELD_15, ";
		consulta += "ffa.FL_FIELD_16 FL_FIELD_16, ";
		consulta += "ffa.FL_FIELD_17 FL_FIELD_17, ";
		consulta += "ffa.FL_FIELD_18 FL_FIELD_18, ";
		consulta += "ffa.FL_FIELD_19 FL_FIELD_19, ";
		consulta += "ffa.FL_FIELD_20 FL_FIELD_20, ";
		consulta += "ffa.FL_FIELD_21 FL_FIELD_21, ";
		consulta += "ffa.FL_FIELD_22 FL_FIELD_22, ";
		consulta += "ffa.FL_FIELD_23 FL_FIELD_23, ";
		consulta += "ffa.FL_FIELD_24 FL_FIELD_24, ";
		consulta += "ffa.FL_FIELD_25 FL_FIELD_25, ";
		consulta += "ffa.FL_FIELD_26 FL_FIELD_26, ";
		consulta += "ffa.FL_FIELD_27 FL_FIELD_27, ";
		consulta += "ffa.FL_FIELD_28 FL_FIELD_28, ";
		consulta += "ffa.FL_FIELD_29 FL_FIELD_29, ";
		consulta += "ffa.FL_FIELD_30 FL_FIELD_30, ";
		consulta += "ffa.FL_FIELD_31 FL_FIELD_31, ";
		consulta += "ffa.FL_FIELD_32 FL_FIELD_32, ";
		consulta += "ffa.FL_FIELD_33 FL_FIELD_33, ";
		consulta += "ffa.FL_FIELD_34 FL_FIELD_34, ";
		consulta += "ffa.FL_FIELD_35 FL_FIELD_35, ";
		consulta += "ffa.FL_FIELD_36 FL_FIELD_36, ";
		consulta += "ffa.FL_FIELD_37 FL_FIELD_37, ";
		consulta += "ffa.FL_FIELD_38 FL_FIELD_38, ";
		consulta += "ffa.FL_FIELD_39 FL_FIELD_39, ";
		consulta += "ffa.FL_FIELD_40 FL_FIELD_40 ";
		consulta += "FROM LY_ALUNO a ";
		consulta += "LEFT JOIN LY_PESSOA p ON p.PESSOA = a.PESSOA ";
		consulta += "LEFT JOIN LY_FL_ALUNO ffa ON ffa.aluno = a.aluno ";
		consulta += "INNER JOIN LY_CURSO Curso ON Curso.curso = a.curso ";
		consulta += "INNER JOIN ly_matricula m on m.aluno = a.aluno ";
		consulta += "INNER JOIN ly_turma t on t.disciplina = m.disciplina and t.turma = m.turma and t.ano = m.ano and t.semestre = m.semestre ";
		consulta += "WHERE ";
		// Each optional filter uses the pattern "(:x is not null and match) or :x is null", so a
		// null argument turns that filter off. Both UNION branches must keep the same filters and
		// the same column list in the same order.
		consulta += "m.sit_matricula in (:sitMatriculado, :sitDispensado, :sitRepNota, :sitRepFreq, :sitAprovado, :sitTrancado, :sitInconcluido) and ";
		// codAluno is passed to LIKE unchanged, so it matches exactly unless the caller includes
		// its own wildcards.
		consulta += "(((:codAluno is not null) and (a.ALUNO like :codAluno)) or (:codAluno is null)) and ";
		consulta += "(((:nomeCompletoPessoa is not null) and (p.NOME_COMPL like :nomeCompletoPessoa)) or (:nomeCompletoPessoa is null)) and ";
		consulta += "(((:cpf is not null) and (p.CPF = :cpf)) or (:cpf is null)) and ";  
		// The unit filter matches the class's responsible unit (t.UNIDADE_RESPONSAVEL), not the
		// student's own UNIDADE_ENSINO.
		consulta += "(((:codUnidadeEnsino is not null) and (t.UNIDADE_RESPONSAVEL = :codUnidadeEnsino)) or (:codUnidadeEnsino is null)) and ";
		consulta += "(((:passaporte is not null) and (p.PASSAPORTE = :passaporte)) or (:passaporte is null)) ";
		consulta += " UNION ";
		consulta += "SELECT DISTINCT ";
		consulta += "a.ALUNO as codAluno, " ;
		consulta += "a.PESSOA as codPessoa, " ;
		consulta += "a.TURMA_PREF as turmaPreferencial, " ;
		consulta += "a.CURSO as codCurso, " ;
		consulta += "a.TURNO as codTurno, " ;
		consulta += "a.CURRICULO as codCurriculo, " ;
		consulta += "a.SERIE as codSerie, " ;
		consulta += "a.ANO_INGRESSO as anoIngresso, " ;
		consulta += "a.SEM_INGRESSO as semestreIngresso, " ;
		consulta += "a.TIPO_INGRESSO as codTipoIngresso, " ;
		consulta += "a.ANOCONCL_2G as anoConclusao2Grau, " ;
		consulta += "a.UNIDADE_ENSINO as unidadeEns, " ;
		consulta += "a.UNIDADE_FISICA as unidadeFisica, " ;
		consulta += "a.TIPO_ALUNO as tipoAluno, " ;
		consulta += "a.E_MAIL_INTERNO as EMailInterno, " ;
		consulta += "a.DT_INGRESSO as dataIngresso, " ;
		consulta += "a.SIT_ALUNO as sit_aluno, " ;		
		consulta += "p.NOME_COMPL as nomeCompletoPessoa, " ;
		consulta += "p.CPF as cpf, " ;
		consulta += "p.PASSAPORTE as passaporte, " ;
		consulta += "p.CELULAR as celular, " ;
		consulta += "p.FONE as telefone, " ;		
		consulta += "p.SENHA_TAC as senha_tac, " ;
		consulta += "p.E_MAIL as emailExterno, " ;

		consulta += "ffa.FL_FIELD_01 FL_FIELD_01, ";
		consulta += "ffa.FL_FIELD_02 FL_FIELD_02, ";
		consulta += "ffa.FL_FIELD_03 FL_FIELD_03, ";
		consulta += "ffa.FL_FIELD_04 FL_FIELD_04, ";
		consulta += "ffa.FL_FIELD_05 FL_FIELD_05, ";
		consulta += "ffa.FL_FIELD_06 FL_FIELD_06, ";
		consulta += "ffa.FL_FIELD_07 FL_FIELD_07, ";
		consulta += "ffa.FL_FIELD_08 FL_FIELD_08, ";
		consulta += "ffa.FL_FIELD_09 FL_FIELD_09, ";
		consulta += "ffa.FL_FIELD_10 FL_FIELD_10, ";
		consulta += "ffa.FL_FIELD_11 FL_FIELD_11, ";
		consulta += "ffa.FL_FIELD_12 FL_FIELD_12, ";
		consulta += "ffa.FL_FIELD_13 FL_FIELD_13, ";
		consulta += "ffa.FL_FIELD_14 FL_FIELD_14, ";
		consulta += "ffa.FL_FIELD_15 FL_FIELD_15, ";
		consulta += "ffa.FL_FIELD_16 FL_FIELD_16, ";
		consulta += "ffa.FL_FIELD_17 FL_FIELD_17, ";
		consulta += "ffa.FL_FIELD_18 FL_FIELD_18, ";
		consulta += "ffa.FL_FIELD_19 FL_FIELD_19, ";
		consulta += "ffa.FL_FIELD_20 FL_FIELD_20, ";
		consulta += "ffa.FL_FIELD_21 FL_FIELD_21, ";
		consulta += "ffa.FL_FIELD_22 FL_FIELD_22, ";
		consulta += "ffa.FL_FIELD_23 FL_FIELD_23, ";
		consulta += "ffa.FL_FIELD_24 FL_FIELD_24, ";
		consulta += "ffa.FL_FIELD_25 FL_FIELD_25, ";
		consulta += "ffa.FL_FIELD_26 FL_FIELD_26, ";
		consulta += "ffa.FL_FIELD_27 FL_FIELD_27, ";
		consulta += "ffa.FL_FIELD_28 FL_FIELD_28, ";
		consulta += "ffa.FL_FIELD_29 FL_FIELD_29, ";
		consulta += "ffa.FL_FIELD_30 FL_FIELD_30, ";
		consulta += "ffa.FL_FIELD_31 FL_FIELD_31, ";
		consulta += "ffa.FL_FIELD_32 FL_FIELD_32, ";
		consulta += "ffa.FL_FIELD_33 FL_FIELD_33, ";
		consulta += "ffa.FL_FIELD_34 FL_FIELD_34, ";
		consulta += "ffa.FL_FIELD_35 FL_FIELD_35, ";
		consulta += "ffa.FL_FIELD_36 FL_FIELD_36, ";
		consulta += "ffa.FL_FIELD_37 FL_FIELD_37, ";
		consulta += "ffa.FL_FIELD_38 FL_FIELD_38, ";
		consulta += "ffa.FL_FIELD_39 FL_FIELD_39, ";
		consulta += "ffa.FL_FIELD_40 FL_FIELD_40 ";

		consulta += "FROM LY_ALUNO a ";
		consulta += "LEFT JOIN LY_PESSOA p ON p.PESSOA = a.PESSOA ";
		consulta += "LEFT JOIN LY_FL_ALUNO ffa ON ffa.aluno = a.aluno ";			
		consulta += "INNER JOIN LY_CURSO Curso ON Curso.curso = a.curso ";
		consulta += "INNER JOIN ly_histmatricula m on m.aluno = a.aluno ";
		consulta += "INNER JOIN ly_turma t on t.disciplina = m.disciplina and t.turma = m.turma and t.ano = m.ano and t.semestre = m.semestre ";
		consulta += "WHERE ";
		// History rows count only in these four situations. Matriculado, Dispensado and
		// Inconcluido are accepted only from the current enrollment table.
		consulta += "m.situacao_hist in (:sitRepNota, :sitRepFreq, :sitAprovado, :sitTrancado) and ";
		consulta += "(((:codAluno is not null) and (a.ALUNO like :codAluno)) or (:codAluno is null)) and ";
		consulta += "(((:nomeCompletoPessoa is not null) and (p.NOME_COMPL like :nomeCompletoPessoa)) or (:nomeCompletoPessoa is null)) and ";
		consulta += "(((:cpf is not null) and (p.CPF = :cpf)) or (:cpf is null)) and ";  
		consulta += "(((:codUnidadeEnsino is not null) and (t.UNIDADE_RESPONSAVEL = :codUnidadeEnsino)) or (:codUnidadeEnsino is null)) and ";
		consulta += "(((:passaporte is not null) and (p.PASSAPORTE = :passaporte)) or (:passaporte is null)) ";			
		// UNION drops rows repeated across the current and history branches. A student with no
		// enrollment row in either table is never returned, whatever the filters.
		consulta += ") AS T";			
		
		Map<String,Object> pars = new HashMap<String, Object>();

		pars.put("sitMatriculado",     "Matriculado");
		pars.put("sitDispensado",      "Dispensado");
		pars.put("sitRepNota",         "Rep Nota");
		pars.put("sitRepFreq",         "Rep Freq");
		pars.put("sitAprovado",        "Aprovado");
		pars.put("sitTrancado",        "Trancado");
		pars.put("sitInconcluido",     "Inconcluido");
		
		pars.put("codAluno",             codAluno);
		// The name is wrapped in % for a substring match. For example, "Silva" becomes "%Silva%".
		// Null stays null so the filter stays off.
		pars.put("nomeCompletoPessoa",   nomeCompletoPessoa == null ? null :  "%" + nomeCompletoPessoa + "%");
		pars.put("cpf",                  cpf);
		pars.put("codUnidadeEnsino",     codUnidadeEnsino);
		pars.put("passaporte",           passaporte);

		pars.put("sitRepNota", "Rep Nota");
		pars.put("sitRepFreq", "Rep Freq");
		pars.put("sitAprovado", "Aprovado");
		pars.put("sitTrancado", "Trancado");	
			
		List<DataMap> listaMatricula = repositorio.buscarSqlMap(consulta, pars);			

		return listaMatricula;
	}

	/**
	 * Wraps the lookup result in a map under the key "outraFaculdade".
	 */
	@Override
	public DataMap obterOutraFaculdade(String faculdade) {
		
		Validacoes.validarCampoObrigatorio(faculdade, "Unidade");
					
		// The query selects the same code it filters on, so when a matching row exists the
		// returned value equals the argument.
		String outraFaculdade = (String) repositorio.buscarPrimeiroCampo("SELECT o.id.outraFaculdade FROM OutrasFaculdades o WHERE o.id.outraFaculdade = :faculdade ",new String[] { "faculdade"},new Object[] { faculdade });
	
		DataMap retorno = new DataMap();
		retorno.put("outraFaculdade", outraFaculdade);
		return retorno;
	}
	
	/**
	 * Returns true only when a ly_periodo_letivo row exists for the given year and period. Both
	 * arguments are required and are checked before the query runs.
	 */
	@Override
	@Transactional
	public boolean verificarAnoPeriodoConclusao(Short anoConclusao, Byte periodoConclusao) {
		Validacoes.validarCampoObrigatorio(anoConclusao, "Ano de Conclusão");
		Validacoes.validarCampoObrigatorio(periodoConclusao, "Período de Conclusão");
				
		String consulta = " Select 1 from ly_periodo_letivo where ano = :anoConclusao and periodo = :periodoConclusao ";
		
		//Lista params
		DataMap params = new DataMap();
				
		params.put("anoConclusao",anoConclusao);
		params.put("periodoConclusao",periodoConclusao);
							
		//Consulta
		if(repositorio.buscaResultadoUnicoSql(consulta, params)!=null) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Builds the list of students to close as graduates, with course, shift, curriculum, unit,
	 * credits and planned classes for each one.
	 */
	@Override
	public List<DataMap> obterDadosEncerrarFormados(
			String pUtilizaTabelaFormandos, String pUnidade,
			String pTipoCurso, String pCurso, String pTurmaPref, String pTurno,
			String pCurriculo, Short pAnoIngresso, Byte pPeriodoIngresso, List<DataMap> listaAlunosMap) {
		
		//Variaveis
		List<DataMap> retornoEncerrarFormados = new ArrayList<DataMap>();
		String consulta =  " SELECT "; 
		consulta += "	LY_ALUNO.ALUNO, LY_ALUNO.CURSO, LY_ALUNO.TURNO, LY_ALUNO.CURRICULO, ";
 		consulta += "	CURSO.FACULDADE, LY_CURRICULO.CREDITOS, LY_CURRICULO.AULAS_PREVISTAS ";
		consulta += " FROM LY_ALUNO, VW_CURSO CURSO, LY_CURRICULO ";
		
		Boolean bAux = false;
		String sAlunos = null;
		
		//Lista params
		Map<String,Object> params = new HashMap<String, Object>();
		
		//JOINS
		if(!Validacoes.ehNullOuVazio(pUtilizaTabelaFormandos) && pUtilizaTabelaFormandos.equals("S")) {
			consulta += " , LY_FORMANDOS ";
			consulta += " Where ";
			consulta += "	LY_ALUNO.ALUNO = LY_FORMANDOS.ALUNO ";
			consulta += "	and LY_ALUNO.CURSO = LY_FORMANDOS.CURSO ";
			bAux = true;
		}
		// Every later filter begins with "and", so a WHERE must already be open here. With the
		// graduates table, WHERE opens on the LY_FORMANDOS join and these course joins follow with
		// "and"; otherwise WHERE opens on the course join itself.
		if(bAux) {
			consulta += " and LY_ALUNO.CURSO = CURSO.CURSO ";
			consulta += " and LY_ALUNO.CURSO = LY_CURRICULO.CURSO ";
			consulta += " and LY_ALUNO.TURNO = LY_CURRICULO.TURNO ";
			consulta += " and LY_ALUNO.CURRICULO = LY_CURRICULO.CURRICULO ";			
		}
		else {
			consulta += " Where LY_ALUNO.CURSO = CURSO.CURSO ";
			consulta += " and LY_ALUNO.CURSO = LY_CURRICULO.CURSO ";
			consulta += " and LY_ALUNO.TURNO = LY_CURRICULO.TURNO ";
			consulta += " and LY_ALUNO.CURRICULO = LY_CURRICULO.CURRICULO ";
		}
		
		//Lista params
		if(!Validacoes.ehNullOuVazio(pUnidade)) {
			consulta += " and CURSO.FACULDADE = :pUnidade ";
			params.put("pUnidade", pUnidade);
		}
		if(!Validacoes.ehNullOuVazio(pTipoCurso)) {
			consulta += " and CURSO.TIPO = :pTipoCurso ";
			params.put("pTipoCurso", pTipoCurso);
		}
		if(!Validacoes.ehNullOuVazio(pCurso)) {
			consulta += " and LY_ALUNO.CURSO = :pCurso ";
			params.put("pCurso", pCurso);
		}
		if(!Validacoes.ehNullOuVazio(pTurmaPref)) {
			consulta += " and LY_ALUNO.TURMA_PREF = :pTurmaPref ";
			params.put("pTurmaPref", pTurmaPref);
		}
		if(!Validacoes.ehNullOuVazio(pTurno)) {
			consulta += " and LY_ALUNO.TURNO = :pTurno ";
			params.put("pTurno", pTurno);
		}
		if(!Validacoes.ehNullOuVazio(pCurriculo)) {
			consulta += " and LY_ALUNO.CURRICULO = :pCurriculo ";
			params.put("pCurriculo", pCurriculo);
		}
		if(!Validacoes.ehNullOuVazio(listaAlunosMap)) { 		
			// each student code is bound as its own named parameter
			int indiceAluno = 0;
			for(DataMap m : listaAlunosMap) {
				// Each student code gets its own numbered parameter. For example, three students
				// give IN ( :pAlunoLista0 , :pAlunoLista1 , :pAlunoLista2 ).
				String nomeParAluno = "pAlunoLista" + indiceAluno++;
				params.put(nomeParAluno, m.getString("codigo"));
				if(!Validacoes.ehNullOuVazio(sAlunos)) {
					sAlunos += ", :" + nomeParAluno + " ";
				}
				else {
					sAlunos = " :" + nomeParAluno + " ";
				}
			} 			
		}
		// An empty or null student list adds no IN clause, so every student passing the other
		// filters is returned.
		if(!Validacoes.ehNullOuVazio(sAlunos)) {
			consulta += " and LY_ALUNO.ALUNO IN (" + sAlunos + ") ";
		}
		
		// Only active students on a curriculum not marked TESE_DISSERTACAO = 'S' are returned,
		// ordered by course and then by student.
		consulta += " and LY_ALUNO.SIT_ALUNO = 'Ativo' "; 
		consulta += " and LY_CURRICULO.TESE_DISSERTACAO <> 'S' ";
		consulta += " ORDER BY LY_ALUNO.CURSO,LY_ALUNO.ALUNO ";
		
       //Consulta
       retornoEncerrarFormados = repositorio.buscarSqlMap(consulta.toString(), params);
       
	   return retornoEncerrarFormados;
	}

	
	@Override
	@Transactional
	public void atualizaSituacaoMatriculaRemocaoEncerramentos(String pAluno,  Date pDtEncerramento) {
		Validacoes.validarCampoObrigatorio(pAluno, "aluno");
		
		//Lista params
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("pAluno", pAluno);
		
		//Consulta
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT * FROM LY_MATRICULA ");		
		consultaSQL.append(" WHERE aluno = :pAluno ");
		consultaSQL.append("     and sit_matricula in ('Cancelado') ");
		List<Ly_matricula> lista =  repositorio.buscarSQLDTO(consultaSQL.toString(),params,Ly_matricula.class);
			
		for (Ly_matricula m : lista) {
			
			// The new state is a copy, so m keeps the values as read. Both the before and after
			// states go to alterarSituacaoMatricula.
			Ly_matricula nova = new Ly_matricula();
			nova.putAll(m);
			nova.setSit_matricula("Matriculado");
			// The closing date is stored as the last-change date. It is not validated and may be
			// null.
			nova.setDt_ultalt(pDtEncerramento);
			
			servicoMatricula.alterarSituacaoMatricula(nova, m);
						
		}
		
	}
	
	/**
	 * Returns true when a LY_LANC_DEBITO row with this id exists. A null id fails validation
	 * before any query is run.
	 */
	public boolean existeLancDebito(Long pLancDebito) {
		Validacoes.validarCampoObrigatorio(pLancDebito, "Lanc Debito");
		
		//Lista params
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("pLancDebito", pLancDebito);
		
		//Consulta
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT 1 FROM LY_LANC_DEBITO ");		
		consultaSQL.append(" WHERE lanc_debito = :pLancDebito ");
		DataMap resultado =  repositorio.buscaResultadoUnicoSql(consultaSQL.toString(),params);
		if(!Validacoes.ehNullOuVazio(resultado)) {
			return true;
		}
		return false;
	} 
	
	/**
	 * @param pAluno
	 * @param pCurso
	 * @param pDtEncerramento
	 * @return mensagem ou Null nao houve erro
	 */
	@Override
	@Transactional
    public String atualizaVerificandoAjusteDivParcelada(final String pAluno, final String pCurso, final Date pDtEncerramento, String pDesfazerAcertoFinanceiro) {
    	String retorno = null;
    	boolean bexisteLancDebito;
    	// Only the student is required; pCurso is passed on to the financial-option lookup as
    	// given.
    	Validacoes.validarCampoObrigatorio(pAluno, "aluno");
    	
    	Map<String, Object> pars = new HashMap<String, Object>();
    	pars.put("pAluno",pAluno);
    	StringBuilder consultaSQL = new StringBuilder();
    	consultaSQL.append(" SELECT DISTINCT ANO, SEMESTRE, LANC_DEB FROM LY_MATRICULA ");
    	consultaSQL.append(" WHERE aluno = :pAluno ");
		consultaSQL.append("     and LANC_DEB is not null ");
		// Only SEMESTRE is descending; ANO stays ascending.
		consultaSQL.append(" ORDER BY ANO, SEMESTRE DESC ");
		List<Ly_matricula> lista = repositorio.buscarSQLDTO(consultaSQL.toString(), pars, Ly_matricula.class);
		
		for (Ly_matricula m : lista) { 
			Short sAno = m.getAno();
			Byte   sSem = m.getSemestre();
			Long  sLanc_Deb = m.getLanc_deb();
            /**
             * Obtem as opcoes financeiras do curso / periodo
             */
            OpcaoFinanceira opcoes = servicoOpcoesFinanceiras.obtemOpcaoFinanceira(pCurso, sAno, sSem);
            // The adjustment procedure runs only for periods whose financial option enables it and
            // whose debit entry exists.
            if (opcoes.getAjustaDescDivparc()) {
            	bexisteLancDebito = existeLancDebito(sLanc_Deb);
            	if (bexisteLancDebito) {
					Vb_ajusta_desc_divparc.Params params = new Vb_ajusta_desc_divparc.Params();
					// The procedure is given the current database session id.
					params.setP_sessao_id(dataBaseUtil.getCurrentSPID());
					params.setP_lanc_deb(new BigDecimal(sLanc_Deb));
					params.setP_dt_reabertura(pDtEncerramento);
					params.setP_opcao(new BigDecimal(opcoes.getOpcao()));
					try {
						Vb_ajusta_desc_divparc.execute(repositorio, params);
					} catch (Exception e) {
						// A failure is not rethrown. The loop goes on with the next period, and
						// the message stays set even if later periods succeed.
						retorno = "problema ao executar a Vb_ajusta_desc_divparc";
					}
            	}
            }			
		} 		
        return retorno;
    }    
				
  
	@Override
	public List<DataMap> obterDadosRemoverEncerramento(String pTurmaPref, List<DataMap> listaAlunosMap, String pCurso, String pTurno,
			String pCurriculo, Short pAnoIngresso, Byte pPeriodoIngresso) {

		List<DataMap> retornoRemoverEncerramento = new ArrayList<>();

		// Inner joins drop conclusion rows whose entry year and period have no matching row in
		// ly_periodo_letivo.
		String consulta = " SELECT C.CURSO, C.TURNO, C.CURRICULO, C.ALUNO, C.DT_ENCERRAMENTO, C.MOTIVO, P.ID_REDUZIDA " + 
				" FROM LY_H_CURSOS_CONCL C" + 
				" Join ly_periodo_letivo P" + 
				" ON  C.ano_ingresso = P.ano and " + 
				" C.sem_ingresso = P.periodo " + 
				" Join ly_aluno a" + 
				" ON C.aluno = a.aluno ";

		String sAlunos = null;
		Map<String, Object> params = new HashMap<String, Object>();

		// The always-true condition lets every optional filter start with "and".
		consulta += " Where 1 = 1 ";

		if (!Validacoes.ehNullOuVazio(pCurso)) {
			consulta +=" and c.CURSO = :pCurso ";
			params.put("pCurso", pCurso);
		}

		if (!Validacoes.ehNullOuVazio(pTurno)) {
			consulta +=" and c.TURNO = :pTurno ";
			params.put("pTurno", pTurno);
		}

		if (!Validacoes.ehNullOuVazio(pCurriculo)) {
			consulta +=" and c.CURRICULO = :pCurriculo ";
			params.put("pCurriculo", pCurriculo);
		}

		if (!Validacoes.ehNullOuVazio(pTurmaPref)) {
			consulta +=" and a.TURMA_PREF = :pTurmaPref ";
			params.put("pTurmaPref", pTurmaPref);
		}

		if (!Validacoes.ehNullOuVazio(pAnoIngresso)) {
			consulta +=" and c.ano_ingresso = :pAnoIngresso ";
			params.put("pAnoIngresso", pAnoIngresso);
		}

		if (!Validacoes.ehNullOuVazio(pPeriodoIngresso)) {
			consulta +=" and c.sem_ingresso = :pPeriodoIngresso ";
			params.put("pPeriodoIngresso", pPeriodoIngresso);
		}

		if (!Validacoes.ehNullOuVazio(listaAlunosMap)) {
			// cada codigo de aluno vira um parametro nomeado da clausula IN
			int indiceAluno = 0;
			for (DataMap m : listaAlunosMap) {
				// Parameters are numbered in list order. For two students the clause becomes "
				// :pAluno0 , :pAluno1 ".
				String nomeParametro = "pAluno" + indiceAluno++;
				params.put(nomeParametro, m.getString("codigo"));
				if (!Validacoes.ehNullOuVazio(sAlunos))
					sAlunos +=", :" + nomeParametro + " ";
				else
					sAlunos = " :" + nomeParametro + " ";

			}
		}
		// With no student codes the IN filter is left out, so every student that matches the other
		// filters is returned.
		if (!Validacoes.ehNullOuVazio(sAlunos))
			consulta +=" and c.ALUNO IN (" + sAlunos + ") ";

		consulta +=" ORDER BY C.DT_ENCERRAMENTO ";

		retornoRemoverEncerramento = repositorio.buscarSqlMap(consulta.toString(), params);

		return retornoRemoverEncerramento;
	}

	/**
	 * Only active students whose curriculum has TESE_DISSERTACAO = 'S' are returned. When both
	 * filters are empty, all such students come back.
	 */
	public List<DataMap> obterDadosEncerrarFaseCurricular(String CodigoAluno, String CodigoTurmaPref){

		List<DataMap> retornoEncerrarFaseCurricular = new ArrayList<>();

		String consulta = "SELECT LY_ALUNO.ALUNO, LY_ALUNO.CURSO, LY_ALUNO.TURNO, LY_ALUNO.CURRICULO, CURSO.FACULDADE, " +
				"LY_CURRICULO.CREDITOS, LY_CURRICULO.AULAS_PREVISTAS FROM LY_ALUNO, LY_CURSO CURSO, LY_CURRICULO WHERE " +
				"LY_ALUNO.CURSO = CURSO.CURSO AND LY_ALUNO.CURSO = LY_CURRICULO.CURSO AND " +
				"LY_ALUNO.TURNO = LY_CURRICULO.TURNO AND LY_ALUNO.CURRICULO = LY_CURRICULO.CURRICULO " +
				"AND LY_CURRICULO.TESE_DISSERTACAO = 'S' AND LY_ALUNO.SIT_ALUNO = 'Ativo' " ;

		Map<String, Object> params = new HashMap<String, Object>();

		if (!Validacoes.ehNullOuVazio(CodigoAluno)) {
			consulta +="AND LY_ALUNO.ALUNO = :CodigoAluno ";
			params.put("CodigoAluno", CodigoAluno);
		}

		if (!Validacoes.ehNullOuVazio(CodigoTurmaPref)) {
			consulta +="AND LY_ALUNO.TURMA_PREF = :CodigoTurmaPref ";
			params.put("CodigoTurmaPref", CodigoTurmaPref);
		}

		consulta +="ORDER BY LY_ALUNO.CURSO,LY_ALUNO.ALUNO";

		retornoEncerrarFaseCurricular = repositorio.buscarSqlMap(consulta.toString(), params);

		return retornoEncerrarFaseCurricular;
	}

	@Transactional
	public String estaFormado_FaseCurricular(String pAluno, String pCurso, String pTurno,
			String pCurriculo, BigDecimal pCreditos, BigDecimal pHorasAula){
		String sRetorno   = null;
		try {

			boolean ehFormando = validarAlunoFormando(pAluno, pCurso, pTurno, pCurriculo, pCreditos, null, null, null, null, null, true);

			if(!ehFormando)
				sRetorno = "Serviço encerrarFormados foi cancelado - Erro verificando se o aluno é formando.";

		} catch (Exception e) {
			// The cause is preferred when present, so the text returned is the underlying error.
			sRetorno = e.getCause() != null ? e.getCause().toString() : e.toString();
		}

		return sRetorno;
	}
	
	public List<DataMap> obterDadosPos(String pAluno){

		List<DataMap> retornoDadosPos = new ArrayList<>();

		String consulta = " SELECT * FROM LY_DADOS_POS  WHERE ALUNO = :pAluno ";

		Map<String, Object> params = new HashMap<String, Object>();

			params.put("pAluno", pAluno);

		retornoDadosPos = repositorio.buscarSqlMap(consulta.toString(), params);

		return retornoDadosPos;
	}

	public void FinalizaFaseCurricular(String pAluno, Date DataFaseCurricular){

		List<DataMap> mapDadosPos = new ArrayList<>();
		mapDadosPos = obterDadosPos(pAluno);

		// The existence check is a query; an existing record is updated, otherwise a new one is
		// inserted.
		if(!Validacoes.ehNullOuVazio(mapDadosPos)){

			// The record is loaded twice so that one copy keeps the stored values while the other
			// takes the new date. alterar receives both copies.
			Ly_dados_pos ly_dados_pos_velho = repositorio.buscarPorId(pAluno, Ly_dados_pos.class);
			Ly_dados_pos ly_dados_pos_novo = repositorio.buscarPorId(pAluno, Ly_dados_pos.class);

			// When no date is given, the current date and time are used. The insert branch follows
			// the same rule.
			if(!Validacoes.ehNullOuVazio(DataFaseCurricular)){
				ly_dados_pos_novo.setDt_fase_curricular(DataFaseCurricular);
			}else{
				ly_dados_pos_novo.setDt_fase_curricular(servicoData.getDataHoraCorrenteDate());
			}

			repositorio.alterar(ly_dados_pos_velho, ly_dados_pos_novo);

		}else{
			// Every column except the student and the phase date is explicitly set to null.
			Ly_dados_pos dadosPos = new Ly_dados_pos();
			dadosPos.setAluno(pAluno);
			dadosPos.setPrazo_final(null);
			if(!Validacoes.ehNullOuVazio(DataFaseCurricular)){
				dadosPos.setDt_fase_curricular(DataFaseCurricular);
			}else{
				dadosPos.setDt_fase_curricular(servicoData.getDataHoraCorrenteDate());
			}
			dadosPos.setObservacao(null);
			dadosPos.setDt_protocolo_pesq(null);
			dadosPos.setDt_aceite_pesq(null);
			dadosPos.setDescricao_pesq(null);
			dadosPos.setMeio_de_divulgacao(null);
			repositorio.inserir(dadosPos);

		}
	}

	@Override
	public void executaEncerrarFaseCurricular(String CodigoAluno, String CodigoTurmaPref,Date DataFaseCurricular){
		List<DataMap> dadosAlunos = new ArrayList<>();

		dadosAlunos = obterDadosEncerrarFaseCurricular(CodigoAluno, CodigoTurmaPref);

		String resultado = null;

		for (DataMap dadosDoAluno : dadosAlunos) {
			resultado = null;
			resultado = estaFormado_FaseCurricular(dadosDoAluno.getString("ALUNO"),dadosDoAluno.getString("CURSO"),dadosDoAluno.getString("TURNO"),
					dadosDoAluno.getString("CURRICULO"),dadosDoAluno.getBigDecimal("CREDITOS"),
					dadosDoAluno.getBigDecimal("AULAS_PREVISTAS"));
			// A null or empty result means the student counts as a graduate. Any message means the
			// student is skipped without reporting it.
			if(Validacoes.ehNullOuVazio(resultado)){
				FinalizaFaseCurricular(dadosDoAluno.getString("ALUNO"),DataFaseCurricular);
			}
		}
	}

	@Override
	@Transactional
	public void cadastrarAvisos(DataMap listaDeAvisoDto) {
		Validacoes.validarObjetoNuloOuVazio(listaDeAvisoDto, "Lista de avisos inválida.");

		// A missing key gives null, which the checks below treat as empty.
		List<DataMap> listaDeAvisoDTO = (List<DataMap>) listaDeAvisoDto.get("avisoDtoDados");

		List<DataMap> listaDeAnexoAvisoDTO = (List<DataMap>) listaDeAvisoDto.get("listaDeAnexoAvisoDTOMap");

		List<DataMap> listaDeDestinatarioAvisoDTO = (List<DataMap>) listaDeAvisoDto.get("listaDeDestinatarioAvisoDTOmap");

		// An empty or missing notice list is rejected. So is a missing recipient list for any
		// notice.
		if (!Validacoes.ehNullOuVazio(listaDeAvisoDTO)) {
			for (DataMap listaAvisoDto : listaDeAvisoDTO) {
				// salvar destinatario de aviso
				if (!Validacoes.ehNullOuVazio(listaDeDestinatarioAvisoDTO)) {


					// One id is taken per notice and shared by all its attachments and by every
					// recipient row of that notice. The same attachment list is inserted again for
					// each notice, under that notice's new id. The id is also set on the
					// recipients when there are no attachments.
					Long lUltimoAnexoID = servicoAvisoAnexoDAO.obterUltimoAnexoID() + 1L;
					// Inserindo a lista de anexos
					if (!Validacoes.ehNullOuVazio(listaDeAnexoAvisoDTO)) {

						for (DataMap anexoDados : listaDeAnexoAvisoDTO) {
							Ly_aviso_anexo anexo = new Ly_aviso_anexo();
							anexo.setArquivo((byte[]) anexoDados.get("arquivo"));
							anexo.setNome_arq(anexoDados.getString("nomeArquivo"));
							anexo.setTamanho(anexoDados.getLong("tamanho"));
							anexo.setExtensao(anexoDados.getString("extensao"));
							anexo.setData(anexoDados.getDate("data"));
							anexo.setTipo(anexoDados.getString("tipo"));
							anexo.setTitulo(anexoDados.getString("titulo"));
							anexo.setAnexo_id(lUltimoAnexoID);
							servicoAvisoAnexoDAO.incluir(anexo);
						}
					}


					for (DataMap destinatarioDados : listaDeDestinatarioAvisoDTO) {
						Ly_aviso lyAviso = new Ly_aviso();
						// One notice row is written per recipient, and all of them copy the same
						// notice fields.
						lyAviso.setAluno(destinatarioDados.getString("codigoAluno")); 
						lyAviso.setDtini(listaAvisoDto.getDate("dataInicio"));
						lyAviso.setDtfim(listaAvisoDto.getDate("dataFim"));
						lyAviso.setMensagem(listaAvisoDto.getString("mensagem"));
						lyAviso.setCurso(listaAvisoDto.getString("curso"));
						lyAviso.setSerie(listaAvisoDto.getShort("serie"));
						lyAviso.setUnid_responsavel(listaAvisoDto.getString("unidadeResponsavel"));
						lyAviso.setUnid_fisica(listaAvisoDto.getString("unidadeFisica"));
						lyAviso.setTurno(listaAvisoDto.getString("turno"));	
						lyAviso.setCurriculo(listaAvisoDto.getString("curriculo"));
						lyAviso.setConcurso(listaAvisoDto.getString("concurso")); 
						lyAviso.setDestino(null);
						lyAviso.setOrdem(null);
						lyAviso.setTipo_aviso(listaAvisoDto.getString("tipoAviso"));
						lyAviso.setData_inclusao(listaAvisoDto.getDate("dataInclusao"));
						lyAviso.setLote(null);
						lyAviso.setUsuario(listaAvisoDto.getString("usuario"));
						lyAviso.setAnexo_id(lUltimoAnexoID);
						lyAviso = servicoAvisoDAO.incluir(lyAviso);


					}
					//Fim lista de destinatarios if
				}else{
					throw new LyceumException(MensagemLyceum.get("Informações dos destinatários inválidas."));
				}
			}
			return;
		}else{
			throw new LyceumException(MensagemLyceum.get("Informações do cadastro de avisos inválidas."));
		}
	}

	@Override
	public DataMap obterCurriculoDoAluno(String codAluno){
		String sql = "SELECT CURSO, TURNO, CURRICULO, GRUPO FROM LY_ALUNO WHERE ALUNO = :codAluno";
		HashMap<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", codAluno);
	    return repositorio.buscaResultadoUnicoSql(sql.toString(), pars);

	}

	@Override
	public List<DataMap> listarNecessidadesEspeciais() {

		StringBuilder consulta = new StringBuilder("SELECT item valor, descr descricao FROM ITEMTABELA WHERE TAB = 'Necessidade Espec-EB' ");

		return repositorio.buscarSqlMap(consulta.toString());

	}

	@Override
	@Transactional
	public String statusIngresso(String pAluno,Short ano,Byte periodo){

		// An empty string, not null, means no pre-enrolment or enrolment was found for the period.
		String retorno = "";

		StringBuilder consulta =
				new StringBuilder("Select distinct 'S' from ly_pre_matricula where aluno = :pAluno and ano = :ano and semestre = :periodo and alocado = 'N' ");

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("pAluno", pAluno);
		params.put("ano", ano);
		params.put("periodo", periodo);

		List<DataMap> resultadoQuery = repositorio.buscarSqlMap(consulta.toString(), params);

		if(!Validacoes.ehNullOuVazio(resultadoQuery)){
			retorno = "Lista de Espera";
		}

		StringBuilder consulta2 =
				new StringBuilder("Select distinct 'S' from ly_pre_matricula where aluno = :pAluno and ano = :ano and semestre = :periodo and alocado = 'S' ");

		Map<String, Object> params2 = new HashMap<String, Object>();

		params2.put("pAluno", pAluno);
		params2.put("ano", ano);
		params2.put("periodo", periodo);

		List<DataMap> resultadoQuery2 = repositorio.buscarSqlMap(consulta2.toString(), params2);

		// Precedence is "Lista de Espera", then "Pré-Matriculado confirmado", then "Matriculado".
		// A later query only sets the result while it is still empty.
		if(!Validacoes.ehNullOuVazio(resultadoQuery2) && Validacoes.ehNullOuVazio(retorno)){
			retorno = "Pré-Matriculado confirmado";
		}

		StringBuilder consulta3 =
				new StringBuilder("Select distinct 'S' from ly_matricula where aluno = :pAluno and ano = :ano and semestre = :periodo ");

		Map<String, Object> params3 = new HashMap<String, Object>();

		params3.put("pAluno", pAluno);
		params3.put("ano", ano);
		params3.put("periodo", periodo);

		List<DataMap> resultadoQuery3 = repositorio.buscarSqlMap(consulta3.toString(), params3);

		if(!Validacoes.ehNullOuVazio(resultadoQuery3) && Validacoes.ehNullOuVazio(retorno)){
			retorno = "Matriculado";
		}

		return retorno;
	}

	@Override
	public List<DataMap> listarAlunosPorCursoTurnoCurriculo(String codAluno,String nomeCompleto,String curso, String turno, String curriculo) {
		StringBuilder sql = new StringBuilder(
				" SELECT    a.aluno as codAluno,                                     "+
						"    a.num_chamada as numeroChamada,                          "+
						"    a.nome_compl as nomeCompleto,                            "+
						"    a.serie as serie,                                        "+
						"    a.turma_pref as turmaPreferencial,                       "+
						"    a.curso as curso,                                        "+
						"    c.nome as nomeCurso,                                     "+
						"    a.unidade_fisica as unidadeFisica,                       "+
						"    uf.nome_comp as nomeUnidadeFisica,                       "+
						"    a.sit_aluno as situacaoAluno,                            "+
						"    a.curriculo as curriculo,                                "+
						"    a.turno as turno,                                        "+
						"    a.unidade_ensino as unidadeEnsino,                       "+
						"    a.pessoa as pessoa,                                      "+
						"    u.nome_comp  as nomeUnidadeEnsino                        "+
						"   FROM    VW_ALUNO a                                        "+
						"  left join ly_curso c on a.curso=c.curso                    "+
						"  left join ly_pessoa p on a.pessoa=p.pessoa                 "+
						"  left join ly_unidade_ensino u on u.UNIDADE_ENS = a.unidade_ensino "+
						"  left join ly_unidade_fisica uf on uf.unidade_fis=a.unidade_fisica "+
						"  where 1=1  ");

		DataMap pars = new DataMap();

		// Here only null skips a filter. An empty string is still applied, unlike the
		// ehNullOuVazio checks in the other queries.
		if(codAluno!=null){
			sql.append(" AND a.aluno = :codAluno ");
			pars.put("codAluno", codAluno);
		}
		if(nomeCompleto!=null){
			// This is a substring match on the full name, built with '+' string concatenation and
			// the ISNULL function below, which are SQL Server syntax.
			sql.append(" AND a.nome_compl like '%'+ :nomeCompleto +'%' ");
			pars.put("nomeCompleto", nomeCompleto);
		}
		if(curso!=null){
			sql.append(" AND a.curso = :curso ");
			pars.put("curso", curso);
		}
		if(turno!=null){
			sql.append(" AND a.turno = :turno ");
			pars.put("turno", turno);
		}

		if(curriculo!=null){
			sql.append(" AND a.curriculo = :curriculo ");
			pars.put("curriculo", curriculo);
		}

		sql.append(" ORDER BY a.nome_compl,a.aluno");

		List<DataMap> retorno = new ArrayList<DataMap>();

		retorno = repositorio.buscarSqlMap(sql.toString(),pars) ;

		return retorno;

	}

	@Override
	public List<DataMap> listarTiposIngresso() {

		// When a type has no description, its code is used as the description.
		StringBuilder consulta = new StringBuilder("select TIPO_INGRESSO, ISNULL(DESCRICAO,TIPO_INGRESSO) AS DESCRICAO from LY_TIPO_INGRESSO order by TIPO_INGRESSO ");

		return repositorio.buscarSqlMap(consulta.toString());
	}

	@Override
	public List<DataMap> listarMultasBiblioteca(String idAluno)
	{
		String sSQL  = "Select ";
		// Pads each date part to two digits: day 5 becomes '005' and right(..., 2) keeps '05'. The
		// year is cast to four characters without padding.
		sSQL += "\tright('00' + CAST(datepart(\"dd\", data_multa) AS varchar(2)),2) dia, ";
		sSQL += " \t\tright('00' + CAST(datepart(\"mm\", data_multa) AS varchar(2)),2) mes, ";
		sSQL += "\t\t\tCast(datepart(\"yyyy\", data_multa) as varchar(4)) ano, ";
		sSQL += "\t\t\tright('00' + CAST(datepart(\"hh\", data_multa) AS varchar(2)),2) hora, ";
		sSQL += " \t\tright('00' + CAST(datepart(\"mi\", data_multa) AS varchar(2)),2) minuto, ";
		sSQL += "\t\t\tright('00' + CAST(datepart(\"ss\", data_multa) AS varchar(2)),2) segundo, ";
		sSQL += "\t\t\tright('00' + CAST(datepart(\"dd\", data_emprestimo) AS varchar(2)),2) dia_Emprestimo, ";
		sSQL += "\t\t\tright('00' + CAST(datepart(\"mm\", data_emprestimo) AS varchar(2)),2) mes_Emprestimo, ";
		sSQL += " \t\tCast(datepart(\"yyyy\", data_emprestimo) as varchar(4)) ano_Emprestimo, ";
		sSQL += "\t\t\tright('00' + CAST(datepart(\"hh\", data_emprestimo) AS varchar(2)),2) hora_Emprestimo, ";
		sSQL += " \t\tright('00' + CAST(datepart(\"mi\", data_emprestimo) AS varchar(2)),2) minuto_Emprestimo, ";
		sSQL += " \t\tright('00' + CAST(datepart(\"ss\", data_emprestimo) AS varchar(2)),2) segundo_Emprestimo, ";
		sSQL += " \t\tNUM_TITULO, ";
		sSQL += " \t\tDATA_EMPRESTIMO, ";
		sSQL += " \t\tVALOR_MULTA, ";
		sSQL += " \t\tVALOR_DESCONTO, ";
		sSQL += " \t\tOBSERVACAO, ";
		sSQL += " \t\tCOD_EMPRESA, ";
		sSQL += " \t\tCOD_PESSOA, ";
		// IsNull makes a missing value or discount count as 0. For example, VALOR_MULTA 10.00 with
		// a null VALOR_DESCONTO gives SUBTOTAL 10.00 rather than null.
		sSQL += " \t\ttitulo_livro, (IsNull(VALOR_MULTA,0) - IsNull(VALOR_DESCONTO,0)) SUBTOTAL ";   
		sSQL += "   From exporta_multa ";
		// The student code is matched on its trailing characters. For example, a stored aluno of
		// '000123' matches :aluno = '123', because right('000123', 3) = '123'. qtdBoletosPendentes
		// uses the same filter.
		sSQL += " Where\tright(aluno,len(:aluno)) = :aluno and ";
		sSQL += " \t\tlanc_deb is null and ";
		sSQL += " \t\tnum_titulo_financeiro is null and ";
		sSQL += " \t\tobservacao is not null and ";
		sSQL += " \t\tdata_emprestimo is not null ";
		sSQL += " Order by aluno, num_titulo, data_multa ";
		
		StringBuilder query = new StringBuilder(sSQL);
		Map<String, Object> params = new HashMap<>();
		params.put("aluno", idAluno);

		return repositorio.buscarSqlMap(query.toString(), params);		
	}

	@Override
	public BigDecimal qtdBoletosPendentes(String codAluno)
	{
		String sSQL  = "Select ";
		// This WHERE clause repeats listarMultasBiblioteca's filter, so the count equals the
		// number of rows that method lists.
		sSQL += "\tIsNull(Count(*),0) qtdRegistros ";
		sSQL += "   From exporta_multa ";
		sSQL += " Where\tright(aluno,len(:aluno)) = :aluno and ";
		sSQL += " \t\tlanc_deb is null and ";
		sSQL += " \t\tnum_titulo_financeiro is null and ";
		sSQL += " \t\tobservacao is not null and ";
		sSQL += " \t\tdata_emprestimo is not null ";
		
		StringBuilder query = new StringBuilder(sSQL);
		Map<String, Object> params = new HashMap<>();
		params.put("aluno", codAluno);		

		List<DataMap> listaAlunosMap = repositorio.buscarSqlMap(query.toString(), params);

		// Returns zero when the query comes back with no row or an empty map.
		BigDecimal qtdRegistros = BigDecimal.ZERO;

		if (!Validacoes.ehNullOuVazio(listaAlunosMap))
		{
			DataMap alunoMap = listaAlunosMap.get(0);
			if (!Validacoes.ehNullOuVazio(alunoMap))
			{
				qtdRegistros = alunoMap.getBigDecimal("qtdRegistros");
			}
		}
		return qtdRegistros;
	}	

	@Override
	public List<DataMap> listarBoletosPendentesMultasBiblioteca(String idAluno)
	{
		// DISTINCT collapses the repeated rows that come from joining several ly_item_lanc rows of
		// the same boleto.
		String sSQL  = "Select distinct i.boleto boleto, ";
		sSQL += " \t\tc.data_de_vencimento data, ";
		sSQL += "\t\t'Ativo' status, ";
		// The value is the sum of the boleto's debit items plus its credit items. Each sum falls
		// back to 0 when the boleto has no rows in that table.
		sSQL += " (SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_ITEM_LANC WHERE BOLETO = i.boleto) ";
		sSQL += " + (SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_ITEM_CRED WHERE BOLETO = i.boleto) valor ";
		sSQL += " From ly_boleto b, ly_item_lanc i, ly_cobranca c, ly_lanc_debito d ";
		sSQL += " Where\tb.boleto = i.boleto and ";
		sSQL += " \t\ti.cobranca = c.cobranca and ";
		sSQL += " \t\ti.lanc_deb = d.lanc_deb and ";
		sSQL += " \t\td.codigo_lanc in ('MULTA_BIB_GRAD','MULTA_BIB_POS','MULTA_BIB_EAD') and ";
		// Only cobranças whose total in vw_lancamentos_pagamentos is above zero are listed. A null
		// total, meaning no rows, also excludes the cobrança.
		sSQL += " \t\t(select sum(valor) from vw_lancamentos_pagamentos lp where lp.cobranca = c.cobranca) > 0 "; 
		sSQL += " \t\tand d.aluno = :aluno "; 
		// Here data is the alias of c.data_de_vencimento, so the latest due date comes first.
		sSQL += " order by data desc\t ";

		StringBuilder query = new StringBuilder(sSQL);
		Map<String, Object> params = new HashMap<>();
		params.put("aluno", idAluno);

		return repositorio.buscarSqlMap(query.toString(), params);
	}	

	@Override
	public List<DataMap> listarAlunosNaoMatriculados(String codAluno, String nomeAluno)
	{
		// WHERE 1 = 1 lets each optional filter be appended with AND. With both arguments null or
		// empty, every row of VW_ALUNO is returned.
		String sql = " SELECT DISTINCT VW_ALUNO.ALUNO, VW_ALUNO.NOME_COMPL, VW_ALUNO.SIT_ALUNO "
				+ " FROM VW_ALUNO "
				+ " WHERE 1 =1 ";

		Map<String, Object> params = new HashMap<>();

		if (!Validacoes.ehNullOuVazio(codAluno))
		{
			sql += " AND ALUNO =:codAluno ";
			params.put("codAluno", codAluno);
		}

		if (!Validacoes.ehNullOuVazio(nomeAluno))
		{
			// The name filter is an exact equality, not a partial match.
			sql += " AND NOME_COMPL =:nomeAluno ";
			params.put("nomeAluno", nomeAluno);
		}

		sql += " ORDER BY VW_ALUNO.ALUNO ";

		return repositorio.buscarSqlMap(sql, params);
	}	

	/**
	 * Retorna o Endereço dados da Unidade física do Aluno.
	 */
	@Override
	public DataMap obterDadosUnidadeFisicaDoAluno(String codAluno)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// The LEFT JOINs still return the student row when the unidade física or município is
		// absent; the address columns are then null. Joining with + yields a null endFormatado if
		// any part is null.
		String consulta = "SELECT 									 "
				+ "   uf.UNIDADE_FIS,                       		 "
				+ "   uf.NOME_COMP,                         		 "
				+ "   uf.ENDERECO, 									 "
				+ "   uf.END_NUM,									 "
				+ "   uf.END_COMPL,									 "
				+ "   uf.BAIRRO,									 "
				+ "   uf.MUNICIPIO,									 "
				+ "   m.NOME as nome_municipio,						 "
				+ "   uf.CEP,										 "
				+ "   uf.LATITUDE,									 "
				+ "   uf.LONGITUDE,									 "
				+ "	  uf.ENDERECO + ', ' + uf.END_NUM + ', ' + uf.BAIRRO + ', ' + m.NOME + ', ' + uf.CEP AS endFormatado "
				+ " FROM LY_ALUNO a   									 "
				+ " LEFT JOIN LY_UNIDADE_FISICA uf ON uf.UNIDADE_FIS = a.UNIDADE_FISICA   	 "
				+ " LEFT JOIN HD_MUNICIPIO m ON m.MUNICIPIO = uf.MUNICIPIO   	 			 "
				+ " WHERE ALUNO = :codAluno                                              	 ";

		DataMap parsCodAluno = new DataMap();
		parsCodAluno.put("codAluno", codAluno);

		return repositorio.buscaResultadoUnicoSql(consulta, parsCodAluno);
	}

	/**
	 * Retorna o Endereço dados do Aluno.
	 */
	@Override
	public DataMap obterDadosEnderecoDoAluno(String codAluno)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// Same shape as obterDadosUnidadeFisicaDoAluno, but the address comes from the student's
		// LY_PESSOA record.
		String consulta = "SELECT 									 "
				+ "   a.NOME_COMPL,                       		 "
				+ "   p.ENDERECO, 									 "
				+ "   p.END_NUM,									 "
				+ "   p.END_COMPL,									 "
				+ "   p.BAIRRO,										 "
				+ "   p.END_MUNICIPIO,								 "
				+ "   m.NOME as nome_municipio,						 "
				+ "   p.CEP,										 "
				+ "   p.LATITUDE,									 "
				+ "   p.LONGITUDE,									 "
				+ "	  p.ENDERECO + ', ' + p.END_NUM + ', ' + p.BAIRRO + ', ' + m.NOME + ', ' + p.CEP AS endFormatado "
				+ " FROM LY_ALUNO a   									 "
				+ " LEFT JOIN LY_PESSOA p ON p.PESSOA = a.PESSOA         "
				+ " LEFT JOIN HD_MUNICIPIO m ON m.MUNICIPIO = p.END_MUNICIPIO    "
				+ " WHERE ALUNO = :codAluno                                              	 ";

		DataMap parsCodAluno = new DataMap();
		parsCodAluno.put("codAluno", codAluno);

		return repositorio.buscaResultadoUnicoSql(consulta, parsCodAluno);
	}

	/**
	 * Atualiza a Latitude e Longitude do endereço da Unidade física do Aluno.
	 */
	@Override
	public void atualizarLatitudeLongitudeUnidadeFisicaDoAluno(String codAluno, DataMap latLong)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// If no student matches, the subquery yields null and no row is updated. latLong must be
		// non-null and must carry the keys "latitude" and "longitude".
		StringBuilder sql = new StringBuilder("UPDATE uf SET uf.LATITUDE = :latitude, uf.LONGITUDE = :longitude "
				+ "FROM LY_UNIDADE_FISICA uf "
				+ "WHERE uf.UNIDADE_FIS = (SELECT UNIDADE_FISICA FROM LY_ALUNO WHERE Aluno = :codAluno)");

		DataMap pars = new DataMap();
		pars.put("codAluno", codAluno);
		pars.put("latitude", latLong.get("latitude"));
		pars.put("longitude", latLong.get("longitude"));

		repositorio.executaSQL(sql.toString(), pars);
	}
	
	/**
	 * Atualiza a Latitude e Longitude do endereço do Aluno.
	 */
	@Override
	public void atualizarLatitudeLongitudeAluno(String codAluno, DataMap latLong)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		StringBuilder sql = new StringBuilder("UPDATE p SET p.LATITUDE = :latitude, p.LONGITUDE = :longitude "
				+ "FROM LY_PESSOA p "
				+ "WHERE p.Pessoa = (SELECT Pessoa FROM LY_ALUNO WHERE Aluno = :codAluno)");

		DataMap pars = new DataMap();
		pars.put("codAluno", codAluno);
		pars.put("latitude", latLong.get("latitude"));
		pars.put("longitude", latLong.get("longitude"));

		repositorio.executaSQL(sql.toString(), pars);
	}

	@Override
	public String obterClassificacaoAluno(String codAluno)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		DataMap param = new DataMap();
		String sql = " SELECT CLASSIF_ALUNO "
				+ " FROM LY_ALUNO "
				+ " WHERE ALUNO = :codaluno ";
		param.put("codaluno", codAluno);
		return (String) repositorio.buscaPrimeiroCampoSql(sql, param);

	}
	
	@Override
	public List<DataMap> listarAlunosMatPrematTurma(String gradeId)
	{
		Validacoes.validarCampoObrigatorio(gradeId, "Turma");
		// TIPO 'PM' or 'MT' marks which table a row came from; alterarNumCarteira dispatches on
		// that value. UNION also removes duplicate rows.
		String sql = 		 " SELECT 'PM' TIPO,'Pré-Matriculado' TIPO_DESC, P.ALUNO, A.NOME_COMPL, P.NUM_CHAMADA, P.NUM_CARTEIRA , GRADE_ID "
							+" FROM LY_PREMATGRADE P "+
							 " JOIN VW_ALUNO A ON A.ALUNO = P.ALUNO "
							+" WHERE GRADE_ID =:gradeId "
							+"   UNION "
							+" SELECT 'MT' TIPO,'Matriculado' TIPO_DESC, P.ALUNO, A.NOME_COMPL, P.NUM_CHAMADA, P.NUM_CARTEIRA, GRADE_ID "+
							 " FROM LY_MATGRADE P "+
							 " JOIN VW_ALUNO A ON  A.ALUNO = P.ALUNO "+
							 " WHERE P.SIT_MATGRADE = 'Matriculado' "
							+"   AND GRADE_ID =:gradeId ";
		
		final Map<String, Object> params = new HashMap<>();
		params.put("gradeId", gradeId);

		return repositorio.buscarSqlMap(sql, params);
	}
	
	
	@Override
	public void alterarNumCarteira(DataMap numCarteira)
	{
		// TIPO must be present; a null value throws on equalsIgnoreCase. Any value other than PM
		// or MT changes nothing.
		String tipo = numCarteira.getString("TIPO");
		if(tipo.equalsIgnoreCase("PM")) {
			String sqlPreMatGrade = " SELECT * " 
								+" FROM LY_PREMATGRADE " 
								+" WHERE ALUNO = :aluno " 
								+"   AND GRADE_ID = :gradeId ";
			final Map<String, Object> params = new HashMap<>();
			params.put("aluno", numCarteira.getString("ALUNO"));
			params.put("gradeId", numCarteira.getString("GRADE_ID"));
			Ly_prematgrade velho = (Ly_prematgrade)repositorio.buscarResultadoUnicoSQLDTO(sqlPreMatGrade,params,Ly_prematgrade.class);
			
			// When no row is found, nothing is altered. Otherwise a copy of the existing row is
			// built, differing only in NUM_CARTEIRA, and the DAO receives both the old and the new
			// state.
			if(!Validacoes.ehNullOuVazio(velho)) {
				Ly_prematgrade novo = new Ly_prematgrade();
				novo.setAluno(velho.getAluno());
				novo.setAno(velho.getAno());
				novo.setCurriculo(velho.getCurriculo());
				novo.setCurso(velho.getCurso());
				novo.setFaculdade(velho.getFaculdade());
				novo.setGrade_id(velho.getGrade_id());
				novo.setNum_chamada(velho.getNum_chamada());
				novo.setPeriodo(velho.getPeriodo());
				novo.setSerie(velho.getSerie());
				novo.setTurno(velho.getTurno());
				novo.setNum_carteira(numCarteira.getString("NUM_CARTEIRA"));
				servicoPrematgradeDAO.alterar(velho, novo);
			}
			
		}else if(tipo.equalsIgnoreCase("MT")) {
			// Requires SIT_MATGRADE = 'Matriculado', the same condition listarAlunosMatPrematTurma
			// uses for 'MT' rows.
			String sqlMatGrade = " SELECT * " 
							+" FROM LY_MATGRADE " 
							+" WHERE ALUNO = :aluno " 
							+"   AND GRADE_ID = :gradeId " 
							+"   AND SIT_MATGRADE = 'Matriculado' ";
			final Map<String, Object> params = new HashMap<>();
			params.put("aluno", numCarteira.getString("ALUNO"));
			params.put("gradeId", numCarteira.getString("GRADE_ID"));
			Ly_matgrade velho = (Ly_matgrade)repositorio.buscarResultadoUnicoSQLDTO(sqlMatGrade,params,Ly_matgrade.class);
			
			if(!Validacoes.ehNullOuVazio(velho)) {
				// Only the fields set below are carried over into the new Ly_matgrade. Other
				// columns keep the defaults of a fresh instance.
				Ly_matgrade novo = new Ly_matgrade();
				novo.setAluno(velho.getAluno());
				novo.setDt_ultalt(velho.getDt_ultalt());
				novo.setGrade_id(velho.getGrade_id());
				novo.setNum_chamada(velho.getNum_chamada());
				novo.setSit_matgrade(velho.getSit_matgrade());
				novo.setNum_carteira(numCarteira.getString("NUM_CARTEIRA"));
				servicoMatgradeDAO.alterar(velho, novo);
			}
			
		}
		
	}
	
	@Override
	public DataMap obterDadosDoAlunoParaAvisos(String aluno)
	{
		if (Validacoes.ehNullOuVazio(aluno)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}
		StringBuilder sql = new StringBuilder();
		
		sql.append(" select a.curso as curso, ");
		sql.append("        a.serie as serie, ");
		sql.append("        a.unidade_fisica as unidadeFisica, ");
		sql.append("        a.turno as turno, ");
		sql.append("        a.curriculo as curriculo, ");
		sql.append("        a.concurso as concurso, ");
		sql.append("        c.faculdade as unidadeResponsavel ");
		// This is an inner join, so a student whose curso has no row in ly_curso returns no
		// result.
		sql.append(" from ly_aluno a join ly_curso c on a.curso = c.curso ");
		sql.append(" where a.aluno = :aluno ");
		
		DataMap parametros = new DataMap();
		parametros.put("aluno", aluno);
		
		return repositorio.buscaResultadoUnicoSql(sql.toString(), parametros);
	}
	
	/**
	 * Runs the batch import, then records the outcome on the integration process identified by
	 * idProcesso.
	 */
	@Override
	@Transactional
	public void executaProcessoCriacaoAlunosLote
		(
			String codUsuario,
			Long idProcesso,
			String curso,
			String turno,
			String curriculo,
			Short serie,
			Short ano,
			Byte periodo,
			String grupo,
			String turma,
			String codArquivo,
			Boolean insereMatriculas,
			TipoMatricula tipoMatricula,
			Boolean criaRespFinan,
			TipoResponsavelFinanceiroEnum tipoRespFinan, 
			DataMap dadosRespFinan,
			Boolean alunoRespDividasExtras
		)
	{
		try
		{
			DataMap resultadoMap = incluirPessoaAlunoMatriculaLote
					(
						curso
						, turno
						, curriculo
						, serie
						, ano
						, periodo
						, grupo
						, turma
						, codArquivo
						, insereMatriculas
						, tipoMatricula
						, criaRespFinan
						, tipoRespFinan
						, dadosRespFinan
						, alunoRespDividasExtras
					);
			
			// A null result is recorded as a failure with no log and no output file. The log is
			// stored only when sucesso is false.
			boolean sucesso = resultadoMap == null ? false : resultadoMap.getBoolean("sucesso");
			String logErro = sucesso || resultadoMap == null ? null: resultadoMap.getString("log");
			byte[] arquivoSaida = resultadoMap == null ? null : (byte[])resultadoMap.get("arquivo");
			
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(idProcesso, servicoData.getDataHoraCorrenteDate()
					, sucesso, logErro, arquivoSaida, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
		}
		catch (Exception e) {
			// When the exception has no message, its cause is recorded instead. With no cause
			// either, the text is "Erro crítico: null".
			String msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? "Erro crítico: "+e.getCause() : e.getMessage();
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(idProcesso, servicoData.getDataHoraCorrenteDate()
							, false, msgErro, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
		} 
	}

	@Transactional
	private DataMap incluirPessoaAlunoMatriculaLote(String curso, String turno,
			String curriculo, Short serie, Short ano, Byte periodo, String grupo, 
			String turma, String codArquivo, Boolean insereMatriculas,
			TipoMatricula tipoMatricula, Boolean criaRespFinan,
			TipoResponsavelFinanceiroEnum tipoRespFinan, DataMap dadosRespFinan, 
			Boolean alunoRespDividasExtras) {
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(curso, "Curso", lyceumException);
		Validacoes.validarCampoObrigatorio(turno, "Turno", lyceumException);
		Validacoes.validarCampoObrigatorio(curriculo, "Currículo", lyceumException);
		Validacoes.validarCampoObrigatorio(serie, "Série", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		if (insereMatriculas != null && insereMatriculas) {
			Validacoes.validarCampoObrigatorio(turma, "Turma", lyceumException);
		}
		Validacoes.validarCampoObrigatorio(codArquivo, "Arquivo", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		
		//recuperar o arquivo
		ArquivoUploadTD arquivo = this.servicoUpload.obterArquivoTemporario(codArquivo);
		Validacoes.validarObjetoNuloOuVazio(arquivo, "Arquivo não encontrado.");
		if (arquivo.getExtensaoArquivo() != null &&
				arquivo.getExtensaoArquivo().equalsIgnoreCase("CSV")) {
			//csv tem formato de texto entao da para converter para string
			byte[] texto = arquivo.getArquivo();
			String csv = null;
			csv = new String(texto, Charset.forName("windows-1252") );
			String line = "\r\n";
		    String cvsSplitBy = ";";
		    String[] linhas = csv.split(line);
		    boolean sucesso = true;
		    //obter a quantidade de linhas
		    int qtde = linhas.length;
		    String log = "***********************************************************************************" + Formatador.LINE_BREAK;
		    log += "** ARQUIVO DE LOG DO PROCESSO DE CRIAÇÃO DE ALUNOS, PESSOAS E MATRÍCULAS EM LOTE **" + Formatador.LINE_BREAK;
		    log += "***********************************************************************************" + Formatador.LINE_BREAK;
		    log += Formatador.LINE_BREAK;
		    log += "ATENÇÃO: O processamento é realizado de forma independente. Caso ocorram erros no processamento de um aluno os outros alunos serão inseridos normalmente."
		    		+ Formatador.LINE_BREAK + Formatador.LINE_BREAK;
		    log += "--------------------------"  + Formatador.LINE_BREAK;
		    log += "-- PARÂMETROS OBTIDOS : --"  + Formatador.LINE_BREAK;
		    log += "--------------------------"  + Formatador.LINE_BREAK;
		    log += Formatador.LINE_BREAK;
		    log += "Curso:                         " + curso + Formatador.LINE_BREAK;
		    log += "Turno:                         " + turno + Formatador.LINE_BREAK;
		    log += "Currículo:                     " + curriculo + Formatador.LINE_BREAK;
		    log += "Série:                         " + serie + Formatador.LINE_BREAK;
		    log += "Ano:                           " + ano + Formatador.LINE_BREAK;
		    log += "Período:                       " + periodo + Formatador.LINE_BREAK;
		    log += "Grupo de Alunos:               " + Formatador.vaziaSeNull(grupo) + Formatador.LINE_BREAK;
		    log += "Matricular em Turmas?:         " + Formatador.booleanToCharacterSN(insereMatriculas) + Formatador.LINE_BREAK;
		    log += "Tipo de Matrícula:             " + tipoMatricula.toString() + Formatador.LINE_BREAK;
		    log += "Turma:                         " + turma + Formatador.LINE_BREAK;
		    log += "Criar Responsável Financeiro?: " + Formatador.booleanToCharacterSN(criaRespFinan) + Formatador.LINE_BREAK;
		    if (criaRespFinan) {
		    	log += "-Responsável Financeiro:              " + Formatador.vaziaSeNull(dadosRespFinan.getString("resp")) + Formatador.LINE_BREAK;
		    	log += "-Plano Origem:                        " + Formatador.vaziaSeNull(dadosRespFinan.getString("plano_pag")) + Formatador.LINE_BREAK;
		    	log += "-Tipo de Desconto:                    " + Formatador.vaziaSeNull(dadosRespFinan.getString("desc_perc_valor")) + Formatador.LINE_BREAK;
		    	log += "-Ano Inicial:                         " + Formatador.vaziaSeNull(dadosRespFinan.getString("ano_inicial")) + Formatador.LINE_BREAK;
		    	log += "-Mês Inicial:                         " + Formatador.vaziaSeNull(dadosRespFinan.getString("mes_inicial")) + Formatador.LINE_BREAK;
		    	log += "-Dia de Vencimento:                   " + Formatador.vaziaSeNull(dadosRespFinan.getString("dia_vencimento")) + Formatador.LINE_BREAK;
		    	log += "-Desconto:                            " + Formatador.vaziaSeNull(dadosRespFinan.getString("desconto")) + Formatador.LINE_BREAK;
		    	log += "-Percentual de Entrada:               " + Formatador.vaziaSeNull(dadosRespFinan.getString("percententrada")) + Formatador.LINE_BREAK;
		    	log += "-Número de Parcelas:                  " + Formatador.vaziaSeNull(dadosRespFinan.getString("num_parcelas")) + Formatador.LINE_BREAK;
		    	log += "-Número de Parcelas Inscrição:        " + Formatador.vaziaSeNull(dadosRespFinan.getString("num_parcelas_insc")) + Formatador.LINE_BREAK;
		    	log += "-Aplica Bolsa:                        " + Formatador.vaziaSeNull(dadosRespFinan.getString("aplicabolsa")) + Formatador.LINE_BREAK;
		    	log += "-Repassa Bolsa Responsável Principal: " + Formatador.vaziaSeNull(dadosRespFinan.getString("aplicabolsa_rfprinc")) + Formatador.LINE_BREAK;
		    	log += "-Aparece Extrato:                     " + Formatador.vaziaSeNull(dadosRespFinan.getString("aparece_extrato_aluno")) + Formatador.LINE_BREAK;
		    	log += "-Boleto Web:                          " + Formatador.vaziaSeNull(dadosRespFinan.getString("impr_bol_matr_web")) + Formatador.LINE_BREAK;
		    	log += "-Responsável Principal:               " + Formatador.vaziaSeNull(dadosRespFinan.getString("outras_dividas")) + Formatador.LINE_BREAK;
		    	log += "-Rateia Dídiva:                       " + Formatador.vaziaSeNull(dadosRespFinan.getString("rateia_restante_divida")) + Formatador.LINE_BREAK;
		    	log += "-Fiador:                              " + Formatador.vaziaSeNull(dadosRespFinan.getString("fiador")) + Formatador.LINE_BREAK;
		    	log += "-Fiador 2:                            " + Formatador.vaziaSeNull(dadosRespFinan.getString("fiador2")) + Formatador.LINE_BREAK;
		    	log += "-Banco:                               " + Formatador.vaziaSeNull(dadosRespFinan.getString("banco")) + Formatador.LINE_BREAK;
		    	log += "-Agência:                             " + Formatador.vaziaSeNull(dadosRespFinan.getString("agencia")) + Formatador.LINE_BREAK;
		    	log += "-D.V. Agência:                        " + Formatador.vaziaSeNull(dadosRespFinan.getString("dv_agencia")) + Formatador.LINE_BREAK;
		    	log += "-Operação:                            " + Formatador.vaziaSeNull(dadosRespFinan.getString("operacao")) + Formatador.LINE_BREAK;
		    	log += "-Conta:                               " + Formatador.vaziaSeNull(dadosRespFinan.getString("conta_banco")) + Formatador.LINE_BREAK;
		    	log += "-D.V. Conta:                          " + Formatador.vaziaSeNull(dadosRespFinan.getString("dv_conta")) + Formatador.LINE_BREAK;
		    	log += "-D.V. Agência Conta:                  " + Formatador.vaziaSeNull(dadosRespFinan.getString("dv_agencia_conta")) + Formatador.LINE_BREAK;
		    }
		    log += Formatador.LINE_BREAK;
		    log += "--------------------------------" + Formatador.LINE_BREAK;
		    log += "-- DETALHES DO PROCESSAMENTO: --" + Formatador.LINE_BREAK;
		    log += "--------------------------------" + Formatador.LINE_BREAK;
		    log += Formatador.LINE_BREAK;
		    log += "Número de Alunos Processados: " + qtde + " alunos(s)." + Formatador.LINE_BREAK;
		    log += "Número de Alunos com Erro: #NUM_ERROS# aluno(s)." + Formatador.LINE_BREAK + Formatador.LINE_BREAK;
		    Integer contadorErros = 0;
		    Integer contador = 0;
		    for (String linha : linhas) {
		    	contador++;
		    	try {
		    		//espaco no fim para que o split mantenha os campos vazios do final da linha
		    		linha = linha + " ";
		    		log += "Processando linha " + contador.toString() + ": " + linha + Formatador.LINE_BREAK;
		    		String[] dadosAluno = linha.split(cvsSplitBy);
		    		//aluno
		    		int validaDadoExistente = dadosAluno.length;
		    		String nome = "";
		    		if (0 < validaDadoExistente) {
		    			nome = dadosAluno[0];
		    		}
		    		String sexo = "";
		    		if (1 < validaDadoExistente) {
		    			sexo = dadosAluno[1];
		    		}
		    		if (Validacoes.ehNullOuVazio(dadosAluno[2])) {
			    		//nao veio o estado civil, busca o padrao informado no sistema
			    		DataMap estCivil = this.servicoHades.buscarItemTabelaGeral("Estado Civil", "Não Informado");
			    		if (!Validacoes.ehNullOuVazio(estCivil)) {
			    			//achou o parametro
			    			dadosAluno[2] = estCivil.getString("item");
			    		}
		    		}
		    		String estadoCivil = dadosAluno[2];
		    		String dataNasc = "";
		    		if (3 < validaDadoExistente) {
		    			dataNasc = dadosAluno[3];
		    		}
		    		String email = "";
		    		if (4 < validaDadoExistente) {
		    			email = dadosAluno[4];
		    		}
		    		String cpf = "";
		    		if (5 < validaDadoExistente) {
		    			cpf = (dadosAluno[5] == null) ? dadosAluno[5] : dadosAluno[5].trim();
		    		}
		    		//colocar zeros a esquerda do cpf
		    		if (!Validacoes.ehNullOuVazio(cpf) && cpf.length() < 11) {
		    			int i = 0;
		    			while (cpf.length() < 11) {
		    				cpf = "0" + cpf;
		    				i += 1;
		    			}
		    		}
		    		String passaporte = "";
		    		if (6 < validaDadoExistente) {
		    			passaporte = dadosAluno[6];
		    		}
		    		String rg = "";
		    		if (7 < validaDadoExistente) {
		    			rg = dadosAluno[7];
		    		}
		    		String dataExpedicao = "";
		    		if (8 < validaDadoExistente) {
		    			dataExpedicao = dadosAluno[8];
		    		}
		    		String orgaoExpeditor = "";
		    		if (9 < validaDadoExistente) {
		    			orgaoExpeditor = dadosAluno[9];
		    		}
		    		String estadoExpeditor = "";
		    		if (10 < validaDadoExistente) {
		    			estadoExpeditor = dadosAluno[10];
		    		}
		    		String endereco = "";
		    		if (11 < validaDadoExistente) {
		    			endereco = dadosAluno[11];
		    		}
		    		String numero = "";
		    		if (12 < validaDadoExistente) {
		    			numero = dadosAluno[12];
		    		}
		    		String bairro = "";
		    		if (13 < validaDadoExistente) {
		    			bairro = dadosAluno[13];
		    		}
		    		String complemento = "";
		    		if (14 < validaDadoExistente) {
		    			complemento = dadosAluno[14];
		    		}
		    		String cep = "";
		    		if (15 < validaDadoExistente) {
		    			cep = dadosAluno[15];
		    		}
		    		String cidade = "";
		    		if (16 < validaDadoExistente) {
		    			cidade = dadosAluno[16];
		    		}
		    		String estado = "";
		    		if (17 < validaDadoExistente) {
		    			estado = dadosAluno[17];
		    		}
		    		String pais = "";
		    		if (18 < validaDadoExistente) {
		    			pais = dadosAluno[18];
		    		}
		    		Ly_pessoa p = new Ly_pessoa();
		    		Validacoes.validarCampoObrigatorio(nome, "Nome Completo");
		    		p.setNome_compl(nome.trim());
		    		log += "Nome do aluno " + nome + Formatador.LINE_BREAK;
		    		Validacoes.validarCampoObrigatorio(sexo, "Sexo do aluno " + nome);
		    		if (sexo.trim().equalsIgnoreCase("F") || sexo.trim().equalsIgnoreCase("M")) {
		    			p.setSexo(sexo.trim());
		    		} else {
		    			throw new LyceumException("Sexo do aluno " + p.getNome_compl() +" inválido." +
		    					" Deve ser M (masculino) ou F (feminino).");
		    		}
		    		Validacoes.validarCampoObrigatorio(estadoCivil, "Estado Civil do aluno " + nome);
		    		List<DataMap> estadosCivis = this.servicoTabelaItem
		    				.buscarTabelaItemMap("Estado civil", estadoCivil.trim());
		    		if (estadosCivis == null || estadosCivis.isEmpty()) {
		    			throw new LyceumException("Estado civil do aluno " + p.getNome_compl() + " inválido.");
		    		}
		    		p.setEst_civil(estadoCivil.trim());
		    		Validacoes.validarCampoObrigatorio(email, "E-mail do aluno " + nome);
		    		email = email.trim();
		    		if (Validacoes.validaEmail(email)) {
		    			p.setE_mail(email);
		    		} else {
		    			throw new LyceumException("E-mail do aluno " + p.getNome_compl() + " inválido.");
		    		}
		    		Validacoes.validarCampoObrigatorio(dataNasc, "Data de Nascimento do aluno " + nome);
		    		if (DataUtil.verificaSeStringEhDataValida(dataNasc.trim())) {
		    			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		    			try {
		    				p.setDt_nasc(dateFormat.parse(dataNasc.trim()));
		    			} catch (ParseException e) {
		    				throw new LyceumException("Data de nascimento do aluno " + p.getNome_compl() + " inválida." +
		    						" A data deve estar no formato dd/mm/yyyy.");
		    			}
		    			
		    		} else {
		    			throw new LyceumException("Data de nascimento do aluno " + p.getNome_compl() + " inválida." +
 		    					" A data deve estar no formato dd/mm/yyyy.");
		    		}
		    		p.setSenha_alterada("S");
		    		p.setSenha_tac(dataNasc.trim().replace("/", ""));
		    		if (Validacoes.ehNullOuVazio(cpf) && Validacoes.ehNullOuVazio(passaporte)) {
		    			throw new LyceumException("CPF ou Passaporte do aluno " + p.getNome_compl()
		    					+ " deve ser informado.");
		    		} else {
		    			if (!Validacoes.ehNullOuVazio(cpf)) {
		    				if (Validacoes.validaCPF(cpf.trim())) {
		    					p.setCpf(cpf.trim());
		    				} else {
		    					throw new LyceumException("CPF do aluno " + p.getNome_compl() + " inválido.");
		    				}
				    	}
		    			if (!Validacoes.ehNullOuVazio(passaporte)) {
		    				p.setPassaporte(passaporte.trim());
				    	}
		    		}
		    		if (!Validacoes.ehNullOuVazio(rg)) {
		    			p.setRg_tipo("RG");
		    			p.setRg_num(rg.trim());
		    			p.setRg_emissor(orgaoExpeditor);
		    			p.setRg_uf(estadoExpeditor);
		    			if (!Validacoes.ehNullOuVazio(dataExpedicao)) {
		    				if (DataUtil.verificaSeStringEhDataValida(dataExpedicao.trim())) {
				    			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
				    			try {
				    				p.setRg_dtexp(dateFormat.parse(dataExpedicao.trim()));
				    			} catch (ParseException e) {
				    				throw new LyceumException("Data de expedição do documento do"
				    						+ " aluno " + p.getNome_compl() + " inválida." +
				    						" A data deve estar no formato dd/mm/yyyy.");
				    			}
				    			
				    		} else {
				    			throw new LyceumException("Data de expedição do documento do"
			    						+ " aluno " + p.getNome_compl() + " inválida." +
 		    					" A data deve estar no formato dd/mm/yyyy.");
				    		}
				    	}
		    		}
		    		if (Validacoes.ehNullOuVazio(endereco)) {
		    			p.setEndereco("A definir");
	    			} else {
	    				p.setEndereco(endereco.trim());
	    			}
		    		if (Validacoes.ehNullOuVazio(numero)) {
		    			p.setEnd_num("A definir");
	    			} else {
	    				p.setEnd_num(numero.trim());
	    			}
		    		if (!Validacoes.ehNullOuVazio(complemento)) {
		    			p.setEnd_compl(complemento.trim());
		    		}
		    		if (Validacoes.ehNullOuVazio(cidade)) {
		    			p.setEnd_municipio("0000000000");
		    		} else {
		    			List<DataMap> municipios = this.servicoHades.listarMunicipios(null, cidade.trim(), null,
		    					((Validacoes.ehNullOuVazio(estado)) ? null : estado.trim()));
		    			if (municipios == null || municipios.isEmpty()) {
		    				p.setEnd_municipio("0000000000");
		    				if (Validacoes.ehNullOuVazio(estado)) {
		    					throw new LyceumException("Município " + cidade + " não localizado.");
		    				} else {
		    					throw new LyceumException("Município " + cidade + " não localizado" +
		    							" no estado " + estado + ".");
		    				}
		    			} else {
		    				p.setEnd_municipio(municipios.get(0).getString("municipio"));
		    			}
		    		}
		    		if (Validacoes.ehNullOuVazio(cep)) {
		    			p.setCep("00000000");
		    		} else {
		    			p.setCep(cep); 
		    		}
		    		if (Validacoes.ehNullOuVazio(bairro)) {
		    			p.setBairro("A definir");
		    		} else {
		    			p.setBairro(bairro.trim());
		    		}
		    		if (!Validacoes.ehNullOuVazio(pais)) {
		    			p.setEnd_pais(pais.trim());
		    		}
		    		p.setDivida_biblio("N");
		    		p.setAutoriza_envio_mail("S");
		    		//insere a pessoa ou reaproveita a que ja existir
		    		p = this.inserePessoaSeNaoExistir(p);
		    		if (p.containsKey("jaExistia") && p.getBoolean("jaExistia")) {
		    			if (Validacoes.ehNullOuVazio(p.getSenha_tac())) {
		    				this.servicoPessoa.setSenhaPessoa(dataNasc.trim().replace("/", ""), p.getPessoa());
	    					log += "Reaproveitada Pessoa e Criada Nova Senha de Acesso: " + p.getPessoa();
		    			} else {
		    				log += "Reaproveitada Pessoa: " + p.getPessoa();
		    			}
		    		} else {
		    			this.servicoPessoa.setSenhaPessoa(dataNasc.trim().replace("/", ""), p.getPessoa());
		    			log += "Criada Pessoa: " + p.getPessoa();
		    		}
		    		log += Formatador.LINE_BREAK;
		    		//trabalhando no aluno
		    		Ly_aluno a = new Ly_aluno();
		    		a.setPessoa(p.getPessoa());
		    		a.setNome_compl(p.getNome_compl());
		    		a.setCurso(curso);
		    		a.setTurno(turno);
		    		a.setCurriculo(curriculo);
		    		a.setSerie(serie);
		    		if (!Validacoes.ehNullOuVazio(turma)) {
		    			a.setTurma_pref(turma);
		    		}
		    		a.setTipo_ingresso("Outros");
		    		a.setAno_ingresso(ano);
		    		a.setSem_ingresso(periodo);
		    		a.setAnoconcl_2g(ano);
		    		a.setSit_aluno(SituacaoAluno.Ativo.toString());
		    		a.setGrupo(grupo);
		    		if (turma != null) {
		    			a.setTurma_pref(turma);
		    		}
		    		//verificar se ja existe aluno ativo pro curso, turno e curriculo
		    		a = this.insereAlunoSeNaoExistir(a);
		    		if (a.containsKey("jaExistia") && a.getBoolean("jaExistia")) {
		    			//já existe este aluno
		    			log += "ERRO: Já existe aluno ativo para este curso/turno/curriculo. Aluno: " + a.getAluno();
		    			log += Formatador.LINE_BREAK;
		    			log += Formatador.LINE_BREAK;
		    			contadorErros++;
		    			continue;
		    		} else {
		    			log += "Criado Aluno: " + a.getAluno();
		    			log += Formatador.LINE_BREAK;
		    		}
		    		//se incluiu pessoa, aluno e vai criar resp e planos de pgto, entao eh bom inserir tudo aqui
		    		if (criaRespFinan != null && criaRespFinan) {
		    			//obter a sessao utilizada no spf
		    			String sessaoID = this.databaseUtil.getCurrentSPID();
		    			//remove os planos e percentuais auxiliares da sessao
		    			this.servicoFinanceiroAuxiliar.removerPlanosPercentuaisPagamentoAux(sessaoID);
		    			//verificando se existe responsavel para o aluno (ele mesmo = tipoRespFinan)
		    			if (alunoRespDividasExtras || tipoRespFinan == TipoResponsavelFinanceiroEnum.PropriaPessoa) {
		    				Ly_resp_finan rf = this.servicoResponsavelFinanceiro
		    						.obterDadosRespFinanCpfCnpj(null, cpf);
		    				String codResponsavelAluno = null;
		    				if (Validacoes.ehNullOuVazio(rf)) {
		    					//nao existe: criar
		    					Ly_resp_finan novoRf = new Ly_resp_finan();
		    					novoRf.setPessoa(p.getPessoa());
		    					novoRf.setCpf_titular(p.getCpf());
		    					novoRf.setCgc_titular(null);
		    					novoRf.setTitular(p.getNome_compl());
		    					novoRf.setAtivo("S");
		    					novoRf.setEndereco(p.getEndereco());
		    					novoRf.setEnd_num(p.getEnd_num());
		    					novoRf.setEnd_compl(p.getEnd_compl());
		    					novoRf.setBairro(p.getBairro());
		    					novoRf.setCep(p.getCep());
		    					novoRf.setEnd_municipio(p.getEnd_municipio());
		    					novoRf.setBoleto_unico("S");
		    					codResponsavelAluno = this.servicoResponsavelFinanceiro
		    							.cadastrarResponsavelFinanceiro(novoRf, true);
		    					log += "Criado Responsável Financeiro para o Aluno: " + codResponsavelAluno;
		    					log += Formatador.LINE_BREAK;
		    				} else {
		    					//existe
		    					codResponsavelAluno = rf.getResp();
		    					log += "Reaproveitado Responsável Financeiro para o Aluno: " + codResponsavelAluno;
		    					log += Formatador.LINE_BREAK;
		    				}
		    				//confirmar plano responsavel do aluno
		    				DataMap dadosPlanoAluno = new DataMap();
		    				dadosPlanoAluno.putAll(dadosRespFinan);
		    				dadosPlanoAluno.put("aluno", a.getAluno());
		    				dadosPlanoAluno.put("ano", ano);
		    				dadosPlanoAluno.put("periodo", periodo);
		    				dadosPlanoAluno.put("resp", codResponsavelAluno);
		    				if (alunoRespDividasExtras) {
		    					dadosPlanoAluno.put("outras_dividas", "S");
		    					dadosPlanoAluno.put("percent_divida_aluno", new BigDecimal(0));
		    				} else {
		    					dadosPlanoAluno.put("outras_dividas", "S");
		    					dadosPlanoAluno.put("percent_divida_aluno", new BigDecimal(100));
		    				}
		    				//confirma plano pagamento
		    				this.servicoFinanceiroAuxiliar.confirmaPLanoPagamento(sessaoID, dadosPlanoAluno, null);
		    			}
		    			//encontrar e confirmar o plano outro responsavel se nao for PropriaPessoa
		    			if (tipoRespFinan != TipoResponsavelFinanceiroEnum.PropriaPessoa) {
		    				DataMap dadosPlanoOutroResp = new DataMap();
		    				dadosPlanoOutroResp.putAll(dadosRespFinan);
		    				dadosPlanoOutroResp.put("aluno", a.getAluno());
		    				dadosPlanoOutroResp.put("ano", ano);
		    				dadosPlanoOutroResp.put("periodo", periodo);
		    				if (alunoRespDividasExtras) {
		    					dadosPlanoOutroResp.put("outras_dividas", "N");
		    					dadosPlanoOutroResp.put("percent_divida_aluno", new BigDecimal(100));
		    				} else {
		    					dadosPlanoOutroResp.put("outras_dividas", "S");
		    					dadosPlanoOutroResp.put("percent_divida_aluno", new BigDecimal(100));
		    				}
		    				//verificar se ja existe plano para esse aluno e periodo
		    				if (this.existePlanoPgtoPeriodo(a.getAluno(), ano, periodo)) {
		    					log += "ERRO: Já existe plano de pagamento para este aluno.";
		    					log += Formatador.LINE_BREAK;
					    		log += Formatador.LINE_BREAK;
					    		contadorErros++;
					    		continue;
		    				}
		    				//confirma plano pagamento
		    				this.servicoFinanceiroAuxiliar.confirmaPLanoPagamento
		    					(sessaoID, dadosPlanoOutroResp, null);
		    			}
		    			//confirmar todos planos
		    			this.servicoPlanoDePagamento.procEfetivarPlanosPagamentoPeriodo(sessaoID,
		    					a.getAluno(), ano, periodo);
		    			log += "Responsável(is) e Plano(s) de Pagamento Efetivado(s) para o Aluno: " + a.getAluno();
		    			log += Formatador.LINE_BREAK;
		    		}
		    		//le as turmas abertas no ano e periodo
		    		if (insereMatriculas != null && insereMatriculas) {
		    			List<Ly_turma> turmas = this.servicoTurmaDAO
			    				.listarTurmasAbertasCurriculoTurmaSerie
			    					(curso, turno, curriculo, ano, periodo, turma, serie);
			    		if (turmas == null || turmas.isEmpty()) {
			    			log += "Não foram localizadas turmas/disciplinas abertas para os parâmetros informados.";
			    			log += String.format(" Curso: %s | Turno: %s | Currículo: %s | Ano: %s | Período: %s | Turma: %s | Série: %s", 
			    					curso, turno, curriculo, ano, periodo, turma, serie);
			    			log += Formatador.LINE_BREAK;
			    		} else {
				    		for (Ly_turma t : turmas) {
				    			//le as matriculas/pre-matricula/espera para ver se nao existe na pessoa
				    			if (this.existeMatriculaPreMatriculaEsperaPessoa(a.getPessoa(),
				    					t.getDisciplina(), t.getTurma(), t.getAno(), t.getSemestre())) {
				    				log += "Já existe matrícula/pré-matrícula para os parâmetros informados.";
					    			log += String.format(" Disciplina: %s | Turma: %s",
					    					t.getDisciplina(), t.getTurma());
					    			log += Formatador.LINE_BREAK;
				    				continue;
				    			}
				    			//cria a matricula ou pre-matricula para as turmas do ano/periodo
				    			if (tipoMatricula == TipoMatricula.Matricula) {
				    				Ly_matricula m = new Ly_matricula();
					    			m.setAluno(a.getAluno());
					    			m.setDisciplina(t.getDisciplina());
					    			m.setTurma(t.getTurma());
					    			m.setAno(t.getAno());
					    			m.setSemestre(t.getSemestre());
					    			m.setSit_matricula("Matriculado");
					    			m.setDt_insercao(this.servicoData.getDataCorrenteSemHoraDate());
					    			m.setDt_matricula(this.servicoData.getDataCorrenteSemHoraDate());
					    			m.setDt_ultalt(this.servicoData.getDataCorrenteSemHoraDate());
					    			m.setCobranca_sep("N");
					    			this.servicoMatriculaDAO.incluir(m);
					    			log += "Criada Matrícula na Disciplina: " + m.getDisciplina();
					    			log += Formatador.LINE_BREAK;
				    			} else {
				    				Ly_pre_matricula pm = new Ly_pre_matricula();
					    			pm.setAluno(a.getAluno());
					    			pm.setDisciplina(t.getDisciplina());
					    			pm.setTurma(t.getTurma());
					    			pm.setAno(t.getAno());
					    			pm.setSemestre(t.getSemestre());
					    			pm.setDt_insercao(this.servicoData.getDataCorrenteSemHoraDate());
					    			pm.setDt_confirmacao(this.servicoData.getDataCorrenteSemHoraDate());
					    			pm.setDt_ultalt(this.servicoData.getDataCorrenteSemHoraDate());
					    			pm.setCobranca_sep("N");
					    			pm.setAlocado("S");
					    			this.servicoPreMatricula.preMatriculaInsert(pm, false);
					    			log += "Criada Pré-Matrícula na Disciplina: " + pm.getDisciplina();
					    			log += Formatador.LINE_BREAK;
				    			}
				    		}
			    		}
		    		}
		    	} catch (Exception e) {
		    		//deu erro no processo de uma linha, apenas ignora a linha adicionando log
		    		log += "ERRO: " + e.getMessage();
		    		log += Formatador.LINE_BREAK;
		    		log += Formatador.LINE_BREAK;
		    		sucesso = false;
		    		contadorErros++;
				}
		    	log += Formatador.LINE_BREAK;
		    }
		    //inserindo o número de alunos com erro
		    log = log.replace("#NUM_ERROS#", contadorErros.toString());
		    //o log também vai em bytes para gerar o arquivo
		    DataMap resultadoMap = new DataMap();
		    resultadoMap.put("sucesso", sucesso);
		    resultadoMap.put("log", log);
			resultadoMap.put("arquivo", Formatador.converterStringParaArrayBytes(log));
		    return resultadoMap;
		} else {
			throw new LyceumException("Tipo de arquivo inválido. Só é possível importar"
					+ " arquivos com extensão csv.");
		}
	}

	@Override
	public List<DataMap> listarProcessosCriacaoAlunosLote(String codUsuario) {
		String consulta = "SELECT * FROM (" + "SELECT TOP 30 * FROM LY_PROCESSO_INTEGRACAO WHERE TIPO = :tipo  ";
		Map<String, Object> params = new HashMap<>();
		params.put("tipo", "CRIACAO_ALUNOS_LOTE");

		if (codUsuario != null) {
			Boolean usuarioPrivilegiado = servicoUsuarioHD.ehPrivilegiado(codUsuario);
			if (usuarioPrivilegiado == null || !usuarioPrivilegiado) {
				consulta += "AND INFO_01 = :codUsuario ";
				params.put("codUsuario", codUsuario);
			}
		}

		consulta += "ORDER BY DATA_INICIO DESC) X ";
		return repositorio.buscarSqlMap(consulta, params);
	}

	private String buscarDescricaoSerieAluno(Ly_aluno aluno) {
		String descricao = null;

		Map<String, Object> params = new HashMap<>();
		params.put("codCurso", aluno.getCurso());
		params.put("codTurno", aluno.getTurno());
		params.put("codCurriculo", aluno.getCurriculo());
		params.put("codSerie", aluno.getSerie());

		String sql = "SELECT DESCRICAO as descr_serie" + " FROM LY_SERIE" + " WHERE curso = :codCurso"
				+ " and turno = :codTurno" + " and curriculo = :codCurriculo" + " and serie = :codSerie ";

		DataMap serieMap = repositorio.buscaResultadoUnicoSql(sql, params);

		if (serieMap != null) {
			descricao = serieMap.getString("descr_serie");
		}

		return descricao;
	}

	@Override
	@Transactional
	public void resetSenhaAluno(String login, String path) {
		Validacoes.validarCampoObrigatorio(login, "Login");
		List<DataMap> usuarioValidado = AOLLogonMethod.validarUsuario(login);
		BigDecimal codPessoa = usuarioValidado.get(0).getBigDecimal("codPessoa");

		String sql = "SELECT PESSOA, E_MAIL, NOME_COMPL, dbo.decrypt(SENHA_TAC) AS SENHA FROM LY_PESSOA WHERE PESSOA = :codPessoa";
		Map<String, Object> params = new HashMap<>();
		params.put("codPessoa", codPessoa);
		DataMap recuperarSenha = repositorio.buscaResultadoUnicoSql(sql, params);
		if (!Validacoes.ehNullOuVazio(recuperarSenha)) {
			Validacoes.validarCampoObrigatorio(recuperarSenha.getString("E_MAIL"), "E-mail");
			String tipoRecuperarSenha = ConfiguracaoAOnline.get("lyceum.aonline.tiporecuperarsenha");
			String codigo = UUIDUtil.obterUUIDBase64();
			codigo = Base64.encodeBase64String(codigo.getBytes());
			if (!Validacoes.ehNullOuVazio(tipoRecuperarSenha)) {
				if (tipoRecuperarSenha.equals("reset")) {
					String validade = ConfiguracaoAOnline.get("lyceum.aonline.validadeRecuperarSenha");
					Integer validadeResetSenha = 0;
					if (Validacoes.ehNumerico(validade)) {
						validadeResetSenha = new Integer(validade);
					}

					Calendar data = new GregorianCalendar();
					Date dataCorrente = new Date();
					data.setTime(dataCorrente);

					Ly_reset_senha novo = new Ly_reset_senha();
					novo.setPessoa(recuperarSenha.getLong("PESSOA"));
					novo.setData_pedido(dataCorrente);
					novo.setCodigo(codigo);
					Calendar dtCalendar = DataUtil.somaHoras(data, validadeResetSenha);
					novo.setData_expirado(dtCalendar.getTime());
					novo.setData_alterado(null);

					String sql2 = " SELECT * FROM LY_RESET_SENHA " + " WHERE GETDATE() < DATA_EXPIRADO "
							+ " AND PESSOA = :pessoa ";
					DataMap params2 = new DataMap();
					params2.put("pessoa", recuperarSenha.getString("PESSOA"));
					Ly_reset_senha velho = (Ly_reset_senha) repositorio.buscarResultadoUnicoSQLDTO(sql2, params2,
							Ly_reset_senha.class);
					if (Validacoes.ehNullOuVazio(velho)) {
						servicoResetSenhaDAO.incluir(novo);
					} else {
						servicoResetSenhaDAO.alterar(velho, novo);
					}
				}

				EmailLoteTD email = new EmailLoteTD();
				String nomeRemetente = ConfiguracaoAOnline.get("lyceum.aonline.remetenteRecuperarSenha");
				String emailRemetente = ConfiguracaoAOnline.get("lyceum.aonline.emailRecuperarSenha");
				if (path.endsWith(":")) {
					path = path.substring(0, path.length() - 1);
				}
				String endRecuperarSenha = path + ConfiguracaoAOnline.get("lyceum.aonline.endRecuperarSenha");

				email.setNomeRemetente(nomeRemetente);
				email.setEmailRemetente(emailRemetente);

				if (Validacoes.ehNullOuVazio(tipoRecuperarSenha) || !tipoRecuperarSenha.equals("reset")) {
					email.setMensagem("Olá, " + recuperarSenha.getString("NOME_COMPL").toUpperCase() + "<br>" + "<br>"
							+ "Você solicitou a recuperação de senha. <br>" + "<br>" + "A sua senha de Acesso é: "
							+ recuperarSenha.getString("SENHA") + "<br>"
							+ "Importante: nunca divulgue sua senha.");
				} else {
					email.setMensagem("Olá, " + recuperarSenha.getString("NOME_COMPL").toUpperCase() + "<br>" + "<br>"
							+ "Você solicitou a recuperação de senha. <br>" + "<br>"
							+ "Para recuperar sua senha acesse: " + endRecuperarSenha + "?codigo=" + codigo + "<br>"
							+ "<br>" + "<br>"
							+ "Se você não solicitou sua senha, apenas ignore esse email e nada acontecerá.<br>"
							+ "Importante: nunca divulgue sua senha.");
				}

				email.setAssunto("Recuperação de Senha");
				email.setUsuario("ServicoRecSenha");

				EmailLoteDestTD emailDest = new EmailLoteDestTD();
				emailDest.setEmailDestinatario(recuperarSenha.getString("E_MAIL"));
				emailDest.setNomeDestinatario(recuperarSenha.getString("NOME_COMPL"));
				emailDest.setNumeroTentativas(0);
				emailDest.setPessoa(recuperarSenha.getLong("PESSOA"));
				emailDest.setSitEmailLote("Aguardando Envio");

				List<EmailLoteDestTD> listaEmailDest = new ArrayList<EmailLoteDestTD>();
				listaEmailDest.add(emailDest);
				email.setListaEmailLoteDestTD(listaEmailDest);

				servicoEnvioEmail.inserirEmailLoteTD(email);
			} else {
				throw new LyceumException("Configurações de recuperar senha não foram informados.");
			}
		} else {
			throw new LyceumException(
					MensagemLyceum.get("ServicoProspectoCaptacao.recuperar.senha.usuario.nao.cadastrado"));
		}
	}

	@Override
	@Transactional
	public void cadastrarNovaSenhaAluno(String codigo, String senha, String repeticaoSenha) {
		Validacoes.validarCampoObrigatorio(codigo, "Código");
		Validacoes.validarCampoObrigatorio(senha, "Senha");
		Validacoes.validarCampoObrigatorio(repeticaoSenha, "Repetição de Senha");
		if (senha.equals(repeticaoSenha)) {
			String sql = " SELECT * FROM LY_RESET_SENHA WHERE CODIGO = :codigo AND DATA_ALTERADO IS NULL AND GETDATE() < DATA_EXPIRADO ";
			DataMap param = new DataMap();
			param.put("codigo", codigo);

			Ly_reset_senha resetVelho = (Ly_reset_senha) repositorio.buscarResultadoUnicoSQLDTO(sql, param,
					Ly_reset_senha.class);
			if (Validacoes.ehNullOuVazio(resetVelho)) {
				throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacao.reset.senha.codifo.invalido"));
			}

			String sql1 = "SELECT * FROM LY_PESSOA WHERE PESSOA = :pessoa ";
			DataMap param1 = new DataMap();
			param1.put("pessoa", resetVelho.getPessoa());

			Ly_pessoa pessoaVelho = (Ly_pessoa) repositorio.buscarResultadoUnicoSQLDTO(sql1, param1, Ly_pessoa.class);
			if (!Validacoes.ehNullOuVazio(pessoaVelho)) {
				servicoPessoa.setSenhaPessoa(senha, pessoaVelho.getPessoa());

				Ly_reset_senha resetNovo = new Ly_reset_senha();
				resetNovo.putAll(resetVelho);
				resetNovo.setData_alterado(new Date());
				servicoResetSenhaDAO.alterar(resetVelho, resetNovo);
			}
		}
	}

	@Transactional
	private Ly_pessoa inserePessoaSeNaoExistir(Ly_pessoa novo) {
		Validacoes.validarCampoObrigatorio(novo, "Pessoa");
		Ly_pessoa pessoaOld = servicoPessoa.obterPessoaPorEmailDtNascOuPorCPF(null, null, novo.getCpf());
		if (!Validacoes.ehNullOuVazio(pessoaOld)) {
			Ly_pessoa pessoaNew = pessoaOld;
			pessoaNew.setSenha_tac(pessoaOld.getSenha_tac());
			if (!Validacoes.ehNullOuVazio(novo.getNome_compl())) {
				pessoaNew.setNome_compl(novo.getNome_compl());
			}
			if (!Validacoes.ehNullOuVazio(novo.getE_mail())) {
				pessoaNew.setE_mail(novo.getE_mail());
			}
			pessoaNew = (Ly_pessoa) servicoPessoaDAO.alterar(pessoaOld, pessoaNew);
			pessoaOld.put("jaExistia", true);

			return pessoaOld;
		}

		Ly_pessoa pessoaNew = (Ly_pessoa) servicoPessoaDAO.incluir(novo);
		pessoaNew.put("jaExistia", false);
		return pessoaNew;
	}

	@Transactional
	private Ly_aluno insereAlunoSeNaoExistir(Ly_aluno novo) {
		Validacoes.validarCampoObrigatorio(novo, "Aluno");
		Ly_aluno alunoOld = obterAlunoPorPessoaCursoTurnoCurriculo(novo.getPessoa(), novo.getCurso(), novo.getTurno(),
				novo.getCurriculo());
		if (!Validacoes.ehNullOuVazio(alunoOld)) {
			alunoOld.put("jaExistia", true);
			return alunoOld;
		}

		Ly_aluno alunoNew = (Ly_aluno) servicoAlunoDAO.incluir(novo);
		alunoNew.put("jaExistia", false);
		return alunoNew;
	}

	@Override
	public Ly_aluno obterAlunoPorPessoaCursoTurnoCurriculo(Long pessoa, String curso, String turno, String curriculo) {

		StringBuilder consulta = new StringBuilder(
				" SELECT * FROM LY_ALUNO WITH (NOLOCK)  WHERE (PESSOA = :pessoa AND         CURSO = :curso AND         TURNO = :turno AND         CURRICULO = :curriculo AND         SIT_ALUNO = :situacao) ");
		DataMap pars = new DataMap();
		pars.put("pessoa", pessoa);
		pars.put("curso", curso);
		pars.put("turno", turno);
		pars.put("curriculo", curriculo);
		pars.put("situacao", SituacaoAluno.Ativo.toString());

		Ly_aluno retorno = (Ly_aluno) repositorio.buscarResultadoUnicoSQLDTO(consulta.toString(), pars, Ly_aluno.class);

		return retorno;
	}

	@Override
	public Boolean existeMatriculaPreMatriculaEsperaPessoa(Long pessoa, String disciplina, String turma, Short ano,
			Byte semestre) {

		Validacoes.validarCampoObrigatorio(pessoa, "Pessoa");
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		String sql = "SELECT 1 FROM LY_PRE_MATRICULA \r\n" + "WHERE ANO = :ano\r\n" + "AND SEMESTRE = :semestre\r\n"
				+ "AND DISCIPLINA = :disciplina\r\n" + "AND (TURMA = :turma OR SUBTURMA1 = :turma OR SUBTURMA2 = :turma)\r\n"
				+ "AND ALUNO IN(SELECT ALUNO FROM LY_ALUNO WHERE PESSOA = :pessoa)\r\n" + "UNION \r\n"
				+ "SELECT 1 FROM LY_MATRICULA \r\n" + "WHERE ANO = :ano\r\n" + "AND SEMESTRE = :semestre\r\n"
				+ "AND DISCIPLINA = :disciplina\r\n" + "AND (TURMA = :turma OR SUBTURMA1 = :turma OR SUBTURMA2 = :turma)\r\n"
				+ "AND ALUNO IN(SELECT ALUNO FROM LY_ALUNO WHERE PESSOA = :pessoa)";

		DataMap param = new DataMap();
		param.put("pessoa", pessoa);
		param.put("disciplina", disciplina);
		param.put("turma", turma);
		param.put("ano", ano);
		param.put("semestre", semestre);
		return repositorio.existeRegistroSql(sql, param);
	}

	private Boolean pessoaTemAlunoAtivoNoCurso(Long pessoa, String curso) {
		Validacoes.validarCampoObrigatorio(pessoa, "Pessoa");
		Validacoes.validarCampoObrigatorio(curso, "Curso");

		DataMap param = new DataMap();
		param.put("curso", curso);
		param.put("pessoa", pessoa);

		String sql = "select count(*) qtd " + " from ly_aluno a " + " where a.SIT_ALUNO = 'Ativo' "
				+ " and a.pessoa = :pessoa " + " and a.CURSO = :curso ";

		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, param);
		if (Validacoes.ehNullOuVazio(retorno) && Validacoes.ehNullOuVazio(retorno.get("qtd"))) {
			return false;
		}
		if (retorno.getInteger("qtd") > 0) {
			return true;
		}
		return false;
	}

	private Boolean existePlanoPgtoPeriodo(String aluno, Short ano, Byte periodo) {
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Periodo");

		DataMap param = new DataMap();
		param.put("aluno", aluno);
		param.put("ano", ano);
		param.put("periodo", periodo);

		String sql = "SELECT 1 FROM LY_PLANO_PGTO_PERIODO " + "WHERE ALUNO = :aluno AND ANO = :ano AND PERIODO = :periodo";
		return repositorio.existeRegistroSql(sql, param);
	}

	@Override
	public List<DataMap> listarMotivosTAC() {
		String sql = " SELECT HAB_TAC AS cod, HAB_TAC + ' - ' + DESCRICAO AS codDesc \n"
				+ " FROM LY_MOTIVO_TAC";

		return repositorio.buscarSqlMap(sql);
	}
	
	@Override
	public DataMap listarDadosAluno(String aluno, Long pessoa) {
		String sql = " SELECT A.ALUNO, P.PESSOA, P.MAILBOX, P.E_MAIL, P.HAB_TAC, P.HAB_TAC_DATA, dbo.Decrypt(P.SENHA_TAC) AS SENHA \n"
				+ " FROM LY_PESSOA P \n"
				+ " INNER JOIN VW_ALUNO A ON A.PESSOA = P.PESSOA \n"
				+ " WHERE 1 = 1 \n";
		
		DataMap retorno = new DataMap();
		Map<String, Object> params = new HashMap<>();
		
		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql += " AND A.ALUNO = :aluno";
			params.put("aluno", aluno);
		}
		
		if (!Validacoes.ehNullOuVazio(pessoa)) {
			sql += " AND A.PESSOA = :pessoa";
			params.put("pessoa", pessoa);
		}
		
		retorno = repositorio.buscaResultadoUnicoSql(sql, params);
		return retorno;
	}


	@Override
	public DataMap executaEPPermiteAlterDadosAcad(String aluno, String origem) {
		if (Validacoes.ehNullOuVazio(origem)) {
			origem = "Outros";
		}
		
		DataMap retorno = new DataMap();
		S_permite_alter_dadosaca.Params pars = new S_permite_alter_dadosaca.Params();
		
		String p_podealt_curriculo = "S";
		String p_podealt_curso = "S";
		String p_podealt_serie = "S";
		String p_podealt_turno = "S";
		
		pars.setP_aluno(aluno);
		pars.setP_origem(origem);
		pars.setP_podealt_curriculo(p_podealt_curriculo);
		pars.setP_podealt_curso(p_podealt_curso);
		pars.setP_podealt_serie(p_podealt_serie);
		pars.setP_podealt_turno(p_podealt_turno);
		
		try {
			S_permite_alter_dadosaca.execute(repositorio, pars);
			
			p_podealt_curriculo = pars.getP_podealt_curriculo();
			p_podealt_curso = pars.getP_podealt_curso();
			p_podealt_serie = pars.getP_podealt_serie();
			p_podealt_turno = pars.getP_podealt_turno();
			
		} catch (Throwable e) {
			throw new LyceumException("Erro ao executar o entry-point S_permite_alter_dadosaca: " + e.getMessage());
		}
		
		retorno.put("p_podealt_curriculo", p_podealt_curriculo);
		retorno.put("p_podealt_curso", p_podealt_curso);
		retorno.put("p_podealt_serie", p_podealt_serie);
		retorno.put("p_podealt_turno", p_podealt_turno);
		
		return retorno;
	}

	@Override
	public List<DataMap> listarAlunosResp(String aluno, String nome) {
		String sql = "SELECT DISTINCT(A.ALUNO) AS aluno, P.NOME_COMPL AS nome, P.PESSOA AS pessoa \n"
				+ " FROM LY_ALUNO A \n"
				+ " INNER JOIN LY_PESSOA P ON A.PESSOA = P.PESSOA \n"
				+ " INNER JOIN LY_RELACIONAMENTO_PESSOA RP ON P.PESSOA = RP.PESSOA \n"
				+ " WHERE RP.ON_LINE = 'S' \n";

		DataMap params = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql += " AND A.ALUNO = :aluno \n";
			params.put("aluno", aluno);
		}

		if (!Validacoes.ehNullOuVazio(nome)) {
			sql += " AND P.NOME_COMPL LIKE :nome \n";
			params.put("nome", "%" + nome + "%");
		}
		
		sql += " ORDER BY ALUNO ";

		return repositorio.buscarSqlMap(sql, params);
	}

	
} /*</ServicoAlunoImpl>*/
