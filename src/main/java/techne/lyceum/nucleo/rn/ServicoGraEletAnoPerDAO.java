package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_gra_elet_ano_per;

/**
 * DAO for Ly_gra_elet_ano_per.
 */
public interface ServicoGraEletAnoPerDAO extends IServicoDAO<Ly_gra_elet_ano_per>{
	
	public List<Ly_gra_elet_ano_per> listar(Short anoLetivo, Byte periodo, String codCurso, String codCurriculo, String codTurno,
			String codGrupo);
	
	/**
	 * codCurriculo comes before codCurso here, the reverse of the other methods.
	 */
	public List<DataMap> buscarCurso(String codCurriculo, String codCurso);
	
	public List<DataMap> listarTurno(String codCurso);
	
	public List<DataMap> listarCurriculo(String codCurso, String codCurriculo);
	
	public List<DataMap> listarGruposDisciplinas(String codCurso, String codCurriculo, String codTurno);
	
	/**
	 * codDisciplina comes first here, ahead of codCurso.
	 */
	public List<DataMap> listarDisciplina (String codDisciplina, String codCurso, String codCurriculo, String codGrupo);
	
	public List<DataMap> listarSerie(String codCurso, String codCurriculo, String codDisciplina, String codTurno, String codGrupo);
	
	void incluirDisciplinasEmLote(Short anoLetivo, Byte periodo, String codCurso, String codCurriculo, String codTurno, String codGrupo);
	
	public Ly_gra_elet_ano_per obter(String codCurso, String codCurriculo, String codTurno, String codGrupo, String codDisciplina);

}
