/*
 * Extends the generic DAO contract for Ly_oferta_disc_grupo with lookups filtered by year,
 * semester, curso, turno, curriculo, grupo or discipline. Some lookups return entities and others
 * return DataMap rows. It also declares one bulk operation that takes a list of destination
 * curricula and an origin curso, turno and curriculo.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_oferta_disc_grupo;

public interface ServicoOfertaDiscGrupoDAO extends IServicoDAO<Ly_oferta_disc_grupo> {
	
	public List<Ly_oferta_disc_grupo> listarOfertasGrupoDisc(Short ano, Byte semestre, String curso, String turno, String curriculo, String grupo);
	
	public List<DataMap> listarTurma(String ano, String periodo, String curso, String disciplina);
	
	public List<DataMap> listarGrupos();
	
	public List<DataMap> listarCurriculosParaCopia(String curso, String turno, String curriculo);
	
	public List<Ly_oferta_disc_grupo> listarDisciplinasPorCurriculo(Short ano, Byte semestre, String curso, String turno, String curriculo, String disciplina);
	
	/**
	 * Takes the destination curricula as DataMap rows, together with year, semester, group and the
	 * origin curso, turno and curriculo.
	 */
	void replicarOfertasGrupoDisc(List<DataMap> curriculosDestino, Short ano, Byte semestre, String grupo, String cursoOrigem, String turnoOrigem,
			String curriculoOrigem);
	
	List<DataMap> listarDisciplinas(String codDisciplina, String nomeDisciplina, String ano, String periodo, String codCurso,
				String codTurno, String codCurriculo, String codSerie, String grupoDisciplina);
}
