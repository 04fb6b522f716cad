/*
 * Declares data access for Ly_centrocusto_natureza records on top of IServicoDAO, adding a full
 * listing and two DataMap searches that each take a name and a code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_centrocusto_natureza;

public interface ServicoCentrocustoNaturezaDAO extends IServicoDAO<Ly_centrocusto_natureza> {

	List<Ly_centrocusto_natureza> listar();

	List<DataMap> buscaCentroDeCusto(String nomeCentroDeCusto, String codCentroDeCusto);

	List<DataMap> buscaNatureza(String nomeNatureza, String codNatureza);

}
