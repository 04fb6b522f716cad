/*
 * Queues outgoing e-mails by inserting rows into the Ly_emails_batch table instead of sending them
 * directly. Each row carries the recipient, subject and body, plus server settings (login,
 * password, server, port, SSL, timeout) copied from the options, and starts with enviada "N" and
 * zero attempts. The public entry points look up sender and recipient through JPQL or SQL on
 * Aluno, Docente and LY_PESSOA, return quietly when the recipient has no e-mail, fetch Ly_opcoes
 * and hand everything to salvarEmailEmTabela. salvarEmailTabela instead reads its settings from
 * the Lyceum/CfgLyceum system options, and the class also lists ENVIO_EMAILS processing runs for
 * display.
 */
package techne.lyceum.nucleo.rn;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoOpcao;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.rn.servicos.AvaliacaoInstitucionalON;
import techne.lyceum.nucleo.rn.servicos.PessoaON;
import techne.lyceum.nucleo.tabela.Ly_emails_batch;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.td.AlunosDestinatariosTD;
import techne.lyceum.nucleo.td.EmailLoteDestTD;
import techne.lyceum.nucleo.td.EmailLoteTD;
import techne.lyceum.security.AOLLogonMethod;
import techne.lyceum.util.Validacoes;

/**
 * Classe de Implementação do Serviço de Envio de Email.
 */
