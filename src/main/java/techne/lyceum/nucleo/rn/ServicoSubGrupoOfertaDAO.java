package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_sub_grupo_oferta;

/**
 * DAO for offer subgroups of a group offer.
 */
public interface ServicoSubGrupoOfertaDAO extends IServicoDAO<Ly_sub_grupo_oferta> {

    public abstract List<Ly_sub_grupo_oferta> listar(String numeroGrupoOferta, QueryAttributes queryAttributes);

    /**
     * All filters are passed as separate arguments. The two Boolean flags change which subgroups
     * are listed.
     */
    public abstract List<Ly_sub_grupo_oferta> listar(String numeroGrupoOferta, String numeroDisciplinaGrupoOferta, Long idUnidadeOfertadora, String codigoSubGrupo, String ano, String semestre, String numeroFaseSemestre, String tipoAula, String numeroHorarioDisciplinaGrupoOferta, Boolean ehPossivelAcessarSubgrupoDisciplinasAssociadas, Boolean exibirControleDeEstoque);

    public abstract List<Ly_sub_grupo_oferta> listarSubgruposConcurso(String numeroGrupoOferta, String numeroDisciplinaGrupoOferta, Long idUnidadeOfertadora, String codigoSubGrupo, String ano, String semestre, String numeroFaseSemestre, String tipoAula, String numeroHorarioDisciplinaGrupoOferta, Boolean ehPossivelAcessarSubgrupoDisciplinasAssociadas, String flNumConcurso);

    public abstract Ly_sub_grupo_oferta buscar(String codigoSubGrupoOferta);

    /**
     * Returns raw DataMap rows instead of entities, filtered by group offer, year/semester and
     * unit.
     */
    public abstract List<DataMap> listarSubGrupoSrc(String numGrupoOferta, String flAnoSemestre, Long flIdUnidade);
    
    public abstract List<DataMap> listarSubGrupoExcetoPSeletivo();
    public abstract List<DataMap> listar();
}
