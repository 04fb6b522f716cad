/*
 * Spring service over the AY_UNIDGEST table of management units, whose composite key is the UG
 * code plus a budget year kept as a short. Reads are native SQL built through Repositorio, with
 * optional filters appended to a "WHERE 1 = 1" base. The read obterUgPorAnoUg returns idOrcAno and
 * idUg copies of the key, and the alter and remove methods use those copies to find the original
 * row, falling back to orcAno and ug when they are missing. Writes require ug, orcAno, nome and
 * sigla, and they store "N" for the desativada and financeira flags when no value is given.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.LyceumGlobal;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.argyros.nucleo.tabela.Ay_unidgest;
import techne.lyceum.argyros.nucleo.tabela.Ay_unidgestId;
import techne.lyceum.util.Validacoes;

@Service("servicoAyUnidGest")
public class ServicoAyUnidGestImpl implements ServicoAyUnidGest {
	
	/*--------------------------------------------------------------
	 * 							Atributos
	 *-------------------------------------------------------------*/
	
	
	@Autowired public Repositorio repositorio;
	@Autowired public ServicoAyOrcamento servicoAyOrcamento;

	
	/*--------------------------------------------------------------
	 * 						   Métodos Nativos
	 *-------------------------------------------------------------*/
	
	
	@Override
	public List<DataMap> obterUgPorAno(Integer ano, QueryAttributes queryAttributes) {
		String consulta = "SELECT ug.UG AS ugId, ug.NOME AS nome FROM AY_UNIDGEST ug WHERE ug.ORC_ANO  = :ano";
		
		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		
		List<DataMap> resultado = repositorio.buscarSqlMap(consulta, params, queryAttributes);
		
		// siglaNome is built in Java from each row: ug "01" with name "Reitoria" gives "01 -
		// Reitoria", an empty name leaves "01", and an empty ug leaves "".
		for (DataMap unidade : resultado) {
			
			String ugId = unidade.get("ugId").toString();
			String nome = unidade.get("nome").toString();
			String siglaNome = "";
			
			if ( ! Validacoes.ehNullOuVazio(ugId) ) {
				
				siglaNome = ugId;
				
				if (  ! Validacoes.ehNullOuVazio(nome) ) {
					siglaNome += " - " + nome;
				}
			}
		
			unidade.put("siglaNome", siglaNome);
			
		}
		
		return resultado;
	}
	
	
	@Override
	public List<DataMap> filtrarUgs(Integer ano, String ug, QueryAttributes queryAttributes) {
		String consulta = "SELECT unidade.ORC_ANO AS orcAno,"
				+ "        unidade.UG AS ug,"
				+ "        unidade.NOME AS nome,"
				+ "        unidade.SIGLA AS sigla,"
				+ "        unidade.DESATIV AS desativada,"
				+ "        unidade.FINANCEIRA AS financeira"
				+ " FROM AY_UNIDGEST unidade"
				+ " WHERE 1 = 1 ";
		
		Map<String, Object> params = new HashMap<>();
		
		// The year filter is added only when the LyceumGlobal helper returns a non-empty value for
		// ano; the UG filter needs a non-empty string.
		if(! Validacoes.ehNullOuVazio(LyceumGlobal.retornaNullSeParametroNaoFoiInformadoShort(ano))) {
			consulta += "AND unidade.ORC_ANO = :ano ";
			params.put("ano", ano);
		}
		
		if(! Validacoes.ehNullOuVazio(ug)) {
			consulta += "AND unidade.UG = :ug ";
			params.put("ug", ug);
		}
		
		// The newest budget years come first.
		consulta += "ORDER BY unidade.ORC_ANO DESC ";
		
		return repositorio.buscarSqlMap(consulta, params, queryAttributes);
	}
	
	@Override
	public List<DataMap> obterUgPorAnoUg(Integer ano, String ug, QueryAttributes queryAttributes) {
		
		StringBuilder consulta = new StringBuilder("SELECT ug.ORC_ANO AS orcAno, ug.UG AS ug, ug.NOME AS nome, ug.SIGLA AS sigla, ");
		consulta.append(" ug.DESATIV AS desativada, ug.FINANCEIRA AS financeira, ");
		// Key columns are repeated as idOrcAno and idUg so that an edit form can send the original
		// key back alongside the editable values.
		consulta.append(" ug.ORC_ANO AS idOrcAno, ug.UG AS idUg ");
		consulta.append("FROM AY_UNIDGEST ug ");
		consulta.append("WHERE ug.ORC_ANO= :ano ");
		consulta.append("AND ug.UG = :ug ");
		
		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("ug", ug);
				
		List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), params, queryAttributes);
		
		return resultado;
	}
	
	
	/*--------------------------------------------------------------
	 * 							Ações
	 *-------------------------------------------------------------*/
	
	@Override
	@Transactional
	public void inserirUnidadeGestora(DataMap map) {
		
		if (Validacoes.ehNullOuVazio(map)) {
			throw new LyceumException("Dados obrigatórios da unidade gestora não informados.");
		}
		
		if (Validacoes.ehNullOuVazio(map.get("ug")) | Validacoes.ehNullOuVazio(map.get("orcAno")) 
				| Validacoes.ehNullOuVazio(map.get("nome")) | Validacoes.ehNullOuVazio(map.get("sigla"))
				) {
			throw new LyceumException("Dados obrigatórios da unidade gestora não informados.");
		}
		
		// The key is built from ug and orcAno read as a short, and finding a row with that key
		// rejects the insert as a duplicate.
		Ay_unidgest unidade = repositorio.buscarPorId(new Ay_unidgestId(map.getString("ug"),
				map.getShort("orcAno")), Ay_unidgest.class);
		
		if (! Validacoes.ehNullOuVazio(unidade)) {
			throw new LyceumException("A unidade gestora informada já está cadastrada.");
		}
		
		unidade = new Ay_unidgest();

		unidade.setOrc_ano(map.getShort("orcAno"));
		unidade.setUg(map.getString("ug"));
		unidade.setNome(map.getString("nome"));
		unidade.setSigla(map.getString("sigla"));
		
		// A flag is copied only when present and non-empty; otherwise "N" is stored.
		if (map.containsKey("desativada") && ! Validacoes.ehNullOuVazio(map.get("desativada"))) {
			unidade.setDesativ(map.getString("desativada"));
		} else {
			unidade.setDesativ("N");
		}
		
		if (map.containsKey("financeira") && ! Validacoes.ehNullOuVazio(map.get("financeira")) ) {
			unidade.setFinanceira(map.getString("financeira"));
		} else {
			unidade.setFinanceira("N");
		}
		

		repositorio.inserir(unidade);
	}

	@Override
	@Transactional
	public void alterarUnidadeGestora(DataMap map) {

		if (Validacoes.ehNullOuVazio(map)) {
			throw new LyceumException("Dados obrigatórios da unidade gestora não informados.");
		}
		
		if (Validacoes.ehNullOuVazio(map.get("ug")) | Validacoes.ehNullOuVazio(map.get("orcAno")) 
				| Validacoes.ehNullOuVazio(map.get("nome")) | Validacoes.ehNullOuVazio(map.get("sigla"))) 
		{
			throw new LyceumException("Dados obrigatórios da unidade gestora não informados.");
		}
		
		// When either original-key field is missing, both are copied from the current values, so
		// the key check that follows passes, and the row is found by ug and orcAno.
		if (Validacoes.ehNullOuVazio(map.get("idOrcAno")) | Validacoes.ehNullOuVazio(map.get("idUg"))) {
			map.put("idOrcAno", map.get("orcAno"));
			map.put("idUg", map.get("ug"));
		}
		
		// Values are compared as strings ignoring case, so an Integer 5 and the String "5" count
		// as equal; any real change to the year or UG is rejected.
		if (  map.get("orcAno").toString().equalsIgnoreCase( map.get("idOrcAno").toString() ) == false | 
				map.get("ug").toString().equalsIgnoreCase( map.get("idUg").toString() ) == false) 
		{
			throw new LyceumException("As informações 'ano' e 'UG' não podem ser alteradas.");
		}
		
		Ay_unidgest unidade = repositorio.buscarPorId(new Ay_unidgestId(map.getString("idUg"),
				map.getShort("idOrcAno")), Ay_unidgest.class);
		
		unidade.setNome(map.get("nome").toString());
		unidade.setSigla(map.get("sigla").toString());
		
		// Flags not sent in the map are reset to "N" rather than kept, so callers must resend the
		// current values to keep them.
		if (map.containsKey("desativada") && ! Validacoes.ehNullOuVazio(map.get("desativada"))) {
			unidade.setDesativ(map.getString("desativada"));
		} else {
			unidade.setDesativ("N");
		}
		
		if (map.containsKey("financeira") && ! Validacoes.ehNullOuVazio(map.get("financeira"))) {
			unidade.setFinanceira(map.getString("financeira"));
		} else {
			unidade.setFinanceira("N");
		}
		
		
		repositorio.alterar(unidade);
	}

	@Override
	@Transactional
	public void removerUnidadeGestora(DataMap map) {

		// The same fallback as in alterarUnidadeGestora lets a caller remove a unit with only
		// orcAno and ug.
		if (Validacoes.ehNullOuVazio(map.get("idOrcAno")) | Validacoes.ehNullOuVazio(map.get("idUg"))) {
			map.put("idOrcAno", map.get("orcAno"));
			map.put("idUg", map.get("ug"));
		}
		
		Ay_unidgest unidade = repositorio.buscarPorId(new Ay_unidgestId(map.getString("idUg"),
				map.getShort("idOrcAno")), Ay_unidgest.class);
		
		repositorio.remover(unidade);
	}
	
	
	/*--------------------------------------------------------------
	 * 						   Métodos Extras
	 *-------------------------------------------------------------*/
	
	@Override
	public List<DataMap> buscarPorDescricao(String descricao, Integer ano,
			QueryAttributes queryAttributes) {
		
		String consulta = "SELECT unidade.UG AS ug,"
				+ "        unidade.NOME AS descricao"
				+ " FROM AY_UNIDGEST unidade"
				+ " WHERE 1 = 1  ";
		
		Map<String, Object> params = new HashMap<>();
		
		// The description is matched with LIKE on both sides of NOME, although it is bound under
		// the parameter name "ug".
		if (! Validacoes.ehNullOuVazio(descricao)) {
			consulta += " and unidade.NOME LIKE :ug ";
			params.put("ug", "%" + descricao + "%");
		}
		if (! Validacoes.ehNullOuVazio(ano)) {
			consulta += "AND unidade.ORC_ANO = :ano ";
			params.put("ano", ano);
		}
		
		consulta += "ORDER BY unidade.ORC_ANO DESC ";
		
		return repositorio.buscarSqlMap(consulta, params, queryAttributes);
	}

	@Override
	public List<DataMap> buscarPorValor(String valor, Integer ano) {
		
		String consulta = "SELECT unidade.UG AS ug,"
				+ "        unidade.NOME AS descricao"
				+ " FROM AY_UNIDGEST unidade"
				+ " WHERE 1 = 1 ";
		
		Map<String, Object> params = new HashMap<>();
		
		// Unlike buscarPorDescricao, the value is an exact match on the UG code.
		if (! Validacoes.ehNullOuVazio(valor)) {
			consulta += " and unidade.UG = :ug ";
			params.put("ug", valor);
		}
		if (! Validacoes.ehNullOuVazio(ano)) {
			consulta += "AND unidade.ORC_ANO = :ano ";
			params.put("ano", ano);
		}
		
		consulta += "ORDER BY unidade.ORC_ANO DESC ";
		
		
		List<DataMap> listaMap = repositorio.buscarSqlMap(consulta, params);
		List<DataMap> resultadoMap = new ArrayList<DataMap>();
		// Only the first row is kept, so with the descending year order the caller gets the unit's
		// most recent year; an empty value with a year gives that year's first unit, and no match
		// gives an empty list.
		if (listaMap != null) {
			if (! listaMap.isEmpty()) {
				resultadoMap.add(listaMap.get(0));
			}
		}
		return resultadoMap;
		
	}


}
