/*
 * Declares the Ly_servico_validacao DAO contract, adding a check for whether a service has any
 * validation rule and a listing of its rules.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_servico_validacao;

/**
 * Interface do DAO Ly_servico_validacao. <br>
 *
 */
public interface ServicoServicoValidacaoDAO extends IServicoDAO<Ly_servico_validacao> {

    Boolean existeRegraServico(String codServico);

    List<Ly_servico_validacao> listarRegras(String codServico);
}
