/*
 * DAO contract for default offered plans, adding a full listing and a lookup by plan code to the
 * generic IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_planos_ofertados_padrao;

public interface ServicoPlanosOfertadosPadraoDAO extends IServicoDAO<Ly_planos_ofertados_padrao>
{
  List<Ly_planos_ofertados_padrao> listarPlanosOfertadosPadrao();
  
  Ly_planos_ofertados_padrao obterPlanosOfertadosPadrao(String plano);
  
}
