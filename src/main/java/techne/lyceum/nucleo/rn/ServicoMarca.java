package techne.lyceum.nucleo.rn;

/**
 * Fornece serviço para manipulação de dados da marca.
 */
public interface ServicoMarca {

	/**
	 * Verifica se existe uma marca armazenada com o código informado
	 * @param codMarca
	 *            O código da Marca
	 * @return Retornso true ou false
	 */
	boolean existeMarca(String codMarca);
}
