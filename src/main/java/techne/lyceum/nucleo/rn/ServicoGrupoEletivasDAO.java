package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grupo_eletivas;

/**
 * Lookups for Ly_grupo_eletivas beyond those inherited from IServicoDAO.
 */
public interface ServicoGrupoEletivasDAO extends IServicoDAO<Ly_grupo_eletivas> {
    public List<Ly_grupo_eletivas> listarGrupoEletivas(String turno, String curso, String curriculo, String grupo, String disciplina, String serie, String concurso,
            String unidFisica, String unidResp, String oferta, String ativo, String obrigatoria, String escLiberada);

    public Ly_grupo_eletivas obterGrupoEletivas(String curso, String curriculo, String turno, String serie);

    /**
     * Same check as the overload below, with the series number added as an extra argument.
     */
    public boolean existeSerie(String curriculo, String turno, String descSerie, String disciplina, Short numSerie);

    public boolean existeSerie(String curriculo, String turno, String descSerie, String disciplina);

    public Ly_grupo_eletivas obterGrupoEletivas(String curso, String curriculo, Short serie);
}