@Service("servicoEnvioEmail")
public class ServicoEnvioEmailImpl
    implements ServicoEnvioEmail
{
    /**
     * System and group keys passed to servicoOpcao for every read in obterOpcoesEmail; they are
     * also logged when that read fails.
     */
    private static final String GRUPO_LYCEUM = "CfgLyceum";
    private static final String SISTEMA_LYCEUM = "Lyceum";

    private Repositorio repositorio;
    private ServicoOpcoes servicoOpcoes;
    private PessoaON servicoPessoa;
    private ServicoOpcao servicoOpcao;
    private AOLLogonMethod aollogon;
    private ServicoPermissoesOnline servicoPermissoesOnLine;
    private AvaliacaoInstitucionalON avaliacaoInstitucionalON;

    /**
     * Set through the private setter below and used only by inserirEmailLoteTD.
     */
    private ServicoEmailLoteDAO servicoEmailLoteDAO;

    @Autowired
    private ServicoContratoAlunoDAO servicoContratoAlunoDAO;
    @Autowired
    private ServicoData servicoData;
    @Autowired
    private ServicoUsuarioHD servicoUsuarioHD;
    @Autowired
    private ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO;

    /**
     * Injeta a implementação do gerenciador de persistência de dados
     *
     * @param repositorio Implementação do gerenciador de persistência de dados
     */
    @Autowired
    public void setRepositorio(Repositorio repositorio)
    {
        this.repositorio = repositorio;
    }

    /**
     * Injeta o objeto do Serviço de Opções.
     * 
     * @param servicoOpcoes O serviço de Opções da instituição
     */
    @Autowired
    public void setServicoOpcoes(ServicoOpcoes servicoOpcoes)
    {
        this.servicoOpcoes = servicoOpcoes;
    }

    /**
     * Injeta o objeto do Serviço Pessoa (Alunos e Docentes).
     * @param servicoPessoa Serviço Pessoa (Alunos e Docentes)
     */
    @Autowired
    public void setServicoPessoa(PessoaON servicoPessoa)
    {
        this.servicoPessoa = servicoPessoa;
    }

    /**
     * Injeta o objeto do Serviço de Opção de Sistema
     * @param servicoOpcao Serviço de Opção de Sistema (Hades)
     */
    @Autowired
    public void setServicoOpcao(ServicoOpcao servicoOpcao)
    {
        this.servicoOpcao = servicoOpcao;
    }

    /**
     * Injeta a implementação do Serviço de Permissões Online.
     * 
     * @param servicoPermissoesOnLine Implementação do Serviço de
     *            Permissões Online.
     */
    @Autowired
    public void setServicoPermissoesOnLine(
        ServicoPermissoesOnline servicoPermissoesOnLine)
    {
        this.servicoPermissoesOnLine = servicoPermissoesOnLine;
    }

    /**
     * @param avaliacaoInstitucionalON the avaliacaoInstitucionalON to set
     */
    @Autowired
    public void setAvaliacaoInstitucionalON(
        AvaliacaoInstitucionalON avaliacaoInstitucionalON)
    {
        this.avaliacaoInstitucionalON = avaliacaoInstitucionalON;
    }

    /**
     * Spring can inject through a private method annotated with Autowired; nothing in this class
     * calls this setter directly.
     */
    @Autowired
    private void setServicoEmailLoteDAO(ServicoEmailLoteDAO servicoEmailLoteDAO)
    {
        this.servicoEmailLoteDAO = servicoEmailLoteDAO;
    }

    /**
     * Injeta a implementação do serviço de autenticação.
     * 
     * @param aollogon Serviço de logon AOL
     */
    @Autowired
    public void setAollogon(AOLLogonMethod aollogon)
    {
        this.aollogon = aollogon;
    }

    /**
     * Retorna o método de logon do AOL
     */
    public AOLLogonMethod getAollogon()
    {
        return aollogon;
    }
    
    /* (non-Javadoc)
     * @see techne.lyceum.nucleo.rn.ServicoEnvioEmail#inserirDadosEnvioEmailAluno(techne.lyceum.nucleo.td.AlunosDestinatariosTD, java.lang.Long, techne.lyceum.nucleo.tabela.Ly_emails_batch)
     */
    @Override
    public void inserirDadosEnvioEmailAluno(AlunosDestinatariosTD alunoDestinatario, Long docenteRemetente,
    		Ly_emails_batch dadosEnvioEmail){
        // obterNomeEmailDocente indexes its result directly, so an unknown docenteRemetente ends
        // in an exception before any field of dadosEnvioEmail is touched or any row is written.
        DataMap dadosRemetente = obterNomeEmailDocente(docenteRemetente);
        // codigoDocente is the numFunc that obterNomeEmailDocente adds to the map, read back as
        // text to become the row's pessoa.
        dadosEnvioEmail.setPessoa(dadosRemetente.getString("codigoDocente"));
        dadosEnvioEmail.setNome_remetente(dadosRemetente.getString("nomeDocente"));
        DataMap dadosAluno = obterDadosAluno(alunoDestinatario);
        // A student with no Aluno row or no external e-mail is skipped silently: the method
        // returns without inserting and without an error, so the caller cannot tell from here
        // whether a row was queued.
        if (Validacoes.ehNullOuVazio(dadosAluno) || Validacoes.ehNullOuVazio(dadosAluno.getString("email")))
        	return;
        dadosEnvioEmail.setEmail_para(dadosAluno.getString("email"));
        // Options are requested with empty faculty and course arguments; when nothing comes back
        // the call fails after the recipient checks and before any insert.
        Ly_opcoes opcoes = servicoOpcoes.obterOpcoes("", "");
        if (Validacoes.ehNullOuVazio(opcoes))
        	throw new LyceumException("Erro na configuração de email. A instituição deve configurar alguma opção de e-mail na Tabela de Opções.");
        // E_docente is forced to "N" whatever the caller set, because the recipient on this path
        // is a student.
        dadosEnvioEmail.setE_docente("N");
        // remetente is passed as null, so salvarEmailEmTabela takes the sender address from the
        // options, while the sender name is the docente's name set above.
        salvarEmailEmTabela(dadosEnvioEmail.getPessoa(),
        		dadosEnvioEmail.getEmail_para(), dadosEnvioEmail.getTitulo_subject(), dadosEnvioEmail.getMensagem(),
        		dadosEnvioEmail.getE_docente(), dadosEnvioEmail.getOrigem_pessoa(),
        		dadosEnvioEmail.getAnexo_id(), null, dadosEnvioEmail.getNome_remetente(), opcoes);
    }
    
    /**
     * JPQL projection on Aluno by codAluno returning the first row as a map with nomeAluno, email
     * (the person's emailExterno) and pessoa, or null when nothing matches; the empty list created
     * first is replaced by the query result.
     */
    private DataMap obterDadosAluno(AlunosDestinatariosTD alunoDestinatario) {
    	List<DataMap> dadosAluno = new ArrayList<>();
    	StringBuilder consultaHQL = new StringBuilder(" SELECT a.nomeCompleto AS nomeAluno, ")
    	.append("   a.pessoa.emailExterno AS email, ")
    	.append("   a.pessoa.codPessoa as pessoa ")
    	.append(" FROM Aluno a ")
    	.append(" WHERE a.codAluno = :alunoDestinatario ");
		Map<String, Object> pars = new HashMap<String, Object>();
  		pars.put("alunoDestinatario", alunoDestinatario.getAluno());
    	dadosAluno = repositorio.buscarJPQLMap(consultaHQL.toString(), pars);
    	if (!Validacoes.ehNullOuVazio(dadosAluno))
    		return dadosAluno.get(0);
    	return null;
    }

    //PESSOA, NOME_COMPL, E_MAIL
    private DataMap obterDadosPessoa(Long codPessoa) {
    	// Native SQL on LY_PESSOA; the single-row map has nomePessoa, email and pessoa, and
    	// enviarEmailEsqueciSenhaAluno treats a null or empty result as an unknown user.
    	StringBuilder consulta = new StringBuilder("select NOME_COMPL as nomePessoa, E_MAIL as email, PESSOA as pessoa ")
    			 .append(" from LY_PESSOA ")
    			 .append(" where PESSOA = :codPessoa ");
    	DataMap parameters = new DataMap();
    	parameters.put("codPessoa", codPessoa);
    	return repositorio.buscaResultadoUnicoSql(consulta.toString(), parameters);
    }
    
    /* (non-Javadoc)
     * @see techne.lyceum.nucleo.rn.ServicoEnvioEmail#inserirDadosEnvioEmailDocente(java.lang.Long, java.lang.Long, techne.lyceum.nucleo.tabela.Ly_emails_batch)
     */
	@Override
	public void inserirDadosEnvioEmailDocente(Long docenteDestinatario, Long coordenadorRemetente, Ly_emails_batch dadosEnvioEmail) {
    	// dadosRemetente stays null when there is no coordinator, and it is only read inside the
    	// branch below.
    	DataMap dadosRemetente = null;
    	// With a coordinator, pessoa and sender name come from that coordinator's Docente record;
    	// without one, pessoa becomes the recipient's own numFunc and nome_remetente keeps the
    	// caller's value, which salvarEmailEmTabela replaces with the options' name when empty.
    	if (!Validacoes.ehNullOuVazio(coordenadorRemetente)) {
    		dadosRemetente = obterNomeEmailDocente(coordenadorRemetente);
    		dadosEnvioEmail.setPessoa(dadosRemetente.getString("codigoDocente"));
    		dadosEnvioEmail.setNome_remetente(dadosRemetente.getString("nomeDocente"));
    	}else {
    		dadosEnvioEmail.setPessoa(docenteDestinatario.toString());
    	}
    	// Unlike the student path, E_docente is not overwritten here, so the caller's value is
    	// stored as given.
    	DataMap dadosDocente = obterDadosDocente(docenteDestinatario);
    	if (Validacoes.ehNullOuVazio(dadosDocente) || Validacoes.ehNullOuVazio(dadosDocente.getString("email")))
        	return;
    	dadosEnvioEmail.setEmail_para(dadosDocente.getString("email"));
    	Ly_opcoes opcoes = servicoOpcoes.obterOpcoes("", "");
    	if (Validacoes.ehNullOuVazio(opcoes))
    		throw new LyceumException("Erro na configuração de email. A instituição deve configurar alguma opção de e-mail na Tabela de Opções.");
    	salvarEmailEmTabela(dadosEnvioEmail.getPessoa(),
    			dadosEnvioEmail.getEmail_para(), dadosEnvioEmail.getTitulo_subject(), dadosEnvioEmail.getMensagem(),
    			dadosEnvioEmail.getE_docente(), dadosEnvioEmail.getOrigem_pessoa(),
    			dadosEnvioEmail.getAnexo_id(), null, dadosEnvioEmail.getNome_remetente(), opcoes);
    }
    
    /**
     * Returns the first Docente matching numFunc, with nomeDocente, email, pessoa and faculdade
     * (from the department key), or null when none; faculdade feeds the options lookup in
     * enviarEmailEsqueciSenhaDocente.
     */
    private DataMap obterDadosDocente(Long docenteRemetente) {
    	List<DataMap> dadosDocente = new ArrayList<>();
    	StringBuilder consultaHQL = new StringBuilder(" SELECT doc.nomeCompleto AS nomeDocente, ")
    	.append("   doc.emailExterno AS email, ")
    	.append("   doc.pessoa.codPessoa as pessoa, ")
    	.append("   doc.depto.id.faculdade as faculdade ")
    	.append(" FROM Docente doc ")
    	.append(" WHERE doc.numFunc = :docenteRemetente ");
		Map<String, Object> pars = new HashMap<String, Object>();
  		pars.put("docenteRemetente", docenteRemetente);
    	dadosDocente = repositorio.buscarJPQLMap(consultaHQL.toString(), pars);
    	if (!Validacoes.ehNullOuVazio(dadosDocente))
    		return dadosDocente.get(0);
    	return null;
    }
    
    /**
     * Completes a caller-filled Ly_emails_batch with settings from the CfgLyceum system options
     * rather than Ly_opcoes, then inserts it. getPessoa() must hold numeric text: it is parsed
     * with new Long, which throws NumberFormatException otherwise, and the result is passed to
     * obterEmailInstituicao, which rejects a null code.
     */
    public void salvarEmailTabela(Ly_emails_batch dadosEnvio){
    	Repositorio hdDAO = repositorio;

        DataMap registrosEmail = null;
        
        // Any failure reading the options, including the LyceumException raised by
        // obterOpcoesEmail, is rethrown as a new LyceumException whose message appends the
        // original one; nothing is inserted.
        try{
            registrosEmail = this.obterOpcoesEmail();
        }catch(Exception e){
            String menssagem = ("Erro ao tentar obter configurações do Sistema. Problemas na obtenção da configuração do sistema Hades para servidor de email! " + e.getMessage());
            System.out.println(menssagem);
            throw new LyceumException(menssagem);
        }
        
        // Only emailServer, emailUsuario, emailSenha and instituicaoEmail are used from the
        // options map; the port, SSL, timeout and sender-name entries are not copied onto the row.
        dadosEnvio.setEmail_server((String) registrosEmail.get("emailServer"));
        
        //Verificando se existem configurações cadastradas para a instituição
        String instituicaoEmail = null;
        // A course-level address from LY_OPCOES_CURSO takes precedence over the system-wide
        // instituicaoEmail; obterEmailInstituicao returns an empty string rather than null when
        // none is set, which ehNullOuVazio counts as missing.
        String emailInstituicao = obterEmailInstituicao(new Long(dadosEnvio.getPessoa()));
        if (Validacoes.ehNullOuVazio(emailInstituicao)){
        	instituicaoEmail = (String) registrosEmail.get("instituicaoEmail");
        } else {
        	instituicaoEmail = emailInstituicao;
        }
        
        if (instituicaoEmail != null && instituicaoEmail.contains("@")) {
    	    dadosEnvio.setDominio_origem(instituicaoEmail.substring(instituicaoEmail.indexOf("@") + 1,
    	    	  instituicaoEmail.length()));
        } else {
        	dadosEnvio.setDominio_origem("");
        }      
        
        dadosEnvio.setInstituicao_email(instituicaoEmail);        
        dadosEnvio.setEmail_login((String) registrosEmail.get("emailUsuario"));
        dadosEnvio.setEmail_senha((String) registrosEmail.get("emailSenha"));
        dadosEnvio.setEnviada("N");
        dadosEnvio.setIp_local(getIP());
        dadosEnvio.setNumero_tentativas(0l);
        
        // hdDAO is the same repositorio instance, so this is the same insert salvarEmailEmTabela
        // performs.
        hdDAO.inserir(dadosEnvio);
    }
    
    /**
     * Reads ten options from system Lyceum, group CfgLyceum, into a map with short keys; all are
     * strings except emailSSLTempoTimeOut, which uses the numeric accessor. The map is built fresh
     * on every call, and salvarEmailTabela uses only part of it.
     */
    public DataMap obterOpcoesEmail(){
        DataMap opcoes = new DataMap();
        // The logger is looked up by name on each call; its FINE messages appear only if that
        // logger's level allows them.
        Logger logger = Logger.getLogger("Log Secretaria");
        
        try {
            
            opcoes.put("dominioOrigem", servicoOpcao.obterValorOpcaoString(SISTEMA_LYCEUM, GRUPO_LYCEUM,
            	"DominioOrigem"));
            opcoes.put("emailUsuario", servicoOpcao.obterValorOpcaoString(SISTEMA_LYCEUM, GRUPO_LYCEUM,
            	"EmailLogin"));
            opcoes.put("emailSenha", servicoOpcao.obterValorOpcaoString(SISTEMA_LYCEUM, GRUPO_LYCEUM,
           	"EmailSenha"));
            opcoes.put("emailServer", servicoOpcao.obterValorOpcaoString(SISTEMA_LYCEUM, GRUPO_LYCEUM,
           	"EmailServer"));
            opcoes.put("instituicaoEmail", servicoOpcao.obterValorOpcaoString(SISTEMA_LYCEUM, GRUPO_LYCEUM,
           	"InstituicaoEMail"));
            opcoes.put("emailSSLTempoTimeOut", servicoOpcao.obterValorOpcaoNumerico(SISTEMA_LYCEUM,
            	GRUPO_LYCEUM, "EmailSSLTempoTimeOut"));
            opcoes.put("emailSSLUtilizaSSL", servicoOpcao.obterValorOpcaoString(SISTEMA_LYCEUM, GRUPO_LYCEUM,
            	"EmailSSLUtilizaSSL"));
            opcoes.put("emailSSLPorta", servicoOpcao.obterValorOpcaoString(SISTEMA_LYCEUM, GRUPO_LYCEUM,
            	"EmailSSLPorta"));
            opcoes.put("emailSSLNomeRemetente", servicoOpcao.obterValorOpcaoString(SISTEMA_LYCEUM, GRUPO_LYCEUM,
            	"EmailSSLNomeRemetente"));
            opcoes.put("emailUtilizaServicoEmail", servicoOpcao.obterValorOpcaoString(SISTEMA_LYCEUM, GRUPO_LYCEUM,
            	"EmailUtilizaServicoEmail"));
           
            return opcoes;
           
        } catch(NullPointerException e) {
            // Any NullPointerException during the reads is reported as missing e-mail
            // configuration; the original exception is not attached as the cause.
            throw new LyceumException("Erro na configuração de email. A instituição deve configurar alguma opção de e-mail na Tabela de Opções.");
        } catch (Exception e) {
            logger.fine(e.getMessage());
            logger.fine("Verificar configurações do servidoro de email nas tableas HD_Opcoes_itens e HD_OPCOES_GRUPO. Deve haver sinônimos para essas tabelas no Lyceum.");
            logger.fine("SISTEMA_LYCEUM: " + SISTEMA_LYCEUM);
            logger.fine("GRUPO_LYCEUM: " + GRUPO_LYCEUM);
            // Other failures are logged at FINE with the system and group keys, then rethrown with
            // the original message appended.
            throw new LyceumException("Erro na configuração de email." + e.getMessage());
        }
    }
    
    /* (non-Javadoc)
     * @see techne.lyceum.nucleo.rn.ServicoEnvioEmail#inserirDadosEnvioEmailConfirmacaoDocente(java.lang.Long, techne.lyceum.nucleo.tabela.Ly_emails_batch)
     */
    @Override
    public void inserirDadosEnvioEmailConfirmacaoDocente(Long docenteDestinatario,
    		Ly_emails_batch dadosEnvioEmail){
    	// Only a null object is rejected here, with the required-field message naming subject and
    	// message; empty subject or body fields are not checked.
    	if (dadosEnvioEmail == null) 
    		throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Assunto e Mensagem"));
        // Sender and recipient both come from docenteDestinatario, so the row's pessoa and sender
        // name are the recipient's own numFunc and name. When no Docente matches, an empty map
        // comes back rather than null, the lookup below returns null, and the method exits without
        // writing.
        DataMap dadosRemetente = obterDadosRemetenteEmailConfirmacaoDocente(docenteDestinatario);
        dadosEnvioEmail.setPessoa(dadosRemetente.getString("codigoDocente"));
        dadosEnvioEmail.setNome_remetente(dadosRemetente.getString("nomeRemetente"));
        DataMap dadosDocente = obterDadosDocente(docenteDestinatario);
        if (Validacoes.ehNullOuVazio(dadosDocente) || Validacoes.ehNullOuVazio(dadosDocente.getString("email")))
        	return;
        dadosEnvioEmail.setEmail_para(dadosDocente.getString("email"));
        Ly_opcoes opcoes = servicoOpcoes.obterOpcoes("", "");
        if (Validacoes.ehNullOuVazio(opcoes))
        	throw new LyceumException("Erro na configuração de email. A instituição deve configurar alguma opção de e-mail na Tabela de Opções.");
        salvarEmailEmTabela(dadosEnvioEmail.getPessoa(),
        		dadosEnvioEmail.getEmail_para(), dadosEnvioEmail.getTitulo_subject(), dadosEnvioEmail.getMensagem(),
        		dadosEnvioEmail.getE_docente(), dadosEnvioEmail.getOrigem_pessoa(),
        		dadosEnvioEmail.getAnexo_id(), null,
        		dadosEnvioEmail.getNome_remetente(), opcoes);
    }
    
    /**
     * Returns the first Docente match with nomeDocente and email, adding codigoDocente set to the
     * numFunc passed in; the list is indexed directly, so callers get an exception, not null, when
     * nothing matches.
     */
    private DataMap obterNomeEmailDocente(Long docenteRemetente) {
    	List<DataMap> dadosDocente = new ArrayList<>();
    	StringBuilder consultaHQL = new StringBuilder(" SELECT doc.nomeCompleto AS nomeDocente, ")
    	.append("   doc.emailExterno AS email ")
    	.append(" FROM Docente doc ")
    	.append(" WHERE doc.numFunc = :docenteRemetente ");
		Map<String, Object> pars = new HashMap<String, Object>();
  		pars.put("docenteRemetente", docenteRemetente);
    	dadosDocente = repositorio.buscarJPQLMap(consultaHQL.toString(), pars);
    	DataMap mapDocente = dadosDocente.get(0);
    	if (mapDocente != null)
    		mapDocente.put("codigoDocente", docenteRemetente);
    	return mapDocente;
    }
    
    /**
     * Same lookup as obterNomeEmailDocente but with the name under nomeRemetente, and an empty
     * DataMap instead of an exception when no Docente matches; the unqualified property names
     * resolve against Docente.
     */
    private DataMap obterDadosRemetenteEmailConfirmacaoDocente(Long docenteDestinatario) {
    	List<DataMap> dadosRemetente = new ArrayList<>();
    	StringBuilder consultaHQL = new StringBuilder(" SELECT nomeCompleto AS nomeRemetente, ")
    	.append("   emailExterno AS email")
    	.append(" FROM Docente doc ")
    	.append(" WHERE doc.numFunc = :docenteDestinatario ");
		Map<String, Object> pars = new HashMap<String, Object>();
  		pars.put("docenteDestinatario", docenteDestinatario);
    	dadosRemetente = repositorio.buscarJPQLMap(consultaHQL.toString(), pars);
    	DataMap mapDocente = dadosRemetente.isEmpty() ? null : dadosRemetente.get(0);
    	if (mapDocente != null)
    		mapDocente.put("codigoDocente", docenteDestinatario);
    	if (dadosRemetente.size() > 0 )
    		return mapDocente;
    	return new DataMap();
    }
    
    /**
     * Finds the pessoa's faculty and course, takes the options chave for that pair, and reads
     * EMAIL_RESP from LY_OPCOES_CURSO for curso, chave and faculdade. Returns "" when the person
     * has no course or the column is empty. Spring applies Transactional only through the proxy,
     * so the call from salvarEmailTabela, which goes through this, starts no transaction of its
     * own.
     */
    @Transactional
    public String obterEmailInstituicao(Long codPessoa) 
    {
    	// A null code fails validation under the label "código da pessoa" before any lookup is
    	// made.
    	Validacoes.validarCampoObrigatorio(codPessoa, "código da pessoa");
        
        DataMap dataMapCursoFaculdade = 
        		this.servicoPessoa.obterCursoFaculdadeAluno(codPessoa);
        
        if (dataMapCursoFaculdade == null) {
        	return "";
        }
        
        // The chave of this options row is the third key of the LY_OPCOES_CURSO query; if
        // obtemOpcoes returns null, getChave below throws NullPointerException.
        Opcoes opcoes = this.servicoOpcoes.obtemOpcoes(
        		(String) dataMapCursoFaculdade.get("faculdade"), 
        		(String) dataMapCursoFaculdade.get("curso"));
        
        StringBuilder query = new StringBuilder(" SELECT EMAIL_RESP ")
        		  .append("  FROM LY_OPCOES_CURSO ")
        		  .append(" WHERE CURSO = :curso ")
        		  .append(" AND CHAVE = :chave ")
        		  .append("  AND FACULDADE = :faculdade ");
        
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("curso", (String) dataMapCursoFaculdade.get("curso"));
        params.put("chave", opcoes.getChave());
        params.put("faculdade", (String) dataMapCursoFaculdade.get("faculdade"));
        
        // Only the first column of the first matching row is read.
        Object retorno = repositorio.buscaPrimeiroCampoSql(query.toString(), params);
        
        if(Validacoes.ehNullOuVazio(retorno)) {
        	return "";
        }
      
        return (String) retorno;
    }   
    
    private String getIP() 
    {
    	try 
    	{
    		return InetAddress.getLocalHost().getHostAddress();
    	}catch (UnknownHostException e) 
    	{
    		return "";
    	}
    }	
    
	/**
	 * Returns "" when the reminder row was queued, or a user-facing message explaining why not, so
	 * callers recognise success by the empty string. The pessoa code comes from servicoPessoa for
	 * this login; name and address then come from LY_PESSOA.
	 */
	@Override
	public String enviarEmailEsqueciSenhaAluno(String usuario) {	
		String retorno = "";
		String email = "";
		Ly_emails_batch dadosEnvioEmail = new Ly_emails_batch();
		
		DataMap dadosPessoa = null;
		
		Long codPessoa = servicoPessoa.obterPessoaAluno(usuario);
		
		dadosPessoa = obterDadosPessoa(codPessoa);
		
		if (Validacoes.ehNullOuVazio(dadosPessoa))
		{
			retorno = "Usuário não encontrado!";
			return retorno;
		}
		
		email = dadosPessoa.getString("email");
		
		if (Validacoes.ehNullOuVazio(email))
		{
			retorno = "Não foi encontrado email cadastrado para esse usuário.";
			return retorno;
		}
		
		// null faculty and course are passed here, where the docente and student paths above pass
		// empty strings or a faculdade.
		Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(null, null);
				
		if (!Validacoes.ehNullOuVazio(opcoes))
		{
			// The body combines the login with the value returned by getSenhaPessoa; the row is
			// marked non-docente with origin ALUNO, no attachment, and null sender fields, so the
			// options supply sender address and name.
			String mensagem = "A senha de acesso do usuário " + usuario + " é: " + servicoPessoa.getSenhaPessoa(dadosPessoa.getLong("pessoa"));
			salvarEmailEmTabela(dadosPessoa.getLong("pessoa").toString(), email, "LEMBRETE DE SENHA",    mensagem,             "N", "ALUNO", null, null, null, opcoes);
		}
		else
		{
			retorno = "Não foram encontrados os dados para envio de email. Por favor, entre em contato com a instituição.";
		}	
		return retorno;
	}

	/**
	 * docente is the numFunc as text; new Long throws NumberFormatException for non-numeric input
	 * before any lookup. The return convention matches the student method: "" on success,
	 * otherwise a message.
	 */
	@Override
	public String enviarEmailEsqueciSenhaDocente(String docente) {
		String retorno = "";
		String email = "";
		Ly_emails_batch dadosEnvioEmail = new Ly_emails_batch();
		DataMap dadosDocente = obterDadosDocente(new Long(docente));
		
		if (Validacoes.ehNullOuVazio(dadosDocente))
		{
			retorno = "Não foi encontrado docente com esse número de login. Por favor, tente novamente.";
			return retorno;
		}
		
		email = dadosDocente.getString("email");
		
		if (Validacoes.ehNullOuVazio(email))
		{
			retorno = "Não foi encontrado email cadastrado para esse docente.";
			return retorno;
		}
		
		// Options are looked up for the docente's faculdade with an empty course, so the row uses
		// that faculty's server settings.
		Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(dadosDocente.getString("faculdade"), "");
				
		if (!Validacoes.ehNullOuVazio(opcoes))
		{
			String mensagem = "A senha de acesso do docente " + docente + " é: " + servicoPessoa.getSenhaDocente(new Long(docente));
			// The row's pessoa is the numFunc text itself, marked "S" with origin DOCENTE.
			salvarEmailEmTabela(docente, email, "LEMBRETE DE SENHA",    mensagem,             "S", "DOCENTE", null, null, null, opcoes);
		}
		else
		{
			retorno = "Não foram encontrados os dados para envio de email. Por favor, entre em contato com a instituição.";
		}	
		return retorno;
	}
	
	/**
	 * Builds a new Ly_emails_batch instead of reusing the caller's object, so only the arguments
	 * given here reach the table. Server, login, password, domain, send mode, SSL, service flag,
	 * timeout and port always come from opcoes, which must be non-null, and the timestamp comes
	 * from servicoData.
	 */
	public void salvarEmailEmTabela(String pessoa, String email, String titulo, 
			String mensagem, String ehDocente, String origemPessoa, Long anexoID, String remetente,
			String nomeRemetente, Ly_opcoes opcoes)
	{
		Ly_emails_batch emailsBatch = new Ly_emails_batch();
		emailsBatch.setMensagem(mensagem);
		emailsBatch.setTitulo_subject(titulo);
		emailsBatch.setPessoa(pessoa);
		emailsBatch.setData(servicoData.getDataHoraCorrenteDate());
		emailsBatch.setE_docente(ehDocente);
		emailsBatch.setEmail_login(opcoes.getEmaillogin());
		emailsBatch.setEmail_para(email);
		emailsBatch.setEmail_senha(opcoes.getEmailsenha());
		emailsBatch.setEmail_server(opcoes.getEmailserver());
		emailsBatch.setEnviada("N");
		// Every call in this class passes null for remetente, so the options' institutional
		// address is the one stored.
		if (!Validacoes.ehNullOuVazio(remetente))
			emailsBatch.setInstituicao_email(remetente);
		else
			emailsBatch.setInstituicao_email(opcoes.getInstituicaoemail());
		emailsBatch.setIp_local(this.getIP());
		emailsBatch.setDominio_origem(opcoes.getDominioorigem());
		emailsBatch.setForma_envio(opcoes.getForma_envio());
		emailsBatch.setUtiliza_ssl(opcoes.getUtiliza_ssl());
		emailsBatch.setUtiliza_serv_email(opcoes.getUtiliza_serv_email());
		emailsBatch.setTempo_timeout(opcoes.getTempo_timeout());
		emailsBatch.setPorta(opcoes.getPorta());
		// Every row starts unsent with zero attempts, like the rows written by salvarEmailTabela.
		emailsBatch.setNumero_tentativas(0l);
		// An empty sender name, as on the password-reminder paths, falls back to the options'
		// nome_remetente.
		if (!Validacoes.ehNullOuVazio(nomeRemetente))
			emailsBatch.setNome_remetente(nomeRemetente);
		else
			emailsBatch.setNome_remetente(opcoes.getNome_remetente());
		emailsBatch.setOrigem_pessoa(origemPessoa);
		emailsBatch.setForma_envio(opcoes.getForma_envio());
		emailsBatch.setAnexo_id(anexoID);
		
		repositorio.inserir(emailsBatch);
	}
	
	
	/**
	 * Função resposável por retornar uma lista de objetos de EmailLoteDestTD
	 * com todos os destinatários de uma notificação.
	 * 
	 * @param pessoa pessoa do destinatário
	 * @param aluno aluno destinatário
	 * @param docente docente destinatário
	 * @param nomeDestinatario nome destinatário
	 * @param emailDestinatario email destinatário
	 * @return uma lista de objetos de {@link EmailLoteDestTD} dos destinatários
	 */
	private List<EmailLoteDestTD> montarDestinatariosTD (Long pessoa, String aluno, Long docente, String nomeDestinatario, String emailDestinatario)
	{
	    List<EmailLoteDestTD> ret = new ArrayList<EmailLoteDestTD>();
	    
	    if (Validacoes.ehNullOuVazio(pessoa) || Validacoes.ehNullOuVazio(aluno) || Validacoes.ehNullOuVazio(docente) || Validacoes.ehNullOuVazio(nomeDestinatario) || Validacoes.ehNullOuVazio(emailDestinatario))
	    {
		throw new LyceumException(MensagemLyceum.get("ServicoEmailLoteDAO.erro.ao.obter.destinatarios.enviar.a.todos"));
	    }
	    EmailLoteDestTD destinatario = new EmailLoteDestTD();
	    destinatario.setPessoa(pessoa);
	    destinatario.setAluno(aluno);
	    destinatario.setNumFunc(docente);
	    destinatario.setNomeDestinatario(nomeDestinatario);
	    destinatario.setEmailDestinatario(emailDestinatario);
	    destinatario.setSitEmailLote("Aguardando Envio");
	    destinatario.setNumeroTentativas(0);
	    ret.add(destinatario);
	    return ret;
	}

	@Override
	public void inserirDadosEnvioEmailAluno(AlunosDestinatariosTD alunoDestinatario, Ly_emails_batch dadosEnvioEmail)
	{
		// Reads pessoa from ly_aluno by native SQL; the single-row result is dereferenced
		// directly, so an unknown aluno fails here before anything is saved.
		String sqlAlunoPessoa = "select pessoa from ly_aluno where aluno = :aluno";
		Map<String, Object> parametersAlunoPessoa = new HashMap<String, Object>();
		parametersAlunoPessoa.put("aluno", alunoDestinatario.getAluno());
		DataMap dataMapPessoa = repositorio.buscaResultadoUnicoSql(sqlAlunoPessoa, parametersAlunoPessoa);
		dadosEnvioEmail.setPessoa(dataMapPessoa.getString("pessoa"));
		// email_para is replaced only when the Aluno lookup finds a row; otherwise the caller's
		// value is kept.
		DataMap dadosAluno = obterDadosAluno(alunoDestinatario);
		if (!Validacoes.ehNullOuVazio(dadosAluno))
			dadosEnvioEmail.setEmail_para(dadosAluno.getString("email"));
		// The options are passed on without a null check, so a missing options row fails inside
		// salvarEmailEmTabela; null sender fields and attachment let the options supply the
		// sender.
		Ly_opcoes lyOpcoes = servicoOpcoes.obterOpcoes(null, null);
		salvarEmailEmTabela(dadosEnvioEmail.getPessoa(), dadosEnvioEmail.getEmail_para(), dadosEnvioEmail.getTitulo_subject(),
				dadosEnvioEmail.getMensagem(), dadosEnvioEmail.getE_docente(), dadosEnvioEmail.getOrigem_pessoa(), null, null, null, lyOpcoes);
	}

	/**
	 * Delegates to servicoEmailLoteDAO and returns the identifier it produces.
	 */
	@Override
	public Long inserirEmailLoteTD(EmailLoteTD emailLoteTD)
	{
		return servicoEmailLoteDAO.inserirEmailLoteTD(emailLoteTD);
	}
	
	/**
	 *  Lista as execuções de envio de e-mails, da mais recente para a mais antiga;
	 *  caso o usuário informado não seja usuário privilegiado, retorna apenas os registros de 
	 *  processamento realizados pelo mesmo usuário.
	 */
	@Override
	public List<DataMap> listarProcessosEnvioEmails(String usuario, Date dataEnvio)
	{
		// The query grows by appending fixed fragments, and values travel only as named
		// parameters; each fragment starts with AND and ends with a space, so concatenation keeps
		// valid SQL.
		String consulta = "SELECT * FROM LY_PROCESSO_INTEGRACAO p WHERE p.TIPO = :tipo ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tipo", "ENVIO_EMAILS");
		
		// A null usuario adds no user filter, so all runs are listed. A non-privileged user, or a
		// null answer from ehPrivilegiado, sees only rows whose INFO_04 equals their login.
		if (usuario != null)
		{
			Boolean usuarioPrivilegiado = servicoUsuarioHD.ehPrivilegiado(usuario);
			if (usuarioPrivilegiado == null || !usuarioPrivilegiado)
			{
				consulta += "AND p.INFO_04 = :usuario ";
				params.put("usuario", usuario);				
			}
		}	
		
		if (dataEnvio != null)
		{
			// Runs starting at or after dataEnvio are kept.
			consulta += "AND p.DATA_INICIO >= :dataEnvio ";
			params.put("dataEnvio", dataEnvio);
		}
		
		consulta += "ORDER BY p.DATA_INICIO DESC ";
		
		List<DataMap> listaMap = repositorio.buscarSqlMap(consulta, params);
		
		// Never returns null: an empty list comes back when there are no rows.
		if (listaMap == null || listaMap.isEmpty())
		{
			return new ArrayList<DataMap>();
		}
		else
		{
			// Ajustando a mensagem para ser exibida de forma condensada no grid
			for (DataMap itemMap : listaMap)
			{
				// Each row gets an extra key holding the shortened form of INFO_02, built by
				// truncarMensagemAviso.
				itemMap.put("mensagem_reduzida_aviso", truncarMensagemAviso(itemMap.getString("INFO_02")));
			}

			return listaMap;			
		}		
	}
	
	/**
	 *  Esse método trunca o mensagem do aviso para ser exibe de forma resumida e não comprometer o layout do grid.
	 */
	public String truncarMensagemAviso(String texto)
	{
		// Null or empty text shows "(sem assunto)". Text under 101 characters only loses its
		// newlines and is trimmed. Longer text keeps its first 95 characters, loses newlines, is
		// trimmed and gets " ..." appended, e.g. 150 characters become at most 99. Only "\n" is
		// removed, so "\r" stays.
		if(texto == null || texto.isEmpty())
		{
			return "(sem assunto)";
		}
		else if (texto.length() < 101)
		{
			// Caso o texto seja relativamente pequeno
			return texto.replace("\n", "").trim();
		} else 
		{
			// Caso o texto seja muito grande, esse trecho de código trunca o texto e coloca retincências ao final!
			texto = texto.substring(0, 95);
			// Newlines are removed after the cut, so the truncated part can end up shorter than 95
			// characters.
			texto = texto.replace("\n", "").trim();
			texto = texto.concat(" ...");

			return texto;
		}	
	}
}
