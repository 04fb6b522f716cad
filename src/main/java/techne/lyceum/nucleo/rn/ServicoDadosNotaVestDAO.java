/*
 * Service contract for Ly_dados_nota_vest: generic DAO operations, a listing by student, year and
 * semester, and an insert-or-change call taking the old and new entities.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_dados_nota_vest;

public interface ServicoDadosNotaVestDAO extends IServicoDAO<Ly_dados_nota_vest> {
	List<Ly_dados_nota_vest> listarDadosNotaVest(final String aluno, final Short ano, final Byte semestre);
	void incluirOuAlterarNota(final Ly_dados_nota_vest entidadeVelha, final Ly_dados_nota_vest entidadeNova);
}
