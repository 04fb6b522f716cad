/*
 * Service contract for LY_COMP_LISTA rows that adds a per-student class-and-term delete to the
 * generic DAO.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_comp_lista;

public interface ServicoCompListaDAO extends IServicoDAO<Ly_comp_lista> {
	void removeFaltasCompLista(String aluno, String disciplina, String turma, Short ano, Byte periodo);
}
