package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_permite_utilizar_imagem;

/**
 * Data access for Ly_permite_utilizar_imagem rows. listar accepts a null person code and then
 * returns every row.
 */
public interface ServicoPermiteUtilizarImagemDAO extends IServicoDAO<Ly_permite_utilizar_imagem> {

	
	/**
	 * Lista os permites utilizar imagem da pessoa.
	 */
	public List<Ly_permite_utilizar_imagem> listar(Long codPessoa);

}
