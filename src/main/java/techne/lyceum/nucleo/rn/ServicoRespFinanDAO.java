/*
 * Extends the generic DAO contract for Ly_resp_finan with single-record lookups by a key string or
 * a CPF/CNPJ string, and a list filtered by code and name.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;

public interface ServicoRespFinanDAO extends IServicoDAO<Ly_resp_finan> {
  public Ly_resp_finan obter(String responsavel);
  public Ly_resp_finan obterRespPorCpfCnpj(String cpfCnpj);
  public Ly_resp_finan obterEmailResp(String responsavel);
  public List<Ly_resp_finan> listarResponsavelAluno(String codResp, String nomeResp);
}
