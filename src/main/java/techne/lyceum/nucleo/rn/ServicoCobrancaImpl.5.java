package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Gera_cobranca_aluno_debito;
import techne.lyceum.nucleo.constantes.TipoPagamentoEnum;
import techne.lyceum.nucleo.td.DescontoEncargoTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaRespTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service( "servicoCobranca" )
public class ServicoCobrancaImpl implements ServicoCobranca {

  private Repositorio repositorio;

  private ServicoPessoa servicoPessoa;

  private DatabaseUtil databaseUtil;

  private ServicoPagamento servicoPagamento;

  private ServicoData servicoData;

  private ServicoAuxItemCredOutDAO servicoAuxItemCredOutDAO;

  @Override
  public List<DataMap> obterListaItensDeCobranca( Long codCobranca ) {
    // Native SQL over LY_ITEM_LANC; the aliases are the keys callers read. The constant tipo
    // column labels every row as an item of lançamento.
    final StringBuilder query = new StringBuilder( " SELECT itens.COBRANCA AS cobranca, ");
        query.append("        itens.ITEMCOBRANCA AS itemcobranca, ");
        query.append("        itens.ACORDO AS acordo, ");
        query.append("        itens.ANO_REF_BOLSA AS anoRefBolsa, ");
        query.append("        itens.BOLETO AS boleto, ");
        query.append("        itens.ALUNO AS aluno, ");
        query.append("        itens.NUM_BOLSA AS numBolsa, ");
        query.append("        itens.CENTRO_DE_CUSTO AS centroDeCusto, ");
        query.append("        itens.CODIGO_LANC AS codigoLanc, ");
        query.append("        itens.CURRICULO AS curriculo, ");
        query.append("        itens.CURSO AS curso, ");
        query.append("        itens.TURNO AS turno, ");
        query.append("        itens.DATA AS data, ");
        query.append("        itens.DATA_CONTABIL AS dataContabil, ");
        query.append("        itens.DATA_DECISAO_DISPUTA AS dataDecisaoDisputa, ");
        query.append("        itens.DATA_DISPUTA AS dataDisputa, ");
        query.append("        itens.LANC_DEB AS lancDeb, ");
        query.append("        itens.MOTIVO_DESCONTO AS motivoDesconto, ");
        query.append("        itens.RESP AS resp, ");
        query.append("        itens.DESCRICAO AS descricao, ");
        query.append("        itens.DEVOLUCAO AS devolucao, ");
        query.append("        itens.DISPUTA_ACEITA AS disputaAceita, ");
        query.append("        itens.DISPUTA_AJUSTADA AS disputaAjustada, ");
        query.append("        itens.DT_ENVIO_CONTAB AS dtEnvioContab, ");
        query.append("        itens.ENCERR_PROCESSADO AS encerrProcessado, ");
        query.append("        itens.EVENTO_COMPL AS eventoCompl, ");
        query.append("        itens.EVENTO AS evento, ");
        query.append("        itens.COBRANCA_ORIG AS cobrancaOrig, ");
        query.append("        itens.ITEMCOBRANCA_ORIG AS itemCobrancaOrig, ");
        query.append("        itens.MES_REF_BOLSA AS mesRefBolsa, ");
        query.append("        itens.MOTIVO_DECISAO AS motivoDecisao, ");
        query.append("        itens.NATUREZA AS natureza, ");
        query.append("        itens.NUM_FINANCIAMENTO AS numFinanciamento, ");
        query.append("        itens.PARCELA AS parcela, ");
        query.append("        itens.UNID_FISICA AS unidFisica, ");
        query.append("        itens.VALOR AS valor, ");
        query.append("        itens.ORIGEM AS origem, ");
        query.append("        'Itens de lançamento' AS tipo ");
        query.append(" FROM LY_ITEM_LANC itens ");
        query.append(" JOIN LY_COBRANCA co ON itens.COBRANCA = co.COBRANCA ");
        query.append(" WHERE co.COBRANCA = :codCobranca ");
        query.append(" ORDER BY itens.CODIGO_LANC, itens.PARCELA, itens.ITEMCOBRANCA ");

    final Map<String, Object> params = new HashMap<>();
    params.put( "codCobranca", codCobranca );
    return repositorio.buscarSqlMap( query.toString(), params );
  }

