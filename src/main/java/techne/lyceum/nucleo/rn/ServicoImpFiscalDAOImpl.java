/*
 * Lists every LY_IMP_FISCAL row with a plain SQL query through the inherited repository, passing
 * Ly_imp_fiscal as the row type.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoImpFiscalDAOBase;
import techne.lyceum.nucleo.tabela.Ly_imp_fiscal;

@Service("servicoImpFiscalDAO")
public class 
ServicoImpFiscalDAOImpl 
extends ServicoImpFiscalDAOBase 
implements ServicoImpFiscalDAO 
{

    @Override
    protected void
    validarOperacao(Ly_imp_fiscal entidadeVelha, Ly_imp_fiscal entidadeNova, OperacaoDAO operacao)
    {
       
    }

    @Override
    public List<Ly_imp_fiscal> 
    listar() 
    {
        StringBuilder sql = new StringBuilder();

        sql.append("SELECT * ");
        sql.append("FROM LY_IMP_FISCAL ");
        // Rows are ordered by the MAQUINA column with no filtering, so the whole table is
        // returned.
        sql.append("ORDER BY MAQUINA");
        
        return getRepositorio().buscarSQLDTO(sql.toString(), Ly_imp_fiscal.class);
    }
}
