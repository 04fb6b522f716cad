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

@Service("servicoPessoa")
public class ServicoPessoaImpl implements ServicoPessoa {
    /**
     * Key under which a person's flex fields travel in a DataMap. The read path in
     * obterDadosGeraisPessoa and the insert and update paths all use it.
     */
    final String LBL_FLEXFIELDS = "Flex Fields";
    static final String NOME_ARQUIVO_ERROS_ENVIO_AVISOS = "ERROS_SOLICITACAO";
    static final String EXTENSAO_ARQUIVO_ERROS_ENVIO_AVISOS = "txt";
    static final String ERRO_DEADLOCK_PROCESSO_ENVIO_AVISOS = "N\u00e3o foi poss\u00edvel completar o processo de envio de avisos. Por favor, repita o procedimento.";
    static final String ERRO_DEADLOCK_PROCESSO_ENVIO_OCORRENCIAS = "N\u00e3o foi poss\u00edvel completar o processo de cadastro de ocorr\u00eancias. Por favor, repita o procedimento.";
    static final String ERRO_DEADLOCK_PROCESSO_ENVIO_TAREFAS = "N\u00e3o foi poss\u00edvel completar o processo de cadastro de tarefas. Por favor, repita o procedimento.";
    static final String ERRO_DEADLOCK_PROCESSO_REMOCAO_TAREFAS = "N\u00e3o foi poss\u00edvel completar o processo de remo\u00e7\u00e3o de tarefas. Por favor, repita o procedimento.";

    private Repositorio repositorio;
    private ServicoTabelaItem servicoTabelaItem;
    private ServicoMunicipioEstrangeiro servicoMunicipioEstrangeiro;
    private ServicoOpcoesOnline servicoOpcoesOnline;
    private ValidacaoEPs validacaoEPs;
    private ServicoEnvioEmail servicoEnvioEmail;
    private ServicoDocente servicoDocente;
    private ServicoOcorrencia servicoOcorrencia;
    private ServicoRelacionamento servicoRelacionamento;
    private ServicoOpcoes servicoOpcoes;
    private ServicoResponsavelFinanceiro servicoResponsavelFinanceiro;
    private ServicoAluno servicoAluno;
    private ServicoPermissoesOnline servicoPermissaoOnLine;
    private ServicoData servicoData;
    private ServicoPessoaDAO servicoPessoaDAO;
    private ServicoFlPessoaDAO servicoFlPessoaDAO;
    private ServicoAvisoDAO servicoAvisoDAO;
    private ServicoAvisoAnexoDAO servicoAvisoAnexoDAO;
    private ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO;
    private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;
    private ServicoUsuarioHD servicoUsuarioHD;
    private ServicoTarefaDAO servicoTarefaDAO;
    @Autowired
    private ServicoAvisoAnexoDAO servicoAvisoAnexo;
    @Autowired
    private ServicoAlunoDAO servicoAlunoDAO;
    @Autowired
    private ServicoEmailsBatchAnexoDAO servicoEmailsBatchAnexoDAO;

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