  @Override
  public List<DataMap> valorTotalCobrancaAcordada( Long codCobranca ) {
    // Only positive entries without an agreement are summed, so the sum covers what was charged
    // outside any acordo. The single row holds 0 when nothing matches.
    final StringBuilder queryHQL = new StringBuilder( " SELECT isnull(sum(vl.id.valor),0) as valor ");
        queryHQL.append(" FROM VwLancamentosPagamentos vl ");
        queryHQL.append("     WHERE vl.id.cobranca = :cobranca");
        queryHQL.append("     AND vl.id.valor > 0 ");
        queryHQL.append("     and vl.id.acordo is null ");
    final Map<String, Object> params = new HashMap<>();
    params.put( "cobranca", codCobranca );

    final List<DataMap> resultado = repositorio.buscarJPQLMap( queryHQL.toString(), params );
    return resultado;
  }

  @Override
  public List<DataMap> valorPagoCobrancaAcordada( Long codCobranca ) {
    // Not summed: one row per negative (payment) entry without an agreement, with values kept
    // negative. An empty list means no payments.
    final StringBuilder queryHQL = new StringBuilder( " SELECT isnull(vl.id.valor,0) as valor ");
        queryHQL.append(" FROM VwLancamentosPagamentos vl ");
        queryHQL.append(" WHERE vl.id.cobranca = :cobranca ");
        queryHQL.append(" AND vl.id.valor < 0 ");
        queryHQL.append(" AND vl.id.acordo is null ");
    final Map<String, Object> params = new HashMap<>();
    params.put( "cobranca", codCobranca );

    final List<DataMap> resultado = repositorio.buscarJPQLMap( queryHQL.toString(), params );

    return resultado;
  }

  @Override
  public DataMap obterDadosFinanceirosCobranca( Long codCobranca ) {

    Validacoes.validarCampoObrigatorio( codCobranca, "Código da Cobrança" );

    final String consulta = "SELECT vc.id.cobranca as cobranca, vc.ano as ano, vc.mes as mes, "
        + "vc.dataDeFaturamento as dataDeFaturamento, vc.aluno as aluno, vc.resp as resp, "
        + "vc.dataDeVencimento as dataDeVencimento, isnull(vc.valor,0) as valor "
        + "FROM VwCobranca vc WHERE vc.id.cobranca = :codCobranca ";
    final Map<String, Object> params = new HashMap<>();
    params.put( "codCobranca", codCobranca );
    // Expects at most one row for the cobrança. valor comes back as 0 when the view holds null.
    final DataMap resultado = repositorio.buscarResultadoUnicoMap( consulta, params );
    return resultado;
  }

