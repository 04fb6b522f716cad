/*
 * DAO contract for sub-group offers. It adds several lookups to the generic IServicoDAO
 * operations: listings filtered by grupo, subgrupo, oferta, units, curso, turno, curriculo,
 * concurso and flags; a single lookup by id; and searches returning DataMap rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_sub_grupo_oferta;

public interface ServicoSubGrupoOfertaDAO extends IServicoDAO<Ly_sub_grupo_oferta> {

    public abstract List<Ly_sub_grupo_oferta> listar(String grupo, QueryAttributes queryAttributes);

    public abstract List<Ly_sub_grupo_oferta> listar(String grupo, String subGrupo, Long oferta, String unidadeResp, String curso, String turno, String curriculo, String concurso, String unidadeFisica, Boolean apenasAtivos, Boolean listarOfertaCompra);

    /**
     * Takes the same filters as the listar overload above, but with aplicacao in place of the
     * listarOfertaCompra flag.
     */
    public abstract List<Ly_sub_grupo_oferta> listarSubgruposConcurso(String grupo, String subGrupo, Long oferta, String unidadeResp, String curso, String turno, String curriculo, String concurso, String unidadeFisica, Boolean apenasAtivos, String aplicacao);

    public abstract Ly_sub_grupo_oferta buscar(String idSubGrupo);

    public abstract List<DataMap> listarSubGrupoSrc(String subGrupo, String descricao, Long idSubGrupoOferta);
    
    public abstract List<DataMap> listarSubGrupoExcetoPSeletivo();
    public abstract List<DataMap> listar();
}
