/*
 * Spring service answering queries on administrative acts in AY_ATOADM through the injected
 * Repositorio; every method issues only a SELECT. The listing joins each act to its AY_UNIDGEST
 * row for the unit name and applies optional filters. The detail lookup returns one row for a
 * numeric id, and the search matches description text. Results come back as DataMap rows.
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

@Service("servicoAyAtoAdm")
public class ServicoAyAtoAdmImpl implements ServicoAyAtoAdm {

	@Autowired
	private Repositorio repositorio;

	/**
	 * Lista os atos administrativos; filtros nulos sao ignorados.
	 */
	@Override
	public List<DataMap> listarAtosAdm(
			Integer ano,
			String ug,
			String tipoDoc,
			Integer id,
			Date dataInicio,
			Date dataFim,
			QueryAttributes qa) {

		
		// Each filter has the form (:p is null OR column = :p), so a null argument disables it
		// without changing the SQL text. For example, with ano null and ug '01', the query lists
		// acts of unit '01' from every year. The inner join omits acts whose year and UG have no
		// AY_UNIDGEST row.
		StringBuilder consulta = new StringBuilder()
		.append("SELECT DISTINCT ")
		.append("aa.ATO_ID AS atoId, ")
		.append("aa.ORC_ANO AS orcAno, ")
		.append("aa.TIPODOC AS tipoDoc, ")
		.append("aa.NUM AS numAto, ")
		.append("aa.NUMPROC AS numProc, ")
		.append("aa.ESTORNO AS estorno, ")
		.append("aa.DATA AS dataDigitacao, ")
		.append("aa.DATACONTAB AS dataContab, ")
		.append("aa.UG AS idUg, ")
		.append("u.NOME AS nomeUg, ")
		.append("aa.DESCR AS descrAto, ")
		.append("aa.USU_USUARIO AS usuario, ")
		.append("'Detalhes' as detalhe ")
		.append("FROM AY_ATOADM aa ")
		.append("INNER JOIN AY_UNIDGEST u ON u.ORC_ANO = aa.ORC_ANO AND u.UG = aa.UG ")
		.append("WHERE ")
		.append("(:ano is null OR aa.ORC_ANO = :ano) ")
		.append("AND (:ug is null OR aa.UG = :ug) ")
		.append("AND (:tipoDoc is null OR aa.TIPODOC = :tipoDoc) ")
		.append("AND (:atoId is null OR aa.ATO_ID = :atoId) ")
		.append("AND (:dataInicio is null OR aa.DATACONTAB >= :dataInicio) ")
		.append("AND (:dataFim is null OR aa.DATACONTAB <= :dataFim) ")
		.append("ORDER BY aa.ATO_ID ASC ");

		// Every parameter is bound, even when null, because the SQL always references all six
		// names.
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("ano",ano);
		parametros.put("ug",ug);
		parametros.put("tipoDoc",tipoDoc);
		parametros.put("atoId",id);
		parametros.put("dataInicio",dataInicio);
		parametros.put("dataFim",dataFim);

		return repositorio.buscarSqlMap(consulta.toString(), parametros, qa);
	}
	
	@Override
	public DataMap getAtoAdm(String id) {
		
		// Only a numeric id reaches the query; '12a' returns an empty DataMap without touching the
		// database.
		try {
			Integer.parseInt(id);
		} catch (NumberFormatException nfe) {
			return new DataMap();
		}
		
		String consulta = "SELECT * FROM AY_ATOADM "
				+ "WHERE ATO_ID = :atoId ";
		Map<String,Object> parametros = new HashMap<String,Object>();
		parametros.put("atoId", id);
		return repositorio.buscaResultadoUnicoSql(consulta, parametros);
	}
	
	@Override
	public List<DataMap> searchAtoAdm(String value) {

		String consulta = "SELECT * FROM AY_ATOADM "
				+ "WHERE DESCR LIKE :descricao ";
		Map<String,Object> parametros = new HashMap<String,Object>();
		// A null value binds null, and DESCR LIKE null matches no row, so a null search returns an
		// empty list.
		parametros.put("descricao", (value == null) ? null : "%"+value+"%");
	
		return repositorio.buscarSqlMap(consulta, parametros);
	}



}
