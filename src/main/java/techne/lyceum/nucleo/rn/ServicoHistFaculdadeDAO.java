/*
 * Contract for listing a student's Ly_hist_faculdade records by aluno.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_hist_faculdade;

public interface ServicoHistFaculdadeDAO extends IServicoDAO<Ly_hist_faculdade> {
  List<Ly_hist_faculdade> listar(String aluno);
}
