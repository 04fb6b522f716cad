package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Calcula_acordo;
import techne.lyceum.nucleo.modelo.Cobranca;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.nucleo.td.AcordoOnLineTD;
import techne.lyceum.nucleo.td.CobrancaEmAbertoTD;
import techne.lyceum.nucleo.td.OpcoesAcordoTD;
import techne.lyceum.nucleo.td.ParcelaPlanoDePagamentoTD;
import techne.lyceum.nucleo.td.PlanoDePagamentoTD;
import techne.lyceum.nucleo.td.ValoresDoAcordoTD;
import techne.lyceum.util.Validacoes;

/**
 * Finds the financial responsible of a student, calculates acordo values through a stored
 * procedure, and generates acordos and their boleto for a list of charges.
 */
@Service("servicoAcordo")
public class ServicoAcordoImpl implements ServicoAcordo {

    @Autowired
    private Repositorio repositorio;
    @Autowired
    private ServicoCobranca servicoCobranca;
    @Autowired
    private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;
    @Autowired
    private ServicoBoleto servicoBoleto;
    @Autowired
    private ServicoAluno servicoAluno;
    @Autowired
    private DatabaseUtil databaseUtil;
    @Autowired
    private ServicoData servicoData;

    @Override
    public String buscaRespFinan(String aluno, Long pessoa, Short ano, Byte semestre) {

        // Returned unchanged when none of the three lookups finds a responsible.
        String respFinan = "";

        DataMap parametros = new DataMap();
        Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");

        StringBuilder querySQL = new StringBuilder();
        // First lookup: the responsible whose person is the student's own person, optionally
        // restricted to ano and semestre.
        querySQL
                .append(
                        "select r.resp from ly_aluno a "
                                + "join ly_pessoa pea "
                                + "    on a.pessoa = pea.pessoa "
                                + "    join ly_plano_pgto_periodo pp "
                                + "    on a.aluno = pp.aluno "
                                + "    join ly_resp_finan r "
                                + "    on pp.resp = r.resp "
                                + "    and r.pessoa = pea.pessoa "
                                + " where a.aluno = :codAluno ");
        parametros.put("codAluno", aluno);

        // verifica se o ano é diferente de null ou vazio
        if (!Validacoes.ehNullOuVazio(ano)) {
            querySQL.append(" and pp.ano = :ano ");
            parametros.put("ano", ano);
        }
        // verifica se o semestre é diferente de null ou vazio
        if (!Validacoes.ehNullOuVazio(semestre)) {
            querySQL.append(" and pp.periodo = :semestre ");
            parametros.put("semestre", semestre);
        }
        DataMap dadosRespFinan = repositorio.buscaResultadoUnicoSql(querySQL.toString(), parametros);

        if (Validacoes.ehNullOuVazio(dadosRespFinan)) {
            // The parameters are rebuilt together with the query, so values from the first lookup
            // do not carry over.
            parametros.clear();

            querySQL = new StringBuilder();
            querySQL.append("select r.resp from ly_aluno a "
                    + "join ly_pessoa pea "
                    + "    on a.pessoa = pea.pessoa "
                    + "    join ly_plano_pgto_periodo pp "
                    + "    on a.aluno = pp.aluno "
                    + "    join ly_resp_finan r "
                    + "    on pp.resp = r.resp "
                    + "where a.aluno = :codAluno ");
            parametros.put("codAluno", aluno);
            // verifica se o ano é diferente de null ou vazio
            if (!Validacoes.ehNullOuVazio(ano)) {
                querySQL.append(" and pp.ano = :ano ");
                parametros.put("ano", ano);
            }
            // verifica se o semestre é diferente de null ou vazio
            if (!Validacoes.ehNullOuVazio(semestre)) {
                querySQL.append(" and pp.periodo = :semestre ");
                parametros.put("semestre", semestre);
            }
            // Second lookup: a responsible with no person record whose titular CPF equals the
            // student's CPF.
            querySQL.append(" and r.pessoa is null "
                    + " and pea.cpf = r.cpf_titular ");
            dadosRespFinan = repositorio.buscaResultadoUnicoSql(querySQL.toString(), parametros);
            if (!Validacoes.ehNullOuVazio(dadosRespFinan)) {
                respFinan = dadosRespFinan.getString("resp");
            }
        }

        // Still true when the second lookup also failed. The third lookup ignores ano and semestre
        // and matches the given pessoa. The ordering puts the latest plan period first.
        if (Validacoes.ehNullOuVazio(dadosRespFinan)) {
            parametros.clear();
            querySQL = new StringBuilder();
            querySQL.append("select r.resp from ly_aluno a " +
                    "      join ly_pessoa pea " +
                    " on a.pessoa = pea.pessoa " +
                    "      join ly_plano_pgto_periodo pp on a.aluno = pp.aluno " +
                    "      join ly_resp_finan r on pp.resp = r.resp " +
                    " where a.aluno = :codAluno and r.pessoa = :codPessoa order by pp.ano desc, pp.periodo desc");

            parametros.put("codAluno", aluno);
            parametros.put("codPessoa", pessoa);

            dadosRespFinan = repositorio.buscaResultadoUnicoSql(querySQL.toString(), parametros);
            if (!Validacoes.ehNullOuVazio(dadosRespFinan)) {
                respFinan = dadosRespFinan.getString("resp");
            }
        } else {
            // Reached when either of the first two lookups found a row.
            respFinan = dadosRespFinan.getString("resp");
        }

        return respFinan;
    }


