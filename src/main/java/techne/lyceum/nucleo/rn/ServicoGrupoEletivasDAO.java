/*
 * Declares the lookups for Ly_grupo_eletivas beyond the generic IServicoDAO operations: a list
 * filtered by course keys and ten flex fields, single fetches by course keys and group or by
 * student and discipline, and existence checks with or without a series.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_grupo_eletivas;

public interface ServicoGrupoEletivasDAO extends IServicoDAO<Ly_grupo_eletivas> {
    public List<Ly_grupo_eletivas> listarGrupoEletivas(String curso, String turno, String curriculo, String flexField01, String flexField02, String flexField03, String flexField04,
            String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);

    public Ly_grupo_eletivas obterGrupoEletivas(String curso, String turno, String curriculo, String grupo);

    public boolean existeSerie(String curso, String turno, String curriculo, String grupo, Short serie);

    /**
     * Differs from the overload above only by leaving out the serie argument.
     */
    public boolean existeSerie(String curso, String turno, String curriculo, String grupo);

    public Ly_grupo_eletivas obterGrupoEletivas(String aluno, String disciplina, Short serieIdeal);
}
