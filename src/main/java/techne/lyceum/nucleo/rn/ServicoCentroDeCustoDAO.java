/*
 * Data-access contract for Ly_centro_de_custo that extends the generic IServicoDAO operations. It
 * adds entity listings filtered by centro de custo, natureza and code, and DataMap searches that
 * each take a code and a name, one of them also a centro de custo. It also declares single-string
 * lookups of a cost center's code and description, a tipo de bolsa listing and a view-based
 * natureza listing.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_centro_de_custo;

public interface ServicoCentroDeCustoDAO extends IServicoDAO<Ly_centro_de_custo> 
{
	public List<Ly_centro_de_custo> listar(String centroDeCusto, String natureza, String codlanc);
	public List<DataMap> listarCentrosCustoParaSearchBox(String idCentroCusto, String descricaoCentroCusto);
	public String obterCodigoDoCentroCusto(String idCentroCusto);
	public String obterDescricaoDoCentroCusto(String centroCusto);
	
	public List<DataMap> buscaCentroDeCusto(String codCentroDeCusto, String nomeCentroDeCusto);
	public List<DataMap> buscaNatureza(String codNatureza, String nomeNatureza, String centroDeCusto);
	public List<DataMap> buscaCodLanc(String codCodLanc, String nomeCodLanc);
	public List<DataMap> buscaGrupoAluno(String codGrupoAluno, String nomeGrupoAluno);
	
	public List<Ly_centro_de_custo> listarCentroDeCusto(String centroCusto, String natureza, String codigo);
	
	public List<DataMap> listarTipoBolsa();
	
	public List<DataMap> listarVWCentroDeCustoNatureza(String centroCusto);
}
