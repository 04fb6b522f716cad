package techne.lyceum.nucleo.rn;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.ParametrosPagamentoCliSiTefTD;

/**
 * CliSiTef payment configuration is looked up per machine in LY_CONFIG_CLISITEF. The servlet check
 * reports a failed connection as false, not as an exception.
 */
public interface ServicoTef {
	/**
	 * Verifica a existencia das configurações de acesso ao serviço de 
	 * pagamento CliSiTef.
	 * @return Verdadeiro se houver configurações de acesso ao CliSiTef.
	 */
	public Boolean verificaExistenciaCliSitef(String maquina);

	/**
	 * Verifica e ojetem as configurações de acesso ao serviço de pagamento
	 * CliSiTef.
	 * @return DataMap
	 * @throws LyceumException, Se validaExistencia for verdadeiro e não houver
	 * 		   configuração existente.
	 */
	public DataMap obterConfiguracoesCliSitef(String maquina, 
			Boolean validaExistencia);

	/**
	 * Verifica se existe comunicação com o Servlet de acesso a Aplicação 
	 * instalada no servidor de negócio.
	 * @param parametrosTD
	 * @return boolean
	 */
	public Boolean existeComunicacaoServlet(ParametrosPagamentoCliSiTefTD parametrosTD);

}
