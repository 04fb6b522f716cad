/*
 * DAO contract for Ly_planopagtopadrao records. It adds several filtered listings returning
 * entities, a DataMap listing for drop-downs, and a lookup of a single record by its planoPag
 * code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_planopagtopadrao;

public interface ServicoPlanopagtopadraoDAO extends IServicoDAO<Ly_planopagtopadrao> {
	 /**
	  * The vigentesHoje flag is passed on to the implementation by each listing that takes it.
	  */
	 public List<Ly_planopagtopadrao> listarPorAluno(String aluno, boolean vigentesHoje) ;
	 public List<Ly_planopagtopadrao> listarMesDiferenteNull(String curso, String turno, String curriculo, boolean vigentesHoje);
     public List<Ly_planopagtopadrao> listar(String planopag, String curso, String turno, String curriculo, boolean vigentesHoje);
     public List<DataMap> listarPlanoPagPadraoDropDown();
     public List<Ly_planopagtopadrao> listar();
     public List<Ly_planopagtopadrao> listarAcordoPlanoPadrao(String opcao);
     public Ly_planopagtopadrao obterPlanoDePagamentoPadrao(String planoPag);
}
