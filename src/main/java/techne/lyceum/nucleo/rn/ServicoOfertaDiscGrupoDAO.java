package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_oferta_disc_grupo;

/**
 * Discipline group offers by curriculum. Curso and turno are typed Short/Byte in some methods and
 * String in others.
 */
public interface ServicoOfertaDiscGrupoDAO extends IServicoDAO<Ly_oferta_disc_grupo> {
	
	public List<Ly_oferta_disc_grupo> listarOfertasGrupoDisc(Short curso, Byte turno, String curriculo, String periodo, String grupo, String disciplina);
	
	public List<DataMap> listarTurma(String curso, String turno, String curriculo, String periodo);
	
	public List<DataMap> listarGrupos();
	
	public List<DataMap> listarCurriculosParaCopia(String curso, String turno, String periodo);
	
	public List<Ly_oferta_disc_grupo> listarDisciplinasPorCurriculo(Short curso, Byte turno, String curriculo, String periodo, String grupo, String disciplina);
	
	/**
	 * Applies the given offers to the curriculum, period, group and discipline named by the other
	 * arguments.
	 */
	void replicarOfertasGrupoDisc(List<DataMap> ofertas, Short curso, Byte turno, String curriculo, String periodo, String grupo,
			String disciplina);
	
	List<DataMap> listarDisciplinas(String curso, String turno, String curriculo, String periodo, String grupo,
				String disciplina, String unidadeFisica, String ativo, String ano);
}
