package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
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
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_cobranca_judicial;
import techne.lyceum.util.Validacoes;

/**
 * Queries and state changes for a single cobrança: its values, discounts, charges, boleto, invoice
 * data, payments, and the protest and judicial-collection flags.
 */
@Service("servicoCobranca")
public class ServicoCobrancaImpl implements ServicoCobranca {
	private Repositorio repositorio;

	@Autowired
	private ServicoCobrancaJudicialDAO servicoCobrancaJudicialDAO;

	@Autowired
	private ServicoHades servicoHades;

	@Override
	public DataMap obterDadosCobranca(Long cobranca) {
		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
		DataMap dadosCobranca = new DataMap();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("cobranca", cobranca);

		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT * FROM ly_cobranca cob ");
		sql.append(" WHERE cob.cobranca = :cobranca ");

		// A missing cobrança returns null, not the empty DataMap created above, and VALOR is added
		// only when the row exists.
		dadosCobranca = (DataMap) repositorio.buscaResultadoUnicoSql(
				sql.toString(), parametros);
		if (dadosCobranca != null) {
			sql = new StringBuilder();
			sql.append("SELECT SUM(VALOR) FROM LY_ITEM_LANC Where Cobranca = :cobranca ");
			// Acerto items count only when positive and not tied to an acordo, an original
			// cobrança, a devolução or an original item. Example: items 100, Acerto 20
			// free-standing and Acerto -30 give 120. SUM is null when no item matches.
			sql.append("AND (CODIGO_LANC <> 'Acerto' OR (CODIGO_LANC = 'Acerto' AND VALOR>0 AND ACORDO IS NULL AND COBRANCA_ORIG IS  NULL AND DEVOLUCAO IS NULL AND ITEMCOBRANCA_ORIG IS NULL))");
			BigDecimal valor = (BigDecimal) repositorio
					.buscaPrimeiroCampoSql(sql.toString(), parametros);
			dadosCobranca.put("VALOR", valor);
		}
		return dadosCobranca;
	}

	@Override
	public List<DataMap> listarDescontos(Long cobranca) {
		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("cobranca", cobranca);

		StringBuilder sql = new StringBuilder();
		sql.append("SELECT D.*, T.DESCRICAO FROM LY_DESCONTO_COBRANCA D ");
		sql.append("inner join LY_TIPO_DESCONTO T ");
		sql.append("  on D.TIPODESCONTO = T.TIPODESCONTO where cobranca = :cobranca ");
		sql.append(" ORDER BY D.TIPODESCONTO");

		return repositorio.buscarSqlMap(sql.toString(), parametros);
	}

	@Override
	public List<DataMap> listarEncargos(Long cobranca) {
		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("cobranca", cobranca);

		StringBuilder sql = new StringBuilder();
		sql.append("SELECT E.COBRANCA, T.DESCRICAO, E.ENCARGOCOPIADO, E.TIPO_ENCARGO, E.CODIGO_LANC, E.TIPO_CALCULO, ");
		sql.append("T.CATEGORIA, T.PRIORIDADE, T.ORDEM, ");
		// Percentual charges are stored as a fraction and returned scaled, so 0.02 comes back as
		// 2. Other types are returned unchanged.
		sql.append("case E.TIPO_CALCULO when 'Percentual' then E.VALOR * 100 else E.VALOR end as VALOR ");
		sql.append(" FROM LY_ENCARGOS_COB_GERADO E ");
		sql.append("inner join LY_TIPO_ENCARGOS T ");
		sql.append("  on E.TIPO_ENCARGO = T.TIPO_ENCARGO ");
		sql.append(" where E.COBRANCA = :cobranca ");
		// Callers get charges in priority order, with ORDEM breaking ties.
		sql.append("ORDER BY T.PRIORIDADE, T.ORDEM");

		return repositorio.buscarSqlMap(sql.toString(), parametros);
	}

