/*
 * DAO contract for Ly_contas_empresa that adds a full listing, a lookup by company and a
 * hand-built insert that returns the entity.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_contas_empresa;

public interface ServicoContasEmpresaDAO extends IServicoDAO<Ly_contas_empresa>{
  
  public List<Ly_contas_empresa> listar();

  public List<Ly_contas_empresa> obter(
      String empresa);

  public Ly_contas_empresa incluirNaMao(
      Ly_contas_empresa entidadeNova);
}
