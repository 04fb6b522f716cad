package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.td.FiltroConcursoTD;

/**
 * Persistence contract for Ly_concurso, adding concurso-specific queries to the generic
 * IServicoDAO operations.
 */
public interface ServicoConcursoDAO extends IServicoDAO<Ly_concurso> {

	/**
	 * Ano and periodo are narrow numeric types (Short, Byte), so callers must pass values that fit
	 * them.
	 */
	List<Ly_concurso> listarConcursos(String oferta, String descricao, Short ano, Byte periodo,boolean excetoPrestDepro);

	List<Ly_concurso> listarConcursoSearch(String offset);

	DataMap getConcursoSearch(String concurso);

	List<Ly_concurso> listarConcurso(String string, boolean b);

	DataMap getConcurso(String string, boolean b);

	List<DataMap> listarConcursosFlexField(FiltroConcursoTD filtro);

	List<Ly_concurso> listarConcursosAtivos(String offset, String concurso);

	List<DataMap> listarTipoConcurso();

	DataMap tipoClassificacao(String concurso);

	String obterAgendado(String offset);

	/**
	 * Writes the permiteAgendamento value for the given concurso, whether or not a value already
	 * exists.
	 */
	void insereAlteraPermiteAgendamento(String concurso, String permiteAgendamento);

	void removerIngressoOnline(Ly_concurso concurso);

	List<DataMap> listarCursoConcursoSearch(String string, String offset);

	DataMap getCursoConcursoSearch(String string, String offset);

	List<DataMap> listarConcursoJoinOferta(String string, String string2, String string3);

	DataMap obterDescricaoConcurso(String concurso);

	List<DataMap> listarConcursoInativoSearch(String offset);

	DataMap getConcursoInativoSearch(String concurso);

	void preencherVagas(String concurso);

	List<DataMap> obterTipoConcurso(String string);

	boolean obterGerarLocalInscricao(String string);

	Ly_concurso obterConcurso(String string);

	/**
	 * Filters by year, period, the active flag and the date window given by inicio and fim.
	 */
	List<Ly_concurso> listarGestaoConcursos(Short ano, Byte periodo, boolean ativo, Date inicio, Date fim);

}