  @Override
  public List<DataMap> listarDadosCobranca( Long codCobranca ) {

    Validacoes.validarCampoObrigatorio( codCobranca, "Código da Cobrança" );

    // Every non-aggregated column must appear in the GROUP BY below. Each distinct combination of
    // acordo, credit date and group yields its own row, so one cobrança can return several rows.
    final String consulta = " SELECT " +
        "   cob.cobranca as cobranca, " +
        "   a.codAluno as crm, " +
        "   a.nomeCompleto as nomeAluno, " +
        "   resp.titular as titular, " +
        "   cob.responsavelFinanceiro.codResponsavelFinanceiro as codResponsavelFinanceiro, " +
        "   cob.ano as ano, " +
        "   cob.mes as mes, " +
        "   cob.dataDeGeracao as dataGeracao, " +
        "   cob.dataDeVencimento as dataDeVencimento, " +
        "   cob.dataDeFaturamento as dataDeFaturamento, " +
        "   cob.dataDeProtesto as dataDeProtesto, " +
        "   cob.dataCancProtesto as dataCancProtesto, " +
        "   cob.protesto as protesto, " +
        "   cob.identContabil as identContabil, " +
        "   cob.tipoDoc as tipoDoc, " +
        "   cob.numDoc as numDoc, " +
        "   cob.dtGeracaoDoc as dtGeracaoDoc, " +
        "   cob.dtEmissaoDoc as dtEmissaoDoc, " +
        "   cob.curriculo.id.curriculo as curriculo, " +
        "   cob.curriculo.id.turno as turno, " +
        "   cob.curriculo.id.curso as curso, " +
        "   cob.unidFisica as unidFisica, " +
        "   cob.dataDeVencimentoOrig as dataDeVencimentoOrig, " +
        "   itens.acordo.acordo as acordoOrigem, " +
        "   ac.acordo as acordoDestino, " +
        "   lancCred.data as dataPagamento, " +
        "   lancDeb.grupo as grupo, " +
        "   cob.flField01 as flField01, " +

        "   isnull(sum(itensCred.valor),0) as valorPago " +
        " FROM Cobranca cob " +
        " LEFT JOIN cob.aluno a " +
        " LEFT JOIN cob.responsavelFinanceiro resp " +
        " LEFT JOIN cob.itemLancamentos as itens " +
        " LEFT JOIN itens.lancDebito lancDeb " +
        " LEFT JOIN lancDeb.acordos ac " +
        " LEFT JOIN cob.itemCreds itensCred " +
        " LEFT JOIN itensCred.lancCredito lancCred " +
        " WHERE cob.cobranca = :codCobranca " +
        " GROUP BY cob.cobranca, " +
        " a.codAluno, " +
        " a.nomeCompleto, " +
        " resp.titular, " +
        " cob.responsavelFinanceiro.codResponsavelFinanceiro, " +
        " cob.ano, " +
        " cob.mes, " +
        " cob.dataDeGeracao, " +
        " cob.dataDeVencimento, " +
        " cob.dataDeFaturamento, " +
        " cob.dataDeProtesto, " +
        " cob.dataCancProtesto, " +
        " cob.protesto, " +
        " cob.identContabil, " +
        " cob.tipoDoc, " +
        " cob.numDoc, " +
        " cob.dtGeracaoDoc, " +
        " cob.dtEmissaoDoc, " +
        " cob.curriculo.id.curriculo, " +
        " cob.curriculo.id.turno, " +
        " cob.curriculo.id.curso, " +
        " cob.unidFisica, " +
        " cob.dataDeVencimentoOrig, " +
        " itens.acordo.acordo, " +
        " ac.acordo, " +
        " lancCred.data, " +
        " lancDeb.grupo, " +
        " cob.flField01 ";


    final Map<String, Object> params = new HashMap<>();
    params.put( "codCobranca", codCobranca );
    final List<DataMap> resultado = repositorio.buscarJPQLMap( consulta, params );

    return resultado;
  }

