/*
 * CRUD service for the AY_TIPODOC table of document types, each row keyed by its TIPODOC code and
 * carrying a name and an esboco flag. Reads run native SQL through the injected Repositorio and
 * return DataMaps aliased as tipoDoc, nomeDoc, esboco and idTipoDoc, the same keys the write
 * methods read back from their input map. Edits and removals find the stored row through
 * idTipoDoc, the value obterTipoDocPorId returns as a copy of the key. Writes run inside Spring
 * transactions.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.argyros.nucleo.tabela.Ay_tipodoc;
import techne.lyceum.util.Validacoes;

@Service("servicoAyTipoDoc")
public class ServicoAyTipoDocImpl implements ServicoAyTipoDoc {

	/*--------------------------------------------------------------
	 * 							Atributos
	 *-------------------------------------------------------------*/
	
	@Autowired
	Repositorio repositorio;

	/*--------------------------------------------------------------
	 * 					  Métodos Opcionais
	 *-------------------------------------------------------------*/
	
	
	@Override
	public List<DataMap> obterTiposDoc(QueryAttributes queryAttributes) {
		// Lists every document type once, with siglaNome joined in SQL as code, " - " and name;
		// for example "NE" and "Nota" give "NE - Nota".
		String consulta = "SELECT DISTINCT doc.TIPODOC AS tipoDoc, "
				+ "                doc.NOME AS nomeDoc, "
				+ "                doc.TIPODOC + ' - ' + doc.NOME AS siglaNome "
				+ "FROM AY_TIPODOC doc ";
		
		
		return repositorio.buscarSqlMap(consulta);
	}
	
	@Override
	public List<DataMap> obterTipoDocParaRazao(Integer ano, String ug, Long conta, QueryAttributes queryAttributes) {
		// Returns the distinct document types of the administrative acts behind the ledger entries
		// of one year, management unit and account, reached from AY_RAZAO through AY_ITEMATO to
		// AY_ATOADM.
		String consulta = "SELECT DISTINCT aa.TIPODOC AS tipoDoc "
				+ " FROM AY_RAZAO razao "
				+ "  INNER JOIN AY_ITEMATO ia ON ia.ITEMATO_ID = razao.ITEMATO_ID "
				+ " INNER JOIN AY_ATOADM aa ON aa.ATO_ID = ia.ATO_ID "
				+ " WHERE razao.ORC_ANO = :ano "
				+ " AND razao.UG = :ug "
				+ "  AND razao.CONTA = :conta";
		
		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("ug", ug);
		params.put("conta", conta);
		
		List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), params, queryAttributes);
		
		return resultado;
	}
	
	@Override
	public List<DataMap> obterTipoDocPorId(String tipoDoc) {
		
		// TIPODOC is selected a second time as idTipoDoc so that a form built from this row sends
		// the original key back to alterarTipoDoc and removerTipoDoc.
		String consulta = "SELECT tipo.TIPODOC AS tipoDoc, tipo.NOME AS nomeDoc, tipo.ESBOCO AS esboco, "
				+ " tipo.tipodoc AS idTipoDoc "
				+ "  FROM AY_TIPODOC tipo "
				+ " WHERE tipo.TIPODOC = :tipoDoc ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("tipoDoc", tipoDoc);
		
		List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), params);
		
		return resultado;
	}
	
	@Override
	public List<DataMap> filtrarTipoDoc(String tipoDoc, String nomeDoc, QueryAttributes queryAttributes) {
		
		String consulta = "SELECT tipo.tipodoc AS tipoDoc, tipo.nome AS nomeDoc, tipo.esboco AS esboco FROM AY_TIPODOC tipo ";
		
		// The XOR and the AND tests cover separate cases, so at most one WHERE is ever appended;
		// when both filters are empty the query runs unfiltered and returns every type.
		Map<String, Object> params = new HashMap<>();
		
		//EXECUTA UNA VEZ POR SE HAY UN DATO PERO NO EL OTRO
		if ( ! Validacoes.ehNullOuVazio(tipoDoc) ^ ! Validacoes.ehNullOuVazio(nomeDoc)  ) { 
			
			
			consulta += " WHERE ";
			
			if( ! Validacoes.ehNullOuVazio(tipoDoc) ) {
				// The code filter is an exact match that ignores case.
				consulta += " LOWER(tipo.tipodoc) = LOWER(:tipoDoc) ";
				params.put("tipoDoc", tipoDoc);
				
			} else {
				consulta += " LOWER(tipo.nome) LIKE LOWER(:nomeDoc) ";
				// The name filter is a contains-match, so "ota" matches "Nota" as well as "Cota".
				params.put("nomeDoc", "%" + nomeDoc + "%");

			}
		}
		
		
		//FILTRA POR AMBAS SI LAS DOS INFORMACIONES SON INSERIDAS
		if ( ! Validacoes.ehNullOuVazio(tipoDoc) & ! Validacoes.ehNullOuVazio(nomeDoc) ) { 
			consulta += " WHERE ";

			consulta += " LOWER(tipo.tipodoc) = LOWER(:tipoDoc) ";
			params.put("tipoDoc", tipoDoc);
			
			consulta += "AND LOWER(tipo.nome) LIKE LOWER(:nomeDoc) ";
			params.put("nomeDoc", "%" + nomeDoc + "%");
		}
		
		List<DataMap> resultado = repositorio.buscarSqlMap(consulta, params, queryAttributes);
		
		return resultado;
	}
	
	@Override
	@Transactional
	public void inserirTipoDoc(DataMap map) throws LyceumException {
		
		if (Validacoes.ehNullOuVazio(map)) {
			throw new LyceumException("Dados obrigatórios do tipo de documento não informados.");
		}
		
		if (Validacoes.ehNullOuVazio(map.get("tipoDoc"))) {
			throw new LyceumException("Dados obrigatórios do tipo de documento não informados.");
		}
		
		// Only inserts enforce the two-character limit on the code, so "ABC" is rejected here
		// before any lookup.
		if (map.get("tipoDoc").toString().length() > 2) {
			throw new LyceumException("O campo 'tipo' deve ter no máximo 2 caracteres.");
		}
				
		// An existing row with the same code makes the insert fail instead of overwriting it.
		Ay_tipodoc ayTipoDoc = repositorio.buscarPorId(map.getString("tipoDoc"), Ay_tipodoc.class);
		
		if(! Validacoes.ehNullOuVazio(ayTipoDoc)) {
			throw new LyceumException("O tipo de documento informado já está cadastrado.");
		}
		
		ayTipoDoc = new Ay_tipodoc();
		ayTipoDoc.setTipodoc(map.get("tipoDoc").toString());
		
		// The default is written into the caller's map and applies only when the key is absent; a
		// present but empty esboco is stored as it is.
		if (!map.containsKey("esboco")) {
			map.put("esboco", "N");
		}
		
		ayTipoDoc.setEsboco(map.getString("esboco"));
		
		
		if (! Validacoes.ehNullOuVazio(map.get("nomeDoc"))) {
			ayTipoDoc.setNome(map.get("nomeDoc").toString());
		}
		
		repositorio.inserir(ayTipoDoc);
	}

	@Override
	@Transactional
	public void alterarTipoDoc(DataMap map) throws LyceumException {
		
		if (Validacoes.ehNullOuVazio(map)) {
			throw new LyceumException("Dados obrigatórios do tipo de documento não informados.");
		}
		
		if (Validacoes.ehNullOuVazio(map.get("tipoDoc")) | Validacoes.ehNullOuVazio(map.get("esboco"))) {
			throw new LyceumException("Dados obrigatórios do tipo de documento não informados.");
		}
		
		// The case-insensitive comparison lets "ne" update "NE" but rejects any attempt to change
		// the code, which is the primary key.
		if (! map.get("tipoDoc").toString().equalsIgnoreCase(map.get("idTipoDoc").toString())) {
			throw new LyceumException("A informação 'sigla' não pode ser alterada.");
		}
		
		// The row is loaded by its original key and then changed; the name is kept unless a new
		// non-empty one is given.
		Ay_tipodoc ayTipoDoc = repositorio.buscarPorId(map.getString("idTipoDoc"), Ay_tipodoc.class);
		ayTipoDoc.setEsboco(map.getString("esboco"));
				
		if (! Validacoes.ehNullOuVazio(map.get("nomeDoc"))) {
			ayTipoDoc.setNome(map.get("nomeDoc").toString());
		}
		
		repositorio.merge(ayTipoDoc);
		
	}
	
	@Override
	@Transactional
	public void removerTipoDoc(DataMap map) {
		// The row is looked up by idTipoDoc alone and handed straight to remove.
		Ay_tipodoc ayTipoDoc = repositorio.buscarPorId(map.getString("idTipoDoc"), Ay_tipodoc.class);

		repositorio.remover(ayTipoDoc);
	}

}
