/*
 * Declares convenio lookups that return DataMap rows: by a charge-group association filter, by an
 * optional bank account with a partial code or description, and a single-row fetch for a complete
 * account.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.AssociacaoGrupoCobrancaTD;

public interface ServicoContaConvenio {

  public List<DataMap> listarContasConvenio(AssociacaoGrupoCobrancaTD associacaoGrupoCobrancaTD);

  public List<DataMap> listarConvenioSeach(String descrConvenio,Short banco,String Agencia,
      String contaBanco);
  
  public DataMap getConvenioSeach(String convenio, Short banco, String agencia,
      String contaBanco);
  
  public List<DataMap> listarConvenio( String convenio, String descrConvenio, Short banco, String Agencia,
      String contaBanco);
}
