/*
 * Declares block lookup by id, name or description, a full listing and insert-if-absent by name,
 * on top of IServicoDAO.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_bloco_insc_online;

public interface ServicoBlocoInscOnlineDAO extends IServicoDAO<Ly_bloco_insc_online>{
	
	public Ly_bloco_insc_online obter(Long id_bloco_insc_online,String bloco,String blocoDescri);
	public List<Ly_bloco_insc_online> listar();
	public void inserirBlocoSeNaoExistir(String nomeBloco);
	
}
