/*
 * Declares the card payment unit link service: generic DAO operations, a full listing, and a
 * responsible-units listing filtered by option and teaching unit.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao_unid;

public interface ServicoOpcPgtoCartaoUnidDAO  extends IServicoDAO<Ly_opc_pgto_cartao_unid> {
 
	List<Ly_opc_pgto_cartao_unid> listar();

	List<DataMap> listarUnidadesResponsaveis(String opcao_pgto, String unidade_ens);
	
}
