package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.Remove_debito_servico;
import techne.lyceum.nucleo.ep.td.RemoverDebitoServicoTD;
import techne.lyceum.nucleo.modelo.Andamento;
import techne.lyceum.nucleo.modelo.ItemSolicitacaoServico;
import techne.lyceum.nucleo.modelo.ItemSolicitacaoServicoId;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoSecretariaVirtual")
public class ServicoSecretariaVirtualImpl implements ServicoSecretariaVirtual {

    private Repositorio repositorio;

    private ServicoPessoa servicoPessoa;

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
                .append("         where s.aluno = :listaAluno ");

        Map<String, Object> pars = new HashMap<String, Object>();

        // Aplicando filtros
        if (idServico != null) {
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
            // An empty list is replaced by null. The filter then becomes s.aluno = null, which SQL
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
                servicoHash.put("codServico", codServico);
                // This uses the same final-step test as getPassoDoServico, written in JPQL against
                // the mapped entities.
                if (!repositorio.existeRegistro("select 1 as result from FluxoDeAndamento f where (f.fluxoDeAndamento.id.passo is null) and ( f.servicoSecretaria.servico = :codServico)", servicoHash)) { //Se não existir fluxo
                    //Verifica se imprime na web
                    if (map.get("imprimeViaWeb") != null && map.getBoolean("imprimeViaWeb")) { //Se imprime na web será marcado como concluido
                        status = "Conclu\u00eddo";
                    } else {
                        status = "";
                    }
                } else { //Se existir fluxo, tentar obter data de finalizacao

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
                ItemSolicitacaoServico iss = (ItemSolicitacaoServico) repositorio.buscarPorId(new ItemSolicitacaoServicoId(idSolicitacao, idItemSolicitacao), ItemSolicitacaoServico.class);
                // Only requests linked to a student with a non-empty code are priced. Others, such
                // as docente requests, get zero for both values.
                if (iss.getSolicitacaoServico().getAluno() != null && iss.getSolicitacaoServico().getAluno().getCodAluno() != null && !iss.getSolicitacaoServico().getAluno().getCodAluno().isEmpty()) {
                    BigDecimal total = BigDecimal.ZERO;
                    //Calcula o valor total do serviço
                    if (!Validacoes.ehNullOuVazio(map.getString("codLancDebito"))) {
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

}
