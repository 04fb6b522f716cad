package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grupo_unid_ens;

/**
 * Define as operacoes do servico para o cadastro de Grupos de Unidades de Ensino.
 */
public interface ServicoGrupoUnidEnsDAO extends IServicoDAO<Ly_grupo_unid_ens> {
	/**
	 * Returns every group ordered by its code.
	 */
	List<Ly_grupo_unid_ens> listar();
}
