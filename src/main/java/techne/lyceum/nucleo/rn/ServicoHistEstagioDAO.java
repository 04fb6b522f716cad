/*
 * Contract for a student's internship history: a plain list and an enriched list of Ly_histestagio
 * by aluno, plus internship disciplines from enrollment history as DataMap rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_histestagio;

public interface ServicoHistEstagioDAO extends IServicoDAO<Ly_histestagio> {
  List<Ly_histestagio> listar(String aluno);
  List<Ly_histestagio> listar2(String aluno);
  public List<DataMap> listarDisciplinasEstagioMatricula(String aluno);
}
