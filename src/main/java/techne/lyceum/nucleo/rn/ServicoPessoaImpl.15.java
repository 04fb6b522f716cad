package techne.lyceum.nucleo.rn;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_aviso_anexo;
import techne.lyceum.nucleo.tabela.Ly_emails_batch;
import techne.lyceum.nucleo.tabela.Ly_emails_batch_anexo;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_pessoa_publicacao;
import techne.lyceum.nucleo.tabela.Ly_trabalho;
import techne.lyceum.nucleo.td.AlunosDestinatariosTD;
import techne.lyceum.nucleo.td.EmailLoteAnexoTD;
import techne.lyceum.nucleo.td.EmailLoteTD;
import techne.lyceum.util.Validacoes;

/**
 * Spring service "servicoPessoa" that reads and updates people and queues avisos and e-mails to
 * students; the SQL uses SQL Server syntax (NOLOCK, IIF, dbo functions).
 */
@Service( "servicoPessoa" )
public class ServicoPessoaImpl implements ServicoPessoa {

	private Repositorio repositorio;
    private ServicoEnvioEmail servicoEnvioEmail;
    private ServicoData servicoData;
    private ServicoAvisoAnexoDAO servicoAvisoAnexoDAO;
    @Autowired
	private ServicoEmailsBatchAnexoDAO servicoEmailsBatchAnexoDAO;
	@Override
    public Ly_pessoa obterPessoaPorEmailDtNascOuPorCPF(String email, Date dtNasc, String cpf) {

        // Finds one person by the e-mail plus birth date pair, or by CPF when a CPF is given; the
        // result is read as a single row.
        StringBuilder consulta = new StringBuilder(" SELECT * FROM LY_PESSOA WITH (NOLOCK) ")
                                    .append(" WHERE (E_MAIL = :email ")
                                    .append("   AND DT_NASC = :dtNasc )");
        DataMap pars = new DataMap();

        // The CPF clause sits outside the parenthesised e-mail/date pair, so a match on either
        // side returns the person; with no CPF only the pair is checked.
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
        // An empty recipient list is rejected before the send-type check, so it reports first when
        // both conditions fail.
        if (alunosDestinatarios == null || alunosDestinatarios.isEmpty()) {
            throw new LyceumException(MensagemLyceum.get("donline.avisos.alunos.nao.selecionados"));
        } else if (!enviarAvisos && !enviarEmail) {
            throw new LyceumException(MensagemLyceum.get("donline.avisos.tipo.MensagemLyceum.nao.selecionado"));
        } else {
            if (enviarAvisos) {
                // A batch number is generated only when avisos are sent, so "lote" is present in
                // the returned map only in that case.
                lote = geraNumeroLoteAviso();
                retornoMap.put("lote", lote);
            }
            if(enviarAvisos) {
                // An attachment passed in by the caller takes precedence; otherwise one is built
                // from dadosEnvioEmailChr.
                if(!Validacoes.ehNullOuVazio(anexoAviso)) {
                    servicoAvisoAnexoDAO.incluir(anexoAviso);
                }else if(!Validacoes.ehNullOuVazio(dadosEnvioEmailChr)) {
                	anexoAviso  =  null;
                	Ly_aviso_anexo avisoAnexo = new Ly_aviso_anexo();
                	List<EmailLoteAnexoTD> dadosAnexos = dadosEnvioEmailChr.getListaEmailLoteAnexoTD();
                	lobterProximoAvisoID = servicoAvisoAnexoDAO.obterUltimoAnexoID();
                	for (EmailLoteAnexoTD dados: dadosAnexos) {
                		// The new ID is the last stored ID plus one, e.g. last 41 gives 42.
                		avisoAnexo.setAnexo_id(lobterProximoAvisoID +1L);
                		avisoAnexo.setNome_arq(dados.getNome());
                		avisoAnexo.setTamanho(dados.getTamanho());
                	    avisoAnexo.setExtensao(dados.getExtensao());
                		avisoAnexo.setTipo(dados.getTipo());
                		avisoAnexo.setArquivo(dados.getArquivo());
                		avisoAnexo.setData(servicoData.getDataHoraCorrenteDate());
                	}	
                	servicoAvisoAnexoDAO.incluir(avisoAnexo);
                	// anexoAviso now points to the inserted record, so every aviso created below
                	// references that attachment.
                	anexoAviso = avisoAnexo;
                }
            }
            if(enviarEmail && !Validacoes.ehNullOuVazio(dadosEnvioEmailChr)) {
            	Ly_emails_batch_anexo emailsBatch = new Ly_emails_batch_anexo();
            	List<EmailLoteAnexoTD> dadosAnexos = dadosEnvioEmailChr.getListaEmailLoteAnexoTD();
            	// Unlike the aviso path, this ID is stored as returned, with no increment.
            	lobterProximoAnexoID = servicoEmailsBatchAnexoDAO.obterProximoAnexoID();
            	for (EmailLoteAnexoTD dados: dadosAnexos) {            			
            		emailsBatch.setAnexo_id(lobterProximoAnexoID);
            		emailsBatch.setNome_arq(dados.getNome());
            		emailsBatch.setTamanho(dados.getTamanho());
                    emailsBatch.setExtensao(dados.getExtensao());
            		emailsBatch.setTipo(dados.getTipo());
            		emailsBatch.setArquivo(dados.getArquivo());
            		emailsBatch.setData(servicoData.getDataHoraCorrenteDate());
                }	
            	servicoEmailsBatchAnexoDAO.incluir(emailsBatch);
            }
            for (AlunosDestinatariosTD alunoDestinatario : alunosDestinatarios) {
                if (enviarAvisos) {
                    codAviso = enviarAvisosParaAlunos(alunoDestinatario, dataInicio, dataFim, mensagem, anexoAviso, lote, usuario, ehDocente);
                    // min_aviso keeps the first aviso code returned, which comes from the first
                    // recipient in the list.
                    if (retornoMap.getLong("min_aviso") == null) {
                        retornoMap.put("min_aviso", codAviso);
                    }
                }
                if (enviarEmail) {
                	 
                	// The send methods take a primitive long, so a null ID would fail on unboxing;
                	// 0 stands for "no attachment" and is skipped when the e-mail is built.
                	if(Validacoes.ehNullOuVazio(lobterProximoAnexoID)) {
                		lobterProximoAnexoID = Long.valueOf("0");
                	}
                    // With a sender docente the e-mail is flagged as coming from a teacher;
                    // otherwise it goes out as a secretaria e-mail.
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

    /**
     * Required fields are validated before anything is queued, so an invalid call inserts nothing
     * for this recipient.
     */
    public void enviarEmailDocenteParaAlunosChr(Long docenteRemetente, AlunosDestinatariosTD alunoDestinatario,
                                             String assunto, String mensagem, long lobterProximoAnexoID) {
        validarCamposObrigatoriosEmailDocente(docenteRemetente, assunto, mensagem);
        servicoEnvioEmail.inserirDadosEnvioEmailAluno(alunoDestinatario, docenteRemetente, getObjetoEmailPreenchidoChr(assunto, mensagem, lobterProximoAnexoID));
    }

    private Ly_emails_batch getObjetoEmailPreenchidoChr(String assunto, String mensagem, long lobterProximoAnexoID) {
        Ly_emails_batch dadosEnvioEmail = getObjetoEmailBasicoPreenchidoChr(assunto, mensagem, lobterProximoAnexoID);
        // "S" marks a teacher-sent e-mail; the secretaria path uses the basic object without this
        // flag.
        dadosEnvioEmail.setE_docente("S");

        return dadosEnvioEmail;
    }

    /**
     * Builds the e-mail record shared by both senders; the attachment is referenced only through
     * anexo_id, and the anexo text stays blank.
     */
    private Ly_emails_batch getObjetoEmailBasicoPreenchidoChr(String assunto, String mensagem, long lobterProximoAnexoID) {
        Ly_emails_batch dadosEnvioEmail = new Ly_emails_batch();
        dadosEnvioEmail.setMensagem(mensagem);
        dadosEnvioEmail.setTitulo_subject(assunto);
        dadosEnvioEmail.setAnexo("");
        // anexo_id is left unset when the ID is 0, which is the value used for no attachment.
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
        // Lists docentes and auxiliares together; UNION also drops rows that appear in both
        // halves.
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
            // The name is wrapped in % so it matches anywhere in NOME_ABREV.
            params.put("nome", "%" + nome + "%");
        }
        sql = sql + " UNION " +
                    "  " +
                    " SELECT A.PESSOA, p.NOME_ABREV " +
                    " FROM LY_AUXILIAR a " +
                    " JOIN LY_PESSOA p on a.PESSOA = p.PESSOA " +
                    " WHERE 1 = 1 ";

        // The filters are repeated on the second half so both halves of the UNION are restricted.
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
        // A blank e-mail fails validation before the query runs.
        Validacoes.validarCampoObrigatorio(emailCandidato, "E-mail Candidato");

        String sql = "SELECT 1 " +
                     "FROM LY_PESSOA " +
                     " WHERE E_MAIL = :emailCandidato";
        DataMap param = new DataMap();
        param.put("emailCandidato", emailCandidato);

        Boolean retorno = repositorio.existeRegistroSql(sql, param);
        // A null from the repository is reported as false, so callers always get a non-null
        // Boolean.
        if(Validacoes.ehNullOuVazio(retorno)) {
            retorno = false;
        }
        return retorno;
    }

    @Override
    @Transactional
    public Boolean existeCPF(String cpfPessoa) {
        // A blank CPF fails validation before the query runs.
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
        // Every column is set from the arguments, so a null argument writes NULL; emailExt goes to
        // E_MAIL and emailInt goes to MAILBOX.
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
        // The RIGHT OUTER JOIN keeps online relationships even when no student row matches.
        String sql = "SELECT RP.PESSOA_PAPEL AS resp, P.NOME_COMPL AS nome, A.ALUNO AS nome \n" +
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
            // The name is bound as given, so LIKE matches only the wildcards the caller includes.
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
        // Expects a single row for the online relationship; SENHA is returned already decrypted by
        // the database function.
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
        // A blank code fails validation before the query runs.
        Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");

        // When a key such as FAIXA_SALARIAL is null, the OR in its join matches every row of that
        // table. The matching description is then NULL on each row, so DISTINCT collapses the
        // repeats into one.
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
        // ITEMTABELA holds several lookup lists told apart by TAB; these names select the business
        // sector and job level lists.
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

        return (Ly_pessoa_publicacao) repositorio.buscarResultadoUnicoSQLDTO(sql, params, Ly_pessoa_publicacao.class);
    }

}
