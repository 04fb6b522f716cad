/*
 * Declares the operations on links between dynamic queries and PADACES values: listing them for
 * one PADACES, and inserting or deleting one link given as a DataMap.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_consulta_dinamica_padaces;

public interface ServicoConsultaDinamicaPadacesDAO extends IServicoDAO<Ly_consulta_dinamica_padaces> {

  public List<DataMap> listarPadraoAcessoConsultaDinamica(String padAces);

  public void incluirPadAcesConsultaDinamica( DataMap padAcesConsultaDin);

  public void excluirPadAcesConsultaDinamica( DataMap padAcesConsultaDin);

}
