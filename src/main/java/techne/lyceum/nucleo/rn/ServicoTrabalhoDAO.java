package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_trabalho;

/**
 * DAO for LY_TRABALHO rows of a person. Inserts and updates need a person and a company name, and
 * an empty ordem is filled in.
 */
public interface ServicoTrabalhoDAO extends IServicoDAO<Ly_trabalho> {
    /**
     * Lista todos os trabalhos de uma pessoa informada.
     * @param idPessoa
     * @return lista de Ly_trabalho
     */
    List<Ly_trabalho> listarTrabalhosPessoa(Long idPessoa);
    
    /**
     * Localiza o último trabalho de uma pessoa informada considerando a data de admissão
     * desc e a ordem em caso de empate na data.
     * @param idPessoa
     * @return Ly_trabalho
     */
    Ly_trabalho obterUltimoTrabalhoPessoa(Long idPessoa);
}
