/*
 * DAO over Ly_disciplinas_dispensadas that adds listing a student's rows and confirming an
 * exemption for a student, institution and discipline.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_disciplinas_dispensadas;

public interface ServicoDisciplinasDispensadasDAO extends IServicoDAO<Ly_disciplinas_dispensadas> {
	
	List<Ly_disciplinas_dispensadas> listar(String aluno);
	
	void confirmarDispensa(String aluno, String instituicao, String disciplina);

}
