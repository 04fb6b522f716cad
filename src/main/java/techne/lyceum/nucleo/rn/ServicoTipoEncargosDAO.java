package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_tipo_encargos;

/**
 * Contract for tipos de encargo. Its implementation rejects changes and removals of multa, juros
 * and correcao.
 */
public interface ServicoTipoEncargosDAO extends IServicoDAO<Ly_tipo_encargos> {

	/**
	 * Retorna a listagem de tipos de encargos cadastrados no sistema.
	 * 
	 * Obs.: Esta listagem estará ordenada pelo campo 'TIPO_ENCARGO' da entidade.
	 * 
	 * @return List<Ly_tipo_encargos> obtida conforme pesquisa.
	 * */
	public List<Ly_tipo_encargos> listar();
}