	@SuppressWarnings("unchecked")
	@Override
	public DataMap listarBoleto(Long cobranca) {
		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
		DataMap dadosCobranca = new DataMap();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("cobranca", cobranca);

		StringBuilder sql = new StringBuilder();
		sql.append("SELECT b.*, ");
		sql.append("       i.cobranca, ");
		sql.append("       c.num_cobranca, ");
		sql.append("       c.tipo_doc, ");
		sql.append("       c.num_doc, ");
		sql.append("       c.dt_geracao_doc, ");
		sql.append("       c.dt_emissao_doc, ");
		sql.append("       c.gera_doc, ");
		// The acordo flag is derived only from num_cobranca = 3.
		sql.append("       CASE WHEN c.num_cobranca = 3 THEN 'S' ELSE 'N' END AS acordo ");
		sql.append("FROM ly_boleto b ");
		sql.append("JOIN ly_item_lanc i ON b.boleto = i.boleto ");
		sql.append("JOIN ly_cobranca c ON i.cobranca = c.cobranca ");
		sql.append("WHERE i.cobranca = :cobranca");

		dadosCobranca = (DataMap) repositorio.buscaResultadoUnicoSql(
				sql.toString(), parametros);
		if (dadosCobranca != null) {
			sql = new StringBuilder();
			sql.append(" select");
			sql.append(" ( ");
			// isnull makes a side with no rows count as 0, so the sum is never null once the
			// boleto row exists. Example: items 500 plus no credits give 500.
			sql.append(" (SELECT isnull(SUM(VALOR),0) AS VALOR_BOLETO FROM LY_ITEM_LANC WHERE BOLETO = :boleto) ");
			sql.append(" + ");
			sql.append(" (SELECT isnull(SUM(VALOR),0) AS VALOR_BOLETO FROM LY_ITEM_CRED WHERE BOLETO = :boleto) ");
			sql.append(" ) ");

			// Only :boleto is bound here, taken from the first query's row. The cobrança parameter
			// is no longer needed.
			parametros.clear();
			parametros.put("boleto", dadosCobranca.getString("BOLETO"));
			BigDecimal valor = (BigDecimal) repositorio
					.buscaPrimeiroCampoSql(sql.toString(), parametros);
			dadosCobranca.put("VALOR", valor);
		}
		return dadosCobranca;
	}

