/*
 * Declares the card payment offer service: the generic DAO operations plus listings of offer links
 * for a grid and of course offers searchable by code and description.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao_oferta;

public interface ServicoOpcPgtoCartaoOfertaDAO  extends IServicoDAO<Ly_opc_pgto_cartao_oferta> {
 
	List<Ly_opc_pgto_cartao_oferta> listar();
 
	List<DataMap> listarOfertasGrid(String opcao);

	List<DataMap> listaOfertas(String cod, String nomeCompleto);

	List<DataMap> listaOfertasTodas(String cod, String nomeCompleto);
	
}
