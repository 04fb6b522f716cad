/*
 * Fetches the single image row for a faculty and department pair from Ly_img_depto using named
 * parameters.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoImgDeptoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_img_depto;
import techne.lyceum.util.Validacoes;

@Service("servicoImgDeptoDAO")
public class 
ServicoImgDeptoDAOImpl 
extends ServicoImgDeptoDAOBase 
implements ServicoImgDeptoDAO 
{


	@Override
	public Ly_img_depto 
	obter(String faculdade, String depto) 
	{
	    // Both keys go through required-field validation before the query is built.
	    Validacoes.validarCampoObrigatorio(faculdade, "Faculdade");
	    Validacoes.validarCampoObrigatorio(depto, "Departamento");
	    
	    String sql = ""
	            + "select * "
	            + "from Ly_img_depto "
	            + "where FACULDADE = :faculdade and DEPTO = :depto";
	            
	    // A DataMap serves as the parameter map here; its keys must match the :faculdade and
	    // :depto placeholders.
	    DataMap param = new DataMap();
	    param.put("faculdade", faculdade);
	    param.put("depto", depto);
	    
	    // The result is cast to the entity class that was passed as the row type.
	    return (Ly_img_depto) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_img_depto.class);
	   
	}

    @Override
    protected void
    validarOperacao(Ly_img_depto entidadeVelha, Ly_img_depto entidadeNova, OperacaoDAO operacao)
    {

    }
	  
}
