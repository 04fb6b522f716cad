/*
 * Queries AY_RAZAO entries by budget year, ug, account, act and date, and returns them as lists of
 * DataMap rows. Each entry carries an account, a value with a C/D flag, and credito/debito
 * columns. Some methods add formatted accounts, balances or sliced complement content to the rows.
 * Every query is built as a string with named parameters and passed to the injected Repositorio.
 * The complement strings are cut into fixed-width fields by desmontaCCRazao, using offsets from
 * AY_CCITEMCC order and AY_ITEMCC sizes; obterConteudoComplPorAnoUgContaItem and
 * obterLancamentosContaContabil depend on it. listaSaldoConta calls calculaFormataSaldo twice,
 * once on each side of a period, to get the opening and closing balances.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Registered as the Spring bean named servicoAyRazao. It holds no state besides the injected
 * repository, so call order only matters where one method calls another.
 */
@Service("servicoAyRazao")
public class ServicoAyRazaoImpl implements ServicoAyRazao {

	/**
	 * Injected repository that runs every query here. Native SQL goes through buscarSqlMap and
	 * buscaResultadoUnicoSql, and entity-path JPQL goes through buscarJPQLMap and
	 * buscarResultadoUnicoMap, matching the query text each method builds.
	 */
	@Autowired
	Repositorio repositorio;

	/**
	 * Lists the entries of one act item within a year and ug, joined to the account plan, the
	 * tipocc name, the budget mask and the act. tipoDoc and atoId are optional through the ":x is
	 * null OR" pattern, while ano, ug and itemAto must match. A null itemAto matches no row, since
	 * SQL equality with null is never true.
	 */
	@Override
	public List<DataMap> listarRazao(Integer ano, String ug, String tipoDoc, Integer atoId, Integer itemAto, QueryAttributes queryAttributes) {

		// The two LEFT JOINs are exclusive by NUMUG: 1 takes the unit from the act and 2 takes
		// UG_2 from the item. ISNULL returns whichever one matched, so any other NUMUG yields a
		// null ug and nome_ug.
		String consulta = "SELECT DISTINCT r.CONTA as conta, r.VALOR as valor, r.CD as cd, r.TIPOCC as tipocc, r.CONTEUDOCC as conteudocc, cc.NOME as nome_tipocc, pc.DESCR as descr_conta, o.PLCONTASMASK as mascara, ISNULL(ug1.UG, ug2.UG) AS ug, ISNULL(ug1.NOME, ug2.NOME) AS nome_ug FROM AY_RAZAO r "
				+ "INNER JOIN AY_PLANOCONTAS pc ON pc.CONTA = r.CONTA AND pc.ORC_ANO = r.ORC_ANO "
				+ "INNER JOIN AY_CC cc ON cc.TIPOCC = r.TIPOCC "
				+ "INNER JOIN AY_ORCAMENTO o ON o.ORC_ANO = r.ORC_ANO "
				+ "INNER JOIN AY_ITEMATO ia ON ia.ITEMATO_ID = r.ITEMATO_ID "
				+ "INNER JOIN AY_ATOADM aa ON aa.ATO_ID = ia.ATO_ID "
				+ "LEFT JOIN AY_UNIDGEST ug1 ON r.NUMUG = 1 AND ug1.UG = aa.UG AND ug1.ORC_ANO = aa.ORC_ANO "
				+ "LEFT JOIN AY_UNIDGEST ug2 ON r.NUMUG = 2 AND ug2.UG = ia.UG_2 AND ug2.ORC_ANO = ia.ORC_ANO "
				+ "WHERE aa.ORC_ANO = :ano AND aa.UG = :ug AND (:tipoDoc is null OR aa.TIPODOC = :tipoDoc) AND (:atoId is null OR aa.ATO_ID = :atoId) AND ia.ITEMATO = :itemAto ";

		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("ug", ug);
		params.put("tipoDoc", tipoDoc);
		params.put("atoId", atoId);
		params.put("itemAto", itemAto);

		List<DataMap> listaMap = repositorio.buscarSqlMap(consulta, params, queryAttributes);
		// Every row gets conta_formatada from its conta and the year's mask, with no presence
		// check. The other methods store contaFormatada only when both values are present.
		for (DataMap itemMap : listaMap) {
			itemMap.put("conta_formatada", Formatador.formatarConta(itemMap.getString("conta"), itemMap.getString("mascara")));
		}

		return listaMap;
	}

