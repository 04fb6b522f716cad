/*
 * Declares the person flex-fields service on top of the generic IServicoDAO operations: lookup by
 * a Long person code, upsert of an entity, and DataMap-based read, insert, update, upsert and
 * removal keyed by that code.
 */
package techne.lyceum.nucleo.rn;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_fl_pessoa;

public interface ServicoFlPessoaDAO extends IServicoDAO<Ly_fl_pessoa>{
    
    Ly_fl_pessoa listar(Long codPessoa);

    public DataMap obterFlexFieldsDaPessoa(Long codPessoa);
    
    public void cadastrarOuAlterar(Ly_fl_pessoa dados);
    
    public void cadastrarFlexFieldsDaPessoa(DataMap pessoaFlexFieldsMap);
    
    public void alterarFlexFieldsDaPessoa(DataMap pessoaFlexFieldsMap);
    
    public void cadastrarOuAlterarFlexFieldsDaPessoa(DataMap pessoaFlexFieldsMap);
    
    public void removerFlexFieldsDaPessoa(Long codPessoa);
    
    public void alteraOuIncluiFlPessoa(Ly_fl_pessoa entidadeVelha, Ly_fl_pessoa entidadeNova);
    
}
