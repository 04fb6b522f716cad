package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.S_boletos_aluno_imprimir;
import techne.lyceum.nucleo.tabela.Ly_opcoes_boleto;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;
import techne.report.parameters.IReportParameter;
import techne.report.parameters.ReportParameterFactory;

@Service("servicoBoleto")
public class ServicoBoletoImpl implements ServicoBoleto {

  private Repositorio repositorio;

  private ServicoCobranca servicoCobranca;

  /**
   * {@inheritDoc}
   */
  @Override
  @Transactional
  public List<DataMap> listarBoletosDoAluno(String codPessoa, String codAluno, boolean excluirBoletosVencidos) {

    List<DataMap> boletos = new ArrayList<DataMap>();
    List<DataMap> aluno = new ArrayList<DataMap>();
    // This starts as "N" and is sent as an input, so only the procedure can switch it to "S".
    String substitui = "N";

    S_boletos_aluno_imprimir.Params parsEP = new S_boletos_aluno_imprimir.Params();
    parsEP.setP_aluno(codAluno);
    parsEP.setP_substitui(substitui);

    S_boletos_aluno_imprimir.execute(this.repositorio, parsEP);
    // The procedure may overwrite p_substitui, and that output decides which path is taken.
    substitui = parsEP.getP_substitui();

    // When the procedure returns "S", its own result set replaces the query below. Those rows are
    // returned as they are, without the valor and tipoCobranca columns added further down.
    if (!Validacoes.ehNullOuVazio(substitui) && substitui.equalsIgnoreCase("S")) {

      LinkedHashMap<String, Object> lhmFiltros = new LinkedHashMap<String, Object>();
      lhmFiltros.put("p_aluno", codAluno);
      lhmFiltros.put("p_substitui", substitui);

      // This runs the same procedure again, this time with the returned "S", to fetch its rows as
      // maps.
      IReportParameter ipr = ReportParameterFactory.getIParametroRelatorio(this.repositorio.getConnection(), "sp:S_boletos_aluno_imprimir(@p_aluno@, @p_substitui@)", null, null,
          lhmFiltros);

      try {

        boletos = ipr.getParametrosMap();

        return boletos;

      } catch (Exception e) {
        // Any failure becomes this fixed message, and the original exception is not attached.
        throw new LyceumException("Erro no retorno do entry-point S_boletos_aluno_imprimir. Entrar em contato com a secretaria.");
      }

    }

    // This checks that the student record belongs to the given person. codPessoa is cast to float
    // in SQL, so a non-numeric value fails in the database.
    StringBuilder query = new StringBuilder("SELECT aluno FROM LY_Aluno WHERE PESSOA = cast(:codPessoa as float) and aluno = :codAluno");

    Map<String, Object> params = new HashMap<String, Object>();
    params.put("codPessoa", codPessoa);
    params.put("codAluno", codAluno);
    aluno = this.repositorio.buscarSqlMap(query.toString(), params);

    // A match means the caller is the student's own person, so clearing codPessoa makes the
    // ":codPessoa = ''" test true and lists the boletos of every financial guardian. Otherwise
    // only boletos whose guardian is that person are kept.
    if (!Validacoes.ehNullOuVazio(aluno)) {
      codPessoa = "";
    }

    // Two branches are joined by UNION. The first lists ordinary boletos through LY_ITEM_LANC with
    // cumulativo 'N'. The second lists cumulative boletos through LY_COBRANCA_BOLETO with
    // cumulativo 'S'. Both must select the same columns in the same order, and a filter added to
    // one usually belongs in the other too.
    StringBuilder consulta = new StringBuilder(
      new StringBuilder(" SELECT DISTINCT b.boleto codBoleto, c.data_de_vencimento as dataVencimento, 'N' cumulativo,  b.agencia as agencia, b.conta_banco as conta, b.carteira as carteira, b.banco as codBanco,  CASE (select count(distinct num_cobranca) FROM LY_ITEM_LANC il  JOIN LY_COBRANCA c2 on il.cobranca = c2.cobranca  where il.boleto = b.boleto)  WHEN 1  then c.num_cobranca  ELSE 0  END numCobranca  FROM   ly_cobranca c, ly_aluno a, ly_item_lanc l, ly_boleto b, ly_resp_finan r   WHERE  c.aluno = a.aluno  AND c.cobranca = l.cobranca  AND l.boleto IS NOT NULL  AND l.boleto = b.boleto  AND r.resp = c.resp  AND b.nosso_numero <> 0  AND b.removido <> 'S'  AND b.cancel_banco <> 'S'  AND b.on_line = 'S'  AND c.aluno = :codAluno  AND (r.pessoa = cast(:codPessoa as float) or :codPessoa = '') ")
          .append(excluirBoletosVencidos ? " AND dbo.fn_Dia_Util(c.cobranca,c.data_de_vencimento)>=convert(datetime, CONVERT(varchar(10), GETDATE(), 112) ) " : "") // define
                                                                                                                                                                   // se
                                                                                                                                                                   // deve
                                                                                                                                                                   // desprezar
                                                                                                                                                                   // boletos
                                                                                                                                                                   // vencidos.
          .append(" AND NOT EXISTS (SELECT 1 FROM LY_ITEM_CRED D INNER JOIN LY_ITEM_LANC IL ON D.COBRANCA = IL.COBRANCA WHERE IL.BOLETO = B.BOLETO AND D.BOLETO IS NULL) ")
          .append(" AND NOT EXISTS (SELECT 1 FROM LY_ITEM_LANC D WHERE D.COBRANCA = C.COBRANCA AND D.BOLETO IS NULL) ").append(" AND NOT EXISTS (SELECT DISTINCT IC.BOLETO FROM LY_COBRANCA COB, LY_ALUNO_MATRICULA A, LY_ITEM_LANC IC ")
          .append(" WHERE COB.ALUNO = :codAluno AND  ").append(" A.ALUNO = COB.ALUNO AND ").append(" A.ANO = COB.ANO AND ").append(" COB.COBRANCA = IC.COBRANCA AND ").append(" IC.BOLETO  = l.BOLETO  AND ")
          .append(" BOLETO_CUMULATIVO = 'S' AND ").append(" NOT EXISTS (SELECT 1 ").append(" FROM LY_ITEM_LANC IL  ").append(" WHERE IL.COBRANCA = COB.COBRANCA AND ")
          .append(" (PARCELA IS NOT NULL AND PARCELA <> 1) ) AND ").append(" EXISTS (SELECT 1 FROM LY_ITEM_LANC IL2 ").append(" WHERE IL2.LANC_DEB = A.LANC_DEB AND ").append(" IL2.COBRANCA = COB.COBRANCA AND ")
          .append(" (PARCELA IS NOT NULL AND PARCELA = 1) AND ").append(" NOT EXISTS (    SELECT 1 ").append(" FROM LY_ITEM_LANC IL3 ").append(" WHERE IL3.COBRANCA = COB.COBRANCA AND ")
          .append(" (PARCELA IS NOT NULL AND PARCELA <> 1) ) ) ) ").append(" group by b.boleto, c.data_de_vencimento, c.num_cobranca, ").append("          b.agencia, b.conta_banco, b.carteira, b.banco ")
          .append(" UNION ").append(" SELECT DISTINCT cb.boleto codBoleto, cb.dt_venc_bol dataVencimento, 'S' cumulativo, ").append(" b.agencia as agencia, b.conta_banco as conta, b.carteira as carteira, b.banco as codBanco, ")
          .append(" CASE (select count(distinct num_cobranca) FROM LY_ITEM_LANC il  JOIN LY_COBRANCA c2 on il.cobranca = c2.cobranca ").append(" where il.boleto = cb.boleto) WHEN 1  then c.num_cobranca ELSE 0 END numCobranca ")
          .append(" FROM ly_cobranca c, ly_aluno a, ly_cobranca_boleto cb, ly_boleto b, ly_resp_finan r  ").append(" WHERE c.aluno = a.aluno AND ").append(" c.cobranca = cb.cobranca AND ")
          .append(" cb.boleto IS NOT NULL AND ").append(" cb.boleto = b.boleto AND ").append(" r.resp = c.resp AND ").append(" b.boleto_cumulativo = 'S' AND ").append(" b.nosso_numero <> 0 AND ")
          .append(" b.removido <> 'S' AND ").append(" b.cancel_banco <> 'S' AND ").append(" b.on_line = 'S' AND ").append(" c.aluno = :codAluno AND ")
          .append(" (r.pessoa = cast(:codPessoa as float) or :codPessoa = '') ")
          .append(excluirBoletosVencidos ? " AND dbo.fn_Dia_Util(c.cobranca,c.data_de_vencimento)>=convert(datetime, CONVERT(varchar(10), GETDATE(), 112) ) " : "") // define
                                                                                                                                                                   // se
                                                                                                                                                                   // deve
                                                                                                                                                                   // desprezar
                                                                                                                                                                   // boletos
                                                                                                                                                                   // vencidos.
          .append(" AND NOT EXISTS (SELECT d.cobranca FROM ly_item_cred d WHERE d.cobranca = c.cobranca AND d.boleto IS NULL ").append(" GROUP BY d.cobranca HAVING Sum(d.valor) <> 0 ) ")
          .append(" group by cb.boleto, cb.DT_VENC_BOL, cb.cobranca, c.num_cobranca,").append("          b.agencia, b.conta_banco, b.carteira, b.banco ").toString());

    Map<String, Object> pars = new HashMap<String, Object>();
    pars.put("codAluno", codAluno);
    pars.put("codPessoa", codPessoa);

    boletos = this.repositorio.buscarSqlMap(consulta.toString(), pars);

    // Each row runs its own lookups for value, options and bolsa, so the cost grows with the
    // number of boletos.
    for (DataMap boleto : boletos) {
      Long idBoleto = boleto.getLong("codBoleto");
      BigDecimal valor = this.obtemValorDoc(idBoleto);

      // The boleto options are found by bank, branch, account and portfolio, so each row can get
      // different options.
      Ly_opcoes_boleto opcoes = this.obterOpcoesDeBoleto(boleto.getShort("codBanco"), boleto.getString("agencia"), boleto.getString("conta"), boleto.getString("carteira"));
      // When the options ask to print the scholarship note, the scholarship amount is added to the
      // document value.
      if (Formatador.stringToBoolean(opcoes.getImprime_obs_bolsa())) {
        BigDecimal valorBolsa = this.obtemValorBolsaBoleto(idBoleto);
        valor = valor.add(valorBolsa);
      }

      boleto.put("valor", valor);
      // numCobranca is 0 when the boleto's items span more than one num_cobranca, and the real
      // number when they share a single one.
      boleto.put("tipoCobranca", this.servicoCobranca.traduzirNumCobranca(boleto.getShort("numCobranca")));
    }

    return boletos;

  }

  /**
   * {@inheritDoc}
   */
  @Override
  @Transactional
  public List<DataMap> listarBoletosArrastoDoAluno(String codAluno, List<DataMap> dmOpcaoArrasto, String contexto) {
    // This delegates to the four-argument overload with an empty person code.
    String codPessoa = "";
    return this.listarBoletosArrastoDoAluno(codPessoa, codAluno, dmOpcaoArrasto, contexto);
  }

}
