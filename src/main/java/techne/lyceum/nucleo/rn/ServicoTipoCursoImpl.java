package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;

/**
* Implementação de controle para operações referentes a tipos de curso.
*/
@Service("servicoTipoCurso")
public class ServicoTipoCursoImpl implements ServicoTipoCurso {

	private Repositorio repositorio;
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	/**
	 * Lista os tipos de curso cadastrados no sistema.
	 * Obs.: Todos os tipos de curso serão listados caso os parâmetros tenham valor nulo.
	 * 
	 * @param codTipoCurso: código para filtro de pesquisa
	 * @param descricao: nome ou parte do nome de um tipo de curso
	 * 
	 * @return List<DataMap> obtido através da pesquisa
	 * */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataMap> listarTiposCurso(String codTipoCurso, String descricao) {
		// This is JPQL over the TipoCurso entity, so it goes through buscarJPQLMap rather than the
		// SQL methods.
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT t.tipo as tipo, t.descricao as descricao FROM TipoCurso t ");
		Map<String, Object> pars = new HashMap<>();
		List<DataMap> dadosTiposCurso = null;
		
		// Carregamento da listagem de tipos de curso correspondentes, conforme parâmetros informados
		if(codTipoCurso == null && descricao == null)
			dadosTiposCurso = repositorio.buscarJPQLMap(consulta.toString());
		else {
			// Only null counts as missing. An empty string still adds a filter, and an empty
			// descricao becomes '%%'.
			consulta.append("WHERE ");
			boolean maisDeUmParametro = false;
			
			if(codTipoCurso != null) {
				if(maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("t.tipo = :codTipoCurso ");
				pars.put("codTipoCurso", codTipoCurso);
				maisDeUmParametro = true;				
			}
			
			if(descricao != null) {
				if(maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("t.descricao like :descricao ");
				pars.put("descricao", "%" +  descricao + "%");
				maisDeUmParametro = true;				
			}			
			
			dadosTiposCurso = repositorio.buscarJPQLMap(consulta.toString(), pars);
		}
		
		// An empty result is returned as null, never as an empty list, so callers must check for
		// null.
		if(dadosTiposCurso == null || dadosTiposCurso.isEmpty())
			return null;
			
		return dadosTiposCurso;
	}
	
	
}
