/*
 * Extends the generic DAO contract for Ly_area_concentracao with filtered queries: typed area
 * rows, plus DataMap rows for groups and areas searched by code and name or listed by course,
 * shift and curriculum.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_area_concentracao;

public interface ServicoAreaConcentracaoDAO extends IServicoDAO<Ly_area_concentracao>{
	
	public List<Ly_area_concentracao> listar( String area, String grupo, String docente, String curso, String turno, String curriculo );
	
	public List<DataMap> buscaGrupo(String codGrupo, String nomeGrupo, String codArea);
	
	public List<DataMap> buscaAreas(String codArea, String nomeArea);
	
	public List <DataMap> listarGrupo (String curso, String turno, String curriculo);
	
	public List <DataMap> listarArea (String curso, String turno, String curriculo);

}