	@SuppressWarnings("unchecked")
	@Override
	public DataMap listarDadosNotaFiscalCobranca(Long cobranca) {

		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
		Map<String, Object> parametros = new HashMap<String, Object>();

		parametros.put("cobranca", cobranca);

		StringBuilder sql = new StringBuilder();

		// A value on the cobrança's own invoice row wins. The boleto value is used when that
		// column is null or there is no invoice row.
		sql.append("SELECT ISNULL(cnf.data_emissao_nfe, b.data_emissao_nfe) AS DATA_EMISSAO_NFE, ");
		sql.append("       ISNULL(cnf.data_emissao_rps, b.data_emissao_rps) AS DATA_EMISSAO_RPS, ");
		sql.append("       ISNULL(cnf.data_envio_rps, b.data_envio_rps) AS DATA_ENVIO_RPS, ");
		sql.append("       ISNULL(cnf.dt_envio_cancel_rps, b.dt_envio_cancel_rps) AS DT_ENVIO_CANCEL_RPS, ");
		sql.append("       ISNULL(cnf.dt_solicita_cancel_rps, b.dt_solicita_cancel_rps) AS DT_SOLICITA_CANCEL_RPS, ");
		sql.append("       ISNULL(cnf.empresa, b.empresa) AS EMPRESA, ");
		sql.append("       ISNULL(cnf.link_rps, b.link_rps) AS LINK_RPS, ");
		sql.append("       ISNULL(cnf.mantenedora, b.mantenedora) AS MANTENEDORA, ");
		sql.append("       ISNULL(cnf.motivo_cancel_rps, b.motivo_cancel_rps) AS MOTIVO_CANCEL_RPS, ");
		sql.append("       ISNULL(cnf.nota_fiscal_serie, b.nota_fiscal_serie) AS NOTA_FISCAL_SERIE, ");
		sql.append("       ISNULL(cnf.numero_nfe, b.numero_nfe) AS NUMERO_NFE, ");
		sql.append("       ISNULL(cnf.numero_rps, b.numero_rps) AS NUMERO_RPS, ");
		sql.append("       ISNULL(cnf.token, b.token) AS TOKEN, ");
		sql.append("       ISNULL(cnf.valor_cofins, b.valor_cofins) AS VALOR_COFINS, ");
		sql.append("       ISNULL(cnf.valor_csll, b.valor_csll) AS VALOR_CSLL, ");
		sql.append("       ISNULL(cnf.valor_deducao_rps, b.valor_deducao_rps) AS VALOR_DEDUCAO_RPS, ");
		sql.append("       ISNULL(cnf.valor_desconto_rps, b.valor_desconto_rps) AS VALOR_DESCONTO_RPS, ");
		sql.append("       ISNULL(cnf.valor_inss, b.valor_inss) AS VALOR_INSS, ");
		sql.append("       ISNULL(cnf.valor_ir, b.valor_ir) AS VALOR_IR, ");
		sql.append("       ISNULL(cnf.valor_iss, b.valor_iss) AS VALOR_ISS, ");
		sql.append("       ISNULL(cnf.valor_pis, b.valor_pis) AS VALOR_PIS, ");
		sql.append("       ISNULL(cnf.valor_servico_rps, b.valor_servico_rps) AS VALOR_SERVICO_RPS, ");
		sql.append("       i.cobranca, ");
		sql.append("       c.num_cobranca, ");
		sql.append("       c.tipo_doc, ");
		sql.append("       c.num_doc, ");
		sql.append("       c.dt_geracao_doc, ");
		sql.append("       c.dt_emissao_doc, ");
		sql.append("       c.gera_doc, ");
		sql.append("       CASE WHEN c.num_cobranca = 3 THEN 'S' ELSE 'N' END AS acordo ");
		sql.append("FROM ly_cobranca c ");
		sql.append("JOIN ly_item_lanc i ON c.cobranca = i.cobranca ");
		sql.append("LEFT JOIN ly_boleto b ON i.boleto = b.boleto ");
		sql.append("LEFT JOIN ly_cobranca_nota_fiscal cnf ON c.cobranca = cnf.cobranca ");
		// Because of the LEFT JOIN, a cobrança with no invoice row still passes. One whose invoice
		// has a cancellation request yields no row.
		sql.append("WHERE cnf.DT_SOLICITA_CANCEL_RPS IS NULL AND i.cobranca = :cobranca");

		return (DataMap) repositorio.buscaResultadoUnicoSql(sql.toString(),
				parametros);
	}

