/*
 * Contract for Hd_padaces access-pattern persistence: a listing shaped by QueryAttributes, a full
 * listing, and a filtered lookup returning code and name maps.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_padaces;

public interface ServicoPadacesDAO extends IServicoDAO<Hd_padaces>
{
   public List<Hd_padaces> listar(QueryAttributes queryAttributes);

   /** Every access pattern ordered by code. */
   public List<Hd_padaces> listar();

   public List<DataMap> listarPadraoAcesso(String padrao, String nome);
}