  /**
   * Returns one map per cobrança generated by the agreement, with valor (positive entries),
   * valorPago (payments as a positive sum) and valorTotal = valor - valorPago. For example, 1000 -
   * 300 = 700. The agreement must belong to codPessoa: a null codPessoa or a different owner
   * raises LyceumException. An empty result from pessoaDoAcordo makes get(0) throw.
   */
  public List<DataMap> obterCobrancasGeradasPeloAcordo( Long codPessoa, Long codAcordo ) {

    if ( codAcordo == null ) {
      throw new LyceumException( MensagemLyceum.getCampoObrigatorio( "Código do Acordo" ) );
    }

    // Busca de quem é o acordo
    final List<DataMap> acordoDaPessoa = servicoPessoa.pessoaDoAcordo( codAcordo );

    // Seta na variável dataMapPessoa o primeiro objeto da lista
    final DataMap dataMapPessoa = acordoDaPessoa.get( 0 );

    // Coloca dentro da variável codPessoaRetornada o codigo da pessoa retornado do dataMapPessoa
    final Long codPessoaRetornada = dataMapPessoa.getLong( "codPessoa" );

    // Verifica se o codPessoaRetornada é igual ao codPessoa passado como parametro do metodo
    if ( !codPessoaRetornada.equals( codPessoa ) ) {

      // se não for igual, lança uma exceção
      throw new LyceumException( "Esses acordos não podem ser vistos por este responsável financeiro." );
    }

    // cria uma lista do tipo  dataMap
    final List<DataMap> resultados = new ArrayList<>();

    //cria uma variavel do tipo DataMap (Mapa que pode conter, Long, Integer, BigDecimal etc...)
    DataMap cobranca = new DataMap();

    // cria e inicializa o acumulador do restante de todas as cobranças
    BigDecimal valorTotalTodasCobrancas = new BigDecimal( 0.0 );

    // cria uma variavel que recebeu a lista das Cobrancas que foram geradas pelo acordo
    final List<DataMap> cobrancasGeradasDoAcordo = cobrancasGeradasDoAcordo( codAcordo );

    // Inicializa e cria uma variavel do tipo Int
    int cont = 0;

    // Cria uma var do tipo int que vai conter a quantidade de cobranças que o acordo gerou
    final int quantidadeCobrancas = cobrancasGeradasDoAcordo.size();

    // Repete x vezes igual a quantidade de cobrancas
    while ( cont < quantidadeCobrancas ) {

      // cobrancaAtual atualiza de acordo com o número do cont
      final DataMap cobrancaAtual = cobrancasGeradasDoAcordo.get( cont );

      // pega o codigo da cobranca atual e joga pra Long codCobrancaAtual
      final Long codCobrancaAtual;
      codCobrancaAtual = cobrancaAtual.getLong( "codCobranca" );

      // Esse metodo ta puxando da VwLancamentosPagamentos
      // Aqui ele soma o Valor total da Cobranca que veio da VwLancamentosPagamentos (codAcordo, codCobrancaAtual)
      final List<DataMap> valorTotalCobrancaGerada = valorTotalCobrancaGerada( codAcordo, codCobrancaAtual );

      // Pegando o primeiro resultado do dataMap q vem da query
      final DataMap dataMapComValorTotalCobranca = valorTotalCobrancaGerada.get( 0 );

      // Valor total da cobrança
      final BigDecimal valorTotalCobranca = dataMapComValorTotalCobranca.getBigDecimal( "valor" );

      // Chama o metodo para retornar o valor pago da cobrança dentro do Lancamentos da VwLancamentosPagamentos, onde
      // joga o resultado na variavel
      final List<DataMap> pagoCobrancaGerada = valorPagoCobrancaGerada( codAcordo, codCobrancaAtual );

      // Conta a quantidade de pagamentos que tem nessa Cobranca
      final int numeroPagamentos = pagoCobrancaGerada.size();

      // a variavel BigDecimal vai receber o valor 0,00 por padrão, pra depois somar com o valor pago pelo cliente
      BigDecimal valorPagoTotal = new BigDecimal( 0.0 );

      // valorPagoCobrancaGerada is an aggregate without GROUP BY, so it returns one row, already
      // summed and made positive. That row holds 0 when there are no payments, so get(0) in the
      // else branch has a row to read.
      if ( numeroPagamentos > 1 ) {

        for ( int i = 0; i < numeroPagamentos; i++ ) {

          // dataMap recebe o pagamento da posição atual do contador
          final DataMap dataMap = pagoCobrancaGerada.get( i );

          // cria uma variavel do tipo BigDecimal chamada valorPago, onde vai receber o vlr
          final BigDecimal valorPago = dataMap.getBigDecimal( "valor" );

          // O valor pago fica encima da var valorPagoTotal fazendo a soma
          valorPagoTotal = valorPagoTotal.add( valorPago );
        }
      } else {

        // possivelmente o pagamento só acontece 1 vez
        valorPagoTotal = pagoCobrancaGerada.get( 0 ).getBigDecimal( "valor" );
      }

      // retirando o que o cliente pagou do que ainda devia
      final BigDecimal quantiaRestante = valorTotalCobranca.subtract( valorPagoTotal );

      // soma o restante com o total de valores
      valorTotalTodasCobrancas = valorTotalTodasCobrancas.add( quantiaRestante );

      // dentro do mapa criado para o acordo, vai colocar todas essas informações.
      cobranca.put( "codCobranca", cobrancaAtual.get( "codCobranca" ) );
      // Keys here are the aliases from cobrancasGeradasDoAcordo (codCobranca, ano, mes,
      // dataVencimento, dataFaturamento, lancamentoDebito). Renaming an alias there leaves a null
      // here.
      cobranca.put( "ano", cobrancaAtual.get( "ano" ) );
      cobranca.put( "mes", cobrancaAtual.get( "mes" ) );
      cobranca.put( "dataVencimento", cobrancaAtual.get( "dataVencimento" ) );
      cobranca.put( "dataFaturamento", cobrancaAtual.get( "dataFaturamento" ) );
      cobranca.put( "lancamentoDebito", cobrancaAtual.get( "lancamentoDebito" ) );
      cobranca.put( "valor", valorTotalCobranca );
      cobranca.put( "valorPago", valorPagoTotal );
      cobranca.put( "valorTotal", quantiaRestante );

      // adicionando a cobranca dentro da lista de resultados
      resultados.add( cobranca );

      // limpando as variaveis para dps repetir
      cobranca = new DataMap();

      // soma 1 pra poder repetir de novo
      cont++;
    }

    // resultado das somatorias vai vim na lista "resultados"
    return resultados;
  }

