package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_resposta;

/**
 * Interface para classe de servico DAO para a entidade Resposta
 */
public interface ServicoRespostaDAO extends IServicoDAO<Ly_resposta> {
    // métodos específicos para a entidade resposta
	List<Ly_resposta> listar(Long docente);
}
