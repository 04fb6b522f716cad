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

/**
 * Spring bean registered as "servicoAluno". Some dependencies are injected through fields and the
 * rest through setters. All of them are set by the container after construction.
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

	private Repositorio repositorio;
	private ServicoNumeracao servicoNumeracao;
	private ServicoMunicipioEstrangeiro servicoMunicipioEstrangeiro;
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
		
		DataMap result = repositorio.buscarResultadoUnicoMap(query.toString(), params);
		return result;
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

	
}
