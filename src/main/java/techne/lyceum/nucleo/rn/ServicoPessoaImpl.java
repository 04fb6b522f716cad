/*
 * Reads, validates, creates, changes and removes people, along with their curricula, work history,
 * mini-curriculum, photo and flex fields. It also links people to students, docentes, legal and
 * financial responsibles, ocorrências and avisos. Queries are built as SQL or JPQL text with named
 * parameters, run through the shared Repositorio and returned as DataMap rows; writes go through
 * the repository or through the injected DAOs and services. A person update runs validaPessoa
 * before merge and flush, then the post-update procedure, and can then copy the new address to
 * related people, the financial responsible or the docente. Aviso and e-mail sends create one
 * record per student under a shared lot number, and the executarProcesso methods write success or
 * the error text to a LY_PROCESSO_INTEGRACAO row instead of rethrowing.
 */
package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoMunicipioEstrangeiro;
import techne.hades.nucleo.rn.ServicoTabelaItem;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.ep.ValidacaoEPs;
import techne.lyceum.nucleo.modelo.Docente;
import techne.lyceum.nucleo.modelo.FotoPessoa;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;
import java.util.Date;
import org.springframework.transaction.annotation.Propagation;
import techne.control.description.QueryAttributes;
import techne.lyceum.nucleo.constantes.SexoEnum;
import techne.lyceum.nucleo.modelo.CurriculoPessoa;
import techne.lyceum.nucleo.modelo.CurriculoPessoaId;
import techne.lyceum.nucleo.modelo.MiniCurriculo;
import techne.lyceum.nucleo.modelo.Trabalho;
import techne.lyceum.nucleo.modelo.TrabalhoId;
import techne.lyceum.nucleo.tabela.Ly_foto_pessoa;
import java.util.Calendar;
import java.util.GregorianCalendar;
import techne.hades.nucleo.tabela.Hd_usuario;
import techne.lyceum.nucleo.modelo.Ocorrencia;
import techne.lyceum.nucleo.modelo.OcorrenciaId;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.StringUtil;
import techne.hades.nucleo.modelo.Municipio;
import techne.hades.nucleo.modelo.Tabelaitem;
import techne.hades.nucleo.modelo.Uf;
import techne.lyceum.nucleo.ep.td.ObrigatoriosTD;
import techne.lyceum.nucleo.ep.td.ValidaCPFResponsavelLegalTD;
import techne.lyceum.nucleo.modelo.MotivoTac;
import techne.hades.nucleo.modelo.TabelaitemId;
import techne.lyceum.nucleo.modelo.Instituicao;
import techne.lyceum.nucleo.modelo.TipoCurso;
import techne.lyceum.nucleo.modelo.Titulacao;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.modelo.Cargo;
import techne.lyceum.nucleo.modelo.FaixaEmpregados;
import techne.lyceum.nucleo.modelo.FaixaSalarial;
import techne.lyceum.util.Criptografia;
import java.sql.Timestamp;
import techne.lyceum.nucleo.tabela.Ly_aviso;
import techne.lyceum.nucleo.tabela.Ly_aviso_anexo;
import techne.lyceum.nucleo.tabela.Ly_emails_batch;
import techne.lyceum.nucleo.td.AlunosDestinatariosTD;
import techne.lyceum.nucleo.td.EmailLoteDestTD;
import techne.lyceum.nucleo.td.EmailLoteTD;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import techne.lyceum.data.storedprocedures.S_valida_cpf_duplicado;
import techne.lyceum.data.storedprocedures.Valida_alteracao_pessoa;
import techne.lyceum.nucleo.modelo.Endereco;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.Telefone;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;
import techne.Globals;
import techne.hades.security.HadesPrincipal;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.modelo.Aluno;
import techne.lyceum.nucleo.modelo.Aviso;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_processo_integracao;
import techne.lyceum.util.DataUtil;
import techne.lyceum.data.storedprocedures.S_trata_resp_finan;
import techne.lyceum.nucleo.tabela.Ly_tarefa;
import techne.lyceum.nucleo.tabela.Ly_emails_batch_anexo;
import techne.lyceum.nucleo.tabela.Ly_pessoa_publicacao;
import techne.lyceum.nucleo.tabela.Ly_trabalho;
import techne.lyceum.nucleo.td.EmailLoteAnexoTD;

/**
 * Registered under the bean name "servicoPessoa"; lookups by name must use exactly this string.
 *
 * Registered under the bean name "servicoPessoa".
 *
 * Spring service registered under the bean name "servicoPessoa". It lists student occurrences and
 * generates person codes.
 *
 * Person service. The private helpers copy one person's changed address and contact data onto
 * related people, the financial responsible record and the docente record.
 *
 * Spring service "servicoPessoa" that reads and updates people and queues avisos and e-mails to
 * students; the SQL uses SQL Server syntax (NOLOCK, IIF, dbo functions).
 */
@SuppressWarnings({ "rawtypes", "unchecked", "unused" })
@Service("servicoPessoa")
public class ServicoPessoaImpl implements ServicoPessoa {
    // Key under which a person's flex-field DataMap travels inside a person map.
    // obterDadosGeraisPessoa stores the flex fields under it. cadastrarPessoa and alterarPessoa
    // read them back from it, set the entry pessoa to the person code and hand the map to the
    // flex-field DAO.
    final String LBL_FLEXFIELDS = "Flex Fields";
    // Base name and extension of the error-report text file for an aviso send that failed.
    static final String NOME_ARQUIVO_ERROS_ENVIO_AVISOS = "ERROS_SOLICITACAO";
    static final String EXTENSAO_ARQUIVO_ERROS_ENVIO_AVISOS = "txt";
    // User-facing texts asking the user to repeat a process that could not complete: aviso send,
    // ocorrência or tarefa registration, and tarefa removal. The ocorrência and tarefa processes
    // show this kind of text when the caught error message mentions a deadlock.
    static final String ERRO_DEADLOCK_PROCESSO_ENVIO_AVISOS = "N\u00e3o foi poss\u00edvel completar o processo de envio de avisos. Por favor, repita o procedimento.";
    static final String ERRO_DEADLOCK_PROCESSO_ENVIO_OCORRENCIAS = "N\u00e3o foi poss\u00edvel completar o processo de cadastro de ocorr\u00eancias. Por favor, repita o procedimento.";
    static final String ERRO_DEADLOCK_PROCESSO_ENVIO_TAREFAS = "N\u00e3o foi poss\u00edvel completar o processo de cadastro de tarefas. Por favor, repita o procedimento.";
    static final String ERRO_DEADLOCK_PROCESSO_REMOCAO_TAREFAS = "N\u00e3o foi poss\u00edvel completar o processo de remo\u00e7\u00e3o de tarefas. Por favor, repita o procedimento.";

    /**
     * Utilizado para fazer a interação com o banco de dados.
     */
    private Repositorio repositorio;
    private ServicoTabelaItem servicoTabelaItem;
    private ServicoMunicipioEstrangeiro servicoMunicipioEstrangeiro;
    private ServicoOpcoesOnline servicoOpcoesOnline;
    // Runs the database-side person rules: which registration fields are mandatory, the check of
    // the legal responsible's CPF, and the procedure called after a person update that returns an
    // error text.
    private ValidacaoEPs validacaoEPs;
    private ServicoEnvioEmail servicoEnvioEmail;
    private ServicoDocente servicoDocente;
    private ServicoOcorrencia servicoOcorrencia;
    private ServicoRelacionamento servicoRelacionamento;
    private ServicoOpcoes servicoOpcoes;
    private ServicoResponsavelFinanceiro servicoResponsavelFinanceiro;
    private ServicoAluno servicoAluno;
    // Supplies the students, and their responsibles, that a person may reach online. Every access
    // check in this class starts from its lists and reads the student code under codigoAluno.
    private ServicoPermissoesOnline servicoPermissaoOnLine;
    private ServicoData servicoData;
    // DAO for the Ly_pessoa path: incluir for the insert that takes an already built record, and
    // alterar, which always receives both the stored record and the changed one.
    private ServicoPessoaDAO servicoPessoaDAO;
    private ServicoFlPessoaDAO servicoFlPessoaDAO;
    private ServicoAvisoDAO servicoAvisoDAO;
    private ServicoAvisoAnexoDAO servicoAvisoAnexoDAO;
    // Reads and updates LY_PROCESSO_INTEGRACAO rows. Each background process here ends by writing
    // success or an error message to the row whose id it received, so the screen that started it
    // can show the result later.
    private ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO;
    private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;
    private ServicoUsuarioHD servicoUsuarioHD;
    private ServicoTarefaDAO servicoTarefaDAO;
    // Field-injected reference of the same DAO type as servicoAvisoAnexoDAO. The five-argument
    // enviarAvisosParaAlunos saves its attachment copies through this field, while the lot-based
    // sends use servicoAvisoAnexoDAO.
    @Autowired
    private ServicoAvisoAnexoDAO servicoAvisoAnexo;
    @Autowired
    private ServicoAlunoDAO servicoAlunoDAO;
    @Autowired
    private ServicoEmailsBatchAnexoDAO servicoEmailsBatchAnexoDAO;

    // Takes the main collaborators at once. servicoOcorrencia, servicoData, servicoUsuarioHD,
    // servicoTarefaDAO and the pessoa, flex-field, aviso, anexo and processo DAOs are not among
    // its parameters, so only the setters or field injection set them.
    public ServicoPessoaImpl(Repositorio repositorio, ServicoTabelaItem servicoTabelaItem,
            ServicoMunicipioEstrangeiro servicoMunicipioEstrangeiro, ServicoOpcoesOnline servicoOpcoesOnline,
            ValidacaoEPs validacaoEPs, ServicoEnvioEmail servicoEnvioEmail, ServicoDocente servicoDocente,
            ServicoRelacionamento servicoRelacionamento, ServicoOpcoes servicoOpcoes,
            ServicoResponsavelFinanceiro servicoResponsavelFinanceiro, ServicoAluno servicoAluno,
            ServicoPermissoesOnline servicoPermissaoOnLine, ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO) {
        this.repositorio = repositorio;
        this.servicoTabelaItem = servicoTabelaItem;
        this.servicoMunicipioEstrangeiro = servicoMunicipioEstrangeiro;
        this.servicoOpcoesOnline = servicoOpcoesOnline;
        this.validacaoEPs = validacaoEPs;
        this.servicoEnvioEmail = servicoEnvioEmail;
        this.servicoDocente = servicoDocente;
        this.servicoRelacionamento = servicoRelacionamento;
        this.servicoOpcoes = servicoOpcoes;
        this.servicoResponsavelFinanceiro = servicoResponsavelFinanceiro;
        this.servicoAluno = servicoAluno;
        this.servicoPermissaoOnLine = servicoPermissaoOnLine;
        this.servicoOpcoesOnlineDAO = servicoOpcoesOnlineDAO;
    }

    // With two constructors and neither marked @Autowired, Spring builds the bean through this
    // no-argument one. Every collaborator then arrives through the @Autowired setters and fields
    // that follow.
    public ServicoPessoaImpl() {}

    // Setter injection: each @Autowired setter overwrites the field it names, so the bean ends up
    // with the container's instances whichever constructor ran.
    @Autowired
    public void setServicoTarefaDAO(ServicoTarefaDAO servicoTarefaDAO) {
        this.servicoTarefaDAO = servicoTarefaDAO;
    }

    @Autowired
    public void setRepositorio(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    @Autowired
    public void setServicoFlPessoaDAO(ServicoFlPessoaDAO servicoFlPessoaDAO) {
        this.servicoFlPessoaDAO = servicoFlPessoaDAO;
    }

    @Autowired
    public void setServicoTabelaItem(ServicoTabelaItem servicoTabelaItem) {
        this.servicoTabelaItem = servicoTabelaItem;
    }

    @Autowired
    public void setServicoMunicipioEstrangeiro(
            ServicoMunicipioEstrangeiro servicoMunicipioEstrangeiro) {
        this.servicoMunicipioEstrangeiro = servicoMunicipioEstrangeiro;
    }

    @Autowired
    public void setServicoOpcoesOnline(ServicoOpcoesOnline servicoOpcoesOnline) {
        this.servicoOpcoesOnline = servicoOpcoesOnline;
    }

    @Autowired
    public void setValidacaoEPs(ValidacaoEPs validacaoEPs) {
        this.validacaoEPs = validacaoEPs;
    }

    @Autowired
    public void setServicoEnvioEmail(ServicoEnvioEmail servicoEnvioEmail) {
        this.servicoEnvioEmail = servicoEnvioEmail;
    }

    @Autowired
    public void setServicoDocente(ServicoDocente servicoDocente) {
        this.servicoDocente = servicoDocente;
    }

    @Autowired
    public void setServicoOcorrencia(ServicoOcorrencia servicoOcorrencia) {
        this.servicoOcorrencia = servicoOcorrencia;
    }

    @Autowired
    public void setServicoRelacionamento(ServicoRelacionamento servicoRelacionamento) {
        this.servicoRelacionamento = servicoRelacionamento;
    }

    @Autowired
    public void setServicoOpcoes(ServicoOpcoes servicoOpcoes) {
        this.servicoOpcoes = servicoOpcoes;
    }

    @Autowired
    public void setServicoResponsavelFinanceiro(
            ServicoResponsavelFinanceiro servicoResponsavelFinanceiro) {
        this.servicoResponsavelFinanceiro = servicoResponsavelFinanceiro;
    }

    @Autowired
    public void setServicoAluno(ServicoAluno servicoAluno) {
        this.servicoAluno = servicoAluno;
    }

    @Autowired
    public void setServicoPermissaoOnLine(
            ServicoPermissoesOnline servicoPermissaoOnLine) {
        this.servicoPermissaoOnLine = servicoPermissaoOnLine;
    }

    @Autowired
    public void setServicoData(ServicoData servicoData) {
        this.servicoData = servicoData;
    }

    @Autowired
    public void setServicoPessoaDAO(ServicoPessoaDAO servicoPessoaDAO) {
        this.servicoPessoaDAO = servicoPessoaDAO;
    }

    @Autowired
    public void setServicoAvisoDAO(ServicoAvisoDAO servicoAvisoDAO) {
        this.servicoAvisoDAO = servicoAvisoDAO;
    }

    @Autowired
    public void setServicoAvisoAnexoDAO(ServicoAvisoAnexoDAO servicoAvisoAnexoDAO) {
        this.servicoAvisoAnexoDAO = servicoAvisoAnexoDAO;
    }

    @Autowired
    public void setServicoProcessoIntegracaoDAO(
            ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO) {
        this.servicoProcessoIntegracaoDAO = servicoProcessoIntegracaoDAO;
    }

    @Autowired
    public void setServicoOpcoesOnlineDAO(
            ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO) {
        this.servicoOpcoesOnlineDAO = servicoOpcoesOnlineDAO;
    }

    @Autowired
    public void setServicoUsuarioHD(ServicoUsuarioHD servicoUsuarioHD) {
        this.servicoUsuarioHD = servicoUsuarioHD;
    }

    @Autowired
    public void setServicoEmailsBatchAnexoDAO(
            ServicoEmailsBatchAnexoDAO servicoEmailsBatchAnexoDAO) {
        this.servicoEmailsBatchAnexoDAO = servicoEmailsBatchAnexoDAO;
    }
    /*
     * ####################### COMECO DA AREA DE METODOS PUBLICOS
     */

    @Override
    public List<DataMap> buscarAlunosOnlineRelacionados(Long pessoa) {
        // Always asks for the list with the flag true. The returned rows carry the student code
        // under codigoAluno, which verificarAcessoAluno, listarAvisosOcorrencias,
        // buscarCodigosAlunosRelacionados and isPessoaPodeDarCiencia all read.
        return servicoPermissaoOnLine
                .listaAlunosRelacionadosQuePodemSerAcessadosPeloResponsavel(
                        pessoa, true);

    }

    @Override
    public List<String> buscarCodigosAlunosRelacionados(Long pessoa) {
        // Same relation list as buscarAlunosOnlineRelacionados, reduced to the student codes in
        // the order received. With no related students the result is an empty list, never null,
        // which validaSubmissaoOcorrencia relies on when it checks isEmpty.
        List<String> codigos = new ArrayList<String>();

        List<DataMap> relacionados = servicoPermissaoOnLine
                .listaAlunosRelacionadosQuePodemSerAcessadosPeloResponsavel(
                        pessoa, true);

        for (DataMap aluno : relacionados) {
            codigos.add((String) aluno.get("codigoAluno"));
        }

        return codigos;
    }

    @Override
    @Transactional
    public void alterarSenha(Long idPessoa, String senhaAtual,
                                                   String novaSenha, String confirmacao) {

        // The steps run in a fixed order and any of them can throw. The code is checked, the
        // person must exist, the stored password is read, validarAlteracaoDeSenha compares it with
        // the typed one, and only then does setSenhaPessoa write the new password. A failure at
        // any earlier step leaves the stored password unchanged.
        if (idPessoa == null) {
            throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo da Pessoa"));
        }

        // Buscar entidade Pessoa completa --------
        Pessoa existente = repositorio.buscarPorId(idPessoa, Pessoa.class);
        // A missing person raises the same invalid user or password message as a wrong password,
        // so the caller cannot tell the two cases apart.
        if (existente == null) {
            throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.autenticacao.usuario.senha.invalidos"));
        }

        // Recuperar senha verdadeira -------------
        String senhaAOLVerdadeira = getSenhaPessoa(idPessoa);

        // Validar valores da alteração de senha --
        validarAlteracaoDeSenha(senhaAOLVerdadeira, senhaAtual, novaSenha,
                confirmacao);

        // Tudo certo, faça a alteração da senha --
        setSenhaPessoa(novaSenha, idPessoa);

    }

    @Override
    @Transactional
    public void alterarSenhaDocente(Long idDocente, String senhaAtual,
                                                          String novaSenha, String confirmacao) {
        // Validar código ----------------------

        if (idDocente == null) {
            // Docente version of alterarSenha with the same checks. getSenhaDocente also throws
            // donline.docente.sem.senha when the docente has no stored password, before any
            // comparison is made.
            throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo do Docente"));
        }

        // Buscar entidade Docente --------
        Docente existente = repositorio.buscarPorId(idDocente, Docente.class);
        if (existente == null) {
            throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.autenticacao.usuario.senha.invalidos"));
        }

        // Validar valores da alteração de senha --
        validarAlteracaoDeSenha(getSenhaDocente(idDocente), senhaAtual,
                novaSenha, confirmacao);

        // Tudo certo, faça a alteração da senha --
        setSenhaDocente(novaSenha, idDocente);

    }

    @Override
    public DataMap obterFoto(Long idPessoa) {
        if (idPessoa == null) {
            throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo da Pessoa"));
        }

        // The photo entity is keyed by the person code. Its DataMap form is returned, or null when
        // the person has no photo, so callers must handle null rather than an empty map.
        FotoPessoa fotoPessoa = repositorio.buscarPorId(idPessoa,
                FotoPessoa.class);

        if (fotoPessoa != null) {
            return ConversorMapEntidade.entidadeParaMap(fotoPessoa);
        }

        return null;

    }

    @Override
    @Transactional
    public boolean temFoto(Long idPessoa) {

        if (idPessoa == null) {
            throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo da Pessoa"));
        }

        Map<String, Object> parametros = new HashMap<String, Object>();
        parametros.put("idPessoa", idPessoa);

        // JPQL COUNT over FotoPessoa for the person. The count comes back as a Long, and any value
        // above zero means at least one photo row exists for that code.
        Long contagemPessoa = (Long) repositorio
                .buscarPrimeiroCampo(
                        "   select  COUNT(f.codPessoa)" +
                                "    from    FotoPessoa f" +
                                "    where   f.codPessoa = :idPessoa",
                        parametros);

        if (contagemPessoa > 0) {
            return true;
        }

        return false;
    }

    @Override
    public DataMap obterDadosGeraisPessoa(Long codPessoa) {
        // There is no null guard on the code here. A person that does not exist gives null;
        // otherwise the Ly_pessoa record itself is returned, with its flex fields added as a
        // nested map.
        Ly_pessoa pessoa = repositorio.buscarPorId(codPessoa, Ly_pessoa.class);

        if (pessoa == null) {
            return null;
        }

        // =========== Pegando o mapa dos flex fields ================ //
        DataMap flexFieldsMap = servicoFlPessoaDAO.obterFlexFieldsDaPessoa(codPessoa);

        // The flex fields are stored in the returned record under LBL_FLEXFIELDS. A caller that
        // sends this map back for saving keeps the key, and that key is how cadastrarPessoa and
        // alterarPessoa find the flex fields to save.
        pessoa.put(LBL_FLEXFIELDS, flexFieldsMap);

        return pessoa;
    }

    @Override
    public DataMap obterDadosDaPessoa(Long codPessoa) {
        if (codPessoa == null) {
            throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo da Pessoa"));
        }

        return repositorio.buscarPorId(codPessoa, Ly_pessoa.class);
    }

    @Override
    public DataMap obterPessoaDoAluno(String codAluno) {
        // Two lookups: the student row supplies the person code, which is then read as a
        // Ly_pessoa. Null is returned when the student does not exist; a student whose person row
        // is missing also ends in null from the second lookup.
        Ly_aluno aluno = repositorio.buscarPorId(codAluno, Ly_aluno.class);

        if (aluno == null) {
            return null;
        }

        Long codPessoa = aluno.getPessoa();

        DataMap pessoa = repositorio.buscarPorId(codPessoa, Ly_pessoa.class);

        return pessoa;
    }

    @Override
    public Long obterPessoaDoDocente(Long codDocente) {
        // A null or empty code throws with the docente label. A missing docente gives null;
        // otherwise the docente's person code is returned without loading the person.
        Validacoes.validarObjetoNuloOuVazio(codDocente, "C\u00f3digo do Docente");

        Ly_docente docente = repositorio
                .buscarPorId(codDocente, Ly_docente.class);

        if (docente == null) {
            return null;
        }

        return docente.getPessoa();
    }

    @Override
    @Transactional
    public Long cadastrarPessoa(DataMap pessoaMap) {
        if (pessoaMap == null) {
            throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.cadastro.dados.nao.informados"));
        }

        Pessoa pessoa = new Pessoa();

        // Map values are copied onto a fresh Pessoa. The map must not carry codPessoa, because
        // insertion validation rejects a person that already has a code.
        pessoa = ConversorMapEntidade.mapParaEntidade(pessoaMap, pessoa);

        // Insert validation collects every problem and throws them together. Along the way it also
        // sets the new person code to the highest existing code plus one, so the entity has its
        // key before inserir.
        validaPessoa(pessoa, TipoValidacao.insercao, TipoAplicacao.lyceum, null);

        Pessoa novaPessoa = repositorio.inserir(pessoa);
        // flush sends the insert to the database at once. Errors from the insert surface here, and
        // the flex fields written next refer to a row that already exists.
        repositorio.flush();

        Long codPessoa = novaPessoa.getCodPessoa();

        // Flex fields travel in the same map under LBL_FLEXFIELDS, and the new code is put under
        // pessoa before they are saved. Example: a new person that receives code 42 has its flex
        // map saved with pessoa = 42.
        if (pessoaMap.get(LBL_FLEXFIELDS) != null) {
			DataMap flexFieldsMap = (DataMap) pessoaMap.get(LBL_FLEXFIELDS);
            flexFieldsMap.put("pessoa", codPessoa);

            servicoFlPessoaDAO.cadastrarFlexFieldsDaPessoa(flexFieldsMap);
        }
        return codPessoa;

    }

    @Override
    @Transactional
    public Long cadastrarPessoa(Ly_pessoa pessoa, DataMap pessoaMap) {
        // Inserts through the DAO without running validaPessoa. The person code is read from the
        // record after incluir and used for the flex fields, so the DAO must fill it during the
        // insert.
        servicoPessoaDAO.incluir(pessoa);

        Long codPessoa = pessoa.getPessoa();
        // A null or empty map, or a missing or empty flex-field entry, skips the flex-field
        // insert. The person is inserted either way.
        if (!Validacoes.ehNullOuVazio(pessoaMap) && !Validacoes.ehNullOuVazio(pessoaMap.get(LBL_FLEXFIELDS))) {
			DataMap flexFieldsMap = (DataMap) pessoaMap.get(LBL_FLEXFIELDS);
            flexFieldsMap.put("pessoa", codPessoa);
            servicoFlPessoaDAO.cadastrarFlexFieldsDaPessoa(flexFieldsMap);
        }

        return codPessoa;
    }

    @Override
    @Transactional
    public void alterarPessoa(DataMap pessoaMap, TipoAplicacao tipoAplicacao,
                                     String codUsuario, Boolean querAlterarRelacionados,
                                     Boolean querAlterarEnderecoECpfRespFinan) {

        if (pessoaMap == null) {
            throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.alteracao.dados.nao.informados"));
        }

        if (Validacoes.ehNullOuVazio(pessoaMap.get("codPessoa"))) {
            throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo da Pessoa"), "codigoPessoa");
        }

        // The stored person is loaded and detached, so the map values copied onto it are written
        // only by the explicit merge below and not by automatic flushing.
        Long codPessoa = pessoaMap.getLong("codPessoa");

        Pessoa p = repositorio.buscarPorId(codPessoa, Pessoa.class);
        repositorio.detatch(p);

        // After the copy, validation sees the stored values combined with the ones sent in the
        // map.
        ConversorMapEntidade.mapParaEntidade(pessoaMap, p);

        // Update validation throws with all of its messages. For secretaria it first calls the
        // permission procedure; for aonline it refuses changes to names and sex and, unless the
        // online options allow it, to RG and CPF.
        validaPessoa(p, TipoValidacao.atualizacao, tipoAplicacao, codUsuario);
        // Read before the merge and flush, then detached, so the post-update procedure gets
        // two separate objects, p and this stored copy, with neither tracked by the repository.
        Pessoa pOriginal = repositorio.buscarPorId(codPessoa, Pessoa.class);
        repositorio.detatch(pOriginal);
        // This comparison runs before the merge. alterouInformacoesDeEndereco reads the stored row
        // again and compares its residential address and phone with those now on p, so it sees the
        // old values.
        Boolean alterouEndereco = alterouInformacoesDeEndereco(p);
        repositorio.merge(p);
        repositorio.flush();
        // The post-update procedure reports problems as text instead of throwing. A non-empty text
        // is raised as a LyceumException and ends the method before any copying to related
        // records.
        String msgErroPoU = validacaoEPs.chamaProcedurePosUpdatePessoa(p,
                pOriginal);

        if (!Validacoes.ehNullOuVazio(msgErroPoU)) {
            throw new LyceumException(msgErroPoU);
        }

        // Forca a efetivacao das instrucoes no banco de dados
        repositorio.flush();

        // The copies run only when the residential address or phone really changed. Each flag
        // enables one target and both may run, related people first. Either copy throws on its
        // first failure instead of collecting errors.
        if (alterouEndereco) {
            if (querAlterarRelacionados) {
                alterarEnderecoDasPessoasRelacionadas(p, codUsuario);
            }
            if (querAlterarEnderecoECpfRespFinan) {
                alterarEnderecoECpfResponsavelFinanceiro(p, codUsuario);
            }
        }

        // The flex fields are saved last, under the person's code, with the DAO's update call,
        // after all copies have succeeded.
        if (pessoaMap.get(LBL_FLEXFIELDS) != null) {
            DataMap flexFieldsMap = (DataMap) pessoaMap.get(LBL_FLEXFIELDS);
            flexFieldsMap.put("pessoa", p.getCodPessoa());

            servicoFlPessoaDAO.alterarFlexFieldsDaPessoa(flexFieldsMap);
        }
    }

    @Override
    @Transactional
    public void removerPessoa(Long codPessoa) {
        // Removal order: the person is loaded, then validaPessoa with remocao throws if any link
        // exists (aluno, docente, financial responsible, relationships, photo, legal protocol,
        // colaborador, carteirinha, image permission, empresa). Only then are the flex fields
        // removed, and finally the person.
        if (codPessoa == null)
            throw new LyceumException(MensagemLyceum.getParametroObrigatorio("C\u00f3digo da Pessoa"), "codigoPessoa");

        Pessoa p = repositorio.buscarPorId(codPessoa, Pessoa.class);

        validaPessoa(p, TipoValidacao.remocao, TipoAplicacao.lyceum, null);

        servicoFlPessoaDAO.removerFlexFieldsDaPessoa(codPessoa);

        repositorio.remover(p);
    }

    @Override
    @Transactional
    public DataMap alterarPessoa(Ly_pessoa velho, Ly_pessoa novo,
                                                   Boolean alterarRelacionados, Boolean alterarRespFinan, Boolean alterarDocente) {

        // Unlike the DataMap version, a failure in any of the three follow-up copies is caught and
        // stored by key (relacionado, responsavel, docente) instead of stopping the method. The
        // person change itself is written last through servicoPessoaDAO.alterar, and an empty
        // returned map means every requested copy succeeded.
        DataMap erros = new DataMap();

        // Copying to related people needs both a real address change and the flag. The financial
        // responsible and docente copies below depend on their own flags alone, whether or not the
        // address changed.
        if (alterouInformacoesDeEndereco(novo) && alterarRelacionados) {
            try {
                alterarEnderecoDasPessoasRelacionadas(novo);
            } catch (LyceumException e) {
                erros.put("relacionado", e.getMessage());
            }
        }

        if (alterarRespFinan) {
            try {
                alterarEnderecoECpfResponsavelFinanceiro(novo);
            } catch (LyceumException e) {
                erros.put("responsavel", e.getMessage());
            }

        }

        if (alterarDocente) {
            try {
                // The docente code is read from the new record under codigoDocente, so callers
                // asking for the docente copy must put it there.
                alterarDadosDocente(novo, novo.getLong("codigoDocente"));
            } catch (LyceumException e) {
                erros.put("docente", e.getMessage());
            }

        }

        // The DAO receives both records, old and new, and writes the change after the copies, even
        // when some copies failed.
        servicoPessoaDAO.alterar(velho, novo);

        return erros;
    }
    
    @Override
	@Transactional(propagation = Propagation.SUPPORTS)
    public List<DataMap> listarPessoas(Long codPessoa, String cpf, String nomeCompleto, String passaporte, String email, 
    		String nomeAbreviado, String paisNascimento, String nacionalidade, String nomeDoPai, SexoEnum sexo,
    		String estadoCivil, String rgNumero, Date dataNasc, QueryAttributes queryAttributes) {
    	    	
    	// Each filter has the form (param not null and match) or param null, so a null parameter
    	// switches that filter off, and all filters are joined with AND. nomeCompleto shows the
    	// social name when one exists, while the name filter matches either column. Each
    	// municipality join reads the national table united with the foreign one, whose rows carry
    	// NULL for the state.
    	String consulta = "SELECT p.PESSOA as codPessoa, "
				+ "isnull(p.NOME_SOCIAL, p.NOME_COMPL) as nomeCompleto, "
				+ "p.NOME_ABREV as nomeAbreviado, "
				+ "p.SEXO as sexo, "
				+ "p.EST_CIVIL as estadoCivil, "
				+ "p.PAIS_NASC as paisNascimento, "
				+ "p.DT_NASC as dataNascimento, "
    			+ "p.NACIONALIDADE as nacionalidade, "
    			+ "p.NOME_PAI as nomePai, "
    			+ "p.NOME_MAE as nomeMae, "
    			+ "p.ENDERECO as enderecoResidencialLogradouro, "
    			+ "p.END_NUM as enderecoResidencialNumero, "
    			+ "p.END_COMPL as enderecoResidencialComplemento, "
    			+ "p.BAIRRO as enderecoResidencialBairro, "
    			+ "p.END_PAIS as enderecoResidencialPais, "
    			+ "p.END_MUNICIPIO as enderecoResidencialCodMunicipio, "
    			+ "MUN_END.NOME AS nomeEnderecoResidencialCodMunicipio, "
    			+ "CONVERT(VARCHAR(2), MUN_END.UF_SIGLA) AS ufEnderecoResidencialCodMunicipio, "
    			+ "MUN_END.CEP AS cepEnderecoResidencialCodMunicipio, "
    			+ "p.CEP as enderecoResidencialCep, "
                + "p.DDD_FONE as ddd_fone, "
    			+ "p.FONE as telefoneResidencialNumeroCompleto, "
    			+ "p.PROFISSAO as profissao, "
    			+ "p.NOME_EMPRESA as nomeEmpresa, "
    			+ "p.CARGO as cargo, "
    			+ "p.ENDCOM as enderecoComercialLogradouro, "
    			+ "p.ENDCOM_NUM as enderecoComercialNumero, "
    			+ "p.ENDCOM_BAIRRO as enderecoComercialBairro, "
    			+ "p.ENDCOM_COMPL as enderecoComercialComplemento, "
    			+ "p.ENDCOM_PAIS as enderecoComercialPais, "
    			+ "p.ENDCOM_MUNICIPIO as enderecoComercialCodMunicipio, "
    			+ "MUN_COM.NOME AS nomeEnderecoComercialCodMunicipio, "
    			+ "CONVERT(VARCHAR(2), MUN_COM.UF_SIGLA) AS ufEnderecoComercialCodMunicipio, "
    			+ "MUN_COM.CEP AS cepEnderecoComercialCodMunicipio, "
    			+ "p.ENDCOM_CEP as enderecoComercialCep, "
                + "p.DDD_FONE_COMERCIAL as ddd_fone_comercial, "
    			+ "p.FONE_COM as telefoneComercialNumeroCompleto, "
    			+ "p.FAX as faxNumeroCompleto, "
    			+ "p.CPF as cpf, "
    			+ "p.PASSAPORTE as passaporte, "
    			+ "p.RG_NUM as rgNumero, "
    			+ "p.RG_TIPO as rgTipo, "
    			+ "p.RG_EMISSOR as rgEmissor, "
    			+ "p.RG_UF as rgUf, "
    			+ "p.RG_DTEXP as rgDataExpedicao, "
				+ "p.DDD_FONE_CELULAR as ddd_fone_celular, "
    			+ "p.CELULAR as celularNumeroCompleto, "
    			+ "p.E_MAIL as emailExterno, "
    			+ "p.E_MAIL_COM as emailComercial, "
    			+ "p.FAX_RES as responsavelFaxNumeroCompleto, "
    			+ "p.OBS_TEL_RES as telefoneResidencialObservacao, "
    			+ "p.OBS_TEL_COM as telefoneComercialObservacao, "
    			+ "p.PAIS_NASC as paisNascimento, "
    			+ "p.CERT_NASC_NUM as certidaoNascimentoNumero, "
    			+ "p.CERT_NASC_FOLHA as certidaoNascimentoFolha, "
    			+ "p.CERT_NASC_LIVRO as certidaoNascimentoLivro, "
    			+ "p.MUNICIPIO_NASC as codMunicipioNascimento, "
    			+ "MUN_NASC.NOME AS nomeMunicipioNascimento, "
    			+ "CONVERT(VARCHAR(2), MUN_NASC.UF_SIGLA) AS ufMunicipioNascimento, "
    			+ "MUN_NASC.CEP AS cepMunicipioNascimento, "
    			+ "p.CERT_NASC_CARTORIO_UF as certidaoNascimentoCartorioUf, "
    			+ "p.MAILBOX as emailInterno, "
    			+ "p.PERMITE_USAR_IMAGEM as permiteUsarImagem, "
    			+ "p.TELEITOR_NUM as numeroTituloEleitor, "
    			+ "p.TELEITOR_ZONA as zonaTituloEleitor, "
    			+ "p.TELEITOR_SECAO as secaoTituloEleitor, "
    			+ "p.TELEITOR_DTEXP as dtExpedicaoTituloEleitor, "
    			+ "p.TELEITOR_MUN as municipioTituloEleitor, "
    			+ "p.CPROF_NUM as numeroCarteiraProfissional, "
    			+ "p.CPROF_SERIE as serieCarteiraProfissional, "
    			+ "p.CPROF_UF as ufCarteiraProfissional, "
    			+ "p.CPROF_DTEXP as dtExpedicaoCarteiraProfissional, "
    			+ "p.WINUSUARIO as usuarioWindows, "
    			+ "p.MAILBOX as emailInterno, "
    			+ "mc.CURRICULO_DESC as curriculoDesc, "
    			+ "fp.FOTO as foto "
    			+ "FROM LY_PESSOA p "
    			+ "LEFT JOIN LY_MINI_CURRICULO mc on p.PESSOA = mc.PESSOA "
    		    + "LEFT JOIN LY_FOTO_PESSOA fp on p.PESSOA = fp.PESSOA "
    			+ "LEFT JOIN " 
    			+ "(SELECT CODIGO, NOME, UF_SIGLA, CEP FROM MUNICIPIO "
    			+ "UNION ALL "
    			+ "SELECT CODIGO, NOME, NULL, CEP FROM MUNICIPIO_ESTR) AS MUN_NASC ON MUN_NASC.CODIGO = P.MUNICIPIO_NASC "
    			+ "LEFT JOIN " 
    			+ "(SELECT CODIGO, NOME, UF_SIGLA, CEP FROM MUNICIPIO "
    			+ "UNION ALL "
    			+ "SELECT CODIGO, NOME, NULL, CEP FROM MUNICIPIO_ESTR) AS MUN_END ON MUN_END.CODIGO = P.END_MUNICIPIO "
    			+ "LEFT JOIN " 
    			+ "(SELECT CODIGO, NOME, UF_SIGLA, CEP FROM MUNICIPIO "
    			+ "UNION ALL "
    			+ "SELECT CODIGO, NOME, NULL, CEP FROM MUNICIPIO_ESTR) AS MUN_COM ON MUN_COM.CODIGO = P.ENDCOM_MUNICIPIO "
    			+ "WHERE (((:codPessoa is not null) and (p.PESSOA = :codPessoa)) or (:codPessoa is null)) and "
    			+ "(((:nomeCompleto is not null) and (p.NOME_COMPL like :nomeCompleto OR p.NOME_SOCIAL like :nomeCompleto)) or (:nomeCompleto is null)) and "
    			+ "(((:cpf is not null) and (p.CPF = :cpf)) or (:cpf is null)) and "
    			+ "(((:passaporte is not null) and (p.PASSAPORTE = :passaporte)) or (:passaporte is null)) and "
    			+ "(((:email is not null) and ((p.E_MAIL like :email) or (p.MAILBOX like :email) or (p.E_MAIL_COM like :email) or (p.E_MAIL_INTERNO like :email))) or (:email is null)) and "
    		    + "(((:paisNascimento is not null) and (p.PAIS_NASC like :paisNascimento)) or (:paisNascimento is null)) and "
    		    + "(((:nomeAbreviado is not null) and (p.NOME_ABREV like :nomeAbreviado)) or (:nomeAbreviado is null)) and "
    		    + "(((:nacionalidade is not null) and (p.NACIONALIDADE like :nacionalidade)) or (:nacionalidade is null)) and "
    		    + "(((:nomeDoPai is not null) and (p.NOME_PAI like :nomeDoPai)) or (:nomeDoPai is null)) and "
    		    + "(((:sexo is not null) and (p.SEXO = :sexo)) or (:sexo is null)) and "
    		    + "(((:estadoCivil is not null) and (p.EST_CIVIL = :estadoCivil)) or (:estadoCivil is null)) and "
    		    + "(((:dataNasc is not null) and (p.DT_NASC = :dataNasc)) or (:dataNasc is null)) and "
    		    + "(((:rgNumero is not null) and (p.RG_NUM like :rgNumero)) or (:rgNumero is null)) ";

    	List<DataMap> listaPessoas = new ArrayList<DataMap>();
    	Map<String, Object> pars = new HashMap<String, Object>();

    	// Blank inputs become null, which switches off the matching filter in the query; a filled
    	// value is bound as given or wrapped with wildcards below.
    	pars.put("codPessoa", Validacoes.ehNullOuVazio(codPessoa) ? null : codPessoa);

    	// Name and e-mail are searched as contained text. Example: "ana" becomes "%ana%" and
    	// matches anywhere in the column; the e-mail pattern is tried against four e-mail columns.
    	pars.put("nomeCompleto", Validacoes.ehNullOuVazio(nomeCompleto) ? null : new StringBuilder("%")
				.append(nomeCompleto).append("%").toString());

    	pars.put("cpf", Validacoes.ehNullOuVazio(cpf) ? null : cpf);

    	pars.put("passaporte", Validacoes.ehNullOuVazio(passaporte) ? null : passaporte);

    	pars.put("email", Validacoes.ehNullOuVazio(email) ? null : new StringBuilder("%")
				.append(email).append("%").toString());

    	pars.put("paisNascimento", Validacoes.ehNullOuVazio(paisNascimento) ? null : paisNascimento);

    	// Abbreviated name, nationality, father's name and RG number are searched as prefixes, for
    	// example "Sa" becomes "Sa%". Country of birth goes to a LIKE unchanged, so it matches
    	// exactly unless the caller adds wildcards.
    	pars.put("nomeAbreviado", Validacoes.ehNullOuVazio(nomeAbreviado) ? null : new StringBuilder(nomeAbreviado)
				.append("%").toString());

    	pars.put("nacionalidade", Validacoes.ehNullOuVazio(nacionalidade) ? null : new StringBuilder(nacionalidade)
				.append("%").toString());

    	pars.put("nomeDoPai", Validacoes.ehNullOuVazio(nomeDoPai) ? null : new StringBuilder(nomeDoPai)
				.append("%").toString());

    	// sexo is sent as the text of its enum constant. estadoCivil and dataNasc pass through
    	// unchanged when not blank.
    	pars.put("sexo", Validacoes.ehNullOuVazio(sexo) ? null : sexo.toString());

    	pars.put("estadoCivil", Validacoes.ehNullOuVazio(estadoCivil) ? null : estadoCivil.toString());

    	pars.put("rgNumero", Validacoes.ehNullOuVazio(rgNumero) ? null : new StringBuilder(rgNumero)
				.append("%").toString());

    	pars.put("dataNasc", Validacoes.ehNullOuVazio(dataNasc) ? null : dataNasc);
        
        // queryAttributes is handed to the repository together with the native query and its
        // parameters.
        listaPessoas = repositorio.buscarSqlMap(consulta.toString(), pars, queryAttributes);
        return listaPessoas;
    }
    
    @Override
	@Transactional(propagation = Propagation.SUPPORTS)
    public List<DataMap> listarPessoas2(Long codPessoa, String cpf, String nomeCompleto, String passaporte, Long codDocente, 
    		String nomeDocente, String top50) {
    	
    	String consulta = null;
    	
    	String select = null;
    	
    	// Any non-blank top50 value, whatever its content, adds TOP 50 and caps the result at 50
    	// rows. A null or blank value returns every match.
    	if (Validacoes.ehNullOuVazio(top50))
    		select = "SELECT ";
    	else
    		select = "SELECT TOP 50 ";
    	
    	// The left join to LY_DOCENTE is what lets codDocente, matched against NUM_FUNC, and
    	// nomeDocente, matched against the docente's name, filter people. The other filters follow
    	// the same null-disables pattern as listarPessoas.
    	consulta = select
    			+ "p.PESSOA as codPessoa, "
    			+ "p.NOME_COMPL as nomeCompleto, "
    			+ "p.NOME_ABREV as nomeAbreviado, "
    			+ "p.SEXO as sexo, "
    			+ "p.EST_CIVIL as estadoCivil, "
    			+ "p.PAIS_NASC as paisNascimento, "
    			+ "p.DT_NASC as dataNascimento, "
    			+ "p.NACIONALIDADE as nacionalidade, "
    			+ "p.NOME_PAI as nomePai, "
    			+ "p.NOME_MAE as nomeMae, "
    			+ "p.ENDERECO as enderecoResidencialLogradouro, "
    			+ "p.END_NUM as enderecoResidencialNumero, "
    			+ "p.END_COMPL as enderecoResidencialComplemento, "
    			+ "p.BAIRRO as enderecoResidencialBairro, "
    			+ "p.END_PAIS as enderecoResidencialPais, "
    			+ "p.END_MUNICIPIO as enderecoResidencialCodMunicipio, "
    			+ "MUN_END.NOME AS nomeEnderecoResidencialCodMunicipio, "
    			+ "CONVERT(VARCHAR(2), MUN_END.UF_SIGLA) AS ufEnderecoResidencialCodMunicipio, "
    			+ "MUN_END.CEP AS cepEnderecoResidencialCodMunicipio, "
    			+ "p.CEP as enderecoResidencialCep, "
    			+ "p.FONE as telefoneResidencialNumeroCompleto, "
    			+ "p.PROFISSAO as profissao, "
    			+ "p.NOME_EMPRESA as nomeEmpresa, "
    			+ "p.CARGO as cargo, "
    			+ "p.ENDCOM as enderecoComercialLogradouro, "
    			+ "p.ENDCOM_NUM as enderecoComercialNumero, "
    			+ "p.ENDCOM_BAIRRO as enderecoComercialBairro, "
    			+ "p.ENDCOM_COMPL as enderecoComercialComplemento, "
    			+ "p.ENDCOM_PAIS as enderecoComercialPais, "
    			+ "p.ENDCOM_MUNICIPIO as enderecoComercialCodMunicipio, "
    			+ "MUN_COM.NOME AS nomeEnderecoComercialCodMunicipio, "
    			+ "CONVERT(VARCHAR(2), MUN_COM.UF_SIGLA) AS ufEnderecoComercialCodMunicipio, "
    			+ "MUN_COM.CEP AS cepEnderecoComercialCodMunicipio, "
    			+ "p.ENDCOM_CEP as enderecoComercialCep, "
    			+ "p.FONE_COM as telefoneComercialNumeroCompleto, "
    			+ "p.FAX as faxNumeroCompleto, "
    			+ "p.CPF as cpf, "
    			+ "p.PASSAPORTE as passaporte, "
    			+ "p.RG_NUM as rgNumero, "
    			+ "p.RG_TIPO as rgTipo, "
    			+ "p.RG_EMISSOR as rgEmissor, "
    			+ "p.RG_UF as rgUf, "
    			+ "p.RG_DTEXP as rgDataExpedicao, "
    			+ "p.CELULAR as celularNumeroCompleto, "
    			+ "p.E_MAIL as emailExterno, "
    			+ "p.E_MAIL_COM as emailComercial, "
    			+ "p.FAX_RES as responsavelFaxNumeroCompleto, "
    			+ "p.OBS_TEL_RES as telefoneResidencialObservacao, "
    			+ "p.OBS_TEL_COM as telefoneComercialObservacao, "
    			+ "p.PAIS_NASC as paisNascimento, "
    			+ "p.CERT_NASC_NUM as certidaoNascimentoNumero, "
    			+ "p.CERT_NASC_FOLHA as certidaoNascimentoFolha, "
    			+ "p.CERT_NASC_LIVRO as certidaoNascimentoLivro, "
    			+ "p.MUNICIPIO_NASC as codMunicipioNascimento, "
    			+ "MUN_NASC.NOME AS nomeMunicipioNascimento, "
    			+ "CONVERT(VARCHAR(2), MUN_NASC.UF_SIGLA) AS ufMunicipioNascimento, "
    			+ "MUN_NASC.CEP AS cepMunicipioNascimento, "
    			+ "p.CERT_NASC_CARTORIO_UF as certidaoNascimentoCartorioUf, "
    			+ "p.MAILBOX as emailInterno, "
    			+ "p.PERMITE_USAR_IMAGEM as permiteUsarImagem, "
    			+ "p.DDD_FONE as ddd_fone, "
    			+ "p.DDD_FONE_COMERCIAL as ddd_fone_comercial, "
    			+ "p.DDD_FONE_CELULAR as ddd_fone_celular, "
    			+ "mc.CURRICULO_DESC as curriculoDesc, "
    			+ "fp.FOTO as foto "
    			+ "FROM LY_PESSOA p "
    			+ "LEFT JOIN LY_DOCENTE d on p.PESSOA = d.PESSOA "
    			+ "LEFT JOIN LY_MINI_CURRICULO mc on p.PESSOA = mc.PESSOA "
    		    + "LEFT JOIN LY_FOTO_PESSOA fp on p.PESSOA = fp.PESSOA "
    			+ "LEFT JOIN " 
    			+ "(SELECT CODIGO, NOME, UF_SIGLA, CEP FROM MUNICIPIO "
    			+ "UNION ALL "
    			+ "SELECT CODIGO, NOME, NULL, CEP FROM MUNICIPIO_ESTR) AS MUN_NASC ON MUN_NASC.CODIGO = P.MUNICIPIO_NASC "
    			+ "LEFT JOIN " 
    			+ "(SELECT CODIGO, NOME, UF_SIGLA, CEP FROM MUNICIPIO "
    			+ "UNION ALL "
    			+ "SELECT CODIGO, NOME, NULL, CEP FROM MUNICIPIO_ESTR) AS MUN_END ON MUN_END.CODIGO = P.END_MUNICIPIO "
    			+ "LEFT JOIN " 
    			+ "(SELECT CODIGO, NOME, UF_SIGLA, CEP FROM MUNICIPIO "
    			+ "UNION ALL "
    			+ "SELECT CODIGO, NOME, NULL, CEP FROM MUNICIPIO_ESTR) AS MUN_COM ON MUN_COM.CODIGO = P.ENDCOM_MUNICIPIO "
    			+ "WHERE "
    			+ "(((:codPessoa is not null) and (p.PESSOA = :codPessoa)) or (:codPessoa is null)) and "
    			+ "(((:nomeCompleto is not null) and (p.NOME_COMPL like :nomeCompleto)) or (:nomeCompleto is null)) and "
    			+ "(((:cpf is not null) and (p.CPF = :cpf)) or (:cpf is null)) and "
    			+ "(((:passaporte is not null) and (p.PASSAPORTE = :passaporte)) or (:passaporte is null)) and "
    			+ "(((:codDocente is not null) and (d.NUM_FUNC = :codDocente)) or (:codDocente is null)) and "
    			+ "(((:nomeDocente is not null) and (d.NOME_COMPL like :nomeDocente)) or (:nomeDocente is null)) ";
    	
    	
    	List<DataMap> listaPessoas = new ArrayList<DataMap>();
    	Map<String, Object> pars = new HashMap<String, Object>();
    	
    	// Only the person and docente names are searched as %value% here. CPF, passport and the
    	// two codes must match exactly.
    	pars.put("codPessoa", Validacoes.ehNullOuVazio(codPessoa) ? null : codPessoa);
    	
    	pars.put("nomeCompleto", Validacoes.ehNullOuVazio(nomeCompleto) ? null : new StringBuilder("%")
    			.append(nomeCompleto).append("%").toString());
    	
    	pars.put("cpf", Validacoes.ehNullOuVazio(cpf) ? null : cpf);
    	
    	pars.put("passaporte", Validacoes.ehNullOuVazio(passaporte) ? null : passaporte); 
    	
    	pars.put("codDocente", Validacoes.ehNullOuVazio(codDocente) ? null : codDocente);
    	
    	pars.put("nomeDocente", Validacoes.ehNullOuVazio(nomeDocente) ? null : new StringBuilder("%")
    			.append(nomeDocente).append("%").toString());
    	
    	// This version passes no query attributes to the repository.
    	listaPessoas = repositorio.buscarSqlMap(consulta.toString(), pars);
    	
    	return listaPessoas;
    }

    @Override
    public List<DataMap> listarPessoas(String codPessoa, String nomePessoa) {
        // The WHERE starts with 1 = 1 so each optional filter can be appended with AND. With both
        // inputs blank every person is listed, and the name is searched as %value%.
        String consulta = "SELECT DISTINCT PESSOA, NOME_COMPL FROM LY_PESSOA WHERE 1 = 1 ";

        DataMap parans = new DataMap();

        if (!Validacoes.ehNullOuVazio(codPessoa)) {
            consulta += " AND PESSOA = :codPessoa ";
            parans.put("codPessoa", codPessoa);
        }
        if (!Validacoes.ehNullOuVazio(nomePessoa)) {
            consulta += " AND NOME_COMPL LIKE :nomePessoa ";
            parans.put("nomePessoa", "%" + nomePessoa + "%");
        }

        return repositorio.buscarSqlMap(consulta.toString(), parans);

    }

    @Override
    @Transactional
    public Boolean existePessoa(Long codPessoa) {

        // A null code answers false without a query.
        if (codPessoa == null) {
            return false;
        }
        return repositorio.existeId(codPessoa, Pessoa.class);
    }

    @Override
    @Transactional
    public void alterarDadosPessoaisDocente(DataMap docenteMap) {

        if (docenteMap == null) {
            throw new LyceumException(MensagemLyceum
                    .get("aonline.infoPessoais.docente.alteracao.dados.pessoais.nao.informados"));
        }

        // numFunc is required. validaDadosPessoaisDocente then copies only the personal-data keys
        // into a new map, so other keys in docenteMap never reach the Docente entity.
        if (Validacoes.ehNullOuVazio(docenteMap.get("numFunc"))) {
            throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Docente"), "numFunc");
        }

        DataMap dadosPessoaisMap = validaDadosPessoaisDocente(docenteMap);

        // The docente is detached before the copy so that only the explicit merge writes it, and
        // flush sends the update at once. The docente must exist, because the copy works on the
        // loaded entity.
        Docente d = (Docente) repositorio.buscarPorId(docenteMap.getLong("numFunc"), Docente.class);
        repositorio.detatch(d);
        ConversorMapEntidade.mapParaEntidade(dadosPessoaisMap, d);

        repositorio.merge(d);
        repositorio.flush();

    }

    @Override
    public DataMap obterDadosGeraisDocente(Long numFuncDocente) {

        if (numFuncDocente == null) {
            throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Docente"));
        }

        // An empty DataMap, not null, is returned when the docente does not exist.
        Docente docente = (Docente) repositorio.buscarPorId(numFuncDocente, Docente.class);

        if (docente != null) {
            return ConversorMapEntidade.entidadeParaMap(docente);
        }

        return new DataMap();
    }
	
	@Override
	@Transactional
	public List<Long> listarCodigosDocentesAssociados(Long codPessoa) {
		//Validação de campos obrigatórios
		Validacoes.validarObjetoNuloOuVazio(codPessoa, "Código da Pessoa");
		
		//Definindo as variáveis para o query
		Map<String, Object> params = new HashMap<String, Object>();
		
		//Adiciona os parâmetros do Prepared Statement no Map
		params.put("codPessoa",codPessoa);
		
		// Native query returning NUM_FUNC for every docente row of the person, each read back with
		// getLong. A null or empty result gives an empty list.
		List<DataMap> listaCodigosDocentesMap = repositorio
			.buscarSqlMap(			  
				  "SELECT NUM_FUNC as num_func "
				+ "FROM LY_DOCENTE "
				+ "WHERE PESSOA = :codPessoa ",
				params);
		
		List<Long> listaCodigosDocentes = new ArrayList<Long>();
		
		//Percorrendo a lista de dados e adicionando o código de cada docente
		if ((listaCodigosDocentesMap != null) && (!listaCodigosDocentesMap.isEmpty())) {
			for(DataMap docenteMap : listaCodigosDocentesMap) {
				listaCodigosDocentes.add(docenteMap.getLong("num_func"));
			}
		} else {
			return listaCodigosDocentes;
		}
		
		return listaCodigosDocentes;
	}
	
	@Override
	@Transactional
	public List<String> listarCodigosAlunosAssociados(Long codPessoa, Boolean ativo) {
		//Validação de campos obrigatórios
		Validacoes.validarObjetoNuloOuVazio(codPessoa, "Código da Pessoa");
		
		//Definindo as variáveis para o query, padrão sem os parâmetros
		Map<String, Object> params = new HashMap<String, Object>();
		
		//Adiciona os parâmetros do Prepared Statement no Map
		params.put("codPessoa",codPessoa);
		
		// ativo null lists all students of the person. true keeps only SIT_ALUNO = 'Ativo' and
		// false every other situation. Rows are ordered by the situation text.
		String consulta = "SELECT ALUNO as aluno "
				 + "FROM LY_ALUNO "
				 + "WHERE PESSOA = :codPessoa ";
				
		//Condicional para alunos ativos
		if (ativo != null) {
			if (ativo) {
				consulta += "AND SIT_ALUNO = 'Ativo' ";
			} else {
				consulta += "AND SIT_ALUNO <> 'Ativo' ";
			}
		}
		
		//Ordenação pela situação do aluno
		consulta += "ORDER BY SIT_ALUNO ";
		
		List<DataMap> listaCodigosAlunosMap = repositorio.buscarSqlMap(consulta, params);
		
		List<String> listaCodigosAlunos = new ArrayList<String>();
		
		//Percorrendo a lista de dados e adicionando o código de cada aluno
		if ((listaCodigosAlunosMap != null) && (!listaCodigosAlunosMap.isEmpty())) {
			for(DataMap alunoMap : listaCodigosAlunosMap) {
				listaCodigosAlunos.add(alunoMap.getString("aluno"));
			}
		} else {
			return listaCodigosAlunos;
		}
		
		return listaCodigosAlunos;
	}
	
	@Override
	@Transactional
	public void cadastrarCurriculoPessoa(DataMap curriculoPessoaMap) {
		if(curriculoPessoaMap == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.cadastro.dados.nao.informados"));
		}
		
		CurriculoPessoa cp = new CurriculoPessoa();
		
		ConversorMapEntidade.mapParaEntidade(curriculoPessoaMap, cp);
		
		// Validation runs in order. The fields and key come first, and a chave of 0 is renumbered
		// to the next free one. Then the referenced pessoa, titulação, nível and instituição are
		// loaded from the map's dotted keys and attached to the entity before the insert.
		validaCurriculoPessoa(cp, TipoValidacao.insercao);
		validaRelacionamentosCurriculoPessoa(cp, curriculoPessoaMap);
		
		repositorio.inserir(cp);
	}
	
	@Override
	@Transactional
	public void alterarCurriculoPessoa(DataMap curriculoPessoaMap) {
		//Validação de dados informados
		if(curriculoPessoaMap == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.alteracao.dados.nao.informados"));
		}
		
		CurriculoPessoa cp = new CurriculoPessoa();
		// The key is built from the dotted keys id.pessoa and id.chave. Both must be present or
		// validaCurriculoPessoaId throws.
		cp.setId(new CurriculoPessoaId(curriculoPessoaMap.getLong("id.pessoa"), 
				curriculoPessoaMap.getShort("id.chave")));
		
		validaCurriculoPessoaId(cp);
		
		//Procurando o currículo
		cp = (CurriculoPessoa)repositorio.buscarPorId(
			new CurriculoPessoaId(cp.getId().getPessoa(), cp.getId().getChave()), CurriculoPessoa.class);
		
		//Retirar os campos não modificáveis
		DataMap camposMap = new DataMap();
		// The three relation keys are removed from the copy so the converter does not set them on
		// the entity. validaRelacionamentosCurriculoPessoa reads them from the original map,
		// checks that they exist and attaches the loaded entities.
		camposMap.putAll(curriculoPessoaMap);
		camposMap.remove("instituicao.outraFaculdade");
		camposMap.remove("tipoCurso.tipo");
		camposMap.remove("titulacao.titulacao");
		
		ConversorMapEntidade.mapParaEntidade(camposMap, cp);
		
		validaCurriculoPessoa(cp, TipoValidacao.atualizacao);
		validaRelacionamentosCurriculoPessoa (cp, curriculoPessoaMap);
		
		// merge writes the changed entity and flush sends it at once, inside this transaction.
		repositorio.merge(cp);
		repositorio.flush();
	}

	@Override
	@Transactional
	public void removerCurriculoPessoa(Long codPessoa, Short chave) {
		CurriculoPessoa cp = new CurriculoPessoa();
		cp.setId(new CurriculoPessoaId(codPessoa, chave));
		
		// Both key parts are checked first. After the reload, validaCurriculoPessoa with remocao
		// throws when no row has this key, and only then is the row removed.
		validaCurriculoPessoaId(cp);
		
		cp = (CurriculoPessoa)repositorio.buscarPorId(new CurriculoPessoaId(codPessoa, chave), CurriculoPessoa.class);
		
		validaCurriculoPessoa(cp, TipoValidacao.remocao);
		
		repositorio.remover(cp);
	}
	
	@Override
	@Transactional
	public List<DataMap> listarCurriculosPessoa(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codPessoa", codPessoa);
		
		// The left joins keep curriculum rows whose titulação or instituição code has no match;
		// the joined description columns are then null.
		StringBuilder consulta = new StringBuilder(
			"SELECT cp.CHAVE as chave, "
			+ "cp.TITULACAO as titulacao, "
			+ "cp.GRANDE_AREA as grandeArea, "
			+ "cp.AREA as area, "
			+ "cp.TIPO as tipo, "
			+ "cp.DTINI as dtini, "
			+ "cp.DTFIM as dtfim, "
			+ "cp.OUTRA_FACULDADE as outraFaculdade, "
			+ "cp.ENTREGOU_DOC as entregouDoc, "
			+ "t.NR_GRAU as nr_grau_titulacao, "
			+ "t.DESCRICAO as descricao_titulacao, "
			+ "i.NOME_COMP as nome_comp_outra_faculdade "
			+ "FROM LY_CURRICULO_PESSOA cp "
			+ "LEFT JOIN LY_TITULACAO t ON t.TITULACAO = cp.TITULACAO "
			+ "LEFT JOIN LY_INSTITUICAO i ON i.OUTRA_FACULDADE = cp.OUTRA_FACULDADE "
			+ "WHERE cp.PESSOA = :codPessoa ");
		
		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}
	
	@Override
	@Transactional
	public Boolean existeCurriculoPessoa(Long codPessoa, Short chave) {
		// Checks existence by the composite key only, without any other check.
		return repositorio.existeId(new CurriculoPessoaId(codPessoa, chave), CurriculoPessoa.class);
	}
	
	@Override
	@Transactional
	public void cadastrarTrabalho(DataMap trabalhoMap) {
		if(trabalhoMap == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.cadastro.dados.nao.informados"));
		}
		
		Trabalho t = new Trabalho();
		
		ConversorMapEntidade.mapParaEntidade(trabalhoMap, t);
		
		// Same flow as cadastrarCurriculoPessoa. The fields and the uniqueness of the key are
		// checked, then cargo, faixa salarial and faixa de empregados are loaded from the map and
		// attached before the insert.
		validaTrabalho(t, TipoValidacao.insercao);
		validaRelacionamentosTrabalho(t, trabalhoMap);
		
		repositorio.inserir(t);
	}
	
	@Override
	@Transactional
	public void alterarTrabalho(DataMap trabalhoMap) {
		//Validação de dados informados
		if(trabalhoMap == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.alteracao.dados.nao.informados"));
		}
		
		Trabalho t = new Trabalho();
		// The key is read from the dotted keys id.pessoa and id.ordem.
		t.setId(new TrabalhoId(trabalhoMap.getLong("id.pessoa"), 
				trabalhoMap.getLong("id.ordem")));
		
		validaTrabalhoId(t);
		
		//Procurando o trabalho
		t = (Trabalho)repositorio.buscarPorId(
			new TrabalhoId(t.getId().getPessoa(), t.getId().getOrdem()), Trabalho.class);
		
		//Retirar os campos não modificáveis
		DataMap camposMap = new DataMap();
		// Cargo and both faixa codes are left out of the converter copy.
		// validaRelacionamentosTrabalho reads them from the original map, loads the entities and
		// sets them on the work record.
		camposMap.putAll(trabalhoMap);
		camposMap.remove("cargo.cargo");
		camposMap.remove("faixaSalarial.faixaSalarial");
		camposMap.remove("faixaEmpregados.faixaEmpregados");
		
		ConversorMapEntidade.mapParaEntidade(camposMap, t);
		
		validaTrabalho(t, TipoValidacao.atualizacao);
		validaRelacionamentosTrabalho (t, trabalhoMap);
		
		repositorio.merge(t);
		repositorio.flush();
	}

	@Override
	@Transactional
	public void removerTrabalho(Long codPessoa, Long origem) {
		// The second parameter serves as the ordem part of the key.
		Trabalho t = new Trabalho();
		t.setId(new TrabalhoId(codPessoa, origem));
		
		validaTrabalhoId(t);
		
		t = (Trabalho)repositorio.buscarPorId(new TrabalhoId(codPessoa, origem), Trabalho.class);
		
		validaTrabalho(t, TipoValidacao.remocao);
		
		repositorio.remover(t);
	}
	
	@Override
	public List<DataMap> listarTrabalhos(Long codPessoa){
		// JPQL over the Trabalho entity. The cargo and both faixa codes are read through their
		// associations.
		StringBuilder consulta = new StringBuilder("SELECT " + 
				"t.id.ordem as ordem, t.cargo.cargo as cargo, t.nomeEmpresa as nomeEmpresa, " + 
				"t.dtAdmissao as dtAdmissao, t.dtDemissao as dtDemissao, t.anosServico as anosServico, " + 
				"t.faixaSalarial.faixaSalarial as faixaSalarial, t.faixaEmpregados.faixaEmpregados as faixaEmpregados, " + 
				"t.funcao as funcao " + 
				"FROM Trabalho t " + 
				"WHERE t.id.pessoa = :codPessoa ");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		
		List<DataMap> listaTrabalhos = null;
		
		// A null code throws. An empty result comes back as null, not as an empty list, so callers
		// must check for null.
		if(codPessoa == null) {
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código da Pessoa"),
					"codigoPessoa");
		}else {
			pars.put("codPessoa", codPessoa);
			
			listaTrabalhos = repositorio.buscarJPQLMap(consulta.toString(), pars);
			
			if ((listaTrabalhos != null) && (!listaTrabalhos.isEmpty())) {
				return listaTrabalhos;
			} else{
				return null;
			}
		}
	}
	
	@Override
	@Transactional
	public Boolean existeTrabalho(Long codPessoa, Long ordem) {
		return repositorio.existeId(new TrabalhoId(codPessoa, ordem), Trabalho.class);
	}
	
	/**
	 * Lista a situação de entrega de todos os documentos necessários a um aluno.
	 */
	@Override
	public List<DataMap> obterSituacaoDocumentos(String idAluno){
		Validacoes.validarCampoObrigatorio(idAluno, "Código do Aluno");
		
		// Starts from listarDocumentosObrigatorios, whose rows carry status, quantity and comment
		// only for documents the student delivered.
		List<DataMap> obrigatorios = listarDocumentosObrigatorios(idAluno);
		
				
		for (DataMap documento : obrigatorios) {
			// Any status other than exactly "Entregue", including the null of a document with no
			// delivery row, becomes "Não entregue" with quantity 0. Delivered rows keep their
			// query values. Example: status null and quantity null become "Não entregue" and 0.
			boolean entregue = (documento.get("status") != null && documento.get("status").equals("Entregue"));
			if(entregue == false) {
				documento.put("status", "Não entregue");
				documento.put("quantidade", 0);
			}
		}

		return obrigatorios;
	}



	@Override
	public List<DataMap> listarDocumentosEntreguesEObrigatoriosNaoEntregues(String codAluno) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		List<DataMap> obrigatorios = listarDocumentosObrigatorios(codAluno);
		
		// Null quantities become 0, and each row of the list is flagged with
		// documentoObrigatorioNaoEntregue.
		for (DataMap map : obrigatorios) {
			if(map.getString("quantidade") == null) {
				map.put("quantidade", 0);
			}
			map.put("documentoObrigatorioNaoEntregue", true);
		}
		
		return obrigatorios;
	}

	/**
	 * Método central para todas as listagens de documentos de aluno,
	 * lista todos os documentos obrigatórios para um aluno.
	 * 
	 * @param idAluno Código do aluno
	 * @return Lista de documentos
	 */
	private List<DataMap> listarDocumentosObrigatorios(String idAluno) {
		// A document is listed when it is restricted to the student's course, or when it is not
		// among the documents restricted to some other course; documents with no restriction
		// therefore appear for everyone. The left join with ly_aluno_doc_ingresso for this student
		// supplies status, quantity and comment, all null when nothing was delivered.
		StringBuilder consultaObrigatorios = new StringBuilder("SELECT D.doc as codigo, D.nome as nome , ") 
				.append("A.status AS status, A.quantidade as quantidade, ")
				.append("A.comentario as comentario FROM ly_documentos_ingresso D ")
				.append("LEFT OUTER JOIN ly_aluno_doc_ingresso A ")
				.append("ON D.doc = A.doc AND A.aluno = :codAluno ")
				.append("WHERE  D.doc IN (SELECT doc  FROM ")
				.append("ly_doc_restrito_curso DR, ly_aluno ALU ")
				.append("WHERE  ALU.curso = DR.curso AND ALU.aluno = :codAluno) ")
				.append("OR D.doc NOT IN (SELECT doc FROM   ly_doc_restrito_curso DR, ")
				.append("ly_aluno ALU  WHERE  ALU.curso <> DR.curso AND ALU.aluno = :codAluno)");
		
		Map<String, Object> pars = new HashMap<>();
		pars.put("codAluno", idAluno);
		
		List<DataMap> obrigatorios = repositorio.buscarSqlMap(consultaObrigatorios.toString(), pars);
		
		return obrigatorios;
	}
	
	/**
	 * Lista os documentos entregues por um aluno.
	 * 
	 * @param idAluno Código do aluno
	 * @return Lista de documentos
	 */
	private List<DataMap> listarDocumentosEntregues(String idAluno){
		// JPQL over the delivered-document entity, joined to its document through the
		// documentoIngresso association and limited to the given student.
		StringBuilder consultaEntregues = new StringBuilder("SELECT d.codDocumento as codigo, d.nome as nome, "
				+ "adie.status as status, adie.quantidade as quantidade, "
				+ "adie.comentario as comentario "
				+ "FROM \nAlunoDocumentoIngressoEntregue adie "
				+ "join adie.documentoIngresso d "
				+ "WHERE adie.id.aluno = :codAluno");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", idAluno);
		
		List<DataMap> entregues = repositorio.buscarJPQLMap(consultaEntregues.toString(), pars);
		
		return entregues;
	}
	
	/**
	 * Verifica se uma pessoa tem acesso aos dados de um aluno.
	 * 
	 * @param codPessoa Identificao da pessoa
	 * @param idAluno Matrícula do aluno
	 * @return Validação booleana da relação entre o aluno e a pessoa.
	 */
	@Override
	public boolean verificarAcessoAluno(Long codPessoa, String idAluno){
		// Scans the online-related students one by one. idAluno must not be null, since equals is
		// called on it.
		for( DataMap alunoRelacionado : buscarAlunosOnlineRelacionados(codPessoa)) {
			if(idAluno.equals(alunoRelacionado.get("codigoAluno"))){
				return true;
			}
		}
		
		return false;
	}
	
	/*METODOS MINICURRICULO*/
	
	@Override
	@Transactional
	public void cadastrarMinicurriculo(DataMap minicurriculoMap) {
		
		if(minicurriculoMap == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.minicurriculo.cadastro.dados.nao.informados"));
		}
		
		MiniCurriculo m = new MiniCurriculo();
		
		ConversorMapEntidade.mapParaEntidade(minicurriculoMap, m);
		
		// The person code read through getCodigoPessoa is required and must exist. The loaded
		// Pessoa is attached to the mini-curriculum before the insert.
		Validacoes.validarCampoObrigatorio(m.getCodigoPessoa(), "Código da Pessoa");
		Pessoa pessoa = (Pessoa)repositorio.buscarPorId(m.getCodigoPessoa(), Pessoa.class);
		
		if(pessoa == null) {
			throw new LyceumException(MensagemLyceum.getReplace("validacoes.pessoa.nao.existe", m.getCodigoPessoa()));
		}
		
		m.setPessoa(pessoa);
		
		repositorio.inserir(m);
		
	}
	
	@Override
	@Transactional
	public void removerMinicurriculo(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");
		
		// The mini-curriculum is keyed by the person code, and a missing one throws instead of
		// returning quietly.
		MiniCurriculo m = (MiniCurriculo)repositorio.buscarPorId(codPessoa, MiniCurriculo.class);
		
		if(m == null) {
			throw new LyceumException(MensagemLyceum.getReplace("validacoes.minicurriculo.nao.existe", codPessoa));
		}
		
		repositorio.remover(m);
	}
	
	@Override
	@Transactional
	public boolean verificaMinicurriculo(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");
		
		DataMap paramPessoa = new DataMap();
		paramPessoa.put("codPessoa", codPessoa);
		
		// True when the person has a mini-curriculum row, checked with a native query.
		return repositorio.existeRegistroSql(
				"SELECT 1 "
				+ "FROM LY_MINI_CURRICULO "
				+ "WHERE PESSOA = :codPessoa ", paramPessoa);
		
	}
	
	/*METODOS FOTO PESSOA*/
	@Override
	@Transactional
	public void cadastrarFoto(DataMap fotoPessoaMap) {
		
		if(fotoPessoaMap == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.foto.pessoa.cadastro.dados.nao.informados"));
		}
		
		Ly_foto_pessoa f = new Ly_foto_pessoa();
		
		ConversorMapEntidade.mapParaEntidade(fotoPessoaMap, f);
		
		// Both the person code and the image bytes are required, and the person must exist as a
		// Ly_pessoa.
		Validacoes.validarCampoObrigatorio(f.getPessoa(), "Código da Pessoa");
		Validacoes.validarCampoObrigatorio(f.getFoto(), "Foto da Pessoa");
		Ly_pessoa pessoa = (Ly_pessoa)repositorio.buscarPorId(f.getPessoa(), Ly_pessoa.class);
		
		if(pessoa == null) {
			throw new LyceumException(MensagemLyceum.getReplace("validacoes.pessoa.nao.existe", f.getPessoa()));
		}
		
		//Setando a data atual
		f.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
		
		// The update stamp comes from servicoData's current date and time and is set just before
		// the insert.
		repositorio.inserir(f);
		
	}
	
	@Override
	@Transactional
	public void removerFoto(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");
		
		// A missing photo throws validacoes.foto.pessoa.nao.existe instead of returning.
		Ly_foto_pessoa f = (Ly_foto_pessoa)repositorio.buscarPorId(codPessoa, Ly_foto_pessoa.class);
		
		if(f == null) {
			throw new LyceumException(MensagemLyceum.getReplace("validacoes.foto.pessoa.nao.existe", codPessoa));
		}
		
		repositorio.remover(f);
	}
	
	@Override
	@Transactional
	public boolean verificaFoto(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");
		
		DataMap paramPessoa = new DataMap();
		paramPessoa.put("codPessoa", codPessoa);
		
		return repositorio.existeRegistroSql(
				"SELECT 1 "
				+ "FROM LY_FOTO_PESSOA "
				+ "WHERE PESSOA = :codPessoa ", paramPessoa);
		
	}
	
	/*METODOS PROCESSO SELETIVO*/
	
	@Override
	public DataMap listarProcessoSeletivo(Long codPessoa, String idAluno) {
		
		if(codPessoa == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Pessoa"));
		}
		if(idAluno == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}
		
		// Both codes are required, and the person must reach the student through
		// verificarAcessoAluno; otherwise the pessoa.aluno message is thrown.
		boolean acessoAluno = verificarAcessoAluno(codPessoa, idAluno);
		
		if (!acessoAluno) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.aluno"));
		}
		
		Map<String, Object> pars = new HashMap<String, Object>();
		
		pars.put("codAluno", idAluno);
		
		// Rows are ordered by year and semester descending, so the first row is the student's most
		// recent entrance exam. With no row an empty DataMap is returned.
		StringBuilder consulta = new StringBuilder(" SELECT p.codPessoa as codPessoa, "
				+"   a.codAluno as codAluno, "
				+"   p.nomeCompleto as nomeCompleto, "
				+"   a.candidato.id.candidato as candidato, "
				+"   v.id.ano as ano, "
				+"   v.id.semestre as semestre, "
				+"   v.curso as cursoAprovacao, "
				+"   c.nome as nomeCurso, "
				+"   v.opcao as opcaoCursoAprovacao, "
				+"   v.classificacao as classificacaoGeral, "
				+"   v.classificacaoCurso as classificacaoCurso, "
				+"   v.pontos as pontosTotal "
				+" FROM Vestibular v, Curso c "
				+" JOIN v.aluno a "
				+" JOIN a.pessoa p "
				+" WHERE v.curso = c.curso "
				+"   AND a.codAluno = :codAluno "
				+" ORDER BY v.id.ano DESC, v.id.semestre DESC ");
		
		List<DataMap> dadosProcessoSeletivo = repositorio.buscarJPQLMap(consulta.toString(), pars);
		
		if ((dadosProcessoSeletivo != null) && (!dadosProcessoSeletivo.isEmpty())) {
			return dadosProcessoSeletivo.get(0);
		} else {
			return new DataMap();
		}
	}
	
	
	@Override
	public List<DataMap> listarProvasProcessoSeletivo(Long codPessoa, String idAluno, Short ano, Byte semestre){
		
		if(codPessoa == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Pessoa"));
		}
		if(idAluno == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}
		if(ano == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Ano"));
		}
		if(semestre == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Semestre"));
		}
		
		// The year and semester select one exam, and the same access rule as
		// listarProcessoSeletivo applies before any score is read.
		boolean acessoAluno = verificarAcessoAluno(codPessoa, idAluno);
		
		if (!acessoAluno) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.aluno"));
		}
		
		Map<String, Object> pars = new HashMap<String, Object>();
		
		pars.put("codAluno", idAluno);
		pars.put("ano", ano);
		pars.put("semestre", semestre);
		
		StringBuilder consulta = new StringBuilder(" SELECT vestProva.codProvaVestibular as codProvaVestibular, "
				+"   vestProva.descricao as descricao, "
				+"   vestNota.notaPadronizada as notaPadronizada "
				+" FROM VestibularNota vestNota "
				+" JOIN vestNota.vestibularProva vestProva "
				+" WHERE vestNota.id.aluno = :codAluno "
				+"   AND vestNota.id.ano = :ano "
				+"   AND vestNota.id.semestre = :semestre ");
		
		List<DataMap> provasProcessoSeletivo = repositorio.buscarJPQLMap(consulta.toString(), pars);
		
		return provasProcessoSeletivo;
		
	}

	@Transactional
	@Override
	public void submeterCienciaDaOcorrencia(String idAluno, Date data, String tipo, Short ordem, Long idPessoa) {
		// All five key values are required. validaSubmissaoOcorrencia throws on every refusal and
		// returns true otherwise, so the update runs only for an allowed person.
		Validacoes.validarCampoObrigatorio(idAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(data, "Data");
		Validacoes.validarCampoObrigatorio(tipo, "Tipo");
		Validacoes.validarCampoObrigatorio(ordem, "Ordem");
		Validacoes.validarCampoObrigatorio(idPessoa, "Código da Pessoa");

		if (validaSubmissaoOcorrencia(idAluno, data, tipo, ordem, idPessoa)) {
			atualizaTabelaOcorrencia(idAluno, data, tipo, ordem, idPessoa);
		}
	}

	private void atualizaTabelaOcorrencia(String idAluno, Date data, String tipo, Short ordem, Long idPessoa) {
		Map<String, Object> params = new HashMap<String, Object>();
		// DT_CIENTE gets the server's current time through new Date() and PESSOA_CIENCIA the
		// acknowledging person. The WHERE uses the whole key of aluno, data, ordem and tipo, so at
		// most one ocorrência changes.
		params.put("dataCiente", new Date());
		params.put("idPessoa", idPessoa);
		params.put("codAluno", idAluno);
		params.put("dataOcorrencia", data);
		params.put("ordem", ordem);
		params.put("tipo", tipo);

		StringBuilder queryAlteracaoOcorrencia = new StringBuilder();
		queryAlteracaoOcorrencia
				.append("UPDATE  LY_OCORRENCIA  ")
				.append("SET     DT_CIENTE = :dataCiente, ")
				.append("        PESSOA_CIENCIA = :idPessoa ")
				.append("WHERE   ALUNO = :codAluno ")
				.append("AND     DATA = :dataOcorrencia ")
				.append("AND     ORDEM = :ordem ")
				.append("AND     TIPO = :tipo ");

		repositorio.alteraDeletaSQL(queryAlteracaoOcorrencia.toString(), params);
	}

	@Override
	public List<DataMap> listarAvisosOcorrencias(Long idPessoa, String idAluno, Date dataInicio, Date dataFim, Boolean somenteAvisos) {
		if (idPessoa == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Pessoa"));
		}

		List<DataMap> listaAlunosRelacionados = buscarAlunosOnlineRelacionados(idPessoa);

		List<String> listaAlunos = new ArrayList<String>();
		// The codes are added position by position, in the order received. An empty list is turned
		// into null so one check rejects both a person with no related students and a student not
		// among them.
		for (int i = 0; i < listaAlunosRelacionados.size(); i++) {
			listaAlunos.add(i, (String) listaAlunosRelacionados.get(i).get("codigoAluno"));
		}
		if (listaAlunos.isEmpty()) {
			listaAlunos = null;
		}
		if (listaAlunos == null || !listaAlunos.contains(idAluno)) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.aluno"));
		}

		List<DataMap> listaAvisos = new ArrayList<DataMap>();
		// Avisos come first. Unless somenteAvisos is true, the student's ocorrências for the
		// online view are appended with the approval filter on, and the combined list is not
		// sorted again.
		listaAvisos = listarAvisos(idAluno, dataInicio, dataFim);
		if ((somenteAvisos == null) || !somenteAvisos) {
			List<DataMap> listaOcorrencias = listarOcorrenciasDoAluno(idAluno, null, null, null, TipoAplicacao.aonline, null, true);

			listaAvisos.addAll(listaOcorrencias);
		}
		return listaAvisos;
	}

	public List<DataMap> listarMatriculas(Long idPessoa, String idAluno) {
		StringBuilder consulta = new StringBuilder();
		consulta.append(" SELECT ")
				.append("   m.TURMA , ")
				.append("   m.DISCIPLINA, ")
				.append("   m.ANO, ")
				.append("   m.SEMESTRE ")
				.append("FROM ")
				.append("     LY_MATRICULA as m INNER JOIN LY_ALUNO as a ON a.ALUNO = m.ALUNO ")
				.append("  INNER JOIN LY_PESSOA as p ON a.PESSOA = p.PESSOA ")
				.append("WHERE ")
				.append("    a.PESSOA=:idPessoa");
		Map<String, Object> pars = new HashMap<String, Object>();

		pars.put("idPessoa", idPessoa);

		// Each column passes through truncarMensagemAviso, so line breaks are removed, values over
		// 100 characters are cut and a null column becomes "(sem assunto)".
		List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

		for (DataMap row : resultado) {
			row.put("turma", truncarMensagemAviso(row.getString("turma")));
			row.put("disciplina", truncarMensagemAviso(row.getString("disciplina")));
			row.put("ano", truncarMensagemAviso(row.getString("ano")));
			row.put("semestre", truncarMensagemAviso(row.getString("semestre")));
		}

		return resultado;

	}

	@Override
	public List<DataMap> listarAvisos(String idAluno, Date dataInicio, Date dataFim) {
		// The student's curso, série, units, turno, curriculum and concurso narrow the avisos.
		// curso is read with toString, so the student's data must contain a curso.
		DataMap mapDadosAluno = servicoAluno.obterDadosDoAlunoParaAvisos(idAluno);
		String curso = mapDadosAluno.get("curso").toString();
		String serie = mapDadosAluno.getString("serie");
		String unidadeResponsavel = mapDadosAluno.getString("unidadeResponsavel");
		String unidadeFisica = mapDadosAluno.getString("unidadeFisica");
		String turno = mapDadosAluno.getString("turno");
		String curriculo = mapDadosAluno.getString("curriculo");
		String concurso = mapDadosAluno.getString("concurso");

		StringBuilder consulta = new StringBuilder();
		consulta.append(" SELECT ")
				.append("   a.AVISO as codAviso, ")
				.append("   a.MENSAGEM as descricao, ")
				.append("   a.ALUNO as codAluno, ")
				.append("   a.DTINI as data, ")
				.append("   'Aviso' as tipo, ")
				.append("   ISNULL(NOME_SOCIAL, NOME_COMPL) as para ")
				.append(" FROM ")
				.append("     LY_AVISO as a LEFT JOIN LY_ALUNO ON a.ALUNO = LY_ALUNO.ALUNO ")
				.append(" WHERE ")
				.append("    TIPO_AVISO <> :tipo ");

		Map<String, Object> pars = new HashMap<String, Object>();

		// Avisos of type B are always left out.
		pars.put("tipo", "B");

		// Every filter here accepts either a matching value or NULL in the aviso column, so an
		// aviso with no student, or no course, reaches everyone for that column.
		if (idAluno != null) {
			consulta.append(" and (a.ALUNO = :codAluno or a.aluno is null) ");
			pars.put("codAluno", idAluno);
		}

		// dataInicio keeps avisos that started on or before it. dataFim keeps those ending on or
		// after it or with no end. Example: both set to today list the avisos in force today.
		if (dataInicio != null) {
			consulta.append(" and (a.DTINI <=  :dataInicio ) ");
			pars.put("dataInicio", dataInicio);
		}

		if (dataFim != null) {
			consulta.append(" AND ((a.DTFIM >=  :dataFim ) or a.DTFIM IS NULL) ");
			pars.put("dataFim", dataFim);
		}
		// Blank student attributes add no filter and leave that aviso column unrestricted.
		if (!Validacoes.ehNullOuVazioOuNullString(curso)) {
			consulta.append(" AND ((a.CURSO =   :curso ) or a.CURSO IS NULL) ");
			pars.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazioOuNullString(serie)) {
			consulta.append(" AND ((a.SERIE =   :serie ) or a.SERIE IS NULL) ");
			pars.put("serie", serie);
		}
		if (!Validacoes.ehNullOuVazioOuNullString(unidadeResponsavel)) {
			consulta.append(" AND ((a.UNID_RESPONSAVEL =   :unidadeResponsavel ) or a.UNID_RESPONSAVEL IS NULL) ");
			pars.put("unidadeResponsavel", unidadeResponsavel);
		}
		if (!Validacoes.ehNullOuVazioOuNullString(turno)) {
			consulta.append(" AND ((a.TURNO =   :turno ) or a.TURNO IS NULL) ");
			pars.put("turno", turno);
		}

		if (!Validacoes.ehNullOuVazioOuNullString(curriculo)) {
			consulta.append(" AND ((a.CURRICULO =   :curriculo ) or a.CURRICULO IS NULL) ");
			pars.put("curriculo", curriculo);
		}
		if (!Validacoes.ehNullOuVazioOuNullString(concurso)) {
			consulta.append(" AND ((a.CONCURSO =   :concurso ) or a.CONCURSO IS NULL) ");
			pars.put("concurso", concurso);
		}
		if (!Validacoes.ehNullOuVazioOuNullString(unidadeFisica)) {
			consulta.append(" AND ((a.UNID_FISICA =   :unidadeFisica ) or a.UNID_FISICA IS NULL) ");
			pars.put("unidadeFisica", unidadeFisica);
		}

		// Newest start first, then by end date.
		consulta.append(" ORDER BY a.DTINI DESC, a.DTFIM DESC ");

		List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

		for (DataMap row : resultado) {
			// titulo is the cut message text. tituloClean first removes markup tags with
			// StringUtil.removeTags and then cuts.
			row.put("titulo", truncarMensagemAviso(row.getString("descricao")));
			row.put("tituloClean", truncarMensagemAviso(StringUtil.removeTags(row.getString("descricao"))));
		}

		return resultado;
	}

	@Override
	public List<DataMap> listarOcorrencias(String codAluno) {
		// Online view with no type, year, class or query attributes and no approval filter; with
		// no year given, the current year applies.
		return listarOcorrenciasDoAluno(codAluno, null, null, null, TipoAplicacao.aonline, null, null);
	}

	@Override
	public List<DataMap> obterAvisoDetalhes(Long idAviso) {
		if (idAviso == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aviso"));
		}

		// The left join on aluno keeps avisos aimed at no single student; codAluno and para are
		// then null. anexoId links the aviso to its attachments.
		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append("SELECT ")
				.append("   a.codAluno as codAluno, ")
				.append("   av.aviso as codAviso, ")
				.append("   av.mensagem as descricao, ")
				.append("   a.nomeCompleto as para, ")
				.append("   av.dtini as data, ")
				.append("   av.anexoId as anexoId ")
				.append("FROM ")
				.append("     Aviso av left join av.aluno a ")
				.append("WHERE ")
				.append("  av.aviso =:codAviso ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAviso", idAviso);

		List<DataMap> resultado = repositorio.buscarJPQLMap(consultaHQL.toString(), params);

		for (DataMap row : resultado) {
			row.put("titulo", truncarMensagemAviso(row.getString("descricao")));
		}

		return resultado;
	}

	@Override
	public List<DataMap> listarAvisoAnexos(String idAviso) {
		if (idAviso == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aviso"));
		}

		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT ")
				.append("aa.seq_aviso_anexo AS idAnexo, ")
				.append("aa.extensao AS extensaoAnexo, ")
				.append("aa.nome_arq AS nomeAnexo, ")
				.append("aa.tamanho AS tamanhoAnexo, ")
				.append("aa.data AS dataAnexo ")
				.append("FROM ")
				.append("ly_aviso_anexo aa ")
				.append("JOIN ly_aviso av ON aa.anexo_id = av.anexo_id ")
				.append("WHERE av.aviso=:idAviso");

		Map<String, Object> params = new HashMap<String, Object>();
		// idAviso arrives as text and is parsed with Long.parseLong, so a non-numeric value throws
		// NumberFormatException.
		params.put("idAviso", Long.parseLong(idAviso));

		List<DataMap> aviso = repositorio.buscarSqlMap(consulta.toString(), params);

		for (DataMap mapa : aviso) {
			// The date is replaced by formatted display text.
			Date dataAnexoSemZeros = mapa.getDate("dataAnexo");
			mapa.put("dataAnexo", Formatador.obterDataFormatada(dataAnexoSemZeros, Formatador.FormatDateEnum.DiaMesAnoCompleto));

			// tamanho do anexo convertido de bytes para KB
			String tamanhoAnexo = mapa.get("tamanhoAnexo").toString();
			// Integer division gives whole kilobytes, rounded down. Example: 2560 bytes give "2
			// KB" and 1000 bytes give "0 KB".
			long tamanhoAnexoLong = Long.parseLong(tamanhoAnexo);
			tamanhoAnexoLong = tamanhoAnexoLong / 1024;
			tamanhoAnexo = String.valueOf(tamanhoAnexoLong);

			mapa.put("tamanhoAnexo", new StringBuilder(String.valueOf(tamanhoAnexo)).append(" KB").toString());
		}

		return aviso;
	}

	@Override
	public List<DataMap> obterOcorrenciaDetalhes(String idAluno, Date data, String tipo, Short ordem) {
		final String queryHQL = "SELECT "
				+ " o.id.data as data, "
				+ " o.id.aluno as aluno, "
				+ " o.id.ordem as ordem, "
				+ " o.id.tipo as tipo, "
				+ " o.descricao as descricao, "
				+ " a.nomeCompleto as para, "
				+ " o.exigeCiencia as exigeCiencia, "
				+ " o.pessoaCiencia as pessoaCiente, "
				+ " o.dataSubmissaoCiencia as dataCiencia "
				+ "FROM "
				+ " Ocorrencia o "
				+ " join o.aluno a "
				+ "WHERE o.id.data =:data "
				+ "  AND o.id.aluno = :idAluno "
				+ "  AND o.id.ordem =:ordem "
				+ "  AND o.id.tipo =:tipo ";

		if (idAluno == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}
		if (data == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Data da Ocorrência"));
		}
		if (tipo == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Tipo da Ocorrência"));
		}
		if (ordem == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Ordem da Ocorrência"));
		}

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("idAluno", idAluno);
		pars.put("data", data);
		pars.put("tipo", tipo);
		pars.put("ordem", ordem);

		// JPQL by the full ocorrência key, joined to the student for the name.
		List<DataMap> resultado = repositorio.buscarJPQLMap(queryHQL.toString(), pars);

		OcorrenciaId id = new techne.lyceum.nucleo.modelo.OcorrenciaId();
		id.setAluno(idAluno);
		id.setData(data);
		id.setTipo(tipo);
		id.setOrdem(ordem);

		repositorio.buscarPorId(id, Ocorrencia.class);
		for (DataMap row : resultado) {
			row.put("titulo", truncarMensagemAviso(row.getString("descricao")));
			// ciente is true when a ciência date exists. For each row, the name of the person who
			// gave ciência and the relation type are then fetched from servicoOcorrencia.
			row.put("ciente", (row.get("dataCiencia") != null));

			DataMap dadosQuemDeuCiencia = servicoOcorrencia.obterNomePessoaQueDeuCiencia(idAluno, tipo, data, ordem);
			row.put("nomeCompletoPessoaCiente", dadosQuemDeuCiencia.get("nomePessoaCiencia"));
			row.put("tipoRelacao", dadosQuemDeuCiencia.get("tipoRelacao"));
		}

		return resultado;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<DataMap> listarOcorrencias(final String codAluno, final String tipoOcorrencia, final Short ano, final String turma, String usuario, final QueryAttributes qry) {
		// Same as the seven-argument form with aprovadas false.
		return listarOcorrencias(codAluno, tipoOcorrencia, ano, turma, usuario, qry, false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<DataMap> listarOcorrencias(final String codAluno, final String tipoOcorrencia, final Short ano, final String turma, String usuario, final QueryAttributes qry, final Boolean aprovadas) {
		Hd_usuario hdUsuario = (Hd_usuario) repositorio.buscarPorId(usuario, Hd_usuario.class);
		List<DataMap> ocorrencias = new ArrayList<DataMap>();

		// Users marked privileged with "S" (any case) get the secretaria query with optional
		// filters. Everyone else, including an unknown user, goes through the query limited by the
		// user's padaces access groups.
		if ((hdUsuario != null) && "S".equalsIgnoreCase(hdUsuario.getPrivilegiado())) {
			ocorrencias = listarOcorrenciasDoAluno(codAluno, tipoOcorrencia, ano, turma, TipoAplicacao.secretaria, qry, aprovadas);
		} else {
			ocorrencias = listarOcorrenciasDoAlunoComRestricoesDeAcesso(codAluno, tipoOcorrencia, ano, turma, usuario, aprovadas);
		}
		return ocorrencias;
	}

	/**
	 * Lista as ocorrências relacionadas a um aluno.
	 *
	 * @param codAluno
	 *            Código do Aluno
	 * @param tipoOcorrencia
	 *            Tipo da Ocorrência
	 * @param ano
	 *            Ano em Que Foi Lançada
	 * @param turma
	 *            Turma
	 * @param aplicacao
	 *            O tipo de aplicação que o serviço está requisitando a consulta (Aonline ou Secretaria).
	 * @return Ocorrências do Aluno.
	 */
	private List<DataMap> listarOcorrenciasDoAluno(final String codAluno, final String tipoOcorrencia, Short ano, final String turma, final TipoAplicacao aplicacao, final QueryAttributes qry,
			final Boolean aprovadas) {
		// DISTINCT over the ocorrência columns joined to the student and the ocorrência type. The
		// WHERE is added by the branch for aplicacao, so any other aplicacao value runs without a
		// WHERE.
		StringBuilder sql = new StringBuilder();

		sql.append(" SELECT DISTINCT ");
		sql.append("   o.ALUNO AS codAluno, ");
		sql.append("   o.DATA AS data, ");
		sql.append("   o.TIPO AS tipoOcorrencia, ");
		sql.append("   toc.DESCRICAO AS descricaoTipoOcorrencia, ");
		sql.append("   o.DATA AS dataDaOcorrencia, ");
		sql.append("   o.ANO AS ano, ");
		sql.append("   o.PERIODO AS periodo, ");
		sql.append("   (SELECT pl.DESCRICAO FROM LY_PERIODO_LETIVO pl WHERE pl.PERIODO = o.PERIODO AND pl.ANO = o.ANO) AS descricaoPeriodo, ");

		sql.append("   o.DISCIPLINA AS codigoDisciplina, ");
		sql.append("   (SELECT d.NOME_COMPL FROM LY_DISCIPLINA d WHERE d.DISCIPLINA = o.DISCIPLINA) AS nomeDisciplina, ");

		sql.append("   o.TURMA AS codTurma, ");
		sql.append("   o.ATIVIDADE AS atividade, ");
		sql.append("   o.MOTIVO AS motivo, ");
		sql.append("   o.ACAO AS acao, ");
		sql.append("   o.DT_INICIO_ACAO AS dataInicioAcao, ");
		sql.append("   o.DT_FIM_ACAO AS dataFimAcao, ");
		sql.append("   o.NOTIFICA_RESP AS notificaResponsavel, ");
		sql.append("   o.NOTIFICA_RESP_FINAN AS notificaResponsavelFinanceiro, ");
		sql.append("   o.STATUS AS status, ");
		sql.append("   a.SIT_ALUNO AS situacaoAluno, ");
		sql.append("   o.USUARIO AS usuarioQueRegistrou, ");
		sql.append("   o.ORDEM AS ordemOcorrencia, ");
		sql.append("   'Ocorrencia' AS tipo, ");
		sql.append("   o.DESCRICAO AS descricao, ");
		sql.append("   ISNULL(a.NOME_SOCIAL, a.NOME_COMPL) AS para, ");
		sql.append("   o.DT_CIENTE AS dataSubmissaoCiencia, ");
		sql.append("   o.EXIGE_CIENCIA AS exigeCiencia, ");
		sql.append("   o.FL_FIELD_01 AS flex_field_01, ");
		sql.append("   o.FL_FIELD_02 AS flex_field_02, ");
		sql.append("   o.FL_FIELD_03 AS flex_field_03, ");
		sql.append("   o.FL_FIELD_04 AS flex_field_04, ");
		sql.append("   o.FL_FIELD_05 AS flex_field_05, ");
		sql.append("   o.FL_FIELD_06 AS flex_field_06, ");
		sql.append("   o.FL_FIELD_07 AS flex_field_07, ");
		sql.append("   o.FL_FIELD_08 AS flex_field_08, ");
		sql.append("   o.FL_FIELD_09 AS flex_field_09, ");
		sql.append("   o.FL_FIELD_10 AS flex_field_10 ");
		sql.append(" FROM LY_OCORRENCIA o ");
		sql.append(" INNER JOIN LY_ALUNO a on a.ALUNO = o.ALUNO ");
		sql.append(" INNER JOIN LY_TIPO_OCORRENCIA toc ON o.TIPO = toc.TIPO_OCORRENCIA ");
		DataMap pars = new DataMap();

		if (aplicacao == TipoAplicacao.aonline) {

			// The online view always filters by the given student and shows only types with
			// MOSTRA_AOL = 'S'.
			pars.put("codAluno", codAluno);

			sql.append("WHERE o.ALUNO = :codAluno ");

			sql.append(" AND toc.MOSTRA_AOL = 'S' ");

			// sem ano informado, filtra pelo ano corrente
			if (Validacoes.ehNullOuVazio(ano)) {
				// Without ano, the year filter uses the current calendar year from the server
				// clock, and that computed year is bound as :ano.
				Calendar cal = GregorianCalendar.getInstance();
				ano = (short) cal.get(Calendar.YEAR);
				sql.append("   AND o.ANO = :ano ");
				pars.put("ano", ano);
			}

			// Approved here means APROVADA = 'S' or a type that needs no approval.
			if ((aprovadas != null) && aprovadas) {
				sql.append("  AND (o.APROVADA = 'S' OR toc.EXIGE_APROVACAO = 'N') ");
			}

		}

		if (aplicacao == TipoAplicacao.secretaria) {
			sql.append(" WHERE (o.ALUNO = :codAluno OR :codAluno IS NULL) ");
			sql.append("  AND (o.TIPO = :tipoOcorrencia OR :tipoOcorrencia IS NULL) ");
			sql.append("  AND (o.ANO = :ano OR :ano IS NULL) ");
			sql.append("  AND (o.TURMA = :turma OR :turma IS NULL) ");

			// Blank text filters become null, so each "OR :x IS NULL" branch in the query switches
			// that filter off; ano is bound as given.
			pars.put("tipoOcorrencia", Validacoes.ehNullOuVazio(tipoOcorrencia) ? null : tipoOcorrencia);
			pars.put("codAluno", (codAluno != null) && codAluno.isEmpty() ? null : codAluno);
			pars.put("ano", ano);
			pars.put("turma", (turma != null) && turma.isEmpty() ? null : turma);
		}

		sql.append(" ORDER BY o.DATA DESC ");

		// The query attributes are passed along with the native query.
		List<DataMap> resultado = repositorio.buscarSqlMap(sql.toString(), pars, qry);

		for (DataMap row : resultado) {
			row.put("titulo", truncarMensagemAviso(row.getString("descricao")));
			row.put("ciente", (row.get("dataSubmissaoCiencia") != null));
			// exigeCiencia becomes text: a Character 'S' gives "S", any other non-null value gives
			// "N", and null stays null.
			row.put("exigeCiencia", row.get("exigeCiencia") == null ? null : (Character.valueOf('S').equals(row.get("exigeCiencia")) ? "S" : "N"));
		}

		return resultado;
	}

    /**
     * Lista as ocorrências de um aluno levando em consideração as restrições de acesso do usuário no padaces.
     *
     * @param codAluno Código do aluno
     * @param tipoOcorrencia Tipo da ocorrência
     * @param ano Ano
     * @param turma Turma
     * @param usuario Usuário do sistema
     * @param aprovadas Retornar somente ocorrências aprovadas
     * @return {@link List} de {@link DataMap} com as ocorrências do aluno levando em consideração as restrições de acesso do usuário no padaces
     */
    private List<DataMap> listarOcorrenciasDoAlunoComRestricoesDeAcesso(String codAluno, String tipoOcorrencia, Short ano,
            String turma, String usuario, Boolean aprovadas) {
        // The joins through LY_PADACES_TIPO_OCORRENCIA, PADUSUARIO and USUARIO keep only
        // ocorrência types granted to an access group the given user belongs to.
        StringBuilder consulta = new StringBuilder(
                "SELECT DISTINCT " + " O.ACAO as acao, " + " o.ALUNO as codAluno, " + " o.DATA as data, " + " o.TIPO as tipoOcorrencia, "
                        + " toc.DESCRICAO AS descricaoTipoOcorrencia, " + " o.DATA as dataOcorrencia, " + " o.ANO as ano, " + " o.PERIODO as periodo, "
                        + " (SELECT pl.DESCRICAO FROM LY_PERIODO_LETIVO pl WHERE pl.PERIODO = o.PERIODO AND pl.ANO = o.ANO) AS descricaoPeriodo, "
                        + " o.DISCIPLINA AS codigoDisciplina, " 
                        + " (SELECT d.NOME_COMPL FROM LY_DISCIPLINA d WHERE d.DISCIPLINA = o.DISCIPLINA) AS nomeDisciplina, " 
                        + " o.TURMA as codTurma,  " 
                        + " o.ATIVIDADE as atividade, " 
                        + " o.MOTIVO as motivo, " 
                        + " o.DT_INICIO_ACAO as dataInicioAcao, " 
                        + " o.DT_FIM_ACAO as dataFimAcao, " 
                        + " o.NOTIFICA_RESP_FINAN as notificaResponsavelFinanceiro, " 
                        + " o.NOTIFICA_RESP as notificaResponsavel, "
                        + " o.STATUS as status, " 
                        + " o.USUARIO as usuarioQueRegistrou, "
                        + " o.ORDEM as ordemOcorrencia, " 
                        + " o.DESCRICAO as descricao, " 
                        + " o.EXIGE_CIENCIA as exigeCiencia, " 
                        + " o.DT_CIENTE as dataSubmissaoCiencia, " 
                        + " A.NOME_COMPL as para, "
                        + " A.SIT_ALUNO as situacaoAluno, "
                        + " o.fl_field_01 AS flex_field_01, "
                        + " o.fl_field_02 AS flex_field_02, "
                        + " o.fl_field_03 AS flex_field_03, "
                        + " o.fl_field_04 AS flex_field_04, "
                        + " o.fl_field_05 AS flex_field_05, "
                        + " o.fl_field_06 AS flex_field_06, "
                        + " o.fl_field_07 AS flex_field_07, "
                        + " o.fl_field_08 AS flex_field_08, "
                        + " o.fl_field_09 AS flex_field_09, "
                        + " o.fl_field_10 AS flex_field_10, "
                        + " D.NOME as nomeDisciplina " 
                        + "FROM " 
                        + " LY_OCORRENCIA O " 
                        + "INNER JOIN LY_ALUNO A ON A.ALUNO = O.ALUNO  " 
                        + "INNER JOIN LY_PADACES_TIPO_OCORRENCIA T ON T.TIPO_OCORRENCIA = O.TIPO  "
                        + "INNER JOIN LY_TIPO_OCORRENCIA toc ON toc.TIPO_OCORRENCIA = O.TIPO  "
                        + "INNER JOIN PADUSUARIO S ON s.padaces = t.padaces  "
                        + "INNER JOIN USUARIO U ON U.USUARIO = S.USUARIO AND U.USUARIO = :usuario  "
                        + "LEFT OUTER JOIN LY_DISCIPLINA D ON D.DISCIPLINA = O.DISCIPLINA  "
                        + "WHERE ");

        DataMap pars = new DataMap();
        pars.put("usuario", usuario);

        consulta.append(" (O.ALUNO = :codAluno or :codAluno is null) and ") ;
        consulta.append(" (O.TIPO = :tipoOcorrencia or :tipoOcorrencia is null) and ") ;
        consulta.append(" (o.ano = :ano or :ano is null) and ") ;
        consulta.append(" (o.turma = :turma or :turma is null) ") ;
        // aprovadas is unboxed here, so it must not be null.
        if (aprovadas) {
            consulta.append(" and (o.aprovada = 'S' or toc.exige_aprovacao = 'N') ");
        }

        // Only tipoOcorrencia is blank-normalized. codAluno, ano and turma are bound as given, and
        // only null switches their filters off.
        pars.put("tipoOcorrencia", Validacoes.ehNullOuVazio(tipoOcorrencia) ? null : tipoOcorrencia);
        pars.put("codAluno", codAluno);
        pars.put("ano", ano);
        pars.put("turma", turma);

        consulta.append(" ORDER BY o.DATA DESC ");

        List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

        for (DataMap row : resultado) {
            row.put("titulo", truncarMensagemAviso(row.getString("descricao")));
            row.put("ciente", row.get("dataSubmissaoCiencia") != null);
        }

        return resultado;
    }
    
    /**
     * Lista as ocorrências que exigem aprovação dos alunos sob a coordenação informada,
     * unindo a coordenação de curso, a de turma de graduação e a de turma.
     */
    @Override
    public List<DataMap> listarOcorrenciasTurma(String coord, String disciplina, String turma, Short ano, Byte periodo, 
    		                                    Date dataInicio, Date dataFim, String status) {
    	Validacoes.validarCampoObrigatorio(coord, "Coordenador");
    	
        
        DataMap pars = new DataMap();
        
        // The four enrollment filters are bound only when at least one is set. The exists blocks
        // that use them are added under the same condition, so the parameters and the SQL stay in
        // step.
        if (!Validacoes.ehNullOuVazio(disciplina)|| !Validacoes.ehNullOuVazio(turma) || 
        	!Validacoes.ehNullOuVazio(ano) || !Validacoes.ehNullOuVazio(periodo)) {
            pars.put("disciplina", disciplina);
            pars.put("turma", turma);
            pars.put("ano", ano);
            pars.put("periodo", periodo);
        }
        
        String consultaAuxiliar = "";
        
        // consultaAuxiliar is appended to all three parts of the union, so the date and status
        // filters apply equally to each part.
        if(!Validacoes.ehNullOuVazio(dataFim)) {
        	consultaAuxiliar +=  "   and o.DATA <= :dataFim ";
        	pars.put("dataFim", dataFim);
        }
        
        if(!Validacoes.ehNullOuVazio(dataInicio)) {
        	consultaAuxiliar +=  "   and o.DATA >= :dataInicio ";
        	pars.put("dataInicio", dataInicio);
        }
        
        // A blank status lists only pending ocorrências (APROVADA IS NULL); otherwise APROVADA
        // must equal the given value.
        if(!Validacoes.ehNullOuVazio(status)) {
        	consultaAuxiliar +=  "   and o.APROVADA = :status ";
        	pars.put("status", status);
        } else {
        	consultaAuxiliar +=  "   and o.APROVADA IS NULL ";
        }
        
        // First part: coordination by course, optionally narrowed by unit, curriculum and turno,
        // and active when a null start or end date counts as open. Descriptions longer than 40
        // characters are cut and end with '...'. Only types with EXIGE_APROVACAO = 'S' appear.
        String consulta = " Select distinct a.nome_compl, a.curso, a.turno, a.curriculo, a.serie, a.turma_pref, "
                        + "                 o.aluno, o.data, o.ordem, o.tipo, descricao = "
                        + "                   CASE "
                        + "                     WHEN LEN(o.DESCRICAO) > 40 THEN substring(o.descricao, 0, 40) + '...' "
                        + "                     ELSE o.descricao "
                        + "                   END "
                        + " from ly_coordenacao co, ly_aluno a, LY_OCORRENCIA o, LY_TIPO_OCORRENCIA tpo "
                        + " where co.curso = a.curso "
                        + "   and co.num_func = :coord "
                        + "   and (co.UNID_FISICA is null or (co.UNID_FISICA is not null and co.UNID_FISICA = a.UNIDADE_FISICA)) "
                        + "   and (co.CURRICULO is null or (co.CURRICULO is not null and co.CURRICULO = a.CURRICULO)) "
                        + "   and (co.TURNO is null or (co.TURNO is not null and co.TURNO = a.TURNO)) "
                        + "   and isnull(co.DT_INI,GETDATE())<=GETDATE() "
                        + "   and isnull(co.DT_FIM,GETDATE())>=GETDATE() "
                        + "   and o.TIPO = tpo.TIPO_OCORRENCIA "
                        + "   and tpo.EXIGE_APROVACAO = 'S' "
                        + "   and o.aluno = a.aluno ";
        
        consulta += consultaAuxiliar;
        
        if (!Validacoes.ehNullOuVazio(disciplina) || !Validacoes.ehNullOuVazio(turma) || 
        	!Validacoes.ehNullOuVazio(ano) || !Validacoes.ehNullOuVazio(periodo)) {
            consulta   += "   and exists ("
                        + "          select 1 from ly_matricula m "
                        + "          where m.ALUNO = a.ALUNO "
                        + "            and (:disciplina is null or m.disciplina = :disciplina) "
                        + "            and (:turma is null or m.turma = :turma) "
                        + "            and (:ano is null or m.ano = :ano) "
                        + "            and (:periodo is null or m.semestre = :periodo) "
                        + "   ) ";
        }
        
        // Second part: coordination of graduation classes, reached through grade, class,
        // discipline and enrollment. Deactivated classes are left out.
        consulta  += " UNION ALL "
                  +  " Select distinct a.nome_compl, a.curso, a.turno, a.curriculo, a.serie, a.turma_pref, "
                  +  "                 o.aluno, o.data, o.ordem, o.tipo, descricao = "
                  +  "                   CASE "
                  +  "                     WHEN LEN(o.DESCRICAO) > 40 THEN substring(o.descricao, 0, 40) + '...' "
                  +  "                     ELSE o.descricao "
                  +  "                   END "
                  +  " from Ly_Grade g, Ly_Turma t, Ly_Disciplina d, ly_coord_turma_graduacao c, ly_matricula m , ly_aluno a, LY_OCORRENCIA o, LY_TIPO_OCORRENCIA tpo "
                  +  " where g.disciplina = d.disciplina "
                  +  "   and d.disciplina = t.disciplina "
                  +  "   and t.disciplina = c.disciplina "
                  +  "   and c.disciplina = m.disciplina "
                  +  "   and t.turma =  c.turma "
                  +  "   and c.turma = m.turma "
                  +  "   and t.semestre = c.periodo "
                  +  "   and c.periodo = m.semestre "
                  +  "   and a.aluno = m.aluno "
                  +  "   and t.sit_turma <> 'Desativada' "
                  +  "   and c.num_func = :coord "
                  +  "   and isnull(c.DT_INI,GETDATE())<=GETDATE() "
                  +  "   and isnull(c.DT_FIM,GETDATE())>=GETDATE() "
                  + "   and o.TIPO = tpo.TIPO_OCORRENCIA "
                  + "   and tpo.EXIGE_APROVACAO = 'S' "
                  +  "   "
                  +  "   and o.aluno = a.aluno ";
        
        consulta += consultaAuxiliar;
       
        if (!Validacoes.ehNullOuVazio(disciplina) || !Validacoes.ehNullOuVazio(turma) || 
        	!Validacoes.ehNullOuVazio(ano) || !Validacoes.ehNullOuVazio(periodo)) {
            consulta   += "   and exists (" 
                       +  "          select 1 from ly_matricula m " 
                       +  "          where m.ALUNO = a.ALUNO " 
                       +  "            and (:disciplina is null or m.disciplina = :disciplina) " 
                       +  "            and (:turma is null or m.turma = :turma) " 
                       +  "            and (:ano is null or m.ano = :ano) " 
                       +  "            and (:periodo is null or m.semestre = :periodo) " 
                       +  "   ) ";
        }
        
        // Third part: coordination by course and grade_id, reached through the class grade and the
        // student's enrollment. Deactivated classes are left out.
        consulta  += " UNION ALL "
                  + " Select Distinct a.nome_compl, a.curso, a.turno, a.curriculo, a.serie, a.turma_pref, "
        		  + "                 o.aluno, o.data, o.ordem, o.tipo, descricao = "
                  + "                   CASE "
                  + "                     WHEN LEN(o.DESCRICAO) > 40 THEN substring(o.descricao, 0, 40) + '...' "
                  + "                     ELSE o.descricao "
                  + "                   END "
                  + " from ly_grade_turma G,ly_disciplina disc, ly_turma t, ly_matricula m, ly_aluno a , ly_coord_turma c, LY_OCORRENCIA o, LY_TIPO_OCORRENCIA tpo "
                  + " where disc.disciplina = g.disciplina "
                  + "   and t.turma = g.turma "
                  + "   and g.turma = m.turma "
                  + "   and t.disciplina = g.disciplina "
                  + "   and g.disciplina = m.disciplina "
                  + "   and t.ano = g.ano "
                  + "   and g.ano = m.ano "
                  + "   and t.semestre = g.semestre "
                  + "   and g.semestre = m.semestre "
                  + "   and m.aluno = a.aluno "
                  + "   and t.sit_turma <> 'Desativada' "
                  + "   and c.num_func = :coord "
                  + "   and c.curso = a.curso "
                  + "   and c.grade_id = g.grade_id "
                  + "   and o.TIPO = tpo.TIPO_OCORRENCIA "
                  + "   and tpo.EXIGE_APROVACAO = 'S' "
                  + "   and o.aluno = a.aluno ";

        consulta += consultaAuxiliar;
       
        if (!Validacoes.ehNullOuVazio(disciplina) || !Validacoes.ehNullOuVazio(turma) || 
        	!Validacoes.ehNullOuVazio(ano) || !Validacoes.ehNullOuVazio(periodo)) {
            consulta   += "   and exists (" 
                       +  "          select 1 from ly_matricula m " 
                       +  "          where m.ALUNO = a.ALUNO " 
                       +  "            and (:disciplina is null or m.disciplina = :disciplina) " 
                       +  "            and (:turma is null or m.turma = :turma) " 
                       +  "            and (:ano is null or m.ano = :ano) " 
                       +  "            and (:periodo is null or m.semestre = :periodo) " 
                       +  "   ) ";
        }
        
        // UNION ALL keeps rows found by more than one part, and the final ORDER BY sorts the
        // combined result by student name.
        consulta  += " order by a.nome_compl ";
                

        pars.put("coord", coord);
        List<DataMap> resultado = repositorio.buscarSqlMap(consulta, pars);

        return resultado;
    }
    
    /**
     * Retorna o código máximo utilizado na tabela Pessoa acrescido de 1.
     *
     * @return Próximo código de pessoa, ou 1 quando não há nenhuma pessoa cadastrada
     */
    private Long geraCodigoPessoa() {
        // JPQL MAX over all person codes. Example: a highest code of 41 gives 42; an empty table
        // makes MAX return null, which gives 1.
        Long codigoMaximo = (Long) repositorio.buscarPrimeiroCampo("SELECT MAX(p.codPessoa) FROM Pessoa p");

        if (codigoMaximo == null) {
            return 1L;
        }

        return codigoMaximo + 1L;
    }

	private void validaCamposPessoa(Pessoa p, ArrayList<String> mensagens, TipoValidacao tipo) {
		// For updates the stored person is loaded so that several checks fire only when a value
		// changed. On insert pCadastro stays null, and those checks test tipo first.
		Pessoa pCadastro = null;
		if (tipo == TipoValidacao.atualizacao) {
			pCadastro = (Pessoa) repositorio.buscarPorId(p.getCodPessoa(), Pessoa.class);
		}

		// Today's date is taken once and used by every "not in the future" check below.
		Date hoje = Calendar.getInstance().getTime();

		// The mandatory fields come from database rules and are read on each call.
		ObrigatoriosTD obrigatorios = validacaoEPs.validaObrigatoriedadeDadosCadastrais();

		// nome completo
		if (Validacoes.ehNullOuVazio(p.getNomeCompleto())) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.nome.completo"));
		}

		// A missing sexo is reported only when the rule requires it; on update the stored value
		// must also differ from the new one.
		if (obrigatorios.isSexoObrigatorio() && Validacoes.ehNullOuVazio(p.getSexo()) && (tipo == TipoValidacao.insercao
				|| tipo == TipoValidacao.atualizacao && pCadastro.getSexo() != p.getSexo())) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.sexo"));
		}

		// Caso a opção receber e-mail estiver marcada, o e-mail externo é
		// obrigatório.
		if (p.getAutorizaEnvioEmail() != null && p.getAutorizaEnvioEmail()
				&& Validacoes.ehNullOuVazio(p.getEmailExterno())
				&& (tipo == TipoValidacao.insercao
				|| tipo == TipoValidacao.atualizacao && pCadastro.getEmailExterno() == p.getEmailExterno())) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.autorizaEnvioEmail.fornecer.email"));
		}

		// E-mail externo
		if (obrigatorios.isEmailObrigatorio()) {
			// When the e-mail is mandatory and left blank, the message appears only when the
			// stored value (empty on insert) matches the blank one after null becomes "". A filled
			// e-mail must pass validaEmail.
			if (Validacoes.ehNullOuVazio(p.getEmailExterno())) {
				String eMailCadastrado = "";
				if (tipo == TipoValidacao.atualizacao && pCadastro != null) {
					eMailCadastrado = Formatador.vaziaSeNull(pCadastro.getEmailExterno());
				}
				String eMailDaTela = Formatador.vaziaSeNull(p.getEmailExterno());
				if (eMailCadastrado.equals(eMailDaTela)) {
					mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.email"));
				}
			} else {
				if (!Validacoes.validaEmail(p.getEmailExterno())) {
					mensagens.add(MensagemLyceum.get("aonline.infoPessoais.email.invalido"));
				}
			}
		}
		if (obrigatorios.isEstadoCivilObrigatorio() && Validacoes.ehNullOuVazio(p.getEstadoCivil())) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.estado.civil"));
		}

		// Logradouro
		if (Validacoes.ehNullOuVazio(p.getEnderecoResidencial())
				|| Validacoes.ehNullOuVazio(p.getEnderecoResidencial().getLogradouro())) {
			// Street, number, municipality and CEP of the residential address are always required,
			// whatever the mandatory-field rules say.
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.endereco"));
		}

		// Número
		if (Validacoes.ehNullOuVazio(p.getEnderecoResidencial())
				|| Validacoes.ehNullOuVazio(p.getEnderecoResidencial().getNumero())) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.numero.endereco"));
		}

		// Codigo municipio Endereço Residencial
		if (Validacoes.ehNullOuVazio(p.getEnderecoResidencial())
				|| Validacoes.ehNullOuVazio(p.getEnderecoResidencial().getCodMunicipio())) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.municipio.endereco"));
		} else {
			// A country other than BRASIL (any case) checks the code among that country's foreign
			// municipalities. No country, or BRASIL, checks the national Municipio table.
			if (!Validacoes.ehNullOuVazio(p.getEnderecoResidencial().getPais())
					&& !p.getEnderecoResidencial().getPais().equalsIgnoreCase("BRASIL")) {
				if (!servicoMunicipioEstrangeiro.existeMunicipioEstrangeiroPorCodigoPorNomePais(
						p.getEnderecoResidencial().getCodMunicipio(), p.getEnderecoResidencial().getPais())) {
					mensagens.add(
							MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.endereco.residencial.invalido"));
				}
			} else {
				if (p.getEnderecoResidencial().getCodMunicipio() == null || !repositorio
						.existeId(p.getEnderecoResidencial().getCodMunicipio(), Municipio.class)) {
					mensagens.add(
							MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.endereco.residencial.invalido"));
				}
			}

		}

		// CEP residencial
		if (Validacoes.ehNullOuVazio(p.getEnderecoResidencial())
				|| Validacoes.ehNullOuVazio(p.getEnderecoResidencial().getCep())) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.cep.endereco"));
		}

		// RG and certidão checks apply only to people born in BRASIL, and only when either
		// document is mandatory. A certidão number moves validation to the certidão fields
		// (number, folha, livro, cartório UF). Otherwise the RG fields are checked, and on update
		// only when the RG differs from the stored one.
		if (p.getPaisNascimento() != null && p.getPaisNascimento().equalsIgnoreCase("BRASIL")) {
			if (obrigatorios.isRgObrigatorio() || obrigatorios.isCertidaoObrigatoria()) {
				// Com número de certidão de nascimento informado, valida a certidão;
				// senão, valida o RG
				if (!Validacoes.ehNullOuVazio(p.getCertidaoNascimento())
						&& !Validacoes.ehNullOuVazio(p.getCertidaoNascimento().getNumero())) {
					if (p.getCertidaoNascimento() == null
							|| Validacoes.ehNullOuVazio(p.getCertidaoNascimento().getNumero())) {
						mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.numero.certidao.nascimento"));
					}

					if (p.getCertidaoNascimento() == null
							|| Validacoes.ehNullOuVazio(p.getCertidaoNascimento().getFolha())) {
						mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.folha.certidao.nascimento"));
					}

					if (p.getCertidaoNascimento() == null
							|| Validacoes.ehNullOuVazio(p.getCertidaoNascimento().getLivro())) {
						mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.livro.certidao.nascimento"));
					}

					if (p.getCertidaoNascimento() == null
							|| p.getCertidaoNascimento().getCartorioUf() == null
							|| !repositorio.existeId(p.getCertidaoNascimento().getCartorioUf(), Uf.class)) {
						mensagens.add(MensagemLyceum.get("aonline.infoPessoais.uf.certidao.nao.cadastrada"));
					}
				} else {
					if (tipo == TipoValidacao.insercao
							|| tipo == TipoValidacao.atualizacao && !pCadastro.getRg().equals(p.getRg())) {
						// numero RG
						if (p.getRg() == null || Validacoes.ehNullOuVazio(p.getRg().getNumero())) {
							mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.numero.rg"));
						}

						// tipo RG
						if (p.getRg() == null || Validacoes.ehNullOuVazio(p.getRg().getTipo())) {
							mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.tipo.rg"));
						}

						// emissor RG
						if (p.getRg() != null && !Validacoes.ehNullOuVazio(p.getRg().getEmissor())) {
							// The issuing body must exist as an item of the ORGAO RG table.
							List<Tabelaitem> orgaos = servicoTabelaItem.buscarTabelaItem("ORGAO RG",
									p.getRg().getEmissor());
							if (orgaos.size() == 0) {
								mensagens.add(MensagemLyceum
										.get("aonline.infoPessoais.orgao.emissor.rg.nao.cadastrado"));
							}
						} else {
							mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.emissor.rg"));
						}

						// UF RG
						if (p.getRg() != null && !Validacoes.ehNullOuVazio(p.getRg().getUf())) {
							if (!repositorio.existeId(p.getRg().getUf(), Uf.class)) {
								mensagens.add(MensagemLyceum.get("aonline.infoPessoais.uf.rg.nao.cadastrada"));
							}
						} else {
							mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.uf"));
						}

						// Data RG
						if (p.getRg() == null || Validacoes.ehNullOuVazio(p.getRg().getDataExpedicao())) {
							mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.data.expedicao.rg"));
						}
					}
				}
			}
		}

		if (obrigatorios.isDataNascimentoObrigatoria()) {
			// Every other dated document (desabilitação, falecimento, RG, alistamento, reservista,
			// título eleitoral, carteira profissional, certidão) must not be dated before birth.
			// These checks run only when the birth date is mandatory and filled.
			if (!Validacoes.ehNullOuVazio(p.getDataNascimento())) {
				// A Data de nascimento não pode ser futura
				if (p.getDataNascimento().after(hoje)) {
					mensagens.add(MensagemLyceum.get("aonline.infoPessoais.data.nascimento.futura"));
				}

				if (!Validacoes.ehNullOuVazio(p.getDataDesabilitacaoModuloOnline())
						&& p.getDataDesabilitacaoModuloOnline().before(p.getDataNascimento())) {
					mensagens.add(MensagemLyceum
							.get("aonline.infoPessoais.data.desabilitacao.anterior.nascimento"));
				}

				if (!Validacoes.ehNullOuVazio(p.getDataFalecimento())
						&& p.getDataFalecimento().before(p.getDataNascimento())) {
					mensagens.add(
							MensagemLyceum.get("aonline.infoPessoais.data.falecimento.anterior.nascimento"));
				}

				if (p.getRg() != null && !Validacoes.ehNullOuVazio(p.getRg().getDataExpedicao())
						&& p.getRg().getDataExpedicao().before(p.getDataNascimento())) {
					mensagens.add(MensagemLyceum
							.get("aonline.infoPessoais.data.expedicao.rg.anterior.nascimento"));
				}

				if (!Validacoes.ehNullOuVazio(p.getAlistamentoMilitar())
						&& !Validacoes.ehNullOuVazio(p.getAlistamentoMilitar().getDataExpedicao())
						&& p.getAlistamentoMilitar().getDataExpedicao().before(p.getDataNascimento())) {
					mensagens.add(MensagemLyceum
							.get("aonline.infoPessoais.data.expedicao.alistamento.anterior.nascimento"));
				}

				if (!Validacoes.ehNullOuVazio(p.getCertificadoReservista())
						&& !Validacoes.ehNullOuVazio(p.getCertificadoReservista().getExpedicao())
						&& p.getCertificadoReservista().getExpedicao().before(p.getDataNascimento())) {
					mensagens.add(MensagemLyceum
							.get("aonline.infoPessoais.data.expedicao.reservista.anterior.nascimento"));
				}

				if (!Validacoes.ehNullOuVazio(p.getTituloEleitoral())
						&& !Validacoes.ehNullOuVazio(p.getTituloEleitoral().getExpedicao())
						&& p.getTituloEleitoral().getExpedicao().before(p.getDataNascimento())) {
					mensagens.add(MensagemLyceum
							.get("aonline.infoPessoais.data.expedicao.titulo.eleitoral.anterior.nascimento"));
				}

				if (!Validacoes.ehNullOuVazio(p.getCarteiraProfissional())
						&& !Validacoes.ehNullOuVazio(p.getCarteiraProfissional().getDataExpedicao())
						&& p.getCarteiraProfissional().getDataExpedicao().before(p.getDataNascimento())) {
					mensagens.add(MensagemLyceum.get(
							"aonline.infoPessoais.data.expedicao.carteira.profissional.anterior.nascimento"));
				}

				if (!Validacoes.ehNullOuVazio(p.getCertidaoNascimento())
						&& !Validacoes.ehNullOuVazio(p.getCertidaoNascimento().getEmissao())
						&& p.getCertidaoNascimento().getEmissao().before(p.getDataNascimento())) {
					mensagens.add(MensagemLyceum.get(
							"aonline.infoPessoais.data.emissao.certidao.nascimento.anterior.nascimento"));
				}
			} else {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.fornecer.data.nascimento"));
			}
		}
		// Whatever the birth-date rule says, none of these dates may lie after the "today" taken
		// at the start of the method.
		if (!Validacoes.ehNullOuVazio(p.getDataFalecimento()) && p.getDataFalecimento().after(hoje)) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.data.falecimento.futura"));
		}

		if (p.getRg() != null && !Validacoes.ehNullOuVazio(p.getRg().getDataExpedicao())
				&& p.getRg().getDataExpedicao().after(hoje)) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.data.expedicao.rg.futura"));
		}

		if (!Validacoes.ehNullOuVazio(p.getAlistamentoMilitar())
				&& !Validacoes.ehNullOuVazio(p.getAlistamentoMilitar().getDataExpedicao())
				&& p.getAlistamentoMilitar().getDataExpedicao().after(hoje)) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.data.expedicao.alistamento.futura"));
		}

		if (!Validacoes.ehNullOuVazio(p.getCertificadoReservista())
				&& !Validacoes.ehNullOuVazio(p.getCertificadoReservista().getExpedicao())
				&& p.getCertificadoReservista().getExpedicao().after(hoje)) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.data.expedicao.reservista.futura"));
		}

		if (!Validacoes.ehNullOuVazio(p.getTituloEleitoral())
				&& !Validacoes.ehNullOuVazio(p.getTituloEleitoral().getExpedicao())
				&& p.getTituloEleitoral().getExpedicao().after(hoje)) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.data.expedicao.titulo.eleitoral.futura"));
		}

		if (!Validacoes.ehNullOuVazio(p.getCarteiraProfissional())
				&& !Validacoes.ehNullOuVazio(p.getCarteiraProfissional().getDataExpedicao())
				&& p.getCarteiraProfissional().getDataExpedicao().after(hoje)) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.data.expedicao.carteira.profissional.futura"));
		}

		if (!Validacoes.ehNullOuVazio(p.getCertidaoNascimento())
				&& !Validacoes.ehNullOuVazio(p.getCertidaoNascimento().getEmissao())
				&& p.getCertidaoNascimento().getEmissao().after(hoje)) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.data.emissao.certidao.nascimento.futura"));
		}

		// Optional e-mails are checked only for format, and only when filled.
		if (!Validacoes.ehNullOuVazio(p.getEmailComercial()) && !Validacoes.validaEmail(p.getEmailComercial())) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.email.comercial.invalido"));
		}

		if (!Validacoes.ehNullOuVazio(p.getEmailResponsavel()) && !Validacoes.validaEmail(p.getEmailResponsavel())) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.email.responsaval.legal.invalido"));
		}

		if (!Validacoes.ehNullOuVazio(p.getEmailInterno()) && !Validacoes.validaEmail(p.getEmailInterno())) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.email.interno.invalido"));
		}

		if (!Validacoes.ehNullOuVazio(p.getCarteiraProfissional())
				&& !Validacoes.ehNullOuVazio(p.getCarteiraProfissional().getUf())
				&& !repositorio.existeId(p.getCarteiraProfissional().getUf(), Uf.class)) {

			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.uf.carteira.profissional.nao.cadastrada"));
		}

		// The birth municipality follows the same country rule as the residential one.
		if (!Validacoes.ehNullOuVazio(p.getCodMunicipioNascimento())) {
			if (!Validacoes.ehNullOuVazio(p.getPaisNascimento()) && !p.getPaisNascimento().equalsIgnoreCase("BRASIL")) {
				if (!servicoMunicipioEstrangeiro.existeMunicipioEstrangeiroPorCodigoPorNomePais(
						p.getCodMunicipioNascimento(), p.getPaisNascimento())) {
					mensagens.add(MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.nascimento.invalido"));
				}
			} else {
				if (!repositorio.existeId(p.getCodMunicipioNascimento(), Municipio.class)) {
					mensagens.add(MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.nascimento.invalido"));
				}
			}
		}

		if (!Validacoes.ehNullOuVazio(p.getEnderecoComercial())
				&& !Validacoes.ehNullOuVazio(p.getEnderecoComercial().getCodMunicipio())) {
			if (!Validacoes.ehNullOuVazio(p.getEnderecoComercial().getPais())
					&& !p.getEnderecoComercial().getPais().equalsIgnoreCase("BRASIL")) {
				if (!servicoMunicipioEstrangeiro.existeMunicipioEstrangeiroPorCodigoPorNomePais(
						p.getEnderecoComercial().getCodMunicipio(), p.getEnderecoComercial().getPais())) {
					mensagens.add(
							MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.endereco.comercial.invalido"));
				}
			} else {
				if (!repositorio.existeId(p.getEnderecoComercial().getCodMunicipio(), Municipio.class)) {
					mensagens
							.add(MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.endereco.comercial.invalido"));
				}
			}

		}

		if (!Validacoes.ehNullOuVazio(p.getTituloEleitoral())
				&& !Validacoes.ehNullOuVazio(p.getTituloEleitoral().getMunicipio())
				&& !Validacoes.ehNullOuVazio(p.getTituloEleitoral().getMunicipio().getMunicipio())
				&& !repositorio.existeId(p.getTituloEleitoral().getMunicipio().getMunicipio(), Municipio.class)) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.titulo.eleitoral.invalido"));
		}

		// An invalid CPF is reported on insert, and on update only when it differs from the stored
		// one.
		if (!Validacoes.ehNullOuVazio(p.getCpf()) && !Validacoes.validaCPF(p.getCpf())
				&& (tipo == TipoValidacao.insercao
						|| tipo == TipoValidacao.atualizacao && !pCadastro.getCpf().equals(p.getCpf()))) {
			mensagens.add(MensagemLyceum.get("aonline.infoPessoais.cpf.invalido"));
		}

		// For a legal responsible, the CPF format is checked as for the person, then the database
		// check runs whatever the format result was.
		if (!Validacoes.ehNullOuVazio(p.getResponsavel())) {
			if (!Validacoes.ehNullOuVazio(p.getResponsavel().getCpf())
					&& !Validacoes.validaCPF(p.getResponsavel().getCpf())) {

				if (tipo == TipoValidacao.insercao
						|| tipo == TipoValidacao.atualizacao && !pCadastro.getResponsavel().getCpf()
								.equals(p.getResponsavel().getCpf())) {
					mensagens.add(MensagemLyceum.get("aonline.infoPessoais.cpf.responsavel.invalido"));
				}
			}
			// The procedure's returned text, when not empty, is added as a message exactly as
			// received.
			ValidaCPFResponsavelLegalTD validaCpfRespLegal = validacaoEPs.validaCpfResponsavelLegal(p.getCodPessoa(),
					p.getResponsavel().getCpf());
			if (!Validacoes.ehNullOuVazio(validaCpfRespLegal.getRetorno())) {
				mensagens.add(validaCpfRespLegal.getRetorno());
			}

			// The responsible's address municipality follows the same country rule as the
			// person's.
			if (!Validacoes.ehNullOuVazio(p.getResponsavel().getEndereco())
					&& !Validacoes.ehNullOuVazio(p.getResponsavel().getEndereco().getCodMunicipio())) {
				if (!Validacoes.ehNullOuVazio(p.getResponsavel().getEndereco().getPais())
						&& !p.getResponsavel().getEndereco().getPais().equalsIgnoreCase("BRASIL")) {
					if (!servicoMunicipioEstrangeiro.existeMunicipioEstrangeiroPorCodigoPorNomePais(
							p.getResponsavel().getEndereco().getCodMunicipio(),
							p.getResponsavel().getEndereco().getPais())) {
						mensagens.add(
								MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.nascimento.responsavel.invalido"));
					}
				} else {
					if (!repositorio.existeId(p.getResponsavel().getEndereco().getCodMunicipio(), Municipio.class)) {
						mensagens.add(
								MensagemLyceum.get("aonline.infoPessoais.codigo.municipio.nascimento.responsavel.invalido"));
					}
				}
			}
		}

		if (!Validacoes.ehNullOuVazio(p.getMotivoDesabilitacao())
				&& !Validacoes.ehNullOuVazio(p.getMotivoDesabilitacao().getHabTac())) {
			// A desabilitação reason must exist in MotivoTac and needs a desabilitação date.
			Map<String, Object> params = new HashMap<>();
			params.put("hab_tac", p.getMotivoDesabilitacao().getHabTac());
			List<MotivoTac> resultado = repositorio.buscarJPQL(
					"SELECT motivo FROM MotivoTac motivo WHERE motivo.habTac = :hab_tac",
					params);
			if (resultado.size() == 0) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.motivo.desabilitacao.terminal.academico.invalido"));
			}

			if (Validacoes.ehNullOuVazio(p.getDataDesabilitacaoModuloOnline())) {
				mensagens.add(MensagemLyceum
						.get("aonline.infoPessoais.motivo.desabilitacao.terminal.academico.sem.data"));
			}
		}

		// Table-item checks for race, special need, professional area and specialization run on
		// insert, and on update only when the value changed.
		if (!Validacoes.ehNullOuVazio(p.getCorRaca())
				&& (tipo == TipoValidacao.insercao
						|| tipo == TipoValidacao.atualizacao && pCadastro.getCorRaca() != null
						&& !pCadastro.getCorRaca().equals(p.getCorRaca()))) {
			List<Tabelaitem> racas = servicoTabelaItem.buscarTabelaItem("Cor_Raca", p.getCorRaca());
			if (racas.size() == 0) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.raca.nao.cadastrada"));
			}
		}

		if (!Validacoes.ehNullOuVazio(p.getNecessidadeEspecial())
				&& (tipo == TipoValidacao.insercao
						|| tipo == TipoValidacao.atualizacao && pCadastro.getNecessidadeEspecial() != null
						&& !pCadastro.getNecessidadeEspecial().equals(p.getNecessidadeEspecial()))) {
			List<Tabelaitem> needs = servicoTabelaItem.buscarTabelaItem("Necessidade Especial",
					p.getNecessidadeEspecial());
			if (needs.size() == 0) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.necessidade.especial.nao.cadastrada"));
			}
		}

		if (!Validacoes.ehNullOuVazio(p.getAreaProfissional())
				&& (tipo == TipoValidacao.insercao || tipo == TipoValidacao.atualizacao
						&& (pCadastro.getAreaProfissional() == null
								|| !pCadastro.getAreaProfissional().equals(p.getAreaProfissional())))) {
			List<Tabelaitem> areas = servicoTabelaItem.buscarTabelaItem("AREA_PROFISSIONAL",
					p.getAreaProfissional());
			if (areas.size() == 0) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.area.profissional.nao.cadastrada"));
			}
		}

		if (!Validacoes.ehNullOuVazio(p.getEspecializacao())
				&& (tipo == TipoValidacao.insercao || tipo == TipoValidacao.atualizacao
						&& (pCadastro.getEspecializacao() == null
								|| !pCadastro.getEspecializacao().equals(p.getEspecializacao())))) {
			List<Tabelaitem> especs = servicoTabelaItem.buscarTabelaItem("ESPECIALIZACAO",
					p.getEspecializacao());
			if (especs.size() == 0) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.especializacao.nao.cadastrada"));
			}
		}

		// Validation writes these defaults into the entity, so they are saved with the insert or
		// merge that follows.
		if (Validacoes.ehNullOuVazio(p.getDividaBiblioteca())) {
			// Default é que possui divida na biblioteca
			p.setDividaBiblioteca(true);
		}
		if (Validacoes.ehNullOuVazio(p.getAutorizaEnvioEmail())) {
			// Default é que autoriza o envio de e-Mails
			p.setAutorizaEnvioEmail(true);
		}

		// The mother's and father's education must exist in the FORMACAO table.
		if (!Validacoes.ehNullOuVazio(p.getFormacaoMae())) {
			List<Tabelaitem> forms = servicoTabelaItem.buscarTabelaItem("FORMACAO", p.getFormacaoMae());
			if (forms.size() == 0) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.formacao.mae.nao.cadastrada"));
			}
		}
		if (!Validacoes.ehNullOuVazio(p.getFormacaoPai())) {
			List<Tabelaitem> forms = servicoTabelaItem.buscarTabelaItem("FORMACAO", p.getFormacaoPai());
			if (forms.size() == 0) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.formacao.pai.nao.cadastrada"));
			}
		}

		// The nationality must exist in the Nacionalidade entity.
		if (!Validacoes.ehNullOuVazio(p.getNacionalidade())) {
			boolean existeNacionalidade = repositorio.existeRegistro(
					"SELECT 1 FROM Nacionalidade n WHERE n.nacionalidade = :nacionalidade ",
					new String[] { "nacionalidade" },
					new Object[] { p.getNacionalidade() });
			if (!existeNacionalidade) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.nacionalidade.nao.cadastrada"));
			}
		}

		// A passport already used by another person is reported.
		if (!Validacoes.ehNullOuVazio(p.getPassaporte())) {
			boolean existePassaporte = repositorio.existeRegistro(
					"SELECT 1 FROM Pessoa p WHERE p.codPessoa <> :pessoa AND p.passaporte = :passaporte ",
					new String[] { "pessoa", "passaporte" },
					new Object[] { p.getCodPessoa(), p.getPassaporte() });
			if (existePassaporte) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.passaporte.ja.cadastrado"));
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void validaPessoa(Pessoa p, TipoValidacao tipo, TipoAplicacao tipoAplicacao, String codUsuario) {
        // Structural problems throw at once. Field problems are collected in mensagens and thrown
        // together at the end, so the caller sees all of them in one exception.
        ArrayList<String> mensagens = new ArrayList<String>();

		if (tipo == TipoValidacao.insercao) {
			
			if (p == null){
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.cadastro.dados.nao.informados"));	
			}
			
			// On insert the code must be empty. After the field checks it is set to the next code,
			// and the final throw still stops the insert if messages were collected.
			if (!Validacoes.ehNullOuVazio(p.getCodPessoa())) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.nao.fornecer.codigo.pessoa"));
			}

			validaCamposPessoa(p, mensagens, tipo);
			
			// Só verifica se CPF está duplicado caso o parâmetro esteja configurado para isso
			if (validaCPFDuplicado() && !Validacoes.ehNullOuVazio(p.getCpf())){
				// The duplicate-CPF check runs only when the validaCPFDuplicado procedure allows
				// it.
				boolean existeCpfCadastrado = repositorio.existeRegistro("SELECT 1 FROM Pessoa p WHERE p.cpf = :cpf ",
						new String[] { "cpf" }, new Object[] { p.getCpf() });
				if (existeCpfCadastrado) {
					mensagens.add(MensagemLyceum.get("aonline.infoPessoais.cpf.ja.cadastrado"));
				}				
			}
			
			p.setCodPessoa(geraCodigoPessoa());
		}

		if (tipo == TipoValidacao.atualizacao) {

			if (p == null){
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.alteracao.dados.nao.informados"));	
			}
			
			if (Validacoes.ehNullOuVazio(p.getCodPessoa())) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.fornecer.codigo.pessoa"));
			}

			// The stored person is required, because the update rules compare old and new values.
			Pessoa existente = (Pessoa) repositorio.buscarPorId(p.getCodPessoa(), Pessoa.class);
			if (existente == null) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.nao.existe"));
			}
			
			
			// Verificações somente para Secretaria
			if (tipoAplicacao.equals(TipoAplicacao.secretaria)) {
				// Secretaria changes must pass the permission procedure, which throws its own
				// message when it refuses.
				verificaPermiteAlterarPessoa(p.getCodPessoa(), codUsuario);
			}

			// Verificações somente para AOnline
			if (tipoAplicacao.equals(TipoAplicacao.aonline)) {
				
				// Online changes may send name, parents' names and sex only unchanged. A null
				// value is left out of the comparison.
				if ((p.getNomeCompleto() != null && !existente.getNomeCompleto().equals(p.getNomeCompleto())) ||
					(p.getNomePai() != null && !existente.getNomePai().equals(p.getNomePai())) ||
					(p.getNomeMae() != null && !existente.getNomeMae().equals(p.getNomeMae())) ||
					(p.getSexo() != null && !existente.getSexo().equals(p.getSexo()))) { 
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.dados.imutaveis"));
				}
				
				boolean permiteAlterarRgCpf = false;
				
				// Prevalece a configuração do último registro de opções online
				List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
				// Each row overwrites the flag. With no rows the flag stays false, so RG and CPF
				// changes are refused.
				for (Ly_opcoes_online opcoes : opcoesOnline) {
					permiteAlterarRgCpf = opcoes.getAol_altera_rg_cpf().equals("S");
				}
				
				if (!permiteAlterarRgCpf && (!existente.getRg().getNumero().equals(p.getRg().getNumero()) || !existente.getCpf().equals(p.getCpf()))) {
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.dados.imutaveis"));
				}
				
			}

			// Usadas pelas duas aplicações
			validaCamposPessoa(p, mensagens, tipo);
			// Both applications then run the field checks and the father and mother name rule.
			podeAlterarNomePaiEMae(p, mensagens);

			// Só verifica se CPF está duplicado caso o parâmetro esteja configurado para isso
			if (validaCPFDuplicado() && !Validacoes.ehNullOuVazio(p.getCpf())) {
				// The duplicate check leaves out the person being updated.
				boolean existeCpfCadastrado = repositorio.existeRegistro(
						"SELECT 1 FROM Pessoa p WHERE p.codPessoa <> :pessoa AND p.cpf = :cpf ",
						new String[] { "pessoa", "cpf" }, new Object[] { p.getCodPessoa(), p.getCpf() });
				if (existeCpfCadastrado) {
					mensagens.add(MensagemLyceum.get("aonline.infoPessoais.cpf.ja.cadastrado"));
				}
			}
		}

		// Each removal check adds a message instead of throwing, so the caller sees every link
		// that blocks removal at once.
		if (tipo == TipoValidacao.remocao) {

			if (p == null) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.nao.existe"));
			}
			
			// Não pode remover se houver associação a aluno
			String alunoAssociado = (String) repositorio
					.buscarPrimeiroCampo("SELECT a.codAluno FROM Aluno a WHERE a.pessoa.codPessoa = :pessoa ",
							new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			// Only the first linked record of each kind is named in its message.
			if (!Validacoes.ehNullOuVazio(alunoAssociado)) {
				mensagens.add(MensagemLyceum.getReplace("aonline.infoPessoais.aluno.associado.pessoa", alunoAssociado));
			}
			
			// Não pode remover se houver associação a docente
			Long docenteAssociado = (Long) repositorio
					.buscarPrimeiroCampo("SELECT d.numFunc FROM Docente d WHERE d.pessoa.codPessoa = :pessoa ",
							new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			if (!Validacoes.ehNullOuVazio(docenteAssociado)) {
				mensagens.add(
						MensagemLyceum.getReplace("aonline.infoPessoais.docente.associado.pessoa", docenteAssociado));
			}
			
			// Não pode remover se houver associação a responsável financeiro
			String responsavelFinanceiroAssociado = (String) repositorio
					.buscarPrimeiroCampo(
							"SELECT rf.codResponsavelFinanceiro FROM ResponsavelFinanceiro rf WHERE rf.pessoa.codPessoa = :pessoa ",
							new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			if (!Validacoes.ehNullOuVazio(responsavelFinanceiroAssociado)) {
				mensagens.add(
						MensagemLyceum.getReplace("aonline.infoPessoais.responsavel.financeiro.associado.pessoa",
								responsavelFinanceiroAssociado));
			}
			
			// Não pode remover se houver associação a função
			String relacionamentoPessoaAssociado = (String) repositorio
					.buscarPrimeiroCampo("SELECT rp.id.codPapel FROM RelacionamentoPessoa rp WHERE rp.id.codPessoa = :pessoa ",
							new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			if (!Validacoes.ehNullOuVazio(relacionamentoPessoaAssociado)) {
				mensagens.add(
						MensagemLyceum.getReplace("aonline.infoPessoais.relacionamento.pessoa.associado.pessoa",
								relacionamentoPessoaAssociado));
			}

	    	// Não pode remover se houver associação a papel pessoa
			String relacionamentoPapelPessoaAssociado = (String) repositorio
					.buscarPrimeiroCampo("SELECT rp.id.codPapel FROM RelacionamentoPessoa rp WHERE rp.id.codPapelPessoa = :pessoa ",
							new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			if (!Validacoes.ehNullOuVazio(relacionamentoPapelPessoaAssociado)) {
				mensagens.add(
						MensagemLyceum.getReplace("aonline.infoPessoais.relacionamento.papel.pessoa.associado.pessoa",
								relacionamentoPapelPessoaAssociado));
			}
			
			// Não pode remover se houver associação a foto de pessoa
			Boolean existeFotoAssociada = repositorio.existeRegistro("SELECT 1 FROM FotoPessoa fp WHERE fp.codPessoa = :pessoa ",
									new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			if (existeFotoAssociada) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.foto.associada.pessoa"));
			}
			
			// Não pode remover se houver associação a protocolo jurídico
			Boolean existeProtocoloJuridicoAssociado = repositorio.existeRegistro("SELECT 1 FROM JurProtocolo jp WHERE jp.id.pessoa = :pessoa ",
									new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			if (existeProtocoloJuridicoAssociado) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.protocolo.juridico.associado.pessoa"));
			}

			// Não pode remover se houver associação a colaborador
			String colaboradorAssociado = (String) repositorio
					.buscarPrimeiroCampo("SELECT c.colaborador FROM Colaborador c WHERE c.pessoa.codPessoa = :pessoa ",
							new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			if (!Validacoes.ehNullOuVazio(colaboradorAssociado)) {
				mensagens.add(MensagemLyceum.getReplace("aonline.infoPessoais.colaborador.associado.pessoa",
						colaboradorAssociado));
			}
			
			// Não pode remover se houver associação a carteirinha
			Boolean existeCarteirinhaAssociada = repositorio.existeRegistro("SELECT 1 FROM Carteirinha c WHERE c.id.pessoa = :pessoa ",
					new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			if (existeCarteirinhaAssociada) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.carteirinha.associada.pessoa"));
			}			
			
			// Não pode remover se houver associação a permissão de uso de imagem
			Boolean existeUsoImagemAssociado = repositorio.existeRegistro("SELECT 1 FROM PermiteUtilizarImagem pui WHERE pui.id.pessoa = :pessoa ",
					new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			if (existeUsoImagemAssociado) {
				mensagens.add(MensagemLyceum.get("aonline.infoPessoais.uso.imagem.associado.pessoa"));
			}	
			
			// Não pode remover se houver associação a empresa
			String empresaAssociada = (String) repositorio
					.buscarPrimeiroCampo("SELECT e.nome FROM Empresa e WHERE e.pessoa.codPessoa = :pessoa ",
							new String[] { "pessoa" }, new Object[] { p.getCodPessoa() });
			if (!Validacoes.ehNullOuVazio(empresaAssociada)) {
				mensagens.add(MensagemLyceum.getReplace("aonline.infoPessoais.empresa.associada.pessoa",
						empresaAssociada));
			}			
			
		}
		
		// A single exception carries every collected message.
		if (!mensagens.isEmpty())
			throw new LyceumException(mensagens);
	}

	// Valida os dados pessoais de acordo com a ficha do docente
	@SuppressWarnings("unused")
	private DataMap validaDadosPessoaisDocente(DataMap docenteMap) {

		if (docenteMap != null) {

			// Copies a fixed set of keys. A key missing from docenteMap becomes a null entry in
			// the result.
			DataMap dadosPessoaisMap = new DataMap();

			dadosPessoaisMap.put("nomeCompleto", docenteMap.get("nomeCompleto"));
			dadosPessoaisMap.put("nomeAbreviado", docenteMap.get("nomeAbreviado"));
			dadosPessoaisMap.put("dataNascimento", docenteMap.get("dataNascimento"));
			dadosPessoaisMap.put("sexo", docenteMap.get("sexo"));
			dadosPessoaisMap.put("estadoCivil", docenteMap.get("estadoCivil"));
			dadosPessoaisMap.put("endereco", docenteMap.get("endereco"));
			dadosPessoaisMap.put("enderecoNumero", docenteMap.get("enderecoNumero"));
			dadosPessoaisMap.put("enderecoComplemento", docenteMap.get("enderecoComplemento"));
			dadosPessoaisMap.put("bairro", docenteMap.get("bairro"));
			dadosPessoaisMap.put("paisResidencial", docenteMap.get("paisResidencial"));
			dadosPessoaisMap.put("municipio", docenteMap.get("municipio"));
			dadosPessoaisMap.put("cep", docenteMap.get("cep"));
			dadosPessoaisMap.put("telefone", docenteMap.get("telefone"));
			dadosPessoaisMap.put("nomeEmpresa", docenteMap.get("nomeEmpresa"));
			dadosPessoaisMap.put("enderecoComercial", docenteMap.get("enderecoComercial"));
			dadosPessoaisMap.put("enderecoComercialNumero", docenteMap.get("enderecoComercialNumero"));
			dadosPessoaisMap.put("enderecoComercialComplemento", docenteMap.get("enderecoComercialComplemento"));
			dadosPessoaisMap.put("enderecoComercialBairro", docenteMap.get("enderecoComercialBairro"));
			dadosPessoaisMap.put("enderecoComercialPais", docenteMap.get("enderecoComercialPais"));
			dadosPessoaisMap.put("enderecoComercialMunicipio", docenteMap.get("enderecoComercialMunicipio"));
			dadosPessoaisMap.put("enderecoComercialCEP", docenteMap.get("enderecoComercialCEP"));
			dadosPessoaisMap.put("telefoneComercial", docenteMap.get("telefoneComercial"));
			dadosPessoaisMap.put("faxResidencial", docenteMap.get("faxResidencial"));
			dadosPessoaisMap.put("cpf", docenteMap.get("cpf"));
			dadosPessoaisMap.put("numeroDocumento", docenteMap.get("numeroDocumento"));
			dadosPessoaisMap.put("tipoDocumento", docenteMap.get("tipoDocumento"));
			dadosPessoaisMap.put("emissorDocumento", docenteMap.get("emissorDocumento"));
			dadosPessoaisMap.put("ufDocumento", docenteMap.get("ufDocumento"));
			dadosPessoaisMap.put("dataExpedicaoDocumento", docenteMap.get("dataExpedicaoDocumento"));
			dadosPessoaisMap.put("celular", docenteMap.get("celular"));
			dadosPessoaisMap.put("emailExterno", docenteMap.get("emailExterno"));
			dadosPessoaisMap.put("emailComercial", docenteMap.get("emailComercial"));
			dadosPessoaisMap.put("faxResidencial", docenteMap.get("faxResidencial"));
			dadosPessoaisMap.put("obsTelefoneResidencial", docenteMap.get("obsTelefoneResidencial"));
			dadosPessoaisMap.put("obsTelefoneComercial", docenteMap.get("obsTelefoneComercial"));

			return dadosPessoaisMap;

		} else {

			// A null map means the docente data was not given.
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.docente.nao.existe"));
		}

	}

	private void validaCurriculoPessoaId(CurriculoPessoa cp) {
		// Each key part is reported under its own field name, pessoa first, then chave.
		if (cp.getId() == null || Validacoes.ehNullOuVazio(cp.getId().getPessoa())) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Pessoa"), "codigoPessoa");
		}
		if (cp.getId() == null || Validacoes.ehNullOuVazio(cp.getId().getChave())) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Chave"), "chave");
		}
	}

	private void validaCamposCurriculoPessoa(CurriculoPessoa cp, LyceumException lyceumException) {
		if (Validacoes.ehNullOuVazio(cp.getGrandeArea())) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Tipo da Grande ÿrea"), "grandeArea");
		}
		if (Validacoes.ehNullOuVazio(cp.getDtini())) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Data de Início"), "dataInicio");
		}
		// A start date after the end date is reported only when both dates are present.
		if (!Validacoes.ehNullOuVazio(cp.getDtini()) && !Validacoes.ehNullOuVazio(cp.getDtfim())) {
			if (cp.getDtini().after(cp.getDtfim())) {
				lyceumException
						.addMessage(MensagemLyceum.get("aonline.aplicacao.data.inicial.posterior.a.final"));
			}
		}

		// The grande área must exist as an item of its table.
		Tabelaitem grandeArea = (Tabelaitem) repositorio
				.buscarPorId(new TabelaitemId("Grande Área", cp.getGrandeArea()), Tabelaitem.class);
		if (grandeArea == null) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.grande.area.nao.existe"));
		}
	}

	// Valida campos do Currículo da Pessoa considerando as diferentes operações
	private void validaCurriculoPessoa(CurriculoPessoa cp, TipoValidacao tipo) {

		LyceumException lyceumException = new LyceumException();

		if (tipo == TipoValidacao.insercao) {

			if (cp == null) {
				throw new LyceumException(
						MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.cadastro.dados.nao.informados"));
			}

			validaCurriculoPessoaId(cp);

			// Se a chave for igual a 0, então busca a maior chave até o momento e
			// incrementa 1
			if ((Short.valueOf(cp.getId().getChave().shortValue())).equals(Short.valueOf("0"))) {
				// A chave of 0 asks for the next free one, which is the person's highest chave
				// plus one. Example: chaves 1, 2 and 3 give 4; a person with none gets isNull 0
				// plus 1, which is 1.
				Short chaveMax = (Short) repositorio.buscarPrimeiroCampo(
						"SELECT isNull(MAX(cp.id.chave), 0) FROM CurriculoPessoa cp WHERE cp.id.pessoa = :codPessoa ",
						new String[] { "codPessoa" }, new Object[] { cp.getId().getPessoa() });
				if (chaveMax == null) {
					throw new LyceumException(
							MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.erro.verificar.chave"));
				} else {
					chaveMax = (short) (chaveMax.shortValue() + 1);
					cp.setId(new CurriculoPessoaId(cp.getId().getPessoa(), chaveMax));
				}
			}

			// The resulting key must not exist yet.
			CurriculoPessoa existente = (CurriculoPessoa) repositorio.buscarPorId(new CurriculoPessoaId(cp.getId().getPessoa(),
					cp.getId().getChave()), CurriculoPessoa.class);
			if (existente != null) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.ja.cadastrado"));
			}

			validaCamposCurriculoPessoa(cp, lyceumException);
		}

		if (tipo == TipoValidacao.atualizacao) {

			// On update only the fields are validated, and the key is not renumbered.
			if (cp == null) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.nao.existe"));
			} else {
				validaCamposCurriculoPessoa(cp, lyceumException);
			}

		}

		if (tipo == TipoValidacao.remocao) {
			if (cp == null) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.nao.existe"));
			}
		}

		// Messages from every check are thrown together.
		if (!lyceumException.getMessages().isEmpty()) {
			throw lyceumException;
		}

	}

	// Valida a existência dos relacionamentos de Currículo de Pessoa
	private void validaRelacionamentosCurriculoPessoa(CurriculoPessoa cp, DataMap curriculoPessoaMap) {

		LyceumException lyceumException = new LyceumException();

		// Valida existência de pessoa
		Pessoa pessoa = (Pessoa) repositorio.buscarPorId(curriculoPessoaMap.getLong("id.pessoa"), Pessoa.class);

		// Each reference is loaded from its dotted map key and set on the curriculum only when
		// found. Missing keys and missing records are all reported together.
		if (pessoa == null) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.pessoa.nao.existe"));
		} else {
			cp.setPessoa(pessoa);
		}

		// Valida existência de titulação
		if (curriculoPessoaMap.get("titulacao.titulacao") == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Titulação"), "titulacao");
		} else {
			Titulacao titulacao = (Titulacao) repositorio.buscarPorId((String) curriculoPessoaMap.get("titulacao.titulacao"), Titulacao.class);
			if (titulacao == null) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.titulacao.nao.existe"));
			} else {
				cp.setTitulacao(titulacao);
			}
		}

		// Valida existência de nível (tipoCurso)
		if (curriculoPessoaMap.get("tipoCurso.tipo") == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Nível"), "nivel");
		} else {
			TipoCurso tipoCurso = (TipoCurso) repositorio
					.buscarPorId(curriculoPessoaMap.getString("tipoCurso.tipo"), TipoCurso.class);
			if (tipoCurso == null) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.nivel.curso.nao.existe"));
			} else {
				cp.setTipoCurso(tipoCurso);
			}
		}

		// Valida existência da instituição
		if (curriculoPessoaMap.get("instituicao.outraFaculdade") == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Instituição"), "instituicao");
		} else {
			Instituicao instituicao = (Instituicao) repositorio
					.buscarPorId(curriculoPessoaMap.getString("instituicao.outraFaculdade"), Instituicao.class);
			if (instituicao == null) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.curriculopessoa.instituicao.nao.existe"));
			} else {
				cp.setInstituicao(instituicao);
			}
		}

		if (!lyceumException.getMessages().isEmpty()) {
			throw lyceumException;
		}

	}

	private void validaTrabalhoId(Trabalho t) {
		if (t.getId() == null || Validacoes.ehNullOuVazio(t.getId().getPessoa())) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Pessoa"), "codigoPessoa");
		}
		if (t.getId() == null || Validacoes.ehNullOuVazio(t.getId().getOrdem())) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Ordem"), "ordem");
		}
	}

	private void validaCamposTrabalho(Trabalho t, LyceumException lyceumException) {
		if (t.getNomeEmpresa() == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Empresa"), "empresa");
		}
		if (t.getDtAdmissao() == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Data de Admissão"), "dataAdmissao");
		}

		// Admission after dismissal is reported only when both dates are present.
		if (!(Validacoes.ehNullOuVazio(t.getDtAdmissao()) || Validacoes.ehNullOuVazio(t.getDtDemissao())) && t.getDtAdmissao().after(t.getDtDemissao())) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.aplicacao.data.admissao.posterior.a.data.demissao"));
		}

		// A ramo must exist in the RamoEmpresa table.
		if (!Validacoes.ehNullOuVazio(t.getRamo())) {
			Boolean existeRamoEmpresa = repositorio.existeId(new TabelaitemId("RamoEmpresa", t.getRamo()), Tabelaitem.class);
			if (!existeRamoEmpresa) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.ramo.empresa.nao.existe"));
			}
		}
	}

	private void validaTrabalho(Trabalho t, TipoValidacao tipo) {
		LyceumException lyceumException = new LyceumException();
		if (tipo == TipoValidacao.insercao) {
			if (t == null) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.cadastro.dados.nao.informados"));
			}
			validaTrabalhoId(t);
			// Unlike the curriculum, there is no renumbering here: the given ordem must not exist
			// yet.
			Boolean existeTrabalho = repositorio.existeId(new TrabalhoId(t.getId().getPessoa(), t.getId().getOrdem()), Trabalho.class);
			if (existeTrabalho) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.ja.cadastrado"));
			}
			validaCamposTrabalho(t, lyceumException);
		}
		if (tipo == TipoValidacao.atualizacao) {
			if (t == null) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.nao.existe"));
			}
			validaCamposTrabalho(t, lyceumException);
		}
		if (tipo == TipoValidacao.remocao) {
			if (t == null) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.nao.existe"));
			}
		}

		if (!lyceumException.getMessages().isEmpty()) {
			throw lyceumException;
		}
	}

	private void validaRelacionamentosTrabalho(Trabalho t, DataMap trabalhoMap) {
		LyceumException lyceumException = new LyceumException();
		if (trabalhoMap.get("cargo.cargo") == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Cargo"), "cargo");
		}

		if (trabalhoMap.get("faixaSalarial.faixaSalarial") == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Faixa Salarial"), "faixaSalarial");
		}

		if (trabalhoMap.get("faixaEmpregados.faixaEmpregados") == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Faixa de Empregados"), "faixaEmpregados");
		}

		// The three required codes are checked and thrown first, so the lookups that follow never
		// run with a missing code.
		Validacoes.lancarLyceumException(lyceumException);

		// Each reference is loaded and set on the work record when found. All missing ones are
		// reported together at the end.
		Pessoa pessoa = (Pessoa) repositorio.buscarPorId(trabalhoMap.getLong("id.pessoa"), Pessoa.class);
		if (pessoa == null) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.pessoa.nao.existe"));
		} else {
			t.setPessoa(pessoa);
		}

		Cargo cargo = (Cargo) repositorio.buscarPorId(trabalhoMap.getString("cargo.cargo"), Cargo.class);
		if (cargo == null) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.cargo.nao.existe"));
		} else {
			t.setCargo(cargo);
		}

		FaixaSalarial faixaSalarial = (FaixaSalarial) repositorio.buscarPorId(trabalhoMap.getString("faixaSalarial.faixaSalarial"), FaixaSalarial.class);
		if (faixaSalarial == null) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.faixa.salarial.nao.existe"));
		} else {
			t.setFaixaSalarial(faixaSalarial);
		}

		FaixaEmpregados faixaEmpregados = (FaixaEmpregados) repositorio.buscarPorId(trabalhoMap.getString("faixaEmpregados.faixaEmpregados"), FaixaEmpregados.class);
		if (faixaEmpregados == null) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.faixa.empregados.nao.existe"));
		} else {
			t.setFaixaEmpregados(faixaEmpregados);
		}

		Validacoes.lancarLyceumException(lyceumException);
	}

	public void validarAlteracaoDeSenha(String senhaVerdadeira, String senhaAtualFornecida, String novaSenha, String confirmacao) {

		// Checks run in order and stop at the first failure: both new fields filled, equal to each
		// other, at least 8 characters long, and then the current password. Example: a 7-character
		// new password fails the length check before the current password is compared.
		if (Validacoes.ehNullOuVazio(novaSenha) || Validacoes.ehNullOuVazio(confirmacao)) {
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.autenticacao.nova.senha.confirmacao.vazios"));
		}

		if (!novaSenha.equals(confirmacao)) {
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.autenticacao.nova.senha.diferente.confirmacao"));
		}

		if (novaSenha.length() < 8) {
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.autenticacao.nova.senha.muito.curta"));
		}

		String senhaAtualCripto = Criptografia.criptografar(senhaAtualFornecida);

		// The stored value is accepted when it equals either the encrypted form of the typed
		// password or the typed text itself.
		if (!senhaVerdadeira.equals(senhaAtualCripto) && !senhaVerdadeira.equals(senhaAtualFornecida)) {
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.autenticacao.senha.incorreta"));
		}
	}

	/**
	 * Verifica se a pessoa logada é responsável do aluno e se a ocorrência é válida.
	 */
	private boolean validaSubmissaoOcorrencia(String idAluno, Date data, String tipo, Short ordem, Long idPessoa) {
		// The ocorrência must exist, must require ciência and must not have it yet.
		DataMap ocorrenciaEncontrada = getDadosCienciaOcorrenciaPelaChave(idAluno, data, tipo, ordem);
		if (ocorrenciaEncontrada == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.ocorrencia.nao.existe"));
		}
		if (Boolean.FALSE.equals(Formatador.charToBoolean(ocorrenciaEncontrada.getCharacter("exigeCiencia")))) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.ciencia.nao.requerida"));
		}
		// This is the same as checking that dataCiente is set.
		if (Boolean.TRUE.equals(ocorrenciaEncontrada.get("dataCiente") != null)) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.ciencia.ja.submetida.ocorrencia"));
		}
		// isPessoaPodeDarCiencia requires the person to be a legal responsible of some related
		// student. The loop then requires idAluno itself to be among the related codes, compared
		// ignoring case.
		if (this.isPessoaPodeDarCiencia(idPessoa)) {
			List<String> alunosResponsaveis = buscarCodigosAlunosRelacionados(idPessoa);
			if (alunosResponsaveis == null || alunosResponsaveis.isEmpty()) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.invalida.ocorrencia"));
			}

			boolean temPermissao = false;
			for (String aluno : alunosResponsaveis) {
				if (aluno.equalsIgnoreCase(idAluno.toString())) {
					temPermissao = true;
					break;
				}
			}
			if (!temPermissao) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.invalida.ocorrencia"));
			}
			return true;
		} else {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.nao.e.responsavel.ocorrencia"));
		}
	}

	private DataMap getDadosCienciaOcorrenciaPelaChave(String idAluno, Date data, String tipo, Short ordem) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", idAluno);
		params.put("dataOcorrencia", data);
		params.put("ordem", ordem);
		params.put("tipo", tipo);
		StringBuilder consultaOcorrencia = new StringBuilder("    SELECT  EXIGE_CIENCIA as exigeCiencia,             DT_CIENTE as dataCiente ")
				.append("    FROM    LY_OCORRENCIA ")
				.append("    WHERE   ALUNO = :codAluno ")
				.append("    AND     DATA = :dataOcorrencia ")
				.append("    AND     ORDEM = :ordem ")
				.append("    AND     TIPO = :tipo ");

		// Single-row native query by the full key; null when no ocorrência matches.
		return repositorio.buscaResultadoUnicoSql(consultaOcorrencia.toString(), params);
	}

	@Override
	public List<DataMap> pessoaDoAcordo(Long codAcordo) {
		// Joins acordo, lançamento item, cobrança, aluno and pessoa to find the distinct people
		// whose students' charges belong to the acordo.
		StringBuilder queryHQL = new StringBuilder(" SELECT DISTINCT p.codPessoa as codPessoa  ").append("FROM Pessoa p, Acordo a, Aluno al,   Cobranca cob, ItemLancamento l  ")
				.append("WHERE a.acordo =:codAcordo  ").append("AND p.codPessoa = al.pessoa.codPessoa  ")
				.append("AND al.codAluno = cob.aluno.codAluno  ").append("AND cob.cobranca = l.cobranca.cobranca  ")
				.append("AND l.acordo.acordo = a.acordo ");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAcordo", codAcordo);

		return repositorio.buscarJPQLMap(queryHQL.toString(), pars);
	}

	@Override
	@Transactional
	public List<DataMap> buscaResponsavelFinanceiroDoAluno(String codAluno, Short ano, Byte periodo) {

		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		params.put("ano", ano);
		params.put("periodo", periodo);

		// First source: responsibles linked to a person for the given year and period.
		StringBuilder queryAlunoResp = new StringBuilder(" select       distinct rf.codResponsavelFinanceiro as codResponsavelFinanceiro, ")
				.append("             rf.pessoa.codPessoa as codPessoaResponsavelFinanceiro ").append("  from     Aluno a join     a.planoPgtoPeriodos ppp join     ppp.responsavelFinanceiroByResp rf  ")
				.append("  where     (a.codAluno = :codAluno) and    (ppp.id.ano = :ano) and     (ppp.id.periodo = :periodo)");

		List<DataMap> result = repositorio.buscarJPQLMap(queryAlunoResp.toString(), params);

		// Second source: responsibles with no linked person, matched to people through the CPF
		// titular.
		StringBuilder queryAlunoRespCpf = new StringBuilder(" select  distinct   ")
				.append("   rf.codResponsavelFinanceiro as codResponsavelFinanceiro,  ").append("  p.codPessoa as codPessoaResponsavelFinanceiro  ").append("    from       Pessoa p,  ")
				.append("  Aluno a join       a.planoPgtoPeriodos ppp join       ppp.responsavelFinanceiroByResp rf      ").append("where       (a.codAluno = :codAluno) and    ")
				.append("(ppp.id.ano = :ano) and       (ppp.id.periodo = :periodo) and       ((rf.pessoa is null) and      ").append("(p.cpf = rf.cpfTitular))");
		List<DataMap> resultByCpf = repositorio.buscarJPQLMap(queryAlunoRespCpf.toString(), params);

		result.addAll(resultByCpf);

		// Only when both lists are empty is every responsible of the student read, across all plan
		// periods and newest first, with plain SQL. Year and period are not used there, so the
		// parameters are cleared.
		if (Validacoes.ehNullOuVazio(result)) {
			params.clear();
			StringBuilder querySQL = new StringBuilder("select r.resp as codResponsavelFinanceiro, r.pessoa as codPessoaResponsavelFinanceiro from ly_aluno a ").append(" join ly_pessoa pea on a.pessoa = pea.pessoa ")
					.append(" join ly_plano_pgto_periodo pp on a.aluno = pp.aluno ").append(" join ly_resp_finan r on pp.resp = r.resp").append(" where a.aluno = :codAluno").append(" order by pp.ano desc, pp.periodo desc");

			params.put("codAluno", codAluno);

			List<DataMap> dadosRespFinan = repositorio.buscarSqlMap(querySQL.toString(), params);
			result.addAll(dadosRespFinan);
		}

		return result;
	}

	@Override
	public Long buscarCodigoPessoaDoResponsavelFinanceiro(String codResponsavelFinanceiro) {

		// JPQL through the responsible's person. buscarPrimeiroCampo returns the first code found,
		// or null.
		StringBuilder queryHQL = new StringBuilder("SELECT      p.codPessoa as codPessoa ").append("FROM        ResponsavelFinanceiro r ").append("JOIN        r.pessoa p ")
				.append("WHERE       r.codResponsavelFinanceiro = :codResponsavelFinanceiro ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codResponsavelFinanceiro", codResponsavelFinanceiro);

		return (Long) repositorio.buscarPrimeiroCampo(queryHQL.toString(), params);
	}

	public List<DataMap> listarDadosPessoaisResponsavelFinanceiro(String codAluno) {
		return null;
	}

	public List<String> buscaResponsavelFinanceiroDaPessoa(Long codPessoa, Short ano, Byte periodo) {
		if (codPessoa == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Pessoa"));
		}
		if (ano == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Ano"));
		}
		if (periodo == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Período"));
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codPessoa", codPessoa);
		params.put("ano", ano);
		params.put("periodo", periodo);

		// Codes of responsibles linked to the person's students for the period, followed by those
		// with no person matched by CPF. A code found by both queries appears twice.
		StringBuilder queryAlunoResp = new StringBuilder(" select    distinct rf.codResponsavelFinanceiro as codResponsavelFinanceiro ").append(" from    Aluno a join ")
				.append("   a.planoPgtoPeriodos ppp join ").append("   ppp.responsavelFinanceiroByResp rf join ").append("   rf.pessoa p ").append(" where    (p.codPessoa = :codPessoa) and ")
				.append("   (ppp.id.ano = :ano) and ").append("   (ppp.id.periodo = :periodo)");

		List<DataMap> result = repositorio.buscarJPQLMap(queryAlunoResp.toString(), params);

		StringBuilder queryAlunoRespCpf = new StringBuilder(" select    distinct  rf.codResponsavelFinanceiro as codResponsavelFinanceiro ")
				.append(" from       Pessoa p join ").append("   p.alunos a join ").append("   a.planoPgtoPeriodos ppp join ")
				.append("   ppp.responsavelFinanceiroByResp rf ").append(" where    (p.codPessoa = :codPessoa) and ")
				.append("   (ppp.id.ano = :ano) and ").append("   (ppp.id.periodo = :periodo) and ").append("   ((rf.pessoa is null) and ")
				.append("   (p.cpf = rf.cpfTitular))");
		List<DataMap> resultByCpf = repositorio.buscarJPQLMap(queryAlunoRespCpf.toString(), params);

		List<String> resultStr = new ArrayList<String>();

		if (result != null) {
			result.addAll(resultByCpf);

			for (DataMap dataMap : result) {
				resultStr.add((String) dataMap.get("codResponsavelFinanceiro"));
			}

			return resultStr;
		}

		return resultStr;
	}
	
	@Override
	public List<DataMap> listarAvisosDocente(Long codDocente, Date dataInicio, Date dataFim) {
		
		List<DataMap> avisosDocente = new ArrayList<DataMap>();
		
		if (codDocente == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Docente"));
		}
		
		//Pega criterios de pesquisa
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codDocente", codDocente);
		
		//faculdades e deptos do docente
		String faculdades = null;
		String deptos = null;
		// The docente's faculdade and depto codes are joined into text for the IN lists. Example:
		// faculdades A and B become A', 'B, which between the surrounding quotes gives IN ('A',
		// 'B').
		List<DataMap> unidadesDocente = this.listarUnidadesDocente(codDocente);
		
		if (unidadesDocente != null && !unidadesDocente.isEmpty()) {
			for (DataMap unidadeDocente : unidadesDocente) {
				if (faculdades == null) {
					faculdades = unidadeDocente.get("faculdade").toString();
				}
				else {
					faculdades += "', '" + unidadeDocente.get("faculdade").toString();						
				}
				
				if (deptos == null) {
					deptos = unidadeDocente.get("depto").toString();
				}
				else {
					deptos += "', '" + unidadeDocente.get("depto").toString();	
				}
				
			}
		}
		
		//Monta consulta
		StringBuilder consultaSQL = new StringBuilder()
			.append(" SELECT ad.aviso AS aviso,")
			.append("    ad.mensagem AS mensagem,")
			.append("    ad.num_func AS docente,")
			.append("    ad.dtini AS dataInicio,")
			.append("    ad.dtfim AS dataFim,")
			.append("    ad.faculdade AS faculdade,")
			.append("    ISNULL(ue.nome_comp, 'Não Informada') AS unidadeEnsino")			
			.append("  FROM ly_avisos_dol ad LEFT OUTER JOIN") 
			.append("      ly_unidade_ensino ue ON ad.faculdade = ue.unidade_ens ");			
			
		//O aviso resultado eh para esse docente ou (aviso eh para todos ou (aviso eh para essa faculdade e depto))
		
		StringBuilder whereDatasNulas = new StringBuilder()
				.append(" WHERE ")
				.append("    ( ")
				.append("     ad.num_func = :codDocente ")
				.append("     AND (ad.dtini < :dataAtualInicio) ")
				.append("     AND ((ad.dtfim > :dataAtualFim) OR ad.dtfim IS NULL) ")
				.append("   ) ")
				.append("   OR ")
				.append("   ( ")
				.append("     ad.num_func IS NULL ")
				.append("     AND (ad.dtini < :dataAtualInicio) ")
				.append("     AND ((ad.dtfim > :dataAtualFim) OR ad.dtfim IS NULL) ")
				.append("     AND (ad.faculdade IN ('" + faculdades + "') OR ad.faculdade IS NULL) ")
				.append("     AND (ad.depto IN ('" + deptos + "') OR ad.depto IS NULL) ")
				.append("   ) ")
				.append(" ORDER BY ad.dtini DESC, ad.dtfim DESC ");
		
		// The four WHERE variants differ only in the date bounds they add. Each lists the avisos
		// for this docente plus the ones for all docentes whose faculdade and depto match or are
		// null.
		StringBuilder whereDataInicio = new StringBuilder()
				.append(" WHERE ")
				.append("    ( ")
				.append("     ad.num_func = :codDocente ")
				.append("     AND (ad.dtini < :dataAtualInicio AND ad.dtini > :dataInicio) ")
				.append("     AND ((ad.dtfim > :dataAtualFim) OR ad.dtfim IS NULL) ")
				.append("   ) ")
				.append("   OR ")
				.append("   ( ")
				.append("     ad.num_func IS NULL ")
				.append("     AND (ad.dtini < :dataAtualInicio AND ad.dtini > :dataInicio) ")
				.append("     AND ((ad.dtfim > :dataAtualFim) OR ad.dtfim IS NULL) ")
				.append("     AND (ad.faculdade IN ('" + faculdades + "') OR ad.faculdade IS NULL) ")
				.append("     AND (ad.depto IN ('" + deptos + "') OR ad.depto IS NULL) ")
				.append("   ) ")
				.append(" ORDER BY ad.dtini DESC, ad.dtfim DESC ");
		
		StringBuilder whereDataFim = new StringBuilder()
				.append(" WHERE ")
				.append("   ( ")
				.append("     ad.num_func = :codDocente ")
				.append("     AND (ad.dtini < :dataAtualInicio) ")
				.append("     AND ((ad.dtfim > :dataAtualFim AND ad.dtfim < :dataFim) OR ad.dtfim IS NULL) ")
				.append("   ) ")
				.append("   OR ")
				.append("   ( ")
				.append("     ad.num_func IS NULL ")
				.append("     AND (ad.dtini < :dataAtualInicio) ")
				.append("     AND ((ad.dtfim > :dataAtualFim AND ad.dtfim < :dataFim) OR ad.dtfim IS NULL) ")
				.append("     AND (ad.faculdade IN ('" + faculdades + "') OR ad.faculdade IS NULL) ")
				.append("     AND (ad.depto IN ('" + deptos + "') OR ad.depto IS NULL) ")
				.append("   ) ")
				.append(" ORDER BY ad.dtini DESC, ad.dtfim DESC ");
		
		StringBuilder whereDataInicioFim = new StringBuilder()
				.append(" WHERE ")
				.append("   ( ")
				.append("     ad.num_func = :codDocente ")
				.append("     AND (ad.dtini < :dataAtualInicio AND ad.dtini > :dataInicio) ")
				.append("     AND ((ad.dtfim > :dataAtualFim AND ad.dtfim < :dataFim) OR ad.dtfim IS NULL) ")
				.append("   ) ")
				.append("   OR ")
				.append("   ( ")
				.append("     ad.num_func IS NULL ")
				.append("     AND (ad.dtini < :dataAtualInicio AND ad.dtini > :dataInicio) ")
				.append("     AND ((ad.dtfim > :dataAtualFim AND ad.dtfim < :dataFim) OR ad.dtfim IS NULL) ")
				.append("     AND (ad.faculdade IN ('" + faculdades + "') OR ad.faculdade IS NULL) ")
				.append("     AND (ad.depto IN ('" + deptos + "') OR ad.depto IS NULL) ")
				.append("   ) ")
				.append(" ORDER BY ad.dtini DESC, ad.dtfim DESC ");
		
		//Pega datas para comparar que os avisos estejam vigentes 
		Date somaUmDataAtualdata = new Date();
		// Current avisos are those that started before tomorrow at 00:00 and end after yesterday
		// at 00:00. Example: on 10 May the bounds are 11 May 00:00 and 9 May 00:00.
		dataSemHora(somaUmDataAtualdata);
		somaUmDataAtualdata.setDate(somaUmDataAtualdata.getDate() + 1);
		pars.put("dataAtualInicio", somaUmDataAtualdata);
		
		Date subtraiUmDataAtualdata = new Date();
		dataSemHora(subtraiUmDataAtualdata);
		subtraiUmDataAtualdata.setDate(subtraiUmDataAtualdata.getDate() - 1);
		pars.put("dataAtualFim", subtraiUmDataAtualdata);
		
		// The caller's Date objects are changed in place: the time is cleared, the start moves
		// back one day and the end moves forward one day, so the strict > and < tests include both
		// given days. Example: dataInicio 10 March becomes 9 March 00:00.
		if (dataInicio != null && dataFim != null) {//Busca intervalo de datas
			dataSemHora(dataInicio);
			dataInicio.setDate(dataInicio.getDate() - 1);
			pars.put("dataInicio", dataInicio);
			
			dataSemHora(dataFim);
			dataFim.setDate(dataFim.getDate() + 1);
			pars.put("dataFim", dataFim);
			
			consultaSQL.append(whereDataInicioFim);
		}
		else {
			// The dates given choose the WHERE: both, neither, only the start or only the end.
			if (dataInicio == null && dataFim == null) {
				consultaSQL.append(whereDatasNulas);
			}
			else {
				if (dataInicio != null) {//Considera so a data de inicio
					dataSemHora(dataInicio);
					dataInicio.setDate(dataInicio.getDate() - 1);
					pars.put("dataInicio", dataInicio);
					
					consultaSQL.append(whereDataInicio);
				}
				else {//Considera so a data de fim
					dataSemHora(dataFim);
					dataFim.setDate(dataFim.getDate() + 1);
					pars.put("dataFim", dataFim);
					
					consultaSQL.append(whereDataFim);
				}
			}
		}
		
		avisosDocente = repositorio.buscarSqlMap(consultaSQL.toString(), pars);
		return avisosDocente;
	}
	
	
	// Clears hours, minutes and seconds in place with the Date setters and returns the same
	// object; milliseconds stay as they were.
	private Date dataSemHora(Date data){
		data.setHours(0);
		data.setMinutes(0);
		data.setSeconds(0);
		return data;
	}

	@Override
	public List<DataMap> listarUnidadesDocente(Long codDocente) {
		List<DataMap> unidadesDocente = new ArrayList<DataMap>();
		
		if (codDocente == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Docente"));
		}
		
		//Pega criterios de pesquisa
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codDocente", codDocente);

		//Monta consulta
		StringBuilder consultaHQL = new StringBuilder()
			.append(" SELECT du.id.faculdade AS faculdade,")
			.append("    du.id.depto AS depto")
			.append("  FROM DocenteUnidade du")
			.append("  WHERE du.id.numFunc = :codDocente ");

		
		// JPQL over the docente's unit links; each row holds one faculdade and depto pair.
		unidadesDocente = repositorio.buscarJPQLMap(consultaHQL.toString(), pars);
		
		return unidadesDocente;
	}
	
	@Override
	public DataMap obterAvisoDocenteDetalhe(Long codAviso, Long codDocente) {
		
		if (codAviso == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Aviso"));
		}
		
		//Pega criterios de pesquisa
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAviso", codAviso);

		//Monta consulta
		StringBuilder consultaSQL = new StringBuilder()
			.append(" SELECT ad.aviso AS aviso,")
			.append("    ad.mensagem AS mensagem,")
			.append("    ad.num_func AS docente,")
			.append("    ad.dtini AS dataInicio,")
			.append("    ad.dtfim AS dataFim,")
			.append("    ad.faculdade AS faculdade,")
			.append("    ISNULL(ue.nome_comp, 'Não Informada') AS unidadeEnsino")
			.append("  FROM ly_avisos_dol ad LEFT OUTER JOIN")
			.append("       ly_unidade_ensino ue ON ad.faculdade = ue.unidade_ens")
			.append("  WHERE ad.aviso = :codAviso ");
		
		//se passar docente, eh para verificar se aviso eh para o docente
		if (codDocente != null) {
			// With a docente given, only an aviso addressed to that docente is returned. A missing
			// aviso gives an empty DataMap.
			consultaSQL.append("AND ad.num_func = :codDocente");
			pars.put("codDocente", codDocente);
		}
		
		List<DataMap> detalhesAvisoDocente = repositorio.buscarSqlMap(consultaSQL.toString(), pars);
		
		if (detalhesAvisoDocente != null && !detalhesAvisoDocente.isEmpty()) {
			return detalhesAvisoDocente.get(0);
		}
		else {
			return new DataMap();			
		}
		
	}

	@Override
	@Transactional
	public void enviarEmailAvisoParaDocentes(Long coordenadorRemetente,
			Long[] docentesDestinatarios, Date dataInicio, Date dataFim,
			String assunto, String mensagem, boolean enviaAviso, boolean enviaEmail, 
			boolean confirmarCoordenador) {

		// For each docente the aviso is written before the e-mail. The confirmation to the
		// coordinator goes out once, after the loop, listing every docente.
		if (docentesDestinatarios == null || docentesDestinatarios.length == 0) {
			throw new LyceumException(MensagemLyceum.get("donline.avisos.docentes.nao.selecionados"));
		}

		//Envia aviso
		for (Long docente : docentesDestinatarios) {
			// coloca Aviso para o docente
			if (enviaAviso) {
				this.enviarAvisoParaDocente(docente, dataInicio, dataFim,
					mensagem);
			}

			// insere email para envio.
			if (enviaEmail) {
				
				this.enviarEmailParaDocentes(coordenadorRemetente, docente, assunto,
					mensagem);
			}

		}

		//Envia mensagem de confirmacao ao coordenador
		if (confirmarCoordenador) {
			this.enviarEmailConfirmacaoCoordenador(coordenadorRemetente, docentesDestinatarios, assunto, mensagem);
		}
	}
	
	@Override
	public Long enviarAvisosParaAlunos(AlunosDestinatariosTD alunoDestinatario, Date dataInicio, Date dataFim, String mensagem, Ly_aviso_anexo anexoAviso,
			Long lote, String usuario, Boolean ehDocente) {	
		
		validarCamposObrigatoriosAviso(dataInicio, dataFim, mensagem);
		
				
		Ly_aviso lyAviso = new Ly_aviso();
		lyAviso.setAluno(alunoDestinatario.getAluno());
		lyAviso.setDtini(dataInicio);
		lyAviso.setDtfim(dataFim);		
		lyAviso.setMensagem(mensagem);
		// ehDocente is unboxed, so it must not be null. When it is true, usuario must be numeric,
		// since it is parsed as the docente code whose name stamps the message.
		if(ehDocente){
			Long longIdDocente = Long.valueOf(usuario);	
			lyAviso.setMensagem(formatarAvisoDocenteAluno(mensagem,longIdDocente));
		}
		// Avisos created here get type i, today's date without time as the inclusion date, and the
		// caller's lot and user.
		lyAviso.setTipo_aviso("i");
		lyAviso.setData_inclusao(servicoData.getDataCorrenteSemHoraDate());
		lyAviso.setLote(lote);
		lyAviso.setUsuario(usuario);
		
		// All avisos of one send point at the same anexo_id, so one attachment record is shared
		// among them.
		lyAviso.setAnexo_id(Validacoes.ehNullOuVazio(anexoAviso) ? null : anexoAviso.getAnexo_id());

		// The DAO returns the saved aviso, and its generated code is returned to the caller.
		lyAviso = (Ly_aviso) servicoAvisoDAO.incluir(lyAviso);	
		
		return lyAviso.getAviso();
	}

	private String formatarAvisoDocenteAluno(String mensagem, Long idDocente){
		Docente docente = (Docente) repositorio.buscarPorId(idDocente, Docente.class);
		Date dataAtual = new Timestamp(System.currentTimeMillis());
		// Appends two line breaks, the send time formatted as a timestamp and the docente's full
		// name. The docente must exist.
		mensagem += "\n" + "\n" + "Este aviso foi enviado em: " + Formatador.obterDataFormatada(dataAtual, Formatador.FormatDateEnum.Timestamp) + "\n" + "Docente: " + docente.getNomeCompleto();
		return mensagem;	
	}

	/**
	 * Insere um aviso que sera exibido no portal de um determinado docente.
	 *  
	 * @param docenteDestinatario  Codigo do docente que vai receber o aviso
	 * @param dataInicio		   Data de inicio de exibicao do aviso
	 * @param dataFim			   Data final de exibicao do aviso
 	 * @param mensagem			   Mensagem do aviso que sera exibido para o docente
	 */
	public void enviarAvisoParaDocente (Long docenteDestinatario, Date dataInicio, Date dataFim,
			String mensagem) {
		
		validarCamposObrigatoriosAviso(dataInicio, dataFim, mensagem);
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codDocente", docenteDestinatario);
		// Both dates are sent as SQL date text produced by Formatador.
		params.put("dataInicio", Formatador.obterDataFormatada(dataInicio, Formatador.FormatDateEnum.DATA_SQL));
		params.put("dataFim", Formatador.obterDataFormatada(dataFim, Formatador.FormatDateEnum.DATA_SQL));
		params.put("mensagem", mensagem);

		String sql = " insert into ly_avisos_dol" +
				     "            (num_func,dtini,dtfim,mensagem)"+
				     "     values ( :codDocente, :dataInicio, :dataFim, :mensagem)";
		
		repositorio.executaSQL(sql, 
							   params);
		
	}
	
	@Override
	public void enviarEmailDocenteParaAlunos(Long docenteRemetente, AlunosDestinatariosTD alunoDestinatario, String assunto,
			String mensagem) {
		
		validarCamposObrigatoriosEmailDocente(docenteRemetente, assunto, mensagem);
		
		EmailLoteTD dadosEnvioEmail = new EmailLoteTD();
		
		// The sender's name and e-mail come from the docente row.
		DataMap dadosRemetente = obterNomeEmailDocente(	docenteRemetente);		
		
		dadosEnvioEmail.setAssunto(assunto);
		dadosEnvioEmail.setMensagem(mensagem);
		dadosEnvioEmail.setEhRetornoDaTelaEnvio(false);
		dadosEnvioEmail.setEmailRemetente(dadosRemetente.getString("email"));
		dadosEnvioEmail.setNomeRemetente(dadosRemetente.getString("nomeDocente"));
		if(!Validacoes.ehNullOuVazio(docenteRemetente)){
			dadosEnvioEmail.setUsuario(docenteRemetente.toString());
		}
		
		EmailLoteDestTD emailLoteDestTD = new EmailLoteDestTD();
		
		emailLoteDestTD.setAluno(alunoDestinatario.getAluno());
		
		// When the recipient has no person code, it is taken from the student record. The code
		// must be numeric text, since it is parsed with Long.parseLong.
		if(Validacoes.ehNullOuVazio(alunoDestinatario.getPessoa())){
			Ly_aluno aluno = servicoAlunoDAO.obterAluno(alunoDestinatario.getAluno());
			if(!Validacoes.ehNullOuVazio(aluno.getPessoa())){
				alunoDestinatario.setPessoa(String.valueOf(aluno.getPessoa()));
			}
		}
		
		emailLoteDestTD.setPessoa(Long.parseLong(alunoDestinatario.getPessoa()));
		emailLoteDestTD.setNumeroTentativas(0);
		emailLoteDestTD.setSitEmailLote("Aguardando Envio");
		
		DataMap dadosAluno = obterDadosAluno(alunoDestinatario);
		
		// A recipient name or e-mail set on the input takes priority over the ones read from the
		// student.
		if(!Validacoes.ehNullOuVazio(dadosAluno)){
			emailLoteDestTD.setNomeDestinatario(
					(alunoDestinatario.getNomeDestinatario() != null ? alunoDestinatario.getNomeDestinatario() : dadosAluno.getString("nomeAluno"))
					);
			emailLoteDestTD.setEmailDestinatario(
					(alunoDestinatario.getEmailDestinatario() != null ? alunoDestinatario.getEmailDestinatario() : dadosAluno.getString("email"))
					);
		}else{
			emailLoteDestTD.setNomeDestinatario(
					(alunoDestinatario.getNomeDestinatario() != null ? alunoDestinatario.getNomeDestinatario() : null)
					);
			emailLoteDestTD.setEmailDestinatario(
					(alunoDestinatario.getEmailDestinatario() != null ? alunoDestinatario.getEmailDestinatario() : null)
					);
		}
		
		List<EmailLoteDestTD> listEmailLoteDestTD = new ArrayList<EmailLoteDestTD>();
		
		// Without a recipient e-mail the send throws with the student's code instead of queuing a
		// blank address.
		if (!Validacoes.ehNullOuVazio(emailLoteDestTD.getEmailDestinatario())) {
			listEmailLoteDestTD.add(emailLoteDestTD);
			
			dadosEnvioEmail.setListaEmailLoteDestTD(listEmailLoteDestTD);
			
			servicoEnvioEmail.inserirEmailLoteTD(dadosEnvioEmail);
		}else{
			throw new LyceumException("Não foi possível enviar email ao aluno(a) " + alunoDestinatario.getAluno() + ": Aluno(a) não possui email.");
		}
		
	}
	
	private DataMap obterNomeEmailDocente(Long docenteRemetente) {
		List<DataMap> dadosDocente = new ArrayList<DataMap>();
		
		//Monta consulta
		StringBuilder consultaHQL = new StringBuilder()
			.append(" SELECT doc.nomeCompleto AS nomeDocente,")
			.append("    doc.emailExterno AS email")
			.append("  FROM Docente doc")
			.append("  WHERE doc.numFunc = :docenteRemetente ");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("docenteRemetente", docenteRemetente);

		dadosDocente = repositorio.buscarJPQLMap(consultaHQL.toString(), pars);
		
		// The docente must exist, because get(0) on an empty result throws.
		DataMap mapDocente = dadosDocente.get(0);
		if(mapDocente != null){
			mapDocente.put("codigoDocente", docenteRemetente);
		}
		
		return mapDocente;
	}

	@Override
	public void enviarEmailSecretariaParaAlunos(Long funcionarioSecretaria, AlunosDestinatariosTD alunoDestinatario, String assunto,
			String mensagem) {
		
		validarCamposObrigatoriosEmailSecretaria(funcionarioSecretaria, assunto, mensagem);		
		
		// The record built by getObjetoEmailBasicoPreenchido has no docente mark. The e-mail
		// service fills in the student as recipient.
		servicoEnvioEmail.inserirDadosEnvioEmailAluno(alunoDestinatario, funcionarioSecretaria, getObjetoEmailBasicoPreenchido(assunto, mensagem));
	}

	private Ly_emails_batch getObjetoEmailPreenchido(String assunto, String mensagem) {
		Ly_emails_batch dadosEnvioEmail = getObjetoEmailBasicoPreenchido(assunto, mensagem);
		
		// The docente version marks the record with E_docente = "S".
		dadosEnvioEmail.setE_docente("S");
		
		return dadosEnvioEmail;
	}

	private Ly_emails_batch getObjetoEmailBasicoPreenchido(String assunto, String mensagem) {
		Ly_emails_batch dadosEnvioEmail = new Ly_emails_batch();
		dadosEnvioEmail.setMensagem(mensagem);
		dadosEnvioEmail.setTitulo_subject(assunto);
		// The attachment text starts empty, and the date is the server's current time.
		dadosEnvioEmail.setAnexo("");
		dadosEnvioEmail.setData(new Date());
		return dadosEnvioEmail;
	}
	
	/**
	 * Insere um email na tabela ly_emails_batch para ser enviado aos docentes do sistema.
	 * 
	 * @param coordenadorRemetente		Codigo do coordenador 
	 * @param docenteDestinatario		Código do docente que vai receber o email
	 * @param assunto					Assunto do e-mail
	 * @param mensagem					Mensagem do e-mail
	 */
	public void enviarEmailParaDocentes(Long coordenadorRemetente, Long docenteDestinatario, String assunto,
			String mensagem) {
		
		validarCamposObrigatoriosEmailDocente(docenteDestinatario, assunto, mensagem);		
		
		servicoEnvioEmail.inserirDadosEnvioEmailDocente(docenteDestinatario, coordenadorRemetente, getObjetoEmailPreenchido(assunto, mensagem));
	}
	
	/**
	 * Valida os campos obrigatorios Data de Inicio, Data de Termino e Mensagem.
	 * 
	 * @param dataInicio	Data de inicio de exibicao do aviso
	 * @param dataFim		Data final de exibicao do aviso
	 * @param mensagem		Mensagem do aviso
	 */
	private void validarCamposObrigatoriosAviso(Date dataInicio, Date dataFim, String mensagem) {
		
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
		Validacoes.validarCampoObrigatorio(dataFim, "Data de Término");
		Validacoes.validarCampoObrigatorio(mensagem, "Mensagem");
		
	}
	
	/**
	 * Valida os campos obrigatorios Docente, Assunto e Mensagem do email de Docente.
	 * 
	 * @param docenteRemetente	Codigo do docente
	 * @param assunto			Assunto do e-mail
	 * @param mensagem			Mensagem do email
	 */
	private void validarCamposObrigatoriosEmailDocente(Long docenteRemetente, String assunto, String mensagem) {
		
		Validacoes.validarCampoObrigatorio(docenteRemetente, "Docente");
		Validacoes.validarCampoObrigatorio(assunto, "Assunto");
		Validacoes.validarCampoObrigatorio(mensagem, "Mensagem");
		
	}
	
	/**
	 * Valida os campos obrigatorios Funcionario Secretaria, Assunto e Mensagem do email de Secretaria para Alunos.
	 * 
	 * @param funcionarioRemetente		Código do funcionario da secretaria que vai enviar o e-mail 
	 * @param assunto					Assunto do e-mail
	 * @param mensagem					Mensagem do e-mail
	 */	

	private void validarCamposObrigatoriosEmailSecretaria(Long funcionarioRemetente, String assunto, String mensagem) {
		
		Validacoes.validarCampoObrigatorio(funcionarioRemetente, "Funcionário Secretaria");
		Validacoes.validarCampoObrigatorio(assunto, "Assunto");
		Validacoes.validarCampoObrigatorio(mensagem, "Mensagem");
		
	}

	@Override
	public void enviarEmailConfirmacaoDocente(Long docenteDestinatario, List<AlunosDestinatariosTD> alunosEnviados, String assunto, String mensagem) {
		validarCamposObrigatoriosEmailDocente(docenteDestinatario, assunto, mensagem);
		Ly_emails_batch envioEmail = new Ly_emails_batch();

		// The filled object replaces the empty one, and the message gains the list of students
		// built by getMensagemSucessoDocente.
		envioEmail = getObjetoEmailPreenchido(assunto, mensagem);
		envioEmail.setPessoa(docenteDestinatario.toString());
		envioEmail.setData(new Date());
		envioEmail.setTitulo_subject(assunto);
		envioEmail.setMensagem(mensagem + "\n" + getMensagemSucessoDocente(alunosEnviados));

		servicoEnvioEmail.inserirDadosEnvioEmailConfirmacaoDocente(docenteDestinatario, envioEmail);
	}

	public void enviarEmailConfirmacaoFuncionarioSecretaria(Long funcionarioSecretaria,
			List<AlunosDestinatariosTD> alunosEnviados,
			String assunto, String mensagem) {

	}

	public void enviarEmailConfirmacaoCoordenador(Long docenteDestinatario, Long[] docentesEnviados, String assunto, String mensagem) {

		validarCamposObrigatoriosEmailDocente(docenteDestinatario, assunto, mensagem);
		Ly_emails_batch envioEmail = new Ly_emails_batch();

		envioEmail.setPessoa(docenteDestinatario.toString());
		envioEmail.setData(new Date());
		envioEmail.setTitulo_subject(assunto);
		// The message gains the docente names, one per line.
		envioEmail.setMensagem(mensagem + "\n" + getMensagemSucessoCoordenador(docentesEnviados));

		servicoEnvioEmail.inserirDadosEnvioEmailConfirmacaoDocente(docenteDestinatario, envioEmail);
	}

	private String getMensagemSucessoDocente(List<AlunosDestinatariosTD> alunosEnviados) {
		String complementoMensagem = "Email enviado para os alunos:\n";
		for (AlunosDestinatariosTD alunoEnviado : alunosEnviados) {
			// Runs two queries per student, one for the e-mail and one for the name. Example
			// output: "Email enviado para os alunos:" followed by one name per line, or a note for
			// each student without e-mail.
			if (!Validacoes.ehNullOuVazio(obterEmailAluno(alunoEnviado).get("email"))) {
				complementoMensagem += obterNomeAluno(alunoEnviado).get("nomeAluno").toString() + "\n";
			} else {
				complementoMensagem += "O aluno " + obterNomeAluno(alunoEnviado).get("nomeAluno").toString() + " não possui e-mail cadastrado no sistema" + "\n";
			}
		}
		return complementoMensagem;
	}

	private String getMensagemSucessoCoordenador(Long[] docentesEnviados) {

		String complementoMensagem = "Email enviado para os docentes: \n";

		for (Long docenteEnviado : docentesEnviados) {
			// Each docente must exist, since its nome_compl is read from the returned map.
			complementoMensagem += servicoDocente.obterDocente(docenteEnviado).getString("nome_compl") + "\n";
		}

		return complementoMensagem;
	}

	private DataMap obterNomeAluno(AlunosDestinatariosTD alunoDestinatario) {
		List<DataMap> dadosDestinatario = new ArrayList<DataMap>();
		StringBuilder consultaHQL = new StringBuilder()
			.append(" SELECT a.nomeCompleto AS nomeAluno ")
			.append(" FROM Aluno a ")
			.append(" WHERE a.codAluno = :alunoDestinatario ");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("alunoDestinatario", alunoDestinatario.getAluno());

		dadosDestinatario = repositorio.buscarJPQLMap(consultaHQL.toString(), pars);
		// The student must exist, because get(0) on an empty result throws.
		return dadosDestinatario.get(0);
	}

	private DataMap obterEmailAluno(AlunosDestinatariosTD alunoDestinatario) {
		List<DataMap> dadosDestinatario = new ArrayList<DataMap>();
		StringBuilder consultaHQL = new StringBuilder()
			.append(" SELECT a.pessoa.emailExterno AS email ")
			.append(" FROM Aluno a ")
			.append(" WHERE a.codAluno = :alunoDestinatario ");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("alunoDestinatario", alunoDestinatario.getAluno());

		dadosDestinatario = repositorio.buscarJPQLMap(consultaHQL.toString(), pars);
		return dadosDestinatario.get(0);
	}

	@Override
	@Transactional
	public void setSenhaPessoa(String senhaNaoCriptografada, Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "código da pessoa");

		// Encryption is done by the database function dbo.Crypt on the bound plain text, and
		// senha_alterada is set to 'S'.
		String sqlAtualizaSenhaPessoa = new StringBuilder()
			.append(" UPDATE    LY_PESSOA ")
			.append(" SET       SENHA_TAC = dbo.Crypt(:senhaNaoCriptografada), ")
			.append("           senha_alterada = 'S' ")
			.append(" WHERE     PESSOA = :codPessoa ").toString();

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("senhaNaoCriptografada", senhaNaoCriptografada);
		pars.put("codPessoa", codPessoa);

		repositorio.executaSQL(sqlAtualizaSenhaPessoa, pars);
	}

	@Override
	@Transactional
	public void setSenhaDocente(String senhaNaoCriptografada, Long codDocente) {
		Validacoes.validarCampoObrigatorio(codDocente, "código do docente");

		// Same as setSenhaPessoa, applied to the docente table.
		String sqlAtualizaSenhaPessoa = new StringBuilder()
			.append(" UPDATE    ly_docente ")
			.append(" SET       SENHA_DOL = dbo.Crypt(:senhaNaoCriptografada), ")
			.append("           SENHA_ALTERADA = 'S' ")
			.append(" WHERE     num_func = :codDocente ").toString();

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("senhaNaoCriptografada", senhaNaoCriptografada);
		pars.put("codDocente", codDocente);

		repositorio.executaSQL(sqlAtualizaSenhaPessoa, pars);
	}

	private static String converteSenhaParaHexadecimal(byte[] senhaCriptografada) {
		String senhaEmHexadecimal = "";

		for (byte b : senhaCriptografada) {
			int codigoAscii;

			// Maps a signed byte to 0–255 and writes two hex digits. Example: -1 becomes 255,
			// written "ff"; 10 becomes "a", padded to "0a".
			if (b >= 0) {
				codigoAscii = b;
			} else {
				codigoAscii = (int) (b) + 256;
			}

			String codigoHexa = Integer.toHexString(codigoAscii);

			if (codigoHexa.length() == 1) {
				char unicoCaractere = codigoHexa.charAt(0);
				codigoHexa = "0" + unicoCaractere;
			}

			senhaEmHexadecimal += codigoHexa;
		}

		return senhaEmHexadecimal;
	}

	@Override
	@Transactional
	public String getSenhaPessoa(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "código da pessoa");

		StringBuilder sqlBuscaSenhaPessoa = new StringBuilder()
			.append(" SELECT    dbo.decrypt(p.SENHA_TAC) as senhaCriptografada ")
			.append(" FROM      LY_Pessoa p ")
			.append(" WHERE     p.PESSOA = ? ");
		// Uses a raw JDBC connection from the repository with a positional parameter.
		Connection conexaoJDBC = repositorio.getConnection();
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;

		try {
			preparedStatement = conexaoJDBC.prepareStatement(sqlBuscaSenhaPessoa.toString());
			preparedStatement.setLong(1, codPessoa);
			resultSet = preparedStatement.executeQuery();

			// With no person row, next() returns false and getString throws SQLException, which is
			// reported as the invalid user or password message.
			resultSet.next();
			return resultSet.getString(1);
		} catch (SQLException e) {
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.autenticacao.usuario.senha.invalidos"));
		} finally {
			// The statement and the result set are closed in finally; errors while closing are
			// only printed.
			if (preparedStatement != null) {
				try {
					preparedStatement.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}

			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}

	}

	@Override
	public String getSenhaDocente(Long codDocente) {
		Validacoes.validarCampoObrigatorio(codDocente, "código do docente");

		StringBuilder sqlBuscaSenhaDocente = new StringBuilder()
			.append(" SELECT    dbo.decrypt(d.SENHA_DOL) as senhaCriptografada ")
			.append(" FROM      LY_Docente d ")
			.append(" WHERE     d.NUM_FUNC = :codDocente ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codDocente", codDocente);

		// A null or empty result means the docente has no password, and the method throws.
		String resultado = (String) repositorio.buscaPrimeiroCampoSql(sqlBuscaSenhaDocente.toString(), params);

		if (Validacoes.ehNullOuVazio(resultado)) {
			throw new LyceumException(MensagemLyceum.get("donline.docente.sem.senha"));
		}
		return resultado;
	}

	@Override
	@Transactional
	public Long obterPessoaAluno(String codAluno) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// Null when the student does not exist.
		Ly_aluno a = servicoAlunoDAO.obterAluno(codAluno);
		if (a != null) {
			return a.getPessoa();
		}

		return null;
	}

	@Override
	public List<DataMap> obterPessoasOnlineRelacionadasPessoaLogada(Long codPessoa){
		List<DataMap> pessoasOnlineRelacionadas = new ArrayList<DataMap>();

		if(codPessoa == null){
			return pessoasOnlineRelacionadas;
		}

		List<DataMap> alunosPessoa = listarAlunosPessoa(codPessoa);
		List<DataMap> pessoasRelacionadasVindasConsultaAluno = new ArrayList<DataMap>();

		// The flag is true when the person is a student themselves.
		if(alunosPessoa.isEmpty()){
			pessoasRelacionadasVindasConsultaAluno = servicoPermissaoOnLine.listaAlunosEResponsavelRelacionadosQuePodemSerAcessadosPeloResponsavel(codPessoa, false);
		}else{
			pessoasRelacionadasVindasConsultaAluno = servicoPermissaoOnLine.listaAlunosEResponsavelRelacionadosQuePodemSerAcessadosPeloResponsavel(codPessoa, true);
		}

		// Each row is reduced to codPessoa and a nomeCompleto taken from nomeCompletoAluno, and
		// duplicate maps are then removed.
		for(DataMap pessoa : pessoasRelacionadasVindasConsultaAluno){
			DataMap pessoaInserir = new DataMap();
			pessoaInserir.put("codPessoa",pessoa.get("codPessoa"));
			pessoaInserir.put("nomeCompleto", pessoa.get("nomeCompletoAluno"));

			pessoasOnlineRelacionadas.add(pessoaInserir);
		}

		return Formatador.removeDuplicatesDataMapList(pessoasOnlineRelacionadas);
	}

	private DataMap obterNomePessoa(Long codPessoa) {

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codPessoa", codPessoa);

		// Single-row JPQL returning the code and full name.
		return repositorio
				.buscarResultadoUnicoMap(new StringBuilder()
					.append(" SELECT   p.codPessoa as codPessoa, ")
					.append("          p.nomeCompleto as nomeCompleto ")
					.append(" FROM    Pessoa p ")
					.append(" WHERE   p.codPessoa = :codPessoa ")
					.toString(), parametros);
	}

	// Textos de até 100 caracteres voltam inteiros; os maiores são cortados nos
	// 95 primeiros caracteres seguidos de " ...". Quebras de linha são removidas.
	@Override
	public String truncarMensagemAviso(String texto) {
		// Null or empty text gives "(sem assunto)".
		if (texto != null && !texto.isEmpty()) {
			if (texto.length() < 101) {
				return texto.replace("\n", "").trim();
			} else {
				// Example: a 150-character text keeps characters 0 to 94. Line breaks are removed
				// from that part, it is trimmed and " ..." is added, giving at most 99 characters.
				return texto.substring(0, 95).replace("\n", "").trim().concat(" ...");
			}
		} else {
			return "(sem assunto)";
		}

	}

	@Override
	public boolean isPessoaPodeDarCiencia(Long codPessoa) {
		List<DataMap> alunosOnlineRelacionados = buscarAlunosOnlineRelacionados(codPessoa);

		for (DataMap aluno : alunosOnlineRelacionados) {
			List<DataMap> pessoasResponsavelPeloAluno = this.listarCodigoPessoaResponsavelPeloAluno(aluno.getString("codigoAluno"));
			for (DataMap pessoa : pessoasResponsavelPeloAluno) {
				// The responsible codes come back from native SQL as BigDecimal and are compared
				// as long values.
				if (codPessoa.equals(pessoa.getBigDecimal("codResponsavel").longValue())) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public List<DataMap> listarCodigoPessoaResponsavelPeloAluno(String codAluno) {
		// Legal responsibles are the relationship rows of the student's person with RESP_LEGAL =
		// 's'; PESSOA_PAPEL is the responsible.
		StringBuilder query = new StringBuilder()
				.append("    select r.PESSOA_PAPEL as codResponsavel ")
				.append("    from LY_RELACIONAMENTO_PESSOA r, LY_ALUNO a ")
				.append("    where r.PESSOA = a.pessoa ").append("    and   a.ALUNO = :codAluno ")
				.append("    and   r.RESP_LEGAL = 's' ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);

		return repositorio.buscarSqlMap(query.toString(), params);
	}

	@Override
	public String getCodRespFinanDaPessoaSeExistir(Long codPessoa, String codAluno, Short ano, Byte periodo) {
		List<DataMap> listaResponsavelFinanceiroDoAluno = buscaResponsavelFinanceiroDoAluno(codAluno, ano, periodo);

		for (DataMap responsavel : listaResponsavelFinanceiroDoAluno) {
			// Returns the first responsible code whose person code matches. Null when the person
			// is not a responsible of the student for that period.
			if (codPessoa.equals(responsavel.getLong("codPessoaResponsavelFinanceiro"))) {
				return responsavel.getString("codResponsavelFinanceiro");
			}
		}

		return null;
	}

	public List<DataMap> listarMailBox() {

		return null;
	}

	private void verificaPermiteAlterarPessoa(Long codPessoa, String codUsuario) {
		Valida_alteracao_pessoa.Params pars = new Valida_alteracao_pessoa.Params();
		pars.setP_pessoa(new BigDecimal(codPessoa));
		pars.setP_usuario(codUsuario);

		// The procedure answers through its parameters. Anything other than "S" in P_permite
		// throws the procedure's message.
		Valida_alteracao_pessoa.execute(repositorio, pars);
		if (!"S".equalsIgnoreCase(pars.getP_permite()))
			throw new LyceumException(pars.getP_mensagem());
	}

	@Override
	public Boolean jaExisteRgOuCertidaoNascimento(DataMap pessoa) {
		// True when another person has the same RG number, or the same certidão number, folha and
		// livro, all of them non-null.
		StringBuilder consulta = new StringBuilder();
		consulta.append(" SELECT pessoa, nome_compl ");
		consulta.append("   FROM ly_pessoa ");
		consulta.append("   WHERE (RG_NUM = :numeroRg OR (CERT_NASC_NUM = :numCert ");
		consulta.append("         AND CERT_NASC_NUM is not null ");
		consulta.append("         AND CERT_NASC_FOLHA=:folha ");
		consulta.append("         AND CERT_NASC_FOLHA is not null ");
		consulta.append("         AND CERT_NASC_LIVRO=:livro ");
		consulta.append("         AND CERT_NASC_LIVRO is not null)) AND pessoa <> :codPessoa");

		DataMap pars = new DataMap();
		pars.put("numeroRg",pessoa.get("rg.numero"));
		pars.put("numCert",pessoa.get("certidaoNascimento.numero"));
		pars.put("folha",pessoa.get("certidaoNascimento.folha"));
		pars.put("livro",pessoa.get("certidaoNascimento.livro"));
		pars.put("codPessoa",pessoa.get("codPessoa"));

		return repositorio.existeRegistroSql(consulta.toString(), pars);
	}

	public boolean validaCPFDuplicado(){

		S_valida_cpf_duplicado.Params parsEP = new S_valida_cpf_duplicado.Params();
		S_valida_cpf_duplicado.execute(repositorio, parsEP);

		// Only an explicit value other than "S" turns the check off; a null answer keeps it on.
		if(parsEP.getP_valida() != null && !parsEP.getP_valida().equals("S") ){
			return false;
		}
		return true;
	}

	@Override
	public boolean jaExisteCpf(String sCpf, Long codPessoa) {
		// With the duplicate check off, false is returned without a query. A null codPessoa
		// compares against every person.
		if( !validaCPFDuplicado() ){
			return false;
		}

		StringBuilder consulta = new StringBuilder();
		consulta.append(" SELECT pessoa ");
		consulta.append(" FROM ly_pessoa  ");
		consulta.append(" WHERE CPF = :numeroCPF ");
		consulta.append(" and (pessoa <> :codPessoa or :codPessoa is null )");


		DataMap pars = new DataMap();
		pars.put("numeroCPF",sCpf);
		pars.put("codPessoa",codPessoa);

		return repositorio.existeRegistroSql(consulta.toString(), pars);
	}

	@Override
	public Long existeRgOuCertidaoNascimento(DataMap pessoa) {

		Validacoes.validarCampoObrigatorio(pessoa, "Documentos");

		// Same matching rules as jaExisteRgOuCertidaoNascimento, but the map uses column names
		// (rg_num, cert_nasc_num and so on). The first matching person code is returned, or null.
		String consulta = new StringBuilder()
				.append(" SELECT pessoa FROM ly_pessoa ")
				.append("   WHERE (RG_NUM = :numeroRg OR (CERT_NASC_NUM = :numCert ")
				.append("     AND CERT_NASC_NUM is not null ")
				.append("     AND CERT_NASC_FOLHA=:folha AND CERT_NASC_FOLHA is not null ")
				.append("		AND CERT_NASC_LIVRO=:livro ")
				.append("		AND CERT_NASC_LIVRO is not null)) AND pessoa <> :codPessoa")
				.toString();

		DataMap pars = new DataMap();
		pars.put("numeroRg", pessoa.get("rg_num"));
		pars.put("numCert",pessoa.get("cert_nasc_num"));
		pars.put("folha",pessoa.get("cert_nasc_folha"));
		pars.put("livro",pessoa.get("cert_nasc_livro"));
		pars.put("codPessoa",pessoa.get("pessoa"));

		BigDecimal result = ((BigDecimal) repositorio.buscaPrimeiroCampoSql(consulta, pars));

		return result != null ? result.longValue() : null;
	}

	// Compara o endereço e o telefone residenciais informados com os gravados
	private Boolean alterouInformacoesDeEndereco(Pessoa p){

		// The stored row is read again. Nulls on both sides become "" and each field is compared
		// ignoring case. Example: "Rua A" against "RUA A" counts as unchanged.
		Pessoa pessoaAtual = repositorio.buscarPorId(p.getCodPessoa(), Pessoa.class);

		String paisAtual = "";
		String logradouroAtual = "";
		String bairroAtual = "";
		String numeroAtual = "";
		String complementoAtual = "";
		String codMunicipioAtual = "";
		String cepAtual = "";
		String telefoneAtual = "";

		// A null residential address or phone on either side compares as empty fields.
		if(pessoaAtual.getEnderecoResidencial() != null){
			paisAtual = Formatador.vaziaSeNull(pessoaAtual.getEnderecoResidencial().getPais());
			logradouroAtual = Formatador.vaziaSeNull(pessoaAtual.getEnderecoResidencial().getLogradouro());
			bairroAtual = Formatador.vaziaSeNull(pessoaAtual.getEnderecoResidencial().getBairro());
			numeroAtual = Formatador.vaziaSeNull(pessoaAtual.getEnderecoResidencial().getNumero());
			complementoAtual = Formatador.vaziaSeNull(pessoaAtual.getEnderecoResidencial().getComplemento());
			codMunicipioAtual = Formatador.vaziaSeNull(pessoaAtual.getEnderecoResidencial().getCodMunicipio());
			cepAtual = Formatador.vaziaSeNull(pessoaAtual.getEnderecoResidencial().getCep());
		}

		if(pessoaAtual.getTelefoneResidencial() != null){
			telefoneAtual = Formatador.vaziaSeNull(pessoaAtual.getTelefoneResidencial().getNumeroCompleto());
		}

		String pais = "";
		String logradouro = "";
		String bairro = "";
		String numero = "";
		String complemento = "";
		String codMunicipio = "";
		String cep = "";
		String telefone = "";

		if(p.getEnderecoResidencial() != null){
			pais = Formatador.vaziaSeNull(p.getEnderecoResidencial().getPais());
			logradouro = Formatador.vaziaSeNull(p.getEnderecoResidencial().getLogradouro());
			bairro = Formatador.vaziaSeNull(p.getEnderecoResidencial().getBairro());
			numero = Formatador.vaziaSeNull(p.getEnderecoResidencial().getNumero());
			complemento = Formatador.vaziaSeNull(p.getEnderecoResidencial().getComplemento());
			codMunicipio = Formatador.vaziaSeNull(p.getEnderecoResidencial().getCodMunicipio());
			cep = Formatador.vaziaSeNull(p.getEnderecoResidencial().getCep());
		}

		if(p.getTelefoneResidencial() != null){
			telefone = Formatador.vaziaSeNull(p.getTelefoneResidencial().getNumeroCompleto());
		}

		if(paisAtual.equalsIgnoreCase(pais) &&
			logradouroAtual.equalsIgnoreCase(logradouro) &&
			bairroAtual.equalsIgnoreCase(bairro) &&
			numeroAtual.equalsIgnoreCase(numero) &&
			complementoAtual.equalsIgnoreCase(complemento) &&
			codMunicipioAtual.equalsIgnoreCase(codMunicipio) &&
			cepAtual.equalsIgnoreCase(cep) &&
			telefoneAtual.equalsIgnoreCase(telefone)){
			return false;
		}

		return true;

	}
	
	private Boolean alterouInformacoesDeEndereco(Ly_pessoa p){
		Validacoes.validarCampoObrigatorio(p, "Endereço Pessoa");
		// Same comparison for Ly_pessoa, with the phone DDD added; the record must not be null.
		Ly_pessoa pessoaAtual = repositorio.buscarPorId(p.getPessoa(), Ly_pessoa.class);

		String paisAtual = "";
		String logradouroAtual = "";
		String bairroAtual = "";
		String numeroAtual = "";
		String complementoAtual = "";
		String codMunicipioAtual = "";
		String cepAtual = "";
		String dddFoneAtual = "";
		String telefoneAtual = "";

		paisAtual = Formatador.vaziaSeNull(pessoaAtual.getEnd_pais());
		logradouroAtual = Formatador.vaziaSeNull(pessoaAtual.getEndereco());
		bairroAtual = Formatador.vaziaSeNull(pessoaAtual.getBairro());
		numeroAtual = Formatador.vaziaSeNull(pessoaAtual.getEnd_num());
		complementoAtual = Formatador.vaziaSeNull(pessoaAtual.getEnd_compl());
		codMunicipioAtual = Formatador.vaziaSeNull(pessoaAtual.getEnd_municipio());
		cepAtual = Formatador.vaziaSeNull(pessoaAtual.getCep());
		dddFoneAtual = Formatador.vaziaSeNull(pessoaAtual.getDdd_fone());
		telefoneAtual = Formatador.vaziaSeNull(pessoaAtual.getFone());

		String pais = "";
		String logradouro = "";
		String bairro = "";
		String numero = "";
		String complemento = "";
		String codMunicipio = "";
		String cep = "";
		String dddFone = "";
		String telefone = "";

		pais =Formatador.vaziaSeNull(p.getEnd_pais());
		logradouro =Formatador.vaziaSeNull( p.getEndereco());
		bairro = Formatador.vaziaSeNull(p.getBairro());
		numero = Formatador.vaziaSeNull(p.getEnd_num());
		complemento = Formatador.vaziaSeNull(p.getEnd_compl());
		codMunicipio = Formatador.vaziaSeNull(p.getEnd_municipio());
		cep = Formatador.vaziaSeNull(p.getCep());
		dddFone = Formatador.vaziaSeNull(p.getDdd_fone());
		telefone = Formatador.vaziaSeNull(p.getFone());

		if (paisAtual.equalsIgnoreCase(pais)
				&& logradouroAtual.equalsIgnoreCase(logradouro)
				&& bairroAtual.equalsIgnoreCase(bairro)
				&& numeroAtual.equalsIgnoreCase(numero)
				&& complementoAtual.equalsIgnoreCase(complemento)
				&& codMunicipioAtual.equalsIgnoreCase(codMunicipio)
				&& cepAtual.equalsIgnoreCase(cep)
				&& telefoneAtual.equalsIgnoreCase(telefone)
				&& dddFoneAtual.equalsIgnoreCase(dddFone)) {
			return false;
		} else {
			return true;
		}
	}
	
	private void alterarEnderecoDasPessoasRelacionadas(Pessoa pessoaAlterada, String codUsuario){
		// One Endereco and one Telefone are built from the changed person and set on every related
		// person.
		Endereco enderecoNovo = new Endereco();
		enderecoNovo.setBairro(pessoaAlterada.getEnderecoResidencial().getBairro());
		enderecoNovo.setCep(pessoaAlterada.getEnderecoResidencial().getCep());
		enderecoNovo.setCodMunicipio(pessoaAlterada.getEnderecoResidencial().getCodMunicipio());
		enderecoNovo.setComplemento(pessoaAlterada.getEnderecoResidencial().getComplemento());
		enderecoNovo.setLogradouro(pessoaAlterada.getEnderecoResidencial().getLogradouro());
		enderecoNovo.setNumero(pessoaAlterada.getEnderecoResidencial().getNumero());
		enderecoNovo.setPais(pessoaAlterada.getEnderecoResidencial().getPais());
		
		Telefone telefoneNovo = new Telefone();
		telefoneNovo.setNumeroCompleto(pessoaAlterada.getTelefoneResidencial().getNumeroCompleto());
		
		// Relationship rows give the related person's code under pessoa_papel.
		List<DataMap> relacionados = servicoRelacionamento.listarRelacionamentosDaPessoa(pessoaAlterada.getCodPessoa(), null, null);
		for (DataMap pessoaRelacionadaMap : relacionados) {
			BigDecimal codPessoaBd = pessoaRelacionadaMap.getBigDecimal("pessoa_papel");
			Pessoa pessoaRelacionada = repositorio.buscarPorId(codPessoaBd.longValue(), Pessoa.class);
			repositorio.detatch(pessoaRelacionada);
			pessoaRelacionada.setEnderecoResidencial(enderecoNovo);
			pessoaRelacionada.setTelefoneResidencial(telefoneNovo);
			// The responsible is cleared before validation, so the related person's responsible
			// data is not validated.
			pessoaRelacionada.setResponsavel(null);
			
			repositorio.detatch(pessoaRelacionada);
			
			// Each related person is validated as a secretaria update. A failure throws with the
			// related person's name before the message, and related people handled earlier in the
			// loop may already be merged and flushed.
			try {
				validaPessoa(pessoaRelacionada, TipoValidacao.atualizacao, TipoAplicacao.secretaria, codUsuario);
			} catch (LyceumException e) {
				throw new LyceumException(MensagemLyceum.getReplace("secretaria.atendimento.alterarPessoa.alterarEnderecoRelacionados.excecao.na.validacao", pessoaRelacionada.getNomeCompleto()) + e.getMessage());
			}
			
			repositorio.merge(pessoaRelacionada);
			repositorio.flush();
		}
		
	}	
	
	private void alterarEnderecoDasPessoasRelacionadas(Ly_pessoa pessoaAlterada) {
		String bairro = pessoaAlterada.getBairro();
		String cep = pessoaAlterada.getCep();
		String municipio = pessoaAlterada.getEnd_municipio();
		String complemento = pessoaAlterada.getEnd_compl();
		String endereco = pessoaAlterada.getEndereco();
		String numero = pessoaAlterada.getEnd_num();
		String pais = pessoaAlterada.getEnd_pais();
		String dddFone = pessoaAlterada.getDdd_fone();
		String telefone = pessoaAlterada.getFone();
		String dddFax = pessoaAlterada.getDdd_fax_res();
		String fax = pessoaAlterada.getFax_res();
		String dddCelular = pessoaAlterada.getDdd_fone_celular();
		String celular = pessoaAlterada.getCelular();
		String dddFoneRecado = pessoaAlterada.getDdd_fone_recado();
		String fone_recados = pessoaAlterada.getFone_recados();
	
		List<DataMap> relacionados = servicoRelacionamento.listarRelacionamentosDaPessoa(pessoaAlterada.getPessoa(), null, null);
		for (DataMap pessoaRelacionadaMap : relacionados) {
			BigDecimal codPessoaBd = pessoaRelacionadaMap.getBigDecimal("pessoa_papel");
			Ly_pessoa pessoaRelacionadaOld = repositorio.buscarPorId(codPessoaBd.longValue(), Ly_pessoa.class);
			Ly_pessoa pessoaRelacionada = new Ly_pessoa();
			// The new record starts as a copy of the stored one, so only the address and phone
			// fields change; the DAO receives both records.
			pessoaRelacionada.putAll(pessoaRelacionadaOld);
			pessoaRelacionada.setBairro(bairro);
			pessoaRelacionada.setCep(cep);
			pessoaRelacionada.setEnd_municipio(municipio);
			pessoaRelacionada.setEnd_compl(complemento);
			pessoaRelacionada.setEndereco(endereco);
			pessoaRelacionada.setEnd_num(numero);
			pessoaRelacionada.setEnd_pais(pais);
			pessoaRelacionada.setDdd_fone(dddFone);
			pessoaRelacionada.setFone(telefone);
			pessoaRelacionada.setDdd_fax_res(dddFax);
			pessoaRelacionada.setFax_res(fax);
			pessoaRelacionada.setDdd_fone_celular(dddCelular);
			pessoaRelacionada.setCelular(celular);
			pessoaRelacionada.setDdd_fone_recado(dddFoneRecado);
			pessoaRelacionada.setFone_recados(fone_recados);
			
			servicoPessoaDAO.alterar(pessoaRelacionadaOld, pessoaRelacionada);	
		} 		
	}	
	
	private void alterarEnderecoECpfResponsavelFinanceiro(Pessoa pessoaAlterada, String codUsuario) {
		String codRespFinanceiro = servicoResponsavelFinanceiro.obterCodResponsavelFinanceiroPorCodPessoa(pessoaAlterada.getCodPessoa());
		if(Validacoes.ehNullOuVazio(codRespFinanceiro)) {
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.responsavel.financeiro.responsavel.financeiro.nao.encontrado"));
		}
		// The responsible record is detached before the copy, then converted to a map and handed
		// to the financial-responsible service, which performs the write.
		Ly_resp_finan respFinan = repositorio.buscarPorId(codRespFinanceiro, Ly_resp_finan.class);

		repositorio.detatch(respFinan);

		respFinan.setEndereco(pessoaAlterada.getEnderecoResidencial().getLogradouro());
		respFinan.setEnd_num(pessoaAlterada.getEnderecoResidencial().getNumero());
		respFinan.setEnd_municipio(pessoaAlterada.getEnderecoResidencial().getCodMunicipio());
		respFinan.setBairro(pessoaAlterada.getEnderecoResidencial().getBairro());
		respFinan.setEnd_compl(pessoaAlterada.getEnderecoResidencial().getComplemento());
		respFinan.setCep(pessoaAlterada.getEnderecoResidencial().getCep());
		// The person's CPF also becomes the CPF titular.
		respFinan.setCpf_titular(pessoaAlterada.getCpf());
		DataMap respFinanMap = ConversorMapEntidade.entidadeParaMap(respFinan);
		servicoResponsavelFinanceiro.alterarResponsavelFinanceiro(respFinanMap);
	}

	private void alterarEnderecoECpfResponsavelFinanceiro(Ly_pessoa pessoaAlterada){
		String codRespFinanceiro = servicoResponsavelFinanceiro.obterCodResponsavelFinanceiroPorCodPessoa(pessoaAlterada.getPessoa());
		if(Validacoes.ehNullOuVazio(codRespFinanceiro)) {
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.responsavel.financeiro.responsavel.financeiro.nao.encontrado"));
		}
		// Same copy for Ly_pessoa, without detaching the loaded record.
		Ly_resp_finan respFinan = repositorio.buscarPorId(codRespFinanceiro, Ly_resp_finan.class);
		respFinan.setEndereco(pessoaAlterada.getEndereco());
		respFinan.setEnd_num(pessoaAlterada.getEnd_num());
		respFinan.setEnd_municipio(pessoaAlterada.getEnd_municipio());
		respFinan.setBairro(pessoaAlterada.getBairro());
		respFinan.setEnd_compl(pessoaAlterada.getEnd_compl());
		respFinan.setCep(pessoaAlterada.getCep());	
		respFinan.setCpf_titular(pessoaAlterada.getCpf());
		DataMap respFinanMap = ConversorMapEntidade.entidadeParaMap(respFinan);
		
		servicoResponsavelFinanceiro.alterarResponsavelFinanceiro(respFinanMap);
	}
	
	
	private void alterarDadosDocente(Ly_pessoa dadosPessoa, Long codDocente){
		DataMap docenteMap = new DataMap();
		docenteMap.put("numFunc", codDocente);
		docenteMap.put("nomeCompleto",dadosPessoa.getNome_compl());
		docenteMap.put("nomeAbreviado",dadosPessoa.getNome_abrev());
		docenteMap.put("dataNascimento",dadosPessoa.getDt_nasc());
		// Any sexo other than "M" becomes Feminino; the value must not be null.
		docenteMap.put("sexo",dadosPessoa.getSexo().equals("M") ? SexoEnum.Masculino: SexoEnum.Feminino);
		docenteMap.put("estadoCivil",dadosPessoa.getEst_civil());
		docenteMap.put("endereco",dadosPessoa.getEndereco());
		docenteMap.put("enderecoNumero",dadosPessoa.getEnd_num());
		docenteMap.put("enderecoComplemento",dadosPessoa.getEnd_compl());
		docenteMap.put("bairro",dadosPessoa.getBairro());
		docenteMap.put("municipio",dadosPessoa.getEnd_municipio());
		docenteMap.put("cep",dadosPessoa.getCep());
		docenteMap.put("telefone",dadosPessoa.getFone());
		docenteMap.put("celular",dadosPessoa.getCelular());
		docenteMap.put("faxResidencial", dadosPessoa.getFax_res());
		docenteMap.put("paisResidencial",dadosPessoa.getEnd_pais());
		docenteMap.put("nomeEmpresa",dadosPessoa.getNome_empresa());
		docenteMap.put("enderecoEmpresa",dadosPessoa.getEndcom());
		docenteMap.put("enderecoEmpresaNumero",dadosPessoa.getEndcom_num());
		docenteMap.put("enderecoEmpresaComplemento",dadosPessoa.getEndcom_compl());
		docenteMap.put("enderecoEmpresaBairro",dadosPessoa.getEndcom_bairro());
		docenteMap.put("enderecoEmpresaCEP",dadosPessoa.getEndcom_cep());
		docenteMap.put("telefoneEmpresa",dadosPessoa.getFone_com());
		docenteMap.put("faxEmpresa",dadosPessoa.getFax());
		docenteMap.put("tipoDocumento",dadosPessoa.getRg_tipo());
		docenteMap.put("numeroDocumento",dadosPessoa.getRg_num());
		docenteMap.put("emissorDocumento",dadosPessoa.getRg_emissor());
		docenteMap.put("ufDocumento",dadosPessoa.getRg_uf());
		docenteMap.put("dataExpedicaoDocumento",dadosPessoa.getRg_dtexp());
		docenteMap.put("cpf",dadosPessoa.getCpf());
		docenteMap.put("numeroCarteiraProfissional",dadosPessoa.getCprof_num());
		docenteMap.put("serieCarteiraProfissional",dadosPessoa.getCprof_serie());
		docenteMap.put("dataExpedicaoCarteiraProfissional",dadosPessoa.getCprof_dtexp());
		docenteMap.put("ufCarteiraProfissional",dadosPessoa.getCprof_uf());
		docenteMap.put("emailInstuicaoDeEnsino",dadosPessoa.getMailbox());
		docenteMap.put("emailExterno",dadosPessoa.getE_mail());
		// The docente service performs the change with the map built here.
		servicoDocente.alterarDocente(docenteMap);
	}
	
	private Boolean naoPermiteAlterarCodPessoa(){
		Opcoes opcoesDaUnidade = servicoOpcoes.obtemOpcoes(null, null);
	
		// Returns the bloquearPessoa option from the options read with no unit.
		return opcoesDaUnidade.getBloquearPessoa();
	}
	
	private void podeAlterarNomePaiEMae(Pessoa pessoaAlterada, ArrayList<String> mensagens){
		Boolean possuiPaiRelacionado = Boolean.valueOf(false);
		Boolean possuiMaeRelacionado = Boolean.valueOf(false);
		
		List<DataMap> relacionados = servicoRelacionamento.listarRelacionamentosDaPessoa(pessoaAlterada.getCodPessoa(), null, null);
		
		// Checked only when the person has relationships. Names are compared ignoring case, with
		// null treated as empty, and only the first difference is reported, father before mother.
		if(Validacoes.validarListaNaoNulaNemVazia(relacionados)){
			for (DataMap pessoaRelacionadaMap : relacionados) {
				String papelRelacionamento = pessoaRelacionadaMap.getString("papel");
				// Role texts containing pai mark a father; those containing mãe or mae mark a
				// mother.
				if(papelRelacionamento.contains("pai")){
					possuiPaiRelacionado = Boolean.valueOf(true);
				}else if(papelRelacionamento.contains("mãe") || papelRelacionamento.contains("mae")){
					possuiMaeRelacionado = Boolean.valueOf(true);
				}
			} 
			Pessoa pessoaAtual = repositorio.buscarPorId(pessoaAlterada.getCodPessoa(), Pessoa.class);
			String nomePaiAtual = Formatador.vaziaSeNull(pessoaAtual.getNomePai());
			String nomeMaeAtual = Formatador.vaziaSeNull(pessoaAtual.getNomeMae());
			String nomePai = Formatador.vaziaSeNull(pessoaAlterada.getNomePai());
			String nomeMae = Formatador.vaziaSeNull(pessoaAlterada.getNomeMae());
			
			if(!nomePaiAtual.equalsIgnoreCase(nomePai)){
				mensagens.add(MensagemLyceum.get("secretaria.atendimento.alterarPessoa.alterarNomePai.nao.pode"));
			}else if(!nomeMaeAtual.equalsIgnoreCase(nomeMae)){
				mensagens.add(MensagemLyceum.get("secretaria.atendimento.alterarPessoa.alterarNomeMae.nao.pode"));
			}
		}
	}
	
	@Override
	public List<DataMap> listarDadosDosAlunosAssociadosAPessoa(Long codPessoa, String codAluno) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");
		// Lists the person's students with course and physical-unit names.
		StringBuilder consulta = new StringBuilder(
				"select distinct "
						+ " a1.aluno, "
						+ "   a1.ano_ingresso, "
						+ "  a1.anoconcl_2g, "
						+ "   a1.curso, "
						+ "   a1.dt_ingresso, "
						+ "   a1.nome_compl, "
						+ " a1.nome_abrev, "
						+ "   a1.sit_aprov, "
						+ "   a1.pessoa, "
						+ "   a1.turno, "
						+ "   a1.curriculo, "
						+ " a1.serie, "
						+ "   a1.unidade_fisica, "
						+ "   a1.turma_pref, "
						+ "   a1.sit_aluno, "
						+ " u.nome_comp, "
						+ "  c.nome as nomecurso "
						+ " from "
						+ " ly_aluno a1 "
						+ " join ly_curso c on c.curso = a1.curso "
						+ " left join ly_unidade_fisica u "
						+ " on a1.unidade_fisica = u.unidade_fis "
						+ " where (select count(a2.aluno) as qtd "
						+ " from ly_aluno a2 where a2.aluno = a1.aluno "
						+ " group by a2.pessoa"
						+ " having count(a2.aluno) > 0) > 0 "
						+ " and a1.curso = c.curso "
						+ " and a1.pessoa = :codPessoa ");
		DataMap params = new DataMap();
		params.put("codPessoa", codPessoa);
		
		// A given codAluno is left out of the list.
		if(!Validacoes.ehNullOuVazio(codAluno)){
			consulta.append(" AND a1.ALUNO <> :codAluno ");
			params.put("codAluno", codAluno);
		}
		return repositorio.buscarSqlMap(consulta.toString(), params);		
	}
	/**
	 * Obtêm o Código da Pessoa pelo CPF.
	 * 
	 * @param cpf CPF da pessoa procurada
	 * @return Código da Pessoa. Null se não existir uma pessoa cadastrada com o CPF informado.
	 */
	@Override
	public Long obterCodigoPessoaPorCPF(String cpf) {
		if(cpf == null) {
			return null;
		}
		
		String consulta = "SELECT PESSOA as pessoa FROM LY_PESSOA WHERE CPF = :cpf ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cpf", cpf);
		
		// Single-row lookup by CPF; null when no person has it.
		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		return itemMap == null ? null : itemMap.getLong("pessoa");
	}

	@Override
	public Long obterCodigoPessoaPorEmail(String email) {
		if(email == null) {
			return null;
		}
		
		String consulta = "SELECT PESSOA as pessoa FROM LY_PESSOA WHERE E_MAIL = :email ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("email", email);
		
		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		return itemMap == null ? null : itemMap.getLong("pessoa");
	}

	@Override
	public String obterCodigoAlunoPorCPF(String cpf) {
		// A null CPF gives an empty string, and so does a CPF with no student; otherwise the first
		// student found is returned.
		if(cpf == null) {
			return "";
		}
		
		StringBuilder consultaObterCodigoAluno = new StringBuilder(
	            " SELECT "
	            + "  a.aluno "
	            + " FROM "
	            + "    ly_aluno a, ly_pessoa p "
	            + " WHERE "
	            + "   p.CPF = :cpf "
	            + " AND "
	            + "     a.PESSOA = p.PESSOA "
        );
		
		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("cpf", cpf);
		String codigoAluno = (String) repositorio.buscaPrimeiroCampoSql(consultaObterCodigoAluno.toString(), parametrosConsulta);
		
		return codigoAluno == null ? "" : codigoAluno;
	}

	@Override
	public String obterCodigoAlunoPorEmail(String emailMailBox) {
		
		// Same as the CPF lookup, matching the mailbox column instead.
		if(emailMailBox == null) {
			return "";
		}
		
		StringBuilder consultaObterCodigoAluno = new StringBuilder(
	            " SELECT "
	            + "  a.aluno "
	            + " FROM "
	            + "    ly_aluno a, ly_pessoa p "
	            + " WHERE "
	            + "   p.mailbox = :emailMailBox "
	            + " AND "
	            + "     a.PESSOA = p.PESSOA "
        );
		
		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("emailMailBox", emailMailBox);
		String codigoAluno = (String) repositorio.buscaPrimeiroCampoSql(consultaObterCodigoAluno.toString(), parametrosConsulta);
		
		return codigoAluno == null ? "" : codigoAluno;
	}

	@Override
	public List<DataMap> listarBairros(String codCidade, String bairro, QueryAttributes queryAttributes) {
		// With both inputs null an empty list is returned without a query. The district name is
		// searched as %value%.
		if (codCidade == null && bairro == null) {
			return new ArrayList<DataMap>();
		}
		String consulta = " select b.bairro as bairro, b.nome as nomeBairro, m.nome as nomeMunicipio "
				+ "  from hd_bairro b inner join hd_municipio m on b.municipio = m.municipio "
				+ "  where (:codCidade is null or b.municipio = :codCidade) "
				+ "  and (:bairro is null or b.nome like :bairro) ";
		Map<String, Object> params = new HashMap<>();
		params.put("codCidade", codCidade);
		params.put("bairro", bairro == null ? null : "%" + bairro + "%");
		return repositorio.buscarSqlMap(consulta, params, queryAttributes);
	}

	@Override
	public Boolean verificaObitoPessoa(String aluno) {
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		// True when the student's person has a death date.
		String consulta = " select p.dt_falecimento " + " from ly_pessoa p inner join ly_aluno a "
				+ " on p.pessoa = a.pessoa " + " where p.dt_falecimento is not null "
				+ " and a.aluno = :aluno";
		Map<String, Object> params = new HashMap<>();
		params.put("aluno", aluno);
		List<DataMap> retorno = repositorio.buscarSqlMap(consulta, params);
		if (!Validacoes.ehNullOuVazio(retorno)) {
			return true;
		}
		return false;
	}

	@Override
	public Long buscarDocentePelaPessoa(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");
		String consulta = " select num_func from ly_docente " + "where pessoa = :codPessoa ";
		Map<String, Object> params = new HashMap<>();
		params.put("codPessoa", codPessoa);
		// The native query result comes as BigDecimal; null when the person is not a docente.
		BigDecimal retorno = (BigDecimal) repositorio.buscaPrimeiroCampoSql(consulta, params);
		return retorno == null ? null : retorno.longValue();
	}

	@Override
	public List<DataMap> listarPessoaEAluno(Long codPessoa, String cpf, String nomeCompleto, String email, String nomeAbreviado,
			String paisNascimento, String nacionalidade, String nomeDoPai, SexoEnum sexo, String estadoCivil,
			String rgNumero, Date dataNasc, String unidadeEnsino, String unidadeFisica, String curso, String turno,
			String curriculo, Short serie, String turma, QueryAttributes queryAttributes) {
		// The left joins keep people without a student. Any student filter then drops them,
		// because a null column fails the match.
		String consulta = "select p.PESSOA, a.ALUNO, p.CPF, p.NOME_COMPL, p.NOME_ABREV, p.PAIS_NASC, p.NACIONALIDADE, "
				+ "p.NOME_PAI, p.SEXO, p.EST_CIVIL, p.RG_NUM, p.DT_NASC, p.E_MAIL, a.TURNO, a.CURRICULO, "
				+ "a.SERIE, ue.NOME_COMP as NOME_UNIDADE_ENSINO, uf.NOME_COMP as NOME_UNIDADE_FISICA, "
				+ "cur.NOME as NOME_CURSO, tur.DESCRICAO as NOME_TURNO from LY_PESSOA p "
				+ "left join LY_ALUNO a on a.pessoa = p.pessoa " + "left join LY_UNIDADE_FISICA uf "
				+ "on a.UNIDADE_FISICA = uf.UNIDADE_FIS " + "left join LY_CURSO cur on a.CURSO = cur.CURSO "
				+ "left join LY_UNIDADE_ENSINO ue on cur.FACULDADE = ue.UNIDADE_ENS "
				+ "left join LY_TURNO tur on a.TURNO = tur.TURNO "
				+ "where (((:codPessoa is not null) and (p.PESSOA = :codPessoa)) or (:codPessoa is null)) "
				+ "and (((:cpf is not null) and (p.CPF = :cpf)) or (:cpf is null)) "
				+ "and  (((:nomeCompleto is not null) and (p.NOME_COMPL like :nomeCompleto)) or (:nomeCompleto is null)) "
				+ "and (((:nomeAbreviado is not null) and (p.NOME_ABREV like :nomeAbreviado)) or (:nomeAbreviado is null)) "
				+ "and (((:paisNascimento is not null) and (p.PAIS_NASC like :paisNascimento)) or (:paisNascimento is null)) "
				+ "and  (((:nacionalidade is not null) and (p.NACIONALIDADE like :nacionalidade)) or (:nacionalidade is null)) "
				+ "and (((:nomeDoPai is not null) and (p.NOME_PAI like :nomeDoPai)) or (:nomeDoPai is null)) "
				+ "and (((:sexo is not null) and (p.SEXO = :sexo)) or (:sexo is null)) "
				+ "and (((:estadoCivil is not null) and (p.EST_CIVIL = :estadoCivil)) or (:estadoCivil is null)) "
				+ "and (((:rgNumero is not null) and (p.RG_NUM like :rgNumero)) or (:rgNumero is null)) "
				+ "and (((:dataNasc is not null) and (p.DT_NASC = :dataNasc)) or (:dataNasc is null)) "
				+ "and (((:email is not null) and ((p.E_MAIL like :email) or (p.MAILBOX like :email) "
				+ "or (p.E_MAIL_COM like :email) or (p.E_MAIL_INTERNO like :email))) or (:email is null)) "
				+ "and (((:unidadeEnsino is not null) and (cur.FACULDADE = :unidadeEnsino)) or (:unidadeEnsino is null)) "
				+ "and (((:unidadeFisica is not null) and (a.UNIDADE_FISICA = :unidadeFisica)) or (:unidadeFisica is null)) "
				+ "and (((:curso is not null) and (a.CURSO = :curso)) or (:curso is null)) "
				+ "and (((:turno is not null) and (a.TURNO = :turno)) or (:turno is null)) "
				+ "and (((:curriculo is not null) and (a.CURRICULO = :curriculo)) or (:curriculo is null)) "
				+ "and (((:serie is not null) and (a.SERIE = :serie)) or (:serie is null)) "
				+ "and (:turma is null or a.turma_pref = :turma) ";
		List<DataMap> listaPessoasEAlunos = new ArrayList<DataMap>();
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codPessoa", Validacoes.ehNullOuVazio(codPessoa) ? null : codPessoa);
		pars.put("nomeCompleto", Validacoes.ehNullOuVazio(nomeCompleto) ? null : "%" + nomeCompleto + "%");
		pars.put("cpf", Validacoes.ehNullOuVazio(cpf) ? null : cpf);
		pars.put("email", Validacoes.ehNullOuVazio(email) ? null : "%" + email + "%");
		pars.put("paisNascimento", Validacoes.ehNullOuVazio(paisNascimento) ? null : paisNascimento);
		// The prefix and contains patterns follow listarPessoas, and turma matches the student's
		// preferred class.
		pars.put("nomeAbreviado", Validacoes.ehNullOuVazio(nomeAbreviado) ? null : nomeAbreviado + "%");
		pars.put("nacionalidade", Validacoes.ehNullOuVazio(nacionalidade) ? null : nacionalidade + "%");
		pars.put("nomeDoPai", Validacoes.ehNullOuVazio(nomeDoPai) ? null : nomeDoPai + "%");
		pars.put("sexo", Validacoes.ehNullOuVazio(sexo) ? null : sexo.toString());
		pars.put("estadoCivil", Validacoes.ehNullOuVazio(estadoCivil) ? null : estadoCivil.toString());
		pars.put("rgNumero", Validacoes.ehNullOuVazio(rgNumero) ? null : rgNumero + "%");
		pars.put("dataNasc", Validacoes.ehNullOuVazio(dataNasc) ? null : dataNasc);
		pars.put("unidadeEnsino", Validacoes.ehNullOuVazio(unidadeEnsino) ? null : unidadeEnsino);
		pars.put("unidadeFisica", Validacoes.ehNullOuVazio(unidadeFisica) ? null : unidadeFisica);
		pars.put("curso", Validacoes.ehNullOuVazio(curso) ? null : curso);
		pars.put("turno", Validacoes.ehNullOuVazio(turno) ? null : turno);
		pars.put("curriculo", Validacoes.ehNullOuVazio(curriculo) ? null : curriculo);
		pars.put("serie", Validacoes.ehNullOuVazio(serie) ? null : serie);
		pars.put("turma", Validacoes.ehNullOuVazio(turma) ? null : turma);
		listaPessoasEAlunos = repositorio.buscarSqlMap(consulta.toString(), pars, queryAttributes);
		return listaPessoasEAlunos;
	}

	@Override
	@Transactional
	public DataMap enviarEmailAvisosParaAlunos(Long docenteRemetente, List<AlunosDestinatariosTD> alunosDestinatarios,
			Date dataInicio, Date dataFim, String assunto, String mensagem, boolean enviarAvisos, boolean enviarEmail,
			Ly_aviso_anexo anexoAviso, String usuario, Boolean ehDocente) {
		DataMap retornoMap = new DataMap();
		// A null or empty student list throws, and so does a request with neither avisos nor
		// e-mail.
		if (alunosDestinatarios != null && !alunosDestinatarios.isEmpty()) {
			if (!enviarAvisos && !enviarEmail) {
				throw new LyceumException(MensagemLyceum.get("donline.avisos.tipo.mensagem.nao.selecionado"));
			}
			Long lote = null;
			// A lot number is drawn only when avisos are sent, and it is returned under lote.
			if (enviarAvisos) {
				lote = geraNumeroLoteAviso();
				retornoMap.put("lote", lote);
			}
			// The attachment is inserted once, before the loop, and shared by every aviso of the
			// lot.
			if (!Validacoes.ehNullOuVazio(anexoAviso)) {
				servicoAvisoAnexoDAO.incluir(anexoAviso);
			}
			for (AlunosDestinatariosTD alunoDestinatario : alunosDestinatarios) {
				if (enviarAvisos) {
					Long codAviso = enviarAvisosParaAlunos(alunoDestinatario, dataInicio, dataFim, mensagem, anexoAviso,
							lote, usuario, ehDocente);
					// min_aviso holds the first aviso code created, which the send process stores
					// as its key.
					if (retornoMap.getLong("min_aviso") == null) {
						retornoMap.put("min_aviso", codAviso);
					}
				}
				if (enviarEmail) {
					// With a docente the docente path is used, and it throws for a student without
					// e-mail. Otherwise the secretaria path is used, and it skips such a student.
					if (!Validacoes.ehNullOuVazio(docenteRemetente)) {
						enviarEmailDocenteParaAlunos(docenteRemetente, alunoDestinatario, assunto, mensagem);
					} else {
						enviarEmailSecretariaParaAlunos(alunoDestinatario, assunto, mensagem);
					}
				}

			}
			// The confirmation goes out once, after the loop; the secretaria version does nothing.
			if (enviarEmail) {
				if (!Validacoes.ehNullOuVazio(docenteRemetente)) {
					enviarEmailConfirmacaoDocente(docenteRemetente, alunosDestinatarios, assunto, mensagem);
				} else {
					enviarEmailConfirmacaoFuncionarioSecretaria(alunosDestinatarios, assunto, mensagem);
				}
			}
			return retornoMap;
		} else {
			throw new LyceumException(MensagemLyceum.get("donline.avisos.alunos.nao.selecionados"));
		}
	}

	// Não realiza nenhuma ação.
	public void enviarEmailConfirmacaoFuncionarioSecretaria(List<AlunosDestinatariosTD> alunosEnviados,
			String assunto, String mensagem) {
	}

	public void enviarEmailSecretariaParaAlunos(AlunosDestinatariosTD alunoDestinatario, String assunto,
			String mensagem) {
		validarCamposObrigatoriosEmailSecretaria(assunto, mensagem);
		EmailLoteTD dadosEnvioEmail = new EmailLoteTD();
		// The institution e-mail from the options serves as both sender address and sender name.
		Ly_opcoes lyOpcoes = servicoOpcoes.obterOpcoes(null, null);
		dadosEnvioEmail.setAssunto(assunto);
		dadosEnvioEmail.setMensagem(mensagem);
		dadosEnvioEmail.setEhRetornoDaTelaEnvio(false);
		dadosEnvioEmail.setEmailRemetente(lyOpcoes.getInstituicaoemail());
		dadosEnvioEmail.setNomeRemetente(lyOpcoes.getInstituicaoemail());
		// The user comes from the current request's principal, so this needs a request context.
		HadesPrincipal p = (HadesPrincipal) (Object) Globals.getRequestPrincipal();
		String usuario = p.getUsuario();
		dadosEnvioEmail.setUsuario(usuario);
		EmailLoteDestTD emailLoteDestTD = new EmailLoteDestTD();
		emailLoteDestTD.setAluno(alunoDestinatario.getAluno());
		// The recipient's person code must be numeric text.
		emailLoteDestTD.setPessoa(Long.parseLong(alunoDestinatario.getPessoa()));
		emailLoteDestTD.setNumeroTentativas(0);
		emailLoteDestTD.setSitEmailLote("Aguardando Envio");
		DataMap dadosAluno = obterDadosAluno(alunoDestinatario);
		// A student without e-mail is skipped without any error.
		if (!Validacoes.ehNullOuVazio(dadosAluno) && !Validacoes.ehNullOuVazio(dadosAluno.getString("email"))) {
			emailLoteDestTD.setNomeDestinatario(alunoDestinatario.getNomeDestinatario() != null
					? alunoDestinatario.getNomeDestinatario()
					: dadosAluno.getString("nomeAluno"));
			emailLoteDestTD.setEmailDestinatario(alunoDestinatario.getEmailDestinatario() != null
					? alunoDestinatario.getEmailDestinatario()
					: dadosAluno.getString("email"));
			List<EmailLoteDestTD> listEmailLoteDestTD = new ArrayList<EmailLoteDestTD>();
			listEmailLoteDestTD.add(emailLoteDestTD);
			dadosEnvioEmail.setListaEmailLoteDestTD(listEmailLoteDestTD);
			servicoEnvioEmail.inserirEmailLoteTD(dadosEnvioEmail);
		}

	}

	private void validarCamposObrigatoriosEmailSecretaria(String assunto, String mensagem) {
		Validacoes.validarCampoObrigatorio(assunto, "Assunto");
		Validacoes.validarCampoObrigatorio(mensagem, "Mensagem");
	}

	private DataMap obterDadosAluno(AlunosDestinatariosTD alunoDestinatario) {
		List<DataMap> dadosAluno = new ArrayList<>();
		// JPQL with the student's name, e-mail and person code; null when the student does not
		// exist.
		StringBuilder consultaHQL = new StringBuilder(" SELECT a.nomeCompleto AS nomeAluno, "
				+ "   a.pessoa.emailExterno AS email, " + "   a.pessoa.codPessoa as pessoa "
				+ " FROM Aluno a " + " WHERE a.codAluno = :alunoDestinatario ");
		Map<String, Object> pars = new HashMap();
		pars.put("alunoDestinatario", alunoDestinatario.getAluno());
		dadosAluno = repositorio.buscarJPQLMap(consultaHQL.toString(), pars);
		if (!Validacoes.ehNullOuVazio(dadosAluno)) {
			return dadosAluno.get(0);
		}
		return null;
	}

	public void enviarAvisosParaAlunos(AlunosDestinatariosTD alunoDestinatario, Date dataInicio, Date dataFim,
			String mensagem, Ly_aviso_anexo anexoAviso) {
		validarCamposObrigatoriosAviso(dataInicio, dataFim, mensagem);
		// Path based on the Aviso entity. The attachment copy is linked through the new aviso code
		// and saved through servicoAvisoAnexo.
		Aluno alunoEntidade = new Aluno();
		alunoEntidade.setCodAluno(alunoDestinatario.getAluno());
		Aviso avisoEntidade = new Aviso();
		avisoEntidade.setAluno(alunoEntidade);
		avisoEntidade.setDtini(dataInicio);
		avisoEntidade.setDtfim(dataFim);
		avisoEntidade.setMensagem(mensagem);
		// Type i, with no lot.
		avisoEntidade.setTipoAviso('i');
		avisoEntidade = (Aviso) repositorio.inserir(avisoEntidade);
		if (anexoAviso != null) {
			Long aviso = avisoEntidade.getAviso();
			Ly_aviso_anexo anexoAvisoNovo = new Ly_aviso_anexo();
			anexoAvisoNovo.setAviso(aviso);
			anexoAvisoNovo.setArquivo(anexoAviso.getArquivo());
			anexoAvisoNovo.setNome_arq(anexoAviso.getNome_arq());
			anexoAvisoNovo.setTamanho(anexoAviso.getTamanho());
			anexoAvisoNovo.setExtensao(anexoAviso.getExtensao());
			anexoAvisoNovo.setData(anexoAviso.getData());
			anexoAvisoNovo.setTipo(anexoAviso.getTipo());
			servicoAvisoAnexo.incluir(anexoAvisoNovo);
		}

	}

	/**
	 * @param codAviso
	 * @return true se existir anexo para o aviso, false caso contrario
	 */
	@Override
	public boolean existeAvisoAnexo(Long codAviso) {
		Validacoes.validarCampoObrigatorio(codAviso, "Código do Aviso");
		String consulta = "SELECT NOME_ARQ as nome_arq, "
				+ "       EXTENSAO as extensao, " + "      ARQUIVO as arquivo "
				+ "FROM LY_AVISO_ANEXO " + "WHERE ANEXO_ID IN (SELECT ANEXO_ID "
				+ "FROM LY_AVISO WHERE AVISO = :codAviso) " + " ORDER BY SEQ_AVISO_ANEXO DESC ";
		Map<String, Object> params = new HashMap<>();
		params.put("codAviso", codAviso);
		return repositorio.existeRegistroSql(consulta, params);
	}

	/**
	 * Obtém o último anexo vinculado ao registro de Aviso.
	 */
	@Override
	public DataMap obterArquivoAvisoAnexo(Long codAviso) {
		Validacoes.validarCampoObrigatorio(codAviso, "Código do Aviso");
		String consulta = "SELECT NOME_ARQ as nome_arq, "
				+ "       EXTENSAO as extensao, " + "      ARQUIVO as arquivo FROM LY_AVISO_ANEXO "
				+ "WHERE ANEXO_ID IN (SELECT ANEXO_ID FROM LY_AVISO WHERE AVISO = :codAviso) "
				+ "ORDER BY SEQ_AVISO_ANEXO DESC ";
		Map<String, Object> params = new HashMap<>();
		params.put("codAviso", codAviso);
		DataMap avisoAnexoMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		// The keys data, fileName and contentType describe the file for download, and contentType
		// holds the stored extension. With no attachment the method throws.
		if (avisoAnexoMap != null && !avisoAnexoMap.isEmpty()) {
			DataMap arquivoAvisoAnexoMap = new DataMap();
			arquivoAvisoAnexoMap.put("data", (byte[]) avisoAnexoMap.get("arquivo"));
			arquivoAvisoAnexoMap.put("fileName", avisoAnexoMap.getString("nome_arq"));
			arquivoAvisoAnexoMap.put("contentType", avisoAnexoMap.getString("extensao"));
			return arquivoAvisoAnexoMap;
		}
		throw new LyceumException(MensagemLyceum.get("ServicoPessoaImpl.aviso.nao.possui.anexo"));

	}

	/**
	 * Obtém o anexo específico vinculado ao registro do aviso.
	 */
	@Override
	public DataMap obterArquivoAvisoAnexo(Long codAviso, Long codAnexo) {
		Validacoes.validarCampoObrigatorio(codAviso, "Código do Aviso");
		String consulta = "SELECT NOME_ARQ AS nome_arq, "
				+ "       EXTENSAO AS extensao, " + "      ARQUIVO AS arquivo, "
				+ "      SEQ_AVISO_ANEXO AS idAnexo FROM LY_AVISO_ANEXO "
				+ "WHERE ANEXO_ID IN (SELECT ANEXO_ID FROM LY_AVISO WHERE AVISO =:codAviso) "
				+ "AND SEQ_AVISO_ANEXO =:codAnexo " + "ORDER BY SEQ_AVISO_ANEXO DESC ";
		Map<String, Object> params = new HashMap<>();
		params.put("codAviso", codAviso);
		params.put("codAnexo", codAnexo);
		DataMap avisoAnexoMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		if (avisoAnexoMap != null && !avisoAnexoMap.isEmpty()) {
			DataMap arquivoAvisoAnexoMap = new DataMap();
			arquivoAvisoAnexoMap.put("data", (byte[]) avisoAnexoMap.get("arquivo"));
			arquivoAvisoAnexoMap.put("fileName", avisoAnexoMap.getString("nome_arq"));
			arquivoAvisoAnexoMap.put("contentType", avisoAnexoMap.getString("extensao"));
			// The attachment id is also returned, as text.
			arquivoAvisoAnexoMap.put("idAnexo", avisoAnexoMap.getString("idAnexo"));
			return arquivoAvisoAnexoMap;
		}
		throw new LyceumException(MensagemLyceum.get("ServicoPessoaImpl.aviso.nao.possui.anexo"));
	};

	// Obtém o próximo número de lote de avisos pela procedure de numeração.
	public Long geraNumeroLoteAviso() {
		Get_numero.Params pars = new Get_numero.Params();
		// The numbering procedure for type LoteAviso with base "0" returns the last number issued;
		// null when it returns none.
		pars.setP_tipo("LoteAviso");
		pars.setP_base("0");
		Get_numero.execute(repositorio, pars);
		BigDecimal ultimaChave = pars.getP_lastnum();
		return ultimaChave == null ? null : ultimaChave.longValue();
	}

  @Override
  @Transactional
  public void removerLoteAvisos(Long lote) {
    Validacoes.validarCampoObrigatorio(lote, "Número do Lote");
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("lote", lote);

    // Attachments are deleted first, while the avisos still exist, because the subquery finds
    // their anexo_id through LY_AVISO.
    final String removeAnexosSql = "DELETE FROM LY_AVISO_ANEXO WHERE ANEXO_ID IN (SELECT ANEXO_ID FROM LY_AVISO WHERE LOTE = :lote) ";
    repositorio.executaSQL(removeAnexosSql, params);

    final String removeAvisosSql = "DELETE FROM LY_AVISO WHERE LOTE = :lote ";
    repositorio.executaSQL(removeAvisosSql, params);
  }

  @Override
  public DataMap obterRelatorioErrosEnvioAvisos(Long idProcesso) {
    Validacoes.validarObjetoNuloOuVazio(idProcesso, "ServicoPessoaImpl.solicitacao.envio.avisos.nao.encontrada");
    Ly_processo_integracao processo = servicoProcessoIntegracaoDAO.obter(idProcesso);
    Validacoes.validarObjetoNuloOuVazio(processo, "ServicoPessoaImpl.solicitacao.envio.avisos.nao.encontrada");

    // Obtendo o relatório de erros e retornando um mapa contendo as informações do arquivo (nome e tipo).
    DataMap arquivoUraniaMap = new DataMap();
    // A null success flag means the process is still running, and the method throws. "N" turns the
    // stored error text into a txt file named ERROS_SOLICITACAO_ plus the id, for example
    // ERROS_SOLICITACAO_57. A successful process gives an empty map.
    if (processo.getSucesso() == null) {
      throw new LyceumException(MensagemLyceum.get("ServicoPessoaImpl.solicitacao.em.processamento"));
    } else if (processo.getSucesso().equals("N")) {
      arquivoUraniaMap.put("data", processo.getMsg_erro().getBytes());
      arquivoUraniaMap.put("fileName", new StringBuilder("ERROS_SOLICITACAO_").append(idProcesso).toString());
      arquivoUraniaMap.put("contentType", "txt");
    }

    return arquivoUraniaMap;
  }

  @Override
  @Transactional(noRollbackFor = LyceumException.class)
  public void executarProcessoEnvioAvisos(List<AlunosDestinatariosTD> listaAlunosDestinatarios, Date dataInicio, Date dataFim, String mensagem, Ly_aviso_anexo anexoAviso, String usuario, Long idProcesso, String qtdAlunos) {
    // The process row receives info01 the lot, info02 the message, info03 and info04 the dates,
    // info05 the user and info06 the number of students; chave01 holds the first aviso code.
    DataMap avisoMap = null;
    String info01 = null;
    String info02 = mensagem;
    String info03 = DataUtil.dataFormatada(dataInicio);
    String info04 = DataUtil.dataFormatada(dataFim);
    String info05 = usuario;
    String info06 = qtdAlunos;

    try {
      String chave01 = null;

      // Sent as avisos only, with no docente, no e-mail and no subject.
      avisoMap = this.enviarEmailAvisosParaAlunos(null, listaAlunosDestinatarios, dataInicio, dataFim, null, mensagem, true, false, anexoAviso, usuario, false);
      chave01 = avisoMap.getString("min_aviso");
      info01 = avisoMap.getString("lote");

      servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), true, null, null, chave01, null, null, null, null, info01, info02, info03, info04,
          info05, info06, null, null, null, null);

    } catch (LyceumException le) {
      // An empty message falls back to "Erro crítico: " followed by the cause.
      final String msgErro = Validacoes.ehNullOuVazio(le.getMessage()) ? new StringBuilder("Erro crítico: ").append(le.getCause()).toString() : le.getMessage();

      servicoProcessoIntegracaoDAO
          .alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, info01, info02, info03, info04, info05, info06, null,
              null, null, null);

    } catch (Exception e) {
      // Any other error is recorded the same way, so the method returns normally in every case.
      final String msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? new StringBuilder("Erro crítico: ").append(e.getCause()).toString() : e.getMessage();

      servicoProcessoIntegracaoDAO
          .alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, info01, info02, info03, info04, info05, info06, null,
              null, null, null);
    }
  }

  /**
   * Executa o processo de ocorrências em massa.
   * <p>
   * O parâmetro 'listaOcorrencias', deve conter os seguintes valores em seus DataMaps: codAluno, data, lote, tipoOcorrencia.
   */
  @Override
  @Transactional(noRollbackFor = LyceumException.class)
  public void executarProcessoOcorrencias(List<DataMap> listaOcorrencias, Date data, String tipoOcorrencia, String descricao, String usuario, Long idProcesso) {
    // Informações do processo
    String info01 = null;
    final String info02 = DataUtil.dataFormatada(data);
    final String info03 = tipoOcorrencia;
    // The description is cut to 1999 characters. Example: a text of 2500 characters keeps the
    // first 1999.
    final String info04 = Validacoes.ehNullOuVazio(descricao) ? null : descricao.length() >= 1999 ? descricao.substring(0, 1999) : descricao;
    final String info05 = usuario;

    // Chaves do processo
    String chave01 = null; // código do aluno
    String chave02 = null; // data
    String chave03 = null; // ordem
    String chave04 = null; // tipo da ocorrencia
    Long lAuxChave3 = null;

    try {
      // The keys are overwritten on each row, so after the loop they describe the last ocorrência.
      for (DataMap ocorrencia : listaOcorrencias) {
        // Chave
        chave01 = Validacoes.ehNullOuVazio(ocorrencia.getString("codAluno")) ? null : ocorrencia.getString("codAluno");
        // The date key uses the method's data parameter, formatted, when the row has a date.
        chave02 = Validacoes.ehNullOuVazio(ocorrencia.getDate("data")) ? null : DataUtil.dataFormatada(data);
        // The order is read before incluirOcorrencia, so it is the last order before the insert.
        chave03 = Validacoes.ehNullOuVazio(servicoOcorrencia.obterOrdemDaUltimaOcorrencia(ocorrencia)) ? null : String.valueOf(servicoOcorrencia.obterOrdemDaUltimaOcorrencia(ocorrencia));
        chave04 = Validacoes.ehNullOuVazio(ocorrencia.getString("tipoOcorrencia")) ? null : ocorrencia.getString("tipoOcorrencia");

        // Informação
        info01 = ocorrencia.getString("lote");

        this.incluirOcorrencia(ocorrencia, usuario);
      }

      if (!Validacoes.ehNullOuVazio(chave03)) {
        // Adding one gives the order of the ocorrência just inserted. Example: a last order of 4
        // before the insert gives 5.
        lAuxChave3 = Long.valueOf(chave03) + 1;
      }

      // Atualizando o processo para "sucesso"
      servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), true, null, null, chave01, chave02, lAuxChave3 != null ? String.valueOf(lAuxChave3)
          : chave03, chave04, null, info01, info02, info03, info04, info05, null, null, null, null, null);

    } catch (LyceumException le) {
      // After recording the error, the loop removes, for each row, the ocorrência with the highest
      // order now on its key.
      final String msgErro = Validacoes.ehNullOuVazio(le.getMessage()) ? new StringBuilder("Erro crítico: ").append(le.getCause()).toString() : le.getMessage();

      servicoProcessoIntegracaoDAO
          .alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, info01, info02, info03, info04, info05, null, null, null,
              null, null);

      // Desfazendo os registros criados antes do erro.
      for (DataMap ocorrencia : listaOcorrencias) {
        // chaves
        chave01 = Validacoes.ehNullOuVazio(ocorrencia.getString("codAluno")) ? null : ocorrencia.getString("codAluno");
        chave03 = Validacoes.ehNullOuVazio(servicoOcorrencia.obterOrdemDaUltimaOcorrencia(ocorrencia)) ? null : String.valueOf(servicoOcorrencia.obterOrdemDaUltimaOcorrencia(ocorrencia));
        chave04 = Validacoes.ehNullOuVazio(ocorrencia.getString("tipoOcorrencia")) ? null : ocorrencia.getString("tipoOcorrencia");

        Long lAuxChave3Aux = null;
        // chave03 must be numeric here.
        lAuxChave3Aux = Long.valueOf(chave03);

        servicoOcorrencia.removerOcorrenciaSecretariaOcorrencias(chave01, chave04, data, Short.valueOf(String.valueOf(lAuxChave3Aux)), "", usuario);

      }

    } catch (Exception e) {
      String msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? new StringBuilder("Erro crítico: ").append(e.getCause()).toString() : e.getMessage();
      
      // A message mentioning a deadlock is replaced by the text asking the user to repeat the
      // process.
      if (!Validacoes.ehNullOuVazio(e.getMessage()) && e.getMessage().contains("deadlocked")) {
        msgErro = "Não foi possível completar o processo de cadastro de ocorrências. Por favor, repita o procedimento.";
      }

      servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, info01, info02, info03, info04,
          info05, null, null, null, null, null);
    }
  }

  @Override
  @Transactional
  public void executarProcessoRemocaoOcorrencias(Long idProcesso, List<DataMap> listaOcorrencias) {
    try {
      for (DataMap ocorrencias : listaOcorrencias) {
        // Each row supplies aluno, tipo, data and ordem. The first failure stops the loop and is
        // recorded.
        servicoOcorrencia.removerOcorrenciaDocente(ocorrencias.getString("aluno"), ocorrencias.getString("tipo"), ocorrencias.getDate("data"), ocorrencias.getShort("ordem"), true);
      }

      servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), true, null, null, null, null, null, null, null, null, null, null, null, null, null,
          null, null, null, null);
    } catch (LyceumException le) {
      final String msgErro = Validacoes.ehNullOuVazio(le.getMessage()) ? new StringBuilder("Erro crítico: ").append(le.getCause()).toString() : le.getMessage();
      servicoProcessoIntegracaoDAO
          .alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
              null);
    } catch (Exception e) {
      final String msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? new StringBuilder("Erro crítico: ").append(e.getCause()).toString() : e.getMessage();
      servicoProcessoIntegracaoDAO
          .alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
              null);
    }
  }

  @Override
  @Transactional
  public void executarProcessoRemocaoAvisos(Long idProcesso, Long lote) {
    try {
      // The lot number is recorded with the status, on success and on error.
      this.removerLoteAvisos(lote);
      servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), true, lote.toString(), null, null, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null);
    } catch (LyceumException le) {
      final String msgErro = Validacoes.ehNullOuVazio(le.getMessage()) ? new StringBuilder("Erro crítico: ").append(le.getCause()).toString() : le.getMessage();
      servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, lote != null ? lote.toString() : null, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, null);
    } catch (Exception e) {
      final String msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? new StringBuilder("Erro crítico: ").append(e.getCause()).toString() : e.getMessage();
      servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false, msgErro, lote != null ? lote.toString() : null, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, null);
    }
  }

  /**
   * Converte os dados da tela e inclui a ocorrência de secretaria.
   * 
   * @param ocorrenciaMap
   *          - com os dados da ocorrência a ser lançada.
   * @param usuario
   *          - a identificação de quem está lançando a ocorrência.
   */
  @Transactional(noRollbackFor = LyceumException.class)
  public void incluirOcorrencia(DataMap ocorrenciaMap, String usuario) {
    this.converterDadosDaTela(ocorrenciaMap);
    // The situacaoAluno value from the screen is passed on to the ocorrência service.
    String situacaoAluno = ocorrenciaMap.getString("situacaoAluno");

    servicoOcorrencia.incluirOcorrenciaSecretaria(ocorrenciaMap, usuario, situacaoAluno);
  }

  /**
   * Realiza as transformações necessárias a partir dos dados da tela conforme as necesssidades de negócio.
   * 
   * @param ocorrenciaMap
   *          - com os dados informados na tela.
   */
  @Transactional
  private void converterDadosDaTela(DataMap ocorrenciaMap) {
    Short ordemShort = 0;
    // Screen values arrive as text, so "3" becomes the short 3. A missing order becomes 0, while a
    // missing year or period becomes null.
    if (ocorrenciaMap.get("ordemOcorrencia") != null) {
      ordemShort = Short.parseShort((String) ocorrenciaMap.get("ordemOcorrencia"));
    }
    ocorrenciaMap.put("ordemOcorrencia", ordemShort);

    Short anoShort = null;
    if (ocorrenciaMap.get("ano") != null) {
      anoShort = Short.parseShort((String) ocorrenciaMap.get("ano"));
    }
    ocorrenciaMap.put("ano", anoShort);

    Byte periodoByte = null;
    if (ocorrenciaMap.get("periodo") != null) {
      periodoByte = Byte.parseByte((String) ocorrenciaMap.get("periodo"));
    }
    ocorrenciaMap.put("periodo", periodoByte);
  }

  @Override
  public DataMap obterRelatorioErrosOcorrencias(Long idProcesso) {
    Validacoes.validarObjetoNuloOuVazio(idProcesso, "ServicoPessoaImpl.solicitacao.ocorrencias.nao.encontrada");
    Ly_processo_integracao processo = servicoProcessoIntegracaoDAO.obter(idProcesso);
    Validacoes.validarObjetoNuloOuVazio(processo, "ServicoPessoaImpl.solicitacao.ocorrencias.nao.encontrada");

    // Obtendo o relatório de erros e retornando um mapa contendo as informações do arquivo (nome e tipo).
    DataMap arquivoUraniaMap = new DataMap();
    if (processo.getSucesso() == null) {
      throw new LyceumException(MensagemLyceum.get("ServicoPessoaImpl.solicitacao.em.processamento"));
    } else if (processo.getSucesso().equals("N")) {
      arquivoUraniaMap.put("data", processo.getMsg_erro().getBytes());
      arquivoUraniaMap.put("fileName", new StringBuilder("ERROS_SOLICITACAO_").append(idProcesso).toString());
      arquivoUraniaMap.put("contentType", "txt");
    }

    return arquivoUraniaMap;
  }

  @Override
  public List<DataMap> listarProcessosEnvioAvisosVigentes(String usuario) {
    // A process of type ENVIO_AVISOS is listed while running, after failing, or after succeeding
    // while its first aviso (CHAVE_01) has not yet ended.
    String consulta = "SELECT * FROM LY_PROCESSO_INTEGRACAO p WHERE p.TIPO = :tipo AND (p.SUCESSO is null OR p.SUCESSO = 'N' OR (p.SUCESSO = 'S' AND EXISTS" +
        " (SELECT 1 FROM LY_AVISO a WHERE a.AVISO = p.CHAVE_01 AND a.DTFIM >= :dataAtual))) ";

    Map<String, Object> params = new HashMap<String, Object>();
    params.put("tipo", "ENVIO_AVISOS");
    params.put("dataAtual", servicoData.getDataCorrenteSemHoraDate());

    // Users that are not privileged, or unknown, see only the processes they started (INFO_05).
    if (usuario != null) {
      final Boolean usuarioPrivilegiado = servicoUsuarioHD.ehPrivilegiado(usuario);
      if (usuarioPrivilegiado == null || !usuarioPrivilegiado) {
        consulta += "AND p.INFO_05 = :usuario ";
        params.put("usuario", usuario);
      }
    }

    // Only processes started today are listed, comparing dates as dd/mm/yyyy text (style 103).
    consulta += " and convert(varchar, p.data_inicio,103) = convert(varchar, getdate(),103) ORDER BY p.DATA_INICIO DESC ";

    List<DataMap> listaMap = repositorio.buscarSqlMap(consulta, params);

    if (listaMap != null && !listaMap.isEmpty()) {
      for (DataMap itemMap : listaMap) {
        // Each row gains a short message and the number of students in its lot (INFO_01).
        itemMap.put("mensagem_reduzida_aviso", truncarMensagemAviso(itemMap.getString("INFO_02")));
        itemMap.put("qtde_alunos_lote", servicoAvisoDAO.obterQuantidadeAlunosPorLote(itemMap.getLong("INFO_01")));
      }
      return listaMap;
    }

    return new ArrayList<DataMap>();
  }

  @Override
  public DataMap obterRelatorioErrosCadastroTarefas(Long idProcesso) {
    Validacoes.validarObjetoNuloOuVazio(idProcesso, "ServicoPessoaImpl.solicitacao.cadastrotarefas.nao.encontrada");
    Ly_processo_integracao processo = servicoProcessoIntegracaoDAO.obter(idProcesso);
    Validacoes.validarObjetoNuloOuVazio(processo, "ServicoPessoaImpl.solicitacao.cadastrotarefas.nao.encontrada");

    // Obtendo o relatório de erros e retornando um mapa contendo as informações do arquivo (nome e tipo).
    DataMap arquivoUraniaMap = new DataMap();
    if (processo.getSucesso() == null) {
      throw new LyceumException(MensagemLyceum.get("ServicoPessoaImpl.solicitacao.em.processamento"));
    } else if (processo.getSucesso().equals("N")) {
      arquivoUraniaMap.put("data", processo.getMsg_erro().getBytes());
      arquivoUraniaMap.put("fileName", new StringBuilder("ERROS_SOLICITACAO_").append(idProcesso).toString());
      arquivoUraniaMap.put("contentType", "txt");
    }

    return arquivoUraniaMap;
  }

  @Override
  public DataMap obterRelatorioErrosRemocaoTarefas(Long idProcesso) {
    Validacoes.validarObjetoNuloOuVazio(idProcesso, "ServicoPessoaImpl.solicitacao.remocaotarefas.nao.encontrada");
    Ly_processo_integracao processo = servicoProcessoIntegracaoDAO.obter(idProcesso);
    Validacoes.validarObjetoNuloOuVazio(processo, "ServicoPessoaImpl.solicitacao.remocaotarefas.nao.encontrada");

    // Obtendo o relatório de erros e retornando um mapa contendo as informações do arquivo (nome e tipo).
    DataMap arquivoUraniaMap = new DataMap();
    if (processo.getSucesso() == null) {
      throw new LyceumException(MensagemLyceum.get("ServicoPessoaImpl.solicitacao.em.processamento"));
    } else if (processo.getSucesso().equals("N")) {
      arquivoUraniaMap.put("data", processo.getMsg_erro().getBytes());
      arquivoUraniaMap.put("fileName", new StringBuilder("ERROS_SOLICITACAO_").append(idProcesso).toString());
      arquivoUraniaMap.put("contentType", "txt");
    }

    return arquivoUraniaMap;
  }

  @Override
  public List<DataMap> listarProcessosCadastroTarefasVigentes(String usuario) {
    // Successful processes stay listed while their first tarefa (CHAVE_01) exists.
    String consulta = "SELECT * FROM LY_PROCESSO_INTEGRACAO p WHERE p.TIPO = :tipo AND (p.SUCESSO is null OR p.SUCESSO = 'N' OR (p.SUCESSO = 'S' AND EXISTS" +
        " (SELECT 1 FROM LY_TAREFA T WHERE T.ID_TAREFA = p.CHAVE_01))) ";

    Map<String, Object> params = new HashMap<String, Object>();
    params.put("tipo", "CADASTRO_TAREFAS");

    if (usuario != null) {
      final Boolean usuarioPrivilegiado = servicoUsuarioHD.ehPrivilegiado(usuario);
      if (usuarioPrivilegiado == null || !usuarioPrivilegiado) {
        consulta += "AND p.INFO_05 = :usuario ";
        params.put("usuario", usuario);
      }
    }

    consulta += " and convert(varchar, p.data_inicio,103) = convert(varchar, getdate(),103) ORDER BY p.DATA_INICIO DESC ";

    List<DataMap> listaMap = repositorio.buscarSqlMap(consulta, params);

    if (listaMap != null && !listaMap.isEmpty()) {
      for (DataMap itemMap : listaMap) {
        // Each row gains the number of tarefas in its lot.
        itemMap.put("QTDE_TAREFAS_LOTE", servicoTarefaDAO.obterQuantidadeAlunosPorLote(itemMap.getString("INFO_01")));
      }
      return listaMap;
    }

    return new ArrayList<DataMap>();
  }

	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarProcessosRemocaoTarefasVigentes(String usuario) {
		// Successful processes stay listed while their first tarefa exists; privileged users see
		// the processes everyone started today.
		String consulta = "SELECT * FROM LY_PROCESSO_INTEGRACAO p "
				+ "WHERE p.TIPO = :tipo "

				+ "AND (p.SUCESSO is null "
				+ "OR p.SUCESSO = 'N' "
				+ "OR (p.SUCESSO = 'S' AND EXISTS (SELECT 1 FROM LY_TAREFA T WHERE T.ID_TAREFA = p.CHAVE_01))) ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tipo", "CADASTRO_TAREFAS");

		if (usuario != null) {
			Boolean usuarioPrivilegiado = servicoUsuarioHD.ehPrivilegiado(usuario);
			if (usuarioPrivilegiado == null || !usuarioPrivilegiado) {
				consulta += "AND p.INFO_05 = :usuario ";
				params.put("usuario", usuario);
			}
		}

		consulta += " and convert(varchar, p.data_inicio,103) = convert(varchar, getdate(),103) "
				+ "ORDER BY p.DATA_INICIO DESC ";

		List<DataMap> listaMap = repositorio.buscarSqlMap(consulta, params);

		if (listaMap != null && !listaMap.isEmpty()) {
			for (DataMap itemMap : listaMap) {
				itemMap.put("QTDE_TAREFAS_LOTE", servicoTarefaDAO.obterQuantidadeAlunosPorLote(itemMap.getString("INFO_01")));
			}
			return listaMap;
		}
		else {
			return new ArrayList<DataMap>();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarProcessosOcorrenciasVigentes(String usuario) {
		// A successful process stays listed while the ocorrência keyed by CHAVE_01 to CHAVE_04
		// still exists; the date key is compared after conversion with style 103.
		String consulta = " SELECT * "
				+ " FROM LY_PROCESSO_INTEGRACAO p "
				+ " WHERE p.TIPO = :tipo "
				+ "       AND (p.SUCESSO is null "
				+ "       OR p.SUCESSO = 'N' "
				+ "       OR (p.SUCESSO = 'S' AND EXISTS (SELECT 1 FROM ly_ocorrencia o "
				+ "                                       WHERE o.ALUNO = p.CHAVE_01 "
				+ "                                             and convert(datetime, o.DATA,103) = convert(datetime, p.CHAVE_02,103) "
				+ "                                             and o.ORDEM = p.CHAVE_03 "
				+ "                                             and o.TIPO = p.CHAVE_04 ))) ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tipo", "CADASTRO_OCORRENCIAS");

		if (usuario != null) {
			Boolean usuarioPrivilegiado = servicoUsuarioHD.ehPrivilegiado(usuario);
			if (usuarioPrivilegiado == null || !usuarioPrivilegiado) {
				consulta += "AND p.INFO_05 = :usuario ";
				params.put("usuario", usuario);
			}
		}

		consulta += " and convert(varchar, p.data_inicio,103) = convert(varchar, getdate(),103) " + " ORDER BY p.DATA_INICIO DESC ";

		List<DataMap> listaMap = repositorio.buscarSqlMap(consulta, params);

		if (listaMap != null && !listaMap.isEmpty()) {
			for (DataMap itemMap : listaMap) {
				// Each row gains a short description (INFO_04) and the number of students in its
				// lot (INFO_01).
				itemMap.put("descricao_ocorrencia", truncarMensagemAviso(itemMap.getString("INFO_04")));
				itemMap.put("qtde_alunos_lote", servicoOcorrencia.obterQuantidadeAlunosPorLote(itemMap.getLong("INFO_01")));
			}
			return listaMap;
		}
		else {
			return new ArrayList<DataMap>();
		}
	}

	/**
	 * Executa a persistência das tarefas para a funcionalidade "Cadastro de Tarefas".<br>
	 * Quanto às informações do processo, serão armazenadas as seguintes informações da primeira tarefa que estiver na lista
	 * recebida:
	 * - Tarefa;
	 * - Lote da tarefa;
	 * - Disciplina da tarefa;
	 * - Título da tarefa;
	 * - Data de Entrega da tarefa
	 * * O usuário também será preenchido, para fins de controle e visualização pelos usuários.<br>
	 * No final da rotina, o registro do processo na tabela LY_PROCESSO_INTEGRACAO é atualizado com a flag de sucesso ou
	 * com a mensagem de erro.
	 *
	 * @param listaTarefas Lista de tarefas a ser inclusa no banco de dados.
	 * @param usuario Usuário que solicitou a execução do processo de Cadastro de Tarefas.
	 * @param idProcesso Identificador do registro do processo na tabela LY_PROCESSO_INTEGRACAO.
	 */
	@Override
	@Transactional(noRollbackFor = LyceumException.class)
	public void executarProcessoCadastroTarefas(List<Ly_tarefa> listaTarefas, String usuario, Long idProcesso) {
		String chave01 = null, info01 = null, info02 = null, info03 = null, info04 = null;
		String info05 = usuario;

		try {
			// The counter lets only the first tarefa fill the process fields.
			int i = 0;
			for (Ly_tarefa tarefa : listaTarefas) {

				servicoTarefaDAO.incluir(tarefa);

				/* Seta as informações do processo de acordo com a primeira iteração do loop. */
				if (i == 0) {
					chave01 = Validacoes.ehNullOuVazio(tarefa.getId_tarefa()) ? null : tarefa.getId_tarefa().toString();
					// The lot is read through getInteger("lote").
					info01 = Validacoes.ehNullOuVazio(tarefa.getLote()) ? null : tarefa.getInteger("lote").toString();
					info02 = tarefa.getDisciplina();
					info03 = tarefa.getTitulo();
					info04 = DataUtil.dataFormatada(tarefa.getDt_entrega());
					i++;
				}
			}

			servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), true, null,
					null, chave01, null, null, null, null, info01, info02, info03, info04, info05, null, null, null, null, null);
		}
		catch (LyceumException le) {
			String msgErro = Validacoes.ehNullOuVazio(le.getMessage()) ? "Erro crítico: " + le.getCause() : le.getMessage();
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false,
					msgErro, null, null, null, null, null, null, info01, info02, info03, info04, info05, null, null, null, null,
					null);
		}
		catch (Exception e) {
			String msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? "Erro crítico: " + e.getCause() : e.getMessage();
			// A message mentioning a deadlock is replaced by the text asking the user to repeat
			// the process.
			if (!Validacoes.ehNullOuVazio(e.getMessage()) && e.getMessage().contains("deadlocked")) {
				msgErro = "Não foi possível completar o processo de cadastro de tarefas. Por favor, repita o procedimento.";
			}
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false,
					msgErro, null, null, null, null, null, null, info01, info02, info03, info04, info05, null, null, null, null,
					null);
		}
	}

	/**
	 * Remove as tarefas da lista recebida, para a funcionalidade "Cadastro de Tarefas".<br>
	 * Ao final, o registro do processo na tabela LY_PROCESSO_INTEGRACAO é atualizado com a flag de sucesso ou com a
	 * mensagem de erro.<br>
	 *
	 * @param idProcesso Identificador do registro do processo de remoção de tarefas.
	 * @param listaTarefas Lista de tarefas a ser removida.
	 */
	@Override
	@Transactional
	public void executarProcessoRemocaoTarefas(Long idProcesso, List<Ly_tarefa> listaTarefas) {
		try {

			for (Ly_tarefa tarefa : listaTarefas) {
				// The first failing removal stops the loop and is recorded.
				servicoTarefaDAO.remover(tarefa);
			}

			servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), true, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
		}
		catch (LyceumException le) {
			String msgErro = Validacoes.ehNullOuVazio(le.getMessage()) ? "Erro crítico: " + le.getCause() : le.getMessage();
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false,
					msgErro, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
		}
		catch (Exception e) {
			String msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? "Erro crítico: " + e.getCause() : e.getMessage();
			if (!Validacoes.ehNullOuVazio(e.getMessage()) && e.getMessage().contains("deadlocked")) {
				msgErro = "Não foi possível completar o processo de remoção de tarefas. Por favor, repita o procedimento.";
			}
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracao(idProcesso, servicoData.getDataHoraCorrenteDate(), false,
					msgErro, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
		}
	}

	@Override
	public Boolean executarEP_s_Trata_Resp_Finan(Long codPessoa, String codAluno) {
		try {
			S_trata_resp_finan.Params parsEP = new S_trata_resp_finan.Params();
			parsEP.setP_codpessoa(String.valueOf(codPessoa));
			parsEP.setP_aluno(codAluno);
			// Instanciar o parâmetro de saída
			parsEP.setP_permiteverfinanceiro("");
			// The output is preset to "" before the call; any error returns false.
			S_trata_resp_finan.execute(repositorio, parsEP);
			// Desempacotar o(s) parametro(s) de saída
			if (parsEP.getP_permiteverfinanceiro().equals("S")) {
				return Boolean.TRUE;
			}
			else {
				return Boolean.FALSE;
			}
		}
		catch (LyceumException le) {
			return Boolean.FALSE;
		}
		catch (Exception e) {
			return Boolean.FALSE;
		}
	}

	@Override
	@Transactional
	public boolean verificaExistePessoaIngresso(String nomeCompleto, Date dataNascimento, String cpf) {
		Validacoes.validarCampoObrigatorio(nomeCompleto, "Nome Completo");
		StringBuilder consulta = new StringBuilder("select 1 from ly_pessoa  where nome_compl like :nomeCompleto ");
		DataMap params = new DataMap();
		// Spaces become wildcards and a trailing % is added. Example: "ana maria" becomes
		// "ana%maria%", matching names that start with ana and contain maria after it.
		params.put("nomeCompleto", nomeCompleto.replace(" ", "%") + "%");
		if (dataNascimento != null) {
			consulta.append(" and dt_nasc = :dataNascimento");
			params.put("dataNascimento", dataNascimento);
		}
		if (!Validacoes.ehNullOuVazio(cpf)) {
			consulta.append(" and cpf = :cpf");
			params.put("cpf", cpf);
		}

		return repositorio.existeRegistroSql(consulta.toString(), params);
	}

	/**
	 * Obtém o maior ANEXO_ID da tabela informada, ou zero quando a tabela não tem registros.
	 * 
	 * @param tabela Nome da tabela de anexos.
	 * @return Maior ANEXO_ID existente na tabela.
	 */
	@Override
	public BigDecimal obtemProximoAnexoId(String tabela) {
		BigDecimal retorno = new BigDecimal("0");

		// The table name is appended to the SQL text, and ISNULL gives 0 for an empty table.
		String consulta = new StringBuilder("SELECT ISNULL(MAX(ANEXO_ID),0) FROM ").append(tabela).toString();

		retorno = (BigDecimal) repositorio.buscaPrimeiroCampoSql(consulta);
		return retorno;
	}

	@Override
	@Transactional
	public void alterarDadosPessoaisAluno(DataMap alunoMap) {
		Validacoes.validarObjetoNuloOuVazio(alunoMap, "aonline.infoPessoais.aluno.alteracao.dados.pessoais.nao.informados");
		String codAluno = alunoMap.getString("aluno");
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// Only nome_compl and nome_abrev change; the student is detached, updated, merged and
		// flushed.
		Ly_aluno a = (Ly_aluno) repositorio.buscarPorId(codAluno, Ly_aluno.class);
		repositorio.detatch(a);
		a.setNome_compl(alunoMap.getString("nome_compl"));
		a.setNome_abrev(alunoMap.getString("nome_abrev"));
		repositorio.merge(a);
		repositorio.flush();
	}

	@Override
	public List<DataMap> listarAlunosPessoa(Long pessoa) {
		// DESCRICAO joins the code and the name as "code - name".
		String sql = "SELECT a.*, a.ALUNO + ' - ' + A.NOME_COMPL as DESCRICAO from ly_aluno a where a.pessoa = :pessoa ";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("pessoa", pessoa);

		return repositorio.buscarSqlMap(sql, param);
	}

	@Override
	public List<DataMap> listarTurmaDisciplinaSerie(String pConcurso, String pCandidato, Short serie){

		// Ingress year and period come from the course offer and fall back to the concurso's year
		// and semester when null, read through IsNull as 1899 and 99.
		StringBuilder consulta = new StringBuilder(" Select distinct cv.curso curso,  "
				+"			   cv.turno turno, "
				+"			   cv.curriculo curriculo, "
				+"			   cv.unidade_fisica unidadeFisica, "
				+"			   CASE "
				+"				WHEN IsNull(cv.ano_ingresso, 1899) = 1899 THEN c.ano  "
				+"						ELSE cv.ano_ingresso  "
				+"					END anoIngresso, "
				+"					CASE "
				+"						WHEN IsNull(cv.per_ingresso, 99) = 99 THEN c.semestre "
				+"						ELSE cv.per_ingresso "
				+"					END periodoIngresso  "
				+"			From ly_curso_vest cv"
				+"	join ly_convocados_vest ConvVest ON "
				+"						cv.concurso = ConvVest.concurso  "
				+"						and cv.curso_vest = ConvVest.curso_vest "
				+"			join ly_concurso c ON  "
				+"						c.concurso = ConvVest.concurso  "
				+"	Where	ConvVest.concurso = :pConcurso  "
				+"			and ConvVest.candidato = :pCandidato ");


		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("pConcurso", pConcurso);
		pars.put("pCandidato", pCandidato	);

		List<DataMap> dados = repositorio.buscarSqlMap(consulta.toString(), pars);

		List<DataMap> listarTurmaDisciplinaSerieMAP = new ArrayList<DataMap>();
		if (!Validacoes.ehNullOuVazio(dados)) {
			for (DataMap dataMap : dados) {
				// Each offer must have course, turno, curriculum, year and period, and serie is
				// required; any missing value throws.
				Validacoes.validarCampoObrigatorio(dataMap.getString("curso"), "Código do curso");
				Validacoes.validarCampoObrigatorio(dataMap.getString("turno"), "Código do turno");
				Validacoes.validarCampoObrigatorio(dataMap.getString("curriculo"), "Código do currículo");
				Validacoes.validarCampoObrigatorio(dataMap.getShort("anoIngresso"), "Ano");
				Validacoes.validarCampoObrigatorio(dataMap.getByte("periodoIngresso"), "Período");
				Validacoes.validarCampoObrigatorio(serie, "Série");

				// qtdVagas is NUM_ALUNOS minus the matriculated and the allocated pre-enrolled
				// students. Example: 40 places, 30 matriculated and 5 allocated give 5. dia_semana
				// turns the smallest day number into its name, with 1 as Domingo. Only active
				// classes qualify, from disciplines in the grade up to the given série, in the
				// ingress year and period, and with a timetable when TEM_HORARIO = 'S'.
				String consulta2 = " Select distinct t.disciplina disciplina, t.turma turma, td.nivel0 nivel0, td.nivel1 nivel1, td.nivel2 nivel2, t.ano ano,  "
						+" 				 t.semestre semestre, t.dt_inicio dt_inicio, t.dt_fim dt_fim, t.turno turno,  ("
						+"  	IsNull(("
						+"  	select IsNull(LY_TURMA.NUM_ALUNOS,0)"
						+"  	from LY_TURMA, LY_DISCIPLINA"
						+"  	where	LY_TURMA.DISCIPLINA = LY_DISCIPLINA.DISCIPLINA AND"
						+"  	LY_TURMA.DISCIPLINA = t.disciplina AND"
						+"  	LY_TURMA.TURMA = t.turma AND"
						+"  	LY_TURMA.ANO = t.ano AND"
						+"  	LY_TURMA.SEMESTRE = t.semestre"
						+"  	),0) -"
						+"  	("
						+"  	IsNull(("
						+"  	select IsNull(count(*),0)"
						+"  	from LY_MATRICULA"
						+"  	where	DISCIPLINA = t.disciplina AND"
						+"  	(turma = t.turma or subturma1 = t.turma or subturma2 = t.turma) AND"
						+" 	ANO = t.ano AND"
						+"  	SEMESTRE = t.semestre AND"
						+"  	SIT_MATRICULA = 'Matriculado'"
						+"  	),0) +"
						+"  	IsNull(("
						+"  	select IsNull(count(*),0)"
						+"  	from LY_PRE_MATRICULA"
						+"  	where	DISCIPLINA = t.disciplina AND"
						+"  	(turma = t.turma or subturma1 = t.turma or subturma2 = t.turma) AND"
						+"  	ANO = t.ano AND"
						+"  	SEMESTRE = t.semestre AND"
						+"  	DISPENSADA = 'N' AND ALOCADO IS NOT NULL AND ALOCADO='S'"
						+"  	),0)"
						+"  )"
						+"  ) qtdVagas, "
						+" CASE "
						+" WHEN min(ha.dia_semana) = 1 THEN 'Domingo' "
						+" WHEN min(ha.dia_semana) = 2 THEN 'Segunda-feira' "
						+" WHEN min(ha.dia_semana) = 3 THEN 'Terça-feira' "
						+" WHEN min(ha.dia_semana) = 4 THEN 'Quarta-feira' "
						+" WHEN min(ha.dia_semana) = 5 THEN 'Quinta-feira' "
						+" WHEN min(ha.dia_semana) = 6 THEN 'Sexta-feira' "
						+" WHEN min(ha.dia_semana) = 7 THEN 'Sábado' "
						+" END AS dia_semana, "
						+" ha.horaini_aula horaini_aula, ha.horafim_aula horafim_aula, ha.dependencia dependencia, dp.descricao descricaoDependencia "
						+" from ly_turma t"
						+"			join ly_disciplina d ON  "
						+"						d.disciplina = t.disciplina  "
						+"					left join LY_HOR_AULA ha ON  "
						+"						ha.disciplina = t.disciplina  "
						+"						and ha.turma = t.turma  "
						+"						and ha.ano = t.ano  "
						+"						and ha.semestre = t.semestre  "
						+"					left join ly_tipo_disciplina td ON  "
						+"						(t.disciplina = d.disciplina and d.tipo = td.tipo and t.nivel = td.nivel0) or  "
						+"						(t.disciplina = d.disciplina and d.tipo = td.tipo and t.nivel = td.nivel1) or  "
						+"						(t.disciplina = d.disciplina and d.tipo = td.tipo and t.nivel = td.nivel2) "
						+"					left join ly_dependencia dp ON "
						+" 							dp.faculdade = ha.faculdade "
						+" 							and dp.dependencia = ha.dependencia "
						+" where	t.sit_turma <> 'Desativada'  "
						+"		and t.disciplina in  ( "
						+"								Select g.disciplina "
						+"								From ly_grade g "
						+"									inner join ly_disciplina d "
						+"  										on d.disciplina = g.disciplina "
						+"									inner join ly_serie s "
						+"  										on s.serie = g.serie_ideal "
						+"  										and s.curso = g.curso "
						+"  										and s.turno = g.turno "
						+"  										and s.curriculo = g.curriculo "
						+"								Where	g.curso = :curso and "
						+"			 							g.turno = :turno and "
						+"			 							g.curriculo = :curriculo and "
						+"			 							g.serie_ideal <= :serie "
						+"							)"
						+"		and t.ano = :ano"
						+"		and t.semestre = :periodo"
						+"		and (TEM_HORARIO='N' OR (TEM_HORARIO='S' and exists (	SELECT 1  "
						+"																				FROM LY_HOR_AULA  "
						+"																				WHERE DISCIPLINA = t.Disciplina  "
						+"																				AND TURMA= t.TURMA  "
						+"																				and ano= t.Ano  "
						+"																				and semestre= t.semestre)) "
						+"	)  group by t.disciplina, t.turma, td.nivel0, td.nivel1, td.nivel2, t.ano, t.semestre, t.dt_inicio, t.dt_fim, t.turno, ha.dependencia, ha.horaini_aula, ha.horafim_aula, ha.dependencia, dp.descricao ";

				Map<String, Object> pars2 = new HashMap<String, Object>();
				pars2.put("curso", Validacoes.ehNullOuVazio(dataMap.getString("curso")) ? null : dataMap.getString("curso"));
				pars2.put("turno", Validacoes.ehNullOuVazio(dataMap.getString("turno")) ? null : dataMap.getString("turno"));
				pars2.put("curriculo", Validacoes.ehNullOuVazio(dataMap.getString("curriculo")) ? null : dataMap.getString("curriculo"));
				pars2.put("ano", Validacoes.ehNullOuVazio(dataMap.getShort("anoIngresso")) ? null : dataMap.getShort("anoIngresso"));
				pars2.put("periodo", Validacoes.ehNullOuVazio(dataMap.getByte("periodoIngresso")) ? null : dataMap.getByte("periodoIngresso"));
				pars2.put("serie", serie);

				// Results for every offer are added to one list.
				listarTurmaDisciplinaSerieMAP.addAll(repositorio.buscarSqlMap(consulta2.toString(), pars2));
			}

			return  listarTurmaDisciplinaSerieMAP;
		}

		return  listarTurmaDisciplinaSerieMAP;
	}
	@Override
    public Ly_pessoa obterPessoaPorEmailDtNascOuPorCPF(String email, Date dtNasc, String cpf) {

        // Matches the e-mail plus birth-date pair, or the CPF when one is given. The table is read
        // with the NOLOCK hint and the single result is mapped to Ly_pessoa.
        StringBuilder consulta = new StringBuilder(" SELECT * FROM LY_PESSOA WITH (NOLOCK) ")
                                    .append(" WHERE (E_MAIL = :email ")
                                    .append("   AND DT_NASC = :dtNasc )");
        DataMap pars = new DataMap();

        if(!Validacoes.ehNullOuVazio(cpf)) {
            consulta.append("   OR (CPF = :cpf) ");
            pars.put("cpf", cpf);
        }

        pars.put("email", email);
        pars.put("dtNasc", dtNasc);

        Ly_pessoa retorno = (Ly_pessoa) repositorio.buscarResultadoUnicoSQLDTO(consulta.toString(), pars, Ly_pessoa.class);

        return retorno;
    }

    @Override
    @Transactional
    public DataMap enviarEmailAvisosParaAlunosChr(Long docenteRemetente,
                                                              List<AlunosDestinatariosTD> alunosDestinatarios,
    
                                                              Date dataInicio,
                                                              Date dataFim,
                                                              String assunto, 
                                                              String mensagem, 
                                                              boolean enviarAvisos, 
                                                              boolean enviarEmail, 
                                                              Ly_aviso_anexo anexoAviso, 
                                                              String usuario, 
                                                              Boolean ehDocente,
                                                              EmailLoteTD dadosEnvioEmailChr) {
        DataMap retornoMap = new DataMap();
        Long codAviso;
        Long lote = null;
        Long lobterProximoAnexoID = null;
        Long lobterProximoAvisoID = null;
        // An empty student list, or no send type selected, throws before anything is written.
        if (alunosDestinatarios == null || alunosDestinatarios.isEmpty()) {
            throw new LyceumException(MensagemLyceum.get("donline.avisos.alunos.nao.selecionados"));
        } else if (!enviarAvisos && !enviarEmail) {
            throw new LyceumException(MensagemLyceum.get("donline.avisos.tipo.MensagemLyceum.nao.selecionado"));
        } else {
            if (enviarAvisos) {
                lote = geraNumeroLoteAviso();
                retornoMap.put("lote", lote);
            }
            if(enviarAvisos) {
                if(!Validacoes.ehNullOuVazio(anexoAviso)) {
                    // A given aviso attachment is inserted as it is. Otherwise each attachment of
                    // the e-mail lot becomes an aviso attachment, all sharing the last anexo id
                    // plus one. Example: a last id of 12 gives 13 to all of them.
                    servicoAvisoAnexoDAO.incluir(anexoAviso);
                }else if(!Validacoes.ehNullOuVazio(dadosEnvioEmailChr)) {
                	anexoAviso  =  null;
                	Ly_aviso_anexo avisoAnexo = new Ly_aviso_anexo();
                	List<EmailLoteAnexoTD> dadosAnexos = dadosEnvioEmailChr.getListaEmailLoteAnexoTD();
                	lobterProximoAvisoID = servicoAvisoAnexoDAO.obterUltimoAnexoID();
                	for (EmailLoteAnexoTD dados: dadosAnexos) {
                		avisoAnexo = new Ly_aviso_anexo();
                		avisoAnexo.setAnexo_id(lobterProximoAvisoID +1L);
                		avisoAnexo.setNome_arq(dados.getNome());
                		avisoAnexo.setTamanho(dados.getTamanho());
                	    avisoAnexo.setExtensao(dados.getExtensao());
                		avisoAnexo.setTipo(dados.getTipo());
                		avisoAnexo.setArquivo(dados.getArquivo());
                		avisoAnexo.setData(servicoData.getDataHoraCorrenteDate());
                		servicoAvisoAnexoDAO.incluir(avisoAnexo);
                	}	
                	// anexoAviso now points to the last inserted record, so every aviso created
                	// below references the shared anexo_id of these attachments.
                	anexoAviso = avisoAnexo;
                }
            }
            if(enviarEmail && !Validacoes.ehNullOuVazio(dadosEnvioEmailChr)) {
            	List<EmailLoteAnexoTD> dadosAnexos = dadosEnvioEmailChr.getListaEmailLoteAnexoTD();
            	// E-mail attachments all get the next id from the DAO, used unchanged.
            	lobterProximoAnexoID = servicoEmailsBatchAnexoDAO.obterProximoAnexoID();
            	for (EmailLoteAnexoTD dados: dadosAnexos) {            			
            		Ly_emails_batch_anexo emailsBatch = new Ly_emails_batch_anexo();
            		emailsBatch.setAnexo_id(lobterProximoAnexoID);
            		emailsBatch.setNome_arq(dados.getNome());
            		emailsBatch.setTamanho(dados.getTamanho());
                    emailsBatch.setExtensao(dados.getExtensao());
            		emailsBatch.setTipo(dados.getTipo());
            		emailsBatch.setArquivo(dados.getArquivo());
            		emailsBatch.setData(servicoData.getDataHoraCorrenteDate());
            		servicoEmailsBatchAnexoDAO.incluir(emailsBatch);
                }	
            }
            for (AlunosDestinatariosTD alunoDestinatario : alunosDestinatarios) {
                if (enviarAvisos) {
                    codAviso = enviarAvisosParaAlunos(alunoDestinatario, dataInicio, dataFim, mensagem, anexoAviso, lote, usuario, ehDocente);
                    if (retornoMap.getLong("min_aviso") == null) {
                        retornoMap.put("min_aviso", codAviso);
                    }
                }
                if (enviarEmail) {
                	 
                	// An id of 0 means no attachment, and the record then gets no anexo_id.
                	if(Validacoes.ehNullOuVazio(lobterProximoAnexoID)) {
                		lobterProximoAnexoID = Long.valueOf("0");
                	}
                    if (!Validacoes.ehNullOuVazio(docenteRemetente)) {
                        enviarEmailDocenteParaAlunosChr(docenteRemetente, alunoDestinatario, assunto, mensagem, lobterProximoAnexoID);
                    } else {
                        enviarEmailSecretariaParaAlunosChr(alunoDestinatario, assunto, mensagem, lobterProximoAnexoID);
                    }
                }
            }
        }
        return retornoMap;
    }

    public void enviarEmailDocenteParaAlunosChr(Long docenteRemetente, AlunosDestinatariosTD alunoDestinatario,
                                             String assunto, String mensagem, long lobterProximoAnexoID) {
        validarCamposObrigatoriosEmailDocente(docenteRemetente, assunto, mensagem);
        // Same record as the secretaria one, marked with E_docente = "S".
        servicoEnvioEmail.inserirDadosEnvioEmailAluno(alunoDestinatario, docenteRemetente, getObjetoEmailPreenchidoChr(assunto, mensagem, lobterProximoAnexoID));
    }

    private Ly_emails_batch getObjetoEmailPreenchidoChr(String assunto, String mensagem, long lobterProximoAnexoID) {
        Ly_emails_batch dadosEnvioEmail = getObjetoEmailBasicoPreenchidoChr(assunto, mensagem, lobterProximoAnexoID);
        dadosEnvioEmail.setE_docente("S");

        return dadosEnvioEmail;
    }

    private Ly_emails_batch getObjetoEmailBasicoPreenchidoChr(String assunto, String mensagem, long lobterProximoAnexoID) {
        Ly_emails_batch dadosEnvioEmail = new Ly_emails_batch();
        dadosEnvioEmail.setMensagem(mensagem);
        dadosEnvioEmail.setTitulo_subject(assunto);
        dadosEnvioEmail.setAnexo("");
        // Only a non-zero id is set on the e-mail record.
        if(!Validacoes.ehNullOuVazio(lobterProximoAnexoID) && lobterProximoAnexoID != Long.valueOf("0")) {
        	dadosEnvioEmail.setAnexo_id(lobterProximoAnexoID);
        }
        dadosEnvioEmail.setData(new Date());
        return dadosEnvioEmail;
    }

    public void enviarEmailSecretariaParaAlunosChr(AlunosDestinatariosTD alunoDestinatario,
                                                 String assunto, String mensagem, long lobterProximoAnexoID) {
        validarCamposObrigatoriosEmailSecretaria(assunto, mensagem);
        servicoEnvioEmail.inserirDadosEnvioEmailAluno(alunoDestinatario, getObjetoEmailBasicoPreenchidoChr(assunto, mensagem, lobterProximoAnexoID));
    }

    @Override
    public List<DataMap> listarAuxiliarDocente(Long pessoa, String nome) {
        // Docentes that have a person, united with auxiliaries. Each half has its own copies of
        // the parameters (pessoa1, nome1), and UNION removes duplicate rows. Names are searched as
        // %value%.
        String sql = " SELECT PESSOA, NOME_ABREV " +
                     " FROM LY_DOCENTE " +
                     " WHERE PESSOA IS NOT NULL ";

        DataMap params = new DataMap();
        if(!Validacoes.ehNullOuVazio(pessoa)) {
            sql = sql + " AND PESSOA = :pessoa ";
            params.put("pessoa", pessoa);

        }
        if(!Validacoes.ehNullOuVazio(nome)) {
            sql = sql + " AND NOME_ABREV LIKE :nome ";
            params.put("nome", "%" + nome + "%");
        }
        sql = sql + " UNION " +
                    "  " +
                    " SELECT A.PESSOA, p.NOME_ABREV " +
                    " FROM LY_AUXILIAR a " +
                    " JOIN LY_PESSOA p on a.PESSOA = p.PESSOA " +
                    " WHERE 1 = 1 ";

        if(!Validacoes.ehNullOuVazio(pessoa)) {
            sql = sql + " AND p.PESSOA = :pessoa1 ";
            params.put("pessoa1", pessoa);
        }
        if(!Validacoes.ehNullOuVazio(nome)) {
            sql = sql + " AND NOME_ABREV LIKE :nome1 ";
            params.put("nome1", "%" + nome + "%");
        }

        List<DataMap> retorno = repositorio.buscarSqlMap(sql, params);

        return retorno;
    }

    @Override
    @Transactional
    public Boolean existeEmail(String emailCandidato) {
        Validacoes.validarCampoObrigatorio(emailCandidato, "E-mail Candidato");

        String sql = "SELECT 1 " +
                     "FROM LY_PESSOA " +
                     " WHERE E_MAIL = :emailCandidato";
        DataMap param = new DataMap();
        param.put("emailCandidato", emailCandidato);

        Boolean retorno = repositorio.existeRegistroSql(sql, param);
        // A null answer is returned as false.
        if(Validacoes.ehNullOuVazio(retorno)) {
            retorno = false;
        }
        return retorno;
    }

    @Override
    @Transactional
    public Boolean existeCPF(String cpfPessoa) {
        Validacoes.validarCampoObrigatorio(cpfPessoa, "CPF");

        String sql = "SELECT 1 " +
                "FROM LY_PESSOA " +
                " WHERE CPF = :cpfCandidato";
        DataMap param = new DataMap();
        param.put("cpfCandidato", cpfPessoa);

        Boolean retorno = repositorio.existeRegistroSql(sql, param);
        if(Validacoes.ehNullOuVazio(retorno)) {
            retorno = false;
        }
        return retorno;
    }

    @Override
    @Transactional
    public void alterarDadosAluno(Long pessoa, String emailInt, String emailExt, String habTac, Date habTacData) {
        Validacoes.validarCampoObrigatorio(pessoa, "código da pessoa");
        // All four columns are overwritten, null values included.
        String sqlUpdate = " UPDATE LY_PESSOA \n" +
                            " SET E_MAIL = :emailExt, " +
                            " MAILBOX = :emailInt, " +
                            " HAB_TAC = :habTac, " +
                            " HAB_TAC_DATA = :habTacData \n" +
                            " WHERE PESSOA = :pessoa ";

        Map<String, Object> params = new HashMap<>();
        params.put("pessoa", pessoa);
        params.put("emailInt", emailInt);
        params.put("emailExt", emailExt);
        params.put("habTac", habTac);
        params.put("habTacData", habTacData);

        repositorio.executaSQL(sqlUpdate, params);
    }

    @Override
    public List<DataMap> listarRespDoAluno(Long resp, String nome, String aluno) {
        // The right outer join keeps relationships whose person has no student, and only online
        // relationships (ON_LINE = 'S') are listed. nome is used with LIKE as given, so the caller
        // supplies any wildcards.
        String sql = "SELECT RP.PESSOA_PAPEL AS resp, P.NOME_COMPL AS nome, A.ALUNO AS aluno \n" +
                     " FROM LY_ALUNO A \n" +
                     " RIGHT OUTER JOIN LY_RELACIONAMENTO_PESSOA RP ON A.PESSOA = RP.PESSOA \n" +
                     " LEFT OUTER JOIN LY_PESSOA P ON RP.PESSOA_PAPEL = P.PESSOA \n" +
                     " WHERE RP.ON_LINE = 'S' \n";

        DataMap params = new DataMap();
        if(!Validacoes.ehNullOuVazio(resp)) {
            sql = sql + " AND RP.PESSOA_PAPEL = :resp \n";
            params.put("resp", resp);
        }
        if(!Validacoes.ehNullOuVazio(nome)){
            sql = sql + " AND P.NOME_COMPL LIKE :nome \n";
            params.put("nome", nome);
        }
        if(!Validacoes.ehNullOuVazio(aluno)){
            sql = sql + " AND A.ALUNO = :aluno \n";
            params.put("aluno", aluno);
        }
        return repositorio.buscarSqlMap(sql, params);
    }

    @Override
    public DataMap listarDadosResp(Long resp, String aluno) {
        // Single row with the responsible, person and student codes, mailbox, e-mail, the hab_tac
        // fields and the SENHA column from dbo.Decrypt.
        String sql = " SELECT RP.PESSOA_PAPEL, P.PESSOA, A.ALUNO, P.MAILBOX, P.E_MAIL, P.HAB_TAC, P.HAB_TAC_DATA, dbo.Decrypt(P.SENHA_TAC) AS SENHA \n" +
                     " FROM LY_ALUNO A \n" +
                     " INNER JOIN LY_PESSOA P ON A.PESSOA = P.PESSOA \n" +
                     " INNER JOIN LY_RELACIONAMENTO_PESSOA RP ON P.PESSOA = RP.PESSOA \n" +
                     " WHERE RP.ON_LINE = 'S' \n";

        DataMap params = new DataMap();
        Map<String, Object> params2 = new HashMap<>();
        if(!Validacoes.ehNullOuVazio(resp)) {
            sql = sql + " AND RP.PESSOA_PAPEL = :resp \n";
            params2.put("resp", resp);
        }
        if(!Validacoes.ehNullOuVazio(aluno)){
            sql = sql + " AND A.ALUNO = :aluno \n";
            params2.put("aluno", aluno);
        }
        return repositorio.buscaResultadoUnicoSql(sql, params2);
    }

    @Override
    public List<Ly_trabalho> listarExperienciasProfissionaisPessoa(String pessoa) {
        Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");

        // IIF builds range text for the salary and staff bands. Example: 1000 to 2000 becomes "De
        // 1000 até 2000". The ramo and nível cargo descriptions come from ITEMTABELA rows of
        // RamoEmpresa and NivelCargoTrabalho.
        String sql = " SELECT DISTINCT " +
                     " trab.PESSOA, " +
                     " trab.ORDEM, " +
                     " trab.NOME_EMPRESA, " +
                     " trab.FUNCAO, " +
                     " trab.CARGO, " +
                     " trab.FAIXA_SALARIAL, " +
                     " trab.FAIXA_EMPREGADOS, " +
                     " trab.ANOS_SERVICO, " +
                     " trab.SUPERIOR, " +
                     " trab.DT_ADMISSAO, " +
                     " trab.DT_DEMISSAO, " +
                     " trab.RAMO, " +
                     " trab.SUBORDINADOS, " +
                     " trab.SETOR, " +
                     " trab.CNPJ, " +
                     " trab.NIVEL_CARGO, " +
                     " it.DESCR AS DESC_RAMO_EMPRESA, " +
                     " it2.DESCR AS DESC_NIVEL_CARGO, " +
                     " IIF(trab.FAIXA_SALARIAL IS NOT NULL, " +
                     "    ('De '+ CAST(fsal.INICIO_FAIXA AS VARCHAR) + ' até ' + CAST(fsal.FIM_FAIXA AS VARCHAR)), " +
                     "     NULL) AS DESC_FAIXA_SALARIAL, " +
                     "     " +
                     "     IIF(trab.FAIXA_EMPREGADOS IS NOT NULL, " +
                     "    ('De '+ CAST(femp.INICIO_FAIXA AS VARCHAR) + ' até ' + CAST(femp.FIM_FAIXA AS VARCHAR)), " +
                     "     NULL) AS DESC_FAIXA_EMPREGADOS, " +
                     "  IIF(trab.CARGO IS  NOT NULL, carg.DESCRICAO, NULL) AS DESC_CARGO " +
                     " FROM LY_TRABALHO trab " +
                     " LEFT JOIN LY_FAIXA_SALARIAL fsal ON (fsal.FAIXA_SALARIAL = trab.FAIXA_SALARIAL ) OR trab.FAIXA_SALARIAL IS NULL " +
                     " LEFT JOIN LY_FAIXA_EMPREGADOS femp ON (femp.FAIXA_EMPREGADOS = trab.FAIXA_EMPREGADOS ) OR trab.FAIXA_EMPREGADOS IS NULL " +
                     " LEFT JOIN LY_CARGO carg ON (carg.CARGO = trab.CARGO) OR trab.CARGO IS NULL " +
                     " LEFT JOIN ITEMTABELA it ON it.ITEM = trab.RAMO AND it.TAB = :tab " +
                     " LEFT JOIN ITEMTABELA it2 ON it2.ITEM = trab.NIVEL_CARGO AND it2.TAB = :tab2 " +
                     " WHERE PESSOA = :pessoa";

        Map<String, Object> params = new HashMap<>();
        params.put("tab", "RamoEmpresa");
        params.put("tab2", "NivelCargoTrabalho");
        params.put("pessoa", pessoa);
        return repositorio.buscarSQLDTO(sql, params, Ly_trabalho.class);
    }

    @Override
    public List<DataMap> obtemPublicacaoPessoa(String pessoa) {
        Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");

        String sql = " SELECT  PESSOA, " +
                     " PUBLICACAO " +
                     " FROM LY_PESSOA_PUBLICACAO WHERE PESSOA = :pessoa";

        Map<String, Object> params = new HashMap<>();
        params.put("pessoa", pessoa);

        // Lists the person's publication rows.
        return repositorio.buscarSqlMap(sql, params);
    }

    @Override
    public Ly_pessoa_publicacao obterPublicacaoPessoa(String pessoa) {
    Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");

        String sql = " SELECT  PESSOA, " +
                " PUBLICACAO " +
                " FROM LY_PESSOA_PUBLICACAO WHERE PESSOA = :pessoa";

        Map<String, Object> params = new HashMap<>();
        params.put("pessoa", pessoa);

        // Same query, mapped to a single Ly_pessoa_publicacao.
        return (Ly_pessoa_publicacao) repositorio.buscarResultadoUnicoSQLDTO(sql, params, Ly_pessoa_publicacao.class);
    }

}
