package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_auxiliar;

/**
 * Serviço de acesso a dados na entidade Ly_auxiliar para Assistentes
 *
 */
public interface ServicoAssistenteEnsinoDAO extends IServicoDAO<Ly_auxiliar> {

	 /**
	  * Returns every auxiliary record; the implementation also fills in the person's full name.
	  */
	 List<Ly_auxiliar> listar();

}