	/**
	 * Obtem razao aonde o ato esteja na unidade gestora correspondente
	 * 
	 * @param ano
	 * @param ug
	 * @param tipoDoc
	 * @param num
	 * @return
	 */
	@Override
	public List<DataMap> obterRazaoPorAnoUgTipoDocAto(Integer ano, String ug, String tipoDoc, Integer num, QueryAttributes queryAttributes) {

		// Navigates from each entry through its act item to the administrative act, so all four
		// filters apply to the act rather than the entry. Plain JPQL equality means a null filter
		// matches nothing.
		StringBuilder consulta = new StringBuilder("SELECT razao.ayItemato.itematoId AS itemAto, razao.ayPlanocontas.id.conta AS conta, ");
		consulta.append("razao.ayPlanocontas.descr AS contaDescr, razao.ayPlanocontas.ayOrcamento.plcontasmask AS mascara, ");
		consulta.append("razao.valor AS valor, razao.cd AS cd, ");
		consulta.append("razao.ayItemato.ayAtoadm.orcAno AS orcAno, ");
		consulta.append("razao.ayItemato.ayAtoadm.ayUnidgest.id.ug AS ug, ");
		consulta.append("razao.ayItemato.ayAtoadm.ayTipodoc.tipodoc AS tipoDoc, ");
		consulta.append("razao.ayItemato.ayAtoadm.num AS numAto ");
		consulta.append("FROM AyRazao razao ");
		consulta.append("WHERE razao.ayItemato.ayAtoadm.orcAno = :ano ");
		consulta.append("AND razao.ayItemato.ayAtoadm.ayUnidgest.id.ug = :ug ");
		consulta.append("AND razao.ayItemato.ayAtoadm.ayTipodoc.tipodoc = :tipoDoc ");
		consulta.append("AND razao.ayItemato.ayAtoadm.num = :num ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("ug", ug);
		params.put("tipoDoc", tipoDoc);
		params.put("num", num);

		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), params, queryAttributes);
		for (DataMap razao : resultado) {
			// Formats the account only when both account and mask are present. The result is
			// stored under contaFormatada, camel case, not the conta_formatada key used by
			// listarRazao.
			if (!Validacoes.ehNullOuVazio(razao.get("conta")) & !Validacoes.ehNullOuVazio(razao.get("mascara"))) {
				razao.put("contaFormatada", Formatador.formatarConta(razao.get("conta").toString(), razao.get("mascara").toString()));
			}
		}

