package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_logo_imagem;

/**
 * DAO for Ly_logo_imagem. Name and document filters match by containment, and document filters
 * join LY_DOC_LOGO on CHAVE. obter returns the entity, while obterImagem returns a map or null
 * when the chave has no row.
 */
public interface ServicoLogoImagemDAO extends IServicoDAO<Ly_logo_imagem> {

	/**
	 * Metodo que permite Listar o logo e imagem através do nome ou do documento com
	 * join entre a tabela de logo_imagem e doc_logo
	 * 
	 * @return Uma lista de logo_imagem de acordo com os parametros
	 */
	List<Ly_logo_imagem> listar(String nome, String documento);

	/**
	 * Metodo que permite mostrar a imagem do logo através do nome ou do documento
	 * com join entre a tabela de logo_imagem e doc_logo
	 * 
	 * @return Os dados de um logo_imagem de acordo com os parametros
	 */
	DataMap mostrarImagemDoLogo(String nome, String documento);
	
	/**
	 * Metodo que permite Listar o logo e imagem através da chave ou do nome
	 * 
	 * @return Uma lista de logo_imagem de acordo com os parametros
	 */
	List<Ly_logo_imagem> listarLogoImage(String chave, String nome);

	/**
	 * Metodo que permite obter o logo através da chave
	 * 
	 * @return Uma de logo_imagem de acordo com o parametro
	 */
	Ly_logo_imagem obter(String chave);

	/**
	 * Metodo que permite obter a imagem do logo através da chave
	 * 
	 * @return Os dados do logo_imagem de acordo com o parametro, ou null se não existir
	 */
	DataMap obterImagem(String chave);

}
