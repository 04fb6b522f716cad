/*
 * Implements the validation-procedure operations over the injected Repositorio. Reads build JPQL
 * that selects only the procvalid value, under the alias procValid. Writes use that same value as
 * the identifier of an Ay_procvalid entity. Insertion validates the map and rejects a value that
 * already exists before creating the entity. Removal loads the entity by that key and passes it to
 * the repository.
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
import techne.lyceum.argyros.nucleo.tabela.Ay_procvalid;
import techne.lyceum.util.Validacoes;

@Service("servicoAyProcValid")
public class ServicoAyProcValidImpl implements ServicoAyProcValid {
	
	@Autowired
	Repositorio repositorio;
	
	@Override
	public List<DataMap> obterProcedimentosValidacao(QueryAttributes queryAttributes){
		
		StringBuilder consulta = new StringBuilder("SELECT proc.procvalid AS procValid ");
		consulta.append("FROM AyProcvalid proc ");
		
		return repositorio.buscarJPQLMap(consulta.toString());
	}
	
	@Override
	public List<DataMap> obterProcedimentoValidacaoPorId(String procValid) {
		
		StringBuilder consulta = new StringBuilder("SELECT proc.procvalid AS procValid ");
		consulta.append("FROM AyProcvalid proc ");
		consulta.append("WHERE proc.procvalid = :procValid ");
		
		Map<String, Object> params = new HashMap<>();
		params.put("procValid", procValid);
	
		// The list is empty when no procedure has this value; otherwise it has one row, since
		// procvalid is the entity identifier used by buscarPorId.
		return repositorio.buscarJPQLMap(consulta.toString(), params);
	}
	
	@Override
	@Transactional
	public void inserirProcedimentoValidacao(DataMap map) throws LyceumException {
		
		// An empty map and a map without procValid give the same message.
		if (Validacoes.ehNullOuVazio(map)) {
			throw new LyceumException("Dados obrigatórios sobre o procedimento de validação não informados.");
		}
		if (Validacoes.ehNullOuVazio(map.get("procValid"))) {
			throw new LyceumException("Dados obrigatórios sobre o procedimento de validação não informados.");
		}
		
		// Because procvalid is the entity id, the duplicate check is a direct key lookup.
		Ay_procvalid procValid = (Ay_procvalid) repositorio.buscarPorId(map.getString("procValid"), Ay_procvalid.class);
		if(!Validacoes.ehNullOuVazio(procValid)) {
			throw new LyceumException("O procedimento de validação informado já está cadastrado.");
		}
		
		procValid = new Ay_procvalid();
		// Reads the value with toString rather than getString; for a String entry the result is
		// the same.
		procValid.setProcvalid(map.get("procValid").toString());
		repositorio.inserir(procValid);
		
	}
	
	@Override
	@Transactional
	public void removerProcedimentoValidacao(DataMap map){
		// No presence checks here: the key comes straight from map.getString("procValid").
		Ay_procvalid procValid = (Ay_procvalid) repositorio.buscarPorId(map.getString("procValid"), Ay_procvalid.class);
		repositorio.remover(procValid);
	}

}
