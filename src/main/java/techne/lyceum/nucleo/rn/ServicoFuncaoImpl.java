/*
 * Reads LY_FUNCAO through the injected Repositorio and returns rows as DataMaps. One query gives
 * distinct function and description pairs, optionally narrowed by a substring match on the code.
 * The other gives all columns ordered by code. The repository must be set through the autowired
 * setter before either method runs.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;

@Service("servicoFuncao")
public class ServicoFuncaoImpl implements ServicoFuncao {

	Repositorio repositorio;
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}


	@Override
	public List<DataMap> listarFuncoes(String codFuncao) {
		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT DISTINCT funcao as funcao, descricao as descricao FROM LY_FUNCAO ");
		
		// A null code skips both the WHERE clause and the bind map, so every distinct pair comes
		// back unordered. Otherwise "AD" becomes the pattern "%AD%", which matches any code
		// containing AD.
		if(codFuncao != null){
			consulta.append("WHERE funcao LIKE :codFuncao ");   
		
			Map<String, Object> params = new HashMap<String, Object>();
	
			params.put("codFuncao", codFuncao == null?null:new StringBuilder("%").append(codFuncao).append("%").toString());		
	
			return repositorio.buscarSqlMap(consulta.toString(), params);	
		}
		else
			return repositorio.buscarSqlMap(consulta.toString());
	}


	@Override
	public List<DataMap> listarFuncoes() {
		String sql = "SELECT * FROM LY_FUNCAO ORDER BY FUNCAO";
		return repositorio.buscarSqlMap(sql);
	}

}
