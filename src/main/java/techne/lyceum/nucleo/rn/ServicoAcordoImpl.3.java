package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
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
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Acordo;
import techne.lyceum.data.storedprocedures.Calcula_acordo;
import techne.lyceum.nucleo.ep.td.AcordoZeraEncargosTD;
import techne.lyceum.nucleo.modelo.Cobranca;
import techne.lyceum.nucleo.modelo.OpcaoFinanceira;
import techne.lyceum.nucleo.modelo.PreAcordo;
import techne.lyceum.nucleo.modelo.PreAcordoCobranca;
import techne.lyceum.nucleo.modelo.PreAcordoCobrancaId;
import techne.lyceum.nucleo.modelo.PreAcordoItem;
import techne.lyceum.nucleo.modelo.PreAcordoItemId;
import techne.lyceum.nucleo.tabela.Ly_acordo;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.nucleo.td.AcordoOnLineTD;
import techne.lyceum.nucleo.td.CobrancaEmAbertoTD;
import techne.lyceum.nucleo.td.OpcoesAcordoTD;
import techne.lyceum.nucleo.td.ParcelaPlanoDePagamentoTD;
import techne.lyceum.nucleo.td.PlanoDePagamentoTD;
import techne.lyceum.nucleo.td.ValoresDoAcordoTD;
import techne.lyceum.util.CalculadoraData;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoAcordo")
public class ServicoAcordoImpl implements ServicoAcordo {

   @Autowired
   private Repositorio repositorio;

   @Autowired
   private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;

   @Autowired
   private ServicoOpcoesFinanceiras servicoOpcaoFinanceira;

   @Autowired
   private ServicoBoleto servicoBoleto;

   @Autowired
   private ServicoAluno servicoAluno;

   @Autowired
   private ServicoMatricula servicoMatricula;

   @Autowired
   private DatabaseUtil databaseUtil;

   @Autowired
   private ServicoData servicoData;

   @Autowired
   private ServicoAcordoDAO servicoAcordoDAO;

   @Override
   @Transactional
   public ValoresDoAcordoTD definirCobrancasQueSeraoAcordadasECalcularAcordo(AcordoOnLineTD acordoOnLineTD) {

      validaPessoa(acordoOnLineTD.getCodPessoa());

      validaAluno(acordoOnLineTD.getCodAluno());

      validaListaSelecionadaVsListaOriginal(acordoOnLineTD.getListaDeCobrancaEmAberto(),
         acordoOnLineTD.getCodPessoa(), acordoOnLineTD.getCodAluno(), acordoOnLineTD.getAno(),
            acordoOnLineTD.getMes(), acordoOnLineTD.getOpcoesDoAcordo());

      // Auxiliary rows are keyed by the database session id, so this call and the stored
      // procedures must run on the same connection.
      String sessaoId = databaseUtil.getCurrentSPID();

      // Clears rows left on this session by an earlier call so that Calcula_acordo only sees the
      // current selection.
      servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);

      servicoFinanceiroAuxiliar.insereListaCobrancasASeremAcordadasItensAux(
         acordoOnLineTD.getListaDeCobrancaEmAberto(), sessaoId);

      OpcoesAcordoTD opcoesDoAcordo = acordoOnLineTD.getOpcoesDoAcordo();

      String respFinanceiro = opcoesDoAcordo.getRespFinanceiro();

      Calcula_acordo.Params pars = new Calcula_acordo.Params();
      pars.setP_sessao_id(sessaoId);
      pars.setP_resp(respFinanceiro);
      pars.setP_data_acordo(servicoData.getDataCorrenteSemHoraDate());

      try {
         Calcula_acordo.execute(repositorio, pars);
      } catch (Throwable e) {
         throw new LyceumException(
            MensagemLyceum.getReplace("aonline.financeiro.acordo.erro.calculando.acordo", e.getCause()));
      }

      BigDecimal valorSelecionado = pars.getP_valor_base();

      BigDecimal encargoCalculado = pars.getP_valor_encargo();
      BigDecimal encargoBolsaCalculado = pars.getP_valor_encargo_bolsa();
      // abs() makes sure the discount is subtracted whatever sign the procedure returns. Example:
      // base 1000, encargo 50, bolsa encargo 10, discount -30 gives 1000 + 60 - 30 = 1030.
      BigDecimal descontoAdiantamentoCalculado = pars.getP_valor_desconto().abs();
      
