/*
 * Spring service that lists, registers, reads and updates rows of LY_PROSPECTO_CAPTACAO, which
 * point either straight at a person (individual prospect) or at a company whose PESSOA column
 * names its responsible person. The two registration methods run in a fixed order: validate the
 * input object, check for an existing person and e-mail, create the person and its password, then
 * (company flow only) find or create the company, and finally insert the prospect row through the
 * inherited incluir. The read methods build native SQL with named parameters and map the rows onto
 * Ly_prospecto_captacao through getRepositorio. obtemDadosPessoaFisicaOuJuridica chains
 * obterDadosProspectoCaptacao to resolve the person either directly or through the company.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoProspectoCaptacaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_empresa;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_prospecto_captacao;
import techne.lyceum.nucleo.td.ProspectoCaptacaoDadosEmpresaTD;
import techne.lyceum.nucleo.td.ProspectoCaptacaoDadosTD;
import techne.lyceum.util.Validacoes;

/**
 * Spring registers this bean under the given name. The class adds prospect-specific queries and
 * registration flows on top of the generic DAO behaviour inherited from
 * ServicoProspectoCaptacaoDAOBase.
 */
@Service("servicoProspectoCaptacaoDAO")
public class ServicoProspectoCaptacaoDAOImpl extends ServicoProspectoCaptacaoDAOBase implements ServicoProspectoCaptacaoDAO {

    /**
     * Both registration flows and the update flow use this for person lookup, e-mail checks,
     * insertion, password storage and person updates.
     */
    @Autowired
    private ServicoPessoa servicoPessoa;
    @Autowired
    private ServicoData servicoData;
    @Autowired
    private ServicoFlexFields servicoFlexFields;
    /**
     * The company flow and obtemDadosPessoaFisicaOuJuridica use this to find companies by person,
     * by name plus CNPJ or by code, and to insert or alter them.
     */
    @Autowired
    private ServicoEmpresaDAO servicoEmpresaDAO;
    /**
     * Used only to compare a typed password with the password already stored for an existing
     * person.
     */
    @Autowired
    private ServicoProspectoCaptacao servicoProspectoCaptacao;
    /**
     * Supplies the full Ly_pessoa in obtemDadosPessoaFisicaOuJuridica once the person code has
     * been resolved.
     */
    @Autowired
    private ServicoPessoaDAO servicoPessoaDAO;

