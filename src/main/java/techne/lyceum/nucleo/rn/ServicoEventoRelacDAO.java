/*
 * Declares the data-access operations for Ly_evento_relac records on top of IServicoDAO:
 * per-person event listings, insertion modes and batches, a filtered search, and bulk insertion
 * and sending.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_evento_relac;

public interface ServicoEventoRelacDAO extends IServicoDAO< Ly_evento_relac >  {


	List<DataMap> listarEventos(Long codPessoa);

	List<DataMap> listarEventosRelacionados(Long codPessoa);

	List<DataMap> listarModoInsercao();

	/**
	 * ultimoEvento and realizado are primitive booleans, so they always carry a value, unlike the
	 * other filters, which are objects that may be null.
	 */
	List<Ly_evento_relac> listarEventosPorTipo(String unidadeEnsino, String unidadeFisica, String curso, String turno, String curriculo,
			Short serie, Short anoIngressoAlu, Byte perIngressoAluno, String concurso, Short chamada, Short anoIngressoCandidato,	Byte perIngressoCandidato,
			String tipoEvento, String motivoEvento, Date dataInicio, Date dataFim, boolean ultimoEvento, boolean realizado, String nome,
			String lote, QueryAttributes queryAttributes);

	
	void executarProcessoEnvioEventos(List<Ly_evento_relac> listaEventos, Long idProcesso);

	/**
	 * Takes one event's type, reason, date and description together with separate arrays for
	 * pessoas, alunos, concursos, candidatos, resps and docentes.
	 */
	void inserirEventoEmLote(String tipo, String motivo, Date data, String descricao, Long idEmail, String usuario, Long[] pessoas,
			String[] alunos, String[] concursos, String[] candidatos, String[] resps, Long[] docentes);
	
	List<DataMap> listarLotes(String tipoEvento);
}
