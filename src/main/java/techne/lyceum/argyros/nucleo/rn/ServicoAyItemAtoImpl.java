/*
 * Native SQL lookups for a budget year and managing unit, each returning DataMap rows from the
 * injected Repositorio. One reads AY_RAZAO rows booked on a given calendar day, joined to
 * AY_PLANOCONTAS for the balance type and to the item and act they belong to. The other lists the
 * items of acts with their event description and unit name. Both are independent single queries.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.DataUtil;

@Service("servicoAyItemAto")
public class ServicoAyItemAtoImpl implements ServicoAyItemAto {

	@Autowired
	Repositorio repositorio;

	/**
	 * Because of the inner joins, a row is returned only if its account exists in AY_PLANOCONTAS
	 * for the same year and its item and act both exist.
	 */
	@Override
	public List<DataMap> obterItemPorAnoUgData(Integer ano, String ug, Date data, QueryAttributes queryAttributes) {
		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT rz.DATACONTAB AS dataContab, ");
		consulta.append("       rz.NUM AS num, ");
		consulta.append("       rz.ORC_ANO AS ano, ");
		consulta.append("       rz.UG AS ug, ");
		consulta.append("       aa.TIPODOC AS tipoDoc, ");
		consulta.append("       aa.NUM AS numAto, ");
		consulta.append("       ia.ATO_ID AS atoId, ");
		consulta.append("       rz.ITEMATO_ID AS itemAtoId, ");
		consulta.append("       rz.CONTEUDOCC AS compl, ");
		consulta.append("       rz.CD AS cd, ");
		consulta.append("       rz.CREDITO AS credito, ");
		consulta.append("       rz.DEBITO AS debito, ");
		consulta.append("       rz.VALOR AS valor, ");
		consulta.append("       pc.TIPOSALDO AS tipoSaldo, ");
		consulta.append("       rz.CONTA AS conta ");
		consulta.append("FROM AY_RAZAO rz ");
		consulta.append("JOIN AY_PLANOCONTAS pc ON (rz.ORC_ANO = pc.ORC_ANO AND rz.CONTA = pc.CONTA) ");
		consulta.append("JOIN AY_ITEMATO ia ON (rz.ITEMATO_ID = ia.ITEMATO_ID) ");
		consulta.append("JOIN AY_ATOADM aa ON (ia.ATO_ID = aa.ATO_ID) ");
		consulta.append("WHERE rz.ORC_ANO = :ano ");
		consulta.append("  AND rz.UG = :ug ");
		// DATEADD(dd, DATEDIFF(dd, 0, x), 0) cuts DATACONTAB down to midnight of its day. A row
		// stamped in the afternoon therefore still equals a parameter set at midnight of that day.
		// The parameter itself goes through DataUtil.removeHorario before it is bound.
		consulta.append("  AND DATEADD(dd, DATEDIFF(dd, 0, rz.DATACONTAB), 0) = :data ");

		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("ug", ug);
		params.put("data", DataUtil.removeHorario(data));

		return repositorio.buscarSqlMap(consulta.toString(), params, queryAttributes);
	}

	/**
	 * A null tipoDoc or atoId turns its clause true. The inner joins drop items whose event is
	 * absent from AY_EVENTO for the year, and items whose act's unit is absent from AY_UNIDGEST.
	 * This method takes no QueryAttributes, so it calls the two-argument buscarSqlMap.
	 */
	@Override
	public List<DataMap> obterItemAtoPorAto(Integer ano, String ug, String tipoDoc, Integer atoId) {
		String consulta = "SELECT DISTINCT"
				+ " ia.ITEMATO as itemAto"
				+ ", aa.UG as idUg"
				+ ", ia.VALOR as valor"
				+ ", ia.EVENTO_NUM as numEvento"
				+ ", e.DESCR as descrEvento"
				+ ", u.NOME AS nomeUg"
				+ " FROM AY_ITEMATO ia"
				+ " INNER JOIN AY_ATOADM aa ON aa.ATO_ID = ia.ATO_ID"
				+ " INNER JOIN AY_EVENTO e ON e.ORC_ANO = ia.ORC_ANO AND e.NUM = ia.EVENTO_NUM"
				+ " INNER JOIN AY_UNIDGEST u ON u.ORC_ANO = ia.ORC_ANO AND u.UG = aa.UG"
				+ " WHERE ia.ORC_ANO = :ano"
				+ "   AND aa.UG = :ug"
				+ "   AND (:tipoDoc is null OR aa.TIPODOC = :tipoDoc)"
				+ "   AND (:atoId is null OR aa.ATO_ID = :atoId) ";

		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("ug", ug);
		params.put("tipoDoc", tipoDoc);
		params.put("atoId", atoId);

		return repositorio.buscarSqlMap(consulta, params);
	}

}
