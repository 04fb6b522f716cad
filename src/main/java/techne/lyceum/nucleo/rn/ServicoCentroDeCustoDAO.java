package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_centro_de_custo;

/**
 * DAO for Ly_centro_de_custo with lookups filtered by nivel, centro de custo, campus or natureza.
 */
public interface ServicoCentroDeCustoDAO extends IServicoDAO<Ly_centro_de_custo> 
{
	/**
	 * listar and listarCentroDeCusto return entities. The other lookups return DataMap rows.
	 */
	public List<Ly_centro_de_custo> listar(String nivel, String centroCusto, String campus);
	public List<DataMap> listarCentrosCustoParaSearchBox(String codigo, String descricao);
	public String obterCodigoDoCentroCusto(String centroDeCusto);
	public String obterDescricaoDoCentroCusto(String codigo);
	
	public List<DataMap> buscaCentroDeCusto(String centroCusto, String campus);
	public List<DataMap> buscaNatureza(String nivel, String centroCusto, String campus);
	public List<DataMap> buscaCodLanc(String nivel, String centroCusto);
	public List<DataMap> buscaGrupoAluno(String nivel, String centroCusto);
	
	public List<Ly_centro_de_custo> listarCentroDeCusto(String centroCusto, String campus, String natureza);
	
	public List<DataMap> listarTipoBolsa();
	
	public List<DataMap> listarVWCentroDeCustoNatureza(String natureza);
}
