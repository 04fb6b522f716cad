package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_evento_relac;

/**
 * Data access for Ly_evento_relac records. Generic persistence comes from IServicoDAO; the methods
 * below add listing, batch insertion and sending.
 */
public interface ServicoEventoRelacDAO extends IServicoDAO< Ly_evento_relac >  {


	List<DataMap> listarEventos(Long id_lote);

	List<DataMap> listarEventosRelacionados(Long evento_relac);

	List<DataMap> listarModoInsercao();

	List<Ly_evento_relac> listarEventosPorTipo(String evento, String curso, String disciplina, String turma, String tipoVinculo,
			Short ano, Short semestre, Byte periodo, String departamento, Short numVagas, Short numAlunos,	Byte turno,
			String dependencia, String nomeDocente, Date dtInicio, Date dtFim, boolean ativo, boolean lancado, String spt,
			String modo, QueryAttributes queryAttributes);

	
	/**
	 * Sends the selected records, passing along the id of the user who asked for it.
	 */
	void executarProcessoEnvioEventos(List<Ly_evento_relac> eventosSelecionados, Long id_usuario);

	void inserirEventoEmLote(String descricao, String departamento, Date data, String turno, Long usuario, String ost, Long[] eventos,
			String[] cursos, String[] disciplinas, String[] turmas, String[] tipos, Long[] ids_eventos);
	
	List<DataMap> listarLotes(String ost);
}
