/*
 * Data-access contract for Ly_aviso: lists lotes filtered by usuario and by two date ranges, one
 * for sending and one for the aviso itself, reads a single aviso, counts students per lote and
 * validates a start/end date pair.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_aviso;

public interface ServicoAvisoDAO extends IServicoDAO<Ly_aviso> {

	List<DataMap> listarLotesComInfoAvisosSemRepeticao(String usuario, Date dataInicioEnvio, Date dataFimEnvio, Date dataInicioAviso, Date dataFimAviso);
	
	List<DataMap> listarLotesSemRepeticao(String usuario, Date dataInicioEnvio, Date dataFimEnvio, Date dataInicioAviso, Date dataFimAviso);
	
	DataMap obterAviso(Long codAviso);
	
	List<DataMap> listarUsuariosLotesSemRepeticao();

	Long obterQuantidadeAlunosPorLote(Long lote);
	
	void validarCamposAviso(Date dataInicio, Date dataFim);
	
}
