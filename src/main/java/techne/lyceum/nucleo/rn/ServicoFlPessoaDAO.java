package techne.lyceum.nucleo.rn;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_fl_pessoa;

/**
 * Flex fields of a person, keyed by the person's Long code. The contract offers both an entity
 * form and a DataMap form.
 */
public interface ServicoFlPessoaDAO extends IServicoDAO<Ly_fl_pessoa>{
    
    Ly_fl_pessoa listar(Long pessoa);

    public DataMap obterFlexFieldsDaPessoa(Long pessoa);
    
    public void cadastrarOuAlterar(Ly_fl_pessoa dados);
    
    public void cadastrarFlexFieldsDaPessoa(DataMap flexFields);
    
    public void alterarFlexFieldsDaPessoa(DataMap flexFields);
    
    public void cadastrarOuAlterarFlexFieldsDaPessoa(DataMap flexFields);
    
    public void removerFlexFieldsDaPessoa(Long pessoa);
    
    /**
     * This receives the stored and the new state together. Callers decide which one to pass for
     * each.
     */
    public void alteraOuIncluiFlPessoa(Ly_fl_pessoa entidadeVelha, Ly_fl_pessoa entidadeNova);
    
}
