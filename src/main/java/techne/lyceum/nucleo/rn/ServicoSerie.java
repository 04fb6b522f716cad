/*
 * Declares lookups around a course's series: listing series by course, turno and curriculo,
 * reading a student's turno and series, and deriving a series description or ideal series. The
 * series number appears as Short, Integer or String depending on the method, so callers convert
 * between them.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

public interface ServicoSerie {

	public List<DataMap> listarAtualizacoesDeSerie(String codAluno);

	public DataMap obterTurnoSerieAluno(String codAluno);

	public String obterSerieIdeal(String periodo, String strTurno, String strCurso, String strCurriculo, Short nrSerie, Byte tpUsuario);

	public String obterServicoCred(String curso, String turno, String curriculo, Integer serie);

	public List<DataMap> listarSeriesPorCurso(String codCurso, String codTurno);

	public List<DataMap> listarSeries(String codCurso, String codTurno, String codCurriculo);
	
	public String obterDescricaoDaSerie(String codCurso, String codTurno, String codCurriculo, Short codSerie);

	public List<DataMap> listarDetalhesSeries(String codCurso, String codTurno, String codCurriculo, String serie);
	
	public String obterDescricaoSerie(String aluno, Short serie);

}
