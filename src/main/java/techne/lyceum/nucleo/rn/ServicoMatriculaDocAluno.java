/*
 * Data access service for Ly_matricula_docalu rows, adding lookup by progr_aluno, year and
 * semester.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_matricula_docalu;

public interface ServicoMatriculaDocAluno extends IServicoDAO<Ly_matricula_docalu> {

	public Ly_matricula_docalu obter(String progr_aluno, Short ano, Byte semestre);

}
