package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_log_conexoes_dol;

/**
 * DAO for Ly_log_conexoes_dol. Recording a logout updates or inserts a row, and listar with a null
 * docente returns all rows.
 */
public interface ServicoLogConexoesDolDAO extends IServicoDAO<Ly_log_conexoes_dol> {
	/**
	 * Realiza a gravação da data e hora do logout do usuário
	 * 
	 * @param idLogConexoesDol identificador da conexão
	 * @param numFunc          código do docente
	 * @param dtLogout         data do logout
	 */
	void gravarLogoutLogConexoesDol(Long idLogConexoesDol, String numFunc, Date dtLogout);
	
	/**
	 * Listar grids de conexoes dol
	 * 
	 * @param numFunc docente
	 * @return lista de conexoes
	 */
	
	List<Ly_log_conexoes_dol> listar(Long numFunc);
}