    /**
     * Hook called by the base class. Only insertions and updates run validarFlexFields, and they
     * run it on the new entity; any other operation passes through unchecked.
     */
    @Override
    protected void validarOperacao(Ly_prospecto_captacao entidadeVelha, Ly_prospecto_captacao entidadeNova, OperacaoDAO operacao) {
        if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
            validarFlexFields(entidadeNova);
        }
    }

    /**
     * Returns one row per distinct prospect and course combination. The first SELECT covers
     * company prospects: their name falls back from the responsible person's full name to the
     * company NOME and then to RAZAO_SOCIAL, and CNPJ comes from the company. The second SELECT
     * covers prospects linked directly to a person, with CNPJ set to NULL. A prospect interested
     * in two courses therefore appears twice, once for each NOME_CURSO.
     */
    @Override
    public List<Ly_prospecto_captacao> listar(String unidadeEnsino, String concurso, Short ano, Byte periodo, Long oferta, String curso, QueryAttributes queryAttributes) {
        DataMap param = new DataMap();
        String sqlEmpresa = "SELECT DISTINCT PC.*, ISNULL(P.NOME_COMPL,ISNULL(E.NOME, E.RAZAO_SOCIAL)) as NOME_COMPL, P.CPF, E.CNPJ, P.E_MAIL, P.FONE, \n"
                + " P.PASSAPORTE, C.NOME AS NOME_CURSO FROM LY_PROSPECTO_CAPTACAO PC \n"
                + " INNER JOIN LY_EMPRESA E ON PC.EMPRESA = E.EMPRESA \n"
                + " LEFT JOIN VW_PESSOA P ON E.PESSOA = P.PESSOA \n"
                + " LEFT JOIN LY_OFERTA_CURSO_INTERESSE OC ON OC.ID_PROSPECTO_CAPTACAO = PC.ID_PROSPECTO_CAPTACAO \n"
                + " LEFT JOIN LY_OFERTA_CURSO O ON O.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO \n"
                + " LEFT JOIN VW_CURSO C ON C.CURSO = O.CURSO \n";
        String sqlPessoa = " SELECT DISTINCT PC.*, P.NOME_COMPL as NOME_COMPL, P.CPF, NULL AS CNPJ, P.E_MAIL, P.FONE, \n"
                + " P.PASSAPORTE, C.NOME AS NOME_CURSO FROM LY_PROSPECTO_CAPTACAO PC \n"
                + " INNER JOIN LY_PESSOA P ON PC.PESSOA = P.PESSOA \n"
                + " LEFT JOIN LY_OFERTA_CURSO_INTERESSE OC ON OC.ID_PROSPECTO_CAPTACAO = PC.ID_PROSPECTO_CAPTACAO \n"
                + " LEFT JOIN LY_OFERTA_CURSO O ON O.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO \n"
                + " LEFT JOIN VW_CURSO C ON C.CURSO = O.CURSO ";
        // Each argument that is not null or empty adds one AND clause and its named parameter. For
        // example, concurso "C1" plus curso "ADM" gives " AND O.CONCURSO = :concurso  AND O.CURSO
        // = :curso " and a param map with two keys. The columns belong to the LEFT JOINed offer,
        // so any filter keeps only prospects whose course-interest row matches it.
        String filtro = "";
        if (!Validacoes.ehNullOuVazio(unidadeEnsino)) {
            filtro += " AND O.UNIDADE_FISICA= :unidadeEnsino ";
            param.put("unidadeEnsino", unidadeEnsino);
        }
        if (!Validacoes.ehNullOuVazio(concurso)) {
            filtro += " AND O.CONCURSO = :concurso ";
            param.put("concurso", concurso);
        }
        if (!Validacoes.ehNullOuVazio(ano)) {
            filtro += " AND O.ANO_INGRESSO = :ano ";
            param.put("ano", ano);
        }
        if (!Validacoes.ehNullOuVazio(periodo)) {
            filtro += " AND O.PER_INGRESSO = :periodo ";
            param.put("periodo", periodo);
        }
        if (!Validacoes.ehNullOuVazio(oferta)) {
            filtro += " AND O.OFERTA_DE_CURSO = :oferta ";
            param.put("oferta", oferta);
        }
        if (!Validacoes.ehNullOuVazio(curso)) {
            filtro += " AND O.CURSO = :curso ";
            param.put("curso", curso);
        }
        // "WHERE 1 = 1" lets every filter clause begin with AND. The same filtro is appended to
        // both halves of the UNION, so both see identical conditions. One param map serves both
        // halves because each named parameter is bound wherever it appears.
        String sql = sqlEmpresa + " WHERE 1 = 1 " + filtro + " UNION \n" + sqlPessoa + " WHERE 1 = 1 " + filtro;

        // The SQL columns are mapped onto Ly_prospecto_captacao DTOs, and queryAttributes is
        // handed to the repository unchanged.
        return this.getRepositorio().buscarSQLDTO(sql, param, Ly_prospecto_captacao.class, queryAttributes);
    }

    /**
     * Searches prospects of both kinds through two LEFT JOINs. DESCRICAO is the CPF, or else the
     * CNPJ, or else 'N/D', followed by ' - ' and the person's full name or else the company NOME.
     * Both filters are optional, so calling with neither returns every prospect.
     */
    @Override
    public List<Ly_prospecto_captacao> listarProspectoPorNomeOuId(Long idProspecto, String nome) {
        Map<String, Object> params = new HashMap<>();
        StringBuilder sql = new StringBuilder(" SELECT DISTINCT pc.*, ISNULL(ISNULL(p.CPF, E.CNPJ), 'N/D') + ' - ' + ISNULL(p.NOME_COMPL, E.NOME) AS DESCRICAO "
                + " FROM LY_PROSPECTO_CAPTACAO pc "
                + " LEFT JOIN LY_PESSOA P ON PC.PESSOA = P.PESSOA "
                + " LEFT JOIN LY_EMPRESA E ON PC.EMPRESA = E.EMPRESA "
                + " WHERE 1 = 1 ");

        if (!Validacoes.ehNullOuVazio(idProspecto)) {
            sql.append(" AND pc.ID_PROSPECTO_CAPTACAO = :idProspecto ");
            params.put("idProspecto", idProspecto);
        }

        // A name that is only whitespace is ignored. Otherwise the untrimmed text is wrapped for a
        // substring match, so "Ana" becomes "%Ana%" and is compared against the person's name or
        // else the company name.
        if (nome != null && !nome.trim().isEmpty()) {
            sql.append(" AND ISNULL(p.NOME_COMPL, E.NOME) LIKE :nome ");
            params.put("nome", "%" + nome + "%");
        }
        return this.getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_prospecto_captacao.class);

    }

    /**
     * Registers an individual prospect. Validation runs first so the later calls see the required
     * fields filled in, including Senha, whose equals call comes next. The password can only be
     * stored after cadastrarPessoa, because it is keyed by the new person code.
     */
    @Override
    public Ly_prospecto_captacao cadastrarProspectoCaptacao(ProspectoCaptacaoDadosTD prospectoCaptacaoTD) {
        // Variáveis
        validarProspectoCaptacaoDados(prospectoCaptacaoTD);
        Ly_pessoa pessoaNew, pessoaOld;

        // Verifica se a pessoa existe
        pessoaOld = servicoPessoa.obterPessoaPorEmailDtNascOuPorCPF(prospectoCaptacaoTD.getEmail(), prospectoCaptacaoTD.getDataNascimento(), prospectoCaptacaoTD.getCpf());

        // Any person found by e-mail with birth date, or by CPF, blocks the registration.
        if (!Validacoes.ehNullOuVazio(pessoaOld)) {
            throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacaoDAO.cadastro.prospecto.pessoa.ja.existente"));
        }
        if (!prospectoCaptacaoTD.getSenha().equals(prospectoCaptacaoTD.getSenhaRepeticao())) {
            throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacaoDAO.cadastro.prospecto.senhas.informadas.nao.conferem"));
        }
        // A separate check catches an e-mail that already belongs to a person the combined lookup
        // above did not match.
        if (servicoPessoa.existeEmail(prospectoCaptacaoTD.getEmail())) {
            throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacaoDAO.pessoa.ja.possui.email.cadastrada"));
        }
        pessoaNew = retornoPessoa(prospectoCaptacaoTD);

        // Defaults are applied before the insert so that the stored person row carries them.
        preencheCamposObrigatoriosComValoresPadrao(pessoaNew, prospectoCaptacaoTD.ehEstrangeiro());
        // cadastrarPessoa returns the new person code, which links both the password and the
        // prospect row to this person.
        Long codPessoaNew = servicoPessoa.cadastrarPessoa(pessoaNew, null);

        // Define a senha do usuário
        servicoPessoa.setSenhaPessoa(prospectoCaptacaoTD.getSenha(), codPessoaNew);

        // Leaving empresa null marks this as an individual prospect. The person half of listar
        // joins on PC.PESSOA to find these rows. The insertion time comes from servicoData, and
        // the last-access date starts out empty.
        Ly_prospecto_captacao pcNovo = new Ly_prospecto_captacao();
        pcNovo.setPessoa(codPessoaNew);
        pcNovo.setEmpresa(null);
        pcNovo.setDt_insercao(servicoData.getDataHoraCorrenteDate());
        pcNovo.setDt_ultimo_acesso(null);

        // incluir is inherited from the base class and returns the stored prospect.
        return incluir(pcNovo);
    }

    /**
     * Registers a company prospect, looking up the responsible person by CPF only. When that
     * person exists, the typed password must match the stored one. On a match, senhaRepeticao and
     * the stored birth date are copied into the input, so the required-field validation below
     * passes without the user entering them again.
     */
    @Override
    public Ly_prospecto_captacao cadastrarProspectoCaptacaoEmpresa(ProspectoCaptacaoDadosEmpresaTD prospectoCaptacaoTD) {
        // Variáveis
        Ly_pessoa pessoa = servicoPessoa.obterPessoaPorEmailDtNascOuPorCPF(null, null, prospectoCaptacaoTD.getCpf());
        // This instance is always replaced below, either by a lookup result or by a new company.
        Ly_empresa empresa = new Ly_empresa();
        if (!Validacoes.ehNullOuVazio(prospectoCaptacaoTD.getCpf()) && !Validacoes.ehNullOuVazio(pessoa)) {
            boolean senhaValida = servicoProspectoCaptacao.validaSenhaProspecto(pessoa.getSenha_tac(), prospectoCaptacaoTD.getSenha());
            if (!Validacoes.ehNullOuVazio(pessoa) && !senhaValida) {
                throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacaoDAO.senha.digitada.pessoa.incorreta"));
            }
            if (senhaValida) {
                prospectoCaptacaoTD.setSenhaRepeticao(prospectoCaptacaoTD.getSenha());
                prospectoCaptacaoTD.setDataNascimento(pessoa.getDt_nasc());
            }
        }
        // Runs after the copy above, which filled in Repetição da Senha and Data de Nascimento for
        // an existing person.
        validarProspectoCaptacaoDadosEmpresa(prospectoCaptacaoTD);
        // An e-mail that is already registered is accepted only when it equals the e-mail of the
        // person found by CPF. With no person found, any e-mail that is already in use is refused.
        if (servicoPessoa.existeEmail(prospectoCaptacaoTD.getEmail())
                && (Validacoes.ehNullOuVazio(pessoa) || !prospectoCaptacaoTD.getEmail().equals(pessoa.getE_mail()))) {
            throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacaoDAO.pessoa.ja.possui.email.cadastrada"));
        }

        // For an existing person, the company is the one linked to that person, and it must not
        // already have a prospect row. Without a person, the company is looked up by razão social
        // and CNPJ.
        if (!Validacoes.ehNullOuVazio(pessoa)) {
            empresa = servicoEmpresaDAO.obterEmpresaPelaPessoa(pessoa.getPessoa());
            if (!Validacoes.ehNullOuVazio(empresa)) {
                if (empresaEhProspectoCaptacao(empresa)) {
                    throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacaoDAO.cadastro.prospecto.pessoa.ja.existente"));
                }
            }
        } else {
            empresa = servicoEmpresaDAO.obterEmpresa(prospectoCaptacaoTD.getRazaoSocial(), prospectoCaptacaoTD.getCnpj());
        }

        // Creates the responsible person from the company input. When the mapping leaves
        // divida_biblio and autoriza_envio_mail empty they become "N", and the password is stored
        // under the new code.
        if (Validacoes.ehNullOuVazio(pessoa)) {
            pessoa = retornoPessoa(prospectoCaptacaoTD);
            if (Validacoes.ehNullOuVazio(pessoa.getDivida_biblio())) {
                pessoa.setDivida_biblio("N");
            }
            if (Validacoes.ehNullOuVazio(pessoa.getAutoriza_envio_mail())) {
                pessoa.setAutoriza_envio_mail("N");
            }

            Long codPessoaNew = servicoPessoa.cadastrarPessoa(pessoa, null);
            servicoPessoa.setSenhaPessoa(prospectoCaptacaoTD.getSenha(), codPessoaNew);
        }

        // With no company found, a new one is inserted from the input. The CNPJ is stripped of
        // ".", "/" and "-", so a value written as NN.NNN.NNN/NNNN-NN is stored as 14 digits.
        if (Validacoes.ehNullOuVazio(empresa)) {
            empresa = new Ly_empresa();
            empresa.setRazao_social(prospectoCaptacaoTD.getRazaoSocial());
            empresa.setCnpj(prospectoCaptacaoTD.getCnpj().replace(".", "").replace("/", "").replace("-", ""));
            empresa.setCep(prospectoCaptacaoTD.getCep());
            empresa.setEndereco(prospectoCaptacaoTD.getEndereco());
            empresa.setEnd_num(prospectoCaptacaoTD.getEnderecoNum());
            empresa.setEnd_compl(prospectoCaptacaoTD.getEnderecoCompl());
            empresa.setBairro(prospectoCaptacaoTD.getEnderecoBairro());
            empresa.setMunicipio(prospectoCaptacaoTD.getEnderecoMunicipio());
            empresa.setPessoa(pessoa.getPessoa());

            servicoEmpresaDAO.inserirEmpresaLoja(empresa);
        } else {
            Ly_empresa empresaNew = new Ly_empresa();
            empresaNew.putAll(empresa);
            empresaNew.setPessoa(pessoa.getPessoa());

            servicoEmpresaDAO.alterar(empresa, empresaNew);
        }

        // This row references only the company, with PESSOA null, which is what the company half
        // of listar and the fallback in obtemDadosPessoaFisicaOuJuridica rely on.
        Ly_prospecto_captacao pcNovo = new Ly_prospecto_captacao();
        pcNovo.setPessoa(null);
        pcNovo.setEmpresa(empresa.getEmpresa());
        pcNovo.setDt_insercao(servicoData.getDataHoraCorrenteDate());
        pcNovo.setDt_ultimo_acesso(null);

        incluir(pcNovo);

        // The caller receives a new object rather than the stored row. It combines the person code
        // with the prospect's company and dates, and no prospect id is set on it.
        Ly_prospecto_captacao retorno = new Ly_prospecto_captacao();
        retorno.setPessoa(pessoa.getPessoa());
        retorno.setEmpresa(pcNovo.getEmpresa());
        retorno.setDt_insercao(pcNovo.getDt_insercao());
        retorno.setDt_ultimo_acesso(pcNovo.getDt_ultimo_acesso());

        return retorno;
    }

    /**
     * Returns one prospect with contact data attached. Each ISNULL prefers the directly linked
     * person (P) and falls back to the company's responsible person (PE). CPF, PASSAPORTE, DT_NASC
     * and SEXO come only from P, so they are null for company prospects. CNPJ comes only from the
     * company, and the company's FL_FIELD_01 and FL_FIELD_02 are exposed as its contact phone and
     * mobile.
     */
    @Override
    public Ly_prospecto_captacao obterDadosProspectoCaptacao(Long idProspectoCaptacao) {
        Validacoes.validarCampoObrigatorio(idProspectoCaptacao, "ID do Prospecto Capta\u00e7\u00e3o");

        String sql = " SELECT PC.*, "
                + "        ISNULL(P.NOME_COMPL, PE.NOME_COMPL) AS NOME_COMPL, "
                + "        ISNULL(P.E_MAIL, PE.E_MAIL) AS E_MAIL, "
                + "        P.CPF, "
                + "        E.CNPJ, "
                + "        P.PASSAPORTE, "
                + "        P.DT_NASC, "
                + "        P.SEXO, "
                + "        ISNULL(P.ENDERECO, PE.ENDERECO) AS ENDERECO, "
                + "        ISNULL(P.END_NUM, PE.END_NUM) AS END_NUM, "
                + "        ISNULL(P.END_COMPL, PE.END_COMPL) AS END_COMPL, "
                + "        ISNULL(P.BAIRRO, PE.BAIRRO) AS BAIRRO, "
                + "        ISNULL(P.END_MUNICIPIO, PE.END_MUNICIPIO) AS END_MUNICIPIO, "
                + "        ISNULL(P.CEP, PE.CEP) AS CEP, "
                + "        ISNULL(P.FONE, PE.FONE) AS FONE, "
                + "        E.FL_FIELD_01 AS CONTATO_EMPRESA_FONE, "
                + "        ISNULL(P.CELULAR, PE.CELULAR) AS CELULAR, "
                + "        E.FL_FIELD_02 AS CONTATO_EMPRESA_CELULAR, "
                + "        ISNULL(P.AUTORIZA_ENVIO_MAIL, PE.AUTORIZA_ENVIO_MAIL) AS AUTORIZA_ENVIO_MAIL "
                + " FROM LY_PROSPECTO_CAPTACAO PC "
                + " LEFT JOIN LY_PESSOA P ON PC.PESSOA = P.PESSOA "
                + " LEFT JOIN LY_EMPRESA E ON PC.EMPRESA = E.EMPRESA "
                + " LEFT JOIN LY_PESSOA PE ON E.PESSOA = PE.PESSOA "
                + " WHERE ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao ";
        DataMap param = new DataMap();
        param.put("idProspectoCaptacao", idProspectoCaptacao);

        return (Ly_prospecto_captacao) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_prospecto_captacao.class);
    }

    /**
     * Updates the person behind an individual prospect. The prospect must exist, the input must
     * pass validation, and the person referenced by its PESSOA column must be found, otherwise a
     * LyceumException carries the matching message.
     */
    @Override
    public void atualizarDadosProspectoCaptacao(ProspectoCaptacaoDadosTD prospectoCaptacaoTD) {
        // Variáveis
        Ly_pessoa pessoaNew, pessoaOld;
        Ly_prospecto_captacao pcAtual = this.getRepositorio().buscarPorId(prospectoCaptacaoTD.getIdProspectoCaptacao(), Ly_prospecto_captacao.class);

        if (Validacoes.ehNullOuVazio(pcAtual)) {
            throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacaoDAO.alteracao.prospecto.registro.prospecto.nao.encontrado"));
        }

        this.validarProspectoCaptacaoDados(prospectoCaptacaoTD);

        // Obtém o registro da pessoa do Prospecto Captação
        pessoaOld = null;
        pessoaOld = this.getRepositorio().buscarPorId(pcAtual.getPessoa(), Ly_pessoa.class);

        if (Validacoes.ehNullOuVazio(pessoaOld)) {
            throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacaoDAO.alteracao.prospecto.registro.pessoa.nao.encontrada"));
        }

        // Prepara o registro de pessoa para alteração
        pessoaNew = new Ly_pessoa();
        // Copying the old row first keeps every column the input does not overwrite. Old and new
        // are both passed to alterarPessoa.
        pessoaNew.putAll(pessoaOld);

        // Altera os dados da pessoa
        pessoaNew.setNome_compl(prospectoCaptacaoTD.getNome());
        pessoaNew.setE_mail(prospectoCaptacaoTD.getEmail());
        pessoaNew.setEndereco(prospectoCaptacaoTD.getEndereco());
        pessoaNew.setEnd_num(prospectoCaptacaoTD.getEnderecoNum());
        pessoaNew.setEnd_compl(prospectoCaptacaoTD.getEnderecoCompl());
        pessoaNew.setBairro(prospectoCaptacaoTD.getEnderecoBairro());
        pessoaNew.setEnd_municipio(prospectoCaptacaoTD.getEnderecoMunicipio());
        pessoaNew.setCep(prospectoCaptacaoTD.getCep());
        pessoaNew.setDdd_fone(prospectoCaptacaoTD.getDddFone());
        pessoaNew.setFone(prospectoCaptacaoTD.getFone());
        pessoaNew.setDdd_fone_celular(prospectoCaptacaoTD.getDddCelular());
        pessoaNew.setCelular(prospectoCaptacaoTD.getCelular());
        pessoaNew.setAutoriza_envio_mail(prospectoCaptacaoTD.getAutorizaEnvioEmail());
        pessoaNew.setSexo(prospectoCaptacaoTD.getSexo());
        pessoaNew.setCpf(prospectoCaptacaoTD.getCpf());
        pessoaNew.setPassaporte(prospectoCaptacaoTD.getPassaporte());
        pessoaNew.setDt_nasc(prospectoCaptacaoTD.getDataNascimento());

        // An RNE replaces the RG type and number. Without one, the stored RG values are kept, and
        // an RG from the input is not applied here.
        if (!Validacoes.ehNullOuVazio(prospectoCaptacaoTD.getRne())) {
            pessoaNew.setRg_tipo("RNE");
            pessoaNew.setRg_num(prospectoCaptacaoTD.getRne());
        }

        // Atualiza dados da Pessoa do Prospecto
        servicoPessoa.alterarPessoa(pessoaOld, pessoaNew, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);

    }

    /*------- MÉTODOS PRIVADOS --------*/
    private void validarProspectoCaptacaoDados(ProspectoCaptacaoDadosTD dadosTD) {
        // Every missing field adds a message to the same exception, so all problems are reported
        // together by lancarLyceumException.
        LyceumException lex = new LyceumException();

        Validacoes.validarCampoObrigatorio(dadosTD, "Dados de Prospecto Capta\u00e7\u00e3o", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getNome(), "Nome", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getEmail(), "E-Mail", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getEndereco(), "Endere\u00e7o", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getEnderecoMunicipio(), "Munic\u00edpio", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getEnderecoNum(), "N\u00famero do Endere\u00e7o", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getCep(), "CEP", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getFone(), "Fone", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getSenha(), "Senha", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getSenhaRepeticao(), "Repeti\u00e7\u00e3o da Senha", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getSexo(), "Sexo", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getDataNascimento(), "Data de Nascimento", lex);

        // CPF and passport are not required one by one, but at least one of them must be present
        // according to the input object.
        if (!dadosTD.cpfOuPassaporteForamInformados()) {
            lex.addMessage(MensagemLyceum.get("ServicoProspectoCaptacaoDAO.cadastro.prospecto.cpfoupassaporte.nao.informados"));
        }

        Validacoes.lancarLyceumException(lex);
    }

    /**
     * Same required fields as the individual flow, plus CPF, CNPJ and Razão Social. This flow has
     * no CPF-or-passport alternative.
     */
    private void validarProspectoCaptacaoDadosEmpresa(ProspectoCaptacaoDadosEmpresaTD dadosTD) {
        LyceumException lex = new LyceumException();

        Validacoes.validarCampoObrigatorio(dadosTD, "Dados de Prospecto Capta\u00e7\u00e3o", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getNome(), "Nome", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getEmail(), "E-Mail", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getEndereco(), "Endere\u00e7o", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getEnderecoMunicipio(), "Munic\u00edpio", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getEnderecoNum(), "N\u00famero do Endere\u00e7o", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getCep(), "CEP", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getFone(), "Fone", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getSenha(), "Senha", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getSenhaRepeticao(), "Repeti\u00e7\u00e3o da Senha", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getSexo(), "Sexo", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getDataNascimento(), "Data de Nascimento", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getCpf(), "CPF", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getCnpj(), "CNPJ", lex);
        Validacoes.validarCampoObrigatorio(dadosTD.getRazaoSocial(), "Raz\u00e3o Social", lex);

        Validacoes.lancarLyceumException(lex);
    }

    /**
     * The caller must pass a non-null ehEstrangeiro, since unboxing null throws
     * NullPointerException. For foreigners, End_pais is set only when empty, Pais_nasc is always
     * overwritten, and the RG type becomes RNE only when a number exists. Otherwise both countries
     * are overwritten with BRASIL, the type is always RG, and an empty number gets a fixed value.
     * The issuer, the state and an issue date equal to the birth date are also set.
     */
    private void preencheCamposObrigatoriosComValoresPadrao(Ly_pessoa pessoaToFill, Boolean ehEstrangeiro) {
        if (ehEstrangeiro) {
            if (Validacoes.ehNullOuVazio(pessoaToFill.getEnd_pais())) {
                pessoaToFill.setEnd_pais("A DEFINIR");
            }
            pessoaToFill.setPais_nasc("A DEFINIR");

            if (!Validacoes.ehNullOuVazio(pessoaToFill.getRg_num())) {
                pessoaToFill.setRg_tipo("RNE");
            }
        } else {
            pessoaToFill.setEnd_pais("BRASIL");
            pessoaToFill.setPais_nasc("BRASIL");

            if (!Validacoes.ehNullOuVazio(pessoaToFill.getRg_num())) {
                pessoaToFill.setRg_tipo("RG");
            } else {
                pessoaToFill.setRg_tipo("RG");
                pessoaToFill.setRg_num("000000000");
            }
            pessoaToFill.setRg_emissor("OUT");
            pessoaToFill.setRg_uf("00");
            pessoaToFill.setRg_dtexp(pessoaToFill.getDt_nasc());
        }

        // Applied in both branches, overwriting whatever the input mapping set.
        pessoaToFill.setEst_civil("Solteiro");
        pessoaToFill.setDivida_biblio("N");
    }

    /**
     * Each of the ten flex fields that is not empty is replaced by the value
     * servicoFlexFields.validarFlexField returns for this table and column. Empty fields stay as
     * they are, and a null entity is skipped. The entity is modified in place.
     */
    private void validarFlexFields(Ly_prospecto_captacao entidade) {
        if (Validacoes.ehNullOuVazio(entidade)) {
            return;
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
            entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_PROSPECTO_CAPTACAO", "FL_FIELD_01", entidade.getFl_field_01()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
            entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_PROSPECTO_CAPTACAO", "FL_FIELD_02", entidade.getFl_field_02()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
            entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_PROSPECTO_CAPTACAO", "FL_FIELD_03", entidade.getFl_field_03()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
            entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_PROSPECTO_CAPTACAO", "FL_FIELD_04", entidade.getFl_field_04()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
            entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_PROSPECTO_CAPTACAO", "FL_FIELD_05", entidade.getFl_field_05()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
            entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_PROSPECTO_CAPTACAO", "FL_FIELD_06", entidade.getFl_field_06()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
            entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_PROSPECTO_CAPTACAO", "FL_FIELD_07", entidade.getFl_field_07()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
            entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_PROSPECTO_CAPTACAO", "FL_FIELD_08", entidade.getFl_field_08()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
            entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_PROSPECTO_CAPTACAO", "FL_FIELD_09", entidade.getFl_field_09()));
        }

        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
            entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_PROSPECTO_CAPTACAO", "FL_FIELD_10", entidade.getFl_field_10()));
        }

    }

    /**
     * Maps the individual input onto a new person. RG is checked after RNE, so when both are given
     * RG wins: RNE "X" with RG "Y" ends with rg_tipo "RG" and rg_num "Y".
     */
    private Ly_pessoa retornoPessoa(ProspectoCaptacaoDadosTD prospectoCaptacaoTD) {
        Ly_pessoa pessoaNew = new Ly_pessoa();
        pessoaNew.setNome_compl(prospectoCaptacaoTD.getNome());
        pessoaNew.setE_mail(prospectoCaptacaoTD.getEmail());
        pessoaNew.setEndereco(prospectoCaptacaoTD.getEndereco());
        pessoaNew.setEnd_num(prospectoCaptacaoTD.getEnderecoNum());
        pessoaNew.setEnd_compl(prospectoCaptacaoTD.getEnderecoCompl());
        pessoaNew.setBairro(prospectoCaptacaoTD.getEnderecoBairro());
        pessoaNew.setEnd_municipio(prospectoCaptacaoTD.getEnderecoMunicipio());
        pessoaNew.setCep(prospectoCaptacaoTD.getCep());
        pessoaNew.setEnd_pais(prospectoCaptacaoTD.getEnderecoPais());
        pessoaNew.setDdd_fone(prospectoCaptacaoTD.getDddFone());
        pessoaNew.setFone(prospectoCaptacaoTD.getFone());
        pessoaNew.setDdd_fone_celular(prospectoCaptacaoTD.getDddCelular());
        pessoaNew.setCelular(prospectoCaptacaoTD.getCelular());
        pessoaNew.setAutoriza_envio_mail(prospectoCaptacaoTD.getAutorizaEnvioEmail());
        pessoaNew.setDt_nasc(prospectoCaptacaoTD.getDataNascimento());
        pessoaNew.setCpf(prospectoCaptacaoTD.getCpf());
        pessoaNew.setPassaporte(prospectoCaptacaoTD.getPassaporte());
        pessoaNew.setSexo(prospectoCaptacaoTD.getSexo());

        if (!Validacoes.ehNullOuVazio(prospectoCaptacaoTD.getRne())) {
            pessoaNew.setRg_tipo("RNE");
            pessoaNew.setRg_num(prospectoCaptacaoTD.getRne());
        }
        if (!Validacoes.ehNullOuVazio(prospectoCaptacaoTD.getRg())) {
            pessoaNew.setRg_tipo("RG");
            pessoaNew.setRg_num(prospectoCaptacaoTD.getRg());
        }
        return pessoaNew;
    }

    /**
     * Company-flow variant. Name, CPF, e-mail, phones, consent, birth date and sex come from the
     * input. The address fields and marital status are fixed values, because the company input's
     * address belongs to the company.
     */
    private Ly_pessoa retornoPessoa(ProspectoCaptacaoDadosEmpresaTD prospectoCaptacaoEmpreasTD) {
        Ly_pessoa pessoaNew = new Ly_pessoa();
        pessoaNew.setCpf(prospectoCaptacaoEmpreasTD.getCpf());
        pessoaNew.setNome_compl(prospectoCaptacaoEmpreasTD.getNome());
        pessoaNew.setE_mail(prospectoCaptacaoEmpreasTD.getEmail());
        pessoaNew.setEndereco("A definir");
        pessoaNew.setEnd_num("A definir");
        pessoaNew.setBairro("A definir");
        pessoaNew.setEnd_municipio("00000000");
        pessoaNew.setCep("00000000");
        pessoaNew.setEst_civil("Solteiro");
        pessoaNew.setDdd_fone(prospectoCaptacaoEmpreasTD.getDddFone());
        pessoaNew.setFone(prospectoCaptacaoEmpreasTD.getFone());
        pessoaNew.setDdd_fone_celular(prospectoCaptacaoEmpreasTD.getDddCelular());
        pessoaNew.setCelular(prospectoCaptacaoEmpreasTD.getCelular());
        pessoaNew.setAutoriza_envio_mail(prospectoCaptacaoEmpreasTD.getAutorizaEnvioEmail());
        pessoaNew.setDt_nasc(prospectoCaptacaoEmpreasTD.getDataNascimento());
        pessoaNew.setSexo(prospectoCaptacaoEmpreasTD.getSexo());
        return pessoaNew;
    }

    /**
     * Requires a company code and returns true when at least one prospect row references that
     * company.
     */
    private Boolean empresaEhProspectoCaptacao(Ly_empresa empresa) {
        Validacoes.validarCampoObrigatorio(empresa.getEmpresa(), "Empresa");

        DataMap param = new DataMap();
        param.put("empresa", empresa.getEmpresa());
        return this.getRepositorio().existeRegistroSql("SELECT 1 FROM LY_PROSPECTO_CAPTACAO WHERE EMPRESA = :empresa", param);
    }

    /**
     * True only when the prospect row exists and its SESSION_ID_ATUAL equals idSessao, so a
     * different session id gives false. Both arguments are required.
     */
    @Override
    @Transactional
    public Boolean verificaSessaoProspectoCaptacao(Long idProspectoCaptacao, String idSessao) {
        Validacoes.validarCampoObrigatorio(idProspectoCaptacao, "ID Prospecto Capta\u00e7\u00e3o");
        Validacoes.validarCampoObrigatorio(idSessao, "ID Sess\u00e3o");

        DataMap param = new DataMap();
        param.put("idSessao", idSessao);
        param.put("idProspectoCaptacao", idProspectoCaptacao);

        return this.getRepositorio().existeRegistroSql("SELECT 1 FROM LY_PROSPECTO_CAPTACAO WHERE ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao "
                + " AND SESSION_ID_ATUAL = :idSessao ",
                param);
    }

    /**
     * Builds a map of contact and address data for a prospect. The id arrives as text and goes
     * through Long.parseLong, so a non-numeric value throws NumberFormatException. The person
     * comes from the prospect's PESSOA or, for company prospects, from the company's PESSOA
     * column.
     */
    @Override
    @Transactional
    public DataMap obtemDadosPessoaFisicaOuJuridica(String idProspectoCaptacao, Boolean ehPessoaJuridica) {
        Validacoes.validarCampoObrigatorio(idProspectoCaptacao, "C\u00f3digo do Prospecto");
        Validacoes.validarCampoObrigatorio(ehPessoaJuridica, "Confirma\u00e7\u00e3o de Pessoa Jur\u00eddica");

        DataMap dadosPessoa = new DataMap();
        Ly_prospecto_captacao lyProspectoCaptacao = obterDadosProspectoCaptacao(Long.parseLong(idProspectoCaptacao));
        if (Validacoes.ehNullOuVazio(lyProspectoCaptacao)) {
            throw new LyceumException("Erro ao buscar dados do prospecto");
        }

        if (Validacoes.ehNullOuVazio(lyProspectoCaptacao.getPessoa())) {
            if (Validacoes.ehNullOuVazio(lyProspectoCaptacao.getEmpresa())) {
                throw new LyceumException("N\u00e3o foi possivel buscar a pessoa");
            }

            DataMap lyEmpresaProspecto = servicoEmpresaDAO.obterEmpresaPeloCodigo(lyProspectoCaptacao.getEmpresa());
            if (Validacoes.ehNullOuVazio(lyEmpresaProspecto.getString("PESSOA"))) {
                throw new LyceumException("Prospecto n\u00e3o possui c\u00f3digo da pessoa");
            }

            // Only the in-memory prospect is changed so that the person lookup below can use the
            // company's person code. Nothing is written back.
            lyProspectoCaptacao.setPessoa(Long.parseLong(lyEmpresaProspecto.getString("PESSOA")));
        }

        Ly_pessoa lyPessoa = servicoPessoaDAO.obterLyPessoa(lyProspectoCaptacao.getPessoa());
        if (Validacoes.ehNullOuVazio(lyPessoa)) {
            throw new LyceumException("Erro ao buscar dados da pessoa");
        }

        if (Validacoes.ehNullOuVazio(lyPessoa.getPessoa())) {
            throw new LyceumException("Pessoa n\u00e3o possui registro");
        }

        Ly_empresa lyEmpresa = null;

        // The phone and e-mail values always come from the person. Callers read these keys,
        // including the "nummeroEndereco" spelling below, exactly as written here.
        dadosPessoa.put("codPessoa", lyPessoa.getPessoa());
        dadosPessoa.put("dddFone", lyPessoa.getDdd_fone());
        dadosPessoa.put("telefone", lyPessoa.getFone());
        dadosPessoa.put("dddCelular", lyPessoa.getDdd_fone_celular());
        dadosPessoa.put("celular", lyPessoa.getCelular());
        dadosPessoa.put("email", lyPessoa.getE_mail());

        // The address comes from the person's company when the prospect is treated as a legal
        // entity, and otherwise from the person.
        if (ehPessoaJuridica) {
            lyEmpresa = servicoEmpresaDAO.obterEmpresaPelaPessoa(lyPessoa.getPessoa());

            dadosPessoa.put("cep", lyEmpresa.getCep());
            dadosPessoa.put("municipio", lyEmpresa.getMunicipio());
            dadosPessoa.put("endereco", lyEmpresa.getEndereco());
            dadosPessoa.put("nummeroEndereco", lyEmpresa.getEnd_num());
            dadosPessoa.put("complemento", lyEmpresa.getEnd_compl());
            dadosPessoa.put("bairro", lyEmpresa.getBairro());
        } else {
            dadosPessoa.put("cep", lyPessoa.getCep());
            dadosPessoa.put("municipio", lyPessoa.getEnd_municipio());
            dadosPessoa.put("endereco", lyPessoa.getEndereco());
            dadosPessoa.put("nummeroEndereco", lyPessoa.getEnd_num());
            dadosPessoa.put("complemento", lyPessoa.getEnd_compl());
            dadosPessoa.put("bairro", lyPessoa.getBairro());
        }

        return dadosPessoa;
    }

}