		return resultado;
	}

	/**
	 * Obtem a lista de razao de uma determinada unidade gestora
	 * 
	 * @param ano
	 * @param ug
	 * @param tipoCc
	 * @return
	 */

	@Override
	public List<DataMap> obterRazaoPorAnoUgCompl(Integer ano, String ug, Integer tipoCc, QueryAttributes queryAttributes) {

		// Here the year and ug filters apply to the entry's own unit (razao.ayUnidgest), not the
		// act's, and tipoCc must match exactly. credito and debito are selected for the balance
		// computed below.
		StringBuilder consulta = new StringBuilder("SELECT razao.datacontab AS dataContab, razao.ayItemato.ayAtoadm.ayUnidgest.id.ug AS iatoUg, razao.ayItemato.ayAtoadm.ayTipodoc.tipodoc AS iatoTipoDoc, ");
		consulta.append("razao.ayItemato.ayAtoadm.num AS iatoNum, razao.valor AS valor, razao.cd AS iatoCd, razao.ayPlanocontas.id.conta AS plcConta, ");
		consulta.append("razao.ayPlanocontas.descr AS contaNome, razao.ayPlanocontas.ayOrcamento.plcontasmask AS mascaraConta, razao.credito AS credito, razao.debito AS debito, razao.ayCc.tipocc AS conteudoCc ");
		consulta.append("FROM AyRazao razao ");
		consulta.append("WHERE razao.ayUnidgest.id.orcAno = :ano ");
		consulta.append("AND razao.ayUnidgest.id.ug = :ug ");
		consulta.append("AND razao.ayCc.tipocc = :tipoCc ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("ug", ug);
		params.put("tipoCc", tipoCc);

		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), params, queryAttributes);

		BigDecimal c, d;

		if (resultado.size() > 0) {
			for (DataMap razao : resultado) {

				// A missing credito or debito counts as zero, so every row gets a saldo. For
				// example, credito 500 with a null debito gives saldo 500.
				if (!Validacoes.ehNullOuVazio(razao.get("credito"))) {
					c = new BigDecimal(razao.get("credito").toString());
				} else {
					c = BigDecimal.ZERO;
				}

				if (!Validacoes.ehNullOuVazio(razao.get("debito"))) {
					d = new BigDecimal(razao.get("debito").toString());
				} else {
					d = BigDecimal.ZERO;
				}

				// Signed balance from the two-argument calculaSaldo: credito 100 and debito 250
				// give -150.
				razao.put("saldo", calculaSaldo(c, d));

				if (!Validacoes.ehNullOuVazio(razao.get("plcConta")) && !Validacoes.ehNullOuVazio(razao.get("mascaraConta"))) { // formata
																																// conta
					razao.put("contaFormatada", Formatador.formatarConta(razao.get("plcConta").toString(), razao.get("mascaraConta").toString()));
				}

			}
			return resultado;
		}
		return resultado;
	}

	/**
	 * Plain credito minus debito, keeping the sign, in contrast with the three-argument overload,
	 * which returns a magnitude.
	 */
	public BigDecimal calculaSaldo(BigDecimal credito, BigDecimal debito) {
		return credito.subtract(debito);
	}

	/**
	 * Obtem Razao pelo filtro de ano, ug, conta e faixa de datas
	 * 
	 * @param ano
	 * @param ug
	 * @param conta
	 * @param dataIni
	 * @param dataFim
	 * @return
	 */

	@Override
	public List<DataMap> obterRazaoPorAnoUgContaData(Integer ano, String ug, Long conta, Date dataIni, Date dataFim, QueryAttributes queryAttributes) {

		// Native SQL for one account of a year and ug. tipoSaldo comes from the account plan and
		// selects the formula used for each row's saldo below.
		StringBuilder consulta = new StringBuilder("SELECT rz.DATACONTAB AS dataContab, " +
				"       rz.NUM AS num, " +
				"       rz.ORC_ANO AS ano, " +
				"       rz.UG AS ug, " +
				"       aa.TIPODOC AS tipoDoc, " +
				"       aa.NUM AS numAto, " +
				"       ia.ATO_ID AS atoId, " +
				"       rz.CONTEUDOCC AS compl, " +
				"       rz.CD AS cd, " +
				"       rz.CREDITO AS credito, " +
				"       rz.DEBITO AS debito, " +
				"       rz.VALOR AS valor, " +
				"       pc.TIPOSALDO AS tipoSaldo, " +
				"       rz.CONTA AS conta, " +
				"       rz.ITEMATO_ID as itematoId, " +
				"       ia.ITEMATO as itemato " +
				"FROM AY_RAZAO rz " +
				"JOIN AY_ITEMATO ia ON (rz.ITEMATO_ID = ia.ITEMATO_ID) " +
				"JOIN AY_ATOADM aa ON (ia.ATO_ID = aa.ATO_ID) " +
				"JOIN AY_PLANOCONTAS pc ON (rz.ORC_ANO = pc.ORC_ANO AND rz.CONTA = pc.CONTA) " +
				"WHERE rz.ORC_ANO = :ano " +
				"  AND rz.UG = :ug " +
				"  AND rz.CONTA = :conta "
		);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("ug", ug);
		params.put("conta", conta);

		// Filtra pela data inicial
		if (!Validacoes.ehNullOuVazio(dataIni)) {
			// DATEADD(dd, DATEDIFF(dd, 0, x), 0) truncates DATACONTAB to midnight, so the column
			// side is compared by day, and the bound is passed through DataUtil.removeHorario.
			consulta.append(" AND DATEADD(dd, DATEDIFF(dd, 0, rz.DATACONTAB), 0) >= :dataContabilIni ");
			params.put("dataContabilIni", DataUtil.removeHorario(dataIni));
		}

		// Filtra pela data final
		if (!Validacoes.ehNullOuVazio(dataFim)) {
			consulta.append(" AND DATEADD(dd, DATEDIFF(dd, 0, rz.DATACONTAB), 0) <= :dataContabilFim ");
			params.put("dataContabilFim", DataUtil.removeHorario(dataFim));
		}

		List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), params, queryAttributes);

		for (DataMap razao : resultado) {
			// credito, debito and tipoSaldo are read without null checks, so every row must carry
			// them. Only the first character of tipoSaldo is used.
			BigDecimal c = new BigDecimal(razao.get("credito").toString());
			BigDecimal d = new BigDecimal(razao.get("debito").toString());
			char tipoSaldo = razao.get("tipoSaldo").toString().charAt(0);

			razao.put("saldo", calculaSaldo(tipoSaldo, c, d));
			razao.put("debCred", defineDebCred(c, d));

		}
		return resultado;
	}

	/**
	 * Balance magnitude according to the account's nature. 'C' computes credito minus debito, and
	 * any other character computes debito minus credito; a negative result is then flipped. For
	 * example, 'D' with credito 80 and debito 50 gives -30, returned as 30. The direction is left
	 * to defineDebCred.
	 */
	public BigDecimal calculaSaldo(char tipoSaldo, BigDecimal credito, BigDecimal debito) {
		BigDecimal saldo;

		if (tipoSaldo == 'C') {
			saldo = credito.subtract(debito);
		} else {
			saldo = debito.subtract(credito);
		}

		if (saldo.compareTo(BigDecimal.ZERO) < 0) {
			saldo = saldo.negate();
		}

		return saldo;
	}

	/**
	 * Direction taken from the larger side: credito 80 over debito 50 gives 'C', the reverse gives
	 * 'D', and equal amounts give a blank character.
	 */
	public char defineDebCred(BigDecimal credito, BigDecimal debito) {
		if (credito.compareTo(debito) > 0) {
			return 'C';
		}

		if (credito.compareTo(debito) < 0) {
			return 'D';
		}

		return ' ';
	}

	/**
	 * Cross-joins entries with the item layout of their tipocc and keeps only layouts that contain
	 * the requested item. DISTINCT collapses repeats of the same tipocc and order.
	 */
	@Override
	public List<DataMap> obterConteudoComplPorAnoUgContaItem(Integer ano, String ug, Long conta, String item, QueryAttributes queryAttributes) {

		StringBuilder consulta = new StringBuilder("SELECT DISTINCT razao.ayCc.tipocc AS razaoCc, itemCc.ayItemcc.itemcc AS itemCc, itemCc.id.ccTipocc AS tipoCc, itemCc.id.ordem AS ordem, ");
		consulta.append("itemCc.ayItemcc.sizecampo AS tamanho ");
		consulta.append("FROM AyRazao razao, AyCcitemcc itemCc ");
		consulta.append("WHERE razao.ayUnidgest.id.ug = :ug ");
		consulta.append("AND razao.ayUnidgest.id.orcAno = :ano ");
		consulta.append("AND razao.ayPlanocontas.id.conta = :conta ");
		consulta.append("AND razao.ayCc.tipocc = itemCc.id.ccTipocc ");
		consulta.append("AND itemCc.ayItemcc.itemcc = :item ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("ug", ug);
		params.put("conta", conta);
		params.put("item", item);

		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), params, queryAttributes);
		for (DataMap razao : resultado) {
			// All three values must be present. The field is cut from razaoCc, the entry's tipocc
			// value selected above, through the String overload.
			if (!Validacoes.ehNullOuVazio(razao.get("tipoCc")) & !Validacoes.ehNullOuVazio(razao.get("ordem")) & !Validacoes.ehNullOuVazio(razao.get("razaoCc"))) {
				String conteudo = desmontaCCRazao(new Integer(razao.get("tipoCc").toString()), item, new Integer(razao.get("ordem").toString()), razao.get("razaoCc").toString());
				razao.put("conteudo", conteudo);
			}
		}
		return resultado;
	}

	/**
	 * Cuts one item's field out of cc. The start is the summed size of the items placed before
	 * ordem in the tipocc layout, and the length is the item's own size. For example, earlier
	 * sizes 4 and 6 give inicio 10, and with size 5 and a cc of length 18 the result is
	 * cc.substring(10, 15). When fewer than tamanho characters remain, the slice runs to the end
	 * instead: a cc of length 12 returns two characters. An inicio past cc's length makes
	 * substring throw StringIndexOutOfBoundsException.
	 */
	@Override
	public String desmontaCCRazao(Integer tipoCc, String itemCc, Integer ordem, String cc) {
		// Order 1 starts at offset 0, so the sum query runs only for later orders. A null sum also
		// leaves inicio at 0.
		Integer inicio = 0, tamanho = 0;

		/*
		 * Soma o tamanho dos itens anteriores à ordem
		 */
		if (ordem > 1) {
			StringBuilder consulta1 = new StringBuilder("SELECT SUM(item.sizecampo) AS x ");
			consulta1.append("FROM AyItemcc item ");
			consulta1.append("WHERE item.itemcc IN (SELECT itemCc.ayItemcc.itemcc ");
			consulta1.append("FROM AyCcitemcc itemCc ");
			consulta1.append("WHERE itemCc.id.ccTipocc = :tipoCc ");
			consulta1.append("AND itemCc.id.ordem < :ordem)");

			Map<String, Object> params1 = new HashMap<String, Object>();
			params1.put("tipoCc", tipoCc);
			params1.put("ordem", ordem);

			DataMap resultado1 = repositorio.buscarResultadoUnicoMap(consulta1.toString(), params1);
			if (resultado1.get("x") != null) {
				inicio = new Integer(resultado1.get("x").toString());
			}
		} else {
			inicio = 0;
		}

		/*
		 * Consulta o tamanho do itemCc
		 */
		StringBuilder consulta2 = new StringBuilder("SELECT itemCc.ayItemcc.sizecampo AS y ");
		consulta2.append("FROM AyCcitemcc itemCc ");
		consulta2.append("WHERE itemCc.id.ccTipocc = :tipoCc ");
		consulta2.append("AND itemCc.ayItemcc.itemcc = :itemCc");

		Map<String, Object> params2 = new HashMap<String, Object>();
		params2.put("tipoCc", tipoCc);
		params2.put("itemCc", itemCc);

		DataMap resultado2 = repositorio.buscarResultadoUnicoMap(consulta2.toString(), params2);

		// If the item is not part of this tipocc, tamanho stays 0 and the slice is empty.
		if (!Validacoes.ehNullOuVazio(resultado2.get("y"))) {
			tamanho = new Integer(resultado2.get("y").toString());
		}

		// Retorna o conteúdo da Razão
		return (cc.length() - inicio < tamanho) ? cc.substring(inicio, cc.length()) : cc.substring(inicio, (inicio + tamanho));

	}

	/**
	 * Uses the same offset and length rule as the String overload, written in native SQL. The
	 * string it slices is fetched by a third query rather than passed in.
	 */
	@Override
	public String desmontaCCRazao(Integer tipoCc, String itemCc, Integer ordem, Integer numRazao) {
		Integer inicio = 0, tamanho = 0;

		/*
		 * Soma o tamanho dos itens anteriores à ordem
		 */
		if (ordem > 1) {
			// Consulta para obter o tamanho do item antes do desejado
			String consulta1 = "SELECT SUM(item.SIZECAMPO) AS x " +
					"FROM AY_ITEMCC item " +
					"WHERE item.ITEMCC IN (SELECT itemCc.ITEMCC_ITEMCC " +
					"                      FROM AY_CCITEMCC itemCc " +
					"                      WHERE itemCc.CC_TIPOCC = :tipoCc " +
					"                        AND itemCc.ORDEM < :ordem) ";

			Map<String, Object> params1 = new HashMap<String, Object>();
			params1.put("tipoCc", tipoCc);
			params1.put("ordem", ordem);

			DataMap resultado1 = repositorio.buscaResultadoUnicoSql(consulta1, params1);
			if (!Validacoes.ehNullOuVazio(resultado1.get("x"))) {
				inicio = new Integer(resultado1.getString("x"));
			}
		}

		// Consulta o tamanho do ItemCC
		String consulta2 = "SELECT icc.SIZECAMPO AS y " +
				"FROM AY_CCITEMCC itemCc " +
				"INNER JOIN AY_ITEMCC icc ON icc.ITEMCC = itemCc.ITEMCC_ITEMCC " +
				"WHERE itemCc.CC_TIPOCC = :tipoCc " +
				"  AND icc.ITEMCC = :itemCc ";


		Map<String, Object> params2 = new HashMap<String, Object>();
		params2.put("tipoCc", tipoCc);
		params2.put("itemCc", itemCc);

		DataMap resultado2 = repositorio.buscaResultadoUnicoSql(consulta2, params2);

		if (!Validacoes.ehNullOuVazio(resultado2.get("y"))) {
			tamanho = new Integer(resultado2.getString("y"));
		}

		// The sliced string is the TIPOCC column of the AY_RAZAO row whose NUM equals numRazao,
		// and it is clamped at its end like the other overload.
		String consulta3 = "SELECT razao.TIPOCC AS razaoCc " +
				"FROM AY_RAZAO razao " +
				"WHERE razao.NUM = :numRazao ";

		Map<String, Object> params3 = new HashMap<String, Object>();
		params3.put("numRazao", numRazao);

		DataMap resultado3 = repositorio.buscaResultadoUnicoSql(consulta3, params3);

		// Retorna o conteúdo da Razão
		return (resultado3.get("razaoCc").toString().length() - inicio < tamanho) ? resultado3.get("razaoCc").toString().substring(inicio, resultado3.get("razaoCc").toString().length())
				: resultado3.get("razaoCc").toString().substring(inicio, (inicio + tamanho));
	}

	/**
	 * Balance of one account before a given day, built from three nested queries. The innermost
	 * finds, per tipocc, the latest accounting date strictly earlier than data. The middle one
	 * takes the highest num among entries on that date, per tipocc. The outer query sums credito
	 * and debito of those entries, so the sum adds one entry per tipocc rather than every
	 * movement.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public DataMap calculaFormataSaldo(Integer ano, String ug, Long conta, Date data) {

		StringBuilder consulta = new StringBuilder("SELECT SUM(a.credito) AS credito, SUM(a.debito) AS debito ");
		consulta.append("FROM AyRazao a ");
		consulta.append("WHERE a.num IN (SELECT MAX(b.num) ");
		consulta.append("FROM AyRazao b ");
		consulta.append("WHERE b.ayPlanocontas.id.orcAno = :ano ");
		consulta.append("AND b.ayPlanocontas.id.conta = :conta ");
		consulta.append("AND b.ayUnidgest.id.ug = :ug ");
		consulta.append("AND b.datacontab ");
		consulta.append("IN (SELECT MAX(c.datacontab) ");
		consulta.append("FROM AyRazao c ");
		consulta.append("WHERE c.ayPlanocontas.id.orcAno = :ano ");
		consulta.append("AND c.ayPlanocontas.id.conta = :conta ");
		consulta.append("AND c.ayUnidgest.id.ug = :ug ");
		consulta.append("AND (c.ayCc.tipocc = b.ayCc.tipocc OR b.ayCc.tipocc IS NULL) ");

		// Adiciona as datas
		consulta.append("AND YEAR(c.datacontab)*10000 + MONTH(c.datacontab)*100 + DAY(c.datacontab) < (:year*10000) + (:month*100) + (:day)");

		// Agrupa pelo Tipo CC
		consulta.append("GROUP BY c.ayCc.tipocc) ");
		consulta.append("GROUP BY b.ayCc.tipocc)");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("ug", ug);
		params.put("conta", conta);

		Calendar c = GregorianCalendar.getInstance();
		// getYear() counts years since 1900 and getMonth() is zero-based. The calendar keeps those
		// raw values, so the parameters below add 1900 and 1 back to get the full year and the
		// calendar month.
		c.set(data.getYear(), data.getMonth(), data.getDate());

		// The query compares dates as the integer year*10000 + month*100 + day, so month 3 day 5
		// contributes 305 and the time of day is ignored. The strict < keeps entries dated data
		// itself out.
		params.put("day", c.get(Calendar.DAY_OF_MONTH));
		params.put("month", c.get(Calendar.MONTH) + 1);
		params.put("year", c.get(Calendar.YEAR) + 1900);

		// When no entry precedes data, the sums are null and both stay zero, giving saldo 0 with
		// cd 'C'.
		BigDecimal credito = BigDecimal.ZERO;
		BigDecimal debito = BigDecimal.ZERO;

		DataMap resultado = repositorio.buscarResultadoUnicoMap(consulta.toString(), params);

		if (!Validacoes.ehNullOuVazio(resultado.get("credito"))) {
			credito = new BigDecimal(resultado.get("credito").toString());
		}

		if (!Validacoes.ehNullOuVazio(resultado.get("debito"))) {
			debito = new BigDecimal(resultado.get("debito").toString());
		}

		// Calcula o Saldo
		BigDecimal saldo = credito.subtract(debito);

		// Zero or positive counts as credit, and the stored saldo is the absolute value. So
		// credito 100 and debito 250 give saldo 150 with cd 'D'.
		Character cd;
		// Calcula o CD
		if (saldo.compareTo(BigDecimal.ZERO) >= 0) {
			cd = 'C';
		} else {
			cd = 'D';
		}

		saldo = saldo.abs();

		resultado.put("saldo", saldo);
		resultado.put("cd", cd);

		return resultado;
	}

	/**
	 * Summary for one account over dataIni to dataFim: credit and debit movement totals as
	 * strings, plus the opening and closing balances with their C/D side, all in a new DataMap.
	 * Both dates must be non-null, since their parts are read directly.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public DataMap listaSaldoConta(Integer ano, String ug, Long conta, Date dataIni, Date dataFim) {
		DataMap retorno = new DataMap();

		StringBuilder consulta = new StringBuilder("SELECT SUM(razao.valor) AS movimento ");
		consulta.append("FROM AyRazao razao ");
		consulta.append("WHERE razao.ayPlanocontas.id.orcAno = :ano ");
		consulta.append("AND razao.ayPlanocontas.id.conta = :conta ");
		consulta.append("AND razao.ayUnidgest.id.ug = :ug ");
		// Same integer day encoding as calculaFormataSaldo, inclusive at both ends, so an entry on
		// dataFim is counted at any hour.
		consulta.append("AND (YEAR(razao.datacontab)*10000 + MONTH(razao.datacontab)*100 + DAY(razao.datacontab)) >= ((:yearIni*10000) + (:monthIni*100) + (:dayIni)) ");
		consulta.append("AND (YEAR(razao.datacontab)*10000 + MONTH(razao.datacontab)*100 + DAY(razao.datacontab)) <= ((:yearFim*10000) + (:monthFim*100) + (:dayFim)) ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("ug", ug);
		params.put("conta", conta);

		Calendar c = GregorianCalendar.getInstance();
		c.set(dataIni.getYear(), dataIni.getMonth(), dataIni.getDate());

		params.put("dayIni", c.get(Calendar.DAY_OF_MONTH));
		params.put("monthIni", c.get(Calendar.MONTH) + 1);
		params.put("yearIni", c.get(Calendar.YEAR) + 1900);

		c.set(dataFim.getYear(), dataFim.getMonth(), dataFim.getDate());

		params.put("dayFim", c.get(Calendar.DAY_OF_MONTH));
		params.put("monthFim", c.get(Calendar.MONTH) + 1);
		params.put("yearFim", c.get(Calendar.YEAR) + 1900);

		// Faz uma consulta para obter o total de movimentos da conta a CREDITO
		String consultaCredito = consulta.toString() + "AND razao.cd = 'C' ";

		// The shared query text is reused with a CD filter appended. Credit and debit totals come
		// from two separate queries with the same parameters, and a null sum becomes "0".
		DataMap resultadoCredito = repositorio.buscarResultadoUnicoMap(consultaCredito, params);

		if (!Validacoes.ehNullOuVazio(resultadoCredito.get("movimento"))) {
			retorno.put("movCredito", resultadoCredito.get("movimento").toString());
		} else {
			retorno.put("movCredito", BigDecimal.ZERO.toString());
		}

		// Faz uma consulta para obter o total de movimentos da conta a DEBITO
		String consultaDebito = consulta.toString() + "AND razao.cd = 'D' ";

		DataMap resultadoDebito = repositorio.buscarResultadoUnicoMap(consultaDebito, params);

		if (!Validacoes.ehNullOuVazio(resultadoDebito.get("movimento"))) {
			retorno.put("movDebito", resultadoDebito.get("movimento").toString());
		} else {
			retorno.put("movDebito", BigDecimal.ZERO.toString());
		}

		// Faz uma consulta para obter o saldo antes da data
		DataMap saldoAnt = this.calculaFormataSaldo(ano, ug, conta, dataIni);

		// Adiciona um dia para pegar os lancamentos do próprio dia
		dataFim.setDate(dataFim.getDate() + 1);
		// Faz uma consulta para obter o saldo até a DataFim
		DataMap saldoAtual = this.calculaFormataSaldo(ano, ug, conta, dataFim);

		// saldoAnt is taken at dataIni, which calculaFormataSaldo excludes, giving the balance
		// before the period. saldoAtual is taken after setDate advanced dataFim one day, so
		// entries dated dataFim are included. That setDate changes the caller's own Date object,
		// and on a month's last day it rolls into the next month.
		retorno.put("saldoAnt", saldoAnt.get("saldo").toString());
		retorno.put("saldoAtual", saldoAtual.get("saldo").toString());

		retorno.put("tipoSaldoAnt", saldoAnt.get("cd").toString());
		retorno.put("tipoSaldoAtual", saldoAtual.get("cd").toString());

		return retorno;
	}

	/**
	 * Lists the entries of a year and ug, optionally limited to one account. Only when both itemCc
	 * and conteudoCc are given does it filter rows in place by the complement field and attach
	 * saldo; otherwise rows come back without saldo.
	 */
	@Override
	public List<DataMap> obterLancamentosContaContabil(Integer ano, String ug, Long conta, String itemCc, String conteudoCc, QueryAttributes queryAttributes) {
		List<DataMap> resultado = null;
		String consulta = "SELECT DISTINCT " +
				"    razao.NUM AS numRazao, " +
				"    razao.CONTEUDOCC AS complemento, " +
				"    razao.TIPOCC AS tipoCc, " +
				"    razao.DATACONTAB AS dataContab, " +
				"    aa.TIPODOC AS iatoTipoDoc, " +
				"    razao.ITEMATO_ID AS iatoItemAto, " +
				"    razao.UG AS iatoUg, " +
				"    razao.VALOR AS valor, " +
				"    razao.CD AS cd, " +
				"    razao.CREDITO AS credito, " +
				"    razao.DEBITO AS debito " +
				"FROM AY_RAZAO razao " +
				"INNER JOIN AY_ITEMATO ia ON ia.ITEMATO_ID = razao.ITEMATO_ID " +
				"INNER JOIN AY_ATOADM aa ON aa.ATO_ID = ia.ATO_ID " +
				"WHERE razao.UG = :ug AND razao.ORC_ANO = :ano ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("ug", ug);

		if (!Validacoes.ehNullOuVazio(conta)) {
			consulta += "AND razao.CONTA = :conta ";
			params.put("conta", conta);
		}

		resultado = repositorio.buscarSqlMap(consulta, params, queryAttributes);

		if ((Validacoes.ehNullOuVazio(itemCc) | Validacoes.ehNullOuVazio(conteudoCc)) == false) {

			// Each row looks up the order of itemCc in its own tipocc layout. A row is removed
			// when its layout lacks the item or its sliced field differs from conteudoCc. i is
			// then decremented so the next row, shifted into slot i, is not skipped.
			for (int i = 0; i < resultado.size(); i++) {
				DataMap temp = resultado.get(i);
				String conteudoTemp = temp.get("complemento").toString();
				String consultaItem = "SELECT itemCc.ORDEM AS ordemItem FROM AY_CCITEMCC itemCc WHERE itemCc.ITEMCC_ITEMCC = :itemCc AND itemCc.CC_TIPOCC = :tipocc ";

				Map<String, Object> paramsItem = new HashMap<String, Object>();
				paramsItem.put("itemCc", itemCc);
				paramsItem.put("tipocc", new Integer(temp.get("tipoCc").toString()));

				List<DataMap> resultadoItem = repositorio.buscarSqlMap(consultaItem, paramsItem, queryAttributes);
				if (resultadoItem.isEmpty()) {
					resultado.remove(i);
					i--;
					continue;
				}
				// Desmontar
				String conteudoItemTemp = this.desmontaCCRazao(new Integer(temp.get("tipoCc").toString()), itemCc, new Integer(resultadoItem.get(0).get("ordemItem").toString()), conteudoTemp);
				if (conteudoItemTemp.equals(conteudoCc) == false) {
					resultado.remove(i);
					i--;
				}
				// Runs after the removal checks on temp, whether or not it was removed. credito
				// and debito are parsed as Float, and the first character of cd picks the formula.
				temp.put("saldo", this.calculaSaldoPeloRazaoCd(temp.get("cd").toString().charAt(0), new Float(temp.get("credito").toString()), new Float(temp.get("debito").toString())));
			}
			return resultado;
		}
		return resultado;
	}

	/**
	 * Signed balance by the entry's own C/D flag, then negated. For example, cd 'C' with credito
	 * 100 and debito 40 gives 60, returned as -60, and cd 'D' with debito 25 and credito 0 returns
	 * -25. Uses Float arithmetic, unlike the BigDecimal balances elsewhere.
	 */
	public float calculaSaldoPeloRazaoCd(char cd, Float credito, Float debito) {
		Float saldo;
		if (cd == 'C') {
			saldo = credito - debito;
		} else {
			saldo = debito - credito;
		}
		return -1 * saldo;
	}

	/**
	 * Distinct act item numbers among the entries of one account, year and ug.
	 */
	@Override
	public List<DataMap> obterItemAtoParaRazao(Integer ano, String ug, Long conta, QueryAttributes queryAttributes) {

		StringBuilder consulta = new StringBuilder("SELECT DISTINCT razao.ayItemato.id.itemato AS itemAto ");
		consulta.append("FROM AyRazao razao ");
		consulta.append("WHERE razao.ayUnidgest.id.orcAno = :ano ");
		consulta.append("AND razao.ayUnidgest.id.ug = :ug ");
		consulta.append("AND razao.ayPlanocontas.id.conta = :conta ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("ug", ug);
		params.put("conta", conta);

		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), params, queryAttributes);

		return resultado;
	}

	/**
	 * Same filter as obterItemAtoParaRazao, returning the distinct aaUgUg values of the entries'
	 * act items.
	 */
	@Override
	public List<DataMap> obterUgParaRazao(Integer ano, String ug, Long conta, QueryAttributes queryAttributes) {

		StringBuilder consulta = new StringBuilder("SELECT DISTINCT razao.ayItemato.id.aaUgUg AS ug ");
		consulta.append("FROM AyRazao razao ");
		consulta.append("WHERE razao.ayUnidgest.id.orcAno = :ano ");
		consulta.append("AND razao.ayUnidgest.id.ug = :ug ");
		consulta.append("AND razao.ayPlanocontas.id.conta = :conta ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("ug", ug);
		params.put("conta", conta);

		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), params, queryAttributes);

		return resultado;
	}
	
	/**
	 * One row per account and year, with the entry count and credit and debit totals split by CD.
	 * Every filter is optional, so with none given all entries are aggregated.
	 */
	@Override
	public List<DataMap> listarTotaisMovimentadosPorConta(Short ano, Long conta, Date dtInicio, Date dtFim, QueryAttributes queryAttributes) {
		DataMap param = new DataMap();
		
		// WHERE 1 = 1 lets each optional filter below begin with AND, whichever filters precede
		// it.
		String sql = "SELECT RZ.CONTA, \n RZ.ORC_ANO, \n" + 
					 "PC.DESCR DESCR_CONTA, \n" + 
					 "COUNT(*) QTD_MOVIMENTOS, \n" + 
					 "SUM(CASE WHEN RZ.CD = 'C' THEN RZ.VALOR ELSE 0 END) TOTAL_CREDITO, \n" + 
					 "SUM(CASE WHEN RZ.CD = 'D' THEN RZ.VALOR ELSE 0 END) TOTAL_DEBITO \n" + 
					 "FROM AY_RAZAO RZ \n" + 
					 "JOIN AY_PLANOCONTAS PC ON (RZ.ORC_ANO = PC.ORC_ANO AND RZ.CONTA = PC.CONTA) WHERE 1 = 1 \n";
				
				
		if(!Validacoes.ehNullOuVazio(ano)) {
			sql += " AND RZ.ORC_ANO = :ano \n";
			param.put("ano", ano);
		}
		
		if(!Validacoes.ehNullOuVazio(conta)) {
			sql += " AND RZ.CONTA = :conta \n";
			param.put("conta", conta);
		}
		
		if(!Validacoes.ehNullOuVazio(dtInicio)) {
			// DATACONTAB is compared as stored, time included, unlike the day-truncated comparison
			// in obterRazaoPorAnoUgContaData.
			sql += " AND RZ.DATACONTAB >= :dtInicio \n";
			param.put("dtInicio", dtInicio);
		}
		
		if(!Validacoes.ehNullOuVazio(dtFim)) {
			sql += " AND RZ.DATACONTAB <= :dtFim \n";
			param.put("dtFim", dtFim);
		}		
		
		sql += " GROUP BY RZ.CONTA, RZ.ORC_ANO, PC.DESCR \n"
			 + " ORDER BY RZ.CONTA ";
		
		return repositorio.buscarSqlMap(sql, param, queryAttributes);
	}
	
	@Override
	public List<DataMap> listarMovimentacaoConta(Short ano, Long conta, Date dtInicio, Date dtFim, QueryAttributes queryAttributes) {
		// ano and conta are checked by validarCampoObrigatorio before any query is built, labelled
		// "Ano" and "Conta Contábil"; the dates stay optional.
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(conta, "Conta Contábil");
		DataMap param = new DataMap();
		
		param.put("ano", ano);
		param.put("conta", conta);
		
		// Joins each entry to AY_RESUMO_ATO by item id, so entries without a summary row are left
		// out. Results are ordered by accounting date.
		String sql=  "SELECT RZ.NUM AS ID_RAZAO \n" + 
					 " ,RZ.DATACONTAB \n" + 
					 " ,RZ.CONTA " +
					 " ,RZ.CD AS CD  \n" + 
					 " ,RZ.VALOR \n" + 
					 " ,RA.EVENTO_NUM \n" + 
					 " ,RA.EVENTO_DESCR \n" + 
					 " ,RA.CENTRO_DE_CUSTO \n" + 
					 " ,RA.COBRANCA \n" + 
					 " ,RA.ALUNO \n" + 
					 " ,RA.RESP \n" + 
					 " ,RA.ERRO_MOV \n" + 
					 " ,RA.CONCURSO \n" + 
					 " ,RA.CANDIDATO \n" + 
					 " FROM AY_RAZAO RZ  \n" + 
					 " JOIN AY_RESUMO_ATO RA ON (RZ.ITEMATO_ID = RA.ITEMATO_ID) \n" + 
					 " JOIN AY_PLANOCONTAS PC ON (RZ.ORC_ANO = PC.ORC_ANO AND RZ.CONTA = PC.CONTA)  \n" + 
					 " WHERE RZ.ORC_ANO = :ano \n" + 
					 " AND RZ.CONTA = :conta   \n";
		
		if(!Validacoes.ehNullOuVazio(dtInicio)) {
			sql += " AND RZ.DATACONTAB >= :dtInicio \n";
			param.put("dtInicio", dtInicio);
		}
		
		if(!Validacoes.ehNullOuVazio(dtFim)) {
			sql += " AND RZ.DATACONTAB <= :dtFim \n";
			param.put("dtFim", dtFim);
		}
		
		sql += "ORDER BY RZ.DATACONTAB";
		
		return repositorio.buscarSqlMap(sql, param, queryAttributes);
	}
	
}
