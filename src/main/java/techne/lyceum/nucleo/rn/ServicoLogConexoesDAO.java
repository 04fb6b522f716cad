package techne.lyceum.nucleo.rn;

import java.util.Date;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_log_conexoes;

/**
 * DAO for Ly_log_conexoes. Recording a logout updates the existing connection log or inserts a new
 * one.
 */
public interface ServicoLogConexoesDAO extends IServicoDAO<Ly_log_conexoes> {

	/**
	 * Realiza a gravação da data e hora do logout do usuário
	 * 
	 * @param idLogConexoes identificador da conexão
	 * @param codAluno      código do aluno
	 * @param dtLogout      data do logout
	 */
	void gravarLogoutLogConexoes(Long idLogConexoes, String codAluno, Date dtLogout);

}
