package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_dados_defesa;

/**
 * Data-access contract for Ly_dados_defesa, extending the generic IServicoDAO operations. Most
 * lookups are scoped by concurso.
 */
public interface ServicoDadosDefesaDAO extends IServicoDAO<Ly_dados_defesa> {

    public List<Ly_dados_defesa> listar(String concurso);
    
    public List<DataMap> listarMencaoDefesa(String concurso);
    
    public List<DataMap> listaAreaPesquisa(String concurso, String descricao);

    public List<DataMap> listaAreaPesquisaTodas(String concurso, String descricao);

    public List<DataMap> listaLinhaPesquisa(String area, String concurso, String descricao);

    public List<DataMap> listaLinhaPesquisaTodas(String area, String concurso, String descricao);

    public List<DataMap> listarAreaPesquisaDROP(String area);

    public List<DataMap> listarLinhaPesquisaDROP(String linha);
    
    /**
     * Mixes Long identifiers with string filters. QueryAttributes is passed through together with
     * the filters.
     */
    public List<DataMap> listarAlunosPosGraduacao(final String concurso, final Long nivelLyceum, final Long cursoLyceum, 
            final String nome, final String cpf, final String matricula, final String situacaoSelecionada, QueryAttributes atributos);
    
    public List<DataMap> listarDadosDefesaDoAluno(final String candidato);
}
