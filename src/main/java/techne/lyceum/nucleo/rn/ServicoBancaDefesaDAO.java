/*
 * Contract for defence-committee members (Ly_banca_defesa): generic DAO operations plus listing
 * one student's committee for one defence.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_banca_defesa;

public interface ServicoBancaDefesaDAO extends IServicoDAO<Ly_banca_defesa> {

	List<Ly_banca_defesa> listar(String aluno, String defesa);
}
