package techne.lyceum.nucleo.rn;

import techne.data.DataMap;

/**
 * Both methods match the machine name ignoring case. They reject a null or empty name before any
 * query runs.
 */
public interface ServicoImpressoraCheque {
	
	/**
	 * Retorna 'TRUE' se existe impressora de cheque para a máquina informada.
	 * Caso contrário retorna 'FALSE'.
	 * 
	 * @param maquina
	 * @return Boolean
	 */
	public Boolean existeImpressoraCheque(String maquina);
	
	
	/**
	 * Retorna o objeto DataMap com a configuração
	 * para impressora de cheque utilizando a 
	 * 'maquina' passada como parâmetro de busca
	 * para SQL.
	 * 
	 * Os campos do DataMap são retornado em caixa baixa.
	 *     Exemplo: tipo_porta => String
	 * 
	 * @param maquina
	 * @return DataMap
	 */
	public DataMap obterConfiguracaoImpressora(String maquina);
}