      // The calculation has consumed the auxiliary rows, so they are removed before the next call
      // on this session reuses it.
      servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoId);

      BigDecimal acValorMaximo = opcoesDoAcordo.getAcValorMaximo();
      BigDecimal acValorMinimo = opcoesDoAcordo.getAcValorMinimo();
      BigDecimal acValorMinimoParcela = opcoesDoAcordo.getAcValorMinimoParcela();

      BigDecimal valorFinalAcordo = valorSelecionado.add(encargoCalculado.add(encargoBolsaCalculado))
         .subtract(descontoAdiantamentoCalculado);
      BigDecimal totalEncargo = encargoCalculado.add(encargoBolsaCalculado);

      // The limits are checked against the selected base value, without encargos or discount. The
      // maximum applies only when temEntrada(acValorMaximo) also holds.
      if ( (acValorMaximo != null) && valorSelecionado.compareTo(acValorMaximo) > 0 && temEntrada(acValorMaximo)) {
         throw new LyceumException(
            MensagemLyceum.getReplace("aonline.financeiro.acordo.valor.selecionado.maior.que.maximo.permitido", acValorMaximo));
      }
      else if ( (acValorMinimo != null) && valorSelecionado.compareTo(acValorMinimo) < 0) {
         throw new LyceumException(
            MensagemLyceum.getReplace("aonline.financeiro.acordo.valor.selecionado.menor.que.minimo.permitido", acValorMinimo));
      }

      return new ValoresDoAcordoTD(valorSelecionado, encargoCalculado, encargoBolsaCalculado,
         BigDecimal.ZERO, totalEncargo, descontoAdiantamentoCalculado, acValorMinimoParcela, valorFinalAcordo);

   }

   @Override
   @Transactional
   public Long efetivarAcordo(AcordoOnLineTD acordoOnLineTD, String origemAcordo) {

      validaPessoa(acordoOnLineTD.getCodPessoa());

      validaAluno(acordoOnLineTD.getCodAluno());

      validaListaSelecionadaVsListaOriginal(acordoOnLineTD.getListaDeCobrancaEmAberto(),
         acordoOnLineTD.getCodPessoa(), acordoOnLineTD.getCodAluno(), acordoOnLineTD.getAno(),
            acordoOnLineTD.getMes(), acordoOnLineTD.getOpcoesDoAcordo());

      OpcoesAcordoTD opcoesDoAcordo = acordoOnLineTD.getOpcoesDoAcordo();

      String sessaoId = databaseUtil.getCurrentSPID();

      Date dtHoje = servicoData.getDataCorrenteSemHoraDate();

      ValoresDoAcordoTD valoresDoAcordo = acordoOnLineTD.getValoresDoAcordo();

      PlanoDePagamentoTD planoDePagamentoSelecionado = acordoOnLineTD.getPlanoDePagamentoSelecionado();

      BigDecimal encargoProgressivoCalculado = BigDecimal.ZERO;
      // The progressive encargo is computed from the chosen plan only when the option is on,
      // otherwise it stays zero.
      if ( acordoOnLineTD.getOpcoesDoAcordo().getEncProg())
         encargoProgressivoCalculado = calcularTotalEncargosProgressivos(planoDePagamentoSelecionado.getValorEntrada(),
            planoDePagamentoSelecionado.getQtdParcelas(), planoDePagamentoSelecionado.getValorParcelaBase(),
            opcoesDoAcordo.getAcDiasPrimVenc(), opcoesDoAcordo.getTipoCalculo(), opcoesDoAcordo.getValorEnc());

      BigDecimal totalEncargosHonoraios = acordoOnLineTD.getPlanoDePagamentoSelecionado().getHonorarioDeTerceiro();

      BigDecimal totalEncargos = valoresDoAcordo.getEncargoCalculado().add(encargoProgressivoCalculado);

      totalEncargos = totalEncargos.add(totalEncargosHonoraios);

      BigDecimal valorAcordoComEncargoSemDesconto = valoresDoAcordo.getValorSelecionado()
         .add(valoresDoAcordo.getEncargoBolsaCalculado()).add(totalEncargos);

      // Encargos are zeroed when the plan does not apply them; alteraAcordoZeraEncargos is
      // consulted only when it does. A zeroed encargo is added to the discount rather than dropped
      // from totalEncargos, so both amounts still reach the acordo and cancel out in the final
      // value.
      Boolean zeraEncargos = !planoDePagamentoSelecionado.isAplicaEncargos()
         || alteraAcordoZeraEncargos(new AcordoZeraEncargosTD()).isZeraEncargos();

      BigDecimal desconto = planoDePagamentoSelecionado.getValorDesconto().add
         (valoresDoAcordo.getDescontoAdiantamentoCalculado()).add
         (zeraEncargos ? valoresDoAcordo.getEncargoCalculado() : BigDecimal.ZERO);

      BigDecimal valorFinalAcordo = BigDecimal.ZERO;

      // Example: selected 1000, bolsa encargo 10, total encargos 60, plan discount 20, advance
      // discount 30, zeroed encargo 50: 1000 + 10 + 60 - (20 + 30 + 50) = 970.
      valorFinalAcordo = valorAcordoComEncargoSemDesconto.subtract(desconto.abs());

      Boolean usaPreAcordo = opcoesDoAcordo.getUsaPreAcordo();

      Long result;

      // The pre-acordo path ignores the computed totals and session rows, and it never blocks
      // enrollment.
      if ( usaPreAcordo) {
         result = geraPreAcordo(acordoOnLineTD, dtHoje, "Pré-Acordo On-Line");
      }
      else {
         result = geraAcordo(acordoOnLineTD, sessaoId, dtHoje, valorFinalAcordo, totalEncargos, desconto, "Acordo On-Line", TipoAplicacao.aonline);

         // Only a real acordo gets its origin overwritten. The row is copied so that alterar
         // receives both the old and the new state.
         if ( !Validacoes.ehNullOuVazio(origemAcordo)) {
            Ly_acordo velho = servicoAcordoDAO.obterAcordo(result);

            Ly_acordo novo = new Ly_acordo();
            novo.putAll(velho);
            novo.setOrigem_acordo(origemAcordo);

            servicoAcordoDAO.alterar(velho, novo);
         }
      }

      Boolean bloqueiaMatricula = opcoesDoAcordo.getBloqueiaMatricula();

      // The option flags are unboxed Booleans, so a null flag fails here. A block is inserted only
      // when bloqueiaMatricula returns false, which avoids a second block row.
      if ( !usaPreAcordo && bloqueiaMatricula &&
         !servicoMatricula.bloqueiaMatricula(acordoOnLineTD.getCodAluno())) {

         servicoMatricula.insereBloqueioMatricula(acordoOnLineTD.getCodAluno(), "Bloqueado pelo Acordo Online");

      }

      return result;
   }

   @Override
   @Transactional
   public Long geraAcordo(AcordoOnLineTD acordoOnLineTD, String sessaoId, Date dtAcordo,
      BigDecimal valorFinal, BigDecimal valorEncargo, BigDecimal valorDesconto, String descricao,
         TipoAplicacao tipoAplicacao) {

      OpcoesAcordoTD opcoesDoAcordo = acordoOnLineTD.getOpcoesDoAcordo();

      String respFinanceiro = opcoesDoAcordo.getRespFinanceiro();

      String codAluno = acordoOnLineTD.getCodAluno();

      String usuario = acordoOnLineTD.getUsuario();

      // Acordo reads both the old charges and the new installments from auxiliary rows of this
      // session. The installment rows are cleared first so that leftovers are not turned into
      // installments.
      servicoFinanceiroAuxiliar.apagarParcelaAcordoAux(sessaoId);

      servicoFinanceiroAuxiliar.insereListaItensAuxiliaresCobrancasAntigas(
         acordoOnLineTD.getListaDeCobrancaEmAberto(), sessaoId);

      String grupoEncargo = opcoesDoAcordo.getGrupoEncargo();
      String grupoDesconto = opcoesDoAcordo.getGrupoDesconto();
      Short ano = opcoesDoAcordo.getAno();
      // The period is narrowed through byteValue before it is widened again for the procedure.
      Short periodo = new Short(opcoesDoAcordo.getPeriodo().byteValue());

      String codigoLanc = opcoesDoAcordo.getCodigoLanc();

      servicoFinanceiroAuxiliar.insereListaParcelaAcordoAux(acordoOnLineTD.getPlanoDePagamentoSelecionado()
         .getListaDeParcelas(), sessaoId);

      Acordo.Params pars = new Acordo.Params();
      pars.setP_sessao_id(sessaoId);
      pars.setP_aluno(codAluno);
      pars.setP_ano(new BigDecimal(ano));
      pars.setP_periodo(new BigDecimal(periodo));
      pars.setP_resp(respFinanceiro);
      pars.setP_data_acordo(dtAcordo);
      // The procedure receives amounts rounded half-up to two places, for example 970.125 becomes
      // 970.13.
      pars.setP_valor_acordado(valorFinal.setScale(2, RoundingMode.HALF_UP));
      pars.setP_valor_encargo(valorEncargo.setScale(2, RoundingMode.HALF_UP));
      pars.setP_valor_desconto(valorDesconto.setScale(2, RoundingMode.HALF_UP));
      pars.setP_codigo_lanc(codigoLanc);
      // The description is cut to at most 2000 characters, and shorter text is passed unchanged.
      pars.setP_descricao(descricao.substring(0, descricao.length() > 2000 ? 2000 : descricao.length()));
      pars.setP_acordo_judicial("N");
      pars.setP_grupo_encargo(grupoEncargo);
      pars.setP_grupo_desconto(grupoDesconto);
      // For aonline the user is a fixed label and for lyceum it is the caller's user. Any other
      // type leaves the user unset.
      if ( tipoAplicacao.equals(TipoAplicacao.aonline))
         pars.setP_usuario("Aluno Online");
      if ( tipoAplicacao.equals(TipoAplicacao.lyceum))
         pars.setP_usuario(usuario);
      
      pars.setP_vr_encargo_extra(acordoOnLineTD.getPlanoDePagamentoSelecionado().getHonorarioDeTerceiro());
      pars.setP_origem_acordo(acordoOnLineTD.getOrigemAcordo());

      try {
         Acordo.execute(repositorio, pars);
      } catch (Throwable e) {
         e.printStackTrace();
         // The message uses the cause's text when there is one, otherwise the exception's own
         // text.
         throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.acordo.nao.pode.ser.realizado",
            e.getCause() == null ? e.getMessage() : e.getCause().getMessage()));
      }

      Long acordo = pars.getP_acordo().longValue();

      // Boletos can only be generated after the procedure has returned the acordo number.
      if ( opcoesDoAcordo.getGeraBoleto())
         servicoBoleto.geraBoletoAcordo(sessaoId, acordo, respFinanceiro, opcoesDoAcordo.getBanco(),
            opcoesDoAcordo.getAgencia(), opcoesDoAcordo.getContaBanco(), opcoesDoAcordo.getConvenio(),
               opcoesDoAcordo.getCarteira());

      return acordo;
   }

   @Transactional
   private Long geraPreAcordo(AcordoOnLineTD acordoOnLineTD, Date dtAcordo, String descricao) {

      Long preAcordo;

      // Each stage has its own message, so an error shows whether the header, the charges or the
      // installments failed.
      try {
         preAcordo = inserePreAcordo(acordoOnLineTD.getCodAluno(), acordoOnLineTD.getOpcoesDoAcordo()
            .getRespFinanceiro(), acordoOnLineTD.getOpcoesDoAcordo().getAno(), acordoOnLineTD.getOpcoesDoAcordo()
            .getPeriodo(), dtAcordo, descricao, acordoOnLineTD.getOpcoesDoAcordo().getCodigoLanc());
      }
      catch (Exception e1) {
         throw new LyceumException(
            MensagemLyceum.getReplace("aonline.financeiro.pre.acordo.erro.geracao.dados",
         e1.getCause() == null ? e1.getMessage() : e1.getCause().getMessage()));
      }

      try {
         insereCobrancaPreAcordo(acordoOnLineTD.getListaDeCobrancaEmAberto(), preAcordo);
      }
      catch (Exception e2) {
         throw new LyceumException(
            MensagemLyceum.getReplace("aonline.financeiro.pre.acordo.erro.geracao.cobrancas",
         e2.getCause() == null ? e2.getMessage() : e2.getCause().getMessage()));
      }

      try {
         insereParcelaPreAcordo(acordoOnLineTD.getPlanoDePagamentoSelecionado()
            .getListaDeParcelas(), preAcordo);
      }
      catch (Exception e3) {
         throw new LyceumException(
            MensagemLyceum.getReplace("aonline.financeiro.pre.acordo.erro.preparar.criacao.parcelas",
         e3.getCause() == null ? e3.getMessage() : e3.getCause().getMessage()));
      }

      return preAcordo;
   }

   @Transactional
   private Long inserePreAcordo(String codAluno, String respFinanceiro, Short ano, Byte periodo, Date dtAcordo,
      String descricao, String codigoLanc) {

      Long preAcordo = null;

      DataMap dadosAluno = servicoAluno.obterDadosAlunoParaPreAcordo(codAluno);

      String codCurso = dadosAluno.getString("codCurso");
      String classifAluno = dadosAluno.getString("classifAluno");

      Map<String, Object> paramsPrazo = new HashMap<String, Object>();
      Short prazoPreAcordo = null;
      // Without an OpcaoFinanceira for the course, year and period, validity stays at today.
      Date dataDeValidade = servicoData.getDataCorrenteSemHoraDate();

      OpcaoFinanceira op = servicoOpcaoFinanceira.obtemOpcaoFinanceira(codCurso, ano, periodo);

      if (op != null) {
         paramsPrazo.put("codOpcao", op.getOpcao());
         StringBuilder queryPrazo = new StringBuilder(
           " select    isnull(o.prazoPreAcordo,0)  " +
           "from    OpcaoFinanceira o  " +
           "where    o.opcao = :codOpcao"
         );

         // isnull turns a missing prazo into 0, so validity then equals the acordo date. Example:
         // acordo on day 10 with prazo 5 is valid until day 15.
         prazoPreAcordo = (Short) repositorio.buscarPrimeiroCampo(queryPrazo.toString(), paramsPrazo);

         dataDeValidade = CalculadoraData.add(dtAcordo, prazoPreAcordo.longValue(), Calendar.DAY_OF_MONTH);
      }

      PreAcordo pa = new PreAcordo(
         Formatador.obterDataFormatada(
            Formatador.obterDataFormatada(dtAcordo, Formatador.FormatDateEnum.Timestamp),
               Formatador.FormatDateEnum.Timestamp),
         descricao,
         codAluno,
         respFinanceiro,
         ano,
         periodo,
         codigoLanc,
         Formatador.obterDataFormatada(
            Formatador.obterDataFormatada(dataDeValidade, Formatador.FormatDateEnum.Timestamp),
         Formatador.FormatDateEnum.DiaMesAnoCompleto),
         Boolean.FALSE, classifAluno
      );

      PreAcordo nPa = (PreAcordo) repositorio.inserir(pa);
      // The flush makes the generated pre-acordo number available before child rows reference it.
      repositorio.flush();
      preAcordo = nPa.getPreAcordo();
      return preAcordo;
   }

   @Transactional
   private void insereCobrancaPreAcordo(List<CobrancaEmAbertoTD> cobrancasEmPreAcordo, Long preAcordo) {
      for (CobrancaEmAbertoTD cobrancaEmAbertoTD : cobrancasEmPreAcordo) {

         Cobranca cobranca = new Cobranca();
         cobranca.setCobranca(cobrancaEmAbertoTD.getCobranca());

         PreAcordo pa = (PreAcordo) repositorio.buscarPorId(preAcordo, PreAcordo.class);

         // Items are keyed by (pre-acordo, cobranca), so the same charge listed twice produces a
         // duplicate key.
         PreAcordoItem pai = new PreAcordoItem(
            new PreAcordoItemId(preAcordo, cobrancaEmAbertoTD.getCobranca()), cobranca,
               pa, cobrancaEmAbertoTD.getValorDiferenca(),
                  new StringBuilder("Inserção da cobrança ")
                     .append(cobrancaEmAbertoTD.getCobranca())
                     .append(" para PRÉ-ACORDO ONLINE.").toString()
         );

         repositorio.inserir(pai);
      }
   }

   @Transactional
   private void insereParcelaPreAcordo(List<ParcelaPlanoDePagamentoTD> parcelas, Long preAcordo) {
      for (ParcelaPlanoDePagamentoTD parcela : parcelas) {

         PreAcordoCobranca pac = new PreAcordoCobranca();
         pac.setApenasCobranca('N');
         pac.setDescricao(
            new StringBuilder("Parcela ")
               .append(parcela.getParcela())
               .append(" do pré-acordo online")
               .toString());
         pac.setDtVenc(parcela.getDataVencimentoParcela());
         pac.setValor(parcela.getValorTotalParcela());

         // Installments are keyed by (pre-acordo, installment number), and the numbers must be
         // unique within the plan.
         pac.setId(new PreAcordoCobrancaId(preAcordo, parcela.getParcela()));

         PreAcordo pa = (PreAcordo) repositorio.buscarPorId(preAcordo, PreAcordo.class);
         pac.setPreAcordo(pa);

         repositorio.inserir(pac);
      }
   }

}
