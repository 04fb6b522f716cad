/*
 * Contract for fetching user-flow rows that belong to one step of a service.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_usuarios;

public interface ServicoFluxoDeUsuariosDAO extends IServicoDAO<Ly_fluxo_de_usuarios> {

    public List<Ly_fluxo_de_usuarios> listarFluxoUsuarios(String codServico, Short passo);
}
