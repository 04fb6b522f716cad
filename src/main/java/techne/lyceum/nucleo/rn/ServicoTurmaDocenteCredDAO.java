/*
 * Declares Ly_turma_docente_cred data access with only the inherited IServicoDAO members.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_turma_docente_cred;

public interface ServicoTurmaDocenteCredDAO extends IServicoDAO<Ly_turma_docente_cred>
{

}
