package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_planopagtopadrao;

/**
 * DAO for standard payment plans. Year, month and period are passed as strings here, unlike the
 * Short and Byte used by the per-period DAO.
 */
public interface ServicoPlanopagtopadraoDAO extends IServicoDAO<Ly_planopagtopadrao> {
	 public List<Ly_planopagtopadrao> listarPorAluno(String codAluno, boolean acordoDeAluno) ;
	 public List<Ly_planopagtopadrao> listarMesDiferenteNull(String codAluno, String ano, String periodo, boolean isFat);
     public List<Ly_planopagtopadrao> listar(String codAluno, String ano, String mes, String periodo, boolean isColapsado);
     public List<DataMap> listarPlanoPagPadraoDropDown();
     public List<Ly_planopagtopadrao> listar();
     public List<Ly_planopagtopadrao> listarAcordoPlanoPadrao(String codAcordo);
     public Ly_planopagtopadrao obterPlanoDePagamentoPadrao(String planoPagamentoPadrao);
}
