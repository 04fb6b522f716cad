/*
 * Contract for Hd_padproc links between an access pattern and processes: a filtered listing, an
 * access check for one pattern, system and process, and the origin pattern's processes absent from
 * a destination pattern.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_padproc;

public interface ServicoPadprocDAO extends IServicoDAO<Hd_padproc>
{
   List<Hd_padproc> listar(String padaces, String sistema, 
		                    String processo, String apenasVinculados, QueryAttributes queryAttributes);
   
   public Boolean acessaProcesso(String padaces, String sistema, 
		                         String processo);
   
   List<Hd_padproc> listarProcessosOrigemDestino(String padOrigem, String padDestino);
}
