/*
 * Contract for Ly_cobranca_quitada persistence, adding a listing filtered by six optional text
 * criteria.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_cobranca_quitada;

public interface ServicoCobrancaQuitadaDAO extends IServicoDAO<Ly_cobranca_quitada> {
       List<Ly_cobranca_quitada> listarCobrancaQuitada(String ano, String unidadeResp, String nivelCurso, String curso, String aluno, String numeroVias);
}
