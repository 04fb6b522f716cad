/*
 * Contract for Ly_cobranca_nota_fiscal persistence, adding a lookup by charge code.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_cobranca_nota_fiscal;

public interface ServicoCobrancaNotaFiscalDAO extends IServicoDAO<Ly_cobranca_nota_fiscal>{
      	 	Ly_cobranca_nota_fiscal obter(Long cobranca);
}
