package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_sistema;

public interface ServicoSistemaDAO extends IServicoDAO<Hd_sistema>{

	/**
	 * listarSistema returns only code and name, while listarSistemas returns every column.
	 */
	List<DataMap> listarSistema(String sistema, String nome);

	List<DataMap> listarSistemas(String sistema);

	/** Every system except the ignored codes (null or empty ignores none), ordered by code. */
	List<Hd_sistema> listar(List<String> ignorados);

	boolean verificarExisteSistema(String sistema);
}
