package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_aviso;

public interface ServicoAvisoDAO extends IServicoDAO<Ly_aviso> {

	/**
	 * Takes the same objective, publication-range and validity-range filters as
	 * listarLotesSemRepeticao.
	 */
	List<DataMap> listarLotesComInfoAvisosSemRepeticao(String objetivoAviso, Date inicioPublicacao, Date fimPublicacao, Date inicioVigencia, Date fimVigencia);
	
	List<DataMap> listarLotesSemRepeticao(String objetivoAviso, Date inicioPublicacao, Date fimPublicacao, Date inicioVigencia, Date fimVigencia);
	
	DataMap obterAviso(Long avisoId);
	
	List<DataMap> listarUsuariosLotesSemRepeticao();

	Long obterQuantidadeAlunosPorLote(Long lote);
	
	/**
	 * Only the two publication dates are validated here.
	 */
	void validarCamposAviso(Date inicioPublicacao, Date fimPublicacao);
	
}
