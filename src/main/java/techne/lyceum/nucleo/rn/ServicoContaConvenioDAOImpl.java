/*
 * Lists LY_CONTA_CONVENIO rows as entities, optionally narrowed by bank, agency and account. Each
 * row gets a computed descricaoConvenio that joins CONVENIO and DESCRICAO with ' - '. No result
 * order is requested.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoContaConvenioDAOBase;
import techne.lyceum.nucleo.tabela.Ly_conta_convenio;

@Service("ServicoContaConvenioDAO")
public class ServicoContaConvenioDAOImpl extends ServicoContaConvenioDAOBase  implements ServicoContaConvenioDAO {

	@Override
	public List<Ly_conta_convenio> listar(String banco, String agencia, String contaBanco) {
		// buscarSQLDTO maps select * plus the extra alias into Ly_conta_convenio. Each filter is
		// appended only when Validacoes.ehNullOuVazio does not reject its argument, so three
		// rejected arguments return the whole table.
		String sql = "select *, CONVENIO+' - '+DESCRICAO as descricaoConvenio \n"
				+ "from LY_CONTA_CONVENIO where 1=1 ";
		
	    DataMap param = new DataMap();
	    
	    if (!Validacoes.ehNullOuVazio(banco)) {
	      sql += "and banco=:banco ";
	      param.put("banco", banco);
	    }
	    if (!Validacoes.ehNullOuVazio(agencia)) {
	      sql += "and agencia=:agencia ";
	      param.put("agencia", agencia);
	    }
	    if (!Validacoes.ehNullOuVazio(contaBanco)) {
	      sql += "and CONTA_BANCO=:contaBanco ";
	      param.put("contaBanco", contaBanco);
	    }
	    return getRepositorio().buscarSQLDTO(sql, param, Ly_conta_convenio.class);
	}
	
	
	/**
	 * Imposes no extra validation on any operation.
	 */
	@Override
	protected void validarOperacao(Ly_conta_convenio entidadeVelha, Ly_conta_convenio entidadeNova,OperacaoDAO operacao) {

	}

	
}