    @Override
    public String buscaRespFinanDividaExtra(String aluno, Long pessoa, Short ano, Byte semestre) {
        String respFinan = "";

        DataMap parametros = new DataMap();
        Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");

        StringBuilder querySQL = new StringBuilder();
        // Only plans marked outras_dividas = 'S' whose responsible is the given pessoa count.
        // Returns an empty string when none matches.
        querySQL
                .append(
                        "select pp.resp from ly_plano_pgto_periodo pp inner join ly_resp_finan r on r.resp = pp.resp where "
                                + "r.pessoa = :codPessoa and pp.aluno = :codAluno and pp.outras_dividas = 'S' ");

        parametros.put("codAluno", aluno);
        parametros.put("codPessoa", pessoa);

        // verifica se o ano é diferente de null ou vazio
        if (!Validacoes.ehNullOuVazio(ano)) {
            querySQL.append(" and pp.ano = :ano ");
            parametros.put("ano", ano);
        }
        // verifica se o semestre é diferente de null ou vazio
        if (!Validacoes.ehNullOuVazio(semestre)) {
            querySQL.append(" and pp.periodo = :semestre ");
            parametros.put("semestre", semestre);
        }

        DataMap dadosRespFinan = repositorio.buscaResultadoUnicoSql(querySQL.toString(), parametros);

        if (!Validacoes.ehNullOuVazio(dadosRespFinan)) {
            respFinan = dadosRespFinan.getString("resp");
        }

        return respFinan;
    }

    @Override
    @Transactional
    public ValoresDoAcordoTD iniciaCalculoAcordo(List<CobrancaEmAbertoTD> cobrancas, String respFinanceiro) {

        String sessaoId = databaseUtil.getCurrentSPID();
        // The auxiliary items are keyed by the database session id, so rows left on this session
        // by an earlier call are removed first; otherwise they would enter the calculation.
        servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);

        // salva em itens auxiliares as cobranças que estão sendo incluídas no acordo
        servicoFinanceiroAuxiliar.insereListaCobrancasASeremAcordadasItensAux(cobrancas, sessaoId);

        // calcula via procedure
        Calcula_acordo.Params pars = new Calcula_acordo.Params();
        pars.setP_sessao_id(sessaoId);
        pars.setP_resp(respFinanceiro);
        pars.setP_data_acordo(servicoData.getDataCorrenteSemHoraDate());

        try {
            Calcula_acordo.execute(repositorio, pars);
        } catch (Throwable e) {
            throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.acordo.erro.calculando.acordo", e.getCause()));
        }

        BigDecimal valorSelecionado = pars.getP_valor_base();
        final BigDecimal encargoCalculado = pars.getP_valor_encargo();
        final BigDecimal encargoBolsaCalculado = pars.getP_valor_encargo_bolsa();
        // The sign the procedure returns for the discount is dropped, so the discount is always
        // subtracted from the final value.
        final BigDecimal descontoAdiantamentoCalculado = pars.getP_valor_desconto().abs();

