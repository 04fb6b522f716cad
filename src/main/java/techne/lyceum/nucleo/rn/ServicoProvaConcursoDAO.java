/*
 * Declares the data-access contract for Ly_prova_concurso entities on top of IServicoDAO. It adds
 * lookups keyed by concurso and avaliacao, a filtered listing over area and ten flex fields, and a
 * method that copies tests between concursos.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_prova_concurso;

public interface ServicoProvaConcursoDAO extends IServicoDAO<Ly_prova_concurso> {

    List<Ly_prova_concurso> listarProvaConcurso(String concurso,
            String area, String flexField01,
            String flexField02, String flexField03,
            String flexField04, String flexField05, String flexField06,
            String flexField07, String flexField08, String flexField09, String flexField10);

    List<DataMap> listarProvasConcurso(String concurso);

    public DataMap obterAreaEtapa(String concurso, String avaliacao);

    void replicarProva(String concurso, String concursoParcial, Short ordem);

    Ly_prova_concurso obterQuestoes(String concurso, String avaliacao);
    
    Ly_prova_concurso obter(String concurso, String prova, String etapa, String area);
}