  /**
   * Outstanding amount over all cobranças of the agreement: the sum of valor - valorPago. For
   * example, (1000 - 300) + (500 - 0) = 1200. It has the same ownership check and exceptions as
   * obterCobrancasGeradasPeloAcordo.
   */
  public BigDecimal valorTotalTodasCobrancas( Long codPessoa, Long codAcordo ) {

    final List<DataMap> cobrancasGeradasPeloAcordo = obterCobrancasGeradasPeloAcordo( codPessoa, codAcordo );
    BigDecimal valorTotalTodasCobrancas = new BigDecimal( 0.0 );
    for ( final DataMap cobranca : cobrancasGeradasPeloAcordo ) {
      final BigDecimal valorCobranca = cobranca.getBigDecimal( "valor" );
      final BigDecimal valorPagoCobranca = cobranca.getBigDecimal( "valorPago" );
      final BigDecimal diferenca = valorCobranca.subtract( valorPagoCobranca );
      valorTotalTodasCobrancas = valorTotalTodasCobrancas.add( diferenca );
    }
    return valorTotalTodasCobrancas;
  }

  // cobranças que o acordo gerou.
  @Override
  public List<DataMap> cobrancasGeradasDoAcordo( Long codAcordo ) {

    // Joins are implicit: the agreement's lancDebito picks the items, and the items pick the
    // cobranças. There is one row per cobrança, lancDebito and boleto, ordered by due date first.
    final StringBuilder queryHQL = new StringBuilder( " SELECT c.cobranca as codCobranca, ");
        queryHQL.append(" c.ano as ano, ");
        queryHQL.append(" c.mes as mes, ");
        queryHQL.append(" c.dataDeVencimento as dataVencimento, ");
        queryHQL.append(" c.dataDeFaturamento as dataFaturamento, ");
        queryHQL.append(" i.lancDebito.lancDeb as lancamentoDebito, ");
        queryHQL.append(" b.boleto as codBoleto, ");
        queryHQL.append(" isnull(sum(v.id.valor),0) as valor ");
        queryHQL.append(" FROM ");
        queryHQL.append(" Acordo ac, Cobranca c, VwLancamentosPagamentos v, ItemLancamento i ");
        queryHQL.append(" left join i.boleto b ");
        queryHQL.append(" WHERE ac.acordo = :codAcordo ");
        queryHQL.append(" AND i.lancDebito = ac.lancDebito ");
        queryHQL.append(" AND i.cobranca = c.cobranca ");
        queryHQL.append(" AND v.id.cobranca = c.cobranca ");
        queryHQL.append(" GROUP BY c.dataDeVencimento, c.cobranca, c.ano, ");
        queryHQL.append(" c.mes,c.dataDeFaturamento, i.lancDebito, b.boleto ");
        queryHQL.append(" ORDER BY c.dataDeVencimento, c.cobranca, c.ano, c.mes ");

    final Map<String, Object> params = new HashMap<>();

    params.put( "codAcordo", codAcordo );

    final List<DataMap> resultado = repositorio.buscarJPQLMap( queryHQL.toString(), params );
    return resultado;
  }

