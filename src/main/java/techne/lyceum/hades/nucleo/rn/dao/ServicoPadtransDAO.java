/*
 * Contract for Hd_padtrans links between an access pattern and transactions: a filtered listing, a
 * single-link lookup, every link of one pattern, and the origin pattern's transactions absent from
 * a destination pattern.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_padtrans;

public interface ServicoPadtransDAO extends IServicoDAO<Hd_padtrans> 
{
	public List<Hd_padtrans> listar(String padaces, String sistema, String valor,
								    String apenasVinculados, QueryAttributes queryAttributes);
	
	public Hd_padtrans buscaPadTrans(String padaces, String trans);

	/** Transactions linked to the access pattern, ordered by system and transaction. */
	public List<Hd_padtrans> listar(String padaces);
	
	List<Hd_padtrans> listarTransacoesOrigemDestino(String padOrigem, String padDestino);
}
