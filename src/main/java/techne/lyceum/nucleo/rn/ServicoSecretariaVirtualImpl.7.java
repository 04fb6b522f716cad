package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.DetalheSolicitacao;
import techne.lyceum.nucleo.modelo.DetalheSolicitacaoId;
import techne.lyceum.nucleo.modelo.Docente;
import techne.lyceum.nucleo.modelo.ItemSolicitacaoServico;
import techne.lyceum.nucleo.modelo.ItemSolicitacaoServicoId;
import techne.lyceum.nucleo.modelo.ParametrosServicos;
import techne.lyceum.nucleo.modelo.ParametrosServicosId;
import techne.lyceum.nucleo.modelo.ServicoSecretaria;
import techne.lyceum.nucleo.modelo.SolicitacaoServico;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.td.DetalheSolicitacaoTD;
import techne.lyceum.nucleo.td.ItemSolicitacaoServicoTD;
import techne.lyceum.nucleo.td.SolicitacaoServicoTD;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

/**
 * Spring bean registered under the name "servicoSecretariaVirtual". It builds teacher service
 * requests in the session, stores them, and lists coordinator work queues.
 */
@Service("servicoSecretariaVirtual")
public class ServicoSecretariaVirtualImpl implements ServicoSecretariaVirtual {
    
    private Repositorio repositorio;
    
    private ServicoData servicoData;
    
    private ServicoAndamento servicoAndamento;
    
    private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;
    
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
}
