package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

/**
 * Serie lookups keyed by the strings curso, turno and curriculo; serie numbers are passed as
 * Short.
 */
public interface ServicoSerie {

	public List<DataMap> listarAtualizacoesDeSerie(String pluginRequest);

	public DataMap obterTurnoSerieAluno(String usuarioLogado);

	/**
	 * tpUsuario is a Byte and nrSerie a Short; callers holding int values must cast them.
	 */
	public String obterSerieIdeal(String periodo, String strTurno, String strCurso, String strCurriculo, Short nrSerie, Byte tpUsuario);

	public String obterServicoCred(String strServico, String strTurno, String strCurso, Integer codSolicitacao);

	public List<DataMap> listarSeriesPorCurso(String strCurso, String strTurno);

	public List<DataMap> listarSeries(String strCurso, String strTurno, String strCurriculo);
	
	public String obterDescricaoDaSerie(String strPeriodo, String strCurso, String strTurno, Short serie);

	public List<DataMap> listarDetalhesSeries(String strPeriodo, String strCurso, String strTurno, String strCurriculo);
	
	public String obterDescricaoSerie(String strPolo, Short serie);

}
