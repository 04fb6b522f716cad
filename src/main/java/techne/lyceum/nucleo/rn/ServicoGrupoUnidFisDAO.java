package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grupo_unid_fis;

/**
 * Define as operacoes do servico para o cadastro de Grupos de Unidades Fisicas.
 */
public interface ServicoGrupoUnidFisDAO extends IServicoDAO<Ly_grupo_unid_fis> {
	
	List<Ly_grupo_unid_fis> listar();

	/**
	 * Both filters are optional. Null or empty values are ignored, and the description matches as
	 * a substring.
	 */
	List<Ly_grupo_unid_fis> listar(String grupo,String descricao);
}