  @Override
  public List<DataMap> listarCodigosCobrancasGeradasDoAcordo( Long codAcordo ) {

    Validacoes.validarCampoObrigatorio( codAcordo, "Código do Acordo" );

    // Native SQL version of the same agreement-to-cobrança link. It has no GROUP BY, so a cobrança
    // with several items of the debit appears once per item.
    final String consulta = "SELECT c.COBRANCA as cobranca, a.LANC_DEB as lanc_deb FROM LY_ACORDO a, LY_COBRANCA c, LY_ITEM_LANC il WHERE a.ACORDO = :codAcordo and il.LANC_DEB = a.LANC_DEB and il.COBRANCA = c.COBRANCA ";
    final Map<String, Object> params = new HashMap<>();
    params.put( "codAcordo", codAcordo );
    return repositorio.buscarSqlMap( consulta, params );
  }

  // Valor total da cobrança
  @Override
  public List<DataMap> valorTotalCobrancaGerada( Long codAcordo, Long codCobranca ) {

    // Only positive entries (debits) of the cobrança are summed, and only when the cobrança's
    // items belong to the agreement's lancDebito. Credits listed in VwLancCreditoRemovido are left
    // out. With no match, the single row holds 0.
    final StringBuilder queryHQL = new StringBuilder( " SELECT isnull(SUM(v.id.valor), 0) as valor ");
        queryHQL.append(" FROM ItemLancamento i, Acordo a, VwLancamentosPagamentos v ");
        queryHQL.append(" WHERE a.lancDebito.lancDeb = i.lancDebito.lancDeb ");
        queryHQL.append(" AND v.id.cobranca = i.cobranca.cobranca ");
        queryHQL.append(" AND NOT EXISTS (SELECT 1 FROM VwLancCreditoRemovido vi ");
        queryHQL.append("                           WHERE vi.id.lancCred = v.id.lancCred) ");
        queryHQL.append(" AND a.acordo =:codAcordo ");
        queryHQL.append(" AND v.id.cobranca =:codCobranca ");
        queryHQL.append(" AND v.id.valor  > 0 ");

    final Map<String, Object> params = new HashMap<>();
    params.put( "codAcordo", codAcordo );
    params.put( "codCobranca", codCobranca );

    final List<DataMap> resultado = repositorio.buscarJPQLMap( queryHQL.toString(), params );

    return resultado;

  }

  // Valor pago da cobrança
  @Override
  public List<DataMap> valorPagoCobrancaGerada( Long codAcordo, Long codCobranca ) {

    // Payments are stored as negative values, so only v.id.valor < 0 is summed and the result is
    // negated. For example, -200 and -100 give -300, returned as 300. With no payments, isnull
    // yields 0 and one row still comes back.
    final StringBuilder queryHQL = new StringBuilder( " SELECT isnull(SUM(v.id.valor),0) * -1 as valor ");
        queryHQL.append(" FROM ItemLancamento i, Acordo a, VwLancamentosPagamentos v ");
        queryHQL.append(" WHERE a.lancDebito.lancDeb = i.lancDebito.lancDeb ");
        queryHQL.append(" AND v.id.cobranca = i.cobranca.cobranca");
        queryHQL.append(" AND NOT EXISTS (SELECT 1 FROM VwLancCreditoRemovido vi ");
        queryHQL.append("                  WHERE vi.id.lancCred = v.id.lancCred) ");
        queryHQL.append(" AND a.acordo =:codAcordo ");
        queryHQL.append(" AND v.id.cobranca =:codCobranca ");
        queryHQL.append(" AND v.id.valor  < 0    ");

    final Map<String, Object> params = new HashMap<>();
    params.put( "codAcordo", codAcordo );
    params.put( "codCobranca", codCobranca );

    final List<DataMap> resultado = repositorio.buscarJPQLMap( queryHQL.toString(), params );

    return resultado;
  }

