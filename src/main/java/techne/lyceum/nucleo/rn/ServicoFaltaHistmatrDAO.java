/*
 * DAO contract for Ly_falta_histmatr records, with one listing filtered by aluno, ordem, ano,
 * semestre, disciplina and turma, and another by aluno alone.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_falta_histmatr;

public interface ServicoFaltaHistmatrDAO extends IServicoDAO<Ly_falta_histmatr> {

	List<Ly_falta_histmatr> listar(String aluno, Short ordem, Short ano, Byte semestre, String disciplina, String turma);

	List<Ly_falta_histmatr> listar(String aluno);

}