	@Override
	@Transactional
	public void protestarCobranca(Long codCobranca, Date dataProtesto,
			Date novaData, boolean protesto, Date dataFaturamento) {
		// The access check runs before any argument check, so a user without the transaction gets
		// this error even for empty input.
		if (!servicoHades.acessoTransacao("Lyceum", "Protesto Cobrança", null,
				false))
			throw new LyceumException(
					"Usuário precisa ter acesso à transação Protesto Cobrança para poder protestar cobrança(s)!");

		if (codCobranca == null)
			throw new LyceumException("Nenhuma cobrança selecionada.");
		if (novaData == null)
			throw new LyceumException("Data não informada.");
		// The cancellation date may equal the protest date but not precede it. When protesting,
		// the billing date is compared only if one is given.
		if ((!protesto) && (novaData.compareTo(dataProtesto) < 0))
			throw new LyceumException(
					"Data de cancelamento do protesto deve ser maior que a data do protesto.");
		if ((protesto) && (!Validacoes.ehNullOuVazio(dataFaturamento))
				&& (novaData.compareTo(dataFaturamento) < 0))
			throw new LyceumException(
					"Data de protesto deve ser maior que a data de faturamento.");
		// A paid cobrança is rejected before the entity is loaded.
		if (verificaSeCobrancaEstaPaga(new BigDecimal(codCobranca.longValue())))
			throw new LyceumException(
					"A cobrança está paga e não poderá ser protestada.");
		Ly_cobranca cobranca = (Ly_cobranca) repositorio.buscarPorId(
				codCobranca, Ly_cobranca.class);
		Validacoes.validarObjetoNuloOuVazio(cobranca,
				"validacoes.cobranca.nao.existe",
				new Object[] { codCobranca });
		// The entity is changed after detatch and written back through merge. flush makes the
		// update run before the method returns.
		repositorio.detatch(cobranca);

		// Protest and judicial collection are exclusive: protesting clears the judicial flag and
		// both of its dates.
		if (protesto) {
			cobranca.setProtesto("S");
			cobranca.setData_de_protesto(novaData);
			cobranca.setData_canc_protesto(null);
			cobranca.setCobr_judicial("N");
			cobranca.setData_cob_judicial(null);
			cobranca.setData_canc_cob_jud(null);
		} else {
			cobranca.setProtesto("N");
			cobranca.setData_de_protesto(null);
			// Cancelling keeps the cancellation date and clears only the protest date.
			cobranca.setData_canc_protesto(novaData);
		}
		repositorio.merge(cobranca);
		repositorio.flush();
	}

	@Override
	@Transactional
	public void tornarCobrancaJudicial(Long codCobranca, Date dataCobJud,
			Date novaData, boolean cobJudicial, Date dataFaturamento) {
		if (!servicoHades.acessoTransacao("Lyceum", "Cobrança Judicial", null,
				false))
			throw new LyceumException(
					"Usuário precisa ter acesso à transação Cobrança Judicial para poder protestar cobrança(s)!");

		if (codCobranca == null)
			throw new LyceumException("Nenhuma cobrança selecionada.");
		if (novaData == null)
			throw new LyceumException("Data não informada.");
		if ((!cobJudicial) && (novaData.compareTo(dataCobJud) < 0))
			throw new LyceumException(
					"Data de cancelamento da cobrança judicial deve ser maior que a data da cobrança judicial.");
		if ((cobJudicial) && (!Validacoes.ehNullOuVazio(dataFaturamento))
				&& (cobJudicial) && (novaData.compareTo(dataFaturamento) < 0))
			throw new LyceumException(
					"Data da cobrança judicial deve ser maior que a data de faturamento.");
		if (verificaSeCobrancaEstaPaga(new BigDecimal(codCobranca.longValue())))
			throw new LyceumException(
					"A cobrança está paga e não poderá ser cobrança judicial.");
		Ly_cobranca cobranca = (Ly_cobranca) repositorio.buscarPorId(
				codCobranca, Ly_cobranca.class);

		Validacoes.validarObjetoNuloOuVazio(cobranca,
				"validacoes.cobranca.nao.existe",
				new Object[] { codCobranca });
		repositorio.detatch(cobranca);

		if (cobJudicial) {
			// Entering judicial collection also clears the protest and its cancellation date.
			cobranca.setProtesto("N");
			cobranca.setData_de_protesto(null);
			cobranca.setData_canc_protesto(null);
			cobranca.setCobr_judicial("S");
			cobranca.setData_cob_judicial(novaData);
			cobranca.setData_canc_cob_jud(null);

			// Every new judicial record starts with all its indicators set to N.
			Ly_cobranca_judicial novo = new Ly_cobranca_judicial();
			novo.setCobranca(codCobranca);
			novo.setDesent_cheque("N");
			novo.setAcao_suspensa("N");
			novo.setAcao_extinta("N");
			novo.setRetirada_spc("N");
			this.servicoCobrancaJudicialDAO.incluir(novo);
		} else {
			cobranca.setCobr_judicial("N");
			cobranca.setData_cob_judicial(null);
			cobranca.setData_canc_cob_jud(novaData);

			// Removal uses a record holding only the cobrança code.
			Ly_cobranca_judicial velho = new Ly_cobranca_judicial();
			velho.setCobranca(codCobranca);
			this.servicoCobrancaJudicialDAO.remover(velho);
		}
		repositorio.merge(cobranca);
		repositorio.flush();
	}

