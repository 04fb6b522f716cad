/*
 * Declares the card payment plan link service: generic DAO operations plus an unfiltered listing.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao_plano;

public interface ServicoOpcPgtoCartaoPlanoDAO  extends IServicoDAO<Ly_opc_pgto_cartao_plano> {
 
	List<Ly_opc_pgto_cartao_plano> listar();
	
}
