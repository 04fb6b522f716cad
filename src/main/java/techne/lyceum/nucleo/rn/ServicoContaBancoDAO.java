/*
 * Declares lookups of bank accounts by bank and agency, and of agencies by bank, agency and name.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_conta_banco;

public interface ServicoContaBancoDAO extends IServicoDAO<Ly_conta_banco> {

  public List<Ly_conta_banco> listar(String banco, String agencia);
  
  public List<DataMap> listarAgencia(String banco,
      String agencia, String nome);


}