	@Override
	public List<DataMap> listarItensPagamento(Long cobranca) {
		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("cobranca", cobranca);

		StringBuilder sql = new StringBuilder();
		sql.append("SELECT I.LANC_CRED, I.ITEMCRED, I.TIPO_ENCARGO, I.TIPODESCONTO, I.COBRANCA, I.BOLETO, I.VALOR, I.DESCRICAO, I.DATA, L.DT_CREDITO, I.USUARIO, I.EVENTO, I.DATA_CONTABIL, I.DT_ENVIO_CONTAB ");
		sql.append("FROM LY_ITEM_CRED I ");
		sql.append("inner join LY_LANC_CREDITO L ");
		sql.append("on L.LANC_CRED = I.lanc_cred ");
		sql.append(" where I.cobranca = :cobranca ");
		sql.append("ORDER BY I.ITEMCRED");

		return repositorio.buscarSqlMap(sql.toString(), parametros);
	}

	@Override
	public BigDecimal obterValorOriginal(BigDecimal cobranca) {

		BigDecimal valor = null;
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("tipoLancamentoAcerto", "Acerto");
		parametros.put("cobranca", cobranca);

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT SUM(VALOR) AS valorLancadoDivida ");
		consultaSQL.append(" FROM LY_ITEM_LANC ");
		consultaSQL.append(" WHERE COBRANCA = :cobranca ");
		// Unlike obterDadosCobranca, this leaves out every Acerto item, including positive ones.
		consultaSQL.append("   AND CODIGO_LANC <> :tipoLancamentoAcerto ");

		Object retorno = repositorio.buscaPrimeiroCampoSql(
				consultaSQL.toString(), parametros);
		// The result goes through toString, so any numeric type returned by the query becomes a
		// BigDecimal. No matching items gives zero.
		valor = retorno != null ? new BigDecimal(retorno.toString())
				: BigDecimal.ZERO;

		return valor;
	}

	@Override
	public DataMap obterTotaisCobranca(Long cobranca) {

		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");

		DataMap retorno = new DataMap();
		BigDecimal valor = obterValorOriginal(new BigDecimal(cobranca
				.longValue()));
		BigDecimal encargo = obterValorTotalEncargoPagamento(new BigDecimal(
				cobranca.longValue()));
		BigDecimal desconto = obterValorTotalDescontoPagamento(new BigDecimal(
				cobranca.longValue()));
		BigDecimal pago = obterValorTotalPagoCobranca(new BigDecimal[] { new BigDecimal(
				cobranca.longValue()) });
		BigDecimal acerto = obterValorItensAcerto(new BigDecimal(cobranca
				.longValue()));
		// pagar is taken from the Long code directly, while the other totals use a BigDecimal
		// built from it.
		Double pagar = obterValorAPagar(cobranca);

		// Each total falls back to zero when its query yields null.
		retorno.put("valor", valor == null ? BigDecimal.ZERO : valor);
		retorno.put("encargo", encargo == null ? BigDecimal.ZERO : encargo);
		retorno.put("desconto", desconto == null ? BigDecimal.ZERO : desconto);
		retorno.put("pago", pago == null ? BigDecimal.ZERO : pago);
		retorno.put("acerto", acerto == null ? BigDecimal.ZERO : acerto);
		retorno.put("pagar", pagar == null ? BigDecimal.ZERO : pagar);

		return retorno;
	}

