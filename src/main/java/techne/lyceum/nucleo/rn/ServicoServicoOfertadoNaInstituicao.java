/*
 * Declares the service-catalogue queries: services a student may request, service kits and the
 * services in a kit, filtered service lists, a service's type, and the fixed options for the
 * maximum-quantity type. It also declares a check on whether a student's request for a service is
 * forced to prepaid. Most methods return lists of DataMap rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

public interface ServicoServicoOfertadoNaInstituicao {
	
	public List<DataMap> listarServicosSolicitaveisParaAtendimento(String codAluno, String codServico);

	public List<DataMap> listarKitsDeServicos(String codKit, String descKit);
	
	public List<DataMap> listarServicosDoKit(String codKit);
	
	public List<DataMap> listarServicosSolicitaveisDaInstituicao(String tipoServico);
	
	public String obterTipoDoServico(String codServico);

	public List<DataMap> listarServicosGeral(String codServico, String solicitavel,
			String solicitavelWeb, String tipoServico);

	public List<DataMap> listarServicos(String codServico, String descServico, String solicitavel);
	
	public List<DataMap> listarServicosDisponiveisNaInstituicaoPgtoPreExecucao();
	
	public List<DataMap> listarTipoQtdMaxima();
	
	public boolean alteraServicoParaPrepago(String codAluno, String servico); 

}