        // Cleared again once the procedure has read them. This step is not reached when the
        // procedure fails and the exception above is thrown.
        servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);

        // Valor Final acordo
        final BigDecimal valorFinalAcordo = valorSelecionado.add(encargoCalculado.add(encargoBolsaCalculado)).subtract(descontoAdiantamentoCalculado);
        // total do encargo
        final BigDecimal totalEncargo = encargoCalculado.add(encargoBolsaCalculado);

        return new ValoresDoAcordoTD(valorSelecionado, encargoCalculado, encargoBolsaCalculado, BigDecimal.ZERO, totalEncargo, descontoAdiantamentoCalculado, null, valorFinalAcordo);
    }

    @Override
    @Transactional
    public DataMap gerarAcordosEBoletoParaListaCobrancasSeparadasPorCodLancMensalidade(List<Long> listaCodCobrancas, Date dataVencimento) {

        Validacoes.validarCampoObrigatorio(listaCodCobrancas, "Lista dos Códigos das Cobranças");
        Validacoes.validarCampoObrigatorio(dataVencimento, "Data de Vencimento");

        // Every acordo generated here has a single installment.
        Short numeroParcelas = new Short("1");
        List<String> listaCodLancMensalidade = new ArrayList<String>();
        listaCodLancMensalidade.add("MS");
        listaCodLancMensalidade.add("ACORDO");

        // 1) Encontra o período vigente
        List<DataMap> listaPeriodosLetivosMap = servicoAluno.listarPeriodosLetivosValidos(null, null);
        if (listaPeriodosLetivosMap != null && !listaPeriodosLetivosMap.isEmpty()) {
            // The first period returned is taken as the current one.
            Short ano = listaPeriodosLetivosMap.get(0).getShort("ano");
            Byte periodo = listaPeriodosLetivosMap.get(0).getByte("periodo");

            // 2) Incluir na lista de cobranças as originadas e remover boletos e acordos e desfazer acordos efetivados das cobrancas passadas
            listaCodCobrancas = servicoCobranca.incluirNaListaCobrancasOriginadasERemoverBoletosAcordosEDesfazerAcordos(listaCodCobrancas);

            // 3) Separar as cobranças de mensalidade/acordo das cobranças que não são mensalidade/acordo
            List<DataMap> listaCobrancasMensalidadeMap = servicoCobranca.listarCobrancasPorCodLanc(listaCodCobrancas, listaCodLancMensalidade, null);
            List<DataMap> listaCobrancasNaoMensalidadeMap = servicoCobranca.listarCobrancasPorCodLanc(listaCodCobrancas, null, listaCodLancMensalidade);

            // 4) Agrupar as cobranças restantes por resp financeiro e aluno
            DataMap dadosCobrancasMensalidadeMap = obtemRespFinanEListaCodAlunosDaListaCobrancas(listaCobrancasMensalidadeMap);
            DataMap dadosCobrancasNaoMensalidadeMap = obtemRespFinanEListaCodAlunosDaListaCobrancas(listaCobrancasNaoMensalidadeMap);

            // Raised after step 2 has already changed the charges.
            if (Validacoes.ehNullOuVazio(dadosCobrancasMensalidadeMap) && Validacoes.ehNullOuVazio(dadosCobrancasNaoMensalidadeMap)) {
                throw new LyceumException(MensagemLyceum.get("ServicoAcordoImpl.cobrancas.nao.existem"));
            }

            String respFinan = null;
            // When both groups have charges, the responsible of the mensalidade group is used.
            if (!Validacoes.ehNullOuVazio(dadosCobrancasMensalidadeMap)) {
                respFinan = dadosCobrancasMensalidadeMap.getString("respFinan");
            } else {
                respFinan = dadosCobrancasNaoMensalidadeMap.getString("respFinan");
            }

            // Aluno atrelado ao boleto
            String codAlunoBoleto = null;

            // Código do acordo
            Long codAcordo = null;

            // 5) Gerar acordos para cada aluno separadamente de acordo com o código de lançamento

            // Acordo para Cobranças de Mensalidade
            if (listaCobrancasMensalidadeMap != null && !listaCobrancasMensalidadeMap.isEmpty()) {

                List<String> listaCodAlunos = (List<String>) dadosCobrancasMensalidadeMap.get("listaCodAlunos");
                HashSet hs = new HashSet();

                // Removes duplicate student codes in place. The list is the same one held inside
                // dadosCobrancasMensalidadeMap.
                hs.addAll(listaCodAlunos);
                listaCodAlunos.clear();
                listaCodAlunos.addAll(hs);

                // codAlunoBoleto and codAcordo keep only the values from the last iteration of the
                // last loop that ran, and steps 6 and 7 use those. The HashSet leaves the student
                // order unspecified.
                for (String codAluno : listaCodAlunos) {
                    codAlunoBoleto = codAluno;

                    // TODO: Verificar melhor a forma de gerar acordo e boleto para mais de um aluno diferente.
                    // Obtenção do código do Acordo gerado para futura geração do Boleto
                    codAcordo = this.geraAcordoListaCobrancas(ano, periodo, numeroParcelas, codAluno, dataVencimento, listaCobrancasMensalidadeMap, "ACORDO");

                }

            }

            // Acordo para Cobranças que não são de Mensalidade
            if (listaCobrancasNaoMensalidadeMap != null && !listaCobrancasNaoMensalidadeMap.isEmpty()) {

                List<String> listaCodAlunos = (List<String>) dadosCobrancasNaoMensalidadeMap.get("listaCodAlunos");
                HashSet hs = new HashSet();

                hs.addAll(listaCodAlunos);
                listaCodAlunos.clear();
                listaCodAlunos.addAll(hs);

                for (String codAluno : listaCodAlunos) {
                    codAlunoBoleto = codAluno;

                    // TODO: Verificar melhor a forma de gerar acordo e boleto para mais de um aluno diferente.
                    // Obtenção do código do Acordo gerado para futura geração do Boleto
                    codAcordo = this.geraAcordoListaCobrancas(ano, periodo, numeroParcelas, codAluno, dataVencimento, listaCobrancasNaoMensalidadeMap, "ACORDO_RD");

                }
            }

            // 6) Gerar o boleto para os acordos do respFinan atrelado ao aluno com o ano, periodo e data de vencimento especificados
            this.servicoBoleto.gerarBoletoRespComOpcoesAcordo(ano, periodo, respFinan, dataVencimento, codAlunoBoleto);

            // 7) Obter o código do boleto gerado
            Long codBoleto = this.obterCodBoletoDoAcordo(codAcordo);

            DataMap boletoMap = new DataMap();
            boletoMap.put("codAluno", codAlunoBoleto);
            boletoMap.put("codBoleto", codBoleto);

            return boletoMap;
        } else {
            throw new LyceumException(MensagemLyceum.get("ServicoAcordoImpl.periodo.letivo.vigente.nao.existe"));
        }
    }

    @Transactional
    private Long geraAcordoListaCobrancas(Short ano,
                                          Byte periodo,
                                          Short numeroParcelas,
                                          String codAluno,
                                          Date dataVencimento,
                                          List<DataMap> listaCobrancasMap,
                                          String codigoLanc) {

        Long numeroParcelasLong = numeroParcelas.longValue();

        // Obtém as opções de acordo (LY_OPCOES_ACORDO)
        String codFaculdade = servicoAluno.obterCodFaculdadeDoAluno(codAluno);
        Validacoes.validarCampoObrigatorio(codFaculdade, "Faculdade do Aluno");

        DataMap opcoesAcordoMap = this.obterOpcoesAcordo(ano, periodo, codFaculdade);

        if (opcoesAcordoMap != null && !opcoesAcordoMap.isEmpty()) {
            // When the option columns are null, the calculation defaults to PERCENTUAL and the
            // encargo value defaults to zero.
            String tipoCalculo = opcoesAcordoMap.getString("TIPO_CALCULO") == null ? "PERCENTUAL" : opcoesAcordoMap.getString("TIPO_CALCULO");
            BigDecimal valorEnc = opcoesAcordoMap.getBigDecimal("VALOR_ENC") == null ? BigDecimal.ZERO : opcoesAcordoMap.getBigDecimal("VALOR_ENC");

            // Acordo DE CADA ALUNO
            OpcoesAcordoTD opcoesAcordoTD = new OpcoesAcordoTD();
            opcoesAcordoTD.setAno(ano);
            opcoesAcordoTD.setCodigoLanc(codigoLanc);
            // false generates the acordo directly instead of a pre-acordo.
            opcoesAcordoTD.setUsaPreAcordo(false); // gera acordo
            opcoesAcordoTD.setBloqueiaMatricula(false);
            opcoesAcordoTD.setPeriodo(periodo);
            opcoesAcordoTD.setGrupoDesconto(opcoesAcordoMap.getString("GRUPO_DESCONTO"));
            opcoesAcordoTD.setGrupoEncargo(opcoesAcordoMap.getString("GRUPO_ENCARGO"));
            opcoesAcordoTD.setAcDiasPrimVenc(opcoesAcordoMap.getShort("AC_DIAS_PRIM_VENC"));
            opcoesAcordoTD.setTipoCalculo(tipoCalculo);
            opcoesAcordoTD.setValorEnc(valorEnc);
            // The boleto is not generated with the acordo. The caller creates it afterwards for
            // the responsible and due date.
            opcoesAcordoTD.setGeraBoleto(false);

            // Plano de Pagamento
            PlanoDePagamentoTD planoDePagamentoTD = new PlanoDePagamentoTD();
            planoDePagamentoTD.setQtdParcelas(numeroParcelas);
            planoDePagamentoTD.setAplicaEncargos(true);
            planoDePagamentoTD.setValorDesconto(BigDecimal.ZERO);
            planoDePagamentoTD.setValorParcelaBase(BigDecimal.ZERO);

            List<CobrancaEmAbertoTD> listaCobrancasEmAbertoTD = new ArrayList<CobrancaEmAbertoTD>();
            // Inserindo as cobranças do aluno na lista de cobranças em aberto
            for (DataMap cobrancaMap : listaCobrancasMap) {
                // Only charges of this student that have a non-null cobranca code are added. Rows
                // with a null aluno are skipped.
                String codAlunoCobranca = cobrancaMap.getString("aluno");
                if (codAlunoCobranca != null) {
                    if (codAlunoCobranca.equals(codAluno)) {
                        Long codCobranca = cobrancaMap.getLong("cobranca");
                        if (codCobranca != null) {
                            Cobranca cobranca = (Cobranca) this.repositorio.buscarPorId(codCobranca, Cobranca.class);

                            // Obter dados financeiros para a página de acordo online
                            DataMap dadosFinanceirosCobrancaMap = servicoCobranca.obterDadosFinanceirosCobranca(codCobranca);

                            // Prefers the financial data used by the online acordo page. Falls
                            // back to the charge entity when none is returned.
                            if (dadosFinanceirosCobrancaMap != null && !dadosFinanceirosCobrancaMap.isEmpty()) {
                                listaCobrancasEmAbertoTD.add(mapearDadosFinanceirosMapParaCobrancaEmAbertoTD(dadosFinanceirosCobrancaMap));
                            } else {
                                listaCobrancasEmAbertoTD.add(mapearCobrancaParaCobrancaEmAbertoTD(cobranca));
                            }
                        }
                    }
                }
            }

            // RESP FINANCEIRO
            opcoesAcordoTD.setRespFinanceiro(listaCobrancasEmAbertoTD.get(0).getCodResponsavelFinanceiro());
            AcordoOnLineTD acordoTD = new AcordoOnLineTD(null, null, codAluno, ano, null, null, listaCobrancasEmAbertoTD, null, opcoesAcordoTD, planoDePagamentoTD);

            ValoresDoAcordoTD valoresDoAcordoTD = definirCobrancasQueSeraoAcordadasECalcularAcordoNaoOnline(acordoTD);
            acordoTD.setValoresDoAcordo(valoresDoAcordoTD);
            List<ParcelaPlanoDePagamentoTD> listaParcelasTD = new ArrayList<ParcelaPlanoDePagamentoTD>();

            // One installment carries the whole final value and is due on the given date.
            listaParcelasTD.add(new ParcelaPlanoDePagamentoTD(numeroParcelasLong, valoresDoAcordoTD.getValorFinalAcordo(), dataVencimento));
            planoDePagamentoTD.setListaDeParcelas(listaParcelasTD);
            // The caller uses the returned acordo code to find the boleto.
            return efetivarAcordoNaoOnline(acordoTD, "Pré-Acordo", "Acordo", TipoAplicacao.lyceum);
        } else {
            // Raised when no LY_OPCOES_ACORDO row exists for the period and the student's
            // faculdade.
            throw new LyceumException(MensagemLyceum.getReplace("ServicoBoletoImpl.opcoes.acordo.nao.existe.para.ano.periodo", ano, periodo));
        }

    }

    @Override
    public Long obterCodBoletoDoAcordo(Long codAcordo) {
        final String consulta = "SELECT il.BOLETO as boleto "
                + "FROM LY_ACORDO a "
                + "INNER JOIN LY_ITEM_LANC il ON il.LANC_DEB = a.LANC_DEB "
                + "WHERE a.ACORDO = :codAcordo ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAcordo", codAcordo);

        DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);

        // Null when the acordo has no matching debit item row.
        return itemMap == null ? null : itemMap.getLong("boleto");
    }

    @Override
    public DataMap obterOpcoesAcordo(Short ano, Byte periodo, String codFaculdade) {

        String sql = "SELECT oa.* "
                + "FROM LY_OPCOES_ACORDO oa "
                + "LEFT JOIN LY_OPCOES_ACORDO_UNID oau ON oau.OPCAO_ACORDO = oa.OPCAO_ACORDO "
                + "WHERE oa.ANO = :ano "
                + "AND oa.PERIODO = :periodo ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ano", ano);
        params.put("periodo", periodo);

        if (codFaculdade != null) {
            // This filter on the left-joined unit table drops options that have no unit row.
            // Without codFaculdade, options of every unit are considered.
            sql += "AND oau.FACULDADE = :codFaculdade ";
            params.put("codFaculdade", codFaculdade);
        }

        // Puts the highest OPCAO_ACORDO first.
        sql += "ORDER BY oa.OPCAO_ACORDO DESC ";

        return repositorio.buscaResultadoUnicoSql(sql, params);
    }

}