	@Override
	public String obterCodAlunoDaCobranca(Long codCobranca) {
		String consulta = "SELECT ALUNO FROM LY_COBRANCA WHERE COBRANCA = :codCobranca ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCobranca", codCobranca);
		DataMap itemMap = (DataMap) repositorio.buscaResultadoUnicoSql(
				consulta, params);
		// Returns null when the cobrança does not exist.
		return itemMap == null ? null : itemMap.getString("ALUNO");
	}

	@Override
	public String obterCodAlunoDasCobrancas(Long[] listaCobrancas) {
		Validacoes.validarCampoObrigatorio(listaCobrancas,
				"Lista de Cobranças");
		// Builds the IN list from the codes in array order. Example: {10, 11, 12} gives "(10, 11,
		// 12) ".
		String inCobrancas = "(";
		boolean primeiraCobranca = true;
		for (Long codCobranca : listaCobrancas)
			if (primeiraCobranca) {
				inCobrancas = new StringBuilder(String.valueOf(inCobrancas)).append(codCobranca)
						.toString();
				primeiraCobranca = false;
			} else {
				inCobrancas = new StringBuilder(String.valueOf(inCobrancas)).append(", ")
						.append(codCobranca).toString();
			}
		inCobrancas = new StringBuilder(String.valueOf(inCobrancas)).append(") ").toString();
		// MAX returns one aluno even when the cobranças belong to several; the greatest code wins.
		String sql = new StringBuilder(
				"SELECT MAX(ALUNO) FROM LY_COBRANCA WHERE COBRANCA IN ").append(
				inCobrancas).toString();
		return (String) repositorio.buscaPrimeiroCampoSql(sql);
	}

	@Override
	public List<DataMap> listarCobrancasDoAcordo(BigDecimal acordo) {
		Validacoes.validarCampoObrigatorio(acordo, "Código do Acordo");
		List<DataMap> retorno = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("acordo", acordo);
		// Cobranças come from the items of the acordo's debit lançamento. Only installment items
		// that are not Acerto are included, ordered by year, month and installment.
		String sql = "SELECT cobr.COBRANCA, item.PARCELA ,cobr.ANO, cobr.MES, cobr.data_de_vencimento DT_VENC, item.VALOR, cobr.data_de_faturamento, cobr.apenas_cobranca, item.BOLETO, rf.RESP, rf.TITULAR, rf.CPF_TITULAR, rf.CGC_TITULAR from ly_item_lanc item "
				+ " inner join ly_cobranca cobr on item.cobranca = cobr.cobranca "
				+ " inner join LY_RESP_FINAN rf on cobr.RESP = rf.RESP where item.lanc_deb = (select lanc_deb from ly_acordo where acordo = :acordo ) "
				+ " and ITEM.PARCELA is not null and ITEM.CODIGO_LANC <> 'Acerto' "
				+ " order by cobr.ano, cobr.mes, item.parcela";

		retorno = (List<DataMap>) this.repositorio.buscarSqlMap(sql,
				parametros);
		return retorno;
	}

	@Override
	public List<DataMap> obtemCodCobranca2(Long lancDeb, String aluno,
			Long parcela) {

		Validacoes.validarCampoObrigatorio(lancDeb,
				"Código do Lançamento Débito.");
		Validacoes.validarCampoObrigatorio(aluno, "Código do aluno.");

		// with (nolock) reads without taking shared locks, so rows from uncommitted transactions
		// can appear. parcela is bound as given and is not checked.
		String sql = "SELECT COBRANCA FROM LY_ITEM_LANC with (nolock) WHERE LANC_DEB = :lancDeb and ALUNO = :aluno and PARCELA = :parcela";

		Map<String, Object> parameters = new HashMap<String, Object>();

		parameters.put("lancDeb", lancDeb);
		parameters.put("aluno", aluno);
		parameters.put("parcela", parcela);

		List<DataMap> listaCobrancas = (List<DataMap>) repositorio
				.buscarSqlMap(sql, parameters);

		return listaCobrancas;
	}
}
