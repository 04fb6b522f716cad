package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_tipo_ingresso;

/**
 * Interface que declara as validacoes e logicas necessarias na manipulacao de objetos de Ly_tipo_ingresso.
 */
public interface ServicoTipoIngressoDAO extends IServicoDAO<Ly_tipo_ingresso>
{
	List<Ly_tipo_ingresso> listar ();

	/**
	 * Returns the single type whose code matches; the code is required.
	 */
	Ly_tipo_ingresso obter(String tipoIngresso);
}