  /**
   * Returns "" for a null SPID. Otherwise it appends a 24-character suffix and keeps at most 40
   * characters, e.g. "57" becomes "57_PAGAMENTO_COBRANCA_RESP" (26 chars). Any SPID over 16
   * characters loses the end of the suffix.
   */
  private String acrescentaNomeTransacaoAlunoOnline( final String spid ) {

    if ( spid == null ) {
      return "";
    }

    // Nao altera a SPID recebida do banco.
    String spidComTransacao = spid;
    spidComTransacao += "_PAGAMENTO_COBRANCA_RESP";

    // Trunca a identificacao da transacao em 40 caracteres
    if ( spidComTransacao.length() > 40 ) {
      spidComTransacao = spidComTransacao.substring( 0, 40 );
    }

    return spidComTransacao;
  }

  @Override
  public DescontoEncargoTD calculaEncargosDescontosCobranca( final String responsavel, final Long cobranca, final BigDecimal valorAberto, final Long boleto,
      final Boolean isExtratoFinanceiroAOL ) {
    final String sessaoId;

    final String spid = databaseUtil.getCurrentSPID();
    // isExtratoFinanceiroAOL is unboxed here, so it must not be null. When true, the session id
    // gets the online-payment suffix and so differs from the plain SPID rows another flow of the
    // same connection might use.
    if ( isExtratoFinanceiroAOL ) {
      // Acrescenta _PAGAMENTO_COBRANCA_RESP ao final do SPID.
            sessaoId = acrescentaNomeTransacaoAlunoOnline( spid );

    } else {
            sessaoId = spid;
    }

    // Garantindo que não sobrará nada na tabela temporária
    final Map<String, Object > parametersSessaoId = new HashMap<>();
        parametersSessaoId.put( "sessaoId", sessaoId );

    // Rows of AuxItemCredOut are keyed only by sessaoId, so leftovers from an earlier run on the
    // same session id would be summed into the desconto and encargo below. This delete clears them
    // before the procedure writes new ones.
    final StringBuilder sqlDelete = new StringBuilder( " delete from AuxItemCredOut aico where aico.id.sessaoId = :sessaoId " );
        repositorio.executeJPQL(sqlDelete.toString(), parametersSessaoId);
        // The flush sends the delete to the database before the procedure runs, so the procedure
        // sees the table without the old rows.
        repositorio.flush();

    final PagamentoCobrancaRespTD td = new PagamentoCobrancaRespTD();
        td.setSessaoId( sessaoId );
        td.setResp( responsavel );
        // Cobrança and boleto are passed as BigDecimal; cobranca must be non-null, while a null
        // boleto stays null.
        td.setCobranca( new BigDecimal( cobranca.longValue() ) );
        td.setValorPagamento( valorAberto );
        td.setBoleto( boleto == null ? null : new BigDecimal( boleto.longValue() ) );
        // Payment and deposit dates have the time removed, so the calculation is made for the
        // current day.
        td.setDataPagamento( DataUtil.removeHorario( servicoData.getDataHoraCorrenteDate() ) );
        td.setTipoPagamento( TipoPagamentoEnum.Dinheiro );
        td.setCalculaEncargosDesc( Formatador.toSN(Boolean.TRUE) );
        // Encargos and descontos are calculated but the payment is not made ('N'). The procedure
        // only fills AuxItemCredOut for the reads below.
        td.setEfetivaPagamento( Formatador.toSN(Boolean.FALSE) );
        td.setLancCred( BigDecimal.ZERO );
        td.setDtDeposito( DataUtil.removeHorario( servicoData.getDataHoraCorrenteDate() ) );

    servicoPagamento.executaProcedurePagamentoCobrancaResp( td );

        // All five values are read from the rows the procedure wrote for this sessaoId, so these
        // reads must stay after executaProcedurePagamentoCobrancaResp and before the delete that
        // follows.
        final BigDecimal desconto = servicoAuxItemCredOutDAO.calculaDescontoAuxItemCredOut(sessaoId);
        final BigDecimal encargo = servicoAuxItemCredOutDAO.calculaEncargoAuxItemCredOut(sessaoId);
        final BigDecimal multa = calculaMultaCobranca(sessaoId);
        final BigDecimal juros = calculaJurosCobranca(sessaoId);
        final BigDecimal bolsa = calculaPerdaBolsaCobranca(sessaoId);

    // Same delete as before the procedure, so no rows are left under this session id once the
    // values have been read.
    repositorio.executeJPQL(sqlDelete.toString(), parametersSessaoId);
    repositorio.flush();

    return new DescontoEncargoTD(encargo, desconto, multa, juros, bolsa);
  }

