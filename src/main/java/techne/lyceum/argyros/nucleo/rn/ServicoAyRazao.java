/*
 * Declares queries over razao records, mostly keyed by year and ug plus an account, document,
 * complement or item filter, returning DataMap rows and often taking QueryAttributes. Balance
 * results come back as a single DataMap (listaSaldoConta, calculaFormataSaldo). The two
 * desmontaCCRazao overloads return a String, one built from year, ug, complement and type, the
 * other from type, item, order and razao number. The two movement listings take the month or year
 * as Short, while the other methods use Integer years.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoAyRazao {

	List<DataMap> listarRazao(Integer ano, String ug, String tipoDoc, Integer atoId, Integer itemAto, QueryAttributes queryAttributes);

	List<DataMap> obterRazaoPorAnoUgTipoDocAto(Integer ano, String ug, String tipoDoc, Integer num, QueryAttributes queryAttributes);

	List<DataMap> obterRazaoPorAnoUgCompl(Integer ano, String ug, Integer tipoCc, QueryAttributes queryAttributes);

	List<DataMap> obterRazaoPorAnoUgContaData(Integer ano, String ug, Long conta, Date dataIni, Date dataFim, QueryAttributes queryAttributes);

	List<DataMap> obterConteudoComplPorAnoUgContaItem(Integer ano, String ug, Long conta, String item, QueryAttributes queryAttributes);

	/**
	 * Shares its name with the next method; the parameter types choose the overload.
	 */
	String desmontaCCRazao(Integer ano, String ug, Integer complemento, String tipo);

	String desmontaCCRazao(Integer tipoCc, String itemCc, Integer ordem, Integer numRazao);

	DataMap listaSaldoConta(Integer ano, String ug, Long conta, Date dataIni, Date dataFim);

	List<DataMap> obterLancamentosContaContabil(Integer ano, String ug, Long conta, String itemCc, String conteudoCc,
			QueryAttributes queryAttributes);

	DataMap calculaFormataSaldo(Integer ano, String ug, Long conta, Date data);

	List<DataMap> obterItemAtoParaRazao(Integer ano, String ug, Long conta, QueryAttributes queryAttributes);

	List<DataMap> obterUgParaRazao(Integer ano, String ug, Long conta, QueryAttributes queryAttributes);

	List<DataMap> listarTotaisMovimentadosPorConta(Short mes, Long conta, Date dataInicial, Date dataFinal, QueryAttributes queryAttributes);

	List<DataMap> listarMovimentacaoConta(Short ano, Long conta, Date dtInicio, Date dtFim, QueryAttributes queryAttributes);

}