    public ServicoPessoaImpl() {}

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
        // The true flag is the same one buscarCodigosAlunosRelacionados passes, so both methods
        // see the same set of students.
        return servicoPermissaoOnLine
                .listaAlunosRelacionadosQuePodemSerAcessadosPeloResponsavel(
                        pessoa, true);

    }

    @Override
    public List<String> buscarCodigosAlunosRelacionados(Long pessoa) {
        List<String> codigos = new ArrayList<String>();

        List<DataMap> relacionados = servicoPermissaoOnLine
                .listaAlunosRelacionadosQuePodemSerAcessadosPeloResponsavel(
                        pessoa, true);

        // Returns an empty list when the person has no related students it may access. Each code
        // is read from "codigoAluno" and must be a String.
        for (DataMap aluno : relacionados) {
            codigos.add((String) aluno.get("codigoAluno"));
        }

        return codigos;
    }

    @Override
    @Transactional
    public void alterarSenha(Long idPessoa, String senhaAtual,
                                                   String novaSenha, String confirmacao) {

        if (idPessoa == null) {
            throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo da Pessoa"));
        }

        // Buscar entidade Pessoa completa --------
        Pessoa existente = repositorio.buscarPorId(idPessoa, Pessoa.class);
        // A person code that is not found gets the same message as a wrong user or password.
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

        FotoPessoa fotoPessoa = repositorio.buscarPorId(idPessoa,
                FotoPessoa.class);

        // Returns null when the person has no photo row instead of an empty map.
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

        Long contagemPessoa = (Long) repositorio
                .buscarPrimeiroCampo(
                        "   select  COUNT(f.codPessoa)" +
                                "    from    FotoPessoa f" +
                                "    where   f.codPessoa = :idPessoa",
                        parametros);

        // COUNT on the photo table for one person code, so any value above zero means a photo
        // exists.
        if (contagemPessoa > 0) {
            return true;
        }

        return false;
    }

    @Override
    public DataMap obterDadosGeraisPessoa(Long codPessoa) {
        Ly_pessoa pessoa = repositorio.buscarPorId(codPessoa, Ly_pessoa.class);

        // Returns null for an unknown person. Otherwise the flex fields are added to the person
        // map itself under LBL_FLEXFIELDS.
        if (pessoa == null) {
            return null;
        }

        // =========== Pegando o mapa dos flex fields ================ //
        DataMap flexFieldsMap = servicoFlPessoaDAO.obterFlexFieldsDaPessoa(codPessoa);

        // The entity map is returned with the nested flex-fields map added under the
        // LBL_FLEXFIELDS key.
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
        Ly_aluno aluno = repositorio.buscarPorId(codAluno, Ly_aluno.class);

        // Returns null when the student code is not found. A student whose person row is missing
        // also yields null.
        if (aluno == null) {
            return null;
        }

        Long codPessoa = aluno.getPessoa();

        DataMap pessoa = repositorio.buscarPorId(codPessoa, Ly_pessoa.class);

        return pessoa;
    }

    @Override
    public Long obterPessoaDoDocente(Long codDocente) {
        Validacoes.validarObjetoNuloOuVazio(codDocente, "C\u00f3digo do Docente");

        Ly_docente docente = repositorio
                .buscarPorId(codDocente, Ly_docente.class);

        // Returns null for an unknown docente. A null code is rejected by the validation above.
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

        pessoa = ConversorMapEntidade.mapParaEntidade(pessoaMap, pessoa);

        validaPessoa(pessoa, TipoValidacao.insercao, TipoAplicacao.lyceum, null);

        // The insert must come first, because the flex fields need the generated person code.
        Pessoa novaPessoa = repositorio.inserir(pessoa);

        Long codPessoa = novaPessoa.getCodPessoa();

        // The value under LBL_FLEXFIELDS must be a DataMap. Any other type fails the cast.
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
        // The person code is read back from the entity after incluir, so the flex fields use the
        // code assigned on insert.
        servicoPessoaDAO.incluir(pessoa);

        Long codPessoa = pessoa.getPessoa();
        // pessoaMap may be null or may lack flex fields. In that case only the person row is
        // written.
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

        Long codPessoa = pessoaMap.getLong("codPessoa");

        Pessoa p = repositorio.buscarPorId(codPessoa, Pessoa.class);
        // Detached before the map is copied in, so the changed fields are not tracked and flushed
        // before validaPessoa has accepted them; merge below is the only point where they reach
        // the database.
        repositorio.detatch(p);

        ConversorMapEntidade.mapParaEntidade(pessoaMap, p);

        validaPessoa(p, TipoValidacao.atualizacao, tipoAplicacao, codUsuario);
        repositorio.merge(p);
        repositorio.flush();
        // Read again after the merge and flush, then detached, so the post-update procedure gets
        // two separate objects, p and this copy, with neither tracked by the repository.
        Pessoa pOriginal = repositorio.buscarPorId(codPessoa, Pessoa.class);
        repositorio.detatch(pOriginal);
        String msgErroPoU = validacaoEPs.chamaProcedurePosUpdatePessoa(p,
                pOriginal);

        // A non-empty message from the post-update procedure is raised as an error even though the
        // update has already been flushed.
        if (!Validacoes.ehNullOuVazio(msgErroPoU)) {
            throw new LyceumException(msgErroPoU);
        }

        // Forca a efetivacao das instrucoes no banco de dados
        repositorio.flush();

        // Addresses are copied to related people and the financial guardian only when the address
        // changed. Both flags are unboxed here, so passing null for either throws
        // NullPointerException.
        if (alterouInformacoesDeEndereco(p)) {
            if (querAlterarRelacionados) {
                alterarEnderecoDasPessoasRelacionadas(p, codUsuario);
            }
            if (querAlterarEnderecoECpfRespFinan) {
                alterarEnderecoECpfResponsavelFinanceiro(p, codUsuario);
            }
        }

        // The flex fields are written after the person row and are keyed by "pessoa". The caller's
        // nested map is modified in place.
        if (pessoaMap.get(LBL_FLEXFIELDS) != null) {
            DataMap flexFieldsMap = (DataMap) pessoaMap.get(LBL_FLEXFIELDS);
            flexFieldsMap.put("pessoa", p.getCodPessoa());

            servicoFlPessoaDAO.alterarFlexFieldsDaPessoa(flexFieldsMap);
        }
    }

    @Override
    @Transactional
    public void removerPessoa(Long codPessoa) {
        if (codPessoa == null)
            throw new LyceumException(MensagemLyceum.getParametroObrigatorio("C\u00f3digo da Pessoa"), "codigoPessoa");

        Pessoa p = repositorio.buscarPorId(codPessoa, Pessoa.class);

        validaPessoa(p, TipoValidacao.remocao, TipoAplicacao.lyceum, null);

        // The flex fields are removed before the person row they refer to.
        servicoFlPessoaDAO.removerFlexFieldsDaPessoa(codPessoa);

        repositorio.remover(p);
    }

    /**
     * Each related update runs on its own. A LyceumException is stored in the returned map under
     * "relacionado", "responsavel" or "docente" rather than stopping the call, so the person row
     * is altered even when some of them fail. An empty map means all requested updates succeeded.
     */
    @Override
    @Transactional
    public DataMap alterarPessoa(Ly_pessoa velho, Ly_pessoa novo,
                                                   Boolean alterarRelacionados, Boolean alterarRespFinan, Boolean alterarDocente) {

        DataMap erros = new DataMap();

        if (alterouInformacoesDeEndereco(novo) && alterarRelacionados) {
            try {
                alterarEnderecoDasPessoasRelacionadas(novo);
            } catch (LyceumException e) {
                erros.put("relacionado", e.getMessage());
            }
        }

        // Unlike the related people, the financial guardian is updated whether or not the address
        // changed.
        if (alterarRespFinan) {
            try {
                alterarEnderecoECpfResponsavelFinanceiro(novo);
            } catch (LyceumException e) {
                erros.put("responsavel", e.getMessage());
            }

        }

        if (alterarDocente) {
            try {
                // The docente code is read from the new person map, so callers that set
                // alterarDocente must put "codigoDocente" in it.
                alterarDadosDocente(novo, novo.getLong("codigoDocente"));
            } catch (LyceumException e) {
                erros.put("docente", e.getMessage());
            }

        }

        servicoPessoaDAO.alterar(velho, novo);

        return erros;
    }

}
