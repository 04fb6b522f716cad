package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_papel_pessoa;

/**
 * Interface para o serviço de Ly_papel_pessoa.
 */
public interface ServicoPapelPessoaDAO extends IServicoDAO<Ly_papel_pessoa> {

    /**
     * Lista os papéis de pessoa.
     *
     * @return uma lista com os dados
     */
    List<Ly_papel_pessoa> listar();

    /**
     * Lista os papéis de pessoa, sem Pai e Mãe.
     *
     * @return uma lista com os dados
     */
    List<Ly_papel_pessoa> listarSemPaiMae();

    /**
     * Obtém o papel de pessoa pelo código.
     *
     * @param papel o código do papel
     * @return o papel encontrado
     */
    Ly_papel_pessoa obter(String papel);


}
