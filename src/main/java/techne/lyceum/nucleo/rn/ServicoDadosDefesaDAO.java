/*
 * Declares the data-access contract for Ly_dados_defesa on top of the generic IServicoDAO.
 * Alongside a per-student listing, it offers lookups keyed by contest, research-area and
 * research-line searches by code and description, dropdown sources, and a multi-filter student
 * search.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_dados_defesa;

public interface ServicoDadosDefesaDAO extends IServicoDAO<Ly_dados_defesa> {

    public List<Ly_dados_defesa> listar(String idAluno);
    
    public List<DataMap> listarMencaoDefesa(String concurso);
    
    /**
     * Each area and line search has a Todas variant with identical parameters.
     */
    public List<DataMap> listaAreaPesquisa(String pCod, String pDescricao);

    public List<DataMap> listaAreaPesquisaTodas(String pCod, String pDescricao);

    public List<DataMap> listaLinhaPesquisa(String pCodArea, String pCodLinha, String pDescricao);

    public List<DataMap> listaLinhaPesquisaTodas(String pCodArea, String pCodLinha, String pDescricao);

    public List<DataMap> listarAreaPesquisaDROP(String area);

    public List<DataMap> listarLinhaPesquisaDROP(String linha);
    
    /**
     * Takes seven filters and a QueryAttributes. Their names mark some filters as exact matches
     * and others as partial matches.
     */
    public List<DataMap> listarAlunosPosGraduacao(final String codAlunoExato, final Long codCoordenadorAcademicoExato, final Long codDocenteOrientadorExato, 
            final String codTurmaPreferencialExato, final String codUnidadeEnsinoExato, final String codTurmaPreferencialLike, final String nomeAlunoLike, QueryAttributes queryAttributes);
    
    public List<DataMap> listarDadosDefesaDoAluno(final String codAluno);
}
