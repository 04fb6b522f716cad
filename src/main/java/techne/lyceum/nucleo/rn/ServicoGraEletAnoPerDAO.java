/*
 * DAO contract for Ly_gra_elet_ano_per records keyed by year, period, course, shift, curriculum
 * and group. Its DataMap lookups narrow step by step: shifts by course, curricula by course and
 * shift, and groups by all three.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_gra_elet_ano_per;

public interface ServicoGraEletAnoPerDAO extends IServicoDAO<Ly_gra_elet_ano_per>{
	
	public List<Ly_gra_elet_ano_per> listar(Short ano, Byte periodo, String curso, String turno, String curriculo,
			String grupo);
	
	public List<DataMap> buscarCurso(String codCurriculo, String codCurso);
	
	public List<DataMap> listarTurno(String curso);
	
	public List<DataMap> listarCurriculo(String curso, String turno);
	
	public List<DataMap> listarGruposDisciplinas(String curso, String turno, String curriculo);
	
	public List<DataMap> listarDisciplina (String codDisciplina, String codCurso, String codCurriculo, String codGrupo);
	
	public List<DataMap> listarSerie(String curso, String turno, String curriculo, String grupoDisciplina, String disciplina);
	
	/**
	 * Returns nothing and takes the same six-part key as listar.
	 */
	void incluirDisciplinasEmLote(Short ano, Byte periodo, String curso, String turno, String curriculo, String grupo);
	
	public Ly_gra_elet_ano_per obter(String curso, String turno, String curriculo, String disciplina, String grupo);

}
