/*
 * Declares lookups for Ly_grupo_oferta: a filtered list with query attributes, a list filtered
 * through sub-groups and course offers, a single fetch by group code, and a code/description
 * listing as DataMap rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grupo_oferta;

public interface ServicoGrupoOfertaDAO extends IServicoDAO<Ly_grupo_oferta> {

    public List<Ly_grupo_oferta> listar(String grupo, String descricao, QueryAttributes consultaParam);

    /**
     * Every filter argument is optional; null or empty values add no condition.
     */
    public List<Ly_grupo_oferta> listar(String grupo, String subGrupo, Long oferta, String unidadeResp, String curso, String turno, String curriculo,
            String concurso, String unidadeFisica, Boolean apenasAtivos, Boolean listarOfertaCompra, Boolean listarOfertaPs);

    public Ly_grupo_oferta buscar(String grupo);
    
    public List<DataMap> listar();

}
