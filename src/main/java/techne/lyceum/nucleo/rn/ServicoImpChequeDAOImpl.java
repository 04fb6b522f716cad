/*
 * Lists LY_IMP_CHEQUE rows ordered by MAQUINA and, before inserts and updates, forces the port
 * type of the entity being saved.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoImpChequeDAOBase;
import techne.lyceum.nucleo.tabela.Ly_imp_cheque;

@Service("servicoImpChequeDAO")
public class 
ServicoImpChequeDAOImpl 
extends ServicoImpChequeDAOBase 
implements ServicoImpChequeDAO 
{
	
	@Override
	public List<Ly_imp_cheque> 
	listar() 
	{
	    String sql = "SELECT * FROM LY_IMP_CHEQUE ORDER BY MAQUINA";
	    
	    return getRepositorio().buscarSQLDTO(sql, Ly_imp_cheque.class); 
	}
	
    @Override
    protected void 
    preOperacao(Ly_imp_cheque entidadeVelha, Ly_imp_cheque entidadeNova, OperacaoDAO operacao)
	{
	    // Only ALTERACAO and INSERCAO get this value; other operations leave the entity as passed
	    // in.
	    if (operacao.equals(OperacaoDAO.ALTERACAO) ||
	    	operacao.equals(OperacaoDAO.INSERCAO))
	    {		    	    
		    // Overwrites any port type the caller set, so every inserted or altered entity carries
		    // Serial.
		    entidadeNova.setTipo_porta("Serial");
		}		    
	}

    @Override
    protected void
    validarOperacao(Ly_imp_cheque entidadeVelha, Ly_imp_cheque entidadeNova, OperacaoDAO operacao)
    {

    }

}
