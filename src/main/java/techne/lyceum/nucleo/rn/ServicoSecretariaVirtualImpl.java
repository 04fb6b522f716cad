/*
 * Runs the virtual secretariat's service requests for students, teachers, coordinators and the
 * secretariat. A request is first built as a cart held in the session: the service catalogue is
 * read, the item is priced for the student through calculaCustoUnitario and calculaValorTotalItem,
 * it is checked by validaItemServico, and then it is appended. Saving turns that cart into
 * entities and inserts the header first, so each item can be numbered under the generated request
 * number. Each item then goes through inserirItemSolicitacao, which may create a debit, a charge
 * and later a boleto. Status and work-queue lists compare LY_ANDAMENTO rows against
 * LY_FLUXO_DE_ANDAMENTO, where a step whose next step is null is final. Every query and
 * stored-procedure call goes through the shared Repositorio, and the class keeps no per-request
 * state of its own.
 */
package techne.lyceum.nucleo.rn;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoTabelaItem;
import techne.lyceum.LyceumException;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DB;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.modelo.Aluno;
import techne.lyceum.nucleo.modelo.AutorizacaoAluno;
import techne.lyceum.nucleo.modelo.AutorizacaoAlunoImagem;
import techne.lyceum.nucleo.modelo.DetalheSolicitacao;
import techne.lyceum.nucleo.modelo.ItemSolicitacaoServico;
import techne.lyceum.nucleo.modelo.ItemSolicitacaoServicoId;
import techne.lyceum.nucleo.modelo.ParametrosServicos;
import techne.lyceum.nucleo.modelo.ParametrosServicosId;
import techne.lyceum.nucleo.modelo.ServicoSecretaria;
import techne.lyceum.nucleo.modelo.SolicitacaoServico;
import techne.lyceum.nucleo.td.AutorizacaoAlunoTD;
import techne.lyceum.nucleo.td.DetalheSolicitacaoTD;
import techne.lyceum.nucleo.td.ItemSolicitacaoServicoTD;
import techne.lyceum.nucleo.td.SolicitacaoServicoTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.HtmlParser;
import techne.lyceum.util.Validacoes;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import techne.lyceum.data.storedprocedures.Gera_debito_servico;
import techne.lyceum.data.storedprocedures.S_valida_insert_servico;
import techne.lyceum.nucleo.constantes.StatusAndamento;
import techne.lyceum.nucleo.ep.td.RemoverDebitoServicoTD;
import techne.lyceum.nucleo.modelo.Andamento;
import techne.lyceum.nucleo.modelo.AutorizacaoAlunoId;
import techne.lyceum.nucleo.modelo.AutorizacaoAlunoImagemId;
import techne.lyceum.nucleo.modelo.FluxoDeAndamento;
import techne.lyceum.nucleo.modelo.FluxoDeAndamentoId;
import techne.lyceum.nucleo.modelo.ImagemDocumento;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_detalhes_solicit;
import techne.lyceum.nucleo.tabela.Ly_servico_anexo;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.nucleo.td.ArquivoUploadTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.GeradorHash;
import techne.lyceum.util.SqlParser;
import java.util.Set;
import techne.lyceum.data.storedprocedures.Remove_debito_servico;
import techne.hades.nucleo.modelo.Tabelaitem;
import techne.lyceum.nucleo.tabela.Ly_obs_serv_online;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.nucleo.td.AutorizacaoAlunoImagemTD;
import techne.lyceum.nucleo.td.ListaTotalizadaTD;
import techne.lyceum.data.storedprocedures.A_processa_tags_html_historico;
import techne.lyceum.data.storedprocedures.S_forcaservicoprepago;
import techne.lyceum.nucleo.modelo.ServicoOnline;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.modelo.DetalheSolicitacaoId;
import techne.lyceum.nucleo.modelo.Docente;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.Ly_andamento;
import techne.hades.nucleo.tabela.Hd_usuario;
import techne.control.description.QueryAttributes;
import java.lang.reflect.Method;
import techne.lyceum.data.storedprocedures.Isvalidsql;
import techne.lyceum.nucleo.td.PaginacaoTD;
import techne.lyceum.data.storedprocedures.A_busca_serv_multa_biblio;
import techne.lyceum.data.storedprocedures.Sp_devolve_link_custom;
import techne.lyceum.data.storedprocedures.Sp_exporta_multa;
import techne.lyceum.nucleo.tabela.Ly_desconto_debito;
import techne.lyceum.nucleo.tabela.Ly_itens_solicit_serv;
import org.springframework.transaction.annotation.Propagation;
import techne.lyceum.data.storedprocedures.S_valida_aol_solicitacao_servico;

/**
 * Spring bean registered under the name "servicoSecretariaVirtual". It builds teacher service
 * requests in the session, stores them, and lists coordinator work queues.
 *
 * Moves student service requests through the step flow in LY_FLUXO_DE_ANDAMENTO, recording each
 * step as a Ly_andamento and checking documents and payment before a request proceeds.
 *
 * Registered as the bean "servicoSecretariaVirtual"; it lists service requests made to the virtual
 * office and returns their stored documents.
 *
 * Builds the SQL text and named parameters for listing service request items.
 *
 * Spring bean for the virtual secretariat: service catalogue queries, request item status and
 * debit checks, and generic SQL and procedure calls through the repository.
 *
 * Service implementation that validates a secretary solicitation by calling a
 * stored procedure and raising an exception when the procedure returns a message.
 */
@SuppressWarnings("unchecked")
@Service("servicoSecretariaVirtual")
public class ServicoSecretariaVirtualImpl implements
        ServicoSecretariaVirtual {
    /**
     * Collaborators are set once by Spring through the annotated setters below. The four fields
     * after the blank line are injected straight into the field instead. None of them changes
     * after startup, so every request thread shares the same instances.
     */
    private Repositorio repositorio;
    private DB db;
    private ServicoPessoa servicoPessoa;
    private ServicoTabelaItem servicoTabelaItem;
    private ServicoPlanoDePagamento servicoPlanoDePagamento;
    private ServicoEvento servicoEvento;
    private ServicoCobranca servicoCobranca;
    private ServicoBoleto servicoBoleto;
    private ServicoOpcoesOnline servicoOpcoesOnline;
    private ServicoData servicoData;
    private HtmlParser htmlParser;
    private ServicoPagamento servicoPagamento;
    private ServicoFinanceiro servicoFinanceiro;
    private ServicoItemLancamento servicoItemLancamento;
    private ServicoAndamento servicoAndamento;
    private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;
    /**
     * Supplies the current database session id. The library-fine insert and
     * gerarCobrancasDaDividaParaNovoRespFinan use that id to tag the auxiliary rows their
     * procedures read back within the same session.
     */
    private DatabaseUtil databaseUtil;
    private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;
    private ServicoObsServOnlineDAO servicoObsServOnlineDAO;
    private DatabaseUtil dataBaseUtil;

    /**
     * Writes Ly_servico_anexo rows. inserirItemSolicitacao uses it when an item carries an
     * uploaded attachment code.
     */
    @Autowired
    private ServicoAnexoServicoDAO servicoAnexoServicoDAO;
    /**
     * Writes the Ly_detalhes_solicit rows that keep each student item's parameter values once the
     * item itself is inserted.
     */
    @Autowired
    private ServicoDetalhesSolicitDAO servicoDetalhesSolicitDAO;
    /**
     * Holds uploaded files under a temporary code. inserirItemSolicitacao reads the file through
     * this service, copies it into the attachment row and removes the temporary copy only after
     * that row is stored.
     */
    @Autowired
    private ServicoUpload servicoUpload;
    /**
     * Decides for a student and service whether a service normally paid afterwards must be charged
     * before execution. Both inserirItemSolicitacao and criaDebitoItem ask it.
     */
    @Autowired
    private ServicoServicoOfertadoNaInstituicao servicoServicoOfertadoNaInstituicao;

    /**
     * Setter injection: Spring calls each of these setters once while building the bean, before
     * any business method can run.
     */
    @Autowired
    public void setRepositorio(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    @Autowired
    public void setDB(DB db) {
        this.db = db;
    }

    @Autowired
    public void setServicoPessoa(ServicoPessoa servicoPessoa) {
        this.servicoPessoa = servicoPessoa;
    }

    @Autowired
    public void setServicoTabelaItem(ServicoTabelaItem servicoTabelaItem) {
        this.servicoTabelaItem = servicoTabelaItem;
    }

    @Autowired
    public void setServicoPlanoDePagamento(
            ServicoPlanoDePagamento servicoPlanoDePagamento) {
        this.servicoPlanoDePagamento = servicoPlanoDePagamento;
    }

    @Autowired
    public void setServicoEvento(ServicoEvento servicoEvento) {
        this.servicoEvento = servicoEvento;
    }

    @Autowired
    public void setServicoCobranca(ServicoCobranca servicoCobranca) {
        this.servicoCobranca = servicoCobranca;
    }

    @Autowired
    public void setServicoBoleto(ServicoBoleto servicoBoleto) {
        this.servicoBoleto = servicoBoleto;
    }

    @Autowired
    public void setServicoOpcoesOnline(
            ServicoOpcoesOnline servicoOpcoesOnline) {
        this.servicoOpcoesOnline = servicoOpcoesOnline;
    }

    @Autowired
    public void setServicoData(ServicoData servicoData) {
        this.servicoData = servicoData;
    }

    @Autowired
    public void setHtmlParser(HtmlParser htmlParser) {
        this.htmlParser = htmlParser;
    }

    @Autowired
    public void setServicoPagamento(ServicoPagamento servicoPagamento) {
        this.servicoPagamento = servicoPagamento;
    }

    @Autowired
    public void setServicoFinanceiro(ServicoFinanceiro servicoFinanceiro) {
        this.servicoFinanceiro = servicoFinanceiro;
    }

    @Autowired
    public void setServicoItemLancamento(
            ServicoItemLancamento servicoItemLancamento) {
        this.servicoItemLancamento = servicoItemLancamento;
    }

    @Autowired
    public void setServicoAndamento(ServicoAndamento servicoAndamento) {
        this.servicoAndamento = servicoAndamento;
    }

    @Autowired
    public void setServicoOpcoesOnlineDAO(
            ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO) {
        this.servicoOpcoesOnlineDAO = servicoOpcoesOnlineDAO;
    }

    @Autowired
    public void setDatabaseUtil(DatabaseUtil databaseUtil) {
        this.databaseUtil = databaseUtil;
    }

    @Autowired
    public void setServicoFinanceiroAuxiliar(
            ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar) {
        this.servicoFinanceiroAuxiliar = servicoFinanceiroAuxiliar;
    }

    @Autowired
    public void setServicoObsServOnlineDAO(
            ServicoObsServOnlineDAO servicoObsServOnlineDAO) {
        this.servicoObsServOnlineDAO = servicoObsServOnlineDAO;
    }

    /**
     * Saves the session cart as a student request and returns its number, codAluno and valorTotal.
     * When an item produced a debit, it also returns that debit's keys and the boleto fields.
     * Unlike gravarSolicitacaoEObterProtocolo, the header is inserted before the items are built,
     * the student's enrollment state is queried, and each item's attachment code is passed on.
     */
    @Override
    @Transactional
    public DataMap gravarSolicitacaoEObterProtocoloComAnexo(
            SolicitacaoServicoTD solicitacaoTD, boolean secretaria) {

        if (Validacoes.ehNullOuVazio(solicitacaoTD)) {
            throw new LyceumInternalException(
                    MensagemLyceum
                            .get("aonline.aplicacao.secretatiaVirtual.erro.obter.solicitacao"));
        }
        // A missing cart is reported as an internal error, but an empty cart is an ordinary
        // LyceumException shown to the user. Both checks run before anything is written.
        if (solicitacaoTD.getItemSolicitacaoServicos().isEmpty()) {
            throw new LyceumException(
                    MensagemLyceum
                            .get("aonlineSecretariaVirtual.solicitacao.vazia"));
        }
        DataMap resultado = new DataMap();
        SolicitacaoServico s = new SolicitacaoServico();
        // The logged-in person from the TD is recorded as the requester. The teacher and terminal
        // paths never set it.
        s.setPessoaSolicitante(solicitacaoTD.getPessoaLogadaAOL());
        Aluno a = new Aluno();

        // The query returns 1 when the student has a current-period enrollment that is not
        // Cancelado, Dispensado or Trancado, or an allocated pre-enrollment (ALOCADO = 'S') in a
        // period whose start and end dates contain today. Otherwise it returns 0.
        String sqlStatus = "select \r\n"
                + "  case when\r\n"
                + "  exists(\r\n"
                + "    SELECT 1\r\n"
                + "    FROM LY_MATRICULA M \r\n"
                + "    JOIN LY_PERIODO_LETIVO PL ON (M.ANO = PL.ANO AND M.SEMESTRE = PL.PERIODO)\r\n"
                + "    WHERE m.SIT_MATRICULA NOT IN ('Cancelado', 'Dispensado', 'Trancado')\r\n"
                + "    and getdate() between pl.DT_INICIO and PL.DT_FIM\r\n"
                + "    AND M.ALUNO = :aluno\r\n"
                + "  )\r\n"
                + "  or exists(\r\n"
                + "    SELECT 1\r\n"
                + "    FROM LY_PRE_MATRICULA PM \r\n"
                + "    JOIN LY_PERIODO_LETIVO PL ON (PM.ANO = PL.ANO AND PM.SEMESTRE = PL.PERIODO)\r\n"
                + "    WHERE PM.ALOCADO = 'S'\r\n"
                + "    and getdate() between pl.DT_INICIO and PL.DT_FIM\r\n"
                + "    and PM.ALUNO = :aluno\r\n"
                + "  ) then\r\n"
                + "    1\r\n"
                + "  else\r\n"
                + "    0\r\n"
                + "  end as ativoMatriculaPrematricula\r\n";

        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("aluno", solicitacaoTD.getCodAluno());

        // Only a result of 1 marks the in-memory student as Ativo; 0 or no row leaves the
        // situation unset. The decision inserirItemSolicitacao makes later reads sit_aluno again
        // from Ly_aluno, not this field.
        DataMap statusMatriculaPrematicula = repositorio
                .buscaResultadoUnicoSql(sqlStatus, parameters);
        if (!Validacoes.ehNullOuVazio(statusMatriculaPrematicula)) {
            // The cast expects the driver to return the CASE result as Integer.
            if (((Integer) statusMatriculaPrematicula
                    .get("ativoMatriculaPrematricula")).intValue() == 1) {
                a.setSituacaoAluno(SituacaoAluno.Ativo);
            }
        }

        // The Aluno carries only its key. Both sides of the link are set, so the request and the
        // student reach each other in the object graph.
        a.setCodAluno(solicitacaoTD.getCodAluno());

        a.getSolicitacaoServicos().add(s);
        s.setAluno(a);
        // removeHorario keeps only the day, so every request saved on the same day has the same
        // date value.
        s.setData(DataUtil.removeHorario(new Date()));

        // A request without a user is attributed to "Aluno". A user that is given must pass
        // validaUsuario, or the whole request is refused before the insert.
        if (Validacoes.ehNullOuVazio(solicitacaoTD.getUsuario())) {
            s.setUsuario("Aluno");
        } else {
            if (!validaUsuario(solicitacaoTD.getUsuario())) {
                throw new LyceumException(
                        MensagemLyceum
                                .get("aonlineSecretariaVirtual.solicitacao.usuario.nao.existe"));
            }
            s.setUsuario(solicitacaoTD.getUsuario());
        }
        // An empty observation is replaced by a fixed text that marks the request as coming from
        // the student portal.
        if (Validacoes.ehNullOuVazio(solicitacaoTD.getObs())) {
            s.setObs("Solicitacao inserida através do Aluno Online NG.");
        } else {
            s.setObs(solicitacaoTD.getObs());
        }

        // The header is inserted before any item is built. The number it receives is needed for
        // every item key and for the attachment and detail rows written later.
        SolicitacaoServico solicitacao = (SolicitacaoServico) repositorio
                .inserir(s);
        DataMap infoDebito = null;
        DataMap ultimoInfoDebito = null;

        resultado.put("solicitacao", solicitacao.getSolicitacao());

        // j numbers the items 1..n in the cart set's iteration order. Three items become 1, 2 and
        // 3, and that order decides which item receives which number.
        int j = 1;
        for (ItemSolicitacaoServicoTD itemTD : solicitacaoTD
                .getItemSolicitacaoServicos()) {
            ItemSolicitacaoServico item = new ItemSolicitacaoServico();

            // The service entity is loaded again by code instead of relying on the description and
            // price cached in the TD when the item was added.
            ServicoSecretaria ss = (ServicoSecretaria) repositorio
                    .buscarPorId(itemTD.getCodServico(),
                            ServicoSecretaria.class);
            item.setServicoSecretaria(ss);
            item.setQtd(itemTD.getQtd());
            item.setObs(itemTD.getObs());
            item.setProvaRevisao(itemTD.getProvaRevisao());
            item.setDeferido(itemTD.getDeferido());
            // valorTotal is the per-student total worked out when the item was added to the cart.
            // It is not recomputed here.
            item.setValorTotal(itemTD.getValorTotal());

            // Each TD authorization becomes an entity bound to the same student and item. A null
            // or empty acceptance is stored as null, and an explicit value is copied as given.
            for (AutorizacaoAlunoTD autorizacaoTD : itemTD
                    .getAutorizacaoAlunos()) {
                AutorizacaoAluno autorizacaoAluno = new AutorizacaoAluno();
                autorizacaoAluno.setAluno(a);
                autorizacaoAluno
                        .setDataAceite(autorizacaoTD.getDataAceite());
                autorizacaoAluno
                        .setAutorizacaoAceita(!Validacoes
                                .ehNullOuVazio(autorizacaoTD
                                        .getAutorizacaoAceita()) ? autorizacaoTD
                                .getAutorizacaoAceita() : null);

                // The image entity points back at its authorization. Each authorization TD must
                // carry an image TD, since its content is read here.
                AutorizacaoAlunoImagem img = new AutorizacaoAlunoImagem();
                img.setAutorizacaoAluno(autorizacaoAluno);
                img.setImagem(autorizacaoTD.getAutorizacaoAlunoImg()
                        .getImagem());

                autorizacaoAluno.setAutorizacaoAlunoImg(img);

                item.getAutorizacaoAlunos().add(autorizacaoAluno);
                autorizacaoAluno.setItemSolicitacaoServico(item);
            }

            // Detail rows are built with key-only ParametrosServicos references, made from the
            // service and parameter codes, so no parameter entity is loaded.
            for (DetalheSolicitacaoTD detalheTD : itemTD
                    .getDetalheSolicitacaos()) {

                DetalheSolicitacao detalhe = new DetalheSolicitacao();
                ParametrosServicosId parametroId = new ParametrosServicosId();
                parametroId.setParametro(detalheTD.getParametroServico());
                parametroId.setServico(detalheTD.getServico());

                ParametrosServicos parametro = new ParametrosServicos();
                parametro.setId(parametroId);

                detalhe.setParametrosServicos(parametro);
                detalhe.setValor(detalheTD.getValor());
                detalhe.setItemSolicitacaoServico(item);

                item.getDetalheSolicitacaos().add(detalhe);

            }

            // The item is linked to the header from both sides, as the header was already inserted
            // above.
            s.getItemSolicitacaoServicos().add(item);
            item.setSolicitacaoServico(s);

            // The key combines the number already assigned to the header with the running position
            // j.
            ItemSolicitacaoServicoId id = new ItemSolicitacaoServicoId();
            id.setSolicitacao(s.getSolicitacao());
            id.setItemSolicitacao(new Long(j));
            item.setId(id);

            // inserirItemSolicitacao validates and stores the item, with its attachment when the
            // cart item holds an upload code. It returns an empty map or null when no debit is
            // made, and the debit's keys otherwise.
            infoDebito = inserirItemSolicitacao(item, itemTD.getCodArquivoAnexo());

            // Only the latest non-empty debit map is kept. If items 1 and 3 produce debits, the
            // boleto and the returned keys come from item 3.
            if ((infoDebito != null) && (!infoDebito.isEmpty())) {
                ultimoInfoDebito = infoDebito;
            }
            j++;
        }

        if ((ultimoInfoDebito != null) && (!ultimoInfoDebito.isEmpty())) {
            // One boleto is created, for the last debit only. The debit, responsible person, due
            // date and student are taken from that debit map and the saved request.
            servicoBoleto
                    .criaBoleto(ultimoInfoDebito.getLong("codLancDebito"),
                            ultimoInfoDebito
                                    .getString("codResponsavelFinanceiro"),
                            ultimoInfoDebito.getDate("dataVencimento"), s
                                    .getAluno().getCodAluno());
            // The debit keys (codLancDebito, codResponsavelFinanceiro, dataVencimento,
            // codCobranca) go into the result first. Boleto fields are added on top when
            // obterDadosBoleto returns any.
            resultado.putAll(ultimoInfoDebito);
            DataMap infoBoleto = servicoBoleto.obterDadosBoleto(
                    ultimoInfoDebito.getLong("codCobranca"));

            if ((infoBoleto != null) && (!infoBoleto.isEmpty())) {
                resultado.putAll(infoBoleto);
            }
        }

        // These keys are written last, so they take precedence. valorTotal is read from the header
        // entity.
        resultado.put("codAluno", s.getAluno().getCodAluno());
        resultado.put("solicitacao", s.getSolicitacao());
        resultado.put("valorTotal", s.getValorTotal());

        return resultado;
    }

    /**
     * Builds the whole entity tree from the cart first and inserts it only at the end through
     * inserirSolicitacao. A failure while building therefore writes nothing. No enrollment check
     * runs on this path, and no attachment code reaches the items.
     */
    @Override
    @Transactional
    public DataMap gravarSolicitacaoEObterProtocolo(
            SolicitacaoServicoTD solicitacaoTD) {

        if (Validacoes.ehNullOuVazio(solicitacaoTD)) {
            throw new LyceumInternalException(
                    MensagemLyceum
                            .get("aonline.aplicacao.secretatiaVirtual.erro.obter.solicitacao"));
        }
        if (solicitacaoTD.getItemSolicitacaoServicos().isEmpty()) {
            throw new LyceumException(
                    MensagemLyceum
                            .get("aonlineSecretariaVirtual.solicitacao.vazia"));
        }
        DataMap resultado = new DataMap();
        SolicitacaoServico s = new SolicitacaoServico();
        // The transient student carries only its code, and no situation is set on this path.
        Aluno a = new Aluno();
        a.setCodAluno(solicitacaoTD.getCodAluno());

        a.getSolicitacaoServicos().add(s);
        s.setAluno(a);
        s.setData(DataUtil.removeHorario(new Date()));

        if (Validacoes.ehNullOuVazio(solicitacaoTD.getUsuario())) {
            s.setUsuario("Aluno");
        } else {
            if (!validaUsuario(solicitacaoTD.getUsuario())) {
                throw new LyceumException(
                        MensagemLyceum
                                .get("aonlineSecretariaVirtual.solicitacao.usuario.nao.existe"));
            }
            s.setUsuario(solicitacaoTD.getUsuario());
        }
        if (Validacoes.ehNullOuVazio(solicitacaoTD.getObs())) {
            // The default observation here marks the request as entered through the academic
            // terminal rather than the student portal.
            s.setObs("Solicitacao Inserida atraves do Terminal Academico");
        } else {
            s.setObs(solicitacaoTD.getObs());
        }

        for (ItemSolicitacaoServicoTD itemTD : solicitacaoTD
                .getItemSolicitacaoServicos()) {
            ItemSolicitacaoServico item = new ItemSolicitacaoServico();

            ServicoSecretaria ss = (ServicoSecretaria) repositorio
                    .buscarPorId(itemTD.getCodServico(),
                            ServicoSecretaria.class);
            item.setServicoSecretaria(ss);
            item.setQtd(itemTD.getQtd());
            item.setObs(itemTD.getObs());
            item.setProvaRevisao(itemTD.getProvaRevisao());
            item.setDeferido(itemTD.getDeferido());
            item.setValorTotal(itemTD.getValorTotal());

            // On this path only the accept date and the image are copied into each authorization.
            // The acceptance flag itself is not set.
            for (AutorizacaoAlunoTD autorizacaoTD : itemTD
                    .getAutorizacaoAlunos()) {
                AutorizacaoAluno autorizacaoAluno = new AutorizacaoAluno();
                autorizacaoAluno.setAluno(a);
                autorizacaoAluno
                        .setDataAceite(autorizacaoTD.getDataAceite());

                AutorizacaoAlunoImagem img = new AutorizacaoAlunoImagem();
                img.setAutorizacaoAluno(autorizacaoAluno);
                img.setImagem(autorizacaoTD.getAutorizacaoAlunoImg()
                        .getImagem());

                autorizacaoAluno.setAutorizacaoAlunoImg(img);

                item.getAutorizacaoAlunos().add(autorizacaoAluno);
                autorizacaoAluno.setItemSolicitacaoServico(item);
            }

            // Details are built the same way as in the attachment variant, as key-only parameter
            // references linked back to the item.
            for (DetalheSolicitacaoTD detalheTD : itemTD
                    .getDetalheSolicitacaos()) {

                DetalheSolicitacao detalhe = new DetalheSolicitacao();
                ParametrosServicosId parametroId = new ParametrosServicosId();
                parametroId.setParametro(detalheTD.getParametroServico());
                parametroId.setServico(detalheTD.getServico());

                ParametrosServicos parametro = new ParametrosServicos();
                parametro.setId(parametroId);

                detalhe.setParametrosServicos(parametro);
                detalhe.setValor(detalheTD.getValor());
                detalhe.setItemSolicitacaoServico(item);

                item.getDetalheSolicitacaos().add(detalhe);

            }

            s.getItemSolicitacaoServicos().add(item);
            item.setSolicitacaoServico(s);

        }

        // These keys are read before anything is inserted. The putAll below replaces "solicitacao"
        // with the number inserirSolicitacao returns after the insert.
        resultado.put("codAluno", s.getAluno().getCodAluno());
        resultado.put("solicitacao", s.getSolicitacao());
        resultado.put("valorTotal", s.getValorTotal());
        resultado.putAll(inserirSolicitacao(s));
        return resultado;
    }

    /**
     * Inserts the header, then numbers and stores every item in the iteration order of the
     * inserted header's collection. It returns the request number, plus the last debit's keys and
     * boleto data when any item produced a debit.
     */
    private DataMap inserirSolicitacao(SolicitacaoServico s) {
        SolicitacaoServico solicitacao = (SolicitacaoServico) repositorio
                .inserir(s);
        DataMap infoDebito = null;
        DataMap ultimoInfoDebito = null;
        DataMap resultado = new DataMap();

        resultado.put("solicitacao", solicitacao.getSolicitacao());

        int j = 1;
        // Items are read from the entity returned by inserir, so their keys use the number it
        // assigned.
        for (ItemSolicitacaoServico i : solicitacao
                .getItemSolicitacaoServicos()) {
            ItemSolicitacaoServicoId id = new ItemSolicitacaoServicoId();
            id.setSolicitacao(solicitacao.getSolicitacao());
            id.setItemSolicitacao(new Long(j));
            i.setId(id);

            // No attachment code exists on this path, so null is passed and the upload step is
            // skipped.
            infoDebito = inserirItemSolicitacao(i, null);

            if ((infoDebito != null) && (!infoDebito.isEmpty())) {
                ultimoInfoDebito = infoDebito;
            }
            j++;
        }

        // As in the attachment variant, only the last debit map leads to a boleto.
        if ((ultimoInfoDebito != null) && (!ultimoInfoDebito.isEmpty())) {
            servicoBoleto
                    .criaBoleto(ultimoInfoDebito.getLong("codLancDebito"),
                            ultimoInfoDebito
                                    .getString("codResponsavelFinanceiro"),
                            ultimoInfoDebito.getDate("dataVencimento"), s
                                    .getAluno().getCodAluno());
            resultado.putAll(ultimoInfoDebito);
            DataMap infoBoleto = servicoBoleto.obterDadosBoleto(
                    ultimoInfoDebito.getLong("codCobranca"));

            if ((infoBoleto != null) && (!infoBoleto.isEmpty())) {
                resultado.putAll(infoBoleto);
            }
        }
        return resultado;
    }
	
	/**
	 * Validates and stores one numbered item and everything attached to it, then decides whether
	 * it is charged now. The item must already have its key, service and request-with-student set.
	 * A null codArquivo means no attachment. The result is empty unless a debit is created.
	 */
	private DataMap inserirItemSolicitacao(ItemSolicitacaoServico i, String codArquivo){
		DataMap resultado = new DataMap();
		//roda validação do servico guardada no cadastro de servicos
		obterValidaServico(i);		
		//valida item de servico
		validaItemServico(i);
		//roda procedure
		S_valida_insert_servico.Params pars = new S_valida_insert_servico.Params();
			// Null keys or a null quantity are passed to the procedure as null. Other values are
			// converted to BigDecimal through their text form.
			pars.setP_aluno(i.getSolicitacaoServico().getAluno().getCodAluno());
			pars.setP_item(
				i.getId().getItemSolicitacao() == null ? null : 
				new BigDecimal(i.getId().getItemSolicitacao().toString())
			);
			pars.setP_qtd(
				i.getQtd() == null ? null : 
				new BigDecimal(i.getQtd().toString())
			);
			pars.setP_servico(i.getServicoSecretaria().getServico());
			pars.setP_solicitacao(
				i.getId().getSolicitacao() == null ? null : 
				new BigDecimal(i.getId().getSolicitacao().toString())
			);
		// The procedure fills p_valido and p_msg. Only the exact value "N" rejects the item; any
		// other value, null included, lets it through.
		S_valida_insert_servico.execute(
			repositorio, 
			pars
		);		
		// A rejection with its own message throws that text. Without one, a fixed text naming the
		// procedure is used, so a rejection is never silent.
		if (!Validacoes.ehNullOuVazio(pars.getP_valido()) && pars.getP_valido().equals("N")){
			if (!Validacoes.ehNullOuVazio(pars.getP_msg())){
				throw new LyceumException(pars.getP_msg());
				
			} else {
				throw new LyceumException("Não foi definida a mensagem de erro para o EP: s_VALIDA_INSERT_SERVICO.");
			}
		}
		
		//inserir item de solicitacao
		i = (ItemSolicitacaoServico) repositorio.inserir(i);
		
		// The temporary upload must still exist. An unknown code throws before any attachment row
		// is written.
		if(codArquivo != null){
			//obtem arquivo temporário
			ArquivoUploadTD arquivo = servicoUpload.obterArquivoTemporario(codArquivo);
			if (arquivo == null){
				throw new LyceumException("Arquivo inválido.");
			}
			
			// incluir anexo do servico
			Ly_servico_anexo anexo = new Ly_servico_anexo();
			// The attachment copies the file's content, name, size, extension and type, is stamped
			// with the current time, and is keyed by request and item number.
			anexo.setArquivo(arquivo.getArquivo());
			anexo.setNome_arq(arquivo.getNomeArquivo());
			anexo.setTamanho(arquivo.getTamanhoArquivo());
			anexo.setExtensao(arquivo.getExtensaoArquivo());
			anexo.setData(new Date());
			anexo.setTipo(arquivo.getTipoArquivo());
			anexo.setSolicitacao(i.getId().getSolicitacao());
			anexo.setItem_solicitacao(i.getId().getItemSolicitacao());	
			servicoAnexoServicoDAO.incluir(anexo);
			
			// The temporary file is removed only after the attachment row has been handed to the
			// DAO.
			servicoUpload.removerArquivoTemporario(codArquivo);
		}

		//inserir autorização do aluno
		Iterator<AutorizacaoAluno> it = i.getAutorizacaoAlunos().iterator();
		// Only the first authorization of the item is stored. Its key reuses the student code and
		// the request and item numbers, and the image key is built from the same three values.
		if (it.hasNext()) {
			AutorizacaoAluno aa = it.next();
			AutorizacaoAlunoImagem img = aa.getAutorizacaoAlunoImg();
			AutorizacaoAlunoId idAutorizacao = new AutorizacaoAlunoId(); 
			idAutorizacao.setAluno(i.getSolicitacaoServico().getAluno().getCodAluno());
			idAutorizacao.setItemSolicitacao(i.getId().getItemSolicitacao());
			idAutorizacao.setSolicitacao(i.getId().getSolicitacao());
			aa.setId(idAutorizacao);
			AutorizacaoAlunoImagemId idImg = new AutorizacaoAlunoImagemId(
				idAutorizacao.getAluno(), 
				idAutorizacao.getSolicitacao(), 
				idAutorizacao.getItemSolicitacao());
			img.setId(idImg);
			// A hash of the image content is stored alongside it, computed before insertion.
			img.setCodigoHash(GeradorHash.geraHash(img.getImagem()));
			repositorio.inserir(aa);
			repositorio.inserir(img);
		}
		
		//imprime via web
		if (i.getServicoSecretaria().getImprimeViaWeb() != null && i.getServicoSecretaria().getImprimeViaWeb()) {
			// For services printed via the web, the service's HTML template is filled with the
			// student's current data now. The result is stored under the item's key, so later
			// reads return this frozen copy.
			ImagemDocumento imgDoc = new ImagemDocumento();
			imgDoc.setId(i.getId());
			imgDoc.setDocumento(obterHtmlDoServico(i.getServicoSecretaria().getServico(), i.getSolicitacaoServico().getAluno().getCodAluno()));
			imgDoc.setItemSolicitacaoServico(i);
			repositorio.inserir(imgDoc);			
		}		
		//guardar parâmetros
		for (DetalheSolicitacao d : i.getDetalheSolicitacaos()) {	
			// Each parameter value becomes a Ly_detalhes_solicit row keyed by request, item, the
			// item's own service and the parameter code.
			Ly_detalhes_solicit id = new Ly_detalhes_solicit();
			id.setItem_solicitacao(i.getId().getItemSolicitacao());
			id.setParametro(d.getParametrosServicos().getId().getParametro());
			id.setServico(i.getServicoSecretaria().getServico());
			id.setSolicitacao(i.getId().getSolicitacao());
			id.setValor(d.getValor());
			servicoDetalhesSolicitDAO.incluir(id);
		}						
		
		//verifica se o servico deve ser cobrado como pre pago para o aluno
		boolean forcaPrePago = servicoServicoOfertadoNaInstituicao.alteraServicoParaPrepago(
			i.getSolicitacaoServico().getAluno().getCodAluno(), 
			i.getServicoSecretaria().getServico());

		//lançamento de débito: se estiver configurado como pre pago
		boolean prePago = (i.getServicoSecretaria().getPagamentoPreExecucao() != null)
			&& i.getServicoSecretaria().getPagamentoPreExecucao(); 
		
		// The student is loaded from Ly_aluno so the stored sit_aluno decides whether they are
		// active. The row and its situation must exist, since both are dereferenced at once.
		Ly_aluno a = (Ly_aluno) repositorio.buscarPorId(
			i.getSolicitacaoServico().getAluno().getCodAluno(), 
			Ly_aluno.class);
		boolean ativo = a.getSit_aluno().equalsIgnoreCase(
			SituacaoAluno.Ativo.toString());
		
		// A prepaid service, or any service for an inactive student, is debited now when its total
		// is non-zero. Otherwise only a service forced to prepaid for this student is debited. For
		// example, an inactive student asking for a normally post-paid service costing 20 is
		// debited immediately.
		if (prePago || (!prePago && !ativo)) {
			// The prepaid flag is switched on in memory so criaDebitoItem sees the item as prepaid
			// and creates the debit.
			i.getServicoSecretaria().setPagamentoPreExecucao(true);
			if (i.getValorTotal() != null && i.getValorTotal().compareTo(BigDecimal.ZERO) != 0){				
				resultado = criaDebitoItem(i);
			}
		} else {
			if (forcaPrePago && i.getValorTotal() != null && i.getValorTotal().compareTo(BigDecimal.ZERO) != 0){				
				resultado = criaDebitoItem(i);
			}			
		}
		// In the inactive-student case, the temporary flag set above is put back to false once the
		// debit step is done.
		if (!prePago && !ativo) i.getServicoSecretaria().setPagamentoPreExecucao(false);
				
		return resultado;
	}
		
	/**
	 * Creates the debit and the charge for one item and returns codLancDebito,
	 * codResponsavelFinanceiro, dataVencimento and codCobranca. It returns null when the service
	 * is neither forced to prepaid nor flagged prepaid. It throws when the student has no current
	 * period.
	 */
	private DataMap criaDebitoItem(ItemSolicitacaoServico item){
		DataMap param = new DataMap();
		
		//verifica se o servico deve ser cobrado como pre pago
		boolean forcaPrePago = servicoServicoOfertadoNaInstituicao.alteraServicoParaPrepago(
				item.getSolicitacaoServico().getAluno().getCodAluno(), 
				item.getServicoSecretaria().getServico());
		
		if (forcaPrePago || (item.getServicoSecretaria().getPagamentoPreExecucao() != null 
		&& item.getServicoSecretaria().getPagamentoPreExecucao())) {
		
			String codAluno = item.getSolicitacaoServico().getAluno().getCodAluno();
	
			// The debit value is recomputed from the student's current price and the item's
			// quantity. It is not the valorTotal stored on the item.
			BigDecimal valorTotalPre = calculaValorTotalItem(
				codAluno, 
				item.getQtd(), 
				item.getServicoSecretaria().getServico());
			// The service must have a launch code, and its code names the kind of debit.
			String codLancamento = item.getServicoSecretaria().getCodLanc().getCodigoLanc();
			
			Date dataVencimento = null;
			BigDecimal mes_ini = null;
			Short ano = null;
			Byte periodo = null;
			
			// Year and period come from the student's current payment plan. Without a plan the
			// method throws, through the else branch at the end.
			DataMap planoDePagamento = servicoPlanoDePagamento.buscaPeriodoLetivoAluno(codAluno);
			if(planoDePagamento != null){
	
				ano = planoDePagamento.getShort("ano");
				periodo = planoDePagamento.getByte("periodo");
					
		        // JPQL over the request's items. The term is the largest prazoPagto among their
		        // launch codes, with a null term read as 0.
		        StringBuilder consultaVencimento = new StringBuilder("SELECT max(isnull(c.prazoPagto,0)) as prazo \r\n");
		        consultaVencimento.append("FROM SolicitacaoServico ss  join ss.itemSolicitacaoServicos i \r\n");
		        consultaVencimento.append(" join i.servicoSecretaria s \r\n");
		        consultaVencimento.append(" join s.codLanc c \r\n");
		        consultaVencimento.append(" WHERE 1 = 1 \r\n");
		        consultaVencimento.append(" AND ss.solicitacao = :codSolicitacao \r\n");
		        
		        //busca o numero de dias para o pagamento
				param = new DataMap();
		        param.put("codSolicitacao", item.getId().getSolicitacao());
				List<DataMap> vencimento = repositorio.buscarJPQLMap(consultaVencimento.toString(), param);
				
		        // Example: a term of 5 days taken on day 10 of a month gives day 15. Formatting to
		        // day/month/year and parsing back drops the time of day. A null term uses today's
		        // date.
		        if(!vencimento.isEmpty()){
		        	Short prazo = vencimento.get(0).getShort("prazo");
		        	if(prazo != null){
	                    Calendar c = Calendar.getInstance();
	                    c.add(Calendar.DAY_OF_YEAR, prazo);
	                    dataVencimento = c.getTime();
	                    String dataVenc = Formatador.obterDataFormatada(dataVencimento, Formatador.FormatDateEnum.DiaMesAnoCompleto);
	                    dataVencimento = Formatador.obterDataFormatada(dataVenc, Formatador.FormatDateEnum.DiaMesAnoCompleto);
	                    	
		        	}else
		        		dataVencimento = DataUtil.dataFormatadaSemHoraParaDate(new Date());
		        	// mes_ini is the due month from 1 to 12, since Calendar.MONTH counts from 0.
		        	// It stays null, and so does the due date, when the term query returns no row.
		        	GregorianCalendar calendar = new GregorianCalendar();
		        	calendar.setTime(dataVencimento);
		        	mes_ini = new BigDecimal(calendar.get(GregorianCalendar.MONTH) + 1);
		        }

				//cria débito
				Gera_debito_servico.Params pars = new Gera_debito_servico.Params();
					// Each debit gets a fresh random session id, so any auxiliary rows the
					// procedure writes are not shared with other calls.
					pars.setP_sessao_id(UUID.randomUUID().toString());
					pars.setP_codigo_lanc(codLancamento);
					pars.setP_aluno(codAluno);
					pars.setP_ano_letivo(new BigDecimal(ano));
					pars.setP_periodo_letivo(new BigDecimal(periodo));
					pars.setP_valor_debito(valorTotalPre);
					pars.setP_descricao(
						new StringBuilder("Débito gerado por execução de serviço: Solicitacao ")
						.append(item.getId().getSolicitacao())
						.append(", Item ")
						.append(item.getId().getItemSolicitacao())
						.append("[").append(item.getServicoSecretaria().getServico())
						.append("]").toString()
					);
					// No due date is sent to the procedure. The computed date is used only for the
					// charge created below.
					pars.setP_data_vencimento(null);
					pars.setP_numero_parcelas(new BigDecimal(1));
					pars.setP_solicitacao(new BigDecimal(item.getId().getSolicitacao()));
					pars.setP_item_solicitacao(new BigDecimal(item.getId().getItemSolicitacao()));			
					pars.setP_mes_ini_pre(mes_ini);
					// Any failure in the procedure is rethrown as a LyceumException carrying only
					// its message.
					try{
						Gera_debito_servico.execute(	
							repositorio, 
							pars
						);
					}catch(Exception e){
						throw new LyceumException(e.getMessage());
					}

				//cria cobranca
				servicoCobranca.criaCobranca(codAluno, dataVencimento, ano, periodo, pars.getP_resp_finan(), pars.getP_lanc_deb());
					
				//retornar dados do debito
				DataMap resultado = new DataMap();
				resultado.put("codLancDebito", pars.getP_lanc_deb());
				resultado.put("codResponsavelFinanceiro", pars.getP_resp_finan());
				resultado.put("dataVencimento", dataVencimento);
				// The charge number is looked up from the new debit, so the caller can fetch the
				// boleto data for it.
				resultado.put("codCobranca", servicoCobranca.obterNumCobranca(Long.valueOf(pars.getP_lanc_deb().longValue())));
				
				return resultado;
			}
			else
				throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.plano.de.pagamento.perido.nao.encontrado.para.o.aluno", codAluno));				
		} else {
			return null;
		}
	}
	
	/**
	 * Runs the validation SQL stored for the item's service, if one exists. %%CODIGO%% becomes the
	 * student code and %%SERVICO%% the service code. The test is reversed: any returned row
	 * refuses the item with the configured error text, and an empty result lets it through.
	 */
	@Override
	public void obterValidaServico(ItemSolicitacaoServico item){
		//consulta a validacao sql cadastrada para o servico
		techne.lyceum.nucleo.modelo.ServicoValidacao sv = (techne.lyceum.nucleo.modelo.ServicoValidacao) repositorio.buscarPorId(item.getServicoSecretaria().getServico(), techne.lyceum.nucleo.modelo.ServicoValidacao.class);
		if (sv != null) {
			//ha sentenca sql de validacao
			String sql = sv.getSqlValida();
			
			DataMap tags = new DataMap();
			tags.put("%%CODIGO%%", item.getSolicitacaoServico().getAluno().getCodAluno());
			tags.put("%%SERVICO%%", item.getServicoSecretaria().getServico());
			
			//realiza validacao sql de servico
			sql = SqlParser.parseSql(sql, tags);
			// The query runs without bound parameters, since the values were already placed in the
			// text. Any row, even one whose columns are all null, is enough to refuse.
			List<DataMap> listaValidaServico = repositorio.buscarSqlMap(sql, null);
			if (!listaValidaServico.isEmpty()){
				throw new LyceumException(sv.getMensErro());
			}
		}
	}
	
	/**
	 * Cancels each listed item by recording a Cancelado andamento at its next flow step, removing
	 * its debit first. Items that already have a final or cancelled andamento are skipped. The
	 * others are still processed, and one exception at the end lists the skipped services by
	 * description.
	 */
	@Override
	@Transactional
	public void cancelarItensSolicitacaoServicos(List<DataMap> itens, TipoAplicacao aplicacao) {		
		// Only aonline and donline callers are accepted. The caller decides the sector and comment
		// recorded on the andamento.
		Validacoes.validarCampoObrigatorio(aplicacao, "Tipo Aplicação");
		
		if (aplicacao != TipoAplicacao.aonline && aplicacao != TipoAplicacao.donline) {
		    throw new LyceumException(MensagemLyceum.get("lyceum.aplicacao.invalida"));
		}

		if (itens.isEmpty()){
			throw new LyceumException(MensagemLyceum.get("aonline.secretariaVirtual.sem.servicos.a.cancelar"));			
		}
		
		List<String> fracassos = new ArrayList<String>();
		
		for (DataMap item : itens){
			
			// Each map must carry codSolicitacao and codItem, read as Long.
			Long idSolicitacao = item.getLong("codSolicitacao");
			Long idItem = item.getLong("codItem");
			
			ItemSolicitacaoServicoId idCancelado = new ItemSolicitacaoServicoId(idSolicitacao, idItem);
			ItemSolicitacaoServico itemACancelar =  (ItemSolicitacaoServico) repositorio.buscarPorId(idCancelado, ItemSolicitacaoServico.class);		
			
			// An item that does not exist is skipped without any message.
			if (itemACancelar != null){
				String idServico = itemACancelar.getServicoSecretaria().getServico();
				
				//obtem o status do andamento do item
				DataMap status = obterStatusAndamentoItemSolicitacaoComFluxo(idSolicitacao, idItem, idServico);
				
				if (status != null){
					//item nao pode ser cancelado
					fracassos.add(itemACancelar.getServicoSecretaria().getDescricao());
					continue;
				}
				
				//obtem o valor do próximo passo
				short proximoPasso = descobreProximoPasso(itemACancelar); 
				
				//obtem o fluxo de andamento
				FluxoDeAndamentoId flid = new FluxoDeAndamentoId(idServico, proximoPasso);
				FluxoDeAndamento fluxo = (FluxoDeAndamento) repositorio.buscarPorId(flid, FluxoDeAndamento.class);
				
				// The andamento is stamped with today's date without time, and its status is fixed
				// to "Cancelado".
				Andamento novo = new Andamento();
				novo.setItemSolicitacaoServico(itemACancelar);
				novo.setFluxoDeAndamento(fluxo);
				novo.setStatus("Cancelado");
				novo.setData(DataUtil.removeHorario(Calendar.getInstance().getTime()));
				if(aplicacao.equals(TipoAplicacao.aonline)) {
					novo.setSetor("AlunoOnlineServ");
					novo.setComentario("Serviço cancelado pelo Aluno Online.");
				} else if(aplicacao.equals(TipoAplicacao.donline)) {
					novo.setSetor("DOLServico");
					novo.setComentario("Serviço cancelado pelo Docente Online.");					
				}
				
				//valida o andamento
				validarAndamento(TipoValidacao.insercao, novo);
				// The removal procedure runs only for items that already have a launched debit.
				if(itemACancelar.getLancDebito() != null){
					//remove débito
					RemoverDebitoServicoTD epTD = new RemoverDebitoServicoTD();
					epTD.setItemSolicitServ(new BigDecimal(idItem));
					epTD.setSolicitacao(new BigDecimal(idSolicitacao));						
					removerDebitoServico(epTD);
				}
				repositorio.inserir(novo);
			}
		}
		// Example: two skipped items "Histórico" and "Declaração" produce the message text
		// followed by "Histórico, Declaração".
		if (!fracassos.isEmpty()){
			String descricoes = "";
			for (String descricao : fracassos){
				if (descricoes.equals("")){
					descricoes += descricao;
				} else {
					descricoes += ", " + descricao;
				}				
			}
			throw new LyceumException(MensagemLyceum.get("aonline.secretariaVirtual.servicos.nao.cancelados") + descricoes);
		}
	}
	
	/**
	 * Checks an andamento before it is written. It needs its item, request and service keys, a
	 * flow step of at least 1, a recognised status, and an existing sector. The next sector and
	 * both users are checked only when present. The first failure throws.
	 */
	private void validarAndamento(TipoValidacao tipoValidacao, Andamento andamento) {
		Validacoes.validarCampoObrigatorio(andamento, "Andamento");

		// For an insertion the andamento key is not yet assigned, so it is required only for other
		// kinds of validation.
		if (tipoValidacao != TipoValidacao.insercao) {
			Validacoes.validarCampoObrigatorio(andamento.getAndamento(), "Andamento");
		}		
		Validacoes.validarCampoObrigatorio(andamento.getItemSolicitacaoServico(), "Item de Solicitação do Serviço");
		Validacoes.validarCampoObrigatorio(andamento.getItemSolicitacaoServico().getSolicitacaoServico(), "Solicitação do Serviço");
		Validacoes.validarCampoObrigatorio(andamento.getItemSolicitacaoServico().getSolicitacaoServico().getSolicitacao(), "Solicitação do Serviço");
		Validacoes.validarCampoObrigatorio(andamento.getItemSolicitacaoServico().getServicoSecretaria(), "Código do Serviço");
		Validacoes.validarCampoObrigatorio(andamento.getItemSolicitacaoServico().getServicoSecretaria().getServico(), "Código do Serviço");
		
		// A null flow or null step gets the "give a step" message. A step of 0 or less gets the
		// "must be at least 1" message.
		if (andamento.getFluxoDeAndamento() == null || Validacoes.ehNullOuVazio(andamento.getFluxoDeAndamento().getId().getPasso())) {
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.fornecer.passo.maior.igual.a.um"));
		}
		
		if(andamento.getFluxoDeAndamento().getId().getPasso() <= new Short("0")){	
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.passo.deve.ser.maior.igual.a.um"));
		}			
		
		Validacoes.validarCampoObrigatorio(andamento.getData(), "Data do Andamento");
		Validacoes.validarCampoObrigatorio(andamento.getStatus(), "Status do Andamento"); 
		
		// StatusAndamento.ehValido decides which texts are accepted. The message itself names
		// Atendido, Deferido and Indeferido.
		if (!StatusAndamento.ehValido(andamento.getStatus())){
			throw new LyceumException(MensagemLyceum.getReplace("secretaria.atendimento.servicos.status.andamento.invalido", "Atendido", "Deferido", "Indeferido"));
		}  
		
		Validacoes.validarCampoObrigatorio(andamento.getSetor(), "Departamento");
		// The same query and parameter map are reused for the next sector, with the setor value
		// overwritten.
		String sqlDepto = "SELECT 1 FROM HD_SETOR WHERE SETOR = :setor"; 
		DataMap paramDepto = new DataMap();
		paramDepto.put("setor", andamento.getSetor());
		if (!repositorio.existeRegistroSql(sqlDepto, paramDepto)){
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.departamento.nao.cadastrado"));
		}
		
		if (!Validacoes.ehNullOuVazio(andamento.getProximoSetor())){
			paramDepto.put("setor", andamento.getProximoSetor());
			if (!repositorio.existeRegistroSql(sqlDepto, paramDepto)){
				throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.proximo.departamento.nao.cadastrado"));
			}
			
		}
		
		// A user or next user that is not found in HD_USUARIO throws a LyceumException built
		// without a message.
		if (!Validacoes.ehNullOuVazio(andamento.getUsuario())){ 
			String sqlUsuario = "SELECT 1 FROM HD_USUARIO WHERE USUARIO = :usuario"; 
			DataMap paramUsuario = new DataMap();
			paramUsuario.put("usuario", andamento.getUsuario());
			if (!repositorio.existeRegistroSql(sqlUsuario, paramUsuario)){
				throw new LyceumException();
			}						
		}
		if (!Validacoes.ehNullOuVazio(andamento.getProximoUsuario())){ 
			String sqlProxUsuario = "SELECT 1 FROM HD_USUARIO WHERE USUARIO = :usuario"; 
			DataMap paramProxUsuario =  new DataMap();
			paramProxUsuario.put("usuario", andamento.getProximoUsuario());
			if (!repositorio.existeRegistroSql(sqlProxUsuario, paramProxUsuario)){
				throw new LyceumException(); 
			}			
		}
	}

    /**
     * Every exception, validation failures included, is replaced by the single debt-removal
     * message. The cause is not passed on.
     */
    private void removerDebitoServico(RemoverDebitoServicoTD td) {
        try {
            //validações dos dados de entrada
            Validacoes.validarCampoObrigatorio(td, "Item Solicita\u00e7\u00e3o Servi\u00e7o");
            Validacoes.validarCampoObrigatorio(td.getItemSolicitServ(), "Item Solicita\u00e7\u00e3o Servi\u00e7o");
            Validacoes.validarCampoObrigatorio(td.getSolicitacao(), "C\u00f3digo da Solicita\u00e7\u00e3o de Servi\u00e7o");

            if (null != td) {
                Remove_debito_servico.Params params = new Remove_debito_servico.Params();

                params.setP_item_solicit_serv(td.getItemSolicitServ());
                params.setP_solicitacao(td.getSolicitacao());

                // The procedure receives the item and request numbers as decimals. Any failure
                // here is replaced by the generic message in the catch below.
                Remove_debito_servico.execute(repositorio, params);
            }

        } catch (Exception e) {
            throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.erro.exclusao.de.debito.de.solicitacao.servico"));
        }
    }

    /**
     * The item must have a service and a non-null andamento set. The next step is looked up in the
     * service flow, either after the highest step recorded or at the start of the flow.
     */
    private short descobreProximoPasso(ItemSolicitacaoServico itemACancelar) {
        //pega id do serviço
        String idServico = itemACancelar.getServicoSecretaria().getServico();

        //pega os andamentos
       Set<Andamento> andamentos = itemACancelar.getAndamentos();

        short proxPasso = 0;

        //acha o que tem maior passo
        for (Iterator<Andamento> it = andamentos.iterator(); it.hasNext();) {

            Andamento andamento = it.next();
            // Steps are taken as positive. A passo of 0 or less never raises proxPasso, so it is
            // treated like having no andamento.
            if (andamento.getFluxoDeAndamento().getId().getPasso() > proxPasso) {
                proxPasso = andamento.getFluxoDeAndamento().getId().getPasso();
            } 
        }

       Map<String,Object> pars = new HashMap<String, Object>();
       StringBuilder consulta;

        //se for zero procura o primeiro passo do fluxo do serviço
        if (proxPasso == 0) {
           // Ascending order makes list.get(0) the lowest step of the service's flow.
           consulta = new StringBuilder("SELECT flux.id.passo as proxPasso FROM FluxoDeAndamento flux WHERE flux.id.servico = :servico ORDER BY flux.id.passo");
           pars.put("servico", idServico);
        }
        //procura o passo seguinte ao maior passo já cadastrado
        else {
           // The join from a flow row to its next step returns that successor's step number, so
           // the result is the step after the highest one recorded.
           consulta = new StringBuilder("SELECT proxFlux.id.passo as proxPasso FROM FluxoDeAndamento flux join flux.fluxoDeAndamento proxFlux WHERE flux.id.servico = :servico AND flux.id.passo = :passo");
           pars.put("servico", idServico);
           pars.put("passo", proxPasso);
        }

       List<DataMap> list = repositorio.buscarJPQLMap(consulta.toString(),pars);

        if(list.isEmpty()){
           return 0;
        }

        // A return of 0 means either the service flow has no steps or the highest recorded step
        // has no successor. The inner join on flux.fluxoDeAndamento drops steps whose next step is
        // null.
        return list.get(0).getShort("proxPasso");
    }

    /**
     * Lists the requested items of one student, or of every student related to the person, newest
     * request first. Each row then receives its situacao text, its boleto and its cobranca. The
     * person id is required even when a student code is given.
     */
    @Override
    public List<DataMap> listarServicosSolicitados(Long idPessoa, String idAluno, String idServico, String situacao) {
        Validacoes.validarCampoObrigatorio(idPessoa, "C\u00f3digo da Pessoa"); // Obrigatorio

        // The left joins to ly_imagem_doc and LY_SERVICO_ANEXO repeat an item once per document or
        // attachment. An item with two attachments comes back as two rows.
        StringBuilder querySQL = new StringBuilder("SELECT   i.solicitacao as codSolicitacao, ")
                .append("           i.item_solicitacao as itemSolicitacao, ")
                .append("         s.data as data, ")
                .append("         t.descricao as descricao, ")
                .append("         i.qtd as qtd,  ")
                .append("         i.prova_revisao as provaRevisao, ")
                .append("         t.prazo_entrega as prazoEntrega,  ")
                .append("         t.servico as servico,  ")
                .append("         t.imprime_via_web as imprimeViaWeb, ")
                .append("            documento as documento, ")
                .append("            s.aluno as codAluno, ")
                .append("           t.CUSTO_UNITARIO as custoUnitario , ")
                .append("         sa.ARQUIVO, ")
                .append("         sa.NOME_ARQ, SEQ_SERVICO_ANEXO ")
                .append("   FROM     ly_itens_solicit_serv i ")
                .append("           left join ly_imagem_doc id ")
                .append("           on  i.solicitacao = id.solicitacao ")
                .append("           and i.item_solicitacao = id.item_solicitacao ")
                .append("          inner join ly_solicitacao_serv s on s.solicitacao = i.solicitacao ")
                .append("         inner join ly_tabela_servicos t  on i.servico = t.servico ")
                .append("          left join LY_SERVICO_ANEXO sa on sa.SOLICITACAO = i.solicitacao and sa.ITEM_SOLICITACAO = i.ITEM_SOLICITACAO ")
                .append("         where s.aluno in (:listaAluno) ");

        Map<String, Object> pars = new HashMap<String, Object>();

        // Aplicando filtros
        if (idServico != null) {
            // Only null skips the service filter. Any other value, an empty string included, is
            // compared to t.SERVICO.
            querySQL.append(" AND   t.SERVICO = :idServico ");
            pars.put("idServico", idServico);
        }

        // ORDER BY is appended after the optional service filter so that filter stays inside the
        // WHERE clause.
        querySQL.append(" ORDER BY i.solicitacao desc, s.data desc  ");

        List<String> listaAluno = new ArrayList<String>();

        //Caso corresponda a um aluno
        if (!Validacoes.ehNullOuVazio(idAluno)) {
            listaAluno.add(idAluno);
        } //Caso contrário, usa os alunos relacionados à pessoa.
        else {
            // Obtem lista de alunos
            listaAluno = servicoPessoa.buscarCodigosAlunosRelacionados(idPessoa);
            // An empty list is replaced by null. The filter then becomes s.aluno in (null), which SQL
            // never treats as true, so a person with no related students gets an empty list.
            if (listaAluno.isEmpty()) {
                listaAluno = null;
            }
        }

        pars.put("listaAluno", listaAluno);

        List<DataMap> resultado = repositorio.buscarSqlMap(querySQL.toString(), pars);
        // Each row costs three or four more queries: one or two for the situacao, one for the
        // boleto and one for the cobranca. For example, 10 rows mean up to 40 extra round trips.
        for (DataMap solicitacao : resultado) {
            // getPassoDoServico reads servico, codSolicitacao and itemSolicitacao from the row, so
            // these aliases must stay in the SELECT.
            solicitacao.put("situacao", getPassoDoServico(solicitacao));
            solicitacao.put("boleto", obtemCodBoletoPelaSolicitacaoServico(solicitacao.getBigDecimal("codSolicitacao"), solicitacao.getBigDecimal("itemSolicitacao")));
            solicitacao.put("cobranca", obtemCodCobrancaPelaSolicitacaoServico(solicitacao.getBigDecimal("codSolicitacao"), solicitacao.getBigDecimal("itemSolicitacao")));
        }

        return resultado;
    }


    private BigDecimal obtemCodBoletoPelaSolicitacaoServico(BigDecimal codSolicitacao, BigDecimal itemSolicitacao) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("itemSolicitacao", itemSolicitacao);
        params.put("codSolicitacao", codSolicitacao);

        // The left joins keep the item row, so the boleto is null when the item has no debit or
        // boleto. When a debit has several ITEM_LANC rows, only the first row returned is used,
        // and the query sets no order for it.
        return (BigDecimal) repositorio.buscaPrimeiroCampoSql("SELECT    b.BOLETO as boleto "
                + "FROM      LY_ITENS_SOLICIT_SERV serv "
                + "LEFT JOIN LY_LANC_DEBITO ld ON        serv.LANC_DEB = ld.LANC_DEB "
                + "LEFT JOIN LY_ITEM_LANC il ON        il.LANC_DEB = ld.LANC_DEB "
                + "LEFT JOIN LY_BOLETO b ON        il.BOLETO = b.BOLETO "
                + "WHERE     serv.SOLICITACAO = :codSolicitacao "
                + "AND       serv.ITEM_SOLICITACAO = :itemSolicitacao ", params);
    }

    private BigDecimal obtemCodCobrancaPelaSolicitacaoServico(BigDecimal codSolicitacao, BigDecimal itemSolicitacao) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("itemSolicitacao", itemSolicitacao);
        params.put("codSolicitacao", codSolicitacao);

        // The same joins as the boleto lookup, but the cobranca is read from the first ITEM_LANC
        // row. It is null when the item has no launched debit.
        return (BigDecimal) repositorio.buscaPrimeiroCampoSql("SELECT    il.cobranca as cobranca "
                + "FROM      LY_ITENS_SOLICIT_SERV serv "
                + "LEFT JOIN LY_LANC_DEBITO ld ON        serv.LANC_DEB = ld.LANC_DEB "
                + "LEFT JOIN LY_ITEM_LANC il ON        il.LANC_DEB = ld.LANC_DEB "
                + "LEFT JOIN LY_BOLETO b ON        il.BOLETO = b.BOLETO "
                + "WHERE     serv.SOLICITACAO = :codSolicitacao "
                + "AND       serv.ITEM_SOLICITACAO = :itemSolicitacao ", params);
    }


    /**
     * Lists a teacher's requested items with the same situacao text used for students, but without
     * boleto or charge data.
     */
    @Override
    public List<DataMap> listarServicosSolicitadosDocente(Long codDocente) {
        List<DataMap> servicosSolicitadosDocente = consultarServicosSolicitadosDocente(codDocente);

        for (DataMap servicoSolicitado : servicosSolicitadosDocente) {
            servicoSolicitado.put("situacao", getPassoDoServico(servicoSolicitado));
        }
        return servicosSolicitadosDocente;
    }

    /**
     * Realiza a consulta dos servicos sem preenchimento do campo situacao.
     *
     * @param codDocente
     * @return um lista com servicos
     */
    private List<DataMap> consultarServicosSolicitadosDocente(Long codDocente) {
        Map<String, Object> parametrosConsulta = new HashMap<String, Object>();

        parametrosConsulta.put("codDocente", codDocente);

        // Old-style comma joins. Only items whose request carries this teacher's num_func are
        // returned, newest request first.
        return repositorio.buscarSqlMap("SELECT   i.solicitacao as codSolicitacao, "
                + "         i.item_solicitacao as itemSolicitacao, "
                + "         s.data as dataSolicitacao, "
                + "         t.descricao as descricao, "
                + "         i.qtd as quantidadeSolicitada, "
                + "         i.prova_revisao as provaRevisao, "
                + "         t.prazo_entrega as prazoEntrega, "
                + "         t.servico as servico, "
                + "         t.imprime_via_web as imprimeViaWeb, "
                + "         s.num_func as codDocente "
                + "FROM     ly_itens_solicit_serv i, "
                + "          ly_solicitacao_serv s, "
                + "         ly_tabela_servicos t "
                + "WHERE    s.solicitacao = i.solicitacao and "
                + "     i.servico = t.servico and "
                + "     s.num_func = :codDocente "
                + "ORDER BY i.solicitacao desc, s.data desc ", parametrosConsulta);
    }

    /**
     * Callers must supply "servico" in the row, plus "codSolicitacao" and "itemSolicitacao" when
     * the service has a flow.
     */
    private String getPassoDoServico(DataMap servicoSolicitado) {
        Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
        parametrosConsulta.put("codServico", servicoSolicitado.get("servico"));
        // A row here means the service flow has a final step, that is, a step whose prox_passo is
        // null.
        StringBuilder consulta = new StringBuilder(" SELECT passo as passo ")
                .append(" FROM   ly_fluxo_de_andamento ")
                .append(" WHERE  prox_passo is null  ")
                .append(" AND    servico = :codServico");

        // If the service has a final step (prox_passo null), the situacao comes from the item's
        // andamentos. Otherwise it comes only from whether the service prints via web.
        List<DataMap> listaResultados = repositorio.buscarSqlMap(consulta.toString(), parametrosConsulta);
        if (Validacoes.validarListaNaoNulaNemVazia(listaResultados)) {
            return getPassoComFluxoAndamento(servicoSolicitado);
        }

        // These upper-case texts differ from the mixed-case ones built in
        // listarServicosSolicitadosDetalhe. Code that compares status strings must match the
        // method that produced them.
        return (Formatador.charToBoolean(servicoSolicitado.getCharacter("imprimeViaWeb")) ? "CONCLU\u00cdDO" : "EM ANDAMENTO");
    }

    /**
     * Lists the servicos of a solicitacao whose status is "Em Andamento".
     *
     * @param idSolicitacao The id of solicitacao to find.
     * @param comObsFinal Whether to fill in the final observation.
     * @return a list List(DataMap) with the servicos still in progress.
     */
    @Override
    public List<DataMap> listarServicosSolicitadosEmAndamento(Long idSolicitacao, Boolean comObsFinal) {

        // comObsFinal is passed on unchanged, so obsFinal is filled on the returned rows when it
        // is true.
        List<DataMap> servicos = listarServicosSolicitadosDetalhe(idSolicitacao, comObsFinal);
        List<DataMap> servicosEmAndamento = new ArrayList<DataMap>();

        for (DataMap servico : servicos) {
            // Only the exact text "Em Andamento" passes. That text is set only when the service
            // has a flow and no final or cancelled andamento exists. Items with "" (no flow, no
            // web print) or with a dated "Concluído em"/"Cancelado em" status are left out.
            if (servico.getString("status").equals("Em Andamento")) {
                servicosEmAndamento.add(servico);
            }
        }

        return servicosEmAndamento;
    }

    /**
     * Turns the item's andamentos into "CANCELADO EM" plus the date, "CONCLUÍDO EM" plus the date,
     * or "EM ANDAMENTO". Dates use the full day/month/year format.
     */
    private String getPassoComFluxoAndamento(DataMap servicoSolicitado) {

        Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
        parametrosConsulta.put("codSolicitacao", servicoSolicitado.get("codSolicitacao"));
        parametrosConsulta.put("numItemSolicitacao", servicoSolicitado.get("itemSolicitacao"));
        parametrosConsulta.put("codServico", servicoSolicitado.get("servico"));

        StringBuilder consulta = new StringBuilder("SELECT   data as data, ")
                .append("         status as status ")
                .append("FROM     ly_andamento ")
                .append("WHERE    solicitacao =  :codSolicitacao ")
                .append("AND      item_solicitacao = :numItemSolicitacao ")
                .append("AND      ( ")
                .append("          passo in (select passo ")
                .append("                    from ly_fluxo_de_andamento ")
                .append("                    where prox_passo is null ")
                .append("                    and servico = :codServico) ")
                .append("          OR ")
                .append(" status = 'Cancelado') ");

        List<DataMap> resultadosQuery = repositorio.buscarSqlMap(consulta.toString(), parametrosConsulta);

        // The first row decides between cancelled and concluded, and the query sets no order. A
        // row qualifies by being on a final step or by being cancelled.
        if (Validacoes.validarListaNaoNulaNemVazia(resultadosQuery)) {
            DataMap registro = resultadosQuery.get(0);
            // The status is compared ignoring case. Any final-step row that is not cancelled reads
            // as concluded, whatever its own status text.
            if (((String) registro.get("status")).equalsIgnoreCase("Cancelado")) {
                return new StringBuilder("CANCELADO EM ").append(Formatador.obterDataFormatada((registro.getDate("data")), Formatador.FormatDateEnum.DiaMesAnoCompleto)).toString();
            } else {

                return new StringBuilder("CONCLU\u00cdDO EM ").append(Formatador.obterDataFormatada((registro.getDate("data")), Formatador.FormatDateEnum.DiaMesAnoCompleto)).toString();
            }
        }

        return "EM ANDAMENTO";
    }

    /**
     * Finds the servicos de una solicitacao in the table ITEM_SOLICITACAO and
     * the table TABELA_SERVICOS.
     *
     * @param idSolicitacao The id of solicitacao to find.
     * @return a list List(DataMap) remap from the data found in the DB.
     */
    @Override
    public List<DataMap> listarServicosSolicitadosDetalhe(Long idSolicitacao, Boolean comObsFinal) {
        //Valida id da solicitacao obrigatorio
        if (idSolicitacao == null) {
            // The request number is required. The other argument is checked only later, when rows
            // come back.
            throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo da Solicita\u00e7\u00e3o"));
        }

        StringBuilder consulta = new StringBuilder();
        // DISTINCT collapses only identical rows. An item whose debit has ITEM_LANC rows with
        // different boletos still appears once per boleto.
        consulta.append(" select distinct s.solicitacao as solicitacao, ");
        consulta.append("         i.item_solicitacao as itemSolicitacao, ");
        // SQL string concatenation gives, for example, "123 - 2" for solicitação 123, item 2.
        consulta.append("         cast (s.solicitacao as varchar) +  ' - ' + cast(i.item_solicitacao as varchar) as solicitacaoComItemSolicitacao, ");
        consulta.append("         s.data as data, ");
        consulta.append("         tb.descricao as descricao, ");
        consulta.append("         i.qtd as qtd, ");
        consulta.append("         i.prova_revisao as provaRevisao, ");
        // This adds prazo_entrega days to the request date. A request on day 10 with prazo 5 gives
        // day 15.
        consulta.append("         (s.data + tb.prazo_entrega) as prazoEntrega, ");
        consulta.append("         tb.servico as servico, ");
        consulta.append("         tb.imprime_via_web as imprimeViaWeb, ");
        consulta.append("         s.aluno  as codAluno, ");
        consulta.append("         tb.custo_unitario  as custoUnitario, ");
        consulta.append("         il.boleto as boleto, ");
        // This sums every ITEM_LANC value of the same cobrança, not only the rows tied to this
        // item's debit.
        consulta.append("         (select sum(valor) from ly_item_lanc where ly_item_lanc.cobranca = il.cobranca) as valorLancado, ");
        // codLancDebito decides below whether the row is priced from the stored catalogue cost or
        // from a fresh price for the student.
        consulta.append("         ld.lanc_deb as codLancDebito ");
        consulta.append(" from    ly_solicitacao_serv s ");
        consulta.append("         join ly_itens_solicit_serv i on s.solicitacao = i.solicitacao ");
        consulta.append("         join ly_tabela_servicos tb on tb.servico = i.servico ");
        consulta.append("         left join ly_lanc_debito ld on ld.lanc_deb = i.lanc_deb ");
        consulta.append("         left join ly_item_lanc il on il.lanc_deb = i.lanc_deb ");
        consulta.append(" where   s.solicitacao = :idSolicitacao ");
        consulta.append(" order by s.solicitacao asc, s.data desc ");

        Map<String, Object> pars = new HashMap<String, Object>();
        pars.put("idSolicitacao", idSolicitacao);
        List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

        //Consulta os documentos da solicitacao
        StringBuilder consultaDocumento = new StringBuilder();
        consultaDocumento.append(" select  img.item_solicitacao as itemSolicitacao, img.documento as documento ");
        consultaDocumento.append(" from    ly_imagem_doc img ");
        consultaDocumento.append(" where   img.solicitacao = :idSolicitacao ");

        Map<String, Object> parametros = new HashMap<String, Object>();
        parametros.put("idSolicitacao", idSolicitacao);

        // All document rows of the request are read once and matched to result rows in memory by
        // item number.
        List<DataMap> documentosSolicitacao = repositorio.buscarSqlMap(consultaDocumento.toString(), pars);

        if (!resultado.isEmpty()) {     //Se encontrar servicos para o aluno
            for (DataMap map : resultado) { //para a lista de resultado

                //identifica se tem documento atrelado
                Long idItemSolicitacao = map.getLong("itemSolicitacao");
                // If several documents share an item, the last one read is the one kept.
                for (DataMap mapDoc : documentosSolicitacao) {
                    Long idItemSolicitacaoDoc = mapDoc.getLong("itemSolicitacao");
                    if (idItemSolicitacao.equals(idItemSolicitacaoDoc)) {
                        map.put("documento", mapDoc.getString("documento"));
                    }
                }

                String status = null;
                String codServico = map.getString("servico");
                idItemSolicitacao = map.getLong("itemSolicitacao");
                //Seta o status do servico
                //Verificar se existe fluxo de andamento
                Map<String, Object> servicoHash = new HashMap<String, Object>();
                // Binds the service code for the final-step existence check that follows.
                servicoHash.put("codServico", codServico);
                // This uses the same final-step test as getPassoDoServico, written in JPQL against
                // the mapped entities.
                if (!repositorio.existeRegistro("select 1 as result from FluxoDeAndamento f where (f.fluxoDeAndamento.id.passo is null) and ( f.servicoSecretaria.servico = :codServico)", servicoHash)) { //Se não existir fluxo
                    //Verifica se imprime na web
                    if (map.get("imprimeViaWeb") != null && map.getBoolean("imprimeViaWeb")) { //Se imprime na web será marcado como concluido
                        // Without a final step, a web-printed service reads as "Concluído" and any
                        // other as an empty status. Neither of these passes the "Em Andamento"
                        // filter of listarServicosSolicitadosEmAndamento.
                        status = "Conclu\u00eddo";
                    } else {
                        status = "";
                    }
                } else { //Se existir fluxo, tentar obter data de finalizacao

                    // With a final step, the first final or cancelled andamento decides the text.
                    // When there is none, the item is "Em Andamento".
                    DataMap dataMap = obterStatusAndamentoItemSolicitacaoComFluxo(idSolicitacao, idItemSolicitacao, codServico);
                    if (dataMap == null) {
                        status = "Em Andamento";
                    } else {
                        //Retorna a data da finalizacao
                        String data = Formatador.obterDataFormatada(dataMap.getDate("data"), Formatador.FormatDateEnum.DiaMesAnoCompleto);

                        if (((String) dataMap.get("status")).equalsIgnoreCase("Cancelado")) {
                            status = new StringBuilder("Cancelado em ").append(data).toString();
                        } else {
                            status = new StringBuilder("Conclu\u00eddo em ").append(data).toString();
                        }
                    }
                }
                map.put("status", status);
                // The item entity is loaded to find the request's student, so the item must exist
                // for every row returned.
                ItemSolicitacaoServico iss = (ItemSolicitacaoServico) repositorio.buscarPorId(new ItemSolicitacaoServicoId(idSolicitacao, idItemSolicitacao), ItemSolicitacaoServico.class);
                // Only requests linked to a student with a non-empty code are priced. Others, such
                // as docente requests, get zero for both values.
                if (iss.getSolicitacaoServico().getAluno() != null && iss.getSolicitacaoServico().getAluno().getCodAluno() != null && !iss.getSolicitacaoServico().getAluno().getCodAluno().isEmpty()) {
                    BigDecimal total = BigDecimal.ZERO;
                    //Calcula o valor total do serviço
                    if (!Validacoes.ehNullOuVazio(map.getString("codLancDebito"))) {
                        // With a debit, valorTotal becomes the catalogue unit cost from the query
                        // times qtd. For example, 12.50 × 2 gives 25.00, and a null unit cost
                        // counts as 0.
                        total = map.getBigDecimal("valorLancado");
                        BigDecimal custoUnitario = BigDecimal.ZERO;
                        if (map.get("custoUnitario") != null) {
                            custoUnitario = map.getBigDecimal("custoUnitario");
                        }
                        map.put("valorTotal", custoUnitario.multiply(map.getBigDecimal("qtd")));
                    } else {
                        // Without a debit, both values are priced for the student: the total for
                        // the item's quantity and the unit cost for a quantity of 1.
                        total = calculaValorTotalItem(iss.getSolicitacaoServico().getAluno().getCodAluno(), iss.getQtd(), iss.getServicoSecretaria().getServico());
                        map.put("valorTotal", total);
                        map.put("custoUnitario", calculaCustoUnitario(iss.getSolicitacaoServico().getAluno().getCodAluno(), iss.getServicoSecretaria(), 1L));
                    }

                } else {
                    map.put("valorTotal", new BigDecimal(0));
                    map.put("custoUnitario", new BigDecimal(0));
                }

                // comObsFinal is unboxed here, so it must not be null when there are results.
                if (comObsFinal) {
                    // One detail query runs per item when comObsFinal is true. The final
                    // observation comes from the service's online observation row.
                    List<DataMap> listaObs = obterDetalhamento(idSolicitacao, idItemSolicitacao);
                    if (!listaObs.isEmpty()) {
                        // Only the first detail row is read. A blank or null observation leaves
                        // the obsFinal key absent.
                        String obsFinal = (String) listaObs.get(0).get("obsFinal");
                        if (obsFinal != null && !obsFinal.trim().equals("")) {
                            map.put("obsFinal", obsFinal);
                        }

                    }
                }
            }
            return resultado;
        } else {  //Se não, retorna resultado vazio
            return resultado;
        }
    }

    /**
     * Obtém o andamento final ou de cancelamento do item da solicitação.
     *
     * @param idSolicitacao código da solicitação
     * @param idItemSolicitacao código do item da solicitação
     * @param codServico código do serviço
     * @return o andamento encontrado, ou null se não houver
     */
    @Override
    public DataMap obterStatusAndamentoItemSolicitacaoComFluxo(Long idSolicitacao, Long idItemSolicitacao, String codServico) {
        // Both ids are checked before codServico. A blank service code is rejected like a missing
        // one.
        validaItemSolicitacao(idSolicitacao, idItemSolicitacao);

        if (codServico == null || codServico.trim().equals("")) {
            throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo do Servi\u00e7o"));
        }

        // JPQL over the mapped entities. The subquery selects the steps of this service's flow
        // whose next step is null.
        StringBuilder consulta = new StringBuilder(" select  a.data as data, a.status as status ")
                .append(" from    Andamento a ")
                .append(" where   (a.itemSolicitacaoServico.id.solicitacao = :idSolicitacao) and ")
                .append(" (a.itemSolicitacaoServico.id.itemSolicitacao =  :idItemSolicitacao) and ")
                .append(" ((a.fluxoDeAndamento.id.passo in (select fda.id.passo ")
                .append("                                   from FluxoDeAndamento fda ")
                .append("                                    where (fda.fluxoDeAndamento.id.passo is null) and ")
                .append("                                          (fda.servicoSecretaria.servico = :codServico))) or ")
                .append(" (a.status = 'Cancelado'))");

        Map<String, Object> params = new HashMap<String, Object>();

        params.put("idSolicitacao", idSolicitacao);
        params.put("idItemSolicitacao", idItemSolicitacao);
        params.put("codServico", codServico);

        // The query matches an andamento on the service's final step or a cancelled one. The first
        // match is returned, and the query sets no order.
        List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), params);

        DataMap dataMap = null;

        if (!resultado.isEmpty()) {
            dataMap = resultado.get(0);
        }

        // Null means no final or cancelled andamento exists, which callers show as "Em Andamento".
        return dataMap;
    }

	/**
	 * Lists every andamento of one item in andamento order. Each row has its flow step, sector
	 * name, flags FL_FIELD_01 to FL_FIELD_10 and the display strings setorUsuario and
	 * proximoSetorUsuario. Both ids are required.
	 */
	@Override
	public List<DataMap> obterAndamento(Long idSolicitacao, Long idItemSolicitacao) {

		this.validaItemSolicitacao(idSolicitacao, idItemSolicitacao);

		// setorUsuario is the sector followed by " / " and the user, or the sector alone when the
		// user is null or blank. The left join keeps andamentos without a flow step, with a null
		// passo. The theta join on Setor drops andamentos whose sector has no Setor row.
		StringBuilder consulta = new StringBuilder(
				" select a.andamento as andamento, f.id.passo as passo,  a.comentario as comentario, a.data as data,  a.status as status, "
						+ " a.proximoSetor as proximoSetor,  a.proximoUsuario as proximoUsuario ,  "
						+ "(a.proximoSetor + (case when ((a.proximoUsuario is null) or (len(trim(a.proximoUsuario)) = 0 ))then '' else (' / ' +  a.proximoUsuario) end )) as proximoSetorUsuario,  "
						+ "a.setor as setor,  s.nome as nomeSetor,  a.usuario as usuario,  f.tipoAndamento as tipoAndamento,  "
						+ "(a.setor + (case when ((a.usuario is null) or (len(trim(a.usuario)) = 0)) then '' else (' / ' +  a.usuario) end )) as setorUsuario, "
						+ " i.id.solicitacao as solicitacao,  i.id.itemSolicitacao as itemSolicitacao, f.anexo as permiteAnexo,  "
						+ "a.flField01 as FL_FIELD_01, a.flField02 as FL_FIELD_02, a.flField03 as FL_FIELD_03, "
						+ "a.flField04 as FL_FIELD_04, a.flField05 as FL_FIELD_05, a.flField06 as FL_FIELD_06, "
						+ "a.flField07 as FL_FIELD_07, a.flField08 as FL_FIELD_08, a.flField09 as FL_FIELD_09, "
						+ "a.flField10 as FL_FIELD_10 "
						+ "from Andamento a join  a.itemSolicitacaoServico i   join  i.servicoSecretaria ss  left join a.fluxoDeAndamento f, Setor s  "
						+ "where (i.id.solicitacao = :idSolicitacao)  and (i.id.itemSolicitacao = :idItemSolicitacao)  and a.setor = s.setor  order by a.andamento");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idSolicitacao", idSolicitacao);
		params.put("idItemSolicitacao", idItemSolicitacao);

		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), params);

		return resultado;
	}

	/**
	 * Returns the stored parameter values of the request through obterParametrosSolicitacao, keyed
	 * by request, service and an optional item.
	 */
	@Override
	public List<DataMap> obterParametrosServico(Long numSolicitacao, String codServico, Long itemSolicitacao,
			Long codDocente, String codAluno) {
		List<DataMap> parametrosSolicitacao = obterParametrosSolicitacao(numSolicitacao, codServico, itemSolicitacao);

		return parametrosSolicitacao;
	}
	
	@Override
	public String getObservacoesDetalheServico(String codServico) {
		// Cria um map para ser usado como parâmetros da consulta
		Map<String, Object> parametros = new HashMap<>();
		// Coloca o código do serviço como um parâmetro
		parametros.put("codServico", codServico);
		// Realiza uma consulta com base no código do serviço
		List<DataMap> resultadosQuery = repositorio.buscarSqlMap(" SELECT  " +
																 "  obs_detalhe as observacao " +
																 "           from ly_obs_serv_online " + 
																 "           where servico = :codServico ", parametros);
		// É validado se a lista resultante não é nula ou vazia
		if (Validacoes.validarListaNaoNulaNemVazia(resultadosQuery)) {
			// Se passar na validação então é retornada a observação do primeiro resultado
			return (String) resultadosQuery.get(0).get("observacao");
		} else {
			// Se ela não for válida então ele irá retornar vazio
			return "";
		}
	}
	
	/**
	 * Collects the distinct services used by a request and returns their online observation rows.
	 */
	@Transactional
	@Override
	public List<DataMap> listarObservacoesSolicitacao(String codSolicitacao) {
		// The request code is bound as the string received.
		String sql = " select distinct SERVICO as codServico from LY_ITENS_SOLICIT_SERV where SOLICITACAO = :codSolicitacao ";
		DataMap params = new DataMap();
		params.put("codSolicitacao", codSolicitacao);
		List<DataMap> listaCodServicosMap = repositorio.buscarSqlMap(sql, params);
		List<String> listaCodServicos = new ArrayList<>();
		for (DataMap m : listaCodServicosMap) {
			// O resultado usa o alias codServico como chave
			listaCodServicos.add(m.getString("codServico"));
		}
		return listarObservacoesServicos(listaCodServicos);
	}
	
	/**
	 * One DAO lookup per code. Services without an observation row are skipped, so the result may
	 * be shorter than the list. A null list gives an empty result.
	 */
	@Transactional
	@Override
	public List<DataMap> listarObservacoesServicos(List<String> listaCodServicos) {
		List<DataMap> listaObservacoesServicos = new ArrayList<>();
		if (listaCodServicos != null) {
			for (String codServico : listaCodServicos) {
				Ly_obs_serv_online obs = servicoObsServOnlineDAO.listar(codServico);
				if (obs != null) {
					DataMap m = new DataMap();
					// The observation row is copied into a new DataMap with putAll, so the caller
					// can change it without touching the source row.
					m.putAll(obs);
					listaObservacoesServicos.add(m);
				}
			}
			return listaObservacoesServicos;
		} else {
			return listaObservacoesServicos;
		}
	}
	

	/**
	 * Replaces every %%DOCENTE%% with the teacher number as text. codDocente must not be null.
	 */
	private String preencherParametroDocente(String consultaSQL, Long codDocente) {
		return consultaSQL.replace("%%DOCENTE%%", codDocente.toString());
	}

	/**
	 * Returns each stored parameter value of a request's service together with its lookup SQL,
	 * value and description columns, and the request date formatted as day/month/year (SQL Server
	 * style 103). Rows are ordered by item. Request number and service are required.
	 */
	@Override
	public List<DataMap> obterParametrosSolicitacao(Long numSolicitacao, String codServico, Long itemSolicitacao) {

		Validacoes.validarCampoObrigatorio(numSolicitacao, "Número da solicitação");
		Validacoes.validarCampoObrigatorio(codServico, "Código do serviço");

		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("numSolicitacao", numSolicitacao);
		parametrosConsulta.put("codServico", codServico);

		// SELECT COM O FIELD QUE RECEBE O CODIGO, E O SQLPARAM QUE RETORNA O VALOR(SELECT
		// COLUNACODIGO as CODIGO, COLUNADESCR as DESCRICAO from...)
		StringBuilder consultaSQL = new StringBuilder("  SELECT  p.parametro as parametro, "
				+ "          p.sql_param as sqlParametro, "
				+ "          p.col_valor as valorColuna, "
				+ "          p.col_descr as descricaoColuna, "
				+ "          p.nomes_colunas as nomesColuna, "
				+ "          d.item_solicitacao as itemSolicitacao, "
				+ "          d.valor as valor, "
				+ "          convert(varchar,s.data,103) as data "
				+ "  FROM    ly_parametros_servicos p, "
				+ "          ly_detalhes_solicit d, "
				+ "          ly_solicitacao_serv s "
				+ "  WHERE   d.solicitacao =  :numSolicitacao " + "  AND     d.servico = :codServico "
				+ "  AND     p.servico = d.servico " + "  AND     p.parametro = d.parametro "
				+ "  AND     s.solicitacao = d.solicitacao ");


    // Without an item number, every item of that service in the request is returned.
    if (itemSolicitacao != null) {
        consultaSQL.append(" and d.item_solicitacao = :itemSolicitacao ");
        parametrosConsulta.put("itemSolicitacao", itemSolicitacao);
    }

    consultaSQL.append(" order by d.item_solicitacao ");

    return repositorio.buscarSqlMap(consultaSQL.toString(), parametrosConsulta);

	}

	/**
	 * Elimina todos os caracteres de uma string até chegar em um "." se existir.
	 */
	private String seTemPontoRetornaDoPontoPraFrente(String stringATestar) {
		if (stringATestar != null && stringATestar.contains(".")) {
			// For example, "t.CODIGO" gives "CODIGO". With several dots only the text up to the
			// first is dropped, so "a.b.c" gives "b.c". A null input is returned as null.
			return stringATestar.substring(stringATestar.indexOf(".") + 1, stringATestar.length());
		}
		return stringATestar;
	}

	/**
	 * Monta a consulta de análise de um parâmetro, filtrando pela coluna de valor
	 * informada. Retorna vazio se a consulta não for um SELECT.
	 * @param consultaSQL Consulta SQL do parâmetro
	 * @param valor Valor escolhido para o parâmetro
	 * @param valorColuna Coluna comparada com o valor
	 * @param codDocente Código do docente que substitui %%DOCENTE%%
	 * @return Consulta SQL montada, ou vazio
	 */
	private String retornaConsultaAnaliseParametros(String consultaSQL, String valor, String valorColuna, Long codDocente) {
		// Verifica se não é null ou se não está vazia a consulta
		if (!Validacoes.ehNullOuVazio(consultaSQL)) {
			// Coloca a consulta em maiúsculo
			consultaSQL = consultaSQL.toUpperCase();
			// Verifica se é um Select mesmo
			if (consultaSQL.contains("SELECT")) {
				// Verifica se o código docente não é nulo
				if (codDocente != null) {
					// Preenche o parâmetro docente
					consultaSQL = preencherParametroDocente(consultaSQL, codDocente);
				}
				// Verifica se o valor não é nulo nem vazio
				if (!Validacoes.ehNullOuVazio(valor)) {
					// Se o WHERE aparecer na consulta concatenar um AND
					if (consultaSQL.contains("WHERE")) {
						// The value is appended after the query was upper-cased, so it keeps its
						// own case. Its single quotes are doubled, so O'Neil becomes 'O''Neil'.
						consultaSQL = consultaSQL.concat(
								new StringBuilder(" AND upper( ")
									.append(valorColuna)
									.append(" ) = ")
									.append("'").append(valor.replace("'", "''")).append("'"
								).toString()
						);
					} else {
						// Se não tiver WHERE concatenar ele no fim da string da consulta
						consultaSQL = consultaSQL.concat(
								new StringBuilder(" WHERE upper( ")
									.append(valorColuna)
									.append(" ) = ")
									.append("'").append(valor.replace("'", "''")).append("'"
								).toString()
						);
					}
				} else {
					// Se o WHERE já existe na consulta e o valor for Null adiciona um AND 1 = 0
					// para que a consulta não retorne registros
					if (consultaSQL.contains("WHERE")) {
						consultaSQL = consultaSQL.concat(" and 1 = 0 ");
					} else {
						// Se não existe WHERE porém o valor está null, adiciona junto essa condição
						consultaSQL = consultaSQL.concat(" where 1 = 0 ");
					}
				}
			} else {
				// Retorna vazio, não null
				return "";
			}
			// Retorna a consulta verificada
			return consultaSQL;
		} else {
			// Retorna vazio, não null
			return "";
		}
	}

	/**
	 * Lists an item's parameters and values, together with the item's observation and the
	 * service's confirmation, detail and final observations. The left joins keep one row even when
	 * the item has no parameters or the service has no observation row.
	 */
	@Override
	public List<DataMap> obterDetalhamento(Long idSolicitacao, Long idItemSolicitacao) {

		validaItemSolicitacao(idSolicitacao, idItemSolicitacao);

		StringBuilder consulta = new StringBuilder(" select  "
				+ "  ps.id.parametro as parametro, "
				+ "  ds.valor as valor, "
				+ "  i.obs as obsItemSolicitacao, "
				+ "  so.obsConfirmacao as obsConfirmacao, "
				+ "  so.obsDetalhe as obsDetalhe, "
				+ "  so.obsFinal as obsFinal "
				+ " from   ItemSolicitacaoServico i "
				+ " join   i.servicoSecretaria ss   "
				+ " left join   i.detalheSolicitacaos ds "
				+ " left join   ds.parametrosServicos ps " 
				+ " left join    ss.obsServOnline so "
				+ " where   (i.id.solicitacao = :idSolicitacao)"
				+ " and   (i.id.itemSolicitacao = :idItemSolicitacao)");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idSolicitacao", idSolicitacao);
		params.put("idItemSolicitacao", idItemSolicitacao);

		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), params);

		return resultado;
	}

	/**
	 * Returns the item's stored document with empty %%TAG%% placeholders removed. When no document
	 * row exists, the result is an empty string.
	 */
	@Override
	public String obterArquivo(Long idSolicitacao, Long idItemSolicitacao) {

		validaItemSolicitacao(idSolicitacao, idItemSolicitacao);

		StringBuilder consulta = new StringBuilder(" select  id.documento as documento  from    ImagemDocumento id "
				+ " where   id.id.solicitacao = :idSolicitacao "
				+ " and     id.id.itemSolicitacao = :idItemSolicitacao ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idSolicitacao", idSolicitacao);
		params.put("idItemSolicitacao", idItemSolicitacao);

		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), params);

		String documento = "";

		// Only the first row is read if several documents share the key.
		if (!resultado.isEmpty())
			documento = (String) resultado.get(0).get("documento");
		
		//retira as tags %%TAG%% que tiverem definidas
		String documentoSemTag = documento.replaceAll("[%][%]\\w+[%][%]", "");

		return documentoSemTag;
	}

	/**
	 * Lists the distinct names of documents required by the services of a request, optionally
	 * limited to one service.
	 */
	@Override
	public List<DataMap> listarDocumentosNecessariosSolicitacao(Long codSolicitacao, String codServico) {
		if (Validacoes.ehNullOuVazio(codSolicitacao)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Solicitação"));
		}

		StringBuilder consulta = new StringBuilder("select distinct dn.nome as documento " + " from SolicitacaoServico s "
				+ "   join s.itemSolicitacaoServicos i " + "   join i.servicoSecretaria ss "
				+ "   join ss.documentosNecessarios dn " + " where s.solicitacao = :codSolicitacao ");

		DataMap pars = new DataMap();
		pars.put("codSolicitacao", codSolicitacao);

		if (!Validacoes.ehNullOuVazio(codServico)) {
			consulta.append("and ss.servico = :codServico ");
			pars.put("codServico", codServico);
		}

		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), pars);

		return resultado;
	}

	/**
	 * Removes from the session cart every item whose session id matches. The cart total is not
	 * recomputed here.
	 */
	@Override
	public void removeItemSolicitacaoServico(String codItemSessao, SolicitacaoServicoTD solicitacaoTD){
		if (Validacoes.ehNullOuVazio(codItemSessao)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Item Sessão"));
		}

		if(solicitacaoTD == null ) {
			throw new LyceumInternalException(
					MensagemLyceum.get("aonline.aplicacao.secretatiaVirtual.erro.obter.solicitacao"));
		}

		Iterator<ItemSolicitacaoServicoTD> iterator = solicitacaoTD.getItemSolicitacaoServicos().iterator();
		// Removal goes through the iterator, so the set can shrink while it is being traversed.
		while(iterator.hasNext()){
			ItemSolicitacaoServicoTD i = iterator.next();
			if(i.getIdNaSessao().equals(codItemSessao))
				iterator.remove();
		}
	}

	/**
	 * Returns the cart item with that session id as a map for the edit form. A missing cart gives
	 * null, and an unknown id gives an empty map.
	 */
	@Override
	public DataMap obterItemCarrinhoSessao(String codItemSessao, SolicitacaoServicoTD solicitacaoTD) {
		if (codItemSessao== null || codItemSessao.trim().equals("")) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Item Sessão"));
		}

		DataMap itemCarrinhoDetalhe = new DataMap();

		if(solicitacaoTD == null)
			return null;

		ItemSolicitacaoServicoTD item = null;
		// The whole cart is scanned, and if several items matched the last one would be kept.
		for (ItemSolicitacaoServicoTD i : solicitacaoTD.getItemSolicitacaoServicos()){
			if(i.getIdNaSessao().equals(codItemSessao))
				item=i;
		}

		if(item != null){
			itemCarrinhoDetalhe.put("codServico", item.getCodServico());
			itemCarrinhoDetalhe.put("nomeServico", item.getDescricao());
			itemCarrinhoDetalhe.put("precoUnitario", item.getCustoUnitario());
			itemCarrinhoDetalhe.put("quantidade", item.getQtd());
			itemCarrinhoDetalhe.put("prazoEntrega", item.getPrazoEntrega());
			itemCarrinhoDetalhe.put("obs", item.getObs());
			itemCarrinhoDetalhe.put("custoUnitario", item.getCustoUnitario());
			itemCarrinhoDetalhe.put("exigeAutorizacao", item.getExigeAutorizacao());
			itemCarrinhoDetalhe.put("obsVisivel", item.getObsVisivel());
			itemCarrinhoDetalhe.put("idSessao", item.getIdNaSessao());
			itemCarrinhoDetalhe.put("provaRevisao", item.getProvaRevisao());
			itemCarrinhoDetalhe.put("revisaoProva", item.getRevisaoProva());

			List<DataMap> listaParam = new ArrayList<>();
			for(DetalheSolicitacaoTD d : item.getDetalheSolicitacaos()){
				DataMap param = new DataMap();
				param.put("param", d.getParametroServico());
				param.put("valorParam", d.getValor());
				listaParam.add(param);
			}
			itemCarrinhoDetalhe.put("listaParametros", listaParam);

			// Items that require authorization must hold at least one authorization, since the
			// first one is read without checking.
			if(item.getExigeAutorizacao() != null && item.getExigeAutorizacao() ) {
				AutorizacaoAlunoTD aa = item.getAutorizacaoAlunos().iterator().next();
				itemCarrinhoDetalhe.put("autorizacaoAceita", aa.getAutorizacaoAceita());
				itemCarrinhoDetalhe.put("docAutorizacao", aa.getAutorizacaoAlunoImg().getImagem());
			}
		}
		return itemCarrinhoDetalhe;
	}

	/**
	 * Describes one service for the request form: the entity fields, its parameters, the filled
	 * authorization document when one is required, the launch code and the student's unit price
	 * for a quantity of 1.
	 */
	@Override
	public DataMap obterServicoSolicitavel(String codServico, String codAluno) {

		if (Validacoes.ehNullOuVazio(codServico)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Serviço"));
		}

		if (Validacoes.ehNullOuVazio(codAluno)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}

		ServicoSecretaria servico = repositorio.buscarPorId(codServico, ServicoSecretaria.class);

		DataMap detalheServico = ConversorMapEntidade.entidadeParaMap(servico);

		if (servico != null) {

			List<DataMap> listaParametros = listarParametrosServico(codServico);

			detalheServico.put("listaParametros", listaParametros);

			if (servico.getExigeAutorizacao() != null && servico.getExigeAutorizacao()) {
				detalheServico.put("docAutorizacao", obterHtmlDoServico(codServico, codAluno));
			}

			// The service must have a launch code, as its code is read without checking.
			detalheServico.put("codigoLanc", servico.getCodLanc().getCodigoLanc());
			detalheServico.put("custoUnitario", calculaCustoUnitario(codAluno, servico, (long)1));
		}

		return detalheServico;
	}

	/**
	 * Returns the two options for the authorization answer, accepted ('S') and not accepted ('N'),
	 * labelled from the "Aceite Autorização" table items. A missing item leaves its map empty, but
	 * both maps are always in the list, accepted first.
	 */
	@Override
	public List<DataMap> obterMensagensAutorizacao() {
		List<DataMap> resultado = new ArrayList<>();

		DataMap msgAceito = new DataMap();
		DataMap msgNaoAceito = new DataMap();

		List<Tabelaitem> listaAceito = servicoTabelaItem.buscarTabelaItem("Aceite Autorização", "MensagemAceito");

		if(!listaAceito.isEmpty()) {
			msgAceito.put("nome", listaAceito.get(0).getDescr());
			msgAceito.put("valor", "S");
		}

		List<Tabelaitem> listaNaoAceito = servicoTabelaItem.buscarTabelaItem("Aceite Autorização", "MensagemNaoAceito");

		if(!listaNaoAceito.isEmpty()) {
			msgNaoAceito.put("nome", listaNaoAceito.get(0).getDescr());
			msgNaoAceito.put("valor", "N");
		}

		resultado.add(msgAceito);
		resultado.add(msgNaoAceito);

		return resultado;
	}

	/**
	 * Builds a cart item from the service catalogue and appends it to the session request, without
	 * an attachment code. The steps match the overload below, which also accepts an upload code.
	 */
	@Override
	public void adicionaItemSolicitacao(List<DataMap> params, String codServico, Long qtd, String provaRevisao,
			Boolean autorizacaoAceita, String docAutorizacao, String obs, SolicitacaoServicoTD solicitacaoTD) {
		ItemSolicitacaoServicoTD itemTD = new ItemSolicitacaoServicoTD();

		if (Validacoes.ehNullOuVazio(codServico)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Serviço"));
		}

		if (!Validacoes.ehNullOuVazio(obs)) {
			if (obs.length() > 7000) {
				throw new LyceumException(
						MensagemLyceum.get("aonline.secretariaVirtual.obs.quantidade.caracteres.maior.que.permitido"));
			}
		}

		itemTD.setCodAluno(solicitacaoTD.getCodAluno());

		itemTD.setCodServico(codServico);

		itemTD.setQtd(qtd);

		itemTD.setObs(obs);

		ServicoSecretaria servicoSecretaria = repositorio.buscarPorId(codServico, ServicoSecretaria.class);

		itemTD.setCodLanc(servicoSecretaria.getCodLanc().getCodigoLanc());

		itemTD.setIdNaSessao(UUID.randomUUID().toString());

		itemTD.setDescricao(servicoSecretaria.getDescricao());

		itemTD.setPrazoEntrega(servicoSecretaria.getPrazoEntrega());

		itemTD.setRevisaoProva(servicoSecretaria.getRevisaoProva());

		itemTD.setCustoUnitario(servicoSecretaria.getCustoUnitario());

		itemTD.setExigeAutorizacao(servicoSecretaria.getExigeAutorizacao());

		itemTD.setObsVisivel(servicoSecretaria.getObsVisivel());

		itemTD.setPagamentoPreExecucao(servicoSecretaria.getPagamentoPreExecucao());

		// setando parâmetros ao item de solicitação...
		for (DataMap paramMap : params) {

			DetalheSolicitacaoTD detalheSolicitacao = new DetalheSolicitacaoTD();

			detalheSolicitacao.setServico(itemTD.getCodServico());
			detalheSolicitacao.setParametroServico((String)paramMap.get("param"));
			detalheSolicitacao.setValor((String)paramMap.get("valorParam"));

			itemTD.getDetalheSolicitacaos().add(detalheSolicitacao);
		}
		// Here autorizacaoAceita is unboxed without a null check, so it must be non-null whenever
		// the service requires authorization.
		if (servicoSecretaria.getExigeAutorizacao() != null && servicoSecretaria.getExigeAutorizacao() && autorizacaoAceita) {
			adicionarAutorizacaoItem(itemTD, autorizacaoAceita, docAutorizacao);
		}

		if (servicoSecretaria.getRevisaoProva() != null && servicoSecretaria.getRevisaoProva()) {
			itemTD.setProvaRevisao(provaRevisao);
		}

		itemTD.setCustoUnitario(calculaCustoUnitario(itemTD.getCodAluno(), servicoSecretaria, qtd));

		itemTD.setValorTotal(calculaValorTotalItem(itemTD.getCodAluno(), itemTD.getQtd(), itemTD.getCodServico()));

		// The request total is taken before this item is appended, so it covers only the items
		// already in the cart.
		solicitacaoTD.setValorTotal(calculaValorTotalSolicitacao(solicitacaoTD));

		validaItemServico(itemTD);

		solicitacaoTD.getItemSolicitacaoServicos().add(itemTD);
	}

	/**
	 * Value of TIPO_MAX_QTDE_SOLIC under which free requests are counted within the student's
	 * current academic period. It is also the default when the column is null or the service row
	 * is missing.
	 */
	private static final String PERIODO_LETIVO = "Periodo Letivo";

	/**
	 * Builds one cart item from the service catalogue and appends it to the request held by the
	 * caller. Nothing is persisted here.
	 */
	@Override
	public void adicionaItemSolicitacao(List<DataMap> params, String codServico, Long qtd, String provaRevisao,
			Boolean autorizacaoAceita, String docAutorizacao, String obs, SolicitacaoServicoTD solicitacaoTD,
			String codArquivo) {
		ItemSolicitacaoServicoTD itemTD = new ItemSolicitacaoServicoTD();

		if (Validacoes.ehNullOuVazio(codServico)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Serviço"));
		}

		// Observations are limited to 7000 characters; null or empty skips the check.
		if (!Validacoes.ehNullOuVazio(obs) && obs.length() > 7000) {
			throw new LyceumException(MensagemLyceum.get("aonline.secretariaVirtual.obs.quantidade.caracteres.maior.que.permitido"));
		}

		itemTD.setCodAluno(solicitacaoTD.getCodAluno());
		itemTD.setCodServico(codServico);
		itemTD.setQtd(qtd);
		itemTD.setObs(obs);

		ServicoSecretaria servicoSecretaria = (ServicoSecretaria) this.repositorio.buscarPorId(codServico,
				ServicoSecretaria.class);
		itemTD.setCodLanc(servicoSecretaria.getCodLanc().getCodigoLanc());
		// Random id that tells apart items of the same service within the session cart.
		itemTD.setIdNaSessao(UUID.randomUUID().toString());
		itemTD.setDescricao(servicoSecretaria.getDescricao());
		itemTD.setPrazoEntrega(servicoSecretaria.getPrazoEntrega());
		itemTD.setRevisaoProva(servicoSecretaria.getRevisaoProva());
		itemTD.setCustoUnitario(servicoSecretaria.getCustoUnitario());
		itemTD.setExigeAutorizacao(servicoSecretaria.getExigeAutorizacao());
		itemTD.setObsVisivel(servicoSecretaria.getObsVisivel());
		itemTD.setPagamentoPreExecucao(servicoSecretaria.getPagamentoPreExecucao());
		// The upload code stays on the cart item until the request is saved. The file itself is
		// read and moved then, in inserirItemSolicitacao.
		if (codArquivo != null) {
			itemTD.setCodArquivoAnexo(codArquivo);
		}

		// Each map's "param" and "valorParam" become one detail row. Both are cast to String, so
		// other value types throw ClassCastException.
		for (DataMap paramMap : params) {
			DetalheSolicitacaoTD detalheSolicitacao = new DetalheSolicitacaoTD();
			detalheSolicitacao.setServico(itemTD.getCodServico());
			detalheSolicitacao.setParametroServico((String) paramMap.get("param"));
			detalheSolicitacao.setValor((String) paramMap.get("valorParam"));
			itemTD.getDetalheSolicitacaos().add(detalheSolicitacao);
		}

		// The authorization is attached only when the service requires it and the student
		// explicitly accepted; null or false adds nothing.
		if ((servicoSecretaria.getExigeAutorizacao() != null) && (servicoSecretaria.getExigeAutorizacao())
				&& (!Validacoes.ehNullOuVazio(autorizacaoAceita)) && (autorizacaoAceita)) {
			adicionarAutorizacaoItem(itemTD, autorizacaoAceita, docAutorizacao);
		}
		// The chosen exam is kept only for exam-review services; for others the argument is
		// ignored.
		if ((servicoSecretaria.getRevisaoProva() != null) && (servicoSecretaria.getRevisaoProva())) {
			itemTD.setProvaRevisao(provaRevisao);
		}

		// Replaces the catalogue cost set above with the student's price, including group price
		// and free-request waiver.
		itemTD.setCustoUnitario(calculaCustoUnitario(itemTD.getCodAluno(), servicoSecretaria, qtd));
		itemTD.setValorTotal(calculaValorTotalItem(itemTD.getCodAluno(), itemTD.getQtd(), itemTD.getCodServico()));

		// Sums the items already in the request, before this item is added below.
		solicitacaoTD.setValorTotal(calculaValorTotalSolicitacao(solicitacaoTD));
		// Validation runs before the append, so an item that fails is never added to the cart.
		validaItemServico(itemTD);
		solicitacaoTD.getItemSolicitacaoServicos().add(itemTD);
	}

	/**
	 * Total for one item; code, quantity and service are all required and are checked before any
	 * lookup.
	 */
	@Override
	public BigDecimal calculaValorTotalItem(String codAluno, Long qtd, String codServico) {
		if (Validacoes.ehNullOuVazio(codAluno)) {
			throw new LyceumInternalException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}

		if (Validacoes.ehNullOuVazio(qtd)) {
			throw new LyceumInternalException(MensagemLyceum.getCampoObrigatorio("Quantidade"));
		}

		if (Validacoes.ehNullOuVazio(codServico)) {
			throw new LyceumInternalException(MensagemLyceum.getCampoObrigatorio("Código do Serviço"));
		}

		// The service is loaded by code, and calculaCustoUnitario rejects a null result.
		ServicoSecretaria s = (ServicoSecretaria) this.repositorio.buscarPorId(codServico, ServicoSecretaria.class);

		// The unit cost already includes the group price and the free-request waiver. It is never
		// null, because calculaCustoUnitario returns zero instead.
		BigDecimal custoUnitario = calculaCustoUnitario(codAluno, s, qtd);
		if (custoUnitario == null) {
			return BigDecimal.ZERO;
		}

		// "Por Requerimento" services charge the unit cost once, whatever the quantity. Example:
		// unit 10 and quantity 3 gives 30, or 10 for "Por Requerimento". A zero cost is returned
		// as is.
		if ((!"Por Requerimento".equals(s.getTipoServico()))
				&& (custoUnitario.compareTo(BigDecimal.ZERO) != 0)) {
			return custoUnitario.multiply(new BigDecimal(qtd.longValue()));
		}
		return custoUnitario;
	}

	/**
	 * Sum of every item's total; an empty request gives 0.
	 */
	private BigDecimal calculaValorTotalSolicitacao(SolicitacaoServicoTD solicitacaoTD) {
		BigDecimal valorTotal = new BigDecimal("0");

		Set<ItemSolicitacaoServicoTD> itens = solicitacaoTD.getItemSolicitacaoServicos();
		for (ItemSolicitacaoServicoTD item : itens) {
			// Each item must have a non-null valorTotal, since BigDecimal.add does not accept
			// null.
			valorTotal = valorTotal.add(item.getValorTotal());
		}
		return valorTotal;
	}

	/**
	 * Works out the unit price for one student from a row of service data. It applies the group
	 * price first, then the free-request allowance.
	 */
	@Override
	public BigDecimal calculaCustoUnitario(String codAluno, DataMap mapServico) {
		String codServico = mapServico.getString("servico");
		Short numSolicitNaoPagas = (mapServico.getString("num_solicit_nao_pagas") != null)
				? Short.valueOf(mapServico.getString("num_solicit_nao_pagas")).shortValue()
				: (short) 0;

		// A missing or zero free-request count in the map is read again from the service table. A
		// non-numeric string in the map throws NumberFormatException.
		if (numSolicitNaoPagas.equals(Short.valueOf("0"))) {
			StringBuilder consultaNaoPagas = new StringBuilder(
					" Select num_solicit_nao_pagas from LY_TABELA_SERVICOS where servico = :codServico ");
			DataMap paramsNaoPagas = new DataMap();
			paramsNaoPagas.put("codServico", codServico);
			List<DataMap> resultadoNaoPagas = repositorio.buscarSql(consultaNaoPagas.toString(), paramsNaoPagas);
			if (!resultadoNaoPagas.isEmpty()) {
				numSolicitNaoPagas = (resultadoNaoPagas.get(0).getShort("num_solicit_nao_pagas") != null)
						? resultadoNaoPagas.get(0).getShort("num_solicit_nao_pagas").shortValue()
						: (short) 0;
			}
		}

		// These checks run after the free-count lookup, so that lookup already runs with whatever
		// service code the map holds.
		if (Validacoes.ehNullOuVazio(codAluno)) {
			throw new LyceumInternalException(MensagemLyceum.get("aonline.aplicacao.secretatiaVirtual.erro.obter.codigo.aluno"));
		}
		if (Validacoes.ehNullOuVazio(codServico)) {
			throw new LyceumInternalException(MensagemLyceum.get("aonline.aplicacao.secretatiaVirtual.erro.obter.servico"));
		}

		BigDecimal custoUnitario = BigDecimal.ZERO;
		// Native SQL joining the student's group to LY_ALUNO_SERVICO gives the group price for
		// this service, if any.
		StringBuilder consultaValorUnitario = new StringBuilder(" SELECT LAS.CUSTO_UNITARIO ");
		consultaValorUnitario.append(" FROM LY_ALUNO A, LY_ALUNO_SERVICO LAS ");
		consultaValorUnitario.append(" WHERE A.GRUPO = LAS.GRUPO ");
		consultaValorUnitario.append(" AND a.aluno = :codAluno ");
		consultaValorUnitario.append(" AND LAS.servico = :codServico ");
		DataMap pars = new DataMap();
		pars.put("codAluno", codAluno);
		pars.put("codServico", codServico);

		// A price set for the student's group wins. The map's "custoUnitario" is used only when
		// the group has no row.
		List<DataMap> resultadoCustoUnitario = this.repositorio.buscarSql(consultaValorUnitario.toString(), pars);

		if (!resultadoCustoUnitario.isEmpty()) {
			custoUnitario = resultadoCustoUnitario.get(0).getBigDecimal("CUSTO_UNITARIO");
		} else {
			custoUnitario = mapServico.getBigDecimal("custoUnitario");
		}

		// The unit cost is waived while the quantity already requested stays below the number of free requests
		if ((numSolicitNaoPagas != null) && (numSolicitNaoPagas.shortValue() != 0)) {
			DataMap consultaPeriodoLetivo = this.servicoPlanoDePagamento.buscaPeriodoLetivoAluno(codAluno);
			// Without a period for the student, year 0 and period 0 are used, so the period query
			// only matches a period stored with those values.
			if (Validacoes.ehNullOuVazio(consultaPeriodoLetivo)) {
				consultaPeriodoLetivo = new DataMap();
				consultaPeriodoLetivo.put("ano", Integer.valueOf(0));
				consultaPeriodoLetivo.put("periodo", Integer.valueOf(0));

			}
			new DataMap();
			StringBuilder consultaTotalSolicit;
			Map<String, Object> parametrosX = new HashMap<>();
			String sTIPO_MAX_QTDE_SOLIC = null;
			StringBuilder sbuildTM = new StringBuilder(
					" Select TIPO_MAX_QTDE_SOLIC from LY_TABELA_SERVICOS where servico = :codServico ");
			DataMap parsTM = new DataMap();
			parsTM.put("codServico", codServico);
			// TIPO_MAX_QTDE_SOLIC chooses how previous requests are counted: within the student's
			// current period or over all of them.
			List<DataMap> resultadoTM = repositorio.buscarSql(sbuildTM.toString(), parsTM);
			if (!resultadoTM.isEmpty()) {
				sTIPO_MAX_QTDE_SOLIC = (resultadoTM.get(0).getString("TIPO_MAX_QTDE_SOLIC") != null)
						? resultadoTM.get(0).getString("TIPO_MAX_QTDE_SOLIC")
						: PERIODO_LETIVO;
			} else {
				sTIPO_MAX_QTDE_SOLIC = PERIODO_LETIVO;
			}
			// A missing row or a null type defaults to the period count. Any other value counts
			// the service's quantity over all the student's requests, with no date limit.
			if ((Validacoes.ehNullOuVazio(sTIPO_MAX_QTDE_SOLIC))
					|| (sTIPO_MAX_QTDE_SOLIC.equals(PERIODO_LETIVO))) {
				// Both count queries filter by student, so the total is the quantity this student
				// requested for this service.
				consultaTotalSolicit = new StringBuilder(
						"SELECT sum(i.qtd) as totalQtd ");
				consultaTotalSolicit.append(" FROM LY_SOLICITACAO_SERV ss ");
				consultaTotalSolicit.append("   JOIN LY_ITENS_SOLICIT_SERV i ON ss.solicitacao = i.solicitacao ");
				consultaTotalSolicit.append("   JOIN LY_TABELA_SERVICOS serv ON serv.servico = i.servico , ");
				consultaTotalSolicit.append("   LY_PERIODO_LETIVO pl ");
				consultaTotalSolicit.append(" WHERE ss.data >= pl.dt_Inicio ");
				consultaTotalSolicit.append("   AND ss.aluno = :codAluno ");
				parametrosX.put("codAluno", codAluno);
				consultaTotalSolicit.append("   AND ss.data <= pl.dt_Fim ");
				consultaTotalSolicit.append("   AND pl.ano = :ano ");
				consultaTotalSolicit.append("   AND pl.periodo = :periodo ");
				consultaTotalSolicit.append("   AND ss.solicitacao < :solicitacao ");
				consultaTotalSolicit.append("   AND serv.servico = :codServico");
				parametrosX.put("ano", consultaPeriodoLetivo.get("ano"));
				parametrosX.put("periodo", consultaPeriodoLetivo.get("periodo"));
			} else {
				consultaTotalSolicit = new StringBuilder(
						"SELECT SUM(QTD) as totalQtd FROM LY_ITENS_SOLICIT_SERV WHERE SERVICO =:codServico AND SOLICITACAO < :solicitacao");
				consultaTotalSolicit.append(" AND SOLICITACAO IN (SELECT SOLICITACAO FROM LY_SOLICITACAO_SERV WHERE ALUNO = :codAluno)");
				parametrosX.put("codAluno", codAluno);
			}
			// The next request number is max+1, so "solicitacao < :solicitacao" covers every
			// request already stored.
			DataMap mapCodSolicitacao = this.repositorio
					.buscaResultadoUnicoSql("select max(ss.solicitacao)+1 as codSolicitacao from LY_SOLICITACAO_SERV ss");
			Long codSolicitacao = null;
			if (!mapCodSolicitacao.isEmpty()) {
				codSolicitacao = mapCodSolicitacao.getLong("codSolicitacao");
			} else {
				throw new LyceumInternalException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.erro.obter.codigo.solicitacao"));
			}

			parametrosX.put("solicitacao", codSolicitacao);
			parametrosX.put("codServico", codServico);
			// The sum is the quantity of this service the student requested in stored requests
			// numbered below the next request number.
			DataMap resultConsultaTotalSolicit = this.repositorio.buscaResultadoUnicoSql(consultaTotalSolicit.toString(),
					parametrosX);
			long totalSolicitacoes = 0L;
			if ((resultConsultaTotalSolicit != null) && (resultConsultaTotalSolicit.get("totalQtd") != null)) {
				totalSolicitacoes = resultConsultaTotalSolicit.getLong("totalQtd");
			}

			// Only quantity already recorded before this call counts, and the quantity being
			// requested now is not added. Example: 3 free requests and 2 already recorded makes
			// the cost 0; with 3 already recorded the normal unit cost applies.
			if (numSolicitNaoPagas.shortValue() > totalSolicitacoes) {
				custoUnitario = new BigDecimal("0");
			}
		}
		// A null price from either source is returned as zero, so callers never receive null.
		return (custoUnitario = (custoUnitario == null) ? BigDecimal.ZERO : custoUnitario);
	}

	/**
	 * Same rules as the DataMap version, but the price comes from a JPQL group lookup and the
	 * free-request count from the entity.
	 */
	@Override
	public BigDecimal calculaCustoUnitario(String codAluno, ServicoSecretaria servicoSecretaria, Long qtd) {
		if (Validacoes.ehNullOuVazio(codAluno)) {
			throw new LyceumInternalException(MensagemLyceum.get("aonline.aplicacao.secretatiaVirtual.erro.obter.codigo.aluno"));
		}
		if (Validacoes.ehNullOuVazio(servicoSecretaria)) {
			throw new LyceumInternalException(MensagemLyceum.get("aonline.aplicacao.secretatiaVirtual.erro.obter.servico"));
		}
		if (Validacoes.ehNullOuVazio(qtd)) {
			throw new LyceumInternalException(MensagemLyceum.get("aonline.aplicacao.secretatiaVirtual.erro.obter.quantidade"));
		}

		StringBuilder consultaValorUnitario = new StringBuilder("");

		// JPQL path from the service price through the student's group to the student, so only a
		// price for a group the student belongs to is found.
		consultaValorUnitario.append("SELECT alserv.custoUnitario as custoUnitario ");
		consultaValorUnitario.append(" FROM AlunoServico alserv ");
		consultaValorUnitario.append("   join alserv.servicoSecretaria ss ");
		consultaValorUnitario.append("   join alserv.grupoAluno ga ");
		consultaValorUnitario.append("   join ga.alunos a ");

		consultaValorUnitario.append(" WHERE a.codAluno = :codAluno ");
		consultaValorUnitario.append(" AND ss.servico = :codServico ");
		DataMap pars = new DataMap();
		pars.put("codAluno", codAluno);
		pars.put("codServico", servicoSecretaria.getServico());

		// The student's group price takes precedence over the service's own unit cost.
		List<DataMap> resultadoCustoUnitario = this.repositorio.buscarJPQLMap(consultaValorUnitario.toString(), pars);

		BigDecimal custoUnitario;
		if (!resultadoCustoUnitario.isEmpty()) {
			custoUnitario = resultadoCustoUnitario.get(0).getBigDecimal("custoUnitario");
		} else {
			custoUnitario = servicoSecretaria.getCustoUnitario();
		}

		// A null or zero free-request count on the entity skips the waiver check completely.
		Short numSolicitNaoPagas = servicoSecretaria.getNumSolicitNaoPagas();

		// The unit cost is waived while the quantity already requested stays below the number of free requests
		if ((numSolicitNaoPagas != null) && (numSolicitNaoPagas.shortValue() != 0)) {
			DataMap consultaPeriodoLetivo = this.servicoPlanoDePagamento.buscaPeriodoLetivoAluno(codAluno);
			if (Validacoes.ehNullOuVazio(consultaPeriodoLetivo)) {
				consultaPeriodoLetivo = new DataMap();
				consultaPeriodoLetivo.put("ano", Integer.valueOf(0));
				consultaPeriodoLetivo.put("periodo", Integer.valueOf(0));

			}
			new DataMap();
			StringBuilder consultaTotalSolicit;
			Map<String, Object> parametrosX = new HashMap<>();
			String sTIPO_MAX_QTDE_SOLIC = null;
			StringBuilder sbuildTM = new StringBuilder(
					" Select TIPO_MAX_QTDE_SOLIC from LY_TABELA_SERVICOS where servico = :codServico ");
			DataMap parsTM = new DataMap();
			parsTM.put("codServico", servicoSecretaria.getServico());
			List<DataMap> resultadoTM = repositorio.buscarSql(sbuildTM.toString(), parsTM);
			if (!resultadoTM.isEmpty()) {
				sTIPO_MAX_QTDE_SOLIC = (resultadoTM.get(0).getString("TIPO_MAX_QTDE_SOLIC") != null)
						? resultadoTM.get(0).getString("TIPO_MAX_QTDE_SOLIC")
						: PERIODO_LETIVO;
			} else {
				sTIPO_MAX_QTDE_SOLIC = PERIODO_LETIVO;
			}
			// Same two counting rules as the DataMap version: within the student's period, or over
			// all the student's requests of this service.
			if ((Validacoes.ehNullOuVazio(sTIPO_MAX_QTDE_SOLIC))
					|| (sTIPO_MAX_QTDE_SOLIC.equals(PERIODO_LETIVO))) {
				consultaTotalSolicit = new StringBuilder(
						"SELECT sum(i.qtd) as totalQtd ");
				consultaTotalSolicit.append(" FROM LY_SOLICITACAO_SERV ss ");
				consultaTotalSolicit.append("   JOIN LY_ITENS_SOLICIT_SERV i ON ss.solicitacao = i.solicitacao ");
				consultaTotalSolicit.append("   JOIN LY_TABELA_SERVICOS serv ON serv.servico = i.servico , ");
				consultaTotalSolicit.append("   LY_PERIODO_LETIVO pl ");
				consultaTotalSolicit.append(" WHERE ss.data >= pl.dt_Inicio ");
				consultaTotalSolicit.append("   AND ss.aluno = :codAluno ");
				parametrosX.put("codAluno", codAluno);
				consultaTotalSolicit.append("   AND ss.data <= pl.dt_Fim ");
				consultaTotalSolicit.append("   AND pl.ano = :ano ");
				consultaTotalSolicit.append("   AND pl.periodo = :periodo ");
				consultaTotalSolicit.append("   AND ss.solicitacao < :solicitacao ");
				consultaTotalSolicit.append("   AND serv.servico = :codServico");
				parametrosX.put("ano", consultaPeriodoLetivo.get("ano"));
				parametrosX.put("periodo", consultaPeriodoLetivo.get("periodo"));
			} else {
				consultaTotalSolicit = new StringBuilder(
						"SELECT SUM(QTD) as totalQtd FROM LY_ITENS_SOLICIT_SERV WHERE SERVICO =:codServico AND SOLICITACAO < :solicitacao");
				consultaTotalSolicit.append(" AND SOLICITACAO IN (SELECT SOLICITACAO FROM LY_SOLICITACAO_SERV WHERE ALUNO = :codAluno)");
				parametrosX.put("codAluno", codAluno);
			}
			// With no stored requests at all, max+1 is null. The comparison with null then matches
			// no row, the total is 0, and any positive free count waives the cost.
			DataMap mapCodSolicitacao = this.repositorio
					.buscaResultadoUnicoSql("select max(ss.solicitacao)+1 as codSolicitacao from LY_SOLICITACAO_SERV ss");
			Long codSolicitacao = null;
			if (!mapCodSolicitacao.isEmpty()) {
				codSolicitacao = mapCodSolicitacao.getLong("codSolicitacao");
			} else {
				throw new LyceumInternalException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.erro.obter.codigo.solicitacao"));
			}

			parametrosX.put("solicitacao", codSolicitacao);
			parametrosX.put("codServico", servicoSecretaria.getServico());
			DataMap resultConsultaTotalSolicit = this.repositorio.buscaResultadoUnicoSql(consultaTotalSolicit.toString(),
					parametrosX);
			long totalSolicitacoes = 0L;
			if ((resultConsultaTotalSolicit != null) && (resultConsultaTotalSolicit.get("totalQtd") != null)) {
				totalSolicitacoes = resultConsultaTotalSolicit.getLong("totalQtd");
			}

			// Example: 2 free requests with none recorded gives 2 > 0, so the unit cost becomes 0.
			// With 2 already recorded, the normal price applies.
			if (numSolicitNaoPagas.shortValue() > totalSolicitacoes) {
				custoUnitario = new BigDecimal("0");
			}

		}

		return (custoUnitario == null) ? BigDecimal.ZERO : custoUnitario;
	}

	/**
	 * The authorization and its image point at each other. The accept date is the current time.
	 */
	private void adicionarAutorizacaoItem(ItemSolicitacaoServicoTD i, Boolean autorizacaoAceita, String imagem) {
		AutorizacaoAlunoTD autorizacao = new AutorizacaoAlunoTD();
		AutorizacaoAlunoImagemTD autorizacaoImagem = new AutorizacaoAlunoImagemTD();
		autorizacao.setCodAluno(i.getCodAluno());
		autorizacao.setDataAceite(new Date());
		autorizacao.setAutorizacaoAceita(autorizacaoAceita);

		autorizacaoImagem.setAutorizacaoAluno(autorizacao);
		autorizacaoImagem.setImagem(imagem);

		autorizacao.setAutorizacaoAlunoImg(autorizacaoImagem);

		// The authorization is added to the item's set. Only the first one is read by later steps.
		i.getAutorizacaoAlunos().add(autorizacao);
	}

	/**
	 * Returns null for a null request. Otherwise there is one map per item plus the summed total.
	 */
	@Override
	public ListaTotalizadaTD obterCarrinhoSessao(SolicitacaoServicoTD solicitacaoTD) {
		List<DataMap> carrinho = new ArrayList<DataMap>();

		if (solicitacaoTD == null) {
			return null;
		}

		// Each cart item becomes one display map with its name, prices, quantity, review flag,
		// deadline, observation and session id.
		for (ItemSolicitacaoServicoTD item : solicitacaoTD.getItemSolicitacaoServicos()) {
			DataMap itemCarrinho = new DataMap();
			itemCarrinho.put("nomeServico", item.getDescricao());
			itemCarrinho.put("precoUnitario", item.getCustoUnitario());
			// Long.valueOf and Short.valueOf unbox qtd and prazoEntrega, so neither may be null.
			itemCarrinho.put("quantidade", Long.valueOf(item.getQtd()));
			itemCarrinho.put("precoItem", item.getValorTotal());
			itemCarrinho.put("revisaoProva", item.getRevisaoProva());
			itemCarrinho.put("prazoEntrega", Short.valueOf(item.getPrazoEntrega()));
			itemCarrinho.put("obs", item.getObs());
			itemCarrinho.put("idNaSessao", item.getIdNaSessao());
			DataMap pars = new DataMap();
			pars.put("codServico", item.getCodServico());

			// One query per item reads its service's confirmation note.
			DataMap obsConfMap = repositorio.buscarResultadoUnicoMap(
					"select o.obsConfirmacao as obsConfirmacao  "
							+ " from ObsServOnline o where o.servico = :codServico",
					pars);

			// "obsConfirmacao" is present only for services with a confirmation note.
			if (obsConfMap != null && !obsConfMap.isEmpty()) {
				itemCarrinho.put("obsConfirmacao", obsConfMap.get("obsConfirmacao"));
			}

			carrinho.add(itemCarrinho);
		}

		ListaTotalizadaTD listaTotalizadaTD = new ListaTotalizadaTD();
		DataMap total = new DataMap();

		total.put("total", calculaValorTotalSolicitacao(solicitacaoTD));

		listaTotalizadaTD.setDataMapList(carrinho);
		listaTotalizadaTD.setTotal(total);

		return listaTotalizadaTD;
	}

	/**
	 * Lists exams that have already taken place and whose review deadline has not yet passed.
	 */
	@Override
	public List<DataMap> listarProvasAluno(String codAluno) {
		if (Validacoes.ehNullOuVazio(codAluno)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}

		// The inner join on notas keeps only exams with at least one grade row, and each grade row
		// yields a result row.
		StringBuilder consulta = new StringBuilder(
				"select p.id.ano as ano, p.id.semestre as semestre, "
						+ " p.id.disciplina as disciplina, p.id.prova as prova, "
						+ " d.nome as nomeDisciplina  "
						+ " from Matricula m " + "   join m.turma t "
						+ "    join t.provas p " + "   join p.notas n "
						+ "    join t.disciplina d " + " where p.dataMaxRevisao >= current_timestamp "
						+ "   and p.dataProva <= current_timestamp " + "   and m.id.aluno = :codAluno ");
		DataMap pars = new DataMap();
		pars.put("codAluno", codAluno);

		// The result holds year, semester, discipline, exam and discipline name, with the display
		// label added below.
		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), pars);

		// Adds a display label in the form "prova - nomeDisciplina - ano.semestre".
		for (DataMap m : resultado) {
			m.put("valor",
					m.get("prova") + " - " + m.get("nomeDisciplina")
							+ " - " + m.get("ano")
							+ "." + m.get("semestre"));
		}
		return resultado;

	}

	/**
	 * Lists a service's parameters in display order (ordem, then code), with the lookup SQL, value
	 * column and description column used to build choice lists.
	 */
	@Override
	public List<DataMap> listarParametrosServico(final String codServico) {
		Validacoes.validarCampoObrigatorio(codServico, "Código do Serviço");

		StringBuilder consulta = new StringBuilder(
				 "SELECT ps.id.servico as servico, "
				+ "       ps.id.parametro as parametro, "
				+ "       ps.sqlParam as sqlParam, "
				+ " ps.descricao as tipoParam, "
				+ " ps.obrigatorio as obrigatorio, "
				+ "   ps.colValor as colValor, "
				+ "   ps.colDescr as colDescr "
				+ "FROM ParametrosServicos ps "
				+ "WHERE ps.id.servico = :codServico "
				+ "ORDER BY ps.ordem, ps.id.parametro" );

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codServico", codServico);

		return repositorio.buscarJPQLMap(consulta.toString(), pars);
	}

	/**
	 * Returns the choices for one parameter as maps with "valor" and "nome". They come either from
	 * the rows of the parameter's SQL or from the items of its comma-separated list. An empty
	 * sqlParam gives no choices.
	 */
	@Override
	public List<DataMap> obterComboParametro(String codParametro, final String codDocente, final String codAluno, final String codServico) {
		if (Validacoes.ehNullOuVazio(codParametro)) {
			throw new LyceumException(
					MensagemLyceum.getCampoObrigatorio("Código do Parâmetro"));
		}

		// The parameter is looked up by service and parameter code and must exist.
		ParametrosServicos p = (ParametrosServicos) repositorio
				.buscarPorId(new ParametrosServicosId(codServico, codParametro), ParametrosServicos.class);

		if (Validacoes.ehNullOuVazio(p)) {
			throw new LyceumInternalException(
					MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.erro.obter.parametro.servico"));
		}

		List<DataMap> resultadoPar = null;
		List<DataMap> resultado = new ArrayList<DataMap>();
		if (Validacoes.ehNullOuVazio(p.getSqlParam())) {
			return new ArrayList<DataMap>();
		}

		// Any sqlParam containing SELECT, in any case, is run as a query, even when SELECT appears
		// only inside a value. Anything else is read as a comma-separated list of literal values.
		if ( validaSeParametroEhQuery(p) ) {// se forçadamente na MT parametro tem select
			// Uppercasing runs before the replacements so quoted placeholders such as '%%ALUNO%%'
			// match in any case. The quotes are replaced too, so the placeholder becomes a bind
			// parameter. A ":docente" typed directly in the query would be uppercased to
			// ":DOCENTE" and would not be bound by the checks below.
			p.setSqlParam(p.getSqlParam().toUpperCase());
			p.setSqlParam(p.getSqlParam().replace("'%%DOCENTE%%'", ":docente"));
			p.setSqlParam(p.getSqlParam().replace("'%%ALUNO%%'", ":aluno"));
			p.setSqlParam(p.getSqlParam().replace("'%%SERVICO%%'", ":servico"));

			Map<String, Object> parametros = new HashMap<String, Object>();

			// Only placeholders present in the final text are bound, so the map never holds unused
			// names.
			if (p.getSqlParam().contains(":docente")) {
				parametros.put("docente", codDocente);
			}
			if (p.getSqlParam().contains(":aluno")) {
				parametros.put("aluno", codAluno);
			}
			if (p.getSqlParam().contains(":servico")) {
				parametros.put("servico", codServico);
			}

			// The stored SQL runs as a native query with the bound teacher, student or service
			// values.
			resultadoPar = repositorio
					.buscarSqlMap(p.getSqlParam(), parametros);

			// A qualified column name keeps only the part after its single dot, so "t.CODIGO"
			// becomes "CODIGO". Names with no dot or with two or more dots stay whole.
			String colValor = p.getColValor();

			if (colValor != null
					&& colValor.split("\\.").length == 2) {
				colValor = colValor.split("\\.")[1];
			}

			String colDescr = p.getColDescr();

			if (colDescr != null
					&& colDescr.split("\\.").length == 2) {
				colDescr = colDescr.split("\\.")[1];

			}

			// Each row is probed with the upper-case and lower-case column key, and the upper-case
			// value wins when present. "nome" is "valor - descrição", for example "12 -
			// Matemática", or just the value when no description column is set.
			for (DataMap m : resultadoPar) {
				DataMap par = new DataMap();

				// colValor must be set for a query parameter, since it is upper- and lower-cased
				// here without a null check.
				String valorG = m.getString(colValor.toUpperCase());
				String valorP = m.getString(colValor.toLowerCase());
				par.put("valor", valorG == null ? valorP : valorG);

				if (colDescr != null) {
					String descrG = m.getString(colDescr.toUpperCase());
					String descrP = m.getString(colDescr.toLowerCase());
					par.put("nome", (valorG == null ? valorP : valorG) + " - "
							+ (descrG == null ? descrP : descrG));
				} else {
					par.put("nome", valorG == null ? valorP : valorG);
				}

				resultado.add(par);
			}

			return resultado;
		} else { // se parametro é lista de valores
			return montaListaDeValores(p);
		}
	}

	private List<DataMap> montaListaDeValores(ParametrosServicos p) {
		// Entries are not trimmed: "A, B" yields "A" and " B". Each entry serves as both value and
		// label.
		String[] listaVal = p.getSqlParam().split(",");
		List<DataMap> resultado = new ArrayList<DataMap>();

		for (int i = 0; i < listaVal.length; i++) {
			DataMap m = new DataMap();
			m.put("valor", listaVal[i]);
			m.put("nome", listaVal[i]);

			resultado.add(m);
		}

		return resultado;
	}

	/**
	 * Lists the services a student can request online in three groups, marks prepaid services,
	 * drops services hidden from the student and prices the rest for the student. A null
	 * codServico lists every service.
	 */
	@Override
	public List<DataMap> listarServicosSolicitaveisAlunoPelaWeb(String codAluno, String codServico) {
		// Only null is rejected here, unlike the null-or-empty check in obterHtmlDoServico.
		if (codAluno == null) {
			throw new LyceumException(
					MensagemLyceum.getCampoObrigatorio("Código do Aluno"));

		}

		// The three groups are concatenated in this order. Each query's ORDER BY sorts only within
		// its own group. Their REVISAO_PROVA and IMPRIME_VIA_WEB filters do not overlap.
		List<DataMap> resultado = new ArrayList<DataMap>();

		// serviços executados pela instituição
		resultado.addAll(listarServicosInstituicao(codAluno, codServico));

		// serviços de revisão de prova
		resultado.addAll(listarServicosRevisaoProva(codAluno, codServico));

		// Para servicos impressos direto no Web
		resultado.addAll(listarServicosWeb(codAluno, codServico));

		// se s_forcaservicoprepago retornar S, todos os serviços passam a exigir pagamento pré-execução
		S_forcaservicoprepago.Params paramsForcaServicoPrePage = new S_forcaservicoprepago.Params();
		paramsForcaServicoPrePage.setP_aluno(codAluno);
		paramsForcaServicoPrePage.setP_servico(codServico);
		// The procedure fills p_forcaservicoprepago. When it is "S" in any case, every listed
		// service is marked prepaid, overriding its own flag. This must run before the loop at the
		// end, so forced services also get the "(Pré Pago)" suffix.
		S_forcaservicoprepago.execute(repositorio, paramsForcaServicoPrePage);

		if ("S".equalsIgnoreCase(paramsForcaServicoPrePage
				.getP_forcaservicoprepago())) {
			for (DataMap dataMap : resultado) {
				// The key is removed and then reinserted with the Character 'S', which is the form
				// the pricing loop below compares against.
				dataMap.remove("pagamentoPreExecucao");
				dataMap.put("pagamentoPreExecucao", 'S');
			}
		}

		// A service is dropped when any visibility row maps its code to "N". A missing or
		// different value keeps it. Removal goes through the iterator so the list can shrink while
		// it is being traversed.
		List<DataMap> listaVisibilidade = servicoEvento.verValEvento15(TipoEvento.Evento15, codAluno);

		Iterator<DataMap> i = resultado.iterator();
		while (i.hasNext()) {

			DataMap mapServico = i.next();

			for (DataMap mapVisibilidade : listaVisibilidade) {

				String visivel = (String) mapVisibilidade.get((String) mapServico.get("servico"));

				if(visivel!=null && visivel.equals("N")){

					i.remove();
					break;
				}
			}

		}

		// Suffix and cost are applied after filtering, so hidden services are never priced. For
		// example, "Histórico" becomes "Histórico (Pré Pago)". The computed cost replaces the
		// custoUnitario read by the query.
		for (DataMap mapServico : resultado) {

			if ('S' == mapServico.getCharacter("pagamentoPreExecucao")) {
				mapServico.put("descricao", mapServico.get("descricao") + " (Pré Pago)");
			}

			// This reads "servico", "num_solicit_nao_pagas" and "custoUnitario" from the row. The
			// queries select no free-request count, so it is always read from LY_TABELA_SERVICOS.
			BigDecimal custo = calculaCustoUnitario(codAluno, mapServico);

			mapServico.put("custoUnitario", custo);

		}

		return resultado;
	}

	/**
	 * Only this group turns a null cost into 0; the other two queries return it as stored.
	 * Services with a null CURSO are offered to every course.
	 */
	private List<DataMap> listarServicosInstituicao(String codAluno, String codServico) {
		StringBuilder consulta = new StringBuilder(
			  "select "
			+ "  src.SERVICO as servico, "
			+ "  src.DESCRICAO as descricao, "
			+ "  src.PAGAMENTO_PRE_EXECUCAO as pagamentoPreExecucao, "
			+ "  isnull(src.CUSTO_UNITARIO, "
			+ "  0) as custoUnitario, "
			+ "  src.EXIGE_AUTORIZACAO as exigeAutorizacao, "
			+ "  src.OBS_VISIVEL as observacaoVisivel, "
			+ "  'Serviços Executados pela Instituição' as grupo, "
			+ "  src.IMPRIME_VIA_WEB as imprimeViaWeb," 
			+ " src.tipo " 
			+ " from "
			+ "  LY_ALUNO a , "
			+ "  VW_SERVICO_RESTRITO_CURSO src "
			+ " where "
			+ "  src.SOLICITAVEL_WEB='S' "
			+ "  and src.ALUNO_SOLIC='S' "
			+ "  and src.REVISAO_PROVA='N' "
			+ "  and ("
			+ "    src.IMPRIME_VIA_WEB='N' "
			+ "   or src.IMPRIME_VIA_WEB is null "
			+ "  ) "
			+ "  and ("
			+ "    a.CURSO=src.CURSO "
			+ "   or src.CURSO is null "
			+ "   ) "
			+ "  and a.ALUNO=:codAluno "
			+ " and src.ativo = 'S' ");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", codAluno);

		// A null codServico lists every service; otherwise the filter is appended before ORDER BY.
		if (codServico != null) {
			consulta.append(" AND src.servico = :codServico ");
			pars.put("codServico", codServico);
		}

		// A null IMPRIME_VIA_WEB sorts as 'N', with review services after the others, then by
		// course and description.
		consulta.append(" ORDER BY isnull(src.IMPRIME_VIA_WEB,'N'), src.REVISAO_PROVA, src.CURSO, src.descricao ");

		List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

		return resultado;
	}

	/**
	 * Review services offered to the student's course or to every course. There is no web-printing
	 * condition in this group.
	 */
	private List<DataMap> listarServicosRevisaoProva(String codAluno, String codServico) {
		StringBuilder consulta = new StringBuilder(
			  " select "
			+ "  src.SERVICO as servico, "
			+ "  src.DESCRICAO as descricao, "
			+ "  src.PAGAMENTO_PRE_EXECUCAO as pagamentoPreExecucao, "
			+ "  src.CUSTO_UNITARIO as custoUnitario, "
			+ "  src.EXIGE_AUTORIZACAO as exigeAutorizacao, "
			+ "  src.OBS_VISIVEL as observacaoVisivel, "
			+ "  'Serviços de Revisão de Prova' as grupo, "
			+ "  src.IMPRIME_VIA_WEB as imprimeViaWeb," 
			+ " src.tipo " 
			+ " from "
			+ "  LY_ALUNO a, "
			+ "  VW_SERVICO_RESTRITO_CURSO src "
			+ " where "
			+ "  src.SOLICITAVEL_WEB='S' "
			+ "  and src.ALUNO_SOLIC='S' "
			+ "  and src.REVISAO_PROVA='S' "
			+ "  and ("
			+ "    a.CURSO=src.CURSO "
			+ "   or src.CURSO is null "
			+ " ) "
			+ "  and a.ALUNO=:codAluno "
			+ "  and src.ativo = 'S'" );

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", codAluno);

		if (codServico != null) {
			consulta.append(" AND src.servico = :codServico ");
			pars.put("codServico", codServico);

		}

		// Sorted by course and then by description, only within this group.
		consulta.append(" ORDER BY src.curso, src.descricao ");

		List<DataMap> resultado = repositorio.buscarSqlMap(
				consulta.toString(), pars);

		return resultado;
	}

	/**
	 * This group does not check SOLICITAVEL_WEB. It requires IMPRIME_VIA_WEB='S' instead.
	 */
	private List<DataMap> listarServicosWeb(String codAluno, String codServico) {
		StringBuilder consulta = new StringBuilder(
			  " select "
			+ "  src.SERVICO as servico, "
			+ "  src.DESCRICAO as descricao, "
			+ "  src.PAGAMENTO_PRE_EXECUCAO as pagamentoPreExecucao, "
			+ "  src.CUSTO_UNITARIO as custoUnitario, "
			+ "  src.EXIGE_AUTORIZACAO as exigeAutorizacao, "
			+ "  src.OBS_VISIVEL as observacaoVisivel, "
			+ "  'Serviços Executados Eletronicamente' as grupo, "
			+ "  src.IMPRIME_VIA_WEB as imprimeViaWeb," 
			+ " src.tipo " 
			+ " from "
			+ "  LY_ALUNO a, "
			+ "  VW_SERVICO_RESTRITO_CURSO src "
			+ " where "
			+ "  src.ALUNO_SOLIC='S' "
			+ "  and src.REVISAO_PROVA='N' "
			+ "  and src.IMPRIME_VIA_WEB='S' "
			+ "  and ("
			+ "    a.CURSO=src.CURSO "
			+ "   or src.CURSO is null "
			+ "  ) "
			+ "  and a.ALUNO= :codAluno "
			+ "  and src.ativo = 'S'" );

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", codAluno);

		if (codServico != null) {
			consulta.append("AND src.servico = :codServico ");
			pars.put("codServico", codServico);
		}
		consulta.append(" ORDER BY src.curso, src.descricao ");

		List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);

		return resultado;
	}

	/**
	 * Fills the service's HTML template for a student. The template is the ServicoOnline content
	 * stored under the service code, and it must exist.
	 */
	@Override
	public String obterHtmlDoServico(String codServico, String codAluno) {
		if (Validacoes.ehNullOuVazio(codAluno)) {
			throw new LyceumException(
					MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}

		if (Validacoes.ehNullOuVazio(codServico)) {
			throw new LyceumException(
					MensagemLyceum.getCampoObrigatorio("Código do Serviço"));
		}

		ServicoOnline so = (ServicoOnline) repositorio.buscarPorId(codServico,
				ServicoOnline.class);

		if (so == null) {
			throw new LyceumInternalException(
					MensagemLyceum.get("aonline.aplicacao.secretatiaVirtual.erro.obter.doc.autorizacao"));
		}

		return geraHtmlDoServico(so.getConteudo(), codAluno, codServico);
	}

	/**
	 * Tag maps are merged in this order, and putAll overwrites repeated keys. Custom tags from
	 * a_TAGS_CUSTOM_SERVICO therefore override student, enrollment and history values with the
	 * same name.
	 */
	private String geraHtmlDoServico(byte[] docHtml, String codAluno, String codServico) {
		DataMap total = new DataMap();
		total.putAll(htmlParser.obterDadosAluno(codAluno));
		total.putAll(htmlParser.obterDadosPreMatricula(codAluno));
		total.putAll(htmlParser.obterDadosDiscMatricula(codAluno));
		total.putAll(htmlParser.obterDadosDiscPreMatricula(codAluno));


		// History tags are loaded only when the procedure's flag converts to true. Otherwise that
		// query is skipped.
		if (processarTagsHtmlHistorico()){
			total.putAll(htmlParser.obterDadosHistoricoDiscCursadas(codAluno));
		}

		total.putAll(db.busca("a_TAGS_CUSTOM_SERVICO", codAluno, codServico));


		// trocaTagsHtml replaces the tags in the template bytes with the merged values and returns
		// the filled HTML.
		return htmlParser.trocaTagsHtml(total, docHtml);
	}

	/**
	 * Asks the procedure whether history tags should be loaded. Its output flag is converted with
	 * Formatador.stringToBoolean.
	 */
	private boolean processarTagsHtmlHistorico(){

		A_processa_tags_html_historico.Params params = new A_processa_tags_html_historico.Params();
		A_processa_tags_html_historico.execute(repositorio, params);
		return (Formatador.stringToBoolean(params.getP_processatagshtmlhistorico()));

	}

	/**
	 * Case-insensitive test for SELECT anywhere in sqlParam. The caller has already returned for
	 * an empty sqlParam before calling this.
	 */
	private boolean validaSeParametroEhQuery(ParametrosServicos p) {
		if(p!=null){
			String query = p.getSqlParam().toUpperCase();

			if(query.contains("SELECT")){
				return true;
			}
		}

		return false;

	}

	/**
	 * Shared guard used by several lookups: both keys are required, and the request number is
	 * checked first.
	 */
	private void validaItemSolicitacao(Long solicitacao, Long itemSolicitacao) {
		if (solicitacao == null) {
			throw new LyceumException(
					MensagemLyceum.getCampoObrigatorio("Código da Solicitação"));
		}

		if (itemSolicitacao == null) {
			throw new LyceumException(
					MensagemLyceum.getCampoObrigatorio("Código do Item da Solicitação"));
		}
	}

	/**
	 * Accepts the entity or its TD form; any other type is rejected. The checks run in this order:
	 * service exists, quantity at least 1, quantity 1 for review or authorization services, Por
	 * Requerimento limit, detail parameters, required parameters, authorization, maximum quantity.
	 */
	private void validaItemServico(Object item) {
		if (item == null) {
			throw new LyceumException(
					MensagemLyceum.get("aonlineSecretariaVirtual.servico.inexistente"));
		}

		String codServico;
		Long qtd;
		Set<?> listaDetalheSolicitacao;
		Set<?> listaAutorizacao;

		if (item instanceof ItemSolicitacaoServico) {
			codServico = ((ItemSolicitacaoServico) item).getServicoSecretaria()
					.getServico();
			qtd = ((ItemSolicitacaoServico) item).getQtd();
			listaDetalheSolicitacao = ((ItemSolicitacaoServico) item)
					.getDetalheSolicitacaos();
			listaAutorizacao = ((ItemSolicitacaoServico) item)
					.getAutorizacaoAlunos();
		} else if (item instanceof ItemSolicitacaoServicoTD) {
			codServico = ((ItemSolicitacaoServicoTD) item).getCodServico();
			qtd = ((ItemSolicitacaoServicoTD) item).getQtd();
			listaDetalheSolicitacao = ((ItemSolicitacaoServicoTD) item)
					.getDetalheSolicitacaos();
			listaAutorizacao = ((ItemSolicitacaoServicoTD) item)
					.getAutorizacaoAlunos();
		} else {
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretatiaVirtual.erro.obter.item"));
		}

		
		

		// The parameter list is loaded before the existence check, so a missing service still
		// costs that query.
		ServicoSecretaria s = (ServicoSecretaria) repositorio.buscarPorId(
				codServico, ServicoSecretaria.class);

		List<DataMap> listaParametros = listarParametrosServico(codServico);

		if (Validacoes.ehNullOuVazio(s)) {
			throw new LyceumException(
					MensagemLyceum.get("aonlineSecretariaVirtual.servico.inexistente"));
		}

		// qtd is unboxed for this comparison, so a null quantity throws here.
		if (qtd < 1) {
			throw new LyceumException(
					MensagemLyceum.get("aonline.secretariaVirtual.quantidade.item.maior.zero"));
		}
		if ( s.getRevisaoProva() != null && s.getRevisaoProva() == true && qtd > 1) {
			throw new LyceumException(
					MensagemLyceum.get("aonline.secretariaVirtual.servico.quantidade.um"));
		}
		if ( s.getExigeAutorizacao() != null && s.getExigeAutorizacao() == true && qtd > 1) {
			throw new LyceumException(
					MensagemLyceum.get("aonline.secretariaVirtual.servico.quantidade.um"));
		}
		// Under "Por Requerimento", qtd cannot exceed the number of parameters of the service.
		// With 3 parameters, qtd may be at most 3.
		if ( s.getTipoServico() != null && s.getTipoServico().equals("Por Requerimento") && qtd > listaParametros.size()) {
			throw new LyceumException(
					MensagemLyceum.get("aonline.secretariaVirtual.quantidade.itens.maior.parametros"));
		}
		if ( s.getTipoServico() != null ) {
			s.getTipoServico().equals("Por Quantidade");
		}

		// Each detail must name a parameter that exists for this service and carry a non-empty
		// value. The first failure is thrown immediately.
		for (Object detalhe : listaDetalheSolicitacao) {
			if (detalhe instanceof DetalheSolicitacao) {
				String codParametro = ((DetalheSolicitacao) detalhe)
						.getParametrosServicos().getId().getParametro();
				if (!repositorio.existeId(new ParametrosServicosId(codServico, codParametro),
						ParametrosServicos.class)) {
					throw new LyceumException(
							MensagemLyceum.getReplace("validacoes.parametroServico.nao.existe", codParametro, codServico));
				}
				if (Validacoes.ehNullOuVazio(((DetalheSolicitacao) detalhe)
						.getValor())) {
					throw new LyceumException(
							MensagemLyceum.getReplace("aonline.infoPessoais.detalhesSolicitacao.valor.nao.informado", codParametro, codServico));
				}
			}
			if (detalhe instanceof DetalheSolicitacaoTD) {
				String codParametro = ((DetalheSolicitacaoTD) detalhe).getParametroServico();
				if (!repositorio.existeId(new ParametrosServicosId(codServico, codParametro),
						ParametrosServicos.class)) {
					throw new LyceumException(
							MensagemLyceum.getReplace("validacoes.parametroServico.nao.existe", codParametro, codServico));
				}
				if (Validacoes.ehNullOuVazio(((DetalheSolicitacaoTD) detalhe)
						.getValor())) {
					throw new LyceumException(
							MensagemLyceum.getReplace("aonline.infoPessoais.detalhesSolicitacao.valor.nao.informado", codParametro, codServico));
				}
			}
		}

		// contaParametro is the 1-based position of each parameter in the (ordem, parametro)
		// order. It grows for every parameter, required or not. For "Por Requerimento" only
		// parameters at positions up to qtd are enforced. With qtd 2, a required parameter in
		// third position may be left out.
		int contaParametro = 1;

		// Missing required parameters are collected and thrown together. Each message ends in
		// "</br>" so they display one per line.
		LyceumException lexParametrosObrigatorios = new LyceumException();
		for (DataMap paramMap : listaParametros) {
			boolean existeParamObrig = false;

			Boolean obrigatorio = paramMap.getBoolean("obrigatorio");
			if (obrigatorio != null && obrigatorio) {
				for (Object detalhe : listaDetalheSolicitacao) {
					if (detalhe instanceof DetalheSolicitacao) {
						// A required parameter counts as supplied when a detail matches its code,
						// ignoring case, and has a non-empty value.
						if (((DetalheSolicitacao) detalhe)
								.getParametrosServicos().getId().getParametro()
								.equalsIgnoreCase((String) paramMap.get("parametro"))
								&& !Validacoes.ehNullOuVazio(((DetalheSolicitacao) detalhe).getValor())) {
							existeParamObrig = true;
						}
					}
					if (detalhe instanceof DetalheSolicitacaoTD) {
						if (((DetalheSolicitacaoTD) detalhe).getParametroServico()
								.equalsIgnoreCase((String) paramMap.get("parametro"))
								&& !Validacoes.ehNullOuVazio(((DetalheSolicitacaoTD) detalhe).getValor())) {
							existeParamObrig = true;
						}
					}
				}
				if (s.getTipoServico() != null
						&& s.getTipoServico()
								.equalsIgnoreCase("Por Requerimento")) {
					if (!existeParamObrig && contaParametro <= qtd) {
						lexParametrosObrigatorios.addMessage(MensagemLyceum
								.getReplace("aonlineSecretariaVirtual.parametro.nao.informado",
										paramMap.get("parametro")) + "</br>");
					}
				} else {
					if (!existeParamObrig) {
						lexParametrosObrigatorios.addMessage(MensagemLyceum
								.getReplace("aonlineSecretariaVirtual.parametro.nao.informado",
										paramMap.get("parametro")) + "</br>");
					}
				}

			}
			contaParametro++;
		}
		
		Validacoes.lancarLyceumException(lexParametrosObrigatorios);

		// Authorization is checked only after parameter errors, so those are reported first.
		if (s.getExigeAutorizacao() != null && s.getExigeAutorizacao() && listaAutorizacao.isEmpty() ) {
			throw new LyceumException(
					MensagemLyceum.get("aonline.secretariaVirtual.item.nao.autorizado"));
		}

		// Example: a maximum of 2 refuses a quantity of 3. A null maximum means no limit.
		if (s.getMaxQtdeSolic() != null && qtd > s.getMaxQtdeSolic().shortValue()) {
			throw new LyceumException(
					MensagemLyceum.get("aonline.secretariaVirtual.quantidade.maior.maximo"));
		}
	}
    
    @Override
    public List<DataMap> listarServicosSolicitaveisDocente(Long codDocente, String codServico) {
        Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
        // Only active services requestable on the web by teachers are listed. Proof-review
        // services and services printed via the web are excluded, and a null imprime_via_web
        // counts as not printed. A missing unit cost is returned as 0, and every row carries the
        // same fixed group label.
        StringBuilder consultaServInstit = 
                new StringBuilder("SELECT servico AS servico, ") 
                .append("       descricao AS descricao, ")
                .append("       pagamento_pre_execucao AS pagamentoPreExecucao, ")
                .append("       ISNULL(custo_unitario, 0) AS custoUnitario, ")
                .append("       exige_autorizacao AS exigeAutorizacao, ")
                .append("       obs_visivel AS observacaoVisivel, ")
                .append("       'Serviços Executados pela Instituição' as grupo, tipo")
                .append(" FROM ly_tabela_servicos ")
                .append("WHERE solicitavel_web = 'S' ")
                .append("  AND revisao_prova = 'N' ")
                .append("  AND (imprime_via_web = 'N' ")
                .append("    OR imprime_via_web IS NULL) ")
                .append("  AND docente = 'S' ")
                .append("  AND ativo = 'S'");
                
        Map<String, Object> parametros = new HashMap<String, Object>();
        
        // A null or empty service code lists every eligible service. Otherwise the list is
        // narrowed to that one code.
        if (codServico != null && !codServico.isEmpty()) {
            parametros.put("codServico", codServico);
            consultaServInstit.append("AND servico = :codServico ");
        }
        
        consultaServInstit.append("ORDER BY imprime_via_web, revisao_prova, descricao ");
        
        List<DataMap> resultado = new ArrayList<DataMap>();
        
        // The rows are copied into a new list owned by the caller.
        resultado.addAll(repositorio.buscarSqlMap(consultaServInstit.toString(), parametros));
        
        return resultado;
    }
    
    /**
     * Describes one service for a teacher: the entity fields plus its parameters. Unlike the
     * student version, there is no pricing and no authorization document.
     */
    @Override
    public DataMap obterServicoSolicitavelDocente(String codServico, Long codDocente) {
        
        if (Validacoes.ehNullOuVazio(codServico)) {
            throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Serviço"));
        }        
        
        if (Validacoes.ehNullOuVazio(codDocente)) {
            throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Docente"));
        }        
        
        ServicoSecretaria servico = (ServicoSecretaria) repositorio.buscarPorId(codServico, ServicoSecretaria.class);
        
        DataMap detalheServico = ConversorMapEntidade.entidadeParaMap(servico);
        
        // Parameters are attached only when the service exists.
        if (servico != null) {
            List<DataMap> listaParametros = listarParametrosServico(codServico);
            detalheServico.put("listaParametros", listaParametros);
        }
        
        return detalheServico;
    }
    
    @Override
    public void adicionaItemSolicitacaoDocente(List<DataMap> params, String codServico, Long qtd, 
            Boolean autorizacaoAceita, String docAutorizacao, String obs, SolicitacaoServicoTD solicitacaoTD) {
        
        ItemSolicitacaoServicoTD itemTD = new ItemSolicitacaoServicoTD();
        
        if (Validacoes.ehNullOuVazio(codServico)) {
            throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Serviço"));
        }
        itemTD.setCodServico(codServico);
        itemTD.setQtd(qtd);
        itemTD.setObs(obs);
        
        ServicoSecretaria servicoSecretaria = 
                (ServicoSecretaria) repositorio.buscarPorId(codServico, ServicoSecretaria.class);
        
        // A random UUID identifies the item within the session before it has a database key.
        itemTD.setIdNaSessao(UUID.randomUUID().toString());
        itemTD.setDescricao(servicoSecretaria.getDescricao());  
        itemTD.setPrazoEntrega(servicoSecretaria.getPrazoEntrega());
        itemTD.setRevisaoProva(servicoSecretaria.getRevisaoProva());
        itemTD.setCustoUnitario(servicoSecretaria.getCustoUnitario());
        itemTD.setExigeAutorizacao(servicoSecretaria.getExigeAutorizacao());
        itemTD.setObsVisivel(servicoSecretaria.getObsVisivel());
        itemTD.setPagamentoPreExecucao(servicoSecretaria.getPagamentoPreExecucao()); 
        
        DetalheSolicitacaoTD detalheSolicitacao;
        
        // params must not be null. Each map supplies the parameter code under "param" and its
        // value under "valorParam".
        for (DataMap paramMap : params) {
            detalheSolicitacao = new DetalheSolicitacaoTD();
            detalheSolicitacao.setServico(itemTD.getCodServico());
            detalheSolicitacao.setParametroServico((String) paramMap.get("param"));
            detalheSolicitacao.setValor(paramMap.getString("valorParam"));
            
            itemTD.getDetalheSolicitacaos().add(detalheSolicitacao);
        }
            
        // autorizacaoAceita is unboxed only when the service requires authorization. A null value
        // there throws, while for other services it is never read.
        if (servicoSecretaria.getExigeAutorizacao() != null && servicoSecretaria.getExigeAutorizacao()
                 && autorizacaoAceita) {
            adicionarAutorizacaoItem(itemTD, autorizacaoAceita, docAutorizacao);
        }
        
        // The catalogue unit cost is kept, and no per-student pricing applies to teacher items.
        itemTD.setCustoUnitario(servicoSecretaria.getCustoUnitario());
        // The item total starts at zero here.
        itemTD.setValorTotal(new BigDecimal(0));
        
        // The total is computed before the new item is appended, so it covers only the items
        // already in the request.
        solicitacaoTD.setValorTotal(calculaValorTotalSolicitacao(solicitacaoTD));
        
        // The item is validated before it is added, so an item that fails validation never enters
        // the request.
        validaItemServico(itemTD);
        
        solicitacaoTD.getItemSolicitacaoServicos().add(itemTD);
    }
    
    @Override
    @Transactional
    public DataMap gravarSolicitacaoDocenteEObterProtocolo(SolicitacaoServicoTD solicitacaoTD) {
        if (Validacoes.ehNullOuVazio(solicitacaoTD)) {
            throw new LyceumInternalException(MensagemLyceum.get("aonline.aplicacao.secretatiaVirtual.erro.obter.solicitacao"));
        }
        
        // A request with no items is refused before anything is built or inserted.
        if (solicitacaoTD.getItemSolicitacaoServicos().isEmpty()) {
            throw new LyceumException(MensagemLyceum.get("aonlineSecretariaVirtual.solicitacao.vazia"));
        }
        
        DataMap resultado = new DataMap();
        
        SolicitacaoServico s = new SolicitacaoServico();
        // The teacher is a reference carrying only the key, not a loaded entity. Both sides of the
        // link are set so the request is reachable from either end.
        Docente d = new Docente();
        d.setNumFunc(solicitacaoTD.getCodDocente());
        d.getSolicitacaoServicos().add(s);
        s.setDocente(d);
        // The full current time is stored here, while student requests keep only the day.
        s.setData(new Date());
        // A missing user defaults to "Docente". A user that is given must exist, or the whole
        // request is refused.
        if (Validacoes.ehNullOuVazio(solicitacaoTD.getUsuario())) {
            s.setUsuario("Docente");
        } else {
            if (!validaUsuario(solicitacaoTD.getUsuario())) {
                throw new LyceumException(MensagemLyceum.get("aonlineSecretariaVirtual.solicitacao.usuario.nao.existe"));
            }
            s.setUsuario(solicitacaoTD.getUsuario());
        }
        
        // Without an observation, the fixed text marks the request as entered from the terminal.
        if (Validacoes.ehNullOuVazio(solicitacaoTD.getObs())) {
            s.setObs("Solicitacao Inserida atraves do Terminal Academico");
        } else {
            s.setObs(solicitacaoTD.getObs());
        }
        
        ItemSolicitacaoServico item;
        ServicoSecretaria ss;
        DetalheSolicitacao detalhe;
        ParametrosServicos parametro;
        ParametrosServicosId parametroId;
        
        for (ItemSolicitacaoServicoTD itemTD : solicitacaoTD.getItemSolicitacaoServicos()) {
            item = new ItemSolicitacaoServico();
            // Each service is looked up again by code instead of using the values copied into the
            // item when it was added.
            ss = (ServicoSecretaria) repositorio.buscarPorId(itemTD.getCodServico(), ServicoSecretaria.class);
            item.setServicoSecretaria(ss);
            item.setQtd(itemTD.getQtd());
            item.setObs(itemTD.getObs());
            item.setDeferido(itemTD.getDeferido());
            item.setValorTotal(itemTD.getValorTotal());
            
            
            for (DetalheSolicitacaoTD detalheTD : itemTD.getDetalheSolicitacaos()) {
                detalhe = new DetalheSolicitacao();
                // Parameter entities are built as key-only references (service and parameter), not
                // loaded from the repository.
                parametroId = new ParametrosServicosId();
                parametroId.setParametro(detalheTD.getParametroServico());
                parametroId.setServico(detalheTD.getServico());
                
                parametro = new ParametrosServicos();
                parametro.setId(parametroId);
                detalhe.setParametrosServicos(parametro);
                detalhe.setValor(detalheTD.getValor());
                detalhe.setItemSolicitacaoServico(item);
                
                item.getDetalheSolicitacaos().add(detalhe);
            }
            
            s.getItemSolicitacaoServicos().add(item);
            item.setSolicitacaoServico(s);
        }
        
        // The number read here is taken before the insert. putAll below replaces the "solicitacao"
        // key with the number assigned on insert.
        resultado.put("solicitacao", s.getSolicitacao());
        resultado.putAll(inserirSolicitacaoDocente(s));
        
        return resultado;
    }
            
    
    private DataMap inserirSolicitacaoDocente(SolicitacaoServico s) {
        
        // The header is inserted first, and the returned entity supplies the number used for each
        // item key.
        SolicitacaoServico solicitacao = (SolicitacaoServico) repositorio.inserir(s);
        
        DataMap resultado = new DataMap();
        
        resultado.put("solicitacao", solicitacao.getSolicitacao());
        
        ItemSolicitacaoServicoId id;
        
        // Items are numbered 1..n in list order under the number the header receives on insert;
        // three items become 1, 2 and 3. The header must be inserted first, because each item key
        // uses its number.
        int j = 1;
        
        for (ItemSolicitacaoServico i : solicitacao.getItemSolicitacaoServicos()) {
            id = new ItemSolicitacaoServicoId();
            id.setSolicitacao(solicitacao.getSolicitacao());
            id.setItemSolicitacao(new Long(j));
            i.setId(id);
            inserirItemSolicitacaoDocente(i);
            j++;
        }
        
        return resultado;
    }
    
    /**
     * Validation runs before each insert. A failure on a later item throws inside the transaction
     * of the caller, so the header and the items already inserted are rolled back with it.
     */
    private void inserirItemSolicitacaoDocente(ItemSolicitacaoServico i) {
        obterValidaServico(i);
        validaItemServico(i);
        
        // Teacher items are only validated and inserted with their details. No insert-check
        // procedure, attachment, document or debit step runs for them.
        repositorio.inserir(i);
        
        DetalheSolicitacaoId id;
        
        // Each detail key is built from the solicitation, the item number, the item's own service
        // and the parameter. Two details with the same parameter in one item would get the same
        // key.
        for (DetalheSolicitacao d : i.getDetalheSolicitacaos()) {
            id = new DetalheSolicitacaoId();
            id.setItemSolicitacao(i.getId().getItemSolicitacao());
            id.setParametro(d.getParametrosServicos().getId().getParametro());
            id.setServico(i.getServicoSecretaria().getServico());
            id.setSolicitacao(i.getId().getSolicitacao());
            d.setId(id);
            repositorio.inserir(d);
        }                 
    }
    
    @Override
    public List<DataMap> listarItensSolicitacaoComAndamentoDoCoordenador(Long codCoordenador, String tipoServico) {
        
        Validacoes.validarCampoObrigatorio(codCoordenador, "Código do Coordenador");
        
        // The sector is read first, so without a configured coordinator sector the listing throws
        // before any query runs.
        String setorCoordenador = consultaSetorCoordenador();
        
        // The first branch of the union lists items that already have progress: the latest step
        // recorded for the item, with a status from the list and the coordinator's sector as next
        // sector, and a following flow step (fl1.passo = fl2.prox_passo) of type DEFERIMENTO. The
        // second branch lists items with no progress at all whose flow starts, at its lowest step,
        // with a DEFERIMENTO step of that sector. The two branches cannot return the same item, so
        // UNION ALL adds no duplicates.
        String vwServSolic = "SELECT DISTINCT iss.solicitacao AS codSolicitacao, "
                + "                iss.item_solicitacao AS codItemSolicitacao, "
                + "                iss.servico AS codServico, "
                + "                iss.qtd AS quantidade, "
                + "                iss.lanc_deb AS lancDeb, "
                + "                iss.obs AS observacao, "
                + "                iss.prova_revisao AS provaRevisao, "
                + "                ss.aluno AS codAluno, "
                + "                ss.data AS data, "
                + "                a.nome_compl AS nomeAluno, "
                + "                ts.codigo_lanc AS codigoLanc, "
                + "                ts.custo_unitario AS custoUnitario, "
                + "                ts.descricao AS descricao, "
                + "                ts.relatorio AS relatorio, "
                + "                ts.grupo_relatorio AS grupoRelatorio, "
                + "                ts.pagamento_pre_execucao AS pagamentoPreExecucao, "
                + "                a.turma_pref AS turmaPreferencial, "
                + "                an.passo, "
                + "                an.andamento  AS codAndamento, "
                + "                c.curso as codCurso, "
                + "                c.nome AS nomeCurso "
                + "FROM LY_ITENS_SOLICIT_SERV iss "
                + "INNER JOIN      LY_ANDAMENTO an ON iss.solicitacao = an.solicitacao "
                + "                    AND iss.item_solicitacao = an.item_solicitacao "
                + "INNER JOIN      LY_SOLICITACAO_SERV ss ON iss.solicitacao = ss.solicitacao "
                + "INNER JOIN      LY_ALUNO a ON ss.aluno = a.aluno "
                + "INNER JOIN      LY_TABELA_SERVICOS ts ON iss.servico = ts.servico "
                + "INNER JOIN      LY_CURSO c ON  a.curso = c.curso "
                + "INNER JOIN      LY_FLUXO_DE_ANDAMENTO fa ON ts.servico = fa.servico "
                + "WHERE UPPER(an.status) IN ('ATENDIDO', 'DEFERIDO', 'INDEFERIDO', 'EXECUTADO', 'ENTREGUE') "
                + "  AND an.proximo_setor = :setorCoordenador "
                + "  AND ts.ativo = 'S' "
                + "  AND ((:tipoServico IS NOT NULL AND ts.tipo = :tipoServico) OR :tipoServico IS NULL) "
                + "  AND an.passo IN (SELECT ult_passo "
                + "                   FROM (SELECT a.solicitacao, "
                + "                                a.item_solicitacao, "
                + "                                MAX(a.passo) AS ult_passo "
                + "                         FROM LY_ANDAMENTO a INNER JOIN "
                + "                              LY_ITENS_SOLICIT_SERV s ON a.solicitacao = s.solicitacao "
                + "                                                      AND a.item_solicitacao = s.item_solicitacao "
                + "                         GROUP BY a.solicitacao, a.item_solicitacao) TMP_ANDAMENTO "
                + "                   WHERE TMP_ANDAMENTO.solicitacao = iss.solicitacao "
                + "                     AND TMP_ANDAMENTO.item_solicitacao = iss.item_solicitacao) "
                + "                     AND 'DEFERIMENTO' IN (SELECT UPPER(fl1.tipo_andamento) "
                + "                                           FROM LY_FLUXO_DE_ANDAMENTO fl1 INNER JOIN "
                + "                                                LY_FLUXO_DE_ANDAMENTO fl2 ON fl1.servico = fl2.servico "
                + "                                                                         AND fl1.passo = fl2.prox_passo "
                + "                                           WHERE fl1.servico = iss.servico "
                + "                                             AND fl2.passo = an.passo) "
                + "                                             AND EXISTS (SELECT 1 "
                + "                                                         FROM LY_COORDENACAO co "
                + "                                                         WHERE co.curso = a.curso "
                + "                                                           AND co.num_func = :codCoordenador "
                + "                                                           AND (co.curriculo = a.curriculo OR "
                + "                                                                co.curriculo IS NULL OR "
                + "                                                                a.curriculo IS NULL) "
                + "                                                           AND (co.turno = a.turno OR "
                + "                                                                co.turno IS NULL OR "
                + "                                                                a.turno IS NULL) "
                + "                                                           AND (co.unid_fisica = a.unidade_fisica OR "
                + "                                                                co.unid_fisica IS NULL OR "
                + "                                                                a.unidade_fisica IS NULL) "
                + "                                                           AND ISNULL(co.dt_ini, :dataSessao) <= :dataSessao "
                + "                                                           AND ISNULL(co.dt_fim, :dataSessao) >= :dataSessao) "
                + "UNION ALL "
                + "SELECT DISTINCT iss.solicitacao AS codSolicitacao, "
                + "                iss.item_solicitacao AS codItemSolicitacao, "
                + "                iss.servico AS codServico, "
                + "                iss.qtd AS quantidade, "
                + "                iss.lanc_deb AS lancDeb, "
                + "                iss.obs AS observacao, "
                + "                iss.prova_revisao AS provaRevisao, "
                + "                ss.aluno AS codAluno, "
                + "                ss.data AS data, "
                + "                a.nome_compl AS nomeAluno, "
                + "                ts.codigo_lanc AS codigoLanc, "
                + "                ts.custo_unitario AS custoUnitario, "
                + "                ts.descricao AS descricao, "
                + "                ts.relatorio AS relatorio, "
                + "                ts.grupo_relatorio AS grupoRelatorio, "
                + "                ts.pagamento_pre_execucao AS pagamentoPreExecucao, "
                + "                a.turma_pref AS turmaPreferencial, "
                + "                an.passo, "
                + "                an.andamento AS codAndamento, "
                + "                c.curso as codCurso, "
                + "                c.nome AS nomeCurso "
                + "FROM LY_SOLICITACAO_SERV ss "
                + "INNER JOIN      LY_ALUNO a ON ss.aluno = a.aluno "
                + "INNER JOIN      LY_CURSO c ON a.curso = c.curso "
                + "INNER JOIN      LY_ITENS_SOLICIT_SERV iss ON ss.solicitacao = iss.solicitacao "
                + "INNER JOIN      LY_TABELA_SERVICOS ts ON iss.servico = ts.servico "
                + "INNER JOIN      LY_FLUXO_DE_ANDAMENTO fa ON ts.servico = fa.servico "
                + "LEFT OUTER JOIN "
                + "     LY_ANDAMENTO an ON iss.solicitacao = an.solicitacao "
                + "AND iss.item_solicitacao = an.item_solicitacao "
                + "LEFT OUTER JOIN "
                + "     LY_FLUXO_DE_USUARIOS fu ON fa.servico = fu.servico "
                + "AND fa.passo = fu.passo "
                + "WHERE NOT EXISTS (SELECT andamento "
                + "                  FROM LY_ANDAMENTO "
                + "                  WHERE solicitacao = iss.solicitacao "
                + "                    AND item_solicitacao = iss.item_solicitacao) "
                + "                    AND UPPER(fa.tipo_andamento) = 'DEFERIMENTO' "
                + "                    AND fa.setor  = :setorCoordenador "
                + "                    AND fa.passo IN (SELECT MIN(fa2.passo) "
                + "                                     FROM LY_FLUXO_DE_ANDAMENTO fa2 "
                + "                                     WHERE fa2.servico = iss.servico) "
                + "                    AND EXISTS (SELECT 1 "
                + "                                FROM LY_COORDENACAO co "
                + "                                WHERE co.curso = a.curso "
                + "                                  AND co.num_func = :codCoordenador "
                + "                                  AND (co.curriculo = a.curriculo OR "
                + "                                      co.curriculo IS NULL OR "
                + "                                      a.curriculo IS NULL) "
                + "                                  AND (co.turno = a.turno OR "
                + "                                      co.turno IS NULL OR "
                + "                                      a.turno IS NULL) "
                + "                                  AND (co.unid_fisica = a.unidade_fisica OR "
                + "                                       co.unid_fisica IS NULL OR "
                + "                                       a.unidade_fisica IS NULL) "
                + "                                  AND ISNULL(co.dt_ini, :dataSessao ) <= :dataSessao "
                + "                                  AND ISNULL(co.dt_fim, :dataSessao ) >= :dataSessao) "
                + "AND ts.ativo = 'S' "
                + "AND ((:tipoServico IS NOT NULL AND ts.tipo = :tipoServico) OR :tipoServico IS NULL) ";
                
                
        // The same names are bound once and used in both branches of the union.
        Map<String, Object> parametros = new HashMap<String, Object>();
        parametros.put("setorCoordenador", setorCoordenador);
        parametros.put("codCoordenador", codCoordenador);
        // The coordination period is compared against this date, with a missing start or end date
        // treated as open.
        parametros.put("dataSessao", DataUtil.removeHorario(servicoData.getDataHoraCorrenteDate()));
        
        // An empty type is sent as null, which disables the ts.tipo filter in both branches.
        if (!Validacoes.ehNullOuVazio(tipoServico)) {
            parametros.put("tipoServico", tipoServico);
        } else {
            parametros.put("tipoServico", null);    
        }
        
        // The union is wrapped in a derived table so the payment filter can refer to its lancDeb
        // and pagamentoPreExecucao aliases.
        StringBuilder queryFinal = new StringBuilder("SELECT * FROM (");
        queryFinal.append(vwServSolic);
        // Items without prepayment always pass. Prepaid items pass only once a debit exists and
        // one of its charges sums to zero or less in VW_LANCAMENTOS_PAGAMENTOS. A row whose
        // pagamentoPreExecucao is NULL satisfies neither comparison and is left out.
        queryFinal.append(") VW_TMP_SERV_SOLICIT WHERE pagamentoPreExecucao <> 'S' "
                + "   OR (pagamentoPreExecucao = 'S' "
                + "  AND lancDeb IS NOT NULL "
                + "  AND EXISTS (SELECT cobranca "
                + "              FROM LY_ITEM_LANC "
                + "              WHERE lanc_deb = VW_TMP_SERV_SOLICIT.lancDeb "
                + "                AND EXISTS (SELECT cobranca "
                + "                            FROM VW_LANCAMENTOS_PAGAMENTOS "
                + "                            WHERE cobranca = LY_ITEM_LANC.cobranca "
                + "                            GROUP BY cobranca "
                + "                            HAVING SUM(valor) <= 0))) "
                + "ORDER BY codAluno, codSolicitacao, codItemSolicitacao");
        
        return repositorio.buscarSqlMap(queryFinal.toString(), parametros);
    }
    
    
    /**
     * Reads the coordinator's sector from the online options. It throws when no usable sector is
     * found.
     */
    private String consultaSetorCoordenador() {
        String setorCoordenador = "";
        List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
        // the last registered option determines the coordinator's sector
        for (Ly_opcoes_online opcoes : opcoesOnline) {
            setorCoordenador = opcoes.getCol_setor_coordenador();
        }
        
        // A null or empty sector in the last option is rejected even if earlier options had one.
        // No options at all leaves the initial empty string, which is rejected too.
        if (setorCoordenador == null || setorCoordenador.isEmpty()) {
            
            throw new LyceumException(MensagemLyceum.get("conline.servicos.andamento.setor.nao.informado"));
            
        } else {
            return setorCoordenador;
        }
    }
    
    @Override
    public DataMap obterPassoAtualDoServico(Long codSolicitacao, Long codItemSolicitacao, String codServico) {
        
        Validacoes.validarCampoObrigatorio(codSolicitacao, "Código da Solicitação");
        Validacoes.validarCampoObrigatorio(codItemSolicitacao, "Código do Item da Solicitação");
        Validacoes.validarCampoObrigatorio(codServico, "Código do Serviço");
        
        // Student contact and academic data are read from the request's student.
        DataMap dmDadosAluno = obtemDadosDoAluno(codSolicitacao);
        
        // The step returned as PROX_PASSO is the step the item is currently waiting on. It is used
        // here as the current step.
        DataMap codPassoAtualMap = servicoAndamento.obterProximoPassoDoItemDaSolicitacao(codSolicitacao, codItemSolicitacao, codServico);
        
        // The step arrives as a decimal and is narrowed to short. Step numbers must fit in that
        // range.
        Short passoAtual = codPassoAtualMap.getBigDecimal("PROX_PASSO").shortValue();
        
        DataMap dadosPassoAtual = servicoAndamento.obtemDadosDoPassoDoFluxoDeAndamento(codServico, passoAtual);
        
        // A null next step marks the current step as the last one in the flow, so there are no
        // next-step fields to add.
        Short proximoPasso = dadosPassoAtual.getShort("PROX_PASSO");
        
        DataMap dadosProximoPasso = null;
        
        // Next-step details are fetched only when the current step points to another step.
        if (proximoPasso != null) {
            String dadosProxPasso = "SELECT setor AS proxPassoSetor, "
                    + "       tipo_andamento AS proxPassoTipoAndamento, "
                    + "       descricao AS proxPassoDescricao, "
                    + "       prazo AS proxPassoPrazo, "
                    + "       tipo_mensagem AS proxPassoTipoMensagem, "
                    + "       mensagem AS proxPassoMensagem, "
                    + "       num_dias AS proxPassoNumDias "
                    + "FROM LY_FLUXO_DE_ANDAMENTO "
                    + "WHERE servico = :codServico "
                    + "  AND passo = :proxPasso";
            
            Map<String, Object> paramproxpasso = new HashMap<String, Object>();
            paramproxpasso.put("codServico", codServico);
            paramproxpasso.put("proxPasso", proximoPasso);
            
            // The next step's fields carry the proxPasso prefix, so they never collide with the
            // current-step keys.
            dadosProximoPasso = repositorio.buscaResultadoUnicoSql(dadosProxPasso, paramproxpasso);
        }
        
        DataMap retorno = new DataMap();
        
        // Later putAll calls overwrite equal keys: current-step data wins over student data, and
        // next-step data, whose aliases carry the proxPasso prefix, goes in last.
        retorno.putAll(dmDadosAluno);
        
        retorno.putAll(dadosPassoAtual);
        
        if (dadosProximoPasso != null) {
            retorno.putAll(dadosProximoPasso);
        }
        
        return retorno;
    }

	/**
	 * Reads the data of the request's student through its person record: code, name, course,
	 * shift, curriculum, series, phone, e-mail, mailbox and situation. Both joins are inner, so a
	 * request without a student finds no row.
	 */
	private DataMap obtemDadosDoAluno(Long codSolicitacao)
	{
		DataMap dmDadosProxPasso = null;

		String dadosAluno = "SELECT a.aluno AS codAluno,"
				+ "        a.nome_compl AS nomeAluno,"
				+ "        a.curso AS codCurso,"
				+ "        a.turno AS turno,"
				+ "        a.curriculo AS curriculo,"
				+ "        a.serie AS serie,"
				+ "        p.fone AS foneAluno,"
				+ "        p.e_mail AS emailAluno,"
				+ "        p.mailbox AS mailboxAluno,"
				+ "        a.sit_aluno AS situacaoAluno"
				+ " FROM LY_SOLICITACAO_SERV s"
				+ " INNER JOIN LY_ALUNO a ON s.aluno = a.aluno"
				+ " INNER JOIN LY_PESSOA p ON a.pessoa =  p.pessoa"
				+ " WHERE s.solicitacao = :codSolicitacao";

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codSolicitacao", codSolicitacao);
		DataMap dmDadosAluno = repositorio.buscaResultadoUnicoSql(dadosAluno, parametros);

		return dmDadosAluno;
	}

	/**
	 * Entry point for a coordinator's decision on one item. It refuses items that already have a
	 * cancelled andamento, then records the new andamento and returns its number.
	 */
	@Override
	public Long incluirAndamentoDoCoordenador(DataMap solicitacao)
	{
		String colSetorCoordenador = "";

		// Only the last row's column value is kept. If the list is empty the value stays at its
		// initial empty string, which is not null, so the check below does not reject it.
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		for(Ly_opcoes_online opcoes : opcoesOnline)
		{
			colSetorCoordenador = opcoes.getCol_setor_coordenador();
		}

		//Validar se o andamento ja foi cancelado		
		if (isSolicitacaoComAndamentoCancelado(solicitacao.getLong("codSolicitacao"), solicitacao.getLong("itemSolicitacao")) || colSetorCoordenador == null)
		{
			throw new LyceumException(MensagemLyceum.get("conline.servicos.sem.possiblidade.de.andamento"));
		}

		Long andamento = darAndamentoServicoPeloCoordenador(solicitacao);	

		return andamento;
	}

	/**
	 * Records the coordinator's andamento at the item's next step, fills the following step's
	 * sector and user, and hands the step's e-mail or notice settings on. Map keys read:
	 * comentarioAndamento, novoEstadoAndamento, codServico, itemSolicitacao, codSolicitacao and
	 * codDocenteRemetente.
	 */
	public Long darAndamentoServicoPeloCoordenador(DataMap dadosServico)
	{
		Ly_andamento andamentoCoordenador = new Ly_andamento();

		andamentoCoordenador.setData(new Date());
		andamentoCoordenador.setComentario(dadosServico.getString("comentarioAndamento"));		

		// A comment over 2000 characters is refused before anything is written.
		if (andamentoCoordenador.getComentario() != null && andamentoCoordenador.getComentario().length() > 2000)
		{
			throw new LyceumException("Comentário deve ter no máximo 2000 caracteres.");
		}
		andamentoCoordenador.setStatus(dadosServico.getString("novoEstadoAndamento"));
		andamentoCoordenador.setServico(dadosServico.getString("codServico"));		
		andamentoCoordenador.setItem_solicitacao(dadosServico.getLong("itemSolicitacao"));		
		andamentoCoordenador.setSolicitacao(dadosServico.getLong("codSolicitacao"));		
		// consultaSetorCoordenador throws when no coordinator sector is configured, which stops
		// the andamento here.
		andamentoCoordenador.setSetor(consultaSetorCoordenador());

		// Obter o próximo passo referente ao passo atual
		Short actualStep = obterProximoPasso(dadosServico.getString("codServico"),  dadosServico.getLong("codSolicitacao"), dadosServico.getLong("itemSolicitacao"));

		andamentoCoordenador.setPasso(actualStep);

		// This is the step after the one being recorded, used only to find who receives the
		// request next.
		Short proxPasso = obterProximoPassoFluxo(dadosServico.getString("codServico"),  actualStep);

		DataMap proximoSetorUsuario = obterProximoSetorEUsuario(dadosServico.getString("codServico"), proxPasso);

		// When no flow row exists for the next step, both next sector and next user stay null.
		if (proximoSetorUsuario == null)
		{
			andamentoCoordenador.setProximo_setor(null);
			andamentoCoordenador.setProximo_usuario(null);
		} else
		{
			andamentoCoordenador.setProximo_setor(proximoSetorUsuario.getString("proximoSetor"));
			andamentoCoordenador.setProximo_usuario(proximoSetorUsuario.getString("proximoUsuario"));
		}

		// The key is left null so that it is assigned on insert.
		andamentoCoordenador.setAndamento(null);

		// The instance returned by inserir replaces the local one, so the andamento read below
		// comes from the inserted record.
		andamentoCoordenador = (Ly_andamento) repositorio.inserir(andamentoCoordenador);


		// Joins the request, student, item, service and the flow row of the recorded step. The
		// data read here feeds the notice: docente, person, prepaid flag, message, message type,
		// number of days and step type.
		String sqlDadosAdicionais = "select \r\n" + 

				" ss.ALUNO codAluno\r\n" + 

				" ,a.PESSOA pessoa\r\n" + 

				" ,ss.NUM_FUNC docente \r\n" + 

				" ,ts.PAGAMENTO_PRE_EXECUCAO prePago\r\n" + 

				" ,fa.MENSAGEM mensagem \r\n" + 

				" ,fa.TIPO_MENSAGEM tipoMensagem\r\n" + 

				" ,fa.NUM_DIAS numeroDias\r\n" +
				
				" ,fa.TIPO_ANDAMENTO tipoAndamento\r\n" +

				"from \r\n" + 

				" LY_SOLICITACAO_SERV ss\r\n" + 

				"inner join LY_ALUNO a\r\n" + 

				" on a.ALUNO = ss.ALUNO\r\n" + 

				"inner join LY_ITENS_SOLICIT_SERV iss\r\n" + 

				" on iss.SOLICITACAO = ss.SOLICITACAO\r\n" + 

				"inner join LY_TABELA_SERVICOS ts\r\n" + 

				" on iss.SERVICO = ts.SERVICO\r\n" + 

				"inner join LY_FLUXO_DE_ANDAMENTO fa\r\n" + 

				" on fa.servico = ts.SERVICO\r\n" + 

				"where \r\n" + 

				" ss.SOLICITACAO = :solicitacao\r\n" + 

				" and iss.ITEM_SOLICITACAO = :itemSolicitacao\r\n" + 

				" and fa.PASSO = :passo";

		
		Map<String, Object> parametersDadosAdicionais = new HashMap<String, Object>();
		// Request and item are bound as the strings read from the map.
		parametersDadosAdicionais.put("solicitacao", dadosServico.getString("codSolicitacao"));
		parametersDadosAdicionais.put("itemSolicitacao", dadosServico.getString("itemSolicitacao"));
		parametersDadosAdicionais.put("passo", actualStep);
		
        DataMap dadosAdicionais = repositorio.buscaResultadoUnicoSql(sqlDadosAdicionais, parametersDadosAdicionais);    

        // This check runs after the insert above, so the andamento has already been sent to the
        // repository when it throws.
        if (Validacoes.ehNullOuVazio(dadosAdicionais))
        {
            throw new LyceumException(MensagemLyceum.get("ServicoSecretariaVirtualImpl.nao.foram.encontrados.dados.do.servico.solicitado"));
        }
		
		// Numeric fields travel here as strings and are parsed inside, so non-numeric text raises
		// NumberFormatException.
		DataMap andamentoMap
 = converterDadosDaTelaEIncluirDadosNoMap(dadosAdicionais.getString("docente"),
				dadosServico.getString("codServico"),
				actualStep,
				dadosServico.getString("codSolicitacao"),
				dadosServico.getString("itemSolicitacao"),
				andamentoCoordenador.getComentario(),
				dadosServico.getString("novoEstadoAndamento"),
				consultaSetorCoordenador(),		
				Validacoes.ehNullOuVazio(proximoSetorUsuario) ? null :  proximoSetorUsuario.getString("proximoSetor"),			
				Validacoes.ehNullOuVazio(proximoSetorUsuario) ? null :  proximoSetorUsuario.getString("proximoUsuario"),			
				dadosAdicionais.getString("prePago"),
				dadosAdicionais.getString("tipoAndamento"),
				dadosAdicionais.getString("codAluno"),
				dadosAdicionais.getString("pessoa"),
				dadosAdicionais.getString("mensagem"),
				dadosAdicionais.getString("tipoMensagem"),
				dadosAdicionais.getString("numeroDias"),
				andamentoCoordenador.getAndamento(),
				dadosServico.getString("codDocenteRemetente"));


		// The notice or e-mail step receives the map built from both the form data and the flow
		// row of the recorded step.
		servicoAndamento.defineEnvioDeEmailOuAvisoDoPassoIncluso(andamentoMap);

		// The number comes from the inserted record, as the instance returned by inserir replaced
		// the local one.
		return andamentoCoordenador.getAndamento();
	}

	/**
	 * Builds the map read by defineEnvioDeEmailOuAvisoDoPassoIncluso. A null string becomes a null
	 * number, and "usuario" is always null.
	 */
	private DataMap converterDadosDaTelaEIncluirDadosNoMap(
			String codDocente,
			String servico,
			Short passo, 
			String solicitacao, 
			String item_solicitacao, 
			String comentario, 
			String status,
			String setor,			
			String proximo_setor,			
			String proximo_usuario,			
			String pre_pago,
			String tipoAndamento,
			String codAluno,
			String pessoa,
			String mensagem,
			String tipoMensagem, 
			String numeroDias,
			Long codAndamento,
			String codDocenteRemetente)

	{
		// Cria o map de saída
		DataMap andamentoMap = new DataMap();

		// Coloca o Serviço no map
		andamentoMap.put("servico", servico);
		// Coloca o passo no map
		andamentoMap.put("passo", passo);
		// Converte a solicitação e coloca no map
		Long solicitacaoL = null;
		if (solicitacao != null)
		{
			// Non-numeric text throws NumberFormatException, for example "12a".
			solicitacaoL = Long.parseLong(solicitacao);
		}
		andamentoMap.put("solicitacao", solicitacaoL);
		// Converte o item solicitação e coloca no map
		Long item_solicitacaoL = null;
		if (item_solicitacao != null)
		{
			item_solicitacaoL = Long.parseLong(item_solicitacao);
		}
		andamentoMap.put("item_solicitacao", item_solicitacaoL);
		// Obtem o comentário e coloca no map
		andamentoMap.put("comentario", comentario);
		// Obtem o status e coloca no map.
		andamentoMap.put("status", status);
		// Obtem o setor e coloca no map
		andamentoMap.put("setor", setor);
		// coloca o usuário no map
		andamentoMap.put("usuario", null);
		// Coloca o tipo do andamento no map
		andamentoMap.put("tipoAndamento", tipoAndamento);

		// Obtem o proximo usuário e incluí no map
		andamentoMap.put("proximo_usuario", proximo_usuario);
		// obtem o proximo setor e incluí no map
		andamentoMap.put("proximo_setor", proximo_setor);
		// Obtem o valor de pre_pago e incluí no map
		andamentoMap.put("pre_pago", pre_pago);
		// obtem o codigo do aluno
		andamentoMap.put("codAluno", codAluno);
		// Obtem a pessoa e incluí no map
		andamentoMap.put("pessoa", pessoa);
		// Obtem o docente e incluí no map
		andamentoMap.put("codDocente", codDocente);
		// obtem a mensagem
		andamentoMap.put("mensagem", mensagem);
		// incluí o tipo da mensagem no map
		andamentoMap.put("tipoMensagem", tipoMensagem);
		// Converte o número de dias para int e incluí no map
		Integer numeroDiasInt = null;
		if (numeroDias != null)
		{
			// The same applies here. "5" becomes 5, and null stays null.
			numeroDiasInt = Integer.parseInt(numeroDias);
		}
		andamentoMap.put("numeroDias", numeroDiasInt);
		//coloca o codigo do andamento no map
		andamentoMap.put("andamento", codAndamento);
		
		andamentoMap.put("codDocenteRemetente", codDocenteRemetente);

		// Retorna as informações
		return andamentoMap;
	}


	/**
	 * True when the item has at least one andamento whose status is exactly "Cancelado".
	 */
	@Override
	public boolean isSolicitacaoComAndamentoCancelado(long codigoSolicitacao, long itemSolicitacao)
	{
		// Incluí os parâmetros do sql no map
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codSolicitacao", codigoSolicitacao);
		parametros.put("itemSolicitacao", itemSolicitacao);

		// Verifica se existe andamento cancelado para o item da solicitação
		if (repositorio.buscaResultadoUnicoSql(" SELECT  SOLICITACAO  FROM    LY_ANDAMENTO " + " WHERE   SOLICITACAO = :codSolicitacao  " + "AND     ITEM_SOLICITACAO = :itemSolicitacao  " + "AND     STATUS = 'Cancelado'", parametros) != null)
		{
			return true;
		} else
		{
			return false;
		}
	}


	/**
	 * Throws when active required documents of the item's service have not been delivered, and the
	 * message lists their names. It returns normally when nothing is pending.
	 */
	@Override
	public void verificaDocumentosPendentes(long codigoSolicitacao, long itemSolicitacao)
	{
		StringBuilder query = new StringBuilder();
		query.append("    SELECT NOME  as nomeDoc    ");
		query.append(" FROM LY_DOCUMENTOS_NECESSARIOS DN, LY_ITENS_SOLICIT_SERV I    ");
		query.append(" WHERE i.SERVICO = DN.SERVICO    ");
		query.append(" AND ITEM_SOLICITACAO =   :itemSolicitacao    ");
		query.append(" AND SOLICITACAO =  :codigoSolicitacao AND DN.ATIVO = 'S'    ");
		query.append(" AND DOCUMENTO NOT IN    ");
		query.append("    (SELECT   DOCUMENTO     "); 
		query.append("     FROM    LY_DOCUMENTOS_ENTREGUES     ");         
		query.append("     WHERE   SERVICO=I.SERVICO     ");                              
		query.append("     AND     ITEM_SOLICITACAO=I.ITEM_SOLICITACAO     ");
		query.append("     AND     SOLICITACAO = I.SOLICITACAO     ");                 
		query.append("     AND     SERVICO=DN.SERVICO ) ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("itemSolicitacao", itemSolicitacao);
		params.put("codigoSolicitacao", codigoSolicitacao);
		
		// Returns the active required documents of the item's service that have no matching row in
		// LY_DOCUMENTOS_ENTREGUES.
		List<DataMap> listaDocumentosPendentes = repositorio.buscarSqlMap(query.toString(),params);

		if(isDocumentosPendentes(listaDocumentosPendentes))
		{
			String documentosPendentes = "";
			for(DataMap documentoAtual : listaDocumentosPendentes)
			{
				// Names are joined without any separator, so "RG" and "CPF" give "RGCPF".
				documentosPendentes = documentosPendentes + documentoAtual.getString("nomeDoc");
			}

			throw new LyceumException(MensagemLyceum.getReplace("conline.servicos.servico.com.documentos.pendentes", documentosPendentes));				
		}
	}

	/**
	 * A null or empty list means no documents are pending.
	 */
	private boolean isDocumentosPendentes(List<DataMap> lista)
	{
		return Validacoes.validarListaNaoNulaNemVazia(lista);
	}



	/**
	 * Returns the step the item should be recorded at next. That is the flow's first step when
	 * nothing is recorded, otherwise the successor of the highest recorded step. Example: flow
	 * 1→2→3 with step 2 recorded gives 3, and with step 3 recorded gives null.
	 */
	@Override
	public Short obterProximoPasso(String codigoServico, long codigoSolicitacao, long itemSolicitacao)
	{
		StringBuilder query = new StringBuilder();
		query.append("SELECT MAX(PASSO) PASSO_ATUAL");
		query.append(" FROM   LY_ANDAMENTO");
		query.append(" WHERE  SERVICO = :codigoServico");
		query.append(" AND    SOLICITACAO = :codigoSolicitacao");
		query.append(" AND    ITEM_SOLICITACAO = :itemSolicitacao ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codigoServico", codigoServico);
		params.put("codigoSolicitacao", codigoSolicitacao);
		params.put("itemSolicitacao", itemSolicitacao);

		DataMap passoAtual = repositorio.buscaResultadoUnicoSql(query.toString(), params);

		// MAX over no rows yields one row with a null value, so both cases mean nothing is
		// recorded yet and the flow starts at its first step.
		if(passoAtual == null || passoAtual.getShort("PASSO_ATUAL") == null)
		{
			Short primeiroPasso=obterPrimeiroPassoFluxo(codigoServico);

			return primeiroPasso;
		}
		
		return obterProximoPassoFluxo(codigoServico, passoAtual.getShort("PASSO_ATUAL"));
	}


	/**
	 * Returns the lowest step number defined for the service's flow.
	 */
	private Short obterPrimeiroPassoFluxo(String codigoServico)
	{
		StringBuilder query = new StringBuilder();

		query.append(" SELECT   PASSO  PROX_PASSO ");
		query.append(" FROM     LY_FLUXO_DE_ANDAMENTO ");
		query.append(" WHERE    SERVICO = :codigoServico ");
		// The ascending order puts the lowest step of the flow first.
		query.append(" ORDER BY PASSO ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codigoServico", codigoServico);

		DataMap passoAtual = repositorio.buscaResultadoUnicoSql(query.toString(), params);

		// A service with no flow rows cannot start, so this throws.
		if(passoAtual == null || passoAtual.getShort("PROX_PASSO") == null)
		{
			throw new LyceumException(MensagemLyceum.get("conline.servicos.proximo.passo.nao.informado"));
		}

		return passoAtual.getShort("PROX_PASSO");
	}


	/**
	 * Returns the successor stored on the given step of the service's flow. A step with no row
	 * throws.
	 */
	private Short obterProximoPassoFluxo(String codigoServico, Short passoQueEstava)
	{
		StringBuilder query = new StringBuilder();

		query.append(" SELECT PROX_PASSO ");
		query.append(" FROM LY_FLUXO_DE_ANDAMENTO ");
		query.append(" WHERE   SERVICO = :codigoServico ");
		query.append(" AND     PASSO = :passoQueEstava ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codigoServico", codigoServico);
		params.put("passoQueEstava", passoQueEstava);

		DataMap passoAtual = repositorio.buscaResultadoUnicoSql(query.toString(), params);

		// Only a missing row throws. A row whose PROX_PASSO is null returns null, and that null
		// then reaches obterProximoSetorEUsuario as the step.
		if(passoAtual == null)
		{
			throw new LyceumException(MensagemLyceum.get("conline.servicos.proximo.passo.nao.informado"));
		}

		return passoAtual.getShort("PROX_PASSO");
	}


	/**
	 * Blocks progress on a prepaid service until its debit exists and is paid. Services whose flag
	 * is not 'S' pass without any check.
	 */
	@Override
	public void verificaSeProssegueAndamentoServico(String codigoServico, long codSolicitacao, long codItemSolicitacao)
	{
		StringBuilder query = new StringBuilder();
		query.append("SELECT PAGAMENTO_PRE_EXECUCAO FROM LY_TABELA_SERVICOS ");
		query.append("WHERE    SERVICO = :codServico ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codServico", codigoServico);

		// The cast expects the driver to return the flag column as a Character.
		Character precisaPagamento = (Character) repositorio.buscaPrimeiroCampoSql(query.toString(), params);
		// Payment is required only when the flag is 'S' in either case. A null flag means no
		// check.
		if(precisaPagamento != null && "S".equalsIgnoreCase(precisaPagamento.toString()))
		{				
			if(!isDebitoPago(obtemDebitoGerado(codSolicitacao, codItemSolicitacao)))
			{
				throw new LyceumException(MensagemLyceum.get("conline.servicos.debito.servico.nao.pago"));	
			}
		}
	}


	/**
	 * Reads the debit number launched for the item. LANC_DEB is expected as a BigDecimal.
	 */
	private Long obtemDebitoGerado(long codSolicitacao, long codItemSolicitacao)
	{
		StringBuilder query = new StringBuilder();
		query.append(" SELECT LANC_DEB as debitoGerado");
		query.append(" FROM LY_ITENS_SOLICIT_SERV ");
		query.append(" WHERE SOLICITACAO = :codSolicitacao ");
		query.append(" and ITEM_SOLICITACAO = :codItemSolicitacao ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codSolicitacao", codSolicitacao);
		params.put("codItemSolicitacao", codItemSolicitacao);

		BigDecimal debitoGerado = (BigDecimal) repositorio.buscaPrimeiroCampoSql(query.toString(), params);

		// For a prepaid service, a missing debit blocks the request with its own message.
		if(debitoGerado == null)
		{
			throw new LyceumException(MensagemLyceum.get("conline.servicos.debito.ainda.nao.gerado"));
		}

		return debitoGerado.longValue();
	}


	/**
	 * Sums the values of every charge tied to the debit in vw_lancamentos_pagamentos, where
	 * payments bring the total down.
	 */
	private boolean isDebitoPago(Long codDebito)
	{
		StringBuilder query = new StringBuilder();
		// isnull is the SQL Server function, so null values count as zero in the sum.
		query.append("   select sum(isnull(valor,0)) valor ");
		query.append("   from vw_lancamentos_pagamentos ");
		query.append("   where COBRANCA in (select cobranca from ly_item_lanc ");
		query.append("                   where lanc_deb = :codDebito)");

		Map<String, Object> params = new HashMap<String, Object>();		
		params.put("codDebito", codDebito);

		BigDecimal valorPago = (BigDecimal) repositorio.buscaPrimeiroCampoSql(query.toString(), params);

		// The debit counts as paid when the summed value is zero or below. longValue drops the
		// fraction, so -150.00 gives -150 (paid) and 0.99 gives 0 (paid). A null sum, which
		// happens when no rows match, counts as not paid.
		return (valorPago == null) ? false : ((valorPago.longValue() <= 0l) ? true : false);
	}


	/**
	 * Returns the sector of a flow step and the first of its users by code. A step that does not
	 * exist, or a null step, returns no row.
	 */
	@Override
	public DataMap obterProximoSetorEUsuario(String codigoServico, Short passo)
	{
		StringBuilder query = new StringBuilder();
		query.append("  SELECT    F.SETOR as proximoSetor, ");
		query.append("            U.USUARIO as proximoUsuario ");
		query.append("  FROM      LY_FLUXO_DE_ANDAMENTO F ");			
		// With the LEFT JOIN, a step with no users still returns its sector with a null
		// proximoUsuario. Users are ordered by code.
		query.append("  LEFT JOIN LY_FLUXO_DE_USUARIOS U ");
		query.append("  ON        U.SERVICO = F.SERVICO ");
		query.append("  AND       U.PASSO = F.PASSO ");
		query.append("  WHERE     F.PASSO = :codPasso ");
		query.append("  AND       F.SERVICO = :codServico ");
		query.append("  ORDER BY  U.USUARIO ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codPasso", passo);
		params.put("codServico", codigoServico);

		return repositorio.buscaResultadoUnicoSql(query.toString(), params);
	}


	/**
	 * Lists the web-printable items of one request of a given student, with their service,
	 * description and prepaid flag. Both codes are required.
	 */
	@Override
	public List<DataMap> listarItensDaSolicitacaoConsulta(String codAluno, String codSolicitacao)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do aluno");
		Validacoes.validarCampoObrigatorio(codSolicitacao, "Código da solicitação");

		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("codAluno", codAluno);
		parametrosConsulta.put("codSolicitacao", codSolicitacao);

		StringBuilder query = new StringBuilder();
		query.append(" SELECT ts.SERVICO AS codServico, ");
		query.append("    iss.ITEM_SOLICITACAO AS itemSolicitacao, ");
		query.append("    ts.DESCRICAO AS descricao, ");
		query.append("    ts.PAGAMENTO_PRE_EXECUCAO AS ehPrePagamento ");
		query.append(" FROM LY_ITENS_SOLICIT_SERV iss ");
		query.append(" INNER JOIN LY_TABELA_SERVICOS ts ON iss.SERVICO = ts.SERVICO ");
		query.append(" INNER JOIN LY_SOLICITACAO_SERV ss ON iss.SOLICITACAO = ss.SOLICITACAO ");
		// Only services printable via web are listed. The ss.ALUNO condition keeps the request
		// limited to the given student.
		query.append(" WHERE ts.IMPRIME_VIA_WEB = 'S' ");
		query.append("    AND iss.SOLICITACAO = :codSolicitacao ");
		query.append("    AND ss.ALUNO = :codAluno ");

		return repositorio.buscarSqlMap(query.toString(), parametrosConsulta);
	}


	@Override
	public List<DataMap> listarItensDaSolicitacao(String codAluno, String codSolicitacao)
	{
		List<DataMap> listaResultadosConsulta = listarItensDaSolicitacaoConsulta(codAluno, codSolicitacao);
		// An empty result, meaning no web-printable item for this student and request, throws
		// below.
		if(listaResultadosConsulta.size() > 0)
		{
			// Only the first item's prepayment flag and service are checked. Later items of the
			// same request are not.
			if(Formatador.charToBoolean(listaResultadosConsulta.get(0).getCharacter("ehPrePagamento")))
			{ 
				// ITEM_SOLICITACAO comes back from SQL as BigDecimal. codSolicitacao must be
				// numeric text or new Long throws NumberFormatException.
				verificaSeProssegueAndamentoServico(listaResultadosConsulta.get(0).getString("codServico"), new Long(codSolicitacao), listaResultadosConsulta.get(0).getBigDecimal("itemSolicitacao").longValue());
			}
			List<DataMap> listaResultados = new ArrayList<DataMap>();
			// Several items are returned as listed rows. A single item is replaced by its
			// certification document.
			if(!isUnicaSolicitacao(listaResultadosConsulta))
			{
				for(DataMap itemSolicitacao : listaResultadosConsulta)
				{				
					// These puts write each value back under its own key, so the rows are returned
					// unchanged.
					itemSolicitacao.put("itemSolicitacao", itemSolicitacao.get("itemSolicitacao"));
					itemSolicitacao.put("descricao", itemSolicitacao.get("descricao"));
					listaResultados.add(itemSolicitacao);
				}

				return listaResultados;
			} 
			else
			{
				// For a single item, the returned list holds its document map in place of the item
				// row.
				listaResultados.add(obterDocumentoCertificacao(codSolicitacao, listaResultadosConsulta.get(0).getBigDecimal("itemSolicitacao").toString()));						

				return listaResultados;
			}
		}
		else
		{
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.erro.obter.documento.internet"));
		}
	}


	/**
	 * True only when the list has exactly one row.
	 */
	private boolean isUnicaSolicitacao(List<DataMap> listaResultadosConsulta)
	{
		if(listaResultadosConsulta.size() == 1)
		{
			return true;
		}

		return false;
	}
	
	/**
	 * Returns one item's stored document under "arquivo", with empty placeholders removed. Both
	 * ids arrive as strings, are required, and are bound as given.
	 */
	@Override
	public DataMap obterDocumentoCertificacao(String codSolicitacao, String itemSolicitacao) {
		
		Validacoes.validarCampoObrigatorio(codSolicitacao, "Código da solicitação");
		Validacoes.validarCampoObrigatorio(itemSolicitacao, "Item da solicitação");
		
		StringBuilder consulta = new StringBuilder("select documento as documento ")
				.append("from ly_imagem_Doc ")
				.append("where solicitacao = :codSolicitacao and item_solicitacao = :itemSolicitacao ");
		Map<String, Object> parametrosConsulta = new HashMap<>();
		parametrosConsulta.put("codSolicitacao", codSolicitacao);
		parametrosConsulta.put("itemSolicitacao", itemSolicitacao);
		
		Object arquivoObtido = repositorio.buscaPrimeiroCampoSql(consulta.toString(), parametrosConsulta);
		
		// Only the first column of the first matching row is read; when no image row exists the
		// request fails with the "document unavailable" message instead of returning an empty map.
		if(arquivoObtido != null) {
			DataMap mapComArquivo = new DataMap();
			// removendo tags vazias no formato %%TAG%%
			String arquivoObtidoString = (String) arquivoObtido;
			// Each placeholder of two percent signs, word characters, two percent signs is
			// dropped, so "Nome: %%NOME%% ok" becomes "Nome:  ok"; a placeholder containing a
			// space or hyphen is kept.
			String arquivoSemTagVazia = arquivoObtidoString.replaceAll("[%][%]\\w+[%][%]", "");
			mapComArquivo.put("arquivo", arquivoSemTagVazia);
			return mapComArquivo;
		}else {
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.erro.obter.documento.indisponivel"));
		}
	}

	/**
	 * Filters left null or empty are not applied. Each row is then enriched with costs, financial
	 * data, credit state and charge total, one lookup per row.
	 */
	@Override
	public List<DataMap> listarServicosSolicitadosSecretaria(String codAluno, Long codSolicServico, Long codDocente, String unidadeEnsino, String codUnidadeFisica,
			String codCurso, Date dataInicial, Date dataFinal, String codServico, Boolean periodoCorrespondePagamento, String statusAndamento, Boolean matriculaAtiva, String codUsuario,
			Boolean apenasConsulta) {
		
		DataMap consultaAMap = consultaItensPassoEncerrado(codAluno, codSolicServico, codDocente, unidadeEnsino, codUnidadeFisica, codCurso, dataInicial, dataFinal, codServico, periodoCorrespondePagamento,
				statusAndamento, matriculaAtiva, codUsuario, apenasConsulta);
		
		DataMap consultaBMap = consultaItensComAndamento(codAluno, codSolicServico, codDocente, unidadeEnsino, codUnidadeFisica, codCurso, dataInicial, dataFinal, codServico, periodoCorrespondePagamento,
				statusAndamento, matriculaAtiva, codUsuario, apenasConsulta); 
		
		DataMap consultaCMap = consultaItensSemAndamento(codAluno, codSolicServico, codDocente, unidadeEnsino, codUnidadeFisica, codCurso, dataInicial, dataFinal, codServico, periodoCorrespondePagamento,
				statusAndamento, matriculaAtiva, codUsuario, apenasConsulta);
		
		StringBuilder consultaCompleta = new StringBuilder();
		
		Map<String, Object> parametros = new HashMap<>();
		
		String consultaA = consultaAMap.getString("consultaA").toString();
		DataMap parametrosA = (DataMap) consultaAMap.get("paramsA");
		String consultaB = consultaBMap.getString("consultaB").toString();
		DataMap parametrosB = (DataMap) consultaBMap.get("paramsB");
		String consultaC = consultaCMap.getString("consultaC");
		DataMap parametrosC = (DataMap) consultaCMap.get("paramsC");
		
		// A status of "Pendente" uses only the B and C queries, any closed status uses only A, and
		// an empty status unions all three. The merged parameter maps share names, so a later
		// putAll overwrites an earlier one and equal names must carry equal values.
		if(Validacoes.ehNullOuVazio(statusAndamento)) {				
			// Example: an empty status gives A UNION B UNION C, "Pendente" gives B UNION C, and
			// "Entregue" gives A alone. UNION also drops rows that are identical across the parts.
			consultaCompleta.append(consultaA + " UNION " + consultaB + " UNION " + consultaC);
			parametros.putAll(parametrosA);
			parametros.putAll(parametrosB);
			parametros.putAll(parametrosC);
		}else if ("Indeferido".equalsIgnoreCase(statusAndamento) || 
				"Atendido".equalsIgnoreCase(statusAndamento) || 
				"Deferido".equalsIgnoreCase(statusAndamento) ||
				"Executado".equalsIgnoreCase(statusAndamento) || 
				"Entregue".equalsIgnoreCase(statusAndamento) || 
				"Cancelado".equalsIgnoreCase(statusAndamento) ||
				"Correspondencia".equalsIgnoreCase(statusAndamento)) {
			consultaCompleta.append(consultaA);
			parametros.putAll(parametrosA);
		}else if ("Pendente".equalsIgnoreCase(statusAndamento)) {
			consultaCompleta.append(consultaB + " UNION " + consultaC);
			parametros.putAll(parametrosB);
			parametros.putAll(parametrosC);
		}
		
		// The union is wrapped so each item can be left-joined to its launch item; items without
		// one keep null BOLETO and COBRANCA. Every subquery must return the same columns in the
		// same order for the UNION to line up.
		StringBuilder consultaFinal = new StringBuilder(new StringBuilder()
				.append(" SELECT DISTINCT ")
							.append("   tb_tmp_servicos_solicitados.SOLICITACAO, ")
							.append("   tb_tmp_servicos_solicitados.ITEM_SOLICITACAO, ")
							.append("   tb_tmp_servicos_solicitados.SERVICO, ")
							.append("   tb_tmp_servicos_solicitados.QTD, ")
							.append("   tb_tmp_servicos_solicitados.LANC_DEB, ")
							.append("   tb_tmp_servicos_solicitados.OBS, ")
							.append("   tb_tmp_servicos_solicitados.PROVA_REVISAO, ")
							.append("   tb_tmp_servicos_solicitados.DATA, ")
							.append("   tb_tmp_servicos_solicitados.CODIGO_LANC, ")
							.append("   tb_tmp_servicos_solicitados.CUSTO_UNITARIO, ")
							.append("   tb_tmp_servicos_solicitados.DESCRICAO, ")
							.append("   tb_tmp_servicos_solicitados.RELATORIO, ")
							.append("   tb_tmp_servicos_solicitados.ALUNO, ")
							.append("   tb_tmp_servicos_solicitados.NOME_ALUNO, ")
							.append("   tb_tmp_servicos_solicitados.CURSO, ")
							.append("   tb_tmp_servicos_solicitados.NUM_FUNC, ")
							.append("   tb_tmp_servicos_solicitados.NOME_DOCENTE , ")
							.append("   tb_tmp_servicos_solicitados.GRUPO_RELATORIO, ")
							.append("   tb_tmp_servicos_solicitados.PAGAMENTO_PRE_EXECUCAO, ")
							.append("   tb_tmp_servicos_solicitados.Status, ")
							.append("   tb_tmp_servicos_solicitados.FACULDADE,  ")
							.append("   LY_ITEM_LANC.BOLETO, ")
							.append("  LY_ITEM_LANC.COBRANCA ")
					.append("   FROM ("  + consultaCompleta + ") tb_tmp_servicos_solicitados ")
					.append("LEFT JOIN LY_ITEM_LANC ON ")
					.append("   tb_tmp_servicos_solicitados.LANC_DEB = LY_ITEM_LANC.LANC_DEB  ")
					.append("   ORDER BY tb_tmp_servicos_solicitados.ALUNO, SOLICITACAO, ITEM_SOLICITACAO ")
					.toString());
		
		// Each row is then enriched one at a time, so every row costs several further lookups.
		List<DataMap> servicosSolicitados = repositorio.buscarSqlMap(consultaFinal.toString(), parametros);
			for(DataMap umItem : servicosSolicitados) {
				// QTD is expected to be present on every row, since it is converted to a long
				// here.
				Long qtd = umItem.getBigDecimal("QTD").longValue();
		    	// Only requests without a staff number get their total and unit cost recomputed
		    	// per student; the other rows keep the unit cost from the service table.
		    	if(Validacoes.ehNullOuVazio(umItem.getString("NUM_FUNC"))) {

		    		BigDecimal valorTotalItem = calculaValorTotalItem(umItem.getString("ALUNO"),qtd, umItem.getString("SERVICO"));

		    		umItem.put("valorTotalItem", valorTotalItem);
		    	
		    		ServicoSecretaria servico = repositorio.buscarPorId(umItem.getString("SERVICO"), ServicoSecretaria.class);
		    		umItem.put("CUSTO_UNITARIO", calculaCustoUnitario(umItem.getString("ALUNO"),servico,qtd));
		    	}

		    	Long solicitacao = umItem.getLong("SOLICITACAO");
		    	Long item = umItem.getLong("ITEM_SOLICITACAO");
		    	// obterInformacoesFinanceirasDoItemSolicitacao adds the item's financial keys,
		    	// including the lancDeb read below.
		    	umItem.putAll(servicoFinanceiro.obterInformacoesFinanceirasDoItemSolicitacao(solicitacao, item));
		    	
		    	// The key "lancDeb" differs from the LANC_DEB column and is read after the
		    	// financial data is merged in, so that merge must stay before this lookup.
		    	Long lancDeb = umItem.getLong("lancDeb");
		    	// The payment check is asked for the debit as given, with the short 1 as its
		    	// second argument.
		    	Boolean creditado = servicoPagamento.verificaPagamentoItemSolicitacao(lancDeb, (short)1);
		    	umItem.put("creditado", creditado);
		    	
		    	// COBRANCA is null when the left join found no launch item, and then no charge
		    	// total is added.
		    	if(umItem.getLong("COBRANCA") != null) {
		    		String valorCobranca = servicoItemLancamento.obterSomaValorItemLancamentoPorCobranca(umItem.getLong("COBRANCA")).toString();
		    		umItem.put("valorTotalCobranca", valorCobranca);
		    	}
		    }					
		    
		return servicosSolicitados;
	}

	/**
	 * Builds the query for items whose current step has a closed status, binding only the filters
	 * that were given.
	 */
	private DataMap consultaItensPassoEncerrado(String codAluno, Long codSolicServico, Long codDocente, String unidadeEnsino,
					String codUnidadeFisica, String codCurso, Date dataInicial, Date dataFinal, String codServico,
					Boolean periodoCorrespondePagamento, String filtroStatus, Boolean matriculaAtiva, String codUsuario,
					Boolean apenasConsulta) {
				StringBuilder consulta = new StringBuilder("SELECT ")
				   .append("   LY_ITENS_SOLICIT_SERV.SOLICITACAO, ")
				   .append("   LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO, ")
				   .append("   LY_ITENS_SOLICIT_SERV.SERVICO, ")
				   .append("   LY_ITENS_SOLICIT_SERV.QTD, ")
				   .append("   LY_ITENS_SOLICIT_SERV.LANC_DEB, ")
				   .append("   LY_ITENS_SOLICIT_SERV.OBS, ")
				   .append("   LY_ITENS_SOLICIT_SERV.PROVA_REVISAO, ")
				   .append("   LY_SOLICITACAO_SERV.DATA, ")
				   .append("   LY_TABELA_SERVICOS.CODIGO_LANC, ")
				   .append("   LY_TABELA_SERVICOS.CUSTO_UNITARIO, ")
				   .append("   LY_TABELA_SERVICOS.DESCRICAO, ")
				   .append("   LY_TABELA_SERVICOS.RELATORIO, ")
				   .append("   LY_SOLICITACAO_SERV.ALUNO, ")
				   .append("   VW_ALUNO_LOCK.NOME_COMPL NOME_ALUNO, ")
				   .append("   VW_ALUNO_LOCK.CURSO, ")
				   .append("   LY_SOLICITACAO_SERV.NUM_FUNC, ")
				   .append("   LY_DOCENTE.NOME_COMPL NOME_DOCENTE, ")
				   .append("   LY_TABELA_SERVICOS.GRUPO_RELATORIO, ")
				   .append("   LY_TABELA_SERVICOS.PAGAMENTO_PRE_EXECUCAO, ")
				   .append("   LY_ANDAMENTO.Status, ")
				   .append("   VW_ALUNO_LOCK.FACULDADE ") 
				   .append("FROM   LY_ITENS_SOLICIT_SERV ");	
		
		// A date filter with the period flag set switches the FROM list to bring in LY_ITEM_LANC
		// and LY_LANC_CREDITO. The conditions here, in the BOLETO link below and in the date
		// branch must stay exact opposites, or the SQL references tables it did not declare. When
		// any date is given the flag is unboxed and must not be null.
		if((dataInicial == null && dataFinal == null) || !periodoCorrespondePagamento) {
				consulta.append(", ");	  
		}else {
			consulta.append(" LEFT JOIN LY_ITEM_LANC ON ")
					.append("    LY_ITENS_SOLICIT_SERV.LANC_DEB = LY_ITEM_LANC.LANC_DEB  ,")
					.append("LY_LANC_CREDITO, ");
		}
			   
		   // A course row matches either the student's course or a course whose num_func is the
		   // teacher's.
		   consulta.append(" LY_SOLICITACAO_SERV LEFT JOIN ")
				   .append("   VW_ALUNO_LOCK ON LY_SOLICITACAO_SERV.ALUNO=VW_ALUNO_LOCK.ALUNO ")
				   .append("   LEFT JOIN LY_DOCENTE ON LY_SOLICITACAO_SERV.NUM_FUNC=LY_DOCENTE.NUM_FUNC ")
				   .append("   LEFT JOIN LY_DOCENTE_UNIDADE ON LY_DOCENTE_UNIDADE.NUM_FUNC=LY_DOCENTE.NUM_FUNC ")
				   .append("   LEFT JOIN LY_CURSO ON ")
				   .append("      (VW_ALUNO_LOCK.CURSO=LY_CURSO.CURSO OR ")
				   .append("       LY_DOCENTE_UNIDADE.NUM_FUNC=LY_CURSO.NUM_FUNC), ")
				   .append("   LY_TABELA_SERVICOS, LY_ANDAMENTO, ")
				   .append("   LY_FLUXO_DE_ANDAMENTO LEFT OUTER JOIN LY_FLUXO_DE_USUARIOS ON ")
				   .append("      (LY_FLUXO_DE_ANDAMENTO.SERVICO = LY_FLUXO_DE_USUARIOS.SERVICO ")
				   .append("       AND LY_FLUXO_DE_ANDAMENTO.PASSO = LY_FLUXO_DE_USUARIOS.PASSO) ") 
				   .append("WHERE ")
				   .append("   LY_ITENS_SOLICIT_SERV.SOLICITACAO = LY_ANDAMENTO.SOLICITACAO AND ")
				   .append("   LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO = LY_ANDAMENTO.ITEM_SOLICITACAO AND ")
				   .append("   LY_SOLICITACAO_SERV.SOLICITACAO = LY_ITENS_SOLICIT_SERV.SOLICITACAO AND ")
				   .append("   LY_TABELA_SERVICOS.SERVICO = LY_ITENS_SOLICIT_SERV.SERVICO ");
	
		if((dataInicial != null || dataFinal != null) && periodoCorrespondePagamento) {
			consulta.append(" AND LY_ITEM_LANC.BOLETO = LY_LANC_CREDITO.BOLETO ");
		}			  
		DataMap params = new DataMap();
		// Each optional filter appends its condition and binds its value together, so the SQL text
		// and the parameter map stay in step.
		if(!Validacoes.ehNullOuVazio(codAluno)) {
			consulta.append(" AND LY_SOLICITACAO_SERV.ALUNO = :codAluno ");
			params.put("codAluno", codAluno);
		}
		if(!Validacoes.ehNullOuVazio(codSolicServico)) {
			consulta.append(" AND LY_ITENS_SOLICIT_SERV.SOLICITACAO = :codSolicitacao ");
			params.put("codSolicitacao", codSolicServico);
		}
		if(!Validacoes.ehNullOuVazio(codDocente)) {
			consulta.append(" AND LY_SOLICITACAO_SERV.NUM_FUNC = :codDocente ");
			params.put("codDocente", codDocente);
		}
		if(!Validacoes.ehNullOuVazio(unidadeEnsino)) {
			consulta.append(" AND LY_CURSO.FACULDADE = :codUnidadeDeEnsino ");
			params.put("codUnidadeDeEnsino", unidadeEnsino);
		}
		if(!Validacoes.ehNullOuVazio(codUnidadeFisica)) {
			consulta.append(" AND (VW_ALUNO_LOCK.UNIDADE_FISICA= :codUnidadeFisica OR ")
					.append(" LY_DOCENTE_UNIDADE.FACULDADE=:codUnidadeFisica) ");
			params.put("codUnidadeFisica", codUnidadeFisica);
		}
		if(!Validacoes.ehNullOuVazio(codCurso)) {
			consulta.append(" AND VW_ALUNO_LOCK.CURSO = :codCurso ");
			params.put("codCurso", codCurso);
		}
		
		// With the period flag, dates bound the credit date of the payment; without it they bound
		// the request date. Both ends are inclusive, and each end is optional.
		if((dataInicial != null || dataFinal != null) && periodoCorrespondePagamento){
			if(dataInicial != null) {
				consulta.append(" AND LY_LANC_CREDITO.DT_CREDITO >= :dataInicial ");
				params.put("dataInicial", dataInicial);
			}
			if(dataFinal != null) {
				consulta.append(" AND LY_LANC_CREDITO.DT_CREDITO <= :dataFinal ");
				params.put("dataFinal", dataFinal);
			}
		}else {
			if(dataInicial != null) {
				consulta.append(" AND LY_SOLICITACAO_SERV.DATA >= :dataInicial ");
				params.put("dataInicial", dataInicial);
			}
			if(dataFinal != null) {
				consulta.append(" AND LY_SOLICITACAO_SERV.DATA <= :dataFinal ");
				params.put("dataFinal", dataFinal);
			}
		}
		if(!Validacoes.ehNullOuVazio(codServico)) {
			consulta.append(" AND LY_ITENS_SOLICIT_SERV.SERVICO = :codServico ");
			params.put("codServico", codServico);
		}
		// The bound value is the stored spelling, so a filter given in any letter case still
		// matches.
		if("Atendido".equalsIgnoreCase(filtroStatus)) {
			consulta.append(" AND LY_ANDAMENTO.STATUS = :statusAtendido ");
			params.put("statusAtendido", "Atendido");
		}
		if("Indeferido".equalsIgnoreCase(filtroStatus)) {
			consulta.append(" AND LY_ANDAMENTO.STATUS = :statusIndeferido ");
			params.put("statusIndeferido", "Indeferido");
		}
		if("Deferido".equalsIgnoreCase(filtroStatus)) {
			consulta.append(" AND LY_ANDAMENTO.STATUS = :statusDeferido ");
			params.put("statusDeferido", "Deferido");
		}
		if("Executado".equalsIgnoreCase(filtroStatus)) {
			consulta.append(" AND LY_ANDAMENTO.STATUS = :statusExecutado ");
			params.put("statusExecutado", "Executado");
		}

		if("Entregue".equalsIgnoreCase(filtroStatus)) {
			consulta.append(" AND LY_ANDAMENTO.STATUS = :statusEntregue ");
			params.put("statusEntregue", "Entregue");		
		}

		if("Cancelado".equalsIgnoreCase(filtroStatus)) {
			consulta.append(" AND LY_ANDAMENTO.STATUS = :statusCancelado ");
			params.put("statusCancelado", "Cancelado");
		}
		
		// This one filter covers two stored statuses, sent and received by mail.
		if("Correspondencia".equalsIgnoreCase(filtroStatus)) {
			consulta.append(" AND LY_ANDAMENTO.STATUS in (:statusEnvioCorresp, :statusRecebCorresp) ");
			params.put("statusEnvioCorresp", "Envio Corresp.");
			params.put("statusRecebCorresp", "Receb.Corresp.");
		}
		// An empty filter keeps every closed status, reusing the names bound by the single-status
		// branches; at most one of these branches runs, so the names never clash.
		if(Validacoes.ehNullOuVazio(filtroStatus)) {
			consulta.append(" AND (LY_ANDAMENTO.STATUS = :statusAtendido OR ") 
					.append(" LY_ANDAMENTO.STATUS = :statusIndeferido OR ") 
					.append(" LY_ANDAMENTO.STATUS = :statusDeferido OR ") 
					.append(" LY_ANDAMENTO.STATUS = :statusExecutado OR ") 
					.append(" LY_ANDAMENTO.STATUS = :statusEntregue OR ") 
					.append(" LY_ANDAMENTO.STATUS = :statusCancelado OR ")
					.append(" LY_ANDAMENTO.STATUS = :statusEnvioCorresp OR")
					.append(" LY_ANDAMENTO.STATUS = :statusRecebCorresp) ");
			
			params.put("statusAtendido", "Atendido");
			params.put("statusIndeferido", "Indeferido");
			params.put("statusDeferido", "Deferido");
			params.put("statusExecutado", "Executado");
			params.put("statusEntregue", "Entregue");
			params.put("statusCancelado", "Cancelado");
			params.put("statusEnvioCorresp", "Envio Corresp.");
			params.put("statusRecebCorresp", "Receb.Corresp.");
		}

		// A student counts as active with a "Matriculado" enrollment and no pre-enrollment row.
		// The flag is unboxed and must not be null.
		if(matriculaAtiva) {

			consulta.append(" AND LY_SOLICITACAO_SERV.ALUNO IN ( ")
					.append("SELECT DISTINCT LY_MATRICULA.ALUNO ")
					.append("  FROM LY_MATRICULA ")
					.append("  WHERE NOT EXISTS ")
					.append("     (SELECT * FROM LY_PRE_MATRICULA ")
					.append("      WHERE LY_PRE_MATRICULA.ALUNO=LY_MATRICULA.ALUNO) AND ")
					.append("      LY_MATRICULA.SIT_MATRICULA= :sitMatriculado ")
					.append("      AND LY_MATRICULA.ALUNO=LY_SOLICITACAO_SERV.ALUNO) ");
				    params.put("sitMatriculado", "Matriculado");
		}

		// The user id must resolve to a user, since its privilege flag and sector are read next.
		Hd_usuario usuario = repositorio.buscarPorId(codUsuario, Hd_usuario.class);
			
		// Non-privileged users outside read-only mode see only services open to all sectors, or
		// items whose current step belongs to their own sector.
		if("N".equalsIgnoreCase(usuario.getPrivilegiado()) && !apenasConsulta){
			consulta.append(" AND ((LY_TABELA_SERVICOS.VISUALIZACAO_SETOR = 'N' ")
					.append("AND  LY_ANDAMENTO.SETOR = :setorUsuario) ")
					.append("or (LY_TABELA_SERVICOS.VISUALIZACAO_SETOR = 'S')) ");
			params.put("setorUsuario", usuario.getSetor());
		}

    	// Only the highest step of each item is kept, so each request item shows its current
    	// status rather than its whole history.
    	consulta.append(" AND LY_ANDAMENTO.PASSO IN  ") 
				.append("( SELECT MAX(passo) FROM   ly_andamento a1 ") 
				.append(" Where a1.Solicitacao = ly_itens_solicit_serv.Solicitacao ") 
				.append("                  AND a1.item_solicitacao = ly_itens_solicit_serv.item_solicitacao) ") 
		       .append("AND LY_FLUXO_DE_ANDAMENTO.SERVICO = LY_TABELA_SERVICOS.SERVICO ") 
			   .append("AND LY_FLUXO_DE_ANDAMENTO.PASSO = LY_ANDAMENTO.PASSO ");
		
		DataMap queryEParametros = new DataMap();
		// The builder itself is stored, and the caller reads these exact keys back.
		queryEParametros.put("consultaA", consulta);
		queryEParametros.put("paramsA", params);
		return queryEParametros;
	}

	/**
	 * Builds the query and named parameters for request items that already have progress rows,
	 * returned together in one map. Filters whose values are null or empty are left out.
	 */
	private DataMap consultaItensComAndamento(String codAluno, Long codSolicServico,
			Long codDocente, String unidadeEnsino, String codUnidadeFisica,
			String codCurso, Date dataInicial, Date dataFinal,
			String codServico, Boolean periodoCorrespondePagamento,
			String filtroStatus, Boolean matriculaAtiva, String codUsuario,
			Boolean apenasConsulta) {
		StringBuilder consulta = new StringBuilder(
				"SELECT "
						+ "   LY_ITENS_SOLICIT_SERV.SOLICITACAO, "
						+ "   LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO, "
						+ "   LY_ITENS_SOLICIT_SERV.SERVICO, "
						+ "    LY_ITENS_SOLICIT_SERV.QTD, "
						+ "    LY_ITENS_SOLICIT_SERV.LANC_DEB, "
						+ "   LY_ITENS_SOLICIT_SERV.OBS, "
						+ "    LY_ITENS_SOLICIT_SERV.PROVA_REVISAO, "
						+ "   LY_SOLICITACAO_SERV.DATA, "
						+ "    LY_TABELA_SERVICOS.CODIGO_LANC, "
						+ "   LY_TABELA_SERVICOS.CUSTO_UNITARIO, "
						+ "    LY_TABELA_SERVICOS.DESCRICAO, "
						+ "    LY_TABELA_SERVICOS.RELATORIO, "
						+ "    LY_SOLICITACAO_SERV.ALUNO, "
						+ "   VW_ALUNO_LOCK.NOME_COMPL NOME_ALUNO, "
						+ "   VW_ALUNO_LOCK.CURSO, "
						+ "   LY_SOLICITACAO_SERV.NUM_FUNC, "
						+ "   LY_DOCENTE.NOME_COMPL NOME_DOCENTE, "
						+ "   LY_TABELA_SERVICOS.GRUPO_RELATORIO, "
						+ "    LY_TABELA_SERVICOS.PAGAMENTO_PRE_EXECUCAO, "
						+ "   LY_ANDAMENTO.STATUS, "
						+ "   VW_ALUNO_LOCK.FACULDADE FROM  "
						+ " LY_ITENS_SOLICIT_SERV  ");

		// The payment-period joins end in a trailing comma, so the else branch must supply the
		// comma before the next table. The same condition guards the BOLETO join and the
		// DT_CREDITO filters, and all three must change together.
		if ((dataInicial != null || dataFinal != null)
				&& periodoCorrespondePagamento) {
			consulta.append(" LEFT JOIN LY_ITEM_LANC ON "
					+ "    LY_ITENS_SOLICIT_SERV.LANC_DEB = LY_ITEM_LANC.LANC_DEB ,"
					+ " LY_LANC_CREDITO, ");
		} else {
			consulta.append(", ");
		}

		consulta.append(" LY_SOLICITACAO_SERV "
				+ "  LEFT JOIN VW_ALUNO_LOCK ON "
				+ "(LY_SOLICITACAO_SERV.ALUNO=VW_ALUNO_LOCK.ALUNO) "
				+ "  LEFT JOIN LY_DOCENTE ON "
				+ "(LY_SOLICITACAO_SERV.NUM_FUNC=LY_DOCENTE.NUM_FUNC) "
				+ "  LEFT JOIN LY_DOCENTE_UNIDADE ON "
				+ "(LY_SOLICITACAO_SERV.NUM_FUNC=LY_DOCENTE_UNIDADE.NUM_FUNC)");

		// LY_CURSO is joined only when a unit or course filter is given. The unit filter reads
		// LY_CURSO.FACULDADE and is valid only together with this join.
		if (!Validacoes.ehNullOuVazio(unidadeEnsino)
				|| !Validacoes.ehNullOuVazio(codCurso)) {
			consulta.append(" LEFT JOIN LY_CURSO ON  "
					+ "(VW_ALUNO_LOCK.CURSO=LY_CURSO.CURSO) ");
		}
		consulta.append(" ,LY_TABELA_SERVICOS, "
				+ "  LY_ANDAMENTO, "
				+ "  LY_FLUXO_DE_ANDAMENTO "
				+ "  LEFT OUTER JOIN LY_FLUXO_DE_USUARIOS ON "
				+ "    (LY_FLUXO_DE_ANDAMENTO.SERVICO = LY_FLUXO_DE_USUARIOS.SERVICO AND "
				+ "    LY_FLUXO_DE_ANDAMENTO.PASSO = LY_FLUXO_DE_USUARIOS.PASSO) "
				+ "WHERE "
				+ "   LY_ITENS_SOLICIT_SERV.Solicitacao = LY_SOLICITACAO_SERV.Solicitacao AND "
				+ "   LY_ANDAMENTO.SOLICITACAO = LY_ITENS_SOLICIT_SERV.SOLICITACAO AND "
				+ "   LY_ANDAMENTO.SERVICO = LY_ITENS_SOLICIT_SERV.SERVICO AND "
				+ "   LY_ANDAMENTO.ITEM_SOLICITACAO = LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO AND "
				+ "   LY_TABELA_SERVICOS.SERVICO = LY_ANDAMENTO.SERVICO AND "
				+ "   LY_FLUXO_DE_ANDAMENTO.SERVICO = LY_TABELA_SERVICOS.SERVICO ");

		if ((dataInicial != null || dataFinal != null)
				&& periodoCorrespondePagamento) {
			// LY_LANC_CREDITO enters as a comma join, so this condition is the only link between
			// it and LY_ITEM_LANC.
			consulta.append(" AND LY_ITEM_LANC.BOLETO = LY_LANC_CREDITO.BOLETO ");
		}

		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(codAluno)) {
			consulta.append(" AND LY_SOLICITACAO_SERV.ALUNO = :codAluno ");
			params.put("codAluno", codAluno);
		}

		if (!Validacoes.ehNullOuVazio(codSolicServico)) {
			consulta.append(" AND LY_ITENS_SOLICIT_SERV.SOLICITACAO = :codSolicitacao ");
			params.put("codSolicitacao", codSolicServico);
		}

		if (!Validacoes.ehNullOuVazio(codDocente)) {
			consulta.append(" AND LY_SOLICITACAO_SERV.NUM_FUNC = :codDocente ");
			params.put("codDocente", codDocente);
		}

		if (!Validacoes.ehNullOuVazio(unidadeEnsino)) {
			consulta.append(" AND LY_CURSO.FACULDADE = :codUnidadeDeEnsino ");
			params.put("codUnidadeDeEnsino", unidadeEnsino);
		}

		if (!Validacoes.ehNullOuVazio(codUnidadeFisica)) {
			consulta.append(" AND (VW_ALUNO_LOCK.UNIDADE_FISICA= :codUnidadeFisica OR "
					+ " LY_DOCENTE_UNIDADE.FACULDADE=:codUnidadeFisica) ");
			params.put("codUnidadeFisica", codUnidadeFisica);
		}

		if (!Validacoes.ehNullOuVazio(codCurso)) {
			consulta.append(" AND VW_ALUNO_LOCK.CURSO = :codCurso ");
			params.put("codCurso", codCurso);
		}

		// When the period refers to payment, the dates bound the credit date; otherwise they bound
		// the request date. A missing bound leaves that side open.
		if ((dataInicial != null || dataFinal != null)
				&& periodoCorrespondePagamento) {
			if (dataInicial != null) {
				consulta.append(" AND LY_LANC_CREDITO.DT_CREDITO >= :dataInicial ");
				params.put("dataInicial", dataInicial);
			}

			if (dataFinal != null) {
				consulta.append(" AND LY_LANC_CREDITO.DT_CREDITO <= :dataFinal ");
				params.put("dataFinal", dataFinal);
			}
		} else {
			if (dataInicial != null) {
				consulta.append(" AND LY_SOLICITACAO_SERV.DATA >= :dataInicial ");
				params.put("dataInicial", dataInicial);
			}

			if (dataFinal != null) {
				consulta.append(" AND LY_SOLICITACAO_SERV.DATA <= :dataFinal ");
				params.put("dataFinal", dataFinal);
			}
		}

		if (!Validacoes.ehNullOuVazio(codServico)) {
			consulta.append(" AND LY_ITENS_SOLICIT_SERV.SERVICO = :codServico  ");
			params.put("codServico", codServico);
			// With a service filter, only items whose current status is one of these eight texts
			// are returned. The bound values must match the stored status text exactly.
			consulta.append("AND (LY_ANDAMENTO.STATUS = :statusAtendido OR "
					+ " LY_ANDAMENTO.STATUS = :statusIndeferido OR "
					+ " LY_ANDAMENTO.STATUS = :statusDeferido OR "
					+ " LY_ANDAMENTO.STATUS = :statusExecutado OR "
					+ " LY_ANDAMENTO.STATUS = :statusEntregue OR "
					+ " LY_ANDAMENTO.STATUS = :statusCancelado OR "
					+ " LY_ANDAMENTO.STATUS = :statusEnvioCorresp OR"
					+ " LY_ANDAMENTO.STATUS = :statusRecebCorresp)");
			params.put("statusAtendido", "Atendido");
			params.put("statusIndeferido", "Indeferido");
			params.put("statusDeferido", "Deferido");
			params.put("statusExecutado", "Executado");
			params.put("statusEntregue", "Entregue");
			params.put("statusCancelado", "Cancelado");
			params.put("statusEnvioCorresp", "Envio Corresp.");
			params.put("statusRecebCorresp", "Receb.Corresp.");
		}

		// matriculaAtiva is unboxed here, so it must not be null. periodoCorrespondePagamento is
		// read only when at least one date is set.
		if (matriculaAtiva) {
			consulta.append(" AND LY_SOLICITACAO_SERV.ALUNO IN ( "
					+ "SELECT DISTINCT LY_MATRICULA.ALUNO  "
					+ " FROM LY_MATRICULA  "
					+ " WHERE NOT EXISTS     "
					+ " (SELECT * FROM LY_PRE_MATRICULA      "
					+ " WHERE LY_PRE_MATRICULA.ALUNO=LY_MATRICULA.ALUNO) AND      "
					+ " LY_MATRICULA.SIT_MATRICULA= :sitMatriculado      "
					+ " AND LY_MATRICULA.ALUNO=LY_SOLICITACAO_SERV.ALUNO) ");
			params.put("sitMatriculado", "Matriculado");
		}

		// codUsuario must name an existing user, since its privilege flag and sector are read
		// next.
		Hd_usuario usuario = (Hd_usuario) repositorio.buscarPorId(codUsuario,
				Hd_usuario.class);

		// A null privilege flag fails this test. Only users flagged N, in any case, get the sector
		// and user restriction, and only when apenasConsulta is false.
		if ("N".equalsIgnoreCase(usuario.getPrivilegiado()) && !apenasConsulta) {
			consulta.append(" AND ((LY_TABELA_SERVICOS.VISUALIZACAO_SETOR = 'N' AND "
					+ " LY_ANDAMENTO.PROXIMO_SETOR = :setorUsuario) OR (LY_TABELA_SERVICOS.VISUALIZACAO_SETOR = 'S')) "
					+ " AND (LY_FLUXO_DE_USUARIOS.USUARIO = :codUsuario OR LY_FLUXO_DE_USUARIOS.USUARIO is null) ");
			params.put("setorUsuario", usuario.getSetor());
			params.put("codUsuario", codUsuario);
		}

		// Keeps only each item's highest PASSO row. The parenthesis opened here is closed by
		// whichever branch of the status check below runs, so both branches must close it.
		consulta.append(" AND LY_ANDAMENTO.PASSO IN ("
				+ " SELECT  ULT_PASSO FROM ("
				+ " SELECT  A.SOLICITACAO, A.ITEM_SOLICITACAO, A.STATUS, A.PASSO ULT_PASSO FROM   "
				+ " LY_ANDAMENTO A Where   A.SOLICITACAO = LY_ITENS_SOLICIT_SERV.SOLICITACAO AND    "
				+ " A.SERVICO = LY_ITENS_SOLICIT_SERV.SERVICO AND    "
				+ " A.PASSO = ( SELECT MAX(PASSO) FROM  "
				+ " LY_ANDAMENTO A1 Where  A1.Solicitacao = A.Solicitacao AND   "
				+ " A1.ITEM_SOLICITACAO = A.ITEM_SOLICITACAO) ) TMP_ANDAMENTO ");
		if ("Pendente".equalsIgnoreCase(filtroStatus)) {
			// Closes the step subquery, then keeps as pending only items with fewer progress rows
			// than flow steps. For example, 3 flow steps and 2 rows gives 3 > 2, so the item is
			// kept.
			consulta.append(" WHERE TMP_ANDAMENTO.STATUS <> :statusCancelado )  AND (SELECT COUNT(*) "
					+ " FROM LY_FLUXO_DE_ANDAMENTO "
					+ " WHERE SERVICO = LY_ITENS_SOLICIT_SERV.SERVICO) > "
					+ "   (SELECT COUNT(*) FROM LY_ANDAMENTO "
					+ "    WHERE SERVICO = LY_ITENS_SOLICIT_SERV.SERVICO AND "
					+ "        SOLICITACAO = LY_ITENS_SOLICIT_SERV.SOLICITACAO AND "
					+ "    item_solicitacao=ly_itens_solicit_serv.item_solicitacao) ");
			// statusCancelado may already be bound by the service filter. Both bind the same
			// value, so the second put changes nothing.
			params.put("statusCancelado", "Cancelado");
		} else
			consulta.append(" ) ");

		DataMap queryEParametros = new DataMap();
		// The map holds the StringBuilder itself under consultaB and its parameters under paramsB;
		// consultaItensSemAndamento uses the C keys.
		queryEParametros.put("consultaB", consulta);
		queryEParametros.put("paramsB", params);

		return queryEParametros;
	}

	/**
	 * Builds the query for request items with no progress row yet, matched to step 1 of their
	 * service flow.
	 */
	private DataMap consultaItensSemAndamento(String codAluno, Long codSolicServico,
			Long codDocente, String unidadeEnsino, String codUnidadeFisica,
			String codCurso, Date dataInicial, Date dataFinal,
			String codServico, Boolean periodoCorrespondePagamento,
			String filtroStatus, Boolean matriculaAtiva, String codUsuario,
			Boolean apenasConsulta) {
		// The literal 'não é cancelado' sits where consultaItensComAndamento selects LY_ANDAMENTO.STATUS, so both
		// selects return the same columns in the same order.
		StringBuilder consulta = new StringBuilder(
				"SELECT "
						+ "   LY_ITENS_SOLICIT_SERV.SOLICITACAO, "
						+ "   LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO, "
						+ "   LY_ITENS_SOLICIT_SERV.SERVICO, "
						+ "   LY_ITENS_SOLICIT_SERV.QTD, "
						+ "   LY_ITENS_SOLICIT_SERV.LANC_DEB, "
						+ "   LY_ITENS_SOLICIT_SERV.OBS, "
						+ "   LY_ITENS_SOLICIT_SERV.PROVA_REVISAO, "
						+ "   LY_SOLICITACAO_SERV.DATA, "
						+ "   LY_TABELA_SERVICOS.CODIGO_LANC, "
						+ "   LY_TABELA_SERVICOS.CUSTO_UNITARIO, "
						+ "   LY_TABELA_SERVICOS.DESCRICAO, "
						+ "   LY_TABELA_SERVICOS.RELATORIO, "
						+ "   LY_SOLICITACAO_SERV.ALUNO, "
						+ "   VW_ALUNO_LOCK.NOME_COMPL NOME_ALUNO, "
						+ "   VW_ALUNO_LOCK.CURSO, "
						+ "   LY_SOLICITACAO_SERV.NUM_FUNC, "
						+ "   LY_DOCENTE.NOME_COMPL NOME_DOCENTE, "
						+ "   LY_TABELA_SERVICOS.GRUPO_RELATORIO, "
						+ "   LY_TABELA_SERVICOS.PAGAMENTO_PRE_EXECUCAO, "
						+ "  'não é cancelado', "
						+ " VW_ALUNO_LOCK.FACULDADE FROM  "
						+ " LY_ITENS_SOLICIT_SERV  ");

		if ((dataInicial != null || dataFinal != null)
				&& periodoCorrespondePagamento) {
			consulta.append(" LEFT JOIN LY_ITEM_LANC ON "
					+ "    LY_ITENS_SOLICIT_SERV.LANC_DEB = LY_ITEM_LANC.LANC_DEB ,"
					+ " LY_LANC_CREDITO, ");
		} else {
			consulta.append(", ");
		}

		consulta.append(" LY_SOLICITACAO_SERV "
				+ " LEFT JOIN VW_ALUNO_LOCK ON "
				+ "   LY_SOLICITACAO_SERV.ALUNO = VW_ALUNO_LOCK.ALUNO "
				+ " LEFT JOIN LY_DOCENTE ON "
				+ "   LY_SOLICITACAO_SERV.NUM_FUNC=LY_DOCENTE.NUM_FUNC "
				+ " LEFT JOIN LY_DOCENTE_UNIDADE ON "
				+ "   LY_SOLICITACAO_SERV.NUM_FUNC=LY_DOCENTE_UNIDADE.NUM_FUNC ");

		if (!Validacoes.ehNullOuVazio(unidadeEnsino)
				|| !Validacoes.ehNullOuVazio(codCurso)) {
			// Unlike consultaItensComAndamento, a course row can also match through the teacher's unit record by
			// NUM_FUNC.
			consulta.append(" LEFT JOIN LY_CURSO ON  "
					+ "(VW_ALUNO_LOCK.CURSO=LY_CURSO.CURSO OR LY_DOCENTE_UNIDADE.NUM_FUNC=LY_CURSO.NUM_FUNC) ");
		}
		consulta.append(", LY_TABELA_SERVICOS , "
				+ " LY_FLUXO_DE_ANDAMENTO " + " LEFT OUTER JOIN LY_FLUXO_DE_USUARIOS ON "
				+ "   (LY_FLUXO_DE_ANDAMENTO.SERVICO = LY_FLUXO_DE_USUARIOS.SERVICO AND "
				+ "    LY_FLUXO_DE_ANDAMENTO.PASSO = LY_FLUXO_DE_USUARIOS.PASSO) WHERE "+
				"   LY_ITENS_SOLICIT_SERV.Solicitacao = LY_SOLICITACAO_SERV.Solicitacao AND"+ "   "+
				" LY_TABELA_SERVICOS.SERVICO = LY_ITENS_SOLICIT_SERV.SERVICO ");

		if ((dataInicial != null || dataFinal != null)
				&& periodoCorrespondePagamento) {
			consulta.append(" AND LY_ITEM_LANC.BOLETO = LY_LANC_CREDITO.BOLETO ");
		}

		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(codAluno)) {
			consulta.append(" AND LY_SOLICITACAO_SERV.ALUNO = :codAluno ");
			params.put("codAluno", codAluno);
		}

		if (!Validacoes.ehNullOuVazio(codSolicServico)) {
			consulta.append(" AND LY_ITENS_SOLICIT_SERV.SOLICITACAO = :codSolicitacao ");
			params.put("codSolicitacao", codSolicServico);
		}

		if (!Validacoes.ehNullOuVazio(codDocente)) {
			consulta.append(" AND LY_SOLICITACAO_SERV.NUM_FUNC = :codDocente ");
			params.put("codDocente", codDocente);
		}

		if (!Validacoes.ehNullOuVazio(unidadeEnsino)) {
			consulta.append(" AND LY_CURSO.FACULDADE = :codUnidadeDeEnsino ");
			params.put("codUnidadeDeEnsino", unidadeEnsino);
		}

		if (!Validacoes.ehNullOuVazio(codUnidadeFisica)) {
			consulta.append(" AND (VW_ALUNO_LOCK.UNIDADE_FISICA= :codUnidadeFisica OR "
					+ " LY_DOCENTE_UNIDADE.FACULDADE=:codUnidadeFisica) ");
			params.put("codUnidadeFisica", codUnidadeFisica);
		}

		if (!Validacoes.ehNullOuVazio(codCurso)) {
			consulta.append(" AND VW_ALUNO_LOCK.CURSO = :codCurso ");
			params.put("codCurso", codCurso);
		}

		if ((dataInicial != null || dataFinal != null)
				&& periodoCorrespondePagamento) {
			if (dataInicial != null) {
				consulta.append(" AND LY_LANC_CREDITO.DT_CREDITO >= :dataInicial ");
				params.put("dataInicial", dataInicial);
			}

			if (dataFinal != null) {
				consulta.append(" AND LY_LANC_CREDITO.DT_CREDITO <= :dataFinal ");
				params.put("dataFinal", dataFinal);
			}
		} else {
			if (dataInicial != null) {
				consulta.append(" AND LY_SOLICITACAO_SERV.DATA >= :dataInicial ");
				params.put("dataInicial", dataInicial);
			}

			if (dataFinal != null) {
				consulta.append(" AND LY_SOLICITACAO_SERV.DATA <= :dataFinal ");
				params.put("dataFinal", dataFinal);
			}
		}

		if (!Validacoes.ehNullOuVazio(codServico)) {
			consulta.append(" AND LY_ITENS_SOLICIT_SERV.SERVICO = :codServico ");
			params.put("codServico", codServico);
		}

		/* somente itens que ainda nao possuem andamento */
		consulta.append(" AND not exists " +
				"         ( SELECT 1 " +
				"         from ly_andamento anda " +
				"         where anda.solicitacao = LY_ITENS_SOLICIT_SERV.SOLICITACAO and " +
				"         anda.item_solicitacao = LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO) ");

		if (matriculaAtiva) {
			consulta.append(" AND LY_SOLICITACAO_SERV.ALUNO IN ( "
					+ "SELECT DISTINCT LY_MATRICULA.ALUNO  "
					+ " FROM LY_MATRICULA  "
					+ " WHERE NOT EXISTS     "
					+ " (SELECT * FROM LY_PRE_MATRICULA      "
					+ " WHERE LY_PRE_MATRICULA.ALUNO=LY_MATRICULA.ALUNO) AND      "
					+ " LY_MATRICULA.SIT_MATRICULA= :sitMatriculado      "
					+ " AND LY_MATRICULA.ALUNO=LY_SOLICITACAO_SERV.ALUNO) ");
			params.put("sitMatriculado", "Matriculado");
		}

		// Limiting the flow to step 1 gives one flow row per item and supplies the sector used by
		// the user restriction below.
		consulta.append(" AND LY_FLUXO_DE_ANDAMENTO.SERVICO = LY_TABELA_SERVICOS.SERVICO  AND LY_FLUXO_DE_ANDAMENTO.PASSO = 1 ");

		// Loaded for the same sector and user restriction as in the other two queries.
		Hd_usuario usuario = (Hd_usuario) repositorio.buscarPorId(codUsuario,
				Hd_usuario.class);

		// With no progress row yet, the sector check uses the step-1 flow sector rather than
		// LY_ANDAMENTO.PROXIMO_SETOR as in consultaItensComAndamento.
		if ("N".equalsIgnoreCase(usuario.getPrivilegiado()) && !apenasConsulta) {
			consulta.append(" AND ((LY_TABELA_SERVICOS.VISUALIZACAO_SETOR = 'N' AND "
					+ " LY_FLUXO_DE_ANDAMENTO.SETOR = :setorUsuario ) OR (LY_TABELA_SERVICOS.VISUALIZACAO_SETOR = 'S')) "
					+ " AND (LY_FLUXO_DE_USUARIOS.USUARIO = :codUsuario OR LY_FLUXO_DE_USUARIOS.USUARIO is null) ");
			params.put("setorUsuario", usuario.getSetor());
			params.put("codUsuario", codUsuario);
		}

		// Items here have no progress rows, so the right-hand count is 0. The test keeps any item
		// whose service flow has at least one step; for example, 2 steps gives 2 > 0.
		if ("Pendente".equalsIgnoreCase(filtroStatus)) {
			consulta.append(" AND (SELECT COUNT(*) "
					+ " FROM LY_FLUXO_DE_ANDAMENTO "
					+ " WHERE SERVICO = LY_ITENS_SOLICIT_SERV.SERVICO) > "
					+ "   (SELECT COUNT(*) FROM LY_ANDAMENTO "
					+ "     WHERE SERVICO = LY_ITENS_SOLICIT_SERV.SERVICO AND "
					+ "         SOLICITACAO = LY_ITENS_SOLICIT_SERV.SOLICITACAO AND "
					+ "         item_solicitacao=ly_itens_solicit_serv.item_solicitacao) ");
		}

		DataMap queryEParametros = new DataMap();
		queryEParametros.put("consultaC", consulta);
		queryEParametros.put("paramsC", params);

		return queryEParametros;
	}

    @Override
    public List<DataMap> listarSolicitacaoesNaoPagas(String codSolicitacao, String codAluno, QueryAttributes qry) {
        // Uses the JDBC {oj ...} escape for the outer joins. VALOR_LANCADO and VALOR_FINAL both
        // come from LY_LANC_DEBITO.VALOR, so they start out equal. The base query already has a
        // WHERE, so the filters below are appended with AND.
        StringBuilder consulta = new StringBuilder(
                " SELECT DISTINCT LY_ITENS_SOLICIT_SERV.SOLICITACAO,    LY_SOLICITACAO_SERV.ALUNO,    LY_SOLICITACAO_SERV.DATA,    LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO,    LY_ITENS_SOLICIT_SERV.SERVICO,    LY_ITENS_SOLICIT_SERV.QTD,    LY_ITENS_SOLICIT_SERV.OBS,    LY_ITENS_SOLICIT_SERV.PROVA_REVISAO,    LY_ITENS_SOLICIT_SERV.LANC_DEB,    LY_LANC_DEBITO.VALOR VALOR_LANCADO,    LY_LANC_DEBITO.VALOR VALOR_FINAL,    LY_TABELA_SERVICOS.DESCRICAO,    LY_TABELA_SERVICOS.PRAZO_ENTREGA,    LY_TABELA_SERVICOS.CUSTO_UNITARIO,    LY_TABELA_SERVICOS.REVISAO_PROVA,    LY_TABELA_SERVICOS.CODIGO_LANC,    LY_TABELA_SERVICOS.RELATORIO,    LY_TABELA_SERVICOS.GRUPO_RELATORIO,    LY_TABELA_SERVICOS.PAGAMENTO_PRE_EXECUCAO,    LY_ITEM_LANC.COBRANCA,    LY_ITEM_LANC.BOLETO  FROM    LY_TABELA_SERVICOS, LY_SOLICITACAO_SERV,    {oj LY_ITENS_SOLICIT_SERV LEFT OUTER JOIN LY_LANC_DEBITO      ON LY_ITENS_SOLICIT_SERV.LANC_DEB = LY_LANC_DEBITO.LANC_DEB    LEFT OUTER JOIN LY_ITEM_LANC      ON LY_ITENS_SOLICIT_SERV.LANC_DEB = LY_ITEM_LANC.LANC_DEB }  WHERE     LY_ITENS_SOLICIT_SERV.SOLICITACAO = LY_SOLICITACAO_SERV.SOLICITACAO AND    LY_ITENS_SOLICIT_SERV.SERVICO =LY_TABELA_SERVICOS.SERVICO ");

        Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
        // A null argument means no filter on that column.
        if (codAluno != null) {
            consulta.append(" AND LY_SOLICITACAO_SERV.ALUNO = :codAluno ");
            parametrosConsulta.put("codAluno", codAluno);
        }

        if (codSolicitacao != null) {
            consulta.append(" AND LY_ITENS_SOLICIT_SERV.SOLICITACAO =:solicitacao  ");
            parametrosConsulta.put("solicitacao", codSolicitacao);
        }
        // ORDER BY must be appended after all filters.
        consulta.append(" ORDER BY LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO ");
        // qry is passed to the repository together with the SQL and the filters.
        List<DataMap> solicitacoes = repositorio.buscarSqlMap(consulta.toString(), parametrosConsulta, qry);
        // Filtering happens in memory after the query, so the list can be shorter than any page
        // size requested through qry.
        removerAsSolicitacoesNaoPagas(solicitacoes);

        // Every returned row carries creditado=false.
        for (DataMap umaSolicitacao : solicitacoes) {
            umaSolicitacao.put("creditado", false);
        }
        return solicitacoes;

    }

    /**
     * Drops every row whose debit the payment service reports as paid, so only unpaid rows stay in
     * the list. The returned Boolean is unboxed, so the check must never return null.
     */
    private void removerAsSolicitacoesNaoPagas(List<DataMap> solicitacoes) {
        // Removendo as solicitações já pagas
        for (Iterator<DataMap> iterator = solicitacoes.iterator(); iterator.hasNext();) {
            DataMap umaSolicitacao = iterator.next();             
            // Rows are read by the upper-case column name "LANC_DEB", as selected in
            // listarSolicitacaoesNaoPagas.
            Boolean jaFoiPago = servicoPagamento.verificaPagamentoItemSolicitacao(umaSolicitacao.getLong("LANC_DEB"), (short)1);
            if (jaFoiPago) {
                iterator.remove();
            }
        }
    }

    @Override
    public List<DataMap> listarItensSolicitados(Long codSolicitacao, Long codItem, String codServico, boolean obtemAndamentoAtual) {
        // Left joins keep items whose request, student or course is missing. The join with
        // LY_ANDAMENTO is what repeats rows for each item.
        StringBuilder consulta = new StringBuilder(new StringBuilder("SELECT DISTINCT ")
                .append("i.SERVICO as servico, ")
                .append("i.SOLICITACAO as solicitacao, ")
                .append("i.ITEM_SOLICITACAO as item_solicitacao, ")
                .append("i.DEFERIDO as deferido, ")
                .append("i.LANC_DEB as lanc_deb, ")
                .append("i.OBS as obs, ")
                .append("i.PROVA_REVISAO as prova_revisao, ")
                .append("i.QTD as qtd, ")
                .append("s.ALUNO as aluno, ")
                .append("s.NUM_FUNC as num_func, ")
                .append(obtemAndamentoAtual ? "MAX(an.ANDAMENTO) as andamento_atual, " : "")
                .append("a.NOME_COMPL as nome_compl_aluno, ")
                .append("a.CURSO as curso_aluno, ")
                .append("c.NOME as nome_curso ")
                .append("FROM LY_ITENS_SOLICIT_SERV i ")
                .append("LEFT JOIN LY_SOLICITACAO_SERV s ON s.SOLICITACAO = i.SOLICITACAO ")
                .append("LEFT JOIN LY_ANDAMENTO an ON an.SOLICITACAO = i.SOLICITACAO AND an.ITEM_SOLICITACAO = i.ITEM_SOLICITACAO AND an.SERVICO = i.SERVICO ")
                .append("LEFT JOIN LY_ALUNO a ON a.ALUNO = s.ALUNO ")
                .append("LEFT JOIN LY_CURSO c ON c.CURSO = a.CURSO ").toString());

        Map<String, Object> pars = new HashMap<String, Object>();
        // When no filter is given, no WHERE is emitted and every item is returned. "1 = 1" lets
        // each optional filter start with AND. The WHERE must come before the GROUP BY appended
        // below.
        if (!(codSolicitacao == null && codItem == null && codServico == null)) {
            consulta.append("WHERE 1 = 1 ");
            if (codSolicitacao != null) {
                consulta.append("AND ");
                consulta.append("i.SOLICITACAO = :codSolicitacao ");
                pars.put("codSolicitacao", codSolicitacao);
            }
            if (codItem != null) {
                consulta.append("AND ");
                consulta.append("i.ITEM_SOLICITACAO = :codItem ");
                pars.put("codItem", codItem);
            }
            if (codServico != null) {
                consulta.append("AND ");
                consulta.append("i.SERVICO = :codServico ");
                pars.put("codServico", codServico);
            }
        }
        // The GROUP BY is needed only when MAX(an.ANDAMENTO) is selected. It must list every
        // non-aggregated selected column, in step with the SELECT above. Without the flag,
        // DISTINCT collapses the rows repeated by the LY_ANDAMENTO join instead.
        if (obtemAndamentoAtual) {
            consulta.append("GROUP BY i.SERVICO, i.SOLICITACAO, i.ITEM_SOLICITACAO, i.DEFERIDO, i.LANC_DEB, i.OBS, i.PROVA_REVISAO, i.QTD, s.ALUNO, s.NUM_FUNC, a.NOME_COMPL, a.CURSO, c.NOME ");
        }
        return repositorio.buscarSqlMap(consulta.toString(), pars);
    }
    
    /**
     * Moves a debt to a new financial responsible person. It registers a one-person special plan
     * for the debt, applies that plan to the debit and generates its charges. planoDePagamento
     * supplies the plan settings by key, including anoInicial and mesInicial.
     */
    @Override
    @Transactional
    public void gerarCobrancasDaDividaParaNovoRespFinan(DataMap planoDePagamento, 
                                                        Long lancDebito, 
                                                        String respFinanPriorizar, 
                                                        Date dataVencimento, 
                                                        String codAluno, 
                                                        String codLancamento) {

        // The session id ties the auxiliary plan rows to this connection. The same id must reach
        // every call below, up to the final removal.
        String sessaoId = databaseUtil.getCurrentSPID();

        Short anoInicial = planoDePagamento.getShort("anoInicial");
        Short mesInicial = planoDePagamento.getShort("mesInicial");

        DataMap planoPagamentoResponsavelMap = new DataMap();
        planoPagamentoResponsavelMap.put("lancDeb", lancDebito);
        planoPagamentoResponsavelMap.put("resp", respFinanPriorizar);
        planoPagamentoResponsavelMap.put("anoInicial", anoInicial);
        planoPagamentoResponsavelMap.put("aplicabolsa", planoDePagamento.getBoolean("aplicabolsa"));
        planoPagamentoResponsavelMap.put("aplicabolsaRfprinc", planoDePagamento.getBoolean("aplicabolsaRfprinc"));
        planoPagamentoResponsavelMap.put("desconto", planoDePagamento.getBigDecimal("desconto"));
        planoPagamentoResponsavelMap.put("descPercValor", planoDePagamento.getString("descPercValor"));
        planoPagamentoResponsavelMap.put("dtUltAlt", servicoData.getDataHoraCorrenteDate());
        planoPagamentoResponsavelMap.put("fiador", planoDePagamento.getString("fiador"));
        planoPagamentoResponsavelMap.put("fiador2", planoDePagamento.getString("fiador2"));
        planoPagamentoResponsavelMap.put("mesInicial", mesInicial);
        planoPagamentoResponsavelMap.put("numParcelas", planoDePagamento.getShort("numParcelas"));
        planoPagamentoResponsavelMap.put("numParcelasInsc", planoDePagamento.getShort("numParcelasInsc"));
        planoPagamentoResponsavelMap.put("percententrada", planoDePagamento.getBigDecimal("percententrada"));
        planoPagamentoResponsavelMap.put("rateiaRestanteDivida", planoDePagamento.getBoolean("rateiaRestanteDivida"));
        // Only the day of the due date is kept, e.g. a due date on the 15th gives 15. A day of
        // 1–31 always fits in a short.
        planoPagamentoResponsavelMap.put("diaVencimento", (short) DataUtil.getDia(dataVencimento));
        // The new responsible person takes 100 percent of the debt as the main payer.
        planoPagamentoResponsavelMap.put("percentDividaAluno", 100);
        // o rf passado é definido como rfprincipal ('S')
        planoPagamentoResponsavelMap.put("rfPrincipal", "S");

        // Order matters: the auxiliary plan is registered, then made effective for the debit, and
        // only then are charges generated from it. The auxiliary rows are removed last.
        servicoFinanceiroAuxiliar.cadastrarPlanoPagamentoEspecialAux(sessaoId, planoPagamentoResponsavelMap);
        servicoPlanoDePagamento.efetivaPlanoPagamentoEspecial(sessaoId, lancDebito);

        String grupoEncargo = servicoCobranca.obterGrupoEncargo();

        // anoInicial and mesInicial are the same values stored in the plan above, so the plan and
        // the charges share one start period.
        servicoCobranca.geraCobrancaAlunoDebito(sessaoId, 
                                                    codAluno, 
                                                    respFinanPriorizar, 
                                                    lancDebito, 
                                                    codLancamento, 
                                                    anoInicial, 
                                                    mesInicial, 
                                                    dataVencimento, 
                                                    false, 
                                                    grupoEncargo, 
                                                    null, 
                                                    true, 
                                                    false, 
                                                    null);

        // Only reached when every earlier step returns normally.
        servicoFinanceiroAuxiliar.removerPlanosPagamentoEspecialAux(sessaoId);

    }

    /**
     * Like the four-argument version, but it always adds the current andamento, the number of flow
     * steps, the completion date, the service settings and the credit date.
     */
    @Override
    public List<DataMap> listarItensSolicitados(Long codSolicitacao, Long codItem, String codServico) {
        // DATA_CONCLUSAO is the latest date of an andamento on the service's highest step, and
        // stays null until that step is recorded. NUMPASSOS counts the service's flow rows.
        StringBuilder consulta = new StringBuilder(" SELECT DISTINCT "
                + "  i.SERVICO as servico, "
                + "    i.SOLICITACAO as solicitacao, "
                + "    i.ITEM_SOLICITACAO as item_solicitacao, "
                + "    i.DEFERIDO as deferido, "
                + "    i.LANC_DEB as lanc_deb, "
                + "    i.OBS as obs, "
                + "    i.PROVA_REVISAO as prova_revisao, "
                + "    i.QTD as qtd, "
                + "    s.ALUNO as aluno, "
                + "    s.NUM_FUNC as num_func, "
                + "    MAX(an.ANDAMENTO) as andamento_atual, "
                + "   (SELECT COUNT(1) FROM LY_FLUXO_DE_ANDAMENTO fda WHERE i.SERVICO = fda.SERVICO) AS NUMPASSOS, "
                + "  (SELECT max(DATA) FROM LY_ANDAMENTO a where a.SOLICITACAO = i.SOLICITACAO AND a.ITEM_SOLICITACAO = i.ITEM_SOLICITACAO AND a.SERVICO = i.SERVICO "
                + "  and a.PASSO = (select MAX(F.PASSO) from LY_FLUXO_DE_ANDAMENTO F WHERE a.SERVICO = F.SERVICO))  AS DATA_CONCLUSAO, "
                + "   a.NOME_COMPL as nome_compl_aluno, "
                + "    a.CURSO as curso_aluno, "
                + "    ser.PRAZO_ENTREGA, "
                + "   ser.GRUPO_RELATORIO, "
                + "   ser.PAGAMENTO_PRE_EXECUCAO, "
                + "   ser.RELATORIO, "
                + "   lc.DT_CREDITO, "
                + "   c.NOME as nome_curso "
                + "    FROM LY_ITENS_SOLICIT_SERV i "
                + "     inner join LY_TABELA_SERVICOS ser on i.SERVICO = ser.SERVICO "
                + "   left join LY_ITEM_LANC il on il.LANC_DEB = i.LANC_DEB "
                + "   left join LY_ITEM_CRED ic on ic.COBRANCA = il.COBRANCA "
                + "   left join LY_LANC_CREDITO lc on lc.LANC_CRED = ic.LANC_CRED "
                + "   LEFT JOIN LY_SOLICITACAO_SERV s ON s.SOLICITACAO = i.SOLICITACAO "
                + "    LEFT JOIN LY_ANDAMENTO an ON an.SOLICITACAO = i.SOLICITACAO AND an.ITEM_SOLICITACAO = i.ITEM_SOLICITACAO AND an.SERVICO = i.SERVICO "
                + "     LEFT JOIN LY_ALUNO a ON a.ALUNO = s.ALUNO "
                + "     LEFT JOIN LY_CURSO c ON c.CURSO = a.CURSO "
                + "  ");

        Map<String, Object> pars = new HashMap<String, Object>();
        if (!(codSolicitacao == null && codItem == null && codServico == null)) {
            consulta.append("WHERE 1 = 1 ");
            if (codSolicitacao != null) {
                consulta.append("AND ");
                consulta.append("i.SOLICITACAO = :codSolicitacao ");
                pars.put("codSolicitacao", codSolicitacao);
            }
            if (codItem != null) {
                consulta.append("AND ");
                consulta.append("i.ITEM_SOLICITACAO = :codItem ");
                pars.put("codItem", codItem);
            }
            if (codServico != null) {
                consulta.append("AND ");
                consulta.append("i.SERVICO = :codServico ");
                pars.put("codServico", codServico);
            }
        }
        // MAX is always selected here, so the GROUP BY is unconditional and must list every
        // non-aggregated column. DT_CREDITO is grouped, so an item with several credit dates
        // yields one row per date. The leading space keeps it apart from the last filter.
        consulta.append(" GROUP BY i.SERVICO, i.SOLICITACAO, i.ITEM_SOLICITACAO, i.DEFERIDO, "
                + "    i.LANC_DEB, i.OBS, i.PROVA_REVISAO, i.QTD, s.ALUNO, "
                + "    s.NUM_FUNC, a.NOME_COMPL, a.CURSO, c.NOME, ser.GRUPO_RELATORIO, ser.PAGAMENTO_PRE_EXECUCAO, "
                + "    ser.RELATORIO, lc.DT_CREDITO, ser.PRAZO_ENTREGA");
        return repositorio.buscarSqlMap(consulta.toString(), pars);
    }

    @Override
    public List<DataMap> listarSolicitacoesServicos(Long codSolicitacao,
                                                    Long codItem, 
                                                    String codServico, 
                                                    String codAluno, 
                                                    Date dataInicio, 
                                                    Date dataFim, 
                                                    List<String> listaCodigosServicos, 
                                                    Boolean servicoExecutado, 
                                                    String codigoParametroLike, 
                                                    QueryAttributes queryAttributes) {
        // Selects request headers only. Every condition on items is expressed with EXISTS, so each
        // request appears once.
        String consulta = "SELECT DISTINCT s.SOLICITACAO as solicitacao, s.ALUNO as aluno, s.NUM_FUNC as num_func, s.DATA as data, s.ATENDIMENTO as atendimento, s.OBS as obs, s.USUARIO as usuario FROM LY_SOLICITACAO_SERV s ";

        Map<String, Object> pars = new HashMap<String, Object>();
        // An empty code list counts as absent. When every filter is absent, no WHERE is added and
        // all requests are returned.
        if (!(codSolicitacao == null && codItem == null && codServico == null && codAluno == null && dataInicio
                == null && dataFim == null && (listaCodigosServicos == null || listaCodigosServicos.isEmpty()) && servicoExecutado == null
                && codigoParametroLike == null)) {
            consulta += "WHERE 1 = 1 ";
            if (codSolicitacao != null) {
                consulta += "AND s.SOLICITACAO = :codSolicitacao ";
                pars.put("codSolicitacao", codSolicitacao);
            }

            if (codItem != null) {
                // The item filters use EXISTS, so a request with several matching items still
                // yields one row.
                consulta += "AND EXISTS (SELECT 1 FROM LY_ITENS_SOLICIT_SERV i WHERE i.SOLICITACAO = s.SOLICITACAO AND i.ITEM_SOLICITACAO = :codItem) ";
                pars.put("codItem", codItem);
            }
            if (codServico != null) {
                consulta += "AND EXISTS (SELECT 1 FROM LY_ITENS_SOLICIT_SERV i WHERE i.SOLICITACAO = s.SOLICITACAO AND i.SERVICO = :codServico) ";
                pars.put("codServico", codServico);
            }
            if (codAluno != null) {
                consulta += "AND s.ALUNO = :codAluno ";
                pars.put("codAluno", codAluno);
            }
            if (dataInicio != null) {
                consulta += "AND s.DATA >= :dataInicio ";
                pars.put("dataInicio", dataInicio);
            }
            if (dataFim != null) {
                consulta += "AND s.DATA <= :dataFim ";
                pars.put("dataFim", dataFim);
            }
            if (listaCodigosServicos != null && !listaCodigosServicos.isEmpty()) {
                // cada código vira um parâmetro nomeado próprio
                String itensString = null;
                // Builds one named parameter per code, e.g. ["A","B"] gives ":codigoServico0,
                // :codigoServico1" with codigoServico0=A and codigoServico1=B. This loop only runs
                // for a non-empty list, so the IN list is never empty.
                for (int i = 0; i < listaCodigosServicos.size(); i++) {
                    if (i == 0) {
                        itensString = ":codigoServico" + i;
                    } else {
                        itensString += ", :codigoServico" + i;
                    }
                    pars.put("codigoServico" + i, listaCodigosServicos.get(i));
                }
                consulta += "AND EXISTS (SELECT 1 FROM LY_ITENS_SOLICIT_SERV i WHERE i.SOLICITACAO = s.SOLICITACAO AND i.SERVICO in (" + itensString + ")) ";
            }
            if (servicoExecutado != null) {
                if (servicoExecutado) {
                    // Matches a request if at least one of its items has an 'Executado' step. The
                    // false branch below matches if at least one item has no step or a
                    // non-'Executado' step, so one request with mixed items can match both
                    // branches.
                    consulta += "AND EXISTS (SELECT 1 FROM LY_ITENS_SOLICIT_SERV i LEFT JOIN LY_ANDAMENTO an ON an.SOLICITACAO = i.SOLICITACAO AND an.ITEM_SOLICITACAO = i.ITEM_SOLICITACAO AND an.SERVICO = i.SERVICO WHERE i.SOLICITACAO = s.SOLICITACAO AND an.STATUS is not null AND an.STATUS = 'Executado') ";
                } else {
                    consulta += "AND EXISTS (SELECT 1 FROM LY_ITENS_SOLICIT_SERV i "
                            + "            LEFT JOIN LY_ANDAMENTO an ON an.SOLICITACAO = i.SOLICITACAO "
                            + "                               AND an.ITEM_SOLICITACAO = i.ITEM_SOLICITACAO "
                            + "                               AND an.SERVICO = i.SERVICO "
                            + "            WHERE i.SOLICITACAO = s.SOLICITACAO AND (an.STATUS is null OR an.STATUS <> 'Executado')) ";
                }
            }
            if (codigoParametroLike != null) {
                consulta += "AND EXISTS (SELECT 1 FROM LY_ITENS_SOLICIT_SERV i "
                        + "            LEFT JOIN LY_DETALHES_SOLICIT d ON d.SOLICITACAO = i.SOLICITACAO "
                        + "                                      AND d.ITEM_SOLICITACAO = i.ITEM_SOLICITACAO "
                        + "                                      AND d.SERVICO = i.SERVICO "
                        + "            WHERE i.SOLICITACAO = s.SOLICITACAO AND d.PARAMETRO LIKE :codigoParametroLike) ";

                // Wrapped in % on both sides for a substring match, e.g. "abc" becomes "%abc%". A
                // % or _ inside the input also acts as a wildcard.
                pars.put("codigoParametroLike", "%" + codigoParametroLike + "%");
            }
        }
        // A null queryAttributes uses the overload without it.
        if (queryAttributes == null) {
            return repositorio.buscarSqlMap(consulta, pars);
        } else {
            return repositorio.buscarSqlMap(consulta, pars, queryAttributes);
        }
    }

    @Override
    public List<DataMap> listarItensDaSolicitacaoDoAluno(Long numeroSolicitacao, String codAluno) {

        // Both arguments are required and are checked before any query runs.
        Validacoes.validarCampoObrigatorio(numeroSolicitacao, "Número da Solicitação");
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAluno", codAluno);
        params.put("numeroSolicitacao", numeroSolicitacao);

        // The join on s.ALUNO limits results to items of a request owned by this student. Someone
        // else's request gives an empty list. valor is the service's unit cost, not multiplied by
        // QTD.
        String query = " SELECT DISTINCT i.SERVICO as servico, "
                + "                 i.ITEM_SOLICITACAO as item_solicitacao, "
                + "                 ts.custo_unitario as valor "
                + " FROM LY_ITENS_SOLICIT_SERV i "
                + " INNER JOIN LY_SOLICITACAO_SERV s ON s.SOLICITACAO = i.SOLICITACAO "
                + " INNER JOIN LY_TABELA_SERVICOS ts ON ts.SERVICO = i.SERVICO "
                + " WHERE i.SOLICITACAO = :numeroSolicitacao "
                + "   AND s.ALUNO = :codAluno ";
        return repositorio.buscarSqlMap(query, params);

    }

    @Override
    public List<DataMap> listarDetalhesDoItemSolicitacaoDoServico(Long numeroSolicitacao, 
                                                                    Long codItemSolicitacao, 
                                                                    String codServico) {

        // All three keys are required, so a single item's details are returned.
        Validacoes.validarCampoObrigatorio(numeroSolicitacao, "Número da Solicitação");
        Validacoes.validarCampoObrigatorio(codItemSolicitacao, "Código do Item da Solicitação");
        Validacoes.validarCampoObrigatorio(codServico, "Código do Serviço");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("numeroSolicitacao", numeroSolicitacao);
        params.put("codItemSolicitacao", codItemSolicitacao);
        params.put("codServico", codServico);

        // DISTINCT drops repeated value and parameter pairs of the same item.
        String query = " SELECT DISTINCT d.VALOR as valor, "
                + "                            d.PARAMETRO as parametro "
                + " FROM LY_DETALHES_SOLICIT d "
                + " WHERE d.SOLICITACAO = :numeroSolicitacao "
                + "   AND d.ITEM_SOLICITACAO = :codItemSolicitacao "
                + "   AND d.SERVICO = :codServico ";
        return repositorio.buscarSqlMap(query, params);

    }

	/**
	 * Lists rows from the service table filtered by any of: services already requested by a
	 * student, code, web availability, teaching-unit restriction, excluded codes and launch codes.
	 * It then hides services blocked for the student and can page the result.
	 */
	@Override
	public List<DataMap> listarServicosSolicitaveis(String codAluno, String codServico, Boolean solicitavelViaWeb, PaginacaoTD paginacaoTD, String restringePorUnidadeEnsino, List<String> excetoCodigosServico, List<String> codigosLancamento) {
		final StringBuilder consulta = new StringBuilder("SELECT DISTINCT ")
					.append("  t.SERVICO as servico, ")
 				    .append("  t.CODIGO_LANC as imprime_via_web, ")
 					.append("  t.DESCRICAO as descricao, ")
                    .append("  t.CUSTO_UNITARIO as custo_unitario, ")
                    .append("  t.NUM_SOLICIT_NAO_PAGAS as num_solicit_nao_pagas, ")
                    .append("  t.SOLICITAVEL as solicitavel, ")
                    .append("  t.SISTEMA as sistema, ")
					.append("  t.GRUPO_RELATORIO as grupo_relatorio, ")
                    .append("  t.RELATORIO as relatorio, ")
                    .append("  t.REVISAO_PROVA as revisao_prova, ")
                    .append("  t.PRAZO_ENTREGA as prazo_entrega, ")
                    .append("  t.PAGAMENTO_PRE_EXECUCAO as pagamento_pre_execucao, ")
                    .append("  t.IMPRIME_VIA_WEB as imprime_via_web, ")
                    .append("  t.SOLICITAVEL_WEB as solicitavel_web, ")
                    .append("  t.TIPO_SERVICO as tipo_servico, ")
                    .append("  t.MAX_QTDE_SOLIC as max_qtde_solic, ")
                    .append("  t.EXIGE_AUTORIZACAO as exige_autorizacao, ")
                    .append("  t.REFAZ_CONTRATO as refaz_contrato, ")
                    .append("  t.ALUNO as aluno, ")
                    .append("  t.DOCENTE as docente, ")
                    .append("  t.OBS_VISIVEL as obs_visivel, ")
                    .append("  t.VISUALIZACAO_SETOR as visualizacao_setor, ")
                    .append("  t.PRAZO_CANCELAMENTO as prazo_cancelamento ")
				.append(" FROM LY_TABELA_SERVICOS t ");

		final Map<String, Object> pars = new HashMap<String, Object>();
		// WHERE is only added when at least one filter is present. Empty lists count as absent. "1
		// = 1" lets every following filter start with AND.
		if(codAluno != null || codServico != null || solicitavelViaWeb != null || restringePorUnidadeEnsino != null || (excetoCodigosServico != null && !excetoCodigosServico.isEmpty()) || (codigosLancamento != null && !codigosLancamento.isEmpty())) {
			consulta.append("WHERE 1 = 1 ");
			if(codAluno != null) {
				consulta.append("AND ");
				// codAluno limits the list to services this student has requested before. It does
				// not mean the services offered to them.
				consulta.append("EXISTS (SELECT 1 FROM LY_ITENS_SOLICIT_SERV i INNER JOIN LY_SOLICITACAO_SERV s ON s.SOLICITACAO = i.SOLICITACAO WHERE i.SERVICO = t.SERVICO AND s.ALUNO = :codAluno) ");
				pars.put("codAluno", codAluno);
			}
			if(codServico != null) {
				consulta.append("AND ");
				consulta.append("t.SERVICO = :codServico ");
				pars.put("codServico", codServico);
			}
			if(solicitavelViaWeb != null) {
				consulta.append("AND ");
				if(solicitavelViaWeb) {
					consulta.append("t.SOLICITAVEL_WEB = 'S' ");
				} else {
					// False also matches rows where SOLICITAVEL_WEB is null, so null is treated as
					// not requestable via web.
					consulta.append("(t.SOLICITAVEL_WEB = 'N' OR t.SOLICITAVEL_WEB is null) ");
				}
			}
			if(restringePorUnidadeEnsino != null) {
				// With a unit restriction, the service code must appear in ITEMTABELA table
				// Restringe_Serv_Unid, with the given unit as the item.
				consulta.append(" AND exists (select 1 from ITEMTABELA it where it.TAB = 'Restringe_Serv_Unid' and it.DESCR = t.SERVICO and it.ITEM = :restringePorUnidadeEnsino ) ");
				pars.put("restringePorUnidadeEnsino", restringePorUnidadeEnsino);
			}
			if(excetoCodigosServico != null && !excetoCodigosServico.isEmpty()){
				// cria uma lista separada por virgulas para add a condicao "NOT IN(..."
				String itensString = null;
				// Builds a quoted list with single quotes doubled, e.g. ["A1", "B'2"] gives 'A1',
				// 'B''2'. A null element becomes the text 'null'.
				for(int i = 0; i < excetoCodigosServico.size(); i++){
					if(i == 0){
						itensString = "'" + String.valueOf(excetoCodigosServico.get(i)).replace("'", "''") + "'";
					}else{
						itensString += ", '" + String.valueOf(excetoCodigosServico.get(i)).replace("'", "''") + "'";
					}
				}
				consulta.append("AND t.SERVICO NOT IN (" + itensString + ") ");
			}
			
			if(codigosLancamento != null && !codigosLancamento.isEmpty()){
				// cria uma lista separada por virgulas para add a condicao "IN(..."
				String itensString = null;
				for(int i = 0; i < codigosLancamento.size(); i++){
					if(i == 0){
						itensString = "'" + String.valueOf(codigosLancamento.get(i)).replace("'", "''") + "'";
					}else{
						itensString += ", '" + String.valueOf(codigosLancamento.get(i)).replace("'", "''") + "'";
					}
				}
				// The launch codes are quoted the same way as the excluded codes above.
				consulta.append("AND t.CODIGO_LANC IN (" + itensString + ") ");
			}
		}

		final List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);
		
		//Verifica se o servico da solicitacao nao esta com visibilidade bloqueada para o Aluno
		//por causa de solicitacoes antigas invisiveis.
		if(!Validacoes.ehNullOuVazio(codAluno)){
			List<DataMap> listaVisibilidade = servicoEvento.verValEvento15(TipoEvento.Evento15, codAluno);
			// The iterator is used so hidden services can be removed while the result list is
			// being walked.
			for(Iterator<DataMap> i = resultado.iterator(); i.hasNext();){
				DataMap mapServico = i.next();
				for(DataMap mapVisibilidade : listaVisibilidade){
					// Each visibility map is keyed by service code. A value of "N" hides that
					// service from this student, and any other value or a missing key keeps it.
					String visivel = (String) mapVisibilidade.get((String) mapServico.get("servico"));
					if(visivel != null && visivel.equals("N")) i.remove();
				}
			}
		}
		
		// A null or empty result is returned as is. Otherwise rows are copied from getInicio() up
		// to, but not including, getTotal().
		if(paginacaoTD != null) {
			final List<DataMap> resultadoPaginado = new ArrayList<DataMap>();
			if(resultado == null || resultado.isEmpty()) {
				return resultado;
			}

			// getTotal works as an end index: start 10 and total 20 give rows 10 to 19. It must
			// not exceed the size of the filtered list.
			for(int j = paginacaoTD.getInicio(); j < paginacaoTD.getTotal(); j++) {
				resultadoPaginado.add(resultado.get(j));
			}
			return resultadoPaginado;
		} else {
			return resultado;
		}
	}

	@Override
	public DataMap obterDadosPassoAtualItemSolicitado(Long codAndamento) {
		// Fails before querying when the code is null.
		Validacoes.validarCampoObrigatorio(codAndamento, "Código do Andamento");
		
		// Returns the step, status and next step of one andamento.
		final String consulta = "SELECT "
									+ "an.PASSO as passo_atual, "
									+ "an.STATUS as status_atual, "
									+ "fa.PROX_PASSO as prox_passo "
								+ "FROM LY_ANDAMENTO an "
								+ "INNER JOIN LY_FLUXO_DE_ANDAMENTO fa ON fa.SERVICO = an.SERVICO AND fa.PASSO = an.PASSO "
								+ "WHERE an.ANDAMENTO = :codAndamento ";
		
		final Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAndamento", codAndamento);
		
		// The inner join means an andamento whose step is missing from LY_FLUXO_DE_ANDAMENTO
		// yields no row.
		return repositorio.buscaResultadoUnicoSql(consulta, pars);
	}
	
	//Retorna o status do último andamento do item da solicitação
	@Override
	public String obterStatusDoUltimoAndamento(Long codSolicitacao, Long codItemSolicitacao, String codServico) {
		Validacoes.validarCampoObrigatorio(codSolicitacao, "Código da Solicitação");
		Validacoes.validarCampoObrigatorio(codItemSolicitacao, "Código do Item da Solicitação");
		Validacoes.validarCampoObrigatorio(codServico, "Código do Serviço");
		
		// Rows are ordered newest date first, so the first row's status is the latest andamento.
		// Andamentos with equal dates have no defined order among them.
		final String consulta = "SELECT "
									+ "an.STATUS as status "
								+ "FROM LY_ANDAMENTO an "
								+ "WHERE "
								+ "     an.SOLICITACAO = :codSolicitacao "
								+ "       AND an.ITEM_SOLICITACAO = :codItemSolicitacao "
								+ "       AND an.SERVICO = :codServico "
								+ "ORDER BY an.DATA DESC ";
		
		final Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codSolicitacao", codSolicitacao);
		pars.put("codItemSolicitacao", codItemSolicitacao);
		pars.put("codServico", codServico);
		
		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, pars);
		
		// Null when the item has no andamento at all.
		return itemMap != null ? itemMap.getString("status") : null;
	}

	@Override
	public boolean existeDebitoPendenteParaItemSolicitacao(String codServico, Long codSolicitacao, Long codItemSolicitacao, BigDecimal valorServico) {
		//O serviço precisa ser pré pago ?
		final String consultaPrePago = "SELECT "
											+ "PAGAMENTO_PRE_EXECUCAO "
									  + "FROM LY_TABELA_SERVICOS "
									  + "WHERE SERVICO = :codServico ";
		final Map<String, Object> paramsPrePago = new HashMap<String, Object>();
		paramsPrePago.put("codServico", codServico); 
		
		// The cast expects the driver to return a Character for this column. A String here would
		// throw ClassCastException.
		final Character precisaPagamento = (Character) repositorio.buscaPrimeiroCampoSql(consultaPrePago, paramsPrePago);
		
		// Only pre-paid services ("S", any case) can have a pending debit. An unknown service or a
		// null flag yields false.
		if(precisaPagamento != null && "S".equalsIgnoreCase(precisaPagamento.toString())) {
			//Verificar o debito associado a pendencia do item da solicitação.
			final String consultaDebito = "SELECT "
										   +"LANC_DEB as debitoGerado "
										   + "FROM LY_ITENS_SOLICIT_SERV "
										   + "WHERE SOLICITACAO = :codSolicitacao "
										   + "and ITEM_SOLICITACAO = :codItemSolicitacao ";
			final Map<String, Object> paramsDebito = new HashMap<String, Object>();
			paramsDebito.put("codSolicitacao", codSolicitacao);
			paramsDebito.put("codItemSolicitacao", codItemSolicitacao);
			final BigDecimal debitoGerado = (BigDecimal) repositorio.buscaPrimeiroCampoSql(consultaDebito, paramsDebito);
			// For a positive value, the item is pending when no debit was generated or the debit
			// has a discount. For zero or negative, a missing debit means nothing is pending. In
			// every other case it is pending unless the debit is paid. valorServico must not be
			// null.
			if(valorServico.compareTo(BigDecimal.ZERO)>0) {
				if(debitoGerado==null) {
					return true;
				} else if(existeDescontoNoDebito(debitoGerado.longValue())) {
					return true;
				}
			} else if(debitoGerado==null) {
				return false;
			}

			//Tem o debito pago ?
			return !isDebitoPago(debitoGerado.longValue());
		}

		return false;
	}

	/**
	 * True only for a post-paid service ('N') when the student has a current period plan. Prepaid
	 * services, unknown services and a null flag all give false.
	 */
	@Override
	public boolean existePlanoPagamentoPeriodoParaItemSolicitacaoPosPago(String codServico, String codAluno) {
		//O serviço precisa ser pós pago ?
		final String query = "SELECT "
									+ "PAGAMENTO_PRE_EXECUCAO "
							+ "FROM LY_TABELA_SERVICOS "
							+ "WHERE SERVICO = :codServico ";

		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("codServico", codServico);

		final Character prePago = (Character) repositorio.buscaPrimeiroCampoSql(query, params);

		//N -> Pós-Pago
		//Verifica se o aluno possui plano de pagamento para o período letivo corrente.
		if(prePago != null && "N".equalsIgnoreCase(prePago.toString())) {
			final DataMap planoPgtoPeriodoMap = servicoPlanoDePagamento.buscaPeriodoLetivoAluno(codAluno);
			return planoPgtoPeriodoMap != null && !planoPgtoPeriodoMap.isEmpty();
		}

		return false;
	}

	/**
	 * Returns all columns of the service's parameter rows, with no set order.
	 */
	@Override
	public List<DataMap> listarParametrosServicos(String codServico) {
		Validacoes.validarCampoObrigatorio(codServico, "Código do Serviço");
		
		final String consulta = " select * from LY_PARAMETROS_SERVICOS where servico = :codServico ";
		
		final Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codServico", codServico);
		
		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}

	/**
	 * Returns all columns of the documents required by the service, with no set order.
	 */
	@Override
	public List<DataMap> listarDocumentosNecessarios(String codServico) {
		Validacoes.validarCampoObrigatorio(codServico, "Código do Serviço");
		
		final String consulta = " select * from LY_DOCUMENTOS_NECESSARIOS where servico = :codServico ";
		
		final Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codServico", codServico);
		
		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}
	
	/**
	 * Returns the documents delivered for one item. The service code is checked first, then
	 * request and item.
	 */
	@Override
	public List<DataMap> listarDocumentosEntregues(Long solicitacao, Long item, String codServico) {
		Validacoes.validarCampoObrigatorio(codServico, "Código do Serviço");
		Validacoes.validarCampoObrigatorio(solicitacao, "Código da Solicitação");
		Validacoes.validarCampoObrigatorio(item, "Código do Item");
		
		final String consulta = " select * from LY_DOCUMENTOS_ENTREGUES where servico = :codServico and solicitacao = :solicitacao and item_solicitacao = :item ";
		
		final Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codServico", codServico);
		pars.put("solicitacao", solicitacao);
		pars.put("item", item);
		
		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}

	private boolean existeDescontoNoDebito(Long codDebito) {
		StringBuilder query = new StringBuilder();
		query.append("   Select distinct 'S' from ly_desconto_debito where lanc_deb = :codDebito ");

		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("codDebito", codDebito);

		final String retorno = (String) repositorio.buscaPrimeiroCampoSql(query.toString(), params);

		// DISTINCT returns at most one 'S', so one or more discount rows on the debit give true.
		return retorno!=null && "S".equalsIgnoreCase(retorno.toString());
	}
	
	@Override
	public void alterarObservacaoDaSolicitacaoDeServico(DataMap solicitacaoMap) {
		Long codSolicitacao = solicitacaoMap.getLong("solicitacao");
		Long codItemSolicitacao = solicitacaoMap.getLong("itemSolicitacao");
		String observacao = solicitacaoMap.getString("observacao");
		String servico = solicitacaoMap.getString("servico");

		// The length limit is checked before the required keys. A null or empty observation passes
		// and is written as is.
		if(!Validacoes.ehNullOuVazio(observacao) && observacao.length() > 7000) {
			throw new LyceumException(MensagemLyceum.get("aonline.secretariaVirtual.obs.quantidade.caracteres.maior.que.permitido"));
		}
		
		Validacoes.validarCampoObrigatorio(codSolicitacao, "Código da Solicitação");
		Validacoes.validarCampoObrigatorio(codItemSolicitacao, "Item da Solicitação");
		Validacoes.validarCampoObrigatorio(servico, "Serviço da Solicitação");
		
		// The service code is part of the WHERE, so a service that does not match the item updates
		// no row.
		final String query = "UPDATE LY_ITENS_SOLICIT_SERV SET OBS = :observacao WHERE SOLICITACAO = :solicitacao AND ITEM_SOLICITACAO = :itemSolicitacao AND SERVICO = :servico";

		DataMap params = new DataMap();
		params.put("solicitacao", codSolicitacao);
		params.put("itemSolicitacao", codItemSolicitacao);
		params.put("servico", servico);
		params.put("observacao", observacao);

		repositorio.executaSQL(query,params);
	}
		
	@Override
	public void alterarComentarioAndamento(DataMap andamentoMap) {
		Long andamento = andamentoMap.getLong("andamento");
		String comentario = andamentoMap.getString("comentario");

		// The 2000-character limit applies only to a non-empty comment. An empty one is written as
		// is.
		if(!Validacoes.ehNullOuVazio(comentario) && comentario.length() > 2000) {
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.efetuar.andamento.comentarios.qtd.caracteres.superior.limite"));
		}
		
		Validacoes.validarCampoObrigatorio(andamento, "Código do Andamento");
		
		final String query = "UPDATE LY_ANDAMENTO SET COMENTARIO = :comentario WHERE ANDAMENTO = :andamento ";

		DataMap params = new DataMap();
		params.put("andamento", andamento);
		params.put("comentario", comentario);

		// A null comment is written as null, clearing the stored comment.
		repositorio.executaSQL(query,params);
	}
	
	/**
	 * Runs the given SQL with the given parameters unchanged.
	 */
	@Override
	public List<DataMap> buscaSQL(String sql, DataMap pars) {
		return repositorio.buscarSqlMap(sql, pars);
	}
	
	/**
	 * Calls a stored-procedure wrapper class by name. It builds its nested Params class through
	 * reflection, calls the matching setters and returns the Params object holding the outputs.
	 * Any failure becomes a LyceumException naming the procedure.
	 */
	@Override
	public Object chamaProcedure(String nomeProcedure,HashMap<String, Object> pars) {
		try {
	        // The nested Params class is resolved by procedure name. Each map key is matched to a
	        // setter "set" + key with exact case, and keys without a setter are ignored.
	        Class classeParams = Class.forName("techne.lyceum.data.storedprocedures."+nomeProcedure+"$Params");
			// Params must have a public no-argument constructor for newInstance to succeed.
			Object obj = classeParams.newInstance();
			Method m[] = classeParams.getDeclaredMethods();
			for (Map.Entry<String, Object> entry : pars.entrySet()) {
				String key = entry.getKey();
				Object value = entry.getValue();
				for(Method method : m){
					// The setter receives the map value as it is. A type mismatch throws and is
					// reported with the generic procedure error.
					if(method.getName().equals("set"+key)){
						method.invoke(obj, value);

					}
				}
			}
			Class classeProcedure = Class.forName("techne.lyceum.data.storedprocedures."+nomeProcedure);
			classeProcedure.newInstance();
			m = classeProcedure.getDeclaredMethods();
			for(Method method : m){
				if(method.getName().equals("execute")){
					method.invoke(obj, repositorio,obj);
				}
			}
			return obj;
		} catch (Throwable e) {
			throw new LyceumException("Erro ao chamar a procedure "+nomeProcedure);
		}		
	}
	
	/**
	 * Alphanumeric codes pass without a lookup. Any other code passes only if it exists in
	 * USUARIO.
	 */
	private boolean validaUsuario(String CodUsuario){
		if (Validacoes.ehAlphaNumerico(CodUsuario) == false){
			String querySql = "SELECT 1 FROM USUARIO WHERE USUARIO = :CodUsuario";
	    	DataMap param = new DataMap();
	    	param.put("CodUsuario", CodUsuario);
			if(repositorio.existeRegistroSql(querySql,param) == false){
				return false;
			}
			return true;			
		}
		return true;
	}	
	
	/**
	 * Runs a parameter's SQL for a student after checking it with Isvalidsql. Missing input, a
	 * refused check or any exception all give an empty list.
	 */
	@Override
	public List<DataMap> listaComandoSQLParametroServicoDto(String codAluno, String paramSQL) {
		List<DataMap> retorno = new ArrayList<DataMap>();
		try{
			if(Validacoes.ehNullOuVazio(codAluno) || Validacoes.ehNullOuVazio(paramSQL))
				return retorno;
			
			// %%ALUNO%% is replaced with the student code, quotes doubled, e.g. O'Neil becomes
			// O''Neil. The result runs only when the validator returns "0".
			final String comandoSQL = paramSQL.toString().replace("%%ALUNO%%", codAluno.replace("'", "''"));
			String sValidSQL;
			sValidSQL = epValidaSQL(comandoSQL);
			 if (!Validacoes.ehNullOuVazio(sValidSQL) && sValidSQL.equals("0")){
				retorno = repositorio.buscarSqlMap(comandoSQL);
			 }
			return retorno;
		}catch(Exception e){
			return retorno;
		}
	}
	
	/**
	 * Returns null for null or empty SQL. Otherwise it returns the message from Isvalidsql, where
	 * callers treat "0" as valid.
	 */
	public String epValidaSQL(final String pQuerySQLaSerValidada) {
		if (Validacoes.ehNullOuVazio(pQuerySQLaSerValidada))
			return null;
			
		Isvalidsql.Params paramsIsvalidsql = new Isvalidsql.Params();
		paramsIsvalidsql.setP_sql(pQuerySQLaSerValidada);
		Isvalidsql.execute(repositorio,paramsIsvalidsql);
		return paramsIsvalidsql.getP_msg();
	}

	/**
	 * Runs the insert inside one transaction, so a runtime exception rolls back every write it
	 * made.
	 */
	@Override
	@Transactional
	public void InsereServicoMultaBiblioteca(List<DataMap> dmListaMultasBiblio,BigDecimal total,String sServico,String sObs,String codAluno,BigDecimal qtdBoletosPendentes) {
		inserirSolicitacaoMultaBiblioteca(dmListaMultasBiblio,total,sServico, sObs, codAluno, qtdBoletosPendentes);
	}

	/**
	 * Creates a service request for the student's library fines. It adds the request items, then a
	 * debit, a discount and a charge for each fine. Finally it builds a boleto for the last
	 * charge, returns its data, and exports the fines.
	 */
	@Transactional
	public DataMap inserirSolicitacaoMultaBiblioteca(List<DataMap> dmListaMultasBiblio, BigDecimal total, String sServico, String sObs, String codAluno, java.math.BigDecimal qtdBoletosPendentes) {
		// A student code is required. Null or empty stops the request before anything is written.
		try {
			if (Validacoes.ehNullOuVazio(codAluno))
				throw new LyceumException(MensagemLyceum.get("Código Aluno inválido."));

			DataMap resultado = new DataMap();

			// One session id is captured and passed to every procedure and to exporta_multa_aux.
			// This ties all rows of this request to the same export batch.
			String sessaoIdParaTodos = databaseUtil.getCurrentSPID();

			SolicitacaoServico s = new SolicitacaoServico();

			Aluno a = new Aluno();
			a.setCodAluno(codAluno);
			a.getSolicitacaoServicos().add(s);
			s.setAluno(a);
			// The request date keeps only the day, without the time.
			s.setData(DataUtil.removeHorario(new Date()));
			s.setUsuario("Aluno");
			s.setObs("Solicitacao inserida através do Aluno Online NG.");
			SolicitacaoServico solicitacao = (SolicitacaoServico) repositorio.inserir(s);
			// Flushing here assigns the request number before the items and debits refer to it.
			repositorio.flush();

			int j = 1;
			int IqtdBoletosPendentes = qtdBoletosPendentes.intValue();

			// One item is inserted per pending boleto, numbered from 1. Zero or a negative count
			// inserts no item. qtdBoletosPendentes must not be null.
			for (int Contador = 1; Contador <= IqtdBoletosPendentes; Contador++) {

				Ly_itens_solicit_serv ly_itens_solicit_serv = new Ly_itens_solicit_serv();
				ly_itens_solicit_serv.setSolicitacao(solicitacao.getSolicitacao());
				ly_itens_solicit_serv.setItem_solicitacao(new Long(Contador));
				ly_itens_solicit_serv.setServico(sServico);
				ly_itens_solicit_serv.setQtd(new Long(1));
				ly_itens_solicit_serv.setProva_revisao(null);
				ly_itens_solicit_serv.setObs(sObs);
				ly_itens_solicit_serv.setLanc_deb(null);
				ly_itens_solicit_serv.setDeferido(null);
				repositorio.inserir(ly_itens_solicit_serv);
			}
			repositorio.flush();

			// criaDebitoMultas uses the same session id, so its exporta_multa_aux rows belong to
			// this export batch.
			DataMap criaDebitoMultas = criaDebitoMultas(solicitacao.getSolicitacao(), dmListaMultasBiblio, sServico, qtdBoletosPendentes, codAluno, sessaoIdParaTodos);
			resultado.put("criaDebitoMultas", criaDebitoMultas);

			repositorio.flush();
			java.math.BigDecimal codCobranca = null;
			// An empty map from criaDebitoMultas means no charge was found, so no boleto is
			// created.
			if (!Validacoes.ehNullOuVazio(criaDebitoMultas)) {
				codCobranca = criaDebitoMultas.getBigDecimal("codCobranca");
				// The boleto uses the last fine's debit, responsible person and due date.
				servicoBoleto.criaBoleto(criaDebitoMultas.getBigDecimal("codLancDebito").longValue(),criaDebitoMultas.getString("codResponsavelFinanceiro"), criaDebitoMultas.getDate("dataVencimento"),codAluno);
			}

			repositorio.flush();

			if (!Validacoes.ehNullOuVazio(codCobranca)) {
				DataMap infoBoleto = servicoBoleto.obterDadosBoleto(codCobranca.longValue());
				if (infoBoleto != null && !infoBoleto.isEmpty()) {
					resultado.putAll(infoBoleto);

					// This replaces the instructions on the boleto just created, which lets it be
					// paid after the due date.
					String sSQL = " Update ly_boleto set instrucoes = 'Livre para pagamento após a data de vencimento.'  Where boleto = :boleto ";
					Map<String, Object> params = new HashMap<>();
					params.put("boleto", infoBoleto.getBigDecimal("boleto"));

					repositorio.executaSQL(sSQL, params);

				}
			}
			repositorio.flush();
			// The export runs last, after the debits, charges and exporta_multa_aux rows for this
			// session exist.
			Sp_exporta_multa.Params pars = new Sp_exporta_multa.Params();
			pars.setSessao_id(sessaoIdParaTodos);
			try {
				Sp_exporta_multa.execute(repositorio, pars);
			} catch (Exception e) {
				throw new LyceumException(e.getCause());
			}

			resultado.put("solicitacao", solicitacao.getSolicitacao());
			resultado.put("servico", sServico);
			
			return resultado;
			
		} catch (LyceumException e) {
			throw e;
		} catch (Exception e) {
			throw new LyceumException(e.getCause());
		}
	}

	/**
	 * Creates one debit, one discount and one charge per fine, then writes every fine to
	 * exporta_multa_aux under the shared session id. It returns the last fine's debit and charge
	 * keys, or an empty map.
	 */
	@Transactional
	private DataMap criaDebitoMultas(Long pSolicitacao, List<DataMap> dmListaMultasBiblio, String sServico, java.math.BigDecimal qtdBoletosPendentes, String codAluno, String sessaoIdParaTodos) {

		String pServico = null;
		Long iItemSolicitacao = null;
		Long pQtd = null;
		Long j = 1L;
		Integer qtdBoletosPendentesVal = qtdBoletosPendentes.intValue();
		BigDecimal pVlrPre = null;
		BigDecimal dLancDeb = null;
		Long iParcela = null;
		String pCodLanc = null;
		List<DataMap> parametroClassificacao = new ArrayList<>();
		DataMap resultadoFinal = new DataMap();
		Date dataVencimentoFinal = null;
		BigDecimal codCobrancaFinal = null;
		String codRespFinalFinal = null;
		BigDecimal lancDebFinal = null;
		repositorio.flush();

		if (!Validacoes.ehNullOuVazio(dmListaMultasBiblio)) {
			for (DataMap dataMap : dmListaMultasBiblio) {
				pServico = sServico;
				// Each fine's debit points at item j, the fine's 1-based position in the list. The
				// items were inserted as 1..qtdBoletosPendentes.
				iItemSolicitacao = j;
				pQtd = new Long(1);

				// A fine without VALOR_MULTA is charged as zero.
				pVlrPre = dataMap.getBigDecimal("VALOR_MULTA") == null ? BigDecimal.ZERO : dataMap.getBigDecimal("VALOR_MULTA");
				iParcela = new Long(1);

				Date dataVencimento = null;
				BigDecimal mes_ini = null;

				Short ano = null;
				Byte periodo = null;
				// The student's current year and period are required for every fine. If none is
				// found, the whole request fails.
				DataMap planoDePagamento = servicoPlanoDePagamento.buscaPeriodoLetivoAluno(codAluno);

				if (planoDePagamento == null) {
					throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.plano.de.pagamento.perido.nao.encontrado.para.o.aluno", codAluno));
				}
				ano = planoDePagamento.getShort("ano");
				periodo = planoDePagamento.getByte("periodo");
				
				calculaValorTotalItem(codAluno, new Long(1), pServico);			

				DataMap paramB = new DataMap();
				paramB.put("pServico", pServico);
				// The service's launch code is read once for each fine.
				DataMap mapAuxB = repositorio.buscaResultadoUnicoSql("SELECT CODIGO_LANC FROM LY_TABELA_SERVICOS WHERE SERVICO = :pServico", paramB);

				if (!Validacoes.ehNullOuVazio(mapAuxB)) {
					pCodLanc = mapAuxB.getString("CODIGO_LANC");

					// The due date is today plus the largest payment term among this request's
					// items whose service must be paid before execution. For example, a term of 5
					// days on 10 March gives 15 March, and mes_ini becomes 3.
					StringBuilder consultaVencimento = new StringBuilder(
							"SELECT max(isnull(c.prazoPagto,0)) as prazo FROM SolicitacaoServico ss " + " join ss.itemSolicitacaoServicos i " + " join i.servicoSecretaria s  join s.codLanc c  WHERE s.pagamentoPreExecucao = true " + " AND ss.solicitacao = :codSolicitacao ");

					DataMap param = new DataMap();
					param = new DataMap();
					param.put("codSolicitacao", pSolicitacao);
					List<DataMap> vencimento = repositorio.buscarJPQLMap(consultaVencimento.toString(), param);
					if (!vencimento.isEmpty()) {
						Short prazo = vencimento.get(0).getShort("prazo");
						if (prazo != null) {
							Calendar c = Calendar.getInstance();
							// Adding to DAY_OF_YEAR rolls over into the next month or year as
							// needed.
							c.add(Calendar.DAY_OF_YEAR, prazo);
							dataVencimento = c.getTime();
							String dataVenc = Formatador.obterDataFormatada(dataVencimento, Formatador.FormatDateEnum.DiaMesAnoCompleto);

							// Formatting the date and parsing it back drops the time of day, so
							// the due date carries only day, month and year.
							dataVencimento = Formatador.obterDataFormatada(dataVenc, Formatador.FormatDateEnum.DiaMesAnoCompleto);

						} else
							dataVencimento = DataUtil.dataFormatadaSemHoraParaDate(new Date());

						GregorianCalendar calendar = new GregorianCalendar();
						calendar.setTime(dataVencimento);
						// Calendar.MONTH counts from 0, so adding 1 gives a month from 1 to 12. If
						// the term query returns no row, mes_ini stays null.
						mes_ini = new BigDecimal(calendar.get(Calendar.MONTH) + 1);
					}
				}

				Gera_debito_servico.Params pars = new Gera_debito_servico.Params();
				pars.setP_sessao_id(sessaoIdParaTodos);
				pars.setP_codigo_lanc(pCodLanc.toString());
				pars.setP_aluno(codAluno);
				pars.setP_ano_letivo(new BigDecimal(ano));
				pars.setP_periodo_letivo(new BigDecimal(periodo));
				pars.setP_valor_debito(pVlrPre);
				// The description is cut to 100 characters.
				pars.setP_descricao(Formatador.truncarTexto("Multa de Biblioteca: " + dataMap.getBigDecimal("NUM_TITULO") + " - " + dataMap.getBigDecimal("TITULO_LIVRO"), 100));
				// No due date is sent to the procedure. The computed date is used only for the
				// discount and the charge.
				pars.setP_data_vencimento(null);
				pars.setP_numero_parcelas(BigDecimal.valueOf(iParcela));
				pars.setP_solicitacao(new BigDecimal(pSolicitacao));
				pars.setP_item_solicitacao(new BigDecimal(iItemSolicitacao));
				pars.setP_mes_ini_pre(mes_ini);
				try {
					Gera_debito_servico.execute(repositorio, pars);				

				} catch (Exception e) {
					e.getCause();
				}
				
				repositorio.flush();
				// The new debit id is written back into the caller's fine map under DIVIDA. The
				// second loop reads it from there to fill exporta_multa_aux.
				dataMap.put("DIVIDA", Long.valueOf(pars.getP_lanc_deb().longValue()));
				// Each debit gets a discount row with the fine's VALOR_DESCONTO, dated on the
				// computed due date.
				Ly_desconto_debito ly_desconto_debito = new Ly_desconto_debito();
				ly_desconto_debito.setLanc_deb(pars.getP_lanc_deb().longValue());
				ly_desconto_debito.setResp(pars.getP_resp_finan());
				ly_desconto_debito.setMotivo_desconto("PERGAMUM");
				ly_desconto_debito.setValor(dataMap.getBigDecimal("VALOR_DESCONTO"));
				ly_desconto_debito.setData(dataVencimento);
				ly_desconto_debito.setTipo_parcelamento(Short.valueOf("1"));
				ly_desconto_debito.setDescricao("Desconto importado do Pergamum");
				ly_desconto_debito.setLote(null);
				repositorio.inserir(ly_desconto_debito);
				repositorio.flush();
				servicoCobranca.criaCobrancaMultasBiblioteca(codAluno, dataVencimento, ano, periodo, pars.getP_resp_finan(), pars.getP_lanc_deb(), pSolicitacao, sessaoIdParaTodos);

				repositorio.flush();

				// Each fine overwrites these values, so the result describes only the last fine
				// processed.
				codRespFinalFinal = pars.getP_resp_finan();
				dataVencimentoFinal = dataVencimento;
				// If the debit has no charge number, the final charge stays null for this fine.
				if (Validacoes.ehNullOuVazio(servicoCobranca.obterNumCobranca(pars.getP_lanc_deb().longValue())))
					codCobrancaFinal = null;
				else
					codCobrancaFinal = java.math.BigDecimal.valueOf(servicoCobranca.obterNumCobranca(pars.getP_lanc_deb().longValue()).longValue());
				lancDebFinal = pars.getP_lanc_deb();
				

				j = j + 1;
			}
			repositorio.flush();
			
			// This loop runs only after every fine has its debit, since each row needs the DIVIDA
			// value set in the first loop.
			for (DataMap dataMap : dmListaMultasBiblio) {

				// The loan date and time are copied into separate columns from the map keys
				// ano_Emprestimo through segundo_Emprestimo, with the debit number from DIVIDA.
				String sSQL = " insert into exporta_multa_aux (sessao_id, cod_empresa, lanc_deb, cod_pessoa, valor_multa, valor_desconto, ANO, MES, DIA, HORA, MINUTO, SEGUNDO, observacao) " + " Values (:sessaoId , :codEmpresa , :divida, :codPessoa, :valorMulta, :valorDesconto, :anoEmprestimo, :mesEmprestimo, :diaEmprestimo, "
						+ "     :horaEmprestimo, :minutoEmprestimo, :segundoEmprestimo, :obs) ";
				
				Map<String, Object> params = new HashMap<>();
				params.put("sessaoId", sessaoIdParaTodos);
				params.put("codEmpresa", dataMap.getBigDecimal("COD_EMPRESA"));
				params.put("divida", dataMap.getBigDecimal("DIVIDA").longValue());
				params.put("codPessoa", dataMap.getBigDecimal("COD_PESSOA"));
				params.put("valorMulta", dataMap.getBigDecimal("VALOR_MULTA"));
				params.put("valorDesconto", dataMap.getBigDecimal("VALOR_DESCONTO"));
				params.put("anoEmprestimo", dataMap.getBigDecimal("ano_Emprestimo"));
				params.put("mesEmprestimo", dataMap.getBigDecimal("mes_Emprestimo"));
				params.put("diaEmprestimo", dataMap.getBigDecimal("dia_Emprestimo"));
				params.put("horaEmprestimo", dataMap.getBigDecimal("hora_Emprestimo"));
				params.put("minutoEmprestimo", dataMap.getBigDecimal("minuto_Emprestimo"));
				params.put("segundoEmprestimo", dataMap.getBigDecimal("segundo_Emprestimo"));
				params.put("obs", dataMap.getString("OBSERVACAO"));

				repositorio.executaSQL(sSQL, params);

			}
		}
		repositorio.flush();

		// The result stays empty unless the last fine produced a charge. The caller then creates
		// no boleto.
		if (!Validacoes.ehNullOuVazio(codCobrancaFinal)) {
			resultadoFinal.put("codResponsavelFinanceiro", codRespFinalFinal);
			resultadoFinal.put("dataVencimento", dataVencimentoFinal);
			resultadoFinal.put("codCobranca", codCobrancaFinal);
			resultadoFinal.put("codLancDebito", lancDebFinal);

		}

		return resultadoFinal;
	}

	/**
	 * Asks the procedure which fine service applies to the student and teaching unit.
	 */
	@Override
	public String chamaProc_A_busca_serv_multa_biblio(String codAluno, String sFaculdade) {
		String sServico = null;
		A_busca_serv_multa_biblio.Params pars = new A_busca_serv_multa_biblio.Params();
		pars.setP_aluno(codAluno);
		pars.setP_unid_ensino(sFaculdade);

		try {
			A_busca_serv_multa_biblio.execute(repositorio, pars);
		} catch (Exception e) {
			e.getCause();
		}
		// Returns the service code produced by the procedure for this student and teaching unit.
		return pars.getP_servico().toString();
	}

	@Override
	public List<Long> listarCodigosItensSolicitacao(String codigoAluno, Long codigoSolicitacao) {
		// Lists only items whose service is printable via web, and only when the request belongs
		// to the given student.
		String sql = "   select  so.item_solicitacao " + "\t\t\t\t\t\t\t\t\t\t\t\t      from ly_itens_solicit_serv so " + "\t\t\t\t\t\t\t\t\t\t          join ly_tabela_servicos se on  se.servico = so.servico " + "\t\t\t\t\t      join ly_solicitacao_serv ss on so.solicitacao = ss.solicitacao " + "\t\t\t      where se.imprime_via_web = 'S' "
				+ "\t\t\t\t\t\t\t\t\t\t\t         and so.solicitacao =:codigoSolicitacao " + "\t\t\t\t\t\t\t\t\t         and ss.aluno =:codigoAluno" + "\t\t\t\t\t\t\t\t\t\t\t";

		DataMap params = new DataMap();
		params.put("codigoSolicitacao", codigoSolicitacao);
		params.put("codigoAluno", codigoAluno);
		List<DataMap> busca = repositorio.buscarSqlMap(sql, params);
		List<Long> novo = new ArrayList<>();
		for (DataMap listaLong : busca) {
			// Each row's item number is read as Long, in the order the query returns the rows.
			novo.add(listaLong.getLong("item_solicitacao"));
		}
		return novo;
	}

	/**
	 * Returns the stored document of one web-printable item of the student's request. Empty
	 * %%TAG%% placeholders are removed in the returned map itself.
	 */
	@Override
	public DataMap obterDocumentoItemSolicitacao(String codigoAluno, Long codigoSolicitacao, Long codigoItemSolicitacao) {

		String sql = "  select  id.documento" + "\t\t\t\t\t\t\t\t\t\t\t\t\t    from ly_itens_solicit_serv so " + "\t\t\t\t\t\t\t\t\t\t    join ly_tabela_servicos se on  se.servico = so.servico" + "\t\t\t\t    join ly_solicitacao_serv ss on so.solicitacao = ss.solicitacao "
				+ "           join ly_imagem_doc id on id.solicitacao = ss.solicitacao" + "\t\t\t\t                         AND id.ITEM_SOLICITACAO = so.ITEM_SOLICITACAO "
				+ "           where se.imprime_via_web = 'S'" + "\t\t\t\t\t\t\t\t\t\t\t\t  and so.solicitacao =:codigoSolicitacao" + "\t\t\t\t\t\t\t\t\t  and ss.aluno =:codigoAluno" + "\t\t\t\t\t\t\t\t\t\t\t      and id.ITEM_SOLICITACAO =:codigoItemSolicitacao"
				+ "\t\t     \t\t";

		DataMap params = new DataMap();
		params.put("codigoSolicitacao", codigoSolicitacao);
		params.put("codigoAluno", codigoAluno);
		params.put("codigoItemSolicitacao", codigoItemSolicitacao);

		DataMap busca = repositorio.buscaResultadoUnicoSql(sql, params);
		// A missing document is returned as is, null or empty.
		if (!Validacoes.ehNullOuVazio(busca)) {
			DataMap novo = new DataMap();
			String arquivoObtidoString = busca.getString("documento");

			// remove as tags %%NOME%% que ficaram sem valor no documento
			String arquivoSemTagVazia = arquivoObtidoString.replaceAll("[%][%]\\w+[%][%]", "");

			busca.put("documento", arquivoSemTagVazia);
		}
		return busca;
	}

	@Override
	@Transactional
	public List<DataMap> listarInfoItensSolicitacao(String codigoAluno, Long codigoSolicitacao) {

		// Same filter as listarCodigosItensSolicitacao, returning the request, item, service and
		// service description.
		String sql = "   select  ss.solicitacao, so.item_solicitacao, se.servico, se.descricao "
				+ "          from ly_itens_solicit_serv so " 
				+ "                          join ly_tabela_servicos se on  se.servico = so.servico "
				+ "              join ly_solicitacao_serv ss on so.solicitacao = ss.solicitacao "
				+ "          where se.imprime_via_web = 'S' " 
				+ "                             and so.solicitacao =:codigoSolicitacao "
				+ "                        and ss.aluno =:codigoAluno " 
				+ "                     ";

		DataMap params = new DataMap();
		params.put("codigoSolicitacao", codigoSolicitacao);
		params.put("codigoAluno", codigoAluno);
		return repositorio.buscarSqlMap(sql, params);
	}

	@Override
	@Transactional
	public DataMap obterServicoSolicicao(Long codigoSolicitacao, Long codigoItemSolicitacao) {

		// Both ids are required before the lookup.
		Validacoes.validarCampoObrigatorio(codigoSolicitacao, "Código da solicitação");
		Validacoes.validarCampoObrigatorio(codigoItemSolicitacao, "Item da solicitação");

		String sql = " select servico from ly_itens_solicit_serv " 
		+ "   where solicitacao =:codigoSolicitacao "
		+ "   and item_solicitacao =:codigoItemSolicitacao ";

		DataMap params = new DataMap();
		params.put("codigoSolicitacao", codigoSolicitacao);
		params.put("codigoItemSolicitacao", codigoItemSolicitacao);
		
		// Returns the single row holding the item's service code.
		return repositorio.buscaResultadoUnicoSql(sql, params);
	}
	
	
	/**
	 * Asks the procedure for a custom screen that replaces the current one for this service and
	 * user. The output parameters are set to null before the call, so only values the procedure
	 * writes are read.
	 */
	@Override
	@Transactional
	public DataMap ChamaSP_Devolve_Link_Custom(String pAplicacaoAtual, String pModuloAtual, String pTelaAtual, String pCodServico, String pAluno, Long pDocente){
		
		DataMap retorno = new DataMap();
		
		Sp_devolve_link_custom.Params parametros = new Sp_devolve_link_custom.Params();
		parametros.setP_aplicacaoatual(pAplicacaoAtual);
		parametros.setP_moduloatual(pModuloAtual);
		parametros.setP_telaatual(pTelaAtual);
		parametros.setP_codservico(pCodServico);
		parametros.setP_aluno(pAluno);
		// A null or empty docente is sent to the procedure as null.
		parametros.setP_docente(Validacoes.ehNullOuVazio(pDocente)?null:BigDecimal.valueOf(pDocente));
		parametros.setP_aplicacaocustom(null);
		parametros.setP_modulocustom(null);
		parametros.setP_telacustom(null);
		Sp_devolve_link_custom.execute(repositorio, parametros);
			
		String appCustom = parametros.getP_aplicacaocustom();
		String moduloCustom = parametros.getP_modulocustom();
		String telaCustom = parametros.getP_telacustom();
		
		// A custom link is returned only when application, module and screen are all set.
		// Otherwise the map is empty.
		if(!Validacoes.ehNullOuVazio(appCustom) && !Validacoes.ehNullOuVazio(moduloCustom) && !Validacoes.ehNullOuVazio(telaCustom)){
			retorno.put("appCustom",appCustom);
			retorno.put("moduloCustom",moduloCustom);
			retorno.put("telaCustom",telaCustom);
		}
		
		return retorno;
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoSecretariaVirtual#ChamaSP_S_valida_aol_solicitacao_servico(java.lang.String, java.lang.String, java.lang.String, java.lang.Boolean, java.lang.String, java.lang.String, java.util.List)
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public void ChamaSP_S_valida_aol_solicitacao_servico(String pAluno, String pServico, String p_pessoalogada,
			Boolean p_bESenhaMestre, String qtd, String observacao, List<String> parametrosItem){
		
		DataMap dm = new DataMap();
		// Runs in its own transaction (REQUIRES_NEW), so this check commits or rolls back apart
		// from the caller's transaction.
		S_valida_aol_solicitacao_servico.Params parametros = new S_valida_aol_solicitacao_servico.Params();
		parametros.setP_aluno(pAluno);
		parametros.setP_servico(pServico);
		parametros.setP_pessoalogada(p_pessoalogada);
		// p_bESenhaMestre must not be null, because unboxing a null Boolean throws
		// NullPointerException. The procedure receives "S" or "N".
		if(p_bESenhaMestre){
			parametros.setP_esenhamestre("S");
		}else{
			parametros.setP_esenhamestre("N");
		}
		// A null qtd leaves the quantity unset. Otherwise it must parse as a decimal, so "2"
		// becomes 2, and a non-numeric value throws NumberFormatException.
		if(qtd != null){
			parametros.setP_qtd(new BigDecimal(qtd));	
		}
		parametros.setP_observacao(observacao);
		// Up to ten item parameters are passed to the procedure; further items are ignored
		if(!Validacoes.ehNullOuVazio(parametrosItem)){
			for (int i = 0; i < parametrosItem.size(); i++) {
				// Item at index i is passed as p_param(i+1), so the third list element goes to
				// p_param3.
				if(i == 0){
					parametros.setP_param1(parametrosItem.get(i));
				}else{
					if(i == 1){
						parametros.setP_param2(parametrosItem.get(i));
					}else{
						if(i == 2){
							parametros.setP_param3(parametrosItem.get(i));
						}else{
							if(i == 3){
								parametros.setP_param4(parametrosItem.get(i));
							}else{
								if(i == 4){
									parametros.setP_param5(parametrosItem.get(i));
								}else{
									if(i == 5){
										parametros.setP_param6(parametrosItem.get(i));
									}else{
										if(i == 6){
											parametros.setP_param7(parametrosItem.get(i));
										}else{
											if(i == 7){
												parametros.setP_param8(parametrosItem.get(i));
											}else{
												if(i == 8){
													parametros.setP_param9(parametrosItem.get(i));
												}else{
													if(i == 9){
														parametros.setP_param10(parametrosItem.get(i));
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The message is cleared before the call so that only text set by the procedure is read
		// afterwards.
		parametros.setP_msg(null);
		
		S_valida_aol_solicitacao_servico.execute(repositorio, parametros);
		String msgRetorno = parametros.getP_msg();
		// Any non-empty message means the procedure rejected the solicitation, and it becomes the
		// exception text.
		if(!Validacoes.ehNullOuVazio(msgRetorno)){
			throw new LyceumException(msgRetorno);
		}
	}

}
