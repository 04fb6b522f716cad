/*
 * Contract for Ly_cobranca_judicial persistence. It adds a lookup by charge code and two list
 * queries that return DataMap rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_cobranca_judicial;

public interface ServicoCobrancaJudicialDAO extends IServicoDAO<Ly_cobranca_judicial> {

    DataMap listar(Long cobranca);

    List<DataMap> listarTipoAcao();

    public List<DataMap> listarMantenedoras(String codigo, String descricao);

}