  @Override
  public void criaCobranca( final String codAluno, final Date dataVencimento, final Short anoPlano, final Byte periodoPlano, final String respFinan,
      final BigDecimal codLancDeb ) {

    // Calendar.MONTH is zero-based, so one is added. A due date in March gives 2 + 1 = 3. Month
    // and year default to the due date unless a payment plan below overrides them.
    final java.util.Calendar c = Calendar.getInstance();
    c.setTime( dataVencimento );
    int mesInicial     = c.get( Calendar.MONTH ) + 1;
    int anoInicial     = c.get( Calendar.YEAR );
    String sql         = "";
    DataMap resultado  = null;
    DataMap param      = null;

    sql = " select ano_inicial, mes_inicial from ly_plano_pgto_especial where lanc_deb = :codLancDeb ";
    param = new DataMap();
    param.put( "codLancDeb", codLancDeb );
    resultado = repositorio.buscaResultadoUnicoSql( sql, param );

    // A special plan for the debit takes priority. Only when none exists is the student's plan for
    // the year and period looked up. If neither exists, the due date's month and year stay.
    if ( !Validacoes.ehNullOuVazio( resultado ) ) {
      mesInicial = resultado.getInteger( "mes_inicial" );
      anoInicial = resultado.getInteger( "ano_inicial" );
    } else {
      sql =  " select ano_inicial, mes_inicial from ly_plano_pgto_periodo where aluno = :codAluno and ano = :anoPlano"
          + " and periodo = :periodoPlano ";
      // The same parameter map is reused, so the debit key is removed to leave only the names
      // bound by the second query.
      param.remove( "codLancDeb" );
      param.put( "codAluno",      codAluno );
      param.put( "anoPlano",      anoPlano );
      param.put( "periodoPlano",  periodoPlano );
      resultado = repositorio.buscaResultadoUnicoSql( sql, param );
      if ( !Validacoes.ehNullOuVazio( resultado ) ) {
        mesInicial = resultado.getInteger( "mes_inicial" );
        anoInicial = resultado.getInteger( "ano_inicial" );
      }
    }

    final Gera_cobranca_aluno_debito.Params pars = new Gera_cobranca_aluno_debito.Params();
    // A fresh random session id per call keeps this procedure run apart from any other concurrent
    // run.
    pars.setP_sessao_id( UUID.randomUUID().toString() );
    pars.setP_aluno( codAluno );
    pars.setP_resp( respFinan );
    pars.setP_lanc_deb( codLancDeb );
    pars.setP_ano( new BigDecimal( anoInicial ) );
    pars.setP_mes( new BigDecimal( mesInicial ) );
    pars.setP_data_venc( new java.sql.Date( dataVencimento.getTime() ) );
    pars.setP_num_cobranca( new BigDecimal( 2 ) );
    pars.setP_utiliza_vencimento_pref( "N" );
    pars.setP_nverif_valor_a_lanc( "N" );
    Gera_cobranca_aluno_debito.execute( repositorio, pars );
  }

}
